/*
 * Shows the details of one payment application inside a fragment. initView binds the views, reads
 * the record id and workflow values from the hosting activity's intent, and sends the detail
 * request. When that reply comes back with code 1, onResponse parses it into a
 * PaymentApprovalDetailBean, and initData copies the bean's fields into the labelled rows. Tapping
 * the attachment text opens LookAttachListActivity for the loaded record. The response branches
 * treat 200 as success and 103 as an expired login, which closes all activities and opens
 * LoginActivity.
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
import com.dalvoto.manage.model.bean.OA.hanzhong.PaymentApprovalDetailBean;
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

/*
    付款申请详情界面
 */
public class PaymentApprovalDetailActivity extends BaseFragment  implements
        View.OnClickListener  {
    /**
     * Record id from the "id" extra. It is appended unencoded to the detail URL, so it must be set
     * before getData runs.
     */
    private String ID="";
    /**
     * Only the value "1" causes the "isSignature" extra to be read; any other value leaves
     * isSignature empty.
     */
    private String type="";
    private String ApplyState="";
    private String isSignature="";

    private String appuserid="";
    private String insnodeid="";
    private String workflowid="";

    private PopupWindow popupWindow=null;
    private UsualDialogger dialog2=null;
    /**
     * Stays null until a code 1 reply with status 200 is parsed. While it is null, initData and
     * lookAttach both return without effect.
     */
    private PaymentApprovalDetailBean paymentApprovalDetailBean =null;

    /**
     * The view fields below are package-private because the generated binder assigns them
     * directly. They are null before initView binds them and after the bindings are cleared.
     */
    ImageViewDetailItemGroup head_view_layout;

    TextViewDetailItemGroup serial_number_layout;

    TextViewDetailItemGroup apply_date_layout;

    TextViewDetailItemGroup unit_layout;

    TextViewContentDetailItemGroup abstract_QF_layout;

    TextViewDetailItemGroup paymentPrice_layout;

    TextViewDetailItemGroup dx_PaymentPrice_layout;

    TextViewDetailItemGroup paymentStyle_layout;

    TextViewDetailItemGroup unitName_layout;

    TextViewDetailItemGroup depositBank_layout;

    TextViewDetailItemGroup account_layout;

    TextViewDetailItemGroup billCount_layout;

    TextViewContentDetailItemGroup remark_layout;

    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;

    /**
     * Read once when the fragment object is created, so a token stored later does not reach this
     * instance's URL.
     */
    private String token= SPUtils.getString("token","");


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_payment_approve_detail;
    }

    @Override
    protected void initView() {
        // Binding has to come first. plan_detail_attach_tv is null until this call, and setting
        // its listener earlier would throw.
        ButterKnife.bind(this, getRootView());
        plan_detail_attach_tv.setOnClickListener(this);
        Intent intent = getActivity().getIntent();
        // The hosting intent must carry extras. getString gives null for an absent key, so a
        // missing "type" makes type.equals throw below.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");

        if(type.equals("1")){
            isSignature = intent.getExtras().getString ("isSignature");
        }


        getData();
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
        }
    }

    private void initData() {

        if(paymentApprovalDetailBean!=null){

            // The head image is set only for a non-empty path; otherwise the layout's default
            // stays.
            if (paymentApprovalDetailBean.getPicturePath() != null && !paymentApprovalDetailBean.getPicturePath().equals("")) {
                head_view_layout.setHeadImageView(getActivity(),paymentApprovalDetailBean.getPicturePath());
            }
            // The attachment row is made visible only when an attach id exists. getAttachId must
            // not return null here.
            if(!paymentApprovalDetailBean.getAttachId().equals("")){
                plan_detail_attach_ll.setVisibility(View.VISIBLE);
            }
            head_view_layout.setNameText(paymentApprovalDetailBean.getEmplName());
            head_view_layout.setDeptText(paymentApprovalDetailBean.getDeptName());
            serial_number_layout.setRightText(paymentApprovalDetailBean.getSerialNum());
            apply_date_layout.setRightText(paymentApprovalDetailBean.getCreateTime());
            unit_layout.setRightText(paymentApprovalDetailBean.getUnit());
            abstract_QF_layout.setContentText(getActivity(),paymentApprovalDetailBean.getAbstract_QF());
            paymentPrice_layout.setRightText(paymentApprovalDetailBean.getPaymentPrice());
            dx_PaymentPrice_layout.setRightText(paymentApprovalDetailBean.getDx_PaymentPrice());
            paymentStyle_layout.setRightText(paymentApprovalDetailBean.getPaymentStyle());
            unitName_layout.setRightText(paymentApprovalDetailBean.getUnitName());
            depositBank_layout.setRightText(paymentApprovalDetailBean.getDepositBank());
            account_layout.setRightText(paymentApprovalDetailBean.getAccount());
            billCount_layout.setRightText(paymentApprovalDetailBean.getBillCount());
            remark_layout.setContentText(getActivity(),paymentApprovalDetailBean.getRemark());

        }
    }

    /**
     * 查看附件
     */
    private void lookAttach(){
        // A tap before the detail has loaded does nothing.
        if (paymentApprovalDetailBean == null) return;
        Bundle bundle = new Bundle();
        // The attachment list receives the attach id plus the abstract text, shown under the title
        // 摘要 (abstract).
        bundle.putString("attachId",paymentApprovalDetailBean.getAttachId());
        bundle.putString("title","摘要");
        bundle.putString("content",paymentApprovalDetailBean.getAbstract_QF());
        startActivity(LookAttachListActivity.class, bundle);
    }


    @Override
    public void lazyLoad() {

    }

    public void getData() {
        // When checkUrl rejects the URL, no request is sent and the rows stay unfilled.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Request code 1 routes the reply to the detail branch of onResponse. The parameter body
        // is null because the id and token travel in the query string.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    protected String getUrl() {

        // Example: token "abc" and ID "42" give the base address followed by "?token=abc&id=42".
        // The values are joined as they are, without URL encoding.
        return HttpManager.getPaymentApproval_QFApplyDetail+"?token="+token+"&id="+ID;

    }
    protected String getParameter() {
        return  null;
    }


    @Override
    protected void onResponse(BaseResponse response, int urlCode) {
        super.onResponse(response, urlCode);
        switch (urlCode) {
            /*
            请求详情
             */
            case 1:
                if(response.getCode()==200){
                    response.getData();
                    // The bean is stored before initData runs because initData reads this field
                    // rather than taking a parameter.
                    paymentApprovalDetailBean=response.getJsonToEntityClass(PaymentApprovalDetailBean.class,response);
                    initData();
                }else if(response.getCode()==103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                }else{
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;
            // For code 2, success only shows the message and the screen stays open.
            case 2:
                if(response.getCode()==200){
                    UIUtils.showToast(response.getDes());
                }else if(response.getCode()==103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                }else{
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;


            // Code 3 closes the host activity on success as well as on failure.
            case 3:
                if(response.getCode()==200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }else if(response.getCode()==103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                }else{
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;

            case 4:
                if(response.getCode()==200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }else {
                    // Code 4 passes every non-200 reply to isNotTwohundred. For 103 it also shows
                    // a fixed expired-login message and opens login with an explicit Intent; other
                    // failures leave the screen open.
                    isNotTwohundred(response);
                    if(response.getCode()==103){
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
