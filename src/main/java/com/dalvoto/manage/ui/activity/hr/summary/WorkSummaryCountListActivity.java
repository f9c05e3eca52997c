/*
 * Shows a paged, filterable list of work summaries from HttpManager.WORKSUMCOUNTLIST_URL, filtered
 * by start time, end time, department and a title keyword, and opens a summary's detail screen
 * when a row is tapped. initView wires the views, then onRefreshData requests page 1 (request id
 * 1), and onLoadMoreRequested fetches later pages (request id 2). Both requests rebuild their URL
 * from the current filter fields and the shared mPage counter. Responses arrive in onResponse and
 * cleanup in onAfter, keyed by that id. A department chosen through a DeptEvb event, or an OK
 * result from the detail screen, starts a fresh refresh.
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
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.hr.WorkSummary;
import com.dalvoto.manage.model.bean.hr.WorkSummaryBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WorkSummaryCountListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {


    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    /**
     * Next page to request: refresh resets it to 1, and each non-empty successful response adds
     * one, so a page 1 refresh with rows leaves it at 2 for the first load-more.
     */
    protected int mPage = 1;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected BaseQuickAdapter mAdapter;
    private LinearLayout startTime_ll;
    private TextView startTime_tv;
    private LinearLayout endTime_ll;
    private TextView endTime_tv;
    private LinearLayout dept_ll;
    private TextView dept_tv;
    private LinearLayout right_bar_ll;
    private EditText key_et;
    private TextView search_tv;
    private LinearLayout left_bar_ll;
    /**
     * Written from each successful response via getTotalPage.
     */
    private int totalPage;
    private String startTime = "";
    private String endTime = "";
    /**
     * Empty means no department filter; set only by getEventBus.
     */
    private String deptId = "";
    private String title = "";
    /**
     * Read once when the activity is created, so a token saved later is not seen until the screen
     * is reopened.
     */
    private String token = SPUtils.getString("token", "");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workplan_list;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy so getEventBus receives department picks
        // while the screen exists.
        EventBus.getDefault().register(this);
        TextView title = (TextView) viewHelper.getView(R.id.title_tv);
        title.setText("总结分享");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        //返回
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

        // Fills the two time labels with a default range before the first request, because getUrl
        // reads its time filters from these labels.
        UIUtils.getTimeRange(startTime_tv, endTime_tv);
        mAdapter = new WorkSummaryListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.work_plan_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.work_plan_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Needs the RecyclerView so the adapter can call onLoadMoreRequested when the list is
        // scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated against the refresh layout with attach false, so it takes its layout params
        // from that parent but is only shown through the adapter as the empty state.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // With isRefreshEveryTime returning false, the first page is loaded once, here, at
        // creation.
        if (!isRefreshEveryTime())
            onRefreshData();
    }

    /**
     * Passes the tapped row's id with the "count" type; request code 1001 lets onActivityResult
     * reload the list when the detail screen returns RESULT_OK.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle countBundle = new Bundle();
        countBundle.putString("summaryId", ((WorkSummary) adapter.getData().get(position)).getId());
        countBundle.putString("summaryType", "count");
        startActivityForResult(WorkSummaryDetailActivity.class, 1001,countBundle);
    }


    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * Null means the request carries no extra parameters; all filters travel in the URL built by
     * getUrl.
     */
    protected String getParameter() {
        return null;
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.main_search_tv:
                searchList();
                break;
            // Opens the department picker with role "all"; the choice comes back through
            // getEventBus, not as an activity result.
            case R.id.plan_count_dept_ll:
                Bundle DeptBundle = new Bundle();
                DeptBundle.putString("role", "all");
                startActivity(SelectDeptListActivity.class, DeptBundle);
                break;
            // Both time pickers write straight into their labels; the new range takes effect on
            // the next refresh or search, since getUrl rereads the labels.
            case R.id.plan_count_endtime_ll:
                UIUtils.showShiftSelect(WorkSummaryCountListActivity.this,endTime_tv);
                break;
            case R.id.plan_count_starttime_ll:
                UIUtils.showShiftSelect(WorkSummaryCountListActivity.this,startTime_tv);
                break;
        }
    }

    /**
     * Searching is a full refresh, so the keyword, times and department are reread and paging
     * restarts at page 1.
     */
    private void searchList() {
        onRefreshData();
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            // Refresh result: a non-empty list replaces the adapter data and advances mPage, while
            // an empty or null list clears the adapter so the empty view shows.
            case 1:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (null != list && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 ends every tracked activity and opens the login screen.
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            // Load-more result: rows are appended and mPage advances only when the page has data;
            // an empty page calls loadMoreEnd, which stops further load-more calls.
            case 2:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (null != list && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        // Finishes each activity held by ActivityCollector before opening login,
                        // so the user cannot navigate back into stale screens.
                        List<Activity> mlist = ActivityCollector.GetActivityList();
                        for (int i = 0; i < mlist.size(); i++) {
                            Activity activity = mlist.get(i);
                            activity.finish();
                        }
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only the load-more request needs its footer reset here; a failed refresh is cleaned up
        // in onAfter, which clears the spinner.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner when there is no network, since onRefreshData may already have
        // set it running.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Each request disables the other gesture while it runs, and onAfter re-enables it: after
        // a refresh (id 1) load-more is turned back on, and after a load-more (id 2) swipe refresh
        // is.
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
        // Reset before getUrl is called, so the checked and requested URL both ask for page 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more is turned off during a refresh so a load-more request cannot run alongside it;
        // onAfter turns it back on.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Filters are reread from the widgets on every call, and their text is appended into the
        // query string unchanged.
        startTime = startTime_tv.getText().toString().trim();
        endTime = endTime_tv.getText().toString().trim();
        title = key_et.getText().toString().trim();
        return HttpManager.WORKSUMCOUNTLIST_URL + "?token=" + token + "&page=" + mPage + "&startTime=" + startTime + "&endTime=" + endTime + "&title=" + title + "&deptId=" + deptId;
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Swipe refresh is blocked while a page loads, so a refresh cannot reset mPage
        // mid-request; onAfter re-enables it.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Parses the response data as a WorkSummaryBean and returns its summary list.
     */
    protected List<?> parseList(String response) {
        return GsonTools.changeGsonToBean(response, WorkSummaryBean.class).getSumlist();
    }

    protected int getTotalPage(String response) {
        // Integer division of the reported total by 2: a total of 7 gives 3, and a total of 1
        // gives 0.
        return GsonTools.changeGsonToBean(response, WorkSummaryBean.class).getTotal() / 2;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the detail screen opened by onItemClickListener with RESULT_OK
        // reloads the list; any other result leaves the current rows in place.
        if (1001 == requestCode) {
            if (resultCode == RESULT_OK) {
                onRefreshData();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only type "1" events are handled; any other type is ignored.
        if (deptEvb.getType().equals("1")) {
            dept_tv.setText(deptEvb.getDeptName());
            // The placeholder department id clears the filter, so all departments are listed; any
            // other id filters by that department.
            if (deptEvb.getDeptId().equals("部门")) {
                deptId = "";
            } else {
                deptId = deptEvb.getDeptId();
            }
            //刷新数据
            onRefreshData();
        }

    }

    /**
     * Binds WorkSummary rows into the item_workplan_list layout.
     */
    public class WorkSummaryListAdapter extends BaseQuickAdapter<WorkSummary, AutoBaseViewHolder> {

        public WorkSummaryListAdapter() {
            super(R.layout.item_workplan_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, WorkSummary item) {
            // The row layout is shared with another list, so the arrow and the state area are
            // hidden for summaries.
            helper.setGone(R.id.right_iv,false);
            helper.setText(R.id.item_work_list_title_tv, item.getTitle()).setText(R.id.item_work_title_tv, "标题:").setText(R.id.item_work_list_name_tv, item.getEmplName()).setTextColor(R.id.item_work_list_name_tv, getResources().getColor(R.color.list_bottom)).setText(R.id.item_work_list_crearetime_tv, item.getCreateTime()).setTextColor(R.id.item_work_list_crearetime_tv, getResources().getColor(R.color.list_bottom)).setText(R.id.item_work_list_zan_tv, item.getLikeCount());
            helper.setGone(R.id.item_work_list_state_ll,false);
            // A like count of exactly "0" hides the count text and uses the zan_pre_icon, while
            // any other value shows the count with the zan_after_icon.
            if(item.getLikeCount().equals("0")){
            helper.setGone(R.id.item_work_list_zan_tv,false);
            }else{
            helper.setGone(R.id.item_work_list_zan_tv,true);
            }
            if(item.getLikeCount().equals("0")){
            helper.setImageResource(R.id.item_work_list_zan_iv,R.mipmap.zan_pre_icon);
            }else{
            helper.setImageResource(R.id.item_work_list_zan_iv,R.mipmap.zan_after_icon);
            }
        }
    }
}
