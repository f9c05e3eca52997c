/*
 * Binds the detail-list activity's view fields to views found by resource id in the source, and
 * clears them again on unbind. bind builds an InnerUnbinder whose constructor does every lookup at
 * once. The returned Unbinder keeps the target until unbind nulls each field it set.
 */
package com.dalvoto.manage.ui.activity.oa.loan;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.managezr.R;

public class DeducationBorrowMoneyStatisticsDetailListActivity$$ViewBinder<T extends DeducationBorrowMoneyStatisticsDetailListActivity>
        implements ViewBinder<T> {
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends DeducationBorrowMoneyStatisticsDetailListActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType throws when the id is not found in the source or the view is
            // not of the given class; the quoted text names the field in that error.
            target.left_bar_ll = ((LinearLayout) finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class));
            target.title_tv = ((TextView) finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class));
            target.total_loan_amount_tv = ((TextView) finder.findRequiredViewAsType(source, R.id.total_loan_amount_tv, "field 'total_loan_amount_tv'", TextView.class));
            target.total_deduction_amount_tv = ((TextView) finder.findRequiredViewAsType(source, R.id.total_deduction_amount_tv, "field 'total_deduction_amount_tv'", TextView.class));
            target.total_outstanding_amount_tv = ((TextView) finder.findRequiredViewAsType(source, R.id.total_outstanding_amount_tv, "field 'total_outstanding_amount_tv'", TextView.class));
            // Field name and resource id differ here: mRecyclerView is looked up under
            // performance_list_recycler, and mSwipeRefreshLayout below under
            // performance_mSwipeRefreshLayout.
            target.mRecyclerView =
                    ((RecyclerView) finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class));
            target.mSwipeRefreshLayout = ((AutoSwipeRefreshLayout) finder.findRequiredViewAsType(source, R.id.performance_mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", AutoSwipeRefreshLayout.class));
        }

        public void unbind() {
            T target = this.target;
            // A second unbind call throws, because the first one sets target to null at the end.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.left_bar_ll = null;
            target.title_tv = null;
            target.total_loan_amount_tv = null;
            target.total_deduction_amount_tv = null;
            target.total_outstanding_amount_tv = null;
            target.mRecyclerView = null;
            target.mSwipeRefreshLayout = null;

            // Dropping the reference marks this unbinder as spent and stops it from holding the
            // activity.
            this.target = null;
        }
    }
}
