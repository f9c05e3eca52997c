/*
 * Wires the twelve view fields of the report activity T to their views, and later clears them.
 * bind hands off to InnerUnbinder, whose constructor looks up each required view by id in source,
 * casts it to the expected type and stores it on the target. unbind nulls the same fields and
 * drops the target reference, so a second unbind fails. The field list here must match both the
 * activity's fields and the layout's ids.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class EmployeeDimissionRateStatementActivity$$ViewBinder<T extends EmployeeDimissionRateStatementActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Each call returns a new unbinder that has already done all lookups, so binding happens
        // at construction, not lazily.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends EmployeeDimissionRateStatementActivity>
            implements Unbinder {
        protected T target;

        /**
         * If an id is missing from source, findRequiredViewAsType fails and its error names the
         * quoted field. Fields assigned before that point stay set, because the assignments run
         * one after another.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll,
                    "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv,
                    "field 'title_tv'", TextView.class);
            target.start_ll = finder.findRequiredViewAsType(source, R.id.start_ll,
                    "field 'start_ll'", LinearLayout.class);
            target.end_ll = finder.findRequiredViewAsType(source, R.id.end_ll,
                    "field 'end_ll'", LinearLayout.class);
            target.start_tv = finder.findRequiredViewAsType(source, R.id.start_tv,
                    "field 'start_tv'", TextView.class);
            target.end_tv = finder.findRequiredViewAsType(source, R.id.end_tv,
                    "field 'end_tv'", TextView.class);
            target.seartch_tv = finder.findRequiredViewAsType(source, R.id.seartch_tv,
                    "field 'seartch_tv'", TextView.class);
            target.payrollsCount_tv = finder.findRequiredViewAsType(source,
                    R.id.payrollsCount_tv, "field 'payrollsCount_tv'", TextView.class);
            target.probationLeaveCount_tv =
                    finder.findRequiredViewAsType(source,
                            R.id.probationLeaveCount_tv, "field 'probationLeaveCount_tv'",
                            TextView.class);
            target.probationLeaveRate_tv =
                    finder.findRequiredViewAsType(source,
                            R.id.probationLeaveRate_tv, "field 'probationLeaveRate_tv'",
                            TextView.class);
            target.positiveDepartureCount_tv = finder.findRequiredViewAsType(source,
                    R.id.positiveDepartureCount_tv, "field 'positiveDepartureCount_tv'",
                    TextView.class);
            target.positiveDepartureRate_tv = finder.findRequiredViewAsType(source,
                    R.id.positiveDepartureRate_tv, "field 'positiveDepartureRate_tv'",
                    TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // target is the bound flag. It is null only after an earlier unbind, so calling unbind
            // twice throws instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.left_bar_ll = null;
            target.title_tv = null;
            target.start_ll = null;
            target.end_ll = null;
            target.start_tv = null;
            target.end_tv = null;
            target.seartch_tv = null;
            target.payrollsCount_tv = null;
            target.probationLeaveCount_tv = null;
            target.probationLeaveRate_tv = null;
            target.positiveDepartureCount_tv = null;
            target.positiveDepartureRate_tv = null;

            // Dropping the reference lets go of the activity and arms the guard above for any
            // later call.
            this.target = null;
        }
    }
}
