/*
 * Connects ReturnVehicleActivity's view fields to the views in its layout, and later clears them
 * again. bind hands the finder, target and source to a new InnerUnbinder, whose constructor looks
 * up each view by resource id and stores it on the target. The returned Unbinder's unbind nulls
 * the same fields and drops its target reference, so each unbinder can be cleared only once.
 */
package com.dalvoto.manage.ui.activity.oa.vehicle;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

/**
 * The type bound accepts ReturnVehicleActivity or any subclass, because the fields are assigned
 * through T.
 */
public class ReturnVehicleActivity$$ViewBinder<T extends ReturnVehicleActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Lookups run at once inside the constructor, so the layout must already be attached to
        // source when bind is called. Each call returns a new, independent unbinder.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * The target is held only between binding and unbinding, and a null target means the bindings
     * were already cleared.
     */
    protected static class InnerUnbinder<T extends ReturnVehicleActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            // Stored first so that unbind can reach the same activity whose fields are assigned
            // below.
            this.target = target;

            // Each lookup demands a view with this id that can be cast to the given class, and
            // otherwise fails. The quoted string names the field in that failure message.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.tv_one = finder.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
            target.tv_two = finder.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
            target.tv_three = finder.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
            target.empl_tv = finder.findRequiredViewAsType(source, R.id.empl_tv, "field 'empl_tv'", TextView.class);
            target.depart_ev = finder.findRequiredViewAsType(source, R.id.depart_ev, "field 'depart_ev'", TextView.class);
            target.time_tv = finder.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
            target.is_self_car_tv = finder.findRequiredViewAsType(source, R.id.is_self_car_tv, "field 'is_self_car_tv'", TextView.class);
            target.driver_tv = finder.findRequiredViewAsType(source, R.id.driver_tv, "field 'driver_tv'", TextView.class);
            target.start_location_tv = finder.findRequiredViewAsType(source, R.id.start_location_tv, "field 'start_location_tv'", TextView.class);
            target.end_location_tv = finder.findRequiredViewAsType(source, R.id.end_location_tv, "field 'end_location_tv'", TextView.class);
            target.out_car_time_tv = finder.findRequiredViewAsType(source, R.id.out_car_time_tv, "field 'out_car_time_tv'", TextView.class);
            target.expected_back_time_tv = finder.findRequiredViewAsType(source, R.id.expected_back_time_tv, "field 'expected_back_time_tv'", TextView.class);
            target.return_car_people_tv = finder.findRequiredViewAsType(source, R.id.return_car_people_tv, "field 'return_car_people_tv'", TextView.class);
            // Only car_cost_et and common_add_et are bound as EditText. The activity edits their
            // text, and submits common_add_et's text.
            target.car_cost_et = finder.findRequiredViewAsType(source, R.id.car_cost_et, "field 'car_cost_et'", EditText.class);
            target.return_car_time_tv = finder.findRequiredViewAsType(source, R.id.return_car_time_tv, "field 'return_car_time_tv'", TextView.class);
            target.common_add_title_tv = finder.findRequiredViewAsType(source, R.id.common_add_title_tv, "field 'common_add_title_tv'", TextView.class);
            target.required_tv = finder.findRequiredViewAsType(source, R.id.required_tv, "field 'required_tv'", TextView.class);
            target.common_add_et = finder.findRequiredViewAsType(source, R.id.common_add_et, "field 'common_add_et'", EditText.class);
            // The field name differs from the resource id. The activity's click switch matches on
            // work_feedback_submit_btn, not on a submit_btn id.
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind throws instead of doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Every field assigned in the constructor is nulled here, so the activity holds no
            // view references after unbinding.
            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.title_tv = null;
            target.tv_one = null;
            target.tv_two = null;
            target.tv_three = null;
            target.empl_tv = null;
            target.depart_ev = null;
            target.time_tv = null;
            target.is_self_car_tv = null;
            target.driver_tv = null;
            target.start_location_tv = null;
            target.end_location_tv = null;
            target.out_car_time_tv = null;
            target.expected_back_time_tv = null;
            target.return_car_people_tv = null;
            target.car_cost_et = null;
            target.return_car_time_tv = null;
            target.common_add_title_tv = null;
            target.required_tv = null;
            target.common_add_et = null;
            target.submit_btn = null;

            // Clearing the reference is what makes a later unbind call hit the check above.
            this.target = null;
        }
    }
}
