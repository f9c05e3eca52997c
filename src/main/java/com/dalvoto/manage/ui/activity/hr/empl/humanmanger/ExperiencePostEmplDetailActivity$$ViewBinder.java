/*
 * Looks up every view field of ExperiencePostEmplDetailActivity in its inflated layout and later
 * clears them again, following the ButterKnife ViewBinder contract. bind does no lookups itself:
 * it hands target, finder and source to InnerUnbinder, and that constructor assigns each field in
 * one pass. So once bind returns, either all fields are set or an exception has stopped the
 * binding. unbind nulls the same fields and drops the target reference, and a second unbind
 * throws. The activity's layout must already be in place when ButterKnife.bind reaches this class,
 * and the views may only be used between bind and unbind.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

/**
 * The type parameter accepts the activity or any subclass, so one binder serves them all; it can
 * write the fields directly because they are package-private and the binder sits in the same
 * package.
 */
public class ExperiencePostEmplDetailActivity$$ViewBinder<T extends ExperiencePostEmplDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Every call builds a fresh unbinder, so binding twice performs two full lookups and
        // leaves two unbinders that each hold the same target.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * A static nested class keeps no reference to the outer binder; the only state it holds is the
     * target passed in.
     */
    protected static class InnerUnbinder<T extends ExperiencePostEmplDetailActivity> implements Unbinder {
        /**
         * Non-null from construction until unbind; unbind treats a null value here as the sign
         * that the bindings were already cleared.
         */
        protected T target;

        /**
         * The finder decides how source is searched for an id, so the same lookups work for
         * whatever container ButterKnife was given; the target is stored before any lookup so
         * unbind can reach it later.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup searches source for the id and casts the result to the given class. If
            // the id is absent or the view has another type, ButterKnife raises an exception whose
            // message uses the quoted field description, so every id listed here must exist in the
            // layout with a matching view type. Because the fields are filled one by one, a
            // failure part way through leaves the earlier fields set and the later ones untouched.
            target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
            target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
            target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
            target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
            // From here several field names differ from their view ids, as head_iv is filled from
            // item_perinfo_one_left_iv; renaming a field means changing both the assignment and
            // its description string, while pointing at another view means changing only the R.id
            // reference.
            target.head_iv = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_left_iv, "field 'head_iv'", ImageView.class);
            target.name_tv = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_top_tv_data, "field 'name_tv'", TextView.class);
            target.dept_tv = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_bottom_tv_data, "field 'dept_tv'", TextView.class);
            target.item_perinfo_one_bottom_add_tv = finder.findRequiredViewAsType(source, R.id.item_perinfo_one_bottom_add_tv, "field 'item_perinfo_one_bottom_add_tv'", TextView.class);
            // The double ids come in left and right pairs of one numbered row: company_tv and
            // sex_tv share row four, and depart_tv and qq_tv share row five. Swapping a left and a
            // right id swaps what the two fields show.
            target.company_tv = finder.findRequiredViewAsType(source, R.id.item_perinfo_four_double_left_tv_data, "field 'company_tv'", TextView.class);
            target.sex_tv = finder.findRequiredViewAsType(source, R.id.item_perinfo_four_double_right_tv_data, "field 'sex_tv'", TextView.class);
            target.depart_tv = finder.findRequiredViewAsType(source, R.id.item_perinfo_five_double_left_tv_data, "field 'depart_tv'", TextView.class);
            target.qq_tv = finder.findRequiredViewAsType(source, R.id.item_perinfo_five_double_right_tv_data, "field 'qq_tv'", TextView.class);
            // Row six binds only its left data view, while row seven binds both halves, to
            // position_tv and position_a_tv.
            target.phone_tv = finder.findRequiredViewAsType(source, R.id.item_perinfo_six_double_left_tv_data, "field 'phone_tv'", TextView.class);
            target.position_tv = finder.findRequiredViewAsType(source, R.id.item_perinfo_seven_double_left_tv_data, "field 'position_tv'", TextView.class);
            target.position_a_tv = finder.findRequiredViewAsType(source, R.id.item_perinfo_seven_double_right_tv_data, "field 'position_a_tv'", TextView.class);
            target.emplState_tv = finder.findRequiredViewAsType(source, R.id.item_empl_state_tv_data, "field 'emplState_tv'", TextView.class);
            // The single-column date rows use their own numbering within the item_perinfo set:
            // entry date comes from row two, trial start from row three and trial end from row
            // nine.
            target.entryDay_tv = finder.findRequiredViewAsType(source, R.id.item_perinfo_two_left_tv_data, "field 'entryDay_tv'", TextView.class);
            target.startDay_tv = finder.findRequiredViewAsType(source, R.id.item_perinfo_three_left_tv_data, "field 'startDay_tv'", TextView.class);
            target.endDay_tv = finder.findRequiredViewAsType(source, R.id.item_perinfo_nine_left_tv_data, "field 'endDay_tv'", TextView.class);
            // Row eight pairs the direct leader on the left with the probation wages on the right.
            target.leader_tv = finder.findRequiredViewAsType(source, R.id.item_perinfo_eight_double_left_tv_data, "field 'leader_tv'", TextView.class);
            target.probationWages_tv = finder.findRequiredViewAsType(source, R.id.item_perinfo_eight_double_right_tv_data, "field 'probationWages_tv'", TextView.class);
            // These ids lack the perinfo prefix, so item_two_double_left_tv_data here is a
            // different id from the item_perinfo row ids above, even though both name row two.
            target.birthday_tv = finder.findRequiredViewAsType(source, R.id.item_one_left_tv_data, "field 'birthday_tv'", TextView.class);
            target.native_tv = finder.findRequiredViewAsType(source, R.id.item_two_double_left_tv_data, "field 'native_tv'", TextView.class);
            target.nation_tv = finder.findRequiredViewAsType(source, R.id.item_two_double_right_tv_data, "field 'nation_tv'", TextView.class);
            target.educate_tv = finder.findRequiredViewAsType(source, R.id.item_three_double_left_tv_data, "field 'educate_tv'", TextView.class);
            target.major_tv = finder.findRequiredViewAsType(source, R.id.item_three_double_right_tv_data, "field 'major_tv'", TextView.class);
            target.school_tv = finder.findRequiredViewAsType(source, R.id.item_four_left_tv_data, "field 'school_tv'", TextView.class);
            target.titl_tv = finder.findRequiredViewAsType(source, R.id.item_five_double_left_tv_data, "field 'titl_tv'", TextView.class);
            target.marrge_tv = finder.findRequiredViewAsType(source, R.id.item_five_double_right_tv_data, "field 'marrge_tv'", TextView.class);
            target.item_outWorkYears_data = finder.findRequiredViewAsType(source, R.id.item_outWorkYears_data, "field 'item_outWorkYears_data'", TextView.class);
            target.card_tv = finder.findRequiredViewAsType(source, R.id.item_six_left_tv_data, "field 'card_tv'", TextView.class);
            target.email_tv = finder.findRequiredViewAsType(source, R.id.item_eight_left_tv_data, "field 'email_tv'", TextView.class);
            target.address_tv = finder.findRequiredViewAsType(source, R.id.item_nine_left_tv_data, "field 'address_tv'", TextView.class);
            // Both the label view and the data view of the multi-line remark row are bound,
            // although the activity writes the remark only into the data view.
            target.common_detail_muit_tv = finder.findRequiredViewAsType(source, R.id.common_detail_muit_tv, "field 'common_detail_muit_tv'", TextView.class);
            target.common_detail_muit_tv_data = finder.findRequiredViewAsType(source, R.id.common_detail_muit_tv_data, "field 'common_detail_muit_tv_data'", TextView.class);
            // From this line on each id matches its field name, so a mismatch between layout and
            // field is easy to spot.
            target.compileDate_tv = finder.findRequiredViewAsType(source, R.id.compileDate_tv, "field 'compileDate_tv'", TextView.class);
            target.emplType_tv = finder.findRequiredViewAsType(source, R.id.emplType_tv, "field 'emplType_tv'", TextView.class);
            target.highestEducationName_tv = finder.findRequiredViewAsType(source, R.id.highestEducationName_tv, "field 'highestEducationName_tv'", TextView.class);
            target.highestMajor_tv = finder.findRequiredViewAsType(source, R.id.highestMajor_tv, "field 'highestMajor_tv'", TextView.class);
            target.highestGraduSchool_tv = finder.findRequiredViewAsType(source, R.id.highestGraduSchool_tv, "field 'highestGraduSchool_tv'", TextView.class);
            target.politicalType_tv = finder.findRequiredViewAsType(source, R.id.politicalType_tv, "field 'politicalType_tv'", TextView.class);
            target.item_number_tv_data = finder.findRequiredViewAsType(source, R.id.item_number_tv_data, "field 'item_number_tv_data'", TextView.class);
            target.item_zhilei_right_tv_data = finder.findRequiredViewAsType(source, R.id.item_zhilei_right_tv_data, "field 'item_zhilei_right_tv_data'", TextView.class);
            target.item_zhiji_right_tv_data = finder.findRequiredViewAsType(source, R.id.item_zhiji_right_tv_data, "field 'item_zhiji_right_tv_data'", TextView.class);
            target.item_zhideng_right_tv_data = finder.findRequiredViewAsType(source, R.id.item_zhideng_right_tv_data, "field 'item_zhideng_right_tv_data'", TextView.class);
            target.item_daoshi_tv_data = finder.findRequiredViewAsType(source, R.id.item_daoshi_tv_data, "field 'item_daoshi_tv_data'", TextView.class);
            target.recruitType_tv = finder.findRequiredViewAsType(source, R.id.recruitType_tv, "field 'recruitType_tv'", TextView.class);
            target.isStudyAbroad_tv = finder.findRequiredViewAsType(source, R.id.isStudyAbroad_tv, "field 'isStudyAbroad_tv'", TextView.class);
            // The class argument is TextViewDetailItemGroup for these group entries, so the layout
            // must declare that custom view or a subclass of it there, or the cast inside the
            // lookup fails.
            target.in_school_time_layout = finder.findRequiredViewAsType(source, R.id.in_school_time_layout, "field 'in_school_time_layout'", TextViewDetailItemGroup.class);
            target.in_party_layout = finder.findRequiredViewAsType(source, R.id.in_party_layout, "field 'in_party_layout'", TextViewDetailItemGroup.class);
            target.item_work_email_left_tv_data = finder.findRequiredViewAsType(source, R.id.item_work_email_left_tv_data, "field 'item_work_email_left_tv_data'", TextView.class);
            target.item_group_left_tv_data = finder.findRequiredViewAsType(source, R.id.item_group_left_tv_data, "field 'item_group_left_tv_data'", TextView.class);
            target.item_role_left_tv_data = finder.findRequiredViewAsType(source, R.id.item_role_left_tv_data, "field 'item_role_left_tv_data'", TextView.class);
            // From card_type_layout onward the groups are filled in the same order as the activity
            // declares them; the order matters only for which fields are left unset if a lookup
            // fails.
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
            target.gsgl_layout = finder.findRequiredViewAsType(source, R.id.gsgl_layout, "field 'gsgl_layout'", TextViewDetailItemGroup.class);
            target.work_address_layout = finder.findRequiredViewAsType(source, R.id.work_address_layout, "field 'work_address_layout'", TextViewDetailItemGroup.class);
            target.is_recommend_layout = finder.findRequiredViewAsType(source, R.id.is_recommend_layout, "field 'is_recommend_layout'", TextViewDetailItemGroup.class);
            target.recommend_type_layout = finder.findRequiredViewAsType(source, R.id.recommend_type_layout, "field 'recommend_type_layout'", TextViewDetailItemGroup.class);
            target.recommend_layout = finder.findRequiredViewAsType(source, R.id.recommend_layout, "field 'recommend_layout'", TextViewDetailItemGroup.class);
            target.dispatch_company_layout = finder.findRequiredViewAsType(source, R.id.dispatch_company_layout, "field 'dispatch_company_layout'", TextViewDetailItemGroup.class);
            target.cost_layout = finder.findRequiredViewAsType(source, R.id.cost_layout, "field 'cost_layout'", TextViewDetailItemGroup.class);
            target.cost_code_layout = finder.findRequiredViewAsType(source, R.id.cost_code_layout, "field 'cost_code_layout'", TextViewDetailItemGroup.class);
            target.price_item_layout = finder.findRequiredViewAsType(source, R.id.price_item_layout, "field 'price_item_layout'", TextViewDetailItemGroup.class);
            target.idcardAddress_layout = finder.findRequiredViewAsType(source, R.id.idcardAddress_layout, "field 'idcardAddress_layout'", TextViewDetailItemGroup.class);
            target.num_sort_layout = finder.findRequiredViewAsType(source, R.id.num_sort_layout, "field 'num_sort_layout'", TextViewDetailItemGroup.class);
            // This is the last lookup, so once this line completes every field that unbind clears
            // has been assigned.
            target.grade_code_layout = finder.findRequiredViewAsType(source, R.id.grade_code_layout, "field 'grade_code_layout'", TextViewDetailItemGroup.class);
        }

        /**
         * Releases the view references so the activity no longer points at its views after the
         * binding ends.
         */
        @Override
        public void unbind() {
            // Reads the field into a local so the guard and all the clears work on one reference.
            T target = this.target;
            // A second call finds target already null and throws instead of doing nothing, so each
            // bind may be followed by at most one unbind.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // The cleared fields are the same set the constructor assigned, so a field added to
            // one list must be added to the other, or it either stays unbound or keeps its view
            // after unbind.
            target.title_tv = null;
            target.left_bar_ll = null;
            target.right_bar_ll = null;
            target.button_menu = null;
            target.head_iv = null;
            target.name_tv = null;
            target.dept_tv = null;
            target.item_perinfo_one_bottom_add_tv = null;
            target.company_tv = null;
            target.sex_tv = null;
            target.depart_tv = null;
            target.qq_tv = null;
            target.phone_tv = null;
            target.position_tv = null;
            target.position_a_tv = null;
            target.emplState_tv = null;
            target.entryDay_tv = null;
            target.startDay_tv = null;
            target.endDay_tv = null;
            target.leader_tv = null;
            target.probationWages_tv = null;
            target.birthday_tv = null;
            target.native_tv = null;
            target.nation_tv = null;
            target.educate_tv = null;
            target.major_tv = null;
            target.school_tv = null;
            target.titl_tv = null;
            target.marrge_tv = null;
            target.item_outWorkYears_data = null;
            target.card_tv = null;
            target.email_tv = null;
            target.address_tv = null;
            target.common_detail_muit_tv = null;
            target.common_detail_muit_tv_data = null;
            target.compileDate_tv = null;
            target.emplType_tv = null;
            target.highestEducationName_tv = null;
            target.highestMajor_tv = null;
            target.highestGraduSchool_tv = null;
            target.politicalType_tv = null;
            target.item_number_tv_data = null;
            target.item_zhilei_right_tv_data = null;
            target.item_zhiji_right_tv_data = null;
            target.item_zhideng_right_tv_data = null;
            target.item_daoshi_tv_data = null;
            target.recruitType_tv = null;
            target.isStudyAbroad_tv = null;
            target.in_school_time_layout = null;
            target.in_party_layout = null;
            target.item_work_email_left_tv_data = null;
            target.item_group_left_tv_data = null;
            target.item_role_left_tv_data = null;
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
            target.gsgl_layout = null;
            target.work_address_layout = null;
            target.is_recommend_layout = null;
            target.recommend_type_layout = null;
            target.recommend_layout = null;
            target.dispatch_company_layout = null;
            target.cost_layout = null;
            target.cost_code_layout = null;
            target.price_item_layout = null;
            target.idcardAddress_layout = null;
            target.num_sort_layout = null;
            target.grade_code_layout = null;

            // Clearing the stored target releases the activity from this unbinder and arms the
            // guard above for any later call.
            this.target = null;
        }
    }
}
