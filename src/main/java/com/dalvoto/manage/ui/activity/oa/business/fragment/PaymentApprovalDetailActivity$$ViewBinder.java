/*
 * Wires the view fields of PaymentApprovalDetailActivity to views from the fragment's layout, and
 * later clears them. bind creates an InnerUnbinder. Its constructor looks up fifteen ids in source
 * and stores each view in the matching package-private field of the target. unbind sets the same
 * fields back to null and drops its target reference, so each binding can be cleared only once.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

/**
 * bind keeps no state of its own. Every call returns a fresh InnerUnbinder, so each binding has
 * its own unbind.
 */
public class PaymentApprovalDetailActivity$$ViewBinder<T extends PaymentApprovalDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target from construction until unbind. A null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends PaymentApprovalDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required. If the id is missing from source, ButterKnife fails with an
      // exception whose message uses the quoted field description, so the layout and these ids
      // must change together. The views go straight into the target's fields, so those fields must
      // stay non-private and in this package.
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.unit_layout = finder.findRequiredViewAsType(source, R.id.unit_layout, "field 'unit_layout'", TextViewDetailItemGroup.class);
      target.abstract_QF_layout = finder.findRequiredViewAsType(source, R.id.abstract_QF_layout, "field 'abstract_QF_layout'", TextViewContentDetailItemGroup.class);
      target.paymentPrice_layout = finder.findRequiredViewAsType(source, R.id.paymentPrice_layout, "field 'paymentPrice_layout'", TextViewDetailItemGroup.class);
      target.dx_PaymentPrice_layout = finder.findRequiredViewAsType(source, R.id.dx_PaymentPrice_layout, "field 'dx_PaymentPrice_layout'", TextViewDetailItemGroup.class);
      target.paymentStyle_layout = finder.findRequiredViewAsType(source, R.id.paymentStyle_layout, "field 'paymentStyle_layout'", TextViewDetailItemGroup.class);
      target.unitName_layout = finder.findRequiredViewAsType(source, R.id.unitName_layout, "field 'unitName_layout'", TextViewDetailItemGroup.class);
      target.depositBank_layout = finder.findRequiredViewAsType(source, R.id.depositBank_layout, "field 'depositBank_layout'", TextViewDetailItemGroup.class);
      target.account_layout = finder.findRequiredViewAsType(source, R.id.account_layout, "field 'account_layout'", TextViewDetailItemGroup.class);
      target.billCount_layout = finder.findRequiredViewAsType(source, R.id.billCount_layout, "field 'billCount_layout'", TextViewDetailItemGroup.class);
      target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", TextViewContentDetailItemGroup.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds the target already null and throws rather than silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.unit_layout = null;
      target.abstract_QF_layout = null;
      target.paymentPrice_layout = null;
      target.dx_PaymentPrice_layout = null;
      target.paymentStyle_layout = null;
      target.unitName_layout = null;
      target.depositBank_layout = null;
      target.account_layout = null;
      target.billCount_layout = null;
      target.remark_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;

      // Dropping the reference lets the fragment be collected and makes any later unbind call
      // throw.
      this.target = null;
    }
  }
}
