/*
 * Shows a paged list of employees for one course, with each employee's study count and total study
 * minutes; the course id arrives in the launching Intent. Requests go through the base class's
 * netHelper and return to onResponse tagged with a request id: 1 for the first page or a
 * pull-to-refresh, which replaces the list, and 2 for load-more, which appends to it. mPage is
 * shared state: getUrl reads it, a refresh resets it to 1, and each non-empty page raises it so
 * the next load-more asks for the following page. While one kind of request runs, the other
 * trigger is switched off, and onAfter switches it back on.
 */
package com.dalvoto.manage.ui.activity.hr.train;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.hr.train.TrainCheckFileRecord;
import com.dalvoto.manage.model.bean.hr.train.TrainCheckFileRecordBean;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 员工统计明细列表
 */
public class getLectureStatisticsLearnCountDetial extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;


    /**
     * Next page to request. It is reset by onRefreshData and raised only after a page with rows,
     * so a failed or empty load asks for the same page again.
     */
    protected int mPage = 1;
    /**
     * Set from each successful response as half the server total, using integer division, so a
     * total of 7 gives 3.
     */
    private int totalPage;

    private LinearLayout left_bar_ll;
    private LinearLayout bg_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView bar_right_tv;




    ////部门时间搜索选择
    private LinearLayout check_top_left_ll, check_top_right_ll, check_top_center_ll;
    private TextView check_top_left_tv, check_top_right_tv, check_top_center_tv;
    private LinearLayout check_bottom_ll;
    private EditText keyName_et;
    private TextView search_keyname_tv;
    private String starttime = "";
    private String endtime = "";
    /**
     * Read once when the activity object is built, so every URL on this screen uses the token
     * stored at that moment.
     */
    private String token = SPUtils.getString("token", "");
    private String state = "";
    private String deptId = "";
    private String keyName = "";


    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    protected TextView search_tv;
    protected TextView dept_tv;
    protected TextView state_tv;
    private LinearLayout dept_ll;
    private LinearLayout state_ll;

    /**
     * Course id from the launching Intent, sent to the server as tcID.
     */
    private String ID = "";

    private String wageyears = "";
    @Override
    protected void initView() {

        // Precondition: the launcher must supply a string extra named "ID"; getExtras() returns
        // null when the Intent carries no extras at all.
        ID = getIntent().getExtras().getString("ID");



        TextView title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("课程学习详情");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        bg_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        bg_bar_ll.setVisibility(View.GONE);
        bar_right_tv = viewHelper.getView(R.id.bar_right_tv);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("");
        bar_right_tv.setOnClickListener(this);

        mAdapter = new EmployeeListAdapter(this);
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated with the refresh layout as parent only for layout params, not attached; the
        // adapter shows it while the list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more starts once the list reaches its last item.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            onRefreshData();
        });
        setRecyclerViewManager();



        mRecyclerView.setAdapter(mAdapter);
        // The first page loads with request id 1, the same id as a refresh, so onResponse replaces
        // the list. No spinner is turned on for this load.
        getdata();

    }


    private void getdata() {
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);

    }



    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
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
            case 2:
                // Load-more result: a non-empty page is appended and mPage advances; an empty page
                // marks the end, so no further load-more fires.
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
                    // Any non-200 code marks the load as failed. Code 103 also means the login has
                    // expired, so every open activity is closed and the login screen is opened.
                    isNotTwohundred(response);
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(getLectureStatisticsLearnCountDetial.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }

                break;

            case 1:
                // Refresh or first-load result: the list is replaced outright, and with no rows it
                // is replaced by an empty list so the empty view shows.
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        // mPage was reset to 1 before this request, so it now becomes 2, the page
                        // the next load-more fetches.
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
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
                // Only a failed load-more touches the adapter here; it returns the footer to its
                // idle state.
                mAdapter.loadMoreComplete();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the pull-to-refresh spinner if a refresh was waiting when no network was found.
        if (mSwipeRefreshLayout.isRefreshing()) mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 2:
                // Undoes onLoadMoreRequested, which disabled pull-to-refresh while the load ran.
                mSwipeRefreshLayout.setEnabled(true);
                break;
            case 1:
                // Undoes onRefreshData: stops the spinner and lets load-more fire again.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // The page is reset before checkUrl because getUrl reads mPage. If the URL check fails,
        // nothing else changes and no spinner appears.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // With mPage 3, for example, the URL ends in &page=3.
        String url = HttpManager.getLectureStatisticsAboutTrainEmplList + "?token=" + token + "&tcID=" + ID + "&page=" + mPage;
        return url;
    }

    @Override
    public void onLoadMoreRequested() {
        // On a failed URL check, the footer shows the failure instead of waiting for a response.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Blocks pull-to-refresh until onAfter(2), so a refresh cannot reset mPage while a
        // load-more is running.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }


    protected int getTotalPage(String data) {
        return GsonTools.changeGsonToBean(data, TrainCheckFileRecordBean.class).getTotal() / 2;
    }

    /**
     * Returns the bean's list of records; the adapter binds these as TrainCheckFileRecord rows.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, TrainCheckFileRecordBean.class).getList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Always false here, so coming back to the screen keeps the current list.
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
        // Only events of type "1" apply: the department name is shown and its id is kept as the
        // hint text.
        if (deptEvb.getType().equals("1")) {
            check_top_right_tv.setText(deptEvb.getDeptName());
            check_top_right_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }

    }

    /**
     * Override point. False means the data loads once from initView rather than on every resume.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acticity_approve_fromwagelist;
    }

    /**
     * No body parameters; everything travels in the URL query.
     */
    protected String getParameter() {
        return null;
    }





    /**
     * Binds one employee record to a row: study count, total minutes with a minutes suffix, and
     * the employee name in the bottom-right slot. The right-side insert icon is hidden.
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<TrainCheckFileRecord, AutoBaseViewHolder> {
        private Context mContext;

        public EmployeeListAdapter(Context context) {
            super(R.layout.item_wage_approve);
            mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, TrainCheckFileRecord item) {
            helper.setGone(R.id.item_right_insert_iv, false).
                    setText(R.id.item_top_title_tv, "员工学习次数: ").
                    setText(R.id.item_center_title_tv, "学习总时长: ").
                    setText(R.id.item_top_title_tv_data, item.getTrainCoursecount()).
                    setText(R.id.item_center_title_tv_data, item.getzTimeLen() + "分钟").
                    setText(R.id.item_bottom_right_tv,item.getEmployeeName()).
                    setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));
        }
    }
}
