/*
 * Connects the detail activity's fourteen view fields to the views in its layout, by id and
 * expected type, and clears them again on request. bind creates an InnerUnbinder whose constructor
 * does every lookup at once, so all the views must already exist in source when bind is called.
 * unbind sets the same fourteen fields back to null and drops the target. After that, a second
 * unbind call throws.
 */
package com.dalvoto.manage.ui.activity.oa.vehicle;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class VehicleMaintenanceDetailActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.vehicle.VehicleMaintenanceDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder holds the target, and the caller keeps it to release the views later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.vehicle.VehicleMaintenanceDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Each findRequiredViewAsType call fails if the id is absent from source or the view is not of
     * the given class. The quoted text names the field so that the failure message points to it.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      // The field head_iv is filled from the view with id item_perinfo_one_left_iv, so the field
      // name and the id differ on purpose.
      target.head_iv = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_left_iv, "field 'head_iv'", ImageView.class);
      target.name_tv_data = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_top_tv, "field 'name_tv_data'", TextView.class);
      target.item_perinfo_one_bottom_tv = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_bottom_tv, "field 'item_perinfo_one_bottom_tv'", TextView.class);
      target.maintain_type_tv = finder.findRequiredViewAsType(source, R.id.maintain_type_tv, "field 'maintain_type_tv'", TextView.class);
      target.maintain_start_date_tv = finder.findRequiredViewAsType(source, R.id.maintain_start_date_tv, "field 'maintain_start_date_tv'", TextView.class);
      target.maintain_end_date_tv = finder.findRequiredViewAsType(source, R.id.maintain_end_date_tv, "field 'maintain_end_date_tv'", TextView.class);
      target.maintain_cost_tv = finder.findRequiredViewAsType(source, R.id.maintain_cost_tv, "field 'maintain_cost_tv'", TextView.class);
      target.manager_tv = finder.findRequiredViewAsType(source, R.id.manager_tv, "field 'manager_tv'", TextView.class);
      target.create_time_tv = finder.findRequiredViewAsType(source, R.id.create_time_tv, "field 'create_time_tv'", TextView.class);
      target.maintain_reason_tv = finder.findRequiredViewAsType(source, R.id.maintain_reason_tv, "field 'maintain_reason_tv'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so calling it twice throws instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.title_tv = null;
      target.head_iv = null;
      target.name_tv_data = null;
      target.item_perinfo_one_bottom_tv = null;
      target.maintain_type_tv = null;
      target.maintain_start_date_tv = null;
      target.maintain_end_date_tv = null;
      target.maintain_cost_tv = null;
      target.manager_tv = null;
      target.create_time_tv = null;
      target.maintain_reason_tv = null;

      // Dropping the target releases the activity and makes any later unbind fail at the null
      // check above.
      this.target = null;
    }
  }
}
