/*
 * Binds each view field of PaymentApprovalApplyAddActivity to its view in the layout by resource
 * id, and clears those fields again on unbind. bind creates an InnerUnbinder, and its constructor
 * does all the lookups through the Finder against source, writing each result into the target's
 * field. unbind nulls the same fields and drops the target reference. Call bind once after the
 * layout exists and unbind once afterwards, because a second unbind throws.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.RightEditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

/**
 * The type bound lets one binder serve the activity or any subclass, since it only writes fields
 * declared on PaymentApprovalApplyAddActivity.
 */
public class PaymentApprovalApplyAddActivity$$ViewBinder<T extends PaymentApprovalApplyAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All binding work happens inside the InnerUnbinder constructor, and the returned object is
    // the only handle that can undo it.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the bound target between bind and unbind; a null target means the bindings were already
   * cleared.
   */
  protected static class InnerUnbinder<T extends PaymentApprovalApplyAddActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // ButterKnife's findRequiredViewAsType fails if the id is not found in source or the view is
      // not of the given class, and the quoted field description appears in that failure message.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewItemGroup.class);
      target.department_layout = finder.findRequiredViewAsType(source, R.id.department_layout, "field 'department_layout'", TextViewItemGroup.class);
      target.pay_project_layout = finder.findRequiredViewAsType(source, R.id.pay_project_layout, "field 'pay_project_layout'", TextViewItemGroup.class);
      target.pay_category_layout = finder.findRequiredViewAsType(source, R.id.pay_category_layout, "field 'pay_category_layout'", ItemGroup.class);
      target.progress_payment_count_layout = finder.findRequiredViewAsType(source, R.id.progress_payment_count_layout, "field 'progress_payment_count_layout'", RightEditTextItemGroup.class);
      target.money_use_layout = finder.findRequiredViewAsType(source, R.id.money_use_layout, "field 'money_use_layout'", EditTextItemGroup.class);
      target.contract_no_layout = finder.findRequiredViewAsType(source, R.id.contract_no_layout, "field 'contract_no_layout'", ItemGroup.class);
      target.contract_total_layout = finder.findRequiredViewAsType(source, R.id.contract_total_layout, "field 'contract_total_layout'", ItemGroup.class);
      target.paid_total_layout = finder.findRequiredViewAsType(source, R.id.paid_total_layout, "field 'paid_total_layout'", ItemGroup.class);
      target.receiving_unit_layout = finder.findRequiredViewAsType(source, R.id.receiving_unit_layout, "field 'receiving_unit_layout'", ItemGroup.class);
      target.settlement_method_layout = finder.findRequiredViewAsType(source, R.id.settlement_method_layout, "field 'settlement_method_layout'", TextViewItemGroup.class);
      target.bank_account_layout = finder.findRequiredViewAsType(source, R.id.bank_account_layout, "field 'bank_account_layout'", ItemGroup.class);
      target.contact_person_layout = finder.findRequiredViewAsType(source, R.id.contact_person_layout, "field 'contact_person_layout'", ItemGroup.class);
      target.account_number_layout = finder.findRequiredViewAsType(source, R.id.account_number_layout, "field 'account_number_layout'", ItemGroup.class);
      target.phone_layout = finder.findRequiredViewAsType(source, R.id.phone_layout, "field 'phone_layout'", ItemGroup.class);
      target.amount_layout = finder.findRequiredViewAsType(source, R.id.amount_layout, "field 'amount_layout'", ItemGroup.class);
      target.capital_layout = finder.findRequiredViewAsType(source, R.id.capital_layout, "field 'capital_layout'", TextViewItemGroup.class);
      // The field submit_btn is looked up by the id work_feedback_submit_btn rather than by an id
      // matching its name. The activity's @BindView uses the same pair, so renaming one side means
      // changing both.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
      target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
    }

    /**
     * Releases every view reference written in the constructor, so the activity no longer holds
     * views after unbinding.
     */
    @Override public void unbind() {
      T target = this.target;
      // A repeated call finds target already null and throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.apply_date_layout = null;
      target.department_layout = null;
      target.pay_project_layout = null;
      target.pay_category_layout = null;
      target.progress_payment_count_layout = null;
      target.money_use_layout = null;
      target.contract_no_layout = null;
      target.contract_total_layout = null;
      target.paid_total_layout = null;
      target.receiving_unit_layout = null;
      target.settlement_method_layout = null;
      target.bank_account_layout = null;
      target.contact_person_layout = null;
      target.account_number_layout = null;
      target.phone_layout = null;
      target.amount_layout = null;
      target.capital_layout = null;
      target.submit_btn = null;
      target.file_edit_layout = null;

      // Clearing the reference last is what makes any later unbind call fail the null check above.
      this.target = null;
    }
  }
}
