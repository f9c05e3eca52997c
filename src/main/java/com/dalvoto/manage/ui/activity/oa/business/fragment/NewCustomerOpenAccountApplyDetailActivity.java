/*
 * Shows one new-customer account-opening application read-only inside a fragment. initView binds
 * the views, copies id, type and related extras from the host activity's intent, then calls
 * getData. getData sends request 1 to the detail URL built from the stored token and ID.
 * onResponse turns a 200 reply for id 1 into the bean, and initData copies its fields into the
 * rows. Tapping the attachment text opens the attachment list with the bean's attachId. A 103
 * code, in every response case, shows the message, closes all activities and opens the login
 * screen.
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
import com.dalvoto.manage.model.bean.OA.doublebond.NewCustomerOpenAccountApplyDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

public class NewCustomerOpenAccountApplyDetailActivity extends BaseFragment implements View.OnClickListener{

    // Bound by NewCustomerOpenAccountApplyDetailActivity$$ViewBinder
    TextViewDetailItemGroup serial_number_layout;
    TextViewDetailItemGroup apply_date_layout;
    TextViewDetailItemGroup sales_man_layout;
    TextViewDetailItemGroup legalRepresent_layout;
    TextViewDetailItemGroup orgCodeCert_layout;
    TextViewDetailItemGroup registerPrice_layout;
    TextViewDetailItemGroup registerAddr_layout;
    TextViewDetailItemGroup enterpriseTypeName_layout;
    TextViewDetailItemGroup registerDate_layout;
    TextViewDetailItemGroup termValidity_layout;
    TextViewDetailItemGroup bankDeposit_layout;
    TextViewDetailItemGroup bankAccount_layout;
    TextViewDetailItemGroup linkMan_layout;
    TextViewDetailItemGroup linkTel_layout;
    TextViewDetailItemGroup yearCheckRecord_layout;
    TextViewDetailItemGroup transactionRecord_layout;
    TextViewDetailItemGroup yearSalesPrice_layout;
    TextViewDetailItemGroup totalPackagePrice_layout;
    TextViewDetailItemGroup deliveryAddr_layout;
    TextViewDetailItemGroup distance_layout;
    TextViewDetailItemGroup produceProducts_layout;
    TextViewDetailItemGroup portion_layout;
    TextViewDetailItemGroup slCreditScoreName_layout;
    TextViewDetailItemGroup customerTypeName_layout;
    TextViewDetailItemGroup isApplyOpenAccountName_layout;
    TextViewDetailItemGroup settleModeName_layout;
    TextViewDetailItemGroup creditLimit_layout;

    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;


    /**
     * Filled from intent extras in initView; ID is what getUrl puts in the query, so it must be
     * set before getData runs.
     */
    private String ID = "";
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";

    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Stays null until request 1 returns code 200; initData and lookAttach both return early while
     * it is null.
     */
    private NewCustomerOpenAccountApplyDetailBean newCustomerOpenAccountApplyDetailBean = null;

    private String token = "";
    {
        token = SPUtils.getString("token", "");
    }

    public NewCustomerOpenAccountApplyDetailActivity() {
        super();
    }

    @Override
    public void onClick(View view) {
        // Only the attachment text is registered with this listener in initView; any other id
        // falls through the switch untouched.
        switch (view.getId()) {
            case R.id.plan_detail_attach_tv://查看附件列表
                lookAttach();
                break;

        }
    }

    /**
     * 初始化View
     */
    protected void initView() {
        // Binding must come first: plan_detail_attach_tv is null until it runs, and the next line
        // would fail.
        ButterKnife.bind(this, getRootView());

        plan_detail_attach_tv.setOnClickListener(this);

        // Extras come from the host activity's intent, not from fragment arguments.
        Intent intent = getActivity().getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // Only type "1" reads the isSignature extra; for other types it keeps its empty default.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Called last because getUrl needs ID from the extras read just above.
        getData();
    }


    /**
     * 初始化数据
     */
    private void initData() {
        if (newCustomerOpenAccountApplyDetailBean != null) {

            // The attachment row is made visible only for a non-empty attachId; otherwise it keeps
            // whatever visibility the layout gives it.
            if (! newCustomerOpenAccountApplyDetailBean.getAttachId().equals("")) plan_detail_attach_ll.setVisibility(View.VISIBLE);

            serial_number_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getCreateTime());
            sales_man_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getEmplName());
            legalRepresent_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getLegalRepresent());
            orgCodeCert_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getOrgCodeCert());
            registerPrice_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getRegisterPrice());
            registerAddr_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getRegisterAddr());
            enterpriseTypeName_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getEnterpriseTypeName());
            registerDate_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getRegisterDate());
            // Wraps the raw value, e.g. termValidity "10" becomes "至10年".
            termValidity_layout.setRightText("至"+newCustomerOpenAccountApplyDetailBean.getTermValidity()+"年");
            bankDeposit_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getBankDeposit());
            bankAccount_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getBankAccount());
            linkMan_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getLinkMan());
            linkTel_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getLinkTel());
            yearCheckRecord_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getYearCheckRecord());
            transactionRecord_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getTransactionRecord());
            yearSalesPrice_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getYearSalesPrice());
            totalPackagePrice_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getTotalPackagePrice());
            deliveryAddr_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getDeliveryAddr());
            // Appends the unit, e.g. distance "12" shows as "12km".
            distance_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getDistance()+"km");
            produceProducts_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getProduceProducts());
            portion_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getPortion());
            slCreditScoreName_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getSlCreditScoreName());
            customerTypeName_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getCustomerTypeName());
            isApplyOpenAccountName_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getIsApplyOpenAccountName());
            settleModeName_layout.setRightText(newCustomerOpenAccountApplyDetailBean.getSettleModeName());
            // Combines three bean values into one line, e.g. creditLimit 50, salesPercen 30 and
            // billingDays 60 give "授信额度50万元(或销售额30%)；授信期限：开票起60天".
            creditLimit_layout.setRightText("授信额度"+newCustomerOpenAccountApplyDetailBean.getCreditLimit()+"万元" +
                    "(或销售额"+newCustomerOpenAccountApplyDetailBean.getSalesPercen()+"%)；授信期限：开票起"+newCustomerOpenAccountApplyDetailBean.getBillingDays()+"天");

        }

    }

    /**
     * 跳转到查看新客户开户申请附件
     */
    private void lookAttach() {
        // A tap before the detail arrives does nothing, since attachId comes from the bean.
        if (newCustomerOpenAccountApplyDetailBean == null) return;
        Bundle bundle = new Bundle();
        // attachId selects the attachments, title is a fixed heading and content is the customer
        // type name; these keys are what the bundle carries to LookAttachListActivity.
        bundle.putString("attachId", newCustomerOpenAccountApplyDetailBean.getAttachId());
        bundle.putString("title", "新客户开户");
        bundle.putString("content", newCustomerOpenAccountApplyDetailBean.getCustomerTypeName());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * 联网获取新客户开户申请明细
     *
     */
    public void getData() {
        // The request is skipped entirely when netHelper.checkUrl rejects the built URL.
        if (!netHelper.checkUrl(getUrl())) return;

        // Request id 1 routes the reply to case 1 of onResponse; getParameter supplies null, so
        // all inputs travel in the URL.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);

    }

    protected String getUrl() {
        String getUrl = HttpManager.getNewCustomerOpenAccountApplyDetail;
        // Token and ID go into the query string, e.g. "?token=abc&id=7" appended to the base
        // detail address.
        getUrl = getUrl + "?token=" + token + "&id=" + ID;
        return getUrl;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base class handles the response first, then the request id picks the branch.
        super.onResponse(response, id);
        switch (id) {
            case 1:
                int code1 = response.getCode();
                if (code1 == 200) {
                    response.getData();
                    // The reply is converted into the detail bean, and initData then fills the
                    // rows; the rows stay blank unless this succeeds.
                    newCustomerOpenAccountApplyDetailBean = response.getJsonToEntityClass(NewCustomerOpenAccountApplyDetailBean.class, response);
                    initData();
                } else if (code1 == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;
            // getData here sends only id 1; cases 2 to 4 serve other request ids. Case 2 keeps the
            // screen open on success, while 3 and 4 close it.
            case 2:
                int code = response.getCode();
                if (code == 200) {
                    UIUtils.showToast(response.getDes());
                } else if (code == 103) {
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
                int code2 = response.getCode();
                if (code2 == 200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                } else if (code2 == 103) {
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
                int code3 = response.getCode();
                if (code3 == 200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                } else {
                    // Case 4 first calls isNotTwohundred, then on 103 shows a fixed expiry message
                    // instead of the server text and opens login through an explicit Intent.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent in = new Intent(getActivity(), LoginActivity.class);
                        startActivity(in);
                        getActivity().finish();
                    }
                }
                break;
        }
    }

    /**
     * Empty: loading starts from initView through getData rather than here.
     */
    @Override
    public void lazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every id the binder looks up, or binding throws.
        return R.layout.fragment_new_customer_open_account_apply_detail;
    }

}
