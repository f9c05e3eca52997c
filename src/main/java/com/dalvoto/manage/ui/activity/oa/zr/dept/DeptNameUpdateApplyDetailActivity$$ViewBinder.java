/*
 * Binds seventeen view fields of DeptNameUpdateApplyDetailActivity to views found by resource id,
 * and clears them again. bind creates an InnerUnbinder, and its constructor does all the lookups
 * at once through ButterKnife's Finder. The returned Unbinder keeps the activity until unbind sets
 * every bound field to null. A second unbind call throws.
 */
package com.dalvoto.manage.ui.activity.oa.zr.dept;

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
 * ButterKnife calls bind with the activity as target. The source object is where each id is looked
 * up, so the target's fields are already set when this method returns.
 */
public class DeptNameUpdateApplyDetailActivity$$ViewBinder<T extends DeptNameUpdateApplyDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DeptNameUpdateApplyDetailActivity> implements Unbinder {
    /**
     * Holds the activity whose fields were assigned. unbind sets it to null, and that null is how
     * it detects that the bindings were already cleared.
     */
    protected T target;

    /**
     * Each findRequiredViewAsType call throws if the id is missing from source or the view has
     * another class. The quoted text names the field in that error. Lookups run in order, so if
     * one fails, the fields before it stay assigned.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewDetailItemGroup.class);
      target.job_title = finder.findRequiredViewAsType(source, R.id.job_title, "field 'job_title'", TextViewDetailItemGroup.class);
      target.dept_title = finder.findRequiredViewAsType(source, R.id.dept_title, "field 'dept_title'", TextViewDetailItemGroup.class);
      target.cdept_layout = finder.findRequiredViewAsType(source, R.id.cdept_layout, "field 'cdept_layout'", TextViewDetailItemGroup.class);
      target.etime_layout = finder.findRequiredViewAsType(source, R.id.etime_layout, "field 'etime_layout'", TextViewDetailItemGroup.class);
      target.create_time = finder.findRequiredViewAsType(source, R.id.create_time, "field 'create_time'", TextViewDetailItemGroup.class);
      target.txt_name_remark = finder.findRequiredViewAsType(source, R.id.txt_name_remark, "field 'txt_name_remark'", TextViewContentDetailItemGroup.class);
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
    }

    /**
     * Sets every field that the constructor assigned back to null, so the activity no longer
     * points at its views.
     */
    @Override public void unbind() {
      T target = this.target;
      // A repeated unbind ends here because the last statement below cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.apply_people_layout = null;
      target.job_title = null;
      target.dept_title = null;
      target.cdept_layout = null;
      target.etime_layout = null;
      target.create_time = null;
      target.txt_name_remark = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;

      // Dropping the reference makes any further unbind call fail at the check above instead of
      // writing to a stale activity.
      this.target = null;
    }
  }
}
