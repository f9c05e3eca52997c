/*
 * Wires each view field of PaymentApproveDetailActivity to its layout view and later clears those
 * fields. bind creates an InnerUnbinder whose constructor does all the lookups at once, so the
 * activity's fields are usable as soon as bind returns. unbind sets the same fields back to null
 * and drops the target, so the activity no longer holds those views. Each field appears in both
 * lists, so a view added to one must also be added to the other.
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
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

/**
 * Stateless entry point: all binding state lives in the InnerUnbinder it returns.
 */
public class PaymentApproveDetailActivity$$ViewBinder<T extends PaymentApproveDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity between bind and unbind; a null target means unbind has already run.
   */
  protected static class InnerUnbinder<T extends PaymentApproveDetailActivity> implements Unbinder {
    /**
     * Cleared at the end of unbind, which is how a second unbind call is detected.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup finds the view by id in source and casts it to the given class; the quoted
      // field name is what ButterKnife puts in its error when the view is missing or has another
      // type.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.unit_name_layout = finder.findRequiredViewAsType(source, R.id.unit_name_layout, "field 'unit_name_layout'", TextViewDetailItemGroup.class);
      target.receivable_layout = finder.findRequiredViewAsType(source, R.id.receivable_layout, "field 'receivable_layout'", TextViewDetailItemGroup.class);
      target.payable_layout = finder.findRequiredViewAsType(source, R.id.payable_layout, "field 'payable_layout'", TextViewDetailItemGroup.class);
      target.contract_debt_layout = finder.findRequiredViewAsType(source, R.id.contract_debt_layout, "field 'contract_debt_layout'", TextViewDetailItemGroup.class);
      target.prepaid_bill_layout = finder.findRequiredViewAsType(source, R.id.prepaid_bill_layout, "field 'prepaid_bill_layout'", TextViewDetailItemGroup.class);
      target.other_receivables_layout = finder.findRequiredViewAsType(source, R.id.other_receivables_layout, "field 'other_receivables_layout'", TextViewDetailItemGroup.class);
      target.other_payables_layout = finder.findRequiredViewAsType(source, R.id.other_payables_layout, "field 'other_payables_layout'", TextViewDetailItemGroup.class);
      target.auditor_layout = finder.findRequiredViewAsType(source, R.id.auditor_layout, "field 'auditor_layout'", TextViewDetailItemGroup.class);
      target.this_payment_amount_layout = finder.findRequiredViewAsType(source, R.id.this_payment_amount_layout, "field 'this_payment_amount_layout'", TextViewDetailItemGroup.class);
      target.capital_layout = finder.findRequiredViewAsType(source, R.id.capital_layout, "field 'capital_layout'", TextViewDetailItemGroup.class);
      target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", TextViewContentDetailItemGroup.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
    }

    @Override
    public void unbind() {
      // Reads the field into a local once, so the null check and every clearing step use the same
      // instance.
      T target = this.target;
      // A second unbind on the same instance fails here instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.unit_name_layout = null;
      target.receivable_layout = null;
      target.payable_layout = null;
      target.contract_debt_layout = null;
      target.prepaid_bill_layout = null;
      target.other_receivables_layout = null;
      target.other_payables_layout = null;
      target.auditor_layout = null;
      target.this_payment_amount_layout = null;
      target.capital_layout = null;
      target.remark_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;

      // Nulled last, after every view field is cleared, which marks this unbinder as used.
      this.target = null;
    }
  }
}
