/*
 * Binds the travel-cost detail fragment's ButterKnife fields to views in its layout, and clears
 * them again later. bind passes the work to InnerUnbinder: its constructor looks up each view, and
 * its unbind nulls the same six fields. unbind must therefore follow a successful bind.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.yc.m3u8.R;

public class ApproveFormTravelCostDetial$$ViewBinder<T extends ApproveFormTravelCostDetial> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ApproveFormTravelCostDetial> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required. A missing id or a wrong view type makes findRequiredViewAsType
      // fail with a message naming the field, so the layout must hold all six ids.
      target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
      target.deduction_ll = finder.findRequiredViewAsType(source, com.dalvoto.managezr.R.id.deduction_ll, "field 'deduction_ll'", LinearLayout.class);
      target.is_deduct_tv = finder.findRequiredViewAsType(source, com.dalvoto.managezr.R.id.is_deduct_tv, "field 'is_deduct_tv'", TextView.class);
      target.borrow_serial_num_tv = finder.findRequiredViewAsType(source, com.dalvoto.managezr.R.id.borrow_serial_num_tv, "field 'borrow_serial_num_tv'", TextView.class);
      target.deduct_price_tv = finder.findRequiredViewAsType(source, com.dalvoto.managezr.R.id.deduct_price_tv, "field 'deduct_price_tv'", TextView.class);
      target.not_deduct_price_tv = finder.findRequiredViewAsType(source, com.dalvoto.managezr.R.id.not_deduct_price_tv, "field 'not_deduct_price_tv'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one sets target to null below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.scrollView = null;
      target.deduction_ll = null;
      target.is_deduct_tv = null;
      target.borrow_serial_num_tv = null;
      target.deduct_price_tv = null;
      target.not_deduct_price_tv = null;

      // Dropping the target means the unbinder holds no reference to the fragment after unbinding.
      this.target = null;
    }
  }
}
