/*
 * Shows the detail of a purchase price record. initView binds the layout, sets up the goods list,
 * reads the record id and workflow extras from the host activity's intent, and requests the detail
 * with request type 1. onResponse handles the reply: on code 200 it parses a PurchasePriceInfoBean
 * into detailBean, hands its goods lines to the inner adapter, and fills the header and contact
 * rows through initData. Code 103 closes all activities and opens login; any other code shows the
 * message and closes the activity. Tapping the attachment text opens the attachment list, but only
 * after a successful load.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.weikang.PurchasePriceInfoBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.oa.material.GoodPurchaseDetailsBJ;
import com.dalvoto.manage.ui.activity.oa.material.PurchasePriceDetailsAdapter;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PurchasePriceDetail extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;
    @BindView(R.id.serialNum_layout)
    TextViewDetailItemGroup serialNum_layout;
    @BindView(R.id.createTime_layout)
    TextViewDetailItemGroup createTime_layout;
    @BindView(R.id.title_layout)
    TextViewDetailItemGroup title_layout;
    @BindView(R.id.departName)
    TextViewDetailItemGroup departName;
    @BindView(R.id.xingzhi_layout)
    TextViewDetailItemGroup xingzhi_layout;
    @BindView(R.id.txtPhone)
    TextViewDetailItemGroup txtPhone;
    @BindView(R.id.txtAddress)
    TextViewDetailItemGroup txtAddress;
    @BindView(R.id.txtPerson)
    TextViewDetailItemGroup txtPerson;
    @BindView(R.id.txtIsClose)
    TextViewDetailItemGroup txtIsClose;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;


    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;

    private BaseQuickAdapter mAdapter;
    private PurchasePriceDetailsAdapter purchasePriceDetailsAdapter;
    /**
     * This is added to each row's adapter position so that item headings count from 1 rather than
     * 0.
     */
    private int index = 1;
    private String ID = "";
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";    //是否加载签名
    private String appuserid = "";
    private String insnodeid = "";  //当前节点ID
    private String workflowid = ""; //流程ID
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private PurchasePriceInfoBean detailBean = null;
    /**
     * This is read once, when the fragment is constructed. getDetailData reads the token from
     * SPUtils again at request time.
     */
    private String token = SPUtils.getString("token", "");

    /**
     * This is the flat, typed row list that setData rebuilds from a PurchasePriceInfoBean.
     */
    private List<GoodPurchaseDetailsBJ> goodsDetails = new ArrayList<>();

    protected String getParameter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_puechase_price_detail;
    }

    @Override
    protected void initView() {
        // Binding has to come first, because every later line in initView uses the bound fields.
        ButterKnife.bind(this, getRootView());
        mAdapter = new CompanyYearDetail_WK_Adapter();
        // With nested scrolling off, the list does not scroll together with its parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);

        plan_detail_attach_tv.setOnClickListener(this);

        // The intent must carry extras, and the "type" extra must be non-null, because equals is
        // called on it; isSignature is read only when type is "1".
        Intent intent = getActivity().getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Request type 1 sends the reply to case 1 of onResponse, which is where the screen gets
        // filled.
        getDetailData(1);
    }

    @Override
    public void lazyLoad() {

    }

    private void initData() {
        // Does nothing before a successful load. The attachment id must not be null; an empty id
        // leaves the attachment row as the layout defines it.
        if (detailBean != null) {
            head_view_layout.setHeadImageView(getActivity(), detailBean.getPicturePath());
            if (!detailBean.getAttachId().equals(""))
                plan_detail_attach_ll.setVisibility(View.VISIBLE);
            head_view_layout.setNameText(detailBean.getEmplName());
            head_view_layout.setDeptText(detailBean.getDeptName());
            serialNum_layout.setRightText(detailBean.getSerialNum());
            createTime_layout.setRightText(detailBean.getCreateTime());
            title_layout.setRightText(detailBean.getDeclareUnit());
            departName.setRightText(detailBean.getUnitName());
            xingzhi_layout.setRightText(detailBean.getNature());
            txtPhone.setRightText(detailBean.getLinkTel());
            txtAddress.setRightText(detailBean.getLinkAddr());
            txtPerson.setRightText(detailBean.getLinkMan());
            txtIsClose.setRightText(detailBean.getIsSupplier());
        }
    }

    @Override
    public void onClick(View view) {
        // initView registers only the attachment text with this listener, so every other id falls
        // through to default.
        switch (view.getId()) {
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            default:
                break;
        }
    }

    private void lookAttach() {
        if (detailBean == null) return;
        Bundle bundle = new Bundle();
        // Does nothing until a successful detail response has set detailBean. The attachment id is
        // passed on, and the "title" row's label and unit are used as the heading.
        bundle.putString("attachId", detailBean.getAttachId());
        bundle.putString("title", title_layout.getTitle());
        bundle.putString("content", detailBean.getDeclareUnit());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * Sends the current token and the record id. The requestType is passed back to onResponse to
     * pick the branch, so the caller's value decides how the reply is handled.
     */
    private void getDetailData(int requestType) {
        HashMap<String, String> parameter = new HashMap<String, String>();
        parameter.put("token", SPUtils.getString("token", ""));
        parameter.put("id", ID);
        netHelper.getRequest(requestType, HttpManager.getGoodsPurchasePrice_Detail,
                parameter, null);
    }

    @Override
    protected void onResponse(BaseResponse response, int requestType) {
        // The base class sees the response before the branch-specific handling runs.
        super.onResponse(response, requestType);
        switch (requestType) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // The goods lines go to the adapter before initData runs. detailBean stays set
                    // from here on, which is what lets lookAttach proceed.
                    detailBean = response.getJsonToEntityClass(PurchasePriceInfoBean.class, response);
                    mAdapter.setNewData(detailBean.getGoodPurchaseDetail());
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
            // Cases 2 and 3 handle codes the same way, except on success: case 2 keeps the
            // activity open, while case 3 finishes it.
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
            // For any non-200 code, isNotTwohundred runs first. Only for 103 does a fixed
            // expired-login message follow, and then login opens through an explicit Intent.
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

    /**
     * Renders one item_purchase_price_info row per goods line, showing its name, spec, number and
     * unit under a numbered heading.
     */
    public class CompanyYearDetail_WK_Adapter extends BaseQuickAdapter<PurchasePriceInfoBean.GoodPurchaseDetail, AutoBaseViewHolder> {

        public CompanyYearDetail_WK_Adapter() {
            super(R.layout.item_purchase_price_info);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, PurchasePriceInfoBean.GoodPurchaseDetail item) {
            TextViewItemGroup title_view = ((TextViewItemGroup) helper.getView(R.id.title_wuzi_tv));
            TextViewDetailItemGroup name_wuzi = ((TextViewDetailItemGroup) helper.getView(R.id.name_wuzi_layout));
            TextViewDetailItemGroup no_wuzi = ((TextViewDetailItemGroup) helper.getView(R.id.no_wuzi_layout));
            TextViewDetailItemGroup number_wuzi = ((TextViewDetailItemGroup) helper.getView(R.id.number_wuzi_layout));
            TextViewDetailItemGroup unit_wuzi = ((TextViewDetailItemGroup) helper.getView(R.id.unit_wuzi_layout));
            // Example: with index 1, the row at layout position 2 gets heading number 3.
            title_view.setTitleText("物资明细(" + (index + Integer.valueOf(helper.getLayoutPosition())) + "):");
            title_view.setTitleSize(17);
            name_wuzi.setRightText(item.getGoodsName());
            no_wuzi.setRightText(item.getSpec());
            number_wuzi.setRightText(item.getNumber());
            unit_wuzi.setRightText(item.getUnit());
        }
    }

    /**
     * Flattens the bean into typed rows. Each goods line adds a type-0 row with its title and
     * fields, then a type-1 comparison heading, then one type-2 row per comparison entry. A single
     * type-4 row with the unit and contact data closes the list. Example: two goods lines with 3
     * and 1 comparison entries give 2 + 2 + 3 + 1 + 1 = 9 rows.
     */
    private void setData(PurchasePriceInfoBean bean) {
        // Clearing first keeps a repeated call from adding the rows twice.
        goodsDetails.clear();
        for (int i = 0; i < bean.getGoodPurchaseDetail().size(); i++) {
            // This local variable shadows the detailBean field inside the loop.
            PurchasePriceInfoBean.GoodPurchaseDetail detailBean = bean.getGoodPurchaseDetail().get(i);
            GoodPurchaseDetailsBJ goodPurchaseDetailsBJ = new GoodPurchaseDetailsBJ();
            // Numbering here uses i + 1, which matches the index + position numbering in
            // CompanyYearDetail_WK_Adapter.
            goodPurchaseDetailsBJ.setTitle("物资明细(" + (i + 1) + ")");
            goodPurchaseDetailsBJ.setGoodsName(detailBean.getGoodsName());
            goodPurchaseDetailsBJ.setSpec(detailBean.getSpec());
            goodPurchaseDetailsBJ.setNumber(detailBean.getNumber());
            goodPurchaseDetailsBJ.setUnit(detailBean.getUnit());
            goodPurchaseDetailsBJ.setItemType(0);
            goodsDetails.add(goodPurchaseDetailsBJ);

            GoodPurchaseDetailsBJ bijiaMingxi = new GoodPurchaseDetailsBJ();
            bijiaMingxi.setTitle("比价明细");
            bijiaMingxi.setItemType(1);
            goodsDetails.add(bijiaMingxi);

            for (int ii = 0; ii < detailBean.getGoodPurchaseDetail_BJ().size(); ii++) {
                PurchasePriceInfoBean.GoodPurchaseDetail_BJ detail_bjBean = detailBean.getGoodPurchaseDetail_BJ().get(ii);
                GoodPurchaseDetailsBJ goodPurchaseDetailsBJ1 = new GoodPurchaseDetailsBJ();
                goodPurchaseDetailsBJ1.setSortNo(detail_bjBean.getSortNo());
                goodPurchaseDetailsBJ1.setPrice(detail_bjBean.getPrice());
                goodPurchaseDetailsBJ1.setLinkTel(detail_bjBean.getLinkTel());
                goodPurchaseDetailsBJ1.setItemType(2);
                goodsDetails.add(goodPurchaseDetailsBJ1);
            }
        }
        GoodPurchaseDetailsBJ lastData = new GoodPurchaseDetailsBJ();
        lastData.setUnitName(bean.getUnitName());
        lastData.setNature(bean.getNature());
        lastData.setLinkTel(bean.getLinkTel());
        lastData.setLinkAddr(bean.getLinkAddr());
        lastData.setLinkMan(bean.getLinkMan());
        lastData.setIsSupplier(bean.getIsSupplier());
        lastData.setItemType(4);
        goodsDetails.add(lastData);
        // The list is swapped to this adapter, replacing the one that initView attached to the
        // same RecyclerView.
        purchasePriceDetailsAdapter = new PurchasePriceDetailsAdapter(getActivity(), goodsDetails);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(purchasePriceDetailsAdapter);
    }
}
