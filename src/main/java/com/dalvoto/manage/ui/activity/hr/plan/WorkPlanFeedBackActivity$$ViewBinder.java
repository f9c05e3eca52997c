/*
 * Binds five views from WorkPlanFeedBackActivity's layout into its package-visible fields, and
 * later clears them. bind passes the target, finder and source to InnerUnbinder, whose constructor
 * does all the lookups at once. unbind nulls the same fields and the stored target, so each bind
 * supports exactly one unbind.
 */
package com.dalvoto.manage.ui.activity.hr.plan;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.managezr.R;

public class WorkPlanFeedBackActivity$$ViewBinder<T extends WorkPlanFeedBackActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends WorkPlanFeedBackActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup is required: the finder fails if the id is absent from source or the
            // view is not of the given class. The quoted string names the field in that failure
            // message.
            target.related_plan_detail_ll = finder.findRequiredViewAsType(source, R.id.related_plan_detail_ll, "field 'related_plan_detail_ll'", LinearLayout.class);
            target.plan_content_ll = finder.findRequiredViewAsType(source, R.id.plan_content_ll, "field 'plan_content_ll'", LinearLayout.class);
            target.plan_title_tv = finder.findRequiredViewAsType(source, R.id.plan_title_tv, "field 'plan_title_tv'", TextView.class);
            target.plan_cycle_tv = finder.findRequiredViewAsType(source, R.id.plan_cycle_tv, "field 'plan_cycle_tv'", TextView.class);
            target.plan_content_tv = finder.findRequiredViewAsType(source, R.id.plan_content_tv, "field 'plan_content_tv'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.related_plan_detail_ll = null;
            target.plan_content_ll = null;
            target.plan_title_tv = null;
            target.plan_cycle_tv = null;
            target.plan_content_tv = null;

            this.target = null;
        }
    }
}
