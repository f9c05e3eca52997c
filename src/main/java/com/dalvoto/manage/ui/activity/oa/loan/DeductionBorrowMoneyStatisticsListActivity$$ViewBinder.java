/*
 * Butter Knife binder for DeductionBorrowMoneyStatisticsListActivity. bind creates an
 * InnerUnbinder, and its constructor looks up each view by resource id in the source and assigns
 * it to the matching activity field. Because the lookups use findRequiredViewAsType, a view that
 * is missing from the layout or has the wrong type makes binding fail. unbind sets the same fields
 * back to null and drops the stored target, so the Unbinder can be used only once.
 */
package com.dalvoto.manage.ui.activity.oa.loan;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.managezr.R;

public class DeductionBorrowMoneyStatisticsListActivity$$ViewBinder<T extends DeductionBorrowMoneyStatisticsListActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The activity's views are assigned inside the InnerUnbinder constructor, so they are in
        // place as soon as bind returns.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the bound activity between bind and unbind. A null target marks the bindings as
     * already cleared.
     */
    protected static class InnerUnbinder<T extends DeductionBorrowMoneyStatisticsListActivity>
            implements Unbinder {
        protected T target;
        /**
         * The string passed with each lookup is used only in the failure message. It names the
         * field, not the resource id.
         */
        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);

            target.common_double_top_left_ll = finder.findRequiredViewAsType(source, R.id.common_double_top_left_ll, "field 'common_double_top_left_ll'", LinearLayout.class);
            target.common_double_top_center_ll = finder.findRequiredViewAsType(source, R.id.common_double_top_center_ll, "field 'common_double_top_center_ll'", LinearLayout.class);
            target.common_double_top_right_ll = finder.findRequiredViewAsType(source, R.id.common_double_top_right_ll, "field 'common_double_top_right_ll'", LinearLayout.class);

            target.common_double_top_left_tv = finder.findRequiredViewAsType(source, R.id.common_double_top_left_tv, "field 'common_double_top_left_tv'", TextView.class);
            target.common_double_top_center_tv = finder.findRequiredViewAsType(source, R.id.common_double_top_center_tv, "field 'common_double_top_center_tv'", TextView.class);
            target.common_double_top_right_tv = finder.findRequiredViewAsType(source, R.id.common_double_top_right_tv, "field 'common_double_top_right_tv'", TextView.class);

            target.common_double_bottom_key_et = finder.findRequiredViewAsType(source, R.id.common_double_bottom_key_et, "field 'common_double_bottom_key_et'", EditText.class);
            target.common_double_bottom_search_tv = finder.findRequiredViewAsType(source, R.id.common_double_bottom_search_tv, "field 'common_double_bottom_search_tv'", TextView.class);

            target.total_loan_amount_tv = finder.findRequiredViewAsType(source, R.id.total_loan_amount_tv, "field 'total_loan_amount_tv'", TextView.class);
            target.total_deduction_amount_tv = finder.findRequiredViewAsType(source, R.id.total_deduction_amount_tv, "field 'total_deduction_amount_tv'", TextView.class);
            target.total_outstanding_amount_tv = finder.findRequiredViewAsType(source, R.id.total_outstanding_amount_tv, "field 'total_outstanding_amount_tv'", TextView.class);

            // The field names here differ from their ids: mRecyclerView binds
            // R.id.performance_list_recycler and mSwipeRefreshLayout binds
            // R.id.performance_mSwipeRefreshLayout.
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
            target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.performance_mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", AutoSwipeRefreshLayout.class);

        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind, or an unbind after the target is cleared, throws instead of
            // silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // The fields are cleared in the same groups they were bound in, so each bound field is
            // also released.
            target.left_bar_ll = null;
            target.title_tv = null;

            target.common_double_top_left_ll = null;
            target.common_double_top_center_ll = null;
            target.common_double_top_right_ll = null;

            target.common_double_top_left_tv = null;
            target.common_double_top_center_tv = null;
            target.common_double_top_right_tv = null;

            target.common_double_bottom_key_et = null;
            target.common_double_bottom_search_tv = null;

            target.total_loan_amount_tv = null;
            target.total_deduction_amount_tv = null;
            target.total_outstanding_amount_tv = null;

            target.mRecyclerView = null;
            target.mSwipeRefreshLayout = null;

            // Clearing the target last is what makes the next unbind call hit the
            // IllegalStateException above.
            this.target = null;
        }
    }
}
