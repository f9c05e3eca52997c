/*
 * Connects the detail activity's view fields to the views in its inflated layout, and later clears
 * them. bind creates an InnerUnbinder, whose constructor asks the Finder to locate each id in
 * source, checks its type, and stores it in the activity field of the same name. The returned
 * Unbinder keeps the activity until unbind sets every one of those fields and its own reference
 * back to null. Calling unbind a second time therefore throws. The activity's initView calls
 * ButterKnife.bind(this) as its first statement, because every later line there reads these
 * fields.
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
 * The type bound T is the detail activity or a subclass, so each assignment below reaches the
 * package-visible fields declared there.
 */
public class PaymentApprovalApplyDetailActivity$$ViewBinder<T extends PaymentApprovalApplyDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookup work happens in the InnerUnbinder constructor, so the views are assigned before
    // bind returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity so unbind can reach the same fields later.
   */
  protected static class InnerUnbinder<T extends PaymentApprovalApplyDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind, and null afterwards.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails with an exception when the id is absent or the view has
      // another class. The quoted text names the field in that error, so the layout must declare
      // every id below with a matching view class.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      // The header and each detail row use the app's own group widgets, so the layout must declare
      // them with these exact classes for the cast to succeed.
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewDetailItemGroup.class);
      target.department_layout = finder.findRequiredViewAsType(source, R.id.department_layout, "field 'department_layout'", TextViewDetailItemGroup.class);
      target.pay_project_layout = finder.findRequiredViewAsType(source, R.id.pay_project_layout, "field 'pay_project_layout'", TextViewDetailItemGroup.class);
      target.pay_category_layout = finder.findRequiredViewAsType(source, R.id.pay_category_layout, "field 'pay_category_layout'", TextViewDetailItemGroup.class);
      target.money_use_layout = finder.findRequiredViewAsType(source, R.id.money_use_layout, "field 'money_use_layout'", TextViewDetailItemGroup.class);
      target.money_use_data_layout = finder.findRequiredViewAsType(source, R.id.money_use_data_layout, "field 'money_use_data_layout'", TextViewDetailItemGroup.class);
      target.receiving_unit_layout = finder.findRequiredViewAsType(source, R.id.receiving_unit_layout, "field 'receiving_unit_layout'", TextViewDetailItemGroup.class);
      target.settlement_method_layout = finder.findRequiredViewAsType(source, R.id.settlement_method_layout, "field 'settlement_method_layout'", TextViewDetailItemGroup.class);
      target.bank_account_layout = finder.findRequiredViewAsType(source, R.id.bank_account_layout, "field 'bank_account_layout'", TextViewDetailItemGroup.class);
      target.contact_person_layout = finder.findRequiredViewAsType(source, R.id.contact_person_layout, "field 'contact_person_layout'", TextViewDetailItemGroup.class);
      target.account_number_layout = finder.findRequiredViewAsType(source, R.id.account_number_layout, "field 'account_number_layout'", TextViewDetailItemGroup.class);
      target.phone_layout = finder.findRequiredViewAsType(source, R.id.phone_layout, "field 'phone_layout'", TextViewDetailItemGroup.class);
      target.amount_layout = finder.findRequiredViewAsType(source, R.id.amount_layout, "field 'amount_layout'", TextViewDetailItemGroup.class);
      target.capital_layout = finder.findRequiredViewAsType(source, R.id.capital_layout, "field 'capital_layout'", TextViewDetailItemGroup.class);
      // The attachment link, the bottom button row and its two buttons are bound like the rest, so
      // initView can register click listeners on them straight away.
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
    }

    /**
     * Releases the activity's views. The activity must not touch these fields after this runs.
     */
    @Override
    public void unbind() {
      // Works on a local copy so the null check and the clearing act on one consistent reference.
      T target = this.target;
      // A second unbind lands here, because the first one set the target to null at its end.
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
      target.pay_project_layout = null;
      target.pay_category_layout = null;
      target.money_use_layout = null;
      target.money_use_data_layout = null;
      target.receiving_unit_layout = null;
      target.settlement_method_layout = null;
      target.bank_account_layout = null;
      target.contact_person_layout = null;
      target.account_number_layout = null;
      target.phone_layout = null;
      target.amount_layout = null;
      target.capital_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;

      // Dropping the reference lets the activity be collected and arms the guard above.
      this.target = null;
    }
  }
}
