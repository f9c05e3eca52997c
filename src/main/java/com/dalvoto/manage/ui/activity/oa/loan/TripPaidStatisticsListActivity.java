/*
 * Shows a paged list of travel-expense reimbursement totals per employee, filtered by a date
 * range, a department and a search text, with a grand total above the list. getUrl copies the
 * filters from the header views into fields when a refresh builds the first page's URL.
 * onRefreshData sends that URL as request 1, and onLoadMoreRequested sends later pages as request
 * 2 from the same fields. onResponse, onError and onAfter branch on that id to replace or append
 * rows and move mPage on. The department arrives over EventBus from a selection screen, and
 * tapping a row opens the per-employee detail screen.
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
import com.dalvoto.manage.model.bean.OA.loan.TripPaidStatisticsListBean;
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

public class TripPaidStatisticsListActivity  extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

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
    TextView common_double_top_right_tv;

    @BindView(R.id.common_double_bottom_key_et)
    EditText common_double_bottom_key_et;
    @BindView(R.id.common_double_bottom_search_tv)
    TextView common_double_bottom_search_tv;

    @BindView(R.id.total_cost_paid_tv)
    TextView total_cost_paid_tv;

    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * mPage is the next page to ask for: a refresh sets it to 1 and each non-empty reply adds 1,
     * so after the first page, load more asks for page 2, then page 3.
     */
    protected BaseQuickAdapter mAdapter;
    protected int mPage = 1;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;
    /**
     * starttime, endtime and deptId hold the filters copied by getUrl at the last refresh;
     * getPageUrl only reads them.
     */
    private String starttime="";
    private String endtime="";
    private List<TripPaidStatisticsListBean.DataBean> tripPaidStatisticsListBean;

    /**
     * The token is read once, when the activity object is created, and reused in every URL.
     */
    private String token= SPUtils.getString("token","");
    private  String deptId="";
    /**
     * keyName changes only when the search button is pressed, so text that is typed but not
     * searched does not filter the list.
     */
    private  String keyName="";

    /**
     * Holds the last refresh reply parsed as a whole bean; initData reads the grand total from it.
     */
    private TripPaidStatisticsListBean messageBean;


    @Override
    protected int getLayoutId(){
        return R.layout.activity_trip_paid_statistics_list;
    }


    @Override
    protected void initView() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        title_tv.setText("差旅费报销统计");
        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);//选择时间
        common_double_top_center_ll.setOnClickListener(this);//选择时间
        common_double_top_right_ll.setOnClickListener(this);//选择部门
        // Prefills the start and end date views before any request is sent, because getUrl reads
        // the date range from their text.
        UIUtils.getDateRang(common_double_top_left_tv,common_double_top_center_tv,2,6);
        common_double_bottom_key_et.setHint(R.string.empl_welfare_statistics_detail_search);
        common_double_bottom_search_tv.setOnClickListener(this);
        mAdapter = new TripPaidStatisticsListAdapter(this);
        mAdapter.openLoadAnimation();
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested as the list is
        // scrolled toward its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Inflated against the refresh layout with attach set to false, so it gets layout params
        // but is added only by the adapter, which shows it while the list has no rows.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull also goes through onRefreshData, so it restarts at page 1 with the filters
        // re-read.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns true here, so the first load is left to onResume and initView
        // sends no request of its own.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        //跳转到差旅费 报销 统计详情
        Bundle bundle=new Bundle();
        // The cast holds because the adapter's rows come only from parseList or an empty list.
        bundle.putString("userID", ((TripPaidStatisticsListBean.DataBean)adapter.getData().get(position)).getUserID());
        // The dates are those of the last refresh, which the shown rows were counted with.
        bundle.putString("startTime", starttime);
        bundle.putString("endTime", endtime);
        startActivity(TripPaidStatisticsDetailListActivity.class,bundle);
    }


    /**
     * 设置RecyclerViewManager
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    public void initData() {
        if (messageBean!=null){
            // The total comes from the reply's message part, separate from the rows, and the text
            // keeps its last value while messageBean is null.
            total_cost_paid_tv.setText(messageBean.getMessage().getSumTotalPrice()+"元");//总报销金额设置
        }
    }



    //选择跳转页面
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll://返回
                finish();
                break;
            case R.id.common_double_top_left_ll://开始时间
                // The chosen date only changes the text view; it takes effect at the next refresh
                // or search, when getUrl reads it.
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_center_ll://结束时间
                UIUtils.showShiftSelect(this, common_double_top_center_tv);
                break;
            case R.id.common_double_top_right_ll://选择部门
                Bundle bundle =new Bundle();
                // The chosen department comes back as a DeptEvb event, handled in getEventBus.
                bundle.putString("role","all");
                startActivity(SelectDeptListActivity.class,bundle);
                break;
            case R.id.common_double_bottom_search_tv://搜索
                // Like pull-to-refresh, search waits until a page in flight has arrived.
                if (!mSwipeRefreshLayout.isEnabled()) {
                    break;
                }
                // Blank or whitespace-only input clears the search filter instead of searching for
                // spaces.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")){
                    keyName=common_double_bottom_key_et.getText().toString().trim();
                }else {
                    keyName="";
                }
                onRefreshData();
                break;
        }
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Id 1 is the first page requested by onRefreshData, and id 2 is a later page requested by
        // onLoadMoreRequested.
        if (id == 1) {
            if (response.getCode() == 200) {
                String data=response.getData();
                tripPaidStatisticsListBean=(List<TripPaidStatisticsListBean.DataBean>) parseList(data);
                // messageBean is taken from the same reply through getDataBean and is used only
                // for the grand total.
                messageBean=response.getDataBean(TripPaidStatisticsListBean.class);
                //更新数据
                if (tripPaidStatisticsListBean!=null&&tripPaidStatisticsListBean.size()>0) {
                    mPage++;
                    mAdapter.setNewData(tripPaidStatisticsListBean);
                    initData();
                } else {
                    mAdapter.setNewData(new ArrayList<>());
                    initData();
                }
            } else {
                isNotTwohundred(response);
                // Code 103 ends the session: every activity tracked by ActivityCollector is
                // closed, the login screen is opened and this screen finishes.
                if (response.getCode() == 103) {//身份过期，重新登录
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    UIUtils.showToast("身份过期，请重新登录");
                    finish();
                }
            }
        } else if (id == 2) {
            if (response.getCode() == 200) {
                List<?> res =null;
                String data=response.getData();
                res = parseList(data);
                // A non-empty page is appended and mPage advanced; an empty one tells the adapter
                // that no more pages follow.
                if (res != null && res.size() > 0) {
                    mAdapter.addData(res);
                    mAdapter.loadMoreComplete();
                    mPage++;
                } else {
                    mAdapter.loadMoreEnd();
                }
            } else {
                isNotTwohundred(response);
                if (response.getCode() == 103) {//身份过期，重新登录
                    UIUtils.showToast("身份过期，请重新登录");
                    ActivityCollector.onDestroyAll();
                    startActivity(new Intent(TripPaidStatisticsListActivity.this, LoginActivity.class));
                    finish();
                }
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a failed later page is handled here, by marking the footer as failed; other ids are
        // left to the base class.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner left running by onRefreshData when there is no network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }


    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // onAfter closes either kind of request. A refresh stops the spinner and turns load more
        // back on, after onRefreshData turned it off; a later page turns pull-to-refresh back on,
        // after onLoadMoreRequested turned it off.
        if (id == 1) {
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
        } else if (id == 2) {
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    /**
     * 是否每次OnResume都刷新,默认true
     *
     * @return
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    @Override
    public void onRefreshData() {
        // mPage is reset before getUrl runs, so the URL always asks for page 1.
        mPage = 1;
        String url = getUrl();
        // When checkUrl returns false, the method returns before touching the spinner or load
        // more.
        if (!netHelper.checkUrl(url)) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, url, getParameter(), null);
    }

    protected String getUrl() {

        starttime = common_double_top_left_tv.getText().toString();//开始时间
        endtime = common_double_top_center_tv.getText().toString();// 结束时间

        // The department id is kept in the hint of the department view, where getEventBus puts it;
        // an empty name, or a hint still reading 部门, sends an empty departId.
        if (!common_double_top_right_tv.getText().equals("")&&!common_double_top_right_tv.getHint().equals("部门")){
            deptId = common_double_top_right_tv.getHint().toString();//部门ID
        }else{
            deptId="";
        }
        return getPageUrl();
    }

    private String getPageUrl() {
        // All filters travel in the query string, and an unset filter is sent as an empty value,
        // for example searchText= when nothing has been searched.
        return HttpManager.get_LC_TripPaidStatisticsList
                +"?"
                +"token="+token
                +"&"
                +"searchText="+keyName
                +"&"
                +"departId="+deptId
                +"&"
                +"startTime="+starttime
                +"&"
                +"endTime="+endtime
                +"&"
                +"page="+ mPage;
    }

    protected String getParameter() {
        // Returning null sends no body parameters; everything the server needs is already in the
        // URL.
        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        // Filters are not re-read here, so the pages that follow use the same filters as the
        // last refresh.
        String url = getPageUrl();
        if (!netHelper.checkUrl(url)) {
            // Marking the load as failed keeps the footer from waiting for a reply that was never
            // requested.
            mAdapter.loadMoreFail();
            return;
        }
        // Disabling pull-to-refresh until onAfter(2) means a refresh cannot replace the rows while
        // this page is on its way.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, url, getParameter(), null);
    }

    protected List<?> parseList(String data){
        // Both request ids parse their rows here, and the reply must decode as
        // TripPaidStatisticsListBean.
        return GsonTools.changeGsonToBean(data, TripPaidStatisticsListBean.class).getData();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on return from the department screen, so a department set meanwhile by
        // getEventBus is applied in this refresh.
        if (isRefreshEveryTime()) onRefreshData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in initView, so the bus stops delivering to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe//部门数据接收
    public void getEventBus(DeptEvb deptEvb) {
        // Only type "1" events are taken: the name is shown and the id stored as the hint for
        // getUrl, and the list is not reloaded until the next refresh.
        if (deptEvb.getType().equals("1")) {
            common_double_top_right_tv.setText(deptEvb.getDeptName());
            common_double_top_right_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===","选择部门"+deptEvb.getDeptId());
        }
    }



    /**
     * Fills a shared item layout with three text lines per employee (name, department and total)
     * and hides four sections of that layout that this list does not use.
     */
    public class TripPaidStatisticsListAdapter extends BaseQuickAdapter<TripPaidStatisticsListBean.DataBean, AutoBaseViewHolder> {

        private Context mContext;

        public TripPaidStatisticsListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, TripPaidStatisticsListBean.DataBean dataBean) {
            helper.setText(R.id.item_one_left_tv, "员工姓名:"+dataBean.getEmployeeName())
                    .setText(R.id.item_two_left_tv, "部门:"+dataBean.getDepartName())
                    .setText(R.id.item_three_left_tv, "总报销金额:"+dataBean.getTotalPrice()+"元")
                    .setGone(R.id.item_top_bottom_ll,false)
                    .setGone(R.id.item_two_bottom_ll,false)
                    .setGone(R.id.item_bottom_one_ll,false)
                    .setGone(R.id.item_bottom_two_ll,false);
        }
    }
}
