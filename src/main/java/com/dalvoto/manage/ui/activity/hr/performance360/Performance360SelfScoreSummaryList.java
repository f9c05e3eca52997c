/*
 * Shows a paged, pull-to-refresh list of the signed-in user's 360 performance results and opens a
 * detail screen for the tapped row. initView wires the filter bar, adapter and refresh layout,
 * then onRefreshData requests page 1 under request id 1 while onLoadMoreRequested requests later
 * pages under id 2. Both requests use an address built by getUrl from the token, the date filters,
 * the keyword and the shared mPage counter. Replies come back through onResume's sibling
 * onResponse, which replaces or appends rows by request id, and onAfter then restores whichever
 * control that request had disabled. A 103 reply code closes every open activity and returns to
 * the login screen.
 */
package com.dalvoto.manage.ui.activity.hr.performance360;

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
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.performance360.Performance360CheckPlan;
import com.dalvoto.manage.model.bean.hr.performance360.Performance360CheckPlanBean;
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
 * Acts as its own load-more and click listener, so the adapter and each clickable view in the
 * title and filter bars report back into onLoadMoreRequested and onClick.
 */
public class Performance360SelfScoreSummaryList extends BaseActivity implements
        BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Next page to request; onRefreshData resets it to 1 and it only advances after a reply that
     * carries rows, so after a non-empty first page a load-more asks for page 2.
     */
    protected int mPage = 1;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    private TextView title_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    /**
     * Filled from each load-more reply through getTotalPage.
     */
    private int totalPage;
    private EditText keyName_et;
    private LinearLayout check_top_right_ll;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_bottom_ll;
    private TextView check_top_left_tv;
    private TextView check_top_right_tv;
    private TextView search_keyname_tv;
    private LinearLayout bottom_bar_ll;
    /**
     * Both dates are re-read from the two date text views each time getUrl runs, so whatever the
     * pickers last wrote is sent, or an empty string when nothing was chosen.
     */
    private String starttime = "";
    private String endtime = "";
    /**
     * Title keyword, changed only when the search button is tapped; text typed without tapping
     * search is not sent.
     */
    private String keyName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    @Override
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("个人成绩");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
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
        keyName_et.setHint("考核名称");
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        // The adapter exists before the RecyclerView is looked up because setOnLoadMoreListener
        // below needs both of them.
        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1); // 距底部1条时开始加载下一页
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pulling down restarts from page 1 and replaces the whole list.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // With isRefreshEveryTime returning false the first load happens here once; when it
        // returns true the load moves to onResume instead, so the list is not fetched twice on
        // start.
        if (!isRefreshEveryTime()) onRefreshData();
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle b = new Bundle();
        //传递id
        Performance360CheckPlan bean = (Performance360CheckPlan) adapter.getData().get(position);
        b.putString("id", bean.getId());
        b.putString("emplType", bean.getEmplType());
        b.putString("groupID", bean.getGroupID());
        startActivity(Performance360SelfScoreDetial.class, b);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_bottom_search_tv://二级搜索的搜索按钮
                // Blank or whitespace-only input clears the keyword so the next request has no
                // title filter; either way the list is reloaded from page 1.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.common_double_top_left_ll://选开始时间
                // The picker writes the chosen value into the text view, which getUrl later reads
                // as the start time; no request is made until search or refresh.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll://选结束时间
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    /**
     * Builds key/value options for a state filter: index 0 of the array is skipped, the first
     * option gets an empty key, and each later option's key is its index as text, so i = 3 gives
     * key "3" with the label at index 3.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] strArray = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean bean = new DiaLogBean();
            if (i == 1) {
                bean.setKey("");
            } else {
                bean.setKey("" + i);
            }
            bean.setValue(strArray[i]);
            list.add(bean);
        }
        return list;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            // Page-1 reply: the list is replaced, not appended.
            case 1://fresh
                if (response.getCode() == 200) {
                    List entries = parseList(response.getData());
                    // A missing or empty list still replaces the data with an empty list so the
                    // empty view shows, and mPage stays at 1.
                    if (entries != null && (entries.size() > 0)) {
                        mPage++;
                        mAdapter.setNewData(entries);
                    } else {
                        entries = new ArrayList();
                        mAdapter.setNewData(entries);
                    }
                } else {
                    // Non-200 codes go to the shared handler first; 103 also closes every open
                    // activity and opens login, showing the server's message.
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
                    List entries = parseList(response.getData());
                    // The total is read before checking whether this page has rows.
                    totalPage = getTotalPage(response.getData());
                    if (entries != null && (entries.size() > 0)) {
                        mAdapter.addData(entries);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // A page with no rows marks the end so the adapter stops asking for more;
                        // a non-200 reply instead marks failure, which lets the user retry.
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
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a load-more error needs its footer released here; for a refresh, onAfter stops the
        // spinner.
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Without a network the spinner started by onRefreshData is stopped here.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Runs after each request ends and undoes the lock that request set: a refresh disabled
     * load-more and a load-more disabled pull-to-refresh, which keeps the two from running
     * together.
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
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void onRefreshData() {
        // The page is reset before getUrl builds the address, so the request asks for page 1.
        mPage = 1;
        // If the address check fails nothing has been locked or set spinning yet, so there is
        // nothing for onAfter to undo.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * The token comes from shared preferences, empty if none is stored, and the state parameter is
     * fixed at 0; all filters travel in the query string.
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        return HttpManager.get360SelfScoreSummaryList + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage
                + "&endTime=" + endtime + "&title=" + keyName + "&state=" + "0";
    }

    /**
     * Both reply kinds parse the same list bean; a subclass can override this to read another
     * shape.
     */
    protected List parseList(String data) {
        return GsonTools.changeGsonToBean(data, Performance360CheckPlanBean.class).getList();
    }

    /**
     * When the address check fails the footer is put into the failed state at once, since no
     * request will call back.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Refresh stays off until onAfter for id 2 turns it back on, so a pull cannot reset mPage
        // in the middle of a page load.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * A null parameter set leaves the request to carry everything in the query string built by
     * getUrl.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Integer division of the reply's total by two, so a total of 7 yields 3.
     */
    protected int getTotalPage(String data) {
        return GsonTools.changeGsonToBean(data, Performance360CheckPlanBean.class).getTotal() / 2;
    }

    /**
     * Returning true in a subclass moves loading from initView to every onResume.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) onRefreshData();
    }

    /**
     * Binds each result row: title, self score, leader score, total score and the date range, with
     * each score followed by the points unit.
     */
    public class TargetListAdapter extends BaseQuickAdapter<Performance360CheckPlan, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_360_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, Performance360CheckPlan item) {
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            // The state section of the shared item layout is hidden because this list shows no
            // state.
            helper.setGone(R.id.state360_ll, false);
            helper.setText(R.id.item_top_title_tv_data, "考核名称:" + item.getTitle())
                    .setText(R.id.item_three_left_tv, "自评评分: ")
                    .setText(R.id.item_three_left_tv_data, item.getPersonScore() + "分")
                    .setText(R.id.item_three_right_tv, "领导评分: ")
                    .setText(R.id.item_three_right_tv_data, item.getLeaderScore() + "分")
                    .setText(R.id.item_four_left_tv, "总成绩")
                    .setText(R.id.item_four_left_tv_data, item.getTotalScore() + "分")
                    .setText(R.id.item_top_title_tv_right, "考核时间: ")
                    .setText(R.id.item_top_title_tv_right_data, item.getStartDate() + "~" + item.getEndDate());
        }
    }
}
