/*
 * Shows a paged, searchable list of performance-check records for the leader role and opens a
 * detail screen for the tapped record. Requests go through netHelper with id 1 for a first-page
 * refresh and id 2 for appending the next page. onResponse, onError and onAfter then update the
 * adapter, the page counter and the refresh spinner. Two counters, mLoadMoreRunning and
 * mLoadMoreStale, let a refresh discard load-more replies that were already in flight when it
 * started. Each request URL is rebuilt by getUrl from the date text views, the search text and
 * mPage.
 */
package com.dalvoto.manage.ui.activity.hr.performance.fragmant;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.dalvoto.manage.ui.activity.hr.performance.score.detail.TryPerforScoreDetailActivity;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TryLeaderMyScoreFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private LinearLayout common_double_top_ll, check_top_left_ll, check_top_right_ll, check_bottom_ll;
    private TextView check_top_left_tv, check_top_right_tv, search_keyname_tv;
    private EditText keyName_et;
    private RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    private String typeName = "";

    /**
     * Set from the "type" argument and forwarded unchanged to the detail screen as "listType".
     */
    private String ListType = "";

    /**
     * keyName is the only one read elsewhere; it holds the trimmed search text from the search
     * button and is appended to every request URL.
     */
    private String starttime = "", endtime = "", keyName = "";
    private RecyclerView.OnItemTouchListener Linesr;

    /**
     * Page sent by the next request: a refresh resets it to 1, a successful first page sets it to
     * 2, and each appended page adds one.
     */
    protected int mPage = 1;
    private int totalPage;
    /**
     * Number of load-more requests sent whose onAfter has not yet run.
     */
    private int mLoadMoreRunning;
    /**
     * How many of the running load-more requests were sent before the latest refresh; their
     * replies must not be appended to the refreshed list.
     */
    private int mLoadMoreStale;
    private boolean isPrepared;
    private boolean mHasLoadedOnce;

    @Override
    public void lazyLoad() {
        // Runs only once, and only when the fragment is prepared and visible; it does no more than
        // mark the load as done.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        mHasLoadedOnce = true;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 every time the fragment resumes, so the list reflects changes made on the
        // detail screen.
        onRefreshData();

    }

    /**
     * The arguments are read back in initView under the same keys "agrs1" and "type".
     */
    public static TryLeaderMyScoreFragment newInstance(String agrs1, String type) {
        TryLeaderMyScoreFragment fragment = new TryLeaderMyScoreFragment();
        Bundle args = new Bundle();
        args.putString("agrs1", agrs1);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        String param1 = bundle.getString("agrs1");
        // getArguments() is assumed non-null here, which holds when the fragment is built through
        // newInstance.
        ListType = bundle.getString("type");
        Intent intent = getActivity().getIntent();
        common_double_top_ll = viewHelper.getView(R.id.common_double_top_ll);
        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);
        check_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);

        check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);
        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll.setOnClickListener(this);
        check_bottom_ll.setVisibility(View.VISIBLE);
        // The date text views start empty with these labels as hints; getUrl sends an empty filter
        // unless a date has been picked.
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("标题/考核年份");

        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh uses the same path as search and resume, restarting from page 1.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        mAdapter = new PerforListAdapter();
        mAdapter.openLoadAnimation();
        // The adapter calls onLoadMoreRequested when the list scrolls to within one item of the
        // end, as set below.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);

        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());

        // 设置自动加载更多的阀值，即还剩1项时自动加载更多
        mAdapter.setAutoLoadMoreSize(1);
        //设置管理器
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // The touch listener turns taps into onItemClickListener calls, so the data position can
        // be mapped back to its record.
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }

        });

        // Sends the first-page request at creation; onResume later issues its own refresh with the
        // same id.
        getData();
    }

    /**
     * 用于定义item点击事件
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The tapped row's check ID is the key the detail screen receives; "leader" tells it which
        // role is viewing.
        bundle.putString("checkId", ((PerforScoreFinishBean) adapter.getData().get(position)).getCheckID());
        bundle.putString("listType", ListType);
        bundle.putString("type", "leader");
        startActivity(TryPerforScoreDetailActivity.class, bundle);
    }

    /**
     * 首次进入加载
     */
    public void getData() {
        // checkUrl guards the request; when it fails, nothing is sent and the list keeps its
        // current content.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(getActivity(), mRecyclerView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_double_bottom_search_tv://查看搜索内容
                // A blank or whitespace-only entry clears the filter instead of sending spaces.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.common_double_top_left_ll://开始时间
                // The picker writes the chosen time into the text view, and getUrl reads it from
                // there on the next refresh.
                UIUtils.showShiftSelect(getActivity(), check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll://结束时间
                UIUtils.showShiftSelect(getActivity(), check_top_right_tv);
                break;
            case R.id.left_bar_ll://返回键
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {


        switch (id) {
            case 1:
                // Only code 200 fills the list; any other code ends the screen after a toast.
                if (response.getCode() == 200) {
                    List dataList = parseList(response.getData());
                    // An empty or missing first page clears the adapter so the empty view shows,
                    // and mPage stays 1.
                    if ((dataList == null || dataList.size() <= 0)) {
                        mAdapter.setNewData(new ArrayList<>());
                        return;
                    }
                    // Page 1 is now loaded, so the next load-more asks for page 2.
                    mPage = 2;
                    mAdapter.setNewData(dataList);
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every open activity and returns to the login screen; other
                    // errors only finish the host activity.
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
            case 2:
                // A reply to a load-more issued before the latest refresh is dropped, so old pages
                // are not appended to the new list; onAfter still lowers the counters.
                if (mLoadMoreStale > 0) {
                    break;
                }
                if (response.getCode() == 200) {
                    List dataList = parseList(response.getData());
                    // totalPage is recomputed from each load-more reply.
                    totalPage = getTotalPage(response.getData());
                    // An empty page tells the adapter there is no more data, so it stops asking
                    // for further pages.
                    if ((dataList == null || dataList.size() <= 0)) {
                        mAdapter.loadMoreEnd();
                        return;
                    }
                    mAdapter.addData(dataList);
                    mAdapter.loadMoreComplete();
                    // Advanced only after a non-empty page has been appended, so a failed or empty
                    // page is requested again with the same number.
                    mPage++;
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        getActivity().finish();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefreshData() {
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more stays off until onAfter for id 1 re-enables it, so no append can start during
        // a refresh.
        mAdapter.setEnableLoadMore(false);
        // Marks every load-more already in flight as stale. For example, with one running, stale
        // becomes 1 and that reply is ignored; its onAfter then brings both counters back to 0.
        mLoadMoreStale = mLoadMoreRunning;
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_approve;
    }

    //请求路径
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        String starttime = check_top_left_tv.getText().toString();
        // When the view still shows the label itself rather than a picked time, the filter is sent
        // empty.
        if (check_top_left_tv.getText().equals("开始时间")) {
            starttime = "";
        }
        String endtime = check_top_right_tv.getText().toString();
        if (check_top_right_tv.getText().equals("结束时间")) {
            endtime = "";
        }
        // All filters travel as query parameters, so getParameter returns null and the request
        // carries no body.
        return HttpManager.getPerforMangerTryEmplCheckLeaderWaitList + "?token=" + token + "&startTime=" + starttime + "&endTime=" + endtime + "&page=" + mPage + "&searchText=" + keyName;
    }

    protected List parseList(String result) {
        PerforScoreListBean bean = GsonTools.changeGsonToBean(result, PerforScoreListBean.class);
        // Reads the record list from the response's data string as a PerforScoreListBean.
        return bean.getData();
    }

    //    请求参数
    protected String getParameter() {
        return null;
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // A failed current load-more must finish the footer's loading state so another attempt can
        // start; a stale one is left alone, since its list was replaced.
        if (id == 2 && mLoadMoreStale == 0)
            mAdapter.loadMoreComplete();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner left running by onRefreshData when the request cannot be sent.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Ends the refresh spinner and re-allows paging whether the first-page request
                // succeeded or failed.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Each finished load-more lowers the running count, and also the stale count while
                // stale ones remain, keeping stale at or below running.
                mLoadMoreRunning--;
                if (mLoadMoreStale > 0) {
                    mLoadMoreStale--;
                }
                mSwipeRefreshLayout.setEnabled(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            //当没有网络的时候隐藏 BaseQuickAdapter正在加载更多项
            mAdapter.loadMoreFail();
            return;
        }

        // Pull-to-refresh is blocked while a page is loading and is re-enabled in onAfter for id
        // 2.
        mSwipeRefreshLayout.setEnabled(false);
        mLoadMoreRunning++;
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String result) {
        PerforCheckInfoBean bean = GsonTools.changeGsonToBean(result, PerforCheckInfoBean.class);
        // Integer division halves the total count, e.g. a total of 7 gives 3.
        return bean.getTotal() / 2;
    }

    public class PerforListAdapter extends BaseQuickAdapter<PerforScoreFinishBean, AutoBaseViewHolder> {
        public PerforListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, PerforScoreFinishBean item) {
            // In this holder setGone(id, true) shows the view and false removes it, so the rows
            // marked true form this item's layout.
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_type_ll, true);
            helper.setGone(R.id.item_top_two_bottom_ll, true);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_top_one_bottom_ll, true);//考核时间
            helper.setGone(R.id.item_top_fore_bottom_ll, true);//考核部门
            helper.setGone(R.id.item_top_five_bottom_ll, true);
            helper.setGone(R.id.item_apply_ll, true);
            helper.setGone(R.id.item_center_ll, false);
            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_top_one_title_tv_right_data, false);
            helper.setGone(R.id.item_top_two_title_tv_right_data, false);
            helper.setGone(R.id.item_top_fore_title_tv_right_data, false);
            helper.setGone(R.id.item_top_five_title_tv_right_data, false);

            // Colour for the state text, chosen by the checkState code: "3" green, "4" orange, "5"
            // read_ff, "2" yellow; "1", "0" and any other code keep the default blue.
            int color = ContextCompat.getColor(mContext, R.color.blue_main_color);
            String state = item.getCheckStateText();
            if (item.getCheckState().equals("3")) {
                color = ContextCompat.getColor(mContext, R.color.green_text);
            } else if (item.getCheckState().equals("4")) {
                color = ContextCompat.getColor(mContext, R.color.orange_text);
            } else if (item.getCheckState().equals("5")) {
                color = ContextCompat.getColor(mContext, R.color.read_ff);
            } else if (item.getCheckState().equals("2")) {
                color = ContextCompat.getColor(mContext, R.color.yellow_text);
            } else if (item.getCheckState().equals("1")) {
                color = ContextCompat.getColor(mContext, R.color.blue_main_color);
            } else if (item.getCheckState().equals("0")) {
                color = ContextCompat.getColor(mContext, R.color.blue_main_color);
            }

            SpannableString ss = new SpannableString(state);
            // Only the state text is coloured; the "考核状态：" prefix added before it keeps the view's
            // normal colour.
            ss.setSpan(new ForegroundColorSpan(color), 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder spannable = new SpannableStringBuilder();
            spannable.append("考核状态：");
            spannable.append(ss);

            helper.setText(R.id.item_top_title_tv_data, "标题：" + item.getTitle())
                    .setText(R.id.publish_tv, "考核年份：" + item.getYears() + "(" + item.getYearMonths() + ")")
                    .setText(R.id.type_tv, "填报周期：" + item.getCheckCycleText())
                    .setText(R.id.item_top_title_tv_right, "被考核人：" + item.getBcheckEmplName())
                    .setText(R.id.item_top_one_title_tv_right, "考核时间：" + item.getCheckStartTime() + "~" + item.getCheckEndTime())
                    .setText(R.id.item_top_two_title_tv_right, spannable)
                    .setText(R.id.item_top_fore_title_tv_right, "考核部门：" + item.getBcheckDepartName())//被考核人部门
                    .setText(R.id.item_top_five_title_tv_right, "考核岗位：" + item.getBcheckPositionName())

                    .setText(R.id.item_apply_title_tv, "考核类型：")
                    .setText(R.id.item_apply_title_tv_data, item.getCheckTypeText())
                    .setTextColor(R.id.item_apply_title_tv_data, item.getCheckType().equals("1") ? mContext.getResources().getColor(R.color.orange_text) : mContext.getResources().getColor(R.color.green_text))

                    .setText(R.id.item_bottom_left_tv, item.getBcheckCompanyName());

        }

    }


}
