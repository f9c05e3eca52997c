/*
 * Shows the general manager's performance score query as a paged, pull-to-refresh list and opens a
 * record's detail screen when a row is tapped. Start date, end date and a keyword are read from
 * the header views into the request URL that getUrl builds. onRefreshData asks for page 1 under
 * request id 1, and onLoadMoreRequested asks for the page held in mPage under request id 2.
 * Replies come back into onResponse, onError and onAfter with that id: page 1 replaces the adapter
 * data, later pages are appended, and mPage moves up by one after each non-empty page. A 103 code
 * on either request calls ActivityCollector.onDestroyAll, starts LoginActivity and finishes this
 * screen.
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

/**
 * 总经理成绩查询
 */
public class ZJLScoreList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    protected RecyclerView mRecyclerView;

    protected BaseQuickAdapter mAdapter;

    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;

    protected ImageView button_menu;

    private TextView title_tv;
    private LinearLayout right_bar_ll;
    private LinearLayout bottom_bar_ll;
    private LinearLayout left_bar_ll;
    private TextView right_tv;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private TextView check_top_left_tv;
    private TextView check_top_right_tv;
    private LinearLayout check_bottom_ll;
    private EditText keyName_et;
    private TextView search_keyname_tv;
    private PopMenuMoreUtil popupMenuWindow;
    /**
     * Holds the list from the latest page-1 reply, which is also the list handed to setNewData.
     */
    private List<SingleTrainList> getSendOrderListBeans;
    protected View emptyView;

    protected TextView tvEmpty;

    protected ImageView ivEmpty;

    /**
     * Next page number for load-more requests: 1 before any data, 2 after a non-empty first page,
     * then one higher after each non-empty appended page.
     */
    protected int mPage = 1;
    private int totalPage = 0;
    /**
     * Tags the add/edit screen launched from right_bar_ll, so onActivityResult can tell its result
     * apart and refresh the list.
     */
    private static final int requestCode = 1001;
    /**
     * starttime and endtime are reread from the header text views on every getUrl call. keyName
     * changes only when search is tapped, so text typed without tapping search never reaches a
     * request.
     */
    private String starttime = "";
    private String endtime = "";
    private String keyName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    /**
     * Returns null, so every filter and the page number travel in the URL from getUrl.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    protected void initView() {
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("总经理成绩查询");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);

        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);

        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");

        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);

        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("标题/考核年份/岗位/部门/被考核人");


        // The adapter binds PerforScoreRecordBase rows. The empty view, load-more footer and
        // listener must be attached before it is set on the RecyclerView below.
        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);

        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The adapter asks for the next page once the list is scrolled to within one item of its
        // end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefreshData);
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // Taps are caught by a touch listener on the RecyclerView, which forwards the adapter and
        // position to onItemClickListener.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                ZJLScoreList.this.onItemClickListener(adapter, view, i);

            }
        });

        // Because isRefreshEveryTime returns false here, the first page is requested as soon as
        // the views are built.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Reads the EmplCheckID of the tapped row and passes it to the detail screen under the key
     * "checkId".
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int i) {
        Bundle bundle = new Bundle();
        String checkId = ((PerforScoreRecordBase) adapter.getData().get(i)).getEmplCheckID();
        bundle.putString("checkId", checkId);
        startActivity(PerforScoreDetailActivity.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only entry clears the keyword, so the next request
                // searches with an empty searchText.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                // Swaps in a layout manager whose smooth scroll uses TopLinearSmoothScroller, so
                // position 0 snaps to the top edge. The scroll starts as soon as the request is
                // sent, without waiting for the reply.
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
            case R.id.common_double_top_left_ll:
                // Both header boxes open a picker bound to their own text view. getUrl later reads
                // that text as startTime or endTime.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // A RESULT_OK reply from this screen triggers a full refresh in onActivityResult.
                startActivityForResult(new Intent(this, SingleTrainApplyAddEdit.class), requestCode);
                break;
        }
    }


    /**
     * Builds six status options from array indexes 1 to 6, skipping index 0. "全部" gets an empty
     * key, and each later entry uses its index as its key, so "已下达" gets "2" and "审核不通过" gets "6".
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] value = new String[]{"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            if (i == 1) {
                diaLogBean.setKey("");
            } else {
                diaLogBean.setKey(i + "");
            }
            diaLogBean.setValue(value[i]);
            list.add(diaLogBean);
        }
        return list;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1: {
                if (response.getCode() == 200) {
                    // Resets the page counter so a refresh always restarts paging. With a
                    // non-empty page it ends at 2, the page the next load-more asks for.
                    mPage = 1;
                    List<SingleTrainList> getSendOrderListBean = (List<SingleTrainList>) parseList(response.getData());
                    getSendOrderListBeans = getSendOrderListBean;
                    if (getSendOrderListBean != null && getSendOrderListBean.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(getSendOrderListBeans);
                        // Same top-snapping scroll as the search button, so fresh results are
                        // shown from the first row.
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
                        // An empty list clears old rows and lets the adapter show emptyView. mPage
                        // stays 1, so a later load-more would ask for page 1 again.
                        mAdapter.setNewData(new ArrayList());
                    }


                } else {
                    isNotTwohundred(response);
                    // Code 103 shows the server's message, then closes the open activities and
                    // returns to login.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        ZJLScoreList.this.finish();
                    }
                }
                break;
            }
            case 2: {
                if (response.getCode() == 200) {
                    List<SingleTrainList> getSendOrderListBean = (List<SingleTrainList>) parseList(response.getData());
                    // totalPage is stored here, but paging stops only when a page comes back
                    // empty.
                    totalPage = getTotalPage(response.getData());
                    if (getSendOrderListBean != null && getSendOrderListBean.size() > 0) {
                        mPage++;
                        mAdapter.addData(getSendOrderListBean);
                        mAdapter.loadMoreComplete();
                    } else {
                        // An empty page tells the adapter that no more data exists, so it stops
                        // asking for pages.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed so the user can retry. For 103 a fixed
                    // expired-session toast is shown instead of the server text.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll(); //关闭所有的activity
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                        ZJLScoreList.this.finish();
                    }
                }
                break;
            }
        }

    }


    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // After a network error on load-more, the footer is reset with loadMoreComplete rather
        // than loadMoreFail.
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a running refresh spinner, because no reply will arrive to stop it in onAfter.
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
        switch (requestCode) {
            case ZJLScoreList.requestCode:
                // Only a RESULT_OK return from the add/edit screen reloads the list. A cancelled
                // return leaves it unchanged.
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
        int shownPage = mPage;
        mPage = 1;
        String url = getUrl();
        mPage = shownPage;
        // If the URL check fails, nothing is sent and no spinner is started, so no onAfter cleanup
        // is needed.
        if (!netHelper.checkUrl(url)) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, url, getParameter(), null);

    }

    /**
     * Builds a GET URL from the saved login token, the current header dates, type 0, the current
     * mPage and keyName. For example, with mPage at 3 the query contains page=3.
     */
    protected String getUrl() {

        String token = SPUtils.getString("token", "");
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        return HttpManager.getPerformanceCheckScoreSearch
                + "?token=" + token
                + "&startTime=" + starttime
                + "&type=" + 0
                + "&page=" + mPage
                + "&endTime=" + endtime
                + "&searchText=" + keyName;

    }

    protected List<?> parseList(String data) {
        // Parses the reply JSON as PerforScoreRecordListBean and returns its data list of rows.
        return GsonTools.changeGsonToBean(data, PerforScoreRecordListBean.class).getData();
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Swipe-to-refresh is turned off while a page loads, so a refresh cannot reset mPage in
        // the middle of appending.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String data) {
        // Integer division of the reply's total by two, so a total of 7 gives 3.
        return GsonTools.changeGsonToBean(data, VoteBean.class).getTotal() / 2;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }


    /**
     * Returning false makes initView load the first page.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * Smooth scroller that lines the target item's top up with the list's top edge instead of
     * stopping as soon as the item is visible.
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
     * Binds each score record into a shared item layout, showing only the sections this list uses.
     */
    private class TargetListAdapter extends BaseQuickAdapter<PerforScoreRecordBase, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, PerforScoreRecordBase item) {
            // With this adapter's setGone, true shows a view and false hides it.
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



            // Builds the period label from the year: a check cycle of "0" gives "Y(3月)", "1" gives
            // "Y(第3季度)", and any other value leaves only "Y(".
            SpannableStringBuilder str = new SpannableStringBuilder();
            str.append(item.getYears() + "(");
            if (!TextUtils.isEmpty(item.getCheckCycle()) && item.getCheckCycle().equals("0")) {
                str.append(item.getMonths() + "月)");
            } else if (!TextUtils.isEmpty(item.getCheckCycle()) && item.getCheckCycle().equals("1")) {
                str.append("第" + item.getMonths() + "季度)");
            } else {
                str.append("");
            }
            // The check type text is orange when the check type is "1" and green for any other
            // value.
            helper.setText(R.id.item_top_title_tv_data, "标题：" + item.getTitle())
                    .setText(R.id.publish_tv, "考核年份：" + str)
                    .setText(R.id.item_top_title_tv_right, "被考核人：" + item.getCheckObjectName())
                    .setText(R.id.item_top_one_title_tv_right, "考核时间：" + item.getCheckStartTime() + "~" + item.getCheckEndTime())
                    .setText(R.id.item_top_fore_title_tv_right, "考核部门：" + item.getCheckObjectDepartName())
                    .setText(R.id.item_top_five_title_tv_right, "考核岗位：" + item.getCheckObjectPositionName())
                    .setText(R.id.item_apply_title_tv, "考核类型：")
                    .setText(R.id.item_apply_title_tv_data, item.getCheckTypeText())
                    .setTextColor(R.id.item_apply_title_tv_data, (item.getCheckType().equals("1")) ? mContext.getResources().getColor(R.color.orange_text) : mContext.getResources().getColor(R.color.green_text))
                    .setText(R.id.item_center_title_tv, "考核成绩：")
                    .setText(R.id.item_center_title_tv_data, item.getScore())
                    .setText(R.id.item_bottom_left_tv, "考核等级：" + item.getCheckLevelName());

        }
    }
}
