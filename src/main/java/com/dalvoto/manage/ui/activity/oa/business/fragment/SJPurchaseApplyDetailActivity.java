/*
 * Shows the detail of one purchase application in a fragment, and lists its purchased goods.
 * initView binds views with ButterKnife, sets up the item list, reads the record's id and workflow
 * values from the hosting activity's intent, then calls getData to send request 1. onResponse
 * parses a successful reply into sjPurchaseApplyDetailBean, hands its item list to the adapter,
 * then calls initData to fill the header and summary fields. The attachment link reads the same
 * bean, so a tap does nothing until the reply has arrived. Reply code 103 sends the user back to
 * login, and other failure codes close the screen.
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
import com.dalvoto.manage.model.bean.OA.doublebond.SJPurchaseApplyDetailBean;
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

public class SJPurchaseApplyDetailActivity extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;
    @BindView(R.id.serial_number_layout)
    TextViewDetailItemGroup serial_number_layout;
    @BindView(R.id.apply_date_layout)
    TextViewDetailItemGroup apply_date_layout;
    @BindView(R.id.apply_people_layout)
    TextViewDetailItemGroup apply_people_layout;
    @BindView(R.id.cycle_layout)
    TextViewDetailItemGroup cycle_layout;
    @BindView(R.id.purchase_type_layout)
    TextViewDetailItemGroup purchase_type_layout;
    @BindView(R.id.price_layout)
    TextViewDetailItemGroup price_layout;
    @BindView(R.id.buy_reason_layout)
    TextViewContentDetailItemGroup buy_reason_layout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;

    /**
     * Offset added to an adapter position so item titles count from 1. Position 0 shows 1 and
     * position 2 shows 3.
     */
    private int index = 1;
    /**
     * Record id from the intent extra "id". getUrl appends it to the request address.
     */
    private String ID = "";
    private String type = "";
    private String ApplyState = "";
    /**
     * Read from the intent only when type equals "1"; otherwise it stays empty.
     */
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";

    private BaseQuickAdapter mAdapter;
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private SJPurchaseApplyDetailBean sjPurchaseApplyDetailBean = null;
    /**
     * Read once when the fragment object is constructed. A token saved after that is not seen by
     * this instance.
     */
    private String token = SPUtils.getString("token", "");

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_s_j_purchase_apply_detail;
    }

    @Override
    protected void initView() {
        // Fills the @BindView fields from the root view. Every later view access in this class
        // depends on this running first.
        ButterKnife.bind(this, getRootView());
        mAdapter = new SJPurchaseApplyAdapter();
        // With nested scrolling off, the list does not scroll on its own inside its container.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);

        plan_detail_attach_tv.setOnClickListener(this);

        // Every value here comes from the hosting activity's intent, not from fragment arguments.
        Intent intent = getActivity().getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");

        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }

        // The request is sent last, because getUrl needs ID to be read first.
        getData();
    }

    private void initData() {
        // Nothing is shown until onResponse has set the bean from a successful reply.
        if (sjPurchaseApplyDetailBean != null) {
            // The header image is loaded only for a non-empty path. Otherwise the image view is
            // left unchanged.
            if (sjPurchaseApplyDetailBean.getPicturePath() != null &&
                    !sjPurchaseApplyDetailBean.getPicturePath().equals("")) {
                head_view_layout.setHeadImageView(getActivity(),sjPurchaseApplyDetailBean.getPicturePath());
            }
            // The attachment row is only ever made visible here, never hidden. Without an
            // attachment id it keeps the visibility set in the layout.
            if (!sjPurchaseApplyDetailBean.getAttachId().equals("")) {
                plan_detail_attach_ll.setVisibility(View.VISIBLE);
            }

            // The employee name fills both the header and the applicant row below.
            head_view_layout.setNameText(sjPurchaseApplyDetailBean.getEmplName());
            head_view_layout.setDeptText(sjPurchaseApplyDetailBean.getDepartName());

            price_layout.setRightText(sjPurchaseApplyDetailBean.getAppliedAmount());
            serial_number_layout.setRightText(sjPurchaseApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(sjPurchaseApplyDetailBean.getCreateTime());
            apply_people_layout.setRightText(sjPurchaseApplyDetailBean.getEmplName());
            cycle_layout.setRightText(sjPurchaseApplyDetailBean.getCycleName());
            purchase_type_layout.setRightText(sjPurchaseApplyDetailBean.getPurchaseTypeName());
            buy_reason_layout.setContentText(getActivity(),sjPurchaseApplyDetailBean.getBuyReason());
        }
    }

    /**
     * Each row shows one PurchaseChildListBean. The class is a non-static inner class, so convert
     * can read the fragment's index field.
     */
    public class SJPurchaseApplyAdapter extends BaseQuickAdapter<SJPurchaseApplyDetailBean.PurchaseChildListBean, AutoBaseViewHolder> {

        public SJPurchaseApplyAdapter() {
            super(R.layout.item_sj_purchase_apply_detial);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, SJPurchaseApplyDetailBean.PurchaseChildListBean item) {
            TextViewItemGroup title_tv = (TextViewItemGroup)helper.getView(R.id.title_tv);
            TextViewDetailItemGroup goods_name_layout = (TextViewDetailItemGroup)helper.getView(R.id.goods_name_layout);
            TextViewDetailItemGroup specs_layout = (TextViewDetailItemGroup)helper.getView(R.id.specs_layout);
            TextViewDetailItemGroup unit_layout = (TextViewDetailItemGroup)helper.getView(R.id.unit_layout);
            TextViewDetailItemGroup num_layout = (TextViewDetailItemGroup)helper.getView(R.id.num_layout);
            TextViewDetailItemGroup unit_price_layout = (TextViewDetailItemGroup)helper.getView(R.id.unit_price_layout);
            TextViewDetailItemGroup total_price_layout = (TextViewDetailItemGroup)helper.getView(R.id.total_price_layout);
            TextViewDetailItemGroup arrival_date_layout = (TextViewDetailItemGroup)helper.getView(R.id.arrival_date_layout);
            TextViewDetailItemGroup remark_layout = (TextViewDetailItemGroup)helper.getView(R.id.remark_layout);
            // Example: index 1 plus layout position 0 gives a title ending in (1):, and position 4
            // gives (5):.
            title_tv.setTitleText("采购物品明细("+(index + Integer.valueOf(helper.getLayoutPosition()))+"):");
            title_tv.setTitleSize(17);
            goods_name_layout.setRightText(item.getGoodsName());
            specs_layout.setRightText(item.getSpecs());
            unit_layout.setRightText(item.getUnit());
            num_layout.setRightText(item.getNum());
            unit_price_layout.setRightText(item.getUnitPrice());
            total_price_layout.setRightText(item.getTotalPrice());
            arrival_date_layout.setRightText(item.getArrivalDate());
            remark_layout.setRightText(item.getRemark());
        }
    }

    @Override
    public void onClick(View v) {
        // Only the attachment text view is registered with this listener, in initView.
        switch (v.getId()) {
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
        }
    }

    private void lookAttach() {
        // A tap that comes before the detail reply has arrived is ignored.
        if (sjPurchaseApplyDetailBean == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("attachId", sjPurchaseApplyDetailBean.getAttachId());
        // The attachment screen also gets the buy reason as content under a fixed title.
        bundle.putString("title", "采购原因");
        bundle.putString("content", sjPurchaseApplyDetailBean.getBuyReason());
        startActivity(LookAttachListActivity.class, bundle);
    }

    public void getData() {
        // If checkUrl rejects the address, no request is sent and the fields stay empty.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Request id 1 routes the reply to case 1 of onResponse.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Returns no parameters. The token and id travel only in the URL built by getUrl.
     */
    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        // Example: token abc and ID 42 give the detail address followed by ?token=abc&id=42.
        return HttpManager.getSJPurchaseApplyDetail + "?token=" + token + "&id=" + ID;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base class handles the reply before the per-request branches below.
        super.onResponse(response, id);
        switch (id) {
            case 1://获取数据
                // On 200 the bean is parsed, its item list goes to the adapter, and only then does
                // initData fill the other fields.
                if (response.getCode() == 200) {
                    response.getData();
                    sjPurchaseApplyDetailBean = response.getJsonToEntityClass(SJPurchaseApplyDetailBean.class, response);
                    mAdapter.setNewData(sjPurchaseApplyDetailBean.getPurchaseChildList());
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

                // Unlike case 3, a successful reply here only shows the message and keeps the
                // screen open.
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
                // Case 3 closes the screen on success as well as on failure.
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

                // Non-200 replies go to isNotTwohundred first. Only 103 then leads to login with a
                // fixed message, and in this method other codes do not close the screen.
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
            default:
                break;
        }

    }

    /**
     * Left empty because loading starts from initView instead.
     */
    @Override
    public void lazyLoad() {
    }
}
