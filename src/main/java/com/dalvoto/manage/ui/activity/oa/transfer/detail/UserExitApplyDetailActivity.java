/*
 * Shows the detail of one staff exit handover application and lets the user act on it according to
 * how the screen was opened. initView reads the type, ApplyState and workflow ids from the
 * launching Intent, sets which buttons and which menu icon are visible, and requests the detail.
 * onResponse routes each network reply by the numeric id it was sent with. A successful detail
 * reply fills the header fields, builds the four handover rows for TransferInfoAdapter and builds
 * the popup menu, then starts the attachment and approval-flow requests, whose replies fill the
 * collapsible attachment and approval sections. Menu actions and the feedback button send further
 * requests or open other screens with request code 210. A successful result from those screens
 * closes this one with RESULT_OK.
 */
package com.dalvoto.manage.ui.activity.oa.transfer.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import com.dalvoto.manage.ui.activity.oa.transfer.bean.StaffTransferItem;
import com.dalvoto.manage.ui.activity.oa.transfer.bean.UserTransferItemInfo;
import com.dalvoto.manage.ui.activity.oa.transfer.edit.UserExitEdit;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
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
 * @类 名：UserExitApplyDetailActivity
 * @描 述：员工 交接申请详情
 */
public class UserExitApplyDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These fields are package-private so the generated binder in this package can assign them.
     * They stay null until ButterKnife.bind(this) runs in initView.
     */
    LinearLayout button_ll;
    TextView title_tv;
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;
    Button work_plan_feedback_btn;
    Button work_look_evaluate_btn;

    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup serial_number_layout;
    TextViewDetailItemGroup apply_date_layout;
    TextViewDetailItemGroup apply_people_layout;

    // 离职信息列表
    TextViewDetailItemGroup job_title;
    TextViewDetailItemGroup entry_time;
    TextViewDetailItemGroup number_layout;
    TextViewDetailItemGroup endwork_time;
    TextViewContentDetailItemGroup txt_name_remark;

    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;

    RecyclerView mRecyclerView;
    /**
     * Holds a TransferInfoAdapter. It starts with no rows, and setAdapterData replaces them once
     * the detail arrives.
     */
    private BaseQuickAdapter mAdapter;

    private int index = 1;
    /**
     * ID, type, ApplyState, isSignature, appuserid, insnodeid and workflowid come from the
     * launching Intent in initView. ApplyState is read only for types "4" and "6", and isSignature
     * only for type "1". Otherwise they keep the empty default, and every ApplyState comparison
     * below fails.
     */
    private String ID = "";
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;

    /**
     * Holds the detail returned by request 1. It stays null until that reply succeeds, and the
     * edit menu item passes it to UserExitEdit as is.
     */
    private UserTransferItemInfo userTransferItemInfo = null;
    /**
     * Read once when the activity is constructed and used by getUrl, the supervise request and the
     * menu requests. getAttachUrl and getApprovalUrl read the stored token again on each call
     * instead.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Set from the detail only when its attach id is non-empty; getAttachUrl embeds it in the
     * query.
     */
    private String attachId="";

    private FileInfoView fileinfo_layout;//附件信息
    private ApprovalInfoView approval_layout;//流程信息
    private LinearLayout layout_details,layout_info;
    private ImageView downInImage,upInImage,imgApprove;
   private boolean isOpen;//流程信息是否展开了
    private LinearLayout isShowView;
    private PopMenuMoreUtil popupMenuWindow;
    /**
     * Starts empty so that the size checks in onClick and in case 6 work before attachments load.
     * The list parsed in response 5 replaces it.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    /**
     * Set in case 6 when the approval record list is empty. It tells update() to force the
     * expanded layout once attachments arrive, because the attachment and approval replies can
     * come back in either order.
     */
    private boolean isShow=false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_user_exit_apply_detail;
    }

    @Override
    protected void initView() {
        // Binding must come first, because every widget used below is a field set by the binder.
        ButterKnife.bind(this);
        title_tv.setText("人员退出交接申请详情");
        title_tv.setTextSize(18);

        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        mAdapter = new TransferInfoAdapter();
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(UserExitApplyDetailActivity.this));
        mRecyclerView.setAdapter(mAdapter);
        plan_detail_attach_tv.setOnClickListener(this);
        // The launching Intent must carry extras with a non-null "type"; without them this method
        // throws before the detail is requested. For type "4", ApplyState must also be present,
        // because it is compared right after being read.
        Intent intent = getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1")) {//待审核
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Example: type "4" with ApplyState "2" keeps the button row, relabels the feedback button
        // and shows the menu icon. Type "1" leaves both buttons visible, and feedback then opens
        // ApproveAdd.
        if (type.equals("2")) {//已审核
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {//抄送给我的
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {//我发布的
            ApplyState = intent.getExtras().getString("ApplyState");
            if (ApplyState.equals("0")) {//待提交
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("2")) {//审核中
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {//重新待提交，已拒绝，已撤销
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (ApplyState.equals("3")) {//审核通过
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }
        } else if (type.equals("6")) {//我的待办
            // Type "6" stores ApplyState, but initMenu checks type first, so for this type the
            // state does not change the menu.
            ApplyState = intent.getExtras().getString("ApplyState");
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
            button_ll.setVisibility(View.GONE);
        }

        // These views are fetched through viewHelper, not the binder. setMarginTop(true) matches
        // the collapsed arrangement that the upInImage click restores.
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);

        //////////////////ApprovalDetailsLayout//////////////////////
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // Only the detail is requested here. The attachment and approval requests wait for its
        // reply in initData, although onResume can request the approval flow on its own.
        getData();
    }

    /**
     * Runs after the detail reply is parsed. If parsing gave null, the screen keeps its empty
     * widgets and no follow-up requests are sent.
     */
    private void initData() {
        if (userTransferItemInfo != null) {
            head_view_layout.setHeadImageView(this,userTransferItemInfo.getPicturePath());
            // getAttachId must be non-null. An empty string means no attachment, so request 5 is
            // never sent and fileList stays empty.
            if (!userTransferItemInfo.getAttachId().equals("")) {
                attachId = userTransferItemInfo.getAttachId();
                getAttachData();
            }
            // The approval flow needs both a stored token and a workflow id; if either is empty,
            // request 6 is skipped.
            if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            head_view_layout.setNameText(userTransferItemInfo.getEmplName());
            head_view_layout.setDeptText(userTransferItemInfo.getDepartName());
            serial_number_layout.setRightText(userTransferItemInfo.getSerialNum());
            apply_date_layout.setRightText(userTransferItemInfo.getCreateTime());
            // setAdapterData also builds the popup menu, so tapping right_bar_ll does nothing
            // before this call.
            setAdapterData(userTransferItemInfo);
            job_title.setRightText(userTransferItemInfo.getDutyName());
            entry_time.setRightText(userTransferItemInfo.getEntryDate());
            number_layout.setRightText(userTransferItemInfo.getEmployeeNO());
            endwork_time.setRightText(userTransferItemInfo.getLastAttendDate());
            txt_name_remark.setContentText(this,userTransferItemInfo.getQuitReason());

        }
    }

    /**
     * Spreads the detail's fixed per-item fields over four rows: work clothes, other, attendance
     * and access control. DepartName acts as a group header that convert shows only when
     * non-empty. The first row therefore heads the department group, the next two continue it
     * without a header, and the fourth starts the IT group. State 1 rows hide the receiver line,
     * while state 0 rows (attendance and access control) carry and show the handover recipient.
     */
    private void setAdapterData(UserTransferItemInfo userTransferItemInfo) {
        List<StaffTransferItem> dataList = new ArrayList<>();
        StaffTransferItem info1 = new StaffTransferItem();
        info1.setDepartName("部门");
        info1.setItemType("部门");
        info1.setItemNameType("工服");
        info1.setReceiveTiem(userTransferItemInfo.getWorkClothesTime());
        info1.setRemark(userTransferItemInfo.getWorkClothesRemark());
        info1.setItemSort("1");
        info1.setSort(1);
        info1.setState(1);
        info1.setItemMatter(userTransferItemInfo.getWorkClothesContent());
        dataList.add(info1);

        StaffTransferItem info2 = new StaffTransferItem();
        info2.setDepartName("");
        info2.setItemType("部门");
        info2.setItemNameType("其他");
        info2.setReceiveTiem(userTransferItemInfo.getOtherTime());
        info2.setRemark(userTransferItemInfo.getOtherRemark());
        info2.setItemSort("2");
        info2.setSort(2);
        info2.setState(1);
        info2.setItemMatter(userTransferItemInfo.getOtherContent());
        dataList.add(info2);

        StaffTransferItem info3 = new StaffTransferItem();
        info3.setDepartName("");
        info3.setItemType("部门");
        info3.setItemNameType("考勤");
        info3.setReceiveTiem(userTransferItemInfo.getAttendTime());
        info3.setRemark(userTransferItemInfo.getAttendRemark());
        info3.setItemSort("3");
        info3.setSort(3);
        info3.setState(0);
        info3.setReceiveUserName(userTransferItemInfo.getDepartHoEmplName());
        info3.setReceiveUserId(userTransferItemInfo.getDepartHoEmplID());
        info3.setItemMatter(userTransferItemInfo.getAttendContent());
        dataList.add(info3);


        StaffTransferItem info4 = new StaffTransferItem();
        info4.setDepartName("IT事项");
        info4.setItemType("IT事项");
        info4.setItemNameType("门禁");
        info4.setReceiveTiem(userTransferItemInfo.getAccessCtrTime());
        info4.setRemark(userTransferItemInfo.getAccessCtrRemark());
        // itemSort restarts at "1" inside the IT group, while sort keeps counting across all four
        // rows.
        info4.setItemSort("1");
        info4.setSort(4);
        info4.setState(0);
        info4.setReceiveUserName(userTransferItemInfo.getAccessCtrHoEmplName());
        info4.setReceiveUserId(userTransferItemInfo.getAccessCtrHoEmplID());
        info4.setItemMatter(userTransferItemInfo.getAccessCtrContent());
        dataList.add(info4);
        // setNewData replaces any earlier rows, so a repeated detail reply does not duplicate
        // them.
        mAdapter.setNewData(dataList);

        initMenu();
    }

    /**
     * 查看附件
     */
    public void getAttachData() {
        // When checkUrl returns false nothing is sent, and the attachment section stays empty.
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        // Tagged 5 so that onResponse parses the reply as a file list.
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);

    }

    /**
     * 查看流程接口
     */
    protected String getApprovalUrl() {
        // The token is re-read from storage here rather than taken from the field.
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    /**
     * 查看流程
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        // Tagged 6. This can run several times (from initData, onResume, a successful supervise
        // reply and update events), and each reply redraws the approval section.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }
    /**
     * Returns the filelist of the parsed FIleMsgBean; case 5 casts it to List<FileMsg>.
     */
    protected List<?> parseList(String s) {
        return GsonTools.changeGsonToBean(s, FIleMsgBean.class).getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String s) {
        return GsonTools.changeGsonToBean(s, ApprovalDetailsBean.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 关闭Activity
            case R.id.left_bar_ll:
                finish();
                break;

            // Expands the detail section. The attachment view is shown only if at least one file
            // has loaded, so an empty list never shows an empty box.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            // Collapses the detail section. The attachment view is hidden whatever the file count.
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.plan_detail_attach_tv://查看附件
                lookAttach();
                break;

            case R.id.right_bar_ll:
                // Once the menu is built, type 6 always opens it. Other types open it only for states 0, 2, 4, 5 and
                // 6, so types 1–3 (ApplyState "") and state 3 get no menu.
                if (popupMenuWindow == null) {
                    break;
                }
                if (type.equals("6")) {
                    popupMenuWindow.show(v, 300);
                } else if (ApplyState.equals("0") || ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    popupMenuWindow.show(v, 300);
                }


                break;

            case R.id.work_plan_feedback_btn:
                // For type "4" (the user's own application), this sends supervise request 2, built
                // from the token field and the workflow id. Every other type opens ApproveAdd with
                // the approval ids and request code 210.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token,workflowid), getParameter(), null);
                } else {
                    Intent intent = new Intent(UserExitApplyDetailActivity.this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }
                break;
            case R.id.work_look_evaluate_btn:
                Bundle b = new Bundle();
                b.putString("workflowid", workflowid);
                // Opens the approval detail screen, keyed only by the workflow id.
                startActivity(ApproveDetial.class, b);
                break;
            default:
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 210 is shared by ApproveAdd and UserExitEdit. A RESULT_OK from either is passed on
        // to this screen's caller and this screen closes, so the caller sees the change.
        if (requestCode == 210 && resultCode == RESULT_OK) {
            setResult(RESULT_OK,new Intent());
            finish();
        }
    }

    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    /**
     * Every request in this screen carries its data in the URL query string, so the parameter
     * argument passed with each one is null.
     */
    protected String getParameter() {
        return null;
    }

    protected String getUrl() {

        return HttpManager.getEmplExitHandoverDetail + "?token=" + token + "&id=" + ID;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1://交接申请详情
                // Code 200 parses the data into UserTransferItemInfo and fills the screen. Code
                // 103 clears all activities and opens login. Any other code shows the message and
                // closes, because there is nothing to display.
                if (response.getCode() == 200) {
                    response.getData();
                    userTransferItemInfo = response.getJsonToEntityClass(UserTransferItemInfo.class, response);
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
                // On success the approval flow is reloaded so the new supervise entry appears. A
                // failure other than 103 shows the message and closes the screen, as with request
                // 1.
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
            // Shared by the delete and revoke menu items and by updateState and deleteState.
            // Success hands RESULT_OK to the caller and closes. Every failure first goes through
            // isNotTwohundred, and only code 103 then leads to login.
            case 4://删除、撤销
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(UserExitApplyDetailActivity.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5://附件
                // After the list is set, update() reapplies the forced-expanded layout if the
                // approval reply has already come back with no records.
                if (response.getCode() == 200) {
                    String data = response.getData();
                    fileList = (List<FileMsg>) parseList(data);
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    isNotTwohundred(response);
                    // Unlike requests 4 and 6, a failure other than 103 here also closes the
                    // screen.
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
            case 6://流程详情
                if (response.getCode() == 200) {
                    ApprovalDetailsBean treeMsgs = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty applyState is treated as 6. A numeric state picks the badge: "3"
                    // shows approve_3, and 0, 1 or any number outside 2–6 leaves imgApprove's
                    // current image. A non-numeric string makes parseInt throw.
                    int isSee = treeMsgs.getApplyState().equals("") ? 6 : Integer.parseInt(treeMsgs.getApplyState());
                    switch (isSee) {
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
                    approval_layout.setElapsedTime(treeMsgs.getElapsedTime());
                    approval_layout.setAdapter(treeMsgs.getNodeRecordlist());

                    //如果审批信息为空直接是显示未展开的状态
                    if (treeMsgs.getNodeRecordlist().size() == 0) {
                        // isShow records this case so that a later attachment reply (case 5,
                        // through update) can still show the attachment view, which this branch
                        // shows only if files have already loaded. Both arrows are hidden, so the
                        // section cannot be collapsed.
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

    @Subscribe
    public void getEventBus(UpdateInfo info) {
        // EventBus delivers UpdateInfo posts here. An update flag with a known workflow id reloads
        // the approval flow; otherwise nothing happens.
        if (info.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    /**
     * Repeats the empty-approval branch of case 6 for attachments that arrive after it. Does
     * nothing until isShow is set.
     */
    public void update() {
        if(isShow) {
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
     * 提交状态变更。
     */
    public void updateState(String token, String ID) {
        // Posts the id with state "1" and the user info dictionary as request 4, so the reply is
        // handled like delete and revoke.
        HashMap<String, String> parmaters = new HashMap<String, String>();
        parmaters.put("token", token);
        parmaters.put("id", ID);
        parmaters.put("state", "1");
        parmaters.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(4, HttpManager.updatePlanConfigStateByID, parmaters, null);
    }



    /**
     * 按ID删除。
     */
    public void deleteState(String token, String ID) {
        // Posts the id and user info dictionary as request 4; the reply goes through the same case
        // 4 handling.
        HashMap<String, String> parmaters = new HashMap<String, String>();
        parmaters.put("token", token);
        parmaters.put("id", ID);
        parmaters.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(4, HttpManager.deletePlanConfigByID, parmaters, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the approval flow is refreshed after
        // ApproveAdd or ApproveDetial closes. On first start it can overlap with the request made
        // from initData.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }


    /**
     * 初始化PopupMenu
     */
    private void initMenu() {
        // Choices depend on type first, then ApplyState. Type "6" gets delete only; "0" gets edit,
        // submit and delete; "2" gets revoke; "4" gets edit, revoke and delete; "5" gets delete;
        // and "6" gets edit and delete. State "3" and empty states build an empty list.
        List<String> menuList = new ArrayList<>();
        if (type.equals("6")) {
            menuList.add("删除");
        } else if (ApplyState.equals("0")) {
            menuList.add("编辑");
            menuList.add("提交");
            menuList.add("删除");
        } else if (ApplyState.equals("2")) {
            menuList.add("撤销");
        } else if (ApplyState.equals("4")) {
            menuList.add("编辑");
            menuList.add("撤销");
            menuList.add("删除");
        } else if (ApplyState.equals("5")) {
            menuList.add("删除");
        } else if (ApplyState.equals("6")) {
            menuList.add("编辑");
            menuList.add("删除");
        }

        popupMenuWindow = new PopMenuMoreUtil(this, menuList);
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int positon, long id) {
                popupMenuWindow.dismiss();

                // Items are matched by their label text, so a label renamed in the list above must
                // be renamed in these comparisons too.
                if (parent.getItemAtPosition(positon).equals("编辑")) {
                    // Sets the global edit flag before opening UserExitEdit with the loaded
                    // detail. Its RESULT_OK comes back through request code 210.
                    BaseApplication.isEditData = true;
                    Intent intent = new Intent(UserExitApplyDetailActivity.this, UserExitEdit.class);
                    intent.putExtra("editData", userTransferItemInfo);
                    startActivityForResult(intent, 210);
                } else if (parent.getItemAtPosition(positon).equals("删除")) {
                    dialog2 = UsualDialogger.Builder(UserExitApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", v -> {
                                // Delete asks for confirmation first and sends the application id;
                                // revoke below sends the workflow id. Both replies land in case 4.
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token,ID), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", v -> {
                            }).build().shown();
                } else if (parent.getItemAtPosition(positon).equals("撤销")) {

                    dialog2 = UsualDialogger.Builder(UserExitApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", v -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl2(token,workflowid), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", v -> {
                            }).build().shown();
                }
            }
        });

    }

    /**
     * 查看附件
     */
    private void lookAttach() {
    }

    /**
     * Renders each StaffTransferItem built by setAdapterData with the item_transfer_user_info
     * layout.
     */
    public class TransferInfoAdapter extends BaseQuickAdapter<StaffTransferItem, AutoBaseViewHolder> {
        public TransferInfoAdapter() {
            super(R.layout.item_transfer_user_info);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, StaffTransferItem item) {
            TitleLabelTextViewDetailItemGroup title_layout = (TitleLabelTextViewDetailItemGroup) helper.getView(R.id.title_layout);
            LinearLayout title_bg = (LinearLayout) helper.getView(R.id.title_bg);
            LinearLayout user_bg = (LinearLayout) helper.getView(R.id.user_bg);
            // An empty or null department name hides the group header, so only the first row of
            // each group shows one.
            if (item.getDepartName() == null || item.getDepartName().equals("")) {
                title_bg.setVisibility(View.GONE);
            } else {
                title_bg.setVisibility(View.VISIBLE);
                title_layout.setTitleText(item.getDepartName());
            }

            title_layout.setTitleColor(mContext.getResources().getColor(R.color.blue_main_color));
            title_layout.setTitleText(item.getDepartName());
            TextViewDetailItemGroup item_name_layout = (TextViewDetailItemGroup) helper.getView(R.id.item_name_layout);
            TextViewDetailItemGroup item_time_layout = (TextViewDetailItemGroup) helper.getView(R.id.item_time_layout);
            TextViewDetailItemGroup reamrk_info = (TextViewDetailItemGroup) helper.getView(R.id.reamrk_info);
            TextViewDetailItemGroup user_name_layout = (TextViewDetailItemGroup) helper.getView(R.id.user_name_layout);

            item_name_layout.setRightText(item.getItemMatter());
            item_time_layout.setRightText(item.getReceiveTiem());
            reamrk_info.setRightText(item.getRemark());
            // State 1 hides the receiver row. Any other state shows it, filled with the receiver
            // name.
            if (item.getState() == 1) {
                user_bg.setVisibility(View.GONE);
            } else {
                user_bg.setVisibility(View.VISIBLE);
                user_name_layout.setRightText(item.getReceiveUserName());
            }
        }
    }
}
