/*
 * Shows the user's schedule entries as a paged list with pull-to-refresh, load-more on scroll, and
 * a filter by start time, end time and title keyword. Refresh uses request id 1 and load-more uses
 * id 2. Both build their request in getUrl from the page counter and the filters, and onResponse,
 * onError and onAfter branch on that id. A refresh resets mPage to 1 and disables load-more, a
 * load-more disables the swipe layout, and onAfter lifts whichever lock its request set. Tapping a
 * row opens the detail screen with that entry's agenda ID.
 */
package com.dalvoto.manage.ui.activity.message;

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
import com.dalvoto.manage.model.bean.OA.Schedule;
import com.dalvoto.manage.model.bean.OA.ScheduleBean;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.ScheduleDetailActivityOA;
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

public class ScheduleListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener , View.OnClickListener {

    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    /**
     * Next page number to request. It starts at 1 and goes up only after a page returns at least
     * one row, so an empty or failed page is requested again next time.
     */
    protected int mPage = 1;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    private int totalPage;
    private TextView right_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    //头部布局
    private TextView title_tv;
    private LinearLayout bottom_bar_ll;
    private LinearLayout check_top_left_ll;
    private TextView check_top_left_tv;
    private LinearLayout check_top_right_ll;
    private TextView check_top_right_tv;
    private LinearLayout check_bottom_ll;
    private EditText keyName_et;
    private TextView search_keyname_tv;

    /**
     * Filled from the two time text views on every getUrl call. They stay empty until a time is
     * picked, and are then sent as empty startTime and endTime values.
     */
    private String starttime="",endtime="";

    /**
     * Sent as the title parameter. It changes only when the search button is pressed, unlike the
     * times, which are read fresh on every request.
     */
    private String keyName = "";

    @Override
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("我的日程");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);// 头部左边区域的布局  点击事件
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll); // 头部右侧边区域的布局  点击事件
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = viewHelper.getView(R.id.bar_right_tv);  //按钮
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        check_top_left_ll = (LinearLayout)viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = (LinearLayout)viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll .setVisibility(View.VISIBLE);

        check_top_left_tv = (TextView)viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = (TextView)viewHelper.getView(R.id.common_double_top_right_tv);

        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");
        keyName_et = (EditText)viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv =(TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("日程标题");

        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        // Binds load-more to the RecyclerView, so onLoadMoreRequested fires as the user scrolls
        // toward the end of the list.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        emptyView = getLayoutInflater().inflate(R.layout.view_empty,
                mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        // The adapter shows this view whenever its data list is empty, for example after a refresh
        // that returned no rows.
        mAdapter.setEmptyView(emptyView);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // 设置几个item时上拉加载更多
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh takes the same path as search and onResume, so it always restarts from
        // page 1.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        // item点击事件
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // isRefreshEveryTime returns true here, so this load is skipped and onResume makes the
        // first request instead, avoiding two page-1 requests at startup.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * item点击事件
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The adapter holds Schedule items, so the cast holds. The agenda ID goes to the detail
        // screen under the key "id".
        bundle.putString("id", ((Schedule) adapter.getData().get(position)).getAgendaID());
        startActivity(ScheduleDetailActivityOA.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_bar_ll: finish(); break;  //退出
            case  R.id.common_double_top_left_ll:    //开始时间
                // The picker is handed the same text view that getUrl reads, so a newly picked
                // time also applies to the next load-more, even before search is pressed.
                UIUtils.showShiftSelect(ScheduleListActivity.this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:    //结束时间
                UIUtils.showShiftSelect(ScheduleListActivity.this, check_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // Input that is only whitespace clears the keyword. Either way, the list reloads
                // from page 1 with the new filter.
                if(!keyName_et.getText().toString().trim().equals("")){
                    keyName = keyName_et.getText().toString().trim();
                }else{
                    keyName = "";
                }
                onRefreshData();
                break;
        }
    }



    private List<DiaLogBean> getDiaLog(){
        List<DiaLogBean> list = new ArrayList<>();
        String[] statekey = {"","全部","已下达","驳回","反馈提交","评分提交","审核不通过"};
        for(int i =1;i<statekey.length;i++){
            DiaLogBean bean = new DiaLogBean();
            if(i ==1){
                bean.setKey("");
            }else {
                bean.setKey(""+ i);
            }
            bean.setValue(statekey[i]);
            list.add(bean);
        }
        return list;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                // Refresh result: the returned rows replace the adapter data. An empty page
                // installs an empty list, so the empty view appears and mPage stays 1.
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());

                    if (list != null && list.size() > 0) {
                        // Example: after page 1 returns rows, mPage becomes 2, which the next
                        // load-more sends as page=2.
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {

                    isNotTwohundred(response);
                    // Code 103 also shows the server's message, closes every activity tracked by
                    // ActivityCollector and opens the login screen.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;

            case 2:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    // Parses the response data again, this time for the total count.
                    totalPage = getTotalPage(response.getData());

                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page ends paging: the footer switches to its no-more-data state
                        // and mPage is left as it was.
                        mAdapter.loadMoreEnd();
                    }

                } else {
                    isNotTwohundred(response);
                    // A non-200 load-more marks the footer as failed. mPage is not advanced, so a
                    // retry asks for the same page.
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

        switch (id) {
            case 2:
                // A load-more that errors clears the footer's loading state. mPage is unchanged,
                // so the next attempt repeats the same page.
                mAdapter.loadMoreComplete();
                break;

        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner when there is no network, so it does not keep spinning.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }


    @Override
    protected void onAfter(int id) {
        super.onAfter(id);

        switch (id) {
            case 1:
                // Ends the refresh: stops the spinner and turns back on the load-more that
                // onRefreshData disabled.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;

            case 2:
                // Turns back on the swipe layout that onLoadMoreRequested disabled.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        mPage = 1;
        // If checkUrl rejects the URL, the refresh stops before any spinner or lock is set, so
        // onAfter has nothing to undo.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more stays off until onAfter(1), so reaching the list end cannot request a page
        // while page 1 is still loading.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * 按时间范围和标题关键字查询日程列表的地址
     */
    protected String getUrl() {
        String employeeID = SPUtils.getString("token", "");

        endtime=check_top_right_tv.getText().toString();
        starttime=check_top_left_tv.getText().toString().trim();

        // Example: with no times picked, the keyword "meeting" and mPage 2, the query is
        // ?token=…&startTime=&page=2&endTime=&title=meeting. The values are appended as they are.
        return  HttpManager.GET_Schedule_About_List+"?token="+employeeID+"&startTime="+starttime+"&page="+mPage+"&endTime="+endtime+"&title="+keyName;
    }

    protected List<?> parseList(String data) {
        // Uses Gson to turn the data string into a ScheduleBean and returns its list field, which
        // holds one page of rows.
        ScheduleBean scheduleBean = GsonTools.changeGsonToBean(data,ScheduleBean.class);
        List<?> list = scheduleBean.getList();
        return list;
    }

    protected int getTotalPage(String data) {
        ScheduleBean scheduleBean = GsonTools.changeGsonToBean(data,ScheduleBean.class);
        int totalcount = scheduleBean.getTotal()/2;
        return totalcount;
    }


    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            // A rejected URL marks the footer as failed instead of leaving it in the loading
            // state.
            mAdapter.loadMoreFail();
            return;
        }
        // The swipe layout is off until onAfter(2), so a refresh cannot reset mPage while this
        // page is loading.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on first show and on every return to this screen, for example back from the detail
        // screen, and reloads from page 1 with the current filters.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    protected String getParameter() {
        // No body parameters: every filter travels in the query string built by getUrl.
        return null;
    }

    /**
     * 每次可见都是否需要刷新数据
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }


    /**
     * Binds each Schedule to one row of the item layout: its title, its type, the employee name
     * and the creation time.
     */
    public class TargetListAdapter extends BaseQuickAdapter<Schedule, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, final Schedule item) {

            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            // The type label's colour is chosen by UIUtils.getStateColor from the entry's agenda
            // type.
            helper.setTextColor(R.id.item_center_title_tv_data, UIUtils.getStateColor(ScheduleListActivity.this, item.getAgendaType()));
            helper.setText(R.id.item_top_title_tv_data, item.getAgendaTitle())
                    .setText(R.id.item_center_title_tv, "日程类型:")
                    .setText(R.id.item_center_title_tv_data, item.getAgendaTypeText())
                    .setText(R.id.item_bottom_left_tv, item.getEmplName()+"  ") //发件人
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))//发件人颜色
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime())//时间
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));//时间颜色

            // The "issee" marker is shown only when IsConsult is exactly "0".
            helper.setGone(R.id.issee, item.getIsConsult().equals("0"));

        }
    }
    @Override
    public boolean isSupportSwipeBack() {
        // Returning false opts this screen out of swipe-back.
        return false;
    }



}
