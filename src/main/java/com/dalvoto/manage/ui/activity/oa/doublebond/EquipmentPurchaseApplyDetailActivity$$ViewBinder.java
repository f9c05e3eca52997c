/*
 * Connects the detail screen's view fields to views found by id in a source object, and clears
 * them again on unbind. bind only creates an InnerUnbinder, and that constructor does every lookup
 * through the Finder with findRequiredViewAsType. Each id must therefore exist in the layout with
 * the stated type, and the quoted string names the field if a lookup fails. The unbinder keeps the
 * target so that unbind can null every field it set. It then drops the target itself, which makes
 * a second unbind throw.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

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
 * The type bound lets the same binding code serve the detail activity or any subclass of it.
 */
public class EquipmentPurchaseApplyDetailActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.doublebond.EquipmentPurchaseApplyDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen inside the constructor, so when this returns every field is either set or
    // an exception has already been raised; the returned Unbinder is the only handle for releasing
    // them.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.doublebond.EquipmentPurchaseApplyDetailActivity> implements Unbinder {
    /**
     * Kept only so unbind can reach the fields; it becomes null after unbind, which marks the
     * bindings as released.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The Finder decides how views are searched in source; the quoted label only names the field
      // in the error raised when the id is absent or the view has another type.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      // The custom item groups are cast to their own classes, so the layout must declare these
      // widget types, or subclasses of them, at these ids.
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.subscribe_unit_layout = finder.findRequiredViewAsType(source, R.id.subscribe_unit_layout, "field 'subscribe_unit_layout'", TextViewDetailItemGroup.class);
      target.place_addr_layout = finder.findRequiredViewAsType(source, R.id.place_addr_layout, "field 'place_addr_layout'", TextViewDetailItemGroup.class);
      target.equipment_name_layout = finder.findRequiredViewAsType(source, R.id.equipment_name_layout, "field 'equipment_name_layout'", TextViewDetailItemGroup.class);
      target.subscribe_num_layout = finder.findRequiredViewAsType(source, R.id.subscribe_num_layout, "field 'subscribe_num_layout'", TextViewDetailItemGroup.class);
      target.budget_price_layout = finder.findRequiredViewAsType(source, R.id.budget_price_layout, "field 'budget_price_layout'", TextViewDetailItemGroup.class);
      target.entry_depart_id_layout = finder.findRequiredViewAsType(source, R.id.entry_depart_id_layout, "field 'entry_depart_id_layout'", TextViewDetailItemGroup.class);
      target.purchase_reason_layout = finder.findRequiredViewAsType(source, R.id.purchase_reason_layout, "field 'purchase_reason_layout'", TextViewContentDetailItemGroup.class);
      target.technical_para_layout = finder.findRequiredViewAsType(source, R.id.technical_para_layout, "field 'technical_para_layout'", TextViewContentDetailItemGroup.class);
      target.review_opinion_layout = finder.findRequiredViewAsType(source, R.id.review_opinion_layout, "field 'review_opinion_layout'", TextViewContentDetailItemGroup.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds the reference already cleared and throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling each field lets the activity release its view references; this list mirrors the
      // constructor's assignments one for one, so a field added there must also be cleared here.
      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.subscribe_unit_layout = null;
      target.place_addr_layout = null;
      target.equipment_name_layout = null;
      target.subscribe_num_layout = null;
      target.budget_price_layout = null;
      target.entry_depart_id_layout = null;
      target.purchase_reason_layout = null;
      target.technical_para_layout = null;
      target.review_opinion_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;

      this.target = null;
    }
  }
}
