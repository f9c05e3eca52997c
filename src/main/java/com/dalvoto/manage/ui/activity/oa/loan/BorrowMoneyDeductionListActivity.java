/*
 * Shows a paged list of reimbursements deducted against one loan application, chosen by the
 * borrowApplyID, startTime and endTime passed in the launching Intent. Request id 1 loads the
 * first page, from pull-to-refresh or onResume. Request id 2 appends the next page when the
 * adapter asks for more. Replies arrive in onResponse, failures in onError, and onAfter restores
 * the refresh and load-more widgets for each id. mPage is the shared paging state: onRefreshData
 * resets it, each non-empty page advances it, and getUrl puts it into the query. Tapping a row
 * opens a travel-cost or a general-cost detail screen, chosen by the row's btype.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.loan.BorrowMoneyDeductionListBean;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class BorrowMoneyDeductionListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * These fields are package-private so the generated ViewBinder in the same package can assign
     * them.
     */
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;  @BindView(R.id.total_reimbursement_tv)
    TextView total_reimbursement_tv;
    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    /**
     * One-based number of the next page to request. It is reset to 1 on refresh and raised only
     * after a page returns rows.
     */
    protected int mPage = 1;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected View emptyView;

    private int totalPage;
    private String startTime="",endTime="";
    /**
     * The token is read once when the activity object is created. getUrl reuses this value, so
     * later changes to the stored token are not seen.
     */
    private String token= SPUtils.getString("token","");
    private String deptId="";
    /**
     * Holds the whole parsed first-page response; initData reads the total amount from its message
     * part.
     */
    private BorrowMoneyDeductionListBean messageBean;
    private List<BorrowMoneyDeductionListBean.DataBean> borrowMoneyDeductionListBean;

    private String borrowApplyID="";

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText(R.string.borrow_money_deduction_detail_title);
        left_bar_ll.setOnClickListener(this);
        Intent intent=getIntent();
        // The launching Intent must carry extras. A missing key leaves a null that getUrl would
        // concatenate as the text null.
        borrowApplyID=intent.getExtras().getString("borrowApplyID");
        startTime=intent.getExtras().getString("startTime");
        endTime=intent.getExtras().getString("endTime");
        mAdapter = new BorrowMoneyDeductionListAdapter(this);
        mAdapter.openLoadAnimation();
        // Ties load-more to this RecyclerView, so scrolling near the end calls
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more starts as soon as the list is within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh reloads from page 1 through the same path as the initial load.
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
        // isRefreshEveryTime returns true here, so the first load comes from onResume instead.
        // This avoids sending two requests at startup. A subclass returning false loads once here.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

   /**
    * The position indexes the adapter's current data. The row's id is passed under the key "id". A
    * btype of "0" opens the travel-cost detail and any other value opens the general-cost detail.
    */
   protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position){
        Bundle bundle=new Bundle();
       BorrowMoneyDeductionListBean.DataBean dataBean=(BorrowMoneyDeductionListBean.DataBean)adapter.getData().get(position);
       bundle.putString("id",dataBean.getId());
       if(dataBean.getBtype().equals("0")){
           startActivity(ApproveFormTravelCostDetial.class,bundle);
       }else{
           startActivity(ApproveFormCostDetail.class,bundle);
       }

    }

    protected void setRecyclerViewManager(){
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_borrow_money_deduction_list;
    }

    /**
     * Shows the total followed by the yuan sign, for example a totalPrice of 1200.5 shows
     * "1200.5元". The text is left as it was when no response has been parsed yet.
     */
    public void initData() {
        if(messageBean!=null){
            total_reimbursement_tv.setText(messageBean.getMessage().getTotalPrice()+"元");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    /**
     * Reuses a generic multi-row item layout: convert fills four labelled lines and a footer, then
     * hides the two sections this list does not use.
     */
    public class BorrowMoneyDeductionListAdapter extends BaseQuickAdapter<BorrowMoneyDeductionListBean.DataBean, AutoBaseViewHolder> {
        private Context mContext;

        public BorrowMoneyDeductionListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, BorrowMoneyDeductionListBean.DataBean item) {
            String borrowMoneyDeductionListSource="";
            // The same btype rule as the click handler: "0" is labelled as a travel expense
            // reimbursement, anything else as a plain expense reimbursement.
            if(item.getBtype().equals("0")){
                borrowMoneyDeductionListSource="报销来源:差旅费用报销";
            }else{
                borrowMoneyDeductionListSource="报销来源:费用报销";
            }
            helper.setText(R.id.item_one_left_tv,borrowMoneyDeductionListSource)
                    .setText(R.id.item_two_left_tv,"序列号:"+item.getSerialNum())
                    .setText(R.id.item_three_left_tv,"报销金额:"+item.getTotalPrice())
                    .setText(R.id.item_eight_left_tv,"抵扣金额:"+item.getDeductPrice())
                    .setText(R.id.item_nine_left_tv,item.getEmployeeName()+"  "+item.getApplyTime())
                    .setTextColor(R.id.item_nine_left_tv,getResources().getColor(R.color.list_bottom))
                    .setGone(R.id.item_top_bottom_ll,false)
                    .setGone(R.id.item_two_bottom_ll,false);
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Id 1 replaces the list and refreshes the total. Id 2 appends rows and drives the
        // load-more footer state.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // The same data string is parsed twice: once for the row list and once as the
                    // whole bean for the total.
                    borrowMoneyDeductionListBean = (List<BorrowMoneyDeductionListBean.DataBean>) parseList(response.getData());
                    messageBean = response.getDataBean(BorrowMoneyDeductionListBean.class);
                    if (borrowMoneyDeductionListBean != null && borrowMoneyDeductionListBean.size() > 0) {
                        // After page 1 succeeds, mPage becomes 2, so the next load-more asks for
                        // page 2.
                        mPage++;
                        mAdapter.setNewData(borrowMoneyDeductionListBean);
                        initData();
                    } else {
                        // An empty list makes the adapter show emptyView, and the total is still
                        // refreshed.
                        mAdapter.setNewData(new ArrayList());
                        initData();
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 is treated as an expired login. Every collected activity is closed,
                    // the login screen opens, and this one finishes.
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
                    List<?> dataList = parseList(response.getData());
                    // An empty page marks the end, so the adapter stops asking for more and mPage
                    // stays where it is.
                    if (dataList != null && dataList.size() > 0) {
                        mAdapter.addData(dataList);
                        // Completing the load lets the adapter request the following page on the
                        // next scroll.
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only id 2 has a load-more footer waiting on the result; marking it failed lets the user
        // retry.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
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
        // mPage must be reset before getUrl runs so the query asks for page=1.
        mPage = 1;
        // When the URL check fails, the method returns before disabling load-more or showing the
        // spinner, so no widget is left waiting.
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(),  null);
    }

    protected String getUrl(){
        // Builds the whole request as a query string. With borrowApplyID "B1", empty times and
        // mPage 2, it ends "&borrowApplyID=B1&startTime=&endTime=&page=2".
        return HttpManager.get_LC_BorrowMoneyDeductionList+"?token="+token+"&borrowApplyID="+borrowApplyID+"&startTime="+startTime+"&endTime="+endTime+"&page="+mPage;
    }
    @Override
    public void onLoadMoreRequested() {
        // A failed URL check marks the footer as failed instead of leaving it loading.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Swipe is disabled while a page is appended so a refresh cannot reset mPage mid-request;
        // onAfter re-enables it.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Parses the response into BorrowMoneyDeductionListBean and returns only its data list. Both
     * response branches use this, so changing the list format means changing it here.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, BorrowMoneyDeductionListBean.class).getData();
    }
    /**
     * Returning null means the request carries no parameters beyond the query string built by
     * getUrl.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Returning true reloads page 1 on every resume, including the first one after creation.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
