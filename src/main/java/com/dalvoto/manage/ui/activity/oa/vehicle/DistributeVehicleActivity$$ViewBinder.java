/*
 * Binds the dispatch screen's views into DistributeVehicleActivity and releases them again. bind
 * creates an InnerUnbinder, and its constructor does every lookup at once. Each lookup finds a
 * view by resource id in source, casts it to the field's type and stores it on the target. unbind
 * later sets those same fields to null and drops the target, so the two calls must come in that
 * order and only once each.
 */
package com.dalvoto.manage.ui.activity.oa.vehicle;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;

public class DistributeVehicleActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.vehicle.DistributeVehicleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each bind call returns a fresh InnerUnbinder, so the lifetime of one set of bindings is the
    // lifetime of that one object.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.vehicle.DistributeVehicleActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup here is required: a missing id or a view of another type fails at bind time,
      // and the quoted field name is what that failure reports.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.vehicle_title_layout = finder.findRequiredViewAsType(source, R.id.vehicle_title_layout, "field 'vehicle_title_layout'", TextViewItemGroup.class);
      target.car_nature_layout = finder.findRequiredViewAsType(source, R.id.car_nature_layout, "field 'car_nature_layout'", TextViewItemGroup.class);
      target.start_location_layout = finder.findRequiredViewAsType(source, R.id.start_location_layout, "field 'start_location_layout'", TextViewItemGroup.class);
      target.destination_layout = finder.findRequiredViewAsType(source, R.id.destination_layout, "field 'destination_layout'", TextViewItemGroup.class);
      target.out_car_time_layout = finder.findRequiredViewAsType(source, R.id.out_car_time_layout, "field 'out_car_time_layout'", TextViewItemGroup.class);
      target.serialNum_layout = finder.findRequiredViewAsType(source, R.id.serialNum_layout, "field 'serialNum_layout'", ItemGroup.class);
      target.vehicle_layout = finder.findRequiredViewAsType(source, R.id.vehicle_layout, "field 'vehicle_layout'", TextViewItemGroup.class);
      target.driver_layout = finder.findRequiredViewAsType(source, R.id.driver_layout, "field 'driver_layout'", TextViewItemGroup.class);
      // submit_btn is bound from the id work_feedback_submit_btn, not from an id matching its
      // name, so the layout, this binder and the activity's onClick switch must all agree on that
      // id.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind, after the target has already been released, throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.vehicle_title_layout = null;
      target.car_nature_layout = null;
      target.start_location_layout = null;
      target.destination_layout = null;
      target.out_car_time_layout = null;
      target.serialNum_layout = null;
      target.vehicle_layout = null;
      target.driver_layout = null;
      target.submit_btn = null;

      // Clearing the reference lets the activity be collected, and it makes any repeat call hit
      // the check above.
      this.target = null;
    }
  }
}
