/*
 * Shows the read-only detail of one new-supplier evaluation request in a fragment. initView binds
 * the views, copies the record id and workflow values from the host activity's intent extras, and
 * calls getData, which sends request 1 to a URL built from the stored token and the record id. The
 * reply arrives in onResponse: code 200 parses the body into the bean and initData copies its
 * fields into the rows, code 103 sends the user to login, and other codes close the screen. The
 * loaded bean is shared state that lookAttach reads to open the attachment list.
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
import com.dalvoto.manage.model.bean.OA.doublebond.NewSupplierEvaluateApplyDetailBean;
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

public class NewSupplierEvaluateApplyDetailActivity extends BaseFragment implements View.OnClickListener {
    /**
     * The record id from the intent extras is used only in getUrl; inside onResponse, the
     * parameter of the same name hides it.
     */
    private String ID = "";
    private String type = "";
    private String ApplyState = "";
    /**
     * Read from the extras only when type is "1"; otherwise it stays empty.
     */
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Null until request 1 succeeds; initData and lookAttach both do nothing while it is null.
     */
    private NewSupplierEvaluateApplyDetailBean newSupplierEvaluateApplyDetailBean = null;
    ImageViewDetailItemGroup head_view_layout;
    //申请单编号
    TextViewDetailItemGroup serial_number_layout;
    TextViewDetailItemGroup apply_date_layout;
    //申请人
    TextViewDetailItemGroup apply_people_layout;
    //供方名称
    TextViewDetailItemGroup supplier_name_layout;
    //法人代表
    TextViewDetailItemGroup legal_represent_layout;
    //供方地址
    TextViewDetailItemGroup supplier_addr_layout;
    //联系人
    TextViewDetailItemGroup link_man_layout;
    //提供产品类别
    TextViewDetailItemGroup supply_product_type_layout;
    //电话/传真
    TextViewDetailItemGroup tel_fax_layout;
    //简介
    TextViewDetailItemGroup supplier_simple_introd_layout;
    //经办人
    TextViewDetailItemGroup supplier_empl_id_layout;
    //经营思想
    TextViewDetailItemGroup manage_idea_layout;
    //经办人
    TextViewDetailItemGroup manage_idea_empl_id_layout;
    //质量管理
    TextViewDetailItemGroup quality_layout;
    //经办人
    TextViewDetailItemGroup quality_empl_id_layout;
    //质量体系
    TextViewDetailItemGroup quality_system_layout;
    //经办人
    TextViewDetailItemGroup quality_system_empl_id_layout;
    //专业技术能力
    TextViewDetailItemGroup professional_layout;
    //经办人
    TextViewDetailItemGroup professional_empl_id_layout;
    TextViewContentDetailItemGroup conclusion_layout;
    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;

    /**
     * Read once when the fragment object is created, so a token stored afterwards never reaches
     * getUrl for this instance.
     */
    private String token = SPUtils.getString("token", "");

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_supplier_evaluate_apply_detail;
    }

    @Override
    public void onClick(View v) {
        // Only the attachment text is registered with this listener, in initView; any other id is
        // ignored.
        switch (v.getId()) {
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        // Binding must come first, because the listener call on the next line uses a bound field.
        ButterKnife.bind(this, getRootView());
        plan_detail_attach_tv.setOnClickListener(this);
        // Values come from the host activity's intent, not from fragment arguments; the extras
        // bundle and the type value must both be present, or the calls below throw.
        Intent intent = getActivity().getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // getData runs after ID is stored because getUrl builds the request address from it.
        getData();
    }


    private void initData() {
        if (newSupplierEvaluateApplyDetailBean != null) {
            // The avatar is set only for a non-null, non-empty picture path; otherwise the header
            // keeps its existing image.
            if (newSupplierEvaluateApplyDetailBean.getPicturePath() != null && !newSupplierEvaluateApplyDetailBean.getPicturePath().equals("")) {
                head_view_layout.setHeadImageView(getActivity(),
                        newSupplierEvaluateApplyDetailBean.getPicturePath());
            }

            // The attachment row is made visible for any non-empty attach id and is never hidden
            // here, so otherwise it keeps its layout visibility; getAttachId must not return null
            // at this point.
            if (!newSupplierEvaluateApplyDetailBean.getAttachId().equals("")) {
                plan_detail_attach_ll.setVisibility(View.VISIBLE);
            }

            // The employee name fills both the header and the applicant row.
            head_view_layout.setNameText(newSupplierEvaluateApplyDetailBean.getEmplName());
            head_view_layout.setDeptText(newSupplierEvaluateApplyDetailBean.getDepartName());
            serial_number_layout.setRightText(newSupplierEvaluateApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(newSupplierEvaluateApplyDetailBean.getCreateTime());
            apply_people_layout.setRightText(newSupplierEvaluateApplyDetailBean.getEmplName());
            supplier_name_layout.setRightText(newSupplierEvaluateApplyDetailBean.getSupplierName());
            legal_represent_layout.setRightText(newSupplierEvaluateApplyDetailBean.getLegalRepresent());
            supplier_addr_layout.setRightText(newSupplierEvaluateApplyDetailBean.getSupplierAddr());
            link_man_layout.setRightText(newSupplierEvaluateApplyDetailBean.getLinkMan());
            supply_product_type_layout.setRightText(newSupplierEvaluateApplyDetailBean.getSupplyProductType());
            tel_fax_layout.setRightText(newSupplierEvaluateApplyDetailBean.getTelFax());
            supplier_simple_introd_layout.setRightText(newSupplierEvaluateApplyDetailBean.getSupplierSimpleIntrod());
            // Each assessment area below is shown as a pair: its text, then the name of the
            // employee who handled it.
            supplier_empl_id_layout.setRightText(newSupplierEvaluateApplyDetailBean.getSupplierEmplName());

            manage_idea_layout.setRightText(newSupplierEvaluateApplyDetailBean.getManageIdea());
            manage_idea_empl_id_layout.setRightText(newSupplierEvaluateApplyDetailBean.getManageIdeaEmplName());

            quality_layout.setRightText(newSupplierEvaluateApplyDetailBean.getQuality());
            quality_empl_id_layout.setRightText(newSupplierEvaluateApplyDetailBean.getQualityEmplName());

            quality_system_layout.setRightText(newSupplierEvaluateApplyDetailBean.getQualitySystem());
            quality_system_empl_id_layout.setRightText(newSupplierEvaluateApplyDetailBean.getQualitySystemEmplName());

            professional_layout.setRightText(newSupplierEvaluateApplyDetailBean.getProfessional());
            professional_empl_id_layout.setRightText(newSupplierEvaluateApplyDetailBean.getProfessionalEmplName());
            conclusion_layout.setContentText(getActivity(), newSupplierEvaluateApplyDetailBean.getConclusion());
        }
    }

    private void lookAttach() {
        // Before request 1 succeeds there is nothing to open, so a click is ignored.
        if (newSupplierEvaluateApplyDetailBean == null) return;
        Bundle bundle = new Bundle();
        // The attachment list receives the attach id, plus a fixed label and the supplier name as
        // a title and content pair.
        bundle.putString("attachId", newSupplierEvaluateApplyDetailBean.getAttachId());
        bundle.putString("title", "供方名称");
        bundle.putString("content", newSupplierEvaluateApplyDetailBean.getSupplierName());
        startActivity(LookAttachListActivity.class, bundle);
    }


    public void getData() {
        // When checkUrl rejects the address, nothing is sent and the rows stay empty.
        if (!netHelper.checkUrl(getUrl())) return;
        // Request id 1 routes the reply to case 1 of onResponse; getParameter supplies null, so
        // all inputs travel in the URL.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    @Override
    public void lazyLoad() {

    }

    protected String getUrl() {
        // Token and record id are joined without encoding; with token abc and id 42, the query is
        // ?token=abc&id=42.
        return HttpManager.getNewSupplierEvaluateApplyDetail + "?token="
                + token + "&id=" + ID;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void onResponse(BaseResponse response, int ID) {
        super.onResponse(response, ID);
        switch (ID) {
            case 1:
                // Code 200 parses the bean and fills the rows. Code 103 closes every tracked
                // activity and opens login. Any other code shows the server message and closes
                // this screen.
                if (response.getCode() == 200) {
                    response.getData();
                    newSupplierEvaluateApplyDetailBean = response.getJsonToEntityClass(NewSupplierEvaluateApplyDetailBean.class, response);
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
                // Unlike the other cases, success for request 2 only shows the message and keeps
                // the screen open.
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
                // Request 3 closes the screen after showing the server message, whatever the code.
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
            case 4://确认通过
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                } else {
                    // For non-200 replies, isNotTwohundred runs first; a 103 then also shows a
                    // fixed expired-login message, closes tracked activities and opens login.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }
                }
                break;
        }
    }

}
