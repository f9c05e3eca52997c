/*
 * Shows a paged report of positions in one department with their authorized, on-duty and vacancy
 * head counts, plus department totals above the list. Every fetch goes through getUrl, which
 * builds the request URL from the vacancy filter text in state_tv, the search keyword, the
 * department id and mPage; onRefreshData sends it as request 1 and onLoadMoreRequested as request
 * 2. Replies come back through onResponse, onError and onAfter keyed by that id: request 1
 * replaces the rows and totals, request 2 appends a page. Each request kind blocks the other's
 * trigger until onAfter lifts it, because both share mPage.
 */
package com.dalvoto.manage.ui.activity.zhongr.list;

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
import com.dalvoto.manage.model.bean.OA.zhongr.DeptOrganizationListBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.PositionDetailActivity;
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

public class DeptOrganizationListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;//返回按钮
    @BindView(R.id.title_tv)
    TextView title_tv;// 标题
    @BindView(R.id.state_ll)
    LinearLayout state_ll;
    @BindView(R.id.state_tv)
    TextView state_tv;
    @BindView(R.id.condition_title_tv)
    TextView condition_title_tv;
    @BindView(R.id.common_double_bottom_key_et)
    EditText common_double_bottom_key_et;
    @BindView(R.id.common_double_bottom_search_tv)
    TextView common_double_bottom_search_tv;
    @BindView(R.id.total_loan_amount_tv)
    TextView total_loan_amount_tv;
    @BindView(R.id.total_deduction_amount_tv)
    TextView total_deduction_amount_tv;
    @BindView(R.id.total_outstanding_amount_tv)
    TextView total_outstanding_amount_tv;
    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected BaseQuickAdapter mAdapter;
    /**
     * Next page to request: reset to 1 on refresh, set to 2 after a non-empty first page, then
     * raised by one after each appended page.
     */
    protected int mPage = 1;
    /**
     * Whole parsed result of the last refresh; initData reads the department totals from its
     * message part.
     */
    private DeptOrganizationListBean messageBean;
    private int totalPage;  // 总页数
    private List<DeptOrganizationListBean.DataBean> deductionBorrowMoneyStatisticsListBean;
    private String lisomission = "";
    private String endtime = "";
    /**
     * Read from SPUtils once, when the activity object is constructed, so later changes to the
     * stored values are not seen by this screen.
     */
    private String token = SPUtils.getString("token", "");
    private String departName = SPUtils.getString("departName", "");
    /**
     * Default department id; initView replaces it with the "departId" intent extra when the caller
     * supplies one.
     */
    private String deptId = SPUtils.getString("departId", "");
    /**
     * Sent as searchText; it only changes when the search button is pressed, so typing alone does
     * not filter.
     */
    private String keyName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dept_organzation_list;
    }

    @Override
    protected void initView() {
        // Must come first: every view field used below stays null until ButterKnife.bind fills it.
        ButterKnife.bind(this);
        title_tv.setText("部门编制报表");
        left_bar_ll.setOnClickListener(this);
        state_ll.setOnClickListener(this);
        condition_title_tv.setText("是否缺编:");
        common_double_bottom_key_et.setHint("请输入岗位名称...");
        common_double_bottom_search_tv.setOnClickListener(this);
        common_double_bottom_key_et.setHint(R.string.empl_welfare_statistics_detail_search);
        common_double_bottom_search_tv.setOnClickListener(this);
        mAdapter = new DeductionBorrowMoneyStatisticsListAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated against the refresh layout for its layout params but not attached; the adapter
        // shows it in place of rows when the data list is empty.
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
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                DeptOrganizationListActivity.this.onItemClickListener(adapter, view, position);
            }
        });
        if (getIntent().hasExtra("departId")) {
            deptId = getIntent().getStringExtra("departId");
        }
        // isRefreshEveryTime returns true here, so this load runs only for a subclass that returns
        // false; otherwise onResume does the loading.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        // 组织编制列表Item点击事件
        Bundle bundle = new Bundle();
        // The clicked row's ID is passed under "positionID" to the detail screen.
        bundle.putString("positionID", ((DeptOrganizationListBean.DataBean) adapter.getData().get(position)).getID());
        startActivity(PositionDetailActivity.class, bundle);
    }


    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * Writes the three totals with a persons suffix; does nothing until a refresh reply has been
     * parsed into messageBean.
     */
    public void initData() {
        if (messageBean != null) {
            total_loan_amount_tv.setText(messageBean.getMessage().getAuthorPersons() + "人");
            total_deduction_amount_tv.setText(messageBean.getMessage().getActualPersons() + "人");
            total_outstanding_amount_tv.setText(messageBean.getMessage().getVacancyPersons() + "人");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.state_ll:
                // The dialog offers All, Yes and No and is given state_tv; getUrl later turns that
                // text into the lisomission value.
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"全部", "是", "否"}), state_tv);
                break;

            case R.id.common_double_bottom_search_tv:
                // Blank or whitespace-only input clears the keyword, so searching with an empty
                // box sends an empty searchText.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // 全部数据
                    deductionBorrowMoneyStatisticsListBean = (List<DeptOrganizationListBean.DataBean>) parseList(response.getData());
                    messageBean = (DeptOrganizationListBean) response.getDataBean(DeptOrganizationListBean.class);
                    if (deductionBorrowMoneyStatisticsListBean != null && deductionBorrowMoneyStatisticsListBean.size() > 0) {
                        mPage = 2;
                        mAdapter.setNewData(deductionBorrowMoneyStatisticsListBean);
                    } else {
                        // 无数据
                        mAdapter.setNewData(new ArrayList<DeptOrganizationListBean.DataBean>());
                    }
                    initData();
                } else {
                    isNotTwohundred(response);
                    // Code 103 means the login expired: all activities are closed and the login
                    // screen is opened; other non-200 codes are handled only by isNotTwohundred.
                    if (response.getCode() == 103) {
                        // 账号过期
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
                    // An empty page ends paging. Example: after a refresh mPage is 2, page 2
                    // arrives with rows and mPage becomes 3, page 3 comes back empty and
                    // loadMoreEnd is called with mPage still 3.
                    if (list == null || list.size() <= 0) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        // 账号过期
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
                // A failed page fetch puts the footer in its failed state; mPage is unchanged, so
                // a retry asks for the same page.
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner that onRefreshData started.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Lifts the block each request set: after a refresh the spinner stops and paging is
        // allowed again; after a page fetch pull-to-refresh works again.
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
     * Null means no body parameters; everything the server gets travels in the URL from getUrl.
     */
    protected String getParameter() {
        return null;
    }


    @Override
    public void onRefreshData() {
        // Reset before checkUrl because getUrl reads mPage, so both the checked and the sent URL
        // ask for page 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Paging is off during a refresh so a later page cannot be appended to rows that are about
        // to be replaced.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected boolean isRefreshEveryTime() {
        return true;
    }


    protected String getUrl() {
        // Blank or All sends an empty lisomission, Yes sends "1", No sends "0"; any other text
        // keeps the previous value. Example: No, keyword clerk, page 1 gives
        // ?token=…&lisomission=0&searchText=clerk&departID=…&page=1.
        if (state_tv.getText().equals("") || state_tv.getText().equals("全部")) {
            lisomission = "";
        } else if (!state_tv.getText().equals("") && state_tv.getText().equals("是")) {
            lisomission = "1";
        } else if (!state_tv.getText().equals("") && state_tv.getText().equals("否")) {
            lisomission = "0";
        }
        return HttpManager.zhongr_getDeptList + "?token=" + token + "&" + "lisomission=" + lisomission + "&searchText=" + keyName+"&departID="+deptId
                + "&page=" + mPage;
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is off while a page loads so a refresh cannot reset mPage and replace
        // the list mid-fetch.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Parses the whole data JSON as DeptOrganizationListBean and returns only its row list; both
     * request kinds use it.
     */
    protected List<?> parseList(String data) {
        // 转换bean
        return GsonTools.changeGsonToBean(data, DeptOrganizationListBean.class).getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, including the return from PositionDetailActivity.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Binds DataBean rows into a row layout that has more sections than this report uses.
     */
    public class DeductionBorrowMoneyStatisticsListAdapter extends BaseQuickAdapter<DeptOrganizationListBean.DataBean, AutoBaseViewHolder> {
        private Context mContext;

        public DeductionBorrowMoneyStatisticsListAdapter(Context mContext) {
            super(R.layout.item_dispatch_car_management_list);
            this.mContext = mContext;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, DeptOrganizationListBean.DataBean item) {
            // Fills position name, authorized count, on-duty count and vacancy difference, then
            // hides the layout's three other sections with setGone(..., false).
            helper.setText(R.id.item_one_left_tv, "岗位名称:" + item.getText())
                    .setText(R.id.item_two_left_tv, "编制人数:" + item.getAuthorCount())
                    .setText(R.id.item_three_left_tv, "到岗人数:" + item.getEmplCount())
                    .setText(R.id.item_eight_left_tv, "编制差异:" + item.getVacancyCount())
                    .setGone(R.id.item_top_bottom_ll,false)
                    .setGone(R.id.item_two_bottom_ll,false)
                    .setGone(R.id.item_bottom_two_ll,false)
            ;
        }
    }

}
