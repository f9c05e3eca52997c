/*
 * Shows one rationalization-proposal application in detail and offers the workflow actions allowed
 * for the mode the screen was opened in. initView binds the views, reads the id, type and workflow
 * ids from the launching intent, sets which buttons show, and then requests the detail. Network
 * replies return through onResponse, keyed by a request number: 1 detail, 2 supervise, 4 revoke or
 * delete, 5 attachments, 6 approval record. The detail reply chains into the attachment and
 * approval requests. The toolbar menu is a lazily built PopupWindow whose buttons depend on type
 * and ApplyState, and a 103 code in any handled reply clears all activities and opens the login
 * screen.
 */
package com.dalvoto.manage.ui.activity.zhongr.detail;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.dalvoto.manage.model.bean.OA.zhongr.RationalizeApplyDetailBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.zhongr.edit.RationalizeMyApplyAddEdit;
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
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

public class RationalizeMyApplyDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;//左边按钮
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;//右边按钮
    @BindView(R.id.button_menu)
    ImageView button_menu;

    @BindView(R.id.head_view_layout)ImageViewDetailItemGroup head_view_layout;
    @BindView(R.id.serial_number_layout)TextViewDetailItemGroup serial_number_layout;
    @BindView(R.id.apply_date_layout)TextViewDetailItemGroup apply_date_layout;
    @BindView(R.id.time_layout)TextViewDetailItemGroup time_layout;
    @BindView(R.id.content_layout)TextViewContentDetailItemGroup content_layout;
    @BindView(R.id.empl_layout)TextViewContentDetailItemGroup empl_layout;
    @BindView(R.id.remake_layout)TextViewContentDetailItemGroup remake_layout;

    @BindView(R.id.plan_detail_attach_ll)//点击查阅附件
            LinearLayout plan_detail_attach_ll;
    @BindView(R.id.plan_detail_attach_tv)//附件详情
            TextView plan_detail_attach_tv;
    @BindView(R.id.button_ll)//底部按钮布局
            LinearLayout button_ll;
    @BindView(R.id.work_plan_feedback_btn)//反馈按钮
            Button work_plan_feedback_btn;
    @BindView(R.id.work_look_evaluate_btn)//查看流转按钮
            Button work_look_evaluate_btn;
    /**
     * Record id from the intent, used for the detail URL, the delete request and, through the
     * bean, the edit screen.
     */
    private String ID = "";
    /**
     * Launch mode from the intent. It decides which buttons show, whether isSignature and
     * ApplyState are read, and what the feedback button and menu do. It must be non-null, because
     * equals is called on it.
     */
    private String type = "";
    /**
     * Read from the intent only when type is "4". Otherwise it stays empty, so every state check
     * in onClick and initPopupWindow fails and the menu opens only for type "6".
     */
    private String ApplyState = "";
    /**
     * Filled only when type is "1", and passed on to the approval screen.
     */
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    /**
     * Built on the first menu tap. It is reset to null when its content is touched, so the next
     * tap rebuilds it.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private RationalizeApplyDetailBean rationalizeApplyDetailBean = null;
    /**
     * Read once when the activity is constructed; getAttachUrl and getApprovalUrl read the stored
     * token again each time instead.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";
    /**
     * Starts empty, so the size checks in onClick, update and the approval reply show no file list
     * until attachments arrive.
     */
    private List<FileMsg> fileList = new ArrayList<>();

    private ApprovalInfoView approval_layout;
    private ImageView imgApprove;
    private LinearLayout layout_info;
    private FileInfoView fileinfo_layout;
    private ImageView downInImage, upInImage;
    /**
     * Set when the approval record has no nodes, so that update can expand the file list if
     * attachments arrive after that reply.
     */
    private boolean isShow = false;//标记
    private LinearLayout layout_details, isShowView;//查看更多，隐藏
    private ImageView image;//箭头
    private boolean isOpen;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rationalize_my_apply_detail;
    }

    @Override
    protected void initView() {
        // Views must be bound before any of them are touched below.
        ButterKnife.bind(this);
        title_tv.setText("合理化建议申请详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // The menu stays disabled until initData has a loaded bean, so the edit action always has
        // data to pass on.
        right_bar_ll.setEnabled(false);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);

        // The launching intent must carry extras that include type; the other keys may be absent
        // and then read as null.
        Intent intent = getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");

        if(type.equals("1")){
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Types "2" and "3" hide the bottom bar, and "6" also shows the menu icon. Type "4"
        // branches on ApplyState: "2" keeps the bar but relabels the feedback button as supervise
        // (督办), which onClick turns into request 2 instead of opening the approval screen.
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
            }else if(ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")){
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (ApplyState.equals("3")) {
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }
        }else if(type.equals("6")){
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }

        // These views are fetched through viewHelper rather than the binder. The top-margin flag
        // true matches the collapsed state that the up arrow restores.
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        approval_layout.setMarginTop(true);
        imgApprove= (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);

        // The detail request goes out last, after every view it will fill has been found.
        getData();
    }

    /**
     * Fills the detail views from the parsed bean and starts the two follow-up requests. A null
     * bean leaves the screen empty and the menu disabled.
     */
    private void initData() {
        if (rationalizeApplyDetailBean != null) {
            if(rationalizeApplyDetailBean.getPicturePath() != null && !(rationalizeApplyDetailBean.getPicturePath().equals(""))){
                head_view_layout.setHeadImageView(this,rationalizeApplyDetailBean.getPicturePath());
            }

            // getAttachId must be non-null. An empty id means no attachment, so request 5 is
            // skipped and fileList stays empty.
            if (!(rationalizeApplyDetailBean.getAttachId().equals(""))) {
                attachId = rationalizeApplyDetailBean.getAttachId();
                getAttachData();
            }

            // The approval record (request 6) is fetched only with a stored token and a workflow
            // id. onResume makes the same request, so on first open it can be sent from there and
            // again here.
            if(!TextUtils.isEmpty(SPUtils.getString("token",""))){
                if(!TextUtils.isEmpty(workflowid)){
                    getApprovalData();
                }
            }

            head_view_layout.setNameText(rationalizeApplyDetailBean.getEmplName());
            head_view_layout.setDeptText(rationalizeApplyDetailBean.getDepartName());

            serial_number_layout.setRightText(rationalizeApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(rationalizeApplyDetailBean.getCreateTime());
            time_layout.setRightText(rationalizeApplyDetailBean.getReportDate());
            content_layout.setContentText(this, rationalizeApplyDetailBean.getProposeContent());
            empl_layout.setContentText(this,rationalizeApplyDetailBean.getImprovementPlan());
            remake_layout.setContentText(this, rationalizeApplyDetailBean.getRemark());

            // Enabling the menu only at this point means the edit action always has a bean to
            // send.
            right_bar_ll.setEnabled(true);
        }
    }

    /**
     * Sends request 5. If checkUrl rejects the URL, nothing is sent.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * Reads the token afresh. For example, token abc and workflow 7 give the base URL followed by
     * ?token=abc&workFlowId=7.
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    /**
     * Parses the attachment reply into its file list; onResponse casts the wildcard result back to
     * List<FileMsg>.
     */
    protected List<?> parseList(String json) {
        FIleMsgBean fileMsgBean = GsonTools.changeGsonToBean(json, FIleMsgBean.class);
        List<FileMsg> list = fileMsgBean.getFilelist();
        return list;
    }

    protected ApprovalDetailsBean parseApproveList(String json) {
        return GsonTools.changeGsonToBean(json, ApprovalDetailsBean.class);
    }

    /**
     * Always null, so each request here sends no parameter string; the token and ids travel in the
     * URL query.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.work_plan_feedback_btn:
                // With type "4" the button was relabelled supervise, so it sends request 2. For
                // other types it opens the approval screen under request code 210, carrying the
                // workflow ids.
                if (type.equals("4")) {
                    //督办
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {
                    Intent intent = new Intent(RationalizeMyApplyDetailActivity.this, ApproveAdd.class);
                    intent.putExtra("id", ID);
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
            // The menu opens for type "6", or for ApplyState 2, 4, 5 or 6. The same values choose
            // which popup buttons appear.
            case R.id.right_bar_ll:
                if(type.equals("6")){
                    getPopupWindow();
                }else {
                    if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                        getPopupWindow();
                    }
                }
                break;
            // The down arrow expands the info panel. The file list shows only once attachments
            // have loaded, and the approval list drops its extra top margin.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                if(fileList.size() > 0){
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            // The up arrow collapses the panel back to the state set in initView.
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
        // Request 210 is used by both the approval screen and the edit screen. A RESULT_OK from
        // either is passed on to whoever opened this screen, and this screen closes.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK,new Intent());
            finish();
        }
    }

    //---------------------------------------------------------------获取页面数据
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        return HttpManager.getProposeDetail + "?token=" + token + "&id=" + ID;
    }

    /**
     * Dispatches on the request number given to getOrPostRequest, with code 200 meaning success.
     */
    @Override
    protected void onResponse(BaseResponse response, int rspCountId) {
        super.onResponse(response, rspCountId);
        switch (rspCountId) {
            case 1://获取页面详情
                if (response.getCode() == 200) {
                    response.getData();
                    // The bean is parsed and shown only on 200; initData then issues requests 5
                    // and 6.
                    rationalizeApplyDetailBean = response.getJsonToEntityClass(RationalizeApplyDetailBean.class, response);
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
                    // After a successful supervise, the approval record is reloaded so the stamp
                    // and node list reflect it.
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
            // Revoke and delete both reply here, and success returns RESULT_OK to the opener.
            // Other codes go through isNotTwohundred, and only 103 also forces a new login.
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
                        startActivity(new Intent(RationalizeMyApplyDetailActivity.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5:
                if (response.getCode() == 200) {
                    // The list is handed to fileinfo_layout, then update expands it if the
                    // approval reply already found no nodes. This covers either reply arriving
                    // first.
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
                    ApprovalDetailsBean approval = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty ApplyState is treated as state 6. States outside 2 to 6 set no
                    // stamp image in this reply.
                    int state = 0;
                    if (!approval.getApplyState().equals("")) {
                        state = Integer.parseInt(approval.getApplyState());
                    }else {
                        state = 6;
                    }
                    switch (state) {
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
                    approval_layout.setAdapter(approval.getNodeRecordlist());

                    // With no approval nodes there is nothing to collapse, so the info panel is
                    // expanded and both arrows are hidden. isShow records this so that a later
                    // attachment reply expands the file list too.
                    if (approval.getNodeRecordlist().size() == 0) {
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

    /**
     * Reloads the approval record when an UpdateInfo event reports a change and a workflow id is
     * known.
     */
    @Subscribe
    public void getEventBus(UpdateInfo info) {
        if (info.isUpdate()) {
            if(!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }
        }
    }

    /**
     * Repeats the expanded, arrow-free layout from the approval reply, for the case where
     * attachments arrive after it.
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
     * Refreshes the approval record each time the screen returns to the front, for example after
     * the approval screen closes without RESULT_OK.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(!TextUtils.isEmpty(SPUtils.getString("token",""))){
            if(!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int rspCountId) {
        super.onError(call, e, rspCountId);
    }

    /**
     * The first call builds and shows the popup in one step; later calls reuse it. The x offset
     * aligns its right edge with the bar's right edge, so a 300px bar and 200px content give an
     * offset of 100.
     */
    private void getPopupWindow() {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() -
                    popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // Passing true makes the popup focusable, so it receives touches and the back key.
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // When the content view itself gets a touch while shown, the popup is dismissed and the
        // field nulled, so the next menu tap builds a fresh one from the current state.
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
        // 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // Only button_feedback, button_edit and button_change get listeners; the branches relabel
        // or hide them. Type "6" keeps only button_edit, relabelled delete. ApplyState "2" keeps
        // only revoke, "4" shows edit, revoke and delete, "5" shows only delete, and "6" shows
        // edit and delete.
        if(type.equals("6")){
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }
        else if (ApplyState.equals("2")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("撤销");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }else if (ApplyState.equals("4")) {
            button_feedback.setText("编辑");
            button_edit.setText("撤销");
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("5")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }else if (ApplyState.equals("6")) {
            button_feedback.setText("编辑");
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }
        // Acts as the edit action: it sets the application-wide edit flag and passes the loaded
        // bean to the edit screen under request code 210.
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 编辑
                 */
                BaseApplication.isEditData = true;
                Intent intent = new Intent(RationalizeMyApplyDetailActivity.this,RationalizeMyApplyAddEdit.class);
                intent.putExtra("editData",rationalizeApplyDetailBean);
                startActivityForResult(intent,210);
           }
        });
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes by record id in type "6" and revokes by workflow id otherwise. Both ask
                // for confirmation first and reply as request 4.
                if(type.equals("6")){
                    dialog2 = UsualDialogger.Builder(RationalizeMyApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", (view) -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", (view) -> {
                            }).build().shown();
                }else {
                    dialog2 = UsualDialogger.Builder(RationalizeMyApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", (view) -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", (view) -> {
                            }).build().shown();
                }
            }
        });
        // Always the delete action, by record id, replying as request 4.
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(RationalizeMyApplyDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", (view) -> {
                            netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                        })
                        .setOnCancelClickListener("取消", (view) -> {
                        }).build().shown();
            }
        });
        // Shown right after it is built, so the first tap both builds and opens the popup.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() -
                popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }
}
