/*
 * Shows a paged, date-filtered list of cost deductions for one borrow application and opens the
 * matching claim detail when a row is tapped. A refresh (from onResume, pull-to-refresh or the
 * search button) resets mPage to 1 and sends request id 1, while the adapter's load-more callback
 * sends request id 2 for the current mPage. Answers come back through onResponse and failures
 * through onError, and then onAfter restores the controls: id 1 stops the spinner and re-enables
 * load more, and id 2 re-enables pull-to-refresh. While a page loads, pull-to-refresh is disabled,
 * and while a refresh runs, load more is disabled.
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
import com.dalvoto.manage.model.bean.OA.loan.CostDeductionDetailListBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveFormCostDetail;
import com.dalvoto.manage.ui.activity.oa.ApproveFormTravelCostDetial;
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

import org.greenrobot.eventbus.EventBus;

public class CostDeductionDetailListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {


    /**
     * These fields are package-private because CostDeductionDetailListActivity$$ViewBinder in this
     * package writes them directly.
     */
    LinearLayout left_bar_ll;
    TextView title_tv;
    LinearLayout start_ll;
    LinearLayout end_ll;
    TextView start_tv;
    TextView end_tv;
    TextView seartch_tv;
    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Holds the last first-page result from onResponse; later pages go only to the adapter, so
     * this field holds just page one.
     */
    private List<CostDeductionDetailListBean.ListBean> costDeductionDetailListBean = null;

    protected BaseQuickAdapter mAdapter;
    /**
     * Number of the next page to request: a refresh resets it to 1, and each non-empty answer
     * raises it by one. Example: a refresh that returns rows leaves it at 2, so the first load
     * more asks for page=2, and a successful one moves it to 3.
     */
    protected int mPage = 1;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    private int totalPage;

    /**
     * Date filters sent with every request; they stay empty until getUrl finds real dates in
     * start_tv and end_tv.
     */
    private String starttime = "";
    private String endtime = "";
    /**
     * Read once when the activity object is created, so a token saved later is not seen by this
     * screen.
     */
    private String token = SPUtils.getString("token", "");
    private String borrowApplyID="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cost_deduction_detail_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The caller must put borrowApplyID in the extras; it limits every page request to that
        // application.
        borrowApplyID = getIntent().getExtras().getString("borrowApplyID");
        title_tv.setText(R.string.cost_deduction_detail_title);
        left_bar_ll.setOnClickListener(this);
        start_tv.setText(R.string.start_time);
        end_tv.setText(R.string.end_time);
        start_ll.setOnClickListener(this);
        end_ll.setOnClickListener(this);
        seartch_tv.setOnClickListener(this);

        // The adapter calls onLoadMoreRequested when the end of the list is reached, and it shows
        // the empty view whenever its data is empty, as after a refresh with no rows.
        mAdapter = new CostDeductionDetailLisAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this,mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        //设置加载更多
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        // 刷新
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(()->{onRefreshData();});
        setRecyclerViewManager();

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter,view,position);
            }
        });
        // With the default isRefreshEveryTime of true, onResume does the loading, so initView
        // skips it and the first page is not requested twice.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position){
        Bundle bundle = new Bundle();
        // Tapping a row opens the travel-expense detail when btype is "0" and the general expense
        // detail otherwise, passing the row id under the key "id".
        CostDeductionDetailListBean.ListBean listEntity = (CostDeductionDetailListBean.ListBean) adapter.getData().get(position);
        bundle.putString("id", listEntity.getId());
        if (listEntity.getBtype().equals("0")){
            startActivity(ApproveFormTravelCostDetial.class,bundle);
        }else {
            startActivity(ApproveFormCostDetail.class,bundle);
        }
    }

    protected void setRecyclerViewManager(){
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.end_ll:
                UIUtils.showShiftSelect(this,end_tv);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            // onLoadMoreRequested disables the swipe layout and onAfter(2) enables it again, so
            // its enabled state tells whether a page is in flight.
            case R.id.seartch_tv:
                // Like pull-to-refresh, search waits until a page in flight has arrived.
                if (mSwipeRefreshLayout.isEnabled()) {
                    onRefreshData();
                }
                break;
            case R.id.start_ll:
                UIUtils.showShiftSelect(this,start_tv);
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            // First page: the rows replace the adapter's data, and mPage moves to 2 only when rows
            // arrived; an empty result leaves mPage at 1 and shows the empty view.
            case 1:
                if (response.getCode() == 200) {
                    List<?> dispatchRecordEntities = parseList(response.getData());
                    costDeductionDetailListBean = (List<CostDeductionDetailListBean.ListBean>) dispatchRecordEntities;
                    if (dispatchRecordEntities != null && dispatchRecordEntities.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(costDeductionDetailListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 ends the session: the collector's activities are closed and the
                    // login screen is opened.
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                // Next page: the rows are appended and the footer is reset for another load. An
                // empty page calls loadMoreEnd, which stops further load-more requests, and a
                // non-200 answer marks the footer as failed.
                if (response.getCode() == 200) {
                    List<?> dispatchRecordEntities = parseList(response.getData());
                    if (dispatchRecordEntities != null && dispatchRecordEntities.size() > 0) {
                        mAdapter.addData(dispatchRecordEntities);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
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

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        switch (id) {
            // A failed first page gets only the base handling, while a failed next page marks the
            // footer as failed.
            case 1:
                break;
            case 2:
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Only the refresh spinner is reset here; the load-more footer and the pull-to-refresh
        // state are left as they are.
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
    public void onRefreshData(){
        // Page 1 and the current date filters are set before the URL is built. An invalid URL
        // returns before any control changes, so nothing is left spinning.
        mPage = 1;
        String url = getUrl();
        if (!netHelper.checkUrl(url)) {
            return;
        }
        // Load more stays off until onAfter(1), so no next page is requested against rows that are
        // about to be replaced.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1,url,getParameter(),null);
    }

    protected String getUrl(){
        // A label that still shows the placeholder literal means no date was picked, so the
        // previous value (empty at first) is kept.
        if (!start_tv.getText().toString().equals("开始时间")) {
            starttime = start_tv.getText().toString();
        }
        if (!end_tv.getText().toString().equals("结束时间")) {
            endtime = end_tv.getText().toString();
        }
        return getPageUrl();
    }

    private String getPageUrl(){
        // The dates of the last refresh, so the pages that follow match the rows shown.
        return HttpManager.get_LC_CostDeductionDetailList+"?"
                +"token="+ token
                +"&borrowApplyID="+borrowApplyID
                +"&startTime="+starttime
                +"&endTime="+endtime
                +"&page="+mPage;
    }
    /**
     * Returns no parameters; everything the server needs travels in the query string from
     * getPageUrl.
     */
    protected String getParameter(){
        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses getPageUrl rather than getUrl, so a date that was picked but not yet searched does
        // not leak into the next page.
        String url = getPageUrl();
        if (!netHelper.checkUrl(url)){
            // Marking the footer as failed keeps the adapter out of its loading state when no
            // request goes out.
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, url, getParameter(), null);
    }

    public class CostDeductionDetailLisAdapter extends BaseQuickAdapter<CostDeductionDetailListBean.ListBean, AutoBaseViewHolder> {

        private Context mContext;

        public CostDeductionDetailLisAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            mContext = context;

        }

        @Override
        protected void convert(AutoBaseViewHolder helper, CostDeductionDetailListBean.ListBean item) {
            // Binds one deduction row: the source label chosen from btype, then the serial number,
            // time, claimed, deducted and undeducted amounts, and the reason. The two hidden
            // sections of the item layout are not used by this list.
            helper.setText(R.id.item_one_left_tv, item.getBtype().equals("0")?"报销来源:差旅费用报销":"报销来源:费用报销")
                    .setText(R.id.item_two_left_tv, "序列号:"+item.getSerialNum())
                    .setText(R.id.item_three_left_tv, "申请时间:"+item.getCreateTime())
                    .setText(R.id.item_four_left_tv, "报销金额:"+item.getExpenseClaims())
                    .setGone(R.id.item_approve_ll,false)
                    .setText(R.id.meeting_state_title_tv, "抵扣金额:"+item.getDeductPrice())
                    .setGone(R.id.summary_state_ll,false)
                    .setText(R.id.item_eight_left_tv, "未抵扣金额:"+item.getNotDeductPrice())
                    .setText(R.id.item_nine_left_tv,"说明:"+ item.getReason());
        }
    }

    /**
     * Subclasses that return false load once from initView instead of on every resume.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Decodes data into CostDeductionDetailListBean with Gson and returns its list; onResponse
     * treats a null or empty list the same way.
     */
    protected List<?> parseList(String data){
        return GsonTools.changeGsonToBean(data, CostDeductionDetailListBean.class).getList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
