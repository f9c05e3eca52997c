/*
 * Shows one pre-entry employee record and offers the approval and status actions allowed for the
 * mode the screen was opened in. initView binds the widgets, reads the launch extras, sets button
 * visibility from type and ApplyState, then requests the record. onResponse routes each reply by
 * its request id: id 1 fills the rows through initData, id 6 draws the approval stamp and history,
 * and id 3 closes the screen after a state-changing call. The top-right menu stays disabled until
 * the record arrives; initPopupWindow then builds it lazily, again choosing buttons from type and
 * ApplyState. Screens started with request code 210 that return RESULT_OK make onActivityResult
 * pass RESULT_OK on and finish.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.bean.WillEntryApplyListBean;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.oa.zr.empl.blacklist.EmplInBlackListAddEdit;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewLeftRightDetailItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.CreateUserDialog;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * 预入职人员详情
 *
 */
public class NewEmployeeWillEntryDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;
    /**
     * Header row holding the photo, the name and the "员工状态:" line built in initData.
     */
    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;
    @BindView(R.id.companyName_layout)
    TextViewDetailItemGroup companyName_layout;
    @BindView(R.id.departName_layout)
    TextViewDetailItemGroup departName_layout;
    @BindView(R.id.sex_layout)
    TextViewDetailItemGroup sex_layout;
    @BindView(R.id.mobilePhone_layout)
    TextViewDetailItemGroup mobilePhone_layout;
    @BindView(R.id.positionName_layout)
    TextViewDetailItemGroup positionName_layout;
    @BindView(R.id.qq_layout)
    TextViewDetailItemGroup qq_layout;
    @BindView(R.id.dutyName_layout)
    TextViewDetailItemGroup dutyName_layout;
    @BindView(R.id.entryDate_layout)
    TextViewDetailItemGroup entryDate_layout;
    @BindView(R.id.interviewDate_layout)
    TextViewDetailItemGroup interviewDate_layout;
    @BindView(R.id.probationWages_layout)
    TextViewDetailItemGroup probationWages_layout;
    @BindView(R.id.birthday_layout)
    TextViewDetailItemGroup birthday_layout;
    /**
     * Two-value row: native place and nation.
     */
    @BindView(R.id.nativePlace_layout)
    TextViewLeftRightDetailItemGroup nativePlace_layout;
    /**
     * Two-value row: political type and marital status text.
     */
    @BindView(R.id.politicalType_layout)
    TextViewLeftRightDetailItemGroup politicalType_layout;
    @BindView(R.id.educationName_layout)
    TextViewDetailItemGroup educationName_layout;
    @BindView(R.id.major_layout)
    TextViewDetailItemGroup major_layout;
    @BindView(R.id.graduSchool_layout)
    TextViewDetailItemGroup graduSchool_layout;
    @BindView(R.id.recruitType_layout)
    TextViewDetailItemGroup recruitType_layout;
    @BindView(R.id.isStudyAbroad_layout)
    TextViewDetailItemGroup isStudyAbroad_layout;
    @BindView(R.id.professionalName_layout)
    TextViewDetailItemGroup professionalName_layout;
    @BindView(R.id.idCard_layout)
    TextViewDetailItemGroup idCard_layout;
    @BindView(R.id.email_layout)
    TextViewDetailItemGroup email_layout;
    @BindView(R.id.address_layout)
    TextViewDetailItemGroup address_layout;
    @BindView(R.id.number_layout)
    TextViewDetailItemGroup number_layout;
    @BindView(R.id.zhilei_layout)
    TextViewDetailItemGroup zhilei_layout;
    @BindView(R.id.zhiji_layout)
    TextViewDetailItemGroup zhiji_layout;
    @BindView(R.id.zhideng_layout)
    TextViewDetailItemGroup zhideng_layout;
    @BindView(R.id.remark_layout)
    TextViewContentDetailItemGroup remark_layout;
    /**
     * Container for the two bottom buttons. It is hidden for types 2, 3 and 6, and for ApplyState
     * "3" to "6" when the type is 4 or 5.
     */
    @BindView(R.id.button_ll)
    LinearLayout button_ll;
    /**
     * Has two roles. For type 4 or 5 it sends the supervise request, and is relabelled "督办" when
     * ApplyState is "2" or empty. For any other type it opens ApproveAdd.
     */
    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;
    /**
     * Opens the approval record screen for workflowid.
     */
    @BindView(R.id.work_look_evaluate_btn)
    Button work_look_evaluate_btn;

    @BindView(R.id.card_type_layout)
    TextViewDetailItemGroup card_type_layout;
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
    @BindView(R.id.in_party_layout)
    TextViewDetailItemGroup in_party_layout;
    @BindView(R.id.inSchool_layout)
    TextViewDetailItemGroup inSchool_layout;
    @BindView(R.id.user_group_layout)
    TextViewDetailItemGroup user_group_layout;
    @BindView(R.id.user_role_layout)
    TextViewDetailItemGroup user_role_layout;
    @BindView(R.id.work_email_layout)
    TextViewDetailItemGroup work_email_layout;
    @BindView(R.id.idcardAddress_layout)
    TextViewDetailItemGroup idcardAddress_layout;
    @BindView(R.id.price_item_layout)
    TextViewDetailItemGroup price_item_layout;
    @BindView(R.id.num_sort_layout)
    TextViewDetailItemGroup num_sort_layout;
    @BindView(R.id.grade_code_layout)
    TextViewDetailItemGroup grade_code_layout;

    /**
     * Null until request 1 succeeds. initData does nothing while it is null, and the menu actions
     * hand it to other screens.
     */
    private WillEntryApplyListBean.ListData detailBean;

    /**
     * Launch mode, read from the "type" extra. Every branch calls type.equals on it, so the
     * launching Intent must supply it. Values "1" to "6" change behaviour; any other value keeps
     * the default layout.
     */
    private String type = "";
    /**
     * Record key, sent as "ID" to the detail, delete, blacklist and transfer endpoints and passed
     * to the blacklist screen as "newId".
     */
    private String ID = "";

    /**
     * A separate key from the "id" extra. It is given to ApproveAdd, stamped into the record as
     * ApplyFormID before editing, and used in the process-delete URL through getUrl3. It is not
     * interchangeable with ID.
     */
    private String id = "";
    /**
     * Read only for type 4 or 5, and those launches must supply it. For other types it stays "",
     * which matches none of the state checks in onClick or in the menu.
     */
    private String ApplyState = "";//审批状态
    /**
     * Read only for type 1 and forwarded to ApproveAdd; it stays "" for other types.
     */
    private String isSignature = "";
    private String appuserid = "";//用户id
    private String insnodeid = "";//实例化节点id
    private String workflowid = "";//审批流程id

    /**
     * Read once when the instance is created and reused by the supervise, revoke and
     * process-delete URLs. The other requests read the stored token again each time they are sent.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Null means the next menu tap builds a new popup. Every dismiss done by this class also sets
     * it back to null.
     */
    private PopupWindow popupWindow = null;
    /**
     * The last transfer confirmation dialog, kept in a field so its own confirm callback can
     * dismiss it.
     */
    private UsualDialogger dialog2 = null;
    private CreateUserDialog createUserDialog = null;


    private String attachId = "";

    private FileInfoView fileinfo_layout;
    private ImageView image;

    private List<FileMsg> fileList = new ArrayList<FileMsg>();
    //是否打开
    private boolean isOpen;

    /**
     * Layout resource for this screen; it must contain every id the ViewBinder looks up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_employee_will_entry_detail;
    }

    /**
     * Binding has to come first, because every following line dereferences a bound field.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("预入职人员详情");
        // A missing extra comes back as null from getStringExtra and replaces the "" default.
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        ID = getIntent().getStringExtra("ID");
        appuserid = getIntent().getStringExtra("appuserid");
        insnodeid = getIntent().getStringExtra("insnodeid");
        workflowid = getIntent().getStringExtra("workflowid");
        left_bar_ll.setOnClickListener(this);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Disabled until initData has a record, so the menu cannot open while detailBean is still
        // null.
        right_bar_ll.setEnabled(false);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);

        remark_layout.setBackgroup(this, "top");

        if (type.equals("1")) {
            isSignature = getIntent().getStringExtra("isSignature");
        }

        // Visibility by mode: type 2 hides the feedback button and the bar; type 3 hides the bar;
        // types 4 and 5 decide by ApplyState; type 6 hides the bar and shows the menu icon. Type
        // 1, and any other value, keeps both buttons visible.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4") || type.equals("5")) {
            ApplyState = getIntent().getStringExtra("ApplyState");
            // "2" or empty counts as in approval: the feedback button becomes supervise and the
            // menu icon appears. For example, type 4 with ApplyState "" shows the bar with "督办".
            if (ApplyState.equals("2") || ApplyState.equals("")) {//审批中
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (ApplyState.equals("3")) {//驳回
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
                if (type.equals("5")) {
                    button_menu.setVisibility(View.VISIBLE);
                }
            }
        } else if (type.equals("6")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }
        // These views are not part of the ViewBinder. They are looked up here, so they are
        // available only from this point on.
        layout_info = viewHelper.getView(R.id.layout_info);
        approval_layout = viewHelper.getView(R.id.approval_layout);
        // The same margin call is repeated on every expand, collapse and empty-history update
        // below.
        approval_layout.setMarginTop(false);
        imgApprove = viewHelper.getView(R.id.imgApprove);


        // Arrow pair that toggles layout_info. The click handlers show one arrow at a time, and an
        // approval reply with no nodes hides both.
        upInImage = viewHelper.getView(R.id.upInImage);
        downInImage = viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // Uses request id 1, so the reply is handled by case 1 of onResponse.
        getDetailData(1);
    }

    /**
     * Info section expanded and collapsed by the arrows, and forced open when the approval has no
     * history.
     */
    private LinearLayout layout_info;
    private LinearLayout layout_details;
    private LinearLayout isShowView;
    private ImageView upInImage, downInImage;
    /**
     * Set true in case 6 when the approval history is empty; update() then reapplies the open
     * layout without arrows.
     */
    private boolean isShow = false;//是否展开

    /**
     * Approval history list; it becomes visible once request 6 succeeds.
     */
    private ApprovalInfoView approval_layout;
    private ImageView imgApprove;

    /**
     * Copies the loaded record into the rows. With a null record nothing happens and the menu
     * stays disabled. The approval history is requested only when a workflowid was passed in.
     */
    private void initData() {
        if (detailBean != null) {

            if (!TextUtils.isEmpty(workflowid))
                getApprovalData(); //获取审批审批记录列表
            head_view_layout.setHeadImageView(this, detailBean.getPicturePath());
            head_view_layout.setNameText(detailBean.getEmplName());
            // The state value is shown after a fixed "员工状态:" prefix.
            head_view_layout.setDeptText("员工状态:" + detailBean.getState());
            companyName_layout.setRightText(detailBean.getCompanyName());
            departName_layout.setRightText(detailBean.getDepartName());
            sex_layout.setRightText(detailBean.getSexText());
            mobilePhone_layout.setRightText(detailBean.getMobilePhone());
            qq_layout.setRightText(detailBean.getQq());
            positionName_layout.setRightText(detailBean.getPositionName());
            dutyName_layout.setRightText(detailBean.getDutyName());
            entryDate_layout.setRightText(detailBean.getEntryDate());
            interviewDate_layout.setRightText(detailBean.getInterviewDate());
            probationWages_layout.setRightText(detailBean.getProbationWages());
            number_layout.setRightText(detailBean.getPosSequenceName());
            zhilei_layout.setRightText(detailBean.getPosTypeName());
            zhiji_layout.setRightText(detailBean.getPosRankName());
            zhideng_layout.setRightText(detailBean.getPosGradeName());
            birthday_layout.setRightText(detailBean.getBirthday());

            // Each left-right row carries two values, set by separate calls.
            nativePlace_layout.setOneRightText(detailBean.getNativePlace());
            nativePlace_layout.setTwoRightText(detailBean.getNation());

            politicalType_layout.setOneRightText(detailBean.getPoliticalTypeName());
            politicalType_layout.setTwoRightText(detailBean.getMarriageText());
            educationName_layout.setRightText(detailBean.getEducationName());
            major_layout.setRightText(detailBean.getMajor());
            graduSchool_layout.setRightText(detailBean.getGraduSchool());
            recruitType_layout.setRightText(detailBean.getRecruitTypeText());
            isStudyAbroad_layout.setRightText(detailBean.getIsStudyAbroadText());
            professionalName_layout.setRightText(detailBean.getProfessionalName());
            email_layout.setRightText(detailBean.getEmail());
            address_layout.setRightText(detailBean.getAddress());
            remark_layout.setContentText(this, detailBean.getRemark());

			card_type_layout.setRightText(detailBean.getCardTypeText());
            idCard_layout.setRightText(detailBean.getIdCard());
            card_etime_layout.setRightText(detailBean.getCardExpireData());
            work_time_layout.setRightText(detailBean.getJoinWorkData());
            out_btime_layout.setRightText(detailBean.getOutEntryDate());
            in_party_time_layout.setRightText(detailBean.getJoinPartyDate());
            party_address_layout.setRightText(detailBean.getPartyOrgRelAddr());
            domicile_address_layout.setRightText(detailBean.getAccountAddress());
            domicile_type_layout.setRightText(detailBean.getNatureHousehold());
            gradu_time_layout.setRightText(detailBean.getGraduationDate());
            wages_card_layout.setRightText(detailBean.getBankCardNumber());
            bank_layout.setRightText(detailBean.getOpeningBank());
            bank_name_layout.setRightText(detailBean.getSubBank());
            other_contact_layout.setRightText(detailBean.getOtherLinkTel());
            emergency_layout.setRightText(detailBean.getEmergencyPerson());
            emergency_type_layout.setRightText(detailBean.getEmergencyPersonRel());
            emergency_tal_layout.setRightText(detailBean.getEmergencyPersonTel());
            relatives_layout.setRightText(detailBean.getKinName());
            relatives_type_layout.setRightText(detailBean.getKinRel());
            relatives_tal_layout.setRightText(detailBean.getKinTel());
            work_address_layout.setRightText(detailBean.getOfficeLocation());
            is_recommend_layout.setRightText(detailBean.getIsInternalRecomText());
            recommend_type_layout.setRightText(detailBean.getReferrerRel());
            recommend_layout.setRightText(detailBean.getReferrerName());
            dispatch_company_layout.setRightText(detailBean.getDispatchCompany());
            cost_layout.setRightText(detailBean.getCostCenter());
            cost_code_layout.setRightText(detailBean.getCostCenterCode());
            price_item_layout.setRightText(detailBean.getExpenseAccount());
            in_party_layout.setRightText(detailBean.getEntryPartyDate());
            inSchool_layout.setRightText(detailBean.getEntrySchoolDate());
            user_group_layout.setRightText(detailBean.getEmplGroupName());
            user_role_layout.setRightText(detailBean.getEmplRoleName());
            work_email_layout.setRightText(detailBean.getWorkEmail());
            idcardAddress_layout.setRightText(detailBean.getIdCardAddress());
            num_sort_layout.setRightText(detailBean.getSortNo());
            grade_code_layout.setRightText(detailBean.getSafeCode());

            // Enabled last, after every row has been filled, which unlocks the menu.
            right_bar_ll.setEnabled(true);
        }

    }

    /**
     * Parameter argument for the approval request; it is null here.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Reads the token again and appends it and workflowid as query parameters. For example,
     * workflowid "42" gives approveDetial + "?token=" + token + "&workFlowId=42".
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    /**
     * When checkUrl rejects the URL, nothing is sent. The URL is built twice from the same stored
     * values, and the reply is handled by case 6.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl()))
            return;
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    /**
     * Turns the reply's data string into an ApprovalDetailsBean through Gson.
     */
    protected ApprovalDetailsBean parseApproveList(String po) {
        return GsonTools.changeGsonToBean(po, ApprovalDetailsBean.class);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            // The menu opens for type 5 or 6 in any state. For other types it opens only when
            // ApplyState is "2", "4", "5" or "6"; for example, type 4 with ApplyState "3" makes
            // the tap do nothing.
            case R.id.right_bar_ll:
                if (type.equals("6") || type.equals("5")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;
            // Types 4 and 5 send the supervise request, handled by case 2. Other types open
            // ApproveAdd with code 210 and the ids it needs to act on the workflow node.
            case R.id.work_plan_feedback_btn:
                if (type.equals("4") || type.equals("5")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), null, null);
                } else {
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", id);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }
                break;
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            // Expand: shows the info section and swaps the arrows.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            // Collapse: hides the info section and swaps the arrows back.
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(false);
                break;
        }
    }

    /**
     * Only code 210 with RESULT_OK is acted on: this screen passes RESULT_OK back and closes. Code
     * 1001, used by the probation transfer, falls through with no action.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * resultId is the request id that comes back with the reply; initView passes 1.
     */
    private void getDetailData(int resultId) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("ID", ID);
        netHelper.getRequest(resultId, HttpManager.get_EmployeeWill_Detial, map, null);
    }


    /**
     * Sends emplState "1" for this record; the reply is handled by case 3.
     */
    protected void joinBlacklist() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("ID", ID);
        map.put("emplState", "1");
        netHelper.getRequest(3, HttpManager.update_EmployeeWill_blackList, map, null);
    }

    /**
     * @param emplTryStartTime 试用开始时间
     * @param emplTryEndTime   试用结束时间
     */
    protected void saveTryPostToProbationEmployee(String emplTryStartTime, String emplTryEndTime) {
        // Both dates are sent as given, with no checks. The reply goes to case 3 like the other
        // status changes.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("ID", ID);
        map.put("EmplTryStartTime", emplTryStartTime);
        map.put("EmplTryEndTime", emplTryEndTime);
        netHelper.getRequest(3, HttpManager.saveIntoTryPostEmployee, map, null);
    }

    protected void turnIntoTry(String emplTryStartTime, String emplTryEndTime) {
        // Same parameters as saveTryPostToProbationEmployee, sent to a different endpoint; the
        // reply is handled by case 3.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("ID", ID);
        map.put("EmplTryStartTime", emplTryStartTime);
        map.put("EmplTryEndTime", emplTryEndTime);
        netHelper.getRequest(3, HttpManager.EmployeeWill_turninto_try, map, null);
    }

    /**
     * 删除
     */
    protected void deleteEmployeeWill() {
        // Deletes the employee record by ID, unlike the menu's process delete, which uses id. The
        // reply is handled by case 3.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("ID", ID);
        netHelper.getRequest(3, HttpManager.Delete_EmployeeWill, map, null);
    }

    /**
     * Replies are routed by the request id given when sending: 1 detail, 2 supervise, 3 status
     * changes, 6 approval history. Code 200 means success. Code 103 shows the message, closes
     * every tracked activity and opens the login screen.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // Parses the data as the record bean and fills the screen. If this step is not
                    // reached, the rows stay empty and the menu stays disabled.
                    detailBean = response.getDataBean(WillEntryApplyListBean.ListData.class);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    this.finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            // A successful supervise reloads the approval history. Any code other than 200 or 103
            // closes the screen.
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getApprovalData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    this.finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            // Shared by the delete, revoke, blacklist and transfer calls. Success closes the
            // screen with RESULT_OK; any other code except 103 also closes it, but without setting
            // a result.
            case 3:

                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    this.finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            // Success closes the screen with RESULT_OK. Otherwise isNotTwohundred handles the
            // reply, and code 103 also forces a re-login with a fixed message.
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        this.finish();
                    }
                }
                break;
            // Shows the approval list, the state stamp, the elapsed time and the node history.
            case 6:
                if (response.getCode() == 200) {
                    ApprovalDetailsBean bean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty state counts as 6, the draft box. For example, "3" parses to 3 and
                    // selects approve_3. A value outside 2 to 6 leaves the image unchanged, and a
                    // non-numeric one makes parseInt throw.
                    int appState = bean.getApplyState().equals("") ? 6 : Integer.parseInt(bean.getApplyState());
                    switch (appState) {
                        case 2://审批中
                            imgApprove.setImageResource(R.mipmap.approve_2);
                            break;
                        case 3://驳回
                            imgApprove.setImageResource(R.mipmap.approve_3);
                            break;
                        case 4:
                            imgApprove.setImageResource(R.mipmap.approve_4);
                            break;
                        case 5:
                            imgApprove.setImageResource(R.mipmap.approve_5);
                            break;
                        case 6://草稿箱
                            imgApprove.setImageResource(R.mipmap.approve_6);
                            break;
                    }
                    approval_layout.setElapsedTime(bean.getElapsedTime());
                    approval_layout.setAdapter(bean.getNodeRecordlist());
                    // When there are no history nodes, the info section is opened with both arrows
                    // hidden so it cannot be collapsed, and isShow records this for update().
                    if(bean.getNodeRecordlist().size()==0){
                        isShow = true;
                        layout_info.setVisibility(View.VISIBLE);
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                        approval_layout.setMarginTop(false);
                    }
                } else {
                    // isNotTwohundred receives every non-200 reply; code 103 also forces a
                    // re-login.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        this.finish();
                    }
                }

                break;
        }
    }

    //事件总线
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        // When an event carries the update flag and a workflowid was passed in, the approval
        // history is reloaded.
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid))
                getApprovalData();
        }
    }

    /**
     * Reapplies the open layout used when the approval has no nodes. It does nothing until case 6
     * has set isShow.
     */
    public void update() {
        if (isShow) {
            layout_info.setVisibility(View.VISIBLE);
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(false);
        }
    }

    /**
     * Each return to the foreground reloads the approval history, but only when a login token is
     * stored and a workflowid was passed in.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if (!TextUtils.isEmpty(workflowid))
                getApprovalData();
        }
    }

    /**
     * No handling beyond what BaseActivity does.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * Reuses the existing popup. When it is null, on the first tap or after a dismiss done by this
     * class, a new one is built and shown. The x offset lines up the right edges: a bar 300 wide
     * and content 180 wide give an offset of 120.
     */
    private void getPopupWindow() {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * Builds the menu from the current type and ApplyState. Since every dismiss done by this class
     * sets popupWindow to null, a later tap builds it again.
     */
    protected void initPopupWindow() {
        final View popipWindow_view = getLayoutInflater().inflate(
                R.layout.main_popup_task_detial, null, false);
        // The last argument makes the popup focusable while it is shown.
        popupWindow = new PopupWindow(popipWindow_view, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // Touching the popup's content view dismisses it and drops the reference. Returning false
        // lets the touch continue on to the buttons.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // 触摸弹窗内容时关闭弹窗
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }

                return false;
            }
        });

// 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0);

// 设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(dw);

        // All seven buttons are hidden first; the branches below then show and relabel only the
        // ones allowed.
        final Button buttonFeedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        final Button buttonEdit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        final Button buttonChange = (Button) popipWindow_view.findViewById(R.id.button_change);
        final Button buttonPublish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        final Button buttonUpdateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        final Button buttonDetial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        final Button buttonFeedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        buttonFeedback.setVisibility(View.GONE);
        buttonEdit.setVisibility(View.GONE);
        buttonChange.setVisibility(View.GONE);
        buttonPublish.setVisibility(View.GONE);
        buttonUpdateState.setVisibility(View.GONE);
        buttonDetial.setVisibility(View.GONE);
        buttonFeedbackdetail.setVisibility(View.GONE);
        // Type 6 gets a single button, labelled delete.
        if (type.equals("6")) {
            buttonEdit.setVisibility(View.VISIBLE);
            buttonEdit.setText("删除");
        } else {

            // Other types depend on ApplyState: "2" gives revoke; "3" with type 5 gives the two
            // transfer actions; "4" gives edit, revoke and delete; "5" gives delete; "6" gives
            // edit and delete. "3" outside type 5, or any other value, shows none of these.
            if (ApplyState.equals("2")) {//审批中
                buttonEdit.setVisibility(View.VISIBLE);
                buttonEdit.setText("撤销");

            } else if (type.equals("5") && ApplyState.equals("3")) {//已驳回

                buttonPublish.setVisibility(View.VISIBLE);
                buttonPublish.setText("转入试岗");
                buttonUpdateState.setVisibility(View.VISIBLE);
                buttonUpdateState.setText("转入试用期");
            } else if (ApplyState.equals("4")) {//撤销
                buttonFeedback.setVisibility(View.VISIBLE);
                buttonFeedback.setText("编辑");
                buttonEdit.setVisibility(View.VISIBLE);
                buttonEdit.setText("撤销");
                buttonChange.setVisibility(View.VISIBLE);
                buttonChange.setText("删除");

            } else if (ApplyState.equals("5")) {
                buttonChange.setVisibility(View.VISIBLE);
                buttonChange.setText("删除");
            } else if (ApplyState.equals("6")) {//草稿箱
                buttonFeedback.setVisibility(View.VISIBLE);
                buttonFeedback.setText("编辑");
                buttonChange.setVisibility(View.VISIBLE);
                buttonChange.setText("删除");
            }
            // Type 5 also gets the blacklist entry, whatever its state.
            if (type.equals("5")) {

                buttonDetial.setVisibility(View.VISIBLE);
                buttonDetial.setText("加入黑名单");
            }
        }


        // Edit sets the app-wide BaseApplication.isEditData flag and stamps id into the record as
        // ApplyFormID. It then opens the add/edit screen with the record under code 210 and
        // dismisses the popup.
        buttonFeedback.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                BaseApplication.isEditData = true;
                detailBean.setApplyFormID(id);
                Intent intent = new Intent(NewEmployeeWillEntryDetailActivity.this, NewEmployeeWillEntryApplyAddActivity.class);
                intent.putExtra("detailBean", detailBean);
                startActivityForResult(intent, 210);
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            }
        });
        // After confirmation, type 6 deletes the process through getUrl3 with id, and other types
        // revoke it through getUrl2 with workflowid. Both replies are handled by case 3.
        buttonEdit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (type.equals("6")) {
                    UsualDialogger.Builder(NewEmployeeWillEntryDetailActivity.this).setTitle("提示").setMessage("确定要删除该流程吗?").setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(3, HttpManager.getUrl3(token, id), null, null)).setOnCancelClickListener("取消", view -> { }).build().shown();
                } else {
                    UsualDialogger.Builder(NewEmployeeWillEntryDetailActivity.this).setTitle("提示").setMessage("确定要撤销该流程吗?").setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(3, HttpManager.getUrl2(token, workflowid), null, null)).setOnCancelClickListener("取消", view -> { }).build().shown();
                }

            }
        });
        // After confirmation, type 5 deletes the employee record by ID, and other types delete the
        // process by id.
        buttonChange.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (type.equals("5")) {
                    UsualDialogger.Builder(NewEmployeeWillEntryDetailActivity.this).setTitle("提示").setMessage("确定要删除该员工吗?").setOnConfirmClickListener("确定", view -> deleteEmployeeWill()).setOnCancelClickListener("取消", view -> { }).build().shown();

                } else {
                    UsualDialogger.Builder(NewEmployeeWillEntryDetailActivity.this).setTitle("提示").setMessage("确定要删除该流程吗?").setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(3, HttpManager.getUrl3(token, id), null, null)).setOnCancelClickListener("取消", view -> { }).build().shown();

                }
            }
        });
        // Probation-post transfer: after confirmation it opens TransferEdit with type "0" under
        // code 210, so a successful return also closes this screen.
        buttonPublish.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Inside the confirm callback, dialog2 and the popup are dismissed only when the
                // popup is still showing.
                dialog2 = UsualDialogger.Builder(NewEmployeeWillEntryDetailActivity.this).setTitle("提示").setMessage("确定要将该员工转入试岗吗?").setOnConfirmClickListener("确定", v -> {
                    if (null != createUserDialog) {

                        createUserDialog.dismiss();
                    }
                    if (null != popupWindow && popupWindow.isShowing()) {
                        dialog2.dismiss();
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                    Intent intent=new Intent(NewEmployeeWillEntryDetailActivity.this,TransferEdit.class);
                    intent.putExtra("detailBean",detailBean);
                    intent.putExtra("type","0");//转入试岗
                    startActivityForResult(intent,210);

                }).setOnCancelClickListener("取消", v -> { }).build().shown();
            }
        });

        // Probation transfer, following the same flow with type "1" but under code 1001, which
        // onActivityResult does not act on.
        buttonUpdateState.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog2 = UsualDialogger.Builder(NewEmployeeWillEntryDetailActivity.this).setTitle("提示").setMessage("确定要将该员工转入试用期吗?").setOnConfirmClickListener("确定", v -> {
                    if (null != createUserDialog) {

                        createUserDialog.dismiss();
                    }
                    if (null != popupWindow && popupWindow.isShowing()) {
                        dialog2.dismiss();
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                    Intent intent=new Intent(NewEmployeeWillEntryDetailActivity.this,TransferEdit.class);
                    intent.putExtra("detailBean",detailBean);
                    intent.putExtra("type","1");//转入试用期

                    startActivityForResult(intent,1001);

                }).setOnCancelClickListener("取消", v -> { }).build().shown();
            }
        });
        // Opens the blacklist editor with type "0", the record key and the record, under code 210;
        // the popup stays open.
        buttonDetial.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(NewEmployeeWillEntryDetailActivity.this, EmplInBlackListAddEdit.class);
                intent.putExtra("type", "0");
                intent.putExtra("newId", ID);
                intent.putExtra("newEmpl", detailBean);
                startActivityForResult(intent, 210);
            }
        });

        // The first show happens right after building, with the same right-edge offset as
        // getPopupWindow.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);


    }
}
