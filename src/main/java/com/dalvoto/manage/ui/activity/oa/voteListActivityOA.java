/*
 * Shows a searchable, paged list of votes fetched over HTTP, with pull-to-refresh and load-more. A
 * refresh sends request id 1 for page 1 and replaces the list. Load-more sends id 2 for the
 * current mPage and appends to it. onResponse, onError and onAfter route each reply by that id,
 * and each non-empty page advances mPage by one. Before each request, getUrl reads the date
 * filters from the header views and adds the committed title keyword. Tapping a row opens the
 * vote's detail screen with its ID.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.VoteBean;
import com.dalvoto.manage.model.bean.OA.vote;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class voteListActivityOA extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    private LinearLayout right_bar_ll;
    private TextView right_tv;
    private TextView title_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout bottom_bar_ll;
    private LinearLayout check_bottom_ll;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private TextView check_top_left_tv;
    private TextView check_top_right_tv;
    private EditText keyName_et;
    private TextView search_keyname_tv;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    /**
     * Next page to request: onRefreshData resets it to 1, and each non-empty page reply adds one.
     * After a refresh that returns rows, it is 2, so the first load-more asks for page=2.
     */
    protected int mPage = 1;
    private int totalPage = 0;
    private String starttime = "";
    private String endtime = "";
    /**
     * Title filter, set only when the search button is tapped, so text typed but not searched is
     * not sent. An empty string sends an empty title parameter.
     */
    private String keyName = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    @Override
    protected void initView() {
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("投票管理");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        right_bar_ll.setOnClickListener(this);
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
        keyName_et.setHint("投票标题");
        //设置列表参数
        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        // 打开加载动画
        mAdapter.openLoadAnimation();
        // 设置监听
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Inflated against the refresh layout for layout params but not attached; the adapter
        // shows it whenever its data list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        // 设置上拉加载更多动画
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);

        // 各种下拉刷新风格设置
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull gesture restarts from page 1 with the current filters.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            onRefreshData();
        });

        setRecyclerViewManager();

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        //第一次请求网络
        if (!isRefreshEveryTime()) {
            // With isRefreshEveryTime false, the first load happens here rather than in onResume.
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();                     //创建Bundle对象
        // Rows are vote items, so the cast holds; the detail screen receives the vote ID under the
        // key "id".
        bundle.putString("id", ((vote)adapter.getData().get(position)).getVoteID());
        startActivity(VoteDetialActivityOA.class, bundle);
    }

    protected void setRecyclerViewManager() {
        //设置RecyclerView
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:
                // The picker only fills the text view; getUrl reads it at the next refresh or
                // search, so picking a date alone does not reload.
                UIUtils.showShiftSelect(voteListActivityOA.this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(voteListActivityOA.this, check_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // The trimmed keyword is committed, and a blank field clears the filter; either
                // way the list reloads from page 1.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
        }
    }


    private List<DiaLogBean> getDiaLog() {

        List<DiaLogBean> list = new ArrayList<>();
        // Index 0 is never read because the loop runs from 1 to 6, giving six entries. Entry 1
        // gets an empty key, and the others use their index as key, e.g. i=3 gives key "3".
        String[] sStates = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean bean = new DiaLogBean();
            if (i == 1) {
                bean.setKey("");
            } else {
                bean.setKey(i + "");
            }
            bean.setValue(sStates[i]);
            list.add(bean);
        }
        return list;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // A successful refresh replaces the whole list. mPage moves past page 1 only
                    // if rows came back.
                    List<?> list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        mPage = mPage + 1;
                        mAdapter.setNewData(list);
                    } else {
                        // An empty result clears the list so the empty view shows, and mPage stays
                        // at 1.
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 shows the server message, closes every activity tracked by
                    // ActivityCollector and returns to login.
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
                    // Recomputed on each successful load-more reply.
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage = mPage + 1;
                    } else {
                        // An empty page marks the end, so the footer stops requesting more.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // A failed reply marks the footer as failed. Code 103 then sends the user back
                    // to login with a fixed message.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(voteListActivityOA.this, LoginActivity.class));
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
                // After a transport error, the footer is reset from its loading state.
                mAdapter.loadMoreComplete();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner started by onRefreshData when there is no network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }


    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Ends the refresh spinner and re-enables the load-more that onRefreshData turned
                // off, so the two requests don't overlap.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Re-enables the pull gesture that onLoadMoreRequested disabled.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        mPage = 1;
        // If the URL check fails, it returns before load-more is disabled or the spinner is shown.
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // Besides building the URL, this refreshes the starttime and endtime fields from the
        // views; only the start time is trimmed.
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        // All filters go in the query string. With mPage 2 and no filters, it ends
        // "&startTime=&page=2&endTime=&title=&state=1".
        return HttpManager.GET_Vote_List + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage + "&endTime=" + endtime + "&title=" + keyName + "&state=1";


    }

    protected String getParameter() {
        // No request body parameters; everything travels in the URL.
        return null;
    }

    protected List<?> parseList(String data) {
        // Reads the list field of the response data parsed as VoteBean.
        return GsonTools.changeGsonToBean(data, VoteBean.class).getList();
    }

    protected int getTotalPage(String data) {
        // Integer division of the reported total by 2, so a total of 7 gives 3.
        return (GsonTools.changeGsonToBean(data, VoteBean.class).getTotal() / Integer.parseInt(2 + ""));
    }

    @Override
    public void onLoadMoreRequested() {
        // A failed URL check marks the footer failed instead of leaving it loading.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays off until onAfter handles id 2.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Off by default. A subclass returning true reloads on every resume instead of only once
        // in initView.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    public class TargetListAdapter extends BaseQuickAdapter<vote, AutoBaseViewHolder> {
        public TargetListAdapter() {
            // Binds each vote to the shared comment-list row layout.
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, vote item) {

            // The title is forced to black, and the bottom row shows the employee name and
            // creation time in the list_bottom color.
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));

            helper.setText(R.id.item_top_title_tv_data, item.getVoteTitle())
                    .setText(R.id.item_center_title_tv, "投票类型: ")
                    .setText(R.id.item_center_title_tv_data, item.getVoteTypeText())
                    .setText(R.id.item_bottom_left_tv, item.getEmployeeName() + "  ")
                    .setText(R.id.item_bottom_right_tv, item.getcreateTime())
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));
        }
    }
}
