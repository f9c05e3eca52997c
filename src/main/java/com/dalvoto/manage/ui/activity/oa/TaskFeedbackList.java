/*
 * Shows the feedback entries recorded against one task, whose id and title arrive as intent
 * extras, in a pull-to-refresh list that loads further pages on scroll. initView wires up the
 * views and adapter, then fires a first refresh. Requests go through netHelper with id 1 for a
 * refresh and id 2 for a load-more, and the inherited callbacks onResponse, onError and onAfter
 * branch on that id to replace or append rows and to restore the refresh and load-more controls. A
 * 103 response code clears every activity and opens the login screen, and tapping a row opens the
 * detail screen for that feedback id.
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
import com.dalvoto.manage.model.bean.OA.TaskFeedBack;
import com.dalvoto.manage.model.bean.OA.TaskFeedBackBean;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TaskFeedbackList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * Set from the total field of a load-more response by getTotalPage; onLoadMoreRequested only
     * checks whether it is zero.
     */
    private int totalPage;
    /**
     * Decides when the list loads: false here, so initView loads once and onResume does nothing;
     * returning true would move the load to every onResume instead.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }
    /**
     * No request parameters are sent separately; every query value is carried in the URL built by
     * getUrl.
     */
    protected String getParameter() {
        return null;
    }
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * Reset to 1 by each refresh and incremented after each response that returns rows.
     */
    protected int mPage = 1;
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected View emptyView;
    private TextView title_tv;
    private TextView right_tv;
    private String starttime = "";
    private String endtime = "";
    private EditText keyName_et;
    protected TextView common_double_bottom_key_et;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private LinearLayout check_top_left_ll;
    private TextView check_top_left_tv;
    private LinearLayout check_top_right_ll;
    private TextView check_top_right_tv;
    private LinearLayout check_bottom_ll;
    private TextView search_keyname_tv;
    private LinearLayout bottom_bar_ll;
    private String keyName = "";
    private String ID = "";
    private String title = "";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_feedback_list;
    }
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("任务反馈查询");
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

        Intent intent = getIntent();
        // The task id becomes the masterTaskID query value in getUrl, so every request is scoped
        // to this one task.
        ID = intent.getExtras().getString("id");
        title = intent.getExtras().getString("title");

        common_double_bottom_key_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        // Shows the task title passed in by the caller in the header field.
        common_double_bottom_key_et.setText("任务标题: " + title);

        mAdapter = new TargetListAdapter();

        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        //启动动画
        mAdapter.openLoadAnimation();
        //调用加载更多监听
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        //没有数据时占位布局
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        //加载更多样式
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Asks for the next page once the list is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        //SwipeRefreshLayout 刷新颜色
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        //刷新监听
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        // Overridable hook; the default hands layout manager setup to UIUtils before the adapter
        // is attached.
        setRecyclerViewManager();

        //设置Adapter
        mRecyclerView.setAdapter(mAdapter);

        //点击事件
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // The first load runs here because isRefreshEveryTime is false; when it is true, onResume
        // performs it instead, so the list is not loaded twice on startup.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Rows are TaskFeedBack objects, so the cast holds for any position the adapter reports; the
     * detail screen receives only the feedback ID under "id".
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle args = new Bundle();
        TaskFeedBack taskFeedBack = (TaskFeedBack) adapter.getData().get(position);
        args.putString("id", taskFeedBack.getID());
        startActivity(TaskFeedBackDetailActivity.class, args);
    }


    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(TaskFeedbackList.this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        // Clicks on the right bar, which is also routed here, match no case and are ignored.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> mDiaLog = new ArrayList<>();
        String[] key = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean diaLog = new DiaLogBean();
            if (i == 1) {
                diaLog.setKey("");
            } else {
                diaLog.setKey(i + "");
            }
            diaLog.setValue(key[i]);
            mDiaLog.add(diaLog);
        }
        return mDiaLog;
    }
    @Override
    protected void onResponse(BaseResponse response, int id) {
        // These mirror the request ids passed to netHelper in onRefreshData (1) and
        // onLoadMoreRequested (2).
        final int refresh = 1;
        final int loadMore = 2;
        switch (id) {
            case refresh:
                if (response.getCode() == 200) {
                    String data = response.getData();
                    List<TaskFeedBack> results = parseList(data);
                    // An empty or missing list still replaces the data with an empty list, so
                    // stale rows vanish and the empty view appears.
                    if (null!=results&&results.size()>0){
                        // After a non-empty first page, mPage goes from 1 to 2.
                        mPage++;
                        mAdapter.setNewData(results);
                    }else {
                        mAdapter.setNewData(new ArrayList<com.dalvoto.manage.model.bean.OA.TaskFeedBack>());

                    }
                } else {
                    // The base handler runs first for any non-200 code; a 103 code also logs the
                    // user out: all activities are destroyed, the login screen starts, and this
                    // one finishes.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case loadMore:

                if (response.getCode() == 200) {
                    String data = response.getData();
                    List<TaskFeedBack> results = parseList(data);
                    // totalPage is half of total, truncated: a total of 5 gives 2, while a total
                    // of 0 or 1 gives 0, which makes the next onLoadMoreRequested end loading
                    // without a request.
                    totalPage = getTotalPage(response.getData());
                    // Rows are appended and the footer is reset for the next page; an empty page
                    // marks the list as fully loaded.
                    if (results != null && results.size() > 0) {
                        mAdapter.addData(results);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Puts the footer into its failed state before the 103 logout check runs.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(TaskFeedbackList.this, LoginActivity.class));
                        finish();
                    }

                }
                break;
        }
    }


    @Override
    protected void onError(Call call, Exception e, int id) {
        // A failed refresh needs no step here; a failed load-more resets the footer to its
        // complete state so scrolling can request again.
        super.onError(call, e, id);
        switch (id) {
            case 1:
                break;
            case 2:
                mAdapter.loadMoreComplete();//加载失败
                break;

            default:
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Clears a spinner that onRefreshData may have left on when no network is available.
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

            default:
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // Paging is reset before the URL check, so even a rejected refresh leaves mPage at 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) return;
        // Load-more stays off until onAfter for request 1 turns it back on, so a page append
        // cannot overlap the list replacement.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // The stored token, empty if none was saved, and the task id from the intent both go into
        // the query string; refreshes and load-mores use the same URL.
        String token = SPUtils.getString("token", "");
        String url = HttpManager.Get_Taskfeedback_List + "?token=" + token + "&masterTaskID=" + ID;
        return url;
    }

    protected List<TaskFeedBack> parseList(String data) {
        // Parses the response's data string into a TaskFeedBackBean and returns its list;
        // getTotalPage parses the same string again to read the total.
        TaskFeedBackBean mPerformanceBean = GsonTools.changeGsonToBean(data, TaskFeedBackBean.class);
        return mPerformanceBean.getList();
    }

    @Override
    public void onLoadMoreRequested() {
        // A rejected URL puts the footer into its failed state instead of sending a request.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // With totalPage at zero the list is marked complete without a request; passing true to
        // loadMoreEnd hides the end footer.
        if (totalPage == 0){
            mAdapter.loadMoreEnd(true);
            return;
        }
        // Pull-to-refresh stays disabled until onAfter for request 2 turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }
    protected int getTotalPage(String data){
        int total = GsonTools.changeGsonToBean(data, TaskFeedBackBean.class).getTotal();
        // Integer division: a total of 7 gives 3.
        return total / 2;
    }

    /**
     * Binds each TaskFeedBack to the shared item layout: content at the top in black, the
     * completion percent in the center, and the employee name and creation time at the bottom.
     */
    public class TargetListAdapter extends BaseQuickAdapter<TaskFeedBack, AutoBaseViewHolder> {
        /**
         * Holds the task title of the most recently bound row; each convert call overwrites it.
         */
        public String Mttitle;

        public String getMttitle() {
            return Mttitle;
        }

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }
        @Override
        protected void convert(AutoBaseViewHolder helper, TaskFeedBack item) {
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            helper.setText(R.id.item_center_title_tv, "完成率: ");
            // A schedule value of 80 shows as "80%"; two trailing spaces follow the employee name.
            helper.setText(R.id.item_top_title_tv_data, item.getFeedBackContent())
                    .setText(R.id.item_center_title_tv_data, item.getFeedBackSchedule() + "%")
                    .setText(R.id.item_bottom_left_tv, item.getEmployeeName() + "  ")
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime())
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));

            Mttitle = item.getMtTitle();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Inactive here because isRefreshEveryTime returns false; initView handles the single
        // load.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }

    }


}
