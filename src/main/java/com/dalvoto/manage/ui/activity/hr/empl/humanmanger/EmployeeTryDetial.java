/*
 * Shows one probation-period employee, fetched from the server by the ID in the launching intent,
 * and offers actions on that record whose availability depends on the intent's type, state and
 * pageType extras. initView binds the views and issues the first fetch with request id 1.
 * onResponse stores the returned Employee, and initData writes it into the views and decides which
 * menu the top-right bar opens; onResume fetches again whenever a token is stored. Actions
 * confirmed in dialogs send requests to URLs built by the getUrl methods under request ids 2 to 5,
 * onResponse branches on that id, and code 103 sends the user to login. A reviewer choice comes
 * back as a ShareUserEvb through the EventBus subscription that initView registers and onDestroy
 * unregisters.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.activity.hr.staff.master.edit.MasterApplyEdit;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
 * 试用期人员详情
 */

public class EmployeeTryDetial extends BaseActivity implements View.OnClickListener {


    //职务序列
    TextView item_number_tv_data;
    //职务类别
    TextView item_zhilei_right_tv_data;
    //职务级别
    TextView item_zhiji_right_tv_data;
    //职务等级
    TextView item_zhideng_right_tv_data;
    //导师
    TextView item_daoshi_tv_data;


    /**
     * Shows the review status text computed in initData. The label above it is set in initView
     * according to type.
     */
    private TextView item_perinfo_one_bottom_tv_add_data;
    /**
     * Menu icon on the top bar. initView shows it, and initData hides or shows it again per
     * pageType and type.
     */
    protected ImageView button_menu;
    /**
     * Top-right bar that opens the action menu. initView disables it until initData has an
     * employee, because both menus read employee.
     */
    private LinearLayout right_bar_ll;
    /**
     * Employee id from the launching intent. Every request URL uses it, and so do some of the
     * bundles passed to follow-up screens.
     */
    private String ID = "";
    /**
     * "0" and "1" select the two modes the code branches on (申请评审 and 评审 in its own comments).
     * initView, initData, onClick and initPopupWindow all call equals on it directly, so the
     * intent must carry it.
     */
    private String type = "";
    /**
     * When non-empty, initData hides the sponsor-review button, and in type "1" it also hides the
     * review button.
     */
    private String state = "";
    private String childTaskID = "";
    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    /**
     * Null until the first fetch succeeds, then replaced on every successful fetch, including the
     * ones onResume triggers.
     */
    private Employee employee = null;
    /**
     * Read once, when the activity object is created. The URLs keep using this value even if the
     * stored token changes later, whereas onResume reads the store again on each resume.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Single-item menu built by initMenu, which runs only for pageType "1". onClick opens it only
     * in that same case.
     */
    private PopMenuMoreUtil popupMenuWindow;
    private TextView perforinfo_title_tv;
    private TextView perfor_text_tv;
    private TextView perfor_text_data_tv;
    private TextView perfor_typeName_tv;
    private TextView perfor_typeName_tv_data;
    private TextView perfor_tempName_tv;
    private TextView perfor_tempName_tv_data;
    private TextView perfor_startTime_tv;
    private TextView perfor_startTime_tv_data;
    private TextView perfor_endTime_tv;
    private TextView perfor_endTime_tv_data;
    private TextView perfor_aim_tv;
    private TextView perfor_aim_tv_data;
    private TextView perfor_sendName_tv;
    private TextView perfor_sendName_tv_data;
    private TextView perfor_perNum_tv;
    private TextView perfor_perNum_tv_data;
    private TextView perfor_isSelf_tv;
    private TextView perfor_isSelf_tv_data;
    private TextView perfor_checkName_tv;
    private TextView perfor_checkName_tv_data;
    private TextView AB_text_tv_date;
    private TextView AB_text_tv;

    private ImageView head_iv;
    private TextView name_tv;
    private TextView dept_tv;
    private TextView company_tv;
    private TextView sex_tv;
    private TextView depart_tv;
    private TextView qq_tv;
    private TextView phone_tv;
    private TextView position_tv;
    private TextView position_a_tv;
    private TextView entryDay_tv;
    private TextView interviewDay_tv;
    private TextView willentryDay_tv;
    private TextView trystartDay_tv;
    private TextView tryendDay_tv;
    private TextView leader_tv;
    private TextView probationWages_tv;
    private TextView birthday_tv;
    private TextView native_tv;
    private TextView nation_tv;
    private TextView educate_tv;
    private TextView major_tv;
    private TextView school_tv;
    private TextView titl_tv;
    private TextView marrge_tv;
    private TextView card_tv;
    private TextView email_tv;
    private TextView address_tv;


    private Button button_edit;
    private Button button_review;
    private Button button_reviewlist;
    private Button button_publish;
    private Button button_detial;
    private Button button_updateState;
    private Button button_blacklist;
    private Button button_feedback;
    private Button button_feedbackdetail;
    private Button button_change;
    private Button button_delete;
    private Button button_sponsorreview;
    protected View view2;
    protected View view4;
    protected View view3;
    protected View view9;
    protected View view7;


    private int index = 0;

    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected View emptyView;
    protected RecyclerView mRecyclerView;
    private TextView right_tv;
    /**
     * "0" hides the bar menu and "1" shows the apply menu. Any other value, including a missing
     * extra, falls through to the type-based rules in initData.
     */
    private String pageType;

    /**
     * Action popup used for every pageType other than "1". It is null until first opened, and it
     * is set back to null when a touch on its content dismisses it, so the next open rebuilds it
     * with the current rules.
     */
    private PopupWindow popupWindow = null;
    private TextView taskstate_txt;
    private TextView taskstate_txt2;
    private TextView item_perinfo_one_bottom_add_tv;
    private TextView emplState_tv;

    /**
     * User id of the reviewer chosen through the EventBus reply. getUrl6 reads it, so getEventBus
     * stores it before that URL is built.
     */
    private String shareUserId = "";
    private TextView time_tv_date;
    private TextView isself_eval_tv;
    private LinearLayout isself_eval_ll;
    private ImageView isself_iv;
    private LinearLayout head_five_double_ll;
    private LinearLayout head_four_double_ll;
    private LinearLayout left_bar_ll;
    private TextView isself_eval_data_tv;
    private TextView eval_tv;
    private LinearLayout eval_ll;
    private ImageView eval_iv;
    private TextView eval_data_tv;
    private TextView name_tv_data;
    private LinearLayout head_two_ll;
    private ImageView rate_iv;
    private LinearLayout item_perinfo_one_bottom_add_ll;
    private LinearLayout three_list_ll;
    private LinearLayout item_perinfo_eight_double_right_ll;
    /**
     * Most recent confirmation dialog; each action that asks for confirmation overwrites it.
     */
    private UsualDialogger dialog2 = null;
    /**
     * These fields are set by the ButterKnife binder rather than by viewHelper, hence
     * package-private access. Their names must match the assignments in
     * EmployeeTryDetial$$ViewBinder.
     */
    TextView compileDate_tv;
    TextView emplType_tv;
    TextView highestEducationName_tv;
    TextView highestMajor_tv;
    TextView highestGraduSchool_tv;
    TextView politicalType_tv;
    TextView recruitType_tv;
    TextView isStudyAbroad_tv;
    TextView item_outWorkYears_data;

    /**
     * Detail rows bound by the same binder and filled in initData with setRightText. Each one
     * needs a matching line in both the binder's constructor and its unbind.
     */
    TextViewDetailItemGroup card_type_layout;// 证件类型
    TextViewDetailItemGroup idCard_layout;// 证件号码
    TextViewDetailItemGroup card_etime_layout;// 证件有效期
    TextViewDetailItemGroup work_time_layout;// 参加工作时间
    TextViewDetailItemGroup out_btime_layout;// 进入本公司日期
    TextViewDetailItemGroup in_party_time_layout;// 入党时间
    TextViewDetailItemGroup party_address_layout;// 党组织关系所在地
    TextViewDetailItemGroup domicile_address_layout;// 户口所在地
    TextViewDetailItemGroup domicile_type_layout;// 户籍类型
    TextViewDetailItemGroup gradu_time_layout;// 毕业时间
    TextViewDetailItemGroup wages_card_layout;// 工资卡号
    TextViewDetailItemGroup bank_layout;// 开户银行
    TextViewDetailItemGroup bank_name_layout;// 开户支行
    TextViewDetailItemGroup other_contact_layout;// 其他联系电话
    TextViewDetailItemGroup emergency_layout;// 紧急联系人
    TextViewDetailItemGroup emergency_type_layout;// 关系
    TextViewDetailItemGroup emergency_tal_layout;// 电话
    TextViewDetailItemGroup relatives_layout;// 亲属姓名
    TextViewDetailItemGroup relatives_type_layout;// 关系
    TextViewDetailItemGroup relatives_tal_layout;// 电话
    TextViewDetailItemGroup work_address_layout;// 工作地点
    TextViewDetailItemGroup is_recommend_layout;// 是否内部推荐
    TextViewDetailItemGroup recommend_type_layout;// 推荐人关系
    TextViewDetailItemGroup recommend_layout;// 推荐人
    TextViewDetailItemGroup dispatch_company_layout;// 派遣单位
    TextViewDetailItemGroup cost_layout;// 成本中心名称
    TextViewDetailItemGroup cost_code_layout;// 成本中心代码
    TextViewDetailItemGroup price_item_layout;// 费用科目
    TextViewDetailItemGroup in_party_layout;// 入党时间
    TextViewDetailItemGroup in_school_time_layout;// 入校日期
    TextViewDetailItemGroup user_group_layout;// 用户组
    TextViewDetailItemGroup user_role_layout;// 用户角色
    TextViewDetailItemGroup work_email_layout;// 工作邮箱
    TextViewDetailItemGroup gsgl_layout;// 工龄
    TextViewDetailItemGroup idcardAddress_layout;// 身份证地址
    TextViewDetailItemGroup num_sort_layout;// 序列号
    TextViewDetailItemGroup grade_code_layout;// 安全号码

    /**
     * Runs setup in a fixed order. ButterKnife binding comes first, so the package-private fields
     * exist before any fetch result reaches initData. Next comes the EventBus registration, then
     * the intent extras, because the labels and button rules below already depend on type.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        title_tv.setText("试用期人员详情");
        Intent intent = getIntent();
        // getExtras() must be non-null. ID, type, state and pageType are read once here and kept
        // for the life of the screen.
        ID = intent.getExtras().getString("ID");
        type = intent.getExtras().getString("type");
        state = intent.getExtras().getString("state");
        pageType = intent.getExtras().getString("pageType");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        item_perinfo_one_bottom_add_ll = (LinearLayout) viewHelper.getView(R.id.item_perinfo_one_bottom_add_ll);
        item_perinfo_one_bottom_add_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        item_perinfo_one_bottom_add_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_add_tv);
        // Type "0" labels the status as the state of the review approval; any other type labels it
        // as the viewer's own review state. These labels match the two status mappings in
        // initData.
        if (type.equals("0")) {//申请评审
            item_perinfo_one_bottom_add_tv.setText("评审审核状态:");
        } else {
            item_perinfo_one_bottom_add_tv.setText("评审状态:");
        }
        item_perinfo_one_bottom_tv_add_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv_add_data);
        AB_text_tv = (TextView) viewHelper.getView(R.id.common_detail_muit_tv);
        AB_text_tv.setText("备注:");//文字标题，备注
        AB_text_tv_date = (TextView) viewHelper.getView(R.id.common_detail_muit_tv_data);
        button_menu = (ImageView) viewHelper.getView(R.id.button_menu);
        button_menu.setVisibility(View.VISIBLE);
        head_iv = (ImageView) viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        dept_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
        company_tv = (TextView) viewHelper.getView(R.id.item_perinfo_four_double_left_tv_data);
        sex_tv = (TextView) viewHelper.getView(R.id.item_perinfo_four_double_right_tv_data);
        depart_tv = (TextView) viewHelper.getView(R.id.item_perinfo_five_double_left_tv_data);
        qq_tv = (TextView) viewHelper.getView(R.id.item_perinfo_five_double_right_tv_data);
        phone_tv = (TextView) viewHelper.getView(R.id.item_perinfo_six_double_left_tv_data);
        position_tv = (TextView) viewHelper.getView(R.id.item_perinfo_seven_double_left_tv_data);
        position_a_tv = (TextView) viewHelper.getView(R.id.item_perinfo_seven_double_right_tv_data);
        entryDay_tv = (TextView) viewHelper.getView(R.id.item_perinfo_two_left_tv_data);
        emplState_tv = (TextView) viewHelper.getView(R.id.item_empl_state_tv_data);
        trystartDay_tv = (TextView) viewHelper.getView(R.id.item_perinfo_three_left_tv_data);
        tryendDay_tv = (TextView) viewHelper.getView(R.id.item_perinfo_nine_left_tv_data);
        item_perinfo_eight_double_right_ll = (LinearLayout) viewHelper.getView(R.id.item_perinfo_eight_double_right_ll);
        leader_tv = (TextView) viewHelper.getView(R.id.item_perinfo_eight_double_left_tv_data);
        probationWages_tv = (TextView) viewHelper.getView(R.id.item_perinfo_eight_double_right_tv_data);
        birthday_tv = (TextView) viewHelper.getView(R.id.item_one_left_tv_data);
        native_tv = (TextView) viewHelper.getView(R.id.item_two_double_left_tv_data);
        nation_tv = (TextView) viewHelper.getView(R.id.item_two_double_right_tv_data);
        educate_tv = (TextView) viewHelper.getView(R.id.item_three_double_left_tv_data);
        major_tv = (TextView) viewHelper.getView(R.id.item_three_double_right_tv_data);
        school_tv = (TextView) viewHelper.getView(R.id.item_four_left_tv_data);
        titl_tv = (TextView) viewHelper.getView(R.id.item_five_double_left_tv_data);
        marrge_tv = (TextView) viewHelper.getView(R.id.item_five_double_right_tv_data);
        card_tv = (TextView) viewHelper.getView(R.id.item_six_left_tv_data);
        email_tv = (TextView) viewHelper.getView(R.id.item_eight_left_tv_data);
        address_tv = (TextView) viewHelper.getView(R.id.item_nine_left_tv_data);
        button_edit = (Button) viewHelper.getView(R.id.button_edit);
        button_updateState = (Button) viewHelper.getView(R.id.button_turnState);
        button_delete = (Button) viewHelper.getView(R.id.button_delete);
        button_review = (Button) viewHelper.getView(R.id.button_review);
        button_reviewlist = (Button) viewHelper.getView(R.id.button_reviewlist);
        button_sponsorreview = (Button) viewHelper.getView(R.id.button_sponsorreview);
        button_edit.setOnClickListener(this);
        button_updateState.setOnClickListener(this);
        button_delete.setOnClickListener(this);
        button_review.setOnClickListener(this);
        button_reviewlist.setOnClickListener(this);
        button_sponsorreview.setOnClickListener(this);
        // Separator views. Each field holds the id on its own line, not the one its name suggests:
        // view4 holds R.id.view23, view3 holds R.id.view4, view9 holds R.id.view7 and view7 holds
        // R.id.view9. Go by the id when changing visibility.
        view2 = (View) viewHelper.getView(R.id.view2);
        view4 = (View) viewHelper.getView(R.id.view23);
        view3 = (View) viewHelper.getView(R.id.view4);
        view9 = (View) viewHelper.getView(R.id.view7);
        view7 = (View) viewHelper.getView(R.id.view9);
        // In type "1" the edit, turn-regular, delete and sponsor buttons and their separators are
        // removed. The review and review-list buttons stay, for initData to decide.
        if (type.equals("1")) {//评审
            button_edit.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_delete.setVisibility(View.GONE);
            button_sponsorreview.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            view4.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
            view9.setVisibility(View.GONE);
            view7.setVisibility(View.GONE);
        }
        // Kept disabled until initData enables it, because both the popup and the apply menu read
        // employee, which is still null here.
        right_bar_ll.setEnabled(false);
        // First fetch. Its result reaches initData through case 1 of onResponse.
        getData();
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * Copies the fetched employee into the views and then sets up the bar menu; it does nothing
     * while employee is null. It runs after every successful fetch, and branches that only hide a
     * view do not show it again on a later run. For example, sponsor-review stays hidden once
     * state has hidden it.
     */
    public void initData() {
        if (employee != null) {
            name_tv.setText(employee.getEmplName());
            dept_tv.setText("员工编号:" + employee.getEmplNo());
            String emplState = "";
            // Type "0" mapping: reviewState "" shows 待评审, "0" shows 审批中, "1" shows 审批通过 and "2"
            // shows 不通过. Any other code leaves the label empty.
            if (type.equals("0")) {// 评审审核状态
                if (employee.getReviewState().equals("")) {
                    emplState = "待评审";
                } else if (employee.getReviewState().equals("0")) {
                    emplState = "审批中";
                } else if (employee.getReviewState().equals("1")) {
                    emplState = "审批通过";
                } else if (employee.getReviewState().equals("2")) {
                    emplState = "不通过";
                }
            } else {// 评审状态
                // Other types compare myReviewCount as text. Exactly "0" shows 未评审, and any other
                // text, such as "3" or "00", shows 已评审.
                if (employee.getMyReviewCount().equals("0")) {// 如果评审数为0，是未审核
                    emplState = "未评审";
                } else {// 评审数大于0，是已审核
                    emplState = "已评审";
                }
            }
            item_perinfo_one_bottom_tv_add_data.setText(emplState);
            company_tv.setText(employee.getCompanyName());
            sex_tv.setText(employee.getSexText());
            depart_tv.setText(employee.getDepartName());
            qq_tv.setText(employee.getQq());
            phone_tv.setText(employee.getMobilePhone());
            position_tv.setText(employee.getPositionName());
            position_a_tv.setText(employee.getDutyName());
            entryDay_tv.setText(employee.getEntryDate());
            emplState_tv.setText(employee.getState());
            trystartDay_tv.setText(employee.getTryStartDate());
            tryendDay_tv.setText(employee.getTryEndDate());
            leader_tv.setText(employee.getleaderName());
            probationWages_tv.setText(employee.getProbationWages());
            birthday_tv.setText(employee.getBirthday());
            native_tv.setText(employee.getNativePlace());
            nation_tv.setText(employee.getNation());
            educate_tv.setText(employee.getEducationName());
            major_tv.setText(employee.getMajor());
            school_tv.setText(employee.getGraduSchool());
            titl_tv.setText(employee.getProfessionalName());
            marrge_tv.setText(employee.getMarriageText());
            // Years worked before joining get the 年 suffix only when present, so an empty value
            // leaves the view as the layout had it. Company seniority on the next line is suffixed
            // without a check.
            if (employee.getJoinWorkYears() != null && !employee.getJoinWorkYears().equals("")) {
                item_outWorkYears_data.setText(employee.getJoinWorkYears() + "年");
            }
            gsgl_layout.setRightText(employee.getWorkYears() + "年");
            card_tv.setText(employee.getIdCard());
            email_tv.setText(employee.getEmail());
            address_tv.setText(employee.getAddress());
            // The remark goes through UIUtils.setTextIndent rather than plain setText.
            UIUtils.setTextIndent(this, AB_text_tv_date, employee.getRemark());
            compileDate_tv.setText(employee.getCompileDate());
            emplType_tv.setText(employee.getEmplTypeText());
            highestEducationName_tv.setText(employee.getHighestEducationName());
            highestMajor_tv.setText(employee.getHighestMajor());
            highestGraduSchool_tv.setText(employee.getHighestGraduSchool());
            politicalType_tv.setText(employee.getPoliticalTypeName());
            recruitType_tv.setText(employee.getRecruitTypeText());
            isStudyAbroad_tv.setText(employee.getIsStudyAbroadText());


            //职务序列
            item_number_tv_data.setText(employee.getPosSequenceName());
            //职务类别
            item_zhilei_right_tv_data.setText(employee.getPosTypeName());
            //职务级别
            item_zhiji_right_tv_data.setText(employee.getPosRankName());
            //职务等级
            item_zhideng_right_tv_data.setText(employee.getPosGradeName());
            //导师
            item_daoshi_tv_data.setText(employee.getTutorEmplName());

            card_type_layout.setRightText(employee.getCardTypeText());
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
            recommend_layout.setRightText(employee.getReferrerName());
            dispatch_company_layout.setRightText(employee.getDispatchCompany());
            cost_layout.setRightText(employee.getCostCenter());
            cost_code_layout.setRightText(employee.getCostCenterCode());
            price_item_layout.setRightText(employee.getExpenseAccount());
            in_party_layout.setRightText(employee.getEntryPartyDate());
            in_school_time_layout.setRightText(employee.getEntrySchoolDate());
            user_group_layout.setRightText(employee.getEmplGroupName());
            user_role_layout.setRightText(employee.getEmplRoleName());
            work_email_layout.setRightText(employee.getWorkEmail());
            idcardAddress_layout.setRightText(employee.getIdCardAddress());
            num_sort_layout.setRightText(employee.getSortNo());
            grade_code_layout.setRightText(employee.getSafeCode());


            // Any non-empty state hides the sponsor-review button. With type "1" it also hides the
            // review button and the separator held in view7, which is R.id.view9.
            if (state != null && !state.equals("")) {//有状态时，隐藏相应的按钮
                button_sponsorreview.setVisibility(View.GONE);
            }
            if (type.equals("1") && state != null && !state.equals("")) {//有状态时，隐藏相应的按钮
                button_review.setVisibility(View.GONE);
                view7.setVisibility(View.GONE);
            }

            // The avatar is loaded only for a non-empty path; otherwise the layout's default image
            // stays. The same mipmap is passed for both image arguments.
            if (employee.getPicturePath() != null && !employee.getPicturePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this, employee.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
            // pageType "0" hides and disables the bar along with the right cell of row eight. "1"
            // enables the bar and builds the apply menu. Anything else uses the review rules keyed
            // on type.
            if (pageType != null && pageType.equals("0")) {
                right_bar_ll.setVisibility(View.INVISIBLE);
                button_menu.setVisibility(View.GONE);
                item_perinfo_eight_double_right_ll.setVisibility(View.INVISIBLE);
                right_bar_ll.setEnabled(false);
            } else if (pageType != null && pageType.equals("1")) {//显示发起申请菜单
                right_bar_ll.setVisibility(View.VISIBLE);
                button_menu.setVisibility(View.VISIBLE);
                item_perinfo_eight_double_right_ll.setVisibility(View.INVISIBLE);
                right_bar_ll.setEnabled(true);
                initMenu();
            } else {
                //如果是评审列表
                if (type.equals("1")) {
                    // In type "1" the icon starts hidden, and the bar stays visible but disabled
                    // unless one of the two checks below passes. The first check is a pending
                    // review the viewer has not done (isAudit "1", reviewState empty,
                    // myReviewCount 0); the second is at least one existing review (reviewCount
                    // above 0). Integer.valueOf throws on text that is not a number, so both
                    // counts must arrive as digits.
                    button_menu.setVisibility(View.GONE);
                    if (employee.getIsAudit().equals("1") && (employee.getReviewState().equals("") && (Integer.valueOf(employee.getMyReviewCount()) == 0))) {//待评审
                        right_bar_ll.setVisibility(View.VISIBLE);
                        button_menu.setVisibility(View.VISIBLE);
                        right_bar_ll.setEnabled(true);
                    }
                    if (employee.getIsAudit().equals("1") && Integer.valueOf(employee.getReviewCount()) > 0) {//查看评审记录
                        right_bar_ll.setVisibility(View.VISIBLE);
                        button_menu.setVisibility(View.VISIBLE);
                        right_bar_ll.setEnabled(true);
                    }
                } else {
                    // For other types, with pageType neither "0" nor "1", the bar is simply
                    // enabled and opens the type-driven popup built by initPopupWindow.
                    right_bar_ll.setEnabled(true);
                }
            }
        }
    }

    /**
     * Builds the one-entry menu for pageType "1". initData calls this after every fetch, and each
     * call replaces popupMenuWindow with a new PopMenuMoreUtil.
     */
    private void initMenu() {
        List<String> list = new ArrayList<>();
        list.add("发起申请");
        popupMenuWindow = new PopMenuMoreUtil(this, list);
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                popupMenuWindow.dismiss();
                Intent intent = new Intent();
                // The item is matched by its text, so this label and the one added to list must
                // stay identical. The employee is handed to MasterApplyEdit under request code
                // 210, which onActivityResult watches.
                if (parent.getItemAtPosition(position).equals("发起申请")) {/*发起申请*/
                    intent.setClass(EmployeeTryDetial.this, MasterApplyEdit.class);
                    intent.putExtra("employee", employee);
                    startActivityForResult(intent, 210);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the apply screen started with request code 210 is acted on: this
        // screen then reports RESULT_OK to its own caller and closes. Any other result leaves it
        // open.
        if (210 == requestCode) {
            //申请成功
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                this.finish();
            }
        }
    }

    /**
     * Handles the back and menu areas of the top bar and the action buttons in the layout.
     * Destructive actions go through a confirmation dialog and send a request whose id selects the
     * branch taken in onResponse.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.button_edit:
                // Edit needs the employee's own id, which exists only after a successful fetch, so
                // a tap before that is ignored.
                if (employee == null) {
                    break;
                }
                Bundle b = new Bundle();
                b.putString("ID", employee.getId());
                startActivity(EmployeeTryEdit.class, b);
                break;
            case R.id.button_blacklist:
                dialog2 = UsualDialogger.Builder(this).setTitle("提示").setMessage("确定要将该员工拉入黑名单吗?")
                        .setOnConfirmClickListener("确定", v1 -> netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null))
                        .setOnCancelClickListener("取消", v1 -> {
                        }).build().shown();
                break;
            case R.id.button_turnState:
                // Turn-regular sends request id 5. onResponse has no case for it, so after the
                // base-class handling its response falls to the default branch, which does
                // nothing.
                dialog2 = UsualDialogger.Builder(this).setTitle("提示").setMessage("确定要将该员工转为正式员工?")
                        .setOnConfirmClickListener("确定", v1 -> netHelper.getOrPostRequest(5, getUrl2(), getParameter(), null))
                        .setOnCancelClickListener("取消", v1 -> {
                        }).build().shown();
                break;
            case R.id.button_delete:
                dialog2 = UsualDialogger.Builder(this).setTitle("提示").setMessage("确定要删除该员工吗?")
                        .setOnConfirmClickListener("确定", v1 -> netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null))
                        .setOnCancelClickListener("取消", v1 -> {
                        }).build().shown();
                break;
            case R.id.right_bar_ll:

                // pageType "1" is the only case in which initMenu has built popupMenuWindow, so
                // that case opens it. Every other pageType uses the action popup, which is built
                // on first use.
                if (pageType != null && pageType.equals("1")) {
                    popupMenuWindow.show(v, 300);
                } else {
                    getPopupWindow();
                }

                break;
            case R.id.button_review:
                // Type "0" asks the user to pick reviewers from the multi-select list, and the
                // choice comes back through getEventBus. Other types go straight to EmplReviewAdd.
                if (type.equals("0")) {
                    dialog2 = UsualDialogger.Builder(this).setTitle("提示").setMessage("您是否要选择评审人?")
                            .setOnConfirmClickListener("确定", v1 -> showSharePoint("1"))
                            .setOnCancelClickListener("取消", v1 -> {
                            }).build().shown();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("ID", employee.getId());
                    startActivity(EmplReviewAdd.class, bundle);
                }
                break;
            case R.id.button_reviewlist:
                //查看评审记录
                Bundle bundle2 = new Bundle();
                bundle2.putString("ID", employee.getId());
                startActivity(EmployeeTryViewList.class, bundle2);
                break;
            case R.id.button_sponsorreview:
                // Sponsoring a review uses request id 3. On success, onResponse returns to
                // EmplTryList and clears the activities above it.
                dialog2 = UsualDialogger.Builder(this).setTitle("提示").setMessage("确定发起评审审核?")
                        .setOnConfirmClickListener("确定", v1 -> {
                            netHelper.getOrPostRequest(3, getUrl5(), getParameter(), null);
                        })
                        .setOnCancelClickListener("取消", v1 -> {
                        }).build().shown();
                break;
        }
    }

    /**
     * Opens the employee picker in multi-select mode over all roles, tagging the request with
     * NUMBER. getEventBus acts only on a ShareUserEvb whose number is "1", the value passed here
     * for the reviewer choice.
     */
    private void showSharePoint(String NUMBER) {
        Bundle bundle = new Bundle();
        bundle.putString("role", "all");
        bundle.putString("type", "-1");
        bundle.putBoolean("isMulitSelect", true);
        bundle.putString("NUMBER", NUMBER);
        startActivity(SelectMuiltEmplListActivity.class, bundle);
    }

    /**
     * Skips the request when netHelper.checkUrl rejects the URL. Otherwise it sends fetch id 1
     * with no parameters, since ID and token already sit in the query string.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * 加入黑名单
     *
     * @return
     */
    protected String getUrl3() {
        // Values are joined without encoding, so token and ID must not contain characters that
        // need escaping. For token abc and ID 42 the query is ?token=abc&ID=42&emplState=1.
        return HttpManager.update_EmployeeWill_blackList + "?token=" + token
                + "&ID=" + ID
                + "&emplState=1";
    }

    /**
     * Delete request, sent with id 2. It uses the ID from the intent, not employee.getId().
     */
    protected String getUrl1() {
        return HttpManager.delete_Employee + "?token=" + token
                + "&ID=" + ID;
    }

    /**
     * 转为正式
     *
     * @return
     */
    protected String getUrl2() {
        // Same shape as the blacklist URL, but with another endpoint and emplState=0.
        return HttpManager.update_EmplState + "?token=" + token
                + "&ID=" + ID
                + "&emplState=0";
    }

    /**
     * 发起评审审核
     *
     * @return
     */
    protected String getUrl5() {
        // The employee parameter is named emplId here, while the other URLs use ID or id.
        return HttpManager.sponsor_Review + "?token=" + token
                + "&emplId=" + ID;
    }

    /**
     * 评审人
     *
     * @return
     */
    protected String getUrl6() {
        // Used only after getEventBus has stored shareUserId. The reviewer goes in reviewid and
        // the employee in id.
        return HttpManager.save_ProbationReview + "?token=" + token
                + "&reviewid=" + shareUserId
                + "&id=" + ID;
    }


    /**
     * 描述：获取员工信息
     *
     * @return
     */
    protected String getUrl() {
        // Fetch URL used by getData; the checkUrl guard in getData runs on exactly this string.
        return HttpManager.GETEMPL_URL + "?token=" + token
                + "&id=" + ID;
    }

    /**
     * Branches on the request id that was passed to getOrPostRequest. Each case treats code 200 as
     * success and 103 as an expired session, which closes every tracked activity and opens login.
     * Other codes show the server message and, except for id 3, close this screen.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // This local shadows the field; the field is updated explicitly in case 1.
        Employee employee = null;
        switch (id) {
            case 1:// 获取员工信息
                if (response.getCode() == 200) {
                    response.getData();
                    // Replaces the cached employee and fills the views again, so a fetch triggered
                    // by onResume refreshes every view and menu rule.
                    employee = response.getDataBean(Employee.class);
                    this.employee = employee;
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 2://删除员工
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 3:
                //发起评审
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // FLAG_ACTIVITY_CLEAR_TOP brings an existing EmplTryList forward and finishes
                    // the activities above it, this screen included. Id 3 is shared with the
                    // reviewer-save request sent from getEventBus, so both responses land in this
                    // case.
                    Intent reintent = new Intent(this, EmplTryList.class);

                    reintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    //清空栈中，onCreate
                    startActivity(reintent);
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 4:
                //加入黑名单
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // Reports RESULT_OK with an empty intent to the caller before closing.
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again each time the screen returns to the foreground, for example after the edit
        // screen closes, but only while a token is stored.
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            getData();
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Adds nothing to the base-class handling of failed requests.
        super.onError(call, e, id);
    }

    /**
     * Receives picker results through the EventBus subscription registered in initView. An event
     * is ignored when its user name is null or its number is empty. Number "1" stores the chosen
     * user id and posts getUrl6 under request id 3; other numbers are ignored.
     */
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        //chooseUser
        if (shareUserEvb.getUserName() == null || TextUtils.isEmpty(shareUserEvb.getNumber())) {
            // do nothing
        } else {
            //评审人
            if (shareUserEvb.getNumber().equals("1")) {
                shareUserId = shareUserEvb.getUserId();
                netHelper.getOrPostRequest(3, getUrl6(), getParameter(), null);
            }
        }
    }

    /**
     * 初始化一下菜单
     */
    private void getPopupWindow() {

        // Reuses an existing popup, anchored below right_bar_ll with an x offset of bar width
        // minus content width so their right edges line up. For example, a 120 px bar and 300 px
        // content give an offset of −180. With no popup, initPopupWindow builds one and shows it
        // itself.
        if (null != popupWindow) {
            popupWindow.showAsDropDown(right_bar_ll,
                    right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            this.initPopupWindow();
        }
    }

    protected void initPopupWindow() {
        // Inflated without a parent, so the window takes its size from WRAP_CONTENT. The third
        // constructor argument makes the popup focusable.
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_empltr_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                true);

        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // A touch that reaches the content view while it is shown dismisses the popup and clears
        // the field, forcing a rebuild with the current rules on the next open. Returning false
        // lets the touch continue to other handlers.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (null != popipWindow_view && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button btnEdit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_turnState);
        Button button_resign = (Button) popipWindow_view.findViewById(R.id.button_resign);
        Button button_dismiss = (Button) popipWindow_view.findViewById(R.id.button_dismiss);


        Button button_review = (Button) popipWindow_view.findViewById(R.id.button_review);
        Button button_reviewlist = (Button) popipWindow_view.findViewById(R.id.button_reviewlist);
        Button button_sponsorreview = (Button) popipWindow_view.findViewById(R.id.button_sponsorreview);
        Button button_delete = (Button) popipWindow_view.findViewById(R.id.button_delete);

        // The three review buttons start hidden and are shown again only by the type rules below.
        // Edit, turn-regular, resign, dismiss and delete keep the layout's visibility unless a
        // type rule changes it.
        button_review.setVisibility(View.GONE);
        button_reviewlist.setVisibility(View.GONE);
        button_sponsorreview.setVisibility(View.GONE);

        switch (type) {
            case "0":// 员工
                // Type "0" example: isAudit "1" with reviewState "2" (shown as 不通过 in initData)
                // shows the review and sponsor buttons again, so a failed review can be started
                // again. reviewState "1" does not show them.
                if (employee.getIsAudit().equals("1") && (employee.getReviewState().equals("") || employee.getReviewState().equals("2"))) {//待评审，未通过可以再发起评审
                    button_review.setVisibility(View.VISIBLE);
                    button_sponsorreview.setVisibility(View.VISIBLE);
                }
                if (employee.getIsAudit().equals("1") && (Integer.valueOf(employee.getReviewCount()) > 0)) {
                    button_reviewlist.setVisibility(View.VISIBLE);
                }

                // The condition is constant, so in type "0" resign and dismiss are always shown.
                if (true) {
                    button_resign.setVisibility(View.VISIBLE);
                    button_dismiss.setVisibility(View.VISIBLE);
                }
                break;
            case "1":// 评审
                btnEdit.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_delete.setVisibility(View.GONE);
                // Type "1" shows the review button, relabelled 评审, only for a pending record the
                // viewer has not reviewed. This is the same test initData uses to enable the bar.
                if (employee.getIsAudit().equals("1") && (employee.getReviewState().equals("") && (Integer.valueOf(employee.getMyReviewCount()) == 0))) {//待评审
                    button_review.setVisibility(View.VISIBLE);
                    button_review.setText("评审");
                }
                if (employee.getIsAudit().equals("1") && (Integer.valueOf(employee.getReviewCount()) > 0)) {
                    button_reviewlist.setVisibility(View.VISIBLE);
                }

                break;
            // Any other type leaves the layout's visibility untouched.
            default:

                break;
        }

        // Edit opens EmployeeTryEdit with the fetched employee's id and closes the popup.
        btnEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putString("ID", employee.getId());
                startActivity(EmployeeTryEdit.class, b);
                popupWindow.dismiss();
            }
        });

        // Unlike the turn-regular button in the layout, which sends request 5, this one opens
        // TurnIntoEmplAdd with the intent's ID and the employee's name.
        button_updateState.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putString("ID", ID);
                b.putString("Name", employee.getEmplName());
                startActivity(TurnIntoEmplAdd.class, b);
                popupWindow.dismiss();
            }
        });
        // Resign and dismiss open the same turnover screen, told apart by the emplyoeeState value,
        // 2 or 7, and then close this screen as well as the popup.
        button_resign.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bb = new Bundle();
                bb.putString("ID", employee.getId());
                bb.putString("emplyoeeState", "2");
                startActivity(EmplSaveLaborTurnover.class, bb);
                popupWindow.dismiss();
                finish();
            }
        });

        button_dismiss.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bb = new Bundle();
                bb.putString("ID", employee.getId());
                bb.putString("emplyoeeState", "7");
                startActivity(EmplSaveLaborTurnover.class, bb);
                popupWindow.dismiss();
                finish();
            }
        });
        // In type "0" the popup closes only when the reviewer dialog is confirmed. In other types
        // EmplReviewAdd opens and the popup stays shown.
        button_review.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("0")) {
                    dialog2 = UsualDialogger.Builder(EmployeeTryDetial.this).setTitle("提示").setMessage("您是否要选择评审人?")
                            .setOnConfirmClickListener("确定", v1 -> {
                                showSharePoint("1");
                                popupWindow.dismiss();
                            })
                            .setOnCancelClickListener("取消", v1 -> {
                            }).build().shown();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("ID", employee.getId());
                    startActivity(EmplReviewAdd.class, bundle);
                }
            }
        });

        // Passes type "0" to the review list, which the review-list button in the layout does not.
        button_reviewlist.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看评审记录
                Bundle bundle = new Bundle();
                bundle.putString("ID", employee.getId());
                bundle.putString("type", "0");
                startActivity(EmployeeTryViewList.class, bundle);
                popupWindow.dismiss();
            }
        });
        // Same sponsor request as the button in the layout (id 3); the popup closes only on
        // confirm.
        button_sponsorreview.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(EmployeeTryDetial.this).setTitle("提示").setMessage("确定发起评审审核?")
                        .setOnConfirmClickListener("确定", v1 -> {
                            netHelper.getOrPostRequest(3, getUrl5(), getParameter(), null);
                            popupWindow.dismiss();
                        })
                        .setOnCancelClickListener("取消", v1 -> {
                        }).build().shown();
            }
        });
        // Same delete request as the button in the layout (id 2); the popup closes only on
        // confirm.
        button_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(EmployeeTryDetial.this).setTitle("提示").setMessage("确定要删除该员工吗?")
                        .setOnConfirmClickListener("确定", v1 -> {
                            netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);
                            popupWindow.dismiss();
                        })
                        .setOnCancelClickListener("取消", v1 -> {
                        }).build().shown();
            }
        });
        // Shown here on the first build; later opens go through getPopupWindow for as long as the
        // field stays set.
        popupWindow.showAsDropDown(right_bar_ll,
                right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

    /**
     * Unregisters the subscriber registered in initView so that events no longer reach this
     * activity after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Layout that holds both the viewHelper ids and the ids bound by the ButterKnife binder.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_empltry_detial;
    }

    /**
     * Returns null for every request, because all data travels in the query strings that the
     * getUrl methods build.
     */
    protected String getParameter() {
        return null;
    }
}
