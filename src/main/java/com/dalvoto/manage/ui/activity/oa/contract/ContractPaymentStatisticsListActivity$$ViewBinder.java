/*
 * Binds the activity's ten view fields to views looked up by resource id in the given source, and
 * clears them again on unbind. bind hands all the work to InnerUnbinder. Its constructor does
 * every lookup at once and keeps the target, so unbind can later null the same set of fields. Once
 * unbind has run, the stored target is null and the unbinder cannot be used again.
 */
package com.dalvoto.manage.ui.activity.oa.contract;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;
import com.github.mikephil.charting.charts.BarChart;

public class ContractPaymentStatisticsListActivity$$ViewBinder<T extends ContractPaymentStatisticsListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the bound activity between bind and unbind. A null target marks the bindings as
     * already cleared.
     */
    protected static class InnerUnbinder<T extends ContractPaymentStatisticsListActivity> implements Unbinder {
        protected T target;

        /**
         * findRequiredViewAsType fails at bind time if an id is absent from the layout or its view
         * is not of the stated class. The quoted field name is used only in that failure message.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.common_double_top_left_ll = finder.findRequiredViewAsType(source, R.id.common_double_top_left_ll, "field 'common_double_top_left_ll'", LinearLayout.class);
            target.common_double_top_center_ll = finder.findRequiredViewAsType(source, R.id.common_double_top_center_ll, "field 'common_double_top_center_ll'", LinearLayout.class);
            target.common_double_top_right_ll = finder.findRequiredViewAsType(source, R.id.common_double_top_right_ll, "field 'common_double_top_right_ll'", LinearLayout.class);
            target.common_double_top_left_tv = finder.findRequiredViewAsType(source, R.id.common_double_top_left_tv, "field 'common_double_top_left_tv'", TextView.class);
            target.common_double_top_center_tv = finder.findRequiredViewAsType(source, R.id.common_double_top_center_tv, "field 'common_double_top_center_tv'", TextView.class);
            target.common_double_top_right_tv = finder.findRequiredViewAsType(source, R.id.common_double_top_right_tv, "field 'common_double_top_right_tv'", TextView.class);
            target.barChart1 = finder.findRequiredViewAsType(source, R.id.barChart1, "field 'barChart1'", BarChart.class);
            // This field is bound from the view with id empl_count_list_recycler, so the field
            // name and the id differ.
            target.list_recycler = finder.findRequiredViewAsType(source, R.id.empl_count_list_recycler, "field 'list_recycler'", RecyclerView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second call to unbind reaches this check and throws instead of silently doing
            // nothing.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.left_bar_ll = null;
            target.title_tv = null;
            target.common_double_top_left_ll = null;
            target.common_double_top_center_ll = null;
            target.common_double_top_right_ll = null;
            target.common_double_top_left_tv = null;
            target.common_double_top_center_tv = null;
            target.common_double_top_right_tv = null;
            target.barChart1 = null;
            target.list_recycler = null;
            // Cleared last, after the activity's fields, so that any later unbind call takes the
            // error path above.
            this.target = null;
        }
    }
}
