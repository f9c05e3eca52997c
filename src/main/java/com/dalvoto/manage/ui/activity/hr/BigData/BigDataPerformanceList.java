/*
 * Shows a paged, pull-to-refresh list of performance-assessment scores for one employee over a
 * date range taken from the launching Intent. initView wires the adapter, empty view and listeners
 * and starts the first load. onRefreshData and onLoadMoreRequested send requests tagged 1 and 2 to
 * the URL built by getUrl, and onResponse, onError and onAfter switch on that tag to replace or
 * append rows. mPage is shared by the URL and the response handlers and moves forward only after a
 * page arrives with rows. Tapping a row opens the score detail screen for that assessment.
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
import com.dalvoto.manage.model.bean.hr.Bigdata.BigDataModel;
import com.dalvoto.manage.model.bean.hr.Bigdata.BigDataModelBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.performance.PerforScoreSumDetailByWaitIdActivity;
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

public class BigDataPerformanceList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private LinearLayout left_bar_ll, right_bar_ll;
    /**
     * EmplID, startTime and endTime are filled once from Intent extras in initView and then placed
     * into every request URL.
     */
    private String EmplID = "", startTime = "", endTime = "", title = "";
    private LinearLayout title_radio_bg_ll;
    private TextView startTime_tv, endTime_tv, dept_tv, search_tv;
    private EditText key_et;
    private LinearLayout startTime_ll, endTime_ll, dept_ll;
    private String deptId = "";

    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    /**
     * Next page to request: reset to 1 by a refresh and raised after each page that returns rows,
     * so after the first refresh it is 2 and load-more asks for page 2.
     */
    protected int mPage = 1;
    /**
     * Set from each successful response through getTotalPage.
     */
    private int totalPage;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;
    /**
     * Read once when the activity object is constructed, so every request from this screen carries
     * the token stored at that moment.
     */
    private String token = SPUtils.getString("token", "");


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bigdata_leave_list;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so getEventBus receives DeptEvb events
        // only between those two calls.
        EventBus.getDefault().register(this);

        TextView tv_text = viewHelper.getView(R.id.title_tv);
        tv_text.setText("绩效平均分列表");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        title_radio_bg_ll = viewHelper.getView(R.id.title_radio_bg_ll);

        Intent intent = getIntent();
        // Requires the launching Intent to carry extras; the end date is read under the key
        // "EndTime", not "endTime".
        EmplID = intent.getExtras().getString("EmplID");
        startTime = intent.getExtras().getString("startTime");
        endTime = intent.getExtras().getString("EndTime");


        mAdapter = new WorkListAdapter();
        mRecyclerView = viewHelper.getView(R.id.work_plan_count_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.work_plan_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Scrolling mRecyclerView to its end makes the adapter call onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        // The adapter shows this view whenever its list is empty, including after a refresh that
        // returns no rows.
        mAdapter.setEmptyView(emptyView);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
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


        // isRefreshEveryTime returns false here, so the first load runs once from initView instead
        // of on every onResume.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }


    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();

        // The cast holds because WorkListAdapter only holds BigDataModel items.
        BigDataModel message = (BigDataModel) adapter.getData().get(position);
        // The detail screen receives pageType "2", the row's check id and this screen's employee
        // id.
        bundle.putString("pageType", "2");
        bundle.putString("checkId", message.getCheckID());
        bundle.putString("waitEmplId", EmplID);
        startActivity(PerforScoreSumDetailByWaitIdActivity.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    private void searchList() {
        onRefreshData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                this.finish();
                break;

        }
    }

    @Override
    protected void onResponse(BaseResponse rsp, int id) {
        // The id is the tag given to getOrPostRequest: 1 for a refresh that replaces the list, 2
        // for a load-more that appends to it.
        switch (id) {
            case 1:
                if (rsp.getCode() == 200) {
                    List datas = parseList(rsp.getData());
                    totalPage = getTotalPage(rsp.getData());
                    if (datas != null && datas.size() > 0) {
                        // Advancing only on a non-empty page means an empty refresh leaves mPage
                        // at 1.
                        mPage++;
                        mAdapter.setNewData(datas);
                    } else {
                        // Setting an empty list clears the old rows and lets the empty view
                        // appear.
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(rsp);
                    // Code 103 sends the user to the login screen with a toast and closes this
                    // screen; other non-200 codes are handled only by isNotTwohundred.
                    if (rsp.getCode() == 103) {
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }

                }
                break;
            case 2:
                if (rsp.getCode() == 200) {
                    List datas = parseList(rsp.getData());
                    totalPage = getTotalPage(rsp.getData());
                    if (datas != null && datas.size() > 0) {
                        mAdapter.addData(datas);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // A load-more with no rows marks the end, so the adapter stops asking for
                        // further pages.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(rsp);
                    // mPage was not advanced, so a retried load-more asks for the same page.
                    mAdapter.loadMoreFail();
                    if (rsp.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        // Unlike the refresh branch, this branch first closes every activity
                        // tracked by ActivityCollector before opening login.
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
        // Only a failed load-more needs the adapter reset here; the refresh spinner is stopped in
        // onAfter.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner that onRefreshData may have started when no request could go out.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Refresh and load-more are kept apart: onRefreshData disables load-more and
        // onLoadMoreRequested disables swipe refresh, and each is re-enabled here when its request
        // finishes.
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
    public void onRefreshData() {
        // Reset before checkUrl because getUrl embeds mPage; the reset stays even if the check
        // fails and nothing is sent.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // All parameters go in the query string, which is why getParameter returns null; with
        // mPage 3 the URL ends in "&page=3&startTime=…&endTime=…&emplId=…" using the Intent
        // values.
        return HttpManager.getBigDataWorkStatePerformanceList + "?token=" + token + "&page=" + mPage + "&startTime=" + startTime + "&endTime=" + endTime + "&emplId=" + EmplID;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected List parseList(String json) {
        // Both parsers deserialize the same response JSON into BigDataModelBean; this one returns
        // its row list.
        return GsonTools.changeGsonToBean(json, BigDataModelBean.class).getList();
    }

    protected int getTotalPage(String json) {
        int total = GsonTools.changeGsonToBean(json, BigDataModelBean.class).getTotal();
        // Integer halving of the server total: a total of 7 gives 3.
        total /= 2;
        return total;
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
    public void getEventBus(DeptEvb deptEvb) {
        // Only type "2" events are handled; dept_tv is null-checked because initView never assigns
        // it, then the id is stored and the list reloads from page 1.
        if (deptEvb.getType().equals("2")) {
            if (dept_tv != null) {
                dept_tv.setText(deptEvb.getDeptName());
            }
            deptId = deptEvb.getDeptId();
            onRefreshData();
        }
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * Binds each BigDataModel to an item_comment_list_luo row; as an inner class it reaches the
     * activity's getResources for colours.
     */
    public class WorkListAdapter extends BaseQuickAdapter<BigDataModel, AutoBaseViewHolder> {
        public WorkListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, BigDataModel item) {
            // setGone with true makes the view visible rather than hiding it.
            helper.setGone(R.id.item_top_bottom_ll,true);
            helper.setText(R.id.item_top_title_tv_data, "考核名称: " + item.getCheckName());
            helper.setText(R.id.item_top_title_tv_right, "得分: " + item.getTotalScore() + "分");
            helper.setText(R.id.item_center_title_tv, "考核时间: ");
            // The assessment period is shown as start and end joined by "~".
            helper.setText(R.id.item_center_title_tv_data, item.getStartTime()+"~"+item.getEndTime());
            helper.setText(R.id.item_bottom_left_tv, item.getEmplName() + "  ");
            helper.setText(R.id.item_bottom_right_tv, item.getCreateTime())
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));
        }
    }
}
