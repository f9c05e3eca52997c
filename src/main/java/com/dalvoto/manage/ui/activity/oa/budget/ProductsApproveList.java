/*
 * Shows a paged, filterable list of product application approvals and opens a detail screen for a
 * tapped row. A refresh (request id 1) resets mPage to 1 and replaces the list, while a load-more
 * (id 2) appends the next page; onResponse and onAfter branch on those ids. getUrl rebuilds the
 * query from the start time, end time and status views and the keyword saved on a search tap.
 * Refresh and load-more block each other: each one disables the other's trigger, and onAfter turns
 * it back on. The list also reloads after an "update_list" EventBus message or an OK result from a
 * screen opened with requestCode.
 */
package com.dalvoto.manage.ui.activity.oa.budget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.VoteBean;
import com.dalvoto.manage.model.bean.OA.budget.ProductApprovalBean;
import com.dalvoto.manage.model.bean.OA.workForm.WF_WaitApproval;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.business.BusinessDetails;
import com.dalvoto.manage.ui.activity.oa.doublebond.ProductsApplyAddActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 产品申请单
 */

public class ProductsApproveList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {


    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Number of the next page to request. It is reset to 1 by onRefreshData and goes up by one
     * after each non-empty page, so after the first page loads, load-more asks for page 2.
     */
    protected int mPage = 1;

    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    private TextView title_tv;
    private TextView right_tv;
    private TextView check_top_left_tv, check_top_right_tv, check_top_center_tv;
    private PopMenuMoreUtil popupMenuWindow;
    private LinearLayout check_top_left_ll, check_top_right_ll, check_top_center_ll;
    private LinearLayout check_bottom_ll;
    private LinearLayout bottom_bar_ll;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    protected ImageView button_menu;
    private EditText keyName_et;
    /**
     * Written by each successful load-more from getTotalPage.
     */
    private int totalPage = 0;
    private String starttime = "";              //开始时间
    private String endtime = "";                //结束时间
    /**
     * Updated only when the search button is tapped, so typing in keyName_et without tapping
     * search does not change the request.
     */
    private String keyName = "";                //关键词
    /**
     * Overwritten from the status view's hint on every getUrl call.
     */
    private String applyState = "";                //状态

    @Override
    protected void initView() {
        // Registration here is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("产品申请单查询");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.GONE);
        right_tv.setText("");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        bottom_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_top_center_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);
        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_center_tv = (TextView) viewHelper.getView(R.id.common_double_top_center_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_center_tv.setHint("结束时间");
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("审批状态");
        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("标题");
        /**
         * recyclerview
         */
        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);


        // The load-more listener is attached before the adapter is set on the RecyclerView below.
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);

        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // With a value of 1, load-more fires when the last item comes into view.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull-to-refresh goes through the same path as the first load: page 1, request id 1.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductsApproveList.this.onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns false here, so the first page is always requested once the
        // views are ready.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Subscribe
    public void getEventBus(String str) {
        if (!TextUtils.isEmpty(str) && str.equals("update_list")) {
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens the screen for the tapped row. Form type 144 goes to ProductsDetail and any other
     * number goes to BusinessDetails. parseInt throws if the form type is not a plain integer.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        WF_WaitApproval bean = (WF_WaitApproval) adapter.getData().get(position);
        if (Integer.parseInt(bean.getFormType()) != 144) {
            startApplyDetailActivity(BusinessDetails.class, bean);
        } else {
            startApplyDetailActivity(ProductsDetail.class, bean);
        }

    }

    private static final int requestCode = 1001;

    /**
     * Passes the row's workflow identifiers to the detail screen as strings, with "type" fixed to
     * "2". It launches with requestCode so that onActivityResult can reload the list when the
     * screen returns RESULT_OK.
     */
    private void startApplyDetailActivity(Class clazz, WF_WaitApproval bean) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "2");
        bundle.putString("ApplyState", bean.getApplyState());
        bundle.putString("id", bean.getApplyFormID());
        bundle.putString("workflowid", bean.getInsWorkFlowID());
        bundle.putString("insnodeid", bean.getInsNodeID());
        bundle.putString("appuserid", bean.getNoticeUserID());
        bundle.putString("formname", bean.getFormName());
        bundle.putString("formtype", bean.getFormType());
        startActivityForResult(clazz, requestCode, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // The add screen uses the same requestCode, so saving a new application also
                // refreshes the list.
                Intent intent = new Intent(this, ProductsApplyAddActivity.class);
                startActivityForResult(intent, requestCode);
                break;
            case R.id.common_double_top_center_ll:     //结束时间
                UIUtils.showShiftSelect(this, check_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:     //状态
                UIUtils.showSelectDialog(ProductsApproveList.this, getDiaLog(), check_top_right_tv, "1");
                break;
            case R.id.common_double_top_left_ll: //左标题点击
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_bottom_search_tv:    //搜索
                // A keyword made only of spaces is stored as an empty string, which sends an empty
                // title filter.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // The request is asynchronous, so the scroll below runs on the rows already shown,
                // and the reply scrolls to the top again.
                onRefreshData();
                //滚动到顶部
                TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                // The layout manager is swapped for one whose smooth scroll runs
                // TopLinearSmoothScroller. That scroller starts after the default one and replaces
                // it, so row 0 lines up with the top edge.
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                        scroller.setTargetPosition(position);
                        startSmoothScroll(scroller);
                    }
                };
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.smoothScrollToPosition(0);
                break;
        }
    }

    /**
     * Builds the seven status choices. Each key is its index as text, except index 0, which gets
     * an empty key. For example, "通过" at index 3 gets key "3", the same code the adapter shows in
     * green.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] names = {"暂存", "待审批", "审批中", "通过", "退回", "拒绝", "已撤销"};
        for (int i = 0; i < 7; i++) {
            DiaLogBean bean = new DiaLogBean();
            if (i == 0) {
                bean.setKey("");
            } else {
                bean.setKey("" + i);
            }
            bean.setValue(names[i]);
            list.add(bean);
        }
        return list;

    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            // Refresh reply. It replaces the whole list. An empty or missing page clears the list,
            // so the empty view appears instead of old rows.
            case 1:
                if (response.getCode() == 200) {
                    List list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        // After page 1 succeeds, mPage becomes 2, so the next load-more asks for
                        // the page after it.
                        mPage++;
                        mAdapter.setNewData(list);
                        //滚动到顶部
                        TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                scroller.setTargetPosition(position);
                                startSmoothScroll(scroller);
                            }
                        };
                        mRecyclerView.setLayoutManager(layoutManager);
                        mRecyclerView.smoothScrollToPosition(0);
                    } else {
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every activity that ActivityCollector tracks and opens the
                    // login screen, showing the server's message.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            // Load-more reply. A non-empty page is appended and mPage goes up. An empty page calls
            // loadMoreEnd, which stops further load-more requests until the next refresh turns
            // them back on.
            case 2:
                if (response.getCode() == 200) {
                    List list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);

                        mAdapter.loadMoreComplete();
                        mPage++;

                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed, so the user can tap to try again.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        // Unlike the refresh branch, this branch shows a fixed expired-login
                        // message instead of the server's text.
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // A failed load-more resets the footer to its finished state, so scrolling to the end can
        // request the same page again. mPage did not change.
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Without a network the request callbacks may not run, so the spinner is stopped here.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes the locks set before each request. Id 1 stops the spinner and turns load-more
        // back on after onRefreshData disabled it. Id 2 turns pull-to-refresh back on after
        // onLoadMoreRequested disabled it.
        switch (id) {
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Compares the static requestCode field with the parameter, which has the same name.
        // Either launched screen returning RESULT_OK reloads from page 1.
        if (ProductsApproveList.requestCode == requestCode && resultCode == Activity.RESULT_OK) {
            onRefreshData();
        }
    }

    @Override
    public void onRefreshData() {
        // mPage must be reset before getUrl is called, because getUrl puts the page number into
        // the query.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more stays off during the refresh so that an append cannot mix with the
        // replacement. onAfter id 1 turns it back on.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    /**
     * Besides building the URL, this copies the current start time, end time and status from the
     * views into their fields. Every filter goes into the query string, together with the saved
     * token, mPage and type=1. For example, with no filters set, startTime, endTime, title and
     * applyState are all sent empty.
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        endtime = check_top_center_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        // The status picker puts the picked key in the hint; the label hint means no pick.
        applyState = check_top_right_tv.getHint().toString();
        if (applyState.equals("审批状态")) {
            applyState = "";
        }
        return HttpManager.getWKSpecimenList + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage + "&type=1&endTime=" + endtime + "&title=" + keyName + "&applyState=" + applyState;
    }


    /**
     * 解析集合
     *
     * @param data
     * @return
     */
    protected List<?> parseList(String data) {
        // Reads the reply's data JSON as a ProductApprovalBean and returns its list. This list is
        // what the adapter binds as WF_WaitApproval rows.
        return GsonTools.changeGsonToBean(data, ProductApprovalBean.class).getList();
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    public void onLoadMoreRequested() {

        // If the URL check fails, the footer is set to failed so it does not keep spinning with no
        // request in progress.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays off while a page is being appended. onAfter id 2 turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }


    protected int getTotalPage(String data) {
        // Reads the reply as a VoteBean and halves its total with integer division. For example, a
        // total of 9 gives 4.
        return GsonTools.changeGsonToBean(data, VoteBean.class).getTotal() / 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_products_list;
    }

    protected String getParameter() {
        // Returns null, so no body parameters are sent and every filter travels in the URL from
        // getUrl.
        return null;
    }


    private TextView search_keyname_tv;

    /**
     * recyclerview适配器
     */
    private class TargetListAdapter extends BaseQuickAdapter<WF_WaitApproval, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo1);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, WF_WaitApproval bean) {
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_three_ll, true);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_apply_ll, true);
            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_bottom_one_ll, true);

            helper.setGone(R.id.item_center_ll, !TextUtils.isEmpty(bean.getSerialNum()));

            String title = "";
            // Sets the status text and its colour for codes 2 through 6. Any other code, such as
            // 1, leaves the text empty and does not set a colour.
            if (bean.getApplyState().equals("3")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.green_text));
                title = "通过";
            } else if (bean.getApplyState().equals("4")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.orange_text));
                title = "退回";
            } else if (bean.getApplyState().equals("5")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.read_ff));
                title = "拒绝";
            } else if (bean.getApplyState().equals("2")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.yellow_text));
                title = "审批中";
            } else if (bean.getApplyState().equals("6")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.blue_main_color));
                title = "已撤销";
            }

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-DD HH:mm");
            Date date = new Date(System.currentTimeMillis());

            // The setter calls are chained because each one returns the same holder. The labels
            // are fixed prefixes, and the values come from the bean.
            helper.setText(R.id.item_top_title_tv_data, "客户名称：" + bean.getCustomerName())
                    .setText(R.id.publish_tv, "客户联系人：" + bean.getLinkMan())
                    .setText(R.id.item_three_left_tv, "联系电话：" + bean.getTel())
                    .setText(R.id.item_top_title_tv_right, "送达地址：" + bean.getServiceAddr())
                    .setText(R.id.item_apply_title_tv, "审批状态：")
                    .setText(R.id.item_apply_title_tv_data, title)
                    .setText(R.id.item_center_title_tv, "序列号: ")
                    .setText(R.id.item_center_title_tv_data, bean.getSerialNum())
                    .setText(R.id.item_bottom_one_title_tv, "申请部门: ")
                    .setText(R.id.item_bottom_one_title_tv_data, bean.getDepartName())
                    .setText(R.id.item_bottom_left_tv, bean.getEmployeeName() + "  ")
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_bottom_right_tv, bean.getApplyTime())
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));

        }
    }

    /**
     * Smooth scroller that snaps the target item to the top edge of the list. The two
     * scroll-to-top layout managers use it.
     */
    public class TopLinearSmoothScroller extends LinearSmoothScroller {
        public TopLinearSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int getVerticalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }
    }
}
