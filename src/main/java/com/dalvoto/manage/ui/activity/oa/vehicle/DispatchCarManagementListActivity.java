/*
 * Shows a paged, pull-to-refresh list of vehicle dispatch records, filtered by start time, end
 * time, dispatch state and a keyword, and opens the detail or add screens. Refresh uses request id
 * 1 and load-more uses id 2. Both build their query in getUrl from the current filter views and
 * send it through netHelper. onResponse, onError and onAfter branch on that id to replace or
 * append adapter data and to turn the swipe and load-more controls back on. A type "1" DeptEvb
 * event writes a label and a code into the state view, and getUrl reads that code from the view's
 * hint.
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

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.vehicle.DispatchCarManagementListBean;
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 派车管理列表
 */

public class DispatchCarManagementListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Page number sent as page=. onRefreshData resets it to 1, and it only advances after a
     * response that returns at least one item.
     */
    protected int mPage = 1;
    private TextView bar_right_tv;
    private LinearLayout left_bar_ll, right_bar_ll;
    private List<DispatchCarManagementListBean.ListBean> dispatchCarManagementListBeans;
    private LinearLayout bg_bar_ll;
    protected TextView search_tv;
    private EditText key_et;
    protected TextView state_tv, dept_tv;
    private LinearLayout dept_ll;
    private TextView search_keyname_tv;
    private EditText keyName_et;
    private LinearLayout check_top_left_ll, check_top_center_ll, check_top_right_ll, check_bottom_ll;
    private TextView check_top_left_tv, check_top_center_tv, check_top_right_tv;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;
    /**
     * starttime and endtime are overwritten from the two time views on every getUrl call, so they
     * always reflect what is currently displayed.
     */
    private String starttime = "";
    private String endtime = "";
    private int totalPage;
    /**
     * Read once, when the activity instance is constructed. A token stored later is not seen by
     * this instance.
     */
    private String token = SPUtils.getString("token", "");
    private LinearLayout state_ll;
    /**
     * Starts empty, so no state filter is sent until getUrl finds a hint other than the "派车状态"
     * placeholder.
     */
    private String state = "";
    private String deptId = "";
    /**
     * Set only by the search button. It is sent as both title and carNumber.
     */
    private String keyName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dispatch_car_management_list;
    }

    @Override
    protected void initView() {
        // Registration here is paired with the unregister in onDestroy; it is needed for
        // getEventBus to receive state selections.
        EventBus.getDefault().register(this);
        TextView barTv = viewHelper.getView(R.id.title_tv);
        barTv.setText("派车管理");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        bar_right_tv = viewHelper.getView(R.id.bar_right_tv);
        bar_right_tv.setText("新增");
        bar_right_tv.setOnClickListener(this);
        bg_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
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
        check_top_right_tv.setHint("派车状态");
        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        keyName_et.setHint("请输入标题/用车人/车牌号...");
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);

        mAdapter = new DispatchCarListAdapter(this);

        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        // set animation type
        mAdapter.openLoadAnimation();
        // Binds this activity's onLoadMoreRequested to scrolling near the end of mRecyclerView.
        mAdapter.setOnLoadMoreListener(DispatchCarManagementListActivity.this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Asks for the next page when only one item is left below the visible area.
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // isRefreshEveryTime returns true, so this branch is skipped and the first load comes from
        // onResume instead. This avoids sending two page-1 requests on startup.
        if (!isRefreshEveryTime()) {
            this.onRefreshData();
        }


    }

    /**
     * position indexes the adapter's current data. The record ID is passed to the detail screen
     * together with a fixed vehicleType of "0".
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("vehicleID", ((DispatchCarManagementListBean.ListBean) adapter.getData().get(position)).getID());
        bundle.putString("vehicleType", "0");
        startActivity(DispatchCarDetailActivity.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll://返回
                finish();
                break;
            case R.id.common_double_top_left_ll:
                //开始时间
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                //结束时间
                UIUtils.showShiftSelect(this, check_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:
                //选择派车状态
                UIUtils.showSelectDialog(this, getDiaLog(), check_top_right_tv, "1");
                break;
            case R.id.common_double_bottom_search_tv:
                // Blank or whitespace-only input clears the keyword, so the refresh that follows
                // drops the keyword filter.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.main_search_tv:
                searchList();
                break;
            case R.id.bar_right_tv: {//添加
                Bundle bundle = new Bundle();
                BaseApplication.isCarApply = "0";
                startActivity(DispatchCarAddActivity.class, bundle);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Builds the state choices with keys "0", "1" and "2", matched to the labels by index. For
     * example, "已派车" gets key "1". The loop bound of 3 matches the array length.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] states = new String[]{"未派车", "已派车", "已还车"};
        for (int i = 0; i < 3; i++) {
            DiaLogBean bean = new DiaLogBean();
            bean.setKey(i + "");
            bean.setValue(states[i]);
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
            // A refresh replaces the whole list.
            case 1://下拉刷新
                if (response.getCode() == 200) {
                    response.getData();
                    List<?> list = parseList(response.getData());
                    // An unchecked cast of parseList's result. The list is also kept in
                    // dispatchCarManagementListBeans.
                    dispatchCarManagementListBeans = (List<DispatchCarManagementListBean.ListBean>) list;
                    if (list != null && list.size() > 0) {
                        // After a non-empty page 1, mPage becomes 2, so the first load-more asks
                        // for page 2.
                        mPage++;
                        mAdapter.setNewData(dispatchCarManagementListBeans);
                    } else {
                        // A null or empty result clears the adapter, which makes it show
                        // emptyView.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every tracked activity, opens the login screen and finishes
                    // this one.
                    if (response.getCode() == 103) {//重新登录
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            // A load-more appends to the list instead of replacing it.
            case 2://上拉加载

                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());

                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page stops further load-more requests. For example, if page 3
                        // comes back empty, mPage stays 3 and the list ends.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed without changing mPage, so a retry asks for the
                    // same page again.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {//重新登录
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
        switch (id) {
            // Only load-more failures are handled here, by marking the footer as failed.
            case 2:
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the pull-to-refresh spinner when there is no network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Restores the control that was disabled when the request started. A refresh turns
        // load-more off, and a load-more turns swipe-refresh off.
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
        // The page is reset before getUrl runs so the URL carries page=1. If checkUrl rejects the
        // URL, the method returns before the spinner or load-more state is touched.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) return;
        //disable load more while refreshing
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);

        // Passes the GET-style URL with a null parameter, since getParameter returns null.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        // Every call re-reads the filter views, so changing a filter takes effect on the next
        // refresh or load-more.
        starttime = check_top_left_tv.getText().toString();
        endtime = check_top_center_tv.getText().toString();

        // While the hint is still the "派车状态" placeholder, the previous state value is kept.
        if (!check_top_right_tv.getHint().toString().equals("派车状态")) {
            state = check_top_right_tv.getHint().toString();
        }
        // Only the keyword is encoded; the time and state values are appended as they are. For
        // example, "a b&c" becomes "a+b%26c" in both title and carNumber.
        String encodedKeyName = encodeParam(keyName);
        return HttpManager.getSendCarList + "?token=" + token + "&title=" + encodedKeyName + "&carNumber=" + encodedKeyName + "&state=" + state + "&startTime=" + starttime + "&endTime=" + endtime + "&page=" + mPage;
    }

    // keeps user input from adding its own query parameters
    private String encodeParam(String value) {
        // UTF-8 is a charset every Java runtime must support, so in practice the raw-value
        // fallback is not reached.
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Checks the URL for the current mPage. If the check fails, the footer shows failure and
        // no request is sent.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        //disable refresh while loading more
        mSwipeRefreshLayout.setEnabled(false);

        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * load more or Refresh need override
     */
    protected List<?> parseList(String json) {
        return GsonTools.changeGsonToBean(json, DispatchCarManagementListBean.class).getList();
    }

    /**
     * Returning true reloads page 1 on every onResume, for example when coming back from the add
     * or detail screen.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            this.onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//解绑EventBus
    }

    /**
     * An inner class so that convert can call the activity's getResources.
     */
    public class DispatchCarListAdapter extends BaseQuickAdapter<DispatchCarManagementListBean.ListBean, AutoBaseViewHolder> {
        private Context mContext;

        public DispatchCarListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, DispatchCarManagementListBean.ListBean item) {
            // Only "0", "1" and "2" set a color. Any other value leaves the color the recycled
            // view already had.
            if (item.getIsSendCars().equals("0")) {
                helper.setTextColor(R.id.car_state_tv, getResources().getColor(R.color.read_ff));
            } else if (item.getIsSendCars().equals("1") || item.getIsSendCars().equals("2")) {
                helper.setTextColor(R.id.car_state_tv, getResources().getColor(R.color.blue_main_color));
            }
            if (item.getUseCarType().equals("0")) {
                helper.setTextColor(R.id.car_nature_tv, getResources().getColor(R.color.read_ff));
            } else if (item.getUseCarType().equals("1") || item.getUseCarType().equals("2")) {
                helper.setTextColor(R.id.car_nature_tv, getResources().getColor(R.color.blue_main_color));
            }
            // Fills each row's text fields from the record.
            helper
                    .setText(R.id.title_tv, item.getTitle())
                    .setText(R.id.number_plate_tv, item.getCarNumber())
                    .setText(R.id.car_user_tv, item.getEmployeeName())
                    .setText(R.id.car_state_tv, item.getIsSendCarsText())
                    .setText(R.id.approve_state_tv, item.getIsCheck().equals("0") ? "是" : "否")
                    .setText(R.id.driver_tv, item.getCarDriverName())
                    .setText(R.id.car_nature_tv, item.getUseCarDescribe())
                    .setText(R.id.out_car_time_tv, item.getLeaveTime())
                    .setGone(R.id.item_bottom_two_ll, false)
                    .setText(R.id.return_car_time_tv, item.getBackTime());

        }

    }

    /**
     * Only type "1" events are handled. The name becomes the visible text and the id goes into the
     * hint, which getUrl then sends as the state filter.
     */
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        if (deptEvb.getType().equals("1")) {
            check_top_right_tv.setText(deptEvb.getDeptName());
            check_top_right_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }


}
