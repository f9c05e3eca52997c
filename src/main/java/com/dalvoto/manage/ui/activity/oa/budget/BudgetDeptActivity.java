/*
 * Shows a paged list of department monthly budget records that can be filtered by year-month,
 * department and a budget-subject keyword. initView wires the views and adapter and starts the
 * first load. onRefreshData resets the page and sends request 1, and onLoadMoreRequested sends
 * request 2 for the current page; onResponse and onAfter route results by that id. The filters are
 * read only when a request is built: year-month from a text view, the keyword from the last search
 * tap, and the department id from a DeptEvb event. mPage is shared by both request paths and moves
 * forward only after a non-empty page arrives.
 */
package com.dalvoto.manage.ui.activity.oa.budget;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.workForm.WF_WaitApproval;
import com.dalvoto.manage.model.bean.evenbusBean.CountBeanList;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.oa.budget.bean.BudgetDeptListBean;
import com.dalvoto.manage.ui.activity.oa.budget.bean.BudgetTypeNameBean;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 部门预算
 */

public class BudgetDeptActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * Next page number to request. It is reset to 1 on refresh and incremented after each
     * non-empty page, so after the first page loads, load-more asks for page 2.
     */
    private int mPage = 1;
    private View emptyView;
    private ImageView ivEmpty;
    private TextView tvEmpty;
    private BaseQuickAdapter mAdapter;
    /**
     * This token is read once when the activity is constructed and is used only by
     * getActionPlanType; getList reads the token again for each request.
     */
    private String token = SPUtils.getString("token", "");
    private EditText keyName_et;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private LinearLayout check_bottom_ll;
    private TextView search_keyname_tv;
    private TextView check_top_left_tv;
    private TextView check_top_right_tv;
    /**
     * Sent as searchText. It changes only when the search button is tapped, so typing alone does
     * not alter the query.
     */
    private String keyName = "";

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.common_double_bottom_key_et)
    EditText common_double_bottom_key_et;
    @BindView(R.id.bar_right_tv)
    TextView right_tv;
    @BindView(R.id.common_double_bottom_search_tv)
    TextView common_double_bottom_search_tv;
    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.title_tv)
    TextView title_tv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_audit_list;
    }


    @Override
    protected void initView() {
        // Binding must come first because the @BindView fields are used just below. Registering
        // with EventBus lets getEventBus receive the department picked on the selection screen.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        title_tv.setText("部门预算查询");
        left_bar_ll.setOnClickListener(this);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.GONE);
        right_tv.setText("");
        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);
        // The left cell becomes the year-month picker and the right cell the department picker;
        // their texts feed getList.
        check_top_left_tv.setHint("年月");
        check_top_right_tv.setHint("部门");
        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("预算科目");
        mAdapter = new TargetListAdapter();
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // The view is inflated with the swipe layout as parent only for layout params, without
        // attaching it; the adapter shows it whenever the list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefreshData();
            }
        });
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // isRefreshEveryTime is false here, so the first load happens once in initView rather than
        // on each onResume.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Opens a detail screen for the tapped row. Integer.parseInt throws NumberFormatException if
     * the form type is not numeric. Type 132 opens CompanyBudgtManageDetail, and any other value
     * opens BusinessDetails.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();

        WF_WaitApproval wf_waitApproval = (WF_WaitApproval) adapter.getData().get(position);
        int formType = Integer.parseInt(wf_waitApproval.getFormType());
        switch (formType) {
            case 132:
                startApplyDetailActivity(CompanyBudgtManageDetail.class, wf_waitApproval);
                break;
            default://通用
                startApplyDetailActivity(BusinessDetails.class, wf_waitApproval);
                break;
        }
    }

    /**
     * Copies the approval's ids and state into a bundle with a fixed type of "4", then starts the
     * screen with request code 1001.
     */
    private void startApplyDetailActivity(Class clazz, WF_WaitApproval wf_WaitApproval) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "4");
        bundle.putString("ApplyState", wf_WaitApproval.getApplyState());
        bundle.putString("id", wf_WaitApproval.getApplyFormID());
        bundle.putString("workflowid", wf_WaitApproval.getInsWorkFlowID());
        bundle.putString("insnodeid", wf_WaitApproval.getInsNodeID());
        bundle.putString("appuserid", wf_WaitApproval.getNoticeUserID());
        bundle.putString("formname", wf_WaitApproval.getFormName());
        bundle.putString("formtype", wf_WaitApproval.getFormType());
        startActivityForResult(clazz, 1001, bundle);
    }

    private void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                Intent intent = new Intent(this, DeptBudgetApplyAddEdit.class);
                startActivityForResult(intent, 1001);
                break;
            case R.id.common_double_bottom_search_tv:
                // Blank input clears the keyword, so the search runs without a subject filter.
                // Either way the list reloads from page 1.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.common_double_top_left_ll:
                // Only writes the chosen year-month into the text view; it takes effect on the
                // next search or refresh.
                UIUtils.showYearMonthSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:

                // The chosen department comes back through a DeptEvb posted on EventBus and
                // handled in getEventBus, not as an activity result.
                bundle.putString("NUMBER", "");
                bundle.putString("position", "");
                bundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, bundle);
                break;


        }

    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // The selection is applied only on API 24 or higher; on older devices dapartID and the
        // label keep their previous values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            check_top_right_tv.setText(deptEvb.getDeptName());

            dapartID = deptEvb.getDeptId();
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner so a pull-to-refresh started without a network does not keep spinning.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {

        switch (id) {
            case 1://部门预算列表
                if (response.getCode() == 200) {
                    response.getData();
                    // Page 1 replaces the whole list. For a non-empty result mPage goes from 1 to
                    // 2; a null or empty result sets an empty list so the empty view appears.
                    List<BudgetTypeNameBean> p = (List<BudgetTypeNameBean>) parseList(response.getData(), 0);
                    actionPlanListBean = p;
                    if (p != null && p.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(actionPlanListBean);
                    } else
                        mAdapter.setNewData(new ArrayList());
                } else {
                    // The base class handles any non-200 code. Code 103 closes every activity and
                    // sends the user back to login.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            // Load-more appends the new page and calls loadMoreComplete so a further page can be
            // requested; an empty page calls loadMoreEnd, which stops further load-more calls.
            case 2://加载更多
                if (response.getCode() == 200) {
                    List<?> p = parseList(response.getData(), 0);
                    if (p != null && p.size() > 0) {
                        mAdapter.addData(p);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else
                        mAdapter.loadMoreEnd();
                } else {
                    isNotTwohundred(response);
                    // Marking the load as failed lets the user retry the same page, because mPage
                    // was not advanced.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            // Parses with index 1 (CountBeanList) and only warns when the list is empty.
            case 3://获取行动计划类型
                if (response.getCode() == 200) {
                    if (parseList(response.getData(), 1).size() <= 0) {
                        UIUtils.showToast("暂无可选择的行动计划类型");
                    }
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else UIUtils.showToast(response.getDes());

                break;
            default:
                break;
        }

    }

    /**
     * Only load-more errors need adapter state reset; other ids are left to the base class.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        if (id == 2)
            mAdapter.loadMoreFail();
    }


    /**
     * Called after each request whether it succeeded or failed. For id 1 it stops the spinner and
     * re-enables load-more, which onRefreshData disabled. For id 2 it re-enables pull-to-refresh,
     * which onLoadMoreRequested disabled, so the two paths never overlap.
     */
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
            default:
                break;
        }

    }


    /**
     * Disabling load-more during a refresh keeps a page-2 request from mixing with the fresh page
     * 1.
     */
    @Override
    public void onRefreshData() {
        mPage = 1;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }

    /**
     * 部门预算
     *
     * @param requrstId
     */
    private void getList(int requrstId) {
        // Every filter is read at call time. yearMonth is the picker's trimmed text, dapartID
        // stays "" until a department event arrives, and type is fixed at "1". The request id
        // decides which onResponse branch handles the reply.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("searchText", keyName);
        map.put("yearMonth", check_top_left_tv.getText().toString().trim());
        map.put("dapartID", dapartID);
        map.put("page", String.valueOf(mPage));
        map.put("type", "1");
        netHelper.getRequest(requrstId, HttpManager.getBudgetDepartMonthRecordList_list, map, null);

    }

    /**
     * 获取行动计划类型
     */
    public String getActionPlanType() {
        // Builds a URL from the token captured at construction, appended as-is.
        return HttpManager.getActionPlanType + "?token=" + token;
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled so a refresh cannot reset mPage while this page is loading;
        // onAfter re-enables it for id 2.
        mSwipeRefreshLayout.setEnabled(false);
        getList(2);

    }


    protected String getParameter() {
        return null;
    }

    /**
     * Index 0 reads the list from a BudgetDeptListBean, index 1 reads the data from a
     * CountBeanList, and any other index returns null.
     */
    protected List<?> parseList(String data, int index) {
        switch (index) {
            case 0:
                return GsonTools.changeGsonToBean(data, BudgetDeptListBean.class).getList();
            case 1:
                return GsonTools.changeGsonToBean(data, CountBeanList.class).getData();
            default:
                return null;
        }
    }

    /**
     * Returning false means onResume does not reload. An override returning true would reload on
     * every resume and skip the initial load in initView.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Holds the most recent page-1 result, replaced on each successful refresh.
     */
    private List<BudgetTypeNameBean> actionPlanListBean;
    /**
     * Empty until a DeptEvb arrives; sent unchanged as the dapartID parameter.
     */
    private String dapartID ="";

    /**
     * Renders each BudgetTypeNameBean into a shared item layout that is reused by other lists, so
     * the unneeded sections are toggled per row.
     */
    private class TargetListAdapter extends BaseQuickAdapter<BudgetTypeNameBean, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo1);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, BudgetTypeNameBean item) {
            // setGone(id, true) shows a view and false hides it. The two, three, apply and
            // bottom-one rows are shown, while the right-side date and the subordinate image are
            // hidden. The remaining text views then get year, month, department, subject, total,
            // remainder and remark, each with its label.
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_three_ll, true);
            helper.setGone(R.id.item_apply_ll, true);
            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.subordinate_image, false);
            helper.setGone(R.id.item_bottom_one_ll, true);
            helper.setText(R.id.item_top_title_tv_data, "年份：" + item.getYear())
                    .setText(R.id.publish_tv, "月份：" + item.getMonth())
                    .setText(R.id.item_three_left_tv, "部门名称：" + item.getDepartName())
                    .setText(R.id.item_apply_title_tv, "预算科目：")
                    .setText(R.id.item_apply_title_tv_data, item.getDepartBudgetTypeName())
                    .setText(R.id.item_center_title_tv, "预算总额: ")
                    .setText(R.id.item_center_title_tv_data, item.getTotalPrice())
                    .setText(R.id.item_bottom_one_title_tv, "预算余额: ")
                    .setText(R.id.item_bottom_one_title_tv_data, item.getRemainderPrice())
                    .setText(R.id.item_bottom_left_tv, "备注：")
                    .setText(R.id.item_bottom_right_tv, item.getRemark());
        }
    }

}
