/*
 * Shows one specimen application as a read-only detail page in a fragment, with a picture and
 * employee name at the top and rows for customer, delivery, product and stock details. initView
 * binds the views, copies the record id and workflow values from the host activity's intent, and
 * calls getData, which sends request type 1 to the specimen detail URL built from the token and
 * id. onResponse turns a code 200 reply into a SpecimenApplyDetailBean and calls initData to fill
 * the rows; code 103 returns to login, and other codes close the page. The attachment link opens
 * LookAttachListActivity.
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
import com.dalvoto.manage.model.bean.OA.doublebond.SpecimenApplyDetailBean;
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
 * Description:样本申请单
 */
public class SpecimenApplyDetailActivity extends BaseFragment implements View.OnClickListener {


    /**
     * Header item that receives the picture path and the employee name in initData; every other
     * bound view is a row or part of the attachment link.
     */
    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;
    @BindView(R.id.serial_number_layout)
    TextViewDetailItemGroup serial_number_layout;
    @BindView(R.id.apply_date_layout)
    TextViewDetailItemGroup apply_date_layout;
    @BindView(R.id.client_name_layout)
    TextViewDetailItemGroup client_name_layout;
    @BindView(R.id.delivery_address_layout)
    TextViewDetailItemGroup delivery_address_layout;
    @BindView(R.id.product_name_layout)
    TextViewDetailItemGroup product_name_layout;
    @BindView(R.id.specification_layout)
    TextViewDetailItemGroup specification_layout;
    @BindView(R.id.demand_number_layout)
    TextViewDetailItemGroup demand_number_layout;
    @BindView(R.id.delivery_time_layout)
    TextViewDetailItemGroup delivery_time_layout;
    @BindView(R.id.product_usage_layout)
    TextViewDetailItemGroup product_usage_layout;
    @BindView(R.id.remark_layout)
    TextViewDetailItemGroup remark_layout;
    @BindView(R.id.in_stock_layout)
    TextViewDetailItemGroup in_stock_layout;
    @BindView(R.id.charge_layout)
    TextViewDetailItemGroup charge_layout;
    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;

    /**
     * Holds the record id taken from the intent; getUrl appends it, so it must be read before
     * getData is called.
     */
    private String ID = "";
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";// 电子签批状态
    private String appuserid = "";// 流程传回的参数
    private String insnodeid = ""; // 流程传回的参数
    private String workflowid = ""; // 流程传回的参数

    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;

    private SpecimenApplyDetailBean specimenApplyDetailBean = null;
    /**
     * Read once through SPUtils when the fragment object is created and never reassigned here, so
     * later token changes do not reach this instance.
     */
    private String token = SPUtils.getString(
            "token", "");

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_specimen_apply_detail;
    }

    @Override
    protected void initView() {

        // Binding comes first, because the listener below and initData both use the bound fields.
        ButterKnife.bind(this, getRootView());

        // Only the attachment text gets a click listener, which is why onClick handles just that
        // one id.
        plan_detail_attach_tv.setOnClickListener(this);

        Intent intent = getActivity().getIntent();
        ID = intent.getExtras().getString(
                "id");
        type = intent.getExtras().getString(
                "type");
        appuserid = intent.getExtras()
                .getString("appuserid"); // 用来传回去的必传参数
        insnodeid = intent.getExtras()
                .getString("insnodeid");// 用来传回去的必传参数
        workflowid = intent.getExtras()
                .getString("workflowid");// 用来传回去的必传参数
        // isSignature is read only when type is "1"; for other types it stays empty.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString(
                    "isSignature");
        }
        // Called last so that ID is already set when getUrl builds the address.
        getData();
    }

    private void initData() {
        // Skips everything until a successful type 1 reply has set the bean.
        if (specimenApplyDetailBean != null) {
            // The picture is loaded only for a non-null, non-empty path, so otherwise the header
            // keeps its default image; the name below is set either way.
            if (specimenApplyDetailBean.getPicturePath() != null && !specimenApplyDetailBean.getPicturePath().equals("")) {
                head_view_layout.setHeadImageView(getActivity(), specimenApplyDetailBean.getPicturePath());
            }
            // Shows the attachment row only for a non-empty attachId; nothing here hides it again,
            // so its visibility otherwise comes from the layout.
            if (!specimenApplyDetailBean.getAttachId().equals("")) {
                plan_detail_attach_ll.setVisibility(View.VISIBLE);
            }
            head_view_layout.setNameText(specimenApplyDetailBean.getEmplName());
            // Each row gets its bean value as returned, with no formatting or fallback applied
            // here.
            serial_number_layout.setRightText(specimenApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(specimenApplyDetailBean.getCreateTime());
            client_name_layout.setRightText(specimenApplyDetailBean.getCustomerName());
            delivery_address_layout.setRightText(specimenApplyDetailBean.getServiceAddr());
            product_name_layout.setRightText(specimenApplyDetailBean.getProductName());
            specification_layout.setRightText(specimenApplyDetailBean.getSpecs());
            demand_number_layout.setRightText(specimenApplyDetailBean.getRequireNum());
            delivery_time_layout.setRightText(specimenApplyDetailBean.getDeliveryTime());
            product_usage_layout.setRightText(specimenApplyDetailBean.getProductPurposeName());
            remark_layout.setRightText(specimenApplyDetailBean.getRequireExplain());
            in_stock_layout.setRightText(specimenApplyDetailBean.getIsSpotGoodsName());
            charge_layout.setRightText(specimenApplyDetailBean.getIsChargeName());
        }
    }

    @Override
    public void onClick(View v) {
        // Any id other than the attachment text falls through to default and does nothing.
        switch (v.getId()) {
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            default:
                break;
        }
    }

    /**
     * This opens the attachment list for attachId, with 客户名称 as the title and the customer name as
     * the content.
     */
    private void lookAttach() {
        // Ignores taps made before the detail reply has been parsed into the bean.
        if (specimenApplyDetailBean == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("attachId", specimenApplyDetailBean.getAttachId());
        bundle.putString("title", "客户名称");
        bundle.putString("content", specimenApplyDetailBean.getCustomerName());
        startActivity(LookAttachListActivity.class, bundle);
    }

    @Override
    public void lazyLoad() {

    }

    public void getData() {
        // When checkUrl rejects the address, no request is sent and the rows stay unfilled.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Type 1 tells onResponse that the reply is the detail record; the parameter argument is
        // null.
        netHelper.getOrPostRequest(1,
                getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // For a token t1 and an ID of 7, the result is the specimen detail endpoint followed by
        // ?token=t1&id=7.
        String url = HttpManager.getSpecimenApplyDetail
                + "?token=" + token
                + "&id=" + ID;
        return url;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void onResponse(BaseResponse baseResponse, int requestType) {
        // The base class sees every reply first; the switch below then acts on the request type.
        super.onResponse(baseResponse, requestType);
        switch (requestType) {
            case 1:
                // On code 200 the bean is parsed from the response and initData fills the header
                // and rows.
                if (baseResponse.getCode() == 200) {
                    baseResponse.getData();
                    specimenApplyDetailBean = baseResponse.getJsonToEntityClass(SpecimenApplyDetailBean.class, baseResponse);
                    initData();

                } else if (baseResponse.getCode() == 103) {
                    // Code 103 closes all activities tracked by ActivityCollector, opens login and
                    // finishes the host.
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    // Any other code shows the server message and closes the host activity.
                    UIUtils.showToast(baseResponse.getDes());
                    getActivity().finish();
                }
                break;
            // For type 2, a 200 reply only shows the message and keeps the page open; types 3 and
            // 4 close it on 200.
            case 2:
                if (baseResponse.getCode() == 200) {
                    UIUtils.showToast(baseResponse.getDes());
                } else if (baseResponse.getCode() == 103) {
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(baseResponse.getDes());
                    getActivity().finish();
                }
                break;
            case 3:
                if (baseResponse.getCode() == 200) {
                    UIUtils.showToast(baseResponse.getDes());
                    getActivity().finish();
                } else if (baseResponse.getCode() == 103) {
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(baseResponse.getDes());
                    getActivity().finish();
                }
                break;
            case 4:
                if (baseResponse.getCode() == 200) {
                    UIUtils.showToast(baseResponse.getDes());
                    getActivity().finish();
                } else {
                    // Every non-200 type 4 reply goes through isNotTwohundred first. Code 103 then
                    // also shows a fixed re-login message and starts login through an explicit
                    // Intent.
                    isNotTwohundred(baseResponse);
                    if (baseResponse.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(getActivity(),
                                LoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }
                }
                break;
        }
    }
}
