/*
 * Connects the detail screen's Java fields to views in its layout and later clears them. bind
 * returns an InnerUnbinder whose constructor looks up each view by id in source, casts it to the
 * declared widget type and stores it in the matching field of the target activity. unbind sets
 * every one of those fields to null and drops the target. The two steps must run in that order,
 * and unbind works once per binding: a second call finds the target already cleared and throws.
 */
package com.dalvoto.manage.ui.activity.oa.purchase;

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
 * Typed to the detail activity or a subclass. The fields it writes are assigned directly, so they
 * must stay non-private and keep these names and types.
 */
public class DevicesShopApplyDetailActivity$$ViewBinder<T extends DevicesShopApplyDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Every lookup happens immediately in the constructor. The returned object is the only handle
    // for releasing the bindings.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DevicesShopApplyDetailActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind runs. Null afterwards marks the binding as released.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup requires the id to exist in source and the view to match the given class. The
      // quoted field name is used in the error message when either requirement fails.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewDetailItemGroup.class);
      target.txt_commpany = finder.findRequiredViewAsType(source, R.id.txt_commpany, "field 'txt_commpany'", TextViewDetailItemGroup.class);
      target.txt_devices_name = finder.findRequiredViewAsType(source, R.id.txt_devices_name, "field 'txt_devices_name'", TextViewDetailItemGroup.class);
      target.txt_isSecret = finder.findRequiredViewAsType(source, R.id.txt_isSecret, "field 'txt_isSecret'", TextViewDetailItemGroup.class);
      target.txt_devices_requ = finder.findRequiredViewAsType(source, R.id.txt_devices_requ, "field 'txt_devices_requ'", TextViewContentDetailItemGroup.class);
      target.change_reason_layout = finder.findRequiredViewAsType(source, R.id.change_reason_layout, "field 'change_reason_layout'", TextViewContentDetailItemGroup.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
    }

    @Override
    public void unbind() {
      // Copies the field into a local so the null check and the clearing act on the same
      // reference.
      T target = this.target;
      // A repeated unbind throws instead of silently succeeding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.apply_people_layout = null;
      target.txt_commpany = null;
      target.txt_devices_name = null;
      target.txt_isSecret = null;
      target.txt_devices_requ = null;
      target.change_reason_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;

      // Clearing the target last is what makes the next unbind call throw.
      this.target = null;
    }
  }
}
