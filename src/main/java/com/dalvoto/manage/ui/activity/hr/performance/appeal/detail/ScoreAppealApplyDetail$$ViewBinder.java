/*
 * Binds the detail screen's view fields to views in the inflated layout, and clears them again.
 * bind hands the target, finder and source to an InnerUnbinder. Its constructor resolves each
 * resource id through the finder and assigns the cast view to the matching field. The returned
 * Unbinder later sets those same fields back to null. The target must be bound before its fields
 * are used, and each binding can be undone only once.
 */
package com.dalvoto.manage.ui.activity.hr.performance.appeal.detail;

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
 * Holds no state of its own, so one instance can serve any number of bind calls, and each call
 * returns its own unbinder.
 */
public class ScoreAppealApplyDetail$$ViewBinder<T extends ScoreAppealApplyDetail> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the bound target until unbind, so it can null exactly the fields this constructor set.
   */
  protected static class InnerUnbinder<T extends ScoreAppealApplyDetail> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup passes a description string for the library's error message. A layout that
      // lacks one of these ids, or holds a view of another type there, fails here instead of
      // leaving a null field.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serialNum_layout = finder.findRequiredViewAsType(source, R.id.serialNum_layout, "field 'serialNum_layout'", TextViewDetailItemGroup.class);
      target.createTime_layout = finder.findRequiredViewAsType(source, R.id.createTime_layout, "field 'createTime_layout'", TextViewDetailItemGroup.class);
      target.uname_layout = finder.findRequiredViewAsType(source, R.id.uname_layout, "field 'uname_layout'", TextViewDetailItemGroup.class);
      target.title_layout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", TextViewDetailItemGroup.class);
      target.dept_layout = finder.findRequiredViewAsType(source, R.id.dept_layout, "field 'dept_layout'", TextViewDetailItemGroup.class);
      target.time_layout = finder.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", TextViewDetailItemGroup.class);
      target.txt_appeal_remark = finder.findRequiredViewAsType(source, R.id.txt_appeal_remark, "field 'txt_appeal_remark'", TextViewContentDetailItemGroup.class);
      target.txt_remark = finder.findRequiredViewAsType(source, R.id.txt_remark, "field 'txt_remark'", TextViewContentDetailItemGroup.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields stops the activity from keeping its views reachable through them after
      // teardown.
      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.head_view_layout = null;
      target.serialNum_layout = null;
      target.createTime_layout = null;
      target.uname_layout = null;
      target.title_layout = null;
      target.dept_layout = null;
      target.time_layout = null;
      target.txt_appeal_remark = null;
      target.txt_remark = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;

      // Clearing target last marks this unbinder as used, which the check above relies on.
      this.target = null;
    }
  }
}
