/*
 * Shows a paged, pull-to-refresh list of the work plans linked to one master task, whose id and
 * type come from the launching Intent. Each load builds a GET URL from the search box, the start
 * and end time labels, deptId and the master task fields. Request id 1 is a refresh that resets to
 * page 1 and replaces the list, and id 2 is a load-more that appends. onResponse, onError and
 * onAfter route on that id to update the adapter and the spinner. A DeptEvb event received over
 * EventBus can set deptId and reload, and tapping a row opens its detail screen.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.hr.WorkPlan;
import com.dalvoto.manage.model.bean.hr.WorkPlanBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.plan.WorkPlanDetailActivity;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 计划执行汇总
 */

public class TaskAboutWorkPlanList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {



    //左侧
    private LinearLayout left_bar_ll;
    //右侧
    private LinearLayout right_bar_ll;
    //搜索
    private EditText  key_et;
    private TextView search_tv;
    //开始时间
    private TextView startTime_tv;
    private LinearLayout startTime_ll;
    //结束时间
    private TextView endTime_tv;
    private LinearLayout endTime_ll;

    //科室
    private TextView dept_tv;
    private LinearLayout dept_ll;

    /**
     * Filter values. getUrl overwrites the first three from the widgets on every call, while
     * deptId is changed only by getEventBus.
     */
    private String startTime="";
    private String endTime="";
    private String title="";
    private String deptId="";
    /**
     * Read once, when the activity instance is created, with "" as the fallback.
     */
    private String token= SPUtils.getString("token","");


    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    /**
     * Page number to request next. A refresh that loads page 1 leaves it at 2, and each non-empty
     * load-more then moves it to 3, 4 and so on. An empty page leaves it unchanged.
     */
    protected int mPage = 1;//页码（从1开始）
    private int totalPage;

    /**
     * Both values are read from the Intent extras and appended to every request URL.
     */
    private String masterTaskID="";//主任务id
    private String masterType="";
    @Override
    protected void initView() {
        Intent intent =getIntent();
        // getExtras() returns null when the activity is started without extras, so the launcher
        // must supply a bundle with these keys.
        masterTaskID = intent.getExtras().getString("masterTaskID");
        masterType = intent.getExtras().getString("masterType");
        // Registered here and unregistered in onDestroy, so DeptEvb events reach this screen for
        // as long as it exists.
        EventBus.getDefault().register(this);
        TextView title_tv=viewHelper.getView(R.id.title_tv);
        title_tv.setText("关联的计划执行汇总");
        left_bar_ll=viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll=viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);

        key_et=viewHelper.getView(R.id.main_key_et);
        key_et.setHint("搜索");
        search_tv=viewHelper.getView(R.id.main_search_tv);
        search_tv.setOnClickListener(this);


        startTime_tv=viewHelper.getView(R.id.plan_count_starttime_tv);
        startTime_ll=viewHelper.getView(R.id.plan_count_starttime_ll);
        startTime_ll.setOnClickListener(this);

        endTime_tv=viewHelper.getView(R.id.plan_count_endtime_tv);
        endTime_ll=viewHelper.getView(R.id.plan_count_endtime_ll);
        endTime_ll.setOnClickListener(this);

        dept_tv =viewHelper.getView(R.id.plan_count_dept_tv);
        dept_ll =viewHelper.getView(R.id.plan_count_dept_ll);
        // The department row is hidden and gets no click listener, so deptId changes only through
        // getEventBus.
        dept_ll.setVisibility(View.GONE);
        mAdapter = new WorkListAdapter();
        mRecyclerView = viewHelper.getView(R.id.work_plan_count_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.work_plan_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // The swipe layout is passed so the layout params resolve, but with attachToRoot false the
        // adapter owns the view and shows it whenever the list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // Row taps are caught by a touch listener and forwarded to onItemClickListener, which
        // subclasses can override.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                TaskAboutWorkPlanList.this.onItemClickListener(baseQuickAdapter, view, position);
            }
        });
        // Here isRefreshEveryTime is false, so the first load runs once in initView. If it
        // returned true, onResume would do the loading instead.
        if (!isRefreshEveryTime()) onRefreshData();
    }


    protected void onItemClickListener(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The adapter's data holds WorkPlan rows, so the cast matches what parseList supplies. The
        // detail screen receives the row id as "workId" with flags "plan".
        WorkPlan bean = (WorkPlan) baseQuickAdapter.getData().get(position);
        bundle.putString("workId", bean.getId());
        bundle.putString("flags", "plan");
        if (bean != null) {
            Log.e("workdetail", bean.getCreateTime());
        }
        startActivity(WorkPlanDetailActivity.class, bundle);


    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    private void searchList(){
        onRefreshData();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.main_search_tv:
                searchList();
                break;
            case R.id.plan_count_starttime_ll:
                // Only the TextView's text is used. getUrl reads it, so a picked time takes effect
                // at the next search or refresh.
                UIUtils.showShiftSelect(TaskAboutWorkPlanList.this,startTime_tv);
                break;
            case R.id.plan_count_endtime_ll:
                UIUtils.showShiftSelect(TaskAboutWorkPlanList.this,endTime_tv);
                break;
            case R.id.plan_count_dept_ll:
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
        }
    }

    @Override

    protected void onResponse(BaseResponse response, int id) {
        // The ids match the first argument passed to getOrPostRequest: 1 from onRefreshData and 2
        // from onLoadMoreRequested.
        switch (id) {
            case 1: {
                if (response.getCode() == 200) {
                    List list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        // The page advances only when data arrived, so the next load-more asks for
                        // the page after the one just shown.
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        // A null or empty page clears the list so that the empty view appears.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 leaves this screen for the login screen.
                    if (response.getCode() == 103) {
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }

            }
            break;
            case 2: {
                if (response.getCode() == 200) {
                    List list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        // The new rows are appended and the footer is reset so that another load
                        // can trigger. The page then advances.
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page stops further load-more requests.
                        mAdapter.loadMoreEnd();

                    }

                } else {
                    isNotTwohundred(response);
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        // Unlike the refresh branch, this branch closes every activity tracked by
                        // ActivityCollector before it opens the login screen.
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();

                    }

                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a failed load-more needs its footer reset. A failed refresh has its spinner cleared
        // in onAfter.
        if (id == 2) mAdapter.loadMoreFail();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing()){
            mSwipeRefreshLayout.setRefreshing(false);

        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Undoes onRefreshData, which disabled load-more and showed the spinner, so a
                // refresh and a load-more never run at the same time.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Re-enables the pull gesture that onLoadMoreRequested turned off.
                mSwipeRefreshLayout.setEnabled(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // The page must be reset before getUrl so that the URL carries page=1.
        mPage = 1;
        // When the URL is rejected, nothing is sent and the spinner and load-more state stay as
        // they were.
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    protected String getUrl(){
        startTime=startTime_tv.getText().toString().trim();
        endTime = endTime_tv.getText().toString().trim();
        title = key_et.getText().toString().trim();
        // Values are concatenated as they are, so an empty filter still sends its key, e.g.
        // "&startTime=&endTime=&title=".
        return HttpManager.GET_Task_WorkPlan_List + "?token=" + token + "&page=" + mPage + "&startTime=" + startTime
                + "&endTime=" + endTime + "&title=" + title + "&deptId=" + deptId+"&masterTaskID="+masterTaskID+"&masterType="+masterType;
    }

    @Override
    public void onLoadMoreRequested() {
        // When the check fails, the footer shows a failure instead of staying in the loading
        // state.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        // The request asks for the current mPage, which the last successful response already
        // advanced.
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        // No body parameters are sent, so the query string carries every filter.
        return null;
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * Parses the response data into WorkPlanBean and returns its worklist, which setNewData or
     * addData receives.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, WorkPlanBean.class).getWorklist();
    }

    protected int getTotalPage(String data) {
        return GsonTools.changeGsonToBean(data, WorkPlanBean.class).getTotal() / 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workplan_count;
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) onRefreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only events whose type is "1" change the department. Other types are ignored.
        if (deptEvb.getType().equals("1")) {

            dept_tv.setText(deptEvb.getDeptName());
            deptId = deptEvb.getDeptId();
            // Reloads from page 1 with the new deptId.
            onRefreshData();
        }


    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }


    /**
     * Binds one WorkPlan to one item_workplan_list row, showing its title, feedback status, author
     * name, creation time and like count.
     */
    public class WorkListAdapter extends BaseQuickAdapter<WorkPlan, AutoBaseViewHolder> {


        public WorkListAdapter() {
            super(R.layout.item_workplan_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, WorkPlan workPlan) {
            helper.setText(R.id.item_work_list_title_tv, workPlan.getTitle())
                    .setText(R.id.item_work_list_state_tv, workPlan.getIsBack())
                    .setText(R.id.item_work_list_name_tv, workPlan.getEmplName()).setTextColor(R.id.item_work_list_name_tv,
                    getResources().getColor(R.color.list_bottom)).setText(R.id.item_work_list_crearetime_tv, workPlan.getCreateTime())
                    .setTextColor(R.id.item_work_list_crearetime_tv, getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_work_list_zan_tv, workPlan.getLikeCount());

            // The status is blue only when getIsBack() is exactly "已反馈". Any other value gets the
            // text_feedback color.
            if (workPlan.getIsBack().equals("已反馈")) {
                helper.setTextColor(R.id.item_work_list_state_tv, getResources().getColor(R.color.blue_main_color));
            } else
                helper.setTextColor(R.id.item_work_list_state_tv, getResources().getColor(R.color.text_feedback));
            // The like count is compared as a string. Exactly "0" hides the count and uses
            // zan_pre_icon, while any other value, even "00", shows the count and uses
            // zan_after_icon.
            if (workPlan.getLikeCount().equals("0")) {
                helper.setGone(R.id.item_work_list_zan_tv, false);
            } else {
                helper.setGone(R.id.item_work_list_zan_tv, true);
            }
            if (workPlan.getLikeCount().equals("0")) {
                helper.setImageResource(R.id.item_work_list_zan_iv, R.mipmap.zan_pre_icon);
            } else {
                helper.setImageResource(R.id.item_work_list_zan_iv, R.mipmap.zan_after_icon);
            }
        }
    }



}
