/*
 * Shows contract drafting applications page by page from the server, with date, status and keyword
 * filters, pull-to-refresh and load-more paging. onRefreshData sends request id 1 and
 * onLoadMoreRequested sends id 2. Both go through netHelper with a URL built by getUrl, and the
 * base class's onResponse, onError and onAfter route on that id. mPage is the state both paths
 * share: it goes back to 1 on refresh and moves up by one after each non-empty page. The
 * pendingLoadMore and staleLoadMore counters keep load-more replies that a newer refresh has
 * superseded from changing the list. Tapping a row opens its detail screen.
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Func:合同起草申请列表
 */
public class ContractDraftyApplyListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener{
    /**
     * ButterKnife.bind sets these in initView, so none of them may be used before initView runs.
     */
    LinearLayout left_bar_ll;
    TextView title_tv;
    LinearLayout common_double_top_left_ll,common_double_top_center_ll, common_double_top_right_ll;
    TextView common_double_top_left_tv, common_double_top_center_tv, common_double_top_right_tv;
    EditText common_double_bottom_key_et;
    TextView common_double_bottom_search_tv;
    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * 主数据bean
     */
    private List<ContractDraftyApplyListBean.DataBean> contractDraftyApplyListBean;
    protected int mPage = 1;//当前页，从1开始

    /*** 搜索条件*/
    private String starttime = "";
    private String endtime = "";
    /**
     * Read once, when the activity object is created. A token stored later reaches this screen
     * only through a new instance.
     */
    private String token = SPUtils.getString("token", "");
    private String state = "";//合同状态
    private String deptId = "";//部门id
    private String keyName = "";//关键字模糊查询

    private int totalPage;
    /*** 进行中的加载更多请求数，以及其中已被刷新作废的请求数*/
    private int pendingLoadMore;
    private int staleLoadMore;
    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_drafty_apply_list;
    }

    @Override
    protected void initView() {
        // Binding has to come first, because every statement below uses a bound view.
        ButterKnife.bind(this);
        title_tv.setText("合同起草申请列表");
        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);

        common_double_top_left_tv.setHint("开始日期");
        common_double_top_center_tv.setHint("结束日期");
        common_double_top_right_tv.setHint("合同状态");
        common_double_bottom_key_et.setHint("合同编号/合同名称/客户名称/负责人...");
        common_double_bottom_search_tv.setOnClickListener(this);

        // The adapter reports to this activity for load-more. It shows emptyView when it has no
        // rows and CustomLoadMoreView as its footer.
        mAdapter = new ContractDraftyApplyListAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);

        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // With a size of 1, the adapter asks for the next page once the list is scrolled to within
        // one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // The pull gesture and the search button both end in onRefreshData, so both restart at
        // page 1.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter,view,position);
            }
        });
        // isRefreshEveryTime is true here, so this first load is skipped and onResume does it
        // instead. A subclass that returns false loads once here and never in onResume.
        if (!isRefreshEveryTime()) {//每次进入是否刷新   true：刷新
            onRefreshData();
        }
    }
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        /*** 跳转到详情 流程申请*/
        Bundle bundle = new Bundle();
        // position indexes the adapter's current data, which holds both refreshed and appended
        // rows, so a row from any page maps to its own bean.
        ContractDraftyApplyListBean.DataBean bean = (ContractDraftyApplyListBean.DataBean) adapter.getData().get(position);
        // Apart from the row's flow state, id and workflow id, the detail screen gets fixed
        // strings for these keys.
        bundle.putString("contractApplyType", "0");//合同申请类型


        bundle.putString("page", "0");
        bundle.putString("type", "4");
        bundle.putString("ApplyState", bean.getApplyFlowState());//申请状态
        bundle.putString("id", bean.getId());
        bundle.putString("workflowid", bean.getInsWorkFlowID());
        startActivity(ContractDraftyApplyDetailActivity.class, bundle);
    }
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }
    /**
     * A hook that decides whether the list reloads in initView only (false) or on every onResume
     * (true).
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll://日期选择1
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_center_ll://日期选择2
                UIUtils.showShiftSelect(this, common_double_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:// 合同状态选择
                // These two status labels are offered in a dialog that targets
                // common_double_top_right_tv, and getUrl reads the status back from that view's
                // hint.
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"暂存", "提交"}), common_double_top_right_tv, "1");
                break;
            case R.id.common_double_bottom_search_tv:
                // The trimmed text becomes keyName, and blank input clears it, so a search with "
                // abc " queries "abc" and an empty box drops the keyword filter.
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
    protected void onResponse(BaseResponse response, int id) {/**** 1 刷新，2 加载更多*/
        // Without braces, the else below belongs to the code check and not to the id check, so it
        // handles refresh replies whose code is not 200.
        if (id == 1)
            if (response.getCode() == 200) {
                response.getData();
                List<ContractDraftyApplyListBean.DataBean> list = (List<ContractDraftyApplyListBean.DataBean>) parseList(response.getData());
                contractDraftyApplyListBean = list;
                if (list != null && list.size() > 0) {
                    // mPage moves on only after a non-empty page. A refresh that returns rows sets
                    // it to 2, so the next load-more asks for page=2. An empty refresh leaves it
                    // at 1.
                    mPage++;
                    mAdapter.setNewData(contractDraftyApplyListBean);
                } else {
                    // An empty or null list replaces the old rows with an empty one, so the
                    // adapter shows emptyView.
                    mAdapter.setNewData(new ArrayList<>());
                }
            } else {
                isNotTwohundred(response);
                // Code 103 closes every activity through ActivityCollector, opens LoginActivity
                // and finishes this screen.
                if (response.getCode() == 103) {//身份过期，请重新登录
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    UIUtils.showToast("身份过期，请重新登录");
                    finish();
                }
            }
        // While staleLoadMore is above 0, load-more replies are dropped, so a page asked for
        // before the latest refresh cannot append rows or move mPage.
        if (id == 2 && staleLoadMore == 0)
            if (response.getCode() == 200) {
                List<?> list = parseList(response.getData());
                if (list != null && list.size() > 0) {
                    mAdapter.addData(list);
                    mAdapter.loadMoreComplete();
                    mPage++;
                } else {
                    // An empty page makes the adapter show its end-of-list footer and stop asking
                    // for more.
                    mAdapter.loadMoreEnd();
                }
            } else {
                mAdapter.loadMoreFail();
                isNotTwohundred(response);
                if (response.getCode() == 103) {//身份过期，请重新登录
                    UIUtils.showToast("身份过期，请重新登录");
                    ActivityCollector.onDestroyAll();
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a load-more failure that is still current switches the footer to its retry state.
        // Refresh errors are left to the base class.
        if (id == 2 && staleLoadMore == 0) {
            mAdapter.loadMoreFail();
        }
    }
    @Override
    public void noNetWork(){
        super.noNetWork();
        // Stops the spinner that onRefreshData turned on, if one is running.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                // Turns load-more back on, because onRefreshData disabled it for the length of the
                // refresh.
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Turns pull-to-refresh back on after onLoadMoreRequested disabled it. Each
                // finished load-more lowers the pending count, and also the stale count while that
                // is above 0.
                mSwipeRefreshLayout.setEnabled(true);
                pendingLoadMore--;
                if (staleLoadMore > 0) staleLoadMore--;
                break;
        }
    }


    /**
     * 接口：刷新，从第一页重新获取数据列表
     */
    @Override
    public void onRefreshData() {
        // The reset has to come before getUrl runs, because getUrl reads the filter views only
        // when mPage is 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) return;
        // Load more stays off while a refresh runs, so two requests never change mPage at once.
        // onAfter(1) turns it back on. Load more responses still pending are ignored.
        staleLoadMore = pendingLoadMore;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // The filter views are read for page 1 only, so picked dates and status apply from the next
        // refresh; load-more pages keep the list's filters. keyName changes only on a search tap.
        if (mPage == 1) {
            starttime = common_double_top_left_tv.getText().toString();
            endtime = common_double_top_center_tv.getText().toString();
            // The status is copied only after the hint differs from the placeholder set in
            // initView. Until then state keeps its earlier value, which is empty at start.
            if (!common_double_top_right_tv.getHint().toString().equals("合同状态")) {
                state = common_double_top_right_tv.getHint().toString();
            }
        }

        // 关键字编码后再拼入查询串
        String searchText;
        try {
            // UTF-8 is a charset every Java platform must support, so the raw-text fallback is not
            // expected to run. Only the keyword is encoded here.
            searchText = URLEncoder.encode(keyName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            searchText = keyName;
        }

        // For example, with mPage 2 and no filters, the URL ends in "&startTime=&endTime=&page=2".
        return HttpManager.getContractDraftyApplyList + "?token=" +
                token + "&searchText=" + searchText + "&state=" + state + "&startTime="
                + starttime + "&endTime=" + endtime + "&page=" + mPage;
    }

    @Override
    public void onLoadMoreRequested() {
        // If the URL check fails, the footer is set to its failed state so it does not stay in the
        // loading state. No request is counted or sent.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays off while a load-more is running, and onAfter(2) turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        // The count goes up before the request is sent, so a refresh started before this request
        // finishes marks it stale.
        pendingLoadMore++;
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        // There are no body parameters; every filter goes in the query string built by getUrl.
        return null;
    }

    protected List<?> parseList(String json) {
        // Parses the whole response into ContractDraftyApplyListBean and returns its data list.
        // The refresh path casts that list to DataBean rows.
        return GsonTools.changeGsonToBean(json, ContractDraftyApplyListBean.class).getData();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // With the default of true, every return to this screen, such as coming back from the
        // detail screen, reloads from page 1.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /*** 列表adapter*/
    public class ContractDraftyApplyListAdapter extends BaseQuickAdapter<ContractDraftyApplyListBean.DataBean, AutoBaseViewHolder> {
        private Context mContext;
        public ContractDraftyApplyListAdapter(Context mContext) {
            // Every row is inflated from item_contract_drafty_apply_list.
            super(R.layout.item_contract_drafty_apply_list);

            this.mContext = mContext;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ContractDraftyApplyListBean.DataBean item) {
            helper.setText(R.id.item_one_right_tv, item.getSerialNum())//合同编号
                    .setText(R.id.item_two_right_tv, item.getContractName())//合同名称
                    .setText(R.id.item_three_right_tv, item.getCustomerName());//客户
            // Only when the time-limit mode is "0" is setGone called with true and the range
            // filled in as startDate~endDate; any other mode calls setGone with false.
            if (item.getTimeLimitMode().equals("0")) {//合同期限方式
                helper.setGone(R.id.item_four_ll, true)//合同期限
                        .setText(R.id.item_four_right_tv, item.getStartDate() + "~" + item.getEndDate());
            } else {
                helper.setGone(R.id.item_four_ll, false);
            }
            helper.setText(R.id.item_five_right_tv, item.getDirectorEmplName())//负责人
                    .setText(R.id.item_six_right_tv, item.getIncomeExpensesModeText())//收支方式
                            .setTextColor(R.id.item_six_right_tv, UIUtils.setApplyStateColor(item.getIncomeExpensesMode(), ContractDraftyApplyListActivity.this))
                    .setText(R.id.item_seven_right_tv, item.getCategoryName())//分类
                    .setText(R.id.item_eight_right_tv, item.getContractPrice())//金额
                    .setText(R.id.item_nine_right_tv, Integer.valueOf(item.getBaseInfoCount()) > 0 ? "已转入" : "未转入" )//是否生成系统合同
                    .setText(R.id.item_ten_right_tv, UIUtils.setApplyState(item.getApplyFlowState()))//申请状态
                            .setTextColor(R.id.item_ten_right_tv, UIUtils.setApplyStateColor(item.getApplyFlowState(), ContractDraftyApplyListActivity.this))

                    .setText(R.id.item_eleven_left_tv, item.getUserName() + "  " + item.getCreateTime())//申请人 创建时间
                            .setTextColor(R.id.item_eleven_left_tv, getResources().getColor(R.color.list_bottom));


        }
    }

}
