/*
 * Binds the view fields of a TransferAccountApplyDetailActivity to views in a root view and
 * releases them again. bind delegates to InnerUnbinder, whose constructor looks up each of the
 * eleven views by resource id and assigns it to the target. Its unbind sets the same fields back
 * to null. Each id and type must match both the layout and the field declared on the fragment.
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

public class TransferAccountApplyDetailActivity$$ViewBinder<T extends TransferAccountApplyDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // A new InnerUnbinder is created for each bind call, so each binding holds its own reference
    // to the target.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TransferAccountApplyDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if the id is missing from source or the view has another
      // class; the field description appears only in that error.
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.apply_item_type_layout = finder.findRequiredViewAsType(source, R.id.apply_item_type_layout, "field 'apply_item_type_layout'", TextViewDetailItemGroup.class);
      target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", TextViewDetailItemGroup.class);
      target.apply_price_layout = finder.findRequiredViewAsType(source, R.id.apply_price_layout, "field 'apply_price_layout'", TextViewDetailItemGroup.class);
      target.dx_apply_price_layout = finder.findRequiredViewAsType(source, R.id.dx_apply_price_layout, "field 'dx_apply_price_layout'", TextViewDetailItemGroup.class);
      target.out_bank_account_layout = finder.findRequiredViewAsType(source, R.id.out_bank_account_layout, "field 'out_bank_account_layout'", TextViewDetailItemGroup.class);
      target.in_bank_account_layout = finder.findRequiredViewAsType(source, R.id.in_bank_account_layout, "field 'in_bank_account_layout'", TextViewDetailItemGroup.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind a second time throws rather than clearing fields that are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.apply_item_type_layout = null;
      target.remark_layout = null;
      target.apply_price_layout = null;
      target.dx_apply_price_layout = null;
      target.out_bank_account_layout = null;
      target.in_bank_account_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;

      // Clearing the reference lets the fragment be released and marks this unbinder as used.
      this.target = null;
    }
  }
}
