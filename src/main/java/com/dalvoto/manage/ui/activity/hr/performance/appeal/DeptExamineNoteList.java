/*
 * Shows a paged, pull-to-refresh list of department assessment notices loaded from the server and
 * filtered by a start time, an end time and a keyword. A refresh (request id 1) resets the page
 * counter and replaces the list, while load-more (request id 2) appends the next page. Both kinds
 * of request share mPage, build their address through getUrl, and are told apart by id in
 * onResponse, onError and onAfter. A refresh turns off load-more, and a load-more turns off
 * pull-to-refresh, until onAfter turns each back on. Tapping a row opens the score detail screen,
 * and a RESULT_OK return from it reloads the list from the first page.
 */
package com.dalvoto.manage.ui.activity.hr.performance.appeal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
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

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.VoteBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.performance.bean.AppealBean;
import com.dalvoto.manage.ui.activity.hr.performance.bean.ExamineNoteBean;
import com.dalvoto.manage.ui.activity.hr.performance.bean.ExamineNoteListBean;
import com.dalvoto.manage.ui.activity.hr.performance.score.detail.CompanyPerforScoreDetailActivity;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.plan.edit.PlanConfigApplyAddEdit;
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
 * One onClick handles every clickable view by switching on its id, and the adapter calls
 * onLoadMoreRequested when the list nears its end.
 */
public class DeptExamineNoteList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected View emptyView;
    private PopMenuMoreUtil popupMenuWindow;
    protected ImageView button_menu;
    /**
     * Holds the rows of the last refresh and is what setNewData receives, so it always matches the
     * first page on screen.
     */
    private List<AppealBean> masterDtBeanList;
    private TextView title_tv;
    private LinearLayout left_bar_ll, right_bar_ll, bottom_bar_ll;
    private LinearLayout check_top_left_ll, check_top_right_ll, check_bottom_ll;
    private TextView check_top_left_tv, check_top_right_tv;
    private TextView right_tv, search_keyname_tv;
    private EditText keyName_et;
    /**
     * starttime and endtime are read again from the date views on every getUrl call, so each
     * request uses whatever the pickers show at that moment, with no search tap needed.
     */
    private String starttime = "";
    private String endtime = "";
    /**
     * The next page to request: onRefreshData resets it to 1, and each non-empty page moves it on,
     * e.g. 1 becomes 2 after a filled first page, then 3 after the first filled load-more.
     */
    protected int mPage = 1;
    /**
     * Rewritten from the response total on each successful load-more.
     */
    private int totalPage = 0;
    private String applyState = "", tlaState = "";
    /**
     * Unlike the date fields, this changes only when the search button is tapped, so text typed
     * without searching is not sent.
     */
    private String keyName = "";
    /**
     * Ties the detail screen launch to onActivityResult, which checks the same value 1001 as a
     * literal.
     */
    private static final int requestCode = 1001;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    @Override
    protected void initView() {
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("部门考核通知");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        //考核开始结束时间选择ll
        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);

        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        // Shows the filter row with the two date pickers and the keyword search.
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);//设置开始和结束时间
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");

        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);//关键字
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);//搜索按钮
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("标题/考核年份/岗位/部门/被考核人");

        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // The swipe layout is passed as parent only so the empty view gets proper layout params;
        // with attachToRoot false it is not added there, and the adapter shows it when the data is
        // empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // A size of 1 makes the adapter request the next page only as binding reaches the last
        // row, not some rows before it.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull gesture runs the same full reload as the search button and the detail-screen
        // return.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();


        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                DeptExamineNoteList.this.onItemClickListener(adapter, view, position);
            }
        });
        // With isRefreshEveryTime false, the first page loads as soon as the views are built.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }


    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {

        Bundle bundle = new Bundle();
        // Adapter rows are ExamineNoteBean objects, and the three ids below are what the detail
        // screen reads from the bundle.
        ExamineNoteBean bean = ((ExamineNoteBean) adapter.getData().get(position));
        bundle.putString("checkId", bean.getCompanyCheckID());//考核周期ID
        bundle.putString("departCheckNoticeID", bean.getDepartCheckNoticeID());
        bundle.putString("noticeState", bean.getNoticeState());  //0待书写1待申诉2待考核3已考核4已评价5已完成6已反馈
        // Launching for a result with 1001 lets a RESULT_OK return refresh this list.
        startActivityForResult(CompanyPerforScoreDetailActivity.class, requestCode, bundle);


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is Activity.RESULT_OK, so a canceled return leaves the list as it is.
        if (1001 == requestCode && resultCode == -1) {
            //刷新列表
            onRefreshData();
        }
    }


    /**
     * Subclasses returning true skip the automatic first load in initView.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:
                // The chosen value is written into the text view, and getUrl picks it up on the
                // next request.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // Blank or whitespace-only input clears the keyword, so the search returns
                // unfiltered results.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                // The override first lets the default smooth scroll start, then starts the
                // snap-to-start scroller, which replaces it, so the target row ends up aligned to
                // the top of the list rather than just brought into view.
                LinearLayoutManager o = new LinearLayoutManager(getActivity()) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                        scroller.setTargetPosition(position);
                        startSmoothScroll(scroller);
                    }
                };
                mRecyclerView.setLayoutManager(o);
                mRecyclerView.smoothScrollToPosition(0);
                break;
            case R.id.right_bar_ll:
                //进入新增界面
                startActivityForResult(new Intent(this, PlanConfigApplyAddEdit.class), 1001);
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // The refresh path replaces the adapter data rather than appending, and
                    // scrolls back to the top with the snap-to-start manager.
                    List<?> list = parseList(response.getData());
                    masterDtBeanList = (List<AppealBean>) list;
                    if (list != null && list.size() > 0) {
                        // After a filled first page mPage becomes 2, so the first load-more asks
                        // for page 2.
                        mPage++;
                        mAdapter.setNewData(masterDtBeanList);
                        TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                        LinearLayoutManager o = new LinearLayoutManager(getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                scroller.setTargetPosition(position);
                                startSmoothScroll(scroller);
                            }
                        };
                        mRecyclerView.setLayoutManager(o);
                        mRecyclerView.smoothScrollToPosition(0);
                    } else {
                        // An empty result clears the list so the empty view appears, and mPage
                        // stays at 1.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every activity in ActivityCollector and sends the user to
                    // login with the server's message. The load-more branch below does the same
                    // with a fixed message.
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
                        // loadMoreComplete returns the footer to idle so the next scroll can fetch
                        // more, and mPage moves on only after data has arrived.
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page ends paging: the adapter shows its end footer and stops
                        // calling onLoadMoreRequested.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the load as failed so the footer offers a retry, and mPage is not
                    // advanced, so a retry asks for the same page.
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
        // A failed load-more returns the footer to idle without moving mPage, so a later scroll
        // requests the same page again.
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner when no network is available.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Ends the refresh state that onRefreshData began, and allows load-more again.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Allows pull-to-refresh again, which onLoadMoreRequested turned off while the
                // page loaded.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // mPage must be reset before getUrl runs, because getUrl writes the current page into the
        // query.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) return;
        // Load-more stays off until onAfter(1) so a scroll cannot request page 2 while page 1 is
        // still loading.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        // Returns no body parameters, because getUrl carries every filter in the query string.
        return null;
    }


    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        //地址
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();

        // With empty filters on the first page this yields
        // "...?token=T&startTime=&endTime=&page=1&searchText=", where T is the token saved under
        // "token" (empty if none).
        return HttpManager.getDepartCheckNoticeList + "?" + "token=" + token + "&startTime=" + starttime + "&endTime=" + endtime + "&page=" + mPage + "&searchText=" + keyName;
    }

    protected List<?> parseList(String data) {
        // Reads the notice rows from the data field of ExamineNoteListBean. Both onResponse
        // branches rely on this for their lists.
        return GsonTools.changeGsonToBean(data, ExamineNoteListBean.class).getData();
    }

    protected int getTotalPage(String data) {
        //总数/每页行数
        VoteBean bean = GsonTools.changeGsonToBean(data, VoteBean.class);
        // Integer division by 2, so a total of 7 gives 3 and a total of 1 gives 0.
        return bean.getTotal() / 2;
    }

    @Override
    public void onLoadMoreRequested() {
        // If getUrl yields an address that checkUrl rejects, the footer shows a failure instead of
        // spinning forever.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Turning off pull-to-refresh keeps a refresh from resetting mPage while this page is
        // loading. onAfter(2) turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Binds each ExamineNoteBean to a shared item layout, showing a title row, five detail rows, a
     * state row, the issuer and the issuer's department.
     */
    private class TargetListAdapter extends BaseQuickAdapter<ExamineNoteBean, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ExamineNoteBean item) {
            // Every bind sets the same visibility for every row, so the layout looks the same
            // whatever item a recycled view showed before.
            helper.setGone(R.id.item_two_ll, true);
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
            helper.setGone(R.id.item_top_five_title_tv_right_data, false);

            // The state text starts out blue and is recolored by noticeState: "3" green, "4"
            // orange, "5" read_ff, "2" yellow. "6", "0" and any other value, such as "1", keep the
            // blue.
            int color = ContextCompat.getColor(mContext, R.color.blue_main_color);
            String stateName = item.getNoticeStateText();  //0待书写1待申诉2待考核3已考核4已评价5已完成6已反馈

            if (item.getNoticeState().equals("3")) {
                color = ContextCompat.getColor(mContext, R.color.green_text);
            } else if (item.getNoticeState().equals("4")) {
                color = ContextCompat.getColor(mContext, R.color.orange_text);
            } else if (item.getNoticeState().equals("5")) {
                color = ContextCompat.getColor(mContext, R.color.read_ff);
            } else if (item.getNoticeState().equals("2")) {
                color = ContextCompat.getColor(mContext, R.color.yellow_text);
            } else if (item.getNoticeState().equals("6")) {
                color = ContextCompat.getColor(mContext, R.color.blue_main_color);
            } else if (item.getNoticeState().equals("0")) {
                color = ContextCompat.getColor(mContext, R.color.blue_main_color);
            }

            SpannableString spannableString = new SpannableString(stateName);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            // The span covers the whole state text, so only the state name is colored. The "通知状态："
            // prefix added to sb keeps the default text color.
            spannableString.setSpan(colorSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append("通知状态：").append(spannableString);

            SpannableStringBuilder year = new SpannableStringBuilder();
            year.append(item.getYears() + "(");
            // Cycle "0" adds the month and cycle "1" adds the quarter, e.g. months "2" gives
            // "(2月)" or "(第2季度)" after the year. Any other or empty cycle adds nothing after the
            // opening parenthesis.
            if (!TextUtils.isEmpty(item.getCheckCycle()) && item.getCheckCycle().equals("0")) {
                year.append(item.getMonths() + "月)");
            } else if (!TextUtils.isEmpty(item.getCheckCycle()) && item.getCheckCycle().equals("1")) {
                year.append("第" + item.getMonths() + "季度)");
            } else {
                year.append("");
            }


            // The same colored state text is shown twice: with a prefix in the fifth detail row,
            // and alone in the approval-state row.
            helper.setText(R.id.item_top_title_tv_data, "标题：" + item.getTitle())
                    .setText(R.id.publish_tv, "考核年份：" + year)
                    .setText(R.id.item_top_title_tv_right, "考核周期：" + item.getCheckCycleText())
                    .setText(R.id.item_top_one_title_tv_right, "考核时间：" + item.getCheckStartTime() + "~" + item.getCheckEndTime())
                    .setText(R.id.item_top_two_title_tv_right, "考核部门：" + item.getCheckDepartName())
                    .setText(R.id.item_top_three_title_tv_right, "考核岗位：" + item.getCheckPositionName())
                    .setText(R.id.item_top_fore_title_tv_right, sb)
                    .setText(R.id.item_top_five_title_tv_right, "通知时间：" + item.getSendNoticeTime())
                    .setText(R.id.item_apply_title_tv, "审批状态：")
                    .setText(R.id.item_apply_title_tv_data, spannableString)
                    .setText(R.id.item_center_title_tv, "下达人: ")
                    .setText(R.id.item_center_title_tv_data, item.getSendNoticeEmplName())
                    .setText(R.id.item_bottom_left_tv, "下达人部门：")
                    .setText(R.id.item_bottom_right_tv, item.getSendNoticeDepartName());

        }
    }

    /**
     * Smooth scroller used by the replacement layout managers, so a scroll to a position stops
     * with that row at the top.
     */
    public class TopLinearSmoothScroller extends LinearSmoothScroller {

        public TopLinearSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int getVerticalSnapPreference() {
            // SNAP_TO_START aligns the target row's top edge with the top of the list, even when
            // scrolling upward.
            return SNAP_TO_START;
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }
}
