/*
 * Connects the detail fragment's view fields to the views of its inflated layout, and later
 * releases them. The bind method returns an InnerUnbinder. Its constructor looks up each view id
 * in the source and assigns the view to the matching field on the target, and its unbind sets
 * those same fields back to null. The target reference is the only state it holds, from
 * construction until the first unbind, and a second unbind fails. A layout or field-type change
 * must be mirrored in both the lookup list and the clearing list.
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
 * Bounding T by the detail fragment class lets this binder write that class's package-private view
 * fields directly from the same package.
 */
public class NewSupplierEvaluateApplyDetailActivity$$ViewBinder<T extends NewSupplierEvaluateApplyDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All lookups happen in the InnerUnbinder constructor, so every field is assigned before
        // bind returns; the returned object is the handle for undoing the binding.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Being static, it holds no reference to an outer binder instance; its only link to the
     * fragment is the target field.
     */
    protected static class InnerUnbinder<T extends NewSupplierEvaluateApplyDetailActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup throws, naming the quoted field, if the id is absent from the source or
            // the view is not of the given class, so a missing view shows up at bind time rather
            // than as a null field later.
            target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
            target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
            target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
            target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewDetailItemGroup.class);
            target.supplier_name_layout = finder.findRequiredViewAsType(source, R.id.supplier_name_layout, "field 'supplier_name_layout'", TextViewDetailItemGroup.class);
            target.legal_represent_layout = finder.findRequiredViewAsType(source, R.id.legal_represent_layout, "field 'legal_represent_layout'", TextViewDetailItemGroup.class);
            target.supplier_addr_layout = finder.findRequiredViewAsType(source, R.id.supplier_addr_layout, "field 'supplier_addr_layout'", TextViewDetailItemGroup.class);
            target.link_man_layout = finder.findRequiredViewAsType(source, R.id.link_man_layout, "field 'link_man_layout'", TextViewDetailItemGroup.class);
            target.supply_product_type_layout = finder.findRequiredViewAsType(source, R.id.supply_product_type_layout, "field 'supply_product_type_layout'", TextViewDetailItemGroup.class);
            target.tel_fax_layout = finder.findRequiredViewAsType(source, R.id.tel_fax_layout, "field 'tel_fax_layout'", TextViewDetailItemGroup.class);
            target.supplier_simple_introd_layout = finder.findRequiredViewAsType(source, R.id.supplier_simple_introd_layout, "field 'supplier_simple_introd_layout'", TextViewDetailItemGroup.class);
            target.supplier_empl_id_layout = finder.findRequiredViewAsType(source, R.id.supplier_empl_id_layout, "field 'supplier_empl_id_layout'", TextViewDetailItemGroup.class);
            target.manage_idea_layout = finder.findRequiredViewAsType(source, R.id.manage_idea_layout, "field 'manage_idea_layout'", TextViewDetailItemGroup.class);
            target.manage_idea_empl_id_layout = finder.findRequiredViewAsType(source, R.id.manage_idea_empl_id_layout, "field 'manage_idea_empl_id_layout'", TextViewDetailItemGroup.class);
            target.quality_layout = finder.findRequiredViewAsType(source, R.id.quality_layout, "field 'quality_layout'", TextViewDetailItemGroup.class);
            target.quality_empl_id_layout = finder.findRequiredViewAsType(source, R.id.quality_empl_id_layout, "field 'quality_empl_id_layout'", TextViewDetailItemGroup.class);
            target.quality_system_layout = finder.findRequiredViewAsType(source, R.id.quality_system_layout, "field 'quality_system_layout'", TextViewDetailItemGroup.class);
            target.quality_system_empl_id_layout = finder.findRequiredViewAsType(source, R.id.quality_system_empl_id_layout, "field 'quality_system_empl_id_layout'", TextViewDetailItemGroup.class);
            target.professional_layout = finder.findRequiredViewAsType(source, R.id.professional_layout, "field 'professional_layout'", TextViewDetailItemGroup.class);
            target.professional_empl_id_layout = finder.findRequiredViewAsType(source, R.id.professional_empl_id_layout, "field 'professional_empl_id_layout'", TextViewDetailItemGroup.class);
            // The conclusion row is the content-style group, unlike the other rows, matching
            // initData, which fills it through setContentText with the activity rather than
            // through setRightText.
            target.conclusion_layout = finder.findRequiredViewAsType(source, R.id.conclusion_layout, "field 'conclusion_layout'", TextViewContentDetailItemGroup.class);
            // The attachment container and its text are plain platform views: the fragment changes
            // the container's visibility and listens for clicks on the text.
            target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
            target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a repeated call throws instead of
            // silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Clearing every bound field lets the views be released while the fragment object
            // lives on; this list must match the constructor's assignments one for one.
            target.head_view_layout = null;
            target.serial_number_layout = null;
            target.apply_date_layout = null;
            target.apply_people_layout = null;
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
            target.plan_detail_attach_ll = null;
            target.plan_detail_attach_tv = null;

            // Dropping the target last is what marks this binder as spent for the null check
            // above.
            this.target = null;
        }
    }
}
