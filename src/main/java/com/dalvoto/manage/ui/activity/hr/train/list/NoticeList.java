/*
 * Shows a pull-to-refresh, paged list of training notices that can be filtered by start time, end
 * time, training type and a search keyword, and opens a detail screen for a tapped entry. initView
 * wires the views, and onResume calls onRefreshData, which resets mPage to 1 and sends request id
 * 1. Scrolling near the end calls onLoadMoreRequested, which sends request id 2 for the page in
 * mPage. The base class routes results back by that id to onResponse, onError and onAfter, which
 * update the adapter, the page counter and the refresh or load-more state. The filter fields,
 * keyName and mPage are shared state that getUrl reads each time it builds the query.
 */
package com.dalvoto.manage.ui.activity.hr.train.list;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.train.TrainActivity;
import com.dalvoto.manage.model.bean.hr.train.TrainActivityBean;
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
 * 培训通知列表
 */
public class NoticeList extends BaseActivity  implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {


    private TextView title_tv;
    private LinearLayout left_bar_ll, bottom_bar_ll, right_bar_ll;
    private TextView right_tv;
    private LinearLayout check_top_left_ll, check_top_right_ll, check_top_center_ll, check_bottom_ll;
    private TextView check_top_left_tv, check_top_right_tv, check_top_center_tv;
    private LinearLayout item_two_ll;
    private EditText keyName_et;
    private TextView search_keyname_tv;

    private int totalPage;
    /**
     * The next page number to request: 1 before any load, moved up by one only after a response
     * that holds at least one item.
     */
    protected int mPage = 1;
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    protected TextView tvEmpty;
    /**
     * The filters sent in the query, captured from the filter views only when a page 1 request is
     * built, so later pages reuse the same filters.
     */
    private String starttime = "", endtime = "";
    protected ImageView ivEmpty;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * The training type filter; it stays "" unless the type view's hint differs from its default
     * placeholder.
     */
    private String state = "";
    private String keyName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

    @Override
    protected void initView() {
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("培训通知列表");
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
        check_top_center_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);
        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);

        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_center_tv = (TextView) viewHelper.getView(R.id.common_double_top_center_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);
        // The training type filter row is hidden here, so its click case in onClick is reached
        // only if this row is shown again.
        viewHelper.getView(R.id.common_double_top_right_ll).setVisibility(View.GONE);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("培训类型");
        check_top_center_tv.setHint("结束时间");
        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("培训主题/培训方式...");
        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();

        // Registers this activity as the load-more listener; the adapter calls onLoadMoreRequested
        // when the list is scrolled near its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(
                R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load more fires once the list is within one item of its last entry.
        mAdapter.setAutoLoadMoreSize(1);

        //显示加载进度和刷新事件
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());


        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view,
                                          int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // isRefreshEveryTime returns true here, so this call is skipped and onResume does the
        // first load instead; a subclass returning false gets exactly one load at this point.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Sends the tapped TrainActivity to NoticeInfoList under the "trainActivity" extra key.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        TrainActivity item = (TrainActivity) adapter.getItem(position);
        Intent intent = new Intent(this, NoticeInfoList.class);
        intent.putExtra("trainActivity", item);
        startActivity(intent);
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
            case R.id.common_double_bottom_search_tv:
                // The keyword is copied from the text box only when this button is tapped, and a
                // blank entry clears it, so the refresh that follows always uses the box's current
                // trimmed text.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.common_double_top_center_ll:
                // Both time views open the same picker, which writes the chosen value into the
                // given TextView; getUrl later reads that text as startTime or endTime.
                UIUtils.showShiftSelect(this, check_top_center_tv);
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showSelectDialog(this, getDiaLog(), check_top_right_tv, "1");
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * Builds the two training type choices with keys "0" and "1", in the same order as the names
     * in cType.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] cType = new String[]{"内部", "外部"};
        for (int i = 0; i < 2; i++) {
            DiaLogBean bean = new DiaLogBean();
            bean.setKey("" + i);
            bean.setValue(cType[i]);
            list.add(bean);
        }
        return list;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Id 1 is the page 1 refresh and id 2 is a load-more request; these are the ids passed to
        // getOrPostRequest.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        // For example, a page 1 reply with ten items moves mPage from 1 to 2, so
                        // the next load-more asks for page 2.
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        // An empty or missing page 1 replaces the list with nothing, which shows
                        // the empty view; mPage stays 1.
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every activity and opens the login screen; this branch shows
                    // the server's message, while the load-more branch shows a fixed text.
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
                    // totalPage is the response total divided by two, as computed by getTotalPage.
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page marks the list as finished, so the adapter stops calling
                        // onLoadMoreRequested, and mPage does not advance.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks this load-more attempt as failed, so the footer shows the failure
                    // state.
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
        switch (id) {
            case 2:
                // A load-more error resets the footer to its normal state, so a later scroll can
                // request the same page again.
                mAdapter.loadMoreComplete();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner if a refresh was running when the network check failed.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // onAfter reverses the locks that the two request paths set: a refresh blocks load-more
        // and a load-more blocks pull-to-refresh, so a refresh and a load-more are not sent at the
        // same time.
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
        // mPage is reset before getUrl is called, so getUrl reads the current filter views and
        // asks for page 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            // When the URL check fails, the method returns before the spinner starts or load-more
            // is blocked.
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);

        // The spinner and the load-more lock set above are released in onAfter for id 1.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * 获取地址
     *
     * @return 返回地址
     */
    protected String getUrl() {
        // The token comes from shared preferences and is sent as a query parameter; if none is
        // stored, an empty string is sent.
        String token = SPUtils.getString("token", "");
        if (mPage == 1) {
            starttime = check_top_left_tv.getText().toString();
            endtime = check_top_center_tv.getText().toString();
            // The type filter is read from the view's hint rather than its text, and only when the
            // hint is no longer the default placeholder.
            if (!check_top_right_tv.getHint().toString().equals("培训类型")) {
                state = check_top_right_tv.getHint().toString();
            }
        }
        // The query is rebuilt on every call from the filters (read from the views for page 1
        // only) and mPage, so the page sent is whatever mPage holds at that moment. keyName changes
        // only when the search button is tapped, not while typing.
        return HttpManager.getActivityNoticeList + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage + "&endTime=" + endtime + "&searchText=" + keyName
                + "&trainType=" + state;
    }

    /**
     * 解析列表数据
     *
     * @param data 需要解析的数据
     * @return 解析出的列表
     */
    protected List parseList(String data) {
        // The response data is parsed as a TrainActivityBean and its inner list is returned; there
        // is no null check on the parsed bean.
        return GsonTools.changeGsonToBean(data, TrainActivityBean.class).getData();
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            // Failing here without a request gives the adapter a failed state instead of leaving
            // the load-more footer spinning.
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays disabled until onAfter for id 2 turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String data) {
        TrainActivityBean paging = GsonTools.changeGsonToBean(data,
                TrainActivityBean.class);
        // Integer division of the response total: for example, a total of 7 gives 3.
        return paging.getTotal() / 2;
    }

    /**
     * 如果返回false，回调用一次onRefreshData()回调函数用于首次访问接口
     */
    protected boolean isRefreshEveryTime() {
        // Returning true makes onResume reload page 1 every time the screen comes back, for
        // example after returning from the detail screen.
        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected String getParameter() {
        // A null parameter string is passed to getOrPostRequest, so the filters travel only in the
        // query that getUrl builds.
        return null;
    }

    // 培训通知列表适配器
    public class TargetListAdapter extends BaseQuickAdapter<TrainActivity, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_mult_five);
        }


        @Override
        protected void convert(AutoBaseViewHolder helper, TrainActivity item) {

            // The setGone calls choose which rows of the shared item layout appear for a notice.
            helper.setGone(R.id.review_ll, true);
            helper.setGone(R.id.item_three_ll, false);
            helper.setGone(R.id.item_weight_ll, true);
            helper.setGone(R.id.item_five_ll, false);
            helper.setText(R.id.item_one_tv_data, "培训主题" + item.getTrainActivityName());
            helper.setText(R.id.item_two_tv_data, "培训方式" + item.getTrainModelText());
            helper.setText(R.id.item_three_top_tv_data, "培训开始时间: " + item.getTrainStartTime());
            helper.setText(R.id.review_one_tv_data, "培训结束时间: ");
            helper.setText(R.id.review_one_tv, item.getTrainEndTime());
            helper.setText(R.id.item_five_left_tv, "培训类型: ");
            helper.setText(R.id.item_five_tv_data, item.getTrainTypeText());
            helper.setText(R.id.item_weight_left_tv, "活动来源: ");
            helper.setText(R.id.item_weight_right_tv, item.getActivityTypeText());

            helper.setText(R.id.item_bottom_left_tv, "活动状态: ");

            // State "1" colours the status green and "0" orange; any other value leaves the text
            // colour as it was.
            if (!item.getActivityState().equals("") && item.getActivityState().equals("1")) {
                helper.setTextColor(R.id.item_bottom_right_tv, mContext.getResources().getColor(R.color.green_text));
            } else if (!item.getActivityState().equals("") && item.getActivityState().equals("0")) {
                helper.setTextColor(R.id.item_bottom_right_tv, mContext.getResources().getColor(R.color.orange_text));
            }
            helper.setText(R.id.item_bottom_right_tv, item.getActivityStateText());
        }

    }




}
