/*
 * Binds twelve views of a MeetingSummaryDetialActivity into its fields by resource id, and clears
 * them again later. bind hands the work to an InnerUnbinder, whose constructor looks up each view
 * with finder.findRequiredViewAsType and keeps the target. unbind sets those same fields back to
 * null and then drops its own target reference. Because of that, each unbinder can be cleared only
 * once.
 */
package com.dalvoto.manage.ui.activity.oa.meeting;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class MeetingSummaryDetialActivity$$ViewBinder<T extends MeetingSummaryDetialActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups run inside the constructor, so every field is assigned by the time bind returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MeetingSummaryDetialActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is a required one of a fixed type; the quoted string names the field so that a
      // missing view or wrong type can be reported against it.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.meeting_title_tv = finder.findRequiredViewAsType(source, R.id.meeting_title_tv, "field 'meeting_title_tv'", TextView.class);
      target.meeting_summary_title = finder.findRequiredViewAsType(source, R.id.meeting_summary_title, "field 'meeting_summary_title'", TextView.class);
      target.is_sms_notice_tv = finder.findRequiredViewAsType(source, R.id.is_sms_notice_tv, "field 'is_sms_notice_tv'", TextView.class);
      target.add_person_tv = finder.findRequiredViewAsType(source, R.id.add_person_tv, "field 'add_person_tv'", TextView.class);
      target.add_time_tv = finder.findRequiredViewAsType(source, R.id.add_time_tv, "field 'add_time_tv'", TextView.class);
      target.accept_tv = finder.findRequiredViewAsType(source, R.id.accept_tv, "field 'accept_tv'", TextView.class);
      target.meeting_summary_content_tv = finder.findRequiredViewAsType(source, R.id.meeting_summary_content_tv, "field 'meeting_summary_content_tv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.title_tv = null;
      target.meeting_title_tv = null;
      target.meeting_summary_title = null;
      target.is_sms_notice_tv = null;
      target.add_person_tv = null;
      target.add_time_tv = null;
      target.accept_tv = null;
      target.meeting_summary_content_tv = null;

      // Clearing the reference last lets the check above catch any later repeat call.
      this.target = null;
    }
  }
}
