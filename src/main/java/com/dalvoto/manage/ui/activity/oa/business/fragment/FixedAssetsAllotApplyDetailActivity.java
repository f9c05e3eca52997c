/*
 * Shows the read-only detail of one fixed-asset allot request inside a fragment hosted by an
 * activity. initView binds the views, reads the request id and related values from the host
 * activity's intent extras, then issues a single network request. The request uses code 1, and
 * onResponse routes that code to parsing the body into FixedAssetsAllotApplyDetailBean. initData
 * then copies the bean's fields into the item rows. Tapping the attachment label opens an
 * attachment list using the same bean. Response codes decide what follows: 103 sends the user back
 * to login, and any other code that is not 200 closes the screen.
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
import com.dalvoto.manage.model.bean.OA.doublebond.FixedAssetsAllotApplyDetailBean;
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

/* 固定资产调拨申请明细 */
public class FixedAssetsAllotApplyDetailActivity extends BaseFragment
        implements View.OnClickListener {

    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;
    @BindView(R.id.serial_number_layout)
    TextViewDetailItemGroup serial_number_layout;
    @BindView(R.id.apply_date_layout)
    TextViewDetailItemGroup apply_date_layout;
    @BindView(R.id.apply_people_layout)
    TextViewDetailItemGroup apply_people_layout;
    @BindView(R.id.in_depart_layout)
    TextViewDetailItemGroup in_depart_layout;
    @BindView(R.id.out_depart_layout)
    TextViewDetailItemGroup out_depart_layout;
    @BindView(R.id.assets_no_layout)
    TextViewDetailItemGroup assets_no_layout;
    @BindView(R.id.enter_date_layout)
    TextViewDetailItemGroup enter_date_layout;
    @BindView(R.id.assets_name_layout)
    TextViewDetailItemGroup assets_name_layout;
    @BindView(R.id.plan_use_years_layout)
    TextViewDetailItemGroup plan_use_years_layout;
    @BindView(R.id.specs_layout)
    TextViewDetailItemGroup specs_layout;
    @BindView(R.id.used_years_layout)
    TextViewDetailItemGroup used_years_layout;
    @BindView(R.id.assets_value_layout)
    TextViewDetailItemGroup assets_value_layout;
    @BindView(R.id.assets_total_depreci_layout)
    TextViewDetailItemGroup assets_total_depreci_layout;
    @BindView(R.id.q_deposit_addr_layout)
    TextViewDetailItemGroup q_deposit_addr_layout;
    @BindView(R.id.use_depart_layout)
    TextViewDetailItemGroup use_depart_layout;
    @BindView(R.id.h_deposit_addr_layout)
    TextViewDetailItemGroup h_deposit_addr_layout;
    @BindView(R.id.allot_reason_layout)
    TextViewDetailItemGroup allot_reason_layout;
    @BindView(R.id.material_explain_layout)
    TextViewContentDetailItemGroup material_explain_layout;
    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;

    /**
     * These start as empty strings and are overwritten from the intent extras in initView. ID is
     * then used to build the request URL.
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
     * Only the attachment label registers this listener, so that id is the only case handled.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.plan_detail_attach_tv://附件
                lookAttach();
                break;
        }
    }

    /**
     * This stays null until a code-200 response for request 1 is parsed. initData and lookAttach
     * both check it before use.
     */
    private FixedAssetsAllotApplyDetailBean fixedAssetsAllotApplyDetailBean = null;

    /**
     * Binding must come before setOnClickListener, because the label field is null until bind
     * runs. The extras must be read before getData, because getUrl uses ID.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this, getRootView());
        plan_detail_attach_tv.setOnClickListener(this);
        Intent mIntent = getActivity().getIntent();
        ID = mIntent.getExtras().getString("id");
        type = mIntent.getExtras().getString("type");
        appuserid = mIntent.getExtras().getString("appuserid");
        insnodeid = mIntent.getExtras().getString("insnodeid");
        workflowid = mIntent.getExtras().getString("workflowid");
        // isSignature is read only when type is "1". For any other type it keeps its initial empty
        // string.
        if (type.equals("1")) {
            isSignature = mIntent.getExtras().getString("isSignature");
        }
        getData();
    }

    /**
     * Each row gets the bean's matching value on its right-hand side. The applicant name is shown
     * both in the header and in apply_people_layout.
     */
    private void initData() {
        if (fixedAssetsAllotApplyDetailBean != null) {
            //========head_view_layout===================================================
            if (fixedAssetsAllotApplyDetailBean.getPicturePath() != null && !fixedAssetsAllotApplyDetailBean.getPicturePath().equals("")) {
                head_view_layout.setHeadImageView(getActivity(), fixedAssetsAllotApplyDetailBean.getPicturePath());
            }
            // The attachment row is only ever made visible here, never hidden, so for an empty
            // attach id its visibility is whatever the layout declares.
            if (!fixedAssetsAllotApplyDetailBean.getAttachId().equals("")) {
                plan_detail_attach_ll.setVisibility(View.VISIBLE);
            }
            head_view_layout.setNameText(fixedAssetsAllotApplyDetailBean.getEmplName());//申请人名字
            head_view_layout.setDeptText(fixedAssetsAllotApplyDetailBean.getDepartName());//申请人部门
            //========head_view_layout===================================================
            serial_number_layout.setRightText(fixedAssetsAllotApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(fixedAssetsAllotApplyDetailBean.getCreateTime());
            apply_people_layout.setRightText(fixedAssetsAllotApplyDetailBean.getEmplName());
            in_depart_layout.setRightText(fixedAssetsAllotApplyDetailBean.getInDepartName());
            out_depart_layout.setRightText(fixedAssetsAllotApplyDetailBean.getOutDepartName());
            assets_no_layout.setRightText(fixedAssetsAllotApplyDetailBean.getAssetsNo());
            enter_date_layout.setRightText(fixedAssetsAllotApplyDetailBean.getEnterDate());
            assets_name_layout.setRightText(fixedAssetsAllotApplyDetailBean.getAssetsName());
            plan_use_years_layout.setRightText(fixedAssetsAllotApplyDetailBean.getPlanUseYears());
            specs_layout.setRightText(fixedAssetsAllotApplyDetailBean.getSpecs());
            used_years_layout.setRightText(fixedAssetsAllotApplyDetailBean.getUsedYears());
            assets_value_layout.setRightText(fixedAssetsAllotApplyDetailBean.getAssetsValue());
            assets_total_depreci_layout.setRightText(fixedAssetsAllotApplyDetailBean.getAssetsTotalDepreci());
            q_deposit_addr_layout.setRightText(fixedAssetsAllotApplyDetailBean.getQ_DepositAddr());
            use_depart_layout.setRightText(fixedAssetsAllotApplyDetailBean.getUsedDepartName());
            h_deposit_addr_layout.setRightText(fixedAssetsAllotApplyDetailBean.getH_DepositAddr());
            allot_reason_layout.setRightText(fixedAssetsAllotApplyDetailBean.getAllotReason());
            // Unlike the other rows, the content group takes the activity as a context along with
            // the text.
            material_explain_layout.setContentText(getActivity(), fixedAssetsAllotApplyDetailBean.getMaterialExplain());
        }
    }

    /**
     * This uses the loaded bean, so it does nothing until the detail response has arrived. The
     * asset name is passed as the content under a fixed title.
     */
    private void lookAttach() {//查看附件
        if (fixedAssetsAllotApplyDetailBean == null) return;
        Bundle mBundle = new Bundle();
        mBundle.putString("attachId", fixedAssetsAllotApplyDetailBean.getAttachId());
        mBundle.putString("title", "固定资产名称");
        mBundle.putString("content", fixedAssetsAllotApplyDetailBean.getAssetsName());
        startActivity(LookAttachListActivity.class, mBundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fixed_assets_allot_apply_detail;
    }

    /**
     * The token is read once, when this fragment object is created, which is before initView. A
     * token stored later is not picked up by this instance.
     */
    private String token = SPUtils.getString("token", "");

    @Override
    public void lazyLoad() {
    }

    /**
     * Nothing is sent if checkUrl rejects the URL. Request code 1 is what routes the reply to the
     * parsing branch of onResponse. The parameter is null because every value travels in the query
     * string.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * For example, a token "abc" and an id "42" give the base address followed by
     * "?token=abc&id=42". The values are appended without encoding.
     */
    protected String getUrl() {
        return HttpManager.getFixedAssetsAllotApplyDetail + "?token=" + token + "&id=" + ID;
    }

    protected String getParameter() {
        return null;
    }

    /**
     * super.onResponse runs first for every reply, and then the request code picks the branch.
     */
    @Override
    protected void onResponse(BaseResponse response, int requestCode) {
        super.onResponse(response, requestCode);
        switch (requestCode) {
            case 1:
                // On 200 the bean is built from the response itself and the rows are filled right
                // away.
                if (response.getCode() == 200) {
                    response.getData();
                    fixedAssetsAllotApplyDetailBean = response.getJsonToEntityClass(FixedAssetsAllotApplyDetailBean.class, response);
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
            // For code 2, success only shows a toast and keeps the screen open. Failures behave as
            // they do for request 1.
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
            // For code 3, success also finishes the host activity after the toast.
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
            // For code 4, every non-200 reply first goes through isNotTwohundred. A 103 then shows
            // a fixed re-login message instead of the server text and starts login through an
            // explicit Intent.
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
