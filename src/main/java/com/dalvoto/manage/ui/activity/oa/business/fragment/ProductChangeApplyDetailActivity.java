/*
 * Shows one product-change application as a read-only detail page. initView binds the views, reads
 * the record id and workflow extras from the host activity's intent, then calls getData, which
 * sends request 1 to a URL built from the stored token and that id. onResponse routes each result
 * by request id. For request 1, a 200 parses the body into productChangeApplyDetailBean, and
 * initData copies its fields into the item rows. Code 103 clears every activity and opens login,
 * and any other code shows the message and closes the host. lookAttach reads the same bean, so it
 * does nothing until the load has succeeded.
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
import com.dalvoto.manage.model.bean.OA.doublebond.ProductChangeApplyDetailBean;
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

/**
 * The fragment is its own click listener, and onClick dispatches by view id.
 */
public class ProductChangeApplyDetailActivity extends BaseFragment implements View.OnClickListener{

    /**
     * The view fields are package-private because the generated binder in this package assigns
     * them directly. They stay null until ButterKnife.bind runs in initView.
     */
    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;

    @BindView(R.id.serial_number_layout)
    TextViewDetailItemGroup serial_number_layout;

    @BindView(R.id.apply_date_layout)
    TextViewDetailItemGroup apply_date_layout;

    @BindView(R.id.apply_people_layout)
    TextViewDetailItemGroup apply_people_layout;

    @BindView(R.id.department_layout)
    TextViewDetailItemGroup department_layout;

    @BindView(R.id.change_product_name_layout)
    TextViewDetailItemGroup change_product_name_layout;

    @BindView(R.id.material_code_layout)
    TextViewDetailItemGroup material_code_layout;

    @BindView(R.id.complate_time_layout)
    TextViewDetailItemGroup complate_time_layout;

    @BindView(R.id.stock_type_layout)
    TextViewDetailItemGroup stock_type_layout;

    @BindView(R.id.change_project_type_layout)
    TextViewDetailItemGroup change_project_type_layout;

    @BindView(R.id.change_desc_layout)
    TextViewContentDetailItemGroup change_desc_layout;

    @BindView(R.id.change_reason_layout)
    TextViewContentDetailItemGroup change_reason_layout;

    @BindView(R.id.cost_type_layout)
    TextViewDetailItemGroup cost_type_layout;

    @BindView(R.id.offer_type_layout)
    TextViewDetailItemGroup offer_type_layout;

    @BindView(R.id.contrast_test_laout)
    TextViewDetailItemGroup contrast_test_laout;

    @BindView(R.id.quality_check_layout)
    TextViewDetailItemGroup quality_check_layout;

    @BindView(R.id.is_sign_sample_layout)
    TextViewDetailItemGroup is_sign_sample_layout;

    @BindView(R.id.isRequire_layout)
    TextViewDetailItemGroup isRequire_layout;

    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;

    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;


    /**
     * Filled from intent extras in initView. ID goes into the request URL, and type decides
     * whether isSignature is read.
     */
    private String ID = "";
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid="";
    private String insnodeid="";
    private String workflowid="";

    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;

    /**
     * Stays null until request 1 returns code 200. initData and lookAttach both check it before
     * use.
     */
    private ProductChangeApplyDetailBean productChangeApplyDetailBean = null;

    /**
     * Read once, when the fragment object is constructed. A token saved after that point is not
     * seen by this instance.
     */
    private String token = SPUtils.getString("token", "");

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_change_apply_detail;
    }

    @Override
    public void onClick(View view) {
        // Only the attachment text has a case here. Clicks on any other view fall to default and
        // do nothing.
        switch (view.getId()){
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        // Binding must come before setOnClickListener, because plan_detail_attach_tv is null until
        // bind assigns it.
        ButterKnife.bind(this, getRootView());

        plan_detail_attach_tv.setOnClickListener(this);

        // The extras come from the hosting activity's intent, not from fragment arguments.
        Intent intent = getActivity().getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // isSignature is read only when type is "1". For any other type it keeps its "" default.
        if(type.equals("1")){
            isSignature = intent.getExtras().getString("isSignature");
        }

        // Called last because getUrl reads ID, which is only set by the lines above.
        getData();
    }

    /**
     * Left empty, so all loading happens eagerly from initView.
     */
    @Override
    public void lazyLoad() {

    }


    /**
     * The header picture is set only for a non-empty path; otherwise the header image is left as
     * it was. The attachment row is made visible only for a non-empty attachId and is never hidden
     * here. EmplName fills both the header and the applicant row.
     */
    private void initData() {

        if(productChangeApplyDetailBean != null){

            if (productChangeApplyDetailBean.getPicturePath() != null && !productChangeApplyDetailBean.getPicturePath().equals("")) {
                head_view_layout.setHeadImageView(getActivity(), productChangeApplyDetailBean.getPicturePath());
            }
            if(!productChangeApplyDetailBean.getAttachId().equals("")){
                plan_detail_attach_ll.setVisibility(View.VISIBLE);
            }
            head_view_layout.setNameText(productChangeApplyDetailBean.getEmplName());
            head_view_layout.setDeptText(productChangeApplyDetailBean.getDepartName());
            serial_number_layout.setRightText(productChangeApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(productChangeApplyDetailBean.getCreateTime());
            apply_people_layout.setRightText(productChangeApplyDetailBean.getEmplName());
            department_layout.setRightText(productChangeApplyDetailBean.getApplyDepartName());
            change_product_name_layout.setRightText(productChangeApplyDetailBean.getChangeProductName());
            material_code_layout.setRightText(productChangeApplyDetailBean.getMaterialCode());
            complate_time_layout.setRightText(productChangeApplyDetailBean.getComplateTime());
            stock_type_layout.setRightText(productChangeApplyDetailBean.getStockTypeName());
            change_project_type_layout.setRightText(productChangeApplyDetailBean.getChangeProjectTypeName());
            change_desc_layout.setContentText(getActivity(),productChangeApplyDetailBean.getChangeDesc());
            change_reason_layout.setContentText(getActivity(),productChangeApplyDetailBean.getChangeReason());
            cost_type_layout.setRightText(productChangeApplyDetailBean.getCostTypeName());
            offer_type_layout.setRightText(productChangeApplyDetailBean.getOfferTypeName());
            contrast_test_laout.setRightText(productChangeApplyDetailBean.getContrastTestName());
            quality_check_layout.setRightText(productChangeApplyDetailBean.getQualityCheckName());
            is_sign_sample_layout.setRightText(productChangeApplyDetailBean.getIsSignSampleName());
            isRequire_layout.setRightText(productChangeApplyDetailBean.getIsRequireName());

        }
    }
    /**
     * Taps that arrive before the detail has loaded are ignored. Once loaded, the attachment id, a
     * fixed title and the product name are passed as extras to LookAttachListActivity.
     */
    private void lookAttach() {
        if (productChangeApplyDetailBean == null) return;
        Bundle b = new Bundle();
        b.putString("attachId", productChangeApplyDetailBean.getAttachId());
        b.putString("title", "变更产品");
        b.putString("content", productChangeApplyDetailBean.getChangeProductName());
        startActivity(LookAttachListActivity.class,b);
    }

    /**
     * Request id 1 is what onResponse matches in its first case. If checkUrl rejects the URL, no
     * request is sent and the page stays unfilled.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl()))
            return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Returns null because every value travels in the query string that getUrl builds.
     */
    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        // The values are appended exactly as stored. For example, token "abc" and ID "42" give the
        // base address followed by "?token=abc&id=42".
        return HttpManager.getProductChangeApplyDetail+ "?token="+token+"&id="+ID;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base class handles the response first, before this class branches on the request id.
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // The value returned by getData is not kept; the entity is instead parsed from
                    // the whole response on the next line.
                    response.getData();
                    productChangeApplyDetailBean=response.getJsonToEntityClass(ProductChangeApplyDetailBean.class,response);
                    initData();
                }else if(response.getCode() == 103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                }
                else {
                    // Any other code also closes the host, so a failed load never leaves a blank
                    // detail page open.
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;
            // Cases 2 and 3 differ only on success. Case 2 shows the message and stays open, while
            // case 3 also finishes the host.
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
            // Case 4 first passes every non-200 result to isNotTwohundred from the base class. For
            // code 103 it shows a fixed message and opens login through an explicit Intent.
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
