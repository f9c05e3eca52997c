/*
 * Connects the loan application screen's view fields to the views in its layout. bind hands the
 * target to InnerUnbinder, whose constructor looks up each listed view id in the source and stores
 * it in the matching field of the activity. unbind later clears those fields. The fields must be
 * package-visible on the activity because they are written directly here. unbind may run once; a
 * second call throws.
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
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

public class BorrowApprovalApplyAddActivity$$ViewBinder<T extends BorrowApprovalApplyAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // A fresh unbinder is returned on each call, so each unbinder clears only the target it was
    // given.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target between binding and unbinding; a null target marks that unbind has already
   * run.
   */
  protected static class InnerUnbinder<T extends BorrowApprovalApplyAddActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup is required. If the id is absent from source, or the view is not of the
      // stated class, ButterKnife throws and puts the quoted field name in its message. Lookups
      // after such a failure don't run, so the fields below stay unassigned.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewItemGroup.class);
      target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewItemGroup.class);
      target.department_layout = finder.findRequiredViewAsType(source, R.id.department_layout, "field 'department_layout'", TextViewItemGroup.class);
      target.post_layout = finder.findRequiredViewAsType(source, R.id.post_layout, "field 'post_layout'", TextViewItemGroup.class);
      target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", EditTextItemGroup.class);
      target.loan_amount_layout = finder.findRequiredViewAsType(source, R.id.loan_amount_layout, "field 'loan_amount_layout'", ItemGroup.class);
      target.loan_capital_layout = finder.findRequiredViewAsType(source, R.id.loan_capital_layout, "field 'loan_capital_layout'", TextViewItemGroup.class);
      target.pay_mode_layout = finder.findRequiredViewAsType(source, R.id.pay_mode_layout, "field 'pay_mode_layout'", TextViewItemGroup.class);
      target.pay_mode_bottom_layout = finder.findRequiredViewAsType(source, R.id.pay_mode_bottom_layout, "field 'pay_mode_bottom_layout'", LinearLayout.class);
      target.card_number_layout = finder.findRequiredViewAsType(source, R.id.card_number_layout, "field 'card_number_layout'", ItemGroup.class);
      target.account_bank_layout = finder.findRequiredViewAsType(source, R.id.account_bank_layout, "field 'account_bank_layout'", ItemGroup.class);
      target.overdraft_clear_layout = finder.findRequiredViewAsType(source, R.id.overdraft_clear_layout, "field 'overdraft_clear_layout'", TextViewItemGroup.class);
      target.overdraft_clear_bottom_layout = finder.findRequiredViewAsType(source, R.id.overdraft_clear_bottom_layout, "field 'overdraft_clear_bottom_layout'", LinearLayout.class);
      target.balance_layout = finder.findRequiredViewAsType(source, R.id.balance_layout, "field 'balance_layout'", ItemGroup.class);
      target.reason_layout = finder.findRequiredViewAsType(source, R.id.reason_layout, "field 'reason_layout'", ItemGroup.class);
      // The submit button field takes the view with id work_feedback_submit_btn, which is the same
      // id the activity's onClick switch matches. Renaming the id on either side stops submission
      // from being handled.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
      target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a double unbind: the field is nulled at the end, so a second call finds
      // null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.apply_date_layout = null;
      target.apply_people_layout = null;
      target.department_layout = null;
      target.post_layout = null;
      target.remark_layout = null;
      target.loan_amount_layout = null;
      target.loan_capital_layout = null;
      target.pay_mode_layout = null;
      target.pay_mode_bottom_layout = null;
      target.card_number_layout = null;
      target.account_bank_layout = null;
      target.overdraft_clear_layout = null;
      target.overdraft_clear_bottom_layout = null;
      target.balance_layout = null;
      target.reason_layout = null;
      target.submit_btn = null;
      target.file_edit_layout = null;

      // Dropping the reference lets the activity be collected and arms the guard above.
      this.target = null;
    }
  }
}
