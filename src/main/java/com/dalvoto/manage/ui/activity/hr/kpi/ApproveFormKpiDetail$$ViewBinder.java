/*
 * Binds three required child views of the KPI detail screen onto its fields and clears them again
 * later. bind returns an InnerUnbinder whose constructor does the lookups. unbind nulls those
 * fields and the held target, so it can run only once.
 */
package com.dalvoto.manage.ui.activity.hr.kpi;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

public class ApproveFormKpiDetail$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.kpi.ApproveFormKpiDetail> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.kpi.ApproveFormKpiDetail> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType fails, naming the given field, when the id is missing or the
            // view is not of the requested class.
            target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
            target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
            target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind finds target already null and throws, so each binding is released
            // exactly once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.head_view_layout = null;
            target.serial_number_layout = null;
            target.apply_date_layout = null;

            this.target = null;
        }
    }
}
