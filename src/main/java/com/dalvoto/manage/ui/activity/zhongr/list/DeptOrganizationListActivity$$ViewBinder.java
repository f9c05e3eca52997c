/*
 * Looks up each of the twelve views the activity needs by resource id, casts it to the declared
 * widget type and stores it in the activity's matching field, then clears those fields again on
 * unbind. bind hands all the work to InnerUnbinder, whose constructor does every lookup at once
 * and whose unbind method reverses them, so the returned Unbinder is the one handle that owns the
 * binding.
 */
package com.dalvoto.manage.ui.activity.zhongr.list;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.managezr.R;

public class DeptOrganizationListActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.zhongr.list.DeptOrganizationListActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.zhongr.list.DeptOrganizationListActivity> implements Unbinder {
        protected T target;

        /**
         * Each lookup is required: the quoted field description goes into the error if a view with
         * that id is missing or has another type, so a layout that drops one of these ids fails
         * here instead of leaving a null field to crash later.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
    
        target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
        target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.state_ll = finder.findRequiredViewAsType(source, R.id.state_ll, "field 'state_ll'", LinearLayout.class);
        target.state_tv = finder.findRequiredViewAsType(source, R.id.state_tv, "field 'state_tv'", TextView.class);
        target.condition_title_tv = finder.findRequiredViewAsType(source, R.id.condition_title_tv, "field 'condition_title_tv'", TextView.class);
        target.common_double_bottom_key_et = finder.findRequiredViewAsType(source, R.id.common_double_bottom_key_et, "field 'common_double_bottom_key_et'", EditText.class);
        target.common_double_bottom_search_tv = finder.findRequiredViewAsType(source, R.id.common_double_bottom_search_tv, "field 'common_double_bottom_search_tv'", TextView.class);
        target.total_loan_amount_tv = finder.findRequiredViewAsType(source, R.id.total_loan_amount_tv, "field 'total_loan_amount_tv'", TextView.class);
        target.total_deduction_amount_tv = finder.findRequiredViewAsType(source, R.id.total_deduction_amount_tv, "field 'total_deduction_amount_tv'", TextView.class);
        target.total_outstanding_amount_tv = finder.findRequiredViewAsType(source, R.id.total_outstanding_amount_tv, "field 'total_outstanding_amount_tv'", TextView.class);
        // The list and its refresh layout come from ids named performance_list_recycler and
        // performance_mSwipeRefreshLayout, not from ids that match the field names.
        target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.performance_mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", AutoSwipeRefreshLayout.class);
      }

        @Override
        public void unbind() {
            T target = this.target;
            // Keeping target until unbind and nulling it afterwards makes a second unbind call
            // fail with IllegalStateException instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
          
        target.left_bar_ll = null;
        target.title_tv = null;
        target.state_ll = null;
        target.state_tv = null;
        target.condition_title_tv = null;
        target.common_double_bottom_key_et = null;
        target.common_double_bottom_search_tv = null;
        target.total_loan_amount_tv = null;
        target.total_deduction_amount_tv = null;
        target.total_outstanding_amount_tv = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
    
            this.target = null;
        }
    }
}
