/*
 * Binds the views that EmployeeTryDetial declares without private access to the views with the
 * matching ids in its layout, and clears them again. bind hands the work to InnerUnbinder, whose
 * constructor runs one Finder lookup per field and writes each result into the target, so every
 * field is set as soon as bind returns. unbind reverses this by nulling the same fields and
 * dropping its target reference, after which that instance cannot be used again. The fields
 * assigned here must stay in step with the activity's field declarations and with the layout ids,
 * so adding a view means adding it to both the constructor and unbind.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.managezr.R;

/**
 * Implements ButterKnife's ViewBinder contract for EmployeeTryDetial. T is bounded to that class
 * so the inner constructor can reach its package-private view fields, and a subclass of the
 * activity can reuse the same binder.
 */
public class EmployeeTryDetial$$ViewBinder<T extends EmployeeTryDetial> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Returns an unbinder that has already done every lookup, and the caller keeps it to
        // release the views later. A missing view makes the constructor throw, so bind never
        // returns an Unbinder for a partly bound target.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the bound target between bind and unbind. It is a static nested class, so it keeps no
     * reference to the outer binder instance, and it is protected so it can be extended.
     */
    protected static class InnerUnbinder<T extends EmployeeTryDetial> implements Unbinder {
        /**
         * Non-null from construction until unbind runs. unbind treats null as the sign that the
         * bindings were already cleared.
         */
        protected T target;

        /**
         * Looks up each view in source by its R.id, checks it against the declared type and
         * assigns it to the same-named field of target. The quoted string is only the description
         * used in the error that findRequiredViewAsType raises when the id is absent or the view
         * has another type, so it should name the field being set.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Plain TextView fields, which the activity fills directly with setText in initData.
            target.item_outWorkYears_data = finder.findRequiredViewAsType(source, R.id.item_outWorkYears_data, "field 'item_outWorkYears_data'", TextView.class);
            target.compileDate_tv = finder.findRequiredViewAsType(source, R.id.compileDate_tv, "field 'compileDate_tv'", TextView.class);
            target.emplType_tv = finder.findRequiredViewAsType(source, R.id.emplType_tv, "field 'emplType_tv'", TextView.class);
            target.highestEducationName_tv = finder.findRequiredViewAsType(source, R.id.highestEducationName_tv, "field 'highestEducationName_tv'", TextView.class);
            target.highestMajor_tv = finder.findRequiredViewAsType(source, R.id.highestMajor_tv, "field 'highestMajor_tv'", TextView.class);
            target.highestGraduSchool_tv = finder.findRequiredViewAsType(source, R.id.highestGraduSchool_tv, "field 'highestGraduSchool_tv'", TextView.class);
            target.politicalType_tv = finder.findRequiredViewAsType(source, R.id.politicalType_tv, "field 'politicalType_tv'", TextView.class);
            target.recruitType_tv = finder.findRequiredViewAsType(source, R.id.recruitType_tv, "field 'recruitType_tv'", TextView.class);
            target.isStudyAbroad_tv = finder.findRequiredViewAsType(source, R.id.isStudyAbroad_tv, "field 'isStudyAbroad_tv'", TextView.class);

            //职务序列
            target.item_number_tv_data = finder.findRequiredViewAsType(source, R.id.item_number_tv_data, "field 'item_number_tv_data'", TextView.class);
            //职务类别
            target.item_zhilei_right_tv_data = finder.findRequiredViewAsType(source, R.id.item_zhilei_right_tv_data, "field 'item_zhilei_right_tv_data'", TextView.class);
            //职务级别
            target.item_zhiji_right_tv_data = finder.findRequiredViewAsType(source, R.id.item_zhiji_right_tv_data, "field 'item_zhiji_right_tv_data'", TextView.class);
            //职务等级
            target.item_zhideng_right_tv_data = finder.findRequiredViewAsType(source, R.id.item_zhideng_right_tv_data, "field 'item_zhideng_right_tv_data'", TextView.class);
            //导师
            target.item_daoshi_tv_data = finder.findRequiredViewAsType(source, R.id.item_daoshi_tv_data, "field 'item_daoshi_tv_data'", TextView.class);

            // TextViewDetailItemGroup fields, which the activity fills through setRightText. A
            // view in the layout with one of these ids must be of that custom type, or the type
            // check fails and binding stops with an error.
            target.card_type_layout = finder.findRequiredViewAsType(source, R.id.card_type_layout, "field 'card_type_layout'", TextViewDetailItemGroup.class);// 证件类型
            target.idCard_layout = finder.findRequiredViewAsType(source, R.id.idCard_layout, "field 'idCard_layout'", TextViewDetailItemGroup.class);// 证件号码
            target.card_etime_layout = finder.findRequiredViewAsType(source, R.id.card_etime_layout, "field 'card_etime_layout'", TextViewDetailItemGroup.class);// 证件有效期
            target.work_time_layout = finder.findRequiredViewAsType(source, R.id.work_time_layout, "field 'work_time_layout'", TextViewDetailItemGroup.class);// 参加工作时间
            target.out_btime_layout = finder.findRequiredViewAsType(source, R.id.out_btime_layout, "field 'out_btime_layout'", TextViewDetailItemGroup.class);// 进入本公司日期
            target.in_party_time_layout = finder.findRequiredViewAsType(source, R.id.in_party_time_layout, "field 'in_party_time_layout'", TextViewDetailItemGroup.class);// 入党时间
            target.party_address_layout = finder.findRequiredViewAsType(source, R.id.party_address_layout, "field 'party_address_layout'", TextViewDetailItemGroup.class);// 党组织关系所在地
            target.domicile_address_layout = finder.findRequiredViewAsType(source, R.id.domicile_address_layout, "field 'domicile_address_layout'", TextViewDetailItemGroup.class);// 户口所在地
            target.domicile_type_layout = finder.findRequiredViewAsType(source, R.id.domicile_type_layout, "field 'domicile_type_layout'", TextViewDetailItemGroup.class);// 户籍类型
            target.gradu_time_layout = finder.findRequiredViewAsType(source, R.id.gradu_time_layout, "field 'gradu_time_layout'", TextViewDetailItemGroup.class);// 毕业时间
            target.wages_card_layout = finder.findRequiredViewAsType(source, R.id.wages_card_layout, "field 'wages_card_layout'", TextViewDetailItemGroup.class);// 工资卡号
            target.bank_layout = finder.findRequiredViewAsType(source, R.id.bank_layout, "field 'bank_layout'", TextViewDetailItemGroup.class);// 开户银行
            target.bank_name_layout = finder.findRequiredViewAsType(source, R.id.bank_name_layout, "field 'bank_name_layout'", TextViewDetailItemGroup.class);// 开户支行
            target.other_contact_layout = finder.findRequiredViewAsType(source, R.id.other_contact_layout, "field 'other_contact_layout'", TextViewDetailItemGroup.class);// 其他联系电话
            target.emergency_layout = finder.findRequiredViewAsType(source, R.id.emergency_layout, "field 'emergency_layout'", TextViewDetailItemGroup.class);// 紧急联系人
            target.emergency_type_layout = finder.findRequiredViewAsType(source, R.id.emergency_type_layout, "field 'emergency_type_layout'", TextViewDetailItemGroup.class);// 关系
            target.emergency_tal_layout = finder.findRequiredViewAsType(source, R.id.emergency_tal_layout, "field 'emergency_tal_layout'", TextViewDetailItemGroup.class);// 电话
            target.relatives_layout = finder.findRequiredViewAsType(source, R.id.relatives_layout, "field 'relatives_layout'", TextViewDetailItemGroup.class);// 亲属姓名
            target.relatives_type_layout = finder.findRequiredViewAsType(source, R.id.relatives_type_layout, "field 'relatives_type_layout'", TextViewDetailItemGroup.class);// 关系
            target.relatives_tal_layout = finder.findRequiredViewAsType(source, R.id.relatives_tal_layout, "field 'relatives_tal_layout'", TextViewDetailItemGroup.class);// 电话
            target.work_address_layout = finder.findRequiredViewAsType(source, R.id.work_address_layout, "field 'work_address_layout'", TextViewDetailItemGroup.class);// 工作地点
            target.is_recommend_layout = finder.findRequiredViewAsType(source, R.id.is_recommend_layout, "field 'is_recommend_layout'", TextViewDetailItemGroup.class);// 是否内部推荐
            target.recommend_type_layout = finder.findRequiredViewAsType(source, R.id.recommend_type_layout, "field 'recommend_type_layout'", TextViewDetailItemGroup.class);// 推荐人关系
            target.recommend_layout = finder.findRequiredViewAsType(source, R.id.recommend_layout, "field 'recommend_layout'", TextViewDetailItemGroup.class);// 推荐人
            target.dispatch_company_layout = finder.findRequiredViewAsType(source, R.id.dispatch_company_layout, "field 'dispatch_company_layout'", TextViewDetailItemGroup.class);// 派遣单位
            target.cost_layout = finder.findRequiredViewAsType(source, R.id.cost_layout, "field 'cost_layout'", TextViewDetailItemGroup.class);// 成本中心名称
            target.cost_code_layout = finder.findRequiredViewAsType(source, R.id.cost_code_layout, "field 'cost_code_layout'", TextViewDetailItemGroup.class);// 成本中心代码
            target.price_item_layout = finder.findRequiredViewAsType(source, R.id.price_item_layout, "field 'price_item_layout'", TextViewDetailItemGroup.class);// 费用科目
            target.in_party_layout = finder.findRequiredViewAsType(source, R.id.in_party_layout, "field 'in_party_layout'", TextViewDetailItemGroup.class);// 入党时间
            target.in_school_time_layout = finder.findRequiredViewAsType(source, R.id.in_school_time_layout, "field 'in_school_time_layout'", TextViewDetailItemGroup.class);// 入校日期
            target.user_group_layout = finder.findRequiredViewAsType(source, R.id.user_group_layout, "field 'user_group_layout'", TextViewDetailItemGroup.class);// 用户组
            target.user_role_layout = finder.findRequiredViewAsType(source, R.id.user_role_layout, "field 'user_role_layout'", TextViewDetailItemGroup.class);// 用户角色
            target.work_email_layout = finder.findRequiredViewAsType(source, R.id.work_email_layout, "field 'work_email_layout'", TextViewDetailItemGroup.class);// 工作邮箱
            target.gsgl_layout = finder.findRequiredViewAsType(source, R.id.gsgl_layout, "field 'gsgl_layout'", TextViewDetailItemGroup.class);// 工龄
            target.idcardAddress_layout = finder.findRequiredViewAsType(source, R.id.idcardAddress_layout, "field 'idcardAddress_layout'", TextViewDetailItemGroup.class);// 身份证地址
            target.num_sort_layout = finder.findRequiredViewAsType(source, R.id.num_sort_layout, "field 'num_sort_layout'", TextViewDetailItemGroup.class);// 序列号
            target.grade_code_layout = finder.findRequiredViewAsType(source, R.id.grade_code_layout, "field 'grade_code_layout'", TextViewDetailItemGroup.class);// 安全号码

        }

        @Override
        public void unbind() {
            // Copies the field into a local so that the null check and the clearing below both
            // work on one value.
            T target = this.target;
            // A second call, or any call after the bindings were cleared, finds target null and
            // throws instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            // Nulls each field set in the constructor so the activity no longer holds these views.
            // Every field bound above must also appear in this list.
            target.item_outWorkYears_data = null;
            target.compileDate_tv = null;
            target.emplType_tv = null;
            target.highestEducationName_tv = null;
            target.highestMajor_tv = null;
            target.highestGraduSchool_tv = null;
            target.politicalType_tv = null;
            target.recruitType_tv = null;
            target.isStudyAbroad_tv = null;
            //职务序列
            target.item_number_tv_data = null;
            //职务类别
            target.item_zhilei_right_tv_data = null;
            //职务级别
            target.item_zhiji_right_tv_data = null;
            //职务等级
            target.item_zhideng_right_tv_data = null;
            //导师
            target.item_daoshi_tv_data = null;

            // Follows the same order as the custom-layout block in the constructor, which keeps
            // the two lists easy to compare when a field is added or removed.
            target.card_type_layout = null;// 证件类型
            target.idCard_layout = null;// 证件号码
            target.card_etime_layout = null;// 证件有效期
            target.work_time_layout = null;// 参加工作时间
            target.out_btime_layout = null;// 进入本公司日期
            target.in_party_time_layout = null;// 入党时间
            target.party_address_layout = null;// 党组织关系所在地
            target.domicile_address_layout = null;// 户口所在地
            target.domicile_type_layout = null;// 户籍类型
            target.gradu_time_layout = null;// 毕业时间
            target.wages_card_layout = null;// 工资卡号
            target.bank_layout = null;// 开户银行
            target.bank_name_layout = null;// 开户支行
            target.other_contact_layout = null;// 其他联系电话
            target.emergency_layout = null;// 紧急联系人
            target.emergency_type_layout = null;// 关系
            target.emergency_tal_layout = null;// 电话
            target.relatives_layout = null;// 亲属姓名
            target.relatives_type_layout = null;// 关系
            target.relatives_tal_layout = null;// 电话
            target.work_address_layout = null;// 工作地点
            target.is_recommend_layout = null;// 是否内部推荐

            target.recommend_type_layout = null;// 推荐人关系
            target.recommend_layout = null;// 推荐人
            target.dispatch_company_layout = null;// 派遣单位
            target.cost_layout = null;// 成本中心名称
            target.cost_code_layout = null;// 成本中心代码
            target.price_item_layout = null;// 费用科目
            target.in_party_layout = null;// 入党时间
            target.in_school_time_layout = null;// 入校日期
            target.user_group_layout = null;// 用户组
            target.user_role_layout = null;// 用户角色
            target.work_email_layout = null;// 工作邮箱
            target.gsgl_layout = null;// 工龄
            target.idcardAddress_layout = null;// 身份证地址
            target.num_sort_layout = null;// 序列号
            target.grade_code_layout = null;// 安全号码
            // Cleared last, so the guard at the top of this method triggers on any later call.
            this.target = null;
        }
    }
}
