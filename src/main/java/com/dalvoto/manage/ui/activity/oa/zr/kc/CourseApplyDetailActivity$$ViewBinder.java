/*
 * Connects the course-apply detail screen to the views in its layout and later releases them. bind
 * returns an InnerUnbinder whose constructor does every lookup at once: for each field it finds
 * the view with the matching resource id in source, casts it to the declared type and stores it
 * directly on the activity. unbind sets those same fields back to null and drops its reference to
 * the activity. The activity fields can only be used between these two calls, and each unbinder
 * can be unbound once.
 */
package com.dalvoto.manage.ui.activity.oa.zr.kc;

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
 * The bound on T lets one binder serve the activity and any subclass of it, since only fields
 * declared on CourseApplyDetailActivity are touched.
 */
public class CourseApplyDetailActivity$$ViewBinder<T extends CourseApplyDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // No lookups are deferred, so the unbinder returned here already holds a fully populated
    // target.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * The target reference is the only state; it stays set from construction until unbind clears it.
   */
  protected static class InnerUnbinder<T extends CourseApplyDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted field description is what ButterKnife reports if a required view is missing or
      // has the wrong type. Either failure stops binding, so the ids here must exist in the
      // activity's layout.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      // The classes passed here must match the view classes declared in the layout XML, or the
      // typed lookup fails at bind time.
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewDetailItemGroup.class);
      target.name_layout = finder.findRequiredViewAsType(source, R.id.name_layout, "field 'name_layout'", TextViewDetailItemGroup.class);
      target.dept_layout = finder.findRequiredViewAsType(source, R.id.dept_layout, "field 'dept_layout'", TextViewDetailItemGroup.class);
      target.to_depart_time = finder.findRequiredViewAsType(source, R.id.to_depart_time, "field 'to_depart_time'", TextViewDetailItemGroup.class);
      target.job_title = finder.findRequiredViewAsType(source, R.id.job_title, "field 'job_title'", TextViewDetailItemGroup.class);
      target.entry_time = finder.findRequiredViewAsType(source, R.id.entry_time, "field 'entry_time'", TextViewDetailItemGroup.class);
      target.kc1_layout = finder.findRequiredViewAsType(source, R.id.kc1_layout, "field 'kc1_layout'", TextViewDetailItemGroup.class);
      target.kc2_layout = finder.findRequiredViewAsType(source, R.id.kc2_layout, "field 'kc2_layout'", TextViewDetailItemGroup.class);
      target.kc3_layout = finder.findRequiredViewAsType(source, R.id.kc3_layout, "field 'kc3_layout'", TextViewDetailItemGroup.class);
      target.txt_name_remark = finder.findRequiredViewAsType(source, R.id.txt_name_remark, "field 'txt_name_remark'", TextViewContentDetailItemGroup.class);
      target.txt_desc_remark = finder.findRequiredViewAsType(source, R.id.txt_desc_remark, "field 'txt_desc_remark'", TextViewContentDetailItemGroup.class);
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // This guard turns a second unbind into an exception instead of a silent no-op, because
      // target is nulled at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.apply_people_layout = null;
      target.name_layout = null;
      target.dept_layout = null;
      target.to_depart_time = null;
      target.job_title = null;
      target.entry_time = null;
      target.kc1_layout = null;
      target.kc2_layout = null;
      target.kc3_layout = null;
      target.txt_name_remark = null;
      target.txt_desc_remark = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;

      // Clearing the reference marks this unbinder as used and stops it from keeping the activity
      // reachable.
      this.target = null;
    }
  }
}
