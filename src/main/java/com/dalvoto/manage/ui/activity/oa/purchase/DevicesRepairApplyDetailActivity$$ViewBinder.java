/*
 * Connects each view field of the device repair detail activity to its layout view, and
 * disconnects them later. bind creates an InnerUnbinder. Its constructor looks up every view by
 * resource id through the Finder and stores it in the matching field of the target. Its unbind
 * method sets the same fields back to null and drops the target. The activity must be bound before
 * any of these fields is read: it calls ButterKnife.bind(this) at the start of initView.
 */
package com.dalvoto.manage.ui.activity.oa.purchase;

import android.widget.Button;
import android.widget.ImageView;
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
 * The type bound T is the activity itself, so the constructor can assign the activity's
 * package-private view fields directly.
 */
public class DevicesRepairApplyDetailActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.purchase.DevicesRepairApplyDetailActivity> implements ViewBinder<T> {
  /**
   * source is the object the Finder searches for views. The returned Unbinder keeps the target so
   * unbind can later clear the same fields.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.purchase.DevicesRepairApplyDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Every lookup here is required. ButterKnife's findRequiredViewAsType throws if the layout has
     * no view with that id or if the view is not of the given class, so the layout and these
     * fields must change together.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted "field '...'" text only labels the field in the exception message when a lookup
      // fails.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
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
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // After the first unbind, target is null, so a second call fails fast here instead of
      // touching a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      // Nulling every bound field releases the views with the activity. Any code that reads one of
      // these fields after unbind gets a NullPointerException.
      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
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
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;

      // Clearing target makes this unbinder single use and arms the check at the top of unbind.
      this.target = null;
    }
  }
}
