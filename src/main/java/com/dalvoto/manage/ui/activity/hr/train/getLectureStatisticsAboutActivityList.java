/*
 * Shows a paged, filterable list of training activities for the course whose ID arrives in the
 * launching intent, and opens a detail screen when a row is tapped. Each request goes through
 * netHelper with a request id: 1 for a full reload started by onRefreshData, and 2 for an appended
 * page started by onLoadMoreRequested. onResponse, onError and onAfter branch on that id. mPage is
 * shared state: a reload resets it to 1, and each non-empty page response advances it, so the next
 * load-more asks for the following page. getUrl builds the whole query string, including the date,
 * type and keyword filters, so getParameter sends nothing.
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Activity that also serves as the adapter's load-more listener and as the click listener for the
 * title bar, filter cells and search button.
 */
public class getLectureStatisticsAboutActivityList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener{
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    private TextView title_tv;
    //选项栏
    private LinearLayout bottom_bar_ll;
    //顶部选择
    private LinearLayout item_two_ll;
    //顶部筛选条件
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private LinearLayout check_top_center_ll;
    private TextView check_top_left_tv;
    private TextView check_top_right_tv;
    private TextView check_top_center_tv;
    //底部关键字搜索
    private LinearLayout check_bottom_ll;
    private EditText keyName_et;// 关键字
    private TextView search_keyname_tv;// 搜索
    /**
     * Filter values copied into the query string; they stay empty strings, and are sent as empty
     * parameters, until the user picks or types something.
     */
    private String starttime = "";
    private String endtime = "";
    private String state = "";
    private String keyName = "";
    /**
     * Course ID from the launching intent, sent as tcID on every request.
     */
    private String ID = "";
    //空布局
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Page number for the next request; starts at 1 and only grows after a page comes back with at
     * least one item.
     */
    protected int mPage = 1;
    /**
     * Written from getTotalPage on each successful load-more response.
     */
    private int totalPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

    @Override
    protected void initView() {
        // The intent must carry extras; the value is read under key "ID", the key
        // getLectureStatisticsDetial uses when it opens this screen.
        ID = getIntent().getExtras().getString("ID");
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("员工培训活动列表");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        //初始化顶部选择类型
        bottom_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        check_top_left_ll = (LinearLayout)viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = (LinearLayout)viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_top_center_ll = (LinearLayout)viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);
        //初始化底部
        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_center_tv = (TextView) viewHelper.getView(R.id.common_double_top_center_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);
        // Hides the training-type cell, so only the two date pickers and the keyword box are
        // reachable.
        viewHelper.getView(R.id.common_double_top_right_ll).setVisibility(View.GONE);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("培训类型");
        check_top_center_tv.setHint("结束时间");
        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("培训主题");
        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);//加载更多设置
        // Inflated against the refresh layout without attaching it, so it gets matching layout
        // params before the adapter shows it for an empty list.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());//加载更多样式
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color); //设置刷新颜色
        // Pull-to-refresh always restarts from page 1 with the current filters.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            onRefreshData();
        });
        setRecyclerViewManager();//设置RecyclerView的样式方式

        mRecyclerView.setAdapter(mAdapter);//绑定adapter
        mRecyclerView.addOnItemTouchListener(new  com.chad.library.adapter.base.listener.OnItemClickListener(){
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // isRefreshEveryTime returns true here, so this branch is skipped and the first load
        // happens in onResume instead.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }

    }

    /**
     * Passes the tapped row's sign-in state and id, with trainType fixed to "2", to TrainDetail;
     * the cast assumes the adapter holds only TrainActivity items.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        TrainActivity trainActivity = (TrainActivity) adapter.getData().get(position);
        bundle.putString("trainType", "2");
        bundle.putString("signInState", trainActivity.getSignInState());
        bundle.putString("id", trainActivity.getid());
        startActivity(TrainDetail.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only entry clears the keyword instead of sending spaces;
                // either way the list reloads from page 1.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                }else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.common_double_top_center_ll:
                // Both date cells use the same picker, which writes into the given TextView;
                // getUrl reads those texts on the next page-1 request.
                UIUtils.showShiftSelect(this, check_top_center_tv);
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showSelectDialog(this, getDiaLog(),
                        check_top_right_tv);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the two training-type choices, with keys "0" and "1" following the order of the
     * labels array and an empty count for each.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<DiaLogBean>();
        String[] ss = {"内部", "外部"};
        for (int i = 0; i < 2; i++) {
            DiaLogBean bean = new DiaLogBean();
            bean.setKey(i + "");
            bean.setValue(ss[i]);
            bean.setCount("");
            list.add(bean);
        }
        return list;
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            // Full reload: a non-empty page replaces the list and moves mPage from 1 to 2. An
            // empty result still replaces the data with an empty list, so the empty view appears.
            case 1:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());//确保数据变化
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every tracked activity and sends the user to the login
                    // screen.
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
                    // A failed page leaves mPage unchanged, so a retry from the footer asks for
                    // the same page again.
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
        if (id == 2) {
            // Resets the load-more footer after a network error on an appended page, so a later
            // scroll can try again.
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner, if one is showing, when the base class reports no network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Runs after each request finishes. A reload re-enables load-more, which onRefreshData
        // switched off. A load-more re-enables pull-to-refresh, which onLoadMoreRequested switched
        // off. Together these keep the two from running at once.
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
        // Reset before getUrl is called, so both the URL check and the request read fresh filters
        // from the views.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Disabled while the reload is in flight; onAfter turns it back on.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // Filters are read from the views for page 1 only, so a changed date takes effect on the
        // next refresh and a load-more keeps the filters of the list it adds to. Empty views send
        // empty parameters.
        if (mPage == 1) {
            starttime = check_top_left_tv.getText().toString();
            endtime = check_top_center_tv.getText().toString();
            // The type filter is taken from the hint, and only once the hint differs from the
            // default placeholder; until then state keeps its previous value, initially empty.
            if (! check_top_right_tv.getHint().toString().equals("培训类型")) {
                state = check_top_right_tv.getHint().toString();
            }
        }
        // Example: with mPage 3 and no filters chosen, the query ends in
        // "&page=3&endTime=&title=&trainType=&tcID=" followed by the course ID.
        return HttpManager.getLectureStatisticsAboutActivityList + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage + "&endTime="+ endtime + "&title="+ keyName + "&trainType="+ state + "&tcID=" + ID;
    }

    protected List<?> parseList(String data) {
        // Deserialises the response data into TrainActivityBean and returns its list; onResponse
        // treats a null list like an empty one.
        return GsonTools.changeGsonToBean(data, TrainActivityBean.class).getList();
    }

    @Override
    public void onLoadMoreRequested() {
        // The check rebuilds the URL; with mPage above 1, it reuses the filters from the last
        // reload.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is locked while a page is being appended; onAfter unlocks it.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        return null;
    }

    protected int getTotalPage(String data) {
        // Integer division of the reported total by 2; for example, a total of 7 gives 3.
        return GsonTools.changeGsonToBean(data, TrainActivityBean.class).getTotal()/2;
    }

    /**
     * 每次进入页面是否需要刷新
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen resumes, for example on returning from TrainDetail, so the
        // list restarts at page 1.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }


    /**
     * 自定义适配器
     */
    public class TargetListAdapter extends BaseQuickAdapter<TrainActivity, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_mult_five);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, TrainActivity item) {
            // Each row hides item_bottom_ll and item_three_left_layout, then fills in the name,
            // start and end times, type name and mode name from the item.
            helper.setGone(R.id.item_bottom_ll, false);
            //标题
            helper.setText(R.id.item_one_tv_data,  item.getTrainActivityName());
            helper.setText(R.id.item_two_tv_data,  "开始时间: " + item.getTrainStartTime());
            //内容
            helper.setText(R.id.item_three_top_tv_data, "结束时间: " + item.getTrainEndTime());
            helper.setText(R.id.item_three_left_tv, "培训类型: ");
            helper.setGone(R.id.item_three_left_layout, false);
            helper.setText(R.id.item_three_left_tv_data, item.getTrainTypeName());
            helper.setText(R.id.item_three_right_tv, "培训方式: ");
            helper.setText(R.id.item_three_right_tv_data, item.getTrainModelName());
        }
    }



    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }
}
