/*
 * Wires the views of a ZhiDengExamineDetail screen into its fields and later clears them. bind
 * hands back an InnerUnbinder whose constructor finds each view by resource id in source, checks
 * its class and assigns it to the target's matching field. unbind sets the same fields back to
 * null and forgets the target. bind must precede any use of these fields, and unbind is allowed
 * once.
 */
package com.dalvoto.manage.ui.activity.zhongr.detail;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

public class ZhiDengExamineDetail$$ViewBinder<T extends ZhiDengExamineDetail> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ZhiDengExamineDetail> implements Unbinder {
        protected T target;

        /**
         * Lookups are eager: a view id missing from the inflated layout, or a view of another
         * class, makes findRequiredViewAsType throw here with the quoted field name in its
         * message. Layout and field types must therefore stay in step.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            // The activity later replaces button_menu with the view that viewHelper returns for
            // the same id, so this assignment is overwritten in initView.
            target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
            target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
            target.no_layout = finder.findRequiredViewAsType(source, R.id.no_layout, "field 'no_layout'", TextViewDetailItemGroup.class);
            target.time_layout = finder.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", TextViewDetailItemGroup.class);
            target.after_zhideng_layout = finder.findRequiredViewAsType(source, R.id.after_zhideng_layout, "field 'after_zhideng_layout'", TextViewDetailItemGroup.class);
            target.integral_layout = finder.findRequiredViewAsType(source, R.id.integral_layout, "field 'integral_layout'", TextViewDetailItemGroup.class);
            target.zhongrx_layout = finder.findRequiredViewAsType(source, R.id.zhongrx_layout, "field 'zhongrx_layout'", TextViewDetailItemGroup.class);
            target.propose_layout = finder.findRequiredViewAsType(source, R.id.propose_layout, "field 'propose_layout'", TextViewDetailItemGroup.class);
            target.number_layout = finder.findRequiredViewAsType(source, R.id.number_layout, "field 'number_layout'", TextViewDetailItemGroup.class);
            target.score_layout = finder.findRequiredViewAsType(source, R.id.score_layout, "field 'score_layout'", TextViewDetailItemGroup.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Guards against a second unbind: after the first one the target is null and this
            // throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.title_tv = null;
            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.button_menu = null;
            target.head_view_layout = null;
            target.no_layout = null;
            target.time_layout = null;
            target.after_zhideng_layout = null;
            target.integral_layout = null;
            target.zhongrx_layout = null;
            target.propose_layout = null;
            target.number_layout = null;
            target.score_layout = null;

            // Clearing the target last makes the guard above work and releases the activity from
            // this unbinder.
            this.target = null;
        }
    }
}
