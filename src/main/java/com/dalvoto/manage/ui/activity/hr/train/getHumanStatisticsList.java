/*
 * Shows training statistics per employee as a list, filtered by a start date, an end date and a
 * name keyword, with pull-to-refresh and paged load-more. initView wires the title bar, the filter
 * controls, the adapter and the refresh layout. onRefreshData resets mPage to 1 and sends a
 * request whose URL getUrl builds from the token, the dates, the page and keyName. onResponse
 * replaces or appends the adapter data depending on the request id, and onAfter restores the
 * refresh and load-more state. Tapping a row opens that employee's course list with the dates
 * currently displayed.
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
import com.dalvoto.manage.model.bean.hr.train.TrainHuman;
import com.dalvoto.manage.model.bean.hr.train.TrainHumanBean;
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
 * 人员统计列表
 */

public class getHumanStatisticsList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * Next page number to request: onRefreshData resets it to 1 and each non-empty page advances
     * it, so a refresh that returns rows leaves 2 and the following load-more asks for page 2.
     */
    protected int mPage = 1;
    private TextView title_tv;
    private int totalPage;
    //bar
    private LinearLayout left_bar_ll, right_bar_ll;
    private TextView right_tv;
    //list
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    private LinearLayout bottom_bar_ll;
    /**
     * starttime and endtime hold the dates sent with requests; getUrl copies them from the date
     * views only while mPage is 1.
     */
    private String starttime = "";
    private String endtime = "";
    /**
     * Changes only when the search button is tapped, so typing in the field alone does not alter
     * the filter of later pages.
     */
    private String keyName = "";
    private LinearLayout check_top_left_ll, check_top_right_ll, check_bottom_ll;
    private TextView check_top_left_tv, check_top_right_tv;
    private EditText keyName_et;
    private TextView search_keyname_tv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    @Override
    protected void initView() {
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("人员统计列表");
        //bar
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
        check_top_right_ll.setOnClickListener(this);
        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);

        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");

        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        keyName_et.setHint("员工姓名");

        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        mAdapter = new getHumanStatisticsList.TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        // Binds load-more to the recycler so onLoadMoreRequested runs when the list is scrolled to
        // its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);

        // Shown while the adapter holds no rows, for example after a refresh returns an empty
        // list.
        mAdapter.setEmptyView(emptyView);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more fires once the list scrolls within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // With isRefreshEveryTime false the first load happens here; when it is true onResume does
        // it instead, so only one initial request is sent.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        //进入人员统计的课程列表界面
        Bundle bundle = new Bundle();
        // The cast holds because parseList fills the adapter with TrainHuman rows.
        TrainHuman bean = (TrainHuman) adapter.getData().get(position);
        bundle.putString("id", bean.getTrainEmplID());
        // Dates come from the displayed text, not from starttime/endtime, so a date picked but not
        // yet searched is still passed on.
        bundle.putString("startTime", check_top_left_tv.getText().toString());
        bundle.putString("endTime", check_top_right_tv.getText().toString());
        startActivity(getHumanStatisticsAboutCourseList.class,bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * Binds each TrainHuman row to the item layout, showing the employee name and the training
     * count.
     */
    public class TargetListAdapter extends BaseQuickAdapter<TrainHuman, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, TrainHuman item) {
            //人员统计列表
            helper.setGone(R.id.item_bottom_ll, false);
            helper.setText(R.id.item_top_title_tv_data, "培训员工: " + (item.getEmployeeName()));
            helper.setText(R.id.item_center_title_tv, "培训次数: ");
            helper.setText(R.id.item_center_title_tv_data, item.getTrainActivityCount());

        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:
                // The chosen value ends up in check_top_left_tv, whose text getUrl sends as
                // startTime on the next page-1 request.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                //搜索关键字
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // Refreshing resets the page to 1, which also makes getUrl pick up the current
                // dates along with the new keyword.
                onRefreshData();
                break;
        }
    }

    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] title = new String[]{"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean bean = new DiaLogBean();
            if (i == 1) {
                bean.setKey("");
            } else {
                bean.setKey(i + "");
            }
            bean.setValue(title[i]);
            list.add(bean);
        }
        return list;
    }

    /**
     * Request ids passed to netHelper and handed back to onResponse, onError and onAfter to tell a
     * refresh from a load-more.
     */
    public static final int ID_REFRESH = 1;
    public static final int ID_LOAD_MORE = 2;

    @Override
    protected void onResponse(BaseResponse response, int id) {
        if (id == ID_REFRESH) {
            if (response.getCode() == 200) {
                // A non-empty first page replaces the data and moves mPage to 2; an empty one sets
                // an empty list so the empty view appears.
                List list = parseList(response.getData());
                if (null != list && list.size() > 0) {
                    mPage++;
                    mAdapter.setNewData(list);
                } else {
                    mAdapter.setNewData(new ArrayList<>());
                }
            } else {
                // The base class handles the non-200 response first; code 103 then clears every
                // activity and opens the login screen.
                isNotTwohundred(response);
                if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }
            }
        } else if (id == ID_LOAD_MORE) {
            if (response.getCode() == 200) {
                List list = parseList(response.getData());
                totalPage = getTotalPage(response.getData());
                // A non-empty page is appended and mPage advances; an empty page ends load-more so
                // no further pages are requested.
                if (null != list && list.size() > 0) {
                    mAdapter.addData(list);
                    mAdapter.loadMoreComplete();
                    mPage++;
                } else {
                    mAdapter.loadMoreEnd();
                }
            } else {
                isNotTwohundred(response);
                // mPage is not advanced on failure, so a retry asks for the same page again.
                mAdapter.loadMoreFail();
                if (response.getCode() == 103) {
                    UIUtils.showToast("身份过期，请重新登录");
                    ActivityCollector.onDestroyAll();
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }
    }


    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Resets the load-more footer after a network error so scrolling can request the same page
        // again, since mPage was not advanced.
        if (id == ID_LOAD_MORE) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner that onRefreshData may have started when no network is available.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // After a refresh, successful or not, the spinner stops and load-more is re-enabled,
        // having been turned off so the two requests do not overlap.
        if (ID_REFRESH == id) {
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
        } else if (ID_LOAD_MORE == id) {
            // Re-enables pull-to-refresh, which onLoadMoreRequested disabled during the page
            // request.
            mSwipeRefreshLayout.setEnabled(true);
        }
    }


    @Override
    public void onRefreshData() {
        // Setting the page to 1 before getUrl makes it re-read both dates from the views.
        mPage = 1;
        // When netHelper.checkUrl rejects the URL nothing is sent and the spinner is not started.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        // getParameter returns null, so every filter travels in the query string built by getUrl.
        netHelper.getOrPostRequest(ID_REFRESH, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        // The token stored in SPUtils, or "" when none is saved.
        String token = SPUtils.getString("token", "");
        // The dates are read for page 1 only, so a load-more keeps the dates of the list it adds
        // to, even when other dates are shown but not yet searched.
        if (mPage == 1) {
            endtime = check_top_right_tv.getText().toString();
            starttime = check_top_left_tv.getText().toString().trim();
        }
        // For example token T, start A, end B, page 2 and keyName "Li" give
        // "?token=T&startTime=A&page=2&endTime=B&title=Li"; empty filters yield pairs like
        // "startTime=".
        return HttpManager.getHumanStatisticsList + "?" + "token=" + token + "&startTime=" + starttime + "&" + "page="
                + mPage + "&endTime=" + endtime + "&title=" + keyName;
    }

    protected List<?> parseList(String data) {
        // Parses the response data as a TrainHumanBean and returns its row list.
        return GsonTools.changeGsonToBean(data, TrainHumanBean.class).getList();
    }

    @Override
    public void onLoadMoreRequested() {
        // A rejected URL marks the load-more as failed so the footer does not stay in its loading
        // state.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Disabling pull-to-refresh keeps a refresh from resetting mPage while this page is
        // loading; onAfter turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(ID_LOAD_MORE, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String data) {
        // Integer division of the total by 2, so a total of 7 gives 3.
        return GsonTools.changeGsonToBean(data, TrainHumanBean.class).getTotal() / 2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume only when isRefreshEveryTime returns true; here it returns
        // false, so only initView loads.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

}
