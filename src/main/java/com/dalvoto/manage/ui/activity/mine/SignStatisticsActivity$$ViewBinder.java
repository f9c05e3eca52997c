/*
 * Connects the statistics screen's view fields to the views in its layout. bind hands back an
 * InnerUnbinder, whose constructor looks up each view by id and stores it in the matching field of
 * the target. unbind later sets those same fields to null and drops its own reference to the
 * target. Binding must happen before the activity uses the fields, and unbind can succeed only
 * once.
 */
package com.dalvoto.manage.ui.activity.mine;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class SignStatisticsActivity$$ViewBinder<T extends SignStatisticsActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The returned Unbinder is the only object holding the target, so the caller keeps it to
        // release the views later.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends SignStatisticsActivity> implements Unbinder {
        /**
         * Set by the constructor and cleared by unbind; null here means the bindings are already
         * gone.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup names a required view id and type; the quoted field name is the text the
            // finder uses when it reports a missing or mistyped view.
            target.rank_early_ll = finder.findRequiredViewAsType(source, R.id.statistic_rank_early_ll, "field 'rank_early_ll'", LinearLayout.class);
            target.rank_work_ll = finder.findRequiredViewAsType(source, R.id.statistic_rank_work_ll, "field 'rank_work_ll'", LinearLayout.class);
            target.rank_late_ll = finder.findRequiredViewAsType(source, R.id.statistic_rank_late_ll, "field 'rank_late_ll'", LinearLayout.class);
            target.statistic_day_ll = finder.findRequiredViewAsType(source, R.id.statistic_day_ll, "field 'statistic_day_ll'", LinearLayout.class);
            target.statistic_month_ll = finder.findRequiredViewAsType(source, R.id.statistic_month_ll, "field 'statistic_month_ll'", LinearLayout.class);
            target.statistic_my_ll = finder.findRequiredViewAsType(source, R.id.statistic_my_ll, "field 'statistic_my_ll'", LinearLayout.class);

            // The first six text views carry the row labels and the three "41/51/61" views carry
            // detail lines; the activity fills both groups after binding.
            target.tv_textview1 = finder.findRequiredViewAsType(source,R.id.tv_textview1,"field 'tv_textview1'",TextView.class);
            target.tv_textview2 = finder.findRequiredViewAsType(source,R.id.tv_textview2,"field 'tv_textview2'",TextView.class);
            target.tv_textview3 = finder.findRequiredViewAsType(source,R.id.tv_textview3,"field 'tv_textview3'",TextView.class);
            target.tv_textview4 = finder.findRequiredViewAsType(source,R.id.tv_textview4,"field 'tv_textview4'",TextView.class);
            target.tv_textview5 = finder.findRequiredViewAsType(source,R.id.tv_textview5,"field 'tv_textview5'",TextView.class);
            target.tv_textview6 = finder.findRequiredViewAsType(source,R.id.tv_textview6,"field 'tv_textview6'",TextView.class);
            target.tv_textview41 = finder.findRequiredViewAsType(source,R.id.tv_textview41,"field 'tv_textview41'",TextView.class);
            target.tv_textview51 = finder.findRequiredViewAsType(source,R.id.tv_textview51,"field 'tv_textview51'",TextView.class);
            target.tv_textview61 = finder.findRequiredViewAsType(source,R.id.tv_textview61,"field 'tv_textview61'",TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind finds target already null and throws, rather than silently doing
            // nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.rank_early_ll = null;
            target.rank_work_ll = null;
            target.rank_late_ll = null;
            target.statistic_day_ll = null;
            target.statistic_month_ll = null;
            target.statistic_my_ll = null;

            target.tv_textview1 = null;
            target.tv_textview2 = null;
            target.tv_textview3 = null;
            target.tv_textview4 = null;
            target.tv_textview5 = null;
            target.tv_textview6 = null;
            target.tv_textview41 = null;
            target.tv_textview51 = null;
            target.tv_textview61 = null;

            // Dropping the target last is what makes any later unbind call fail the check above.
            this.target = null;
        }
    }
}
