/*
 * Binds the activity's nine annotated view fields to views found by id in the given source, and
 * clears them again on unbind. bind hands straight off to InnerUnbinder. Its constructor does
 * every lookup at once and keeps the target, so that unbind can null each field later. unbind may
 * run only once.
 */
package com.dalvoto.manage.ui.activity.oa.meeting;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class MeetingSummaryIssuedActivity$$ViewBinder<T extends MeetingSummaryIssuedActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The returned unbinder holds the target until its unbind is called, so the activity stays
    // reachable from it until then.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MeetingSummaryIssuedActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: ButterKnife's finder fails if the id is missing or the view is
      // not of the given class, and the quoted string names the field in that failure.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.meeting_title_tv = finder.findRequiredViewAsType(source, R.id.meeting_title_tv, "field 'meeting_title_tv'", TextView.class);
      target.meeting_summary_title_tv = finder.findRequiredViewAsType(source, R.id.meeting_summary_title_tv, "field 'meeting_summary_title_tv'", TextView.class);
      target.meeting_summary_content_tv = finder.findRequiredViewAsType(source, R.id.meeting_summary_content_tv, "field 'meeting_summary_content_tv'", TextView.class);
      target.receiver_tv = finder.findRequiredViewAsType(source, R.id.receiver_tv, "field 'receiver_tv'", TextView.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      // This field and its view id have different names, so the button is filled from
      // work_feedback_submit_btn while the message still reports submit_btn.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call throws instead of quietly
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.meeting_title_tv = null;
      target.meeting_summary_title_tv = null;
      target.meeting_summary_content_tv = null;
      target.receiver_tv = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.submit_btn = null;

      // Dropping the reference releases the activity and arms the check above for any later call.
      this.target = null;
    }
  }
}
