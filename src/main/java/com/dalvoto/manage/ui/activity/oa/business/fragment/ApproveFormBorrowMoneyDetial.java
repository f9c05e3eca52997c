/*
 * Shows the details of one borrow-money approval form, filled from a server response, in a
 * fragment hosted by BusinessDetails. initView binds the views, sets fixed labels and reads the
 * form id and other values from the host activity's intent, choosing which extras to read from
 * BaseApplication.isBorrowMoneyProcessDetailPage. It then calls getData, which requests the detail
 * URL with tag 1. onResponse case 1 parses the reply into wF_Form_BorrowMoney and calls initData
 * to fill the views. For the non-process page, initData uses loanType, borrowCount and
 * totalamountdeduction, stored by initView, to decide whether to show the host's menu.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.dalvoto.manage.model.bean.OA.Schedule;
import com.dalvoto.manage.model.bean.OA.workForm.WF_Form_BorrowMoney;
import com.dalvoto.manage.model.bean.OA.workForm.WorkFlowApproveLeave;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.oa.business.BusinessDetails;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

/**
 * 商务办公页面--借款信息审批
 */

public class ApproveFormBorrowMoneyDetial extends BaseFragment implements View.OnClickListener {
    private UsualDialogger dialog2 = null;
    /**
     * Read once, when the fragment instance is built, and shared by getUrl, getUrl1, getUrl2 and
     * settleRepayment; getUrl3 reads its own copy.
     */
    private String token = SPUtils.getString("token", "");
    private int index = 0;
    private ImageView button_menu;                        //审批菜单按钮

    private LinearLayout attach_ll;
    private TextView attach_tv;

    @Override
    protected void initView() {
        // Must run before initData, because it fills loan_ll and the item groups that initData
        // writes to.
        ButterKnife.bind(this, getRootView());// 依赖注解框架
        Intent intent = getActivity().getIntent();

        // The attachment row starts in whatever state the layout gives it; initData makes it
        // visible only when the form has an attachment id.
        attach_ll = (LinearLayout) viewHelper.getView(R.id.plan_detail_attach_ll);
        attach_tv = (TextView) viewHelper.getView(R.id.plan_detail_attach_tv);
        attach_tv.setOnClickListener(this);

        //审批按钮
        button_ll = (LinearLayout) viewHelper.getView(R.id.button_ll);//底部按钮父布局
        button_menu = (ImageView) viewHelper.getView(R.id.button_menu);//底部审批菜单按钮
        work_plan_feedback_btn = (Button) viewHelper.getView(R.id.work_plan_feedback_btn);

        // 申请人基本信息布局
        head_iv = (ImageView) viewHelper.getView(R.id.item_perinfo_one_left_iv); //头像

        name_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv); // 姓名
        // The applicant's name and department labels are blanked; the values go into the separate
        // data views filled by initData.
        name_tv.setText("");
        name_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv_data);// 姓名data
        perfor_checkName_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv); // 部门
        perfor_checkName_tv.setText("");
        perfor_checkName_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);// 部门data

        perfor_sirnumber_tv_data = (TextView) viewHelper.getView(R.id.detail_one_left_tv);// 申请单号data
        perfor_ApproveTime_tv_data = (TextView) viewHelper.getView(R.id.detail_two_left_tv);// 申请时间data

        //左右两边内容
        common_detail_muit_icon_title_tv = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
        // Five of the shared detail rows are shown and titled for the borrow form (urgency,
        // repayment date, amount, amount in words, amount due), and rows four and five have no
        // icon set here.
        common_detail_muit_icon_title_tv.setText("借款信息");//借款
        common_detail_one_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_one_ll); //紧急程度
        common_detail_one_ll.setVisibility(View.VISIBLE);
        common_detail_two_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_two_ll);//还款日期
        common_detail_two_ll.setVisibility(View.VISIBLE);
        common_detail_three_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_three_ll);//借款金额
        common_detail_three_ll.setVisibility(View.VISIBLE);
        common_detail_four_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_four_ll); //大写金额
        common_detail_four_ll.setVisibility(View.VISIBLE);
        common_detail_five_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_five_ll);  //应还款金额
        common_detail_five_ll.setVisibility(View.VISIBLE);

        common_detail_one_iv = (ImageView) viewHelper.getView(R.id.common_detail_one_iv);//左边图片
        common_detail_one_iv.setImageResource(R.mipmap.midimage33);
        common_detail_two_iv = (ImageView) viewHelper.getView(R.id.common_detail_two_iv);//左边图片
        common_detail_two_iv.setImageResource(R.mipmap.start_time_icon);
        common_detail_three_iv = (ImageView) viewHelper.getView(R.id.common_detail_three_iv);//左边图片
        common_detail_three_iv.setImageResource(R.mipmap.midimage49);
        common_detail_four_iv = (ImageView) viewHelper.getView(R.id.common_detail_four_iv);//左边图片
        common_detail_four_iv.setImageResource(R.mipmap.midimage27);

        common_detail_one_tv = (TextView) viewHelper.getView(R.id.common_detail_one_tv);//左标题
        common_detail_one_tv.setText("紧急程度：");
        common_detail_two_tv = (TextView) viewHelper.getView(R.id.common_detail_two_tv);//左标题
        common_detail_two_tv.setText("还款日期：");
        common_detail_three_tv = (TextView) viewHelper.getView(R.id.common_detail_three_tv);//左标题
        common_detail_three_tv.setText("借款金额：");
        common_detail_four_tv = (TextView) viewHelper.getView(R.id.common_detail_four_tv);//左标题
        common_detail_four_tv.setText("金额大写：");
        common_detail_five_tv = (TextView) viewHelper.getView(R.id.common_detail_five_tv);//左标题
        common_detail_five_tv.setText("应还款金额：");

        common_detail_one_left_tv = (TextView) viewHelper.getView(R.id.common_detail_one_left_tv); //紧急程度内容
        common_detail_two_left_tv = (TextView) viewHelper.getView(R.id.common_detail_two_left_tv); //还款日期内容
        common_detail_three_left_tv = (TextView) viewHelper.getView(R.id.common_detail_three_left_tv); //借款金额内容
        common_detail_four_left_tv = (TextView) viewHelper.getView(R.id.common_detail_four_left_tv); //金额大写内容
        common_detail_five_left_tv = (TextView) viewHelper.getView(R.id.common_detail_five_left_tv); //应还款金额内容

        // 事由
        AB_text_tv = (TextView) viewHelper.getView(R.id.reason_ll).findViewById(R.id.common_detail_muit_tv);
        AB_text_tv.setText("申请事由:");
        AB_text_tv_date = (TextView) viewHelper.getView(R.id.common_detail_muit_tv_data);

        // 获取从列表发送过来的数据
        if (BaseApplication.isBorrowMoneyProcessDetailPage == true) {
            ID = intent.getExtras().getString("id");
            type = intent.getExtras().getString("type");
            appuserid = intent.getExtras().getString("appuserid");
            insnodeid = intent.getExtras().getString("insnodeid");
            workflowid = intent.getExtras().getString("workflowid");

            // The signature flag is read only when type is "1"; otherwise isSignature keeps its ""
            // default.
            if (type.equals("1")) {
                isSignature = intent.getExtras().getString("isSignature");    //审批加签功能
            }

        } else {
            ID = intent.getExtras().getString("id");
            loanType = intent.getExtras().getString("loanType");
            // A loanType other than "0" or "1" reads neither branch, and borrowCount,
            // totalamountdeduction and the times stay "".
            if (loanType.equals("0")) {
                borrowCount = intent.getExtras().getString("borrowCount");
            } else if (loanType.equals("1")) {
                totalamountdeduction = intent.getExtras().getString("totalamountdeduction");
                startTime = intent.getExtras().getString("startTime");
                endTime = intent.getExtras().getString("endTime");
            }
        }
        // Called last so that ID is already set when getUrl builds the request.
        getData();
    }

    private PopupWindow popupWindow = null;
    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    /**
     * The parsed form stays null until a tag 1 reply succeeds; initData, getDataInfo and
     * lookAttach all read it.
     */
    private WF_Form_BorrowMoney wF_Form_BorrowMoney = null;


    //头部布局
    private TextView perforinfo_title_tv,
            common_detail_one_left_tv, common_detail_two_left_tv, common_detail_three_left_tv, common_detail_four_left_tv, common_detail_five_left_tv, common_detail_six_left_tv,
            common_detail_one_tv, common_detail_two_tv, common_detail_three_tv, common_detail_four_tv, common_detail_five_tv, common_detail_six_tv,
            perfor_sendName_tv_data,
            perfor_isSelf_tv_data,
            isself_eval_tv,
            isself_eval_data_tv,
            eval_tv,
            eval_data_tv,
            perfor_text_tv,
            perfor_text_data_tv,
            perfor_sirnumber_tv_data,
            perfor_ApproveTime_tv_data,
            name_tv,
            perfor_sendName_tv,
            perfor_checkName_tv,
            perfor_checkName_tv_data,
            name_tv_data,
            perfor_isSelf_tv,
            common_detail_muit_icon_title_tv,                  // 左右两边标题
            perfor_startTime_tv,                       //开始时间
            perfor_endTime_tv,                         //结束时间
            perfor_typeName_tv,                        //考核类型
            perfor_tempName_tv,                        //考核模板
            perfor_perNum_tv,                          //考核人数
            perfor_aim_tv,
            perfor_aim_tv_data,
            perfor_tempName_tv_data,
            perfor_typeName_tv_data,
            perfor_perNum_tv_data,
            right_tv,
            AB_text_tv, AB_text_tv_date;
    //提交布局
    private Button work_look_evaluate_btn,
            work_plan_feedback_btn;

    private LinearLayout three_list_ll,
            button_ll,                            //底部各个按钮父布局
            left_bar_ll,
            right_bar_ll,
            common_detail_one_ll,
            common_detail_two_ll,
            common_detail_three_ll,
            common_detail_four_ll,
            common_detail_five_ll,
            common_detail_six_ll,
            eval_ll,
            isself_eval_ll,
            head_two_ll,
            head_four_double_ll,
            head_five_double_ll;

    private ImageView head_iv,                    //头像
            common_detail_one_iv,
            common_detail_two_iv,
            common_detail_three_iv,
            common_detail_four_iv,
            common_detail_five_iv,
            common_detail_six_iv,
            eval_iv,
            isself_iv,
            rate_iv;

    /**
     * These fields are package-private and are assigned by the ButterKnife binder rather than
     * through viewHelper.
     */
    ScrollView scrollView;

    LinearLayout loan_ll;//信息布局
    TextViewDetailItemGroup borrowPurpose_layout;//借款用途
    TextViewDetailItemGroup paymentMode_layout;//付款方式
    TextViewDetailItemGroup paymentUnit_layout;//付款单位
    TextViewDetailItemGroup paymentUnitBank_layout;//开户行
    TextViewDetailItemGroup paymentUnitAccount_layout;//账号
    TextViewContentDetailItemGroup remark_layout;//备注

    @Override
    protected void onResponse(BaseResponse response, int tag) {
        super.onResponse(response, tag);
        switch (tag) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // The data is parsed before initData runs, since initData does nothing while
                    // the form is null.
                    wF_Form_BorrowMoney = response.getDataBean(WF_Form_BorrowMoney.class);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;
            case 2:
                // Success on tag 2 only shows the message and keeps the screen open, while tags 3
                // and 4 close it on success.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                } else {
                    // Tag 4 first passes every non-200 reply to isNotTwohundred, and then on 103
                    // also goes to login with a fixed message instead of the server's.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    }
                }
                break;
        }

    }

    /**
     * Does nothing until the form has loaded. getAttachId must be non-null, since it is compared
     * with "" directly.
     */
    public void initData() {
        if (wF_Form_BorrowMoney != null) {
            if(!wF_Form_BorrowMoney.getAttachId().equals("")){
                attach_ll.setVisibility(View.VISIBLE);
            }
            perfor_sirnumber_tv_data.setText(wF_Form_BorrowMoney.getSerialNum());
            perfor_ApproveTime_tv_data.setText(wF_Form_BorrowMoney.getCreateTime());
            name_tv_data.setText(wF_Form_BorrowMoney.getEmplName());
            perfor_checkName_tv_data.setText(wF_Form_BorrowMoney.getDeptName());
            common_detail_one_left_tv.setText(wF_Form_BorrowMoney.getUrgentLeaveName());
            common_detail_two_left_tv.setText(wF_Form_BorrowMoney.getGiveBackDate());
            // The unit is appended to the raw price, e.g. a price of 500 shows as "500元".
            common_detail_three_left_tv.setText(wF_Form_BorrowMoney.getPrice() + "元");
            common_detail_four_left_tv.setText(wF_Form_BorrowMoney.getAmountOfCapital());
            common_detail_five_left_tv.setText(wF_Form_BorrowMoney.getPayBackPrice());
            UIUtils.setTextIndent(getActivity(),AB_text_tv_date,wF_Form_BorrowMoney.getReason());

            loan_ll.setVisibility(View.VISIBLE);
            borrowPurpose_layout.setRightText(wF_Form_BorrowMoney.getBorrowPurpose());
            paymentMode_layout.setRightText(wF_Form_BorrowMoney.getPaymentMode());
            paymentUnit_layout.setRightText(wF_Form_BorrowMoney.getPaymentUnit());
            paymentUnitBank_layout.setRightText(wF_Form_BorrowMoney.getPaymentUnitBank());
            paymentUnitAccount_layout.setRightText(wF_Form_BorrowMoney.getPaymentUnitAccount());
            remark_layout.setVisibility(View.VISIBLE);
            remark_layout.setContentText(getActivity(), wF_Form_BorrowMoney.getRemark());
            // The avatar loads only for a non-empty path; otherwise head_iv keeps the image from
            // the layout.
            if(wF_Form_BorrowMoney.getPictruePath()!= null && !wF_Form_BorrowMoney.getPictruePath().equals("")){
                GlideUtils.getInstance().LoadContextCircleBitmap(getActivity(), wF_Form_BorrowMoney.getPictruePath(), this.head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
            // Outside the process page, menu visibility follows the loan type. For "0" the menu is
            // hidden only when the pay-back state is "2" and borrowCount is "0"; state "2" with
            // count "1" still shows it. For "1" it is shown when the deduction total is above
            // zero, e.g. "150.5" shows it and "0" does not. totalamountdeduction must parse as a
            // number here.
            if(BaseApplication.isBorrowMoneyProcessDetailPage == false){
                if (loanType.equals("0")){
                        if (wF_Form_BorrowMoney.getPayBackState().equals("2") && borrowCount.equals("0")){

                        }else {
                            ((BusinessDetails)getActivity()).setShowNenu();

                        }

                }else if (loanType.equals("1")){
                    if (Double.valueOf(totalamountdeduction) > 0){
                        ((BusinessDetails)getActivity()).setShowNenu();

                    }

                }
            }else if (right_bar_ll != null){
                right_bar_ll.setOnClickListener(this);
                right_bar_ll.setEnabled(true);
            }
        }
    }

    /**
     * Returns null before a successful tag 1 reply, so callers must handle that case.
     */
    public WF_Form_BorrowMoney getDataInfo(){
        return wF_Form_BorrowMoney;
    }

    /**
     * Passes the attachment id, a fixed title and the reason text to the attachment list screen.
     * It needs the form to have loaded, since it dereferences wF_Form_BorrowMoney.
     */
    private void lookAttach() {
        Bundle b=new Bundle();
        b.putString("attachId",wF_Form_BorrowMoney.getAttachId());
        b.putString("title","借款申请原因");
        b.putString("content",wF_Form_BorrowMoney.getReason());
        startActivity(LookAttachListActivity.class,b);
    }
    @Override
    protected int getLayoutId() {
        // Uses the leave-form detail layout, which is why initView relabels its shared rows for a
        // loan.
        return R.layout.fragment_formleave_detail;
    }

    /**
     * Left empty because loading starts from initView through getData.
     */
    @Override
    public void lazyLoad() {

    }

	/*                       远程通信                    */


    /**
     * 获取参数
     */
    protected String getParameter() {
        // Returns null because every value the requests need is carried in the URL query string.
        return null;
    }

    public void getData() {
        // No request is sent when the URL fails the helper's check, and the view then stays
        // unfilled.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Tag 1 routes the reply to the load case of onResponse.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * 获取详情数据的链接地址
     *
     * @return url
     */
    protected String getUrl() {
        // Builds the base address plus the query, e.g. token "abc" and ID "42" give
        // "...?token=abc&id=42".
        return (HttpManager.FormBorrowMoney_Detial + "?token=" + token + "&id=" + ID);
    }

    protected String getUrl1() {
        // workflowid is set only on the process page; otherwise it stays "" and the query ends
        // with "insworkflowID=".
        return (HttpManager.superViseAdd + "?token=" + token + "&insworkflowID="
                + workflowid);
    }

    protected String getUrl2() {
        return (HttpManager.Revocation + "?token=" + token + "&insworkflowID="
                + workflowid);
    }

    protected String getUrl3() {
        // Reads the stored token again at call time instead of using the field captured at
        // construction.
        String token = SPUtils.getString("token", "");
        return (HttpManager.deleteApprove + "?token=" + token + "&applyFormID="
                + ID);
    }
    /**
     * Uses the same token and form ID as the detail request, with the query key "ID".
     */
    protected String settleRepayment() {
        return (HttpManager.update_DeductionBorrowState + "?token=" + token + "&ID="
                + ID);
    }


    /**
     * Each value defaults to "" so that unread extras do not put "null" into the URLs.
     */
    private String ID = "", type = "", loanType = "",borrowCount = "",totalamountdeduction = "", appuserid = "", insnodeid = "",isSignature = "",
                    workflowid = "", ApplyState = "",startTime = "",endTime = "";



    //审批
    private Schedule schedule = null;
    private WorkFlowApproveLeave workFlowApproveLeave = null;

    @Override
    public void onClick(View view) {
    }
}
