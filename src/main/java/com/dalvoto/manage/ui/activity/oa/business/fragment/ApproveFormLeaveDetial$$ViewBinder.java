/*
 * Butter Knife view binder for ApproveFormLeaveDetial. bind creates an InnerUnbinder, whose
 * constructor looks up nine views in the source by resource id and stores them in the fragment's
 * fields. The returned Unbinder's unbind later clears those same fields and can run only once.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

public class ApproveFormLeaveDetial$$ViewBinder<T extends ApproveFormLeaveDetial> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The work happens in the InnerUnbinder constructor, so all fields are filled before this
        // returns.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ApproveFormLeaveDetial> implements Unbinder {
        /**
         * Holds the bound fragment until unbind; null afterwards marks the bindings as cleared.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType throws if the id is absent or the view is not of the given
            // class; the quoted field description appears in that error.
            target.leave_cancel_layout = finder.findRequiredViewAsType(source, R.id.leave_cancel_layout, "field 'leave_cancel_layout'", LinearLayout.class);
            target.leave_cancel_type_layout = finder.findRequiredViewAsType(source, R.id.leave_cancel_type_layout, "field 'leave_cancel_type_layout'", TextViewDetailItemGroup.class);
            target.leave_cancel_serial_layout = finder.findRequiredViewAsType(source, R.id.leave_cancel_serial_layout, "field 'leave_cancel_serial_layout'", TextViewDetailItemGroup.class);
            target.leave_days_layout = finder.findRequiredViewAsType(source, R.id.leave_days_layout, "field 'leave_days_layout'", TextViewDetailItemGroup.class);
            target.leave_cancel_days_layout = finder.findRequiredViewAsType(source, R.id.leave_cancel_days_layout, "field 'leave_cancel_days_layout'", TextViewDetailItemGroup.class);
            // These four fields carry no @BindView in the fragment, yet they are still set here,
            // so bind is the only place that fills them.
            target.leaveEmplName_ll = finder.findRequiredViewAsType(source, R.id.leaveEmplName_ll, "field 'leaveEmplName_ll'", LinearLayout.class);
            target.leaveEmplName_tv = finder.findRequiredViewAsType(source, R.id.leaveEmplName_tv, "field 'leaveEmplName_tv'", TextView.class);
            target.leaveDepartName_ll = finder.findRequiredViewAsType(source, R.id.leaveDepartName_ll, "field 'leaveDepartName_ll'", LinearLayout.class);
            target.leaveDepartName_tv = finder.findRequiredViewAsType(source, R.id.leaveDepartName_tv, "field 'leaveDepartName_tv'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind call fails here, because the first call nulled target below.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.leave_cancel_layout = null;
            target.leave_cancel_type_layout = null;
            target.leave_cancel_serial_layout = null;
            target.leave_days_layout = null;
            target.leave_cancel_days_layout = null;
            target.leaveEmplName_ll = null;
            target.leaveEmplName_tv = null;
            target.leaveDepartName_ll = null;
            target.leaveDepartName_tv = null;

            // Dropping the reference means the unbinder no longer keeps the fragment alive.
            this.target = null;
        }
    }
}
