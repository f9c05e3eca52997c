/*
 * Shows one expense reimbursement application and lets the user act on it according to how the
 * screen was opened. initView binds the views, reads the ids from the intent, decides which
 * buttons show and requests the detail. Each server reply returns to onResponse under a numeric
 * id: 1 detail, 2 supervise, 4 delete or cancel, 5 attachments, 6 approval records. Once the
 * detail arrives, initData fills the header and starts the attachment and approval requests, whose
 * replies share fileList and isShow to decide whether the info section is forced open. The
 * top-right menu is a PopupWindow built on first use, and its buttons depend on type and
 * ApplyState.
 */
package com.dalvoto.manage.ui.activity.oa.weikang;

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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.weikang.CostReimburseDetail_WK_bean;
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
 * 费用报销申请详情
 */

public class CostReimburseDetail_WK_Activity extends BaseActivity implements View.OnClickListener {

    /**
     * These view fields are package-private so the ViewBinder can assign them, and they are null
     * until ButterKnife.bind runs in initView.
     */
    TextView title_tv;
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;
    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup serialNum_layout;
    TextViewDetailItemGroup createTime_layout;
    TextViewDetailItemGroup totalPrice_layout;
    TextViewDetailItemGroup amountOfCapital_layout;
    TextViewContentDetailItemGroup reason_layout;
    TextViewContentDetailItemGroup remark_layout;
    RecyclerView mRecyclerView;
    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;
    LinearLayout button_ll;
    Button work_plan_feedback_btn;
    Button work_look_evaluate_btn;

    private BaseQuickAdapter mAdapter;
    /**
     * Added to each row's zero-based position so detail rows are numbered from 1.
     */
    private int index = 1;
    /**
     * The application id from the intent; it keys the detail request and the delete request.
     */
    private String ID = "";
    private String type = "";
    /**
     * Filled only when type is "4", so for other types it stays "" and every ApplyState check in
     * the menu logic fails.
     */
    private String ApplyState = "";
    /**
     * Read only for type "1" and passed on unchanged to ApproveAdd.
     */
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private boolean isOpen;
    /**
     * Null until the menu first opens, and set back to null when a touch dismisses it, so the next
     * open builds a fresh window.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;

    private LinearLayout layout_info, isShowView,layout_details;
    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;
    private ImageView image,imgApprove,downInImage,upInImage;//箭头
    /**
     * Null until request 1 succeeds; lookAttach and the edit action depend on it, which is why the
     * menu stays disabled until then.
     */
    private CostReimburseDetail_WK_bean detailBean = null;

    /**
     * Read once when the activity is created and used by the supervise, cancel and delete URLs,
     * whereas the attachment and approval URLs read the token again on every call.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";
    /**
     * Starts empty and is replaced by the attachment reply; the info-section code only shows the
     * file view when this list has entries.
     */
    private List<FileMsg> fileList=new ArrayList<>();
    /**
     * Becomes true when the approval reply has no records, so a later attachment reply through
     * update() keeps the info section forced open.
     */
    private boolean isShow=false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_cost_reimburse_detail_wk;
    }


    @Override
    protected void initView() {
        // Must run before any bound field is touched, since every view used below comes from it.
        ButterKnife.bind(this);
        title_tv.setText("费用报销申请详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Kept disabled until initData has a loaded detail, so the menu cannot act on a missing
        // detailBean.
        right_bar_ll.setEnabled(false);

        mAdapter =new CostReimburseDetail_WK_Adapter();
        // With nested scrolling off, the list scrolls together with its enclosing page instead of
        // on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);


        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);

        Intent intent = getIntent();
        // The id and type extras are required here; type selects which actions the screen offers.
        ID = intent.getExtras().getString("id");
        // 0:草稿箱，1:代处理，2:申请中，3:已办结，6：我的申请
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // Only the pending-approval entry point ("1") supplies a signature flag.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Decides which actions show for each type. For example, type "4" with ApplyState "2"
        // relabels the main button as supervise and shows the menu icon, while ApplyState "3"
        // hides every action and shows no menu icon.
        if (type.equals("2")) {
            //申请中不可处理
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            // 3:已办结,不可处理，也不可编辑
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {  //0:注销/已撤销，1：待我审批，2：审批中，3：通过，4：不通过，5：撤销，6：保存
            ApplyState = intent.getExtras().getString("ApplyState");
            if (ApplyState.equals("2")) {
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("4") || ApplyState.equals("5") ||ApplyState.equals("6")) {
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (ApplyState.equals("3")) {
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }
        }else if (type.equals("6")){
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }

        // These views are not bound by ButterKnife and are looked up through viewHelper instead;
        // they must exist before any reply reaches onResponse.
        layout_info= (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout= (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout= (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        // Starts in the collapsed layout, which matches downInImage being the visible toggle.
        approval_layout.setMarginTop(true);
        imgApprove=(ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage=(ImageView) viewHelper.getView(R.id.upInImage);
        downInImage=(ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // Result id 1 routes the reply to the detail branch of onResponse.
        getDetailData(1);
    }

    /**
     * Fills the screen from detailBean and starts the follow-up requests, so it has to run after
     * the detail reply has been parsed.
     */
    private void initData() {
        if(detailBean!=null){
            head_view_layout.setHeadImageView(this,detailBean.getPicturePath());
            // If attachId is empty, no attachment request is sent and fileList stays empty, so the
            // file view never appears.
            if(!detailBean.getAttachId().equals("")){
                attachId=detailBean.getAttachId();
                getAttachData();
            }
            // Approval records are requested only when the intent supplied a workflow id.
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            head_view_layout.setNameText(detailBean.getEmplName());
            head_view_layout.setDeptText(detailBean.getDepartName());

            serialNum_layout.setRightText(detailBean.getSerialNum());
            createTime_layout.setRightText(detailBean.getCreateTime());
            totalPrice_layout.setRightText(detailBean.getTotalPrice());
            amountOfCapital_layout.setRightText(detailBean.getAmountOfCapital());

            reason_layout.setContentText(this, detailBean.getReason());
            remark_layout.setContentText(this, detailBean.getRemark());
            // The detail is now loaded, so the menu can be opened from here on.
            right_bar_ll.setEnabled(true);

        }
    }
//    查看附件
    public void getAttachData() {
        // The request is sent only if netHelper.checkUrl accepts the URL; otherwise the attachment
        // section is simply left as it is.
        if (!netHelper.checkUrl(getAttachUrl()))
            return;
        // Result id 5 sends the reply to the attachment branch of onResponse.
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }
    /**
     * The workflow id from the intent selects which approval history the server returns.
     */
    protected String getApprovalUrl() {
        String userToken = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + userToken + "&workFlowId=" + workflowid;
    }
//    审批记录
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl()))
            return;
        // Result id 6 routes the reply to the approval-record branch; it is also called from
        // onResume, after a supervise and on update events, so replies can arrive more than once.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }
    protected String getAttachUrl() {
        String userToken = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + userToken + "&attachId=" + attachId;
    }
    /**
     * Returns only the file list from the parsed attachment reply, which onResponse then casts to
     * FileMsg elements.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, FIleMsgBean.class).getFilelist();
    }
    protected ApprovalDetailsBean parseApproveList(String data) {
        return GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
    }

    /**
     * Always returns null, and every request made through getOrPostRequest in this class passes it
     * as the parameter argument.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id across the main buttons, the title bar, the attachment link and
        // the two expand/collapse arrows.
        switch (v.getId()) {
            case R.id.work_plan_feedback_btn://办理
                 // For type "4" the main button is supervise: it posts request 2 at once instead
                 // of opening the handling screen.
                 if (type.equals("4")){
                     netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                 } else {
                     Intent intent = new Intent(CostReimburseDetail_WK_Activity.this, ApproveAdd.class);
                     intent.putExtra("id", ID);
                     intent.putExtra("isSignature", isSignature);
                     intent.putExtra("workflowid" , workflowid);
                     intent.putExtra("insnodeid", insnodeid);
                     intent.putExtra("appuserid", appuserid);
                     // Request code 210 is matched in onActivityResult, so a successful handling
                     // closes this screen as well.
                     startActivityForResult(intent , 210);
                 }
                break;
            case R.id.work_look_evaluate_btn://审批进展
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:  //右上角按钮
                // The menu opens for "my applications" or for ApplyState 2, 4, 5 or 6, which are
                // the states that initPopupWindow configures buttons for; other states ignore the
                // tap.
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") ||ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;
            case R.id.plan_detail_attach_tv://查看附件
                lookAttach();
                break;
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                // When expanding, the file view is shown only if there are attachments, so an
                // empty file view is never shown.
                if(fileList.size()>0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                // Expanded and collapsed states use different top margins for the approval view;
                // the upInImage branch restores the collapsed margin.
                approval_layout.setMarginTop(false);
                break;
            case R.id.upInImage:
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
        // Covers both the handling screen and the edit screen, since both are started with request
        // code 210; on success the caller is told to refresh and this screen closes.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * 查看附件
     */
    private void lookAttach() {
        // Nothing happens until the detail has loaded, because the attachment id and reason come
        // from detailBean.
        if (detailBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("attachId", detailBean.getAttachId());
        // The reason row's title and text are sent along so the attachment list can show the
        // context of the application.
        bundle.putString("title", reason_layout.getTitle());
        bundle.putString("content", detailBean.getReason());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * 获取详情数据
     */
    private void getDetailData(int resultId) {
        // The token and id travel as query parameters of a GET request; the reply comes back to
        // onResponse under resultId.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("id", ID);
        netHelper.getRequest(resultId, HttpManager.getCostReimburseDetail_WK, map, null);
    }

    /**
     * An inner class so it can read the activity's index field; each row shows one expense line of
     * the loaded detail.
     */
    public class CostReimburseDetail_WK_Adapter extends BaseQuickAdapter<CostReimburseDetail_WK_bean.CostReimburseDetailsDTO, AutoBaseViewHolder> {

        public CostReimburseDetail_WK_Adapter() {
            super(R.layout.item_cost_reimburse_detail_wk);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, CostReimburseDetail_WK_bean.CostReimburseDetailsDTO item) {
            TextViewItemGroup view = helper.getView(R.id.title_tv);
            TextViewDetailItemGroup departName_layout = helper.getView(R.id.departName_layout);
            TextViewDetailItemGroup emplName_layout = helper.getView(R.id.emplName_layout);
            TextViewDetailItemGroup reimbursementDate_layout = helper.getView(R.id.reimbursementDate_layout);
            TextViewDetailItemGroup departBudgetTypeName_layout = helper.getView(R.id.departBudgetTypeName_layout);
            TextViewDetailItemGroup remainderPrice_layout = helper.getView(R.id.remainderPrice_layout);
            TextViewDetailItemGroup reimbursePrice_layout = helper.getView(R.id.reimbursePrice_layout);
            TextViewDetailItemGroup accountName_layout = helper.getView(R.id.accountName_layout);
            TextViewDetailItemGroup depositBank_layout = helper.getView(R.id.depositBank_layout);
            TextViewDetailItemGroup account_layout = helper.getView(R.id.account_layout);

            // The title numbers rows from 1: with index 1, the row at position 0 reads
            // "费用报销明细(1):" and the row at position 2 reads "费用报销明细(3):".
            view.setTitleText("费用报销明细"+"(" + (index + Integer.valueOf(helper.getLayoutPosition())) + "):");
            view.setTitleSize(17);
            departName_layout.setRightText(item.getDepartName());
            emplName_layout.setRightText(item.getEmplName());
            reimbursementDate_layout.setRightText(item.getReimbursementDate());
            departBudgetTypeName_layout.setRightText(item.getDepartBudgetTypeName());
            remainderPrice_layout.setRightText(item.getRemainderPrice());
            reimbursePrice_layout.setRightText(item.getReimbursePrice());
            accountName_layout.setRightText(item.getAccountName());
            depositBank_layout.setRightText(item.getDepositBank());
            account_layout.setRightText(item.getAccount());
        }
    }

    /**
     * Each case is a result id given when the request was sent, and each compares the response
     * code as a string, where "200" means success.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if ((String.valueOf(response.getCode())).equals("200")) {
                    String data = response.getData();
                    // The list is set before initData, so the rows and the header appear together
                    // from the same reply.
                    detailBean = response.getJsonToEntityClass(CostReimburseDetail_WK_bean.class, response);
                    mAdapter.setNewData(detailBean.getCostReimburseDetails());
                    initData();
                } else if ((String.valueOf(response.getCode())).equals("103")) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    // Any other failure of the detail request closes the screen after showing the
                    // server's message, since there is nothing to display.
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;

            case 2:// 督办请求
                if ((String.valueOf(response.getCode())).equals("200")) {
                    UIUtils.showToast(response.getDes());
                    // After a successful supervise the approval records are fetched again so the
                    // new entry shows up.
                    getApprovalData();
                } else if ((String.valueOf(response.getCode())).equals("103")) {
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
                // A successful reply under id 3 tells the caller to refresh and closes this
                // screen.
                if ((String.valueOf(response.getCode())).equals("200")) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else if ((String.valueOf(response.getCode())).equals("103")) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            // Shared by cancel and delete from the menu; success returns RESULT_OK so the caller
            // can refresh its list.
            case 4:
                if ((String.valueOf(response.getCode())).equals("200")) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // isNotTwohundred runs first for every failure, and only code 103 then adds
                    // the login redirect.
                    isNotTwohundred(response);
                    if ((String.valueOf(response.getCode())).equals("103")) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5:
                if ((String.valueOf(response.getCode())).equals("200")) {
                    // The cast relies on parseList returning the file list from FIleMsgBean.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    // update() re-applies the forced-open layout if the approval reply already
                    // found no records, because the two replies can arrive in either order.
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
//            审批记录
            case 6:
                if ((String.valueOf(response.getCode())).equals("200")) {
                    ApprovalDetailsBean nBean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty state counts as 6 (saved): "" shows approve_6 and "3" shows
                    // approve_3, while any value not listed below leaves the icon unchanged.
                    int state = nBean.getApplyState().equals("")?6:Integer.parseInt(nBean.getApplyState());
                    switch (state){
                        case 2://审批中
                            imgApprove.setImageResource(R.mipmap.approve_2);
                            break;
                        case 3://已完成
                            imgApprove.setImageResource(R.mipmap.approve_3);
                            break;
                        case 4://不通过
                            imgApprove.setImageResource(R.mipmap.approve_4);
                            break;
                        case 5://撤销
                            imgApprove.setImageResource(R.mipmap.approve_5);
                            break;
                        case 6://保存
                            imgApprove.setImageResource(R.mipmap.approve_6);
                            break;
                    }
                    approval_layout.setElapsedTime(nBean.getElapsedTime());
                    approval_layout.setAdapter(nBean.getNodeRecordlist());
                    // With no approval records there is nothing to collapse against, so the info
                    // section is forced open and both arrows are hidden; isShow records this for a
                    // later attachment reply.
                    if(nBean.getNodeRecordlist().size()==0){
                        isShow=true;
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
                    // Unlike the detail and attachment branches, a failure here other than 103
                    // leaves the screen open, because only the approval view is affected.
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
    //    订阅方法，刷新审批记录
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        // Refreshes the approval records when another screen posts an update event, provided a
        // workflow id is known.
        if(updateInfo.isUpdate()){
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }
    //    ----控制附件和审批记录的显示和隐藏----
    public void update(){
        // Does the same forced-open layout as the empty-records branch of case 6, so whichever
        // reply arrives second completes it.
        if(isShow==true){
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
        // Every return to the screen reloads approval records, in addition to the fetch started
        // from initData, but only while a login token is stored.
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }
    @Override
    protected void onError(Call call, Exception e, int id) {
        // Adds nothing to the base error handling; a failed request leaves the screen as it was.
        super.onError(call, e, id);
    }


    /**
     * 按钮菜单 --获取popupWindow
     */
    private void getPopupWindow() {
        // Reuses the existing window; its buttons were set up once and still match, because type
        // and ApplyState do not change after initView.
        if (popupWindow != null) {
            // The x offset right-aligns the menu with the title-bar button: a 120 px button and a
            // 300 px menu give an offset of -180.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            this.initPopupWindow();
        }
    }

    /**
     * Builds the menu, sets up its buttons for the current type and ApplyState, then shows it at
     * the same position as getPopupWindow.
     */
    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // 创建PopupWindow实例，宽度和高度均为自适应
        popupWindow = new PopupWindow(popipWindow_view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // 设置动画效果,样式
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // A touch on the shown menu content dismisses it and clears the field, so the next open
        // builds the window again; returning false leaves the event unconsumed.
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
        // A background drawable is set, here fully transparent, so the focusable window can also
        // be dismissed by touching outside it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState= (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

        //   0:注销/已撤销，1：待我审批，2：审批中，3：通过，4：不通过，5：撤销，6：保存
        if (type.equals("6")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }else if (ApplyState.equals("2")){
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("撤销");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }else if (ApplyState.equals("4")) {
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
        } else if (ApplyState.equals("6")) {//保存显示编辑和删除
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
                // The global edit flag is raised before the add screen opens with the current
                // detail, so that screen runs in edit mode.
                BaseApplication.isEditData=true;
                Intent intent = new Intent(CostReimburseDetail_WK_Activity.this, CostReimburseAdd_WK_Activity.class);
                // Passes the whole loaded detail and uses request code 210, so a successful edit
                // closes this screen through onActivityResult.
                intent.putExtra("editData", detailBean);
                startActivityForResult(intent, 210);
            }
        });
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same button deletes by application id for "my applications" and otherwise
                // cancels by workflow id; both confirmations post under result id 4.
                if(type.equals("6")){
                    dialog2 = UsualDialogger.Builder(CostReimburseDetail_WK_Activity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view12 -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                            .setOnCancelClickListener("取消", view1 -> {

                            })
                            .build()
                            .shown();
                } else {
                    dialog2 = UsualDialogger.Builder(CostReimburseDetail_WK_Activity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view12 -> netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null))
                            .setOnCancelClickListener("取消", view1 -> {

                            })
                            .build()
                            .shown();
                }
            }
        });

        // Deletes by application id after confirmation; the reply is handled in case 4 like
        // cancel.
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2 = UsualDialogger.Builder(CostReimburseDetail_WK_Activity.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view12 -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                        .setOnCancelClickListener("取消", view1 -> {

                        })
                        .build()
                        .shown();
            }
        });
        // 在右上角按钮下方显示菜单，与按钮右边缘对齐
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }
}
