/*
 * Binds the talent-inventory statistic detail list screen's header, search bar, list and
 * pull-to-refresh views to its fields by resource ID, and clears them again on unbind. bind
 * creates an InnerUnbinder, and that constructor does every lookup at once. Its unbind nulls each
 * view field and then its own target, so the bindings are released exactly once.
 */
package com.dalvoto.manage.ui.activity.hr.empl.inventory;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.managezr.R;

public class TalentInventoryStatisticDetailListActivity$$ViewBinder<T extends TalentInventoryStatisticDetailListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the bound activity until unbind; a null target means the bindings were already
     * cleared.
     */
    protected static class InnerUnbinder<T extends TalentInventoryStatisticDetailListActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup fails at once if the view is missing or of the wrong type, and the
            // quoted string names the field in that error.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.common_double_top_ll = finder.findRequiredViewAsType(source, R.id.common_double_top_ll, "field 'common_double_top_ll'", LinearLayout.class);
            target.common_double_bottom_key_et = finder.findRequiredViewAsType(source, R.id.common_double_bottom_key_et, "field 'common_double_bottom_key_et'", EditText.class);
            target.common_double_bottom_search_tv = finder.findRequiredViewAsType(source, R.id.common_double_bottom_search_tv, "field 'common_double_bottom_search_tv'", TextView.class);

            // The list and refresh layout are found under performance-prefixed IDs from the shared
            // layout, not under IDs matching their field names.
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
            target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.performance_mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", AutoSwipeRefreshLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind throws instead of silently doing nothing.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }


            target.left_bar_ll = null;
            target.title_tv = null;
            target.common_double_top_ll = null;
            target.common_double_bottom_key_et = null;
            target.common_double_bottom_search_tv = null;

            target.mRecyclerView = null;
            target.mSwipeRefreshLayout = null;

            // Dropping the target makes this unbinder single-use and lets the activity be
            // collected.
            this.target = null;
        }
    }
}
