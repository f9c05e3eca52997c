/*
 * Shows a paged, searchable list of personal action-plan completion entries and opens a detail
 * screen for a tapped entry. initView binds the views, sets up the adapter and calls
 * onRefreshData, which resets mPage to 1 and asks for the first page under request id 1. Scrolling
 * to the end calls onLoadMoreRequested for the next page under id 2, and tapping the type selector
 * fetches plan types under id 3. All three requests come back through onResponse and onAfter,
 * keyed by that id. They share mPage, keyName and the hint on state_tv as the query state, and
 * refresh and load-more each lock the other out until onAfter releases it.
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

/**
 * 个人达成率汇报界面
 */
public class EmplPlanRateListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * Next page to request. It is reset to 1 on refresh and advanced only after a non-empty page
     * arrives: a refresh loads page 1 and leaves mPage at 2, so the first load-more asks for page
     * 2.
     */
    private int mPage = 1;
    /**
     * Read once when the activity object is built and used only in the plan-type URL; getList
     * reads the token again for every list request.
     */
    private String token = SPUtils.getString("token", "");
    AutoSwipeRefreshLayout mSwipeRefreshLayout;

    RecyclerView mRecyclerView;
    LinearLayout left_bar_ll;
    LinearLayout state_ll;
    TextView state_tv;
    TextView title_tv, condition_title_tv;
    EditText common_double_bottom_key_et;
    TextView common_double_bottom_search_tv;
    private BaseQuickAdapter mAdapter;
    private View emptyView;
    private ImageView ivEmpty;
    private TextView tvEmpty;
    private int totalPage;
    /**
     * Trimmed search text sent as searchText; it is empty when the box is blank.
     */
    private String keyName = "";

    /**
     * Rows of the last first-page result, the same list handed to the adapter.
     */
    private List<ActionTaskListBean.DataBean> actionTaskListBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_plan_rate_list;
    }

    @Override
    protected void initView() {

        // Must run before any view field below is touched, since those fields stay null until
        // bound.
        ButterKnife.bind(this);

        title_tv.setText("个人计划汇报");
        left_bar_ll.setOnClickListener(this);
        state_ll.setOnClickListener(this);
        condition_title_tv.setText("行动计划类型:");
        common_double_bottom_key_et.setHint("输入年查询");
        common_double_bottom_search_tv.setOnClickListener(this);

        mAdapter = new ActionTaskListAdapter(this, 0);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Inflated against the refresh layout without being attached, so its layout params
        // resolve; the adapter shows it whenever its data is empty.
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
            public void onSimpleItemClick(BaseQuickAdapter adpater, View view, int position) {
                onItemClickListener(adpater, view, position);
            }
        });
        // With the default false, the list loads once here. A subclass returning true loads in
        // onResume instead, which also runs on first show.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Passes "0" as completionRateType, which makes the detail screen use the personal endpoint
     * and an empty departID, together with the tapped entry.
     */
    private void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle mBundle = new Bundle();
        ActionTaskListBean.DataBean dataBean = (ActionTaskListBean.DataBean) adapter.getData().get(position);
        mBundle.putString("completionRateType", "0");
        mBundle.putSerializable("actionTaskListBean", dataBean);
        startActivity(EmplPlanRateListDetailActivity.class, mBundle);
    }

    private void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {//判断view唯一的id
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only entry clears the filter; either way the list is
                // reloaded from page 1.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();

                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.state_ll:
                // Fetches the selectable plan types; the reply is handled under id 3 in
                // onResponse.
                netHelper.getOrPostRequest(3, getActionPlanType(), getParameter(), null);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // A null or empty result empties the list rather than keeping stale rows, and
                    // mPage then stays at 1.
                    List<ActionTaskListBean.DataBean> countBean = (List<ActionTaskListBean.DataBean>) parseList(response.getData(), 0);
                    actionTaskListBean = countBean;
                    if (countBean != null && countBean.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(actionTaskListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 means the session expired: every activity is closed and the login
                    // screen is opened.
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
                    List<ActionTaskListBean.DataBean> countBean2 = (List<ActionTaskListBean.DataBean>) parseList(response.getData(), 0);
                    if (countBean2 != null && countBean2.size() > 0) {
                        // Rows are appended and the footer is reset. mPage moves on only when rows
                        // arrived, so an empty page ends paging through loadMoreEnd.
                        mAdapter.addData(countBean2);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // A failed page shows the retry footer and leaves mPage unchanged, so a retry
                    // asks for the same page.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(EmplPlanRateListActivity.this, LoginActivity.class));
                        finish();
                    }

                }
                break;
            case 3:
                if (response.getCode() == 200) {
                    List<CountBeanList.DataBean> bean = (List<CountBeanList.DataBean>) parseList(response.getData(), 1);
                    if (bean != null && bean.size() > 0) {
                        // state_tv is handed to the selection dialog, and getList reads its hint
                        // as planTypeID.
                        UIUtils.showSelectDialog(EmplPlanRateListActivity.this, UIUtils.getDiaLog(bean), state_tv);
                    } else {
                        UIUtils.showToast("暂无可选择的行动计划类型");
                    }
                } else if (response.getCode() == 103) { //身份过期
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;

            default:
                break;
        }
    }


    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only load-more errors need local handling here: the footer switches to its retry state.
        switch (id) {
            case 2:
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner started by onRefreshData when no request can go out.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Runs after each request finishes. Id 1 stops the spinner and re-allows load-more, and id
        // 2 re-allows pull-to-refresh, undoing the locks set when each request began.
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
        mPage = 1;
        // Load-more stays off until the first page finishes, so a page-2 request cannot overlap
        // the refresh.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }

    private void getList(int i) {
        HashMap<String, String> param = new HashMap<>();
        param.put("token", SPUtils.getString("token", ""));
        param.put("searchText", keyName); //年份
        // The chosen plan type is taken from state_tv's hint, not from its text.
        param.put("planTypeID", state_tv.getHint().toString());
        param.put("page", String.valueOf(mPage));
        netHelper.getRequest(i, HttpManager.getEmplPlanRateList, param, null);
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * Null parameter passed to the plan-type request; subclasses may override it.
     */
    protected String getParameter() {
        return null;
    }

    public String getActionPlanType() {
        return HttpManager.getActionPlanType + "?token=" + token;
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is blocked while a page loads and is enabled again in onAfter for id 2.
        mSwipeRefreshLayout.setEnabled(false);
        getList(2);
    }

    /**
     * Selector 0 parses action-task rows and 1 parses plan-type options; any other value yields
     * null, which the callers' null checks treat as an empty result.
     */
    protected List<?> parseList(String str, int i) {
        switch (i) {
            case 0:
                return GsonTools.changeGsonToBean(str, ActionTaskListBean.class).getData();
            case 1:
                return GsonTools.changeGsonToBean(str, CountBeanList.class).getData();

            default:
                return null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) onRefreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
