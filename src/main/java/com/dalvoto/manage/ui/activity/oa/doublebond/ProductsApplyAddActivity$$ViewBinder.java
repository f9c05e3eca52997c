/*
 * Binds the activity's view fields to the views found by resource id, and clears those fields
 * again on unbind. bind creates an InnerUnbinder, and its constructor does every lookup at once
 * against the given source. unbind then nulls the same fields and drops its reference to the
 * target. Each lookup uses the required form, so a layout that lacks one of these ids, or holds a
 * view of another type, fails during binding instead of leaving a null field.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

/**
 * The type bound on T lets this class assign the activity's package-private view fields directly,
 * because both classes sit in the same package.
 */
public class ProductsApplyAddActivity$$ViewBinder<T extends ProductsApplyAddActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All binding happens inside the unbinder's constructor, so the object returned here both
        // performs the binding and can undo it.
        return new ProductsApplyAddActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ProductsApplyAddActivity> implements Unbinder {
        protected T target;

        /**
         * The quoted field name in each lookup only labels the error raised when that view is
         * missing or has the wrong type.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewItemGroup.class);
            target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewItemGroup.class);
            target.apply_dept_layout = finder.findRequiredViewAsType(source, R.id.apply_dept_layout, "field 'apply_dept_layout'", TextViewItemGroup.class);
            target.client_name_layout = finder.findRequiredViewAsType(source, R.id.client_name_layout, "field 'client_name_layout'", ItemGroup.class);
            target.delivery_address_layout = finder.findRequiredViewAsType(source, R.id.delivery_address_layout, "field 'delivery_address_layout'", ItemGroup.class);
            target.product_name_layout = finder.findRequiredViewAsType(source, R.id.product_name_layout, "field 'product_name_layout'", ItemGroup.class);
            target.specification_layout = finder.findRequiredViewAsType(source, R.id.specification_layout, "field 'specification_layout'", ItemGroup.class);
            target.demand_number_layout = finder.findRequiredViewAsType(source, R.id.demand_number_layout, "field 'demand_number_layout'", ItemGroup.class);
            target.delivery_time_layout = finder.findRequiredViewAsType(source, R.id.delivery_time_layout, "field 'delivery_time_layout'", TextViewItemGroup.class);
            target.contacts_layout = finder.findRequiredViewAsType(source, R.id.contacts_layout, "field 'contacts_layout'", ItemGroup.class);
            target.contacts_tal_layout = finder.findRequiredViewAsType(source, R.id.contacts_tal_layout, "field 'contacts_tal_layout'", ItemGroup.class);
            target.product_tcount_layout = finder.findRequiredViewAsType(source, R.id.product_tcount_layout, "field 'product_tcount_layout'", TextViewItemGroup.class);
            target.product_usage_layout = finder.findRequiredViewAsType(source, R.id.product_usage_layout, "field 'product_usage_layout'", TextViewItemGroup.class);
            target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", EditTextItemGroup.class);
            target.in_stock_layout = finder.findRequiredViewAsType(source, R.id.in_stock_layout, "field 'in_stock_layout'", TextViewItemGroup.class);
            target.charge_layout = finder.findRequiredViewAsType(source, R.id.charge_layout, "field 'charge_layout'", TextViewItemGroup.class);
            target.common_add_layout = finder.findRequiredViewAsType(source, R.id.common_add_layout, "field 'common_add_layout'", LinearLayout.class);
            target.add_line = finder.findRequiredViewAsType(source, R.id.add_line, "field 'add_line'", LinearLayout.class);
            target.vote_item_add_ll = finder.findRequiredViewAsType(source, R.id.vote_item_add_ll, "field 'vote_item_add_ll'", RelativeLayout.class);
            // Here the field name differs from its id: mRecyclerView comes from taskChild and
            // submit_btn comes from work_feedback_submit_btn, so renaming either id in the layout
            // means changing these lines too.
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.taskChild, "field 'mRecyclerView'", RecyclerView.class);
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
            target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind throws instead of doing nothing, because the reference is cleared at
            // the end of the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            // Every field set in the constructor is nulled here so the activity stops holding its
            // views; a field added to the constructor must also be cleared in this list.
            target.left_bar_ll = null;
            target.title_tv = null;
            target.apply_date_layout = null;
            target.apply_people_layout = null;
            target.apply_dept_layout = null;
            target.client_name_layout = null;
            target.delivery_address_layout = null;
            target.product_name_layout = null;
            target.specification_layout = null;
            target.demand_number_layout  =null;
            target.delivery_time_layout = null;
            target.contacts_layout = null;
            target.contacts_tal_layout = null;
            target.product_tcount_layout = null;
            target.product_usage_layout = null;
            target.remark_layout = null;
            target.in_stock_layout = null;
            target.charge_layout = null;
            target.common_add_layout = null;
            target.add_line = null;
            target.vote_item_add_ll = null;
            target.mRecyclerView = null;
            target.submit_btn = null;
            target.file_edit_layout = null;
            // Dropping the target is what makes any later unbind call hit the guard above.
            this.target = null;
        }
    }
}
