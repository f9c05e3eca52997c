/*
 * Wires the views of PropertyCheckAcceptApplyDetailActivity's layout into its package-visible
 * fields and clears them again, following the ButterKnife ViewBinder contract. bind creates an
 * InnerUnbinder whose constructor looks up each id in the source and assigns the result straight
 * to the matching target field. The returned Unbinder keeps the target until unbind nulls every
 * field it set and then drops its own reference. Binding must happen before any of those fields is
 * read, and unbind may run only once for each bind.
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

public class PropertyCheckAcceptApplyDetailActivity$$ViewBinder<T extends PropertyCheckAcceptApplyDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The target is the fragment itself, and the source is whatever object the finder searches,
    // such as the root view that the fragment's initView passes to ButterKnife.bind.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound target so that unbind can reach the same fields later; a null target marks the
   * bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends PropertyCheckAcceptApplyDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup uses findRequiredViewAsType, so an id absent from the layout, or a view of
      // another class, fails the bind instead of leaving a null field; the quoted field name is
      // the label used in that failure message.
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewDetailItemGroup.class);
      target.assets_type_layout = finder.findRequiredViewAsType(source, R.id.assets_type_layout, "field 'assets_type_layout'", TextViewDetailItemGroup.class);
      target.project_name_layout = finder.findRequiredViewAsType(source, R.id.project_name_layout, "field 'project_name_layout'", TextViewDetailItemGroup.class);
      target.contract_number_layout = finder.findRequiredViewAsType(source, R.id.contract_number_layout, "field 'contract_number_layout'", TextViewDetailItemGroup.class);
      target.acceptance_name_layout = finder.findRequiredViewAsType(source, R.id.acceptance_name_layout, "field 'acceptance_name_layout'", TextViewDetailItemGroup.class);
      target.specification_model_layout = finder.findRequiredViewAsType(source, R.id.specification_model_layout, "field 'specification_model_layout'", TextViewDetailItemGroup.class);
      target.supplier_layout = finder.findRequiredViewAsType(source, R.id.supplier_layout, "field 'supplier_layout'", TextViewDetailItemGroup.class);
      target.to_plant_date_layout = finder.findRequiredViewAsType(source, R.id.to_plant_date_layout, "field 'to_plant_date_layout'", TextViewDetailItemGroup.class);
      target.amount_layout = finder.findRequiredViewAsType(source, R.id.amount_layout, "field 'amount_layout'", TextViewDetailItemGroup.class);
      target.use_date_layout = finder.findRequiredViewAsType(source, R.id.use_date_layout, "field 'use_date_layout'", TextViewDetailItemGroup.class);
      target.use_depart_layout = finder.findRequiredViewAsType(source, R.id.use_depart_layout, "field 'use_depart_layout'", TextViewDetailItemGroup.class);
      target.acceptance_date_layout = finder.findRequiredViewAsType(source, R.id.acceptance_date_layout, "field 'acceptance_date_layout'", TextViewDetailItemGroup.class);
      target.store_location_layout = finder.findRequiredViewAsType(source, R.id.store_location_layout, "field 'store_location_layout'", TextViewDetailItemGroup.class);
      target.other_layout = finder.findRequiredViewAsType(source, R.id.other_layout, "field 'other_layout'", TextViewDetailItemGroup.class);
      target.assets_number_layout = finder.findRequiredViewAsType(source, R.id.assets_number_layout, "field 'assets_number_layout'", TextViewDetailItemGroup.class);
      target.deal_people_layout = finder.findRequiredViewAsType(source, R.id.deal_people_layout, "field 'deal_people_layout'", TextViewDetailItemGroup.class);
      target.random_replacement_detail_layout = finder.findRequiredViewAsType(source, R.id.random_replacement_detail_layout, "field 'random_replacement_detail_layout'", TextViewDetailItemGroup.class);
      target.random_replacement_inventory_layout = finder.findRequiredViewAsType(source, R.id.random_replacement_inventory_layout, "field 'random_replacement_inventory_layout'", TextViewDetailItemGroup.class);
      target.random_replacement_data_layout = finder.findRequiredViewAsType(source, R.id.random_replacement_data_layout, "field 'random_replacement_data_layout'", TextViewDetailItemGroup.class);
      // The attachment row and its clickable text are plain framework views rather than detail
      // item groups; the fragment changes the row's visibility and listens for clicks on the text.
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds the target already null and throws, so the same bindings cannot be
      // cleared twice without an error.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling every field means the fragment no longer holds references to the views of a layout
      // that has been torn down, even if the fragment object itself lives on.
      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.apply_people_layout = null;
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
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;

      // Dropping the target last is what makes any later unbind reach the exception above.
      this.target = null;
    }
  }
}
