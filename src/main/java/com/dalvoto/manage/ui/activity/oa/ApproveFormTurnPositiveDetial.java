/*
 * Shows one workflow application form fetched by its id, with its attachments and approval
 * history, and offers actions that depend on how the screen was opened. initView reads the intent
 * extras, binds the views and sends request 1. onResponse dispatches every reply by request id. A
 * successful reply to request 1 stores the form in wF_Form_TurnPositive, and initData then sends
 * request 5 for attachments and request 6 for approval records. The type and ApplyState strings
 * decide which buttons and popup entries appear. Supervise, revoke and delete are requests 2 to 4,
 * while editing and approving open other screens under request code 210.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.Schedule;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.OA.workForm.WF_Form_TurnPositive;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GlideUtils;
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
 * Every network reply arrives through onResponse with the integer id passed to getOrPostRequest,
 * so each new request needs its own case there.
 */
public class ApproveFormTurnPositiveDetial extends BaseActivity implements View.OnClickListener {
    private ImageView head_iv, isself_iv, rate_iv, eval_iv, common_detail_one_iv, common_detail_two_iv, common_detail_three_iv, common_detail_four_iv, common_detail_five_iv, image, downInImage, upInImage, imgApprove;
    private TextView name_tv, perfor_checkName_tv, perfor_perNum_tv, perfor_aim_tv, right_tv, AB_text_tv, eval_tv, isself_eval_tv, perfor_text_tv, AB_text_tv_date, eval_data_tv, isself_eval_data_tv, perfor_text_data_tv, attach_tv,
            perforinfo_title_tv,
            perfor_checkName_tv_data, perfor_aim_tv_data, perfor_typeName_tv, perfor_typeName_tv_data, perfor_sendName_tv, perfor_sendName_tv_data, perfor_perNum_tv_data, perfor_startTime_tv, perfor_isSelf_tv, perfor_isSelf_tv_data, perfor_tempName_tv, perfor_tempName_tv_data, name_tv_data, perfor_endTime_tv, perfor_sirnumber_tv_data, perfor_ApproveTime_tv_data, common_detail_muit_icon_title_tv, common_detail_one_tv, common_detail_one_left_tv, common_detail_two_tv, common_detail_two_left_tv, common_detail_three_tv, common_detail_three_left_tv, common_detail_four_tv, common_detail_four_left_tv;
    private LinearLayout right_bar_ll, layout_bg, isself_eval_ll, eval_ll, head_two_ll, head_four_double_ll, head_five_double_ll, common_detail_one_ll, common_detail_two_ll, common_detail_three_ll, common_detail_four_ll, three_list_ll, left_bar_ll;
    private ApprovalInfoView approval_layout;
    private LinearLayout.LayoutParams layoutParams;
    private LinearLayout upInLayout, layout_info;
    private LinearLayout attach_ll, button_ll;
    private Button work_plan_feedback_btn, work_look_evaluate_btn;
    /**
     * These default to "" rather than null, so later equals checks on ApplyState work when the
     * screen was not opened with type "4", the only case that reads ApplyState from the extras.
     */
    private String ID = "", type = "", isSignature = "", appuserid = "", insnodeid = "", workflowid = "", ApplyState = "";
    private ImageView button_menu;
    /**
     * Stays null until the right bar is first tapped, and is set back to null when a touch
     * dismisses it, so the next tap builds a fresh popup.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    private Schedule schedule = null;
    private WF_Form_TurnPositive wF_Form_TurnPositive=null;
    /**
     * Read once when the activity is created; getUrl, getUrl1 and getUrl2 use this copy, while
     * getAttachUrl, getUrl3 and getApprovalUrl read the token again at call time.
     */
    private String token = SPUtils.getString("token", "");
    private int index = 0;
    private String attachId = "";
    /**
     * Starts as an empty list so the size checks in onClick, case 6 and update work before the
     * attachment reply arrives.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    private FileInfoView fileinfo_layout;
    /**
     * Set when the approval record list comes back empty; update reads it to keep the info section
     * expanded once the attachments load later.
     */
    private boolean isShow = false;
    private boolean isOpen;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_formturnpositivi_detial;
    }

    @Override
    protected void initView() {
        TextView title_tv = viewHelper.getView(R.id.title_tv);

        right_tv =viewHelper.getView(R.id.bar_right_tv);
        title_tv.setText("转正申请详情");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        attach_ll = viewHelper.getView(R.id.plan_detail_attach_ll);
        attach_tv = (TextView) viewHelper.getView(R.id.plan_detail_attach_tv);
        attach_tv.setOnClickListener(this);
        // ============================================当前事物按钮层
        button_ll = viewHelper.getView(R.id.button_ll);
        button_menu = (ImageView) viewHelper.getView(R.id.button_menu);
        work_plan_feedback_btn = (Button) viewHelper
                .getView(R.id.work_plan_feedback_btn);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn = (Button) viewHelper
                .getView(R.id.work_look_evaluate_btn);
        work_look_evaluate_btn.setOnClickListener(this);

        // The extras must contain "type", because equals is called on it directly; "isSignature"
        // is read only for type "1" and "ApplyState" only for type "4".
        Intent intent = getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");

        }
        // A type outside "2", "3", "4" and "6", such as "1", leaves the button bar and the menu
        // icon as the layout defines them.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);

        } else if (type.equals("3")) {

            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            // For type "4" the ApplyState decides the bar. With "2" the main button is relabelled
            // and sends the supervise request in onClick. With "4", "5" or "6" only the top-right
            // menu is offered. With "3" nothing is offered.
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


        head_iv = (ImageView) viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv = (TextView) viewHelper
                .getView(R.id.item_perinfo_one_top_tv);
        name_tv.setText("");
        name_tv_data = (TextView) viewHelper
                .getView(R.id.item_perinfo_one_top_tv_data);
        perfor_checkName_tv = (TextView) viewHelper
                .getView(R.id.item_perinfo_one_bottom_tv);
        perfor_checkName_tv.setText("");
        perfor_checkName_tv_data = (TextView) viewHelper
                .getView(R.id.item_perinfo_one_bottom_tv_data);
        perfor_sirnumber_tv_data = (TextView) viewHelper
                .getView(R.id.detail_one_left_tv);

        perfor_ApproveTime_tv_data = (TextView) viewHelper
                .getView(R.id.detail_two_left_tv);

        common_detail_muit_icon_title_tv = (TextView) viewHelper
                .getView(R.id.common_detail_muit_icon_title_tv);
        common_detail_muit_icon_title_tv.setText("转正信息");
        common_detail_one_ll = (LinearLayout) viewHelper
                .getView(R.id.common_detail_one_ll);
        common_detail_one_ll.setVisibility(View.VISIBLE);
        common_detail_one_iv = (ImageView) viewHelper
                .getView(R.id.common_detail_one_iv);
        common_detail_one_iv.setImageResource(R.mipmap.midimage31);
        common_detail_one_tv = (TextView) viewHelper
                .getView(R.id.common_detail_one_tv);
        common_detail_one_tv.setText("转正日期：");
        common_detail_one_left_tv = (TextView) viewHelper
                .getView(R.id.common_detail_one_left_tv);

        AB_text_tv = (TextView) viewHelper.getView(R.id.common_detail_muit_tv);
        layout_bg = viewHelper.getView(R.id.layout_bg);
        AB_text_tv.setText("申请事由:");
        AB_text_tv_date = (TextView) viewHelper.getView(R.id.common_detail_muit_tv_data);
        layout_info = viewHelper.getView(R.id.layout_info);
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = viewHelper.getView(R.id.approval_layout);
        imgApprove = viewHelper.getView(R.id.imgApprove);
        upInImage = viewHelper.getView(R.id.upInImage);
        downInImage = viewHelper.getView(R.id.downInImage);
        // The screen starts collapsed: only the down arrow shows, and the approval view gets its
        // top margin, matching the upInImage branch of onClick.
        downInImage.setVisibility(View.VISIBLE);
        approval_layout.setMarginTop(true);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // Sent last because its reply fills the views bound above.
        getData();
    }

    public void initData() {

        if(wF_Form_TurnPositive !=null) {
            // The attachment id must be non-null here; an empty id skips request 5, so fileList
            // stays empty and the file view stays hidden.
            if (!wF_Form_TurnPositive.getAttachId().equals("")) {
                attachId = wF_Form_TurnPositive.getAttachId();
                getAttachData();
            }

            // The approval history needs both a stored token and a workflow id; onResume may
            // already have sent the same request, and each reply simply redraws the approval view.
            if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }
            perfor_sirnumber_tv_data.setText(wF_Form_TurnPositive.getSerialNum());
            perfor_ApproveTime_tv_data.setText(wF_Form_TurnPositive.getCreateTime());
            name_tv_data.setText(wF_Form_TurnPositive.getEmplName());
            perfor_checkName_tv_data.setText(wF_Form_TurnPositive.getDeptName());
            common_detail_one_left_tv.setText(wF_Form_TurnPositive.getTurnPosDate());
            UIUtils.setTextIndent(ApproveFormTurnPositiveDetial.this,AB_text_tv_date,wF_Form_TurnPositive.getReason());
            // With no picture path, head_iv keeps whatever image the layout gives it; otherwise
            // Glide loads it as a circle with head_img_icon as placeholder and error image.
            if (wF_Form_TurnPositive.getPictruePath() != null && !wF_Form_TurnPositive.getPictruePath().equals("")){
                GlideUtils.getInstance().LoadContextCircleBitmap(ApproveFormTurnPositiveDetial.this,wF_Form_TurnPositive.getPictruePath(),head_iv,
                        R.mipmap.head_img_icon,R.mipmap.head_img_icon);
            }
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // Expands the form info; the file view is shown only when attachments have already
            // loaded, and the approval view drops its top margin while expanded.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size()>0){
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
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            // The menu opens for type "6" or for an ApplyState of "2", "4", "5" or "6". Because
            // ApplyState is only set for type "4", other types such as "2" or "3" get no menu
            // here.
            case R.id.right_bar_ll:
                if (type.equals("6")){
                    getPopupWindow();
                }else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")){
                    getPopupWindow();
                }

                break;
            case R.id.work_plan_feedback_btn:
                // Type "4" is the applicant's own view, where this button sends the supervise
                // request 2. Every other type opens ApproveAdd with the workflow ids and waits for
                // its result under code 210.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);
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

            // Opens the separate approval detail screen keyed only by the workflow id.
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 210 is shared by ApproveAdd and the edit screen; -1 is Activity.RESULT_OK,
        // so a completed approval or edit is passed back to the caller and this screen closes.
        if (210 == requestCode && -1 == resultCode) {
            setResult(-1, new Intent());
            finish();
        }
    }

    private void lookAttach() {
        if (wF_Form_TurnPositive == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // Uses the loaded form, so nothing opens until request 1 has succeeded.
        bundle.putString("attachId", wF_Form_TurnPositive.getAttachId());
        bundle.putString("title", "转正申请原由");
        bundle.putString("content", wF_Form_TurnPositive.getReason());
        startActivity(LookAttachListActivity.class,bundle);
    }

    /**
     * checkUrl gates every request; when it returns false nothing is sent and no onResponse
     * follows.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl()))
            return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Uses attachId, which initData sets just before calling this, so it must not run before the
     * form has loaded.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl()))
            return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * For example, token "t" and attachId "9" give LOOKATTACH_URL + "?token=t&attachId=9".
     */
    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token
                + "&attachId="+attachId ;
    }

    /**
     * Case 5 casts the returned list to List<FileMsg>, so the file list in FIleMsgBean must hold
     * FileMsg items.
     */
    protected List<?> parseList(String response) {
        FIleMsgBean fIleMsgBean = GsonTools.changeGsonToBean(response, FIleMsgBean.class);
        return fIleMsgBean.getFilelist();
    }


    /**
     * Every request here passes null parameters, so all inputs travel in the query strings built
     * below.
     */
    protected String getParameter() {
        return null;
    }

    protected ApprovalDetailsBean parseApproveList(String response) {
        ApprovalDetailsBean approvalDetailsBean = GsonTools.changeGsonToBean(response, ApprovalDetailsBean.class);

        return approvalDetailsBean;
    }

    /**
     * Request 1 looks up the form by the id from the intent extras.
     */
    protected String getUrl() {
        return HttpManager.FormTurnPositive_Detial + "?token=" + token
                + "&id=" + ID;
    }

    /**
     * Supervise request 2 targets the workflow instance, not the form id.
     */
    protected String getUrl1() {
        return HttpManager.superViseAdd + "?token=" + token
                + "&insworkflowID=" + workflowid;
    }

    /**
     * Revoke request 3 also targets the workflow instance through insworkflowID.
     */
    protected String getUrl2() {
        return HttpManager.Revocation + "?token=" + token
                + "&insworkflowID=" + workflowid;
    }


    /**
     * Delete request 4 targets the form itself through applyFormID, using the same ID as getUrl.
     */
    protected String getUrl3() {
        String token = SPUtils.getString("token", "");
        return HttpManager.deleteApprove + "?token=" + token
                + "&applyFormID=" + ID;
    }

    /**
     * Reloads only the approval history, and only when the event carries isUpdate true and a
     * workflow id is known.
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo){
        if (updateInfo.isUpdate()){
            if (!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                // On success the form is stored before initData runs, because initData and the
                // popup actions read wF_Form_TurnPositive.
                if (200 == response.getCode()) {
                    wF_Form_TurnPositive = response.getDataBean(WF_Form_TurnPositive.class);
                    initData();
                } else if (response.getCode() == 103) {// 验证过期
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            // A successful supervise keeps the screen open and refreshes the approval history; any
            // other failure besides 103 closes the screen.
            case 2:// 督办
                if (200 == response.getCode()) {
                    UIUtils.showToast(response.getDes());
                    getApprovalData();
                } else if (response.getCode() == 103) {// 验证过期
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            // A successful revoke reports RESULT_OK to the caller so it can refresh, then closes.
            case 3:// 撤销
                if (200 == response.getCode()) {
                    UIUtils.showToast(response.getDes());
                    setResult(-1, new Intent());
                    finish();
                } else if (response.getCode() == 103) {// 验证过期
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            // Unlike cases 1 to 3, a failed delete other than 103 goes only through
            // isNotTwohundred and leaves the screen open.
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(-1, new Intent());
                    finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {// 验证过期
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }

                break;

            // A failed attachment load other than 103 shows the message and closes the whole
            // screen, not just the file list.
            case 5:
                if (response.getCode() == 200) {
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    // Needed because the approval reply may have set isShow before this list
                    // arrived, when fileList was still empty and the file view stayed hidden.
                    update();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode()==103){
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }else {
                        UIUtils.showToast(response.getDes());
                        finish();
                    }
                }
                break;

            case 6:
                if (response.getCode() == 200) {
                    final ApprovalDetailsBean approvalDetailsBean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);

                    // An empty ApplyState counts as state 6. For example, "" picks approve_6 and
                    // "3" picks approve_3, while a number outside 2 to 6 matches no case and
                    // leaves the image unchanged.
                    switch (approvalDetailsBean.getApplyState().equals("") ? 6 : Integer.parseInt(approvalDetailsBean.getApplyState())) {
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
                    // With no approval records there is nothing to collapse against, so the info
                    // section is forced open, both arrows are hidden, and isShow lets update
                    // repeat this after attachments load.
                    if (approvalDetailsBean.getNodeRecordlist().size() == 0) {
                        isShow=true;
                        layout_info.setVisibility(View.VISIBLE);
                        if (fileList.size()>0){
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                        approval_layout.setMarginTop(false);
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode()==103){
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
     * Repeats the expanded, arrow-free layout from case 6 when isShow is set; it does nothing
     * while isShow is false.
     */
    public void update(){
        if (isShow==true){
            layout_info.setVisibility(View.VISIBLE);
            if (fileList.size()>0){
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(false);
        }
    }


    /**
     * Runs on first start as well as on return from ApproveAdd or the edit screen, so the approval
     * history is requested again each time the screen comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)){
            getApprovalData();
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * Replies arrive as request 6, which can be in flight more than once at a time; each reply
     * redraws the whole approval view.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl()))
            return;
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId="
                + workflowid;
    }

    /**
     * The first call only builds the popup, and initPopupWindow shows it; later calls reuse the
     * same instance until a touch clears it.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            // The x offset aligns the popup's right edge with the bar's right edge. For example, a
            // bar 120 wide and content 300 wide give an offset of 120 - 300 = -180.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth()
                    - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);

        // The final true makes the popup focusable, so it takes input while shown.
        popupWindow = new PopupWindow(popipWindow_view,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);

        // Any touch on the popup's content dismisses it and drops the instance, so the next tap on
        // the bar rebuilds it.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (null != popipWindow_view && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                // Returning false leaves the event unconsumed, so the touched button still gets
                // its click.
                return false;
            }
        });

        // Color value 0 is fully transparent, so only the inflated layout is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

        // Type "6" is checked before ApplyState, so only button_edit remains, as delete. The next
        // branches are for type "4". ApplyState "2" leaves only button_edit, as revoke.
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

        // =======================================点击编辑
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // Reads the loaded form, so this requires a successful request 1.
                // BaseApplication.isEditData is set before the edit screen opens, and its result
                // returns under code 210 like ApproveAdd.
                BaseApplication.isEditData = true;
                Bundle bundle = new Bundle();
                bundle.putString("ID", ID);
                bundle.putString("mTurnPosDate", wF_Form_TurnPositive.getTurnPosDate());
                bundle.putString("reason", wF_Form_TurnPositive.getReason());
                bundle.putString("attachId", wF_Form_TurnPositive.getAttachId());
                startActivityForResult(ApproveFormTurnPositiveAdd.class, 210, bundle);
            }
        });
        // =======================================点击删除或撤销
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The same button deletes the form for type "6", through request 4 and getUrl3,
                // and otherwise revokes the workflow, through request 3 and getUrl2; both wait for
                // confirmation in a dialog.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(ApproveFormTurnPositiveDetial.this)
                            .setTitle("提示").setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View arg0) {
                                    netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);

                                }
                            }).setOnCancelClickListener("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View arg0) {

                                }
                            }).build().shown();
                } else {
                    dialog2 = UsualDialogger.Builder(ApproveFormTurnPositiveDetial.this)
                            .setTitle("提示").setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View arg0) {
                                    netHelper.getOrPostRequest(3, getUrl2(), getParameter(), null);
                                }
                            }).setOnCancelClickListener("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View arg0) {

                                }
                            }).build().shown();
                }

            }
        });

        // Always a delete of the form by ID, the same request 4 as the type "6" path above.
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog2 = UsualDialogger.Builder(ApproveFormTurnPositiveDetial.this)
                        .setTitle("提示").setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);
                            }
                        }).setOnCancelClickListener("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View arg0) {

                            }
                        }).build().shown();
            }
        });

        // Shows the popup right after building it, with the same right-aligned offset as
        // getPopupWindow.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth()
                - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }
}
