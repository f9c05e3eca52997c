/*
 * Shows the user's department performance scores as a paged list, fetched by URL with a start
 * date, an end date and a keyword as filters. initView wires the filter bar, adapter and refresh
 * layout. onRefreshData asks for page 1 under request id 1, and onLoadMoreRequested asks for the
 * next page under id 2. onResponse, onError and onAfter route the network callbacks by that id.
 * mPage is shared state: getUrl puts it in the query, a refresh that returns rows sets it to 2,
 * and each non-empty load-more adds one. A refresh and a load-more each disable the other until
 * onAfter turns it back on.
 */
package com.dalvoto.manage.ui.activity.hr.performance.score;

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
import com.dalvoto.manage.ui.activity.hr.performance.bean.ExamineScoreBean;
import com.dalvoto.manage.ui.activity.hr.performance.bean.ZHScoreListBean;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyDeptScoreList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * Tags the activity started from right_bar_ll, so that onActivityResult refreshes the list
     * only for that result.
     */
    private static final int requestCode = 1001;
    private LinearLayout bottom_bar_ll, check_top_left_ll, check_top_right_ll, check_bottom_ll;
    private TextView title_tv, right_tv, check_top_left_tv, check_top_right_tv;
    protected ImageView button_menu;
    private EditText keyName_et;
    private TextView search_keyname_tv;
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    private PopMenuMoreUtil popupMenuWindow;
    private LinearLayout left_bar_ll, right_bar_ll;
    protected View emptyView;//空布局
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * Holds the rows from the last refresh that returned data; load-more pages are appended
     * through the adapter, not this list.
     */
    private List<SingleTrainList> getSendOrderListBeans;
    /**
     * Page the next load-more will request. A refresh that returns rows leaves it at 2, and each
     * non-empty load-more adds one.
     */
    protected int mPage = 1; //页码
    /**
     * Only written when a load-more succeeds; integer half of the server total (see getTotalPage).
     */
    private int totalPage = 0;
    /**
     * Rewritten from the two date text views on every getUrl call, so a request always uses
     * whatever the views show at that moment.
     */
    private String starttime = "", endtime = "";//日期搜索
    /**
     * Changed only when the search button is tapped, so typing a keyword without tapping search
     * leaves requests unchanged.
     */
    private String keyName = "";//关键字

    @Override
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("我的部门成绩");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);//筛选条件父布局
        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);//开始日期
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);//结束日期
        check_top_right_ll.setOnClickListener(this);
        check_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);//开始日期
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);//结束日期
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");
        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("标题/考核年份/岗位/部门/被考核人");
        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();//初始化动画设置方式
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated with the refresh layout as parent but not attached, so it gets layout params
        // while the adapter owns where it is shown.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Sets how close to the end of the list the adapter starts calling onLoadMoreRequested.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh and the search button both go through onRefreshData, so they build the
        // same page-1 request.
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefreshData);
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // With the default false, the first page loads as soon as the views are ready; returning
        // true skips that first load.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Opens the score detail screen, passing the clicked bean's EmplCheckID under the key
     * "checkId". Adapter data is cast to ExamineScoreBean, the type TargetListAdapter binds.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        //跳转成绩详情
        Bundle bundle = new Bundle();
        bundle.putString("checkId", ((ExamineScoreBean) adapter.getData().get(position)).getEmplCheckID());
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
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
            case R.id.common_double_top_left_ll:
                //弹出选择
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.right_bar_ll:
                startActivityForResult(new Intent(this, SingleTrainApplyAddEdit.class), requestCode);
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only entry clears the filter, so the next request sends an
                // empty searchText.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // The refresh is only queued here. The scroll below runs at once, before the new
                // rows arrive.
                onRefreshData();
                // Replaces the layout manager with one that hands smooth scrolls to
                // TopLinearSmoothScroller, so scrolling to position 0 aligns the first row with
                // the top of the list.
                TopLinearSmoothScroller linearSmoothScroller =
                        new TopLinearSmoothScroller(mRecyclerView.getContext());
                LinearLayoutManager linearLayoutManager =
                        new LinearLayoutManager(getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                linearSmoothScroller.setTargetPosition(position);
                                startSmoothScroll(linearSmoothScroller);
                            }
                        };
                mRecyclerView.setLayoutManager(linearLayoutManager);
                mRecyclerView.smoothScrollToPosition(0);
                break;
        }

    }


    /**
     * Builds six status options for a filter dialog. Index 0 of names is skipped, and the first
     * entry ("全部") gets an empty key. Later entries use their loop index as key: for i = 3 the key
     * is "3" and the value is "驳回".
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] names = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean dialogbean = new DiaLogBean();
            if (i == 1) {
                dialogbean.setKey("");
            } else {
                dialogbean.setKey(i + "");
            }
            dialogbean.setValue(names[i]);
            list.add(dialogbean);
        }
        return list;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1://刷新
                if (response.getCode() == 200) {
                    // Resets the page counter only when the refresh succeeds. A failed refresh
                    // keeps the old counter, so load-more continues where it was.
                    mPage = 1;
                    List<SingleTrainList> list = (List<SingleTrainList>) parseList(response.getData());
                    getSendOrderListBeans = (List<SingleTrainList>) list;
                    if (list == null || list.size() <= 0) {
                        mAdapter.setNewData(new ArrayList<>());
                    } else {
                        // Page 1 is now shown, so the next load-more requests page 2.
                        mPage++;
                        mAdapter.setNewData(getSendOrderListBeans);
                        // Same top-snapping layout manager swap as the search button uses, so
                        // fresh results start at the first row.
                        TopLinearSmoothScroller linearSmoothScroller =
                                new TopLinearSmoothScroller(mRecyclerView.getContext());
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                linearSmoothScroller.setTargetPosition(position);
                                startSmoothScroll(linearSmoothScroller);
                            }
                        };
                        mRecyclerView.setLayoutManager(linearLayoutManager);
                        mRecyclerView.smoothScrollToPosition(0);
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        // The refresh path shows the server's own message, while the load-more
                        // path below shows a fixed text.
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 2://加载更多
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    // Computed on every successful load-more, even when the page is empty.
                    totalPage = getTotalPage(response.getData());
                    // An empty page marks the end, and the adapter stops asking for more until
                    // load-more is enabled again by the next refresh.
                    if (list == null || list.size() <= 0) {
                        mAdapter.loadMoreEnd();//没有更多数据
                    } else {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();//加载更多成功
                        // Only a page that added rows moves the counter, so after an empty page
                        // the same page number would be requested again.
                        mPage++;
                    }
                } else {
                    isNotTwohundred(response);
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
        switch (id) {
            case 2:
                mAdapter.loadMoreComplete();
                break;
        }
    }


    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner when there is no connection, since no onAfter callback may
        // follow to stop it.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (MyDeptScoreList.requestCode == requestCode && resultCode == RESULT_OK) {
            onRefreshData();
        }
    }

    @Override
    public void onRefreshData() {
        int shownPage = mPage;
        mPage = 1;
        String url = getUrl();
        mPage = shownPage;
        // If the URL is rejected, nothing is changed: load-more stays enabled and no spinner is
        // shown.
        if (!netHelper.checkUrl(url)) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, url, getParameter(), null);
    }

    protected String getUrl() {
        // Reads the token saved in preferences; it defaults to an empty string if none is stored.
        // The end date is not trimmed, but the start date is.
        String token = SPUtils.getString("token", "");
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        // Every filter goes into the query string as typed, and the request body from getParameter
        // is null.
        return HttpManager.getDepartCheckScoreList + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage + "&endTime=" + endtime + "&searchText=" + keyName;
    }

    protected String getParameter() {
        return null;
    }

    protected List<?> parseList(String json) {
        // Maps the response JSON onto ZHScoreListBean and returns its data list, which both
        // refresh and load-more use.
        return GsonTools.changeGsonToBean(json, ZHScoreListBean.class).getData();
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Blocks pull-to-refresh while a page is loading; onAfter with id 2 turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String json) {
        // Reads the total from the response parsed as VoteBean and halves it with integer
        // division, so a total of 7 gives 3.
        return GsonTools.changeGsonToBean(json, VoteBean.class).getTotal() / 2;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    /**
     * Controls whether initView loads the first page; false here means it does.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    private class TargetListAdapter extends BaseQuickAdapter<ExamineScoreBean, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ExamineScoreBean item) {
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_type_ll, false);
            helper.setGone(R.id.item_top_two_bottom_ll, false);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_top_one_bottom_ll, true);
            helper.setGone(R.id.item_top_fore_bottom_ll, true);
            helper.setGone(R.id.item_top_five_bottom_ll, true);
            helper.setGone(R.id.item_apply_ll, true);
            helper.setGone(R.id.item_center_ll, false);
            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_top_one_title_tv_right_data, false);
            helper.setGone(R.id.item_top_two_title_tv_right_data, false);
            helper.setGone(R.id.item_top_fore_title_tv_right_data, false);
            helper.setGone(R.id.item_top_five_title_tv_right_data, false);

            // Builds the period label from the year and checkCycle. With months "3", cycle "0"
            // gives "(3月)" and cycle "1" gives "(第3季度)". Any other cycle leaves only the year and
            // an open bracket.
            SpannableStringBuilder timeStr = new SpannableStringBuilder();
            timeStr.append(item.getYears() + "(");
            if (!TextUtils.isEmpty(item.getCheckCycle()) && item.getCheckCycle().equals("0")) {
                timeStr.append((item.getMonths() + "月)"));
            } else if (!TextUtils.isEmpty(item.getCheckCycle()) && item.getCheckCycle().equals("1")) {
                timeStr.append(("第" + item.getMonths() + "季度)"));
            } else {
                timeStr.append("");
            }

            // Check type "1" is shown in orange and every other value in green. The score goes in
            // the bottom-left text.
            helper.setText(R.id.item_top_title_tv_data, "标题：" + item.getTitle())
                    .setText(R.id.publish_tv, "考核年份：" + timeStr)
                    .setText(R.id.item_top_title_tv_right, "被考核人：" + item.getCheckObjectName())
                    .setText(R.id.item_top_one_title_tv_right, "考核时间：" + item.getCheckStartTime() + "~" + item.getCheckEndTime())
                    .setText(R.id.item_top_fore_title_tv_right, "考核部门：" + item.getCheckObjectDepartName())
                    .setText(R.id.item_top_five_title_tv_right, "考核岗位：" + item.getCheckObjectPositionName())
                    .setText(R.id.item_apply_title_tv, "考核类型：")
                    .setText(R.id.item_apply_title_tv_data, item.getCheckTypeText())
                    .setTextColor(R.id.item_apply_title_tv_data, item.getCheckType().equals("1") ? mContext.getResources().getColor(R.color.orange_text) : mContext.getResources().getColor(R.color.green_text))
                    .setText(R.id.item_bottom_left_tv, "考核成绩：" + item.getScore());
        }
    }


    /**
     * Smooth scroller that snaps the target item to the start of the list rather than the nearest
     * edge. Both list layout managers use it when scrolling back to position 0.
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


}
