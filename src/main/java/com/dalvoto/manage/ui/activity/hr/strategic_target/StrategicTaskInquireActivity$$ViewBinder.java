/*
 * Binds the title bar, search box, search button, list and refresh layout of the strategic task
 * query screen into StrategicTaskInquireActivity's fields. bind returns an InnerUnbinder, whose
 * constructor performs every lookup at once. Its unbind nulls the same six fields and then its own
 * target, so a second unbind throws.
 */
package com.dalvoto.manage.ui.activity.hr.strategic_target;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.managezr.R;

public class StrategicTaskInquireActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.strategic_target.StrategicTaskInquireActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.strategic_target.StrategicTaskInquireActivity> implements Unbinder {
        /**
         * Non-null exactly while the bindings are live.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            // Each view is required: a missing id, or a view of another class, makes the lookup
            // fail, and the quoted field name appears in the error.
            target.common_double_bottom_key_et = finder.findRequiredViewAsType(source, R.id.common_double_bottom_key_et, "field 'common_double_bottom_key_et'", EditText.class);
            target.common_double_bottom_search_tv = finder.findRequiredViewAsType(source, R.id.common_double_bottom_search_tv, "field 'common_double_bottom_search_tv'", TextView.class);
            // The field names differ from the ids for the list and the refresh layout, so the
            // layout must contain performance_list_recycler and performance_mSwipeRefreshLayout.
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
            target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.performance_mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", AutoSwipeRefreshLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Only the six fields assigned in the constructor are cleared.
            target.left_bar_ll = null;
            target.title_tv = null;
            target.common_double_bottom_key_et = null;
            target.common_double_bottom_search_tv = null;
            target.mRecyclerView = null;
            target.mSwipeRefreshLayout = null;
            // Clearing target last is what makes the state check above reject a repeated unbind.
            this.target = null;
        }
    }
}
