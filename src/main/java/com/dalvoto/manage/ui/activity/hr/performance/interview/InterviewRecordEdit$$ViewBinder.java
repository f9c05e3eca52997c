/*
 * Binds the views of an InterviewRecordEdit screen for ButterKnife and clears them again. bind()
 * passes the target, finder and source to InnerUnbinder. Its constructor looks up each view by
 * resource id and stores it in the matching field of the target. unbind() later sets those same
 * fields to null and drops the target reference, so it can succeed only once per binding.
 */
package com.dalvoto.manage.ui.activity.hr.performance.interview;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

public class InterviewRecordEdit$$ViewBinder<T extends InterviewRecordEdit> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen eagerly in the constructor, so the returned Unbinder already has every
    // field of the target assigned.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends InterviewRecordEdit> implements Unbinder {
    /**
     * Non-null from construction until unbind(); a null value marks a binding that has already
     * been cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is a required one: findRequiredViewAsType fails instead of leaving a field
      // null when the id is absent from source or the view has another class, and the quoted
      // string names the field in that failure.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.type_layout = finder.findRequiredViewAsType(source, R.id.type_layout, "field 'type_layout'", TextViewItemGroup.class);
      target.examination_layout = finder.findRequiredViewAsType(source, R.id.examination_layout, "field 'examination_layout'", TextViewItemGroup.class);
      target.name_layout = finder.findRequiredViewAsType(source, R.id.name_layout, "field 'name_layout'", TextViewItemGroup.class);
      target.position_layout = finder.findRequiredViewAsType(source, R.id.position_layout, "field 'position_layout'", TextViewItemGroup.class);
      target.score_layout = finder.findRequiredViewAsType(source, R.id.score_layout, "field 'score_layout'", TextViewItemGroup.class);
      target.grade_layout = finder.findRequiredViewAsType(source, R.id.grade_layout, "field 'grade_layout'", TextViewItemGroup.class);
      target.empl_name_layout = finder.findRequiredViewAsType(source, R.id.empl_name_layout, "field 'empl_name_layout'", TextViewItemGroup.class);
      target.empl_cycle_layout = finder.findRequiredViewAsType(source, R.id.empl_cycle_layout, "field 'empl_cycle_layout'", TextViewItemGroup.class);
      target.dept_layout = finder.findRequiredViewAsType(source, R.id.dept_layout, "field 'dept_layout'", TextViewItemGroup.class);
      target.time_layout = finder.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", TextViewItemGroup.class);
      // The submit_btn field is filled from the work_feedback_submit_btn id, not from an id of the
      // same name; onClick in the activity matches that id.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
      target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind() call reaches this check and throws, because the first call nulls the
      // reference at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.type_layout = null;
      target.examination_layout = null;
      target.name_layout = null;
      target.position_layout = null;
      target.score_layout = null;
      target.grade_layout = null;
      target.empl_name_layout = null;
      target.empl_cycle_layout = null;
      target.dept_layout = null;
      target.time_layout = null;
      target.submit_btn = null;
      target.file_edit_layout = null;

      this.target = null;
    }
  }
}
