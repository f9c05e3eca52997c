/*
 * Shows a paged list of departments with their authorized, on-duty and vacancy counts, filtered by
 * a three-way staffing state and a search keyword. A refresh (request id 1) resets mPage to 1 and
 * replaces the adapter data, and a load-more (id 2) appends to it. Both answers arrive in
 * onResponse keyed by that id, and onAfter re-enables whichever control the request disabled.
 * getUrl rebuilds the query from state_tv, keyName, token and mPage on every request, so mPage is
 * state shared by both paths. Tapping a row opens DeptOrganizationListActivity with the row's ID.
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

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.zhongr.DeptOrganizationListBean;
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

public class CompanyOrganizationListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    LinearLayout left_bar_ll;
    TextView title_tv;
    LinearLayout state_ll;
    TextView state_tv;
    TextView condition_title_tv;
    EditText common_double_bottom_key_et;
    TextView common_double_bottom_search_tv;
    TextView total_loan_amount_tv;
    TextView total_deduction_amount_tv;
    TextView total_outstanding_amount_tv;
    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    //分页
    protected int mPage = 1;
    protected  BaseQuickAdapter mAdapter;
    /**
     * Rows from the latest refresh response; replaced on each refresh and not touched by
     * load-more.
     */
    private List<DeptOrganizationListBean.DataBean> deductionBorrowMoneyStatisticsListBean;
    private int totalPage;//总页数

    /**
     * Filter value written by getUrl: "" for all, "1" for yes, "0" for no.
     */
    private String lisomission = "";
    /**
     * Whole parsed refresh response; its message part supplies the header totals shown by
     * initData.
     */
    private DeptOrganizationListBean messageBean;
    private String endtime = "";
    /**
     * Read once when the activity object is created, so later changes to the stored token are not
     * seen by this screen.
     */
    private String token = SPUtils.getString("token", "");
    private String departName = SPUtils.getString("departName", "");
    private String departId = SPUtils.getString("departId", "");
    /**
     * Search text sent as searchText; it changes only when the search button is tapped, not while
     * typing.
     */
    private String keyName = "" ;
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_organzation_list;
    }

    @Override
    protected void initView() {
        // Must run before the lines below, since every view field used here is null until bound.
        ButterKnife.bind(this);

        title_tv.setText("公司编制报表");
        left_bar_ll.setOnClickListener(this);
        state_ll.setOnClickListener(this);
        condition_title_tv.setText("是否缺编:");
        common_double_bottom_key_et.setHint("请输入岗位名称...");
        common_double_bottom_search_tv.setOnClickListener(this);

        common_double_bottom_key_et.setHint(R.string.empl_welfare_statistics_detail_search);
        common_double_bottom_search_tv.setOnClickListener(this);

        mAdapter = new DeductionBorrowMoneyStatisticsListAdapter(this);
        mAdapter.openLoadAnimation();
        // Load-more requests come back through onLoadMoreRequested on this activity.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Asks for the next page when the list is one item from its end.
        mAdapter.setAutoLoadMoreSize(1);//设置预加载的个数
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh restarts from page 1 through the same path as a search.
        mSwipeRefreshLayout.setOnRefreshListener(() ->{
            onRefreshData();
        });
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        //如果是列表 复写这个方法来实现点击事件
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        //不在 onResume 中刷新时，在此首次加载
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }

    }

    /**
     * The position indexes the adapter's current data, and that row's ID is passed on as departId.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("departId", ((DeptOrganizationListBean.DataBean)adapter.getData().get(position)).getID());
        startActivity(DeptOrganizationListActivity.class,bundle);
    }
    /**
     * 是否每次 onResume 都刷新列表
     * @return 默认为true
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this,mRecyclerView);
    }

    /**
     * Does nothing until a refresh has set messageBean, so before that the header totals keep the
     * layout's text.
     */
    public void initData() {

        if(messageBean!=null) {
            total_loan_amount_tv.setText(messageBean.getMessage().getAuthorPersons() + "人");
            total_deduction_amount_tv.setText(messageBean.getMessage().getActualPersons() + "人");
            total_outstanding_amount_tv.setText(messageBean.getMessage().getVacancyPersons() + "人");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.state_ll:
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"全部","是", "否"}), state_tv);
                break;
            case R.id.common_double_bottom_search_tv://搜索
                // Blank or whitespace-only input clears the keyword, so the search reloads the
                // unfiltered list from page 1.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")){
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                }else {
                    keyName = "" ;
                }
                onRefreshData();
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The id is the first argument given to getOrPostRequest: 1 for a refresh, 2 for
        // load-more.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                   // The same data string is parsed twice: once for the rows and once below for
                   // the header totals.
                   this. deductionBorrowMoneyStatisticsListBean = (List<DeptOrganizationListBean.DataBean>) parseList(response.getData());
                    messageBean =  response.getDataBean(DeptOrganizationListBean.class);
                    if (deductionBorrowMoneyStatisticsListBean != null && deductionBorrowMoneyStatisticsListBean.size() > 0) {
                        // After a non-empty first page mPage goes from 1 to 2, so the next
                        // load-more asks for page 2. An empty result leaves mPage at 1 and shows
                        // the empty view.
                        mPage++;
                        mAdapter.setNewData(deductionBorrowMoneyStatisticsListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList());
                    }
                    initData();
                }else{
                    isNotTwohundred(response);
                    // Code 103 is treated as an expired session: every activity is closed and the
                    // login screen opened.
                    if(response.getCode()==103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }

                break;
            case 2:

                if (response.getCode() == 200) {
                    List data = parseList(response.getData());
                    // An empty page ends paging without advancing mPage; a non-empty one is
                    // appended and mPage moves on.
                    if (data != null && data.size() > 0) {
                        mAdapter.addData(data);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }else{
                    isNotTwohundred(response);
                    mAdapter.loadMoreFail();
                    if(response.getCode()==103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(CompanyOrganizationListActivity.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only load-more needs its footer switched to the failed state here; refresh errors are
        // left to the base class.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner that a refresh may have started, so it does not keep spinning without a
        // network.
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
        // If the URL check fails, nothing is sent, the spinner is not shown and load-more stays as
        // it was.
        if (netHelper.checkUrl(getUrl())) {
            mAdapter.setEnableLoadMore(false);
            mSwipeRefreshLayout.setRefreshing(true);
            netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
        }
    }

    /**
     * State text maps to lisomission; any text other than those three leaves the previous value in
     * place. For example, state "是", no keyword and mPage 1 give
     * "...&lisomission=1&searchText=&page=1".
     */
    protected String getUrl() {
        if (state_tv.getText().equals("") || state_tv.getText().equals("全部")) {
            lisomission = "";
        } else if (state_tv.getText().equals("") || state_tv.getText().equals("是")) {
            lisomission = "1";
        }else if (state_tv.getText().equals("") || state_tv.getText().equals("否")) {
            lisomission = "0";
        }

        return HttpManager.zhongr_getCompanyList+"?token="+token+"&lisomission="+ lisomission +"&searchText="+keyName+"&page=" + mPage;
    }

    /**
     * No body parameters are sent; every query value travels in the URL from getUrl.
     */
    protected String getParameter() {
        return null;
    }
    @Override
    public void onLoadMoreRequested() {
        // When the URL check fails, the footer shows a failure instead of waiting, so the user can
        // retry.
        if (netHelper.checkUrl(getUrl())) {
            mSwipeRefreshLayout.setEnabled(false);
            netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
        } else {
            mAdapter.loadMoreFail();
        }
    }
    /**
     * Parses the whole JSON into DeptOrganizationListBean and returns only its data rows.
     */
    protected List parseList(String data) {
        DeptOrganizationListBean livebarListBean = GsonTools.changeGsonToBean(data, DeptOrganizationListBean.class);

        return livebarListBean.getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs when returning from the department screen, so the list restarts at page 1 and
        // drops any appended pages.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Binds each department row into a row layout that has more fields than this report fills.
     */
    public class DeductionBorrowMoneyStatisticsListAdapter extends BaseQuickAdapter<DeptOrganizationListBean.DataBean, AutoBaseViewHolder> {
        private Context mContext;


        public DeductionBorrowMoneyStatisticsListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            this.mContext = context;

        }

        @Override
        protected void convert(AutoBaseViewHolder helper, DeptOrganizationListBean.DataBean item) {
            // Shows the department name and its three counts, then hides three sections of the row
            // layout that this report does not use.
            helper.setText(R.id.item_one_left_tv, "部门:" + item.getText())
                    .setText(R.id.item_two_left_tv, "编制人数:" + item.getAuthorCount())
                    .setText(R.id.item_three_left_tv, "到岗人数:"+item.getEmplCount())
                    .setText(R.id.item_eight_left_tv, "编制差异:"+item.getVacancyCount())
                    .setGone(R.id.item_top_bottom_ll, false)
                    .setGone(R.id.item_two_bottom_ll, false)
                    .setGone(R.id.item_bottom_two_ll, false);
        }


    }

}
