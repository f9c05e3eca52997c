/*
 * Lists front-line recruitment plan applications page by page, filtered by a start and end time
 * picked in the top row and by a keyword. onRefreshData resets mPage to 1 and sends request id 1,
 * and the adapter's load-more callback sends request id 2 for the current mPage; getUrl builds
 * both URLs from the stored token, the two date views and keyName. onResponse replaces the rows
 * for id 1 and appends them for id 2, advancing mPage after each non-empty page, and onAfter
 * re-enables whichever control was switched off while that request ran. Tapping a row opens a
 * detail screen and the title bar's right button opens an add/edit screen, both started for
 * result, and a RESULT_OK return refreshes the list.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new.plan;

import android.app.Activity;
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
import com.dalvoto.manage.ui.activity.hr.recruitment_new.plan.bean.RecruitPlanBean;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.plan.bean.RecruitPlanListBean;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.plan.detail.FrontLinePlanApplyDetailActivity;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.plan.edit.FrontLinePlanApplyAddEdit;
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

public class FrontLinePlandApproveList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    private LinearLayout left_bar_ll;
    private LinearLayout bottom_bar_ll;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private TextView check_top_left_tv;
    private TextView check_top_right_tv;
    private EditText keyName_et;
    private TextView search_keyname_tv;
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * The next page to request. Example: a refresh asks for page 1, gets rows and moves mPage to
     * 2, so the following load-more asks for page=2.
     */
    protected int mPage = 1;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected ImageView button_menu;
    private PopMenuMoreUtil popupMenuWindow;
    private TextView title_tv;
    private LinearLayout right_bar_ll;
    private LinearLayout check_bottom_ll;
    private TextView right_tv;
    /**
     * Shared by both launched screens; onActivityResult compares against the literal 1001, not
     * this constant, so the two must be changed together.
     */
    private static final int requestCode = 1001;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }


    @Override
    protected void initView() {
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("招聘需求申请(一线)");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("发起申请");
        right_bar_ll.setOnClickListener(this);

        bottom_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);

        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);

        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);
        // These two views are filled by UIUtils.showShiftSelect when their rows are tapped. getUrl
        // reads their text, which does not include the hint, so an unpicked date is sent as an
        // empty value.
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");
        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("标题/序列号");
        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Binds load-more to this RecyclerView, so onLoadMoreRequested runs when the user scrolls
        // to the end of the list.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Asks the adapter to start loading more when the list is one item from its end, instead
        // of waiting for the very last row.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull-to-refresh always starts again from page 1 through onRefreshData.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns false here, so the first load runs once from initView; a
        // subclass that returns true skips this initial call.
        if (!isRefreshEveryTime())
            onRefreshData();
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The cast holds because TargetListAdapter only holds RecruitPlanBean rows.
        startApplyDetailActivity(FrontLinePlanApplyDetailActivity.class, ((RecruitPlanBean) adapter.getData().get(position)));
    }

    /**
     * Copies the row's apply state, id, workflow id, form name and form type into the bundle,
     * along with a fixed type of "4" and empty node and user ids.
     */
    private void startApplyDetailActivity(Class clazz, RecruitPlanBean wf_WaitApproval) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "4");
        bundle.putString("ApplyState", wf_WaitApproval.getApplyState());
        bundle.putString("id", wf_WaitApproval.getId());
        bundle.putString("workflowid", wf_WaitApproval.getInsWorkFlowID());
        bundle.putString("insnodeid", "");
        bundle.putString("appuserid", "");
        bundle.putString("formname", wf_WaitApproval.getFormName());
        bundle.putString("formtype", wf_WaitApproval.getFormType());
        // Started for result so that an OK return from the detail screen refreshes the list in
        // onActivityResult.
        startActivityForResult(clazz, requestCode, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_bottom_search_tv:
                // Blank or whitespace-only input becomes "", so the URL sends an empty searchText
                // rather than spaces.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // Runs after keyName is set, because getUrl reads keyName and the current date
                // text when it builds the request.
                onRefreshData();
                // Replaces the layout manager set in setRecyclerViewManager with one whose smooth
                // scroll uses TopLinearSmoothScroller, so the scroll to position 0 brings the
                // first row to the top edge.
                TopLinearSmoothScroller scroller =
                        new TopLinearSmoothScroller(mRecyclerView.getContext());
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
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // Uses the same request code as the detail screen, so saving a new application and
                // returning OK also triggers a refresh.
                startActivityForResult(new Intent(this, FrontLinePlanApplyAddEdit.class), requestCode);
                break;
            default:
                break;
        }
    }

    protected View emptyView;

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                // On a non-empty first page, mPage goes from 1 to 2 and the rows replace the old
                // data. The list is then scrolled back to its top with a fresh snap-to-top
                // manager.
                if (response.getCode() == 200) {
                    List list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        mPage += 1;
                        mAdapter.setNewData(list);
                        TopLinearSmoothScroller scroller =
                                new TopLinearSmoothScroller(mRecyclerView.getContext());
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
                        // An empty result clears the rows so the adapter shows the empty view, and
                        // mPage stays at 1.
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    // Code 103 closes every tracked activity and opens the login screen; any other
                    // failure code is handled only by isNotTwohundred.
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
                    List list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    // A non-empty page is appended and moves mPage forward. An empty page calls
                    // loadMoreEnd, which shows the end-of-list state so no further page is
                    // requested until the next refresh.
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage += 1;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed, so the user can trigger the same page again;
                    // mPage is not advanced.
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
        // Only a failed load-more is handled here, by releasing the footer; a failed refresh gets
        // no extra handling in this method.
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a refresh spinner that onRefreshData may have started, since no request will
        // finish it.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes what the request start disabled. Id 1 turns load-more back on (onRefreshData
        // turned it off), and id 2 turns swipe refresh back on (onLoadMoreRequested turned it
        // off). This stops a refresh and a load-more from running at the same time.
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
        // Either launched screen refreshes the list only when it returns RESULT_OK; a cancel
        // leaves the current rows unchanged.
        if (1001 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                onRefreshData();
            }
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void onRefreshData() {
        // Reset before getUrl runs, so the request always asks for page=1.
        mPage = 1;
        // If the URL fails the check, the method returns before load-more is disabled or the
        // spinner is shown, so no state is left to undo.
        if (!netHelper.checkUrl(getUrl()))
            return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);

    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * Returns null, so all filters travel in the query string built by getUrl.
     */
    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        // Besides building the URL, this stores the current date text in starttime and endtime.
        // Example: with mPage 2 and no filters, the query ends in
        // startTime=&page=2&endTime=&searchText=.
        String token = SPUtils.getString("token", "");
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        return HttpManager.getFrontLinePlanList + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage +
                "&endTime=" + endtime + "&searchText=" + keyName;
    }

    private String starttime = "";
    private String endtime = "";
    private String keyName = "";

    /**
     * Returns the data list of the parsed RecruitPlanListBean; callers treat a null or empty
     * result as no rows.
     */
    protected List parseList(String data) {
        return GsonTools.changeGsonToBean(data, RecruitPlanListBean.class).getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // A URL that fails the check marks the footer as failed instead of leaving it spinning.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Swipe refresh stays disabled until onAfter for id 2, so a refresh cannot reset mPage
        // while a page is loading.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);

    }

    private int totalPage = 0;

    protected int getTotalPage(String date) {
        // Parses the same response as a VoteBean and halves its total with integer division; for
        // example, a total of 7 gives 3.
        return GsonTools.changeGsonToBean(date, VoteBean.class).getTotal() / 2;
    }

    private class TargetListAdapter extends BaseQuickAdapter<RecruitPlanBean, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, RecruitPlanBean item) {
            // The setGone flag means visible: true shows the sections used by this row layout, and
            // false hides the right-hand data fields.
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_top_two_bottom_ll, true);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_top_one_bottom_ll, true);
            helper.setGone(R.id.item_apply_ll, true);
            helper.setGone(R.id.item_center_ll, true);
            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_top_one_title_tv_right_data, false);
            helper.setGone(R.id.item_top_two_title_tv_right_data, false);
            // Blue text with an empty label is the default for any apply state not listed below;
            // for example, "1" shows only "审批状态：" followed by nothing.
            int stateColor = ContextCompat.getColor(mContext, R.color.blue_main_color);
            String stateText = "";
            if (item.getApplyState().equals("3")) {
                stateColor = ContextCompat.getColor(mContext, R.color.green_text);
                stateText = "通过";
            } else if (item.getApplyState().equals("4")) {
                stateColor = ContextCompat.getColor(mContext, R.color.orange_text);
                stateText = "退回";
            } else if (item.getApplyState().equals("5")) {
                stateColor = ContextCompat.getColor(mContext, R.color.read_ff);
                stateText = "拒绝";
            } else if (item.getApplyState().equals("2")) {
                stateColor = ContextCompat.getColor(mContext, R.color.yellow_text);
                stateText = "审批中";
            } else if (item.getApplyState().equals("6")) {
                stateColor = ContextCompat.getColor(mContext, R.color.blue_main_color);
                stateText = "已撤销";
            } else if (item.getApplyState().equals("0")) {
                stateColor = ContextCompat.getColor(mContext, R.color.blue_main_color);
                stateText = "未提交";
            }
            SpannableString str = new SpannableString(stateText);
            // The span covers the whole label, so the colour applies to every character of the
            // state text.
            str.setSpan(new ForegroundColorSpan(stateColor), 0, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append("审批状态：").append(str);
            int planstateColor = ContextCompat.getColor(mContext, R.color.blue_main_color);
            // The plan state label comes straight from the row. Only its colour depends on the
            // state code: "1" gives orange, and "0" or any other code gives blue.
            String planstateText = item.getStateText();
            if (item.getState().equals("0")) {
                planstateColor = ContextCompat.getColor(mContext, R.color.blue_main_color);
            } else if (item.getState().equals("1")) {
                planstateColor = ContextCompat.getColor(mContext, R.color.orange_text);
            }
            SpannableString planstateTextstr = new SpannableString(planstateText);
            planstateTextstr.setSpan(new ForegroundColorSpan(planstateColor), 0, planstateTextstr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder planstr = new SpannableStringBuilder();
            planstr.append("计划状态：").append(planstateTextstr);
            helper.setText(R.id.item_top_title_tv_data, "标题：" + item.getPlanTitle());
            helper.setText(R.id.publish_tv, "计划人：" + item.getPlanEmplName());
            helper.setText(R.id.item_top_title_tv_right, "计划部门：" + item.getDepartName());
            helper.setText(R.id.item_top_one_title_tv_right, "计划日期：" + item.getPlanDate());
            //计划状态
            helper.setText(R.id.item_top_two_title_tv_right, planstr);
            helper.setText(R.id.item_apply_title_tv, "审批状态：");
            helper.setText(R.id.item_apply_title_tv_data, str);
            helper.setText(R.id.item_center_title_tv, "序列号: ");
            helper.setText(R.id.item_center_title_tv_data, item.getSerialNum());
            //底部创建人
            helper.setText(R.id.item_bottom_left_tv, item.getEmployeeName() + "  ").setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom));
            //底部日期
            helper.setText(R.id.item_bottom_right_tv, item.getCreateTime()).setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));
        }
    }

    /**
     * Scrolls a target item to the top of the list instead of the nearest edge, which is what the
     * two scroll-to-top uses above depend on.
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
