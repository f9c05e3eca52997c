/*
 * Binds the product change detail screen's view fields to views looked up by resource id, and
 * clears them again. bind creates an InnerUnbinder whose constructor does every lookup at once
 * through the ButterKnife Finder against the given source. unbind later nulls the same fields and
 * then its own target reference. The field names used here must stay the same as the @BindView
 * fields in ProductChangeApplyDetailActivity, because the binder assigns to them directly.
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
 * The type parameter is bounded by the activity, so this binder can write the activity's
 * package-private view fields without reflection.
 */
public class ProductChangeApplyDetailActivity$$ViewBinder<T extends ProductChangeApplyDetailActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // A new unbinder is made on each call, and all lookups run inside its constructor. A missing
    // view therefore fails at bind time rather than at its first use.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the bound target until unbind, which uses it to clear the same set of fields that the
   * constructor filled.
   */
  protected static class InnerUnbinder<T extends ProductChangeApplyDetailActivity> implements Unbinder {
    /**
     * This is non-null from construction until unbind. Null here means the bindings were already
     * cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if the id is not in the source or the view is not of the
      // given class. The quoted field name is only used in that error message.
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
      target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
      target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
      target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
      target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewDetailItemGroup.class);
      target.department_layout = finder.findRequiredViewAsType(source, R.id.department_layout, "field 'department_layout'", TextViewDetailItemGroup.class);
      target.change_product_name_layout = finder.findRequiredViewAsType(source, R.id.change_product_name_layout, "field 'change_product_name_layout'", TextViewDetailItemGroup.class);
      target.material_code_layout = finder.findRequiredViewAsType(source, R.id.material_code_layout, "field 'material_code_layout'", TextViewDetailItemGroup.class);
      target.complate_time_layout = finder.findRequiredViewAsType(source, R.id.complate_time_layout, "field 'complate_time_layout'", TextViewDetailItemGroup.class);
      target.stock_type_layout = finder.findRequiredViewAsType(source, R.id.stock_type_layout, "field 'stock_type_layout'", TextViewDetailItemGroup.class);
      target.change_project_type_layout = finder.findRequiredViewAsType(source, R.id.change_project_type_layout, "field 'change_project_type_layout'", TextViewDetailItemGroup.class);
      // These two rows are TextViewContentDetailItemGroup rather than TextViewDetailItemGroup, and
      // the activity fills them with setContentText instead of setRightText.
      target.change_desc_layout = finder.findRequiredViewAsType(source, R.id.change_desc_layout, "field 'change_desc_layout'", TextViewContentDetailItemGroup.class);
      target.change_reason_layout = finder.findRequiredViewAsType(source, R.id.change_reason_layout, "field 'change_reason_layout'", TextViewContentDetailItemGroup.class);
      target.cost_type_layout = finder.findRequiredViewAsType(source, R.id.cost_type_layout, "field 'cost_type_layout'", TextViewDetailItemGroup.class);
      target.offer_type_layout = finder.findRequiredViewAsType(source, R.id.offer_type_layout, "field 'offer_type_layout'", TextViewDetailItemGroup.class);
      // The field, the resource id and the quoted name are all spelled the same way. Renaming one
      // means renaming all of them, together with the activity field and the layout id.
      target.contrast_test_laout = finder.findRequiredViewAsType(source, R.id.contrast_test_laout, "field 'contrast_test_laout'", TextViewDetailItemGroup.class);
      target.quality_check_layout = finder.findRequiredViewAsType(source, R.id.quality_check_layout, "field 'quality_check_layout'", TextViewDetailItemGroup.class);
      target.is_sign_sample_layout = finder.findRequiredViewAsType(source, R.id.is_sign_sample_layout, "field 'is_sign_sample_layout'", TextViewDetailItemGroup.class);
      target.isRequire_layout = finder.findRequiredViewAsType(source, R.id.isRequire_layout, "field 'isRequire_layout'", TextViewDetailItemGroup.class);
      target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
      target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
      target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
      target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
      target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind a second time throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling every view field drops the activity's references to the views once the bindings
      // are released.
      target.title_tv = null;
      target.left_bar_ll = null;
      target.right_bar_ll = null;
      target.button_menu = null;
      target.head_view_layout = null;
      target.serial_number_layout = null;
      target.apply_date_layout = null;
      target.apply_people_layout = null;
      target.department_layout = null;
      target.change_product_name_layout = null;
      target.material_code_layout = null;
      target.complate_time_layout = null;
      target.stock_type_layout = null;
      target.change_project_type_layout = null;
      target.change_desc_layout = null;
      target.change_reason_layout = null;
      target.cost_type_layout = null;
      target.offer_type_layout = null;
      target.contrast_test_laout = null;
      target.quality_check_layout = null;
      target.is_sign_sample_layout = null;
      target.isRequire_layout = null;
      target.plan_detail_attach_ll = null;
      target.plan_detail_attach_tv = null;
      target.button_ll = null;
      target.work_plan_feedback_btn = null;
      target.work_look_evaluate_btn = null;

      // Clearing target last is what lets a repeated unbind call be detected by the check above.
      this.target = null;
    }
  }
}
