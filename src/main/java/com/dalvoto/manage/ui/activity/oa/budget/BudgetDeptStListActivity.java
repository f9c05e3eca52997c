/*
 * Shows a paged, searchable list of approval records fetched from the
 * getBudgetCompanyYearAdjustList endpoint, filtered by a year and a search text. initView binds
 * the views and builds the adapter. onRefreshData resets the page counter and sends request 1,
 * while scrolling to the end sends request 2 through onLoadMoreRequested. onResponse replaces the
 * list for request 1 and appends for request 2, and onAfter lifts the lock each request set, so
 * refresh and load more never overlap. Tapping a row opens a detail screen with request code 1001;
 * an OK result, or an "update_list" event from EventBus, reloads from page 1.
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

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.workForm.WF_WaitApproval;
import com.dalvoto.manage.model.bean.OA.workForm.WF_WaitApprovalBean;
import com.dalvoto.manage.model.bean.evenbusBean.CountBeanList;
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
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own click listener for the bar buttons, the year picker and the search button, and
 * as the adapter's load more listener.
 */
public class BudgetDeptStListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * Holds the list from the latest page 1 response; later pages are appended to the adapter, not
     * to this list.
     */
    private List<WF_WaitApproval> actionPlanListBean;
    private int totalPage;
    /**
     * Next page number to ask the server for; onRefreshData sets it to 1 and it only grows after a
     * response that held at least one row.
     */
    private int mPage = 1;
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    TextView title_tv;
    TextView right_tv;
    LinearLayout state_ll;
    TextView state_tv;
    TextView condition_title_tv;
    EditText common_double_bottom_key_et;
    TextView common_double_bottom_search_tv;
    private View emptyView;
    private ImageView ivEmpty;
    private TextView tvEmpty;
    /**
     * Read once when the activity is built; getList reads the token again on every request, while
     * getActionPlanType uses this cached copy.
     */
    private String token = SPUtils.getString("token", "");
    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    private BaseQuickAdapter mAdapter;
    protected String getParameter() {
        return null;
    }

    @Override
    protected void initView() {
        // Registers before the first load so that getEventBus can receive events; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        // Must run before any of the bound fields below are touched, or they are still null.
        ButterKnife.bind(this);
        title_tv.setText("部门预算调整申请");
        left_bar_ll.setOnClickListener(this);
        state_ll.setOnClickListener(this);
        // Both top bar views are looked up again through viewHelper with the same ids, replacing
        // what Butter Knife set.
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        right_bar_ll.setOnClickListener(this);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("发起申请");
        condition_title_tv.setText("年份:");
        common_double_bottom_key_et.setHint("输入序列号/标题");
        common_double_bottom_search_tv.setOnClickListener(this);

        mAdapter = new TargetListAdapter();
        mAdapter.openLoadAnimation();
        // Ties load more to mRecyclerView; reaching the end calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // With a size of 1, the next page is requested when the list scrolls to within one item of
        // its end.
        mAdapter.setAutoLoadMoreSize(1);

        //下拉刷新初始化
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A swipe gesture always restarts from page 1 rather than appending.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // When isRefreshEveryTime is true, onResume makes the first load instead, so the list is
        // never fetched twice at start.
        if(!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in initView so the destroyed activity receives no more events.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void getEventBus(String s) {
        // Null or empty strings are ignored; only the exact text "update_list" triggers a reload.
        if (TextUtils.isEmpty(s))
            return;

        if (s.equals("update_list")) {
            onRefreshData();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code for both the detail screens and the new application screen, so
        // an OK return from either reloads the list.
        if (1001 == requestCode && resultCode == RESULT_OK) {
            //刷新数据
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        WF_WaitApproval wfWaitApproval = (WF_WaitApproval) adapter.getData().get(position);

        // formType must be numeric text, or Integer.parseInt throws. 132 opens
        // CompanyBudgtManageDetail, and any other number, e.g. 130, opens BusinessDetails.
        int formType = Integer.parseInt(wfWaitApproval.getFormType());
        if (formType != 132) {
            //业务
            startApplyDetailActivity(BusinessDetails.class, wfWaitApproval);
        } else {
            //预算
            startApplyDetailActivity(CompanyBudgtManageDetail.class, wfWaitApproval);
        }
    }


    /**
     * Packs the row's state and ids into a Bundle under fixed lowercase keys, with "type" always
     * "4", and starts the given detail screen.
     */
    private void startApplyDetailActivity(Class detailClazz, WF_WaitApproval wfWaitApproval) {

        Bundle bundle = new Bundle();

        bundle.putString("type", "4");
        bundle.putString("ApplyState", wfWaitApproval.getApplyState());//状态
        bundle.putString("id", wfWaitApproval.getApplyFormID());
        bundle.putString("workflowid", wfWaitApproval.getInsWorkFlowID());
        bundle.putString("insnodeid", wfWaitApproval.getInsNodeID());
        bundle.putString("appuserid", wfWaitApproval.getNoticeUserID());
        bundle.putString("formname", wfWaitApproval.getFormName());
        bundle.putString("formtype", wfWaitApproval.getFormType());
        // Started for a result with 1001 so that onActivityResult can reload when the detail
        // screen returns OK.
        startActivityForResult(detailClazz, 1001, bundle);
    }

    private void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * Binds one record to the shared item layout, hiding the rows this list doesn't use.
     */
    private class TargetListAdapter extends BaseQuickAdapter<WF_WaitApproval, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo1);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, WF_WaitApproval item) {
            String textstring = "";
            helper.setTextColor(R.id.item_top_title_tv_data,
                    getResources().getColor(R.color.black));

            // In setGone the second argument true shows the view and false hides it. So the right
            // title is hidden, and the serial number row appears only when the serial number is
            // not empty.
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_three_ll, true);
            helper.setGone(R.id.item_apply_ll, true);
            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_bottom_one_ll, true);
            helper.setGone(R.id.item_center_ll, !TextUtils.isEmpty(item.getSerialNum()));
            // States "2" to "6" each get a label and a colour; any other code leaves the label
            // empty.
            if (item.getApplyState().equals("3")) {
                textstring = "通过";
                helper.setTextColor(R.id.item_apply_title_tv_data,
                        getResources().getColor(R.color.green_text));
            } else if (item.getApplyState().equals("4")) {
                textstring = "退回";
                helper.setTextColor(R.id.item_apply_title_tv_data,
                        getResources().getColor(R.color.orange_text));
            } else if (item.getApplyState().equals("5")) {
                textstring = "拒绝";
                helper.setTextColor(R.id.item_apply_title_tv_data,
                        getResources().getColor(R.color.read_ff));
            } else if (item.getApplyState().equals("2")) {
                textstring = "审批中";
                helper.setTextColor(R.id.item_apply_title_tv_data,
                        getResources().getColor(R.color.yellow_text));
            } else if (item.getApplyState().equals("6")) {
                textstring = "已撤销";
                helper.setTextColor(R.id.item_apply_title_tv_data,
                        getResources().getColor(R.color.blue_main_color));
            }

            String timeStringSave = "yyyy-MM-DD HH:mm";
            SimpleDateFormat sdf = new SimpleDateFormat(timeStringSave);
            Date currentTime = new Date(System.currentTimeMillis());

            // The setters are chained because each returns the same holder; the serial number text
            // is set even when its row is hidden.
            helper.setText(R.id.item_top_title_tv_data, "标题：" + item.getTitle())
                    .setText(R.id.publish_tv, "年份：" + item.getYear())
                    .setText(R.id.item_three_left_tv, "总费用：" + item.getTotalPrice())
                    .setText(R.id.item_apply_title_tv, "审批状态：")
                    .setText(R.id.item_apply_title_tv_data, textstring)
                    .setText(R.id.item_center_title_tv, "序列号: ")
                    .setText(R.id.item_center_title_tv_data, item.getSerialNum())
                    .setText(R.id.item_bottom_one_title_tv, "申请部门: ")
                    .setText(R.id.item_bottom_one_title_tv_data, item.getDepartName())
                    .setText(R.id.item_bottom_left_tv, item.getEmployeeName() + "  ")
                    .setTextColor(R.id.item_bottom_left_tv,
                            getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_bottom_right_tv, item.getApplyTime())
                    .setTextColor(R.id.item_bottom_right_tv,
                            getResources().getColor(R.color.list_bottom));

        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.right_bar_ll:
                intent = new Intent(this, CommpanyBudgetApplyAddEdit.class);
                startActivityForResult(intent, 1001);
                break;
            case R.id.state_ll:
                UIUtils.showYearSelect(this, state_tv);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_bottom_search_tv:
                // Blank or whitespace-only input clears the filter to ""; otherwise the trimmed
                // text becomes keyName. Either way the list reloads from page 1.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;

        }
    }

    /**
     * Current search filter sent as searchText; only the search button changes it.
     */
    private String keyName = "";

    @Override
    protected void onResponse(BaseResponse response, int requestID) {
        // Read once up front for cases 2 and 3; case 1 reads the same value again.
        String result = response.getData();
        switch (requestID) {
            // Request 1 is a first page load and replaces whatever the adapter held.
            case 1:
                if (response.getCode() == 200) {
                    result = response.getData();
                    List<?> list = parseList(result, 0);
                    actionPlanListBean = (List<WF_WaitApproval>) list;
                    if (null != list && list.size() > 0) {
                        // Moves to the next page. For example, a refresh asks for page 1 and
                        // success sets mPage to 2; a non-empty load more then sets it to 3.
                        mPage++;
                        mAdapter.setNewData(actionPlanListBean);
                    } else {

                        // An empty or null result installs a fresh empty list, so the adapter
                        // shows emptyView instead of stale rows.
                        mAdapter.setNewData(new ArrayList<WF_WaitApproval>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every activity through ActivityCollector, opens
                    // LoginActivity and shows a toast.
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }

                break;
            // Request 2 appends a page; an empty page calls loadMoreEnd so no further pages are
            // asked for, and mPage stays the same.
            case 2:
                if (response.getCode() == 200) {
                    List<?> actionPlanListBeanTemp = parseList(result, 0);
                    if (null != actionPlanListBeanTemp && actionPlanListBeanTemp.size() > 0) {
                        mAdapter.addData(actionPlanListBeanTemp);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else
                        mAdapter.loadMoreEnd();
                } else {
                    isNotTwohundred(response);
                    // Any non-200 code marks this load more as failed before the 103 check may
                    // also send the user to login.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            // Request 3 parses with type 1 into CountBeanList and offers the items in a dialog
            // that writes into state_tv; an empty list only shows a toast.
            case 3:
                if (response.getCode() == 200) {
                    List<?> list = parseList(result, 1);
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
    protected void onError(Call call, Exception e, int requestID) {
        super.onError(call, e, requestID);
        // Only request 2 needs adapter cleanup here, so the load more footer leaves its loading
        // state.
        switch (requestID) {
            case 1:
                break;
            case 2:
                mAdapter.loadMoreFail();
                break;
            case 3:
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner when there is no network, so it doesn't keep spinning with no
        // request running.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int requestID) {
        super.onAfter(requestID);
        // Lifts the lock each request set: request 1 stops the spinner and turns load more back
        // on, and request 2 turns swipe refresh back on.
        switch (requestID) {
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
            case 3:
                break;
        }
    }

    @Override
    public void onRefreshData() {
        mPage = 1;
        // Load more is off during a refresh, so a page request can't land between the page reset
        // and the new first page.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }

    /**
     * Builds the query from the fresh token, keyName, the year shown in state_tv and mPage; the
     * request id decides how onResponse handles the reply.
     */
    private void getList(int requestID) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        params.put("searchText", keyName);
        // The placeholder text "请选择" means no year was picked and is sent as an empty year.
        params.put("year", !state_tv.getText().toString().equals("请选择") ? state_tv.getText().toString() : "");
        params.put("page", String.valueOf(mPage));
        params.put("type", "0");
        netHelper.getRequest(requestID, HttpManager.getBudgetCompanyYearAdjustList, params, null);
    }

    public String getActionPlanType() {
        // Appends the cached token as the only query parameter of the getActionPlanType URL.
        return HttpManager.getActionPlanType + "?" + "token=" + token;
    }

    @Override
    public void onLoadMoreRequested() {
        // Swipe refresh stays off until onAfter sees request 2 finish, so a refresh can't reset
        // mPage in the middle of a page load.
        mSwipeRefreshLayout.setEnabled(false);

        getList(2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_action_plan_list;
    }

    /**
     * Type 0 parses the JSON into WF_WaitApprovalBean and type 1 into CountBeanList, returning
     * each wrapper's data list; any other type returns null.
     */
    protected List<?> parseList(String strResult, int type) {
        switch (type) {
            case 0:
                return GsonTools.changeGsonToBean(strResult, WF_WaitApprovalBean.class).getData();
            case 1:
                return GsonTools.changeGsonToBean(strResult, CountBeanList.class).getData();
            default:
                return null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A true isRefreshEveryTime reloads from page 1 on every resume, including the first one.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Hook for subclasses; returning true moves the initial load from initView to onResume and
     * repeats it each time the screen resumes.
     */
    protected boolean isRefreshEveryTime(){
        return false;
    }
}
