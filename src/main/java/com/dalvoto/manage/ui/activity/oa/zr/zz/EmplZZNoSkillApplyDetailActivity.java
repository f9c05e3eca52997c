/*
 * Shows one assessment record loaded from the server by id, with its attachments and approval
 * history, and offers the actions allowed for how the screen was opened. initView reads the intent
 * extras, sets button and menu visibility from type and ApplyState, then sends request 1.
 * onResponse routes every reply by request id. A successful reply to request 1 fills
 * emplNoSkillInfoBean, and initData then shows the rows, sends request 5 for attachments and
 * request 6 for approval history, and builds the popup menu. Replies 5 and 6 can arrive in either
 * order, so both share fileList and isShow to settle the final layout. A code 103 reply clears all
 * activities and opens LoginActivity.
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

import butterknife.BindView;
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
import com.dalvoto.manage.ui.activity.oa.zr.zz.bean.EmplNoSkillInfoBean;
import com.dalvoto.manage.ui.base.BaseActivity;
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

public class EmplZZNoSkillApplyDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;

    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;
    @BindView(R.id.serial_number_layout)
    TextViewDetailItemGroup serial_number_layout;
    @BindView(R.id.apply_date_layout)
    TextViewDetailItemGroup apply_date_layout;
    @BindView(R.id.apply_people_layout)
    TextViewDetailItemGroup apply_people_layout;
    @BindView(R.id.entry_layout)
    TextViewDetailItemGroup entry_layout;
    @BindView(R.id.position_layout)
    TextViewDetailItemGroup position_layout;
    @BindView(R.id.perfor_layout)
    TextViewDetailItemGroup perfor_layout;
    @BindView(R.id.sdt_layout)
    TextViewDetailItemGroup sdt_layout;
    @BindView(R.id.iszd_layout)
    TextViewDetailItemGroup iszd_layout;
    @BindView(R.id.isxc_layout)
    TextViewDetailItemGroup isxc_layout;
    @BindView(R.id.oldxulie_layout)
    TextViewDetailItemGroup oldxulie_layout;
    @BindView(R.id.oldzhilei_layout)
    TextViewDetailItemGroup oldzhilei_layout;
    @BindView(R.id.oldzhiji_layout)
    TextViewDetailItemGroup oldzhiji_layout;
    @BindView(R.id.oldzhideng_layout)
    TextViewDetailItemGroup oldzhideng_layout;

    @BindView(R.id.newxulie_layout)
    TextViewDetailItemGroup newxulie_layout;
    @BindView(R.id.newzhilei_layout)
    TextViewDetailItemGroup newzhilei_layout;
    @BindView(R.id.newzhiji_layout)
    TextViewDetailItemGroup newzhiji_layout;
    @BindView(R.id.newzhideng_layout)
    TextViewDetailItemGroup newzhideng_layout;

    @BindView(R.id.yjzb_layout)
    TextViewDetailItemGroup yjzb_layout;
    @BindView(R.id.yjname_layout)
    TextViewDetailItemGroup yjname_layout;
    @BindView(R.id.yjsocre_layout)
    TextViewDetailItemGroup yjsocre_layout;
    @BindView(R.id.itemsdt_layout)
    TextViewDetailItemGroup itemsdt_layout;
    @BindView(R.id.sdtname_layout)
    TextViewDetailItemGroup sdtname_layout;
    @BindView(R.id.sdtscore_layout)
    TextViewDetailItemGroup sdtscore_layout;
    @BindView(R.id.zysy_layout)
    TextViewDetailItemGroup zysy_layout;
    @BindView(R.id.zyname_layout)
    TextViewDetailItemGroup zyname_layout;
    @BindView(R.id.zyscore_layout)
    TextViewDetailItemGroup zyscore_layout;
    @BindView(R.id.totel_layout)
    TextViewDetailItemGroup totel_layout;


    @BindView(R.id.remark_layout)
    TextViewContentDetailItemGroup remark_layout;
    @BindView(R.id.reply_layout)
    TextViewContentDetailItemGroup reply_layout;



    @BindView(R.id.button_ll)
    LinearLayout button_ll;
    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;
    @BindView(R.id.work_look_evaluate_btn)
    Button work_look_evaluate_btn;

    /**
     * Created by initMenu only after the detail has loaded; until then, taps on right_bar_ll are
     * ignored.
     */
    private PopMenuMoreUtil popupMenuWindow;


    private int index = 1;
    /**
     * ID selects the record for the detail and delete calls. type tells which entry point opened
     * the screen. ApplyState is read from the intent only when type is "4" and stays empty
     * otherwise.
     */
    private String ID = "", type = "", ApplyState = "";

    /**
     * These values are forwarded unchanged to ApproveAdd. isSignature is read only for type "1".
     * workflowid also keys the approval, revoke and supervise requests.
     */
    private String isSignature = "", appuserid = "", insnodeid = "", workflowid = "";
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;

    /**
     * Stays null until request 1 succeeds. initData does nothing while it is null, and the edit
     * menu item passes it on as the editData extra.
     */
    private EmplNoSkillInfoBean emplNoSkillInfoBean = null;
    private BaseQuickAdapter mAdapter;
    private BaseQuickAdapter reasonAdapter;
    /**
     * Read once when the activity is created. getUrl and the supervise, revoke and delete URLs use
     * this copy, while getAttachUrl and getApprovalUrl read the stored token again on each call.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Empty until initData finds an attachment id on the loaded record.
     */
    private String attachId = "";
    /**
     * Starts empty, so the size checks in response 6, in update and in the expand handler leave
     * the attachment panel hidden until response 5 fills the list.
     */
    private List<FileMsg> fileList = new ArrayList<>();

    /**
     * This view and the two below are looked up through viewHelper in initView rather than bound
     * by ButterKnife.
     */
    private FileInfoView fileinfo_layout;
    private LinearLayout layout_details;
    private ApprovalInfoView approval_layout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_noskill_zz_apply_detail;
    }

    @Override
    protected void initView() {
        // Must run before any bound field is touched, because every line below uses those fields.
        ButterKnife.bind(this);

        title_tv.setText("员工转正试岗考核表(非技能)...");
        title_tv.setTextSize(16);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);

        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        Intent intent = getIntent();
        // The launching intent must carry extras that include a type string, since type.equals is
        // called on it directly.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }

        // Branches on type. "2" hides both buttons, "3" hides the button row, "4" decides by
        // ApplyState, and "6" hides the buttons and shows the menu icon. editType is checked only
        // when type matches none of these.
        if (type.equals("2")) {//审核页面
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);

        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);

        } else if (type.equals("4")) {//提交后修改页面，查看处于不同状态的按钮
            ApplyState = intent.getExtras().getString("ApplyState");
            // In state "0" and in states "4", "5" and "6", the buttons are hidden and the menu
            // icon is shown. State "3" hides the buttons without the menu icon. Any other state
            // keeps the layout defaults.
            if (ApplyState.equals("0")) {//新增
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
                button_menu.setVisibility(View.VISIBLE);

            } else if (ApplyState.equals("2")) {//审批中
                // With type "4", a tap on this relabelled button sends the supervise request (id
                // 2) instead of opening ApproveAdd; see onClick.
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);

            } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);

            } else if (ApplyState.equals("3")) {//已完成 3
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }
        } else if (type.equals("6")) {//从已办进来   还没修改 未操作的
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
            button_ll.setVisibility(View.GONE);

        } else if (getIntent().hasExtra("editType")) {
            button_menu.setVisibility(View.VISIBLE);
        }

        // approval_layout starts with a top margin, and the two arrow images switch the form
        // section between its collapsed and expanded states.
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        //附件
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);

        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        //附件和审批的展开和收起
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // Starts the chain: the reply to request 1 drives initData, which in turn sends the
        // attachment and approval requests.
        getData();
    }

    /**
     * Returning null means every getOrPostRequest call here sends no separate parameters, so all
     * values travel in the URL query strings.
     */
    protected String getParameter() {
        return null;
    }

    private void initData() {
        // Runs only once a bean exists. The header image is set first, then the attachment and
        // approval requests are sent, then the rows are filled, and the menu is built last.
        if (emplNoSkillInfoBean != null) {

            head_view_layout.setHeadImageView(EmplZZNoSkillApplyDetailActivity.this, emplNoSkillInfoBean.getPicturePath());

            // An empty attachment id skips request 5, so fileList stays empty and the attachment
            // panel is never shown.
            if (!emplNoSkillInfoBean.getAttachId().equals("")) {
                this.attachId = emplNoSkillInfoBean.getAttachId();
                getAttachData();
            }
            // onResume sends the same request. On first open, the approval list is therefore
            // fetched once from onResume and again here after the detail arrives.
            if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }

            head_view_layout.setNameText(emplNoSkillInfoBean.getApplyEmplName());
            head_view_layout.setDeptText(emplNoSkillInfoBean.getApplyDepartName() );

            serial_number_layout.setRightText(emplNoSkillInfoBean.getSerialNum());//流水号
            apply_date_layout.setRightText(emplNoSkillInfoBean.getCreateTime());//填表时间
            entry_layout.setRightText(emplNoSkillInfoBean.getEntryDate());//入职时间
            position_layout.setRightText(emplNoSkillInfoBean.getPositionName());//岗位名称
            perfor_layout.setRightText(emplNoSkillInfoBean.getTitle());//绩效考评表
            sdt_layout.setRightText(emplNoSkillInfoBean.getTeachSerialNum());//师带徒协议书
            iszd_layout.setRightText(emplNoSkillInfoBean.getIsChangeLevelText());//是否调岗
            isxc_layout.setRightText(emplNoSkillInfoBean.getIsChangeWagesText());//是否调薪

            // Opens TryPerforScoreDetailActivity with the record's PerformanceID as checkId. An
            // empty id makes the tap do nothing.
            perfor_layout.getRightView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!emplNoSkillInfoBean.getPerformanceID().equals("")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("checkId", emplNoSkillInfoBean.getPerformanceID());
                        startActivity(TryPerforScoreDetailActivity.class, bundle);
                    }
                }
            });
            // Opens MasterDtApplyDetail with the fixed values type "5" and ApplyState "3" plus the
            // record's TlaID. An empty TlaID makes the tap do nothing.
            sdt_layout.getRightView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!emplNoSkillInfoBean.getTlaID().equals("")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "5");
                        bundle.putString("ApplyState", "3");
                        bundle.putString("id", emplNoSkillInfoBean.getTlaID());
                        startActivity(MasterDtApplyDetail.class, bundle);
                    }

                }
            });


            oldxulie_layout.setRightText(emplNoSkillInfoBean.getOldPosSequenceName());//岗位序列
            oldzhilei_layout.setRightText(emplNoSkillInfoBean.getOldPosTypeName());//岗位类型
            oldzhiji_layout.setRightText(emplNoSkillInfoBean.getOldPosRankName());//岗位等级
            oldzhideng_layout.setRightText(emplNoSkillInfoBean.getOldPosGradeName());//岗位档次

            newxulie_layout.setRightText(emplNoSkillInfoBean.getNewPosSequenceName());//岗位序列
            newzhilei_layout.setRightText(emplNoSkillInfoBean.getNewPosTypeName());//岗位类型
            newzhiji_layout.setRightText(emplNoSkillInfoBean.getNewPosRankName());//岗位等级
            newzhideng_layout.setRightText(emplNoSkillInfoBean.getNewPosGradeName());//岗位档次

            // Each of the three score blocks has a fixed label row followed by the evaluator name
            // and score from the bean.
            yjzb_layout.setRightText("业绩指标");
            yjname_layout.setRightText(emplNoSkillInfoBean.getTarget_EvalEmplName());
            yjsocre_layout.setRightText(emplNoSkillInfoBean.getTarget_Score());

            itemsdt_layout.setRightText("师带徒");
            sdtname_layout.setRightText(emplNoSkillInfoBean.getTla_EvalEmplName());
            sdtscore_layout.setRightText(emplNoSkillInfoBean.getTla_Score());

            zysy_layout.setRightText("职业素养");
            zyname_layout.setRightText(emplNoSkillInfoBean.getPq_EvalEmplName());
            zyscore_layout.setRightText(emplNoSkillInfoBean.getPq_Score());

            totel_layout.setRightText(emplNoSkillInfoBean.getTotalScore());//总计考评成绩
            remark_layout.setContentText(this, emplNoSkillInfoBean.getContent());//评语
            reply_layout.setContentText(this, emplNoSkillInfoBean.getEmplTurnReply());
            // Built last because its edit action passes emplNoSkillInfoBean, which is set by this
            // point.
            initMenu();
        }
    }

    /**
     * If checkUrl rejects the URL, the method returns without sending anything, and fileList stays
     * empty.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl())) return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    protected String getApprovalUrl() {
        String currentToken = SPUtils.getString("token", "");
        // Reads the token again so a token stored after creation is used. The query carries the
        // token first, then workFlowId.
        return HttpManager.approveDetial + "?token=" + currentToken + "&workFlowId=" + workflowid;
    }

    /**
     * Sent as request 6, whose reply sets the state stamp and the approval records.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) return;
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected String getAttachUrl() {
        String currentToken = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + currentToken + "&attachId=" + attachId;
    }

    /**
     * Returns the file list of the parsed FIleMsgBean. Response 5 casts it to List<FileMsg> before
     * handing it to fileinfo_layout.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean fIleMsgBean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return fIleMsgBean.getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        return GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
    }

    /**
     * Request 1 loads the record itself; nothing else on screen is filled until it succeeds.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    /**
     * Ids map to requests as follows: 1 is the detail, 2 is supervise, 4 covers delete, revoke and
     * the state updates, 5 is attachments and 6 is approval history. Code 200 means success, and
     * 103 means the login expired.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // Converts the reply into the screen's bean. initData then renders it and
                    // builds the menu.
                    emplNoSkillInfoBean = response.getJsonToEntityClass(EmplNoSkillInfoBean.class, response);
                    initData();


                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();

                } else {
                    // Any other failure on the detail request shows the message and closes the
                    // screen, since there is nothing to display.
                    UIUtils.showToast(response.getDes());
                    finish();
                }

                break;
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // After a successful supervise, the approval history is reloaded so the new
                    // state shows.
                    getApprovalData();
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
                    // RESULT_OK tells the caller that something changed once this screen closes.
                    setResult(RESULT_OK);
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
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // isNotTwohundred handles the failure first, and code 103 additionally sends
                    // the user to login. Other failures keep the screen open, unlike the failure
                    // paths for requests 1, 2 and 5.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
            case 5:
                if (response.getCode() == 200) {
                    // Response 5 may arrive before or after response 6. update() reapplies the
                    // expanded layout if response 6 already set isShow, so the attachments appear
                    // in either order.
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
                        finish();
                    }

                }
                break;
            case 6:
                if (response.getCode() == 200) {
                    ApprovalDetailsBean approvalDetailsBean = parseApproveList(response.getData());

                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty state maps to 6. For example, "3" selects approve_3, while "0" or
                    // "1" match no case and leave the image unchanged.
                    int applyState = approvalDetailsBean.getApplyState().equals("") ? 6 : Integer.parseInt(approvalDetailsBean.getApplyState());
                    switch (applyState) {
                        case 2:
                            imgApprove.setImageResource(R.mipmap.approve_2);
                            break;
                        case 3:
                            imgApprove.setImageResource(R.mipmap.approve_3);
                            break;
                        case 4:
                            imgApprove.setImageResource(R.mipmap.approve_4);
                            break;
                        case 5:
                            imgApprove.setImageResource(R.mipmap.approve_5);
                            break;
                        case 6:
                            imgApprove.setImageResource(R.mipmap.approve_6);
                            break;
                    }

                    approval_layout.setElapsedTime(approvalDetailsBean.getElapsedTime());
                    approval_layout.setAdapter(approvalDetailsBean.getNodeRecordlist());
                    // With no approval records there is nothing to collapse to. isShow is set, the
                    // form section is shown in full and both arrows are hidden. If fileList is
                    // still empty at this point, update() shows the attachments later when
                    // response 5 arrives.
                    if (approvalDetailsBean.getNodeRecordlist().size() == 0) {
                        isShow = true;

                        layout_info.setVisibility(View.VISIBLE);

                        if (fileList.size() > 0) {
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                        approval_layout.setMarginTop(false);      //撑满全屏
                    }

                } else {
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

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Only delegates, so any error handling comes from BaseActivity.
        super.onError(call, e, id);
    }

    @Override
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                if (popupMenuWindow == null) {
                    break;
                }
                // Once the detail has loaded, type "6" always opens the menu. Otherwise the menu opens
                // only for editType or a state in 0, 2, 4, 5 or 6, so state 3 or an empty state does
                // nothing.
                if (type.equals("6")) {
                    //已办进来   还没修改 未操作的
                    popupMenuWindow.show(view, 300);
                } else {
                    if (getIntent().hasExtra("editType") || ApplyState.equals("0") || ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                        popupMenuWindow.show(view, 300);
                    }
                }
                break;
            // Opens ApproveDetial with only the workflow id.
            case R.id.work_look_evaluate_btn:
                bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.work_plan_feedback_btn:
                // Only type "4" sends the supervise request. Every other type opens ApproveAdd
                // with request code 210, and a RESULT_OK from it closes this screen through
                // onActivityResult.
                if (type.equals("4")) {
                    //督办
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {
                    Intent intent = new Intent(EmplZZNoSkillApplyDetailActivity.this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);

                }
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            // Expands the form section. The attachment panel is shown only when files were loaded,
            // the arrows swap and the approval panel loses its top margin.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);

                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);      //撑满全屏
                break;
            // Collapses back to the initial state set in initView and restores the approval
            // panel's top margin.
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
        }
    }

    private void lookAttach() {

    }

    /**
     * Posts request 4 with state "1", so its reply is handled like delete and revoke: success
     * closes the screen with RESULT_OK.
     */
    public void updateState(String token, String ID) {
        HashMap params = new HashMap<>();
        params.put("token", token);
        params.put("id", ID);
        params.put("state", "1");
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(4, HttpManager.updatePlanConfigStateByID, params, null);
    }

    /**
     * Posts request 4 with the record id and user info. Its reply is handled in case 4 of
     * onResponse.
     */
    public void deleteState(String token, String ID) {
        HashMap params = new HashMap<>();
        params.put("token", token);
        params.put("id", ID);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(4, HttpManager.deletePlanConfigByID, params, null);
    }

    /**
     * Uses the token captured at creation and the record id taken from the intent.
     */
    protected String getUrl() {
        return HttpManager.getEmplTurnZNoSkillDetail+"?token="+ token +"&id="+ ID;
    }


    /**
     * Request code 210 is shared by ApproveAdd and the edit screen. A RESULT_OK from either is
     * passed up to the caller and closes this screen, while other result codes keep it open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (210 == requestCode) { //审批提交成功
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }
    }

    /**
     * Reloads the approval history on every resume, so changes made in screens opened from here
     * show on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    /**
     * Handles an UpdateInfo event. When isUpdate is true and a workflow id exists, the approval
     * history is reloaded; unlike onResume, there is no token check here.
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    /**
     * editType takes precedence over type "6" here, which is the reverse of the check order in
     * initView. For example, ApplyState "4" gives edit, revoke and delete, while "3" or an empty
     * state gives an empty list.
     */
    private void initMenu() {
        List<String> names = new ArrayList<>();
        if (getIntent().hasExtra("editType")) {
            names.add("编辑");
        } else if (type.equals("6")) { //已办进来   还没修改 未操作的
            names.add("删除");
        } else {
            if (ApplyState.equals("0")) {//新增
                names.add("编辑");
                names.add("提交");
                names.add("删除");
            } else if (ApplyState.equals("2")) {//审批中
                names.add("撤销");
            } else if (ApplyState.equals("4")) {
                names.add("编辑");
                names.add("撤销");
                names.add("删除");
            } else if (ApplyState.equals("5")) {
                names.add("删除");
            } else if (ApplyState.equals("6")) {
                names.add("编辑");
                names.add("删除");
            }
        }
        // Items are matched by their label text in the click handler below, so any label change
        // must be made in both places.
        popupMenuWindow = new PopMenuMoreUtil(this, names);
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupMenuWindow.dismiss();
                // Sets the shared BaseApplication.isEditData flag before opening
                // EmplZZNoSkillAddEdit with the loaded bean. editType "0" is forwarded only when
                // this screen itself received editType.
                if (parent.getItemAtPosition(position).equals("编辑")) {
                    BaseApplication.isEditData = true;
                    Intent intent = new Intent(EmplZZNoSkillApplyDetailActivity.this, EmplZZNoSkillAddEdit.class);
                    intent.putExtra("editData", emplNoSkillInfoBean);
                    if (getIntent().hasExtra("editType")) {
                        intent.putExtra("editType", "0");
                    }

                    startActivityForResult(intent, 210);
                } else if (parent.getItemAtPosition(position).equals("删除")) {
                    dialog2 = UsualDialogger.Builder(EmplZZNoSkillApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", v -> {
                                // Delete is keyed on the record ID and sent as request 4, so a
                                // successful reply closes the screen with RESULT_OK.
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", v -> {
                            })
                            .build()
                            .shown();
                } else if (parent.getItemAtPosition(position).equals("撤销")) {
                    dialog2 = UsualDialogger.Builder(EmplZZNoSkillApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", v -> {
                                // Revoke is keyed on workflowid rather than ID. It is also sent as
                                // request 4 and shares that reply handling.
                                netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", v -> {
                            })
                            .build()
                            .shown();
                }
            }
        });

    }


    /**
     * Reapplies the fully expanded layout when response 6 found no approval records. It is called
     * after the attachments load, because response 6 may have run while fileList was still empty.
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
            approval_layout.setMarginTop(false);      //撑满全屏
        }
    }

    /**
     * These views are assigned in initView through viewHelper. isShow becomes true only when the
     * approval list comes back empty.
     */
    private LinearLayout layout_info;
    private ImageView downInImage;
    private ImageView upInImage;
    private boolean isOpen;
    private ImageView image;
    private ImageView imgApprove;
    private boolean isShow = false;
    private LinearLayout isShowView;

}
