/*
 * Wires the seal-use detail fragment's nine view fields to the views with matching ids in the
 * given source, and clears those fields again on unbind. bind hands all the work to InnerUnbinder:
 * its constructor looks up each view by id and stores it directly on the target, and its unbind
 * sets the same fields to null. The unbinder can be used once; a second unbind throws.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

public class UseSealApplyDetailActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.business.fragment.UseSealApplyDetailActivity> implements ViewBinder<T> {
    /**
     * The fields are already filled when this returns, because the InnerUnbinder constructor does
     * every lookup before returning.
     */
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends UseSealApplyDetailActivity> implements Unbinder {
        protected T target;

        /**
         * Each lookup is required: findRequiredViewAsType fails with an error that names the
         * quoted field if the id is missing from source or the view cannot be cast to the given
         * class.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // The class passed for each view must match the declared type of its field; here the
            // header is an ImageViewDetailItemGroup, and the next six rows are
            // TextViewDetailItemGroup.
            target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
            target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
            target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
            target.file_type_layout = finder.findRequiredViewAsType(source, R.id.file_type_layout, "field 'file_type_layout'", TextViewDetailItemGroup.class);
            target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", TextViewDetailItemGroup.class);
            target.apply_seal_layout = finder.findRequiredViewAsType(source, R.id.apply_seal_layout, "field 'apply_seal_layout'", TextViewDetailItemGroup.class);
            target.seal_administrator_layout = finder.findRequiredViewAsType(source, R.id.seal_administrator_layout, "field 'seal_administrator_layout'", TextViewDetailItemGroup.class);
            // These two views are the attachment row's container and its clickable text.
            target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
            target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
        }

        @Override public void unbind() {
            T target = this.target;
            // A null target means unbind has already run, so a repeated call fails loudly instead
            // of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.head_view_layout = null;
            target.serial_number_layout = null;
            target.apply_date_layout = null;
            target.file_type_layout = null;
            target.remark_layout = null;
            target.apply_seal_layout = null;
            target.seal_administrator_layout = null;
            target.plan_detail_attach_ll = null;
            target.plan_detail_attach_tv = null;

            // Dropping the reference marks this unbinder as spent and stops it from holding the
            // fragment.
            this.target = null;
        }
    }
}
