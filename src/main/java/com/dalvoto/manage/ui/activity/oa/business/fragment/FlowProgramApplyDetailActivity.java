/*
 * Shows the details of one flow-program application inside a fragment, fetched from the server by
 * the id found in the host activity's intent. initView binds the views, reads the intent extras
 * and calls getData, which sends request code 1 to the URL built by getUrl. onResponse handles
 * code 1 by parsing the reply into a FlowProgramApplyDetailBean and calling initData to fill the
 * rows. That bean is the state shared between these steps: lookAttach, run when the attachment
 * label is tapped, does nothing until it is set. Server code 103 leads to the login screen, and
 * other failure codes close the host activity.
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
import com.dalvoto.manage.model.bean.OA.doublebond.FlowProgramApplyDetailBean;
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
 * BaseFragment supplies netHelper, getRootView, startActivity and the overridden onResponse
 * callback. This class registers itself as the click listener for the attachment label.
 */
public class FlowProgramApplyDetailActivity extends BaseFragment implements View.OnClickListener {

    /**
     * The view fields are package-visible so the binder in this package can assign them directly;
     * they are null before initView binds them and after unbinding.
     */
    ImageViewDetailItemGroup head_view_layout;

    TextViewDetailItemGroup serial_number_layout;

    TextViewDetailItemGroup apply_date_layout;
    TextViewDetailItemGroup apply_people_layout;
    TextViewDetailItemGroup flow_level_layout;

    TextViewDetailItemGroup file_type_layout;

    TextViewDetailItemGroup add_content_layout;

    TextViewDetailItemGroup add_reason_layout;
    TextViewDetailItemGroup control_center_layout;
    TextViewDetailItemGroup effective_date_layout;

    TextViewDetailItemGroup formulate_empl_id_layout;
    TextViewDetailItemGroup formulate_depart_id_layout;
    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;
    /**
     * These hold values copied from the intent extras in initView and stay empty strings until
     * then; ID becomes the id query parameter.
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
    private FlowProgramApplyDetailBean flowProgramApplyDetailBean = null;

    /**
     * Read once, when the fragment instance is created, so getUrl keeps using this value even if
     * the stored token changes later.
     */
    private String token = SPUtils.getString("token", "");

    /**
     * Left empty because loading starts from initView instead.
     */
    @Override
    public void lazyLoad() {

    }

    @Override
    public void onClick(View v) {
        // Only the attachment label has this fragment as its listener, so that is the one ID
        // handled.
        switch (v.getId()) {
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
        }
    }

    @Override
    protected void initView() {
        // Binding must come first, because the listener on the next line and initData later use
        // the bound fields, which are null until then.
        ButterKnife.bind(this, getRootView());
        plan_detail_attach_tv.setOnClickListener(this);
        // Every key read here must have been put into the host activity's intent by whoever
        // started it; Bundle.getString returns null for a missing key.
        Intent intentDetailShow = getActivity().getIntent();
        ID = intentDetailShow.getExtras().getString("id");
        type = intentDetailShow.getExtras().getString("type");
        appuserid = intentDetailShow.getExtras().getString("appuserid");
        insnodeid = intentDetailShow.getExtras().getString("insnodeid");
        workflowid = intentDetailShow.getExtras().getString("workflowid");

        // isSignature is read only for type "1"; for any other type it keeps its empty default.
        if (type.equals("1")) {
            isSignature = intentDetailShow.getExtras().getString("isSignature");
        }
        // Runs last so that getUrl sees the ID just read.
        getData();
    }

    /**
     * 初始化详情数据
     */
    private void initData() {
        // The bean is null until a code-200 reply is parsed, so a call before that leaves every
        // row unchanged.
        if (flowProgramApplyDetailBean != null) {
            // The avatar is loaded only when a non-empty picture path exists; otherwise the header
            // image is left as it is.
            if (flowProgramApplyDetailBean.getPicturePath() != null && !flowProgramApplyDetailBean.getPicturePath().equals("")) {
                head_view_layout.setHeadImageView(getActivity(), flowProgramApplyDetailBean.getPicturePath());
            }
            // The attachment row is only ever made visible here, never hidden, so without an
            // attachment id it keeps whatever visibility the layout gives it.
            if(!flowProgramApplyDetailBean.getAttachId().equals("")){
                plan_detail_attach_ll.setVisibility(View.VISIBLE);

            }
            // The employee name fills both the header and the applicant row.
            head_view_layout.setNameText(flowProgramApplyDetailBean.getEmplName());
            head_view_layout.setDeptText(flowProgramApplyDetailBean.getDepartName());
            serial_number_layout.setRightText(flowProgramApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(flowProgramApplyDetailBean.getCreateTime());
            apply_people_layout.setRightText(flowProgramApplyDetailBean.getEmplName());
            flow_level_layout.setRightText(flowProgramApplyDetailBean.getFlowLevel());
            file_type_layout.setRightText(flowProgramApplyDetailBean.getFileTypeName());
            add_content_layout.setRightText(flowProgramApplyDetailBean.getAddContent());
            add_reason_layout.setRightText(flowProgramApplyDetailBean.getAddReason());
            control_center_layout.setRightText(flowProgramApplyDetailBean.getControlCenter());
            effective_date_layout.setRightText(flowProgramApplyDetailBean.getEffectiveDate());
            formulate_empl_id_layout.setRightText(flowProgramApplyDetailBean.getFormulateEmplName());
            formulate_depart_id_layout.setRightText(flowProgramApplyDetailBean.getFormulateDepartName());

        }
    }

    /**
     * 查看附件
     */
    private void lookAttach() {
        // Taps before the details arrive are ignored, since the attachment id comes from the bean.
        if (flowProgramApplyDetailBean == null) return;
        Bundle bundle = new Bundle();
        // The attachment id, a fixed title and the flow level as content are passed as extras to
        // LookAttachListActivity.
        bundle.putString("attachId", flowProgramApplyDetailBean.getAttachId());
        bundle.putString("title","流程等级");
        bundle.putString("content",flowProgramApplyDetailBean.getFlowLevel());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * 这里获取详情
     */
    public void getData() {
        // If netHelper.checkUrl rejects the URL, the method returns without sending a request.
        if (!netHelper.checkUrl(getUrl()))
            return;
        // Request code 1 ties the reply to the first case in onResponse. getParameter returns
        // null, so every value travels in the URL.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_flow_program_apply_detail;
    }

    /**
     * Null because all parameters are already in the query string built by getUrl.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Example: with ID 57 this gives the detail endpoint followed by ?token=<saved token>&id=57,
     * with both values appended as they are.
     */
    protected String getUrl() {
        return HttpManager.getFlowProgramApplyDetail + "?token=" + token + "&id=" + ID;
    }

    @Override
    protected void onResponse(BaseResponse baseResponse, int requestCode) {
        // The base class handles the reply first. Each request code then treats 200 as success,
        // 103 as a demand to log in again, and any other code as failure.
        super.onResponse(baseResponse, requestCode);
        switch (requestCode) {
            case 1: // 详情
                // On 200 the reply is mapped into the bean before initData runs, because initData
                // reads from the bean.
                if (baseResponse.getCode() == 200) {
                    baseResponse.getData();
                    flowProgramApplyDetailBean = baseResponse.getJsonToEntityClass(FlowProgramApplyDetailBean.class, baseResponse);
                    initData();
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
            // Codes 2 to 4 follow the same pattern. On success, code 2 only shows the message,
            // while codes 3 and 4 also close the host activity.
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
                    // For code 4 failures, the base class's isNotTwohundred runs first. On 103 a
                    // fixed message replaces the server's, and other failure codes do not close
                    // the activity in this method.
                    isNotTwohundred(baseResponse);
                    if (baseResponse.getCode() == 103) {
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
