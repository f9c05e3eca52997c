/*
 * Shows a paged list of meeting attendance statistics that can be filtered by start date, end date
 * and a meeting-title keyword. onRefreshData resets the page to 1 and sends request id 1, and
 * scrolling near the end calls onLoadMoreRequested, which sends request id 2. Both build their URL
 * from the current filter views through getUrl, and onResponse, onError and onAfter branch on that
 * id. mPage is the shared cursor and advances only after a non-empty page arrives. EventBus
 * registration happens in initView and is undone in onDestroy; department events received in
 * between are stored on the hidden right-hand filter view.
 */
package com.dalvoto.manage.ui.activity.oa.meeting;

import android.content.Context;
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
import com.dalvoto.manage.model.bean.OA.meeting.MeetingManagementListBean;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MeetingStatisticalListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    protected BaseQuickAdapter mAdapter;
    /**
     * Page cursor sent as the page query value. Example: a refresh returning 10 rows moves it from
     * 1 to 2, so the next load-more asks for page=2.
     */
    protected int mPage = 1;
    private LinearLayout left_bar_ll, check_top_left_ll, check_top_right_ll, right_bar_ll, bg_bar_ll, check_bottom_ll, check_top_center_ll;
    private TextView bar_right_tv, check_top_left_tv, check_top_center_tv, check_top_right_tv, search_keyname_tv;
    private EditText keyName_et;
    private List<MeetingManagementListBean.ListBean> meetingManagment;
    /**
     * The token is read once, when the activity instance is created, and is placed into every
     * request URL.
     */
    private String starttime = "", endtime = "", token = SPUtils.getString("token", "");
    private String state = "", deptId = "", keyName = "";
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty, state_tv, dept_tv, search_tv;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    private LinearLayout state_ll, dept_ll;
    private int totalPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meeting_statistical_list;
    }

    @Override
    protected void initView() {
        // Must stay balanced with the unregister in onDestroy so events stop reaching a destroyed
        // activity.
        EventBus.getDefault().register(this);
        ((TextView) (viewHelper.getView(R.id.title_tv))).setText("会议统计");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        // The right filter is hidden, but its TextView still carries the department chosen through
        // getEventBus.
        check_top_right_ll.setVisibility(View.GONE);
        check_top_center_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);
        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_center_tv = (TextView) viewHelper.getView(R.id.common_double_top_center_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        check_top_center_tv.setHint("结束时间");
        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        keyName_et.setHint("请输入会议名称...");
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        mAdapter = new EmployeeListAdapter(this);
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more fires when the list is within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh discards loaded pages and starts again from page 1.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                onItemClickListener(baseQuickAdapter, view, position);
            }
        });
        // isRefreshEveryTime returns true here, so the first load comes from onResume instead.
        // This avoids sending two requests when the screen first opens.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The cast assumes every adapter row is a ListBean. The tapped row's ID and a fixed
        // meetingType of "2" are handed to the detail screen.
        bundle.putString("meetingID", ((MeetingManagementListBean.ListBean) baseQuickAdapter.getData().get(position)).getID());
        bundle.putString("meetingType", "2");
        startActivity(MeetingDetailActivity.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:
                // Pickers only write into the TextViews. Nothing reloads until search or refresh,
                // when getUrl reads them back.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, check_top_center_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // A keyword that is blank or only whitespace clears the title filter. Either way
                // the search restarts at page 1.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse baseResponse, int id) {
        // Id 1 is a refresh and id 2 is a load-more, matching the ids passed to getOrPostRequest.
        switch (id) {
            case 1:
                if (baseResponse.getCode() == 200) {
                    baseResponse.getData();
                    meetingManagment = (List<MeetingManagementListBean.ListBean>) parseList(baseResponse.getData());
                    totalPage = getTotalPage(baseResponse.getData());
                    if (meetingManagment != null && meetingManagment.size() > 0) {
                        mPage++;
                        // A refresh replaces the list instead of appending, so stale rows from
                        // earlier pages are dropped.
                        mAdapter.setNewData(meetingManagment);
                    } else {
                        // An empty result clears the rows so that the adapter's empty view shows.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(baseResponse);
                    // Code 103 is treated as an expired session: all activities are closed and the
                    // login screen opens.
                    if (baseResponse.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                if (baseResponse.getCode() == 200) {
                    List<?> cmpList = parseList(baseResponse.getData());
                    totalPage = getTotalPage(baseResponse.getData());
                    if (cmpList != null && cmpList.size() > 0) {
                        // Appends the page and re-arms the footer. An empty page calls
                        // loadMoreEnd, so no further load-more requests are made.
                        mAdapter.addData(cmpList);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(baseResponse);
                    // Marks the footer as failed, so it does not stay in its loading state after a
                    // non-200 reply.
                    mAdapter.loadMoreFail();
                    if (baseResponse.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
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
                // Only the load-more footer needs resetting here. The refresh state for id 1 is
                // restored in onAfter.
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Without this the refresh spinner would keep spinning when no request could be sent.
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
                // Re-enables load-more, which onRefreshData switched off so a refresh and a
                // load-more do not run at once.
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Restores pull-to-refresh, which onLoadMoreRequested disabled while the page was
                // loading.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // Resetting the page before getUrl runs makes the refresh URL carry page=1.
        mPage = 1;
        // If the URL check fails, the method returns before the spinner or the load-more state is
        // touched.
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Filters are read on every call, so a load-more after a filter change sends the new
        // filters with the old page cursor.
        starttime = check_top_left_tv.getText().toString();
        endtime = check_top_center_tv.getText().toString();
        // The hint starts as the status placeholder. Once getEventBus has overwritten it with a
        // department id, state takes that value.
        if (!check_top_right_tv.getHint().toString().equals("会议状态")) {
            state = check_top_right_tv.getHint().toString();
        }
        return HttpManager.getMeetingStatisticsList + "?token=" + token + "&title=" + keyName + "&startTime=" + starttime + "&endTime=" + endtime + "&page=" + mPage;
    }

    protected String getParameter() {
        // No body parameters are supplied, so the request is described by the URL alone.
        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            // Fails the footer so it does not stay in its loading state when the URL is rejected.
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays disabled until onAfter for id 2, so a refresh cannot start
        // mid-page.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected List<?> parseList(String data) {
        // Deserializes the whole response data into the list bean and returns only its rows.
        return GsonTools.changeGsonToBean(data, MeetingManagementListBean.class).getList();
    }

    protected int getTotalPage(String data) {
        // Integer division: a total of 7 gives 3.
        return GsonTools.changeGsonToBean(data, MeetingManagementListBean.class).getTotalNum() / 2;
    }

    protected boolean isRefreshEveryTime() {
        // True means the list reloads from page 1 on every resume, including after returning from
        // the detail screen.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * 会议列表适配器;
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<MeetingManagementListBean.ListBean, AutoBaseViewHolder> {
        private Context mContext;

        public EmployeeListAdapter(Context context) {
            super(R.layout.item_meeting_management_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, MeetingManagementListBean.ListBean item) {
            // Reuses the meeting-management row layout, relabeling its host, approval and state
            // fields as due, present and absent counts. The summary and location rows are hidden.
            helper
                    .setText(R.id.meeting_name_tv, item.getTitle())
                    .setText(R.id.meeting_type_tv, item.getMeetingTypeName())
                    .setText(R.id.host_title_tv, "应到人数:")
                    .setText(R.id.host_tv, item.getDueTimesCount())
                    .setText(R.id.approve_state_title_tv, "实到人数:")
                    .setText(R.id.approve_state_tv, item.getAlreadyPunchedTimes())
                    .setText(R.id.meeting_state_title_tv, "未到人数:")
                    .setGone(R.id.summary_state_ll,false)
                    .setText(R.id.meeting_state_tv, item.getNotclockInTimes())
                    .setText(R.id.summary_state_tv, "")
                    .setText(R.id.start_time_tv, item.getStartTime())
                    .setText(R.id.end_time_tv, item.getEndTime())
                    .setGone(R.id.meeting_location_ll, false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops delivery of DeptEvb events once the activity is gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only type "1" events apply. The department name becomes the hidden view's text and its
        // id becomes the hint, which getUrl reads.
        if (deptEvb.getType().equals("1")) {
            check_top_right_tv.setText(deptEvb.getDeptName());
            check_top_right_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }
}
