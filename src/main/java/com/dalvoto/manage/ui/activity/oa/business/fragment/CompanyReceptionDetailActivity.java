/*
 * Shows one company reception application as a read-only detail screen. initView binds the views,
 * reads the application id and workflow values from the hosting activity's intent, and calls
 * getData, which requests the detail with request code 1. The reply arrives in onResponse. On code
 * 200 it parses the reply into companyReceptionDetailBean and lets initData fill each row, and
 * lookAttach reads that same bean when the attachment link is tapped. Code 103 closes all
 * activities and opens the login screen, and other failure codes close this screen.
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
import com.dalvoto.manage.model.bean.OA.hanzhong.CompanyReceptionDetailBean;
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
 * 公司接待详情
 */
public class CompanyReceptionDetailActivity extends BaseFragment implements View.OnClickListener {

    private String ID = "";//公司接待申请ID

    private String type = "";//类型  为1时读取是否签名

    private String ApplyState = "";

    private String isSignature = "";//是否签名

    private String appuserid = "";//审批人id

    private String insnodeid = "";

    private String workflowid = "";//工作流id

    private PopupWindow popupWindow = null;

    private UsualDialogger dialog2 = null;

    private CompanyReceptionDetailBean companyReceptionDetailBean = null;

    /**
     * Read once when the fragment instance is created, so a token saved afterwards is only seen by
     * a new instance.
     */
    private String token = SPUtils.getString("token", "");

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_reception_detail;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    protected void initView() {
        // Binding must come before the listener call below, because plan_detail_attach_tv stays
        // null until ButterKnife fills it.
        ButterKnife.bind(this,getRootView());

        plan_detail_attach_tv.setOnClickListener(this);

        // The values come from the hosting activity's intent extras, not from fragment arguments.
        Intent intent = getActivity().getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // isSignature is read only when type is exactly "1"; for any other type it keeps its empty
        // default.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }

        //执行网络请求  根据ID获取详情信息
        getData();
    }

    @Override
    public void onClick(View v) {
        // Only the attachment link is registered with this listener, so this single case handles
        // every click it receives.
        switch (v.getId()) {

            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;

        }
    }

    private void initData() {
        // Runs after a successful detail reply; before that the bean is null and no view is
        // touched.
        if (companyReceptionDetailBean != null) {
            // The header image is set only for a non-null, non-empty path; otherwise the widget
            // keeps whatever the layout gives it.
            if (companyReceptionDetailBean.getPicturePath() != null && !companyReceptionDetailBean.getPicturePath().equals("")) {
                head_view_layout.setHeadImageView(getActivity(), companyReceptionDetailBean.getPicturePath());
            }

            // The attachment row is made visible only when the record has a non-empty attachment
            // id; nothing here hides it again.
            if (!companyReceptionDetailBean.getAttachId().equals("")) {
                plan_detail_attach_ll.setVisibility(View.VISIBLE);
            }
            head_view_layout.setNameText(companyReceptionDetailBean.getEmplName());

            head_view_layout.setDeptText(companyReceptionDetailBean.getDeptName());
            serial_number_layout.setRightText(companyReceptionDetailBean.getSerialNum());
            apply_date_layout.setRightText(companyReceptionDetailBean.getCreateTime());
            receptionUnit_layout.setRightText(companyReceptionDetailBean.getReceptionUnit());
            receptionTypeName_layout.setRightText(companyReceptionDetailBean.getReceptionTypeName());
            visitorUnit_layout.setRightText(companyReceptionDetailBean.getVisitorUnit());
            visitorPersons_layout.setRightText(companyReceptionDetailBean.getVisitorPersons());
            accompanyPersons_layout.setRightText(companyReceptionDetailBean.getAccompanyPersons());

            receptionLiquo_layout.setRightText(companyReceptionDetailBean.getReceptionLiquo());

            haveMealTime_layout.setRightText(companyReceptionDetailBean.getHaveMealTime());
            haveMealAddr_layout.setRightText(companyReceptionDetailBean.getHaveMealAddr());

            haveMealStandard_layout.setContentText(getActivity(), companyReceptionDetailBean.getHaveMealStandard());

        }
    }

    /**
     * 执行查看附件方法
     */
    private void lookAttach() {
        //附件浏览
        if (companyReceptionDetailBean == null) return;
        // LookAttachListActivity reads these keys. The reception unit is sent as the content,
        // under the fixed title 接待单位.
        Bundle bundle = new Bundle();
        bundle.putString("attachId", companyReceptionDetailBean.getAttachId());
        bundle.putString("title", "接待单位");
        bundle.putString("content", companyReceptionDetailBean.getReceptionUnit());
        startActivity(LookAttachListActivity.class, bundle);
    }

    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;

    @BindView(R.id.serial_number_layout)
    TextViewDetailItemGroup serial_number_layout;

    @BindView(R.id.apply_date_layout)
    TextViewDetailItemGroup apply_date_layout;

    @BindView(R.id.receptionUnit_layout)
    TextViewDetailItemGroup receptionUnit_layout;

    @BindView(R.id.receptionTypeName_layout)
    TextViewDetailItemGroup receptionTypeName_layout;

    @BindView(R.id.visitorUnit_layout)
    TextViewDetailItemGroup visitorUnit_layout;

    @BindView(R.id.visitorPersons_layout)
    TextViewDetailItemGroup visitorPersons_layout;

    @BindView(R.id.accompanyPersons_layout)
    TextViewDetailItemGroup accompanyPersons_layout;

    @BindView(R.id.receptionLiquo_layout)
    TextViewDetailItemGroup receptionLiquo_layout;

    @BindView(R.id.haveMealTime_layout)
    TextViewDetailItemGroup haveMealTime_layout;

    @BindView(R.id.haveMealAddr_layout)
    TextViewDetailItemGroup haveMealAddr_layout;

    @BindView(R.id.haveMealStandard_layout)
    TextViewContentDetailItemGroup haveMealStandard_layout;

    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;

    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;


    //执行网络请求  1 详情主数据
    public void getData() {
        // When netHelper.checkUrl rejects the URL, no request is sent and onResponse is not
        // reached for code 1.
        if (!netHelper.checkUrl(getUrl())) return;
        // Request code 1 routes the reply to case 1 in onResponse. getParameter returns null, so
        // every input travels in the URL query.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Example: a token of "abc" and an ID of "42" give the base address followed by
        // "?token=abc&id=42"; both values are appended as they are.
        return HttpManager.getCompanyReceptionApplyDetail + "?token=" + token + "&id=" + ID;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void onResponse(BaseResponse response, int t) {
        // The base class handles the reply first; the switch below then acts on the request code.
        super.onResponse(response, t);
        // Each case matches the request code passed to netHelper. In this class only getData sends
        // a request, and it uses code 1.
        switch (t) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    //1.如果请求成功，解析主要数据
                    companyReceptionDetailBean = response.getJsonToEntityClass(CompanyReceptionDetailBean.class, response);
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
            // Codes 2 and 3 handle failures the same way. On success, code 2 only shows the
            // message, while code 3 also closes the screen.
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
            // For every non-200 reply, code 4 first calls isNotTwohundred. For 103 it then adds
            // its own fixed expiry message and a login redirect through an explicit Intent.
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                } else  {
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
