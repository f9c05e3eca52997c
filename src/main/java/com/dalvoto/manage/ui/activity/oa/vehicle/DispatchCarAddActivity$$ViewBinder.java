/*
 * Connects the activity's view fields to its layout for ButterKnife. bind hands back an
 * InnerUnbinder, and its constructor finds each required view by id in source, checks it against
 * the field's type and stores it on the target. unbind later sets the same twenty-two fields to
 * null and drops the target, so the two must run in that order and unbind works only once.
 */
package com.dalvoto.manage.ui.activity.oa.vehicle;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

/**
 * The bound on T lets the binder write the package-private view fields of the activity or of any
 * subclass of it.
 */
public class DispatchCarAddActivity$$ViewBinder<T extends DispatchCarAddActivity> implements ViewBinder<T> {
  /**
   * Each call builds a new InnerUnbinder, and the returned object is the only handle for clearing
   * these bindings.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target between bind and unbind; a null target means the bindings have already been
   * cleared.
   */
  protected static class InnerUnbinder<T extends DispatchCarAddActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails instead of returning null when the id is missing or the view
      // has another type, and the quoted text names the field in that error. After this
      // constructor finishes, every field below is non-null.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.empl_tv = finder.findRequiredViewAsType(source, R.id.empl_tv, "field 'empl_tv'", TextView.class);
      target.depart_ev = finder.findRequiredViewAsType(source, R.id.depart_ev, "field 'depart_ev'", TextView.class);
      target.time_tv = finder.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
      target.vehicle_title_tv = finder.findRequiredViewAsType(source, R.id.vehicle_title_tv, "field 'vehicle_title_tv'", EditText.class);
      target.vehicle_tv = finder.findRequiredViewAsType(source, R.id.vehicle_tv, "field 'vehicle_tv'", TextView.class);
      target.self_driving_tv = finder.findRequiredViewAsType(source, R.id.self_driving_tv, "field 'self_driving_tv'", TextView.class);
      target.driver_tv = finder.findRequiredViewAsType(source, R.id.driver_tv, "field 'driver_tv'", TextView.class);
      target.car_nature_tv = finder.findRequiredViewAsType(source, R.id.car_nature_tv, "field 'car_nature_tv'", TextView.class);
      target.start_location_tv = finder.findRequiredViewAsType(source, R.id.start_location_tv, "field 'start_location_tv'", EditText.class);
      target.destination_tv = finder.findRequiredViewAsType(source, R.id.destination_tv, "field 'destination_tv'", EditText.class);
      target.out_car_time_tv = finder.findRequiredViewAsType(source, R.id.out_car_time_tv, "field 'out_car_time_tv'", TextView.class);
      target.expected_back_time_tv = finder.findRequiredViewAsType(source, R.id.expected_back_time_tv, "field 'expected_back_time_tv'", TextView.class);
      target.milage_tv = finder.findRequiredViewAsType(source, R.id.milage_tv, "field 'milage_tv'", EditText.class);
      target.car_people_number_tv = finder.findRequiredViewAsType(source, R.id.car_people_number_tv, "field 'car_people_number_tv'", EditText.class);
      target.common_add_title_tv = finder.findRequiredViewAsType(source, R.id.common_add_title_tv, "field 'common_add_title_tv'", TextView.class);
      target.required_tv = finder.findRequiredViewAsType(source, R.id.required_tv, "field 'required_tv'", TextView.class);
      target.common_add_et = finder.findRequiredViewAsType(source, R.id.common_add_et, "field 'common_add_et'", EditText.class);
      // The field name and the layout id differ here: submit_btn is filled from
      // work_feedback_submit_btn.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
      target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.title_tv = null;
      target.empl_tv = null;
      target.depart_ev = null;
      target.time_tv = null;
      target.vehicle_title_tv = null;
      target.vehicle_tv = null;
      target.self_driving_tv = null;
      target.driver_tv = null;
      target.car_nature_tv = null;
      target.start_location_tv = null;
      target.destination_tv = null;
      target.out_car_time_tv = null;
      target.expected_back_time_tv = null;
      target.milage_tv = null;
      target.car_people_number_tv = null;
      target.common_add_title_tv = null;
      target.required_tv = null;
      target.common_add_et = null;
      target.submit_btn = null;
      target.file_edit_layout = null;

      // The target is nulled last, and that is what makes the guard above trip on a repeated call.
      this.target = null;
    }
  }
}
