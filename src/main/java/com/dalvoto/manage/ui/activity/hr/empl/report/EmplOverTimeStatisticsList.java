/*
 * Shows a paged server list of employees' overtime totals, filtered by year-month, department and
 * search text. initView wires the filter bar, adapter and pull-to-refresh. onRefreshData and
 * onLoadMoreRequested both build their URL through getUrl, which reads the current filters and
 * mPage, and send request id 1 for the first page or id 2 for the next one. onResponse, onError
 * and onAfter branch on that id: id 1 replaces the list and scrolls to the top, and id 2 appends.
 * The department filter arrives as an EventBus event from the department picker, and tapping a row
 * opens a detail screen for that employee and month.
 */
package com.dalvoto.manage.ui.activity.hr.empl.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.VoteBean;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.model.bean.hr.empl.EmployeeBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.recruit.bean.RecommendInfo;
import com.dalvoto.manage.ui.activity.hr.train.edit.SpecialApplyAddEdit;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.DateUtil;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EmplOverTimeStatisticsList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * Page number that getUrl sends. It is reset to 1 by onRefreshData and incremented after every
     * non-empty response, so it always names the next page to fetch, e.g. 2 after a successful
     * first load.
     */
    protected int mPage = 1;
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected ImageView button_menu;
    private int totalPage = 0;
    private TextView title_tv;
    private TextView right_tv;
    private PopMenuMoreUtil popupMenuWindow;
    private LinearLayout bottom_bar_ll;
    private EditText keyName_et;
    private TextView check_top_left_tv;
    private TextView check_top_right_tv;
    private TextView search_keyname_tv;

    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private LinearLayout check_bottom_ll;
    private List<RecommendInfo> getSendOrderListBeans;
    /**
     * Filter values concatenated into the query string. An empty string sends the parameter with
     * no value, e.g. "&deptID=&searchText=". deptId is only set by getEventBus, keyName only by
     * the search tap, and starttime is re-read from the year-month label on each getUrl call.
     */
    private String starttime = "";
    private String deptId = "";
    private String keyName = "";
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    /**
     * Shared by the detail and add screens; onActivityResult reloads the list when either of them
     * returns RESULT_OK.
     */
    private static final int requestCode = 1001;


    @Override
    protected void initView() {
        // Registration is what lets getEventBus receive the department chosen in
        // SelectDeptListActivity.
        EventBus.getDefault().register(this);
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("员工加班报表");
        left_bar_ll = (LinearLayout)viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout)viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setOnClickListener(this);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.INVISIBLE);
        right_tv.setText("");
        bottom_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);

        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);

        // Defaults the filter to the current month as yyyy-MM. This label text is what getUrl
        // sends as yearMonth and what the detail screen receives.
        check_top_left_tv.setText(DateUtil.getdate(System.currentTimeMillis(), "yyyy-MM"));
        check_top_left_tv.setHint("年月");
        check_top_right_tv.setHint("部门");

        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);

        check_top_left_ll.setOnClickListener(this);
        search_keyname_tv.setOnClickListener(this);

        keyName_et.setHint("姓名/电话/员工编号...");
        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Paging is driven by the adapter: reaching the end of the list calls onLoadMoreRequested,
        // and the load-more footer reflects the state set in onResponse and onError.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh always restarts from page 1 through onRefreshData.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // With isRefreshEveryTime returning false, the first page is loaded once here when the
        // screen is built.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }

    }

    /**
     * The cast holds because the adapter is fed from parseList, which yields the Employee items of
     * EmployeeBean.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        startApplyDetailActivity(OverTimeDetailActivity.class, (Employee) adapter.getData().get(position));
    }

    /**
     * The detail screen gets the year-month text as shown in the filter plus the tapped employee's
     * id, and returns through requestCode so a RESULT_OK triggers a reload.
     */
    private void startApplyDetailActivity(Class clazz, Employee wf_WaitApproval) {
        Bundle bundle = new Bundle();
        bundle.putString("yearMonth", check_top_left_tv.getText().toString().trim());
        bundle.putString("emplId", wf_WaitApproval.getEmplID());
        startActivityForResult(clazz, requestCode, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                startActivityForResult(new Intent(EmplOverTimeStatisticsList.this,SpecialApplyAddEdit.class) , requestCode);
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showYearMonthSelect(EmplOverTimeStatisticsList.this, check_top_left_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank box clears the search, so the next query sends an empty searchText
                // instead of keeping the previous keyword.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                // After starting the reload, the layout manager is swapped for one whose smooth
                // scroll uses TopLinearSmoothScroller. Scrolling to position 0 then brings the
                // first row flush with the top.
                TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                        scroller.setTargetPosition(position);
                        startSmoothScroll(scroller);
                    }
                };

                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.smoothScrollToPosition(0);
                break;
            // Picking a department does not come back through onActivityResult. The choice arrives
            // in getEventBus and only updates the filter; the list reloads on the next refresh or
            // search.
            case R.id.common_double_top_right_ll:
                Bundle bundle = new Bundle();
                bundle.putString("role", "manage");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Scroller whose SNAP_TO_START preference aligns the target item's top edge with the top of
     * the RecyclerView, rather than stopping as soon as the item is visible.
     */
    public class TopLinearSmoothScroller extends LinearSmoothScroller {

        public TopLinearSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int getVerticalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }
    }

    /**
     * Builds key/value options from the label array, starting at index 1 because slot 0 is an
     * empty placeholder. Index 1 ("全部") gets an empty key; every other index uses its own number,
     * e.g. i = 3 gives key "3" with label s[3].
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        DiaLogBean diaLogBean;
        String[] s = new String[]{"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            diaLogBean = new DiaLogBean();
            if (i == 1) {
                diaLogBean.setKey("");
            } else {
                diaLogBean.setKey(i + "");
            }
            diaLogBean.setValue(s[i]);
            list.add(diaLogBean);
        }
        return list;
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The id is the one passed to getOrPostRequest: 1 from onRefreshData (first page), 2 from
        // onLoadMoreRequested (next page).
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> m = parseList(response.getData());
                    getSendOrderListBeans = (List<RecommendInfo>) m;
                    // A non-empty first page replaces the data, moves mPage to 2 and scrolls back
                    // to the top. An empty result clears the list so the empty view shows.
                    if (m != null && m.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(getSendOrderListBeans);
                        TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                scroller.setTargetPosition(position);
                                startSmoothScroll(scroller);
                            }
                        };
                        mRecyclerView.setLayoutManager(layoutManager);
                        mRecyclerView.smoothScrollToPosition(0);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 is handled as an expired login: every collected activity is closed
                    // and the login screen is opened.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    List<?> m = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    // An empty next page calls loadMoreEnd, which stops further load-more
                    // requests. A non-empty one is appended and mPage advances so the next request
                    // asks for the following page.
                    if (m != null && m.size() > 0) {
                        mAdapter.addData(m);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marking the load as failed lets the footer offer a retry instead of staying
                    // in the loading state.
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
        // Only load-more errors reset the footer here, so scrolling to the end can request the
        // same page again; mPage was not advanced.
        switch (id) {
            case 2:
                mAdapter.loadMoreComplete();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Without this, the refresh spinner would keep spinning when no request is sent.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes the locks set when each request started: after a refresh, load-more (disabled in
        // onRefreshData) is enabled again; after a load-more, pull-to-refresh (disabled in
        // onLoadMoreRequested) is enabled again. This keeps the two requests from running at the
        // same time.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case EmplOverTimeStatisticsList.requestCode: {
                if (resultCode == RESULT_OK) {
                    onRefreshData();
                }
            }
            break;

            default:
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // The page must be reset before getUrl runs, because getUrl reads mPage. If checkUrl
        // rejects the URL, nothing is sent and the spinner is never started.
        mPage = 1;
        if (netHelper.checkUrl(getUrl())) {
            mAdapter.setEnableLoadMore(false);
            mSwipeRefreshLayout.setRefreshing(true);
            netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
        }
    }

    /**
     * Besides building the URL, this refreshes starttime from the label. For example, with mPage 3
     * and no department or keyword chosen, the URL ends in "&page=3&deptID=&searchText=".
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        starttime = check_top_left_tv.getText().toString().trim();
        return HttpManager.getOverTimeCountList + "?token=" + token + "&yearMonth=" + starttime + "&page=" + mPage + "&deptID=" + deptId + "&searchText=" + keyName;
    }

    /**
     * Parses the response JSON as EmployeeBean and returns its data list, which both onResponse
     * branches use.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, EmployeeBean.class).getData();
    }

    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }


    @Override
    public void onLoadMoreRequested() {
        // No page arithmetic is needed here, because every successful response has already
        // advanced mPage to the next page. A rejected URL is reported as a load-more failure.
        boolean b = netHelper.checkUrl(getUrl());
        if (!b) {
            mAdapter.loadMoreFail();
        } else {
            mSwipeRefreshLayout.setEnabled(false);
            netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
        }
    }

    /**
     * Returning null means every request value travels in the query string built by getUrl.
     */
    protected String getParameter() {
        return null;
    }


    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * Row adapter that reuses a generic item layout: it hides the sections this report doesn't use
     * and fills the rest with the employee's details and overtime totals.
     */
    private class TargetListAdapter extends BaseQuickAdapter<Employee, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, Employee item) {
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_type_ll, true);
            helper.setGone(R.id.item_top_two_bottom_ll, true);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_top_one_bottom_ll, true);
            helper.setGone(R.id.item_apply_ll, false);
            helper.setGone(R.id.item_center_ll, false);
            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_top_one_title_tv_right_data, false);
            helper.setGone(R.id.item_top_two_title_tv_right_data, false);
            helper.setGone(R.id.item_top_fore_title_tv_right_data, false);
            helper.setGone(R.id.item_top_five_title_tv_right_data, false);
            // The remaining-total label and its value go to two separate views: the left view gets
            // the label and the right view the value.
            helper.setText(R.id.item_top_title_tv_data, "姓名：" + item.getEmployeeName())
                    .setText(R.id.publish_tv, "工号：" + item.getEmployeeNO())
                    .setText(R.id.type_tv, "产线："+item.getDepartRootPath())
                    .setText(R.id.item_top_title_tv_right, "身份证：" + item.getIdCard())
                    .setText(R.id.item_top_one_title_tv_right, "加班总时长：" +  item.getTotal())
                    .setText(R.id.item_top_two_title_tv_right, "使用总时长：" + item.getExchangeTimeLenTotal())
                    .setText(R.id.item_bottom_left_tv,"剩余总时长："
                    )
                    .setText(R.id.item_bottom_right_tv,item.getTotalResidueTimeLen()
                  );
        }
    }

    /**
     * Reads the response as VoteBean and halves its total with integer division, e.g. total 10
     * gives 5 and total 7 gives 3.
     */
    protected int getTotalPage(String data) {
        return GsonTools.changeGsonToBean(data, VoteBean.class).getTotal() / 2;
    }


    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only events of type "1" are applied. They set the department label and the deptId that
        // the next getUrl call sends.
        if (deptEvb.getType().equals("1")) {
            check_top_right_tv.setText(deptEvb.getDeptName());
            deptId = deptEvb.getDeptId();
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }
}
