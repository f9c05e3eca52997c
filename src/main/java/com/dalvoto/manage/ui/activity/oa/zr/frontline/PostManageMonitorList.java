/*
 * Shows a paged, pull-to-refresh list of approval records fetched from the server, filtered by a
 * start time, an end time and a serial-number keyword. initView wires the views, the adapter and
 * the listeners, and makes the first load. onRefreshData sends request id 1 for page 1, and
 * onLoadMoreRequested sends id 2 for the current page; onResponse and onAfter then handle each id
 * separately. The shared mPage counter goes up after each non-empty page, so getUrl, which
 * rebuilds the query on every call, always asks for the next page. Tapping a row opens a detail
 * screen chosen by form type, and returning from it with RESULT_OK reloads from page 1.
 */
package com.dalvoto.manage.ui.activity.oa.zr.frontline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.dalvoto.manage.ui.activity.oa.business.BusinessDetails;
import com.dalvoto.manage.ui.activity.oa.zr.monitor.LineMonitorPromotionDetailActivity;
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

public class PostManageMonitorList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * The page number sent in the next request. It is reset to 1 on refresh and incremented after
     * each non-empty page. So after a refresh shows page 1 it holds 2, and the next load-more asks
     * for page 2.
     */
    protected int mPage = 1;
    private TextView title_tv;
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    private EditText keyName_et;
    private TextView search_keyname_tv;
    private LinearLayout left_bar_ll, right_bar_ll;
    private LinearLayout check_top_left_ll, check_top_right_ll, check_bottom_ll, bottom_bar_ll;
    private TextView check_top_left_tv, check_top_right_tv, right_tv;
    /**
     * starttime and endtime are re-read from the date text views inside getUrl. keyName changes
     * only when the search button is tapped, so typed text has no effect until then.
     */
    private String starttime = "", endtime = "", keyName = "";
    private PopMenuMoreUtil popupMenuWindow;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected ImageView button_menu;
    private int totalPage = 0;
    /**
     * One request code is shared by the detail screens and the add screen. onActivityResult
     * compares against it before reloading.
     */
    private static final int requestCode = 1001;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    @Override
    protected void initView() {
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("线班长晋升考核");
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
        keyName_et.setHint("序列号");
        // The adapter must exist before the load-more listener, the empty view and the load-more
        // view are attached to it.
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
        // Lets the adapter start the next page when the list nears its last item, instead of
        // waiting for the very end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull gesture goes through onRefreshData, which starts again from page 1.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        // The layout manager is installed before the adapter is attached. The search button and a
        // successful refresh later replace it.
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        // Clicks are caught by a touch listener on the RecyclerView. It delegates to an
        // overridable method, so a subclass can change where a row leads.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, final View view, int position) {
                PostManageMonitorList.this.onItemClickListener(adapter, view, position);
            }
        });
        // With the default of false, the first page loads here, once. A subclass that returns true
        // skips this load.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Routing starts from formType, but a row with a non-empty line workflow ID uses lineFormType
     * instead. Example: formType "160" with an empty line workflow ID opens
     * PostManageDetailActivity. A non-empty line workflow ID with lineFormType "163" opens
     * LineMonitorPromotionDetailActivity. Any other number opens BusinessDetails. The type must
     * parse as an int and the line workflow ID must be non-null, or parseInt or equals throws.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, final View view, int position) {
        Bundle b = new Bundle();
        WF_WaitApproval wf_waitApproval = (WF_WaitApproval) adapter.getData().get(position);
        int itemType = Integer.parseInt(wf_waitApproval.getFormType());
        if (!wf_waitApproval.getLineInsWorkFlowID().equals("")) {
            itemType = Integer.parseInt(wf_waitApproval.getLineFormType());
        }
        switch (itemType) {
            case 160:
                startApplyDetailActivity(PostManageDetailActivity.class, wf_waitApproval);
                break;
            case 163:
                startApplyDetailActivity(LineMonitorPromotionDetailActivity.class, wf_waitApproval);
                break;
            default:
                startApplyDetailActivity(BusinessDetails.class, wf_waitApproval);
                break;
        }
    }

    /**
     * Always sends type "2". It copies the line-prefixed state, form ID, workflow ID and form type
     * when the row has a line workflow ID, and the plain ones otherwise. The node ID and
     * notice-user ID are the same in both cases, and only the plain branch sends formname. The
     * request code is used so that a RESULT_OK return reloads the list.
     */
    private void startApplyDetailActivity(Class<?> className, WF_WaitApproval waitApproval) {
        Bundle b = new Bundle();
        b.putString("type", "2");
        if (!waitApproval.getLineInsWorkFlowID().equals("")) {
            b.putString("ApplyState", waitApproval.getLineApplyState());
            b.putString("id", waitApproval.getLineApplyFormID());
            b.putString("workflowid", waitApproval.getLineInsWorkFlowID());
            b.putString("insnodeid", waitApproval.getInsNodeID());
            b.putString("appuserid", waitApproval.getNoticeUserID());
            b.putString("formtype", waitApproval.getLineFormType());
        } else {
            b.putString("ApplyState", waitApproval.getApplyState());
            b.putString("id", waitApproval.getApplyFormID());
            b.putString("workflowid", waitApproval.getInsWorkFlowID());
            b.putString("insnodeid", waitApproval.getInsNodeID());
            b.putString("appuserid", waitApproval.getNoticeUserID());
            b.putString("formname", waitApproval.getFormName());
            b.putString("formtype", waitApproval.getFormType());
        }
        startActivityForResult(className, requestCode, b);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    /**
     * Hook for subclasses. Its value only decides whether initView makes the first load.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:
                // Picking a time only fills the text view. getUrl reads it on the next request, so
                // the list does not reload until a search, refresh or load-more.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // A keyword that is empty or all whitespace clears the filter, so the search lists
                // everything for the chosen times.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // The refresh starts first. Then the layout manager is swapped for one whose
                // smooth scroll uses TopLinearSmoothScroller, so scrolling to position 0 puts the
                // first row at the top.
                onRefreshData();
                TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                        scroller.setTargetPosition(position);
                        startSmoothScroll(scroller);
                    }
                };
                mRecyclerView.setLayoutManager(linearLayoutManager);
                mRecyclerView.smoothScrollToPosition(0);
                break;
            // Opens the add/edit screen under the same request code, so saving there and returning
            // RESULT_OK reloads the list.
            case R.id.right_bar_ll:
                startActivityForResult(new Intent(this, PostManageRecommendApplyAddEdit.class),
                        requestCode);
                break;
        }
    }

    /**
     * SNAP_TO_START lines the target row's top up with the list's top, rather than scrolling only
     * until the row is visible.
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
     * Binds one approval record per row using the item_comment_list_luo layout.
     */
    private class TargetListAdapter extends BaseQuickAdapter<WF_WaitApproval, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, WF_WaitApproval item) {
            // Visibility is reset on every bind because row views are recycled. Without the reset,
            // sections shown for one record would linger on the next. setGone's flag means
            // visible: true shows the view, and false hides it as GONE.
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_type_ll, true);
            helper.setGone(R.id.item_apply_ll, false);
            helper.setGone(R.id.item_center_ll, false);
            helper.setGone(R.id.item_bottom_one_ll, false);
            helper.setGone(R.id.item_bottom_ll, false);
            String status = "";
            // The apply, center and bottom sections appear only for records that have a line
            // workflow ID.
            if (!item.getLineInsWorkFlowID().equals("")) {
                helper.setGone(R.id.item_apply_ll, true);
                helper.setGone(R.id.item_bottom_one_ll, true);
                helper.setGone(R.id.item_center_ll, true);
                helper.setGone(R.id.item_bottom_ll, true);
            }
            // lineApplyState picks the status text and color: "2" is 审批中 in yellow, "3" is 通过 in
            // green, "4" is 退回 in orange, "5" is 拒绝 in read_ff, and "6" is 已撤销 in blue. Any other
            // value, including an empty one, leaves the status empty and sets no color. A null
            // state throws.
            if (item.getLineApplyState().equals("3")) {
                helper.setTextColor(R.id.item_bottom_one_title_tv_data, getResources().getColor(R.color.green_text));
                status = "通过";
            } else {
                if (item.getLineApplyState().equals("4")) {
                    helper.setTextColor(R.id.item_bottom_one_title_tv_data, getResources().getColor(R.color.orange_text));
                    status = "退回";
                } else {
                    if (item.getLineApplyState().equals("5")) {
                        helper.setTextColor(R.id.item_bottom_one_title_tv_data, getResources().getColor(R.color.read_ff));
                        status = "拒绝";
                    } else {
                        if (item.getLineApplyState().equals("2")) {
                            helper.setTextColor(R.id.item_bottom_one_title_tv_data, getResources().getColor(R.color.yellow_text));
                            status = "审批中";
                        } else {
                            if (item.getLineApplyState().equals("6")) {
                                helper.setTextColor(R.id.item_bottom_one_title_tv_data, getResources().getColor(R.color.blue_main_color));
                                status = "已撤销";
                            }
                        }
                    }
                }
            }
            helper.setText(R.id.item_top_title_tv_data, "一线管理序列号：" + item.getSerialNum())
                    .setText(R.id.publish_tv, "一线管理申请人：" + item.getEmployeeName())
                    .setText(R.id.type_tv, "一线管理申请部门：" + item.getDepartName())
                    .setText(R.id.item_apply_title_tv, "线班长考核序列号：")
                    .setText(R.id.item_apply_title_tv_data, item.getLineSerialNum())
                    .setText(R.id.item_center_title_tv, "线班长考核申请部门: ")
                    .setText(R.id.item_center_title_tv_data, item.getEmployeeName())
                    .setText(R.id.item_bottom_one_title_tv, "审批状态: ")
                    .setText(R.id.item_bottom_one_title_tv_data, status)
                    .setText(R.id.item_bottom_left_tv, item.getLineEmplName() + "  ")
                    .setText(R.id.item_bottom_right_tv, item.getLineApplyTime());
        }
    }

    /**
     * Builds filter options from titles, skipping the empty entry at index 0. Index 1, "全部", gets
     * the empty key, and every later index uses its own number as the key: "已下达" is "2" and so on
     * up to "审核不通过" as "6".
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] titles = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < titles.length; i++) {
            DiaLogBean bean = new DiaLogBean();
            if (i == 1) {
                bean.setKey("");
            } else {
                bean.setKey(i + "");
            }
            bean.setValue(titles[i]);
            list.add(bean);
        }
        return list;
    }

    /**
     * Request 1 is a refresh. Non-empty data replaces the list, moves mPage from 1 to 2 and
     * scrolls back to the top; empty data clears the list so the empty view shows. Request 2 is a
     * load-more: data is appended and the page advances, while an empty page calls loadMoreEnd to
     * stop further loading. For either request, code 103 closes every activity and opens the login
     * screen.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> data = parseList(response.getData());
                    if (data != null && data.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(data);
                        TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                scroller.setTargetPosition(position);
                                startSmoothScroll(scroller);
                            }
                        };
                        mRecyclerView.setLayoutManager(linearLayoutManager);
                        mRecyclerView.smoothScrollToPosition(0);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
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
                    List<?> data = parseList(response.getData());
                    // The total is recomputed on each load-more reply, before the row list is
                    // checked.
                    totalPage = getTotalPage(response.getData());
                    if (data != null && data.size() > 0) {
                        mAdapter.addData(data);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page marks the end, and the adapter stops asking for more
                        // pages.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // The footer shows the failed state, and mPage is not advanced, so a retry
                    // asks for the same page again.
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

    /**
     * Only a failed load-more resets the adapter's loading state here, so another load-more can
     * start.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * Stops the refresh spinner so it does not keep spinning with no request in flight.
     */
    @Override
    public void noNetWork() {
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Each case undoes what its request start turned off: 1 restores the load-more that
     * onRefreshData disabled, and 2 restores the pull-to-refresh that onLoadMoreRequested
     * disabled.
     */
    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);//所有数据加载完成之后再设置可以加载更多
                break;
            case 2:
                mSwipeRefreshLayout.setEnabled(true);//所有数据加载完成之后再设置可以刷新
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or differently coded result leaves the list as it is.
        if (PostManageMonitorList.requestCode == requestCode && resultCode == RESULT_OK) {
            onRefreshData();
        }
    }

    @Override
    public void onRefreshData() {
        // mPage is reset before checkUrl, because getUrl embeds the page number in the query.
        mPage = 1;
        // If the URL check fails, the method returns before touching the spinner or load-more, so
        // the screen stays as it was.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        mSwipeRefreshLayout.setRefreshing(true);//这里转的圈...
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Rebuilds the query on every call from the stored token, the start time (trimmed), the end
     * time (not trimmed), mPage and keyName, all concatenated as they are. Example: with no
     * filters on page 1, the query ends "&startTime=&page=1&endTime=&searchText=".
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        return HttpManager.getLineMonitorPromoteCheckList + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage + "&endTime=" + endtime + "&searchText=" + keyName;
    }

    /**
     * Returns null, so every filter travels in the URL.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Decodes the response data as ProposeApprovalBean and returns its list. onResponse treats a
     * null or empty list as having no rows.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, ProposeApprovalBean.class).getList();
    }

    /**
     * Halves the total from VoteBean with integer division, so a total of 7 gives 3 and a total of
     * 1 gives 0.
     */
    protected int getTotalPage(String data) {
        return GsonTools.changeGsonToBean(data, VoteBean.class).getTotal() / 2;
    }

    /**
     * Uses the current mPage, which the last successful load has already advanced. Pull-to-refresh
     * is disabled until onAfter runs for request 2, so a refresh cannot reset mPage mid-load.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);//加载更多时禁止下拉刷新
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

}
