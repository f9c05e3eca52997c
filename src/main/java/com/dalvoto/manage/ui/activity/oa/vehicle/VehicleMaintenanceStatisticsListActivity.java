/*
 * Shows a paged list of vehicles with their maintenance counts, filtered by a date range and a
 * plate-number search, and opens a detail screen when a row is tapped. Every request goes through
 * netHelper with a type tag: 1 for a refresh that replaces the list from page 1, 2 for a load-more
 * that appends page mPage. The answers come back to onResponse, onError and onAfter keyed by that
 * same tag. While a refresh runs, load-more is switched off, and while a load-more runs, swipe
 * refresh is switched off; onAfter turns each back on.
 */
package com.dalvoto.manage.ui.activity.oa.vehicle;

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

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.vehicle.VehicleMaintenanceStatisticsBean;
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

/**
 * 车辆维护统计
 * 
 */
public class VehicleMaintenanceStatisticsListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {


    LinearLayout left_bar_ll;
    TextView title_tv;
    LinearLayout right_bar_ll;

    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;

    /**
     * Next page to request. It is reset to 1 when a refresh answers and advanced only after a non-empty
     * page arrives, so after the first page mPage is 2 and the next load-more asks for page=2.
     */
    protected int mPage = 1;  //第一页开始

    LinearLayout common_double_top_left_ll;
    LinearLayout common_double_top_right_ll;
    TextView common_double_top_left_tv;
    TextView common_double_top_right_tv;
    EditText common_double_bottom_key_et;
    TextView common_double_bottom_search_tv;

    /**
     * Holds only the list from the latest refresh; rows added by load-more go straight into the
     * adapter, not into this list.
     */
    private List<VehicleMaintenanceStatisticsBean.ListBean> vehicleMaintenanceStatisticsBean; //数据类
    private int totalPage; //总页数
    /**
     * Read once when the activity object is created, so a token saved later is not seen by this
     * instance.
     */
    private String token = SPUtils.getString("token", "");
    private String starttime = "";
    private String endtime = "";
    /**
     * Changed only by the search button; an empty value still goes into the URL as an empty
     * carNumber parameter.
     */
    private String keyName = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_vehicle_maintenance_statistics_list;
    }

    @Override
    protected void initView() {
        // Must run before any view field is touched below, since the binder is what fills every
        // one of them.
        ButterKnife.bind(this);
        getIntent();
        title_tv.setText("车辆维护统计");
        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_top_left_tv.setHint("开始日期");
        common_double_top_right_tv.setHint("结束日期");
        common_double_bottom_key_et.setHint("请输入车牌号...");
        common_double_bottom_search_tv.setOnClickListener(this);

        mAdapter = new DispatchCarListAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Asks the adapter to request the next page when the list is within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            onRefreshData();
        });

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // isRefreshEveryTime returns true here, so the first load comes from onResume, which runs
        // after this method; refreshing here as well would send the same request twice.
        if (!isRefreshEveryTime()) {
            onRefreshData();    //不是每次都刷新
        }
    }

    /**
     * Passes the date texts exactly as shown, empty if no date was picked, together with the
     * tapped row's ID and fixed type strings.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        VehicleMaintenanceStatisticsBean.ListBean listBean = (VehicleMaintenanceStatisticsBean.ListBean) adapter.getData().get(position);
        bundle.putString("vehicleStatisticsType", "2");
        bundle.putString("type", "5");
        bundle.putString("carID", listBean.getID());
        bundle.putString("startTime", common_double_top_left_tv.getText().toString());
        bundle.putString("endTime", common_double_top_right_tv.getText().toString());
        bundle.putBoolean("isVehicleDetail", true);
        startActivity(VehicleStatisticsDetailListActivity.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll://返回
                finish();
                break;
            case R.id.common_double_top_left_ll:// 开始日期
                // The picker writes its choice into the text view; nothing is stored here, because
                // getUrl reads the text views again for each request.
                UIUtils.showShiftSelect(VehicleMaintenanceStatisticsListActivity.this, common_double_top_left_tv);
                break;

            case R.id.common_double_top_right_ll:// 结束日期
                UIUtils.showShiftSelect(VehicleMaintenanceStatisticsListActivity.this, common_double_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:// 搜索

                // Whitespace-only input counts as empty and clears the filter; either way the list
                // restarts from page 1.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse baseResponse, int type) {
        // Type 1 answers a refresh and type 2 a load-more, matching the tags passed to
        // getOrPostRequest.
        switch (type) {
            case 1:
                if (baseResponse.getCode() == 200) {
                    baseResponse.getData();
                    // Reset only on success, so a failed refresh keeps the page counter in line
                    // with the rows still shown.
                    mPage = 1;
                    List beanList = parseList(baseResponse.getData());
                    vehicleMaintenanceStatisticsBean = beanList;
                    // Example: page 1 returns 10 rows, so mPage becomes 2 and those rows replace
                    // the adapter data. An empty or null list installs an empty ArrayList, which
                    // makes the adapter show emptyView.
                    if (beanList != null && beanList.size() > 0) {
                        mPage++;   //初始化第二页
                        mAdapter.setNewData(vehicleMaintenanceStatisticsBean);
                    } else {
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(baseResponse);
                    // The code treats 103 as an expired login, per its toast: it closes all
                    // tracked activities, opens the login screen and finishes this one.
                    if (baseResponse.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                // Example: with mPage 2, a page of 10 rows is appended and mPage becomes 3. An
                // empty page leaves mPage unchanged and tells the adapter there is nothing more to
                // load.
                if (baseResponse.getCode() == 200) {   //分页
                    List beanList2 = parseList(baseResponse.getData());
                    if (beanList2 != null && beanList2.size() > 0) {
                        mAdapter.addData(beanList2);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(baseResponse);
                    // Marks the load-more as failed even when the code is 103, so the footer
                    // leaves its loading state before the screen switches to login.
                    mAdapter.loadMoreFail();
                    if (baseResponse.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(VehicleMaintenanceStatisticsListActivity.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int type) {
        super.onError(call, e, type);
        // Only a failed load-more needs the footer reset here; refresh cleanup is left to onAfter.
        if (type == 2)
            mAdapter.loadMoreFail();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner, since no response may arrive to trigger onAfter.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int type) {
        super.onAfter(type);
        // Undoes exactly what each request start disabled: refresh turned off load-more, and
        // load-more turned off swipe refresh.
        switch (type) {
            case 1:  //刷新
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
        // The URL asks for page 1; mPage itself is reset only when that page arrives, so a failed
        // refresh leaves it matching the rows shown.
        String url = getUrl(1);
        // Returning before any UI change avoids leaving load-more disabled or the spinner running
        // for a request that was never sent.
        if (!netHelper.checkUrl(url)) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, url, getParameter(), null);
    }

    protected String getUrl() {
        return getUrl(mPage);
    }

    /**
     * Also copies the current date texts into starttime and endtime as a side effect. All values
     * are inserted as they are; for example, page 3 ends the URL with "&page=3".
     */
    protected String getUrl(int page) {
        starttime = common_double_top_left_tv.getText().toString();
        endtime = common_double_top_right_tv.getText().toString();
        return HttpManager.getVehicleMaintenanceStatistics + "?token=" + token + "&carNumber=" + keyName + "&startTime=" + starttime + "&endTime=" + endtime + "&page=" + page;
    }

    @Override
    public void onLoadMoreRequested() {
        // getUrl() builds the URL from the current mPage, and it is built again for the request.
        // Both builds read the same text views, so they match unless the filters change in
        // between.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Null is passed to every request as its parameter.
     */
    protected String getParameter() {
        return null;
    }

    protected boolean isRefreshEveryTime() {
        return true;
    }

    /**
     * Converts the response data into a VehicleMaintenanceStatisticsBean and returns its list;
     * callers check that list for null and for size before use.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, VehicleMaintenanceStatisticsBean.class).getList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because isRefreshEveryTime returns true, returning from the detail screen reloads page 1
        // and drops any pages loaded by load-more.
        if (isRefreshEveryTime()) {
            onRefreshData(); //每次都刷新
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base class teardown, so this activity stops receiving DeptEvb events once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only events whose type is "1" are logged; nothing on the screen changes.
        if (deptEvb.getType().equals("1"))
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
    }

    /**
     * Turns each ListBean into one row of the shared dispatch-car item layout, labeling each value
     * in the text.
     */
    public class DispatchCarListAdapter extends BaseQuickAdapter<VehicleMaintenanceStatisticsBean.ListBean, AutoBaseViewHolder> {

        private Context mContext;

        public DispatchCarListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, VehicleMaintenanceStatisticsBean.ListBean listBean) {
            // Each value is appended to its label as it is, so a null field shows as the text
            // "null". setGone with false hides the second bottom row of the layout.
            helper.setText(R.id.item_one_left_tv, "车牌号:" + listBean.getCarNumber())
                    .setText(R.id.item_two_left_tv, "发动机号:" + listBean.getCarMotorNumber())
                    .setText(R.id.item_three_left_tv, "车架号:" + listBean.getCarFrameNumber())
                    .setText(R.id.item_four_left_tv, "车辆类型:" + listBean.getCarTypeName())
                    .setText(R.id.approve_state_title_tv, "车辆品牌:" + listBean.getCarBrandName())
                    .setText(R.id.meeting_state_title_tv, "座位数:" + listBean.getSeatAmount())
                    .setText(R.id.item_seven_left_tv, "维护次数:" + listBean.getCarUpholdInfoCount())
                    .setText(R.id.item_eight_left_tv, "车辆购买日期:" + listBean.getCarBuyDate())
                    .setGone(R.id.item_bottom_two_ll, false);

        }
    }
}
