/*
 * Shows a paged, filterable list of contracts, requested with type=2, and opens a contract's
 * detail when a row is tapped. initView binds the views, builds the adapter and wires clicks,
 * pull-to-refresh and load-more. Because isRefreshEveryTime returns true, the loading is then
 * started by onResume through onRefreshData. Each request goes through netHelper with an id that
 * onResponse, onError and onAfter switch on: 1 refreshes page 1, 2 fetches the next page, and 3
 * fetches contract categories for the type filter. mPage is the shared page cursor, and getUrl
 * reads the filter views only when it is 1.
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
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Acts as its own load-more and click listener, so the adapter and every clickable header view
 * call back into this instance.
 */
public class ContractInvalidManageListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener
{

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
     * The page the next getUrl asks for. A refresh resets it to 1, and each non-empty page adds 1,
     * so after a refresh with data the first load-more requests page 2.
     */
    protected int mPage = 1;
    /**
     * These filter values are concatenated into every list URL, and an empty string sends an empty
     * parameter. Only a search click sets keyName.
     */
    private String starttime="";
    private String endtime="";
    /**
     * Read once, from the "token" key of SPUtils (default ""), when the instance is created.
     */
    private String token=SPUtils.getString("token","");
    private String state="";
    private String deptId="";
    private String keyName="";

    @Override
    protected void initView() {
        // Must run before any view field is used below.
        ButterKnife.bind(this);
        title_tv.setText("合同作废管理列表");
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
        // Passing mRecyclerView lets the adapter call onLoadMoreRequested when the list scrolls
        // near its end.
        mAdapter.setOnLoadMoreListener(this,mRecyclerView);
        // Inflated against the refresh layout but not attached, so it gets layout params and the
        // adapter can show it while its data is empty.
        emptyView = getLayoutInflater()
                .inflate(R.layout.view_empty, mSwipeRefreshLayout,false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1); //设置距离多少条开始加载更多

        /* 下拉刷新 **/
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // A row tap is routed to the overridable onItemClickListener.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
               onItemClickListener(adapter,view,position);
            }
        });
        //是否在界面创建时加载数据
        if(!isRefreshEveryTime())onRefreshData();
    }

    /**
     * The adapter's data only ever comes from parseList, so the cast to DataBean holds. The detail
     * screen receives contractDetailType "2" and the tapped item's id.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle b = new Bundle();
        ContractBaseInfoListBean.DataBean list = (ContractBaseInfoListBean.DataBean) adapter.getData().get(position);
        b.putString("contractDetailType","2");
        b.putString("id",list.getId());
        startActivity(ContractDetailActivity.class, b);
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
                // Hands the start-date view to UIUtils.showShiftSelect. getUrl reads this view's
                // text as startTime, so the new date applies from the next refresh, such as a
                // search click or a resume.
                UIUtils.showShiftSelect(this,common_double_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this,common_double_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:
                // Request 3 fetches the categories, and the selection dialog opens in onResponse
                // when the answer arrives.
                netHelper.getOrPostRequest(3, getContractCategoryList(), getParameter(), null);
                break;
            case R.id.common_double_bottom_search_tv: //搜索
                // keyName becomes the trimmed text, or "" when the box is blank. The list then
                // reloads from page 1.
                if(!common_double_bottom_key_et.getText().toString().trim().equals("")){
                    keyName= common_double_bottom_key_et.getText().toString().trim();
                }else {
                    keyName="";
                }
                onRefreshData();
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            //刷新
            case 1:
                if (response.getCode() == 200) {
                    List<?> dataList = parseList(response.getData());
                    contractBaseInfoListBean = (List<ContractBaseInfoListBean.DataBean>) dataList;
                    // Only a non-empty first page moves mPage from 1 to 2. An empty result
                    // installs an empty list so the empty view appears.
                    if(null != dataList && dataList.size()>0) {
                        mPage++;
                        mAdapter.setNewData(contractBaseInfoListBean);
                    }else{
                        mAdapter.setNewData(new ArrayList<>());
                    }
                }else {
                    isNotTwohundred(response);
                    // Code 103 closes every activity through ActivityCollector, opens the login
                    // screen and finishes this one.
                    if(response.getCode()==103){
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 3:  //类型
                if (response.getCode() == 200) {
                    // parseList1 reads the categories as a CountBeanList, UIUtils.getDiaLog turns
                    // them into dialog entries, and the dialog is bound to the type view whose
                    // hint getUrl reads as state.
                    UIUtils.showSelectDialog(this,UIUtils.getDiaLog(parseList1(response.getData())),common_double_top_right_tv);
                } else {
                    if(response.getCode()==103){
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }else{
                        UIUtils.showToast(response.getDes());
                        finish();
                    }

                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    List<?> dataList = parseList(response.getData());
                    // A non-empty page is appended, its footer reset and mPage advanced. An empty
                    // page marks the end, so no further load-more is triggered.
                    if (null != dataList && dataList.size() > 0) {
                        mAdapter.addData(dataList);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd(); //加载结束没有数据
                    }
                } else {
                    // mPage is left unchanged on failure, so a retry asks for the same page.
                    mAdapter.loadMoreFail();
                    isNotTwohundred(response);
                    if(response.getCode()==103){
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
        // Only the load-more footer needs its failed state set here. Requests 1 and 3 rely on the
        // base handling alone.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Turns off the spinner that onRefreshData switched on, so it does not stay visible
        // without a network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false); //取消刷新
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Releases the locks set when each request started. Id 1 stops the spinner and re-enables
        // the load-more that onRefreshData disabled. Id 2 re-enables the pull-to-refresh that
        // onLoadMoreRequested disabled. Together they keep a refresh and a load-more from running
        // at once.
        switch (id) {
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // Reset before getUrl so that it re-reads the filter views. If checkUrl rejects the URL,
        // the method returns with mPage at 1 and leaves the load-more state as it was.
        mPage = 1;
        // 检查Url
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Stops a next-page request from racing the page 1 result.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    // 设置Url
    protected String getUrl() {
        // The filters are read from the views for page 1 only, so a load-more sends the filters of
        // the refresh it extends.
        if(mPage == 1){
            starttime=common_double_top_left_tv.getText().toString();
            endtime=common_double_top_center_tv.getText().toString();
            if(!common_double_top_right_tv.getHint().toString().equals("合同类型")){
                state=common_double_top_right_tv.getHint().toString();
            }
        }
        // Example: token "t", keyName "A1", no other filters and mPage 1 give the base URL
        // followed by "?token=t&searchText=A1&state=&startTime=&endTime=&type=2&page=1".
        return HttpManager.getContract_BaseInfoListWithType + "?token=" + token+"&searchText="+keyName+"&state=" +
                ""+state+"&startTime="+starttime+"&endTime="+endtime+"&type=2&page="+ mPage;
    }
    /**
     * The category list needs only the token.
     */
    public String getContractCategoryList(){
        return HttpManager.getContractCategoryList+"?token="+token;
    }

    @Override
    public void onLoadMoreRequested() {
        // 检查Url
        if (!netHelper.checkUrl(getUrl())) {
            // Putting the footer in its failed state lets the user trigger the load again.
            mAdapter.loadMoreFail();
            return;
        }
        // 请求下一页数据
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    //适配器设置
    public class ContractDraftyApplyListAdapter extends BaseQuickAdapter<ContractBaseInfoListBean.DataBean, AutoBaseViewHolder> {
        private Context mContext;

        public ContractDraftyApplyListAdapter(Context context) {
            super(R.layout.item_contract_drafty_apply_list);
            this.mContext = context;
        }

        /**
         * Fills one row from one DataBean, with rows one to three taking serial number, contract
         * name and customer name.
         */
        @Override
        protected void convert(AutoBaseViewHolder helper, ContractBaseInfoListBean.DataBean item) {
            helper.setText(R.id.item_one_right_tv, item.getSerialNum())
                    .setText(R.id.item_two_right_tv, item.getContractName())
                    .setText(R.id.item_three_right_tv, item.getCustomerName());
                // A time-limit mode of "0" shows row four with the dates joined as start~end. Any
                // other mode hides that row.
                if(item.getTimeLimitMode().equals("0")){
                    helper.setGone(R.id.item_four_ll,true).setText(R.id.item_four_right_tv, item.getStartDate()+ "~" + item.getEndDate());
                }else{
                    helper.setGone(R.id.item_four_ll,false);
                }
                // Row six's text colour is chosen by UIUtils.setApplyStateColor from the
                // income/expense mode. Rows nine and eleven are always hidden, and rows twelve and
                // thirteen show the operator and the operation time behind fixed labels.
                helper.setText(R.id.item_five_right_tv, item.getDirectorEmplName())
                    .setText(R.id.item_six_right_tv, item.getIncomeExpensesModeText())
                        .setTextColor(R.id.item_six_right_tv, UIUtils.setApplyStateColor(item.getIncomeExpensesMode(),ContractInvalidManageListActivity.this))
                    .setText(R.id.item_seven_right_tv, item.getCategoryName())
                    .setText(R.id.item_eight_right_tv, item.getContractPrice())
                    .setGone(R.id.item_nine_ll,false)
                    .setGone(R.id.item_eleven_ll,false)

                    .setGone(R.id.item_twelve_ll,true)
                    .setText(R.id.item_twelve_left_tv,"经办人:"+item.getOperatorEmplName())
                    .setGone(R.id.item_thirteen_ll,true)
                    .setText(R.id.item_thirteen_left_tv,"经办时间:"+item.getOperatorTime());
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_invalid_manage_list;
    }

    /**
     * Parses the whole response data string as a ContractBaseInfoListBean and returns its data
     * list, which both list responses use.
     */
    protected List<?> parseList(String json) {
        List<?> dataList = GsonTools.changeGsonToBean(json, ContractBaseInfoListBean.class).getData();
        return dataList;
    }
    /**
     * Static, and used only for the category response.
     */
    public static List<?> parseList1(String json) {
        CountBeanList newMineFormBean = GsonTools.changeGsonToBean(json, CountBeanList.class);
        return newMineFormBean.getData();
    }

    /**
     * When an override returns false, the list loads once in initView instead of on every resume.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;
    /**
     * Declared as a raw BaseQuickAdapter so that addData accepts the List<?> from parseList.
     */
    protected BaseQuickAdapter mAdapter;
    private List<ContractBaseInfoListBean.DataBean> contractBaseInfoListBean;
    private int totalPage;

    /** 如果有参数返回请重写此方法 **/
    protected String getParameter() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //是否每次回到界面时刷新数据
        if(isRefreshEveryTime())onRefreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
