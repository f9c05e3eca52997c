/*
 * Shows a paged list of a department's appeal records fetched from the server, filtered by a start
 * time, an end time and a keyword. initView wires the date pickers, the search button,
 * pull-to-refresh and load-more. onRefreshData sends request id 1 for page 1, onLoadMoreRequested
 * sends request id 2 for the current page, and onResponse and onAfter branch on that id. mPage is
 * the shared state between them: each non-empty response advances it, so the next getUrl call asks
 * for the following page. Tapping a row opens the detail screen for a result, and a RESULT_OK
 * return reloads the list.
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
import com.dalvoto.manage.ui.activity.hr.performance.appeal.detail.CompanyDeptAppealApplyDetail;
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

/**
 * 我的部门申诉查询列表
 */
public class MyDeptAppealManageList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * One request code serves both the detail screen and the add/edit screen; onActivityResult
     * reloads only when the code matches and the result is RESULT_OK.
     */
    private static final int requestCode = 1001;
    private LinearLayout left_bar_ll, right_bar_ll;
    private TextView title_tv, right_tv,
            search_keyname_tv;
    private LinearLayout bottom_bar_ll;
    private LinearLayout check_top_left_ll, check_top_right_ll, check_bottom_ll;
    private TextView check_top_left_tv, check_top_right_tv;
    private EditText keyName_et;
    private PopMenuMoreUtil popupMenuWindow;
    //列表
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    /**
     * Page number sent as the page query parameter; onRefreshData resets it to 1, and each
     * non-empty page increments it, so after the first page loads a load-more asks for page 2.
     */
    protected int mPage = 1;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
  protected  View emptyView;
  protected ImageView button_menu;
    /**
     * Set from the response total in the load-more branch of onResponse.
     */
    private int totalPage = 0;

    /**
     * Refreshed from the two date text views on every getUrl call; an unpicked date is sent as an
     * empty parameter.
     */
    private String starttime = "", endtime = "";
    private String applyState = "", tlaState = "";
    /**
     * Changes only when the search button is tapped, so text typed but not searched is not sent
     * with refreshes or load-more requests.
     */
    private String keyName = "";
    /**
     * Holds the rows of the last first-page response.
     */
    private List<AppealBean> masterDtBeanList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    @Override
    protected void initView() {
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("我的部门申诉查询");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        // Shows the bottom row that holds the keyword box and search button.
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");
        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("标题/考核年份/岗位");


        //列表
        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // The adapter calls onLoadMoreRequested as the list scrolls near its end, using the
        // auto-load size set below.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        //空View
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        // The adapter shows this view whenever its data is empty, for example after a first page
        // with no rows.
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh reloads from page 1 with the current filters.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // isRefreshEveryTime returns false here, so the first load runs once, when the views are
        // ready.
        if (!isRefreshEveryTime())
            onRefreshData();

    }

    /**
     * position indexes the adapter's data, which holds AppealBean rows from parseList.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        startApplyDetailActivity((AppealBean) adapter.getData().get(position));
    }

    /**
     * Passes type "4" with the row's apply state, form id and workflow id; it starts for a result,
     * so a RESULT_OK return reloads the list.
     */
    private void startApplyDetailActivity(AppealBean masterDtBean) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "4");
        bundle.putString("ApplyState", masterDtBean.getApplyState());
        bundle.putString("id", masterDtBean.getApplyFormID());
        bundle.putString("workflowid", masterDtBean.getInsWorkFlowID());
        startActivityForResult(CompanyDeptAppealApplyDetail.class, requestCode, bundle);
    }

    /**
     * Sets the initial layout manager through UIUtils; the search branch and the first-page
     * response later replace it with one that snaps to the top.
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:
                // The picked value is written into the text view, which getUrl then reads as
                // startTime; the right-hand picker feeds endTime the same way.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);

                break;
            case R.id.right_bar_ll:
                Intent intent = new Intent(this, PlanConfigApplyAddEdit.class);
                startActivityForResult(intent, requestCode);
                break;
            case R.id.common_double_bottom_search_tv://关键字查询
                // The trimmed text becomes the keyword; blank input sets it to empty, which clears
                // the keyword filter.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // The reload is asynchronous, so the scroll below acts on the current list while
                // the new page is fetched.
                onRefreshData();

                //实现自己平滑滑动到顶部
                final TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                // Overrides smoothScrollToPosition to start a TopLinearSmoothScroller after the
                // default call, so the target row ends at the top of the list.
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
        }
    }

    /**
     * Returning SNAP_TO_START aligns the target item's top with the list's top, instead of the
     * nearest edge the base scroller would choose.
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


    @Override
    protected void onResponse(BaseResponse response, int requestId) {
        switch (requestId) {
            case 1:
                if (response.getCode() == 200) {
                    // parseList reads the data list out of an AppealListBean; a null or empty list
                    // takes the else branch.
                    List<?> list = parseList(response.getData());
                    masterDtBeanList = (List<AppealBean>) list;
                    if (list != null && list.size() > 0) {
                        // Moves to page 2 so the next load-more does not fetch page 1 again.
                        mPage++;
                        // setNewData replaces every row, dropping earlier pages.
                        mAdapter.setNewData(masterDtBeanList);
                        //实现自己平滑滑动到顶部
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
                        // An empty list makes the adapter show the empty view.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    // Non-200 codes go to the base handler; code 103 also closes every activity
                    // through ActivityCollector, opens the login screen and finishes this one.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            //列表加载更多
            case 2:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        // Appends the page; loadMoreComplete lets the adapter ask for another
                        // page, and mPage then points at the next one.
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page means the end is reached; loadMoreEnd stops further
                        // load-more calls.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // loadMoreFail makes the footer offer a retry, which calls onLoadMoreRequested
                    // again with the same mPage.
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
    protected void onError(Call call, Exception e, int requestId) {
        // Only the load-more request needs cleanup here; the refresh spinner is stopped in
        // onAfter.
        super.onError(call, e, requestId);
        switch (requestId) {
            case 2:
                // Clears the footer's loading state so scrolling can request the same page again,
                // since mPage was not advanced.
                mAdapter.loadMoreComplete();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a running pull-to-refresh spinner when no request can be made.
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onAfter(int requestId) {
        super.onAfter(requestId);
        switch (requestId) {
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MyDeptAppealManageList.requestCode && resultCode == RESULT_OK) {
            onRefreshData();
        }


    }

    @Override
    public void onRefreshData() {
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Reads the saved token and both date texts on each call and appends them, mPage and the
     * keyword to the list URL as query parameters; with mPage 3 and keyword K the URL ends with
     * "&page=3&searchText=K".
     */
    protected String getUrl() {
        String token = (String) SPUtils.getString( "token", "");
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        return HttpManager.getMyDepartAppealList + "?token=" + token + "&startTime=" + starttime + "&endTime=" + endtime + "&page=" + mPage + "&searchText=" + keyName;
    }

    /**
     * Returns null because all filters travel in the URL built by getUrl.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Parses the response JSON as an AppealListBean and returns its data list.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data,AppealListBean.class).getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // If the URL is rejected, loadMoreFail makes the footer show a retry instead of staying in
        // the loading state.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays off until onAfter handles request 2.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String data) {
        // Parses the total as a VoteBean and halves it with integer division, so a total of 7
        // gives 3.
        return GsonTools.changeGsonToBean(data, VoteBean.class).getTotal() / 2;
    }

    /**
     * Returning true skips the first load in initView.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * Binds each AppealBean to a shared list-item layout, hiding the sections this screen does not
     * use.
     */
    private class TargetListAdapter extends BaseQuickAdapter<AppealBean, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, AppealBean item) {
            // Rows are recycled, so every section is hidden again on each bind before the state
            // checks below show some of them.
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
            // Passing false shows these right-hand data views.
            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_top_one_title_tv_right_data, false);
            helper.setGone(R.id.item_top_two_title_tv_right_data, false);
            helper.setGone(R.id.item_top_three_title_tv_right_data, false);
            helper.setGone(R.id.item_top_fore_title_tv_right_data, false);

            int color = ContextCompat.getColor(mContext, R.color.blue_main_color);
            String string = "";

//申请状态
            if (item.getApplyState().equals("3")) {
                color = ContextCompat.getColor(mContext, R.color.green_text);
                string = "通过";
            } else if (item.getApplyState().equals("4")) {
                color = ContextCompat.getColor(mContext, R.color.orange_text);
                string = "退回";
            } else if (item.getApplyState().equals("5")) {
                color = ContextCompat.getColor(mContext, R.color.read_ff);
                string = "拒绝";
            } else if (item.getApplyState().equals("2")) {
                color = ContextCompat.getColor(mContext, R.color.yellow_text);
                string = "审批中";
            } else if (item.getApplyState().equals("6")) {
                color = ContextCompat.getColor(mContext, R.color.blue_main_color);
                string = "已撤销";
            } else if (item.getApplyState().equals("0")) {
                color = ContextCompat.getColor(mContext, R.color.blue_main_color);
                string = "未提交";
                helper.setGone(R.id.item_apply_ll, false);
                helper.setGone(R.id.item_center_ll, false);
                helper.setGone(R.id.item_bottom_ll, false);
            }
            // Colors the whole label, from 0 to its length.
            SpannableString span = new SpannableString(string);
            span.setSpan(new ForegroundColorSpan(color), 0, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            new SpannableStringBuilder().append("审批状态：").append(span);

            // The appeal state label comes from the server; only its color is chosen by code: 0
            // and 5 blue, 1 to 3 orange, 4 green, and blue for any other value.
            int color1 = ContextCompat.getColor(mContext, R.color.blue_main_color);
            String string1 = item.getAppealStateText();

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
            SpannableString span1 = new SpannableString(string1);
            span1.setSpan(new ForegroundColorSpan(color1), 0, span1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder style=new SpannableStringBuilder();
            style.append("处理状态：").append(span1);


            // Builds the year line from cycle and month: with years "N" and months "3", cycle "0"
            // gives "N(3月)" and cycle "1" gives "N(第3季度)"; any other cycle adds nothing after
            // "N(".
            SpannableStringBuilder style1=new SpannableStringBuilder();
            style1.append(item.getYears()+"(");
            if(!TextUtils.isEmpty(item.getCheckCycle()) && item.getCheckCycle().equals("0")){
                style1.append( item.getMonths()+"月)");
            }else if(!TextUtils.isEmpty(item.getCheckCycle()) && item.getCheckCycle().equals("1")){
                style1.append( "第"+item.getMonths()+"季度)");
            }else{
                style1.append("");
            }
            // Fills every text view in one chain; the processing state line uses the colored
            // builder, and the apply state row uses the colored span set above.
            helper.setText(R.id.item_top_title_tv_data,"标题："+item.getTitle())
                    .setText(R.id.publish_tv,"考核年份："+style1)
            .setText(R.id.item_top_title_tv_right,"考核周期："+item.getCheckCycleText()) //考核周期
                    .setText(R.id.item_top_one_title_tv_right,"考核时间："+item.getCheckStartTime()+"~"+item.getCheckEndTime()) //考核时间
                    .setText(R.id.item_top_two_title_tv_right,"考核部门："+item.getCheckDepartName())  //考核部门
                    .setText(R.id.item_top_three_title_tv_right,"考核岗位："+item.getCheckPositionName())  //考核岗位
                    .setText(R.id.item_top_fore_title_tv_right,style) //处理状态
                    .setText(R.id.item_top_five_title_tv_right,"申诉人："+item.getAppealEmplName())  //申诉人
                    .setText(R.id.item_apply_title_tv,"审批状态：")
                    .setText(R.id.item_apply_title_tv_data,span)
                    .setText(R.id.item_center_title_tv,"序列号: ")
                    .setText(R.id.item_center_title_tv_data,item.getSerialNum())
                    .setText(R.id.item_bottom_left_tv, item.getApplyEmplName() + "  ")
                    .setTextColor(R.id.item_bottom_left_tv, MyDeptAppealManageList.this.getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_bottom_right_tv, item.getApplyTime())
                    .setTextColor(R.id.item_bottom_right_tv, MyDeptAppealManageList.this.getResources().getColor(R.color.list_bottom));



        }
    }
}
