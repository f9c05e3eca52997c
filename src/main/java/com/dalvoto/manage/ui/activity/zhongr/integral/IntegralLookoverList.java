/*
 * Activity that shows a paged, searchable list of employee integral-score records fetched from the
 * server. initView wires the title bar, the keyword search row and a BaseQuickAdapter-backed
 * RecyclerView with swipe-to-refresh. onRefreshData sends request id 1 and onLoadMoreRequested
 * sends request id 2, both through netHelper with a URL built from the shared mPage and keyName.
 * onResponse branches on that id: id 1 replaces the list and scrolls to the top, id 2 appends the
 * new rows. onAfter then undoes the mutual locking of refresh and load-more that each request set
 * up.
 */
package com.dalvoto.manage.ui.activity.zhongr.integral;

import android.content.Context;
import android.content.Intent;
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
import com.dalvoto.manage.ui.activity.zhongr.bean.IntengraBrowseBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.IntengraBrowseList;
import com.dalvoto.manage.ui.activity.zhongr.edit.ZhijiPromotionAddEdit;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Registers itself as the adapter's load-more listener and as the click listener for the bar,
 * top-row and search views set up in initView.
 */
public class IntegralLookoverList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,View.OnClickListener {
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected View emptyView;
    protected TextView tvEmpty;
    private TextView title_tv;
    protected ImageView ivEmpty;
    protected ImageView button_menu;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Number of the next page to request. onRefreshData resets it to 1 and it is incremented after
     * each non-empty page, so after a refresh loads page 1 it is 2 and the next load-more asks for
     * page=2.
     */
    protected int mPage = 1;
    private String starttime = "";
    private String endtime = "";
    /**
     * Search text sent as searchText in getUrl; it is only updated when the search button is
     * tapped, not while typing.
     */
    private String keyName = "";
    /**
     * Filled from each successful load-more response by getTotalPage.
     */
    private int totalPage = 0;
    private PopMenuMoreUtil popupMenuWindow;
    /**
     * Request code for the add/edit screen; onActivityResult matches it through the literal 1001.
     */
    private final static int requestCode = 1001;
    private LinearLayout common_double_top_ll, left_bar_ll, right_bar_ll,check_bottom_ll;
    private LinearLayout  check_top_left_ll;
    private LinearLayout  check_top_right_ll;
    private LinearLayout bottom_bar_ll;
    private TextView check_top_left_tv;
    private TextView check_top_right_tv, right_tv;
    private EditText keyName_et;
    private TextView search_keyname_tv;
    @Override
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("积分一览表");

        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.GONE);
        right_tv.setText("");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        //底部
        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);

        //顶部
        common_double_top_ll = viewHelper.getView(R.id.common_double_top_ll);
        // The double top row is hidden, while the bottom keyword search row below is shown.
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


        //搜索
        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("员工姓名/部门...");
        // The adapter is created here but only gets its load-more listener once mRecyclerView has
        // been looked up.
        mAdapter = new TargetListAdapter();

        mRecyclerView =  viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout)  viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled near its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Inflated with attach=false so the swipe layout supplies layout params without the view
        // being added to it; the adapter shows it whenever its data is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout,
                false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more fires once the list is within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // isRefreshEveryTime returns false here, so the first page is loaded as soon as the view
        // is built.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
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
            case R.id.common_double_bottom_search_tv:
                // The trimmed text is used; a blank box resets keyName to the empty string, which
                // clears the search filter on the next request.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // Page 1 is requested first; the scroll below only moves the current rows while
                // the response is pending.
                onRefreshData();

                TopLinearSmoothScroller topLinearSmoothScroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                // The layout manager is replaced with one whose smooth scroll uses
                // TopLinearSmoothScroller, so position 0 is aligned with the top edge rather than
                // merely brought into view.
                LinearLayoutManager manager3 = new LinearLayoutManager(getActivity()) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                        topLinearSmoothScroller.setTargetPosition(position);
                        // Starting the custom scroller after the default one supersedes it, so the
                        // SNAP_TO_START behaviour wins.
                        startSmoothScroll(topLinearSmoothScroller);
                    }
                };
                mRecyclerView.setLayoutManager(manager3);
                mRecyclerView.smoothScrollToPosition(0);

                break;
            case R.id.right_bar_ll:
                // Opens the add/edit screen; a RESULT_OK return reloads the list from page 1.
                Intent intent = new Intent(this, ZhijiPromotionAddEdit.class);
                startActivityForResult(intent,requestCode);
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The id is the first argument given to getOrPostRequest: 1 for a refresh, 2 for a
        // load-more page.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        // After page 1 arrives mPage becomes 2, ready for the first load-more.
                        mPage = mPage + 1;
                        mAdapter.setNewData(list);
                        TopLinearSmoothScroller topLinearSmoothScroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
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
                        // An empty page clears the adapter so the empty view is shown.
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 is handled as an expired session: every activity tracked by
                    // ActivityCollector is closed and the login screen is opened.
                    if (response.getCode()==103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    List list = parseList(response.getData());
                    // Integer division of the response's total by 2, e.g. a total of 7 gives 3.
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage = mPage + 1;
                    } else {
                        // An empty page ends load-more and leaves mPage unchanged.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // The failed footer lets the user retry; mPage was not advanced, so the same
                    // page is requested again.
                    mAdapter.loadMoreFail();
                    if (response.getCode()==103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this,LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // For a failed load-more the footer is reset to complete so scrolling can trigger it
        // again.
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * Smooth scroller whose SNAP_TO_START preference places the target item's top at the top of
     * the list.
     */
    public class TopLinearSmoothScroller extends LinearSmoothScroller {

        public TopLinearSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The refresh spinner is stopped when there is no network, since no response will arrive
        // to stop it.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Ends a refresh: stops the spinner and re-enables the load-more that
                // onRefreshData switched off.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Ends a load-more: re-enables the swipe refresh that onLoadMoreRequested switched
                // off, so both never run at once.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This parameter shadows the requestCode field; 1001 is the same value.
        switch (requestCode) {
            case 1001:
                if (resultCode == RESULT_OK) {
                    onRefreshData();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // Reset before getUrl so the request carries page=1.
        mPage = 1;
        // If the URL check fails nothing is sent and the spinner is not started, though mPage is
        // already 1.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more is blocked while the first page is loading and is re-enabled in onAfter.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        String token = SPUtils.getString("token","");
        // Builds the query string from the stored token, current page and keyword, e.g. page 2
        // with no keyword ends in &page=2&searchText=.
        return HttpManager.getIntegrateScheduleList+"?token="+token+"&page="+mPage+"&searchText="+keyName;
    }

    protected String getParameter() {
        // No body parameters are sent; everything travels in the URL from getUrl.
        return null;
    }

    protected List<?> parseList(String data) {
        // Parses the response data as an IntengraBrowseList and returns its row list.
        return GsonTools.changeGsonToBean(data, IntengraBrowseList.class).getList();
    }

    /**
     * Returning true would skip the initial load in initView.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Swipe refresh is disabled during a page load and re-enabled in onAfter for id 2.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String data) {
        return GsonTools.changeGsonToBean(data, VoteBean.class).getTotal() / 2;
    }


    /**
     * Binds each IntengraBrowseBean into the shared item_comment_list_luo row layout.
     */
    private class TargetListAdapter extends BaseQuickAdapter<IntengraBrowseBean, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, IntengraBrowseBean item) {
            // Each section's visibility is set on every bind, so a recycled row never keeps the
            // state left by its previous item.
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            helper.setGone(R.id.item_two_ll,true);

            helper.setGone(R.id.item_type_ll,true);
            helper.setGone(R.id.item_three_ll,true);

            helper.setGone(R.id.item_top_bottom_ll,true);
            helper.setGone(R.id.item_top_one_bottom_ll,true);
            helper.setGone(R.id.item_top_two_bottom_ll,true);
            helper.setGone(R.id.item_top_three_bottom_ll,true);
            helper.setGone(R.id.item_apply_ll,true);

            helper.setGone(R.id.item_top_title_tv_right_data,false);
            helper.setGone(R.id.item_top_one_title_tv_right_data,false);

            helper.setGone(R.id.subordinate_image,false);

            //item_top_ll
            helper.setText(R.id.item_top_title_tv_data,"员工编号："+item.getEmployeeNO())
            .setText(R.id.publish_tv,"员工姓名："+item.getEmployeeName())
            .setText(R.id.type_tv,"部门名称："+item.getDepartName());
            //item_three_ll
            helper.setText(R.id.item_three_left_tv,"岗位："+item.getPositionName());
            //岗位序列
            helper.setText(R.id.item_top_title_tv_right, "岗位序列：" + item.getPosSequenceName())
            //岗位类别
                    .setText(R.id.item_top_one_title_tv_right, "职类：" + item.getPosTypeName())
            //岗位级别
                    .setText(R.id.item_top_two_title_tv_right, "职级：" + item.getPosRankName())
            //职等
                    .setText(R.id.item_top_three_title_tv_right, "职等：" + item.getPosGradeName());


            //累计积分
            helper.setText(R.id.item_apply_title_tv, "累计积分：")
                    .setText(R.id.item_apply_title_tv_data,item.getTotalIntegralScore());

            //当前积分
            helper.setText(R.id.item_center_title_tv, "当前积分: ")
                    .setText(R.id.item_center_title_tv_data,item.getCurrentIntegralScore());
            // Used score is shown alongside the total and current scores set above.
            helper.setText(R.id.item_bottom_left_tv, "已使用积分：").setText(R.id.item_bottom_right_tv,item.getUsedIntegralScore());

        }
    }

}
