/*
 * Binds the views of SJPurchaseApplyDetailActivity's layout into its fields and clears them again.
 * bind creates an InnerUnbinder, whose constructor looks up each view by id in source through the
 * Finder, casts it to the declared type and assigns it to the matching field of target. The
 * returned Unbinder's unbind then sets those same fields back to null. It can be called only once
 * per binding.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

public class SJPurchaseApplyDetailActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.business.fragment.SJPurchaseApplyDetailActivity> implements butterknife.internal.ViewBinder<T> {
  /**
   * source is the object the Finder searches for the ids. All target fields are filled inside the
   * InnerUnbinder constructor, so they are usable as soon as bind returns.
   */
  @Override public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.business.fragment.SJPurchaseApplyDetailActivity> implements butterknife.Unbinder {
    /**
     * Keeps the bound object so unbind knows which fields to clear. It is set to null at the end
     * of unbind, which marks this binding as cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, butterknife.internal.Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails instead of returning null when the id is missing or the view
      // has another type. The quoted text names the field in that failure's message.
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewDetailItemGroup.class);
      target.cycle_layout = finder.findRequiredViewAsType(source, R.id.cycle_layout, "field 'cycle_layout'", TextViewDetailItemGroup.class);
      target.purchase_type_layout = finder.findRequiredViewAsType(source, R.id.purchase_type_layout, "field 'purchase_type_layout'", TextViewDetailItemGroup.class);
      target.price_layout = finder.findRequiredViewAsType(source, R.id.price_layout, "field 'price_layout'", TextViewDetailItemGroup.class);
      target.buy_reason_layout = finder.findRequiredViewAsType(source, R.id.buy_reason_layout, "field 'buy_reason_layout'", TextViewContentDetailItemGroup.class);
      target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
    }

    /**
     * A second call finds target already null and throws, because the first call nulls it after
     * clearing the fields.
     */
    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.apply_people_layout = null;
      target.cycle_layout = null;
      target.purchase_type_layout = null;
      target.price_layout = null;
      target.buy_reason_layout = null;
      target.mRecyclerView = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;

      this.target = null;
    }
  }
}
