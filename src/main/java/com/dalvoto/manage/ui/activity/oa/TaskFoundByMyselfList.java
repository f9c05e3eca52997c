/*
 * Shows a paged list of the tasks the user created, each tap opening that task's detail screen.
 * Start time, end time, status and title filters are read from the header and search views each
 * time the request URL is built, so every refresh or page load uses their current values. A
 * refresh (request id 1) resets to page 1 and replaces the list, while load-more (request id 2)
 * appends the next page. Each successful non-empty response advances mPage by one. The two paths
 * disable each other until onAfter re-enables them.
 */
package com.dalvoto.manage.ui.activity.oa;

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
import com.dalvoto.manage.model.bean.OA.TaskMaster;
import com.dalvoto.manage.model.bean.OA.TaskMasterBean;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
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

/**
 * Description:我创建的任务
 */
public class TaskFoundByMyselfList extends BaseActivity implements  BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener{
    protected BaseQuickAdapter mAdapter;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    /**
     * Next page to request. It is reset to 1 on refresh and incremented after every non-empty
     * page, so after the first page it is 2.
     */
    protected int mPage = 1;
    private int totalPage;//总页数
    private TextView title_tv,right_tv;
    private LinearLayout check_top_left_ll,check_top_center_ll,check_top_right_ll,left_bar_ll,right_bar_ll,
    item_two_ll;
    private LinearLayout check_bottom_ll,bottom_bar_ll;
    private TextView check_top_left_tv,check_top_center_tv,check_top_right_tv;
    private TextView  search_keyname_tv;
    private EditText keyName_et;
    /**
     * Filter values copied from the header views inside getUrl and sent as query parameters. An
     * empty string sends the parameter with no value.
     */
    private String starttime="";
    private String endtime="";
    private String state="";
    private String keyName="";

    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

    @Override
    protected void initView() {
        title_tv=viewHelper.getView(R.id.title_tv);
        title_tv.setText("我创建的任务");
        left_bar_ll=viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll=viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv=viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll=viewHelper.getView(R.id.title_radio_bg_ll);
        //头部按钮
        check_top_left_ll=viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll=viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_top_center_ll=viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);
        //底部按钮
        check_bottom_ll=viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv=viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_center_tv=viewHelper.getView(R.id.common_double_top_center_tv);
        check_top_right_tv=viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("任务状态");
        check_top_center_tv.setHint("结束时间");
        keyName_et=viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv=viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("任务标题");
        // The swipe layout, the load-more footer and the empty view below all attach to this
        // adapter, so it has to exist before them.
        mAdapter = new TargetListAdapter();
        mRecyclerView =viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout =viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());//加载使用自定义的footview
        //设置自动加载的条目数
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
        // Here isRefreshEveryTime returns true, so this branch is skipped and the first load comes
        // from onResume.
        if (!isRefreshEveryTime()) {//如果每次进入不需要刷新数据,则调用刷新数据方法,否则在onResume中调用
            onRefreshData();
        }
    }

    /**
     * 打开任务详情
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle b=new Bundle();
        // Position indexes the adapter's own data list, which holds TaskMaster items from
        // parseList. Type "0" is passed on to the detail screen with the task id.
        b.putString("id",  ((TaskMaster) adapter.getData().get(position)).getID());
        b.putString("type",  "0");
        startActivity(TaskDetialActivityOA.class,b);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager( this,  mRecyclerView);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:
                // The start and end time views are filled through UIUtils.showShiftSelect, and
                // getUrl later reads their text as the date filters.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:

                // Shows the four statuses from getDiaLog. getUrl reads the status filter from this
                // view's hint rather than its text.
                UIUtils.showSelectDialog(this, getDiaLog(),check_top_right_tv, "1");
                break;
            case R.id.common_double_top_center_ll:

                UIUtils.showShiftSelect(this, check_top_center_tv);
                break;

            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only entry clears the title filter. Otherwise the trimmed
                // text is used, and the list reloads from page 1 either way.
                if (!keyName_et.getText().toString().trim().equals("")){
                    keyName=keyName_et.getText().toString().trim();
                }
                else {
                    keyName="";
                }
                onRefreshData();
                break;
        }
    }

    /**
     * Builds the status options with keys "0" to "3" in the order of the labels array, so the
     * first label gets key "0".
     */
    private List<DiaLogBean> getDiaLog(){
        List<DiaLogBean> datas=new ArrayList<>();
        String[] data={"未开始","进行中","已完成","已终止"};
        for (int i=0;i<4;i++){
            DiaLogBean bean=new DiaLogBean();
            bean.setKey(i+"");
            bean.setValue(data[i]);
            datas.add(bean);
        }
        return datas;
    }
    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Id 1 is the refresh request from onRefreshData and id 2 is the load-more request from
        // onLoadMoreRequested.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                   List<?> results = parseList(response.getData());
                    if (results != null && results.size() > 0) {
                        // After the first page mPage becomes 2, so the next load-more asks for
                        // page 2.
                        mPage++;
                        mAdapter.setNewData(results);
                    } else {
                        // An empty result still replaces the list, so the adapter's empty view is
                        // shown instead of stale rows.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 clears every activity tracked by ActivityCollector and sends the
                    // user back to the login screen.
                    if(response.getCode()==103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;

            case 2:
                if (response.getCode() == 200) {
                   List<?> results = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (results != null && results.size() > 0) {
                        // Appends rows and resets the footer for the next load. mPage only
                        // advances when rows arrived, so a failed or empty load retries the same
                        // page.
                        mAdapter.addData(results);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page is treated as the end of the list, and the footer stops
                        // asking for more.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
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
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        if (id == 2) {
            // Resets the load-more footer after a failed page request so the list is not left
            // stuck in the loading state.
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner that onRefreshData may have started when no request could go
        // out.
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            // Re-enables pull-to-refresh, which onLoadMoreRequested turned off so a refresh cannot
            // overlap a page load.
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
            case 1:
                // Ends the refresh started in onRefreshData and turns load-more back on, which it
                // disabled for the same reason.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;

        }
    }

    @Override
    public void onRefreshData() {
        // Must be reset before getUrl runs so the request carries page=1.
        mPage = 1;
        // If checkUrl rejects the URL, nothing is sent and the spinner and load-more state are
        // left as they were.
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * 联网url
     * @return
     */
    protected String getUrl() {
        // Besides building the URL, this refreshes the starttime, endtime and state fields from
        // the header views. State changes only when the status hint differs from the "任务状态"
        // placeholder, and otherwise keeps its previous value. The fixed state=0 parameter is sent
        // alongside the chosen mtState.
        String token = SPUtils.getString("token", "");
        starttime=check_top_left_tv.getText().toString();
        endtime=check_top_center_tv.getText().toString();
        if (!check_top_right_tv.getHint().toString().equals("任务状态")) {
            state=check_top_right_tv.getHint().toString();
        }
        return HttpManager.GET_Task_List+"?token=" + token
                +"&startTime="+starttime
                +"&page="+mPage
                +"&endTime="+endtime
                +"&title="+keyName
                +"&mtState="+state
                +"&state="+"0";
    }

    protected String getParameter() {
        // Null parameters mean everything the request needs travels in the query string from
        // getUrl.
        return null;
    }

    /**
     * 解析对象
     * @param data
     * @return
     */
    protected List<?> parseList(String data) {
        // Deserializes the response body as TaskMasterBean and returns its list, which is what the
        // adapter displays.
        return GsonTools.changeGsonToBean(data, TaskMasterBean.class).getList();
    }

    /**
     * 设置是否每次都刷新,默认为true,如果为true则在onResume中刷新,否则在initView中刷新
     *
     * @return
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    @Override
    public void onLoadMoreRequested() {
        // If the URL check fails, the footer is marked failed instead of spinning with no request
        // behind it.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);

    }

    protected int getTotalPage(String data) {
        // Integer division of the reported total by 2, so a total of 7 gives 3.
        return GsonTools.changeGsonToBean(data, TaskMasterBean.class).getTotal() / 2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 every time the screen returns to the foreground, so changes made in
        // the detail screen are shown.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    public class TargetListAdapter extends BaseQuickAdapter<TaskMaster, AutoBaseViewHolder> {


        public TargetListAdapter() {
            super(R.layout.item_comment_list_mult_five);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, TaskMaster item) {
            // In this library, passing false to setGone hides the view, so the second row of the
            // shared item layout never shows.
            helper.setGone(R.id.item_two_ll,false);
            // Colors the status text by the task's mtState through UIUtils.getStateColor, while
            // the bottom name and time use the fixed list_bottom color.
            helper.setTextColor(R.id.item_three_left_tv_data,
                    UIUtils.getStateColor(TaskFoundByMyselfList.this,item.getMtState()));
            helper.setText(R.id.item_bottom_left_tv,  item.getHeadUserName()+"  ")
                    .setText(R.id.item_bottom_right_tv,  item.getCreateTime())
                    .setTextColor(R.id.item_bottom_left_tv,getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv,getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_one_tv_data,  "标题: "+item.getMtTitle())
                    .setText(R.id.item_three_top_tv_data,  "任务周期: "+item.getMtStartTime()+" ~ "+item.getMtEndTime())
                    .setText(R.id.item_three_left_tv, "任务状态: ")
                    .setText(R.id.item_three_left_tv_data, item.getTaskState())
                    .setText(R.id.item_three_right_tv, "发布状态: ")
                    .setText(R.id.item_three_right_tv_data, item.getTaskPublishState());

        }
    }

}
