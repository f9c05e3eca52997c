/*
 * Shows a searchable, pageable list of performance-check summaries. A refresh builds a GET URL
 * from the date range, the last searched name and the chosen company, then replaces the adapter
 * data. Scrolling to the end requests the next page and appends it. `mPage` is shared between the
 * two paths: a refresh resets it to 1, and each non-empty response advances it. Selecting a
 * company arrives as an EventBus event that stores the company id in the company label's hint,
 * where `getUrl` reads it. Tapping a row opens the score detail for that check.
 */
package com.dalvoto.manage.ui.activity.hr.ReportManger;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfo;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.performance.PerforScoreSumDetailActivity;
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

/**
 * Acts as its own load-more listener and click handler. Request id 1 is a full refresh and id 2 is
 * a next-page load, and the response callbacks branch on that id.
 */
public class getPerformanceStatisticList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * Holds the page number the next request will send. It is 1 before the first load and one past
     * the last page received after each non-empty response.
     */
    protected int mPage = 1;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    private int totalPage;
    private List<PerforCheckInfo> perforList;
    //------------左上返回列表，右上筛选-----------------
    private LinearLayout left_bar_ll, right_bar_ll;
    private TextView right_tv;
    //---------筛选--------------
    private LinearLayout bottom_bar_ll;
    private LinearLayout check_top_left_ll, check_top_right_ll, company_ll;
    private TextView check_top_left_tv, check_top_right_tv;
    protected TextView company_tv;
    private EditText keyName_et;
    private TextView search_tv;
    /**
     * `keyName` changes only in `searchList`, so a swipe refresh keeps using the last searched
     * name even if the text box has been edited since.
     */
    private String startTime = "", endTime = "", keyName = "";//查询参数
    /**
     * Starts as the logged-in user's stored company id. `getUrl` overwrites it whenever the
     * company label's hint is not the "请选择公司" placeholder.
     */
    private String companyID = SPUtils.getString("companyId", "");


    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_performance;
    }


    protected boolean isRefreshEveryTime() {
        return false;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void initView() {
        // Registers for `DeptEvb` company-selection events. `onDestroy` unregisters, so the
        // subscription lasts for the activity's lifetime.
        EventBus.getDefault().register(this);
        TextView tvTitle = (TextView) viewHelper.getView(R.id.title_tv);
        tvTitle.setText("综合成绩");

        //左返回，右筛选
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("" );
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        //筛选
        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        //考察时间选择
        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");
        //考察名称输入框
        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        search_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_tv.setOnClickListener(this);
        keyName_et.setHint("考核名称");

        //选择公司--默认当前登录人所在公司
        company_ll = viewHelper.getView(R.id.company_ll);
        company_ll.setOnClickListener(this);
        company_tv = viewHelper.getView(R.id.company_tv);
        company_tv.setText(SPUtils.getString("companyName", ""));
        // The hint stores the company id rather than display text. `getUrl` and `getEventBus` both
        // rely on this.
        company_tv.setHint(SPUtils.getString("companyId", ""));




        //recycler
        mAdapter = new PerforListAdapter();

        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        //recycler
        mAdapter.openLoadAnimation();
        // Registers this activity as the load-more listener, so `onLoadMoreRequested` runs when
        // the list reaches its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        //公共布局
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);

        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());

        //recycler
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh follows the same path as a search: page 1 with the current filters.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());


        setRecyclerViewManager();

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // `isRefreshEveryTime` returns false, so the first load happens here once, and `onResume`
        // never reloads.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }

    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Passes the tapped check's id, plus type "0", to the detail screen. This relies on the
        // adapter data being `PerforCheckInfo` rows.
        bundle.putString("checkId", ((List<PerforCheckInfo>) adapter.getData()).get(position).getCheckId());
        bundle.putString("type", "0");
        startActivity(PerforScoreSumDetailActivity.class, bundle);
    }



    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_top_left_ll:
                // Both date fields open the same picker, which writes into the tapped label;
                // `getUrl` later reads that label's text.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv://搜索
                searchList();
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.company_ll://选择公司
                Bundle companyBundle = new Bundle();
                companyBundle.putString("type", "0");
                // The company picker reports back through the EventBus handler `getEventBus`
                // rather than an activity result.
                startActivity(SelectCompanyListActivity.class, companyBundle);
                break;
            default:
                break;
        }
    }

    /**
     * 查询
     */
    private void searchList() {
        // An empty box clears keyName, so blanking the field removes the name filter.
        if (!keyName_et.getText().toString().trim().equals("")) {
            keyName = keyName_et.getText().toString().trim();
        } else {
            keyName = "";
        }
        onRefreshData();
    }





    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // After a successful refresh that returns rows, `mPage` goes from 1 to 2, so
                    // the first load-more asks for page 2.
                    List<?> data = parseList(response.getData());
                    if (data != null && data.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(data);
                    } else {
                        // An empty result replaces the data with an empty list, which makes the
                        // adapter show the `emptyView` inflated in `initView`.
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 clears every open activity and returns to login. Any other failure
                    // shows the server message and closes only this screen.
                    if (response.getCode() == 103) {//token失效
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
            case 2:
                if (response.getCode() == 200) {
                    List list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        // Each non-empty page is appended, the footer is reset, and `mPage`
                        // advances. An empty page calls `loadMoreEnd`, which stops further
                        // load-more calls.
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed before the token check, so the footer state is
                    // updated even when the screen then closes.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {//token失效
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
        // Only the load-more footer needs resetting here; the refresh spinner for id 1 is cleared
        // in `onAfter`.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the pull-to-refresh spinner if one is showing, so it does not keep spinning when
        // there is no network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes the mutual lock: a refresh disables load-more and a load-more disables swiping,
        // so the two requests never overlap and each is re-enabled here when the other finishes.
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
        // Resets to page 1 before building the URL, because `getUrl` embeds `mPage`.
        mPage = 1;
        // If `checkUrl` rejects the URL, this returns before disabling load-more or starting the
        // spinner, so the UI state is left untouched.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    //获取url
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // Uses the hint as the company id unless it is the placeholder text. Otherwise the value
        // read from preferences is kept.
        if (!company_tv.getHint().equals("请选择公司"))
            companyID = company_tv.getHint().toString();//默认当前登录人所在公司
        String checkST = check_top_left_tv.getText().toString();//考察时间起
        // A label whose text equals its placeholder sends an empty value, so an unset date adds no
        // date filter.
        String checkST01 = check_top_left_tv.getText().equals("开始时间") ? "" : checkST;
        String checkED = check_top_right_tv.getText().toString();//考察时间止
        String checkED02 = check_top_right_tv.getText().equals("结束时间") ? "" : checkED;


        // For example, on the second page with no filters, the query ends
        // "&startTime=&endTime=&page=2&state=0&keyName=&companyId=" followed by the current
        // company id.
        return HttpManager.getPerformanceStatisticList//综合成绩列表
                + "?token=" + token
                + "&startTime=" + checkST01
                + "&endTime=" + checkED02
                + "&page=" + mPage + "&state=" + "0" +
                "&keyName=" + keyName +
                "&companyId=" + companyID;
    }

    protected List<?> parseList(String data) {
        // Deserializes the response body as `PerforCheckInfoBean` and returns only its row list.
        return GsonTools.changeGsonToBean(data, PerforCheckInfoBean.class).getList();
    }


    @Override
    public void onLoadMoreRequested() {
        // If `checkUrl` rejects the URL, the footer is marked failed instead of being left in its
        // loading state.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Disables swipe-to-refresh for the duration of the page load; `onAfter` re-enables it for
        // id 2.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }


    protected int getTotalPage(String data) {
        // Integer division halves the response's total and drops any remainder: a total of 10
        // gives 5, and 7 gives 3.
        return GsonTools.changeGsonToBean(data, PerforCheckInfoBean.class).getTotal() / 2;
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    public class PerforListAdapter extends BaseQuickAdapter<PerforCheckInfo, AutoBaseViewHolder> {
        public PerforListAdapter() {
            super(R.layout.item_comment_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, PerforCheckInfo item) {
            // Fixes which sections of the shared row layout are shown, then fills the label and
            // value pairs with name, period, stage, month, initiator and creation time.
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_audit_bottom_ll, true);
            helper.setGone(R.id.item_left_img_ll, false);
            helper.setText(R.id.item_top_title_tv, "考核名称:")
                    .setText(R.id.item_top_title_tv_data, item.getCheckName())
                    .setText(R.id.item_top_title_tv_right, "考核时间:")
                    .setText(R.id.item_top_title_tv_right_data, item.getStartTime() + "~" + item.getEndTime())
                    .setText(R.id.item_center_title_tv, "考核阶段:")
                    .setText(R.id.item_center_title_tv_data, item.getkHState())
                    .setText(R.id.item_audit_tv_right, "考核年月:")
                    .setText(R.id.item_audit_title_tv_right_data, item.getExaminationMonth())
                    .setText(R.id.item_bottom_left_tv, item.getFqR() + "  ")
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime())
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after `super.onDestroy`, matching the registration made in `initView`.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only events of type "1" are handled. The id goes into the hint, and the next request
        // sends it through `getUrl`.
        if (deptEvb.getType().equals("1")) {
            company_tv.setText(deptEvb.getDeptName());
            company_tv.setHint(deptEvb.getDeptId());
            Log.e("选择公司===", "选择公司" + deptEvb.getDeptId());
        }
    }
}
