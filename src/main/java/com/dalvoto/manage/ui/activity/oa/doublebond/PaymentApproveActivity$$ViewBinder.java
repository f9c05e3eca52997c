/*
 * Binds the payment request screen's views into the activity's fields, and clears them again on
 * unbind. bind() creates an InnerUnbinder. Its constructor looks up each view by resource id in
 * the given source and stores it on the target. unbind() sets the same fields back to null and
 * then drops its own target reference, so a second unbind() throws.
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

/**
 * T may be the activity or any subclass of it. Each bind call returns a new unbinder that owns
 * that one target.
 */
public class PaymentApproveActivity$$ViewBinder<T extends PaymentApproveActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All lookups happen in the constructor. By the time bind returns, every listed field is
        // set, or a lookup has already thrown.
        return new InnerUnbinder<>(target, finder, source);
    }
    /**
     * Holds the target between binding and unbinding. The activity calls unbind() on the returned
     * Unbinder to release the views.
     */
    protected static class InnerUnbinder<T extends PaymentApproveActivity> implements Unbinder {
        /**
         * Non-null only between construction and unbind(). Null afterwards marks the bindings as
         * cleared.
         */
        protected T target;
        /**
         * The target is stored before the lookups so that unbind() can reach the same object
         * later.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // Each required lookup passes the id and the expected class. The quoted text is the
            // field name the library reports if the view is missing or of another type.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewItemGroup.class);
            target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewItemGroup.class);
            target.department_layout = finder.findRequiredViewAsType(source, R.id.department_layout, "field 'department_layout'", TextViewItemGroup.class);
            target.unit_name_layout = finder.findRequiredViewAsType(source, R.id.unit_name_layout, "field 'unit_name_layout'", ItemGroup.class);
            target.receivable_layout = finder.findRequiredViewAsType(source, R.id.receivable_layout, "field 'receivable_layout'", ItemGroup.class);
            target.payable_layout = finder.findRequiredViewAsType(source, R.id.payable_layout, "field 'payable_layout'", ItemGroup.class);
            target.contract_debt_layout = finder.findRequiredViewAsType(source, R.id.contract_debt_layout, "field 'contract_debt_layout'", ItemGroup.class);
            target.prepaid_bill_layout = finder.findRequiredViewAsType(source, R.id.prepaid_bill_layout, "field 'prepaid_bill_layout'", ItemGroup.class);
            target.other_receivables_layout = finder.findRequiredViewAsType(source, R.id.other_receivables_layout, "field 'other_receivables_layout'", ItemGroup.class);
            target.other_payables_layout = finder.findRequiredViewAsType(source, R.id.other_payables_layout, "field 'other_payables_layout'", ItemGroup.class);
            target.auditor_layout = finder.findRequiredViewAsType(source, R.id.auditor_layout, "field 'auditor_layout'", ItemGroup.class);
            target.this_payment_amount_layout = finder.findRequiredViewAsType(source, R.id.this_payment_amount_layout, "field 'this_payment_amount_layout'", ItemGroup.class);
            target.capital_layout = finder.findRequiredViewAsType(source, R.id.capital_layout, "field 'capital_layout'", TextViewItemGroup.class);
            target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", EditTextItemGroup.class);
            // The field name and the id differ here: submit_btn comes from
            // work_feedback_submit_btn. The activity's onClick switches on that same id.
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
            target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
        }

        /**
         * Clears references in the reverse direction of the constructor, so the activity no longer
         * holds its views after this call.
         */
        @Override
        public void unbind() {
            T target = this.target;
            // After a first unbind() the target is null, so a repeat call throws instead of doing
            // nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Nulls every field the constructor set, in the same order. A field added to the
            // constructor needs a matching line here, or it keeps its view after unbinding.
            target.left_bar_ll = null;
            target.title_tv = null;
            target.apply_date_layout = null;
            target.apply_people_layout = null;
            target.department_layout = null;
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
            target.submit_btn = null;
            target.file_edit_layout = null;

            // The target is dropped last, which is what makes a repeat call hit the check above.
            this.target = null;
        }
    }
}
