/*
 * Binds each view field of ProductChangeApplyAddActivity to its layout view by resource id, and
 * clears those fields again on request. bind creates an InnerUnbinder, whose constructor looks up
 * every required view through the Finder and casts it to the field's declared type. unbind later
 * sets the same fields to null. The unbinder holds the target until unbind runs, and unbind may
 * succeed only once: a second call finds the target null and throws.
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
 * The type bound lets the same binder serve ProductChangeApplyAddActivity or any subclass of it.
 */
public class ProductChangeApplyAddActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.doublebond.ProductChangeApplyAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen eagerly in the constructor, so a missing or wrongly typed view fails at
    // bind time rather than at first use.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Static, so it holds no reference to the outer binder, only to the target whose fields it must
   * later clear.
   */
  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.doublebond.ProductChangeApplyAddActivity> implements Unbinder {
    protected T target;

    /**
     * The quoted description passed with each lookup names the field and goes into the error
     * ButterKnife raises when a required view is absent or of the wrong class.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewItemGroup.class);
      target.department_layout = finder.findRequiredViewAsType(source, R.id.department_layout, "field 'department_layout'", TextViewItemGroup.class);
      target.change_product_name_layout = finder.findRequiredViewAsType(source, R.id.change_product_name_layout, "field 'change_product_name_layout'", ItemGroup.class);
      target.material_code_layout = finder.findRequiredViewAsType(source, R.id.material_code_layout, "field 'material_code_layout'", ItemGroup.class);
      target.complate_time_layout = finder.findRequiredViewAsType(source, R.id.complate_time_layout, "field 'complate_time_layout'", TextViewItemGroup.class);
      target.stock_type_layout = finder.findRequiredViewAsType(source, R.id.stock_type_layout, "field 'stock_type_layout'", TextViewItemGroup.class);
      target.change_project_type_layout = finder.findRequiredViewAsType(source, R.id.change_project_type_layout, "field 'change_project_type_layout'", TextViewItemGroup.class);
      target.change_desc_layout = finder.findRequiredViewAsType(source, R.id.change_desc_layout, "field 'change_desc_layout'", EditTextItemGroup.class);
      target.change_reason_layout = finder.findRequiredViewAsType(source, R.id.change_reason_layout, "field 'change_reason_layout'", EditTextItemGroup.class);
      target.cost_type_layout = finder.findRequiredViewAsType(source, R.id.cost_type_layout, "field 'cost_type_layout'", TextViewItemGroup.class);
      target.offer_type_layout = finder.findRequiredViewAsType(source, R.id.offer_type_layout, "field 'offer_type_layout'", TextViewItemGroup.class);
      target.contrast_test_laout = finder.findRequiredViewAsType(source, R.id.contrast_test_laout, "field 'contrast_test_laout'", TextViewItemGroup.class);
      target.quality_check_layout = finder.findRequiredViewAsType(source, R.id.quality_check_layout, "field 'quality_check_layout'", TextViewItemGroup.class);
      target.is_sign_sample_layout = finder.findRequiredViewAsType(source, R.id.is_sign_sample_layout, "field 'is_sign_sample_layout'", TextViewItemGroup.class);
      target.isRequire_layout = finder.findRequiredViewAsType(source, R.id.isRequire_layout, "field 'isRequire_layout'", TextViewItemGroup.class);
      // submit_btn is bound to the id work_feedback_submit_btn, not to an id matching the field
      // name, so the layout must define that id.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
      target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeated call fails loudly instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Every field set in the constructor is cleared here, so the activity keeps no references to
      // its old views after unbinding.
      target.left_bar_ll = null;
      target.title_tv = null;
      target.apply_date_layout = null;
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
      target.submit_btn = null;
      target.file_edit_layout = null;

      // Dropping the target both releases the activity and arms the already-cleared check above.
      this.target = null;
    }
  }
}
