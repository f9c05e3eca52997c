/*
 * Looks up each view that MeetingFeedbackAddActivity needs in the given source by resource id and
 * stores it in the activity's package-private fields, then clears those fields again on unbind.
 * bind creates an InnerUnbinder whose constructor does every lookup, and the returned Unbinder
 * keeps the target until unbind is called once. Because findRequiredViewAsType is used, a missing
 * or wrongly typed view makes the whole bind fail rather than leaving a field null.
 */
package com.dalvoto.manage.ui.activity.oa.meeting;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

public class MeetingFeedbackAddActivity$$ViewBinder<T extends MeetingFeedbackAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target only between binding and unbinding; a null target marks the bindings as
   * already cleared.
   */
  protected static class InnerUnbinder<T extends MeetingFeedbackAddActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup runs in the constructor, so all fields are set before bind returns the
      // Unbinder.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.meeting_title_tv = finder.findRequiredViewAsType(source, R.id.meeting_title_tv, "field 'meeting_title_tv'", TextView.class);
      target.feedback_title_et = finder.findRequiredViewAsType(source, R.id.feedback_title_et, "field 'feedback_title_et'", TextView.class);
      target.required_tv = finder.findRequiredViewAsType(source, R.id.required_tv, "field 'required_tv'", TextView.class);
      target.common_add_title_tv = finder.findRequiredViewAsType(source, R.id.common_add_title_tv, "field 'common_add_title_tv'", TextView.class);
      target.common_add_et = finder.findRequiredViewAsType(source, R.id.common_add_et, "field 'common_add_et'", EditText.class);
      // The submit field is filled from work_feedback_submit_btn, the same id the activity's
      // onClick switches on to submit.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
      target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call throws instead of passing silently, because the first call set target
      // to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.meeting_title_tv = null;
      target.feedback_title_et = null;
      target.required_tv = null;
      target.common_add_title_tv = null;
      target.common_add_et = null;
      target.submit_btn = null;
      target.file_edit_layout = null;

      // Dropping the reference last lets the null check above detect any later unbind.
      this.target = null;
    }
  }
}
