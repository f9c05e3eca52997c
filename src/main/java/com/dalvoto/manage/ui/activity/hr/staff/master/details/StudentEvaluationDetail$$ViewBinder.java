/*
 * Connects the StudentEvaluationDetail screen's annotated view fields to views in its layout, and
 * later releases them. bind creates an InnerUnbinder. The InnerUnbinder constructor looks up each
 * view by resource id and casts it to the field's type. unbind sets the same fields back to null.
 * The fields this class sets and the fields it clears must stay the same list, or a view will stay
 * referenced after the screen is unbound.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.details;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

/**
 * Implements ButterKnife's ViewBinder for StudentEvaluationDetail and any subclass of it, so
 * calling ButterKnife.bind on the activity ends up here.
 */
public class StudentEvaluationDetail$$ViewBinder<T extends StudentEvaluationDetail> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // All lookups happen eagerly in the unbinder's constructor, so the target's fields are
        // filled before bind returns.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends StudentEvaluationDetail> implements Unbinder {
        protected T target;

        /**
         * The target is stored first so that unbind can later clear it. Each
         * findRequiredViewAsType call fails with an exception, naming the quoted field, if the id
         * is absent or the view has a different type.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
            target.head_view_layout= finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
            target.createTime_layout= finder.findRequiredViewAsType(source, R.id.createTime_layout, "field 'createTime_layout'", TextViewDetailItemGroup.class);

            target.txt_grade_one= finder.findRequiredViewAsType(source, R.id.txt_grade_one, "field 'txt_grade_one'", TextViewDetailItemGroup.class);
            target.txt_grade_two= finder.findRequiredViewAsType(source, R.id.txt_grade_two, "field 'txt_grade_two'", TextViewDetailItemGroup.class);
            target.txt_grade_three= finder.findRequiredViewAsType(source, R.id.txt_grade_three, "field 'txt_grade_three'", TextViewDetailItemGroup.class);

            target.tsgin_layout= finder.findRequiredViewAsType(source, R.id.tsgin_layout, "field 'tsgin_layout'", TextViewDetailItemGroup.class);
            target.tscore_layout= finder.findRequiredViewAsType(source, R.id.tscore_layout, "field 'tscore_layout'", TextViewDetailItemGroup.class);

            target.you_layout= finder.findRequiredViewAsType(source, R.id.you_layout, "field 'you_layout'", TextViewContentDetailItemGroup.class);
            target.lie_layout= finder.findRequiredViewAsType(source, R.id.lie_layout, "field 'lie_layout'", TextViewContentDetailItemGroup.class);
            target.comment_layout= finder.findRequiredViewAsType(source, R.id.comment_layout, "field 'comment_layout'", TextViewContentDetailItemGroup.class);
            target.opinion_layout= finder.findRequiredViewAsType(source, R.id.opinion_layout, "field 'opinion_layout'", TextViewContentDetailItemGroup.class);
            // The field name and the layout id differ here: mRecyclerView is looked up by
            // R.id.mRecyclerViewKh.
            target.mRecyclerView= finder.findRequiredViewAsType(source, R.id.mRecyclerViewKh, "field 'mRecyclerView'", RecyclerView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind call finds target already null and throws instead of clearing
            // silently.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.title_tv = null;
            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.button_menu = null;

            target.head_view_layout= null;
            target.createTime_layout= null;

            target.txt_grade_one= null;
            target.txt_grade_two= null;
            target.txt_grade_three= null;

            target.tsgin_layout= null;
            target.tscore_layout= null;

            target.you_layout= null;
            target.lie_layout= null;
            target.comment_layout= null;
            target.opinion_layout= null;
            target.mRecyclerView= null;
            // Dropping the target reference is what makes any later unbind call fail with the
            // state check above.
            this.target = null;
        }
    }
}
