/*
 * Shows a paged, pull-to-refresh list of 360 performance check plans for a department, filtered by
 * a start time, an end time and a title keyword. initView wires the widgets, adapter and listeners
 * and then makes the first load. Refresh and load-more both build their request with getUrl, which
 * reads the filters and embeds mPage, and tag it id 1 or id 2. The base class returns results by
 * that id to onResponse, onError and onAfter. mPage is shared state: reset to 1 on refresh and
 * advanced after each non-empty page. Tapping a row opens the detail screen for that plan.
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

public class Performance360DeptScoreSummaryList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {


    /**
     * 分页请求的页码
     */
    protected int mPage = 1;
    private int totalPage;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    private TextView title_tv;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private LinearLayout check_bottom_ll;
    private TextView check_top_left_tv;
    private TextView check_top_right_tv;
    private LinearLayout bottom_bar_ll;
    private EditText keyName_et;
    private TextView search_keyname_tv;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;

    /**
     * Both are overwritten from the date text views on every getUrl call, so their initial empty
     * values never reach a request.
     */
    private String starttime = "";
    private String endtime = "";
    /**
     * Changes only when the search button is tapped, so typing in the box alone does not affect
     * later refreshes or load-more pages.
     */
    private String keyName = "";

    @Override
    protected void initView() {
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("部门员工成绩");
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
        // Binding load-more to the RecyclerView makes scrolling near the end call
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // adapter初始化
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Asks the adapter to start loading more when the list is scrolled to within one item of
        // its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // Taps are resolved to an adapter position by this touch listener rather than by the
        // adapter, and forwarded to onItemClickListener.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // With isRefreshEveryTime false, the list loads once here; when it is true, onResume loads
        // instead, so the first screen is not fetched twice.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }

    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The position indexes the adapter's current data, so the clicked row's plan id is sent
        // under the key "id".
        bundle.putString("id", ((Performance360CheckPlan) adapter.getData().get(position)).getId());
        startActivity(Performance360DeptDetial.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * Binds each check plan to the shared item_360_list row layout.
     */
    public class TargetListAdapter extends BaseQuickAdapter<Performance360CheckPlan, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_360_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, Performance360CheckPlan item) {

            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            // Rows are recycled, so the unused fourth row is hidden and the right half of row
            // three is set to empty text explicitly on every bind.
            helper.setGone(R.id.item_four_ll, false);
            // The time column joins the plan's start and end dates with "~".
            helper.setText(R.id.item_top_title_tv_data, "考核名称:" + item.getTitle())
                    .setText(R.id.item_three_left_tv, "考核类型: ")
                    .setText(R.id.item_three_left_tv_data, item.getCheckTypeName())
                    .setText(R.id.item_three_right_tv, "")
                    .setText(R.id.item_three_right_tv_data, "")
                    .setText(R.id.item_top_title_tv_right, "考核时间: ")
                    .setText(R.id.item_top_title_tv_right_data, item.getStartDate() + "~" + item.getEndDate());
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:
                // The picker writes the chosen value into the text view; nothing reloads until
                // search or a refresh, when getUrl reads it.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // Blank or whitespace-only input clears the title filter; otherwise the trimmed
                // text is stored.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // A new search always restarts from page 1, discarding the pages already loaded.
                onRefreshData();
                break;
        }
    }

    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> mList = new ArrayList<>();
        String[] testDemo = new String[]{"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 0; i < 7; i++) {
            if (i != 0) {
                DiaLogBean bean = new DiaLogBean();
                if (i == 1) {
                    bean.setKey("");
                } else {
                    bean.setKey(i + "");
                }
                bean.setValue(testDemo[i]);
                mList.add(bean);
            }
        }
        return mList;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Id 1 is a refresh and id 2 a load-more, matching the ids sent by onRefreshData and
        // onLoadMoreRequested.
        switch (id) {
            //刷新
            case 1:
                if (response.getCode() == 200) {
                    List<?> classList = parseList(response.getData());
                    if (classList != null && classList.size() > 0) {
                        // After page 1 loads, mPage becomes 2, so the first load-more asks for
                        // page 2; an empty result leaves mPage at 1 and shows the empty view.
                        mPage++;

                        mAdapter.setNewData(classList);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    // Code 103 is treated as an expired session: every activity is closed and the
                    // login screen opened.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            //加载
            case 2:
                if (response.getCode() == 200) {
                    List<?> classList = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (classList != null && classList.size() > 0) {
                        // New rows are appended and the page advanced, e.g. after page 2 arrives
                        // mPage is 3; an empty page ends load-more for good.
                        mAdapter.addData(classList);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // A non-200 reply marks the load-more footer as failed without advancing
                    // mPage, so a retry asks for the same page.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }

                break;
        }

    }

    @Override
    protected void onError(final Call call, Exception e, int id) {
        super.onError(call, e, id);
        // On a network error for load-more, the footer is reset but mPage is unchanged, so the
        // next trigger requests the same page again.
        switch (id) {
            case 2:
                mAdapter.loadMoreComplete();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a pull-to-refresh spinner that would otherwise keep spinning with no request under
        // way.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Turns off the spinner and re-enables the load-more that onRefreshData disabled.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Re-enables the pull-to-refresh gesture that onLoadMoreRequested disabled.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }

    }


    /**
     * 刷新页面
     */
    @Override
    public void onRefreshData() {
        // Reset before getUrl runs so the request carries page=1.
        mPage = 1;
        // If the URL check fails, no request is sent and the adapter and spinner are left as they
        // were.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Prevents a load-more page request from running alongside the refresh.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        int id = 1;
        netHelper.getOrPostRequest(id, getUrl(), getParameter(),null);
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // Filters are read at request time, e.g. token abc, empty dates, page 1 and no keyword
        // give "?token=abc&startTime=&page=1&endTime=&title=".
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        String url = HttpManager.get_360DeptScoreSummaryList
                + "?token=" + token + "&startTime=" + starttime
                + "&page=" + mPage
                + "&endTime=" + endtime
                + "&title=" + keyName;
        return url;
    }

    /**
     * 解析数据
     *
     * @param data 返回的json
     * @return 具体的list
     */
    protected List<?> parseList(String data) {
        // Parses the response data into Performance360CheckPlanBean and returns its list; both
        // refresh and load-more use this.
        return GsonTools.changeGsonToBean(data, Performance360CheckPlanBean.class).getList();
    }

    protected String getParameter() {
        // Returns null because every filter travels in the query string built by getUrl.
        return null;
    }

    /**
     * 加载更多方法
     */
    @Override
    public void onLoadMoreRequested() {
        // A failed URL check marks the footer as failed so the adapter stops waiting for this
        // page.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        //加载更多时，禁用SwipeRefreshLayout这样他就不会和SwipeRefreshLayout一起刷新了。
        mSwipeRefreshLayout.setEnabled(false);
        int id = 2;
        netHelper.getOrPostRequest(id, getUrl(), getParameter(),null);
    }

    protected int getTotalPage(String data) {
        return GsonTools.changeGsonToBean(data, Performance360CheckPlanBean.class).getTotal() / 2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only reloads here when a subclass returns true from isRefreshEveryTime.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Returns false to the base class's swipe-back switch for this screen.
        return false;
    }
}
