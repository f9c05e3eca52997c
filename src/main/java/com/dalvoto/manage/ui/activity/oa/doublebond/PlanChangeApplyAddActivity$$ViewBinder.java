/*
 * Binds the views of the plan change application screen to the activity's fields, and later clears
 * them. bind returns an InnerUnbinder. Its constructor looks up each view by id through the Finder
 * and stores it in the matching field of the target. unbind sets the same fields to null and drops
 * the target reference, so a binding can be undone only once.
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

public class PlanChangeApplyAddActivity$$ViewBinder<T extends PlanChangeApplyAddActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the bound activity between bind and unbind. A null target means the bindings have
     * already been cleared.
     */
    protected static class InnerUnbinder<T extends PlanChangeApplyAddActivity> implements Unbinder {
        protected T target;

        /**
         * Each lookup is required. findRequiredViewAsType gets the field name as the description
         * for its error, so a layout that lacks one of these ids, or holds a view of another type,
         * fails here instead of leaving a null field. submit_btn is found under the id
         * work_feedback_submit_btn, which is also the id the activity's onClick switches on.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewItemGroup.class);
            target.department_layout = finder.findRequiredViewAsType(source, R.id.department_layout, "field 'department_layout'", TextViewItemGroup.class);
            target.change_type_layout = finder.findRequiredViewAsType(source, R.id.change_type_layout, "field 'change_type_layout'", TextViewItemGroup.class);
            target.customer_name_layout = finder.findRequiredViewAsType(source, R.id.customer_name_layout, "field 'customer_name_layout'", ItemGroup.class);
            target.business_man_empl_layout = finder.findRequiredViewAsType(source, R.id.business_man_empl_layout, "field 'business_man_empl_layout'", TextViewItemGroup.class);
            target.product_name_layout = finder.findRequiredViewAsType(source, R.id.product_name_layout, "field 'product_name_layout'", ItemGroup.class);
            target.change_business_amount_layout = finder.findRequiredViewAsType(source, R.id.change_business_amount_layout, "field 'change_business_amount_layout'", ItemGroup.class);
            target.change_reason_layout = finder.findRequiredViewAsType(source, R.id.change_reason_layout, "field 'change_reason_layout'", EditTextItemGroup.class);
            target.impact_evaluation_layout = finder.findRequiredViewAsType(source, R.id.impact_evaluation_layout, "field 'impact_evaluation_layout'", EditTextItemGroup.class);
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
            target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
        }

        /**
         * Call this at most once per binding. A second call finds the null target and throws
         * IllegalStateException.
         */
        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Only the fields set in the constructor are cleared. change_type_tv and
            // business_man_empl_tv are assigned by the activity itself and stay untouched.
            target.left_bar_ll = null;
            target.title_tv = null;
            target.apply_date_layout = null;
            target.department_layout = null;
            target.change_type_layout = null;
            target.customer_name_layout = null;
            target.business_man_empl_layout = null;
            target.product_name_layout = null;
            target.change_business_amount_layout = null;
            target.change_reason_layout = null;
            target.impact_evaluation_layout = null;
            target.submit_btn = null;
            target.file_edit_layout = null;

            // Dropping the reference releases the activity and sets up the double-unbind check
            // above.
            this.target = null;
        }
    }
}
