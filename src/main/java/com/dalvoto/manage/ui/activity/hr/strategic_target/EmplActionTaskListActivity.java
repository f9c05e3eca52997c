/*
 * Shows a paged, searchable list of employee action tasks and opens a detail screen when a row is
 * tapped. initView binds the views, configures the adapter and the swipe-refresh layout, then
 * starts the first load. Each request goes out through netHelper with a result id (1 refresh, 2
 * load-more, 3 plan-type list), and onResponse, onError and onAfter switch on that id. The refresh
 * and load-more paths share mPage, the swipe layout's enabled state and mLoadMoreStale, so a
 * refresh started during a load-more discards that load-more's reply.
 */
package com.dalvoto.manage.ui.activity.hr.strategic_target;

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
import com.dalvoto.manage.model.bean.evenbusBean.CountBeanList;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.strategic_target.adapter.ActionTaskListAdapter;
import com.dalvoto.manage.ui.activity.hr.strategic_target.bean.ActionTaskListBean;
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

public class EmplActionTaskListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    LinearLayout left_bar_ll;
    TextView title_tv;
    LinearLayout state_ll;
    TextView condition_title_tv;
    EditText common_double_bottom_key_et;
    TextView common_double_bottom_search_tv;
    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    TextView state_tv;


    private BaseQuickAdapter mAdapter;
    /**
     * Next page to request. Each refresh resets it to 1, and it advances only after a reply that
     * contained rows.
     */
    private int mPage = 1;
    private int totalPage;
    private View emptyView;
    private TextView tvEmpty;
    private ImageView ivEmpty;
    private List<ActionTaskListBean.DataBean> actionTaskListBean;
    /**
     * Read once when the activity is created; only getActionPlanType uses it, while getList reads
     * the token again for each request.
     */
    private String token = SPUtils.getString("token", "");
    private String keyName = "";
    /**
     * True while an in-flight load-more reply belongs to a list that a later refresh has replaced.
     * onRefreshData sets it and onAfter clears it for result 2.
     */
    private boolean mLoadMoreStale = false;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_action_task_list;
    }

    protected String getParameter() {
        return null;
    }

    /**
     * Returning false makes initView do the first load and keeps onResume from reloading.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    protected void initView() {
        // Must run before any view field below is touched, because the fields stay null until
        // bound.
        ButterKnife.bind(this);
        title_tv.setText("员工行动任务");
        left_bar_ll.setOnClickListener(this);
        state_ll.setOnClickListener(this);
        condition_title_tv.setText("行动计划类型:");
        common_double_bottom_key_et.setHint("输入年查询");
        common_double_bottom_search_tv.setOnClickListener(this);

        mAdapter = new ActionTaskListAdapter(this, 0);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Passing the swipe layout as parent with attachToRoot false gives the empty view layout
        // params without adding it to that layout; the adapter shows it when its data list is
        // empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        // 适配并处理 加载更多
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        // 刷新
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Swipe-down runs the same reset-and-reload path as the search button.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        // 适配RecyclerView
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        if (!isRefreshEveryTime()) {
            // 第一次进来时请求数据
            onRefreshData();
        }
    }

    private void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Position indexes the adapter's current data, which onResponse fills with
        // ActionTaskListBean.DataBean items, so the cast holds for rows of this list.
        ActionTaskListBean.DataBean actionTaskListBean = (ActionTaskListBean.DataBean) adapter.getData().get(position);
        // The detail screen receives type "0" plus the row's id, department id and employee id.
        bundle.putString("actionTaskType","0");
        bundle.putString("id", actionTaskListBean.getId());
        bundle.putString("departID", actionTaskListBean.getDepartID());
        bundle.putString("emplID", actionTaskListBean.getEmplID());
        startActivity(ActionTaskListDetailActivity.class, bundle);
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

            case R.id.state_ll:
                // Fetches plan types as result 3; getParameter returns null, so the params
                // argument is null and the token travels only in the URL.
                netHelper.getOrPostRequest(3,
                        getActionPlanType(),
                        getParameter(),
                        null);
                break;
            case R.id.common_double_bottom_search_tv: //查询
                // A blank or whitespace-only entry clears the filter; otherwise the trimmed text
                // becomes searchText for every later page.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                }else{
                    keyName = "";
                }
                // The search restarts from page 1 instead of filtering the rows already shown.
                onRefreshData();
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int resultId) {
        switch (resultId) {
            case 1:
                // Refresh reply: the whole list is replaced, and mPage moves from 1 to 2 only when
                // rows came back, so the next load-more asks for page 2.
                if (response.getCode() == 200) {
                    Object data = response.getData();
                    List<?> list = parseList(response.getData(), 0);
                    actionTaskListBean = (List<ActionTaskListBean.DataBean>) list;
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(actionTaskListBean);
                    } else {
                        // An empty reply still clears the old rows, so the empty view appears.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 means the session expired: every tracked activity is closed and the
                    // login screen is opened.
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                // A refresh began after this load-more was sent, so its rows belong to the old
                // list and the reply is dropped. For example, if page 3 was pending when the user
                // searched, its rows would otherwise be appended under the new page 1 results and
                // advance mPage.
                if (mLoadMoreStale) {
                    break;
                }
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData(), 0);
                    if (list != null && list.size() > 0) {
                        // Rows are appended before mPage advances, so once pages 1 and 2 have
                        // loaded, mPage is 3.
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page marks the end, so the adapter stops requesting more.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    // The failed footer lets the user retry the same page, since mPage was not
                    // advanced.
                    mAdapter.loadMoreFail();
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 3://获取行动计划类型
                if (response.getCode() == 200) {
                    // The plan-type reply uses parser 1 (CountBeanList); a non-empty list opens a
                    // select dialog tied to state_tv.
                    List<?> dataList = parseList(response.getData(), 1);
                    if (dataList != null && dataList.size() > 0) {
                        UIUtils.showSelectDialog(this, UIUtils.getDiaLog(dataList), state_tv);
                    }else{
                        UIUtils.showToast("暂无可选择的行动计划类型");
                    }
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int resultId) {
        super.onError(call, e, resultId);
        // The footer is reset only when the failed load-more is still current; a stale one is left
        // alone because the refresh now owns the list.
        if (resultId == 2 && !mLoadMoreStale) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner that onRefreshData started, so it does not keep running after a
        // no-network signal.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int resultId) {
        super.onAfter(resultId);
        switch (resultId) {
            case 1:
                // onRefreshData turned load-more off so it cannot start mid-refresh; it is turned
                // back on here whatever the outcome.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;

            case 2:
                // Pairs with onLoadMoreRequested, which disables swipe so a refresh cannot start
                // by gesture while a page loads; clearing mLoadMoreStale here ends the discard
                // window.
                mSwipeRefreshLayout.setEnabled(true);
                mLoadMoreStale = false;
                break;
        }
    }

    @Override
    public void onRefreshData() {
        mPage = 1;
        // A disabled swipe layout means a load-more is still in flight, so its reply is marked
        // stale before the new page 1 request goes out.
        mLoadMoreStale = !mSwipeRefreshLayout.isEnabled();
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }

    private void getList(int i) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("searchText",keyName);
        // planTypeID is taken from state_tv's hint text; state_tv is the view handed to the
        // plan-type select dialog for result 3.
        map.put("planTypeID",state_tv.getHint().toString());
        // The same map serves refresh (id 1) and load-more (id 2); only mPage and the id differ.
        map.put("page", String.valueOf(mPage));
        netHelper.getRequest(i, HttpManager.getEmplActionTaskList, map, null);
    }

    public String getActionPlanType() {
        // Here the token goes in as a query parameter instead of a map entry.
        return HttpManager.getActionPlanType + "?token=" + token;
    }

    @Override
    public void onLoadMoreRequested() {
        // Stays disabled until onAfter runs for result 2, which also lets onRefreshData detect an
        // in-flight load-more.
        mSwipeRefreshLayout.setEnabled(false);
        getList(2);
    }

    protected List<?> parseList(String responseStr, int i) {
        // Index 0 parses task rows and 1 parses plan types. Any other index yields null, which the
        // callers treat like an empty list.
        switch (i) {
            case 0:
                return GsonTools.changeGsonToBean(responseStr, ActionTaskListBean.class).getData();
            case 1:
                return GsonTools.changeGsonToBean(responseStr, CountBeanList.class).getData();
        }
        return null;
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
}
