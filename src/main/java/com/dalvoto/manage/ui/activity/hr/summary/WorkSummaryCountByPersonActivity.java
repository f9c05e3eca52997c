/*
 * Shows a paged list of department work summaries fetched from a server, filtered by a keyword, a
 * start date, an end date and a department. Each request rebuilds its URL from the current filter
 * views and mPage, so a changed filter applies from the next request on. A refresh uses request id
 * 1, resets mPage to 1 and replaces the list, while load-more uses id 2 and appends; onResponse,
 * onError and onAfter branch on that id. The department comes back as an EventBus DeptEvb event,
 * and returning from the detail screen with RESULT_OK reloads the list.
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
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 部门总结查询
 */

public class WorkSummaryCountByPersonActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * Passed when opening the detail screen and checked again in onActivityResult, so only that
     * screen's OK result triggers a reload.
     */
    private static final int requestCode = 1001;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private EditText key_et;
    private TextView search_tv;
    private TextView startTime_tv;
    private LinearLayout startTime_ll;
    private TextView endTime_tv;
    private LinearLayout endTime_ll;
    private String startTime = "";
    private String endTime = "";
    private String title = "";
    /**
     * Read once when the activity object is created, so the token in the URL stays the one stored
     * at that moment.
     */
    private String token = SPUtils.getString("token", "");
    private int totalPage;
    private TextView dept_tv;
    private LinearLayout dept_ll;
    /**
     * An empty value sends deptId with no value, which is what the "部门" placeholder selection maps
     * to in getEventBus.
     */
    private String deptId = "";

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; it lets getEventBus receive the department
        // chosen on SelectDeptListActivity.
        EventBus.getDefault().register(this);
        //头部
        TextView titleTv = viewHelper.getView(R.id.title_tv);
        titleTv.setText("部门总结查询");
        //返回
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        //搜索
        key_et = viewHelper.getView(R.id.main_key_et);
        key_et.setHint("搜索");
        search_tv = viewHelper.getView(R.id.main_search_tv);
        search_tv.setOnClickListener(this);
        //开始时间
        startTime_tv = viewHelper.getView(R.id.plan_count_starttime_tv);
        startTime_ll = viewHelper.getView(R.id.plan_count_starttime_ll);
        startTime_ll.setOnClickListener(this);
        //结束时间
        endTime_tv = viewHelper.getView(R.id.plan_count_endtime_tv);
        endTime_ll = viewHelper.getView(R.id.plan_count_endtime_ll);
        endTime_ll.setOnClickListener(this);

        // Runs before the first request, whose URL reads the text of these two date views.
        UIUtils.getTimeRange(startTime_tv, endTime_tv);

        mAdapter = new WorkListAdapter();
        mRecyclerView = viewHelper.getView(R.id.work_plan_count_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.work_plan_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        // Ties load-more to the RecyclerView, so scrolling to the end calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Inflated with the refresh layout as parent but not attached, so it gets proper layout
        // params while the adapter decides where to show it.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefreshData);

        //部门
        dept_tv = viewHelper.getView(R.id.plan_count_dept_tv);
        dept_ll = viewHelper.getView(R.id.plan_count_dept_ll);
        dept_ll.setOnClickListener(this);
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns false here, so the first page loads once when the view is set
        // up.
        if (!isRefreshEveryTime())
            onRefreshData();
    }

    protected void onItemClickListener(final BaseQuickAdapter adapter, final View view, final int position) {
        Bundle bundle = new Bundle();
        // The cast relies on the adapter holding WorkSummary items, as WorkListAdapter declares.
        bundle.putString("summaryId", ((WorkSummary) adapter.getData().get(position)).getId());
        bundle.putString("summaryType", "count");
        startActivityForResult(WorkSummaryDetailActivity.class,requestCode,bundle);

    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    private void searchList() {
        onRefreshData();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.main_search_tv:
                searchList();
                break;
            case R.id.plan_count_starttime_ll:
                UIUtils.showShiftSelect(this, startTime_tv);
                break;
            case R.id.plan_count_endtime_ll:
                UIUtils.showShiftSelect(this, endTime_tv);
                break;
            case R.id.plan_count_dept_ll:
                Bundle bundle = new Bundle();
                // The picked department does not come back as an activity result; it arrives
                // through the DeptEvb event handled in getEventBus.
                bundle.putString("role", "manage");
                startActivity(SelectDeptListActivity.class,bundle);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // A first-page success moves mPage from 1 to 2, so the next load-more asks for
                    // page 2; an empty result leaves mPage at 1 and shows the empty view.
                    List list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list == null || list.size() <= 0) {
                        mAdapter.setNewData(new ArrayList());
                    } else {
                        mPage++;
                        mAdapter.setNewData(list);
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 is treated as an expired login: the login screen opens and this
                    // screen closes.
                    if (103 == response.getCode()){
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            // Load-more appends the page and advances mPage; an empty page marks the end so the
            // footer stops asking for more.
            case 2:
                if (response.getCode() == 200) {
                    List list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    mAdapter.loadMoreFail();
                    // Unlike the refresh branch, this one also closes every activity tracked by
                    // ActivityCollector before opening the login screen.
                    if (response.getCode() == 103){
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onError(final Call call, final Exception e, final int id) {
        super.onError(call, e, id);
        switch (id) {
            // Only load-more needs its footer reset here; the refresh spinner is turned off in
            // onAfter for id 1.
            case 2:
                mAdapter.loadMoreFail();
                break;
            default:
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner that onRefreshData turned on when there is no network.
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);

    }

    @Override
    protected void onAfter(final int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Re-enables load-more, which onRefreshData turned off, so a refresh and a
                // load-more never run at once on the shared mPage.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Re-enables pull-to-refresh, which onLoadMoreRequested turned off while the next
                // page loads.
                mSwipeRefreshLayout.setEnabled(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // Reset before building the URL so the request carries page=1; if the URL check fails,
        // mPage still stays 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(),null);
    }

    /**
     * Returns null, so no parameters go with the request and the filters travel only in the URL
     * query.
     */
    protected String getParameter() {
        return null;
    }

    protected BaseQuickAdapter mAdapter;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    /**
     * The page number the next request will ask for; it is raised only after a page arrives with
     * data.
     */
    protected int mPage = 1;

    protected String getUrl() {
        // Reads the filters at call time, so editing the keyword and pressing search takes effect
        // on the next request; with mPage 2 and no department the URL ends in
        // "&page=2&...&deptId=".
        startTime = startTime_tv.getText().toString().trim();
        endTime = endTime_tv.getText().toString().trim();
        title = key_et.getText().toString().trim();

        return HttpManager.WORKSUMCOUNTLIST_DEPT_URL + "?token=" + token + "&page=" + mPage +"&startTime="+startTime+"&endTime="+endTime+"&title="+title+"&deptId="+deptId;
    }

    @Override
    public void onLoadMoreRequested() {
        // Without loadMoreFail the footer would keep showing its loading state after an invalid
        // URL.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Disabled so a pull-to-refresh cannot reset mPage while this page is loading; onAfter for
        // id 2 turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(),null);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == WorkSummaryCountByPersonActivity.requestCode && resultCode == Activity.RESULT_OK){
            onRefreshData();
        }

    }

    /**
     * Returns the bean's summary list as it is; callers in onResponse handle a null or empty list.
     */
    protected List parseList(String data) {
        WorkSummaryBean bean = GsonTools.changeGsonToBean(data,WorkSummaryBean.class);
        List list = bean.getSumlist();
        return list;
    }


    /**
     * Halves the total from the response with integer division, e.g. a total of 7 gives 3.
     */
    protected int getTotalPage(String data) {
        WorkSummaryBean bean = GsonTools.changeGsonToBean(data,WorkSummaryBean.class);
        int page =  bean.getTotal();
        return page/2;
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    public class WorkListAdapter extends BaseQuickAdapter<WorkSummary, AutoBaseViewHolder> {

        public WorkListAdapter() {
            super(R.layout.item_workplan_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, WorkSummary item) {
            // In this adapter, setGone with false hides the view and with true shows it.
            helper.setGone(R.id.right_iv,false);
            helper.setText(R.id.item_work_list_title_tv, item.getTitle())
                    .setText(R.id.item_work_title_tv,"标题:")
                    .setText(R.id.item_work_list_name_tv, item.getEmplName())
                    .setTextColor(R.id.item_work_list_name_tv, getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_work_list_crearetime_tv, item.getCreateTime())
                    .setTextColor(R.id.item_work_list_crearetime_tv, getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_work_list_zan_tv,item.getLikeCount());
            helper.setGone(R.id.item_work_list_state_ll,false);
            // A like count of "0" hides the number and uses the zan_pre_icon; any other string
            // shows the number with the zan_after_icon.
            if (item.getLikeCount().equals("0")){
                helper.setGone(R.id.item_work_list_zan_tv,false);
            }else {
                helper.setGone(R.id.item_work_list_zan_tv,true);
            }
            if (item.getLikeCount().equals("0")){
                helper.setImageResource(R.id.item_work_list_zan_iv,R.mipmap.zan_pre_icon);
            }else {
                helper.setImageResource(R.id.item_work_list_zan_iv,R.mipmap.zan_after_icon);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workplan_count;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only events of type "2" change this screen's department; other DeptEvb events are
        // ignored.
        if (deptEvb.getType().equals("2")) {
            dept_tv.setText(deptEvb.getDeptName());
            // The "部门" id stands for no department chosen and becomes an empty deptId, while
            // dept_tv still shows the returned name.
            if (deptEvb.getDeptId().equals("部门")) {
                deptId = "";
            } else {
                deptId = deptEvb.getDeptId();
            }
            // Reloads from page 1 at once, so the new department filter replaces the current list.
            onRefreshData();
        }
    }
}
