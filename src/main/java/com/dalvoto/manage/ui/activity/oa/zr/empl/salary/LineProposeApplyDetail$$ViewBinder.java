/*
 * Connects the detail screen's view fields to the views in its layout, and later releases them.
 * bind creates an InnerUnbinder. Its constructor looks up each of the 27 views by resource id
 * through the Finder and stores each one in the matching field of the target. The returned
 * Unbinder is the handle for undoing that: unbind sets every one of those fields back to null and
 * then drops the target, so a second unbind is refused. The field names and view types here must
 * stay in step with the fields declared on LineProposeApplyDetail and with the ids in its layout.
 */
package com.dalvoto.manage.ui.activity.oa.zr.empl.salary;

import android.widget.Button;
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
 * T is bounded by LineProposeApplyDetail so the binder can write that activity's package-visible
 * view fields directly from this same package.
 */
public class LineProposeApplyDetail$$ViewBinder<T extends LineProposeApplyDetail> implements ViewBinder<T> {

    /**
     * Remembers which activity it filled, so unbind clears exactly those fields. target is null
     * once unbinding has happened, and that is the state the guard in unbind checks.
     */
    protected static class InnerUnbinder<T extends LineProposeApplyDetail> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // Each lookup is required. If the source has no view with that id, or the view is not
            // of the given class, binding fails, and the quoted field name identifies which field
            // could not be bound.
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
            target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
            target.serialNum_layout = finder.findRequiredViewAsType(source, R.id.serialNum_layout, "field 'serialNum_layout'", TextViewDetailItemGroup.class);
            target.createTime_layout = finder.findRequiredViewAsType(source, R.id.createTime_layout, "field 'createTime_layout'", TextViewDetailItemGroup.class);
            target.type_layout = finder.findRequiredViewAsType(source, R.id.type_layout, "field 'type_layout'", TextViewDetailItemGroup.class);
            target.position_layout = finder.findRequiredViewAsType(source, R.id.position_layout, "field 'position_layout'", TextViewDetailItemGroup.class);
            target.dept_layout = finder.findRequiredViewAsType(source, R.id.dept_layout, "field 'dept_layout'", TextViewDetailItemGroup.class);
            target.date_layout = finder.findRequiredViewAsType(source, R.id.date_layout, "field 'date_layout'", TextViewDetailItemGroup.class);
            target.personname_layout = finder.findRequiredViewAsType(source, R.id.personname_layout, "field 'personname_layout'", TextViewDetailItemGroup.class);
            target.age_layout = finder.findRequiredViewAsType(source, R.id.age_layout, "field 'age_layout'", TextViewDetailItemGroup.class);
            target.xueli_layout = finder.findRequiredViewAsType(source, R.id.xueli_layout, "field 'xueli_layout'", TextViewDetailItemGroup.class);
            target.nian_layout = finder.findRequiredViewAsType(source, R.id.nian_layout, "field 'nian_layout'", TextViewDetailItemGroup.class);
            target.syq_layout = finder.findRequiredViewAsType(source, R.id.syq_layout, "field 'syq_layout'", TextViewDetailItemGroup.class);
            target.zhiji_layout = finder.findRequiredViewAsType(source, R.id.zhiji_layout, "field 'zhiji_layout'", TextViewDetailItemGroup.class);
            target.zhideng_layout = finder.findRequiredViewAsType(source, R.id.zhideng_layout, "field 'zhideng_layout'", TextViewDetailItemGroup.class);
            target.school_layout = finder.findRequiredViewAsType(source, R.id.school_layout, "field 'school_layout'", TextViewDetailItemGroup.class);
            target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", TextViewContentDetailItemGroup.class);
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
            target.userRecyclerView = finder.findRequiredViewAsType(source, R.id.userRecyclerView, "field 'userRecyclerView'", RecyclerView.class);
            target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
            target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
            target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
            target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
            target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
        }

        @Override
        public void unbind() {
            // Reading the field into a local lets the null check and all the clearing below work
            // on one reference.
            T target = this.target;
            // A null target means unbind already ran for this binder, so a repeated call is
            // reported as an error instead of passing quietly.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // After these assignments, any code in the activity that still touches these view
            // fields sees null, so such code must not run after unbinding.
            target.title_tv = null;
            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.button_menu = null;
            target.head_view_layout = null;
            target.serialNum_layout = null;
            target.createTime_layout = null;
            target.type_layout = null;
            target.position_layout = null;
            target.dept_layout = null;
            target.date_layout = null;
            target.personname_layout = null;
            target.age_layout = null;
            target.xueli_layout = null;
            target.nian_layout = null;
            target.syq_layout = null;
            target.zhiji_layout = null;
            target.zhideng_layout = null;
            target.school_layout = null;
            target.remark_layout = null;
            target.mRecyclerView = null;
            target.userRecyclerView = null;
            target.plan_detail_attach_ll = null;
            target.plan_detail_attach_tv = null;
            target.button_ll = null;
            target.work_plan_feedback_btn = null;
            target.work_look_evaluate_btn = null;
            // Marks this binder as spent, which makes the next unbind call throw.
            this.target = null;
        }
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All binding happens eagerly in the constructor, so every field on target is set by the
        // time the unbinder is returned.
        InnerUnbinder<T> unbinder = new InnerUnbinder<>(target, finder, source);
        return unbinder;
    }
}
