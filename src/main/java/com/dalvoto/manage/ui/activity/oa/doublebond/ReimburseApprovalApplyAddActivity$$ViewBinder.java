/*
 * Binds 18 views of the reimburse approval form screen to fields on the activity and later clears
 * them. The activity's ButterKnife bind call goes through bind, which returns an InnerUnbinder.
 * Its constructor looks up every view at once and assigns it to the matching target field. unbind
 * sets the same fields back to null and drops its own reference to the target. The two steps must
 * run in that order, and unbind may run only once.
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
import com.dalvoto.manage.ui.widget.customlayout.RightEditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.managezr.R;

/**
 * Typed to the activity or a subclass, so each lookup can write straight into the activity's
 * package-visible fields.
 */
public class ReimburseApprovalApplyAddActivity$$ViewBinder<T extends ReimburseApprovalApplyAddActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All the work happens in the InnerUnbinder constructor, so the views are assigned before
        // the Unbinder is returned.
        return new InnerUnbinder(target, finder, source);
    }

    /**
     * Holds the target between binding and unbinding; a null target marks bindings that have
     * already been cleared.
     */
    protected static class InnerUnbinder<T extends ReimburseApprovalApplyAddActivity> implements Unbinder {
        protected T target;

        /**
         * Each lookup uses ButterKnife's findRequiredViewAsType, which throws if the id is missing
         * from source or the view has another type; the quoted string names the field in that
         * error.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);

            target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewItemGroup.class);
            target.department_layout = finder.findRequiredViewAsType(source, R.id.department_layout, "field 'department_layout'", TextViewItemGroup.class);
            target.bill_count_layout = finder.findRequiredViewAsType(source, R.id.bill_count_layout, "field 'bill_count_layout'", RightEditTextItemGroup.class);
            target.business_type_layout = finder.findRequiredViewAsType(source, R.id.business_type_layout, "field 'business_type_layout'", TextViewItemGroup.class);
            target.contacts_unit_layout = finder.findRequiredViewAsType(source, R.id.contacts_unit_layout, "field 'contacts_unit_layout'", ItemGroup.class);
            target.deposit_bank_layout = finder.findRequiredViewAsType(source, R.id.deposit_bank_layout, "field 'deposit_bank_layout'", ItemGroup.class);
            target.purpose_layout = finder.findRequiredViewAsType(source, R.id.purpose_layout, "field 'purpose_layout'", EditTextItemGroup.class);
            target.reimburse_price_layout = finder.findRequiredViewAsType(source, R.id.reimburse_price_layout, "field 'reimburse_price_layout'", ItemGroup.class);
            target.dx_reimburse_price_layout = finder.findRequiredViewAsType(source, R.id.dx_reimburse_price_layout, "field 'dx_reimburse_price_layout'", TextViewItemGroup.class);
            target.business_process_layout = finder.findRequiredViewAsType(source, R.id.business_process_layout, "field 'business_process_layout'", TextViewItemGroup.class);
            target.business_process_bottom_layout = finder.findRequiredViewAsType(source, R.id.business_process_bottom_layout, "field 'business_process_bottom_layout'", LinearLayout.class);
            target.borrow_price_layout = finder.findRequiredViewAsType(source, R.id.borrow_price_layout, "field 'borrow_price_layout'", RightEditTextItemGroup.class);
            target.patch_price_layout = finder.findRequiredViewAsType(source, R.id.patch_price_layout, "field 'patch_price_layout'", RightEditTextItemGroup.class);
            target.return_price_layout = finder.findRequiredViewAsType(source, R.id.return_price_layout, "field 'return_price_layout'", RightEditTextItemGroup.class);
            // The field is called submit_btn, but it is looked up under the
            // work_feedback_submit_btn id, the same id the activity's onClick checks for
            // submission.
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
            target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
        }

        /**
         * Nulls every field that the constructor set, so the activity stops holding its views.
         */
        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind fails here, because the first call left target null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.left_bar_ll = null;
            target.title_tv = null;

            target.apply_date_layout = null;
            target.department_layout = null;
            target.bill_count_layout = null;
            target.business_type_layout = null;
            target.contacts_unit_layout = null;
            target.deposit_bank_layout = null;
            target.purpose_layout = null;
            target.reimburse_price_layout = null;
            target.dx_reimburse_price_layout = null;
            target.business_process_layout = null;
            target.business_process_bottom_layout = null;
            target.borrow_price_layout = null;
            target.patch_price_layout = null;
            target.return_price_layout = null;
            target.submit_btn = null;
            target.file_edit_layout = null;

            // Cleared last, so the check above catches any repeated call.
            this.target = null;
        }
    }
}
