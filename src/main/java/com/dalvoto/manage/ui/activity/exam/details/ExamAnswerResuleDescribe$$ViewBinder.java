/*
 * Binds eleven views of the exam score detail activity for ButterKnife by looking each one up by
 * resource ID in the given source and assigning it to the matching package-private field of the
 * target. bind only creates an InnerUnbinder, whose constructor does the lookups at once. unbind
 * nulls the same fields and then drops the target reference. A second unbind throws instead of
 * running again.
 */
package com.dalvoto.manage.ui.activity.exam.details;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

/**
 * The bound type parameter lets this binder fill the fields for any ExamAnswerResuleDescribe,
 * including subclasses.
 */
public class ExamAnswerResuleDescribe$$ViewBinder<T extends ExamAnswerResuleDescribe> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Binding is synchronous: when bind returns, every field below is already set on the
        // target.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ExamAnswerResuleDescribe> implements Unbinder {

        /**
         * Non-null while bindings are live; unbind sets it to null, and that null is what marks
         * the bindings as cleared.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup is required and checked against the given class, so a missing ID or a
            // view of the wrong type fails with the quoted field description, and the fields after
            // it stay unassigned.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
            target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", TextViewContentDetailItemGroup.class);
            target.tscore_layout = finder.findRequiredViewAsType(source, R.id.tscore_layout, "field 'tscore_layout'", TextViewDetailItemGroup.class);
            target.user_score_layout = finder.findRequiredViewAsType(source, R.id.user_score_layout, "field 'user_score_layout'", TextViewDetailItemGroup.class);
            target.isPass_layout = finder.findRequiredViewAsType(source, R.id.isPass_layout, "field 'isPass_layout'", TextViewDetailItemGroup.class);
            target.time_layout = finder.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", TextViewDetailItemGroup.class);
            target.istime_layout = finder.findRequiredViewAsType(source, R.id.istime_layout, "field 'istime_layout'", TextViewDetailItemGroup.class);
            target.type_layout = finder.findRequiredViewAsType(source, R.id.type_layout, "field 'type_layout'", TextViewDetailItemGroup.class);
            target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Guards against a second unbind, which would otherwise act on a target that is no
            // longer tracked.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.left_bar_ll = null;
            target.title_tv = null;
            target.head_view_layout = null;
            target.remark_layout = null;
            target.tscore_layout = null;
            target.user_score_layout = null;
            target.isPass_layout = null;
            target.time_layout = null;
            target.istime_layout = null;
            target.type_layout = null;
            target.work_plan_feedback_btn = null;

            // The reference is cleared only after the fields, so a repeat call hits the guard
            // above rather than nulling fields again.
            this.target = null;
        }
    }
}
