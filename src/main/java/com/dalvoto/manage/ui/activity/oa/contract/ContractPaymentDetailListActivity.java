/*
 * Shows a paged list of contract payment records. Some filters come from the launching intent
 * (sign dates, contract state, income/expense mode), and others from the screen (keyword, date
 * range, category). initView binds the views, reads the extras and wires the adapter, then loads
 * page 1 once unless isRefreshEveryTime moves that load to onResume. Requests carry an id: 1
 * replaces the list from page 1, 2 appends the next page, and 3 fetches categories for a picker.
 * mPage is the shared state: getUrl reads it to build each query, and a response with rows
 * advances it. Tapping a row opens ContractDetailActivity for that contract.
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ContractPaymentDetailListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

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
     * Kept as a raw BaseQuickAdapter, which lets addData accept the List<?> returned by parseList
     * without a cast.
     */
    protected BaseQuickAdapter mAdapter;
    /**
     * 列表无数据的展示布局
     */
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    /**
     * Page the next list request asks for. onRefreshData resets it to 1, and each response with
     * rows adds 1. So after page 1 loads with rows it reads 2, the page that load-more fetches
     * next.
     */
    protected int mPage = 1;
    /**
     * 总页数
     */
    private int totalPage;
    /**
     * Copied from the start and end date labels by getUrl, but only for page 1, then sent as
     * startTime and endTime.
     */
    private String starttime = "";
    private String endtime = "";
    /**
     * These four are set once from the intent extras in initView and sent unchanged with every
     * list request.
     */
    private String signStartDate = "";
    private String signEndDate = "";
    private String contractState = "";
    private String incomeExpensesMode = "";

    /**
     * Read once when the activity is created and appended to both the list URL and the category
     * URL.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * state is taken from the right-hand label's hint by getUrl. keyName is the trimmed search
     * text and changes only when the search button is tapped.
     */
    private String state = "";
    private String deptId = "";
    private String keyName = "";

    /**
     * Holds the rows of the most recent page-1 response.
     */
    private List<ContractBaseInfoListBean.DataBean> contractBaseInfoListBean;


    @Override
    protected void initView() {
        // Must run before any view field is used, since the binder is what assigns them all.
        ButterKnife.bind(this);


        title_tv.setText("合同收付款统计详情");

        left_bar_ll.setOnClickListener(this);
        Intent intent = getIntent();
        // A key the caller does not put in the extras leaves its field null, and getUrl then sends
        // it as the text null.
        signStartDate = intent.getExtras().getString("signStartDate");//签约开始时间
        signEndDate = intent.getExtras().getString("signEndDate");//签约结束时间
        contractState = intent.getExtras().getString("contractState");//合同状态
        incomeExpensesMode = intent.getExtras().getString("incomeExpensesMode");//收支模式


        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);

        common_double_top_left_tv.setHint("开始日期");
        common_double_top_center_tv.setHint("结束日期");
        common_double_top_right_tv.setHint("合同类型");

        common_double_bottom_key_et.setHint("合同编号/合同名称/客户名称/负责人...");

        common_double_bottom_search_tv.setOnClickListener(this);


        // setAutoLoadMoreSize(1) asks for the next page once the last row is reached while
        // scrolling. onLoadMoreRequested answers that request.
        mAdapter = new ContractDraftyApplyListAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // The root is passed only for layout params (attach is false). The adapter shows this view
        // when its data is empty, which is why an empty id-1 response still calls setNewData with
        // an empty list.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh reuses onRefreshData, so it always restarts at page 1 with the current
        // filters.
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefreshData);
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        /**
         * Item点击事件
         */
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ContractPaymentDetailListActivity.this.onItemClickListener(adapter, view, position);
            }
        });

        // With refresh-on-resume off the first load happens here; with it on, onResume does it
        // instead, so the first screen is not loaded twice.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_payment_detail_list;
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes adapter.getData(), so rows appended by load-more open correctly too.
        // The detail screen receives type "3" and the row's id.
        ContractBaseInfoListBean.DataBean bean = (ContractBaseInfoListBean.DataBean) adapter.getData().get(position);
        bundle.putString("contractDetailType", "3");
        bundle.putString("id",bean.getId());
        startActivity(ContractDetailActivity.class, bundle);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_bottom_search_tv://查询
                // Blank or whitespace input clears keyName, so the next request sends an empty
                // searchText. The search then restarts from page 1.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();

                break;
            case R.id.common_double_top_left_ll://开始时间
                // getUrl reads the chosen date from this label's text on the next page-1 request.
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_center_ll://结束时间
                UIUtils.showShiftSelect(this, common_double_top_center_tv);
                break;
            case R.id.common_double_top_right_ll://合同类型
                // The category list is fetched on every tap; the id-3 response opens the picker.
                netHelper.getOrPostRequest(3, getContractCategoryList(), getParameter(), null);

                break;
        }
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Dispatches on the id given to getOrPostRequest. Code 200 means success, and code 103
        // leads to the login screen.
        switch (id) {
            // A page-1 result with rows replaces the adapter data and moves mPage from 1 to 2. An
            // empty result leaves mPage at 1 and shows the empty view.
            case 1:
                if (response.getCode() == 200) {
                    Object object = response.getData();
                    List<?> list = parseList(response.getData());
                    contractBaseInfoListBean = (List<ContractBaseInfoListBean.DataBean>) list;
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(contractBaseInfoListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    // Every non-200 code goes to isNotTwohundred. Code 103 also closes all
                    // activities through ActivityCollector, opens LoginActivity and finishes this
                    // screen.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            // A result with rows is appended and mPage moves on. An empty page calls loadMoreEnd,
            // which tells the adapter that no more pages follow.
            case 2:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    // loadMoreFail runs first so the footer leaves its loading state before the
                    // error handling, which may close the screen.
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
            // On success the categories from parseList1 fill a dialog tied to the right-hand
            // label. Any failure code closes this screen, and 103 also routes to login.
            case 3://合同类别列表
                if (response.getCode() == 200)
                    UIUtils.showSelectDialog(this, UIUtils.getDiaLog(parseList1(response.getData())), common_double_top_right_tv);
                else {
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        finish();
                    }
                }

                break;
        }
    }


    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only load-more errors need a footer reset here, so the footer does not stay in its
        // loading state.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner that onRefreshData may have started.
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes what the matching request start switched off. For id 1 that means stopping the
        // spinner and re-enabling load-more, which onRefreshData disabled. For id 2 it re-enables
        // pull-to-refresh, which onLoadMoreRequested disabled.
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
        // mPage is reset before getUrl, so the URL carries page=1 and the filter labels are read
        // again. If checkUrl rejects the URL, nothing is sent.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more stays off until onAfter(1), so an old page cannot be appended to a list that
        // is being replaced.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Subclass hook: returning true moves the load from initView to every onResume.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }


    /**
     * The filter labels are read for page 1 only; load-more keeps them. State changes only when
     * the right-hand label's hint differs from the "合同类型" placeholder, so an earlier choice
     * stays until another replaces it.
     */
    protected String getUrl() {
        if (mPage == 1) {
            starttime = common_double_top_left_tv.getText().toString();
            endtime = common_double_top_center_tv.getText().toString();

            if (!common_double_top_right_tv.getHint().toString().equals("合同类型"))
                state = common_double_top_right_tv.getHint().toString();
        }
        // Every parameter is always present, even when empty, as in "&searchText=&state=". page
        // comes last, so a first load ends with "&page=1".
        return HttpManager.getContractPaymentList + "?token=" + token
                + "&searchText=" + keyName + "&state=" + state + "&startTime=" + starttime + "&endTime="
                + endtime + "&incomeExpensesMode=" + incomeExpensesMode
                + "&signStartDate=" + signStartDate + "&signEndDate=" + signEndDate
                + "&contractState=" + contractState
                + "&page=" + mPage;
    }

    public String getContractCategoryList() {
        // The category request carries only the token.
        return HttpManager.getContractCategoryList + "?token=" + token;
    }

    @Override
    public void onLoadMoreRequested() {
        // If page 1 came back empty, mPage is still 1 and getUrl reads the labels again here. A
        // rejected URL calls loadMoreFail so the footer does not stay in its loading state.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is off until onAfter(2), so a refresh cannot reset mPage while a later
        // page is in flight.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected List<?> parseList(String data) {
        // Parses the response body as ContractBaseInfoListBean and returns its data list of rows.
        ContractBaseInfoListBean contractBaseInfoBean = GsonTools.changeGsonToBean(data, ContractBaseInfoListBean.class);
        return contractBaseInfoBean.getData();

    }

    /**
     * 解析合同类别
     */
    public static List<?> parseList1(String data) {
        // Parses the category response as CountBeanList and returns its data list. The method is
        // static, so it needs no activity state.
        CountBeanList countBeanList = GsonTools.changeGsonToBean(data, CountBeanList.class);
        return countBeanList.getData();
    }


    protected String getParameter() {
        // Both requests pass null here, so all parameters travel in the URLs built above.
        return null;
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime())
            onRefreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fills one row per record. It is an inner class so that it can pass the activity as the
     * context for state colours.
     */
    public class ContractDraftyApplyListAdapter extends BaseQuickAdapter<ContractBaseInfoListBean.DataBean, AutoBaseViewHolder> {

        private Context mContext;

        public ContractDraftyApplyListAdapter(Context context) {
            super(R.layout.item_contract_drafty_apply_list);
            mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ContractBaseInfoListBean.DataBean item) {
            helper.setText(R.id.item_one_right_tv, item.getSerialNum())
                    .setText(R.id.item_two_right_tv, item.getContractName())
                    .setText(R.id.item_three_right_tv, item.getCustomerName());
            // The date range row appears only when timeLimitMode is "0", with true showing the
            // row; any other mode hides it.
            if (item.getTimeLimitMode().equals("0")) {
                helper.setGone(R.id.item_four_ll, true)
                        .setText(R.id.item_four_right_tv, item.getStartDate() + "~" + item.getEndDate());
            } else {
                helper.setGone(R.id.item_four_ll, false);
            }
            // Row nine is hidden and row fourteen shows the sign date. The income/expense and
            // contract state texts are coloured by setApplyStateColor from their codes.
            helper.setText(R.id.item_five_right_tv, item.getDirectorEmplName())
                    .setText(R.id.item_six_right_tv, item.getIncomeExpensesModeText())
                    .setTextColor(R.id.item_six_right_tv, UIUtils.setApplyStateColor(item.getIncomeExpensesMode(), ContractPaymentDetailListActivity.this))
                    .setText(R.id.item_seven_right_tv, item.getCategoryName())
                    .setText(R.id.item_eight_left_tv,"合同金额:")
                    .setText(R.id.item_eight_right_tv, item.getContractPrice())
                    .setGone(R.id.item_nine_ll, false)
                    .setText(R.id.item_eleven_left_tv, "合同状态:")
                    .setText(R.id.item_eleven_right_tv, item.getContractStateText())
                    .setTextColor(R.id.item_eleven_right_tv, UIUtils.setApplyStateColor(item.getContractState(), ContractPaymentDetailListActivity.this))
                    .setGone(R.id.item_fourteen_ll, true)
                    .setText(R.id.item_fourteen_left_tv,"签订日期:" + item.getSignDate());


        }

    }

}
