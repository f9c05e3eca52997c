/*
 * Binds the views of the student score-accounting detail screen to the activity's fields, and
 * later clears them. `bind` creates an `InnerUnbinder`. Its constructor looks up every view by
 * resource id through the `Finder` and assigns it straight to the target's package-visible fields.
 * `unbind` sets the same fields to null and drops the stored target. Calls must come in order:
 * `bind` before any field is read, and `unbind` only once, because a second call throws.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.details;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

/**
 * T is bounded by the activity type, so the generated field assignments also compile for any
 * subclass of that activity.
 */
public class StudentScoreCalcilateApplyDetail$$ViewBinder<T extends StudentScoreCalcilateApplyDetail> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All view lookups run inside the `InnerUnbinder` constructor, so by the time `bind` returns,
    // every field is either assigned or an exception has already left `bind`.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity until `unbind`; a null target marks bindings that are already
   * cleared.
   */
  protected static class InnerUnbinder<T extends StudentScoreCalcilateApplyDetail> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // `findRequiredViewAsType` is the Butter Knife lookup that fails when the id is absent from
      // source; the quoted description names the field in that error. Each id must therefore exist
      // in the activity's layout.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      // The class argument must match the field's declared type, because the found view is cast to
      // it before assignment.
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serialNum_layout = finder.findRequiredViewAsType(source, R.id.serialNum_layout, "field 'serialNum_layout'", TextViewDetailItemGroup.class);
      target.createTime_layout = finder.findRequiredViewAsType(source, R.id.createTime_layout, "field 'createTime_layout'", TextViewDetailItemGroup.class);
      target.uname_layout = finder.findRequiredViewAsType(source, R.id.uname_layout, "field 'uname_layout'", TextViewDetailItemGroup.class);
      target.uno_layout = finder.findRequiredViewAsType(source, R.id.uno_layout, "field 'uno_layout'", TextViewDetailItemGroup.class);
      target.dept_layout = finder.findRequiredViewAsType(source, R.id.dept_layout, "field 'dept_layout'", TextViewDetailItemGroup.class);
      target.time_layout = finder.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", TextViewDetailItemGroup.class);
      target.xulie_layout = finder.findRequiredViewAsType(source, R.id.xulie_layout, "field 'xulie_layout'", TextViewDetailItemGroup.class);
      target.zhilei_layout = finder.findRequiredViewAsType(source, R.id.zhilei_layout, "field 'zhilei_layout'", TextViewDetailItemGroup.class);
      target.zhiji_layout = finder.findRequiredViewAsType(source, R.id.zhiji_layout, "field 'zhiji_layout'", TextViewDetailItemGroup.class);
      target.item_layout = finder.findRequiredViewAsType(source, R.id.item_layout, "field 'item_layout'", TextViewDetailItemGroup.class);
      target.zhideng_layout = finder.findRequiredViewAsType(source, R.id.zhideng_layout, "field 'zhideng_layout'", TextViewDetailItemGroup.class);
      target.position_layout = finder.findRequiredViewAsType(source, R.id.position_layout, "field 'position_layout'", TextViewDetailItemGroup.class);
      target.master_name_layout = finder.findRequiredViewAsType(source, R.id.master_name_layout, "field 'master_name_layout'", TextViewDetailItemGroup.class);
      target.file_add_layout = finder.findRequiredViewAsType(source, R.id.file_add_layout, "field 'file_add_layout'", TextViewDetailItemGroup.class);
      // This is the only field bound as `TextViewContentDetailItemGroup`; changing its layout
      // element type requires changing this class argument too.
      target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", TextViewContentDetailItemGroup.class);
      target.master_layout = finder.findRequiredViewAsType(source, R.id.master_layout, "field 'master_layout'", LinearLayout.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.add_file = finder.findRequiredViewAsType(source, R.id.add_file, "field 'add_file'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
    }

    @Override
    public void unbind() {
      // The target is copied to a local before the check, so the null test and the clearing below
      // act on the same reference.
      T target = this.target;
      // A second `unbind` reaches this line with a null target and throws instead of clearing
      // anything twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing each field stops the activity from keeping references to its views after
      // unbinding.
      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.head_view_layout = null;
      target.serialNum_layout = null;
      target.createTime_layout = null;
      target.uname_layout = null;
      target.uno_layout = null;
      target.dept_layout = null;
      target.time_layout = null;
      target.xulie_layout = null;
      target.zhilei_layout = null;
      target.zhiji_layout = null;
      target.item_layout = null;
      target.zhideng_layout = null;
      target.position_layout = null;
      target.master_name_layout = null;
      target.file_add_layout = null;
      target.remark_layout = null;
      target.master_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.button_ll = null;
      target.add_file = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;

      // Dropping the target is what makes a later `unbind` call fail at the check above.
      this.target = null;
    }
  }
}
