/*
 * Binds the detail screen's fourteen widget fields to views looked up by resource id, and later
 * clears them. bind passes the target, finder and source to an InnerUnbinder, whose constructor
 * does every lookup at once and keeps the target. unbind then nulls the same fields and drops the
 * target. The two calls must run in that order, and unbind may run only once.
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
 * Generic over the fragment type so any subclass of it can use the same bindings; T fixes which
 * fields are assigned.
 */
public class ReimburseApprovalApplyDetailActivity$$ViewBinder<T extends ReimburseApprovalApplyDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The returned unbinder is the only handle that can later release these views; bind itself
        // keeps no state.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the bound target between construction and unbind; a null target means the bindings
     * were already released.
     */
    protected static class InnerUnbinder<T extends ReimburseApprovalApplyDetailActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup is required: Butterknife's findRequiredViewAsType throws an exception
            // naming the quoted field when the id is absent from source or the view has another
            // type, so binding stops at the first such line.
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
            // The attachment row and its text are plain Android widgets, unlike the item groups
            // above; the fragment toggles the row's visibility and listens for clicks on the text.
            target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
            target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);

        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second call reaches this throw because the target is nulled at the end of the
            // first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Nulling every field means the fragment no longer reaches the view hierarchy through
            // these fields.
            target.head_view_layout = null;
            target.serial_number_layout=null;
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
            target.plan_detail_attach_tv =null;


            this.target = null;
        }
    }
}
