/*
 * Wires the payment-application screen's view fields to the views in its layout and clears them
 * again later. bind hands all the work to InnerUnbinder, whose constructor looks up each view by
 * its resource id in the given source, casts it to the field's declared widget type and stores it
 * on the target activity. The unbinder keeps the target so that unbind can later null the same
 * fields. Fields must be bound before the activity touches them. unbind may be called only once,
 * because a second call throws.
 */
package com.dalvoto.manage.ui.activity.oa.weikang;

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

/**
 * 付款单申请
 */
public class PaymentApprovalAdd_WK_Activity$$ViewBinder<T extends PaymentApprovalAdd_WK_Activity> implements ViewBinder<T> {
    /**
     * Builds and returns the unbinder; creating it performs every view lookup, so the fields are
     * set before this method returns.
     */
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new PaymentApprovalAdd_WK_Activity$$ViewBinder.InnerUnbinder(target, finder, source);
    }

    /**
     * Holds the activity whose fields were bound; a null target marks this unbinder as already
     * used.
     */
    protected static class InnerUnbinder<T extends PaymentApprovalAdd_WK_Activity> implements Unbinder {
        protected T target;

        /**
         * Each lookup passes the source, the resource id, a field description used in the lookup's
         * error message and the class to cast to. The required-view lookup fails if the layout
         * lacks the id.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewItemGroup.class);
            target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewItemGroup.class);
            target.department_layout = finder.findRequiredViewAsType(source, R.id.department_layout, "field 'department_layout'", TextViewItemGroup.class);
            target.paymentStyle_layout = finder.findRequiredViewAsType(source, R.id.paymentStyle_layout, "field 'paymentStyle_layout'", TextViewItemGroup.class);
            target.accountName_layout = finder.findRequiredViewAsType(source, R.id.accountName_layout, "field 'accountName_layout'", TextViewItemGroup.class);
            target.depositBank_layout = finder.findRequiredViewAsType(source, R.id.depositBank_layout, "field 'depositBank_layout'", TextViewItemGroup.class);
            target.account_layout = finder.findRequiredViewAsType(source, R.id.account_layout, "field 'account_layout'", TextViewItemGroup.class);

            target.paymentDate_layout = finder.findRequiredViewAsType(source, R.id.paymentDate_layout, "field 'paymentDate_layout'", TextViewItemGroup.class);
            target.departBudgetTypeName_layout = finder.findRequiredViewAsType(source, R.id.departBudgetTypeName_layout, "field 'departBudgetTypeName_layout'", TextViewItemGroup.class);
            target.monthRemainderPrice_layout = finder.findRequiredViewAsType(source, R.id.monthRemainderPrice_layout, "field 'monthRemainderPrice_layout'", TextViewItemGroup.class);
            // paymentPrice_layout and billCount_layout are bound as ItemGroup rather than
            // TextViewItemGroup, matching their field types in the activity.
            target.paymentPrice_layout = finder.findRequiredViewAsType(source, R.id.paymentPrice_layout, "field 'paymentPrice_layout'", ItemGroup.class);
            target.dx_PaymentPrice_layout = finder.findRequiredViewAsType(source, R.id.dx_PaymentPrice_layout, "field 'dx_PaymentPrice_layout'", TextViewItemGroup.class);
            target.billCount_layout = finder.findRequiredViewAsType(source, R.id.billCount_layout, "field 'billCount_layout'", ItemGroup.class);
            target.yearRemainderPrice_layout = finder.findRequiredViewAsType(source, R.id.yearRemainderPrice_layout, "field 'yearRemainderPrice_layout'", TextViewItemGroup.class);
            target.abstract_layout = finder.findRequiredViewAsType(source, R.id.abstract_layout, "field 'abstract_layout'", EditTextItemGroup.class);


            // The submit_btn field is read from the work_feedback_submit_btn id, the same id the
            // activity's onClick switch tests for.
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
            target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
        }

        @Override
        public void unbind() {
            // The field is copied to a local first so that the null check and the clearing all use
            // one reference.
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                target.left_bar_ll = null;
                target.title_tv = null;
                target.apply_date_layout = null;
                target.apply_people_layout = null;
                target.department_layout = null;

                target.paymentStyle_layout = null;
                target.accountName_layout = null;
                target.depositBank_layout = null;
                target.account_layout = null;


                target.paymentDate_layout = null;
                target.departBudgetTypeName_layout = null;
                target.monthRemainderPrice_layout = null;
                target.paymentPrice_layout = null;
                target.dx_PaymentPrice_layout = null;
                target.billCount_layout = null;
                target.yearRemainderPrice_layout = null;
                target.abstract_layout = null;

                target.submit_btn = null;
                target.file_edit_layout = null;

                // Clearing the target last makes any later unbind call reach the
                // IllegalStateException branch.
                this.target = null;
            }
        }
    }
}
