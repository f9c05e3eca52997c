/*
 * Shows a searchable, paged list of budget adjustment records and opens a detail screen for the
 * one tapped. getList sends the search text, the year shown in state_tv and mPage as a GET
 * request, and the request id comes back to onResponse. Id 1 replaces the list (refresh) and id 2
 * appends a page (load more). onAfter re-enables whichever control the other path turned off.
 * Swipe, the search button, an "update_list" event on EventBus, or an OK result for request code
 * 1001 all restart the load from page 1.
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

public class BudgetDeptMyTjListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        View.OnClickListener {
    /**
     * The generated view binder fills these package-private fields, and they are null after
     * unbind.
     */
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
    private BaseQuickAdapter mAdapter;
    /**
     * Set only from first-page responses; pages added by load-more are not stored here.
     */
    private List<WF_WaitApproval> actionPlanListBean;
    /**
     * The next page to request. Example: a refresh asks for page 1 and a non-empty reply sets this
     * to 2, then a load-more asks for 2 and sets it to 3.
     */
    private int mPage = 1;
    private int totalPage;
    private TextView tvEmpty;
    private View emptyView;
    private ImageView ivEmpty;
    /**
     * Read once when the activity is built and used only by getActionPlanType; getList reads the
     * token again on every request.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Changes only when search is tapped, so text typed but not submitted does not affect the
     * query.
     */
    private String keyName = "";

    @Override

    protected void initView() {
        // Paired with the unregister in onDestroy so the bus stops delivering events to this
        // activity once it is gone.
        EventBus.getDefault().register(this);
        // Must run before any bound field is used below, or those fields are still null.
        ButterKnife.bind(this);
        title_tv.setText("部门预算调剂申请查询");
        left_bar_ll.setOnClickListener(this);
        state_ll.setOnClickListener(this);
        // Replaces the two bound bar references with lookups through viewHelper for the same IDs.
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.GONE);
        right_tv.setText("发起申请");
        condition_title_tv.setText("年份:");
        common_double_bottom_key_et.setHint("输入序列号");
        common_double_bottom_search_tv.setOnClickListener(this);
        mAdapter = new TargetListAdapter();
        mAdapter.openLoadAnimation();
        // Ties load-more to this recycler; reaching the end calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more fires when the list is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefreshData);
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // By default the first load happens here once; when the hook returns true, onResume does
        // it instead, so the two never both run.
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
    public void getEventBus(String str) {
        // Only the exact "update_list" message reloads the list; any other string is ignored.
        if (!TextUtils.isEmpty(str) && str.equals("update_list")) {
            onRefreshData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both detail screens and the apply screen use request code 1001, and an OK result from
        // any of them reloads from page 1.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                onRefreshData();
            }
        }
    }

    protected void onItemClickListener(BaseQuickAdapter mAdapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The position indexes the adapter's current data, which includes pages appended by
        // load-more.
        final WF_WaitApproval item = (WF_WaitApproval) mAdapter.getData().get(position);
        // Form type 131 opens CompanyBudgtSettingDetail and any other type opens BusinessDetails;
        // a non-numeric form type makes parseInt throw.
        if (Integer.parseInt(item.getFormType()) != 131) {
            startApplyDetailActivity(BusinessDetails.class, item);
        } else {
            startApplyDetailActivity(CompanyBudgtSettingDetail.class, item);
        }

    }

    /**
     * Passes the record's ids and state as string extras with a fixed type of "2". Using code 1001
     * means an OK result refreshes the list.
     */
    private void startApplyDetailActivity(Class clazz, WF_WaitApproval item) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "2");
        bundle.putString("ApplyState", item.getApplyState());
        bundle.putString("id", item.getApplyFormID());
        bundle.putString("workflowid", item.getInsWorkFlowID());
        bundle.putString("insnodeid", item.getInsNodeID());
        bundle.putString("appuserid", item.getNoticeUserID());
        bundle.putString("formname", item.getFormName());
        bundle.putString("formtype", item.getFormType());
        startActivityForResult(clazz, 1001, bundle);
    }


    private void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_bottom_search_tv:
                // Whitespace-only input clears the filter; otherwise the trimmed text is used, so
                // " A1 " searches for "A1".
                if (!common_double_bottom_key_et.getText().toString().trim().equals(""))
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                else
                    keyName = "";
                onRefreshData();
                break;
            case R.id.right_bar_ll:
                Intent intent = new Intent(this, DeptBudgetApplyAddEdit.class);
                startActivityForResult(intent, 1001);
                break;
            case R.id.state_ll:
                // The picker only writes the year into state_tv; the new year is sent on the next
                // search or refresh.
                UIUtils.showYearSelect(this, state_tv);
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int resultId) {
        // resultId is the `what` passed to getList: 1 for a refresh, 2 for load-more. Case 3
        // parses a CountBeanList and shows a picker.
        switch (resultId) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    List<?> list = parseList(response.getData(), 0);
                    actionPlanListBean = (List<WF_WaitApproval>) list;
                    // A non-empty first page replaces the adapter data and moves mPage to 2. An
                    // empty list is set so the empty view shows.
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(actionPlanListBean);
                    } else
                        //设置空布局
                        mAdapter.setNewData(new ArrayList<>());
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every activity in ActivityCollector and sends the user to
                    // the login screen.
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
                    List<?> list = parseList(response.getData(), 0);
                    // A non-empty page is appended and the footer is reset. An empty page calls
                    // loadMoreEnd, which stops further load-more requests.
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else
                        mAdapter.loadMoreEnd();
                } else {
                    isNotTwohundred(response);
                    // mPage is not advanced on failure, so a retry from the footer asks for the
                    // same page again.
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
                    List<?> list = parseList(response.getData(), 1);
                    // An empty list shows a message instead of an empty dialog.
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
        // Only load-more failures reset the footer; a failed refresh has no footer to reset.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner that onRefreshData started, since no reply will arrive.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Id 1 stops the spinner and turns load-more back on after onRefreshData disabled it. Id 2
        // re-enables the swipe that onLoadMoreRequested disabled. This keeps a refresh and a
        // load-more from overlapping.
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
    public void onRefreshData() {
        // Resetting the page and turning off load-more first keeps a pending load-more from
        // appending to the new page 1.
        mPage = 1;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }

    private void getList(int what) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("searchText", keyName);
        // The placeholder text means no year has been chosen, so an empty year is sent.
        map.put("year", state_tv.getText().toString().equals("请选择") ? "" : state_tv.getText().toString());
        map.put("page", String.valueOf(mPage));
        map.put("type", "1");
        // `what` becomes the request id that onResponse, onError and onAfter switch on.
        netHelper.getRequest(what, HttpManager.getCostAdjustList, map, null);
    }

    public String getActionPlanType() {
        return HttpManager.getActionPlanType + "?token=" + token;
    }

    @Override

    public void onLoadMoreRequested() {
        // Blocks a swipe refresh while a page is loading; onAfter(2) turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        getList(2);
    }


    /**
     * Mode 0 reads the record list and mode 1 reads a CountBeanList; any other mode returns null.
     */
    protected List<?> parseList(String data, int what) {
        switch (what) {
            case 0:
                WF_WaitApprovalBean bean = GsonTools.changeGsonToBean(data, WF_WaitApprovalBean.class);
                return bean.getData();
            case 1:
                CountBeanList countBeanList = GsonTools.changeGsonToBean(data, CountBeanList.class);
                return countBeanList.getData();


        }
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only for subclasses that override the hook to return true.
        if (isRefreshEveryTime())
            onRefreshData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_action_plan_list;
    }

    protected String getParameter() {
        return null;
    }

    /**
     * 是否需要每次都刷新
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * Binds each record into the shared item layout, showing some of its rows and hiding the rest.
     */
    private class TargetListAdapter extends BaseQuickAdapter<WF_WaitApproval, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo1);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, WF_WaitApproval item) {

            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            // For these setGone calls, true shows the view and false hides it; the serial-number
            // row shows only when the serial is non-empty.
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_three_ll, false);
            helper.setGone(R.id.item_apply_ll, true);//审批状态
            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_bottom_one_ll, true);
            helper.setGone(R.id.item_center_ll, !TextUtils.isEmpty(item.getSerialNum()));

            String str = "";
            // States 2 to 6 each get their own label and color; any other state leaves the label
            // empty and sets no color.
            if (item.getApplyState().equals("3")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.green_text));


                str = "通过";
            } else if (item.getApplyState().equals("4")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.orange_text));

                str = "退回";
            } else if (item.getApplyState().equals("5")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.read_ff));
                str = "拒绝";
            } else if (item.getApplyState().equals("2")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.yellow_text));
                str = "审批中";
            } else if (item.getApplyState().equals("6")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.blue_main_color));
                str = "已撤销";
            }


            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-DD HH:mm");
            Date date = new Date(System.currentTimeMillis());


            // Each row gets a fixed prefix followed by the record's value; the bottom line shows
            // the employee name and apply time in the list-bottom color.
            helper.setText(R.id.item_top_title_tv_data, "年份：" + item.getYear())
                    .setText(R.id.publish_tv, "调剂部门：" + item.getAdjustDepartName())
                    .setText(R.id.item_apply_title_tv, "审批状态：")
                    .setText(R.id.item_apply_title_tv_data, str)
                    .setText(R.id.item_center_title_tv, "序列号: ")
                    .setText(R.id.item_center_title_tv_data, item.getSerialNum())
                    .setText(R.id.item_bottom_one_title_tv, "申请部门: ")
                    .setText(R.id.item_bottom_one_title_tv_data, item.getDepartName())
                    .setText(R.id.item_bottom_left_tv, item.getEmployeeName() + "  ")
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_bottom_right_tv, item.getApplyTime())
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));

        }
    }


}
