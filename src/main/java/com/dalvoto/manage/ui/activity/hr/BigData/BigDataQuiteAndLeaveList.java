/*
 * Shows a paged, pull-to-refresh list of employee quit applications filtered by start date, end
 * date, name keyword and department. The filters come from on-screen views plus a department
 * delivered by EventBus, and getUrl reads them on every request. Refresh (tag 1) and load-more
 * (tag 2) requests share mPage and are answered through onResponse, onError and onAfter. Two
 * counters track load-more requests so that one still running when a refresh starts cannot append
 * old rows or show a failure over the new list. Tapping a row opens the quit approval form.
 */
package com.dalvoto.manage.ui.activity.hr.BigData;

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
import com.dalvoto.manage.model.bean.hr.Bigdata.EmplQuick;
import com.dalvoto.manage.model.bean.hr.Bigdata.EmplQuickBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveFormQuitDeaial;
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

public class BigDataQuiteAndLeaveList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private LinearLayout left_bar_ll, right_bar_ll;
    private String startTime = "", endTime = "", title = "";
    private TextView startTime_tv, endTime_tv, dept_tv, search_tv;
    private EditText key_et;
    private LinearLayout startTime_ll, endTime_ll, dept_ll;
    /**
     * Department id from the last type "1" DeptEvb event; empty until one arrives, and sent as the
     * deptId parameter.
     */
    private String deptId = "";

    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    /**
     * Page number placed in the URL: set to 1 at each refresh and raised after each page that
     * returns rows.
     */
    protected int mPage = 1;
    private int totalPage;
    // Load-more requests still pending, and how many of them were overtaken by a refresh.
    private int loadMoreInFlight, staleLoadMore;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_workplan_count;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);

        TextView tv_text = viewHelper.getView(R.id.title_tv);
        tv_text.setText("离职预警列表");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        // The keyword typed here is sent as the title parameter.
        key_et = viewHelper.getView(R.id.main_key_et);
        search_tv = viewHelper.getView(R.id.main_search_tv);
        search_tv.setOnClickListener(this);
        key_et.setHint("请输入员工姓名...");

        // The start and end text views hold the dates that getUrl reads straight into the URL.
        startTime_tv = viewHelper.getView(R.id.plan_count_starttime_tv);
        startTime_ll = viewHelper.getView(R.id.plan_count_starttime_ll);
        startTime_ll.setOnClickListener(this);

        endTime_tv = viewHelper.getView(R.id.plan_count_endtime_tv);
        endTime_ll = viewHelper.getView(R.id.plan_count_endtime_ll);
        endTime_ll.setOnClickListener(this);

        dept_tv = viewHelper.getView(R.id.plan_count_dept_tv);
        dept_ll = viewHelper.getView(R.id.plan_count_dept_ll);
        dept_ll.setOnClickListener(this);

        mAdapter = new WorkListAdapter();
        mRecyclerView = viewHelper.getView(R.id.work_plan_count_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.work_plan_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Scrolling mRecyclerView to its end makes the adapter call onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        // The adapter shows this view whenever its list is empty, including after a refresh with
        // no rows.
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


        // isRefreshEveryTime returns false, so the first load runs once here and not on each
        // onResume.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }


    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();

        // The cast holds because the adapter only holds EmplQuick items; the form id and its
        // workflow id go to the approval screen with type "3".
        EmplQuick message = (EmplQuick) adapter.getData().get(position);
        bundle.putString("type", "3");
        bundle.putString("id", message.getApplyFormID());
        bundle.putString("workflowid", message.getInsWorkFlowID());
        startActivity(ApproveFormQuitDeaial.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    /**
     * A search is a plain refresh: getUrl picks up the keyword and dates from the views.
     */
    private void searchList() {
        onRefreshData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                this.finish();
                break;
            case R.id.main_search_tv:
                searchList();
                break;
            case R.id.plan_count_starttime_ll:
                // Passes startTime_tv, the view getUrl reads the start date from.
                UIUtils.showShiftSelect(this, startTime_tv);
                break;
            case R.id.plan_count_endtime_ll:
                UIUtils.showShiftSelect(this, endTime_tv);
                break;
            case R.id.plan_count_dept_ll:
                // No result is awaited here; this screen picks up the chosen department only from
                // type "1" DeptEvb events in getEventBus.
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse rsp, int id) {
        // Tag 1 replaces the list after a refresh, tag 2 appends after a load-more.
        switch (id) {
            case 1:
                if (rsp.getCode() == 200) {
                    List datas = parseList(rsp.getData());
                    totalPage = getTotalPage(rsp.getData());
                    if (datas != null && datas.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(datas);
                    } else {
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(rsp);
                    // Code 103 sends the user to login with a toast and closes this screen; other
                    // non-200 codes are handled only by isNotTwohundred.
                    if (rsp.getCode() == 103) {
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }

                }
                break;
            case 2:
                // A load-more response that was pending when a refresh began belongs to the old
                // list, so it is dropped before any code check. Example: one load-more pending
                // (loadMoreInFlight 1), the user pulls to refresh, staleLoadMore becomes 1, the
                // old page arrives and is skipped here, and onAfter brings both counters back to
                // 0.
                if (staleLoadMore > 0) {
                    break;
                }
                if (rsp.getCode() == 200) {
                    List datas = parseList(rsp.getData());
                    totalPage = getTotalPage(rsp.getData());
                    if (datas != null && datas.size() > 0) {
                        mAdapter.addData(datas);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // A load-more with no rows marks the end, so the adapter stops asking for
                        // pages.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(rsp);
                    // mPage was not advanced, so a retried load-more asks for the same page.
                    mAdapter.loadMoreFail();
                    if (rsp.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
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
        // A failure of a stale load-more is ignored for the same reason, so it cannot show a
        // failed footer under the new list.
        if (id == 2 && staleLoadMore == 0) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Re-enables whichever control the finished request had disabled, keeping refresh and
        // load-more apart.
        switch (id) {
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                // Counts fall here and rise in onLoadMoreRequested, so they stay in step only if
                // onAfter runs once per tag-2 request; the stale count drops with each finished
                // load-more until it is 0 and responses are handled again.
                loadMoreInFlight--;
                if (staleLoadMore > 0) {
                    staleLoadMore--;
                }
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // Reset before checkUrl because getUrl embeds mPage; the reset stays even if the check
        // fails.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        // Every load-more pending right now is marked stale; this runs after checkUrl, so a
        // refresh that sends nothing marks none.
        staleLoadMore = loadMoreInFlight;
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Filters are read from the views at each call, so a load-more uses whatever they show
        // now, even if edited since the last refresh.
        startTime = startTime_tv.getText().toString().trim();
        endTime = endTime_tv.getText().toString().trim();
        title = key_et.getText().toString().trim();
        // The token is read fresh for every request.
        String token = SPUtils.getString("token", "");
        // All parameters go in the query string, which is why getParameter returns null.
        return HttpManager.getBigDataQuiteAndLeaveList + "?token=" + token + "&page=" + mPage + "&startTime=" + startTime + "&endTime=" + endTime + "&title=" + title + "&deptId=" + deptId;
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
        // Counted only once the request is actually sent, after checkUrl passes.
        loadMoreInFlight++;
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected List parseList(String json) {
        // Both parsers deserialize the same JSON into EmplQuickBean; this one returns its row
        // list.
        return GsonTools.changeGsonToBean(json, EmplQuickBean.class).getList();
    }

    protected int getTotalPage(String json) {
        int total = GsonTools.changeGsonToBean(json, EmplQuickBean.class).getTotal();
        // Integer halving of the server total: a total of 9 gives 4.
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
        // Only type "1" events apply here: the chosen department shows in dept_tv, its id goes
        // into the next URL, and the list reloads from page 1.
        if (deptEvb.getType().equals("1")) {
            dept_tv.setText(deptEvb.getDeptName());
            deptId = deptEvb.getDeptId();
            onRefreshData();
        }
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * Binds each EmplQuick to an item_comment_list_luo row; as an inner class it reaches the
     * activity's getResources for colours.
     */
    public class WorkListAdapter extends BaseQuickAdapter<EmplQuick, AutoBaseViewHolder> {
        public WorkListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, EmplQuick item) {
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            helper.setText(R.id.item_top_title_tv_data, item.getNoticeTitle());
            // setGone with false hides the middle row, leaving the title, department and apply
            // time.
            helper.setGone(R.id.item_center_ll, false);
            helper.setText(R.id.item_bottom_left_tv, item.getDepartName() + "  ");
            helper.setText(R.id.item_bottom_right_tv, item.getApplyTimes())
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));
        }
    }
}
