/*
 * Shows a paged list of employee performance appeal records, filtered by start time, end time and
 * keyword, and opens a record's detail screen on tap. The filters are read fresh in getUrl, so
 * onRefreshData and onLoadMoreRequested both send a GET built from the current screen state,
 * tagged with request id 1 (refresh) or 2 (load more). The results come back through onResponse,
 * onError and onAfter with the same id. onResponse replaces or appends the adapter data and
 * advances mPage, and the other callbacks reset the refresh and load-more indicators. A refresh
 * and a load-more are kept apart: load-more is disabled while refreshing, and swipe-refresh is
 * disabled while loading more.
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

public class EmplAppealManageList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * Shared by the detail screen and the new-record screen, so a RESULT_OK from either one
     * triggers a refresh in onActivityResult.
     */
    private static final int requestCode = 1001;

    private LinearLayout left_bar_ll;//后退按钮,

    private PopMenuMoreUtil popupMenuWindow;//弹出窗
    protected ImageView button_menu;
    private TextView title_tv;
    private LinearLayout bottom_bar_ll;

    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private LinearLayout check_bottom_ll;

    private TextView check_top_left_tv;
    private TextView check_top_right_tv;
    private EditText keyName_et;
    private TextView search_keyname_tv;

    protected RecyclerView mRecyclerView;

    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;


    /**
     * Holds the list from the last non-empty refresh; load-more pages are appended to the adapter
     * only, not to this list.
     */
    private List<AppealBean> masterDtBeanList;


    /**
     * Overwritten from the two filter TextViews each time getUrl runs, so these only mirror what
     * was last sent.
     */
    private String starttime = "";
    private String endtime = "";
    private LinearLayout right_bar_ll;
    private TextView right_tv;


    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;

    /**
     * Next page to request: reset to 1 by onRefreshData, then raised after each non-empty page, so
     * after a refresh with rows the first load-more asks for page 2.
     */
    protected int mPage = 1;
    private int totalPage = 0;

    protected BaseQuickAdapter mAdapter;
    private String applyState = "";
    private String tlaState = "";
    /**
     * Set only when the search button is pressed, so text typed without pressing search is not
     * sent by later refreshes or load-mores.
     */
    private String keyName = "";

    /**
     * Binds the header, the filter row and the list. It wires swipe-to-refresh and load-more to
     * the same request path, then loads the first page right away, because isRefreshEveryTime
     * returns false.
     */
    @Override
    protected void initView() {

        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("员工申诉管理");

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

        keyName_et.setHint("标题/考核年份/岗位");
        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Preload count of 1: the adapter asks for the next page when one item is left before the
        // end of the list.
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
                onItemClickListener(adapter, view, position);
            }
        });

        // With the default false, the first page is requested here once; a subclass returning true
        // would skip this initial load.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * The position indexes the adapter's data list directly, and its elements are the AppealBean
     * items set in onResponse.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        startApplyDetailActivity((AppealBean) adapter.getData().get(position));
    }

    /**
     * Opens the detail screen for a result, passing the record's apply state, form id and workflow
     * id under the keys ApplyState, id and workflowid, plus a fixed type of "2".
     */
    private void startApplyDetailActivity(AppealBean wf_WaitApproval) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "2");
        bundle.putString("ApplyState", wf_WaitApproval.getApplyState());
        bundle.putString("id", wf_WaitApproval.getApplyFormID());
        bundle.putString("workflowid", wf_WaitApproval.getInsWorkFlowID());
        startActivityForResult(EmplAppealApplyDetail.class, requestCode, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }


    /**
     * Hook for subclasses; it only decides whether initView issues the first refresh.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * Dispatches clicks for the back button, the two date pickers and the search button; the date
     * pickers write straight into the TextViews that getUrl reads later.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll://新建按钮,
                startActivityForResult(new Intent(this, PlanConfigApplyAddEdit.class), requestCode);
                break;

            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // Whitespace-only input is treated as no keyword, so searchText is sent empty
                // rather than as spaces.
                if (!(keyName_et.getText().toString().trim().equals(""))) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                // Swaps in a layout manager whose smooth scroll uses TopLinearSmoothScroller, so
                // scrolling to position 0 lands the first row flush with the top.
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
            default:
                break;
        }
    }

    /**
     * Smooth scroller that snaps the target item's start edge to the top of the list instead of
     * the nearest edge.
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

    /**
     * Handles both request ids. For id 1 it replaces the list and resets the scroll; for id 2 it
     * appends a page and reports load-more state. A code other than 200 goes to the base handler
     * first, and code 103 also closes every activity through ActivityCollector and opens the login
     * screen.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1://刷新
                if (response.getCode() == 200) {
                    List list = parseList(response.getData());
                    masterDtBeanList = list;
                    if (list != null && list.size() > 0) {
                        // Moves past the page just shown so the next load-more requests the
                        // following page; an empty result leaves mPage at 1.
                        mPage++;
                        mAdapter.setNewData(masterDtBeanList);
                        // Same top-snapping scroll as the search button, so a fresh result set
                        // starts at its first row.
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
                        // An empty list makes the adapter show the empty view set in initView.
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(response);
                    // For 103 the refresh path shows the server's description, while the load-more
                    // path below shows a fixed message.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 2://加载
                if (response.getCode() == 200) {
                    List list = parseList(response.getData());
                    // Computed from the same response data, but nothing in this class reads
                    // totalPage.
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        // Raised only after a non-empty page; e.g. pages 2 and 3 loaded with rows
                        // leaves mPage at 4.
                        mPage++;
                    } else {
                        // An empty page tells the adapter there is no more data, so it stops
                        // asking until load-more is enabled again by a refresh.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed so the user can retry the same page; mPage was
                    // not raised.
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
        // Only the load-more footer is reset here; the refresh indicator is cleared in onAfter for
        // id 1.
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * Clears the refresh spinner shown by onRefreshData when the request is not sent for lack of
     * network.
     */
    @Override
    public void noNetWork() {
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Runs after either request finishes, on success or failure, and undoes what the request start
     * changed: id 1 stops the spinner and turns load-more back on, and id 2 turns swipe-refresh
     * back on.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter shadows the static field, hence the class-qualified name; without it the
        // check would compare the argument with itself.
        if (EmplAppealManageList.requestCode == requestCode && resultCode == RESULT_OK) {
            onRefreshData();
        }
    }


    /**
     * Restarts from page 1 with the current filters. If checkUrl rejects the URL, it returns
     * before any UI state changes, so nothing is left disabled.
     */
    @Override
    public void onRefreshData() {
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Prevents a load-more from firing while the first page is in flight; onAfter for id 1
        // re-enables it.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Reads the token from preferences and both filter TextViews on every call, so the request
     * reflects whatever is currently shown. Each value is appended as is, and the parameters go
     * into the query string because getParameter returns null.
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        return HttpManager.getDepartEmplAppealList + "?token=" + token + "&startTime=" + starttime + "&endTime=" + endtime + "&page=" + mPage + "&searchText=" + keyName;
    }

    /**
     * Parses the data JSON as AppealListBean and returns its inner data list, which holds the
     * AppealBean rows shown by the adapter.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, AppealListBean.class).getData();
    }

    protected String getParameter() {
        return null;
    }

    /**
     * Called by the adapter near the list end. It uses the same URL builder with the current
     * mPage, and if checkUrl rejects it, the footer is marked failed rather than left loading.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Blocks pull-to-refresh during the page load so a refresh cannot reset mPage midway;
        // onAfter for id 2 restores it.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Reads total from the same JSON parsed as VoteBean and halves it with integer division, e.g.
     * total 9 gives 4.
     */
    protected int getTotalPage(String data) {
        return GsonTools.changeGsonToBean(data, VoteBean.class).getTotal() / 2;
    }

    /**
     * Binds each AppealBean into a shared list-item layout, showing only the sections this list
     * uses.
     */
    private class TargetListAdapter extends BaseQuickAdapter<AppealBean, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, AppealBean item) {
            // Every visibility is set on each bind because rows are recycled, so a row's previous
            // state would otherwise carry over.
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
            // Blue is the fallback, so an apply state outside the listed codes shows an empty,
            // blue label.
            int applystateColor = ContextCompat.getColor(mContext, R.color.blue_main_color);
            String applystate = "";
            // Maps the apply state code to a label and colour: 3 green, 4 orange, 5 read_ff, 2
            // yellow, and 6 and 0 blue.
            if (item.getApplyState().equals("3")) {
                applystateColor = ContextCompat.getColor(mContext, R.color.green_text);
                applystate = "通过";
            } else if (item.getApplyState().equals("4")) {
                applystateColor = ContextCompat.getColor(mContext, R.color.orange_text);
                applystate = "退回";
            } else if (item.getApplyState().equals("5")) {
                applystateColor = ContextCompat.getColor(mContext, R.color.read_ff);
                applystate = "拒绝";
            } else if (item.getApplyState().equals("2")) {
                applystateColor = ContextCompat.getColor(mContext, R.color.yellow_text);
                applystate = "审批中";
            } else if (item.getApplyState().equals("6")) {
                applystateColor = ContextCompat.getColor(mContext, R.color.blue_main_color);
                applystate = "已撤销";
            } else if (item.getApplyState().equals("0")) {
                applystateColor = ContextCompat.getColor(mContext, R.color.blue_main_color);
                applystate = "未提交";
                // Only an unsubmitted record (state "0") flips the apply, center and bottom
                // sections to false, the opposite of the value set for every other state above.
                helper.setGone(R.id.item_apply_ll, false);
                helper.setGone(R.id.item_center_ll, false);
                helper.setGone(R.id.item_bottom_ll, false);
            }
            // The colour span covers the whole label, so only the status word is coloured and not
            // the prefix added later.
            SpannableString applyStateSpan = new SpannableString(applystate);
            applyStateSpan.setSpan(new ForegroundColorSpan(applystateColor), 0, applyStateSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder applyBuilder = new SpannableStringBuilder();
            applyBuilder.append("审批状态：").append(applyStateSpan);

            // The appeal status text comes from the server as is; only its colour is chosen here:
            // 0 and 5 blue, 1 to 3 orange, 4 green, anything else blue.
            int AppealStateColor = ContextCompat.getColor(mContext, R.color.blue_main_color);
            String AppealState = item.getAppealStateText();
            if (item.getAppealState().equals("0")) {
                AppealStateColor = ContextCompat.getColor(mContext, R.color.blue_main_color);
            } else if (item.getAppealState().equals("1")) {
                AppealStateColor = ContextCompat.getColor(mContext, R.color.orange_text);
            } else if (item.getAppealState().equals("2")) {
                AppealStateColor = ContextCompat.getColor(mContext, R.color.orange_text);
            } else if (item.getAppealState().equals("3")) {
                AppealStateColor = ContextCompat.getColor(mContext, R.color.orange_text);
            } else if (item.getAppealState().equals("4")) {
                AppealStateColor = ContextCompat.getColor(mContext, R.color.green_text);
            } else if (item.getAppealState().equals("5")) {
                AppealStateColor = ContextCompat.getColor(mContext, R.color.blue_main_color);
            }
            SpannableString AppealStateSpan = new SpannableString(AppealState);
            AppealStateSpan.setSpan(new ForegroundColorSpan(AppealStateColor), 0, AppealStateSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder wcSC = new SpannableStringBuilder();
            wcSC.append("处理状态：").append(AppealStateSpan);

            SpannableStringBuilder builder3;
            builder3 = new SpannableStringBuilder();
            // Builds the year plus period, e.g. years Y, cycle "0", months 7 gives Y(7月), and
            // cycle "1", months 2 gives Y(第2季度).
            builder3.append(item.getYears() + "(");

            if (!TextUtils.isEmpty(item.getCheckCycle()) && item.getCheckCycle().equals("0")) {
                builder3.append(item.getMonths() + "月)");
            } else if (!TextUtils.isEmpty(item.getCheckCycle()) && item.getCheckCycle().equals("1")) {
                builder3.append("第" + item.getMonths() + "季度)");
            } else {
                builder3.append("");
            }

            // Fills every text slot in one chain. The processing status uses the coloured builder,
            // and the apply status slot receives only the coloured span, since the layout has a
            // separate title view for its prefix.
            helper.setText(R.id.item_top_title_tv_data, "标题：" + item.getTitle())//'考评标题'
                    .setText(R.id.publish_tv, "考核年份：" + builder3)
                    .setText(R.id.item_top_title_tv_right, "考核周期：" + item.getCheckCycleText())//考核周期
                    .setText(R.id.item_top_one_title_tv_right, "考核时间：" + item.getCheckStartTime() + "~" + item.getCheckEndTime())//考核时间
                    .setText(R.id.item_top_two_title_tv_right, "考核部门：" + item.getCheckDepartName())//考核部门
                    .setText(R.id.item_top_three_title_tv_right, "考核岗位：" + item.getCheckPositionName())//考核岗位
                    .setText(R.id.item_top_fore_title_tv_right, wcSC)//处理状态
                    .setText(R.id.item_top_five_title_tv_right, "申诉人：" + item.getAppealEmplName())
                    .setText(R.id.item_apply_title_tv, "审批状态：")
                    .setText(R.id.item_apply_title_tv_data, applyStateSpan)//审批状态
                    .setText(R.id.item_center_title_tv, "序列号: ")
                    .setText(R.id.item_center_title_tv_data, item.getSerialNum())
                    .setText(R.id.item_bottom_left_tv, item.getApplyEmplName() + "  ")
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_bottom_right_tv, item.getApplyTime())
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));
            ;
        }
    }
}
