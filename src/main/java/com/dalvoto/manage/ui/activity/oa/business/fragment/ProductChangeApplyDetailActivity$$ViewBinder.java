/*
 * Connects the detail screen's view fields to its inflated layout, and later releases them. bind
 * hands the work to InnerUnbinder, whose constructor looks up twenty views by resource id in
 * source and stores each one on the target. unbind sets those same fields back to null. The
 * unbinder's only state is the target reference, so binding happens once at construction, and
 * unbind may run only once after that.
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
 * The bound T extends ProductChangeApplyDetailActivity lets the binder write the target's
 * package-private view fields directly, because both classes sit in the same package.
 */
public class ProductChangeApplyDetailActivity$$ViewBinder<T extends ProductChangeApplyDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Binding runs eagerly inside the InnerUnbinder constructor, so every view is assigned
        // before this returns. The returned Unbinder is the only way to clear the fields again.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * A static nested class, so it holds no reference to the enclosing binder, only to the target
     * it was built for.
     */
    protected static class InnerUnbinder<T extends ProductChangeApplyDetailActivity> implements Unbinder {
        /**
         * Set in the constructor and set to null by unbind. A null value doubles as the marker
         * that the bindings were already cleared.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType requires each view to exist in source and to be of the given
            // class. The quoted description is the text Butter Knife puts into the error it raises
            // when either check fails.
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
            // These two rows use TextViewContentDetailItemGroup rather than
            // TextViewDetailItemGroup. The class passed here must match the field's declared type
            // in the target.
            target.change_desc_layout = finder.findRequiredViewAsType(source, R.id.change_desc_layout, "field 'change_desc_layout'", TextViewContentDetailItemGroup.class);
            target.change_reason_layout = finder.findRequiredViewAsType(source, R.id.change_reason_layout, "field 'change_reason_layout'", TextViewContentDetailItemGroup.class);
            target.cost_type_layout = finder.findRequiredViewAsType(source, R.id.cost_type_layout, "field 'cost_type_layout'", TextViewDetailItemGroup.class);
            target.offer_type_layout = finder.findRequiredViewAsType(source, R.id.offer_type_layout, "field 'offer_type_layout'", TextViewDetailItemGroup.class);
            target.contrast_test_laout = finder.findRequiredViewAsType(source, R.id.contrast_test_laout, "field 'contrast_test_laout'", TextViewDetailItemGroup.class);
            target.quality_check_layout = finder.findRequiredViewAsType(source, R.id.quality_check_layout, "field 'quality_check_layout'", TextViewDetailItemGroup.class);
            target.is_sign_sample_layout = finder.findRequiredViewAsType(source, R.id.is_sign_sample_layout, "field 'is_sign_sample_layout'", TextViewDetailItemGroup.class);
            target.isRequire_layout = finder.findRequiredViewAsType(source, R.id.isRequire_layout, "field 'isRequire_layout'", TextViewDetailItemGroup.class);
            // The last two bindings are plain Android widgets: the attachment row container and
            // its clickable text.
            target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
            target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second call fails loudly instead of silently doing nothing, because target was
            // nulled by the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Each field assigned in the constructor is cleared here, so the target keeps no
            // references to the views after unbinding.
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

            // Cleared last, after the fields, so that any further unbind call trips the check
            // above.
            this.target = null;
        }
    }
}
