/*
 * Connects the detail activity's view fields to the inflated layout, and later releases them. bind
 * passes the finder, the target and the source to a new InnerUnbinder. Its constructor resolves
 * every layout id at once and writes each view into the matching field of the activity. unbind
 * later sets those same fields back to null and drops its own reference to the activity. The
 * activity can only read its fields after bind has returned, and the fields assigned here must
 * match the activity's non-private view fields and the ids present in its layout.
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
 * The type parameter is bounded by the detail activity, so the same binder also accepts a subclass
 * of it as target. The class holds no state of its own, and all the work happens in the unbinder
 * it creates.
 */
public class ProductStandard_CPApplyDetailActivity$$ViewBinder<T extends ProductStandard_CPApplyDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Every lookup runs inside the constructor, so a layout missing any of these ids fails during
    // binding rather than on first use of a field. The returned object is the only handle that can
    // clear the bindings again.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Owns the link between one activity instance and its bound views, from bind until unbind. It is
   * static, so it keeps no reference to an enclosing binder instance.
   */
  protected static class InnerUnbinder<T extends ProductStandard_CPApplyDetailActivity> implements Unbinder {
    /**
     * Non-null exactly while the bindings are live. unbind treats a null value as the marker that
     * clearing has already happened.
     */
    protected T target;

    /**
     * Runs the lookups in the same order the activity declares its fields: title bar first, then
     * the header and summary rows, the b_ block, the c_ block, the attachment views and finally
     * the bottom buttons.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each call passes the source, the id, a field description used in the failure message and
      // the expected class. findRequiredViewAsType throws when the id is absent or the view has
      // another class, so one bad entry stops the whole bind.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      // Bound as an ImageView. The activity only changes its visibility; clicks are registered on
      // right_bar_ll instead.
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      // The header row is the only field of type ImageViewDetailItemGroup. The activity feeds it
      // the applicant's picture, name and department.
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      // From here on, most rows are TextViewDetailItemGroup instances, which the activity fills
      // through setRightText once the detail response arrives.
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewDetailItemGroup.class);
      target.customerName_layout = finder.findRequiredViewAsType(source, R.id.customerName_layout, "field 'customerName_layout'", TextViewDetailItemGroup.class);
      target.standardNo_layout = finder.findRequiredViewAsType(source, R.id.standardNo_layout, "field 'standardNo_layout'", TextViewDetailItemGroup.class);
      target.productTypeName_layout = finder.findRequiredViewAsType(source, R.id.productTypeName_layout, "field 'productTypeName_layout'", TextViewDetailItemGroup.class);
      target.natureName_layout = finder.findRequiredViewAsType(source, R.id.natureName_layout, "field 'natureName_layout'", TextViewDetailItemGroup.class);
      target.execStandardName_layout = finder.findRequiredViewAsType(source, R.id.execStandardName_layout, "field 'execStandardName_layout'", TextViewDetailItemGroup.class);
      target.specs_layout = finder.findRequiredViewAsType(source, R.id.specs_layout, "field 'specs_layout'", TextViewDetailItemGroup.class);
      target.material_layout = finder.findRequiredViewAsType(source, R.id.material_layout, "field 'material_layout'", TextViewDetailItemGroup.class);
      // Start of the b_ rows, which correspond one to one with the b_ getters of the detail bean
      // used by the activity.
      target.b_Name_layout = finder.findRequiredViewAsType(source, R.id.b_Name_layout, "field 'b_Name_layout'", TextViewDetailItemGroup.class);
      target.b_Code_layout = finder.findRequiredViewAsType(source, R.id.b_Code_layout, "field 'b_Code_layout'", TextViewDetailItemGroup.class);
      target.b_Weight_layout = finder.findRequiredViewAsType(source, R.id.b_Weight_layout, "field 'b_Weight_layout'", TextViewDetailItemGroup.class);
      target.b_WeightTolerance_layout = finder.findRequiredViewAsType(source, R.id.b_WeightTolerance_layout, "field 'b_WeightTolerance_layout'", TextViewDetailItemGroup.class);
      target.b_Height_layout = finder.findRequiredViewAsType(source, R.id.b_Height_layout, "field 'b_Height_layout'", TextViewDetailItemGroup.class);
      target.b_HeightTolerance_layout = finder.findRequiredViewAsType(source, R.id.b_HeightTolerance_layout, "field 'b_HeightTolerance_layout'", TextViewDetailItemGroup.class);
      target.b_Caliber_layout = finder.findRequiredViewAsType(source, R.id.b_Caliber_layout, "field 'b_Caliber_layout'", TextViewDetailItemGroup.class);
      target.b_CaliberTolerance_layout = finder.findRequiredViewAsType(source, R.id.b_CaliberTolerance_layout, "field 'b_CaliberTolerance_layout'", TextViewDetailItemGroup.class);
      target.b_Calipers_layout = finder.findRequiredViewAsType(source, R.id.b_Calipers_layout, "field 'b_Calipers_layout'", TextViewDetailItemGroup.class);
      target.b_CalipersTolerance_layout = finder.findRequiredViewAsType(source, R.id.b_CalipersTolerance_layout, "field 'b_CalipersTolerance_layout'", TextViewDetailItemGroup.class);
      target.b_CupWallThickness_layout = finder.findRequiredViewAsType(source, R.id.b_CupWallThickness_layout, "field 'b_CupWallThickness_layout'", TextViewDetailItemGroup.class);
      target.b_OverflowVolume_layout = finder.findRequiredViewAsType(source, R.id.b_OverflowVolume_layout, "field 'b_OverflowVolume_layout'", TextViewDetailItemGroup.class);
      target.b_CupOutside_layout = finder.findRequiredViewAsType(source, R.id.b_CupOutside_layout, "field 'b_CupOutside_layout'", TextViewDetailItemGroup.class);
      target.b_IsCommName_layout = finder.findRequiredViewAsType(source, R.id.b_IsCommName_layout, "field 'b_IsCommName_layout'", TextViewDetailItemGroup.class);
      target.b_Color_layout = finder.findRequiredViewAsType(source, R.id.b_Color_layout, "field 'b_Color_layout'", TextViewDetailItemGroup.class);
      target.b_Tolerance_layout = finder.findRequiredViewAsType(source, R.id.b_Tolerance_layout, "field 'b_Tolerance_layout'", TextViewDetailItemGroup.class);
      target.b_SheetSpecs_layout = finder.findRequiredViewAsType(source, R.id.b_SheetSpecs_layout, "field 'b_SheetSpecs_layout'", TextViewDetailItemGroup.class);
      target.b_Producemachine_layout = finder.findRequiredViewAsType(source, R.id.b_Producemachine_layout, "field 'b_Producemachine_layout'", TextViewDetailItemGroup.class);
      target.b_MouldName_layout = finder.findRequiredViewAsType(source, R.id.b_MouldName_layout, "field 'b_MouldName_layout'", TextViewDetailItemGroup.class);
      target.b_CartonNo_layout = finder.findRequiredViewAsType(source, R.id.b_CartonNo_layout, "field 'b_CartonNo_layout'", TextViewDetailItemGroup.class);
      target.b_CartonSpecs_layout = finder.findRequiredViewAsType(source, R.id.b_CartonSpecs_layout, "field 'b_CartonSpecs_layout'", TextViewDetailItemGroup.class);
      target.b_PackingNum_layout = finder.findRequiredViewAsType(source, R.id.b_PackingNum_layout, "field 'b_PackingNum_layout'", TextViewDetailItemGroup.class);
      target.b_SealingBox_layout = finder.findRequiredViewAsType(source, R.id.b_SealingBox_layout, "field 'b_SealingBox_layout'", TextViewDetailItemGroup.class);
      target.b_Certificate_layout = finder.findRequiredViewAsType(source, R.id.b_Certificate_layout, "field 'b_Certificate_layout'", TextViewDetailItemGroup.class);
      target.b_Adhesive_layout = finder.findRequiredViewAsType(source, R.id.b_Adhesive_layout, "field 'b_Adhesive_layout'", TextViewDetailItemGroup.class);
      target.b_SpecsTypeName_layout = finder.findRequiredViewAsType(source, R.id.b_SpecsTypeName_layout, "field 'b_SpecsTypeName_layout'", TextViewDetailItemGroup.class);
      target.b_SpecsExplain_layout = finder.findRequiredViewAsType(source, R.id.b_SpecsExplain_layout, "field 'b_SpecsExplain_layout'", TextViewDetailItemGroup.class);
      // b_Other_layout and other_skill_one_layout are typed TextViewItemGroup, not the detail
      // variant. The activity writes to b_Other_layout with setTitleText and registers an item
      // click listener on other_skill_one_layout, so the class given here must stay
      // TextViewItemGroup.
      target.b_Other_layout = finder.findRequiredViewAsType(source, R.id.b_Other_layout, "field 'b_Other_layout'", TextViewItemGroup.class);
      target.other_skill_one_layout = finder.findRequiredViewAsType(source, R.id.other_skill_one_layout, "field 'other_skill_one_layout'", TextViewItemGroup.class);
      // Start of the c_ rows. Compared with the b_ block, this block has no rows for fields such
      // as mould name or machine, and adds its own, such as c_Volume and c_Technology.
      target.c_Name_layout = finder.findRequiredViewAsType(source, R.id.c_Name_layout, "field 'c_Name_layout'", TextViewDetailItemGroup.class);
      target.c_Code_layout = finder.findRequiredViewAsType(source, R.id.c_Code_layout, "field 'c_Code_layout'", TextViewDetailItemGroup.class);
      target.c_Weight_layout = finder.findRequiredViewAsType(source, R.id.c_Weight_layout, "field 'c_Weight_layout'", TextViewDetailItemGroup.class);
      target.c_WeightTolerance_layout = finder.findRequiredViewAsType(source, R.id.c_WeightTolerance_layout, "field 'c_WeightTolerance_layout'", TextViewDetailItemGroup.class);
      target.c_Height_layout = finder.findRequiredViewAsType(source, R.id.c_Height_layout, "field 'c_Height_layout'", TextViewDetailItemGroup.class);
      target.c_HeightTolerance_layout = finder.findRequiredViewAsType(source, R.id.c_HeightTolerance_layout, "field 'c_HeightTolerance_layout'", TextViewDetailItemGroup.class);
      target.c_Caliber_layout = finder.findRequiredViewAsType(source, R.id.c_Caliber_layout, "field 'c_Caliber_layout'", TextViewDetailItemGroup.class);
      target.c_CaliberTolerance_layout = finder.findRequiredViewAsType(source, R.id.c_CaliberTolerance_layout, "field 'c_CaliberTolerance_layout'", TextViewDetailItemGroup.class);
      target.c_Calipers_layout = finder.findRequiredViewAsType(source, R.id.c_Calipers_layout, "field 'c_Calipers_layout'", TextViewDetailItemGroup.class);
      target.c_CalipersTolerance_layout = finder.findRequiredViewAsType(source, R.id.c_CalipersTolerance_layout, "field 'c_CalipersTolerance_layout'", TextViewDetailItemGroup.class);
      target.c_CupWallThickness_layout = finder.findRequiredViewAsType(source, R.id.c_CupWallThickness_layout, "field 'c_CupWallThickness_layout'", TextViewDetailItemGroup.class);
      target.c_Volume_layout = finder.findRequiredViewAsType(source, R.id.c_Volume_layout, "field 'c_Volume_layout'", TextViewDetailItemGroup.class);
      target.c_Color_layout = finder.findRequiredViewAsType(source, R.id.c_Color_layout, "field 'c_Color_layout'", TextViewDetailItemGroup.class);
      target.c_Technology_layout = finder.findRequiredViewAsType(source, R.id.c_Technology_layout, "field 'c_Technology_layout'", TextViewDetailItemGroup.class);
      target.c_CartonNo_layout = finder.findRequiredViewAsType(source, R.id.c_CartonNo_layout, "field 'c_CartonNo_layout'", TextViewDetailItemGroup.class);
      target.c_CartonSpecs_layout = finder.findRequiredViewAsType(source, R.id.c_CartonSpecs_layout, "field 'c_CartonSpecs_layout'", TextViewDetailItemGroup.class);
      target.c_PackingNum_layout = finder.findRequiredViewAsType(source, R.id.c_PackingNum_layout, "field 'c_PackingNum_layout'", TextViewDetailItemGroup.class);
      target.c_SealingBox_layout = finder.findRequiredViewAsType(source, R.id.c_SealingBox_layout, "field 'c_SealingBox_layout'", TextViewDetailItemGroup.class);
      target.c_Adhesive_layout = finder.findRequiredViewAsType(source, R.id.c_Adhesive_layout, "field 'c_Adhesive_layout'", TextViewDetailItemGroup.class);
      target.c_ProductPackRequire_layout = finder.findRequiredViewAsType(source, R.id.c_ProductPackRequire_layout, "field 'c_ProductPackRequire_layout'", TextViewDetailItemGroup.class);
      target.c_Bagging_layout = finder.findRequiredViewAsType(source, R.id.c_Bagging_layout, "field 'c_Bagging_layout'", TextViewDetailItemGroup.class);
      target.c_LiningFilm_layout = finder.findRequiredViewAsType(source, R.id.c_LiningFilm_layout, "field 'c_LiningFilm_layout'", TextViewDetailItemGroup.class);
      target.c_Certificate_layout = finder.findRequiredViewAsType(source, R.id.c_Certificate_layout, "field 'c_Certificate_layout'", TextViewDetailItemGroup.class);
      // Same TextViewItemGroup pairing as in the b_ block: c_Other_layout receives title text, and
      // other_skill_two_layout receives the second item click listener.
      target.c_Other_layout = finder.findRequiredViewAsType(source, R.id.c_Other_layout, "field 'c_Other_layout'", TextViewItemGroup.class);
      target.other_skill_two_layout = finder.findRequiredViewAsType(source, R.id.other_skill_two_layout, "field 'other_skill_two_layout'", TextViewItemGroup.class);
      // plan_detail_attach_tv gets a click listener in the activity that opens the attachment list
      // for the loaded application.
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      // button_ll and the two bottom buttons are the targets of the activity's per-type visibility
      // rules, so they must be bound before its initView reads the intent.
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
    }

    /**
     * Releases every reference this unbinder wrote, so the activity no longer holds its views
     * afterwards. It may succeed only once per bind.
     */
    @Override
    public void unbind() {
      // Copies the field into a local, so the check and all the writes below act on the same
      // reference.
      T target = this.target;
      // A second call finds target null and throws IllegalStateException rather than silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clears exactly the fields assigned in the constructor. A field added there but not cleared
      // here would keep that view reachable from the activity after unbind.
      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.apply_people_layout = null;
      target.customerName_layout = null;
      target.standardNo_layout = null;
      target.productTypeName_layout = null;
      target.natureName_layout = null;
      target.execStandardName_layout = null;
      target.specs_layout = null;
      target.material_layout = null;
      target.b_Name_layout = null;
      target.b_Code_layout = null;
      target.b_Weight_layout = null;
      target.b_WeightTolerance_layout = null;
      target.b_Height_layout = null;
      target.b_HeightTolerance_layout = null;
      target.b_Caliber_layout = null;
      target.b_CaliberTolerance_layout = null;
      target.b_Calipers_layout = null;
      target.b_CalipersTolerance_layout = null;
      target.b_CupWallThickness_layout = null;
      target.b_OverflowVolume_layout = null;
      target.b_CupOutside_layout = null;
      target.b_IsCommName_layout = null;
      target.b_Color_layout = null;
      target.b_Tolerance_layout = null;
      target.b_SheetSpecs_layout = null;
      target.b_Producemachine_layout = null;
      target.b_MouldName_layout = null;
      target.b_CartonNo_layout = null;
      target.b_CartonSpecs_layout = null;
      target.b_PackingNum_layout = null;
      target.b_SealingBox_layout = null;
      target.b_Certificate_layout = null;
      target.b_Adhesive_layout = null;
      target.b_SpecsTypeName_layout = null;
      target.b_SpecsExplain_layout = null;
      target.b_Other_layout = null;
      target.other_skill_one_layout = null;
      target.c_Name_layout = null;
      target.c_Code_layout = null;
      target.c_Weight_layout = null;
      target.c_WeightTolerance_layout = null;
      target.c_Height_layout = null;
      target.c_HeightTolerance_layout = null;
      target.c_Caliber_layout = null;
      target.c_CaliberTolerance_layout = null;
      target.c_Calipers_layout = null;
      target.c_CalipersTolerance_layout = null;
      target.c_CupWallThickness_layout = null;
      target.c_Volume_layout = null;
      target.c_Color_layout = null;
      target.c_Technology_layout = null;
      target.c_CartonNo_layout = null;
      target.c_CartonSpecs_layout = null;
      target.c_PackingNum_layout = null;
      target.c_SealingBox_layout = null;
      target.c_Adhesive_layout = null;
      target.c_ProductPackRequire_layout = null;
      target.c_Bagging_layout = null;
      target.c_LiningFilm_layout = null;
      target.c_Certificate_layout = null;
      target.c_Other_layout = null;
      target.other_skill_two_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;

      // Cleared last, after all the field writes, so the state check above rejects any later call.
      this.target = null;
    }
  }
}
