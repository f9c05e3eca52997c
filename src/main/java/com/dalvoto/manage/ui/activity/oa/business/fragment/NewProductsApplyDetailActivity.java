/*
 * Fragment that shows one new-product application record in read-only form. initView binds the
 * views and reads the record id, a type flag and workflow values from the host activity's Intent,
 * then getData requests the record with a URL built from the stored token and that id. onResponse,
 * for request code 1, turns the reply into a NewProductsApplyDetailBean and initData copies each
 * bean value into its labelled row, while tapping the attachment text opens an attachment list for
 * the same record. Across the response cases, code 200 is success and 103 closes every activity
 * and sends the user to login; other codes show the server's message and, in most cases, finish
 * the host activity.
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
import com.dalvoto.manage.model.bean.OA.doublebond.NewProductsApplyDetailBean;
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
 *
 * 新品申请单
 *
 */
public class NewProductsApplyDetailActivity extends BaseFragment implements View.OnClickListener {
    /**
     * All view fields are package-private so the binder class in this package can assign and clear
     * them; they are null before ButterKnife.bind in initView and again after unbind.
     */
    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup serial_number_layout;
    TextViewDetailItemGroup apply_date_layout;
    TextViewDetailItemGroup apply_people_layout;
    TextViewDetailItemGroup customerName_layout;
    TextViewDetailItemGroup supplyDate_layout;
    TextViewDetailItemGroup applyNo_layout;
    TextViewDetailItemGroup productName_layout;
    TextViewDetailItemGroup materielCode_layout;
    TextViewDetailItemGroup customerNominate_layout;
    TextViewDetailItemGroup isAllowName_layout;
    TextViewDetailItemGroup addTypeName_layout;
    TextViewDetailItemGroup materialQualityName_layout;
    TextViewDetailItemGroup productProcessName_layout;
    TextViewDetailItemGroup weight_layout;
    TextViewDetailItemGroup height_layout;
    TextViewDetailItemGroup caliberRadius_layout;
    TextViewDetailItemGroup calliperRadius_layout;
    TextViewDetailItemGroup cupwallThick_layout;
    TextViewDetailItemGroup overflowVolume_layout;
    TextViewDetailItemGroup cupOutside_layout;
    TextViewDetailItemGroup cooperateName_layout;
    TextViewDetailItemGroup sheetSpecs_layout;
    TextViewDetailItemGroup color_layout;
    TextViewDetailItemGroup environmentName_layout;
    TextViewDetailItemGroup temperature_layout;
    TextViewDetailItemGroup packingNum_layout;
    TextViewDetailItemGroup cartonNo_layout;
    TextViewDetailItemGroup isPasteName_layout;
    TextViewDetailItemGroup cartonTypeName_layout;
    TextViewDetailItemGroup sealingBoxName_layout;
    TextViewDetailItemGroup adhesiveTypeName_layout;
    TextViewDetailItemGroup certificateName_layout;
    TextViewDetailItemGroup baggingPlan_layout;
    TextViewDetailItemGroup perBagNum_layout;
    TextViewDetailItemGroup liningFilmSpecs_layout;
    TextViewDetailItemGroup liningFilmRequireName_layout;
    TextViewDetailItemGroup otherDesc_layout;
    TextViewDetailItemGroup benefitAssess_layout;
    TextViewDetailItemGroup isDieSinkingName_layout;
    TextViewDetailItemGroup selfMadeName_layout;
    TextViewDetailItemGroup mouldCost_layout;
    TextViewDetailItemGroup mouldComplateTime_layout;
    TextViewDetailItemGroup otherExplain_layout;
    TextViewDetailItemGroup designName_layout;
    TextViewDetailItemGroup equipmentName_layout;
    TextViewDetailItemGroup capacityName_layout;
    TextViewDetailItemGroup technologyName_layout;
    TextViewDetailItemGroup materialName_layout;
    TextViewDetailItemGroup skillComplateTime_layout;
    TextViewDetailItemGroup syntheticalOpinion_layout;
    /**
     * Attachment container; initData only ever makes it visible, and only when the record carries
     * a non-empty attachment id.
     */
    LinearLayout plan_detail_attach_ll;
    /**
     * Click target for opening the attachment list; initView registers this fragment as its
     * listener.
     */
    TextView plan_detail_attach_tv;
    /**
     * Record id from the "id" extra; getUrl appends it to the request, so it must be set before
     * getData runs.
     */
    private String ID = "";
    /**
     * Read from the "type" extra; only the value "1" makes initView also read isSignature.
     */
    private String type = "";
    private String ApplyState = "";
    /**
     * Stays the empty string unless type is "1", in which case it takes the "isSignature" extra.
     */
    private String isSignature = "";
    /**
     * appuserid, insnodeid and workflowid are copied from the extras of the same names in
     * initView.
     */
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Null until a code-200 reply for request 1 is parsed; initData and lookAttach both test for
     * null, so a tap before the data arrives does nothing.
     */
    private NewProductsApplyDetailBean newProductsApplyDetailBean = null;
    /**
     * Read once, when the fragment object is created, so a token saved later is not seen by this
     * instance's getUrl.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Left empty; this fragment starts its load from initView instead.
     */
    @Override
    public void lazyLoad() {

    }

    @Override
    public void onClick(View v) {
        // Only plan_detail_attach_tv is given this listener in the shown code, so any other id
        // falls through to default and is ignored.
        switch (v.getId()) {
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every id the binder looks up, since all of them are required.
        return R.layout.fragment_new_products_apply_detail;
    }


    @Override
    protected void initView() {
        // Must come before the listener call below, because plan_detail_attach_tv is null until
        // the binder assigns it.
        ButterKnife.bind(this, getRootView());
        plan_detail_attach_tv.setOnClickListener(this);
        // The extras come from the host activity's launching Intent, not from fragment arguments;
        // getString returns null for a key that is absent.
        Intent intent = getActivity().getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");

        // Only for type "1" is the signature flag read; for any other value it keeps its empty
        // default.
        if (type.equals("1"))
        {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Runs last, after ID is set, because getUrl embeds ID in the request URL.
        getData();
    }
    /**
     * Called once the reply is parsed; a null bean leaves every row as the layout defined it.
     */
    private void initData() {
        if (newProductsApplyDetailBean!=null){
            // The header image is set only when the path is neither null nor empty, so a record
            // without a picture keeps whatever image the header already shows.
            if (newProductsApplyDetailBean.getPicturePath()!=null&&!newProductsApplyDetailBean.getPicturePath().equals("")){
                head_view_layout.setHeadImageView(getActivity(),newProductsApplyDetailBean.getPicturePath());
            }
            // An empty attachment id leaves the container's visibility unchanged; any other value
            // shows it so the user can tap through.
            if (!newProductsApplyDetailBean.getAttachId().equals("")) {
                plan_detail_attach_ll.setVisibility(View.VISIBLE);
            }
            // The employee name appears twice, in the header and in the applicant row below.
            head_view_layout.setNameText(newProductsApplyDetailBean.getEmplName());
            head_view_layout.setDeptText(newProductsApplyDetailBean.getDepartName());
            // Each row receives one bean value as its right-hand text, and the rows follow the
            // same order as the binder's field list.
            serial_number_layout.setRightText(newProductsApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(newProductsApplyDetailBean.getCreateTime());
            apply_people_layout.setRightText(newProductsApplyDetailBean.getEmplName());
            customerName_layout.setRightText(newProductsApplyDetailBean.getCustomerName());
            supplyDate_layout.setRightText(newProductsApplyDetailBean.getSupplyDate());
            applyNo_layout.setRightText(newProductsApplyDetailBean.getApplyNo());
            productName_layout.setRightText(newProductsApplyDetailBean.getProductName());
            materielCode_layout.setRightText(newProductsApplyDetailBean.getMaterielCode());
            customerNominate_layout.setRightText(newProductsApplyDetailBean.getCustomerNominate());
            isAllowName_layout.setRightText(newProductsApplyDetailBean.getIsAllowName());
            addTypeName_layout.setRightText(newProductsApplyDetailBean.getAddTypeName());
            materialQualityName_layout.setRightText(newProductsApplyDetailBean.getMaterialQualityName());
            productProcessName_layout.setRightText(newProductsApplyDetailBean.getProductProcessName());
            weight_layout.setRightText(newProductsApplyDetailBean.getWeight());
            height_layout.setRightText(newProductsApplyDetailBean.getHeight());
            caliberRadius_layout.setRightText(newProductsApplyDetailBean.getCaliberRadius());
            calliperRadius_layout.setRightText(newProductsApplyDetailBean.getCalliperRadius());
            cupwallThick_layout.setRightText(newProductsApplyDetailBean.getCupwallThick());
            overflowVolume_layout.setRightText(newProductsApplyDetailBean.getOverflowVolume());
            cupOutside_layout.setRightText(newProductsApplyDetailBean.getCupOutside());
            cooperateName_layout.setRightText(newProductsApplyDetailBean.getCooperateName());
            sheetSpecs_layout.setRightText(newProductsApplyDetailBean.getSheetSpecs());
            color_layout.setRightText(newProductsApplyDetailBean.getColor());
            environmentName_layout.setRightText(newProductsApplyDetailBean.getEnvironmentName());
            temperature_layout.setRightText(newProductsApplyDetailBean.getTemperature());
            packingNum_layout.setRightText(newProductsApplyDetailBean.getPackingNum());
            cartonNo_layout.setRightText(newProductsApplyDetailBean.getCartonNo());
            isPasteName_layout.setRightText(newProductsApplyDetailBean.getIsPasteName());
            cartonTypeName_layout.setRightText(newProductsApplyDetailBean.getCartonTypeName());
            sealingBoxName_layout.setRightText(newProductsApplyDetailBean.getSealingBoxName());
            adhesiveTypeName_layout.setRightText(newProductsApplyDetailBean.getAdhesiveTypeName());
            certificateName_layout.setRightText(newProductsApplyDetailBean.getCertificateName());
            baggingPlan_layout.setRightText(newProductsApplyDetailBean.getBaggingPlan());
            perBagNum_layout.setRightText(newProductsApplyDetailBean.getPerBagNum());
            liningFilmSpecs_layout.setRightText(newProductsApplyDetailBean.getLiningFilmSpecs());
            liningFilmRequireName_layout.setRightText(newProductsApplyDetailBean.getLiningFilmRequireName());
            otherDesc_layout.setRightText(newProductsApplyDetailBean.getOtherDesc());
            benefitAssess_layout.setRightText(newProductsApplyDetailBean.getBenefitAssess());
            isDieSinkingName_layout.setRightText(newProductsApplyDetailBean.getIsDieSinkingName());
            selfMadeName_layout.setRightText(newProductsApplyDetailBean.getSelfMadeName());
            mouldCost_layout.setRightText(newProductsApplyDetailBean.getMouldCost());
            mouldComplateTime_layout.setRightText(newProductsApplyDetailBean.getMouldComplateTime());
            otherExplain_layout.setRightText(newProductsApplyDetailBean.getOtherExplain());
            designName_layout.setRightText(newProductsApplyDetailBean.getDesignName());
            equipmentName_layout.setRightText(newProductsApplyDetailBean.getEquipmentName());
            capacityName_layout.setRightText(newProductsApplyDetailBean.getCapacityName());
            technologyName_layout.setRightText(newProductsApplyDetailBean.getTechnologyName());
            materialName_layout.setRightText(newProductsApplyDetailBean.getMaterialName());
            skillComplateTime_layout.setRightText(newProductsApplyDetailBean.getSkillComplateTime());
            syntheticalOpinion_layout.setRightText(newProductsApplyDetailBean.getSyntheticalOpinion());
        }
    }

    /**
     * Guards against a tap before data arrives; otherwise passes the attachment id, a fixed title
     * label and the product name to the attachment list screen.
     */
    private void lookAttach() {
        if (newProductsApplyDetailBean == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("attachId", newProductsApplyDetailBean.getAttachId());
        bundle.putString("title", "客户名称");
        bundle.putString("content", newProductsApplyDetailBean.getProductName());
        startActivity(LookAttachListActivity.class, bundle);
    }

    public void getData() {
        // If the helper rejects the URL, no request is sent and the rows stay empty.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Request code 1 is what routes the reply to case 1 in onResponse; getParameter supplies
        // null as the parameters.
        netHelper.getOrPostRequest( 1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        // Returns null; being protected, a subclass can override it to supply parameters.
        return null;
    }

    protected String getUrl() {
        // Example: with token "abc" and ID "42" the result is the detail address followed by
        // "?token=abc&id=42"; the values are appended as they are, without encoding.
        return HttpManager.getNewProductsApplyDetail+"?token="+token+"&id="+ID;
    }

    @Override
    protected void onResponse(BaseResponse vt, int post) {
        // The base class handles the reply first, and then the request code in post picks the
        // branch.
        super.onResponse(vt, post);
        switch (post) {
            case 1:
                // Success for the detail request: the body is parsed into the bean and the rows
                // are filled.
                if (vt.getCode() == 200) {
                    vt.getData();
                    newProductsApplyDetailBean = vt.getJsonToEntityClass(NewProductsApplyDetailBean.class, vt);
                    initData();
                } else if (vt.getCode() == 103) {
                    UIUtils.showToast(vt.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(vt.getDes());
                    getActivity().finish();
                }
                break;
            case 2:
                // For code 2, success only shows the message and keeps the screen open, unlike
                // code 3, which also finishes it.
                if (vt.getCode() == 200) {
                    UIUtils.showToast(vt.getDes());
                } else if (vt.getCode() == 103) {
                    UIUtils.showToast(vt.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(vt.getDes());
                    getActivity().finish();
                }
                break;
            case 3:
                if (vt.getCode() == 200) {
                    UIUtils.showToast(vt.getDes());
                    getActivity().finish();
                } else if (vt.getCode() == 103) {
                    UIUtils.showToast(vt.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(vt.getDes());
                    getActivity().finish();
                }
                break;
            // For code 4, a non-200 reply first goes to isNotTwohundred; only 103 then leads to
            // login, shown with a fixed "identity expired, please log in again" message instead of
            // the server's text.
            case 4:
                if (vt.getCode() == 200) {
                    UIUtils.showToast(vt.getDes());
                    getActivity().finish();
                } else {
                    isNotTwohundred(vt);
                    if (vt.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        // Starts login through an explicit Intent built from the host activity
                        // rather than the class-based startActivity helper used in the other
                        // cases.
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }
                }
                // In case 4, a non-200 code other than 103 does not finish the host here.
                break;

        }
    }
}
