/*
 * Looks up the views of a StudentEvaluationEdit screen, stores them in its view fields, and clears
 * those fields again when asked. bind hands all the work to a new InnerUnbinder. Its constructor
 * resolves each of the sixteen view ids through the Finder against the given source and casts each
 * view to its field's type. The returned Unbinder keeps the target so that unbind can later null
 * every field it set and then drop the target, which makes a second unbind call fail.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.edit;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;

/**
 * The type bound lets the binder write the target's package-visible view fields directly, and any
 * subclass of StudentEvaluationEdit can be bound the same way.
 */
public class StudentEvaluationEdit$$ViewBinder<T extends StudentEvaluationEdit> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends StudentEvaluationEdit> implements Unbinder {
        protected T target;

        /**
         * Every lookup is a required one, and each is given the field's name so that a missing or
         * wrongly typed view can be reported by that name.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
            target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
            target.txt_grade_one = finder.findRequiredViewAsType(source, R.id.txt_grade_one, "field 'txt_grade_one'", TextViewDetailItemGroup.class);
            target.txt_grade_two = finder.findRequiredViewAsType(source, R.id.txt_grade_two, "field 'txt_grade_two'", TextViewDetailItemGroup.class);
            target.txt_grade_three = finder.findRequiredViewAsType(source, R.id.txt_grade_three, "field 'txt_grade_three'", TextViewDetailItemGroup.class);
            target.tsgin_layout = finder.findRequiredViewAsType(source, R.id.tsgin_layout, "field 'tsgin_layout'", TextViewItemGroup.class);
            target.tscore_layout = finder.findRequiredViewAsType(source, R.id.tscore_layout, "field 'tscore_layout'", TextViewDetailItemGroup.class);
            target.you_layout = finder.findRequiredViewAsType(source, R.id.you_layout, "field 'you_layout'", EditTextItemGroup.class);
            target.lieshi_layout = finder.findRequiredViewAsType(source, R.id.lieshi_layout, "field 'lieshi_layout'", EditTextItemGroup.class);
            target.yijian_layout = finder.findRequiredViewAsType(source, R.id.yijian_layout, "field 'yijian_layout'", EditTextItemGroup.class);
            target.comment_layout = finder.findRequiredViewAsType(source, R.id.comment_layout, "field 'comment_layout'", EditTextItemGroup.class);
            // The field is named mRecyclerView but is bound from the mRecyclerViewKh id, so
            // renaming either side means changing this line.
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerViewKh, "field 'mRecyclerView'", RecyclerView.class);
            target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);

        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind has already run, so a second call throws instead of
            // silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.title_tv = null;
            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.button_menu = null;
            target.head_view_layout = null;
            target.txt_grade_one = null;
            target.txt_grade_two = null;
            target.txt_grade_three = null;
            target.tsgin_layout = null;
            target.tscore_layout = null;
            target.you_layout = null;
            target.lieshi_layout = null;
            target.yijian_layout = null;
            target.comment_layout = null;
            target.mRecyclerView = null;
            target.work_plan_feedback_btn = null;
            // The target is dropped last so the null check above catches a repeated unbind.
            this.target = null;
        }
    }
}
