/*
 * Shows the details of one job-position downgrade request and lets the user act on it, depending
 * on how the screen was opened. initView reads the intent extras, adjusts the buttons for the type
 * and ApplyState values, and sends the detail request. The detail response fills the views and
 * then starts the attachment and approval-flow requests. Every server result returns through
 * onResponse, which switches on the request id given when sending (1 detail, 2 supervise, 3
 * revoke, 4 delete, 5 attachments, 6 approval flow). The top-right popup offers revoke or delete
 * according to the same type and ApplyState values, and approval is handed to ApproveAdd with
 * request code 210.
 */
package com.dalvoto.manage.ui.activity.oa.WorkFlow;

import android.content.Intent;
import android.graphics.Color;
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

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.OA.workForm.JobPromotionDetailBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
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
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

//岗位降级详情
public class JobPositionDropDetailActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Fields with BindView are null until ButterKnife.bind in initView assigns them through the
     * generated binder.
     */
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;
    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;
    @BindView(R.id.serial_number_layout)TextViewDetailItemGroup serial_number_layout;//岗位降级流水号
    @BindView(R.id.apply_date_layout)TextViewDetailItemGroup apply_date_layout;//降级申请日期
    @BindView(R.id.promotionPeopleName_layout)TextViewDetailItemGroup promotionPeopleName_layout;//被降级人
    @BindView(R.id.atPresentPosition_layout)TextViewDetailItemGroup atPresentPosition_layout;//现职位
    @BindView(R.id.jobPromotionName_layout)TextViewDetailItemGroup jobPromotionName_layout;//降级职位
    @BindView(R.id.degradationTime_layout)TextViewDetailItemGroup degradationTime_layout;//降级时间
    @BindView(R.id.reason_layout)
    TextViewContentDetailItemGroup reason_layout;//降级原因
    @BindView(R.id.plan_detail_attach_ll)LinearLayout plan_detail_attach_ll;
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;
    @BindView(R.id.button_ll)
    LinearLayout button_ll;
    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;//底部
    @BindView(R.id.work_look_evaluate_btn)
    Button work_look_evaluate_btn;//底部

    /**
     * These views are not annotated; initView fetches them through viewHelper instead.
     */
    private ApprovalInfoView approval_layout;
    private ImageView imgApprove,downInImage,upInImage;
    private LinearLayout layout_info,layout_details,isShowView;
    private FileInfoView fileinfo_layout;
    /**
     * Filled from the intent extras in initView. ApplyState is read only when type is "4", so for
     * other types it stays "" and none of its comparisons in onClick or the popup match.
     */
    private String ID = "",type = "",ApplyState = "",isSignature = "",appuserid = "",insnodeid = "",workflowid = "";//workflowid 审批id
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private JobPromotionDetailBean detailBean = null;
    /**
     * Read once when the activity object is created. The supervise, revoke and delete URLs use
     * this copy, while the detail, attachment and approval requests read the token again at call
     * time.
     */
    private String token = SPUtils.getString("token","");
    private ImageView image;
    private boolean isOpen = false;
    private String attachId = "";
    /**
     * Starts empty, so the size checks in onClick, case 6 and update work before response 5
     * arrives. The list is replaced, not appended to, when the attachments load.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    /**
     * Set in case 6 when the approval flow has no node records. update reads it so that
     * attachments arriving after that response get the same expanded layout.
     */
    private boolean isShow = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_position_drop_detail;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("岗位降级申请详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Stays disabled until initData has filled the views from a loaded detail, so the popup
        // menu cannot be opened while detailBean is still null.
        right_bar_ll.setEnabled(false);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);

        Intent intent = getIntent();
        // Requires the intent to carry extras including type, because type is compared below
        // without a null check.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // For type "1", isSignature is kept so that it can be passed on to ApproveAdd.
        if (type.equals("1")) {//人力管理
            isSignature = intent.getExtras().getString("isSignature");
        } if (type.equals("2")) {//待审核
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")){//已审核
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")){//已我发起
            ApplyState = intent.getExtras().getString("ApplyState");
            // For ApplyState "2", the feedback button is relabelled. Its click then sends a
            // supervise request (id 2) instead of opening ApproveAdd, because onClick checks type
            // "4".
            if (ApplyState.equals("2")){//审核中
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (ApplyState.equals("3")) {//审核不通过
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }
        } else if (type.equals("6")){//草稿箱
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }

        layout_info = viewHelper.getView(R.id.layout_info);
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = viewHelper.getView(R.id.approval_layout);
        imgApprove = viewHelper.getView(R.id.imgApprove);
        upInImage = viewHelper.getView(R.id.upInImage);
        downInImage = viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);

        // Request id 1. onResponse case 1 maps the result and calls initData, which in turn may
        // start requests 5 and 6, so those two can only follow a successful detail load.
        getDetailData(1);
    }

    protected List<?> parseList(String data) {
        // The attachment response is parsed into a FIleMsgBean, and only its file list is
        // returned. Case 5 casts the result to List<FileMsg>.
        return GsonTools.changeGsonToBean(data, FIleMsgBean.class).getFilelist();
    }
    protected ApprovalDetailsBean parseApproveList(String data) {
        return GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
    }
    /**
     * Fills the header and detail rows from detailBean and starts the follow-up requests. It does
     * nothing when the detail response did not produce a bean.
     */
    private void initData() {
        if (detailBean != null) {
            head_view_layout.setHeadImageView(this,detailBean.getPicturePath());
            // An empty attachId means there is no attachment, so request 5 is skipped and fileList
            // stays empty.
            if (!detailBean.getAttachId().equals("")){
                attachId = detailBean.getAttachId();
                getAttachData();
            }
            // The approval flow is requested only when the intent supplied a workflow id.
            // onResume, the event bus handler and a successful supervise apply the same guard or
            // call this path.
            if (!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }
            head_view_layout.setNameText(detailBean.getEmplName());//设置名字
            head_view_layout.setDeptText(detailBean.getDeptName());//设置部门
            serial_number_layout.setRightText(detailBean.getSerialNum());//岗位降级流水号
            apply_date_layout.setRightText(detailBean.getCreateTime());//降级申请日期
            promotionPeopleName_layout.setRightText(detailBean.getPromotionPeopleName());//被降级人
            atPresentPosition_layout.setRightText(detailBean.getAtPresentPositionName());//现职位
            jobPromotionName_layout.setRightText(detailBean.getJobPromotionName());//降级职位
            degradationTime_layout.setRightText(detailBean.getDegradationTime());//降级时间
            reason_layout.setContentText(this,detailBean.getReason());//降级原因
            right_bar_ll.setEnabled(true);
        }
    }
    //获取附件
    public void getAttachData() {
        // When checkUrl rejects the URL, nothing is sent and no response with id 5 ever arrives.
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        // Example: token "abc" and workflowid "7" give approveDetial + "?token=abc&workFlowId=7".
        // The token is read fresh on each call rather than taken from the field.
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }
    //获取审批流程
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
    @Override
    public void onClick(View v) {
        // A single handler serves the title bar, the two bottom buttons, the attachment link and
        // the expand and collapse arrows registered in initView.
        switch (v.getId()){
            case R.id.left_bar_ll://左键返回
                finish();
                break;
            case R.id.right_bar_ll://右上角弹出框
                // The menu opens for drafts (type "6") or for ApplyState "2", "4", "5" or "6". Any
                // other combination ignores the tap.
                if (type.equals("6")){
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")){
                    getPopupWindow();
                }
                break;
            case R.id.work_plan_feedback_btn://底部审批
                if (type.equals("4")){//如果是已我发起的，做督办
                    // Supervise request, id 2. On success, case 2 reloads the approval flow.
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token,workflowid),getParameter(),null);
                } else {
                    Intent intent = new Intent(JobPositionDropDetailActivity.this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature",isSignature);
                    intent.putExtra("workflowid",workflowid);
                    intent.putExtra("insnodeid",insnodeid);
                    intent.putExtra("appuserid",appuserid);
                    // Request code 210 is matched in onActivityResult. A completed approval closes
                    // this screen with RESULT_OK.
                    startActivityForResult(intent, 210);
                }
                break;
            case R.id.work_look_evaluate_btn://底部查看审批流程
                // The approval-flow screen receives only the workflow id, not the form id.
                Bundle bundle = new Bundle();
                bundle.putString("workflowid",workflowid);
                startActivity(ApproveDetial.class,bundle);
                break;
            case R.id.plan_detail_attach_tv://查看附件
                lookAttach();
                break;
            case R.id.downInImage://附件下拉
                layout_info.setVisibility(View.VISIBLE);
                // The loop body only shows the file panel. With zero files it stays hidden, and
                // with any number of files the effect is the same as showing it once.
                for (int i = 0; i < fileList.size(); i++) {//文件的个数
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                break;
            case R.id.upInImage://附件上拉
                // Collapsing hides the info block and the file panel together, whatever the file
                // count.
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or an approval that did not return RESULT_OK, leaves this screen
        // open.
        if (210 == requestCode && resultCode == RESULT_OK){//如果是审批返回刷新
            setResult(RESULT_OK,new Intent());
            finish();
        }
    }
    //查看附件
    private void lookAttach() {
        // Attachments can be viewed only after the detail has loaded, because the attachId and the
        // reason come from detailBean.
        if (detailBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("attachId",detailBean.getAttachId());
        // The reason row's title and the reason text travel with attachId, so the attachment list
        // screen can show them alongside the files.
        bundle.putString("title",reason_layout.getTitle());
        bundle.putString("content", detailBean.getReason());
        startActivity(LookAttachListActivity.class, bundle);
    }
    /**
     * resultId becomes the id that onResponse switches on, and initView passes 1. The token and
     * form id go in a query map rather than in the URL.
     */
    private void getDetailData(int resultId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("id",ID);
        netHelper.getRequest(resultId, HttpManager.getJobPositionDropDetail, map,null);
    }
    @Override
    protected void onResponse(BaseResponse response, int id) {
        // In every case, code 200 is success. Code 103 means the login expired: all activities are
        // closed and LoginActivity is started.
        super.onResponse(response, id);
        String data = "";
        switch (id) {//1获取详情,2督办,3撤销,4删除,5附件,6审批流程
            case 1:
                if (response.getCode() == 200) {
                    data = response.getData();
                    // The field is replaced by the mapped entity, and initData then reads it.
                    detailBean = response.getJsonToEntityClass(JobPromotionDetailBean.class, response);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());//身份过期，重新登录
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
                    // Supervise succeeded, so the approval flow is reloaded to show the new
                    // record.
                    getApprovalData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());//身份过期，重新登录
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
                    // Revoke succeeded. RESULT_OK tells the caller that this form changed.
                    setResult(RESULT_OK);
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());//身份过期，重新登录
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
                    UIUtils.showToast(response.getDes());//删除成功(草稿箱)
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // isNotTwohundred runs for every non-200 code, and the login redirect is added
                    // only for 103.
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
                    data = response.getData();
                    // Replaces the initial empty list and binds it to the file panel. update then
                    // reapplies the expanded layout if case 6 has already found an empty flow.
                    fileList = (List<FileMsg>) parseList(data);
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());//身份过期，重新登录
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
                if (response.getCode() == 200) {//审批流程返回数据
                    data = response.getData();
                    // This local ApprovalDetailsBean shadows the field of the same name, so the
                    // JobPromotionDetailBean field is not touched here.
                    ApprovalDetailsBean detailBean = parseApproveList(data);
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty ApplyState maps to 6, so "" shows the draft image and "3" shows
                    // approve_3. A value outside 2 to 6 leaves the image view visible with
                    // whatever it showed before.
                    int approStatus = detailBean.getApplyState().equals("")?6:Integer.parseInt(detailBean.getApplyState());
                    switch (approStatus) {//审核状态图片
                        case 6:
                            imgApprove.setImageResource(R.mipmap.approve_6);//草稿箱图片
                            break;
                        case 2:
                            imgApprove.setImageResource(R.mipmap.approve_2);//审核中图片
                            break;
                        case 4:
                            imgApprove.setImageResource(R.mipmap.approve_4);
                            break;
                        case 5:
                            imgApprove.setImageResource(R.mipmap.approve_5);
                            break;
                        case 3:
                            imgApprove.setImageResource(R.mipmap.approve_3);//审核未通过
                            break;
                    }
                    approval_layout.setElapsedTime(detailBean.getElapsedTime());//审核流程
                    approval_layout.setAdapter(detailBean.getNodeRecordlist());//审核流程,点赞记录,反馈记录
                    // With no node records there is nothing to collapse, so the attachment block
                    // is shown expanded and both arrows are hidden. isShow keeps this decision for
                    // attachments that load later.
                    if (detailBean.getNodeRecordlist().size() == 0){
                        isShow = true;
                        layout_info.setVisibility(View.VISIBLE);
                        if (fileList.size() > 0) {
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());//身份过期，重新登录
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
        }
    }
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo){
        // Refreshes the approval flow only when the event is flagged as an update and a workflow
        // id exists.
        if (updateInfo.isUpdate() && !TextUtils.isEmpty(workflowid)){
            getApprovalData();
        }
    }
    public void update(){
        // Does nothing until case 6 has set isShow. This lets responses 5 and 6 arrive in either
        // order and still end in the same layout.
        if (isShow){
            layout_info.setVisibility(View.VISIBLE);
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the flow is reloaded after screens such as
        // ApproveAdd or ApproveDetial close. It needs both a stored token and a workflow id.
        if (!TextUtils.isEmpty(SPUtils.getString("token",""))  && !TextUtils.isEmpty(workflowid)){
            getApprovalData();//获取审核流程
        }
    }
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
    /**
     * 创建弹出窗口
     */
    private void getPopupWindow() {
        // Reuses the popup while the reference exists. The touch listener clears it after a
        // dismissing touch, so the next tap rebuilds it through initPopupWindow.
        if (null != this.popupWindow) {
            // The x offset aligns the popup's right edge with the bar's right edge. For example, a
            // 200 px wide bar and 150 px wide content give an offset of 50.
            this.popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth()
                    - this.popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            this.initPopupWindow();
        }
    }
    protected void initPopupWindow() {
        // Inflated without a parent. Its size comes from the wrap_content values passed to the
        // PopupWindow constructor, which is also made focusable.
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        this.popupWindow = new PopupWindow(popipWindow_view,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // A touch reaching the content view while it is shown dismisses the popup and clears the
        // field. Returning false leaves the event unconsumed.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (null != popipWindow_view) {
                    if (popipWindow_view.isShown()) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                }
                return false;
            }
        });
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);//反馈
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);//编辑
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);//转办
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);//发布
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);//修改状态
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);//查看详情
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);//反馈记录
        // Mirrors the rule in onClick. Drafts get a delete entry, ApplyState "2" a revoke entry,
        // "4" both revoke and delete, and "5" or "6" only delete. Every other button is hidden.
        if (type.equals("6")) {//草稿箱
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("2")) {//审核中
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
        // The feedback button is hidden in each branch above, and its handler does nothing.
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {/*撤销*/
                if (type.equals("6")) {//草稿箱删除单据
                    // The edit button is labelled delete for drafts and revoke otherwise, so this
                    // handler branches on type the same way. Delete sends request 4 by form id
                    // after confirmation.
                    dialog2 = UsualDialogger.Builder(JobPositionDropDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token,ID),getParameter(),null))
                            .setOnCancelClickListener("取消", view -> {})
                            .build();
                    dialog2.shown();
                } else {
                    // Revoke sends request 3 by workflow id after confirmation. Case 3 then
                    // finishes with RESULT_OK on success.
                    dialog2 = UsualDialogger.Builder(JobPositionDropDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(3, HttpManager.getUrl2(token,workflowid), getParameter(),null))
                            .setOnCancelClickListener("取消", view -> {})
                            .build();
                    dialog2.shown();
                }
            }
        });
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {/*删除*/
                // Delete by form id, request 4, after confirmation. This is the same request the
                // draft branch of the edit button sends.
                dialog2 = UsualDialogger.Builder(JobPositionDropDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token,ID),getParameter(),null))
                        .setOnCancelClickListener("取消", view -> {
                        })
                        .build();
                dialog2.shown();
            }
        });
        // First display of a newly built popup, using the same right-aligned offset as
        // getPopupWindow.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth()
                - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }
    /**
     * Returns null. Every getOrPostRequest call in this class passes it, with the token and ids
     * carried in the URL instead.
     */
    protected String getParameter() {
        return null;
    }
}
