/*
 * Shows a paged, searchable list of talent-inventory reports and opens a statistics screen for a
 * tapped row. initView binds the views, wires the click listeners and builds the adapter with an
 * empty view and a load-more footer, then fetches the first page. Refresh and load-more both build
 * the same query URL from the filter views, the search keyword and the shared mPage counter. They
 * send it through netHelper with action id 1 for refresh and 2 for load-more. onResponse, onError
 * and onAfter branch on that id to replace or append rows, advance mPage, and restore the swipe
 * and load-more states; response code 103 closes every activity and opens the login screen.
 */
package com.dalvoto.manage.ui.activity.hr.empl.inventory;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.empl.inventory.TalentInventoryReportListBean;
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
 * Description:
 * 人才盘点报表
 */

public class TalentInventoryReportListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {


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


    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    RecyclerView mRecyclerView;

    AutoSwipeRefreshLayout mSwipeRefreshLayout;


    protected BaseQuickAdapter mAdapter;
    /**
     * Page number to request next: onRefreshData resets it to 1, and each non-empty page moves it
     * on by one. Example: a refresh that returns rows sets it to 2, so the following load-more
     * asks for page=2.
     */
    protected int mPage = 1;
    private int totalPage;
    protected View emptyView;
    private List<TalentInventoryReportListBean.DataBean> talentInventoryReportListBean;

    private String starttime = "";
    private String endtime = "";

    /**
     * Read once when the activity is constructed, so a token stored later is not used by this
     * instance's URLs.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Stays empty until a type is picked; after that it keeps the last picked value, because
     * getUrl never resets it.
     */
    private String inventoryType = "";
    private String deptId = "";
    /**
     * Set only by the search button, so typing without pressing search does not change the query.
     */
    private String keyName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_talent_inventory_report_list;
    }

    /**
     * Passes null as the request parameters; all filters travel in the query string built by
     * getUrl.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * With false, initView loads once and onResume never reloads; returning true moves the load to
     * every resume that has a stored token.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    protected void initView() {
        // Must run first: every view field used below is null until the generated binder fills it.
        ButterKnife.bind(this);

        title_tv.setText("人才盘点报表");

        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);

        common_double_top_left_tv.setHint("开始日期");
        common_double_top_center_tv.setHint("结束日期");
        common_double_top_right_tv.setHint("盘点类型");

        common_double_bottom_key_et.setHint("请输入标题...");

        common_double_bottom_search_tv.setOnClickListener(this);


        // The adapter is created before its listeners, empty view and footer are attached, and
        // before it is set on the RecyclerView.
        mAdapter = new TalentScratchableLatexDetailAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh goes through the same path as the search button, restarting from page 1
        // with the current filters.
        mSwipeRefreshLayout.setOnRefreshListener(()->onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // Initial load for the default configuration; with isRefreshEveryTime true, onResume does
        // this instead.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }


    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {

        // Passes the tapped row's id as extra "id", and starts the screen with request code 200.
        Intent intent = new Intent(this, TalentInventoryStatisticListActivity.class);
        intent.putExtra("id", ((TalentInventoryReportListBean.DataBean)adapter.getData().get(position)).getId());
        startActivityForResult(intent, 200);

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
                //选择开始时间
                UIUtils.showShiftSelect(TalentInventoryReportListActivity.this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                //选择结束时间
                UIUtils.showShiftSelect(TalentInventoryReportListActivity.this, common_double_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:
                //选择盘点类型
                UIUtils.showSelectDialog(TalentInventoryReportListActivity.this,
                        UIUtils.customDiaLog(new String[]{"公司盘点", "部门盘点", "重点人才盘点"}),
                        common_double_top_right_tv, "1");
                break;
            case R.id.common_double_bottom_search_tv:
                //搜索框
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int actionId) {
        switch (actionId) {
            // Action 1 is a refresh: the page replaces all rows, and an empty or null list clears
            // the adapter so its empty view shows.
            case 1:
                if (response.getCode() == 200) {
                    String data = response.getData();
                    List<?> list = parseList(data);
                    // Unchecked cast of the parsed rows; the same list object is kept in the field
                    // and handed to the adapter.
                    talentInventoryReportListBean = (List<TalentInventoryReportListBean.DataBean>) list;
                    if (list != null && list.size() > 0) {
                        // Advanced only when rows came back, so an empty refresh leaves mPage at
                        // 1.
                        mPage++;
                        mAdapter.setNewData(talentInventoryReportListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                }else{
                    isNotTwohundred(response);
                    // Code 103 closes every open activity and returns to login; other non-200
                    // codes are handled only by isNotTwohundred.
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            // Action 2 is load-more: rows are appended, and an empty page ends paging through
            // loadMoreEnd instead of advancing mPage.
            case 2:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }else{
                    isNotTwohundred(response);
                    // Marks the footer as failed so the user can retry the same page, since mPage
                    // was not advanced.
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
    protected void onError(Call call, Exception e, int actionId) {
        super.onError(call, e, actionId);
        // Only load-more has a footer to reset here; the refresh spinner for action 1 is stopped
        // in onAfter.
        if (actionId == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner that would otherwise keep turning when the request never goes out.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int actionId) {
        super.onAfter(actionId);
        // Refresh disables load-more (onRefreshData) and load-more disables swipe refresh
        // (onLoadMoreRequested), so both cannot run at once; these cases re-enable whichever side
        // was blocked.
        switch (actionId) {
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
        // Reset before getUrl runs, so the request is always for page=1.
        mPage = 1;
        // If the URL check fails, the method returns before load-more is disabled or the spinner
        // starts, so no state needs restoring.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(),
                null);
    }

    protected String getUrl() {
        // Reads the current filter views on every call. Example: keyword "abc" and no other
        // filters gives
        // ...?token=<token>&searchText=abc&inventoryType=&startTime=&endTime=&page=1.
        starttime = common_double_top_left_tv.getText().toString();
        endtime = common_double_top_center_tv.getText().toString();
        if (!common_double_top_right_tv.getHint().toString().equals("盘点类型")) {
            inventoryType = common_double_top_right_tv.getHint().toString();
        }
        return HttpManager.getTalentInventoryReportList + "?token=" + token + "&searchText=" + keyName + "&inventoryType=" + inventoryType + "&startTime=" + starttime + "&endTime=" + endtime + "&page=" + mPage;
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the current mPage, which the last non-empty page already advanced; on a failed
        // check the footer shows failure instead of spinning forever.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(),
                null);
    }

    protected List<?> parseList(String response) {
        // Deserializes the response's data string into the report bean; the rows are its data
        // list, which both response branches check for null and empty.
        TalentInventoryReportListBean talentInventoryReportListBean = GsonTools.changeGsonToBean(response, TalentInventoryReportListBean.class);
        return talentInventoryReportListBean.getData();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only when a token is stored and isRefreshEveryTime returns true; with the
        // default false it never fires.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    public class TalentScratchableLatexDetailAdapter extends BaseQuickAdapter<TalentInventoryReportListBean.DataBean, AutoBaseViewHolder> {

        private Context mContext;

        public TalentScratchableLatexDetailAdapter(Context mContext) {
            super(R.layout.item_talent_scratchable_latex_detail);
            this.mContext = mContext;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, TalentInventoryReportListBean.DataBean item) {
            // Labels are set in code on a shared item layout. The two setGone(..., false) calls
            // hide rows this screen does not use, and the period is shown as start~end: start "S"
            // with end "E" gives "S~E".
            helper.setText(R.id.item_two_left_tv, "标题:")
                    .setText(R.id.employeeName_tv, item.getTitle())
                    .setGone(R.id.item_top_bottom_ll, false)
                    .setText(R.id.item_one_left_tv, "盘点日期:")
                    .setText(R.id.mobilePhone_tv, item.getInventoryDate())
                    .setText(R.id.evaluation_tv, "盘点周期:")
                    .setText(R.id.evaluateContent_tv, item.getStartDate() + "~" + item.getEndDate())
                    .setGone(R.id.item_bottom_three_ll, false)
                    .setText(R.id.item_eight_left_tv, "盘点类型:")
                    .setText(R.id.evaluateTime_tv, item.getInventoryTypeName());
        }

    }


}
