/*
 * Shows a paged, searchable list of line-lead performance score records and opens a record's
 * detail screen on tap. `onRefreshData` always asks for page 1 with request id 1, and
 * `onLoadMoreRequested` asks for page `mPage` with id 2. Both build their URL through `getUrl`,
 * which reads the date fields, the stored keyword and `mPage`. `onResponse` and `onAfter` then
 * update the adapter and the shared paging state. Refresh turns load-more off and load-more turns
 * swipe-refresh off until the matching `onAfter` turns it back on, so the two requests do not
 * overlap.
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
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class LineScoreRecordList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private TextView title_tv,right_tv,search_keyname_tv;
    private LinearLayout left_bar_ll, right_bar_ll, check_top_left_ll, check_top_right_ll, bottom_bar_ll, check_bottom_ll;
    private EditText keyName_et;
    private TextView check_top_left_tv, check_top_right_tv;
    /**
     * Request code for the edit screen started from `onClick`; `onActivityResult` matches on it to
     * refresh the list when that screen returns `RESULT_OK`.
     */
    private static final int requestCode = 1001;
    protected ImageView button_menu;
    /**
     * Next page for load-more to fetch; a successful non-empty refresh leaves it at 2, and each
     * non-empty load-more page adds one.
     */
    protected int mPage = 1;
    private int totalPage = 0;
    /**
     * `keyName` is only updated by the search button, while the two dates are re-read from their
     * text views on every `getUrl` call.
     */
    private String starttime = "", endtime = "", keyName = "";
    /**
     * RecyclerView
     */
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected BaseQuickAdapter mAdapter;
    /**
     * Holds the list from the last refresh response, the same list handed to `setNewData`.
     */
    private List<SingleTrainList> getSendOrderListBeans;
    private PopMenuMoreUtil popupMenuWindow;

    @Override
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("线长成绩查询");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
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
        check_top_right_tv.setHint("结束时间");

        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("标题/考核年份/岗位/部门/被考核人");

        // The adapter is created before the load-more listener, empty view and load-more footer
        // are attached to it.
        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more fires once the list is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            onRefreshData();
        });

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // With the default `isRefreshEveryTime` of false, the first page is loaded as soon as the
        // views are set up.
        if (!isRefreshEveryTime())
            onRefreshData();
    }

    /**
     * 跳转详情页
     *
     * @param adapter  适配器
     * @param view     点击的view
     * @param position 点击的位置
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        // The detail screen receives the tapped record's `EmplCheckID` under the key `checkId`;
        // the cast relies on the adapter holding `PerforScoreRecordBase` items.
        Bundle bundle = new Bundle();
        bundle.putString("checkId", ((PerforScoreRecordBase) adapter.getData().get(position)).getEmplCheckID());
        startActivity(PerforScoreDetailActivity.class, bundle);
    }

    /**
     * Protected hook for the list's layout manager, delegated to `UIUtils`; the search button
     * replaces this manager with its own.
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }


    @Override
    public void onClick(View v) {
        // Dispatches the toolbar back button, the two date pickers and the keyword search.
        switch (v.getId()) {
            case R.id.right_bar_ll:
                Intent intent = new Intent(this, SingleTrainApplyAddEdit.class);
                startActivityForResult(intent, requestCode);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            // The picker writes the chosen value into `check_top_left_tv`, and `getUrl` reads it
            // back as the start time.
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // An empty or all-whitespace entry clears the keyword. The keyword must be stored
                // before `onRefreshData`, because `getUrl` reads `keyName`.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();

                // Swaps in a layout manager whose smooth scroll uses `TopLinearSmoothScroller`.
                // `smoothScrollToPosition(0)` then scrolls until the first item's top lines up
                // with the list's top.
                TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                        scroller.setTargetPosition(position);
                        startSmoothScroll(scroller);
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
     * Smooth scroller that snaps its target item to the top edge of the list rather than the
     * nearest edge.
     */
    public class TopLinearSmoothScroller extends LinearSmoothScroller {

        public TopLinearSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int getVerticalSnapPreference() {
            return SNAP_TO_START;//参数表示滑动到顶部
        }

    }

    /**
     * Builds status filter entries from `strings` starting at index 1. "全部" gets the key "", and
     * each later entry's key is its index as text. For example, i=2 gives key "2" for "已下达" and
     * i=6 gives key "6" for "审核不通过".
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> diaLogBeanList = new ArrayList<>();
        String[] strings = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            if (i == 1) {
                diaLogBean.setKey("");
            } else {
                diaLogBean.setKey("" + i);
            }
            diaLogBean.setValue(strings[i]);
            diaLogBeanList.add(diaLogBean);
        }
        return diaLogBeanList;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // A successful refresh resets paging. Non-empty data moves `mPage` to 2, and
                    // empty data leaves it at 1 and shows the empty view.
                    mPage = 1;
                    List<SingleTrainList> data = (List<SingleTrainList>) parseList(response.getData());
                    getSendOrderListBeans = data;
                    if (data != null && data.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(getSendOrderListBeans);
                        TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                scroller.setTargetPosition(position);
                                startSmoothScroll(scroller);
                            }
                        };
                        mRecyclerView.setLayoutManager(linearLayoutManager);
                        mRecyclerView.smoothScrollToPosition(0);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }

                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every activity tracked by `ActivityCollector` and opens the
                    // login screen.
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
                    List<PerforScoreRecordBase> data = (List<PerforScoreRecordBase>) parseList(response.getData());
                    // `totalPage` is refreshed from each page response, but paging stops on an
                    // empty page, not on this count.
                    totalPage = getTotalPage(response.getData());
                    if (data != null && data.size() > 0) {
                        // Items are appended and `mPage` advances only when the page has data; an
                        // empty page calls `loadMoreEnd`, which marks the list as fully loaded.
                        mAdapter.addData(data);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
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
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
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
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    /**
     * Binds one score record into the shared list item layout, showing only the rows this screen
     * uses.
     */
    private class TargetListAdapter extends BaseQuickAdapter<PerforScoreRecordBase, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, PerforScoreRecordBase item) {
            // In `BaseQuickAdapter`'s view holder, `setGone` shows the view when passed true and
            // sets it to `GONE` when passed false.
            helper.setGone(R.id.item_two_ll, true)
                    .setGone(R.id.item_type_ll, false)
                    .setGone(R.id.item_top_two_bottom_ll, false)
                    .setGone(R.id.item_top_bottom_ll, true)
                    .setGone(R.id.item_top_one_bottom_ll, true)
                    .setGone(R.id.item_top_fore_bottom_ll, true)
                    .setGone(R.id.item_top_five_bottom_ll, true)
                    .setGone(R.id.item_apply_ll, true)
                    .setGone(R.id.item_center_ll, true)
                    .setGone(R.id.item_top_title_tv_right_data, false)
                    .setGone(R.id.item_top_one_title_tv_right_data, false)
                    .setGone(R.id.item_top_two_title_tv_right_data, false)
                    .setGone(R.id.item_top_fore_title_tv_right_data, false)
                    .setGone(R.id.item_top_five_title_tv_right_data, false);


            // Builds the assessment period label. A cycle of "0" appends months plus "月)", giving
            // "<year>(5月)" for months 5. A cycle of "1" gives "<year>(第2季度)" for months 2. Any
            // other or empty cycle appends nothing after the opening parenthesis.
            SpannableStringBuilder jobLabels = new SpannableStringBuilder();
            jobLabels.append(item.getYears() + "(");
            if (!TextUtils.isEmpty(item.getCheckCycle()) && item.getCheckCycle().equals("0"))
                jobLabels.append(item.getMonths() + "月)");
            else if (!TextUtils.isEmpty(item.getCheckCycle()) && item.getCheckCycle().equals("1"))
                jobLabels.append("第" + item.getMonths() + "季度)");
            else
                jobLabels.append("");


            // A `CheckType` of "1" colours the type text orange and any other value green; the
            // score and level are shown as given.
            helper.setText(R.id.item_top_title_tv_data, "标题：" + item.getTitle())
                    .setText(R.id.publish_tv, "考核年份：" + jobLabels)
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case LineScoreRecordList.requestCode:
                if (resultCode == RESULT_OK) {
                    onRefreshData();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onRefreshData() {
        // `getUrl` embeds `mPage`, so `mPage` is set to 1 just long enough to build the page-1
        // URL. It is then restored, leaving paging untouched if the request is dropped or fails.
        int shownPage = mPage;
        mPage = 1;
        String url = getUrl();
        mPage = shownPage;
        // An invalid URL drops the refresh before load-more is disabled or the spinner is shown,
        // so no state is left waiting for `onAfter`.
        if (!netHelper.checkUrl(url)) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, url, getParameter(), null);
    }


    protected String getUrl() {
        // The session token comes from shared preferences, with "" when none is stored. The query
        // always carries `type=1` and the current values of the date fields, `mPage` and
        // `keyName`.
        String token = SPUtils.getString("token", "");
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        return HttpManager.getPerformanceCheckScoreSearch + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage + "&type=1&endTime=" + endtime + "&searchText=" + keyName;
    }

    /**
     * No body parameters are sent; the request relies only on the query string built by `getUrl`.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Parses the response JSON as `PerforScoreRecordListBean` and returns its `data` list; the
     * refresh and load-more branches both use it.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, PerforScoreRecordListBean.class).getData();
    }


    @Override
    public void onLoadMoreRequested() {
        // When `checkUrl` rejects the URL, the footer is marked failed, so the user can tap it to
        // retry.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Swipe-to-refresh stays disabled until `onAfter` receives id 2, so a refresh cannot reset
        // `mPage` while this page is in flight.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Parses the response as `VoteBean` and returns its total divided by two with integer
     * division; a total of 7 gives 3.
     */
    protected int getTotalPage(String date) {
        VoteBean response = GsonTools.changeGsonToBean(date, VoteBean.class);
        return response.getTotal() / 2;
    }


    /**
     * Subclass hook: returning true stops `initView` from starting the first load, which is then
     * left to the subclass.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }
}
