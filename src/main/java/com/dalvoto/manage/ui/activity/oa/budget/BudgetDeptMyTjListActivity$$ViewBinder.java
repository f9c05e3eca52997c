/*
 * Butter Knife's generated binding for BudgetDeptMyTjListActivity. It looks up eleven views by
 * resource ID in the given source and stores them in the activity's package-private fields. The
 * unbinder's constructor does every lookup, so creating it is the binding step. unbind() sets
 * those fields to null, and it can run only once.
 */
package com.dalvoto.manage.ui.activity.oa.budget;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.managezr.R;

public class BudgetDeptMyTjListActivity$$ViewBinder<T extends BudgetDeptMyTjListActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The returned unbinder has already filled every field by the time bind returns, so the
        // caller only keeps it to undo the bindings later.
        return new BudgetDeptMyTjListActivity$$ViewBinder.InnerUnbinder(target, finder, source);
    }

    protected static class InnerUnbinder<T extends BudgetDeptMyTjListActivity> implements Unbinder {
        /**
         * Holds the bound activity until unbind; setting it to null is what marks the bindings as
         * cleared.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // A required lookup fails if the ID is absent or the view has another type; the quoted
            // field description names the field in that error.
            target.left_bar_ll = (LinearLayout) finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = (LinearLayout) finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.title_tv = (TextView) finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            // The field name and the ID differ here: right_tv is bound to bar_right_tv.
            target.right_tv = (TextView) finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'right_tv'", TextView.class);
            target.state_ll = (LinearLayout) finder.findRequiredViewAsType(source, R.id.state_ll, "field 'state_ll'", LinearLayout.class);
            target.state_tv = (TextView) finder.findRequiredViewAsType(source, R.id.state_tv, "field 'state_tv'", TextView.class);

            target.condition_title_tv = (TextView) finder.findRequiredViewAsType(source, R.id.condition_title_tv, "field 'condition_title_tv'", TextView.class);
            target.common_double_bottom_key_et = (EditText) finder.findRequiredViewAsType(source, R.id.common_double_bottom_key_et, "field 'common_double_bottom_key_et'", EditText.class);
            target.common_double_bottom_search_tv = (TextView) finder.findRequiredViewAsType(source, R.id.common_double_bottom_search_tv, "field 'common_double_bottom_search_tv'", TextView.class);

            // The list and its refresh wrapper come from the performance_* IDs in the activity's
            // layout.
            target.mRecyclerView = (RecyclerView) finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
            target.mSwipeRefreshLayout = (AutoSwipeRefreshLayout) finder.findRequiredViewAsType(source, R.id.performance_mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", AutoSwipeRefreshLayout.class);

        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind throws, because the last step below clears target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.left_bar_ll = null;

            target.right_bar_ll = null;
            target.title_tv = null;
            target.right_tv = null;
            target.state_ll = null;
            target.state_tv = null;
            target.condition_title_tv = null;
            target.common_double_bottom_key_et = null;
            target.common_double_bottom_search_tv = null;

            target.mRecyclerView = null;
            target.mSwipeRefreshLayout = null;


            // Clearing the reference marks this unbinder as used and releases the activity.
            this.target = null;
        }
    }
}
