/*
 * Binds seventeen views from the repair-detail layout into the matching fields of
 * DevicesRepairApplyDetailActivity, and later clears them. bind hands the work to an
 * InnerUnbinder. Its constructor looks up each view by resource id through the Finder and casts it
 * to the field's declared type. unbind sets the same fields back to null and drops its own target
 * reference, so it can run only once per binding.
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
 * Uses the generic bound T so that subclasses of the fragment can reuse this binder and still
 * reach its package-visible fields.
 */
public class DevicesRepairApplyDetailActivity$$ViewBinder<T extends DevicesRepairApplyDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen eagerly inside the constructor, so a missing view fails here at bind time
    // rather than later when the field is read.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target between bind and unbind; a null target marks the binding as already cleared.
   */
  protected static class InnerUnbinder<T extends DevicesRepairApplyDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Source is the root view passed to the Finder; the target reference is stored before any
     * lookup runs.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if the id is absent or the view has another type, and its
      // message names the field from the description string.
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewDetailItemGroup.class);
      target.department_layout = finder.findRequiredViewAsType(source, R.id.department_layout, "field 'department_layout'", TextViewDetailItemGroup.class);
      target.txt_devices_name = finder.findRequiredViewAsType(source, R.id.txt_devices_name, "field 'txt_devices_name'", TextViewDetailItemGroup.class);
      target.txt_contany = finder.findRequiredViewAsType(source, R.id.txt_contany, "field 'txt_contany'", TextViewDetailItemGroup.class);
      target.txt_devices_no = finder.findRequiredViewAsType(source, R.id.txt_devices_no, "field 'txt_devices_no'", TextViewDetailItemGroup.class);
      target.txt_to_preson = finder.findRequiredViewAsType(source, R.id.txt_to_preson, "field 'txt_to_preson'", TextViewDetailItemGroup.class);
      target.txt_devices_faule_time = finder.findRequiredViewAsType(source, R.id.txt_devices_faule_time, "field 'txt_devices_faule_time'", TextViewDetailItemGroup.class);
      target.txt_devices_faule_remark = finder.findRequiredViewAsType(source, R.id.txt_devices_faule_remark, "field 'txt_devices_faule_remark'", TextViewContentDetailItemGroup.class);
      target.txt_devices_is_send = finder.findRequiredViewAsType(source, R.id.txt_devices_is_send, "field 'txt_devices_is_send'", TextViewDetailItemGroup.class);
      target.txt_to_phone = finder.findRequiredViewAsType(source, R.id.txt_to_phone, "field 'txt_to_phone'", TextViewDetailItemGroup.class);
      target.txt_send_stime = finder.findRequiredViewAsType(source, R.id.txt_send_stime, "field 'txt_send_stime'", TextViewDetailItemGroup.class);
      target.txt_send_etime = finder.findRequiredViewAsType(source, R.id.txt_send_etime, "field 'txt_send_etime'", TextViewDetailItemGroup.class);
      // The last two bindings use plain Android widgets rather than the custom item groups,
      // matching their field types in the fragment.
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
    }

    /**
     * Nulls every bound field so that the fragment stops holding its views after the view
     * hierarchy goes away.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.apply_people_layout = null;
      target.department_layout = null;
      target.txt_devices_name = null;
      target.txt_contany = null;
      target.txt_devices_no = null;
      target.txt_to_preson = null;
      target.txt_devices_faule_time = null;
      target.txt_devices_faule_remark = null;
      target.txt_devices_is_send = null;
      target.txt_to_phone = null;
      target.txt_send_stime = null;
      target.txt_send_etime = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;

      // Clearing the reference last lets the guard above detect any repeated call.
      this.target = null;
    }
  }
}
