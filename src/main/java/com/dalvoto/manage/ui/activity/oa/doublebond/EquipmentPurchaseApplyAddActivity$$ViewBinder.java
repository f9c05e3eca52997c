/*
 * Connects the equipment purchase form screen to its layout views through ButterKnife. bind
 * creates an InnerUnbinder, and its constructor looks up each required view by resource id in the
 * source and stores it into the matching field of the activity. unbind later sets all of those
 * fields to null. The activity's view fields are package-visible so they can be assigned from
 * here, and they hold views only between bind and unbind.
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

/**
 * The type parameter lets subclasses of the activity use the same lookups.
 */
public class EquipmentPurchaseApplyAddActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.doublebond.EquipmentPurchaseApplyAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All lookups happen in the InnerUnbinder constructor. The caller must keep the returned
    // object to release the views later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.doublebond.EquipmentPurchaseApplyAddActivity> implements Unbinder {
    /**
     * Holds the activity whose fields were filled; null marks that unbind has already run.
     */
    protected T target;

    /**
     * Each lookup throws with a message naming the field if the id is missing from the layout or
     * the view has another type. The layout must therefore contain all sixteen ids, with the types
     * listed here.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewItemGroup.class);
      target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewItemGroup.class);
      target.department_layout = finder.findRequiredViewAsType(source, R.id.department_layout, "field 'department_layout'", TextViewItemGroup.class);
      target.subscribe_unit_layout = finder.findRequiredViewAsType(source, R.id.subscribe_unit_layout, "field 'subscribe_unit_layout'", ItemGroup.class);
      target.place_addr_layout = finder.findRequiredViewAsType(source, R.id.place_addr_layout, "field 'place_addr_layout'", ItemGroup.class);
      target.equipment_name_layout = finder.findRequiredViewAsType(source, R.id.equipment_name_layout, "field 'equipment_name_layout'", ItemGroup.class);
      target.subscribe_num_layout = finder.findRequiredViewAsType(source, R.id.subscribe_num_layout, "field 'subscribe_num_layout'", ItemGroup.class);
      target.budget_price_layout = finder.findRequiredViewAsType(source, R.id.budget_price_layout, "field 'budget_price_layout'", ItemGroup.class);
      target.entry_depart_id_layout = finder.findRequiredViewAsType(source, R.id.entry_depart_id_layout, "field 'entry_depart_id_layout'", TextViewItemGroup.class);
      target.purchase_reason_layout = finder.findRequiredViewAsType(source, R.id.purchase_reason_layout, "field 'purchase_reason_layout'", EditTextItemGroup.class);
      target.technical_para_layout = finder.findRequiredViewAsType(source, R.id.technical_para_layout, "field 'technical_para_layout'", EditTextItemGroup.class);
      target.review_opinion_layout = finder.findRequiredViewAsType(source, R.id.review_opinion_layout, "field 'review_opinion_layout'", EditTextItemGroup.class);
      // Here the field name and the resource id differ: submit_btn is found under
      // work_feedback_submit_btn, which is also the id the activity's onClick switches on.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
      target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds the target already null and throws instead of silently succeeding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.apply_date_layout = null;
      target.apply_people_layout = null;
      target.department_layout = null;
      target.subscribe_unit_layout = null;
      target.place_addr_layout = null;
      target.equipment_name_layout = null;
      target.subscribe_num_layout = null;
      target.budget_price_layout = null;
      target.entry_depart_id_layout = null;
      target.purchase_reason_layout = null;
      target.technical_para_layout = null;
      target.review_opinion_layout = null;
      target.submit_btn = null;
      target.file_edit_layout = null;

      // Dropping the reference releases the activity and marks this unbinder as spent.
      this.target = null;
    }
  }
}
