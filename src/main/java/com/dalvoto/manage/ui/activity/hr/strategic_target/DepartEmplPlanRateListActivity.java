/*
 * Lists the employee task progress records for one department task, paged from the server, with
 * search by employee name, pull-to-refresh, load-more and a tap that opens the record's detail.
 * The task id and departID arrive as intent extras and are sent with every list request. Requests
 * carry an id: 1 reloads page one and replaces the list, and 2 appends the next page. onAfter
 * re-enables whatever the request disabled at its start. mPage is shared by both kinds of request
 * and advances only on non-empty pages, and a RESULT_OK return for request code 200 triggers a
 * full reload.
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
 * 部门下对应员工任务进度列表
 *
 */

public class DepartEmplPlanRateListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.common_double_bottom_key_et)
    EditText common_double_bottom_key_et;
    @BindView(R.id.common_double_bottom_search_tv)
    TextView common_double_bottom_search_tv;
    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Next page to request. It is reset to 1 by onRefreshData and raised by one after each page
     * that has rows, so after page 1 arrives a load-more asks for page 2.
     */
    private int mPage = 1;
    private View emptyView;
    private BaseQuickAdapter mAdapter;
    //服务器总的页数
    private int totalPage;
    private String token = SPUtils.getString("token", "");
    private String emplId = SPUtils.getString("emplId", "");
    private List<ActionTaskListBean.DataBean> actionTaskListBean;
    private TextView tvEmpty;
    private ImageView ivEmpty;
    /**
     * The task id and department id this list belongs to, taken from the launching intent and sent
     * with every list request.
     */
    private String id;
    private String departID;
    /**
     * Search text sent as searchText; it is empty until the search button is pressed with
     * something typed.
     */
    private String keyName = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_depart_empl_plan_rate_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("员工任务查询");
        // Must be read before the onRefreshData call at the end of initView, because getList sends
        // both values.
        id = getIntent().getStringExtra("id");
        departID = getIntent().getStringExtra("departID");
        left_bar_ll.setOnClickListener(this);
        common_double_bottom_key_et.setHint("输入员工姓名...");
        common_double_bottom_search_tv.setOnClickListener(this);
        // Same adapter as the department list, built with 2 as its second argument instead of 1.
        mAdapter = new ActionTaskListAdapter(this,2);
        mAdapter.openLoadAnimation();
        // From here on the adapter calls onLoadMoreRequested when the user scrolls near the end of
        // the list.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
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

        //首次进入时加载数据
        if (!isRefreshEveryTime()) {
            // When isRefreshEveryTime returns true, onResume loads instead, so the first load is
            // not sent twice.
            onRefreshData();
        }
    }

    /**
     * 每一条数据点击
     */
    private void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Besides id and departID, the tapped row's emplID is passed on so the detail screen knows
        // which employee's record to show.
        ActionTaskListBean.DataBean bean = (ActionTaskListBean.DataBean) adapter.getData().get(position);
        bundle.putString("actionTaskType", "0");//1是部门  0是员工
        bundle.putString("id", bean.getId());
        bundle.putString("departID", bean.getDepartID());
        bundle.putString("emplID", bean.getEmplID());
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
            case R.id.common_double_bottom_search_tv:
                // Trimmed input becomes the name filter; blank input clears it. Either way the
                // list reloads from page 1.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 only for request code 200 with RESULT_OK; other results leave the
        // list as it is.
        if (200 == requestCode) {
            if (resultCode == RESULT_OK) {
                onRefreshData();
            }
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Request id 1 replaces the list with page one, and 2 appends a further page.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    List<?> tBeans = parseList(response.getData());
                    actionTaskListBean = (List<ActionTaskListBean.DataBean>) tBeans;
                    //这边表示   当返回的数据没有数据的时候  同时又是第一页数据  则显示缺省页

                    if (tBeans != null && tBeans.size() > 0) {
                        // mPage advances only when page 1 had rows. An empty reply keeps it at 1
                        // and shows the empty view through an empty list.
                        mPage++;
                        mAdapter.setNewData(actionTaskListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }

                } else {
                    // The base class handles the non-200 reply; code 103 also closes every
                    // activity and returns to login.
                    isNotTwohundred(response);

                    if(response.getCode() == 103){
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {

                    List<?> tBeans = parseList(response.getData());

                    // A page with rows is appended and mPage moves on. An empty page calls
                    // loadMoreEnd, which stops further load-more until onAfter(1) re-enables it
                    // after a refresh.
                    if (tBeans != null && tBeans.size() > 0) {
                        mAdapter.addData(tBeans);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // mPage stays the same on failure, so retrying the load-more asks for the same
                    // page.
                    mAdapter.loadMoreFail();

                    if(response.getCode() == 103){
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this,LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // A transport error on a load-more marks it failed so it can be retried. A first-page
        // error is left to the base class.
        switch (id) {
            case 1:
                break;
            case 2:
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner that would otherwise keep running, since no reply will arrive to end it.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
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
        mPage = 1;
        // Load-more stays off until the first page's request finishes, so no later page is
        // requested while page 1 is being reloaded.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }

    /**
     * 获取列表
     */
    private void getList(int resultFlag) {

        // Every request sends the current token, keyword, task id, departID and mPage; resultFlag
        // becomes the request id that routes the reply.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("searchText",keyName);
        map.put("id",id);
        map.put("departID",departID);
        map.put("page", String.valueOf(mPage));
        netHelper.getRequest(resultFlag, HttpManager.getDepartEmplPlanRateList, map, null);
    }

    protected String getParameter() {
        String parameter = null;
        return parameter;
    }

    @Override
    public void onLoadMoreRequested() {
        // Pulling is blocked until onAfter(2), so a refresh cannot reset mPage while this page is
        // loading.
        mSwipeRefreshLayout.setEnabled(false);
        getList(2);
    }

    /**
     * 解析数据
     */
    protected List<?> parseList(String data) {
        // Parses the reply into ActionTaskListBean and returns its data list, which both list
        // branches of onResponse treat as the rows.
        return GsonTools.changeGsonToBean(data, ActionTaskListBean.class).getData();
    }

    /**
     * Returns false here, so loading happens once, from initView. A subclass returning true
     * reloads on every onResume instead.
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
}
