/*
 * Shows one reimbursement application, read-only, inside a fragment. initView binds the widgets,
 * reads the record id and workflow extras from the host activity's intent, and calls getData,
 * which sends request id 1 to the detail URL. onResponse parses a code-200 reply into the bean,
 * and initData copies its fields into the rows. Any other reply shows the server message and
 * closes the host; code 103 also clears the collected activities and opens the login screen. Once
 * the bean is loaded, tapping the attachment text opens the attachment list for the purpose note.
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
import com.dalvoto.manage.model.bean.OA.doublebond.ReimburseApprovalApplyDetailBean;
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

public class ReimburseApprovalApplyDetailActivity extends BaseFragment implements View.OnClickListener {

    /**
     * Record id from the intent's id extra; getUrl appends it as the id query value.
     */
    private String ID = "";
    private String type = "";
    private String ApplyState = "";
    /**
     * Read only when type is "1"; for any other type it keeps its empty default.
     */
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid="";
    private String workflowid = "";
    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;

    @BindView(R.id.apply_date_layout)
    TextViewDetailItemGroup apply_date_layout;

    @BindView(R.id.serial_number_layout)
    TextViewDetailItemGroup serial_number_layout;

    @BindView(R.id.apply_people_layout)
    TextViewDetailItemGroup apply_people_layout;

    @BindView(R.id.department_layout)
    TextViewDetailItemGroup department_layout;

    @BindView(R.id.bill_count_layout)
    TextViewDetailItemGroup bill_count_layout;

    @BindView(R.id.business_type_layout)
    TextViewDetailItemGroup business_type_layout;

    @BindView(R.id.contacts_unit_layout)
    TextViewDetailItemGroup contacts_unit_layout;

    @BindView(R.id.deposit_bank_layout)
    TextViewDetailItemGroup deposit_bank_layout;

    @BindView(R.id.purpose_layout)
    TextViewDetailItemGroup purpose_layout;

    @BindView(R.id.reimburse_price_layout)
    TextViewDetailItemGroup reimburse_price_layout;

    @BindView(R.id.business_process_layout)
    TextViewDetailItemGroup business_process_layout;

    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;

    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;

    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;

    /**
     * Null until a code-200 reply to request id 1 is parsed; initData and lookAttach both check it
     * before reading it.
     */
    private ReimburseApprovalApplyDetailBean reimburseApprovalApplyDetailBean=null;
    /**
     * Read once when the fragment is constructed, so every URL this instance builds uses that
     * token even if the stored one changes later.
     */
    private String token =SPUtils.getString("token","");

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Only the attachment text is registered with this listener, in initView.
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
        }
    }

    @Override
    protected void initView() {
        // Binding must come first, because the listener line below and initData dereference the
        // bound fields.
        ButterKnife.bind(this, getRootView());
        plan_detail_attach_tv.setOnClickListener(this);

        Intent intent = getActivity().getIntent();
        // Requires the host intent to carry extras with a non-null type, since equals is called on
        // type below.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if(type.equals("1")){
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Loading starts here, not in lazyLoad, which is empty.
        getData();

    }

    private void initData() {
        if(reimburseApprovalApplyDetailBean!=null) {

            // A null or empty path leaves the head image as the layout defines it.
            if (reimburseApprovalApplyDetailBean.getPicturePath() != null && !reimburseApprovalApplyDetailBean.getPicturePath().equals("")) {
                head_view_layout.setHeadImageView(getActivity(), reimburseApprovalApplyDetailBean.getPicturePath());
            }

            // The row is only ever made visible here, never hidden, so with no attachment it keeps
            // the layout's visibility; getAttachId must not return null.
            if(!reimburseApprovalApplyDetailBean.getAttachId().equals("")){
                plan_detail_attach_ll.setVisibility(View.VISIBLE);
            }

            head_view_layout.setNameText(reimburseApprovalApplyDetailBean.getEmplName());
            head_view_layout.setDeptText(reimburseApprovalApplyDetailBean.getDepartName());

            serial_number_layout.setRightText(reimburseApprovalApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(reimburseApprovalApplyDetailBean.getCreateTime());
            apply_people_layout.setRightText(reimburseApprovalApplyDetailBean.getEmplName());
            department_layout.setRightText(reimburseApprovalApplyDetailBean.getApplyDepartName());
            // Example: a bill count of 3 shows as 附单据3张.
            bill_count_layout.setRightText("附单据"+reimburseApprovalApplyDetailBean.getBillCount()+"张");
            business_type_layout.setRightText(reimburseApprovalApplyDetailBean.getBusinessTypeName());
            contacts_unit_layout.setRightText(reimburseApprovalApplyDetailBean.getContactsUnit());
            deposit_bank_layout.setRightText(reimburseApprovalApplyDetailBean.getDepositBank());
            purpose_layout.setRightText(reimburseApprovalApplyDetailBean.getPurpose());
            // Shows the amount, then the bean's Dx_ReimbursePrice value after a yen sign in
            // parentheses.
            reimburse_price_layout.setRightText(reimburseApprovalApplyDetailBean.getReimbursePrice()+"(￥"+reimburseApprovalApplyDetailBean.getDx_ReimbursePrice()+")");

            // Process code "2" adds the loan settlement; e.g. borrow 500, patch 0, return 100
            // gives "<name>:借款500元,应补个人0元,应退公司100元". Any other code shows the process name alone.
            if(reimburseApprovalApplyDetailBean.getBusinessProcess().equals("2")){
                business_process_layout.setRightText(reimburseApprovalApplyDetailBean.getBusinessProcessName()+":借款"+reimburseApprovalApplyDetailBean.getBorrowPrice()+"元,应补个人"+reimburseApprovalApplyDetailBean.getPatchPrice()+"元,应退公司"+reimburseApprovalApplyDetailBean.getReturnPrice()+"元");

            }else{
                business_process_layout.setRightText(reimburseApprovalApplyDetailBean.getBusinessProcessName());
            }

        }

    }

    //查看用途說明附件
    private void lookAttach(){
        // Reads the loaded bean, so this does nothing until a successful id 1 reply.
        if (reimburseApprovalApplyDetailBean == null) return;
        Bundle bundle=new Bundle();
        bundle.putString("attachId",reimburseApprovalApplyDetailBean.getAttachId());
        bundle.putString("title","用途说明");
        bundle.putString("content",reimburseApprovalApplyDetailBean.getPurpose());
        // The attachment list receives the attachment id, a fixed title and the purpose text as
        // its content.
        startActivity(LookAttachListActivity.class, bundle);
    }

    public void getData() {
        // If the base helper rejects the URL, nothing is sent and the rows stay unfilled.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }

        // Id 1 routes the reply to the first case of onResponse.
        netHelper.getOrPostRequest(1,getUrl(),getParameter(),null);
    }

    protected String getUrl() {
        // All parameters travel in the query string, appended as they are; e.g. token abc and id
        // 42 give the detail address followed by ?token=abc&id=42.
        return HttpManager.getReimburseApprovalApplyDetail+"?token="+token+"&id="+ID;

    }
    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base handling runs before this switch for every reply.
        super.onResponse(response, id);

        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    reimburseApprovalApplyDetailBean = response.getJsonToEntityClass(ReimburseApprovalApplyDetailBean.class,
                            response);
                    initData();
                }else if(response.getCode()==103){
                    //token失效或者身份过期,再次登录
                    UIUtils.showToast(response.getDes());
                    // Clears the activities tracked by ActivityCollector before login starts, then
                    // finishes this host.
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                }
                else {

                    UIUtils.showToast(response.getDes());
                    getActivity().finish();

                }
                break;

            // Cases 2 and 3 repeat case 1's handling of 103 and other failures; on success, case 2
            // only shows the message and keeps the screen open, while case 3 also closes it.
            case 2:
                if(response.getCode()==200){
                    UIUtils.showToast(response.getDes());

                }
                else if(response.getCode()==103){
                    //token失效或者身份过期,再次登录
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                }else {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;
            case 3:
                if(response.getCode()==200){
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                else if(response.getCode()==103){
                    //token失效或者身份过期,再次登录
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                }else {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;
            case 4:
                if(response.getCode()==200){
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                else {
                    // Case 4 passes every non-200 reply to isNotTwohundred first; for 103 it then
                    // shows a fixed expired-session message instead of the server's and starts
                    // login with an explicit Intent.
                    isNotTwohundred(response);
                    if(response.getCode()==103){
                        //token失效或者身份过期,再次登录
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    }

                }
                break;
        }
    }

    /**
     * 设置当前Fragment对应的布局文件id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reimburse_approval_apply_detail;
    }

    @Override
    public void lazyLoad() {

    }


    protected String getParameter() {
        // No separate parameter string is supplied; the request relies on the query string built
        // by getUrl.
        return null;
    }

}
