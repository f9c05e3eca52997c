/*
 * Shows a paginated list of child tasks the user assists on, filtered by start time, end time,
 * task state and title, and opens a task's detail page on tap. Every filter is read from the views
 * when getUrl builds the request, so each request uses whatever the filter views show at that
 * moment. A refresh or search sends request id 1 for page 1 and replaces the list; reaching the
 * list end sends request id 2 for the next page and appends to it. Results come back through
 * onResponse, onError and onAfter with the same id, and mPage is the shared page cursor, advanced
 * only when a successful response has items.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.TaskChild;
import com.dalvoto.manage.model.bean.OA.TaskChildBean;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.plan.WorkAddActivity;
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
import java.util.List;

import okhttp3.Call;

/**
 * Implements load-more so the adapter can ask for the next page, and click handling for the title
 * bar, filter and search views.
 */
public class TaskMyAssistanceList extends BaseActivity implements
        BaseQuickAdapter.RequestLoadMoreListener,View.OnClickListener {

    private TextView check_top_left_tv,check_top_center_tv,check_top_right_tv;
   private LinearLayout check_top_left_ll,check_top_center_ll,check_top_right_ll,
            left_bar_ll, right_bar_ll, check_bottom_ll,bottom_bar_ll,
            item_two_ll;

    private  EditText keyName_et;
    private TextView search_keyname_tv;
   private TextView title_tv,right_tv;
private int totalPage;
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;
    /**
     * Next page number to request. onRefreshData resets it to 1, and it is advanced after each
     * successful page with items, so after a refresh returns data it is 2 and the first load-more
     * asks for page 2.
     */
    protected int mPage = 1;
    private String starttime = "";//开始时间
    private String endtime = "";//结束时间
   /**
    * Chosen task state, sent as ctState. It stays empty until the status view's hint differs from
    * its placeholder, and nothing here resets it to empty after that.
    */
   private String state = "";
    /**
     * Title filter. It changes only when the search button is pressed, so typing without searching
     * does not affect later requests.
     */
    private String keyName = "";//搜索。

    /**
     * Binds views and listeners and configures the adapter with load-more, an empty view and swipe
     * refresh. The first data load happens here only when isRefreshEveryTime is false; otherwise
     * onResume triggers it.
     */
    @Override
    protected void initView() {

        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("我协助的任务");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("计划新增");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);

        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_top_center_ll = viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);

        check_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);

        check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_center_tv = viewHelper.getView(R.id.common_double_top_center_tv);
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("任务状态");
        check_top_center_tv.setHint("结束时间");

        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("任务标题");

        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        // Registers this activity as the listener whose onLoadMoreRequested runs when the list
        // scrolls near its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // 设置空布局
        emptyView = getLayoutInflater().inflate(R.layout.view_empty,
                mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        // The adapter shows this view whenever its data is empty, for example after a refresh that
        // returns no items.
        mAdapter.setEmptyView(emptyView);

        // 设置加载布局
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Preload threshold: load-more triggers once the list is within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        // 设置刷新
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        // 设置RecyclerView
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // 监听事件
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // isRefreshEveryTime returns true here, so this branch is skipped and onResume performs
        // the initial load; a subclass returning false would load once here instead.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Opens the detail page for the tapped row, passing the master task id, the child id and type
     * "2". Position indexes the adapter's current data, so it must match the displayed list.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        TaskChild taskChild = (TaskChild) adapter.getData().get(position);
        bundle.putString("id",taskChild.getMasterTaskID());//主任务id
        bundle.putString("type","2");
        bundle.putString("ChildID",taskChild.getID());
        startActivity(TaskDetialActivityOA.class,bundle);
    }


    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * Search rebuilds the title filter and reloads from page 1. The date and status views only
     * open pickers that are handed the matching text view, and their values take effect on the
     * next refresh or load-more, because getUrl reads them at that point.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.common_double_bottom_search_tv://搜索
                /**
                 * 搜索框内容
                 */
                if (!keyName_et.getText().toString().trim().equals("")){
                    // An all-blank entry clears the filter instead of sending spaces.
                    keyName = keyName_et.getText().toString().trim();
                }else {
                    keyName="";
                }
                onRefreshData();
                break;
            case R.id.common_double_top_center_ll:
                /**
                 * 选择结束时间
                 */
                UIUtils.showShiftSelect(this,check_top_center_tv);
                break;
            case R.id.common_double_top_left_ll:
                /**
                 * 开始时间
                 */
                UIUtils.showShiftSelect(this,check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                /**
                 * 任务状态。
                 */
                UIUtils.showSelectDialog(this, getDiaLog(), check_top_right_tv, "1");
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                /**
                 * 跳转计划新增页面
                 */
                startActivity(WorkAddActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the status options with keys "0" to "3" in array order; for example, the third label
     * gets key "2".
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> beans = new ArrayList<>();
        String[] titles = {"未开始", "进行中", "已完成", "已终止"};
        for (int i = 0; i < titles.length; i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            diaLogBean.setKey(i + "");
            diaLogBean.setValue(titles[i]);
            beans.add(diaLogBean);
        }
        return beans;
    }


    // 网络请求结束
    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Id -1 is ignored; id 1 is a refresh that replaces the list, and id 2 is a load-more that
        // appends to it.
        switch (id) {
            case -1:

                break;
            case 1:
                // A non-empty first page replaces the data and moves mPage to 2; an empty page
                // clears the list so the empty view appears.
                if (response.getCode()==200) {
                    List data = parseList(response.getData());
                    if (data != null && data.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(data);
                    } else {
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(response);
                    // After the generic non-200 handling, code 103 ends the collected activities
                    // and sends the user to the login screen.
                    if (response.getCode()==103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }

                break;
            case 2:
                    if (response.getCode() == 200) {
                        List data = parseList(response.getData());
                        // The same payload is parsed twice, once for the items and once for the
                        // total.
                        totalPage = getTotalPage(response.getData());
                        if (data != null && data.size() > 0) {
                            mAdapter.addData(data);
                            mAdapter.loadMoreComplete();
                            mPage++;
                        } else {
                            // An empty page tells the adapter there is no more data. It stops
                            // requesting further pages until a refresh re-enables load-more in
                            // onAfter(1).
                            mAdapter.loadMoreEnd();
                        }
                    } else {
                        isNotTwohundred(response);
                        // A failure puts the footer in its failed state without advancing mPage,
                        // so a retry asks for the same page.
                        mAdapter.loadMoreFail();
                        if (response.getCode() == 103) {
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

    // 网络请求异常
    @Override
    protected void onError(Call call, Exception e, int id) {
        // Only a failed load-more needs extra cleanup here; the refresh spinner for id 1 is
        // stopped in onAfter.
        super.onError(call, e, id);
        switch (id) {
            case -1:

                break;
            case 1:

                break;
            case 2:
                // Completes the load-more so the adapter leaves its loading state. mPage is
                // unchanged, so the next attempt repeats the same page.
                mAdapter.loadMoreComplete();
                break;
            default:
                break;
        }
    }

    /**
     * Stops the refresh spinner, if one is running, when the base class reports that there is no
     * network.
     */
    @Override
    public void noNetWork() {
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    // 请求结束
    @Override
    protected void onAfter(int id) {
        // Runs when a request ends and releases the UI locks that were taken when it started.
        super.onAfter(id);
        switch (id) {
            case -1:

                break;
            case 1:
                // Re-enables the load-more that onRefreshData disabled, so paging cannot start
                // while page 1 is loading.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Re-enables the pull-to-refresh that onLoadMoreRequested disabled, which keeps
                // refresh and load-more from overlapping.
                mSwipeRefreshLayout.setEnabled(true);
                break;
            default:
                break;
        }
    }

    //网路请求
    @Override
    public void onRefreshData() {
        // The page is reset before the URL check, so mPage is 1 even if the check fails and no
        // request is sent.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more stays off until onAfter(1), so a page-2 request cannot overlap the refresh.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * No request body is sent; all filters travel as query parameters built in getUrl.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Reads the current filters straight from the views on each call, so refresh and load-more
     * send the same filters. For example, with nothing picked and no search, startTime and endTime
     * carry the date views' current text, title is empty, and page equals mPage.
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        starttime = check_top_left_tv.getText().toString();
        endtime = check_top_center_tv.getText().toString();
        // Comparing the hint with the placeholder is how the code tells whether a status has been
        // chosen.
        if (!check_top_right_tv.getHint().toString().equals("任务状态")) {
            state = check_top_right_tv.getHint().toString();
        }
         return HttpManager.GET_Task_List_About + "?token=" + token
                 +"&startTime="+starttime
                 +"&page="+mPage
                 +"&endTime="+endtime
                 +"&title="+keyName
                 +"&ctState="+state;
    }

    /**
     * Deserializes the response data into TaskChildBean and returns its item list; callers treat
     * null or empty as no items.
     */
    protected List<?> parseList(String data) {
        TaskChildBean taskChildBean = (TaskChildBean) GsonTools.changeGsonToBean(data, TaskChildBean.class);
        return taskChildBean.getList();
    }

    /**
     * The adapter calls this near the list end. It requests mPage, which already points past the
     * last page that was loaded.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is disabled while the next page loads and is re-enabled in onAfter(2).
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);

    }

    /**
     * Returns the response's total divided by two with integer division; for example, a total of 7
     * gives 3.
     */
    protected int getTotalPage(String data) {
       TaskChildBean taskChildBean = (TaskChildBean) GsonTools.changeGsonToBean(data, TaskChildBean.class);
       return taskChildBean.getTotal()/2;
    }

    /**
     * Reloads from page 1 each time the screen returns to the foreground, so the list is requested
     * again after coming back from the detail or plan-add page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Returning true moves the initial load from initView to onResume.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }


    /**
     * Binds each TaskChild to a row of the shared list item layout and blanks the right-hand cell
     * of the third line.
     */
    public class TargetListAdapter extends BaseQuickAdapter<TaskChild, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_mult_five);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, TaskChild item) {

            // The state text takes its color from the child's state code through UIUtils, while
            // the displayed text comes from getTaskState.
            helper.setTextColor(R.id.item_three_left_tv_data, UIUtils.getStateColor(TaskMyAssistanceList.this, item.getCtState()));
            helper.setText(R.id.item_bottom_left_tv, item.getHeadUserName()+"  ")
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime())
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom))

                    .setText(R.id.item_one_tv_data, "任务标题: " + item.getMtTitle())
                    .setText(R.id.item_two_tv_data, "子任务标题: " + item.getCtTitle())
                    .setText(R.id.item_three_top_tv_data, "子任务周期: " + item.getCtStartTime() + " ~ " + item.getCtEndTime())
                    .setText(R.id.item_three_left_tv, "任务状态: ")
                    .setText(R.id.item_three_left_tv_data, item.getTaskState())
                    .setText(R.id.item_three_right_tv, "")
                    .setText(R.id.item_three_right_tv_data, "");
        }
        }
   
}
