/*
 * Binds sixteen view fields of a PaymentApproveDetailActivity to views found in a source object by
 * resource id, then returns an Unbinder that clears them again. bind does no lookups itself: it
 * hands everything to InnerUnbinder, whose constructor fills each field and whose unbind method
 * sets the same fields back to null. Binding has to come before any use of the fields, and
 * unbinding has to come after the last use.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;


public class PaymentApproveDetailActivity$$ViewBinder<T extends PaymentApproveDetailActivity> implements ViewBinder<T> {

    /**
     * The source is whatever object the caller passes in; the fragment passes its root view from
     * initView. Every lookup happens eagerly, so the Unbinder is returned only after all required
     * views have been found.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Its only state is target. A non-null target means the bindings are live, and null means
     * unbind has already run.
     */
    protected static class InnerUnbinder<T extends PaymentApproveDetailActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;
            // Each findRequiredViewAsType call throws if the id is not in the source or the view
            // is not of the requested class. The quoted field description goes into that error, so
            // it should name the field being assigned.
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
            // The remark row uses a different widget type from the others. initData fills it with
            // setContentText and a Context instead of setRightText.
            target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", TextViewContentDetailItemGroup.class);
            // The last two fields are plain Android widgets. initData makes the LinearLayout
            // visible only when there is an attachment, and initView registers the TextView as the
            // click target.
            target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'",LinearLayout.class);
            target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'",TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second call throws here instead of succeeding silently, because the first call
            // already nulled target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // After these fields are cleared, any later initData or onClick that touches them
            // would dereference null.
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
            // target is reset last, so the fields are cleared through the local copy and a
            // repeated unbind trips the check above.
            this.target = null;
        }

    }
}
