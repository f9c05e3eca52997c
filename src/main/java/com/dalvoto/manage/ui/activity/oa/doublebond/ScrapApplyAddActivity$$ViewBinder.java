/*
 * Binds each view that ScrapApplyAddActivity declares to a field, and clears those fields again
 * later. bind() hands the work to an InnerUnbinder, whose constructor looks up every view by
 * resource id in the given source and casts it to the field's type. The unbinder keeps the target
 * so that unbind() can null the same fields in the same order. The constructor has to run before
 * the activity reads any of its view fields, and unbind() can succeed only once.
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

/**
 * Generic over the activity type, so subclasses of ScrapApplyAddActivity can reuse the same
 * binder.
 */
public class ScrapApplyAddActivity$$ViewBinder<T extends ScrapApplyAddActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // No lookup happens here; the returned unbinder's constructor does all of the view lookups
        // before bind returns.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Owns the only reference to the bound activity; unbind() later uses it to reach and clear
     * each field.
     */
    protected static class InnerUnbinder<T extends ScrapApplyAddActivity> implements Unbinder {
        protected T target;

        /**
         * Each lookup is required: if an id is missing from the source, findRequiredViewAsType
         * fails and names the field using the description string passed to it. Later fields are
         * then left unset.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.apply_date_layout = finder.findRequiredViewAsType(source, R.id.apply_date_layout, "field 'apply_date_layout'", TextViewItemGroup.class);
            target.apply_people_layout = finder.findRequiredViewAsType(source, R.id.apply_people_layout, "field 'apply_people_layout'", TextViewItemGroup.class);
            target.department_layout = finder.findRequiredViewAsType(source, R.id.department_layout, "field 'department_layout'", TextViewItemGroup.class);
            target.assets_type_layout = finder.findRequiredViewAsType(source, R.id.assets_type_layout, "field 'assets_type_layout'", TextViewItemGroup.class);
            target.assets_no_layout = finder.findRequiredViewAsType(source, R.id.assets_no_layout, "field 'assets_no_layout'", ItemGroup.class);
            target.assets_name_layout = finder.findRequiredViewAsType(source, R.id.assets_name_layout, "field 'assets_name_layout'", ItemGroup.class);
            target.specs_layout = finder.findRequiredViewAsType(source, R.id.specs_layout, "field 'specs_layout'", ItemGroup.class);
            target.deposit_addr_layout = finder.findRequiredViewAsType(source, R.id.deposit_addr_layout, "field 'deposit_addr_layout'", ItemGroup.class);
            target.assets_value_layout = finder.findRequiredViewAsType(source, R.id.assets_value_layout, "field 'assets_value_layout'", ItemGroup.class);
            target.account_value_layout = finder.findRequiredViewAsType(source, R.id.account_value_layout, "field 'account_value_layout'", ItemGroup.class);
            target.plan_use_years_layout = finder.findRequiredViewAsType(source, R.id.plan_use_years_layout, "field 'plan_use_years_layout'", ItemGroup.class);
            target.used_years_layout = finder.findRequiredViewAsType(source, R.id.used_years_layout, "field 'used_years_layout'", ItemGroup.class);
            target.used_depart_layout = finder.findRequiredViewAsType(source, R.id.used_depart_layout, "field 'used_depart_layout'", TextViewItemGroup.class);
            target.isPeriod_layout = finder.findRequiredViewAsType(source, R.id.isPeriod_layout, "field 'isPeriod_layout'", TextViewItemGroup.class);
            target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", EditTextItemGroup.class);
            target.scrap_reason_layout = finder.findRequiredViewAsType(source, R.id.scrap_reason_layout, "field 'scrap_reason_layout'", EditTextItemGroup.class);
            target.deal_mode_layout = finder.findRequiredViewAsType(source, R.id.deal_mode_layout, "field 'deal_mode_layout'", EditTextItemGroup.class);
            target.deal_result_layout = finder.findRequiredViewAsType(source, R.id.deal_result_layout, "field 'deal_result_layout'", EditTextItemGroup.class);
            target.plan_income_price_layout = finder.findRequiredViewAsType(source, R.id.plan_income_price_layout, "field 'plan_income_price_layout'", ItemGroup.class);
            target.plan_cost_price_layout = finder.findRequiredViewAsType(source, R.id.plan_cost_price_layout, "field 'plan_cost_price_layout'", ItemGroup.class);
            // The resource id differs from the field name here: work_feedback_submit_btn is stored
            // in submit_btn, matching the @BindView annotation on that field.
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.work_feedback_submit_btn, "field 'submit_btn'", Button.class);
            target.file_edit_layout = finder.findRequiredViewAsType(source, R.id.file_edit_layout, "field 'file_edit_layout'", FileEditView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind() already ran, so a second call throws rather than
            // silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // These fields mirror the assignments in the constructor, so the activity keeps no
            // references to its views after unbinding.
            target.left_bar_ll = null;
            target.title_tv = null;
            target.apply_date_layout = null;
            target.apply_people_layout = null;
            target.department_layout = null;
            target.assets_type_layout = null;
            target.assets_no_layout = null;
            target.assets_name_layout = null;
            target.specs_layout = null;
            target.deposit_addr_layout = null;
            target.assets_value_layout = null;
            target.account_value_layout = null;
            target.plan_use_years_layout = null;
            target.used_years_layout = null;
            target.used_depart_layout = null;
            target.isPeriod_layout = null;
            target.remark_layout = null;
            target.scrap_reason_layout = null;
            target.deal_mode_layout = null;
            target.deal_result_layout = null;
            target.plan_income_price_layout = null;
            target.plan_cost_price_layout = null;
            target.submit_btn = null;
            target.file_edit_layout = null;

            // Dropping the target both releases the activity and arms the already-cleared check
            // for any later call.
            this.target = null;
        }
    }
}
