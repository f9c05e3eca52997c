/*
 * Shows a paged, searchable list of action-plan breakdown entries for the plan id passed in the
 * launching intent, and opens a detail screen for a tapped row. initView binds the views, sets up
 * the adapter, swipe refresh and search, and then loads once through onRefreshData. Every request
 * goes through getList with a result id: 1 replaces the list from page one and 2 appends the next
 * page. onResponse, onError and onAfter all branch on that id. mPage is shared state that is reset
 * to 1 on refresh and advances only after a non-empty page arrives.
 */
package com.dalvoto.manage.ui.activity.hr.strategic_target;

import android.app.Activity;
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
import com.dalvoto.manage.ui.activity.hr.strategic_target.adapter.ActionPlanListAdapter;
import com.dalvoto.manage.ui.activity.hr.strategic_target.bean.ActionPlanListBean;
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

public class ActionPlanListDetailActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    LinearLayout left_bar_ll;
    TextView title_tv;
    EditText common_double_bottom_key_et;
    TextView common_double_bottom_search_tv;
    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    private BaseQuickAdapter mAdapter;
    /**
     * This is the next page to request, and getList reads it at send time. Example: a refresh
     * sends page 1, a non-empty reply makes it 2, the next load-more sends 2, and another
     * non-empty reply makes it 3.
     */
    private int mPage = 1;
    private int totalPage;
    private View emptyView;
    private TextView tvEmpty;
    private ImageView ivEmpty;
    private List<ActionPlanListBean.DataBean> actionPlanListBean;
    /**
     * Plan id taken from the intent extra "id" and sent as the id parameter on every request.
     */
    private String id = "";
    private String token = SPUtils.getString("token", "");
    /**
     * Search text sent as searchText, where an empty string means no filter. It persists across
     * refresh and load-more until the search button changes it.
     */
    private String keyName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_action_plan_list_detail;
    }

    @Override
    protected void initView() {
        // This must run first, because every statement below uses fields that the generated binder
        // fills.
        ButterKnife.bind(this);
        title_tv.setText("行动计划任务分解");
        left_bar_ll.setOnClickListener(this);
        id = getIntent().getStringExtra("id");
        common_double_bottom_key_et.setHint("输入部门名称查询");
        common_double_bottom_search_tv.setOnClickListener(this);

        mAdapter = new ActionPlanListAdapter(this, 1);
        mAdapter.openLoadAnimation();
        // The library calls onLoadMoreRequested when the list nears its end. onRefreshData
        // switches this off, and onAfter for result 1 switches it back on.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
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
        // isRefreshEveryTime returns false here, so the single automatic load happens in initView
        // and onResume does not reload.
        if (!isRefreshEveryTime()) {
            // 进入页面自动加载一次
            onRefreshData();
        }
    }

    private void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        ActionPlanListBean.DataBean mBean = (ActionPlanListBean.DataBean) adapter.getData().get(position);
        bundle.putString("title","行动计划部门分解详情");
        bundle.putString("detailPage","1");
        // The detail screen receives the whole row under actionPlanListBean through
        // putSerializable, so DataBean has to remain Serializable.
        bundle.putSerializable("actionPlanListBean", mBean);
        startActivity(ActionPlanDetailActivity.class,bundle);
    }

    //设置recyclerView的LayoutManager
    @SuppressWarnings("unchecked")
    private void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    protected String getParameter() {
        return null;
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_double_bottom_search_tv:
                // Whitespace-only input counts as empty and clears the filter. Otherwise the
                // trimmed text becomes the filter. In both cases the list reloads from page one.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200 together with RESULT_OK triggers a reload from page one; any other
        // result leaves the list unchanged.
        if (200 == requestCode && resultCode == Activity.RESULT_OK) {
            onRefreshData();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int resultId) {
        switch (resultId) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // For result 1 (refresh), the adapter data is replaced. An empty or null page
                    // shows the empty view, and mPage stays at 1.
                    List<ActionPlanListBean.DataBean> list = (List<ActionPlanListBean.DataBean>) parseList(response.getData());
                    actionPlanListBean = list;
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(actionPlanListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    // Code 103 is treated as an expired session: every activity is closed through
                    // ActivityCollector and the login screen is opened.
                    isNotTwohundred(response);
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
                    // For result 2 (load-more), a non-empty page is appended and mPage advances.
                    // An empty page marks the end, so no further load-more fires.
                    List<ActionPlanListBean.DataBean> list = (List<ActionPlanListBean.DataBean>) parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Any non-200 code, 103 included, puts the load-more footer into its failed
                    // state.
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
    protected void onError(Call call, Exception e, int resultId) {
        super.onError(call, e, resultId);
        // Only the load-more request gets extra handling here, which is marking its footer as
        // failed.
        if (resultId == 2) {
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
    protected void onAfter(int resultId) {
        super.onAfter(resultId);
        // Each case undoes what the matching request switched off. Result 1 ends the refresh
        // spinner and re-enables the load-more that onRefreshData disabled. Result 2 re-enables
        // the swipe gesture that onLoadMoreRequested disabled, which keeps refresh and load-more
        // from running at the same time.
        switch (resultId) {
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
        // Load-more is off while page one loads, so reaching the list end cannot request page 2
        // before the list has been replaced.
        mPage = 1;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }

    /**
     * 获取列表
     */
    private void getList(int resultId) {
        HashMap<String, String> map = new HashMap<>();
        // The token is read from preferences on each call, not from the token field.
        map.put("token", SPUtils.getString("token", ""));
        map.put("searchText", keyName);
        map.put("id", id);
        map.put("page", String.valueOf(mPage));
        netHelper.getRequest(resultId, HttpManager.getActionPlanListDetail, map, null);
    }

    @Override
    public void onLoadMoreRequested() {
        // Swipe refresh stays disabled until onAfter handles result 2.
        mSwipeRefreshLayout.setEnabled(false);
        getList(2);
    }

    /**
     * 解析json
     */
    protected List<?> parseList(String data) {
        // Parses the response's data string as an ActionPlanListBean and returns its data list,
        // which onResponse then casts to DataBean.
        return GsonTools.changeGsonToBean(data, ActionPlanListBean.class).getData();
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
