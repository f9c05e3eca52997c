/*
 * Shows a paged list of vehicle usage statistics that can be filtered, and opens a detail screen
 * for a tapped vehicle. initView wires up the filters, the search button and the RecyclerView.
 * onRefreshData and onLoadMoreRequested both build a URL in getUrl from the filter text views, the
 * search key and mPage, and send it through netHelper with request id 1 or 2. Results come back
 * through onResponse, onError and onAfter with that id: page 1 replaces the adapter data and later
 * pages are appended. Refresh and load-more block each other, because each one disables the other
 * control until its own onAfter runs.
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
import com.dalvoto.manage.model.bean.OA.vehicle.VehicleUseStatisticsBean;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 车辆使用统计
 */
public class VehicleUseStatisticsListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    LinearLayout left_bar_ll;//左上角返回键
    TextView title_tv;
    LinearLayout common_double_top_left_ll;//第一个筛选
    LinearLayout common_double_top_center_ll;//第二个筛选
    LinearLayout common_double_top_right_ll;//第三个筛选
    TextView common_double_top_left_tv;
    TextView common_double_top_center_tv;
    TextView common_double_top_right_tv;
    EditText common_double_bottom_key_et;
    TextView common_double_bottom_search_tv;
    RecyclerView mRecyclerView;//内容
    AutoSwipeRefreshLayout mSwipeRefreshLayout;//刷新

    /**
     * This is the next page to request. A refresh resets it to 1 and each non-empty page raises
     * it, so after a successful page it points one past the last page loaded.
     */
    protected int mPage = 1;
    protected View emptyView;
    protected BaseQuickAdapter mAdapter;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;

    private int totalPage;

    /**
     * Holds the latest first-page result; pages from load-more are added only to the adapter, not
     * to this list.
     */
    private List<VehicleUseStatisticsBean.ListBean> vehicleUseStatisticsBean;

    /**
     * These filter values are read again from the text views inside getUrl each time a URL is
     * built.
     */
    private String starttime = "";
    private String endtime = "";
    /**
     * Read once when this activity object is created.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Stays empty until the hint of the status text view no longer reads the default label; see
     * getUrl.
     */
    private String state = "";// 车辆状态
    private String deptId = "";
    /**
     * Only the search button sets this, so typed text has no effect until search is pressed.
     */
    private String keyName = "";// 车牌号

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vehicle_use_statistics_list;
    }

    @Override
    protected void initView() {
        // This must run first, because every view field used below is null until the binder
        // assigns it.
        ButterKnife.bind(this);
        title_tv.setText("车辆使用统计");
        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_top_left_tv.setHint("开始日期");
        common_double_top_center_tv.setHint("结束日期");
        common_double_top_right_tv.setHint("车辆状态");
        common_double_bottom_key_et.setHint("请输入车牌号...");
        common_double_bottom_search_tv.setOnClickListener(this);
        mAdapter = new DispatchCarListAdapter(this);
        mAdapter.openLoadAnimation();
        // The adapter watches scrolling in mRecyclerView and calls onLoadMoreRequested when it
        // wants the next page.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // The refresh layout is passed only to supply layout params, and false keeps the view from
        // being attached there, because the adapter shows it when the data is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Asks for the next page once the list comes within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns true here, so the first load comes from onResume and not from
        // this call; only a subclass that returns false loads here.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * 子类点击item的默认事件
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The position indexes the adapter data, which holds the rows from the last refresh plus
        // any appended pages.
        VehicleUseStatisticsBean.ListBean vehicleUseStatisticsListBean = (VehicleUseStatisticsBean.ListBean) adapter.getData().get(position);
        bundle.putString("vehicleStatisticsType", "0");//0是表示点击了车辆列表
        bundle.putString("carID", vehicleUseStatisticsListBean.getID());
        // Dates are read from the text views as displayed, so a date that was never set is passed
        // as empty text, not as its hint.
        bundle.putString("startTime", common_double_top_left_tv.getText().toString());
        bundle.putString("endTime", common_double_top_center_tv.getText().toString());
        bundle.putString("emplID", "");
        bundle.putString("type", "0");// 0是车辆
        bundle.putBoolean("isVehicleDetail", true);// 车辆详情
        startActivity(VehicleStatisticsDetailListActivity.class, bundle);
    }

    /**
     * 设置RecyclerView的layoutManager
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(VehicleUseStatisticsListActivity.this, mRecyclerView);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll://开始时间
                // getUrl reads this text view's text as the startTime filter.
                UIUtils.showShiftSelect(VehicleUseStatisticsListActivity.this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_center_ll://结束时间
                UIUtils.showShiftSelect(VehicleUseStatisticsListActivity.this, common_double_top_center_tv);
                break;
            case R.id.common_double_top_right_ll://车辆状态
                // The status options come from getDiaLog, and getUrl reads the status filter from
                // this text view's hint.
                UIUtils.showSelectDialog(VehicleUseStatisticsListActivity.this, getDiaLog(), common_double_top_right_tv, "1");
                break;
            case R.id.common_double_bottom_search_tv://搜索
                // Blank or whitespace-only input clears the plate filter, otherwise the trimmed
                // text is used; either way the list reloads from page 1.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
        }
    }

    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        // Each label's key is its index as text, so the five statuses map in this order to "0"
        // through "4".
        String[] str = new String[]{"正常", "损坏", "维护", "报废", "派出"};
        for (int i = 0; i < str.length; i++) {
            DiaLogBean bean = new DiaLogBean();
            bean.setKey(i + "");
            bean.setValue(str[i]);
            list.add(bean);
        }
        return list;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Id 1 is a refresh of the first page and id 2 is a load-more, matching the ids passed to
        // getOrPostRequest.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // parseList parses the data string as a VehicleUseStatisticsBean and takes its
                    // list.
                    List<VehicleUseStatisticsBean.ListBean> lists = (List<VehicleUseStatisticsBean.ListBean>) parseList(response.getData());
                    vehicleUseStatisticsBean = lists;
                    // A first page that is null or empty is replaced with an empty list so the
                    // empty view shows, and mPage stays at 1.
                    if (lists != null && lists.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(vehicleUseStatisticsBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<VehicleUseStatisticsBean.ListBean>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every collected activity and goes back to login;
                    // isNotTwohundred handles any other non-200 code.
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
                    List<VehicleUseStatisticsBean.ListBean> lists = (List<VehicleUseStatisticsBean.ListBean>) parseList(response.getData());
                    // An empty page ends load-more without moving mPage, while a non-empty page is
                    // appended and advances it; for example, after pages 1 and 2 have loaded,
                    // mPage is 3.
                    if (lists != null && lists.size() > 0) {
                        mAdapter.addData(lists);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // mPage is unchanged here, so the next load-more asks for the same page again.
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
        // Only a load-more failure needs its footer reset here.
        super.onError(call, e, id);
        switch (id) {
            case 2:
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner started in onRefreshData when the base class reports that there is no
        // network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // These branches undo the locks taken before each request: load-more is turned off
                // during a refresh, and pull-to-refresh is turned off during a load-more.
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
        // The page is reset before the URL is built, so the request always asks for page 1.
        mPage = 1;
        // If checkUrl rejects the URL, no request is sent and neither the spinner nor the
        // load-more lock is set.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // The query joins the current values as they are; for example, with an empty plate and
        // mPage 2 the URL contains "&carNumber=&state=" and ends with "&page=2".
        starttime = common_double_top_left_tv.getText().toString();
        endtime = common_double_top_center_tv.getText().toString();
        // state is replaced only when the hint differs from the default label; otherwise it keeps
        // its previous value.
        if (!common_double_top_right_tv.getHint().toString().equals("车辆状态")) {
            state = common_double_top_right_tv.getHint().toString();
        }
        return HttpManager.getVehicleUseStatistics + "?token=" + token + "&carNumber=" + keyName + "&state=" + state + "&startTime=" + starttime + "&endTime=" + endtime + "&page=" + mPage;
    }

    @Override
    public void onLoadMoreRequested() {
        // A rejected URL fails the load at once and leaves mPage untouched.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays off until onAfter for id 2 turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected String getParameter() {

        // No body parameters are sent, because all the filters travel in the URL.
        return null;
    }

    protected List<?> parseList(String data) {
        // Parses the whole response data as a VehicleUseStatisticsBean and returns its list.
        List<VehicleUseStatisticsBean.ListBean> lists = GsonTools.changeGsonToBean(data, VehicleUseStatisticsBean.class).getList();
        return lists;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Because isRefreshEveryTime returns true, every return to this screen, the first one
        // included, reloads page 1 with the current filters.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * 每次回到页面时是否刷新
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
        // Department events with type "1" are only logged, and other types are ignored.
        if (deptEvb.getType().equals("1")) {
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }

    /**
     * Binds one row per vehicle into the dispatch-car row layout, showing plate, type, brand, trip
     * count and total mileage.
     */
    public class DispatchCarListAdapter extends BaseQuickAdapter<VehicleUseStatisticsBean.ListBean, AutoBaseViewHolder> {

        private Context mContext;

        public DispatchCarListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, VehicleUseStatisticsBean.ListBean item) {
            // setGone with false hides two sections of that layout. Each value follows a fixed
            // label, so a getter that returns null shows as "null".
            helper.setText(R.id.item_one_left_tv, "车牌号:" + item.getCarNumber())
                    .setText(R.id.item_two_left_tv, "车辆类型:" + item.getCarTypeName())
                    .setText(R.id.item_three_left_tv, "车辆品牌:" + item.getCarBrandName())
                    .setGone(R.id.item_top_bottom_ll, false)
                    .setGone(R.id.item_two_bottom_ll, false)
                    .setText(R.id.item_eight_left_tv, "用车次数:" + item.getDrivingCount())
                    .setText(R.id.item_nine_left_tv, "总里程数:" + item.getTotalMileage());
        }
    }


}
