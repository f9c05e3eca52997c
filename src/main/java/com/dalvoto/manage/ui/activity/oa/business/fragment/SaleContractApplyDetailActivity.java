/*
 * Shows one sale contract application read-only: applicant header, serial number, signing party,
 * amount, counterparty contact fields, five opinion texts and an optional attachment link.
 * initView binds the views, reads the id and workflow extras from the host activity's intent, then
 * getData sends request 1 to a URL built from the stored token and that id. onResponse for id 1
 * parses the reply into a PurchaseOtherContractSign held in productChangeApplyDetailBean, and
 * initData copies it into the views; lookAttach reads the same bean when the attachment label is
 * tapped. Code 103 sends the user to login, and other non-200 codes close the host activity.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.contract.PurchaseOtherContractSign;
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

public class SaleContractApplyDetailActivity extends BaseFragment implements View.OnClickListener {
    /**
     * Read once when the fragment object is created, defaulting to an empty string when nothing is
     * stored under "token"; getUrl appends this value as the token query parameter.
     */
    private    String token = SPUtils.getString("token", "");
    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;
    @BindView(R.id.serial_number_layout)
    TextViewDetailItemGroup serial_number_layout;
    @BindView(R.id.apply_date_layout)
    TextViewDetailItemGroup apply_date_layout;
    @BindView(R.id.apply_people_layout)
    TextViewDetailItemGroup apply_people_layout;
    @BindView(R.id.sighing_num)
    TextViewDetailItemGroup sighing_num;
    @BindView(R.id.contract_name)
    TextViewDetailItemGroup contract_name;
    @BindView(R.id.txt_contany)
    TextViewDetailItemGroup txt_contany;//签订单位
    @BindView(R.id.txt_price)
    TextViewDetailItemGroup txt_price;
    @BindView(R.id.txt_phone)
    TextViewDetailItemGroup txt_phone;
    @BindView(R.id.txt_to_name)
    TextViewDetailItemGroup txt_to_name;
    @BindView(R.id.txt_to_phone)
    TextViewDetailItemGroup txt_to_phone;
    @BindView(R.id.txt_to_address)
    TextViewDetailItemGroup txt_to_address;
    @BindView(R.id.txt_to_pcode)
    TextViewDetailItemGroup txt_to_pcode;
    @BindView(R.id.txt_to_lperson)
    TextViewDetailItemGroup txt_to_lperson;
    @BindView(R.id.txt_to_eperson)
    TextViewDetailItemGroup txt_to_eperson;
    @BindView(R.id.txt_contary_remark)
    TextViewContentDetailItemGroup txt_contary_remark;
    @BindView(R.id.txt_operate_remark)
      TextViewContentDetailItemGroup txt_operate_remark;
    @BindView(R.id.txt_finance_remark)
      TextViewContentDetailItemGroup txt_finance_remark;
    @BindView(R.id.txt_legal_remark)
      TextViewContentDetailItemGroup txt_legal_remark;
    @BindView(R.id.txt_ceo_remark)
        TextViewContentDetailItemGroup txt_ceo_remark;
    @BindView(R.id.plan_detail_attach_ll)
      LinearLayout plan_detail_attach_ll;
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;

    /**
     * Request state filled in initView from the intent; ID goes into the request URL, and
     * isSignature is read only when type is "1".
     */
    private String ID = "";
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "", insnodeid = "", workflowid = "";
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Stays null until a code-200 reply to request 1 is parsed; initData and lookAttach both do
     * nothing while it is null.
     */
    private PurchaseOtherContractSign productChangeApplyDetailBean = null;

    @Override
    public void onClick(View v) {
        // Only the attachment label is registered with this listener, in initView.
        switch (v.getId()) {
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;

        }
    }

    @Override
    public void lazyLoad() {

    }


    @Override
    protected void initView() {
        // Binding must come first, because plan_detail_attach_tv is still null until ButterKnife
        // assigns it.
        ButterKnife.bind(this, getRootView());
        plan_detail_attach_tv.setOnClickListener(this);
        // The extras come from the host activity's intent, not from fragment arguments; the extras
        // bundle and the "type" key must be present, because type is dereferenced below.
        Intent intent = getActivity().getIntent();

        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // type is compared as the string "1"; for any other value isSignature keeps its empty
        // default.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Loading starts as soon as the views are bound, so initData always finds the bound fields
        // in place.
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contracr_signing_apply_detail;
    }

    /**
     * Copies the bean into the bound views; the applicant name fills both the header and
     * apply_people_layout. The picture is set only for a non-null, non-empty path, and the
     * attachment row is made visible only for a non-empty attach id, otherwise its visibility is
     * left as it was.
     */
    private void initData() {
        if (productChangeApplyDetailBean != null) {
            if (productChangeApplyDetailBean.getPicturePath() != null && !productChangeApplyDetailBean.getPicturePath().equals("")) {
                head_view_layout.setHeadImageView(getActivity(), productChangeApplyDetailBean.getPicturePath());
            }
            if (!productChangeApplyDetailBean.getAttachId().equals("")) {
                plan_detail_attach_ll.setVisibility(View.VISIBLE);
            }
            head_view_layout.setNameText(productChangeApplyDetailBean.getEmplName());
            head_view_layout.setDeptText(productChangeApplyDetailBean.getDeptName());
            if (!productChangeApplyDetailBean.getAttachId().equals("")) {
                plan_detail_attach_ll.setVisibility(View.VISIBLE);
            }
            serial_number_layout.setRightText(productChangeApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(productChangeApplyDetailBean.getCreateTime());
            apply_people_layout.setRightText(productChangeApplyDetailBean.getEmplName());
            sighing_num.setRightText(productChangeApplyDetailBean.getSignUnitNo());
            contract_name.setRightText(productChangeApplyDetailBean.getContractName());
            // String concatenation turns the amount into text using String.valueOf rules and
            // appends a unit suffix.
            txt_price.setRightText(productChangeApplyDetailBean.getTargetAmount()+"元");
            txt_phone.setRightText(productChangeApplyDetailBean.getAgent_Tel());
            txt_contany.setRightText(productChangeApplyDetailBean.getSignUnit());
            txt_to_name.setRightText(productChangeApplyDetailBean.getDfdsr_Name());
            txt_to_pcode.setRightText(productChangeApplyDetailBean.getDfdsr_ZipCode());
            txt_to_address.setRightText(productChangeApplyDetailBean.getDfdsr_Addr());
            txt_to_phone.setRightText(productChangeApplyDetailBean.getDfdsr_Tel());
            txt_to_lperson.setRightText(productChangeApplyDetailBean.getDfdsr_LegalAgent());
            txt_to_eperson.setRightText(productChangeApplyDetailBean.getDfdsr_EntrustAgent());
            // The five opinion texts go to the content-style groups, each of which also receives
            // the host activity.
            txt_contary_remark.setContentText(getActivity(), productChangeApplyDetailBean.getQddw_Opinion());
            txt_operate_remark.setContentText(getActivity(), productChangeApplyDetailBean.getYygl_Opinion());
            txt_finance_remark.setContentText(getActivity(), productChangeApplyDetailBean.getCwb_Opinion());
            txt_legal_remark.setContentText(getActivity(), productChangeApplyDetailBean.getFlgw_Opinion());
            txt_ceo_remark.setContentText(getActivity(), productChangeApplyDetailBean.getZg_Opinion());
        }
    }

    private void lookAttach() {
        // Taps before the detail has loaded are ignored.
        if (productChangeApplyDetailBean == null) return;
        // LookAttachListActivity receives the attachment id plus a fixed title label with the
        // contract name as its content.
        Bundle bundle = new Bundle();
        bundle.putString("attachId", productChangeApplyDetailBean.getAttachId());
        bundle.putString("title", "合同名称");
        bundle.putString("content", productChangeApplyDetailBean.getContractName());
        startActivity(LookAttachListActivity.class, bundle);

    }

    /**
     * Sends only when netHelper.checkUrl accepts the URL; request id 1 is what routes the reply to
     * the first case of onResponse, and getParameter supplies null parameters.
     */
    public void getData() {
        if (netHelper.checkUrl(this.getUrl())) {
            netHelper.getOrPostRequest(1, this.getUrl(), this.getParameter(), null);
        }

    }

    protected String getUrl() {

        // token and ID are joined as-is; for example token abc and id 42 yield the detail endpoint
        // followed by ?token=abc&id=42.
        return HttpManager.getSaleContractApplyDetail + "?token=" + token + "&id=" + ID;
    }

    protected String getParameter() {
        return null;
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base class handles every reply first, before the id-specific branches below.
        super.onResponse(response, id);
        switch (id) {
            case 1:
                // On 200 the bean is parsed and the views are filled. Code 103 shows the message,
                // closes every activity tracked by ActivityCollector and opens LoginActivity. Any
                // other code shows the message and closes the host activity, so a failed load
                // never leaves an empty detail screen open.
                if (response.getCode() == 200) {
                    response.getData();
                    productChangeApplyDetailBean = response.getJsonToEntityClass(PurchaseOtherContractSign.class, response);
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
            // Case 2 only reports success and keeps the screen open, while cases 3 and 4 also
            // close the host activity on success.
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
            // Non-200 replies first go through isNotTwohundred; only code 103 then adds the login
            // redirect with a fixed session-expired message, and other codes get no further
            // handling here.
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                } else {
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
