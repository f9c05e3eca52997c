/*
 * Binds eight views of the borrow-money detail fragment from a layout source onto its
 * package-private fields, and later clears them. bind hands the work to an InnerUnbinder, whose
 * constructor runs every lookup right away and keeps the fragment as its target. unbind sets the
 * same eight fields to null and then drops the target, so a second unbind throws.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

/**
 * ButterKnife picks this binder for the fragment's type when the fragment is bound, and the
 * Unbinder it returns is the only handle for releasing the views.
 */
public class ApproveFormBorrowMoneyDetial$$ViewBinder<T extends ApproveFormBorrowMoneyDetial> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound fragment between bind and unbind; a null target marks the bindings as already
   * released.
   */
  protected static class InnerUnbinder<T extends ApproveFormBorrowMoneyDetial> implements Unbinder {
    protected T target;

    /**
     * Each lookup is a required one, so a view whose id is absent from the source makes binding
     * fail, and the quoted field name ends up in that error.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The id for the scroll view comes from a different R class than the other seven lookups.
      target.scrollView = finder.findRequiredViewAsType(source, com.yc.m3u8.R.id.scrollView, "field 'scrollView'", ScrollView.class);
      target.loan_ll = finder.findRequiredViewAsType(source, R.id.loan_ll, "field 'loan_ll'", LinearLayout.class);
      target.borrowPurpose_layout = finder.findRequiredViewAsType(source, R.id.borrowPurpose_layout, "field 'borrowPurpose_layout'", TextViewDetailItemGroup.class);
      target.paymentMode_layout = finder.findRequiredViewAsType(source, R.id.paymentMode_layout, "field 'paymentMode_layout'", TextViewDetailItemGroup.class);
      target.paymentUnit_layout = finder.findRequiredViewAsType(source, R.id.paymentUnit_layout, "field 'paymentUnit_layout'", TextViewDetailItemGroup.class);
      target.paymentUnitBank_layout = finder.findRequiredViewAsType(source, R.id.paymentUnitBank_layout, "field 'paymentUnitBank_layout'", TextViewDetailItemGroup.class);
      target.paymentUnitAccount_layout = finder.findRequiredViewAsType(source, R.id.paymentUnitAccount_layout, "field 'paymentUnitAccount_layout'", TextViewDetailItemGroup.class);
      target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", TextViewContentDetailItemGroup.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Guards against a second unbind, which would otherwise silently null fields on a fragment
      // that may have been bound again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.scrollView = null;
      target.loan_ll = null;
      target.borrowPurpose_layout = null;
      target.paymentMode_layout = null;
      target.paymentUnit_layout = null;
      target.paymentUnitBank_layout = null;
      target.paymentUnitAccount_layout = null;
      target.remark_layout = null;

      // Clearing the target last makes any later unbind hit the guard above.
      this.target = null;
    }
  }
}
