/*
 * Shows the action-task breakdown list for an id, department and employee passed in the intent,
 * fetching it from one of two endpoints chosen by actionTaskType. initView binds the views and,
 * for type 3, adds a menu that opens the department employee list. It then sets up the adapter and
 * swipe refresh and loads once through onRefreshData. Requests go through getList with result id 1
 * for refresh and 2 for appended pages, and onResponse, onError and onAfter branch on that id.
 * Tapping a row does nothing, because onItemClickListener has an empty body.
 */
package com.dalvoto.manage.ui.activity.hr.strategic_target;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.strategic_target.adapter.ActionTaskListDetailAdapter;
import com.dalvoto.manage.ui.activity.hr.strategic_target.bean.ActionTaskListDetailBean;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ActionTaskListDetailActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    LinearLayout left_bar_ll;
    TextView title_tv;
    LinearLayout right_bar_ll;
    ImageView button_menu;
    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    private PopMenuMoreUtil popupWindow;
    protected BaseQuickAdapter mAdapter;
    /**
     * Reset to 1 on refresh and incremented after each non-empty reply.
     */
    protected int mPage = 1;
    private int totalPage;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    private List<ActionTaskListDetailBean.DataBean> dataBeans;
    private String id ;
    private String departID;
    private String emplID;
    /**
     * Selects the screen mode. "3" shows the employee-query menu, "0" picks the employee endpoint
     * in getList, and any other value picks the department endpoint.
     */
    private String  actionTaskType = "";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_action_task_list_detail;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("行动任务分解");
        left_bar_ll.setOnClickListener(this);
        id = getIntent().getStringExtra("id");
        departID = getIntent().getStringExtra("departID");
        emplID = getIntent().getStringExtra("emplID");
        actionTaskType = getIntent().getStringExtra("actionTaskType");
        // The menu is set up only for type 3. Otherwise right_bar_ll keeps its layout visibility
        // and gets no click listener, and popupWindow stays null.
        if(actionTaskType.equals("3")) {  //部门任务查询员工和个人进入不显示查询员工分解任务
            right_bar_ll.setVisibility(View.VISIBLE);
            right_bar_ll.setOnClickListener(this);
            button_menu.setVisibility(View.VISIBLE);
            initMenu();
        }
        mAdapter = new ActionTaskListDetailAdapter(this, 0);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns false, so initView performs the single automatic load and
        // onResume does not reload.
        if (!isRefreshEveryTime()) {
            // 进入页面自动加载一次
            onRefreshData();
        }
    }

    /**
     * Empty body: row taps reach this method from the touch listener but trigger nothing.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
    }

    //设置recyclerView的LayoutManager
    @SuppressWarnings("unchecked")
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    protected String getParameter() {
        return null;
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.left_bar_ll:
                    finish();
                    break;
                case R.id.right_bar_ll:
                    // popupWindow exists only after initMenu ran. That happens only for type 3,
                    // which is also the only case where this view gets the click listener.
                    popupWindow.show(view, 350);
                    break;
            }
    }

    private void initMenu() {   //加载下拉popwindows弹出框数据
        List<String> titles = new ArrayList<>();
        titles.add("员工任务查询");
        popupWindow = new PopMenuMoreUtil(this, titles);
        // The menu has a single entry, so position is not checked and any item opens the employee
        // list.
        popupWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
               Bundle bundle = new Bundle();
               // The outer id must be qualified explicitly, because the listener's own long
               // parameter named id shadows the field.
               bundle.putString("id",ActionTaskListDetailActivity.this.id);
               bundle.putString("departID",departID);
                // The employee list receives the plan id and the department id; emplID is not
                // passed on.
                startActivity(DepartEmplPlanRateListActivity.class, bundle);
            }
        });
    }
    @Override
    protected void onResponse(BaseResponse response, int resultId) {
        switch (resultId){
            case 1:
                if(response.getCode() == 200){
                    response.getData();
                    // Result 1 replaces the list. An empty or null page shows the empty view.
                    List<ActionTaskListDetailBean.DataBean> list = (List<ActionTaskListDetailBean.DataBean>) parseList(response.getData());
                    dataBeans = list;
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(dataBeans);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                }else {
                    isNotTwohundred(response);
                    // Code 103 closes every activity through ActivityCollector and returns to the
                    // login screen.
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
                    // Result 2 either appends a non-empty page and advances mPage, or ends
                    // load-more on an empty one.
                    List<ActionTaskListDetailBean.DataBean> list =  (List<ActionTaskListDetailBean.DataBean>) parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }else {
                    isNotTwohundred(response);
                    // Any non-200 code, 103 included, puts the load-more footer into its failed
                    // state.
                    mAdapter.loadMoreFail();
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
    protected void onError(Call call, Exception e, int resultId) {
        super.onError(call, e, resultId);
        // Only result 2 gets extra handling on error: its footer is marked as failed.
        if (resultId == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int resultId) {
        super.onAfter(resultId);
        // Result 1 stops the spinner and turns load-more back on after onRefreshData disabled it.
        // Result 2 re-enables swipe refresh.
        switch (resultId) {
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
        // Load-more stays off while page one is fetched, so the footer cannot fire during the
        // replacement.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }

    /**
     * 获取执行计划列表
     * @param resultId
     */
    protected void getList(int resultId) {
        HashMap<String, String> map = new HashMap<>();
        // The token is read fresh from preferences. id, departID and emplID are sent exactly as
        // received, so a missing extra is put into the map as a null value.
        map.put("token", SPUtils.getString("token", ""));
        map.put("id", id);
        map.put("departID",departID);
        map.put("emplID",emplID);
        // Example: actionTaskType "0" requests getEmplActionTaskListDetail, while "3" or any other
        // value requests getDepartActionTaskListDetail.
        netHelper.getRequest(resultId, actionTaskType.equals("0") ? HttpManager.getEmplActionTaskListDetail :  HttpManager.getDepartActionTaskListDetail, map, null);
    }

    @Override
    public void onLoadMoreRequested() {
        // A load-more request only switches load-more off and issues no getList(2). The list
        // therefore keeps its first page until the next refresh re-enables load-more in onAfter.
        mAdapter.setEnableLoadMore(false);
    }

    /**
     * 解析json
     */
    protected List<?> parseList(String data) {
        // Parses the data string as an ActionTaskListDetailBean and returns its data list for the
        // casts in onResponse.
        return GsonTools.changeGsonToBean(data, ActionTaskListDetailBean.class).getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
