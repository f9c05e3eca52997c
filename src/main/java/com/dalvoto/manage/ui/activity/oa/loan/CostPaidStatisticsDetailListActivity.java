/*
 * Shows a paged list of paid expense reimbursements for one user and time range, with their total
 * paid sum, loaded from the server. A refresh sends request id 1 and a load-more sends id 2. Both
 * answers arrive in onResponse, keyed by that id. The page number lives in mPage and is built into
 * the URL by getUrl. Each kind of request disables the other while it runs, and onAfter turns the
 * other back on. Tapping a row opens the cost detail screen for that row's ID.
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

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.loan.CostPaidStatisticsDetailListBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveFormCostDetail;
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

public class CostPaidStatisticsDetailListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,View.OnClickListener{

    /**
     * Next page to fetch. It is reset to 1 on refresh and raised only after a page returns at
     * least one row.
     */
    protected int mPage = 1;

    private int totalPage;
    LinearLayout left_bar_ll;
    TextView title_tv;
    TextView total_reimbursement_tv;

    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;

    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    private String startTime = "";
    private String endTime = "";
    /**
     * Read once when the activity object is built, so a token saved later is not seen by this
     * instance.
     */
    private String token = SPUtils.getString("token", "");
    private String deptId = "";
    private String userID = "";

    /**
     * Rows from the latest refresh, while messageBean keeps the whole parsed bean so initData can
     * read the total.
     */
    private List<CostPaidStatisticsDetailListBean.DataBean> costPaidStatisticsDetailListBean;
    private CostPaidStatisticsDetailListBean messageBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cost_paid_statistics_detail_list;
    }

    @Override
    protected void initView() {
        // Must run before any view field is used, because the generated binder fills those fields.
        ButterKnife.bind(this);
        title_tv.setText("费用报销明细");
        left_bar_ll.setOnClickListener(this);
        Intent intent = getIntent();
        // The launching intent must carry extras; getExtras returns null otherwise and the next
        // line would throw.
        Bundle extras = intent.getExtras();
        userID = extras.getString("userID");
        startTime = extras.getString("startTime");
        endTime = extras.getString("endTime");

        mAdapter = new CostPaidStatisticsDetailListAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Asks for the next page once the list is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefreshData);
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // isRefreshEveryTime returns true here, so the first load comes from onResume and this
        // call is skipped, which avoids a duplicate request.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The cast assumes the adapter holds DataBean rows; the row's ID is passed to the detail
        // screen under the key "id".
        bundle.putString("id", ((CostPaidStatisticsDetailListBean.DataBean) adapter.getData().get(position)).getID());
        startActivity(ApproveFormCostDetail.class, bundle);

    }
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    public void initData(){
        if (messageBean != null){
            // The total comes from the message part of the response, with the currency unit
            // appended.
            total_reimbursement_tv.setText(messageBean.getMessage().getSumPaidPrice()+"元");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id){
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    costPaidStatisticsDetailListBean = (List<CostPaidStatisticsDetailListBean.DataBean>) parseList(response.getData());
                    messageBean = response.getDataBean(CostPaidStatisticsDetailListBean.class);
                    // For an empty page the list is replaced with an empty one so the empty view
                    // shows, the total text is left as it was, and mPage stays at 1. A page with
                    // rows moves mPage from 1 to 2, so the first load-more URL ends in page=2.
                    if (costPaidStatisticsDetailListBean != null && costPaidStatisticsDetailListBean.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(costPaidStatisticsDetailListBean);
                        initData();
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 means the session expired, so every open activity is closed and the
                    // login screen is started.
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
                    List<?> data = parseList(response.getData());
                    // Rows are appended and the footer reset. An empty page calls loadMoreEnd,
                    // which stops further load-more requests.
                    if (data != null && data.size() > 0) {
                        mAdapter.addData(data);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    }else {
                        mAdapter.loadMoreEnd();
                    }
                }else {
                    isNotTwohundred(response);
                    // Marks the footer as failed so it does not stay in its loading state.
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
        // Only a failed load-more request needs its footer set to the failed state.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner, so a refresh started without a network does not keep spinning.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 0:
                break;
            // Ends the refresh spinner and turns load-more back on after onRefreshData turned it
            // off.
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Turns pull-to-refresh back on after onLoadMoreRequested turned it off.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // The reset must come before getUrl, because the URL embeds mPage.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Turning off load-more keeps a page request from overlapping the refresh.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Every input travels in the query string. For example, page 3 ends the URL with &page=3,
        // after the token, user and time range.
        return HttpManager.get_LC_CostPaidStatisticsDetailList + "?token=" + token
                + "&userID=" + userID + "&startTime=" + startTime + "&endTime=" + endTime + "&page=" + mPage;
    }

    protected String getParameter() {
        // No separate parameters are sent; getUrl already carries everything.
        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            // For an unusable URL the footer is marked failed instead of being left loading.
            mAdapter.loadMoreFail();
            return;
        }
        // Turns off pull-to-refresh so a refresh cannot reset mPage while this page loads.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected List<?> parseList(String result) {
        // Parses the JSON text into the bean and returns only its row list.
        CostPaidStatisticsDetailListBean costPaidStatisticsDetailListBean = GsonTools.changeGsonToBean(result, CostPaidStatisticsDetailListBean.class);
        return costPaidStatisticsDetailListBean.getData();
    }

    protected boolean isRefreshEveryTime() {
       // Returning true makes onResume reload the list each time, for example after coming back
       // from the detail screen.
       return true;
    }

    /**
     * Fills each row from a reused list item layout, setting four text views and hiding three
     * sections.
     */
    public class CostPaidStatisticsDetailListAdapter extends BaseQuickAdapter<CostPaidStatisticsDetailListBean.DataBean, AutoBaseViewHolder>{
        private Context mContext;

        public CostPaidStatisticsDetailListAdapter(Context context){
            super(R.layout.item_dispatch_car_management_list);
            mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, CostPaidStatisticsDetailListBean.DataBean item) {
            CostPaidStatisticsDetailListBean.DataBean messageBean = item;
            // The serial number, amount and department get text labels. The fourth text line joins
            // the employee name and the apply time with two spaces.
            helper.setText(R.id.item_one_left_tv, "序列号:" + messageBean.getSerialNum())
                    .setText(R.id.item_two_left_tv, "报销金额:" + messageBean.getPaidPrice())
                    .setText(R.id.item_three_left_tv, "部门:" + messageBean.getDepartName())
                    .setText(R.id.item_eight_left_tv, messageBean.getEmployeeName()+"  "+messageBean.getApplyTime())
                    .setGone(R.id.item_top_bottom_ll,false)
                    .setGone(R.id.item_two_bottom_ll,false)
                    .setGone(R.id.item_bottom_two_ll,false);
        }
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
        // Unregisters this screen from the default EventBus when it is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
