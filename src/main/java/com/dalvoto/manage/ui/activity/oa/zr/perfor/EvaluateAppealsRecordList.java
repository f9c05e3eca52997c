/*
 * Shows a paged, pull-to-refresh list of performance-appeal approval records, filtered by start
 * time, end time and a serial-number keyword, and opens a detail screen for a tapped record. A
 * refresh (request id 1) resets mPage to 1 and replaces the adapter data. A load-more (request id
 * 2) appends the next page, and each successful non-empty response advances mPage. The base
 * activity hands results back through onResponse, onError and onAfter using those ids, and onAfter
 * turns back on whichever of refresh or load-more was switched off while the other ran. getUrl
 * reads the filters and mPage at call time, so every request reflects what the screen currently
 * shows.
 */
package com.dalvoto.manage.ui.activity.oa.zr.perfor;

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

public class EvaluateAppealsRecordList extends BaseActivity implements
        BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private EditText keyName_et;
    private TextView search_keyname_tv;

    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * Page number sent in the next request. onRefreshData resets it to 1, and it rises only after
     * a page returns at least one row, so an empty or failed page is asked for again next time.
     */
    protected int mPage = 1;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;

    private PopMenuMoreUtil popupMenuWindow;
    protected ImageView button_menu;
    private TextView title_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    private LinearLayout bottom_bar_ll;


    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private TextView check_top_left_tv;
    private TextView check_top_right_tv;
    private LinearLayout check_bottom_ll;
    /**
     * Set by getTotalPage on each successful load-more response.
     */
    private int totalPage = 0;
    private String starttime = "";
    private String endtime = "";
    /**
     * Keyword sent as searchText. It changes only when the search button is tapped, so typing
     * alone does not alter the query.
     */
    private String keyName = "";

    @Override
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("绩效结果申诉查询");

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
        keyName_et.setHint("序列号");

        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Makes this activity the load-more listener, so onLoadMoreRequested runs as the list
        // reaches its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);  //下拉进度条
        // Pull-to-refresh uses the same onRefreshData path as the search button and activity
        // results.
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefreshData);
        setRecyclerViewManager();            //设置列表的样式
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                EvaluateAppealsRecordList.this.onItemClickListener(adapter, view, position);
            }
        });
        // With the default false, the first page is fetched once here, when the view is built.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Rows are WF_WaitApproval objects, the type TargetListAdapter binds, so the cast holds
        // for this adapter.
        WF_WaitApproval wait = (WF_WaitApproval) adapter.getData().get(position);

        // formType must parse as an integer, or parseInt throws. Type 181 opens
        // EvaluateAppealsDetailActivity and every other value opens BusinessDetails.
        if (Integer.parseInt(wait.getFormType()) != 181) {
            startApplyDetailActivity(BusinessDetails.class, wait);
        } else {
            startApplyDetailActivity(EvaluateAppealsDetailActivity.class, wait);
        }
    }

    /**
     * Copies the record's state, form id, workflow and node ids, notice user and form name and
     * type into the bundle, with "type" fixed at "2". It starts the target for a result, so a
     * RESULT_OK return reloads the list through onActivityResult.
     */
    private void startApplyDetailActivity(Class class1, WF_WaitApproval wait) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "2");
        bundle.putString("ApplyState", wait.getApplyState());
        bundle.putString("id", wait.getApplyFormID());
        bundle.putString("workflowid", wait.getInsWorkFlowID());
        bundle.putString("insnodeid", wait.getInsNodeID());
        bundle.putString("appuserid", wait.getNoticeUserID());
        bundle.putString("formname", wait.getFormName());
        bundle.putString("formtype", wait.getFormType());
        startActivityForResult(class1, requestCode, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_double_bottom_search_tv:
                // Blank or whitespace-only input sets the keyword to empty, so searchText goes out
                // empty.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // The request is asynchronous, so the scroll below acts on the rows already shown.
                // onResponse scrolls again once the new page arrives.
                onRefreshData();
                //滑动到顶部
                TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                // Installs a fresh layout manager whose smoothScrollToPosition hands the target to
                // TopLinearSmoothScroller, so scrolling to position 0 ends with the first row
                // flush at the top.
                LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                        scroller.setTargetPosition(position);
                        startSmoothScroll(scroller);
                    }
                };
                mRecyclerView.setLayoutManager(manager);
                mRecyclerView.smoothScrollToPosition(0);
                break;
            case R.id.common_double_top_left_ll:
                // getUrl reads the start time straight from check_top_left_tv, so whatever text
                // this selection leaves there is sent with the next request.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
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
     * Builds six key/value options from title indices 1 to 6; title[0] is skipped. Index 1 gets
     * key "", and every other index uses itself as the key; for example i = 3 gives key "3" with
     * value title[3].
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] title = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean bean = new DiaLogBean();
            if (i == 1) {
                bean.setKey("");
            } else {
                bean.setKey(String.valueOf(i));
            }
            bean.setValue(title[i]);
            list.add(bean);
        }
        return list;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1://下拉刷新
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());

                    // A null or empty list clears the adapter so the empty view shows, and mPage
                    // stays 1 in that case.
                    if (list != null && list.size() > 0) {
                        //页数+1 下次调用
                        mPage++;
                        mAdapter.setNewData(list);
                        //滑动到顶部
                        TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                scroller.setTargetPosition(position);
                                startSmoothScroll(scroller);
                            }
                        };
                        mRecyclerView.setLayoutManager(manager);
                        mRecyclerView.smoothScrollToPosition(0);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 ends the session: after isNotTwohundred handles the response, every
                    // activity is closed through ActivityCollector and the login screen opens.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 2://上拉加载
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    // Computed before the list check, so it is updated even when the page is
                    // empty.
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        // Appends rather than replaces. After a refresh leaves mPage at 2, a
                        // successful load-more fetches page 2 and leaves mPage at 3.
                        mAdapter.addData(list);
                        //本次请求完成 可再次请求
                        mAdapter.loadMoreComplete();
                        //页数+1 下次调用
                        mPage++;
                    } else {
                        //本次请求完成 无数据加载
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the load as failed so the footer offers a retry. mPage is unchanged,
                    // so the retry asks for the same page.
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
        //本次请求因连接超时 或其他网络问题失败 可重新请求
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Clears a spinner that onRefreshData may have started before the request could go out.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Each case undoes what its request switched off at the start: refresh disables load-more,
        // and load-more disables swipe-refresh, so the two never run at once.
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

    /**
     * Shared by the detail screens and the add screen, so a RESULT_OK return from any of them
     * reloads page 1.
     */
    private static final int requestCode = 1001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The class name qualifies the static field because the parameter of the same name shadows
        // it.
        if (EvaluateAppealsRecordList.requestCode == requestCode && resultCode == RESULT_OK) {
            onRefreshData();
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void onRefreshData() {
        mPage = 1;
        // mPage is reset before the URL check, so both the check and the request use page 1. If
        // checkUrl rejects the URL, nothing is sent and the spinner is not started.
        if (!netHelper.checkUrl(getUrl())) return;
        // Load-more stays off until onAfter(1), so reaching the end of the list cannot request
        // page 2 before page 1 returns.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        // With mPage 2, no dates chosen and keyName "A7", the URL ends in
        // "&page=2&type=1&endTime=&searchText=A7". The type parameter is always 1 here.
        return HttpManager.getEstimateAppealList + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage + "&type=1&endTime=" + endtime + "&searchText=" + keyName;
    }


    protected List<?> parseList(String json) {
        // Parses the response data string as a ProposeApprovalBean and returns its list.
        // onResponse treats a null list the same as an empty page.
        ProposeApprovalBean bean = (ProposeApprovalBean) GsonTools.changeGsonToBean(json, ProposeApprovalBean.class);
        List<?> list = bean.getList();
        return list;
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            //访问失败  下次可再次加载
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String json) {
        VoteBean bean = (VoteBean) GsonTools.changeGsonToBean(json, VoteBean.class);
        int total = bean.getTotal();
        // Integer division, so a total of 7 gives 3.
        return total / 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    /**
     * Returns null here, so the filters travel only in the URL built by getUrl.
     */
    protected String getParameter() {
        return null;
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * Aligns the target row's top with the list's top edge, so scrolling to position 0 leaves the
     * first row fully aligned rather than just partly in view.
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
     * Binds each WF_WaitApproval to item_comment_list_luo, a shared layout that it adapts by
     * toggling its sections and filling labelled fields.
     */
    private class TargetListAdapter extends BaseQuickAdapter<WF_WaitApproval, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, WF_WaitApproval item) {
            // Stays empty for any ApplyState other than the five handled below, leaving the status
            // field blank.
            String types = "";
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_type_ll, true);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_top_one_bottom_ll, true);
            helper.setGone(R.id.item_top_two_bottom_ll, true);
            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_top_one_title_tv_right_data, false);
            helper.setGone(R.id.item_top_two_title_tv_right_data, false);
            helper.setGone(R.id.item_apply_ll, true);
            // Whether this row shows depends only on whether the record has a non-empty serial
            // number.
            helper.setGone(R.id.item_center_ll, !TextUtils.isEmpty(item.getSerialNum()));
            if (item.getApplyState().equals("3")) {
                //已通过
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.green_text));
                types = "通过";
            } else if (item.getApplyState().equals("4")) {
                //退回
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.orange_text));
                types = "退回";
            } else if (item.getApplyState().equals("5")) {
                //拒绝
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.read_ff));
                types = "拒绝";
            } else if (item.getApplyState().equals("2")) {
                //审批中
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.yellow_text));
                types = "审批中";
            } else if (item.getApplyState().equals("6")) {
                //已撤销
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.blue_main_color));
                types = "已撤销";
            }

            // Each field is its label text joined to the raw getter value, so a null value appears
            // as the text "null".
            helper.setText(R.id.item_top_title_tv_data, "被考评人姓名：" + item.getBevaluationEmplName())
                    .setText(R.id.publish_tv, "被考评人部门：" + item.getBevaluationDepartName())
                    .setText(R.id.type_tv, "被考评人岗位：" + item.getBevaluationPositionName())
                    .setText(R.id.item_top_title_tv_right, "被考评人联系电话：" + item.getMobilePhone())
                    .setText(R.id.item_top_one_title_tv_right, "考评人姓名：" + item.getEvaluationEmplName())
                    .setText(R.id.item_top_two_title_tv_right, "考评人岗位：" + item.getEvaluationPositionName())
                    .setText(R.id.item_apply_title_tv, "审批状态：")
                    .setText(R.id.item_apply_title_tv_data, types)

                    .setText(R.id.item_center_title_tv, "序列号: ")
                    .setText(R.id.item_center_title_tv_data, item.getSerialNum())

                    .setText(R.id.item_bottom_left_tv, item.getApplyEmplName() + "  ")
                    .setTextColor(R.id.item_bottom_left_tv, EvaluateAppealsRecordList.this.getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_bottom_right_tv, item.getApplyTime())
                    .setTextColor(R.id.item_bottom_right_tv, EvaluateAppealsRecordList.this.getResources().getColor(R.color.list_bottom));
        }
    }
}
