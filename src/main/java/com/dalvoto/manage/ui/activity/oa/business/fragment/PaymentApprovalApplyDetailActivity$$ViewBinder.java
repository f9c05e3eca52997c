/*
 * Binds the payment detail fragment's nineteen view fields to views looked up by resource id, and
 * clears them again later. bind creates an InnerUnbinder, and its constructor does every lookup at
 * once and assigns each result to the target's field. The returned Unbinder's unbind sets the same
 * fields back to null and drops its own reference to the target, so it can run only once. The ids
 * and types here must match the fragment's declared fields and the views in its layout.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

/**
 * The bound on T lets this binder serve the fragment or any subclass of it, since only fields
 * declared on the fragment are touched.
 */
public class PaymentApprovalApplyDetailActivity$$ViewBinder<T extends PaymentApprovalApplyDetailActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        // Binding is eager: all views are resolved in the constructor, so a missing or mistyped
        // view fails at bind time rather than on first use.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends PaymentApprovalApplyDetailActivity> implements Unbinder {
        /**
         * Holds the fragment until unbind; a null value marks the bindings as already cleared.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // The quoted text is the description ButterKnife puts in its error message when the
            // required view is absent from the source or is not of the requested class.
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
            // The attachment row and its label are plain Android views, not detail item groups, so
            // they are looked up with their platform types.
            target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
            target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
        }

        /**
         * Nulls every field set in the constructor so the fragment no longer holds the views after
         * its view is torn down.
         */
        @Override public void unbind() {
            T target = this.target;
            // A second call finds this.target already null and throws instead of clearing fields
            // again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

            // Clearing the reference last is what makes a repeated unbind throw above.
            this.target = null;
        }
    }
}
