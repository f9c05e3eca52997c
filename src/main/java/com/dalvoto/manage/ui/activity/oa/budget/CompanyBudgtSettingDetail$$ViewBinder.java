/*
 * Binds the budget-adjustment detail screen's eighteen view fields to views found by resource ID,
 * and clears them again on unbind, following ButterKnife's ViewBinder contract. bind only creates
 * an InnerUnbinder, and that object's constructor does every lookup, so the binding and the
 * Unbinder that undoes it are the same object. unbind nulls the same eighteen fields and then
 * drops its target reference, which is why a second unbind call throws instead of passing
 * silently.
 */
package com.dalvoto.manage.ui.activity.oa.budget;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

/**
 * Generic over subclasses of the activity, so one binder serves the activity and anything
 * extending it; all field access is package-level, which is why the binder shares the activity's
 * package.
 */
public class CompanyBudgtSettingDetail$$ViewBinder<T extends CompanyBudgtSettingDetail> implements ViewBinder<T> {

  /**
   * Source is whatever the finder resolves IDs against (for an activity, its window content); the
   * returned Unbinder keeps the target until unbind is called.
   */
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound target; a null target is the marker that the bindings are already cleared.
   */
  protected static class InnerUnbinder<T extends CompanyBudgtSettingDetail> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup is required: a missing ID or a view of a different class makes ButterKnife
      // throw, using the quoted field name in the message, so the layout and the field types must
      // stay in step.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serialNum_layout = finder.findRequiredViewAsType(source, R.id.serialNum_layout, "field 'serialNum_layout'", TextViewDetailItemGroup.class);
      target.createTime_layout = finder.findRequiredViewAsType(source, R.id.createTime_layout, "field 'createTime_layout'", TextViewDetailItemGroup.class);
      target.title_layout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", TextViewDetailItemGroup.class);
      target.year_layout = finder.findRequiredViewAsType(source, R.id.year_layout, "field 'year_layout'", TextViewDetailItemGroup.class);
      target.totalPrice_layout = finder.findRequiredViewAsType(source, R.id.totalPrice_layout, "field 'totalPrice_layout'", TextViewDetailItemGroup.class);
      target.deptName_layout = finder.findRequiredViewAsType(source, R.id.deptName_layout, "field 'deptName_layout'", TextViewDetailItemGroup.class);
      target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", TextViewContentDetailItemGroup.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
    }

    public void unbind() {
      T target = this.target;
      // Guards against a double unbind, which would otherwise null fields on a target that may
      // already be reused.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.head_view_layout = null;
      target.serialNum_layout = null;
      target.createTime_layout = null;
      target.title_layout = null;
      target.year_layout = null;
      target.totalPrice_layout = null;
      target.deptName_layout = null;
      target.remark_layout = null;
      target.mRecyclerView = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;

      // Dropping the reference arms the guard above and stops the unbinder from keeping the
      // activity alive.
      this.target = null;
    }
  }
}
