/*
 * Connects the detail screen's 40 package-private view fields to the views of its inflated layout,
 * in the form ButterKnife uses for its binders. bind creates an InnerUnbinder, and that
 * constructor looks up each view by id through the Finder and writes it into the matching field of
 * the target. The returned Unbinder later sets those same fields back to null. The unbinder's
 * target reference is the only state kept: it is set while the views are bound and cleared by
 * unbind, so a second unbind throws. The activity starts this by calling ButterKnife.bind(this) in
 * initView.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

/**
 * Restricted to BlackListDetial and its subclasses so the constructor can write that class's
 * fields directly. This works only because both classes share a package and the fields are not
 * private.
 */
public class BlackListDetial$$ViewBinder<T extends BlackListDetial> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Every lookup happens inside the InnerUnbinder constructor. When bind returns, all 40
        // fields are set, or an exception has already been thrown. The finder and the source are
        // used only during construction and are not stored.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends BlackListDetial>
            implements Unbinder {
        /**
         * Set in the constructor and cleared by unbind; a null value is what marks the bindings as
         * already cleared.
         */
        protected T target;


        /**
         * Runs the lookups in the order listed. If one fails, the fields assigned before it stay
         * set on the target, no Unbinder is returned, and the exception reaches the caller of
         * ButterKnife.bind.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType fails with an exception when the id is not found under source
            // or the view is not of the requested class. The quoted third argument only names the
            // field in that error message.
            this.target.educationName_layout = ((TextView) finder.findRequiredViewAsType(source, R.id.educationName_layout, "field 'educationName_layout'", TextView.class));
            this.target.recruitType_tv = ((TextView) finder.findRequiredViewAsType(source, R.id.recruitType_tv, "field 'recruitType_tv'", TextView.class));
            this.target.isStudyAbroad_tv = ((TextView) finder.findRequiredViewAsType(source, R.id.isStudyAbroad_tv, "field 'isStudyAbroad_tv'", TextView.class));
            this.target.item_number_tv_data = ((TextView) finder.findRequiredViewAsType(source, R.id.item_number_tv_data, "field 'item_number_tv_data'", TextView.class));
            this.target.item_zhilei_right_tv_data = ((TextView) finder.findRequiredViewAsType(source, R.id.item_zhilei_right_tv_data, "field 'item_zhilei_right_tv_data'", TextView.class));
            this.target.item_zhiji_right_tv_data = ((TextView) finder.findRequiredViewAsType(source, R.id.item_zhiji_right_tv_data, "field 'item_zhiji_right_tv_data'", TextView.class));
            this.target.item_zhideng_right_tv_data = ((TextView) finder.findRequiredViewAsType(source, R.id.item_zhideng_right_tv_data, "field 'item_zhideng_right_tv_data'", TextView.class));

            // From here on each row is a TextViewDetailItemGroup. The class argument must match
            // the field's declared type, or the lookup's type check rejects the view.
            this.target.card_type_layout = ((TextViewDetailItemGroup) finder.findRequiredViewAsType(source, R.id.card_type_layout, "field 'card_type_layout'", TextViewDetailItemGroup.class));
            this.target.idCard_layout = ((TextViewDetailItemGroup) finder.findRequiredViewAsType(source, R.id.idCard_layout, "field 'idCard_layout'", TextViewDetailItemGroup.class));
            this.target.card_etime_layout = ((TextViewDetailItemGroup) finder.findRequiredViewAsType(source, R.id.card_etime_layout, "field 'card_etime_layout'", TextViewDetailItemGroup.class));
            this.target.work_time_layout = ((TextViewDetailItemGroup) finder.findRequiredViewAsType(source, R.id.work_time_layout, "field 'work_time_layout'", TextViewDetailItemGroup.class));
            this.target.out_btime_layout = ((TextViewDetailItemGroup) finder.findRequiredViewAsType(source, R.id.out_btime_layout, "field 'out_btime_layout'", TextViewDetailItemGroup.class));
            this.target.in_party_time_layout = ((TextViewDetailItemGroup) finder.findRequiredViewAsType(source, R.id.in_party_time_layout, "field 'in_party_time_layout'", TextViewDetailItemGroup.class));
            this.target.party_address_layout = ((TextViewDetailItemGroup) finder.findRequiredViewAsType(source, R.id.party_address_layout, "field 'party_address_layout'", TextViewDetailItemGroup.class));
            this.target.domicile_address_layout = ((TextViewDetailItemGroup) finder.findRequiredViewAsType(source, R.id.domicile_address_layout, "field 'domicile_address_layout'", TextViewDetailItemGroup.class));
            this.target.domicile_type_layout = ((TextViewDetailItemGroup) finder.findRequiredViewAsType(source, R.id.domicile_type_layout, "field 'domicile_type_layout'", TextViewDetailItemGroup.class));
            this.target.gradu_time_layout = ((TextViewDetailItemGroup) finder.findRequiredViewAsType(source, R.id.gradu_time_layout, "field 'gradu_time_layout'", TextViewDetailItemGroup.class));
            this.target.wages_card_layout = ((TextViewDetailItemGroup) finder.findRequiredViewAsType(source, R.id.wages_card_layout, "field 'wages_card_layout'", TextViewDetailItemGroup.class));
            this.target.bank_layout = ((TextViewDetailItemGroup) finder.findRequiredViewAsType(source, R.id.bank_layout, "field 'bank_layout'", TextViewDetailItemGroup.class));
            this.target.bank_name_layout = ((TextViewDetailItemGroup) finder.findRequiredViewAsType(source, R.id.bank_name_layout, "field 'bank_name_layout'", TextViewDetailItemGroup.class));
            this.target.other_contact_layout = ((TextViewDetailItemGroup) finder.findRequiredViewAsType(source, R.id.other_contact_layout, "field 'other_contact_layout'", TextViewDetailItemGroup.class));
            this.target.emergency_layout = ((TextViewDetailItemGroup) finder.findRequiredViewAsType(source, R.id.emergency_layout, "field 'emergency_layout'", TextViewDetailItemGroup.class));
            this.target.emergency_type_layout = ((TextViewDetailItemGroup) finder.findRequiredViewAsType(source, R.id.emergency_type_layout, "field 'emergency_type_layout'", TextViewDetailItemGroup.class));
            this.target.emergency_tal_layout = ((TextViewDetailItemGroup) finder.findRequiredViewAsType(source, R.id.emergency_tal_layout, "field 'emergency_tal_layout'", TextViewDetailItemGroup.class));
            this.target.relatives_layout = ((TextViewDetailItemGroup) finder.findRequiredViewAsType(source, R.id.relatives_layout, "field 'relatives_layout'", TextViewDetailItemGroup.class));
            this.target.relatives_type_layout = ((TextViewDetailItemGroup) finder.findRequiredViewAsType(source, R.id.relatives_type_layout, "field 'relatives_type_layout'", TextViewDetailItemGroup.class));
            this.target.relatives_tal_layout = ((TextViewDetailItemGroup) finder.findRequiredViewAsType(source, R.id.relatives_tal_layout, "field 'relatives_tal_layout'", TextViewDetailItemGroup.class));
            this.target.work_address_layout = ((TextViewDetailItemGroup) finder.findRequiredViewAsType(source, R.id.work_address_layout, "field 'work_address_layout'", TextViewDetailItemGroup.class));
            this.target.is_recommend_layout = ((TextViewDetailItemGroup) finder.findRequiredViewAsType(source, R.id.is_recommend_layout, "field 'is_recommend_layout'", TextViewDetailItemGroup.class));
            this.target.recommend_type_layout = ((TextViewDetailItemGroup) finder.findRequiredViewAsType(source, R.id.recommend_type_layout, "field 'recommend_type_layout'", TextViewDetailItemGroup.class));
            this.target.recommend_layout = ((TextViewDetailItemGroup) finder.findRequiredViewAsType(source, R.id.recommend_layout, "field 'recommend_layout'", TextViewDetailItemGroup.class));
            this.target.dispatch_company_layout = ((TextViewDetailItemGroup) finder.findRequiredViewAsType(source, R.id.dispatch_company_layout, "field 'dispatch_company_layout'", TextViewDetailItemGroup.class));
            this.target.cost_layout = ((TextViewDetailItemGroup) finder.findRequiredViewAsType(source, R.id.cost_layout, "field 'cost_layout'", TextViewDetailItemGroup.class));
            this.target.cost_code_layout = ((TextViewDetailItemGroup) finder.findRequiredViewAsType(source, R.id.cost_code_layout, "field 'cost_code_layout'", TextViewDetailItemGroup.class));
            this.target.price_item_layout = ((TextViewDetailItemGroup) finder.findRequiredViewAsType(source, R.id.price_item_layout, "field 'price_item_layout'", TextViewDetailItemGroup.class));
            this.target.in_party_layout = ((TextViewDetailItemGroup) finder.findRequiredViewAsType(source, R.id.in_party_layout, "field 'in_party_layout'", TextViewDetailItemGroup.class));
            this.target.in_school_time_layout = ((TextViewDetailItemGroup) finder.findRequiredViewAsType(source, R.id.in_school_time_layout, "field 'in_school_time_layout'", TextViewDetailItemGroup.class));
            this.target.user_group_layout = ((TextViewDetailItemGroup) finder.findRequiredViewAsType(source, R.id.user_group_layout, "field 'user_group_layout'", TextViewDetailItemGroup.class));
            this.target.user_role_layout = ((TextViewDetailItemGroup) finder.findRequiredViewAsType(source, R.id.user_role_layout, "field 'user_role_layout'", TextViewDetailItemGroup.class));
            this.target.work_email_layout = ((TextViewDetailItemGroup) finder.findRequiredViewAsType(source, R.id.work_email_layout, "field 'work_email_layout'", TextViewDetailItemGroup.class));
        }

        /**
         * Reverses the constructor: it nulls the same 40 fields so the target stops holding the
         * views, then drops the target itself.
         */
        @Override
        public void unbind() {
            T target = this.target;
            // target becomes null only when an unbind has completed, so calling unbind a second
            // time throws instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // This list must mirror the constructor's assignments one for one. A field added there
            // but not here would keep its view after unbind.
            target.educationName_layout = null;
            target.recruitType_tv = null;
            target.isStudyAbroad_tv = null;
            target.item_number_tv_data = null;
            target.item_zhilei_right_tv_data = null;
            target.item_zhiji_right_tv_data = null;
            target.item_zhideng_right_tv_data = null;
            target.card_type_layout = null;
            target.idCard_layout = null;
            target.card_etime_layout = null;
            target.work_time_layout = null;
            target.out_btime_layout = null;
            target.in_party_time_layout = null;
            target.party_address_layout = null;
            target.domicile_address_layout = null;
            target.domicile_type_layout = null;
            target.gradu_time_layout = null;
            target.wages_card_layout = null;
            target.bank_layout = null;
            target.bank_name_layout = null;
            target.other_contact_layout = null;
            target.emergency_layout = null;
            target.emergency_type_layout = null;
            target.emergency_tal_layout = null;
            target.relatives_layout = null;
            target.relatives_type_layout = null;
            target.relatives_tal_layout = null;
            target.work_address_layout = null;
            target.is_recommend_layout = null;
            target.recommend_type_layout = null;
            target.recommend_layout = null;
            target.dispatch_company_layout = null;
            target.cost_layout = null;
            target.cost_code_layout = null;
            target.price_item_layout = null;
            target.in_party_layout = null;
            target.in_school_time_layout = null;
            target.user_group_layout = null;
            target.user_role_layout = null;
            target.work_email_layout = null;
            // Cleared after the fields so the guard above rejects every later unbind call.
            this.target = null;
        }


    }
}
