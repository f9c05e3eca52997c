/*
 * Shows a paged, searchable, year-filterable list of department budget applications and opens a
 * detail or new-application screen for them. initView binds views, builds the adapter, and starts
 * the first load. Requests go out through getList with a result id: 1 for a fresh page-one load
 * and 2 for load-more. They come back through onResponse, onError and onAfter, keyed by that same
 * id. mPage and keyName are shared between the search button, pull-to-refresh, load-more and the
 * request builder. Refresh and load-more disable each other until onAfter re-enables them.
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

public class BudgetDeptListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,View.OnClickListener{


    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    TextView title_tv;
    TextView right_tv;//发起申请
    LinearLayout state_ll;//年份筛选
    TextView state_tv;//年份筛选值
    TextView condition_title_tv;//筛选标题
    EditText common_double_bottom_key_et;//搜索框
    TextView common_double_bottom_search_tv;//搜索框搜索

    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Next page to request: reset to 1 by onRefreshData and advanced only after a non-empty page
     * arrives. For example, a refresh loads page 1 and moves this to 2, and the first load-more
     * then asks for page 2 and moves it to 3.
     */
    private int mPage = 1;
    private BaseQuickAdapter mAdapter;
    private View emptyView;
    private TextView tvEmpty;
    private ImageView ivEmpty;
    /**
     * Holds the most recent page-one result only; load-more pages are appended to the adapter, not
     * to this list.
     */
    private List<WF_WaitApproval> actionPlanListBean;

    private int totalPage;
    /**
     * Read once when the activity is constructed and used only by getActionPlanType; getList reads
     * the stored token again on every request.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Search text sent with every list request. It is changed only by the search button, so text
     * typed but not searched for is not sent.
     */
    private String keyName = "";

    @Override
    protected void initView() {
        //注册eventbus
        EventBus.getDefault().register(this);
        // Binding must come before any use of the view fields below, which are null until then.
        ButterKnife.bind(this);
        title_tv.setText("部门预算申请");
        left_bar_ll.setOnClickListener(this);
        state_ll.setOnClickListener(this);
        right_bar_ll.setOnClickListener(this);
        right_bar_ll=(LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        right_tv=(TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("发起申请");
        condition_title_tv.setText("年份:");
        common_double_bottom_key_et.setHint("输入序列号/标题");
        common_double_bottom_search_tv.setOnClickListener(this);
        mAdapter = new TargetListAdapter();
        mAdapter.openLoadAnimation();
        // Ties load-more to this RecyclerView, so scrolling near the end calls
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());

        mAdapter.setAutoLoadMoreSize(1);//滑动最后一个Item的个数触发加载更多

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull gesture resets to page 1 exactly like the search button and the result callbacks
        // do.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // Returns false here, so the first page loads as soon as the views are ready; a subclass
        // returning true would skip this initial load.
        if (isRefreshEveryTime()) {
            return;
        }
        onRefreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any posted string equal to "update_list" reloads from page 1; other and empty strings are
     * ignored.
     */
    @Subscribe
    public void getEventBus(String str) {
        //更新列表

        if(!TextUtils.isEmpty(str)) {
            if(str.equals("update_list")){
                onRefreshData();
            }
        }
    }

    /**
     * Request code 1001 is used both for opening a detail and for creating a new application, so
     * either one finishing with RESULT_OK reloads the list.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (1001==requestCode&& resultCode ==RESULT_OK){
            onRefreshData();

        }
    }

    /**
     * Picks the detail screen by the item's numeric form type: type 129 opens
     * CompanyYearDetail_WK_Activity and any other value opens BusinessDetails. Both receive the
     * same extras.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        WF_WaitApproval taskPlanBean = (WF_WaitApproval) adapter.getData().get(position);
        if (Integer.parseInt(taskPlanBean.getFormType())!=129){
            startApplyDetailActivity(BusinessDetails.class,taskPlanBean);
        }else {
            startApplyDetailActivity(CompanyYearDetail_WK_Activity.class,taskPlanBean);
        }

    }
    /**
     * Packs the item's approval state, form id, workflow and node ids, notice user, form name and
     * form type as string extras, plus a fixed type of "4". The target is started for result so
     * that onActivityResult can reload.
     */
    private void startApplyDetailActivity(Class m, WF_WaitApproval taskPlanBean) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "4");
        bundle.putString("ApplyState", taskPlanBean.getApplyState());//判断审批状态
        bundle.putString("id", taskPlanBean.getApplyFormID());//申请id
        bundle.putString("workflowid", taskPlanBean.getInsWorkFlowID());
        bundle.putString("insnodeid", taskPlanBean.getInsNodeID());
        bundle.putString("appuserid", taskPlanBean.getNoticeUserID());
        bundle.putString("formname", taskPlanBean.getFormName());//标题
        bundle.putString("formtype", taskPlanBean.getFormType());
        startActivityForResult(m, 1001, bundle);//为了单前页面可以刷新数据
    }
    private void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }
    @Override
    public void onClick(View view) {
        // Dispatches by view id for the back bar, search button, year picker and the "new
        // application" bar.
        switch (view.getId()) {
            case R.id.left_bar_ll://返回
                finish();
                break;
            case R.id.common_double_bottom_search_tv://搜索
            {
               // Trimmed input becomes the search key, and blank input clears it. The reload then
               // starts from page 1 with the current year filter.
               if (!common_double_bottom_key_et.getText().toString().trim().equals("")){
                   keyName=common_double_bottom_key_et.getText().toString().trim();
               }else {
                   keyName="";

               }
                onRefreshData();
            }
            break;
            // The chosen year is written into state_tv and is picked up by the next getList.
            // Picking a year does not reload the list by itself.
            case R.id.state_ll: //年份选择
                UIUtils.showYearSelect(BudgetDeptListActivity.this, state_tv);

                break;
            case R.id.right_bar_ll:
            {
                startActivityForResult(new Intent(this, DeptBudgetApplyAddEdit.class), 1001);
            }
                break;
            default:
                break;
        }
    }


    /**
     * Routes each reply by the id passed to getList. In every branch a code of 103 closes all
     * activities and opens the login screen.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    String applyPlanStr = response.getData();
                    List<WF_WaitApproval> waitApprovalBeanList = (List<WF_WaitApproval>) parseList(response.getData(),0);
                    actionPlanListBean=waitApprovalBeanList;
                    if (waitApprovalBeanList != null && waitApprovalBeanList.size() > 0) {
                        // Moves the page counter past page 1 only when data came back; an empty
                        // first page leaves it at 1 and shows the empty view.
                        mPage++;
                        mAdapter.setNewData(actionPlanListBean);
                    } else {
                        // An empty list rather than null, so the adapter clears old rows and shows
                        // the empty view.
                        mAdapter.setNewData(new ArrayList<WF_WaitApproval>());
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        //清除Token  重新登录
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();

                    }
                }
                break;
            // Load-more reply: a non-empty page is appended and the counter advances, while an
            // empty page tells the adapter there is nothing more to load.
            case 2:
                if (response.getCode() == 200) {
                    List<WF_WaitApproval> waitApprovalBeanList=(List<WF_WaitApproval>) parseList(response.getData(),0);
                    if (waitApprovalBeanList != null && waitApprovalBeanList.size() > 0) {
                        mAdapter.addData(waitApprovalBeanList);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed on any non-200 code, including 103, before the
                    // login redirect.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
//                        清除Token  重新登录
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            // Parses the reply as a CountBeanList and offers its entries in a dialog that writes
            // the choice into state_tv; an empty list only shows a toast.
            case 3:
                if (response.getCode() == 200) {
                    List<?> typeList= GsonTools.changeGsonToBean(response.getData(), CountBeanList.class).getData();
                    if (typeList.size()>0){
                        UIUtils.showSelectDialog(BudgetDeptListActivity.this, UIUtils.getDiaLog(typeList), state_tv);
                    }else {
                        UIUtils.showToast("暂无可选择的行动计划类型");
                    }
                } else {
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
//                        清除Token  重新登录
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                    }
                }
                break;
        }
    }
    /**
     * Only load-more failures update the footer; a failed refresh is left to the base class
     * handling.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }
    @Override
    public void noNetWork() {
        super.noNetWork();
        // Clears a spinner left running when a request is dropped for lack of network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Runs after each request completes. It undoes the mutual lock: load-more was disabled by
     * onRefreshData, and pull-to-refresh was disabled by onLoadMoreRequested.
     */
    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                //启用加载更多
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    protected String getParameter() {
        return null;
    }


    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * Starts over at page 1 and blocks load-more until onAfter(1), so a load-more cannot ask for a
     * stale page while page 1 is loading.
     */
    @Override
    public void onRefreshData() {
        mPage = 1;
        //禁用加载更多
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }

    /**
     * Builds the query from the stored token, keyName, year filter, mPage and a fixed type of "0".
     * The result id decides how onResponse treats the reply.
     */
    private void getList(int resultId) {
        HashMap<String,String>map=new HashMap<>();
        map.put("token",SPUtils.getString("token",""));
        map.put("searchText",keyName);
        // The placeholder text "请选择" means no year was picked, so an empty year is sent; otherwise
        // the shown year text is sent as is.
        map.put("year",!state_tv.getText().toString().equals("请选择")?state_tv.getText().toString():"");
        map.put("page",String.valueOf(mPage));
        map.put("type", "0");
        netHelper.getRequest(resultId, HttpManager.getBudgetCompanyYearList, map, null);
    }
    /**
     * Appends the token read at construction as a query parameter to the action-plan-type
     * endpoint.
     */
    public String getActionPlanType() {
        String url = HttpManager.getActionPlanType + "?token=" + token;
        return url;
    }


    @Override
    public void onLoadMoreRequested() {
        // Blocks pull-to-refresh during the page fetch so that a refresh cannot reset mPage
        // mid-request; onAfter(2) lifts the block.
        mSwipeRefreshLayout.setEnabled(false);
        getList(2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_action_plan_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Binds one application per row using a shared list layout, with sections shown or hidden for
     * this screen.
     */
    private class TargetListAdapter extends BaseQuickAdapter<WF_WaitApproval, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo1);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, WF_WaitApproval item) {


            //设置 隐藏显示 头部数据

            helper.setTextColor(R.id.item_top_title_tv_data, BudgetDeptListActivity.this.getResources().getColor(R.color.black));
            // setGone here shows the view when passed true. Rows two and three, the approval line
            // and the bottom department line are shown, and the right-hand title data is hidden.
            helper.setGone(R.id.item_two_ll, true);

            helper.setGone(R.id.item_three_ll, true);
            helper.setGone(R.id.item_apply_ll, true);
            helper.setGone(R.id.item_top_title_tv_right_data, false);

            helper.setGone(R.id.item_bottom_one_ll, true);
            // The serial-number row appears only when the item has a non-empty serial number.
            helper.setGone(R.id.item_center_ll, !TextUtils.isEmpty(item.getSerialNum()));

//设置审批状态
            String ApplyState = "";

            // Maps approval state codes to a label and color: 3 passed, 4 returned, 5 rejected, 2
            // in progress, 6 withdrawn. Any other code leaves the label empty.
            if (item.getApplyState().equals("3")) {
                //审批通过
                helper.setTextColor(R.id.item_apply_title_tv_data, BudgetDeptListActivity.this.getResources().getColor(R.color.green_text));
                ApplyState = "通过";

            } else if (item.getApplyState().equals("4")) {
                //退回
                helper.setTextColor(R.id.item_apply_title_tv_data, BudgetDeptListActivity.this.getResources().getColor(R.color.orange_text));
                ApplyState = "退回";

            } else if (item.getApplyState().equals("5")) {
                //拒绝
                helper.setTextColor(R.id.item_apply_title_tv_data, BudgetDeptListActivity.this.getResources().getColor(R.color.read_ff));
                ApplyState = "拒绝";

            } else if (item.getApplyState().equals("2")) {
                //审批中
                helper.setTextColor(R.id.item_apply_title_tv_data, BudgetDeptListActivity.this.getResources().getColor(R.color.yellow_text));
                ApplyState = "审批中";

            } else if (item.getApplyState().equals("6")) {
                //已撤销
                helper.setTextColor(R.id.item_apply_title_tv_data, BudgetDeptListActivity.this.getResources().getColor(R.color.blue_main_color));
                ApplyState = "已撤销";

            }

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-DD HH:mm");
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            // Fills title, year, total cost, approval label, serial number, department, applicant
            // and apply time in one chained call. Applicant and time use the list_bottom color.
            helper.setText(R.id.item_top_title_tv_data,"标题："+item.getTitle())
                    .setText(R.id.publish_tv,"年份："+item.getYear())
                    .setText(R.id.item_three_left_tv,"总费用："+item.getTotalPrice())
                    .setText(R.id.item_apply_title_tv,"审批状态：")
                    .setText(R.id.item_apply_title_tv_data,ApplyState)
                    .setText(R.id.item_center_title_tv, "序列号: ")
                    .setText(R.id.item_center_title_tv_data, item.getSerialNum())
                    .setText(R.id.item_bottom_one_title_tv,"申请部门: ")
                    .setText(R.id.item_bottom_one_title_tv_data, item.getDepartName())
                    .setText(R.id.item_bottom_left_tv, item.getEmployeeName() + ("  "))
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_bottom_right_tv, item.getApplyTime())
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));



        }
    }





    /**
     * Turns a reply body into the data list of a wrapper bean. Type 0 reads WF_WaitApprovalBean,
     * type 1 reads CountBeanList, and any other type returns null.
     */
    protected List<?> parseList(String response, int type) {
        List<?> list = new ArrayList<>();
        int what = type;
        if (what == 0) {
            list = GsonTools.changeGsonToBean(response, WF_WaitApprovalBean.class).getData();
            return list;


        } else if (what == 1) {
            list = GsonTools.changeGsonToBean(response, CountBeanList.class).getData();
        } else {
            return null;
        }
        return list;
    }


}
