/*
 * Fills each view field of a RzStandardDetail from its layout by looking up every required view by
 * resource id in the given source and casting it to the field's type. bind builds an
 * InnerUnbinder, whose constructor does all lookups at once and keeps the target so unbind can
 * later null those same fields. The fields are empty until bind runs, so the activity must bind
 * before touching them. unbind clears the saved target last, so a second unbind call throws.
 */
package com.dalvoto.manage.ui.activity.zhongr.detail;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

/**
 * Entry point used by ButterKnife.bind; by the time it returns, every field listed below is
 * already assigned.
 */
public class RzStandardDetail$$ViewBinder<T extends RzStandardDetail> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends RzStandardDetail> implements Unbinder {
        protected T target;

        /**
         * Each lookup is required, so a layout lacking one of these ids fails here instead of
         * leaving that field null for later code.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);


            // The detail rows and the list use the custom item-group widgets, so the cast type
            // must match the widget declared in the layout.
            target.standard_layout = finder.findRequiredViewAsType(source, R.id.standard_layout, "field 'standard_layout'", TextViewDetailItemGroup.class);
            target.title_layout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", TextViewDetailItemGroup.class);
            target.xulie_layout = finder.findRequiredViewAsType(source, R.id.xulie_layout, "field 'xulie_layout'", TextViewDetailItemGroup.class);
            target.zhilei_layout = finder.findRequiredViewAsType(source, R.id.zhilei_layout, "field 'zhilei_layout'", TextViewDetailItemGroup.class);
            target.zhiji_layout = finder.findRequiredViewAsType(source, R.id.zhiji_layout, "field 'zhiji_layout'", TextViewDetailItemGroup.class);
            target.position_layout = finder.findRequiredViewAsType(source, R.id.position_layout, "field 'position_layout'", TextViewDetailItemGroup.class);
            target.cause_layout = finder.findRequiredViewAsType(source, R.id.cause_layout, "field 'cause_layout'", TextViewContentDetailItemGroup.class);
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);

        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran; repeating it throws rather than silently
            // doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.title_tv = null;
            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.button_menu = null;

            target.standard_layout = null;
            target.title_layout = null;
            target.xulie_layout = null;
            target.zhilei_layout = null;
            target.zhiji_layout = null;
            target.position_layout = null;
            target.cause_layout = null;
            target.mRecyclerView = null;

            // Dropping the reference last is what makes the null check above catch a repeated
            // unbind.
            this.target = null;
        }
    }
}
