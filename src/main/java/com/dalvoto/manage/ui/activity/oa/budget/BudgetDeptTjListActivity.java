/*
 * Shows a paged, filterable list of department budget adjustment applications, and opens a detail
 * screen for a tapped row or an add screen for a new application. initView wires up the views and
 * adapter and may start the first load; onRefreshData resets to page 1, and getList sends a GET
 * request tagged with id 1 (refresh) or id 2 (load more). The base class then calls onResponse,
 * onError and onAfter with that same id. Id 1 replaces the adapter data, id 2 appends to it, and
 * each advances mPage only on a non-empty page. A RESULT_OK return from a child screen or an
 * "update_list" event reloads from page 1.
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
 * Acts as its own click listener for the back bar, add bar, year row and search button, and as the
 * adapter's load-more listener.
 */
public class BudgetDeptTjListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener{

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.bar_right_tv)
    TextView right_tv;

    @BindView(R.id.state_ll)
    LinearLayout state_ll;
    @BindView(R.id.state_tv)
    TextView state_tv;//年份
    @BindView(R.id.condition_title_tv)
    TextView condition_title_tv;//年份
    @BindView(R.id.common_double_bottom_key_et)
    EditText common_double_bottom_key_et;//序列号
    @BindView(R.id.common_double_bottom_search_tv)
    TextView common_double_bottom_search_tv;

    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Next page to request: reset to 1 on refresh and increased after each non-empty page, so
     * after a refresh that returns rows it holds 2.
     */
    private int mPage = 1;

    private int totalPage;

    private BaseQuickAdapter mAdapter;

    private View emptyView;



    private ImageView ivEmpty;
    private TextView tvEmpty;
    /**
     * Set from each successful refresh response; rows appended by load more are not added to it.
     */
    private List<WF_WaitApproval> actionPlanListBean;

    /**
     * Read once when the activity is constructed; getList reads the token afresh for each request,
     * while getActionPlanType uses this cached copy.
     */
    private String token = SPUtils.getString("token","");
    /**
     * Search text sent as searchText. It changes only when the search button is tapped, so text
     * typed without tapping is not sent.
     */
    private String keyName = "";


    @Override
    protected void initView() {
        // Registered before anything else and unregistered in onDestroy; getEventBus receives
        // events only while registered.
        EventBus.getDefault().register(this);
        // Binding must come before any bound field below is used.
        ButterKnife.bind(this);
        title_tv.setText("部门预算调剂申请");
        left_bar_ll.setOnClickListener(this);
        state_ll.setOnClickListener(this);
        // right_bar_ll and right_tv are looked up again through viewHelper, replacing the views
        // ButterKnife assigned.
        right_bar_ll = (LinearLayout)viewHelper.getView(R.id.right_bar_ll);
        right_bar_ll.setOnClickListener(this);
        right_tv     = (TextView)viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("发起申请");

        condition_title_tv.setText("年份:");
        common_double_bottom_key_et.setHint("输入序列号");
        common_double_bottom_search_tv.setOnClickListener(this);




        mAdapter = new BudgetDeptTjListActivity.TargetListAdapter();
        mAdapter.openLoadAnimation();
        // Attaches load more to this RecyclerView; onLoadMoreRequested runs when the list scrolls
        // to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Sets how close to the end of the list the load-more request fires.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();

        mRecyclerView.setAdapter(mAdapter);
        // Taps go through onItemClickListener, which subclasses can override.
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // With isRefreshEveryTime false, the list loads once here; when a subclass returns true,
        // onResume does the loading instead, so the two never both fire.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_action_plan_list;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(String msg) {
        // Only the exact string "update_list" reloads; other String events are ignored.
        if (!TextUtils.isEmpty(msg) && msg.equals("update_list")) {
            onRefreshData();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code for both the detail screens and the add screen, so a RESULT_OK
        // return from either one reloads from page 1.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();

        WF_WaitApproval wf_WaitApproval = (WF_WaitApproval) adapter.getData().get(position);
        String FormTypes = wf_WaitApproval.getFormType();
        // formType must be a numeric string, or Integer.parseInt throws. Type 131 opens
        // CompanyBudgtSettingDetail, and every other number opens BusinessDetails.
        int formtypes = Integer.parseInt(FormTypes);
        if (formtypes != 131){
            startApplyDetailActivity(BusinessDetails.class,wf_WaitApproval);
        }else{
            startApplyDetailActivity(CompanyBudgtSettingDetail.class,wf_WaitApproval);
        }
    }

    private void startApplyDetailActivity( Class clazz,WF_WaitApproval wf_WaitApproval) {
        //传入申请信息详情
        Bundle bundle = new Bundle();
        // Each value is passed as a string; "type" is always "4", and the rest comes from the
        // tapped row.
        bundle.putString("type", "4");
        bundle.putString("ApplyState", wf_WaitApproval.getApplyState());
        bundle.putString("id", wf_WaitApproval.getApplyFormID());
        bundle.putString("workflowid", wf_WaitApproval.getInsWorkFlowID());
        bundle.putString("insnodeid",wf_WaitApproval.getInsNodeID());
        bundle.putString("appuserid", wf_WaitApproval.getNoticeUserID());//UserID
        bundle.putString("formname", wf_WaitApproval.getFormName());
        bundle.putString("formtype", wf_WaitApproval.getFormType());
        // Uses request code 1001 so that onActivityResult reloads the list when the detail screen
        // returns RESULT_OK.
        startActivityForResult(clazz, 1001, bundle);
    }

    private void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                startActivityForResult(new Intent(this,CommpanyBudgetSettingApplyAddEdit.class),1001);
                break;

            case R.id.state_ll:
                // state_tv is handed to the year picker; whatever text it holds is sent as the
                // year on the next request.
                UIUtils.showYearSelect(this, state_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // The input is trimmed, so "  A12 " becomes "A12" and whitespace-only input clears
                // the filter; the list then reloads from page 1.
                if(!common_double_bottom_key_et.getText().toString().trim().equals("")){
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                }else {
                    keyName = "";
                }
                onRefreshData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // id is the one passed to getList: 1 for refresh, 2 for load more.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    Object obj = response.getData();
                    List<?> list =  parseList(response.getData(),0);
                    actionPlanListBean = (List<WF_WaitApproval>) list;
                    // On a non-empty first page mPage goes from 1 to 2, so the next load more asks
                    // for page 2. An empty or null result sets an empty list, which shows the
                    // empty view.
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData((List<WF_WaitApproval>) list);
                    }else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                }else {
                    isNotTwohundred(response);
                    // isNotTwohundred runs for every non-200 code. Code 103 also closes all
                    // activities and opens the login screen.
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
                    List<?> list =  parseList(response.getData(),0);
                    if (list != null && list.size() > 0) {
                        // Rows are appended and loadMoreComplete lets the adapter ask again. An
                        // empty page calls loadMoreEnd instead, which stops further load-more
                        // requests.
                        mAdapter.addData((List<WF_WaitApproval>) list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // The footer is switched to its failure state before the 103 check, so this
                    // happens even when the code goes on to the login screen.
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
                    List<?> list =  parseList(response.getData(),1);
                    // Parsed as a CountBeanList. A non-empty list opens a selection dialog bound
                    // to state_tv, and an empty one shows a toast.
                    if(list.size()>0){
                        UIUtils.showSelectDialog(this, UIUtils.getDiaLog(list), state_tv);
                    }else{
                        UIUtils.showToast("暂无可选择的行动计划类型");
                    }
                }else if(response.getCode() == 103){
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
        // Only a failed load more (id 2) needs its footer switched to the failure state here.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner so it does not stay on when the base class reports no network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes what starting each request turned off: for id 1 the spinner stops and load more
        // is enabled again; for id 2 pull-to-refresh is enabled again. This keeps a refresh and a
        // load more from running at the same time.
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
        mPage = 1;
        // Load more stays off until onAfter(1), so a page-2 request cannot overlap the page-1
        // reload.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }

    private void getList(int id) {
        HashMap<String, String> getEmergencyAddBean = new HashMap<>();
        getEmergencyAddBean.put("token", SPUtils.getString("token", ""));
        getEmergencyAddBean.put("searchText",keyName);
        // While the year label still shows the placeholder "请选择", an empty year is sent; otherwise
        // the label text is sent as it is.
        getEmergencyAddBean.put("year",state_tv.getText().toString().equals("请选择")?"":state_tv.getText().toString());//年份
        getEmergencyAddBean.put("page", String.valueOf(mPage));
        getEmergencyAddBean.put("type", "0");
        // The id passes through unchanged to onResponse, onError and onAfter.
        netHelper.getRequest(id, HttpManager.getCostAdjustList, getEmergencyAddBean,null );
    }
    public String getActionPlanType(){
        // Appends the cached token to the URL as a query parameter, without URL-encoding it.
        return HttpManager.getActionPlanType+"?token="+token;
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is off while the next page loads, and onAfter(2) turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        getList(2);
    }

    /**
     * Id 0 reads the rows of a WF_WaitApprovalBean, id 1 reads those of a CountBeanList, and any
     * other id returns null.
     */
    protected List<?> parseList(String response, int id) {
        List<?> list = null;
        switch (id) {
            case 0:
                WF_WaitApprovalBean listBean = GsonTools.changeGsonToBean(response, WF_WaitApprovalBean.class);
                list = listBean.getData();
                break;
            case 1:
                CountBeanList countBeanList = GsonTools.changeGsonToBean(response, CountBeanList.class);
                list = countBeanList.getData();
                break;
        }
        return list;
    }

    /**
     * Hook: a subclass returning true moves loading from initView to every onResume.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    protected String getParameter() {
        return null;
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }
    /**
     * Each row shows the year, adjusting department, approval status, serial number, applying
     * department, employee and apply time.
     */
    private class TargetListAdapter extends BaseQuickAdapter<WF_WaitApproval, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo1);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, WF_WaitApproval item) {
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            // In this adapter setGone(id, true) makes the view visible. The two, apply and bottom
            // rows are shown, the three row and the top-right text are hidden, and the serial
            // number row appears only when the serial number is non-empty.
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_three_ll, false);
            helper.setGone(R.id.item_apply_ll, true);
            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_bottom_one_ll, true);
            helper.setGone(R.id.item_center_ll, !TextUtils.isEmpty(item.getSerialNum()));
            // Status codes 2 to 6 each set a label and a colour; any other code leaves the label
            // empty and the status colour unchanged.
            String ApplySate = "";
            if (item.getApplyState().equals("3")){//已通过
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.green_text));
                ApplySate = "通过";
            }else if (item.getApplyState().equals("4")){//已退回
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.orange_text));
                ApplySate = "退回";
            }else if (item.getApplyState().equals("5")){//未批准
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.read_ff));
                ApplySate =  "拒绝";
            } else if(item.getApplyState().equals("2")){
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.yellow_text));
                ApplySate = "审批中";
            }else if(item.getApplyState().equals("6")){
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.blue_main_color));
                ApplySate = "已撤销";
            }
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-DD HH:mm");
            Date date = new Date(System.currentTimeMillis());
            // Each setter returns the helper, so the calls chain; the employee name gets two
            // trailing spaces before the apply time.
            helper.setText(R.id.item_top_title_tv_data,"年份："+item.getYear())
                    .setText(R.id.publish_tv,"调剂部门："+item.getAdjustDepartName())//调剂部门
                    .setText(R.id.item_apply_title_tv,"审批状态："+"")
                    .setText(R.id.item_apply_title_tv_data,ApplySate)
                    .setText(R.id.item_center_title_tv,"序列号: ")
                    .setText(R.id.item_center_title_tv_data,item.getSerialNum())
                    .setText(R.id.item_bottom_one_title_tv,"申请部门: ")
                    .setText(R.id.item_bottom_one_title_tv_data,item.getDepartName())
                    .setText(R.id.item_bottom_left_tv,item.getEmployeeName()+"  ")
                    .setTextColor(R.id.item_bottom_left_tv,getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_bottom_right_tv,item.getApplyTime())
                    .setTextColor(R.id.item_bottom_right_tv,getResources().getColor(R.color.list_bottom))
            ;
        }
    }

}
