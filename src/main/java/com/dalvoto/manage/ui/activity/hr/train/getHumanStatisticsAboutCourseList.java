/*
 * Shows a pull-to-refresh, load-more list of training courses for one employee, filtered by a
 * keyword and by the start and end times taken from the launching intent. Pull-to-refresh and the
 * search button send request id 1, which resets mPage to 1 and replaces the adapter data.
 * Scrolling to the end sends request id 2, which appends the next page. The shared mPage counter
 * is advanced only after a non-empty page arrives, and getUrl reads it each time it builds a
 * request. While one kind of request runs, the other is switched off, and onAfter switches it back
 * on. Tapping a row opens TrainDetail.
 */
package com.dalvoto.manage.ui.activity.hr.train;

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
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.train.TrainCourse;
import com.dalvoto.manage.model.bean.hr.train.TrainCourseBean;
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

/**
 * 培训课程列表详情
 * */
public class getHumanStatisticsAboutCourseList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private TextView title_tv;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected View emptyView;
    protected BaseQuickAdapter mAdapter;

    /**
     * Written from every load-more response, but nothing in this class decides anything from it.
     */
    private int totalPage;//服务器返回的数据总页数

    /**
     * 页数
     */
    protected int mPage = 1;

    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    private LinearLayout left_bar_ll;
    private TextView right_tv;
    private LinearLayout right_bar_ll;
    private LinearLayout bottom_bar_ll;


    private LinearLayout common_double_top_ll;
    private LinearLayout check_bottom_ll;
    private TextView check_top_left_tv;
    private TextView check_top_right_tv;
    private EditText keyName_et;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private TextView search_keyname_tv;
    private String startTime;
    private String endTime;
    /**
     * The employee id sent as emplID, read once from the intent extra "id".
     */
    private String ID;
    private String starttime = "";
    private String endtime = "";
    /**
     * The trimmed search keyword sent as title. The empty string means no keyword filter.
     */
    private String keyName = "";

    @Override
    protected void initView() {

        Intent intent = getIntent();
        // The launching intent must carry extras. If it has none, getExtras() returns null and
        // this line throws before the screen is built.
        ID = intent.getExtras().getString("id");
        startTime = intent.getExtras().getString("startTime");
        endTime = intent.getExtras().getString("endTime");

        //标题
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("培训课程详情");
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

        common_double_top_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_ll);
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
        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        keyName_et.setHint("培训主题");
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);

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

        // Lets the adapter call onLoadMoreRequested when the end of the list is close, so the next
        // page loads without a manual action.
        mAdapter.setAutoLoadMoreSize(1);

        //SwipeRefreshLayout
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                getHumanStatisticsAboutCourseList.this.onItemClickListener(adapter, view, position);
            }
        });
        // Exactly one initial load happens: here when isRefreshEveryTime is false, otherwise in
        // onResume.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }

    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The position indexes the adapter's current data, so the row's TrainCourse supplies the
        // sign-in state and the activity id passed on. trainType is always "3" from this screen.
        TrainCourse data = (TrainCourse) adapter.getData().get(position);
        bundle.putString("trainType", "3");
        bundle.putString("signInState", data.getSignInState());
        bundle.putString("id", data.getTrainActivityID());
        startActivity(TrainDetail.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_double_top_left_ll:
                // Opens a date picker that writes the chosen date into the hint text view above.
                UIUtils.showDateSelect(getHumanStatisticsAboutCourseList.this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showDateSelect(getHumanStatisticsAboutCourseList.this, check_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // Blank or whitespace-only input clears the filter. A search with the same text
                // still reloads from page 1.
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

    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> diaLogBeanList = new ArrayList<>();

        String[] modelStr = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            if (i == 1) {
                diaLogBean.setKey("");
            } else {
                diaLogBean.setKey(i + "");
            }
            diaLogBean.setValue(modelStr[i]);
            diaLogBeanList.add(diaLogBean);
        }
        return diaLogBeanList;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            // The refresh response, matched by the id given in onRefreshData.
            case 1:
                if (response.getCode() == 200) {
                    List<?> data = parseList(response.getData());
                    // An empty or missing list clears the adapter, which shows emptyView, and
                    // leaves mPage at 1.
                    if (data == null || data.size() <= 0) {
                        mAdapter.setNewData(new ArrayList<>());
                    } else {
                        // For example, a refresh with results moves mPage from 1 to 2, so the
                        // first load-more asks for page 2.
                        mPage++;
                        mAdapter.setNewData(data);
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 is checked after the shared non-200 handling. It closes every
                    // collected activity, opens LoginActivity and finishes this screen.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            // The load-more response. For example, pages 1 and 2 with data leave mPage at 3, and
            // an empty page 3 calls loadMoreEnd, so no further load-more requests are made.
            case 2:
                if (response.getCode() == 200) {
                    List<?> data = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (data != null && data.size() > 0) {
                        mAdapter.addData(data);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed so the user can retry that page. mPage is
                    // unchanged, so the retry asks for the same page.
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

    /**
     * 重写这个方法，来处理自己的异常
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Resets the load-more footer after a failed page request so it does not stay in its
        // loading state.
        if (2 == id) {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * 重写这个方法，来处理自己的noNetWork
     */
    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner started in onRefreshData when no request can be sent.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 重写这个方法，来处理自己的onAfter
     */
    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Ends a refresh: hides the spinner and turns load-more back on, since
                // onRefreshData turned it off.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Turns pull-to-refresh back on, since onLoadMoreRequested turned it off so the
                // two requests cannot overlap.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * 每次回到页面时是否重新刷新
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefreshData() {
        // Must run before getUrl, because the URL embeds mPage. After a failed URL check mPage
        // stays 1 and no request is sent.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl()))
            return;
        // Load-more stays off until onAfter(1), so a scroll cannot request page 2 before page 1
        // has replaced the list.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // The token comes from shared preferences and is empty when none is stored.
        String token = SPUtils.getString("token", "");
        // Every filter goes in the query string. For example, with mPage 2 and no keyword the URL
        // ends in "&page=2&emplID=<ID>&title=&startTime=<startTime>&endTime=<endTime>".
        return HttpManager.getHumanStatisticsAboutCourseList + "?token=" + token + "&page=" + mPage + "&emplID=" + ID + "&title=" + keyName + "&startTime=" + startTime + "&endTime=" + endTime;
    }

    protected List<?> parseList(String json) {
        // Reads the response data as a TrainCourseBean and returns its list of TrainCourse rows
        // for the adapter.
        return GsonTools.changeGsonToBean(json, TrainCourseBean.class).getList();
    }

    protected String getParameter() {
        // Sends no separate parameters, since getUrl already carries every filter.
        return null;
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // If the URL check fails, the footer is marked as failed so it does not stay in its
        // loading state.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Blocks pull-to-refresh while a page loads, so a refresh cannot reset mPage in the middle
        // of a load.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String json) {
        return GsonTools.changeGsonToBean(json, TrainCourseBean.class).getTotal() / 2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When isRefreshEveryTime returns true, returning from TrainDetail reloads the list from
        // page 1.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    public class TargetListAdapter extends BaseQuickAdapter<TrainCourse, AutoBaseViewHolder> {

        public TargetListAdapter() {
            // Each TrainCourse is bound to the five-section row layout given here.
            super(R.layout.item_comment_list_mult_five);
        }

        @Override
        protected void convert(final AutoBaseViewHolder helper, final TrainCourse item) {

            // Shows the activity name and its start and end times, with label prefixes, in the
            // upper sections.
            helper.setText(R.id.item_one_tv_data, item.getTrainActivityName());
            helper.setText(R.id.item_two_tv_data, "开始时间: " + item.getTrainStartTime());
            helper.setText(R.id.item_three_top_tv_data, "结束时间: " + item.getTrainEndTime());
            helper.setText(R.id.item_three_left_tv, "培训类型: ");
            helper.setGone(R.id.item_three_left_layout, false);
            helper.setText(R.id.item_three_left_tv_data, item.getTrainTypeName());
            helper.setText(R.id.item_three_right_tv, "培训方式: ");
            // The course name appears in the fifth section, which is shown for every row.
            helper.setText(R.id.item_three_right_tv_data, item.getTrainModelName())
                    .setGone(R.id.item_five_ll, true)
                    .setText(R.id.item_five_tv_data, "培训课程：" + item.getCourseName());
            helper.setText(R.id.item_bottom_left_tv, item.getEmployeeName());
            // The employee name and the sign-in time both use the list_bottom color.
            helper.setText(R.id.item_bottom_right_tv, item.getSignInTime())
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));
        }
    }
}
