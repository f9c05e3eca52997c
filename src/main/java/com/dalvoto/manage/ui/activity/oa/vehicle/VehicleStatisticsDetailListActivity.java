/*
 * Shows one of three paged lists, chosen by the "vehicleStatisticsType" extra: "0" lists dispatch
 * records, "1" lists vehicles, and any other value lists maintenance records. initView reads the
 * extras, picks the matching adapter and wires the views. onRefreshData then asks for page 1 under
 * request id 1, and onLoadMoreRequested asks for page mPage under id 2. onResponse parses each
 * reply with the parser for the same type and either replaces or appends the adapter's rows, and
 * onAfter restores the refresh and load-more controls that each request turned off. The type
 * string is shared state: getUrl, onResponse and onItemClickListener all branch on it, and each
 * must match the adapter chosen in initView.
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
import com.dalvoto.manage.model.bean.OA.vehicle.VehicleBrandStatisticsDetailBean;
import com.dalvoto.manage.model.bean.OA.vehicle.VehicleMaintenanceStatisticsDetailBean;
import com.dalvoto.manage.model.bean.OA.vehicle.VehicleStatisticsDetailBean;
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

//车辆统计详情列表
public class VehicleStatisticsDetailListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.bar_right_tv)
    TextView bar_right_tv;
    @BindView(R.id.common_double_top_ll)
    LinearLayout common_double_top_ll;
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

    /**
     * Inflated once in initView and handed to the adapter, which shows it whenever the row list is
     * empty.
     */
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * Raw type, because it holds whichever of the three adapters initView picked; the casts in
     * onItemClickListener and the parser used in onResponse depend on that choice.
     */
    protected BaseQuickAdapter mAdapter;
    /**
     * The next page number to request. It is set to 1 when a refresh reply arrives, then goes up
     * by one after each non-empty page.
     */
    protected int mPage = 1;
    /**
     * Read once when the activity object is created, with an empty string if nothing is stored,
     * and placed in every request URL.
     */
    private java.lang.String token = SPUtils.getString("token", "");
    /**
     * Must be present in the extras, because initView calls equals on it directly.
     */
    private String vehicleStatisticsType;       //0 派车统计    1 车辆统计    2 维护统计
    /**
     * Read only for types "0" and other; sent as carID or carId in the URL, and passed to
     * VehicleDetailActivity by the title-bar button.
     */
    private String carID;
    private String type;
    private String emplID;
    private String carBrand;
    private String carType;
    private String state;
    /**
     * Both filter values start empty, so the query parameter is sent blank until getUrl copies a
     * chosen value from the matching text view's hint.
     */
    private String applyState = "";        //审核状态
    private String dispatchCarState = "";   //派车状态
    /**
     * Set only by the search button, as trimmed text or "", so text typed but not searched does
     * not change the query.
     */
    private String keyName = "";   //搜索框输入的
    /**
     * Read only for types "0" and other; for type "1" they stay null and are not used in that URL.
     */
    private String startTime, endTime;
    private boolean isVehicleDetail;
    private int totalPage;
    /**
     * Each of these three lists holds the last first page parsed for its list type.
     */
    private List<VehicleStatisticsDetailBean.ListBean> vehicleStatisticsDetailBean;
    private List<VehicleBrandStatisticsDetailBean.ListBean> vehicleBrandStatisticsDetailBean;
    private List<VehicleMaintenanceStatisticsDetailBean.ListBean> vehicleMaintenanceStatisticsDetailBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vehicle_statistics_detail_list;
    }

    @Override
    protected void initView() {
        // Must run before any bound field below is used, since it fills them in.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // getExtras is dereferenced directly, so the launching Intent must carry extras.
        vehicleStatisticsType = intent.getExtras().getString("vehicleStatisticsType");
        if (vehicleStatisticsType.equals("0")) {   //派车统计列表
            common_double_bottom_key_et.setHint("请输入标题...");
            mAdapter = new DispatchCarListAdapter(this);
            carID = intent.getExtras().getString("carID");
            emplID = intent.getExtras().getString("emplID");
            startTime = intent.getExtras().getString("startTime");
            endTime = intent.getExtras().getString("endTime");
        } else if (vehicleStatisticsType.equals("1")) {  //车辆统计列表
            common_double_top_ll.setVisibility(View.GONE);
            mAdapter = new DispatchCarListAdapter1(this);
            common_double_bottom_key_et.setHint("请输入车牌号...");
            carBrand = intent.getExtras().getString("carBrand");
            carType = intent.getExtras().getString("carType");
            state = intent.getExtras().getString("state");
        } else {             //车辆维护统计
            common_double_top_ll.setVisibility(View.GONE);
            mAdapter = new DispatchCarListAdapter2(this);
            carID = intent.getExtras().getString("carID");
            startTime = intent.getExtras().getString("startTime");
            endTime = intent.getExtras().getString("endTime");
            common_double_bottom_key_et.setHint("请输入车牌号...");
        }
        // Read for every list type, but only the type "0" and "1" URLs include it.
        type = intent.getExtras().getString("type");
        // A missing boolean extra reads as false, which keeps the detail button hidden.
        isVehicleDetail = intent.getExtras().getBoolean("isVehicleDetail");
        title_tv.setText("车辆统计详情");
        left_bar_ll.setOnClickListener(this);
        if (isVehicleDetail) {
            right_bar_ll.setVisibility(View.VISIBLE);
            bar_right_tv.setVisibility(View.VISIBLE);
            bar_right_tv.setText("车辆详情");
            bar_right_tv.setOnClickListener(this);
        }
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        // getUrl treats any hint other than these exact labels as a chosen filter value, so these
        // strings must match the ones it compares against.
        common_double_top_left_tv.setHint("审核状态");
        common_double_top_right_tv.setHint("派车状态");
        common_double_bottom_search_tv.setOnClickListener(this);
        mAdapter.openLoadAnimation();
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated against the swipe layout only for layout params; attachToRoot is false because
        // the adapter, not the swipe layout, hosts the view.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        //设置加载样式
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // A preload count of 1 starts load-more when the last row comes into view.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh restarts from page 1 through the same path as the search button.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            //下拉刷新 获取数据
            onRefreshData();
        });
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // Touch-based item clicks are forwarded to onItemClickListener, which receives the adapter
        // and the position.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        //判断是否需要刷新
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * The cast on each branch matches the row type of the adapter built for the same
     * vehicleStatisticsType, and each branch opens a different detail screen under its own key:
     * vehicleID with vehicleType "2", carID, or id.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        if (vehicleStatisticsType.equals("0")) {       //派车统计列表
            bundle.putString("vehicleID", (((VehicleStatisticsDetailBean.ListBean)adapter.getData().get(position)).getID()));
            bundle.putString("vehicleType", "2");
            startActivity(DispatchCarDetailActivity.class, bundle);
        } else if (vehicleStatisticsType.equals("1")) {   //车辆统计列表
            bundle.putString("carID", (((VehicleBrandStatisticsDetailBean.ListBean)adapter.getData().get(position)).getID()));
            startActivity(VehicleDetailActivity.class, bundle);
        } else {                 //车辆维护统计列表
            bundle.putString("id", (((VehicleMaintenanceStatisticsDetailBean.ListBean)adapter.getData().get(position)).getID()));
            startActivity(VehicleMaintenanceDetailActivity.class, bundle);
        }
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        // The back bar closes the screen. The right-hand button opens the vehicle detail for
        // carID. The two top filters open choice dialogs, and the search button stores the keyword
        // and refreshes.
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.bar_right_tv:

                Bundle bundle = new Bundle();
                bundle.putString("carID", carID);
                startActivity(VehicleDetailActivity.class, bundle);

                break;
            case R.id.common_double_top_left_ll:
                // The dialog is given the text view, which getUrl later reads through its hint.
                UIUtils.showSelectDialog(this, getApplyStateDiaLog(), common_double_top_left_tv, "1");
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showSelectDialog(this, getDispatchCarStateDiaLog(), common_double_top_right_tv, "1");
                break;
            case R.id.common_double_bottom_search_tv:
                // Whitespace-only input also gives "", so " ABC " searches "ABC" and "   " clears
                // the search; the refresh then starts again from page 1.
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
     * 审核状态
     */
    private List<DiaLogBean> getApplyStateDiaLog() {
        // Keys run "1" to "6"; the expression evaluates i + 1 as a number before joining it to the
        // string, so i = 0 gives key "1", not "01".
        List<DiaLogBean> dataList = new ArrayList<>();
        String nameList[] = {"已提交", "审批中", "已审批", "退回", "拒绝", "撤销"};
        for (int i = 0; i < 6; i++) {
            DiaLogBean dataBean = new DiaLogBean();
            dataBean.setKey(i + 1 + "");
            dataBean.setValue(nameList[i]);
            dataList.add(dataBean);
        }
        return dataList;
    }

    /**
     * 派车状态
     */
    private List<DiaLogBean> getDispatchCarStateDiaLog() {
        List<DiaLogBean> dataList = new ArrayList<>();
        String nameList[] = {"未派车", "已派车", "已还车"};
        // Keys run "0" to "2" here, so i = 0 pairs "0" with the first label.
        for (int i = 0; i < 3; i++) {
            DiaLogBean dataBean = new DiaLogBean();
            dataBean.setKey(i + "");
            dataBean.setValue(nameList[i]);
            dataList.add(dataBean);
        }
        return dataList;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Id 1 is a page-1 refresh, which replaces all rows; id 2 is load-more, which appends.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // Reset before the branches, so a non-empty page 1 leaves mPage at 2 and an
                    // empty one leaves it at 1.
                    mPage = 1;
                    if (vehicleStatisticsType.equals("0")) {     //派车统计列表
                        // Unchecked cast; parseList builds the dispatch-record beans that
                        // DispatchCarListAdapter renders.
                        vehicleStatisticsDetailBean = (List<VehicleStatisticsDetailBean.ListBean>) parseList(response.getData());
                        if (vehicleStatisticsDetailBean != null && vehicleStatisticsDetailBean.size() > 0) {
                            mPage += 1;
                            mAdapter.setNewData(vehicleStatisticsDetailBean);
                        } else {
                            // An empty or null list still replaces the old rows, so the empty view
                            // shows and mPage stays at 1.
                            mAdapter.setNewData(new ArrayList());
                        }
                    } else if (vehicleStatisticsType.equals("1")) {  //车辆统计列表
                        vehicleBrandStatisticsDetailBean = (List<VehicleBrandStatisticsDetailBean.ListBean>) parseList1(response.getData());
                        if (vehicleBrandStatisticsDetailBean != null && vehicleBrandStatisticsDetailBean.size() > 0) {
                            mPage += 1;
                            mAdapter.setNewData(vehicleBrandStatisticsDetailBean);
                        } else {
                            mAdapter.setNewData(new ArrayList());
                        }
                    } else {
                        vehicleMaintenanceStatisticsDetailBean = (List<VehicleMaintenanceStatisticsDetailBean.ListBean>) parseList2(response.getData());
                        if (vehicleMaintenanceStatisticsDetailBean != null && vehicleMaintenanceStatisticsDetailBean.size() > 0) {
                            mPage += 1;
                            mAdapter.setNewData(vehicleMaintenanceStatisticsDetailBean);
                        } else {
                            mAdapter.setNewData(new ArrayList());
                        }
                    }
                } else {
                    // Non-200 replies go to the base-class handler first. Code 103 then closes
                    // every activity tracked by ActivityCollector, opens LoginActivity, shows a
                    // toast asking the user to log in again, and finishes this screen.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {

                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();

                    }
                }
                break;
            case 2://加载更多
                if (response.getCode() == 200) {
                    // Chooses the parser by type, using the same mapping as the refresh branch, so
                    // appended rows match the adapter's item type.
                    List<?> newDate = vehicleStatisticsType.equals("0") ? parseList(response.getData())
                            : vehicleStatisticsType.equals("1") ? parseList1(response.getData())
                            : parseList2(response.getData());
                    // An empty or null page calls loadMoreEnd, which stops further load-more calls
                    // and leaves mPage as it was.
                    if (newDate != null && newDate.size() > 0) {
                        mAdapter.addData(newDate);
                        mAdapter.loadMoreComplete();
                        // Goes up only after rows are added; for example, after pages 1 and 2 have
                        // loaded, mPage is 3.
                        mPage += 1;

                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }else {
                    isNotTwohundred(response);
                    // loadMoreFail keeps load-more open, so the same page can be requested again.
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
        // Only load-more errors are handled here; errors on a refresh are left to the base class
        // and to onAfter.
        super.onError(call, e, id);
        switch (id) {
            case 2:
                mAdapter.loadMoreFail();
                break;
        }
    }

    /**
     * 网络错误
     */
    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner when no network is available, because the refresh request may not have
        // been sent.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        // onRefreshData turned load-more off and onLoadMoreRequested turned pull-to-refresh off,
        // so the two kinds of request do not run at the same time; each id turns its control back
        // on here.
        super.onAfter(id);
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

    /**
     * 网络请求开始,刷新数据
     */
    @Override
    public void onRefreshData() {
        // Every refresh asks for page 1, and mPage is reset only when that page arrives. mPage
        // only moves past 1 after a non-empty first page. For example, if page 1 returns rows,
        // mPage becomes 2 and the next load-more asks for page 2. If page 1 is empty, mPage is 1.
        String url = getUrl(1);
        // When the URL fails the check, nothing starts, so the spinner and load-more state stay as
        // they were.
        if (!netHelper.checkUrl(url)) {
            return;
        }
        // Load-more is turned off before the request, so a scroll cannot start a page-mPage
        // request while page 1 is on its way.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, url, getParameter(), null);
    }

    /**
     * 获取请求的url
     *
     * @return 返回url
     */
    protected String getUrl() {
        // Load-more uses the current mPage, whereas refresh passes 1 explicitly.
        return getUrl(mPage);
    }

    protected String getUrl(int page) {
        // The chosen filter is read from the hint text and sent as-is. If no choice was made, the
        // field keeps its previous value, which starts as "".
        if (!common_double_top_left_tv.getHint().toString().equals("审核状态")) {
            applyState = common_double_top_left_tv.getHint().toString();
        }
        if (!common_double_top_right_tv.getHint().toString().equals("派车状态")) {
            dispatchCarState = common_double_top_right_tv.getHint().toString();
        }
        // Builds the query string by plain concatenation: type "0" sends carID, emplID, the two
        // filters, type, the time range and searchText; type "1" sends carBrand, carType, type,
        // state and searchText; any other type sends carId and the keyword as carNumber. Null
        // fields appear as "null". For example, type "2" with carID "7", an empty keyword and page
        // 3 ends in "&carId=7&carNumber=&page=3".
        return vehicleStatisticsType.equals("0") ? HttpManager.getVehicleStatisticsDetailList + "?token=" + token + "&carID=" + carID + "&emplID=" + emplID + "&applyState=" + applyState +
                "&isSendCars=" + dispatchCarState + "&type=" + type + "&startTime=" + startTime + "&endTime=" + endTime + "&searchText=" + keyName + "&page=" + page :
                vehicleStatisticsType.equals("1") ? HttpManager.getVehicleNumStatisticsDetailList + "?token=" + token + "&carBrand=" + carBrand + "&carType=" + carType + "&type=" + type + "&state=" + state
                        + "&searchText=" + keyName + "&page=" + page :
                        HttpManager.getVehicleMaintenanceStatisticsDetailList + "?token=" + token + "&carId=" + carID + "&carNumber=" + keyName + "&page=" + page;
    }

    /**
     * 获取网络参数
     *
     * @return 返回参数
     */
    protected String getParameter() {
        // Returns null, so every request is described by the URL alone.
        return null;
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // getUrl runs again for the request itself and re-reads the filter hints each time.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays off until onAfter handles request id 2.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }


    /**
     * json转为list
     */
    protected List<?> parseList(String data) {
        // Converts the reply with Gson into the wrapper bean and returns its list; the callers
        // handle a null or empty list.
        VehicleStatisticsDetailBean detailBean = GsonTools.changeGsonToBean(data, VehicleStatisticsDetailBean.class);
        return detailBean.getList();
    }

    /**
     * Same as parseList, but for the vehicle beans of type "1".
     */
    protected List<?> parseList1(String data) {
        VehicleBrandStatisticsDetailBean detailBean = GsonTools.changeGsonToBean(data, VehicleBrandStatisticsDetailBean.class);
        return detailBean.getList();
    }

    /**
     * Same as parseList, but for the maintenance beans of the remaining type.
     */
    protected List<?> parseList2(String data) {
        VehicleMaintenanceStatisticsDetailBean detailBean = GsonTools.changeGsonToBean(data, VehicleMaintenanceStatisticsDetailBean.class);
        return detailBean.getList();
    }

    /**
     * 页面切换，重新自动刷新
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen returns to the foreground, for example after coming
        // back from a detail screen, so filters and edits made elsewhere show up.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * 切换页面时，注意解绑
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 选择部门回调
     */
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only type "1" is handled, and it just logs the department id; other types are ignored.
        switch (deptEvb.getType()) {
            case "1":   //选择部门
                Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
                break;
        }
    }

    /**
     * 是否在resume时刷新数据
     */
    protected boolean isRefreshEveryTime() {
        // Controls whether loading happens on every resume (true) or once in initView (false).
        return true;
    }

    /**
     * Renders dispatch-record rows for type "0" using the shared item layout, which the other two
     * adapters also reuse.
     */
    public class DispatchCarListAdapter extends BaseQuickAdapter<VehicleStatisticsDetailBean.ListBean, AutoBaseViewHolder> {

        private Context mContext;

        public DispatchCarListAdapter(Context mContext) {
            super(R.layout.item_dispatch_car_management_list);
            this.mContext = mContext;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, VehicleStatisticsDetailBean.ListBean item) {
            String approveStateStatus = "";
            // Maps approval codes "0" to "6" to a label and a color; any other code gives an empty
            // label and leaves the text color as it was.
            if (item.getApprovalState().equals("0")) {
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.yellow_text));
                approveStateStatus = "未提交";
            } else if (item.getApprovalState().equals("1")) {
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.blue_main_color));
                approveStateStatus = "已提交";
            } else if (item.getApprovalState().equals("2")) {
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.yellow_text));
                approveStateStatus = "审批中";
            } else if (item.getApprovalState().equals("3")) {
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.green_text));
                approveStateStatus = "已审批";
            } else if (item.getApprovalState().equals("4")) {
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.orange_text));
                approveStateStatus = "退回";
            } else if (item.getApprovalState().equals("5")) {
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.read_ff));
                approveStateStatus = "拒绝";
            } else if (item.getApprovalState().equals("6")) {
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.blue_main_color));
                approveStateStatus = "已撤销";
            }

            // Only the color depends on the send state code here; the label comes from
            // getIsSendCarsText below.
            if (item.getIsSendCars().equals("0")) {
                helper.setTextColor(R.id.car_state_tv, getResources().getColor(R.color.read_ff));
            } else if (item.getIsSendCars().equals("1") || item.getIsSendCars().equals("2")) {
                helper.setTextColor(R.id.car_state_tv, getResources().getColor(R.color.blue_main_color));
            }
            if (item.getUseCarType().equals("0")) {
                helper.setTextColor(R.id.car_nature_tv, getResources().getColor(R.color.read_ff));
            } else if (item.getUseCarType().equals("1") || item.getIsSendCars().equals("2")) {
                helper.setTextColor(R.id.car_nature_tv, getResources().getColor(R.color.blue_main_color));
            }
            // Fills the row's text fields in one chain; the approval title is fixed and the
            // approval label comes from the mapping above.
            helper.setText(R.id.title_tv, item.getTitle())
                    .setText(R.id.number_plate_tv, item.getCarNumber())
                    .setText(R.id.car_user_tv, item.getEmployeeName())
                    .setText(R.id.car_state_tv, item.getIsSendCarsText())
                    .setText(R.id.approve_state_title_tv, "审批状态")
                    .setText(R.id.approve_state_tv, approveStateStatus)
                    .setText(R.id.driver_tv, item.getCarDriverName())
                    .setText(R.id.car_nature_tv, item.getUseCarDescribe())
                    .setText(R.id.out_car_time_tv, item.getLeaveTime())
                    .setText(R.id.return_car_time_tv, item.getBackTime());
        }
    }
    /**
     * Renders vehicle rows for type "1", reusing the dispatch row layout with its slots
     * relabelled.
     */
    public class DispatchCarListAdapter1 extends BaseQuickAdapter<VehicleBrandStatisticsDetailBean.ListBean, AutoBaseViewHolder> {

        private Context mContext;

        public DispatchCarListAdapter1(Context mContext) {
            super(R.layout.item_dispatch_car_management_list);
            this.mContext = mContext;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, VehicleBrandStatisticsDetailBean.ListBean item) {
            // Car state codes "0" to "6" set only the status color; the status text itself comes
            // from getCarStateText.
            if (item.getCarState().equals("0")) {
                helper.setTextColor(R.id.car_nature_tv, getResources().getColor(R.color.yellow_text));

            } else if (item.getCarState().equals("1")) {
                helper.setTextColor(R.id.car_nature_tv, getResources().getColor(R.color.blue_main_color));

            } else if (item.getCarState().equals("2")) {
                helper.setTextColor(R.id.car_nature_tv, getResources().getColor(R.color.yellow_text));

            } else if (item.getCarState().equals("3")) {
                helper.setTextColor(R.id.car_nature_tv, getResources().getColor(R.color.green_text));

            } else if (item.getCarState().equals("4")) {
                helper.setTextColor(R.id.car_nature_tv, getResources().getColor(R.color.orange_text));

            } else if (item.getCarState().equals("5")) {
                helper.setTextColor(R.id.car_nature_tv, getResources().getColor(R.color.read_ff));
            } else if (item.getCarState().equals("6")) {
                helper.setTextColor(R.id.car_nature_tv, getResources().getColor(R.color.blue_main_color));
            }
            // setGone with false hides the item_three_ll and item_center_ll blocks that this list
            // does not fill. The remaining slots are reused with prefixed labels; for example,
            // approve_state_title_tv shows the seat count.
            helper.setGone(R.id.item_three_ll, false)
                    .setGone(R.id.item_center_ll, false)
                    .setText(R.id.number_plate_tv, item.getCarNumber())
                    .setText(R.id.item_four_left_tv, "车辆品牌:"+item.getCarBrandName())
                    .setText(R.id.approve_state_title_tv, "座位数:"+item.getSeatAmount())
                    .setText(R.id.meeting_state_title_tv, "车辆类型:"+item.getCarTypeName())
                    .setText(R.id.item_seven_left_tv, "车辆状态:")
                    .setText(R.id.car_nature_tv, item.getCarStateText())
                    .setText(R.id.item_eight_left_tv, "发动机号:"+item.getCarMotorNumber())
                    .setText(R.id.item_nine_left_tv, "车架号:"+item.getCarFrameNumber());
        }
    }
    /**
     * Renders maintenance rows for the remaining type, using the same layout as the vehicle list
     * plus a manager line.
     */
    public class DispatchCarListAdapter2 extends BaseQuickAdapter<VehicleMaintenanceStatisticsDetailBean.ListBean, AutoBaseViewHolder> {

        private Context mContext;

        public DispatchCarListAdapter2(Context mContext) {
            super(R.layout.item_dispatch_car_management_list);
            this.mContext = mContext;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, VehicleMaintenanceStatisticsDetailBean.ListBean item) {
            // Maintenance state codes "0" to "6" choose only the status color; the label comes
            // from getUpholdStateText.
            if (item.getUpholdState().equals("0")) {
                helper.setTextColor(R.id.car_nature_tv, getResources().getColor(R.color.yellow_text));

            } else if (item.getUpholdState().equals("1")) {
                helper.setTextColor(R.id.car_nature_tv, getResources().getColor(R.color.blue_main_color));

            } else if (item.getUpholdState().equals("2")) {
                helper.setTextColor(R.id.car_nature_tv, getResources().getColor(R.color.yellow_text));

            } else if (item.getUpholdState().equals("3")) {
                helper.setTextColor(R.id.car_nature_tv, getResources().getColor(R.color.green_text));

            } else if (item.getUpholdState().equals("4")) {
                helper.setTextColor(R.id.car_nature_tv, getResources().getColor(R.color.orange_text));

            } else if (item.getUpholdState().equals("5")) {
                helper.setTextColor(R.id.car_nature_tv, getResources().getColor(R.color.read_ff));
            } else if (item.getUpholdState().equals("6")) {
                helper.setTextColor(R.id.car_nature_tv, getResources().getColor(R.color.blue_main_color));
            }
            // Same slot reuse as the vehicle list, but the two date slots show the maintenance
            // start and end dates, and item_manager_ll is made visible to show the employee name.
            helper.setGone(R.id.item_three_ll, false)
                    .setGone(R.id.item_center_ll, false)
                    .setText(R.id.number_plate_tv, item.getCarNumber())
                    .setText(R.id.item_four_left_tv, "车辆品牌:"+item.getCarBrandName())
                    .setText(R.id.approve_state_title_tv, "座位数:"+item.getSeatAmount())
                    .setText(R.id.meeting_state_title_tv, "车辆类型:"+item.getCarTypeName())
                    .setText(R.id.item_seven_left_tv, "维护状态:")
                    .setText(R.id.car_nature_tv, item.getUpholdStateText())
                    .setText(R.id.item_eight_left_tv, "维护开始日期:"+item.getUpholdStartTime())
                    .setText(R.id.item_nine_left_tv, "维护结束日期:"+item.getUpholdEndTime())
                    .setGone(R.id.item_manager_ll, true)
                    .setText(R.id.manager_tv, item.getEmployeeName());
        }
    }
}
