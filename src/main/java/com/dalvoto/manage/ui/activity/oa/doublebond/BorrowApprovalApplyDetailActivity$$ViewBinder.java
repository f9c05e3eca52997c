/*
 * Binds the loan detail screen's layout views into the activity's fields and clears them again.
 * bind creates an InnerUnbinder. Its constructor looks up every required view by resource id in
 * the source, casts it to the field's declared type and stores it on the target. unbind later sets
 * the same fields to null and drops the target reference. Each InnerUnbinder can be unbound only
 * once: target doubles as the "still bound" flag.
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

public class BorrowApprovalApplyDetailActivity$$ViewBinder<T extends BorrowApprovalApplyDetailActivity>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // All lookups run eagerly inside the constructor, so by the time bind returns, every bound
        // field on the target is populated, or the call has thrown.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends BorrowApprovalApplyDetailActivity> implements Unbinder {
        /**
         * Non-null from construction until unbind; null means the bindings were already cleared.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // Each view must exist in the source and have the named type. The quoted field
            // description is only used in the error raised when a view is missing or of the wrong
            // type.
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
            target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
            target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
            target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
            target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", TextViewContentDetailItemGroup.class);
            target.loan_amount_layout = finder.findRequiredViewAsType(source, R.id.loan_amount_layout, "field 'loan_amount_layout'", TextViewDetailItemGroup.class);
            target.loan_capital_layout = finder.findRequiredViewAsType(source, R.id.loan_capital_layout, "field 'loan_capital_layout'", TextViewDetailItemGroup.class);
            target.pay_mode_layout = finder.findRequiredViewAsType(source, R.id.pay_mode_layout, "field 'pay_mode_layout'", TextViewDetailItemGroup.class);
            target.pay_mode_cash_layout = finder.findRequiredViewAsType(source, R.id.pay_mode_cash_layout, "field 'pay_mode_cash_layout'", TextViewDetailItemGroup.class);
            target.pay_mode_bottom_layout = finder.findRequiredViewAsType(source, R.id.pay_mode_bottom_layout, "field 'pay_mode_bottom_layout'", LinearLayout.class);
            target.card_number_layout = finder.findRequiredViewAsType(source, R.id.card_number_layout, "field 'card_number_layout'", TextViewDetailItemGroup.class);
            target.account_bank_layout = finder.findRequiredViewAsType(source, R.id.account_bank_layout, "field 'account_bank_layout'", TextViewDetailItemGroup.class);
            target.overdraft_clear_layout = finder.findRequiredViewAsType(source, R.id.overdraft_clear_layout, "field 'overdraft_clear_layout'", TextViewDetailItemGroup.class);
            target.overdraft_clear_cash_layout = finder.findRequiredViewAsType(source, R.id.overdraft_clear_cash_layout, "field 'overdraft_clear_cash_layout'", TextViewDetailItemGroup.class);
            target.overdraft_clear_ll = finder.findRequiredViewAsType(source, R.id.overdraft_clear_ll, "field 'overdraft_clear_ll'", LinearLayout.class);
            target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
            target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
            target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
            target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
            target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind fails fast here instead of silently nulling fields on an activity
            // that may have been bound again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Clears exactly the fields the constructor assigned, so the activity stops holding
            // references to its views after unbinding.
            target.title_tv = null;
            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.button_menu = null;
            target.head_view_layout = null;
            target.serial_number_layout = null;
            target.apply_date_layout = null;
            target.remark_layout = null;
            target.loan_amount_layout = null;
            target.loan_capital_layout = null;
            target.pay_mode_layout = null;
            target.pay_mode_cash_layout = null;
            target.pay_mode_bottom_layout = null;
            target.card_number_layout = null;
            target.account_bank_layout = null;
            target.overdraft_clear_layout = null;
            target.overdraft_clear_cash_layout = null;
            target.overdraft_clear_ll = null;
            target.plan_detail_attach_ll = null;
            target.plan_detail_attach_tv = null;
            target.button_ll = null;
            target.work_plan_feedback_btn = null;
            target.work_look_evaluate_btn = null;

            // Cleared last, so the guard above makes any repeated call throw.
            this.target = null;
        }
    }
}
