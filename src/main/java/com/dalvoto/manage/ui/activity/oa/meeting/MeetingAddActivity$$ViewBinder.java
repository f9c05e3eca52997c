/*
 * Binds the meeting-form activity's view fields to views found in an inflated layout, and later
 * clears them. bind() creates an InnerUnbinder whose constructor does every lookup against the
 * given source and writes straight into the target's package-visible fields, so those fields are
 * usable only after the constructor returns. unbind() nulls each field and drops the target, and a
 * second unbind() throws. The Finder decides how IDs are resolved in the source.
 */
package com.dalvoto.manage.ui.activity.oa.meeting;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.ui.widget.label.LabelLayout;
import com.dalvoto.managezr.R;

/**
 * T is bounded to the activity type so the unbinder can assign its fields directly, without casts.
 */
public class MeetingAddActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.meeting.MeetingAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder holds the only link to the target, so the caller must keep it to clear
    // the bindings later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.meeting.MeetingAddActivity> implements Unbinder {
    protected T target;

    /**
     * Each required lookup throws, naming the field, when the ID is absent from the layout or the
     * view is not of the requested class. Any layout change must therefore keep these IDs and view
     * types.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.empl_tv = finder.findRequiredViewAsType(source, R.id.empl_tv, "field 'empl_tv'", TextView.class);
      target.depart_ev = finder.findRequiredViewAsType(source, R.id.depart_ev, "field 'depart_ev'", TextView.class);
      target.time_tv = finder.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
      target.meeting_title_tv = finder.findRequiredViewAsType(source, R.id.meeting_title_tv, "field 'meeting_title_tv'", EditText.class);
      target.start_time_tv = finder.findRequiredViewAsType(source, R.id.start_time_tv, "field 'start_time_tv'", TextView.class);
      target.end_time_tv = finder.findRequiredViewAsType(source, R.id.end_time_tv, "field 'end_time_tv'", TextView.class);
      target.meeting_type_tv = finder.findRequiredViewAsType(source, R.id.meeting_type_tv, "field 'meeting_type_tv'", TextView.class);
      target.meeting_cost_tv = finder.findRequiredViewAsType(source, R.id.meeting_cost_tv, "field 'meeting_cost_tv'", EditText.class);
      target.host_tv = finder.findRequiredViewAsType(source, R.id.host_tv, "field 'host_tv'", TextView.class);
      target.recorder_tv = finder.findRequiredViewAsType(source, R.id.recorder_tv, "field 'recorder_tv'", TextView.class);
      target.is_sms_notice_tv = finder.findRequiredViewAsType(source, R.id.is_sms_notice_tv, "field 'is_sms_notice_tv'", TextView.class);
      target.advance_notice_time_tv = finder.findRequiredViewAsType(source, R.id.advance_notice_time_tv, "field 'advance_notice_time_tv'", TextView.class);
      target.location_type_tv = finder.findRequiredViewAsType(source, R.id.location_type_tv, "field 'location_type_tv'", TextView.class);
      target.meeting_location_et = finder.findRequiredViewAsType(source, R.id.meeting_location_et, "field 'meeting_location_et'", EditText.class);
      // This ID comes from another package's R class rather than the app's own, so the layout must
      // contain a view carrying that library ID.
      target.right_icon = finder.findRequiredViewAsType(source, com.yc.m3u8.R.id.right_icon, "field 'right_icon'", ImageView.class);
      // Bound as a plain View with no type check, since the activity only toggles its visibility.
      target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
      target.participant_tv = finder.findRequiredViewAsType(source, R.id.participant_tv, "field 'participant_tv'", TextView.class);
      target.common_add_title_tv = finder.findRequiredViewAsType(source, R.id.common_add_title_tv, "field 'common_add_title_tv'", TextView.class);
      target.required_tv = finder.findRequiredViewAsType(source, R.id.required_tv, "field 'required_tv'", TextView.class);
      target.common_add_et = finder.findRequiredViewAsType(source, R.id.common_add_et, "field 'common_add_et'", EditText.class);
      // The field name differs from the layout ID: the lookup uses work_feedback_submit_btn.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
      target.selecterLayout = finder.findRequiredViewAsType(source, R.id.selecterLayout, "field 'selecterLayout'", LabelLayout.class);
      target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
    }

    @Override
    public void unbind() {
      // Reads the target into a local so the guard and the clearing act on one value. A repeat
      // call finds null and throws.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.title_tv = null;
      target.empl_tv = null;
      target.depart_ev = null;
      target.time_tv = null;
      target.meeting_title_tv = null;
      target.start_time_tv = null;
      target.end_time_tv = null;
      target.meeting_type_tv = null;
      target.meeting_cost_tv = null;
      target.host_tv = null;
      target.recorder_tv = null;
      target.is_sms_notice_tv = null;
      target.advance_notice_time_tv = null;
      target.location_type_tv = null;
      target.meeting_location_et = null;
      target.right_icon = null;
      target.view = null;
      target.participant_tv = null;
      target.common_add_title_tv = null;
      target.required_tv = null;
      target.common_add_et = null;
      target.submit_btn = null;
      target.selecterLayout = null;
      target.file_edit_layout = null;

      // Cleared last, so a later call reaches the guard above.
      this.target = null;
    }
  }
}
