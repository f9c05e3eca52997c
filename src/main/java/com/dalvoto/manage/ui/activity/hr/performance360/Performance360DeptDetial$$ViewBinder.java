/*
 * Binds five views from the activity's layout into its package-visible fields, and clears them
 * again. bind creates an InnerUnbinder whose constructor looks up each id in source through the
 * Finder and assigns the view to the matching field on the target. unbind nulls those same fields
 * and the stored target, so a second call to unbind throws IllegalStateException. The activity
 * calls ButterKnife.bind(this) from initView before it reads any of these fields.
 */
package com.dalvoto.manage.ui.activity.hr.performance360;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class Performance360DeptDetial$$ViewBinder<T extends Performance360DeptDetial> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder(target, finder, source);
    }

    protected static class InnerUnbinder<T extends Performance360DeptDetial> implements Unbinder {
        protected T target;

        /**
         * Each lookup must find a view of the given class under that id; the quoted string names
         * the field in the error if it does not.
         */
        protected InnerUnbinder(final  T target, Finder finder, Object source) {
            this.target = target;
            target.item_detail_four_ll = finder.findRequiredViewAsType(source, R.id.item_detail_four_ll, "field 'item_detail_four_ll'", LinearLayout.class);
            target.check_type_tv = finder.findRequiredViewAsType(source, R.id.check_type_tv, "field 'check_type_tv'", TextView.class);
            target.check_stage_tv = finder.findRequiredViewAsType(source, R.id.check_stage_tv, "field 'check_stage_tv'", TextView.class);
            target.selfEvalEndDate_ll = finder.findRequiredViewAsType(source, R.id.selfEvalEndDate_ll, "field 'selfEvalEndDate_ll'", LinearLayout.class);
            target.selfEvalEndDate_tv = finder.findRequiredViewAsType(source, R.id.selfEvalEndDate_tv, "field 'selfEvalEndDate_tv'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran once, so a repeated call fails here instead
            // of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.item_detail_four_ll = null;
            target.check_type_tv = null;
            target.check_stage_tv = null;
            target.selfEvalEndDate_ll = null;
            target.selfEvalEndDate_tv = null;

            this.target = null;
        }
    }
}
