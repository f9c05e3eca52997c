/*
 * Finds seven required views of a PerforInterviewNoticeAddActivity and stores them in its fields:
 * three TextViewItemGroup rows, the EditTextItemGroup content row, the title, the back bar and the
 * submit button. unbind sets them back to null. The constructor does every lookup when bind is
 * called.
 */
package com.dalvoto.manage.ui.activity.hr.performance.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;

public class PerforInterviewNoticeAddActivity$$ViewBinder<T extends PerforInterviewNoticeAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // bind returns a new InnerUnbinder on every call, so each binding tracks its own target.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PerforInterviewNoticeAddActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws if an ID is missing, and castView throws if a view's type differs
      // from its field, such as a plain TextView where a TextViewItemGroup is declared. Both
      // errors name the quoted field.
      view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
      target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
      view = finder.findRequiredView(source, R.id.left_bar_ll, "field 'left_bar_ll'");
      target.left_bar_ll = finder.castView(view, R.id.left_bar_ll, "field 'left_bar_ll'");
      view = finder.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
      target.title_layout = finder.castView(view, R.id.title_layout, "field 'title_layout'");
      view = finder.findRequiredView(source, R.id.employeeName_layout, "field 'employeeName_layout'");
      target.employeeName_layout = finder.castView(view, R.id.employeeName_layout, "field 'employeeName_layout'");
      view = finder.findRequiredView(source, R.id.interviewTime_layout, "field 'interviewTime_layout'");
      target.interviewTime_layout = finder.castView(view, R.id.interviewTime_layout, "field 'interviewTime_layout'");
      view = finder.findRequiredView(source, R.id.interviewContent_layout, "field 'interviewContent_layout'");
      target.interviewContent_layout = finder.castView(view, R.id.interviewContent_layout, "field 'interviewContent_layout'");
      view = finder.findRequiredView(source, R.id.submit_btn, "field 'submit_btn'");
      target.submit_btn = finder.castView(view, R.id.submit_btn, "field 'submit_btn'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind twice throws, because the first call sets target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.title_layout = null;
      target.employeeName_layout = null;
      target.interviewTime_layout = null;
      target.interviewContent_layout = null;
      target.submit_btn = null;

      // Clearing the reference frees the activity and sets up the double-unbind check above.
      this.target = null;
    }
  }
}
