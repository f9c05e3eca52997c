/*
 * Connects the fifteen view fields of the specimen application detail screen to views in a layout,
 * and later releases them. bind creates an InnerUnbinder whose constructor looks up each view by
 * id in source and stores it on the host. unbind nulls those same fields and forgets the host, so
 * each InnerUnbinder can be unbound only once.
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

/**
 * Works for the specimen detail fragment or any subclass; each bind call returns its own
 * InnerUnbinder, and that object is what later releases the views.
 */
public class SpecimenApplyDetailActivity$$ViewBinder<T extends SpecimenApplyDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SpecimenApplyDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind runs; the null state marks bindings that have
     * already been released.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // head_view_layout is the only ImageViewDetailItemGroup. The two attachment fields are a
      // plain LinearLayout and TextView, and every other field is a TextViewDetailItemGroup row.
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      // Every lookup throws right away if the id is missing from source or the view has another
      // type, and the quoted field name describes the failure. A layout lacking any one of these
      // fifteen ids therefore cannot be bound at all.
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.client_name_layout = finder.findRequiredViewAsType(source, R.id.client_name_layout, "field 'client_name_layout'", TextViewDetailItemGroup.class);
      target.delivery_address_layout = finder.findRequiredViewAsType(source, R.id.delivery_address_layout, "field 'delivery_address_layout'", TextViewDetailItemGroup.class);
      target.product_name_layout = finder.findRequiredViewAsType(source, R.id.product_name_layout, "field 'product_name_layout'", TextViewDetailItemGroup.class);
      target.specification_layout = finder.findRequiredViewAsType(source, R.id.specification_layout, "field 'specification_layout'", TextViewDetailItemGroup.class);
      target.demand_number_layout = finder.findRequiredViewAsType(source, R.id.demand_number_layout, "field 'demand_number_layout'", TextViewDetailItemGroup.class);
      target.delivery_time_layout = finder.findRequiredViewAsType(source, R.id.delivery_time_layout, "field 'delivery_time_layout'", TextViewDetailItemGroup.class);
      target.product_usage_layout = finder.findRequiredViewAsType(source, R.id.product_usage_layout, "field 'product_usage_layout'", TextViewDetailItemGroup.class);
      target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", TextViewDetailItemGroup.class);
      target.in_stock_layout = finder.findRequiredViewAsType(source, R.id.in_stock_layout, "field 'in_stock_layout'", TextViewDetailItemGroup.class);
      target.charge_layout = finder.findRequiredViewAsType(source, R.id.charge_layout, "field 'charge_layout'", TextViewDetailItemGroup.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind on the same object fails here, because the host reference was dropped at
      // the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // The fields are cleared in the same order they were filled, leaving the host holding none
      // of the bound views.
      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.client_name_layout = null;
      target.delivery_address_layout = null;
      target.product_name_layout = null;
      target.specification_layout = null;
      target.demand_number_layout = null;
      target.delivery_time_layout = null;
      target.product_usage_layout = null;
      target.remark_layout = null;
      target.in_stock_layout = null;
      target.charge_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;

      // The host is released after the fields so the check above holds for every later call.
      this.target = null;
    }
  }
}
