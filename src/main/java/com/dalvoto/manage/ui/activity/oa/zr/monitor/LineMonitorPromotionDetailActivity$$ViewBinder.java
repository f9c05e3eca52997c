/*
 * Binds and releases the activity's layout views for ButterKnife. bind creates an InnerUnbinder,
 * and its constructor looks up each required view in source through the Finder and assigns it to
 * the matching field of target. unbind later clears those same fields and drops target. The
 * unbinder keeps target between the two calls, so unbind can run at most once per bind.
 */
package com.dalvoto.manage.ui.activity.oa.zr.monitor;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

public class LineMonitorPromotionDetailActivity$$ViewBinder<T extends LineMonitorPromotionDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Binding happens inside the InnerUnbinder constructor, so the returned object is both the
        // result of binding and the handle for undoing it.
        return new InnerUnbinder<>(target, finder, source);
    }
    protected static class InnerUnbinder<T extends LineMonitorPromotionDetailActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Every lookup is required: ButterKnife's findRequiredViewAsType fails when the id is
            // absent or the view is not of the given class, and the quoted field name says which
            // field it was in that error.
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
            target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
            target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
            target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
            target.frontline_layout = finder.findRequiredViewAsType(source, R.id.frontline_layout, "field 'frontline_layout'", TextViewDetailItemGroup.class);
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
            target.mRecyclerViewkh = finder.findRequiredViewAsType(source, R.id.mRecyclerViewkh, "field 'mRecyclerViewkh'", RecyclerView.class);
            target.mRecyclerViewxzxz = finder.findRequiredViewAsType(source, R.id.mRecyclerViewxzxz, "field 'mRecyclerViewxzxz'", RecyclerView.class);
            target.mRecyclerViewbhxz = finder.findRequiredViewAsType(source, R.id.mRecyclerViewbhxz, "field 'mRecyclerViewbhxz'", RecyclerView.class);
            target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
            target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
            target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind finds target already null and throws instead of doing nothing, so
            // callers must unbind exactly once for each bind.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            // The fields cleared here must match the ones assigned in the constructor, one for
            // one, so that after unbinding the activity holds none of the bound views.
            target.title_tv = null;
            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.button_menu = null;
            target.head_view_layout = null;
            target.serial_number_layout = null;
            target.apply_date_layout = null;
            target.frontline_layout = null;
            target.mRecyclerView = null;
            target.mRecyclerViewkh = null;
            target.mRecyclerViewxzxz = null;
            target.mRecyclerViewbhxz = null;
            target.button_ll = null;
            target.work_plan_feedback_btn = null;
            target.work_look_evaluate_btn = null;

            // Clearing target last is what makes the already-cleared check above fire on a
            // repeated call.
            this.target = null;
        }
    }
}
