/*
 * Connects the contract disposal activity's eight view fields to views in the given source by id,
 * and releases them on unbind. The InnerUnbinder constructor fills each field with a required,
 * typed lookup; unbind sets the fields and the unbinder's own target to null, so a second unbind
 * throws.
 */
package com.dalvoto.manage.ui.activity.oa.contract;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;

public class ContractAbolitionActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.oa.contract.ContractAbolitionActivity> implements ViewBinder<T> {
    /**
     * All lookups finish inside the constructor, so the activity can use its fields as soon as
     * bind returns.
     */
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ContractAbolitionActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // If any id is missing or any view has the wrong type, the lookup fails with an error
            // that names the quoted field.
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.serial_number_layout = finder.findRequiredViewAsType(source, R.id.serial_number_layout, "field 'serial_number_layout'", TextViewItemGroup.class);
            target.contractTitle_layout = finder.findRequiredViewAsType(source, R.id.contractTitle_layout, "field 'contractTitle_layout'", TextViewItemGroup.class);
            target.contractName_layout = finder.findRequiredViewAsType(source, R.id.contractName_layout, "field 'contractName_layout'", TextViewItemGroup.class);
            target.customerName_layout = finder.findRequiredViewAsType(source, R.id.customerName_layout, "field 'customerName_layout'", TextViewItemGroup.class);
            target.abolition_date_layout = finder.findRequiredViewAsType(source, R.id.abolition_date_layout, "field 'abolition_date_layout'", TextViewItemGroup.class);
            // submit_btn is bound from R.id.work_feedback_submit_btn, not from an id named after
            // the field, and the activity's onClick switches on that same id.
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
        }

        @Override public void unbind() {
            T target = this.target;
            // A null target means the bindings were already cleared, so repeating unbind throws
            // instead of doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.left_bar_ll = null;
            target.title_tv = null;
            target.serial_number_layout = null;
            target.contractTitle_layout = null;
            target.contractName_layout = null;
            target.customerName_layout = null;
            target.abolition_date_layout = null;
            target.submit_btn = null;

            // Clearing the reference keeps the unbinder from holding the activity after unbind.
            this.target = null;
        }
    }
}
