/*
 * Shows the read-only detail of one property check-and-accept application inside a fragment hosted
 * by an activity. initView binds the views, registers the attachment click, and copies the record
 * id and workflow values from the host's intent. It then calls getData, which sends request 1 to a
 * URL built from the stored token and id. onResponse turns a 200 reply into a
 * PropertyCheckAcceptApplyDetailBean, and initData copies its fields into the detail rows; code
 * 103 returns the user to login, and other codes close the screen. The bean stays null until that
 * reply arrives, so before then initData and lookAttach do nothing.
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
import com.dalvoto.manage.model.bean.OA.doublebond.PropertyCheckAcceptApplyDetailBean;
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

public class PropertyCheckAcceptApplyDetailActivity extends BaseFragment implements View.OnClickListener {

    /**
     * These fields are filled in initView from the intent extras; ID feeds the request URL, and
     * isSignature is read only when type is "1".
     */
    private String ID = "";
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";
    /**
     * The token is read once, when the fragment object is created, so a token saved later does not
     * reach this instance's request URL.
     */
    private String token = SPUtils.getString("token", "");
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * These fields are filled by the generated ViewBinder during initView; they are null before
     * that and after unbind.
     */
    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup serial_number_layout;
    TextViewDetailItemGroup apply_date_layout;
    TextViewDetailItemGroup apply_people_layout;
    TextViewDetailItemGroup assets_type_layout;
    TextViewDetailItemGroup project_name_layout;
    TextViewDetailItemGroup contract_number_layout;
    TextViewDetailItemGroup acceptance_name_layout;
    TextViewDetailItemGroup specification_model_layout;
    TextViewDetailItemGroup supplier_layout;
    TextViewDetailItemGroup to_plant_date_layout;
    TextViewDetailItemGroup amount_layout;
    TextViewDetailItemGroup use_date_layout;
    TextViewDetailItemGroup use_depart_layout;
    TextViewDetailItemGroup acceptance_date_layout;
    TextViewDetailItemGroup store_location_layout;
    TextViewDetailItemGroup other_layout;
    TextViewDetailItemGroup assets_number_layout;
    TextViewDetailItemGroup deal_people_layout;
    TextViewDetailItemGroup random_replacement_detail_layout;
    TextViewDetailItemGroup random_replacement_inventory_layout;
    TextViewDetailItemGroup random_replacement_data_layout;
    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;


    /**
     * Stays null until request 1 returns code 200; initData and lookAttach both check for null
     * before using it.
     */
    private PropertyCheckAcceptApplyDetailBean propertyCheckAcceptApplyDetailBean = null;

    /**
     * Nothing happens here; the request is sent from initView instead.
     */
    @Override
    public void lazyLoad() {
    }

    @Override
    public void onClick(View v) {
        // Only the attachment text has this fragment as its click listener, registered in
        // initView.
        switch (v.getId()) {
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_property_check_accept_apply_detail;
    }

    @Override
    protected void initView() {
        // Binding must come first because the very next line uses plan_detail_attach_tv; the views
        // are looked up within the fragment's root view.
        ButterKnife.bind(this, getRootView());
        plan_detail_attach_tv.setOnClickListener(this);
        // The extras come from the host activity's intent, not from fragment arguments, so the
        // host must carry id, type, appuserid, insnodeid and workflowid.
        Intent intent = getActivity().getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // The request goes out on every initView call; the reply, not this method, fills the rows.
        getData();
    }

    private void initData() {
        if (propertyCheckAcceptApplyDetailBean!=null) {
            // The head picture is set only for a non-null, non-empty path; otherwise the widget
            // keeps what it showed before.
            if (propertyCheckAcceptApplyDetailBean.getPicturePath()!=null&&!propertyCheckAcceptApplyDetailBean.getPicturePath().equals("")) {
                head_view_layout.setHeadImageView(getActivity(),propertyCheckAcceptApplyDetailBean.getPicturePath());
            }

            // The attachment row is only ever made visible here and never hidden, so with an empty
            // attachId it keeps the visibility it started with.
            if (!propertyCheckAcceptApplyDetailBean.getAttachId().equals("")) {
                plan_detail_attach_ll.setVisibility(View.VISIBLE);
            }

            // The employee name fills both the header and the applicant row.
            head_view_layout.setNameText(propertyCheckAcceptApplyDetailBean.getEmplName());
            head_view_layout.setDeptText(propertyCheckAcceptApplyDetailBean.getDepartName());
            serial_number_layout.setRightText(propertyCheckAcceptApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(propertyCheckAcceptApplyDetailBean.getCreateTime());
            apply_people_layout.setRightText(propertyCheckAcceptApplyDetailBean.getEmplName());
            assets_type_layout.setRightText(propertyCheckAcceptApplyDetailBean.getPropertyTypeName());
            project_name_layout.setRightText(propertyCheckAcceptApplyDetailBean.getProjectName());
            contract_number_layout.setRightText(propertyCheckAcceptApplyDetailBean.getContractName());
            acceptance_name_layout.setRightText(propertyCheckAcceptApplyDetailBean.getCaPropertyName());
            specification_model_layout.setRightText(propertyCheckAcceptApplyDetailBean.getSpecs());
            supplier_layout.setRightText(propertyCheckAcceptApplyDetailBean.getSupplier());
            to_plant_date_layout.setRightText(propertyCheckAcceptApplyDetailBean.getToFactoryDate());
            amount_layout.setRightText(propertyCheckAcceptApplyDetailBean.getTotalPrice());
            use_date_layout.setRightText(propertyCheckAcceptApplyDetailBean.getUseDate());
            use_depart_layout.setRightText(propertyCheckAcceptApplyDetailBean.getUseDepartName());
            acceptance_date_layout.setRightText(propertyCheckAcceptApplyDetailBean.getCheckAcceptDate());
            store_location_layout.setRightText(propertyCheckAcceptApplyDetailBean.getDepositAddr());
            other_layout.setRightText(propertyCheckAcceptApplyDetailBean.getOtherInfo());
            assets_number_layout.setRightText(propertyCheckAcceptApplyDetailBean.getPropertyNum());
            deal_people_layout.setRightText(propertyCheckAcceptApplyDetailBean.getDealEmplName());
            random_replacement_detail_layout.setRightText(propertyCheckAcceptApplyDetailBean.getParts_DetailName());
            random_replacement_inventory_layout.setRightText(propertyCheckAcceptApplyDetailBean.getParts_ListName());
            random_replacement_data_layout.setRightText(propertyCheckAcceptApplyDetailBean.getParts_Data());
        }
    }

    private void lookAttach() {
        // Clicks that arrive before the detail reply are ignored.
        if (propertyCheckAcceptApplyDetailBean == null) return;
        Bundle bundle = new Bundle();

        // The attachment list screen receives the attachment id, plus a fixed title label with the
        // project name as its content.
        bundle.putString("attachId", propertyCheckAcceptApplyDetailBean.getAttachId());
        bundle.putString("title", "项目名称");
        bundle.putString("content", propertyCheckAcceptApplyDetailBean.getProjectName());
        startActivity(LookAttachListActivity.class, bundle);
    }

    protected String getUrl() {
        // For example, token abc and ID 42 give the base detail address followed by
        // ?token=abc&id=42; both values are appended exactly as they are.
        return HttpManager.getPropertyCheckAcceptApplyDetail + "?token="+token+"&id="+ID;
    }

    public void getData(){
        String url = getUrl();
        // When netHelper.checkUrl rejects the URL, nothing is sent and the rows keep their initial
        // contents.
        if(!netHelper.checkUrl(url)) return;
        // Request id 1 ties the reply to the first case in onResponse; getParameter supplies null
        // here.
        netHelper.getOrPostRequest(1, url, getParameter(), null);
    }

    /**
     * Returns null; the id travels in the URL instead.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    protected void onResponse(BaseResponse entity, int requestId) {
        // The base class handles the reply first, and then this switch acts on the request id.
        super.onResponse(entity, requestId);
        switch (requestId) {
            case 1://获取数据
                // A 200 reply is converted with getJsonToEntityClass and then shown through
                // initData.
                if (entity.getCode() == 200) {
                    entity.getData();
                    propertyCheckAcceptApplyDetailBean = entity.getJsonToEntityClass(PropertyCheckAcceptApplyDetailBean.class, entity);

                    initData();
                } else if (entity.getCode() == 103) {
                    UIUtils.showToast(entity.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(entity.getDes());
                    getActivity().finish();
                }
                break;
            // Cases 2 and 3 use the same 103 and error handling as case 1; on 200, case 2 only
            // shows the message, while case 3 also closes the screen.
            case 2:
                if (entity.getCode() == 200) {
                    UIUtils.showToast(entity.getDes());

                } else if (entity.getCode() == 103) {
                    UIUtils.showToast(entity.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(entity.getDes());
                    getActivity().finish();
                }
                break;
            case 3:
                if (entity.getCode() == 200) {
                    UIUtils.showToast(entity.getDes());
                    getActivity().finish();

                } else if (entity.getCode() == 103) {
                    UIUtils.showToast(entity.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(entity.getDes());
                    getActivity().finish();
                }
                break;
            // Case 4 first passes every non-200 reply to isNotTwohundred. On 103 it shows a fixed
            // message instead of the server's and returns to login. For any other non-200 code,
            // this branch itself does not finish the activity.
            case 4:
                if (entity.getCode() == 200) {
                    UIUtils.showToast(entity.getDes());
                    getActivity().finish();
                } else {
                    isNotTwohundred(entity);
                    if (entity.getCode() == 103) {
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
