/*
 * Shows a paged, searchable list of talent-inventory reminders and opens a detail screen for a
 * tapped item. onRefreshData sends request id 1 for page 1 and replaces the adapter data;
 * onLoadMoreRequested sends id 2 for the current mPage and appends. onResponse, onError and
 * onAfter branch on those ids to advance paging and to reset the refresh and load-more indicators.
 * getUrl builds every request from the token, the keyword saved by the search button, the two date
 * views and mPage, so these fields are the state the calls share. A RESULT_OK return from the
 * detail screen triggers a fresh reload.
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
import com.dalvoto.manage.model.bean.hr.empl.inventory.TalentInventorySetListBean;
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
 * Describe:人才盘点提醒列表
 */
public class TalentInventoryRemanderListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    LinearLayout left_bar_ll;    //返回键
    TextView title_tv;           //标题
    LinearLayout right_bar_ll;   //右侧按钮
    TextView bar_right_tv;       //右侧
    LinearLayout common_double_top_left_ll, common_double_top_right_ll;    //上方左右筛选
    TextView common_double_top_left_tv, common_double_top_right_tv;
    EditText common_double_bottom_key_et;     //搜索关键字
    TextView common_double_bottom_search_tv;  //搜索
    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;

    /**
     * Next page to request: reset to 1 on refresh and incremented after each non-empty page. After
     * the first page loads it is 2, so the next load-more asks for page=2.
     */
    protected int mPage = 1;
    private int totalPage;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * Holds the list from the last refresh reply; load-more pages go only to the adapter.
     */
    private List<TalentInventorySetListBean.DataBean> talentInventorySetListBean;

    /**
     * Read once at creation; every URL built by getUrl carries this value.
     */
    private String token = SPUtils.getString("token", "");
    private String starttime = "";
    private String endtime = "";
    /**
     * Changed only by the search button, so typing without tapping search leaves the results
     * filtered by the old keyword.
     */
    private String keyName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_talent_inventory_remander_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        title_tv.setText("人才盘点提醒列表");
        left_bar_ll.setOnClickListener(this);

        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);

        common_double_top_left_tv.setHint("开始日期");
        common_double_top_right_tv.setHint("结束日期");
        common_double_bottom_key_et.setHint("请输入标题...");
        common_double_bottom_search_tv.setOnClickListener(this);

        // Load-more is wired to the recycler before the adapter is attached, and the empty view is
        // shown whenever the data list is empty.
        mAdapter = new TalentInventorySetListAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // Forwards taps to onItemClickListener so a subclass can override what a tap does.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, final View view, final int position) {
                TalentInventoryRemanderListActivity.this.onItemClickListener(adapter, view, position);
            }
        });
        // Because isRefreshEveryTime returns false here, the first load happens in initView; a
        // subclass returning true moves it to onResume instead.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }

    }

    /**
     * Passes the tapped item's id and page "1" to the detail screen; request code 200 is matched
     * in onActivityResult.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, TalentInventorySetDetailActivity.class);
        intent.putExtra("id", ((TalentInventorySetListBean.DataBean) adapter.getData().get(position)).getId());
        intent.putExtra("page", "1");
        startActivityForResult(intent, 200);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no stored token the resume reload is skipped.
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if (isRefreshEveryTime()) {
                onRefreshData();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:
                // The picker writes the chosen date into the text view; getUrl reads it on the
                // next request.
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, common_double_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // 根据名称和日期搜索
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // Every search restarts from page 1 with the current keyword and dates.
                onRefreshData();
                break;
        }
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for the detail screen's request code and only when it returned RESULT_OK.
        if (200 == requestCode) {
            if (RESULT_OK == resultCode) {
                onRefreshData();
            }

        }
    }

    @Override
    protected void onResponse(BaseResponse responseBean, int id) {
        switch (id) {
            case 1:
                // Refresh reply: a non-empty list replaces the adapter data and moves mPage from 1
                // to 2. An empty list installs an empty ArrayList, which makes the adapter show
                // the empty view.
                if (responseBean.getCode() == 200) {
                    responseBean.getData();
                    List list = parseList(responseBean.getData());
                    this.talentInventorySetListBean = list;
                    if (list != null && list.size() > 0) {
                        ++mPage;
                        mAdapter.setNewData(talentInventorySetListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(responseBean);
                    // After the shared non-200 handling, code 103 closes all activities and sends
                    // the user to login.
                    if (responseBean.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                // Load-more reply: a non-empty page is appended and mPage advances, for example
                // from 2 to 3. An empty page calls loadMoreEnd so the footer stops requesting.
                if (responseBean.getCode() == 200) {
                    List list = parseList(responseBean.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        ++mPage;
                    } else {
                        //没有更多数据的时候（隐藏loading）
                        mAdapter.loadMoreEnd();
                    }
                } else {

                    isNotTwohundred(responseBean);
                    // Shows the load-more failure footer for any non-200 code, including 103
                    // before the login redirect.
                    mAdapter.loadMoreFail();
                    if (responseBean.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }

    protected String getParameter() {
        return null;
    }

    /**
     * Parses the reply JSON into TalentInventorySetListBean and returns its data list for
     * onResponse to use.
     */
    protected List<?> parseList(String result) {
        TalentInventorySetListBean talentInventorySetListBean = GsonTools.changeGsonToBean(result, TalentInventorySetListBean.class);
        return talentInventorySetListBean.getData();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a load-more failure needs the footer reset here; a refresh failure is left to the
        // base class and onAfter.
        if (2 == id) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner when no network is available, since no reply will arrive to stop it.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Called for a finished request. Id 1 stops the spinner and re-enables the load-more that
     * onRefreshData turned off; id 2 re-enables the pull-to-refresh that onLoadMoreRequested
     * turned off, so the two do not overlap.
     */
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
        // Reset before getUrl runs, so the URL carries page=1.
        mPage = 1;
        // An invalid URL aborts before any indicator changes, leaving load-more and the spinner as
        // they were.
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Reads both date views on every call, so a changed date applies even to the next load-more
     * without pressing search. With no filters and mPage 1 the query ends in
     * searchText=&startTime=&endTime=&page=1, built by plain concatenation.
     */
    protected String getUrl() {
        starttime = common_double_top_left_tv.getText().toString();
        endtime = common_double_top_right_tv.getText().toString();
        return HttpManager.getTalentInventoryRemanderList + "?token=" + token + "&searchText=" + keyName + "&startTime=" + starttime + "&endTime=" + endtime + "&page=" + mPage;

    }

    //加载更多
    @Override
    public void onLoadMoreRequested() {
        // An invalid URL marks this load-more as failed so the footer shows retry instead of
        // loading forever.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Disables pull-to-refresh while a page loads; onAfter for id 2 turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Inner adapter that turns each reminder bean into one row of item_talent_inventory_set_list.
     */
    public class TalentInventorySetListAdapter extends BaseQuickAdapter<TalentInventorySetListBean.DataBean, AutoBaseViewHolder> {
        private Context mContext;

        public TalentInventorySetListAdapter(Context context) {
            // Provide layout file
            super(R.layout.item_talent_inventory_set_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, TalentInventorySetListBean.DataBean item) {
            // Remaining days are parsed with Integer.valueOf: "-2" shows the expired label, "0"
            // shows the today label, and "5" shows 5 unchanged. A null or non-numeric value throws
            // NumberFormatException. setGone with false hides both extra rows on every item.
            helper.setText(R.id.title_tv, item.getTitle())
                    .setText(R.id.inventory_date_tv, item.getInventoryTime())
                    .setText(R.id.remind_days_tv, item.getReminderDays())
                    .setText(R.id.isRemind_tv, item.getIsReminderText())
                    .setText(R.id.surplus_days_tv, Integer.valueOf(item.getRemainingDays()) < 0 ? "已过期" : Integer.valueOf(item.getRemainingDays()) == 0 ? "今天盘点" : item.getRemainingDays())
                    .setGone(R.id.item_top_bottom_ll, false)
                    .setGone(R.id.item_bottom_two_ll, false);
        }
    }

}
