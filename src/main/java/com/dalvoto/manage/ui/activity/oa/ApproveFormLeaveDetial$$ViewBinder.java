/*
 * Binds the leave-detail screen's layout views into its package-visible fields through
 * ButterKnife, and clears them again. bind hands the work to InnerUnbinder, whose constructor
 * looks up each view by id in the source and stores it on the target. unbind later nulls those
 * same fields. The constructor's field list and unbind's list must stay in step, so a field added
 * to one belongs in the other.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

/**
 * bind does nothing itself; the finder and source passed in decide where the views are looked up,
 * and the returned Unbinder is the only way to release them.
 */
public class ApproveFormLeaveDetial$$ViewBinder<T extends ApproveFormLeaveDetial> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Keeps the target so unbind can reach it. The field is non-null from construction until the
     * first unbind and null afterwards.
     */
    protected static class InnerUnbinder<T extends ApproveFormLeaveDetial> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType throws, naming the quoted field, when the id is missing from
            // the source or the view is not of the given class. Every id listed here must
            // therefore exist in the layout the target shows.
            target.leave_cancel_ll = finder.findRequiredViewAsType(source, R.id.leave_cancel_ll, "field 'leave_cancel_ll'", LinearLayout.class);
            target.leave_cancel_type_layout = finder.findRequiredViewAsType(source, R.id.leave_cancel_type_layout, "field 'leave_cancel_type_layout'", TextViewDetailItemGroup.class);
            target.leave_cancel_serial_layout = finder.findRequiredViewAsType(source, R.id.leave_cancel_serial_layout, "field 'leave_cancel_serial_layout'", TextViewDetailItemGroup.class);
            target.leave_days_layout = finder.findRequiredViewAsType(source, R.id.leave_days_layout, "field 'leave_days_layout'", TextViewDetailItemGroup.class);
            target.leave_cancel_days_layout = finder.findRequiredViewAsType(source, R.id.leave_cancel_days_layout, "field 'leave_cancel_days_layout'", TextViewDetailItemGroup.class);
            target.hjinfo_layout = finder.findRequiredViewAsType(source, R.id.hjinfo_layout, "field 'hjinfo_layout'", TextViewDetailItemGroup.class);
            target.holiday_info = finder.findRequiredViewAsType(source, R.id.holiday_info, "field 'holiday_info'", LinearLayout.class);
            target.hj_ll = finder.findRequiredViewAsType(source, R.id.hj_ll, "field 'hj_ll'", LinearLayout.class);
            target.overTime = finder.findRequiredViewAsType(source, R.id.overTime, "field 'overTime'", TextView.class);
            target.is_exchange_layout = finder.findRequiredViewAsType(source, R.id.is_exchange_layout, "field 'is_exchange_layout'", TextViewDetailItemGroup.class);
            target.exchange_time_layout = finder.findRequiredViewAsType(source, R.id.exchange_time_layout, "field 'exchange_time_layout'", TextViewDetailItemGroup.class);
            target.leaveEmplName_ll = finder.findRequiredViewAsType(source, R.id.leaveEmplName_ll, "field 'leaveEmplName_ll'", LinearLayout.class);
            target.leaveEmplName_tv = finder.findRequiredViewAsType(source, R.id.leaveEmplName_tv, "field 'leaveEmplName_tv'", TextView.class);
            target.leaveDepartName_ll = finder.findRequiredViewAsType(source, R.id.leaveDepartName_ll, "field 'leaveDepartName_ll'", LinearLayout.class);
            target.leaveDepartName_tv = finder.findRequiredViewAsType(source, R.id.leaveDepartName_tv, "field 'leaveDepartName_tv'", TextView.class);
            // The target configures this list in initView right after binding, so it must resolve
            // here before that code runs.
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
            target.empl_info = finder.findRequiredViewAsType(source, R.id.empl_info, "field 'empl_info'", LinearLayout.class);
            target.position_layout = finder.findRequiredViewAsType(source, R.id.position_layout, "field 'position_layout'", TextViewDetailItemGroup.class);
            target.number_layout = finder.findRequiredViewAsType(source, R.id.number_layout, "field 'number_layout'", TextViewDetailItemGroup.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a second call fails instead of silently
            // doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.leave_cancel_ll = null;
            target.leave_cancel_type_layout = null;
            target.leave_cancel_serial_layout = null;
            target.leave_days_layout = null;
            target.leave_cancel_days_layout = null;
            target.hjinfo_layout = null;
            target.holiday_info = null;
            target.hj_ll = null;
            target.overTime = null;
            target.is_exchange_layout = null;
            target.exchange_time_layout = null;
            target.leaveEmplName_ll = null;
            target.leaveEmplName_tv = null;
            target.leaveDepartName_ll = null;
            target.leaveDepartName_tv = null;
            target.mRecyclerView = null;
            target.empl_info = null;
            target.position_layout = null;
            target.number_layout = null;

            // Dropping the reference both releases the target and marks this unbinder as spent for
            // the check above.
            this.target = null;
        }
    }
}
