/*
 * Paged screen listing per-employee loan, deduction and outstanding totals, filtered by a date
 * range, a department and a search keyword. All query values go into the GET URL that getUrl
 * builds from the current view text. Request id 1 (onRefreshData) loads page 1 and replaces the
 * list, and request id 2 (onLoadMoreRequested) appends the next page. onResponse and onAfter
 * handle both ids and keep the swipe spinner, the load-more footer and mPage in step. A department
 * picked on another screen arrives through EventBus. Tapping a row opens the detail screen with
 * that employee's id and the dates.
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
import com.dalvoto.manage.model.bean.OA.loan.DeductionBorrowMoneyStatisticsListBean;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DeductionBorrowMoneyStatisticsListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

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

    protected BaseQuickAdapter mAdapter;
    private List<DeductionBorrowMoneyStatisticsListBean.DataBean> deductionBorrowMoneyStatisticsListBean;
    private DeductionBorrowMoneyStatisticsListBean messageBean;
    private int totalPage;
    /**
     * Next page to request. onRefreshData resets it to 1, and it is raised only after a non-empty
     * page arrives, so after a first page with rows the next load-more asks for page 2.
     */
    protected int mPage=1;

    /**
     * starttime and endtime are overwritten from the date views on every getUrl call.
     */
    private String starttime = "";
    private String endtime = "";

    /**
     * Read from SPUtils once, when the activity is constructed, and reused for every request URL.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * An empty deptId sends departId with no value, which leaves the department filter unset.
     */
    private String deptId = "";
    /**
     * Changes only when the search button is tapped, so typing in the box alone does not change
     * the query.
     */
    private String keyName = "";

    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deduction_borrow_money_statistics_list;
    }

    @Override
    protected void initView() {
        // Views must be bound before any of the lines below use them. The EventBus registration is
        // undone in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        title_tv.setText(R.string.deduction_borrow_money_statistics_title);
        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        UIUtils.getDateRang(common_double_top_left_tv,common_double_top_center_tv,2,6);
        common_double_bottom_key_et.setHint(R.string.empl_welfare_statistics_detail_search);
        common_double_bottom_search_tv.setOnClickListener(this);



        mAdapter = new DeductionBorrowMoneyStatisticsListAdapter(this);

        mAdapter.openLoadAnimation();
        // Scrolling to the footer calls onLoadMoreRequested on this activity.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);

        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());

        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A swipe gesture runs the same page-1 reload as the search button.
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefreshData);

        setRecyclerViewManager();

        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // isRefreshEveryTime returns true here, so no request is made at this point and onResume
        // performs the first load. A subclass returning false would load once here and not on each
        // resume.
        if (!isRefreshEveryTime()) onRefreshData();

    }

    /**
     * Reads the row at the tapped position from the adapter's data. The dates passed are whatever
     * the date views show at tap time.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {

        Bundle mbundle = new Bundle();
        mbundle.putString("userID", ((DeductionBorrowMoneyStatisticsListBean.DataBean) adapter.getData().get(position)).getUserID());
        mbundle.putString("startTime",common_double_top_left_tv.getText().toString() );
        mbundle.putString("endTime",common_double_top_center_tv.getText().toString() );
        startActivity(DeducationBorrowMoneyStatisticsDetailListActivity.class, mbundle);
    }

    /**
     * Returning true makes onResume reload page 1 every time this screen comes back to the
     * foreground, for example after the department picker or the detail screen closes.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * Fills the three total labels from the message part of the last page-1 response and appends 元
     * to each. It does nothing until a response has been parsed.
     */
    public void initData(){
        if(messageBean!=null){
            total_loan_amount_tv.setText(messageBean.getMessage().getTotalPrice()+"元");
            total_deduction_amount_tv.setText(messageBean.getMessage().getTotalamountdeduction()+"元");
            total_outstanding_amount_tv.setText(messageBean.getMessage().getTotalPayBackPrice()+"元");

        }

    }

    @Override
    public void onClick(View v) {
        // Changing a date or a department only updates the header. The list reloads on search, on
        // a swipe or when the screen resumes.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                DeductionBorrowMoneyStatisticsListActivity.this.finish();
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(DeductionBorrowMoneyStatisticsListActivity.this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(DeductionBorrowMoneyStatisticsListActivity.this, common_double_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:
                // The department picked there comes back through getEventBus, and onResume then
                // reloads the list.
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.common_double_bottom_search_tv:
                // Blank or whitespace-only input clears the keyword filter. For example, "  abc "
                // becomes the keyword "abc".
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }

                onRefreshData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Id 1 is the page-1 request sent by onRefreshData, and id 2 is the next-page request sent
        // by onLoadMoreRequested.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // The same data string is parsed twice: once for the row list and once for the
                    // bean that holds the totals.
                    deductionBorrowMoneyStatisticsListBean = (List<DeductionBorrowMoneyStatisticsListBean.DataBean>) parseList(response.getData());
                    messageBean = response.getDataBean(DeductionBorrowMoneyStatisticsListBean.class);
                    if (deductionBorrowMoneyStatisticsListBean != null && deductionBorrowMoneyStatisticsListBean.size() > 0) {
                        // The page advances only when page 1 has rows, so an empty result keeps
                        // mPage at 1.
                        mPage++;
                        mAdapter.setNewData(deductionBorrowMoneyStatisticsListBean);
                        initData();
                    } else {
                        // Setting an empty list shows the empty view attached in initView, while
                        // the totals are still refreshed.
                        mAdapter.setNewData(new ArrayList<>());
                        initData();
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every activity in ActivityCollector and returns to the login
                    // screen.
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
                    List<?> content = parseList(response.getData());
                    // A non-empty page is appended and the page advances. An empty page calls
                    // loadMoreEnd, which stops further load-more requests until the next refresh
                    // re-enables them.
                    if (content != null && content.size() > 0) {
                        mAdapter.addData(content);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }

                } else {
                    isNotTwohundred(response);
                    // Marking the load as failed leaves the footer in a state where the user can
                    // retry the same page.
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
        // Only the load-more request needs its footer reset here, so that the same page can be
        // requested again.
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
        // Each case undoes the lock set when its request started: id 1 re-enables load-more, which
        // onRefreshData disabled, and id 2 re-enables swipe refresh, which onLoadMoreRequested
        // disabled. This keeps the two kinds of request from overlapping.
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
        // mPage must be reset before getUrl runs, because the URL includes the page number.
        mPage = 1;
        // If the URL check fails, the method returns before load-more is disabled or the spinner
        // is shown, so nothing is left locked.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Besides returning the URL, it refreshes starttime, endtime and deptId from the views, so the
     * query always matches what the header shows.
     */
    protected String getUrl() {
        starttime = common_double_top_left_tv.getText().toString();
        endtime = common_double_top_center_tv.getText().toString();


        // The department id is kept in the right-hand view's hint by getEventBus. An empty label,
        // or a hint still equal to the default 部门, means no department.
        if (common_double_top_right_tv.getText().equals("") || common_double_top_right_tv.getHint().equals("部门")) {
            deptId = "";
        } else {
            deptId = common_double_top_right_tv.getHint().toString();
        }

        // For example, keyword "abc", no department and mPage 2 give
        // ...&searchText=abc&departId=&startTime=<start>&endTime=<end>&page=2.
        return HttpManager.get_LC_DeductionBorrowMoneyStatisticsList + "?token=" + token + "&searchText=" + keyName + "&departId=" + deptId + "&startTime=" + starttime + "&endTime=" + endtime + "&page=" + mPage;
    }

    protected String getParameter() {
        // All parameters travel in the URL, so nothing is sent as a separate parameter.
        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Swipe refresh stays disabled until onAfter for id 2, so a refresh cannot reset mPage
        // while a page is loading.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected List<?> parseList(String data) {
        // Parses the whole data string as a DeductionBorrowMoneyStatisticsListBean and returns
        // only its row list.
        return GsonTools.changeGsonToBean(data, DeductionBorrowMoneyStatisticsListBean.class).getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    // EventBus
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so that no further department events reach this
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only type "1" events are handled. The name is shown as the label and the id is stored in
        // the hint, where getUrl reads it.
        if (deptEvb.getType().equals("1")) {
            common_double_top_right_tv.setText(deptEvb.getDeptName());
            common_double_top_right_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }

    }

    /**
     * Binds each statistics row into the item_dispatch_car_management_list layout.
     */
    public class DeductionBorrowMoneyStatisticsListAdapter extends BaseQuickAdapter<DeductionBorrowMoneyStatisticsListBean.DataBean, AutoBaseViewHolder> {

        private Context mContext;

        public DeductionBorrowMoneyStatisticsListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, DeductionBorrowMoneyStatisticsListBean.DataBean item) {
            // Fills five labels with the employee name, department and the three amounts, then
            // hides the item_top_bottom_ll and item_two_bottom_ll sections of the layout.
            helper.setText(R.id.item_one_left_tv, "员工姓名:" + item.getEmployeeName())
                    .setText(R.id.item_two_left_tv, "部门:" + item.getDepartName())
                    .setText(R.id.item_three_left_tv, "总借款金额:" + item.getTotalPrice())
                    .setText(R.id.item_eight_left_tv, "总抵扣金额:" +  item.getTotalamountdeduction())
                    .setText(R.id.item_nine_left_tv, "总未还款金额:" + item.getTotalPayBackPrice())
                    .setGone(R.id.item_top_bottom_ll, false)
                    .setGone(R.id.item_two_bottom_ll, false);


        }
    }
}
