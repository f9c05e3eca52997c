/*
 * Binds the views of the office-supplies stock list screen onto the activity's fields. bind
 * returns an InnerUnbinder. Its constructor looks up each view by resource id in the given source
 * and casts it to the field's type, failing when a required view is missing or has another type.
 * Its unbind later sets the same fields back to null and may run only once.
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

public class OfficeSupInventoryManagementListActivity$$ViewBinder<T extends OfficeSupInventoryManagementListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder keeps the target so that unbind can clear exactly the fields assigned in
        // its constructor.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends OfficeSupInventoryManagementListActivity> implements Unbinder {
        /**
         * Set to null by unbind, so a null value marks bindings that are already cleared.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.common_double_top_ll = finder.findRequiredViewAsType(source, R.id.common_double_top_ll, "field 'common_double_top_ll'", LinearLayout.class);
            target.bar_right_tv = finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'bar_right_tv'", TextView.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);

            // The search box field is filled from the common_double_bottom_key_et view, so the
            // field name and the id differ.
            target.keyName_et = finder.findRequiredViewAsType(source, R.id.common_double_bottom_key_et, "field 'keyName_et'", EditText.class);


            // The list and its refresh wrapper come from the performance_ ids of the layout.
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
            target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.performance_mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", AutoSwipeRefreshLayout.class);
            target.common_double_bottom_search_tv = finder.findRequiredViewAsType(source, R.id.common_double_bottom_search_tv, "field 'common_double_bottom_search_tv'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind finds target null and throws instead of clearing the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.common_double_top_ll = null;
            target.bar_right_tv = null;
            target.title_tv = null;
            target.keyName_et = null;
            target.mRecyclerView = null;
            target.mSwipeRefreshLayout = null;
            target.common_double_bottom_search_tv = null;
            // Dropping the reference here is what makes a later unbind call throw.
            this.target = null;
        }
    }
}
