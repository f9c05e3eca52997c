/*
 * Shows a paged, searchable list of sent interview notices and opens the detail screen for a
 * tapped row. initView wires up the header, two date fields, the search box and the adapter.
 * onRefreshData then resets mPage to 1 and requests with id 1, and scrolling near the end calls
 * onLoadMoreRequested, which requests with id 2. onResponse uses that id to replace the list (1)
 * or append to it (2), and each successful non-empty page advances mPage. While a refresh runs,
 * load-more is switched off, and while a load-more runs, pull-to-refresh is off. onAfter switches
 * each one back on.
 */
package com.dalvoto.manage.ui.activity.hr.performance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.performance.adapter.InterviewNoticeListAdapter;
import com.dalvoto.manage.ui.activity.hr.performance.bean.PerforCoachListBean;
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
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 已发通知
 */

public class PerforInterviewNoticeListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * These fields are package-private, not private, because the generated ViewBinder in the same
     * package assigns them directly.
     */
    LinearLayout left_bar_ll;
    TextView title_tv;
    LinearLayout common_double_top_left_ll;
    LinearLayout common_double_top_right_ll;
    TextView common_double_top_left_tv;
    TextView common_double_top_right_tv;
    EditText common_double_bottom_key_et;
    TextView common_double_bottom_search_tv;
    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;

    private BaseQuickAdapter mAdapter;
    /**
     * Holds the next page to request. It starts at 1, is reset to 1 by every refresh, and is
     * incremented only after a successful non-empty page. Example: a refresh loads page 1 and sets
     * it to 2, so the first load-more asks for page 2.
     */
    private int mPage = 1;
    private TextView tvEmpty;
    private ImageView ivEmpty;
    private View emptyView;
    private String token = SPUtils.getString("token", "");
    private List<PerforCoachListBean.DataBean> dataBeans;
    /**
     * Sent as searchText. It changes only when the search button is tapped, so typing alone does
     * not change what a refresh sends.
     */
    private String keyName = "";
    private int totalPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfor_interview_notice_list;
    }

    @Override
    protected void initView() {
        // This must run before any field below is touched, since it fills them through the
        // ViewBinder.
        ButterKnife.bind(this);
        title_tv.setText("已发通知");
        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_top_left_tv.setHint("开始日期");
        common_double_top_right_tv.setHint("结束日期");
        common_double_bottom_key_et.setHint("请输入考核标题或员工姓名...");
        common_double_bottom_search_tv.setOnClickListener(this);
        mAdapter = new InterviewNoticeListAdapter(this);
        mAdapter.openLoadAnimation();
        // The adapter calls onLoadMoreRequested on this activity as the list nears its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // The empty view is inflated against the refresh layout without being attached, so it gets
        // fitting layout params. The adapter then shows it whenever its data is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // With a size of 1, load-more is triggered once the list is within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // Item clicks come from a touch listener on the RecyclerView, and the position is used to
        // index adapter.getData().
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // This call and the one in onResume are exclusive through isRefreshEveryTime. With false
        // (the default here) the list loads once at setup; with true it reloads on every resume
        // instead.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    private void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        // The row is read from the adapter's current data, so the position refers to whatever the
        // last setNewData or addData left there.
        PerforCoachListBean.DataBean dataBean = (PerforCoachListBean.DataBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putString("interviewNoticeID", dataBean.getInterviewNoticeID());
        // Only the notice id is passed, under the bundle key interviewNoticeID.
        startActivity(InterviewNoticeDetailActivity.class, bundle);
    }

    private void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:
                // getList reads startTime and endTime from these two text views, so whatever the
                // chooser leaves in them filters the next request. Picking a date does not itself
                // reload the list.
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, common_double_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only entry clears the filter to an empty string; otherwise
                // the trimmed text is used. The refresh that follows restarts from page 1.
                if (common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = "";
                } else {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                }
                onRefreshData();
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // id is the resultId passed to getList: 1 for a refresh, 2 for a load-more.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    String data = response.getData();
                    List<?> recordsBeanList = parseList(data);
                    dataBeans = (List<PerforCoachListBean.DataBean>) recordsBeanList;
                    if (recordsBeanList != null && recordsBeanList.size() > 0) {
                        // mPage advances only when the page had rows, so an empty refresh leaves
                        // it at 1.
                        mPage++;
                        mAdapter.setNewData(dataBeans);
                    } else {
                        // An empty or missing list still replaces the data, so old rows disappear
                        // and the empty view shows.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 is treated as an expired login: the activities tracked by
                    // ActivityCollector are closed and the login screen is started.
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    List<?> recordsBeanList = parseList(response.getData());
                    if (recordsBeanList != null && recordsBeanList.size() > 0) {
                        // Appended rows are followed by loadMoreComplete, so the adapter may ask
                        // for the next page. An empty page calls loadMoreEnd instead, which stops
                        // further load-more requests.
                        mAdapter.addData(recordsBeanList);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // mPage was not advanced, so retrying the failed footer asks for the same page
                    // again.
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
        switch (id) {
            case 1:
                break;
            case 2:
                // A failed load-more request leaves mPage unchanged, so a retry repeats the same
                // page.
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // With no network the refresh spinner is stopped here if it is showing.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // When a refresh finishes, the spinner stops and load-more, switched off in
                // onRefreshData, is enabled again.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // When a load-more finishes, pull-to-refresh, disabled in onLoadMoreRequested, is
                // enabled again.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // Paging is reset and load-more disabled before the request, so a load-more cannot run
        // alongside the refresh with a stale page number.
        mPage = 1;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }

    private void getList(int resultId) {
        HashMap<String, String> map = new HashMap<>();
        // The token is read from SPUtils on every request, not from the token field.
        map.put("token", SPUtils.getString("token", ""));
        map.put("searchText", keyName);
        // The dates come from the text views' text; the hints set in initView are not part of
        // getText.
        map.put("startTime", common_double_top_left_tv.getText().toString());
        map.put("endTime", common_double_top_right_tv.getText().toString());
        map.put("page", String.valueOf(mPage));
        // The reply reaches onResponse or onError carrying resultId, which tells those methods
        // whether to replace or append.
        netHelper.getRequest(resultId, HttpManager.getPerforInterviewList, map, null);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh stays off until onAfter(2), so a refresh cannot reset mPage in the
        // middle of a load-more.
        mSwipeRefreshLayout.setEnabled(false);
        getList(2);
    }

    protected String getParameter() {
        return null;
    }

    protected List<?> parseList(String result) {
        // Parses the JSON data string into PerforCoachListBean and returns its data list. Both
        // refresh and load-more replies go through this method.
        PerforCoachListBean perforCoachListBean = GsonTools.changeGsonToBean(result, PerforCoachListBean.class);
        List<PerforCoachListBean.DataBean> recodes = perforCoachListBean.getData();
        return recodes;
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
    }

    /**
     * A subclass can return true to reload on every resume instead of once in initView.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }
}
