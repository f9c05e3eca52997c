/*
 * Connects the detail fragment's package-private view fields to views in its layout, and later
 * clears them again. bind hands all the work to InnerUnbinder, whose constructor looks up each
 * view by resource id, checks its type and stores it on the target. The Unbinder it returns is the
 * only handle for undoing that. unbind nulls the same fields and drops the target, so it can run
 * once per bind, and a second call throws. Each field written here must match a field on the
 * fragment in name and type.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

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
 * Implements ButterKnife's ViewBinder for the detail fragment; the bounded T also accepts
 * subclasses, because every assignment goes through fields declared on that class.
 */
public class ProductStandard_PCApplDetailActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.business.fragment.ProductStandard_PCApplDetailActivity>
        implements ViewBinder<T> {
    /**
     * All lookups happen eagerly inside the InnerUnbinder constructor, so when bind returns, every
     * field listed below is set or an exception has already been thrown; finder decides how source
     * is searched for the ids.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<T>(target, finder, source);
    }

    /**
     * Holds the target between bind and unbind; being static, it keeps no reference to the outer
     * binder.
     */
    protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.oa.business.fragment.ProductStandard_PCApplDetailActivity>
            implements Unbinder {
        /**
         * Non-null from construction until unbind runs, and unbind treats null here as the sign
         * that the bindings are already cleared.
         */
        protected T target;

        /**
         * Every lookup is required: if an id is missing from source, or the view is not of the
         * requested class, findRequiredViewAsType throws and binding stops, and the fields
         * assigned before that point stay set on the target.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // The quoted text only names the field for the error message, and the class argument
            // is the type the found view is cast to.
            target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
            target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
            target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
            target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewDetailItemGroup.class);
            target.standardNo_layout = finder.findRequiredViewAsType(source, R.id.standardNo_layout, "field 'standardNo_layout'", TextViewDetailItemGroup.class);
            target.productTypeName_layout = finder.findRequiredViewAsType(source, R.id.productTypeName_layout, "field 'productTypeName_layout'", TextViewDetailItemGroup.class);
            target.natureName_layout = finder.findRequiredViewAsType(source, R.id.natureName_layout, "field 'natureName_layout'", TextViewDetailItemGroup.class);
            target.b_IsCommName_layout = finder.findRequiredViewAsType(source, R.id.b_IsCommName_layout, "field 'b_IsCommName_layout'", TextViewDetailItemGroup.class);
            target.execStandardName_layout = finder.findRequiredViewAsType(source, R.id.execStandardName_layout, "field 'execStandardName_layout'", TextViewDetailItemGroup.class);
            target.customerName_layout = finder.findRequiredViewAsType(source, R.id.customerName_layout, "field 'customerName_layout'", TextViewDetailItemGroup.class);
            target.b_Name_layout = finder.findRequiredViewAsType(source, R.id.b_Name_layout, "field 'b_Name_layout'", TextViewDetailItemGroup.class);
            target.b_Code_layout = finder.findRequiredViewAsType(source, R.id.b_Code_layout, "field 'b_Code_layout'", TextViewDetailItemGroup.class);
            target.specs_layout = finder.findRequiredViewAsType(source, R.id.specs_layout, "field 'specs_layout'", TextViewDetailItemGroup.class);
            target.material_layout = finder.findRequiredViewAsType(source, R.id.material_layout, "field 'material_layout'", TextViewDetailItemGroup.class);
            target.maxWeight_layout = finder.findRequiredViewAsType(source, R.id.maxWeight_layout, "field 'maxWeight_layout'", TextViewDetailItemGroup.class);
            target.maxDiameter_layout = finder.findRequiredViewAsType(source, R.id.maxDiameter_layout, "field 'maxDiameter_layout'", TextViewDetailItemGroup.class);
            target.paperCylinder_layout = finder.findRequiredViewAsType(source, R.id.paperCylinder_layout, "field 'paperCylinder_layout'", TextViewDetailItemGroup.class);
            target.thickness_layout = finder.findRequiredViewAsType(source, R.id.thickness_layout, "field 'thickness_layout'", TextViewDetailItemGroup.class);
            target.thicknessTolerance_layout = finder.findRequiredViewAsType(source, R.id.thicknessTolerance_layout, "field 'thicknessTolerance_layout'", TextViewDetailItemGroup.class);
            target.width_layout = finder.findRequiredViewAsType(source, R.id.width_layout, "field 'width_layout'", TextViewDetailItemGroup.class);
            target.widthTolerance_layout = finder.findRequiredViewAsType(source, R.id.widthTolerance_layout, "field 'widthTolerance_layout'", TextViewDetailItemGroup.class);
            target.color_layout = finder.findRequiredViewAsType(source, R.id.color_layout, "field 'color_layout'", TextViewDetailItemGroup.class);
            target.perPalletNum_layout = finder.findRequiredViewAsType(source, R.id.perPalletNum_layout, "field 'perPalletNum_layout'", TextViewDetailItemGroup.class);
            target.palletSizes_layout = finder.findRequiredViewAsType(source, R.id.palletSizes_layout, "field 'palletSizes_layout'", TextViewDetailItemGroup.class);
            target.b_MouldName_layout = finder.findRequiredViewAsType(source, R.id.b_MouldName_layout, "field 'b_MouldName_layout'", TextViewDetailItemGroup.class);
            // Unlike the rows above, the request row is a TextViewItemGroup, which the fragment
            // registers as a clickable item; the last two bindings are plain platform views for
            // the attachment section.
            target.standard_request_layout = finder.findRequiredViewAsType(source, R.id.standard_request_layout, "field 'standard_request_layout'", TextViewItemGroup.class);
            target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
            target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
        }

        /**
         * Reverses the constructor: it copies target to a local, refuses a second call, nulls
         * every field the constructor set and then forgets the target.
         */
        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind fails here instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // After this point, any code in the fragment that touches these fields sees null.
            target.head_view_layout = null;
            target.serial_number_layout = null;
            target.apply_date_layout = null;
            target.apply_people_layout = null;
            target.standardNo_layout = null;
            target.productTypeName_layout = null;
            target.natureName_layout = null;
            target.b_IsCommName_layout = null;
            target.execStandardName_layout = null;
            target.customerName_layout = null;
            target.b_Name_layout = null;
            target.b_Code_layout = null;
            target.specs_layout = null;
            target.material_layout = null;
            target.maxWeight_layout = null;
            target.maxDiameter_layout = null;
            target.paperCylinder_layout = null;
            target.thickness_layout = null;
            target.thicknessTolerance_layout = null;
            target.width_layout = null;
            target.widthTolerance_layout = null;
            target.color_layout = null;
            target.perPalletNum_layout = null;
            target.palletSizes_layout = null;
            target.b_MouldName_layout = null;
            target.standard_request_layout = null;
            target.plan_detail_attach_ll = null;
            target.plan_detail_attach_tv = null;

            // Clearing the reference last is what makes the check above fire on the next call.
            this.target = null;
        }
    }
}
