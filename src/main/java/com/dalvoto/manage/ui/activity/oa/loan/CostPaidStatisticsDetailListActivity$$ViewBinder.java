/*
 * Binds the five view fields of the cost-paid detail activity by looking up required views in the
 * given source, and clears them again on unbind. bind returns an InnerUnbinder whose constructor
 * does all the lookups, so the fields are set as soon as bind returns. The unbinder keeps the
 * target until unbind sets each field and then its own reference to null.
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

public class CostPaidStatisticsDetailListActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.loan.CostPaidStatisticsDetailListActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.loan.CostPaidStatisticsDetailListActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.total_reimbursement_tv = finder.findRequiredViewAsType(source, R.id.total_reimbursement_tv, "field 'total_reimbursement_tv'", TextView.class);

            // The list and refresh fields are looked up by ids named for a performance list, not
            // by ids matching the field names.
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
            target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.performance_mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", AutoSwipeRefreshLayout.class);

        }

        @Override public void unbind() {
            T target = this.target;
            // Because the first unbind nulls the target, a second call throws instead of silently
            // doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.left_bar_ll = null;
            target.title_tv = null;
            target.total_reimbursement_tv = null;

            target.mRecyclerView = null;
            target.mSwipeRefreshLayout = null;

            this.target = null;
        }
    }
}
