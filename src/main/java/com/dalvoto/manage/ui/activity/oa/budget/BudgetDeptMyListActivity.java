/*
 * Shows a paged, pull-to-refresh list of budget application records from the
 * getBudgetCompanyYearList endpoint, filtered by a keyword and a year picked in the header.
 * onRefreshData resets to page 1 and sends request action 1, whose response replaces the adapter
 * data; reaching the end of the list sends action 2 with the current mPage, whose response is
 * appended. The base class reports each outcome to onResponse, onError and onAfter by that action
 * id, and both paths share mPage, the swipe layout and the adapter's load-more state. Tapping a
 * row opens a detail screen for result, and a RESULT_OK return, an "update_list" EventBus event or
 * a search reloads from page 1.
 */
package com.dalvoto.manage.ui.activity.oa.budget;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.workForm.WF_WaitApproval;
import com.dalvoto.manage.model.bean.OA.workForm.WF_WaitApprovalBean;
import com.dalvoto.manage.model.bean.evenbusBean.CountBeanList;
import com.dalvoto.manage.ui.activity.LoginActivity;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BudgetDeptMyListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.bar_right_tv)
    TextView right_tv;
    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    private BaseQuickAdapter mAdapter;
    /**
     * Page sent in the next request: reset to 1 on refresh and advanced only after a non-empty
     * page arrives, so once the first page loads it already points at page 2.
     */
    private int mPage = 1;
    private int totalPage;
    private View emptyView;
    private TextView tvEmpty;
    private ImageView ivEmpty;
    @BindView(R.id.state_ll)
    LinearLayout state_ll;
    @BindView(R.id.state_tv)
    TextView state_tv;
    @BindView(R.id.condition_title_tv)
    TextView condition_title_tv;
    @BindView(R.id.common_double_bottom_key_et)
    EditText common_double_bottom_key_et;
    private List<WF_WaitApproval> actionPlanListBean;
    /**
     * Read once when the activity object is created; getList reads the stored token again on every
     * request, while getActionPlanType uses this captured value.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Sent as searchText, where an empty string means no keyword filter; it changes only when the
     * search button is pressed, not while typing.
     */
    private String keyName = "";
    @BindView(R.id.common_double_bottom_search_tv)
    TextView common_double_bottom_search_tv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_action_plan_list;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so events reach the activity only while
        // it is alive.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        title_tv.setText("部门预算申请查询");
        left_bar_ll.setOnClickListener(this);
        state_ll.setOnClickListener(this);
        right_bar_ll.setOnClickListener(this);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        // The right bar text is hidden, but right_bar_ll keeps its click handler that opens the
        // new-application screen.
        right_tv.setVisibility(View.GONE);
        right_tv.setText("发起申请");

        condition_title_tv.setText("年份:");
        common_double_bottom_key_et.setHint("输入序列号/标题/申请人");
        common_double_bottom_search_tv.setOnClickListener(this);

        mAdapter = new TargetListAdapter();
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        // The adapter shows this view whenever its data is empty, including after a first page
        // with no rows.
        mAdapter.setEmptyView(emptyView);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Sets the adapter's pre-load threshold to one item, so load more starts only near the end
        // of the list.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // Item taps are caught by a touch listener and forwarded with the adapter position to
        // onItemClickListener.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                BudgetDeptMyListActivity.this.onItemClickListener(adapter, view, position);
            }
        });


        // isRefreshEveryTime returns false here, so the first page is requested once during view
        // setup.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(String event) {
        if (!TextUtils.isEmpty(event)) {
            // A null or empty event is skipped by isEmpty; any string other than update_list is
            // ignored.
            if (event.equals("update_list")) {
                onRefreshData();
            }
        }
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1001 is shared by the detail screens and the new-application screen, so a
        // RESULT_OK from any of them reloads from page 1; other result codes leave the list as it
        // is.
        if (1001 == requestCode) {//添加回执
            if (resultCode == RESULT_OK) {
                onRefreshData();
            }
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {

        Bundle bundle = new Bundle();
        WF_WaitApproval wf_waitApproval = (WF_WaitApproval) adapter.getData().get(position);

        // formType must be a numeric string, or parseInt throws NumberFormatException; "129" opens
        // CompanyYearDetail_WK_Activity and, for example, "130" opens BusinessDetails.
        if(Integer.parseInt(wf_waitApproval.getFormType())!=129){
            startApplyDetailActivity(BusinessDetails.class,wf_waitApproval);
        }else{

            startApplyDetailActivity(CompanyYearDetail_WK_Activity.class,wf_waitApproval);
        }
    }
    //跳转审批详情
    private void startApplyDetailActivity(Class clazz, WF_WaitApproval approval) {
        // Every extra is a string and type is fixed at "2"; starting with code 1001 routes the
        // screen's result back to onActivityResult.
        Bundle bundle = new Bundle();
        bundle.putString("type", "2");
        bundle.putString("ApplyState", approval.getApplyState());
        bundle.putString("id", approval.getApplyFormID());
        bundle.putString("workflowid", approval.getInsWorkFlowID()); //工作流实例ID
        bundle.putString("insnodeid", approval.getInsNodeID());// 工作流节点实例ID
        bundle.putString("appuserid", approval.getNoticeUserID()); //用户ID
        bundle.putString("formname", approval.getFormName());
        bundle.putString("formtype",approval.getFormType());
        startActivityForResult(clazz, 1001, bundle);
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    private void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_bottom_search_tv://搜索按钮监听
                // The trimmed text becomes the keyword, so input of only spaces clears the filter;
                // a search always restarts at page 1 with the year currently shown.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.state_ll://年份选择
                // Nothing here reloads the list; the year shown in state_tv is read by getList on
                // the next refresh or search.
                UIUtils.showYearSelect(this, state_tv);
                break;
            case R.id.left_bar_ll://返回按钮
                finish();
                break;
            case R.id.right_bar_ll://发起申请
                startActivityForResult(new Intent(this, DeptBudgetApplyAddEdit.class), 1001);
                break;
            default:
                break;

        }
    }

    @Override
    protected void onResponse(BaseResponse baseResponse, int actionId) {
        switch (actionId) {
            case 1:
                // First-page success: a non-empty result replaces the data and moves mPage from 1
                // to 2, while a null or empty one installs an empty list so the empty view
                // appears.
                if (baseResponse.getCode() == 200) {
                    baseResponse.getData();
                    List<WF_WaitApproval> list = (List<WF_WaitApproval>) parseList(baseResponse.getData(), 0);
                    actionPlanListBean = list;
                    if (null != list && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(actionPlanListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<WF_WaitApproval>());
                    }
                } else {
                    isNotTwohundred(baseResponse);
                    // Code 103 is treated as an expired login: all collected activities are
                    // destroyed, the login screen opens with a toast and this screen finishes.
                    if (baseResponse.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                if (baseResponse.getCode() == 200) {
                    List<WF_WaitApproval> listBeans = (List<WF_WaitApproval>) parseList(baseResponse.getData(), 0);
                    // Next-page success appends the rows and advances mPage; an empty page marks
                    // the end, so the adapter stops requesting more.
                    if (listBeans != null && listBeans.size() > 0) {
                        mAdapter.addData(listBeans);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(baseResponse);
                    // Any non-200 code marks the load-more as failed before the 103 check.
                    mAdapter.loadMoreFail();
                    if (baseResponse.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 3:
                if (baseResponse.getCode() == 200) {
                    // Action 3 parses the data as CountBeanList and offers its entries in a dialog
                    // that writes the choice into state_tv.
                    List<?> typeList = parseList(baseResponse.getData(), 1);
                    if (typeList.size() > 0) {
                        UIUtils.showSelectDialog(this, UIUtils.getDiaLog(typeList), state_tv);
                    } else {
                        UIUtils.showToast("暂无可选择的行动计划类型");
                    }
                } else {
                    if (baseResponse.getCode() == 103) {
                        UIUtils.showToast(baseResponse.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(baseResponse.getDes());
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int actionId) {
        super.onError(call, e, actionId);
        // Only a failed next-page request needs extra handling here: the load-more footer switches
        // to its failed state.
        if (2 == actionId) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner left running by a refresh that could not be sent.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int actionId) {
        super.onAfter(actionId);
        // After action 1 the spinner stops and load more is enabled again, after onRefreshData
        // disabled it; after action 2 pull-to-refresh is enabled again, after onLoadMoreRequested
        // disabled it, so a refresh and a load-more do not overlap.
        switch (actionId) {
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
    public void onRefreshData() {
        // Paging is reset and load more disabled before the request, so no next-page response
        // appends to the list being replaced.
        mPage = 1;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }

    private void getList(int resultId) {
        HashMap<String, String> param = new HashMap<>();
        param.put("token", SPUtils.getString("token", ""));
        param.put("searchText", keyName);
        // While state_tv reads the 请选择 prompt the year is sent empty; otherwise its text is sent
        // as the year.
        param.put("year", !state_tv.getText().toString().equals("请选择") ? state_tv.getText().toString() : "");
        param.put("page", String.valueOf(mPage));
        param.put("type", "1");
        // resultId comes back as the action id in onResponse, onError and onAfter: 1 for the first
        // page, 2 for the next page.
        netHelper.getRequest(resultId, HttpManager.getBudgetCompanyYearList, param, null);
    }

    public String getActionPlanType() {
        return HttpManager.getActionPlanType + "?token=" + token;

    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh stays disabled while the next page loads, until onAfter handles action
        // 2.
        mSwipeRefreshLayout.setEnabled(false);
        getList(2);
    }

    /**
     * Action 0 parses a WF_WaitApprovalBean and action 1 a CountBeanList, returning the wrapper's
     * data list; any other action returns null.
     */
    protected List<?> parseList(String string, int action) {
        switch (action) {
            case 0:
                return GsonTools.changeGsonToBean(string, WF_WaitApprovalBean.class).getData();
            case 1:
                return GsonTools.changeGsonToBean(string, CountBeanList.class).getData();
            default:
                return null;
        }
    }

    private class TargetListAdapter extends BaseQuickAdapter<WF_WaitApproval, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo1);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, WF_WaitApproval item) {
            helper.setTextColor(R.id.item_top_title_tv_data,getResources().getColor(R.color.black));
            // With BaseQuickAdapter's setGone, true keeps a view visible and false hides it: the
            // right top data is hidden, and the serial-number row shows only when the item has a
            // serial number.
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_three_ll, true);
            helper.setGone(R.id.item_apply_ll, true);
            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_bottom_one_ll, true);
            helper.setGone(R.id.item_center_ll, !TextUtils.isEmpty(item.getSerialNum()));


            String state = "";
            // ApplyState codes map to a label and status color: 2 under approval, 3 passed, 4
            // returned, 5 rejected, 6 withdrawn; any other code leaves the label empty and sets no
            // status color.
            if (item.getApplyState().equals("3")) {
                helper.setTextColor(R.id.item_apply_title_tv_data,getResources().getColor(R.color.green_text));
                state = "通过";
            } else if (item.getApplyState().equals("4")) {
                helper.setTextColor(R.id.item_apply_title_tv_data,getResources().getColor(R.color.orange_text));
                state = "退回";
            } else if (item.getApplyState().equals("5")) {
                helper.setTextColor(R.id.item_apply_title_tv_data,getResources().getColor(R.color.read_ff));
                state = "拒绝";
            } else if (item.getApplyState().equals("2")) {
                helper.setTextColor(R.id.item_apply_title_tv_data,getResources().getColor(R.color.yellow_text));
                state = "审批中";
            }else if(item.getApplyState().equals("6")){
                helper.setTextColor(R.id.item_apply_title_tv_data,getResources().getColor(R.color.blue_main_color));
                state = "已撤销";
            }


            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-DD HH:mm");
            Date date = new Date(System.currentTimeMillis());
            // The title, year, total cost, status, serial number, department, applicant and apply
            // time are shown with label prefixes; the time is shown as the item's applyTime
            // string.
            helper.setText(R.id.item_top_title_tv_data, "标题：" + item.getTitle())
                    .setText(R.id.publish_tv, "年份：" + item.getYear())
                    .setText(R.id.item_three_left_tv, "总费用：" + item.getTotalPrice())
                    .setText(R.id.item_apply_title_tv, "审批状态：")
                    .setText(R.id.item_apply_title_tv_data, state)
                    .setText(R.id.item_center_title_tv,"序列号: ")
                    .setText(R.id.item_center_title_tv_data,item.getSerialNum())
                    .setText(R.id.item_bottom_one_title_tv, "申请部门: ")
                    .setText(R.id.item_bottom_one_title_tv_data, item.getDepartName())
                    .setText(R.id.item_bottom_left_tv, item.getEmployeeName() + "  ")
                    .setTextColor(R.id.item_bottom_left_tv,getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_bottom_right_tv, item.getApplyTime())
                    .setTextColor(R.id.item_bottom_right_tv,getResources().getColor(R.color.list_bottom))
            ;
        }
    }

    /**
     * Adds nothing to the base class, so the list is not reloaded on resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
}
