/*
 * Wires each widget field of an EmployeeTryAdd to a view looked up by resource id, and later
 * clears those fields again. Butterknife calls bind with a Finder and a source object, and bind
 * only builds an InnerUnbinder. That constructor performs every lookup at once and keeps the
 * target. The caller must hold on to the returned Unbinder, because its unbind is the only path
 * that nulls the fields again, and it may run just once per bind. ItemGroup and TextViewItemGroup
 * fields are resolved the same way; only the class passed to the finder differs.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;

/**
 * The type bound lets this binder serve EmployeeTryAdd and any subclass of it, since the fields
 * are reached through T. Because the fields are assigned directly rather than through methods,
 * they cannot be private.
 */
public class EmployeeTryAdd$$ViewBinder<T extends EmployeeTryAdd> implements ViewBinder<T> {
    /**
     * No view is touched in this method itself; all lookups happen inside the InnerUnbinder
     * constructor, so a missing view surfaces as an exception from this call and no Unbinder is
     * returned.
     */
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        // Each call creates a fresh InnerUnbinder. Binding the same target twice therefore yields
        // two independent unbinders over the same fields.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the bound target so unbind can reach its fields. The target field also serves as a
     * state flag: it is non-null while bound and null after unbind.
     */
    protected static class InnerUnbinder<T extends EmployeeTryAdd> implements Unbinder {
        /**
         * Protected rather than private, so subclasses of InnerUnbinder can read the bound target.
         */
        protected T target;

        /**
         * Lookups run top to bottom in field order and stop at the first failure. Fields assigned
         * before that point stay set on target, while the caller gets no Unbinder to clear them.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType resolves the id against source through the Finder and casts
            // the view to the given class. It throws when the view is absent or of another type.
            // The quoted string names the field in that exception, so a layout without
            // outWorkYears_layout fails here with a message pointing at this field.
            target.outWorkYears_layout = finder.findRequiredViewAsType(source, R.id.outWorkYears_layout, "field 'outWorkYears_layout'", TextViewItemGroup.class);
            target.compileDate_layout = finder.findRequiredViewAsType(source, R.id.compileDate_layout, "field 'compileDate_layout'", TextViewItemGroup.class);
            target.emplType_layout = finder.findRequiredViewAsType(source, R.id.emplType_layout, "field 'emplType_layout'", TextViewItemGroup.class);
            target.highestEducationName_layout = finder.findRequiredViewAsType(source, R.id.highestEducationName_layout, "field 'highestEducationName_layout'", TextViewItemGroup.class);
            // This and the other ItemGroup fields pass ItemGroup.class instead of
            // TextViewItemGroup.class. The class must be assignable to the field, which the
            // compiler checks. It must also match the widget in the layout, which is checked only
            // when bind runs.
            target.highestMajor_layout = finder.findRequiredViewAsType(source, R.id.highestMajor_layout, "field 'highestMajor_layout'", ItemGroup.class);
            target.highestGraduSchool_layout = finder.findRequiredViewAsType(source, R.id.highestGraduSchool_layout, "field 'highestGraduSchool_layout'", ItemGroup.class);
            target.recruitType_layout = finder.findRequiredViewAsType(source, R.id.recruitType_layout, "field 'recruitType_layout'", TextViewItemGroup.class);
            target.isStudyAbroad_layout = finder.findRequiredViewAsType(source, R.id.isStudyAbroad_layout, "field 'isStudyAbroad_layout'", TextViewItemGroup.class);
            target.politicalType_layout = finder.findRequiredViewAsType(source, R.id.politicalType_layout, "field 'politicalType_layout'", TextViewItemGroup.class);
            target.nomber_layout = finder.findRequiredViewAsType(source, R.id.nomber_layout, "field 'nomber_layout'", TextViewItemGroup.class);
            target.zhilei_layout = finder.findRequiredViewAsType(source, R.id.zhilei_layout, "field 'zhilei_layout'", TextViewItemGroup.class);
            target.zhiji_layout = finder.findRequiredViewAsType(source, R.id.zhiji_layout, "field 'zhiji_layout'", TextViewItemGroup.class);
            target.zhideng_layout = finder.findRequiredViewAsType(source, R.id.zhideng_layout, "field 'zhideng_layout'", TextViewItemGroup.class);
            target.daoshi_layout = finder.findRequiredViewAsType(source, R.id.daoshi_layout, "field 'daoshi_layout'", TextViewItemGroup.class);
            target.card_type_layout = finder.findRequiredViewAsType(source, R.id.card_type_layout, "field 'card_type_layout'", TextViewItemGroup.class);
            target.card_etime_layout = finder.findRequiredViewAsType(source, R.id.card_etime_layout, "field 'card_etime_layout'", TextViewItemGroup.class);
            target.work_time_layout = finder.findRequiredViewAsType(source, R.id.work_time_layout, "field 'work_time_layout'", TextViewItemGroup.class);
            target.out_btime_layout = finder.findRequiredViewAsType(source, R.id.out_btime_layout, "field 'out_btime_layout'", TextViewItemGroup.class);
            target.in_party_time_layout = finder.findRequiredViewAsType(source, R.id.in_party_time_layout, "field 'in_party_time_layout'", TextViewItemGroup.class);
            target.party_address_layout = finder.findRequiredViewAsType(source, R.id.party_address_layout, "field 'party_address_layout'", ItemGroup.class);
            target.domicile_address_layout = finder.findRequiredViewAsType(source, R.id.domicile_address_layout, "field 'domicile_address_layout'", ItemGroup.class);
            target.domicile_type_layout = finder.findRequiredViewAsType(source, R.id.domicile_type_layout, "field 'domicile_type_layout'", TextViewItemGroup.class);
            target.gradu_time_layout = finder.findRequiredViewAsType(source, R.id.gradu_time_layout, "field 'gradu_time_layout'", TextViewItemGroup.class);
            target.wages_card_layout = finder.findRequiredViewAsType(source, R.id.wages_card_layout, "field 'wages_card_layout'", ItemGroup.class);
            target.bank_layout = finder.findRequiredViewAsType(source, R.id.bank_layout, "field 'bank_layout'", ItemGroup.class);
            target.bank_name_layout = finder.findRequiredViewAsType(source, R.id.bank_name_layout, "field 'bank_name_layout'", ItemGroup.class);
            target.other_contact_layout = finder.findRequiredViewAsType(source, R.id.other_contact_layout, "field 'other_contact_layout'", ItemGroup.class);
            target.emergency_layout = finder.findRequiredViewAsType(source, R.id.emergency_layout, "field 'emergency_layout'", ItemGroup.class);
            target.emergency_type_layout = finder.findRequiredViewAsType(source, R.id.emergency_type_layout, "field 'emergency_type_layout'", ItemGroup.class);
            target.emergency_tal_layout = finder.findRequiredViewAsType(source, R.id.emergency_tal_layout, "field 'emergency_tal_layout'", ItemGroup.class);
            target.relatives_layout = finder.findRequiredViewAsType(source, R.id.relatives_layout, "field 'relatives_layout'", ItemGroup.class);
            target.relatives_type_layout = finder.findRequiredViewAsType(source, R.id.relatives_type_layout, "field 'relatives_type_layout'", ItemGroup.class);
            target.relatives_tal_layout = finder.findRequiredViewAsType(source, R.id.relatives_tal_layout, "field 'relatives_tal_layout'", ItemGroup.class);
            target.work_address_layout = finder.findRequiredViewAsType(source, R.id.work_address_layout, "field 'work_address_layout'", ItemGroup.class);
            target.is_recommend_layout = finder.findRequiredViewAsType(source, R.id.is_recommend_layout, "field 'is_recommend_layout'", TextViewItemGroup.class);
            target.recommend_type_layout = finder.findRequiredViewAsType(source, R.id.recommend_type_layout, "field 'recommend_type_layout'", ItemGroup.class);
            target.recommend_layout = finder.findRequiredViewAsType(source, R.id.recommend_layout, "field 'recommend_layout'", TextViewItemGroup.class);
            target.educationName_layout = finder.findRequiredViewAsType(source, R.id.educationName_layout, "field 'educationName_layout'", TextViewItemGroup.class);
            target.dispatch_company_layout = finder.findRequiredViewAsType(source, R.id.dispatch_company_layout, "field 'dispatch_company_layout'", ItemGroup.class);
            target.major_layout = finder.findRequiredViewAsType(source, R.id.major_layout, "field 'major_layout'", ItemGroup.class);
            target.graduSchool_layout = finder.findRequiredViewAsType(source, R.id.graduSchool_layout, "field 'graduSchool_layout'", ItemGroup.class);
            target.cost_layout = finder.findRequiredViewAsType(source, R.id.cost_layout, "field 'cost_layout'", ItemGroup.class);
            target.cost_code_layout = finder.findRequiredViewAsType(source, R.id.cost_code_layout, "field 'cost_code_layout'", ItemGroup.class);
            target.price_item_layout = finder.findRequiredViewAsType(source, R.id.price_item_layout, "field 'price_item_layout'", ItemGroup.class);
            target.work_email_layout = finder.findRequiredViewAsType(source, R.id.work_email_layout, "field 'work_email_layout'", ItemGroup.class);
            target.in_party_layout = finder.findRequiredViewAsType(source, R.id.in_party_layout, "field 'in_party_layout'", TextViewItemGroup.class);
            target.in_school_time_layout = finder.findRequiredViewAsType(source, R.id.in_school_time_layout, "field 'in_school_time_layout'", TextViewItemGroup.class);
            target.empl_group_layout = finder.findRequiredViewAsType(source, R.id.empl_group_layout, "field 'empl_group_layout'", TextViewItemGroup.class);
            target.empl_role_layout = finder.findRequiredViewAsType(source, R.id.empl_role_layout, "field 'empl_role_layout'", TextViewItemGroup.class);
            target.sortno_layout = finder.findRequiredViewAsType(source, R.id.sortno_layout, "field 'sortno_layout'", ItemGroup.class);
            target.grade_code_layout = finder.findRequiredViewAsType(source, R.id.grade_code_layout, "field 'grade_code_layout'", ItemGroup.class);
            // Unlike the others, this resource id and field name carry no _layout suffix. The
            // quoted name is used only in error text, so renaming the field without updating it
            // keeps binding working but makes the failure message misleading.
            target.idCardAddress = finder.findRequiredViewAsType(source, R.id.idCardAddress, "field 'idCardAddress'", ItemGroup.class);
        }

        /**
         * Clears every field the constructor set, so the target stops referencing views from the
         * bound layout once its owner is done with them.
         */
        @Override public void unbind() {
            T target = this.target;
            // A second unbind on the same InnerUnbinder fails fast instead of silently doing
            // nothing, so callers must call unbind exactly once per bind.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // The nulling follows the constructor's order. Any field added to the constructor
            // needs a matching null assignment here, otherwise that view reference outlives
            // unbind.
            target.outWorkYears_layout = null;
            target.compileDate_layout = null;
            target.emplType_layout = null;
            target.highestEducationName_layout = null;
            target.highestMajor_layout = null;
            target.highestGraduSchool_layout = null;
            target.recruitType_layout = null;
            target.isStudyAbroad_layout = null;
            target.politicalType_layout = null;
            target.nomber_layout = null;
            target.zhilei_layout = null;
            target.zhiji_layout = null;
            target.zhideng_layout = null;
            target.daoshi_layout = null;
            target.card_type_layout = null;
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
            target.educationName_layout = null;
            target.dispatch_company_layout = null;
            target.major_layout = null;
            target.graduSchool_layout = null;
            target.cost_layout = null;
            target.cost_code_layout = null;
            target.price_item_layout = null;
            target.work_email_layout = null;
            target.in_party_layout = null;
            target.in_school_time_layout = null;
            target.empl_group_layout = null;
            target.empl_role_layout = null;
            target.sortno_layout = null;
            target.grade_code_layout = null;
            target.idCardAddress = null;

            // Dropping the target reference both releases the bound object and arms the null check
            // above, so a repeated call throws.
            this.target = null;
        }
    }
}
