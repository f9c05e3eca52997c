/*
 * Connects the detail screen's sixteen annotated view fields to the views in its layout, and later
 * clears them. bind creates an InnerUnbinder, whose constructor looks up each view by resource id
 * through the Finder and stores it in the matching field on the target. unbind then nulls those
 * same fields and drops the target reference. The two steps must run in that order and once each,
 * because a second unbind finds the target already gone and throws.
 */
package com.dalvoto.manage.ui.activity.zhongr.detail;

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
 * The type bound lets this binder serve the activity or any subclass of it, since only the
 * activity's package-visible fields are written.
 */
public class RationalizeMyApplyDetailActivity$$ViewBinder<T extends RationalizeMyApplyDetailActivity> implements ViewBinder<T> {
    public RationalizeMyApplyDetailActivity$$ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All lookup work happens in the InnerUnbinder constructor, so the returned object is both
        // the result of binding and the handle for undoing it.
        return new RationalizeMyApplyDetailActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the bound target between bind and unbind; a null target means the bindings were
     * already cleared.
     */
    protected static class InnerUnbinder<T extends RationalizeMyApplyDetailActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // findRequiredViewAsType throws, naming the field from the description string, if the
            // id is missing from source or the view has the wrong type, so a layout lacking any of
            // these ids stops binding at that field.
            target.title_tv = (TextView) finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.left_bar_ll = (LinearLayout) finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = (LinearLayout) finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.button_menu = (ImageView) finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
            // The generic return type already matches the class argument, so these custom item
            // groups are assigned without a cast.
            target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
            target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
            target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
            target.time_layout = finder.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", TextViewDetailItemGroup.class);
            target.content_layout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", TextViewContentDetailItemGroup.class);
            target.empl_layout = finder.findRequiredViewAsType(source, R.id.empl_layout, "field 'empl_layout'", TextViewContentDetailItemGroup.class);
            target.remake_layout = finder.findRequiredViewAsType(source, R.id.remake_layout, "field 'remake_layout'", TextViewContentDetailItemGroup.class);
            target.plan_detail_attach_ll = (LinearLayout) finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
            target.plan_detail_attach_tv = (TextView) finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
            target.button_ll = (LinearLayout) finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
            target.work_plan_feedback_btn = (Button) finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
            target.work_look_evaluate_btn = (Button) finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Guards against a second unbind: after the first call the target is null, so calling
            // again throws instead of silently doing nothing.
            if(target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // Nulling each view field lets the activity release its references to the view
                // tree once unbound.
                target.title_tv = null;
                target.left_bar_ll = null;
                target.right_bar_ll = null;
                target.button_menu = null;
                target.head_view_layout = null;
                target.serial_number_layout = null;
                target.apply_date_layout = null;
                target.time_layout = null;
                target.content_layout = null;
                target.empl_layout = null;
                target.remake_layout = null;
                target.plan_detail_attach_ll = null;
                target.plan_detail_attach_tv = null;
                target.button_ll = null;
                target.work_plan_feedback_btn = null;
                target.work_look_evaluate_btn = null;
                // Clearing the target last is what makes the guard above fire on any later call.
                this.target = null;
            }
        }
    }
}
