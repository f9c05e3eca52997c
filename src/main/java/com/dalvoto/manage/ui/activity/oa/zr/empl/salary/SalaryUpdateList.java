/*
 * Shows a paged, searchable list of salary-adjustment approval records, filtered by a start time,
 * an end time and a keyword. initView wires the title bar, filter controls, adapter and
 * pull-to-refresh, then loads the first page through onRefreshData as request 1. Scrolling to the
 * end calls onLoadMoreRequested, which sends request 2. Both requests build their URL in getUrl
 * from the filter views, keyName and the shared mPage counter. onResponse replaces or appends rows
 * and advances mPage, and onAfter re-enables whichever control the request had turned off.
 */
package com.dalvoto.manage.ui.activity.oa.zr.empl.salary;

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
import com.dalvoto.manage.ui.activity.hr.train.details.ExarnalTrainApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.BusinessDetails;
import com.dalvoto.manage.ui.activity.oa.zr.frontline.PostManageRecommendApplyAddEdit;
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

@SuppressWarnings("rawtypes")
public class SalaryUpdateList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View
        .OnClickListener {
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;

    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * One request code is used for both the detail screens and the add screen, so onActivityResult
     * reloads the list after either returns RESULT_OK.
     */
    private static final int requestCode = 1001;
    /**
     * Next page to request: onRefreshData resets it to 1, and each non-empty response adds 1, so
     * after a refresh that returned rows the first load-more asks for page 2.
     */
    protected int mPage = 1;
    private int totalPage = 0;
    protected ImageView button_menu;
    private PopMenuMoreUtil popupMenuWindow;
    private TextView title_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    private LinearLayout check_bottom_ll;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private TextView check_top_left_tv;
    private TextView check_top_right_tv;
    private EditText keyName_et;
    private TextView search_keyname_tv;
    /**
     * starttime and endtime are re-read from the date text views every time getUrl runs, but
     * keyName changes only when the search button is tapped, so typed text has no effect until
     * then.
     */
    private String starttime = "";
    private String endtime = "";
    private String keyName = "";
    private LinearLayout bottom_bar_ll;

    @Override
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("薪资调整管理");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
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
        keyName_et.setHint("员工姓名/部门/岗位/序列号");
        // The adapter must exist before the load-more listener, empty view and footer are attached
        // to it below.
        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);

        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // With a threshold of 1, the adapter asks for the next page once the last row is bound.
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh restarts from page 1 with the current filters.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // Taps are forwarded to the protected onItemClickListener so a subclass can change the
        // routing.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                SalaryUpdateList.this.onItemClickListener(adapter, view, position);
            }
        });

        // isRefreshEveryTime returns false here, so the first page is always loaded when the view
        // is set up.
        if (!isRefreshEveryTime())
            onRefreshData();
    }

    /**
     * Routes a tapped row to a detail screen, using the row's WF_WaitApproval at that adapter
     * position; a form type that is not an integer makes parseInt throw NumberFormatException.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        WF_WaitApproval wf_waitapproval = (WF_WaitApproval) adapter.getData().get(position);

        // pick the detail screen by form type
        switch (Integer.parseInt(wf_waitapproval.getFormType())) {
            // For example, form type "179" parses to 179 and opens SalaryUpdateApplyDetail, "180"
            // opens the external training detail, and any other number opens BusinessDetails.
            case 179:
                startApplyDetailActivity(SalaryUpdateApplyDetail.class, wf_waitapproval);
                break;
            case 180:
                startApplyDetailActivity(ExarnalTrainApplyDetailActivity.class, wf_waitapproval);
                break;
            default:
                startApplyDetailActivity(BusinessDetails.class, wf_waitapproval);
                break;
        }
    }

    /**
     * Copies the row's workflow fields into a Bundle under fixed keys, with "type" always "4". It
     * starts the screen with requestCode so that a RESULT_OK return refreshes this list.
     */
    private void startApplyDetailActivity(Class clazz, WF_WaitApproval wf_waitapproval) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "4");
        bundle.putString("ApplyState", wf_waitapproval.getApplyState());
        bundle.putString("id", wf_waitapproval.getApplyFormID());
        bundle.putString("workflowid", wf_waitapproval.getInsWorkFlowID());
        bundle.putString("insnodeid", wf_waitapproval.getInsNodeID());
        bundle.putString("appuserid", wf_waitapproval.getNoticeUserID());
        bundle.putString("formname", wf_waitapproval.getFormName());
        bundle.putString("formtype", wf_waitapproval.getFormType());
        startActivityForResult(clazz, requestCode, bundle);
    }

    /**
     * Protected hook so a subclass can install a different layout manager before the adapter is
     * attached.
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Search trims the keyword, and blank input becomes "", so the request is then sent
            // with an empty searchText.
            case R.id.common_double_bottom_search_tv:
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                // The list gets a new layout manager whose smooth scroll uses
                // TopLinearSmoothScroller, so scrolling to position 0 brings the first row flush
                // with the top.
                TopLinearSmoothScroller linearSmoothScroller = new
                        TopLinearSmoothScroller(mRecyclerView.getContext());
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State
                            state, int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                        linearSmoothScroller.setTargetPosition(position);
                        startSmoothScroll(linearSmoothScroller);
                    }
                };
                mRecyclerView.setLayoutManager(mLayoutManager);
                mRecyclerView.smoothScrollToPosition(0);
                break;
            // The picker writes its choice into the text view, and getUrl reads that value on the
            // next refresh or load-more.
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(SalaryUpdateList.this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(SalaryUpdateList.this, check_top_right_tv);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                startActivityForResult(new Intent(this, PostManageRecommendApplyAddEdit.class), requestCode);
                break;
        }
    }

    /**
     * Binds each WF_WaitApproval into the shared list-item layout, showing name, position,
     * department, approval status, serial number, applicant and apply time.
     */
    private class TargetListAdapter extends BaseQuickAdapter<WF_WaitApproval, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, WF_WaitApproval item) {
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            // In this adapter library setGone(id, true) makes the view visible and false hides it,
            // so these rows are shown.
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_type_ll, true);
            helper.setGone(R.id.item_apply_ll, true);
            // The serial-number row is hidden when the serial is empty.
            if (TextUtils.isEmpty(item.getSerialNum())) {
                helper.setGone(R.id.item_center_ll, false);
            } else {
                helper.setGone(R.id.item_center_ll, true);
            }
            // Maps apply states to a label and color: "3" passed, "4" returned, "5" rejected, "2"
            // in approval, "6" revoked. Any other state leaves the label empty and the color
            // unchanged.
            String status = "";
            if (item.getApplyState().equals("3")) {
                status = "通过";
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.green_text));
            } else if (item.getApplyState().equals("4")) {
                status = "退回";
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.orange_text));
            } else if (item.getApplyState().equals("5")) {
                status = "拒绝";
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.read_ff));
            } else if (item.getApplyState().equals("2")) {
                status = "审批中";
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.yellow_text));
            } else if (item.getApplyState().equals("6")) {
                status = "已撤销";
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.blue_main_color));
            }
            helper.setText(R.id.item_top_title_tv_data, "姓名：" + item.getEmplName())
                    .setText(R.id.publish_tv, "岗位：" + item.getEmplPositionName())
                    .setText(R.id.type_tv, "部门：" + item.getEmplDepartName())
                    .setText(R.id.item_apply_title_tv, "审批状态：")
                    .setText(R.id.item_apply_title_tv_data, status)
                    .setText(R.id.item_center_title_tv, "序列号: ")
                    .setText(R.id.item_center_title_tv_data, item.getSerialNum())
                    .setText(R.id.item_bottom_left_tv, item.getApplyEmplName() + "  ")
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_bottom_right_tv, item.getApplyTime())
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));
        }
    }

    /**
     * Smooth scroller that snaps the target item's top edge to the top of the list instead of
     * scrolling only as far as needed.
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
     * Builds filter options from the labels array, skipping index 0. The first option ("全部") gets
     * key "", and each later one gets its index as key, e.g. "已下达" at index 2 gets "2".
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] value = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < value.length; i++) {
            DiaLogBean bean = new DiaLogBean();
            if (i == 1) {
                bean.setKey("");
            } else {
                bean.setKey(i + "");
            }
            bean.setValue(value[i]);
            list.add(bean);
        }
        return list;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            // Request 1 is a refresh: a non-empty page replaces all rows, moves mPage from 1 to 2
            // and scrolls back to the top, while an empty page clears the list.
            case 1:
                if (response.getCode() == 200) {
                    List list = parseList(response.getData());
                    if ((list != null) && (list.size() > 0)) {
                        mPage += 1;
                        mAdapter.setNewData(list);
                        TopLinearSmoothScroller linearSmoothScroller = new
                                TopLinearSmoothScroller(mRecyclerView.getContext());
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State
                                    state, int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                linearSmoothScroller.setTargetPosition(position);
                                startSmoothScroll(linearSmoothScroller);
                            }
                        };
                        mRecyclerView.setLayoutManager(mLayoutManager);
                        mRecyclerView.smoothScrollToPosition(0);
                    } else
                        mAdapter.setNewData(new ArrayList<>());
                } else {
                    // Any non-200 code goes to the base handler first. Code 103 also shows the
                    // server message, closes every tracked activity and opens the login screen.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            // Request 2 is load-more: rows are appended and mPage advances only when the page has
            // data, and an empty page calls loadMoreEnd so the adapter stops asking.
            case 2:
                if (response.getCode() == 200) {
                    List list = parseList(response.getData());
                    // totalPage is recomputed on each successful load-more from the same response
                    // body.
                    totalPage = getTotalPage(response.getData());
                    if ((list != null) && (list.size() > 0)) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage += 1;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // loadMoreFail lets the footer show the failure so a later scroll can request
                    // the same page again, since mPage was not advanced.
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
        // For a failed load-more the footer is reset to its finished state; failed refreshes are
        // left to the base class.
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner when there is no network, since no response will arrive to
        // stop it.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Request 1 turned load-more off and started the spinner, and request 2 turned
        // pull-to-refresh off, so each is restored here. The two requests never run together and
        // so never race on mPage.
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
        // Only results for this screen's request code with RESULT_OK trigger a reload.
        if (SalaryUpdateList.requestCode == requestCode && resultCode == RESULT_OK) {
            onRefreshData();
        }
    }

    @Override
    public void onRefreshData() {
        // mPage is reset before getUrl reads it, so the refresh always asks for page 1, even if
        // the URL check then stops the request.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Parses the body as a VoteBean and halves its total with integer division, e.g. a total of 7
     * gives 3.
     */
    protected int getTotalPage(String response) {
        VoteBean bean = GsonTools.changeGsonToBean(response, VoteBean.class);
        return bean.getTotal() / 2;
    }


    /**
     * Protected hook for a request body; null here, so the request carries only the URL query.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Reads the saved token (default "") and the current filters into the query. With no dates, no
     * keyword and mPage 2 the query is "?token=<token>&startTime=&page=2&endTime=&searchText=".
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        return HttpManager.getSalaryAdjustList + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage +
                "&endTime=" + endtime + "&searchText=" + keyName;
    }

    /**
     * Extracts the row list from the response body through ProposeApprovalBean.
     */
    protected List<?> parseList(String response) {
        ProposeApprovalBean bean = GsonTools.changeGsonToBean(response, ProposeApprovalBean.class);
        return bean.getList();
    }

    /**
     * Protected hook; returning true would skip the initial load in initView.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is disabled while a page loads so a refresh cannot reset mPage
        // mid-request; onAfter turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null); // 2 loadMore
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }
}
