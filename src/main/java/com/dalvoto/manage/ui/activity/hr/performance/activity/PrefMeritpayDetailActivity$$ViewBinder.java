/*
 * Binds the performance record detail screen's thirteen views into the activity's fields through
 * Butter Knife's Finder. bind returns an InnerUnbinder whose constructor looks up every view at
 * once, so the fields are ready as soon as bind returns. unbind sets the same thirteen fields and
 * its own target to null. Calling it a second time throws IllegalStateException, because the
 * target is already gone.
 */
package com.dalvoto.manage.ui.activity.hr.performance.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

/**
 * T is bounded by the detail activity, whose package-private fields are assigned directly from
 * this package.
 */
public class PrefMeritpayDetailActivity$$ViewBinder<T extends PrefMeritpayDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends PrefMeritpayDetailActivity> implements Unbinder {
        protected T target;

        /**
         * Each lookup requires a view with the given id and of the given class in the source; the
         * quoted text names the field in the failure message. The custom ImageViewDetailItemGroup
         * and TextViewDetailItemGroup rows are bound the same way as plain views.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            // right_bar_ll and button_menu are bound unconditionally; initView decides later
            // whether to show the menu button and attach a listener.
            target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
            target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
            target.departName_layout = finder.findRequiredViewAsType(source, R.id.departName_layout, "field 'departName_layout'", TextViewDetailItemGroup.class);
            target.email_layout = finder.findRequiredViewAsType(source, R.id.email_layout, "field 'email_layout'", TextViewDetailItemGroup.class);
            target.mobilePhone_layout = finder.findRequiredViewAsType(source, R.id.mobilePhone_layout, "field 'mobilePhone_layout'", TextViewDetailItemGroup.class);
            target.fromType_layout = finder.findRequiredViewAsType(source, R.id.fromType_layout, "field 'fromType_layout'", TextViewDetailItemGroup.class);
            target.yearMonth_layout = finder.findRequiredViewAsType(source, R.id.yearMonth_layout, "field 'yearMonth_layout'", TextViewDetailItemGroup.class);
            target.score_layout = finder.findRequiredViewAsType(source, R.id.score_layout, "field 'score_layout'", TextViewDetailItemGroup.class);
            target.perforState_layout = finder.findRequiredViewAsType(source, R.id.perforState_layout, "field 'perforState_layout'", TextViewDetailItemGroup.class);
            target.interviewState_layout = finder.findRequiredViewAsType(source, R.id.interviewState_layout, "field 'interviewState_layout'", TextViewDetailItemGroup.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // The target is nulled at the end of unbind, so a second call reaches this throw.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.title_tv = null;
            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.button_menu = null;
            target.head_view_layout = null;
            target.departName_layout = null;
            target.email_layout = null;
            target.mobilePhone_layout = null;
            target.fromType_layout = null;
            target.yearMonth_layout = null;
            target.score_layout = null;
            target.perforState_layout = null;
            target.interviewState_layout = null;
            // Releasing the target means the unbinder no longer holds a reference to the activity.
            this.target = null;
        }
    }
}
