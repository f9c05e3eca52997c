/*
 * Looks up each view field of LaiWenRegistrationAddActivity by its resource id in the given
 * source, checks that the view exists and has the expected type, and stores it on the activity.
 * unbind later sets every one of those fields back to null. bind creates the InnerUnbinder, whose
 * constructor does all the lookups, so the fields are usable as soon as bind returns. The returned
 * Unbinder is the only handle for clearing them again. Unbinding works once: the unbinder drops
 * its reference to the activity and refuses a second call.
 */
package com.dalvoto.manage.ui.activity.oa.document;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

public class LaiWenRegistrationAddActivity$$ViewBinder<T extends LaiWenRegistrationAddActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity between binding and unbinding; a null target means the bindings were
   * already cleared.
   */
  protected static class InnerUnbinder<T extends LaiWenRegistrationAddActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails instead of returning null when the id is absent or the view
      // is of another class, and the quoted field description is what that failure names.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.register_date_tv = finder.findRequiredViewAsType(source, R.id.register_date_tv, "field 'register_date_tv'", TextView.class);
      target.post_title_tv = finder.findRequiredViewAsType(source, R.id.post_title_tv, "field 'post_title_tv'", TextView.class);
      target.post_organ_tv = finder.findRequiredViewAsType(source, R.id.post_organ_tv, "field 'post_organ_tv'", TextView.class);
      target.secret_grade_tv = finder.findRequiredViewAsType(source, R.id.secret_grade_tv, "field 'secret_grade_tv'", TextView.class);
      target.post_date_tv = finder.findRequiredViewAsType(source, R.id.post_date_tv, "field 'post_date_tv'", TextView.class);
      target.vehicle_title_tv = finder.findRequiredViewAsType(source, R.id.vehicle_title_tv, "field 'vehicle_title_tv'", TextView.class);
      target.received_dept_tv = finder.findRequiredViewAsType(source, R.id.received_dept_tv, "field 'received_dept_tv'", TextView.class);
      target.received_people_tv = finder.findRequiredViewAsType(source, R.id.received_people_tv, "field 'received_people_tv'", TextView.class);
      target.received_date_tv = finder.findRequiredViewAsType(source, R.id.received_date_tv, "field 'received_date_tv'", TextView.class);
      target.common_add_title_tv = finder.findRequiredViewAsType(source, R.id.common_add_title_tv, "field 'common_add_title_tv'", TextView.class);
      target.required_tv = finder.findRequiredViewAsType(source, R.id.required_tv, "field 'required_tv'", TextView.class);
      target.common_add_et = finder.findRequiredViewAsType(source, R.id.common_add_et, "field 'common_add_et'", EditText.class);
      // The submit button field is found under work_feedback_submit_btn, the same id the
      // activity's onClick switch matches to start a submission.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
      target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws here rather than touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.register_date_tv = null;
      target.post_title_tv = null;
      target.post_organ_tv = null;
      target.secret_grade_tv = null;
      target.post_date_tv = null;
      target.vehicle_title_tv = null;
      target.received_dept_tv = null;
      target.received_people_tv = null;
      target.received_date_tv = null;
      target.common_add_title_tv = null;
      target.required_tv = null;
      target.common_add_et = null;
      target.submit_btn = null;
      target.file_edit_layout = null;

      this.target = null;
    }
  }
}
