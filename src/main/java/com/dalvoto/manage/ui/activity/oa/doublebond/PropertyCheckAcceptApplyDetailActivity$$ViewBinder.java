/*
 * Attaches the activity's annotated view fields to the views in its layout and later clears them.
 * bind builds an InnerUnbinder, whose constructor looks up each view by resource id and stores it
 * into the matching field of the activity. The returned unbinder keeps the activity so unbind can
 * set those same fields back to null. Binding must run before any of these fields is read, and
 * unbind may run only once for each bind.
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
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

/**
 * Binder for PropertyCheckAcceptApplyDetailActivity and its subclasses; the type bound on T lets
 * the constructor write each view field directly without reflection.
 */
public class PropertyCheckAcceptApplyDetailActivity$$ViewBinder<T extends PropertyCheckAcceptApplyDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // All lookups happen inside the unbinder's constructor, so when this returns every listed
        // field already holds its view.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Owns the link to the bound activity; protected and static, so it keeps no reference to the
     * outer binder and a subclass can extend it.
     */
    protected static class InnerUnbinder<T extends PropertyCheckAcceptApplyDetailActivity> implements Unbinder {
        /**
         * Non-null from construction until unbind; unbind checks for null to detect a second call.
         */
        protected T target;

        /**
         * Each field is filled through findRequiredViewAsType, which fails if no view with that id
         * is found in source or the view is not of the given class; the quoted field name is used
         * in that error message. The assignment order only matters in that the first failing
         * lookup stops all later ones.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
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
            target.plan_detail_attach_ll = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
            target.plan_detail_attach_tv = finder.findRequiredViewAsType(source, R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
            target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
            target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
            target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
        }

        /**
         * Reverses the constructor: it nulls every field the constructor set, so the activity no
         * longer holds the views after teardown.
         */
        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind, or one after the target was cleared, throws IllegalStateException
            // instead of running silently.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.title_tv = null;
            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.button_menu = null;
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
            target.button_ll = null;
            target.work_plan_feedback_btn = null;
            target.work_look_evaluate_btn = null;

            // Dropping the target here is what makes any later unbind call hit the exception
            // above.
            this.target = null;
        }
    }
}
