/*
 * Shows a paged, searchable list of employee records from the employee dimission-rate detail
 * endpoint, titled as a cost centre query, and opens an employee detail screen when a row is
 * tapped. Two request ids drive the flow: id 1 is a fresh load started by onRefreshData, and id 2
 * is a next-page load started by the adapter's load-more callback. Both requests go through
 * getList, and their replies are handled in onResponse, with completion handled in onAfter. mPage
 * is the shared paging state: it is reset to 1 on refresh and advanced after each non-empty page,
 * so it names the next page to request.
 */
package com.dalvoto.manage.ui.activity.hr.empl.report;

import android.content.Context;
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
import com.dalvoto.manage.model.bean.hr.WorkPlanBean;
import com.dalvoto.manage.model.bean.hr.empl.EmployeeDimissionRateDetailListBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.EmplDetial;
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
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CostCenterListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.bar_right_tv)
    TextView bar_right_tv;
    @BindView(R.id.main_key_et)
    EditText main_key_et;
    @BindView(R.id.main_search_tv)
    TextView main_search_tv;
    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;

    protected BaseQuickAdapter mAdapter;
    /**
     * Page number sent with the next request; it starts at 1 and is advanced only after a page
     * comes back non-empty.
     */
    protected int mPage = 1;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * Holds the list set by the last fresh load; load-more pages are added through the adapter
     * instead.
     */
    private List<EmployeeDimissionRateDetailListBean.DataBean> dataBeans;
    private int totalPage;
    private String deptId = "";
    private String type = "";
    private String startTime ="";
    private String endTime="";
    /**
     * Search text sent with every request; it stays empty until a search is made with non-blank
     * input.
     */
    private String keyName="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_employee_dimission_rate_detail_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        left_bar_ll.setOnClickListener(this);
        title_tv.setText("成本中心查询");
        // getStringExtra returns null when the extra is absent, so these may replace the empty
        // defaults with null, which then goes into the request map.
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        main_key_et.setHint("请输入部门姓名...");
        main_search_tv.setOnClickListener(this);
        mAdapter = new EmployeeListAdapter(this);
        mAdapter.openLoadAnimation();
        // Registers this activity as the load-more listener, so onLoadMoreRequested fetches the
        // next page as request id 2.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        // The empty view appears when the adapter holds no items, for example after a fresh load
        // that returns nothing.
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Sets a preload threshold of one item for starting load-more.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        //设置item点击
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter,view,position);
            }
        });
        // With the default of false, the first page is requested straight from initView.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes the adapter's data, so the cast relies on it holding the DataBean items
        // that parseList produces.
        bundle.putString("ID", ((EmployeeDimissionRateDetailListBean.DataBean) adapter.getData().get(position)).getId());//员工的id
        bundle.putString("report","1");
        startActivity(EmplDetial.class,bundle);
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    protected String getParameter() {
        return null;
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.main_search_tv:
                // Blank or whitespace-only input clears keyName, so searching with an empty box
                // reloads without search text.
                if (!main_key_et.getText().toString().trim().equals("")) {
                    keyName = main_key_et.getText().toString().trim();
                }else {
                    keyName = "";
                }
                // A search always restarts from page 1 through a fresh load.
                onRefreshData();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 200 with RESULT_OK triggers a fresh load of page 1.
        if (200 == requestCode && resultCode == RESULT_OK) {
            onRefreshData();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // A fresh load replaces the whole list. For example, if 10 items come back,
                    // mPage goes from 1 to 2, so the next load-more asks for page 2.
                    List dataList = parseList(response.getData());
                    dataBeans = dataList;
                    if (dataList != null && dataList.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(dataBeans);
                    } else {
                        // An empty or null result clears the list and leaves mPage at 1, which
                        // brings up the empty view.
                        mAdapter.setNewData(new ArrayList<EmployeeDimissionRateDetailListBean.DataBean>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every tracked activity, opens login with a session-expired
                    // toast and finishes this screen.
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
                    List temp = parseList(response.getData());
                    if (temp != null && temp.size() > 0) {
                        // A non-empty page is appended and mPage is advanced. An empty page ends
                        // load-more, so no further pages are requested.
                        mAdapter.addData(temp);
                        mAdapter.loadMoreComplete();
                        mPage++;

                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Load-more is marked failed before the 103 check, so the footer leaves its
                    // loading state on any non-200 reply.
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
        // Only a failed paging request needs its footer set to failed.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner started by onRefreshData when the base class reports no network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Id 1 stops the spinner and re-enables the load-more that onRefreshData turned off. Id 2
        // re-enables the pull-to-refresh that onLoadMoreRequested turned off, so the user cannot
        // start both loads together.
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
        // Load-more stays off until this load finishes, so a paging request cannot go out while
        // mPage is being reset.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }

    protected int getTotalPage(String data) {
        // Divides the reply's total by 2 with integer division, so a total of 9 gives 4.
        return GsonTools.changeGsonToBean(data, WorkPlanBean.class).getTotal() / 2;
    }

    /**
     * resultId comes back as the id in onResponse, onError and onAfter, which tells a fresh load
     * (1) from a paging load (2).
     */
    protected void getList(int resultId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("searchText", keyName);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("type", type);
        // The page sent is whatever mPage holds when this is called.
        map.put("page", String.valueOf(mPage));
        netHelper.getRequest(resultId, HttpManager.getEmployeeDimissionRateDetailList, map, null);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is turned off during paging and back on in onAfter for id 2.
        mSwipeRefreshLayout.setEnabled(false);
        getList(2);
    }

    protected List<?> parseList(String data) {
        // Returns the reply's data list, which may be null or empty; both callers check for either
        // case.
        return GsonTools.changeGsonToBean(data, EmployeeDimissionRateDetailListBean.class).getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Adapter over the parsed DataBean items, using the item_comment_list row layout.
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<EmployeeDimissionRateDetailListBean.DataBean, AutoBaseViewHolder> {
        private Context mContext;

        public EmployeeListAdapter(Context context) {
            super(R.layout.item_comment_list);
            mContext = context;
        }


        @Override
        protected void convert(AutoBaseViewHolder helper, EmployeeDimissionRateDetailListBean.DataBean item) {
        }
    }
}
