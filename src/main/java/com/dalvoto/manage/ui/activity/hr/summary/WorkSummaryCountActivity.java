/*
 * Shows a paged, searchable list of work summaries filtered by date range, title keyword and
 * department, and opens a summary's detail on tap. Requests go through the inherited netHelper
 * with id 1 for a first-page refresh and id 2 for the next page. Results come back in onResponse,
 * and onAfter and onError restore the refresh and load-more controls. The query URL is rebuilt for
 * each request from the current field text plus the stored deptId and mPage. For that reason mPage
 * is reset before a refresh and advanced only after a non-empty page arrives. Department choices
 * arrive over EventBus and trigger a refresh.
 */
package com.dalvoto.manage.ui.activity.hr.summary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.hr.WorkSummary;
import com.dalvoto.manage.model.bean.hr.WorkSummaryBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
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
 * Description: 工作总结汇总查询
 */
public class WorkSummaryCountActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener ,View.OnClickListener {
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private EditText key_et;
    private TextView search_tv;
    private TextView startTime_tv;
    private LinearLayout startTime_ll;
    private TextView endTime_tv;
    private LinearLayout endTime_ll;
    private TextView dept_tv;
    private LinearLayout dept_ll;
    /**
     * startTime, endTime and title are overwritten by getUrl from the on-screen fields on every
     * request; deptId changes only through the department event and stays empty until one arrives.
     */
    private String startTime = "";
    private String endTime = "";
    private String title = "";
    private String deptId = "";

    protected BaseQuickAdapter mAdapter ;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;

    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    private TextView item_work_list_zan_tv;
    /**
     * Read once when the activity object is constructed, so a token saved later is not seen by
     * this screen.
     */
    private String token = SPUtils.getString("token","");

    /**
     * Page number the next request will ask for: set to 1 when a refresh starts, then raised by
     * one for each non-empty page received.
     */
    protected int mPage=1;
    private int totalPage;//总页数

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workplan_count;
    }

    @Override
    protected void initView() {
        // Needed so getEventBus receives the department chosen in SelectDeptListActivity;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("总结汇总");
        left_bar_ll = (LinearLayout)viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout)viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);

        //头部搜索
        key_et = (EditText) viewHelper.getView(R.id.main_key_et);
        key_et.setHint("搜索");
        search_tv = (TextView) viewHelper.getView(R.id.main_search_tv);
        search_tv.setOnClickListener(this);

        startTime_tv = (TextView)viewHelper. getView(R.id.plan_count_starttime_tv);
        startTime_ll = (LinearLayout)viewHelper.getView(R.id.plan_count_starttime_ll);
        startTime_ll.setOnClickListener(this);
        endTime_tv = (TextView)viewHelper. getView(R.id.plan_count_endtime_tv);
        endTime_ll = (LinearLayout)viewHelper.getView(R.id.plan_count_endtime_ll);
        endTime_ll.setOnClickListener(this);
        dept_tv = (TextView)viewHelper. getView(R.id.plan_count_dept_tv);
        dept_ll = (LinearLayout)viewHelper.getView(R.id.plan_count_dept_ll);
        dept_ll.setOnClickListener(this);

        //默认查询时间
        UIUtils.getTimeRange(startTime_tv, endTime_tv);
        mAdapter = new WorkListAdapter();
        mRecyclerView = viewHelper.getView(R.id.work_plan_count_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.work_plan_mSwipeRefreshLayout);


        mAdapter.openLoadAnimation();
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end, and that
        // call fetches page mPage with request id 2.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Inflated against the swipe layout for its layout params but not attached; the adapter
        // shows it whenever its data is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-down takes the same path as a search, asking again for page 1 with request id 1.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            onRefreshData();
        });

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // Returns false here, so the first page loads once as soon as the views are set up.
        if(!isRefreshEveryTime()){
            onRefreshData();
        }
    }

    /**
     * Passes the tapped summary's id and the "count" marker, using request code 1001 so that
     * onActivityResult can reload the list when the detail screen returns RESULT_OK.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("summaryId", ((WorkSummary) adapter.getData().get(position)).getId());
        bundle.putString("summaryType", "count");
        startActivityForResult(WorkSummaryDetailActivity.class, 1001,bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * Returning null sends no extra parameters; all filters travel in the URL built by getUrl.
     */
    protected String getParameter(){
        return null;
    }

   /**
    * Inner class, so it can read the activity's resources for the grey name and date colours.
    */
   public class WorkListAdapter extends BaseQuickAdapter<WorkSummary, AutoBaseViewHolder> {
        public WorkListAdapter() {
            super(R.layout.item_workplan_list);
        }
        @Override
        protected void convert(AutoBaseViewHolder helper, WorkSummary item) {
            //收藏隐藏
            helper.setGone(R.id.right_iv,false);
            //标题
            helper.setText(R.id.item_work_list_title_tv,item.getTitle())
                    .setText(R.id.item_work_title_tv,"标题:")
                    //名字
                    .setText(R.id.item_work_list_name_tv, item.getEmplName())
                    .setTextColor(R.id.item_work_list_name_tv,getResources().getColor(R.color.list_bottom))
                    //创建日期
                    .setText(R.id.item_work_list_crearetime_tv,item.getCreateTime())
                    .setTextColor(R.id.item_work_list_crearetime_tv,getResources().getColor(R.color.list_bottom))
                    //赞
                    .setText(R.id.item_work_list_zan_tv,item.getLikeCount());

            //提醒状态隐藏
            helper.setGone(R.id.item_work_list_state_ll,false);
            // The like count is compared as a string: "0" hides the count and shows zan_pre_icon,
            // while any other value, e.g. "3", shows "3" beside zan_after_icon.
            if(item.getLikeCount().equals("0")){
                helper.setGone(R.id.item_work_list_zan_tv,false);
            }else {
                helper.setGone(R.id.item_work_list_zan_tv,true);
            }

            if(item.getLikeCount().equals("0")){
                helper.setImageResource(R.id.item_work_list_zan_iv,R.mipmap.zan_pre_icon);
            }else{
                helper.setImageResource(R.id.item_work_list_zan_iv,R.mipmap.zan_after_icon);
            }
        }
    }

   //进行搜索
    private void searchList() {
        // A search is only a refresh: getUrl reads the keyword and dates at request time, so
        // editing them has no effect until search or pull-down.
        onRefreshData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.main_search_tv:
                searchList();
                break;

            case R.id.plan_count_starttime_ll:
                // The picker writes the chosen value into the text view; no request is sent until
                // the next refresh.
                UIUtils.showShiftSelect(this, startTime_tv);
                break;

            case R.id.plan_count_endtime_ll:
                UIUtils.showShiftSelect(this, endTime_tv);
                break;

            case R.id.plan_count_dept_ll:
                // The chosen department comes back as a DeptEvb event handled in getEventBus, not
                // as an activity result.
                Bundle bundle = new Bundle();
                bundle.putString("role","all");
                startActivity(SelectDeptListActivity.class,bundle);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            // Refresh result: a non-empty page replaces the list and moves mPage from 1 to 2, and
            // an empty one replaces the list with an empty list so the empty view shows.
            case 1: {
                if (response.getCode() == 200) {

                    List list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());

                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(list);
                    }else {
                        //为空
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);

                    // Code 103 is treated as an expired session: the login screen opens and this
                    // one closes.
                    if (response.getCode() == 103) {
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            }
            // Load-more result: a non-empty page is appended and advances mPage, an empty one ends
            // loading so no further pages are asked for, and an error code marks the footer
            // failed.
            case 2: {
                if (response.getCode() == 200) {
                    List list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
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
                        // Unlike the refresh path, this one also closes every activity held by
                        // ActivityCollector before opening login.
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }

                }
                break;
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a load-more failure has a footer to reset; id 1 failures need nothing extra here.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner so a refresh started without network does not keep spinning.
        if(mSwipeRefreshLayout.isRefreshing()){
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Each case undoes what its request disabled. Id 1 re-enables load more, turned off in
        // onRefreshData, and id 2 re-enables pull-down, turned off in onLoadMoreRequested, so the
        // two requests never run at once.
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
        // Reset before getUrl so the URL asks for page 1; if checkUrl rejects it, the method
        // returns without showing the spinner or disabling load more.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * 获取url
     */
    protected String getUrl() {
        startTime =  startTime_tv.getText().toString().trim();
        endTime =  endTime_tv.getText().toString().trim();
        title =  key_et.getText().toString().trim();
        // E.g. with mPage 1, both dates filled and no keyword or department, the URL ends in
        // "&page=1&startTime=…&endTime=…&title=&deptId=".
        return HttpManager.WORKSUMCOUNTLIST_ALL_URL + "?token="+token+"&page="+mPage+"&startTime="+ startTime+"&endTime="+ endTime+"&title="+title+"&deptId="+deptId;
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            // A rejected URL marks the footer failed so the adapter stops waiting for this page.
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * 解析List
     */
    protected List parseList(String data) {
        // The response data is parsed as a WorkSummaryBean, and its sumlist is the page of rows.
        return GsonTools.changeGsonToBean(data, WorkSummaryBean.class).getSumlist();
    }

    /**
     * 获取总页数
     */
    protected int getTotalPage(String data) {
        // The total is divided by two with integer division, e.g. 7 gives 3.
        return GsonTools.changeGsonToBean(data, WorkSummaryBean.class).getTotal()/2;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 1001 request that returns RESULT_OK reloads the list from page 1.
        if(1001 == requestCode  && resultCode== RESULT_OK) {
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
        // Only type "1" is handled; events of any other type are ignored.
        switch (deptEvb.getType()){
            case "1":
                //部门
                dept_tv.setText(deptEvb.getDeptName());
                // When the id is the literal "部门", deptId is cleared so the query goes out with an
                // empty deptId; either way the list reloads at once.
                if(deptEvb.getDeptId().equals("部门")){
                    deptId = "";
                }else {
                    deptId = deptEvb.getDeptId();
                }
                onRefreshData();
        }
    }
}
