/*
 * Lists 360 assessment groups by department, one row per department with its count of assessed
 * people, and opens ApproveForm360EmplAndgrade for the tapped row. initView reads id and checktype
 * from the intent, registers with EventBus, sets up the adapter and issues the first request with
 * code 1. onResponse uses the request code to choose the paging mode: code 1 replaces the list,
 * and code 2, sent by onLoadMoreRequested, appends to it; both parse the payload as a
 * CountBeanList. onAfter re-enables load-more or swipe refresh once each kind of request
 * completes, and onDestroy unregisters from EventBus.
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
import com.dalvoto.manage.model.bean.evenbusBean.CountBean;
import com.dalvoto.manage.model.bean.evenbusBean.CountBeanList;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 考核人员、被考核人员  ，列表界面
 */
public class ApproveForm360GroupList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * Value from getTotalPage on the last 200 response; 0 makes onLoadMoreRequested end loading
     * instead of requesting another page.
     */
    private int totalPage;
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    /**
     * Starts at 1, is reset to 1 by onRefreshData and grows by one for each non-empty page
     * received.
     */
    protected int mPage = 1;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    private LinearLayout left_bar_ll, right_bar_ll, bg_bar_ll;
    private TextView bar_right_tv;
    protected TextView search_tv;
    private String starttime = "";//开始时间
    private String endtime = "";//结束时间
    /**
     * Read once when the activity object is created and sent with every list request.
     */
    private String token = SPUtils.getString("token","");
    private LinearLayout check_bottom_ll, check_top_center_ll, check_top_right_ll,check_top_left_ll;
    private TextView check_top_center_tv,check_top_right_tv,check_top_left_tv;

    //查询栏
    private LinearLayout state_ll, dept_ll;
    protected TextView state_tv, dept_tv;//状态  部门
    private String state = "";
    private String deptId = "";

    private TextView search_keyname_tv;//启用关键字搜索
    private EditText keyName_et,key_et;
    private String keyName = "";

    private String ID = "";
    /**
     * Forwarded unchanged to the detail screen, which uses "0" to switch its labels.
     */
    private String checktype = "";

    @Override
    protected int getLayoutId() {
        return R.layout.acticity_approve_fromwagelist;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // The intent must carry extras with id, which getUrl sends as the id query parameter.
        ID = intent.getExtras().getString("id");
        checktype = intent.getExtras().getString("checktype");


        // Stores "0" under the key humanBean in shared preferences before the screen is built.
        SPUtils.saveString("humanBean", "0");
        // Paired with the unregister in onDestroy; while registered, getEventBus receives DeptEvb
        // events.
        EventBus.getDefault().register(this);
        //标题
        TextView tvTitle = viewHelper.getView(R.id.title_tv);
        tvTitle.setText("被考核人、考核人设置(查询)");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        bg_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        bg_bar_ll.setVisibility(View.GONE);
        bar_right_tv = viewHelper.getView(R.id.bar_right_tv);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("");
        bar_right_tv.setOnClickListener(this);

        //adapter
        mAdapter = new EmployeeListAdapter(this);
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        setRecyclerViewManager();
        // The touch listener forwards taps to onItemClickListener, which is protected and can be
        // overridden.
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ApproveForm360GroupList.this.onItemClickListener(adapter, view, position);
            }
        });
        getdata();
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The bean's value becomes the detail id and its text the department name, e.g. value 7
        // and text Finance open the detail with id 7 and deptname Finance.
        CountBean bean = (CountBean) adapter.getData().get(position);
        bundle.putString("id",bean.getValue());
        bundle.putString("deptname",bean.getText());
        bundle.putString("checktype",checktype);
        startActivity(ApproveForm360EmplAndgrade.class, bundle);
    }
    //按部门分组的考核列表
    private void getdata() {
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Returning false makes onResume skip onRefreshData, so the list is loaded only by initView,
     * refresh and load-more.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.left_bar_ll://返回
                finish();
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                // First page or refresh: a non-empty list replaces the adapter data and advances
                // mPage, while an empty or null one clears the list.
                if (response.getCode() == 200) {
                    List<?> list = null;
                    list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    // isNotTwohundred handles the general failure; code 103 also clears the
                    // tracked activities, opens LoginActivity and finishes this screen.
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
                // Load-more page: non-empty results are appended and mPage advances, while an
                // empty page leaves the list as it is.
                if (response.getCode() == 200) {
                    List<?> list1 = null;
                    list1 = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list1 != null && list1.size() > 0) {
                        mAdapter.addData(list1);
                        mPage++;
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(ApproveForm360GroupList.this, LoginActivity.class));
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
                // Request 1 has completed, so load-more, which onRefreshData turns off, is allowed
                // again.
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Request 2 has completed, so swipe refresh, which onLoadMoreRequested turns off,
                // is allowed again.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // Resets paging, then disables load-more while page 1 reloads so the two request modes do
        // not overlap.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) return;

        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(),
                getParameter(), null);
    }

    protected String getUrl() {
        // The same URL serves both the first page and load-more; only token and id are sent.
        return HttpManager.get360CheckGroupList + "?token=" + token + "&id=" + ID;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        // A rejected URL marks the load-more attempt as failed on the adapter instead of sending a
        // request.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // A totalPage of 0 means no further pages, and loadMoreEnd(true) ends loading.
        if (totalPage == 0) {
            mAdapter.loadMoreEnd(true);
        } else {
            mSwipeRefreshLayout.setEnabled(false);
            netHelper.getOrPostRequest(2, getUrl(),
                    getParameter(), null);
        }
    }

    protected List<?> parseList(String data) {
        // GsonTools converts the data JSON to a CountBeanList; its list is what both request modes
        // hand to the adapter.
        CountBeanList countBeanList = (CountBeanList) GsonTools.changeGsonToBean(data, CountBeanList.class);
        return countBeanList.getList();
    }

    protected int getTotalPage(String data) {
        CountBeanList result = (CountBeanList) GsonTools.changeGsonToBean(data, CountBeanList.class);
        // Halves the reported total with integer division, e.g. a total of 5 gives 2 and a total
        // of 1 gives 0, which ends load-more.
        return result.getTotal() / 2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {

            onRefreshData();//刷新数据
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, pairing the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only type "1" events change the view, and only once check_top_right_tv has been bound;
        // the department id is kept as the hint and the name as the text.
        if (deptEvb.getType().equals("1") && check_top_right_tv != null) {//部门
            check_top_right_tv.setText(deptEvb.getDeptName());
            check_top_right_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }

    //列表展示
    public class EmployeeListAdapter extends BaseQuickAdapter<CountBean, AutoBaseViewHolder> {
        private Context mContext;

        public EmployeeListAdapter(Context context) {
            // Each row inflates item_wage_approve; convert fills its top and center lines.
            super(R.layout.item_wage_approve);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, CountBean item) {
            // The department text goes in the top line and the count in the center line, each next
            // to a fixed label.
            helper.setText(R.id.item_top_title_tv_data, item.getText());
            helper.setText(R.id.item_center_title_tv_data, item.getCount());

            helper.setText(R.id.item_top_title_tv, "考核部门: ");
            helper.setText(R.id.item_center_title_tv, "考核人数：");
        }
    }
}
