/*
 * Binds the detail screen's view fields to views found in a source, and clears them again. bind
 * builds an InnerUnbinder whose constructor looks up each view by resource id and assigns it to
 * the matching package-visible field of the target activity. unbind later nulls each of those same
 * fields and drops its own target reference. The calls must go in order: bind once, then unbind
 * once, because a second unbind finds target already null and throws. The activity reads these
 * fields in initView right after binding, so every lookup here must succeed before the screen can
 * set titles, listeners or visibility.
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
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;

/**
 * The type bound allows the activity or any subclass of it as target, because each assignment only
 * needs the fields it declares.
 */
public class ProductStandard_PCApplDetailActivity$$ViewBinder<T extends ProductStandard_PCApplDetailActivity> implements ViewBinder<T> {
  /**
   * The unbinder is returned only after all lookups in its constructor finish, so a missing or
   * mistyped view stops bind with an exception instead of returning a partly filled target.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound target so unbind can null the same fields later, and uses a null target to
   * mark that the bindings are already cleared.
   */
  protected static class InnerUnbinder<T extends ProductStandard_PCApplDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind checks for null to reject a second call.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each findRequiredViewAsType call finds the view by id in source and casts it to the given
      // class; the quoted text names the field in the error raised when the view is absent.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      // The class argument must match the field's declared type: the header uses
      // ImageViewDetailItemGroup and the rows below use TextViewDetailItemGroup, so changing a
      // layout's view type means changing the class here too.
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewDetailItemGroup.class);
      target.standardNo_layout = finder.findRequiredViewAsType(source, R.id.standardNo_layout, "field 'standardNo_layout'", TextViewDetailItemGroup.class);
      target.productTypeName_layout = finder.findRequiredViewAsType(source, R.id.productTypeName_layout, "field 'productTypeName_layout'", TextViewDetailItemGroup.class);
      target.natureName_layout = finder.findRequiredViewAsType(source, R.id.natureName_layout, "field 'natureName_layout'", TextViewDetailItemGroup.class);
      target.b_IsCommName_layout = finder.findRequiredViewAsType(source, R.id.b_IsCommName_layout, "field 'b_IsCommName_layout'", TextViewDetailItemGroup.class);
      target.execStandardName_layout = finder.findRequiredViewAsType(source, R.id.execStandardName_layout, "field 'execStandardName_layout'", TextViewDetailItemGroup.class);
      target.customerName_layout = finder.findRequiredViewAsType(source, R.id.customerName_layout, "field 'customerName_layout'", TextViewDetailItemGroup.class);
      target.b_Name_layout = finder.findRequiredViewAsType(source, R.id.b_Name_layout, "field 'b_Name_layout'", TextViewDetailItemGroup.class);
      target.b_Code_layout = finder.findRequiredViewAsType(source, R.id.b_Code_layout, "field 'b_Code_layout'", TextViewDetailItemGroup.class);
      target.specs_layout = finder.findRequiredViewAsType(source, R.id.specs_layout, "field 'specs_layout'", TextViewDetailItemGroup.class);
      target.material_layout = finder.findRequiredViewAsType(source, R.id.material_layout, "field 'material_layout'", TextViewDetailItemGroup.class);
      target.maxWeight_layout = finder.findRequiredViewAsType(source, R.id.maxWeight_layout, "field 'maxWeight_layout'", TextViewDetailItemGroup.class);
      target.maxDiameter_layout = finder.findRequiredViewAsType(source, R.id.maxDiameter_layout, "field 'maxDiameter_layout'", TextViewDetailItemGroup.class);
      target.paperCylinder_layout = finder.findRequiredViewAsType(source, R.id.paperCylinder_layout, "field 'paperCylinder_layout'", TextViewDetailItemGroup.class);
      target.thickness_layout = finder.findRequiredViewAsType(source, R.id.thickness_layout, "field 'thickness_layout'", TextViewDetailItemGroup.class);
      target.thicknessTolerance_layout = finder.findRequiredViewAsType(source, R.id.thicknessTolerance_layout, "field 'thicknessTolerance_layout'", TextViewDetailItemGroup.class);
      target.width_layout = finder.findRequiredViewAsType(source, R.id.width_layout, "field 'width_layout'", TextViewDetailItemGroup.class);
      target.widthTolerance_layout = finder.findRequiredViewAsType(source, R.id.widthTolerance_layout, "field 'widthTolerance_layout'", TextViewDetailItemGroup.class);
      target.color_layout = finder.findRequiredViewAsType(source, R.id.color_layout, "field 'color_layout'", TextViewDetailItemGroup.class);
      target.perPalletNum_layout = finder.findRequiredViewAsType(source, R.id.perPalletNum_layout, "field 'perPalletNum_layout'", TextViewDetailItemGroup.class);
      target.palletSizes_layout = finder.findRequiredViewAsType(source, R.id.palletSizes_layout, "field 'palletSizes_layout'", TextViewDetailItemGroup.class);
      target.b_MouldName_layout = finder.findRequiredViewAsType(source, R.id.b_MouldName_layout, "field 'b_MouldName_layout'", TextViewDetailItemGroup.class);
      // This row is a TextViewItemGroup rather than a detail group, because the activity registers
      // itself as its item click listener to open the request screen.
      target.standard_request_layout = finder.findRequiredViewAsType(source, R.id.standard_request_layout, "field 'standard_request_layout'", TextViewItemGroup.class);
      // Attachment row and its text; the activity makes the text clickable to open the attachment
      // list.
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      // The button container and its two buttons are hidden or relabelled by the activity
      // according to the type and ApplyState extras.
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
    }

    /**
     * Reverses the constructor: nulls every field it assigned, then forgets the target.
     */
    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeat call fails here instead of touching
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling each field drops the activity's references to these views; any code that reads a
      // field after this point gets null.
      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.apply_people_layout = null;
      target.standardNo_layout = null;
      target.productTypeName_layout = null;
      target.natureName_layout = null;
      target.b_IsCommName_layout = null;
      target.execStandardName_layout = null;
      target.customerName_layout = null;
      target.b_Name_layout = null;
      target.b_Code_layout = null;
      target.specs_layout = null;
      target.material_layout = null;
      target.maxWeight_layout = null;
      target.maxDiameter_layout = null;
      target.paperCylinder_layout = null;
      target.thickness_layout = null;
      target.thicknessTolerance_layout = null;
      target.width_layout = null;
      target.widthTolerance_layout = null;
      target.color_layout = null;
      target.perPalletNum_layout = null;
      target.palletSizes_layout = null;
      target.b_MouldName_layout = null;
      target.standard_request_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;

      // Cleared last, so the guard above rejects any later call.
      this.target = null;
    }
  }
}
