/*
 * Binds the interview feedback screen's twelve view fields to views looked up by id, and clears
 * them again. bind hands all the work to an InnerUnbinder. Its constructor assigns each view to
 * the target, and its unbind nulls the same fields and then drops its own reference to the target,
 * so the bindings can be released only once.
 */
package com.dalvoto.manage.ui.activity.hr.performance.interview;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

public class InterviewFeedbackEdit$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.performance.interview.InterviewFeedbackEdit> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // All binding happens inside the unbinder's constructor, so the returned object already holds
    // every view and is the only handle for releasing them.
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.performance.interview.InterviewFeedbackEdit> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required. If no view with the id exists, or it is not of the requested
      // class, ButterKnife throws an error naming the field in the description string.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.name_layout = finder.findRequiredViewAsType(source, R.id.name_layout, "field 'name_layout'", TextViewItemGroup.class);
      target.position_layout = finder.findRequiredViewAsType(source, R.id.position_layout, "field 'position_layout'", TextViewItemGroup.class);
      target.dept_layout = finder.findRequiredViewAsType(source, R.id.dept_layout, "field 'dept_layout'", TextViewItemGroup.class);
      target.time_layout = finder.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", TextViewItemGroup.class);
      target.desc1_layout = finder.findRequiredViewAsType(source, R.id.desc1_layout, "field 'desc1_layout'", EditTextItemGroup.class);
      target.desc2_layout = finder.findRequiredViewAsType(source, R.id.desc2_layout, "field 'desc2_layout'", EditTextItemGroup.class);
      target.desc3_layout = finder.findRequiredViewAsType(source, R.id.desc3_layout, "field 'desc3_layout'", EditTextItemGroup.class);
      target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", EditTextItemGroup.class);
      // The button's id differs from its field name. The description names the field, so an error
      // points at submit_btn.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
      target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call finds the target already null and throws instead of quietly
      // succeeding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.name_layout = null;
      target.position_layout = null;
      target.dept_layout = null;
      target.time_layout = null;
      target.desc1_layout = null;
      target.desc2_layout = null;
      target.desc3_layout = null;
      target.remark_layout = null;
      target.submit_btn = null;
      target.file_edit_layout = null;

      // Clearing the target last is what lets the null check above reject repeated calls.
      this.target = null;
    }
  }
}
