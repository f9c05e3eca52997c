/*
 * Shows a paged, searchable list of performance coaching records that can be filtered by
 * department, and opens a detail screen for a tapped row. initView binds the views, sets up the
 * listeners and starts the first refresh. getList sends request id 1 for a refresh or id 2 for the
 * next page, and onResponse, onError and onAfter branch on that same id. Both paths share mPage:
 * onRefreshData resets it to 1 and each non-empty response moves it forward. The department filter
 * arrives as an EventBus DeptEvb event.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.performance.adapter.PerforCoachListAdapter;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 绩效辅导-列表
 */
public class PerforCoachListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.state_ll)
    LinearLayout state_ll;
    @BindView(R.id.state_tv)
    TextView state_tv;
    @BindView(R.id.common_double_bottom_search_tv)
    TextView common_double_bottom_search_tv;
    @BindView(R.id.common_double_bottom_key_et)
    EditText common_double_bottom_key_et;
    @BindView(R.id.condition_title_tv)
    TextView condition_title_tv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;
    private BaseQuickAdapter mAdapter;
    private View emptyView;
    private ImageView ivEmpty;
    private TextView tvEmpty;

    /**
     * Holds the list from the latest page-1 response; load-more pages go straight into the adapter
     * instead.
     */
    private List<PerforCoachListBean.DataBean> dataBeans;
    /**
     * Next page to request. For example, a refresh asks for page 1 and a non-empty result moves
     * this to 2. The next load-more then asks for page 2 and, if rows come back, moves it to 3.
     */
    private int mPage = 1;
    private String token = (String) SPUtils.getString("token", "");
    /**
     * Trimmed search text from the last tap on the search button. Load-more requests reuse it, so
     * text typed but not yet searched has no effect on later pages.
     */
    private String keyName = "";
    private int totalPage;//总页数
    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfor_coach_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        //注册Eventbus
        EventBus.getDefault().register(this);
        title_tv.setText("绩效辅导");
        left_bar_ll.setOnClickListener(this);
        state_ll.setOnClickListener(this);
        condition_title_tv.setText("部门:");
        common_double_bottom_key_et.setHint("输入标题/员工姓名...");
        common_double_bottom_search_tv.setOnClickListener(this);
        mAdapter = new PerforCoachListAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            onRefreshData();
        });
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);

            }

        });
        // isRefreshEveryTime returns false in this class, so the first page loads once here and
        // onResume does not reload it.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    private void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's own data list, which holds the DataBean rows from both
        // refresh and load-more responses.
        PerforCoachListBean.DataBean dataBean = (PerforCoachListBean.DataBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putString("perforCoachID",dataBean.getPerforCoachID());
        startActivity(PerforCoachDetailActivity.class, bundle);
    }

    private void setRecyclerViewManager() {
        //mRecyclerView初始化
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.state_ll:
                // Opens the department picker with role "all"; this screen reads the chosen
                // department only through getEventBus, not through an activity result.
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.common_double_bottom_search_tv:
                // Blank or whitespace-only input clears the filter, and every search starts again
                // from page 1 through onRefreshData.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
        }
    }

    protected String getParameter() {
        return null;
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    List<?> list = parseList(response.getData());
                    dataBeans = (List<PerforCoachListBean.DataBean>) list;
                    // A null or empty first page still calls setNewData with an empty list, so old
                    // rows are cleared and the empty view shows. mPage moves forward only when
                    // rows arrive.
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(dataBeans);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else{
                    isNotTwohundred(response);
                    // Code 103 closes every activity tracked by ActivityCollector, opens
                    // LoginActivity and shows the re-login toast.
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
                    List<?> list = parseList(response.getData());
                    // An empty page ends paging with loadMoreEnd. A non-empty page is appended,
                    // the loading footer is finished and mPage moves forward.
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Any reply other than 200 marks the footer as failed, so it leaves the
                    // loading state.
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
            case 2:
                // Only a failed load-more (id 2) resets the footer here.
                mAdapter.loadMoreFail();
                break;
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
    protected void onAfter(int id) {
        super.onAfter(id);
        // Each id undoes what its request started. Id 1 stops the spinner set in onRefreshData and
        // turns load-more back on after onRefreshData turned it off. Id 2 re-enables the swipe
        // layout that onLoadMoreRequested disabled.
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
        // Load-more is turned off during a refresh, so a next-page request can't run while mPage
        // is being reset.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }

    private void getList(int resultCode) {
        HashMap<String, String> map = new HashMap<>();
        // The token is read from SPUtils again on every request rather than taken from the token
        // field.
        map.put("token",(String) SPUtils.getString("token", ""));
        map.put("searchText",keyName);
        // While state_tv still shows the placeholder "请选择", an empty departID is sent. Once a
        // department is chosen, the hint holds the ID written by getEventBus: for example, text
        // "Sales" with hint "12" sends departID "12".
        map.put("departID", !state_tv.getText().toString().equals("请选择")
                ? state_tv.getHint().toString() : "");
        map.put("page", String.valueOf(mPage));
        netHelper.getRequest(resultCode, HttpManager.getPerforCoachList, map, null);
    }

    @Override
    public void onLoadMoreRequested() {
        //数据请求中闲置刷新功能，避免两种刷新逻辑一起执行
        mSwipeRefreshLayout.setEnabled(false);
        getList(2);
    }

    /**
     * Parses the raw data string as a PerforCoachListBean and returns its data list; refresh and
     * load-more responses both use it.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, PerforCoachListBean.class).getData();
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
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only events of type "1" change the filter: the name is shown as text and the ID is kept
        // in the hint for getList. The list is not reloaded here; the new filter takes effect on
        // the next refresh or search.
        if (deptEvb.getType().equals("1")) {
            state_tv.setText(deptEvb.getDeptName());
            state_tv.setHint(deptEvb.getDeptId());
        }
    }

}
