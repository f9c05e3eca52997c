/*
 * Binds eight views from the detail fragment's root view into its fields, and clears them again on
 * unbind. bind hands the work to an InnerUnbinder. Its constructor looks up each view by id
 * through the Finder and assigns it to the target. unbind sets those same fields to null and drops
 * the held target, so views must be bound before the fragment uses them and not touched after
 * unbinding.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

public class EntertainGoodsDetailActivity$$ViewBinder<T extends EntertainGoodsDetailActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The returned Unbinder keeps the target, so the caller must hold on to it to release the
        // views later.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends EntertainGoodsDetailActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup is the "required" kind, so a missing id or a view of another class fails
            // here with a message naming the field, rather than leaving a null field to fail
            // later.
            target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
            target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'",TextViewDetailItemGroup .class);
            target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
            target.receiveTime_layout = finder.findRequiredViewAsType(source, R.id.receiveTime_layout, "field 'receiveTime_layout'", TextViewDetailItemGroup.class);
            target.visitorDepart_layout = finder.findRequiredViewAsType(source, R.id.visitorDepart_layout, "field 'visitorDepart_layout'", TextViewDetailItemGroup.class);
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
            target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
            target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.head_view_layout = null;
            target.serial_number_layout = null;
            target.apply_date_layout = null;
            target.receiveTime_layout = null;
            target.visitorDepart_layout = null;
            target.mRecyclerView = null;
            target.plan_detail_attach_ll = null;
            target.plan_detail_attach_tv = null;

            // Dropping the reference lets the fragment be collected even if this Unbinder outlives
            // it.
            this.target = null;
        }
    }
}
