/*
 * Binds the views of the travel-cost detail layout onto the package-private fields of
 * TravelCostDetail_WK_Activity, and clears those fields again. bind only builds an InnerUnbinder:
 * its constructor does every lookup at once, and the returned object is the handle that later
 * releases them. Each field is assigned directly, so the activity's view fields must stay
 * non-private and in this package. unbind nulls every field and then the stored target, so a
 * second unbind fails instead of silently doing nothing.
 */
package com.dalvoto.manage.ui.activity.oa.weikang;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

public class TravelCostDetail_WK_Activity$$ViewBinder<T extends TravelCostDetail_WK_Activity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // All lookups happen inside the constructor, so by the time this returns every listed
        // field of target is filled or an exception has been thrown.
        return new InnerUnbinder<T>(target, finder, source);
    }

    /**
     * Holds the bound activity until unbind; the target field doubles as the "still bound" flag.
     */
    protected static class InnerUnbinder<T extends TravelCostDetail_WK_Activity> implements Unbinder {
        /**
         * Non-null while bindings are live; unbind sets it to null, and the null check in unbind
         * relies on that.
         */
        protected T target;

        /**
         * Each lookup is "required": ButterKnife's findRequiredViewAsType fails when the id is
         * absent from source or the view is not of the given class, so a layout change that drops
         * or retypes one of these ids breaks the whole bind.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // The quoted string is only the description used in the failure message; it should
            // match the field being assigned.
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);

            // The custom item groups are cast to their concrete widget classes here, so the layout
            // must declare exactly these types for these ids.
            target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
            target.serialNum_layout = finder.findRequiredViewAsType(source, R.id.serialNum_layout, "field 'serialNum_layout'", TextViewDetailItemGroup.class);
            target.createTime_layout = finder.findRequiredViewAsType(source, R.id.createTime_layout, "field 'createTime_layout'", TextViewDetailItemGroup.class);
            target.accountName_layout = finder.findRequiredViewAsType(source, R.id.accountName_layout, "field 'accountName_layout'", TextViewDetailItemGroup.class);
            target.depositBank_layout = finder.findRequiredViewAsType(source, R.id.depositBank_layout, "field 'depositBank_layout'", TextViewDetailItemGroup.class);
            target.account_layout = finder.findRequiredViewAsType(source, R.id.account_layout, "field 'account_layout'", TextViewDetailItemGroup.class);
            target.reimbursementDate_layout = finder.findRequiredViewAsType(source, R.id.reimbursementDate_layout, "field 'reimbursementDate_layout'", TextViewDetailItemGroup.class);
            target.departBudgetTypeName_layout = finder.findRequiredViewAsType(source, R.id.departBudgetTypeName_layout, "field 'departBudgetTypeName_layout'", TextViewDetailItemGroup.class);
            target.monthRemainderPrice_layout = finder.findRequiredViewAsType(source, R.id.monthRemainderPrice_layout, "field 'monthRemainderPrice_layout'", TextViewDetailItemGroup.class);
            target.yearRemainderPrice_layout = finder.findRequiredViewAsType(source, R.id.yearRemainderPrice_layout, "field 'yearRemainderPrice_layout'", TextViewDetailItemGroup.class);
            target.totalPrice_layout = finder.findRequiredViewAsType(source, R.id.totalPrice_layout, "field 'totalPrice_layout'", TextViewDetailItemGroup.class);
            target.amountOfCapital_layout = finder.findRequiredViewAsType(source, R.id.amountOfCapital_layout, "field 'amountOfCapital_layout'", TextViewDetailItemGroup.class);

            // Container for the deduction rows below it; the activity shows it only when the
            // record is marked as deducted.
            target.deduction_ll = finder.findRequiredViewAsType(source, R.id.deduction_ll, "field 'deduction_ll'", LinearLayout.class);
            target.isDeduct_layout = finder.findRequiredViewAsType(source, R.id.isDeduct_layout, "field 'isDeduct_layout'", TextViewDetailItemGroup.class);
            target.borrowSerialNum_layout = finder.findRequiredViewAsType(source, R.id.borrowSerialNum_layout, "field 'borrowSerialNum_layout'", TextViewDetailItemGroup.class);
            target.deductPrice_layout = finder.findRequiredViewAsType(source, R.id.deductPrice_layout, "field 'deductPrice_layout'", TextViewDetailItemGroup.class);
            target.expenseAccount_layout = finder.findRequiredViewAsType(source, R.id.expenseAccount_layout, "field 'expenseAccount_layout'", TextViewDetailItemGroup.class);


            target.reason_layout = finder.findRequiredViewAsType(source, R.id.reason_layout, "field 'reason_layout'", TextViewContentDetailItemGroup.class);
            target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", TextViewContentDetailItemGroup.class);


            // List that shows the per-trip detail rows through the activity's adapter.
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);

            target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
            target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);


            // Bottom button bar and its two buttons; the activity hides or relabels them depending
            // on how the screen was opened.
            target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
            target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
            target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Guards against a double unbind: the first call clears target, so any later call
            // throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Dropping every view reference lets the views be collected once the activity's layout
            // is gone; the list must mirror the constructor's field list.
            target.title_tv = null;
            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.button_menu = null;
            target.head_view_layout = null;
            target.serialNum_layout = null;
            target.createTime_layout = null;
            target.accountName_layout = null;
            target.depositBank_layout = null;
            target.account_layout = null;
            target.reimbursementDate_layout = null;
            target.departBudgetTypeName_layout = null;
            target.monthRemainderPrice_layout = null;
            target.yearRemainderPrice_layout = null;

            target.totalPrice_layout = null;
            target.amountOfCapital_layout = null;
            target.deduction_ll = null;
            target.isDeduct_layout = null;
            target.borrowSerialNum_layout = null;
            target.deductPrice_layout = null;
            target.expenseAccount_layout = null;

            target.reason_layout = null;
            target.remark_layout = null;

            target.mRecyclerView = null;
            target.plan_detail_attach_ll = null;
            target.plan_detail_attach_tv = null;

            target.button_ll = null;
            target.work_plan_feedback_btn = null;
            target.work_look_evaluate_btn = null;

            // Clearing the target last marks these bindings as released for the guard above.
            this.target = null;
        }
    }
}
