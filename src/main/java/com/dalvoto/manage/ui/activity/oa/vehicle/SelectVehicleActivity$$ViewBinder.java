/*
 * Looks up nine required views by resource id in the given source and writes them into the
 * activity's package-visible fields, then clears them again on unbind. bind only creates an
 * InnerUnbinder, and its constructor does every lookup at once; the returned Unbinder keeps the
 * target until unbind is called.
 */
package com.dalvoto.manage.ui.activity.oa.vehicle;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.managezr.R;

public class SelectVehicleActivity$$ViewBinder<T extends SelectVehicleActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends SelectVehicleActivity> implements Unbinder {
        protected T target;

        /**
         * Each findRequiredViewAsType call resolves the id in source and casts the view to the
         * given class, and the quoted text names the field in the error raised if the view is
         * absent or of the wrong type. keyName_et, mRecyclerView and mSwipeRefreshLayout are bound
         * from ids whose names differ from the field names.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.common_double_top_ll = finder.findRequiredViewAsType(source, R.id.common_double_top_ll, "field 'common_double_top_ll'", LinearLayout.class);
            target.bar_right_tv = finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'bar_right_tv'", TextView.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.keyName_et = finder.findRequiredViewAsType(source, R.id.common_double_bottom_key_et, "field 'keyName_et'", EditText.class);
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
            target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.performance_mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", AutoSwipeRefreshLayout.class);
            target.common_double_bottom_search_tv = finder.findRequiredViewAsType(source, R.id.common_double_bottom_search_tv, "field 'common_double_bottom_search_tv'", TextView.class);
        }

        @Override
        public void unbind() {
            // Copying target to a local lets the null check reject a second unbind with
            // IllegalStateException. Clearing this.target after the nine fields are nulled marks
            // the bindings as released, so the activity is no longer held.
            T target = this.target;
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

            this.target = null;
        }
    }
}
