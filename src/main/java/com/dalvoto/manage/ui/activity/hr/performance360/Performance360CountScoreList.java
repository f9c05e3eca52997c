/*
 * Shows a paged, pull-to-refresh list of 360 evaluation plans with their combined scores, filtered
 * by a start time, an end time and a title keyword. initView wires the widgets and adapter and may
 * trigger the first load. onRefreshData sends request id 1 for page 1, and onLoadMoreRequested
 * sends request id 2 for the current mPage. onResponse, onError and onAfter branch on that id to
 * replace or append rows, advance mPage and restore the refresh and load-more controls. Tapping a
 * row opens Performance360DeptDetial with that plan's id.
 */
package com.dalvoto.manage.ui.activity.hr.performance360;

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
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.performance360.Performance360CheckPlan;
import com.dalvoto.manage.model.bean.hr.performance360.Performance360CheckPlanBean;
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

public class Performance360CountScoreList extends BaseActivity
        implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {


    /**
     * The adapter shows this in place of the list when there are no rows; tvEmpty and ivEmpty are
     * inflated from it.
     */
    protected View emptyView;

    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    private int totalPage;
    /**
     * Holds the next page to request. Refresh resets it to 1, and each non-empty response
     * increments it, so a successful first page leaves it at 2 for load-more.
     */
    protected int mPage = 1;

    /**
     * 标题
     */
    private TextView title_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;

    private TextView right_tv;

    private LinearLayout bottom_bar_ll;

    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    /**
     * 上下结构格式
     */
    private LinearLayout check_top_left_ll, check_top_right_ll, check_bottom_ll;
    /**
     * 上下结构格式
     */
    private TextView check_top_left_tv, check_top_right_tv, search_keyname_tv;
    private EditText keyName_et;
    /**
     * starttime and endtime are overwritten from the date text views each time getUrl runs.
     * keyName changes only when the search button is tapped.
     */
    private String starttime = "";
    private String endtime = "";
    private String keyName = "";

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void initView() {
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("综合成绩");

        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");

        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        bottom_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);

        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        // The bottom row holds the keyword field and search button, and the two top cells open the
        // start and end time pickers.
        check_bottom_ll.setVisibility(View.VISIBLE);

        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");
        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("考核名称");

        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Load-more requests from the adapter arrive in onLoadMoreRequested, which is bound to
        // this RecyclerView's scrolling.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more fires once the list scrolls to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pulling down always restarts from page 1 with the current filters.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            onRefreshData();
        });


        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Performance360CountScoreList.this.onItemClickListener(adapter, view, position);
            }
        });

        // isRefreshEveryTime is false here, so the first load runs once at view setup and onResume
        // does not repeat it.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Rows are Performance360CheckPlan objects, and the detail screen receives the plan id
        // under the key "id".
        bundle.putString("id", ((Performance360CheckPlan) adapter.getData().get(position)).getId());
        startActivity(Performance360DeptDetial.class, bundle);
    }

    /**
     * 设置管理器
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_bottom_search_tv:
                // keyName becomes the trimmed field text, and a blank field clears the title
                // filter. The new filter takes effect through the refresh that follows.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;

            case R.id.common_double_top_left_ll:
                // The picker writes its choice into the text view. No request is sent until a
                // search or refresh, when getUrl reads that text.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
        }
    }

    /**
     * 状态筛选选项,全部的 key 为 "",其余以序号作为 key
     */
    private List<DiaLogBean> getDiaLog() {
        // Index 0 of strings is padding so the array index matches the loop counter.
        List<DiaLogBean> diaLogBeans = new ArrayList<>();
        String[] strings = new String[]{"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        // Builds six options. "全部" gets the key "", and every other option uses its index, so
        // "已下达" at index 2 gets the key "2".
        for (int i = 1; i < 7; i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            if (i == 1) {
                diaLogBean.setKey("");
            } else {
                diaLogBean.setKey("" + i);
            }
            diaLogBean.setValue(strings[i]);
            diaLogBeans.add(diaLogBean);
        }
        return diaLogBeans;
    }

    @Override
    protected void onResponse(BaseResponse baseBean, int i) {
        switch (i) {
            default:
                break;
            case 1:
                if (baseBean.getCode() == 200) {
                    // A successful refresh replaces all rows with page 1.
                    List data = parseList(baseBean.getData());
                    if (data != null && data.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(data);
                    } else {
                        // An empty or missing list clears the rows so the empty view appears.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(baseBean);
                    // Code 103 closes every tracked activity and sends the user to the login
                    // screen after showing the server's message.
                    if (baseBean.getCode() == 103) {
                        UIUtils.showToast(baseBean.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 2:
                if (baseBean.getCode() == 200) {
                    List data = parseList(baseBean.getData());
                    totalPage = getTotalPage(baseBean.getData());
                    if (data != null && data.size() > 0) {
                        // New rows are appended, and mPage advances only here, so the next
                        // load-more asks for the following page.
                        mAdapter.addData(data);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page ends load-more without advancing mPage.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(baseBean);
                    // Marking the load as failed lets the user retry, and the retry requests the
                    // same page because mPage was not advanced.
                    mAdapter.loadMoreFail();
                    if (baseBean.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(Performance360CountScoreList.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int i) {
        super.onError(call, e, i);
        switch (i) {
            default:
                break;
            case 2:
                // Only a load-more error needs the adapter's loading footer reset here.
                mAdapter.loadMoreComplete();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Without this the refresh spinner would keep spinning when there is no network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int i) {
        super.onAfter(i);
        switch (i) {
            default:
                break;
            case 1:
                // Ends a refresh and turns load-more back on after it was disabled in
                // onRefreshData.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Turns pull-to-refresh back on after onLoadMoreRequested disabled it.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // The reset must come before getUrl, which puts mPage into the query, so that the request
        // asks for page 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more stays off during a refresh so that it cannot append a page from the old query.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        // Supplies no parameter string, so every filter travels in the query built by getUrl.
        return null;
    }


    protected String getUrl() {
        // The session token is read from shared preferences, with "" when none is stored.
        String token = SPUtils.getString("token", "");
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        // For example, page 2 with empty dates and no keyword gives a URL ending in
        // "?token=…&startTime=&page=2&endTime=&title=".
        return HttpManager.get_360ScoreSummaryList + "?token=" + token + "&startTime=" + starttime
                + "&page=" + mPage + "&endTime=" + endtime + "&title=" + keyName;
    }

    /**
     * 指标列表数据
     */
    public class TargetListAdapter extends BaseQuickAdapter<Performance360CheckPlan, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_360_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, Performance360CheckPlan item) {
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));

            // Each row hides its fourth line and blanks the right-hand cells of its third line,
            // leaving the title, check type and date range.
            helper.setGone(R.id.item_four_ll, false);
            helper.setText(R.id.item_top_title_tv_data, "考核名称:" + item.getTitle())
                    .setText(R.id.item_three_left_tv, "考核类型: ")
                    .setText(R.id.item_three_left_tv_data, item.getCheckTypeName())
                    .setText(R.id.item_three_right_tv, "")
                    .setText(R.id.item_three_right_tv_data, "")
                    .setText(R.id.item_top_title_tv_right, "考核时间: ")
                    .setText(R.id.item_top_title_tv_right_data, item.getStartDate() + "~" + item.getEndDate());

        }

    }


    /**
     * 解析json 按条件返回 list
     *
     * @param json
     */
    protected List<?> parseList(String json) {
        // Deserialises the response data into Performance360CheckPlanBean and returns its list.
        // Both response branches treat a null result as an empty page.
        return GsonTools.changeGsonToBean(json, Performance360CheckPlanBean.class).getList();
    }

    @Override
    public void onLoadMoreRequested() {
        // If the URL check fails, the loading footer is marked failed instead of being left
        // spinning.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is disabled until onAfter handles request 2, so a refresh cannot start
        // while a page is loading.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }


    /**
     * 获取总页数
     */
    protected int getTotalPage(String json) {
        // Uses integer division on the bean's total, so a total of 7 gives 3.
        return GsonTools.changeGsonToBean(json, Performance360CheckPlanBean.class).getTotal() / 2;
    }

    /**
     * 每次回到页面是否刷新
     *
     * @return
     */
    protected boolean isRefreshEveryTime() {
        // Returning true would move the loading to onResume, which would then refresh every time
        // the screen is shown.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on each resume only when the flag is enabled.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }


}
