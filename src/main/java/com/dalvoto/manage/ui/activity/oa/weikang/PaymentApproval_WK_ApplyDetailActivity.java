/*
 * Shows one payment approval request and lets the user act on it. initView reads the launch
 * extras, sets which buttons and menu entries are visible from type and ApplyState, and starts
 * detail request 1. onResponse dispatches every network reply by request id. When detail request 1
 * succeeds, initData fills the rows and starts the attachment request (5) and the approval-record
 * request (6). Ids 2 and 4 come from the feedback button and the top-right menu. fileList and
 * isShow carry state between replies 5 and 6, so the expanded or collapsed layout comes out the
 * same whichever reply arrives first.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.weikang.PaymentApproval_WK_ApplyDetailBean;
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
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * 付款审批单详情
 */
public class PaymentApproval_WK_ApplyDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are filled by the generated binder when ButterKnife.bind runs at the start of
     * initView, so they are null before that call.
     */
    @BindView(R.id.title_tv)
    TextView title_tv;  //标题
    ////////
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;  //返回
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;  //显示三个点的
    @BindView(R.id.button_menu)
    ImageView button_menu;  //显示三个点的按钮
    ////////上方用户名和部门
    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;
    @BindView(R.id.serial_number_layout)
    TextViewDetailItemGroup serial_number_layout;
    @BindView(R.id.apply_date_layout)
    TextViewDetailItemGroup apply_date_layout;
    @BindView(R.id.paymentStyle_layout)
    TextViewDetailItemGroup paymentStyle_layout;
    @BindView(R.id.accountName_layout)
    TextViewDetailItemGroup accountName_layout;
    @BindView(R.id.depositBank_layout)
    TextViewDetailItemGroup depositBank_layout;
    @BindView(R.id.account_layout)
    TextViewDetailItemGroup account_layout;
    @BindView(R.id.paymentDate_layout)
    TextViewDetailItemGroup paymentDate_layout;
    @BindView(R.id.departBudgetTypeName_layout)
    TextViewDetailItemGroup departBudgetTypeName_layout;
    @BindView(R.id.monthRemainderPrice_layout)
    TextViewDetailItemGroup monthRemainderPrice_layout;
    @BindView(R.id.paymentPrice_layout)
    TextViewDetailItemGroup paymentPrice_layout;
    @BindView(R.id.dx_PaymentPrice_layout)
    TextViewDetailItemGroup dx_PaymentPrice_layout;
    @BindView(R.id.billCount_layout)
    TextViewDetailItemGroup billCount_layout;
    @BindView(R.id.yearRemainderPrice_layout)
    TextViewDetailItemGroup yearRemainderPrice_layout;
    @BindView(R.id.abstract_layout)
    TextViewContentDetailItemGroup abstract_layout;
    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;
    //////////
    @BindView(R.id.button_ll)
    LinearLayout button_ll;
    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;
    @BindView(R.id.work_look_evaluate_btn)
    Button work_look_evaluate_btn;
    /**
     * Unlike the annotated fields above, these views are fetched by hand through viewHelper in
     * initView.
     */
    private ApprovalInfoView approval_layout;  //审核信息
    private FileInfoView fileinfo_layout;   //附件信息
    private ImageView imgApprove, downInImage, upInImage;//审核通过的状态、附件列表下拉、附件列表上拉
    private LinearLayout layout_details, isShowView, layout_info;

    /**
     * Sent as the "id" parameter of the detail request and as the id in the delete URL.
     */
    private String ID = "";
    /**
     * Must be present in the launch extras, because initView calls equals on it straight away.
     */
    private String type = "";  //1、从普通待审批列表进来这里为“”不为空type=1；2、从抄送我的type等于2；3、从我发起的type等于3;4、从已审批type等于4;6我的草稿type等于6
    /**
     * Read from the Intent only when type is "4". For every other type it stays "", so the
     * ApplyState checks in onClick and initPopupWindow match nothing.
     */
    private String ApplyState = ""; //1待审批、2审批中、3草稿已完成、4草稿未完成、5已审批
    /**
     * Read only for type "1" and passed on unchanged to ApproveAdd.
     */
    private String isSignature = ""; //1显示、0隐藏
    private String appuserid = "";  //审批人ID：用于获取人员列表（当反馈和回复才使用）
    /**
     * Forwarded to ApproveAdd together with appuserid and workflowid.
     */
    private String insnodeid = "";  //流程步骤ID:我的审批（当为待审批="AuditStatus":1时才使用）workflowid、insnodeid都不为空的时候被驳回后才能再次提交
    /**
     * When empty, every approval-record request is skipped: in initData, onResume and the EventBus
     * handler.
     */
    private String workflowid = "";  //待办流程id
    /**
     * Created lazily on the first menu click. It is set back to null when its content is touched,
     * so the next click builds a new one.
     */
    private PopupWindow popupWindow = null;
    /**
     * Holds the most recent confirmation dialog opened from the menu.
     */
    private UsualDialogger dialog2 = null;
    /**
     * Stays null until reply 1 succeeds. initData and lookAttach do nothing while it is null.
     */
    private PaymentApproval_WK_ApplyDetailBean detailBean = null;
    /**
     * Read once when the activity is constructed and used for the feedback, revoke and delete
     * URLs. The other requests read the token again each time.
     */
    private String token = SPUtils.getString("token", "");

    /**
     * Set in initData from the detail bean. getAttachUrl reads it, so it must be set before
     * getAttachData runs.
     */
    private String attachId = "";
    /**
     * Empty until reply 5 succeeds. Its size decides whether the attachment block may be shown.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    /**
     * Set to true by reply 6 when there are no approval records. update() checks it after reply 5,
     * so the expanded layout still applies if the records arrived first.
     */
    private boolean isShow = false;  //是否附件列表和审核记录全部隐藏 默认不是全部隐藏
    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_approval_wk_apply_detail;
    }

    @Override
    protected void initView() {
        // Must come before any use of the annotated fields below.
        ButterKnife.bind(this);
        title_tv.setText("付款审批单详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Kept disabled until initData has loaded the details, so the menu cannot open with no
        // bean behind it.
        right_bar_ll.setEnabled(false);

        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);

        Intent intent = getIntent();
        // getExtras() must be non-null, since each extra is read from it directly.
        ID = intent.getExtras().getString("id");//ID
        type = intent.getExtras().getString("type");//type
        appuserid = intent.getExtras().getString("appuserid");//审核人id
        insnodeid = intent.getExtras().getString("insnodeid");//流程步骤ID
        workflowid = intent.getExtras().getString("workflowid");//待办流程id
        // For any other type isSignature keeps its empty default.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");//只有待审批才使用
        }
        // Type "1" keeps the layout defaults. "2" hides both the feedback button and the bottom
        // bar, "3" hides only the bar, "4" depends on ApplyState, and "6" hides both and shows the
        // menu icon.
        if (type.equals("2")) {//抄送我的
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {//我发起的
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {//已审批
            ApplyState = intent.getExtras().getString("ApplyState");//ApplyState 1待审批、2审批中、3草稿已完成、4草稿未完成、5已审批
            // Here the feedback button is relabelled as a supervise action. For type "4", onClick
            // sends request 2 instead of opening ApproveAdd.
            if (ApplyState.equals("2")) {
                work_plan_feedback_btn.setText("督办");//审批中
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {//草稿未完成、已审批、审批拒绝
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (ApplyState.equals("3")) {//草稿已完成
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }
        } else if (type.equals("6")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }

        isShowView = (LinearLayout) viewHelper.getView(R.id.isShowView);
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        // Starts with the top margin for the collapsed state. The expand and collapse clicks and
        // reply 6 switch it.
        approval_layout.setMarginTop(true);//设置空余

        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // The result id 1 is the id onResponse receives for this reply.
        getDetailData(1);
    }

    /**
     * Called only from reply 1. It fills the header and the rows from detailBean, may start
     * requests 5 and 6, and enables the menu last.
     */
    private void initData() {
        if (detailBean != null) {
            head_view_layout.setHeadImageView(this, detailBean.getPicturePath());
            // Starts attachment request 5 only for a non-empty attachment id. Because equals is
            // called on it, the bean must carry a non-null string.
            if (!detailBean.getAttachId().equals("")){
                attachId= detailBean.getAttachId();
                getAttachData();
            }
            if(!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }
            head_view_layout.setNameText(detailBean.getEmplName());//姓名
            head_view_layout.setDeptText(detailBean.getDepartName());

            serial_number_layout.setRightText(detailBean.getSerialNum());//序列号
            apply_date_layout.setRightText(detailBean.getCreateTime());//经办时间
            paymentStyle_layout.setRightText(detailBean.getPaymentStyle());//支付方式
            accountName_layout.setRightText(detailBean.getAccountName());//户名
            depositBank_layout.setRightText(detailBean.getDepositBank());//开户行
            account_layout.setRightText(detailBean.getAccount());//账号
            paymentDate_layout.setRightText(detailBean.getPaymentDate());//付款日期
            departBudgetTypeName_layout.setRightText(detailBean.getDepartBudgetTypeName());//预算类型
            monthRemainderPrice_layout.setRightText(detailBean.getMonthRemainderPrice());//预算余额
            paymentPrice_layout.setRightText(detailBean.getPaymentPrice());//申请支付金额
            dx_PaymentPrice_layout.setRightText(detailBean.getDx_PaymentPrice());//大写申请支付金额
            billCount_layout.setRightText(detailBean.getBillCount());//票据张数
            yearRemainderPrice_layout.setRightText(detailBean.getYearRemainderPrice());//年度预算余额
            abstract_layout.setContentText(this, detailBean.getAbstractX());//描述

            // Until this runs, clicks on the top-right area are ignored.
            right_bar_ll.setEnabled(true);
        }
    }
    /**
     * checkUrl can stop the call; otherwise the reply comes back to onResponse as id 5.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }
    /**
     * Builds a GET query from the current stored token and workflowid, appended as they are.
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    /**
     * 获取审核记录接口
     */
    public void getApprovalData() {
        // Same guard as the attachment request; the reply arrives as id 6.
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }
    /**
     * Uses the attachId field, which initData must have set beforehand.
     */
    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }
    /**
     * Returns only the file list of the parsed FIleMsgBean. Reply 5 casts it to List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean fileBean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return fileBean.getFilelist();
    }
    protected ApprovalDetailsBean parseApproveList(String data) {
        ApprovalDetailsBean detialBean = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return detialBean;
    }
    @Override
    public void onClick(View v) {
        // Dispatches by view id; ids not listed here do nothing.
        switch (v.getId()) {
            // Expands the info area. The attachment block is shown only when reply 5 produced
            // files. The arrows swap so only the collapse arrow stays visible.
            case R.id.downInImage://开
                layout_info.setVisibility(View.VISIBLE);
                isShowView.setVisibility(View.VISIBLE);
                if (fileList.size()>0){
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            // Collapses everything, including the attachment block, whatever fileList holds.
            case R.id.upInImage://关
                layout_info.setVisibility(View.GONE);
                isShowView.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.plan_detail_attach_tv://查看附件
                lookAttach();//查看附件
                break;
            // Type "6" always opens the menu. Otherwise ApplyState must be "2", "4", "5" or "6".
            // For example, type "4" with ApplyState "3", or any type with an empty ApplyState,
            // does nothing.
            case R.id.right_bar_ll:
                if (type.equals("6")) {
                    getPopupWindow();//显示屏幕右上方的三个点击的按钮点击操作
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();//显示屏幕右上方的三个点击的按钮点击操作
                }
                break;
            case R.id.work_plan_feedback_btn://反馈
                // Type "4" sends request 2 using the token captured at construction. Other types
                // open ApproveAdd with request code 210, which onActivityResult handles.
                if (type.equals("4")) {//已审批
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {
                    Intent intent = new Intent(PaymentApproval_WK_ApplyDetailActivity.this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }
                break;
            case R.id.work_look_evaluate_btn://查看评价
                // Passes only workflowid; ApproveDetial gets nothing else from this screen.
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);//待办流程id
                startActivity(ApproveDetial.class, bundle);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 210 is shared by ApproveAdd and the edit screen. Either one returning OK closes
        // this screen and passes OK back to the caller.
        if (210 == requestCode && resultCode == Activity.RESULT_OK) {//返回上一个界面并刷新
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        }
    }
    /**
     * 查看附件
     */
    private void lookAttach() {
        // Does nothing until the details have loaded.
        if (detailBean == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("attachId", detailBean.getAttachId());
        // The title comes from the abstract row's label, and the content from the bean's abstract
        // text.
        bundle.putString("title", abstract_layout.getTitle());
        bundle.putString("content", detailBean.getAbstractX());
        startActivity(LookAttachListActivity.class, bundle);
    }
    /**
     * Returns null, and every getOrPostRequest call here passes this value as its parameter
     * argument.
     */
    protected String getParameter() {
        return null;
    }
    /**
     * 付款审批单详情
     */
    private void getDetailData(int resultId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("id", ID);
        netHelper.getRequest(resultId, HttpManager.getPaymentApproval_WKApplyDetail, map, null);
    }
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // The parsed bean becomes the shared detailBean that initData, lookAttach and
                    // the edit menu entry read.
                    detailBean = response.getJsonToEntityClass(PaymentApproval_WK_ApplyDetailBean.class, response);
                    initData();//填充
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();// 结束所有页面
                    startActivity(LoginActivity.class);//页面被销毁了就销毁了，重新开启一个
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // After a successful request 2, the approval records are reloaded so the new
                    // entry shows.
                    getApprovalData();//重新获取
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();// 结束所有页面
                    startActivity(LoginActivity.class);//页面被销毁了就销毁了，重新开启一个
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // Success reports OK so the calling screen can refresh, then closes.
                    setResult(Activity.RESULT_OK);//刷新主界面
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();// 结束所有页面
                    startActivity(LoginActivity.class);//页面被销毁了就销毁了，重新开启一个
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            // Reply to the revoke or delete confirmed from the menu.
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(Activity.RESULT_OK);//刷新主界面
                    finish();
                } else {
                    // Runs before the 103 check, for every non-200 code.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();// 结束所有页面
                        startActivity(new Intent(this, LoginActivity.class));//页面被销毁了就销毁了，重新开启一个
                        finish();
                    }
                }
                break;
            case 5:
                if (response.getCode() == 200) {
                    // The unchecked cast depends on parseList returning FileMsg elements.
                    List<?> list = parseList(response.getData());
                    fileList= (List<FileMsg>) list;
                    fileinfo_layout.setAdapter(fileList);
                    // Reapplies the expanded layout if reply 6 has already found no records.
                    update();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();// 结束所有页面
                        startActivity(LoginActivity.class);//页面被销毁了就销毁了，重新开启一个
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
                    // An empty state maps to 6. For example, "3" selects approve_3, while "1"
                    // matches no case, so the image keeps whatever resource it had. Non-numeric
                    // text would make parseInt throw.
                    int ApprovalStatus = bean.getApplyState().equals("") ? 6 : Integer.parseInt(bean.getApplyState());
                    switch (ApprovalStatus) {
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
                    //单据用时
                    approval_layout.setElapsedTime(bean.getElapsedTime());
                    approval_layout.setAdapter(bean.getNodeRecordlist());
                    // With no records there is nothing to collapse, so everything stays expanded
                    // and both arrows are hidden. The attachment block appears only if reply 5 has
                    // already filled fileList; otherwise update() handles it later.
                    if (bean.getNodeRecordlist().size()==0){//空的时候才这样
                        isShow=true;
                        layout_info.setVisibility(View.VISIBLE);
                        isShowView.setVisibility(View.VISIBLE);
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
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();// 结束所有页面
                        startActivity(LoginActivity.class);//页面被销毁了就销毁了，重新开启一个
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * Runs when an UpdateInfo is posted to EventBus while this activity is subscribed. It reloads
     * the records only when the flag is set and workflowid is present.
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {//(注意方法串名和参数的类型)
        if(updateInfo.isUpdate()){
            if(!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }
        }

    }
    /**
     * Does nothing unless reply 6 has set isShow. It mirrors the empty-records branch of reply 6.
     */
    public void update(){
        //是否都需要显示
        if (isShow){
            isShowView.setVisibility(View.VISIBLE);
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
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the approval records each time the screen returns to the front, but only with a
        // stored token and a workflowid.
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if(!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }
        }
    }
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);

    }
    /**
     * The first click only builds and shows the menu through initPopupWindow. The x offset of
     * anchor width minus the content's measured width lines up the two right edges. For example, a
     * 120 px anchor and 300 px content give -180.
     */
    private void getPopupWindow() {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * Builds the menu once per popupWindow instance. Entry visibility and labels are decided here
     * from type and ApplyState, which do not change after initView. The popup is focusable.
     */
    protected void initPopupWindow() {

        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);

        popupWindow = new PopupWindow(popipWindow_view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);

        //设置PopupWindow 触摸事件
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the content closes the popup and drops it, so the next menu click
                // rebuilds it. Returning false leaves the event unconsumed.
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // 设置菜单背景
        ColorDrawable dw = new ColorDrawable(0);
        // Color 0 is fully transparent, so only the inflated layout is visible.
        popupWindow.setBackgroundDrawable(dw);

        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

        //设置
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

        //编辑
        button_feedback.setOnClickListener(new View.OnClickListener() {
            // The edit action is wired the same way whatever the label. It sets the global
            // isEditData flag, passes detailBean as "editData", and uses code 210 so a successful
            // edit closes this screen.
            @Override
            public void onClick(View v) {
                BaseApplication.isEditData = true;
                Intent intent = new Intent(PaymentApproval_WK_ApplyDetailActivity.this, PaymentApprovalAdd_WK_Activity.class);
                intent.putExtra("editData", detailBean);
                startActivityForResult(intent, 210);
            }
        });

        // 撤销或删除
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "6" deletes by ID through getUrl3; every other case revokes by workflowid
                // through getUrl2. Both confirmed actions come back as reply 4.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(PaymentApproval_WK_ApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build()
                            .shown();
                } else {
                    dialog2 = UsualDialogger.Builder(PaymentApproval_WK_ApplyDetailActivity.this)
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
        // 删除
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always deletes by ID, and the reply arrives as id 4.
                dialog2 = UsualDialogger.Builder(PaymentApproval_WK_ApplyDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                        .setOnCancelClickListener("取消", view -> {
                        })
                        .build()
                        .shown();
            }
        });

        // Shows the newly built menu with the same right-aligned offset that getPopupWindow uses
        // when it reuses one.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }
}
