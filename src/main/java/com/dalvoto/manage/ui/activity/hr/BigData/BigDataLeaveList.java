/*
 * Shows a paged, pull-to-refresh list of leave records for one employee and date range, taken from
 * the starting intent's extras. A refresh sends request id 1, which resets to page 1 and replaces
 * the rows; a load-more sends id 2 and appends rows, and onResponse, onError and onAfter tell the
 * two apart by that id. mPage is the shared state between them: getUrl embeds it in every request,
 * and it only advances after a page returns rows. While a refresh runs, load-more is disabled, and
 * while a load-more runs, swipe refresh is disabled; onAfter re-enables each. Tapping a row opens
 * the leave approval detail screen.
 */
package com.dalvoto.manage.ui.activity.hr.BigData;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.hr.Bigdata.QJData;
import com.dalvoto.manage.model.bean.hr.Bigdata.QJDataBeanList;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveFormLeaveDetial;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BigDataLeaveList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {


    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private LinearLayout title_radio_bg_ll;
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    private EditText key_et;
    private TextView search_tv;
    private LinearLayout dept_ll;
    private TextView dept_tv;

    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected View emptyView;
    private LinearLayout startTime_ll;
    private TextView startTime_tv;
    private LinearLayout endTime_ll;
    private TextView endTime_tv;
    /**
     * Filled from the intent extras in initView and sent in every request URL, together with
     * startTime and endTime.
     */
    private String EmplID = "";
    private String startTime = "";
    private String endTime = "";
    private String title = "";
    private String deptId = "";
    /**
     * Read once, when the activity object is created, so a token saved later is not seen by this
     * instance.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * One-based number of the next page to request, e.g. after a refresh returns rows it becomes
     * 2, so the next load-more asks for page=2.
     */
    protected int mPage = 1;
    private int totalPage;


    @Override
    protected void initView() {
        // Registers for DeptEvb events handled by getEventBus; onDestroy unregisters.
        EventBus.getDefault().register(this);
        TextView titleTv = viewHelper.getView(R.id.title_tv);//标题
        titleTv.setText("请假列表");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);

        title_radio_bg_ll = viewHelper.getView(R.id.title_radio_bg_ll);//搜索界面

        Intent intent = getIntent();//得到传递过来的
        // The starting intent must carry extras, or getExtras() returns null and this line throws;
        // note the end key is "EndTime", and a missing key leaves a null that string concatenation
        // in getUrl writes as the text null.
        EmplID = intent.getExtras().getString("EmplID");
        startTime = intent.getExtras().getString("startTime");
        endTime = intent.getExtras().getString("EndTime");
        mAdapter = new WorkListAdapter();
        mRecyclerView = viewHelper.getView(R.id.work_plan_count_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.work_plan_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Scrolling to the bottom of mRecyclerView calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        //空布局
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        // Shown by the adapter whenever its data list is empty, including after a refresh that
        // returned no rows.
        mAdapter.setEmptyView(emptyView);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        //下拉刷新
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        //判断是否需要刷新
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The position indexes the adapter's own data list, whose items are the QJData rows parsed
        // in parseList.
        QJData data = (QJData) adapter.getData().get(position);
        // The detail screen receives the type "3" together with this row's form id and workflow
        // id.
        bundle.putString("type", "3");
        bundle.putString("id", data.getApplyFormID());
        bundle.putString("workflowid", data.getInsWorkFlowID());
        startActivity(ApproveFormLeaveDetial.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    /**
     * 搜索列表
     */
    private void searchList() {
        onRefreshData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List mData = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (mData != null && mData.size() > 0) {
                        // Advanced only when rows came back, so an empty first page leaves mPage
                        // at 1.
                        mPage++;
                        mAdapter.setNewData(mData);
                    } else {
                        // Replacing with an empty list clears stale rows and lets the empty view
                        // appear.
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 is handled as an expired login: open the login screen, show the
                    // message and close this list.
                    if (response.getCode() == 103) {
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    List mData = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (mData != null && mData.size() > 0) {
                        mAdapter.addData(mData);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page ends paging, so the adapter stops asking for more.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Failure state lets the adapter show its retry footer instead of a stuck
                    // loading footer.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        // Unlike the refresh branch, this one also calls
                        // ActivityCollector.onDestroyAll before opening the login screen.
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        switch (id) {
            case 2:
                // Only the load-more request needs extra handling here; the refresh spinner is
                // cleared in onAfter.
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner started by onRefreshData when there is no network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Runs after each request finishes: id 1 hides the spinner and re-enables the load-more
        // that onRefreshData disabled, id 2 re-enables the swipe that onLoadMoreRequested
        // disabled.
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

    /**
     * 下拉刷新
     */

    @Override
    public void onRefreshData() {
        // Must be reset before getUrl is called, because the URL is built from mPage.
        mPage = 1;
        // When the URL is rejected, nothing else changes: load-more stays enabled and no spinner
        // is shown.
        if (!netHelper.checkUrl(getUrl())) return;
        //刷新期间禁止上拉加载更多
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    protected String getUrl() {
        // Every filter travels in the query string, unencoded; e.g. with mPage 3 the URL contains
        // "&page=3" followed by the start time, end time and employee id.
        return HttpManager.getBigDataWorkExpressQJList + "?token=" + token + "&page=" + mPage + "&startTime=" + startTime + "&endTime=" + endTime + "&emplId=" + EmplID;
    }

    @Override
    public void onLoadMoreRequested() {
        // A rejected URL marks the load as failed so the footer does not spin forever.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
        } else {
            mSwipeRefreshLayout.setEnabled(false);
            netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
        }
    }

    protected String getParameter() {
        // No separate parameters are sent; everything is already in the URL from getUrl.
        return null;
    }

    protected List parseList(String json) {
        // Parses the response data as a QJDataBeanList and returns its row list.
        return GsonTools.changeGsonToBean(json, QJDataBeanList.class).getList();
    }

    protected int getTotalPage(String json) {
        // Integer division of the reported total by two, e.g. a total of 7 gives 3; the result is
        // stored in totalPage.
        return GsonTools.changeGsonToBean(json, QJDataBeanList.class).getTotal() / 2;
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bigdata_leave_list;
    }

    /**
     * Binds each QJData row into the shared list item layout.
     */
    public class WorkListAdapter extends BaseQuickAdapter<QJData, AutoBaseViewHolder> {
        public WorkListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, QJData item) {
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            helper.setText(R.id.item_top_title_tv_data, item.getNoticeTitle());
            // The centre block of the item layout is hidden for leave rows.
            helper.setGone(R.id.item_center_ll, false);
            // Bottom line shows the department name, padded with two spaces, beside the
            // application times.
            helper.setText(R.id.item_bottom_left_tv, item.getDepartName() + "  ")
                    .setText(R.id.item_bottom_right_tv, item.getApplyTimes())
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(DeptEvb evb) {
        // Only type "2" events are handled: the department label is updated if present, deptId is
        // stored and the list reloads from page 1.
        if (evb.getType().equals("2")) {
            if (dept_tv != null) {
                dept_tv.setText(evb.getDeptName());
            }
            deptId = evb.getDeptId();
            onRefreshData();
        }
    }


}
