/*
 * Shows one user's travel-expense reimbursement records for a date range as a paged,
 * pull-to-refresh list, with the summed amount in a header, and opens a record's approval detail
 * when it is tapped. The user, start time and end time come from the launching intent, and getUrl
 * builds each request from them, the stored token and mPage. Request id 1 is a full refresh and id
 * 2 appends the next page; onResponse, onError and onAfter each dispatch on that id. mPage is
 * reset to 1 on refresh and advanced after each non-empty page, and refresh and load-more each
 * disable the other until onAfter turns it back on.
 */
package com.dalvoto.manage.ui.activity.oa.loan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.loan.TripPaidStatisticsDetailListBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveFormTravelCostDetial;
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

public class TripPaidStatisticsDetailListActivity extends BaseActivity
        implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.total_reimbursement_tv)
    TextView total_reimbursement_tv;

    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * Next page to request; onRefreshData resets it to 1, and it is incremented only after a page
     * returns rows.
     */
    protected int mPage = 1;

    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;

    private int totalPage;

    private List<TripPaidStatisticsDetailListBean.DataBean> tripPaidStatisticsDetailListBean;
    private String startTime = "";
    private String endTime = "";
    /**
     * Read once when the activity is constructed, so a token stored later is not seen by this
     * instance's requests.
     */
    private String token = SPUtils.getString("token", "");

    private String deptId = "";
    private String userID ="";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_trip_paid_statistics_detail_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("差旅费报销明细");
        left_bar_ll.setOnClickListener(this);

        Intent intent = getIntent();
        // The extras must carry userID, startTime and endTime; with no extras bundle, getExtras
        // returns null and this line throws.
        userID = intent.getExtras().getString("userID");
        startTime = intent.getExtras().getString("startTime");
        endTime = intent.getExtras().getString("endTime");

        mAdapter = new TripPaidStatisticsDetailListAdapter(this);
        mAdapter.openLoadAnimation();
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

        //item点击事件
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // isRefreshEveryTime returns true here, so initView skips the load and the first request
        // comes from onResume, which also refreshes each time the screen is resumed.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();

        // The tapped row's ID is passed under the key "id"; the cast relies on the adapter holding
        // only DataBean rows, which is all that both response branches add.
        bundle.putString("id", ((TripPaidStatisticsDetailListBean.DataBean) adapter.getData().get(position)).getID());
        startActivity(ApproveFormTravelCostDetial.class, bundle);
    }

    public class TripPaidStatisticsDetailListAdapter
            extends BaseQuickAdapter<TripPaidStatisticsDetailListBean.DataBean, AutoBaseViewHolder> {
        private Context mContext;

        public TripPaidStatisticsDetailListAdapter(Context context) {
            // Reuses the car-dispatch list item layout; convert fills four text rows and hides
            // three of its sections.
            super(R.layout.item_dispatch_car_management_list);
            mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, TripPaidStatisticsDetailListBean.DataBean item) {
            helper.setText(R.id.item_one_left_tv, "序列号:" + item.getSerialNum())
                    .setText(R.id.item_two_left_tv, "报销金额:" + item.getTotalPrice())
                    .setText(R.id.item_three_left_tv, "部门:" + item.getDepartName())
                    .setText(R.id.item_eight_left_tv, item.getEmployeeName() + "  " + item.getApplyTime())
                    .setGone(R.id.item_top_bottom_ll, false)
                    .setGone(R.id.item_two_bottom_ll, false)
                    .setGone(R.id.item_bottom_two_ll, false);

        }
    }


    /**
     * Shows the summed total from the last first-page response; it runs only after a non-empty
     * refresh, so an empty result leaves the earlier total on screen.
     */
    public void initData() {
        if (messageBean != null)
            total_reimbursement_tv.setText(messageBean.getMessage().getSumTotalPrice() + "元");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    private TripPaidStatisticsDetailListBean messageBean;

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // The same data string is read twice: parseList yields the rows, and
                    // getDataBean yields the bean whose message holds the total.
                    tripPaidStatisticsDetailListBean = (List<TripPaidStatisticsDetailListBean.DataBean>) parseList(response.getData());
                    messageBean = response.getDataBean(TripPaidStatisticsDetailListBean.class);
                    if (tripPaidStatisticsDetailListBean != null &&
                            tripPaidStatisticsDetailListBean.size() > 0) {

                        // Example: a refresh asks for page 1; when rows come back mPage becomes 2,
                        // so the next load-more URL ends in page=2.
                        mPage++;
                        mAdapter.setNewData(tripPaidStatisticsDetailListBean);
                        initData();
                    } else {
                        // An empty list lets the adapter show emptyView, and mPage stays at 1.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // For code 103, every tracked activity is closed, the login screen is opened
                    // and this screen finishes.
                    if (response.getCode() == 103){
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    List<?> beanData = parseList(response.getData());
                    if (beanData != null && beanData.size() > 0) {
                        // Rows are appended and mPage advanced only on success, so a failed
                        // load-more asks for the same page next time, while an empty page ends
                        // loading.
                        mAdapter.addData(beanData);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103){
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
            case 2:
                // Only the load-more request marks its footer as failed here.
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Clears a refresh spinner that is still showing when the network is unavailable.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Undoes what onRefreshData set: stops the spinner and turns load-more back on.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Re-enables pull-to-refresh, which onLoadMoreRequested turned off.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // mPage must be reset before getUrl runs, because the URL reads it.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            // Returning here comes before the spinner starts and before load-more is disabled, so
            // neither is left waiting for onAfter.
            return;
        }
        // Load-more is turned off so that a page request cannot overlap the refresh.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // The values are joined into the query string exactly as they are, with no encoding.
        return HttpManager.get_LC_TripPaidStatisticsDetailList
                + "?token=" + token
                + "&userID=" + userID
                + "&startTime=" + startTime
                + "&endTime=" + endTime
                + "&page=" + mPage;
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            // Marking the load as failed keeps the footer from staying in its loading state when
            // no request is sent.
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays blocked while a page is being appended, until onAfter handles id
        // 2.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        // All query values are already in the URL, so both requests pass null here.
        return null;
    }

    protected List<?> parseList(String data) {
        TripPaidStatisticsDetailListBean bean =
                GsonTools.changeGsonToBean(data, TripPaidStatisticsDetailListBean.class);
        // Returns only the row list; the total is read separately through getDataBean in
        // onResponse.
        return bean.getData();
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

    //刷新页面
    protected boolean isRefreshEveryTime() {
        // Returning true makes onResume reload from page 1 on every resume and keeps initView from
        // loading as well.
        return true;
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

}
