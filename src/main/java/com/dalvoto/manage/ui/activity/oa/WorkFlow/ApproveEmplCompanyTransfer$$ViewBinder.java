/*
 * Binds the widgets of the cross-company transfer approval screen into the activity's fields and
 * later clears them. bind creates an InnerUnbinder. Its constructor looks up seven views by id in
 * the source and stores each one on the target. unbind then nulls those same seven fields and
 * drops its own target reference, so a second unbind call throws instead of doing nothing.
 */
package com.dalvoto.manage.ui.activity.oa.WorkFlow;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

public class ApproveEmplCompanyTransfer$$ViewBinder<T extends ApproveEmplCompanyTransfer> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the bound activity until unbind runs, and the null state of the target field records
     * whether unbind has already been called.
     */
    protected static class InnerUnbinder<T extends ApproveEmplCompanyTransfer> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // findRequiredViewAsType fails when the id is missing from the source or the view has
            // another type, and the quoted field name becomes part of that failure's message;
            // ButterKnife.bind in the activity must run before any of these fields is read.
            target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
            target.time_layout = finder.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", TextViewDetailItemGroup.class);
            target.idCard_layout = finder.findRequiredViewAsType(source, R.id.idCard_layout, "field 'idCard_layout'", TextViewDetailItemGroup.class);
            target.phone_layout = finder.findRequiredViewAsType(source, R.id.phone_layout, "field 'phone_layout'", TextViewDetailItemGroup.class);
            target.data_layout = finder.findRequiredViewAsType(source, R.id.data_layout, "field 'data_layout'", TextViewDetailItemGroup.class);
            target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", TextViewContentDetailItemGroup.class);
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means this unbinder was already used, so calling unbind twice throws
            // IllegalStateException rather than silently nulling nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.head_view_layout = null;
            target.time_layout = null;
            target.idCard_layout = null;
            target.phone_layout = null;
            target.data_layout = null;
            target.remark_layout = null;
            target.mRecyclerView = null;

            // Clearing the reference here is what makes a later unbind hit the check above, and it
            // stops the unbinder from holding on to the activity.
            this.target = null;
        }
    }
}
