/*
 * Lists the user's schedule entries in a paged RecyclerView with pull-to-refresh, start and end
 * date filters, and a title keyword search. onRefreshData restarts at page 1 and sends request id
 * 1, whose result replaces the adapter data. Scrolling near the end calls onLoadMoreRequested,
 * which sends request id 2 with the current mPage and appends the result. mPage advances only
 * after a non-empty page arrives, so it names the next page to fetch. getUrl rebuilds the query on
 * each call from the date views, the stored keyword and mPage. Tapping a row opens
 * ScheduleDetailActivityOA with that entry's agenda id.
 */
package com.dalvoto.manage.ui.activity.oa;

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
import com.dalvoto.manage.model.bean.OA.Schedule;
import com.dalvoto.manage.model.bean.OA.ScheduleBean;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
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

public class ScheduleListActivityOA extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private LinearLayout left_bar_ll, right_bar_ll, bottom_bar_ll;
    //筛选布局
    private LinearLayout check_top_left_ll, check_top_right_ll, check_bottom_ll;
    //顶栏
    private TextView right_tv, title_tv;
    private TextView check_top_left_tv, check_top_right_tv, search_keyname_tv;
    private EditText keyName_et;
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;

    private int totalPage;
    /**
     * Next page to request. For example, a refresh with rows moves it from 1 to 2, a load-more
     * with rows moves it to 3, and an empty page leaves it unchanged.
     */
    protected int mPage = 1;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    @Override
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("我的日程");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);

        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);

        check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);

        check_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);

        check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");
        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);

        /*关键字的init*/
        keyName_et.setHint("日程标题");
        mAdapter = new ScheduleListActivityOA.TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Ties the library's load-more callback to this RecyclerView, so reaching the bottom calls
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        // Shown by the adapter whenever its data list is empty, for example after a refresh that
        // returned no rows.
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Requests the next page once the list is within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        //刷新控件
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        //RecyclerView
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // Because isRefreshEveryTime returns false, the first load happens here. A subclass
        // returning true would load in onResume instead, so the two paths do not both fire.
        if (!isRefreshEveryTime())
            onRefreshData();
    }

    /*item的点击事件*/
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The cast holds because TargetListAdapter is typed to Schedule. The key "id" is the one
        // ScheduleDetailActivityOA reads in initView.
        bundle.putString("id", ((Schedule) adapter.getData().get(position)).getAgendaID());
        startActivity(ScheduleDetailActivityOA.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:/*选择时间*/
                // The picker writes into the text view, and getUrl reads that view on every
                // request, so a picked date applies to the next refresh or load-more even without
                // pressing search.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:/*选择时间*/
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:/*筛选*/
                // The keyword is taken only when search is pressed. Blank or whitespace-only input
                // becomes an empty string, so an empty title parameter is sent.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
        }
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the pull-to-refresh spinner when the base class reports no network, so it does not
        // keep spinning.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /*请求网络之后的一个方法 解析网络数据*/
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            // A non-empty page replaces the rows and moves mPage from 1 to 2. An empty page sets
            // an empty list, so the empty view shows and mPage stays at 1. A failure other than
            // 103 leaves the existing rows in place.
            case 1: /*刷新*/
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            // Rows are appended and mPage advances only on a non-empty page. An empty page calls
            // loadMoreEnd so no further pages are asked for, and a failure puts the footer into
            // its failed state.
            case 2: /*加载更多*/
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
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
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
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
        // A transport error during load-more resets the footer to its normal state, so scrolling
        // can trigger another attempt.
        switch (id) {
            case 2:
                mAdapter.loadMoreComplete();
                break;
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Each branch undoes what its request disabled. A refresh turns load-more back on, and a
        // load-more turns pull-to-refresh back on, so the two never run at the same time from the
        // UI.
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
        // Reset before the URL check so that getUrl builds page=1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl()))
            return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] texts = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean bean = new DiaLogBean();
            if (i == 1)
                bean.setKey("");
            else
                bean.setKey(i + "");
            bean.setValue(texts[i]);
            list.add(bean);
        }
        return list;
    }

    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        // Built fresh on every call from the current date texts, keyName and mPage.
        return HttpManager.GET_Schedule_List + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage
                + "&endTime=" + endtime + "&title=" + keyName;
    }

    /**
     * Field initializers run before initView even though these are declared here, so the first
     * request sends empty filters.
     */
    private String starttime = "", endtime = "", keyName = "";

    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, ScheduleBean.class).getList();
    }

    @Override
    public void onLoadMoreRequested() {
        // When the URL check fails, the footer goes to its failed state instead of waiting for a
        // reply that will never come.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String data) {
        // Uses integer division of the total count by two; for example, a total of 7 gives 3.
        return GsonTools.changeGsonToBean(data, ScheduleBean.class).getTotal() / 2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Binds each Schedule to a list row showing its title, type, creator and creation time.
     */
    public class TargetListAdapter extends BaseQuickAdapter<Schedule, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, Schedule item) {
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            // The type text gets a colour chosen by UIUtils.getStateColor from the entry's agenda
            // type.
            helper.setTextColor(R.id.item_center_title_tv_data, UIUtils.getStateColor(ScheduleListActivityOA.this, item.getAgendaType()));
            helper.setText(R.id.item_top_title_tv_data, item.getAgendaTitle()).setText(R.id.item_center_title_tv, "日程类型:")
                    .setText(R.id.item_center_title_tv_data, item.getAgendaTypeText())
                    .setText(R.id.item_bottom_left_tv, item.getEmplName() + "  ").setText(R.id.item_bottom_right_tv, item.getCreateTime())
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));
        }
    }

}
