/*
 * Fills the dispatch-detail activity's view fields from its layout and clears them again. bind
 * returns an InnerUnbinder whose constructor looks up every view id through the Finder, casts it
 * to the declared widget type and stores it in the matching field of the target. unbind later sets
 * those same fields to null. findRequiredViewAsType fails when a view is missing or has another
 * type, and the quoted field description appears in that error. The ids and types here must
 * therefore match both the layout and the @BindView declarations in the activity.
 */
package com.dalvoto.manage.ui.activity.oa.vehicle;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

/**
 * The bound on T lets the same binder serve subclasses of the activity, because every assignment
 * goes through the target's fields.
 */
public class DispatchCarDetailActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.vehicle.DispatchCarDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All lookups happen at once in the InnerUnbinder constructor. source is the object in which
    // the Finder searches for views.
    return new DispatchCarDetailActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target so that unbind can reach the same fields later. Being static, it holds no
   * reference to the enclosing binder instance.
   */
  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.vehicle.DispatchCarDetailActivity> implements Unbinder {
    /**
     * Set to null by the first unbind. A null value marks the bindings as already cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup passes the id, a description used only in the failure message, and the class
      // to cast to.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.bar_left_tv = finder.findRequiredViewAsType(source, R.id.bar_left_tv, "field 'bar_left_tv'", TextView.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      // These three fields take ids from the shared item_perinfo_one_* header, so field names and
      // ids differ. Renaming either side means changing this line and the annotation together.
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
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
      // This id comes from the com.yc.m3u8 library's R class rather than the app's R, so that
      // library's resource must exist in the inflated layout.
      target.scrollView = finder.findRequiredViewAsType(source, com.yc.m3u8.R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails loudly here instead of silently nulling fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing the stored target before the fields means any later call hits the guard above.
      this.target = null;

      // After this point the activity no longer holds any of these views, and code that touches
      // these fields sees null.
      target.left_bar_ll = null;
      target.bar_left_tv = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.title_tv = null;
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
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;
      target.scrollView = null;
    }
  }
}
