/*
 * Shows the detail of one application record fetched by id and lets the user act on it according
 * to the mode it was opened in. initView reads the id, type and workflow values from the launching
 * Intent, chooses which buttons show, and calls getData. The detail response fills the form in
 * initData, which then requests the attachment list and, when a workflow id is present, the
 * approval history. Each request goes through netHelper with a numeric tag that onResponse
 * switches on, sending the user to login on code 103. The right-bar popup opens confirm dialogs
 * that send delete or revoke requests, and a successful one closes the screen with RESULT_OK.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.doublebond.ProofTestReportApplyeDetailBean;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * Handles the screen's own clicks in onClick by switching on the view id; the popup buttons get
 * their own listeners in initPopupWindow instead.
 */
public class ProofTestReportApplyeDetailActivity
        extends BaseActivity
        implements View.OnClickListener {

    /**
     * Filled by ButterKnife.bind in initView and left package-private so the binder in the same
     * package can assign them; they are null before that call.
     */
    TextView title_tv;
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;
    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup serial_number_layout;
    TextViewDetailItemGroup apply_date_layout;
    TextViewDetailItemGroup apply_people_layout;
    TextViewDetailItemGroup departName_layout;
    TextViewDetailItemGroup complateDate_layout;
    TextViewDetailItemGroup emplName_layout;
    TextViewDetailItemGroup taskTypeName_layout;
    TextViewDetailItemGroup workSortName_layout;
    TextViewDetailItemGroup machineName_layout;
    TextViewDetailItemGroup executeTeam_layout;
    TextViewDetailItemGroup taskDesc_layout;
    TextViewDetailItemGroup name_layout;
    TextViewDetailItemGroup secs_layout;
    TextViewDetailItemGroup serialCode_layout;
    TextViewDetailItemGroup supplierName_layout;
    TextViewDetailItemGroup testNum_layout;
    TextViewDetailItemGroup testFrequency_layout;
    TextViewDetailItemGroup materialName_layout;
    TextViewDetailItemGroup mouldName_layout;
    TextViewDetailItemGroup sheetName_layout;
    TextViewDetailItemGroup recordName_layout;
    TextViewDetailItemGroup testingFormName_layout;
    TextViewDetailItemGroup proofNum_layout;
    TextViewDetailItemGroup qualifiedNum_layout;
    TextViewDetailItemGroup qualifiedRate_layout;
    LinearLayout mContainer_layout;
    TextViewDetailItemGroup conclusion_layout;
    TextViewItemGroup txt_one;
    TextViewItemGroup txt_two;
    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;
    LinearLayout button_ll;
    Button work_plan_feedback_btn;
    Button work_look_evaluate_btn;

    private String ID = "";
    private String type = "";
    /**
     * Only read from the Intent when type is "4", so for every other type it stays "" and none of
     * the ApplyState comparisons in onClick or initPopupWindow match.
     */
    private String ApplyState = "";
    /**
     * Read only for type "1" and passed on to ApproveAdd; for other types the empty default is
     * what gets forwarded.
     */
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private LayoutInflater inflater;

    /**
     * Built lazily on the first right-bar tap and reused afterwards, except that a touch on its
     * root view sets it back to null so the next tap rebuilds it.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Stays null until request 1 succeeds; initData and lookAttach do nothing while it is null.
     */
    private ProofTestReportApplyeDetailBean applyeDetailBean = null;
    /**
     * Read once when the activity object is created and used by getUrl and the popup actions,
     * whereas getAttachUrl and getApprovalUrl read the stored token again on each call.
     */
    private String token = SPUtils.getString("token", "");

    private LinearLayout layout_info;
    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;
    private boolean isOpen;
    private LinearLayout layout_details;
    private ImageView upInImage;
    private ImageView downInImage;
    private ImageView imgApprove;
    private String attachId = "";
    /**
     * Starts empty, not null, so the size checks in onClick, update and case 6 work before any
     * attachment response arrives.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    private ImageView image;
    private LinearLayout isShowView;

    /**
     * Set when the approval response has no node records; update reads it so the expanded layout
     * is reapplied if the attachment list arrives after that response.
     */
    private boolean isShow = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_proof_test_report_applye_detail;
    }

    @Override
    protected void initView() {
        // Must run before any bound field is touched below, otherwise title_tv and the rest are
        // still null.
        ButterKnife.bind(this);
        title_tv.setText("打样测试报告申请详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Kept disabled until initData has filled the form, so the menu cannot be opened before
        // the detail has loaded.
        right_bar_ll.setEnabled(false);
        inflater = this.getLayoutInflater();

        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);

        Intent intent = getIntent();
        // The extras bundle and the type extra must be present: getExtras() is dereferenced and
        // type is compared with equals below, so a missing one throws here.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");

        // type selects the mode, e.g. "2" hides both the feedback button and button_ll, "3" hides
        // only button_ll, and a value not listed leaves both visible.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            // For type "4" the buttons depend further on ApplyState: "2" keeps the feedback button
            // under a new label and shows the menu icon, "4", "5" and "6" show the menu icon and
            // hide the buttons, "3" hides them without the icon.
            ApplyState = intent.getExtras().getString("ApplyState");

            if (ApplyState.equals("2")) {
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (ApplyState.equals("3")) {
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }

        } else if (type.equals("6")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }

        txt_one.setTitleSize(17);
        txt_two.setTitleSize(17);

        // These views are not part of the ButterKnife binder and are fetched through viewHelper;
        // approval_layout starts with the same top margin the upInImage branch of onClick sets
        // when collapsing.
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);

        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        // Both arrows go through onClick, where downInImage expands the info block and upInImage
        // collapses it again.
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);

        // Starts the load chain: request 1 fetches the detail, and its success handler calls
        // initData, which starts the attachment and approval requests.
        getData();
    }

    /**
     * Copies the loaded detail into the form and starts the follow-up requests.
     */
    private void initData() {
        if (applyeDetailBean != null) {
            head_view_layout.setHeadImageView(this, applyeDetailBean.getPicturePath());

            // An empty attachId means there are no attachments, so request 5 is skipped;
            // getAttachId must not return null because equals is called on it.
            if (!applyeDetailBean.getAttachId().equals("")) {
                attachId = applyeDetailBean.getAttachId();
                getAttachData();
            }

            // The approval history needs a workflow id; with an empty or null workflowid, request
            // 6 is not sent from here.
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }

            head_view_layout.setNameText(applyeDetailBean.getEmplName());
            head_view_layout.setDeptText(applyeDetailBean.getDepartName());
            serial_number_layout.setRightText(applyeDetailBean.getSerialNum());
            apply_date_layout.setRightText(applyeDetailBean.getCreateTime());
            apply_people_layout.setRightText(applyeDetailBean.getEmplName());
            departName_layout.setRightText(applyeDetailBean.getDepartName());
            complateDate_layout.setRightText(applyeDetailBean.getComplateDate());
            emplName_layout.setRightText(applyeDetailBean.getEmplName());
            taskTypeName_layout.setRightText(applyeDetailBean.getTaskTypeName());
            workSortName_layout.setRightText(applyeDetailBean.getWorkSortName());
            // Joins four fields with fixed text, e.g. workshop "A", machine name "B" and number
            // "7" give "A" + the first fixed text + "B" + "机" + "7" + "号机".
            machineName_layout.setRightText(applyeDetailBean.getWorkshopName() + "车间片材工序" + applyeDetailBean.getMachineName() + "机" + applyeDetailBean.getMachineNo() + "号机");
            executeTeam_layout.setRightText(applyeDetailBean.getExecuteTeam());
            taskDesc_layout.setRightText(applyeDetailBean.getTaskDesc());
            name_layout.setRightText(applyeDetailBean.getName());
            secs_layout.setRightText("名称是指拟打样试的原料设备模具产品的名称");
            serialCode_layout.setRightText(applyeDetailBean.getSerialCode());
            supplierName_layout.setRightText(applyeDetailBean.getSupplierName());
            testNum_layout.setRightText(applyeDetailBean.getTestNum());
            // Wraps the count in fixed text, e.g. a frequency of 2 becomes "第2次".
            testFrequency_layout.setRightText("第" + applyeDetailBean.getTestFrequency()+"次");
            materialName_layout.setRightText(applyeDetailBean.getMaterialName());
            mouldName_layout.setRightText(applyeDetailBean.getMouldName());
            sheetName_layout.setRightText(applyeDetailBean.getSheetName());
            recordName_layout.setRightText(applyeDetailBean.getRecordName());
            testingFormName_layout.setRightText(applyeDetailBean.getTestingFormName());
            proofNum_layout.setRightText(applyeDetailBean.getProofNum());
            qualifiedNum_layout.setRightText(applyeDetailBean.getQualifiedNum());
            qualifiedRate_layout.setRightText(applyeDetailBean.getQualifiedRate());
            conclusion_layout.setRightText(applyeDetailBean.getConclusion());
            // Cleared first so a repeated call replaces the child rows instead of appending a
            // second copy.
            mContainer_layout.removeAllViews();
            for (ProofTestReportApplyeDetailBean.ProofingTextReportChildListBean item : applyeDetailBean.getProofingTextReportChildList()) {
                // Inflated with a null parent and added to the container afterwards; each child
                // entry gets its own row with four detail fields.
                View view = inflater.inflate(R.layout.proof_test_child_layout, null);
                TextViewDetailItemGroup testTypeName_layout = (TextViewDetailItemGroup) view.findViewById(R.id.testTypeName_layout);
                TextViewDetailItemGroup testStandard_layout = (TextViewDetailItemGroup) view.findViewById(R.id.testStandard_layout);
                TextViewDetailItemGroup testResult_layout = (TextViewDetailItemGroup) view.findViewById(R.id.testResult_layout);
                TextViewDetailItemGroup determine_layout = (TextViewDetailItemGroup) view.findViewById(R.id.determine_layout);

                testTypeName_layout.setRightText(item.getTestTypeName());
                testStandard_layout.setRightText(item.getTestStandard());
                testResult_layout.setRightText(item.getTestResult());
                determine_layout.setRightText(item.getDetermine());
                mContainer_layout.addView(view);
            }
            // Only now does the menu become tappable.
            right_bar_ll.setEnabled(true);
        }
    }

    /**
     * Sends request 5 for the attachment list of attachId; when checkUrl returns false the request
     * is skipped entirely.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl()))
            return;

        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * Builds the approval detail URL from the currently stored token and workflowid as query
     * parameters.
     */
    protected String getApprovalUrl() {
        final String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    /**
     * Request 6, also sent from onResume, the update event and case 2, so the approval panel is
     * refreshed after each of those.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl()))
            return;

        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected String getAttachUrl() {
        final String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    /**
     * Extracts the file list from the attachment JSON; case 5 casts the result back to
     * List<FileMsg>.
     */
    protected List<?> parseList(String json) {
        FIleMsgBean bean = GsonTools.changeGsonToBean(json, FIleMsgBean.class);
        List<FileMsg> list = bean.getFilelist();
        return list;
    }

    protected ApprovalDetailsBean parseApproveList(String json) {
        ApprovalDetailsBean bean = GsonTools.changeGsonToBean(json, ApprovalDetailsBean.class);
        return bean;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Expands the info block; the file list is shown only when attachments were loaded, so
            // an empty list never shows an empty panel.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            // The inverse of the downInImage branch: hides both panels and swaps the arrows back.
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            // For type "6" the menu always opens; otherwise only ApplyState "2", "4", "5" or "6"
            // open it, so with the default "" a tap does nothing.
            case R.id.right_bar_ll:
                if (type.equals("6")) {
                    getPopupWindow();
                } else {
                    if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                        getPopupWindow();
                    }
                }
                break;
            case R.id.work_plan_feedback_btn:
                // Type "4" sends request 2 to the URL HttpManager.getUrl1 builds from token and
                // workflowid, and its success reloads the approval panel; other types open
                // ApproveAdd with the workflow values and wait on request code 210.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }
                break;
            case R.id.work_look_evaluate_btn:
                // Opens ApproveDetial for the same workflowid.
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When ApproveAdd returns RESULT_OK for request 210, this screen passes RESULT_OK on to
        // its own caller and closes.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * Opens the attachment list screen for the loaded detail; before the detail arrives the tap is
     * ignored.
     */
    private void lookAttach() {
        if (applyeDetailBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("attachId", applyeDetailBean.getAttachId());
        bundle.putString("title", "打样测试");
        bundle.putString("content", applyeDetailBean.getCompanyName());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * Request 1 for the detail of ID; skipped when checkUrl rejects the URL.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl()))
            return;

        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Uses the token field read at creation and the ID taken from the Intent.
     */
    protected String getUrl() {
        return HttpManager.getProofTestReportApplyeDetail + "?token=" + token + "&id=" + ID;
    }

    /**
     * Dispatches on the tag passed to getOrPostRequest; code 200 means success, and 103 closes all
     * activities in ActivityCollector and opens LoginActivity.
     */
    @Override
    protected void onResponse(BaseResponse data, int id) {
        super.onResponse(data, id);
        switch (id) {
            case 1:
                if (data.getCode() == 200) {
                    data.getData();
                    // The parsed bean is stored before initData runs, because initData reads it.
                    applyeDetailBean = data.getJsonToEntityClass(ProofTestReportApplyeDetailBean.class, data);
                    initData();
                } else if (data.getCode() == 103) {
                    UIUtils.showToast(data.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    // Any other code on the detail request closes the screen, since there is
                    // nothing to show.
                    UIUtils.showToast(data.getDes());
                    finish();
                }
                break;
            case 2:
                // A successful tag-2 action reloads the approval panel to show the new state;
                // failure with any code but 103 closes the screen.
                if (data.getCode() == 200) {
                    UIUtils.showToast(data.getDes());
                    getApprovalData();
                } else if (data.getCode() == 103) {
                    UIUtils.showToast(data.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(data.getDes());
                    finish();
                }
                break;
            case 3:
                if (data.getCode() == 200) {
                    UIUtils.showToast(data.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else if (data.getCode() == 103) {
                    UIUtils.showToast(data.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(data.getDes());
                    finish();
                }
                break;
            case 4:
                // Tag 4 covers both delete and revoke from the popup: success returns RESULT_OK to
                // the caller and closes, while failure goes through isNotTwohundred and only 103
                // also leaves the screen.
                if (data.getCode() == 200) {
                    UIUtils.showToast(data.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    isNotTwohundred(data);
                    if (data.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5:
                if (data.getCode() == 200) {
                    // parseList returns List<?>, so this cast relies on FIleMsgBean.getFilelist
                    // holding FileMsg items.
                    fileList = (List<FileMsg>) parseList(data.getData());
                    fileinfo_layout.setAdapter(fileList);
                    // Reapplies the expanded layout if the approval response already set isShow,
                    // since the two responses can arrive in either order.
                    update();
                } else {
                    isNotTwohundred(data);
                    if (data.getCode() == 103) {
                        UIUtils.showToast(data.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(data.getDes());
                        finish();
                    }
                }
                break;
            case 6:
                // Shows the approval panel and picks the status image from the workflow's apply
                // state.
                if (data.getCode() == 200) {
                    ApprovalDetailsBean approvalList = parseApproveList(data.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty state counts as 6, e.g. "" and "6" both show approve_6 and "3"
                    // shows approve_3; a state outside 2 to 6 leaves the image unchanged, and a
                    // non-numeric one makes parseInt throw.
                    int applyState = approvalList.getApplyState().equals("") ? 6 : Integer.parseInt(approvalList.getApplyState());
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
                    approval_layout.setElapsedTime(approvalList.getElapsedTime());
                    approval_layout.setAdapter(approvalList.getNodeRecordlist());
                    // With no node records there is nothing to fold away, so the info block is
                    // shown expanded, both arrows are hidden and isShow records this for update.
                    if (approvalList.getNodeRecordlist().size() == 0) {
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
                    // Unlike the detail and attachment requests, a failed approval request leaves
                    // the screen open unless the code is 103.
                    isNotTwohundred(data);
                    if (data.getCode() == 103) {
                        UIUtils.showToast(data.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * 收到更新通知时刷新审批信息
     *
     * @param bean
     */
    @Subscribe
    public void getEventBus(UpdateInfo bean) {
        // Reloads the approval panel only when the UpdateInfo event flags an update and a workflow
        // id is known.
        if (bean.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    /**
     * Repeats the expanded, arrow-less layout chosen in case 6 so a file list loaded afterwards is
     * shown too; does nothing while isShow is false.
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

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the approval panel on each return to the screen, but only while a token is
        // stored and a workflow id is known.
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }

    }

    /**
     * Only delegates to the base class; errors get no handling of their own here.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * Reuses an existing popup and builds one on first use; initPopupWindow shows the new popup
     * itself, so each call shows it once.
     */
    private void getPopupWindow() {
        if (popupWindow != null) {
            // The x offset lines up the popup's right edge with the bar's right edge, e.g. a 120
            // px bar and a 300 px measured content width give -180.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * Builds the menu popup, keeps only the entries that fit type and ApplyState, wires their
     * confirm dialogs and shows it.
     */
    protected void initPopupWindow() {
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch reaching the popup's root view closes it and drops the reference so the
                // next tap rebuilds it; returning false leaves the event unconsumed.
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // A fully transparent background, so only the inflated layout's own drawing is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

        // Every state that can open the menu matches one branch: type "6" keeps only a delete
        // entry on button_edit, ApplyState "2" only a revoke entry on button_edit, "4" revoke on
        // button_edit plus delete on button_change, and "5" or "6" only delete on button_change.
        if (type.equals("6")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("2")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("撤销");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("4")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("撤销");
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("5") || ApplyState.equals("6")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }


        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "6" makes this entry send the delete request built by getUrl3 from token
                // and ID; otherwise it sends the revoke request built by getUrl2 from token and
                // workflowid. Both use tag 4, so case 4 handles either result.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(ProofTestReportApplyeDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build()
                            .shown();
                } else {
                    dialog2 = UsualDialogger.Builder(ProofTestReportApplyeDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build()
                            .shown();
                }

            }
        });
        // Always the delete request by ID, used in the states where button_edit holds revoke or is
        // hidden.
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(ProofTestReportApplyeDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> {
                            netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                        })
                        .setOnCancelClickListener("取消", view -> {
                        })
                        .build()
                        .shown();
            }
        });
        // Shows the popup on first build; getPopupWindow handles the later shows.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

    /**
     * Always null, so every request here sends no extra parameters and carries its data in the
     * query string of its URL.
     */
    protected String getParameter() {
        return null;
    }

}
