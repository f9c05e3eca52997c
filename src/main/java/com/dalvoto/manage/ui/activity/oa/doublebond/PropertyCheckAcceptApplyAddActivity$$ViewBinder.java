/*
 * Binds the views of the asset acceptance form activity to its fields and releases them again.
 * bind hands back an InnerUnbinder, whose constructor looks up each required view by resource id
 * in source, checks its class and stores it in the matching field of the activity. unbind later
 * sets every one of those fields to null and drops the activity reference. The two steps run in
 * that order and once each, because a second unbind throws.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

public class PropertyCheckAcceptApplyAddActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.doublebond.PropertyCheckAcceptApplyAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Every lookup runs eagerly in the InnerUnbinder constructor. A missing or wrongly typed view
    // therefore fails during binding rather than on first use.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.doublebond.PropertyCheckAcceptApplyAddActivity> implements Unbinder {
    /**
     * Non-null only between binding and unbinding. unbind uses its null value to detect a repeated
     * call.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup passes a description that is used in the error if the view is absent or of
      // another class. The target field names must match the activity's @BindView fields exactly.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewItemGroup.class);
      target.assets_type_layout = finder.findRequiredViewAsType(source, R.id.assets_type_layout, "field 'assets_type_layout'", TextViewItemGroup.class);
      target.project_name_layout = finder.findRequiredViewAsType(source, R.id.project_name_layout, "field 'project_name_layout'", ItemGroup.class);
      target.contract_number_layout = finder.findRequiredViewAsType(source, R.id.contract_number_layout, "field 'contract_number_layout'", ItemGroup.class);
      target.acceptance_name_layout = finder.findRequiredViewAsType(source, R.id.acceptance_name_layout, "field 'acceptance_name_layout'", ItemGroup.class);
      target.specification_model_layout = finder.findRequiredViewAsType(source, R.id.specification_model_layout, "field 'specification_model_layout'", ItemGroup.class);
      target.supplier_layout = finder.findRequiredViewAsType(source, R.id.supplier_layout, "field 'supplier_layout'", ItemGroup.class);
      target.to_plant_date_layout = finder.findRequiredViewAsType(source, R.id.to_plant_date_layout, "field 'to_plant_date_layout'", TextViewItemGroup.class);
      target.amount_layout = finder.findRequiredViewAsType(source, R.id.amount_layout, "field 'amount_layout'", ItemGroup.class);
      target.use_date_layout = finder.findRequiredViewAsType(source, R.id.use_date_layout, "field 'use_date_layout'", TextViewItemGroup.class);
      target.use_depart_layout = finder.findRequiredViewAsType(source, R.id.use_depart_layout, "field 'use_depart_layout'", TextViewItemGroup.class);
      target.acceptance_date_layout = finder.findRequiredViewAsType(source, R.id.acceptance_date_layout, "field 'acceptance_date_layout'", TextViewItemGroup.class);
      target.store_location_layout = finder.findRequiredViewAsType(source, R.id.store_location_layout, "field 'store_location_layout'", ItemGroup.class);
      target.other_layout = finder.findRequiredViewAsType(source, R.id.other_layout, "field 'other_layout'", ItemGroup.class);
      target.assets_number_layout = finder.findRequiredViewAsType(source, R.id.assets_number_layout, "field 'assets_number_layout'", ItemGroup.class);
      target.deal_people_layout = finder.findRequiredViewAsType(source, R.id.deal_people_layout, "field 'deal_people_layout'", TextViewItemGroup.class);
      target.random_replacement_detail_layout = finder.findRequiredViewAsType(source, R.id.random_replacement_detail_layout, "field 'random_replacement_detail_layout'", TextViewItemGroup.class);
      target.random_replacement_inventory_layout = finder.findRequiredViewAsType(source, R.id.random_replacement_inventory_layout, "field 'random_replacement_inventory_layout'", TextViewItemGroup.class);
      target.random_replacement_data_layout = finder.findRequiredViewAsType(source, R.id.random_replacement_data_layout, "field 'random_replacement_data_layout'", EditTextItemGroup.class);
      // The submit button is found by the work_feedback_submit_btn id, not by an id named after
      // the field. Renaming that layout id means changing both this line and the activity's
      // annotation.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
      target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second call, since the fields were already cleared by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // This list must name the same fields the constructor set, or views would stay referenced
      // after unbinding.
      target.left_bar_ll = null;
      target.title_tv = null;
      target.apply_date_layout = null;
      target.assets_type_layout = null;
      target.project_name_layout = null;
      target.contract_number_layout = null;
      target.acceptance_name_layout = null;
      target.specification_model_layout = null;
      target.supplier_layout = null;
      target.to_plant_date_layout = null;
      target.amount_layout = null;
      target.use_date_layout = null;
      target.use_depart_layout = null;
      target.acceptance_date_layout = null;
      target.store_location_layout = null;
      target.other_layout = null;
      target.assets_number_layout = null;
      target.deal_people_layout = null;
      target.random_replacement_detail_layout = null;
      target.random_replacement_inventory_layout = null;
      target.random_replacement_data_layout = null;
      target.submit_btn = null;
      target.file_edit_layout = null;

      // Dropping the reference marks this unbinder as used.
      this.target = null;
    }
  }
}
