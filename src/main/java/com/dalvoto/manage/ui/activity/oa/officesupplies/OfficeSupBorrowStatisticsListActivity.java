/*
 * Shows a paged, searchable list of office-supply borrow statistics, filtered by a start date, an
 * end date and a type-name keyword. initView wires the header, date pickers and search button,
 * builds the adapter with an empty view and load-more, then starts the first refresh.
 * onRefreshData and onLoadMoreRequested both build a URL through getUrl and send it through
 * netHelper with request id 1 or 2. Results arrive in the overridden onResponse, onError and
 * onAfter under the same id: id 1 replaces the list and id 2 appends to it. Tapping a row opens a
 * schedule list for that item.
 */
package com.dalvoto.manage.ui.activity.oa.officesupplies;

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
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupBorrowStatisticsListBean;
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

/**
 * The activity is itself the click listener for the header, date and search views, and the
 * adapter's load-more listener.
 */
public class OfficeSupBorrowStatisticsListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {


    LinearLayout right_bar_ll;
    LinearLayout left_bar_ll;
    TextView title_tv;
    LinearLayout common_double_top_left_ll;
    LinearLayout common_double_top_right_ll;
    TextView common_double_top_left_tv;
    TextView common_double_top_right_tv;
    EditText common_double_bottom_key_et;
    TextView common_double_bottom_search_tv;

    /**
     * Read once when the activity is constructed and appended to every request URL.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * starttime and endtime are overwritten from the date text views each time getUrl runs.
     */
    private String starttime = "";
    private String endtime = "";


    /**
     * Changes only when the search button is tapped, so typing alone does not change the query.
     */
    private String keyName = "";



    /**
     * Next page to request. A refresh resets it to 1, and each non-empty page advances it by one.
     */
    protected int mPage = 1;
    private int totalPage;
    protected TextView tvEmpty;
    protected View emptyView;
    protected ImageView ivEmpty;
    protected BaseQuickAdapter mAdapter;
    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Holds the rows of the last refresh only; load-more pages go to the adapter, not here.
     */
    private List<OfficeSupBorrowStatisticsListBean.ListBean> officeSupBorrowStatisticsListBean;//列表实体
    @Override
    protected int getLayoutId() {
        return R.layout.activity_office_sup_borrow_statistics_list;
    }

    @Override
    protected void initView() {
        // Must run before any view field is used, because every field below is null until it is
        // bound.
        ButterKnife.bind(this);
        getIntent();

        title_tv.setText("办公用品借用统计");
        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_top_left_tv.setHint("开始日期");
        common_double_top_right_tv.setHint("结束日期");
        common_double_bottom_key_et.setHint("请输入类型名称...");
        common_double_bottom_search_tv.setOnClickListener(this);


        //下面是接口请求等固定模式
        mAdapter = new OfficialDocumentListAdapter(this);
        // The adapter keeps its rows, empty view and load-more footer; all later list updates go
        // through it.
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // The layout is inflated against the refresh layout for layout params but not attached, so
        // the adapter controls when it shows.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        // Shown whenever the adapter has no rows, for example after a refresh returns none.
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull-to-refresh restarts the list from page 1 with the current filters.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });


        // With the default false, the first load happens here once, not in onResume.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter mAdapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The position comes from the touch listener and indexes the adapter's current data,
        // including appended pages.
        bundle.putString("ID", ((OfficeSupBorrowStatisticsListBean.ListBean) mAdapter.getData().get(position)).getID());
        // Passes the dates as currently shown, which may differ from the last fetch if a date was
        // picked without searching.
        bundle.putString("startTime", common_double_top_left_tv.getText().toString());
        bundle.putString("endTime", common_double_top_right_tv.getText().toString());
        startActivity(OfficeSupBorrowStatisticsSheduleListActivity.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll://左边
                finish();
                break;
            case R.id.common_double_top_left_ll://开始日期选择
                // The picker writes its choice into the text view. getUrl reads it on the next
                // request, so picking a date alone does not refetch.
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_right_ll://结束日期选择
                UIUtils.showShiftSelect(this, common_double_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv://搜索
                // Both branches store the trimmed text, so whitespace-only input clears the
                // keyword filter.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Matches the request id passed by onRefreshData (1) and onLoadMoreRequested (2).
        switch (id) {
            case 1://刷新
                if (response.getCode() == 200) {
                    Object obj = response.getData();
                    // parseList gives null when the data cannot be parsed; that is handled the
                    // same as an empty list.
                    List<?> dataList = parseList(response.getData());
                    officeSupBorrowStatisticsListBean = (List<OfficeSupBorrowStatisticsListBean.ListBean>) dataList;
                    if (dataList != null && dataList.size() > 0) {
                        // After a successful refresh with rows, mPage goes from 1 to 2, so the
                        // next load-more asks for page 2.
                        mPage++;
                        mAdapter.setNewData(officeSupBorrowStatisticsListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 is handled as an expired login: every activity is closed and
                    // LoginActivity is opened.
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
                    List<?> dataList = parseList(response.getData());
                    if (dataList != null && dataList.size() > 0) {
                        mAdapter.addData(dataList);
                        mAdapter.loadMoreComplete();
                        // Advances only after rows arrive; for example, page 2 with rows moves
                        // mPage to 3.
                        mPage++;
                    } else {
                        // An empty page means there are no more rows, so the footer switches to
                        // its end state.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // The footer is marked as failed, and mPage is left unchanged so a retry
                    // requests the same page.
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
                // A failed page keeps mPage as it was, so the next load-more repeats that page.
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner that a refresh started before the network was found missing.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1://刷新
                mSwipeRefreshLayout.setRefreshing(false);
                // Re-enables the load-more that onRefreshData turned off, so a refresh and a
                // load-more never overlap.
                mAdapter.setEnableLoadMore(true);
                break;
            case 2://加载更多
                // Re-enables pull-to-refresh, which onLoadMoreRequested turned off while the page
                // loaded.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefreshData() {
        // Reset before getUrl runs so the refresh URL carries page=1.
        mPage = 1;
        // If the URL check fails, nothing is disabled and no spinner is shown.
        if (!netHelper.checkUrl(getUrl()))
            return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        starttime = common_double_top_left_tv.getText().toString();
        endtime = common_double_top_right_tv.getText().toString();
        // With no keyword, empty dates and mPage 1, the query is
        // "?token=…&searchText=&startTime=&endTime=&page=1". Every filter travels in the URL.
        return HttpManager.get_BG_OfficeSup_Borrow_Statistics_List + "?token=" + token
                + "&searchText=" + keyName + "&startTime=" + starttime
                + "&endTime=" + endtime + "&page=" + mPage;
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            // Marking the load as failed keeps the footer from staying in its loading state when
            // no request is sent.
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        // No separate parameters are sent; getUrl carries all filters.
        return null;
    }

    /**
     * Turns the response data string into the bean with Gson and returns its list, or null if the
     * bean is null.
     */
    protected List<?> parseList(String data) {
        OfficeSupBorrowStatisticsListBean officeSupBorrowStatisticsListBean =
                GsonTools.changeGsonToBean(data, OfficeSupBorrowStatisticsListBean.class);
        if (officeSupBorrowStatisticsListBean == null) {
            return null;
        }
        return officeSupBorrowStatisticsListBean.getList();
    }

    /**
     * Chooses where loading happens: false loads once in initView, true reloads in every onResume
     * instead.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    protected void onResume() {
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
        // Only events whose type is "1" are handled, and they are just logged with the department
        // id.
        if (deptEvb.getType().equals("1")) {
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }


    /**
     * Shows one row per borrow record using a shared item layout, with the unused sections hidden.
     */
    public class OfficialDocumentListAdapter extends BaseQuickAdapter<OfficeSupBorrowStatisticsListBean.ListBean, AutoBaseViewHolder> {
        private Context mContext;

        public OfficialDocumentListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, OfficeSupBorrowStatisticsListBean.ListBean item) {
            // setGone with false hides each listed section, so only the type name and borrowed
            // count stay visible.
            helper.setText(R.id.item_one_left_tv, "类型名称:" + item.getSuppliesTypeName())
                    .setText(R.id.item_two_left_tv, "借用数量:" + item.getOfficeSupCount())
                    .setGone(R.id.item_center_ll, false)
                    .setGone(R.id.item_top_bottom_ll, false)
                    .setGone(R.id.item_two_bottom_ll, false)
                    .setGone(R.id.item_bottom_one_ll, false)
                    .setGone(R.id.item_bottom_two_ll, false);
        }
    }


}
