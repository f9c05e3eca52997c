/*
 * Shows a paged list of exam score statistics, filtered by two time pickers and a keyword, and
 * opens a summary screen for a tapped row. onRefreshData and onLoadMoreRequested both build the
 * request through getUrl and send it with request id 1 or 2. onResponse, onError and onAfter
 * branch on that id to either replace or append the adapter data. mPage holds the next page to
 * fetch and is shared by both paths: a refresh resets it to 1, and each non-empty reply moves it
 * on by one. A refresh disables load-more and a load-more disables pull-to-refresh, and onAfter
 * turns each back on.
 */
package com.dalvoto.manage.ui.activity.exam.list;

import android.content.Context;
import android.content.Intent;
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
import com.dalvoto.manage.ui.activity.exam.OnlineAnswerDetails;
import com.dalvoto.manage.ui.activity.exam.bean.ExaminationBean;
import com.dalvoto.manage.ui.activity.exam.bean.ExaminationListBean;
import com.dalvoto.manage.ui.activity.exam.details.OnlineAnswerSummary;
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

/**
 * Acts as its own click listener for the title bar and filter views and as the adapter's load-more
 * listener, so both user input and paging end up in the methods below.
 */
public class AnswerAnalysisList extends BaseActivity implements
        BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    protected BaseQuickAdapter mAdapter;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;

    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * Next page number to request. After a refresh that returns rows it is 2, so the first
     * load-more asks for page 2.
     */
    protected int mPage = 1;

    private TextView title_tv;
    private LinearLayout bottom_bar_ll;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    protected ImageView button_menu;
    private TextView search_keyname_tv;
    private PopMenuMoreUtil popupMenuWindow;

    private LinearLayout dept_ll, state_ll, check_top_left_ll, check_top_right_ll, check_bottom_ll, check_top_center_ll;
    private TextView right_tv, check_top_left_tv, check_top_right_tv, check_top_center_tv, bar_right_tv;

    private EditText keyName_et;
    /**
     * Written on every successful load-more reply as the total from getTotalPage.
     */
    private int totalPage = 0;
    /**
     * Cached copies of the picker texts, read again only when a page-1 request is built.
     */
    private String starttime = "";
    private String endtime = "";
    /**
     * onActivityResult matches the literal 1001, so this constant and that case must stay equal.
     */
    private static final int requestCode = 1001;
    private String keyName = "";
    /**
     * The shown code never assigns it, so the state query value is always empty.
     */
    private String state = "";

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
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("考试分析列表");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.GONE);
        right_tv.setText("考试Demo");
        right_bar_ll.setOnClickListener(this);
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
        keyName_et.setHint("请输入试卷名称/试卷类别...");
        // The adapter must exist before the load-more, empty-view and refresh setup below, which
        // all configure it.
        mAdapter = (new TargetListAdapter());
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = this.getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());// 上拉加载更多view
        mAdapter.setAutoLoadMoreSize(1); // 自动加载更多(预加载)
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);// 设置下拉刷新指示器的颜色，可以设置多个
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // With the default false, the first page is requested as soon as the views are ready.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * The row's bean goes to the summary screen with type "3". Returning RESULT_OK under request
     * code 1001 makes onActivityResult refresh the list.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        // The cast holds because TargetListAdapter is typed to ExaminationBean.
        ExaminationBean examinationBean = (ExaminationBean) adapter.getItem(position);
        Intent intent = new Intent(this, OnlineAnswerSummary.class);
        intent.putExtra("examinationBean", examinationBean);
        intent.putExtra("type", "3");
        startActivityForResult(intent, requestCode);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_top_left_ll:// 开始时间
                UIUtils.showShiftSelect(AnswerAnalysisList.this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:// 结束时间
                UIUtils.showShiftSelect(AnswerAnalysisList.this, check_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv://搜索按钮
                // A blank or whitespace-only entry clears the keyword, so the next request sends
                // an empty title.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // keyName is set before the refresh because getUrl reads the field while building
                // the request.
                onRefreshData();//刷新
                TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                //设置item指定位置方式
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                        scroller.setTargetPosition(position);//position 要跳转到的目标位置
                        startSmoothScroll(scroller);
                    }
                };
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.smoothScrollToPosition(0);
                break;
            case R.id.left_bar_ll://返回键
                finish();
                break;
            case R.id.right_bar_ll://标题栏右侧
                startActivityForResult(new Intent(this, OnlineAnswerDetails.class), requestCode);
                break;
        }
    }

    /**
     * Builds three key/value pairs from the hint array, skipping index 0. Index 1 gives key ""
     * with value "草稿", index 2 gives key "2" with "已发布", and index 3 gives key "3" with "已完成".
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> diaLogBeanList = new ArrayList<>();
        String[] stringHints = {"", "草稿", "已发布", "已完成"};
        for (int i = 1; i < 4; i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            if (i == 1) {
                diaLogBean.setKey("");
            } else {
                diaLogBean.setKey(i + "");
            }
            diaLogBean.setValue(stringHints[i]);
            diaLogBeanList.add(diaLogBean);
        }
        return diaLogBeanList;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            // Refresh reply: a non-empty page replaces all rows and moves mPage from 1 to 2. An
            // empty one clears the list so the empty view shows.
            case 1:
                if (response.getCode() == 200) {
                    List<?> lists = parseList(response.getData());
                    if (lists != null && lists.size() > 0) {
                        mPage += 1;
                        mAdapter.setNewData(lists);
                        // A new scroller and layout manager are built per reply so the list jumps
                        // back to the first row, top-aligned, after new data arrives.
                        TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                        //设置item指定位置方式
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                scroller.setTargetPosition(position);//position 要跳转到的目标位置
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
                    // Code 103 calls ActivityCollector.onDestroyAll, opens the login screen and
                    // finishes this one, after the generic non-200 handling above.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }


                break;
            // Load-more reply: rows are appended and the page advances only when the reply has
            // data. An empty page calls loadMoreEnd, which stops further load-more requests.
            case 2://加载更多
                if (response.getCode() == 200) {
                    List<?> lists = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (lists != null && lists.size() > 0) {
                        mAdapter.addData(lists);
                        mAdapter.loadMoreComplete();
                        mPage += 1;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed before any 103 redirect, so the footer state is
                    // settled even when the screen closes.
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
        // For a failed load-more the footer is released with loadMoreComplete, so scrolling can
        // trigger the request again.
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Clears the spinner that onRefreshData turned on when the request could not go out.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1: // 刷新
                mSwipeRefreshLayout.setRefreshing(false);
                // Load-more was disabled in onRefreshData so the two requests could not overlap.
                // It is allowed again once the refresh has finished.
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Pull-to-refresh was disabled in onLoadMoreRequested and is re-enabled here for
                // the same reason.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1001:
                // A screen that returns RESULT_OK, whether the summary or the details screen,
                // causes a full reload from page 1.
                if (RESULT_OK == resultCode) {
                    onRefreshData();
                }
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // Kept so a refused request does not leave mPage at 1 while the list still holds later
        // pages.
        int previousPage = mPage;
        mPage = 1;
        // When the check fails, nothing is sent, no spinner shows and mPage goes back to the page
        // load-more had reached.
        if (netHelper.checkUrl(getUrl())) {
            mAdapter.setEnableLoadMore(false);
            mSwipeRefreshLayout.setRefreshing(true);
            // getUrl is called a second time. It gives the same URL because mPage and the fields
            // have not changed since the check.
            netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
        } else {
            mPage = previousPage;
            return;
        }
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // The picker texts are read only for page 1, so load-more keeps the filters of the list
        // already shown. Empty pickers give empty startTime and endTime values.
        if (mPage == 1) {
            starttime = check_top_left_tv.getText().toString();
            endtime = check_top_right_tv.getText().toString();
        }
        // Example: on page 1 with pickers still empty and keyword "math", the query ends with
        // startTime=, page=1, endTime= and title=math, plus the stored token.
        return HttpManager.getOnLineExamScoreStatistics + "?token=" + token + "&state=" + state + "&startTime=" + starttime + "&page=" + mPage + "&endTime=" + endtime + "&title=" + keyName;
    }

    protected List<?> parseList(String data) {
        // The reply's data string is parsed into ExaminationListBean, and its inner data list
        // becomes the rows.
        ExaminationListBean examination = GsonTools.changeGsonToBean(data, ExaminationListBean.class);
        return examination.getData();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // getUrl is built with the current mPage, which is above 1 after a filled refresh, so the
        // cached filter values are sent.
        if (netHelper.checkUrl(getUrl())) {
            mSwipeRefreshLayout.setEnabled(false);
            netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
        } else {
            // Reporting failure lets the footer show its retry state instead of staying in
            // loading.
            mAdapter.loadMoreFail();
            return;
        }
    }

    protected String getParameter() {
        // Returning null lets getOrPostRequest receive no body parameters. Every filter travels in
        // the URL query instead.
        return null;
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    protected int getTotalPage(String data) {
        VoteBean vote = GsonTools.changeGsonToBean(data, VoteBean.class);
        // Integer division of the parsed total: a total of 7 gives 3 and a total of 1 gives 0.
        return vote.getTotal() / 2;
    }

    private class TargetListAdapter extends BaseQuickAdapter<ExaminationBean, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ExaminationBean item) {
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            helper.setGone(R.id.item_two_ll, false);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_top_one_bottom_ll, true);
            helper.setGone(R.id.item_top_two_bottom_ll, true);
            helper.setGone(R.id.item_apply_ll, true);
            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_top_one_title_tv_right_data, false);
            helper.setGone(R.id.item_top_two_title_tv_right_data, false);
            // Expiration type "0" repeats the defaults set just above, and type "1" sets the
            // start-time and end-time rows to false. Any other value keeps the defaults.
            if (item.getExpirationDateType().equals("0")) {
                helper.setGone(R.id.item_top_two_bottom_ll, true);
                helper.setGone(R.id.item_apply_ll, true);
            } else if (item.getExpirationDateType().equals("1")) {
                helper.setGone(R.id.item_top_two_bottom_ll, false);
                helper.setGone(R.id.item_apply_ll, false);
            }
            helper.setText(R.id.item_top_title_tv_data, "试卷名称：" + item.getExamName())
                    .setText(R.id.publish_tv, "试卷类型：" + item.getExamTypeText())
                    .setText(R.id.item_top_title_tv_right, "试卷分类：" + item.getCategoryName())
                    .setText(R.id.item_top_one_title_tv_right, "有效期类型：" + item.getExpirationDateTypeText())
                    .setText(R.id.item_top_two_title_tv_right, "开始时间：" + item.getExamStartTime())
                    .setText(R.id.item_apply_title_tv, "结束时间：")
                    .setText(R.id.item_apply_title_tv_data, item.getExamEndTime())
                    .setText(R.id.item_center_title_tv, "考试状态: ")
                    .setText(R.id.item_center_title_tv_data, item.getExamStateText())
                    .setTextColor(R.id.item_center_title_tv_data, item.getExamState().equals("1") ? mContext.getResources().getColor(R.color.orange_text) : mContext.getResources().getColor(R.color.green_text))
                    .setText(R.id.item_bottom_left_tv, "及格线：")
                    .setText(R.id.item_bottom_right_tv, item.getTotalScorePercen() + "%");
        }
    }

    /**
     * Used by both replaced layout managers. SNAP_TO_START scrolls until the target item's top
     * meets the list's top, instead of the minimal scroll the default vertical preference makes.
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

}
