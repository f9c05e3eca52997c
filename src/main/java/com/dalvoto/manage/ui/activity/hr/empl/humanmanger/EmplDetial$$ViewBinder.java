/*
 * Looks up each view that EmplDetial's detail screen fills from its employee record, stores it in
 * the activity's matching field, and clears those same fields on request. bind hands the work to
 * InnerUnbinder, whose constructor does every lookup at once against the given source through the
 * Finder and keeps a reference to the activity. The returned Unbinder is told to unbind once the
 * views are no longer needed, and a second unbind call fails because the first one drops that
 * reference. The lookup list, the nulling list in unbind and the field declarations in EmplDetial
 * must stay in step.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

/**
 * T only has to extend EmplDetial, so the same binder serves that activity and any subclass of it.
 * The bound is also what gives this code direct access to the target's package-private view
 * fields.
 */
public class EmplDetial$$ViewBinder<T extends EmplDetial> implements ViewBinder<T> {

    /**
     * Does no work of its own, because constructing the InnerUnbinder performs every lookup. When
     * this returns, each bound field in target already holds a view; otherwise a lookup has thrown
     * and nothing is returned.
     */
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {

        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Both applies the bindings and undoes them. Being static, it keeps no reference to the outer
     * binder, only to target.
     */
    protected static class InnerUnbinder<T extends EmplDetial> implements Unbinder {
        /**
         * Holds the activity between bind and unbind. unbind sets it to null, and that null is
         * what marks the bindings as already cleared.
         */
        protected T target;

        /**
         * finder decides how source is searched for each id. If any lookup below throws,
         * construction aborts, no Unbinder is returned, and the fields assigned before the failure
         * stay set.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // findRequiredViewAsType looks the id up in source and casts the result to the given
            // class. A missing id or a view of another type raises an exception whose message
            // includes the quoted description, so that text should name the field being assigned.
            target.item_outWorkYears_data = finder.findRequiredViewAsType(source, R.id.item_outWorkYears_data, "field 'item_outWorkYears_data'", TextView.class);
            target.compileDate_tv = finder.findRequiredViewAsType(source, R.id.compileDate_tv, "field 'compileDate_tv'", TextView.class);
            target.emplType_tv = finder.findRequiredViewAsType(source, R.id.emplType_tv, "field 'emplType_tv'", TextView.class);
            target.highestEducationName_tv = finder.findRequiredViewAsType(source, R.id.highestEducationName_tv, "field 'highestEducationName_tv'", TextView.class);
            target.highestMajor_tv = finder.findRequiredViewAsType(source, R.id.highestMajor_tv, "field 'highestMajor_tv'", TextView.class);
            target.highestGraduSchool_tv = finder.findRequiredViewAsType(source, R.id.highestGraduSchool_tv, "field 'highestGraduSchool_tv'", TextView.class);
            target.politicalType_tv = finder.findRequiredViewAsType(source, R.id.politicalType_tv, "field 'politicalType_tv'", TextView.class);
            target.recruitType_tv = finder.findRequiredViewAsType(source, R.id.recruitType_tv, "field 'recruitType_tv'", TextView.class);
            target.isStudyAbroad_tv = finder.findRequiredViewAsType(source, R.id.isStudyAbroad_tv, "field 'isStudyAbroad_tv'", TextView.class);
            target.item_number_tv_data = finder.findRequiredViewAsType(source, R.id.item_number_tv_data, "field 'item_number_tv_data'", TextView.class);
            target.item_zhilei_right_tv_data = finder.findRequiredViewAsType(source, R.id.item_zhilei_right_tv_data, "field 'item_zhilei_right_tv_data'", TextView.class);
            target.item_zhiji_right_tv_data = finder.findRequiredViewAsType(source, R.id.item_zhiji_right_tv_data, "field 'item_zhiji_right_tv_data'", TextView.class);
            target.item_zhideng_right_tv_data = finder.findRequiredViewAsType(source, R.id.item_zhideng_right_tv_data, "field 'item_zhideng_right_tv_data'", TextView.class);
            target.item_daoshi_tv_data = finder.findRequiredViewAsType(source, R.id.item_daoshi_tv_data, "field 'item_daoshi_tv_data'", TextView.class);
            // From here most targets are TextViewDetailItemGroup rows, which EmplDetial fills with
            // setRightText rather than setText. The class passed must match the field's declared
            // type, or the cast fails when binding.
            target.card_type_layout = finder.findRequiredViewAsType(source, R.id.card_type_layout, "field 'card_type_layout'", TextViewDetailItemGroup.class);
            target.idCard_layout = finder.findRequiredViewAsType(source, R.id.idCard_layout, "field 'idCard_layout'", TextViewDetailItemGroup.class);
            target.card_etime_layout = finder.findRequiredViewAsType(source, R.id.card_etime_layout, "field 'card_etime_layout'", TextViewDetailItemGroup.class);
            target.work_time_layout = finder.findRequiredViewAsType(source, R.id.work_time_layout, "field 'work_time_layout'", TextViewDetailItemGroup.class);
            target.out_btime_layout = finder.findRequiredViewAsType(source, R.id.out_btime_layout, "field 'out_btime_layout'", TextViewDetailItemGroup.class);
            target.in_party_time_layout = finder.findRequiredViewAsType(source, R.id.in_party_time_layout, "field 'in_party_time_layout'", TextViewDetailItemGroup.class);
            target.party_address_layout = finder.findRequiredViewAsType(source, R.id.party_address_layout, "field 'party_address_layout'", TextViewDetailItemGroup.class);
            target.domicile_address_layout = finder.findRequiredViewAsType(source, R.id.domicile_address_layout, "field 'domicile_address_layout'", TextViewDetailItemGroup.class);
            target.domicile_type_layout = finder.findRequiredViewAsType(source, R.id.domicile_type_layout, "field 'domicile_type_layout'", TextViewDetailItemGroup.class);
            target.gradu_time_layout = finder.findRequiredViewAsType(source, R.id.gradu_time_layout, "field 'gradu_time_layout'", TextViewDetailItemGroup.class);
            target.wages_card_layout = finder.findRequiredViewAsType(source, R.id.wages_card_layout, "field 'wages_card_layout'", TextViewDetailItemGroup.class);
            target.bank_layout = finder.findRequiredViewAsType(source, R.id.bank_layout, "field 'bank_layout'", TextViewDetailItemGroup.class);
            target.bank_name_layout = finder.findRequiredViewAsType(source, R.id.bank_name_layout, "field 'bank_name_layout'", TextViewDetailItemGroup.class);
            target.other_contact_layout = finder.findRequiredViewAsType(source, R.id.other_contact_layout, "field 'other_contact_layout'", TextViewDetailItemGroup.class);
            target.emergency_layout = finder.findRequiredViewAsType(source, R.id.emergency_layout, "field 'emergency_layout'", TextViewDetailItemGroup.class);
            target.emergency_type_layout = finder.findRequiredViewAsType(source, R.id.emergency_type_layout, "field 'emergency_type_layout'", TextViewDetailItemGroup.class);
            target.emergency_tal_layout = finder.findRequiredViewAsType(source, R.id.emergency_tal_layout, "field 'emergency_tal_layout'", TextViewDetailItemGroup.class);
            target.relatives_layout = finder.findRequiredViewAsType(source, R.id.relatives_layout, "field 'relatives_layout'", TextViewDetailItemGroup.class);
            target.relatives_type_layout = finder.findRequiredViewAsType(source, R.id.relatives_type_layout, "field 'relatives_type_layout'", TextViewDetailItemGroup.class);
            target.relatives_tal_layout = finder.findRequiredViewAsType(source, R.id.relatives_tal_layout, "field 'relatives_tal_layout'", TextViewDetailItemGroup.class);
            target.work_address_layout = finder.findRequiredViewAsType(source, R.id.work_address_layout, "field 'work_address_layout'", TextViewDetailItemGroup.class);
            target.is_recommend_layout = finder.findRequiredViewAsType(source, R.id.is_recommend_layout, "field 'is_recommend_layout'", TextViewDetailItemGroup.class);
            target.recommend_type_layout = finder.findRequiredViewAsType(source, R.id.recommend_type_layout, "field 'recommend_type_layout'", TextViewDetailItemGroup.class);
            target.recommend_layout = finder.findRequiredViewAsType(source, R.id.recommend_layout, "field 'recommend_layout'", TextViewDetailItemGroup.class);
            target.dispatch_company_layout = finder.findRequiredViewAsType(source, R.id.dispatch_company_layout, "field 'dispatch_company_layout'", TextViewDetailItemGroup.class);
            target.cost_layout = finder.findRequiredViewAsType(source, R.id.cost_layout, "field 'cost_layout'", TextViewDetailItemGroup.class);
            target.cost_code_layout = finder.findRequiredViewAsType(source, R.id.cost_code_layout, "field 'cost_code_layout'", TextViewDetailItemGroup.class);
            target.price_item_layout = finder.findRequiredViewAsType(source, R.id.price_item_layout, "field 'price_item_layout'", TextViewDetailItemGroup.class);
            target.in_party_layout = finder.findRequiredViewAsType(source, R.id.in_party_layout, "field 'in_party_layout'", TextViewDetailItemGroup.class);
            target.in_school_time_layout = finder.findRequiredViewAsType(source, R.id.in_school_time_layout, "field 'in_school_time_layout'", TextViewDetailItemGroup.class);
            target.user_group_layout = finder.findRequiredViewAsType(source, R.id.user_group_layout, "field 'user_group_layout'", TextViewDetailItemGroup.class);
            target.user_role_layout = finder.findRequiredViewAsType(source, R.id.user_role_layout, "field 'user_role_layout'", TextViewDetailItemGroup.class);
            target.work_email_layout = finder.findRequiredViewAsType(source, R.id.work_email_layout, "field 'work_email_layout'", TextViewDetailItemGroup.class);
            target.gsgl_layout = finder.findRequiredViewAsType(source, R.id.gsgl_layout, "field 'gsgl_layout'", TextViewDetailItemGroup.class);
            // The one plain LinearLayout bound here. EmplDetial sets it to GONE when the report
            // extra is "1".
            target.isShowLayout = finder.findRequiredViewAsType(source, R.id.isShowLayout, "field 'isShowLayout'", LinearLayout.class);
            target.num_sort_layout = finder.findRequiredViewAsType(source, R.id.num_sort_layout, "field 'num_sort_layout'", TextViewDetailItemGroup.class);
            target.grade_code_layout = finder.findRequiredViewAsType(source, R.id.grade_code_layout, "field 'grade_code_layout'", TextViewDetailItemGroup.class);
            target.idcardAddress_layout = finder.findRequiredViewAsType(source, R.id.idcardAddress_layout, "field 'idcardAddress_layout'", TextViewDetailItemGroup.class);

        }

        /**
         * Reverses the constructor by setting each field it assigned back to null. After this the
         * activity no longer holds the views from the bound layout.
         */
        @Override
        public void unbind() {
            // Reading the field into a local first lets the check and the nulling below work on
            // one value.
            T target = this.target;
            // unbind may run only once. After the first call target is null, so any later call
            // throws here instead of silently doing nothing.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");

            //主体
            target.item_outWorkYears_data = null;
            target.compileDate_tv = null;
            target.emplType_tv = null;
            target.highestEducationName_tv = null;
            target.highestMajor_tv = null;
            target.highestGraduSchool_tv = null;
            target.politicalType_tv = null;
            target.recruitType_tv = null;
            target.isStudyAbroad_tv = null;
            target.item_number_tv_data = null;
            target.item_zhilei_right_tv_data = null;
            target.item_zhiji_right_tv_data = null;
            target.item_zhideng_right_tv_data = null;
            target.item_daoshi_tv_data = null;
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
            target.gsgl_layout = null;
            target.isShowLayout = null;
            target.num_sort_layout = null;
            target.grade_code_layout = null;
            target.idcardAddress_layout = null;
            // Dropping the activity reference last is what arms the guard above. A field added to
            // the constructor needs a matching null assignment before this line.
            this.target = null;
        }
    }
}
