/*
 * Shows a paged, searchable list of project plan submissions and opens a detail screen for a
 * tapped row. A refresh resets the page counter, disables load-more and sends request id 1.
 * Scrolling near the end sends request id 2 while swipe-refresh is disabled, so the two requests
 * never run at once. onResponse and onAfter branch on those ids to replace or append adapter data
 * and to re-enable whichever control was disabled. The page number and search text are shared
 * state read by getUrl, so each must be set before a request is sent, and returning from the
 * detail or add screen with RESULT_OK reloads from page one.
 */
package com.dalvoto.manage.ui.activity.zhongr.integral;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.VoteBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.zhongr.edit.ZhijiPromotionAddEdit;
import com.dalvoto.manage.ui.activity.zhongr.integral.bean.PointsManageProjectPlanBean;
import com.dalvoto.manage.ui.activity.zhongr.integral.bean.ProjectPlanListBean;
import com.dalvoto.manage.ui.activity.zhongr.integral.details.ProjectPlanDetail;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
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
import java.util.List;

import okhttp3.Call;

/**
 * 项目计划提报
 */

public class ProjectPlanManageList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    
    /**
     * Adapter of PointsManageProjectPlanBean rows; parseList output is loaded into it unchecked,
     * and the click handler casts each item back to that type.
     */
    protected BaseQuickAdapter mAdapter;

    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * Next page to request, starting at 1. A successful non-empty response raises it by one, so
     * after a refresh loads page 1 the first load-more asks for page 2; an empty page leaves it
     * unchanged.
     */
    protected int mPage = 1;

    protected RecyclerView mRecyclerView;
    protected ImageView button_menu;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;

    private int totalPage = 0;

    private LinearLayout right_bar_ll;
    private LinearLayout left_bar_ll;
    private TextView right_tv;
    private TextView title_tv;


    //筛选
    private TextView search_keyname_tv;
    private EditText keyName_et;
    private String starttime="";
    private String endtime="";
    /**
     * Search text sent as searchText on every request; empty means no filter. It changes only when
     * the search button is pressed, so typed but unsubmitted text is not used by a refresh or a
     * load-more.
     */
    private String keyName="";


    private LinearLayout bottom_bar_ll;
    private LinearLayout check_top_left_ll, check_top_right_ll, check_bottom_ll;
    private TextView check_top_left_tv, check_top_right_tv;
    private PopMenuMoreUtil popupMenuWindow;
    /**
     * Shared by the detail and add launches so onActivityResult can recognise a return from either
     * and reload.
     */
    private static final int requestCode = 1001;
    private LinearLayout common_double_top_ll;

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * When false, initView starts the first load itself.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    @Override
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("项目计划提报查询");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.GONE);
        right_tv.setText("");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        common_double_top_ll = viewHelper.getView(R.id.common_double_top_ll);
        common_double_top_ll.setVisibility(View.GONE);
        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);

        check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");
        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("请输入项目名称...");


        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more fires once the user scrolls to within one item of the end of the list.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh runs the same path as the initial load.
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefreshData);
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter,view,position);
            }
        });

        if (!isRefreshEveryTime()) onRefreshData();
    }

    protected void onItemClickListener(BaseQuickAdapter adapter,View view,int position) {
        //提报详情
        Bundle bundle=new Bundle();
        // The row's plan id is the only key the detail screen receives; type "0" is passed to it
        // as a string.
        bundle.putString("id",((PointsManageProjectPlanBean)adapter.getData().get(position)).getProjectPlanID());
        bundle.putString("type","0");
        // Started for result with requestCode, so a RESULT_OK return triggers a reload of this
        // list.
        startActivityForResult(ProjectPlanDetail.class,requestCode,bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.left_bar_ll) {
            finish();

        } else if (i == R.id.right_bar_ll) {
            //点击新增
            Intent intent = new Intent(this, ZhijiPromotionAddEdit.class);
            startActivityForResult(intent,requestCode);
        } else if (i == R.id.common_double_bottom_search_tv) {
            // Compares the trimmed text, so whitespace-only input becomes "" and clears the
            // filter.
            if(!keyName_et.getText().toString().trim().equals("")){
                keyName=keyName_et.getText().toString().trim();
            }
            else{
                keyName = "";
            }
            // The refresh resets mPage to 1, so a new search always starts from the first page.
            onRefreshData();
            TopLinearSmoothScroller topLinearSmoothScroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
            // A fresh LinearLayoutManager is installed whose smooth scroll hands off to
            // TopLinearSmoothScroller. startSmoothScroll stops the scroller the superclass just
            // started, so the list snaps the first row's top to the list top instead of using the
            // default nearest-edge alignment.
            RecyclerView.LayoutManager manager = new LinearLayoutManager(BaseActivity.getActivity()) {
                @Override
                public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                    super.smoothScrollToPosition(recyclerView, state, position);
                    topLinearSmoothScroller.setTargetPosition(position);
                    startSmoothScroll(topLinearSmoothScroller);
                }
            };
            mRecyclerView.setLayoutManager(manager);
            mRecyclerView.smoothScrollToPosition(0);
        }

    }

    @Override
    protected void onResponse(BaseResponse bean, int id) {
        switch (id) {
            case 1:
                // Code 200 is success. Any other code is passed to isNotTwohundred, and code 103
                // additionally logs the user out.
                if (bean.getCode() == 200) {
                    List list = parseList(bean.getData());
                    if (list != null && list.size() > 0) {
                        // mPage advances only when rows arrived, so an empty first page keeps the
                        // counter at page 1.
                        mPage += 1;
                        // setNewData replaces all rows and drops any previously loaded pages; an
                        // empty result clears the list so the empty view shows.
                        mAdapter.setNewData(list);
                        TopLinearSmoothScroller topLinearSmoothScroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                        // Same top-snapping manager as the search path, scrolling back to row 0
                        // after each successful refresh.
                        RecyclerView.LayoutManager manager = new LinearLayoutManager(BaseActivity.getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                topLinearSmoothScroller.setTargetPosition(position);
                                startSmoothScroll(topLinearSmoothScroller);
                            }
                        };
                        mRecyclerView.setLayoutManager(manager);
                        mRecyclerView.smoothScrollToPosition(0);

                    } else {
                        mAdapter.setNewData(new ArrayList());
                    }

                } else {
                    isNotTwohundred(bean);
                    // Code 103 clears every activity through ActivityCollector, opens the login
                    // screen and finishes this one. The toast shows the server's description text.
                    if (bean.getCode()==103){
                        UIUtils.showToast(bean.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 2:
                if (bean.getCode() == 200) {
                    List list = parseList(bean.getData());
                    totalPage = getTotalPage(bean.getData());
                    // The end of paging is signalled by an empty page, which calls loadMoreEnd.
                    if (list != null && list.size() > 0) {
                        // addData appends the rows, then loadMoreComplete lets the adapter ask for
                        // the next page. For example, with mPage at 2 the rows from page 2 are
                        // appended and mPage becomes 3.
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage += 1;
                    } else {
                        // loadMoreEnd tells the adapter there are no more pages, so it stops
                        // requesting them.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(bean);
                    // Marks the footer as failed so the user can retry by tapping it; mPage is
                    // unchanged, so a retry asks for the same page.
                    mAdapter.loadMoreFail();
                    //103：身份过期
                    if (bean.getCode() == 103) {
                        // Same logout as the refresh path, but with a fixed toast message.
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
            case 1:
                break;
            case 2:
                // A failed load-more is reported as complete, so the adapter may request the same
                // mPage again, since mPage was not advanced.
                mAdapter.loadMoreComplete();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner started in onRefreshData when the network is unavailable.
        if (mSwipeRefreshLayout.isRefreshing()) mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Ends the refresh started in onRefreshData and re-enables the load-more it
                // disabled.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Re-enables the pull-to-refresh that onLoadMoreRequested disabled.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The static field is named with its class because the parameter of the same name shadows
        // it.
        if (requestCode == ProjectPlanManageList.requestCode && resultCode == RESULT_OK) {
            onRefreshData();
        }
    }

    @Override
    public void onRefreshData() {
        // Reset before the URL is built, so the request always asks for page 1.
        mPage = 1;
        // If checkUrl rejects the URL, nothing is requested, and the spinner and load-more state
        // are left unchanged.
        if (!netHelper.checkUrl(getUrl())) return;
        // Load-more is disabled during a refresh so page numbers cannot interleave; onAfter with
        // id 1 re-enables it.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);

    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // Example: mPage 2 and keyName "abc" give the list endpoint followed by ?token=<stored
        // token>&page=2&searchText=abc. The token is read from preferences on each call and
        // defaults to "".
        return HttpManager.getPointsManageProjectPlanList+"?token="+token+"&page="+mPage+"&searchText="+keyName;

    }

    protected String getParameter() {
        // Null means no body parameters; all query values travel in the URL.
        return null;

    }

    protected List parseList(String jsonString) {
        // Parses the response JSON as ProjectPlanListBean and returns its data list untyped.
        List list = (List) GsonTools.changeGsonToBean(jsonString, ProjectPlanListBean.class).getData();
        return list;
    }

    @Override
    public void onLoadMoreRequested() {
        // A rejected URL marks load-more as failed so the footer doesn't stay in its loading
        // state.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Swipe-refresh is disabled while a page loads; onAfter with id 2 restores it.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String jsonString) {
        VoteBean bean = GsonTools.changeGsonToBean(jsonString, VoteBean.class);
        // Parses the same JSON as VoteBean and halves its total with integer division; for
        // example, a total of 7 gives 3.
        return bean.getTotal() / 2;
    }


    /**
     * Binds one plan per row using the shared list item layout, showing only the sections this
     * list fills.
     */
    private class TargetListAdapter extends BaseQuickAdapter<PointsManageProjectPlanBean, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, PointsManageProjectPlanBean item) {
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            // In setGone the boolean is visibility: true shows the view and false removes it from
            // the layout.
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_type_ll, true);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_top_one_bottom_ll, true);

            helper.setGone(R.id.item_apply_ll, false);
            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_top_one_title_tv_right_data, false);

            //积分类型
            helper.setText(R.id.item_top_title_tv_data, "积分类型：" + item.getPointsTypeName());


            //项目类型
            helper.setText(R.id.publish_tv, "项目类型：" + item.getPointsTypeName());
            //项目名称
            helper.setText(R.id.type_tv, "项目名称：" + item.getProjectName());

            //提报人
            helper.setText(R.id.item_top_title_tv_right, "提报人：" + item.getEmployeeName());
            //提报时间
            helper.setText(R.id.item_top_one_title_tv_right, "提报日期：" + item.getUpdateTime());

            //项目状态
            helper.setText(R.id.item_center_title_tv, "项目状态：");
            helper.setText(R.id.item_center_title_tv_data, item.getProjectStateText());
            // State "0" is shown in orange and any other value in green; for example, state "1"
            // renders its text in green.
            helper.setTextColor(R.id.item_center_title_tv_data, item.getProjectState().equals("0") ? mContext.getResources().getColor(R.color.orange_text) : mContext.getResources().getColor(R.color.green_text));
            //审批状态
            helper.setText(R.id.item_bottom_left_tv, "审批状态：");
            helper.setTextColor(R.id.item_bottom_left_tv, mContext.getResources().getColor(R.color.list_center_color));
            // Same colour rule as the project state, applied to the approval state.
            helper.setTextColor(R.id.item_bottom_right_tv, item.getProjectPlanState().equals("0") ? mContext.getResources().getColor(R.color.orange_text) : mContext.getResources().getColor(R.color.green_text));
            helper.setText(R.id.item_bottom_right_tv, item.getProjectPlanStateText());
        }
    }

    /**
     * Smooth scroller that aligns the target item's top with the top of the RecyclerView. It is
     * used by the layout managers installed after a search and after a refresh.
     */
    public class TopLinearSmoothScroller extends LinearSmoothScroller {

        public TopLinearSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int getVerticalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }
    }
}
