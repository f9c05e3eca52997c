/*
 * Lists vehicle types with their vehicle counts, page by page, filtered by a vehicle state and a
 * type-name keyword, and opens a detail list for a tapped row. A refresh requests page 1 under
 * request id 1, and reaching the end of the list requests page mPage under id 2. The base class
 * passes each reply back to onResponse, onError and onAfter with that id, which is how the two
 * paths are told apart. getUrl reads the state code from state_tv's hint and the keyword from
 * keyName each time it builds a URL. Refresh and load-more switch each other off while running and
 * back on in onAfter.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.vehicle.VehicleTypeStatisticsBean;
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

public class VehicleTypeStatisticsListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    @Bind(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.state_ll)
    LinearLayout state_ll;
    @Bind(R.id.state_tv)
    TextView state_tv;
    @Bind(R.id.common_double_bottom_key_et)
    EditText common_double_bottom_key_et;
    @Bind(R.id.common_double_bottom_search_tv)
    TextView common_double_bottom_search_tv;
    @Bind(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;
    @Bind(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    /**
     * Next page number for load-more. It is set to 2 once page 1 has rows and goes up by one for
     * each non-empty later page.
     */
    protected int mPage = 1;
    private List<VehicleTypeStatisticsBean.ListBean> vehicleTypeStatisticsBean;
    /**
     * token is read from saved preferences once, when the activity object is created. state is
     * overwritten by getUrl from state_tv's hint, and keyName is set only by the search button.
     */
    private String starttime = "", endtime = "", token = SPUtils.getString("token", ""), state = "", deptId = "", keyName = "";
    private int totalPage;
    protected View emptyView;
    protected TextView tvEmpty;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_vehicle_type_statistics_list;
    }
    protected ImageView ivEmpty;
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("车辆类型统计");
        left_bar_ll.setOnClickListener(this);
        state_ll.setOnClickListener(this);
        common_double_bottom_key_et.setHint("请输入类型名称...");
        common_double_bottom_search_tv.setOnClickListener(this);
        mAdapter = new DispatchCarListAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = ((TextView) UIUtils.getView(emptyView, R.id.tvEmpty));
        ivEmpty = ((ImageView) UIUtils.getView(emptyView, R.id.ivEmpty));
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Sets the adapter's pre-load count to 1 for the load-more trigger that calls
        // onLoadMoreRequested.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> VehicleTypeStatisticsListActivity.this.onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                VehicleTypeStatisticsListActivity.this.onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns true here, so this first load is skipped and onResume
        // performs it instead.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * 列表子项点击事件
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bun = new Bundle();
         // The adapter's data holds ListBean rows, the same rows convert draws, and the row's ID
         // becomes the carType filter of the detail screen.
         VehicleTypeStatisticsBean.ListBean vehicleTypeStatisticsBean= (VehicleTypeStatisticsBean.ListBean)adapter.getData().get(position);
        bun.putString("vehicleStatisticsType","1");  // 1  车辆类型统计
        bun.putString("type", "4");
        bun.putString("carBrand", "");
        // Passes the state code from the hint, the same value getUrl sends, so the detail list
        // uses the filter shown here.
        bun.putString("state", state_tv.getHint().toString());
        bun.putString("carType",vehicleTypeStatisticsBean.getID());
        bun.putBoolean("isVehicleDetail",false);
        startActivity(VehicleStatisticsDetailListActivity.class,bun );

    }

    /**
     * 设置布局管理
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;

            case R.id.state_ll:
                UIUtils.showSelectDialog(this, getDiaLog(), state_tv, "1");
                break;

            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only entry clears the keyword; otherwise the trimmed text
                // is kept. Either way the list reloads from page 1.
                if (common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = "";
                } else {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                }
                onRefreshData();
                break;
        }
    }

    /**
     * 车辆状态 0=正常 1=损坏 2=维护 3=报废 4=派出
     */
    private List<DiaLogBean> getDiaLog() {
        // Builds the five state choices for the dialog, keyed "0" to "4" in label order, so key i
        // pairs with str[i].
        List<DiaLogBean> listState = new ArrayList<>();
        String[] str =new String[]{"正常","损坏","维护","报废","派出"};
        for (int i = 0; i < 5; i++) {
            DiaLogBean bean = new DiaLogBean();
            bean.setKey(i+"");
            bean.setValue(str[i]);
            listState.add(bean);
        }
        return listState;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                // Refresh reply: the rows replace the adapter's data and mPage becomes 2, ready
                // for the next page. An empty or missing list sets empty data so the empty view
                // shows, and mPage stays at 1.
                if (response.getCode()==200) {
                    response.getData();
                    mPage = 1;
                    List<?>list=parseList(response.getData());
                     vehicleTypeStatisticsBean = (List<VehicleTypeStatisticsBean.ListBean>) list;
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(vehicleTypeStatisticsBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                }else {
                    isNotTwohundred(response);
                    // Code 103 closes every collected activity, opens the login screen and
                    // finishes this one.
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                if (response.getCode()==200) {
                    List<?>list=parseList(response.getData());
                    // Load-more reply: a non-empty page is appended and mPage moves on, for
                    // example from 2 to 3. An empty page ends paging, and a non-200 reply marks
                    // the footer failed.
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }else {
                    isNotTwohundred(response);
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
        switch (id) {
            case 1:
                break;
            case 2:
                // Only a failed page request is reported to the adapter's footer. Refresh errors
                // go only through the base class call above.
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner that onRefreshData started when no network is available.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Ends the refresh state set in onRefreshData, including the load-more it switched
                // off. Case 2 re-enables pull-to-refresh, which onLoadMoreRequested disabled, so a
                // refresh and a page load are not started from the UI at the same time.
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
        // refresh leaves it matching the rows still shown.
        String url = getUrl(1);
        if (!netHelper.checkUrl(url)) {
            return;
        }
        // Load-more stays off until onAfter for id 1, so the adapter does not ask for more pages
        // while the rows are being replaced.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, url, getParameter(), null);
    }


    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        return getUrl(mPage);
    }

    protected String getUrl(int page) {
        // Re-reads state from the hint on each call, so every request uses the state currently
        // shown.
        state = state_tv.getHint().toString();
        String encodedKeyName;
        try {
            // Only the keyword is URL-encoded, for example "a b" becomes "a+b"; token and state
            // are inserted as they are. UTF-8 is a charset every Java runtime supports, so the raw
            // fallback is not reached in practice.
            encodedKeyName = URLEncoder.encode(keyName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encodedKeyName = keyName;
        }
        return HttpManager.getVehicleTypeStatistics + "?token=" + token +  "&carBrandName=" + encodedKeyName + "&state="+state + "&page=" + page ;
    }

    @Override
    public void onLoadMoreRequested() {
        // Builds the URL for mPage. If checkUrl rejects it, the footer is marked failed rather
        // than left loading, and pull-to-refresh stays disabled until onAfter for id 2.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Parses the reply's data JSON into VehicleTypeStatisticsBean and returns its row list for
     * both refresh and load-more.
     */
    protected List<?> parseList(String response) {
        VehicleTypeStatisticsBean infoBean = GsonTools.changeGsonToBean(response, VehicleTypeStatisticsBean.class);
        return infoBean.getList() ;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on every return to the screen, so the current state and keyword are
        // applied again and the counts are fetched anew.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected boolean isRefreshEveryTime() {
        return true;
    }

    /**
     * 车辆类型统计列表适配器
     */
    public class DispatchCarListAdapter extends BaseQuickAdapter<VehicleTypeStatisticsBean.ListBean, AutoBaseViewHolder> {
        private Context mContext;

        public DispatchCarListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, VehicleTypeStatisticsBean.ListBean item) {
            // Fills only the type name and count. setGone with false hides the five other sections
            // of the shared row layout.
            helper.setText(R.id.item_one_left_tv, "车辆类型名称:" + item.getCarTypeName())
                    .setText(R.id.item_two_left_tv, "数量:" + item.getCarTypeCount())
                    .setGone(R.id.item_center_ll, false)
                    .setGone(R.id.item_top_bottom_ll, false)
                    .setGone(R.id.item_two_bottom_ll, false)
                    .setGone(R.id.item_bottom_one_ll, false)
                    .setGone(R.id.item_bottom_two_ll, false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only events of type "1" are handled, and they are only logged with their department id.
        if (deptEvb.getType().equals("1")) {
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }

}
