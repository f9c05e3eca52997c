/*
 * Shows one page at a time of performance-score records from a server search endpoint, in a
 * pull-to-refresh list that loads more pages as the user scrolls. initView wires the views and
 * starts the first load. onRefreshData (request id 1) and onLoadMoreRequested (request id 2) both
 * build the URL in getUrl from the date pickers, the last searched keyword and mPage. onResponse
 * and onAfter, which the base class calls back, then fill the adapter, advance mPage and unlock
 * whichever control was locked during the request. Tapping a row opens the detail screen for that
 * record's check ID.
 */
package com.dalvoto.manage.ui.activity.hr.performance.score;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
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
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.performance.bean.PerforScoreRecordBase;
import com.dalvoto.manage.ui.activity.hr.performance.bean.PerforScoreRecordListBean;
import com.dalvoto.manage.ui.activity.hr.performance.score.detail.PerforScoreDetailActivity;
import com.dalvoto.manage.ui.activity.hr.train.bean.SingleTrainList;
import com.dalvoto.manage.ui.activity.hr.train.edit.SingleTrainApplyAddEdit;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class DeptScoreRecordList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * Returning false makes initView call onRefreshData itself, so the list loads once when the
     * screen is built.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    private PopMenuMoreUtil popupMenuWindow;

    /**
     * Holds the page that the last refresh parsed. Rows are rendered by TargetListAdapter as
     * PerforScoreRecordBase.
     */
    private List<SingleTrainList> getSendOrderListBeans;

    private LinearLayout left_bar_ll;
    private TextView title_tv;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    private LinearLayout bottom_bar_ll;
    private LinearLayout check_top_left_ll;
    private TextView check_top_left_tv;
    private LinearLayout check_top_right_ll;
    private TextView check_top_right_tv;
    private LinearLayout check_bottom_ll;
    private EditText keyName_et;
    private TextView search_keyname_tv;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty, button_menu;

    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    /**
     * The next page number to request. A refresh with results leaves it at 2, and each non-empty
     * load-more adds one.
     */
    protected int mPage = 1;
    private int totalPage = 0;
    /**
     * Start and end times are re-read from the picker labels on every getUrl call.
     */
    private String starttime = "";
    private String endtime = "";
    /**
     * Set only when the search button is tapped, so text typed but not searched does not change
     * the query.
     */
    private String keyName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void initView() {
//        通用标题
        //标题
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("部门成绩查询");
        // 左上角
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        //通用选择区
        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        // The two top labels double as date pickers: showShiftSelect writes the chosen value into
        // the label, and getUrl reads it back as startTime and endTime.
        check_top_right_tv.setHint("结束时间");

        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("标题/考核年份/岗位/部门/被考核人");

        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Load-more requests are routed to onLoadMoreRequested on this activity.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Sets the adapter's auto-load threshold to 1, so the next page is requested when the list
        // is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh runs the same path as the first load, starting again from page 1.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);


        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                DeptScoreRecordList.this.onItemClickListener(adapter, view, position);
            }
        });
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Passes the tapped record's EmplCheckID to the detail screen under the key "checkId".
        bundle.putString("checkId", ((PerforScoreRecordBase) adapter.getData().get(position)).getEmplCheckID());
        startActivity(PerforScoreDetailActivity.class, bundle);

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
            case R.id.right_bar_ll:
                Intent intent = new Intent(DeptScoreRecordList.this, SingleTrainApplyAddEdit.class);
                // The shared requestCode lets onActivityResult recognise this launch and refresh
                // the list when the edit screen returns RESULT_OK.
                startActivityForResult(intent, requestCode);
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // The keyword is trimmed. A blank box clears the filter instead of searching for
                // spaces.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                DeptScoreRecordList.TopLinearSmoothScroller topLinearSmoothScroller = new DeptScoreRecordList.TopLinearSmoothScroller(mRecyclerView.getContext());
                // Swaps in a layout manager whose smooth scroll uses TopLinearSmoothScroller.
                // Scrolling to position 0 then lines the first row up with the top of the list.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                        topLinearSmoothScroller.setTargetPosition(position);
                        startSmoothScroll(topLinearSmoothScroller);
                    }
                };
                mRecyclerView.setLayoutManager(linearLayoutManager);
                mRecyclerView.smoothScrollToPosition(0);
                break;
            default:
                break;
        }
    }

    /**
     * A stock LinearSmoothScroller would stop once the target is just visible. SNAP_TO_START keeps
     * scrolling until the target's top edge meets the list's top edge.
     */
    public class TopLinearSmoothScroller extends LinearSmoothScroller {

        public TopLinearSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }

    /**
     * Builds six status choices from indexes 1 to 6 of the title array. Index 1 ("全部") gets an
     * empty key, and indexes 2 to 6 get the keys "2" to "6". Index 0 of the array is never read.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> diaLogBeanList = new ArrayList<>();
        String title[] = new String[]{"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};

        for (int i = 1; i < 7; i++) {
            DiaLogBean bean = new DiaLogBean();
            if (i == 1) {
                bean.setKey("");
            } else {
                bean.setKey(i + "");
            }
            bean.setValue(title[i]);
            diaLogBeanList.add(bean);
        }
        return diaLogBeanList;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:

                // A refresh always resets mPage to 1 and moves it to 2 only when rows came back.
                // An empty result leaves it at 1, so the next load-more asks for page 1 again.
                if (response.getCode() == 200) {
                    mPage = 1;
                    List<?> list = parseList(response.getData());
                    getSendOrderListBeans = (List<SingleTrainList>) list;
                    if (list != null && list.size() > 0) {
                        mPage++;
                        // setNewData replaces the whole list, dropping rows added by earlier
                        // load-more calls.
                        mAdapter.setNewData(getSendOrderListBeans);
                        TopLinearSmoothScroller topLinearSmoothScroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                topLinearSmoothScroller.setTargetPosition(position);
                                startSmoothScroll(topLinearSmoothScroller);
                            }
                        };
                        mRecyclerView.setLayoutManager(linearLayoutManager);
                        mRecyclerView.smoothScrollToPosition(0);
                    } else {
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    // On code 103 the user is sent back to login. The code shows the server's
                    // message, closes every activity that ActivityCollector tracks and finishes
                    // this one.
                    isNotTwohundred(response);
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
                    List<?> list = parseList(response.getData());
                    // totalPage is stored here but is not used to decide whether loading stops.
                    // That decision rests only on an empty page.
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        // Example: after a refresh mPage is 2, so this request asked for page=2.
                        // Non-empty rows are appended, the footer resets, and mPage becomes 3.
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page marks the end of the data, and the adapter stops asking
                        // for more.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        if (id == 2) {
            // Without this the load-more footer would stay in its loading state after a network
            // failure on request id 2.
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner that onRefreshData turned on, since no response will arrive to
        // stop it.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes the lock that each request set. A refresh (id 1) stops the spinner and re-enables
        // load-more. A load-more (id 2) re-enables pull-to-refresh, so the two never run at the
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

    private static final int requestCode = 1001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DeptScoreRecordList.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                onRefreshData();
            }
        }
    }


    @Override
    public void onRefreshData() {
        // getUrl reads mPage, so page 1 is set only while the URL is built and the old value is
        // put back. onResponse then resets mPage to 1 once the refresh succeeds.
        int shownPage = mPage;
        mPage = 1;
        String url = getUrl();
        mPage = shownPage;
        // If the base class's URL check fails, no request is sent and nothing is locked.
        if (!netHelper.checkUrl(url)) {
            return;
        }
        // Turns load-more off while the refresh runs; onAfter for id 1 turns it back on.
        mAdapter.setEnableLoadMore(false);

        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, url, getParameter(), null);
    }

    /**
     * No body parameters are sent, because the query travels in the URL.
     */
    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        // Example: with mPage 2 the query carries page=2, plus the stored token, both picker texts
        // and the last searched keyword. The values are joined in as they are.
        String url = HttpManager.getDepartHeadScoreSearch + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage + "&endTime=" + endtime + "&searchText=" + keyName;
        return url;
    }

    /**
     * Parses the response body with Gson into PerforScoreRecordListBean and returns its data list.
     * The refresh and load-more handlers both treat a null or empty list as no rows.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, PerforScoreRecordListBean.class).getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the current mPage as it stands, unlike onRefreshData, which forces page 1.
        String url = getUrl();
        if (!netHelper.checkUrl(url)) {
            // Marks the footer as failed so the user can tap it to retry.
            mAdapter.loadMoreFail();
            return;
        }

        // Pull-to-refresh is disabled until onAfter for id 2 runs.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, url, getParameter(), null);
    }

    protected int getTotalPage(String data) {
        // Reads the total from the body through VoteBean and halves it with integer division, so a
        // total of 7 gives 3.
        return GsonTools.changeGsonToBean(data, VoteBean.class).getTotal() / 2;
    }

    private class TargetListAdapter extends BaseQuickAdapter<PerforScoreRecordBase, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, PerforScoreRecordBase item) {
            // Each boolean decides whether that block of the shared item layout is shown. This
            // screen shows the title, time, department, position, type and score blocks and drops
            // the rest.
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_type_ll, false);
            helper.setGone(R.id.item_top_two_bottom_ll, false);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_top_one_bottom_ll, true);
            helper.setGone(R.id.item_top_fore_bottom_ll, true);
            helper.setGone(R.id.item_top_five_bottom_ll, true);
            helper.setGone(R.id.item_apply_ll, true);
            helper.setGone(R.id.item_center_ll, true);


            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_top_one_title_tv_right_data, false);
            helper.setGone(R.id.item_top_two_title_tv_right_data, false);
            helper.setGone(R.id.item_top_fore_title_tv_right_data, false);
            helper.setGone(R.id.item_top_five_title_tv_right_data, false);

            SpannableStringBuilder builder = null;
            builder = new SpannableStringBuilder();
            // The year label adds the period after the year. A cycle of "0" with months "3"
            // appends "(3月)", and a cycle of "1" appends "(第3季度)".
            builder.append(item.getYears() + "(");
            if (!TextUtils.isEmpty(item.getCheckCycle()) && item.getCheckCycle().equals("0")) {
                builder.append(item.getMonths() + "月)");
            } else if (!TextUtils.isEmpty(item.getCheckCycle()) && item.getCheckCycle().equals("1")) {
                builder.append("第" + item.getMonths() + "季度)");
            } else {
                builder.append("");
            }
            // Check type "1" shows its text in orange, and any other value shows it in green.
            helper.setText(R.id.item_top_title_tv_data, "标题：" + item.getTitle())
                    .setText(R.id.publish_tv, "考核年份：" + builder)
                    .setText(R.id.item_top_title_tv_right, "被考核人：" + item.getCheckObjectName())
                    .setText(R.id.item_top_one_title_tv_right, "考核时间：" + item.getCheckStartTime() + "~" + item.getCheckEndTime())
                    .setText(R.id.item_top_fore_title_tv_right, "考核部门：" + item.getCheckObjectDepartName())
                    .setText(R.id.item_top_five_title_tv_right, "考核岗位：" + item.getCheckObjectPositionName())
                    .setText(R.id.item_apply_title_tv, "考核类型：")
                    .setText(R.id.item_apply_title_tv_data, item.getCheckTypeText())
                    .setTextColor(R.id.item_apply_title_tv_data, item.getCheckType().equals("1") ? mContext.getResources().getColor(R.color.orange_text) : mContext.getResources().getColor(R.color.green_text))
                    .setText(R.id.item_center_title_tv, "考核成绩：")
                    .setText(R.id.item_center_title_tv_data, item.getScore())
                    .setText(R.id.item_bottom_left_tv, "考核等级：" + item.getCheckLevelName());

        }
    }
}
