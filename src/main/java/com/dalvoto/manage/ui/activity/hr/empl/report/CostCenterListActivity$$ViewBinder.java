/*
 * Wires the eight views of CostCenterListActivity's layout into its fields and later clears them.
 * bind passes the target and the view source to InnerUnbinder, whose constructor does every
 * lookup. The returned Unbinder may be unbound only once, because a second unbind throws.
 */
package com.dalvoto.manage.ui.activity.hr.empl.report;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.managezr.R;

public class CostCenterListActivity$$ViewBinder<T extends CostCenterListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Each bind creates a new unbinder that holds its own reference to the target.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the target only between binding and unbind, so a null target means the bindings are
     * already cleared.
     */
    protected static class InnerUnbinder<T extends CostCenterListActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup finds the view by ID inside source and casts it to the given class. If
            // the view is missing, the finder fails, and the quoted description names the field in
            // the error.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.bar_right_tv = finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'bar_right_tv'", TextView.class);
            target.main_key_et = finder.findRequiredViewAsType(source, R.id.main_key_et, "field 'main_key_et'", EditText.class);
            target.main_search_tv = finder.findRequiredViewAsType(source, R.id.main_search_tv, "field 'main_search_tv'", TextView.class);
            // The IDs for the recycler and refresh views differ from the field names, so the
            // description string carries the field name.
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
            target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.performance_mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", AutoSwipeRefreshLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Makes a second unbind fail instead of quietly repeating the clearing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.left_bar_ll = null;
            target.title_tv = null;
            target.right_bar_ll = null;
            target.bar_right_tv = null;
            target.main_key_et = null;
            target.main_search_tv = null;
            target.mRecyclerView = null;
            target.mSwipeRefreshLayout = null;

            // Dropping the target last is what makes the guard above fire on any later call.
            this.target = null;
        }
    }
}
