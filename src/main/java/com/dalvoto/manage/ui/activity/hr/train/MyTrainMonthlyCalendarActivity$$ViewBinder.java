/*
 * Fills the activity's view fields from its layout and clears them again. bind hands the target,
 * the Finder and the view source to a new InnerUnbinder. Its constructor does every lookup and
 * assignment at once. Its unbind method sets the same thirteen fields back to null and drops its
 * own reference to the target. The activity may only touch these fields between those two calls.
 */
package com.dalvoto.manage.ui.activity.hr.train;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alamkanak.weekview.WeekView;
import com.dalvoto.managezr.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public class MyTrainMonthlyCalendarActivity$$ViewBinder<T extends MyTrainMonthlyCalendarActivity> implements ViewBinder<T> {
    /**
     * Each call builds a fresh unbinder, so every bind gets its own unbind handle for the same
     * target.
     */
    public Unbinder bind(Finder finder, T target, Object source) {
        return new MyTrainMonthlyCalendarActivity$$ViewBinder.InnerUnbinder(target, finder, source);
    }

    protected static class InnerUnbinder<T extends MyTrainMonthlyCalendarActivity> implements Unbinder {
        /**
         * Set in the constructor and reset to null in unbind; a null value marks the bindings as
         * already released.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // findRequiredViewAsType needs the view with this id and type to exist in source; the
            // quoted field name only labels the error raised when the lookup fails.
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
            target.nestedScrollView = finder.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
            target.weekLayout = finder.findRequiredViewAsType(source, R.id.weekLayout, "field 'weekLayout'", RelativeLayout.class);
            target.mWeekView = finder.findRequiredViewAsType(source, R.id.weekView, "field 'mWeekView'", WeekView.class);
        }

        public void unbind() {
            T target = this.target;
            // Calling unbind a second time lands here and throws instead of silently doing
            // nothing.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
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
                target.nestedScrollView = null;
                target.weekLayout = null;
                target.mWeekView = null;
                // Cleared last, after every field is nulled, so the next unbind call reaches the
                // exception above.
                this.target = null;
            }
        }
    }
}
