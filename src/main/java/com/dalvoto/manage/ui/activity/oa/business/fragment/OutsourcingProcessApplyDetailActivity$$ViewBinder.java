/*
 * Binds the detail fragment's eleven view fields from the inflated layout by resource id, and
 * clears them again later. bind only creates an InnerUnbinder, and that constructor does every
 * lookup at once. So all the fields are filled by the time ButterKnife.bind returns in the
 * fragment's initView. unbind sets the same fields back to null and can run only once; a second
 * call throws.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

public class OutsourcingProcessApplyDetailActivity$$ViewBinder<T extends OutsourcingProcessApplyDetailActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Each bind call builds a new unbinder. The returned object is the only handle that can
        // later release these view references.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends OutsourcingProcessApplyDetailActivity>
            implements Unbinder {
        protected T target;

        /**
         * The lookups run in field order, and the first one that fails stops the rest. A layout
         * that lacks any of these ids, or has the wrong view type for one, therefore fails the
         * whole bind.
         */
        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType throws if the id is not found under source or the view is not
            // of the given class. The quoted field name is used only to make that error message
            // readable.
            target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout,
                "field 'head_view_layout'", ImageViewDetailItemGroup.class);
            target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout,
                "field 'serial_number_layout'", TextViewDetailItemGroup.class);
            target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout,
                "field 'apply_date_layout'", TextViewDetailItemGroup.class);
            target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout,
                "field 'apply_people_layout'", TextViewDetailItemGroup.class);
            target.process_date_layout = finder.findRequiredViewAsType(source, R.id.process_date_layout,
                "field 'process_date_layout'", TextViewDetailItemGroup.class);
            target.outsourcing_unit_layout = finder.findRequiredViewAsType(source, R.id.outsourcing_unit_layout,
                "field 'outsourcing_unit_layout'", TextViewDetailItemGroup.class);
            target.appliedAmount_layout = finder.findRequiredViewAsType(source, R.id.appliedAmount_layout,
                "field 'appliedAmount_layout'", TextViewDetailItemGroup.class);
            target.outsourcing_process_reason_layout = finder.findRequiredViewAsType(source, R.id.outsourcing_process_reason_layout,
                "field 'outsourcing_process_reason_layout'", TextViewContentDetailItemGroup.class);
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerView,
                "field 'mRecyclerView'", RecyclerView.class);
            target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll,
                "field 'plan_detail_attach_ll'", LinearLayout.class);
            target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv,
                "field 'plan_detail_attach_tv'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind has already run, so a repeated unbind fails loudly
            // instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.head_view_layout = null;
            target.serial_number_layout = null;
            target.apply_date_layout = null;
            target.apply_people_layout = null;
            target.process_date_layout = null;
            target.outsourcing_unit_layout = null;
            target.appliedAmount_layout = null;
            target.outsourcing_process_reason_layout = null;
            target.mRecyclerView = null;
            target.plan_detail_attach_ll = null;
            target.plan_detail_attach_tv = null;

            // Dropping the target reference is what arms the guard above, and it stops this
            // unbinder from keeping the fragment alive.
            this.target = null;
        }
    }
}
