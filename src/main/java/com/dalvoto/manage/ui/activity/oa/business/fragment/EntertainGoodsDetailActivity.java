/*
 * Loads one request by id and shows its details: the applicant's photo, name and department,
 * serial number, apply date, receive time, visitor department, and a list of lines with goods
 * name, number and remark. initView binds the views, sets up the list adapter, copies ids from the
 * host activity's intent, then calls getData. getData sends request action 1. onResponse parses
 * the reply into a bean, fills the list and calls initData to fill the header fields. The
 * attachment link works only once that bean exists. In every branch of onResponse, code 103 closes
 * all activities and opens login. Any other non-200 code shows the server message and closes the
 * host, except in action 4.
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
import com.dalvoto.manage.model.bean.OA.hanzhong.EntertainGoodsDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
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

/**
 * A BaseFragment that reads its arguments from the hosting activity's intent, not from fragment
 * arguments.
 */
public class EntertainGoodsDetailActivity extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;                  //头像
    @BindView(R.id.serial_number_layout)
    TextViewDetailItemGroup serial_number_layout;               //申请单号
    @BindView(R.id.apply_date_layout)
    TextViewDetailItemGroup apply_date_layout;                  //申请日期
    @BindView(R.id.receiveTime_layout)
    TextViewDetailItemGroup receiveTime_layout;                      //接收时间
    @BindView(R.id.visitorDepart_layout)
    TextViewDetailItemGroup visitorDepart_layout;                      //来访部门
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;                      //附件栏
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;                      //附件


    /**
     * Starts at 1 so that, added to the zero-based layout position, the item titles count 1, 2, 3,
     * and so on.
     */
    private int index = 1;//条目序号
    private String ID = "";
    /**
     * Only the value "1" makes initView also read isSignature from the intent.
     */
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";

    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;

    private BaseQuickAdapter mAdapter;
    private EntertainGoodsDetailBean entertainGoodsDetailBean = null;

    /**
     * Read once when the fragment is created; getUrl uses this copy, so a token saved later is not
     * seen by this instance.
     */
    private String token = SPUtils.getString("token", "");

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.plan_detail_attach_tv://附件查看
                lookAttach();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_entertain_goods_detail;
    }

    @Override
    protected void initView() {
        // Must run before any field below is used, because every bound view is null until this
        // call.
        ButterKnife.bind(this, getRootView());
        mAdapter = new EntertainGoodsApplyAdapter();
        // With nested scrolling off, the list does not scroll by itself inside the detail page.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        plan_detail_attach_tv.setOnClickListener(this);

        Intent intent = getActivity().getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1"))
            isSignature = intent.getExtras().getString("isSignature");
        // Called last because getUrl embeds ID, which is only set just above.
        getData();
    }

    /**
     * Does nothing when no bean has been loaded. getAttachId must not be null, since equals is
     * called on it directly. The attachment bar is made visible only for a non-empty id and is
     * never hidden here.
     */
    private void initData() {
        if (entertainGoodsDetailBean != null) {
            if (entertainGoodsDetailBean.getPicturePath() != null && !entertainGoodsDetailBean.getPicturePath().equals("")) {
                head_view_layout.setHeadImageView(getActivity(), entertainGoodsDetailBean.getPicturePath());
            }
            if(!entertainGoodsDetailBean.getAttachId().equals("")){
                plan_detail_attach_ll.setVisibility(View.VISIBLE);
            }
            head_view_layout.setNameText(entertainGoodsDetailBean.getEmplName());
            head_view_layout.setDeptText(entertainGoodsDetailBean.getDeptName());
            serial_number_layout.setRightText(entertainGoodsDetailBean.getSerialNum());
            apply_date_layout.setRightText(entertainGoodsDetailBean.getCreateTime());
            receiveTime_layout.setRightText(entertainGoodsDetailBean.getReceiveTime());
            visitorDepart_layout.setRightText(entertainGoodsDetailBean.getVisitorDepart());
        }
    }

    /**
     * 查看附件
     */
    private void lookAttach() {
        // Does nothing until a successful load, because the bean is null until action 1 returns 200.
        if (entertainGoodsDetailBean == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("attachId", entertainGoodsDetailBean.getAttachId());
        bundle.putString("title", "来客部门");
        bundle.putString("content", entertainGoodsDetailBean.getVisitorDepart());
        startActivity(LookAttachListActivity.class, bundle);
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * If checkUrl rejects the URL, no request is sent and the page stays empty; otherwise the
     * reply comes back to onResponse as action 1.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // For example, token "abc" and ID "42" give the detail base URL followed by
        // "?token=abc&id=42". Neither value is URL-encoded.
        return HttpManager.getEntertainGoodsApplyDetail + "?token=" + token
                + "&id=" + ID;
    }

    protected String getParameter() {
        return null;
    }

    /**
     * action says which request this reply belongs to. In each case, 200 means success and 103
     * means the login has expired.
     */
    @Override
    protected void onResponse(BaseResponse data, int action) {
        super.onResponse(data, action);
        switch (action) {
            case 1:
                if (data.getCode() == 200) {
                    data.getData();
                    // The bean is stored before initData runs, because initData and lookAttach
                    // read the field, not the local.
                    EntertainGoodsDetailBean bean = data.getJsonToEntityClass(EntertainGoodsDetailBean.class, data);
                    entertainGoodsDetailBean = bean;
                    // A null or empty list here leaves the list blank while the header fields are
                    // still filled.
                    mAdapter.setNewData(bean.getEntertainGoodsDetailList());
                    initData();
                } else if (data.getCode() == 103) {
                    UIUtils.showToast(data.getDes());
                    // Every tracked activity is closed first, so after login the user cannot go
                    // back into a stale session.
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(data.getDes());
                    getActivity().finish();
                }
                break;
            case 2:
                // A successful action 2 only shows the message and keeps the page open, unlike
                // actions 3 and 4, which close it.
                if (data.getCode() == 200) {
                    UIUtils.showToast(data.getDes());
                } else if (data.getCode() == 103) {
                    UIUtils.showToast(data.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(data.getDes());
                    getActivity().finish();
                }
                break;
            case 3:
                if (data.getCode() == 200) {
                    UIUtils.showToast(data.getDes());
                    getActivity().finish();
                } else if (data.getCode() == 103) {
                    UIUtils.showToast(data.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(data.getDes());
                    getActivity().finish();
                }
                break;
            case 4:
                if (data.getCode() == 200) {
                    UIUtils.showToast(data.getDes());
                    getActivity().finish();
                } else {
                    // isNotTwohundred handles every non-200 reply first. Code 103 then also shows
                    // a fixed expiry message and goes to login.
                    isNotTwohundred(data);
                    if (data.getCode() == 103) {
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
     * A non-static inner class so that convert can read the fragment's index field.
     */
    public class EntertainGoodsApplyAdapter extends BaseQuickAdapter<EntertainGoodsDetailBean.EntertainGoodsDetailListBean,
            AutoBaseViewHolder> {

        public EntertainGoodsApplyAdapter() {
            super(R.layout.item_entertain_goods_detail);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, EntertainGoodsDetailBean.EntertainGoodsDetailListBean item) {
            TextViewItemGroup layout_tv = helper.getView(R.id.title_tv);
            TextViewDetailItemGroup goodsName_layout = helper.getView(R.id.goodsName_layout);
            TextViewDetailItemGroup number_layout = helper.getView(R.id.number_layout);
            TextViewDetailItemGroup remark_layout = helper.getView(R.id.remark_layout);

            // The first row, at layout position 0, is titled "申领用品明细(1):"; the second is titled
            // "(2):".
            layout_tv.setTitleText("申领用品明细" + "(" + (index + helper.getLayoutPosition()) + "):");
            layout_tv.setTitleSize(17);
            goodsName_layout.setRightText(item.getGoodsName());
            number_layout.setRightText(item.getNumber());
            remark_layout.setRightText(item.getRemark());

        }
    }
}
