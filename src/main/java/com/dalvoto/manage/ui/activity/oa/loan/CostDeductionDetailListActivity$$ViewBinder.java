/*
 * Looks up the list screen's views by resource id and stores them in
 * CostDeductionDetailListActivity's fields, then clears those fields again on unbind. bind does
 * all the lookups at once by constructing an InnerUnbinder, which keeps the activity so that
 * unbind can reach it later.
 */
package com.dalvoto.manage.ui.activity.oa.loan;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.managezr.R;

public class CostDeductionDetailListActivity$$ViewBinder<T extends CostDeductionDetailListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Binding happens inside the constructor, so the Unbinder returned here already has every
        // field filled.
        return new InnerUnbinder(target, finder, source);
    }

    protected static class InnerUnbinder<T extends CostDeductionDetailListActivity> implements Unbinder {

        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup is required: Butter Knife throws if source has no view with this id or
            // the view is not of the given class, and the quoted field name goes into that error
            // message.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.start_ll = finder.findRequiredViewAsType(source, R.id.start_ll, "field 'start_ll'", LinearLayout.class);
            target.end_ll = finder.findRequiredViewAsType(source, R.id.end_ll, "field 'end_ll'", LinearLayout.class);
            target.start_tv = finder.findRequiredViewAsType(source, R.id.start_tv, "field 'start_tv'", TextView.class);
            target.end_tv = finder.findRequiredViewAsType(source, R.id.end_tv, "field 'end_tv'", TextView.class);
            target.seartch_tv = finder.findRequiredViewAsType(source, R.id.seartch_tv, "field 'seartch_tv'", TextView.class);

            // For these two views the field and id names differ, so the layout must still define
            // these performance_ ids.
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
            target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.performance_mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", AutoSwipeRefreshLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // unbind sets target to null at its end, so a second call fails here instead of
            // clearing the fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.left_bar_ll = null;
            target.title_tv = null;
            target.start_ll = null;
            target.end_ll = null;
            target.start_tv = null;
            target.end_tv = null;
            target.seartch_tv = null;

            target.mRecyclerView = null;
            target.mSwipeRefreshLayout = null;

            this.target = null;
        }
    }
}
