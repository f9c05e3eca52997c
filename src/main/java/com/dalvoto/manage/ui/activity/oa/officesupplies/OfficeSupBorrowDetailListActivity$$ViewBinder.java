/*
 * Binds the views of OfficeSupBorrowDetailListActivity through ButterKnife. bind creates an
 * InnerUnbinder, whose constructor looks up each required view by id in the source and writes it
 * into the activity's package-private fields. The returned Unbinder's unbind later sets those
 * fields back to null. Because every lookup is required, a layout that lacks one of these ids, or
 * holds a view of another type, makes binding fail instead of leaving a field null.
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

public class OfficeSupBorrowDetailListActivity$$ViewBinder<T extends OfficeSupBorrowDetailListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The target is captured in the returned unbinder so that unbind can clear the same
        // activity's fields later.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends OfficeSupBorrowDetailListActivity> implements Unbinder {
        protected T target;

        /**
         * Lookups run in field order, so the first missing or mistyped view stops binding before
         * later fields are set.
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
            // The field and the layout id have different names; the string names the field so a
            // failure message points at the Java member.
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
            target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.performance_mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", AutoSwipeRefreshLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind fails here, because the first call nulls this.target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

            // Dropping the reference lets the activity be collected and marks these bindings as
            // cleared.
            this.target = null;
        }
    }
}
