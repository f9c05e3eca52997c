/*
 * Shows a searchable, paged list of department budget entries for a chosen year. Refresh and
 * load-more both go through getList, which sends the search keyword, the year text shown in
 * state_tv and the current page to one endpoint. Answers come back to onResponse keyed by request
 * id (1 refresh, 2 load-more), and onAfter then restores the swipe and load-more controls. mPage
 * is the shared cursor: a refresh resets it to 1 and each non-empty page advances it. A response
 * code of 103 closes every collected activity and opens the login screen.
 */
package com.dalvoto.manage.ui.activity.oa.budget;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.workForm.WF_WaitApproval;
import com.dalvoto.manage.model.bean.evenbusBean.CountBeanList;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.budget.bean.BudgetDeptListBean;
import com.dalvoto.manage.ui.activity.oa.budget.bean.BudgetTypeNameBean;
import com.dalvoto.manage.ui.activity.oa.business.BusinessDetails;
import com.dalvoto.manage.ui.activity.oa.weikang.CompanyYearDetail_WK_Activity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 我的部门预算查询列表
 */
public class BudgetDepList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    TextView title_tv;
    TextView right_tv;
    LinearLayout state_ll;
    TextView state_tv;
    TextView condition_title_tv;
    EditText common_double_bottom_key_et;
    TextView common_double_bottom_search_tv;

    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Next page to request. It grows only after a page returns rows: a refresh asks for page 1 and
     * leaves 2, and the first load-more asks for 2 and leaves 3.
     */
    private int mPage = 1;
    private int totalPage;
    private BaseQuickAdapter mAdapter;
    /**
     * Rows of the last refresh, replaced as a whole each time and handed to the adapter as its
     * data.
     */
    private List<WF_WaitApproval> actionPlanListBean;

    /**
     * Inflated once in initView against the refresh layout without attaching it; the adapter shows
     * it while its data is empty.
     */
    private View emptyView;
    private TextView tvEmpty;
    private ImageView ivEmpty;

    //获取个人token
    private String token = SPUtils.getString("token", "");
    //获取部门Id值
    private String dapartID = SPUtils.getString("dapartId", "");
    //搜索关键字
    private String keyName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_action_plan_list;
    }

    protected String getParameter() {
        return null;
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    protected void initView() {
        // Must come first: every bound field used below is null until this call fills them.
        ButterKnife.bind(this);

        title_tv.setText("我的部门预算查询");
        left_bar_ll.setOnClickListener(this);
        state_ll.setOnClickListener(this);
        right_bar_ll.setOnClickListener(this);
        right_bar_ll=(LinearLayout)viewHelper.getView(R.id.right_bar_ll);
        right_tv=(TextView)viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.GONE);
        right_tv.setText("");
        condition_title_tv.setText("年份:");
        common_double_bottom_key_et.setHint("预算科目");
        common_double_bottom_search_tv.setOnClickListener(this);

        mAdapter = new TargetListAdapter();
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh takes the same path as the first load, so it also resets the page to 1.
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefreshData);

        setRecyclerViewManager();

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns false here, so the first load happens once in initView and
        // onResume does not reload.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }
    /**
     * Opens a detail screen for the tapped row, but only when that row is a WF_WaitApproval; any
     * other row type returns without action.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        if (!(adapter.getData().get(position) instanceof WF_WaitApproval)) return;
        WF_WaitApproval deedListBean = (WF_WaitApproval) adapter.getData().get(position);
        // Form type 129 goes to the yearly detail screen, every other type to the business detail;
        // a form type that is not a decimal integer makes parseInt throw.
        if (Integer.parseInt(deedListBean.getFormType()) != 129) {
            startApplyDetailActivity(BusinessDetails.class, deedListBean);
        } else {
            startApplyDetailActivity(CompanyYearDetail_WK_Activity.class, deedListBean);
        }

    }
    /**
     * Packs the row's workflow identifiers under fixed keys, with type set to "4", and starts the
     * given screen for result with request code 1001, the same code the add button uses.
     */
    private void startApplyDetailActivity(Class className, WF_WaitApproval bean) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "4");
        bundle.putString("ApplyState", bean.getApplyState());
        bundle.putString("id", bean.getApplyFormID());
        bundle.putString("workflowid", bean.getInsWorkFlowID());
        bundle.putString("insnodeid", bean.getInsNodeID());
        bundle.putString("appuserid", bean.getNoticeUserID());
        bundle.putString("formname", bean.getFormName());
        bundle.putString("formtype", bean.getFormType());
        startActivityForResult(className, 1001, bundle);
    }

    /**
     * 设置列表样式
     */
    private void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.state_ll:
                // The picked value lands in state_tv, whose text getList sends as the year; this
                // branch itself starts no request.
                UIUtils.showYearMonthSelect(this, state_tv);
                break;
            case R.id.right_bar_ll:
                Intent intent = new Intent(this, DeptBudgetApplyAddEdit.class);
                startActivityForResult(intent, 1001);
                break;
            case R.id.common_double_bottom_search_tv:
                // Blank or whitespace-only input clears the filter to an empty keyword; in both
                // cases the list reloads from page 1.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // id matches the one passed to getList: 1 replaces the list, 2 appends a page, 3 fills a
        // selection dialog.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    Object data = response.getData();
                    // Position 0 reads the list field of a budget department list body.
                    List<?> LIST = parseList(response.getData(), 0);
                    actionPlanListBean = (List<WF_WaitApproval>) LIST;
                    if (LIST != null && LIST.size() > 0) {
                        // Advances the cursor only when the refresh returned rows, so an empty
                        // result leaves mPage at 1.
                        mPage++;
                        mAdapter.setNewData(actionPlanListBean);
                    } else {
                        // A null or empty result swaps in an empty list so the empty view shows.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 ends the session: all collected activities are destroyed, login
                    // opens and this screen finishes.
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    List<?> partList = parseList(response.getData(), 0);
                    if (partList != null && partList.size() > 0) {
                        // Appends, marks the load complete, then advances the page; after page 2
                        // arrives, mPage becomes 3.
                        mAdapter.addData(partList);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page tells the adapter there is no more data, so the footer
                        // stops asking, and mPage stays where it was.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Any non-200 code marks the load as failed so the footer can offer a retry,
                    // and this happens before the 103 check may leave the screen.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 3:
                if (response.getCode() == 200) {
                    // Position 1 parses a CountBeanList body; a non-empty list becomes a dialog
                    // whose choice is written to state_tv.
                    List<?> list = parseList(response.getData(), 1);
                    if (list.size() > 0) {
                        UIUtils.showSelectDialog(this, UIUtils.getDiaLog(list), state_tv);
                    } else {
                        UIUtils.showToast("暂无可选择的行动计划类型");
                    }
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only load-more gets extra handling on a failed call; marking it failed lets the footer
        // offer a retry.
        switch (id) {
            case 2:
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner that onRefreshData started when no request can go out.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Refresh done: stops the spinner and turns load-more back on, which onRefreshData
                // had turned off so the two requests do not overlap.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Load-more done: turns pull-to-refresh back on, which onLoadMoreRequested had
                // turned off.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // Resets to page 1 and keeps load-more off until onAfter(1) turns it back on.
        mPage = 1;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }

    private void getList(int id) {
        HashMap<String, String> params = new HashMap<>();
        // The token is read again from preferences for each request instead of using the token
        // field.
        params.put("token", SPUtils.getString("token", ""));
        params.put("searchText", keyName);
        // The year is taken straight from the text state_tv shows.
        params.put("year", state_tv.getText().toString());
        params.put("page", String.valueOf(mPage));
        params.put("type", "0");
        // id travels with the request and comes back to onResponse, onError and onAfter to tell
        // refresh from load-more; type is always "0" here.
        netHelper.getRequest(id, HttpManager.getBudgetCompanyYearList, params, null);
    }

    /**
     * Builds a URL by appending the stored token as a query parameter to the action plan type
     * endpoint.
     */
    public String getActionPlanType(){
        return HttpManager.getActionPlanType +
                "?token=" + token;
    }

    @Override
    public void onLoadMoreRequested() {
        // Turns off pull-to-refresh during load-more so a refresh cannot reset mPage mid-request;
        // onAfter(2) turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        getList(2);
    }
    /**
     * 解析Json
     */
    protected List<?> parseList(String data, int postion) {
        // postion picks the response shape: 0 and 1 unwrap different bean types, and any other
        // value falls through to null.
        switch (postion) {
            case 0:
                BudgetDeptListBean performanceListData = GsonTools.changeGsonToBean(data, BudgetDeptListBean.class);
                return performanceListData.getList();
            case 1:
                CountBeanList countBean = GsonTools.changeGsonToBean(data, CountBeanList.class);
                return countBean.getData();
        }
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // False here, so resuming the screen does not reload the list.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //    内部类，适配器
    private class TargetListAdapter extends BaseQuickAdapter<BudgetTypeNameBean, AutoBaseViewHolder> {
        public TargetListAdapter() {
            // Each row is inflated from the item_comment_list_luo1 layout.
            super(R.layout.item_comment_list_luo1);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, BudgetTypeNameBean item) {
            // Sets the optional row sections on every bind, so a recycled row does not keep
            // another item's section state for these views.
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_three_ll, true);
            helper.setGone(R.id.item_apply_ll, true);
            helper.setGone(R.id.item_top_title_tv_right_data,false);
            helper.setGone(R.id.subordinate_image,false);
            helper.setGone(R.id.item_bottom_one_ll,true);
            // Labels are fixed text and values come from the item: year, month, department name,
            // budget item name, total, remaining amount and remark.
            helper.setText(R.id.item_top_title_tv_data, ("年份："+item.getYear()))
                    .setText(R.id.publish_tv, ("月份："+item.getMonth()))
                    .setText(R.id.item_three_left_tv, ("部门名称："+item.getDepartName()))
                    .setText(R.id.item_apply_title_tv, "预算科目：")
                    .setText(R.id.item_apply_title_tv_data,item.getDepartBudgetTypeName())
                    .setText(R.id.item_center_title_tv, ("预算总额: "))
                    .setText(R.id.item_center_title_tv_data, item.getTotalPrice())
                    .setText(R.id.item_bottom_one_title_tv, ("预算余额: "))
                    .setText(R.id.item_bottom_one_title_tv_data, item.getRemainderPrice())
                    .setText(R.id.item_bottom_left_tv, "备注：")
                    .setText(R.id.item_bottom_right_tv, item.getRemark());
        }
    }
}
