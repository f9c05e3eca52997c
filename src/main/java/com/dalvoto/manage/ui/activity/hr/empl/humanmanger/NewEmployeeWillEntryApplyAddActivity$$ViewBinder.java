/*
 * Binds every view field of NewEmployeeWillEntryApplyAddActivity to its layout view and later
 * clears those fields. bind passes the target, the Finder and the source to a new InnerUnbinder,
 * and its constructor does every lookup at once. unbind then nulls the same fields and drops the
 * target. Lookups go through ButterKnife's findRequiredViewAsType, so a missing id or a view of
 * another class stops binding with an exception that carries the quoted field description. The
 * activity's fields are package-private, which lets this class in the same package assign them
 * directly.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;

/**
 * T is bounded by the activity, so this binder also accepts a subclass of it and still reaches the
 * same inherited fields.
 */
public class NewEmployeeWillEntryApplyAddActivity$$ViewBinder<T extends com.dalvoto.manage.ui.activity.hr.empl
        .humanmanger.NewEmployeeWillEntryApplyAddActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Binding is eager: every lookup runs inside this constructor call, so the activity's view
        // fields are set by the time bind returns. The returned Unbinder is the only handle that
        // can clear them again.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the bound target between construction and unbind. It is static, so it keeps no
     * reference to the enclosing binder instance.
     */
    protected static class InnerUnbinder<T extends com.dalvoto.manage.ui.activity.hr.empl.humanmanger
            .NewEmployeeWillEntryApplyAddActivity> implements Unbinder {
        /**
         * Non-null from construction until unbind runs; unbind treats a null value here as proof
         * that it has already been called once.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            // Stored before any lookup runs. If a lookup below throws, the fields already assigned
            // stay set on the activity, and this unbinder is never returned to the caller.
            this.target = target;

            // Each call finds the view with the given id inside source and casts it to the class
            // passed last. The quoted string only shows up in the exception message when the
            // lookup or the cast fails.
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'",
                    LinearLayout.class);
            // The id here is infor_select_header_ll, not select_header_ll. The activity's onClick
            // also switches on R.id.infor_select_header_ll, so renaming either the id or that case
            // breaks the header image picker.
            target.select_header_ll = finder.findRequiredViewAsType(source, R.id.infor_select_header_ll,
                    "field 'select_header_ll'", LinearLayout.class);
            // Bound from infor_header_img_iv. The activity loads the saved or newly picked avatar
            // into this ImageView through GlideUtils.
            target.header_iv = finder.findRequiredViewAsType(source, R.id.infor_header_img_iv, "field 'header_iv'",
                    ImageView.class);
            // Rows typed ItemGroup are read through getText. TextViewItemGroup rows also carry a
            // selected code in their hint and take the activity's item click listener. If a
            // field's declared class in the activity changes, the class passed here must change
            // with it, or the cast fails at bind time.
            target.emplName_layout = finder.findRequiredViewAsType(source, R.id.emplName_layout, "field " +
                    "'emplName_layout'", ItemGroup.class);
            target.sex_layout = finder.findRequiredViewAsType(source, R.id.sex_layout, "field 'sex_layout'",
                    TextViewItemGroup.class);
            target.mobilePhone_layout = finder.findRequiredViewAsType(source, R.id.mobilePhone_layout, "field " +
                    "'mobilePhone_layout'", ItemGroup.class);
            target.qq_layout = finder.findRequiredViewAsType(source, R.id.qq_layout, "field 'qq_layout'",
                    ItemGroup.class);
            target.email_layout = finder.findRequiredViewAsType(source, R.id.email_layout, "field 'email_layout'",
                    ItemGroup.class);
            target.idCard_layout = finder.findRequiredViewAsType(source, R.id.idCard_layout, "field " +
                    "'idCard_layout'", ItemGroup.class);
            target.interviewDate_layout = finder.findRequiredViewAsType(source, R.id.interviewDate_layout, "field " +
                    "'interviewDate_layout'", TextViewItemGroup.class);
            target.probationWages_layout = finder.findRequiredViewAsType(source, R.id.probationWages_layout, "field " +
                    "'probationWages_layout'", ItemGroup.class);
            target.entryDate_layout = finder.findRequiredViewAsType(source, R.id.entryDate_layout, "field " +
                    "'entryDate_layout'", TextViewItemGroup.class);
            target.departName_layout = finder.findRequiredViewAsType(source, R.id.departName_layout, "field " +
                    "'departName_layout'", TextViewItemGroup.class);
            target.positionName_layout = finder.findRequiredViewAsType(source, R.id.positionName_layout, "field " +
                    "'positionName_layout'", TextViewItemGroup.class);
            target.professionalName_layout = finder.findRequiredViewAsType(source, R.id.professionalName_layout,
                    "field 'professionalName_layout'", TextViewItemGroup.class);
            target.nomber_layout = finder.findRequiredViewAsType(source, R.id.nomber_layout, "field " +
                    "'nomber_layout'", TextViewItemGroup.class);
            target.zhilei_layout = finder.findRequiredViewAsType(source, R.id.zhilei_layout, "field 'zhilei_layout'",
                    TextViewItemGroup.class);
            target.zhiji_layout = finder.findRequiredViewAsType(source, R.id.zhiji_layout, "field 'zhiji_layout'",
                    TextViewItemGroup.class);
            target.zhideng_layout = finder.findRequiredViewAsType(source, R.id.zhideng_layout, "field " +
                    "'zhideng_layout'", TextViewItemGroup.class);
            target.address_layout = finder.findRequiredViewAsType(source, R.id.address_layout, "field " +
                    "'address_layout'", ItemGroup.class);
            target.nativePlace_layout = finder.findRequiredViewAsType(source, R.id.nativePlace_layout, "field " +
                    "'nativePlace_layout'", ItemGroup.class);
            target.birthday_layout = finder.findRequiredViewAsType(source, R.id.birthday_layout, "field " +
                    "'birthday_layout'", TextViewItemGroup.class);
            target.nation_layout = finder.findRequiredViewAsType(source, R.id.nation_layout, "field 'nation_layout'",
                    ItemGroup.class);
            target.marriage_layout = finder.findRequiredViewAsType(source, R.id.marriage_layout, "field " +
                    "'marriage_layout'", TextViewItemGroup.class);
            target.educationName_layout = finder.findRequiredViewAsType(source, R.id.educationName_layout, "field " +
                    "'educationName_layout'", TextViewItemGroup.class);
            target.major_layout = finder.findRequiredViewAsType(source, R.id.major_layout, "field 'major_layout'",
                    ItemGroup.class);
            target.graduSchool_layout = finder.findRequiredViewAsType(source, R.id.graduSchool_layout, "field " +
                    "'graduSchool_layout'", ItemGroup.class);
            target.recruitType_layout = finder.findRequiredViewAsType(source, R.id.recruitType_layout, "field " +
                    "'recruitType_layout'", TextViewItemGroup.class);
            target.isStudyAbroad_layout = finder.findRequiredViewAsType(source, R.id.isStudyAbroad_layout, "field " +
                    "'isStudyAbroad_layout'", TextViewItemGroup.class);
            target.politicalType_layout = finder.findRequiredViewAsType(source, R.id.politicalType_layout, "field " +
                    "'politicalType_layout'", TextViewItemGroup.class);
            // remark_layout is the only EditTextItemGroup in the form. A layout that gives this id
            // another widget class makes the cast here fail when the screen opens.
            target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field " +
                    "'remark_layout'", EditTextItemGroup.class);
            target.card_type_layout = finder.findRequiredViewAsType(source, R.id.card_type_layout, "field " +
                    "'card_type_layout'", TextViewItemGroup.class);
            target.card_etime_layout = finder.findRequiredViewAsType(source, R.id.card_etime_layout, "field " +
                    "'card_etime_layout'", TextViewItemGroup.class);
            target.work_time_layout = finder.findRequiredViewAsType(source, R.id.work_time_layout, "field " +
                    "'work_time_layout'", TextViewItemGroup.class);
            target.out_btime_layout = finder.findRequiredViewAsType(source, R.id.out_btime_layout, "field " +
                    "'out_btime_layout'", TextViewItemGroup.class);
            target.in_party_time_layout = finder.findRequiredViewAsType(source, R.id.in_party_time_layout, "field " +
                    "'in_party_time_layout'", TextViewItemGroup.class);
            target.party_address_layout = finder.findRequiredViewAsType(source, R.id.party_address_layout, "field " +
                    "'party_address_layout'", ItemGroup.class);
            target.domicile_address_layout = finder.findRequiredViewAsType(source, R.id.domicile_address_layout,
                    "field 'domicile_address_layout'", ItemGroup.class);
            target.domicile_type_layout = finder.findRequiredViewAsType(source, R.id.domicile_type_layout, "field " +
                    "'domicile_type_layout'", TextViewItemGroup.class);
            target.gradu_time_layout = finder.findRequiredViewAsType(source, R.id.gradu_time_layout, "field " +
                    "'gradu_time_layout'", TextViewItemGroup.class);
            target.wages_card_layout = finder.findRequiredViewAsType(source, R.id.wages_card_layout, "field " +
                    "'wages_card_layout'", ItemGroup.class);
            target.bank_layout = finder.findRequiredViewAsType(source, R.id.bank_layout, "field 'bank_layout'",
                    ItemGroup.class);
            target.bank_name_layout = finder.findRequiredViewAsType(source, R.id.bank_name_layout, "field " +
                    "'bank_name_layout'", ItemGroup.class);
            target.other_contact_layout = finder.findRequiredViewAsType(source, R.id.other_contact_layout, "field " +
                    "'other_contact_layout'", ItemGroup.class);
            target.emergency_layout = finder.findRequiredViewAsType(source, R.id.emergency_layout, "field " +
                    "'emergency_layout'", ItemGroup.class);
            target.emergency_type_layout = finder.findRequiredViewAsType(source, R.id.emergency_type_layout, "field " +
                    "'emergency_type_layout'", ItemGroup.class);
            target.emergency_tal_layout = finder.findRequiredViewAsType(source, R.id.emergency_tal_layout, "field " +
                    "'emergency_tal_layout'", ItemGroup.class);
            target.relatives_layout = finder.findRequiredViewAsType(source, R.id.relatives_layout, "field " +
                    "'relatives_layout'", ItemGroup.class);
            target.relatives_type_layout = finder.findRequiredViewAsType(source, R.id.relatives_type_layout, "field " +
                    "'relatives_type_layout'", ItemGroup.class);
            target.relatives_tal_layout = finder.findRequiredViewAsType(source, R.id.relatives_tal_layout, "field " +
                    "'relatives_tal_layout'", ItemGroup.class);
            target.work_address_layout = finder.findRequiredViewAsType(source, R.id.work_address_layout, "field " +
                    "'work_address_layout'", ItemGroup.class);
            target.is_recommend_layout = finder.findRequiredViewAsType(source, R.id.is_recommend_layout, "field " +
                    "'is_recommend_layout'", TextViewItemGroup.class);
            target.recommend_type_layout = finder.findRequiredViewAsType(source, R.id.recommend_type_layout, "field " +
                    "'recommend_type_layout'", ItemGroup.class);
            target.recommend_layout = finder.findRequiredViewAsType(source, R.id.recommend_layout, "field " +
                    "'recommend_layout'", TextViewItemGroup.class);
            target.dispatch_company_layout = finder.findRequiredViewAsType(source, R.id.dispatch_company_layout,
                    "field 'dispatch_company_layout'", ItemGroup.class);
            target.cost_layout = finder.findRequiredViewAsType(source, R.id.cost_layout, "field 'cost_layout'",
                    ItemGroup.class);
            target.cost_code_layout = finder.findRequiredViewAsType(source, R.id.cost_code_layout, "field " +
                    "'cost_code_layout'", ItemGroup.class);
            target.price_item_layout = finder.findRequiredViewAsType(source, R.id.price_item_layout, "field " +
                    "'price_item_layout'", ItemGroup.class);
            target.work_email_layout = finder.findRequiredViewAsType(source, R.id.work_email_layout, "field " +
                    "'work_email_layout'", ItemGroup.class);
            target.in_party_layout = finder.findRequiredViewAsType(source, R.id.in_party_layout, "field " +
                    "'in_party_layout'", TextViewItemGroup.class);
            target.in_school_time_layout = finder.findRequiredViewAsType(source, R.id.in_school_time_layout, "field " +
                    "'in_school_time_layout'", TextViewItemGroup.class);
            target.empl_group_layout = finder.findRequiredViewAsType(source, R.id.empl_group_layout, "field " +
                    "'empl_group_layout'", TextViewItemGroup.class);
            target.empl_role_layout = finder.findRequiredViewAsType(source, R.id.empl_role_layout, "field " +
                    "'empl_role_layout'", TextViewItemGroup.class);
            target.sortno_layout = finder.findRequiredViewAsType(source, R.id.sortno_layout, "field 'sortno_layout'",
                    ItemGroup.class);
            // idCardAddress is bound from an id with the same name and no _layout suffix, matching
            // the field name used in the activity and in unbind.
            target.idCardAddress = finder.findRequiredViewAsType(source, R.id.idCardAddress, "field 'idCardAddress'",
                    ItemGroup.class);
            target.grade_code_layout = finder.findRequiredViewAsType(source, R.id.grade_code_layout, "field " +
                    "'grade_code_layout'", ItemGroup.class);
            // The activity disables this button while an upload is pending and re-enables it on
            // failure, so the field is read throughout the screen's life.
            target.submit_btn = finder.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'",
                    Button.class);
        }

        @Override
        public void unbind() {
            // Reads the field into a local, so the null check and all the assignments below work
            // on one reference.
            T target = this.target;
            // A second unbind finds target already null and throws, rather than silently doing
            // nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Each field set in the constructor is set back to null here, in the same order. A
            // field added to one list has to be added to the other as well.
            target.title_tv = null;
            target.left_bar_ll = null;
            target.select_header_ll = null;
            target.header_iv = null;
            target.emplName_layout = null;
            target.sex_layout = null;
            target.mobilePhone_layout = null;
            target.qq_layout = null;
            target.email_layout = null;
            target.idCard_layout = null;
            target.interviewDate_layout = null;
            target.probationWages_layout = null;
            target.entryDate_layout = null;
            target.departName_layout = null;
            target.positionName_layout = null;
            target.professionalName_layout = null;
            target.nomber_layout = null;
            target.zhilei_layout = null;
            target.zhiji_layout = null;
            target.zhideng_layout = null;
            target.address_layout = null;
            target.nativePlace_layout = null;
            target.birthday_layout = null;
            target.nation_layout = null;
            target.marriage_layout = null;
            target.educationName_layout = null;
            target.major_layout = null;
            target.graduSchool_layout = null;
            target.recruitType_layout = null;
            target.isStudyAbroad_layout = null;
            target.politicalType_layout = null;
            target.remark_layout = null;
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
            target.dispatch_company_layout = null;
            target.cost_layout = null;
            target.cost_code_layout = null;
            target.price_item_layout = null;
            target.work_email_layout = null;
            target.in_party_layout = null;
            target.in_school_time_layout = null;
            target.empl_group_layout = null;
            target.empl_role_layout = null;
            target.sortno_layout = null;
            target.idCardAddress = null;
            target.grade_code_layout = null;
            target.submit_btn = null;

            // Clearing target last makes this unbinder single-use; the guard at the top relies on
            // it.
            this.target = null;
        }
    }
}
