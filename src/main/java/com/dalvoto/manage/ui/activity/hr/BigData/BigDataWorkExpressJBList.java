/*
 * Lists one employee's overtime applications for a fixed time range and opens the approval detail
 * for a tapped row. The employee id and time range arrive as Intent extras, and getUrl uses them
 * unchanged for every request. Paging works by flag: onRefreshData sends flag 1 for page 1 and
 * onLoadMoreRequested sends flag 2 for later pages. onResponse, onError and onAfter branch on that
 * flag and move the shared mPage counter forward. A DeptEvb event of type "2" stores a department
 * id and triggers a reload.
 */
package com.dalvoto.manage.ui.activity.hr.BigData;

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
import com.dalvoto.manage.model.bean.hr.Bigdata.JBData;
import com.dalvoto.manage.model.bean.hr.Bigdata.JBDataBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveFormOverTimeDetial;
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
 * Acts as the load-more listener for its adapter. Its only click handling is the back button.
 */
public class BigDataWorkExpressJBList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    protected BaseQuickAdapter mAdapter;
    private int totalPage;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private LinearLayout startTime_ll;
    private TextView startTime_tv;
    private LinearLayout endTime_ll;
    private TextView endTime_tv;
    private LinearLayout dept_ll;


    private TextView dept_tv;
    private EditText key_et;
    private TextView search_tv;
    /**
     * Filled from the "EmplID" extra in initView and sent as the emplId query parameter.
     */
    private String EmplID="";
    /**
     * Taken from the "startTime" and "EndTime" extras, the same keys BigDataWorkExecutiveList puts
     * in its bundle. They stay fixed for the life of this screen.
     */
    private String startTime = "";
    private String endTime = "";
    private String title = "";
    /**
     * Written only by getEventBus. getUrl does not include it in the query.
     */
    private String deptId = "";

    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * Read once at construction and reused for every page request.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * The next page to request, 1-based. It is reset on refresh and increased after each non-empty
     * page.
     */
    protected int mPage = 1;
    private LinearLayout title_radio_bg_ll;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bigdata_leave_list;
    }

    @Override
    protected void initView() {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);

        TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("加班列表");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);

        title_radio_bg_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);

        Intent intent = getIntent();
        // Assumes the launching Intent carries extras, and reads these values before the first
        // request is built at the end of initView.
        EmplID = intent.getExtras().getString("EmplID");
        startTime = intent.getExtras().getString("startTime");
        endTime = intent.getExtras().getString("EndTime");

        mAdapter = new WorkListAdapter();

        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.work_plan_count_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.work_plan_mSwipeRefreshLayout);


        mAdapter.openLoadAnimation();
        // Connects the adapter's end-of-list trigger to onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh reloads page 1 with the same employee and time range.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                onItemClickListener(baseQuickAdapter, view, i);
            }
        });
        // isRefreshEveryTime is false, so the only automatic load is this one.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Opens the overtime approval detail, passing type "3" together with the row's application
     * form id and workflow instance id.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        JBData item = (JBData) adapter.getData().get(position);
        bundle.putString("type", "3");
        bundle.putString("id", item.getApplyFormID());
        bundle.putString("workflowid", item.getInsWorkFlowID());
        startActivity(ApproveFormOverTimeDetial.class, bundle);
    }


    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, this.mRecyclerView);
    }

    private void searchList() {
        onRefreshData();
    }

    @Override
    public void onClick(View v) {
        // Only the back button is wired to this listener, so the other cases never arise here.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse result, int whichFlag) {
        switch (whichFlag) {
            case 1:
                if (result.getCode() == 200) {
                    List datas = parseList(result.getData());
                    totalPage = getTotalPage(result.getData());
                    if (datas != null && datas.size() > 0) {
                        // A non-empty page 1 moves mPage to 2. An empty one leaves it at 1 and
                        // shows the empty view.
                        mPage++;
                        mAdapter.setNewData(datas);
                    } else {
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(result);
                    // Code 103 sends the user to login and closes this screen.
                    if (result.getCode() == 103) {
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }

                }
                break;
            case 2:
                if (result.getCode() == 200) {
                    List item = parseList(result.getData());
                    totalPage = getTotalPage(result.getData());
                    if (item != null && item.size() > 0) {
                        mAdapter.addData(item);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty follow-up page tells the adapter there is nothing more to load.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(result);
                    // The footer shows a retry. mPage was not advanced, so the same page is
                    // requested again.
                    mAdapter.loadMoreFail();
                    if (result.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        // On an expired session during load-more, every tracked activity is closed
                        // before login opens.
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int whichFlag) {
        super.onError(call, e, whichFlag);
        // Only load-more has a footer to reset. onAfter clears the refresh spinner.
        if (whichFlag == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Clears a spinner left running when no request could be made.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int whichFlag) {
        // Flag 1 re-enables load-more, which the refresh disabled. Flag 2 re-enables
        // pull-to-refresh, which the load-more disabled.
        super.onAfter(whichFlag);
        switch (whichFlag) {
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
        // Reset before the URL is built, so the refresh always fetches page 1.
        mPage = 1;
        // If the URL fails the check, no request is sent and no spinner is shown.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Only mPage changes between calls. The token, time range and employee id are fixed after
        // initView, and values are appended without changes.
        return HttpManager.getBigDataWorkExpressJBList+ "?token=" + this.token + "&page=" + mPage+"&startTime="+startTime+
                "&endTime="+endTime+"&emplId="+EmplID;
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Stops a pull-to-refresh from resetting mPage while this page is loading. onAfter(2)
        // re-enables it.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected List parseList(String s) {
        // Returns the list field of the parsed JBDataBean. Callers treat null the same as an empty
        // list.
        return GsonTools.changeGsonToBean(s, JBDataBean.class).getList();
    }

    protected int getTotalPage(String s) {
        // Integer division of the reported total, so a total of 5 gives 2.
        return GsonTools.changeGsonToBean(s, JBDataBean.class).getTotal() / 2;
    }


    /**
     * Requests carry everything in the URL, so there are no extra parameters.
     */
    protected String getParameter() {
        return null;
    }


    protected boolean isRefreshEveryTime() {
        return false;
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
    public void getEventBus(DeptEvb messageEvent) {
        // Only events of type "2" are handled, so department picks meant for other screens are
        // ignored.
        if (messageEvent.getType().equals("2")) {
            // dept_tv is never assigned in this class, so the check keeps the event from throwing.
            if (dept_tv != null) {
                dept_tv.setText(messageEvent.getDeptName());
            }
            deptId = messageEvent.getDeptId();
            onRefreshData();
        }

    }


    /**
     * Binds each JBData row: the title on top, the center block hidden, and the company,
     * department and creation time along the bottom.
     */
    public class WorkListAdapter extends BaseQuickAdapter<JBData, AutoBaseViewHolder> {
        public WorkListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, JBData item) {

            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            helper.setText(R.id.item_top_title_tv_data, item.getNoticeTitle());
            // With BaseQuickAdapter's setGone, false hides the center block, so the layout
            // collapses to the top and bottom lines.
            helper.setGone(R.id.item_center_ll, false);
            helper.setText(R.id.item_bottom_left_tv, item.getCompanyName())
                    .setText(R.id.item_bottom_right_tv, item.getDepartName() + "  " + item.getCreateTime())
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom))
            ;

        }
    }
}
