/*
 * Shows a paged, filterable list of exam score entries and opens a summary screen for the tapped
 * entry. initView wires up the list, swipe-to-refresh and load-more. onRefreshData then requests
 * page 1 under request id 1, and onLoadMoreRequested requests the page held in mPage under id 2;
 * both build their URL through getUrl. onResponse parses each reply with parseList, replacing the
 * list for id 1 and appending for id 2, and raises mPage after every non-empty page. Each request
 * path turns off the other's trigger while it runs, and onAfter turns it back on; a code of 103 on
 * either path sends the user to the login screen.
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

public class AnswerPaperScore extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * Number of the next page to request: onRefreshData resets it to 1 and each non-empty reply
     * raises it by one, so after page 1 returns items a load-more asks for page 2.
     */
    protected int mPage = 1;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    private int totalPage = 0;
    private TextView title_tv;
    private LinearLayout left_bar_ll, right_bar_ll, bottom_bar_ll, check_top_left_ll, check_top_right_ll, check_bottom_ll;
    private TextView right_tv, check_top_left_tv, check_top_right_tv, search_keyname_tv;
    /**
     * Filter values sent in the query string; starttime and endtime are copied from the date
     * fields only when getUrl builds page 1, and keyName changes only when the search button is
     * tapped.
     */
    private String starttime = "", endtime = "", keyName = "";
    private EditText keyName_et;
    protected ImageView button_menu;
    private PopMenuMoreUtil popupMenuWindow;
    @Override
    protected void initView() {
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("考试成绩查询");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.GONE);
        right_tv.setText("考试Demo");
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
        keyName_et.setHint("请输入试卷名称/试卷类别...");
        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Load-more calls onLoadMoreRequested as the list nears its end; setAutoLoadMoreSize(1)
        // below makes that happen within one item of the end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // 自定义空布局
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        // This view is shown whenever the adapter holds no items, for example after onResponse
        // sets an empty list.
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pulling down always reloads from page 1 with the current filters.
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
        // isRefreshEveryTime returns false here, so the first page is requested as soon as the
        // views are set up.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter,
                                       View view, int position) {
        // The adapter binds ExaminationBean items, so the cast matches; the bean and type "1" go
        // to OnlineAnswerSummary, and the shared requestCode lets onActivityResult reload the list
        // when that screen returns RESULT_OK.
        ExaminationBean examinationBean = (ExaminationBean) adapter.getItem(position);
        Intent intent = new Intent(AnswerPaperScore.this,OnlineAnswerSummary.class);
        intent.putExtra("examinationBean",examinationBean);
        intent.putExtra("type","1");
        startActivityForResult(intent,requestCode);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only entry clears the text filter; otherwise the trimmed
                // text becomes the filter, and the list reloads from page 1 with it.
                if (!keyName_et.getText().toString().trim().equals("")){
                    keyName = keyName_et.getText().toString().trim();
                }else {
                    keyName = "";
                }
                onRefreshData();
                // A new layout manager is installed whose smoothScrollToPosition lets the default
                // scroller start and then replaces it with TopLinearSmoothScroller, so position 0
                // ends up aligned with the top of the list.
                final TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(
                        mRecyclerView.getContext());
                LinearLayoutManager layoutManager = new LinearLayoutManager(
                        getActivity()) {
                    @Override
                    public void smoothScrollToPosition(
                            RecyclerView recyclerView,
                            RecyclerView.State state, int position) {
                        super.smoothScrollToPosition(recyclerView, state,
                                position);
                        scroller.setTargetPosition(position);
                        startSmoothScroll(scroller);
                    }
                };
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.smoothScrollToPosition(0);
                break;
            case R.id.common_double_top_left_ll:
                // The picked date lands in the text view and is only read when getUrl next builds
                // page 1, so a date change takes effect on the next refresh or search.
                UIUtils.showShiftSelect(AnswerPaperScore.this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(AnswerPaperScore.this, check_top_right_tv);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // Uses the same requestCode as an item tap, so a RESULT_OK from this screen also
                // reloads the list.
                Intent intent = new Intent(AnswerPaperScore.this, OnlineAnswerDetails.class);
                startActivityForResult(intent,requestCode);
                break;
        }
    }

    /**
     * list适配器
     */
    private class TargetListAdapter extends
            BaseQuickAdapter<ExaminationBean, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper,
                               ExaminationBean item) {
            // Sets default flags on every bind: true for the two-column, bottom, end-time and
            // apply blocks, false for the right-hand data views, so a recycled row never keeps the
            // previous item's state.
            helper.setTextColor(R.id.item_top_title_tv_data, mContext.getResources().getColor(R.color.black)).
                    setGone(R.id.item_two_ll, true).
                    setGone(R.id.item_top_bottom_ll, true).
                    setGone(R.id.item_top_one_bottom_ll, true).    setGone(R.id.item_top_two_bottom_ll, true).setGone(R.id.item_apply_ll, true).
                    setGone(R.id.item_top_title_tv_right_data, false).
                    setGone(R.id.item_top_one_title_tv_right_data, false).
                    setGone(R.id.item_top_two_title_tv_right_data, false);
            // Only expiration type "1" switches the end-time and apply flags to false; "0" repeats
            // the defaults above, and any other value keeps them.
            if (item.getExpirationDateType().equals("0")) {
                helper.setGone(R.id.item_top_two_bottom_ll, true).setGone(R.id.item_apply_ll, true);
            } else {
                if (item.getExpirationDateType().equals("1")) {
                    helper.setGone(R.id.item_top_two_bottom_ll, false).setGone(R.id.item_apply_ll, false);
                }
            }
                // Exam state "1" colours the state text orange and any other state green; the pass
                // line is printed as the percentage from getTotalScorePercen.
                helper.setText(R.id.item_top_title_tv_data, "试卷名称：" + item.getExamName()).
                        setText(R.id.publish_tv, "试卷类型：" + item.getExamTypeText()).
                        setText(R.id.item_top_title_tv_right, "试卷分类：" + item.getCategoryName()).
                        setText(R.id.item_top_one_title_tv_right, "有效期类型：" + item.getExpirationDateTypeText()).
                        setText(R.id.item_top_two_title_tv_right, "开始时间：" + item.getExamStartTime()).
                        setText(R.id.item_apply_title_tv, "结束时间：").
                        setText(R.id.item_apply_title_tv_data, item.getExamEndTime()).
                        setText(R.id.item_center_title_tv, "考试状态: ").
                        setText(R.id.item_center_title_tv_data, item.getExamStateText()).setTextColor(R.id.item_center_title_tv_data, item.getExamState().equals("1") ? mContext.getResources().getColor(R.color.orange_text) : mContext.getResources().getColor(R.color.green_text)).
                        setText(R.id.item_bottom_left_tv, "及格线：").
                        setText(R.id.item_bottom_right_tv, item.getTotalScorePercen() + "%");
        }
    }

    /**
     * Builds six options from indices 1 to 6 of str, so slot 0 is never read; index 1 ("全部") gets
     * an empty key, and the others use their index as the key, e.g. "驳回" gets "3".
     */
    private List<DiaLogBean> getDiaLog() {
        String[] str = new String[]{"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        List<DiaLogBean> diaLogBeans = new ArrayList<DiaLogBean>();
        for (int i = 1; i < 7; i++) {
            DiaLogBean bean = new DiaLogBean();
            if (i == 1) {
                bean.setKey("");
            } else {
                bean.setKey("" + i);
            }
            bean.setValue(str[i]);
            diaLogBeans.add(bean);
        }
        return diaLogBeans;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // parseList may return null; both null and an empty list lead to setNewData
                    // with an empty list, which shows the empty view and leaves mPage at 1.
                    List listData = parseList(response.getData());
                    if (listData != null && listData.size() > 0) {
                        // Page 1 came back with items, so the next load-more asks for page 2.
                        mPage++;
                        mAdapter.setNewData(listData);
                        // The layout manager is replaced and scrolled to position 0 so a reloaded
                        // list starts at its top, using the same top-snapping scroll as the search
                        // button.
                        final TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(
                                mRecyclerView.getContext());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(
                                getActivity()) {
                            @Override
                            public void smoothScrollToPosition(
                                    RecyclerView recyclerView,
                                    RecyclerView.State state, int position) {
                                super.smoothScrollToPosition(recyclerView,
                                        state, position);
                                scroller.setTargetPosition(position);
                                startSmoothScroll(scroller);
                            }
                        };

                        mRecyclerView.setLayoutManager(layoutManager);
                        mRecyclerView.smoothScrollToPosition(0);

                    } else {
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    // Any other code goes to isNotTwohundred; 103 also shows the server's
                    // description, calls ActivityCollector.onDestroyAll and opens LoginActivity.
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
                    List listData = parseList(response.getData());
                    // totalPage is refreshed from every load-more reply, while the end of the list
                    // is decided by an empty page rather than by this count.
                    totalPage = getTotalPage(response.getData());
                    if (listData != null && listData.size() > 0) {
                        mPage++;
                        // Appends the page and returns the footer to idle; an empty or null page
                        // calls loadMoreEnd instead, which marks the list as complete so no
                        // further load-more is requested.
                        mAdapter.addData(listData);
                        mAdapter.loadMoreComplete();
                    } else {
                        // 提示加载更多完成
                        mAdapter.loadMoreEnd();
                    }
                } 	else {
                    isNotTwohundred(response);
                    // A non-200 reply puts the footer into its failed state; the 103 case here
                    // shows a fixed message instead of the server's description.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(AnswerPaperScore.this,
                                LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }
    @Override
    protected void onError(Call call, Exception e, int id) {
        // A transport error on load-more (id 2) resets the footer with loadMoreComplete so
        // load-more can fire again; mPage is unchanged, so the same page is asked for again.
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
        // Without a network no reply will arrive to stop the spinner, so it is stopped here.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Runs after each request: id 1 stops the spinner and re-enables the load-more turned off
        // in onRefreshData, and id 2 re-enables the pull-to-refresh gesture turned off in
        // onLoadMoreRequested.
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
    /**
     * initView requests the first page itself only when this returns false, as it does here.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }
    /**
     * Shared by both screens opened from this list, so a RESULT_OK from either one reloads page 1.
     */
    private static final int requestCode = 1001;

    @Override
    protected void onActivityResult(int requestCode2, int resultCode, Intent data) {
        super.onActivityResult(requestCode2, resultCode, data);
        // Compares the class constant with the incoming code; the parameter is named requestCode2
        // so it does not shadow the field.
        if (requestCode == requestCode2 && resultCode==RESULT_OK) {
            onRefreshData();
        }
    }

    @Override
    public void onRefreshData() {
        int previousPage = mPage;
        // mPage must be 1 before getUrl runs, since getUrl reads the date fields only for page 1
        // and sends the page number in the URL.
        mPage = 1;
        // When checkUrl rejects the URL, no request is sent, the spinner and load-more state are
        // left untouched and mPage goes back to the page load-more had reached.
        if (!netHelper.checkUrl(getUrl())) {
            mPage = previousPage;
            return;
        }
        // Load-more stays off until onAfter handles id 1, so the list cannot ask for a later page
        // while page 1 is being replaced.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // The dates are read only for page 1, so load-more keeps the filters of the list shown.
        if (mPage == 1) {
            endtime = check_top_right_tv.getText().toString();
            starttime = check_top_left_tv.getText().toString().trim();
        }
        // Every filter travels in the query string; for example, after page 1 returned items, the
        // load-more URL carries page=2 with the same startTime, endTime and searchText as the
        // refresh.
        return HttpManager.getOnLineExamScoreList+"?"+ "token=" + token + "&startTime=" + starttime + "&page=" + mPage + "&endTime=" + endtime + "&searchText=" + keyName;
    }

    protected String getParameter() {
        // No separate parameters are sent; the URL from getUrl already carries every filter.
        return null;
    }
    protected List parseList(String data) {
        // Deserializes the reply's data into ExaminationListBean and returns its item list;
        // onResponse treats a null list as empty.
        return GsonTools.changeGsonToBean(data, ExaminationListBean.class).getData();
    }
    @Override
    public void onLoadMoreRequested() {
        // When checkUrl rejects the URL, the footer goes to its failed state and no request is
        // sent; otherwise the refresh gesture stays off until onAfter handles id 2.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }
    protected int getTotalPage(String data) {
        // Integer division of the reply's total by 2, so a total of 7 gives 3.
        return GsonTools.changeGsonToBean(data, VoteBean.class).getTotal()/2;

    }
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }
    /**
     * Smooth scroller used by the layout managers built in onClick and onResponse; SNAP_TO_START
     * makes the target item stop with its top at the list's top edge, whichever way the list
     * scrolls.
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
    public boolean isSupportSwipeBack() {
        return false;
    };

}
