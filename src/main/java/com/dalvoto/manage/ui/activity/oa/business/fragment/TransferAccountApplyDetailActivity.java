/*
 * Displays one transfer-account application, loaded from the server by the id passed in the host
 * activity's intent. initView binds the views and reads the extras, then getData issues request 1
 * to the URL from getUrl. onResponse turns a code-200 reply into a TransferAccountApplyDetailBean,
 * and initData writes its fields into the rows. Code 103 returns to LoginActivity and other codes
 * close the host activity. The attachment text opens LookAttachListActivity once the bean is
 * loaded.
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
import com.dalvoto.manage.model.bean.OA.doublebond.TransferAccountApplyDetailBean;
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

public class TransferAccountApplyDetailActivity extends BaseFragment implements View.OnClickListener {

    private String ID = "";
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";

    /**
     * Assigned by the generated view binder inside initView and cleared again by its unbind.
     */
    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup serial_number_layout;
    TextViewDetailItemGroup apply_date_layout;
    TextViewDetailItemGroup apply_item_type_layout;
    TextViewDetailItemGroup remark_layout;
    TextViewDetailItemGroup apply_price_layout;
    TextViewDetailItemGroup dx_apply_price_layout;
    TextViewDetailItemGroup out_bank_account_layout;
    TextViewDetailItemGroup in_bank_account_layout;
    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;


    private PopupWindow popupWindow = null;


    private UsualDialogger dialog2 = null;

    /**
     * Only plan_detail_attach_tv is given this listener, so that is the only id handled here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;

        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_transfer_account_apply_detail;
    }

    @Override
    protected void initView() {
        // Must run before any view field is used; setOnClickListener on the next line relies on
        // it.
        ButterKnife.bind(this, getRootView());
        plan_detail_attach_tv.setOnClickListener(this);
        Intent intent = getActivity().getIntent();
        // ID feeds getUrl, so it has to be read before getData is called at the end of this
        // method.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");

        // isSignature is taken from the extras only when type equals "1".
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }

        // Loading starts from initView itself; lazyLoad below does nothing, so no second load is
        // triggered there.
        getData();
    }


    @Override
    public void lazyLoad() {

    }

    private TransferAccountApplyDetailBean transferAccountApplyDetailBean = null;

    /**
     * Runs only after a successful parse; a null bean leaves every row unchanged.
     */
    private void initData() {
        if (transferAccountApplyDetailBean != null) {
            // The head image is loaded only when a picture path is present and non-empty.
            if (transferAccountApplyDetailBean.getPicturePath() != null && (!transferAccountApplyDetailBean.getPicturePath().equals(""))) {
                head_view_layout.setHeadImageView(getActivity(), transferAccountApplyDetailBean.getPicturePath());
            }
            // The attachment row is made visible only when the bean has a non-empty attachment id.
            if (!transferAccountApplyDetailBean.getAttachId().equals("")) {
                plan_detail_attach_ll.setVisibility(View.VISIBLE);
            }
            head_view_layout.setNameText(transferAccountApplyDetailBean.getEmplName());
            head_view_layout.setDeptText(transferAccountApplyDetailBean.getDepartName());
            serial_number_layout.setRightText(transferAccountApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(transferAccountApplyDetailBean.getCreateTime());
            apply_item_type_layout.setRightText(transferAccountApplyDetailBean.getApplyItemTypeName());
            remark_layout.setRightText(transferAccountApplyDetailBean.getUseDesc());
            // Both price values are passed to setRightText as the bean returns them, with no
            // formatting in this class.
            apply_price_layout.setRightText(transferAccountApplyDetailBean.getApplyPrice());
            dx_apply_price_layout.setRightText(transferAccountApplyDetailBean.getDx_ApplyPrice());
            out_bank_account_layout.setRightText(transferAccountApplyDetailBean.getOutBankAccount());
            in_bank_account_layout.setRightText(transferAccountApplyDetailBean.getInBankAccount());

        }
    }


    private void lookAttach() {
        // Returns without action if the detail has not arrived yet, so a tap before the response
        // does nothing.
        if (transferAccountApplyDetailBean == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("attachId", transferAccountApplyDetailBean.getAttachId());
        // The fixed title is paired with the use description, the same text the remark row shows.
        bundle.putString("title", "用途说明");
        bundle.putString("content", transferAccountApplyDetailBean.getUseDesc());
        startActivity(LookAttachListActivity.class, bundle);
    }

    protected String getParameter() {
        return null;

    }

    public void getData() {
        // Nothing is sent if netHelper.checkUrl rejects the URL; otherwise the reply comes back to
        // onResponse with request id 1.
        if (!netHelper.checkUrl(getUrl())) return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * 获取url
     */
    protected String getUrl() {
        // With token abc and id 7, this yields the transfer-detail endpoint followed by
        // ?token=abc&id=7.
        return HttpManager.getTransferAccountApplyDetail + "?token=" + token + "&id=" + ID;
    }

    /**
     * Read from SPUtils when the fragment is constructed and never reassigned here, so this
     * instance keeps that value for all its requests.
     */
    private String token = SPUtils.getString("token", "");

    @Override
    protected void onResponse(BaseResponse returnDatas, int requestId) {
        super.onResponse(returnDatas, requestId);

        switch (requestId) {
            case 1:
                if (returnDatas.getCode() == 200) {
                    returnDatas.getData();

                    // Parses the response into the bean that both initData and lookAttach read.
                    transferAccountApplyDetailBean = returnDatas.getJsonToEntityClass(TransferAccountApplyDetailBean.class, returnDatas);
                    initData();

                } else if (returnDatas.getCode() == 103) {
                    UIUtils.showToast(returnDatas.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(returnDatas.getDes());
                    getActivity().finish();
                }
                break;
            // Request 2 only shows the message on success and keeps the screen open; any other
            // code closes it.
            case 2:
                if (returnDatas.getCode() == 200) {
                    UIUtils.showToast(returnDatas.getDes());
                } else if (returnDatas.getCode() == 103) {
                    UIUtils.showToast(returnDatas.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(returnDatas.getDes());
                    getActivity().finish();
                }

                break;
            // Request 3 finishes the host activity on every outcome, after showing the server
            // message.
            case 3:
                if (returnDatas.getCode() == 200) {
                    UIUtils.showToast(returnDatas.getDes());
                    getActivity().finish();
                } else if (returnDatas.getCode() == 103) {
                    UIUtils.showToast(returnDatas.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(returnDatas.getDes());
                    getActivity().finish();
                }

                break;
            case 4:
                if (returnDatas.getCode() == 200) {
                    UIUtils.showToast(returnDatas.getDes());
                    getActivity().finish();
                } else {
                    // isNotTwohundred handles every non-200 code for request 4; code 103
                    // additionally shows a fixed expiry message and returns to login.
                    isNotTwohundred(returnDatas);
                    if (returnDatas.getCode() == 103) {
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
