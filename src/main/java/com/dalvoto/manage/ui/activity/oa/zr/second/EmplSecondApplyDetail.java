/*
 * Shows one employee secondment application and lets the user act on it according to how the
 * screen was opened. initView binds the views, reads the intent extras and shows or hides buttons
 * by type and ApplyState, then requests the detail. onResponse dispatches every reply by request
 * id. When the detail arrives (id 1), it fills the adapter and calls initData, which may request
 * attachments (id 5) and the approval record (id 6). The fields detailBean, fileList and isShow
 * carry state between these replies, and update() uses them to decide whether the information
 * block starts expanded. The top-right menu and its confirm dialogs send revoke or delete requests
 * (id 4).
 */
package com.dalvoto.manage.ui.activity.oa.zr.second;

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
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.EmplDetial;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.oa.zr.second.bean.EmplSecondInfoBean;
import com.dalvoto.manage.ui.activity.oa.zr.second.bean.SecordEmplBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * Also acts as the click listener for the title bar, the bottom buttons and the expand/collapse
 * arrows, all routed through onClick by view id.
 */
public class EmplSecondApplyDetail extends BaseActivity implements View.OnClickListener {
    TextView title_tv;
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;
    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup serialNum_layout;
    TextViewDetailItemGroup createTime_layout;
    TextViewDetailItemGroup stime_layout;
    TextViewDetailItemGroup etime_layout;
    TextViewDetailItemGroup sdept_layout;
    TextViewDetailItemGroup edept_layout;
    TextViewContentDetailItemGroup reason_layout;
    TextViewContentDetailItemGroup remark_layout;
    RecyclerView mRecyclerView;
    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;
    LinearLayout button_ll;
    Button work_plan_feedback_btn;
    Button work_look_evaluate_btn;
    private BaseQuickAdapter mAdapter;
    private int index = 1;
    /**
     * Application id taken from the intent; it is sent with the detail request and with the delete
     * URL.
     */
    private String ID = "";
    /**
     * Intent extra that selects which buttons appear; the code acts on "1", "2", "3", "4" and "6".
     */
    private String type = "";
    /**
     * Read from the intent only when type is "4"; for any other type it stays "", so the right-bar
     * click opens the menu only when type is "6".
     */
    private String ApplyState = "";
    /**
     * Filled only when type is "1", and forwarded to ApproveAdd.
     */
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    /**
     * Built lazily on the first menu click and set back to null when dismissed, so the next click
     * builds it again.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private EmplSecondInfoBean detailBean = null;
    /**
     * Read once when the activity is constructed and used for the supervise, revoke and delete
     * URLs. The URL builders below read the token afresh on each call.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";
    private FileInfoView fileinfo_layout;
    private LinearLayout layout_info;
    private LinearLayout isShowView;
    private boolean isOpen;
    private ImageView image;
    private ApprovalInfoView approval_layout;
    /**
     * Starts empty and is replaced by the attachment reply; update() and the expand arrow show the
     * file view only when it is non-empty.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    private ImageView imgApprove;
    /**
     * Set to true once the approval record has no nodes; from then on update() keeps the
     * information block expanded with both arrows hidden.
     */
    private boolean isShow = false;
    private ImageView downInImage;
    private ImageView upInImage;

    @Override
    protected void initView() {
        // Must run first, because every bound field below is dereferenced straight after.
        ButterKnife.bind(this);
        title_tv.setText("员工借调申请详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Stays disabled until initData has a loaded detailBean, so the menu cannot open with null
        // detail data.
        right_bar_ll.setEnabled(false);
        mAdapter = new CompanyYearDetail_WK_Adapter();
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);
        Intent intent = getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // Only type "1" carries the signature flag.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Type "2" hides the feedback button and its bar, "3" hides the bar, and "6" hides both
        // and shows the menu icon. Type "4" depends on ApplyState: "2" relabels the feedback
        // button as supervise and shows the menu, "4"/"5"/"6" show the menu and hide the bar, and
        // "3" hides the bar.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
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
        // These views are not in the binder, so they are looked up through viewHelper instead.
        layout_info = viewHelper.getView(R.id.layout_info);
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = viewHelper.getView(R.id.approval_layout);
        approval_layout.setMarginTop(true);
        imgApprove = viewHelper.getView(R.id.imgApprove);
        upInImage = viewHelper.getView(R.id.upInImage);
        downInImage = viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // The detail reply comes back to onResponse as id 1.
        getDetailData(1);
    }

    /**
     * Runs only after the detail reply is parsed; a null bean leaves the screen empty and the
     * right bar disabled.
     */
    private void initData() {
        if (detailBean != null) {
            head_view_layout.setHeadImageView(this, detailBean.getPicturePath());
            // An empty attachId means there are no attachments, so the id 5 request is skipped and
            // fileList stays empty.
            if (!detailBean.getAttachId().equals("")) {
                attachId = detailBean.getAttachId();
                getAttachData();
            }
            // Without a workflow id there is no approval record, so no id 6 request is made.
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            head_view_layout.setNameText(detailBean.getApplyEmplName());
            head_view_layout.setDeptText(detailBean.getDepartName());
            serialNum_layout.setRightText(detailBean.getSerialNum());
            createTime_layout.setRightText(detailBean.getCreateTime());
            stime_layout.setRightText(detailBean.getBtStartTime());
            etime_layout.setRightText(detailBean.getBtEndTime());
            sdept_layout.setRightText(detailBean.getBtBeforeDepartName());
            edept_layout.setRightText(detailBean.getBtAfterDepartName());
            reason_layout.setContentText(this, detailBean.getBtReason());
            remark_layout.setContentText(this, detailBean.getRemark());
            // Applies the expand rule with what is known now; the attachment reply calls update()
            // again once fileList is filled.
            update();
            right_bar_ll.setEnabled(true);
        }
    }

    public void getAttachData() {
        // The URL is built twice, once to validate and once to send; the reply is handled as id 5.
        if (!netHelper.checkUrl(getAttachUrl())) return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * The token and workflow id are appended to the query string as they are, with no encoding.
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) return;
        // The reply is handled as id 6, which draws the approval status image and node list.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    /**
     * Parses the attachment JSON with Gson into FIleMsgBean and returns its file list, which the
     * id 5 handler casts to List<FileMsg>.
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
    protected int getLayoutId() {
        return R.layout.activity_empl_second_detail;
    }

    /**
     * downInImage expands the information block and upInImage collapses it. Each swaps which arrow
     * is visible, the remark background and the approval view's top margin.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                // The file view appears on expand only when attachments were loaded.
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                remark_layout.setBackgroup(this, "null");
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
            case R.id.right_bar_ll:
                // Opens the menu only in the states that initPopupWindow configures: type "6", or
                // ApplyState "2", "4", "5" or "6".
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6"))
                    getPopupWindow();
                break;
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                remark_layout.setBackgroup(this, "top");
                approval_layout.setMarginTop(true);
                break;
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.work_plan_feedback_btn:
                // For type "4" the button acts as supervise and sends request id 2, whose success
                // refreshes the approval record. Every other type opens ApproveAdd with result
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
        }
    }

    /**
     * Code 210 is shared by ApproveAdd and the edit screen. Either one returning OK is passed back
     * to this screen's caller as RESULT_OK, and this screen closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    private void lookAttach() {
        // Does nothing until the detail has loaded.
        if (detailBean == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("attachId", detailBean.getAttachId());
        bundle.putString("title", "定岗");
        bundle.putString("content", detailBean.getRemark());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * The caller's resultId becomes the request id; initView passes 1, which onResponse handles as
     * the detail reply.
     */
    private void getDetailData(int resultId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("id", ID);
        netHelper.getRequest(resultId, HttpManager.getEmplBorrowTransferDetail, map, null);
    }

    /**
     * Reuses a generic item layout for each seconded employee by relabeling its rows: the month
     * row shows the name, the budget-type row the ID card number, the price row the employee
     * number and the remark row the position. The title, department and total-price rows are
     * hidden.
     */
    public class CompanyYearDetail_WK_Adapter extends BaseQuickAdapter<SecordEmplBean, AutoBaseViewHolder> {
        public CompanyYearDetail_WK_Adapter() {
            super(R.layout.item_zhongr_xing_info);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, SecordEmplBean item) {
            TextViewItemGroup titleItem = helper.getView(R.id.title_tv);
            TextViewDetailItemGroup departNameLayout = helper.getView(R.id.departName_layout);
            titleItem.setVisibility(View.GONE);
            departNameLayout.setVisibility(View.GONE);
            TextViewDetailItemGroup monthLayout = (TextViewDetailItemGroup) helper.getView(R.id.month_layout);
            TextViewDetailItemGroup budgetTypeLayout = (TextViewDetailItemGroup) helper.getView(R.id.departBudgetTypeName_layout);
            TextViewDetailItemGroup setpriceLayout = (TextViewDetailItemGroup) helper.getView(R.id.setprice_layout);
            View totalPrice_layout = helper.getView(R.id.totalPrice_layout);
            View totalPrice_after = helper.getView(R.id.totalPrice_after);
            totalPrice_layout.setVisibility(View.GONE);
            totalPrice_after.setVisibility(View.GONE);
            TextViewDetailItemGroup remarkLayout = (TextViewDetailItemGroup) helper.getView(R.id.remark_layout);

            monthLayout.setLeftText("姓名：");
            monthLayout.setRightTextColor(mContext.getResources().getColor(R.color.blue_main_color));
            monthLayout.setRightText(item.getBtEmplName());
            budgetTypeLayout.setLeftText("身份证号码：");
            budgetTypeLayout.setVisibility(View.VISIBLE);
            budgetTypeLayout.setRightText(item.getIdCard());
            setpriceLayout.setLeftText("工号：");
            setpriceLayout.setRightText(item.getEmployeeNO());
            remarkLayout.setLeftText("岗位：");
            remarkLayout.setRightText(item.getPositionName());
            // Tapping the name row opens that employee's detail page, passing the employee id and
            // report "1".
            monthLayout.setItemOnClickListener(new TextViewDetailItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ID", item.getBtEmplID());
                    bundle.putString("report", "1");
                    EmplSecondApplyDetail.this.startActivity(EmplDetial.class, bundle);
                }
            });
        }
    }

    /**
     * Code 200 means success. Code 103 shows the message, closes every activity through
     * ActivityCollector and opens login. Other codes depend on the request: ids 1, 2, 3 and 5
     * finish this screen, while ids 4 and 6 only hand the reply to isNotTwohundred.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // Filling the adapter before initData matters, because update() checks the
                    // adapter's item count.
                    detailBean = response.getJsonToEntityClass(EmplSecondInfoBean.class, response);
                    mAdapter.setNewData(detailBean.getEmplBorrowTransferDetail());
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
                    // After a successful supervise request, the approval record is reloaded to
                    // show the new node.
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
                    // A result is set so the caller can refresh its list before this screen
                    // closes.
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
                    // Revoke and delete both end here; on success the screen closes with RESULT_OK
                    // for the caller.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(EmplSecondApplyDetail.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5:
                if (response.getCode() == 200) {
                    // Replaces fileList before update() runs, so the expand rule sees the loaded
                    // attachments.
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
                    // An empty state counts as 6. For example, "3" gives approve_3. A value
                    // outside 2–6 makes the image visible without setting a new resource. This
                    // local variable shadows the ApplyState field, which stays unchanged.
                    int ApplyState = bean.getApplyState().equals("") ? 6 : Integer.parseInt(bean.getApplyState());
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
                    approval_layout.setElapsedTime(bean.getElapsedTime());
                    approval_layout.setAdapter(bean.getNodeRecordlist());
                    // With no approval nodes there is nothing to collapse beside, so the block is
                    // forced open, both arrows are hidden and isShow keeps it that way on later
                    // update() calls.
                    if (bean.getNodeRecordlist().size() == 0) {
                        isShow = true;
                        layout_info.setVisibility(View.VISIBLE);
                        remark_layout.setBackgroup(this, "null");
                        if (fileList.size() > 0) {
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                        approval_layout.setMarginTop(false);
                    }
                } else {
                    // Unlike the detail and attachment replies, a failed approval reply other than
                    // 103 leaves the screen open.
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
     * When an UpdateInfo event reports a change, reloads the approval record if this application
     * has a workflow.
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
     * If isShow is set, the block is forced open with the approval view unshifted. Otherwise the
     * block opens without arrows only when there are neither seconded employees nor attachments,
     * and the approval view keeps its top margin. In any other case the expand/collapse state is
     * left unchanged.
     */
    public void update() {
        if (isShow) {
            layout_info.setVisibility(View.VISIBLE);
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            remark_layout.setBackgroup(this, "null");
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(false);
        } else {
            if (mAdapter.getItemCount() == 0 && fileList.size() == 0) {
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                    fileinfo_layout.setBackgorund();
                }
                remark_layout.setBackgroup(this, "null");
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the approval record on every resume while logged in. On first launch this runs
        // as well as the request from initData after the detail loads, so the record can be
        // fetched twice.
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * The first click only builds the menu, and initPopupWindow shows it; later clicks reuse the
     * window until a touch clears it. The x offset right-aligns the menu under the bar. For
     * example, a bar 200 px wide and content 150 px wide give an offset of 50.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }


    /**
     * Builds the menu for the current state. Type "6" shows only "delete" (editButton). ApplyState
     * "2" shows only "revoke" (editButton). "4" shows edit, revoke and delete, "5" only delete,
     * and "6" edit and delete. Every confirmed action sends request id 4.
     */
    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the menu content dismisses it and drops the window so it is rebuilt
                // next time. Returning false lets the touch still reach the buttons.
                if (null != popipWindow_view && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // A transparent background drawable, set together with the focusable flag passed above.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        Button feedbackButton = popipWindow_view.findViewById(R.id.button_feedback);
        Button editButton = popipWindow_view.findViewById(R.id.button_edit);
        Button changeButton = popipWindow_view.findViewById(R.id.button_change);
        Button publishButton = popipWindow_view.findViewById(R.id.button_publish);
        Button updateStateButton = popipWindow_view.findViewById(R.id.button_updateState);
        Button detailButton = popipWindow_view.findViewById(R.id.button_detial);
        Button feedbackDetailButton = popipWindow_view.findViewById(R.id.button_feedbackdetail);
        if (type.equals("6")) {
            feedbackButton.setVisibility(View.GONE);
            editButton.setText("删除");
            changeButton.setVisibility(View.GONE);
            publishButton.setVisibility(View.GONE);
            updateStateButton.setVisibility(View.GONE);
            detailButton.setVisibility(View.GONE);
            feedbackDetailButton.setVisibility(View.GONE);
        } else if (ApplyState.equals("2")) {
            feedbackButton.setVisibility(View.GONE);
            editButton.setText("撤销");
            changeButton.setVisibility(View.GONE);
            publishButton.setVisibility(View.GONE);
            updateStateButton.setVisibility(View.GONE);
            detailButton.setVisibility(View.GONE);
            feedbackDetailButton.setVisibility(View.GONE);
        } else if (ApplyState.equals("4")) {
            feedbackButton.setText("编辑");
            editButton.setText("撤销");
            changeButton.setText("删除");
            publishButton.setVisibility(View.GONE);
            updateStateButton.setVisibility(View.GONE);
            detailButton.setVisibility(View.GONE);
            feedbackDetailButton.setVisibility(View.GONE);
        } else if (ApplyState.equals("5")) {
            feedbackButton.setVisibility(View.GONE);
            editButton.setVisibility(View.GONE);
            changeButton.setText("删除");
            publishButton.setVisibility(View.GONE);
            updateStateButton.setVisibility(View.GONE);
            detailButton.setVisibility(View.GONE);
            feedbackDetailButton.setVisibility(View.GONE);
        } else if (ApplyState.equals("6")) {
            feedbackButton.setText("编辑");
            editButton.setVisibility(View.GONE);
            changeButton.setText("删除");
            publishButton.setVisibility(View.GONE);
            updateStateButton.setVisibility(View.GONE);
            detailButton.setVisibility(View.GONE);
            feedbackDetailButton.setVisibility(View.GONE);
        }
        feedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != popipWindow_view && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                // The global edit flag is set before the add/edit screen opens with the current
                // detail; a successful edit returns through code 210 and closes this screen.
                BaseApplication.isEditData = true;
                Intent intent = new Intent(EmplSecondApplyDetail.this, EmplSecondApplyAddEdit.class);
                intent.putExtra("editData", detailBean);
                startActivityForResult(intent, 210);
            }
        });
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Labeled delete for type "6", where it sends the delete URL built with the
                // application id; otherwise it revokes through the workflow id.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(EmplSecondApplyDetail.this).setTitle("提示").setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                            }).setOnCancelClickListener("取消", view -> {
                            })
                            .build().shown();
                } else {
                    dialog2 = UsualDialogger.Builder(EmplSecondApplyDetail.this).setTitle("提示").setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                            }).setOnCancelClickListener("取消", view -> {
                            })
                            .build().shown();
                }
            }
        });
        changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always deletes by application id after confirmation, whatever its label.
                dialog2 = UsualDialogger.Builder(EmplSecondApplyDetail.this).setTitle("提示").setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> {
                            netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                        }).setOnCancelClickListener("取消", view -> {
                        })
                        .build().shown();
            }
        });
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

    /**
     * Returns null, so every request here carries no extra body parameters and depends only on its
     * URL.
     */
    protected String getParameter() {
        return null;
    }
}
