/*
 * Shows a paged, filterable list of company action tasks and opens a detail screen for a tapped
 * row. A reload (pull to refresh, search button, start-up) requests page 1 with id 1, and
 * scrolling near the end requests the next page with id 2. onResponse and onAfter then update the
 * adapter, the spinner and the page counter. Filters come from the search box, a plan-type dialog
 * fed by request id 3, and a department picked on another screen and delivered through EventBus. A
 * version counter drops page results that arrive after a newer reload has started.
 */
package com.dalvoto.manage.ui.activity.hr.strategic_target;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CompanyActionTaskListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {


    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    //==========筛选条件===============
    @BindView(R.id.common_double_top_left_ll)
    LinearLayout common_double_top_left_ll;
    @BindView(R.id.common_double_top_right_ll)
    LinearLayout common_double_top_right_ll;
    /**
     * getList reads this view's hint, not its text, as the plan type id. While the hint still
     * equals the placeholder set in initView, no plan type filter is sent.
     */
    @BindView(R.id.common_double_top_left_tv)
    TextView common_double_top_left_tv;//行动计划类型
    /**
     * Shows the department name from getEventBus, while its hint holds that department's id, which
     * getList sends as departID.
     */
    @BindView(R.id.common_double_top_right_tv)
    TextView common_double_top_right_tv;//部门
    @BindView(R.id.common_double_bottom_key_et)
    EditText common_double_bottom_key_et;
    @BindView(R.id.common_double_bottom_search_tv)
    TextView common_double_bottom_search_tv;
    //==========基础属性
    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    private BaseQuickAdapter mAdapter;
    /**
     * Next page to request. It is reset to 1 on every reload and advanced only after a non-empty
     * page arrives. For example, 1 becomes 2 after the first load, 2 becomes 3 after the first
     * page added by scrolling, and an empty result leaves it unchanged.
     */
    private int mPage = 1;
    private int totalPage;
    private View emptyView;
    private TextView tvEmpty;
    private ImageView ivEmpty;
    private List<ActionTaskListBean.DataBean> actionTaskListBean;
    /**
     * Read once when the activity is created and used only in the plan-type URL. getList reads the
     * token again on every call.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Set only when the search button is tapped, so typing alone does not change the query.
     */
    private String keyName = "";
    /**
     * Raised on every reload, and copied into mLoadMoreVersion when a page request starts. If a
     * reload happens in between, the two differ and that page's result is ignored.
     */
    private int mListVersion;
    private int mLoadMoreVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_action_task_list;
    }


    protected String getParameter() {
        return null;
    }


    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Needed for getEventBus to receive department picks. It is paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(CompanyActionTaskListActivity.this);
        title_tv.setText("公司行动任务");
        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_top_left_tv.setHint("行动计划类型");
        common_double_bottom_key_et.setHint("输入年/部门查询");
        common_double_bottom_search_tv.setOnClickListener(this);


        mAdapter = new ActionTaskListAdapter(this, 1);
        // 开启加载动画
        mAdapter.openLoadAnimation();
        // 设置监听事件
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // 初始化EmptyView
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);


        // 设置空布局
        mAdapter.setEmptyView(emptyView);
        // 设置自定义的LoadMoreView，当然也可以用系统的，这里略，使用系统的LoadMoreView只需移除即可
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // 距底部1项时触发自动加载更多
        mAdapter.setAutoLoadMoreSize(1);
        // 设置样式
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // 监听SwipeRefreshLayout
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        // 设置管理器
        setRecyclerViewManager();
        //设置Adapter
        mRecyclerView.setAdapter(mAdapter);
        //Item的监听
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // With the default false, the first load happens here. A subclass returning true loads in
        // onResume instead, which also runs after creation.
        if (!isRefreshEveryTime()) onRefreshData();

    }

    /**
     * Takes the tapped row from the adapter's current data and passes its id and departID, with
     * actionTaskType "2", to the detail screen.
     */
    private void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        ActionTaskListBean.DataBean dataBean = (ActionTaskListBean.DataBean) adapter.getData().get(position);
        bundle.putString("actionTaskType", "2");
        bundle.putString("id", dataBean.getId());
        bundle.putString("departID", dataBean.getDepartID());
        startActivity(ActionTaskListDetailActivity.class, bundle);

    }


    /**
     * 设置管理器
     */
    private void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(CompanyActionTaskListActivity.this, mRecyclerView);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:
                // Fetches the plan types. onResponse case 3 shows them in a select dialog bound to
                // the left text view.
                netHelper.getOrPostRequest(3, getActionPlanType(), getParameter(), null);
                break;
            case R.id.common_double_top_right_ll:
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                // The chosen department comes back as a DeptEvb event handled in getEventBus, not
                // as an activity result.
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.common_double_bottom_search_tv:
                // Surrounding blanks are trimmed, and a blank entry clears the keyword. Either way
                // the list reloads from page 1.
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
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            // Page 1 replaces the adapter data. An empty or missing list sets an empty list
            // instead, so the empty view shows and mPage stays at 1.
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    List<ActionTaskListBean.DataBean> list = (List<ActionTaskListBean.DataBean>) parseList(response.getData(), 0);
                    actionTaskListBean = list;
                    if (null != list && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(actionTaskListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every collected activity and returns to the login screen.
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
                    // A page requested before the latest reload belongs to the old list.
                    if (mLoadMoreVersion != mListVersion) break;
                    List<ActionTaskListBean.DataBean> resultList = (List<ActionTaskListBean.DataBean>) parseList(response.getData(), 0);
                    // An empty page ends paging for the footer. A non-empty page is appended and
                    // the footer is reset for the next request.
                    if (resultList == null || resultList.size() <= 0) {
                        //数据全部加载完毕
                        mAdapter.loadMoreEnd();
                    } else {
                        //成功获取更多数据
                        mAdapter.addData(resultList);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    }
                } else {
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
            case 3:
                if (response.getCode() == 200) {
                    // Plan types are parsed as CountBeanList, and an empty result only shows a
                    // toast.
                    List<?> resultList = parseList(response.getData(), 1);
                    if (resultList != null && resultList.size() > 0) {
                        UIUtils.showSelectDialog(this, UIUtils.getDiaLog(resultList), common_double_top_left_tv);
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
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a failed page request needs extra handling here: its footer is marked as failed.
        switch (id) {
            case 2:
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner that a reload may have started, since no response will arrive to stop
        // it.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // A finished reload stops the spinner and re-allows paging, which onRefreshData
                // disabled.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Re-allows pull to refresh, which onLoadMoreRequested disabled while the page was
                // in flight.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }


    @Override
    public void onRefreshData() {
        mPage = 1;
        // The version bump invalidates any page request already sent against the old list. Paging
        // stays off until onAfter case 1, so no page 2 request starts before page 1 returns.
        mListVersion++;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }

    private void getList(int id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("searchText", keyName);
        // A hint still equal to its placeholder sends an empty id, meaning no filter. Any other
        // hint is sent as the id.
        map.put("planTypeID", common_double_top_left_tv.getHint().equals("行动计划类型") ? "" : common_double_top_left_tv.getHint().toString());
        map.put("departID", !common_double_top_right_tv.getHint().equals("部门") ? common_double_top_right_tv.getHint().toString() : "");
        map.put("page", String.valueOf(mPage));
        netHelper.getRequest(id, HttpManager.getCompanyActionTaskList, map, null);
    }

    public String getActionPlanType() {
        // Puts the token into the query string, not a parameter map.
        return HttpManager.getActionPlanType + "?token=" + token;
    }


    @Override
    public void onLoadMoreRequested() {
        // Blocking pull to refresh keeps a reload from starting during the page request. The
        // search button can still reload, which is why the version is recorded too.
        mSwipeRefreshLayout.setEnabled(false);
        mLoadMoreVersion = mListVersion;
        getList(2);
    }

    /**
     * resultId 0 parses a task list and 1 a plan-type list. Any other value returns null.
     */
    protected List<?> parseList(String data, int resultId) {
        switch (resultId) {
            case 0:
                ActionTaskListBean actionTaskListBean = GsonTools.changeGsonToBean(data, ActionTaskListBean.class);
                return actionTaskListBean.getData();
            case 1:
                CountBeanList countBeanList = GsonTools.changeGsonToBean(data, CountBeanList.class);
                return countBeanList.getData();
        }
        return null;
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) onRefreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(CompanyActionTaskListActivity.this);
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only events of type "1" are applied. The name becomes the visible text and the id goes
        // into the hint for getList.
        if (deptEvb.getType().equals("1")) {//部门
            common_double_top_right_tv.setText(deptEvb.getDeptName());
            common_double_top_right_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }

}
