/*
 * Shows a paged, searchable list of employee scores and opens a detail screen for the tapped
 * employee. initView wires the views and adapter, then onRefreshData fetches page 1.
 * onLoadMoreRequested fetches the following pages as the user scrolls. Both requests go through
 * netHelper with a flag, 1 for refresh and 2 for load more, and onResponse, onError and onAfter
 * branch on that flag. The current page number, the filter strings and the department id are
 * shared fields that getUrl reads each time it builds a request, and a DeptEvb event from the
 * department picker updates the department id.
 */
package com.dalvoto.manage.ui.activity.hr.BigData;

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
import com.dalvoto.manage.model.bean.hr.Bigdata.BigDataModel;
import com.dalvoto.manage.model.bean.hr.Bigdata.BigDataModelBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GlideUtils;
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
 * The activity is its own click listener for the header, search and filter rows, and its own
 * load-more listener for the adapter.
 */
public class BigDataWorkExecutiveList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    protected BaseQuickAdapter mAdapter;
    /**
     * Set from every successful response, but nothing in this class reads it.
     */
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
     * These filter values are captured from the views inside getUrl, so they only change when a
     * request is built.
     */
    private String startTime = "";
    private String endTime = "";
    private String title = "";
    /**
     * Set only by getEventBus when a department is picked, and sent as the deptId query parameter.
     */
    private String deptId = "";

    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * Read once when the activity is constructed, so a token saved later is not seen until the
     * screen is reopened.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * The next page to request, 1-based. A refresh resets it to 1, and each non-empty page moves
     * it up by one.
     */
    protected int mPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workplan_count;
    }

    @Override
    protected void initView() {
        // Must stay paired with the unregister call in onDestroy so this activity stops receiving
        // DeptEvb events once it is gone.
        EventBus.getDefault().register(this);



        TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("执行力分析列表");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);

        key_et = (EditText) viewHelper.getView(R.id.main_key_et);
        search_tv = (TextView) viewHelper.getView(R.id.main_search_tv);
        search_tv.setOnClickListener(this);
        key_et.setHint("请输入员工姓名...");

        startTime_tv = (TextView) viewHelper.getView(R.id.plan_count_starttime_tv);
        startTime_ll = (LinearLayout) viewHelper.getView(R.id.plan_count_starttime_ll);
        startTime_ll.setOnClickListener(this);

        endTime_tv = (TextView) viewHelper.getView(R.id.plan_count_endtime_tv);
        endTime_ll = (LinearLayout) viewHelper.getView(R.id.plan_count_endtime_ll);
        endTime_ll.setOnClickListener(this);


        dept_tv = (TextView) viewHelper.getView(R.id.plan_count_dept_tv);
        dept_ll = (LinearLayout) viewHelper.getView(R.id.plan_count_dept_ll);
        dept_ll.setOnClickListener(this);

        mAdapter = new WorkListAdapter();

        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.work_plan_count_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.work_plan_mSwipeRefreshLayout);


        mAdapter.openLoadAnimation();
        // Binds load-more to mRecyclerView, so scrolling to the end calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        // Shown by the adapter whenever its data is empty, for example after a refresh returns no
        // rows.
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh restarts from page 1, the same as the first load and a search.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                onItemClickListener(baseQuickAdapter, view, i);
            }
        });
        // isRefreshEveryTime is false here, so the first load happens once, here, and onResume
        // does not reload.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }


    /**
     * Opens the detail screen for the tapped row. The time range sent is the one captured by the
     * last getUrl call, not whatever the filter views show now.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        BigDataModel item = (BigDataModel) adapter.getData().get(position);
        bundle.putString("EmplID", item.getEmplId());
        bundle.putString("startTime", this.startTime);
        bundle.putString("EndTime", this.endTime);

        startActivity(BigDataWorkExecutiveDetial.class, bundle);
    }


    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, this.mRecyclerView);
    }

    private void searchList() {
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
                // The text view passed in is the same one getUrl reads, so a new start time only
                // applies after the next search or refresh.
                UIUtils.showShiftSelect(this, startTime_tv);
                break;
            case R.id.plan_count_endtime_ll:
                UIUtils.showShiftSelect(this, endTime_tv);
                break;
            // The picker's answer comes back as a DeptEvb event handled in getEventBus, not as an
            // activity result.
            case R.id.plan_count_dept_ll:
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle);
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
                        // After page 1 arrives, mPage becomes 2, so the next load-more asks for
                        // page 2. If page 1 is empty, mPage stays at 1.
                        mPage++;
                        mAdapter.setNewData(datas);
                    } else {
                        // Replaces the old rows with an empty list so the empty view appears
                        // instead of stale results.
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(result);
                    // Code 103 means the session has expired: the user is sent to the login screen
                    // and this screen closes.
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
                        // Appends the page to the rows already shown and clears the loading footer
                        // before moving mPage forward.
                        mAdapter.addData(item);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page ends paging, so the adapter stops asking for more.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(result);
                    // Marks the footer as failed so the user can retry this page. mPage is
                    // unchanged, so the retry asks for the same page.
                    mAdapter.loadMoreFail();
                    if (result.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        // Unlike the refresh branch, this branch also closes every activity
                        // tracked by ActivityCollector before opening login.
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
        // Only a failed load-more needs the footer reset. The refresh spinner is cleared in
        // onAfter.
        if (whichFlag == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner that onRefreshData may have started.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int whichFlag) {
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
        // Reset before getUrl runs, so a refresh or search always asks for page 1.
        mPage = 1;
        // If checkUrl rejects the URL, nothing is sent and the spinner is not started.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Also copies the current filter text into the startTime, endTime and title fields as a side
     * effect, and both request paths rely on that.
     */
    protected String getUrl() {
        startTime = this.startTime_tv.getText().toString().trim();
        endTime = this.endTime_tv.getText().toString().trim();
        title = this.key_et.getText().toString().trim();
        // Values are appended as they are. With no filters set on the first load, the query ends
        // in page=1&startTime=&endTime=&title=&deptId=.
        return HttpManager.getBigDataWorkExecutiveList + "?token=" + this.token + "&page=" + mPage+"&startTime="+startTime+
                "&endTime="+endTime+"&title="+title+"&deptId="+deptId;
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays disabled until onAfter(2), so a refresh cannot reset mPage while
        // this page is in flight.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected List parseList(String s) {
        // Parses the response data as a BigDataModelBean and returns its row list. The list is
        // null-checked by the callers in onResponse.
        return GsonTools.changeGsonToBean(s, BigDataModelBean.class).getList();
    }

    protected int getTotalPage(String s) {
        // Integer division of the reported total, so a total of 7 gives 3.
        return GsonTools.changeGsonToBean(s, BigDataModelBean.class).getTotal() / 2;
    }


    protected String getParameter() {
        // Everything is carried in the query string built by getUrl, so no separate parameters are
        // sent.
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
        if (messageEvent.getType().equals("1")) {
            dept_tv.setText(messageEvent.getDeptName());
            deptId = messageEvent.getDeptId();
            onRefreshData();
        }
    }

    


    /**
     * Binds each BigDataModel to a numbered row showing a name, a score, a department and a round
     * avatar.
     */
    public class WorkListAdapter extends BaseQuickAdapter<BigDataModel, AutoBaseViewHolder> {
        public WorkListAdapter() {
            super(R.layout.item_comment_one_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, BigDataModel item) {
            ImageView left_img_iv = (ImageView) helper.getView(R.id.item_left_img_iv);

            // With BaseQuickAdapter's setGone, passing true keeps the number area visible.
            helper.setGone(R.id.number_ll, true);
            // Row numbers are 1-based from the holder's layout position, so the first row shows 1.
            helper.setText(R.id.number_tv, String.valueOf(helper.getLayoutPosition()+1))
                    .setText(R.id.item_top_title_tv, item.getEmplName())
                    .setText(R.id.item_center_title_tv, "得分: ")
                    .setText(R.id.item_center_title_tv_data, item.getTotalScore()+	"分")
                    .setText(R.id.item_bottom_left_tv, item.getDeptName())
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom));


            // The same head icon is used as the placeholder while loading and as the fallback if
            // loading fails.
            GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getPicturePath(), left_img_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);

        }
    }
}
