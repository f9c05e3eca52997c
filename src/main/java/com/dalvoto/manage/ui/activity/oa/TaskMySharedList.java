/*
 * Shows a paged, pull-to-refresh list of the user's tasks, filtered by start date, end date and a
 * title keyword, and opens a task's detail screen on tap. onRefreshData and onLoadMoreRequested
 * both build the query through getUrl from the current filter views and mPage. They send request
 * id 1 for a fresh first page and id 2 for the next page. onResponse, onAfter and onError branch
 * on that id: id 1 replaces the adapter data, id 2 appends to it, and mPage advances only after a
 * non-empty page arrives. A refresh disables load-more until it ends, and a load-more disables
 * pull-to-refresh until it ends.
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

public class TaskMySharedList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Next page number to request. onRefreshData resets it to 1, and each non-empty page adds one,
     * so after the first page loads it is 2.
     */
    protected int mPage = 1;
    private int totalPage;
    /**
     * The two date filters are re-read from the date views on every getUrl call. keyName changes
     * only when the search button is tapped, so typed text has no effect until then.
     */
    private String starttime = "";
    private String endtime = "";
    private String state = "";
    private String keyName = "";
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;

    private TextView title_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    private LinearLayout bottom_bar_ll;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_bottom_ll;
    private TextView check_top_left_tv;
    private LinearLayout check_top_right_ll;
    private LinearLayout item_two_ll;
    private LinearLayout check_top_center_ll;
    private TextView check_top_right_tv;
    private TextView check_top_center_tv;
    private EditText keyName_et;
    private TextView search_keyname_tv;

    @Override
    protected void initView() {
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("任务查询");

        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        bottom_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        // The status box is hidden, so the status dialog wired in onClick can't be opened from
        // this screen.
        check_top_right_ll.setVisibility(View.GONE);
        check_top_right_ll.setOnClickListener(this);
        check_top_center_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);
        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_center_tv = (TextView) viewHelper.getView(R.id.common_double_top_center_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("任务状态");
        check_top_center_tv.setHint("结束时间");

        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("任务标题");

        mAdapter = new TargetListAdapter();

        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        // Binding to the recycler view lets the adapter call onLoadMoreRequested when the list
        // scrolls to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated against the refresh layout to get its layout params, but not attached to it.
        // The adapter shows this view itself whenever its data list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Asks for the next page once the list is within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull gesture takes the same path as a search: reset to page 1 and reload.
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefreshData);

        setRecyclerViewManager();

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);

            }
        });
        // isRefreshEveryTime returns true here, so this call is skipped and onResume makes the
        // first request instead, which keeps creation from loading twice.
        if (!isRefreshEveryTime())
            onRefreshData();
    }

    /**
     * position indexes the adapter's current data, which holds TaskMaster items. The tapped task's
     * ID and the fixed type "4" go to the detail screen.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id", ((TaskMaster)adapter.getData().get(position)).getID());
        bundle.putString("type", "4");
        startActivity(TaskDetialActivityOA.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both date boxes open a picker that writes into their text view. getUrl reads that
            // text when the next request is built.
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_center_ll://结束时间
                UIUtils.showShiftSelect(this, check_top_center_tv);
                break;
            case R.id.common_double_top_right_ll://状态
                UIUtils.showSelectDialog(this, getDiaLog(), check_top_right_tv, "1");
                break;
            case R.id.common_double_bottom_search_tv:
                // Trimmed text becomes the title filter, and blank input becomes "", which sends
                // an empty title. Then the list reloads from page 1.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    /**
     * Builds the four status options with keys "0" to "3" in array order. The loop bound of 4
     * matches the array length.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> tempList = new ArrayList<>();
        String[] aa = {"未开始", "进行中", "已完成", "已终止"};
        for (int i = 0; i < 4; i++) {
            DiaLogBean diaLog = new DiaLogBean();
            diaLog.setKey(i + "");
            diaLog.setValue(aa[i]);
            tempList.add(diaLog);
        }
        return tempList;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Id 1 is a refresh and id 2 is a load-more, as set by the request senders below.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> items = parseList(response.getData());
                    if (items != null && items.size() > 0) {
                        // Example: page 1 arrives non-empty, so mPage becomes 2 and the next
                        // load-more asks for page=2.
                        mPage++;
                        mAdapter.setNewData(items);
                    } else {
                        // An empty result clears the old rows, so the empty view appears.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 handling, after isNotTwohundred: show the server's message, close
                    // every activity through ActivityCollector, open the login screen and finish
                    // this one.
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
                    List<?> items = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (items != null && items.size() > 0) {
                        // Appends the page, and loadMoreComplete lets the adapter request again.
                        // mPage then advances, e.g. from 2 to 3 after the second page.
                        mAdapter.addData(items);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page marks the end, so the adapter stops requesting more.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // The footer is set to failed before the 103 check. On 103 this branch shows a
                    // fixed message rather than the server's one.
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
        // After a failed load-more, the footer is reset so that scrolling can trigger another
        // attempt.
        if (id == 2)
            mAdapter.loadMoreComplete();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Turns off the spinner that onRefreshData may have started.
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes what each request start changed. Id 1 stops the spinner and turns load-more back
        // on after onRefreshData disabled it. Id 2 turns pull-to-refresh back on after
        // onLoadMoreRequested disabled it.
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
        // The page is reset before checkUrl, so the URL carries page=1. If the check fails,
        // nothing else changes: no spinner, and load-more stays as it was.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);

        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

    /**
     * No separate parameters are sent, so every query value travels in the URL built by getUrl.
     */
    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        // The token comes from SPUtils with "" as its default. The status hint is copied into
        // state only when it differs from the default hint text. Example result:
        // ...?token=T&startTime=S&page=1&endTime=E&title=K.
        String token = SPUtils.getString("token", "");
        starttime = check_top_left_tv.getText().toString();
        endtime = check_top_center_tv.getText().toString();
        if (!(check_top_right_tv.getHint().toString()).equals("任务状态")) {
            state = check_top_right_tv.getHint().toString();
        }

        return HttpManager.GET_My_Task_List + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage + "&endTime=" + endtime + "&title=" + keyName;
    }

    /**
     * The response data string is parsed as TaskMasterBean, and its list holds the rows.
     */
    protected List<?> parseList(String response) {
        return GsonTools.changeGsonToBean(response, TaskMasterBean.class).getList();
    }

    @Override
    public void onLoadMoreRequested() {
        // An unusable URL puts the footer into its failed state instead of leaving it loading.
        if (!netHelper.checkUrl(getUrl())) {
            // 失败了调用此方法
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays off until onAfter(2) re-enables it.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String response) {
        return GsonTools.changeGsonToBean(response, TaskMasterBean.class).getTotal() / 2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, including the first display and any return from the
        // detail screen.
        if (isRefreshEveryTime())
            onRefreshData();
    }

    protected boolean isRefreshEveryTime() {
        return true;
    }

    public class TargetListAdapter extends BaseQuickAdapter<TaskMaster, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_mult_five);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, final TaskMaster item) {
            // Hides the second row of the shared item layout.
            helper.setGone(R.id.item_two_ll, false);
            // The status text color is chosen by UIUtils from the task's mtState.
            helper.setTextColor(R.id.item_three_left_tv_data, UIUtils.getStateColor(TaskMySharedList.this, item.getMtState()));
            helper.setText(R.id.item_bottom_left_tv, item.getHeadUserName() + "  ")
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime())
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_one_tv_data, item.getMtTitle())
                    .setText(R.id.item_three_top_tv_data, "任务周期: " + item.getMtStartTime() + " ~ " + item.getMtEndTime())
                    .setText(R.id.item_three_left_tv, "任务状态: ")
                    .setText(R.id.item_three_left_tv_data, item.getTaskState())
                    .setText(R.id.item_three_right_tv, "发布状态: ")
                    .setText(R.id.item_three_right_tv_data, item.getTaskPublishState());

            // In BaseQuickAdapter's holder, setGone with true shows the view, so the issee marker
            // is visible only when isConsult is "0".
            if (item.getIsConsult().equals("0")) {
                helper.setGone(R.id.issee, true);
            } else {
                helper.setGone(R.id.issee, false);
            }
        }
    }
}
