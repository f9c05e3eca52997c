/*
 * Shows a paged list of activities the user takes part in, filtered by start time, end time,
 * department and a keyword. Refreshes (request id 1) and load-more calls (request id 2) both go
 * through netHelper with a URL rebuilt by getUrl, and come back through onResponse and then
 * onAfter, which branch on that id. mPage and totalPage are shared between the refresh and
 * load-more paths. The department filter arrives by EventBus from SelectDeptListActivity and is
 * carried in the hint of the right-hand filter view. Tapping a row opens ApplyRecruitActivity for
 * that entry.
 */
package com.dalvoto.manage.ui.activity.hr.Recruitment;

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
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.Recruitment.ParticipantActivity;
import com.dalvoto.manage.model.bean.hr.Recruitment.ParticipantActivityBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.oa.WorkFlow.ApplyRecruitActivity;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我参与的活动列表
 */

public class getMyParticipationActivityList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,View.OnClickListener{

    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * Page number the next request will ask for; a refresh resets it to 1, and each non-empty
     * successful response moves it up by one.
     */
    protected int mPage = 1;
    private  TextView bar_right_tv;
    protected TextView search_tv;
    private  LinearLayout bg_bar_ll,right_bar_ll,left_bar_ll,check_top_left_ll,check_top_center_ll,check_top_right_ll,
            dept_ll,state_ll,check_bottom_ll;
    protected TextView dept_tv,state_tv;
    private EditText key_et,keyName_et;
    private TextView search_keyname_tv;
    private TextView check_top_left_tv,check_top_center_tv,check_top_right_tv;
    /**
     * Filled from the two date views each time getUrl runs, so the values shown on screen are what
     * gets sent.
     */
    private String starttime = "",endtime = "";
    /**
     * Derived from the server total in getTotalPage; load-more only checks whether it is zero.
     */
    private int totalPage;
    /**
     * Read once when the activity is constructed, so a token saved later is not seen by this
     * instance.
     */
    private String token = SPUtils.getString("token", "");
    private String state = "";
    /**
     * Keeps its last value, because getUrl only overwrites it when a department has been picked.
     */
    private String deptId = "";
    /**
     * Updated only by the search button, so typing in the keyword box has no effect until it is
     * pressed.
     */
    private String keyName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

    @Override
    protected void initView() {
        SPUtils.saveString("humanBean","0");
        // Must stay paired with the unregister in onDestroy; without it getEventBus never receives
        // the chosen department.
        EventBus.getDefault().register(this);
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("我参与的活动");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);

        bg_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);

        bar_right_tv = viewHelper.getView(R.id.bar_right_tv);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("");
        bar_right_tv.setOnClickListener(this);

        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);

        check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);

        check_top_center_ll = viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);

        check_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);

        check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_center_tv = viewHelper.getView(R.id.common_double_top_center_tv);
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);

        // These hints double as the empty state; getUrl treats the right view's hint of "部门" as
        // meaning no department chosen.
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("部门");
        check_top_center_tv.setHint("结束时间");
        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        keyName_et.setHint("请输入负责人...");

        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);

        mAdapter = new EmployeeListAdapter(this);
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Makes the adapter call onLoadMoreRequested when the list is scrolled near its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // One item from the bottom is enough to start a load-more.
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

        // isRefreshEveryTime returns true here, so the first load comes from onResume, and this
        // call is skipped to avoid a duplicate request.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The position indexes the adapter's current data, which holds ParticipantActivity items
        // from parseList.
        ParticipantActivity data = (ParticipantActivity) adapter.getData().get(position);
        bundle.putString("id",data.getID());
        // The same extras are passed for every row, with type always "8"; only the id changes.
        bundle.putString("type", "8");
        startActivity(ApplyRecruitActivity.class,bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.common_double_top_left_ll://开始时间
                UIUtils.showShiftSelect(this,check_top_left_tv);
                break;
            case R.id.common_double_top_center_ll://结束时间
                UIUtils.showShiftSelect(this,check_top_center_tv);
                break;
            // The picked department is not returned here; it comes back later through getEventBus.
            case R.id.common_double_top_right_ll://部门
                Bundle bundle = new Bundle();
                bundle.putString("role","all");
                startActivity(SelectDeptListActivity.class,bundle);
                break;
            case R.id.common_double_bottom_search_tv://查询
                // The text is trimmed, so input made only of spaces clears the keyword and is sent
                // as an empty title.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.main_search_tv:
                searchList();
                break;
            case R.id.empl_list_dept_ll:
                bundle = new Bundle();
                bundle.putString("role","all");
                startActivity(SelectDeptListActivity.class,bundle);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    private void showSelect() {
        List<DiaLogBean> list = new ArrayList<>();

        DiaLogBean bean = new DiaLogBean();
        bean.setKey("0");
        bean.setValue("正式员工");
        list.add(bean);

        bean = new DiaLogBean();
        bean.setKey("1");
        bean.setValue("试用期员工");
        list.add(bean);
        UIUtils.showSelectDialog(this,list,state_tv);
    }


    private void searchList() {
        onRefreshData();
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            //刷新
            case 1:
                if (response.getCode() == 200) {
                    List<?> data = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (data != null && data.size() > 0) {
                        // After a refresh that loads page 1, this sets mPage to 2, so the next
                        // load-more asks for the second page.
                        mPage += 1;
                        mAdapter.setNewData(data);
                    } else {
                        // Setting an empty list, instead of leaving old rows, lets the adapter
                        // show emptyView.
                        List<?> noneDatas = new ArrayList<>();
                        mAdapter.setNewData(noneDatas);
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every tracked activity and opens the login screen, so the
                    // user has to sign in again.
                    if (response.getCode()==103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            //加载更多
            case 2:
                if (response.getCode() == 200) {
                    List<?> data = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (data != null && data.size() > 0) {
                        mAdapter.addData(data);
                        // mPage only moves up when data came back, so a failed or empty page is
                        // asked for again on the next attempt.
                        mPage += 1;
                        mAdapter.loadMoreComplete();
                    } else {
                        // An empty page ends paging, and the adapter stops calling
                        // onLoadMoreRequested.
                        mAdapter.loadMoreEnd(true);
                    }
                } else {
                    // Marking the load failed lets the user retry the same page.
                    mAdapter.loadMoreFail();
                    isNotTwohundred(response);
                    if (response.getCode()==103) {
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
        // Without this the refresh spinner would keep turning, because no onAfter follows when
        // there is no network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    //在请求之后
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
        }
    }

    //刷新
    @Override
    public void onRefreshData() {
        // This must come before getUrl, which puts mPage into the URL.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Called more than once per request (in checkUrl and again for the request), and each call
        // reads the views afresh.
        starttime = check_top_left_tv.getText().toString();
        endtime = check_top_center_tv.getText().toString();

        // A department counts only when the view has text and its hint was replaced with an id by
        // getEventBus; for example, text "销售部" with hint "12" sends deptId=12.
        if(!check_top_right_tv.getText().equals("") && !check_top_right_tv.getHint().equals("部门"))
            deptId = check_top_right_tv.getHint().toString();

        // Parameters are plain concatenation; an unset filter is sent as an empty value such as
        // "&startTime=".
        return HttpManager.getMyParticipationActivityList + "?token=" +  token + "&page=" + mPage+ "&title="+keyName +"&deptId=" + deptId + "&startTime=" + starttime + "&endTime=" + endtime;
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // totalPage is zero whenever the total is 0 or 1, so with a single record paging ends at
        // once without a request.
        if (totalPage == 0) {
            mAdapter.loadMoreEnd(true);
            return;
        }
        // Disabling pull-to-refresh while a page loads stops a refresh from resetting mPage
        // mid-request; onAfter turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        // Returning null leaves all filters in the query string built by getUrl.
        return null;
    }

    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, ParticipantActivityBean.class).getList();
    }

    protected int getTotalPage(String data) {
        // Integer division halves the server total, so total 5 gives 2 and total 1 gives 0.
        return (GsonTools.changeGsonToBean(data, ParticipantActivityBean.class).getTotal())/2;
    }

    /**
     * Binds each ParticipantActivity to a fixed row layout: cost, department, the person in
     * charge, the publisher, and start and end times.
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<ParticipantActivity, AutoBaseViewHolder> {

        private Context mContext;

        public EmployeeListAdapter(Context context) {
            super(R.layout.item_comment_list_luo);
            mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ParticipantActivity item) {
            helper.setGone(R.id.item_three_ll, true);
            helper.setGone(R.id.item_top_bottom_ll, true);

            // Labels and values are joined in the same text for cost and department, but set in
            // separate views for the other fields.
            helper.setText(R.id.item_top_title_tv_right, "申请费用: " + item.getActivityCost());
            helper.setText(R.id.item_top_title_tv_data,"申请部门: "+item.getDepartName());

            helper.setText(R.id.item_three_left_tv,"负责人: ");
            helper.setText(R.id.item_three_right_tv,"发布人: ");
            helper.setText(R.id.item_three_left_tv_data, item.getEmployeeName());
            helper.setText(R.id.item_three_right_tv_data, item.getFBEmployeeName());

            helper.setText(R.id.item_center_title_tv, "开始时间: ");
            helper.setText(R.id.item_center_title_tv_data, item.getStartTime());

            helper.setText(R.id.item_bottom_left_tv,"结束时间: ");
            helper.setText(R.id.item_bottom_right_tv,item.getEndTime());
        }
    }

    /**
     * Returning true moves loading into onResume, so the list reloads each time the screen comes
     * back, for example after returning from a detail or department page.
     */
    protected boolean isRefreshEveryTime() {
        return true;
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
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb){
        // Only events of type "1" are handled; the name is shown as text, and the id is stored in
        // the hint for getUrl to read.
        if(deptEvb.getType().equals("1")){
            check_top_right_tv.setText(deptEvb.getDeptName());
            check_top_right_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===","选择部门"+deptEvb.getDeptId());
        }
    }

}
