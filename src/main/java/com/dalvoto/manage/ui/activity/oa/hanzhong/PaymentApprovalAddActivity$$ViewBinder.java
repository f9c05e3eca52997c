/*
 * Binds the view fields of PaymentApprovalAddActivity from its layout and clears them again. bind
 * creates an InnerUnbinder, and its constructor does every lookup at once. The returned Unbinder
 * holds the activity until unbind nulls each field and drops its own reference. So bind must run
 * before the fields are read, and unbind may run only once.
 */
package com.dalvoto.manage.ui.activity.oa.hanzhong;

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

public class PaymentApprovalAddActivity$$ViewBinder<T extends PaymentApprovalAddActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Each call performs a fresh set of lookups and returns its own unbinder, which the caller
        // keeps in order to release the fields later.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Keeps the bound activity only so that unbind can find the same fields again; target being
     * null marks it as already unbound.
     */
    protected static class InnerUnbinder<T extends PaymentApprovalAddActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each findRequiredViewAsType looks the id up in source and casts the view to the
            // given class; the quoted field description goes into the error raised when the view
            // is absent or of another type.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);

            target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewItemGroup.class);
            target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewItemGroup.class);

            target.unit_layout = finder.findRequiredViewAsType(source, R.id.unit_layout, "field 'unit_layout'", ItemGroup.class);

            target.abstract_QF_layout = finder.findRequiredViewAsType(source, R.id.abstract_QF_layout, "field 'abstract_QF_layout'", EditTextItemGroup.class);
            target.paymentPrice_layout = finder.findRequiredViewAsType(source, R.id.paymentPrice_layout, "field 'paymentPrice_layout'", ItemGroup.class);
            target.dx_PaymentPrice_layout = finder.findRequiredViewAsType(source, R.id.dx_PaymentPrice_layout, "field 'dx_PaymentPrice_layout'", TextViewItemGroup.class);
            target.paymentStyle_layout = finder.findRequiredViewAsType(source, R.id.paymentStyle_layout, "field 'paymentStyle_layout'", ItemGroup.class);
            target.unitName_layout = finder.findRequiredViewAsType(source, R.id.unitName_layout, "field 'unitName_layout'", ItemGroup.class);
            target.depositBank_layout = finder.findRequiredViewAsType(source, R.id.depositBank_layout, "field 'depositBank_layout'", ItemGroup.class);
            target.account_layout = finder.findRequiredViewAsType(source, R.id.account_layout, "field 'account_layout'", ItemGroup.class);
            target.billCount_layout = finder.findRequiredViewAsType(source, R.id.billCount_layout, "field 'billCount_layout'", ItemGroup.class);

            target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", EditTextItemGroup.class);

            // The field name and the layout id differ here: submit_btn is found under
            // work_feedback_submit_btn, so renaming either side means editing this line and the
            // @BindView in the activity.
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);

            target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind call finds target already null and throws instead of silently
            // succeeding.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.left_bar_ll = null;
            target.title_tv = null;

            target.apply_date_layout = null;
            target.apply_people_layout = null;


            target.unit_layout = null;

            target.abstract_QF_layout = null;

            target.paymentPrice_layout = null;
            target.dx_PaymentPrice_layout = null;
            target.paymentStyle_layout = null;
            target.unitName_layout = null;
            target.depositBank_layout = null;
            target.account_layout = null;
            target.billCount_layout = null;
            target.remark_layout = null;
            target.submit_btn = null;

            target.file_edit_layout = null;


            // Dropping the reference marks this unbinder as spent, so it no longer keeps the
            // activity reachable.
            this.target = null;
        }
    }
}
