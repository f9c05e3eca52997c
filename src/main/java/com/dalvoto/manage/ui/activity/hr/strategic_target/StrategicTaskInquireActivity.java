/*
 * Shows a paged, searchable list of company action tasks and opens the detail screen for the row
 * tapped. A refresh resets the page counter to 1 and sends request 1, which replaces the list.
 * Scrolling to the end sends request 2 with the current counter, which appends rows. Each
 * successful, non-empty response advances mPage, so the next load-more asks for the following
 * page. Each path turns off the other while it runs, and onAfter turns it back on. Code 103 on
 * either request sends the user to login.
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

/**
 * 战略任务查询 页面
 */
public class StrategicTaskInquireActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    LinearLayout left_bar_ll;
    TextView title_tv;
    EditText common_double_bottom_key_et;
    TextView common_double_bottom_search_tv;
    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Created as ActionTaskListAdapter in initView; the refresh path replaces its data and the
     * load-more path appends to it.
     */
    private BaseQuickAdapter mAdapter;
    /**
     * Next page to request. Example: a refresh asks for page 1 and, on rows, sets this to 2; a
     * load-more then fetches page 2 and sets it to 3.
     */
    private int mPage = 1;
    private List<ActionTaskListBean.DataBean> actionTaskListBean;  //查询结果
    private View emptyView;
    private TextView tvEmpty;
    private ImageView ivEmpty;

    private String token = SPUtils.getString("token", "");
    private String emplId = SPUtils.getString("emplId", "");
    private int totalPage;

    /**
     * Kept between requests, so refreshes and load-mores go on filtering by the last searched text
     * until a new search changes it.
     */
    private String keyName = "";  //输入框内容

    @Override
    protected int getLayoutId() {
        return R.layout.activity_strategic_task_inquire;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("战略任务查询");
        left_bar_ll.setOnClickListener(this);
        common_double_bottom_key_et.setHint("输入年...");
        common_double_bottom_search_tv.setOnClickListener(this);

        mAdapter = new ActionTaskListAdapter(this, 1);
        mAdapter.openLoadAnimation();
        // Load-more is tied to mRecyclerView; onRefreshData switches it off and onAfter switches
        // it back on.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        // This view shows when a refresh returns no rows and the adapter is handed an empty list.
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // With size 1, the next page is requested when the list scrolls to within one item of its
        // end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull follows the same path as the search button and the first load, starting over from
        // page 1.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // With the default false, the list loads once here. A subclass returning true loads in
        // onResume instead, which also runs on first show, so startup fetches only once either
        // way.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    private void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {

        Bundle bundle = new Bundle();
        // position indexes the adapter's current data, which holds ActionTaskListBean.DataBean
        // rows from both request paths.
        ActionTaskListBean.DataBean actionTaskListBean = (ActionTaskListBean.DataBean) adapter.getData().get(position);
        // The detail screen receives type "3" plus the task and department ids, not the whole row.
        bundle.putString("actionTaskType", "3");
        bundle.putString("id", actionTaskListBean.getId());
        bundle.putString("departID", actionTaskListBean.getDepartID());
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
            case R.id.common_double_bottom_search_tv:  //搜索
                // Blank or whitespace-only input clears the filter; otherwise the trimmed text
                // becomes the key. Either way the list restarts from page 1.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 200 combined with RESULT_OK reloads the list from page 1.
        if (200 == requestCode && resultCode == RESULT_OK) {
            onRefreshData();
        }
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void onResponse(BaseResponse response, int resultId) {
        switch (resultId) {
            case 1:
                // Page 1 replaces everything. A null or empty list clears the adapter, which shows
                // the empty view, and mPage stays at 1.
                if (response.getCode() == 200) {

                    List<?> items = parseList(response.getData());
                    actionTaskListBean = (List<ActionTaskListBean.DataBean>) items;
                    if (items != null && items.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(actionTaskListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    // The base handler runs for any non-200 code before the 103 check tears down
                    // all activities and opens login.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {  //登陆过期
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                // A page with rows is appended and load-more is marked complete. An empty page
                // calls loadMoreEnd and leaves mPage unchanged.
                if (response.getCode() == 200) {
                    List<?> items = parseList(response.getData());
                    if (items != null && items.size() > 0) {
                        mAdapter.addData(items);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // mPage is not advanced on failure, so a later load-more asks for the same
                    // page again.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {  //登录过期
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int resultId) {
        super.onError(call, e, resultId);

        // A failed load-more is reported to the adapter; a failed refresh gets no handling here
        // beyond the base class.
        switch (resultId) {
            case 1:
                break;
            case 2:
                mAdapter.loadMoreFail();
                break;
            default:
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Without a network the spinner started in onRefreshData is stopped here.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int resultId) {
        super.onAfter(resultId);
        switch (resultId) {
            case 1:
                // Ends a refresh: the spinner stops, and load-more, which onRefreshData disabled,
                // is allowed again.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Ends a load-more: pull-to-refresh, which onLoadMoreRequested disabled, is
                // allowed again.
                mSwipeRefreshLayout.setEnabled(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefreshData() {
        mPage = 1;
        // Load-more is disabled before the request so it cannot append to the list while page 1 is
        // replacing it.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }

    /**
     * 1:刷新，2：加载
     */
    private void getList(int one) {
        // "one" is both the request id and the mode, 1 for refresh and 2 for load-more, and
        // onResponse, onError and onAfter match on it. planTypeID and departID are sent empty on
        // every call here.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("searchText", keyName);  //关键字
        map.put("planTypeID", "");                       //任务类型 默认（""）
        map.put("departID", "");                         //部门ID  默认（""）
        map.put("page", String.valueOf(mPage));
        netHelper.getRequest(one, HttpManager.getCompanyActionTaskList, map, null);
    }

    @Override
    public void onLoadMoreRequested() {
        // Disabling pull-to-refresh here stops a refresh from resetting mPage while this page is
        // being fetched.
        mSwipeRefreshLayout.setEnabled(false);
        getList(2);
    }

    protected List<?> parseList(String o) {
        // Parses the raw response data as ActionTaskListBean and returns its row list; callers
        // treat a null or empty result as no rows.
        return GsonTools.changeGsonToBean(o, ActionTaskListBean.class).getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counterpart of the check in initView: only a subclass returning true reloads on every
        // resume.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
