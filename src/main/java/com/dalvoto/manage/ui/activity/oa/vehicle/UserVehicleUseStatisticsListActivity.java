/*
 * Shows a paged list of per-employee vehicle-use statistics, filtered by a start date, an end date
 * and a name or department keyword. Each data request sends its filters, token and page number in
 * the query string that getUrl builds. A refresh (request id 1) resets the page to 1 and replaces
 * the list, while load-more (request id 2) appends the next page. onResponse handles each id on
 * its own path, and onAfter restores the refresh and load-more controls that the request turned
 * off. Tapping a row opens a detail list for that employee over the chosen dates.
 */
package com.dalvoto.manage.ui.activity.oa.vehicle;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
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
import com.dalvoto.manage.model.bean.OA.vehicle.UserVehicleUseStatisticsBean;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserVehicleUseStatisticsListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;

    @BindView(R.id.common_double_top_left_ll)
    LinearLayout common_double_top_left_ll;
    @BindView(R.id.common_double_top_right_ll)
    LinearLayout common_double_top_right_ll;
    @BindView(R.id.common_double_top_left_tv)
    TextView common_double_top_left_tv;
    @BindView(R.id.common_double_top_right_tv)
    TextView common_double_top_right_tv;
    @BindView(R.id.common_double_bottom_key_et)
    EditText common_double_bottom_key_et;
    @BindView(R.id.common_double_bottom_search_tv)
    TextView common_double_bottom_search_tv;
    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;
    /**
     * The page the next request asks for. A refresh resets it to 1, and each non-empty page raises
     * it by one: page 1 with rows gives 2, page 2 with rows gives 3, and an empty page leaves it
     * unchanged.
     */
    protected int mPage = 1;
    /**
     * Read once when the activity is created, so a token stored later is not seen by this
     * instance.
     */
    private String token = SPUtils.getString("token", "");
    //开始时间
    private String starttime = "";
    //结束时间
    private String endtime = "";
    //搜索关键字(用车人姓名/所在部门)
    private String keyName = "";
    private int totalPage;
    /**
     * Holds the rows from the latest page-1 response; appended pages go only into the adapter.
     */
    private List<UserVehicleUseStatisticsBean.ListBean> userVehicleUseStatisticsBean;

    /**
     * Because this returns true, onResume reloads every time and initView skips its own first
     * load, so a start makes only one request.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    @Override
    protected void initView() {
        // Must run before any bound field is used; until then every @BindView field is null.
        ButterKnife.bind(this);
        getIntent();
        title_tv.setText("员工用车统计");
        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_top_left_tv.setHint("开始日期");
        common_double_top_right_tv.setHint("结束日期");
        common_double_bottom_key_et.setHint("请输入用车人姓名/所在部门...");
        common_double_bottom_search_tv.setOnClickListener(this);
        mAdapter = new DispatchCarListAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater()
                .inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pulling down reloads from page 1 with the current filters.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // Only one of this branch and onResume issues the first load, which avoids a duplicate
        // request on start.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * The dates come from the text views at tap time, not from the values captured by the last
     * request.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, final int position) {
        Bundle bundle = new Bundle();
        // The cast relies on the adapter holding only ListBean rows, which are all it is ever
        // given.
        UserVehicleUseStatisticsBean.ListBean usersBean = (UserVehicleUseStatisticsBean.ListBean) adapter.getData().get(position);
        bundle.putString("vehicleStatisticsType", "0");
        //车辆id
        bundle.putString("carID", "");
        bundle.putString("startTime", common_double_top_left_tv.getText().toString());
        bundle.putString("endTime", common_double_top_right_tv.getText().toString());
        bundle.putString("emplID", usersBean.getID());
        bundle.putString("type", "1");
        bundle.putBoolean("isVehicleDetail", false);
        startActivity(VehicleStatisticsDetailListActivity.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    public class DispatchCarListAdapter extends BaseQuickAdapter<UserVehicleUseStatisticsBean.ListBean, AutoBaseViewHolder> {
        private Context mContext;

        public DispatchCarListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, UserVehicleUseStatisticsBean.ListBean item) {
            // setGone with false hides those two row sections, so the shared row layout shows only
            // the name, sex, department, trip count and mileage lines.
            helper.setText(R.id.item_one_left_tv, "用车人:" + item.getEmployeeName())
                    .setText(R.id.item_two_left_tv, "性别:" + item.getSex())
                    .setText(R.id.item_three_left_tv, "所在部门:" + item.getDepartName())
                    .setGone(R.id.item_top_bottom_ll, false)
                    .setGone(R.id.item_two_bottom_ll, false)
                    .setText(R.id.item_eight_left_tv, "用车次数:" + item.getDrivingCount())
                    .setText(R.id.item_nine_left_tv, "总里程数:" + item.getTotalMileage());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only entry clears the keyword filter. Either way the list
                // reloads from page 1.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.common_double_top_left_ll:
                // Choosing a date only fills the text view. The list does not reload until a
                // search, pull or resume, when getUrl reads the text view.
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, common_double_top_right_tv);
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The ids match those passed by onRefreshData (1) and onLoadMoreRequested (2).
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> leavelist = parseList(response.getData());
                    userVehicleUseStatisticsBean = (List<UserVehicleUseStatisticsBean.ListBean>) leavelist;
                    if (leavelist != null && leavelist.size() > 0) {
                        // The page advances only when rows arrived, so the next load-more asks for
                        // the following page.
                        mPage++;
                        mAdapter.setNewData(userVehicleUseStatisticsBean);
                    } else {
                        // An empty result replaces the list with nothing, so the empty view shows
                        // instead of stale rows.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every tracked activity and sends the user back to login.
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
                    List<?> leavelist = parseList(response.getData());
                    if (leavelist != null && leavelist.size() > 0) {
                        mAdapter.addData(leavelist);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marking the load as failed lets the footer offer a retry, and mPage stays
                    // put so the retry asks for the same page.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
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
        // Only a failed load-more needs its footer reset here; refresh failures are left to the
        // base handling.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner started by onRefreshData when there is no network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // The controls are made mutually exclusive: a refresh turns off load-more and a load-more
        // turns off pull-to-refresh. Each is turned back on here once its request ends.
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
        // Reset before getUrl runs, so the refresh URL always carries page=1 even if the URL check
        // fails.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Keeps a load-more from running against the list while page 1 is replacing it.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        starttime = common_double_top_left_tv.getText().toString();
        endtime = common_double_top_right_tv.getText().toString();
        // Also stores the current dates in starttime and endtime. Only the keyword is URI-encoded;
        // the token and dates are appended as they are. With no filters on page 1, the query ends
        // in title=&startTime=&endTime=&page=1.
        return HttpManager.getUserVehicleUseStatistics + "?token=" + token + "&title=" + Uri.encode(keyName) + "&startTime=" + starttime + "&endTime=" + endtime + "&page=" + mPage;
    }

    protected String getParameter() {
        // All filters travel in the URL, so there is no separate parameter string.
        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        // getUrl carries the current mPage, which after a non-empty first page is 2.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is off until onAfter handles id 2.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_vehicle_use_statistics_list;
    }

    protected List<?> parseList(String json) {
        UserVehicleUseStatisticsBean dispatchCarManagementBean = GsonTools.changeGsonToBean(json, UserVehicleUseStatisticsBean.class);
        // The list is returned as parsed; both callers treat null and empty alike.
        return dispatchCarManagementBean.getList();
    }

    @Override
    protected void onResume() {
        // With isRefreshEveryTime true, returning to this screen, for example from the detail
        // list, reloads page 1 and replaces the rows.
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // A department event of type "1" is only logged and does not change the filters or the
        // list.
        if (deptEvb.getType().equals("1")) {
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }
}
