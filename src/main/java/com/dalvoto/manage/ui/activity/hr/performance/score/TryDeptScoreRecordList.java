/*
 * Shows a paged list of department employee score records, filtered by a start time, an end time
 * and a search keyword, and opens a detail screen when a row is tapped. initView wires up the
 * views and starts the first refresh. onRefreshData and onLoadMoreRequested both build the query
 * from getUrl and send it through netHelper with request id 1 or 2, and onResponse, onError and
 * onAfter then branch on that id. The shared mPage counter decides which page getUrl asks for: a
 * refresh replaces the list and resets the counter, while load-more appends rows and advances it.
 * A server code of 103 on either request closes every activity and returns to the login screen.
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
import com.dalvoto.manage.ui.activity.hr.performance.score.detail.TryPerforScoreDetailActivity;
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
 * Acts as its own load-more listener for the adapter and as the click listener for the back
 * button, the two time pickers and the search button.
 */
public class TryDeptScoreRecordList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * Request code shared by startActivityForResult in onClick and the check in onActivityResult;
     * both must use this same value for the list to reload after the edit screen returns.
     */
    private static final int requestCode = 1001;
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected ImageView button_menu;
    /**
     * Number of the next page getUrl will request. A successful non-empty refresh leaves it at 2,
     * and each non-empty load-more adds one, so with three pages loaded it holds 4.
     */
    protected int mPage = 1;

    private TextView title_tv;
    private LinearLayout left_bar_ll, right_bar_ll;
    private TextView right_tv;
    private LinearLayout check_top_left_ll, check_top_right_ll;
    private LinearLayout check_bottom_ll;
    private TextView check_top_left_tv, check_top_right_tv;
    private EditText keyName_et;
    private TextView search_keyname_tv;
    private LinearLayout bottom_bar_ll;

    private PopMenuMoreUtil popupMenuWindow;
    /**
     * Rows from the most recent successful refresh; load-more results go straight into the adapter
     * and are not added here.
     */
    private List<SingleTrainList> getSendOrderListBeans;


    //以下部分为网络以及页面参数
    private String starttime = "";//开始时间
    private String endtime = "";//结束时间
    private String keyName = "";// 搜索关键字


    @Override
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("部门员工成绩");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);//直接显示左侧返回箭头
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

        // The adapter must exist before the load-more listener, empty view and load-more view
        // below are attached to it.
        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Inflated against the swipe layout with attachToRoot false, so it takes that parent's
        // layout params while the adapter, not the parent, shows it whenever the data list is
        // empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Sets the adapter's pre-load count to one, so onLoadMoreRequested is triggered only once
        // scrolling reaches the last rows.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);//一定要初始化
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns false here, so the first page is always requested once the
        // views are ready; a subclass returning true would skip this initial load.
        if (!isRefreshEveryTime()) {//判断是否需要刷新
            onRefreshData();
        }
    }

    /**
     * The tapped row's check ID is passed under the key "checkId"; the cast relies on the adapter
     * holding PerforScoreRecordBase items, which parseList supplies.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("checkId", ((PerforScoreRecordBase) adapter.getData().get(position)).getTryEmplCheckID());
        startActivity(TryPerforScoreDetailActivity.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_bottom_search_tv://搜索
                // An all-blank entry clears keyName, so the next URL sends an empty searchText and
                // the keyword filter is dropped; otherwise the trimmed text is used.
                if (!keyName_et.getText().toString().trim().equals("")) {//搜索指定标题
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // The refresh is asynchronous, so the scroll below runs on the rows already shown;
                // onResponse repeats the same scroll once the new first page arrives.
                onRefreshData();

                // A fresh layout manager is installed whose smoothScrollToPosition routes through
                // TopLinearSmoothScroller, so position 0 is brought to the top edge instead of
                // only into view.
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
            case R.id.common_double_top_left_ll:
                // The picked value is written into the text view itself; getUrl reads it back from
                // there on the next request, so choosing a time alone does not reload the list.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll://右侧
                startActivityForResult(new Intent(this, SingleTrainApplyAddEdit.class), requestCode);
                break;
        }
    }

    //菜单显示
    private List<DiaLogBean> getDiaLog() {
        // Builds six status options for a filter menu: index 1 gets an empty key meaning all
        // statuses, and indices 2 to 6 use their own index as the key, so the entry with value
        // array[3] has key "3". Slot 0 of the array is never read.
        List<DiaLogBean> orderStatuList = new ArrayList<>();
        String[] array = new String[]{"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean diaLog = new DiaLogBean();
            if (i == 1) {
                diaLog.setKey("");
            } else {
                diaLog.setKey("" + i);
            }
            diaLog.setValue(array[i]);
            orderStatuList.add(diaLog);
        }
        return orderStatuList;
    }

    /**
     * Request id 1 is the refresh sent by onRefreshData and id 2 the load-more sent by
     * onLoadMoreRequested.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {

        switch (id) {
            case 1://刷新数据
                if (response.getCode() == 200) {
                    // The page counter is reset only on success; a failed refresh keeps whatever
                    // page the list had reached, which matches the rows still shown.
                    mPage = 1;
                    getSendOrderListBeans = (List<SingleTrainList>) parseList(response.getData());
                    // After a non-empty first page the counter becomes 2, so the next load-more
                    // asks for page 2; an empty or missing page clears the list and leaves the
                    // counter at 1, which brings up the empty view.
                    if (getSendOrderListBeans != null && getSendOrderListBeans.size() > 0) {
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
                    // Code 103 is handled after the generic non-200 handling: the server's own
                    // message is shown, every open activity is closed and the login screen is
                    // started.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 2://加载数据
                if (response.getCode() == 200) {
                    //解析bean内容
                    List<?> sendOrderListBean = parseList(response.getData());
                    // getTotalPage reads the total count from the same response body, so totalPage
                    // is updated on every successful load-more.
                    totalPage = getTotalPage(response.getData());
                    if (sendOrderListBean != null && sendOrderListBean.size() > 0) {
                        mAdapter.addData(sendOrderListBean);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page is taken as the end of the data, and the adapter shows its
                        // no-more footer instead of requesting again.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marking the load as failed lets the user tap the footer to retry; mPage is
                    // not advanced, so the retry asks for the same page.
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

    private int totalPage = 0;

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        if (id == 2) {
            mAdapter.loadMoreComplete();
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
            case 1://刷新数据
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2://加载数据
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCodes, int resultCode, Intent data) {
        super.onActivityResult(requestCodes, resultCode, data);
        // -1 is Activity.RESULT_OK; any other result, or a result for another request code, leaves
        // the list as it is.
        if (requestCode == requestCodes && resultCode == -1) {//返回成功，刷新列表
            onRefreshData();
        }
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefreshData() {
        // getUrl always builds with the current mPage, so the counter is set to 1 just long enough
        // to build the first-page URL and then restored. If the URL fails checkUrl, nothing is
        // sent and the counter is unchanged.
        int shownPage = mPage;
        mPage = 1;
        String url = getUrl();
        mPage = shownPage;
        if (!netHelper.checkUrl(url)) {
            return;
        }
        // Load-more is switched off until onAfter for request 1, so a page cannot be appended to a
        // list that is being replaced.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, url, getParameter(), null);
    }

    /**
     * 刷新数据的url
     */
    protected String getUrl() {
        // Reads the saved token and both time texts fresh on each call, so a refresh and a later
        // load-more both use the filters currently on screen; for example, page 3 with keyName "A"
        // gives "...&page=3&endTime=...&searchText=A".
        String token = SPUtils.getString("token", "");
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        return HttpManager.getDepartmentManagerScoreList + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage + "&endTime=" + endtime + "&searchText=" + keyName;
    }

    /**
     * No body is sent; all parameters travel in the URL query.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * 解析bean
     */
    protected List<?> parseList(String response) {
        // The response body is mapped to PerforScoreRecordListBean and only its data list is
        // returned; that list may be null or empty, and both callers check for either.
        PerforScoreRecordListBean gsonBeanList = GsonTools.changeGsonToBean(response, PerforScoreRecordListBean.class);
        List<PerforScoreRecordBase> sendOrderListBean = gsonBeanList.getData();
        return sendOrderListBean;
    }

    /**
     * 加载更多数据
     */
    @Override
    public void onLoadMoreRequested() {
        // A URL that fails the check puts the footer into its failed state instead of leaving it
        // spinning.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is blocked while a page is loading and re-enabled in onAfter for request
        // 2.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Hook for subclasses; returning true stops initView from loading the first page.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    protected int getTotalPage(String response) {
        VoteBean voteBean = GsonTools.changeGsonToBean(response, VoteBean.class);
        // The total from the body is divided by two with integer division, so a total of 7 gives
        // 3.
        return voteBean.getTotal() / 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    /**
     * 适配器ui处理
     */
    private class TargetListAdapter extends BaseQuickAdapter<PerforScoreRecordBase, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, PerforScoreRecordBase item) {
            // The row layout has many optional sections. Passing true shows a section and false
            // removes it, and setting every one on each bind keeps a recycled view from carrying
            // over an earlier row's visibility.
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
            SpannableStringBuilder style = new SpannableStringBuilder();
            // The year text is the years value plus a cycle suffix: cycle "0" with months "5"
            // gives "(5月)", and cycle "1" with months "2" gives "(第2季度)".
            style.append(item.getYears() + "(");
            if (!TextUtils.isEmpty(item.getCheckCycle()) && item.getCheckCycle().equals("0")) {//0月度，1季度
                style.append(item.getMonths() + "月)");
            } else if (!TextUtils.isEmpty(item.getCheckCycle()) && item.getCheckCycle().equals("1")) {//0月度，1季度
                style.append("第" + item.getMonths() + "季度)");
            } else {
                style.append("");
            }
            // The same score is written in two places, the centre section and the bottom-left
            // text.
            helper.setText(R.id.item_top_title_tv_data, "标题：" + item.getTitle())
                    .setText(R.id.publish_tv, "考核年份：" + style)
                    .setText(R.id.item_top_title_tv_right, "被考核人：" + item.getBcheckEmplName())
                    .setText(R.id.item_top_one_title_tv_right, "考核时间：" + item.getCheckStartTime() + "~" + item.getCheckEndTime())
                    .setText(R.id.item_top_fore_title_tv_right, "考核部门：" + item.getBcheckDepartName())
                    .setText(R.id.item_top_five_title_tv_right, "考核岗位：" + item.getBcheckEPositionName())
                    .setText(R.id.item_apply_title_tv, "考核类型：")
                    .setText(R.id.item_apply_title_tv_data, item.getSkillTypeText())
                    .setTextColor(R.id.item_apply_title_tv_data, item.getSkillType().equals("1") ? mContext.getResources().getColor(R.color.orange_text) : mContext.getResources().getColor(R.color.green_text))
                    .setText(R.id.item_center_title_tv, "考核成绩：")
                    .setText(R.id.item_center_title_tv_data, item.getScore())
                    .setText(R.id.item_bottom_left_tv, "考核成绩：" + item.getScore())
            ;


        }
    }

    /**
     * Smooth scroller whose snap preference aligns the target row with the top of the list; the
     * layout managers installed in onClick and onResponse use it.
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
