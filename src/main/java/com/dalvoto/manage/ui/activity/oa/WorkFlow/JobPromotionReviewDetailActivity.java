/*
 * Shows one job promotion review record and lets the user act on its workflow, depending on the
 * launching intent's type and ApplyState extras. initView binds the views and sets button and menu
 * visibility from those extras, then requests the record. Each network reply returns through
 * onResponse keyed by request id: 1 detail, 2 supervise, 3 revoke, 4 delete, 5 attachments, 6
 * approval flow. A successful detail reply fills the rows and starts the attachment and approval
 * requests, whose replies share isShow and fileList to decide whether the info and file panels are
 * expanded. The top-right menu is a lazily built PopupWindow whose buttons send revoke or delete
 * requests after a confirmation dialog.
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
import android.view.ViewGroup.LayoutParams;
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
import com.dalvoto.manage.model.bean.OA.workForm.JobPromotionReviewDetailBean;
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
 * 岗位晋升申请评审
 */
public class JobPromotionReviewDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned by the generated binder during ButterKnife.bind, so these are package-private and
     * null until initView runs.
     */
    TextView title_tv;
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;

    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup serial_number_layout;
    TextViewDetailItemGroup apply_date_layout;
    TextViewDetailItemGroup promotionPeopleName_layout;
    TextViewDetailItemGroup promotionPeopleDeptName_layout;
    TextViewDetailItemGroup atPresentPosition_layout;
    TextViewDetailItemGroup jobPromotionName_layout;
    TextViewDetailItemGroup qualificationPromotionScore_layout;
    TextViewDetailItemGroup performanceAppraisalScore_layout;
    TextViewDetailItemGroup promotionExaminationScore_layout;
    TextViewDetailItemGroup promotionTime_layout;

    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;

    LinearLayout button_ll;
    Button work_plan_feedback_btn;
    Button work_look_evaluate_btn;

    /**
     * Launch extras, copied in initView. Their empty defaults keep the equals checks working for
     * extras that are never read; for example, ApplyState stays "" unless type is "4".
     */
    private String ID = "";
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";

    /**
     * Created on the first menu tap and set back to null when its content is touched, so the next
     * tap rebuilds it.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Null until detail request 1 succeeds. initData and lookAttach both check it before use.
     */
    private JobPromotionReviewDetailBean detailBean = null;

    /**
     * Read once, when the activity object is created. The supervise, revoke and delete URLs use
     * it; the other requests read the token again each time.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";

    /**
     * Replaced by the attachment reply. Its size decides whether the file panel may be shown when
     * the info area expands.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    /**
     * Set when the approval flow has no node records. From then on the info area stays expanded
     * and the toggle arrows are hidden.
     */
    private boolean isShow = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_promotion_review_detail;
    }

    @Override
    protected void initView() {
        // Must run first: the binder assigns every field used below, and a missing view throws
        // here.
        ButterKnife.bind(this);

        title_tv.setText("岗位晋升评审详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Kept disabled until initData has a detail record, so the menu cannot act on a record
        // that has not loaded.
        right_bar_ll.setEnabled(false);

        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        plan_detail_attach_tv.setOnClickListener(this);

        Intent intent = getIntent();
        // The screen must be started with an extras bundle holding at least id and type, because
        // getExtras() is dereferenced directly.
        ID = intent.getExtras().getString("id");//ID
        type = intent.getExtras().getString("type");//状态  1待办 2已办 3 传阅件 4 申请 5 审核 6 审核结果
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");

        // The signature flag is read only for to-do items (type 1). For every other type,
        // isSignature stays empty and is passed to ApproveAdd as such.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");//是否签字
        }

        // Example: type 4 with ApplyState 2 relabels the feedback button as supervise and shows
        // the menu icon. ApplyState 4, 5 or 6 shows the menu but hides the button, and 3 only
        // hides the button.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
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
            } else if (ApplyState.equals("3")) {
                work_plan_feedback_btn.setVisibility(View.GONE);
            }
        } else if (type.equals("6")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }

        // These views are looked up through the base class's viewHelper rather than ButterKnife,
        // so the binder does not clear them.
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);

        // The two arrows switch the info area between collapsed and expanded in onClick.
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);

        // Request id 1; the reply is handled in onResponse case 1.
        getDetailData(1);
    }

    /**
     * Called only from a successful detail reply. It copies the record into the rows and starts
     * the follow-up requests.
     */
    private void initData() {
        if (detailBean != null) {

            head_view_layout.setHeadImageView(this, detailBean.getPicturePath());
            // An empty attachment id skips request 5. fileList then stays empty and the file panel
            // is never shown.
            if (!detailBean.getAttachId().equals("")) {
                attachId = detailBean.getAttachId();
                getAttachData();
            }
            // Request 6 is also sent from onResume and from the event bus handler, so its reply
            // may arrive more than once.
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            head_view_layout.setNameText(detailBean.getEmplName());
            head_view_layout.setDeptText(detailBean.getDeptName());
            serial_number_layout.setRightText(detailBean.getSerialNum());
            apply_date_layout.setRightText(detailBean.getCreateTime());
            promotionPeopleName_layout.setRightText(detailBean.getPromotionPeopleName());
            promotionPeopleDeptName_layout.setRightText(detailBean.getPromotionPeopleDeptName());
            atPresentPosition_layout.setRightText(detailBean.getAtPresentPositionName());
            jobPromotionName_layout.setRightText(detailBean.getJobPromotionName());
            qualificationPromotionScore_layout.setRightText(detailBean.getQualificationPromotionScore());
            performanceAppraisalScore_layout.setRightText(detailBean.getPerformanceAppraisalScore());
            promotionExaminationScore_layout.setRightText(detailBean.getPromotionExaminationScore());
            promotionTime_layout.setRightText(detailBean.getPromotionTime());

            // The menu can open only from this point on.
            right_bar_ll.setEnabled(true);
        }
    }

    //获取附件列表
    public void getAttachData() {
        // When checkUrl returns false, nothing is sent and no reply 5 arrives.
        if (!netHelper.checkUrl(getAttachUrl())) return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        // Built by string concatenation: token abc and workflow 42 give
        // approveDetial?token=abc&workFlowId=42.
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    //    参数获取审批流程详情
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) return;
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }


    /**
     * Used by reply 5, whose caller casts the result to List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean res = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return res.getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        ApprovalDetailsBean res = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return res;
    }

    /**
     * Returns null; every request in this screen passes it as its parameter argument.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        Bundle bundle = null;
        switch (v.getId()) {
            case R.id.work_plan_feedback_btn:
                // For the applicant (type 4) this button means supervise and sends request 2
                // directly. For other types it opens ApproveAdd with the workflow ids and waits
                // for request code 210.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {
                    intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }
                break;
            case R.id.work_look_evaluate_btn:
                bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // The menu opens only for type 6 or ApplyState 2, 4, 5 or 6, the same cases
                // initPopupWindow configures. In any other state the tap is ignored.
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;
            // Collapses the info area: hides the info and file panels and swaps the arrows.
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                break;
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);

                // The file panel is shown again only if attachments have loaded, so an empty list
                // keeps it hidden.
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }

                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When ApproveAdd returns success, this screen also closes and passes RESULT_OK back to
        // its own caller.
        if (210 == requestCode) {
            if (resultCode == RESULT_OK) {
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            }
        }
    }

    /**
     * Does nothing until the detail record has loaded. It passes the promotion row's title and the
     * job name along with the attachment id.
     */
    private void lookAttach() {
        if (detailBean == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("attachId", detailBean.getAttachId());
        bundle.putString("title", jobPromotionName_layout.getTitle());
        bundle.putString("content", detailBean.getJobPromotionName());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * 获取详情
     */
    private void getDetailData(int resultId) {
        // The token is read fresh here, and the record id comes from the intent extras.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("id", ID);
        netHelper.getRequest(resultId, HttpManager.getJobPromotionReviewDetail, map, null);
    }

    private LinearLayout isShowView;
    private LinearLayout layout_details;

    /**
     * Assigned through viewHelper lookups in initView, so they are null before it runs.
     */
    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;
    private LinearLayout layout_info;
    private ImageView imgApprove;

    private ImageView upInImage;
    private ImageView downInImage;
    private ImageView image;

    private boolean isOpen;

    @Override
    protected void onError(Call request, Exception e, int resultId) {
        super.onError(request, e, resultId);
    }

    @Override
    protected void onResponse(BaseResponse response, int resultId) {
        // The base class sees each reply first; the request id then picks the handler below.
        super.onResponse(response, resultId);
        switch (resultId) {
            case 1://详情
                // Reply codes used throughout: 200 is success. 103 closes every activity and opens
                // login. Any other code shows the server message, and most branches then close
                // this screen.
                if (response.getCode() == 200) {
                    String data = response.getData();
                    detailBean = response.getJsonToEntityClass(JobPromotionReviewDetailBean.class, response);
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
            case 2://督办
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // After a successful supervise, the approval flow is reloaded to show its new
                    // state.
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
            case 3://撤销
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // Revoke and delete both return RESULT_OK so the calling screen can react.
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
            case 4://删除
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    // isNotTwohundred runs first. For 103, a fixed login-expired message replaces
                    // the server's text. For any other failure code this case leaves the screen
                    // open.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(JobPromotionReviewDetailActivity.this, LoginActivity.class));
                        finish();
                    }
                }
                break;

            case 5: //附件列表
                if (response.getCode() == 200) {
                    // fileList is replaced before update() runs, so update sees the new size.
                    List<FileMsg> list = (List<FileMsg>) parseList(response.getData());
                    fileList = list;
                    //处理完成之后需要刷新
                    fileinfo_layout.setAdapter(list);
                    // Covers the order where approval reply 6 arrived first and already set
                    // isShow.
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
                    ApprovalDetailsBean approvalBean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty state maps to 6; otherwise the string is parsed as an integer. For
                    // example, "" gives 6 and the approve_6 stamp, "3" gives approve_3, and a
                    // value outside 2 to 6 leaves the image unchanged. This local shadows the
                    // ApplyState field, which is not updated.
                    int ApplyState = approvalBean.getApplyState().equals("") ? 6 : Integer.parseInt(approvalBean.getApplyState());
                    switch (ApplyState) {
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
                    approval_layout.setElapsedTime(approvalBean.getElapsedTime());
                    approval_layout.setAdapter(approvalBean.getNodeRecordlist());

                    // With no node records the info area is forced open and both arrows are
                    // hidden. isShow lets a later attachment reply apply the same layout.
                    if (approvalBean.getNodeRecordlist().size() == 0) {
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
                    // Failure codes other than 103 leave the screen open here.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Any update event with isUpdate true re-fetches the approval flow if this record has one.
     * Other events are ignored.
     */
    @Subscribe
    public void getEventBus(UpdateInfo info) {
        if (info.isUpdate()) {     //更新数值
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    /**
     * Repeats the expanded layout from reply 6 when attachments arrive after the approval flow.
     * Until isShow is set, it does nothing.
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

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped when no token is stored. Otherwise the approval flow is refreshed each time the
        // screen resumes, including right after creation.
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }


    /**
     * The first tap builds and shows the popup. Later taps reuse it until a touch on its content
     * dismisses it and nulls the field.
     */
    private void getPopupWindow() {

        if (null != popupWindow) {
            // The x offset aligns the popup's right edge with the anchor's right edge: an anchor
            // 120 px wide and content 300 px wide give an offset of -180.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * Builds the menu from its layout, hides or relabels the buttons for the current state,
     * attaches their handlers and shows the popup.
     */
    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(
                R.layout.main_popup_task_detial, null, false);
        // 创建PopupWindow实例,
        popupWindow = new PopupWindow(popipWindow_view,
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        // 设置动画效果
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // Any touch on the content dismisses the popup and discards it, so the next tap on the
        // menu builds a new one.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // 触摸弹框内容时关闭弹框
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Button feedback = (Button) popipWindow_view
                .findViewById(R.id.button_feedback);
        Button modify = (Button) popipWindow_view
                .findViewById(R.id.button_edit);
        Button change = (Button) popipWindow_view
                .findViewById(R.id.button_change);
        Button publish = (Button) popipWindow_view
                .findViewById(R.id.button_publish);
        Button updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button seeApprove = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button seeReplay = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

        // In every branch, only modify and change can stay visible. Modify becomes delete for type
        // 6 and revoke for ApplyState 2 and 4; change becomes delete for ApplyState 4, 5 and 6.
        if (type.equals("6")) {
            feedback.setVisibility(View.GONE);
            modify.setText("删除");
            change.setVisibility(View.GONE);
            publish.setVisibility(View.GONE);
            updateState.setVisibility(View.GONE);
            seeApprove.setVisibility(View.GONE);
            seeReplay.setVisibility(View.GONE);
        } else if (ApplyState.equals("2")) {
            feedback.setVisibility(View.GONE);
            modify.setText("撤销");
            change.setVisibility(View.GONE);
            publish.setVisibility(View.GONE);
            updateState.setVisibility(View.GONE);
            seeApprove.setVisibility(View.GONE);
            seeReplay.setVisibility(View.GONE);
        } else if (ApplyState.equals("4")) {
            feedback.setVisibility(View.GONE);
            modify.setText("撤销");
            change.setText("删除");
            publish.setVisibility(View.GONE);
            updateState.setVisibility(View.GONE);
            seeApprove.setVisibility(View.GONE);
            seeReplay.setVisibility(View.GONE);
        } else if (ApplyState.equals("5") || ApplyState.equals("6")) {
            feedback.setVisibility(View.GONE);
            modify.setVisibility(View.GONE);
            change.setText("删除");
            publish.setVisibility(View.GONE);
            updateState.setVisibility(View.GONE);
            seeApprove.setVisibility(View.GONE);
            seeReplay.setVisibility(View.GONE);
        }

        feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        modify.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // One button, two actions. Type 6 deletes by record id (request 4), and the other
                // states revoke by workflow id (request 3). Either request is sent only after the
                // dialog is confirmed.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(JobPromotionReviewDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", t ->
                                    netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                            .setOnCancelClickListener("取消", t -> {
                            })
                            .build()
                            .shown();
                } else {
                    dialog2 = UsualDialogger.Builder(JobPromotionReviewDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", t -> {
                                netHelper.getOrPostRequest(3, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", t -> {
                            })
                            .build()
                            .shown();
                }
            }
        });


        // Deletes by record id (request 4) after confirmation; its reply is handled in onResponse
        // case 4.
        change.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(JobPromotionReviewDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", t ->
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                        .setOnCancelClickListener("取消", t -> {
                        })
                        .build()
                        .shown();
            }
        });

        // The first show uses the same right-edge alignment as the reuse path in getPopupWindow.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

}
