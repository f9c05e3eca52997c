/*
 * Binds the detail screen's package-visible view fields to their layout ids and clears them again.
 * bind creates an InnerUnbinder, whose constructor looks up every view at once, so all fields are
 * set when bind returns. unbind sets the same fields back to null and may be called only once.
 */
package com.dalvoto.manage.ui.activity.oa.zr.goout;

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

public class EmplGoOutApplyDetailActivity$$ViewBinder<T extends EmplGoOutApplyDetailActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The returned Unbinder is the handle the activity keeps; the views are already assigned
        // by the time it is returned.
        return new InnerUnbinder<T>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.zr.goout.EmplGoOutApplyDetailActivity> implements Unbinder {
        /**
         * The target is held only so unbind can reach the fields; it is nulled at the end of
         * unbind, and that null is how a repeated call is detected.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup requires the view to exist and be assignable to the given class; the
            // quoted description names the field in the error ButterKnife raises when the id is
            // missing from the layout or has another type.
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);

            // The three custom item groups are bound by exact class, so swapping a layout element
            // for another widget type makes the lookup fail at bind time rather than later.
            target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);

            target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
            target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
            target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewDetailItemGroup.class);
            target.job_title = finder.findRequiredViewAsType(source, R.id.job_title, "field 'job_title'", TextViewDetailItemGroup.class);

            target.number_layout = finder.findRequiredViewAsType(source, R.id.number_layout, "field 'number_layout'", TextViewDetailItemGroup.class);
            target.stime_layout = finder.findRequiredViewAsType(source, R.id.stime_layout, "field 'stime_layout'", TextViewDetailItemGroup.class);
            target.etime_layout = finder.findRequiredViewAsType(source, R.id.etime_layout, "field 'etime_layout'", TextViewDetailItemGroup.class);
            target.txt_name_remark = finder.findRequiredViewAsType(source, R.id.txt_name_remark, "field 'txt_name_remark'", TextViewContentDetailItemGroup.class);

            target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);

            target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
            target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind finds the target already cleared and throws instead of silently
            // doing nothing.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");

            // Every field assigned in the constructor is nulled here, so adding a binding means
            // adding its matching line to both places.
            target.title_tv = null;
            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.button_menu = null;

            target.head_view_layout = null;

            target.serial_number_layout = null;
            target.apply_date_layout = null;
            target.apply_people_layout = null;
            target.job_title = null;

            target.number_layout = null;
            target.stime_layout = null;
            target.etime_layout = null;
            target.txt_name_remark = null;

            target.button_ll = null;

            target.work_plan_feedback_btn = null;
            target.work_look_evaluate_btn = null;
            // Clearing the reference last marks the bindings as released for the check above.
            this.target = null;
        }
    }
}
