/*
 * Shows a pull-to-refresh, load-more list of contract records, filtered by start date, end date, a
 * state picked from a category dialog and a search keyword. Every request goes through netHelper
 * with an id: 1 reloads page one, 2 appends the next page, and 3 fetches categories for the
 * picker; onResponse, onError and onAfter branch on that id. mPage is shared by these paths:
 * refresh resets it to 1, and each non-empty page increments it. Filters are captured from the
 * views only while mPage is 1. A response code of 103 closes all collected activities and opens
 * the login screen.
 */
package com.dalvoto.manage.ui.activity.oa.contract;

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
import com.dalvoto.manage.model.bean.OA.contract.ContractBaseInfoListBean;
import com.dalvoto.manage.model.bean.evenbusBean.CountBeanList;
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

/**
 * 合同签订
 */
public class ContractBaseInfoListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * Number of the next page to request. Example: refresh asks for page 1 and, if rows come back,
     * sets it to 2; the next load-more asks for page 2 and, on success, sets it to 3.
     */
    protected int mPage = 1;
    /**
     * Last page-one result. Load-more rows are added to the adapter only, not to this list.
     */
    private List<ContractBaseInfoListBean.DataBean> contractBaseInfoListBean;
    private int totalPage;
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

    private String starttime = "";
    private String endtime = "";
    /**
     * Read once when the activity is constructed, so a token saved later is not picked up by this
     * instance.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Filter values sent in the query string; empty strings are sent as empty parameters.
     */
    private String state = "";
    private String deptId = "";
    private String keyName = "";

    /**
     * SwipeRefresh + RecyclerView + Adapter
     */
    protected BaseQuickAdapter mAdapter;
    /**
     * 空view
     */
    protected View emptyView;
    /**
     * 空view的图片
     */
    protected ImageView ivEmpty;
    /**
     * 空view的文字
     */
    protected TextView tvEmpty;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_base_info_list;
    }

    @Override
    protected void initView() {

        // Binding must run first, because every line below uses the bound views.
        ButterKnife.bind(this);
        title_tv.setText("合同签订管理列表");
        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_top_left_tv.setHint("开始日期");
        common_double_top_center_tv.setHint("结束日期");
        common_double_top_right_tv.setHint("合同类型");

        common_double_bottom_key_et.setHint("合同编号/合同名称/客户名称/负责人...");


        common_double_bottom_search_tv.setOnClickListener(this);
        // Row clicks, load-more and the empty view are all wired to this adapter before it is
        // attached to the RecyclerView further down.
        mAdapter = new ContractDraftyApplyListAdapter(this);
        // 打开加载动画
        mAdapter.openLoadAnimation();
        // 滑动最后一个Item的时候回调onLoadMoreRequested方法
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // 初始化EmptyView
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        // 设置LoadMore视图
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // 设置预加载的item数量
        mAdapter.setAutoLoadMoreSize(1);
        // 刷新进度圈的颜色
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull gesture runs the same path as a search: page reset, load-more off, request id 1.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            onRefreshData();
        });
        // 设置RecyclerView的LayoutManager
        setRecyclerViewManager();
        // 设置adapter
        mRecyclerView.setAdapter(mAdapter);
        // 设置item的单击事件
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ContractBaseInfoListActivity.this.onItemClickListener(adapter, view, position);
            }
        });
        // 刷新数据，请求网络
        if (!isRefreshEveryTime()) onRefreshData();
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The position indexes adapter data, which holds both refreshed and appended rows.
        ContractBaseInfoListBean.DataBean dataBean = (ContractBaseInfoListBean.DataBean) adapter.getData().get(position);
        // Sends detail type "0" and the row id; the detail screen receives nothing else.
        bundle.putString("contractDetailType", "0");
        bundle.putString("id", dataBean.getId());
        startActivity(ContractDetailActivity.class, bundle);
    }

    /**
     * 设置RecyclerView的LayoutManager
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * 是否每次onResume时刷新数据
     *
     * @return true=在onResume中刷新;false=只在initView中刷新
     */
    protected boolean isRefreshEveryTime() {
        // Returning true reloads page one on every resume, which also discards rows appended by
        // load-more.
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:
                //开始日期
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                //结束日期
                UIUtils.showShiftSelect(this, common_double_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:
                //合同类型
                netHelper.getOrPostRequest(3, getContractCategoryList(), getParameter(), null);
                break;
            case R.id.common_double_bottom_search_tv:
                //搜索
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // Searching restarts at page one, so getUrl re-reads the date and type filters as
                // well.
                onRefreshData();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Without this the spinner started by onRefreshData would keep turning when no request was
        // sent.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                // 下拉刷新
                if (response.getCode() == 200) {
                    String data = response.getData();
                    List<?> beans = parseList(response.getData());
                    contractBaseInfoListBean = (List<ContractBaseInfoListBean.DataBean>) beans;
                    if (beans != null && beans.size() > 0) {
                        // The page counter moves past page one only when rows arrived, so an empty
                        // first page makes the next load-more ask for page 1 again.
                        mPage++;
                        // 刷新成功
                        mAdapter.setNewData((List) contractBaseInfoListBean);
                    } else {
                        // An empty list makes the adapter show the empty view set up in initView.
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 is checked after the generic handler, then the app restarts at the
                    // login screen.
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                // 上拉加载
                if (response.getCode() == 200) {
                    List<?> beans = parseList(response.getData());
                    // An empty page is treated as the end of the data: loadMoreEnd stops further
                    // load-more callbacks.
                    if (beans != null && beans.size() > 0) {
                        mAdapter.addData(beans);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    // 加载失败
                    mAdapter.loadMoreFail();
                    // The footer is already set to its failed state above, so the user can retry
                    // even when the session has expired.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 3:
                if (response.getCode() == 200) {
                    // Categories are parsed with CountBeanList, and the selection is written into
                    // the type field, where getUrl reads it from the hint.
                    List<?> beans = parseList1(response.getData());
                    UIUtils.showSelectDialog(this, UIUtils.getDiaLog(beans), common_double_top_right_tv);
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // 上拉加载失败
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            // 下拉刷新
            case 1:
                // Refresh disabled load-more before sending; it is re-enabled here once the
                // request has ended.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            // 上拉加载
            case 2:
                // Load-more disabled pull-to-refresh so the two requests cannot overlap; this
                // restores it.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        mPage = 1;
        // getUrl runs here while mPage is 1, so the filters are captured from the views before the
        // check.
        if (!netHelper.checkUrl(getUrl())) return;
        // Blocks load-more while page one is loading; onAfter case 1 turns it back on.
        mAdapter.setEnableLoadMore(false);
        // 下拉刷新
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        // Filters are read from the views for page 1 only; load-more keeps them.
        if (mPage == 1) {
            starttime = common_double_top_left_tv.getText().toString();
            endtime = common_double_top_center_tv.getText().toString();
            // The state is taken from the hint and replaced only when the hint is no longer the
            // default "合同类型", so a chosen type stays in effect on later refreshes.
            if (!common_double_top_right_tv.getHint().toString().equals("合同类型")) {
                state = common_double_top_right_tv.getHint().toString();
            }
        }
        // Parameters are joined without URL encoding, so the raw keyword and dates go into the
        // query. Example: page 2 with an empty keyword ends in
        // "&searchText=&state=...&type=0&page=2".
        return HttpManager.getContract_BaseInfoListWithType + "?token=" + token
                + "&searchText=" + keyName
                + "&state=" + state
                + "&startTime=" + starttime
                + "&endTime=" + endtime
                + "&type=0" + "&page=" + mPage;
    }

    /**
     * 合同类别---合同管理
     */
    public String getContractCategoryList() {
        return HttpManager.getContractCategoryList + "?token=" + token;
    }

    @Override
    public void onLoadMoreRequested() {
        // Failing the footer instead of returning silently lets the user tap to retry.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // 上拉加载
        mSwipeRefreshLayout.setEnabled(false);
        // mPage is above 1 here, so getUrl reuses the filters captured during the last refresh.
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected List<?> parseList(String response) {
        // Returns the data list of the parsed bean; callers check it for null and size.
        return GsonTools.changeGsonToBean(response, ContractBaseInfoListBean.class).getData();
    }

    /**
     * Static because it uses no activity state; it parses the category response only.
     */
    public static List<?> parseList1(String response) {
        return GsonTools.changeGsonToBean(response, CountBeanList.class).getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first resume after creation as well, which gives the initial load.
        if (isRefreshEveryTime()) onRefreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Inner class, so convert can pass the activity to UIUtils for the state color.
     */
    public class ContractDraftyApplyListAdapter extends BaseQuickAdapter<ContractBaseInfoListBean.DataBean, AutoBaseViewHolder> {
        private Context mContext;

        public ContractDraftyApplyListAdapter(Context context) {
            super(R.layout.item_contract_drafty_apply_list);
            mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, final ContractBaseInfoListBean.DataBean item) {
            helper.setText(R.id.item_one_right_tv, item.getSerialNum())
                    .setText(R.id.item_two_right_tv, item.getContractName())
                    .setText(R.id.item_three_right_tv, item.getCustomerName());
            // Row four gets the start~end date range only when the time limit mode is "0"; other
            // modes pass false to setGone and write no dates. A null mode would throw here.
            if (item.getTimeLimitMode().equals("0")) {
                helper.setGone(R.id.item_four_ll, true)
                        .setText(R.id.item_four_right_tv, item.getStartDate() + "~" + item.getEndDate());
            } else {
                helper.setGone(R.id.item_four_ll, false);
            }
            // Row six's text and color both come from the income/expense mode. Row nine gets false
            // from setGone, and rows twelve and thirteen get true, on every bind.
            helper.setText(R.id.item_five_right_tv, item.getDirectorEmplName())
                    .setText(R.id.item_six_right_tv, item.getIncomeExpensesModeText())
                    .setTextColor(R.id.item_six_right_tv, UIUtils.setApplyStateColor(item.getIncomeExpensesMode(),ContractBaseInfoListActivity.this))
                    .setText(R.id.item_seven_right_tv, item.getCategoryName())
                    .setText(R.id.item_eight_right_tv, item.getContractPrice())
                    .setGone(R.id.item_nine_ll, false)
                    .setText(R.id.item_eleven_left_tv, "合同签订日期:" + item.getSignDate())
                    .setGone(R.id.item_twelve_ll, true)
                    .setText(R.id.item_twelve_left_tv, "经办人:" + item.getOperatorEmplName())
                    .setGone(R.id.item_thirteen_ll, true)
                    .setText(R.id.item_thirteen_left_tv, "经办时间:" + item.getOperatorTime());
        }

    }
}
