/*
 * Binds the seven view fields of ApproveFormTravelCostAdd from its layout by resource id, and
 * clears them again on unbind. bind creates an InnerUnbinder. Its constructor looks up each view
 * with findRequiredViewAsType and stores it in the target's package-private field. unbind nulls
 * the same fields and drops the target, so the fields stay null until the next bind.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

public class ApproveFormTravelCostAdd$$ViewBinder<T extends ApproveFormTravelCostAdd> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<T>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ApproveFormTravelCostAdd> implements Unbinder {
        protected T target;

        /**
         * Each lookup is required: an id missing from the layout, or a view of the wrong type,
         * fails here at bind time instead of leaving a null field. The string names the field for
         * that error.
         */
        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;
            target.deduction_ll=finder.findRequiredViewAsType(source, R.id.deduction_ll, "field 'deduction_ll'", LinearLayout.class);
            target.loan_form_ll=finder.findRequiredViewAsType(source, R.id.loan_form_ll, "field 'loan_form_ll'", LinearLayout.class);
            target.loan_form_tv=finder.findRequiredViewAsType(source, R.id.loan_form_tv, "field 'loan_form_tv'", TextView.class);
            target.deduction_money_tv=finder.findRequiredViewAsType(source, R.id.deduction_money_tv, "field 'deduction_money_tv'", TextView.class);
            target.reimbursement_money_tv=finder.findRequiredViewAsType(source, R.id.reimbursement_money_tv, "field 'reimbursement_money_tv'", TextView.class);
            target.deduction_iv=finder.findRequiredViewAsType(source, R.id.deduction_iv, "field 'deduction_iv'", ImageView.class);
            target.file_edit_layout=finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);


        }

        @Override
        public void unbind() {
            // A null target means unbind already ran, so a second call throws instead of passing
            // silently.
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.deduction_ll=null;
            target.loan_form_ll=null;
            target.loan_form_tv=null;
            target.deduction_money_tv=null;
            target.reimbursement_money_tv=null;
            target.deduction_iv=null;
            target.file_edit_layout=null;
            this.target = null;
        }
    }
}
