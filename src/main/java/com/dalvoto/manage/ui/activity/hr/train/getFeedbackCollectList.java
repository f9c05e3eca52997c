/*
 * Shows a paged, filterable list of training feedback summaries from the server and opens a detail
 * screen for a tapped row. A refresh (request id 1) resets the page to 1, reads the date, type and
 * topic filters into fields, and replaces the adapter data. Scrolling to the end sends a load-more
 * (request id 2), which appends the next page using the same filters. Both paths share mPage, the
 * filter fields and the adapter, and onResponse, onError and onAfter branch on the request id to
 * settle each one. Swipe-refresh and load-more are each switched off while the other is running.
 */
package com.dalvoto.manage.ui.activity.hr.train;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class getFeedbackCollectList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private LinearLayout left_bar_ll, right_bar_ll;
    private TextView title_tv, right_tv;
    //加载更多具体数据
    protected BaseQuickAdapter mAdapter;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    /**
     * Next page to request. A refresh sets it to 1, and each response that carries rows advances
     * it by one, so after the first page arrives it reads 2 and the next load-more asks for page
     * 2.
     */
    protected int mPage = 1;
    private int totalPage;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    private TextView check_top_left_tv, check_top_right_tv, check_top_center_tv;
    //开始时间、类型、结束时间
    private String starttime = "", endtime = "", state = "";
    private LinearLayout check_top_left_ll, check_top_right_ll, check_top_center_ll, check_bottom_ll;
    private LinearLayout bottom_bar_ll;
    //搜索条件(主题)
    private EditText keyName_et;
    private TextView search_keyname_tv;
    /**
     * Topic filter sent as title; it changes only when the search button is tapped, not while the
     * text is typed.
     */
    private String keyName = "";
    private LinearLayout item_two_ll;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

    @Override
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("反馈汇总列表");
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
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);

        // Fetches the same view as check_top_right_ll and hides it, so the type cell is not shown
        // even though its click listener was set above.
        View right_view = viewHelper.getView(R.id.common_double_top_right_ll);
        right_view.setVisibility(View.GONE);

        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("培训类型");
        check_top_center_tv.setHint("结束时间");

        //搜索条件(主题)
        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("培训主题");

        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated against the refresh layout for its layout params but not attached; the adapter
        // shows it when its data is empty, such as after a refresh that returns no rows.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        //跳转载入页面详情
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // With isRefreshEveryTime true, the first load comes from onResume instead, so the first
        // page is not fetched twice on creation.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * 页面跳转点击监听事件
     *
     * @param adapter
     * @param view
     * @param position
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        // The detail screen receives the row's id plus the fixed values "0" for type and "2" for
        // feedBackCount.
        Bundle bundle = new Bundle();
        bundle.putString("id", ((TrainActivity) adapter.getData().get(position)).getid());
        bundle.putString("type", "0");
        bundle.putString("feedBackCount", "2");
        startActivity(TrainFeedBackAddDetial.class, bundle);

    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_bottom_search_tv:
                //注意先判断是否有数据
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, check_top_center_tv);
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                // Offers the two types from getDiaLog; the dialog is given check_top_right_tv,
                // whose hint getUrl reads as the type value.
                UIUtils.showSelectDialog(this, getDiaLog(), check_top_right_tv, "1");
                break;
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    /**
     * Builds the type choices with keys "0" and "1", in order, paired with the two labels; the
     * loop bound of 2 must match the length of keys.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        DiaLogBean dialogBean;
        String[] keys = {"内部", "外部"};
        for (int i = 0; i < 2; i++) {
            dialogBean = new DiaLogBean();
            dialogBean.setKey(i + "");
            dialogBean.setValue(keys[i]);
            list.add(dialogBean);
        }
        return list;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // A refresh replaces rather than appends, and a non-empty first page moves
                    // mPage from 1 to 2 for the next load-more; an empty or missing list clears
                    // the adapter, which brings up the empty view.
                    List list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // 身份过期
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
                    // Appended rows leave the footer ready for another page; a successful but
                    // empty page marks the end, so no further load-more is requested.
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // mPage is left unchanged on failure, so a retry requests the same page again.
                    mAdapter.loadMoreFail();
                    // 身份过期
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
        // A failed load-more is closed as complete so the footer is released and scrolling can
        // request the page again; refresh errors are left to the base class and onAfter.
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Clears a spinner started by onRefreshData when no network is available.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes what each request started: a refresh turned load-more off and the spinner on, and
        // a load-more turned swipe-refresh off.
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
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void onRefreshData() {
        // Reset before getUrl so that the URL asks for page 1 and getUrl re-reads the filters.
        mPage = 1;
        // An invalid URL stops the refresh before any UI state changes.
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // The type filter is taken from the hint, not the text, and is replaced only when the hint
        // no longer reads the placeholder, so a chosen type stays in every later query. The filters
        // are read for page 1 only, so a load-more keeps those of the list it adds to.
        if (mPage == 1) {
            starttime = check_top_left_tv.getText().toString();
            endtime = check_top_center_tv.getText().toString();
            if (!check_top_right_tv.getHint().toString().equals("培训类型")) {
                state = check_top_right_tv.getHint().toString();
            }
        }

        // Values are concatenated as they are; with no filters set, the query carries empty
        // startTime, endTime, title and trainType alongside token and page.
        return HttpManager.getFeedbackCollectList + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage + "&endTime=" + endtime + "&title=" + keyName + "&trainType=" + state;
    }

    protected List<?> parseList(String data) {
        // Reads the list field of the response JSON through TrainActivityBean; its elements must
        // be TrainActivity because the adapter and the item click cast to that type.
        return GsonTools.changeGsonToBean(data, TrainActivityBean.class).getList();
    }

    public class TargetListAdapter extends BaseQuickAdapter<TrainActivity, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_mult_five);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, TrainActivity item) {
            helper.setText(R.id.item_one_tv_data, item.getTrainActivityName());
            helper.setText(R.id.item_two_tv_data, "开始时间: " + item.getTrainStartTime());
            helper.setText(R.id.item_three_top_tv_data, "结束时间: " + item.getTrainEndTime());
            helper.setText(R.id.item_three_left_tv, "课程平均分: ");
            // The score string is parsed and reformatted with the default-locale NumberFormat,
            // which drops trailing zeros and keeps at most three decimals; for example, "85.50"
            // shows as 85.5 in an English locale. A null or non-numeric score throws.
            helper.setText(R.id.item_three_left_tv_data, NumberFormat.getInstance().format(Double.parseDouble(item.getTrainCourseScore())) + "分");
            helper.setText(R.id.item_three_right_tv, "讲师平均分: ");
            helper.setText(R.id.item_three_right_tv_data, NumberFormat.getInstance().format(Double.parseDouble(item.getTrainLecturerScore())) + "分");
            // Hides the bottom row and shows the fourth row, which holds the head counts.
            helper.setGone(R.id.item_bottom_ll, false);
            helper.setGone(R.id.item_four_ll, true);
            helper.setText(R.id.item_four_left_tv, "培训人数: ");
            helper.setText(R.id.item_four_left_tv_data, item.getTrainEmplCount() + "人");
            helper.setText(R.id.item_four_right_tv, "反馈人数: ");
            helper.setText(R.id.item_four_right_tv_data, item.getFeedBackCount() + "人");
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // getUrl is called here and again for the request; when mPage is above 1 it does not
        // re-read the filters, so the appended page matches the list already shown.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Blocks a swipe-refresh during a load-more, since it would reset mPage while this page is
        // pending; onAfter re-enables it.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        // No body parameters; everything travels in the query string built by getUrl.
        return null;
    }

    protected int getTotalPage(String data) {
        // Divides the total by two with integer division; for example, a total of 7 gives 3.
        int total = GsonTools.changeGsonToBean(data, TrainActivityBean.class).getTotal();
        return total / 2;
    }

    /**
     * 在onResume方法中判断是否需要刷新界面
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Skips the reload when no token is stored and otherwise reloads only when
        // isRefreshEveryTime allows, so returning from the detail screen refetches page 1.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * 默认为true
     * 如果返回true，则每次执行onResume方法都会刷新一次数据
     * 如果返回false，则只在initView中加载一次数据
     *
     * @return
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }
}
