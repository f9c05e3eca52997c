/*
 * Shows the user's training records as a pull-to-refresh, paged list with start-date, end-date and
 * title filters, and opens a detail screen when a row is tapped. A refresh (request id 1) always
 * asks for page 1 and replaces the adapter data. Scrolling near the end fires a load-more (request
 * id 2) for mPage and appends the results. Both requests come back through onResponse, onError and
 * onAfter, which branch on that id. mPage is shared state: it becomes 2 after a non-empty refresh
 * and goes up by one after each non-empty load-more, and getUrl reads it to decide whether to
 * reread the filter views.
 */
package com.dalvoto.manage.ui.activity.hr.train.list;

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
import com.dalvoto.manage.ui.activity.hr.train.TrainDetail;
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

public class TrainMyTrainList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * Page the next load-more will request; 1 means nothing is loaded yet, and it becomes 2 after
     * a non-empty refresh.
     */
    protected int mPage = 1;

    private TextView title_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout bottom_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private LinearLayout check_top_center_ll;
    private TextView check_top_left_tv, check_top_center_tv, check_top_right_tv;
    private LinearLayout check_bottom_ll;
    private EditText keyName_et;
    private TextView search_keyname_tv;

    private LinearLayout item_two_ll;


    /**
     * Filter values as last sent. getUrl overwrites the date and type values only when it builds a
     * page-1 URL, and keyName changes only on the search button, so every later page repeats them.
     */
    private String starttime = "";
    private String endtime = "";
    private String state = "";
    private String keyName = "";


    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;

    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;

    private int totalPage;

    @Override
    protected void initView() {
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("我的培训列表");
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
        // Hides the training-type row; check_top_right_tv still gets its placeholder hint below,
        // which getUrl compares against before taking a type.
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

        // 动画
        mAdapter.openLoadAnimation();
        // 加载监听
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // 空视图
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);

        // 加载
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Calls onLoadMoreRequested once the list scrolls to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // The swipe gesture uses the same onRefreshData as the search button and onResume.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // While isRefreshEveryTime returns true, as it does here, the first fetch is left to
        // onResume, so the first display sends no second request.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes the adapter data, which holds the TrainActivity items returned by
        // parseList; trainType "1" is the same for every row of this list.
        TrainActivity trainActivity = (TrainActivity) adapter.getData().get(position);
        bundle.putString("trainType","1");
        bundle.putString("signInState",trainActivity.getSignInState());
        bundle.putString("id",trainActivity.getid());
        startActivity(TrainDetail.class,bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_bottom_search_tv:
                // Blank or whitespace-only input clears the title filter; in both cases the list
                // reloads from page 1.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            // The date pickers are only handed their text views; getUrl reads that text as endTime
            // or startTime on the next page-1 request, such as a swipe or a search.
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, check_top_center_tv);

                break;

            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, check_top_left_tv);

                break;
            case R.id.common_double_top_right_ll:
                // getUrl later reads this view's hint, not its text, to get the type.
                UIUtils.showSelectDialog(this, getDiaLog(), check_top_right_tv, "1");
                break;

            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    /**
     * Builds the type options with keys "0" and "1" paired with 内部 and 外部 in that order; the loop
     * bound of 2 must match the array length.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> diaLogBeans = new ArrayList<>();
        String[] strings = {"内部", "外部"};
        for (int i = 0; i < 2; i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            diaLogBean.setKey(i + "");
            diaLogBean.setValue(strings[i]);
            diaLogBeans.add(diaLogBean);
        }
        return diaLogBeans;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // id 1 is the refresh sent by onRefreshData; id 2 is the load-more sent by
        // onLoadMoreRequested.
        if (id == 1) {
            switch (response.getCode()) {
                case 200:
                    List<?> items;
                    items = parseList(response.getData());
                    if (items != null && items.size() > 0) {
                        // Page 1 is now shown, so the next load-more asks for page 2. A null or
                        // empty list resets mPage to 1 and shows the empty view.
                        mPage = 2;
                        mAdapter.setNewData(items);
                    } else {
                        mPage = 1;
                        mAdapter.setNewData(new ArrayList<>());
                    }
                    break;
                default:
                    isNotTwohundred(response);
                    // Code 103 ends the session after the shared isNotTwohundred handling: every
                    // activity in ActivityCollector is closed and the login screen is opened.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                    break;
            }
        } else if (id == 2) {
            switch (response.getCode()) {
                case 200:
                    List<?> items;
                    items = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (items != null && items.size() > 0) {
                        // Appends, then increments: once page 2 arrives, mPage becomes 3. An empty
                        // page calls loadMoreEnd instead and leaves mPage unchanged.
                        mAdapter.addData(items);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                    break;
                default:
                    isNotTwohundred(response);
                    // The adapter is told of the failure before the 103 check, so the footer is in
                    // its fail state even when the app redirects to login.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                    break;
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a load-more needs its footer reset here; the refresh spinner is cleared in onAfter
        // for id 1.
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner that onRefreshData may already have started.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }


    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes what each request turned off: a refresh turned off load-more, and a load-more
        // turned off the swipe gesture. Through these controls the two requests never overlap.
        if (id == 1) {
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
        } else if (id == 2) {
            mSwipeRefreshLayout.setEnabled(true);
        }

    }


    @Override
    public void onRefreshData() {
        // The URL is built for page 1; mPage itself only changes once the refresh succeeds.
        int page = mPage;
        mPage = 1;
        String url = getUrl();
        mPage = page;
        // An invalid URL returns before load-more is disabled or the spinner starts, so there is
        // nothing to undo.
        if (!netHelper.checkUrl(url)) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, url, getParameter(), null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the activity resumes, including its first showing and any
        // return from TrainDetail.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Hook for subclasses: returning false moves the single initial fetch into initView and stops
     * the reload on every resume.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    /**
     * Rebuilds the URL on every call; the filter views are read for page 1 only, so changed dates
     * apply to the next refresh even without a search, and a load-more keeps the earlier ones.
     */
    protected String getUrl() {
        // Uses the token stored under "token", or an empty string if none is stored.
        String token = SPUtils.getString("token", "");
        if (mPage == 1) {
            starttime = check_top_left_tv.getText().toString();
            endtime = check_top_center_tv.getText().toString();
            // The type comes from the hint, and only once the hint differs from the "培训类型"
            // placeholder; otherwise state keeps its previous value, which starts empty.
            if (!check_top_right_tv.getHint().toString().equals("培训类型")) {
                state = check_top_right_tv.getHint().toString();
            }
        }
        // The page and every filter go in the query string. For example, page 2 with no filters
        // gives ?token=T&startTime=&page=2&endTime=&title=&trainType= after the base address.
        String url = HttpManager.getTrainSignList + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage + "&endTime=" + endtime + "&title=" + keyName + "&trainType=" + state;
        return url;
    }


    protected List<?> parseList(String data) {
        // Deserializes the whole response data only to take its list; onResponse treats a null
        // list like an empty page.
        TrainActivityBean bean = GsonTools.changeGsonToBean(data, TrainActivityBean.class);
        List<TrainActivity> trainActivities = bean.getList();
        return trainActivities;
    }

    protected String getParameter() {
        // Sends no body parameters; the server gets everything from getUrl's query string.
        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        // mPage is normally 2 or more here, so both getUrl calls build the same URL without
        // rereading the filters. If the URL is invalid, the footer goes to its fail state and the
        // swipe gesture stays enabled.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Stays disabled until onAfter for id 2, so a pull cannot start a refresh while a page is
        // being appended.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String data) {
        TrainActivityBean bean = GsonTools.changeGsonToBean(data, TrainActivityBean.class);
        int count = bean.getTotal();
        return count / 2;
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Returns false to the base class's swipe-back check.
        return false;
    }



    /**
     * Binds one TrainActivity per row into the shared five-field item layout; as an inner class it
     * reads colours from the enclosing activity's resources.
     */
    public class TargetListAdapter extends BaseQuickAdapter<TrainActivity, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_mult_five);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, TrainActivity item) {
            helper.setText(R.id.item_one_tv_data, item.getTrainActivityName());
            helper.setText(R.id.item_two_tv_data, "开始时间: " + item.getTrainStartTime());
            helper.setText(R.id.item_three_top_tv_data, "结束时间: " + item.getTrainEndTime());
            helper.setText(R.id.item_three_left_tv, "培训类型: ");
            helper.setGone(R.id.item_three_left_layout,false);
            helper.setText(R.id.item_three_left_tv_data, item.getTrainTypeName());
            helper.setText(R.id.item_three_right_tv, "培训方式: ");
            helper.setText(R.id.item_three_right_tv_data, item.getTrainModelName());
            helper.setText(R.id.item_bottom_left_tv, item.getEmployeeName() + "  ");
            // setText returns the holder, so the two colour calls chain; both bottom texts get the
            // list_bottom colour.
            helper.setText(R.id.item_bottom_right_tv, item.getSignInTime())
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));

        }
    }

}
