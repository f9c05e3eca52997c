/*
 * Shows a paged, pull-to-refresh list of the signed-in user's 360 score summaries, filtered by
 * start and end date text and a title keyword, and opens a detail screen when a row is tapped.
 * initView wires the views and adapter, then starts the first load. onRefreshData sends request id
 * 1 and onLoadMoreRequested sends id 2; both use the URL from getUrl, built from the date views,
 * keyName and mPage. onResponse, onError and onAfter tell the two requests apart by that id: id 1
 * replaces the rows, id 2 appends them. A refresh turns load-more off and a load-more turns the
 * swipe gesture off, and onAfter turns each back on.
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

public class Performance360MyScoreSummaryList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    private TextView title_tv;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected View emptyView;
    /**
     * Page number sent in the URL: reset to 1 by each refresh and raised by one after every
     * non-empty page, so the next load-more asks for the following page.
     */
    protected int mPage = 1;
    protected BaseQuickAdapter mAdapter;
    /**
     * Holds getTotalPage's result, updated on each successful load-more.
     */
    private int totalPage;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    private LinearLayout left_bar_ll, right_bar_ll;
    private TextView right_tv;

    //条件筛选
    private LinearLayout bottom_bar_ll;

    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private LinearLayout check_bottom_ll;
    private TextView check_top_left_tv;
    private TextView check_top_right_tv;

    private EditText keyName_et;
    private TextView search_keyname_tv;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    /**
     * Returning false makes initView do the single initial load; returning true would instead
     * reload on every onResume.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * Both are overwritten from the date text views each time getUrl runs, so they always match
     * what is on screen.
     */
    private String starttime = "";
    private String endtime = "";

    /**
     * Changed only when the search button is tapped, so typing in the box alone does not change
     * the filter.
     */
    private String keyName = "";

    @Override
    protected void initView() {
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("经理人成绩");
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
        // Must come after mRecyclerView is looked up, because the adapter attaches its paging to
        // that view.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Asks for the next page once the list is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);//预加载
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {//RecyclerView子控件点击事件
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // With isRefreshEveryTime false, this is where the first page gets requested.
        if (!isRefreshEveryTime()) {//默认刚进入页面就加载数据
            onRefreshData();
        }
    }

    /**
     * Reads the row at the tapped position from the adapter's data and passes its id, emplType and
     * groupID to the detail screen.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        Performance360CheckPlan score = (Performance360CheckPlan) adapter.getData().get(position);
        bundle.putString("id", score.getId());
        bundle.putString("emplType", score.getEmplType());
        bundle.putString("groupID", score.getGroupID());

        startActivity(Performance360MyScoreDetial.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only entry becomes an empty keyword. Either way the list
                // reloads from page 1 with the new filter.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.common_double_top_left_ll:
                // The pickers only fill the date text views. The new dates take effect on the next
                // refresh or search, when getUrl reads them.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    /**
     * Builds six key/value options from indexes 1 to 6 and skips index 0. Index 1 gets an empty
     * key and the rest use their index as the key; for example, i = 3 gives key "3" with the third
     * status label.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] s = new String[]{"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean bean = new DiaLogBean();
            if (i == 1) {
                bean.setKey("");
            } else {
                bean.setKey(i + "");
            }
            bean.setValue(s[i]);
            list.add(bean);
        }
        return list;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            // Refresh result: a non-empty page replaces the rows and moves mPage from 1 to 2. An
            // empty result clears the rows, which shows the empty view.
            case 1:
                if (response.getCode() == 200) {
                    List list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every activity and returns to the login screen.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();   //退出程序
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            // Load-more result: rows are appended and mPage advances. An empty page calls
            // loadMoreEnd, which stops further paging until a refresh re-enables it.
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
                    // Marking the load as failed lets the footer offer a retry instead of
                    // spinning.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();   //退出程序
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }


    /**
     * 错误处理
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        switch (id) {
            // A transport error during load-more resets the footer to its idle state so a later
            // scroll can try again.
            case 2:
                mAdapter.loadMoreComplete();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Without this the refresh spinner would keep turning when no request could be sent.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        // Runs after each request finishes. Id 1 stops the spinner and re-enables load-more, and
        // id 2 re-enables the swipe gesture.
        super.onAfter(id);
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
        // Reset before getUrl so the URL carries page=1. If the URL check fails, mPage stays 1 and
        // nothing is sent.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Stops scroll paging from firing while the first page is still loading.
        mAdapter.setEnableLoadMore(false);//首次加载时不需要LoadMore
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // The token is read from saved preferences on every call, so a newly stored token is used
        // by the next request.
        String token = (String) SPUtils.getString("token", "");
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();

        // All filters go in the query string and state is always 1. For example, with mPage 2 and
        // an empty keyword, this gives "...&page=2&endTime=...&title=&state=1".
        return HttpManager.get360SelfScoreSummaryList + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage + "&endTime=" + endtime + "&title=" + keyName + "&state=" + "1";
    }

    /**
     * Returning null means getOrPostRequest gets no body, so the query string carries everything.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Expects the response data to be JSON that maps to Performance360CheckPlanBean, and returns
     * its list.
     */
    protected List parseList(String data) {
        //解析全部的内容
        List list = GsonTools.changeGsonToBean(data, Performance360CheckPlanBean.class).getList();
        return list;
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            // Marking the load as failed keeps the footer from staying in its loading state when
            // no request goes out.
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays off until onAfter handles id 2, so a swipe cannot reset mPage in
        // the middle of a page load.
        mSwipeRefreshLayout.setEnabled(false); //加载更多时禁用下拉刷新
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Takes the total count from the response and halves it with integer division; a total of 7
     * gives 3.
     */
    protected int getTotalPage(String data) {
        int totalCount = GsonTools.changeGsonToBean(data, Performance360CheckPlanBean.class).getTotal();
        return totalCount / 2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }


    /**
     * Fills each item_360_list row from one plan: the title, the employee, middle-level and leader
     * scores, the date range and the total score.
     */
    public class TargetListAdapter extends BaseQuickAdapter<Performance360CheckPlan, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_360_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, Performance360CheckPlan item) {
            // The title color is set on every bind because row views are reused between items.
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));

            helper.setText(R.id.item_top_title_tv_data, "考核名称:" + item.getTitle())
                    .setText(R.id.item_three_left_tv, "员工评分: ")
                    .setText(R.id.item_three_left_tv_data, item.getEmplScore() + "分")
                    .setText(R.id.item_three_right_tv, "中层评分: ")
                    .setText(R.id.item_three_right_tv_data, item.getSameLevelScore() + "分")

                    .setText(R.id.item_four_left_tv, "领导评分: ")
                    .setText(R.id.item_four_left_tv_data, item.getLeaderScore() + "分")
                    .setText(R.id.item_top_title_tv_right, "考核时间: ")
                    .setText(R.id.item_top_title_tv_right_data, item.getStartDate() + "~" + item.getEndDate())
                    .setText(R.id.item_four_right_tv, "总成绩: ")
                    .setText(R.id.item_four_right_tv_data, item.getTotalScore() + "分");
        }
    }

}
