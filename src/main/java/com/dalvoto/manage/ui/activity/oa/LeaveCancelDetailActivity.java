/*
 * Shows one leave-cancellation request and lets the user act on it, depending on the list the
 * screen was opened from. initView binds views, reads the intent extras and sets which bottom
 * buttons and menu icon show, then sends request 1 for the detail. Every network call goes through
 * netHelper with an integer id, and onResponse switches on that id: 1 fills the form and may chain
 * 5 (attachments) and 6 (approval flow), 2 supervises, and 4 revokes or deletes. The type and
 * ApplyState strings read in initView also decide, at click time, whether the menu opens and which
 * popup buttons it offers. fileList and isShow let the attachment and approval responses agree on
 * one expanded layout, whichever of them arrives first.
 */
package com.dalvoto.manage.ui.activity.oa;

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

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.LeaveCancelDetailBean;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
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

public class LeaveCancelDetailActivity extends BaseActivity  implements View.OnClickListener,TextViewDetailItemGroup.ItemOnClickListener {
    /**
     * Fields without private are assigned by the generated binder in the same package, so they
     * stay package-private; they are null before binding and after unbind.
     */
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    TextView title_tv;
    ImageView button_menu;
    LinearLayout button_ll;
    Button work_plan_feedback_btn;
    Button work_look_evaluate_btn;

    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup serial_number_layout;
    TextViewDetailItemGroup apply_date_layout;
    TextViewDetailItemGroup leave_form_layout;
    TextViewDetailItemGroup start_time_layout;
    TextViewDetailItemGroup end_time_layout;
    TextViewDetailItemGroup leave_len_layout;
    TextViewDetailItemGroup leave_cancel_date_layout;
    TextViewDetailItemGroup leave_cancel_days_layout;

    TextViewContentDetailItemGroup reason_layout;
    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;

    private LinearLayout layout_info;       //申请单信息部分、附件部分
    private FileInfoView fileinfo_layout;       //附件
    private ApprovalInfoView approval_layout;
    private ImageView imgApprove;
    private LinearLayout isShowView;
    private ImageView downInImage;
    private ImageView upInImage;
    /**
     * ID is the record id used for the detail and delete requests; type is the source list, which
     * the inline comments in initView name as 2 initiated, 3 pending, 4 handled and 6 deleted.
     */
    private String ID = "";
    private String type = "";
    /**
     * Assigned only when type is "4", so for any other type it stays "" and none of the state
     * checks in onClick or initPopupWindow match.
     */
    private String ApplyState = "";//0=草稿。1 审核中。2统计中。3作废。4未通过。5已完成。6删除
    /**
     * Read only when type is "1", and only forwarded to ApproveAdd.
     */
    private String isSignature = "";//标识符 0:无签名  1:已经签名
    private String appuserid = "";//审批人
    private String insnodeid = "";//流程id
    private String workflowid = "";//流程附属id

    private boolean isOpen;
    private ImageView image;
    /**
     * Built lazily on the first menu tap. A touch on its content dismisses it and resets it to
     * null, so the next tap builds it again.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private LeaveCancelDetailBean leaveCancelDetailBean = null;
    /**
     * Captured once, when the activity is constructed, and used for the detail, supervise, revoke
     * and delete URLs; getAttachUrl and getApprovalUrl read the preference again on each call
     * instead.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";
    /**
     * Starts empty so the size checks in onClick, update and case 6 are valid before any
     * attachment response arrives.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    /**
     * Set to true when the approval response has no node records. update reads it so that a later
     * attachment response keeps the fully expanded layout.
     */
    private boolean isShow = false;   //判断审批流程是否显示，是否改变父控件布局

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave_cancel_detail;
    }

    @Override
    protected void initView() {
        // Binding must run before any of the bound fields below are touched.
        ButterKnife.bind(this);
        title_tv.setText("销假申请详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // The menu stays disabled until initData has a loaded bean, so the popup actions cannot
        // run without data.
        right_bar_ll.setEnabled(false);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);
        leave_form_layout.setItemOnClickListener(this);

        Intent intent = this.getIntent();
        // The caller must supply a type extra, because the comparisons below call equals on it.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }


        // Example: type "4" with state "2" keeps the button bar and relabels the feedback button;
        // states "4", "5" and "6" hide the bar and show the menu icon; state "3" hides the bar
        // without the icon. Types not listed here, such as "1", keep the layout defaults.
        if (type.equals("2")) { //已发起
            //没有相应流程  隐藏底部所有按钮
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);

        } else if (type.equals("3")) { //待处理
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) { //已处理
            // This is the only place ApplyState is assigned.
            ApplyState = intent.getExtras().getString("ApplyState");
            if (ApplyState.equals("2")) { //统计中
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("4")) { //未通过
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (ApplyState.equals("5")) {   //已完成
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (ApplyState.equals("6")) {  //已删除
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (ApplyState.equals("3")) {   //已作废
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }

        } else if (type.equals("6")) {  //已删除
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
            button_ll.setVisibility(View.GONE);
        }
        // These views are not in the binder, so they are looked up through viewHelper.
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);      //申请单信息部分、附件部分
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);    //附件
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);    //审批流程
        // Starts in the collapsed style; the upInImage branch of onClick uses the same true value
        // when it collapses.
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);       //审批状态图标
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);         //向上标题
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);     //向下标题
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);

        // Request id 1; its response fills leaveCancelDetailBean and calls initData.
        getData();
    }
    /**
     * Fills the form from the loaded bean after request 1 succeeds, and chains the attachment and
     * approval requests.
     */
    private void initData(){
        if(null!=leaveCancelDetailBean) {
            head_view_layout.setHeadImageView(this, leaveCancelDetailBean.getPicturePath());
            // An empty attachId skips request 5, so fileList stays empty and the attachment panel
            // is never made visible.
            if (!leaveCancelDetailBean.getAttachId().equals("")) {
                attachId = leaveCancelDetailBean.getAttachId();
                getAttachData();
            }

            // The approval flow is fetched only when both a token and a workflow id exist;
            // onResume uses the same guard.
            if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            head_view_layout.setNameText(leaveCancelDetailBean.getEmplName());
            head_view_layout.setDeptText(leaveCancelDetailBean.getDeptName());
            serial_number_layout.setRightText(leaveCancelDetailBean.getSerialNum());
            apply_date_layout.setRightText(leaveCancelDetailBean.getCreateTime());
            leave_form_layout.setRightText(leaveCancelDetailBean.getLeaveSerialNum());
            leave_form_layout.setRightTextColor(getResources().getColor(R.color.blue_main_color));
            // The leave duration holds both ends in one string: characters 0 to 15 are the start,
            // the character at index 16 is skipped, and everything from index 17 on is the end.
            // For example, a 33-character value gives a start of characters 0 to 15 and an end of
            // characters 17 to 32.
            start_time_layout.setRightText(leaveCancelDetailBean.getLeaveDuration().substring(0, 16));
            end_time_layout.setRightText(leaveCancelDetailBean.getLeaveDuration().substring(17, leaveCancelDetailBean.getLeaveDuration().length()));
            leave_len_layout.setRightText(leaveCancelDetailBean.getOriginalLeaveTimeLen());
            leave_cancel_date_layout.setRightText(leaveCancelDetailBean.getLeaveCancelDate());
            leave_cancel_days_layout.setRightText(leaveCancelDetailBean.getLeaveCancelTimeLen());

            reason_layout.setContentText(this,leaveCancelDetailBean.getReason());
            // Enabling the menu only here ties every popup action to a loaded bean.
            right_bar_ll.setEnabled(true);

        }
    }
    /**
     * 获取附件
     */
    public void getAttachData() {

        // An invalid URL sends no request; otherwise id 5 routes the response to case 5 of
        // onResponse.
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }


    /**
     * 根据token和ID 拼接查看附件url
     *
     * @return
     */
    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        // attachId is set in initData before this method is reached.
        String url = HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
        return url;

    }

     /*
   获取审批详情
    * */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        String url = HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
        return url;

    }

    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        // Id 6 can be sent several times for one screen: from initData, onResume, a successful
        // supervise, and the event bus. Each response redraws the approval section.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    /**
     * Every request passes null parameters; all data travels in the URL query strings.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Parses the attachment payload; the returned list becomes fileList in case 5.
     */
    protected List<?> parseList(String result) {
        FIleMsgBean resultInfo = GsonTools.changeGsonToBean(result, FIleMsgBean.class);
        List<FileMsg> dataList = resultInfo.getFilelist();

        return dataList;

    }

    protected ApprovalDetailsBean parseApproveList(String result) {
        ApprovalDetailsBean resultInfo = GsonTools.changeGsonToBean(result, ApprovalDetailsBean.class);

        return resultInfo;

    }

    /**
     * All dispatch is by view id, so a view that is not registered as a listener in initView never
     * reaches these cases.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The menu opens for type "6" or for states "2", "4", "5" and "6"; for any other state
            // (and for types other than 4, where ApplyState is "") the tap does nothing.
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

                // For handled requests (type "4") this button sends request 2 on the workflow, and
                // initView labels it as supervise when the state is "2". For every other type it
                // opens ApproveAdd with the approval ids.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {

                    Intent intent1 = new Intent(this, ApproveAdd.class);
                    intent1.putExtra("id", ID);
                    intent1.putExtra("isSignature", isSignature);
                    intent1.putExtra("workflowid", workflowid);
                    intent1.putExtra("insnodeid", insnodeid);
                    intent1.putExtra("appuserid", appuserid);
                    // Request code 210 is handled in onActivityResult.
                    startActivityForResult(intent1, 210);
                }

                break;
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();

                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                //查看审批
                break;

            case R.id.plan_detail_attach_tv:
                //查看附件
                lookAttach();
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            // Collapse: hides the info and attachment sections and swaps the arrows.
            case R.id.upInImage:
                //附件列表收起
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);

                break;
            case R.id.downInImage:
                //附件列表展开
                layout_info.setVisibility(View.VISIBLE);
                // The attachment panel reopens only if attachments were loaded.
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ApproveAdd and LeaveCancelSaveActivity both use 210. On success this screen passes
        // RESULT_OK to its own caller and closes.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();

        }
    }


    @Override
    public void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.leave_form_layout:{
                // Taps are ignored until the detail has loaded.
                if (leaveCancelDetailBean == null) break;

                Bundle bundle = new Bundle();
                bundle.putString("type", "3");
                bundle.putString("id", leaveCancelDetailBean.getLeaveApplyID());
                bundle.putString("workflowid", "");

                // A cancel type of "0" opens the ordinary leave detail; any other value opens the
                // leader leave detail. Both receive type "3" and an empty workflow id.
                if(leaveCancelDetailBean.getLeaveCancelType().equals("0")){
                    startActivity(ApproveFormLeaveDetial.class, bundle);
                }else{
                    startActivity(ApproveFormLeaderLeaveDetail.class, bundle);
                }
                break;
            }
        }

    }

    private void lookAttach() {
        // Does nothing until the detail has loaded. It passes the attachment id together with the
        // reason as the title and content.
        if (leaveCancelDetailBean == null) return;
        Bundle bundle = new Bundle();

        bundle.putString("attachId", leaveCancelDetailBean.getAttachId());
        bundle.putString("title", "销假原因");
        bundle.putString("content", leaveCancelDetailBean.getReason());
        startActivity(LookAttachListActivity.class,bundle);

    }


    public void getData() {
        // If the URL is invalid, no request is sent and the screen stays empty with the menu
        // disabled.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Uses the token captured at construction, not a fresh preference read.
        String url = HttpManager.getLeaveCancelDetailByID + "?" + "token=" + token + "&id=" + ID;

        return url;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base class handles the response first; this method only adds behaviour for each
        // request id.
        super.onResponse(response, id);
        switch (id) {
            case 1:
                // Code 200 is success. Code 103 is treated as an expired login: a toast is shown,
                // every activity is closed through ActivityCollector, and LoginActivity opens. Any
                // other code shows the message and closes the screen.
                if (response.getCode() == 200) {
                    response.getData();
                    leaveCancelDetailBean = response.getJsonToEntityClass(LeaveCancelDetailBean.class, response);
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
                // A successful supervise refreshes the approval flow with request 6 instead of
                // closing the screen.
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
            case 4:
                // A successful revoke or delete closes the screen with RESULT_OK. On failure
                // isNotTwohundred runs first, and only code 103 goes on to log out, so other
                // failures leave the screen open.
                if (response.getCode() == 200) {

                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();

                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(LeaveCancelDetailActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }

                }
                break;

            case 5:
                if (response.getCode() == 200) {
                    // The cast relies on parseList returning FileMsg items. update then reapplies
                    // the expanded layout if the approval response already reported no nodes.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    // Unlike case 6, an attachment failure with a code other than 103 also closes
                    // the screen.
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
                    ApprovalDetailsBean data = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty state counts as 6; any other value is parsed as an integer, and a
                    // non-numeric value would make parseInt throw NumberFormatException. Example:
                    // "" becomes 6 and shows approve_6. States 0 and 1 set no icon.
                    int applyState = 6;//0=草稿。1 审核中。2统计中。3作废。4未通过。5已完成。6删除

                    if (data.getApplyState().equals("")) {
                        applyState = 6;
                    } else {
                        applyState = Integer.parseInt(data.getApplyState());
                    }

                    switch (applyState) {
                        case 0:
                            //草稿,没有审批图标

                            break;
                        case 2:
                            //统计中，待处理
                            imgApprove.setImageResource(R.mipmap.approve_2);
                            break;
                        case 3:
                            //作废
                            imgApprove.setImageResource(R.mipmap.approve_3);
                            break;
                        case 4:
                            //未通过
                            imgApprove.setImageResource(R.mipmap.approve_4);
                            break;
                        case 5:
                            //已完成
                            imgApprove.setImageResource(R.mipmap.approve_5);
                            break;
                        case 6:
                            //删除
                            imgApprove.setImageResource(R.mipmap.approve_6);
                            break;
                    }
                    approval_layout.setElapsedTime(data.getElapsedTime());
                    approval_layout.setAdapter(data.getNodeRecordlist());
                    // No node records means there is no approval flow to show, so everything is
                    // expanded and both arrows are hidden. Because response 5 may arrive later,
                    // isShow lets update repeat this.
                    if (data.getNodeRecordlist().size() == 0) {
                        isShow = true;

                        //无审批流程，界面全部展开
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
                    // Failures other than code 103 keep the screen open.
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
     * 收到更新通知时刷新审批流程
     */

    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        // Runs when an UpdateInfo event with isUpdate true is delivered. Only the workflow id is
        // checked here, while onResume also checks the token.
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();

            }

        }
    }

    /**
     * 读取审批流程放在原因之后，是否需要作出修改
     */
    public void update() {

        // Repeats the expanded branch of case 6, so the final layout is the same whichever of
        // responses 5 and 6 arrives first.
        if (isShow) {
            //无审批流程，界面全部展开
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
        // Refetches the approval flow each time the screen returns to the foreground, so on first
        // launch both this method and initData may send request 6.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();  //作用-》刷新
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }


    private void getPopupWindow() {
        if (popupWindow != null) {
            // The x offset lines up the right edges. Example: a 120 px bar and 300 px of content
            // give -180, so the popup extends leftward from the bar's right edge.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // Wraps its content and is focusable, set by the last constructor argument.
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 动画效果
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // Any touch that reaches the content root dismisses the popup and discards it; returning
        // false leaves the event unconsumed.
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
        // Colour 0 gives a fully transparent background drawable.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

        // Buttons by case: type "6" shows only button_edit, relabelled delete. State "2" shows
        // only button_edit as revoke. "4" shows edit, revoke and delete. "5" shows only delete on
        // button_change. "6" shows edit and delete.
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

        }  else if (ApplyState.equals("4")) {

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

        } else if (ApplyState.equals("6")) {

            button_feedback.setText("编辑");
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);

        }

        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets the global edit flag before opening the save screen with the loaded bean;
                // its result comes back under code 210.
                BaseApplication.isEditData = true;
                Intent intent1 = new Intent(LeaveCancelDetailActivity.this, LeaveCancelSaveActivity.class);
                intent1.putExtra("leaveCancelEditData", leaveCancelDetailBean);
                startActivityForResult(intent1, 210);
            }
        });
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //撤销、删除
                if (type.equals("6")) {
                    // button_edit deletes when type is "6" and revokes otherwise. Delete sends
                    // request 4 with the record ID, and revoke sends request 4 with the workflow
                    // id; case 4 of onResponse handles both.
                    dialog2 = UsualDialogger.Builder(LeaveCancelDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view1 -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                            .setOnCancelClickListener("取消", view12 -> {

                            })
                            .build().shown();
                } else {
                    dialog2 = UsualDialogger.Builder(LeaveCancelDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view1 -> netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null))
                            .setOnCancelClickListener("取消", view12 -> {

                            })
                            .build().shown();
                }


            }
        });
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Always a delete by record ID, confirmed first through the dialog.
                dialog2 = UsualDialogger.Builder(LeaveCancelDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view12 -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                        .setOnCancelClickListener("取消", view1 -> {

                        })
                        .build().shown();
            }
        });


        // On the first tap the popup is shown right after it is built; later taps go through the
        // reuse branch in getPopupWindow.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);

    }

}
