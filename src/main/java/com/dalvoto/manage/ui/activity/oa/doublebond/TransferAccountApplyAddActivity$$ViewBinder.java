/*
 * Binds each view field of the transfer-account apply activity to its view in the layout by id,
 * and clears those fields again when unbound. bind creates an InnerUnbinder. Its constructor looks
 * up all thirteen views on the source through the Finder, checks each against its expected type,
 * and stores it on the target. unbind nulls the same fields and then drops the target, so a second
 * unbind fails.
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

public class TransferAccountApplyAddActivity$$ViewBinder<T extends TransferAccountApplyAddActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The returned unbinder keeps a reference to the target until unbind is called.
        return new TransferAccountApplyAddActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the bound target so that unbind can later clear exactly the fields that the
     * constructor filled.
     */
    protected static class InnerUnbinder<T extends TransferAccountApplyAddActivity> implements Unbinder {
        protected T target;

        /**
         * Each lookup is a required one with a type check, so a missing view or a view of the
         * wrong class stops binding at that field; the quoted name is the field label given to the
         * Finder.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewItemGroup.class);
            target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewItemGroup.class);
            target.department_layout = finder.findRequiredViewAsType(source, R.id.department_layout, "field 'department_layout'", TextViewItemGroup.class);
            target.apply_item_type_layout = finder.findRequiredViewAsType(source, R.id.apply_item_type_layout, "field 'apply_item_type_layout'", TextViewItemGroup.class);
            target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", EditTextItemGroup.class);
            target.apply_price_layout = finder.findRequiredViewAsType(source, R.id.apply_price_layout, "field 'apply_price_layout'", ItemGroup.class);
            target.dx_apply_price_layout = finder.findRequiredViewAsType(source, R.id.dx_apply_price_layout, "field 'dx_apply_price_layout'", TextViewItemGroup.class);
            target.out_bank_account_layout = finder.findRequiredViewAsType(source, R.id.out_bank_account_layout, "field 'out_bank_account_layout'", ItemGroup.class);
            target.in_bank_account_layout = finder.findRequiredViewAsType(source, R.id.in_bank_account_layout, "field 'in_bank_account_layout'", ItemGroup.class);
            // The view id here differs from the field name: the layout's work_feedback_submit_btn
            // is stored in submit_btn.
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
            target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // The target reference doubles as the bound state, so calling unbind twice throws
            // instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.left_bar_ll = null;
            target.title_tv = null;
            target.apply_date_layout = null;
            target.apply_people_layout = null;
            target.department_layout = null;
            target.apply_item_type_layout = null;
            target.remark_layout = null;
            target.apply_price_layout = null;
            target.dx_apply_price_layout = null;
            target.out_bank_account_layout = null;
            target.in_bank_account_layout = null;
            target.submit_btn = null;
            target.file_edit_layout = null;

            // Clearing the target last makes any later unbind call hit the check above.
            this.target = null;
        }
    }
}
