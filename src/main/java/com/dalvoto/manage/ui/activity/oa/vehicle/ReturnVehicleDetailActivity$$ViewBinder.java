/*
 * Connects ReturnVehicleDetailActivity's view fields to the views in its layout, and later clears
 * them again. bind creates an InnerUnbinder, whose constructor finds each view by id and assigns
 * it to the target. Its unbind nulls those fields and its own target reference, so a second call
 * fails.
 */
package com.dalvoto.manage.ui.activity.oa.vehicle;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class ReturnVehicleDetailActivity$$ViewBinder<T extends ReturnVehicleDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The views are looked up during construction, so the layout must already be set on
        // source.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * A null target after unbind marks the bindings as cleared.
     */
    protected static class InnerUnbinder<T extends ReturnVehicleDetailActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each view must exist and be castable to the named class, and the quoted field name
            // labels any failure. Every field here is a LinearLayout or a TextView.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.vehicle_title_tv = finder.findRequiredViewAsType(source, R.id.vehicle_title_tv, "field 'vehicle_title_tv'", TextView.class);
            target.vehicle_tv = finder.findRequiredViewAsType(source, R.id.vehicle_tv, "field 'vehicle_tv'", TextView.class);
            target.is_self_car_tv = finder.findRequiredViewAsType(source, R.id.is_self_car_tv, "field 'is_self_car_tv'", TextView.class);
            target.driver_tv = finder.findRequiredViewAsType(source, R.id.driver_tv, "field 'driver_tv'", TextView.class);
            target.car_dispatcher_tv = finder.findRequiredViewAsType(source, R.id.car_dispatcher_tv, "field 'car_dispatcher_tv'", TextView.class);
            target.start_location_tv = finder.findRequiredViewAsType(source, R.id.start_location_tv, "field 'start_location_tv'", TextView.class);
            target.destination_tv = finder.findRequiredViewAsType(source, R.id.destination_tv, "field 'destination_tv'", TextView.class);
            target.out_car_time_tv = finder.findRequiredViewAsType(source, R.id.out_car_time_tv, "field 'out_car_time_tv'", TextView.class);
            target.expected_back_time_tv = finder.findRequiredViewAsType(source, R.id.expected_back_time_tv, "field 'expected_back_time_tv'", TextView.class);
            target.back_car_people_tv = finder.findRequiredViewAsType(source, R.id.back_car_people_tv, "field 'back_car_people_tv'", TextView.class);
            target.back_car_time_tv = finder.findRequiredViewAsType(source, R.id.back_car_time_tv, "field 'back_car_time_tv'", TextView.class);
            target.use_remark_tv = finder.findRequiredViewAsType(source, R.id.use_remark_tv, "field 'use_remark_tv'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind throws instead of silently passing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Nulls every field assigned in the constructor, so the activity keeps no view
            // references afterwards.
            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.title_tv = null;
            target.vehicle_title_tv = null;
            target.vehicle_tv = null;
            target.is_self_car_tv = null;
            target.driver_tv = null;
            target.car_dispatcher_tv = null;
            target.start_location_tv = null;
            target.destination_tv = null;
            target.out_car_time_tv = null;
            target.expected_back_time_tv = null;
            target.back_car_people_tv = null;
            target.back_car_time_tv = null;
            target.use_remark_tv = null;

            // Dropping the reference arms the check in unbind.
            this.target = null;
        }
    }
}
