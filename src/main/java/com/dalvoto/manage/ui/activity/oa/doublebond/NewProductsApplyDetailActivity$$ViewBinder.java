/*
 * Wires the new-product approval detail screen's views into the activity's fields through
 * ButterKnife, and clears those fields again. bind hands the finder, target and source to a new
 * InnerUnbinder. Its constructor looks up each view by its R.id and assigns it to the same-named
 * field on the activity, and unbind later sets every one of those fields back to null. The
 * activity triggers this from initView through ButterKnife.bind(this), so every id below must
 * exist in its layout by then. One InnerUnbinder serves one bind and can be unbound only once.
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
import com.dalvoto.managezr.R;

/**
 * Generic over the activity type so that subclasses of NewProductsApplyDetailActivity bind the
 * same fields. ButterKnife pairs this class with the activity by its name, so the class name and
 * package have to follow the activity's.
 */
public class NewProductsApplyDetailActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.doublebond.NewProductsApplyDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // No lookups happen here; they run in the unbinder's constructor, so a missing or mistyped
    // view makes this call fail.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the bound activity so that unbind reaches the same fields that were set. It is static,
   * so it holds no reference to the outer binder.
   */
  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.doublebond.NewProductsApplyDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind. Null afterwards marks the bindings as cleared.
     */
    protected T target;

    /**
     * source is the object the finder searches for views. The layout must already be inflated into
     * it, or the first lookup fails.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each findRequiredViewAsType call finds the id in source, casts the view to the given
      // class, and throws when the view is absent or of another type; the quoted string names the
      // field in that error. Fields are assigned one per call in this order, so a failure partway
      // leaves the earlier fields set and the later ones untouched. The activity's fields are
      // package-private and in the same package, which is what lets this class assign them
      // directly.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      // The header is the one ImageViewDetailItemGroup. Every row from serial_number_layout to
      // syntheticalOpinion_layout is a TextViewDetailItemGroup, so changing a field's type in the
      // activity means changing the class argument here too.
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      // The rows from here through syntheticalOpinion_layout are filled by the activity's initData
      // with one detail-bean getter each, after the detail request succeeds.
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewDetailItemGroup.class);
      target.customerName_layout = finder.findRequiredViewAsType(source, R.id.customerName_layout, "field 'customerName_layout'", TextViewDetailItemGroup.class);
      target.supplyDate_layout = finder.findRequiredViewAsType(source, R.id.supplyDate_layout, "field 'supplyDate_layout'", TextViewDetailItemGroup.class);
      target.applyNo_layout = finder.findRequiredViewAsType(source, R.id.applyNo_layout, "field 'applyNo_layout'", TextViewDetailItemGroup.class);
      target.productName_layout = finder.findRequiredViewAsType(source, R.id.productName_layout, "field 'productName_layout'", TextViewDetailItemGroup.class);
      target.materielCode_layout = finder.findRequiredViewAsType(source, R.id.materielCode_layout, "field 'materielCode_layout'", TextViewDetailItemGroup.class);
      target.customerNominate_layout = finder.findRequiredViewAsType(source, R.id.customerNominate_layout, "field 'customerNominate_layout'", TextViewDetailItemGroup.class);
      target.isAllowName_layout = finder.findRequiredViewAsType(source, R.id.isAllowName_layout, "field 'isAllowName_layout'", TextViewDetailItemGroup.class);
      target.addTypeName_layout = finder.findRequiredViewAsType(source, R.id.addTypeName_layout, "field 'addTypeName_layout'", TextViewDetailItemGroup.class);
      target.materialQualityName_layout = finder.findRequiredViewAsType(source, R.id.materialQualityName_layout, "field 'materialQualityName_layout'", TextViewDetailItemGroup.class);
      target.productProcessName_layout = finder.findRequiredViewAsType(source, R.id.productProcessName_layout, "field 'productProcessName_layout'", TextViewDetailItemGroup.class);
      target.weight_layout = finder.findRequiredViewAsType(source, R.id.weight_layout, "field 'weight_layout'", TextViewDetailItemGroup.class);
      target.height_layout = finder.findRequiredViewAsType(source, R.id.height_layout, "field 'height_layout'", TextViewDetailItemGroup.class);
      target.caliberRadius_layout = finder.findRequiredViewAsType(source, R.id.caliberRadius_layout, "field 'caliberRadius_layout'", TextViewDetailItemGroup.class);
      target.calliperRadius_layout = finder.findRequiredViewAsType(source, R.id.calliperRadius_layout, "field 'calliperRadius_layout'", TextViewDetailItemGroup.class);
      target.cupwallThick_layout = finder.findRequiredViewAsType(source, R.id.cupwallThick_layout, "field 'cupwallThick_layout'", TextViewDetailItemGroup.class);
      target.overflowVolume_layout = finder.findRequiredViewAsType(source, R.id.overflowVolume_layout, "field 'overflowVolume_layout'", TextViewDetailItemGroup.class);
      target.cupOutside_layout = finder.findRequiredViewAsType(source, R.id.cupOutside_layout, "field 'cupOutside_layout'", TextViewDetailItemGroup.class);
      target.cooperateName_layout = finder.findRequiredViewAsType(source, R.id.cooperateName_layout, "field 'cooperateName_layout'", TextViewDetailItemGroup.class);
      target.sheetSpecs_layout = finder.findRequiredViewAsType(source, R.id.sheetSpecs_layout, "field 'sheetSpecs_layout'", TextViewDetailItemGroup.class);
      target.color_layout = finder.findRequiredViewAsType(source, R.id.color_layout, "field 'color_layout'", TextViewDetailItemGroup.class);
      target.environmentName_layout = finder.findRequiredViewAsType(source, R.id.environmentName_layout, "field 'environmentName_layout'", TextViewDetailItemGroup.class);
      target.temperature_layout = finder.findRequiredViewAsType(source, R.id.temperature_layout, "field 'temperature_layout'", TextViewDetailItemGroup.class);
      target.packingNum_layout = finder.findRequiredViewAsType(source, R.id.packingNum_layout, "field 'packingNum_layout'", TextViewDetailItemGroup.class);
      target.cartonNo_layout = finder.findRequiredViewAsType(source, R.id.cartonNo_layout, "field 'cartonNo_layout'", TextViewDetailItemGroup.class);
      target.isPasteName_layout = finder.findRequiredViewAsType(source, R.id.isPasteName_layout, "field 'isPasteName_layout'", TextViewDetailItemGroup.class);
      target.cartonTypeName_layout = finder.findRequiredViewAsType(source, R.id.cartonTypeName_layout, "field 'cartonTypeName_layout'", TextViewDetailItemGroup.class);
      target.sealingBoxName_layout = finder.findRequiredViewAsType(source, R.id.sealingBoxName_layout, "field 'sealingBoxName_layout'", TextViewDetailItemGroup.class);
      target.adhesiveTypeName_layout = finder.findRequiredViewAsType(source, R.id.adhesiveTypeName_layout, "field 'adhesiveTypeName_layout'", TextViewDetailItemGroup.class);
      target.certificateName_layout = finder.findRequiredViewAsType(source, R.id.certificateName_layout, "field 'certificateName_layout'", TextViewDetailItemGroup.class);
      target.baggingPlan_layout = finder.findRequiredViewAsType(source, R.id.baggingPlan_layout, "field 'baggingPlan_layout'", TextViewDetailItemGroup.class);
      target.perBagNum_layout = finder.findRequiredViewAsType(source, R.id.perBagNum_layout, "field 'perBagNum_layout'", TextViewDetailItemGroup.class);
      target.liningFilmSpecs_layout = finder.findRequiredViewAsType(source, R.id.liningFilmSpecs_layout, "field 'liningFilmSpecs_layout'", TextViewDetailItemGroup.class);
      target.liningFilmRequireName_layout = finder.findRequiredViewAsType(source, R.id.liningFilmRequireName_layout, "field 'liningFilmRequireName_layout'", TextViewDetailItemGroup.class);
      target.otherDesc_layout = finder.findRequiredViewAsType(source, R.id.otherDesc_layout, "field 'otherDesc_layout'", TextViewDetailItemGroup.class);
      target.benefitAssess_layout = finder.findRequiredViewAsType(source, R.id.benefitAssess_layout, "field 'benefitAssess_layout'", TextViewDetailItemGroup.class);
      target.isDieSinkingName_layout = finder.findRequiredViewAsType(source, R.id.isDieSinkingName_layout, "field 'isDieSinkingName_layout'", TextViewDetailItemGroup.class);
      target.selfMadeName_layout = finder.findRequiredViewAsType(source, R.id.selfMadeName_layout, "field 'selfMadeName_layout'", TextViewDetailItemGroup.class);
      target.mouldCost_layout = finder.findRequiredViewAsType(source, R.id.mouldCost_layout, "field 'mouldCost_layout'", TextViewDetailItemGroup.class);
      target.mouldComplateTime_layout = finder.findRequiredViewAsType(source, R.id.mouldComplateTime_layout, "field 'mouldComplateTime_layout'", TextViewDetailItemGroup.class);
      target.otherExplain_layout = finder.findRequiredViewAsType(source, R.id.otherExplain_layout, "field 'otherExplain_layout'", TextViewDetailItemGroup.class);
      target.designName_layout = finder.findRequiredViewAsType(source, R.id.designName_layout, "field 'designName_layout'", TextViewDetailItemGroup.class);
      target.equipmentName_layout = finder.findRequiredViewAsType(source, R.id.equipmentName_layout, "field 'equipmentName_layout'", TextViewDetailItemGroup.class);
      target.capacityName_layout = finder.findRequiredViewAsType(source, R.id.capacityName_layout, "field 'capacityName_layout'", TextViewDetailItemGroup.class);
      target.technologyName_layout = finder.findRequiredViewAsType(source, R.id.technologyName_layout, "field 'technologyName_layout'", TextViewDetailItemGroup.class);
      target.materialName_layout = finder.findRequiredViewAsType(source, R.id.materialName_layout, "field 'materialName_layout'", TextViewDetailItemGroup.class);
      target.skillComplateTime_layout = finder.findRequiredViewAsType(source, R.id.skillComplateTime_layout, "field 'skillComplateTime_layout'", TextViewDetailItemGroup.class);
      target.syntheticalOpinion_layout = finder.findRequiredViewAsType(source, R.id.syntheticalOpinion_layout, "field 'syntheticalOpinion_layout'", TextViewDetailItemGroup.class);
      // plan_detail_attach_tv is clicked to open the attachment viewer. The activity registers
      // that listener itself, not here.
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      // button_ll is the bar holding the two buttons below. The activity hides the whole bar for
      // several type and state values.
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
    }

    /**
     * Must run at most once per bind. After it, the activity's view fields are null, and calling a
     * method on any of them throws NullPointerException.
     */
    @Override
    public void unbind() {
      // Reads the field into a local so that the guard and the clearing below work on the same
      // reference.
      T target = this.target;
      // A second call finds target already null and throws, so unbind cannot be repeated.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      // Clears the fields in the same order they were bound, dropping the activity's references to
      // its views.
      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.apply_people_layout = null;
      target.customerName_layout = null;
      target.supplyDate_layout = null;
      target.applyNo_layout = null;
      target.productName_layout = null;
      target.materielCode_layout = null;
      target.customerNominate_layout = null;
      target.isAllowName_layout = null;
      target.addTypeName_layout = null;
      target.materialQualityName_layout = null;
      target.productProcessName_layout = null;
      target.weight_layout = null;
      target.height_layout = null;
      target.caliberRadius_layout = null;
      target.calliperRadius_layout = null;
      target.cupwallThick_layout = null;
      target.overflowVolume_layout = null;
      target.cupOutside_layout = null;
      target.cooperateName_layout = null;
      target.sheetSpecs_layout = null;
      target.color_layout = null;
      target.environmentName_layout = null;
      target.temperature_layout = null;
      target.packingNum_layout = null;
      target.cartonNo_layout = null;
      target.isPasteName_layout = null;
      target.cartonTypeName_layout = null;
      target.sealingBoxName_layout = null;
      target.adhesiveTypeName_layout = null;
      target.certificateName_layout = null;
      target.baggingPlan_layout = null;
      target.perBagNum_layout = null;
      target.liningFilmSpecs_layout = null;
      target.liningFilmRequireName_layout = null;
      target.otherDesc_layout = null;
      target.benefitAssess_layout = null;
      target.isDieSinkingName_layout = null;
      target.selfMadeName_layout = null;
      target.mouldCost_layout = null;
      target.mouldComplateTime_layout = null;
      target.otherExplain_layout = null;
      target.designName_layout = null;
      target.equipmentName_layout = null;
      target.capacityName_layout = null;
      target.technologyName_layout = null;
      target.materialName_layout = null;
      target.skillComplateTime_layout = null;
      target.syntheticalOpinion_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;

      // Cleared last, after every field, so that a later call trips the guard above.
      this.target = null;
    }
  }
}
