/*
 * Shows one employee's full record, fetched by the ID extra of the launching intent, and offers
 * state changes for that employee. initView binds the views, reads the ID, report and nocheck
 * extras and calls getData; onResume fetches again while a token is stored. The reply to request
 * id 1 becomes employee, and initData copies it into the views and builds the top-right pop-up
 * menu. Menu picks and buttons either open another screen with the employee's ID and finish, or
 * send a state update whose reply, request id 3, closes this screen.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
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
import com.dalvoto.manage.ui.activity.oa.transfer.edit.UserExitEdit;
import com.dalvoto.manage.ui.activity.oa.zr.empl.grade.PostGradeUpdateAddEdit;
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

import org.greenrobot.eventbus.Subscribe;

/**
 * The activity is its own click listener. The bar areas and action buttons all route to the single
 * onClick switch, which tells them apart by view id.
 */
public class EmplDetial extends BaseActivity implements View.OnClickListener {

    //主体
    private TextView name_tv, name_tv_data, dept_tv, company_tv, sex_tv, depart_tv, qq_tv, phone_tv, position_tv,
            position_a_tv, entryDay_tv, trystartDay_tv, tryendDay_tv, leader_tv, probationWages_tv,
            birthday_tv, native_tv, nation_tv, educate_tv, major_tv, school_tv, titl_tv, marrge_tv,
            card_tv, email_tv,  address_tv, AB_text_tv, AB_text_tv_date,emplState_tv;

    private ImageView head_iv;
    private Button button_edit, button_updateState, button_delete, button_review, button_change, button_feedback, button_reviewlist, button_publish,
            button_sponsorreview, button_blacklist, button_detial,button_feedbackdetail;

    protected ImageView button_menu;


    /**
     * Employee id taken from the intent extra "ID". Every URL builder below appends it, so it must
     * be set before getData runs.
     */
    private String ID = "";//当前Id
    /**
     * Chooses which state-change entries initdetailsMenu offers and which button initPopupWindow
     * hides. It starts empty, which matches none of "0", "1" or "2" and so takes the branch
     * offering every action.
     */
    private String type = "";//0，1，2
    /**
     * Extra "report". The value "1" hides the right bar, one detail row and isShowLayout, and
     * skips the details menu. It is compared with equals, so the code expects the extra to be
     * present.
     */
    private String report = "";
    /**
     * Extra "nocheck". Only whether it is null matters: a non-null value adds the self-exit menu
     * and changes the value passed when the menu is shown.
     */
    private String nocheck = "";
    private String childTaskID = "";
    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    private Employee employee = null;

    /**
     * Read once when the activity object is created. URLs built later use this copy even if the
     * stored token changes, while onResume checks the stored value afresh.
     */
    private String token=SPUtils.getString("token","");
    private int index = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_employee_detial;
    }

    /**
     * ButterKnife.bind runs first so the package-private view fields exist before isShowLayout is
     * touched below. Everything initData writes into is found here, before the fetch is started.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);

        TextView view = viewHelper.getView(R.id.title_tv);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        view.setText("员工详情");
        //右边栏点击逻辑
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        button_menu = viewHelper.getView(R.id.button_menu);
        button_menu.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        // The launching intent is expected to carry a Bundle, because getExtras() is dereferenced
        // directly for all three extras.
        ID = intent.getExtras().getString("ID");
        report = intent.getExtras().getString("report");
        nocheck = intent.getExtras().getString("nocheck");

        head_iv = viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv = viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        dept_tv = viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
        company_tv = viewHelper.getView(R.id.item_perinfo_four_double_left_tv_data);
        sex_tv = viewHelper.getView(R.id.item_perinfo_four_double_right_tv_data);
        depart_tv = viewHelper.getView(R.id.item_perinfo_five_double_left_tv_data);
        qq_tv = viewHelper.getView(R.id.item_perinfo_five_double_right_tv_data);
        phone_tv = viewHelper.getView(R.id.item_perinfo_six_double_left_tv_data);
        position_tv = viewHelper.getView(R.id.item_perinfo_seven_double_left_tv_data);
        position_a_tv = viewHelper.getView(R.id.item_perinfo_seven_double_right_tv_data);
        entryDay_tv = viewHelper.getView(R.id.item_perinfo_two_left_tv_data);
        emplState_tv = viewHelper.getView(R.id.item_empl_state_tv_data);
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
        // Only the remark label is set here. The remark value is written later in initData through
        // UIUtils.setTextIndent.
        AB_text_tv.setText("备注:");
        AB_text_tv_date = viewHelper.getView(R.id.common_detail_muit_tv_data);

        // Field names and layout ids do not line up: button_edit uses button_quit,
        // button_updateState uses button_retire, and button_delete uses button_refuse. onClick
        // switches on the layout ids, so those decide the action.
        button_edit = viewHelper.getView(R.id.button_quit);
        button_updateState = viewHelper.getView(R.id.button_retire);
        button_delete = viewHelper.getView(R.id.button_refuse);

        // button_review is found by id button_turnbacktry, so its clicks reach the
        // button_turnbacktry case in onClick (return to probation), not the button_review case.
        button_review = viewHelper.getView(R.id.button_turnbacktry);

        button_edit.setOnClickListener(this);
        button_updateState.setOnClickListener(this);
        button_delete.setOnClickListener(this);
        button_review.setOnClickListener(this);
        // With report "1", the right bar is made INVISIBLE (it still takes space),
        // item_perinfo_eight_double_right_ll is hidden the same way, and isShowLayout is removed
        // from layout entirely.
        if (report.equals("1")) {
            right_bar_ll.setVisibility(View.INVISIBLE);
            viewHelper.getView(R.id.item_perinfo_eight_double_right_ll).setVisibility(View.INVISIBLE);
            isShowLayout.setVisibility(View.GONE);
        }
       // The fetch starts only after every view is in place, so initData can write into them when
       // the reply arrives.
       getData();
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * Copies each employee value into its view. It returns without doing anything while employee
     * is null, so a call before the first successful fetch has no effect. Each call also rebuilds
     * the pop-up menu.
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
            // Work years get the suffix 年 only when the value is non-empty; otherwise the view
            // keeps its previous text. gsgl_layout below appends the suffix unconditionally.
            if (!employee.getJoinWorkYears().equals(""))
                item_outWorkYears_data.setText(employee.getJoinWorkYears()+"年");
            gsgl_layout.setRightText(employee.getWorkYears()+"年");
            address_tv.setText(employee.getAddress());
            UIUtils.setTextIndent(this, AB_text_tv_date, employee.getRemark());
            compileDate_tv.setText(employee.getCompileDate());
            emplType_tv.setText(employee.getEmplTypeText());
            highestEducationName_tv.setText(employee.getHighestEducationName());
            highestMajor_tv.setText(employee.getHighestMajor());
            highestGraduSchool_tv.setText(employee.getHighestGraduSchool());
            politicalType_tv.setText(employee.getPoliticalTypeName());
            recruitType_tv.setText(employee.getRecruitTypeText());
            isStudyAbroad_tv.setText(employee.getIsStudyAbroadText());
            item_number_tv_data.setText(employee.getPosSequenceName());
            item_zhilei_right_tv_data.setText(employee.getPosTypeName());
            item_zhiji_right_tv_data.setText(employee.getPosRankName());
            item_zhideng_right_tv_data.setText(employee.getPosGradeName());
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

            // The avatar loads only when the path is neither null nor empty, and head_img_icon is
            // passed for both fallback image arguments.
            if (employee.getPicturePath() != null && !employee.getPicturePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this, employee.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }

            // A non-null nocheck makes the right bar visible again even if report "1" hid it in
            // initView. It also hides the same detail row and builds the self-exit menu.
            if (nocheck != null) {
                right_bar_ll.setVisibility(View.VISIBLE);
                viewHelper.getView(R.id.item_perinfo_eight_double_right_ll).setVisibility(View.INVISIBLE);

                initMenu();
            }
            // initdetailsMenu also assigns popupMenuWindow. When both conditions hold, it replaces
            // the menu initMenu just built, so the state-change menu is the one the bar opens.
            if (!report.equals("1")) {
                initdetailsMenu();
            }
        }

    }

    /**
     * Holds whichever menu was built last. It stays null until initData has run once, which
     * onClick checks before showing it.
     */
    private PopMenuMoreUtil popupMenuWindow;

    /**
     * Builds a one-entry menu. The label doubles as the action key, because the click handler
     * compares the clicked item with the same string.
     */
    private void initMenu() {
        List<String> list = new ArrayList<>();
        if (nocheck != null) {
            list.add("自离申请");
        }
        popupMenuWindow = new PopMenuMoreUtil(this, list);
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupMenuWindow.dismiss();
                if (parent.getItemAtPosition(position).equals("自离申请")) {
                    Intent intent = new Intent(EmplDetial.this, UserExitEdit.class);
                    intent.putExtra("noCheckEmplData", employee);
                    // That this putExtra call compiles means Employee is Serializable or
                    // Parcelable. The whole record goes to UserExitEdit with request code 210.
                    startActivityForResult(intent,210);
                }
            }
        });
    }

    /**
     * Each type value drops one action. "0" omits 辞退, "1" omits 转为离职员工, "2" omits 转为退休员工, and any
     * other value lists all four. 退回试用期 is always offered.
     */
    private void initdetailsMenu() {
        List<String> list = new ArrayList<>();
        if (type.equals("0")) {
            list.add("转为离职员工");
            list.add("转为退休员工");
            list.add("退回试用期");
        } else if (type.equals("1")) {
            list.add("转为退休员工");
            list.add("辞退");
            list.add("退回试用期");
        } else if (type.equals("2")) {
            list.add("转为离职员工");
            list.add("辞退");
            list.add("退回试用期");
        } else {
            list.add("转为离职员工");
            list.add("转为退休员工");
            list.add("辞退");
            list.add("退回试用期");
        }
        popupMenuWindow = new PopMenuMoreUtil(this, list);
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupMenuWindow.dismiss();
                // Items are matched by label, so a label changed in the lists above must change
                // here too. The three state changes send the same ID with emplyoeeState "2", "3"
                // or "7" and then finish this screen.
                if (parent.getItemAtPosition(position).equals("转为离职员工")) {
                    //执行下方的转为跳转操作
                    Bundle bundle = new Bundle();
                    bundle.putString("ID", employee.getId());
                    bundle.putString("emplyoeeState", "2");
                    startActivity(EmplSaveLaborTurnover.class, bundle);
                    finish();
                } else if (parent.getItemAtPosition(position).equals("转为退休员工")) {
                    //执行下方的转为跳转操作
                    Bundle bundle = new Bundle();
                    bundle.putString("ID", employee.getId());
                    bundle.putString("emplyoeeState", "3");
                    startActivity(EmplSaveLaborTurnover.class, bundle);
                    finish();
                } else if (parent.getItemAtPosition(position).equals("辞退")) {
                    //执行下方的转为跳转操作
                    Bundle bundle = new Bundle();
                    bundle.putString("ID", employee.getId());
                    bundle.putString("emplyoeeState", "7");
                    startActivity(EmplSaveLaborTurnover.class, bundle);
                    finish();
                } else if (parent.getItemAtPosition(position).equals("岗位等级确认申请")) {
                    //执行下方的转为跳转操作
                    Bundle bundle = new Bundle();
                    bundle.putString("ID", employee.getId());
                    bundle.putString("emplyoeeState", "7");
                    startActivity(PostGradeUpdateAddEdit.class, bundle);
                    finish();
                } else if (parent.getItemAtPosition(position).equals("退回试用期")) {

                    // Return to probation keeps the screen open until the reply comes. On
                    // confirmation it sends getUrl5 (emplState=1) as request 3, and onResponse
                    // then closes the screen.
                    dialog2 = UsualDialogger.Builder(EmplDetial.this)
                            .setTitle("提示")
                            .setMessage("确定将该员工返回试用期吗?")
                            .setOnConfirmClickListener("确定", new UsualDialogger.onConfirmClickListener() {
                                @Override
                                public void onClick(View v) {
                                    netHelper.getOrPostRequest(3, getUrl5(), getParameter(), null);
                                }
                            }).setOnCancelClickListener("取消", new UsualDialogger.onCancelClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).build().shown();
                }
            }
        });
    }

    /**
     * Cases match view ids, not fields. The three state-change buttons do nothing until employee
     * has loaded, since employee.getId() is needed.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_quit:
                if (employee == null) break;
                // The key is spelled emplyoeeState here and in every other place that starts
                // EmplSaveLaborTurnover. Values "2", "3" and "7" follow the same label-to-value
                // mapping as the pop-up menus.
                Bundle bundle = new Bundle();
                bundle.putString("ID", employee.getId());
                bundle.putString("emplyoeeState", "2");
                startActivity(EmplSaveLaborTurnover.class, bundle);
                finish();
                break;
            case R.id.button_retire:
                if (employee == null) break;
                Bundle bundle2 = new Bundle();
                bundle2.putString("ID", employee.getId());
                bundle2.putString("emplyoeeState", "3");
                startActivity(EmplSaveLaborTurnover.class, bundle2);
                finish();
                break;
            case R.id.button_refuse:
                if (employee == null) break;
                Bundle bundle3 = new Bundle();
                bundle3.putString("ID", employee.getId());
                bundle3.putString("emplyoeeState", "7");
                startActivity(EmplSaveLaborTurnover.class, bundle3);
                finish();
                break;
            case R.id.button_review:
                // Asks whether to choose reviewers. Confirming opens the multi-select employee
                // list, and a ShareUserEvb later delivered to getEventBus sends the review
                // request.
                dialog2 = UsualDialogger.Builder(this)
                        .setTitle("提示")
                        .setMessage("您是否要选择评审人?")
                        .setOnConfirmClickListener("确定", new UsualDialogger.onConfirmClickListener() {
                            @Override
                            public void onClick(View v) {
                                showSharePoint("1");
                            }
                        }).setOnCancelClickListener("取消", new UsualDialogger.onCancelClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).build().shown();
                break;
            case R.id.button_turnbacktry:
                dialog2 = UsualDialogger.Builder(this)
                        .setTitle("提示")
                        .setMessage("确定将该员工返回试用期吗?")
                        .setOnConfirmClickListener("确定", new UsualDialogger.onConfirmClickListener() {
                            @Override
                            public void onClick(View v) {
                                netHelper.getOrPostRequest(3, getUrl5(), getParameter(), null);
                            }
                        }).setOnCancelClickListener("取消", new UsualDialogger.onCancelClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).build().shown();
                break;
            case R.id.right_bar_ll:
                // Nothing opens until initData has built a menu. The value passed to show is 300
                // when nocheck is set and 400 otherwise.
                if (popupMenuWindow == null) break;
                if (nocheck != null) {
                    popupMenuWindow.show(view, 300);
                } else {
                    popupMenuWindow.show(view, 400);
                }
                break;
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }
    /**
     * Holds the last confirmation dialog built; each new one replaces it.
     */
    private UsualDialogger dialog2 = null;
    /**
     * 评审人的选择
     */
    private void showSharePoint(String NUMBER) {
        Bundle bundle = new Bundle();
        bundle.putString("role", "all");
        bundle.putBoolean("isMulitSelect", true);
        bundle.putString("NUMBER", NUMBER);
        bundle.putString("type", "-1");
        startActivity(SelectMuiltEmplListActivity.class, bundle);
    }

    private String shareUserId = "";

    @Subscribe      //订阅方法
    public void getEventBus(ShareUserEvb shareUserEvb) {
        if (shareUserEvb.getUserName() != null) {
            shareUserId = shareUserEvb.getUserId();
            netHelper.getOrPostRequest(3, getUrl6(), getParameter(), null);
        }
    }

    /**
     * Skips the request when netHelper.checkUrl rejects the URL. The reply arrives in onResponse
     * under id 1.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl()))
            return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

   /**
    * Supplies no parameters; every value the requests need is placed in the URL query by the
    * getUrl methods.
    */
   protected String getParameter() {
      return null;
   }

    protected String getUrl2() {
        // Same form as getUrl5 but with emplState=0.
        String url = HttpManager.update_EmplState + "?token=" + token + "&ID=" + ID + "&emplState=0";
        return url;
    }

    protected String getUrl5() {
        // Values are joined as they are. With token "abc" and ID "42" this gives update_EmplState
        // + "?token=abc&ID=42&emplState=1".
        String url = HttpManager.update_EmplState + "?token=" + token + "&ID=" + ID + "&emplState=1";
        return url;
    }

    //试用期评审
    protected String getUrl6() {
        // Uses lower-case keys id and reviewid, unlike the ID key in getUrl5. shareUserId must
        // already be set, which getEventBus does.
        String url = HttpManager.save_ProbationReview + "?token=" + token + "&reviewid=" + shareUserId + "&id=" + ID;
        return url;
    }

    protected String getUrl() {
        // URL for the detail fetch sent as request id 1 by getData.
        String url = HttpManager.GETEMPL_URL + "?token=" + token + "&id=" + ID;
        return url;
    }


    //解析返回参数
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1://获取员工详情信息
                if (response.getCode() == 200) {
                    response.getData();
                    // The data is mapped onto Employee, and initData repopulates the views and
                    // menus from it.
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
            case 2:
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
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // -1 is Activity.RESULT_OK, so the caller is told the change succeeded before
                    // this screen closes.
                    setResult(-1, new Intent());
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
                // Same as id 3, except that success shows no toast.
                break;case 4:
                if (response.getCode() == 200) {
                    setResult(-1, new Intent());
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
        if (!TextUtils.isEmpty(SPUtils.getString("token",""))){
            getData();
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * Null both before the first showing and after a touch dismisses it. getPopupWindow uses that
     * null to decide whether to rebuild.
     */
    private PopupWindow popupWindow = null;

    /**
     * The first call builds and shows the window in initPopupWindow; later calls reuse it. The x
     * offset lines up the right edges: a 300 px bar with 200 px content gives an offset of 100.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() -
                    popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {
        // With a null parent, the layout root's own layout params are not applied; the window size
        // comes from the WRAP_CONTENT values passed to the PopupWindow.
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_button, null, false);
        // 创建PopupWindow实例并设置其参数
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // 设置触摸事件监听器，当用户触摸到弹窗区域时消失
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // A touch that reaches the content view itself dismisses the window and nulls the
                // field, so the next getPopupWindow builds a fresh one. Returning false leaves the
                // event unconsumed.
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    // 当PopupWindow显示且用户触摸其区域时，关闭PopupWindow并清除引用
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // 设置PopupWindow的背景为透明
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        Button button = (Button) popipWindow_view.findViewById(R.id.btn_start_chat);
        Button button1 = (Button) popipWindow_view.findViewById(R.id.btn_create_group);
        Button button2 = (Button) popipWindow_view.findViewById(R.id.btn_add_friends);
        Button button3 = (Button) popipWindow_view.findViewById(R.id.btn_scan);
        // Hides the same action initdetailsMenu omits for each type: 辞退 for "0", 转为离职员工 for "1",
        // 转为退休员工 for "2". The labels are set afterwards, so the buttons show this text whatever
        // the layout holds.
        if (type.equals("0")) {
            button2.setVisibility(View.GONE);
        } else if (type.equals("1")) {
            button.setVisibility(View.GONE);
        } else if (type.equals("2")) {
            button1.setVisibility(View.GONE);
        }
        button.setText("转为离职员工");
        button1.setText("转为退休员工");
        button2.setText("辞退");
        button3.setText("退回试用期");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same ID and emplyoeeState mapping as the menus, and needs employee to
                // be loaded.
                Bundle bundle = new Bundle();
                bundle.putString("ID", employee.getId());
                bundle.putString("emplyoeeState", "2");
                startActivity(EmplSaveLaborTurnover.class, bundle);
                finish();
            }
        });
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("ID", employee.getId());
                bundle.putString("emplyoeeState", "3");
                startActivity(EmplSaveLaborTurnover.class, bundle);
                finish();
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("ID", employee.getId());
                bundle.putString("emplyoeeState", "7");
                startActivity(EmplSaveLaborTurnover.class, bundle);
                finish();
            }
        });
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2 = UsualDialogger.Builder(EmplDetial.this)
                        .setTitle("提示")
                        .setMessage("确定将该员工返回试用期吗?")
                        .setOnConfirmClickListener("确定", new UsualDialogger.onConfirmClickListener() {
                            @Override
                            public void onClick(View v) {
                               netHelper.getOrPostRequest(3, getUrl5(), getParameter(), null);
                            }
                        }).setOnCancelClickListener("取消", new UsualDialogger.onCancelClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).build().shown();
            }
        });
        // 显示PopupWindow并设置其位置坐标
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() -
                popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

        //主体

        TextView item_outWorkYears_data,compileDate_tv,emplType_tv,highestEducationName_tv,highestMajor_tv,highestGraduSchool_tv,
                politicalType_tv,recruitType_tv,isStudyAbroad_tv,item_number_tv_data,item_zhilei_right_tv_data,item_zhiji_right_tv_data,
                item_zhideng_right_tv_data,item_daoshi_tv_data;
        /**
         * These fields have no modifier, so they are package-private and the generated
         * EmplDetial$$ViewBinder in the same package can assign them. Renaming one or making it
         * private needs a matching change there.
         */
        TextViewDetailItemGroup card_type_layout,idCard_layout,card_etime_layout,work_time_layout,out_btime_layout,in_party_time_layout,
                party_address_layout,domicile_address_layout,domicile_type_layout,gradu_time_layout,wages_card_layout,bank_layout,bank_name_layout,
                other_contact_layout,emergency_layout,emergency_type_layout,emergency_tal_layout,relatives_layout,relatives_type_layout,relatives_tal_layout,
                work_address_layout,is_recommend_layout,recommend_type_layout,recommend_layout,dispatch_company_layout,cost_layout,cost_code_layout,
                price_item_layout,in_party_layout,in_school_time_layout,user_group_layout,user_role_layout,work_email_layout,gsgl_layout,num_sort_layout,grade_code_layout;
        LinearLayout isShowLayout;
        TextViewDetailItemGroup idcardAddress_layout;
        protected RecyclerView mRecyclerView;
        protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
        protected TextView tvEmpty;
        protected ImageView ivEmpty;
        protected View emptyView;
       protected View view2,view3,view4,view7,view9;
        private TextView perfor_text_tv, perfor_text_data_tv, perfor_checkName_tv, perfor_checkName_tv_data,
                perfor_tempName_tv, perfor_tempName_tv_data, perfor_typeName_tv, perfor_typeName_tv_data,
                perfor_perNum_tv, perfor_perNum_tv_data, perfor_sendName_tv, perfor_sendName_tv_data,
                perfor_startTime_tv, perfor_startTime_tv_data, perfor_isSelf_tv, perfor_isSelf_tv_data,
                perfor_endTime_tv, perfor_endTime_tv_data, perfor_aim_tv, perfor_aim_tv_data, time_tv_date,
                perforinfo_title_tv;
        private TextView taskstate_txt, taskstate_txt2, right_tv;
        private TextView eval_tv, eval_data_tv, isself_eval_tv, isself_eval_data_tv;
        private ImageView eval_iv, isself_iv, rate_iv;
        private LinearLayout eval_ll, isself_eval_ll, three_list_ll, head_two_ll, head_four_double_ll, head_five_double_ll;

        /**
         * Found in initView. Both bars are click targets handled in onClick, and right_bar_ll also
         * anchors the pop-up window.
         */
        private LinearLayout left_bar_ll,right_bar_ll;
    }
