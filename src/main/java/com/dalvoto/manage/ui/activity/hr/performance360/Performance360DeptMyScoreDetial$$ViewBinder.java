/*
 * Binds four views of Performance360DeptMyScoreDetial with ButterKnife: the type, stage and
 * self-evaluation end-date text views, and the layout row that holds the end date. bind creates an
 * InnerUnbinder, which looks up each view by id in the source and assigns it to the target's
 * package-visible field. unbind later sets those same fields to null and drops the target. The
 * activity must be bound before initData writes to these fields.
 */
package com.dalvoto.manage.ui.activity.hr.performance360;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class Performance360DeptMyScoreDetial$$ViewBinder<T extends Performance360DeptMyScoreDetial> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends Performance360DeptMyScoreDetial> implements Unbinder {
        protected T target;

        /**
         * Each lookup is a required one, so a layout without any of these ids fails here, during
         * binding, rather than later in initData.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.check_type_tv = finder.findRequiredViewAsType(source, R.id.check_type_tv, "field 'check_type_tv'", TextView.class);
            target.check_stage_tv = finder.findRequiredViewAsType(source, R.id.check_stage_tv, "field 'check_stage_tv'", TextView.class);
            target.selfEvalEndDate_ll = finder.findRequiredViewAsType(source, R.id.selfEvalEndDate_ll, "field 'selfEvalEndDate_ll'", LinearLayout.class);
            target.selfEvalEndDate_tv = finder.findRequiredViewAsType(source, R.id.selfEvalEndDate_tv, "field 'selfEvalEndDate_tv'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind call finds the target already cleared and throws instead of silently
            // doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.check_type_tv = null;
            target.check_stage_tv = null;
            target.selfEvalEndDate_ll = null;
            target.selfEvalEndDate_tv = null;

            this.target = null;
        }
    }
}
