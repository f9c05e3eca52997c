/*
 * Shows a paged list of the opinions or suggestions raised under the stored token, filtered by
 * start date, end date and title keyword. initView binds the views, builds the adapter and starts
 * the first load. onRefreshData and onLoadMoreRequested both send a request with the URL from
 * getUrl, tagged 1 for a fresh first page and 2 for the next page. The base class later passes
 * that tag to onResponse, onError and onAfter, which replace or append adapter rows, advance mPage
 * and restore the refresh and load-more controls. mPage is shared by all these steps, and getUrl
 * always requests the page it currently holds.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.IPublishOpinionListBean;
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

public class IPublishOpinionListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.common_double_top_left_ll)
    LinearLayout common_double_top_left_ll;
    @BindView(R.id.common_double_top_right_ll)
    LinearLayout common_double_top_right_ll;
    @BindView(R.id.common_double_top_left_tv)
    TextView common_double_top_left_tv;
    @BindView(R.id.common_double_top_right_tv)
    TextView common_double_top_right_tv;
    @BindView(R.id.common_double_bottom_key_et)
    EditText common_double_bottom_key_et;
    @BindView(R.id.common_double_bottom_search_tv)
    TextView common_double_bottom_search_tv;
    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Holds TargetListAdapter rows; a tag 1 response replaces its data and a tag 2 response
     * appends to it.
     */
    protected BaseQuickAdapter mAdapter;
    /**
     * Next page to request. onRefreshData sets it to 1, and each non-empty response raises it by
     * one, so after a refresh returns rows it holds 2 for the first load-more.
     */
    protected int mPage = 1;

    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;
    /**
     * Read once when this activity object is created, so a token saved afterwards is only seen by
     * a new instance.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * 开始时间
     */
    private String starttime = "";
    /**
     * 结束时间
     */
    private String endtime = "";
    /**
     * 关键字搜索
     */
    private String keyName = "";
    private int totalPage;
    /**
     * 类型：2 为建议，其余为意见
     */
    private String suggestionNameType = SPUtils.getString("suggestionNameType", "");

    /**
     * Holds only the latest first-page list from a tag 1 response; load-more pages go to the
     * adapter alone.
     */
    private List<IPublishOpinionListBean.DataBean> iPublishOpinionListBean;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Only "2" gives 建议; "1", an empty preference and any other value all give 意见. The keyword
        // hint below makes the same choice.
        title_tv.setText("我提的" + (suggestionNameType.equals("1") ? "意见" : (suggestionNameType.equals("2") ? "建议" : "意见")));
        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);

        common_double_top_left_tv.setHint("开始日期");
        common_double_top_right_tv.setHint("结束日期");

        common_double_bottom_key_et.setHint((suggestionNameType.equals("1") ? "意见" : (suggestionNameType.equals("2") ? "建议" : "意见")) + "箱标题");

        common_double_bottom_search_tv.setOnClickListener(this);
        mAdapter = new TargetListAdapter();
        mAdapter.openLoadAnimation();
        // Passing mRecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled near its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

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
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                IPublishOpinionListActivity.this.onItemClickListener(adapter, view, position);
            }
        });
        // The first load happens here only when onResume will not do it; with isRefreshEveryTime
        // false, page 1 loads once, at creation.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Opens the detail screen for the tapped row with its suggestion id. Request code 200 is what
     * onActivityResult checks to reload the list when the detail screen ends with RESULT_OK.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(IPublishOpinionListActivity.this, SuggestionDetailActivityOA.class);
        intent.putExtra("id", ((IPublishOpinionListBean.DataBean) adapter.getData().get(position)).getSuggestionID());
        intent.putExtra("page", "1");
        startActivityForResult(intent, 200);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
//            点击开始时间
            case R.id.common_double_top_left_ll:
                // getUrl reads the dates from these text views at request time, so setting one
                // here does not reload by itself; the next search, pull-to-refresh or load-more
                // picks it up.
                UIUtils.showShiftSelect(IPublishOpinionListActivity.this, common_double_top_left_tv);
                break;
//            点击结束时间
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(IPublishOpinionListActivity.this, common_double_top_right_tv);
                break;
//            点击搜索
            case R.id.common_double_bottom_search_tv:
                // The keyword is trimmed, so an all-blank entry clears the filter, and every
                // search restarts at page 1 through onRefreshData.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
        }
    }

    public class TargetListAdapter extends BaseQuickAdapter<IPublishOpinionListBean.DataBean, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, IPublishOpinionListBean.DataBean item) {
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            // Only anonymity "0" shows the employee name; "1" and any other value show 匿名. The two
            // trailing spaces pad the name text.
            helper.setGone(R.id.item_center_ll, false)
                    .setText(R.id.item_top_title_tv_data, item.getSuggestionTitle())
                    .setText(R.id.item_bottom_left_tv, (item.getAnonymityStatus().equals("1") ? "匿名" : (item.getAnonymityStatus().equals("0") ? item.getEmployeeName() : "匿名")) + "  ")
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime())
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 only for the detail request sent with code 200 that came back with
        // RESULT_OK.
        if (200 == requestCode && resultCode == RESULT_OK) {
            onRefreshData();
        }
    }

    /**
     * 请求网络后
     *
     * @param response
     * @param id
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        // id is the tag given to getOrPostRequest: 1 for a refresh, 2 for a load-more.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    Object responJson = response.getData();
                    List<?> list = parseList(response.getData());
                    iPublishOpinionListBean = (List<IPublishOpinionListBean.DataBean>) list;
                    // A non-empty first page replaces the rows and moves mPage from 1 to 2. An
                    // empty or null page clears the rows so the empty view shows, and mPage stays
                    // at 1.
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(iPublishOpinionListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 calls ActivityCollector.onDestroyAll, opens LoginActivity with an
                    // expired-identity toast and ends this screen.
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    // A non-empty page is appended, the footer is marked done, and mPage advances.
                    // An empty page calls loadMoreEnd, which shows the end-of-list footer and
                    // stops further load-more calls.
                    if (list != null && list.size() > 0) {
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
                        startActivity(new Intent(IPublishOpinionListActivity.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a failed load-more has a footer to reset, so the user can tap it to retry.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Clears the refresh spinner if it is showing, so it does not keep spinning when there is
        // no network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Restores what the request start turned off: tag 1 re-enables the load-more that
        // onRefreshData disabled, and tag 2 re-enables the pull-to-refresh that
        // onLoadMoreRequested disabled. This keeps the two kinds of request from overlapping.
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
        // The reset comes before getUrl so that the request asks for page 1. Because it also comes
        // before the URL check, a rejected URL still leaves the next load at page 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) return;
        // Load-more stays off until onAfter(1), so a next-page request cannot interleave with the
        // fresh first page.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // The dates are read from the text views on each call, and keyName and the dates go into
        // the query as they are. For example, keyName "abc", no dates and mPage 3 give a query
        // ending in searchText=abc&startTime=&endTime=&page=3.
        starttime = common_double_top_left_tv.getText().toString();
        endtime = common_double_top_right_tv.getText().toString();
        return HttpManager.getIPublishOpinionList + "?token=" + token +
                "&searchText=" + keyName + "&startTime=" + starttime + "&endTime=" + endtime + "&page=" + mPage;
    }


    @Override
    public void onLoadMoreRequested() {
        // A rejected URL marks the footer as failed, so it can be tapped again instead of
        // spinning.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Parses the whole data string as IPublishOpinionListBean and returns its data list. Both
     * response branches treat a null result the same as an empty one.
     */
    protected List<?> parseList(String data) {
        IPublishOpinionListBean info = GsonTools.changeGsonToBean(data, IPublishOpinionListBean.class);
        return info.getData();
    }

    /* 请求参数
     *
     * @return
     */
    protected String getParameter() {
        // No separate parameters are sent; every filter travels in the URL built by getUrl.
        return null;
    }

    /**
     * Returning true moves the page-1 load from initView to every onResume.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        // Supplies the layout that holds every id bound above.
        return R.layout.activity_i_publish_opinion_list;
    }
}
