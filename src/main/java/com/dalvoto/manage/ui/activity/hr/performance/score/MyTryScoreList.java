/*
 * Shows probation score records fetched with the stored token as a paged list, filtered by a start
 * time, an end time and a keyword, and opens a record's detail screen when it is tapped.
 * Pull-to-refresh and the search button both go through onRefreshData, which sends request 1 for
 * page 1. The adapter's load-more callback sends request 2 for the page held in mPage. Both
 * requests build their address in getUrl from the token, the filter fields and mPage, and their
 * replies return through onResponse, onError and onAfter, keyed by that id. While one request
 * runs, the other control (pull-to-refresh or load-more) is switched off, and onAfter switches it
 * back on.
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
 * Serves as the adapter's load-more callback and as the click handler for the back bar, the two
 * time boxes and the search button.
 */
public class MyTryScoreList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private TextView title_tv;
    private LinearLayout left_bar_ll;
    protected ImageView button_menu;
    private PopMenuMoreUtil popupMenuWindow;
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Number of the next page load-more will request. A refresh that returns rows sets it to 2,
     * and each non-empty load-more adds one, so after one refresh and two loads it is 4.
     */
    protected int mPage = 1;
    private int totalPage = 0;
    private LinearLayout check_top_left_ll, check_top_right_ll, check_bottom_ll, bottom_bar_ll;
    private TextView check_top_left_tv, check_top_right_tv, search_keyname_tv;
    private EditText keyName_et;
    /**
     * Sent as searchText. It changes only when the search button is pressed, so text typed into
     * the box without pressing search is not sent.
     */
    private String keyName = "";
    /**
     * Both time filters are read again from the two picker text views each time getUrl runs.
     */
    private String starttime = "";
    private String endtime = "";
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    @Override
    protected void initView() {
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("我的试用期成绩");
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
        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Ties load-more to this RecyclerView; the adapter then calls onLoadMoreRequested below
        // when more rows are wanted.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);//监听
        // Inflated with the swipe layout as parent for layout params but not attached to it; the
        // adapter shows it whenever its data list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // A value of 1 makes the adapter ask for the next page when the last item comes close to
        // view.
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
                MyTryScoreList.this.onItemClickListener(adapter, view, position);
            }
        });

        // With the default false, the first page is requested as soon as the views are ready.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }

    }

    /**
     * Opens the detail screen for the tapped row. Rows are cast to ExamineScoreBean, the adapter's
     * item type, and the record's check ID is passed under the key checkId.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("checkId", ((ExamineScoreBean) adapter.getData().get(position)).getTryEmplCheckID());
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
        switch (v.getId()){
            case R.id.left_bar_ll:
                finish();
                break;
            // Opens the add/edit screen for a result under requestCode 1001; onActivityResult
            // reloads the list when that screen returns RESULT_OK.
            case R.id.right_bar_ll:
                startActivityForResult(new Intent(this, SingleTrainApplyAddEdit.class), requestCode);
                break;
            // Each time box opens a picker bound to its own text view. The chosen value is not
            // sent at once; getUrl reads it back on the next refresh or load.
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // Blank or all-space input clears the keyword, so searching with an empty box
                // lists records without a text filter.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                }else {
                    keyName = "";
                }
                onRefreshData();
                // Installs a layout manager whose smooth scroll uses TopLinearSmoothScroller, so
                // scrolling to 0 brings the first row's top edge to the top of the list. The
                // scroll acts on the rows already shown, because the request sent above answers
                // later.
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

            default:
                break;

        }

    }

    /**
     * Smooth scroller that snaps its target item's start edge to the start of the list. Without
     * it, LinearSmoothScroller stops once the item is just visible.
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
     * Builds six filter entries for i from 1 to 6, pairing each key with the label at the same
     * index. Entry 1 gets an empty key; the others get the index as text, for example i = 3 gives
     * key "3" with item[3] as its value.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> getDiaLogBeans = new ArrayList<>();
        String item[] = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean getDiaLogBean = new DiaLogBean();
            if (i == 1) {
                getDiaLogBean.setKey("");
            } else {
                getDiaLogBean.setKey("" + i);
            }
            getDiaLogBean.setValue(item[i]);
            getDiaLogBeans.add(getDiaLogBean);
        }
        return getDiaLogBeans;
    }


    /**
     * Shared by the startActivityForResult call in onClick and the check in onActivityResult.
     */
    private static final int requestCode = 1001;
    private List<SingleTrainList> getSendOrderListBeans;

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // Resets paging on every successful refresh; a non-empty reply then moves
                    // mPage to 2, and an empty one leaves it at 1.
                    mPage = 1;
                    List<?> list = parseList(response.getData());
                    getSendOrderListBeans = (List<SingleTrainList>) list;
                    if (list != null && list.size() > 0) {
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
                        // An empty reply still goes through setNewData, so old rows are cleared
                        // and the empty view appears.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes all activities through ActivityCollector and goes to the
                    // login screen. Any other non-200 code is only passed to isNotTwohundred.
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

                    // A non-empty page is appended and mPage moves on. An empty page calls
                    // loadMoreEnd, which puts the footer in its end state, so the adapter stops
                    // asking for more pages.
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Puts the footer into its failed state; mPage is unchanged, so a retry asks
                    // for the same page.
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
        // Only load-more needs its footer reset here; the refresh spinner is turned off in
        // onAfter.
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a running spinner when the request could not be sent for lack of a network.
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
        // The parameter hides the static field, so the constant is named through the class.
        if (MyTryScoreList.requestCode == requestCode) {
            if (resultCode == RESULT_OK) {
                onRefreshData();

            }
        }
    }

    @Override
    public void onRefreshData() {
        // getUrl reads mPage, so mPage is 1 only while the address is built and is restored right
        // after. If the request fails or is rejected, load-more keeps its place: with mPage 3, the
        // refresh asks for page=1 and mPage stays 3 until a 200 reply resets it.
        int shownPage = mPage;
        mPage = 1;
        String url = getUrl();
        mPage = shownPage;
        // An address that checkUrl rejects sends nothing and leaves the spinner and load-more as
        // they were.
        if (!netHelper.checkUrl(url)) {
            return;
        }
        // Load-more is off until onAfter(1), so a page load cannot mix its rows into a list the
        // refresh is about to replace.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, url, getParameter(), null);
    }

    protected String getUrl() {
        // Joins the token, the time boxes, mPage and keyName into the query as they are. With page
        // 2 and no filters the query reads ?token=…&startTime=&page=2&endTime=&searchText=.
        String token = SPUtils.getString("token", "");
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        return HttpManager.getEmployeeScoreList + "?token=" + token + "&startTime=" + starttime
                + "&page=" + mPage + "&endTime=" + endtime + "&searchText=" + keyName;
    }

    /**
     * No parameters are passed with the request, so every filter travels in the query string.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * When this returns true, initView does not start the first load.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        // An address that checkUrl rejects shows the footer's failed state instead of sending a
        // request.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is disabled until onAfter(2), so a refresh cannot restart paging while a
        // page is loading.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected List<?> parseList(String data) {
        // Parses the reply's data text as ZHScoreListBean and returns its inner list.
        ZHScoreListBean bean = GsonTools.changeGsonToBean(data, ZHScoreListBean.class);
        return bean.getData();
    }

    protected int getTotalPage(String data) {
        VoteBean bean = GsonTools.changeGsonToBean(data, VoteBean.class);
        // Halves the reply's total and drops the fraction; a total of 7 gives 3.
        return (int) (bean.getTotal() / 2);
    }

    //自定义适配器
    private class TargetListAdapter extends BaseQuickAdapter<ExamineScoreBean, AutoBaseViewHolder> {
        /**
         * Every row is inflated from item_comment_list_luo, a shared template whose sections
         * convert shows or hides.
         */
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ExamineScoreBean item) {
            // The template has more rows than this list needs. A true flag keeps a section shown
            // and false removes it, so the same set of sections appears on every item.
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

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // Builds the period text from the year and the cycle. With cycle "1" and months "2" it
            // reads the year, then "(第2季度)"; with cycle "0" the month is followed by 月 and the
            // closing bracket.
            spannableStringBuilder.append(item.getYears()+"(");
            if(!TextUtils.isEmpty(item.getCheckCycle()) && item.getCheckCycle().equals("0")){
                spannableStringBuilder.append(item.getMonths()+"月)");
            } else if(!TextUtils.isEmpty(item.getCheckCycle()) && item.getCheckCycle().equals("1")){
                spannableStringBuilder.append( "第"+item.getMonths()+"季度)");
            } else {
                // Any other cycle, including empty, adds nothing after the opening bracket.
                spannableStringBuilder.append("");
            }

            helper.setText(R.id.item_top_title_tv_data, "标题：" + item.getTitle())
                    .setText(R.id.publish_tv, "考核年份：" + spannableStringBuilder)
                    .setText(R.id.item_top_title_tv_right, "被考核人：" + item.getBcheckEmplName())
                    .setText(R.id.item_top_one_title_tv_right, "考核时间：" + item.getCheckStartTime()+"~"+item.getCheckEndTime())
                    .setText(R.id.item_top_fore_title_tv_right, "考核部门：" + item.getBcheckDepartName())
                    .setText(R.id.item_top_five_title_tv_right, "考核岗位：" + item.getBcheckEPositionName())
                    .setText(R.id.item_apply_title_tv, "技能类型：")
                    .setText(R.id.item_apply_title_tv_data, item.getSkillTypeText())
                    .setTextColor(R.id.item_apply_title_tv_data, item.getSkillType().equals("1") ?
                            mContext.getResources().getColor(R.color.orange_text) :
                            mContext.getResources().getColor(R.color.green_text))
                    .setText(R.id.item_bottom_left_tv,"考核成绩：" + item.getScore())
            ;

        }
    }


}
