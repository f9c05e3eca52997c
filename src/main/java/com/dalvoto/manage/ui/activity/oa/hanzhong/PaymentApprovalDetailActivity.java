/*
 * Shows one payment application and, depending on how the screen was opened, lets the user approve
 * it, supervise it, or withdraw, edit or delete it. initView reads the record id, list type and
 * workflow ids from the intent extras, then chooses which bottom buttons and menu icon appear, and
 * starts the detail request. Requests go through netHelper with numeric ids, and onResponse
 * switches on that id: 1 is detail, 2 is supervise, 4 is withdraw or delete, 5 is attachments and
 * 6 is approval flow. The detail reply fills the item groups and starts the attachment and
 * approval requests. When there are no approval records, the detail section opens fully, and
 * update repeats that if the attachment reply arrives afterwards. Server code 103 closes every
 * activity and opens the login screen.
 */
package com.dalvoto.manage.ui.activity.oa.hanzhong;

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
import com.dalvoto.manage.model.bean.OA.hanzhong.PaymentApprovalDetailBean;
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
 * 付款申请单详情
 */

public class PaymentApprovalDetailActivity extends BaseActivity implements View.OnClickListener {


    /**
     * 标题
     */
    TextView title_tv;
    /**
     * 返回
     */
    LinearLayout left_bar_ll;
    /**
     * 菜单
     */
    LinearLayout right_bar_ll;
    /**
     * 菜单
     */
    ImageView button_menu;

    /**
     * 申请人信息
     */
    ImageViewDetailItemGroup head_view_layout;

    /**
     * 编号
     */
    TextViewDetailItemGroup serial_number_layout;
    /**
     * 申请日期
     */
    TextViewDetailItemGroup apply_date_layout;
    /**
     * 单位
     */
    TextViewDetailItemGroup unit_layout;

    /**
     * 摘要
     */
    TextViewContentDetailItemGroup abstract_QF_layout;

    /**
     * 付款金额
     */
    TextViewDetailItemGroup paymentPrice_layout;
    /**
     * 金额大写
     */
    TextViewDetailItemGroup dx_PaymentPrice_layout;
    /**
     * 付款方式
     */
    TextViewDetailItemGroup paymentStyle_layout;
    /**
     * 单位名称
     */
    TextViewDetailItemGroup unitName_layout;
    /**
     * 开户银行
     */
    TextViewDetailItemGroup depositBank_layout;
    /**
     * 账号
     */
    TextViewDetailItemGroup account_layout;

    /**
     * 发票张数
     */
    TextViewDetailItemGroup billCount_layout;

    /**
     * 备注
     */
    TextViewContentDetailItemGroup remark_layout;

    /**
     * 附件
     */

    LinearLayout plan_detail_attach_ll;

    /**
     * 附件名称
     */
    TextView plan_detail_attach_tv;


    /**
     * 底部按钮
     */
    LinearLayout button_ll;

    /**
     * 审批or督办
     */
    Button work_plan_feedback_btn;
    /**
     * 查看审核
     */
    Button work_look_evaluate_btn;

    /**
     * 摘要明细布局
     */
    private LinearLayout layout_info;
    /**
     * 附件布局(解析状态)
     */
    private FileInfoView fileinfo_layout;
    /**
     * 审批布局(解析状态)
     */
    private ApprovalInfoView approval_layout;
    /**
     * 点击收缩图片上箭头
     */
    private ImageView upInImage;
    /**
     * 点击收缩图片下箭头
     */
    private ImageView downInImage;
    /**
     * 审批图片(解析状态)
     */
    private ImageView imgApprove;


    private boolean isOpen;
    /**
     * 传递过来的 ID
     */
    private String ID = "";


    /**
     * 类型
     * 1--待办
     * 2--已办
     * 3--已发
     * 4--我的申请单
     */
    private String type = "";
    /**
     * 申请单状态
     * 1---tab全部
     * 2---tab待审批
     * 3---tab否决
     * 4---tab草稿
     * 5---tab已撤回
     * 6---tab已通过
     */
    private String ApplyState = "";

    /**
     * 是否有权限处理待办
     */
    private String isSignature = "";
    /**
     * 人员相关信息
     */
    private String appuserid = "";
    /**
     * Node id from the intent; the only use is being forwarded, together with appuserid, to
     * ApproveAdd when the user approves.
     */
    private String insnodeid = "";
    /**
     * 流程信息
     */
    private String workflowid = "";

    /**
     * Created on the first menu tap by initPopupWindow, and set back to null when the popup is
     * touched, so the next tap builds it again.
     */
    private PopupWindow popupWindow = null;
    /**
     * Holds the most recent confirm dialog built from the menu's withdraw or delete actions.
     */
    private UsualDialogger dialog2 = null;

    /**
     * bean
     */
    private PaymentApprovalDetailBean paymentApprovalDetailBean = null;

    /**
     * 封装Token
     */
    private String token = SPUtils.getString("token", "");
    //附件ID
    private String attachId = "";
    /**
     * Starts empty so the size checks in onClick, update and the approval reply work before any
     * attachment reply, and is replaced by the request-5 result.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    //没有审批记录则默认展开详情布局
    private boolean isShow = false;


    /**
     * Layout for this screen; it must contain every id the ViewBinder requires, or binding in
     * initView fails.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_approval_detail;
    }

    @Override
    protected void initView() {
        // Binding must happen before any of the bound fields below are touched.
        ButterKnife.bind(this);
        title_tv.setText("付款申请单详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // The menu stays disabled until initData has a loaded detail, because the menu's edit
        // action passes that detail on.
        right_bar_ll.setEnabled(false);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);
        Intent intent = getIntent();
        // getExtras() is used without a null check, and type and ApplyState are compared with
        // equals directly, so callers must always supply "type", and "ApplyState" when type is
        // "4"; a missing one throws NullPointerException.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // isSignature is only read for to-do items (type 1); for other types it stays "" and is
        // forwarded to ApproveAdd as "".
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        if (type.equals("2")) {
            //已办理
            work_plan_feedback_btn.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            //抄送
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            // ApplyState is only read for type 4. For every other type it stays "", so the
            // ApplyState checks in the menu code match nothing.
            ApplyState = intent.getExtras().getString("ApplyState");
            if (ApplyState.equals("2")) {
                //待审批
                work_plan_feedback_btn.setText("督办");
                // The caption changes to supervise for pending items, and the click handler sends
                // request 2 instead of opening ApproveAdd.
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {
                //草稿
                button_menu.setVisibility(View.VISIBLE);
                // In states 4, 5 and 6, only the menu is offered; the bottom action button is
                // hidden.
                work_plan_feedback_btn.setVisibility(View.GONE);
            } else if (ApplyState.equals("3")) {
                //否决
                work_plan_feedback_btn.setVisibility(View.GONE);

            }
        } else if (type.equals("6")) {
            // Type 6 is handled like a draft: the menu icon is shown and the action button is
            // hidden, with no ApplyState needed.
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }
        //摘要明细布局
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        //附件布局(解析状态)
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        //审批布局(解析状态)
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        // The detail section starts collapsed, so the approval block starts with its top margin;
        // the arrow handlers switch this back and forth.
        approval_layout.setMarginTop(true);
        //审批图片(解析状态)
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        //点击收缩图片上箭头
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        //点击收缩图片下箭头
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        //点击事件
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // Only the detail request starts here; the attachment and approval-flow requests follow
        // from its reply, in initData.
        getData();
    }

    /**
     * Runs once for each successful detail reply. With a null bean nothing happens, and the menu
     * stays disabled.
     */
    private void initData() {
        if (paymentApprovalDetailBean != null) {
            head_view_layout.setHeadImageView(this, paymentApprovalDetailBean.getPicturePath());
            //如果附件ID不为空
            if (!paymentApprovalDetailBean.getAttachId().equals("")) {
                //附件ID
                attachId = paymentApprovalDetailBean.getAttachId();
                // attachId must be assigned before this call, because getAttachUrl reads the
                // field. For example, attachId "7" gives a URL ending in "&attachId=7".
                getAttachData();
            }

            //token和流程都不为空时获取审批
            if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
                // onResume issues the same request, so approval replies (id 6) can arrive more
                // than once; each reply simply redraws the approval block.
                getApprovalData();
            }
            head_view_layout.setNameText(paymentApprovalDetailBean.getEmplName());
            head_view_layout.setDeptText(paymentApprovalDetailBean.getDeptName());
            //编号
            serial_number_layout.setRightText(paymentApprovalDetailBean.getSerialNum());
            //申请日期
            apply_date_layout.setRightText(paymentApprovalDetailBean.getCreateTime());
            //单位
            unit_layout.setRightText(paymentApprovalDetailBean.getUnit());
            //摘要
            abstract_QF_layout.setContentText(this, paymentApprovalDetailBean.getAbstract_QF());
            //付款金额
            paymentPrice_layout.setRightText(paymentApprovalDetailBean.getPaymentPrice());
            //金额大写
            dx_PaymentPrice_layout.setRightText(paymentApprovalDetailBean.getDx_PaymentPrice());
            //付款方式
            paymentStyle_layout.setRightText(paymentApprovalDetailBean.getPaymentStyle());
            //单位名称
            unitName_layout.setRightText(paymentApprovalDetailBean.getUnitName());
            //开户银行
            depositBank_layout.setRightText(paymentApprovalDetailBean.getDepositBank());
            //账号
            account_layout.setRightText(paymentApprovalDetailBean.getAccount());
            //发票张数
            billCount_layout.setRightText(paymentApprovalDetailBean.getBillCount());
            //备注
            remark_layout.setContentText(this, paymentApprovalDetailBean.getRemark());
            // Enabling the menu only after every field is filled means the edit action always has
            // a bean to pass on.
            right_bar_ll.setEnabled(true);
        }
    }

    /**
     * 获取附件
     */
    public void getAttachData() {
        // If checkUrl rejects the URL, nothing is sent, fileList stays empty, and the attachment
        // block is never shown.
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        // Request id 5: the reply is parsed in onResponse into fileList and the attachment view.
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    //获取审批流程
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        // Request id 6: the reply sets the approval status image, the records and, when there are
        // no records, the expanded layout.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }


    /**
     * Uses the token field read when the activity was created, while the attachment and approval
     * URLs read the token again on each call. Example: token "abc" and ID "12" give the base URL
     * followed by "?token=abc&id=12".
     */
    protected String getUrl() {
        String url = HttpManager.getPaymentApproval_QFApplyDetail;
        String userurl = url + "?token=" + token + "&id=" + ID;
        return userurl;
    }

    /**
     * 附件地址
     */
    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        String url = HttpManager.LOOKATTACH_URL;
        String userurl = url + "?token=" + token + "&" + "attachId" + "=" + attachId;
        return userurl;
    }

    /**
     * 审批地址
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        String url = HttpManager.approveDetial;
        // Example: workflowid "w1" gives the base URL followed by "?token=<current
        // token>&workFlowId=w1".
        String userurl = url + "?token=" + token + "&" + "workFlowId" + "=" + workflowid;
        return userurl;
    }

    /**
     * Always returns null, and that null is passed as the parameter argument to every request on
     * this screen.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Parses the attachment reply into FIleMsgBean and returns its file list; the request-5
     * handler casts the result to List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, FIleMsgBean.class).getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        return GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
    }


    @Override
    public void onClick(View v) {
        Bundle bundle;
        // The two arrow cases mirror each other. Down expands: the detail is shown, attachments
        // appear only when there are files, the approval top margin is removed, and up becomes the
        // visible arrow. Up collapses and reverses every one of those steps.
        switch (v.getId()) {
            //点击收缩图片下箭头
            case R.id.downInImage:
                //摘要明细布局
                layout_info.setVisibility(View.VISIBLE);
                abstract_QF_layout.setBackgroup(this, "null");
                //附件布局(解析状态)
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                //点击收缩图片上箭头
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            //点击收缩图片上箭头
            case R.id.upInImage:
                //摘要明细布局
                layout_info.setVisibility(View.GONE);
                abstract_QF_layout.setBackgroup(this, "top");
                //附件布局(解析状态)
                fileinfo_layout.setVisibility(View.GONE);
                //点击收缩图片下箭头
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            /**
             * 菜单
             */
            case R.id.right_bar_ll:
                //type:1代表待办 2代表已办 3代表抄送 type：4我的申请 type:6代表我的申请草稿
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    //草稿,待审批返回
                    getPopupWindow();
                }
                break;
            /**
             * 审批or督办
             */
            case R.id.work_plan_feedback_btn:
                // For the user's own applications (type 4), this button only shows in state 2,
                // with the supervise caption, and sends request 2. All other types open the
                // approval screen instead.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    // Request code 210 is also used by the menu's edit action; onActivityResult
                    // closes this screen with RESULT_OK when either child screen returns OK.
                    startActivityForResult(intent, 210);
                }
                break;
            /**
             * 查看审核标签
             */
            case R.id.work_look_evaluate_btn:
                // Only the workflow id is passed, and the full approval history screen loads from
                // it.
                bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            /**
             * 点击附件
             */
            case R.id.plan_detail_attach_tv:
                // The detail bean's attachId and abstract are handed to the attachment list
                // screen, not the locally loaded fileList.
                lookAttach();
                break;
            default:
                break;
        }

    }


    /**
     * 操作返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (210 == requestCode) {
            if (resultCode == RESULT_OK) {
                // The OK result is passed back up, so the list that opened this screen can tell
                // that the item changed.
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }
    }

    /**
     * 查看附件
     */
    private void lookAttach() {
        // Tapping the attachment before the detail has loaded does nothing.
        if (paymentApprovalDetailBean == null) {
            return;
        }
        //用bundle携带数据
        Bundle bundle = new Bundle();
        bundle.putString("attachId", paymentApprovalDetailBean.getAttachId());
        bundle.putString("title", "摘要");
        bundle.putString("content", paymentApprovalDetailBean.getAbstract_QF());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * 获取详情
     */
    public void getData() {
        // If checkUrl rejects the URL, no request goes out, and the screen stays empty with the
        // menu disabled.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * 返回的数据
     */
    @Override
    protected void onResponse(BaseResponse data, int id) {
        super.onResponse(data, id);
        switch (id) {
            case 1:
                if (data.getCode() == 200) {
                    //正确返回的数据
                    String response = data.getData();
                    // The bean is parsed from the whole BaseResponse, and initData then fills the
                    // views and chains requests 5 and 6.
                    paymentApprovalDetailBean = data.getJsonToEntityClass(PaymentApprovalDetailBean.class, data);
                    initData();
                } else if (data.getCode() == 103) {
                    // Code 103 shows the server message, closes every activity through
                    // ActivityCollector, and opens the login screen; the same handling is repeated
                    // for the other request ids.
                    UIUtils.showToast(data.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    // Any other failure of the detail load shows the message and closes the
                    // screen, rather than leaving it blank.
                    UIUtils.showToast(data.getDes());
                    finish();
                }
                break;
            //督办
            case 2:
                if (data.getCode() == 200) {
                    UIUtils.showToast(data.getDes());
                    //刷新审批流程
                    getApprovalData();
                } else if (data.getCode() == 103) {
                    UIUtils.showToast(data.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(data.getDes());
                    finish();
                }
                break;
            //撤回
            case 3:
                if (data.getCode() == 200) {
                    UIUtils.showToast(data.getDes());
                    // setResult(RESULT_OK) tells the opening screen to refresh before this one
                    // closes.
                    setResult(RESULT_OK);
                    finish();
                } else if (data.getCode() == 103) {
                    UIUtils.showToast(data.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(data.getDes());
                    finish();
                }
                break;
            //撤销或删除
            case 4:
                if (data.getCode() == 200) {
                    UIUtils.showToast(data.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    isNotTwohundred(data);
                    if (data.getCode() == 103) {
                        // For request 4, code 103 shows a fixed "session expired" message instead
                        // of the server text, and other failures leave the screen open.
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5:
                if (data.getCode() == 200) {
                    //附件返回
                    String response = data.getData();
                    List<FileMsg> mlist = (List<FileMsg>) parseList(response);
                    fileList = mlist;
                    //获取文件信息布局api(必须)
                    fileinfo_layout.setAdapter(mlist);
                    // If the approval reply has already set isShow, update opens the attachment
                    // block now. If the approval reply comes later, case 6 opens it itself, so
                    // either order ends in the same layout.
                    update();
                } else {
                    isNotTwohundred(data);
                    if (data.getCode() == 103) {
                        UIUtils.showToast(data.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        // Unlike the approval case, a failed attachment load closes the whole
                        // screen.
                        UIUtils.showToast(data.getDes());
                        finish();
                    }
                }
                break;
            case 6:
                if (data.getCode() == 200) {
                    //审批流程
                    String response = data.getData();
                    ApprovalDetailsBean mlist = parseApproveList(response);
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty state string counts as 6. Example: "3" selects approve_3 and ""
                    // selects approve_6. A number outside 2 to 6 leaves the image unchanged but
                    // visible, and text that is not a number makes parseInt throw
                    // NumberFormatException.
                    int applyState = 6;
                    if (mlist.getApplyState().equals("")) {
                        applyState = 6;
                    } else {
                        applyState = Integer.parseInt(mlist.getApplyState());
                    }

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
                    //获取审批布局api(必须)
                    approval_layout.setElapsedTime(mlist.getElapsedTime());
                    //获取审批布局api(必须)
                    approval_layout.setAdapter(mlist.getNodeRecordlist());
                    // With no approval records, the detail is opened for good: both arrows are
                    // hidden, so it cannot be collapsed. isShow also tells update to do the same
                    // when the attachment reply arrives later.
                    if (mlist.getNodeRecordlist().size() == 0) {
                        isShow = true;
                        //摘要明细布局
                        layout_info.setVisibility(View.VISIBLE);
                        abstract_QF_layout.setBackgroup(this, "null");
                        //附件布局(解析状态)
                        if (fileList.size() > 0) {
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                        approval_layout.setMarginTop(false);
                    }
                } else {
                    // For the approval request, failures other than 103 leave the screen open, so
                    // the details stay visible without an approval block.
                    isNotTwohundred(data);
                    if (data.getCode() == 103) {
                        UIUtils.showToast(data.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
        }
    }

    //更新数据
    @Subscribe
    public void getEventBus(UpdateInfo event) {
        // When an UpdateInfo with isUpdate arrives, only the approval flow is refreshed. Unlike
        // onResume, the stored token is not checked first.
        if (event.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    /**
     * Must stay in step with the no-records branch of case 6, because it repeats the same
     * expansion for when the attachments arrive after the approval reply.
     */
    public void update() {
        if (isShow) {
            //摘要明细布局
            layout_info.setVisibility(View.VISIBLE);
            abstract_QF_layout.setBackgroup(this, "null");
            //附件布局(解析状态)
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
        // This runs on every resume, including when returning from ApproveAdd or ApproveDetial, so
        // the approval block is always redrawn from the server.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    /**
     * 返回的错误信息
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);

    }

    /**
     * 显示菜单
     */
    private void getPopupWindow() {
        // An existing popup is shown again; otherwise initPopupWindow builds one, and the popup is
        // shown at its end.
        if (null != popupWindow) {
            // The x offset right-aligns the popup with the menu bar. For example, a 120 px bar and
            // a 300 px popup give an offset of -180.
            popupWindow.showAsDropDown(right_bar_ll, (right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth()), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * 创建POPUPWINDOW
     */
    protected void initPopupWindow() {
        // The menu layout is shared, and the state checks below hide buttons or rename them for
        // this screen.
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // 触摸时关闭菜单
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the popup content dismisses it and clears the field, so the next menu
                // tap rebuilds it through initPopupWindow; returning false leaves the event
                // unconsumed.
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // A transparent background drawable is set so the popup shows only its own content.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        //获得组件
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);


        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

        // Menu by state. Type 6 has only delete, on button_edit. State 2 has only withdraw, on
        // button_edit. State 4 has edit, withdraw and delete. State 5 has only delete, on
        // button_change. State 6 has edit and delete. Any other state keeps the layout's buttons
        // unchanged.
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
                // Sets the global edit flag, then opens the add screen with the current detail
                // bean, so the form opens pre-filled for editing.
                BaseApplication.isEditData = true;
                Intent intent = new Intent(PaymentApprovalDetailActivity.this, PaymentApprovalAddActivity.class);
                intent.putExtra("paymentApprovalEditData", paymentApprovalDetailBean);
                // Because the request code is 210, a successful edit makes onActivityResult close
                // this screen with RESULT_OK.
                startActivityForResult(intent, 210);
            }
        });
        //撤销或删除
        button_edit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // For a type-6 draft, this button deletes by record ID through getUrl3; otherwise
                // it withdraws by workflowid through getUrl2. Both use request id 4, so their
                // replies are handled by the same code.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(PaymentApprovalDetailActivity.this).setTitle("提示").setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                            }).setOnCancelClickListener("取消", view -> {
                            }).build().shown();
                } else {
                    dialog2 = UsualDialogger.Builder(PaymentApprovalDetailActivity.this).setTitle("提示").setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                            }).setOnCancelClickListener("取消", view -> {
                            }).build().shown();
                }
            }
        });
        //删除
        button_change.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(PaymentApprovalDetailActivity.this).setTitle("提示").setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> {
                            // This sends the same delete request, by record ID, as the type-6
                            // branch of button_edit.
                            netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                        }).setOnCancelClickListener("取消", view -> {
                        }).build().shown();
            }
        });

        // The first show happens here, after the buttons are set up; later taps reuse the popup
        // through getPopupWindow until a touch dismisses it.
        popupWindow.showAsDropDown(right_bar_ll, (right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth()), 0, Gravity.START);
    }

}
