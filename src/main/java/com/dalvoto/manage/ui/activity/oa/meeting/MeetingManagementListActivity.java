/*
 * Shows a paged, filterable list of meetings and opens a meeting's detail or the add screen from
 * it. Filters come from the view state when `getUrl` runs: start and end times, a status whose key
 * an EventBus subscriber stores in the status view's hint, and a title keyword taken only when
 * search is tapped. A refresh (request id 1) resets to page 1 and replaces the adapter data.
 * Load-more (request id 2) appends the next page. Each mode disables the other until `onAfter`
 * runs for its id. Code 103 from the server clears all activities and returns to login.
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

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.meeting.MeetingManagementListBean;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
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

/**
 * Serves as its own load-more listener and click handler; the nested adapter renders each
 * `ListBean` row.
 */
public class MeetingManagementListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected TextView search_tv;

    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected TextView state_tv;//状态
    protected TextView dept_tv;
    private LinearLayout dept_ll;

    /**
     * Page number that goes into the next URL: `onRefreshData` sets it to 1, and each non-empty
     * response increments it, so after a first page it is 2 for the next load-more.
     */
    protected int mPage = 1;

    protected View emptyView;

    private int totalPage;
    private List<MeetingManagementListBean.ListBean> meetingManagment;

    private EditText keyName_et;

    /**
     * Only `getUrl` writes these three from the filter views, so they hold whatever the views
     * showed at the last request.
     */
    private String starttime = "";
    private String endtime = "";
    /**
     * Read once when the activity object is constructed; a token saved later is not seen by this
     * instance.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Stays "" (no status filter) until the status view's hint differs from its placeholder.
     * `getUrl` never resets it, so a chosen status persists for later requests.
     */
    private String state = "";
    private String deptId = "";
    /**
     * Set only from the search button handler, so text typed but not searched does not affect
     * refreshes or load-more.
     */
    private String keyName = "";

    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_center_ll;
    private LinearLayout check_top_right_ll;
    private LinearLayout check_bottom_ll;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView check_top_left_tv;
    private TextView check_top_center_tv;
    private TextView check_top_right_tv;
    private TextView bar_right_tv;
    private LinearLayout bg_bar_ll;
    private TextView search_keyname_tv;
    private LinearLayout state_ll;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meeting_management_list;
    }

    @Override
    protected void initView() {

        // Registration must precede any `DeptEvb` post for `getEventBus` to receive the status
        // selection; `onDestroy` unregisters it.
        EventBus.getDefault().register(this);

        ((TextView) viewHelper.getView(R.id.title_tv)).setText("会议管理");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        bg_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        bar_right_tv = viewHelper.getView(R.id.bar_right_tv);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("新增");
        bar_right_tv.setOnClickListener(this);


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
        check_top_center_tv.setHint("结束时间");
        check_top_right_tv.setHint("会议状态");


        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        keyName_et.setHint("请输入会议名称...");
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);

        // Has to exist before the load-more, empty-view and recycler wiring below, since each step
        // configures this adapter.
        mAdapter = new EmployeeListAdapter(this);
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();

        // Binds load-more to this recycler; `onLoadMoreRequested` is then called as the list nears
        // its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Sets the adapter's load-more trigger size to one item.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull-to-refresh gesture runs the same path as the search button: page 1, request id 1,
        // data replaced.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // With `isRefreshEveryTime()` true, the first load comes from `onResume` instead. Loading
        // here as well would send two page-1 requests on start.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Opens the tapped meeting's detail and passes its ID with `meetingType` "0". `position`
     * indexes the adapter's current data, which includes pages added by load-more.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
            Bundle bundle = new Bundle();
            bundle.putString("meetingID",((MeetingManagementListBean.ListBean)adapter.getData().get(position)).getID());
            bundle.putString("meetingType","0");
              startActivity(MeetingDetailActivity.class,bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.bar_right_tv:
                Bundle bundle = new Bundle();
                // Static application-wide flag, set to "0" before the add screen opens.
                BaseApplication.isMeetingApply = "0";
                startActivity(MeetingAddActivity.class,bundle);
                break;
            case R.id.common_double_top_left_ll:
                // The start and end pickers write into these TextViews; `getUrl` reads their text
                // on the next request.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, check_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showSelectDialog(this, getDiaLog(), check_top_right_tv, "1");
                break;
            case R.id.common_double_bottom_search_tv:
                // Trims the keyword; a blank entry resets `keyName` to "", which drops the title
                // filter, and either way the list reloads from page 1.
                if(!keyName_et.getText().toString().trim().equals("")){
                    keyName = keyName_et.getText().toString().trim();
                }else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.main_search_tv:
                searchList();
                break;
        }
    }

    /**
     * Builds the status choices with the list index as the key: 开启 gets "0" and 关闭 gets "1".
     */
    private List<DiaLogBean> getDiaLog() {
        String[] strArr = new String[]{"开启", "关闭"};
        List<DiaLogBean> list = new ArrayList<>();
        for (int i = 0; i < strArr.length; i++) {
            DiaLogBean bean = new DiaLogBean();
            bean.setKey("" + i);
            bean.setValue(strArr[i]);
            list.add(bean);
        }
        return list;
    }



    private void searchList() {
        onRefreshData();
    }

    @Override
    protected void onResponse(BaseResponse br, int id) {
        switch (id) {
            case 1:
                if (br.getCode() == 200) {
                    br.getData();
                    // The parsed list replaces all rows. An empty or null result installs a new
                    // empty list, so the empty view shows and stale rows are cleared.
                    meetingManagment = (List<MeetingManagementListBean.ListBean>) parseList(br.getData());
                    totalPage = getTotalPage(br.getData());
                    if (meetingManagment != null && meetingManagment.size() > 0) {
                        // Advances past page 1 only when rows arrived, so an empty first result
                        // leaves the next request at page 1.
                        mPage++;
                        mAdapter.setNewData(meetingManagment);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(br);
                    // Code 103 clears every activity in `ActivityCollector`, then opens login.
                    if (br.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;

            case 2:
                if (br.getCode() == 200) {
                    List dataList = parseList(br.getData());
                    totalPage = getTotalPage(br.getData());
                    // Rows are appended and the page advances only when the page had data.
                    // Otherwise `loadMoreEnd` tells the adapter there is nothing more to fetch.
                    if (dataList != null && dataList.size() > 0) {
                        mAdapter.addData(dataList);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(br);
                    // Marks the load-more as failed so the footer shows failure instead of
                    // spinning.
                    mAdapter.loadMoreFail();
                    if (br.getCode() == 103) {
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
        // Only a load-more failure needs the adapter footer updated; refresh state is restored in
        // `onAfter`.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner when there is no network, because no response or `onAfter` may
        // arrive to stop it.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Undoes what `onRefreshData` set: spinner off and load-more allowed again.
                mSwipeRefreshLayout.setRefreshing(false);
                //刷新结束后，重新放开上拉加载
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Undoes the pull-to-refresh lock that `onLoadMoreRequested` set.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // The page is reset before the URL is built, so the request always asks for page 1.
        mPage = 1;
        // If the URL check fails, nothing is sent, so no `onAfter` runs; load-more and the spinner
        // are therefore only changed after this check passes.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        //刷新时，禁止上拉加载
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Refreshes the filter fields from the views on every call, so the URL reflects the
        // current picker values.
        starttime = check_top_left_tv.getText().toString();
        endtime = check_top_center_tv.getText().toString();
        // The hint holds the selected status key once `getEventBus` has run; while it still shows
        // the placeholder, the previous `state` is kept.
        if (!check_top_right_tv.getHint().toString().equals("会议状态")) {
            state = check_top_right_tv.getHint().toString();
        }
        // Values are concatenated as they are. For example, keyword "A", no status and page 2 give
        // "…?token=…&title=A&state=&startTime=&endTime=&page=2".
        return HttpManager.getMeetingManagementList
                    + "?token=" + token
                    + "&title=" + keyName
                    + "&state=" + state
                    + "&startTime=" + starttime
                    + "&endTime=" + endtime
                    + "&page=" + mPage;
    }

    @Override
    public void onLoadMoreRequested() {
        // When the URL check fails, the adapter is told the load failed so it does not wait for
        // data that was never requested.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        //加载更多时，禁止下拉刷新
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        return null;
    }


    /**
     * Parses the response body as a `MeetingManagementListBean` and returns its rows.
     */
    protected List<?> parseList(String result) {
        return GsonTools.changeGsonToBean(result, MeetingManagementListBean.class).getList();
    }

    protected int getTotalPage(String result) {
        // Integer division of the server's total by 2; for example, a total of 7 gives 3.
        return GsonTools.changeGsonToBean(result, MeetingManagementListBean.class).getTotalNum() / 2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen returns to the foreground, so edits made on the
        // detail or add screens show on return.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Returning true makes `onResume` handle every load; returning false would make `initView`
     * load once instead.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Acts only on events of type "1". It shows the chosen name and stores the chosen key in
        // the hint, where `getUrl` reads it as `state`.
        if (deptEvb.getType().equals("1")) {
            check_top_right_tv.setText(deptEvb.getDeptName());
            check_top_right_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }

    /**
     * Inner class, so it can reach the activity's `getResources()`. It binds one meeting row per
     * item.
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<MeetingManagementListBean.ListBean, AutoBaseViewHolder> {
        private Context mContext;

        public EmployeeListAdapter(Context context) {
            super(R.layout.item_meeting_management_list);
            mContext = context;
        }


        @Override
        protected void convert(AutoBaseViewHolder helper, MeetingManagementListBean.ListBean item) {
            // An approval state outside "0" to "6" leaves the label empty and keeps the text
            // colour the recycled row view already had.
            String approveState = "";
            String summaryState = null;

            if(item.getApprovalState().equals("0")){
                helper.setTextColor(R.id.approve_state_tv,getResources().getColor(R.color.yellow_text));
                approveState = "未提交";
            }else if(item.getApprovalState().equals("1")){
                helper.setTextColor(R.id.approve_state_tv,getResources().getColor(R.color.yellow_text));
                approveState = "提交";
            }else if(item.getApprovalState().equals("2")){
                helper.setTextColor(R.id.approve_state_tv,getResources().getColor(R.color.yellow_text));
                approveState = "审批中";
            }else if(item.getApprovalState().equals("3")){
                helper.setTextColor(R.id.approve_state_tv,getResources().getColor(R.color.green_text));
                approveState = "已审批";
            }else if(item.getApprovalState().equals("4")){
                helper.setTextColor(R.id.approve_state_tv,getResources().getColor(R.color.orange_text));
                approveState = "退回";
            }else if(item.getApprovalState().equals("5")){
                helper.setTextColor(R.id.approve_state_tv,getResources().getColor(R.color.read_ff));
                approveState = "拒绝";
            }else if(item.getApprovalState().equals("6")){
                helper.setTextColor(R.id.approve_state_tv,getResources().getColor(R.color.blue_main_color));
                approveState = "已撤销";
            }

            // Only the colour depends on meeting state; the label text comes from
            // `getMeetingStateText`.
            if(item.getMeetingState().equals("0")){
                helper.setTextColor(R.id.meeting_state_tv,getResources().getColor(R.color.read_ff));
            }else if(item.getMeetingState().equals("1")){
                helper.setTextColor(R.id.meeting_state_tv,getResources().getColor(R.color.blue_main_color));
            }

            // The summary label depends only on whether the receiver count is the string "0": "0"
            // shows 未下达, and any other value shows 已下达.
            if(item.getSummaryReceiversCount().equals("0")){
                helper.setTextColor(R.id.summary_state_tv,getResources().getColor(R.color.read_ff));
                summaryState = "未下达";
            }else{
                helper.setTextColor(R.id.summary_state_tv,getResources().getColor(R.color.blue_main_color));
                summaryState = "已下达";
            }
            helper.setText(R.id.meeting_name_tv, item.getTitle())
                    .setText(R.id.meeting_type_tv, item.getMeetingTypeName())
                    .setText(R.id.host_tv, item.getSponsorEmplName())
                    .setText(R.id.approve_state_tv, approveState)
                    .setText(R.id.meeting_state_tv, item.getMeetingStateText())
                    .setText(R.id.summary_state_tv, summaryState)
                    .setText(R.id.start_time_tv, item.getStartTime())
                    .setText(R.id.end_time_tv, item.getEndTime())
                    .setText(R.id.meeting_location_tv, item.getMeetingRoomName());

        }

    }
}
