/*
 * Shows a paged, searchable list of employee welfare statistics for a welfare type and date range
 * taken from the launching intent. Each fetch is a request URL built from the token, search text,
 * dates, type and current page. Request id 1 is a refresh from page one and id 2 loads the next
 * page, and onResponse, onError and onAfter branch on that id to replace or append adapter data
 * and to switch pull-to-refresh and load-more on or off. mPage is shared between the two paths:
 * each non-empty successful page advances it. Tapping a row opens the welfare detail screen with
 * that record's ID.
 */
package com.dalvoto.manage.ui.activity.hr.empl.welfare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.dalvoto.manage.model.bean.hr.empl.welfare.EmplWelfareStatisticsDetailBean;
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

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the adapter's load-more listener and as the click listener for the back bar and the
 * search button.
 */
public class EmplWelfareStatisticsDetailActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.common_double_top_ll)
    LinearLayout common_double_top_ll;
    @BindView(R.id.common_double_top_left_ll)
    LinearLayout common_double_top_left_ll;
    @BindView(R.id.common_double_top_right_ll)
    LinearLayout common_double_top_right_ll;
    @BindView(R.id.common_double_top_left_tv)
    TextView common_double_top_left_tv;
    @BindView(R.id.common_double_top_right_tv)
    TextView common_double_top_right_tv;
    @BindView(R.id.common_double_bottom_key_et)
    EditText common_double_bottom_key_et;
    @BindView(R.id.common_double_bottom_search_tv)
    TextView common_double_bottom_search_tv;
    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    /**
     * Next page to ask for; reset to 1 by each refresh and raised after each non-empty page, so
     * after a refresh fills page 1 the first load-more asks for page=2.
     */
    protected int mPage = 1;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    private int totalPage;

    /**
     * Holds only the latest refresh result; load-more pages go into the adapter, not into this
     * list.
     */
    private List<EmplWelfareStatisticsDetailBean.ListBean> emplWelfareStatisticsDetailBean;

    private String type = "";//福利类型
    private String startTime = "";//开始时间
    private String endTime = "";//结束时间
    /**
     * Read once when the activity is built, so getUrl keeps using this value even though onResume
     * rereads the stored token.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Sent as searchText; empty means no search filter.
     */
    private String keyName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_welfare_statistics_detail;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The launching intent must carry extras; a missing key leaves the field null, and getUrl
        // then writes the text null into the URL.
        type = intent.getExtras().getString("type");
        startTime = intent.getExtras().getString("startTime");
        endTime = intent.getExtras().getString("endTime");
        title_tv.setText(R.string.empl_welfare_statistics_detail_title);
        left_bar_ll.setOnClickListener(this);
        // Hides the whole top selector row, leaving only the search row visible.
        common_double_top_ll.setVisibility(View.GONE);
        common_double_bottom_key_et.setHint(R.string.empl_welfare_statistics_detail_search);
        common_double_bottom_search_tv.setOnClickListener(this);
        mAdapter = new EmplWelfareListAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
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
                onItemClickListener(adapter, view, position);
            }
        });

        // isRefreshEveryTime returns true here, so the first load is left to onResume, which
        // follows creation; a subclass returning false loads once here instead.
        boolean isRefresh = isRefreshEveryTime();
        if (!isRefresh)
            onRefreshData();
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        EmplWelfareStatisticsDetailBean.ListBean bean =
                (EmplWelfareStatisticsDetailBean.ListBean) adapter.getData().get(position);
        // Every row opens the detail screen with welfareType fixed at 1.
        bundle.putString("welfareType","1");
        bundle.putString("ID",bean.getID());
        startActivity(EmplWelfareDetailActivity.class,bundle);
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
            case R.id.common_double_bottom_search_tv:
                // Input is trimmed, and blank input clears keyName so the new search drops the
                // filter.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")){
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                }else {
                    keyName="";
                }
                // A search always restarts from page 1 through onRefreshData.
                onRefreshData();
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse baseResponse, int id) {
        List<?> list;
        // id is the first argument given to getOrPostRequest: 1 from onRefreshData, 2 from
        // onLoadMoreRequested.
        switch (id) {
            case 1:
                if (baseResponse.getCode() == 200) {
                    baseResponse.getData();
                    list = parseList(baseResponse.getData());
                    emplWelfareStatisticsDetailBean = (List<EmplWelfareStatisticsDetailBean.ListBean>) list;
                    // A non-empty first page replaces the data and moves mPage from 1 to 2; an
                    // empty result sets an empty list so the empty view shows.
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(emplWelfareStatisticsDetailBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<EmplWelfareStatisticsDetailBean.ListBean>());
                    }
                } else {
                    isNotTwohundred(baseResponse);
                    // Code 103 is handled as an expired login: all collected activities are
                    // closed, the login screen opens and this one finishes.
                    if (baseResponse.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                if (baseResponse.getCode() == 200) {
                    list = parseList(baseResponse.getData());
                    // A non-empty page is appended and the page advanced; an empty page ends
                    // load-more so no further pages are requested.
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(baseResponse);
                    // mPage is left unchanged, so a retried load-more asks for the same page.
                    mAdapter.loadMoreFail();
                    if (baseResponse.getCode() == 103) {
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
        // Only load-more requests mark the adapter's footer as failed; refresh handling does not
        // use it.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner when the request cannot be sent for lack of network.
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);

    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Load-more was disabled for the refresh so a next-page request could not overlap
                // it; both states are restored here.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Pull-to-refresh was disabled in onLoadMoreRequested while the page loaded; this
                // turns it back on.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // mPage is reset before checkUrl so the checked and sent URL both ask for page 1.
        mPage = 1;
        // A rejected URL returns before the spinner or load-more are touched.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // All filters travel in the query string; for keyName ab on page 2 it ends with
        // searchText=ab&startTime=…&endTime=…&type=…&page=2.
        return HttpManager.get_EmplWelfare_StatisticsDetailList+"?token="+token+"&searchText="+keyName+"&startTime="+startTime+"&endTime="+endTime+"&type="+type+"&page=" + mPage;
    }
    @Override
    public void onLoadMoreRequested() {

        if (!netHelper.checkUrl(getUrl())) {
            // Marks the footer failed so it stops showing a loading state when no request is sent.
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays off until onAfter for id 2, so a refresh cannot reset mPage
        // mid-load.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        // Returns no parameters; every input is carried by getUrl.
        return null;
    }

    protected List<?> parseList(String data) {
        // Parses the response data as EmplWelfareStatisticsDetailBean and returns only its list.
        return GsonTools.changeGsonToBean(data, EmplWelfareStatisticsDetailBean.class).getList();
    }

    /**
     * Inner class so convert can read the activity's resources for the state colors.
     */
    public class EmplWelfareListAdapter extends BaseQuickAdapter<EmplWelfareStatisticsDetailBean.ListBean, AutoBaseViewHolder> {
        private Context mContext;

        public EmplWelfareListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, EmplWelfareStatisticsDetailBean.ListBean item) {
            // Fills a shared row layout with one record; audit state 0 shows pending in the blue
            // keyword color, any other value shows reviewed in green, and the second bottom row is
            // hidden.
            helper.setText(R.id.item_one_left_tv, "员工姓名:" + item.getEmployeeName())
                    .setText(R.id.item_two_left_tv, "福利类型:" + item.getWelfareTypeName())
                    .setText(R.id.item_three_left_tv, "发放方式:" + item.getSendModeText())
                    .setText(R.id.item_four_left_tv, "现金:" + item.getAmountMoney())
                    .setText(R.id.approve_state_title_tv, "实物金额:" + item.getEntityMoney())
                    .setText(R.id.meeting_state_title_tv, "合计金额:" + item.getTotalMoney())
                    .setText(R.id.item_seven_left_tv, "审批状态:")
                    .setText(R.id.car_nature_tv, item.getAuditState().equals("0") ? "待审核" : "已审核")
                    .setTextColor(R.id.car_nature_tv, item.getAuditState().equals("0") ? getResources().getColor(R.color.list_cell_keyword_blue_color) : getResources().getColor(R.color.list_cell_keyword_green_color))
                    .setText(R.id.item_eight_left_tv, "发放日期:" + item.getSendDate())
                    .setGone(R.id.item_bottom_two_ll, false);
        }
    }


    //显示选择对话框
    public void showSelect(List<?> t) {
        // Passes the top-right text view, which initView hides along with its row.
        UIUtils.showSelectDialog(this, UIUtils.getDiaLog(t), common_double_top_right_tv);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no stored token nothing is loaded.
        if (TextUtils.isEmpty(SPUtils.getString("token", ""))) {
        } else {
            boolean isRefresh = isRefreshEveryTime();
            // Refreshes on every resume, so returning from a detail screen reloads page 1 with the
            // current search.
            if (isRefresh)
                onRefreshData();
        }
    }

    protected boolean isRefreshEveryTime() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregisters this activity from the default EventBus after the base teardown.
        EventBus.getDefault().unregister(this);
    }
}
