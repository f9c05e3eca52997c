/*
 * Binds four view fields of the score-detail activity from its layout and later clears them. bind
 * hands the work to an InnerUnbinder: its constructor looks up each id as a required view of the
 * stated type and stores it on the target, and unbind nulls the same four fields. The stored
 * target reference is what makes unbinding one-shot.
 */
package com.dalvoto.manage.ui.activity.hr.performance360;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class Performance360DeptSelfScoreDetial$$ViewBinder<T extends Performance360DeptSelfScoreDetial> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends Performance360DeptSelfScoreDetial> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType fails, naming the quoted field, if the id is absent or the
            // view has another type, so the layout must contain all four ids.
            target.check_type_tv = finder.findRequiredViewAsType(source, R.id.check_type_tv, "field 'check_type_tv'", TextView.class);
            target.check_stage_tv = finder.findRequiredViewAsType(source, R.id.check_stage_tv, "field 'check_stage_tv'", TextView.class);
            target.selfEvalEndDate_ll = finder.findRequiredViewAsType(source, R.id.selfEvalEndDate_ll, "field 'selfEvalEndDate_ll'", LinearLayout.class);
            target.selfEvalEndDate_tv = finder.findRequiredViewAsType(source, R.id.selfEvalEndDate_tv, "field 'selfEvalEndDate_tv'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Because target is cleared at the end, a second unbind call fails here instead of
            // nulling the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.check_type_tv = null;
            target.check_stage_tv = null;
            target.selfEvalEndDate_ll = null;
            target.selfEvalEndDate_tv = null;

            this.target = null;
        }
    }
}
