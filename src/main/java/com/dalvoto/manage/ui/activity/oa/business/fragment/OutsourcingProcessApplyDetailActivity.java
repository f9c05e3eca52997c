/*
 * Shows the details of one outsourcing-processing application inside a fragment whose host
 * activity's intent supplies the record id and workflow extras. initView binds the views, sets up
 * the list of line items and then calls getData. getData sends request code 1 for a URL built from
 * the stored token and id. onResponse handles the reply on that same code: it parses the result
 * into a bean, hands the bean's child list to the adapter and fills the header fields in initData.
 * The attachment link works only after that bean has been stored.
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
import com.dalvoto.manage.model.bean.OA.doublebond.OutsourcingProcessApplyDetailBean;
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
 * A BaseFragment supplies the layout id through getLayoutId and receives network replies through
 * onResponse; the class also acts as its own click listener for the attachment link.
 */
public class OutsourcingProcessApplyDetailActivity extends BaseFragment implements View.OnClickListener{

    //头像和姓名等信息
    ImageViewDetailItemGroup head_view_layout;
    //申请编号
    TextViewDetailItemGroup serial_number_layout;
    //申请日期
    TextViewDetailItemGroup apply_date_layout;
    //申请人
    TextViewDetailItemGroup apply_people_layout;
    //处理日期
    TextViewDetailItemGroup process_date_layout;
    //外委单位
    TextViewDetailItemGroup outsourcing_unit_layout;
    //申请金额
    TextViewDetailItemGroup appliedAmount_layout;
    //外委加工原因
    TextViewContentDetailItemGroup outsourcing_process_reason_layout;

    RecyclerView mRecyclerView;

    //附件列表父布局
    LinearLayout plan_detail_attach_ll;

    //查看附件
    TextView plan_detail_attach_tv;

    /**
     * Its rows are filled from the child list of the parsed detail bean, one row per item.
     */
    private BaseQuickAdapter mAdapter;

    /**
     * Base added to the zero-based layout position, so the item titles are numbered from 1.
     */
    private int index = 1;

    /**
     * These start empty and are overwritten from the intent extras in initView. ID becomes part of
     * the request URL, and type decides whether isSignature is read at all.
     */
    private String ID = "";
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid="";
    private String insnodeid = "";
    private String workflowid = "";

    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_outsourcing_process_apply_detail;
    }

    @Override
    protected void initView() {
        // Binding has to come first, because every view field used below is null until it runs.
        ButterKnife.bind(this, getRootView());
        mAdapter = new OutsourcingProcessApplyAdapter();
        // Nested scrolling is turned off so the item list scrolls together with the rest of the
        // page rather than on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);

        plan_detail_attach_tv.setOnClickListener(this);

        // The extras are read from the host activity's intent, not from fragment arguments.
        Intent intent = getActivity().getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // isSignature is read only when type is "1"; otherwise it keeps its empty default.
        if(type.equals("1")){
            isSignature = intent.getExtras().getString("isSignature");
        }

        // The request comes last because getUrl needs the ID that was just read.
        getData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.plan_detail_attach_tv) {
            lookAttach();
        }
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * An inner class, so convert can read the enclosing fragment's index field.
     */
    public class OutsourcingProcessApplyAdapter extends BaseQuickAdapter<OutsourcingProcessApplyDetailBean.OutsourcingChildListBean, AutoBaseViewHolder> {

        public OutsourcingProcessApplyAdapter() {
            super(R.layout.item_out_sourcing_process_detail);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, OutsourcingProcessApplyDetailBean.OutsourcingChildListBean item) {

            TextViewItemGroup title_tv = helper.getView(R.id.title_tv);
            TextViewDetailItemGroup product_name_layout = helper.getView(R.id.product_name_layout);
            TextViewDetailItemGroup number_layout = helper.getView(R.id.number_layout);
            TextViewDetailItemGroup unit_layout = helper.getView(R.id.unit_layout);
            TextViewDetailItemGroup cycle_layout = helper.getView(R.id.cycle_layout);
            TextViewDetailItemGroup delivery_date_layout = helper.getView(R.id.delivery_date_layout);
            TextViewDetailItemGroup remark_layout = helper.getView(R.id.remark_layout);

            // The title number is index plus the row position: position 0 shows "外委加工明细(1):" and
            // position 2 shows "(3)".
            title_tv.setTitleText("外委加工明细(" + (index + Integer.valueOf(helper.getLayoutPosition())) + "):");
            title_tv.setTitleSize(17);
            product_name_layout.setRightText(item.getProductName());
            number_layout.setRightText(item.getNumber());
            unit_layout.setRightText(item.getUnit());
            cycle_layout.setRightText(item.getCycle());
            delivery_date_layout.setRightText(item.getDeliveryDate());
            remark_layout.setRightText(item.getRemark());
        }
    }


    /**
     * Read once, when the fragment instance is created, so a token saved after that is not seen by
     * getUrl.
     */
    private String token = SPUtils.getString("token", "");

    //获取详情数据
    public void getData() {
        // If the URL check fails, the method returns without a request and without a message, and
        // the screen stays empty.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Code 1 is what routes the reply to the first case in onResponse; the parameter is null
        // because getParameter returns null.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    private OutsourcingProcessApplyDetailBean outsourcingProcessApplyDetailBean = null;

    /**
     * Runs after the bean is stored and does nothing while it is still null.
     */
    private void initData() {
        if (outsourcingProcessApplyDetailBean != null) {
            // The avatar loads only for a non-null, non-empty path; otherwise the header keeps
            // whatever image it already shows.
            if (outsourcingProcessApplyDetailBean.getPicturePath() != null && !outsourcingProcessApplyDetailBean.getPicturePath().equals("")) {
                head_view_layout.setHeadImageView(getActivity(), outsourcingProcessApplyDetailBean.getPicturePath());
            }

            // This only ever shows the attachment row when an id exists; it never hides it.
            if (!outsourcingProcessApplyDetailBean.getAttachId().equals("")) {
                plan_detail_attach_ll.setVisibility(View.VISIBLE);
            }

            head_view_layout.setNameText(outsourcingProcessApplyDetailBean.getEmplName());
            head_view_layout.setDeptText(outsourcingProcessApplyDetailBean.getDepartName());
            serial_number_layout.setRightText(outsourcingProcessApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(outsourcingProcessApplyDetailBean.getCreateTime());
            apply_people_layout.setRightText(outsourcingProcessApplyDetailBean.getEmplName());
            process_date_layout.setRightText(outsourcingProcessApplyDetailBean.getProcessDate());
            outsourcing_unit_layout.setRightText(outsourcingProcessApplyDetailBean.getOutsourcingUnit());
            // The currency suffix is appended as text, so an amount of 1500 is shown as "1500元".
            appliedAmount_layout.setRightText(outsourcingProcessApplyDetailBean.getAppliedAmount() + "元");
            outsourcing_process_reason_layout.setContentText(getActivity(), outsourcingProcessApplyDetailBean.getOutsourcingProcessReason());
        }
    }

    private void lookAttach() {
        // A click before the detail reply arrives does nothing, because there is no attachment id
        // to pass on yet.
        if (outsourcingProcessApplyDetailBean == null) return;
        Bundle bundle = new Bundle();
        // The attachment list screen gets the attachment id, plus the outsourcing unit as a
        // labelled title and content.
        bundle.putString("attachId", outsourcingProcessApplyDetailBean.getAttachId());
        bundle.putString("title", "外委单位");
        bundle.putString("content", outsourcingProcessApplyDetailBean.getOutsourcingUnit());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * 在这个方法里处理返回的数据
     */
    @Override
    protected void onResponse(BaseResponse response, int what) {
        super.onResponse(response, what);

        // The switch is keyed by the request code given to getOrPostRequest; getData uses code 1.
        switch (what) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // The bean is stored before initData, which reads it from the field; the
                    // adapter shows its child list.
                    outsourcingProcessApplyDetailBean = response.getJsonToEntityClass(OutsourcingProcessApplyDetailBean.class, response);
                    mAdapter.setNewData(outsourcingProcessApplyDetailBean.getOutsourcingChildList());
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
                // Here success only shows the message and keeps the screen open, while case 3
                // closes it on success.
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
                    // Non-200 replies go to isNotTwohundred first; a 103 additionally shows a
                    // fixed expired-login message and returns to login.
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
     * Both values go in the query string, giving for example base + "?token=" + token + "&id=42"
     * for an id of "42".
     */
    protected String getUrl() {
        return HttpManager.getOutsourcingProcessApplyDetail +
                "?token=" + token +
                "&id=" + ID;
    }

    /**
     * No separate parameter string is built, because the token and id are already carried in the
     * URL.
     */
    protected String getParameter() {
        return null;
    }
}
