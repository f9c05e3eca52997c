/*
 * Shows a paged, pull-to-refresh list of contracts near expiration, filtered by a date range, a
 * contract type and a keyword, and opens a contract's detail on tap. Network calls go through
 * netHelper with a request id: 1 loads the first page, 2 loads the next page, and 3 fetches the
 * contract type options. onResponse, onError and onAfter switch on the same ids. mPage is the
 * shared cursor: onRefreshData resets it to 1, getUrl builds the query from it and the filter
 * fields, and each non-empty result advances it. A refresh and a load-more each disable the other
 * control until onAfter re-enables it.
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
 * Description	:合同到期提醒列表
 */
public class ContractExpirationReminderListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,View.OnClickListener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    //双行查询结果搜索头部中间变量赋值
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
     * Next page to request, where 1 means a refresh. Example: a refresh sends page=1, and a
     * non-empty result makes this 2, so the first load-more sends page=2. An empty load-more
     * result leaves it unchanged.
     */
    protected int mPage = 1;
    private String starttime = "";//开始日期
    private String endtime = "";//结束日期
    /**
     * Read once when the activity object is created, and reused in every URL built here.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Filled from the type view's hint in getUrl and not cleared there, so a chosen type stays in
     * later queries.
     */
    private String state = "";//合同类型
    private String deptId = "";
    /**
     * Set only when the search button is pressed, so typing without pressing it leaves the query
     * unchanged.
     */
    private String keyName = "";//输入搜索内容
    /**
     * Holds the last first-page result. Load-more pages are added to the adapter, not to this
     * list.
     */
    private List<ContractBaseInfoListBean.DataBean> contractBaseInfoListBean;

    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    private int totalPage;

    protected BaseQuickAdapter mAdapter;
    protected View emptyView;

    @Override
    protected void initView() {
        // Binding must come first, because every line below uses the bound views.
        ButterKnife.bind(this);
        title_tv.setText("合同到期提醒列表");
        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_top_left_tv.setHint("开始日期");
        common_double_top_center_tv.setHint("结束日期");
        common_double_top_right_tv.setHint("合同类型");
        common_double_bottom_key_et.setHint("合同编号/合同名称/客户名称/负责人...");
        common_double_bottom_search_tv.setOnClickListener(this);
        mAdapter = new ContractDraftyApplyListAdapter(this);
        mAdapter.openLoadAnimation();
        // Registers this activity as the load-more listener, so the adapter calls
        // onLoadMoreRequested to get further pages.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated with the refresh layout as parent only for layout parameters and not attached.
        // The adapter shows it when its data is empty.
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
        // Taps are forwarded to onItemClickListener, so the item action can be overridden.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns true, so this load is skipped and onResume performs it
        // instead, avoiding a duplicate first request.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Description: item点击事件
     *
     * @param adapter
     * @param view
     * @param position
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The cast holds because this adapter stores only DataBean items. The position indexes the
        // adapter's current data, which includes appended pages.
        ContractBaseInfoListBean.DataBean bean = (ContractBaseInfoListBean.DataBean) adapter.getData().get(position);
        // The detail screen receives the mode "2" and the contract id in the bundle.
        bundle.putString("contractDetailType","2");
        bundle.putString("id",bean.getId());
        startActivity(ContractDetailActivity.class,bundle);

    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * Description: 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:
                // The picker is given the text view whose text getUrl reads as the start date on
                // the next page-1 request. The center box below does the same for the end date.
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, common_double_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:
                // The type options are fetched first with id 3. The selection dialog opens only in
                // onResponse, once they arrive.
                netHelper.getOrPostRequest(3, getContractCategoryList(), getParameter(), null);
                break;
            case R.id.common_double_bottom_search_tv:
                // Blank or whitespace-only input clears the keyword. The refresh that follows
                // restarts at page 1.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    //判断输入框的内容是否为空
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
        }
    }

    @Override
    /*** Description:返回数据处理*/
    protected void onResponse(BaseResponse response, int id) {
        // Dispatches on the request id that was passed to getOrPostRequest.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    List<?> list = parseList(response.getData());
                    contractBaseInfoListBean = (List<ContractBaseInfoListBean.DataBean>) list;

                    // An empty first page replaces the list with an empty one so the empty view
                    // shows, and mPage stays 1.
                    if (list == null || list.size() <= 0) {
                        mAdapter.setNewData(new ArrayList<ContractBaseInfoListBean.DataBean>());
                    } else {
                        mPage++;
                        mAdapter.setNewData(contractBaseInfoListBean);

                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 is treated as an expired login: every activity is closed through
                    // ActivityCollector and the login screen is opened.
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
                    if (list == null || list.size() <= 0) {
                        // An empty page ends paging, so the adapter stops asking for more.
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    }
                } else {
                    // Any non-200 code first marks the load as failed, so the footer leaves its
                    // loading state.
                    mAdapter.loadMoreFail();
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
                    List<?> list = parseList1(response.getData());
                    // The parsed options are turned into dialog entries, and the dialog is given
                    // the type text view whose hint getUrl later reads.
                    UIUtils.showSelectDialog(this, UIUtils.getDiaLog(list), common_double_top_right_tv);
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else{
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a failed load-more has footer state to reset here.
        if (id == 2)
            mAdapter.loadMoreFail();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner that onRefreshData may have started when no request can be sent.
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            // Once a refresh finishes, the spinner stops and load-more, which onRefreshData
            // disabled, is allowed again.
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);//停止刷新动画
                mAdapter.setEnableLoadMore(true);//上拉加载更多可用
                break;
            case 2:
                // Re-enables pull-to-refresh, which onLoadMoreRequested turned off.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    /**
     * Description: 刷新请求
     */
    @Override
    public void onRefreshData() {
        // Reset before getUrl, so the filters are read again from the views and page=1 is
        // requested.
        mPage = 1;
        // If the URL check fails, the method returns before the spinner or load-more state
        // changes. Both getUrl calls see the same mPage, so they build the same URL.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);//上拉加载更多不可用
        mSwipeRefreshLayout.setRefreshing(true);//显示刷新动画
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * 获取请求路径
     *
     * @return
     */
    protected String getUrl() {
        // Filters are read from the views for page 1 only, so load-more uses the filters of the
        // refresh it extends.
        if (mPage == 1) {
            starttime = common_double_top_left_tv.getText().toString();
            endtime = common_double_top_center_tv.getText().toString();
            if (!common_double_top_right_tv.getHint().toString().equals("合同类型")) {
                state = common_double_top_right_tv.getHint().toString();
            }
        }
        // Example: with mPage 2 and keyword "abc", the query ends with
        // "searchText=abc&state=...&page=2", using the dates and type captured at page 1.
        return HttpManager.getContractExpirationReminderList + "?" + "token=" + token + "&searchText="
                + keyName + "&state=" + state + "&startTime="+ starttime + "&endTime=" + endtime+ "&page=" + mPage;
    }

    /**
     * 合同类型获取
     */
    public String getContractCategoryList() {
        // Only the token is sent, and the response is parsed by parseList1.
        return HttpManager.getContractCategoryList + "?" + "token=" + token;
    }

    @Override
    public void onLoadMoreRequested() {
        // On a failed check the footer is marked failed, so the adapter does not stay in its
        // loading state.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Disabling pull-to-refresh keeps a refresh from resetting mPage while this page is
        // loading. onAfter with id 2 turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Description: 解析数据
     *
     * @param json
     */
    protected List<?> parseList(String json) {
        // Parses the response body into the list bean and returns its data list. onResponse treats
        // a null or zero-length result as an empty page.
        return GsonTools.changeGsonToBean(json, ContractBaseInfoListBean.class).getData();
    }

    /**
     * Description: 解析数据
     *
     * @param json
     */
    public static List<?> parseList1(String json) {
        // Static, so it needs no activity instance. It parses the type options used by the
        // selection dialog.
        return GsonTools.changeGsonToBean(json, CountBeanList.class).getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads from page 1 with the current filters, including a return from the
        // detail screen.
        if (isRefreshEveryTime())
            onRefreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Description:
     *
     * @return布局文件
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_expiration_reminder_list;
    }

    /**
     * Description: 请求拼接参数
     *
     * @return null
     */
    protected String getParameter() {
        // All query values travel in the URL that getUrl builds, so null is passed as the
        // parameter string.
        return null;
    }

    protected boolean isRefreshEveryTime() {
        return true;
    }

    /**
     * Description: 合同草拟申请数据处理
     */
    public class ContractDraftyApplyListAdapter extends BaseQuickAdapter<ContractBaseInfoListBean.DataBean, AutoBaseViewHolder> {
        private Context mContext;

        public ContractDraftyApplyListAdapter(Context context) {
            super(R.layout.item_contract_drafty_apply_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ContractBaseInfoListBean.DataBean item) {
            helper.setText(R.id.item_one_right_tv, item.getSerialNum())//编号
                    .setText(R.id.item_two_right_tv, item.getContractName())//合同名称
                    .setText(R.id.item_three_right_tv, item.getCustomerName());
            // The period row is shown only when the time limit mode is "0" and hidden otherwise; a null mode throws here.
            if (item.getTimeLimitMode().equals("0")) {
                helper.setGone(R.id.item_four_ll, true)
                        .setText(R.id.item_four_right_tv, item.getStartDate() + "~" + item.getEndDate());
            } else {
                helper.setGone(R.id.item_four_ll, false);
            }
            // Row nine is always hidden, and rows twelve and thirteen are always shown with labels
            // that prefix the operator name and time. The income/expense text is colored by its
            // mode, and the contract state is shown in red.
            helper.setText(R.id.item_five_right_tv, item.getDirectorEmplName())
                    .setText(R.id.item_six_right_tv, item.getIncomeExpensesModeText())
                    .setTextColor(R.id.item_six_right_tv, UIUtils.setApplyStateColor(item.getIncomeExpensesMode(), ContractExpirationReminderListActivity.this))
                    .setText(R.id.item_seven_right_tv, item.getCategoryName())
                    .setText(R.id.item_eight_right_tv, item.getContractPrice())
                    .setGone(R.id.item_nine_ll, false)
                    .setText(R.id.item_eleven_left_tv, "合同状态:")
                    .setText(R.id.item_eleven_right_tv, item.getContractStateText())
                    .setTextColor(R.id.item_eleven_right_tv, getResources().getColor(R.color.list_cell_keyword_red_color))
                    .setGone(R.id.item_twelve_ll, true)
                    .setText(R.id.item_twelve_left_tv, "经办人:" + item.getOperatorEmplName())
                    .setGone(R.id.item_thirteen_ll, true)
                    .setText(R.id.item_thirteen_left_tv, "经办时间:" + item.getOperatorTime());
        }
    }
}
