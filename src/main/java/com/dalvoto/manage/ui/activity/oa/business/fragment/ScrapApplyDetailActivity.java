/*
 * Shows the read-only detail of one scrap application. initView binds the views, reads the record
 * id and workflow values from the hosting activity's intent, then getData requests the record
 * under request id 1. onResponse routes each reply by request id; a 200 reply for id 1 is parsed
 * into scrapApplyDetailBean and initData copies its values into the rows. That bean is shared
 * state: initData and lookAttach do nothing while it is null. Reply code 103 closes every
 * collected activity and opens the login screen.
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
import com.dalvoto.manage.model.bean.OA.doublebond.ScrapApplyDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

/**
 * netHelper, getRootView and startActivity(Class, Bundle) are inherited from BaseFragment. This
 * class only overrides getLayoutId, lazyLoad, initView and onResponse.
 */
public class ScrapApplyDetailActivity extends BaseFragment implements View.OnClickListener {
    /**
     * ID is appended to the detail request URL. type decides whether isSignature is read from the
     * intent.
     */
    private String ID = "";
    private String type = "";
    //审批状态判断
    private String ApplyState = "";
    //签名数据
    private String isSignature = "";
    //加签数据
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";

    /**
     * These view fields are package-private so the ViewBinder in the same package can assign them.
     * They stay null until ButterKnife.bind runs in initView.
     */
    TextViewDetailItemGroup serial_number_layout;
    TextViewDetailItemGroup apply_date_layout;
    TextViewDetailItemGroup apply_people_layout;
    TextViewDetailItemGroup department_layout;
    TextViewDetailItemGroup assets_type_layout;
    TextViewDetailItemGroup assets_no_layout;
    TextViewDetailItemGroup assets_name_layout;
    TextViewDetailItemGroup specs_layout;
    TextViewDetailItemGroup deposit_addr_layout;
    TextViewDetailItemGroup assets_value_layout;
    TextViewDetailItemGroup account_value_layout;
    TextViewDetailItemGroup plan_use_years_layout;
    TextViewDetailItemGroup used_years_layout;
    TextViewDetailItemGroup used_depart_layout;
    TextViewDetailItemGroup isPeriod_layout;
    TextViewContentDetailItemGroup remark_layout;
    TextViewContentDetailItemGroup scrap_reason_layout;
    TextViewContentDetailItemGroup deal_mode_layout;
    TextViewContentDetailItemGroup deal_result_layout;
    TextViewDetailItemGroup plan_income_price_layout;
    TextViewDetailItemGroup plan_cost_price_layout;
    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;

    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private ScrapApplyDetailBean scrapApplyDetailBean = null;
    /**
     * The token is read once, when the instance is created, so a token stored later is not used by
     * this fragment.
     */
    private String token = SPUtils.getString("token", "");
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scrap_apply_detail;
    }

    @Override
    public void onClick(View v) {
        // Only the attachment text is registered with this listener, and any other id falls
        // through and does nothing.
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
        // bind must come before setOnClickListener, because plan_detail_attach_tv is null until
        // the binder fills it.
        ButterKnife.bind(this, getRootView());
        plan_detail_attach_tv.setOnClickListener(this);
        // The intent must carry extras; each value is read as a String and may be null if its key
        // is absent.
        Intent intent = getActivity().getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // type is dereferenced here, so the "type" extra must be present. When type is not "1",
        // isSignature keeps its empty default.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        //设置审批单据详情
        getData();
    }

    private void initData() {
        if (scrapApplyDetailBean != null) {
            // getAttachId must return non-null here. The row is only ever made visible in this
            // class, never hidden again.
            if (!scrapApplyDetailBean.getAttachId().equals("")) {
                plan_detail_attach_ll.setVisibility(View.VISIBLE);
            }
            // Each row shows the bean's string unchanged; no formatting or defaulting is applied.
            serial_number_layout.setRightText(scrapApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(scrapApplyDetailBean.getCreateTime());
            apply_people_layout.setRightText(scrapApplyDetailBean.getEmplName());
            department_layout.setRightText(scrapApplyDetailBean.getDepartName());
            assets_type_layout.setRightText(scrapApplyDetailBean.getAssetsTypeName());
            assets_no_layout.setRightText(scrapApplyDetailBean.getAssetsNo());
            assets_name_layout.setRightText(scrapApplyDetailBean.getAssetsName());
            specs_layout.setRightText(scrapApplyDetailBean.getSpecs());
            deposit_addr_layout.setRightText(scrapApplyDetailBean.getDepositAddr());
            assets_value_layout.setRightText(scrapApplyDetailBean.getAssetsValue());
            account_value_layout.setRightText(scrapApplyDetailBean.getAccountValue());
            plan_use_years_layout.setRightText(scrapApplyDetailBean.getPlanUseYears());
            used_years_layout.setRightText(scrapApplyDetailBean.getUsedYears());
            used_depart_layout.setRightText(scrapApplyDetailBean.getUsedDepartName());
            isPeriod_layout.setRightText(scrapApplyDetailBean.getIsPeriodName());
            // The content rows take the activity as a context as well as the text.
            remark_layout.setContentText(getActivity(), scrapApplyDetailBean.getRemark());
            scrap_reason_layout.setContentText(getActivity(),scrapApplyDetailBean.getScrapReason());
            deal_mode_layout.setContentText(getActivity(), scrapApplyDetailBean.getDealMode());
            deal_result_layout.setContentText(getActivity(), scrapApplyDetailBean.getDealResult());
            plan_income_price_layout.setRightText(scrapApplyDetailBean.getPlanIncomePrice());
            plan_cost_price_layout.setRightText(scrapApplyDetailBean.getPlanCostPrice());
        }
    }

    private void lookAttach(){
        // A tap before the detail has loaded does nothing.
        if (scrapApplyDetailBean == null) return;
        Bundle bundle = new Bundle();
        // LookAttachListActivity receives the attachment id, a fixed screen title and the remark
        // as its content.
        bundle.putString("attachId", scrapApplyDetailBean.getAttachId());
        bundle.putString("title", "报废申请");
        bundle.putString("content", scrapApplyDetailBean.getRemark());
        startActivity(LookAttachListActivity.class,bundle);
    }

    public void getData() {
        // If checkUrl rejects the URL, no request is sent and the rows stay empty.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Request id 1 routes the reply to case 1 of onResponse.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // The values are concatenated without URL encoding. For example, token "abc" and ID "42"
        // give the base address plus "?token=abc&id=42".
        String strings = HttpManager.getScrapApplyDetail + "?token=" + token + "&id=" + ID;
        return strings;
    }
    protected String getParameter() {
        return null;
    }


    @Override
    protected void onResponse(com.dalvoto.manage.model.bean.BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // The bean is replaced only on a 200 reply, so initData then fills the rows
                    // from fresh data.
                    scrapApplyDetailBean = response.getJsonToEntityClass(ScrapApplyDetailBean.class,response);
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
            // For id 2, success only shows a toast and the screen stays open; failures follow the
            // same paths as case 1.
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
            // For id 3, success shows a toast and closes the screen.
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
            // Case 4 differs from the others: failures go through isNotTwohundred first, and only
            // code 103 then adds a fixed expiry message and a login start through an explicit
            // Intent.
            case 4:{
                if (response.getCode() == 200){
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }else {
                    // For non-200 codes other than 103, isNotTwohundred is the only handling, and
                    // this activity is not finished here.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(getActivity(),LoginActivity.class));
                        getActivity().finish();
                    }
                }
            }
            break;
        }
    }

}
