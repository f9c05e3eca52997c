/*
 * Binds eleven views from the purchase-detail layout into the fields of
 * DevicesShopApplyDetailActivity, then nulls them on unbind. The InnerUnbinder constructor
 * resolves each field by resource id through the Finder. unbind reverses every assignment, then
 * clears its target so that a repeated call throws.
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
 * T may be any subclass of the fragment, which lets this binder serve subclasses too.
 */
public class DevicesShopApplyDetailActivity$$ViewBinder<T extends DevicesShopApplyDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * A non-null target means the binding is live; unbind sets it to null.
   */
  protected static class InnerUnbinder<T extends DevicesShopApplyDetailActivity> implements Unbinder {
    protected T target;

    /**
     * The target is recorded first; then every field is resolved in one pass.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Fails at bind time, naming the field, if the layout lacks the id or the view has a
      // different class.
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewDetailItemGroup.class);
      target.txt_commpany = finder.findRequiredViewAsType(source, R.id.txt_commpany, "field 'txt_commpany'", TextViewDetailItemGroup.class);
      target.txt_devices_name = finder.findRequiredViewAsType(source, R.id.txt_devices_name, "field 'txt_devices_name'", TextViewDetailItemGroup.class);
      target.txt_isSecret = finder.findRequiredViewAsType(source, R.id.txt_isSecret, "field 'txt_isSecret'", TextViewDetailItemGroup.class);
      // The requirement and reason rows are content-style items, unlike the single-line rows
      // above.
      target.txt_devices_requ = finder.findRequiredViewAsType(source, R.id.txt_devices_requ, "field 'txt_devices_requ'", TextViewContentDetailItemGroup.class);
      target.change_reason_layout = finder.findRequiredViewAsType(source, R.id.change_reason_layout, "field 'change_reason_layout'", TextViewContentDetailItemGroup.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
    }

    /**
     * Each field bound in the constructor is reset here, so the fragment does not keep stale
     * views.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // Guards against running unbind twice on the same binding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.apply_people_layout = null;
      target.txt_commpany = null;
      target.txt_devices_name = null;
      target.txt_isSecret = null;
      target.txt_devices_requ = null;
      target.change_reason_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;

      this.target = null;
    }
  }
}
