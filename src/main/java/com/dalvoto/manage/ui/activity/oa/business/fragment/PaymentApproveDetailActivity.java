/*
 * Shows the details of one payment order application. initView binds the views, reads ids from the
 * hosting activity's intent, and calls getData, which sends request 1 to a detail URL carrying the
 * token and id. On a 200 response onResponse parses a PaymentApproveDetailBean and initData copies
 * its fields into the detail rows. On code 103 it clears all activities and opens login, and on
 * any other code it shows the message and closes the screen. Tapping the attachment text opens
 * LookAttachListActivity for the loaded bean's attachment id.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.doublebond.PaymentApproveDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

public class PaymentApproveDetailActivity extends BaseFragment implements View.OnClickListener {
    /**
     * Set from the "id" extra and embedded in the query string by getUrl.
     */
    private String ID = "";//id
    private String type = "";//类型，"1" 时读取签字状态
    private String ApplyState = "";
    /**
     * Assigned only when type is "1"; otherwise it keeps the empty default.
     */
    private String isSignature = "";//是否已签字
    /**
     * Bundle.getString returns null for an absent extra, so these three fields may hold null
     * rather than their empty defaults after initView.
     */
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    /**
     * Read once, when the fragment instance is created, so a token saved afterwards is not seen by
     * this instance.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Filled by ButterKnife.bind in initView and set back to null by the binder's unbind.
     */
    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup serial_number_layout;
    TextViewDetailItemGroup apply_date_layout;
    TextViewDetailItemGroup unit_name_layout;
    TextViewDetailItemGroup receivable_layout;
    TextViewDetailItemGroup payable_layout;
    TextViewDetailItemGroup contract_debt_layout;
    TextViewDetailItemGroup prepaid_bill_layout;
    TextViewDetailItemGroup other_receivables_layout;
    TextViewDetailItemGroup other_payables_layout;
    TextViewDetailItemGroup auditor_layout;
    TextViewDetailItemGroup this_payment_amount_layout;
    TextViewDetailItemGroup capital_layout;
    TextViewContentDetailItemGroup remark_layout;
    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;


    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Stays null until a 200 response parses. initData and lookAttach both check it before use.
     */
    private PaymentApproveDetailBean paymentApproveDetailBean = null;

    @Override
    protected int getLayoutId() {
        // This layout must contain every id the binder requests, or binding throws.
        return R.layout.fragment_payment_approve_detail;
    }

    @Override
    public void onClick(View view) {

        // initView registers only plan_detail_attach_tv with this listener, so other ids do
        // nothing.
        switch (view.getId()) {
            case R.id.plan_detail_attach_tv://查看附件列表
                lookAttach();
                break;

        }
    }

    @Override
    protected void initView() {
        // Must run before the next line, because plan_detail_attach_tv is null until it is bound.
        ButterKnife.bind(this, getRootView());
        plan_detail_attach_tv.setOnClickListener(this);
        // The hosting activity's intent must carry extras; getExtras returns null when it has
        // none.
        Intent intent = getActivity().getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // The caller must supply "type", because equals is called on it here.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Runs last, after ID is set, because getUrl reads ID.
        getData();
    }

    private void initData() {


        // If parsing yields no bean, every row keeps the values from the layout.
        if (paymentApproveDetailBean != null) {
            // The head image loads only for a non-empty path; otherwise it keeps its default.
            if (paymentApproveDetailBean.getPicturePath() != null && !paymentApproveDetailBean.getPicturePath().equals("")) {
                head_view_layout.setHeadImageView(getActivity(), paymentApproveDetailBean.getPicturePath());
            }
            // The attachment row is only ever made visible here, never hidden, so its starting
            // state comes from the layout.
            if (!paymentApproveDetailBean.getAttachId().equals("")) {
                plan_detail_attach_ll.setVisibility(View.VISIBLE);
            }
            head_view_layout.setNameText(paymentApproveDetailBean.getEmplName());
            head_view_layout.setDeptText(paymentApproveDetailBean.getDepartName());
            serial_number_layout.setRightText(paymentApproveDetailBean.getSerialNum());
            apply_date_layout.setRightText(paymentApproveDetailBean.getCreateTime());
            unit_name_layout.setRightText(paymentApproveDetailBean.getPaymentCompanyName());
            receivable_layout.setRightText(paymentApproveDetailBean.getAccountsReceivablePrice());
            payable_layout.setRightText(paymentApproveDetailBean.getAccountsPayablePrice());
            contract_debt_layout.setRightText(paymentApproveDetailBean.getContractualLiabilitiesPrice());
            prepaid_bill_layout.setRightText(paymentApproveDetailBean.getAdvancePaymentPrice());
            other_receivables_layout.setRightText(paymentApproveDetailBean.getOtherReceivablesPrice());
            other_payables_layout.setRightText(paymentApproveDetailBean.getOtherPayablePrice());
            auditor_layout.setRightText(paymentApproveDetailBean.getCheckEmployeeName());
            this_payment_amount_layout.setRightText(paymentApproveDetailBean.getAmountPaymentPrice());
            capital_layout.setRightText(paymentApproveDetailBean.getAmountOfCapital());
            remark_layout.setContentText(getActivity(), paymentApproveDetailBean.getRemark());

        }

    }

    /**
     * 查看附件
     */
    private void lookAttach() {
        // A tap before the detail has loaded does nothing.
        if (paymentApproveDetailBean == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("attachId", paymentApproveDetailBean.getAttachId());
        // The attachment list screen shows this fixed label together with the payer company name
        // as its heading pair.
        bundle.putString("title", "单位名称");
        bundle.putString("content", paymentApproveDetailBean.getPaymentCompanyName());
        startActivity(LookAttachListActivity.class, bundle);
    }

    @Override
    public void lazyLoad() {

    }

    public void getData() {
        // If checkUrl rejects the URL, no request is sent and the screen keeps its layout
        // defaults.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Request id 1 routes the reply to case 1 of onResponse. The null parameter works because
        // getUrl carries everything in the query string.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // For example, token "abc" and ID "42" give the base URL plus "?token=abc&id=42", with
        // both values appended as they are.
        return HttpManager.getPaymentOrderApplyDetail + "?token=" + token + "&id=" + ID;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base class sees each reply first, before this switch.
        super.onResponse(response, id);

        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // The bean is parsed from the whole response object before initData fills the
                    // rows.
                    paymentApproveDetailBean = response.getJsonToEntityClass(PaymentApproveDetailBean.class, response);

                    initData();
                } else if (response.getCode() == 103) {
                    // Code 103 means the login is no longer accepted: clear every activity, open
                    // login, and finish the host.
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    // Any other code shows the server message and closes the screen, so a failed
                    // load never leaves an empty detail page open.
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;
            // Requests 2 to 4 follow the same 200/103/other pattern; on success, 3 and 4 also
            // close the screen while 2 stays open.
            case 2:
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
                    // Case 4 first passes every non-200 reply to isNotTwohundred, then handles 103
                    // itself with a fixed message and an explicit Intent.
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
}
