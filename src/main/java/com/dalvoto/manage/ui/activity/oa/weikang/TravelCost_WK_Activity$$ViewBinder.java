/*
 * Wires the view fields of TravelCost_WK_Activity to the inflated layout and later releases them.
 * bind passes the finder, target and source to InnerUnbinder. Its constructor looks up each id
 * with findRequiredViewAsType and casts the view to the field's type, so a missing or wrongly
 * typed view fails at bind time rather than at first use. The returned Unbinder keeps the target
 * until unbind nulls every field it set and then drops its own reference, so unbind works once per
 * bind.
 */
package com.dalvoto.manage.ui.activity.oa.weikang;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

/**
 * The bound T lets one binder serve the activity and any subclass of it. Each bind call builds a
 * fresh InnerUnbinder, so two binds of the same target give two independent unbinders.
 */
public class TravelCost_WK_Activity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.weikang.TravelCost_WK_Activity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the target only so unbind can reach the same fields later. All lookups happen eagerly
     * in the constructor, not on first access.
     */
    protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.weikang.TravelCost_WK_Activity>
            implements Unbinder {
        /**
         * Non-null from construction until unbind runs. Null afterwards, which marks the bindings
         * as cleared.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // Each description string is the text used in the error when the id is absent or the
            // view has another type. The first failing lookup stops the constructor, so fields
            // after it stay unassigned.
            target.left_bar_ll = (LinearLayout) finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = (TextView) finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.apply_date_layout = (TextViewItemGroup) finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewItemGroup.class);
            target.apply_people_layout = (TextViewItemGroup) finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewItemGroup.class);
            target.department_layout = (TextViewItemGroup) finder.findRequiredViewAsType(source, R.id.department_layout, "field 'department_layout'", TextViewItemGroup.class);
            target.accountName_layout = (TextViewItemGroup) finder.findRequiredViewAsType(source, R.id.accountName_layout, "field 'accountName_layout'", TextViewItemGroup.class);
            target.depositBank_layout = (TextViewItemGroup) finder.findRequiredViewAsType(source, R.id.depositBank_layout, "field 'depositBank_layout'", TextViewItemGroup.class);
            target.account_layout = (TextViewItemGroup) finder.findRequiredViewAsType(source, R.id.account_layout, "field 'account_layout'", TextViewItemGroup.class);
            target.reimbursementDate_layout = (TextViewItemGroup) finder.findRequiredViewAsType(source, R.id.reimbursementDate_layout, "field 'reimbursementDate_layout'", TextViewItemGroup.class);
            target.departBudgetTypeName_layout = (TextViewItemGroup) finder.findRequiredViewAsType(source, R.id.departBudgetTypeName_layout, "field 'departBudgetTypeName_layout'", TextViewItemGroup.class);
            target.monthRemainderPrice_layout = (TextViewItemGroup) finder.findRequiredViewAsType(source, R.id.monthRemainderPrice_layout, "field 'monthRemainderPrice_layout'", TextViewItemGroup.class);
            target.yearRemainderPrice_layout = (TextViewItemGroup) finder.findRequiredViewAsType(source, R.id.yearRemainderPrice_layout, "field 'yearRemainderPrice_layout'", TextViewItemGroup.class);
            target.totalPrice_layout = (ItemGroup) finder.findRequiredViewAsType(source, R.id.totalPrice_layout, "field 'totalPrice_layout'", ItemGroup.class);
            target.amountOfCapital_layout = (TextViewItemGroup) finder.findRequiredViewAsType(source, R.id.amountOfCapital_layout, "field 'amountOfCapital_layout'", TextViewItemGroup.class);
            target.isDeduct_layout = (TextViewItemGroup) finder.findRequiredViewAsType(source, R.id.isDeduct_layout, "field 'isDeduct_layout'", TextViewItemGroup.class);
            target.deduction_ll = (LinearLayout) finder.findRequiredViewAsType(source, R.id.deduction_ll, "field 'deduction_ll'", LinearLayout.class);
            target.borrowSerialNum_layout = (TextViewItemGroup) finder.findRequiredViewAsType(source, R.id.borrowSerialNum_layout, "field 'borrowSerialNum_layout'", TextViewItemGroup.class);
            target.deductPrice_layout = (TextViewItemGroup) finder.findRequiredViewAsType(source, R.id.deductPrice_layout, "field 'deductPrice_layout'", TextViewItemGroup.class);
            target.expenseAccount_layout = (TextViewItemGroup) finder.findRequiredViewAsType(source, R.id.expenseAccount_layout, "field 'expenseAccount_layout'", TextViewItemGroup.class);
            target.reason_layout = (EditTextItemGroup) finder.findRequiredViewAsType(source, R.id.reason_layout, "field 'reason_layout'", EditTextItemGroup.class);
            target.remark_layout = (EditTextItemGroup) finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", EditTextItemGroup.class);
            target.common_add_layout = (LinearLayout) finder.findRequiredViewAsType(source, R.id.common_add_layout, "field 'common_add_layout'", LinearLayout.class);
            target.add_line = (LinearLayout) finder.findRequiredViewAsType(source, R.id.add_line, "field 'add_line'", LinearLayout.class);
            target.vote_item_add_ll = (RelativeLayout) finder.findRequiredViewAsType(source, R.id.vote_item_add_ll, "field 'vote_item_add_ll'", RelativeLayout.class);
            // The field name and the id differ here: mRecyclerView is found under taskChild.
            // Renaming either side means updating this lookup and the @BindView in the activity
            // together.
            target.mRecyclerView = (RecyclerView) finder.findRequiredViewAsType(source, R.id.taskChild, "field 'mRecyclerView'", RecyclerView.class);
            // submit_btn is looked up by work_feedback_submit_btn, which is also the id the
            // activity's onClick switch matches for submitting.
            target.submit_btn = (Button) finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
            target.file_edit_layout = (FileEditView) finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
        }

        @Override
        public void unbind() {
            // Copies the field into a local so the null check and all the clearing below act on
            // one reference.
            T target = this.target;
            // A second unbind throws instead of silently doing nothing, because the first call
            // left this.target null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Fields are cleared in the same order the constructor assigned them. A field added to
            // one list must also be added to the other, or the activity keeps a view reference
            // after unbind.
            target.left_bar_ll = null;
            target.title_tv = null;
            target.apply_date_layout = null;
            target.apply_people_layout = null;
            target.department_layout = null;
            target.accountName_layout = null;
            target.depositBank_layout = null;
            target.account_layout = null;
            target.reimbursementDate_layout = null;
            target.departBudgetTypeName_layout = null;
            target.monthRemainderPrice_layout = null;
            target.yearRemainderPrice_layout = null;
            target.totalPrice_layout = null;
            target.amountOfCapital_layout = null;
            target.isDeduct_layout = null;
            target.deduction_ll = null;
            target.borrowSerialNum_layout = null;
            target.deductPrice_layout = null;
            target.expenseAccount_layout = null;
            target.reason_layout = null;
            target.remark_layout = null;
            target.common_add_layout = null;
            target.add_line = null;
            target.vote_item_add_ll = null;
            target.mRecyclerView = null;
            target.submit_btn = null;
            target.file_edit_layout = null;

            // Dropping the target here is what makes a repeated unbind hit the guard above.
            this.target = null;
        }
    }
}
