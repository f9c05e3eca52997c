/*
 * Shows a paged, searchable list of vehicle brands and their counts, filtered by a vehicle state,
 * and opens a detail list when a brand is tapped. Every request is a GET URL that getUrl builds
 * from the stored token, the search keyword, the state held in state_tv's hint and the current
 * page mPage. Pull-to-refresh, the search button and onResume send request id 1 for page 1, while
 * the adapter's load-more sends id 2 for the next page. onResponse, onError and onAfter branch on
 * that id. While one kind of request runs the other trigger is disabled, and onAfter turns it back
 * on.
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
import com.dalvoto.manage.model.bean.OA.vehicle.VehicleBrandStatisticsBean;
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

public class VehicleBrandStatisticsListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    LinearLayout left_bar_ll;
    TextView title_tv;
    LinearLayout state_ll;
    TextView state_tv;
    EditText common_double_bottom_key_et; // 搜索内容输入框


    TextView common_double_bottom_search_tv; // 搜索按钮


    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    private int totalPage;
    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * Next page to request. onRefreshData resets it to 1 and each non-empty page adds one: a
     * refresh asks for page 1 and sets mPage to 2, so the first load-more asks for page 2.
     */
    protected int mPage = 1;

    private String starttime = "";
    private String endtime = "";
    /**
     * Read from SPUtils once, when the activity object is constructed, and never reassigned
     * afterwards.
     */
    private String token = SPUtils.getString("token", "");

    /**
     * Holds the last page-1 result as cast in onResponse; load-more pages are added only to the
     * adapter, not here.
     */
    private List<VehicleBrandStatisticsBean.ListBean> vehicleBrandStatisticsBean;

    /**
     * Overwritten from state_tv's hint on every getUrl call.
     */
    private String state = "";
    private String deptId = "";
    /**
     * Trimmed search text, or "" when the box is blank. It changes only when the search button is
     * pressed, so typing alone does not alter the query.
     */
    private String keyName = "";

    @Override
    protected void initView() {
        // Must run before any view field is used, because the binder is what fills those fields.
        ButterKnife.bind(this);
        title_tv.setText("车辆品牌统计");

        left_bar_ll.setOnClickListener(this);
        state_ll.setOnClickListener(this);

        common_double_bottom_key_et.setHint("请输入品牌名称...");
        common_double_bottom_search_tv.setOnClickListener(this);

        mAdapter = new DispatchCarListAdapter(this);
        mAdapter.openLoadAnimation();

        // Scrolling mRecyclerView to the end calls onLoadMoreRequested on this activity.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        this.mRecyclerView.setAdapter(this.mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns true here, so initView loads nothing and the first page comes
        // from onResume. A subclass returning false would load once here and not on each resume.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Opens the statistics detail list for the tapped brand. It passes the brand's ID as carBrand,
     * an empty carType and the same state hint that filtered this list, together with the fixed
     * flags "1" and "3" and isVehicleDetail set to false.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes the adapter's data, which holds the ListBean items produced by
        // parseList.
        VehicleBrandStatisticsBean.ListBean listBean = (VehicleBrandStatisticsBean.ListBean) adapter.getData().get(position);
        bundle.putString("vehicleStatisticsType", "1");
        bundle.putString("type", "3");
        bundle.putString("carBrand", listBean.getID());
        bundle.putString("carType", "");
        bundle.putString("state", state_tv.getHint().toString());
        bundle.putBoolean("isVehicleDetail", false);
        startActivity(VehicleStatisticsDetailListActivity.class, bundle);
    }

    protected boolean isRefreshEveryTime() {
        return true;
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vehicle_brand_statistics_list;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.state_ll:
                // Only opens the dialog with the five entries from getDiaLog. No request is sent
                // here, so a new state takes effect on the next refresh or search.
                UIUtils.showSelectDialog(this, getDiaLog(), state_tv, "1");
                break;
            case R.id.common_double_bottom_search_tv:

                // A blank or whitespace-only box clears the keyword, so the request then carries
                // an empty carBrandName.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
        }
    }

    /**
     * Builds five state choices keyed "0" to "4" in the order of the label array; the loop bound
     * of 5 must match the array length.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] str = new String[]{"正常", "损坏", "维护", "报废", "派出"};
        for (int i = 0; i < 5; i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            diaLogBean.setKey(i + "");
            diaLogBean.setValue(str[i]);
            list.add(diaLogBean);
        }
        return list;
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        // id 1 is a page-1 refresh and id 2 a load-more page, matching the ids passed to
        // getOrPostRequest.
        switch (id) {
            case 1:  //Handle refresh response
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    vehicleBrandStatisticsBean = (List<VehicleBrandStatisticsBean.ListBean>) list;
                    // A null or empty list shows the empty view through setNewData with an empty
                    // list and leaves mPage at 1.
                    if (list != null && list.size() > 0) {
                        mPage += 1;
                        mAdapter.setNewData(vehicleBrandStatisticsBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 calls ActivityCollector.onDestroyAll, opens LoginActivity and
                    // finishes this screen.
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:  //Handle LoadMore response

                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    // A non-empty page is appended and mPage advanced: after page 2 loads, mPage
                    // is 3. An empty page calls loadMoreEnd, so the adapter stops asking for more.
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage += 1;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // The footer is marked failed before any login redirect for code 103.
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
        // Only load-more needs extra handling here; refresh failures are left to super.onError.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen returns to the foreground, which also replaces any
        // pages loaded by scrolling.
        if (this.isRefreshEveryTime()) {
            this.onRefreshData();
        }
    }


    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner when no network is reported, so it does not keep spinning.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes what the matching request disabled at its start. id 1 stops the spinner and turns
        // back on the load-more that onRefreshData switched off; id 2 turns back on the
        // pull-to-refresh that onLoadMoreRequested switched off.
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
        // Reset before checkUrl because getUrl embeds mPage, so both the checked URL and the sent
        // URL ask for page 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more stays off until onAfter(1), so scrolling cannot request page 2 while page 1 is
        // loading.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // The state comes from the hint, not the text, of state_tv. For example, a hint "2",
        // keyword "X" and mPage 3 give ...&carBrandName=X&state=2&page=3.
        state = state_tv.getHint().toString();
        String url = HttpManager.getVehicleBrandStatistics + "?token=" + token + "&carBrandName=" + keyName + "&state=" + state + "&page=" + mPage;
        return url;
    }

    /**
     * Always null; every query value travels in the URL built by getUrl.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        // If the URL is rejected, the footer is set to failed, so the adapter does not wait on a
        // request that was never sent.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is disabled until onAfter(2), so a refresh cannot reset mPage while a
        // page is loading.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Deserializes the response data into VehicleBrandStatisticsBean and returns its list, which
     * onResponse null-checks.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, VehicleBrandStatisticsBean.class).getList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(VehicleBrandStatisticsListActivity.this);
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        if (deptEvb.getType().equals("1")) {
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }


    /**
     * Fills the shared dispatch-car item layout. The first row shows the brand name, the second
     * shows the count, and five other sections are set to gone.
     */
    public class DispatchCarListAdapter extends BaseQuickAdapter<VehicleBrandStatisticsBean.ListBean, AutoBaseViewHolder> {
        private Context mContext;

        public DispatchCarListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, VehicleBrandStatisticsBean.ListBean item) {
            helper
                    .setText(R.id.item_one_left_tv, "车辆品牌名称:" + item.getCarBrandName())
                    .setText(R.id.item_two_left_tv, "数量:" + item.getCarBrandCount())
                    .setGone(R.id.item_center_ll, false)
                    .setGone(R.id.item_top_bottom_ll, false)
                    .setGone(R.id.item_two_bottom_ll, false)
                    .setGone(R.id.item_bottom_one_ll, false)
                    .setGone(R.id.item_bottom_two_ll, false);
        }
    }
}
