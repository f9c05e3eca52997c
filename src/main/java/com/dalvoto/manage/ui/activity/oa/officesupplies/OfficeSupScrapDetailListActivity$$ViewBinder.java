/*
 * Binds the scrap-detail list activity's view fields to views looked up by resource ID, and clears
 * them again later. bind only creates an InnerUnbinder. Its constructor does every lookup at once
 * and assigns each result straight to the activity's package-private fields. The returned Unbinder
 * keeps the activity until unbind nulls those fields. After that it drops its own reference, so it
 * can be used only once.
 */
package com.dalvoto.manage.ui.activity.oa.officesupplies;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.managezr.R;

public class OfficeSupScrapDetailListActivity$$ViewBinder<T extends OfficeSupScrapDetailListActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The binding happens inside the constructor, so the views are assigned before bind
        // returns.
        Unbinder unbinder = new InnerUnbinder<>(target, finder, source);
        return unbinder;
    }

    protected static class InnerUnbinder<T extends OfficeSupScrapDetailListActivity>
            implements Unbinder {
        protected T target;

        /**
         * findRequiredViewAsType fails if the view is missing or has the wrong class, so a layout
         * without any of these IDs fails at bind time rather than on first use.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.common_double_top_left_ll = finder.findRequiredViewAsType(source, R.id.common_double_top_left_ll, "field 'common_double_top_left_ll'", LinearLayout.class);
            target.common_double_top_right_ll = finder.findRequiredViewAsType(source, R.id.common_double_top_right_ll, "field 'common_double_top_right_ll'", LinearLayout.class);
            target.common_double_top_left_tv = finder.findRequiredViewAsType(source, R.id.common_double_top_left_tv, "field 'common_double_top_left_tv'", TextView.class);
            target.common_double_top_right_tv = finder.findRequiredViewAsType(source, R.id.common_double_top_right_tv, "field 'common_double_top_right_tv'", TextView.class);
            target.common_double_bottom_key_et = finder.findRequiredViewAsType(source, R.id.common_double_bottom_key_et, "field 'common_double_bottom_key_et'", EditText.class);
            target.common_double_bottom_search_tv = finder.findRequiredViewAsType(source, R.id.common_double_bottom_search_tv, "field 'common_double_bottom_search_tv'", TextView.class);
            // The field names do not match their resource IDs here: mRecyclerView comes from
            // performance_list_recycler, and mSwipeRefreshLayout from
            // performance_mSwipeRefreshLayout.
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
            target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.performance_mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", AutoSwipeRefreshLayout.class);
        }

        @Override
        public void unbind() {
            // A null target means unbind has already run, so a second call throws instead of
            // silently doing nothing.
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.left_bar_ll = null;
            target.title_tv = null;
            target.right_bar_ll = null;
            target.common_double_top_left_ll = null;
            target.common_double_top_right_ll = null;
            target.common_double_top_left_tv = null;
            target.common_double_top_right_tv = null;
            target.common_double_bottom_key_et = null;
            target.common_double_bottom_search_tv = null;
            target.mRecyclerView = null;
            target.mSwipeRefreshLayout = null;

            // Dropping the reference releases the activity and arms the already-cleared check
            // above.
            this.target = null;
        }
    }
}
