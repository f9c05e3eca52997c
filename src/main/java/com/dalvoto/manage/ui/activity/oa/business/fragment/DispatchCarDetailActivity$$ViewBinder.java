/*
 * Binds the dispatch-detail fragment's view fields to views looked up by id, and later clears
 * them. bind builds an InnerUnbinder whose constructor finds every required view in the given
 * source and assigns it straight into the target's package-private fields. unbind nulls the same
 * twenty-four fields and then drops its reference to the target, so calling it a second time
 * throws.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class DispatchCarDetailActivity$$ViewBinder<T extends DispatchCarDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen eagerly inside the InnerUnbinder constructor, and the returned Unbinder
    // is the caller's only handle for clearing those bindings later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DispatchCarDetailActivity> implements Unbinder {
    /**
     * Holds the bound fragment until unbind runs; a null value here marks the bindings as already
     * cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, and the quoted field name goes into the error raised when the id
      // is missing or the view has another type; the three person-row fields use ids from a shared
      // item layout whose names differ from the field names.
      target.head_iv = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_left_iv, "field 'head_iv'", ImageView.class);
      target.name_tv_data = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_top_tv, "field 'name_tv_data'", TextView.class);
      target.perfor_checkName_tv_data = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_bottom_tv, "field 'perfor_checkName_tv_data'", TextView.class);
      target.serialNum_tv = finder.findRequiredViewAsType(source, R.id.serialNum_tv, "field 'serialNum_tv'", TextView.class);
      target.apply_date_tv = finder.findRequiredViewAsType(source, R.id.apply_date_tv, "field 'apply_date_tv'", TextView.class);
      target.vehicle_title_tv = finder.findRequiredViewAsType(source, R.id.vehicle_title_tv, "field 'vehicle_title_tv'", TextView.class);
      target.vehicle_layout = finder.findRequiredViewAsType(source, R.id.vehicle_layout, "field 'vehicle_layout'", LinearLayout.class);
      target.vehicle_tv = finder.findRequiredViewAsType(source, R.id.vehicle_tv, "field 'vehicle_tv'", TextView.class);
      target.is_self_car_tv = finder.findRequiredViewAsType(source, R.id.is_self_car_tv, "field 'is_self_car_tv'", TextView.class);
      target.driver_layout = finder.findRequiredViewAsType(source, R.id.driver_layout, "field 'driver_layout'", LinearLayout.class);
      target.driver_tv = finder.findRequiredViewAsType(source, R.id.driver_tv, "field 'driver_tv'", TextView.class);
      target.car_nature_tv = finder.findRequiredViewAsType(source, R.id.car_nature_tv, "field 'car_nature_tv'", TextView.class);
      target.car_state_tv = finder.findRequiredViewAsType(source, R.id.car_state_tv, "field 'car_state_tv'", TextView.class);
      target.car_dispatcher_layout = finder.findRequiredViewAsType(source, R.id.car_dispatcher_layout, "field 'car_dispatcher_layout'", LinearLayout.class);
      target.car_dispatcher_tv = finder.findRequiredViewAsType(source, R.id.car_dispatcher_tv, "field 'car_dispatcher_tv'", TextView.class);
      target.start_location_tv = finder.findRequiredViewAsType(source, R.id.start_location_tv, "field 'start_location_tv'", TextView.class);
      target.destination_tv = finder.findRequiredViewAsType(source, R.id.destination_tv, "field 'destination_tv'", TextView.class);
      target.out_car_time_tv = finder.findRequiredViewAsType(source, R.id.out_car_time_tv, "field 'out_car_time_tv'", TextView.class);
      target.expected_back_time_tv = finder.findRequiredViewAsType(source, R.id.expected_back_time_tv, "field 'expected_back_time_tv'", TextView.class);
      target.milage_tv = finder.findRequiredViewAsType(source, R.id.milage_tv, "field 'milage_tv'", TextView.class);
      target.car_people_number_tv = finder.findRequiredViewAsType(source, R.id.car_people_number_tv, "field 'car_people_number_tv'", TextView.class);
      target.use_remark_tv = finder.findRequiredViewAsType(source, R.id.use_remark_tv, "field 'use_remark_tv'", TextView.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind, which would otherwise silently null fields that are
      // already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulls every field bound in the constructor, so after unbinding the fragment holds no
      // references to these views.
      target.head_iv = null;
      target.name_tv_data = null;
      target.perfor_checkName_tv_data = null;
      target.serialNum_tv = null;
      target.apply_date_tv = null;
      target.vehicle_title_tv = null;
      target.vehicle_layout = null;
      target.vehicle_tv = null;
      target.is_self_car_tv = null;
      target.driver_layout = null;
      target.driver_tv = null;
      target.car_nature_tv = null;
      target.car_state_tv = null;
      target.car_dispatcher_layout = null;
      target.car_dispatcher_tv = null;
      target.start_location_tv = null;
      target.destination_tv = null;
      target.out_car_time_tv = null;
      target.expected_back_time_tv = null;
      target.milage_tv = null;
      target.car_people_number_tv = null;
      target.use_remark_tv = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;

      // Clearing the target is what makes the guard above throw on any later call.
      this.target = null;
    }
  }
}
