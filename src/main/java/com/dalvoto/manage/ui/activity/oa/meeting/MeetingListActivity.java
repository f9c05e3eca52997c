/*
 * Shows a paged list of meetings of one meeting type, filtered by start time, end time, state and
 * a title keyword, and opens a meeting's detail screen when a row is tapped. getUrl rebuilds every
 * request URL from the current filter views and the page counter. Request id 1 reloads from page 1
 * and replaces the adapter data; id 2 appends the next page when the adapter asks for more.
 * onResponse, onError, onAfter and noNetWork handle the outcomes and reset the refresh spinner and
 * load-more footer to match. The state filter is carried in the hint of the right filter text
 * view, which the EventBus subscriber writes; the registration in initView is paired with the
 * unregistration in onDestroy.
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

//会议列表
public class MeetingListActivity extends BaseActivity implements  BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {



    /**
     * Next page to request. onRefreshData sets it to 1, and it rises by one after each non-empty
     * page, so after a first page with rows the next load-more asks for page 2.
     */
    protected int mPage = 1;
    private LinearLayout dept_ll, state_ll;
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected View emptyView;

    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected TextView dept_tv, state_tv, search_tv;
    private EditText key_et;

    private LinearLayout left_bar_ll, right_bar_ll;
    private LinearLayout bg_bar_ll;
    private TextView bar_right_tv, search_keyname_tv;
    private LinearLayout check_top_left_ll, check_top_right_ll, check_top_center_ll, check_bottom_ll;
    private EditText keyName_et;
    private TextView check_top_left_tv, check_top_right_tv, check_top_center_tv;

    /**
     * Rows of the latest page-1 response, handed to the adapter as its new data.
     */
    private List<MeetingManagementListBean.ListBean> meetingManagment;
    /**
     * Query values for getUrl. The token is read once, when the activity object is created.
     * meetingTypeID comes from the launching intent, and state keeps its last chosen value.
     */
    private String starttime = "", endtime = "", meetingTypeID = "",token=SPUtils.getString("token", ""), state = "", deptId = "", keyName = "";
    /**
     * Set by getTotalPage on every successful response, to half of the server's total count.
     */
    private int totalPage;

    @Override
    protected void initView() {
        // Registered here so getEventBus can receive filter choices; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("会议列表");
        // The launching intent must carry extras, or getExtras() returns null and this line
        // throws.
        meetingTypeID = getIntent().getExtras().getString("meetingTypeID");

        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);

        bg_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);

        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_top_center_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);
        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_center_tv = (TextView) viewHelper.getView(R.id.common_double_top_center_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        check_top_center_tv.setHint("结束时间");
        check_top_right_tv.setHint("会议状态");
        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        keyName_et.setHint("请输入会议名称...");
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        mAdapter = new EmployeeListAdapter(this);
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Load-more calls come back to onLoadMoreRequested. With setAutoLoadMoreSize(1) below, the
        // adapter asks for more when the last row comes into view.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // The adapter shows this view whenever its data is empty, such as after a refresh that
        // returns no rows.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh takes the same page-1 reload path as a search.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // Because isRefreshEveryTime returns true, no load starts here. onResume does the first
        // load and reloads page 1 each time the screen returns to the front.
        if (!isRefreshEveryTime())
            onRefreshData();
    }

    /**
     * Opens the detail screen with the tapped row's ID and a meetingType of "3". position indexes
     * the adapter's current data, which holds every page loaded so far.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("meetingID",  ((MeetingManagementListBean.ListBean) adapter.getData().get(position)).getID());
        bundle.putString("meetingType","3");
        startActivity(MeetingDetailActivity.class,bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * Binds one meeting row per item, using the item_meeting_management_list layout.
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<MeetingManagementListBean.ListBean, AutoBaseViewHolder> {

        private Context mContext;

        public EmployeeListAdapter(Context context) {
            super(R.layout.item_meeting_management_list);
            this.mContext = context;
        }

        /**
         * State "0" colours the state text read_ff and "1" colours it the main blue; other codes
         * set no colour. The row's other fields are then filled.
         */
        @Override
        protected void convert(AutoBaseViewHolder helper, MeetingManagementListBean.ListBean item) {
//state 0未开启 1开启
//判断状态 改变颜色
            if (item.getMeetingState().equals("0")) {//0未开启 1开启
                helper.setTextColor(R.id.meeting_state_tv, getResources().getColor(R.color.read_ff));

            } else if (item.getMeetingState().equals("1")) {

                helper.setTextColor(R.id.meeting_state_tv, getResources().getColor(R.color.blue_main_color));

            }

            // The summary-state block is hidden on every row, and the approver label slot is
            // relabelled to show the recorder.
            helper.setGone(R.id.summary_state_ll, false);
            helper.setText(R.id.meeting_name_tv, item.getTitle())
                    .setText(R.id.meeting_type_tv, item.getMeetingTypeName())
                    .setText(R.id.host_tv, item.getSponsorEmplName())
                    .setText(R.id.approve_state_title_tv, "记录人:")
                    .setText(R.id.approve_state_tv, item.getRecordEmplName())
                    .setText(R.id.meeting_state_tv, item.getMeetingStateText())
                    .setText(R.id.start_time_tv, item.getStartTime())//开始时间
                    .setText(R.id.end_time_tv, item.getEndTime())
                    .setText(R.id.meeting_location_tv, item.getMeetingRoomName());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll://开始时间
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_center_ll://结束时间
                UIUtils.showShiftSelect(this, check_top_center_tv);
                break;
            case R.id.common_double_top_right_ll://会议状态
                // Offers the two state choices built by getDiaLog.
                UIUtils.showSelectDialog(this, getDiaLog(), check_top_right_tv, "1");
                break;
            case R.id.common_double_bottom_search_tv://列表搜索
                // A blank or whitespace-only keyword clears the title filter; otherwise the
                // trimmed text is used. Either way the list reloads from page 1.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.main_search_tv:
                // Runs the same page-1 reload as pull-to-refresh.
                searchList();
                break;
        }
    }

    /**
     * Builds the state choices with keys taken from their position: "0" for 开启 and "1" for 关闭.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] lis = {"开启", "关闭"};
        for (int i = 0; i < lis.length; i++) {
            DiaLogBean bean = new DiaLogBean();
            bean.setKey(i + "");
            bean.setValue(lis[i]);
            list.add(bean);
        }
        return list;
    }

    private void searchList() {
        onRefreshData();
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {

        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    String contentString = response.getData();//此处获取响应返回的数据
                    // Replaces the list with page 1. mPage advances only when rows arrived, so an
                    // empty result leaves it at 1 and the empty view shows.
                    meetingManagment = (List<MeetingManagementListBean.ListBean>) parseList(response.getData());
                    totalPage = getTotalPage(response.getData());

                    if (meetingManagment != null && meetingManagment.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(meetingManagment);

                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }

                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every activity tracked by ActivityCollector and opens the
                    // login screen, with a toast saying the session has expired.
                    if (response.getCode()==103){
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    // A non-empty page is appended and the footer is reset for the next load. An
                    // empty page marks the end, so the adapter asks for no further pages.
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;

                    } else {
                        mAdapter.loadMoreEnd();
                    }

                } else {
                    isNotTwohundred(response);
                    // The footer shows its failed state. mPage is unchanged, so a retry asks for
                    // the same page again.
                    mAdapter.loadMoreFail();
                    if (response.getCode()==103){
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

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only load-more failures need the footer reset here. A failed refresh is left to the base
        // handling and onAfter.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner when there is no network, since no response will arrive to stop it.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // onRefreshData disabled load-more so that a page append could not run during the
                // page-1 reload. It is switched back on once that reload finishes.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Re-enables pull-to-refresh after a load-more request completes.
                mSwipeRefreshLayout.setEnabled(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // The page resets before the URL check, so a rejected URL still leaves mPage at 1.
        mPage = 1;
        // If netHelper rejects the URL, nothing is requested and the spinner is never started.
        if (!netHelper.checkUrl(getUrl())) return;

        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Sends no body parameters; every filter travels in the URL query built by getUrl.
     */
    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        // Reads the filters from the views on every call, so picker changes apply to the next
        // refresh or load-more. The start and end times are the views' texts, which stay empty
        // until picked. State is taken from the right view's hint once the hint no longer holds
        // the 会议状态 placeholder.
        starttime = check_top_left_tv.getText().toString();
        endtime = check_top_center_tv.getText().toString();
        if (!check_top_right_tv.getHint().toString().equals("会议状态")) {
            state = check_top_right_tv.getHint().toString();
        }

        // Values are appended as they are. For example, page 2 of type 5 with no other filters
        // ends in "&title=&state=&startTime=&endTime=&page=2&meetingTypeID=5".
        return HttpManager.getMeetingTypeJoinMeetingNumList + "?token=" + token + "&title=" + keyName + "&state=" + state+"&startTime="+starttime+"&endTime="+endtime+"&page=" + mPage + "&meetingTypeID=" + meetingTypeID;
    }

    /**
     * Overriding this to return false makes initView load once and stops onResume from reloading.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            // The footer is set to failed because no request is sent for it to wait on.
            mAdapter.loadMoreFail();
            return;
        }
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected List<?> parseList(String data) {
        // Deserializes the whole response data and returns that page's rows.
        return GsonTools.changeGsonToBean(data, MeetingManagementListBean.class).getList();

    }

    protected int getTotalPage(String data) {
        // Uses integer division: a total of 7 gives 3, and a total of 1 gives 0.
        return GsonTools.changeGsonToBean(data, MeetingManagementListBean.class).getTotalNum()/2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meeting_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 whenever the screen returns to the front, so any rows appended
        // earlier are replaced.
        if (isRefreshEveryTime())
            onRefreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in initView, so no events are delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    //接收eventBus 拿到部门id
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only events of type "1" apply: the event's name becomes the shown state text, and its id
        // becomes the hint that getUrl sends as the state filter. Events of other types are
        // ignored.
        if (deptEvb.getType().equals("1")) {
            check_top_right_tv.setText(deptEvb.getDeptName());
            check_top_right_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }

}
