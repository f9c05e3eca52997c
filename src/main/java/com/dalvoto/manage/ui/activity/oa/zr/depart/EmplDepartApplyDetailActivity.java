/*
 * Shows one employee departure application, with its approval trail and attachments, and offers
 * the actions its type and state allow. `initView` binds views, reads the launch extras and sets
 * which buttons and menu show, then `getData` sends request id 1. `onResponse` routes each reply
 * by request id. A loaded detail fills the fields in `initData`, which then fires the attachment
 * (5) and approval (6) requests and builds the popup menu. Those two replies may arrive in either
 * order, so they share `fileList` and `isShow` to settle the expanded layout. Code 103 in most
 * handlers clears all activities and returns to login.
 */
package com.dalvoto.manage.ui.activity.oa.zr.depart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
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
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.oa.transfer.bean.ReasonItemBean;
import com.dalvoto.manage.ui.activity.oa.transfer.bean.StaffTransferItem;
import com.dalvoto.manage.ui.activity.oa.zr.depart.bean.EmplDepartInfoBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TitleLabelTextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * One `onClick` serves every clickable view registered in `initView`, dispatching on the view id.
 */
public class EmplDepartApplyDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned by the generated view binder during `ButterKnife.bind` in `initView`; null before
     * that.
     */
    TextView title_tv;
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;
    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup serial_number_layout;
    TextViewDetailItemGroup apply_date_layout;
    TextViewDetailItemGroup apply_people_layout;
    TextViewDetailItemGroup idcard_layout;
    TextViewDetailItemGroup type_layout;
    TextViewDetailItemGroup back_work_layout;
    TextViewDetailItemGroup job_title;
    TextViewDetailItemGroup name_layout;
    TextViewDetailItemGroup dept_layout;
    TextViewDetailItemGroup to_depart_time;
    TextViewDetailItemGroup depart_time;
    TextViewDetailItemGroup entry_time;
    TextViewDetailItemGroup number_layout;
    TextViewDetailItemGroup endwork_time;
    TextViewContentDetailItemGroup txt_name_remark;
    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;
    LinearLayout button_ll;
    Button work_plan_feedback_btn;
    Button work_look_evaluate_btn;
    private int index = 1;
    /**
     * `ID` and `type` come from the launch extras. `ApplyState` is read only when `type` is "4",
     * so for any other type it stays "" and the state branches in `initView`, `onClick` and
     * `initMenu` match nothing.
     */
    private String ID = "";
    private String type = "";
    private String ApplyState = "";

    /**
     * `isSignature` is read only for `type` "1"; it, `appuserid` and `insnodeid` are simply
     * forwarded to `ApproveAdd`. `workflowid` keys the approval query, the supervise request and
     * the revoke request.
     */
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";

    private PopupWindow popupWindow = null;

    private UsualDialogger dialog2 = null;

    private BaseQuickAdapter mAdapter;
    private BaseQuickAdapter reasonAdapter;

    /**
     * Null until request 1 succeeds; `initData` and the edit menu entry read it.
     */
    private EmplDepartInfoBean emplDepartInfoBean = null;

    /**
     * Read once when the activity is constructed. `getUrl` and the menu actions use this copy,
     * while `getApprovalUrl` and `getAttachUrl` re-read the stored token on each call.
     */
    private String token = SPUtils.getString("token", "");

    private LinearLayout layout_info;

    private FileInfoView fileinfo_layout;

    private ApprovalInfoView approval_layout;

    private ImageView imgApprove;

    private ImageView upInImage, downInImage;

    /**
     * Filled from the loaded detail just before request 5 is sent.
     */
    private String attachId = "";

    /**
     * Starts empty and is replaced by request 5's parsed list; the expand toggle and the approval
     * handler show the file panel only when it holds at least one file.
     */
    private List<FileMsg> fileList = new ArrayList();

    private LinearLayout layout_details;

    private LinearLayout isShowView;
    private boolean isOpen;

    private ImageView image;

    /**
     * Built by `initMenu` only after the detail loads, which is why the right-bar click checks it
     * for null.
     */
    private PopMenuMoreUtil popupMenuWindow;

    /**
     * Set when the approval reply has no node records; `update` checks it so that an attachment
     * reply arriving later re-applies the expanded layout.
     */
    private boolean isShow = false;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_empl_depart_apply_detail;
    }

    /**
     * Always null; it is passed as the parameter argument of every `getOrPostRequest` call here.
     */
    protected String getParameter() {

        return null;
    }


    @Override
    protected void initView() {
        // Must run before any bound field is touched below.
        ButterKnife.bind(this);
        title_tv.setText("员工离职申请详情");
        title_tv.setTextSize(18);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);

        Intent intent = getIntent();

        // Callers must supply at least "id" and "type"; `type` is compared with `equals` right
        // after, so it has to be present.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");

        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }

        // Type "2" hides the feedback button and the action row, "3" hides the row, and "6" hides
        // both and shows the menu icon. For "4" the result depends on `ApplyState`. For example,
        // "4" with `ApplyState` "2" keeps both buttons, relabels feedback to "督办" and shows the
        // menu. Types not listed, such as "1", leave every button visible.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);

        } else if (type.equals("4")) {
            ApplyState = intent.getExtras().getString("ApplyState");
            if (ApplyState.equals("0")) {
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("2")) {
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

        // These views come from `viewHelper` rather than from ButterKnife binding.
        layout_info = viewHelper.getView(R.id.layout_info);

        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);

        approval_layout = viewHelper.getView(R.id.approval_layout);

        // The screen opens collapsed, with the approval panel's top margin on; the expand toggle
        // turns it off.
        approval_layout.setMarginTop(true);

        imgApprove = viewHelper.getView(R.id.imgApprove);

        upInImage = viewHelper.getView(R.id.upInImage);

        downInImage = viewHelper.getView(R.id.downInImage);

        downInImage.setOnClickListener(this);

        upInImage.setOnClickListener(this);

        // Starts the load chain with request 1; everything else is triggered from its reply.
        getData();

    }

    /**
     * Runs only after request 1 succeeds; a null bean leaves the screen untouched and builds no
     * menu. Attachments are requested only for a non-empty attach id, and approval data only when
     * a token and `workflowid` exist. `initMenu` runs last so the menu reflects the already-known
     * `type` and `ApplyState`.
     */
    private void initData() {
        if (emplDepartInfoBean != null) {

            head_view_layout.setHeadImageView(this, emplDepartInfoBean.getPicturePath());

            if (!emplDepartInfoBean.getAttachId().equals("")) {

                attachId = emplDepartInfoBean.getAttachId();

                getAttachData();
            }

            // `onResume` performs the same check, so approval data can be requested more than
            // once; case 6 simply redraws the panel each time.
            if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {

                getApprovalData();
            }

            head_view_layout.setNameText(emplDepartInfoBean.getApplyEmplName());

            head_view_layout.setDeptText(emplDepartInfoBean.getApplyDepartName());

            serial_number_layout.setRightText(emplDepartInfoBean.getSerialNum());

            apply_date_layout.setRightText(emplDepartInfoBean.getCreateTime());

            dept_layout.setRightText(emplDepartInfoBean.getDepartName());

            to_depart_time.setRightText(emplDepartInfoBean.getRaiseQuitDate());

            depart_time.setRightText(emplDepartInfoBean.getExpectQuitDate());

            job_title.setRightText(emplDepartInfoBean.getPositionName());

            entry_time.setRightText(emplDepartInfoBean.getEntryDate());

            number_layout.setRightText(emplDepartInfoBean.getEmployeeNO());

            idcard_layout.setRightText(emplDepartInfoBean.getIdCard());

            type_layout.setRightText(emplDepartInfoBean.getLevelText());

            txt_name_remark.setContentText(this, emplDepartInfoBean.getQuitReason());

            initMenu();
        }
    }


    /**
     * `checkUrl` gates the call; request id 5 routes the reply to case 5 of `onResponse`.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * The query string is built by plain concatenation. With token "abc" and `workflowid` "42` the
     * URL ends in "?token=abc&workFlowId=42".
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

    /**
     * Same pattern as the approval URL, but with `attachId` as the second parameter.
     */
    protected String getAttachUrl() {

        String token = SPUtils.getString("token", "");

        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    /**
     * Returns only the file list from the parsed bean; case 5 casts it to `List<FileMsg>`.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean bean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return bean.getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        ApprovalDetailsBean bean = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return bean;
    }

    @Override
    public void onClick(View v) {

        // Expanding shows the info block, but shows the file panel only when files exist, then
        // swaps the arrow icons and drops the top margin. Collapsing hides the file panel
        // regardless and restores the margin.
        switch (v.getId()) {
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
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:

                // The menu opens only for type "6" or for states that initMenu gives entries; for
                // other states, or before the detail has loaded, the tap does nothing.
                if (popupMenuWindow == null) {
                    break;
                }
                // Type "6" skips the state check, because `initMenu` gives it a delete entry
                // whatever `ApplyState` holds.
                if (type.equals("6")) {

                    popupMenuWindow.show(v, 300);

                } else if (ApplyState.equals("0") || ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {

                    popupMenuWindow.show(v, 300);
                }

                break;
            case R.id.work_plan_feedback_btn:

                // For type "4" this button is visible only when `ApplyState` is "2" or a value
                // `initView` does not handle; a tap sends request 2 to the URL from
                // `HttpManager.getUrl1`. Every other type opens the approval form with request
                // code 210.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {
                    // 审批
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

                // Opens the full approval record screen for this workflow; nothing is expected
                // back.
                Bundle bundle = new Bundle();

                bundle.putString("workflowid", workflowid);

                startActivity(ApproveDetial.class, bundle);

                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();

                break;
        }
    }

    private void lookAttach() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 210 is shared by the approval form and the edit screen. A successful result is
        // passed on as `RESULT_OK` to whoever opened this screen, and then this screen closes
        // rather than refreshing itself.
        if (210 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            }
        }
    }

    /**
     * Request id 1 routes the detail reply to case 1 of `onResponse`.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Uses the token cached at construction, not a fresh read.
     */
    protected String getUrl() {
        return HttpManager.getEmplQuitDetail + "?token=" + token + "&id=" + ID;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Request ids: 1 detail, 2 supervise, 3 and 4 actions that close the screen, 5
        // attachments, 6 approval trail. Code 200 is success. Where handled, 103 shows the
        // message, destroys every activity through `ActivityCollector` and opens login.
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // The whole response is converted to the entity, and only then does `initData`
                    // fill the screen.
                    emplDepartInfoBean = response.getJsonToEntityClass(EmplDepartInfoBean.class, response);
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
                // After a successful supervise, the approval trail is re-fetched so the new record
                // appears; any failure other than 103 closes the screen.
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
                // Success reports `RESULT_OK` to the opener and closes.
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
            case 4:
                // Shared by the delete and revoke confirmations and by `updateState` and
                // `deleteState`. Success returns `RESULT_OK` and closes. On failure the base
                // class's `isNotTwohundred` runs first, and only code 103 leaves the screen; other
                // failures keep it open.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());

                    setResult(Activity.RESULT_OK);

                    finish();

                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent in = new Intent(this, LoginActivity.class);
                        startActivity(in);
                        finish();
                    }
                }

                break;

            case 5:
                // Stores the files, hands them to the file panel, then calls `update` in case the
                // approval reply already forced the expanded layout. Unlike case 6, any failure
                // other than 103 also closes the screen.
                if (response.getCode() == 200) {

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

                    // A successful reply makes both the approval panel and the state stamp visible
                    // before the stamp image is chosen.
                    approval_layout.setVisibility(View.VISIBLE);

                    imgApprove.setVisibility(View.VISIBLE);

                    // An empty state is shown as state 6
                    int state;
                    if (bean.getApplyState().equals("")) {
                        state = 6;
                    } else {
                        state = Integer.parseInt(bean.getApplyState());
                    }

                    // Only states 2 to 6 pick a stamp. For example, "3" parses to 3 and shows
                    // `approve_3`, while a state such as "1" keeps whatever image the layout gave
                    // the stamp view.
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

                    approval_layout.setElapsedTime(bean.getElapsedTime());

                    approval_layout.setAdapter(bean.getNodeRecordlist());

                    // With no node records there is nothing to collapse into, so the info block is
                    // forced open, both toggles are hidden and `isShow` is set. An attachment
                    // reply arriving afterwards then shows its file panel through `update`.
                    if (bean.getNodeRecordlist().size() == 0) {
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
                    // Approval failures other than 103 leave the screen open.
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
     * Refreshes the approval trail when an `UpdateInfo` with its update flag set is received, but
     * only if this application has a workflow id.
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
     * Repeats the forced-expanded layout from case 6 once attachments are known; it does nothing
     * until case 6 has set `isShow`.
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
     * Posts the token, id, state "1" and user info dictionary under request id 4, so a success
     * closes the screen with `RESULT_OK` just like delete.
     */
    public void updateState(String token, String ID) {
        HashMap params = new HashMap<>();
        params.put("token", token);
        params.put("id", ID);
        params.put("state", "1");
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(4, HttpManager.updatePlanConfigStateByID, params, null);
    }

    //删除
    public void deleteState(String token, String ID) {
        // Same request id 4 and parameters as `updateState`, minus the state, sent to the delete
        // endpoint.
        HashMap params = new HashMap<>();
        params.put("token", token);
        params.put("id", ID);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(4, HttpManager.deletePlanConfigByID, params, null);
    }


    @Override
    protected void onResume() {
        // Re-fetches the approval trail whenever the screen returns to the foreground, for example
        // after the approval record screen closes.
        super.onResume();

        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {

            getApprovalData();
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Only delegates to the base class; there is no per-request error handling here.
        super.onError(call, e, id);
    }

    /**
     * Renders one transfer item per row. The department title row is shown only for a non-empty
     * department name, although the title text is set either way.
     */
    public class TransferInfoAdapter extends BaseQuickAdapter<StaffTransferItem, AutoBaseViewHolder> {

        public TransferInfoAdapter() {
            super(R.layout.item_transfer_user_info);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, StaffTransferItem item) {
            TitleLabelTextViewDetailItemGroup titleLayout = helper.getView(R.id.title_layout);
            LinearLayout titleBg = helper.getView(R.id.title_bg);
            LinearLayout userBg = helper.getView(R.id.user_bg);
            if (item.getDepartName() != null && !item.getDepartName().equals("")) {
                titleBg.setVisibility(View.VISIBLE);
                titleLayout.setTitleText(item.getDepartName());
            } else {
                titleBg.setVisibility(View.GONE);
            }
            titleLayout.setTitleColor(mContext.getResources().getColor(R.color.blue_main_color));
            titleLayout.setTitleText(item.getDepartName());
            TextViewDetailItemGroup itemNameLayout = helper.getView(R.id.item_name_layout);
            TextViewDetailItemGroup itemTimeLayout = helper.getView(R.id.item_time_layout);
            TextViewDetailItemGroup reamrkInfo = helper.getView(R.id.reamrk_info);
            TextViewDetailItemGroup userNameLayout = helper.getView(R.id.user_name_layout);
            if (item.getItemSort().equals("")) {
                itemNameLayout.setRightText(item.getItemMatter());
            } else {
                itemNameLayout.setRightText(item.getItemMatter());
            }

            itemTimeLayout.setRightText(item.getReceiveTiem());
            reamrkInfo.setRightText(item.getRemark());
            // Items in state 1 hide the receiving-user row; any other state shows it with the
            // receiver's name.
            if (item.getState() == 1) {
                userBg.setVisibility(View.GONE);

            } else {
                userBg.setVisibility(View.VISIBLE);
                userNameLayout.setRightText(item.getReceiveUserName());

            }
        }
    }


    /**
     * Renders one selectable reason per row, with a checked or unchecked icon taken from
     * `isSelect`.
     */
    public class ReasonAdapter extends BaseQuickAdapter<ReasonItemBean, AutoBaseViewHolder> {
        public boolean isMulitSelect;

        public ReasonAdapter() {
            super(R.layout.item_selecter_rreason);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ReasonItemBean item) {
            View line = helper.getView(R.id.line);
            ImageView selectIv = helper.getView(R.id.item_select_iv);
            TextView nameTv = helper.getView(R.id.item_name_tv);
            EditText contentEt = helper.getView(R.id.editContent);
            LinearLayout selecterLl = helper.getView(R.id.item_selecter_ll);
            LinearLayout addContentLl = helper.getView(R.id.add_content_ll);
            nameTv.setText(item.getItemName());
            if (item.isSelect()) {
                helper.setImageResource(R.id.item_select_iv, R.mipmap.select_checked);
            } else {
                helper.setImageResource(R.id.item_select_iv, R.mipmap.select_pre_icon);

            }
            // Type 0 reasons never show the extra-content box. Other types show it, with its
            // divider, only while selected, and its text is read-only.
            if (item.getItemType() == 0) {
                addContentLl.setVisibility(View.GONE);
            } else {
                if (item.isSelect()) {
                    line.setVisibility(View.VISIBLE);
                    addContentLl.setVisibility(View.VISIBLE);

                } else {
                    line.setVisibility(View.GONE);
                    addContentLl.setVisibility(View.GONE);
                }
                contentEt.setEnabled(false);
                contentEt.setText(item.getItemContent());
            }

        }
    }

    /**
     * Builds the popup entries from `type` and `ApplyState`. For example, type "4" with state "4"
     * gets edit, revoke and delete, while state "3" or "" gets an empty list. The popup is still
     * created in that case, and `onClick`'s state check keeps it from opening.
     */
    private void initMenu() {

        List<String> list = new ArrayList();

        if (type.equals("6")) {
            list.add("删除");
        } else {
            if (ApplyState.equals("0")) {
                list.add("编辑");
                list.add("提交");
                list.add("删除");
            } else if (ApplyState.equals("2")) {
                list.add("撤销");
            } else if (ApplyState.equals("4")) {
                list.add("编辑");
                list.add("撤销");
                list.add("删除");
            } else if (ApplyState.equals("5")) {
                list.add("删除");
            } else if (ApplyState.equals("6")) {
                list.add("编辑");
                list.add("删除");
            }
        }

        popupMenuWindow = new PopMenuMoreUtil(this, list);

        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Entries are matched by their label text, so the labels added above must stay
                // identical to the strings compared here.
                popupMenuWindow.dismiss();

                if (parent.getItemAtPosition(position).equals("编辑")) {

                    // The edit flag is set on `BaseApplication` before the edit screen opens with
                    // the loaded bean as "editData". Request code 210 means a saved edit closes
                    // this screen through `onActivityResult`.
                    BaseApplication.isEditData = true;

                    Intent intent = new Intent(EmplDepartApplyDetailActivity.this, EmplDepartApplyAddEdit.class);
                    intent.putExtra("editData", emplDepartInfoBean);
                    startActivityForResult(intent, 210);
                } else if (parent.getItemAtPosition(position).equals("删除")) {
                    // Delete confirms first, then sends request 4 to `getUrl3` with the
                    // application id; revoke below uses `getUrl2` with the workflow id. Both
                    // replies land in case 4.
                    dialog2 = UsualDialogger.Builder(EmplDepartApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build()
                            .shown();
                } else if (parent.getItemAtPosition(position).equals("撤销")) {
                    dialog2 = UsualDialogger.Builder(EmplDepartApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null))
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build()
                            .shown();

                }
            }
        });

    }

}
