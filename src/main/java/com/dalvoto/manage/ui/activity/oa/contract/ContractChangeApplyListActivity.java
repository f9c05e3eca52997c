/*
 * Shows a paged, filterable list of contract change applications, with swipe-to-refresh, load-more
 * and a tap that opens a detail screen. onRefreshData sends request id 1 for page 1 and replaces
 * the list. onLoadMoreRequested sends id 2 for the next page and appends to it. Both build their
 * URL in getUrl from the shared mPage, the filter fields and the search text. Replies arrive in
 * onResponse keyed by that id, and onAfter then restores the swipe and load-more controls that the
 * request disabled.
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

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.contract.ContractDraftyApplyListBean;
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

public class ContractChangeApplyListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener  {

    LinearLayout left_bar_ll;
    TextView title_tv;
    LinearLayout common_double_top_left_ll;
    LinearLayout common_double_top_center_ll;
    LinearLayout common_double_top_right_ll;
    TextView common_double_top_left_tv;
    TextView common_double_top_center_tv;
    TextView common_double_top_right_tv;
    EditText common_double_bottom_key_et;
    TextView common_double_bottom_search_tv;


    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Page number for the next request. It is reset to 1 on refresh and incremented only after a
     * non-empty reply. For example, a refresh loads page 1 and mPage becomes 2, so the first
     * load-more asks for page 2.
     */
    protected int mPage = 1;
    protected BaseQuickAdapter mAdapter;

    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    private int totalPage;

    private String starttime = "";
    private String endtime = "";
    /**
     * Read once when the activity object is created, so every request from this instance sends
     * that same token.
     */
    private String token=SPUtils.getString("token","");
    /**
     * Filled only by getUrl, and only when a state has been chosen. Once set, it keeps that value
     * for later page-1 requests.
     */
    private String state = "";
    private String deptId = "";
    /**
     * Taken from the edit box only when search is tapped. Text typed without tapping search is not
     * sent.
     */
    private String keyName = "";
    private List<ContractDraftyApplyListBean.DataBean> contractDraftyApplyListBean;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("合同变更申请列表");
        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_top_left_tv.setHint("开始日期");
        common_double_top_center_tv.setHint("结束日期");
        common_double_top_right_tv.setHint("合同状态");
        common_double_bottom_key_et.setHint("合同编号/合同名称/客户名称/负责人...");

        common_double_bottom_search_tv.setOnClickListener(this);
        mAdapter = new ContractDraftyApplyListAdapter(this);
        mAdapter.openLoadAnimation();
        // Load-more is driven by scrolling this RecyclerView and calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Inflated against the refresh layout without attaching, so layout params apply while the
        // adapter owns the view. It shows when the list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            onRefreshData();
        });
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns true here, so the first load comes from onResume instead. A
        // subclass that returns false loads once here.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Opens the detail screen for the tapped row, passing fixed keys (contractApplyType "1", page
     * "1", type "4") plus the row's flow state, id and workflow id. The cast relies on the adapter
     * holding only DataBean items.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        ContractDraftyApplyListBean.DataBean dataBean = (ContractDraftyApplyListBean.DataBean) adapter.getData().get(position);
        bundle.putString("contractApplyType", "1");
        bundle.putString("page", "1");
        bundle.putString("type", "4");
        bundle.putString("ApplyState",dataBean.getApplyFlowState());
        bundle.putString("id",dataBean.getId());
        bundle.putString("workflowid",dataBean.getInsWorkFlowID());
        startActivity(ContractDraftyApplyDetailActivity.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:
                // The picker writes the chosen date into this text view. getUrl reads it on the
                // next page-1 request.
                UIUtils.showShiftSelect(ContractChangeApplyListActivity.this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(ContractChangeApplyListActivity.this, common_double_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:
                // The chosen status is kept in the view's hint, which getUrl compares against the
                // default "合同状态" before using it as the state filter.
                UIUtils.showSelectDialog(ContractChangeApplyListActivity.this,
                        UIUtils.customDiaLog(new String[]{"暂存", "提交"}),
                        common_double_top_right_tv, "1");
                break;
            case R.id.common_double_bottom_search_tv:
                // Blank or whitespace-only input clears the search filter. Otherwise the trimmed
                // text is used.
                if(!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName=common_double_bottom_key_et.getText().toString().trim();
                }else{
                    keyName="";
                }
                // A search restarts at page 1, so the date and state filters are read again too.
                onRefreshData();
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The ids match those passed to getOrPostRequest: 1 is a refresh and 2 is a load-more.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    final List<?> objects = parseList(response.getData());
                    contractDraftyApplyListBean= (List<ContractDraftyApplyListBean.DataBean>) objects;
                    // An empty or null first page clears the list, which shows the empty view, and
                    // leaves mPage at 1.
                    if (objects != null && objects.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(contractDraftyApplyListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 is treated as an expired session: every activity is closed, the
                    // login screen opens and this one finishes.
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
                    final List<?> objects = parseList(response.getData());
                    // A non-empty page is appended and the page counter advances. An empty page
                    // ends load-more, so scrolling sends no further requests.
                    if (objects != null && objects.size() > 0) {
                        mAdapter.addData(objects);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    // The footer is marked failed before the error is handled, and mPage is left
                    // unchanged, so a retry asks for the same page.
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
        }
    }
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only load-more has a case here: its footer must leave the loading state. A failed
        // refresh has nothing extra to reset in this method.
        switch (id) {
            case 2:
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Without a network the refresh spinner would otherwise stay on, since no reply will
        // arrive.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Each case undoes what the matching request start did. Load-more is disabled during a
        // refresh, and swipe is disabled during a load-more, so the two never run at once.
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
        // If the URL check fails, the method returns before the spinner or load-more state
        // changes. getUrl is called twice, but with mPage at 1 both calls give the same URL.
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }
    /**
     * No request body parameters; all filters travel in the query string.
     */
    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        // Filters are read from the views for page 1 only. A date that was never picked reads as an
        // empty string.
        if (mPage == 1) {
            starttime = common_double_top_left_tv.getText().toString();
            endtime = common_double_top_center_tv.getText().toString();
            // the selected state value is kept in the hint; the default hint means no filter
            if (!common_double_top_right_tv.getHint().toString().equals("合同状态"))
                state = common_double_top_right_tv.getHint().toString();
        }
        // Example: search "abc", no dates picked, no state chosen, page 1 gives
        // "...?token=<token>&searchText=abc&state=&startTime=&endTime=&page=1".
        return HttpManager.getContractChangeApplyList + "?token=" + token + "&searchText="+keyName+"&state=" + state + "&startTime=" + starttime + "&endTime=" + endtime +"&page=" + mPage;
    }

    @Override
    public void onLoadMoreRequested() {
        // When the URL is rejected, the footer is marked failed so it does not stay in the loading
        // state.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Swipe stays disabled until onAfter handles id 2, so a refresh cannot reset mPage
        // mid-load.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }
    protected boolean isRefreshEveryTime() {
        return true;
    }
    protected List<?> parseList(String result) {
        // Parses the reply JSON into ContractDraftyApplyListBean and returns only its data list,
        // which both the refresh and load-more paths use.
        return GsonTools.changeGsonToBean(result, ContractDraftyApplyListBean.class).getData();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, including the return from a detail screen, reloads from page 1 with the
        // current filters.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_change_apply_list;
    }
    /**
     * Fills one list row from a DataBean. Rows four, six, nine and ten change content or color
     * based on the item's codes.
     */
    public class ContractDraftyApplyListAdapter extends BaseQuickAdapter<ContractDraftyApplyListBean.DataBean, AutoBaseViewHolder> {
        private Context mContext;

        public ContractDraftyApplyListAdapter(Context context) {
            super(R.layout.item_contract_drafty_apply_list);
            mContext=context;
        }
        @Override
        protected void convert(AutoBaseViewHolder helper, ContractDraftyApplyListBean.DataBean item) {
            helper.setText(R.id.item_one_right_tv, item.getSerialNum())
                    .setText(R.id.item_two_right_tv, item.getContractName())
                    .setText(R.id.item_three_right_tv, item.getCustomerName());
            // Time-limit mode "0" shows row four with the range as "start~end". Any other mode
            // passes false to hide that row.
            if(item.getTimeLimitMode().equals("0")){
                helper.setGone(R.id.item_four_ll,true)
                        .setText(R.id.item_four_right_tv,item.getStartDate()+"~"+item.getEndDate());
            }else{
                helper.setGone(R.id.item_four_ll,false);
            }
            helper.setText(R.id.item_five_right_tv, item.getDirectorEmplName())
                    .setText(R.id.item_six_right_tv, item.getIncomeExpensesModeText())
                    .setTextColor(R.id.item_six_right_tv, UIUtils.setApplyStateColor(item.getIncomeExpensesMode(), ContractChangeApplyListActivity.this))
                    .setText(R.id.item_seven_right_tv, item.getCategoryName())
                    .setText(R.id.item_eight_right_tv, item.getContractPrice())
                    .setText(R.id.item_nine_left_tv, "申请状态:")
                    .setText(R.id.item_nine_right_tv, item.getApplyStateText())
                    .setTextColor(R.id.item_nine_right_tv, item.getApplyState().equals("0")?getResources().getColor(R.color.list_bottom):getResources().getColor(R.color.list_cell_keyword_blue_color))
                    .setText(R.id.item_ten_right_tv, UIUtils.setApplyState(item.getApplyFlowState()))
                    .setTextColor(R.id.item_ten_right_tv, UIUtils.setApplyStateColor(item.getApplyFlowState(), ContractChangeApplyListActivity.this))
                    .setText(R.id.item_eleven_left_tv, item.getUserName()+"  "+item.getCreateTime())
                    .setTextColor(R.id.item_eleven_left_tv, getResources().getColor(R.color.list_bottom));

        }
    }
}
