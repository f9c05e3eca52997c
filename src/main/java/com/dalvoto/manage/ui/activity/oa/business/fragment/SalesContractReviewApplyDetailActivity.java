/*
 * Shows one sales contract review application as a read-only detail page hosted in a fragment.
 * initView binds the views, reads the record id and workflow values from the host activity's
 * intent, and then calls getData. getData sends request 1 to a URL that carries the stored token
 * and the id. onResponse case 1 parses the reply into the bean, and initData copies the bean's
 * fields into the rows. The attachment text opens an attachment list built from that same bean.
 * For a reply with code 103, every branch clears all activities and goes to login. Other non-200
 * replies show the message and close the host activity.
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
import com.dalvoto.manage.model.bean.OA.doublebond.SalesContractReviewApplyDetailBean;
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
 * Page:销项合同评审申请单详情
 */
public class SalesContractReviewApplyDetailActivity extends BaseFragment implements View.OnClickListener {

    // Views are bound by SalesContractReviewApplyDetailActivity$$ViewBinder
    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup serial_number_layout;
    TextViewDetailItemGroup apply_date_layout;
    TextViewDetailItemGroup apply_people_layout;
    TextViewDetailItemGroup host_empl_id_layout;
    TextViewDetailItemGroup review_date_layout;
    TextViewDetailItemGroup title_layout;
    TextViewContentDetailItemGroup join_meeting_empl_id_layout;
    TextViewDetailItemGroup customer_name_layout;
    TextViewDetailItemGroup link_man_layout;
    TextViewDetailItemGroup transaction_type_layout;
    TextViewDetailItemGroup review_record_layout;
    TextViewDetailItemGroup review_result_layout;
    TextViewDetailItemGroup explain_layout;
    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;
    /**
     * Each of these starts as "" and is overwritten from the intent extras in initView. A Bundle
     * returns null for a missing key, so these values can become null.
     */
    private String ID = "";
    private String type = "";
    private String ApplyState = "";
    private String isSignature="";
    private String appuserid = "";//审批人的ID
    private String insnodeid = "";//审批节点ID
    private String workflowid = "";//工作流ID
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private SalesContractReviewApplyDetailBean salesContractReviewApplyDetailBean = null;
    /**
     * The token is read once, when the fragment instance is created. A token saved after that
     * point is not seen until a new instance is made.
     */
    private String token = SPUtils.getString("token", "");


    @Override
    public void onClick(View v) {
        // The attachment text is the only view that registers this listener.
        switch (v.getId()) {
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sale_contart_apply_detail;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    protected void initView() {
        // Binding must come before the listener is set, because plan_detail_attach_tv stays null
        // until bind fills it.
        ButterKnife.bind(this, getRootView());
        plan_detail_attach_tv.setOnClickListener(this);
        Intent intent = getActivity().getIntent();
        // The intent must carry extras, and it must carry "type", because equals is called on type
        // right after.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // isSignature is read only when type is "1"; otherwise it keeps its initial "".
        if (type.equals("1")){
            isSignature=intent.getExtras().getString("isSignature");
        }
        // The request is sent from initView, not lazyLoad, so the data loads as soon as the views
        // exist.
        getData();
    }

    private void initData() {
        if (salesContractReviewApplyDetailBean != null) {
            // The head image is set only for a non-null, non-empty path, so the head view keeps
            // its own default otherwise.
            if (salesContractReviewApplyDetailBean.getPicturePath()!=null && !salesContractReviewApplyDetailBean.getPicturePath().equals("")){
                head_view_layout.setHeadImageView(getActivity(), salesContractReviewApplyDetailBean.getPicturePath());
            }
            // getAttachId is compared with equals directly, so a null attach id would throw here.
            // The row is only ever shown here, never hidden, so its starting visibility comes from
            // the layout.
            if (!salesContractReviewApplyDetailBean.getAttachId().equals("")){
                plan_detail_attach_ll.setVisibility(View.VISIBLE);
            }
            head_view_layout.setNameText(salesContractReviewApplyDetailBean.getEmplName());
            head_view_layout.setDeptText(salesContractReviewApplyDetailBean.getDepartName());
            serial_number_layout.setRightText(salesContractReviewApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(salesContractReviewApplyDetailBean.getCreateTime());
            apply_people_layout.setRightText(salesContractReviewApplyDetailBean.getEmplName());
            host_empl_id_layout.setRightText(salesContractReviewApplyDetailBean.getHostEmplName());
            review_date_layout.setRightText(salesContractReviewApplyDetailBean.getReviewDate());
            // The title is wrapped in a fixed phrase: a title "X" is shown as "关于(X)的评审".
            title_layout.setRightText("关于("+salesContractReviewApplyDetailBean.getTitle()+")的评审");
            // Unlike the other rows, this one takes the activity as context along with the text.
            join_meeting_empl_id_layout.setContentText(getActivity(),salesContractReviewApplyDetailBean.getJoinMeetingEmplName());
            customer_name_layout.setRightText(salesContractReviewApplyDetailBean.getCustomerName());
            link_man_layout.setRightText(salesContractReviewApplyDetailBean.getLinkMan());
            transaction_type_layout.setRightText(salesContractReviewApplyDetailBean.getTransactionTypeName());
            review_record_layout.setRightText(salesContractReviewApplyDetailBean.getReviewRecord());
            review_result_layout.setRightText(salesContractReviewApplyDetailBean.getReviewResultName());
            explain_layout.setRightText(salesContractReviewApplyDetailBean.getExplain());
        }
    }

    /**
     * Does nothing until the bean from request 1 has loaded.
     */
    private void lookAttach() {
        if (salesContractReviewApplyDetailBean == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("attachId", salesContractReviewApplyDetailBean.getAttachId());
        bundle.putString("title", "销售合同");
        // The attachment screen receives the raw review result value, while the row above shows
        // getReviewResultName.
        bundle.putString("content", salesContractReviewApplyDetailBean.getReviewResult());
        startActivity(LookAttachListActivity.class, bundle);
    }

    public void getData() {
        // When checkUrl rejects the URL, nothing is sent and the rows keep their layout defaults.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Request code 1 comes back to onResponse as who == 1. The parameter is null because the
        // token and id travel in the query string.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }
    protected String getUrl() {
        // With token "abc" and id "5", the result is the base address plus "?token=abc&id=5". The
        // values are appended as they are.
        return HttpManager.getSalesContractReviewApplyDetail + "?token=" + token+"&id="+ID;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void onResponse(BaseResponse baseResponse, int who) {
        // The base class sees every reply before this switch runs.
        super.onResponse(baseResponse, who);

        switch (who) {
            case 1:// 获取详情
                if (baseResponse.getCode() == 200) {
                    baseResponse.getData();
                    // The bean is parsed from the whole response object, then initData fills the
                    // rows from it.
                    salesContractReviewApplyDetailBean = baseResponse.getJsonToEntityClass(SalesContractReviewApplyDetailBean.class, baseResponse);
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
            // Case 2 leaves the page open on success and only shows the message.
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
            // Case 3 differs from case 2 only in closing the host activity after a successful
            // reply.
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
                    // Case 4 hands every non-200 reply to the base class first. For 103 it then
                    // shows a fixed expiry message instead of the server's text, and opens login
                    // through an explicit Intent.
                    super.isNotTwohundred(baseResponse);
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
