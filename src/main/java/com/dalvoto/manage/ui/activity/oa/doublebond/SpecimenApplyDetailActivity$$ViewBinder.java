/*
 * Connects each view field of SpecimenApplyDetailActivity to its view in the inflated layout, and
 * later clears those fields again. bind() creates an InnerUnbinder, whose constructor looks up
 * every view by its resource id and type and assigns it to the activity field. Each lookup is
 * required, so a layout without one of these ids fails at bind time rather than leaving a null
 * field. unbind() reverses the work by nulling the same fields. It then drops its reference to the
 * activity, so a second call throws.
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
 * Binds only the fields assigned in InnerUnbinder; other views of the screen, such as the file,
 * approval and arrow views, are looked up separately by the activity after binding.
 */
public class SpecimenApplyDetailActivity$$ViewBinder<T extends SpecimenApplyDetailActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The returned unbinder is the only handle for releasing the bound views.
        return new InnerUnbinder<>(target, finder, source);
    }
    /**
     * Keeps the activity reference between binding and unbinding; a null target means the bindings
     * are already cleared.
     */
    protected static class InnerUnbinder<T extends SpecimenApplyDetailActivity> implements Unbinder {

        protected T target;

        /**
         * The lookups run in the constructor, so every field is set before bind() returns and
         * before the activity's initView code touches any of them.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // The quoted description names the field in the error raised when the id is missing or
            // the view has a different type.
            target.title_tv = finder.findRequiredViewAsType(source,
                    R.id.title_tv, "field 'title_tv'", TextView.class);
            target.left_bar_ll = finder.findRequiredViewAsType(source,
                    R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source,
                    R.id.right_bar_ll,"field 'right_bar_ll'",LinearLayout.class);
            target.button_menu=finder.findRequiredViewAsType(source,
                    R.id.button_menu,"field 'button_menu'",ImageView.class);
            target.head_view_layout = finder.findRequiredViewAsType(source,
                    R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
            target.serial_number_layout = finder.findRequiredViewAsType(source,
                    R.id.serial_number_layout, "field 'serial_number_layout'", TextViewDetailItemGroup.class);
            target.apply_date_layout = finder.findRequiredViewAsType(source,
                    R.id.apply_date_layout, "field 'apply_date_layout'", TextViewDetailItemGroup.class);
            target.client_name_layout = finder.findRequiredViewAsType(source,
                    R.id.client_name_layout, "field 'client_name_layout'", TextViewDetailItemGroup.class);
            target.delivery_address_layout = finder.findRequiredViewAsType(source,
                    R.id.delivery_address_layout, "field 'delivery_address_layout'", TextViewDetailItemGroup.class);
            target.product_name_layout = finder.findRequiredViewAsType(source,
                    R.id.product_name_layout, "field 'product_name_layout'", TextViewDetailItemGroup.class);
            target.specification_layout = finder.findRequiredViewAsType(source,
                    R.id.specification_layout, "field 'specification_layout'", TextViewDetailItemGroup.class);
            target.demand_number_layout = finder.findRequiredViewAsType(source,
                    R.id.demand_number_layout, "field 'demand_number_layout'", TextViewDetailItemGroup.class);
            target.delivery_time_layout = finder.findRequiredViewAsType(source,
                    R.id.delivery_time_layout, "field 'delivery_time_layout'", TextViewDetailItemGroup.class);
            target.product_usage_layout = finder.findRequiredViewAsType(source,
                    R.id.product_usage_layout, "field 'product_usage_layout'", TextViewDetailItemGroup.class);
            // The remark row uses the content variant of the item group, unlike the other detail
            // rows, which use TextViewDetailItemGroup; the type passed here must match the type of
            // the field.
            target.remark_layout = finder.findRequiredViewAsType(source,
                    R.id.remark_layout, "field 'remark_layout'", TextViewContentDetailItemGroup.class);
            target.in_stock_layout = finder.findRequiredViewAsType(source,
                    R.id.in_stock_layout, "field 'in_stock_layout'", TextViewDetailItemGroup.class);
            target.charge_layout = finder.findRequiredViewAsType(source,
                    R.id.charge_layout, "field 'charge_layout'", TextViewDetailItemGroup.class);
            target.plan_detail_attach_ll = finder.findRequiredViewAsType(source,
                    R.id.plan_detail_attach_ll, "field 'plan_detail_attach_ll'", LinearLayout.class);
            target.plan_detail_attach_tv = finder.findRequiredViewAsType(source,
                    R.id.plan_detail_attach_tv, "field 'plan_detail_attach_tv'", TextView.class);
            target.button_ll=finder.findRequiredViewAsType(source,
                    R.id.button_ll,"field 'button_ll'",LinearLayout.class);
            target.work_plan_feedback_btn=finder.findRequiredViewAsType(source,
                    R.id.work_plan_feedback_btn,"field 'work_plan_feedback_btn'",Button.class);
            target.work_look_evaluate_btn=finder.findRequiredViewAsType(source,
                    R.id.work_look_evaluate_btn,"field 'work_look_evaluate_btn'",Button.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Guards against a second unbind: after the first call target is null, so calling
            // again throws instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Nulls the same fields the constructor assigned, so the activity no longer holds
            // references to views from the released layout.
            target.title_tv = null;
            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.button_menu=null;
            target.head_view_layout = null;
            target.serial_number_layout = null;
            target.apply_date_layout = null;
            target.client_name_layout = null;
            target.delivery_address_layout = null;
            target.product_name_layout = null;
            target.specification_layout = null;
            target.demand_number_layout = null;
            target.delivery_time_layout = null;
            target.product_usage_layout = null;
            target.remark_layout = null;
            target.in_stock_layout = null;
            target.charge_layout = null;
            target.plan_detail_attach_ll = null;
            target.plan_detail_attach_tv = null;
            target.button_ll=null;
            target.work_plan_feedback_btn=null;
            target.work_look_evaluate_btn = null;

            // Clearing the reference last marks this unbinder as used, which the check above
            // relies on.
            this.target = null;
        }
    }
}
