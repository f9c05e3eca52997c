/*
 * Wires the views of the new-supplier evaluation form screen into the activity's fields and
 * releases them later. bind hands the work to an InnerUnbinder, whose constructor looks up each
 * view by resource id in the given source and stores it on the target. The same object's unbind
 * sets those fields back to null. The unbinder's only state is the target reference, so binding
 * has to come before unbinding, and each unbinder can be unbound only once.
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
 * The type parameter is bounded by the activity, so each assignment below compiles against the
 * activity's package-visible view fields; a subclass of the activity can be bound as well.
 */
public class NewSupplierEvaluateApplyAddActivity$$ViewBinder<T extends NewSupplierEvaluateApplyAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups run at once in the constructor, so a missing view fails here at bind time rather
    // than on first use. The returned object is the only handle for clearing these bindings.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NewSupplierEvaluateApplyAddActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup requires the view to exist and to be of the given class. The quoted
      // description is what the library reports when the id is absent or the type does not match.
      // Every field here is required, so one absent id aborts the whole bind.
      target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
      target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
      target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewItemGroup.class);
      target.supplier_name_layout = finder.findRequiredViewAsType(source, R.id.supplier_name_layout, "field 'supplier_name_layout'", ItemGroup.class);
      target.legal_represent_layout = finder.findRequiredViewAsType(source, R.id.legal_represent_layout, "field 'legal_represent_layout'", ItemGroup.class);
      target.supplier_addr_layout = finder.findRequiredViewAsType(source, R.id.supplier_addr_layout, "field 'supplier_addr_layout'", ItemGroup.class);
      target.link_man_layout = finder.findRequiredViewAsType(source, R.id.link_man_layout, "field 'link_man_layout'", ItemGroup.class);
      target.supply_product_type_layout = finder.findRequiredViewAsType(source, R.id.supply_product_type_layout, "field 'supply_product_type_layout'", ItemGroup.class);
      target.tel_fax_layout = finder.findRequiredViewAsType(source, R.id.tel_fax_layout, "field 'tel_fax_layout'", ItemGroup.class);
      target.supplier_simple_introd_layout = finder.findRequiredViewAsType(source, R.id.supplier_simple_introd_layout, "field 'supplier_simple_introd_layout'", EditTextItemGroup.class);
      target.supplier_empl_id_layout = finder.findRequiredViewAsType(source, R.id.supplier_empl_id_layout, "field 'supplier_empl_id_layout'", TextViewItemGroup.class);
      target.manage_idea_layout = finder.findRequiredViewAsType(source, R.id.manage_idea_layout, "field 'manage_idea_layout'", EditTextItemGroup.class);
      target.manage_idea_empl_id_layout = finder.findRequiredViewAsType(source, R.id.manage_idea_empl_id_layout, "field 'manage_idea_empl_id_layout'", TextViewItemGroup.class);
      target.quality_layout = finder.findRequiredViewAsType(source, R.id.quality_layout, "field 'quality_layout'", EditTextItemGroup.class);
      target.quality_empl_id_layout = finder.findRequiredViewAsType(source, R.id.quality_empl_id_layout, "field 'quality_empl_id_layout'", TextViewItemGroup.class);
      target.quality_system_layout = finder.findRequiredViewAsType(source, R.id.quality_system_layout, "field 'quality_system_layout'", EditTextItemGroup.class);
      target.quality_system_empl_id_layout = finder.findRequiredViewAsType(source, R.id.quality_system_empl_id_layout, "field 'quality_system_empl_id_layout'", TextViewItemGroup.class);
      target.professional_layout = finder.findRequiredViewAsType(source, R.id.professional_layout, "field 'professional_layout'", EditTextItemGroup.class);
      target.professional_empl_id_layout = finder.findRequiredViewAsType(source, R.id.professional_empl_id_layout, "field 'professional_empl_id_layout'", TextViewItemGroup.class);
      target.conclusion_layout = finder.findRequiredViewAsType(source, R.id.conclusion_layout, "field 'conclusion_layout'", EditTextItemGroup.class);
      // The field name and the resource id differ here: the button is found under
      // work_feedback_submit_btn, which is why the activity's click switch tests that id and not a
      // submit_btn id.
      target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
      target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind: the first call clears the target reference at its end, so
      // a repeat call reaches this check and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling each field drops the activity's references to the view tree, so the views can be
      // collected once the screen is gone. This list has to match the constructor's assignments
      // field for field.
      target.left_bar_ll = null;
      target.title_tv = null;
      target.apply_date_layout = null;
      target.supplier_name_layout = null;
      target.legal_represent_layout = null;
      target.supplier_addr_layout = null;
      target.link_man_layout = null;
      target.supply_product_type_layout = null;
      target.tel_fax_layout = null;
      target.supplier_simple_introd_layout = null;
      target.supplier_empl_id_layout = null;
      target.manage_idea_layout = null;
      target.manage_idea_empl_id_layout = null;
      target.quality_layout = null;
      target.quality_empl_id_layout = null;
      target.quality_system_layout = null;
      target.quality_system_empl_id_layout = null;
      target.professional_layout = null;
      target.professional_empl_id_layout = null;
      target.conclusion_layout = null;
      target.submit_btn = null;
      target.file_edit_layout = null;

      // Marks this unbinder as spent, which is what the check at the top of the method tests.
      this.target = null;
    }
  }
}
