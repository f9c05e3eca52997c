/*
 * Shows one employee's full record, fetched by id, and offers a menu that removes the employee
 * from a talent list or opens related records. initView binds the views and reads id,
 * excellentPersonsID, page and potentialID from the launching intent. It then calls getData, which
 * requests the employee URL under request id 1. onResponse parses the Employee, and initData
 * copies its fields into the views. The title-bar right area opens a popup whose labels and
 * actions depend on page. Removal answers come back as request id 2, and for both requests a 103
 * code sends the user to the login screen.
 */
package com.dalvoto.manage.ui.activity.hr.empl.inventory;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

import okhttp3.Call;

/**
 * Serves as the click listener only for the two title-bar areas. The popup buttons use their own
 * anonymous listeners.
 */
public class EmployeeDetialActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.item_perinfo_three_ll)
    LinearLayout item_perinfo_three_ll;
    @BindView(R.id.item_perinfo_nine_ll)
    LinearLayout item_perinfo_nine_ll;
    @BindView(R.id.item_outWorkYears_data)
    TextView item_outWorkYears_data;
    @BindView(R.id.recruitType_tv)
    TextView recruitType_tv;
    @BindView(R.id.item_perinfo_three_left_tv)
    TextView item_perinfo_three_left_tv;
    @BindView(R.id.item_perinfo_three_left_tv_data)
    TextView item_perinfo_three_left_tv_data;
    @BindView(R.id.item_perinfo_nine_left_tv)
    TextView item_perinfo_nine_left_tv;
    @BindView(R.id.item_perinfo_nine_left_tv_data)
    TextView item_perinfo_nine_left_tv_data;
    @BindView(R.id.isStudyAbroad_tv)
    TextView isStudyAbroad_tv;
    @BindView(R.id.item_number_tv_data)
    TextView item_number_tv_data;
    @BindView(R.id.item_zhilei_right_tv_data)
    TextView item_zhilei_right_tv_data;
    @BindView(R.id.item_zhiji_right_tv_data)
    TextView item_zhiji_right_tv_data;
    @BindView(R.id.item_zhideng_right_tv_data)
    TextView item_zhideng_right_tv_data;
    @BindView(R.id.item_daoshi_tv_data)
    TextView item_daoshi_tv_data;
    @BindView(R.id.card_type_layout)
    TextViewDetailItemGroup card_type_layout;
    @BindView(R.id.idCard_layout)
    TextViewDetailItemGroup idCard_layout;
    @BindView(R.id.card_etime_layout)
    TextViewDetailItemGroup card_etime_layout;
    @BindView(R.id.work_time_layout)
    TextViewDetailItemGroup work_time_layout;
    @BindView(R.id.out_btime_layout)
    TextViewDetailItemGroup out_btime_layout;
    @BindView(R.id.in_party_time_layout)
    TextViewDetailItemGroup in_party_time_layout;
    @BindView(R.id.party_address_layout)
    TextViewDetailItemGroup party_address_layout;
    @BindView(R.id.domicile_address_layout)
    TextViewDetailItemGroup domicile_address_layout;
    @BindView(R.id.domicile_type_layout)
    TextViewDetailItemGroup domicile_type_layout;
    @BindView(R.id.gradu_time_layout)
    TextViewDetailItemGroup gradu_time_layout;
    @BindView(R.id.wages_card_layout)
    TextViewDetailItemGroup wages_card_layout;
    @BindView(R.id.bank_layout)
    TextViewDetailItemGroup bank_layout;
    @BindView(R.id.bank_name_layout)
    TextViewDetailItemGroup bank_name_layout;
    @BindView(R.id.other_contact_layout)
    TextViewDetailItemGroup other_contact_layout;
    @BindView(R.id.emergency_layout)
    TextViewDetailItemGroup emergency_layout;
    @BindView(R.id.emergency_type_layout)
    TextViewDetailItemGroup emergency_type_layout;
    @BindView(R.id.emergency_tal_layout)
    TextViewDetailItemGroup emergency_tal_layout;
    @BindView(R.id.relatives_layout)
    TextViewDetailItemGroup relatives_layout;
    @BindView(R.id.relatives_type_layout)
    TextViewDetailItemGroup relatives_type_layout;
    @BindView(R.id.relatives_tal_layout)
    TextViewDetailItemGroup relatives_tal_layout;
    @BindView(R.id.work_address_layout)
    TextViewDetailItemGroup work_address_layout;
    @BindView(R.id.is_recommend_layout)
    TextViewDetailItemGroup is_recommend_layout;
    @BindView(R.id.recommend_type_layout)
    TextViewDetailItemGroup recommend_type_layout;
    @BindView(R.id.recommend_layout)
    TextViewDetailItemGroup recommend_layout;
    @BindView(R.id.dispatch_company_layout)
    TextViewDetailItemGroup dispatch_company_layout;
    @BindView(R.id.cost_layout)
    TextViewDetailItemGroup cost_layout;
    @BindView(R.id.cost_code_layout)
    TextViewDetailItemGroup cost_code_layout;
    @BindView(R.id.price_item_layout)
    TextViewDetailItemGroup price_item_layout;
    @BindView(R.id.in_party_layout)
    TextViewDetailItemGroup in_party_layout;
    @BindView(R.id.in_school_time_layout)
    TextViewDetailItemGroup in_school_time_layout;
    @BindView(R.id.user_group_layout)
    TextViewDetailItemGroup user_group_layout;
    @BindView(R.id.user_role_layout)
    TextViewDetailItemGroup user_role_layout;
    @BindView(R.id.work_email_layout)
    TextViewDetailItemGroup work_email_layout;
    @BindView(R.id.gsgl_layout)
    TextViewDetailItemGroup gsgl_layout;
    @BindView(R.id.num_sort_layout)
    TextViewDetailItemGroup num_sort_layout;
    @BindView(R.id.grade_code_layout)
    TextViewDetailItemGroup grade_code_layout;

    /**
     * Employee id put into getUrl's query string. It is replaced by the intent extra in initView.
     */
    private String id = "";
    private String excellentPersonsID = "";// 优秀人才id
    /**
     * Compared as a string in initPopupWindow. For the click actions only "0" and "1" match a
     * case, so any other value shows the "1" labels but the buttons do nothing.
     */
    private String page = "";//0人才挖掘 ，1 优秀人才
    /**
     * Sent together with the loaded employee's id in the page "0" removal URL.
     */
    private String potentialID = "";
    private String childTaskID = "";
    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    /**
     * Null until request 1 succeeds. While it is null, initData changes nothing and the title-bar
     * menu does not open.
     */
    private Employee employee = null;
    /**
     * Read once, when the activity object is created. A token saved after that is not seen by this
     * screen's URLs.
     */
    private String token = SPUtils.getString("token", "");
    private int index = 0;
    private String shareUserId = "";
    private TextView name_tv, dept_tv, company_tv, sex_tv, depart_tv, qq_tv, phone_tv, position_tv, position_a_tv,
            entryDay_tv, emplState_tv, trystartDay_tv, tryendDay_tv, leader_tv, probationWages_tv;
    private TextView birthday_tv, native_tv, nation_tv, educate_tv, major_tv, school_tv, titl_tv, marrge_tv, card_tv,
            email_tv, address_tv, AB_text_tv_date, AB_text_tv,name_tv_data, interviewDay_tv, willentryDay_tv, time_tv_date;
    private ImageView head_iv;
    protected View emptyView, view9, view7, view4, view3, view2;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected ImageView button_menu;
    /**
     * Created lazily on the first menu tap. It is set back to null when its content is touched, so
     * the next tap builds a fresh popup.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private TextView right_tv;
    private LinearLayout three_list_ll, head_two_ll, head_four_double_ll, head_five_double_ll,
            isself_eval_ll, eval_ll, left_bar_ll, right_bar_ll;
    // 绩效评估
    private TextView perfor_text_tv, perfor_text_data_tv, perfor_tempName_tv_data, perfor_tempName_tv, perfor_sendName_tv,
            perfor_sendName_tv_data, perfor_aim_tv, perfor_aim_tv_data, perfor_isSelf_tv_data, perfor_isSelf_tv,
            perfor_endTime_tv, perfor_endTime_tv_data, perfor_startTime_tv, perfor_startTime_tv_data, perfor_perNum_tv,
            perfor_perNum_tv_data, perfor_typeName_tv, perfor_typeName_tv_data, perfor_checkName_tv, perfor_checkName_tv_data,
            perforinfo_title_tv,taskstate_txt,taskstate_txt2;
    private ImageView rate_iv;
    private ImageView eval_iv, isself_iv;
    private TextView eval_data_tv, eval_tv, isself_eval_data_tv, isself_eval_tv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_employee_detial2;
    }

    @Override
    protected void initView() {
        // Must run before any @BindView field is touched; until then those fields are null. That
        // includes item_perinfo_three_ll and the others set up at the end of this method.
        ButterKnife.bind(this);
        // Views without a @BindView field are fetched by id through viewHelper.
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        title_tv.setText("员工详情");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        button_menu = viewHelper.getView(R.id.button_menu);
        button_menu.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        // id, excellentPersonsID and page come from the extras bundle, while potentialID comes
        // straight from the intent. A key the caller did not supply replaces the empty default
        // with null.
        id = intent.getExtras().getString("id");
        excellentPersonsID = intent.getExtras().getString("excellentPersonsID");
        page = intent.getExtras().getString("page");
        potentialID = getIntent().getStringExtra("potentialID");
        head_iv = viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv = viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        dept_tv = viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
        // INVISIBLE hides the right cell of row eight but keeps its space. probationWages_tv
        // inside it is still looked up and filled later.
        viewHelper.getView(R.id.item_perinfo_eight_double_right_ll).setVisibility(View.INVISIBLE);
        company_tv = viewHelper.getView(R.id.item_perinfo_four_double_left_tv_data);
        sex_tv = viewHelper.getView(R.id.item_perinfo_four_double_right_tv_data);
        depart_tv = viewHelper.getView(R.id.item_perinfo_five_double_left_tv_data);
        qq_tv = viewHelper.getView(R.id.item_perinfo_five_double_right_tv_data);
        phone_tv = viewHelper.getView(R.id.item_perinfo_six_double_left_tv_data);
        position_tv = viewHelper.getView(R.id.item_perinfo_seven_double_left_tv_data);
        position_a_tv = viewHelper.getView(R.id.item_perinfo_seven_double_right_tv_data);
        entryDay_tv = viewHelper.getView(R.id.item_perinfo_two_left_tv_data);
        emplState_tv = viewHelper.getView(R.id.item_empl_state_tv_data);

        // These two ids are the same ones ButterKnife bound to item_perinfo_three_left_tv_data and
        // item_perinfo_nine_left_tv_data. As a result, initData writes each view through two
        // different fields.
        trystartDay_tv = viewHelper.getView(R.id.item_perinfo_three_left_tv_data);
        tryendDay_tv = viewHelper.getView(R.id.item_perinfo_nine_left_tv_data);
        leader_tv = viewHelper.getView(R.id.item_perinfo_eight_double_left_tv_data);
        probationWages_tv = viewHelper.getView(R.id.item_perinfo_eight_double_right_tv_data);
        birthday_tv = viewHelper.getView(R.id.item_one_left_tv_data);
        native_tv = viewHelper.getView(R.id.item_two_double_left_tv_data);
        nation_tv = viewHelper.getView(R.id.item_two_double_right_tv_data);
        educate_tv = viewHelper.getView(R.id.item_three_double_left_tv_data);
        major_tv = viewHelper.getView(R.id.item_three_double_right_tv_data);
        school_tv = viewHelper.getView(R.id.item_four_left_tv_data);
        titl_tv = viewHelper.getView(R.id.item_five_double_left_tv_data);
        marrge_tv = viewHelper.getView(R.id.item_five_double_right_tv_data);
        card_tv = viewHelper.getView(R.id.item_six_left_tv_data);
        email_tv = viewHelper.getView(R.id.item_eight_left_tv_data);
        address_tv = viewHelper.getView(R.id.item_nine_left_tv_data);
        AB_text_tv = viewHelper.getView(R.id.common_detail_muit_tv);
        AB_text_tv.setText("备注:");

        AB_text_tv_date = viewHelper.getView(R.id.common_detail_muit_tv_data);
        // Shows the two optional rows and relabels them, so the layout's generic rows hold the
        // establishment date and the employee type on this screen.
        item_perinfo_three_ll.setVisibility(View.VISIBLE);
        item_perinfo_nine_ll.setVisibility(View.VISIBLE);
        item_perinfo_three_left_tv.setText("编制日期:");
        item_perinfo_nine_left_tv.setText("员工类型:");
        // Loading starts only after every view field has been assigned, because the response
        // handler writes to all of them.
        getData();
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * Copies the loaded Employee into the views. With a null employee it returns without changing
     * anything.
     */
    public void initData() {
        if (employee != null) {
            name_tv.setText(employee.getEmplName());
            dept_tv.setText("员工编号:" + employee.getEmplNo());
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
            probationWages_tv.setText(employee.getWages());

            birthday_tv.setText(employee.getBirthday());
            native_tv.setText(employee.getNativePlace());
            nation_tv.setText(employee.getNation());
            educate_tv.setText(employee.getEducationName());
            major_tv.setText(employee.getMajor());
            school_tv.setText(employee.getGraduSchool());
            titl_tv.setText(employee.getProfessionalName());
            marrge_tv.setText(employee.getMarriageText());
            card_tv.setText(employee.getIdCard());
            email_tv.setText(employee.getEmail());

            item_perinfo_three_left_tv_data.setText(employee.getEntryDate());
            item_perinfo_nine_left_tv_data.setText(employee.getEmplTypeText());
            // Adds the year suffix only when the value is non-empty; otherwise the view keeps its
            // layout text. For example, "5" is shown as "5年".
            if (!employee.getJoinWorkYears().equals("")) {
                item_outWorkYears_data.setText(employee.getJoinWorkYears() + "年");
            }
            // Here the suffix is added without any check, unlike the row above.
            gsgl_layout.setRightText(employee.getWorkYears()+"年");
            address_tv.setText(employee.getAddress());

            UIUtils.setTextIndent(this, AB_text_tv_date, employee.getRemark());
            recruitType_tv.setText(employee.getRecruitTypeText());

            isStudyAbroad_tv.setText(employee.getIsStudyAbroadText());
            item_number_tv_data.setText(employee.getPosSequenceName());

            item_zhilei_right_tv_data.setText(employee.getPosTypeName());
            item_zhiji_right_tv_data.setText(employee.getPosRankName());
            item_zhideng_right_tv_data.setText(employee.getPosGradeName());
            item_daoshi_tv_data.setText(employee.getTutorEmplName());
            UIUtils.setTextIndent(this, AB_text_tv_date, employee.getRemark());
            // From here each detail row receives its value through setRightText.
            card_type_layout.setRightText(employee.getCardTypeText());
            idCard_layout.setRightText(employee.getIdCard());
            card_etime_layout.setRightText(employee.getCardExpireData());
            work_time_layout.setRightText(employee.getJoinWorkData());
            out_btime_layout.setRightText(employee.getOutEntryDate());
            in_party_time_layout.setRightText(employee.getJoinPartyDate());
            party_address_layout.setRightText(employee.getPartyOrgRelAddr());
            domicile_address_layout.setRightText(employee.getAccountAddress());
            domicile_type_layout.setRightText(employee.getNatureHousehold());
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
            num_sort_layout.setRightText(employee.getSortNo());
            grade_code_layout.setRightText(employee.getSafeCode());

            // Loads the avatar only when the path is neither null nor empty; otherwise head_iv
            // keeps the image the layout gives it. The same head icon resource is passed for both
            // image arguments.
            if (employee.getPicturePath() != null && !employee.getPicturePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this, employee.getPicturePath(),
                        head_iv, R.mipmap.head_img_icon,
                        R.mipmap.head_img_icon);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Only the two title-bar areas register this listener. The menu waits for a loaded
        // employee because its actions read employee.getId().
        switch (v.getId()) {
            case R.id.right_bar_ll:
                if (employee != null) {
                    getPopupWindow();
                }
                break;
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 210 is the request code used when the menu opens AddTalentEmployeeCareActivity. A
            // RESULT_OK from that screen closes this one with RESULT_OK as well, which passes the
            // success back to this screen's own caller.
            case 210:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK, new Intent());
                    finish();
                }
                break;
        }
    }

    /**
     * Returns no parameters. The detail call and both removal calls carry everything in the URL
     * query.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Returns without sending when netHelper.checkUrl rejects the URL. Request id 1 routes the
     * answer to the first case of onResponse.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    // 获取员工信息
    protected String getUrl() {
        // For example, token abc and id 42 give GETEMPL_URL followed by ?token=abc&id=42.
        return HttpManager.GETEMPL_URL + "?token=" + token + "&id=" + id;
    }

    // 移除人才挖掘员工
    protected String deletePotential() {
        // Needs employee to be loaded. It sends the loaded employee's own id, not the intent's id,
        // together with potentialID from the intent.
        return HttpManager.deletePotential + "?token=" + token
                + "&emplID=" + employee.getId() + "&potentialID=" + potentialID;
    }

    // 移除优秀人才
    protected String talentExcellentPersonsDelete() {
        // Identifies the entry by excellentPersonsID alone; no employee id is sent.
        return HttpManager.talentExcellentPersonsDelete + "?token=" + token
                + "&excellentPersonsID=" + excellentPersonsID;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:// 获取员工信息
                if (response.getCode() == 200) {
                    response.getData();
                    // The parsed bean replaces any earlier one. initData runs straight after, so
                    // the views always show the current employee.
                    employee = response.getDataBean(Employee.class);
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
            case 2:// 移除
                if (response.getCode() == 200) {
                    // RESULT_OK with an empty intent tells the launching screen that the removal
                    // succeeded before this screen closes.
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
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * Reuses an existing popup, or builds one, which also shows it. The x offset lines up the
     * popup's right edge with the bar's right edge. For example, a 120 px bar and 300 px content
     * give x = 120 - 300 = -180, shifting the popup 180 px left of the bar's start.
     */
    private void getPopupWindow() {
        if (this.popupWindow != null) {
            this.popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth()
                    - this.popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * Inflates the menu layout, sets up the labels and actions for the current page, and shows the
     * popup. It stores the popup in the field so getPopupWindow can reuse it.
     */
    protected void initPopupWindow() {
        final View popipWindow_view = getLayoutInflater().inflate(
                R.layout.main_popup_button, null, false);
        // Wraps the content at its natural size. The last argument makes the popup focusable.
        this.popupWindow = new PopupWindow(popipWindow_view, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        this.popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // A touch that reaches the content view itself dismisses the popup and drops the
        // reference, so the next menu tap rebuilds it. Returning false lets the touch continue to
        // be handled.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    EmployeeDetialActivity.this.popupWindow.dismiss();
                    EmployeeDetialActivity.this.popupWindow = null;
                }
                return false;
            }
        });
        // Colour 0 is fully transparent in ARGB, so only the inflated content is visible.
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        Button btn_start_chat = (Button) popipWindow_view.findViewById(R.id.btn_start_chat);
        Button btn_create_group = (Button) popipWindow_view.findViewById(R.id.btn_create_group);
        Button btn_add_friends = (Button) popipWindow_view.findViewById(R.id.btn_add_friends);
        Button btn_scan = (Button) popipWindow_view.findViewById(R.id.btn_scan);
        // The scan button is hidden in both page modes.
        btn_scan.setVisibility(View.GONE);
        //page : 0 人才挖掘 ， 1 优秀人才
        if (page.equals("0")) {// 人才挖掘
            btn_start_chat.setText("移除");
            btn_create_group.setText("策略设置");
            btn_add_friends.setText("九宫格记录");
        } else {
            btn_start_chat.setText("移除");
            btn_create_group.setText("策略记录");
            btn_add_friends.setVisibility(View.GONE);
        }
        // Removal asks for confirmation first. Confirming sends request id 2 with the removal URL
        // that matches page, and the cancel handler does nothing.
        btn_start_chat.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //page : 0 人才挖掘 ， 1 优秀人才
                switch (page) {
                    case "0":// 人才挖掘
                        dialog2 = UsualDialogger.Builder(EmployeeDetialActivity.this)
                                .setTitle("提示")
                                .setMessage("你确定要从9宫格移除吗?")
                                .setOnConfirmClickListener("确定", v1 -> netHelper.getOrPostRequest(2,
                                        deletePotential(), getParameter(),
                                        null))
                                .setOnCancelClickListener("取消", v12 -> {
                                })
                                .build();
                        dialog2.shown();
                        break;
                    case "1":// 优秀人才
                        dialog2 = UsualDialogger.Builder(EmployeeDetialActivity.this)
                                .setTitle("提示")
                                .setMessage("你确定要移除策略吗?")
                                .setOnConfirmClickListener("确定", v13 -> netHelper.getOrPostRequest(2,
                                        talentExcellentPersonsDelete(), getParameter(),
                                        null))
                                .setOnCancelClickListener("取消", v14 -> {
                                })
                                .build();
                        dialog2.shown();
                        break;
                }
            }
        });
        // For page "0", opens AddTalentEmployeeCareActivity with the whole Employee and waits for
        // a result under code 210, which onActivityResult handles. For "1", opens
        // ExcellentPersonsRecordActivity with only the employee id.
        btn_create_group.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //page : 0 人才挖掘 ， 1 优秀人才
                switch (page) {
                    case "0":// 人才挖掘
                        Intent intent3 = new Intent(EmployeeDetialActivity.this, AddTalentEmployeeCareActivity.class);
                        intent3.putExtra("employeeData", employee);
                        startActivityForResult(intent3, 210);
                        break;
                    case "1":// 优秀人才
                        Bundle bundle6 = new Bundle();
                        bundle6.putString("emplID", employee.getId());
                        startActivity(ExcellentPersonsRecordActivity.class, bundle6);
                        break;
                }
            }
        });
        // Reachable only for page "0", since the button is hidden otherwise. Opens
        // PotentialRecordListActivity for this employee's id.
        btn_add_friends.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("emplID", employee.getId());
                startActivity(PotentialRecordListActivity.class, bundle);
            }
        });
        // Showing the popup here means the first tap both builds and displays it. It uses the same
        // right-aligned offset as getPopupWindow.
        this.popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - this.popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }
}
