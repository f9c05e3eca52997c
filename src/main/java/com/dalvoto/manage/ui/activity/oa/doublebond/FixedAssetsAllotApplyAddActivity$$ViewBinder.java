/*
 * Binds the views of the fixed-asset transfer form to the activity's fields, and clears them again
 * afterwards. bind() returns an InnerUnbinder, whose constructor runs every lookup at once. Each
 * lookup finds a view by id in the source, casts it to the field's declared type and assigns it to
 * the target. unbind() later sets all those fields to null. The activity sees every field below
 * filled only after bind returns.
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

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("all")
public class FixedAssetsAllotApplyAddActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.doublebond.FixedAssetsAllotApplyAddActivity> implements ViewBinder<T> {
  /**
   * Called from ButterKnife.bind; the returned Unbinder is the only handle for clearing these
   * bindings.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups and assignments run inside the constructor, so binding is finished before this
    // returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the bound activity so unbind can null its view fields; target is null once unbinding has
   * run.
   */
  protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.doublebond.FixedAssetsAllotApplyAddActivity> implements Unbinder {
    protected T target;

    /**
     * The target is stored before the lookups so the unbinder keeps the activity it was built for.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is a required one. The quoted field description names the field in the error
      // raised when the id is absent or the view has another type.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewItemGroup.class);
      target.in_depart_layout = finder.findRequiredViewAsType(source, R.id.in_depart_layout, "field 'in_depart_layout'", TextViewItemGroup.class);
      target.out_depart_layout = finder.findRequiredViewAsType(source, R.id.out_depart_layout, "field 'out_depart_layout'", TextViewItemGroup.class);
      target.assets_no_layout = finder.findRequiredViewAsType(source, R.id.assets_no_layout, "field 'assets_no_layout'", ItemGroup.class);
      target.enter_date_layout = finder.findRequiredViewAsType(source, R.id.enter_date_layout, "field 'enter_date_layout'", TextViewItemGroup.class);
      target.assets_name_layout = finder.findRequiredViewAsType(source, R.id.assets_name_layout, "field 'assets_name_layout'", ItemGroup.class);
      target.plan_use_years_layout = finder.findRequiredViewAsType(source, R.id.plan_use_years_layout, "field 'plan_use_years_layout'", ItemGroup.class);
      target.specs_layout = finder.findRequiredViewAsType(source, R.id.specs_layout, "field 'specs_layout'", ItemGroup.class);
      target.used_years_layout = finder.findRequiredViewAsType(source, R.id.used_years_layout, "field 'used_years_layout'", ItemGroup.class);
      target.assets_value_layout = finder.findRequiredViewAsType(source, R.id.assets_value_layout, "field 'assets_value_layout'", ItemGroup.class);
      target.assets_total_depreci_layout = finder.findRequiredViewAsType(source, R.id.assets_total_depreci_layout, "field 'assets_total_depreci_layout'", ItemGroup.class);
      target.q_deposit_addr_layout = finder.findRequiredViewAsType(source, R.id.q_deposit_addr_layout, "field 'q_deposit_addr_layout'", ItemGroup.class);
      target.use_depart_layout = finder.findRequiredViewAsType(source, R.id.use_depart_layout, "field 'use_depart_layout'", TextViewItemGroup.class);
      target.h_deposit_addr_layout = finder.findRequiredViewAsType(source, R.id.h_deposit_addr_layout, "field 'h_deposit_addr_layout'", ItemGroup.class);
      target.allot_reason_layout = finder.findRequiredViewAsType(source, R.id.allot_reason_layout, "field 'allot_reason_layout'", ItemGroup.class);
      target.material_explain_layout = finder.findRequiredViewAsType(source, R.id.material_explain_layout, "field 'material_explain_layout'", EditTextItemGroup.class);
      // The field name and the view id differ here: submit_btn is found under
      // work_feedback_submit_btn, so renaming that id in the layout breaks this binding.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
      target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
    }

    /**
     * Nulls every field set in the constructor and then forgets the target, so it can run only
     * once per bind.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call finds target already null and throws instead of clearing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.left_bar_ll = null;
      target.title_tv = null;
      target.apply_date_layout = null;
      target.in_depart_layout = null;
      target.out_depart_layout = null;
      target.assets_no_layout = null;
      target.enter_date_layout = null;
      target.assets_name_layout = null;
      target.plan_use_years_layout = null;
      target.specs_layout = null;
      target.used_years_layout = null;
      target.assets_value_layout = null;
      target.assets_total_depreci_layout = null;
      target.q_deposit_addr_layout = null;
      target.use_depart_layout = null;
      target.h_deposit_addr_layout = null;
      target.allot_reason_layout = null;
      target.material_explain_layout = null;
      target.submit_btn = null;
      target.file_edit_layout = null;

      // Clearing the reference last is what makes the check above fail on any repeated call.
      this.target = null;
    }
  }
}
