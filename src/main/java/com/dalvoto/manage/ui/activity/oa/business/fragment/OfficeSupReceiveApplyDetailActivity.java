/*
 * Fragment that loads one apply record and shows its header fields, attachment link and item list.
 * initView reads the record id and workflow values from the host activity's intent, builds the
 * adapter, and at once calls onRefreshData. That method sends a GET tagged 1 to the URL from
 * getUrl. onResponse case 1 decodes the same JSON twice: once as the detail bean and once into the
 * item list for the adapter. It calls initData to fill the header views only when that list is
 * non-empty. The attachment text opens LookAttachListActivity, which works only after messageBean
 * has been set by that load.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupBorrowApplyDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class OfficeSupReceiveApplyDetailActivity extends BaseFragment implements View.OnClickListener {


    /**
     * These fields are filled by ButterKnife.bind in initView and nulled by the generated
     * unbinder. They must not be touched before initView runs.
     */
    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;
    @BindView(R.id.item_perinfo_one_left_iv)
    ImageView head_iv;
    @BindView(R.id.item_perinfo_one_top_tv)
    TextView name_tv_data;
    @BindView(R.id.item_perinfo_one_bottom_tv)
    TextView perfor_checkName_tv_data;
    @BindView(R.id.detail_one_left_tv)
    TextView detail_one_left_tv;
    @BindView(R.id.detail_two_left_tv)
    TextView detail_two_left_tv;
    @BindView(R.id.receive_time_tv)
    TextView receive_time_tv;
    @BindView(R.id.use_remark_tv)
    TextView use_remark_tv;
    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;
    private int totalPage;
    private String ID = "";
    private String type = "";
    private String ApplyState = "";//申请状态
    /**
     * Read from the intent only when the "type" extra equals "1". Otherwise it stays empty.
     */
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Read once when the fragment is constructed. getUrl, getUrl1 and getUrl2 therefore use this
     * copy, while getUrl3 reads the stored token again.
     */
    private String token = SPUtils.getString("token", "");

    @Override
    public void onClick(View v) {
        // Only plan_detail_attach_tv registers this listener, so other ids never reach this
        // switch.
        switch (v.getId()) {
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;

        }

    }

    @Override
    protected void initView() {
        // The bind must come first, because the listener and adapter lines below dereference bound
        // fields.
        ButterKnife.bind(this, getRootView());
        plan_detail_attach_tv.setOnClickListener(this);
        Intent intent = getActivity().getIntent();
        // The intent must carry extras including "type". The "id" value goes into the request URL.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // The adapter must exist before onRefreshData, which calls mAdapter.setEnableLoadMore.
        mAdapter = new TargetListAdapter();
        mAdapter.openLoadAnimation();
        mAdapter.setAutoLoadMoreSize(1);
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        // isRefreshEveryTime returns false here, so the record is requested once as the view is
        // created. An override returning true would skip this load.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }

    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(getActivity(), mRecyclerView);
    }


    @Override
    public void lazyLoad() {

    }

    /**
     * mPage starts at 1, is reset by onRefreshData, and goes up by one after each non-empty page.
     */
    protected BaseQuickAdapter mAdapter;
    protected int mPage = 1;
    private OfficeSupBorrowApplyDetailBean detailBean = null;
    private OfficeSupBorrowApplyDetailBean.MessageBean messageBean = null;

    /**
     * Depends on detailBean having been set in onResponse case 1. It caches messageBean so that
     * lookAttach can reuse it later.
     */
    public void initData() {
        if (detailBean != null) {
            messageBean = detailBean.getMessage();
            if (messageBean.getPicturePath() != null && !messageBean.getPicturePath().equals("")) {
                // The avatar is loaded only for a non-empty picture path. Otherwise head_iv keeps
                // whatever the layout sets.
                GlideUtils.getInstance().LoadContextCircleBitmap(getContext(), messageBean.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
            //附件
            if (!messageBean.getAttachId().equals("")) {
                // The attachment row is only ever made visible here, never hidden. getAttachId
                // must return non-null for the equals call to work.
                plan_detail_attach_ll.setVisibility(View.VISIBLE);
            }
            name_tv_data.setText(messageBean.getEmployeeName());
            perfor_checkName_tv_data.setText(messageBean.getDepartName());
            detail_one_left_tv.setText(messageBean.getSerialNum());
            detail_two_left_tv.setText(messageBean.getCreateTime());
            receive_time_tv.setText(messageBean.getReceiveTime());
            // The purpose text goes through UIUtils.setTextIndent rather than a plain setText.
            UIUtils.setTextIndent(getContext(), use_remark_tv, messageBean.getPurpose());
        }


    }


    /**
     * 查看附件
     */
    private void lookAttach() {
        // A tap before the detail has loaded does nothing.
        if (messageBean == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("attachId", messageBean.getAttachId());
        bundle.putString("title", "办公用品用途");
        bundle.putString("content", messageBean.getPurpose());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * 加载重置数据
     */
    @Override
    public void onRefreshData() {
        mPage = 1;
        // If netHelper rejects the URL, no request is sent, and load-more stays in its current
        // state.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);// 这里的作用是防止下拉刷新的时候还可以上拉加载
        // 这里根据url请求数据1，默认为页面刷新
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * 列表第一页的数据url
     */
    protected String getUrl() {
        // For id "42" this gives OfficeSupReceiveApplyDetail + "?token=" + token + "&id=42". The
        // values are concatenated without encoding.
        return HttpManager.OfficeSupReceiveApplyDetail + "?token=" + token + "&id=" + ID;
    }

    /**
     * 得到提交传递的参数
     */
    protected String getParameter() {
        return null;
    }

    /**
     * 督办
     */
    protected String getUrl1() {
        // Uses the workflowid extra. getUrl2 builds the same query string on a different base URL.
        return HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    /**
     * 撤销
     */
    protected String getUrl2() {
        return HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    /**
     * 删除
     */
    protected String getUrl3() {
        String token = SPUtils.getString("token", "");
        return HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + ID;
    }


    @Override
    protected void onResponse(BaseResponse response, int type) {
        // The superclass handles the response before the tag is examined here.
        super.onResponse(response, type);
        switch (type) {
            case 1:// 第一页
                if (response.getCode() == 200) {
                    response.getData();
                    // The same data string is decoded as the detail bean here and again inside
                    // parseList for the item list.
                    detailBean = response.getDataBean(OfficeSupBorrowApplyDetailBean.class);
                    List<?> data = parseList(response.getData());
                    if (data != null && data.size() > 0) {
                        // After the first page loads, mPage becomes 2 for the next request.
                        mPage++;
                        mAdapter.setNewData(data);
                        initData();
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }

                } else {
                    isNotTwohundred(response);
                    // Code 103 shows the server message, closes every activity held by
                    // ActivityCollector, opens LoginActivity and finishes the host.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        getActivity().finish();
                    }
                }
                break;
            // Later pages are appended. An empty page calls loadMoreEnd, so no more loads are
            // offered.
            case 2:// 第二页以后
                if (response.getCode() == 200) {
                    List<?> data = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (data != null && data.size() > 0) {
                        mAdapter.addData(data);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();// 停止后不再出现上拉加载更多的字样
                    }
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

            // Case 3 stays open on success and finishes the host on any other code.
            case 3:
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
            // Case 4 finishes the host in every branch, after a toast with the server message.
            case 4:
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
            // Case 5 finishes on 200. Error codes other than 103 go only through isNotTwohundred
            // and keep the screen open.
            case 5:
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
     * 解析列表数据
     *
     * @param data 数据
     */
    protected List<?> parseList(String data) { // 子类可以重写
        // Decodes the JSON string with Gson into OfficeSupBorrowApplyDetailBean and returns its
        // data list. It is protected so that a subclass can parse differently.
        return GsonTools.changeGsonToBean(data,
                OfficeSupBorrowApplyDetailBean.class).getData();
    }

    /**
     * 得到总页数
     *
     * @param data 数据
     */
    protected int getTotalPage(String data) { // 子类可以重写
        // Integer division truncates, so a totalNum of 7 yields 3.
        return GsonTools.changeGsonToBean(data,
                OfficeSupBorrowApplyDetailBean.class).getTotalNum() / 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_office_sup_receive_apply_detail;
    }


    /**
     * 是否每次进来都刷新data
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * 物品列表的适配器
     */
    public class TargetListAdapter extends BaseQuickAdapter<OfficeSupBorrowApplyDetailBean.DataBean, AutoBaseViewHolder> {

        /**
         * Each row is inflated from item_target_list.
         */
        public TargetListAdapter() {
            super(R.layout.item_target_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, final OfficeSupBorrowApplyDetailBean.DataBean item) {
            // Hides the image, the bottom-right text and the center block. The title shows a fixed
            // label plus getName(), and the bottom-left text shows a fixed label plus
            // getApplyNumber().
            helper.setGone(R.id.subordinate_image, false);
            helper.setGone(R.id.item_bottom_right_tv, false);
            helper.setText(R.id.item_top_title_tv_data, "名称:" + item.getName())
                    .setGone(R.id.item_center_ll, false)
                    .setText(R.id.item_bottom_left_tv, "申请数量:" + item.getApplyNumber());
        }
    }

}
