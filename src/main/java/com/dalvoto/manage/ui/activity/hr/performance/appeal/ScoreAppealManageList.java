/*
 * Shows a paged, pull-to-refresh list of score appeals, filtered by a start time, an end time and
 * a keyword, and opens a detail screen for a tapped entry. A refresh (request id 1) resets mPage
 * to 1 and replaces the adapter data. The adapter's load-more callback (request id 2) asks for the
 * next page with the same filters and appends it. getUrl builds every request from the two picker
 * texts, keyName and mPage, so these must be set before a request is sent. While one kind of
 * request runs, the other trigger is disabled, and onAfter turns it back on.
 */
package com.dalvoto.manage.ui.activity.hr.performance.appeal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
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
import com.dalvoto.manage.ui.activity.hr.performance.appeal.detail.ScoreAppealApplyDetail;
import com.dalvoto.manage.ui.activity.hr.performance.bean.ScoreAppealBean;
import com.dalvoto.manage.ui.activity.hr.performance.bean.ScoreAppealListBean;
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
 * Acts as its own click listener for the header and filter views and as the adapter's load-more
 * listener, and routes every network reply through onResponse by request id.
 */
public class ScoreAppealManageList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    private TextView title_tv;
    private LinearLayout left_bar_ll;
    private PopMenuMoreUtil popupMenuWindow;
    private LinearLayout bottom_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView right_tv;

    private LinearLayout check_bottom_ll;
    private LinearLayout check_top_left_ll;
    private TextView check_top_left_tv;
    private LinearLayout check_top_right_ll;
    private TextView check_top_right_tv;

    private EditText keyName_et;
    private TextView search_keyname_tv;

    /**
     * Sent when starting the detail and add screens; onActivityResult compares against it to
     * decide whether to reload.
     */
    private static final int requestCode = 1001;

    /**
     * Overwritten by getUrl from the picker texts on every request, so they always hold the values
     * of the latest request.
     */
    private String starttime = "";
    private String endtime = "";
    /**
     * Holds the page-1 list handed to the adapter by the last successful refresh; load-more pages
     * are appended to the adapter only.
     */
    private List<ScoreAppealBean> masterDtBeanList;

    /**
     * Page number the next request will carry: 1 after a refresh starts, then incremented after
     * each non-empty reply, e.g. refresh with items gives 2, one load-more with items gives 3, and
     * an empty load-more leaves it unchanged.
     */
    protected int mPage = 1;
    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected ImageView button_menu;

    @Override
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("成绩申诉管理");

        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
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
        keyName_et.setHint("申请人/申诉人/员工编号/部门名称");

        // The adapter is wired to the load-more listener, empty view and footer view before it is
        // attached to the RecyclerView.
        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        // Shown by the adapter whenever its data is empty, e.g. after a refresh with no results.
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);//设置 下拉刷新按钮的颜色值
        // A pull gesture reloads from page 1 with the current filters.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // Returns false here, so the first page is requested once when the view is built.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Reads the bean at the tapped position from the adapter's current data and opens its detail
     * screen.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {

        Bundle bundle = new Bundle();
        ScoreAppealBean wf_WaitApproval = (ScoreAppealBean) adapter.getData().get(position);

        startApplyDetailActivity(wf_WaitApproval);

    }

    /**
     * Passes the item's apply state, form id and workflow id with type "2" to the detail screen,
     * started for result so a change there can trigger a reload.
     */
    private void startApplyDetailActivity(ScoreAppealBean wf_WaitApproval) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "2");
        bundle.putString("ApplyState", wf_WaitApproval.getApplyState());
        bundle.putString("id", wf_WaitApproval.getApplyFormID());
        bundle.putString("workflowid", wf_WaitApproval.getInsWorkFlowID());
        startActivityForResult(ScoreAppealApplyDetail.class, requestCode, bundle);
    }

    protected void setRecyclerViewManager() {

        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    /**
     * Back finishes the screen, the two time cells open a picker that writes into their text
     * views, and search applies the keyword and reloads.
     */
    @Override
    public void onClick(View v) {

        Intent intent;
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                intent = new Intent(ScoreAppealManageList.this, PlanConfigApplyAddEdit.class);
                startActivityForResult(intent, requestCode);

                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, check_top_left_tv);


                break;
            case R.id.common_double_bottom_search_tv:

                // A blank or whitespace-only entry clears keyName, so the request is sent with an
                // empty searchText.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }

                // The refresh is sent first; the layout-manager swap below only changes how the
                // list scrolls to the top.
                onRefreshData();

                TopLinearSmoothScroller scroller =
                        new TopLinearSmoothScroller(mRecyclerView.getContext());
                // Replaces the layout manager with one whose smooth scroll also runs
                // TopLinearSmoothScroller, so position 0 lands at the top edge of the list.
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
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;


        }
    }

    /**
     * 平滑滚动时将目标item对齐到顶部
     */
    public class TopLinearSmoothScroller extends LinearSmoothScroller {

        public TopLinearSmoothScroller(Context context) {
            super(context);
        }

        // 指定的item滑动到最上面
        @Override
        public int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Id 1 is a refresh and id 2 is a load-more, matching the ids passed to getOrPostRequest.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // The reply's data string is parsed as a ScoreAppealListBean and its list is
                    // used as the new page 1.
                    List masterDtBeanList = parseList(response.getData());
                    this.masterDtBeanList = masterDtBeanList;
                    if (masterDtBeanList != null && masterDtBeanList.size() > 0) {
                        // Advances the page so the next load-more asks for page 2.
                        mPage++;
                        mAdapter.setNewData(this.masterDtBeanList);

                        ScoreAppealManageList.TopLinearSmoothScroller scroller =
                                new ScoreAppealManageList.TopLinearSmoothScroller(mRecyclerView.getContext());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                scroller.setTargetPosition(position);
                                startSmoothScroll(scroller);
                            }
                        };
                        // A new top-snapping layout manager is installed after each non-empty
                        // refresh, and the list scrolls to its first item.
                        mRecyclerView.setLayoutManager(layoutManager);
                        mRecyclerView.smoothScrollToPosition(0);

                    } else {
                        // An empty list makes the adapter show the empty view.
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every activity in the collector and opens the login screen
                    // with the server's message.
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
                    List wftList = parseList(response.getData());
                    // Stored only; paging here stops on an empty reply, not on this value.
                    totalPage = getTotalPage(response.getData());
                    if (wftList != null && wftList.size() > 0) {
                        // Appends the page, resets the footer, and only then advances mPage so a
                        // failed or empty page is not skipped.
                        mAdapter.addData(wftList);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page marks the end, so the footer stops asking for more.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Any non-200 reply puts the footer into its failed state before the 103
                    // check.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(ScoreAppealManageList.this, LoginActivity.class));
                        finish();
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {

        super.onError(call, e, id);
        if (id == 2) {
            // Resets the load-more footer after a failed page request so it can be tried again.
            mAdapter.loadMoreComplete();
        }

    }

    @Override
    public void noNetWork() {

        super.noNetWork();

        // Stops a spinner that a refresh may have left running when there is no network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {

        super.onAfter(id);

        switch (id) {

            case 0:
                break;
            case 1:
                // Ends the refresh spinner and re-enables load-more, which onRefreshData switched
                // off to keep a page-2 request from racing the reload.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;

            case 2:
                // Re-enables pull-to-refresh, which onLoadMoreRequested switched off while the
                // page was loading.
                mSwipeRefreshLayout.setEnabled(true);
                break;

            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The class name is needed because the parameter shadows the static field; only RESULT_OK
        // from this screen's launches reloads.
        if (ScoreAppealManageList.requestCode == requestCode && resultCode == RESULT_OK) {
            onRefreshData();
        }
    }

    private String applyState = "";
    private String tlaState = "";
    private String keyName = "";
    private int totalPage = 0;

    @Override
    public void onRefreshData() {

        // Reset before getUrl so the URL carries page=1.
        mPage = 1;
        // When the URL check fails nothing is changed: the spinner is not started and load-more
        // stays as it was.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        // No body parameters are passed; every filter travels in the URL.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    protected String getParameter() {
        return null;
    }

    /**
     * Also refreshes starttime and endtime from the pickers; the start text is trimmed while the
     * end text is used as shown.
     */
    protected String getUrl() {

        String token = SPUtils.getString("token", "");
        //获取String类型的查询时间
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();

        // Values are appended as they stand; e.g. page 3 with keyword abc and no times gives
        // ?token=...&startTime=&endTime=&page=3&searchText=abc.
        return HttpManager.getEmplScoreAppealList
                + "?token=" + token
                + "&startTime=" + starttime
                + "&endTime=" + endtime
                + "&page=" + mPage
                + "&searchText=" + keyName;
    }

    /**
     * Returning false makes initView load the first page itself.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }


    /**
     * Shared by refresh and load-more replies; both are read as a ScoreAppealListBean.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, ScoreAppealListBean.class).getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    @Override
    public void onLoadMoreRequested() {

        // A failed URL check marks the footer as failed instead of sending the request.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays disabled until onAfter handles request id 2.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }


    private class TargetListAdapter extends BaseQuickAdapter<ScoreAppealBean, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, final ScoreAppealBean item) {
            // The visibility of each optional row is set on every bind, so a recycled holder never
            // keeps the layout of a previous item.
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_top_fore_bottom_ll, true);
            helper.setGone(R.id.item_apply_ll, true);
            helper.setGone(R.id.item_center_ll, true);
            helper.setGone(R.id.item_bottom_ll, true);
            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_top_one_title_tv_right_data, false);
            helper.setGone(R.id.item_top_two_title_tv_right_data, false);
            helper.setGone(R.id.item_top_three_title_tv_right_data, false);
            helper.setGone(R.id.item_top_fore_title_tv_right_data, false);

            // 按审批状态设置文字和颜色
            int color = ContextCompat.getColor(mContext, R.color.blue_main_color);


            SpannableStringBuilder builder = new SpannableStringBuilder();
            String str = "";
            // Maps apply state 3, 4, 5, 2, 6 and 0 to a label and colour; any other value leaves
            // the label empty in the default blue.
            if (item.getApplyState().equals("3")) {
                color = ContextCompat.getColor(mContext, R.color.green_text);
                str = "通过";
            } else if (item.getApplyState().equals("4")) {
                color = ContextCompat.getColor(mContext, R.color.orange_text);
                str = "退回";
            } else if (item.getApplyState().equals("5")) {
                color = ContextCompat.getColor(mContext, R.color.read_ff);
                str = "拒绝";
            } else if (item.getApplyState().equals("2")) {
                color = ContextCompat.getColor(mContext, R.color.yellow_text);
                str = "审批中";
            } else if (item.getApplyState().equals("6")) {
                color = ContextCompat.getColor(mContext, R.color.blue_main_color);
                str = "已撤销";
            } else if (item.getApplyState().equals("0")) {
                color = ContextCompat.getColor(mContext, R.color.blue_main_color);
                // Only the unsubmitted state flips the apply, centre and bottom rows to the
                // opposite visibility flag from the defaults above.
                helper.setGone(R.id.item_apply_ll, false);
                helper.setGone(R.id.item_center_ll, false);
                helper.setGone(R.id.item_bottom_ll, false);
                str = "未提交";
            }
            SpannableString spannableString = new SpannableString(str);
            spannableString.setSpan(new ForegroundColorSpan(color), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append("审批状态：").append(spannableString);


            // 按申诉状态设置颜色
            int color1 = ContextCompat.getColor(mContext, R.color.blue_main_color);
            // The appeal label comes from the server text; only its colour depends on the state
            // code: 0 and 5 blue, 1 to 3 orange, 4 green, anything else blue.
            String str1 = item.getAppealStateText();
            if (item.getAppealState().equals("0")) {
                color1 = ContextCompat.getColor(mContext, R.color.blue_main_color);

            } else if (item.getAppealState().equals("1")) {
                color1 = ContextCompat.getColor(mContext, R.color.orange_text);

            } else if (item.getAppealState().equals("2")) {
                color1 = ContextCompat.getColor(mContext, R.color.orange_text);

            } else if (item.getAppealState().equals("3")) {
                color1 = ContextCompat.getColor(mContext, R.color.orange_text);

            } else if (item.getAppealState().equals("4")) {
                color1 = ContextCompat.getColor(mContext, R.color.green_text);

            } else if (item.getAppealState().equals("5")) {
                color1 = ContextCompat.getColor(mContext, R.color.blue_main_color);

            }
            SpannableString spannableString1 = new SpannableString(str1);
            spannableString1.setSpan(new ForegroundColorSpan(color1), 0, spannableString1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder builder1 = new SpannableStringBuilder();
            builder1.append("申诉状态：").append(spannableString1);


            // The apply-state span is set alone into its data view, beside a fixed title, while
            // the appeal-state line uses the prefixed builder.
            helper.setText(R.id.item_top_title_tv_data, "申诉人：" + item.getAppealEmplName())
                    .setText(R.id.publish_tv, "申诉部门：" + item.getAppealDepartName())
                    .setText(R.id.item_top_title_tv_right, "申诉成绩：" + item.getScore())
                    .setText(R.id.item_top_fore_title_tv_right, builder1)
                    .setText(R.id.item_apply_title_tv, "审批状态：")
                    .setText(R.id.item_apply_title_tv_data, spannableString)
                    .setText(R.id.item_center_title_tv, "序列号: ")
                    .setText(R.id.item_center_title_tv_data, item.getSerialNum())
                    .setText(R.id.item_bottom_left_tv, item.getApplyEmplName() + "  ")
                    .setTextColor(R.id.item_bottom_left_tv, ScoreAppealManageList.this.getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime())
                    .setTextColor(R.id.item_bottom_right_tv, ScoreAppealManageList.this.getResources().getColor(R.color.list_bottom));

        }
    }


    protected int getTotalPage(String data) {
        // Integer division drops the remainder, e.g. a total of 7 gives 3.
        return GsonTools.changeGsonToBean(data, VoteBean.class).getTotal() / 2;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;//true 激活手势滑动   false 关闭手势滑动
    }
}
