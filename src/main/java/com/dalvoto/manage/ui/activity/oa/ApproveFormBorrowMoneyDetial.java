/*
 * Shows one loan application. initView reads the launch extras into id and mode strings, sets the
 * fixed labels and button visibility, and requests the form by id. Each network reply returns to
 * onResponse tagged with a request number: 1 form, 2 supervise, 3 revoke or settle, 4 delete, 5
 * attachments, 6 approval flow. The form reply stores wF_Form_BorrowMoney and calls initData,
 * which fills the screen and chains requests 5 and 6. The static flag
 * BaseApplication.isBorrowMoneyProcessDetailPage chooses between an approval-flow mode, driven by
 * type and ApplyState, and a loan-record mode, driven by loanType. The top-right popup menu offers
 * different actions in each mode, and the flag is cleared on back, on the left bar and in
 * onDestroy.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.Schedule;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.OA.workForm.WF_Form_BorrowMoney;
import com.dalvoto.manage.model.bean.OA.workForm.WorkFlowApproveLeave;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.oa.loan.BorrowMoneyDeductionListActivity;
import com.dalvoto.manage.ui.activity.oa.loan.CostDeductionDetailListActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 借款申请明细
 */

public class ApproveFormBorrowMoneyDetial extends BaseActivity implements View.OnClickListener {
    private TextView right_tv;
    private TextView perfor_sirnumber_tv_data;
    private TextView perfor_ApproveTime_tv_data;
    private LinearLayout left_bar_ll, right_bar_ll, button_ll;
    LinearLayout loan_ll;
    private Button work_plan_feedback_btn, work_look_evaluate_btn;
    private ImageView button_menu;
    private ImageView head_iv;
    private TextView name_tv_data;
    private TextView perfor_checkName_tv, perfor_checkName_tv_data, AB_text_tv, AB_text_tv_date;
    /**
     * These default to empty strings and keep that value whenever an extra is not read in the
     * current mode. For example, loanType stays "" in approval-flow mode, so later equals checks
     * on it match no case.
     */
    private String ID = "", type = "",loanType ="",borrowCount="",totalamountdeduction = "";
    /**
     * ApplyState is read only for type 4, so in the other approval-flow types the ApplyState
     * checks in onClick and initPopupWindow compare against an empty string.
     */
    private String appuserid = "", insnodeid = "", isSignature = "", workflowid = "", ApplyState = "", startTime = "", endTime = "";
    private LinearLayout layout_info;
    /**
     * Approval-flow list, filled from request 6.
     */
    private ApprovalInfoView approval_layout;
    /**
     * Attachment list filled from request 5. It is shown only when the info panel is open and the
     * list is non-empty.
     */
    private FileInfoView fileinfo_layout;
    /**
     * Stamp image whose picture is chosen from the apply state in the approval reply.
     */
    private ImageView imgApprove;
    private ImageView upInImage;
    private ImageView downInImage;
    private LinearLayout three_list_ll;

    private TextView name_tv, perfor_aim_tv_data, perfor_tempName_tv_data, perfor_typeName_tv_data, perfor_isSelf_tv_data,
            perfor_perNum_tv_data, perfor_sendName_tv_data, perfor_aim_tv, perfor_text_tv, perfor_text_data_tv, perfor_tempName_tv,
            perfor_typeName_tv, perfor_isSelf_tv, perfor_perNum_tv, perfor_sendName_tv, perfor_startTime_tv, perfor_endTime_tv, perforinfo_title_tv;
    private LinearLayout attach_ll;
    private TextView attach_tv, common_detail_muit_icon_title_tv;

    private LinearLayout common_detail_one_ll; //  紧急程度
    private LinearLayout common_detail_two_ll; //  还款日期
    private LinearLayout common_detail_three_ll; //借款金额
    private LinearLayout common_detail_four_ll; //金额大写
    private LinearLayout common_detail_five_ll; //应还款金额
    private TextView common_detail_one_left_tv,common_detail_two_left_tv,common_detail_three_left_tv,common_detail_four_left_tv,common_detail_five_left_tv,common_detail_six_left_tv;

    private LinearLayout common_detail_six_ll, isself_eval_ll;
    private ImageView isself_iv, rate_iv, eval_iv;
    private TextView isself_eval_data_tv, isself_eval_tv, eval_tv, eval_data_tv;
    private LinearLayout eval_ll;
    TextViewDetailItemGroup borrowPurpose_layout;//借款目的
    TextViewDetailItemGroup paymentMode_layout;//支付方式
    TextViewDetailItemGroup paymentUnit_layout;//支付单位
    TextViewDetailItemGroup paymentUnitBank_layout;//支付单位银行
    TextViewDetailItemGroup paymentUnitAccount_layout;//支付单位账号
    TextViewContentDetailItemGroup remark_layout;//备注

    private ImageView image;
    private ImageView common_detail_one_iv, common_detail_two_iv, common_detail_three_iv, common_detail_four_iv, common_detail_five_iv, common_detail_six_iv;
    private TextView common_detail_one_tv, common_detail_two_tv, common_detail_three_tv, common_detail_four_tv, common_detail_five_tv, common_detail_six_tv;

    private LinearLayout head_two_ll, head_four_double_ll, head_five_double_ll;

    private boolean isOpen;

    /**
     * Read once when the activity is constructed. getUrl, getUrl1, getUrl2 and settleRepayment use
     * this copy, while getApprovalUrl, getAttachUrl and getUrl3 re-read the stored token on each
     * call.
     */
    private String token = SPUtils.getString("token", "");
    private int index = 0;
    /**
     * Holds the most recent confirmation dialog built by the settle, delete or revoke actions.
     */
    private UsualDialogger dialog2 = null;
    /**
     * Copied from the form in initData before getAttachData runs, because getAttachUrl puts it
     * into the query.
     */
    private String attachId = "";
    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    /**
     * Null until request 1 succeeds. initData, lookAttach and the loan-record menu branch all read
     * it.
     */
    private WF_Form_BorrowMoney wF_Form_BorrowMoney  = null;
    private Schedule schedule = null;
    /**
     * Starts empty, so the size checks in onClick, update and request 6 work before the attachment
     * reply arrives. Request 5 replaces it.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    /**
     * Set when the approval reply has no node records. update then keeps the panels open with the
     * toggles hidden, which covers attachments that arrive after the approval flow.
     */
    private boolean isShow = false;
    private WorkFlowApproveLeave workFlowApproveLeave = null;
    ScrollView scrollView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_formleave_detail;
    }


    @Override
    protected void initView() {
        // Butter Knife fills scrollView, loan_ll and the six item groups, which initData writes
        // to. Every other view is looked up through viewHelper below.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        title_tv.setText("借款申请详情");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);

        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        attach_ll = (LinearLayout) viewHelper.getView(R.id.plan_detail_attach_ll);
        attach_tv = (TextView) viewHelper.getView(R.id.plan_detail_attach_tv);
        attach_tv.setOnClickListener(this);
        button_ll = (LinearLayout) viewHelper.getView(R.id.button_ll);
        button_menu = (ImageView) viewHelper.getView(R.id.button_menu);

        work_plan_feedback_btn = (Button) viewHelper.getView(R.id.work_plan_feedback_btn);
        work_plan_feedback_btn.setOnClickListener(this);

        work_look_evaluate_btn = (Button) viewHelper.getView(R.id.work_look_evaluate_btn);
        work_look_evaluate_btn.setOnClickListener(this);

        head_iv = (ImageView) viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv);
        name_tv.setText("");
        name_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        perfor_checkName_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        perfor_checkName_tv.setText("");
        perfor_checkName_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
        perfor_sirnumber_tv_data = (TextView) viewHelper.getView(R.id.detail_one_left_tv);
        perfor_ApproveTime_tv_data = (TextView) viewHelper.getView(R.id.detail_two_left_tv);
        common_detail_muit_icon_title_tv = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
        common_detail_muit_icon_title_tv.setText("借款信息");

        common_detail_one_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_one_ll);
        // All five info rows are made visible, but only the first four get an icon here.
        common_detail_one_ll.setVisibility(View.VISIBLE);
        common_detail_two_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_two_ll);
        common_detail_two_ll.setVisibility(View.VISIBLE);
        common_detail_three_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_three_ll);
        common_detail_three_ll.setVisibility(View.VISIBLE);
        common_detail_four_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_four_ll);
        common_detail_four_ll.setVisibility(View.VISIBLE);
        common_detail_five_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_five_ll);
        common_detail_five_ll.setVisibility(View.VISIBLE);
        common_detail_one_iv = (ImageView) viewHelper.getView(R.id.common_detail_one_iv);
        common_detail_one_iv.setImageResource(R.mipmap.midimage33);
        common_detail_two_iv = (ImageView) viewHelper.getView(R.id.common_detail_two_iv);
        common_detail_two_iv.setImageResource(R.mipmap.start_time_icon);
        common_detail_three_iv = (ImageView) viewHelper.getView(R.id.common_detail_three_iv);
        common_detail_three_iv.setImageResource(R.mipmap.midimage49);
        common_detail_four_iv = (ImageView) viewHelper.getView(R.id.common_detail_four_iv);
        common_detail_four_iv.setImageResource(R.mipmap.midimage27);
        common_detail_one_tv = (TextView) viewHelper.getView(R.id.common_detail_one_tv);
        common_detail_one_tv.setText("紧急程度：");
        common_detail_two_tv = (TextView) viewHelper.getView(R.id.common_detail_two_tv);
        common_detail_two_tv.setText("还款日期：");
        common_detail_three_tv = (TextView) viewHelper.getView(R.id.common_detail_three_tv);
        common_detail_three_tv.setText("借款金额：");
        common_detail_four_tv = (TextView) viewHelper.getView(R.id.common_detail_four_tv);
        common_detail_four_tv.setText("金额大写：");
        common_detail_five_tv = (TextView) viewHelper.getView(R.id.common_detail_five_tv);
        common_detail_five_tv.setText("应还款金额：");
        common_detail_one_left_tv = (TextView) viewHelper.getView(R.id.common_detail_one_left_tv);
        common_detail_two_left_tv = (TextView) viewHelper.getView(R.id.common_detail_two_left_tv);
        common_detail_three_left_tv = (TextView) viewHelper.getView(R.id.common_detail_three_left_tv);
        common_detail_four_left_tv = (TextView) viewHelper.getView(R.id.common_detail_four_left_tv);
        common_detail_five_left_tv = (TextView) viewHelper.getView(R.id.common_detail_five_left_tv);
        // Searched inside the reason_ll container rather than through viewHelper, so the lookup is
        // limited to that container's subtree.
        AB_text_tv = (TextView) findViewById(R.id.reason_ll).findViewById(R.id.common_detail_muit_tv);
        AB_text_tv.setText("申请事由:");
        AB_text_tv_date = (TextView) viewHelper.getView(R.id.common_detail_muit_tv_data);

        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        // The screen starts collapsed. The down arrow expands the info and attachment panels, and
        // the up arrow collapses them again (see onClick).
        downInImage.setVisibility(View.VISIBLE);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);

        // Approval-flow mode needs the extras id, type, appuserid, insnodeid and workflowid from
        // the launching screen. type decides which bottom buttons stay: 2 and 3 hide button_ll, 4
        // depends on ApplyState, and 6 hides the buttons and shows the menu icon.
        if (BaseApplication.isBorrowMoneyProcessDetailPage) {
            right_bar_ll.setVisibility(View.VISIBLE);
            right_bar_ll.setOnClickListener(this);


            work_plan_feedback_btn.setOnClickListener(this);

            work_look_evaluate_btn.setOnClickListener(this);


            ID = intent.getExtras().getString("id");
            type = intent.getExtras().getString("type");
            appuserid = intent.getExtras().getString("appuserid");
            insnodeid = intent.getExtras().getString("insnodeid");
            workflowid = intent.getExtras().getString("workflowid");
            // isSignature is read only for type 1. It is forwarded to ApproveAdd when the feedback
            // button opens that screen.
            if (type.equals("1")) {
                isSignature = intent.getExtras().getString("isSignature");
            }
            if (type.equals("2")) {
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (type.equals("3")) {
                button_ll.setVisibility(View.GONE);
            } else if (type.equals("4")) {
                // ApplyState 2 relabels the feedback button as supervise, which onClick sends as
                // request 2. ApplyState 4, 5 and 6 show the menu and hide the buttons, and 3 hides
                // the buttons only. Any other value leaves the defaults.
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
            // Matches the collapsed starting state; onClick switches this margin together with the
            // panels.
            approval_layout.setMarginTop(true);
        } else {
            // Loan-record mode has no approval buttons, and workflowid stays empty, so initData,
            // onResume and the update event never request the approval flow. The info panel is
            // shown open with both toggles hidden.
            button_ll.setVisibility(View.GONE);
            ID = intent.getExtras().getString("id");

            // loanType 0 also carries borrowCount. loanType 1 carries the deduction total and a
            // start and end time, which are later passed to the deduction list.
            loanType = intent.getExtras().getString("loanType");
            if(loanType.equals("0")){
                borrowCount = intent.getExtras().getString("borrowCount");
            }else if(loanType.equals("1")){
                totalamountdeduction = intent.getExtras().getString("totalamountdeduction");
                startTime = intent.getExtras().getString("startTime");
                endTime = intent.getExtras().getString("endTime");
            }
            layout_info.setVisibility(View.VISIBLE);
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
        }

        /**禁止 点击*/
        right_bar_ll.setEnabled(false);
        // Request 1 loads the form. right_bar_ll was just disabled, and initData enables it again
        // once the loaded form shows whether the menu applies.
        getData();

    }

    /**
     * Returns the loaded form, or null before request 1 succeeds.
     */
    public WF_Form_BorrowMoney getDataInfo(){
        return wF_Form_BorrowMoney;
    }

    /**
     * Runs after request 1 stores the form. It requests attachments when the form has an attach id
     * and the approval flow when a workflowid was passed, then fills the header, the info rows and
     * the loan item groups, and finally decides whether the menu bar is clickable.
     */
    public void initData(){
        if(wF_Form_BorrowMoney != null){

            // A non-empty attach id is copied into attachId before getAttachData, because
            // getAttachUrl reads that field.
            if (!wF_Form_BorrowMoney.getAttachId().equals("")) {
                attachId = wF_Form_BorrowMoney.getAttachId();
                getAttachData();
            }
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }

                perfor_sirnumber_tv_data.setText(wF_Form_BorrowMoney.getSerialNum());
                perfor_ApproveTime_tv_data.setText(wF_Form_BorrowMoney.getCreateTime());
                name_tv_data.setText(wF_Form_BorrowMoney.getEmplName());
                perfor_checkName_tv_data.setText(wF_Form_BorrowMoney.getDeptName());

                common_detail_one_left_tv.setText(wF_Form_BorrowMoney.getUrgentLeaveName());
                common_detail_two_left_tv.setText(wF_Form_BorrowMoney.getGiveBackDate());
                // Only the loan amount gets the 元 suffix; for example, a price of 1500 shows as
                // 1500元. The amount in words and the pay-back amount are shown as received.
                common_detail_three_left_tv.setText(wF_Form_BorrowMoney.getPrice() + "元");
                common_detail_four_left_tv.setText(wF_Form_BorrowMoney.getAmountOfCapital());
                common_detail_five_left_tv.setText(wF_Form_BorrowMoney.getPayBackPrice());


                UIUtils.setTextIndent(this, AB_text_tv_date, wF_Form_BorrowMoney.getReason());
            // loan_ll holds the loan-only item groups bound by Butter Knife, and it becomes
            // visible only once form data exists.
            loan_ll.setVisibility(View.VISIBLE);
            borrowPurpose_layout.setRightText(wF_Form_BorrowMoney.getBorrowPurpose());
            paymentMode_layout.setRightText(wF_Form_BorrowMoney.getPaymentMode());
            paymentUnit_layout.setRightText(wF_Form_BorrowMoney.getPaymentUnit());
            paymentUnitBank_layout.setRightText(wF_Form_BorrowMoney.getPaymentUnitBank());
            paymentUnitAccount_layout.setRightText(wF_Form_BorrowMoney.getPaymentUnitAccount());
            remark_layout.setVisibility(View.VISIBLE);
            remark_layout.setContentText(this,wF_Form_BorrowMoney.getRemark());
            // The head image is loaded as a circle only for a non-empty path, with head_img_icon
            // used as both placeholder and error image.
            if (wF_Form_BorrowMoney.getPictruePath() != null && !wF_Form_BorrowMoney.getPictruePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this, wF_Form_BorrowMoney.getPictruePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
                // In loan-record mode, type 0 offers the menu unless the pay-back state is "2" and
                // borrowCount is "0" at the same time. For example, state "1" with count "0" still
                // shows it. Type 1 offers the menu only when the deduction total parses above
                // zero.
                if(!BaseApplication.isBorrowMoneyProcessDetailPage) {
                    if (loanType.equals("0")) {
                        if (!wF_Form_BorrowMoney.getPayBackState().equals("2") || !borrowCount.equals("0")) {
                            right_bar_ll.setVisibility(View.VISIBLE);
                            button_menu.setVisibility(View.VISIBLE);
                            right_bar_ll.setOnClickListener(this);
                            right_bar_ll.setEnabled(true);
                        }

                    } else if (loanType.equals("1") && Double.valueOf(totalamountdeduction) > 0) {
                        right_bar_ll.setVisibility(View.VISIBLE);
                        button_menu.setVisibility(View.VISIBLE);
                        right_bar_ll.setOnClickListener(this);
                        right_bar_ll.setEnabled(true);
                    }
                }else {
                    // In approval-flow mode the bar was already made visible in initView. Here it
                    // only becomes clickable, and onClick filters further by type and ApplyState.
                    right_bar_ll.setOnClickListener(this);
                    right_bar_ll.setEnabled(true);
                }

        }
    }


    /**
     * Sends request 5, or nothing if netHelper rejects the URL. The reply replaces fileList and
     * feeds the attachment view.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**---------------  获取审批流程详情Model */

    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    /**
     * Sends request 6. It is called from initData, after a successful supervise, on each resume
     * and on an update event, so the stamp and node list are refreshed each time.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    /**
     * Keeps only the file list of the parsed FIleMsgBean. onResponse casts it to List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean fIleMsgBean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return fIleMsgBean.getFilelist();
    }


    /**
     * Parses the whole approval payload. Request 6 reads the apply state, elapsed time and node
     * records from it.
     */
    protected ApprovalDetailsBean parseApproveList(String data) {
        ApprovalDetailsBean approvaldetailsBean = GsonTools.changeGsonToBean(data,ApprovalDetailsBean.class);
        return approvaldetailsBean;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the info panel. The attachment view is shown only when attachments have
            // arrived, and the approval view loses its top margin while the panel is open.
            case R.id.downInImage:// 显示隐藏的 附件
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0)
                    fileinfo_layout.setVisibility(View.VISIBLE);
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.upInImage:// 隐藏显示的 附件
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            // button_edit and button_feedback reach this switch only in loan-record mode, where
            // initPopupWindow routes them here. In approval-flow mode they have their own
            // listeners. For loanType 0, button_edit opens the cost-deduction list for this loan.
            case R.id.button_edit:
                if(loanType.equals("0")){
                    Bundle bundle = new Bundle();
                    bundle.putString("borrowApplyID", ID);
                    startActivity(CostDeductionDetailListActivity.class, bundle);
                }
                break;
            // For loanType 0 this is the settle action. After confirmation it sends request 3 to
            // the settle URL, then at once returns RESULT_OK and finishes without waiting for the
            // reply. For loanType 1 it opens the deduction list with the stored start and end
            // time.
            case R.id.button_feedback:
                if(loanType.equals("0")){
                    dialog2 = UsualDialogger.Builder(this).setTitle(getResources().getString(R.string.dialog_title))
                            .setMessage(getResources().getString(R.string.dialog_settle_message))
                            .setOnConfirmClickListener(getResources().getString(R.string.dialog_ok), v1 -> {

                        netHelper.getOrPostRequest(3, settleRepayment(), getParameter(), null);

                        setResult(RESULT_OK, new Intent());
                        finish();
                    }).setOnCancelClickListener(getResources().getString(R.string.dialog_cancel), v12 -> {
                        // 取消按钮  do nothing
                    }).build().shown();
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("borrowApplyID", ID);
                    bundle.putString("startTime", startTime);
                    bundle.putString("endTime", endTime);
                    startActivity(BorrowMoneyDeductionListActivity.class, bundle);
                }
                break;
            // Opens the approval detail screen for the current workflowid.
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            // For type 4 this button was relabelled as supervise, so it sends request 2. For other
            // types it opens ApproveAdd with the flow ids, and a successful result on code 210
            // closes this screen.
            case R.id.work_plan_feedback_btn:
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);
                } else {
                    Intent inToApprove = new Intent(this, ApproveAdd.class);
                    inToApprove.putExtra("id", ID);
                    inToApprove.putExtra("isSignature", isSignature);
                    inToApprove.putExtra("workflowid", workflowid);
                    inToApprove.putExtra("insnodeid", insnodeid);
                    inToApprove.putExtra("appuserid", appuserid);
                    startActivityForResult(inToApprove,210);
                }
                break;
            case R.id.left_bar_ll:
                // Clears the static mode flag before leaving, so the next detail screen does not
                // inherit approval-flow mode.
                BaseApplication.isBorrowMoneyProcessDetailPage = false;
                finish();
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;

            case R.id.right_bar_ll:
                // In approval-flow mode the menu opens for type 6, or for ApplyState 2, 4, 5 or 6.
                // In loan-record mode, initData has already limited when the bar is enabled.
                if (BaseApplication.isBorrowMoneyProcessDetailPage) {
                    if (type.equals("6")) {
                        getPopupWindow();//操作
                    } else {
                        if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                            getPopupWindow();//操作
                        }
                    }
                } else {
                    getPopupWindow();//操作
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 210 is used both by ApproveAdd and by the edit screen. A RESULT_OK is
        // passed up to the caller and this screen closes.
        if (210 == requestCode) {
            if (resultCode == RESULT_OK) {

                setResult(RESULT_OK, new Intent());
                finish();
            }
        }
    }

    /**
     * Needs the form to be loaded, because it reads the attach id and the reason from it.
     */
    private void lookAttach() {
        Bundle bundle = new Bundle();
        bundle.putString("attachId", wF_Form_BorrowMoney.getAttachId());
        bundle.putString("title", "借款申请原因");
        bundle.putString("content", wF_Form_BorrowMoney.getReason());
        startActivity(LookAttachListActivity.class, bundle);
    }


    /**
     * Sends request 1, or nothing if netHelper rejects the URL.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // The query is joined by string concatenation. For example, token abc and ID 7 give the
        // detail address followed by ?token=abc&id=7.
        return HttpManager.FormBorrowMoney_Detial + "?token=" + token + "&id=" + ID;
    }

    protected String getUrl1() {
        // Supervise address, sent as request 2.
        return HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    protected String getUrl2() {
        // Revoke address, sent as request 3.
        return HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    protected String getUrl3() {
        String token = SPUtils.getString("token", "");
        // Delete address, sent as request 4. It is keyed by the form ID rather than the workflow
        // id.
        return HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + ID;
    }

    protected String settleRepayment() {
        // Settle address, also sent as request 3, so it shares the revoke reply handling.
        return HttpManager.update_DeductionBorrowState + "?token=" + token + "&ID=" + ID;
    }

    protected String getParameter() {
        // Every request in this class passes this value as its parameter, so the ids and token
        // travel only in the URL queries above.
        return null;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // id is the request number given to getOrPostRequest. For any code other than 200, code
        // 103 (expired login) closes all collected activities and opens login. On other failures,
        // requests 1, 2, 3 and 5 show the message and finish, while 4 and 6 hand the response to
        // isNotTwohundred and stay open.
        switch (id) {
            case 1://
                if (response.getCode() == 200) {
                    response.getData();

                    // Stores the form before initData, which reads it and chains requests 5 and 6.
                    wF_Form_BorrowMoney = response.getDataBean(WF_Form_BorrowMoney.class);
                    initData();//渲染数据

                } else {
                    if (response.getCode() == 103) {//身份过期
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

            case 2://督办
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // A successful supervise changes the flow, so the approval view is reloaded
                    // instead of closing the screen.
                    getApprovalData();
                } else {
                    if (response.getCode() == 103) {//身份过期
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
            case 3://撤销、结清
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK, new Intent());//用于取消详情页的操作成功
                    finish();
                } else {
                    if (response.getCode() == 103) {//身份过期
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
            case 4://删除
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK, new Intent());//用于取消详情页的操作成功
                    finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {//身份过期
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5:
                if (response.getCode() == 200) {
                    // Replaces the empty list. update then applies the open layout again if the
                    // approval reply already found no node records.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {//身份过期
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
                    ApprovalDetailsBean details = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty apply state counts as 6. For example, "4" selects approve_4, ""
                    // selects approve_6, and values outside 2 to 6 leave the stamp visible but
                    // unchanged.
                    int applyState = details.getApplyState().equals("") ? 6 : Integer.parseInt(details.getApplyState());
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
                    approval_layout.setElapsedTime(details.getElapsedTime());
                    approval_layout.setAdapter(details.getNodeRecordlist());
                    // With no node records there is nothing to collapse, so the info panel is
                    // forced open and the toggles are hidden. isShow is set so that a later
                    // attachment reply keeps this layout through update.
                    if (details.getNodeRecordlist().size() == 0) {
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
                    if (response.getCode() == 103) {//身份过期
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
    public void getEventBus(UpdateInfo updateInfo) {
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    /**
     * Applies the no-node-record layout from request 6 again once attachments are known, so the
     * attachment view can now appear with its background.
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

    @Override
    protected void onResume() {
        // Each time the screen comes back to the foreground with a stored token, the approval flow
        // is reloaded for a non-empty workflowid.
        super.onResume();
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The static mode flag is reset here as well, whichever way the screen closes.
        BaseApplication.isBorrowMoneyProcessDetailPage = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key resets the flag before the default back handling, in the same way as the
        // left-bar button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BaseApplication.isBorrowMoneyProcessDetailPage = false;
        }
        return super.onKeyDown(keyCode, event);
    }



    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);

    }

    private PopupWindow popupWindow = null;

    /**
     * popuWindow展示
     */
    private void getPopupWindow() {

        // Reuses the existing window. The x offset is the bar's width minus the content's measured
        // width, which lines up the right edges; for example, a 200 px bar and 150 px content give
        // an offset of 50.
        if (null != popupWindow) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
            return;
        }

        // 初始化弹出框
        initPopupWindow();
    }

    /**
     * popuWindow填充数据
     */
    protected void initPopupWindow() {
        // Inflates the seven-button menu, hides or relabels the buttons for the current mode,
        // wires their actions and shows the menu under right_bar_ll.
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // Touches that reach the menu's root view dismiss it and drop the reference, so the next
        // open builds it again with the current mode and state.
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

        ColorDrawable dw = new ColorDrawable(0);
        // 设置SelectPopupWindow弹出窗体的背景
        popupWindow.setBackgroundDrawable(dw);
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_detail = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

        // In approval-flow mode, type 6 offers delete only, on button_edit. ApplyState 2 offers
        // revoke; 4 offers edit, revoke and delete; 5 offers delete; 6 offers edit and delete.
        // Where delete appears for an ApplyState, it is on button_change.
        if (BaseApplication.isBorrowMoneyProcessDetailPage) {
            if (type.equals("6")) {
                button_feedback.setVisibility(View.GONE);
                button_edit.setText("删除");
                button_change.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_publish.setVisibility(View.GONE);
                button_detail.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            } else if (ApplyState.equals("2")) {
                button_feedback.setVisibility(View.GONE);
                button_edit.setText("撤销");
                button_change.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_publish.setVisibility(View.GONE);
                button_detail.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            } else if (ApplyState.equals("4")) {
                button_feedback.setText("编辑");
                button_edit.setText("撤销");
                button_change.setText("删除");
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_detail.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            } else if (ApplyState.equals("5")) {
                button_feedback.setVisibility(View.GONE);
                button_edit.setVisibility(View.GONE);
                button_change.setText("删除");
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_detail.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            } else if (ApplyState.equals("6")) {
                button_feedback.setText("编辑");
                button_edit.setVisibility(View.GONE);
                button_change.setText("删除");
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_detail.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            }
            button_feedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    /**
                     * 编辑
                     */
                    BaseApplication.isEditData = true;
                    // The static edit flag is set first. The add screen then opens with the
                    // current form, and a RESULT_OK on code 210 closes this screen.
                    Intent intent = new Intent(ApproveFormBorrowMoneyDetial.this, ApproveFormBorrowMoneyAdd.class);
                    intent.putExtra("borrowMoneyData", wF_Form_BorrowMoney);
                    startActivityForResult(intent,210);
                }
            });

            button_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /*撤销  | 删除  type=6代表删除*/
                    if (type.equals("6")) {
                        // Delete sends request 4, keyed by the form ID. Revoke, below, sends
                        // request 3, keyed by workflowid.
                        dialog2 = UsualDialogger.Builder(ApproveFormBorrowMoneyDetial.this)
                                .setTitle("提示").setMessage("确定要删除该流程吗?")
                                .setOnConfirmClickListener("确定", v1 -> {
                                    // do confirm things
                                    netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);
                                }).setOnCancelClickListener("取消", v12 -> {
                                    // do cancel things
                                })
                                .build().shown();
                    } else {
                        dialog2 = UsualDialogger.Builder(ApproveFormBorrowMoneyDetial.this)
                                .setTitle("提示").setMessage("确定要撤销该流程吗?")
                                .setOnConfirmClickListener("确定", v1 -> {
                                    // do confirm things
                                    netHelper.getOrPostRequest(3, getUrl2(), getParameter(), null);
                                }).setOnCancelClickListener("取消", v12 -> {
                                    // do cancel things
                                })
                                .build().shown();
                    }
                }
            });


        } else {
            // Loan-record mode hides all seven buttons, then shows only the ones that apply and
            // routes them to onClick.
            button_feedback.setVisibility(View.GONE);
            button_edit.setVisibility(View.GONE);
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detail.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
            switch (loanType){
                case "0":
                    // Settle is offered unless the pay-back state is "2". Deduction details need a
                    // state other than "0" and a borrowCount other than "0".
                    if (!wF_Form_BorrowMoney.getPayBackState().equals("2")) {
                        button_feedback.setVisibility(View.VISIBLE);
                        button_feedback.setText("已结清");
                        button_feedback.setOnClickListener(this);
                    }
                    if (!wF_Form_BorrowMoney.getPayBackState().equals("0")&&!borrowCount.equals("0")) {
                        button_edit.setVisibility( View.VISIBLE);
                        button_edit.setText("费用抵扣详情");
                        button_edit.setOnClickListener(this);
                    }
                    break;
                case "1":
                    // loanType 1 offers only the reimbursement detail list, which is opened
                    // through the button_feedback branch of onClick.
                    button_feedback.setVisibility(View.VISIBLE);
                    button_feedback.setText("报销明细详情");
                    button_feedback.setOnClickListener(this);
                    button_edit.setVisibility(View.GONE);
                    break;

            }
        }

        // Delete confirmation for button_change. It takes effect only where the branches above
        // left that button visible.
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(ApproveFormBorrowMoneyDetial.this)
                        .setTitle("提示").setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", v1 -> {
                            // do confirm things
                            netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);
                        }).setOnCancelClickListener("取消", v12 -> {
                            // do cancel things
                        })
                        .build().shown();
            }
        });

        // First display after building, using the same right-edge offset as getPopupWindow.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);

    }
}
