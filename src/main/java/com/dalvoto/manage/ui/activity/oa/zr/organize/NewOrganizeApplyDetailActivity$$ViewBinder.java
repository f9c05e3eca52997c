/*
 * Wires the detail screen's view fields to their layout views and later releases them. bind
 * creates an InnerUnbinder whose constructor looks up every required view by id in the given
 * source and assigns it, cast to the declared type, straight into the target's fields. unbind sets
 * each of those fields back to null and drops the target reference. An unbinder is meant to be
 * unbound once: a second call finds no target and throws.
 */
package com.dalvoto.manage.ui.activity.oa.zr.organize;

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
 * Typed on the activity so the code can write the activity's package-private fields directly; the
 * binder itself holds no state, so one instance can serve many binds.
 */
public class NewOrganizeApplyDetailActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.zr.organize.NewOrganizeApplyDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // All lookups happen inside the constructor, so the returned Unbinder already has all eighteen
    // fields filled; a missing or wrongly typed view fails here rather than on first use.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.zr.organize.NewOrganizeApplyDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      // The target is kept so unbind clears the same instance's fields; the quoted field name in
      // each lookup only feeds the error message when the view is absent.
      this.target = target;

      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewDetailItemGroup.class);
      target.name_layout = finder.findRequiredViewAsType(source, com.huawei.updatesdk.R.id.name_layout, "field 'name_layout'", TextViewDetailItemGroup.class);
      target.dept_layout = finder.findRequiredViewAsType(source, R.id.dept_layout, "field 'dept_layout'", TextViewDetailItemGroup.class);
      target.deptname_layout = finder.findRequiredViewAsType(source, R.id.deptname_layout, "field 'deptname_layout'", TextViewDetailItemGroup.class);
      target.leader_layout = finder.findRequiredViewAsType(source, R.id.leader_layout, "field 'leader_layout'", TextViewDetailItemGroup.class);
      target.number_layout = finder.findRequiredViewAsType(source, R.id.number_layout, "field 'number_layout'", TextViewDetailItemGroup.class);
      target.time_layout = finder.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", TextViewDetailItemGroup.class);
      target.txt_name_remark = finder.findRequiredViewAsType(source, R.id.txt_name_remark, "field 'txt_name_remark'", TextViewContentDetailItemGroup.class);
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, because its last step clears the reference; a
      // repeated call is treated as a programming error.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields lets the views be collected once the activity is gone, and any later
      // access fails with a NullPointerException instead of touching stale views.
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
      target.deptname_layout = null;
      target.leader_layout = null;
      target.number_layout = null;
      target.time_layout = null;
      target.txt_name_remark = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;

      // Clearing the reference last both releases the activity and arms the guard above for a
      // repeated call.
      this.target = null;
    }
  }
}
