/*
 * Shows a job promotion request fetched from the server and offers actions on it that depend on
 * the list the screen was opened from (the type extra) and on the request's state. initView reads
 * the intent extras, sets which buttons show, and sends the detail request. Every network reply
 * comes back through onResponse and is routed by the request id given when it was sent: 1 detail,
 * 2 supervise, 3 revoke, 4 delete, 5 attachments, 6 approval record. A successful detail reply
 * fills the fields and chains requests 5 and 6. Request 6 is also re-sent on resume, on an
 * UpdateInfo event and after a successful supervise. fileList and isShow are shared between
 * replies 5 and 6 so the detail section is laid out right whichever arrives last.
 */
package com.dalvoto.manage.ui.activity.oa.WorkFlow;

import android.app.Activity;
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

/**
 * 岗位晋升管理
 */

public class JobPromotionDetailActivity extends BaseActivity implements View.OnClickListener {


    //标题
    TextView title_tv;
    //    头部返回按钮
    LinearLayout left_bar_ll;
    //头部按钮
    LinearLayout right_bar_ll;

    /**
     * Shown only for type 6, or type 4 with ApplyState 2, 4, 5 or 6, which are the cases where the
     * right bar opens a menu.
     */
    ImageView button_menu;

    /**
     * Shows the applicant's picture, name and department from the detail bean.
     */
    ImageViewDetailItemGroup head_view_layout;
    //单据编号
    TextViewDetailItemGroup serial_number_layout;
    //申请日期
    TextViewDetailItemGroup apply_date_layout;
    /**
     * This field and the three below get their right-hand text from the matching detail bean
     * getters in initData.
     */
    TextViewDetailItemGroup promotionPeopleName_layout;
    TextViewDetailItemGroup atPresentPosition_layout;
    TextViewDetailItemGroup jobPromotionName_layout;
    TextViewDetailItemGroup officeAssessmentTime_layout;
    //    申请原因layout
    TextViewContentDetailItemGroup reason_layout;
    //    申请附件
    LinearLayout plan_detail_attach_ll;
    /**
     * Clicking it opens the attachment list through lookAttach.
     */
    TextView plan_detail_attach_tv;
    //    底部按钮
    LinearLayout button_ll;
    // 待审
    Button work_plan_feedback_btn;
    //查看审批详情
    Button work_look_evaluate_btn;
    /**
     * layout_info is the detail section that downInImage expands and upInImage collapses.
     */
    private LinearLayout layout_info,layout_details;
    private  LinearLayout isShowView;
    private boolean isOpen;
    /**
     * Made visible only when fileList is non-empty, so an empty attachment list never shows.
     */
    private FileInfoView fileinfo_layout;
    /**
     * Filled by reply 6, which sets the elapsed time and the node records.
     */
    private ApprovalInfoView approval_layout;
    /**
     * imgApprove shows a state image chosen in reply 6. The up and down images toggle the detail
     * section.
     */
    private  ImageView imgApprove, upInImage, downInImage,image;
    private String ID = "";   //数据id
    private String type = "";  //流程状态
    private String ApplyState = ""; //具体申请单状态
    private String isSignature = "";  //是否代签
    /**
     * appuserid and insnodeid are only forwarded to ApproveAdd when the approve button is pressed.
     */
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";   //工作流id
    /**
     * Null until the first menu click builds it. A touch on its content sets it back to null, so
     * the next click builds a new one.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Stays null until reply 1 succeeds. initData and lookAttach both do nothing while it is null.
     */
    private JobPromotionDetailBean detailBean = null;
    /**
     * Read once when the activity is built and used for the supervise, revoke and delete URLs.
     * getApprovalUrl and getAttachUrl read the token again on each call.
     */
    private String token = SPUtils.getString("token", "");  //token
    private String attachId = "";  //附件id
    /**
     * Starts empty, so size checks made before reply 5 arrives see zero and keep the attachment
     * view hidden.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    /**
     * 审批记录为空时直接展开详情，不显示展开/收起按钮
     */
    private boolean isShow=false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_promotion_detail;
    }

    @Override
    protected void initView() {
        // Must run before any bound field is used. It fills the fields through the generated
        // ViewBinder.
        ButterKnife.bind(this);
        title_tv.setText("岗位晋升申请详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // The menu stays disabled until initData has a detail bean and enables it.
        right_bar_ll.setEnabled(false);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);
        //接收传过来的table:1,代办，2，经办，3，已办，4，自填
        Intent intent = this.getIntent();
        // Each extra is read through getExtras(), so every key is expected in the launching
        // intent.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");

        // isSignature is read only for type 1. For other types it stays "" and is forwarded to
        // ApproveAdd as "".
        if (type.equals("1")) {
            //待办
            isSignature = intent.getExtras().getString("isSignature");
        }
        if (type.equals("2")) {
            //经办
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            //已办
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            //自填申请单
            ApplyState = intent.getExtras().getString("ApplyState");
            // For one's own request in state 2, the action button turns into supervise and the
            // menu icon shows.
            if (ApplyState.equals("2")) {
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("4") || (ApplyState.equals("5")) || (ApplyState.equals("6"))) {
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
        // These views are not bound by ButterKnife, so they are looked up through viewHelper.
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        // A top margin matches the collapsed starting state. The up and down images switch it off
        // and on again.
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // Id 1 routes the reply to the first case in onResponse.
        getDetailData(1);
    }

    /**
     * Called only from reply 1. Besides filling the fields, it fires request 5 when an attachment
     * id exists and request 6 when a workflow id exists.
     */
    private void initData() {
        if (detailBean != null) {
            head_view_layout.setHeadImageView(this, detailBean.getPicturePath());
            // attachId has to be stored before getAttachData, because getAttachUrl reads the
            // field.
            if (!detailBean.getAttachId().equals("")) {
                attachId = detailBean.getAttachId();
                getAttachData();
            }
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            head_view_layout.setNameText(detailBean.getEmplName());
            head_view_layout.setDeptText(detailBean.getDeptName());
            serial_number_layout.setRightText(detailBean.getSerialNum());
            apply_date_layout.setRightText(detailBean.getCreateTime());
            promotionPeopleName_layout.setRightText(detailBean.getPromotionPeopleName());
            atPresentPosition_layout.setRightText(detailBean.getAtPresentPositionName());
            jobPromotionName_layout.setRightText(detailBean.getJobPromotionName());
            officeAssessmentTime_layout.setRightText(detailBean.getOfficeAssessmentTime());
            reason_layout.setContentText(this, detailBean.getReason());
            // Enabling the right bar here keeps the menu closed until there is data to act on.
            right_bar_ll.setEnabled(true);
        }
    }


    //查看附件
    public void getAttachData() {
        // Returns without a request when netHelper.checkUrl rejects the URL.
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        // The reply comes back to onResponse as id 5.
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * Appends the token and workflowid as query parameters. For example, token abc and workflowid
     * w1 give approveDetial + "?token=abc&workFlowId=w1".
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    //审批流程
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        // The reply comes back as id 6.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    /**
     * Built the same way as getApprovalUrl, with attachId as the second parameter, so it must run
     * after attachId is set.
     */
    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }


    /**
     * Parses the data into FIleMsgBean and returns its file list. Reply 5 casts the result to
     * List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, FIleMsgBean.class).getFilelist();

    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        return GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
    }


    @Override
    public void onClick(View v) {
        // Routes each click by view id. Any id not listed is ignored.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            //    菜单
            case R.id.right_bar_ll:
                // The menu opens only for type 6 or ApplyState 2, 4, 5 or 6. ApplyState stays ""
                // unless type is 4, so for types 1 to 3 a click does nothing.
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;
            //待审
            case R.id.work_plan_feedback_btn:
                // For one's own request (type 4), the button sends the supervise request as id 2.
                // Otherwise it opens ApproveAdd with request code 210, which onActivityResult
                // handles.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {
                    //跳转审批
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }
                break;
            //查看审批详情
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            //查看附件
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            //下拉显示
            case R.id.downInImage:
                // Expands the details. The attachment view is shown only if reply 5 has filled
                // fileList.
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            //收起
            case R.id.upInImage:
                // Collapses the details and hides the attachment view whatever fileList holds.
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
        // If ApproveAdd ends with RESULT_OK, this screen passes RESULT_OK to the activity that
        // started it and closes.
        if (210 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            }
        }
    }

    /**
     * Does nothing until the detail loads. It passes the attachment id, the reason's title and the
     * reason text to the attachment list screen.
     */
    private void lookAttach() {
        if (detailBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("attachId", detailBean.getAttachId());
        bundle.putString("title", reason_layout.getTitle());
        bundle.putString("content", detailBean.getReason());
        startActivity(LookAttachListActivity.class, bundle);
    }

    //获取详情数据
    private void getDetailData(int resultId) {
        // Sends a GET with the token and record id. resultId becomes the id that onResponse
        // switches on.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("id", ID);
        netHelper.getRequest(resultId, HttpManager.getJobPromotionDetail, map, null);
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // Parsing must come before initData, which does nothing while detailBean is
                    // null.
                    detailBean = response.getJsonToEntityClass(JobPromotionDetailBean.class, response);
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
            //督办
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // After a successful supervise, the approval record is fetched again so it
                    // shows the new state.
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
            //撤销
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // A successful revoke returns RESULT_OK to the caller and closes.
                    setResult(Activity.RESULT_OK);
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
            //删除
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    // Unlike the other cases, a failed delete with a code other than 103 leaves
                    // the screen open after isNotTwohundred.
                    isNotTwohundred(response);
                    //过期用户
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
                    // After replacing fileList, update reapplies the expanded layout if reply 6
                    // has already found no approval records.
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
                    ApprovalDetailsBean bean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    int state;
                    // An empty applyState counts as 6. For example, "" gives approve_6 and "3"
                    // gives approve_3. A value outside 2 to 6 leaves the image unchanged.
                    if(bean.getApplyState().equals("")){
                        state = 6;
                    }else {
                        state=Integer.parseInt(bean.getApplyState());
                    }
                    switch (state) {
                        case 6:
                            imgApprove.setImageResource(R.mipmap.approve_6);
                            break;
                        case 5:
                            imgApprove.setImageResource(R.mipmap.approve_5);
                            break;
                        case 4:
                            imgApprove.setImageResource(R.mipmap.approve_4);
                            break;
                        case 3:
                            imgApprove.setImageResource(R.mipmap.approve_3);
                            break;
                        case 2:
                            imgApprove.setImageResource(R.mipmap.approve_2);
                            break;
                    }
                    approval_layout.setElapsedTime(bean.getElapsedTime());    //流程所用时间
                    approval_layout.setAdapter(bean.getNodeRecordlist());     //审批列表
                    // With no approval records there is nothing to collapse under, so the details
                    // stay expanded and both toggles are hidden. isShow records this so update
                    // repeats it when reply 5 arrives later.
                    if (bean.getNodeRecordlist().size() == 0) {

                        isShow=true;
                        layout_info.setVisibility(View.VISIBLE);
                        if(fileList.size()>0){
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                        approval_layout.setMarginTop(false);
                    }
                } else {
                    // A failed approval fetch closes the screen only on 103. Other codes keep it
                    // open.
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
     * Fetches the approval record again when the event marks an update and the request has a
     * workflow.
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo){
        if(updateInfo.isUpdate()&&!TextUtils.isEmpty(workflowid)){
            getApprovalData();
        }
    }
    /**
     * Does the same layout work as the empty-record branch of reply 6. It is called after reply 5
     * so the attachment view appears even when reply 6 came first.
     */
    public void update(){
        if(isShow){
            layout_info.setVisibility(View.VISIBLE);
            if(fileList.size()>0){
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(false);
        }
    }
    /**
     * Fetches the approval record again on each resume while a token and workflow id exist. The
     * first open can fetch it twice, here and from initData.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(!TextUtils.isEmpty(SPUtils.getString("token",""))&&!TextUtils.isEmpty(workflowid)){
            getApprovalData();
        }
    }

    /**
     * Adds nothing beyond the base class handling.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * Returns null, and every request in this class passes it as its parameter argument.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * 显示popipwindow，未创建时先创建
     */
    private void getPopupWindow() {
        // The x offset is the anchor width minus the popup's measured width, which right-aligns
        // the two. For example, 200 − 150 gives 50.
        if (null != popupWindow) {
            popupWindow.showAsDropDown(right_bar_ll,
                    right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            // initPopupWindow shows the popup itself once it is built.
            initPopupWindow();
        }
    }

    /**
     * 创建POPUPWINDOW
     */
    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // The last argument makes the popup focusable.
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // A touch handled by the content view dismisses the popup and nulls the field, so the next
        // menu click builds a fresh one. Returning false leaves the event unconsumed.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });

        // A transparent background drawable, with 0 as the colour.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        Button buttonFeedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button buttonEdit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button buttonChange = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button buttonPublish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button buttonUpdateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button buttonDetial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button buttonFeedbackDetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

        //状态：2 ，4，5，6
        if (type.equals("6")) {
            buttonFeedback.setVisibility(View.GONE);
            buttonEdit.setText("删除");
            buttonChange.setVisibility(View.GONE);
            buttonPublish.setVisibility(View.GONE);
            buttonUpdateState.setVisibility(View.GONE);
            buttonDetial.setVisibility(View.GONE);
            buttonFeedbackDetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("2")) {
            buttonFeedback.setVisibility(View.GONE);
            buttonEdit.setText("撤销");
            buttonChange.setVisibility(View.GONE);
            buttonPublish.setVisibility(View.GONE);
            buttonUpdateState.setVisibility(View.GONE);
            buttonDetial.setVisibility(View.GONE);
            buttonFeedbackDetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("4")) {
            buttonFeedback.setVisibility(View.GONE);
            buttonEdit.setText("撤销");
            buttonChange.setText("删除");
            buttonPublish.setVisibility(View.GONE);
            buttonUpdateState.setVisibility(View.GONE);
            buttonDetial.setVisibility(View.GONE);
            buttonFeedbackDetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("5") || ApplyState.equals("6")) {
            buttonFeedback.setVisibility(View.GONE);
            buttonEdit.setVisibility(View.GONE);
            buttonChange.setText("删除");
            buttonPublish.setVisibility(View.GONE);
            buttonUpdateState.setVisibility(View.GONE);
            buttonDetial.setVisibility(View.GONE);
            buttonFeedbackDetail.setVisibility(View.GONE);
        }

        buttonFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        buttonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete sends request 4 with the record ID. Revoke sends request 3 with the
                // workflowid. Both act only after the dialog is confirmed.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(JobPromotionDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", v1 -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", v1 -> {
                            }).build();
                    dialog2.shown();
                } else {
                    dialog2 = UsualDialogger.Builder(JobPromotionDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", v1 -> {
                                netHelper.getOrPostRequest(3, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", v1 -> {
                            })
                            .build();
                    dialog2.shown();
                }
            }
        });
        buttonChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // buttonChange always means delete and sends request 4 with the record ID after
                // confirmation.
                dialog2 = UsualDialogger.Builder(JobPromotionDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", v1 -> {
                            netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                        })
                        .setOnCancelClickListener("取消", v1 -> {
                        }).build();
                dialog2.shown();
            }
        });
        // The first build ends by showing the popup, so the click that created it also opens it.
        popupWindow.showAsDropDown(right_bar_ll,
                right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

}
