/*
 * Connects each view field of the coaching-add screen to its view by resource id, and releases
 * those links later. bind hands the finder, target and source to InnerUnbinder, whose constructor
 * looks up and casts every view. unbind then sets the same fields to null and drops the target.
 * The lookups must happen before the activity touches its fields, and unbind works only once per
 * binding.
 */
package com.dalvoto.manage.ui.activity.hr.performance.activity;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;

public class PerforCoachAddActivity$$ViewBinder<T extends PerforCoachAddActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Every lookup runs during this constructor call, so all fields are set by the time bind
        // returns.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends PerforCoachAddActivity>
            implements Unbinder {
        protected T target;

        /**
         * findRequiredViewAsType throws instead of returning null, quoting the field description,
         * when the source has no view with that id or the view has another type. A constructor
         * that completes has therefore set every listed field.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);

            target.title_layout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", ItemGroup.class);
            target.employeeName_layout = finder.findRequiredViewAsType(source, R.id.employeeName_layout, "field 'employeeName_layout'", TextViewItemGroup.class);
            target.departName_layout = finder.findRequiredViewAsType(source, R.id.departName_layout, "field 'departName_layout'", TextViewItemGroup.class);

            // These six editable rows are the ones submitData checks for empty text, in this same
            // order.
            target.planSpeed_layout = finder.findRequiredViewAsType(source, R.id.planSpeed_layout, "field 'planSpeed_layout'", EditTextItemGroup.class);
            target.implementDifficulty_layout = finder.findRequiredViewAsType(source, R.id.implementDifficulty_layout, "field 'implementDifficulty_layout'", EditTextItemGroup.class);
            target.wish_layout = finder.findRequiredViewAsType(source, R.id.wish_layout, "field 'wish_layout'", EditTextItemGroup.class);
            target.coachContent_layout = finder.findRequiredViewAsType(source, R.id.coachContent_layout, "field 'coachContent_layout'", EditTextItemGroup.class);
            target.improvementMeasures_layout = finder.findRequiredViewAsType(source, R.id.improvementMeasures_layout, "field 'improvementMeasures_layout'", EditTextItemGroup.class);
            target.resourceSupport_layout = finder.findRequiredViewAsType(source, R.id.resourceSupport_layout, "field 'resourceSupport_layout'", EditTextItemGroup.class);

            target.submit_btn = finder.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second call throws here, because the first call already released the target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.title_tv = null;
            target.left_bar_ll = null;

            target.title_layout = null;
            target.employeeName_layout = null;
            target.departName_layout = null;

            target.planSpeed_layout = null;
            target.implementDifficulty_layout = null;
            target.wish_layout = null;
            target.coachContent_layout = null;
            target.improvementMeasures_layout = null;
            target.resourceSupport_layout = null;

            target.submit_btn = null;

            // Clearing the reference frees the activity and arms the guard above for any later
            // call.
            this.target = null;
        }
    }
}
