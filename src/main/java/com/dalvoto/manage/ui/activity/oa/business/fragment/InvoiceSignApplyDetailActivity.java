/*
 * Shows one invoice sign application: an applicant header, serial number, apply date, unit name,
 * remark, a list of invoices and an optional attachment link. initView binds the views, attaches
 * an empty adapter to the RecyclerView, reads the record id and related extras from the hosting
 * activity's intent, then calls getData to send request 1. On a code 200 reply, onResponse case 1
 * stores the parsed bean, fills the adapter with its invoice list and calls initData for the other
 * rows. Until then the bean is null, and initData and lookAttach both test for that. Other codes
 * show the server message and close the screen, and code 103 also sends the user to login.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.doublebond.InvoiceSignApplyDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 发票签收申请详情
 */
public class InvoiceSignApplyDetailActivity extends BaseFragment implements View.OnClickListener {

    // Bound by InvoiceSignApplyDetailActivity$$ViewBinder
    ImageViewDetailItemGroup       head_view_layout;
    TextViewDetailItemGroup        serial_number_layout;
    TextViewDetailItemGroup        apply_date_layout;
    TextViewDetailItemGroup        unit_name_layout;
    TextViewContentDetailItemGroup remark_layout;
    RecyclerView                   mRecyclerView;
    LinearLayout                   plan_detail_attach_ll;
    TextView                       plan_detail_attach_tv;

    /**
     * Added to the row's adapter position so invoice titles start at 1. For example, position 1
     * gives number 2.
     */
    private int         index = 1;
    /**
     * Filled from the intent extra "id" and used as the id query parameter in getUrl.
     */
    private String      ID = "";
    private String      type = "";
    private String      ApplyState = "";
    private String      isSignature = "";
    private String      appuserid = "";
    private String      insnodeid = "";
    private String      workflowid = "";
    private PopupWindow popupWindow = null;
    private UsualDialogger                             dialog2                          = null;
    private BaseQuickAdapter                           mAdapter;
    /**
     * Set only by a code 200 reply to request 1. Until then it stays null.
     */
    private InvoiceSignApplyDetailBean invoiceSignApplyDetailBean = null;

    /**
     * Taken once, when the fragment object is created. A later change to the stored token needs a
     * new instance to take effect.
     */
    private String token = SPUtils.getString("token", "");

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invoice_sign_apply_detail;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onClick(View view) {
        // Only the attachment text view is given this listener.
        int id = view.getId();
        switch (id) {
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
        }
    }

    @Override
    protected void initView() {
        // Has to run before anything else here, because the bound view fields are null until then.
        ButterKnife.bind(this, getRootView());
        mAdapter = new InvoiceSignApplyAdapter();
        // The list is kept out of nested scrolling. It starts empty until onResponse supplies
        // rows.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        plan_detail_attach_tv.setOnClickListener(this);
        // Read from the hosting activity's intent, so the extras must be on the intent that
        // started that activity.
        Intent intent = getActivity().getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");

        // isSignature is only read when type is "1". For any other type it stays empty.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Called after ID is assigned, since the request URL is built from it.
        getData();

    }

    /**
     * Fills the header, serial number, date, unit name and remark rows from the bean. It runs only
     * after a code 200 reply to request 1.
     */
    private void initData() {
        if (invoiceSignApplyDetailBean != null) {

            // The picture is loaded only for a path that is neither null nor empty. Otherwise the
            // head view is left unchanged.
            if (invoiceSignApplyDetailBean.getPicturePath() != null && !invoiceSignApplyDetailBean.getPicturePath().equals("")) {
                head_view_layout.setHeadImageView(getActivity(), invoiceSignApplyDetailBean.getPicturePath());
            }
            // The attachment row is shown only for a non-empty attach id. Otherwise it keeps the
            // visibility set in the layout.
            if (!invoiceSignApplyDetailBean.getAttachId().equals("")) {
                plan_detail_attach_ll.setVisibility(View.VISIBLE);
            }
            head_view_layout.setNameText(invoiceSignApplyDetailBean.getEmplName());
            head_view_layout.setDeptText(invoiceSignApplyDetailBean.getDepartName());
            serial_number_layout.setRightText(invoiceSignApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(invoiceSignApplyDetailBean.getCreateTime());
            unit_name_layout.setRightText(invoiceSignApplyDetailBean.getUnitName());
            remark_layout.setContentText(getActivity(),invoiceSignApplyDetailBean.getRemark());
        }
    }

    /**
     * This does nothing until the detail has loaded.
     */
    private void lookAttach() {
        if (invoiceSignApplyDetailBean == null) return;
        // Sends the attach id, a fixed title and the unit name as content to
        // LookAttachListActivity under the keys attachId, title and content.
        Bundle bundle = new Bundle();
        bundle.putString("attachId", invoiceSignApplyDetailBean.getAttachId());
        bundle.putString("title", "单位名称");
        bundle.putString("content", invoiceSignApplyDetailBean.getUnitName());
        startActivity(LookAttachListActivity.class,bundle);
    }

    public void getData() {
        // The request is skipped if netHelper.checkUrl refuses the URL. Id 1 is the request id
        // that onResponse case 1 handles.
        if (!netHelper.checkUrl(getUrl()))
            return;
        netHelper.getOrPostRequest(1, getUrl(), this.getParameter(), null);
    }

    protected String getUrl() {
        // For example, token "abc" and ID "7" give the endpoint followed by ?token=abc&id=7.
        // getParameter supplies null parameters.
        return HttpManager.getInvoiceSignApplyDetail + "?token=" + token + "&id=" + ID;
    }

    protected String getParameter() {
        return null;

    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Every reply passes through the base class first.
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    invoiceSignApplyDetailBean = response
                            .getJsonToEntityClass(InvoiceSignApplyDetailBean.class, response);
                    // Rows go to the adapter before initData updates the header fields.
                    mAdapter.setNewData(invoiceSignApplyDetailBean.getInvoiceChildList());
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
                // In case 2, a code 200 reply only shows a toast and the screen stays open. Cases
                // 3 and 4 finish it on success.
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
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                } else {
                    // In case 4, the base isNotTwohundred handles a non-200 reply first. Only code
                    // 103 then adds the fixed toast, the closing of all activities and the
                    // explicit Intent to LoginActivity.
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

    //发票明细
    public class InvoiceSignApplyAdapter
            extends BaseQuickAdapter<InvoiceSignApplyDetailBean.InvoiceChildListBean, AutoBaseViewHolder> {

        /**
         * Each row uses item_invoice_sign_apply and shows one invoice's number and amount.
         */
        public InvoiceSignApplyAdapter() {
            super(R.layout.item_invoice_sign_apply);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, InvoiceSignApplyDetailBean.InvoiceChildListBean item) {
            TextViewItemGroup         title_tv            = helper.getView(R.id.title_tv);
            TextViewDetailItemGroup   invoice_no_layout = helper.getView(R.id.invoice_no_layout);
            TextViewDetailItemGroup   invoice_amount_price_layout       = helper.getView(R.id.invoice_amount_price_layout);
            // The title number is index plus the layout position. For example, position 0 gives
            // 发票明细(1): and position 4 gives 发票明细(5):.
            title_tv.setTitleText("发票明细(" + (index + Integer.valueOf(helper.getLayoutPosition())) + "):");
            title_tv.setTitleSize(17);
            invoice_no_layout.setRightText(item.getInvoiceNo());
            invoice_amount_price_layout.setRightText(item.getInvoiceAmountPrice());
        }
    }

}
