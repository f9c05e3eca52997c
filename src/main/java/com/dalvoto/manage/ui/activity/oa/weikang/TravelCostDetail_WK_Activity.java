/*
 * Shows one travel-cost reimbursement request: its header, amounts, optional deduction block,
 * per-trip detail rows, attachments and approval flow, plus the actions allowed for the viewer.
 * initView reads the intent extras (id, type, workflow ids), sets button visibility from type and
 * ApplyState, then sends the detail request. Every network reply comes back through onResponse,
 * keyed by request id: 1 detail, 2 supervise, 4 delete or revoke, 5 attachment list, 6 approval
 * flow. Request 1 calls initData, which fills the fields and starts requests 5 and 6, so their
 * replies may arrive in either order; fileList and isShow carry state between them. The popup menu
 * on the title bar builds its buttons from type and ApplyState, and server code 103 in a reply
 * closes all activities and returns to login.
 */
package com.dalvoto.manage.ui.activity.oa.weikang;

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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.weikang.TravelCostDetail_WK_bean;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewLeftRightDetailItemGroup;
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
 * 出差费用  报销申请详情
 */

public class TravelCostDetail_WK_Activity extends BaseActivity implements View.OnClickListener {

    /**
     * These view fields are filled by the generated view binder, which assigns them directly, so
     * they must stay non-private.
     */
    TextView title_tv;
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;

    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup serialNum_layout;       //报销单编号
    TextViewDetailItemGroup createTime_layout;      //创建时间
    TextViewDetailItemGroup accountName_layout;     //账户名称
    TextViewDetailItemGroup depositBank_layout;     //开户行
    TextViewDetailItemGroup account_layout;         //账号
    TextViewDetailItemGroup reimbursementDate_layout;   //报销日期
    TextViewDetailItemGroup departBudgetTypeName_layout;    //部门预算类别
    TextViewDetailItemGroup monthRemainderPrice_layout; //本月剩余预算金额（元）
    TextViewDetailItemGroup yearRemainderPrice_layout;  //年度剩余预算金额（元）
    TextViewDetailItemGroup totalPrice_layout;//报销合计金额（元）
    TextViewDetailItemGroup amountOfCapital_layout; //报销合计金额大写
    /**
     * Container for the deduction rows; initData only ever makes it visible (when isDeduct is "1")
     * and otherwise leaves it as the layout declares it.
     */
    LinearLayout deduction_ll;
    TextViewDetailItemGroup isDeduct_layout;
    TextViewDetailItemGroup borrowSerialNum_layout; //借款单编号（多个逗号分隔）
    TextViewDetailItemGroup deductPrice_layout;//抵扣总金额（元）
    TextViewDetailItemGroup expenseAccount_layout;  //抵扣借款科目（多个逗号分隔）

    TextViewContentDetailItemGroup reason_layout;
    TextViewContentDetailItemGroup remark_layout;


    RecyclerView mRecyclerView;

    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;
    LinearLayout button_ll;
    Button work_plan_feedback_btn;
    Button work_look_evaluate_btn;
    ImageView button_menu;


    /**
     * Adapter for the per-trip detail list; it is filled from the detail reply in onResponse case
     * 1.
     */
    private BaseQuickAdapter mAdapter;

    /**
     * Offset added to the adapter position so row titles count from 1: position 0 shows "(1)",
     * position 2 shows "(3)".
     */
    private int index = 1;
    /**
     * All start as "" so the equals checks are safe when an extra is never read; ApplyState is
     * only read for type "4", so for every other type the ApplyState comparisons in onClick and
     * initPopupWindow are false.
     */
    private String ID = "", type = "", ApplyState = "", isSignature = "", appuserid = "", insnodeid = "", workflowid = "";
    /**
     * Built lazily by initPopupWindow; a touch on its content dismisses it and sets it back to
     * null, so the next open rebuilds it.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private TravelCostDetail_WK_bean detailBean = null;
    /**
     * Read once when the activity is created and used for the supervise, delete and revoke URLs,
     * whereas the other request builders read the token again on each call.
     */
    private String token = SPUtils.getString("token", "");

    //审批列表功能需要的添加的控件
    private ImageView image, imgApprove;
    /**
     * These approval-panel views are looked up through viewHelper in initView rather than by the
     * view binder.
     */
    private ApprovalInfoView approval_layout;
    private LinearLayout isShowView;
    private LinearLayout layout_info, layout_details;
    private FileInfoView fileinfo_layout;
    private ImageView upInImage, downInImage;
    private boolean isOpen;
    /**
     * Set from the detail record before the attachment list is requested; getAttachUrl puts it in
     * the query.
     */
    private String attachId = "";
    /**
     * Empty until request 5 succeeds; its size decides whether the file panel is shown when the
     * info area expands.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    /**
     * Set when the approval flow has no node records; update() checks it so an attachment list
     * arriving after the approval reply still shows the expanded state.
     */
    private boolean isShow = false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_travel_cost_detail_wk;
    }

    @Override
    protected void initView() {
        // Must run before any bound field is used below, since it fills them.
        ButterKnife.bind(this);
        title_tv.setText("出差费用报销申请详情");

        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // The menu stays disabled until initData has a detail record, so the popup's edit action
        // cannot run with a null detailBean.
        right_bar_ll.setEnabled(false);

        mAdapter = new TravelCostDetail_WK_Adapter();
        // With nested scrolling off and a layout manager that lays out every row, the list takes
        // its full height inside the page's own scrolling instead of scrolling by itself.
        mRecyclerView.setNestedScrollingEnabled(false); // 禁止滑动
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);

        Intent intent = getIntent();
        // getExtras() is dereferenced without a check, so starting this screen without extras
        // throws; "type" must also be present, as the equals calls below would throw on null.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");

        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");

        // isSignature is only read for type "1", which keeps its buttons visible; it is later
        // passed on to the approval screen.
        if (type.equals("1"))  //待我审批
            isSignature = intent.getExtras().getString("isSignature");
        if (type.equals("2"))  //已我审批
        {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3"))//我已知晓
        {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) //我发起的
        {
            // Only the "my requests" type reads ApplyState; the branches below choose between a
            // supervise button, a menu-only state and no buttons at all.
            ApplyState = intent.getExtras().getString("ApplyState");
            if (ApplyState.equals("2"))// 审批中
            {
                // While the request is under approval the main button becomes "supervise"; onClick
                // sends request 2 for it because type is "4".
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {   // 待提交  已通过  驳回
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (ApplyState.equals("3"))  //已结束
            {
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }
        } else if (type.equals("6"))  //抄送我的
        {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }
        //审批列表功能需要的添加绑定的控件
        isShowView = viewHelper.getView(R.id.isShowView);
        layout_info = viewHelper.getView(R.id.layout_info);
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = viewHelper.getView(R.id.approval_layout);
        // The panel starts collapsed, with its top margin on; the expand and collapse clicks
        // toggle this.
        approval_layout.setMarginTop(true);
        imgApprove = viewHelper.getView(R.id.imgApprove);
        upInImage = viewHelper.getView(R.id.upInImage);
        downInImage = viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // Request id 1 routes the reply to the detail branch of onResponse.
        getDetailData(1);
    }

    /**
     * Does nothing until the detail reply has set detailBean; it starts the attachment and
     * approval requests first, and their results fill in later through onResponse cases 5 and 6.
     */
    private void initData() {
        if (detailBean != null) {
            head_view_layout.setHeadImageView(this, detailBean.getPicturePath());
            // 附件
            if (!detailBean.getAttachId().equals("")) {
                attachId = detailBean.getAttachId();
                getAttachData();
            }
            // Without a workflow id there is no approval flow to show, so the panel is never
            // requested.
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }

            head_view_layout.setNameText(detailBean.getEmplName());
            head_view_layout.setDeptText(detailBean.getDepartName());

            serialNum_layout.setRightText(detailBean.getSerialNum());
            createTime_layout.setRightText(detailBean.getCreateTime());
            accountName_layout.setRightText(detailBean.getAccountName());
            depositBank_layout.setRightText(detailBean.getDepositBank());
            account_layout.setRightText(detailBean.getAccount());
            reimbursementDate_layout.setRightText(detailBean.getReimbursementDate());
            departBudgetTypeName_layout.setRightText(detailBean.getDepartBudgetTypeName());
            monthRemainderPrice_layout.setRightText(detailBean.getMonthRemainderPrice());
            yearRemainderPrice_layout.setRightText(detailBean.getYearRemainderPrice());
            totalPrice_layout.setRightText(detailBean.getTotalPrice());
            amountOfCapital_layout.setRightText(detailBean.getAmountOfCapital());


            // Only "1" fills the deduction rows and shows their container with "是"; any other
            // value leaves those rows unset.
            if (detailBean.getIsDeduct().equals("1")) {
                deduction_ll.setVisibility(View.VISIBLE);
                isDeduct_layout.setRightText("是");
                borrowSerialNum_layout.setRightText(detailBean.getBorrowSerialNum());
                deductPrice_layout.setRightText(detailBean.getDeductPrice());
                expenseAccount_layout.setRightText(detailBean.getExpenseAccount());
            }

            reason_layout.setContentText(this, detailBean.getReason());
            remark_layout.setContentText(this, detailBean.getRemark());
            // Enabling the menu last ensures detailBean is set before any popup action can use it.
            right_bar_ll.setEnabled(true);
        }
    }

    //查看附件列表
    public void getAttachData() {
        // checkUrl can veto the request, in which case nothing is sent and fileList stays empty.
        if (!netHelper.checkUrl(getAttachUrl())) return;
        String param = getParameter();
        // Request id 5 routes the reply to the attachment branch of onResponse.
        netHelper.getOrPostRequest(5, getAttachUrl(), param, null);
    }

    /**
     * Returns null because every request here carries its arguments in the URL query, so there is
     * no separate parameter body.
     */
    protected String getParameter() {
        return null;
    }

    //流程详情的接口
    protected String getApprovalUrl() {
        // Reads the token on each call, so a token stored since creation is used.
        String tokenValue = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + tokenValue + "&workFlowId=" + workflowid;
    }

    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) return;
        String param = getParameter();
        // Request id 6 routes the reply to the approval-flow branch of onResponse.
        netHelper.getOrPostRequest(6, getApprovalUrl(), param, null);
    }

    protected String getAttachUrl() {
        String tokenValue = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + tokenValue + "&attachId=" + attachId;
    }

    /**
     * Parses the reply into FIleMsgBean and returns its file list; onResponse case 5 casts the
     * result to List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean result = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return result.getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        ApprovalDetailsBean result = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return result;
    }

    /**
     * Handles the title bar, attachments link, collapse and expand arrows, and both bottom
     * buttons.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // The menu opens only for type "6" or for ApplyState "2", "4", "5" or "6"; since
                // ApplyState stays "" unless type is "4", clicks from other types do nothing.
                if (type.equals("6"))  //抄送我的
                    getPopupWindow();
                else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6"))   // 审批中  待提交  已通过  驳回
                    getPopupWindow();
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            //审批列表添加的功能
            case R.id.upInImage:
                isShowView.setVisibility(View.GONE);
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(true);
                upInImage.setVisibility(View.GONE);
                break;
            case R.id.downInImage:
                isShowView.setVisibility(View.VISIBLE);
                layout_info.setVisibility(View.VISIBLE);
                // Expand: the file panel is shown only when an attachment list has already
                // arrived.
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;

            case R.id.work_plan_feedback_btn:
                // For "my requests" this button was relabelled "supervise" and sends request 2;
                // for every other type it opens the approval screen, whose OK result closes this
                // screen through onActivityResult.
                if (type.equals("4")) { //督办
                    String url = HttpManager.getUrl1(token, workflowid);
                    netHelper.getOrPostRequest(2, url, getParameter(), null);
                } else {//审批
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
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 210 is used both by the approval screen and by the edit screen from the
        // popup; either way an OK result is passed on to this screen's caller and this screen
        // closes.
        if (210 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            }
        }
    }

    private void lookAttach() {
        // Clicks before the detail reply has arrived are ignored.
        if (detailBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("attachId", detailBean.getAttachId());
        bundle.putString("title", reason_layout.getTitle());
        bundle.putString("content", detailBean.getReason());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * 差旅费
     */
    //出差费用
    private void getDetailData(int resultId) {
        // The token is reread here rather than taken from the field; the passed resultId becomes
        // the request id seen in onResponse.
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("token", SPUtils.getString("token", ""));
        mHashMap.put("id", ID);
        netHelper.getRequest(resultId, HttpManager.getTravelCostDetail_WK, mHashMap, null);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // The getData() result above is discarded; the entity is parsed from the
                    // response object itself.
                    detailBean = response.getJsonToEntityClass(TravelCostDetail_WK_bean.class, response);
                    // The detail rows are given to the adapter before initData fills the header
                    // fields and starts the follow-up requests.
                    mAdapter.setNewData(detailBean.getTravelCostDetails());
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
                    //督办完之后也去请求流程详情接口  获取流程详情 刷新页面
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
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    // For delete or revoke failures other than 103, only isNotTwohundred handles
                    // the reply and the screen stays open.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5: {
                if (response.getCode() == 200) {
                    // Unchecked cast of parseList's result; fileList then drives the file panel
                    // and update().
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    // Applies the expanded layout now if the approval reply has already set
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
            }
            break;
            case 6:
                if (response.getCode() == 200) {
                    ApprovalDetailsBean bean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);

                    // An empty state is treated as 6 (rejected); for example "3" selects
                    // approve_3. A non-numeric state would throw NumberFormatException, and
                    // numbers outside 2 to 6 leave the icon unchanged.
                    int a = bean.getApplyState().equals("") ? 6 : Integer.parseInt(bean.getApplyState());
                    switch (a) {
                        case 2:
                            imgApprove.setImageResource(R.mipmap.approve_2);   // 审批中
                            break;
                        case 3:
                            imgApprove.setImageResource(R.mipmap.approve_3);   // 已结束
                            break;
                        case 4:
                            imgApprove.setImageResource(R.mipmap.approve_4);  // 待提交
                            break;
                        case 5:
                            imgApprove.setImageResource(R.mipmap.approve_5);  //已通过
                            break;
                        case 6:
                            imgApprove.setImageResource(R.mipmap.approve_6);  //驳回
                            break;

                    }
                    approval_layout.setElapsedTime(bean.getElapsedTime());
                    approval_layout.setAdapter(bean.getNodeRecordlist());
                    // With no approval records there is nothing to collapse, so the info area is
                    // forced open, both arrows are hidden and isShow is set so a later attachment
                    // reply does the same; the record list must be non-null here.
                    if (bean.getNodeRecordlist().size() == 0) {
                        isShow = true;
                        isShowView.setVisibility(View.VISIBLE);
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
                    // Approval-flow failures other than 103 leave the screen open, since the
                    // detail is still usable.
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


    //Eventbus接受数据
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid))
                getApprovalData();
        }
    }

    public void update() {
        // Reapplies the forced-open state for flows without records; it is called after the
        // attachment list arrives so the file panel appears even if the approval reply came first.
        if (isShow) {
            isShowView.setVisibility(View.VISIBLE);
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
        // Each resume with a stored token re-requests the approval flow; on first open this can
        // overlap with the request from initData, and case 6 simply reapplies the result.
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if (!TextUtils.isEmpty(workflowid))
                getApprovalData();
        }
    }
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * Reuses a built popup; the x offset lines up its right edge with the menu's, e.g. a 200px bar
     * and a 150px popup give an offset of 50px.
     */
    private void getPopupWindow() {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {
        // Inflated with a null parent, so the popup's size comes from the wrap_content arguments
        // below.
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // Focusable, so the popup takes input while it is shown.
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //动画效果
        popupWindow.setAnimationStyle(R.style.AnimationActivity);

        // Any touch on the content dismisses the popup and clears the field so getPopupWindow
        // rebuilds it next time; returning false leaves the event unconsumed.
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

        // A fully transparent background drawable gives the window a background without painting
        // anything.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);

        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);

        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // Button setup by case: copied-to-me shows only delete; under approval only revoke;
        // pending submit shows edit, revoke and delete; approved only delete; rejected edit and
        // delete.
        if (type.equals("6")) { //抄送我的
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("2")) { //审批中
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("撤销");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("4")) { //待提交
            button_feedback.setText("编辑");
            button_edit.setText("撤销");
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("5")) { //已通过
            button_feedback.setVisibility(View.GONE);
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("6")) {//已驳回
            button_feedback.setText("编辑");
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }
        // Edit: sets the global edit flag and opens the form with the current record; an OK result
        // under code 210 closes this screen.
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //编辑
                BaseApplication.isEditData = true;
                Intent mIntent = new Intent(TravelCostDetail_WK_Activity.this, TravelCost_WK_Activity.class);
                mIntent.putExtra("editData", detailBean);
                startActivityForResult(mIntent, 210);
            }
        });
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button deletes by record ID for copied-to-me and revokes by workflow id
                // otherwise; both send request 4 only after the dialog is confirmed.
                if (type.equals("6")) {
                    //删除
                    dialog2 = UsualDialogger.Builder(TravelCostDetail_WK_Activity.this).setTitle("提示").setMessage("确定要删除该流程吗?").setOnConfirmClickListener("确定", view -> {
                        netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                    }).setOnCancelClickListener("取消", view -> {
                    }).build().shown();
                } else {
                    //撤销
                    dialog2 = UsualDialogger.Builder(TravelCostDetail_WK_Activity.this).setTitle("提示").setMessage("确定要撤销该流程吗?").setOnConfirmClickListener("确定", view -> {
                        netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                    }).setOnCancelClickListener("取消", view -> {
                    }).build().shown();
                }

            }
        });
        // Delete by record ID after confirmation; the reply goes through request id 4 like revoke.
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除
                dialog2 = UsualDialogger.Builder(TravelCostDetail_WK_Activity.this).setTitle("提示").setMessage("确定要删除该流程吗?").setOnConfirmClickListener("确定", view -> {
                    netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                }).setOnCancelClickListener("取消", view -> {
                }).build().shown();
            }
        });
        // The first open shows the popup right after building it, with the same alignment as
        // getPopupWindow.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

    /**
     * 出差费用报销明细
     */
    public class TravelCostDetail_WK_Adapter extends BaseQuickAdapter<TravelCostDetail_WK_bean.TravelCostDetailsDTO, AutoBaseViewHolder> {
        /**
         * Each detail row is inflated from the item layout given here.
         */
        public TravelCostDetail_WK_Adapter() {
            super(R.layout.item_travel_cost_detail_wk);
        }

        @Override
        protected void convert(AutoBaseViewHolder mViewHolder, TravelCostDetail_WK_bean.TravelCostDetailsDTO item) {
            TextViewItemGroup title_tv = mViewHolder.getView(R.id.title_tv);
            TextViewDetailItemGroup startTime_layout = mViewHolder.getView(R.id.startTime_layout);
            TextViewDetailItemGroup endTime_layout = mViewHolder.getView(R.id.endTime_layout);
            TextViewLeftRightDetailItemGroup startAddr_layout = mViewHolder.getView(R.id.startAddr_layout);
            TextViewLeftRightDetailItemGroup travelDays_layout = mViewHolder.getView(R.id.travelDays_layout);
            TextViewLeftRightDetailItemGroup vehicleName_layout = mViewHolder.getView(R.id.vehicleName_layout);

            TextViewDetailItemGroup dedPrice_layout = mViewHolder.getView(R.id.dedPrice_layout);    //抵扣金额（元）
            TextViewDetailItemGroup dedAmountOfCapital_layout = mViewHolder.getView(R.id.dedAmountOfCapital_layout);    //抵扣大写金额
            TextViewLeftRightDetailItemGroup subsidyPrice_layout = mViewHolder.getView(R.id.subsidyPrice_layout);  //小计
            TextViewDetailItemGroup totalPrice_layout = mViewHolder.getView(R.id.totalPrice_layout);    //报销金额（元）
            TextViewDetailItemGroup amountOfCapital_layout = mViewHolder.getView(R.id.amountOfCapital_layout);  //报销大写
            TextViewDetailItemGroup attachNum_layout = mViewHolder.getView(R.id.attachNum_layout);     //票据附件（张）
            TextViewDetailItemGroup remark_layout = mViewHolder.getView(R.id.remark_layout);          //备注


            // The row number is the outer index plus the layout position, e.g. position 0 gives
            // "出差费用报销明细(1):".
            title_tv.setTitleText("出差费用报销明细(" + (index + Integer.valueOf(mViewHolder.getLayoutPosition()) + "") + "):");

            title_tv.setTitleSize(17);
            startTime_layout.setRightText(item.getStartTime());
            endTime_layout.setRightText(item.getEndTime());
            // Paired widgets: start and end address, days and stay cost, vehicle and traffic cost,
            // and below, subsidy and other costs.
            startAddr_layout.setOneRightText(item.getStartAddr());
            startAddr_layout.setTwoRightText(item.getEndAddr());
            // The day count is shown with the "天" (days) suffix; the other values are shown as
            // received.
            travelDays_layout.setOneRightText(item.getTravelDays() + "天");
            travelDays_layout.setTwoRightText(item.getStayPrice());
            vehicleName_layout.setOneRightText(item.getVehicleName());
            vehicleName_layout.setTwoRightText(item.getTrafficPrice());

            dedPrice_layout.setRightText(item.getDedPrice());
            dedAmountOfCapital_layout.setRightText(item.getDedAmountOfCapital());
            subsidyPrice_layout.setOneRightText(item.getSubsidyPrice());
            subsidyPrice_layout.setTwoRightText(item.getOtherPrice());
            totalPrice_layout.setRightText(item.getTotalPrice());
            amountOfCapital_layout.setRightText(item.getAmountOfCapital());
            attachNum_layout.setRightText(item.getAttachNum());
            remark_layout.setRightText(item.getRemark());
        }
    }

}
