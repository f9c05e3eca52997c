/*
 * Connects the reimbursement detail activity's view fields to views in its layout and releases
 * them again. bind hands the work to InnerUnbinder, whose constructor looks up each of the 21 ids
 * in source, checks the view's class and stores it on the target. unbind later sets the same 21
 * fields back to null. bind must run before any of these fields are read, and each binding can be
 * unbound once.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

/**
 * Holds no state itself, so each bind call returns a separate unbinder tied to that one target.
 */
public class ReimburseApprovalApplyDetailActivity$$ViewBinder<T extends ReimburseApprovalApplyDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target between bind and unbind; a null target marks the binding as already released.
   */
  protected static class InnerUnbinder<T extends ReimburseApprovalApplyDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: if the id is absent from source or the view is not of the named
      // class, binding fails and the quoted field description identifies which field caused it.
      // The order here follows the field declarations in the activity.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      // The header and the detail rows use the custom group widgets, so the layout must declare
      // those exact classes under these ids.
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewDetailItemGroup.class);
      target.department_layout = finder.findRequiredViewAsType(source, R.id.department_layout, "field 'department_layout'", TextViewDetailItemGroup.class);
      target.bill_count_layout = finder.findRequiredViewAsType(source, R.id.bill_count_layout, "field 'bill_count_layout'", TextViewDetailItemGroup.class);
      target.business_type_layout = finder.findRequiredViewAsType(source, R.id.business_type_layout, "field 'business_type_layout'", TextViewDetailItemGroup.class);
      target.contacts_unit_layout = finder.findRequiredViewAsType(source, R.id.contacts_unit_layout, "field 'contacts_unit_layout'", TextViewDetailItemGroup.class);
      target.deposit_bank_layout = finder.findRequiredViewAsType(source, R.id.deposit_bank_layout, "field 'deposit_bank_layout'", TextViewDetailItemGroup.class);
      target.purpose_layout = finder.findRequiredViewAsType(source, R.id.purpose_layout, "field 'purpose_layout'", TextViewDetailItemGroup.class);
      target.reimburse_price_layout = finder.findRequiredViewAsType(source, R.id.reimburse_price_layout, "field 'reimburse_price_layout'", TextViewDetailItemGroup.class);
      target.business_process_layout = finder.findRequiredViewAsType(source, R.id.business_process_layout, "field 'business_process_layout'", TextViewDetailItemGroup.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Guards against a second unbind: after the first call target is null, so calling again
      // throws instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.apply_people_layout = null;
      target.department_layout = null;
      target.bill_count_layout = null;
      target.business_type_layout = null;
      target.contacts_unit_layout = null;
      target.deposit_bank_layout = null;
      target.purpose_layout = null;
      target.reimburse_price_layout = null;
      target.business_process_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;

      // Dropping the target last releases the activity reference and arms the guard above for any
      // later call.
      this.target = null;
    }
  }
}
