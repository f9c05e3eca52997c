/*
 * Lists the employees paid under one wage approval. initView reads the approval id and wage year
 * from the Intent, builds the list and sends request 1 to a URL carrying the token, id and year.
 * Responses to request 1 replace the rows and responses to request 2 append them, and onAfter
 * re-enables the control each request disabled. A row is either an employee row or a summary row
 * flagged by isSum "1"; the adapter draws the two differently, and tapping opens the wage detail
 * only for employee rows. EventBus registration in initView is paired with unregistering in
 * onDestroy.
 */
package com.dalvoto.manage.ui.activity.oa.WorkFlow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.workForm.wages.ApproveFormWageListBean;
import com.dalvoto.manage.model.bean.evenbusBean.CountBeanList;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.wages.MyWagesDetailActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ApproveFormWageList extends BaseActivity implements
	BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private LinearLayout left_bar_ll, right_bar_ll;
    private LinearLayout bg_bar_ll;
    private TextView bar_right_tv;
    /**
     * Raw BaseQuickAdapter, so untyped lists from parseList can be passed to setNewData and
     * addData; its data list is also what the item-click handler indexes by position.
     */
    protected BaseQuickAdapter mAdapter;
    protected TextView search_tv, dept_tv, state_tv;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected View emptyView;

    protected RecyclerView mRecyclerView;

    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Starts at 1, is reset by onRefreshData, and is increased after any non-empty response to
     * request 1 or 2.
     */
    protected int mPage = 1;

    //顶部筛选
    private LinearLayout check_top_left_ll;
    private TextView check_top_left_tv;
    private LinearLayout check_top_right_ll;
    private TextView check_top_right_tv;
    private LinearLayout check_top_center_ll;
    private TextView check_top_center_tv;
    //底部筛选
    private LinearLayout check_bottom_ll;
    private TextView search_keyname_tv;
    private EditText keyName_et, key_et;//名称模糊查询
    private LinearLayout dept_ll, state_ll;
    //起始时间
    private String starttime = "", endtime = "";

    /**
     * Updated from every successful response, first load and load-more alike, and read by
     * onLoadMoreRequested to decide whether paging continues.
     */
    private int totalPage;//共有多少页

    /**
     * Read from shared preferences once when this object is created, so later token changes are
     * not picked up by getUrl.
     */
    private String token = SPUtils.getString("token", "");
    private String state = "";//审批状态
    private String deptId = "";//部门Id
    private String keyName = "";//人员名称

    private String ID = "";//审核Id
    private String wageyears = "";//年度

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // The id extra is read with the lower-case key "id" and the year with "wageyears"; a
        // caller using other keys leaves these null.
        ID = intent.getExtras().getString("id");
        wageyears = intent.getExtras().getString("wageyears");
        // Stores "0" under the humanBean preference key whenever this list opens.
        SPUtils.saveString("humanBean", "0");
        EventBus.getDefault().register(this);
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("工资人员列表");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        bg_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        bg_bar_ll.setVisibility(View.GONE);
        bar_right_tv = viewHelper.getView(R.id.bar_right_tv);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("");
        bar_right_tv.setOnClickListener(this);
        mAdapter = new ApproveFormWageList.EmployeeListAdapter(this);
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // Taps are caught by an OnItemClickListener added as an item touch listener, which hands
        // the adapter position on to onItemClickListener.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);

            }
        });
        getdata();
    }

    /**
     * Looks up the tapped row by its position in the adapter's data. An employee row opens
     * MyWagesDetailActivity with its ID, rule id, user id and wage year under the keys id, ruleId,
     * userId and wageYears.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        ApproveFormWageListBean.ListBean employeePerBean = (ApproveFormWageListBean.ListBean) adapter.getData().get(position);
        // 汇总行不进入详情
        if (!employeePerBean.getIsSum().equals("1")) {
            bundle.putString("id", employeePerBean.getID());
            bundle.putString("ruleId", employeePerBean.getRuleID());
            bundle.putString("userId", employeePerBean.getUserId());
            bundle.putString("wageYears", employeePerBean.getWageYears());
            startActivity(MyWagesDetailActivity.class, bundle);

        }

    }

    /**
     * Request id 1 is shared with onRefreshData, so the first load and a pull refresh are handled
     * by the same onResponse branch.
     */
    private void getdata() {
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acticity_approve_fromwagelist;
    }

    protected String getParameter() {
        return null;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
        }

    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List mItems = parseList(response.getData());
                    // The total is taken before the emptiness check, so an empty first page still
                    // updates totalPage.
                    totalPage = getTotalPage(response.getData());
                    if (mItems != null && mItems.size() > 0) {
                        // A non-empty first page moves mPage from 1 to 2 before the rows are
                        // shown.
                        mPage++;
                        mAdapter.setNewData(mItems);
                    } else {
                        // An empty or null first page clears the list instead of leaving earlier
                        // rows on screen.
                        mAdapter.setNewData(new ArrayList());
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
            case 2:
                if (response.getCode() == 200) {
                    List mItems = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    // An empty load-more page adds nothing and leaves mPage as it was.
                    if (mItems != null && mItems.size() > 0) {
                        mAdapter.addData(mItems);
                        mPage++;
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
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
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {

        // Builds the query from token, id and wage year in that order; for example, token "t", id
        // "5" and year "Y" give base + "?token=t&id=5&wageyear=Y".
        return HttpManager.getWagesApproveList + "?token=" + token +
                "&id=" + ID +
                "&wageyear=" + wageyears;
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();

            return;
        }
        if (totalPage == 0) {
            mAdapter.loadMoreEnd(true);
        } else {
            mSwipeRefreshLayout.setEnabled(false);
            netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
        }
    }

    protected List parseList(String data) {
        // Rows come from ApproveFormWageListBean, while getTotalPage parses the same string as
        // CountBeanList, so each successful response is deserialized twice.
        ApproveFormWageListBean bean = GsonTools.changeGsonToBean(data, ApproveFormWageListBean.class);
        return bean.getList();
    }

    protected int getTotalPage(String data) {
        CountBeanList bean = GsonTools.changeGsonToBean(data, CountBeanList.class);
        // Halves the total with integer division: 9 gives 4, and 0 or 1 gives 0, which stops
        // further loading.
        return bean.getTotal() / 2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Returns false here, so onResume triggers no refresh unless this method is overridden.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        if (deptEvb.getType().equals("1") && check_top_right_tv != null) {
            check_top_right_tv.setText(deptEvb.getDeptName());
            check_top_right_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }


    /**
     * 列表适配
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<ApproveFormWageListBean.ListBean, AutoBaseViewHolder> {

        private Context mContext;

        public EmployeeListAdapter(Context context) {
            super(R.layout.item_wage_approve);
            mContext = context;

        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ApproveFormWageListBean.ListBean item) {
            if (item.getIsSum().equals("1")) {
                helper.setText(R.id.item_top_title_tv, "发放人数: ");
                helper.setText(R.id.item_center_title_tv, "发放工资总额: ");

                helper.setText(R.id.item_top_title_tv_data, item.getSumEmpls() + "人");
                helper.setText(R.id.item_center_title_tv_data, item.getSumWages() + "元");
                helper.setGone(R.id.item_bottom_ll, false).setGone(R.id.item_right_insert_iv, false);
            } else {
                helper.setText(R.id.item_top_title_tv_data, item.getEmployeeName());
                helper.setText(R.id.item_center_title_tv_data, item.getWagesPrice() + "元");
                helper.setGone(R.id.item_bottom_ll, false).setGone(R.id.item_right_insert_iv, true);
            }
        }

    }
}
