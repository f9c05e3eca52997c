/*
 * Connects the seal-destroy form activity's view fields to the views in its layout through
 * ButterKnife. bind passes the lookup to InnerUnbinder. Its constructor resolves each field from
 * the source by resource id and expected type. unbind later clears those same fields and the
 * unbinder's own reference to the activity. Unbinding works only once: the target is nulled at the
 * end, so a second call reaches the guard and throws.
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

public class SaveFormSignetDestroyActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.seal.SaveFormSignetDestroyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned unbinder keeps the target so that the same fields can be released later by
    // unbind.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.seal.SaveFormSignetDestroyActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each of the fourteen lookups is required. findRequiredViewAsType fails with an exception
      // naming the field if the id is absent or the view has another type, so the layout must
      // contain every one of these ids.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.empl_tv = finder.findRequiredViewAsType(source, R.id.empl_tv, "field 'empl_tv'", TextView.class);
      target.depart_ev = finder.findRequiredViewAsType(source, R.id.depart_ev, "field 'depart_ev'", TextView.class);
      target.time_tv = finder.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
      target.seal_tv = finder.findRequiredViewAsType(source, R.id.seal_tv, "field 'seal_tv'", TextView.class);
      target.person_tv = finder.findRequiredViewAsType(source, R.id.person_tv, "field 'person_tv'", TextView.class);
      target.destroy_date_tv = finder.findRequiredViewAsType(source, R.id.destroy_date_tv, "field 'destroy_date_tv'", TextView.class);
      target.destroy_reason_et = finder.findRequiredViewAsType(source, R.id.destroy_reason_et, "field 'destroy_reason_et'", EditText.class);
      target.common_add_title_tv = finder.findRequiredViewAsType(source, R.id.common_add_title_tv, "field 'common_add_title_tv'", TextView.class);
      target.required_tv = finder.findRequiredViewAsType(source, R.id.required_tv, "field 'required_tv'", TextView.class);
      target.common_add_et = finder.findRequiredViewAsType(source, R.id.common_add_et, "field 'common_add_et'", EditText.class);
      // submit_btn is bound to the work_feedback_submit_btn id, which is the id the activity's
      // onClick switch tests for the submit action.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
      target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is nulled at the end of this method, so any second unbind call stops here with
      // an exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.empl_tv = null;
      target.depart_ev = null;
      target.time_tv = null;
      target.seal_tv = null;
      target.person_tv = null;
      target.destroy_date_tv = null;
      target.destroy_reason_et = null;
      target.common_add_title_tv = null;
      target.required_tv = null;
      target.common_add_et = null;
      target.submit_btn = null;
      target.file_edit_layout = null;

      // Dropping the reference lets the activity be collected and arms the guard above.
      this.target = null;
    }
  }
}
