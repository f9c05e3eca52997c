/*
 * Shows a pull-to-refresh, pageable list of work plans filtered by a keyword and a start and end
 * date, and opens a detail or feedback screen for a tapped plan. Refresh requests use id 1 and
 * load-more requests use id 2, and onResponse, onError and onAfter branch on that id to either
 * replace or append list data. Both kinds of request build their URL from the current page counter
 * and the text shown in the date and search fields, so the fields are the only filter state.
 * Choosing a period (day, week, month, quarter or year) rewrites both dates, and a search tap or a
 * successful return from a child screen starts a fresh refresh from page 1.
 */
package com.dalvoto.manage.ui.activity.hr.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.WorkPlan;
import com.dalvoto.manage.model.bean.hr.WorkPlanBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.plan.WorkPlanDetailActivity;
import com.dalvoto.manage.ui.activity.hr.plan.WorkPlanFeedBackActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LogUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.TimeUtil;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BaseWorkPlanListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private EditText key_et;
    private TextView search_tv;

    /**
     * Tags requests for the detail and feedback screens so onActivityResult refreshes only when
     * one of them returns RESULT_OK.
     */
    private final static int requestCode = 1001;
    private LinearLayout left_bar_ll, right_bar_ll;

    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workplan_list;
    }

    @Override
    protected void initView() {

        ((TextView) viewHelper.getView(R.id.title_tv)).setText("工作计划/反馈");

        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);

        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);

        left_bar_ll.setOnClickListener(this);

        key_et = (EditText) viewHelper.getView(R.id.main_key_et);
        key_et.setHint("搜索");
        search_tv = (TextView) viewHelper.getView(R.id.main_search_tv);
        search_tv.setOnClickListener(this);
        startTime_tv = (TextView) viewHelper.getView(R.id.plan_count_starttime_tv);
        startTime_ll = (LinearLayout) viewHelper.getView(R.id.plan_count_starttime_ll);
        startTime_ll.setOnClickListener(this);
        endTime_tv = (TextView) viewHelper.getView(R.id.plan_count_endtime_tv);
        endTime_ll = (LinearLayout) viewHelper.getView(R.id.plan_count_endtime_ll);
        endTime_ll.setOnClickListener(this);
        dept_tv = (TextView) viewHelper.getView(R.id.plan_count_dept_tv);
        dept_ll = (LinearLayout) viewHelper.getView(R.id.plan_count_dept_ll);
        dept_ll.setOnClickListener(this);

        // Both dates start as the current week, matching the initial hint "2" set below, which the
        // period watcher also maps to the week range.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        startTime_tv.setText(TimeUtil.getThisWeekStart());
        endTime_tv.setText(TimeUtil.getThisWeekEnd());
        dept_tv.setText("周");
        dept_tv.setHint("2");

        // Rewrites both dates whenever the period text changes. The branch is chosen by the hint,
        // not by the visible text. Hint "3", for example, sets the dates to
        // TimeUtil.getThisMonthStart() and getThisMonthEnd(). Any hint outside "1" to "5" leaves
        // the dates as they are.
        dept_tv.addTextChangedListener(new TextWatcher() {
            /**
             * 编辑框的内容发生改变之前的回调方法
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            /**
             * 编辑框内容改变的时候会执行该方法
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            /**
             * 编辑框的内容改变之后的回调方法
             */
            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.e("计划类型：", s.toString()+dept_tv.getHint());
                switch (dept_tv.getHint().toString()) {
                    case "1":
                        // Period "1" uses the same current-day value for both the start and the
                        // end.
                        startTime_tv.setText(TimeUtil.getCurrentYearDay());
                        endTime_tv.setText(TimeUtil.getCurrentYearDay());
                        break;
                    case "2":
                        startTime_tv.setText(TimeUtil.getThisWeekStart());
                        endTime_tv.setText(TimeUtil.getThisWeekEnd());
                        break;
                    case "3":
                        startTime_tv.setText(TimeUtil.getThisMonthStart());
                        endTime_tv.setText(TimeUtil.getThisMonthEnd());
                        break;
                    case "4":
                        startTime_tv.setText(TimeUtil.getThisQuarterStart());
                        endTime_tv.setText(TimeUtil.getThisQuarterEnd());
                        break;
                    case "5":
                        startTime_tv.setText(TimeUtil.getThisYearStart());
                        endTime_tv.setText(TimeUtil.getThisYearEnd());
                        break;
                }
            }
        });

        mAdapter = new WorkListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.work_plan_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.work_plan_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Load-more is driven by this activity's onLoadMoreRequested, which sends request id 2 for
        // the page in mPage.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // With a threshold of one item, the adapter asks for the next page as the list nears its
        // last item.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                BaseWorkPlanListActivity.this.onItemClickListener(adapter, view, position);
            }
        });
        // Subclasses that return true from isRefreshEveryTime skip this first load from initView.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    /**
     * Reads the tapped WorkPlan from the adapter's data at the clicked position and passes its id
     * under "workId" with flags "plan". Plans whose isBack text is "已反馈" open the detail screen,
     * and all others open the feedback screen. Both screens are started with requestCode so a
     * RESULT_OK return refreshes the list.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        WorkPlan worklist = (WorkPlan) (adapter.getData().get(position));
        bundle.putString("workId", worklist.getId());
        bundle.putString("flags", "plan");
        if (worklist != null) {
            Log.e("workdetail", worklist.getCreateTime());
        }
        if (worklist.getIsBack().equals("已反馈")) {
            startActivityForResult(WorkPlanDetailActivity.class,requestCode,bundle);
        } else {
            startActivityForResult(WorkPlanFeedBackActivity.class,requestCode,bundle);
        }
    }


    protected void setRecyclerViewManager(){
   UIUtils.setRecyclerViewManager(this, mRecyclerView);
}


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // A search tap restarts from page 1, using the current keyword and dates.
            case R.id.main_search_tv :
                onRefreshData();
                break;
            case R.id.left_bar_ll :
                finish();
                break;
            // The chosen option is written into dept_tv, which fires the TextWatcher that resets
            // the date range.
            case R.id.plan_count_dept_ll:
                UIUtils.showSelectDialog(this, UIUtils.getCustomDiaLog(new String[]{"日", "周", "月", "季", "年"}), dept_tv);
                break;
            // The picked date is written straight into the text view, and getUrl reads it from
            // there on the next request.
            case R.id.plan_count_starttime_ll:
                UIUtils.showShiftSelect(this, startTime_tv);
                break;
            case R.id.plan_count_endtime_ll:
                UIUtils.showShiftSelect(this, endTime_tv);
                break;

        }
    }

    /**
     * Read once when the activity instance is created, so every URL built by getUrl uses that same
     * token.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Page number for the next request. Each non-empty result advances it by one, so after page 1
     * loads, a load-more asks for page 2.
     */
    protected int mPage = 1;
    private int totalPage;

    @Override
    protected void onResponse(BaseResponse response, int id) {
        String data = response.getData();
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<WorkPlan> list = parseList(data);
                    totalPage = getTotalPage(data);
                    if (list != null && list.size() > 0) {
                        // The page advances only when items arrived, so an empty first page keeps
                        // mPage at 1 for the next attempt.
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103 ){
                        // Finishes every activity held by ActivityCollector before showing the
                        // login screen.
                        List<Activity> list = ActivityCollector.GetActivityList();
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).finish();
                        }
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    List<WorkPlan> list = parseList(data);
                    totalPage = getTotalPage(data);
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the load as failed so the adapter's footer allows another attempt.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103 ){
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
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner so the list doesn't keep showing it after a request that was
        // never sent.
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
        mPage = 1;
        if (!netHelper.checkUrl(getUrl()))
            return;

        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BaseWorkPlanListActivity.requestCode && resultCode == Activity.RESULT_OK) {
            onRefreshData();
        }
    }

    /**
     * Subclasses can return true to skip the automatic first refresh in initView.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }
    private TextView startTime_tv, endTime_tv, dept_tv;
    private LinearLayout startTime_ll, endTime_ll, dept_ll;
    private String startTime = "", endTime = "";

    /**
     * Trims the text of the date fields, caches it in startTime and endTime, and appends it with
     * the token, mPage and the trimmed keyword as query parameters. For example, on page 1 with an
     * empty keyword the URL ends in "&page=1&startTime=…&endTime=…&title=".
     */
    protected String getUrl() {
        startTime = startTime_tv.getText().toString().trim();
        endTime = endTime_tv.getText().toString().trim();
        return HttpManager.PLANLIST_URL + "?" +
                "token=" + token +
                "&page=" + mPage
                +"&startTime="+startTime+
                "&endTime="+endTime+"&title="+key_et.getText().toString().trim();
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Returns null in this class, so requests carry only the query string built by getUrl, and
     * subclasses may override it.
     */
    protected String getParameter() {
        return null;
    }


    /**
     * Both parsers decode the same payload into WorkPlanBean: this one returns its worklist, and
     * getTotalPage derives a value from its total.
     */
    protected List<WorkPlan> parseList(String data) {
        return GsonTools.changeGsonToBean(data, WorkPlanBean.class).getWorklist();
    }


    protected int getTotalPage(String data) {
        return GsonTools.changeGsonToBean(data, WorkPlanBean.class).getTotal() / 2;
    }


    public class WorkListAdapter extends BaseQuickAdapter<WorkPlan, AutoBaseViewHolder> {

        public WorkListAdapter() {
            super(R.layout.item_workplan_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder holder, WorkPlan item) {
            holder.setGone(R.id.right_iv, false);
            holder.setText(R.id.item_work_title_tv, "计划事项:")
                    .setText(R.id.item_work_list_title_tv, item.getTitle())
                    .setText(R.id.item_work_list_state_tv, item.getIsBack())
                    .setText(R.id.item_work_list_name_tv, item.getEmplName())
                    .setText(R.id.item_work_list_crearetime_tv, item.getCreateTime())
                    .setTextColor(R.id.item_work_list_name_tv, getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_work_list_crearetime_tv, getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_work_list_zan_tv, item.getLikeCount())
                    .setGone(R.id.item_work_plan_state_ll,true)
                    .setText(R.id.item_work_plan_state_tv,item.getPlanType());
            if (item.getIsBack().equals("已反馈")) {
                holder.setTextColor(R.id.item_work_list_state_tv, getResources().getColor(R.color.blue_main_color));
            } else {
                holder.setTextColor(R.id.item_work_list_state_tv, getResources().getColor(R.color.text_feedback));
            }
            if (item.getLikeCount().equals("0")) {
                holder.setGone(R.id.item_work_list_zan_tv, false);
            } else {
                holder.setGone(R.id.item_work_list_zan_tv, true);
            }
            if (item.getLikeCount().equals("0")) {
                holder.setImageResource(R.id.item_work_list_zan_iv, R.mipmap.zan_pre_icon);
            } else {
                holder.setImageResource(R.id.item_work_list_zan_iv, R.mipmap.zan_after_icon);

            }
        }
    }
}
