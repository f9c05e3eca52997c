/*
 * Shows a paged list of per-employee cost reimbursement totals, filtered by a date range, a
 * department and a search keyword, with the overall sum above the list. initView wires the views
 * and the adapter. A refresh (request code 1) reads the filters through getUrl and asks for page
 * 1, and each load-more request (code 2) asks for the next page through getPageUrl, reusing the
 * filters stored by the last refresh. onResponse branches on that code: code 1 replaces the list
 * and the total, code 2 appends. onAfter then restores the swipe and load-more states that the two
 * requests switch off. mPage is shared by both paths, and a department picked on another screen
 * comes back through an EventBus event.
 */
package com.dalvoto.manage.ui.activity.oa.loan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.dalvoto.manage.model.bean.OA.loan.CostPaidStatisticsListBean;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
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
import org.greenrobot.eventbus.Subscribe;

public class CostPaidStatisticsListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,View.OnClickListener{
    protected BaseQuickAdapter mAdapter;

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;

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
    TextView common_double_top_right_tv;  ///选择部门布局

    @BindView(R.id.common_double_bottom_key_et)
    EditText common_double_bottom_key_et;//输入框
    @BindView(R.id.common_double_bottom_search_tv)
    TextView common_double_bottom_search_tv;//搜索

    @BindView(R.id.total_cost_paid_tv)
    TextView total_cost_paid_tv;//总费用

    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;

    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * Number of the next page to request: set to 1 on each refresh and raised by one after every
     * non-empty page, so after the first page loads, load more asks for page=2.
     */
    protected int mPage = 1;

    private int totalPage;

    private String starttime="";
    private String endtime="";

    private List<CostPaidStatisticsListBean.DataBean> costPaidStatisticsListBean;
    private  CostPaidStatisticsListBean messageBean;
    /**
     * Read once, when the activity object is created, so a token stored later is not seen by this
     * instance.
     */
    private String token= SPUtils.getString("token","");
    private String deptId="";
    private String keyName="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cost_paid_statistics_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        title_tv.setText("费用报销统计");

        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        // Fills the start and end date views, which getUrl reads as startTime and endTime. It must
        // run before the first refresh.
        UIUtils.getDateRang(common_double_top_left_tv,common_double_top_center_tv,2,6);

        common_double_bottom_key_et.setHint(R.string.empl_welfare_statistics_detail_search);
        common_double_bottom_search_tv.setOnClickListener(this);

        mAdapter = new CostPaidStatisticsListAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // The parent is passed only so that layout params can be resolved; attachToRoot false
        // leaves the adapter to show the view when the list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Asks for the next page once the last item is reached.
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefreshData);
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // isRefreshEveryTime returns true here, so nothing loads at this point and the first
        // request comes from onResume, which follows initView.
        if (!isRefreshEveryTime())
            onRefreshData();

    }

    /**
     * The detail screen gets the range of the last refresh (set in getUrl), not whatever the date
     * views show now if they were changed since.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("userID",((CostPaidStatisticsListBean.DataBean)adapter.getData().get(position)).getUserID());
        bundle.putString("startTime",starttime);
        bundle.putString("endTime",endtime);
        startActivity(CostPaidStatisticsDetailListActivity.class,bundle);
    }
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }
    /**
     * Does nothing until a refresh response has set messageBean. The sum is shown with the "元"
     * suffix.
     */
    public void initData(){
        if(messageBean!=null){
            total_cost_paid_tv.setText(messageBean.getMessage().getSumPaidPrice()+"元");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            //时间选择
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, common_double_top_center_tv);
                break;
            // The chosen department does not come back as an activity result; it arrives through
            // getEventBus, and onResume's refresh then applies it.
            case R.id.common_double_top_right_ll://部门
                Bundle bundle=new Bundle();
                bundle.putString("role","all");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.common_double_bottom_search_tv:
                // The keyword changes only when search is tapped, so a swipe refresh reuses the
                // last searched text, and input made only of spaces becomes an empty filter.
                if(!common_double_bottom_key_et.getText().toString().trim().equals("")){
                    keyName=common_double_bottom_key_et.getText().toString().trim();
                }else {
                    keyName="";
                }
                onRefreshData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int method) {
        switch (method) {
            // Refresh result: on code 200 the list and the message bean (which holds the total)
            // are both parsed from the same response. A non-empty list replaces the adapter data
            // and moves mPage from 1 to 2, while an empty list clears the adapter so that the
            // empty view shows. The total is updated in both cases.
            case 1: {
                if (response.getCode() == 200) {
                    response.getData();
                    costPaidStatisticsListBean = (List<CostPaidStatisticsListBean.DataBean>) parseList(response.getData());
                    messageBean=response.getDataBean(CostPaidStatisticsListBean.class);
                    if (costPaidStatisticsListBean != null && costPaidStatisticsListBean.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(costPaidStatisticsListBean);
                        initData();
                    } else {
                        mAdapter.setNewData(new ArrayList());
                        initData();
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every tracked activity and returns to login, after
                    // isNotTwohundred has handled the response.
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                    return;
                }
            }
            break;
            // Load-more result: loadMoreComplete lets the adapter ask again, while an empty page
            // calls loadMoreEnd, which stops further requests until the next refresh turns load
            // more back on.
            case 2: {
                if (response.getCode() == 200) {
                    List<?> beanList = parseList(response.getData());
                    if (beanList != null && beanList.size() > 0) {
                        mAdapter.addData(beanList);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // The failed state is set before the 103 check, so the footer is reset even
                    // when the screen is about to close.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                        return;
                    }
                    return;
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int method) {
        super.onError(call, e, method);
        // Only the load-more footer needs resetting here; a refresh failure is left to the base
        // class.
        if (method == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner started in onRefreshData, since no response will arrive to stop it.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int method) {
        super.onAfter(method);
        switch (method) {
            case 1: {
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            }
            break;
            case 2: {
                mSwipeRefreshLayout.setEnabled(true);
            }
            break;
            default:
                break;
        }
    }
    @Override
    public void onRefreshData() {
        // mPage is reset before getUrl runs, because getPageUrl reads it into the page parameter.
        // If checkUrl rejects the URL, load more stays as it was and no spinner shows.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }
    protected boolean isRefreshEveryTime() {
        return true;
    }
    /**
     * With no body parameters, every filter travels in the query string built by getPageUrl.
     */
    protected String getParameter() {
        return null;
    }
    /**
     * The filters are read from the views on each refresh; the pages that follow keep them (see
     * getPageUrl). The department id is kept in the hint of the right-hand text view.
     */
    protected String getUrl() {
        starttime=common_double_top_left_tv.getText().toString();
        endtime=common_double_top_center_tv.getText().toString();
        // No department filter is sent while the text is empty or the hint is still the "部门"
        // placeholder, which getEventBus replaces with a real id.
        if(common_double_top_right_tv.getText().equals("")||common_double_top_right_tv.getHint().equals("部门")){
            deptId="";
        }else {
            deptId=common_double_top_right_tv.getHint().toString();
        }
        return getPageUrl();
    }

    /**
     * Builds the query from the stored fields. For example, keyName "", deptId "" and mPage 3 give
     * "...&searchText=&departId=&startTime=<start>&endTime=<end>&page=3".
     */
    private String getPageUrl() {
        return HttpManager.get_LC_CostPaidStatisticsList+
                "?token="+token+
                "&searchText="+keyName+
                "&departId="+deptId+
                "&startTime="+starttime+
                "&endTime="+endtime+
                "&page="+mPage;
    }
    @Override
    public void onLoadMoreRequested() {
        // Uses getPageUrl rather than getUrl, so filter views edited since the last refresh do not
        // leak into later pages of the same list.
        if (!netHelper.checkUrl(getPageUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getPageUrl(), getParameter(), null);
    }
    /**
     * Parses the whole response string as CostPaidStatisticsListBean and returns only its data
     * list.
     */
    protected List<?> parseList(String json) {
        return GsonTools.changeGsonToBean(json, CostPaidStatisticsListBean.class).getData();
    }
    @Override
    protected void onResume() {
        // Reloads page 1 each time the screen returns, for example after the department screen or
        // the detail screen closes.
        super.onResume();
        if (isRefreshEveryTime())
            onRefreshData();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it the bus would keep delivering
        // events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
    /**
     * 接受EventBus事件分发
     * 选择部门
     */
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only events of type "1" change the filter. The name is shown as text, and the id is kept
        // in the hint for getUrl to read.
        if (deptEvb.getType().equals("1")) {
            common_double_top_right_tv.setText(deptEvb.getDeptName());
            common_double_top_right_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===","选择部门"+deptEvb.getDeptId());
        }
    }


    /**
     * Uses a generic item layout. It fills three lines with name, department and total amount, and
     * hides the layout's other rows.
     */
    public class CostPaidStatisticsListAdapter extends BaseQuickAdapter<CostPaidStatisticsListBean.DataBean, AutoBaseViewHolder> {
        private Context mContext;
        public CostPaidStatisticsListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            mContext = context;
        }

        @Override
        protected void convert(final AutoBaseViewHolder helper, final CostPaidStatisticsListBean.DataBean item) {
            helper.setText(R.id.item_one_left_tv, "员工姓名:"+item.getEmployeeName())
                    .setText(R.id.item_two_left_tv, "部门:"+item.getDepartName())
                    .setText(R.id.item_three_left_tv, "总报销金额:" +item.getPaidPrice()+"元")
                    .setGone(R.id.item_top_bottom_ll,false)
                    .setGone(R.id.item_two_bottom_ll,false)
                    .setGone(R.id.item_bottom_one_ll,false)
                    .setGone(R.id.item_bottom_two_ll,false);
    }}
}
