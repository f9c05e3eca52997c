/*
 * Binds the twelve view fields of SampleApplyDetailActivity from a root view and clears them
 * again. bind hands off to InnerUnbinder, whose constructor looks up each view by its resource id
 * and stores it in the matching target field with that field's type. unbind then sets the same
 * fields to null and drops the target reference. The calls must come in that order, and unbind
 * works only once: a second call finds the target already null and throws.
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

public class SampleApplyDetailActivity$$ViewBinder<T extends SampleApplyDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call makes a new unbinder, so the caller has to keep the returned object to release
    // these bindings later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SampleApplyDetailActivity> implements Unbinder {
    /**
     * Kept so that unbind reaches the same instance that was filled. It is null after unbind,
     * which is how a repeated call is detected.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails with a message naming the quoted field if the id is missing
      // from source or the view has another type. So the layout must contain all twelve ids with
      // these view types.
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.deliver_date_layout = finder.findRequiredViewAsType(source, R.id.deliver_date_layout, "field 'deliver_date_layout'", TextViewDetailItemGroup.class);
      target.product_name_layout = finder.findRequiredViewAsType(source, R.id.product_name_layout, "field 'product_name_layout'", TextViewDetailItemGroup.class);
      target.product_no_layout = finder.findRequiredViewAsType(source, R.id.product_no_layout, "field 'product_no_layout'", TextViewDetailItemGroup.class);
      target.test_content_layout = finder.findRequiredViewAsType(source, R.id.test_content_layout, "field 'test_content_layout'", TextViewDetailItemGroup.class);
      target.supply_factory_layout = finder.findRequiredViewAsType(source, R.id.supply_factory_layout, "field 'supply_factory_layout'", TextViewDetailItemGroup.class);
      target.num_layout = finder.findRequiredViewAsType(source, R.id.num_layout, "field 'num_layout'", TextViewDetailItemGroup.class);
      target.complate_time_layout = finder.findRequiredViewAsType(source, R.id.complate_time_layout, "field 'complate_time_layout'", TextViewDetailItemGroup.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind, or one made after the target was already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Drops every view reference bound in the constructor, in the same set of fields, so the
      // target no longer holds views after unbind.
      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.deliver_date_layout = null;
      target.product_name_layout = null;
      target.product_no_layout = null;
      target.test_content_layout = null;
      target.supply_factory_layout = null;
      target.num_layout = null;
      target.complate_time_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;

      // Cleared last so that the null check above rejects any later call.
      this.target = null;
    }
  }
}
