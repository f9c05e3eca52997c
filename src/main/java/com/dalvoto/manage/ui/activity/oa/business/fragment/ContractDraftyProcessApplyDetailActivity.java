/*
 * Fragment that shows one contract draft or contract change application, chosen by the page extra.
 * initView binds the views, reads ids and flags from the host activity's intent, sets the host's
 * title and starts request 1 through getData. getUrl builds the request address from page, the
 * token read at construction and the application id. onResponse stores the parsed bean for request
 * 1, and initData copies its fields into the rows; after that, a tap on the attachment text opens
 * the attachment list through lookAttach. Server error codes either send the user back to login or
 * close the host activity.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.contract.ContractDraftyApplyDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.oa.business.BusinessDetails;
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
 * Although it extends BaseFragment, it needs a host of type BusinessDetails whenever the intent
 * carries a page extra, because initView casts getActivity() to that class.
 */
public class ContractDraftyProcessApplyDetailActivity extends BaseFragment implements View.OnClickListener {

    /**
     * Filled by the generated view binder in initView. These stay null before ButterKnife.bind
     * runs and after the binding is cleared.
     */
    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup serial_number_layout;
    TextViewDetailItemGroup apply_date_layout;
    TextViewDetailItemGroup contractTitle_layout;
    TextViewDetailItemGroup contractNumber_layout;
    TextViewDetailItemGroup contractName_layout;
    TextViewDetailItemGroup contactNameLayout;
    TextViewDetailItemGroup contactTelLayout;
    TextViewDetailItemGroup contactProfessionalLayout;
    TextViewDetailItemGroup contactPositionLayout;
    TextViewDetailItemGroup customerName_layout;
    TextViewDetailItemGroup categoryName_layout;
    TextViewDetailItemGroup contractPrice_layout;
    TextViewDetailItemGroup timeLimitModeText_layout;
    TextViewDetailItemGroup incomeExpensesModeText_layout;
    TextViewDetailItemGroup startDate_layout;
    TextViewDetailItemGroup endDate_layout;
    TextViewDetailItemGroup directorEmplName_layout;
    TextViewDetailItemGroup directorDepartName_layout;
    TextViewContentDetailItemGroup content_layout;
    TextViewContentDetailItemGroup signAddr_layout;
    TextViewContentDetailItemGroup remake_layout;
    ScrollView scrollView;
    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;

    /**
     * page "0" selects the draft request and title, and "1" the change request. Any other value
     * leaves getUrl with an empty base address.
     */
    private String page = "";
    /**
     * Application id, sent as the id query parameter.
     */
    private String ID = "";
    /**
     * isSignature is read from the intent only when type is "1".
     */
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";//是否签名
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;

    /**
     * Null until request 1 returns code 200. initData and lookAttach both do nothing while it is
     * null.
     */
    private ContractDraftyApplyDetailBean contractDraftyApplyDetailBean = null;


    private String token = "";

    public ContractDraftyProcessApplyDetailActivity() {
        // The token is read from shared preferences once, when the fragment object is created.
        // Every URL this instance builds uses that value, even if the stored token changes later.
        this.token = SPUtils.getString("token", "");
    }

    @Override
    public void onClick(View view) {
        // Only the attachment text view registers this listener, so clicks from any other id are
        // ignored.
        if (view.getId() == R.id.plan_detail_attach_tv) {
            lookAttach();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contract_drafty_process_apply_detail;
    }

    @Override
    protected void initView() {
        // Binding must come first, because the listener on the next line needs
        // plan_detail_attach_tv to be set.
        ButterKnife.bind(this, getRootView());
        plan_detail_attach_tv.setOnClickListener(this);
        // All values come from the host activity's intent, not from fragment arguments, so this
        // fragment depends on how that activity was started.
        Intent intent = getActivity().getIntent();
        page = intent.getExtras().getString("page");
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // Titles the host screen: page "0" gives the draft-detail title, and any other page value
        // gives the change-detail title.
        if (intent.hasExtra("page")) {
            ((BusinessDetails) getActivity()).receiveDataFragment(page.equals("0") ? "合同起草申请详情" : "合同变更申请详情");
        }
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // The request starts here rather than in lazyLoad, so the data is fetched as soon as the
        // view is built.
        getData();
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * Called only from request 1's success branch, after the bean is parsed. It only ever makes
     * views visible and never hides them.
     */
    private void initData() {
        if (contractDraftyApplyDetailBean != null) {
            // The head image is loaded only for a non-null, non-empty path. An empty path keeps
            // whatever image the head view already shows.
            if (contractDraftyApplyDetailBean.getPicturePath() != null && !contractDraftyApplyDetailBean.getPicturePath().equals("")) {
                head_view_layout.setHeadImageView(getActivity(), contractDraftyApplyDetailBean.getPicturePath());
            }
            // The attachment row is made visible only when an attachment id is present. That row
            // is the entry point to lookAttach.
            if (!contractDraftyApplyDetailBean.getAttachId().equals("")) {
                plan_detail_attach_ll.setVisibility(View.VISIBLE);
            }
            head_view_layout.setNameText(contractDraftyApplyDetailBean.getUserName());
            head_view_layout.setDeptText(contractDraftyApplyDetailBean.getDepartName());
            serial_number_layout.setRightText(contractDraftyApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(contractDraftyApplyDetailBean.getApplyDate());
            contractTitle_layout.setRightText(contractDraftyApplyDetailBean.getContractTitle());
            contractNumber_layout.setRightText(contractDraftyApplyDetailBean.getContractNumber());
            contractName_layout.setRightText(contractDraftyApplyDetailBean.getContractName());
            contactNameLayout.setRightText(contractDraftyApplyDetailBean.getContactName());
            contactTelLayout.setRightText(contractDraftyApplyDetailBean.getContactTel());
            contactProfessionalLayout.setRightText(contractDraftyApplyDetailBean.getContactProfessional());
            contactPositionLayout.setRightText(contractDraftyApplyDetailBean.getContactPosition());
            customerName_layout.setRightText(contractDraftyApplyDetailBean.getCustomerName());
            categoryName_layout.setRightText(contractDraftyApplyDetailBean.getCategoryName());
            contractPrice_layout.setRightText(contractDraftyApplyDetailBean.getContractPrice());
            timeLimitModeText_layout.setRightText(contractDraftyApplyDetailBean.getTimeLimitModeText());
            incomeExpensesModeText_layout.setRightText(contractDraftyApplyDetailBean.getIncomeExpensesModeText());
            // The start and end dates are shown and filled only when timeLimitMode is "0". For any
            // other mode the date rows keep their layout visibility and their text is not set.
            if (contractDraftyApplyDetailBean.getTimeLimitMode().equals("0")) {
                startDate_layout.setVisibility(View.VISIBLE);
                endDate_layout.setVisibility(View.VISIBLE);
                startDate_layout.setRightText(contractDraftyApplyDetailBean.getStartDate());
                endDate_layout.setRightText(contractDraftyApplyDetailBean.getEndDate());
            }
            directorEmplName_layout.setRightText(contractDraftyApplyDetailBean.getDirectorEmplName());
            directorDepartName_layout.setRightText(contractDraftyApplyDetailBean.getDirectorDepartName());
            // The long text fields use setContentText, which takes the activity as a context,
            // unlike the single-line rows above.
            content_layout.setContentText(getActivity(), contractDraftyApplyDetailBean.getContent());
            signAddr_layout.setContentText(getActivity(), contractDraftyApplyDetailBean.getSignAddr());
            remake_layout.setContentText(getActivity(), contractDraftyApplyDetailBean.getRemark());

        }
    }

    /**
     * Does nothing until request 1 has loaded the bean. The contract title is passed as the header
     * for the attachment list.
     */
    private void lookAttach() {
        if (contractDraftyApplyDetailBean == null) return;
        Bundle bundle = new Bundle();
        // The attachment id is forwarded as it is. The row that leads here is shown only when that
        // id is non-empty.
        bundle.putString("attachId", contractDraftyApplyDetailBean.getAttachId());
        bundle.putString("title", "合同标题");
        bundle.putString("content", contractDraftyApplyDetailBean.getContractTitle());
        startActivity(LookAttachListActivity.class, bundle);
    }

    public void getData() {
        // If netHelper rejects the address, no request is sent and the rows stay unfilled, since
        // initData runs only from the response.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Request code 1 routes the reply to the detail branch of onResponse. getParameter
        // supplies a null body.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        String url = "";
        switch (page) {
            case "0":
                url = HttpManager.getContractDraftyApplyDetail;
                break;
            case "1":
                url = HttpManager.getContractChangeApplyDetail;
                break;
        }
        // For example, page "1", token "t" and ID "42" give getContractChangeApplyDetail followed
        // by "?token=t&id=42". Both values are appended as they are, without encoding.
        url = url + "?token=" + token + "&id=" + ID;
        return url;
    }

    @Override
    protected void onResponse(BaseResponse response, int method) {
        // The base class sees every response before the per-request handling below.
        super.onResponse(response, method);
        switch (method) {
            case 1:
                // Code 200 means success: the bean is parsed from the response and the rows are
                // filled.
                if (response.getCode() == 200) {
                    response.getData();
                    contractDraftyApplyDetailBean = response.getJsonToEntityClass(ContractDraftyApplyDetailBean.class, response);
                    initData();
                } else {
                    // Code 103 ends the session: every activity tracked by ActivityCollector is
                    // destroyed, the login screen opens and the host is finished. Any other
                    // failure shows the server message and closes the host.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        getActivity().finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        getActivity().finish();
                    }
                }
                break;

            // Case 2 differs from case 3 in one step. On success it only shows the message and
            // keeps the screen open, while case 3 also finishes the host.
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                } else {
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        getActivity().finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        getActivity().finish();
                    }
                }
                break;

            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                } else {
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        getActivity().finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        getActivity().finish();
                    }
                }
                break;

            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                } else {
                    // Case 4 first passes any non-200 reply to isNotTwohundred. After that, only
                    // code 103 leads to login with a fixed message, and other failure codes do not
                    // close the host here.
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
