/*
 * Shows one payment approval request, loaded by the id in the launching Intent, and offers actions
 * that depend on its type and ApplyState extras. initView binds the views and sets which buttons
 * and menu icon are visible, then getData sends request flag 1. The flag-1 response fills the rows
 * through initData, which in turn sends the attachment request (flag 5) and the approval-record
 * request (flag 6). onResponse dispatches on the flag. The flag-5 and flag-6 handlers each read
 * state the other one sets, fileList and isShow, so the layout ends up right in whichever order
 * they arrive. The pop-up menu on the right bar edits, revokes or deletes the request. A
 * successful result from a delete or revoke, or from a screen opened with request code 210, closes
 * this screen with RESULT_OK.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

import android.animation.Animator;
import android.animation.ValueAnimator;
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
import com.dalvoto.manage.model.bean.OA.doublebond.PaymentApprovalApplyDetailBean;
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
 * Acts as the single click listener for every view registered in initView, and routes network
 * results by the integer flag given to each request.
 */
public class PaymentApprovalApplyDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled in by the ViewBinder during ButterKnife.bind and cleared on unbind, so these fields
     * are null outside that window.
     */
    LinearLayout left_bar_ll;
    TextView title_tv;
    LinearLayout right_bar_ll;
    ImageView button_menu;
    ImageViewDetailItemGroup head_view_layout;

    TextViewDetailItemGroup serial_number_layout;
    TextViewDetailItemGroup apply_date_layout;
    TextViewDetailItemGroup apply_people_layout;
    TextViewDetailItemGroup department_layout;
    TextViewDetailItemGroup pay_project_layout;

    TextViewDetailItemGroup pay_category_layout;
    TextViewDetailItemGroup money_use_layout;
    TextViewDetailItemGroup money_use_data_layout;
    TextViewDetailItemGroup receiving_unit_layout;

    TextViewDetailItemGroup settlement_method_layout;
    TextViewDetailItemGroup bank_account_layout;
    TextViewDetailItemGroup contact_person_layout;
    TextViewDetailItemGroup account_number_layout;
    TextViewDetailItemGroup phone_layout;
    TextViewDetailItemGroup amount_layout;
    TextViewDetailItemGroup capital_layout;

    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;

    LinearLayout button_ll;
    Button work_plan_feedback_btn;
    Button work_look_evaluate_btn;

    /**
     * The request id sent in the detail URL and in the delete request.
     */
    private String ID = "";
    /**
     * The mode taken from the Intent. It decides which buttons show, and "6" limits the menu to a
     * single delete entry.
     */
    private String type = "";
    /**
     * Read from the Intent only when type is "4"; in every other mode it stays "", so only type
     * "6" can open the menu.
     */
    private String ApplyState = "";
    /**
     * Read only when type is "1", and passed on to ApproveAdd.
     */
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    /**
     * An empty value means approval records are never requested: initData, onResume and the event
     * handler all check it.
     */
    private String workflowid = "";
    /**
     * Null until the menu is first opened, and again after a touch on its content dismisses it, so
     * the next open builds a fresh one.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private PaymentApprovalApplyDetailBean paymentApprovalApplyDetailBean = null;
    /**
     * Read once when the activity object is created. getUrl and the menu requests use this copy,
     * while the attachment and approval URLs read the stored token again each time.
     */
    private String token = SPUtils.getString("token", "");

    private ApprovalInfoView approval_layout;
    private ImageView imgApprove;
    /**
     * Flipped only by expend.
     */
    private boolean isOpen;//附件列表是否已展开
    private LinearLayout layout_info;  //详情
    private ImageView upInImage;//收起图标
    private ImageView downInImage;//展开图标

    private String attachId = "";
    private FileInfoView fileinfo_layout;
    /**
     * Replaced by the flag-5 response. Its size decides whether expanding also shows the file
     * list.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    /**
     * Set by the flag-6 response when there are no approval nodes, and read by update after the
     * file list arrives.
     */
    private boolean isShow = false;//无审批记录时直接显示详情

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_approval_apply_detail;
    }

    @Override
    protected void initView() {
        // Must run first, because every bound field below is still null before it.
        ButterKnife.bind(this);

        title_tv.setText("付款审批单详情");

        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Stays disabled until initData has a loaded bean, so the menu actions that send or edit
        // that bean cannot start earlier.
        right_bar_ll.setEnabled(false);

        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        plan_detail_attach_tv.setOnClickListener(this);

        // The Intent must carry extras with a non-null "type", and also "ApplyState" when type is
        // "4"; otherwise the equals calls below throw NullPointerException.
        Intent intent = getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");

        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Type "2" hides the action row. Type "3" hides only the row container. Type "6" hides the
        // row and shows the menu icon. Other types keep the row visible.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            ApplyState = intent.getExtras().getString("ApplyState");
            // ApplyState "2" keeps the row and relabels the first button. States "4" to "6" show
            // the menu icon and hide the row. State "3" hides the row with no menu icon.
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
        // These views sit outside the binder's field list, so they are looked up through
        // viewHelper instead.
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);        // 显示或收起详情
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);

        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        approval_layout.setMarginTop(true);

        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);  //设置审批状态的图标
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);  //收起
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);  //展开
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // Starts the load chain: flag 1, then flags 5 and 6 once the detail has arrived.
        getData();
    }

    /**
     * Copies the loaded bean into the header and rows. It does nothing while the bean is null, so
     * a failed parse leaves the screen empty and the menu disabled.
     */
    private void initData() {
        if (paymentApprovalApplyDetailBean != null) {
            head_view_layout.setHeadImageView(this, paymentApprovalApplyDetailBean.getPicturePath());
            // An empty attachId means there are no attachments; a null value would throw on
            // equals.
            if (!paymentApprovalApplyDetailBean.getAttachId().equals("")) {
                attachId = paymentApprovalApplyDetailBean.getAttachId();
                getAttachData();
            }
            // Requests approval records only when the Intent supplied a workflow id.
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            head_view_layout.setNameText(paymentApprovalApplyDetailBean.getEmplName());

            head_view_layout.setDeptText(paymentApprovalApplyDetailBean.getDepartName());

            serial_number_layout.setRightText(paymentApprovalApplyDetailBean.getSerialNum());

            apply_date_layout.setRightText(paymentApprovalApplyDetailBean.getCreateTime());

            apply_people_layout.setRightText(paymentApprovalApplyDetailBean.getEmplName());

            department_layout.setRightText(paymentApprovalApplyDetailBean.getDepartName());

            pay_project_layout.setRightText(paymentApprovalApplyDetailBean.getPayProjectModeName());

            pay_category_layout.setRightText(paymentApprovalApplyDetailBean.getProgressPaymentCount());

            // An empty funds-use value hides its row instead of showing a blank entry.
            if (paymentApprovalApplyDetailBean.getUseFunds().equals("")) {
                money_use_layout.setVisibility(View.GONE);
            } else {
                money_use_layout.setRightText(paymentApprovalApplyDetailBean.getUseFunds());
            }

            // Builds one summary line from three contract values. For example, contract "A1",
            // total "50" and paid "20" produce 合同号:A1,合同总额:50万元,本笔申请前已付20万元.
            money_use_data_layout.setRightText("合同号:"+paymentApprovalApplyDetailBean.getContractNum()+",合同总额:"
                    +paymentApprovalApplyDetailBean.getContractTotalPrice()+"万元"
                    +",本笔申请前已付"+paymentApprovalApplyDetailBean.getContractPaidPrice()+"万元");

            receiving_unit_layout.setRightText(paymentApprovalApplyDetailBean.getPayeeUnit());

            settlement_method_layout.setRightText(paymentApprovalApplyDetailBean.getSettleStyleName());

            bank_account_layout.setRightText(paymentApprovalApplyDetailBean.getDepositBank());

            contact_person_layout.setRightText(paymentApprovalApplyDetailBean.getLinkMan());

            account_number_layout.setRightText(paymentApprovalApplyDetailBean.getAccount());

            phone_layout.setRightText(paymentApprovalApplyDetailBean.getLinkTel());

            amount_layout.setRightText(paymentApprovalApplyDetailBean.getPaymentPrice());

            capital_layout.setRightText(paymentApprovalApplyDetailBean.getDx_PaymentPrice());

            // Now that the bean is present, the menu button can be used.
            right_bar_ll.setEnabled(true);
        }
    }

    /**
     * Skips the request when checkUrl rejects the URL; otherwise the reply comes back to
     * onResponse as flag 5.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl())) return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * For example, token "abc" and workflowid "42" give approveDetial?token=abc&workFlowId=42,
     * with the base taken from HttpManager.
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        String url = HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
        return url;
    }

    /**
     * The reply is handled under flag 6. It is re-sent on resume, on update events and after a
     * flag-2 success, so the approval panel refreshes.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) return;
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        String url = HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
        return url;
    }

    /**
     * Every request in this screen passes this null parameter value.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Takes only the file list out of the parsed attachment reply.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean fIleMsgBean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return fIleMsgBean.getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        ApprovalDetailsBean approvalDetailsBean = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return approvalDetailsBean;
    }

    /**
     * The ids handled here are the ones initView registered: the back bar, menu bar, both action
     * buttons, the attachment link and the two expand icons.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // The menu opens only for type "6" or for ApplyState "2", "4", "5" or "6"; in any
                // other case the tap does nothing.
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;
            case R.id.work_plan_feedback_btn:
                // In type "4" this button sends flag-2 request built from the token and workflow
                // id. Any other type opens ApproveAdd with request code 210, passing the ids
                // received in the Intent.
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
                //查看审批
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            // Shows the details, and the file list only when the list is not empty, then swaps the
            // expand icon for the collapse icon.
            case R.id.downInImage:   //展开
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            // Hides the details and the file list whatever its size, and brings back the expand
            // icon.
            case R.id.upInImage:   //收起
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
     * Measuring with UNSPECIFIED in both directions makes the file view report its full content
     * height, whatever its current layout params are.
     */
    private int getLongHeight() {
        //必须传值xx<<30;
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        fileinfo_layout.measure(spec, spec);
        return fileinfo_layout.getMeasuredHeight();
    }

    /**
     * Toggles isOpen and animates the file view's height from 0 to its full measured height, or
     * back to 0. The icons are swapped only when the animation ends.
     */
    private void expend() {
        ValueAnimator valueAnimator = null;
        if (!isOpen) {
            isOpen = true;
            valueAnimator = ValueAnimator.ofInt(0, getLongHeight());
        } else {
            isOpen = false;
            valueAnimator = ValueAnimator.ofInt(getLongHeight(), 0);
        }
        if (valueAnimator != null) {
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // Each frame replaces the layout params with a full-width set whose height is
                    // the current animated value.
                    int value = (int) valueAnimator.getAnimatedValue();
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.height = value;
                    fileinfo_layout.setLayoutParams(layoutParams);
                }
            });
            valueAnimator.addListener(new Animator.AnimatorListener() {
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
        // Runs for 500 ms.
        valueAnimator.setDuration(500);
        valueAnimator.start();
    }

    /**
     * Request code 210 is used by both ApproveAdd and the edit screen. A RESULT_OK from either is
     * passed on to this screen's caller, and this screen closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * Returns early before the detail has loaded, because the attachment id and the funds-use text
     * come from the bean.
     */
    private void lookAttach() {
        if (paymentApprovalApplyDetailBean == null) {
            return;
        }
        //查看附件
        Bundle bundle = new Bundle();
        bundle.putString("attachId", paymentApprovalApplyDetailBean.getAttachId());
        bundle.putString("title", "款项用途");
        bundle.putString("content", paymentApprovalApplyDetailBean.getUseFunds());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * The reply is handled as flag 1.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Uses the token field and the Intent id. For example, token "abc" and id "7" give
     * ?token=abc&id=7 after the detail endpoint.
     */
    protected String getUrl() {
        String url = HttpManager.getPaymentApprovalApplyDetail + "?token=" + token + "&id=" + ID;
        return url;
    }

    /**
     * Code 200 means success throughout this method. Code 103 shows a message, calls
     * ActivityCollector.onDestroyAll and opens LoginActivity. In flags 1, 2, 3 and 5, any other
     * failure code shows the server message and closes the screen.
     */
    @Override
    protected void onResponse(BaseResponse response, int flag) {
        super.onResponse(response, flag);
        switch (flag) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // Converts the response into the detail bean, then fills the screen. initData
                    // skips everything if the conversion gave null.
                    paymentApprovalApplyDetailBean = response.getJsonToEntityClass(PaymentApprovalApplyDetailBean.class, response);
                    initData();
                } else {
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
            // This branch handles the reply to the type-"4" action button; on success it reloads
            // the approval records.
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getApprovalData();
                } else {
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
            // On success, reports RESULT_OK to the caller and closes.
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else {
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
            // This branch handles the delete and revoke confirmations from the menu. On failure,
            // only code 103 acts beyond isNotTwohundred: it shows a fixed re-login message, and
            // other codes keep the screen open.
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK, new Intent());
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
            case 5:
                if (response.getCode() == 200) {
                    // The unchecked cast relies on parseList returning FileMsg items. update then
                    // shows the list if flag 6 has already chosen the always-open layout.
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
            // A failure here leaves the screen open unless the code is 103.
            case 6:
                if (response.getCode() == 200) {
                    ApprovalDetailsBean approvalDetailsBean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty state counts as 6, so it shows approve_6. A non-numeric state
                    // throws NumberFormatException. A number outside 2 to 6 leaves the icon
                    // visible with no image set here.
                    int applyState = approvalDetailsBean.getApplyState().equals("") ? 6 : Integer.parseInt(approvalDetailsBean.getApplyState());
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
                    }
                    approval_layout.setElapsedTime(approvalDetailsBean.getElapsedTime());
                    approval_layout.setAdapter(approvalDetailsBean.getNodeRecordlist());
                    // With no approval nodes, the details are shown open and both toggle icons are
                    // hidden. The file list appears only if flag 5 has already filled it;
                    // otherwise update does that later.
                    if (approvalDetailsBean.getNodeRecordlist().size() == 0) {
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
            default:
                break;
        }
    }

    /**
     * When an UpdateInfo event marked as an update arrives and a workflow id exists, the approval
     * records are reloaded.
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        if (updateInfo.isUpdate() && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    /**
     * Only acts after flag 6 found no approval nodes. It then shows the details, and the file list
     * if it is non-empty, and hides both toggles.
     */
    public void update() {
        if (isShow) {
            layout_info.setVisibility(View.VISIBLE);
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(true);
        }
    }

    /**
     * Also runs on the first resume, so the approval records can be requested here as well as from
     * initData. Nothing is sent without a stored token.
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
     * Adds nothing to the base class handling.
     */
    @Override
    protected void onError(Call call, Exception e, int flag) {
        super.onError(call, e, flag);
    }

    /**
     * Reuses an existing pop-up; otherwise initPopupWindow builds the pop-up and shows it itself.
     * The x offset lines up the right edges: a 120 px bar and a 300 px menu give -180.
     */
    private void getPopupWindow() {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * Builds the focusable menu and sets its labels from type and ApplyState before showing it.
     * Only the first three buttons get click listeners.
     */
    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // Any touch that reaches the content view dismisses the menu and clears the field, so the
        // next open builds it again. The touch is not consumed.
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
        // A fully transparent background is set on the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        Button buttonFeedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button buttonEdit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button buttonChange = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button buttonPublish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button buttonUpdateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button buttonDetial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button buttonFeedbackDetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // The visible entries match the cases in which onClick opens the menu. Type "6": the
        // second button alone, as delete. ApplyState "2": the second alone, as revoke. "4": edit,
        // revoke, delete. "5": the third alone, as delete. "6": edit and delete.
        if (type.equals("6")) {
            buttonFeedback.setVisibility(View.GONE);
            buttonEdit.setText("删除");
            buttonChange.setVisibility(View.GONE);
            buttonPublish.setVisibility(View.GONE);
            buttonUpdateState.setVisibility(View.GONE);
            buttonDetial.setVisibility(View.GONE);
            buttonFeedbackDetail.setVisibility(View.GONE);
        } else {
            if (ApplyState.equals("2")) {
                buttonFeedback.setVisibility(View.GONE);
                buttonEdit.setText("撤销");
                buttonChange.setVisibility(View.GONE);
                buttonPublish.setVisibility(View.GONE);
                buttonUpdateState.setVisibility(View.GONE);
                buttonDetial.setVisibility(View.GONE);
                buttonFeedbackDetail.setVisibility(View.GONE);
            } else if (ApplyState.equals("4")) {
                buttonFeedback.setText("编辑");
                buttonEdit.setText("撤销");
                buttonChange.setText("删除");
                buttonPublish.setVisibility(View.GONE);
                buttonUpdateState.setVisibility(View.GONE);
                buttonDetial.setVisibility(View.GONE);
                buttonFeedbackDetail.setVisibility(View.GONE);
            } else if (ApplyState.equals("5")) {
                buttonFeedback.setVisibility(View.GONE);
                buttonEdit.setVisibility(View.GONE);
                buttonChange.setText("删除");
                buttonPublish.setVisibility(View.GONE);
                buttonUpdateState.setVisibility(View.GONE);
                buttonDetial.setVisibility(View.GONE);
                buttonFeedbackDetail.setVisibility(View.GONE);
            } else if (ApplyState.equals("6")) {
                buttonFeedback.setText("编辑");
                buttonEdit.setVisibility(View.GONE);
                buttonChange.setText("删除");
                buttonPublish.setVisibility(View.GONE);
                buttonUpdateState.setVisibility(View.GONE);
                buttonDetial.setVisibility(View.GONE);
                buttonFeedbackDetail.setVisibility(View.GONE);
            }
        }
        // Sets the app-wide edit flag and opens the add screen with the loaded bean, using request
        // code 210 so a saved edit closes this screen too.
        buttonFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseApplication.isEditData = true;
                Intent intent = new Intent(PaymentApprovalApplyDetailActivity.this, PaymentApprovalApplyAddActivity.class);
                intent.putExtra("paymentEditData", paymentApprovalApplyDetailBean);
                PaymentApprovalApplyDetailActivity.this.startActivityForResult(intent, 210);
            }
        });
        // In type "6" this confirms and deletes by id; otherwise it confirms and revokes by
        // workflow id. Both results arrive as flag 4.
        buttonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type.equals("6")) {
                    //删除
                    dialog2 = UsualDialogger.Builder(PaymentApprovalApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view1 -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                            .setOnCancelClickListener("取消", view12 -> {
                            })
                            .build()
                            .shown();
                } else {
                    dialog2 = UsualDialogger.Builder(PaymentApprovalApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view13 -> netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null))
                            .setOnCancelClickListener("取消", view14 -> {
                            })
                            .build()
                            .shown();
                }
            }
        });
        // Always a delete by id after confirmation, handled as flag 4.
        buttonChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //删除
                dialog2 = UsualDialogger.Builder(PaymentApprovalApplyDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view15 -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                        .setOnCancelClickListener("取消", view16 -> {
                        })
                        .build()
                        .shown();
            }
        });
        // Shows the new menu at once, using the same right-edge offset as getPopupWindow.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

}
