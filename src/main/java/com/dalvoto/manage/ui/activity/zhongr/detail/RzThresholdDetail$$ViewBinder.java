/*
 * Wires the views of a RzThresholdDetail screen into its fields and later clears them again. bind
 * creates an InnerUnbinder. Its constructor looks up each view by resource id in the given source
 * and stores it in the matching package-visible field of the target. The returned Unbinder's
 * unbind nulls those same fields. bind has to run before the target touches any of these fields,
 * and unbind may run only once per binding.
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

public class RzThresholdDetail$$ViewBinder<T extends RzThresholdDetail> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All lookups happen eagerly in the InnerUnbinder constructor, so a missing view fails at
        // bind time rather than on first use of the field.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends RzThresholdDetail> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType throws if the id is absent from source or the view is not of
            // the given class, and the quoted field name appears in that error message. Each id
            // here must therefore exist in the layout the activity inflates.
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.standard_bg = finder.findRequiredViewAsType(source, R.id.standard_bg, "field 'standard_bg'", LinearLayout.class);
            target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
            target.standard_layout = finder.findRequiredViewAsType(source, R.id.standard_layout, "field 'standard_layout'", TextViewDetailItemGroup.class);
            target.title_layout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", TextViewDetailItemGroup.class);
            target.xulie_layout = finder.findRequiredViewAsType(source, R.id.xulie_layout, "field 'xulie_layout'", TextViewDetailItemGroup.class);
            target.zhilei_layout = finder.findRequiredViewAsType(source, R.id.zhilei_layout, "field 'zhilei_layout'", TextViewDetailItemGroup.class);
            target.zhiji_layout = finder.findRequiredViewAsType(source, R.id.zhiji_layout, "field 'zhiji_layout'", TextViewDetailItemGroup.class);
            target.position_layout = finder.findRequiredViewAsType(source, R.id.position_layout, "field 'position_layout'", TextViewDetailItemGroup.class);
            target.item_title_layout = finder.findRequiredViewAsType(source, R.id.item_title_layout, "field 'item_title_layout'", TextViewDetailItemGroup.class);
            target.cause_layout = finder.findRequiredViewAsType(source, R.id.cause_layout, "field 'cause_layout'", TextViewContentDetailItemGroup.class);
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a second call fails instead of silently
            // doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.title_tv = null;
            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.standard_bg = null;
            target.button_menu = null;
            target.standard_layout = null;
            target.title_layout = null;
            target.xulie_layout = null;
            target.zhilei_layout = null;
            target.zhiji_layout = null;
            target.position_layout = null;
            target.item_title_layout = null;
            target.cause_layout = null;
            target.mRecyclerView = null;

            // Dropping the target last lets the check above detect a repeated unbind, and stops
            // this unbinder from keeping the activity reachable.
            this.target = null;
        }
    }
}
