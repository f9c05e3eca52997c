/*
 * Looks up eleven views of a LeaveListActivity by resource id and stores them in its
 * package-private fields, then clears those fields again on unbind. bind creates an InnerUnbinder
 * whose constructor does every lookup at once, so the fields are usable as soon as bind returns.
 * The returned Unbinder keeps a reference to the activity until unbind is called.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.managezr.R;

@SuppressWarnings("unchecked")
public class LeaveListActivity$$ViewBinder<T extends LeaveListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends LeaveListActivity> implements Unbinder {
        protected T target;

        /**
         * Each lookup goes through findRequiredViewAsType, which in ButterKnife throws an
         * exception naming the quoted field if the id is absent from source or the view has
         * another type, so a layout change fails here at binding time.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll,
                    "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv,
                    "field 'title_tv'", TextView.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source,
                    R.id.right_bar_ll,
                    "field 'right_bar_ll'", LinearLayout.class);
            target.bar_right_tv = finder.findRequiredViewAsType(source,
                    R.id.bar_right_tv,
                    "field 'bar_right_tv'", TextView.class);
            target.start_ll = finder.findRequiredViewAsType(source,
                    R.id.start_ll,
                    "field 'start_ll'", LinearLayout.class);
            target.end_ll = finder.findRequiredViewAsType(source,
                    R.id.end_ll,
                    "field 'end_ll'", LinearLayout.class);
            target.start_tv = finder.findRequiredViewAsType(source,
                    R.id.start_tv,
                    "field 'start_tv'", TextView.class);
            target.end_tv = finder.findRequiredViewAsType(source,
                    R.id.end_tv,
                    "field 'end_tv'", TextView.class);
            target.seartch_tv = finder.findRequiredViewAsType(source,
                    R.id.seartch_tv,
                    "field 'seartch_tv'", TextView.class);
            // The list and refresh fields map to ids prefixed performance_ rather than ids
            // matching the field names, so renaming those layout ids means changing these two
            // lookups.
            target.mRecyclerView = finder.findRequiredViewAsType(source,
                    R.id.performance_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
            target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source,
                    R.id.performance_mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", AutoSwipeRefreshLayout.class);

        }

        @Override
        public void unbind() {
            T target = this.target;
            // unbind may succeed only once: the first call nulls every bound field and drops the
            // target, and a second call reaches this check and throws.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");

            target.left_bar_ll = null;
            target.title_tv = null;
            target.right_bar_ll = null;
            target.bar_right_tv = null;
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
