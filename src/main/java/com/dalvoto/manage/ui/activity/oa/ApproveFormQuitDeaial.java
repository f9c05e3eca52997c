/*
 * Shows one resignation request from the approval workflow and lets the user act on it, depending
 * on the mode and state passed in the launching intent. initView reads the ids, sets which buttons
 * show, then starts the detail request. onResponse routes every server reply by request id: a
 * successful detail reply fills the form and starts the attachment and approval-flow requests,
 * while the supervise, revoke and delete actions end in their own replies. The loaded form, the
 * attachment list and the isShow flag are shared between replies and click handlers, so update()
 * reconciles the layout whichever of the attachment and flow replies lands last.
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
import com.dalvoto.manage.model.bean.OA.workForm.WF_Form_Quit;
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
 * One onClick handles the title bar, the bottom buttons, the attachment link and the
 * expand/collapse arrows; the popup menu buttons get their own listeners in initPopupWindow.
 */
public class ApproveFormQuitDeaial extends BaseActivity implements View.OnClickListener {

    private LinearLayout left_bar_ll, right_bar_ll;
    private ImageView button_menu;
    private TextView right_tv;
    /**
     * Filled from intent extras in initView; ID goes into the detail and delete URLs, and type
     * picks which buttons and menu entries appear.
     */
    private String ID = "";
    private String type = "";
    /**
     * Read from the extras only when type is "1"; otherwise it stays "" and is still forwarded to
     * ApproveAdd.
     */
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    /**
     * Read from the extras only when type is "4"; for every other type it stays "", so the
     * ApplyState checks in onClick and initPopupWindow match nothing.
     */
    private String ApplyState = "";

    private Button work_plan_feedback_btn, work_look_evaluate_btn;
    /**
     * Built lazily by initPopupWindow and set back to null when its content is touched, so the
     * next menu tap builds a fresh one.
     */
    private PopupWindow popupWindow = null;
    /**
     * Holds the most recent confirmation dialog for revoke or delete.
     */
    private UsualDialogger dialog2 = null;

    private TextView perforinfo_title_tv, perfor_sirnumber_tv_data, perfor_ApproveTime_tv_data;//详情

    /**
     * imgApprove shows the approval-state stamp; the arrows expand or collapse the detail body
     * above the approval flow.
     */
    private ImageView image, imgApprove, upInImage, downInImage;//向上||向下
    private ApprovalInfoView approval_layout;//签字版 流程
    private LinearLayout layout_info;//主体
    private FileInfoView fileinfo_layout;//附件 流程
    private LinearLayout attach_ll;//附件标题栏
    private TextView attach_tv;//查看附件

    private LinearLayout button_ll;

    @Override
    protected void initView() {

        // Binds the title bar; the right bar opens the action menu, but only in the type/state
        // combinations checked in onClick.
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        title_tv.setText("离职申请详情");

        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");

        attach_ll = viewHelper.getView(R.id.plan_detail_attach_ll);
        attach_tv = viewHelper.getView(R.id.plan_detail_attach_tv);
        attach_tv.setOnClickListener(this);

        button_ll = viewHelper.getView(R.id.button_ll);
        button_menu = viewHelper.getView(R.id.button_menu);
        button_ll = viewHelper.getView(R.id.button_ll);
        work_plan_feedback_btn = viewHelper.getView(R.id.work_plan_feedback_btn);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn = viewHelper.getView(R.id.work_look_evaluate_btn);
        work_look_evaluate_btn.setOnClickListener(this);

        // Stores the ids used later: id for the detail and delete URLs, workflowid for the
        // approval-flow, supervise and revoke URLs, and insnodeid/appuserid/isSignature for
        // ApproveAdd.
        Intent intentPlanId = getIntent();
        ID = intentPlanId.getExtras().getString("id");
        type = intentPlanId.getExtras().getString("type");
        appuserid = intentPlanId.getExtras().getString("appuserid");
        insnodeid = intentPlanId.getExtras().getString("insnodeid");
        workflowid = intentPlanId.getExtras().getString("workflowid");

        if (type.equals("1")) {
            isSignature = intentPlanId.getExtras().getString("isSignature");
        }

        // Visibility by mode: "2" hides the feedback button and button bar, "3" hides only the
        // bar, "4" defers to ApplyState, "6" hides both and shows the menu icon; any other type
        // keeps the layout defaults.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")){
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {

            ApplyState = intentPlanId.getExtras().getString("ApplyState");

            // With ApplyState "2" the feedback button is relabelled as supervise, and because type
            // is "4" a tap on it sends request 2 instead of opening ApproveAdd.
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
        // Starts collapsed: the down arrow is visible and the approval flow keeps its top margin
        // until the body is expanded.
        approval_layout.setMarginTop(true);
        imgApprove = viewHelper.getView(R.id.imgApprove);
        upInImage = viewHelper.getView(R.id.upInImage);
        downInImage = viewHelper.getView(R.id.downInImage);
        downInImage.setVisibility(View.VISIBLE);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);

        // Binds the shared detail layout: the header row gets employee name and department, the
        // two detail rows get serial number and creation time.
        head_iv = viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv = viewHelper.getView(R.id.item_perinfo_one_top_tv);
        name_tv.setText("");
        name_tv_data = viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        perfor_checkName_tv = viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        perfor_checkName_tv.setText("");
        perfor_checkName_tv_data = viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
        perfor_sirnumber_tv_data = viewHelper.getView(R.id.detail_one_left_tv);
        perfor_ApproveTime_tv_data = viewHelper.getView(R.id.detail_two_left_tv);

        // Reuses the generic detail rows: the first icon row holds the quit date and the
        // multi-line row holds the reason.
        common_detail_muit_icon_title_tv = viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
        common_detail_muit_icon_title_tv.setText("离职信息");
        common_detail_one_ll = viewHelper.getView(R.id.common_detail_one_ll);
        common_detail_one_ll.setVisibility(View.VISIBLE);
        common_detail_one_iv = viewHelper.getView(R.id.common_detail_one_iv);
        common_detail_one_iv.setImageResource(R.mipmap.midimage31);
        common_detail_one_tv = viewHelper.getView(R.id.common_detail_one_tv);
        common_detail_one_tv.setText("离职日期：");
        common_detail_one_left_tv = viewHelper.getView(R.id.common_detail_one_left_tv);
        AB_text_tv = viewHelper.getView(R.id.common_detail_muit_tv);
        AB_text_tv.setText("申请事由:");
        AB_text_tv_date = viewHelper.getView(R.id.common_detail_muit_tv_data);

        // Must come after ID is read from the extras, because getUrl appends ID to the detail
        // request.
        getData();

    }

    /**
     * Runs after the detail request succeeds and wF_Form_Quit is set; it starts the attachment and
     * approval-flow requests and fills the text fields.
     */
    public void initData() {

        if (wF_Form_Quit != null) {

            // attachId is copied into the field before getAttachData because getAttachUrl reads
            // the field, not the form; an empty id skips the request, so fileList stays empty and
            // the attachment view never shows.
            if (!wF_Form_Quit.getAttachId().equals("")) {
                attachId = wF_Form_Quit.getAttachId();
                getAttachData();
            }

            // Without a workflow id there is no approval flow to load, so request 6 is skipped and
            // the flow view keeps its layout default.
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }

            perfor_sirnumber_tv_data.setText(wF_Form_Quit.getSerialNum());
            perfor_ApproveTime_tv_data.setText(wF_Form_Quit.getCreateTime());
            name_tv_data.setText(wF_Form_Quit.getEmplName());
            perfor_checkName_tv_data.setText(wF_Form_Quit.getDeptName());
            common_detail_one_left_tv.setText(wF_Form_Quit.getQuitDate());
            // The reason goes through UIUtils.setTextIndent instead of a plain setText.
            UIUtils.setTextIndent(ApproveFormQuitDeaial.this, AB_text_tv_date, wF_Form_Quit.getReason());

            // The avatar loads only for a non-empty path; the same icon serves as placeholder and
            // error image.
            if (wF_Form_Quit.getPictruePath() != null && !wF_Form_Quit.getPictruePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(ApproveFormQuitDeaial.this,
                        wF_Form_Quit.getPictruePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
        }
    }


    /**
     * Starts empty and is replaced by reply 5; its size decides whether expanding also shows the
     * attachment view.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    /**
     * Set when the approval flow has no node records; update() then shows the body fully expanded
     * even when attachments arrive after the flow.
     */
    private boolean isShow = false;

    /**
     * Sends request 5; the reply is handled in onResponse case 5.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl())) return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * Returns a raw List<?> that onResponse casts to List<FileMsg>.
     */
    protected List<?> parseList(String response) {
        FIleMsgBean fIleMsgBean = GsonTools.changeGsonToBean(response, FIleMsgBean.class);
        return fIleMsgBean.getFilelist();
    }

    /**
     * Reads the stored token at call time and appends workflowid, so each approval-flow request
     * uses the current token.
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        String url = HttpManager.approveDetial
                + "?"
                + "token=" + token + "&workFlowId=" + workflowid;
        return url;
    }

    /**
     * Called from initData, after a supervise, on UpdateInfo events and in onResume; each call
     * sends request 6.
     */
    public void getApprovalData() {

        if (!netHelper.checkUrl(getApprovalUrl())) return;
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected ApprovalDetailsBean parseApproveList(String response) {
        ApprovalDetailsBean notice = GsonTools.changeGsonToBean(response, ApprovalDetailsBean.class);
        return notice;
    }

    /**
     * 附件回显参数
     */
    private String attachId = "";

    /**
     * 附件回显
     */
    protected String getAttachUrl() {
        // Unlike getUrl, this reads the token afresh on every call.
        String Token = SPUtils.getString("token", "");
        String url = HttpManager.LOOKATTACH_URL
                + "?"
                + "token=" + Token + "&attachId=" + attachId;
        return url;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            // The menu opens for type "6" or for ApplyState "2", "4", "5" or "6"; since ApplyState
            // is set only in mode "4", the second branch applies only there, and other taps do
            // nothing.
            case R.id.right_bar_ll:

                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2")
                        || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;
            case R.id.work_plan_feedback_btn:

                // In mode "4" this button is supervise and sends request 2; in every other mode it
                // opens ApproveAdd with request code 210, handled in onActivityResult.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);
                } else {
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent,210);
                }

                break;
            case R.id.work_look_evaluate_btn:

                // Opens the approval details screen for the same workflow id.
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);

                break;
            case R.id.plan_detail_attach_tv:

                lookAttach();

                break;
            // Expanding shows the body, shows attachments only when fileList is non-empty, swaps
            // the arrows and drops the flow's top margin; upInImage reverses all of it.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);

                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            default:
                break;
        }

    }



    /**
     * Request code 210 is used for both ApproveAdd and ApproveFormQuitAdd; on RESULT_OK this
     * screen passes RESULT_OK back to its own caller and closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 210) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }
    }

    /**
     * 打开查看附件界面
     */
    private void lookAttach() {
        // Does nothing until the detail has loaded; the attachment screen gets the attach id plus
        // the reason as its title and content.
        if (wF_Form_Quit == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("attachId", wF_Form_Quit.getAttachId());
        bundle.putString("title", "离职申请原因");
        bundle.putString("content", wF_Form_Quit.getReason());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * 请求参数
     */
    protected String getParameter() {
        // Every request passes this null parameter; all inputs travel in the URL query strings.
        return null;
    }

    /**
     * Read once when the activity is constructed, so getUrl, getUrl1 and getUrl2 use this
     * snapshot, while the other URL builders read the stored token on each call.
     */
    private String token = SPUtils.getString("token", "");

    /**
     * Sends request 1; its reply sets wF_Form_Quit and drives the rest of the loading.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * 详情
     */
    protected String getUrl() {
        // For ID 15 the query ends with "&id=15" after the token.
        String url = HttpManager.FormQuit_Detial
                + "?"
                + "token=" + token + "&id=" + ID;
        return url;
    }

    /**
     * 督办
     */
    protected String getUrl1() {
        // Supervise targets the workflow instance through insworkflowID, not the form id; its
        // reply is request 2.
        String url = HttpManager.superViseAdd
                + "?"
                + "token=" + token + "&insworkflowID=" + workflowid;
        return url;
    }

    /**
     * 撤销
     */
    protected String getUrl2() {
        // Revoke also uses the workflow id; it is sent as request 3 from the menu's confirmation
        // dialog.
        String url = HttpManager.Revocation
                + "?"
                + "token=" + token + "&insworkflowID=" + workflowid;
        return url;
    }

    /**
     * 删除
     */

    protected String getUrl3() {
        // Delete targets the form through applyFormID=ID and is sent as request 4 from either
        // delete entry in the menu.
        String token = SPUtils.getString("token", "");
        String url = HttpManager.deleteApprove
                + "?" + "token=" + token + "&applyFormID=" + ID;
        return url;
    }


    /**
     * Null until request 1 succeeds; lookAttach and the edit menu entry return early while it is
     * null.
     */
    private WF_Form_Quit wF_Form_Quit = null;

    /**
     * 网络请求返回结果
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);

        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // The form must be stored before initData, which reads it and starts requests
                    // 5 and 6.
                    wF_Form_Quit = response.getDataBean(WF_Form_Quit.class);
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
                    // After a successful supervise only the approval flow is reloaded; the form
                    // itself does not change.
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
                    // Revoke success hands RESULT_OK to the caller and closes this screen.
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
                    // Delete failures first go to isNotTwohundred; only code 103 adds the login
                    // redirect, and other failures leave the screen open.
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

                    // The attachment list replaces fileList before update(), so a flow reply that
                    // arrived first and set isShow now gets the attachment view shown.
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
                    ApprovalDetailsBean approveListBean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty state maps to 6; for example "3" picks the approve_3 stamp and ""
                    // picks approve_6, while a number outside 2 to 6 leaves the image visible with
                    // its previous resource.
                    int applyState = approveListBean.getApplyState().equals("") ? 6 : Integer.parseInt(approveListBean.getApplyState());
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
                        default:
                            break;
                    }

                    // The flow view receives the elapsed time and node records in this order,
                    // before the empty-list check below.
                    approval_layout.setElapsedTime(approveListBean.getElapsedTime());
                    approval_layout.setAdapter(approveListBean.getNodeRecordlist());
                    // With no node records there is nothing to collapse under, so the body is
                    // shown expanded with both arrows hidden; isShow records this so a later
                    // attachment reply can do the same in update().
                    if (approveListBean.getNodeRecordlist().size() == 0) {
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
                    // A failed flow reload keeps the form on screen; only code 103 leaves it.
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
     * Any UpdateInfo event with its update flag set reloads the approval flow, provided a workflow
     * id is present.
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        if (updateInfo.isUpdate() && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    /**
     * Delegates to the base class without any handling of its own.
     */
    @Override
    protected void onError(Call call, Exception exception, int id) {
        super.onError(call, exception, id);
    }

    /**
     * Applies the expanded no-flow layout only when isShow was set by reply 6; otherwise the
     * arrows stay in charge of the layout.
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
     * Reloads the approval flow each time the screen resumes, but only while a token is stored and
     * a workflow id is known.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    /**
     * 显示操作菜单 popupWindow
     */
    private void getPopupWindow() {
        if (null != popupWindow) {

            // The x offset aligns the popup's right edge with the bar's right edge; for a 200px
            // bar and a 150px popup the offset is 50px.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);

        } else {
            initPopupWindow();
        }
    }

    /**
     * Builds the action menu for the current type and ApplyState and shows it; the menu is
     * focusable and has a transparent background.
     */
    protected void initPopupWindow() {

        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // Touching the content dismisses the popup and clears the field, so the next tap rebuilds
        // the menu with the current state; returning false leaves the event unconsumed.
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

        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        Button button_feedback = popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = popipWindow_view.findViewById(R.id.button_feedbackdetail);

        // Menu by state: type "6" offers delete on button_edit, "2" offers revoke, "4" offers
        // edit, revoke and delete, "5" offers delete, and "6" offers edit and delete; the other
        // buttons are hidden.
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

        // Edit sets the global BaseApplication.isEditData flag and sends the current id, quit
        // date, reason and attach id to ApproveFormQuitAdd under request code 210.
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wF_Form_Quit == null) return;
                BaseApplication.isEditData = true;

                Bundle bundle = new Bundle();
                bundle.putString("ID", ID);
                bundle.putString("mQuitDate", wF_Form_Quit.getQuitDate());
                bundle.putString("reason", wF_Form_Quit.getReason());
                bundle.putString("attachId", wF_Form_Quit.getAttachId());

                startActivityForResult(ApproveFormQuitAdd.class, 210, bundle);
            }
        });

        // This entry means delete in mode "6" (request 4) and revoke elsewhere (request 3); both
        // confirm first, and cancel only closes the dialog.
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(ApproveFormQuitDeaial.this).setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", v1 -> netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null))
                            .setOnCancelClickListener("取消", v1 -> {

                            }).build().shown();
                } else {

                    dialog2 = UsualDialogger.Builder(ApproveFormQuitDeaial.this).setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", v1 -> netHelper.getOrPostRequest(3, getUrl2(), getParameter(), null))
                            .setOnCancelClickListener("取消", v1 -> {

                            }).build().shown();
                }

            }
        });

        // The third entry is always delete, using the same confirmation and request 4 as the mode
        // "6" entry.
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog2 = UsualDialogger.Builder(ApproveFormQuitDeaial.this).setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", v1 -> netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null))
                        .setOnCancelClickListener("取消", v1 -> {

                        }).build().shown();
            }
        });

        // First display; getPopupWindow shows later ones only while the field still holds this
        // instance.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);

    }

    @Override
    protected int getLayoutId() {
        // The layout is shared with another form's detail screen, which is why the generic rows
        // are relabelled in initView.
        return R.layout.activity_formturnpositivi_detial;
    }


    /**
     * perfor_checkName_tv_data shows the department name from the loaded form.
     */
    private TextView perfor_text_tv, perfor_checkName_tv, perfor_text_data_tv,
            perfor_checkName_tv_data;

    private TextView perfor_aim_tv, perfor_aim_tv_data, perfor_endTime_tv, perfor_startTime_tv,
            perfor_isSelf_tv, perfor_isSelf_tv_data, perfor_perNum_tv, perfor_perNum_tv_data,
            perfor_sendName_tv, perfor_sendName_tv_data, perfor_tempName_tv, perfor_tempName_tv_data,
            perfor_typeName_tv, perfor_typeName_tv_data;

    private LinearLayout three_list_ll;

    private ImageView eval_iv, rate_iv, head_iv;
    private TextView eval_tv, eval_data_tv;
    private ImageView isself_iv;
    private TextView isself_eval_tv, isself_eval_data_tv;
    private LinearLayout isself_eval_ll;
    private boolean isOpen;
    private LinearLayout eval_ll;
    private LinearLayout isShowView, layout_details;
    /**
     * name_tv_data shows the employee name; name_tv's own label is cleared in initView.
     */
    private TextView name_tv, name_tv_data;
    private LinearLayout head_five_double_ll, head_two_ll, head_four_double_ll;
    private int index = 0;

    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    private Schedule schedule = null;

    private TextView common_detail_one_left_tv, common_detail_two_left_tv,
            common_detail_one_tv, common_detail_two_tv,
            common_detail_three_left_tv, common_detail_three_tv,
            common_detail_four_left_tv, common_detail_four_tv,
            common_detail_muit_icon_title_tv,

    AB_text_tv, AB_text_tv_date;

    private ImageView common_detail_one_iv, common_detail_two_iv, common_detail_three_iv, common_detail_four_iv,
            common_detail_five_iv;

    private LinearLayout common_detail_one_ll, common_detail_two_ll, common_detail_three_ll, common_detail_four_ll;


}
