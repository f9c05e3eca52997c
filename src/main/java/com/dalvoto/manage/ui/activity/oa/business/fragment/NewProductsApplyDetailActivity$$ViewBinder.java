/*
 * Binds each view field of NewProductsApplyDetailActivity to the view with the matching id under a
 * source root, and returns an Unbinder that later nulls those same fields. bind does no lookups
 * itself: it builds an InnerUnbinder, and that constructor finds and assigns every view at once,
 * so the returned object is already fully bound. The unbinder keeps the target until unbind is
 * called, then drops it, and a second unbind call fails. The field list in the constructor and the
 * one in unbind must stay identical and in step with the fields declared on the fragment, or a
 * view is either never bound or never released.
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
 * Butter Knife's ViewBinder for the fragment; the type bound T lets the same binder serve the
 * fragment class or any subclass of it, since it only touches fields declared on
 * NewProductsApplyDetailActivity.
 */
public class NewProductsApplyDetailActivity$$ViewBinder<T extends NewProductsApplyDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The Finder decides how source is searched; the fragment's initView passes its root view as
    // the source, so every id below must exist in the view tree under that root.
    return new NewProductsApplyDetailActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  /**
   * Static, so it holds no hidden reference to a ViewBinder instance; its only state is the
   * target, which is what unbind later clears.
   */
  protected static class InnerUnbinder<T extends NewProductsApplyDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind call; null afterwards is the marker that
     * the bindings are already cleared.
     */
    protected T target;

    /**
     * Each findRequiredViewAsType call looks up an id under source and casts the view to the given
     * class; because the views are required, an id missing from the layout or a view of another
     * type ends binding with an exception whose message uses the quoted field description.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      // Stored before any lookup, but if a lookup throws, the constructor never completes, bind
      // returns nothing, and fields already assigned stay set on the target.
      this.target = target;

      // The header row is the only ImageViewDetailItemGroup; the class passed here must match both
      // the field's declared type and the widget used in the layout, or the cast fails.
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      // From here on every row is a TextViewDetailItemGroup; the fragment later fills each one by
      // calling setRightText with one bean value.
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
      // calliperRadius_layout and caliberRadius_layout above are separate fields with separate
      // ids, so each needs its own lookup and its own clearing line in unbind.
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
      // The last two are plain Android widgets: the container whose visibility the fragment
      // switches on when an attachment exists, and the text view the fragment uses as the click
      // target for opening attachments.
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
    }

    /**
     * Releases the views so the fragment stops referring to a view tree that has been torn down;
     * after this call every bound field reads null again.
     */
    @Override
    public void unbind() {
      // Copied into a local so the check and all the clearing below work on one reference, even
      // though this.target is set to null only at the end.
      T target = this.target;
      // A second unbind call, or any call after a previous clear, fails here instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Same fields, same order as the constructor; a field added there but not here would keep
      // its view alive after unbind.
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
      // The attachment container and its text view are cleared like the rows, so onClick or
      // initData running after unbind would find them null.
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;

      // Cleared last, only after every field is nulled, so the guard above blocks any later call.
      this.target = null;
    }
  }
}
