/*
 * Shows the full record of one blacklisted person and offers actions on it. initView finds the
 * header and detail views, the ButterKnife binder fills the rest, and then the record is
 * requested. onResponse routes each reply by the integer tag sent with its request. Tag 1 stores
 * the parsed EmployeeWillEnter and fills the views through initData. The other actions are
 * confirmed in a UsualDialogger, then send a URL built from the ID extra and the token, or, for
 * deleteBlacklist, a posted map. Every one of their replies shows a toast and closes the screen.
 * The title-bar menu is a PopupWindow that is built on first use and rebuilt after a touch
 * dismisses it.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.empl.EmployeeWillEnter;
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

import java.util.HashMap;

import okhttp3.Call;

/**
 * Serves as the click listener for the title bar and the bottom buttons. The popup's buttons get
 * their own anonymous listeners in initPopupWindow.
 */
public class BlackListDetial extends BaseActivity implements View.OnClickListener {
    private TextView AB_text_tv, AB_text_tv_date;
    private TextView name_tv, dept_tv, time_tv_date, name_tv_data, perfor_perNum_tv, perfor_perNum_tv_data, perfor_text_tv, perfor_text_data_tv, perfor_typeName_tv, perfor_typeName_tv_data, perfor_startTime_tv, perfor_startTime_tv_data, perfor_endTime_tv, perfor_endTime_tv_data, perfor_aim_tv, perfor_aim_tv_data, perfor_sendName_tv, perfor_sendName_tv_data;
    private LinearLayout right_bar_ll, left_bar_ll, isself_eval_ll, eval_ll;
    private TextView right_tv, perfor_isSelf_tv, perfor_isSelf_tv_data, perfor_checkName_tv, perfor_checkName_tv_data, perfor_tempName_tv, perfor_tempName_tv_data;
    private TextView isself_eval_tv, isself_eval_data_tv;
    private TextView eval_tv, eval_data_tv;
    private TextView perforinfo_title_tv;
    private ImageView eval_iv, rate_iv, isself_iv,head_iv;
    protected ImageView button_menu;
    private Button button_edit, button_feedback, button_feedbackdetail;
    /**
     * Read from the intent extras in initView. Each getUrl method appends it without encoding as
     * the ID query parameter, so it must be set before getData runs.
     */
    private String ID = "";//获取列表信息的ID
    private String blackID = "";//获取黑名单的ID
    private String type = "";
    private Button button_updateState, button_publish, button_detial,
            button_change, button_delete,button_blacklist;
    private String childTaskID = "";
    private LinearLayout three_list_ll,head_two_ll,head_four_double_ll,head_five_double_ll;
    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    /**
     * Null until the tag-1 detail reply arrives. initData checks it, so calling initData earlier
     * changes nothing.
     */
    private EmployeeWillEnter employeeWillEnter = null;
    private TextView company_tv, sex_tv, depart_tv, qq_tv, phone_tv, position_tv, position_a_tv;
    private TextView willentryDay_tv, interviewDay_tv, birthday_tv, native_tv, nation_tv, political_tv, major_tv, school_tv, titl_tv, marrge_tv,card_tv, email_tv, address_tv;
    /**
     * These 40 fields are package-private because BlackListDetial$$ViewBinder, in the same
     * package, assigns them in its constructor and nulls them in unbind. Adding a field means
     * adding it in both places there.
     */
    TextView educationName_layout;
    TextView recruitType_tv;
    TextView isStudyAbroad_tv;
    TextView item_number_tv_data;                                    //序列编号
    TextView item_zhilei_right_tv_data;                               //职类
    TextView item_zhiji_right_tv_data;                                //职级
    TextView item_zhideng_right_tv_data;                              //职等
    TextViewDetailItemGroup card_type_layout;                          //证件类型
    TextViewDetailItemGroup idCard_layout;                          //证件号码
    TextViewDetailItemGroup card_etime_layout;                       //证件有效期
    TextViewDetailItemGroup work_time_layout;                       //参加工作时间
    TextViewDetailItemGroup out_btime_layout;
    TextViewDetailItemGroup in_party_time_layout;                   //入党时间
    TextViewDetailItemGroup party_address_layout;                   //直接入党组织或转接地址
    TextViewDetailItemGroup domicile_address_layout;                //户籍所在地
    TextViewDetailItemGroup domicile_type_layout;                   //户籍性质
    TextViewDetailItemGroup gradu_time_layout;                      //毕业时间
    TextViewDetailItemGroup wages_card_layout;                      //工资卡账号
    TextViewDetailItemGroup bank_layout;                            //开户银行
    TextViewDetailItemGroup bank_name_layout;                       //开户支行
    TextViewDetailItemGroup other_contact_layout;                   //其他联系
    TextViewDetailItemGroup emergency_layout;                       //紧急联系人
    TextViewDetailItemGroup emergency_type_layout;                  //紧急联系人关系
    TextViewDetailItemGroup emergency_tal_layout;                   //紧急人联系电话
    TextViewDetailItemGroup relatives_layout;                       //直系亲属
    TextViewDetailItemGroup relatives_type_layout;                  //直系亲属关系
    TextViewDetailItemGroup relatives_tal_layout;                  //直系亲属联系电话
    TextViewDetailItemGroup work_address_layout;                    //工位地址
    TextViewDetailItemGroup is_recommend_layout;                   //是否内部推荐
    TextViewDetailItemGroup recommend_type_layout;                  //推荐人关系
    TextViewDetailItemGroup recommend_layout;                       //推荐人
    TextViewDetailItemGroup dispatch_company_layout;                //派遣公司
    TextViewDetailItemGroup cost_layout;                            //成本中心
    TextViewDetailItemGroup cost_code_layout;                       //成本中心代码
    TextViewDetailItemGroup price_item_layout;                      //费用科目
    TextViewDetailItemGroup in_party_layout;                        //入党日期
    TextViewDetailItemGroup in_school_time_layout;                 //入学时间
    TextViewDetailItemGroup user_group_layout;                      //用户组
    TextViewDetailItemGroup user_role_layout;                      //用户角色
    TextViewDetailItemGroup work_email_layout;                     //工作邮箱

    private TextView taskstate_txt, taskstate_txt2;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected View emptyView, view2, view3, view4, view7, view9;
    /**
     * Read once when the activity instance is created. URLs keep using this copy, while onResume
     * reads the stored value again for its check.
     */
    private String token = SPUtils.getString("token", "");
    private int index = 0;
    /**
     * Null means the menu has to be built. initPopupWindow sets it, and a touch on the popup's
     * content resets it to null, so the next menu tap builds a fresh window.
     */
    private PopupWindow popupWindow = null;
    /**
     * Holds the most recently created confirmation dialog; each action click overwrites it.
     */
    private UsualDialogger dialog2 = null;

    /**
     * The layout must contain every id looked up in initView and every id the binder requires,
     * because the binder's lookups throw when one is missing.
     */
    @Override
    protected int getLayoutId() {

        return R.layout.activity_hr_detial;

    }

    @Override
    protected void initView() {
        // Must run before any of the 40 bound fields is used. It invokes the generated binder,
        // which assigns those fields or throws.
        ButterKnife.bind(this);
        TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        title_tv.setText("黑名单人员详情");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        button_menu = (ImageView) viewHelper.getView(R.id.button_menu);
        button_menu.setVisibility(View.VISIBLE);
        AB_text_tv = (TextView) viewHelper.getView(R.id.common_detail_muit_tv);
        // Label for the remark row, which initData fills from getRemark with an indent.
        AB_text_tv.setText("备注:");

        AB_text_tv_date = (TextView) viewHelper.getView(R.id.common_detail_muit_tv_data);
        // Precondition: the launching intent carries extras, since getExtras returns null
        // otherwise and this line throws. If the key is absent, ID becomes null, and string
        // concatenation then writes the text "null" into every URL.
        ID = this.getIntent().getExtras().getString("ID");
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
        willentryDay_tv = (TextView) viewHelper.getView(R.id.item_perinfo_two_left_tv_data);
        interviewDay_tv = (TextView) viewHelper.getView(R.id.item_perinfo_three_left_tv_data);
        birthday_tv = (TextView) viewHelper.getView(R.id.item_one_left_tv_data);
        native_tv = (TextView) viewHelper.getView(R.id.item_two_double_left_tv_data);
        nation_tv = (TextView) viewHelper.getView(R.id.item_two_double_right_tv_data);
        political_tv = (TextView) viewHelper.getView(R.id.item_three_double_left_tv_data);
        major_tv = (TextView) viewHelper.getView(R.id.item_three_double_right_tv_data);
        school_tv = (TextView) viewHelper.getView(R.id.item_four_left_tv_data);
        titl_tv = (TextView) viewHelper.getView(R.id.item_five_double_left_tv_data);
        marrge_tv = (TextView) viewHelper.getView(R.id.item_five_double_right_tv_data);
        card_tv = (TextView) viewHelper.getView(R.id.item_six_left_tv_data);
        email_tv = (TextView) viewHelper.getView(R.id.item_eight_left_tv_data);
        address_tv = (TextView) viewHelper.getView(R.id.item_nine_left_tv_data);
        button_edit = (Button) viewHelper.getView(R.id.button_edit);
        // This button stays as the only visible bottom action. Its case in onClick confirms a
        // blacklist removal and sends getUrl3 as tag 4.
        button_edit.setText("转入预入职");
        button_updateState = (Button) viewHelper.getView(R.id.button_turnState);
        view2 = (View) viewHelper.getView(R.id.view2);
        // The other three bottom buttons are hidden here, and so are their divider views further
        // down.
        button_updateState.setVisibility(View.GONE);
        button_delete = (Button) viewHelper.getView(R.id.button_delete);
        view4 = (View) viewHelper.getView(R.id.view3);
        button_delete.setVisibility(View.GONE);
        button_blacklist = (Button) viewHelper.getView(R.id.button_blacklist);
        view3 = (View) viewHelper.getView(R.id.view24);
        button_blacklist.setVisibility(View.GONE);
        button_edit.setOnClickListener(this);
        button_updateState.setOnClickListener(this);
        button_delete.setOnClickListener(this);
        button_blacklist.setOnClickListener(this);
        view2.setVisibility(View.GONE);
        view4.setVisibility(View.GONE);
        view3.setVisibility(View.GONE);

        // First detail request; the reply comes back to onResponse under tag 1.
        getData();

    }


    /**
     * 设置recyclerview的布局模式
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * Copies each property of the loaded record into its view: plain TextViews through setText,
     * and detail rows through setRightText. Nothing happens while employeeWillEnter is null. The
     * id card number is shown twice, in card_tv and in idCard_layout.
     */
    public void initData() {
        if (employeeWillEnter != null) {
            name_tv.setText(employeeWillEnter.getEmplName());
            dept_tv.setText("员工状态:" + employeeWillEnter.getState());
            company_tv.setText(employeeWillEnter.getCompanyName());
            sex_tv.setText(employeeWillEnter.getSexText());
            depart_tv.setText(employeeWillEnter.getDepartName());
            qq_tv.setText(employeeWillEnter.getqq());
            phone_tv.setText(employeeWillEnter.getMobilePhone());

            position_tv.setText(employeeWillEnter.getPositionName());
            position_a_tv.setText(employeeWillEnter.getDutyName());

            willentryDay_tv.setText(employeeWillEnter.getEntryDate());
            interviewDay_tv.setText(employeeWillEnter.getInterviewDate());
            birthday_tv.setText(employeeWillEnter.getBirthday());
            native_tv.setText(employeeWillEnter.getNativePlace());
            nation_tv.setText(employeeWillEnter.getNation());
            political_tv.setText(employeeWillEnter.getPoliticalTypeName());
            educationName_layout.setText(employeeWillEnter.getEducationName());
            major_tv.setText(employeeWillEnter.getMajor());
            school_tv.setText(employeeWillEnter.getgraduSchool());
            titl_tv.setText(employeeWillEnter.getProfessionalName());
            marrge_tv.setText(employeeWillEnter.getMarriageText());
            card_tv.setText(employeeWillEnter.getidCard());

            email_tv.setText(employeeWillEnter.getEmail());
            address_tv.setText(employeeWillEnter.getAddress());
            recruitType_tv.setText(employeeWillEnter.getRecruitTypeText());
            isStudyAbroad_tv.setText(employeeWillEnter.getIsStudyAbroadText());

            item_number_tv_data.setText(employeeWillEnter.getPosSequenceName());
            item_zhilei_right_tv_data.setText(employeeWillEnter.getPosTypeName());
            item_zhiji_right_tv_data.setText(employeeWillEnter.getPosRankName());
            item_zhideng_right_tv_data.setText(employeeWillEnter.getPosGradeName());

            card_type_layout.setRightText(employeeWillEnter.getCardTypeText());
            idCard_layout.setRightText(employeeWillEnter.getidCard());
            card_etime_layout.setRightText(employeeWillEnter.getCardExpireData());
            work_time_layout.setRightText(employeeWillEnter.getJoinWorkData());
            out_btime_layout.setRightText(employeeWillEnter.getOutEntryDate());
            in_party_time_layout.setRightText(employeeWillEnter.getJoinPartyDate());

            party_address_layout.setRightText(employeeWillEnter.getPartyOrgRelAddr());
            domicile_address_layout.setRightText(employeeWillEnter.getAccountAddress());
            domicile_type_layout.setRightText(employeeWillEnter.getNatureHousehold());
            gradu_time_layout.setRightText(employeeWillEnter.getGraduationDate());
            wages_card_layout.setRightText(employeeWillEnter.getBankCardNumber());
            bank_layout.setRightText(employeeWillEnter.getOpeningBank());
            bank_name_layout.setRightText(employeeWillEnter.getSubBank());
            other_contact_layout.setRightText(employeeWillEnter.getOtherLinkTel());
            emergency_layout.setRightText(employeeWillEnter.getEmergencyPerson());
            emergency_type_layout.setRightText(employeeWillEnter.getEmergencyPersonRel());
            emergency_tal_layout.setRightText(employeeWillEnter.getEmergencyPersonTel());
            relatives_layout.setRightText(employeeWillEnter.getKinName());
            relatives_type_layout.setRightText(employeeWillEnter.getKinRel());
            relatives_tal_layout.setRightText(employeeWillEnter.getKinTel());
            work_address_layout.setRightText(employeeWillEnter.getOfficeLocation());
            is_recommend_layout.setRightText(employeeWillEnter.getIsInternalRecomText());
            recommend_type_layout.setRightText(employeeWillEnter.getReferrerRel());
            recommend_layout.setRightText(employeeWillEnter.getReferrerName());
            dispatch_company_layout.setRightText(employeeWillEnter.getDispatchCompany());
            cost_layout.setRightText(employeeWillEnter.getCostCenter());
            cost_code_layout.setRightText(employeeWillEnter.getCostCenterCode());
            price_item_layout.setRightText(employeeWillEnter.getExpenseAccount());
            in_party_layout.setRightText(employeeWillEnter.getEntryPartyDate());
            in_school_time_layout.setRightText(employeeWillEnter.getEntrySchoolDate());
            user_group_layout.setRightText(employeeWillEnter.getEmplGroupName());
            user_role_layout.setRightText(employeeWillEnter.getEmplRoleName());
            work_email_layout.setRightText(employeeWillEnter.getWorkEmail());

            UIUtils.setTextIndent(this, AB_text_tv_date, employeeWillEnter.getRemark());
            // The photo is requested only for a non-null, non-empty path; otherwise head_iv keeps
            // the image it already shows. The same icon resource is passed for both trailing
            // arguments.
            if(employeeWillEnter.getPicturePath()!=null&&!employeeWillEnter.getPicturePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this, employeeWillEnter.getPicturePath(),
                        head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
        }
    }

    /**
     * Dispatches on the clicked view's id. Each action button opens a confirm/cancel dialog, and
     * only confirm sends a request, whose integer tag selects the branch in onResponse. The cancel
     * handlers are empty.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_edit:
                dialog2 = UsualDialogger.Builder(this)
                        .setTitle("提示")
                        .setMessage("确定要将该员工移出黑名单吗?")
                        .setOnConfirmClickListener("确定", v1 -> {
                            // Tag 4 with getUrl3, the same request the blacklist button sends, so
                            // both share case 4's handling.
                            netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);

                        })
                        .setOnCancelClickListener("取消", v12 -> {
                        })
                        .build()
                        .shown();
                break;
            case R.id.button_turnState:
                dialog2 = UsualDialogger.Builder(this)
                        .setTitle("提示")
                        .setMessage("确定要将该员工转入试用期吗?")
                        .setOnConfirmClickListener("确定", v20 -> {
                            // Tag 3 with getUrl2; on success case 3 sets a result before closing.
                            netHelper.getOrPostRequest(3, getUrl2(), getParameter(), null);

                        })
                        .setOnCancelClickListener("取消", v13 -> {
                        })
                        .build()
                        .shown();
                break;
            case R.id.button_delete:
                dialog2 = UsualDialogger.Builder(this)
                        .setTitle("提示")
                        .setMessage("确定要删除该员工吗?")
                        .setOnConfirmClickListener("确定", v14 -> {
                            // Tag 2 with getUrl1; every outcome of case 2 closes the screen.
                            netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);

                        })
                        .setOnCancelClickListener("取消", v15 -> {
                        })
                        .build()
                        .shown();
                break;
            case R.id.button_blacklist:
                dialog2 = UsualDialogger.Builder(this)
                        .setTitle("提示")
                        .setMessage("确定要将该员工拉入黑名单吗?")
                        .setOnConfirmClickListener("确定", v16 -> {
                            netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);

                        })
                        .setOnCancelClickListener("取消", v17 -> {
                        })
                        .build()
                        .shown();
                break;

            // The back control closes the screen without calling setResult, so the caller receives
            // the default cancelled result.
            case R.id.left_bar_ll:
                finish();
                break;
            // Shows the action menu, building it first if no window is kept.
            case R.id.right_bar_ll:
                getPopupWindow();
                break;
            default:
                break;
        }
    }

    /**
     * Returning null means no request here sends body parameters; everything travels in the query
     * string built by the getUrl methods.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * 获取详情数据
     */
    public void getData() {
        // When checkUrl rejects the URL, this method sends nothing and the views keep their
        // current contents.
        if (!netHelper.checkUrl(getUrl())) {

            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);

    }

    /**
     * Example with ID "15" and token "t": the constant followed by "?token=t&ID=15&emplState=0".
     * Both tag 4 and tag 6 use this URL.
     */
    protected String getUrl3() {
        return HttpManager.update_EmployeeWill_blackList + "?token=" + token + "&" + "ID=" + ID + "&" + "emplState=" + "0";

    }

    /**
     * Delete URL sent as tag 2, carrying the same token and ID parameters as getUrl.
     */
    protected String getUrl1() {
        return HttpManager.Delete_EmployeeWill + "?token=" + token + "&" + "ID=" + ID;

    }


    /**
     * Trial-period transfer URL sent as tag 3.
     */
    protected String getUrl2() {
        return HttpManager.EmployeeWill_turninto_try + "?token=" + token + "&" + "ID=" + ID;
    }


    /**
     * Detail URL sent as tag 1; getData checks it and then sends it.
     */
    protected String getUrl() {
        return HttpManager.get_EmployeeWill_Detial + "?token=" + token + "&" + "ID=" + ID;

    }

    /**
     * Unlike the getUrl requests, this one posts a form map. Its id comes from the intent's
     * "blackID" string extra, not from ID. The reply is tagged 4, so success shows case 4's fixed
     * message.
     */
    protected void deleteBlacklist() {
        HashMap map = new HashMap<>();
        map.put("token", token);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        map.put("id", getIntent().getStringExtra("blackID"));
        netHelper.postRequest(4, HttpManager.deleteBlackListManageByID, map, null);
    }

    /**
     * One callback serves every request, and id is the tag passed when sending. Within each case,
     * code 200 is success. Code 103 shows the server text, calls ActivityCollector.onDestroyAll,
     * opens the login screen and finishes. Any other code shows the server text and finishes. A
     * tag with no case, such as 6, gets only the base handling from super.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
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
                    // -1 is Activity.RESULT_OK; the empty Intent carries no extras.
                    setResult(-1, new Intent());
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
            case 4:
                if (response.getCode() == 200) {
                    setResult(-1, new Intent());
                    // The success text is fixed here instead of taken from the server. Case 4
                    // serves button_edit, button_blacklist, popup button3 and deleteBlacklist
                    // alike.
                    UIUtils.showToast("移除成功");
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
            case 1:
                if (response.getCode() == 200) {
                    // Parses the data payload into the record, then fills the views. A failed
                    // detail load closes the screen rather than leaving the fields empty.
                    employeeWillEnter = response.getDataBean(EmployeeWillEnter.class);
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
        }
    }

    /**
     * Requests the detail again each time the screen returns to the foreground. It does so only
     * while a token is stored, and an empty stored token sends nothing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            getData();
        }
    }

    /**
     * Adds nothing to the base failure handling; network errors for every tag go only to super.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    //判断是否为空
    private void getPopupWindow() {
        // Reuses the kept window when there is one. initPopupWindow shows a newly built window
        // itself, so both branches end with the menu on screen. The x offset is the bar width
        // minus the menu width, which lines up their right edges: a 120 px bar and a 300 px menu
        // give -180.
        if (null != popupWindow) {
            popupWindow.showAsDropDown(right_bar_ll,
                    (right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth()), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * Inflates the four-button menu, relabels the buttons for this screen and hides button1 to
     * button3. Each button is wired to a confirmation dialog before the window is shown.
     */
    protected void initPopupWindow() {

        View popipWindow_view = getLayoutInflater().inflate(
                R.layout.main_popup_button, null, false);

        // 创建PopupWindow实例
        popupWindow = new PopupWindow(popipWindow_view,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // 设置动画效果
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // Touches that reach the content view itself dismiss the window and drop the reference, so
        // the next menu tap builds a new one.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                // Returning false leaves the touch unconsumed.
                return false;
            }
        });
        // 设置点击窗口外边窗口消失
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button button = (Button) popipWindow_view
                .findViewById(R.id.btn_start_chat);
        Button button1 = (Button) popipWindow_view
                .findViewById(R.id.btn_create_group);
        Button button2 = (Button) popipWindow_view
                .findViewById(R.id.btn_add_friends);
        Button button3 = (Button) popipWindow_view
                .findViewById(R.id.btn_scan);
        // These branches can hide only the first button in the end, and only when type is "1". The
        // lines below hide the other three whatever type holds.
        if (type.equals("0")) {
            button2.setVisibility(View.GONE);
        } else if (type.equals("1")) {
            button.setVisibility(View.GONE);
        } else if (type.equals("2")) {
            button1.setVisibility(View.GONE);
        }
        button.setText("移除黑名单");
        button1.setText("转入试用期");
        button2.setText("删除");
        button3.setText("加入黑名单");
        // Applied after the type branches, so these three buttons stay hidden in every case.
        button1.setVisibility(View.GONE);
        button2.setVisibility(View.GONE);
        button3.setVisibility(View.GONE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(BlackListDetial.this)
                        .setTitle("提示")
                        .setMessage("确定要将该员工从黑名单移除吗?")
                        .setOnConfirmClickListener("确定", v18 -> {
                            //删除黑名单
                            netHelper.getOrPostRequest(6, getUrl3(), getParameter(), null);
                            // Confirming sends two requests: getUrl3 tagged 6, which has no case
                            // in onResponse, and deleteBlacklist tagged 4, whose reply produces
                            // the toast and the finish.
                            deleteBlacklist();

                        })
                        .setOnCancelClickListener("取消", v19 -> {
                        })
                        .build()
                        .shown();
            }
        });
        // Same action as button_turnState: tag 3 with getUrl2.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(BlackListDetial.this)
                        .setTitle("提示")
                        .setMessage("确定要将该员工转入试用期吗?")
                        .setOnConfirmClickListener("确定", v111 -> {
                            netHelper.getOrPostRequest(3, getUrl2(), getParameter(), null);

                        })
                        .setOnCancelClickListener("取消", v112 -> {
                        })
                        .build()
                        .shown();
            }
        });
        // Same action as button_delete: tag 2 with getUrl1.
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(BlackListDetial.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该员工吗?")
                        .setOnConfirmClickListener("确定", v16 -> {
                            netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);

                        })
                        .setOnCancelClickListener("取消", v17 -> {
                        })
                        .build()
                        .shown();
            }
        });
        // Same action as button_blacklist: tag 4 with getUrl3, handled by case 4.
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(BlackListDetial.this)
                        .setTitle("提示")
                        .setMessage("确定要将该员工拉入黑名单吗?")
                        .setOnConfirmClickListener("确定", v114 -> {
                            netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);

                        })
                        .setOnCancelClickListener("取消", v115 -> {
                        })
                        .build()
                        .shown();
            }
        });

        // First display of the new window. Later menu taps reuse it through getPopupWindow until a
        // touch dismisses it.
        popupWindow.showAsDropDown(right_bar_ll,
                (right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth()), 0, Gravity.START);
    }

}
