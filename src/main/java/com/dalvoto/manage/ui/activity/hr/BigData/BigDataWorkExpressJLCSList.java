/*
 * Shows a paged list of reward or penalty records for one employee over a date range, read from a
 * single endpoint. initView reads the intent extras, wires the adapter, pull-to-refresh and
 * load-more, then starts the first refresh. Request id 1 is a refresh that replaces the list, and
 * id 2 is a load-more that appends to it. Both use the shared mPage, and onResponse, onError and
 * onAfter branch on that id. While one kind of request runs, the other trigger is switched off,
 * and onAfter switches it back on.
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
import com.dalvoto.manage.model.bean.hr.empl.RewardExp;
import com.dalvoto.manage.model.bean.hr.empl.RewardExpBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.empl.reward.RewardExpDetailActivity;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BigDataWorkExpressJLCSList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * Filled from intent extras in initView and placed into every request URL by getUrl.
     */
    private String EmplID = "";
    private String startTime = "";
    private String endTime = "";
    private String title = "";
    private String deptId = "";

    /**
     * Read once when the activity instance is constructed, so getUrl keeps using this value for
     * the whole life of the screen.
     */
    private String token = SPUtils.getString("token", "");
    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Recomputed by getTotalPage on each successful response.
     */
    private int totalPage;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * The next page to request. onRefreshData resets it to 1, and it is bumped only after a
     * non-empty page arrives. For example, a refresh loads page 1 and sets it to 2, so the next
     * load-more asks for page 2.
     */
    protected int mPage = 1;

    private LinearLayout left_bar_ll;
    private LinearLayout title_radio_bg_ll;
    private LinearLayout dept_ll;
    private LinearLayout startTime_ll;
    private LinearLayout endTime_ll;
    private TextView startTime_tv;
    private TextView endTime_tv;
    private TextView dept_tv;
    private EditText key_et;
    private TextView search_tv;
    private LinearLayout right_bar_ll;
    /**
     * The value "1" selects the penalty title and colour; any other value shows rewards.
     */
    private String type = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bigdata_leave_list;
    }

    @Override
    protected void initView() {
        // Lets getEventBus receive DeptEvb events; onDestroy unregisters to match.
        EventBus.getDefault().register(this);
        TextView viewById1 = viewHelper.getView(R.id.title_tv);
        viewById1.setText("奖励列表");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        title_radio_bg_ll = viewHelper.getView(R.id.title_radio_bg_ll);

        Intent intent = getIntent();
        // getExtras() and the type extra must be non-null, because the code dereferences them
        // directly and calls equals on type.
        EmplID = intent.getExtras().getString("EmplID");
        startTime = intent.getExtras().getString("startTime");
        endTime = intent.getExtras().getString("endTime");
        type = intent.getExtras().getString("type");
        if (type.equals("1")) {
            viewById1.setText("惩罚列表");
        }

        mAdapter = new RewardListAdapter();
        mRecyclerView = viewHelper.getView(R.id.work_plan_count_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.work_plan_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();

        // Binds load-more to the recycler so that scrolling to the end calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Passing the swipe layout with false gives the empty view layout params without attaching
        // it; the adapter shows it when the list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());

//        下拉刷新的颜色
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh restarts from page 1 and replaces the current list.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();

        mRecyclerView.setAdapter(mAdapter);

        // Forwards taps on list items to onItemClickListener.
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

//        只执行一次刷新
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Opens the detail screen for the tapped record by its id, with isFile set to "0". It then
     * finishes this list, so pressing back does not return here.
     */
    private void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle mBundle = new Bundle();
        mBundle.putString("id", ((RewardExp) adapter.getData().get(position)).getId());
        mBundle.putString("isFile", "0");
        startActivity(RewardExpDetailActivity.class, mBundle);
        finish();
    }


    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * Searching is just a refresh from page 1.
     */
    private void searchList() {
        onRefreshData();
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
            // A refresh replaces all data. An empty result still sets a new empty list, so the
            // empty view appears instead of stale rows.
            case 1:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 means the login has expired, going by the toast text. The screen
                    // opens login and closes itself.
                    if (response.getCode() == 103) {
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }

                }
                break;
            // A load-more appends a non-empty page and advances mPage. An empty page calls
            // loadMoreEnd, which stops further requests. A non-200 code marks the footer as failed
            // so the user can retry.
            case 2:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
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
                        // Unlike the refresh branch, this closes every activity tracked by
                        // ActivityCollector before opening login.
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }

                }
                break;
        }
    }


    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only the load-more request has a footer state to reset after a transport error.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner that onRefreshData may have started when there is no network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }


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

    @Override
    public void onRefreshData() {
        // Reset before getUrl is called, so both checkUrl and the request ask for page 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more is blocked while the refresh runs, so the two requests never mix pages.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Everything travels in the query string. For example, with mPage 2 and type "1" the URL
        // ends in "&page=2&startTime=…&endTime=…&emplId=…&type=1".
        return HttpManager.getBigDataWorkExpressJLCSList + "?token=" + token + "&page=" + mPage + "&startTime=" + startTime + "&endTime=" + endTime + "&emplId=" + EmplID + "&type=" + type;
    }

    @Override
    public void onLoadMoreRequested() {

        // If the URL fails the check, the footer is marked failed instead of being left spinning.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }

        // Pull-to-refresh is disabled until onAfter(2), so a refresh cannot reset mPage mid-load.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        // There is no separate parameter set; the URL carries every value.
        return null;
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    protected List<?> parseList(String data) {
        // The response data is parsed as a RewardExpBean, and its list becomes the page's rows.
        return GsonTools.changeGsonToBean(data, RewardExpBean.class).getList();
    }

    protected int getTotalPage(String data) {
        // Integer division of the total by 2. For example, a total of 7 gives 3.
        return GsonTools.changeGsonToBean(data, RewardExpBean.class).getTotal() / 2;
    }

    @Override
    protected void onResume() {
        super.onResume();

//        每次刷新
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
    public void getEventBus(DeptEvb deptEvb) {
        //接收部门选择
        if (deptEvb.getType().equals("2")) {
            // The label is updated only when dept_tv has been assigned.
            if (dept_tv != null) {
                dept_tv.setText(deptEvb.getDeptName());
            }
            deptId = deptEvb.getDeptId();
            onRefreshData();
        }
    }

    /**
     * Binds each RewardExp to the shared five-row item layout.
     */
    public class RewardListAdapter extends BaseQuickAdapter<RewardExp, AutoBaseViewHolder> {
        public RewardListAdapter() {
            super(R.layout.item_comment_list_mult_five);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, RewardExp item) {
            // setTextColor on item_bottom_left_tv is called twice, and the later call wins, so
            // that view shows list_bottom.
            helper.setText(R.id.item_one_tv_data, "标题:" + item.getTitle())
                    .setText(R.id.item_two_tv_data, "奖惩单位:" + item.getUnit())
                    .setText(R.id.item_three_left_tv_data, item.getType())
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.redd_text))
                    .setText(R.id.item_three_left_tv, "奖惩类型:")
                    .setText(R.id.item_three_right_tv, "时间:")
                    .setText(R.id.item_three_right_tv_data, item.getTime())
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime())
                    .setText(R.id.item_bottom_left_tv, item.getEmplName() + "  ")
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));

            // The type value shown in the third row is coloured by list kind: text_feedback for
            // penalties and green_text for rewards.
            if (type.equals("1")) {
                helper.setTextColor(R.id.item_three_left_tv_data, getResources().getColor(R.color.text_feedback));
            } else {
                helper.setTextColor(R.id.item_three_left_tv_data, getResources().getColor(R.color.green_text));
            }

            // Hides the layout's top row, which this list does not use.
            helper.getView(R.id.item_three_top_ll).setVisibility(View.GONE);
        }
    }
}
