/*
 * Wires the signet record screen's view fields to their layout views and clears them again. bind
 * returns an InnerUnbinder whose constructor looks up each required view by id in source, casts it
 * to the declared class and stores it on the target. unbind later sets the same fields to null so
 * the target stops holding the views. An unbinder can be unbound only once.
 */
package com.dalvoto.manage.ui.activity.oa.seal;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class SaveSignetRecordActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.seal.SaveSignetRecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target between binding and unbinding; a null target means unbind has already run.
   */
  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.seal.SaveSignetRecordActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so a missing id or a view of another class makes binding fail
      // here instead of leaving a null field.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.seal_tv = finder.findRequiredViewAsType(source, R.id.seal_tv, "field 'seal_tv'", TextView.class);
      target.save_file_type_tv = finder.findRequiredViewAsType(source, R.id.save_file_type_tv, "field 'save_file_type_tv'", TextView.class);
      target.receive_empl_name_tv = finder.findRequiredViewAsType(source, R.id.receive_empl_name_tv, "field 'receive_empl_name_tv'", TextView.class);
      target.receive_date_tv = finder.findRequiredViewAsType(source, R.id.receive_date_tv, "field 'receive_date_tv'", TextView.class);
      target.spurpose_et = finder.findRequiredViewAsType(source, R.id.spurpose_et, "field 'spurpose_et'", EditText.class);
      target.common_add_title_tv = finder.findRequiredViewAsType(source, R.id.common_add_title_tv, "field 'common_add_title_tv'", TextView.class);
      target.required_tv = finder.findRequiredViewAsType(source, R.id.required_tv, "field 'required_tv'", TextView.class);
      target.common_add_et = finder.findRequiredViewAsType(source, R.id.common_add_et, "field 'common_add_et'", EditText.class);
      // The button field is bound to the work_feedback_submit_btn id rather than an id matching
      // its own name, so the layout must keep that id.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call reaches this check and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.seal_tv = null;
      target.save_file_type_tv = null;
      target.receive_empl_name_tv = null;
      target.receive_date_tv = null;
      target.spurpose_et = null;
      target.common_add_title_tv = null;
      target.required_tv = null;
      target.common_add_et = null;
      target.submit_btn = null;

      this.target = null;
    }
  }
}
