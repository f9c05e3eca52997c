/*
 * Shows one information device repair application with its attachments and approval history, and
 * offers the actions that the launch mode allows. initView reads the intent extras, shows or hides
 * buttons by type and ApplyState, then getData requests the record. Every request goes through
 * netHelper with an integer id, and onResponse switches on that id: 1 is the detail, 2 the
 * supervise action, 4 delete or revoke, 5 attachments and 6 approval history. A successful detail
 * response fills the views and starts the attachment and approval requests. Those two can finish
 * in either order, so fileList and isShow carry state between them. The right bar menu is a
 * PopupWindow that is built on first use.
 */
package com.dalvoto.manage.ui.activity.oa.purchase;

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
import com.dalvoto.manage.model.bean.OA.devices.DevicesRepoir;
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

/**
 * 信息设备维修
 */
public class DevicesRepairApplyDetailActivity extends BaseActivity implements View.OnClickListener {


    /**
     * These fields are package-private, not private, because the binder assigns them directly.
     * They hold views only between ButterKnife.bind in initView and unbind.
     */
    TextView title_tv;
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;
    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup serial_number_layout;
    TextViewDetailItemGroup apply_date_layout;
    TextViewDetailItemGroup apply_people_layout;
    TextViewDetailItemGroup department_layout;
    TextViewDetailItemGroup txt_devices_name;
    TextViewDetailItemGroup txt_contany;
    TextViewDetailItemGroup txt_devices_no;
    TextViewDetailItemGroup txt_to_preson;
    TextViewDetailItemGroup txt_devices_faule_time;
    TextViewContentDetailItemGroup txt_devices_faule_remark;
    TextViewDetailItemGroup txt_devices_is_send;
    TextViewDetailItemGroup txt_to_phone;
    TextViewDetailItemGroup txt_send_stime;
    TextViewDetailItemGroup txt_send_etime;
    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;
    LinearLayout button_ll;
    Button work_plan_feedback_btn;//反馈
    Button work_look_evaluate_btn;//查看进度
    /**
     * Record id from the "id" extra. It is used in the detail URL and in the delete URL (getUrl3).
     */
    private String ID = "";
    /**
     * Launch mode from the "type" extra. initView handles "1", "2", "3", "4" and "6". Type "6"
     * also limits the right menu to a delete action.
     */
    private String type = "";
    /**
     * Read only when type is "4". In every other mode it stays "", so the ApplyState checks in
     * onClick and initPopupWindow all fail.
     */
    private String ApplyState = "";
    /**
     * Read only for type "1" and forwarded unchanged to ApproveAdd.
     */
    private String isSignature = "";

    /**
     * Built by initPopupWindow and reused by getPopupWindow. It is reset to null when its content
     * is touched, so the next menu click builds a new window.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Stays null until request 1 succeeds. initData and lookAttach return early while it is null.
     */
    private DevicesRepoir devicesRepoir = null;//维修申请详情
    /**
     * Token read once when the activity is created. getUrl and the action requests use this copy,
     * while getAttachUrl and getApprovalUrl read SPUtils again each time.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";

    /**
     * appuserid, insnodeid and workflowid come from the intent. An empty workflowid stops every
     * approval request.
     */
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";

    private LinearLayout layout_info;

    private FileInfoView fileinfo_layout;
    /**
     * Starts empty, so the size checks made before request 5 answers are false. It is replaced by
     * the parsed list when request 5 succeeds.
     */
    private List<FileMsg> fileList = new ArrayList<FileMsg>();
    private ApprovalInfoView approval_layout;
    private LinearLayout layout_details , isShowView;
    private ImageView image, imgApprove;
    private ImageView downInImage;// 向下图标
    private ImageView upInImage;// 向上图标
    private boolean isOpen;
    /**
     * Set to true when the approval history has no nodes. update() reads it so that an attachment
     * response arriving later also shows its panel permanently expanded.
     */
    private boolean isShow = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_devices_repair_apply_detail;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("信息设备维修申请详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // The menu stays disabled until initData has a record, so no menu action can run against a
        // null devicesRepoir.
        right_bar_ll.setEnabled(false);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);
        Intent intent = getIntent();
        // The launching intent must carry extras and a non-null "type", because the type.equals
        // calls below would throw otherwise.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Button rows by mode: type "2" and "3" hide the action row, "4" depends on ApplyState,
        // and "6" hides the row and shows the menu icon. Type "1" and unlisted types keep both
        // buttons.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {

            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            ApplyState = intent.getExtras().getString("ApplyState");

            // In state "2" the feedback button becomes 督办. Its click then sends request 2 instead
            // of opening ApproveAdd.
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
            button_menu.setVisibility(View.VISIBLE);
            button_ll.setVisibility(View.GONE);
        }

        // These views come from viewHelper, not from the binder, so unbind does not clear them.
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);//详情
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        // The screen starts collapsed, with the details hidden and a top margin on the approval
        // list. The arrow buttons toggle this state.
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // Loading starts with the detail request. The attachment and approval requests follow from
        // its success in initData.
        getData();
    }




    /**
     * Fills the views only when a record was parsed. getAttachId() must not be null, because
     * equals is called on it.
     */
    private void initData() {
        if (devicesRepoir != null) {
            head_view_layout.setHeadImageView(this, devicesRepoir.getPicturePath());
            if (!devicesRepoir.getAttachId().equals("")) {
                // The id is stored in the field before the request because getAttachUrl builds its
                // URL from the field.
                attachId = devicesRepoir.getAttachId();
                getAttachData();
            }
            // The approval list loads only when a stored login token exists and a workflow id was
            // passed in.
            if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
                if (!TextUtils.isEmpty(workflowid)) {
                    getApprovalData();
                }
            }
            head_view_layout.setNameText(devicesRepoir.getEmplName());
            head_view_layout.setDeptText(devicesRepoir.getDeptName());
            serial_number_layout.setRightText(devicesRepoir.getSerialNum());
            apply_date_layout.setRightText(devicesRepoir.getCreateTime());
            apply_people_layout.setRightText(devicesRepoir.getEmplName());
            txt_devices_name.setRightText(devicesRepoir.getDeviceName());
            txt_contany.setRightText(devicesRepoir.getUserUnit());
            txt_devices_no.setRightText(devicesRepoir.getDeviceNo());
            txt_to_preson.setRightText(devicesRepoir.getUserPerson());
            txt_devices_faule_time.setRightText(devicesRepoir.getFaultTime());
            txt_devices_faule_remark.setContentText(this, devicesRepoir.getDeviceFaultInfo());
            txt_devices_is_send.setRightText(devicesRepoir.getIsRepair());
            txt_to_phone.setRightText(devicesRepoir.getRepairName());
            txt_send_stime.setRightText(devicesRepoir.getRepairTime());
            txt_send_etime.setRightText(devicesRepoir.getBackTime());
            // The menu becomes usable only after all fields are set.
            right_bar_ll.setEnabled(true);
        }
    }

    /**
     * Uses request id 5, which onResponse handles as the attachment list. Nothing is sent if
     * checkUrl rejects the URL.
     */
    public void getAttachData() {
        if (netHelper.checkUrl(getAttachUrl()))
            netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        // Builds the URL by plain concatenation without encoding. For example, token "abc" and
        // workflowid "42" give approveDetial followed by "?token=abc&workFlowId=42".
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    public void getApprovalData() {
        // Uses request id 6, which onResponse handles as the approval history.
        if (netHelper.checkUrl(getApprovalUrl()))
            netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected List<?> parseList(String data) {
        // Returns the filelist of the parsed FIleMsgBean. Case 5 casts this to List<FileMsg>.
        return GsonTools.changeGsonToBean(data, FIleMsgBean.class).getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        return GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);

    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    protected String getParameter() {
        // Always returns null, so every request made here sends no extra parameters.
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.work_plan_feedback_btn:
                // In mode "4" this button supervises the workflow with request 2. In every other
                // mode it opens ApproveAdd with the ids, and the result comes back under request
                // code 210.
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
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.plan_detail_attach_tv://查看附件

                lookAttach();
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // The menu opens only for type "6" or for ApplyState "2", "4", "5" or "6". These
                // are the same cases initPopupWindow configures, and a click in any other state
                // does nothing.
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;
            // Expands the details. The file panel appears only if attachments have already loaded.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0){
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.upInImage:
                // Collapses the details, hiding the file panel as well.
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
        // Request code 210 is used by both ApproveAdd and the edit screen. A RESULT_OK from either
        // closes this screen and reports RESULT_OK to its own caller.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * Does nothing until the record has loaded. Otherwise it opens the attachment list with the
     * device name as its content.
     */
    private void lookAttach() {
        if (devicesRepoir == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("attachId", devicesRepoir.getAttachId());
        bundle.putString("title", "设备名称");
        bundle.putString("content", devicesRepoir.getDeviceName());
        startActivity(LookAttachListActivity.class, bundle);
    }

    public void getData() {
        // Uses request id 1, the detail record.
        if (netHelper.checkUrl(getUrl()))
            netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Uses the token captured when the activity was created, not the current stored value.
        return HttpManager.getDevicesRepairApplyDetail + "?token=" + token + "&id=" + ID;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // id is the first argument given to getOrPostRequest. In most cases code 200 means success
        // and 103 means the session expired: the app closes every tracked activity and opens
        // login.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // The record is parsed from the response, and initData then fills the views
                    // and starts requests 5 and 6.
                    devicesRepoir = response.getJsonToEntityClass(DevicesRepoir.class, response);
                    initData();
                } else if (response.getCode() == 103) {//身份过期,重新登录
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    // Any other error in the detail request closes the screen after the message.
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 2:
                // A successful supervise action refreshes the approval history instead of closing
                // the screen.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getApprovalData();

                } else if (response.getCode() == 103) {//身份过期,重新登录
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
                    // Success reports RESULT_OK to the caller and closes the screen. Any failure
                    // also closes it.
                    setResult(RESULT_OK);
                    finish();
                } else if (response.getCode() == 103) {//身份过期,重新登录
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            // Response to delete or revoke. Failures go to isNotTwohundred first, and only 103
            // also forces login. Other failures leave the screen open.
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
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5://附件
                if (response.getCode() == 200) {
                    // Shows the attachments, then calls update() in case the approval response has
                    // already marked the details as always expanded.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {//身份过期,重新登录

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

            case 6: // 审批
                if (response.getCode() == 200) {
                    ApprovalDetailsBean beanMsg = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    int state;
                    // An empty state counts as 6. A non-numeric state throws
                    // NumberFormatException. Values outside 2 to 6 leave the badge image
                    // unchanged; for example, "3" selects approve_3.
                    if (beanMsg.getApplyState().equals(""))
                        state = 6;
                    else {
                        state = Integer.parseInt(beanMsg.getApplyState());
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
                    approval_layout.setElapsedTime(beanMsg.getElapsedTime());
                    approval_layout.setAdapter(beanMsg.getNodeRecordlist());
                    // An empty approval history shows the details expanded, with no toggle arrows.
                    // isShow records this so a later attachment response does the same.
                    if (beanMsg.getNodeRecordlist().size() == 0) {
                        isShow = true;
                        layout_info.setVisibility(View.VISIBLE);
                        if (fileList.size() > 0){
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                        approval_layout.setMarginTop(false);
                    }
                } else {
                    // A failure that is not 103 leaves the screen open without a message from this
                    // method.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {//身份过期,重新登录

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
     * EventBus handler that reloads the approval history when the posted UpdateInfo asks for a
     * refresh and a workflow id is known.
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        if (updateInfo.isUpdate()) {//需要刷新
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    /**
     * Applies the always-expanded layout only after an empty approval history has set isShow.
     * Otherwise the collapse toggles stay as they are.
     */
    public void update() {
        if (isShow) {
            layout_info.setVisibility(View.VISIBLE);
            if (fileList.size() > 0){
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
        // Reloads the approval history on every resume. On first start this runs before the detail
        // response, so the approval list may be requested both here and from initData.
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Network errors get only the base class handling. The screen keeps whatever it already
        // shows.
        super.onError(call, e, id);
    }

    //下拉框
    private void getPopupWindow() {
        if (popupWindow != null) {
            // The x offset right-aligns the menu with the bar. For example, a bar 200 px wide and
            // content 150 px wide give an offset of 50.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            // The first click builds the window, and initPopupWindow shows it itself.
            initPopupWindow();
        }
    }

    /**
     * 创建窗体
     */
    protected void initPopupWindow() {

        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);

        // The window is focusable, which lets it take key and outside touch events while shown.
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // Touching the content dismisses the window and forgets it. Returning false lets the touch
        // still reach the buttons, so their clicks run.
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
        // Color 0 gives the window a fully transparent background.
        final ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // Menu per mode: type "6" shows delete only, and ApplyState "2" shows revoke only. State
        // "4" shows edit, revoke and delete, state "5" delete only, and state "6" edit and delete.
        // Buttons that are not relabeled keep their layout text.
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
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开编辑页面
                BaseApplication.isEditData=true;
                Intent intent = new Intent(DevicesRepairApplyDetailActivity.this, DevicesRepairApprovalEdit.class);
                intent.putExtra("editData",devicesRepoir);
                startActivityForResult(intent,210);
            }
        });
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In type "6" this button deletes the record by ID. Otherwise it revokes the
                // workflow by workflowid. Both answer as request 4 after confirmation.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(DevicesRepairApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build();
                    dialog2.shown();
                } else {
                    dialog2 = UsualDialogger.Builder(DevicesRepairApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build();
                    dialog2.shown();
                }
            }
        });
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes by record ID after confirmation, using the same request id 4 as the
                // other actions.
                dialog2 = UsualDialogger.Builder(DevicesRepairApplyDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> {
                            netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                        })
                        .setOnCancelClickListener("取消", view -> {
                        })
                        .build();
                dialog2.shown();
            }
        });

        // Shows the newly built window for the first time at the same aligned position
        // getPopupWindow uses.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

}
