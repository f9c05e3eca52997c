/*
 * Lists the performance reviews a leader still has to score, in a swipe-to-refresh RecyclerView
 * with paging, date-range pickers and a keyword search. Every request goes through netHelper with
 * the whole query packed into the URL by getUrl, and results come back to onResponse and onAfter
 * keyed by id 1 (page-1 refresh) or id 2 (next-page load). The shared fields mPage,
 * mLoadMoreRunning and mLoadMoreStale keep the two kinds of request in order, so that a refresh
 * makes any load-more still in flight count for nothing. Tapping a row opens the score detail
 * screen for that review.
 */
package com.dalvoto.manage.ui.activity.hr.performance.fragmant;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.performance.bean.PerforScoreFinishBean;
import com.dalvoto.manage.ui.activity.hr.performance.bean.PerforScoreListBean;
import com.dalvoto.manage.ui.activity.hr.performance.score.detail.PerforScoreDetailActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseFragment;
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
 * 领导版  绩效管理
 * 考核管理—我的考核—待评分
 */
public class LeaderMyScoreFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * Image and text inside the empty view, kept so they can be reached after the view is set on
     * the adapter.
     */
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected BaseQuickAdapter mAdapter;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    private LinearLayout check_bottom_ll, check_top_left_ll, check_top_right_ll, common_double_top_ll;
    private TextView check_top_left_tv, check_top_right_tv, search_keyname_tv;
    private EditText keyName_et;
    /**
     * keyName is the search text sent as searchText, and changes only when the search button is
     * tapped; ListType comes from the "type" argument and is passed on to the detail screen.
     */
    private String typeName = "", ListType = "", starttime = "", endtime = "", keyName = "";

    protected View emptyView;
    /**
     * Page number put into the next URL: 1 for a refresh, then the page after the last one loaded.
     */
    protected int mPage = 1;
    private RecyclerView mRecyclerView;
    private int totalPage;
    /**
     * Number of load-more requests sent but not yet finished; onLoadMoreRequested raises it and
     * onAfter(2) lowers it.
     */
    private int mLoadMoreRunning;
    /**
     * How many of the running load-more requests were sent before the latest refresh, whose
     * results must be dropped; set in onRefreshData and counted down in onAfter(2).
     */
    private int mLoadMoreStale;
    private RecyclerView.OnItemTouchListener Linesr;

    private boolean isPrepared, mHasLoadedOnce;

    @Override
    public void lazyLoad() {
        // Only sets the flag once the fragment is prepared and visible; it starts no loading
        // itself.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        mHasLoadedOnce = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 every time the fragment comes back to the front, so the list shows
        // changes made on the detail screen.
        onRefreshData();
    }

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        // Reads the arguments that newInstance stored; only "type" is kept.
        arguments.getString("agrs1");
        ListType = arguments.getString("type");
        getActivity().getIntent();

        common_double_top_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_ll);
        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);

        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);

        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll.setOnClickListener(this);

        // Shows the bottom search bar of the shared double-top layout, which this list uses.
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");

        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("标题/考核年份");
        // RecyclerView 设置
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull gets the same page-1 reload as the search button and onResume.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        mAdapter = new PerforListAdapter();
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Asks for the next page once the list is within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        getData();
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Each item is taken as a PerforScoreFinishBean, as PerforListAdapter builds them, and its
        // check id picks the review the detail screen opens.
        bundle.putString("checkId", ((PerforScoreFinishBean) adapter.getData().get(position)).getCheckID());
        bundle.putString("listType", ListType);
        // Fixed "leader" tells the detail screen to use the leader's role.
        bundle.putString("type", "leader");
        startActivity(PerforScoreDetailActivity.class, bundle);
    }

    public void getData() {
        // checkUrl decides if the request may go out; if it says no, nothing is sent.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(getActivity(), mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_bottom_search_tv:
                // Trims the text, so blank or spaces-only input clears the keyword and lists all
                // items; the new keyword reaches the server through getUrl on refresh.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.left_bar_ll:
                getActivity().finish();
                break;
            case R.id.common_double_top_right_ll:
                // Each date field opens a picker that writes into its own TextView, which getUrl
                // reads on the next request.
                UIUtils.showShiftSelect(getActivity(), check_top_right_tv);
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(getActivity(), check_top_left_tv);
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List perforScoreFinishBeans = parseList(response.getData());
                    if (perforScoreFinishBeans != null && perforScoreFinishBeans.size() > 0) {
                        // After page 1 holds items, the next load-more asks for page 2.
                        mPage = 2;
                        mAdapter.setNewData(perforScoreFinishBeans);
                    } else {
                        // An empty or missing list clears the adapter, which shows the empty view.
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every open activity and goes to login; any other non-200
                    // code shows the server message and closes the host activity.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        getActivity().finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        getActivity().finish();
                    }
                }
                break;
            case 2://加载更多
                // A load-more sent before the latest refresh is dropped, so an old page is never
                // added to the new list. Example: two loads running (running 2), then a refresh
                // sets stale to 2, and both replies are skipped here.
                if (mLoadMoreStale > 0) {
                    break;
                }
                if (response.getCode() == 200) {
                    List newDatas = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (newDatas != null && newDatas.size() > 0) {
                        mAdapter.addData(newDatas);
                        mAdapter.loadMoreComplete();
                        // mPage moves on only when a page brings items; an empty page ends paging
                        // with loadMoreEnd.
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        getActivity().finish();
                    }
                }
                break;
        }
    }


    @Override
    public void onRefreshData() {
        // Page 1 must be set before getUrl builds the URL below.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl()))
            return;
        // Load-more stays off until onAfter(1), so no page request starts while page 1 is loading.
        mAdapter.setEnableLoadMore(false);
        // Marks every load-more now running as stale. Example: mLoadMoreRunning is 1, so stale
        // becomes 1; that reply is ignored, and onAfter(2) brings both counters back to 0.
        mLoadMoreStale = mLoadMoreRunning;
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // The date fields have only hints, so an unpicked date gives empty text and an empty
        // parameter; text equal to the label is also mapped to empty.
        String startTime = check_top_left_tv.getText().toString();
        startTime = check_top_left_tv.getText().equals("开始时间") ? "" : startTime;
        String endTime = check_top_right_tv.getText().toString();
        endTime = check_top_right_tv.getText().equals("结束时间") ? "" : endTime;
        // Token, dates, page and keyword are joined into the query string as they are, with no
        // encoding.
        return HttpManager.getPerforMangerEmplCheckLeaderWaitList + "?token=" + token + "&startTime=" + startTime + "&endTime=" + endTime + "&page=" + mPage + "&searchText=" + keyName;
    }

    protected String getParameter() {
        // No body is sent; all parameters ride in the URL.
        return null;
    }

    protected List parseList(String json) {
        // The response data is read as a PerforScoreListBean, and its data list becomes the
        // adapter rows.
        PerforScoreListBean perforScoreListBean = GsonTools.changeGsonToBean(json, PerforScoreListBean.class);
        return perforScoreListBean.getData();

    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Clears the load-more footer after a failed page request, but only when no stale request
        // is left, so an old failure does not touch the footer of the reloaded list.
        if (id == 2 && mLoadMoreStale == 0) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner when there is no network, since no reply will stop it.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Ends a refresh: hides the spinner and turns load-more back on.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Runs once for each finished load-more, whether it worked or not, so the running
                // and stale counts stay paired with the requests sent.
                mLoadMoreRunning--;
                if (mLoadMoreStale > 0) {
                    mLoadMoreStale--;
                }
                // Turns swipe-to-refresh back on after it was turned off in onLoadMoreRequested.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            // If the URL is refused, the footer shows a failed state and no request counts as
            // running.
            mAdapter.loadMoreFail();
            return;
        }
        // Stops a pull-refresh while the page loads; a refresh can still come from onResume or
        // search, which the stale counter handles.
        mSwipeRefreshLayout.setEnabled(false);
        mLoadMoreRunning++;
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String json) {
        // Reads the total from the same response data as a PerforCheckInfoBean and returns it
        // divided by 2 with integer division, so a total of 5 gives 2.
        PerforCheckInfoBean getScoreBean = GsonTools.changeGsonToBean(json, PerforCheckInfoBean.class);
        return getScoreBean.getTotal() / 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_approve;
    }

    /**
     * Puts both strings in the arguments so that they survive the fragment being rebuilt; initView
     * reads them back.
     */
    public static LeaderMyScoreFragment newInstance(String typeName, String ListType) {
        LeaderMyScoreFragment fragment = new LeaderMyScoreFragment();
        Bundle b = new Bundle();
        b.putString("agrs1", typeName);
        b.putString("type", ListType);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Builds one row per review using a shared item layout, showing only the parts of it this list
     * needs.
     */
    public class PerforListAdapter extends BaseQuickAdapter<PerforScoreFinishBean, AutoBaseViewHolder> {

        public PerforListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, PerforScoreFinishBean bean) {
            //绩效考核-我的绩效-考核
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_type_ll, true);
            helper.setGone(R.id.item_top_two_bottom_ll, true);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_top_one_bottom_ll, true);
            helper.setGone(R.id.item_top_fore_bottom_ll, true);
            helper.setGone(R.id.item_top_five_bottom_ll, true);
            helper.setGone(R.id.item_apply_ll, true);
            helper.setGone(R.id.item_center_ll, false);
            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_top_one_title_tv_right_data, false);
            helper.setGone(R.id.item_top_two_title_tv_right_data, false);
            helper.setGone(R.id.item_top_fore_title_tv_right_data, false);
            helper.setGone(R.id.item_top_five_title_tv_right_data, false);
            // 按考核状态着色
            int color = ContextCompat.getColor(mContext, R.color.blue_main_color);
            String state = bean.getCheckStateText();
            // Picks the status colour from the state code: 3 green, 4 orange, 5 read_ff, 2 yellow,
            // and 1, 0 or any other code the default blue.
            if (bean.getCheckState().equals("3")) {
                color = ContextCompat.getColor(mContext, R.color.green_text);
            } else if (bean.getCheckState().equals("4")) {
                color = ContextCompat.getColor(mContext, R.color.orange_text);
            } else if (bean.getCheckState().equals("5")) {
                color = ContextCompat.getColor(mContext, R.color.read_ff);
            } else if (bean.getCheckState().equals("2")) {
                color = ContextCompat.getColor(mContext, R.color.yellow_text);
            } else if (bean.getCheckState().equals("1")) {
                color = ContextCompat.getColor(mContext, R.color.blue_main_color);
            } else if (bean.getCheckState().equals("0")) {
                color = ContextCompat.getColor(mContext, R.color.blue_main_color);
            }
            SpannableString spanString = new SpannableString(state);
            ForegroundColorSpan span = new ForegroundColorSpan(color);
            // Colours only the state text; the "考核状态：" prefix added below keeps the normal text
            // colour.
            spanString.setSpan(span, 0, spanString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder spanSB = new SpannableStringBuilder();
            spanSB.append("考核状态：").append(spanString);

            // Each field gets its Chinese label; the assessment time is shown as start~end.
            helper.setText(R.id.item_top_title_tv_data, "标题：" + bean.getTitle())//标题
                    .setText(R.id.publish_tv, "考核年份：" + bean.getYears() + "(" + bean.getYearMonths() + ")")
                    .setText(R.id.type_tv, "填报周期：" + bean.getCheckCycleText())
                    .setText(R.id.item_top_title_tv_right, "被考核人：" + bean.getBcheckEmplName())
                    .setText(R.id.item_top_one_title_tv_right, "考核时间：" + bean.getCheckStartTime() + "~" + bean.getCheckEndTime())
                    .setText(R.id.item_top_two_title_tv_right, spanSB)//考核状态
                    .setText(R.id.item_top_fore_title_tv_right, "考核部门：" + bean.getBcheckDepartName())
                    .setText(R.id.item_top_five_title_tv_right, "考核岗位：" + bean.getBcheckPositionName())//考核岗位

                    .setText(R.id.item_apply_title_tv, "考核类型：")
                    .setText(R.id.item_apply_title_tv_data, bean.getCheckTypeText())
                    .setTextColor(R.id.item_apply_title_tv_data,
                            bean.getCheckType().equals("1") ? mContext.getResources().getColor(R.color.orange_text) : mContext.getResources().getColor(R.color.green_text))
                    .setText(R.id.item_bottom_left_tv, bean.getBcheckCompanyName());

        }
    }

}
