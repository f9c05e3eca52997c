/*
 * Shows a paged list of loan records for one user and date range, with loan, deduction and
 * outstanding totals. initView reads userID, startTime and endTime from the launching intent and
 * wires the adapter and swipe refresh. Because isRefreshEveryTime returns true, onResume calls
 * onRefreshData, which asks for page 1 with request id 1; reaching the end of the list calls
 * onLoadMoreRequested with request id 2. Both requests build the same URL from mPage, and
 * onResponse, onError and onAfter branch on that id. Tapping a row opens
 * ApproveFormBorrowMoneyDetial with the row's id and the date range.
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
import com.dalvoto.manage.model.bean.OA.loan.DeducationBorrowMoneyStatisticsDetailListBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveFormBorrowMoneyDetial;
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

public class DeducationBorrowMoneyStatisticsDetailListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * Holds only the latest page-1 list; rows from later pages are appended to the adapter, not to
     * this field.
     */
    private List<DeducationBorrowMoneyStatisticsDetailListBean.DataBean> deducationBorrowMoneyStatisticsDetailListBean;
    /**
     * The page-1 response parsed as a whole bean; initData reads the totals from its message part.
     */
    private DeducationBorrowMoneyStatisticsDetailListBean messageBean;
    //按钮
    LinearLayout left_bar_ll;
    TextView title_tv, total_loan_amount_tv, total_deduction_amount_tv, total_outstanding_amount_tv;
    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    //空布局
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected BaseQuickAdapter mAdapter;
    /**
     * The next page to request. A refresh resets it to 1, and each non-empty page adds one, so
     * page 1 loaded leaves it at 2 and the next load-more asks for page 2.
     */
    protected int mPage = 1;
    private int totalPage;
    private String startTime = "";
    private String endTime = "";
    /**
     * Read once when the activity object is created, so a token saved later is not seen by this
     * instance.
     */
    private String token = SPUtils.getString("token", "");
    private String deptId = "";
    private String userID = "";


    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText(R.string.deduction_borrow_money_statistics_detail_title);
        left_bar_ll.setOnClickListener(this);
// 接收跳转页面传递的消息实体 接收页面获取数据
        Intent intent = getIntent();
        // The caller must put userID, startTime and endTime in the extras; they go as they are
        // into every request URL.
        userID = intent.getExtras().getString("userID");
        startTime = intent.getExtras().getString("startTime");
        endTime = intent.getExtras().getString("endTime");
        mAdapter = new DeducationBorrowMoneyStatisticsDetailListAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated against the refresh layout for its layout params but not attached, because the
        // adapter hosts it as the empty view.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1); //预加载
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();

        mRecyclerView.setAdapter(this.mAdapter);
        // Routes row taps through onItemClickListener, which a subclass can override.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                DeducationBorrowMoneyStatisticsDetailListActivity.this
                        .onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns true in this class, so this branch is skipped and loading is
        // left to onResume.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * item点击事件
     *
     * @param adapter  适配器
     * @param view     被点击的view
     * @param position 当前position
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        DeducationBorrowMoneyStatisticsDetailListBean.DataBean bean = (DeducationBorrowMoneyStatisticsDetailListBean.DataBean) adapter.getData().get(position);
        // loanType is fixed to "1" for every row opened from this list; the date range is passed
        // on unchanged.
        bundle.putString("loanType",
                "1");
        bundle.putString("totalamountdeduction",
                bean.getTotalamountdeduction());
        bundle.putString("id",
                bean.getId());
        bundle.putString("startTime",
                startTime);
        bundle.putString("endTime",
                endTime);
        startActivity(ApproveFormBorrowMoneyDetial.class,
                bundle);

    }

    /**
     * 设置RecyclerView样式 布局管理器
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * Fills the three totals from the last page-1 response and appends 元 to each, e.g. a total
     * price of 500 shows as "500元". With no response yet it leaves the views as they are.
     */
    public void initData() {
        //获取报表汇总信息
        if (messageBean != null) {
            total_loan_amount_tv.setText(messageBean.getMessage().getTotalPrice() + "元");
            total_deduction_amount_tv.setText(messageBean.getMessage().getTotalamountdeduction() + "元");
            total_outstanding_amount_tv.setText(messageBean.getMessage().getTotalPayBackPrice() + "元");

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Request 1 replaces the list and totals; request 2 appends a page or ends load-more. Code 200
     * means success, and code 103 closes all activities and sends the user to login.
     */
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // The same data string is parsed twice: once as the row list, once as the full
                    // bean for the totals.
                    deducationBorrowMoneyStatisticsDetailListBean = (List<DeducationBorrowMoneyStatisticsDetailListBean.DataBean>) parseList(response.getData());
                    messageBean = response.getDataBean(DeducationBorrowMoneyStatisticsDetailListBean.class);
                    if (deducationBorrowMoneyStatisticsDetailListBean != null && deducationBorrowMoneyStatisticsDetailListBean.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(deducationBorrowMoneyStatisticsDetailListBean);
                        initData();
                    } else {
                        // An empty or missing page clears the list so the adapter shows emptyView,
                        // and the totals are still refreshed.
                        mAdapter.setNewData(new ArrayList<>());
                        initData();
                    }
                } else {
                    isNotTwohundred(response);
                    // 103 is handled after the generic non-200 handling: every activity is closed
                    // through ActivityCollector, login is opened, then this screen finishes.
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
                    List<?> list = parseList(response.getData());
                    // A non-empty page is appended and mPage advanced; an empty page ends
                    // load-more so no further page is requested.
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Puts the load-more footer into its failed state before any 103 redirect.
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

    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only request 2 leaves the load-more footer waiting, so only it is failed here.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner when there is no network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * id 1 stops the spinner and turns load-more back on after onRefreshData turned it off; id 2
     * turns swipe refresh back on after onLoadMoreRequested turned it off. This keeps a refresh
     * and a load-more from running together by gesture.
     */
    protected void onAfter(int id) {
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
     * 刷新数据
     */
    public void onRefreshData() {
        mPage = 1;//加载页数设为1
        // A rejected URL returns before load-more is disabled or the spinner started, so neither
        // is left stuck.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more stays off until onAfter(1), so a page-2 request cannot run while page 1 is
        // loading and advance mPage out of order.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(),
                getParameter(), null);
    }

    /**
     * 获取url
     */
    protected String getUrl() {
        // Every parameter goes in the query string; with mPage at 3 the URL ends in "&page=3"
        // after token, userID, startTime and endTime.
        return HttpManager.get_LC_DeducationBorrowMoneyStatisticsDetailList + "?token=" + this.token +
                "&userID=" + userID +
                "&startTime=" + startTime +
                "&endTime=" + endTime +
                "&page=" + this.mPage;
    }

    /**
     * 加载下一页数据
     */
    @Override
    public void onLoadMoreRequested() {
        // A rejected URL fails the load-more at once and leaves swipe refresh enabled.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Swipe refresh stays disabled until onAfter(2).
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(),
                getParameter(), null);
    }

    /**
     * 数据解析
     */
    protected List<?> parseList(String response) {
        // Both request kinds parse the response as the same bean type; the list is its data field.
        return GsonTools.changeGsonToBean(response, DeducationBorrowMoneyStatisticsDetailListBean.class).getData();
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
     * 获取传递的参数
     */

    protected String getParameter() {
        // Returns null because every parameter is already in the URL from getUrl.
        return null;
    }

    /**
     * 获取界面layout id
     */
    protected int getLayoutId() {
        return R.layout.activity_deducation_borrow_money_statistics_detail_list;
    }

    /**
     * 每次打开界面都要加载数据
     */
    protected boolean isRefreshEveryTime() {
        // Returning true makes onResume reload page 1 each time the screen comes back, for example
        // after returning from the detail screen, and drops any pages loaded by load-more.
        return true;
    }

    /**
     * Binds each DataBean to item_dispatch_car_management_list; mContext is kept but not read in
     * the shown code.
     */
    public class DeducationBorrowMoneyStatisticsDetailListAdapter extends BaseQuickAdapter<DeducationBorrowMoneyStatisticsDetailListBean.DataBean, AutoBaseViewHolder> {
        private Context mContext;

        public DeducationBorrowMoneyStatisticsDetailListAdapter(Context mContext) {
            super(R.layout.item_dispatch_car_management_list);
            this.mContext = mContext;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, DeducationBorrowMoneyStatisticsDetailListBean.DataBean item) {
            // Each line is a label plus the raw value, e.g. a total price of 500 shows as
            // "借款金额:500". setGone with false hides the approve and summary blocks of this shared
            // row layout.
            helper.setText(R.id.item_one_left_tv,
                    "借款编号:"
                            + item.getSerialNum())
                    .setText(R.id.item_two_left_tv,
                            "部门:"
                                    + item.getDepartName())
                    .setText(R.id.item_three_left_tv,
                            "员工姓名:"
                                    + item.getEmployeeName())
                    .setText(R.id.item_four_left_tv,
                            "借款金额:"
                                    + item.getTotalPrice())
                    .setGone(R.id.item_approve_ll,
                            false)
                    .setText(R.id.meeting_state_title_tv,
                            "抵扣金额:"
                                    + item.getTotalamountdeduction())
                    .setGone(R.id.summary_state_ll,
                            false)
                    .setText(R.id.item_eight_left_tv,
                            "未还款金额:"
                                    + item.getTotalPayBackPrice())
                    .setText(R.id.item_nine_left_tv,
                            "申请时间:"
                                    + item.getApplyTime());
        }
    }
}
