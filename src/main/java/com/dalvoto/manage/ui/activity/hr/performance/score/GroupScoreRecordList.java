/*
 * Shows a paged, searchable list of scoring records from a performance-check search endpoint,
 * filtered by a start time, an end time and a keyword. initView wires the header, date pickers,
 * keyword box and RecyclerView, then onRefreshData sends request id 1 for page 1, while
 * onLoadMoreRequested sends request id 2 for the page held in mPage. Both requests build their
 * query in getUrl, and the shared callbacks onResponse, onError, onAfter and noNetWork branch on
 * that id to replace or append adapter data and to switch the spinner and load-more footer. mPage
 * acts as the shared cursor: each successful non-empty response advances it, so the next load-more
 * asks for the following page. Tapping a row opens a detail screen keyed by that record's check
 * ID.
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements the adapter's load-more callback and the view click listener, so the list footer and
 * the header controls both call back into this activity.
 */
public class GroupScoreRecordList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        View.OnClickListener{
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected ImageView button_menu;
    private TextView title_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private LinearLayout bottom_bar_ll;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private LinearLayout check_bottom_ll;
    private TextView right_tv;
    private TextView check_top_left_tv;
    private TextView check_top_right_tv;
    private PopMenuMoreUtil popupMenuWindow;
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    // 当前页码(下拉刷新恢复默认值)
    protected int mPage = 1;
    private int totalPage = 0;
    /**
     * Request code for the add/edit screen; onActivityResult refreshes the list only when a result
     * comes back under this code with RESULT_OK.
     */
    private static final int requestCode = 1001;
    /**
     * Both date strings are re-read from their text views on every getUrl call, so they always
     * hold the values last sent.
     */
    private String starttime = "";
    private String endtime = "";
    private EditText keyName_et;
    private TextView search_keyname_tv;
    /**
     * Sent as searchText; it changes only when the search button is tapped, so typing in the box
     * alone does not alter the next page request.
     */
    private String keyName = "";
    private List<SingleTrainList> getSendOrderListBeans;
    @Override
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("班组长成绩查询");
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
        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Binding the listener to mRecyclerView lets the adapter call onLoadMoreRequested as the
        // user scrolls toward the end of the list.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        // 把空布局添加至adapter
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Sets the adapter's auto-load threshold to one item, so load-more is triggered only close
        // to the last row.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            onRefreshData();
        });
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // Row taps are caught through an item touch listener and forwarded to onItemClickListener,
        // which subclasses can override.
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }


    /**
     * Casts the tapped item to PerforScoreRecordBase, so every adapter item must be of that type;
     * its check ID travels to the detail screen under the key "checkId".
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("checkId", ((PerforScoreRecordBase) adapter.getData().get(position)).getEmplCheckID());
        startActivity(PerforScoreDetailActivity.class, bundle);
    }

    /**
     * Subclass hook for the layout manager; the default delegates to UIUtils.
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * Reuses a generic item layout; convert switches its sections on or off so only the score
     * fields appear.
     */
    private class TargetListAdapter extends BaseQuickAdapter<PerforScoreRecordBase, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, PerforScoreRecordBase item) {
            // In this helper the boolean means visible: true shows the section and false hides it.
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
            // Builds the period label from the check cycle. With months 3, cycle "0" appends
            // "3月)", cycle "1" appends "第3季度)", and an empty or other cycle appends nothing after
            // the year and "(".
            SpannableStringBuilder time = new SpannableStringBuilder();
            time.append(item.getYears() + "(");
            if (!TextUtils.isEmpty(item.getCheckCycle()) && item.getCheckCycle().equals("0")) {
                time.append(item.getMonths() + "月)");
            } else {
                if (!TextUtils.isEmpty(item.getCheckCycle()) && item.getCheckCycle().equals("1")) {
                    time.append("第" + item.getMonths() + "季度)");
                } else {
                    time.append("");
                }
            }
            // The type label is orange when checkType is "1" and green otherwise; equals is called
            // on getCheckType, so it must not be null.
            helper.setText(R.id.item_top_title_tv_data, "标题：" + item.getTitle())
                    .setText(R.id.publish_tv, "考核年份：" + time)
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_bottom_search_tv:
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                        // Starting the custom scroller after super replaces the default scroll, so
                        // the target snaps to the top edge.
                        scroller.setTargetPosition(position);
                        startSmoothScroll(scroller);
                    }
                };
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.smoothScrollToPosition(0);
                break;
            case R.id.common_double_top_left_ll:
                // Date pickers only write into the text views; the new range is used at the next
                // refresh or page load, not right away.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // The result comes back through onActivityResult, which refreshes the list on
                // RESULT_OK.
                startActivityForResult(new Intent(this, SingleTrainApplyAddEdit.class), requestCode);
                break;
        }
    }

    /**
     * SNAP_TO_START aligns the target item's top with the list's top instead of scrolling the
     * smallest distance needed to show it.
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
     * Builds six status options from indexes 1 to 6, skipping index 0. "全部" gets an empty key,
     * meaning no status filter; the others use their index, so i = 3 gives key "3" and "驳回".
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> datas = new ArrayList<DiaLogBean>();
        String[] typeName = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            if (i == 1) {
                diaLogBean.setKey("");
            } else {
                diaLogBean.setKey(i + "");
            }
            diaLogBean.setValue(typeName[i]);
            datas.add(diaLogBean);
        }
        return datas;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // The cursor is reset to 1 and, after a non-empty page, raised to 2, so the
                    // next load-more asks for page 2. An empty result leaves it at 1.
                    mPage = 1;
                    List<?> list = parseList(response.getData());
                    getSendOrderListBeans = (List<SingleTrainList>) list;
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(getSendOrderListBeans);
                        // After new data arrives, the list is scrolled back to the top with the
                        // snap-to-start scroller.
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
                        // An empty list replaces the old rows, so the adapter shows the empty
                        // view.
                        mAdapter.setNewData(new ArrayList<SingleTrainList>());
                    }
                } else {
                    isNotTwohundred(response);
                    // On code 103 the server message is shown, every tracked activity is closed
                    // and the login screen opens.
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
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        // A non-empty page is appended, the footer is reset so the adapter can ask
                        // again, and the cursor moves on; an empty page calls loadMoreEnd, which
                        // stops further load-more requests.
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }
                else {
                    isNotTwohundred(response);
                    // A failed page marks the footer as failed and leaves mPage unchanged, so a
                    // retry asks for the same page.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(GroupScoreRecordList.this, LoginActivity.class));
                        GroupScoreRecordList.this.finish();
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
        if (GroupScoreRecordList.requestCode == requestCode && resultCode == RESULT_OK) {
            onRefreshData();
        }
    }

    @Override
    public void onRefreshData() {
        int shownPage = mPage;
        mPage = 1;
        String url = getUrl();
        mPage = shownPage;
        if (!netHelper.checkUrl(url)) {
            return;
        }
        // Load-more is disabled while a refresh is running, so the two requests cannot overlap.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, url, getParameter(), null);
    }

    protected String getUrl() {
        // Reads the token from shared preferences. A request with no filters looks like
        // "…?token=T&startTime=&page=1&type=2&endTime=&searchText=".
        String token = SPUtils.getString("token", "");
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        return HttpManager.getPerformanceCheckScoreSearch + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage + "&type=2&endTime=" + endtime + "&searchText=" + keyName;
    }

    protected List<?> parseList(String data) {
        // Parses the response into PerforScoreRecordListBean and returns its data list, which both
        // refresh and load-more pass to the adapter.
        PerforScoreRecordListBean getPerforScoreRecordList = GsonTools.changeGsonToBean(data, PerforScoreRecordListBean.class);
        return getPerforScoreRecordList.getData();
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Reads the total through VoteBean and returns it integer-divided by two, so a total of 7
     * gives 3.
     */
    protected  int getTotalPage(String data){
        VoteBean getVoteList = GsonTools.changeGsonToBean(data, VoteBean.class);
        return getVoteList.getTotal() / 2;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }
    /**
     * Subclass hook; this class returns null, and every request passes it along with the URL.
     */
    protected String getParameter() {
        return null;
    }
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }
    /**
     * Subclass hook; false makes initView load the first page at once.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }
}
