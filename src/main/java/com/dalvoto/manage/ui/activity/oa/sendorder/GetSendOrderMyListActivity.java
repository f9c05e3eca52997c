/*
 * Shows the current user's send orders as a paged RecyclerView with pull-to-refresh, and filters
 * them by start date, end date, feedback state and title keyword. initView binds the views, sets
 * up the adapter and starts the first load. onRefreshData and onLoadMoreRequested both build their
 * query through getUrl from the shared filter fields and mPage, then send it with request id 1 for
 * a refresh or id 2 for the next page. The callbacks onResponse, onError, onAfter and noNetWork
 * branch on that id to either replace or append list data and to restore the refresh and load-more
 * controls. Tapping a row opens SendOrderApplyManageDetailActivity for that order.
 */
package com.dalvoto.manage.ui.activity.oa.sendorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.dalvoto.manage.model.bean.OA.sendorder.GetSendOrderListBean;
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

public class GetSendOrderMyListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {


    protected BaseQuickAdapter mAdapter;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;
    /**
     * Holds the next page to request. A refresh resets it to 1, and each non-empty page adds one.
     * So after a successful refresh it is 2, and the next load-more asks for page=2.
     */
    protected int mPage = 1;
    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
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

    /**
     * These filter values are sent in every request. starttime, endtime and state are re-read from
     * the filter text views each time getUrl runs.
     */
    private String starttime="";
    private String endtime="";
    /**
     * Read from SPUtils only once, when the activity object is created, and then reused for every
     * request it makes.
     */
    private String token = SPUtils.getString("token", "");
    private String state = "";
    private String deptId = "";
    private String keyName= "";
    /**
     * Holds the list returned by the most recent refresh. The adapter is handed this same list as
     * its data.
     */
    private List<GetSendOrderListBean.DataBean> getSendOrderListBeans;
    private int totalPage ;

    @Override
    protected void initView() {
        // Must run before anything below, because every @BindView field stays null until binding
        // is done.
        ButterKnife.bind(this);
        title_tv.setText("我的劳务任务");
        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_top_left_tv.setHint("开始日期");
        common_double_top_center_tv.setHint("结束日期");
        common_double_top_right_tv.setHint("反馈状态");
        common_double_bottom_key_et.setHint("请输入标题...");
        common_double_bottom_search_tv.setOnClickListener(this);

        mAdapter = new GetSendOrderMyListActivity.GetSendOrderMyListAdapter(this);
        mAdapter.openLoadAnimation();
        // When the list scrolls near its end, the adapter calls onLoadMoreRequested on this
        // activity.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // The empty view gets the refresh layout as its parent for layout params but is not
        // attached to it. The adapter shows it whenever its data is empty, for example after a
        // refresh that returns no orders.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pulling down always restarts from page 1 through onRefreshData.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // The initial load happens either here or in onResume, never both. With isRefreshEveryTime
        // false it happens only once, here.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    //条目点击方法重写
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes the adapter's current data, which includes every page appended so far.
        GetSendOrderListBean.DataBean info = (GetSendOrderListBean.DataBean) adapter.getData().get(position);
        // The detail screen gets fixed sendOrderType "1" and type "4", plus this order's apply
        // state, id and workflow id.
        bundle.putString("sendOrderType","1");
        bundle.putString("type","4");
        bundle.putString("ApplyState",info.getApplyState());
        bundle.putString("id",info.getId());
        bundle.putString("workflowid",info.getInsWorkFlowID());
        startActivity(SendOrderApplyManageDetailActivity.class,bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_bottom_search_tv:
                //搜索事件
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.common_double_top_center_ll:
                // The date pickers only fill in the text views. The new dates take effect on the
                // next request, when getUrl reads them.
                UIUtils.showShiftSelect(this,common_double_top_center_tv);
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this,common_double_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                // The chosen feedback option reaches the query only through this view's hint.
                // getUrl copies the hint into state once it differs from the placeholder "反馈状态".
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"未反馈","已反馈"}), common_double_top_right_tv, "1");
                break;


            case R.id.left_bar_ll:
                finish();
                break;
            default:
                break;
        }

    }



    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            // Refresh result. On code 200 the list replaces all adapter data. A non-empty list
            // moves mPage on, while an empty one installs an empty list so the empty view appears.
            case 1: {
                if (response.getCode() == 200) {
                    response.getData();
                    List list = this.parseList(response.getData());
                    this.getSendOrderListBeans=(List<GetSendOrderListBean.DataBean>) list;

                    if (list != null && list.size() > 0) {
                        this.mPage++;
                        this.mAdapter.setNewData(this.getSendOrderListBeans);
                    } else {
                        this.mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    this.isNotTwohundred(response);
                    // Code 103 closes every activity tracked by ActivityCollector, opens the login
                    // screen and finishes this one.
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        this.finish();

                    }

                }
                break;
            }
            // Next-page result. Items are appended and mPage advances. An empty page calls
            // loadMoreEnd, so no more pages are requested, while a failing code calls
            // loadMoreFail, so the footer can retry.
            case 2: {
                if (response.getCode() == 200) {
                    List list = this.parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        this.mAdapter.addData(list);
                        this.mAdapter.loadMoreComplete();
                        this.mPage++;
                    } else {
                        this.mAdapter.loadMoreEnd();
                    }
                } else {
                    this.isNotTwohundred(response);
                    this.mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");

                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        this.finish();
                    }

                }
                break;
            }
        }

    }

    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only load-more failures are reported to the adapter. For a refresh, the spinner is
        // stopped in onAfter.
        switch (id) {
            case 2:
                this.mAdapter.loadMoreFail();
                break;
        }
    }


    public void noNetWork() {
        super.noNetWork();
        // Without this, a refresh started before the connection dropped would keep its spinner
        // running.
        if (this.mSwipeRefreshLayout.isRefreshing()) {
            this.mSwipeRefreshLayout.setRefreshing(false);
        }

    }

    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes what starting a request changed. For id 1 it stops the spinner and turns
        // load-more back on, since onRefreshData turned it off. For id 2 it turns pull-to-refresh
        // back on, since onLoadMoreRequested turned it off. This keeps a refresh and a load-more
        // from overlapping.
        switch (id) {
            case 1:
                this.mSwipeRefreshLayout.setRefreshing(false);
                this.mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                this.mSwipeRefreshLayout.setEnabled(true);
                break;
        }

    }

    /**
     * A subclass can return true to reload on every onResume instead of once in initView.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    public void onRefreshData() {
        // The page is reset before getUrl runs, so the request asks for page=1.
        this.mPage = 1;
        // If checkUrl rejects the URL, nothing is sent, and the spinner and load-more state are
        // left as they were.
        if (!this.netHelper.checkUrl(this.getUrl())) {
            return;
        }
        this.mAdapter.setEnableLoadMore(false);
        this.mSwipeRefreshLayout.setRefreshing(true);
        this.netHelper.getOrPostRequest(1, this.getUrl(), getParameter(), null);
    }

    /**
     * Besides building the URL, this updates starttime, endtime and state as a side effect. With
     * keyword "abc", empty dates, no state chosen and mPage 2, it ends in
     * "?token=…&searchText=abc&state=&startTime=&endTime=&page=2".
     */
    protected String getUrl() {

        starttime = common_double_top_left_tv.getText().toString();
        endtime = common_double_top_center_tv.getText().toString();
        // state changes only when the hint is no longer the placeholder, and keeps its last value
        // otherwise.
        if (!common_double_top_right_tv.getHint().toString().equals("反馈状态")) {
            state = common_double_top_right_tv.getHint().toString();
        }
        return HttpManager.getSendOrderMyList
                + "?token=" + token
                + "&searchText=" + keyName+"&state="+state+
                "&startTime=" + starttime +
                "&endTime=" + endtime +
                "&page=" + mPage;
    }

    /**
     * Pull-to-refresh is turned off while the page loads and turned back on in onAfter for id 2.
     */
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            this.mAdapter.loadMoreFail();
        } else {
            this.mSwipeRefreshLayout.setEnabled(false);
            this.netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
        }
    }

    /**
     * With no parameters, all filters travel in the URL's query string.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Parses the JSON with Gson into GetSendOrderListBean and returns its data list, which
     * onResponse casts to DataBean items.
     */
    protected List<?> parseList(String response) {
        GetSendOrderListBean employeeResponse = GsonTools.changeGsonToBean(response, GetSendOrderListBean.class);

        return employeeResponse.getData();
    }




    /**
     * The adapter is an inner class so that convert can use the activity's resources and the
     * activity instance for colors.
     */
    public class GetSendOrderMyListAdapter extends BaseQuickAdapter<GetSendOrderListBean.DataBean, AutoBaseViewHolder> {

        private Context mContext;

        public GetSendOrderMyListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            this.mContext = context;
        }

        protected void convert(AutoBaseViewHolder helper, GetSendOrderListBean.DataBean item) {
            // A feedback state of "0" is drawn in the blue keyword color, and any other value in
            // red. The two setGone(…, false) calls hide item_two_bottom_ll and item_bottom_two_ll.
            helper.setText(R.id.item_one_left_tv, "标题:" + item.getSendOrderTitle())
                    .setText(R.id.item_two_left_tv, "开始时间:" + item.getStartTime())
                    .setText(R.id.item_three_left_tv, "结束时间:" + item.getEndTime())
                    .setText(R.id.item_four_left_tv, "反馈状态:")
                    .setText(R.id.car_state_tv, item.getFeedbackStateText())
                    .setTextColor(R.id.car_state_tv, item.getFeedbackState().equals("0") ? getResources().getColor(R.color.list_cell_keyword_blue_color) : getResources().getColor(R.color.list_cell_keyword_red_color))
                    .setText(R.id.approve_state_title_tv, "审批状态:")
                    .setText(R.id.approve_state_tv, UIUtils.setApplyState(item.getApplyState()))
                    .setTextColor(R.id.approve_state_tv, UIUtils.setApplyStateColor(item.getApplyState(), GetSendOrderMyListActivity.this))
                    .setGone(R.id.item_two_bottom_ll, false)
                    .setText(R.id.item_eight_left_tv, item.getEmplName() + "  " + item.getCreateTime())
                    .setTextColor(R.id.item_eight_left_tv, getResources().getColor(R.color.list_bottom))
                    .setGone(R.id.item_bottom_two_ll, false);
        }
    }


    protected void onResume() {
        super.onResume();
        // When a subclass reloads on each resume, this also covers the first display, because
        // initView then skips its own load.
        if (this.isRefreshEveryTime()) {
            this.onRefreshData();
        }
    }


    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the default EventBus once the base teardown has run.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The base activity inflates this layout, and its IDs must match every lookup made in the view
     * binder.
     */
    protected int getLayoutId() {
        return R.layout.activity_get_send_order_my_list;
    }
}
