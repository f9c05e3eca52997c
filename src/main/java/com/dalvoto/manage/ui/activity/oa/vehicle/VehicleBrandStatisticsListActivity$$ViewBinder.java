/*
 * Binds the eight views of the vehicle brand statistics screen onto the activity's fields, and
 * later clears them. bind passes the finder, target and source to InnerUnbinder. Its constructor
 * looks up each view by resource id and casts it to the type of the matching field. unbind then
 * nulls those same fields and drops the target, so it can run only once for each binding.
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

public class VehicleBrandStatisticsListActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.vehicle.VehicleBrandStatisticsListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.vehicle.VehicleBrandStatisticsListActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType throws, naming the quoted field, if the id is missing from
            // the layout or the view has another type, so every id here must exist in the screen's
            // layout.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.state_ll = finder.findRequiredViewAsType(source, R.id.state_ll, "field 'state_ll'", LinearLayout.class);
            target.state_tv = finder.findRequiredViewAsType(source, R.id.state_tv, "field 'state_tv'", TextView.class);
            target.common_double_bottom_key_et = finder.findRequiredViewAsType(source, R.id.common_double_bottom_key_et, "field 'common_double_bottom_key_et'", EditText.class);
            target.common_double_bottom_search_tv = finder.findRequiredViewAsType(source, R.id.common_double_bottom_search_tv, "field 'common_double_bottom_search_tv'", TextView.class);
            // The field names differ from the ids here: the list and its refresh wrapper come from
            // the performance_ ids.
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
            target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.performance_mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", AutoSwipeRefreshLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second call throws, because the first call ends by setting target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.left_bar_ll = null;
            target.title_tv = null;
            target.state_ll = null;
            target.state_tv = null;
            target.common_double_bottom_key_et = null;
            target.common_double_bottom_search_tv = null;
            target.mRecyclerView = null;
            target.mSwipeRefreshLayout = null;

            this.target = null;
        }
    }
}
