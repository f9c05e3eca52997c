/*
 * Fills the fixed-asset transfer detail screen's view fields and later clears them, as a Butter
 * Knife view binder. bind passes straight into InnerUnbinder, whose constructor looks up every
 * required view by id in the source through the Finder and assigns it to the matching field on the
 * activity. The returned Unbinder keeps the target so that unbind can null each field that was
 * assigned. Calls must run in order: bind once, then unbind at most once, because a second unbind
 * finds the target already cleared and throws.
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
 * T is bounded to the detail activity so that the generated code can assign its package-private
 * fields directly.
 */
public class FixedAssetsAllotApplyDetailActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.doublebond.FixedAssetsAllotApplyDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen inside the InnerUnbinder constructor, so every field is set by the time
    // bind returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity only until unbind. The non-null target is also the marker that the
   * bindings are still live.
   */
  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.doublebond.FixedAssetsAllotApplyDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is absent from the source or the view is not of
      // the given class. The quoted field description is the text Butter Knife puts in that
      // failure message.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      // The header uses a different custom group type from the plain text rows below it. The class
      // passed here must match the field's declared type.
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewDetailItemGroup.class);
      target.in_depart_layout = finder.findRequiredViewAsType(source, R.id.in_depart_layout, "field 'in_depart_layout'", TextViewDetailItemGroup.class);
      target.out_depart_layout = finder.findRequiredViewAsType(source, R.id.out_depart_layout, "field 'out_depart_layout'", TextViewDetailItemGroup.class);
      target.assets_no_layout = finder.findRequiredViewAsType(source, R.id.assets_no_layout, "field 'assets_no_layout'", TextViewDetailItemGroup.class);
      target.enter_date_layout = finder.findRequiredViewAsType(source, R.id.enter_date_layout, "field 'enter_date_layout'", TextViewDetailItemGroup.class);
      target.assets_name_layout = finder.findRequiredViewAsType(source, R.id.assets_name_layout, "field 'assets_name_layout'", TextViewDetailItemGroup.class);
      target.plan_use_years_layout = finder.findRequiredViewAsType(source, R.id.plan_use_years_layout, "field 'plan_use_years_layout'", TextViewDetailItemGroup.class);
      target.specs_layout = finder.findRequiredViewAsType(source, R.id.specs_layout, "field 'specs_layout'", TextViewDetailItemGroup.class);
      target.used_years_layout = finder.findRequiredViewAsType(source, R.id.used_years_layout, "field 'used_years_layout'", TextViewDetailItemGroup.class);
      target.assets_value_layout = finder.findRequiredViewAsType(source, R.id.assets_value_layout, "field 'assets_value_layout'", TextViewDetailItemGroup.class);
      target.assets_total_depreci_layout = finder.findRequiredViewAsType(source, R.id.assets_total_depreci_layout, "field 'assets_total_depreci_layout'", TextViewDetailItemGroup.class);
      target.q_deposit_addr_layout = finder.findRequiredViewAsType(source, R.id.q_deposit_addr_layout, "field 'q_deposit_addr_layout'", TextViewDetailItemGroup.class);
      target.use_depart_layout = finder.findRequiredViewAsType(source, R.id.use_depart_layout, "field 'use_depart_layout'", TextViewDetailItemGroup.class);
      target.h_deposit_addr_layout = finder.findRequiredViewAsType(source, R.id.h_deposit_addr_layout, "field 'h_deposit_addr_layout'", TextViewDetailItemGroup.class);
      target.allot_reason_layout = finder.findRequiredViewAsType(source, R.id.allot_reason_layout, "field 'allot_reason_layout'", TextViewDetailItemGroup.class);
      // The remarks row is bound as the content group type, not the plain text row type the
      // neighbouring fields use.
      target.material_explain_layout = finder.findRequiredViewAsType(source, R.id.material_explain_layout, "field 'material_explain_layout'", TextViewContentDetailItemGroup.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeated call fails fast instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Each field assigned in the constructor is reset here, so the activity holds no view
      // references after unbinding.
      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.apply_people_layout = null;
      target.in_depart_layout = null;
      target.out_depart_layout = null;
      target.assets_no_layout = null;
      target.enter_date_layout = null;
      target.assets_name_layout = null;
      target.plan_use_years_layout = null;
      target.specs_layout = null;
      target.used_years_layout = null;
      target.assets_value_layout = null;
      target.assets_total_depreci_layout = null;
      target.q_deposit_addr_layout = null;
      target.use_depart_layout = null;
      target.h_deposit_addr_layout = null;
      target.allot_reason_layout = null;
      target.material_explain_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;

      // Dropping the target last is what arms the guard above for any later unbind call.
      this.target = null;
    }
  }
}
