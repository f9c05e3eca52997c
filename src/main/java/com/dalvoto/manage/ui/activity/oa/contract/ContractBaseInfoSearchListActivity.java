/*
 * Shows a paged, pull-to-refresh list of contracts filtered by start date, end date, contract type
 * and keyword, and opens a contract detail screen when a row is tapped. Every request goes through
 * the inherited netHelper with an id that routes the reply: 1 for a first page from onRefreshData,
 * 2 for the next page from onLoadMoreRequested, and 3 for the contract-type options. onResponse
 * parses each reply and fills the adapter, onAfter resets the refresh and load-more state, and
 * onError marks a failed page load. mPage is shared by all list paths: getUrl reads it to build
 * the query, and the success handlers advance it.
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
 * 类    名：ContractBaseInfoSearchListActivity
 * 功能描述：合同查询列表
 */
public class ContractBaseInfoSearchListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {


    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected BaseQuickAdapter mAdapter;
    /**
     * Page number put into the next list URL. onRefreshData resets it to 1, and it rises only
     * after a non-empty page arrives, so once the first page loads it already points at page 2.
     */
    protected int mPage = 1;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;//返回
    @BindView(R.id.title_tv)
    TextView title_tv;//标题
    @BindView(R.id.common_double_top_left_ll)
    LinearLayout common_double_top_left_ll;//开始时间
    @BindView(R.id.common_double_top_center_ll)
    LinearLayout common_double_top_center_ll;//结束时间
    @BindView(R.id.common_double_top_right_ll)
    LinearLayout common_double_top_right_ll;//合同类型
    @BindView(R.id.common_double_top_left_tv)
    TextView common_double_top_left_tv;//开始时间
    @BindView(R.id.common_double_top_center_tv)
    TextView common_double_top_center_tv;//结束时间
    @BindView(R.id.common_double_top_right_tv)
    TextView common_double_top_right_tv;//合同类型
    @BindView(R.id.common_double_bottom_key_et)
    EditText common_double_bottom_key_et;//搜索输入框
    @BindView(R.id.common_double_bottom_search_tv)
    TextView common_double_bottom_search_tv;//搜索
    /**
     * Holds only the last first-page result; load-more pages are added to the adapter but not to
     * this list.
     */
    private List<ContractBaseInfoListBean.DataBean> contractBaseInfoListBean;
    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;//数据
    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;//刷新
    /**
     * Filter values sent in every list URL. They start empty, so blank filter parameters are sent
     * until the user sets them.
     */
    private String starttime="";
    private String endtime="";
    /**
     * Read once when the activity object is created, so a token saved later is not seen by this
     * instance.
     */
    private String token = SPUtils.getString("token","");
    private int totalPage;
    private String state="";
    private String deptId="";
    /**
     * Changed only when search is tapped, so typing without tapping search leaves the query as it
     * was.
     */
    private String keyName="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_base_info_search_list;
    }
    @Override
    protected void initView() {
        // The views must be bound before any of the setup below touches them.
        ButterKnife.bind(this);
        title_tv.setText("合同报表查询");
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
        // Tying load-more to the recycler makes the adapter call onLoadMoreRequested as the user
        // scrolls toward the end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // An auto-load size of 1 asks for the next page only when the very last item is reached.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        //设置数据的刷新
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        //设置列表的样式
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ContractBaseInfoSearchListActivity.this.onItemClickListener(adapter, view, position);
            }
        });
        // When isRefreshEveryTime is true, loading moves to onResume. Here it returns false, so
        // the first page is requested once, from initView.
        if (!isRefreshEveryTime()){
            onRefreshData();
        }
    }
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position){
        Bundle bundle=new Bundle();
        // Each row is cast to the bean type the adapter holds. Its id, together with detail type
        // "3", is passed to the detail screen.
        ContractBaseInfoListBean.DataBean itemData= (ContractBaseInfoListBean.DataBean) adapter.getData().get(position);
        bundle.putString("contractDetailType","3");
        bundle.putString("id",itemData.getId());
        startActivity(ContractDetailActivity.class,bundle);
    }
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:
                // showShiftSelect receives the same text view that getUrl later reads as the start
                // date. The end-date case below passes the center text view the same way.
                UIUtils.showShiftSelect(ContractBaseInfoSearchListActivity.this,common_double_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(ContractBaseInfoSearchListActivity.this,common_double_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:
                // Fetches the contract-type options with request id 3. The reply opens a selection
                // dialog in onResponse.
                netHelper.getOrPostRequest(3, getContractCategoryList(), getParameter(), null);
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only keyword clears the search, so spaces alone are never
                // sent as searchText.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")){
                    keyName=common_double_bottom_key_et.getText().toString().trim();
                }else {
                    keyName="";
                }
                // Every search restarts from page 1, even with an unchanged keyword, so the filter
                // widgets are read again.
                onRefreshData();
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id){
            case 1:
                if (response.getCode() == 200) {
                    // Case 1 replaces the whole list. A null or empty result sets an empty list,
                    // which lets the adapter show the empty view set in initView.
                    List<?> beanList = parseList(response.getData());
                    contractBaseInfoListBean = (List<ContractBaseInfoListBean.DataBean>) beanList;
                    if (beanList != null && beanList.size() > 0) {
                        // Advancing here makes the next load-more ask for page 2.
                        mPage++;
                        mAdapter.setNewData(contractBaseInfoListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    //校验token
                    isNotTwohundred(response);
                    // Code 103 closes all collected activities and opens login, after
                    // isNotTwohundred has handled the non-200 reply.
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
                    List<?> loadMoreBeanList = parseList(response.getData());
                    // A page with rows is appended and the footer is marked complete. An empty
                    // page calls loadMoreEnd, which ends paging until the next refresh resets it.
                    if (loadMoreBeanList != null && loadMoreBeanList.size() > 0) {
                        mAdapter.addData(loadMoreBeanList);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    //校验token
                    mAdapter.loadMoreFail();
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(ContractBaseInfoSearchListActivity.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 3:
                if (response.getCode() == 200) {
                    //解析数据
                    UIUtils.showSelectDialog(ContractBaseInfoSearchListActivity.this, UIUtils.getDiaLog(parseList1(response.getData())), common_double_top_right_tv);
                } else {
                    // Any failure of the type lookup shows the server message and closes this
                    // screen; code 103 also clears the collected activities and opens login.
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
    /**
     * Renders one contract per row in a shared item layout. It fills labelled rows, shows the
     * amount rows and hides the approval-step row.
     */
    public class ContractDraftyApplyListAdapter extends BaseQuickAdapter<ContractBaseInfoListBean.DataBean, AutoBaseViewHolder> {
        private Context mContext;

        public ContractDraftyApplyListAdapter(Context context) {
            super(R.layout.item_contract_drafty_apply_list);
            mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ContractBaseInfoListBean.DataBean item) {
            helper.setText(R.id.item_one_right_tv, item.getSerialNum())//合同编号
                    .setText(R.id.item_two_right_tv, item.getContractName())//合同名称
                    .setText(R.id.item_three_right_tv, item.getCustomerName());//客户名称
                //有效期
                if (item.getTimeLimitMode().equals("0")){
                    // Only time-limit mode "0" fills the validity row: start date "A" and end date
                    // "B" show as "A~B". Every other mode passes false to setGone for that row and
                    // leaves its text unset.
                    helper.setGone(R.id.item_four_ll,true)
                            .setText(R.id.item_four_right_tv,item.getStartDate()+"~"+item.getEndDate());
                } else {
                    helper.setGone(R.id.item_four_ll,false);
                }
                    // Income mode and contract state codes each choose their text colour through
                    // setApplyStateColor, while the matching ...Text getters supply the label
                    // shown. The amounts are appended straight after their Chinese labels.
                    helper.setText(R.id.item_five_right_tv, item.getDirectorEmplName())//负责人
                    .setText(R.id.item_six_right_tv, item.getIncomeExpensesModeText())//收支方式
                    .setTextColor(R.id.item_six_right_tv,UIUtils.setApplyStateColor(item.getIncomeExpensesMode(),ContractBaseInfoSearchListActivity.this))//申请状态颜色
                    .setText(R.id.item_seven_right_tv, item.getCategoryName())//合同类型
                    //合同状态
                    .setText(R.id.item_eight_left_tv,"合同状态:")
                    .setText(R.id.item_eight_right_tv, item.getContractStateText())
                    .setTextColor(R.id.item_eight_right_tv,UIUtils.setApplyStateColor(item.getContractState(),ContractBaseInfoSearchListActivity.this))//申请状态颜色
                    .setGone(R.id.item_nine_ll, false)                                    //审批步骤
                    .setText(R.id.item_eleven_left_tv, "签订日期:" + item.getSignDate())//签订日期
                    .setGone(R.id.item_fourteen_ll,true)
                    .setText(R.id.item_fourteen_left_tv, "合同总金额:" + item.getContractPrice())//合同金额
                    .setGone(R.id.item_twelve_ll,true)
                    .setText(R.id.item_twelve_left_tv, "支付金额:" + item.getSumPaymentRecords())//支付金额
                    .setGone(R.id.item_thirteen_ll,true)
                    .setText(R.id.item_thirteen_left_tv, "剩余金额:" + item.getBalance());//剩余金额
        }
    }
    /**
     * mPage is reset before checkUrl because getUrl copies the filter widgets only for page 1.
     * Load-more stays off until onAfter handles id 1, so a page-2 request cannot overlap the
     * refresh.
     */
    public void onRefreshData() {
        mPage = 1;
        // When checkUrl rejects the URL, nothing is sent and the spinner is never started.
        if (!netHelper.checkUrl(getUrl()))
            return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    //url地址
    protected String getUrl() {
        // A page-1 call copies the filter widgets into the fields, and load-more pages keep them.
        // The contract type is read from the picker's hint, not its text, and state
        // keeps its previous value while the hint is still the placeholder "合同类型".
        if (mPage == 1) {
            starttime=common_double_top_left_tv.getText().toString();
            endtime=common_double_top_center_tv.getText().toString();
            if (!common_double_top_right_tv.getHint().toString().equals("合同类型")){
                state=common_double_top_right_tv.getHint().toString();
            }
        }
        // For example, with token t, keyword abc, no type ever chosen, no dates and mPage 2, the
        // query ends "?token=t&searchText=abc&state=&startTime=&endTime=&page=2".
        return HttpManager.getContractBaseInfoSearchList+ "?token=" + token + "&searchText=" + keyName + "&state=" + state+"&startTime="+starttime+"&endTime="+endtime+"&page="+mPage;
    }
    public String getContractCategoryList() {
        return HttpManager.getContractCategoryList+ "?token=" + token ;
    }
    //参数
    protected String getParameter() {
        // All filters travel in the query built by getUrl, so every request here passes null
        // parameters.
        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        // The URL is built for the current mPage, and a rejected one marks the footer failed.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is disabled while a page loads and enabled again in onAfter for id 2.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Case 1 needs nothing beyond the base handling. Case 2 puts the footer into its failed
        // state.
        switch (id) {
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
        // Turns off the refresh spinner if it is showing when the base class reports no network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    protected List<?> parseList(String data) {
        // Parses the list reply into ContractBaseInfoListBean and returns its data rows. Both
        // first pages and later pages use it.
        return GsonTools.changeGsonToBean(data, ContractBaseInfoListBean.class).getData();
    }
    public static List<?> parseList1(String data){
        // Parses the contract-type reply into CountBeanList rows for the selection dialog.
        List<CountBeanList.DataBean> beanList = GsonTools.changeGsonToBean(data, CountBeanList.class).getData();
        return beanList;
    }
    //是否每次都刷新
    protected boolean isRefreshEveryTime() {
        // Subclasses can return true to reload page 1 on every onResume instead of once from
        // initView.
        return false;
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Once a first-page request ends, the spinner stops and load-more is turned back
                // on.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only when isRefreshEveryTime returns true; with the false value here, resuming
        // keeps the current list.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
