/*
 * Shows the full record of one trial-post employee and offers edit, move-to-probation, reject and
 * delete actions on it. initView binds the views, reads the id and tryPostType extras and calls
 * getData, which sends request 1. onResponse stores the returned Employee, and initData copies it
 * into the views and builds the popup menu. The shared employee field stays null until a
 * successful response, and the menu button stays disabled until then, so the menu can only be
 * opened after an employee has been loaded. Child screens opened with request code 210 report
 * success upward by finishing this screen with RESULT_OK, and a successful delete (request 2) does
 * the same.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.dialog.DataTimeDialog;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.CreateUserDialog;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Implements View.OnClickListener itself so one onClick serves both title bar buttons, dispatching
 * on the clicked view id.
 */
public class ExperiencePostEmplDetailActivity extends BaseActivity implements View.OnClickListener {
    TextView title_tv;
    //  左上角返回按钮
    LinearLayout left_bar_ll;
    //  右上角更多按钮
    LinearLayout right_bar_ll;
    //  右上角更多按钮图标
    ImageView button_menu;

    // 个人基本信息模块
    ImageView head_iv;//  头像
    TextView name_tv;//  姓名
    TextView dept_tv;//  员工编号
    TextView item_perinfo_one_bottom_add_tv;//  评审审核状态
    TextView company_tv;//  公司
    TextView sex_tv;//  性别
    TextView depart_tv;//  部门
    TextView qq_tv;//  qq
    TextView phone_tv;//  电话
    TextView position_tv;//  职位
    TextView position_a_tv;//  等级职务
    TextView emplState_tv;// 员工状态
    TextView entryDay_tv;// 入职日期
    TextView startDay_tv;//  试用起始日期
    TextView endDay_tv;//  试用到期日期
    TextView leader_tv;//  直属领导
    TextView probationWages_tv;//  试岗薪资

    //个人信息模块
    TextView birthday_tv;//  生日
    TextView native_tv;//  籍贯
    TextView nation_tv;//  民族
    TextView educate_tv;//  学历
    TextView major_tv;//  专业
    TextView school_tv;//  毕业学校
    TextView item_daoshi_tv_data;//  导师
    TextView titl_tv;//  职称
    TextView marrge_tv;//  婚姻状况
    TextView item_outWorkYears_data;//  外部工龄
    TextView card_tv;//  证件号码
    TextView email_tv;// 邮箱
    TextView address_tv;//  通讯地址
    TextView common_detail_muit_tv;//  备注
    TextView common_detail_muit_tv_data;
    //职务信息模块
    TextView item_number_tv_data;//  编号
    TextView item_zhilei_right_tv_data;//  职类
    TextView item_zhiji_right_tv_data;//  职级
    TextView item_zhideng_right_tv_data;//  职等
    // 更多信息模块
    TextView compileDate_tv;//  编制效力日期
    TextView emplType_tv;//  员工类别
    TextView highestEducationName_tv;//  最高学历
    TextView highestMajor_tv;//  最高学历专业
    TextView highestGraduSchool_tv;//  最高学历毕业院校
    TextView politicalType_tv;//  政治面貌
    TextView recruitType_tv;//  招聘类型
    TextView isStudyAbroad_tv;//  是否留学
    TextViewDetailItemGroup in_school_time_layout;//  进校日期
    TextViewDetailItemGroup in_party_layout;//  入党日期
    // 更多信息模块- 其他信息
    TextView item_work_email_left_tv_data;//  工作邮箱
    TextView item_group_left_tv_data;//  映射用户组
    TextView item_role_left_tv_data;//  映射系统角色
    TextViewDetailItemGroup card_type_layout;//  证件类别
    TextViewDetailItemGroup idCard_layout;//  证件号码
    TextViewDetailItemGroup card_etime_layout;//  证件有效日期
    TextViewDetailItemGroup work_time_layout;//  参加工作日期
    TextViewDetailItemGroup out_btime_layout;//  离职日期
    TextViewDetailItemGroup in_party_time_layout;//  入团日期
    TextViewDetailItemGroup party_address_layout;//  组织关系所在地
    TextViewDetailItemGroup domicile_address_layout;//  户口所在地
    TextViewDetailItemGroup domicile_type_layout;//  户籍性质
    TextViewDetailItemGroup gradu_time_layout;//  毕业时间
    // 更多信息模块- 银行信息
    TextViewDetailItemGroup wages_card_layout;//  工资卡号
    TextViewDetailItemGroup bank_layout;//  开户行
    TextViewDetailItemGroup bank_name_layout;//  开户支行
    TextViewDetailItemGroup other_contact_layout;//  其它联系方式
    TextViewDetailItemGroup emergency_layout;//  紧急联系人
    TextViewDetailItemGroup emergency_type_layout;//  与本人关系
    TextViewDetailItemGroup emergency_tal_layout;//  电话
    TextViewDetailItemGroup relatives_layout;//  亲属联系人
    TextViewDetailItemGroup relatives_type_layout;//  与本人关系
    TextViewDetailItemGroup relatives_tal_layout;//  电话

//    公司所需信息
    TextViewDetailItemGroup gsgl_layout;//工龄
    TextViewDetailItemGroup work_address_layout;//办公地
    TextViewDetailItemGroup is_recommend_layout;//是否内部推荐
    TextViewDetailItemGroup recommend_type_layout;//推荐人类别
    TextViewDetailItemGroup recommend_layout;//推荐人姓名
    TextViewDetailItemGroup dispatch_company_layout;//派遣公司
    TextViewDetailItemGroup cost_layout;//成本中心
    TextViewDetailItemGroup cost_code_layout;//成本中心编号
    TextViewDetailItemGroup price_item_layout;//费用科目
    TextViewDetailItemGroup idcardAddress_layout;//身份证地址
    TextViewDetailItemGroup num_sort_layout;//排序码
    TextViewDetailItemGroup grade_code_layout;//安全码级别

    /**
     * Null until a fetch answers with code 200; initData and the menu's click handler both read
     * it, and each refetch replaces it.
     */
    private Employee employee = null;
    /**
     * Read once when the instance is constructed and then used in every URL and request map built
     * here; a token stored later is not picked up by this field.
     */
    private String token = SPUtils.getString("token", "");

    //  人员ID
    private String ID = "";
    //  试岗类型
    private String tryPostType = "";
    //    弹窗
    private CreateUserDialog createUserDialog = null;

    @Override
    protected int getLayoutId() {
        // This layout must contain every id the generated binder looks up, or binding fails in
        // initView.
        return R.layout.activity_experience_post_empl_detail;
    }

    @Override
    protected void initView() {
        // Binding has to come first, since every following line writes through fields that stay
        // null until the binder fills them.
        ButterKnife.bind(this);
        title_tv.setText("试岗人员详情");//  设置标题内容
        Intent intent = getIntent();
        // The launching intent must carry string extras under the keys "id" and "tryPostType"; ID
        // then feeds getUrl and the probation bundle.
        ID = intent.getExtras().getString("id");
        tryPostType = intent.getExtras().getString("tryPostType");

//        设置监听器
        left_bar_ll.setOnClickListener(this);// 设置返回按钮监听器
        // Only type "0" gets a menu listener and a visible menu icon; for any other value the
        // right bar has no listener, so tapping it does nothing. The bar starts disabled so it
        // cannot be tapped before initData has built the menu.
        if (tryPostType.equals("0")) {
            right_bar_ll.setOnClickListener(this);// 设置菜单按钮监听器
            button_menu.setVisibility(View.VISIBLE);//  显示菜单按钮
            right_bar_ll.setEnabled(false);//  禁用菜单按钮
        }

        // The fetch is asynchronous, so the views keep their layout defaults until onResponse
        // calls initData.
        getData();//  获取员工信息
    }

    /**
     * Copies the loaded employee into the views. When employee is null no view changes and the
     * menu is disabled, though still built.
     */
    public void initData() {
        if (employee != null) {
//            公共数据显示
            name_tv.setText(employee.getEmplName());
            dept_tv.setText("员工编号:" + employee.getEmplNo());
            String state = "";
            //  空-待评审 0-审批中 1-审批通过 2-不通过
            if (employee.getReviewState().equals("")) {
                state = "待评审";
            } else if (employee.getReviewState().equals("0")) {
                state = "审批中";
            } else if (employee.getReviewState().equals("1")) {
                state = "审批通过";
            } else if (employee.getReviewState().equals("2")) {
                state = "不通过";
            }

            // Any review state other than "", "0", "1" or "2" leaves state empty and only the
            // prefix is shown; for example "1" produces "评审审核状态：审批通过".
            item_perinfo_one_bottom_add_tv.setText("评审审核状态：" + state);
            company_tv.setText(employee.getCompanyName());
            sex_tv.setText(employee.getSexText());
            depart_tv.setText(employee.getDepartName());
            qq_tv.setText(employee.getQq());
            phone_tv.setText(employee.getMobilePhone());
            position_tv.setText(employee.getPositionName());
            position_a_tv.setText(employee.getDutyName());

            entryDay_tv.setText(employee.getEntryDate());
            emplState_tv.setText(employee.getState());
            startDay_tv.setText(employee.getTryStartDate());
            endDay_tv.setText(employee.getTryEndDate());
            leader_tv.setText(employee.getleaderName());
            probationWages_tv.setText(employee.getProbationWages());

            //            个人信息模块
            birthday_tv.setText(employee.getBirthday());
            native_tv.setText(employee.getNativePlace());
            nation_tv.setText(employee.getNation());
            educate_tv.setText(employee.getEducationName());
            major_tv.setText(employee.getMajor());
            school_tv.setText(employee.getGraduSchool());
            item_daoshi_tv_data.setText(employee.getTutorEmplName());
            titl_tv.setText(employee.getProfessionalName());
            marrge_tv.setText(employee.getMarriageText());

            // An empty join-work-years value skips the update entirely, so the view keeps whatever
            // text it had; a value such as "5" shows as "5年".
            if (!employee.getJoinWorkYears().equals(""))
                item_outWorkYears_data.setText(employee.getJoinWorkYears() + "年");
            card_tv.setText(employee.getIdCard());
            email_tv.setText(employee.getEmail());
            address_tv.setText(employee.getAddress());
            // The remark is passed to UIUtils.setTextIndent with this activity as context instead
            // of a plain setText.
            UIUtils.setTextIndent(this, common_detail_muit_tv_data, employee.getRemark());

//            职务信息模块
            item_number_tv_data.setText(employee.getPosSequenceName());
            item_zhilei_right_tv_data.setText(employee.getPosTypeName());
            item_zhiji_right_tv_data.setText(employee.getPosRankName());
            item_zhideng_right_tv_data.setText(employee.getPosGradeName());
            // The group rows take their value through setRightText rather than setText.
            in_party_layout.setRightText(employee.getEntryPartyDate());
            in_school_time_layout.setRightText(employee.getEntrySchoolDate());// 进校日期

            //	    更多信息模块
            item_group_left_tv_data.setText(employee.getEmplGroupName());//  用户组
            item_role_left_tv_data.setText(employee.getEmplRoleName());//  用户角色
            item_work_email_left_tv_data.setText(employee.getWorkEmail());
            compileDate_tv.setText(employee.getCompileDate());
            emplType_tv.setText(employee.getEmplTypeText());
            highestEducationName_tv.setText(employee.getHighestEducationName());
            highestMajor_tv.setText(employee.getHighestMajor());
            highestGraduSchool_tv.setText(employee.getHighestGraduSchool());
            politicalType_tv.setText(employee.getPoliticalTypeName());
            recruitType_tv.setText(employee.getRecruitTypeText());
            isStudyAbroad_tv.setText(employee.getIsStudyAbroadText());
            card_type_layout.setRightText(employee.getCardTypeText());
            // The id card number is written twice, here and into card_tv in the personal section.
            idCard_layout.setRightText(employee.getIdCard());
            card_etime_layout.setRightText(employee.getCardExpireData());
            work_time_layout.setRightText(employee.getJoinWorkData());
            out_btime_layout.setRightText(employee.getOutEntryDate());
            in_party_time_layout.setRightText(employee.getJoinPartyDate());
            party_address_layout.setRightText(employee.getPartyOrgRelAddr());
            domicile_address_layout.setRightText(employee.getAccountAddress());
            domicile_type_layout.setRightText(employee.getNatureHouseholdText());
            gradu_time_layout.setRightText(employee.getGraduationDate());
            wages_card_layout.setRightText(employee.getBankCardNumber());
            bank_layout.setRightText(employee.getOpeningBank());
            bank_name_layout.setRightText(employee.getSubBank());
            other_contact_layout.setRightText(employee.getOtherLinkTel());
            emergency_layout.setRightText(employee.getEmergencyPerson());
            emergency_type_layout.setRightText(employee.getEmergencyPersonRel());
            emergency_tal_layout.setRightText(employee.getEmergencyPersonTel());
            relatives_layout.setRightText(employee.getKinName());
            relatives_type_layout.setRightText(employee.getKinRel());
            relatives_tal_layout.setRightText(employee.getKinTel());

            work_address_layout.setRightText(employee.getOfficeLocation());
            is_recommend_layout.setRightText(employee.getIsInternalRecomText());
            recommend_type_layout.setRightText(employee.getReferrerRel());
            // Unlike the outside work years above, "年" is appended unconditionally, so a value of
            // "3" shows "3年" and an empty value shows only "年".
            gsgl_layout.setRightText(employee.getWorkYears() + "年");
            recommend_layout.setRightText(employee.getReferrerName());
            dispatch_company_layout.setRightText(employee.getDispatchCompany());
            cost_layout.setRightText(employee.getCostCenter());
            cost_code_layout.setRightText(employee.getCostCenterCode());
            price_item_layout.setRightText(employee.getExpenseAccount());
            idcardAddress_layout.setRightText(employee.getIdCardAddress());
            num_sort_layout.setRightText(employee.getSortNo());
            grade_code_layout.setRightText(employee.getSafeCode());
            // The avatar loads only for a non-empty path, with head_img_icon as both placeholder
            // and error image; with no path, head_iv keeps its layout image.
            if (employee.getPicturePath() != null && !employee.getPicturePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this, employee.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
        }
        // This runs on every call, so a later response that yields no employee disables the menu
        // again.
        right_bar_ll.setEnabled(employee != null);//  启用菜单按钮
        // initMenu replaces popupWindow each time initData runs, so the menu always belongs to the
        // latest load and its handler reads the current employee field.
        initMenu();//  构建菜单按钮对象
    }

    /**
     * Created in initMenu and shown by onClick when the right bar is tapped; the bar's disabled
     * state keeps that from happening before initMenu has run.
     */
    private PopMenuMoreUtil popupWindow;

    //    菜单按钮赋值
    private void initMenu() {
        // The click handler's switch dispatches on list position, so the order of these four
        // entries must match cases 0 to 3.
        List<String> popMenuItems = new ArrayList<>();
//        0-编辑 1-转入试用期 2-不通过操作 3-删除
        popMenuItems.add("编辑");
        popMenuItems.add("转入试用期");
        popMenuItems.add("不通过操作");
        popMenuItems.add("删除");
        popupWindow = new PopMenuMoreUtil(this, popMenuItems);
//        菜单项点击事件
        popupWindow.setItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
//             点击后先关闭菜单
                popupWindow.dismiss();
                // The map carrying token and ID is built on every click, but only the delete
                // request in case 3 sends it.
                HashMap map = new HashMap<>();
                map.put("token", token);
                map.put("ID", employee.getId());
                Intent intent;
                switch (position) {
//                    编辑员工
                    case 0:
//                      编辑员工跳转
                        intent = new Intent(ExperiencePostEmplDetailActivity.this, ExperiencePostEmplEditActivity.class);
                        intent.putExtra("ID", employee.getId());
                        // Request code 210 is shared with the probation dialog, so
                        // onActivityResult treats a successful edit and a successful transfer the
                        // same way.
                        startActivityForResult(intent, 210);
                        break;
//                    转入试用期
                    case 1:
                        // Cancel does nothing. Confirm launches DataTimeDialog with its labels,
                        // this employee's ID, the transfer URL and the parameter names for the
                        // chosen start and end times.
                        dialog2 = UsualDialogger.Builder(ExperiencePostEmplDetailActivity.this).setTitle("提示").setMessage("确定要将该员工转入试用期吗?").setOnConfirmClickListener("确定", v -> {
                            Intent intent2 = new Intent(ExperiencePostEmplDetailActivity.this, DataTimeDialog.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "试用期时间选择");
                            bundle.putString("starttxt", "试用期开始时间");
                            bundle.putString("endtxt", "试用期结束时间");
                            bundle.putString("id", ID);//转入试用期
                            bundle.putString("url", HttpManager.saveTryPostToProbationEmployee);//转入试用期
                            bundle.putString("startParameter", "EmplTryStartTime");//转入试用期
                            bundle.putString("endParameter", "EmplTryEndTime");//转入试用期
                            intent2.putExtras(bundle);
                            startActivityForResult(intent2, 210);

                        }).setOnCancelClickListener("取消", v -> {
                        }).build().shown();
                        break;
                    //  不通过操作
                    case 2:
//                        跳转页面
                        intent = new Intent(ExperiencePostEmplDetailActivity.this, EmployeeJobEvaluationListActivity.class);
                        // The whole Employee object goes to the evaluation list under
                        // "employeeData"; onActivityResult refetches when a child finishes with
                        // result code 220.
                        intent.putExtra("employeeData", employee);//  传递员工数据
                        startActivityForResult(intent, 220);
                        break;
//                    删除员工
                    case 3:
//                        删除数据
                        dialog2 = UsualDialogger.Builder(ExperiencePostEmplDetailActivity.this).setTitle("提示").setMessage("确定要删除吗?").setOnConfirmClickListener("确定", v -> {
                            // Request id 2 routes the reply to the delete branch of onResponse;
                            // the map captured from the click supplies token and ID.
                            netHelper.getRequest(2, HttpManager.delete_Employee, map, null);
                        }).setOnCancelClickListener("取消", v -> {
                        }).build().shown();
                        break;
                }

            }
        });
    }

    /**
     * Holds the most recent confirmation dialog, from case 1 or case 3.
     */
    private UsualDialogger dialog2;

    @Override
    public void onClick(View v) {
//      控件单机事件
        int id = v.getId();
        // Only the two title bar views have this listener; any other id falls through the switch
        // with no effect.
        switch (id) {
            case R.id.left_bar_ll:
//                返回
                finish();
                break;
            case R.id.right_bar_ll:
                // popupWindow exists here because the right bar only accepts clicks after initData
                // has called initMenu.
                popupWindow.show(v, 350);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful child launched with 210 means the record changed, so this screen passes
        // RESULT_OK to its own caller and closes instead of refreshing in place.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        } else if (220 == resultCode) {
            getData();
        }
    }


    /**
     * Returning null means getOrPostRequest gets no body parameters; everything the fetch needs
     * travels in the query string built by getUrl.
     */
    protected String getParameter() {
        return null;
    }

    public void getData() {
        // checkUrl can veto the request, in which case nothing is sent and the screen keeps its
        // current content.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    //  获取员工信息url
    protected String getUrl() {
        // Token and ID are concatenated as they are; with token "t" and ID "42" the URL ends
        // "?token=t&id=42".
        return HttpManager.GETEMPL_URL + "?token=" + token + "&id=" + ID;
    }


    //  转入试用期url
    protected String saveTryPostToProbationEmployee(String EmplTryStartTime, String EmplTryEndTime) {
        // Builds the transfer URL from the stored token and ID plus the two given times, so start
        // S and end E yield "...?token=<token>&ID=<ID>&EmplTryStartTime=S&EmplTryEndTime=E".
        return HttpManager.saveTryPostToProbationEmployee + "?token=" + token + "&ID=" + ID + "&EmplTryStartTime=" + EmplTryStartTime + "&EmplTryEndTime=" + EmplTryEndTime;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base class sees the response first; this switch then dispatches on the request id
        // that was passed to netHelper.
        super.onResponse(response, id);
        switch (id) {
            case 1:
//              获取员工数据
                if (response.getCode() == 200) {
                    //  获取员工
                    response.getData();
                    // getDataBean converts the payload into an Employee; if it yields null,
                    // initData changes no view and disables the menu.
                    employee = response.getDataBean(Employee.class);
                    //                赋值
                    initData();
                } else if (response.getCode() == 103) {
                    // Code 103 closes every activity tracked by ActivityCollector and opens the
                    // login screen, in both the fetch and the delete branch.
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    this.finish();
                } else {
                    // Any other code finishes the screen, since there is no employee to show.
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 2:
//              删除试岗员工数据
                if (response.getCode() == 200) {
                    // A successful delete sends the caller RESULT_OK and closes, the same signal
                    // the edit and transfer paths send.
                    UIUtils.showToast(response.getDes());
                    response.getData();
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    this.finish();
                } else {
                    // A failed delete only shows the message and keeps the screen open, unlike a
                    // failed fetch.
                    UIUtils.showToast(response.getDes());
                }
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stored token is read fresh here only to decide whether to fetch; the URL itself
        // still uses the token field.
        String string = SPUtils.getString("token", "");
        if (!TextUtils.isEmpty(string)) {
            // Each return to the foreground reloads the employee while a token is stored, so
            // changes made on other screens show up here.
            getData();
        }

    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Network errors are left entirely to the base class; the screen keeps its current
        // content.
        super.onError(call, e, id);
    }
}
