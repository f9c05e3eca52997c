/*
 * Lists strategic action plans in a paged, pull-to-refresh list with a year search box and a
 * plan-type filter, and opens a plan's detail screen on tap. Requests go through netHelper with a
 * numeric result id, and onResponse, onError and onAfter branch on it. Id 1 reloads from page one,
 * 2 appends the next page, and 3 fetches the plan types for the filter dialog. mPage is the shared
 * page cursor: onRefreshData resets it, and it advances only when a page comes back non-empty.
 * While one kind of list load runs, the other trigger is disabled, and onAfter turns it back on.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.CountBeanList;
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

public class ActionPlanListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View
        .OnClickListener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.state_ll)
    LinearLayout state_ll;
    @BindView(R.id.state_tv)
    TextView state_tv;
    @BindView(R.id.condition_title_tv)
    TextView condition_title_tv;
    @BindView(R.id.common_double_bottom_key_et)
    EditText common_double_bottom_key_et;
    @BindView(R.id.common_double_bottom_search_tv)
    TextView common_double_bottom_search_tv;
    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Next page to request. For example, a refresh asks for page 1 and, if it gets rows, moves to
     * 2. A load-more then asks for 2 and, with rows, moves to 3. An empty page leaves the value
     * where it is.
     */
    private int mPage = 1;
    private int totalPage;
    private TextView tvEmpty;
    private ImageView ivEmpty;
    private BaseQuickAdapter mAdapter;
    private View emptyView;
    /**
     * Read once when the activity is created and used only for the plan-type URL. getList, by
     * contrast, reads the stored token afresh on every request.
     */
    private String token = SPUtils.getString("token", "");
    private List<ActionPlanListBean.DataBean> actionPlanListBean;
    /**
     * Search text sent as searchText; an empty string means no filter.
     */
    private String keyName = "";

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("战略行动计划管理");
        left_bar_ll.setOnClickListener(this);
        state_ll.setOnClickListener(this);
        condition_title_tv.setText("行动计划类型:");
        common_double_bottom_key_et.setHint("输入年查询");
        common_double_bottom_search_tv.setOnClickListener(this);
        mAdapter = new ActionPlanListAdapter(this, 0);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated against the refresh layout for its layout parameters but not attached, because
        // the adapter places it itself when the list is empty.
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
        // With the default false, the first load happens here. A true value leaves loading to
        // onResume, which then refreshes on every resume.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    private void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Passes the tapped row's bean whole as a Serializable. detailPage "0" makes the detail
        // screen show its task menu.
        ActionPlanListBean.DataBean actionPlan = (ActionPlanListBean.DataBean) adapter.getData().get(position);
        bundle.putString("title", "战略行动计划详情");
        bundle.putString("detailPage", "0");
        bundle.putSerializable("actionPlanListBean", actionPlan);
        startActivity(ActionPlanDetailActivity.class, bundle);
    }

    private void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.state_ll:
                // Loads the plan types as result 3; getParameter supplies no extra parameters
                // here.
                netHelper.getOrPostRequest(3, getActionPlanType(), getParameter(), null);
                break;
            case R.id.common_double_bottom_search_tv:
                // Blank or whitespace-only input clears the search. Either way the list restarts
                // from page 1.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int resultId) {
        switch (resultId) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    List<ActionPlanListBean.DataBean> bean = (List<ActionPlanListBean.DataBean>) parseList(response
                            .getData(), 0);
                    actionPlanListBean = bean;
                    // A non-empty first page replaces the adapter's data and moves mPage past 1.
                    // An empty result installs a fresh empty list, so the empty view shows and
                    // mPage stays at 1.
                    if (bean != null && bean.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(actionPlanListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<ActionPlanListBean.DataBean>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 is handled as an expired session: all activities are closed, login
                    // is started and this screen finishes.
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
                    List<ActionPlanListBean.DataBean> afterBean = (List<ActionPlanListBean.DataBean>) parseList
                            (response.getData(), 0);
                    // Rows are appended and the footer reset, so further pages can be requested.
                    // An empty page instead marks the end of the list.
                    if (afterBean != null && afterBean.size() > 0) {
                        mAdapter.addData(afterBean);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // A failed page puts the footer in its failure state and leaves mPage
                    // unchanged, so a retry asks for the same page.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 3:
                if (response.getCode() == 200) {
                    List<CountBeanList.DataBean> states = (List<CountBeanList.DataBean>) parseList(response.getData(),
                            1);
                    if (states != null && states.size() > 0) {
                        // state_tv is passed to the dialog. getList later sends that view's hint
                        // as planTypeID, and no reload is started here.
                        UIUtils.showSelectDialog(ActionPlanListActivity.this, UIUtils.getDiaLog(states), state_tv);
                    } else {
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
        // Only a load-more request needs its footer reset here on error.
        if (resultId == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner so a refresh that could not be sent does not keep spinning.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

    }

    @Override
    protected void onAfter(int resultId) {
        super.onAfter(resultId);
        // Runs after a request finishes. Ending a refresh stops the spinner and lets load-more
        // fire again. Ending a load-more re-enables pull-to-refresh, undoing what onRefreshData
        // and onLoadMoreRequested disabled.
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
        // Load-more is disabled before the request so scrolling cannot fetch a later page while
        // page 1 is still being replaced.
        mPage = 1;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);

    }

    private void getList(int resultId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("searchText", keyName);
        // The plan-type filter comes from state_tv's hint, not its text.
        map.put("planTypeID", state_tv.getHint().toString());
        map.put("page", String.valueOf(mPage));
        netHelper.getRequest(resultId, HttpManager.getActionPlanList, map, null);
    }

    /**
     * Builds the plan-type URL with the token as a query parameter, using the token captured at
     * creation.
     */
    public String getActionPlanType() {
        return HttpManager.getActionPlanType + "?token=" + token;
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while a page is fetched, so a refresh cannot reset mPage
        // mid-load.
        mSwipeRefreshLayout.setEnabled(false);
        getList(2);

    }

    /**
     * Type 0 parses a page of action plans and type 1 a list of plan types, returning only the
     * data list; any other type yields null.
     */
    protected List<?> parseList(String json, int type) {
        switch (type) {
            case 0:
                ActionPlanListBean team = GsonTools.changeGsonToBean(json, ActionPlanListBean.class);
                return team.getData();
            case 1:
                CountBeanList states = GsonTools.changeGsonToBean(json, CountBeanList.class);
                return states.getData();
            default:
                return null;
        }
    }

    /**
     * Hook that returns false here. Returning true would refresh on every onResume instead of once
     * during initView.
     */
    protected boolean isRefreshEveryTime() {
        return false;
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

    protected String getParameter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_action_plan_list;
    }
}
