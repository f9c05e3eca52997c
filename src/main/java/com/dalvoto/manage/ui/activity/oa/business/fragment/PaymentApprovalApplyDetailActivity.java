/*
 * Shows one payment application's details. initView binds the views, copies the id and workflow
 * extras from the host activity's intent and requests the detail with request id 1. The base
 * class's onResponse then parses the bean, and initData fills each row. Tapping the attachment
 * label opens an attachment list, but only once the bean has loaded. In every response case, code
 * 103 closes all activities and starts login, and a failure code shows the server message and
 * finishes the host activity.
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
import com.dalvoto.manage.model.bean.OA.doublebond.PaymentApprovalApplyDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

/**
 * 付款信息申请明细界面
 */

public class PaymentApprovalApplyDetailActivity extends BaseFragment implements View.OnClickListener {

    /**
     * The view fields are set by the generated ViewBinder during initView and are null before that
     * and after unbind.
     */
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
    /**
     * Filled from the "id" extra and sent as the id query parameter in getUrl.
     */
    private String ID = "";
    private String type = "";//传过来的类型
    private String ApplyState= "";
    /**
     * Read from the intent only when type is "1"; otherwise it keeps its empty default.
     */
    private String isSignature= "";//是否签名传过来的类型
    private String appuserid = "";//经办人主键(待办进来传的)
    private String insnodeid = "";//节点主键(待办进来传的)
    private String workflowid = "";//流程主键(待办进来传的)
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private PaymentApprovalApplyDetailBean paymentApprovalApplyDetailBean = null;

    /**
     * Read once when the fragment instance is created, so a token saved later is not seen by this
     * instance.
     */
    private String token = SPUtils.getString("token", "");


    @Override
    public void onClick(View view) {
        // Only the attachment label has this fragment as its listener, and clicks on any other id
        // are ignored.
        int i = view.getId();
        if (i == R.id.plan_detail_attach_tv) {//查看附件
            lookAttach();
        }
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initView() {
        // Binding has to come first because the next line dereferences plan_detail_attach_tv,
        // which is null until bound.
        ButterKnife.bind(this, getRootView());
        plan_detail_attach_tv.setOnClickListener(this);
        Intent intent = getActivity().getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // Both branches load the detail; type "1" only adds reading the isSignature extra first.
        if(type.equals("1")){
            isSignature = intent.getExtras().getString("isSignature");
            getData();
        }else{
            getData();
        }


    }

    /**
     * 填充各个控件的数据
     */
    private void initData() {
        // The bean is null until a code 200 response has been parsed, and in that case no row is
        // filled.
        if (paymentApprovalApplyDetailBean != null) {
            // A null or empty picture path leaves the header image as it is.
            if (paymentApprovalApplyDetailBean.getPicturePath() != null && !paymentApprovalApplyDetailBean.getPicturePath().equals("")) {
                head_view_layout.setHeadImageView(getActivity(), paymentApprovalApplyDetailBean.getPicturePath());
            }
            // The attachment row is only made visible here and is never hidden, so its default
            // visibility comes from the layout.
            if (!paymentApprovalApplyDetailBean.getAttachId().equals("")) {
                plan_detail_attach_ll.setVisibility(View.VISIBLE);
            }
            head_view_layout.setNameText(paymentApprovalApplyDetailBean.getEmplName());
            head_view_layout.setDeptText(paymentApprovalApplyDetailBean.getDepartName());
            serial_number_layout.setRightText(paymentApprovalApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(paymentApprovalApplyDetailBean.getCreateTime());
            apply_people_layout.setRightText(paymentApprovalApplyDetailBean.getEmplName());
            department_layout.setRightText(paymentApprovalApplyDetailBean.getDepartName());
            pay_project_layout.setRightText(paymentApprovalApplyDetailBean.getPayProjectModeName());
            pay_category_layout.setRightText(paymentApprovalApplyDetailBean.getProgressPaymentCount());
            // An empty use-of-funds value hides the whole row instead of showing a blank.
            if (paymentApprovalApplyDetailBean.getUseFunds().equals("")) {//如果款项用途为空则不显示
                money_use_layout.setVisibility(View.GONE);
            } else {
                money_use_layout.setRightText(paymentApprovalApplyDetailBean.getUseFunds());
            }
            // Builds one line from three contract values; for example, number C1 with total 50 and
            // paid 20 gives "合同号:C1,合同总额:50万元,本笔申请前已付20万元".
            money_use_data_layout.setRightText("合同号:" + paymentApprovalApplyDetailBean.getContractNum() + ",合同总额:" + paymentApprovalApplyDetailBean.getContractTotalPrice() + "万元,本笔申请前已付" + paymentApprovalApplyDetailBean.getContractPaidPrice() + "万元");
            receiving_unit_layout.setRightText(paymentApprovalApplyDetailBean.getPayeeUnit());
            settlement_method_layout.setRightText(paymentApprovalApplyDetailBean.getSettleStyleName());
            bank_account_layout.setRightText(paymentApprovalApplyDetailBean.getDepositBank());
            contact_person_layout.setRightText(paymentApprovalApplyDetailBean.getLinkMan());
            account_number_layout.setRightText(paymentApprovalApplyDetailBean.getAccount());
            phone_layout.setRightText(paymentApprovalApplyDetailBean.getLinkTel());
            amount_layout.setRightText(paymentApprovalApplyDetailBean.getPaymentPrice());
            capital_layout.setRightText(paymentApprovalApplyDetailBean.getDx_PaymentPrice());
        }
    }

    /**
     * 查看附件
     */
    private void lookAttach() {
        // Clicks before the detail arrives do nothing, because the attach id and content come from
        // the bean.
        if (paymentApprovalApplyDetailBean == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("attachId", paymentApprovalApplyDetailBean.getAttachId());
        // The next screen gets a fixed title label with the use-of-funds text as its content.
        bundle.putString("title", "款项用途");
        bundle.putString("content", paymentApprovalApplyDetailBean.getUseFunds());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * Sends the detail request with id 1, which is the id matched in onResponse to parse the bean,
     * and skips the request when netHelper rejects the URL.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl()))
            return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Left empty because initView already starts the load.
     */
    @Override
    public void lazyLoad() {

    }

    /**
     * All request data travels in the query string; for example, token "abc" and ID "7" give the
     * base address followed by "?token=abc&id=7".
     */
    protected String getUrl() {
        return HttpManager.getPaymentApprovalApplyDetail +
                "?token=" + token +
                "&id=" + ID;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base class handles the response first, then the request id selects the branch.
        super.onResponse(response, id);
        switch (id) {
            case 1://详情
                if (response.getCode() == 200) {
                    // Discarding this return value has no effect, because the entity is parsed
                    // from the response on the next line.
                    response.getData();
                    paymentApprovalApplyDetailBean = response.getJsonToEntityClass(PaymentApprovalApplyDetailBean.class, response);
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
            // Case 2 differs from case 3 only on code 200: it shows the message and keeps the
            // screen open, while case 3 also finishes the activity.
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
            // Case 4 passes every non-200 response to isNotTwohundred, and on 103 it also shows a
            // fixed expiry message and starts login through an explicit Intent.
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                } else {
                    isNotTwohundred(response);
                    if(response.getCode() == 103){
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(getActivity(),LoginActivity.class));
                        getActivity().finish();
                    }
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id that the ViewBinder looks up, or binding fails in
        // initView.
        return R.layout.fragment_payment_approve_detail;
    }

    /**
     * Returning null means the request sends no parameters beyond those already in the URL.
     */
    protected String getParameter() {
        return null;
    }
}
