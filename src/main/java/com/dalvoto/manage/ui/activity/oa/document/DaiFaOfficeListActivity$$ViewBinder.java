/*
 * Connects DaiFaOfficeListActivity's twelve view fields to its layout and releases them again.
 * bind creates an InnerUnbinder. Its constructor resolves each id from source, casts the view and
 * stores it in the activity's field. Its unbind writes null back to the same twelve fields and
 * then forgets the activity.
 */
package com.dalvoto.manage.ui.activity.oa.document;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.managezr.R;

public class DaiFaOfficeListActivity$$ViewBinder<T extends DaiFaOfficeListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Simplify binding inner unbinder
     */
    protected static class InnerUnbinder<T extends DaiFaOfficeListActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // Each lookup throws if the id is missing from source or the view has another class,
            // naming the field in the message. A layout change therefore shows up at bind time
            // rather than as a null later.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.common_double_top_left_ll = finder.findRequiredViewAsType(source, R.id.common_double_top_left_ll, "field 'common_double_top_left_ll'", LinearLayout.class);
            target.common_double_top_center_ll = finder.findRequiredViewAsType(source, R.id.common_double_top_center_ll, "field 'common_double_top_center_ll'", LinearLayout.class);
            target.common_double_top_right_ll = finder.findRequiredViewAsType(source, R.id.common_double_top_right_ll, "field 'common_double_top_right_ll'", LinearLayout.class);
            target.common_double_top_left_tv = finder.findRequiredViewAsType(source, R.id.common_double_top_left_tv, "field 'common_double_top_left_tv'", TextView.class);
            target.common_double_top_center_tv = finder.findRequiredViewAsType(source, R.id.common_double_top_center_tv, "field 'common_double_top_center_tv'", TextView.class);
            target.common_double_top_right_tv = finder.findRequiredViewAsType(source, R.id.common_double_top_right_tv, "field 'common_double_top_right_tv'", TextView.class);
            target.common_double_bottom_key_et = finder.findRequiredViewAsType(source, R.id.common_double_bottom_key_et, "field 'common_double_bottom_key_et'", EditText.class);
            target.common_double_bottom_search_tv = finder.findRequiredViewAsType(source, R.id.common_double_bottom_search_tv, "field 'common_double_bottom_search_tv'", TextView.class);
            // Two fields are bound to ids with different names: mRecyclerView to
            // performance_list_recycler and mSwipeRefreshLayout to
            // performance_mSwipeRefreshLayout. Renaming either layout id means changing it here.
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
            target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.performance_mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", AutoSwipeRefreshLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target shows that unbind has already run, so a repeat call throws rather than
            // clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // This list has to match the constructor's; any field left out here would keep holding
            // its view after unbind.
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

            // Releasing the activity makes any later unbind fail at the check above.
            this.target = null;
        }
    }
}
