/*
 * Binds the views of AttendRegisterCalendar's layout into that activity's package-private view
 * fields, and later clears them. bind hands the Finder, target and source to an InnerUnbinder,
 * whose constructor does all the lookups by R.id and assigns each result to the matching field.
 * The returned Unbinder's unbind sets the same fields back to null. unbind must come after bind
 * and may run only once, because a second call throws.
 */
package com.dalvoto.manage.ui.activity.hr.kq;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public class AttendRegisterCalendar$$ViewBinder<T extends AttendRegisterCalendar> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Binding happens inside the InnerUnbinder constructor, so the returned object is both the
        // result of binding and the handle that undoes it.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends AttendRegisterCalendar> implements Unbinder {
        /**
         * Kept from binding until unbind; a null value here is how unbind detects that bindings
         * were already cleared.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup asks ButterKnife for a required view of the given type; the quoted field
            // name is used in the error message if the view is absent or of another type.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.bar_right_tv = finder.findRequiredViewAsType(source, R.id.bar_right_tv, "field 'bar_right_tv'", TextView.class);
            target.current_tv = finder.findRequiredViewAsType(source, R.id.current_tv, "field 'current_tv'", TextView.class);
            target.date_tv = finder.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
            target.lastMonth_iv = finder.findRequiredViewAsType(source, R.id.lastMonth_iv, "field 'lastMonth_iv'", ImageView.class);
            target.nextMonth_iv = finder.findRequiredViewAsType(source, R.id.nextMonth_iv, "field 'nextMonth_iv'", ImageView.class);
            target.calendarLayout = finder.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
            target.calendarView = finder.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
            target. nodata_lay = finder.findRequiredViewAsType(source, R.id.nodata_lay, "field 'nodata_lay'", RelativeLayout.class);
            target. tv_nodata = finder.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second call throws because the first call ends by setting target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // These must be the same thirteen fields bound in the constructor, so the activity
            // keeps no references to views once unbound.
            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.title_tv = null;
            target.bar_right_tv = null;
            target.current_tv = null;
            target.date_tv = null;
            target.lastMonth_iv = null;
            target.nextMonth_iv = null;
            target.calendarLayout = null;
            target.calendarView = null;
            target.mRecyclerView = null;
            target.nodata_lay = null;
            target.tv_nodata = null;

            // Clearing the reference marks this unbinder as spent.
            this.target = null;
        }
    }
}
