/*
 * Shows a paged list of satisfaction surveys that can be filtered by date range and title keyword,
 * and opens a detail screen for a tapped item. A refresh (request id 1) resets to page 1 and
 * replaces the list, and a load-more (id 2) appends the next page. Both build their URL through
 * getUrl from the same fields, and their responses come back through onResponse, onError and
 * onAfter keyed by that id. mPage is the shared cursor: it only advances when a page returns
 * items. Pull-to-refresh and load-more are each switched off while the other's request is in
 * flight.
 */
package com.dalvoto.manage.ui.activity.hr.satisfaction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.satisfaction.SatisfactionSurveyListBean;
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
 * @Description:满意度调查统计首页列表
 */
public class SatisfactionSurveyStatisticsListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * Page sent in the next request. onRefreshData resets it to 1, and each non-empty page
     * increments it, so after a refresh that returns items it is 2 and load-more asks for page 2.
     */
    protected int mPage = 1; // 第一页
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected BaseQuickAdapter mAdapter;
    private int totalPage;
    /**
     * Holds the list from the last refresh; later pages are appended through the adapter only.
     */
    private List<SatisfactionSurveyListBean.DataBean> dataBeans;
    /**
     * Read once when the activity is constructed, so a token stored afterwards is not seen by this
     * instance.
     */
    private String token = SPUtils.getString("token", "");
    private String starttime = "";
    private String endtime = "";
    /**
     * Changed only by the search button, so text typed but not searched does not affect refreshes
     * or load-more.
     */
    private String keyName = "";
    LinearLayout left_bar_ll;
    TextView title_tv;

    LinearLayout common_double_top_left_ll;
    LinearLayout common_double_top_right_ll;
    TextView common_double_top_left_tv;
    TextView common_double_top_right_tv;
    EditText common_double_bottom_key_et;
    TextView common_double_bottom_search_tv;

    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_satisfaction_survey_statistics_list;
    }


    @Override
    protected void initView() {
        // Must run before any view field below is used; until then they are null.
        ButterKnife.bind(this);
        title_tv.setText("调查统计列表");
        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_top_left_tv.setHint("开始日期");
        common_double_top_right_tv.setHint("结束日期");
        common_double_bottom_key_et.setHint("调查名称");
        common_double_bottom_search_tv.setOnClickListener(this);

        mAdapter = new TargetListAdapter();
        mAdapter.openLoadAnimation();
        // Load-more is tied to this recycler view; onLoadMoreRequested is the callback.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh and the search button share onRefreshData, so both restart from page 1.
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefreshData);

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // 不需要每次刷新时在此首次加载，否则由onResume()加载
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Passes the tapped survey's identifiers and its feedback, end and anonymity states to the
     * detail screen as strings.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        SatisfactionSurveyListBean.DataBean bean = (SatisfactionSurveyListBean.DataBean) adapter.getItem(position);
        Bundle bundle = new Bundle();
        //如果是0 则代表未反馈  即反馈进度为0  即可以提交 所以显示 调查反馈
        bundle.putString("title", bean.getFeedBackState().equals("0") ? "调查反馈" : "调查统计详情");
        bundle.putString("emplID", bean.getEmplID());
        bundle.putString("questionnaireID", bean.getId());
        bundle.putString("questionnaireName", bean.getTitle());
        bundle.putString("feedbackState", bean.getFeedBackState());
        bundle.putString("isEnd", bean.getOverTimeState());
        bundle.putString("isCryptonym", bean.getIsCryptonym());
        startActivity(SatisfactionSurveyStatisticsDetailActivity.class, bundle);
    }

    /**
     * Hook for subclasses to change the layout manager.
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * Returning true moves the load from initView to every onResume.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll://返回键
                finish();
                break;
            case R.id.common_double_top_left_ll:
                // The picked value lands in the text view that getUrl reads as the start date; the
                // list is not reloaded until a search or refresh.
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, common_double_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only field clears the filter; for example, "  abc "
                // becomes "abc". Either way, the list then reloads from page 1.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
        }
    }

    /**
     * For id 1, the list is replaced; for id 2, items are appended. For either id, code 103 closes
     * all activities and sends the user to login.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        // 下拉刷新
        if (id == 1) {
            if (response.getCode() == 200) {//如果状态码为200 返回数据都正确
                Object res = response.getData();
                //把获取到的数据转成list 类型
                List list = parseList(response.getData());
                dataBeans = list;
                // Only a non-empty page advances mPage; an empty result sets an empty list so the
                // empty view shows.
                if (list != null && list.size() > 0) {
                    mPage++;
                    mAdapter.setNewData(dataBeans);
                } else {
                    mAdapter.setNewData(new ArrayList<>());
                }
            } else {
                isNotTwohundred(response);
                //判断是否为 103 身份过期。103 要统一处理
                if (response.getCode() == 103) {
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    UIUtils.showToast("身份过期，请重新登录");
                    finish();
                }
            }
            //添加数据
        } else if (id == 2) {
            if (response.getCode() == 200) {//如果状态码为200 返回数据都正确
                List list = parseList(response.getData());
                if (list != null && list.size() > 0) {
                    // loadMoreComplete lets the footer request the next page; an empty page calls
                    // loadMoreEnd so no further load is triggered.
                    mAdapter.addData(list);
                    mAdapter.loadMoreComplete();
                    mPage++;
                } else {
                    mAdapter.loadMoreEnd();
                }
            } else {
                isNotTwohundred(response);
                //判断是否为 103 身份过期。103 要统一处理
                if (response.getCode() == 103) {
                    UIUtils.showToast("身份过期，请重新登录");
                    ActivityCollector.onDestroyAll();
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                }
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a load-more failure is reported to the adapter, which switches the footer to its
        // failed state.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a refresh spinner left running when no network is available.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes what each request start switched off: id 1 re-enables the load-more disabled in
        // onRefreshData, and id 2 re-enables the pull-to-refresh disabled in onLoadMoreRequested.
        if (id == 1) {
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
        } else if (id == 2) {
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    @Override
    public void onRefreshData() {
        // 页数还原成1
        mPage = 1;
        // mPage was reset first, so both getUrl calls here encode page=1; if the check fails,
        // nothing is shown as refreshing.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);// 显示正在刷新
        // Id 1 routes the response to the replace branch of onResponse.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        // No request body for this screen; every filter goes in the query string built by getUrl.
        return null; // 子类需要请求参数时重写此方法
    }

    protected String getUrl() {
        // The dates are read fresh from the text views on every call. For example, keyword "abc",
        // empty dates and mPage 2 give
        // ...?token=<token>&searchText=abc&startTime=&endTime=&page=2.
        starttime = common_double_top_left_tv.getText().toString();
        endtime = common_double_top_right_tv.getText().toString();
        String url = HttpManager.getSatisfactionSurveyStatistics + "?token=" + token + "&searchText=" + keyName +
                "&startTime=" + starttime + "&endTime=" + endtime + "&page=" + mPage;
        return url;
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            // Marks the footer as failed so it does not stay in the loading state when no request
            // is sent.
            mAdapter.loadMoreFail();
            return;
        }
        // 设置不能下拉刷新
        mSwipeRefreshLayout.setEnabled(false);
        // Id 2 routes the response to the append branch of onResponse.
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Deserialises the body as SatisfactionSurveyListBean and returns its data list; onResponse
     * treats a null or empty list as no more items.
     */
    protected List<?> parseList(String res) {
        List<?> list;
        SatisfactionSurveyListBean bean = GsonTools.changeGsonToBean(res, SatisfactionSurveyListBean.class);
        list = bean.getData();
        return list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only active when a subclass opts in through isRefreshEveryTime, in which case initView
        // skips its own load.
        if (isRefreshEveryTime()) {
            onRefreshData(); // 刷新页面
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * @Description:适配器
     */
    public class TargetListAdapter extends BaseQuickAdapter<SatisfactionSurveyListBean.DataBean, AutoBaseViewHolder> {

        /**
         * Each survey is drawn with the list_item_questionnarlist row layout.
         */
        public TargetListAdapter() {
            super(R.layout.list_item_questionnarlist);
        }

        /**
         * Fills the three text lines and the footer line; the period is shown as the start and end
         * dates joined by "～".
         */
        @Override
        protected void convert(AutoBaseViewHolder helper, SatisfactionSurveyListBean.DataBean item) {


            // Hides the fourth line of the shared row layout, which this list does not fill.
            helper.setGone(R.id.ll_line_four,false);
            helper.setText(R.id.tv_line_one_title,item.getTitle())
                    .setText(R.id.tv_line_two_title,"反馈周期：")
                    .setText(R.id.tv_line_two_content,item.getStartDate()+"～"+item.getEndDate())
                    .setText(R.id.tv_line_three_title,"状态:")
                    .setText(R.id.tv_line_three_content,item.getStateText())
                    .setText(R.id.tv_line_last_title,item.getCreateName())
                    .setText(R.id.tv_line_last_content,item.getCreateTime());
        }
    }
}
