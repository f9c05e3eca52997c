/*
 * Shows a paged list of department plan reports, filtered by a year typed in the search box and by
 * an action plan type, and opens a detail screen for a tapped row. The first load, pull-to-refresh
 * and the search button go through onRefreshData, which resets mPage to 1 and sends request id 1
 * to replace the list. The adapter's load-more sends id 2 for mPage to append to it, and mPage
 * advances only when a page has rows. Tapping the plan type row sends id 3, whose options go to a
 * select dialog for state_tv. getList then reads the plan type filter from state_tv's hint.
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
 * 部门完成率列表
 */

public class TaskPlanRateListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    private int totalPage;

    private List<ActionTaskListBean.DataBean> actionTaskListBean;
    protected String getParameter() {
        return null;
    }
    /**
     * Next page to request: 1 until a first page returns rows, then one past the last page that
     * returned rows.
     */
    private int mPage = 1;
    /**
     * Read once when the activity object is created and used only by getActionPlanType; getList
     * reads the token again for each request.
     */
    private String token = SPUtils.getString("token", "");//token

    /**
     * Year text from the search box, sent as searchText; it is set only when the search button is
     * pressed.
     */
    private String keyName = "";
    LinearLayout left_bar_ll;
    TextView title_tv;
    EditText common_double_bottom_key_et;
    TextView common_double_bottom_search_tv;//查询
    RecyclerView mRecyclerView;
    LinearLayout state_ll;
    TextView state_tv;
    TextView condition_title_tv;
    private BaseQuickAdapter mAdapter;
    private View emptyView;
    private ImageView ivEmpty;
    private TextView tvEmpty;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected void initView() {
        // Must run first: it fills the view fields through TaskPlanRateListActivity$$ViewBinder,
        // and every line below uses them.
        ButterKnife.bind(this);
        title_tv.setText("部门计划汇报");
        left_bar_ll.setOnClickListener(this);
        // Tapping the plan type row fetches the options from the server (request id 3) before any
        // dialog appears.
        state_ll.setOnClickListener(this);
        condition_title_tv.setText("行动计划类型:");
        common_double_bottom_key_et.setHint("输入年查询");
        common_double_bottom_search_tv.setOnClickListener(this);

        //设置mAdapter属性
        mAdapter = new ActionTaskListAdapter(this,1);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Inflated against the swipe layout only to get its layout params; the adapter shows it
        // when its data list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // With a preload count of 1, the next page is requested as the list nears its last item.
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
        //不需要每次刷新时，只在这里加载一次
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    private void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        ActionTaskListBean.DataBean dataBean = (ActionTaskListBean.DataBean) adapter.getData().get(position);
        bundle.putString("completionRateType", "1");
        // The whole row bean goes to the detail screen as a Serializable, together with
        // completionRateType "1".
        bundle.putSerializable("actionTaskListBean", dataBean);
        startActivity(EmplPlanRateListDetailActivity.class,bundle);
    }
    private void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_plan_rate_list;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;

            case R.id.common_double_bottom_search_tv:
                // Whitespace is trimmed, so a box holding only spaces clears the year filter;
                // either way the list restarts from page 1.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.state_ll: //行动计划类型
                // getParameter returns null here, so the only parameter is the token query string
                // that getActionPlanType puts in the URL.
                netHelper.getOrPostRequest(3, getActionPlanType(), getParameter(), null);
                break;
            default:
                break;
        }
    }



    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                // On code 200, rows replace the adapter data, and a non-empty page moves mPage
                // from 1 to 2; an empty page shows the empty view and leaves mPage at 1.
                if (response.getCode() == 200) {
                    response.getData();
                    actionTaskListBean = (List<ActionTaskListBean.DataBean>) parseList(response.getData(),0);

                    if (actionTaskListBean != null && actionTaskListBean.size() > 0) {

                        mPage++;

                        mAdapter.setNewData(actionTaskListBean);

                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }

                } else {
                    isNotTwohundred(response);
                    // Code 103 ends the session: all activities are closed and the login screen is
                    // opened.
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
                    List data = parseList(response.getData(),0);

                    // A page with rows is appended and mPage advances; an empty page ends loading.
                    // Example: pages 1 and 2 return rows, so mPage is 3; an empty page 3 shows the
                    // end view and leaves mPage at 3.
                    if (data != null && data.size() > 0) {
                        mAdapter.addData(data);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103){
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;

            case 3:
                if (response.getCode() == 200) {
                    // Type 1 parses the rows as plan type options.
                    List data = parseList(response.getData(),1);

                    // With options, a select dialog is shown for state_tv; an empty list only
                    // shows a toast and leaves the current filter untouched.
                    if (data != null && data.size() > 0) {
                        UIUtils.showSelectDialog(this, UIUtils.getDiaLog(data), state_tv);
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
            default:
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        switch (id) {
            case 2:
                // Only a failed next page is marked in the load-more footer; a failed first page
                // leaves the footer alone.
                mAdapter.loadMoreFail();
                break;
            default:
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
        switch (id) {
            case 1:
                // After the first page, stop the spinner and allow load-more again, which
                // onRefreshData switched off while page 1 was loading.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Re-enables the pull-to-refresh that onLoadMoreRequested disabled.
                mSwipeRefreshLayout.setEnabled(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefreshData() {

        // Resets to page 1 and blocks load-more until onAfter for id 1 turns it back on.
        mPage = 1;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);

        getList(1);

    }



    /**
     * what is the request id handed back to onResponse, onError and onAfter: 1 for a first page, 2
     * for a next page. page is read from mPage at call time.
     */
    private void getList(int what) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", SPUtils.getString("token", ""));
        paramsMap.put("searchText", keyName);
        // The filter is taken from state_tv's hint rather than its text, so the value sent is
        // whatever was last set as that hint.
        paramsMap.put("planTypeID",state_tv.getHint().toString());
        paramsMap.put("page", String.valueOf(mPage));
        netHelper.getRequest(what, HttpManager.getTaskPlanRateList, paramsMap,null);
    }
    /**
     * Appends the token as a query string; this is the token read when the activity was created.
     */
    public String getActionPlanType() {
        return HttpManager.getActionPlanType + "?token=" + token;
    }


    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh stays off while a next page loads; onAfter for id 2 turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        getList(2);
    }

    /**
     * Type 0 parses rows as ActionTaskListBean entries for the list, and type 1 parses them as
     * CountBeanList entries for the plan type dialog. Any other type returns null, which callers
     * treat like an empty page.
     */
    protected List<?> parseList(String data, int type) {
        switch (type) {
            case 1:
                CountBeanList changeGsonToBean1 = GsonTools.changeGsonToBean(data,CountBeanList.class);
                List<CountBeanList.DataBean> data1 = changeGsonToBean1.getData();
                return data1;

            case 0:
                ActionTaskListBean changeGsonToBean0 = GsonTools.changeGsonToBean(data,ActionTaskListBean.class);
                List<ActionTaskListBean.DataBean> data0 = changeGsonToBean0.getData();
                return data0;
            default:
                return null;
        }
    }


    /**
     * Returns false, so the list loads once from initView; returning true would move loading to
     * every onResume instead.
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
