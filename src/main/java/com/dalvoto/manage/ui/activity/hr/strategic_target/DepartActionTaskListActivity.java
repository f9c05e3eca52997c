/*
 * Shows the department action task list as pages fetched from the server, filtered by a typed
 * keyword and a chosen plan type, with pull-to-refresh, load-more and a tap that opens the task's
 * detail screen. Every request goes through netHelper with an integer id that comes back in
 * onResponse, onError and onAfter: 1 reloads page one and replaces the list, 2 appends the next
 * page, and 3 fetches the plan types for the picker. mPage is shared by both list requests and
 * only moves forward when a page brings rows. mListVersion and mLoadMoreVersion keep a late page
 * from an earlier reload out of the current list.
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
 * 部门行动任务列表
 *
 */

public class DepartActionTaskListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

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
     * Holds the next page to ask for. onRefreshData resets it to 1, and each non-empty page adds
     * one: after page 1 arrives it is 2, so the first load-more asks for page 2.
     */
    private int mPage = 1;
    private View emptyView;
    private BaseQuickAdapter mAdapter;
    //服务器总的页数
    private int totalPage;
    /**
     * Read once when the activity object is created and used only in the plan-type URL; getList
     * reads the token again on every call.
     */
    private String token = SPUtils.getString("token", "");
    private List<ActionTaskListBean.DataBean> actionTaskListBean;
    private TextView tvEmpty;
    private ImageView ivEmpty;
    /**
     * Search text sent as searchText; the search button sets it to the trimmed input, or to an
     * empty string when the box is blank.
     */
    private String keyName = "";
    /**
     * Counts reloads: onRefreshData increments it before each first-page request.
     */
    private int mListVersion;
    /**
     * Copy of mListVersion taken when a load-more starts. onResponse compares the two to tell
     * whether that page still belongs to the list on screen.
     */
    private int mLoadMoreVersion;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_depart_action_task_list;
    }

    @Override
    protected void initView() {
        // Must run before any bound field is touched below, or those fields are still null.
        ButterKnife.bind(this);
        title_tv.setText("部门行动任务");
        left_bar_ll.setOnClickListener(this);
        state_ll.setOnClickListener(this);
        condition_title_tv.setText("行动计划类型:");
        common_double_bottom_key_et.setHint("输入年查询");
        common_double_bottom_search_tv.setOnClickListener(this);
        mAdapter = new ActionTaskListAdapter(this,1);
        mAdapter.openLoadAnimation();
        // From here on the adapter calls onLoadMoreRequested when the user scrolls near the end of
        // mRecyclerView.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflating against the refresh layout without attaching gives the empty view proper
        // layout params; the adapter shows it whenever its data list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull gesture takes the same path as the search button: a full reload from page 1.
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
            // When isRefreshEveryTime returns true, onResume does the loading instead, so the
            // first load is not sent twice.
            onRefreshData();
        }
    }

    /**
     * 每一条数据点击
     */
    private void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The tapped row's bean supplies the id and departID that ActionTaskListDetailActivity
        // receives through the bundle.
        ActionTaskListBean.DataBean bean = (ActionTaskListBean.DataBean) adapter.getData().get(position);
        bundle.putString("actionTaskType", "1");//1是部门  0是员工
        bundle.putString("id", bean.getId());
        bundle.putString("departID", bean.getDepartID());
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
                // Surrounding spaces are trimmed, so " 12 " searches for "12" and whitespace-only
                // input clears the filter; either way the list reloads from page 1.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.state_ll:
                // Fetches the plan types with request id 3; the result is shown as a picker in
                // onResponse.
                netHelper.getOrPostRequest(3, getActionPlanType(), getParameter(), null);
                break;
        }
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The request id picks the branch: 3 plan types, 1 first page, 2 a further page.
        switch (id) {
            case 3:
                if (response.getCode() == 200) {
                    List<CountBeanList.DataBean> typeBeans = (List<CountBeanList.DataBean>) parseList(response.getData(), 1);
                    if (typeBeans != null && typeBeans.size() > 0) {
                        // The picker is tied to state_tv, and getList later sends state_tv's hint
                        // as planTypeID.
                        UIUtils.showSelectDialog(this, UIUtils.getDiaLog(typeBeans), state_tv);
                    } else {
                        UIUtils.showToast("暂无可选择的行动计划类型");
                    }
                } else if (response.getCode() == 103) {//身份过期
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    List<?> tBeans = parseList(response.getData(), 0);
                    actionTaskListBean = (List<ActionTaskListBean.DataBean>) tBeans;
                    //这边表示   当返回的数据没有数据的时候  同时又是第一页数据  则显示缺省页

                    if (tBeans != null && tBeans.size() > 0) {
                        // mPage advances only when page 1 had rows. An empty reply leaves it at 1,
                        // and the empty list below brings up the empty view.
                        mPage++;
                        mAdapter.setNewData(actionTaskListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }

                } else {
                    // The base class handles the non-200 reply first; only code 103 also forces a
                    // return to the login screen.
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
                // Example: a load-more starts while mListVersion is 3, so its snapshot is 3; the
                // user then refreshes, making mListVersion 4. When the old page arrives it is
                // dropped, neither appended nor advancing mPage.
                if (response.getCode() == 200) {
                    // A page requested before the latest reload belongs to the old list.
                    if (mLoadMoreVersion != mListVersion) break;

                    List<?> tBeans = parseList(response.getData(), 0);

                    if (tBeans != null && tBeans.size() > 0) {
                        // A page with rows is appended and mPage moves on. An empty page calls
                        // loadMoreEnd, which stops further load-more until a refresh re-enables it
                        // in onAfter.
                        mAdapter.addData(tBeans);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    // mPage is not advanced on failure, so retrying the load-more asks for the
                    // same page again.
                    mAdapter.loadMoreFail();
                    isNotTwohundred(response);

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
        // A transport error on a load-more marks it failed so it can be retried. For a first-page
        // request nothing beyond the base handling is done here.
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
        // Stops the spinner that onRefreshData may have started, since no reply will come to stop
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
        // The version moves before the request goes out, so any load-more already in flight is
        // recognised as stale when its page returns.
        mListVersion++;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }

    /**
     * 获取列表
     */
    private void getList(int resultFlag) {

        // resultFlag becomes the request id, which routes the reply: 1 replaces the list and 2
        // appends to it.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("searchText",keyName);
        // planTypeID is taken from state_tv's hint, the text the plan-type picker is tied to.
        map.put("planTypeID",state_tv.getHint().toString());
        // The page sent is whatever mPage holds now; only non-empty replies in onResponse advance
        // it.
        map.put("page", String.valueOf(mPage));
        netHelper.getRequest(resultFlag, HttpManager.getDepartActionTaskList, map, null);
    }

    protected String getParameter() {
        String parameter = null;
        return parameter;
    }

    public String getActionPlanType() {
        // Builds the plan-type URL by hand, with the token captured when the activity object was
        // created as its only query parameter.
        return HttpManager.getActionPlanType + "?" + "token=" +token;
    }

    @Override
    public void onLoadMoreRequested() {

        // Pulling is blocked until onAfter(2), so a refresh cannot reset mPage while a page
        // request is running.
        mSwipeRefreshLayout.setEnabled(false);
        // Remembers which reload this page request belongs to, for the check in onResponse case 2.
        mLoadMoreVersion = mListVersion;
        getList(2);
    }

    /**
     * 解析数据 1为行动计划类型  0为任务列表
     */
    protected List<?> parseList(String data, int tag) {
        // The tag picks the wrapper class: 1 for plan types and 0 for task rows. Any other tag
        // gives null. The data list of the parsed wrapper is returned.
        switch (tag){
            case 1:
                return GsonTools.changeGsonToBean(data, CountBeanList.class).getData();
            case 0:
                return GsonTools.changeGsonToBean(data, ActionTaskListBean.class).getData();
            default:
                return null;
        }

    }

    /**
     * Returns false here, so the list loads once, from initView. A subclass returning true moves
     * loading to every onResume.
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
