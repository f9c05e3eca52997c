/*
 * Binds the equipment purchase detail screen's row widgets to the target's fields and later clears
 * them. bind hands the finder, target and source to an InnerUnbinder, whose constructor looks up
 * each view by its resource id and assigns it to the matching field. The returned Unbinder should
 * have unbind called once to drop those references, and a second call throws. The fields set here
 * must stay in step with the @BindView fields of the target class.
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
 * Entry point that receives the object whose fields get the views. The source is what the finder
 * searches; here it is the root view passed to ButterKnife.bind.
 */
public class EquipmentPurchaseApplyDetailActivity$$ViewBinder<T extends EquipmentPurchaseApplyDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound target so unbind can reach its fields again. A null target marks the bindings
   * as already cleared.
   */
  protected static class InnerUnbinder<T  extends EquipmentPurchaseApplyDetailActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails with an error naming the quoted field when the id is absent
      // from the source or the view is not of the given class. Every id listed must therefore
      // exist in the inflated layout.
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.subscribe_unit_layout = finder.findRequiredViewAsType(source, R.id.subscribe_unit_layout, "field 'subscribe_unit_layout'", TextViewDetailItemGroup.class);
      target.place_addr_layout = finder.findRequiredViewAsType(source, R.id.place_addr_layout, "field 'place_addr_layout'", TextViewDetailItemGroup.class);
      target.equipment_name_layout = finder.findRequiredViewAsType(source, R.id.equipment_name_layout, "field 'equipment_name_layout'", TextViewDetailItemGroup.class);
      target.subscribe_num_layout = finder.findRequiredViewAsType(source, R.id.subscribe_num_layout, "field 'subscribe_num_layout'", TextViewDetailItemGroup.class);
      target.budget_price_layout = finder.findRequiredViewAsType(source, R.id.budget_price_layout, "field 'budget_price_layout'", TextViewDetailItemGroup.class);
      target.entry_depart_id_layout = finder.findRequiredViewAsType(source, R.id.entry_depart_id_layout, "field 'entry_depart_id_layout'", TextViewDetailItemGroup.class);
      // These three rows use the content variant of the item group, matching the longer text
      // fields of the target.
      target.purchase_reason_layout = finder.findRequiredViewAsType(source, R.id.purchase_reason_layout, "field 'purchase_reason_layout'", TextViewContentDetailItemGroup.class);
      target.technical_para_layout = finder.findRequiredViewAsType(source, R.id.technical_para_layout, "field 'technical_para_layout'", TextViewContentDetailItemGroup.class);
      target.review_opinion_layout = finder.findRequiredViewAsType(source, R.id.review_opinion_layout, "field 'review_opinion_layout'", TextViewContentDetailItemGroup.class);
      // The attachment container and its text are plain platform widgets; the target registers
      // itself as the text's click listener after binding.
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is copied to a local and the field is nulled before any view is cleared, so any
      // later call hits this check.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      // Nulling each field lets the views go with the discarded layout. Any field added to the
      // constructor must also be cleared here.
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
    }
  }
}
