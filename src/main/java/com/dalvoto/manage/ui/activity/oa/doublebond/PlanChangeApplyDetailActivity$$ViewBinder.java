/*
 * Wires an activity's view fields to views found in a layout, and clears them again later. bind
 * passes the finder, target and source to InnerUnbinder. Its constructor looks up each view by
 * resource id, checks its type and stores it in the matching field of the target. The target is
 * kept so that unbind can later set each of those fields back to null. The constructor must finish
 * before any bound field is read, and unbind may be called only once per binding.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

/**
 * Each call to bind returns a fresh InnerUnbinder, so every binding has its own unbind handle.
 */
public class PlanChangeApplyDetailActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.doublebond.PlanChangeApplyDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the target between binding and unbinding; a null target means the bindings are already
     * cleared.
     */
    protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.doublebond.PlanChangeApplyDetailActivity> implements Unbinder {
        protected T target;


        /**
         * Assigns every field in one pass. findRequiredViewAsType is the required variant, so a
         * view that is missing from source, or is of another type, raises an error instead of
         * leaving a null field.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // The description string only names the field in the error raised when lookup fails;
            // it has no effect on which view is found.
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
            // head_view_layout and the detail rows are the app's custom item-group classes, so the
            // layout must declare exactly those types at these ids or the type check fails.
            target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
            target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
            target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
            target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewDetailItemGroup.class);
            target.department_layout = finder.findRequiredViewAsType(source, R.id.department_layout, "field 'department_layout'", TextViewDetailItemGroup.class);
            target.change_type_layout = finder.findRequiredViewAsType(source, R.id.change_type_layout, "field 'change_type_layout'", TextViewDetailItemGroup.class);
            target.customer_name_layout = finder.findRequiredViewAsType(source, R.id.customer_name_layout, "field 'customer_name_layout'", TextViewDetailItemGroup.class);
            target.business_man_empl_layout = finder.findRequiredViewAsType(source, R.id.business_man_empl_layout, "field 'business_man_empl_layout'", TextViewDetailItemGroup.class);
            target.product_name_layout = finder.findRequiredViewAsType(source, R.id.product_name_layout, "field 'product_name_layout'", TextViewDetailItemGroup.class);
            target.change_business_amount_layout = finder.findRequiredViewAsType(source, R.id.change_business_amount_layout, "field 'change_business_amount_layout'", TextViewDetailItemGroup.class);
            target.change_reason_layout = finder.findRequiredViewAsType(source, R.id.change_reason_layout, "field 'change_reason_layout'", TextViewContentDetailItemGroup.class);
            target.impact_evaluation_layout = finder.findRequiredViewAsType(source, R.id.impact_evaluation_layout, "field 'impact_evaluation_layout'", TextViewContentDetailItemGroup.class);
            target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
            target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
            target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
            target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
            target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind fails here instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Nulls the same twenty-one fields bound in the constructor, so the activity keeps no
            // view references afterwards; any field added to binding needs a matching line here.
            target.title_tv = null;
            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.button_menu = null;
            target.head_view_layout = null;
            target.serial_number_layout = null;
            target.apply_date_layout = null;
            target.apply_people_layout = null;
            target.department_layout = null;
            target.change_type_layout = null;
            target.customer_name_layout = null;
            target.business_man_empl_layout = null;
            target.product_name_layout = null;
            target.change_business_amount_layout = null;
            target.change_reason_layout = null;
            target.impact_evaluation_layout = null;
            target.plan_detail_attach_ll = null;
            target.plan_detail_attach_tv = null;
            target.button_ll = null;
            target.work_plan_feedback_btn = null;
            target.work_look_evaluate_btn = null;

            // Dropping the target last is what makes the already-cleared check above trip on a
            // repeat call.
            this.target = null;
        }
    }
}
