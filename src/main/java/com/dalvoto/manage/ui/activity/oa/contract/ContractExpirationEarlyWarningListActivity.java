/*
 * Shows a paged, filterable list of contracts nearing expiry and opens a contract's detail when a
 * row is tapped. initView binds the views, sets up the adapter and swipe refresh, and starts the
 * first load. onRefreshData and onLoadMoreRequested build a query URL from the filter fields and
 * mPage, and send it as request 1 or 2; tapping the contract type filter sends request 3. Results
 * come back through onResponse, keyed by these ids, and onAfter turns back on whichever gesture
 * was disabled while the request ran. mPage is shared state: a refresh resets it to 1, and every
 * page that returns rows increments it.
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
 * 合同到期预警列表
 *
 */

public class ContractExpirationEarlyWarningListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,View.OnClickListener{

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected BaseQuickAdapter mAdapter;
    /**
     * This is the page the next request asks for. After a first page that has rows it is 2, so the
     * first load-more asks for page 2.
     */
    protected int mPage = 1;//当前页码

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

    /**
     * Holds only the latest page-1 result; load-more pages are appended to the adapter, not to
     * this list.
     */
    private List<ContractBaseInfoListBean.DataBean> contractBaseInfoListBean;
    private int totalPage;
    private String starttime = "";
    private String endtime = "";
    /**
     * Read once, when the activity object is created, so every URL built by this instance carries
     * that same token.
     */
    private String token = SPUtils.getString("token","");
    /**
     * Filter values sent with every list request; an empty one is still sent as an empty query
     * parameter.
     */
    private String state = "";
    private String deptId = "";
    private String keyName = "";

    @Override
    protected void initView() {
        // Must run before any bound field below is used, since they are all null until then.
        ButterKnife.bind(this);
        title_tv.setText("合同到期预警列表");//标题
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
        mAdapter.openLoadAnimation();//开启item的加载动画
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated with the refresh layout as parent, which supplies its layout params, but not
        // attached; the adapter displays it when the list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);

        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());//设置底部加载更多的布局
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // 设置下拉刷新监听
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter,view,position);
            }
        });
        // With the default false, the first page loads here. A subclass returning true loads it in
        // onResume instead, so a given activity uses only one of the two paths.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        ContractBaseInfoListBean.DataBean dataBean = (ContractBaseInfoListBean.DataBean) adapter.getData().get(position);
        // The detail screen receives type "3" and the tapped contract's id through the bundle.
        bundle.putString("contractDetailType","3");
        bundle.putString("id",dataBean.getId());
        startActivity(ContractDetailActivity.class,bundle);//跳转
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_bar_ll://返回
                finish();
                break;
            case R.id.common_double_bottom_search_tv: //搜索
                // A blank or whitespace-only entry clears keyName, so the next page-1 request has
                // no search text; any other entry is stored trimmed.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")){
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                }else{
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.common_double_top_left_ll: //时间
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_center_ll: //时间
                UIUtils.showShiftSelect(this, common_double_top_center_tv);
                break;
            case R.id.common_double_top_right_ll: //合同类型
                // Fetches the category list as request 3; the choices are shown later, in
                // onResponse.
                netHelper.getOrPostRequest(3, getContractCategoryList(), getParameter(), null);
                break;
        }
    }
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1: //下拉刷新
                // On success the page replaces the adapter's data. mPage advances only when rows
                // came back, so an empty result leaves it at 1.
                if (response.getCode() == 200) {
                    String content = response.getData();
                    List<?> list = parseList(response.getData());
                    contractBaseInfoListBean = (List<ContractBaseInfoListBean.DataBean>) list;
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(contractBaseInfoListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response); //异常处理
                    // Code 103 closes every tracked activity through ActivityCollector, opens the
                    // login screen and closes this one.
                    if (response.getCode() == 103){ //证明token过期了
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2: //上拉加载
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    // Rows are appended and mPage advances, e.g. from 2 to 3. An empty page calls
                    // loadMoreEnd, so the adapter stops asking for more.
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }  else {
                    // The footer is marked failed before the shared error handling, so the user
                    // can retry the same page.
                    mAdapter.loadMoreFail();
                    isNotTwohundred(response); //异常处理
                    if (response.getCode() == 103){ //证明token过期了
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 3:
                if (response.getCode() == 200) {
                    // Builds a choice dialog from the category list and writes the choice into the
                    // right-hand filter view, whose hint getUrl reads on the next page-1 request.
                    UIUtils.showSelectDialog(this, UIUtils.getDiaLog(parseList1(response.getData())), common_double_top_right_tv);
                }else if (response.getCode() == 103){ //证明token过期了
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
        // Only a load-more failure needs the adapter reset here; refresh errors get no adapter
        // call in this method.
        if (id == 2) { //上拉加载
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Without a network no request runs, so the spinner started by onRefreshData is stopped
        // here.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Each gesture is disabled while the other's request runs, and this restores it: id 1
        // turns load-more back on and id 2 turns swipe refresh back on.
        switch (id) {
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);//下拉刷新完成后,打开上拉加载
                break;
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // Reset before the URL is built so getUrl re-reads the filter views. If checkUrl rejects
        // the URL, mPage stays 1 and nothing else changes.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);//下拉刷新的时候禁止上拉加载数据,
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Filters are read from the views for page 1 only, so a date picked after the last search
     * waits for the next refresh and load-more pages keep the list's filters; keyName changes only
     * when search is tapped.
     */
    protected String getUrl() {
        if (mPage == 1) {
            starttime = common_double_top_left_tv.getText().toString();
            endtime = common_double_top_center_tv.getText().toString();
            // The state filter changes only when the hint differs from the placeholder set in
            // initView. While the placeholder remains, state keeps its previous value.
            if (!common_double_top_right_tv.getHint().toString().equals("合同类型")){
                state = common_double_top_right_tv.getHint().toString();
            }
        }
        // Example: with mPage 2 and no filters set, the query ends in
        // "&startTime=&endTime=&page=2".
        return HttpManager.getContractExpirationEarlyWarningList + "?token=" + token +"&searchText="+ keyName + "&state=" + state + "&startTime=" + starttime + "&endTime=" + endtime + "&page=" + mPage;
    }

    public String getContractCategoryList(){  //获取合同类别
        // The category request carries only the token.
        return HttpManager.getContractCategoryList + "?token=" + token;
    }

    protected String getParameter() {
        // getUrl carries all the filters, and this returns null for every request.
        return null;
    }

    /**
     * Decides where the list loads: false loads once in initView, true loads on every onResume.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }
    @Override
    public void onLoadMoreRequested() {
        // Load-more keeps mPage as it is, so getUrl reuses the filters from the last page-1
        // request; a rejected URL marks the footer failed.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays off until onAfter handles id 2, so a refresh cannot reset mPage
        // mid-load.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected List<?> parseList(String response) {
        // Gson maps the response's data string to the bean, and the bean's data list becomes the
        // page's rows.
        ContractBaseInfoListBean contractBaseInfoListBean = GsonTools.changeGsonToBean(response, ContractBaseInfoListBean.class);
        return contractBaseInfoListBean.getData();
    }
    /**
     * Fills one list row per contract from the item layout, showing or hiding optional rows.
     */
    public class ContractDraftyApplyListAdapter extends BaseQuickAdapter<ContractBaseInfoListBean.DataBean, AutoBaseViewHolder> {

        private Context mContext;

        public ContractDraftyApplyListAdapter(Context context) {
            super(R.layout.item_contract_drafty_apply_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ContractBaseInfoListBean.DataBean data) {
            helper.setText(R.id.item_one_right_tv,data.getSerialNum())//合同编号
                    .setText(R.id.item_two_right_tv,data.getContractName())//合同名称
                    .setText(R.id.item_three_right_tv,data.getCustomerName());//客户名称
            // The validity row's visibility follows whether getTimeLimitMode equals "0"; only in
            // that mode is it filled with the start and end dates joined by "~".
            if (data.getTimeLimitMode().equals("0")){
                helper.setGone(R.id.item_four_ll,true)
                        .setText(R.id.item_four_right_tv,data.getStartDate()+"~"+data.getEndDate());//有效期限
            } else {
                helper.setGone(R.id.item_four_ll,false);
            }
            helper.setText(R.id.item_five_right_tv,data.getDirectorEmplName())//合同负责人
                    .setText(R.id.item_six_right_tv,data.getIncomeExpensesModeText())//收支类型
                    .setTextColor(R.id.item_six_right_tv,UIUtils.setApplyStateColor(data.getIncomeExpensesMode(),ContractExpirationEarlyWarningListActivity.this))
                    .setText(R.id.item_seven_right_tv,data.getCategoryName())//合同类别
                    .setText(R.id.item_eight_right_tv,data.getContractPrice())//合同价格
                    .setGone(R.id.item_nine_ll,false)
                    .setGone(R.id.item_eleven_ll,false)
                    .setGone(R.id.item_twelve_ll,true)
                    .setText(R.id.item_twelve_left_tv,"剩余到期天数:")
                    .setText(R.id.item_twelve_right_tv,data.getRemindDays())//剩余到期天数
                    .setTextColor(R.id.item_twelve_right_tv,getResources().getColor(R.color.list_cell_keyword_red_color))
                    .setGone(R.id.item_thirteen_ll,true)
                    .setText(R.id.item_thirteen_left_tv,"签订日期:"+data.getSignDate());//签订日期
        }
    }

    /**
     * Parses the category response into CountBeanList and returns its data for the choice dialog;
     * it is static because it uses no activity state.
     */
    public static List<?> parseList1(String response) {
        CountBeanList countBeanList = GsonTools.changeGsonToBean(response, CountBeanList.class);
        return countBeanList.getData();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on every resume only when a subclass opts in through isRefreshEveryTime.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_expiration_early_warning_list;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
