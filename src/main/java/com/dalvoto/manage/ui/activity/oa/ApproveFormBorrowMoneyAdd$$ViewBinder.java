/*
 * Butter Knife binder for the borrow-money form activity. bind returns an InnerUnbinder whose
 * constructor looks up seven views in source and writes them straight into the target's fields.
 * Its unbind clears those fields and then its own target reference. The binder lives in the
 * activity's package because it writes fields that have no access modifier.
 */
package com.dalvoto.manage.ui.activity.oa;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

public class ApproveFormBorrowMoneyAdd$$ViewBinder<T extends ApproveFormBorrowMoneyAdd> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The lookups happen inside the InnerUnbinder constructor, so the target's view fields are
        // set by the time bind returns.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ApproveFormBorrowMoneyAdd> implements Unbinder {

        /**
         * Becomes null after the first unbind, which is what turns a second unbind into an
         * exception.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // findRequiredViewAsType throws with a message naming the quoted field if the id is
            // absent or the view is not of the given class, so binding stops at the first bad id.
            target.borrowPurpose_layout = finder.findRequiredViewAsType(source, R.id.borrowPurpose_layout, "field 'borrowPurpose_layout'", ItemGroup.class);
            target.paymentMode_layout = finder.findRequiredViewAsType(source, R.id.paymentMode_layout, "field 'paymentMode_layout'", ItemGroup.class);
            target.paymentUnit_layout = finder.findRequiredViewAsType(source, R.id.paymentUnit_layout, "field 'paymentUnit_layout'", ItemGroup.class);
            target.paymentUnitBank_layout = finder.findRequiredViewAsType(source, R.id.paymentUnitBank_layout, "field 'paymentUnitBank_layout'", ItemGroup.class);
            target.paymentUnitAccount_layout = finder.findRequiredViewAsType(source, R.id.paymentUnitAccount_layout, "field 'paymentUnitAccount_layout'", ItemGroup.class);
            target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", EditTextItemGroup.class);
            target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
        }

        @Override
        public void unbind() {
            // The field is copied to a local so that the null check and the clearing steps below
            // all use the same reference.
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.borrowPurpose_layout = null;
            target.paymentMode_layout = null;
            target.paymentUnit_layout = null;
            target.paymentUnitBank_layout = null;
            target.paymentUnitAccount_layout = null;
            target.remark_layout = null;
            target.file_edit_layout = null;

            // Clearing target last is what makes the next unbind call throw.
            this.target = null;
        }
    }
}
