/*
 * Shows a paged list of frontline salary-proposal applications from the server, filtered by a
 * start time, an end time and a serial-number keyword. initView wires the views and usually loads
 * page 1 through onRefreshData, which is request id 1 and replaces the list; onLoadMoreRequested
 * is request id 2 and appends the next page. Both build their URL in getUrl from the shared mPage,
 * the two time fields and keyName. onResponse, onError and onAfter branch on that id. Tapping a
 * row opens a detail screen, and a RESULT_OK return from a detail or add screen reloads page 1.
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class FrontlineManageList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * Next page to request: onRefreshData resets it to 1 and each non-empty response increments
     * it, so after a refresh that returns rows it is 2 and the first load-more asks for page 2.
     */
    protected int mPage = 1;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected ImageView button_menu;
    /**
     * Used both for opening detail screens and for the add screen, so onActivityResult reloads the
     * list after either returns RESULT_OK.
     */
    private static final int requestCode = 1001;
    private TextView title_tv,right_tv;
    private PopMenuMoreUtil popupMenuWindow;
    private LinearLayout left_bar_ll,right_bar_ll;
    private LinearLayout bottom_bar_ll;
    private LinearLayout check_top_left_ll,check_top_right_ll,check_bottom_ll;
    private TextView check_top_left_tv, check_top_right_tv;
    private EditText keyName_et;
    private TextView search_keyname_tv;
    private int totalPage = 0;
    /**
     * starttime and endtime are re-read from the time text views each time getUrl runs; keyName
     * changes only when the search button is tapped.
     */
    private String starttime = "";
    private String endtime = "";
    private String keyName = "";//序列号搜索关键字
    /**
     * Binds the title bar, the time and keyword filter row and the list. It ends by loading the
     * first page unless isRefreshEveryTime returns true, which this class never does.
     */
    @Override
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("薪资提议(一线)管理");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll. setVisibility(View.VISIBLE);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv. setVisibility(View.VISIBLE);
        right_tv.setText("发起申请");
        right_bar_ll.setVisibility(View.VISIBLE);

        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll. setOnClickListener(this);
        check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll. setOnClickListener(this);
        check_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);

        // The bottom row holds the serial-number search box, which this screen shows.
        check_bottom_ll. setVisibility(View.VISIBLE);
        check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv. setHint("结束时间");
        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv. setOnClickListener(this);
        keyName_et.setHint("序列号");

        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        // Registers this activity's onLoadMoreRequested as the adapter's paging callback, tied to
        // this RecyclerView.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);

        // Shown by the adapter whenever its data list is empty, including after an empty refresh
        // response sets an empty list.
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        //设置颜色交替加载
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh goes through onRefreshData, so it always restarts from page 1 with the
        // current filters.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();

        mRecyclerView.setAdapter(mAdapter);
        // Taps are forwarded to the overridable onItemClickListener rather than handled inline.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                FrontlineManageList.this.onItemClickListener(adapter, view, position);
            }
        });

        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    // 跳转到详情页面
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The form type must be an integer string, or parseInt throws. Type "184" opens
        // LineProposeApplyDetail, and any other number, for example "12", opens BusinessDetails.
        WF_WaitApproval waitApproval = (WF_WaitApproval) adapter.getData().get(position);
        int formType = Integer.parseInt(waitApproval.getFormType());
        if (formType != 184) {
            startApplyDetailActivity(BusinessDetails.class, waitApproval);
        } else {
            startApplyDetailActivity(LineProposeApplyDetail.class, waitApproval);
        }
    }

    /**
     * 跳转申请详情界面
     *
     * @param clazz          要跳转的类名
     * @param wf_waitApproval 传递过去的数据
     */
    private void startApplyDetailActivity(Class clazz, WF_WaitApproval wf_waitApproval) {
        // Copies the row's identifiers into the extras with a fixed "type" of "4". The screen is
        // started for a result so that a RESULT_OK return triggers a refresh.
        Bundle bundle = new Bundle();
        bundle.putString("type", "4");
        bundle.putString("ApplyState", wf_waitApproval.getApplyState());//申请单状态  2: 审批中 3：审批通过 4：退回 5：拒绝 6：已撤销
        bundle.putString("id", wf_waitApproval.getApplyFormID());
        bundle.putString("workflowid", wf_waitApproval.getInsWorkFlowID());
        bundle.putString("insnodeid", wf_waitApproval.getInsNodeID());
        bundle.putString("appuserid", wf_waitApproval.getNoticeUserID());
        bundle.putString("formname", wf_waitApproval.getFormName());
        bundle.putString("formtype", wf_waitApproval.getFormType());
        startActivityForResult(clazz, FrontlineManageList.requestCode, bundle);
    }
    /**
     * Overridable hook that installs the initial layout manager; the search button and a
     * successful refresh later replace it with one that scrolls to the top.
     */
    protected  void setRecyclerViewManager(){
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // The add screen shares requestCode, so a RESULT_OK return after creating a
                // proposal reloads the list.
                startActivityForResult(new Intent(this,LineProposeAddEdit.class), requestCode);
                break;
            case R.id.common_double_top_left_ll:
                // The picker writes into the text view, and getUrl reads it from there. Picking a
                // time does not reload anything until search is tapped or the list is refreshed.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // Input made only of whitespace clears the keyword; "  A12 " is stored as "A12".
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                TopLinearSmoothScroller linearSmoothScroller =
                        new TopLinearSmoothScroller(mRecyclerView.getContext());
                // Swaps in a layout manager whose smooth scrolls use TopLinearSmoothScroller, so
                // scrolling to position 0 brings the first row to the top edge.
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);

                        linearSmoothScroller.setTargetPosition(position);
                        startSmoothScroll(linearSmoothScroller);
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
     * Builds six key/value pairs from indexes 1 to 6 of the label array, so index 0 is skipped.
     * The first pair ("全部") gets an empty key and the rest get keys "2" to "6".
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> beans = new ArrayList<>();
        String[] strings = new String[]{"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean bean = new DiaLogBean();
            if (i == 1)
                bean.setKey("");
            else
            bean.setKey(i + "");
            bean.setValue(strings[i]);
            beans.add(bean);
        }
        return beans;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // On a refresh with rows, mPage goes from 1 to 2, the rows replace the list,
                    // and the view scrolls to the top. With no rows, an empty list shows the empty
                    // view.
                    List lists = parseList(response.getData());
                    if (lists != null && lists.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(lists);
                        TopLinearSmoothScroller linearSmoothScroller =
                                new TopLinearSmoothScroller(mRecyclerView.getContext());
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);

                                linearSmoothScroller.setTargetPosition(position);
                                startSmoothScroll(linearSmoothScroller);
                            }
                        };
                        mRecyclerView.setLayoutManager(layoutManager);
                        mRecyclerView.smoothScrollToPosition(0);
                    } else {
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 shows the server's message, closes every activity tracked by
                    // ActivityCollector and opens the login screen.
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
                    // Rows are appended and the footer is reset for the next page. An empty page
                    // calls loadMoreEnd, which ends paging until the next refresh. totalPage is
                    // stored from the same response.
                    List lists = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (lists != null && lists.size() > 0) {
                        mAdapter.addData(lists);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // On a non-200 load-more, the footer is put into the failed state. Code 103
                    // then shows a fixed expired-login message and goes to the login screen, as in
                    // the refresh branch.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // For a failed load-more, loadMoreComplete returns the footer to its idle state so another
        // page can be requested. Refresh errors get only the base-class handling here.
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner if it is running when there is no network.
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
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter shadows the static field, so the field is named through the class.
        if (FrontlineManageList.requestCode == requestCode && resultCode == RESULT_OK) {
            onRefreshData();
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void onRefreshData() {
        // mPage is reset before getUrl runs, so the URL carries page=1. If checkUrl rejects the
        // URL, the method returns before disabling load-more or showing the spinner.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Hook that, when overridden to return true, skips the initial load in initView.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * Hook for request parameters passed to getOrPostRequest; this class adds none.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Builds a GET query from the stored token, the current time fields, mPage and keyName, in a
     * fixed order. For token "t", start "S", page 2, end "E" and key "A1" the tail is
     * "?token=t&startTime=S&page=2&endTime=E&searchText=A1". Empty fields yield empty values such
     * as "startTime=".
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        endtime = check_top_right_tv. getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append(HttpManager.getSalaryProposalFrontLineList)
                .append("?")
                .append("token=" + token)
                .append("&startTime=" + starttime)
                .append("&page=" + mPage)
                .append("&endTime=" + endtime)
                .append("&searchText=" + keyName);
        return urlBuffer.toString();
    }

    /**
     * Deserializes the response data as a ProposeApprovalBean and returns its list of
     * WF_WaitApproval rows for the adapter.
     */
    protected List parseList(String json) {
        return GsonTools.changeGsonToBean(json, ProposeApprovalBean.class).getList();
    }

    @Override
    public void onLoadMoreRequested() {
        // If the URL is rejected, the footer shows failure and no request is sent.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays disabled until onAfter(2) runs, so a refresh cannot reset mPage
        // while a page is loading.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String json) {
        // Integer division of the reported total by 2; a total of 7 gives 3.
        return GsonTools.changeGsonToBean(json, VoteBean.class).getTotal() / 2;
    }

    /**
     * Smooth scroller that aligns the target item with the start (top) of the list instead of
     * scrolling only until the item is visible.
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

    private class TargetListAdapter extends BaseQuickAdapter<WF_WaitApproval, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, WF_WaitApproval item) {
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_apply_ll, true);
            if (TextUtils.isEmpty(item.getSerialNum())){//无序列号时隐藏
                helper.setGone(R.id.item_center_ll,false);
            } else {
                helper.setGone(R.id.item_center_ll,true);
            }
            // Maps state codes 2 to 6 to a label and a color: 2 in progress, 3 passed, 4 returned,
            // 5 rejected, 6 withdrawn. Any other code leaves the label empty.
            String applyState = "";//申请单状态  2: 审批中 3：审批通过 4：退回 5：拒绝 6：已撤销
            if (item.getApplyState().equals("3")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.green_text));
                 applyState = "通过";
            } else if (item.getApplyState().equals("4")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.orange_text));
                applyState = "退回";
            }else if (item.getApplyState().equals("5")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.read_ff));
                applyState = "拒绝";
            }else if (item.getApplyState().equals("2")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.yellow_text));
                applyState = "审批中";
            } else if (item.getApplyState().equals("6")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.blue_main_color));
                applyState = "已撤销";
            }
            // Position, department, state, serial number, applicant and apply time are written in
            // one chained call on the holder.
            helper.setText(R.id.item_top_title_tv_data, "岗位：" + item.getPositionName())
                    .setText(R.id.publish_tv, "部门：" + item.getApplyDepartName())
                    .setText(R.id.item_apply_title_tv, "审批状态：")
                    .setText(R.id.item_apply_title_tv_data, applyState)
                    .setText(R.id.item_center_title_tv, "序列号: ")
                    .setText(R.id.item_center_title_tv_data, item.getSerialNum())
                    .setText(R.id.item_bottom_left_tv, item.getApplyEmplName() + "  ")//申请人
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_bottom_right_tv, item.getApplyTime())
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));
        }
    }
}
