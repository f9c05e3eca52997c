/*
 * Connects the borrow-list screen's view fields to the views in its layout and later releases
 * them. bind returns an InnerUnbinder whose constructor resolves each id against the source
 * through the Finder and stores the cast view in the matching field of the target. unbind nulls
 * those same twelve fields, so both lists must stay in step whenever a field is added or removed.
 * The target reference is the only state the two steps share, and it is cleared on unbind, which
 * makes a second unbind throw.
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

public class OfficeSupBorrowScheduleListActivity$$ViewBinder<T extends OfficeSupBorrowScheduleListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Each call builds a fresh unbinder, so binding again overwrites the fields with the views
        // found in the new source.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the bound target so unbind can reach the same fields later; a null value marks the
     * bindings as already released.
     */
    protected static class InnerUnbinder<T extends OfficeSupBorrowScheduleListActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // The description string names the field, so a failed lookup or cast can report which
            // binding broke.
            target.left_bar_ll = (LinearLayout) finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = (TextView) finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.common_double_top_left_ll = (LinearLayout) finder.findRequiredViewAsType(source, R.id.common_double_top_left_ll, "field 'common_double_top_left_ll'", LinearLayout.class);
            target.common_double_top_center_ll = (LinearLayout) finder.findRequiredViewAsType(source, R.id.common_double_top_center_ll, "field 'common_double_top_center_ll'", LinearLayout.class);
            target.common_double_top_right_ll = (LinearLayout) finder.findRequiredViewAsType(source, R.id.common_double_top_right_ll, "field 'common_double_top_right_ll'", LinearLayout.class);
            target.common_double_top_left_tv = (TextView) finder.findRequiredViewAsType(source, R.id.common_double_top_left_tv, "field 'common_double_top_left_tv'", TextView.class);
            target.common_double_top_center_tv = (TextView) finder.findRequiredViewAsType(source, R.id.common_double_top_center_tv, "field 'common_double_top_center_tv'", TextView.class);
            target.common_double_top_right_tv = (TextView) finder.findRequiredViewAsType(source, R.id.common_double_top_right_tv, "field 'common_double_top_right_tv'", TextView.class);
            target.common_double_bottom_key_et = (EditText) finder.findRequiredViewAsType(source, R.id.common_double_bottom_key_et, "field 'common_double_bottom_key_et'", EditText.class);
            target.common_double_bottom_search_tv = (TextView) finder.findRequiredViewAsType(source, R.id.common_double_bottom_search_tv, "field 'common_double_bottom_search_tv'", TextView.class);
            // Two fields use ids whose names differ from the field names: the recycler is
            // performance_list_recycler and the refresh layout is performance_mSwipeRefreshLayout.
            target.mRecyclerView = (RecyclerView) finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
            target.mSwipeRefreshLayout = (AutoSwipeRefreshLayout) finder.findRequiredViewAsType(source, R.id.performance_mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", AutoSwipeRefreshLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind has already run, and throwing here keeps a double release
            // from passing silently.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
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
                target.mRecyclerView = null;
                target.mSwipeRefreshLayout = null;
                // The reference is cleared last, so the fields above are reached through the local
                // copy first.
                this.target = null;
            }
        }
    }
}
