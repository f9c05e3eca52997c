/*
 * Shows a paged list of the signed-in user's own work summaries, filtered by a start date, an end
 * date and a title keyword, with pull-to-refresh and load-more paging. Every request URL is
 * rebuilt by getUrl from the date views, the search box and mPage, so both refresh (request id 1)
 * and load-more (request id 2) use the current filters. onResponse, onError and onAfter branch on
 * that id to update the adapter, advance mPage and re-enable whichever gesture was paused during
 * the request. A response code of 103 closes the open screens and sends the user to the login
 * screen. Tapping a row opens its detail screen, and an OK result from it triggers a full refresh.
 */
package com.dalvoto.manage.ui.activity.hr.summary;

import android.app.Activity;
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
import com.dalvoto.manage.model.bean.hr.WorkSummary;
import com.dalvoto.manage.model.bean.hr.WorkSummaryBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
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
 * 工作总结列表，默认查看我的工作总结
 */

public class WorkSummaryListActivity extends BaseActivity implements
        BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private LinearLayout left_bar_ll, right_bar_ll;
    private EditText key_et;
    private TextView search_tv;

    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    /**
     * Next page to request: reset to 1 on each refresh and incremented only after a page comes
     * back with at least one item.
     */
    protected int mPage = 1;
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    private int totalPage;

    private TextView startTime_tv, endTime_tv, dept_tv;
    private LinearLayout startTime_ll, endTime_ll, dept_ll;
    private String startTime = "",endTime = "";
    private String token;

    /**
     * Shared with onActivityResult so that only results from the detail screen trigger a refresh.
     */
    private static final int requestCode = 1001;  //打开工作总结详情界面时用

    public WorkSummaryListActivity() {
        // The token is read once when the activity is constructed and is sent in every request
        // URL.
        this.token = SPUtils.getString("token", "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workplan_list;
    }

    protected String getParameter() {
        // No separate parameters are sent with the request; every filter is carried in the query
        // string that getUrl builds.
        return null;
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void initView() {
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("我的总结查询");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);

        key_et = (EditText) viewHelper.getView(R.id.main_key_et);
        key_et.setHint("搜索");
        search_tv = (TextView) viewHelper.getView(R.id.main_search_tv);
        search_tv.setOnClickListener(this);

        startTime_tv = (TextView) viewHelper.getView(R.id.plan_count_starttime_tv);
        startTime_ll = (LinearLayout) viewHelper.getView(R.id.plan_count_starttime_ll);
        startTime_ll.setOnClickListener(this);
        endTime_tv = (TextView) viewHelper.getView(R.id.plan_count_endtime_tv);
        endTime_ll = (LinearLayout) viewHelper.getView(R.id.plan_count_endtime_ll);
        endTime_ll.setOnClickListener(this);
        dept_tv = (TextView) viewHelper.getView(R.id.plan_count_dept_tv);
        dept_ll = (LinearLayout) viewHelper.getView(R.id.plan_count_dept_ll);
        dept_ll.setOnClickListener(this);
        // The department filter is hidden on this screen, so its click case never fires here.
        dept_ll.setVisibility(View.GONE);

        // The date views must hold their values before the first request, because getUrl reads the
        // dates from these views and not from fields.
        UIUtils.getTimeRange(startTime_tv, endTime_tv);

        mAdapter = new WorkSummaryListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.work_plan_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.work_plan_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull gesture runs the same path as the search button: page 1 with the current filters.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        if (!isRefreshEveryTime()) {
            // isRefreshEveryTime returns false, so the first load always happens here, at the end
            // of view setup.
            onRefreshData();
        }
    }

    /**
     * 列表中Item的点击事件
     *
     * @param adapter
     * @param view
     * @param position
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The position indexes the adapter's data list, which holds WorkSummary items parsed by
        // parseList.
        bundle.putString("summaryId", ((WorkSummary)adapter.getData().get(position)).getId());
        // The "my" type tells the detail screen that the summary came from the user's own list.
        bundle.putString("summaryType", "my");
        startActivityForResult(WorkSummaryDetailActivity.class, requestCode, bundle);
    }


    /**
     * 设置布局管理器，子类可重载修改
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.main_search_tv:  //搜索
                searchList();
                break;
            case R.id.plan_count_starttime_ll: //开始时间
                // The picked date is only written into the view; the list does not change until
                // the next search or refresh reads it.
                UIUtils.showShiftSelect(this, startTime_tv);
                break;
                case R.id.plan_count_endtime_ll: //结束时间
                UIUtils.showShiftSelect(this, endTime_tv);
                break;
                default:
                break;
        }

    }

    //刷新
    private void searchList() {
        onRefreshData();
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {

        //刷新
        if (id == 1) {
            if (response.getCode() == 200) {
                // On a refresh the list replaces the adapter data instead of being appended.
                List<?> list = parseList(response.getData());
                totalPage = getTotalPage(response.getData());
                if (null != list && list.size() > 0) {
                    // After page 1 arrives mPage becomes 2, so the first load-more asks for page
                    // 2.
                    mPage++; //加载更多时用
                    mAdapter.setNewData(list);
                } else {
                    // An empty result clears old rows so the empty view shows, and mPage stays at
                    // 1.
                    mAdapter.setNewData(new ArrayList());
                }
            } else {
                isNotTwohundred(response);
                if (response.getCode() ==103){
                    UIUtils.showToast("身份过期，请重新登录");
                    // Code 103 means the token has expired: every collected screen is closed and
                    // only the login screen stays open.
                    ActivityCollector.onDestroyAll();  //退出所有页面只保留登录页
                    startActivity(LoginActivity.class);
                    finish();
                }
            }
        }
        //加载更多
        else if (id == 2) {
            if (response.getCode() == 200) {
                List<?> list = parseList(response.getData());
                totalPage = getTotalPage(response.getData());
                if (null != list && list.size() > 0) {
                    mAdapter.addData(list);
                    mAdapter.loadMoreComplete();
                    // mPage advances only on a non-empty page, so a page that fails is requested
                    // again on retry.
                    mPage++; //加载更多时用
                } else {
                    // An empty page ends paging, and the adapter stops asking for more.
                    mAdapter.loadMoreEnd();
                }
            } else {
                isNotTwohundred(response);
                // Marks the footer as failed so the user can tap it to retry the same mPage.
                mAdapter.loadMoreFail();
                if (response.getCode() ==103){  //身份过期
                    List<Activity> activityList = ActivityCollector.GetActivityList();
                    // Same expiry handling as on refresh, but each activity in the collector list
                    // is finished one by one.
                    for(int i=0;i<activityList.size();i++){
                        activityList.get(i).finish();
                    }
                    startActivity(LoginActivity.class);
                    UIUtils.showToast("身份过期，请重新登录");
                    finish();
                }
            }
            return;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        if (id == 2) {  //加载更多
            // A failed refresh needs no step here, because onAfter turns off its spinner.
            mAdapter.loadMoreFail();
        }

    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Without this the spinner would keep running, since no response or onAfter arrives for a
        // request that was never sent.
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        if (id == 1) {  //刷新
            mSwipeRefreshLayout.setRefreshing(false);
            // Load-more is turned off during a refresh in onRefreshData and is turned back on
            // here, so the two can't overlap.
            mAdapter.setEnableLoadMore(true);
        } else if (id == 2) {  //加载更多
            // Undoes the disabling in onLoadMoreRequested, so pull-to-refresh works again once the
            // page request has finished.
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefreshData() {
        // mPage must be reset before getUrl runs, so the checked URL and the sent URL both carry
        // page=1.
        mPage = 1;
        // If the URL check fails, no request is made, but mPage stays reset to 1.
        if (!netHelper.checkUrl(getUrl())) return;

        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1,
                getUrl(),  getParameter(), null);
    }

    /**
     * 获取请求url
     */
    protected String getUrl() {
        // The dates are read fresh from the views on every call, so any date picked since the last
        // request is used.
        startTime = startTime_tv.getText().toString().trim();
        endTime = endTime_tv.getText().toString().trim();
        // With mPage 3 this gives the list URL followed by
        // "?token=<token>&page=3&startTime=<start>&endTime=<end>&title=<keyword>", where keyword
        // is the trimmed search text.
        return HttpManager.WORKSUMLIST_URL + "?token=" + token + "&page=" + mPage + "&startTime=" + startTime
                + "&endTime=" + endTime + "&title=" + key_et.getText().toString().trim();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // getUrl uses the current mPage, which is one past the last page that was loaded.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is paused so a refresh can't reset mPage while a page request is still
        // running.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2,
                getUrl(), getParameter(), null);
    }

    /**
     * 重写此方法，解析列表数组
     *
     * @param data
     */
    protected List<?> parseList(String data) {
        // Parses the response data into WorkSummaryBean and returns its summary list; the caller
        // treats null or empty as no rows.
        return GsonTools.changeGsonToBean(data, WorkSummaryBean.class).getSumlist();

    }

    /**
     * 重写此方法，返回总页数
     *
     * @param data
     */
    protected int getTotalPage(String data) {
        // Uses integer division, so a total of 7 gives 3 and a total of 1 gives 0.
        return GsonTools.changeGsonToBean(data, WorkSummaryBean.class).getTotal()/2;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == WorkSummaryListActivity.requestCode
                && resultCode == RESULT_OK){
                // Reloads from page 1 so that changes made on the detail screen show in the list.
                onRefreshData();   //表示刷新成功 刷新数据
        }
    }

     /**
      * Binds each WorkSummary to the shared work-plan row layout and hides the parts that layout
      * has but summaries don't use.
      */
     public class WorkSummaryListAdapter extends BaseQuickAdapter<WorkSummary, AutoBaseViewHolder> {

       public WorkSummaryListAdapter() {
           super(R.layout.item_workplan_list);
       }

       @Override
       protected void convert(AutoBaseViewHolder helper, WorkSummary item) {

           // In this adapter, setGone with false hides the view and with true shows it.
           helper.setGone(R.id.right_iv, false);
               helper.setText(R.id.item_work_title_tv, "标题:")
                       .setText(R.id.item_work_list_title_tv, item.getTitle())
                       .setText(R.id.item_work_list_name_tv, item.getEmplName())
                       .setTextColor(R.id.item_work_list_name_tv, getResources().getColor(R.color.list_bottom))
                       .setText(R.id.item_work_list_crearetime_tv, item.getCreateTime())
                       .setTextColor(R.id.item_work_list_crearetime_tv, getResources().getColor(R.color.list_bottom))
                       .setText(R.id.item_work_list_zan_tv, item.getLikeCount());

               // Summaries have no state, so the state area of the row is always hidden.
               helper.setGone(R.id.item_work_list_state_ll, false);
               //判断总结点赞数
               if(item.getLikeCount().equals("0")){
                   // A like count of exactly "0" hides the count text, and any other string shows
                   // it.
                   helper.setGone(R.id.item_work_list_zan_tv, false);
               }else{
                   helper.setGone(R.id.item_work_list_zan_tv, true);
               }
               //根据点赞数切换点赞图标
               if(item.getLikeCount().equals("0")){  //没有赞
                   // The same "0" check picks the icon: zan_pre_icon when there are no likes,
                   // zan_after_icon otherwise.
                   helper.setImageResource(R.id.item_work_list_zan_iv, R.mipmap.zan_pre_icon);
               }else{
                   helper.setImageResource(R.id.item_work_list_zan_iv, R.mipmap.zan_after_icon);
               }

       }
   }

}
