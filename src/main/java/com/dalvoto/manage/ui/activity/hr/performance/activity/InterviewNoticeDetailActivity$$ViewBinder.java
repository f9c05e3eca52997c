/*
 * Butter Knife view binder for the interview-notice detail screen. bind creates an InnerUnbinder
 * whose constructor looks up each view by resource ID in source and assigns it directly into the
 * activity's package-private fields. unbind later sets those same fields back to null. The binder
 * and the activity share these fields, so each field assigned here must exist in the activity with
 * a matching type, and binding must run before the activity reads any of them.
 */
package com.dalvoto.manage.ui.activity.hr.performance.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

public class InterviewNoticeDetailActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.performance.activity.InterviewNoticeDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All lookups happen in the InnerUnbinder constructor, so the returned object both records the
    // binding and is the handle that clears it.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.performance.activity.InterviewNoticeDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws when the ID is absent from the layout or the view is not of
      // the given class; the quoted field name only feeds that error message.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.checkInfoTitle_layout = finder.findRequiredViewAsType(source, R.id.checkInfoTitle_layout, "field 'checkInfoTitle_layout'", TextViewDetailItemGroup.class);
      target.noticeEmpl_layout = finder.findRequiredViewAsType(source, R.id.noticeEmpl_layout, "field 'noticeEmpl_layout'", TextViewDetailItemGroup.class);
      target.interviewTime_layout = finder.findRequiredViewAsType(source, R.id.interviewTime_layout, "field 'interviewTime_layout'", TextViewDetailItemGroup.class);
      target.interviewContent_layout = finder.findRequiredViewAsType(source, R.id.interviewContent_layout, "field 'interviewContent_layout'", TextViewContentDetailItemGroup.class);
      target.createName_layout = finder.findRequiredViewAsType(source, R.id.createName_layout, "field 'createName_layout'", TextViewDetailItemGroup.class);
      target.createTime_layout = finder.findRequiredViewAsType(source, R.id.createTime_layout, "field 'createTime_layout'", TextViewDetailItemGroup.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call finds target already null and throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.checkInfoTitle_layout = null;
      target.noticeEmpl_layout = null;
      target.interviewTime_layout = null;
      target.interviewContent_layout = null;
      target.createName_layout = null;
      target.createTime_layout = null;

      // Dropping the reference marks the bindings as cleared and lets the activity be released.
      this.target = null;
    }
  }
}
