/*
 * Binds the views of the completion-rate settings screen into EmplPlanRateSetActivity's
 * package-visible fields, and clears them again. bind creates an InnerUnbinder, whose constructor
 * looks up each view by id in source and assigns it to the target. unbind then nulls the same
 * fields. Each bind allows one unbind, because a second call finds target already null and throws.
 */
package com.dalvoto.manage.ui.activity.hr.strategic_target;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;

public class EmplPlanRateSetActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.strategic_target.EmplPlanRateSetActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.strategic_target.EmplPlanRateSetActivity> implements Unbinder {
        /**
         * Holds the bound activity between bind and unbind; a null target is what marks the
         * bindings as cleared.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup is required: if source has no view with this id, or the view is not of
            // the given class, the call fails, and the quoted field description says which binding
            // broke.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);

            target.year_layout = finder.findRequiredViewAsType(source, R.id.year_layout, "field 'year_layout'", TextViewItemGroup.class);
            target.employeeName_layout = finder.findRequiredViewAsType(source, R.id.employeeName_layout, "field 'employeeName_layout'", TextViewItemGroup.class);
            target.departName_layout = finder.findRequiredViewAsType(source, R.id.departName_layout, "field 'departName_layout'", TextViewItemGroup.class);
            target.totalAmount_layout = finder.findRequiredViewAsType(source, R.id.totalAmount_layout, "field 'totalAmount_layout'", TextViewItemGroup.class);

            target.month_layout = finder.findRequiredViewAsType(source, R.id.month_layout, "field 'month_layout'", TextViewItemGroup.class);
            target.plan_layout = finder.findRequiredViewAsType(source, R.id.plan_layout, "field 'plan_layout'", TextViewItemGroup.class);
            // practical_layout is the only row typed as ItemGroup rather than TextViewItemGroup;
            // the activity takes its EditText out of it so the actual value can be edited.
            target.practical_layout = finder.findRequiredViewAsType(source, R.id.practical_layout, "field 'practical_layout'", ItemGroup.class);

            target.ratio_layout = finder.findRequiredViewAsType(source, R.id.ratio_layout, "field 'ratio_layout'", TextViewItemGroup.class);

            // The field name and the layout id differ here, and the activity's onClick matches on
            // work_feedback_submit_btn, so the id must change in both places together.
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Only the fields assigned in the constructor are cleared, which drops this binder's
            // references to the screen's views.
            target.left_bar_ll = null;
            target.title_tv = null;

            target.year_layout = null;
            target.employeeName_layout = null;
            target.departName_layout = null;
            target.totalAmount_layout = null;

            target.month_layout = null;
            target.plan_layout = null;
            target.practical_layout = null;

            target.ratio_layout = null;

            target.submit_btn = null;
            // Clearing target last is what makes the state check above fire on a repeated unbind.
            this.target = null;
        }
    }
}
