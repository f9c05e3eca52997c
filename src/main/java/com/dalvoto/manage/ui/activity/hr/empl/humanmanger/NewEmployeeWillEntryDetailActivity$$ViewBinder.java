/*
 * Connects the detail activity's widget fields to the views of its layout, and later disconnects
 * them. bind passes the activity, the finder and the lookup source to InnerUnbinder. Its
 * constructor resolves each resource id through the finder, casts the view to the field's declared
 * type and stores it on the activity. The returned Unbinder keeps the activity as its only state,
 * and unbind sets every field it filled back to null before dropping the activity, so unbinding
 * works once per bind. An id missing from the layout makes its lookup throw during binding, so
 * these ids must stay in step with the layout and with the activity's @BindView fields.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewLeftRightDetailItemGroup;
import com.dalvoto.managezr.R;

/**
 * T may be the activity or a subclass of it, because the fields are written through the members T
 * inherits.
 */
public class NewEmployeeWillEntryDetailActivity$$ViewBinder<T extends NewEmployeeWillEntryDetailActivity> implements ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		// The argument order changes here: target first, then finder and source. All lookups run
		// inside the constructor, so when bind returns, every field is populated or an exception
		// has already escaped.
		return new NewEmployeeWillEntryDetailActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
	}

	/**
	 * Holds the only reference to the bound activity, which is non-null from construction until
	 * the first unbind.
	 */
	protected static class InnerUnbinder<T extends NewEmployeeWillEntryDetailActivity> implements Unbinder {
		/**
		 * Null marks "already unbound"; unbind checks it on entry and clears it on exit.
		 */
		protected T target;

		/**
		 * The target is stored before any lookup. If a lookup throws, no Unbinder is returned, and
		 * the fields assigned before the failing one remain set on the activity.
		 */
		protected InnerUnbinder(T target, Finder finder, Object source) {
			this.target = target;

			// Each line finds the view with the given id in source, casts it to the class argument
			// and assigns it. The quoted field name appears only in the exception raised when the
			// id is absent or the view has another type. For example, if the layout lacked
			// title_tv, this first lookup would throw and none of the later fields would be set.
			target.title_tv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
			// The left bar is the back button and the right bar opens the action menu; the
			// activity wires both as click targets.
			target.left_bar_ll = finder.findRequiredViewAsType(source, R.id.left_bar_ll, "field 'left_bar_ll'", LinearLayout.class);
			target.right_bar_ll = finder.findRequiredViewAsType(source, R.id.right_bar_ll, "field 'right_bar_ll'", LinearLayout.class);
			target.button_menu = finder.findRequiredViewAsType(source, R.id.button_menu, "field 'button_menu'", ImageView.class);
			// This is the only field of the image-header type; the activity fills it with the
			// photo, the name and a state line.
			target.head_view_layout = finder.findRequiredViewAsType(source, R.id.head_view_layout, "field 'head_view_layout'", ImageViewDetailItemGroup.class);
			target.companyName_layout = finder.findRequiredViewAsType(source, R.id.companyName_layout, "field 'companyName_layout'", TextViewDetailItemGroup.class);
			target.departName_layout = finder.findRequiredViewAsType(source, R.id.departName_layout, "field 'departName_layout'", TextViewDetailItemGroup.class);
			target.sex_layout = finder.findRequiredViewAsType(source, R.id.sex_layout, "field 'sex_layout'", TextViewDetailItemGroup.class);
			target.mobilePhone_layout = finder.findRequiredViewAsType(source, R.id.mobilePhone_layout, "field 'mobilePhone_layout'", TextViewDetailItemGroup.class);
			target.positionName_layout = finder.findRequiredViewAsType(source, R.id.positionName_layout, "field 'positionName_layout'", TextViewDetailItemGroup.class);
			target.qq_layout = finder.findRequiredViewAsType(source, R.id.qq_layout, "field 'qq_layout'", TextViewDetailItemGroup.class);
			target.dutyName_layout = finder.findRequiredViewAsType(source, R.id.dutyName_layout, "field 'dutyName_layout'", TextViewDetailItemGroup.class);
			target.entryDate_layout = finder.findRequiredViewAsType(source, R.id.entryDate_layout, "field 'entryDate_layout'", TextViewDetailItemGroup.class);
			target.interviewDate_layout = finder.findRequiredViewAsType(source, R.id.interviewDate_layout, "field 'interviewDate_layout'", TextViewDetailItemGroup.class);
			target.probationWages_layout = finder.findRequiredViewAsType(source, R.id.probationWages_layout, "field 'probationWages_layout'", TextViewDetailItemGroup.class);
			target.birthday_layout = finder.findRequiredViewAsType(source, R.id.birthday_layout, "field 'birthday_layout'", TextViewDetailItemGroup.class);
			// nativePlace and politicalType use the left-right row type because the activity sets
			// two values on each row through separate calls.
			target.nativePlace_layout = finder.findRequiredViewAsType(source, R.id.nativePlace_layout, "field 'nativePlace_layout'", TextViewLeftRightDetailItemGroup.class);
			target.politicalType_layout = finder.findRequiredViewAsType(source, R.id.politicalType_layout, "field 'politicalType_layout'", TextViewLeftRightDetailItemGroup.class);
			target.educationName_layout = finder.findRequiredViewAsType(source, R.id.educationName_layout, "field 'educationName_layout'", TextViewDetailItemGroup.class);
			target.major_layout = finder.findRequiredViewAsType(source, R.id.major_layout, "field 'major_layout'", TextViewDetailItemGroup.class);
			target.graduSchool_layout = finder.findRequiredViewAsType(source, R.id.graduSchool_layout, "field 'graduSchool_layout'", TextViewDetailItemGroup.class);
			target.recruitType_layout = finder.findRequiredViewAsType(source, R.id.recruitType_layout, "field 'recruitType_layout'", TextViewDetailItemGroup.class);
			target.isStudyAbroad_layout = finder.findRequiredViewAsType(source, R.id.isStudyAbroad_layout, "field 'isStudyAbroad_layout'", TextViewDetailItemGroup.class);
			target.professionalName_layout = finder.findRequiredViewAsType(source, R.id.professionalName_layout, "field 'professionalName_layout'", TextViewDetailItemGroup.class);
			target.idCard_layout = finder.findRequiredViewAsType(source, R.id.idCard_layout, "field 'idCard_layout'", TextViewDetailItemGroup.class);
			target.email_layout = finder.findRequiredViewAsType(source, R.id.email_layout, "field 'email_layout'", TextViewDetailItemGroup.class);
			target.address_layout = finder.findRequiredViewAsType(source, R.id.address_layout, "field 'address_layout'", TextViewDetailItemGroup.class);
			target.number_layout = finder.findRequiredViewAsType(source, R.id.number_layout, "field 'number_layout'", TextViewDetailItemGroup.class);
			target.zhilei_layout = finder.findRequiredViewAsType(source, R.id.zhilei_layout, "field 'zhilei_layout'", TextViewDetailItemGroup.class);
			target.zhiji_layout = finder.findRequiredViewAsType(source, R.id.zhiji_layout, "field 'zhiji_layout'", TextViewDetailItemGroup.class);
			target.zhideng_layout = finder.findRequiredViewAsType(source, R.id.zhideng_layout, "field 'zhideng_layout'", TextViewDetailItemGroup.class);
			// The remark row uses the content type, which the activity fills through
			// setContentText instead of setRightText.
			target.remark_layout = finder.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", TextViewContentDetailItemGroup.class);
			// The button container and its two buttons are plain Android widgets that the activity
			// hides or relabels depending on its launch mode.
			target.button_ll = finder.findRequiredViewAsType(source, R.id.button_ll, "field 'button_ll'", LinearLayout.class);
			target.work_plan_feedback_btn = finder.findRequiredViewAsType(source, R.id.work_plan_feedback_btn, "field 'work_plan_feedback_btn'", Button.class);
			target.work_look_evaluate_btn = finder.findRequiredViewAsType(source, R.id.work_look_evaluate_btn, "field 'work_look_evaluate_btn'", Button.class);
			target.card_type_layout = finder.findRequiredViewAsType(source, R.id.card_type_layout, "field 'card_type_layout'", TextViewDetailItemGroup.class);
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
			target.idcardAddress_layout = finder.findRequiredViewAsType(source, R.id.idcardAddress_layout, "field 'idcardAddress_layout'", TextViewDetailItemGroup.class);
			target.cost_layout = finder.findRequiredViewAsType(source, R.id.cost_layout, "field 'cost_layout'", TextViewDetailItemGroup.class);
			target.cost_code_layout = finder.findRequiredViewAsType(source, R.id.cost_code_layout, "field 'cost_code_layout'", TextViewDetailItemGroup.class);
			target.in_party_layout = finder.findRequiredViewAsType(source, R.id.in_party_layout, "field 'in_party_layout'", TextViewDetailItemGroup.class);
			target.inSchool_layout = finder.findRequiredViewAsType(source, R.id.inSchool_layout, "field 'inSchool_layout'", TextViewDetailItemGroup.class);
			target.user_group_layout = finder.findRequiredViewAsType(source, R.id.user_group_layout, "field 'user_group_layout'", TextViewDetailItemGroup.class);
			target.user_role_layout = finder.findRequiredViewAsType(source, R.id.user_role_layout, "field 'user_role_layout'", TextViewDetailItemGroup.class);
			target.work_email_layout = finder.findRequiredViewAsType(source, R.id.work_email_layout, "field 'work_email_layout'", TextViewDetailItemGroup.class);
			target.price_item_layout = finder.findRequiredViewAsType(source, R.id.price_item_layout, "field 'price_item_layout'", TextViewDetailItemGroup.class);
			target.num_sort_layout = finder.findRequiredViewAsType(source, R.id.num_sort_layout, "field 'num_sort_layout'", TextViewDetailItemGroup.class);
			target.grade_code_layout = finder.findRequiredViewAsType(source, R.id.grade_code_layout, "field 'grade_code_layout'", TextViewDetailItemGroup.class);
		}

		/**
		 * Must be called at most once per binding; a second call finds target null and throws
		 * IllegalStateException.
		 */
		@Override
		public void unbind() {
			// A local copy lets the null check and the clearing below use one reference even
			// though the field is cleared at the end.
			T target = this.target;
			if (target == null) throw new IllegalStateException("Bindings already cleared.");

			// Each field the constructor assigned is set back to null, in the same order, which
			// removes the activity's references to the views.
			target.title_tv = null;
			target.left_bar_ll = null;
			target.right_bar_ll = null;
			target.button_menu = null;
			target.head_view_layout = null;
			target.companyName_layout = null;
			target.departName_layout = null;
			target.sex_layout = null;
			target.mobilePhone_layout = null;
			target.positionName_layout = null;
			target.qq_layout = null;
			target.dutyName_layout = null;
			target.entryDate_layout = null;
			target.interviewDate_layout = null;
			target.probationWages_layout = null;
			target.birthday_layout = null;
			target.nativePlace_layout = null;
			target.politicalType_layout = null;
			target.educationName_layout = null;
			target.major_layout = null;
			target.graduSchool_layout = null;
			target.recruitType_layout = null;
			target.isStudyAbroad_layout = null;
			target.professionalName_layout = null;
			target.idCard_layout = null;
			target.email_layout = null;
			target.address_layout = null;
			target.number_layout = null;
			target.zhilei_layout = null;
			target.zhiji_layout = null;
			target.zhideng_layout = null;
			target.remark_layout = null;
			target.button_ll = null;
			target.work_plan_feedback_btn = null;
			target.work_look_evaluate_btn = null;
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
			target.idcardAddress_layout = null;
			target.cost_layout = null;
			target.cost_code_layout = null;
			target.in_party_layout = null;
			target.inSchool_layout = null;
			target.user_group_layout = null;
			target.user_role_layout = null;
			target.work_email_layout = null;
			target.price_item_layout = null;
			target.num_sort_layout = null;
			target.grade_code_layout = null;
			// Cleared last, so any later call fails the check at the top of this method.
			this.target = null;
		}
	}
}
