/*
 * Binds the views of an OnlineAnswerSummary screen to its annotated fields and later clears them.
 * bind hands the work to an InnerUnbinder, whose constructor looks up each view id in the source
 * through the Finder and casts it to the field's type. unbind nulls those same fields and then
 * drops its target, so it can succeed only once for each bind.
 */
package com.dalvoto.manage.ui.activity.exam.details;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

/**
 * The type parameter accepts OnlineAnswerSummary or any subclass, so the bound fields are reached
 * through the target's declared type.
 */
public class OnlineAnswerSummary$$ViewBinder<T extends OnlineAnswerSummary> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the bound target between binding and unbinding, and the constructor is where the
     * binding itself is done.
     */
    protected static class InnerUnbinder<T extends OnlineAnswerSummary> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup is required: a missing id, or a view of another class, makes
            // findRequiredViewAsType throw, and the quoted text names the field in that error.
            // Fields are filled in this order, so a failure partway leaves the earlier ones set.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.name_layout = finder.findRequiredViewAsType(source, R.id.name_layout, "field 'name_layout'", TextViewDetailItemGroup.class);
            target.type_layout = finder.findRequiredViewAsType(source, R.id.type_layout, "field 'type_layout'", TextViewDetailItemGroup.class);
            target.sort_layout = finder.findRequiredViewAsType(source, R.id.sort_layout, "field 'sort_layout'", TextViewDetailItemGroup.class);
            target.yxq_layout = finder.findRequiredViewAsType(source, R.id.yxq_layout, "field 'yxq_layout'", TextViewDetailItemGroup.class);
            target.start_time = finder.findRequiredViewAsType(source, R.id.start_time, "field 'start_time'", TextViewDetailItemGroup.class);
            target.end_time = finder.findRequiredViewAsType(source, R.id.end_time, "field 'end_time'", TextViewDetailItemGroup.class);
            target.cdtime_layout = finder.findRequiredViewAsType(source, R.id.cdtime_layout, "field 'cdtime_layout'", TextViewDetailItemGroup.class);
            target.djtime_layout = finder.findRequiredViewAsType(source, R.id.djtime_layout, "field 'djtime_layout'", TextViewDetailItemGroup.class);
            target.jgx_layout = finder.findRequiredViewAsType(source, R.id.jgx_layout, "field 'jgx_layout'", TextViewDetailItemGroup.class);
            target.remake_layout = finder.findRequiredViewAsType(source, R.id.remake_layout, "field 'remake_layout'", TextViewContentDetailItemGroup.class);
            target.work_feedback_submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'work_feedback_submit_btn'", Button.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second call finds the target already null and throws instead of quietly doing
            // nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            // The fields nulled here must match those set in the constructor, so a new binding
            // needs a line in both places.
            target.left_bar_ll = null;
            target.title_tv = null;
            target.name_layout = null;
            target.type_layout = null;
            target.sort_layout = null;
            target.yxq_layout = null;
            target.start_time = null;
            target.end_time = null;
            target.cdtime_layout = null;
            target.djtime_layout = null;
            target.jgx_layout = null;
            target.remake_layout = null;
            target.work_feedback_submit_btn = null;

            // Clearing the reference releases the activity and arms the null check above for any
            // later call.
            this.target = null;
        }
    }
}
