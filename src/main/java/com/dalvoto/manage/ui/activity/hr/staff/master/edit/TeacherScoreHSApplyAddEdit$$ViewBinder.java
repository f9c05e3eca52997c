/*
 * Wires the activity's view fields to its inflated layout and later releases them. bind passes the
 * target, finder and source to InnerUnbinder, whose constructor looks up each view by resource id
 * and casts it to the field's type, and unbind then clears those same fields. The activity must be
 * bound before any of these fields is read. The field list here must stay in step with both the
 * activity's declarations and the layout.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.edit;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

/**
 * bind does no lookup itself; the Unbinder it returns is the only handle that can later clear the
 * fields.
 */
public class TeacherScoreHSApplyAddEdit$$ViewBinder<T extends TeacherScoreHSApplyAddEdit> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TeacherScoreHSApplyAddEdit> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required, so if an id is missing from the source the finder fails here rather
     * than leaving a null field for later code to trip over. The description string names the
     * field, so such a failure points at the right declaration.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.time_layout = finder.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", TextViewItemGroup.class);
      target.dept_layout = finder.findRequiredViewAsType(source, R.id.dept_layout, "field 'dept_layout'", TextViewItemGroup.class);
      target.user_layout = finder.findRequiredViewAsType(source, R.id.user_layout, "field 'user_layout'", TextViewItemGroup.class);
      target.daoshi_layout = finder.findRequiredViewAsType(source, R.id.daoshi_layout, "field 'daoshi_layout'", TextViewItemGroup.class);
      target.position_layout = finder.findRequiredViewAsType(source, R.id.position_layout, "field 'position_layout'", TextViewItemGroup.class);
      target.trytime_layout = finder.findRequiredViewAsType(source, R.id.trytime_layout, "field 'trytime_layout'", TextViewItemGroup.class);
      target.month_plan_layout = finder.findRequiredViewAsType(source, R.id.month_plan_layout, "field 'month_plan_layout'", ItemGroup.class);
      target.score_layout = finder.findRequiredViewAsType(source, R.id.score_layout, "field 'score_layout'", TextViewItemGroup.class);
      target.teacher_layout = finder.findRequiredViewAsType(source, R.id.teacher_layout, "field 'teacher_layout'", ItemGroup.class);
      target.number_record_layout = finder.findRequiredViewAsType(source, R.id.number_record_layout, "field 'number_record_layout'", TextViewItemGroup.class);
      target.iskg_layout = finder.findRequiredViewAsType(source, R.id.iskg_layout, "field 'iskg_layout'", TextViewItemGroup.class);
      target.desc_layout = finder.findRequiredViewAsType(source, R.id.desc_layout, "field 'desc_layout'", ItemGroup.class);
      target.grade_layout = finder.findRequiredViewAsType(source, R.id.grade_layout, "field 'grade_layout'", TextViewItemGroup.class);
      // The field name and the resource id differ here: submit_btn is bound from
      // work_feedback_submit_btn, the same id that the activity's onClick switches on.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
      target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target marks an Unbinder that has already run, so a second unbind call fails loudly
      // instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.time_layout = null;
      target.dept_layout = null;
      target.user_layout = null;
      target.daoshi_layout = null;
      target.position_layout = null;
      target.trytime_layout = null;
      target.month_plan_layout = null;
      target.score_layout = null;
      target.teacher_layout = null;
      target.number_record_layout = null;
      target.iskg_layout = null;
      target.desc_layout = null;
      target.grade_layout = null;
      target.submit_btn = null;
      target.file_edit_layout = null;

      // Dropping the target reference is what arms the check above, and it stops this object from
      // keeping the activity reachable after release.
      this.target = null;
    }
  }
}
