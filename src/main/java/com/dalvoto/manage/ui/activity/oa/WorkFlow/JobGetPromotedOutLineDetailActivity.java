/*
 * Shows one exceptional job-promotion request and offers the actions allowed by how the screen was
 * opened. initView reads the request id, workflow ids and a type code from the intent, plus
 * ApplyState for type 4 and isSignature for type 1. It then shows or hides the action buttons and
 * requests the detail record. Every network reply comes back to onResponse keyed by a request
 * number: 1 detail, 2 urge, 3 revoke, 4 delete, 5 attachments, 6 approval record. A successful
 * detail reply fills the rows through initData, which starts requests 5 and 6; the top-right menu
 * opens a popup whose confirm dialogs send request 3 or 4.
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
import com.dalvoto.manage.model.bean.OA.workForm.JobGetPromotedOutLineDetailBean;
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
 * Fields without an access modifier are assigned by the ViewBinder's InnerUnbinder during
 * ButterKnife.bind in initView, so they stay package-visible and are null before that call.
 */
public class JobGetPromotedOutLineDetailActivity extends BaseActivity implements View.OnClickListener {

    TextView title_tv;

    LinearLayout left_bar_ll;

    LinearLayout right_bar_ll;

    ImageView button_menu;

    ImageViewDetailItemGroup head_view_layout;

    TextViewDetailItemGroup serial_number_layout;

    TextViewDetailItemGroup apply_date_layout;

    TextViewDetailItemGroup promotionPeopleName_layout;

    TextViewDetailItemGroup atPresentPosition_layout;

    TextViewDetailItemGroup jobPromotionName_layout;

    TextViewDetailItemGroup promotionTime_layout;

    TextViewDetailItemGroup performanceAppraisalScore_layout;

    TextViewContentDetailItemGroup reason_layout;

    LinearLayout plan_detail_attach_ll;

    TextView plan_detail_attach_tv;

    LinearLayout button_ll;

    Button work_plan_feedback_btn;

    Button work_look_evaluate_btn;

    /**
     * This view and the ones below are not part of the ButterKnife bindings; they are fetched
     * through viewHelper at the end of initView.
     */
    private ApprovalInfoView approval_layout;
    private FileInfoView fileinfo_layout;

    //传入的岗位破格晋升申请id bundle
    private String ID = "";
    //操作类型 1 工单中 待处理 2 工单中 已处理 3 工单中 已转出 6 工单中 草稿箱 4审批中 查看自己申请的审批  5工单中 已驳回  7 工单中 手动结束
    private String type = "";

    /**
     * Read from the intent only when type is "4" and left as "" otherwise, so the state checks in
     * onClick and initPopupWindow match nothing for other types except through their own type "6"
     * branches.
     */
    private String ApplyState = "";
    //是否有处理签名权限 "true" "false"   null 表示的是审批中 的跳转
    private String isSignature = "";
    //申请人 id
    private String appuserid = "";
    //审批节点id
    private String insnodeid = "";
    //"审批id"
    private String workflowid = "";
    /**
     * Built on the first menu tap. A touch on its content dismisses it and resets it to null, so
     * the next tap builds it again.
     */
    private PopupWindow popupWindow = null;
    /**
     * Holds the most recent confirm dialog; each popup button tap replaces it.
     */
    private UsualDialogger dialog2 = null;

    /**
     * Null until request 1 succeeds; initData and lookAttach do nothing while it is null.
     */
    private JobGetPromotedOutLineDetailBean detailBean = null;

    /**
     * Read once when the activity object is created. The urge, revoke and delete URLs use this
     * copy, while the other request builders read the stored token again.
     */
    private String token = SPUtils.getString("token", "");

    /**
     * Set from the detail record only when the record's attachId is non-empty.
     */
    private String attachId = "";//附件id
    /**
     * Starts empty so the size checks in the expand handlers work before any attachment reply
     * arrives. Case 5 of onResponse replaces it with the parsed list.
     */
    private List<FileMsg> fileList = new ArrayList<FileMsg>();

    /**
     * Stamp image whose picture follows the state in the approval record.
     */
    private ImageView imgApprove;

    private boolean isOpen;
    private LinearLayout isShowView;
    private ImageView image;
    private LinearLayout layout_info, layout_details;
    private ImageView downInImage, upInImage;
    /**
     * Set when request 6 returns no approval nodes. update then keeps the info panel expanded with
     * both toggle arrows hidden.
     */
    private boolean isShow = false;

    @Override
    protected int getLayoutId() {
        // Layout holding every id that ButterKnife binds or viewHelper looks up in initView.
        return R.layout.activity_job_get_promoted_out_line_detail;
    }

    @Override
    protected void initView() {

        // Must run before any bound field is used; the rest of initView depends on it.
        ButterKnife.bind(this);

        title_tv.setText("岗位破格晋升申请详情");

        right_bar_ll.setVisibility(View.VISIBLE);

        right_bar_ll.setOnClickListener(this);
        // Kept disabled until initData has a record, so the menu cannot open before the data
        // loads.
        right_bar_ll.setEnabled(false);

        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);

        Intent intent = getIntent();
        // The intent must carry extras. type must be present in particular, because it is compared
        // with equals straight away.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");

        // Only pending work orders (type 1) read a signature flag. For other types isSignature
        // stays "" and is passed on to the handling page as such.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }

        //工单 已处理
        if (type.equals("2")) {
            // Already-handled orders offer no actions, so both the main button and its row are
            // hidden.
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        }
        //工单 已转出
        else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        }

        //查看自己提交的申请  type 4
        else if (type.equals("4")) {

            // For example, with type "4" and ApplyState "2" the main button becomes the urge
            // button and the menu icon appears. States 4 to 6 show the menu but hide the buttons.
            // State 3 hides the buttons only.
            ApplyState = intent.getExtras().getString("ApplyState");
            //2 审批中
            if (ApplyState.equals("2")) {
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);

            } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (ApplyState.equals("3")) {
                //3 通过
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }

        }

        //草稿箱
        else if (type.equals("6")) {
            // Drafts hide the action row but show the menu, which offers only delete.
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }

        // The two arrow listeners set up below drive the expand and collapse cases in onClick.
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // Request id 1 routes the reply to the detail case of onResponse.
        getDetailData(1);
    }

    /**
     * Copies the loaded record into the rows, starts the follow-up requests and enables the menu.
     * Nothing happens if request 1 has not produced a record.
     */
    private void initData() {
        if (detailBean != null) {

            head_view_layout.setHeadImageView(this,detailBean.getPicturePath());
            // Request 5 is sent only when the record names an attachment id.
            if (!detailBean.getAttachId().equals("")) {
                attachId = detailBean.getAttachId();
                getAttachData();
            }
            // The approval record is keyed by workflow id, so it is only fetched when one was
            // passed in.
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
            promotionTime_layout.setRightText(detailBean.getPromotionTime());
            performanceAppraisalScore_layout.setRightText(detailBean.getPerformanceAppraisalScore());
            reason_layout.setContentText(this, detailBean.getReason());

            // From here on the title-bar menu can open.
            right_bar_ll.setEnabled(true);
        }
    }

    /**
     * Sends request 5 only when netHelper accepts the URL; the reply lands in case 5 of
     * onResponse.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * 获取审批记录的链接
     *
     * @return url
     */
    protected String getApprovalUrl() {
        // Reads the stored token afresh rather than using the field. For example, token "abc" and
        // workflowid "42" produce approveDetial?token=abc&workFlowId=42.
        String token = SPUtils.getString("token", "");
        String url = HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
        return url;
    }

    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        // Request id 6 routes the reply to the approval-record case of onResponse.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        // Built from the attachId copied in initData, so it is only meaningful after the detail
        // record has loaded.
        String url = HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
        return url;
    }




    protected List<?> parseList(String data) {

        // Keeps only the file list from the reply's data JSON; case 5 casts the result to
        // List<FileMsg>.
        FIleMsgBean entity = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return entity.getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String data) {

        // Returns the whole bean, because case 6 needs its state, elapsed time and node list.
        ApprovalDetailsBean entity = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return entity;
    }

    /**
     * 控件的点击处理
     */
    @Override
    public void onClick(View v) {
        // Dispatches by view id; ids without a case are ignored.
        switch (v.getId()) {

            case R.id.left_bar_ll:
                finish();

                break;

            case R.id.work_plan_feedback_btn:
                //查看自己提交的申请  督办
                if (type.equals("4")) {
                    // On the applicant's own request the button means urge: request 2 is sent, and
                    // its success reloads the approval record.
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {
                    //否则的话 打开处理页面
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    //待定 是否有签名
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    // Request code 210 is matched in onActivityResult, which closes this screen
                    // with RESULT_OK when the handling page succeeds.
                    startActivityForResult(intent, 210);
                }

                break;

            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            case R.id.right_bar_ll:
                // Drafts always get the menu; the break skips the state check below.
                if (type.equals("6")) {
                    getPopupWindow();
                    break;
                }
                // Other screens open the menu only for states 2, 4, 5 and 6. State 3, or an empty
                // ApplyState, does nothing.
                if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }

                break;
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                // The approval history screen only needs the workflow id.
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                // The attachment panel is shown only when request 5 has delivered at least one
                // file.
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                break;
            case R.id.upInImage:
                // Collapsing hides the attachment panel too, whether or not it has files.
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass is called first, whatever the request code.
        super.onActivityResult(requestCode, resultCode, data);
        //提交申请返回结果
        if (210 == requestCode) {
            // Only a successful result from the handling page passes RESULT_OK back to this
            // screen's caller and closes it. A cancelled result leaves the screen open.
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            }
        }

    }

    /**
     * Opens the attachment list with the record's attachId, the reason row's title and the reason
     * text. It is ignored until the detail record has loaded.
     */
    private void lookAttach() {
        if (detailBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("attachId", detailBean.getAttachId());
        bundle.putString("title", reason_layout.getTitle());
        bundle.putString("content", detailBean.getReason());
        startActivity(LookAttachListActivity.class,bundle);
    }

    /**
     * Sends a GET with token and id as parameters; resultId selects the onResponse case and is
     * always 1 here.
     */
    private void getDetailData(int resultId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("id", ID);
        netHelper.getRequest(resultId, HttpManager.getJobGetPromotedOutLineDetail, map, null);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The superclass sees each reply before the per-request handling below.
        super.onResponse(response, id);
        switch (id) {
            case 1:
                // Code 200 parses the data into detailBean and fills the screen. Code 103 shows
                // the message, calls ActivityCollector.onDestroyAll and opens LoginActivity. Any
                // other code shows the message and closes the screen.
                if (response.getCode() == 200) {
                    //解析:获取带Array的字段
                    String obj = response.getData();
                    detailBean = response.getJsonToEntityClass(JobGetPromotedOutLineDetailBean.class, response);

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
                // A successful urge refreshes the approval record through request 6. A failure
                // other than 103 closes the screen.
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
                    finish();
                }
                break;
            //撤销
            case 3:
                // A successful revoke reports RESULT_OK to the caller and closes, so the caller
                // can refresh its list.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());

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
                // Request 4 is sent both by the draft delete and by the change button, and both
                // end here.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());

                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    // isNotTwohundred runs first for every non-200 code. On 103 a fixed re-login
                    // message replaces the server text.
                    isNotTwohundred(response);

                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            //获取附件列表
            case 5:
                if (response.getCode() == 200) {

                    // Replacing fileList matters, because the expand handlers and update test its
                    // size.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    // Replies 5 and 6 can arrive in either order. update re-applies the expanded
                    // layout if request 6 has already found no approval nodes.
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
            //获取审批记录
            case 6:
                // The approval panel and stamp become visible as soon as a record arrives.
                if (response.getCode() == 200) {

                    ApprovalDetailsBean entity = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);

                    // An empty state is treated as 6, the draft stamp; any other value must parse
                    // as an integer. Values outside 2 to 6 leave the image unchanged. For example,
                    // "3" selects approve_3.
                    switch (entity.getApplyState().equals("")?6:Integer.parseInt(entity.getApplyState())) {
                        //审批中
                        case 2:
                            imgApprove.setImageResource(R.mipmap.approve_2);
                            break;
                        //通过
                        case 3:
                            imgApprove.setImageResource(R.mipmap.approve_3);
                            break;
                        //失败
                        case 4:
                            imgApprove.setImageResource(R.mipmap.approve_4);
                            break;
                        //管理员结束
                        case 5:
                            imgApprove.setImageResource(R.mipmap.approve_5);
                            break;
                        //草稿
                        case 6:
                            imgApprove.setImageResource(R.mipmap.approve_6);
                            break;
                    }
                    approval_layout.setElapsedTime(entity.getElapsedTime());
                    approval_layout.setAdapter(entity.getNodeRecordlist());
                    // With no approval nodes there is nothing to fold, so the details stay open
                    // and both arrows are hidden. isShow lets update repeat this after a later
                    // attachment reply.
                    if (entity.getNodeRecordlist().size()==0){
                        isShow=true;
                        layout_info.setVisibility(View.VISIBLE);
                        if (fileList.size() > 0) {
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                    }

                } else {
                    // Here a failure other than 103 goes only to isNotTwohundred and the screen
                    // stays open.
                    isNotTwohundred(response);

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
     * Any UpdateInfo event with isUpdate true reloads the approval record when a workflow id
     * exists.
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
     * Reapplies the open-details layout that case 6 sets up, for use after the attachment list
     * changes.
     */
    public void update(){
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
        // On each resume with a stored token and a workflow id, the approval record is fetched
        // again. On first open this runs alongside the fetch that initData starts.
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }

    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Errors are left entirely to the BaseActivity handling.
        super.onError(call, e, id);

    }

    protected String getParameter() {
        // Every netHelper call in this class passes this null as its extra parameters.
        return null;
    }

    /**
     * Inflates the menu, picks its buttons for the type and ApplyState, wires their confirm
     * dialogs and shows it under the title-bar menu.
     */
    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // The final true makes the popup focusable.
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                // Dismissing also nulls the field, so the next getPopupWindow builds a fresh
                // popup. Returning false leaves the event unconsumed.
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // ColorDrawable(0) gives the popup a fully transparent background.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
//反馈
        Button buttonFeedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        //编辑
        Button buttonEdit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        //变更
        Button buttonChange = (Button) popipWindow_view.findViewById(R.id.button_change);
        //同步
        Button buttonPublish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        //关闭
        Button buttonUpdateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        //查看任务详情
        Button buttonDetial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        //任务反馈结果
        Button buttonFeedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // Drafts reuse the edit button as delete and hide every other button.
        if (type.equals("6")) {
//反馈
            buttonFeedback.setVisibility(View.GONE);
            //编辑
            buttonEdit.setText("删除");
            //变更
            buttonChange.setVisibility(View.GONE);
            //同步
            buttonPublish.setVisibility(View.GONE);
            //关闭
            buttonUpdateState.setVisibility(View.GONE);
            //查看任务详情
            buttonDetial.setVisibility(View.GONE);
            //任务反馈结果
            buttonFeedbackdetail.setVisibility(View.GONE);
        } else {
            // State 2 (in approval) keeps only the edit button, relabelled as revoke. State 4
            // offers revoke and delete.
            if (ApplyState.equals("2")) {
                //反馈
                buttonFeedback.setVisibility(View.GONE);
                //编辑
                buttonEdit.setText("撤销");
                //变更
                buttonChange.setVisibility(View.GONE);
                //同步
                buttonPublish.setVisibility(View.GONE);
                //关闭
                buttonUpdateState.setVisibility(View.GONE);
                //查看任务详情
                buttonDetial.setVisibility(View.GONE);
                //任务反馈结果
                buttonFeedbackdetail.setVisibility(View.GONE);
            } else if (ApplyState.equals("4")) {
                //反馈
                buttonFeedback.setVisibility(View.GONE);
                //编辑
                buttonEdit.setText("撤销");
                //变更
                buttonChange.setText("删除");
                //同步
                buttonPublish.setVisibility(View.GONE);
                //关闭
                buttonUpdateState.setVisibility(View.GONE);
                //查看任务详情
                buttonDetial.setVisibility(View.GONE);
                //任务反馈结果
                buttonFeedbackdetail.setVisibility(View.GONE);
            } else {
                // States 5 and 6 keep only the change button, as delete. Any other state leaves
                // the buttons as they were inflated.
                if (ApplyState.equals("5") || ApplyState.equals("6")) {
                    //反馈
                    buttonFeedback.setVisibility(View.GONE);
                    //编辑
                    buttonEdit.setVisibility(View.GONE);
                    //变更
                    buttonChange.setText("删除");
                    //同步
                    buttonPublish.setVisibility(View.GONE);
                    //关闭
                    buttonUpdateState.setVisibility(View.GONE);
                    //查看任务详情
                    buttonDetial.setVisibility(View.GONE);
                    //任务反馈结果
                    buttonFeedbackdetail.setVisibility(View.GONE);
                }
            }


        }
        /**
         * 反馈
         */
        buttonFeedback.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

            }

        });
        /**
         * 编辑
         */
        buttonEdit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //草稿箱 删除 调用删除 工单接口，其他情况 撤销 调用撤销接口
                if (type.equals("6")) {
                    // The request is sent only from the dialog's confirm button; cancel just
                    // closes it. The delete targets the request ID, while revoke targets
                    // workflowid.
                    dialog2 = UsualDialogger.Builder(JobGetPromotedOutLineDetailActivity.this)
                            .setTitle("提示").setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                            }).setOnCancelClickListener("取消", view -> {
                            }).build();
                    dialog2.shown();
                } else {
                    dialog2 = UsualDialogger.Builder(JobGetPromotedOutLineDetailActivity.this)
                            .setTitle("提示").setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(3, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                            }).setOnCancelClickListener("取消", view -> {
                            }).build();
                    dialog2.shown();
                }
            }
        });

        /**
         * 变更
         */
        buttonChange.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // This button always deletes by the request ID through request 4, whose success
                // returns RESULT_OK and closes the screen.
                dialog2 = UsualDialogger.Builder(JobGetPromotedOutLineDetailActivity.this)
                        .setTitle("提示").setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> {

                            netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                        }).setOnCancelClickListener("取消", view -> {
                        }).build();
                dialog2.shown();

            }
        });

        // The x offset is the bar width minus the popup content's measured width. For example, a
        // 200px bar and 150px content give an offset of 50.
        popupWindow.showAsDropDown(right_bar_ll, (right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth())
                , 0, Gravity.START);

    }

    private void getPopupWindow() {
        // An existing popup is shown again with its earlier button setup. Only after the touch
        // handler has nulled it does a tap build a new one, and initPopupWindow shows that one
        // itself.
        if (null != popupWindow) {
            popupWindow.showAsDropDown(right_bar_ll, (right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth())
                    , 0, Gravity.START);
        } else {
            initPopupWindow();

        }
    }


}
