/*
 * Shows a paged, searchable list of recruitment-plan approval records and opens a detail screen
 * for the tapped record. The filters are the start and end date text views and a keyword that only
 * takes effect when search is tapped. getUrl reads these filters together with the shared page
 * counter mPage. onRefreshData sends request id 1 for page 1, and onLoadMoreRequested sends id 2
 * for the next page. onResponse and onAfter handle the results by those ids: id 1 replaces the
 * adapter data and id 2 appends to it. Each path blocks the other gesture until it finishes, and a
 * detail screen that returns RESULT_OK triggers a fresh reload.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new.plan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.dalvoto.manage.model.bean.OA.workForm.WF_WaitApproval;
import com.dalvoto.manage.model.bean.OA.zhongr.ProposeApprovalBean;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.plan.detail.FrontLinePlanApplyDetailActivity;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.plan.detail.PlanConfigApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.BusinessDetails;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * 招聘计划 记录查询
 */
public class PlanRecordApproveList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener
        , View.OnClickListener {
    /**
     * Request code passed to every detail screen; onActivityResult reloads the list only when a
     * result comes back under this code with RESULT_OK.
     */
    private static final int requestCode = 1001;
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected ImageView button_menu; //更多按钮
    /**
     * Page number sent as the page query parameter. A refresh resets it to 1, and each non-empty
     * response moves it forward one. For example, refresh loads page 1 and leaves it at 2, then
     * the first load-more asks for page 2 and leaves it at 3.
     */
    protected int mPage = 1;
    private TextView title_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private PopMenuMoreUtil popupMenuWindow;
    private LinearLayout bottom_bar_ll;
    private TextView right_tv;
    private LinearLayout check_top_left_ll, check_top_right_ll, check_bottom_ll;
    private TextView check_top_left_tv, check_top_right_tv, search_keyname_tv;
    private EditText keyName_et;
    private int totalPage = 0;
    /**
     * Both date bounds are re-read from the date text views on every getUrl call, so they always
     * match what is shown on screen.
     */
    private String starttime = "";
    private String endtime = "";
    /**
     * Keyword sent as searchText. It changes only when the search button is tapped, so typing
     * alone does not alter the next request.
     */
    private String keyName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    @Override
    protected void initView() {
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("招聘计划查询");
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
        keyName_et.setHint("标题/序列号");
        // Items are WF_WaitApproval records, which onItemClickListener casts them back to when a
        // row is tapped.
        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Registers this activity as the load-more listener; the adapter calls onLoadMoreRequested
        // when the user scrolls near the end of the list.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        // The empty view is shown when the adapter holds no items, for example after a refresh
        // that returns an empty list.
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Preload threshold of one item, so the next page is requested only when the user is at or
        // next to the last row.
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
        // Subclasses that return true from isRefreshEveryTime skip this first load in initView;
        // here it returns false, so the first page loads as soon as the views are ready.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter data directly, so it must come from the same list that
        // onResponse filled.
        WF_WaitApproval itemdd = (WF_WaitApproval) adapter.getData().get(position);
        // formType is parsed as an integer, so a non-numeric value throws NumberFormatException
        // here. 146 opens PlanConfigApplyDetailActivity, 147 opens
        // FrontLinePlanApplyDetailActivity, and any other number opens BusinessDetails.
        switch (Integer.parseInt(itemdd.getFormType())) {
            case 146:
                startApplyDetailActivity(PlanConfigApplyDetailActivity.class, itemdd);
                break;
            case 147:
                startApplyDetailActivity(FrontLinePlanApplyDetailActivity.class, itemdd);
                break;
            default:
                startApplyDetailActivity(BusinessDetails.class, itemdd);
                break;
        }
    }

    private void startApplyDetailActivity(Class cls, WF_WaitApproval mWaitApproval) {
        Bundle mBundle = new Bundle();
        // The type key is always "6"; the remaining keys copy the tapped record's fields so the
        // detail screen can load that form and its workflow node.
        mBundle.putString("type", "6");
        mBundle.putString("ApplyState", mWaitApproval.getApplyState());
        mBundle.putString("id", mWaitApproval.getApplyFormID());
        mBundle.putString("workflowid", mWaitApproval.getInsWorkFlowID());
        mBundle.putString("insnodeid", mWaitApproval.getInsNodeID());
        mBundle.putString("appuserid", mWaitApproval.getNoticeUserID());
        mBundle.putString("formname", mWaitApproval.getFormName());
        mBundle.putString("formtype", mWaitApproval.getFormType());
        // Started for a result under requestCode so that an approval action on the detail screen
        // can make this list reload.
        startActivityForResult(cls, requestCode, mBundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                this.finish();
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only entry clears the keyword, so the next request
                // searches without a text filter.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // The refresh is asynchronous. The scroll below acts on the data already on
                // screen, and onResponse scrolls to the top again once page 1 arrives.
                onRefreshData();
                TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                // Replaces the layout manager with one whose smooth scroll uses
                // TopLinearSmoothScroller, so scrolling to position 0 pins the first row to the
                // top edge.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                        // 让置顶生效
                        super.smoothScrollToPosition(recyclerView, state, position);
                        scroller.setTargetPosition(position);
                        startSmoothScroll(scroller);
                    }
                };
                mRecyclerView.setLayoutManager(linearLayoutManager);
                mRecyclerView.smoothScrollToPosition(0);
                break;
            case R.id.common_double_top_left_ll:
                // The picker writes the chosen value into the text view; getUrl reads it from
                // there on the next request.
                UIUtils.showShiftSelect(PlanRecordApproveList.this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(PlanRecordApproveList.this, check_top_right_tv);
                break;
            case R.id.right_bar_ll:
                popupMenuWindow.show(v, 450);
                break;
            default: {
                break;
            }
        }
    }

    /**
     * Builds six filter options from types, starting at index 1 so that i matches the array index.
     * i = 1 gives key "" and value "全部", meaning no status filter. Higher indexes use the index
     * itself as the key, for example i = 3 gives key "3" with value "驳回".
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String types[] = new String[]{"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean mDiaLogBean = new DiaLogBean();
            if (i == 1) {
                mDiaLogBean.setKey("");
            } else {
                mDiaLogBean.setKey(i + "");
            }
            mDiaLogBean.setValue(types[i]);
            list.add(mDiaLogBean);
        }
        return list;
    }

    @Override
    protected void onResponse(BaseResponse baseResponse, int id) {
        // Request id 1 is a full refresh and id 2 is a load-more page, matching the ids passed to
        // getOrPostRequest.
        switch (id) {
            case 1:
                if (baseResponse.getCode() == 200) {
                    List<?> data = parseList(baseResponse.getData());
                    if (data != null && data.size() > 0) {
                        // Page 1 has now been consumed, so the next load-more asks for page 2.
                        mPage += 1;
                        // setNewData discards any previously loaded pages, so a refresh never
                        // mixes old and new results.
                        mAdapter.setNewData(data);
                        TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                                // 让置顶生效
                                super.smoothScrollToPosition(recyclerView, state, position);
                                scroller.setTargetPosition(position);
                                startSmoothScroll(scroller);
                            }
                        };
                        mRecyclerView.setLayoutManager(linearLayoutManager);
                        mRecyclerView.smoothScrollToPosition(0);
                    } else {
                        // An empty result still replaces the old data, so stale rows disappear and
                        // the empty view shows.
                        mAdapter.setNewData(new ArrayList<Object>());
                    }
                } else {
                    isNotTwohundred(baseResponse);
                    // Code 103 sends the user back to login. It shows the server's message, closes
                    // every activity in the collector, opens LoginActivity and finishes this
                    // screen.
                    if (baseResponse.getCode() == 103) {
                        UIUtils.showToast(baseResponse.getDes());
                        ActivityCollector.onDestroyAll();
                        this.startActivity(LoginActivity.class);
                        this.finish();
                    }
                }

                break;
            case 2:
                if (baseResponse.getCode() == 200) {
                    List<?> data = parseList(baseResponse.getData());
                    totalPage = getTotalPage(baseResponse.getData());
                    // A non-empty page is appended and the footer is reset so that later scrolling
                    // can load again. An empty page calls loadMoreEnd, which stops further
                    // load-more calls until a refresh re-enables them.
                    if (data != null && data.size() > 0) {
                        mAdapter.addData(data);
                        mAdapter.loadMoreComplete();
                        mPage += 1;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(baseResponse);
                    // Marks the footer as failed so the user can retry, whatever the error code.
                    // Code 103 also logs the user out, with a fixed expiry message instead of the
                    // server text.
                    mAdapter.loadMoreFail();
                    if (baseResponse.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        this.startActivity(new Intent(PlanRecordApproveList.this, LoginActivity.class));
                        this.finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        if (id == 2) {
            // Resets the load-more footer after a failed page request so it does not stay in its
            // loading state.
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner that onRefreshData may have started, because no response will arrive to
        // stop it.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // When a refresh finishes, the spinner stops and load-more is turned back on;
                // onRefreshData disabled it so a page request could not run during the refresh.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // When a load-more finishes, pull-to-refresh is turned back on;
                // onLoadMoreRequested disabled it so a refresh could not reset mPage mid-request.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        // 禁用滑动关闭功能
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Compares with the class constant because the parameter of the same name hides it.
        if (requestCode == PlanRecordApproveList.requestCode && resultCode == RESULT_OK) {
            onRefreshData();
        }
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    public void onRefreshData() {//刷新步骤
        // Reset before getUrl runs, so both the URL check and the request ask for page 1.
        mPage = 1;
        // If the URL check fails, nothing is sent, and the spinner and load-more state stay
        // unchanged.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        // Query values are added exactly as they stand. With token "abc", no dates, page 1 and no
        // keyword, the result is the list URL followed by
        // ?token=abc&startTime=&page=1&endTime=&searchText=.
        return HttpManager.getRecruitmentPlanList + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage + "&endTime=" + endtime + "&searchText=" + keyName;
    }

    protected String getParameter() {
        // Returns null, so no extra parameters go with the request; all filters travel in the
        // query string from getUrl.
        return null;
    }

    protected List<?> parseList(String data) {
        // Reads the response JSON as ProposeApprovalBean and returns its list; the adapter casts
        // the elements to WF_WaitApproval.
        ProposeApprovalBean msg = (ProposeApprovalBean) GsonTools.changeGsonToBean(data, ProposeApprovalBean.class);
        return msg.getList();
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Blocks pull-to-refresh until onAfter handles id 2, so the page counter cannot be reset
        // while this page is loading.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String data) {
        VoteBean msg = (VoteBean) GsonTools.changeGsonToBean(data, VoteBean.class);
        // Integer division of the reported total by two, for example a total of 7 gives 3.
        return msg.getTotal() / 2;
    }

    private class TargetListAdapter extends BaseQuickAdapter<WF_WaitApproval, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        /**
         * Binds one row. The status row is always shown, and the serial-number row appears only
         * when a serial number exists.
         */
        @Override
        protected void convert(AutoBaseViewHolder helper, WF_WaitApproval item) {
            String staString = "";
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            helper.setGone(R.id.item_apply_ll, true);
            helper.setGone(R.id.item_center_ll, !TextUtils.isEmpty(item.getSerialNum()));
            // Maps applyState to a label and colour: 3 通过 green, 4 退回 orange, 5 拒绝, 2 审批中 yellow,
            // 6 已撤销 blue. Any other state leaves the status text blank.
            if (item.getApplyState().equals("3")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.green_text));
                staString = "通过";
            } else if (item.getApplyState().equals("4")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.orange_text));
                staString = "退回";
            } else if (item.getApplyState().equals("5")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.read_ff));
                staString = "拒绝";
            } else if (item.getApplyState().equals("2")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.yellow_text));
                staString = "审批中";
            } else if (item.getApplyState().equals("6")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.blue_main_color));
                staString = "已撤销";
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-DD HH:mm");
            Date date = new Date(System.currentTimeMillis());
            helper.setText(R.id.item_top_title_tv_data, item.getFormName())
                    .setText(R.id.item_apply_title_tv, "审批状态：")
                    .setText(R.id.item_apply_title_tv_data, staString)
                    .setText(R.id.item_center_title_tv, "序列号: ")
                    .setText(R.id.item_center_title_tv_data, item.getSerialNum())
                    .setText(R.id.item_bottom_left_tv, item.getEmployeeName() + "  ")
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_bottom_right_tv, item.getApplyTime())
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));
        }
    }

    /**
     * Smooth scroller used by the replacement layout managers, so a scroll ends with the target
     * row at the top of the list.
     */
    public class TopLinearSmoothScroller extends LinearSmoothScroller {
        public TopLinearSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int getVerticalSnapPreference() {
            // SNAP_TO_START aligns the target item's top edge with the list's top edge, instead of
            // scrolling only until the item is visible.
            return SNAP_TO_START;
        }
    }

}
