/*
 * Finds the views MeetingFeedbackDetailActivity displays by resource id and stores them in its
 * package-private fields, then clears them again on unbind. The InnerUnbinder constructor performs
 * all lookups with findRequiredViewAsType, so a view missing from the layout makes binding fail as
 * a whole. fileinfo_layout is not bound here; the activity fetches it itself through viewHelper.
 */
package com.dalvoto.manage.ui.activity.oa.meeting;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class MeetingFeedbackDetailActivity$$ViewBinder<T extends MeetingFeedbackDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the bound activity until unbind; once target is null, any further unbind throws
   * IllegalStateException.
   */
  protected static class InnerUnbinder<T extends MeetingFeedbackDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup passes a field description, which findRequiredViewAsType uses to name the
      // field if the view is absent or of another type.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.meeting_title_tv = finder.findRequiredViewAsType(source, R.id.meeting_title_tv, "field 'meeting_title_tv'", TextView.class);
      target.meeting_feedback_title_tv = finder.findRequiredViewAsType(source, R.id.meeting_feedback_title_tv, "field 'meeting_feedback_title_tv'", TextView.class);
      target.meeting_feedback_content_tv = finder.findRequiredViewAsType(source, R.id.meeting_feedback_content_tv, "field 'meeting_feedback_content_tv'", TextView.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      // This label is the view the activity's onClick uses to open the attachment list.
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.meeting_title_tv = null;
      target.meeting_feedback_title_tv = null;
      target.meeting_feedback_content_tv = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;

      this.target = null;
    }
  }
}
