/*
 * Looks up each view of the signet-disable form by its resource id and stores it in the activity's
 * package-private fields, then nulls those fields again on unbind. bind hands all the work to
 * InnerUnbinder, whose constructor does every lookup at once. The returned Unbinder keeps the
 * target so unbind can clear the same fields. The activity calls ButterKnife.bind in initView
 * before touching any of these fields.
 */
package com.dalvoto.manage.ui.activity.oa.seal;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

public class SaveFormSignetDisableActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.seal.SaveFormSignetDisableActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Every lookup happens inside the InnerUnbinder constructor, so once bind returns, all fifteen
    // fields are set or the call has thrown.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.seal.SaveFormSignetDisableActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws when the id is absent from source or the view is not of the
      // given class; the quoted field name only labels that error.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.empl_tv = finder.findRequiredViewAsType(source, R.id.empl_tv, "field 'empl_tv'", TextView.class);
      target.depart_ev = finder.findRequiredViewAsType(source, R.id.depart_ev, "field 'depart_ev'", TextView.class);
      target.time_tv = finder.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
      target.seal_tv = finder.findRequiredViewAsType(source, R.id.seal_tv, "field 'seal_tv'", TextView.class);
      target.person_tv = finder.findRequiredViewAsType(source, R.id.person_tv, "field 'person_tv'", TextView.class);
      target.deactivate_start_time_tv = finder.findRequiredViewAsType(source, R.id.deactivate_start_time_tv, "field 'deactivate_start_time_tv'", TextView.class);
      target.deactivate_end_time_tv = finder.findRequiredViewAsType(source, R.id.deactivate_end_time_tv, "field 'deactivate_end_time_tv'", TextView.class);
      target.deactivate_reason_et = finder.findRequiredViewAsType(source, R.id.deactivate_reason_et, "field 'deactivate_reason_et'", EditText.class);
      target.common_add_title_tv = finder.findRequiredViewAsType(source, R.id.common_add_title_tv, "field 'common_add_title_tv'", TextView.class);
      target.required_tv = finder.findRequiredViewAsType(source, R.id.required_tv, "field 'required_tv'", TextView.class);
      target.common_add_et = finder.findRequiredViewAsType(source, R.id.common_add_et, "field 'common_add_et'", EditText.class);
      // The field is named submit_btn but the id is work_feedback_submit_btn; the activity's
      // onClick switches on that id, so both must change together.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
      target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each binding can be cleared only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.empl_tv = null;
      target.depart_ev = null;
      target.time_tv = null;
      target.seal_tv = null;
      target.person_tv = null;
      target.deactivate_start_time_tv = null;
      target.deactivate_end_time_tv = null;
      target.deactivate_reason_et = null;
      target.common_add_title_tv = null;
      target.required_tv = null;
      target.common_add_et = null;
      target.submit_btn = null;
      target.file_edit_layout = null;

      // Dropping the reference last is what lets the guard above detect a repeat call.
      this.target = null;
    }
  }
}
