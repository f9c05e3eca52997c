/*
 * Binds the five leave-cancellation views of ApproveFormLeaderLeaveDetail into its fields, and
 * clears them again on unbind. bind builds an InnerUnbinder, and its constructor does every lookup
 * at once. unbind later sets the same five fields to null and may run only once per binder.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

public class ApproveFormLeaderLeaveDetail$$ViewBinder<T extends ApproveFormLeaderLeaveDetail> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target so that unbind can reach the fields it filled; the target is set to null once
   * unbinding is done.
   */
  protected static class InnerUnbinder<T extends ApproveFormLeaderLeaveDetail> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // ButterKnife's findRequiredViewAsType fails with the quoted field description if the id is
      // absent from the source or has a different view type.
      target.leave_cancel_ll = finder.findRequiredViewAsType(source, R.id.leave_cancel_ll, "field 'leave_cancel_ll'", LinearLayout.class);
      target.leave_cancel_type_layout = finder.findRequiredViewAsType(source, R.id.leave_cancel_type_layout, "field 'leave_cancel_type_layout'", TextViewDetailItemGroup.class);
      target.leave_cancel_serial_layout = finder.findRequiredViewAsType(source, R.id.leave_cancel_serial_layout, "field 'leave_cancel_serial_layout'", TextViewDetailItemGroup.class);
      target.leave_days_layout = finder.findRequiredViewAsType(source, R.id.leave_days_layout, "field 'leave_days_layout'", TextViewDetailItemGroup.class);
      target.leave_cancel_days_layout = finder.findRequiredViewAsType(source, R.id.leave_cancel_days_layout, "field 'leave_cancel_days_layout'", TextViewDetailItemGroup.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call lands here, because the end of the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.leave_cancel_ll = null;
      target.leave_cancel_type_layout = null;
      target.leave_cancel_serial_layout = null;
      target.leave_days_layout = null;
      target.leave_cancel_days_layout = null;

      this.target = null;
    }
  }
}
