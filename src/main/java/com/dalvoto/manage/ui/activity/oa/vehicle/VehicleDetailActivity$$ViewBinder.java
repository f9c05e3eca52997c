/*
 * Connects the seventeen header and detail views of the vehicle detail screen to
 * VehicleDetailActivity's fields and releases them again. bind creates an InnerUnbinder, whose
 * constructor finds each view by id with findRequiredViewAsType and casts it to the field's
 * declared type. unbind sets the same fields to null and drops its target reference, so it can be
 * called just once.
 */
package com.dalvoto.manage.ui.activity.oa.vehicle;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class VehicleDetailActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.vehicle.VehicleDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.vehicle.VehicleDetailActivity> implements Unbinder {
        protected T target;

        /**
         * The target is kept so that unbind can reach the same activity later.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // A missing id or a view of another type makes findRequiredViewAsType throw, with the
            // quoted field name in its message, so the layout must contain every one of these ids.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            // These three fields use ids from a shared personal-info header. head_iv shows the car
            // picture, name_tv_data the car number and item_perinfo_one_bottom_tv the brand.
            target.head_iv = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_left_iv, "field 'head_iv'", ImageView.class);
            target.name_tv_data = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_top_tv, "field 'name_tv_data'", TextView.class);
            target.item_perinfo_one_bottom_tv = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_bottom_tv, "field 'item_perinfo_one_bottom_tv'", TextView.class);
            target.vehicle_type_tv = finder.findRequiredViewAsType(source, R.id.vehicle_type_tv, "field 'vehicle_type_tv'", TextView.class);
            target.engine_number_tv = finder.findRequiredViewAsType(source, R.id.engine_number_tv, "field 'engine_number_tv'", TextView.class);
            target.frame_number_tv = finder.findRequiredViewAsType(source, R.id.frame_number_tv, "field 'frame_number_tv'", TextView.class);
            target.number_of_seats_tv = finder.findRequiredViewAsType(source, R.id.number_of_seats_tv, "field 'number_of_seats_tv'", TextView.class);
            target.vehicle_state_tv = finder.findRequiredViewAsType(source, R.id.vehicle_state_tv, "field 'vehicle_state_tv'", TextView.class);
            target.department_tv = finder.findRequiredViewAsType(source, R.id.department_tv, "field 'department_tv'", TextView.class);
            target.buy_date_tv = finder.findRequiredViewAsType(source, R.id.buy_date_tv, "field 'buy_date_tv'", TextView.class);
            target.start_date_tv = finder.findRequiredViewAsType(source, R.id.start_date_tv, "field 'start_date_tv'", TextView.class);
            target.end_date_tv = finder.findRequiredViewAsType(source, R.id.end_date_tv, "field 'end_date_tv'", TextView.class);
            target.vehicle_explanation_tv = finder.findRequiredViewAsType(source, R.id.vehicle_explanation_tv, "field 'vehicle_explanation_tv'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Throws on a second call, since the first call ends by nulling target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.button_menu = null;
            target.title_tv = null;
            target.head_iv = null;
            target.name_tv_data = null;
            target.item_perinfo_one_bottom_tv = null;
            target.vehicle_type_tv = null;
            target.engine_number_tv = null;
            target.frame_number_tv = null;
            target.number_of_seats_tv = null;
            target.vehicle_state_tv = null;
            target.department_tv = null;
            target.buy_date_tv = null;
            target.start_date_tv = null;
            target.end_date_tv = null;
            target.vehicle_explanation_tv = null;

            // Dropping the reference lets the activity be collected and marks this binding as
            // released.
            this.target = null;
        }
    }
}
