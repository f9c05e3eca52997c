/*
 * Finds each of the eleven views the activity annotates, by resource id within the given source,
 * and stores them in the activity's matching fields; unbinding later sets every one of those
 * fields back to null. The lookups run in the unbinder's constructor, so the object that bind
 * returns is both the result of the binding and the only way to undo it.
 */
package com.dalvoto.manage.ui.activity.oa.meeting;

import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

public class MeetingSummaryAddActivity$$ViewBinder<T extends MeetingSummaryAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned unbinder keeps hold of the target until unbind is called.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MeetingSummaryAddActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      // Kept so that unbind can reach the same activity; a null value later marks the bindings as
      // cleared.
      this.target = target;

      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.meeting_summary_title_et = finder.findRequiredViewAsType(source, R.id.meeting_summary_title_et, "field 'meeting_summary_title_et'", TextView.class);
      target.is_sms_notice_tv = finder.findRequiredViewAsType(source, R.id.is_sms_notice_tv, "field 'is_sms_notice_tv'", TextView.class);
      target.required_tv = finder.findRequiredViewAsType(source, R.id.required_tv, "field 'required_tv'", TextView.class);
      target.common_add_title_tv = finder.findRequiredViewAsType(source, R.id.common_add_title_tv, "field 'common_add_title_tv'", TextView.class);
      target.common_add_et = finder.findRequiredViewAsType(source, R.id.common_add_et, "field 'common_add_et'", EditText.class);
      // The field name differs from the layout id here: the id finds the view, and the string only
      // names the field.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
      target.images_gv = finder.findRequiredViewAsType(source, R.id.images_gv, "field 'images_gv'", GridView.class);
      target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
      target.meeting_title_tv = finder.findRequiredViewAsType(source, R.id.meeting_title_tv, "field 'meeting_title_tv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call to unbind fails here instead of doing nothing, because the first call set
      // target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.meeting_summary_title_et = null;
      target.is_sms_notice_tv = null;
      target.required_tv = null;
      target.common_add_title_tv = null;
      target.common_add_et = null;
      target.submit_btn = null;
      target.images_gv = null;
      target.file_edit_layout = null;
      target.meeting_title_tv = null;

      // Dropping the reference frees the activity for collection and makes any later unbind call
      // hit the check above.
      this.target = null;
    }
  }
}
