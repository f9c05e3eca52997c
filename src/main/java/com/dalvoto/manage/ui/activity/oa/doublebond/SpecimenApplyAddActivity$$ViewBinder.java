/*
 * Binds the form views of SpecimenApplyAddActivity to its fields and clears them again. bind
 * creates an InnerUnbinder. Its constructor finds sixteen views by resource id in source and
 * assigns each one to a field of the activity. unbind sets the same sixteen fields back to null
 * and then drops its own reference to the activity, so each InnerUnbinder can be unbound only
 * once.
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

public class SpecimenApplyAddActivity$$ViewBinder<T extends SpecimenApplyAddActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The returned Unbinder keeps the target, and calling its unbind later releases all the
        // views assigned here.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the bound activity between bind and unbind; a null target marks the bindings as
     * already cleared.
     */
    protected static class InnerUnbinder<T extends SpecimenApplyAddActivity> implements
            Unbinder {
        protected T target;

        /**
         * Each lookup is a required one, so binding stops with an exception if an id is missing
         * from source or the view is not of the given class. The quoted field name is used only in
         * that exception's message.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewItemGroup.class);
            target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewItemGroup.class);
            target.client_name_layout = finder.findRequiredViewAsType(source, R.id.client_name_layout, "field 'client_name_layout'", ItemGroup.class);
            target.delivery_address_layout = finder.findRequiredViewAsType(source, R.id.delivery_address_layout, "field 'delivery_address_layout'", ItemGroup.class);
            target.product_name_layout = finder.findRequiredViewAsType(source, R.id.product_name_layout, "field 'product_name_layout'", ItemGroup.class);
            target.specification_layout = finder.findRequiredViewAsType(source, R.id.specification_layout, "field 'specification_layout'", ItemGroup.class);
            target.demand_number_layout = finder.findRequiredViewAsType(source, R.id.demand_number_layout, "field 'demand_number_layout'", ItemGroup.class);
            target.delivery_time_layout = finder.findRequiredViewAsType(source, R.id.delivery_time_layout, "field 'delivery_time_layout'", TextViewItemGroup.class);
            target.product_usage_layout = finder.findRequiredViewAsType(source, R.id.product_usage_layout, "field 'product_usage_layout'", TextViewItemGroup.class);
            target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", EditTextItemGroup.class);
            target.in_stock_layout = finder.findRequiredViewAsType(source, R.id.in_stock_layout, "field 'in_stock_layout'", TextViewItemGroup.class);
            target.charge_layout = finder.findRequiredViewAsType(source, R.id.charge_layout, "field 'charge_layout'", TextViewItemGroup.class);
            // This field is bound from the work_feedback_submit_btn id rather than an id of the
            // same name, and the activity's onClick switches on that id.
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
            target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind call sees the null left by the previous call and throws instead of
            // nulling the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // These are the same fields, in the same order, that the constructor assigned, so the
            // activity keeps no view references after unbinding.
            target.left_bar_ll = null;
            target.title_tv = null;
            target.apply_date_layout = null;
            target.apply_people_layout = null;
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
            target.submit_btn = null;
            target.file_edit_layout = null;

            // Dropping the target arms the guard above for any later call.
            this.target = null;
        }
    }
}
