/*
 * Shows a paged, searchable list of office-supply types with their counts between two chosen
 * dates. Date pickers, keyword search and pull-to-refresh all lead to onRefreshData, which
 * requests page 1 with id 1, and scrolling to the end leads to onLoadMoreRequested with id 2. Both
 * requests build their query in getUrl from the current date texts, keyName and mPage, and the
 * base class's netHelper reports results to onResponse and onAfter under the same id. mPage,
 * refreshSeq and loadMoreSeq are shared by the two paths so that an appended page belongs to the
 * list it extends. Tapping a row opens the detail list for that type and date range.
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
 * 统计列表Item显示类型名称和数量
 */

public class OfficeSupReceiveStatisticsListActivity extends BaseActivity
        implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    LinearLayout left_bar_ll;
    TextView title_tv;
    LinearLayout right_bar_ll;
    LinearLayout common_double_top_left_ll;
    LinearLayout common_double_top_right_ll;
    TextView common_double_top_left_tv;
    TextView common_double_top_right_tv;
    EditText common_double_bottom_key_et;
    TextView common_double_bottom_search_tv;
    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * This is the next page to request. Each refresh resets it to 1 and it rises only after a
     * non-empty page arrives, so after a filled first page the next load-more asks for page 2.
     */
    protected int mPage = 1;
    private int totalPage;
    private String token = SPUtils.getString("token", "");//用户身份证书
    private String starttime = "";//开始日期
    private String endtime = "";//结束日期
    /**
     * Sent as searchText. It changes only when the search button is tapped, so typing alone does
     * not change the query.
     */
    private String keyName = "";
    private List<OfficeSupBorrowStatisticsListBean.ListBean> officeSupBorrowStatisticsListBean;
    private int refreshSeq;//每次刷新递增
    private int loadMoreSeq;//加载更多发出时的刷新序号

    @Override
    protected int getLayoutId() {
        return R.layout.activity_office_sup_receive_statistics_list;
    }

    @Override
    protected void initView() {
        // Binding must come first, because every view field used below stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this);
        getIntent();
        title_tv.setText("办公用品领取统计");
        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_top_left_tv.setHint("开始日期");
        common_double_top_right_tv.setHint("结束日期");
        common_double_bottom_key_et.setHint("请输入类型名称...");
        common_double_bottom_search_tv.setOnClickListener(this);
        /**
         * 列表
         */
        mAdapter = new OfficialDocumentListAdapter(this);
        mAdapter.openLoadAnimation();
        // The adapter watches this RecyclerView and calls back onLoadMoreRequested on this
        // activity when more rows are needed.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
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

        // isRefreshEveryTime returns false here, so the first load happens once at setup. A
        // subclass returning true loads from onResume instead, which avoids a double request.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * RecyclerView的Item点击监听
     *
     * @param adapter
     * @param view
     * @param position
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The cast holds because the adapter rows come only from parseList. The dates are passed
        // as displayed text, so they are empty strings when no date was picked.
        bundle.putString("ID", ((OfficeSupBorrowStatisticsListBean.ListBean) adapter.getData().get(position)).getID());
        bundle.putString("startTime", common_double_top_left_tv.getText().toString());
        bundle.putString("endTime", common_double_top_right_tv.getText().toString());
        startActivity(OfficeSupReceiveStatisticsSheduleListActivity.class, bundle);
    }

    /**
     * RecyclerView的LayoutManager
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * 按钮单击事件
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, common_double_top_right_tv);
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // Blank or whitespace-only input clears the filter, and otherwise the trimmed text
                // becomes keyName. In either case the list restarts from page 1.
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
     * 返回数据解析
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                // A non-empty first page replaces the rows and advances mPage. An empty or null
                // list sets an empty list so the empty view shows, and mPage stays at 1.
                if (response.getCode() == 200) {
                    response.getData();
                    List<?> dataList = parseList(response.getData());
                    officeSupBorrowStatisticsListBean = (List<OfficeSupBorrowStatisticsListBean.ListBean>) dataList;
                    if (dataList != null && dataList.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(officeSupBorrowStatisticsListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 is treated as an expired login: every tracked activity is closed
                    // and the login screen is opened.
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                // A page requested before the latest refresh belongs to the old list.
                if (loadMoreSeq != refreshSeq) {
                    break;
                }
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    // An empty page marks the end, and loadMoreEnd stops further requests. A
                    // filled page is appended and mPage advances.
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        //清除所有的activity
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * 解析数据
     *
     * @param data
     * @return
     */
    protected List<?> parseList(String data) {
        // Parses the whole response body as OfficeSupBorrowStatisticsListBean and returns only its
        // list. Both response paths use it, so its element type must match the adapter's rows.
        return GsonTools.changeGsonToBean(data, OfficeSupBorrowStatisticsListBean.class).getList();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a failed load-more request resets the footer, marking it as failed so it does not
        // stay in its loading state.
        if (id == 2) {
            mAdapter.loadMoreFail();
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
        // Refresh and load-more exclude each other. A refresh disables load-more until id 1
        // finishes, and a load-more disables pull-to-refresh until id 2 finishes, so each path
        // re-enables the other here.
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
        // mPage returns to 1 even when the URL check then stops the request.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Raising refreshSeq marks every load-more still in flight as stale. It happens only once
        // the refresh request will really be sent.
        refreshSeq++;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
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

    /**
     * eventbus
     *
     * @param deptEvb
     */
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        if (deptEvb.getType().equals("1")) {
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }

    /**
     * 是否每次可见时刷新
     *
     * @return
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * 请求地址
     *
     * @return
     */
    protected String getUrl() {
        // Each call also copies the dates shown on screen into starttime and endtime. With mPage
        // at 2, the query ends in &page=2.
        starttime = common_double_top_left_tv.getText().toString();//选择时间
        endtime = common_double_top_right_tv.getText().toString();//选择时间
        return HttpManager.get_BG_OfficeSup_Receive_Statistics_List + "?token=" + token + "&searchText=" + keyName +
                "&startTime=" + starttime + "&endTime=" + endtime +
                "&page=" + mPage;
    }

    /**
     * 请求参数
     *
     * @return
     */
    protected String getParameter() {
        // The request carries no parameters here, because every query value travels in the URL
        // built by getUrl.
        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        // A failed URL check still reports failure to the adapter, so its footer does not wait for
        // a response that never comes.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        // Records which refresh this page belongs to, for the staleness check in onResponse.
        loadMoreSeq = refreshSeq;
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * 类型
     */
    public class OfficialDocumentListAdapter extends BaseQuickAdapter<OfficeSupBorrowStatisticsListBean.ListBean, AutoBaseViewHolder> {
        private Context mContext;

        public OfficialDocumentListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, OfficeSupBorrowStatisticsListBean.ListBean item) {
            // The dispatch-car item layout is reused: only the type name and count are filled, and
            // the five extra sections are hidden on every bind.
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
