/*
 * Shows one loan request with its approval trail and offers the actions that fit the viewer's role
 * and the request's state. initView reads the launch extras (id, type, workflow ids, ApplyState),
 * decides which buttons and menu show, then getData sends request 1. onResponse routes every reply
 * by its request id: 1 loads the bean and runs initData, which may send the attachment request (5)
 * and the approval request (6), while 2 to 4 handle action replies. The bottom section opens and
 * closes through two icons, or stays open when the approval history is empty. The right-bar popup
 * is built on first use, and its buttons send edit, revoke or delete requests.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

import android.animation.Animator;
import android.animation.ValueAnimator;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.doublebond.BorrowApprovalApplyDetailBean;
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
 * 借款单详情
 */


public class BorrowApprovalApplyDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;
    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout; //个人头像
    @BindView(R.id.serial_number_layout)
    TextViewDetailItemGroup serial_number_layout;//凭证号
    @BindView(R.id.apply_date_layout)
    TextViewDetailItemGroup apply_date_layout;//申请日期
    @BindView(R.id.remark_layout)
    TextViewContentDetailItemGroup remark_layout;//详细事由
    @BindView(R.id.loan_amount_layout)
    TextViewDetailItemGroup loan_amount_layout;//借款金额
    @BindView(R.id.loan_capital_layout)
    TextViewDetailItemGroup loan_capital_layout; //大写金额
    @BindView(R.id.pay_mode_layout)
    TextViewDetailItemGroup pay_mode_layout; //借款方式 转账
    @BindView(R.id.pay_mode_cash_layout)
    TextViewDetailItemGroup pay_mode_cash_layout; //借款方式 现金
    @BindView(R.id.pay_mode_bottom_layout)
    LinearLayout pay_mode_bottom_layout; //隐藏布局
    @BindView(R.id.card_number_layout)
    TextViewDetailItemGroup card_number_layout;//卡号
    @BindView(R.id.account_bank_layout)
    TextViewDetailItemGroup account_bank_layout; //开户行
    @BindView(R.id.overdraft_clear_layout)
    TextViewDetailItemGroup overdraft_clear_layout; //清欠 转账
    @BindView(R.id.overdraft_clear_cash_layout)
    TextViewDetailItemGroup overdraft_clear_cash_layout; //清欠 现金
    @BindView(R.id.overdraft_clear_ll)
    LinearLayout overdraft_clear_ll; //清欠布局
    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;//无附件点击布局
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;//附件
    @BindView(R.id.button_ll)
    LinearLayout button_ll;//审批布局
    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;//审批
    @BindView(R.id.work_look_evaluate_btn)
    Button work_look_evaluate_btn;//查看审批
    /**
     * Found through viewHelper in initView rather than by ButterKnife, so these four are not
     * cleared by the unbinder.
     */
    private ApprovalInfoView approval_layout;
    private FileInfoView fileinfo_layout;
    private ImageView image;
    private ImageView imgApprove;
    /**
     * Launch extras and request state. All start as "" so equals calls work before they are set,
     * but initView overwrites them with whatever the intent holds.
     */
    private String ID = "";
    private String type = "";
    /**
     * Only read from the intent when type is "4". Otherwise it stays "", so the ApplyState checks
     * in onClick and initPopupWindow all fall through.
     */
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    /**
     * Null until the first right-bar click. It is reset to null when a touch dismisses it, so the
     * next click builds a fresh one.
     */
    private PopupWindow popupWindow = null;//定义PopupWindow对象
    //弹框
    private UsualDialogger dialog2 = null;
    /**
     * Null until request 1 succeeds. initData and lookAttach check for that.
     */
    private BorrowApprovalApplyDetailBean borrowApprovalApplyDetailBean = null;
    /**
     * Read once when the activity is constructed. getUrl and the action requests use this value,
     * while getAttachUrl and getApprovalUrl read the token again on each call.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";
    /**
     * Empty until request 5 succeeds. Its size decides whether the attachment view is shown when
     * the bottom section opens.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    private LinearLayout isShowViwew, layoutMoney;
    private ImageView upInImage, downInImage;
    /**
     * Set only when the approval history comes back empty. update() then keeps the bottom section
     * open after the attachments arrive.
     */
    private boolean isShow = false;//是否显示底部内容
    /**
     * Toggled only by expend, where it tracks whether the attachment view is animated open.
     */
    private boolean isOpen = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_borrow_approval_apply_detail;
    }

    @Override
    protected void initView() {
        // Must run before any bound field is touched below.
        ButterKnife.bind(this);
        title_tv.setText("借款单详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Stays disabled until initData enables it after the detail loads, so the popup and its
        // edit action cannot run while the bean is still null.
        right_bar_ll.setEnabled(false);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);
        Intent intent = getIntent();
        // Assumes the intent carries extras, and that type is non-null, because equals is called
        // on it next.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // isSignature is only read for type "1" and is forwarded unchanged to ApproveAdd.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Visibility by type: "2" hides the approve button and the button row, "3" hides the row,
        // "4" depends on ApplyState, and "6" hides both and shows the menu icon. Any other type
        // keeps the layout defaults.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            // For ApplyState "2" the approve button is relabelled 督办 and the menu shows. For "4",
            // "5" and "6" the menu shows but the buttons are hidden. For "3" the buttons are
            // hidden with no menu.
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
        } else if (type.equals("6")) {//我的草稿 草稿时不显示审批
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }
        //底部显示布局
        layoutMoney = viewHelper.getView(R.id.layoutMoney);
        //附件详情
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = viewHelper.getView(R.id.approval_layout);
        approval_layout.setMarginTop(true);
        imgApprove = viewHelper.getView(R.id.imgApprove);
        //底部控件
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // Sent last, after every view is resolved, because its reply fills those views.
        getData();
    }

    private void initData() {
        // Does nothing until request 1 has produced a bean.
        if (borrowApprovalApplyDetailBean != null) {
            // The avatar is only loaded when there is a non-empty picture path; otherwise the
            // widget keeps its default image.
            if ((borrowApprovalApplyDetailBean.getPicturePath() != null)
                    && (!borrowApprovalApplyDetailBean.getPicturePath().equals(""))) {
                head_view_layout.setHeadImageView(this, borrowApprovalApplyDetailBean.getPicturePath());
            }
            // getAttachId must not be null here. A non-empty id starts request 5, whose reply
            // fills fileList.
            if (!borrowApprovalApplyDetailBean.getAttachId().equals("")) {
                attachId = borrowApprovalApplyDetailBean.getAttachId();
                getAttachData();
            }
            // The approval trail is only requested when the screen was opened with a workflow id.
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            head_view_layout.setNameText(borrowApprovalApplyDetailBean.getEmplName());
            head_view_layout.setDeptText(borrowApprovalApplyDetailBean.getDepartName());
            serial_number_layout.setRightText(borrowApprovalApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(borrowApprovalApplyDetailBean.getCreateTime());
            remark_layout.setContentText(this, borrowApprovalApplyDetailBean.getReason());
            loan_amount_layout.setRightText(borrowApprovalApplyDetailBean.getBorrowPrice());
            loan_capital_layout.setRightText(borrowApprovalApplyDetailBean.getDx_BorrowPrice());
            // BorrowMode "1" fills the transfer rows: mode, card number, bank and the clearance
            // row. Any other value makes the cash-only mode and clearance rows visible and fills
            // them instead.
            if (borrowApprovalApplyDetailBean.getBorrowMode().equals("1")) {//转账
                pay_mode_layout.setRightText(borrowApprovalApplyDetailBean.getBorrowModeName());
                card_number_layout.setRightText(borrowApprovalApplyDetailBean.getBorrowCardNo());
                account_bank_layout.setRightText(borrowApprovalApplyDetailBean.getBankDeposit());
                // When Settle is "1", the balance and reason are appended. For example, name "X",
                // price 100 and reason "R" give "X(余额:100元,原因:R)".
                if (borrowApprovalApplyDetailBean.getSettle().equals("1")) {
                    overdraft_clear_layout.setRightText(borrowApprovalApplyDetailBean.getSettleName() + "(余额:" + borrowApprovalApplyDetailBean.getNsettlePrice() + "元,原因:" + borrowApprovalApplyDetailBean.getNsettleReason() + ")");
                } else {
                    overdraft_clear_layout.setRightText(borrowApprovalApplyDetailBean.getSettleName());
                }
            } else {//现金
                pay_mode_cash_layout.setVisibility(View.VISIBLE);
                overdraft_clear_cash_layout.setVisibility(View.VISIBLE);
                pay_mode_cash_layout.setRightText(borrowApprovalApplyDetailBean.getBorrowModeName());
                if (borrowApprovalApplyDetailBean.getSettle().equals("1")) {
                    overdraft_clear_cash_layout.setRightText(borrowApprovalApplyDetailBean.getSettleName() + "(余额:" + borrowApprovalApplyDetailBean.getNsettlePrice() + "元,原因:" + borrowApprovalApplyDetailBean.getNsettleReason() + ")");
                } else {
                    overdraft_clear_cash_layout.setRightText(borrowApprovalApplyDetailBean.getSettleName());
                }
            }
            // Enables the popup only now that the bean exists for the edit action.
            right_bar_ll.setEnabled(true);
        }
    }

    /**
     * 获取附件Url
     */
    protected String getAttachUrl() {
        // Builds LOOKATTACH_URL?token=...&attachId=..., with the token read fresh and attachId set
        // by initData.
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    /**
     * 获取附件接口
     */
    public void getAttachData() {
        // Skips the call when checkUrl rejects the URL. Otherwise, request id 5 routes the reply
        // to the attachment branch of onResponse.
        if (!netHelper.checkUrl(getAttachUrl())) return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * 获取审批url
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    /**
     * 获取审批接口
     */
    public void getApprovalData() {
        // Request id 6 routes the reply to the approval branch of onResponse.
        if (!netHelper.checkUrl(getApprovalUrl())) return;
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected List<?> parseList(String result) {
        // Parses the response data JSON into FIleMsgBean and returns its file list. The caller
        // casts it to List<FileMsg>.
        FIleMsgBean fileBeans = GsonTools.changeGsonToBean(result, FIleMsgBean.class);
        return fileBeans.getFilelist();
    }

    /**
     * 获取审批意见
     */
    protected ApprovalDetailsBean parseApproveList(String result) {
        ApprovalDetailsBean applayDetailsBeans = GsonTools.changeGsonToBean(result, ApprovalDetailsBean.class);
        return applayDetailsBeans;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The popup opens for drafts (type "6") or for ApplyState "2", "4", "5" or "6". For
            // "3", or when ApplyState was never set, the click does nothing.
            case R.id.right_bar_ll:
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;
            case R.id.work_plan_feedback_btn:
                // Type "4" sends the supervise request (id 2) straight away. Every other type
                // opens ApproveAdd with the workflow ids, and its result comes back under code
                // 210.
                if (type.equals("4")) {//督办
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
                // Opens the full approval record for this workflow id. It needs nothing loaded.
                Bundle bundle2 = new Bundle();
                bundle2.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle2);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            // Opens the bottom section: money, pay mode and clearance rows. The attachment view
            // appears only if files were loaded, and the icons swap so only the collapse one
            // shows.
            case R.id.downInImage://点击展开显示布局
                layoutMoney.setVisibility(View.VISIBLE);
                pay_mode_bottom_layout.setVisibility(View.VISIBLE);
                overdraft_clear_ll.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                break;
            // Hides all four parts whether or not there are files, then swaps the icons back.
            case R.id.upInImage://点击关闭隐藏布局
                layoutMoney.setVisibility(View.GONE);
                pay_mode_bottom_layout.setVisibility(View.GONE);
                overdraft_clear_ll.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                break;
        }
    }

    private int getLongHeight() {
        // Passing 0 for both specs means UNSPECIFIED with size 0, so the result is the view's
        // natural content height.
        fileinfo_layout.measure(0, 0);
        return fileinfo_layout.getMeasuredHeight();
    }

    /**
     * Toggles isOpen and animates the attachment view's height between 0 and its natural height
     * over 500 ms. When it ends, only the icon for the next action stays visible.
     */
    private void expend() {
        ValueAnimator creat = null;
        if (!isOpen) {
            isOpen = true;
            creat = ValueAnimator.ofInt(0, getLongHeight());
        } else {
            isOpen = false;
            creat = ValueAnimator.ofInt(getLongHeight(), 0);
        }
        if (creat != null) {
            creat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    int animatervalue = (int) valueAnimator.getAnimatedValue();
                    // Each frame installs new params with full width and the animated height, e.g.
                    // 0, then partway values, then the measured height.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.height = animatervalue;
                    fileinfo_layout.setLayoutParams(layoutParams);
                }
            });
            creat.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (isOpen) {
                        upInImage.setVisibility(View.VISIBLE);
                        downInImage.setVisibility(View.GONE);
                    } else {
                        upInImage.setVisibility(View.GONE);
                        downInImage.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
        }
        creat.setDuration(500);
        creat.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //210代表审批页面返回
        if (210 == requestCode) {
            // Only a confirmed approval (RESULT_OK from code 210) passes RESULT_OK on to this
            // screen's caller and closes it. Cancelling leaves the detail open.
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            }
        }
    }

    /**
     * Does nothing until the detail is loaded, because borrowApprovalApplyDetailBean is dereferenced.
     */
    private void lookAttach() {
        if (borrowApprovalApplyDetailBean == null) return;
        Bundle bundle = new Bundle();
        // Passes the attachment id, a fixed title and the loan reason as the content to the
        // attachment list screen.
        bundle.putString("attachId", borrowApprovalApplyDetailBean.getAttachId());
        bundle.putString("title", "借款事由");
        bundle.putString("content", borrowApprovalApplyDetailBean.getReason());
        startActivity(LookAttachListActivity.class, bundle);
    }

    protected String getParameter() {
        // Every request in this class passes this null as its parameter, and carries its inputs in
        // the URL query instead.
        return null;
    }

    public void getData() {
        // Request id 1. Its reply loads the bean and drives the rest of the screen through
        // initData.
        if (!netHelper.checkUrl(getUrl())) return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * 获取借款单详情接口url
     */
    protected String getUrl() {
        // Uses the token captured at construction and the id from the launch intent.
        return HttpManager.getBorrowApprovalApplyDetail + "?token=" + token + "&id=" + ID;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base handling runs first, before the request-specific branch below.
        super.onResponse(response, id);
        switch (id) {
            // Supervise reply. On 200 it shows the message and reloads the approval trail. On 103
            // it closes every activity and opens login. On any other code it shows the message and
            // closes this screen.
            case 2:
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
            case 1:
                // On success the data is mapped to the bean and shown. On failure the screen
                // cannot show anything, so it closes.
                if (response.getCode() == 200) {
                    response.getData();
                    borrowApprovalApplyDetailBean = response.getJsonToEntityClass(BorrowApprovalApplyDetailBean.class, response);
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
            // Same handling as above, except that success also closes the screen.
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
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
            // Revoke and delete reply (both use id 4). Success closes the screen. Other codes go
            // to isNotTwohundred first. Only 103 also forces a fresh login with a fixed message,
            // and the remaining codes leave the screen open.
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    finish();
                } else {//请求错误 统一处理
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        //下线了
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(BorrowApprovalApplyDetailActivity.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            // Requests 5 and 6 are both sent from initData, so their replies can arrive in either
            // order. If 6 arrived first with empty history, isShow is already true, and update()
            // reopens the section now that files exist.
            case 5: //获取附件
                if (response.getCode() == 200) {
                    String result = response.getData();
                    // Replaces the list object, so later size checks in onClick and update see the
                    // loaded files.
                    fileList = (List<FileMsg>) parseList(result);
                    fileinfo_layout.setAdapter(fileList);
                    update();

                } else {//请求错误 统一处理
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        // A failed attachment load with any code other than 103 closes the whole
                        // detail screen.
                        finish();
                    }
                }
                break;
            case 6: //获取审批意见接口
                if (response.getCode() == 200) {
                    String result = response.getData();
                    ApprovalDetailsBean approvalDetailsBean = parseApproveList(result);
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // This local type hides the field type inside this branch.
                    int type;
                    // An empty ApplyState is treated as state 6. Any other value goes through
                    // parseInt, so it must be numeric. Values outside 2 to 6 leave the status
                    // image unchanged.
                    if (approvalDetailsBean.getApplyState().equals(""))//代表草稿的情况
                        type = 6;
                    else
                        type = Integer.parseInt(approvalDetailsBean.getApplyState());
                    switch (type) {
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
                    //没有审批记录时直接展开底部内容
                    if(approvalDetailsBean.getNodeRecordlist().size() == 0){
                        isShow = true;
                        layoutMoney.setVisibility(View.VISIBLE);
                        pay_mode_bottom_layout.setVisibility(View.VISIBLE);
                        overdraft_clear_ll.setVisibility(View.VISIBLE);
                        if (fileList.size() > 0) {
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                    }
                } else {//请求错误 统一处理
                    // A failed approval load keeps the screen open unless the code is 103.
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
     * Reloads the approval trail when an UpdateInfo event with isUpdate true arrives and this
     * screen has a workflow id.
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid))//是否需要请求
                getApprovalData();//重新请求
        }
    }

    /**
     * 更新布局
     */
    public void update() {
        if (isShow) {
            layoutMoney.setVisibility(View.VISIBLE);
            pay_mode_bottom_layout.setVisibility(View.VISIBLE);
            overdraft_clear_ll.setVisibility(View.VISIBLE);
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the approval trail on every resume, but only while a token is stored and a
        // workflow id was given, e.g. when returning from ApproveDetial.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")))
            if (!TextUtils.isEmpty(workflowid))//是否需要请求
                getApprovalData();//重新请求
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Only delegates to the base handling. No request-specific recovery happens here.
        super.onError(call, e, id);
    }

    //popupwindow展示
    private void getPopupWindow() {
        // The first click builds and shows the popup in initPopupWindow; later clicks reuse the
        // same window until it is dismissed. The x offset is the bar width minus the content
        // width, which lines up the right edges: a 120 px bar and 300 px content give -180.
        if (null != popupWindow) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }

    }

    protected void initPopupWindow() {
        // Inflated without a parent, because the popup window becomes its container.
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // The final true makes the window focusable.
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // A touch that reaches the content view itself dismisses the popup and clears the field,
        // so the next right-bar click rebuilds it. Returning false leaves the event unconsumed.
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
        // A fully transparent background, so only the inflated content is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        //控件初始化
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);//反馈处理
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);//编辑
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);//变更
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);//发布
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);//状态变更
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);//查看状态变更
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);//反馈详情
        // The layout's buttons are reused with new labels per state. A draft keeps only
        // button_edit, labelled delete. ApplyState "2" keeps only button_edit, labelled revoke.
        // "4" shows edit, revoke and delete. "5" keeps only delete. "6" shows edit and delete.
        // Other states keep the layout defaults.
        if (type.equals("6")) {//草稿没有反馈处理
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("2")) {//审批中
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("撤销");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("4")) {//被退回
            button_feedback.setText("编辑");
            button_edit.setText("撤销");
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("5")) {//已撤销
            button_feedback.setVisibility(View.GONE);
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("6")) {//搁浅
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
            @Override
            public void onClick(View v) {
                // Sets the shared isEditData flag and hands the loaded bean to the add screen.
                // That screen opens as a new task, and this one closes.
                BaseApplication.isEditData = true;
                Intent intent = new Intent(BorrowApprovalApplyDetailActivity.this, BorrowApprovalApplyAddActivity.class);
                intent.putExtra("borrowEditData", borrowApprovalApplyDetailBean);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
        //撤销，草稿时为删除
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a draft the confirmation deletes by record ID (getUrl3). Otherwise it
                // revokes by workflow id (getUrl2). Both send request 4, so onResponse handles
                // them the same way.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(BorrowApprovalApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", v12 -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                            .setOnCancelClickListener("取消", v1 -> {
                            }).build();
                    dialog2.shown();
                } else {
                    dialog2 = UsualDialogger.Builder(BorrowApprovalApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", v11 -> netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null))
                            .setOnCancelClickListener("取消", v1 -> {
                            }).build();
                    dialog2.shown();
                }
            }
        });
        //删除
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always deletes by record ID after confirmation, through request 4 like the other
                // popup actions.
                dialog2 = UsualDialogger.Builder(BorrowApprovalApplyDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", v1 -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                        .setOnCancelClickListener("取消", v12 -> {
                        }).build();
                dialog2.shown();
            }
        });
        // Shows the popup as soon as it is first built, so the first click also opens it.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }
}
