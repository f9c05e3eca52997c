/*
 * Binds and clears the five view fields of the receive-detail list activity. bind creates an
 * InnerUnbinder, whose constructor looks up each view by id in the source and assigns it to the
 * target. unbind sets those fields to null and then drops the target.
 */
package com.dalvoto.manage.ui.activity.oa.officesupplies;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.managezr.R;

public class OfficeSupReceiveStatisticsSheduleListActivity$$ViewBinder<T extends OfficeSupReceiveStatisticsSheduleListActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends OfficeSupReceiveStatisticsSheduleListActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType throws if the id is absent from the source or the view is not
            // of the given class, and the quoted field name appears in that error.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
            target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.performance_mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", AutoSwipeRefreshLayout.class);
        }

        @Override public void unbind() {
            T target = this.target;
            // A second unbind call finds target already null and fails here instead of passing
            // silently.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.title_tv = null;
            target.mRecyclerView = null;
            target.mSwipeRefreshLayout = null;

            // Clearing target last is what lets the check above detect a repeated unbind.
            this.target = null;
        }
    }
}
