/*
 * Shows a paged, filterable list of per-driver trip statistics. Start date, end date and license
 * type are picked in the top row and a driver name is typed below; the search button, a pull or
 * any resume reloads page 1. Requests go through netHelper with id 1 for a refresh and id 2 for a
 * load-more. onResponse replaces or appends rows, onAfter undoes the lock each kind of request
 * set, and code 103 sends the user to login. Tapping a row opens the detail list for that driver
 * and date range.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.vehicle.DriverVehicleStatisticsBean;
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

public class DriverVehicleStatisticsListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {


    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;


    @BindView(R.id.common_double_top_left_ll)
    LinearLayout common_double_top_left_ll;
    @BindView(R.id.common_double_top_center_ll)
    LinearLayout common_double_top_center_ll;
    @BindView(R.id.common_double_top_right_ll)
    LinearLayout common_double_top_right_ll;

    @BindView(R.id.common_double_top_left_tv)
    TextView common_double_top_left_tv;
    @BindView(R.id.common_double_top_center_tv)
    TextView common_double_top_center_tv;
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


    /**
     * Inflated once and handed to the adapter as its empty view, shown while the list has no rows.
     */
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected BaseQuickAdapter mAdapter;
    /**
     * Starts at 1 and goes up only after a non-empty page arrives. A refresh resets it to 1 when
     * its page 1 arrives.
     */
    protected int mPage = 1;

    private List<DriverVehicleStatisticsBean.ListBean> driverVehicleStatisticsBean;
    private String starttime="";
    private String endtime="";
    /**
     * Read once when the activity is created; a token saved later is not picked up by this screen.
     */
    private String token= SPUtils.getString("token","");
    private String state="";
    private int totalPage;
    private String deptId="";
    /**
     * Changed only by the search button, so typing a name without pressing search leaves the query
     * as it was.
     */
    private String keyName="";


    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("驾驶员出车统计");



        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);



        common_double_top_left_tv.setHint("开始日期");
        common_double_top_center_tv.setHint("结束日期");
        common_double_top_right_tv.setHint("驾照类型");
        common_double_bottom_key_et.setHint("请输入驾驶员姓名...");

        common_double_bottom_search_tv.setOnClickListener(this);


        mAdapter = new DispatchCarListAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Asks for the next page once the list scrolls to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pulling, the search button and onResume all reach onRefreshData, which requests page 1.
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefreshData);
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // isRefreshEveryTime returns true here, so the first load comes from onResume; a subclass
        // returning false would load once here and not on resume.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        DriverVehicleStatisticsBean.ListBean listBean=(DriverVehicleStatisticsBean.ListBean)adapter.getData().get(position);
        bundle.putString("vehicleStatisticsType", "0");
        bundle.putString("carID", "");
        // The dates passed on are read from the filter views now, so if they were changed without
        // a search they can differ from the dates behind the rows shown.
        bundle.putString("startTime", common_double_top_left_tv.getText().toString());
        bundle.putString("endTime", common_double_top_center_tv.getText().toString());
        bundle.putString("emplID", listBean.getID());
        bundle.putString("type", "2");
        bundle.putBoolean("isVehicleDetail", false);
        startActivity(VehicleStatisticsDetailListActivity.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_driver_vehicle_statistics_list;
    }

    /**
     * Returns null here; all filters travel in the query string built by getUrl.
     */
    protected String getParameter() {
        return null;
    }

    protected boolean isRefreshEveryTime() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:
                // The date filters live only in these TextViews; getUrl reads them back on the
                // next request.
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, common_double_top_center_tv);
                break; case R.id.common_double_top_right_ll:
                UIUtils.showSelectDialog(this, getDiaLog(), common_double_top_right_tv, "1");
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only entry clears the name filter; otherwise the trimmed
                // text is kept until the next search.
                if(!common_double_bottom_key_et.getText().toString().trim().equals("")){
                    keyName=common_double_bottom_key_et.getText().toString().trim();
                }else{
                    keyName="";
                }
                onRefreshData();
                break;
        }
    }

    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> mList = new ArrayList<DiaLogBean>();
        // Keys are the positions 0 to 15 paired with the 16 names; the loop bound must match the
        // array length, or names are dropped or an index error follows.
        String name[] = {"A1","A2","A3","B1","B2","C1","C2","C3","C4","C35","D","E","F","M","N","P"};
        for (int i = 0; i < 16; i++) {
            DiaLogBean bean = new DiaLogBean();
            bean.setKey("" + i);
            bean.setValue(name[i]);
            mList.add(bean);

        }
        return mList;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                // Code 200 replaces all rows and resets mPage from the result: a non-empty page
                // leaves it at 2, an empty one at 1, so the next load-more asks for page 2 or page
                // 1 again.
                if (response.getCode()==200){
                    response.getData();
                    mPage = 1;
                    List list = parseList(response.getData());
                    driverVehicleStatisticsBean=list;
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(driverVehicleStatisticsBean);
                    } else {
                        // An empty list is passed so the adapter shows the empty view.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                }else {
                    isNotTwohundred(response);
                    // Code 103 closes every tracked activity and opens login; other failures go
                    // only to isNotTwohundred.
                    if (response.getCode()==103){
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2://加载更多
                // Example: after a refresh with rows mPage is 2; a non-empty page 2 is appended
                // and moves it to 3, while an empty one ends loading and keeps it at 2.
                if(response.getCode()==200){
                    List<?> list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }else {
                    isNotTwohundred(response);
                    // mPage is not advanced, so a retry asks for the same page.
                    mAdapter.loadMoreFail();
                    if (response.getCode()==103){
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
        // Only a load-more gets extra handling here; the refresh lock for id 1 is released in
        // onAfter.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Each case undoes what its request started: id 1 stops the spinner and re-enables the
        // load-more turned off in onRefreshData, and id 2 re-enables the pull gesture turned off
        // in onLoadMoreRequested. This keeps a pull from starting while a load-more is pending,
        // and a load-more from starting during a refresh.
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
        // The URL asks for page 1; mPage is reset only when that page arrives, so a failed refresh
        // leaves it matching the rows shown. Returning before the locks are set leaves nothing for
        // onAfter to undo.
        String url = getUrl(1);
        if(!netHelper.checkUrl(url)){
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
     * Reads the current filter views on every call and stores them in the fields. A load-more
     * calls it twice, once to check and once to send.
     */
    protected String getUrl(int page) {
        // Dates are sent as the text shown, with no reformatting; an unset view sends an empty
        // parameter.
        starttime=common_double_top_left_tv.getText().toString();
        endtime=common_double_top_center_tv.getText().toString();
        // The type is read only when the hint differs from the one set in initView; otherwise the
        // last value, initially empty, is sent.
        if(!common_double_top_right_tv.getHint().toString().equals("驾照类型")){
            state=common_double_top_right_tv.getText().toString();
        }
        // The name filter is sent as carBrandName, and every value is appended as it stands.
        return HttpManager.getDriverStatistics+"?token="+token+
                "&carBrandName="+keyName+"&driverType="+state+
                "&startTime="+starttime
                +"&endTime="+endtime+
                "&page="+page;
    }

    @Override
    public void onLoadMoreRequested() {
        // getUrl() uses mPage, the next page not yet loaded; an invalid URL marks the load-more
        // failed instead of leaving it in progress.
        if(!netHelper.checkUrl(getUrl())){
            mAdapter.loadMoreFail();
            return;
        }
        // Disabling the pull gesture keeps a refresh from replacing the rows while this page is
        // pending; onAfter for id 2 turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }
    protected List<?> parseList(String result) {
        // Parses the JSON body into DriverVehicleStatisticsBean and returns its list; onResponse
        // treats a null list as an empty page.
        return GsonTools.changeGsonToBean(result, DriverVehicleStatisticsBean.class).getList();
    }

    /**
     * Binds one ListBean per row into the dispatch-car item layout.
     */
    public class DispatchCarListAdapter extends BaseQuickAdapter<DriverVehicleStatisticsBean.ListBean, AutoBaseViewHolder> {


        private Context mContext;
        public DispatchCarListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            this.mContext = context;

        }

        @Override
        protected void convert(AutoBaseViewHolder helper, DriverVehicleStatisticsBean.ListBean item) {
            helper.setText(R.id.item_one_left_tv, "驾驶员姓名:" + item.getEmployeeName())
                    .setText(R.id.item_two_left_tv, "驾照编号:" + item.getDriverNum())
                    .setText(R.id.item_three_left_tv, "驾照类型:" + item.getDriverType())
                    .setText(R.id.item_four_left_tv, "获得驾照日期:" + item.getDriverDate())
                    .setGone(R.id.approve_state_title_tv,false)
                    .setGone(R.id.item_two_bottom_ll,false)
                    .setText(R.id.item_eight_left_tv, "出车次数:" + item.getDrivingCount())
                    .setText(R.id.item_nine_left_tv, "总里程数:" + item.getTotalMileage());


        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because isRefreshEveryTime is true, every resume, including the first start, reloads
        // page 1 with the current filters.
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
    public void getEventBus(DeptEvb deptEvb){
        // Only events of type "1" are handled, and they are only logged; deptId is not updated
        // from them.
        if(deptEvb.getType().equals("1")){
            Log.e("选择部门===","选择部门"+deptEvb.getDeptId());
        }
    }
}
