/*
 * Shows a paged, pull-to-refresh list of employee performance appeals, fetched with requests whose
 * query string carries the saved token, the start and end dates from two picker fields, a page
 * number and the committed search text. A refresh (request id 1) resets the page to 1 and replaces
 * the list. Scrolling near the end fires load-more (request id 2), which asks for the next page
 * and appends it. Both share mPage, which advances after each successful non-empty page; while one
 * request runs, the other trigger is disabled until onAfter restores it. Tapping a row opens the
 * appeal detail for a result, and a RESULT_OK return reloads from page one.
 */
package com.dalvoto.manage.ui.activity.hr.performance.appeal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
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
import com.dalvoto.manage.ui.activity.hr.performance.appeal.detail.EmplAppealApplyDetail;
import com.dalvoto.manage.ui.activity.hr.performance.bean.AppealBean;
import com.dalvoto.manage.ui.activity.hr.performance.bean.AppealListBean;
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

public class MyEmplAppealManageList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * Request code for both the detail screen and the add/edit screen; onActivityResult reloads
     * the list only for this code with RESULT_OK.
     */
    private static final int requestCode = 1001;

    protected ImageView button_menu;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    protected BaseQuickAdapter mAdapter;
    private LinearLayout left_bar_ll, check_top_left_ll, check_top_right_ll, check_bottom_ll,bottom_bar_ll;
    private LinearLayout right_bar_ll;

    private TextView title_tv;
    private TextView check_top_left_tv, check_top_right_tv, right_tv, search_keyname_tv;
    private EditText keyName_et;
    private String starttime = "", endtime = "";
    private PopMenuMoreUtil popupMenuWindow;


    /**
     * Next page to request: onRefreshData resets it to 1 and each successful non-empty page adds
     * one, so after the first page arrives the next load-more sends page=2.
     */
    protected int mPage = 1;

    private int totalPage = 0;
    private String applyState = "", tlaState = "";
    /**
     * Sent as searchText and changed only when the search button is tapped, so text typed without
     * tapping search does not affect later refresh or load-more requests.
     */
    private String keyName = "";



    @Override
    protected void initView() {
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("我的员工申诉查询");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);

        bottom_bar_ll= (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);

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
        keyName_et.setHint("标题/考核年份/岗位");

        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout
                .view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Asks the adapter to fire onLoadMoreRequested once the list is one item from its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // With the default false, the first page is requested as soon as the views are set up.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Holds the list parsed from the latest refresh, which is handed directly to the adapter as
     * its data.
     */
    private List<AppealBean> masterDtBeanList;

    /**
     * Opens the detail screen for the tapped appeal; position indexes the adapter's current data,
     * which includes pages appended by load-more.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        startApplyDetailActivity((AppealBean) adapter.getData().get(position));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // Input is trimmed, and blank input clears the filter instead of sending spaces.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                // Installs a layout manager whose smooth scroll also starts
                // TopLinearSmoothScroller, so position 0 ends aligned to the top edge; starting it
                // after super replaces the default scroller started there. It also replaces the
                // manager set in setRecyclerViewManager.
                final TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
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
            case R.id.right_bar_ll:

                Intent intent = new Intent(this, PlanConfigApplyAddEdit.class);
                // Uses the same request code, so a RESULT_OK return from the add/edit screen also
                // reloads the list.
                startActivityForResult(intent, 1001);

                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                //下拉刷新
                if (response.getCode() == 200) {
                    List<?> data = parseList(response.getData());
                    masterDtBeanList = (List<AppealBean>) data;

                    if (data != null && data.size() > 0) {
                        // For example mPage goes from 1 to 2, so the next load-more asks for page
                        // 2.
                        mPage += 1;
                        mAdapter.setNewData(masterDtBeanList);
                        final TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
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
                        mAdapter.setNewData(new ArrayList());
                    }

                } else {
                    isNotTwohundred(response);
                    //103退出登录
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;

            case 2:
                //加载更多
                if (response.getCode() == 200) {
                    List<?> data = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (data != null && data.size() > 0) {
                        mAdapter.addData(data);
                        mAdapter.loadMoreComplete();
                        mPage += 1;
                    } else {
                        // An empty page ends paging: the footer shows its end state and stops
                        // requesting.
                        mAdapter.loadMoreEnd();
                    }

                } else {
                    isNotTwohundred(response);
                    // The footer shows a failed state, and tapping it retries the same page
                    // because mPage was not advanced.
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
        switch (id) {
            case 2:
                // After a load-more error the footer is reset so scrolling can trigger it again
                // with the unchanged page number.
                mAdapter.loadMoreComplete();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner when no network is available, so it does not keep spinning.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // When a refresh finishes, its spinner stops and load-more, disabled in
                // onRefreshData, is turned back on.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Turns pull-to-refresh back on after a load-more; onLoadMoreRequested turned it
                // off.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void onActivityResult(int rquestCode, int resultCode, Intent data) {
        super.onActivityResult(rquestCode, resultCode, data);
        switch (rquestCode) {
            case requestCode:
                if (resultCode == RESULT_OK) {
                    onRefreshData();
                }
                break;
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefreshData() {
        // Reset before getUrl runs, so the refresh URL carries page=1.
        mPage = 1;
        // If the URL check fails, nothing is requested and the spinner and load-more state stay as
        // they were.
        if (!netHelper.checkUrl(getUrl())) return;
        // Keeps load-more from firing while the first page is being fetched.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Built on each call and reads both date fields at that moment, so refresh and load-more use
     * the current dates. For example, with empty fields and search it gives
     * "...?token=<token>&startTime=&endTime=&page=1&searchText=".
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        return HttpManager.getMyEmplAppealList
                + "?token=" + token
                + "&startTime=" + starttime
                + "&endTime=" + endtime
                + "&page=" + mPage
                + "&searchText=" + keyName
                ;
    }

    /**
     * There is no request body; all parameters travel in the query string built by getUrl.
     */
    protected String getParameter() {

        return null;
    }

    /**
     * 获取数据集合
     */
    protected List<?> parseList(String response) {
        // Parses the response data string into AppealListBean and returns its list; refresh and
        // load-more both use it.
        AppealListBean money_detail_bean = GsonTools.changeGsonToBean(response, AppealListBean.class);
        return money_detail_bean.getData();
    }

    /**
     * Hook for subclasses: returning true skips the automatic first load in initView.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // On a failed URL check the footer switches to its failed state so the user can retry.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Disables pull-to-refresh while the next page loads; onAfter for id 2 turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String response) {
        VoteBean baseBean = GsonTools.changeGsonToBean(response, VoteBean.class);
        return baseBean.getTotal() / 2;
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * Passes the item's apply state, form id and workflow id with a fixed type "4", and starts the
     * screen for a result so a RESULT_OK return reloads the list.
     */
    private void startApplyDetailActivity(AppealBean wf_WaitApproval) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "4");
        bundle.putString("ApplyState", wf_WaitApproval.getApplyState());
        bundle.putString("id", wf_WaitApproval.getApplyFormID());
        bundle.putString("workflowid", wf_WaitApproval.getInsWorkFlowID());
        startActivityForResult(EmplAppealApplyDetail.class, requestCode, bundle);
    }


    /**
     * Binds each AppealBean to an item_comment_list_luo row, building colored state labels with
     * spans.
     */
    private class TargetListAdapter extends BaseQuickAdapter<AppealBean, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, AppealBean item) {
            //初始化隐藏
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_top_two_bottom_ll, true);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_top_one_bottom_ll, true);
            helper.setGone(R.id.item_top_three_bottom_ll, true);
            helper.setGone(R.id.item_top_fore_bottom_ll, true);
            helper.setGone(R.id.item_top_five_bottom_ll, true);

            helper.setGone(R.id.item_apply_ll, true);
            helper.setGone(R.id.item_center_ll, true);
            helper.setGone(R.id.item_bottom_ll, true);

            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_top_one_title_tv_right_data, false);
            helper.setGone(R.id.item_top_two_title_tv_right_data, false);
            helper.setGone(R.id.item_top_three_title_tv_right_data, false);
            helper.setGone(R.id.item_top_fore_title_tv_right_data, false);

            //审批状态有个 2审批中  3通过 4退回 5拒绝
            int color = ContextCompat.getColor(mContext, R.color.blue_main_color);
            String apllState = "";
            if (item.getApplyState().equals("3")) {
                color = ContextCompat.getColor(mContext, R.color.green_text);
                apllState = "通过";
            } else if (item.getApplyState().equals("4")) {
                color = ContextCompat.getColor(mContext, R.color.orange_text);
                apllState = "退回";
            } else if (item.getApplyState().equals("5")) {
                color = ContextCompat.getColor(mContext, R.color.read_ff);
                apllState = "拒绝";
            } else if (item.getApplyState().equals("2")) {
                color = ContextCompat.getColor(mContext, R.color.yellow_text);
                apllState = "审批中";
            } else if (item.getApplyState().equals("6")) {
                color = ContextCompat.getColor(mContext, R.color.blue_main_color);
                apllState = "已撤销";
            } else if (item.getApplyState().equals("0")) {
                // Only state "0" switches the apply, center and bottom rows to the opposite
                // visibility, which shows or hides the serial number and the applicant line.
                color = ContextCompat.getColor(mContext, R.color.blue_main_color);
                helper.setGone(R.id.item_apply_ll, false);
                helper.setGone(R.id.item_center_ll, false);
                helper.setGone(R.id.item_bottom_ll, false);
                apllState = "未提交";
            }
            SpannableString spannableString1 = new SpannableString(apllState);
            // The color span covers the whole state label; the "审批状态：" prefix is set in its own
            // text view.
            spannableString1.setSpan(new ForegroundColorSpan(color), 0,
                    spannableString1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            String kk = "审批状态：";
            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append(kk).append(spannableString1);


            // The handling-state text comes from the server as is; the code picks only its color:
            // "1" to "3" orange, "4" green, and "0", "5" or any other value blue.
            int colors = ContextCompat.getColor(mContext, R.color.blue_main_color);
            String appealStatus = item.getAppealStateText();
            if (item.getAppealState().equals("0")) {
                colors = ContextCompat.getColor(mContext, R.color.blue_main_color);
            } else if (item.getAppealState().equals("1")) {
                colors = ContextCompat.getColor(mContext, R.color.orange_text);
            } else if (item.getAppealState().equals("2")) {
                colors = ContextCompat.getColor(mContext, R.color.orange_text);
            } else if (item.getAppealState().equals("3")) {
                colors = ContextCompat.getColor(mContext, R.color.orange_text);
            } else if (item.getAppealState().equals("4")) {
                colors = ContextCompat.getColor(mContext, R.color.green_text);
            } else if (item.getAppealState().equals("5")) {
                colors = ContextCompat.getColor(mContext, R.color.blue_main_color);
            }

            SpannableString spannableString2 = new SpannableString(appealStatus);
            spannableString2.setSpan(new ForegroundColorSpan(colors), 0,
                    spannableString2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            String yy = "处理状态：";
            SpannableStringBuilder ss = new SpannableStringBuilder();
            ss.append(yy).append(spannableString2);


            // Example: cycle "0" with months 5 gives "<years>(5月)", and cycle "1" with months 2
            // gives "<years>(第2季度)"; any other cycle adds nothing after "(".
            SpannableStringBuilder s = new SpannableStringBuilder();
            s.append(item.getYears() + "(");
            if (!TextUtils.isEmpty(item.getCheckCycle()) && item.getCheckCycle().equals("0")) {
                s.append(item.getMonths() + "月)");
            } else if (!TextUtils.isEmpty(item.getCheckCycle()) && item.getCheckCycle().equals("1")) {
                s.append("第" + item.getMonths() + "季度)");
            } else {
                s.append("");
            }

            // All text fields are set on every bind, so recycled rows never show stale values; the
            // apply state label and its colored value go into separate views.
            helper.setText(R.id.item_top_title_tv_data, "标题：" + item.getTitle())
                    .setText(R.id.publish_tv, "考核年份：" + s)
                    .setText(R.id.item_top_title_tv_right, "考核周期：" + item.getCheckCycleText())
                    .setText(R.id.item_top_one_title_tv_right, "考核时间：" + item.getCheckStartTime() + "~" + item.getCheckEndTime())
                    .setText(R.id.item_top_two_title_tv_right, "考核部门：" + item.getB_CheckDepartName())
                    .setText(R.id.item_top_three_title_tv_right, "考核岗位：" + item.getB_CheckPositionName())
                    .setText(R.id.item_top_fore_title_tv_right, ss)
                    .setText(R.id.item_top_five_title_tv_right, "申诉人：" + item.getAppealEmplName())
                    .setText(R.id.item_apply_title_tv, "审批状态：")
                    .setText(R.id.item_apply_title_tv_data, spannableString1)
                    .setText(R.id.item_center_title_tv, "序列号: ")
                    .setText(R.id.item_center_title_tv_data, item.getSerialNum())
                    .setText(R.id.item_bottom_left_tv, item.getApplyEmplName() + "  ")
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_bottom_right_tv, item.getApplyTime())
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom))
            ;

        }
    }

    /**
     * Smooth scroller that, with SNAP_TO_START, stops with the target item's top aligned to the
     * list's top instead of merely scrolling it into view.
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
}
