/*
 * Shows one saved excellent-employee request and lets the user act on it, depending on how the
 * screen was opened. initView reads the intent extras, sets the bottom buttons and the menu icon
 * from type and ApplyState, and asks only for the detail. That reply fills the row adapter and
 * calls initData, which requests the attachments when there is an attachId and the approval record
 * when there is a workflowid. Those replies and update() decide whether the collapsible info
 * section opens. onResume and the UpdateInfo event re-request only the approval record, and every
 * reply arrives in onResponse keyed by its request id.
 */
package com.dalvoto.manage.ui.activity.oa.zr.empl.superior;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.oa.zr.empl.superior.bean.EmplYBean;
import com.dalvoto.manage.ui.activity.oa.zr.empl.superior.bean.SuperEmplInfo;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 优秀员工申请详情 (form type 183): the record EmplInfoApplyAddEdit saves, read back from
 * getExcellentEmplDetail by id, with its employee rows, attachments and approval record. The lists
 * open it with id, type, appuserid, insnodeid and workflowid (and ApplyState for type "4"); the type
 * decides the buttons and menu as on the allowance detail (EmplPriceInfoApplyDetail). Request ids:
 * 1 detail, 2 the type-4 button action, 4 delete or revoke, 5 attachments, 6 approval record.
 */
public class EmplDetailActivity extends BaseActivity implements View.OnClickListener {
    private TextView title_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private ImageView button_menu;
    private ImageViewDetailItemGroup head_view_layout;
    private TextViewDetailItemGroup serialNum_layout;
    private TextViewDetailItemGroup createTime_layout;
    private TextViewContentDetailItemGroup remark_layout;
    private RecyclerView mRecyclerView;
    private LinearLayout button_ll;
    private Button work_plan_feedback_btn;
    private Button work_look_evaluate_btn;
    private ApprovalInfoView approval_layout;
    private ImageView imgApprove;
    private FileInfoView fileinfo_layout;
    private LinearLayout layout_info;
    private ImageView downInImage;
    private ImageView upInImage;
    /**
     * Held as the raw base type but only ever assigned an ExcellentEmplAdapter in initView; its
     * item count feeds update().
     */
    private BaseQuickAdapter mAdapter;

    /**
     * The record id from the intent; used for the detail query, for ApproveAdd and for the delete
     * call.
     */
    private String ID = "";
    /**
     * Handled values are "1", "2", "3", "4" and "6"; any other value keeps the layout's default
     * buttons.
     */
    private String type = "";
    /**
     * Read from the intent only when type is "4"; otherwise it stays "", so every state check in
     * onClick and in the menu fails.
     */
    private String ApplyState = "";
    /**
     * Filled only for type "1" and passed on to ApproveAdd; for other types "" is sent.
     */
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    /**
     * Built lazily by initPopupWindow. It is set back to null when its content is touched or the
     * edit entry is used, so it is rebuilt on the next tap; otherwise getPopupWindow shows the
     * same window again.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Null until the detail reply arrives, so initData does nothing before then.
     */
    private SuperEmplInfo detailBean = null;
    /**
     * Read once when the activity is created. The button and menu actions use this copy, while the
     * URL builders and getDetailData read the stored token again.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";
    /**
     * Empty until the attachment reply; its size decides whether the file view appears in onClick
     * and update().
     */
    private List<FileMsg> fileList = new ArrayList<>();
    /**
     * Set once the approval record has no nodes; from then on the info section stays open.
     */
    private boolean isShow = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_excellent_allowance_detail;
    }

    @Override
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        button_menu = viewHelper.getView(R.id.button_menu);
        head_view_layout = viewHelper.getView(R.id.head_view_layout);
        serialNum_layout = viewHelper.getView(R.id.serialNum_layout);
        createTime_layout = viewHelper.getView(R.id.createTime_layout);
        remark_layout = viewHelper.getView(R.id.remark_layout);
        mRecyclerView = viewHelper.getView(R.id.mRecyclerView);
        button_ll = viewHelper.getView(R.id.button_ll);
        work_plan_feedback_btn = viewHelper.getView(R.id.work_plan_feedback_btn);
        work_look_evaluate_btn = viewHelper.getView(R.id.work_look_evaluate_btn);
        title_tv.setText("优秀员工申请详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // The menu's edit entry hands detailBean on, so it waits for the detail.
        right_bar_ll.setEnabled(false);
        mAdapter = new ExcellentEmplAdapter();
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        Intent intent = getIntent();
        // type is compared straight away, so the intent has to carry it along with the other ids.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Type "2" hides the feedback button and the button bar; type "3" hides only the bar.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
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

        layout_info = viewHelper.getView(R.id.layout_info);
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = viewHelper.getView(R.id.approval_layout);
        // The section starts collapsed, so the approval view keeps its top margin until the info
        // section is expanded.
        approval_layout.setMarginTop(true);
        imgApprove = viewHelper.getView(R.id.imgApprove);
        upInImage = viewHelper.getView(R.id.upInImage);
        downInImage = viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);

        // onResume also requests the approval record on first start, so that reply may arrive
        // before the detail does.
        getDetailData(1);
    }

    /**
     * Fills the header from detailBean and starts the follow-up requests; it is called only from
     * the successful detail reply.
     */
    private void initData() {
        if (detailBean != null) {
            head_view_layout.setHeadImageView(this, detailBean.getPicturePath());
            // An empty attachId skips the attachment request, which leaves fileList empty.
            if (!detailBean.getAttachId().equals("")) {
                attachId = detailBean.getAttachId();
                getAttachData();
            }
            // Without a workflowid there is no approval record to fetch, and the approval view
            // stays hidden as laid out.
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            head_view_layout.setNameText(detailBean.getApplyEmplName());
            head_view_layout.setDeptText(detailBean.getApplyDepartName());
            serialNum_layout.setRightText(detailBean.getSerialNum());
            createTime_layout.setRightText(detailBean.getCreateTime());
            remark_layout.setContentText(EmplDetailActivity.this, detailBean.getRemark());
            // This runs before the attachment reply, so it sees only the rows; update() runs again
            // when the files arrive.
            update();
            right_bar_ll.setEnabled(true);
        }
    }

    /**
     * Sends request 5; if checkUrl rejects the URL nothing is sent and no reply comes back.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl()))
            return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * Built from the stored token and workflowid; for example a token abc and workflow 42 give
     * approveDetial followed by ?token=abc&workFlowId=42.
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    /**
     * Request 6 is sent from initData, onResume, the type-4 button reply and the UpdateInfo event,
     * so the approval view can be refilled several times.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl()))
            return;
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    /**
     * Returns the file list of the FIleMsgBean parsed from the reply data; case 5 casts it to
     * List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean fIleMsgBean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return fIleMsgBean.getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        return GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            // The menu opens for type "6" or for a state that has entries; in any other case the
            // tap does nothing.
            case R.id.right_bar_ll:
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6"))
                    getPopupWindow();
                break;
            case R.id.work_plan_feedback_btn:
                // Type "4" sends request 2 to the getUrl1 address for this workflow. Every other
                // type opens ApproveAdd with the workflow ids under 210, whose OK result closes
                // this screen.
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
            // Opens the full approval history for this workflow; no result is awaited.
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            // Expanding shows the info section and, only if files have loaded, the file view; the
            // approval view then drops its top margin.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0)
                    fileinfo_layout.setVisibility(View.VISIBLE);
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            // Collapsing hides the files whether or not any loaded and restores the approval
            // view's top margin.
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 210 comes back from ApproveAdd and from the edit screen; an OK result closes this screen
        // and tells its caller to refresh.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * Sends a GET with the stored token and the record id as parameters; initView uses request id
     * 1.
     */
    private void getDetailData(int resultId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("id", ID);
        netHelper.getRequest(resultId, HttpManager.getExcellentEmplDetail, map, null);
    }

    /**
     * Handles code 103: it shows the server message, closes every activity in ActivityCollector,
     * opens LoginActivity and ends this screen.
     */
    private void toLogin(BaseResponse response) {
        UIUtils.showToast(response.getDes());
        ActivityCollector.onDestroyAll();
        startActivity(LoginActivity.class);
        finish();
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // In each case code 200 means success and 103 an expired login.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    detailBean = response.getJsonToEntityClass(SuperEmplInfo.class, response);
                    // The rows reach the adapter before initData, so the update() inside it can
                    // count them.
                    mAdapter.setNewData(detailBean.getExcellentEmplDetail());
                    initData();
                } else if (response.getCode() == 103) {
                    toLogin(response);
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 2:
                // Success refreshes the approval record so the new step appears; any other code
                // closes the screen.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getApprovalData();
                } else if (response.getCode() == 103) {
                    toLogin(response);
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 4:
                // A successful delete or revoke returns RESULT_OK so the caller can refresh its
                // list.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // isNotTwohundred runs for every failure; 103 then also shows a fixed expiry
                    // message and goes back to login.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5:
                if (response.getCode() == 200) {
                    // The unchecked cast relies on parseList returning FileMsg items.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    // If the approval reply has already set isShow, this shows the file view,
                    // which could not appear before the files arrived.
                    update();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        toLogin(response);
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
                    // status defaults to 6 when applyState is empty. For example "3" selects
                    // approve_3, while a number outside 2 to 6 leaves the image as it was.
                    int status = 6;
                    if (!approvalDetailsBean.getApplyState().equals(""))
                        status = Integer.parseInt(approvalDetailsBean.getApplyState());
                    switch (status) {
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
                    // With no approval nodes there is nothing to collapse against. The info
                    // section opens, both toggles hide, and isShow keeps it that way in later
                    // update() calls.
                    if (approvalDetailsBean.getNodeRecordlist().size() == 0) {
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
                    // Unlike the other cases, a failed approval reply leaves the screen open.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        toLogin(response);
                    }
                }
                break;
        }
    }

    /**
     * Only events whose isUpdate() is true cause a refresh, and they refresh only the approval
     * record.
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        if (!updateInfo.isUpdate())
            return;
        if (!TextUtils.isEmpty(workflowid))
            getApprovalData();
    }

    /**
     * Opens the info section for good once the approval record had no nodes; otherwise only when
     * there are neither rows nor files.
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
        } else if (mAdapter.getItemCount() == 0 && fileList.size() == 0) {
            layout_info.setVisibility(View.VISIBLE);
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the refresh when no token is stored. It also runs on first start, so the approval
        // request goes out alongside the detail request.
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if (!TextUtils.isEmpty(workflowid))
                getApprovalData();
        }
    }

    private void getPopupWindow() {
        if (null != popupWindow) {
            // Reuses the window, offset so that its right edge meets the menu bar's right edge;
            // for example a bar width of 200 and a content width of 150 give an x offset of 50.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * The menu: type "6" delete; state "2" revoke; "4" edit, revoke, delete; "5" delete; "6" edit
     * and delete.
     */
    protected void initPopupWindow() {
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // Any touch on the content dismisses the window and drops it so the next tap rebuilds it;
        // returning false still lets the buttons get their clicks.
        popipWindow_view.setOnTouchListener((v, event) -> {
            if (popipWindow_view.isShown()) {
                popupWindow.dismiss();
                popupWindow = null;
            }
            return false;
        });
        // A transparent background, so only the inflated layout is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        Button button_feedback = popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // Four of the layout's seven buttons are never used here and stay hidden.
        button_publish.setVisibility(View.GONE);
        button_updateState.setVisibility(View.GONE);
        button_detial.setVisibility(View.GONE);
        button_feedbackdetail.setVisibility(View.GONE);
        if (type.equals("6")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
        } else if (ApplyState.equals("2")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("撤销");
            button_change.setVisibility(View.GONE);
        } else if (ApplyState.equals("4")) {
            button_feedback.setText("编辑");
            button_edit.setText("撤销");
            button_change.setText("删除");
        } else if (ApplyState.equals("5")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
        } else if (ApplyState.equals("6")) {
            button_feedback.setText("编辑");
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
        }

        // The first entry is edit. It sets the global BaseApplication.isEditData flag and hands
        // detailBean to EmplInfoApplyAddEdit under 210, whose OK result closes this screen.
        button_feedback.setOnClickListener(v -> {
            if (popipWindow_view.isShown()) {
                popupWindow.dismiss();
                popupWindow = null;
            }
            BaseApplication.isEditData = true;
            Intent intent = new Intent(EmplDetailActivity.this, EmplInfoApplyAddEdit.class);
            intent.putExtra("editData", detailBean);
            startActivityForResult(intent, 210);
        });
        // The second entry deletes by ID through getUrl3 for type "6" and revokes by workflowid
        // through getUrl2 otherwise. Both ask for confirmation first and reply as request 4.
        button_edit.setOnClickListener(v -> {
            if (type.equals("6")) {
                dialog2 = UsualDialogger.Builder(EmplDetailActivity.this).setTitle("提示").setMessage("确定要删除该流程吗?").setOnConfirmClickListener("确定", v1 -> {
                    netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                }).setOnCancelClickListener("取消", v1 -> {
                }).build().shown();
            } else {
                dialog2 = UsualDialogger.Builder(EmplDetailActivity.this).setTitle("提示").setMessage("确定要撤销该流程吗?").setOnConfirmClickListener("确定", v1 -> {
                    netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                }).setOnCancelClickListener("取消", v1 -> {
                }).build().shown();
            }
        });
        // The third entry deletes by ID in every state that shows it.
        button_change.setOnClickListener(v -> {
            dialog2 = UsualDialogger.Builder(EmplDetailActivity.this).setTitle("提示").setMessage("确定要删除该流程吗?").setOnConfirmClickListener("确定", v1 -> {
                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
            }).setOnCancelClickListener("取消", v1 -> {
            }).build().shown();
        });
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

    /**
     * Every getOrPostRequest here passes this null, so those calls carry only what is in their
     * URLs.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * One row per excellent employee, with the values EmplInfoApplyAddEdit posts for it.
     */
    public class ExcellentEmplAdapter extends BaseQuickAdapter<EmplYBean, AutoBaseViewHolder> {

        /**
         * Reuses a shared item layout and relabels its fields to fit this record.
         */
        public ExcellentEmplAdapter() {
            super(R.layout.item_zhongr_xing_info);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, EmplYBean item) {
            // The shared title row is hidden, so the rows run on without a header.
            TextViewItemGroup title_tv = helper.getView(R.id.title_tv);
            title_tv.setVisibility(View.GONE);
            TextViewDetailItemGroup departName_layout = helper.getView(R.id.departName_layout);
            // The layout ids are generic. month_layout holds the employee number,
            // departBudgetTypeName_layout the department, totalPrice_layout the category,
            // setprice_layout the title, totalPrice_after the reward and remark_layout the
            // description.
            TextViewDetailItemGroup month_layout = helper.getView(R.id.month_layout);
            TextViewDetailItemGroup departBudgetTypeName_layout = helper.getView(R.id.departBudgetTypeName_layout);
            TextViewDetailItemGroup totalPrice_layout = helper.getView(R.id.totalPrice_layout);
            TextViewDetailItemGroup setprice_layout = helper.getView(R.id.setprice_layout);
            TextViewDetailItemGroup totalPrice_after = helper.getView(R.id.totalPrice_after);
            TextViewDetailItemGroup remark_layout = helper.getView(R.id.remark_layout);
            departName_layout.setVisibility(View.VISIBLE);
            departName_layout.setLeftText("员工姓名：");
            departName_layout.setRightText(item.getEmplName());
            month_layout.setLeftText("工号：");
            month_layout.setRightText(item.getEmployeeNO());
            departBudgetTypeName_layout.setLeftText("部门：");
            departBudgetTypeName_layout.setRightText(item.getDepartName());
            totalPrice_layout.setLeftText("优秀类别：");
            totalPrice_layout.setRightText(item.getExcellentCategory());
            setprice_layout.setLeftText("优秀称号：");
            setprice_layout.setRightText(item.getExcellentTitle());
            totalPrice_after.setLeftText("奖励金额：");
            totalPrice_after.setRightText(item.getRewardAmount());
            remark_layout.setLeftText("优秀描述：");
            remark_layout.setRightText(item.getExcellentDesc());
            // one_layout is hidden by default and is shown here to carry the row's remark.
            TextViewDetailItemGroup one_layout = helper.getView(R.id.one_layout);
            one_layout.setVisibility(View.VISIBLE);
            one_layout.setLeftText("备注：");
            one_layout.setRightText(item.getRemark());
        }
    }
}
