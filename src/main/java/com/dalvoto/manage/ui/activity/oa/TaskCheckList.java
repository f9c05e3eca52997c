/*
 * Shows a paged, filterable list of tasks from the task list endpoint and opens a detail screen
 * for the tapped task. initView wires the filter widgets, the adapter and the swipe refresh, then
 * loads the first page unless isRefreshEveryTime leaves loading to onResume. Refresh (request id
 * 1) and load-more (request id 2) both build their URL through getUrl, which re-reads the filter
 * views and mPage each time. onResponse replaces or appends rows and advances mPage, and onAfter
 * re-enables whichever gesture was blocked while the request ran.
 * BaseApplication.isTaskStatisticPage decides whether the right filter is labelled as publish
 * state or task state.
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

import com.dalvoto.manage.common.BaseApplication;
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TaskCheckList extends BaseActivity implements
        BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * Next page to request, where 1 means no page is loaded yet. It becomes 2 after a non-empty
     * refresh and grows by one with each non-empty load-more.
     */
    protected int mPage = 1;

    private TextView title_tv;
    private TextView check_top_left_tv;
    private TextView check_top_center_tv;
    private TextView check_top_right_tv;
    private LinearLayout check_top_left_ll, check_top_center_ll, check_top_right_ll, check_bottom_ll;
    private EditText keyName_et;
    private TextView search_keyname_tv;
    private TextView right_tv;
    private LinearLayout left_bar_ll, bottom_bar_ll, right_bar_ll;
    private LinearLayout item_two_ll;
    private int totalPage;
    /**
     * Filter values sent in the query string, where an empty string means no filter.
     * isFromStatistic and taskState come from the launching intent only on the statistic page.
     */
    private String starttime = "", endtime = "", state = "", isFromStatistic = "", taskState = "", keyName = "";

    @Override
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("任务查询");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);

        Intent intent = getIntent();
        // On the statistic page the caller must supply the extras isFromStatistic and taskState.
        // getUrl later decides from them which query fields carry the selected state.
        if (BaseApplication.isTaskStatisticPage) {
            isFromStatistic = intent.getExtras().getString("isFromStatistic");
            taskState = intent.getExtras().getString("taskState");
            check_top_right_tv.setHint("发布状态");
        } else {
            check_top_right_tv.setHint("任务状态");
        }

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
        check_top_left_tv.setHint("开始时间");
        check_top_center_tv.setHint("结束时间");

        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("任务标题");

        mAdapter = new TargetListAdapter();

        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        // Makes the adapter call onLoadMoreRequested on this activity as the list nears its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // 自动加载的页数，这里为1，即滚到倒数第二个item时，触发加载事件。其他时候需要点击item出发加载事件
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // Taps are forwarded to the protected onItemClickListener, which subclasses may override.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                TaskCheckList.this.onItemClickListener(adapter, view, position);
            }
        });
        // 检测是否要刷新数据
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The position indexes the adapter data directly, and each row is cast to TaskMaster. Its
        // ID and the fixed type "3" are passed to the detail screen.
        bundle.putString("id", ((TaskMaster) adapter.getData().get(position)).getID());
        bundle.putString("type", "3");
        startActivity(TaskDetialActivityOA.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(TaskCheckList.this, check_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(TaskCheckList.this, check_top_center_tv);
                break;
            case R.id.left_bar_ll:
                TaskCheckList.this.finish();
                break;
            case R.id.common_double_top_right_ll:
                // getUrl later reads this view's hint, not its text, as the state filter.
                UIUtils.showSelectDialog(TaskCheckList.this, getDiaLog(), check_top_right_tv, "1");
                break;
            case R.id.common_double_bottom_search_tv:
                // Blank or whitespace-only input clears the title filter, otherwise the trimmed
                // text is used. Each search restarts from page 1 through onRefreshData.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            default:
                break;
        }
    }

    public class TargetListAdapter extends BaseQuickAdapter<TaskMaster, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_mult_five);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, TaskMaster item) {
            // item_two_ll is hidden for every row, and the state text is coloured from the mtState
            // value through UIUtils.getStateColor.
            helper.setGone(R.id.item_two_ll, false);
            helper.setTextColor(R.id.item_three_left_tv_data, UIUtils.getStateColor(TaskCheckList.this, item.getMtState()));
            helper.setText(R.id.item_bottom_left_tv, item.getHeadUserName() + "  ")
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime())
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_one_tv_data, "标题: " + item.getMtTitle())
                    .setText(R.id.item_three_top_tv_data, "任务周期: " + item.getMtStartTime() + " ~ " + item.getMtEndTime())
                    .setText(R.id.item_three_left_tv, "任务状态: ")
                    .setText(R.id.item_three_left_tv_data, item.getTaskState())
                    .setText(R.id.item_three_right_tv, "发布状态: ")
                    .setText(R.id.item_three_right_tv_data, item.getTaskPublishState());
        }
    }

    /**
     * Each key is the option's index as a string. With isFromStatistic "0" on the statistic page,
     * 未发布 is "0" and 已发布 is "1". Otherwise the four task states map to "0" through "3".
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] ss;
        if (isFromStatistic.equals("0") && BaseApplication.isTaskStatisticPage) {
            ss = new String[]{"未发布", "已发布"};
        } else {
            ss = new String[]{"未开始", "进行中", "已完成", "已终止"};
        }

        DiaLogBean bean = null;
        for (int i = 0; i < ss.length; i++) {
            bean = new DiaLogBean();
            bean.setKey("" + i);
            bean.setValue(ss[i]);
            list.add(bean);
        }
        return list;
    }


    @Override
    protected void onResponse(BaseResponse response, int mId) {
        // mId is the request id passed to getOrPostRequest: 1 for refresh, 2 for load-more.
        switch (mId) {
            case 1:
                if (response.getCode() == 200) {
                    // A successful refresh replaces the whole list. A non-empty first page leaves
                    // mPage at 2, while an empty one leaves it at 1 and shows emptyView.
                    mPage = 1;
                    List list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every collected activity and returns to the login screen,
                    // showing the server's message.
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
                    List list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page ends load-more, so no further pages are requested.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // The footer is marked as failed first. Code 103 then redirects to login with
                    // a fixed message instead of the server's.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        switch (id) {
            case 2:
                // A transport error on load-more only clears the footer's loading state. mPage is
                // unchanged, so the next attempt asks for the same page.
                mAdapter.loadMoreComplete();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a refresh spinner that is still running when no network is found.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Ends a refresh by hiding the spinner and re-enabling load-more, which
                // onRefreshData turned off so the two requests cannot overlap.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                 //标识每次加载数据完成，打开刷新
                mSwipeRefreshLayout.setEnabled(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // The URL is built with page 1, because it embeds mPage; mPage itself is reset only when
        // the refresh succeeds. After a non-empty first page, mPage is 2, so the next load-more
        // asks for page 2.
        int page = mPage;
        mPage = 1;
        String url = getUrl();
        mPage = page;
        // If checkUrl rejects the URL, nothing is sent and load-more stays enabled.
        if (!netHelper.checkUrl(url)) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        // Sent as request 1 with no body parameters, since getParameter returns null here.
        netHelper.getOrPostRequest(1, url, getParameter(), null);
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // The filters are read from the views on every call, so an edited date applies to both
        // refresh and load-more.
        starttime = check_top_left_tv.getText().toString();
        endtime = check_top_center_tv.getText().toString();

        // state is taken from the right filter's hint only when the hint differs from both
        // placeholder labels. Otherwise the previous state, empty at start, is kept.
        if (!(check_top_right_tv.getHint().toString().equals("任务状态") || check_top_right_tv.getHint().toString().equals("发布状态"))) {
            state = check_top_right_tv.getHint().toString();
        }

        // 标题为用户输入，需编码后再拼入查询串
        String title = keyName;
        try {
            // If encoding throws, title keeps the raw keyName.
            title = URLEncoder.encode(keyName, "UTF-8");
        } catch (UnsupportedEncodingException ignored) {
        }

        // In the statistic branch, taskState from the intent goes in mtState and the selected
        // value goes in mtPublishState. The other branch sends the selection as mtState. Both fix
        // state=2 and send the current mPage as page.
        if (isFromStatistic.equals("0") && BaseApplication.isTaskStatisticPage) {

            return HttpManager.GET_Task_List + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage
                    + "&endTime=" + endtime + "&title=" + title + "&mtState=" + taskState + "&mtPublishState=" + state + "&state=2";
        } else {
            return HttpManager.GET_Task_List + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage
                    + "&endTime=" + endtime + "&title=" + title + "&mtState=" + state + "&state=2";
        }
    }

    protected String getParameter() {
        // Returns null because every filter travels in the URL query string.
        return null;
    }

    protected List<?> parseList(String json) {
        // Parses the response data into TaskMasterBean and returns its list. Callers check the
        // list for null and for emptiness.
        TaskMasterBean gsonToBean = GsonTools.changeGsonToBean(json, TaskMasterBean.class);
        List<TaskMaster> list = gsonToBean.getList();
        return list;
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }


    @Override
    public void onLoadMoreRequested() {
        // Unlike onRefreshData, the URL here uses the current mPage, for example 2 after the first
        // page. It is built once for the check and again for the request.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
          //标识每次加载数据时禁止刷新
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String json) {
        TaskMasterBean taskMasterBean = GsonTools.changeGsonToBean(json, TaskMasterBean.class);
        // Uses integer division of the bean's total by 2, so a total of 7 gives 3. The result is
        // stored in totalPage.
        return taskMasterBean.getTotal() / 2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A subclass returning true reloads page 1 each time this screen resumes.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

}
