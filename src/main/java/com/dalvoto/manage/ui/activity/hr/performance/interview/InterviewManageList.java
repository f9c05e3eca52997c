/*
 * Shows a paged, filterable list of assessment interviews and opens their detail and create
 * screens. initView binds the views, wires the filter bar and adapter, and by default starts the
 * first load through onRefreshData. Refresh (request id 1) and load-more (request id 2) both build
 * their URL in getUrl from the shared filter state and mPage. Their answers return through
 * onResponse, onError and onAfter, keyed by that id. A refresh resets mPage to 1 and replaces the
 * rows, load-more appends, and any success with rows advances mPage.
 */
package com.dalvoto.manage.ui.activity.hr.performance.interview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.VoteBean;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.performance.bean.InterviewInfo;
import com.dalvoto.manage.ui.activity.hr.performance.bean.InterviewInfoListBean;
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

public class InterviewManageList extends BaseActivity implements BaseQuickAdapter
        .RequestLoadMoreListener, View.OnClickListener {
    /**
     * Page number that getUrl sends next. onRefreshData sets it to 1, and each non-empty response
     * adds one, so after the first page loads it holds 2.
     */
    protected int mPage = 1;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected ImageView button_menu;
    protected View emptyView;
    /**
     * Set from every successful load-more response through getTotalPage.
     */
    private int totalPage = 0;
    private LinearLayout bottom_bar_ll;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView title_tv;
    private PopMenuMoreUtil popupMenuWindow;
    private TextView right_tv;
    private String applyState = "";
    /**
     * Interview-state code sent as interviewState; getUrl recomputes it from the right-hand filter
     * label on every request.
     */
    private String tlaState = "";
    /**
     * Search term sent as searchText. It changes only when the search button is tapped, so text
     * typed without tapping does not affect refreshes or load-more.
     */
    private String keyName = "";
    /**
     * Rows of the last refresh, handed to the adapter as its new data.
     */
    private List<InterviewInfo> masterDtBeanList;
    /**
     * Shared request code for the detail and create screens; onActivityResult reloads only for
     * this code.
     */
    private static final int requestCode = 1001;

    /**
     * Filled by InterviewManageList$$ViewBinder during ButterKnife.bind in initView, so they are
     * null before that call and cannot be private.
     */
    LinearLayout common_double_top_left_ll;
    LinearLayout common_double_top_center_ll;
    LinearLayout common_double_top_right_ll;
    TextView common_double_top_left_tv;
    TextView common_double_top_center_tv;
    TextView common_double_top_right_tv;
    EditText common_double_bottom_key_et;
    TextView common_double_bottom_search_tv;

    /**
     * Date filters, copied from the two date text views each time getUrl runs.
     */
    private String starttime = "", endtime = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_welfare_list;
    }

    @Override
    protected void initView() {
        // Binding must run first, because the listeners and hints set below dereference the fields
        // this call fills.
        ButterKnife.bind(this);
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("评估面谈");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("新增");
        // Both title-bar buttons dispatch through onClick: the right one opens the create screen
        // and the left one finishes.
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        bottom_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);

        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll); //双选菜单栏

        // The left and center boxes open time pickers and the right box opens a state picker, each
        // writing into its text view. getUrl later reads those texts as filters.
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);

        common_double_top_left_tv.setHint(R.string.start_time);
        common_double_top_center_tv.setHint(R.string.end_time);
        common_double_top_right_tv.setHint("考评状态");
        common_double_bottom_key_et.setHint("标题/被考核员工姓名/被考核员工等级...");
        common_double_bottom_search_tv.setOnClickListener(this);

        // The activity itself is the load-more listener, so adapter scroll-end events arrive in
        // onLoadMoreRequested.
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
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh uses the same onRefreshData as search and returning screens, so all of
        // them reset to page 1.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // Item taps are forwarded to the overridable onItemClickListener instead of being handled
        // inline.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                InterviewManageList.this.onItemClickListener(adapter, view, position);
            }
        });
        // With the default false, the first page loads here once. A subclass returning true skips
        // this initial load.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Opens the detail screen for the tapped row, passing its id and type "0". The data cast
     * assumes the adapter holds InterviewInfo rows, and an OK result reloads the list through
     * onActivityResult.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id", ((InterviewInfo) adapter.getData().get(position)).getId());
        bundle.putString("type", "0");
        startActivityForResult(InterviewInfoDetail.class, requestCode, bundle);
    }

    /**
     * Initial layout-manager setup. A search or a non-empty refresh later replaces it with a
     * top-snapping LinearLayoutManager.
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A blank box clears keyName; otherwise the trimmed text becomes the term, e.g. "  abc
            // " gives "abc". The term is set before onRefreshData so the new URL includes it.
            case R.id.common_double_bottom_search_tv:
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                // The new manager's smoothScrollToPosition also runs a TopLinearSmoothScroller, so
                // the scroll to 0 ends with the first row flush at the top.
                TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView,
                                                       RecyclerView.State state, int targetPosition) {
                        super.smoothScrollToPosition(recyclerView, state, targetPosition);
                        scroller.setTargetPosition(targetPosition);
                        startSmoothScroll(scroller);
                    }
                };
                mRecyclerView.setLayoutManager(linearLayoutManager);
                mRecyclerView.smoothScrollToPosition(0);
                break;
            case R.id.common_double_top_right_ll:
                // These labels must match the strings getUrl compares, because the chosen text
                // becomes the state filter; "全部" clears it.
                List<DiaLogBean> mlist = UIUtils.customDiaLog(new String[]{"全部", "发起面谈", "完成面谈", "反馈完成"});
                UIUtils.showSelectDialog(this, mlist, common_double_top_right_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, common_double_top_center_tv);
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.left_bar_ll:// 左边返回事件
                finish();
                break;
            case R.id.right_bar_ll:
                // The create screen uses the same requestCode, so finishing it with RESULT_OK
                // refreshes this list.
                startActivityForResult(new Intent(this, InterviewRecordEdit.class), requestCode);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 2: {
                if (response.getCode() == 200) {
                    // An empty page marks loading as ended in the adapter, so scrolling stops
                    // asking for pages until a refresh re-enables load-more.
                    List<?> mList = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (mList != null && mList.size() > 0) {
                        mAdapter.addData(mList);
                        mAdapter.loadMoreComplete();
                        // mPage advances only after a non-empty page, so a failed or empty
                        // load-more leaves the same page to be asked for next.
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    mAdapter.loadMoreFail();
                    // Code 103 is an expired login: the user sees a fixed message, every collected
                    // activity is closed and login starts.
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(InterviewManageList.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            }
            case 1: {
                if (response.getCode() == 200) {
                    List<?> mList = parseList(response.getData());
                    // Unchecked cast of the parsed rows; the same list object becomes the
                    // adapter's new data.
                    masterDtBeanList = (List<InterviewInfo>) mList;
                    if (mList != null && mList.size() > 0) {
                        // After page 1 succeeds, mPage becomes 2, the page the first load-more
                        // will request.
                        mPage++;
                        mAdapter.setNewData(masterDtBeanList);
                        // Same top-snapping scroll as after a search, so the fresh list is shown
                        // from its first row.
                        TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView,
                                                               RecyclerView.State state, int targetPosition) {
                                super.smoothScrollToPosition(recyclerView, state, targetPosition);
                                scroller.setTargetPosition(targetPosition);
                                startSmoothScroll(scroller);
                            }
                        };
                        mRecyclerView.setLayoutManager(linearLayoutManager);
                        mRecyclerView.smoothScrollToPosition(0);
                    } else {
                        // A null or empty result still replaces the data with an empty list, so
                        // the empty view shows instead of stale rows.
                        mAdapter.setNewData(new ArrayList<InterviewInfo>());
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        // Unlike the load-more branch, this toast shows the server's own
                        // description.
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            }
            default:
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
            default:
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
        final int temp = id;
        switch (temp) {
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
            default:
                break;
        }
    }

    /**
     * Hook for subclasses; false means initView starts the first load itself.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * Extra request parameters, null here because every filter travels in the URL from getUrl.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == InterviewManageList.requestCode && resultCode == Activity.RESULT_OK) {
            onRefreshData();
        }
    }

    @Override
    public void onRefreshData() {
        mPage = 1;
        final String url = getUrl();
        if (!netHelper.checkUrl(url)) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, url, getParameter(), null);
    }

    /**
     * Builds the query from the token stored under "token", both date texts, mPage, the state code
     * and keyName. For example, label "完成面谈" on page 3 yields
     * "...&page=3&interviewState=1&searchText=". A label matching none of the four choices leaves
     * tlaState at its previous value.
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        starttime = common_double_top_left_tv.getText().toString();
        endtime = common_double_top_center_tv.getText().toString();
        String s = HttpManager.getAssessInterviewList;
        if (common_double_top_right_tv.getText().toString().trim().equals("") || common_double_top_right_tv.getText().toString().trim().equals("全部")) {
            tlaState = "";
        } else if (common_double_top_right_tv.getText().toString().trim().equals("发起面谈")) {
            tlaState = "0";
        } else if (common_double_top_right_tv.getText().toString().trim().equals("完成面谈")) {
            tlaState = "1";
        } else if (common_double_top_right_tv.getText().toString().trim().equals("反馈完成")) {
            tlaState = "2";
        }
        s = s + "?token=" + token + "&startTime=" + starttime + "&endTime=" + endtime + "&page=" + (mPage) + "&interviewState=" + tlaState + "&searchText=" + keyName;
        return s;
    }

    /**
     * Reads the row list from the response JSON through InterviewInfoListBean.
     */
    protected List<?> parseList(String responseData) {
        return GsonTools.changeGsonToBean(responseData, InterviewInfoListBean.class).getData();
    }

    /**
     * Reads total from the same JSON through VoteBean and halves it with integer division, e.g. a
     * total of 7 gives 3.
     */
    protected int getTotalPage(String responseData) {
        return GsonTools.changeGsonToBean(responseData, VoteBean.class).getTotal() / 2;
    }

    @Override
    public void onLoadMoreRequested() {
        final String url = getUrl();
        if (!netHelper.checkUrl(url)) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, url, getParameter(), null);
    }

    /**
     * SNAP_TO_START makes a smooth scroll stop with the target row's top aligned to the list's top
     * edge.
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
     * Renders each InterviewInfo into a shared list-item layout, setting visibility for its
     * sections and filling the labels this screen uses.
     */
    private class TargetListAdapter extends BaseQuickAdapter<InterviewInfo, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, InterviewInfo item) {
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_type_ll, true);
            helper.setGone(R.id.item_top_two_bottom_ll, true);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_top_one_bottom_ll, true);
            helper.setGone(R.id.item_top_three_bottom_ll, true);
            helper.setGone(R.id.item_top_fore_bottom_ll, true);
            helper.setGone(R.id.item_top_five_bottom_ll, true);
            helper.setGone(R.id.item_apply_ll, false);
            helper.setGone(R.id.item_center_ll, true);
            helper.setGone(R.id.item_bottom_ll, true);

            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_top_one_title_tv_right_data, false);
            helper.setGone(R.id.item_top_two_title_tv_right_data, false);
            helper.setGone(R.id.item_top_three_title_tv_right_data, false);
            helper.setGone(R.id.item_top_fore_title_tv_right_data, false);

            // The status colour is blue by default and for states "0" and "6". States "3", "4",
            // "5" and "2" pick green_text, orange_text, read_ff and yellow_text. Any other code
            // keeps blue, and getInterviewState must be non-null because equals is called on it.
            int color = ContextCompat.getColor(mContext, R.color.blue_main_color);
            String assessmentstatus = item.getInterviewStateText();
            if (item.getInterviewState().equals("3")) {
                color = ContextCompat.getColor(mContext, R.color.green_text);
            } else if (item.getInterviewState().equals("4")) {
                color = ContextCompat.getColor(mContext, R.color.orange_text);
            } else if (item.getInterviewState().equals("5")) {
                color = ContextCompat.getColor(mContext, R.color.read_ff);
            } else if (item.getInterviewState().equals("2")) {
                color = ContextCompat.getColor(mContext, R.color.yellow_text);
            } else if (item.getInterviewState().equals("6")) {
                color = ContextCompat.getColor(mContext, R.color.blue_main_color);
            } else if (item.getInterviewState().equals("0")) {
                color = ContextCompat.getColor(mContext, R.color.blue_main_color);
            }

            // The colour span covers the whole status text, from index 0 to its length.
            SpannableString numberSp = new SpannableString(assessmentstatus);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(color);
            numberSp.setSpan(redSpan, 0, numberSp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder numberSpan = new SpannableStringBuilder();
            numberSpan.append(numberSp);

            // Each field is a fixed label plus the item's value. The status goes in as the
            // coloured builder, so it keeps its span in the text view.
            helper.setText(R.id.item_top_title_tv_data, "面谈类型：" + item.getInterviewTypeText())
                    .setText(R.id.publish_tv, "标题：" + item.getTitle())
                    .setText(R.id.type_tv, "被考核员工姓名：" + item.getBevaluationEmplName())
                    .setText(R.id.item_top_title_tv_right, "被考核员工岗位：" + item.getBevaluationPositionName())
                    .setText(R.id.item_top_one_title_tv_right, "被考核人成绩：" + item.getB_Score())
                    .setText(R.id.item_top_two_title_tv_right, "被考核人等级：" + item.getB_CheckLevelText())
                    .setText(R.id.item_top_three_title_tv_right, "考评员工姓名：" + item.getEvaluationEmplName())
                    .setText(R.id.item_top_fore_title_tv_right, "考评员工岗位：" + item.getEvaluationPositionName())
                    .setText(R.id.item_top_five_title_tv_right, "考评周期：" + item.getEvaluationCycleText())
                    .setText(R.id.item_apply_title_tv, "考评部门：")
                    .setText(R.id.item_apply_title_tv_data, item.getEvaluationDepartName())
                    .setText(R.id.item_center_title_tv, "面谈时间: ")
                    .setText(R.id.item_center_title_tv_data, item.getInterviewTime())
                    .setText(R.id.item_bottom_left_tv, "考评状态：")
                    .setText(R.id.item_bottom_right_tv, numberSpan);

        }
    }
}
