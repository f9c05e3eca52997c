/*
 * Binds the cost-detail fragment's scroll container and its deduction-section views onto the
 * fragment's package-visible fields, and clears them again on unbind. `bind` hands the work to a
 * new `InnerUnbinder`, whose constructor does every lookup at once. The returned `Unbinder` holds
 * the target until `unbind` is called.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.yc.m3u8.R;

public class ApproveFormCostDetail$$ViewBinder<T extends ApproveFormCostDetail> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound fragment between `bind` and `unbind`, and uses `target` being null to mark
   * itself as spent.
   */
  protected static class InnerUnbinder<T extends ApproveFormCostDetail> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so a layout that lacks one of these ids, or has a different view
      // type there, makes binding fail with a message naming the field.
      target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
      target.deduction_ll = finder.findRequiredViewAsType(source, com.dalvoto.managezr.R.id.deduction_ll, "field 'deduction_ll'", LinearLayout.class);
      target.is_deduct_tv = finder.findRequiredViewAsType(source, com.dalvoto.managezr.R.id.is_deduct_tv, "field 'is_deduct_tv'", TextView.class);
      target.borrow_serial_num_tv = finder.findRequiredViewAsType(source, com.dalvoto.managezr.R.id.borrow_serial_num_tv, "field 'borrow_serial_num_tv'", TextView.class);
      target.deduct_price_tv = finder.findRequiredViewAsType(source, com.dalvoto.managezr.R.id.deduct_price_tv, "field 'deduct_price_tv'", TextView.class);
      target.not_deduct_price_tv = finder.findRequiredViewAsType(source, com.dalvoto.managezr.R.id.not_deduct_price_tv, "field 'not_deduct_price_tv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second `unbind` throws instead of passing quietly, because the first one nulls `target`
      // at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.scrollView = null;
      target.deduction_ll = null;
      target.is_deduct_tv = null;
      target.borrow_serial_num_tv = null;
      target.deduct_price_tv = null;
      target.not_deduct_price_tv = null;

      // Dropping the reference lets the fragment be collected and makes any later `unbind` hit the
      // check above.
      this.target = null;
    }
  }
}
