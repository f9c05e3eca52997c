/*
 * Wires six views of the activity's layout into its package-visible fields, then clears them
 * again. bind creates an InnerUnbinder, and its constructor does every lookup at once through the
 * Finder. The returned Unbinder keeps the target until unbind nulls each field and drops its own
 * reference, so a second unbind throws.
 */
package com.dalvoto.manage.ui.activity.mine;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.managezr.R;

public class DynamicActivity$$ViewBinder<T extends DynamicActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The lookups run inside the constructor, so bind either returns with all six fields set
        // or fails at the first view that is missing or of the wrong type.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends DynamicActivity> implements Unbinder {
        /**
         * Set from construction until unbind; null marks bindings that are already cleared.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.bar_right_tv = finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'bar_right_tv'", TextView.class);
            // The field names differ from the layout ids (performance_...); the quoted string
            // names the field in the lookup's error message.
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
            target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.performance_mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", AutoSwipeRefreshLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            target.left_bar_ll = null;
            target.title_tv = null;
            target.right_bar_ll = null;
            target.bar_right_tv = null;
            target.mRecyclerView = null;
            target.mSwipeRefreshLayout = null;

            // Dropping the target makes a later unbind hit the IllegalStateException above.
            this.target = null;
        }
    }
}
