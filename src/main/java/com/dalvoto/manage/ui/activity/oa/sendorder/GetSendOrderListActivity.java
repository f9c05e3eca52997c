/*
 * Shows a paged, filterable list of labour send-order applications fetched from a server, and
 * opens a detail screen for a tapped row. initView wires the views and the inner adapter.
 * onRefreshData (request id 1) reloads from page 1, and onLoadMoreRequested (request id 2) fetches
 * the next page; both build the URL from the filter views through getUrl. Results come back
 * through onResponse, onError and onAfter, keyed by that id, and these replace or append adapter
 * data, advance mPage and re-enable whichever gesture was blocked while the request ran. Because
 * isRefreshEveryTime returns true, the list reloads on every onResume.
 */
package com.dalvoto.manage.ui.activity.oa.sendorder;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 劳务申请列表
 */
public class GetSendOrderListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.bar_right_tv)
    TextView bar_right_tv;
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
     * Parts of the empty-state view inflated in initView; the adapter shows emptyView when it has
     * no rows.
     */
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;
    protected BaseQuickAdapter mAdapter;
    /**
     * Number of the next page to request: it is reset to 1 on refresh and advanced only after a
     * successful, non-empty page.
     */
    protected int mPage = 1;
    private int totalPage;
    /**
     * The list from the latest refresh, which is also the list handed to the adapter as its data.
     */
    private List<GetSendOrderListBean.DataBean> getSendOrderListBeans;
    private String starttime = "", endtime = "";
    /**
     * Read once when the activity instance is created, so a token saved later is not seen by this
     * instance.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Filter values appended to the request URL; an empty value means no filter. getUrl refreshes
     * starttime, endtime and state from the filter views, while only the search button changes
     * keyName.
     */
    private String state = "";
    private String deptId = "";
    private String keyName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_send_order_list;
    }

    @Override
    protected void initView() {
        // Must run before any view field is used below, since it fills every @BindView field.
        ButterKnife.bind(this);
        title_tv.setText("劳务发起申请列表");
        left_bar_ll.setOnClickListener(this);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("新增");
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_top_left_tv.setHint("开始日期");
        common_double_top_center_tv.setHint("结束日期");
        common_double_top_right_tv.setHint("反馈状态");
        common_double_bottom_key_et.setHint("请输入标题...");
        common_double_bottom_search_tv.setOnClickListener(this);

        mAdapter = new GetSendOrderListAdapter(this);
        mAdapter.openLoadAnimation();
        // Load-more is tied to mRecyclerView; it is switched off while a refresh runs and switched
        // back on in onAfter.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        emptyView = getLayoutInflater().inflate(
                R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefreshData);
        //创建默认的线性LayoutManager
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // With isRefreshEveryTime returning true this is skipped, and the first load comes from
        // onResume; a subclass returning false loads once here instead.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * 跳转详情
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Reads the row from the adapter's current data, so position must index that list;
        // sendOrderType and type are passed with the same fixed values for every row.
        GetSendOrderListBean.DataBean dataBean = (GetSendOrderListBean.DataBean) adapter.getData().get(position);
        bundle.putString("sendOrderType", "0");
        bundle.putString("type", "4");
        bundle.putString("ApplyState", dataBean.getApplyState());
        bundle.putString("id", dataBean.getId());
        bundle.putString("workflowid", dataBean.getInsWorkFlowID());
        startActivity(SendOrderApplyManageDetailActivity.class, bundle);
    }

    /**
     * 获取RecyclerView的布局管理器
     * 供子类重写
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                startActivity(SendOrderAddActivity.class);
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, common_double_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:
                // getUrl later reads this view's hint, not its text, when it builds the state
                // filter.
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"未反馈", "已反馈"}), common_double_top_right_tv, "1");
                break;
            case R.id.common_double_bottom_search_tv:
                // Input made only of whitespace counts as empty and clears the keyword filter;
                // either way the list reloads from page 1.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse baseBean, int id) {
        switch (id) {
            case 1:
                // A refresh replaces the whole list. Example: a refresh starts with mPage at 1,
                // and a page of 10 rows moves it to 2, so the next load-more asks for page 2. A
                // null or empty result installs an empty list instead, which brings up the empty
                // view and leaves mPage at 1.
                if (baseBean.getCode() == 200) {
                    String data = baseBean.getData();
                    List<GetSendOrderListBean.DataBean> dataList = (List<GetSendOrderListBean.DataBean>) parseList(data);
                    getSendOrderListBeans = dataList;
                    if (dataList != null && dataList.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(getSendOrderListBeans);
                    } else {
                        mAdapter.setNewData(new ArrayList<GetSendOrderListBean.DataBean>());
                    }
                } else {
                    isNotTwohundred(baseBean);
                    // Code 103 is handled as an expired login: every tracked activity is closed,
                    // the login screen opens and this one finishes.
                    if (baseBean.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                if (baseBean.getCode() == 200) {
                    List dataBeans = parseList(baseBean.getData());
                    if (dataBeans != null && dataBeans.size() > 0) {
                        // Appends the rows and then advances mPage; an empty page calls
                        // loadMoreEnd and leaves mPage unchanged.
                        mAdapter.addData(dataBeans);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(baseBean);
                    // mPage was not advanced, so a retry of load-more asks for the same page
                    // again.
                    mAdapter.loadMoreFail();
                    if (baseBean.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a load-more request has a footer state to reset on error.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Clears a refresh spinner left showing when there is no network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes what each request blocked when it started. A refresh turned off load-more and a
        // load-more turned off pull-to-refresh, so the two never run at the same time.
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
        mPage = 1;
        // getUrl runs here and again below, and each call re-reads the filter views.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more stays off until onAfter for id 1, so a page append cannot overlap this reload.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * 获取Url
     */
    protected String getUrl() {
        // Updates the filter fields from the views as a side effect, on every call.
        starttime = common_double_top_left_tv.getText().toString();
        endtime = common_double_top_center_tv.getText().toString();
        // state changes only when the right filter's hint differs from the default set in
        // initView; otherwise it keeps its earlier value, which is empty at first.
        if (!common_double_top_right_tv.getHint().toString().equals("反馈状态")){
            state = common_double_top_right_tv.getHint().toString();
        }
        // Example for a refresh with keyword abc and no other filters: the base address followed
        // by ?token=<token>&searchText=abc&state=&startTime=&endTime=&page=1&type=1.
        return HttpManager.getSendOrderList +
                "?token=" + token +
                "&searchText=" + keyName +
                "&state=" + state +
                "&startTime=" + starttime +
                "&endTime=" + endtime +
                "&page=" + mPage +
                "&type=1";
    }

    /**
     * 接口请求所需的参数
     */
    protected String getParameter() {
        // Always null here; it is protected so that a subclass can supply parameters.
        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            // Putting the footer in its failed state lets the user retry load-more later.
            mAdapter.loadMoreFail();
            return;
        }
        //禁止下拉
        mSwipeRefreshLayout.setEnabled(false);
        // Requests page mPage, which the last successful response has already advanced.
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected List<?> parseList(String data) {
        // Parses the whole response data as a GetSendOrderListBean and returns its inner list;
        // both refresh and load-more go through this method.
        return GsonTools.changeGsonToBean(data, GetSendOrderListBean.class).getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //请求合适进行刷新由子类自己决定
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
     * 是否每次显示（onResume时）都进行刷新
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    /**
     * Declared as an inner class so that convert can reach the activity's resources and the
     * activity itself for colours.
     */
    public class GetSendOrderListAdapter extends BaseQuickAdapter<GetSendOrderListBean.DataBean, AutoBaseViewHolder> {
        private Context mContext;

        public GetSendOrderListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, GetSendOrderListBean.DataBean item) {
            // A feedback state of "0" is shown in blue and any other value in red. The approval
            // text and its colour come from UIUtils, based on the apply state. Two bottom rows of
            // the shared item layout are hidden.
            helper
                    .setText(R.id.item_one_left_tv, "标题:" + item.getSendOrderTitle())
                    .setText(R.id.item_two_left_tv, "开始时间:" + item.getStartTime())
                    .setText(R.id.item_three_left_tv, "结束时间:" + item.getEndTime())
                    .setText(R.id.item_four_left_tv, "反馈状态:")
                    .setText(R.id.car_state_tv, item.getFeedbackStateText())
                    .setTextColor(R.id.car_state_tv, item.getFeedbackState().equals("0")?getResources().getColor(R.color.list_cell_keyword_blue_color):getResources().getColor(R.color.list_cell_keyword_red_color))
                    .setText(R.id.approve_state_title_tv, "审批状态:")
                    .setText(R.id.approve_state_tv, UIUtils.setApplyState(item.getApplyState()))
                    .setTextColor(R.id.approve_state_tv, UIUtils.setApplyStateColor(item.getApplyState(), GetSendOrderListActivity.this))
                    .setGone(R.id.item_two_bottom_ll, false)
                    .setText(R.id.item_eight_left_tv, item.getEmplName() + "  " + item.getCreateTime())
                    .setTextColor(R.id.item_eight_left_tv, getResources().getColor(R.color.list_bottom))
                    .setGone(R.id.item_bottom_two_ll, false);
        }
    }
}
