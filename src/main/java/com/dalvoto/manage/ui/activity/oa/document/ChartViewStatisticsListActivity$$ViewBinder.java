/*
 * Connects ChartViewStatisticsListActivity's seven view fields to the views in its layout and
 * clears them again later. bind hands the work to InnerUnbinder. Its constructor looks up each
 * view by id, casts it and stores it in the activity's field. Its unbind sets those same fields
 * back to null.
 */
package com.dalvoto.manage.ui.activity.oa.document;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class ChartViewStatisticsListActivity$$ViewBinder<T extends ChartViewStatisticsListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Simplify binding inner unbinder
     */
    protected static class InnerUnbinder<T extends ChartViewStatisticsListActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // findRequiredViewAsType throws when the id is absent from source or the view is not
            // of the given class, and puts the quoted field name in the message.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.start_ll = finder.findRequiredViewAsType(source, R.id.start_ll, "field 'start_ll'", LinearLayout.class);
            target.end_ll = finder.findRequiredViewAsType(source, R.id.end_ll, "field 'end_ll'", LinearLayout.class);
            target.start_tv = finder.findRequiredViewAsType(source, R.id.start_tv, "field 'start_tv'", TextView.class);
            target.end_tv = finder.findRequiredViewAsType(source, R.id.end_tv, "field 'end_tv'", TextView.class);
            target.seartch_tv = finder.findRequiredViewAsType(source, R.id.seartch_tv, "field 'seartch_tv'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target shows that unbind has already run, so a second call throws instead of
            // silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.left_bar_ll = null;
            target.title_tv = null;
            target.start_ll = null;
            target.end_ll = null;
            target.start_tv = null;
            target.end_tv = null;
            target.seartch_tv = null;

            // Dropping the reference lets the activity be collected and marks this unbinder as
            // spent.
            this.target = null;
        }
    }
}
