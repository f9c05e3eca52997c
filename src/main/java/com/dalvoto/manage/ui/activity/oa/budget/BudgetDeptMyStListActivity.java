/*
 * Shows a paged, searchable list of department budget adjustment applications, filtered by year
 * and keyword, and opens a detail screen for a tapped item. initView binds the views, sets up the
 * list adapter with empty and load-more views, and may trigger the first load. onRefreshData
 * resets the page to 1 and requests with result id 1, while load-more requests with id 2 using the
 * same page counter. Responses come back through onResponse, onError and onAfter keyed by those
 * ids, which replace or append adapter data and re-enable refresh or load-more. An "update_list"
 * event or a successful return from a screen started with request code 1001 forces a refresh.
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
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BudgetDeptMyStListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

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
     * Next page to request: reset to 1 by onRefreshData and advanced only when a page comes back
     * non-empty, so after a non-empty first page the next load-more asks for page 2.
     */
    private int mPage = 1;
    /**
     * Read once when the activity is constructed and used only by getActionPlanType; getList reads
     * the token again on every request instead.
     */
    private String token = SPUtils.getString("token", "");
    private TextView tvEmpty;
    private ImageView ivEmpty;
    private View emptyView;
    private BaseQuickAdapter mAdapter;
    /**
     * Assigned only from refresh (id 1) responses; pages appended by load-more go straight into
     * the adapter.
     */
    private List<WF_WaitApproval> actionPlanListBean;


    /**
     * Sent as searchText; an empty string means no keyword filter. It changes only when the search
     * button is pressed, so typing in the box alone does not alter the query.
     */
    private String keyName = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_action_plan_list;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy, so getEventBus receives posts only while this
        // activity exists.
        EventBus.getDefault().register(this);
        // Must run before any bound field is touched below, since those fields are null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        title_tv.setText("部门预算调整申请查询");
        left_bar_ll.setOnClickListener(this);
        state_ll.setOnClickListener(this);
        // These two are looked up again through viewHelper, replacing the values just bound; the
        // right-hand text is then hidden.
        right_bar_ll=(LinearLayout)viewHelper.getView(R.id.right_bar_ll);
        right_tv=(TextView)viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.GONE);
        right_tv.setText("发起申请");
        condition_title_tv.setText("年份:");
        common_double_bottom_key_et.setHint("输入序列号/标题");
        common_double_bottom_search_tv.setOnClickListener(this);
        mAdapter = new TargetListAdapter();
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        // The empty view appears whenever the adapter's data list is empty, for example after a
        // refresh that returned no rows.
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefreshData);
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // Taps are forwarded to the protected onItemClickListener, so a subclass can change which
        // screen opens.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                BudgetDeptMyStListActivity.this.onItemClickListener(adapter, view, position);
            }
        });
        // When isRefreshEveryTime is true, onResume performs the load instead, so only one of the
        // two paths loads the list on first display.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any String posted on the default bus arrives here; only "update_list" triggers a refresh,
     * and the isEmpty check also turns away null.
     */
    @Subscribe
    public void getEventBus(String string) {
        if (!TextUtils.isEmpty(string) && string.equals("update_list")) {
            onRefreshData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used when opening detail screens and the apply screen; only
        // RESULT_OK refreshes, so backing out leaves the list and page unchanged.
        if (1001 == requestCode) {
            if (resultCode == RESULT_OK) {
                onRefreshData();
            }
        }
    }

    /**
     * formType is parsed as an integer, so a non-numeric value throws NumberFormatException. Type
     * 132 opens CompanyBudgtManageDetail, while 184 and every other value open BusinessDetails.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        final WF_WaitApproval waitApproval = (WF_WaitApproval) adapter.getData().get(position);
        int formType = Integer.parseInt(waitApproval.getFormType());
        switch (formType) {
            case 184: {
                startApplyDetailActivity(BusinessDetails.class, waitApproval);
            }
            break;
            case 132: {
                startApplyDetailActivity(CompanyBudgtManageDetail.class, waitApproval);
            }
            break;
            default: {
                startApplyDetailActivity(BusinessDetails.class, waitApproval);
            }
        }
    }

    /**
     * Copies the item's identifiers into string extras, with "type" fixed to "2", and starts the
     * screen with request code 1001 so a RESULT_OK return reloads the list through
     * onActivityResult.
     */
    private void startApplyDetailActivity(Class clas, WF_WaitApproval waitApproval) {
        Bundle bundle4 = new Bundle();
        bundle4.putString("type", "2");
        bundle4.putString("ApplyState", waitApproval.getApplyState());
        bundle4.putString("id", waitApproval.getApplyFormID());
        bundle4.putString("workflowid", waitApproval.getInsWorkFlowID());
        bundle4.putString("insnodeid", waitApproval.getInsNodeID());
        bundle4.putString("appuserid", waitApproval.getNoticeUserID());
        bundle4.putString("formname", waitApproval.getFormName());
        bundle4.putString("formtype", waitApproval.getFormType());
        startActivityForResult(clas, 1001, bundle4);
    }

    private void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    private class TargetListAdapter extends BaseQuickAdapter<WF_WaitApproval, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo1);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, WF_WaitApproval item) {
            // In BaseQuickAdapter's holder the boolean of setGone is a visibility flag, so the
            // serial-number row shows only when the item has a non-empty serial number, and the
            // right-hand title value is always hidden.
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_three_ll, true);
            helper.setGone(R.id.item_apply_ll, true);
            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_bottom_one_ll, true);
            helper.setGone(R.id.item_center_ll, !TextUtils.isEmpty(item.getSerialNum()));
            // ApplyState picks the status label and its colour, for example "4" gives "退回" in
            // orange; a state outside 2–6 leaves the label empty and sets no colour.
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
            new SimpleDateFormat("yyyy-MM-DD HH:mm");
            new Date(System.currentTimeMillis());
            // Values are joined to fixed labels by string concatenation, so a null field appears
            // as the text "null", for example "标题：null".
            helper.setText(R.id.item_top_title_tv_data, "标题：" + item.getTitle())
                    .setText(R.id.publish_tv, "年份：" + item.getYear())
                    .setText(R.id.item_three_left_tv, "总费用：" + item.getTotalPrice())
                    .setText(R.id.item_apply_title_tv, "审批状态：")
                    .setText(R.id.item_apply_title_tv_data, status)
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

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.common_double_bottom_search_tv:
                // The keyword is trimmed; blank or whitespace-only input resets keyName to "",
                // meaning no filter, and either way the list reloads from page 1.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")){
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                }else{
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                intent = new Intent(this, DeptBudgetApplyAddEdit.class);
                startActivityForResult(intent, 1001);
                break;
            case R.id.state_ll:
                // Picking a year only writes it into state_tv; it takes effect on the next refresh
                // or search, because getList reads that text.
                UIUtils.showYearSelect(this, state_tv);
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int resultId) {
        switch (resultId) {
            // Refresh result: a non-empty page replaces the adapter data and moves mPage from 1 to
            // 2; a null or empty page installs a new empty list so the empty view shows. Code 103
            // clears every activity and returns to login.
            case 1:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData(), 0);
                    actionPlanListBean = (List<WF_WaitApproval>) list;
                    if (null != list && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(actionPlanListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<WF_WaitApproval>());
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            // Load-more result: a non-empty page is appended and mPage advances, an empty page
            // calls loadMoreEnd so no further pages are requested, and a non-200 code marks the
            // load as failed.
            case 2:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData(), 0);
                    if (null != list && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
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
            // Parses the data as a CountBeanList (parse type 1) and offers its entries in a
            // selection dialog that writes into state_tv.
            case 3:
                if (response.getCode() == 200) {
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
        // Only load-more failures are flagged to the adapter here, so its footer leaves the
        // loading state.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a refresh spinner that onRefreshData may have started.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Each case undoes what its request start did: id 1 stops the spinner and re-enables the
        // load-more that onRefreshData turned off, and id 2 re-enables the swipe refresh that
        // onLoadMoreRequested turned off.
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
        // The order matters: the page resets and load-more is turned off before the request goes
        // out, so a load-more cannot request the old page while page 1 is loading.
        mPage = 1;
        mAdapter.setEnableLoadMore(false); // no load-more while refreshing
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }

    private void getList(int resultId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("searchText", keyName);
        // The placeholder "请选择" means no year has been chosen and is sent as an empty year;
        // otherwise the displayed year text is sent as is.
        map.put("year", state_tv.getText().toString().equals("请选择") ? "" : state_tv.getText().toString());
        map.put("page", String.valueOf(mPage));
        map.put("type", "1");
        // Refresh and load-more hit the same endpoint; resultId only decides which onResponse case
        // handles the reply.
        netHelper.getRequest(resultId, HttpManager.getBudgetCompanyYearAdjustList, map,null);
    }


    /**
     * Builds a GET URL using the token captured when the activity was constructed, not a fresh
     * read.
     */
    public String getActionPlanType() {
        return HttpManager.getActionPlanType + "?" + "token=" + token;
    }

    @Override
    public void onLoadMoreRequested() {
        // Swipe refresh is turned off while a page is loading, so a refresh cannot reset mPage
        // under a running load-more; onAfter(2) turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        getList(2);
    }

    /**
     * Type 0 reads the list of WF_WaitApproval rows used by the list responses, type 1 reads the
     * entries for the selection dialog, and any other type returns null.
     */
    protected List<?> parseList(String json, int type) {
        switch (type) {
            case 0:
                return GsonTools.changeGsonToBean(json, WF_WaitApprovalBean.class).getData();
            case 1:
                return GsonTools.changeGsonToBean(json, CountBeanList.class).getData();
            default:
                return null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With the default of false this does nothing, and initView performs the single first load
        // instead.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Subclasses can return true to reload on every resume rather than once in initView.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }
}
