/*
 * Shows one skill-track probation-to-regular assessment application and lets the user act on it
 * according to how the screen was opened. initView binds the views and reads the id, type,
 * workflow and state extras. It shows or hides the action buttons from those extras, then requests
 * the record. onResponse switches on the integer each network call was tagged with. Code 1 loads
 * the record into emplSkillInfoBean and runs initData, which fills the views, starts the
 * attachment (5) and approval-history (6) requests and builds the popup menu; 2, 3 and 4 are
 * results of actions. fileList and isShow are shared by the attachment and approval handlers,
 * whose replies may arrive in either order. A 103 code on any reply leads back to login.
 */
package com.dalvoto.manage.ui.activity.oa.zr.zz;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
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
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.performance.score.detail.TryPerforScoreDetailActivity;
import com.dalvoto.manage.ui.activity.hr.staff.master.details.MasterDtApplyDetail;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.oa.zr.zz.bean.EmplItemScoreInfo;
import com.dalvoto.manage.ui.activity.oa.zr.zz.bean.EmplNoSkillInfoBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * The activity is its own click listener for the toolbar, expand/collapse arrows and action
 * buttons, so onClick switches on the view id.
 */
public class EmplZZSkillApplyDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These package-private widget fields are filled by the binder during ButterKnife.bind in
     * initView and are null before that.
     */
    TextView title_tv;
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;
    private LinearLayout isShowView;
    private boolean isOpen;
    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup serial_number_layout;
    TextViewDetailItemGroup apply_date_layout;

    TextViewDetailItemGroup apply_people_layout;

    //加入时间
    TextViewDetailItemGroup entry_layout;
    //岗位
    TextViewDetailItemGroup position_layout;
    //考核
    TextViewDetailItemGroup perfor_layout;
    //试岗通知
    TextViewDetailItemGroup sdt_layout;
    /**
     * The two rows show the record's IsChangeLevelText and IsChangeWagesText.
     */
    TextViewDetailItemGroup iszd_layout;
    TextViewDetailItemGroup isxc_layout;

    //职位序列
    TextViewDetailItemGroup oldxulie_layout;
    //职位类型
    TextViewDetailItemGroup oldzhilei_layout;
    //职级
    TextViewDetailItemGroup oldzhiji_layout;
    //职等
    TextViewDetailItemGroup oldzhideng_layout;

    //职位序列
    TextViewDetailItemGroup newxulie_layout;
    //职位类型
    TextViewDetailItemGroup newzhilei_layout;
    //职级
    TextViewDetailItemGroup newzhiji_layout;
    //职等
    TextViewDetailItemGroup newzhideng_layout;

    //明细列表
    RecyclerView mRecyclerView;


    TextViewContentDetailItemGroup remark_layout;

    LinearLayout button_ll;
    Button work_plan_feedback_btn;
    Button work_look_evaluate_btn;

    private int index = 1;
    private String ID = "";
    private String type = "";
    /**
     * ApplyState is read from the intent only when type is "4". For every other type it stays "",
     * so the state checks in onClick and initMenu match nothing.
     */
    private String ApplyState = "";
    /**
     * isSignature is read only for type "1"; otherwise "" is forwarded to ApproveAdd.
     */
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private EmplNoSkillInfoBean emplSkillInfoBean = null;
    /**
     * The token is read once, when the instance is created. getUrl, the feedback request and the
     * menu's delete and revoke URLs use this copy, while getApprovalUrl and getAttachUrl read
     * preferences again on each call.
     */
    private String token = SPUtils.getString("token", "");

    private LinearLayout layout_info;
    private FileInfoView fileinfo_layout;
    /**
     * attachId is set from the record only when the record's value is non-empty, and getAttachUrl
     * appends it.
     */
    private String attachId = "";
    private ApprovalInfoView approval_layout;
    private ImageView imgApprove;
    private ImageView image;
    private ImageView upInImage;
    private ImageView downInImage;
    private BaseQuickAdapter reasonAdapter;
    private PopMenuMoreUtil popupMenuWindow;
    /**
     * fileList starts empty, so every size check made before the attachment reply keeps the file
     * panel hidden. Case 5 of onResponse replaces the list.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    private LinearLayout layout_details;
    /**
     * isShow is set to true when the approval history comes back empty; update() reads it after
     * attachments load.
     */
    private boolean isShow = false;
    private BaseQuickAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_skill_zz_apply_detail;
    }

    @Override
    protected void initView() {
        // Binding must run first, because every widget field used below is filled here.
        ButterKnife.bind(this);
        title_tv.setText("员工转正试岗考核表(技能)申请详情");
        title_tv.setTextSize(16);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        // The adapter is created empty; initData later gives it the record's detail rows through
        // setNewData.
        mAdapter = new EmployeeOverTimeDetailAdapter();
        //禁用滑动事件
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // Handles taps on downInImage inside a list row, which convert registers with
        // addOnClickListener. Unlike the downInImage case in onClick, it leaves layout_info and
        // the arrows unchanged except for showing upInImage. It shows the file panel only when
        // files are loaded and drops the approval panel's top margin.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {

                    case R.id.downInImage:
                        if (fileList.size() > 0) {
                            fileinfo_layout.setVisibility(View.VISIBLE);
                        }
                        upInImage.setVisibility(View.VISIBLE);
                        approval_layout.setMarginTop(false);
                        break;
                }
            }
        });

        Intent intent = getIntent();
        // The intent must carry extras and a type, since equals is called on type directly. The
        // other string extras may be absent and stay null.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // The button layout depends on type. "2" and "6" hide the feedback button and the button
        // row, and "6" also shows the menu icon. "3" hides the row. For "4", ApplyState decides:
        // "0" hides the row and shows the menu, "2" relabels the feedback button 督办 and shows the
        // menu, "4"/"5"/"6" hide the row and show the menu, and "3" hides the row. Other types
        // keep both buttons.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            ApplyState = intent.getExtras().getString("ApplyState");
            if (ApplyState.equals("0")) {  //草稿
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("2")) {
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) { //拒绝 撤销 驳回
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (ApplyState.equals("3")) {
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }
        } else if (type.equals("6")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
            button_ll.setVisibility(View.GONE);
        } else if (getIntent().hasExtra("editType")) {
            button_menu.setVisibility(View.VISIBLE);
        }

        // These views come from viewHelper rather than the binder. getData runs last, so they are
        // already assigned before any reply that touches them.
        layout_info = viewHelper.getView(R.id.layout_info);
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = viewHelper.getView(R.id.approval_layout);
        // The details start collapsed, so the approval panel keeps its top margin until the user
        // expands them.
        approval_layout.setMarginTop(true);
        imgApprove = viewHelper.getView(R.id.imgApprove);
        upInImage = viewHelper.getView(R.id.upInImage);
        downInImage = viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        getData();
    }

    /**
     * Runs after a successful code-1 reply and does nothing while no record is loaded. It fills
     * every row from the record and wires the two link rows. It sends the attachment request only
     * when the record has an AttachId, which must be non-null because equals is called on it. It
     * sends the approval request only when both a stored token and workflowid are present.
     */
    private void initData() {
        if (emplSkillInfoBean != null) {
            head_view_layout.setHeadImageView(this, emplSkillInfoBean.getPicturePath());
            if (!emplSkillInfoBean.getAttachId().equals("")) {
                attachId = emplSkillInfoBean.getAttachId();
                getAttachData();
            }
            // onResume makes the same check and request, so the approval history can be fetched
            // more than once.
            if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }

            head_view_layout.setNameText(emplSkillInfoBean.getApplyEmplName());
            head_view_layout.setDeptText(emplSkillInfoBean.getApplyDepartName());

            serial_number_layout.setRightText(emplSkillInfoBean.getSerialNum());
            apply_date_layout.setRightText(emplSkillInfoBean.getCreateTime());

            entry_layout.setRightText(emplSkillInfoBean.getEntryDate());
            position_layout.setRightText(emplSkillInfoBean.getPositionName());
            perfor_layout.setRightText(emplSkillInfoBean.getTitle());
            sdt_layout.setRightText(emplSkillInfoBean.getTeachSerialNum());
            iszd_layout.setRightText(emplSkillInfoBean.getIsChangeLevelText());
            isxc_layout.setRightText(emplSkillInfoBean.getIsChangeWagesText());
            // Replaces the list rows with the record's detail items; convert renders each one.
            mAdapter.setNewData(emplSkillInfoBean.getEmplTurnZSkillDetails());
            /**
             * 绩效考核绑定事件
             */
            perfor_layout.getRightView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener reads emplSkillInfoBean at tap time. It opens the performance
                    // score detail with PerformanceID as checkId, and an empty id makes the tap do
                    // nothing.
                    if (!emplSkillInfoBean.getPerformanceID().equals("")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("checkId", emplSkillInfoBean.getPerformanceID());
                        startActivity(TryPerforScoreDetailActivity.class, bundle);
                    }
                }
            });

            /**
             * 跳转试岗通知单明细
             */
            sdt_layout.getRightView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the trial-post notice detail with the fixed values type "5" and
                    // ApplyState "3", plus the record's TlaID. An empty TlaID makes the tap do
                    // nothing.
                    if (!emplSkillInfoBean.getTlaID().equals("")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "5");
                        bundle.putString("ApplyState", "3");
                        bundle.putString("id", emplSkillInfoBean.getTlaID());
                        startActivity(MasterDtApplyDetail.class, bundle);
                    }
                }
            });
            oldxulie_layout.setRightText(emplSkillInfoBean.getOldPosSequenceName());
            oldzhilei_layout.setRightText(emplSkillInfoBean.getOldPosTypeName());
            oldzhiji_layout.setRightText(emplSkillInfoBean.getOldPosRankName());
            oldzhideng_layout.setRightText(emplSkillInfoBean.getOldPosGradeName());
            newxulie_layout.setRightText(emplSkillInfoBean.getNewPosSequenceName());
            newzhilei_layout.setRightText(emplSkillInfoBean.getNewPosTypeName());
            newzhiji_layout.setRightText(emplSkillInfoBean.getNewPosRankName());
            newzhideng_layout.setRightText(emplSkillInfoBean.getNewPosGradeName());
            remark_layout.setContentText(this, emplSkillInfoBean.getContent());
            // The menu is built last, so the popup exists only once a record has loaded;
            // right_bar_ll taps before then are ignored in onClick.
            initMenu();
        }
    }

    /**
     * The request is sent only when netHelper.checkUrl accepts the URL, and it is tagged 5 so the
     * reply reaches case 5 of onResponse.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * Appends the current token and workflowid as written. For example, workflowid "W1" yields
     * approveDetial + "?token=" + token + "&workFlowId=W1".
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        String url = HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
        return url;
    }

    /**
     * Tagged 6; the reply sets the approval stamp and history in case 6 of onResponse.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);

    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        String url = HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
        return url;
    }

    /**
     * Unwraps the file list from the attachment reply; case 5 casts the result to List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean iFileMsgs = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        List<FileMsg> filelist = iFileMsgs.getFilelist();
        return filelist;
    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        return GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.downInImage:
                // Expand: shows the details, shows the file panel only if files exist, swaps the
                // arrows and removes the approval panel's top margin.
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.upInImage:
                // Collapse reverses the expand, hiding the file panel whether or not it has files.
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            case R.id.right_bar_ll: {
                // popupMenuWindow stays null until initMenu runs after the record loads.
                if (popupMenuWindow == null) {
                    break;
                }
                // Type "6" always shows the menu. Other types show it only with the editType extra
                // or with ApplyState "0", "2", "4", "5" or "6", the states for which initMenu adds
                // items. ApplyState "3" or "" shows nothing.
                if (type.equals("6")) {
                    popupMenuWindow.show(v, 300);
                } else if (getIntent().hasExtra("editType") || ApplyState.equals("0") || ApplyState.equals("4") ||
                        ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    popupMenuWindow.show(v, 300);
                }
            }
            break;

            case R.id.work_plan_feedback_btn: {
                // For type "4", the button sends request 2 to getUrl1 with the stored token and
                // workflowid. Other types open ApproveAdd with the workflow extras under request
                // code 210.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {
                    Intent intent = new Intent(EmplZZSkillApplyDetailActivity.this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }
            }
            break;
            case R.id.work_look_evaluate_btn:
                // Opens the approval detail screen keyed only by workflowid.
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * Tagged 1, whose reply loads the record and triggers initData.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Built with the token copy taken at construction and the id extra.
     */
    protected String getUrl() {
        String url = HttpManager.getEmplTurnZSkillDetail + "?token=" + token + "&id=" + ID;
        return url;
    }

    @Override
    protected void onResponse(BaseResponse response, int requestCode) {
        super.onResponse(response, requestCode);
        switch (requestCode) {
            case 1:
                // Case 1: any failure other than 103 closes the screen, since there is no record
                // to show.
                if (response.getCode() == 200) {
                    response.getData();
                    emplSkillInfoBean = response.getJsonToEntityClass(EmplNoSkillInfoBean.class, response);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    this.finish();
                }
                break;

            case 2:
                // Case 2: on success the approval history is fetched again; other failures close
                // the screen.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getApprovalData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    this.finish();
                }
                break;
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    this.finish();
                }
                break;
            case 4: {
                // Case 4 is shared by delete, revoke, updateState and deleteState. Success returns
                // RESULT_OK and closes. Failures go to isNotTwohundred, and only 103 also forces
                // login, with a fixed message; other failures keep the screen open.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }

            }
            break;
            case 5:
                // Case 5 replaces fileList and hands it to the file view. update() then re-applies
                // the permanent expanded layout if an empty approval history has already arrived.
                if (response.getCode() == 200) {
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        this.finish();
                    }
                }
                break;
            case 6:
                if (response.getCode() == 200) {
                    // Case 6: success always makes the approval panel and the stamp image visible.
                    ApprovalDetailsBean datas = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // A blank state counts as 6. For example, "" gives 6 and the approve_6 image,
                    // and "3" gives approve_3. Numbers outside 2–6 leave the stamp image unchanged
                    // but visible, and a non-numeric state makes parseInt throw
                    // NumberFormatException.
                    int applyState = datas.getApplyState().equals("") ? 6 : Integer.parseInt(datas.getApplyState());
                    switch (applyState) {
                        case 2:
                            imgApprove.setImageResource(R.mipmap.approve_2); //审批中
                            break;
                        case 3:
                            imgApprove.setImageResource(R.mipmap.approve_3); //已通过
                            break;
                        case 4:
                            imgApprove.setImageResource(R.mipmap.approve_4); //已拒绝
                            break;
                        case 5:
                            imgApprove.setImageResource(R.mipmap.approve_5); //已撤销
                            break;
                        case 6:
                            imgApprove.setImageResource(R.mipmap.approve_6); //被驳回
                            break;
                    }
                    approval_layout.setElapsedTime(datas.getElapsedTime());
                    approval_layout.setAdapter(datas.getNodeRecordlist()); //审批记录
                    // With no approval records there is nothing to collapse beneath, so the
                    // details stay expanded and both arrows are hidden. isShow lets case 5 repeat
                    // this if the attachments arrive later. getNodeRecordlist must be non-null
                    // here.
                    if (datas.getNodeRecordlist().size() == 0) {
                        isShow = true;
                        layout_info.setVisibility(View.VISIBLE);
                        if (fileList.size() > 0) {
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                        approval_layout.setMarginTop(false);
                    }
                } else {
                    // Failures other than 103 leave the screen open and the approval panel as it
                    // was.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
        }
    }

    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        if (updateInfo.isUpdate() && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    /**
     * Does the same layout work as the empty-history branch of case 6. Case 5 calls it so that
     * files loading after that branch still appear, with their background set.
     */
    public void update() {
        if (isShow) {
            layout_info.setVisibility(View.VISIBLE);
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(false);
        }
    }

    /**
     * Posts the id with state "1", the token and the application's user info dictionary; the reply
     * is handled under code 4.
     */
    public void updateState(String token, String ID) {
        HashMap param = new HashMap<>();
        param.put("token", token);
        param.put("id", ID);
        param.put("state", "1");
        param.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(4, HttpManager.updatePlanConfigStateByID, param, null);
    }

    /**
     * Same as updateState but without a state field, sent to the delete URL; the reply also comes
     * back under code 4.
     */
    public void deleteState(String token, String ID) {
        HashMap param = new HashMap<>();
        param.put("token", token);
        param.put("id", ID);
        param.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(4, HttpManager.deletePlanConfigByID, param, null);
    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen, for example after ApproveDetial closes, so the
        // approval history is refreshed whenever a token and workflowid are present.
        super.onResume();
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    @Override
    protected void onError(Call call, Exception e, int requestCode) {
        super.onError(call, e, requestCode);
    }

    /**
     * All parameters travel in the URL query strings built above, and this null is passed as the
     * parameter argument of every getOrPostRequest call here.
     */
    protected String getParameter() {
        return null;
    }

    //初始化Menu
    private void initMenu() {
        // The editType extra wins over type "6", which wins over ApplyState. For example,
        // ApplyState "4" gives 编辑, 撤销 and 删除, while "3" or "" gives an empty menu.
        List<String> menus = new ArrayList<>();
        if ((getIntent().hasExtra("editType"))) {
            menus.add("编辑");
        } else if (type.equals("6")) {
            menus.add("删除");
        } else if (!ApplyState.equals("")) {
            if (ApplyState.equals("0")) {
                menus.add("编辑");
                menus.add("提交");
                menus.add("删除");
            } else if (ApplyState.equals("2")) {
                menus.add("撤销");
            } else if (ApplyState.equals("4")) {
                menus.add("编辑");
                menus.add("撤销");
                menus.add("删除");
            } else if (ApplyState.equals("5")) {
                menus.add("删除");
            } else if (ApplyState.equals("6")) {
                menus.add("编辑");
                menus.add("删除");
            }
        }
        // Each call creates a new popup that replaces the previous one.
        popupMenuWindow = new PopMenuMoreUtil(this, menus);
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Items are dispatched by comparing their label text, so these labels must match
                // the ones added above exactly.
                popupMenuWindow.dismiss();
                if (parent.getItemAtPosition(position).equals("编辑")) { //编辑
                    // The global isEditData flag is set before the edit screen opens. The whole
                    // record goes as editData, editType is forwarded as "0" when present, and
                    // request code 210 brings the result back to onActivityResult.
                    BaseApplication.isEditData = true;
                    Intent intent = new Intent(EmplZZSkillApplyDetailActivity.this, EmplZZSkillAddEdit.class);
                    intent.putExtra("editData", emplSkillInfoBean);
                    if (getIntent().hasExtra("editType")) {
                        intent.putExtra("editType", "0");
                    }
                    startActivityForResult(intent, 210);
                } else if (parent.getItemAtPosition(position).equals("删除")) {//删除
                    // Delete asks for confirmation first. Confirming sends getUrl3 with the token
                    // and record id under code 4, and cancel does nothing.
                    dialog2 = UsualDialogger.Builder(EmplZZSkillApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build();
                    dialog2.shown();
                } else if (parent.getItemAtPosition(position).equals("撤销")) {//撤销
                    // Revoke is keyed by workflowid rather than the record id, and its reply is
                    // also handled under code 4.
                    dialog2 = UsualDialogger.Builder(EmplZZSkillApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null))
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build();
                    dialog2.shown();
                }
            }
        });
    }

    private void lookAttach() {
    }

    /**
     * Renders each EmplItemScoreInfo detail row with item_empl_exam_score_detail, showing the
     * employee name and number and four score values.
     */
    public class EmployeeOverTimeDetailAdapter extends BaseQuickAdapter<EmplItemScoreInfo, AutoBaseViewHolder> {

        private int mCount;

        /**
         * Chooses, on every convert call, the flag passed to setGone for the row's downInImage.
         */
        private boolean mIsShowOnlyCount;

        public EmployeeOverTimeDetailAdapter() {
            super(R.layout.item_empl_exam_score_detail);
            mCount = 1;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, EmplItemScoreInfo item) {

            // The detail rows are looked up again on every bind, because the adapter reuses row
            // views for different items.
            TextViewDetailItemGroup name_layout = (TextViewDetailItemGroup) helper.getView(R.id.name_layout);
            TextViewDetailItemGroup number_layout = (TextViewDetailItemGroup) helper.getView(R.id.number_layout);
            TextViewDetailItemGroup pscore_layout = (TextViewDetailItemGroup) helper.getView(R.id.pscore_layout);
            TextViewDetailItemGroup scscore_layout = (TextViewDetailItemGroup) helper.getView(R.id.scscore_layout);
            TextViewDetailItemGroup sy_layout = (TextViewDetailItemGroup) helper.getView(R.id.sy_layout);
            TextViewDetailItemGroup examtotal_layout = (TextViewDetailItemGroup) helper.getView(R.id.examtotal_layout);

             /**
             * add OnClickListener
             */
            helper.addOnClickListener(R.id.downInImage);
            /**
             * set data
             */

            name_layout.setRightText(item.getEmplName());
            number_layout.setRightText(item.getEmployeeNO());
            pscore_layout.setRightText(item.getPositionEval());
            scscore_layout.setRightText(item.getProfessionalQuality());
            sy_layout.setRightText(item.getPositionCtrl());
            examtotal_layout.setRightText(item.getTotalScore());

            /**
             * set visibility
             */
            if (mIsShowOnlyCount) {
                helper.setGone(R.id.downInImage, true);
            } else {
                helper.setGone(R.id.downInImage, false);
            }
        }
    }

}
