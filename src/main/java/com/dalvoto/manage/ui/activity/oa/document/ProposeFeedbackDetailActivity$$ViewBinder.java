/*
 * Looks up the five views of the feedback detail screen by resource id and stores each in
 * ProposeFeedbackDetailActivity's matching field, cast to its widget type. unbind sets the same
 * fields to null. Each binding can be released once: after unbind the held target is null, and a
 * second call throws IllegalStateException.
 */
package com.dalvoto.manage.ui.activity.oa.document;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class ProposeFeedbackDetailActivity$$ViewBinder<T extends ProposeFeedbackDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ProposeFeedbackDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup is a required one, so the bound layout must contain all five ids for binding
      // to succeed.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.feedback_people_tv = finder.findRequiredViewAsType(source, R.id.feedback_people_tv, "field 'feedback_people_tv'", TextView.class);
      target.feedback_time_tv = finder.findRequiredViewAsType(source, R.id.feedback_time_tv, "field 'feedback_time_tv'", TextView.class);
      target.feedback_content_tv = finder.findRequiredViewAsType(source, R.id.feedback_content_tv, "field 'feedback_content_tv'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.feedback_people_tv = null;
      target.feedback_time_tv = null;
      target.feedback_content_tv = null;

      this.target = null;
    }
  }
}
