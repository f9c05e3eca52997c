/*
 * Shows a paged list of performance check records for the current user, filtered by a start time,
 * an end time and a search keyword, and opens a detail screen when a row is tapped. Every filter
 * travels in the query string that getUrl builds from the two date TextViews, keyName and mPage.
 * Request id 1 loads page 1 and replaces the list, while id 2 loads the next page and appends it.
 * mLoadMoreRunning and mLoadMoreStale make the appending path drop load-more responses that were
 * already in flight when a refresh started. A non-200 reply closes the screen, and code 103 also
 * clears all activities and opens the login screen.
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
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TryMyScoreFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;
    /**
     * Page that the next request asks for, read by getUrl; a successful page-1 load sets it to 2,
     * and each non-empty load-more page advances it by one.
     */
    protected int mPage = 1;

    private RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;

    private String typeName = "";
    private String ListType = "";
    private String starttime = "";
    private String endtime = "";
    /**
     * Trimmed search text sent as searchText; it only changes when the search button is tapped, so
     * typing alone does not alter the query.
     */
    private String keyName = "";

    /**
     * Computed from each successful load-more reply but not read anywhere in this class.
     */
    private int totalPage;
    /**
     * Count of load-more requests sent and not yet finished; it goes up in onLoadMoreRequested and
     * down in onAfter for id 2.
     */
    private int mLoadMoreRunning;
    /**
     * How many in-flight load-more replies must still be ignored; a refresh copies
     * mLoadMoreRunning into it so that page-N results cannot be appended to the new page-1 list.
     */
    private int mLoadMoreStale;
    //标志位，标志已经初始化完成。
    private boolean isPrepared;
    //是否已被加载过一次
    private boolean mHasLoadedOnce;
    private LinearLayout common_double_top_ll;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private LinearLayout check_bottom_ll;
    private TextView check_top_left_tv;
    private TextView check_top_right_tv;
    private EditText keyName_et;
    private TextView search_keyname_tv;
    private RecyclerView.OnItemTouchListener Linesr;

    @Override
    public void lazyLoad() {
        // Returns unless the fragment is prepared, visible and not yet loaded; otherwise it only
        // records the first load, since the data itself comes from initView and onResume.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        mHasLoadedOnce = true;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-queries page 1 on every resume, so the list reflects changes made on the detail
        // screen.
        onRefreshData();

    }

    /**
     * The list type stored under "type" is read back in initView and forwarded to the detail
     * screen; the first argument is stored under "agrs1" but its value is never used.
     */
    public static TryMyScoreFragment newInstance(String param1, String ListType) {
        TryMyScoreFragment fragment = new TryMyScoreFragment();
        Bundle args = new Bundle();
        args.putString("agrs1", param1);
        args.putString("type", ListType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        bundle.getString("agrs1");
        // getArguments is assumed non-null, so the fragment must be created through newInstance.
        ListType = bundle.getString("type");
        getActivity().getIntent();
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
        // The bottom search row is shown, with hints for the two date fields and the keyword box;
        // the hints matter because getUrl treats the label text as an empty value.
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");

        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("标题/考核年份");


        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        mAdapter = new PerforListAdapter();
        mAdapter.openLoadAnimation();
        // Load-more is tied to this RecyclerView, so scrolling near the end calls
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more fires once the list is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        // 设置RecyclerView的 layoutManager,也可以单独设置
        setRecyclerViewManager();
        //设置RecyclerView的 Adapter
        mRecyclerView.setAdapter(mAdapter);
        // Taps are detected through an item touch listener and passed to onItemClickListener,
        // which subclasses can override.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
                TryMyScoreFragment.this.onItemClickListener(adapter, view, position);
            }
        });
        // First fetch, with mPage still 1; it is not reset here, unlike in onRefreshData.
        getData();
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The row is cast to PerforScoreFinishBean, which matches the adapter's item type, and its
        // check id identifies the record for the detail screen.
        bundle.putString("checkId", ((PerforScoreFinishBean) adapter.getData().get(position)).getCheckID());//传入考核表id

        bundle.putString("listType", ListType);
        // "my" tells the detail screen that it was opened from this personal list.
        bundle.putString("type", "my");
        startActivity(TryPerforScoreDetailActivity.class, bundle);

    }

    public void getData() {
        // Skips the request when netHelper rejects the URL, leaving the list as it is.
        if (!netHelper.checkUrl(getUrl())) return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(getActivity(), mRecyclerView);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                getActivity().finish();
                break;
            case R.id.common_double_bottom_search_tv:
                // Blank or whitespace-only input clears the keyword filter; otherwise the trimmed
                // text is kept, and the refresh then starts again from page 1.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.common_double_top_left_ll:
                // The picker writes the chosen value into the TextView, and getUrl reads it from
                // there on the next request; picking a date alone does not reload the list.
                UIUtils.showShiftSelect(getActivity(), check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(getActivity(), check_top_right_tv);
                break;
            default:
                break;
        }
    }

    /**
     * Binds one check record into a shared item layout by choosing which optional rows are visible
     * and filling their texts.
     */
    public class PerforListAdapter extends BaseQuickAdapter<PerforScoreFinishBean, AutoBaseViewHolder> {
        public PerforListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, PerforScoreFinishBean item) {

            // Sets the visibility of the shared layout's optional rows so that only the fields
            // used for this record are displayed.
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


            // Blue is the default, so states 0 and 1 and any unlisted state code keep the blue
            // color.
            int color = ContextCompat.getColor(mContext, R.color.blue_main_color);
            String checkStateText = item.getCheckStateText();
            // 按考核状态给状态文字着色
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
            SpannableString spannableStringSuggestion = new SpannableString(checkStateText);
            // The span covers only the state text, so after appending, the "考核状态：" prefix keeps
            // the normal text color and only the value is colored.
            spannableStringSuggestion.setSpan(new ForegroundColorSpan(color), 0, spannableStringSuggestion.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("考核状态：").append(spannableStringSuggestion);
            // The check-type value is colored orange when the type code is "1" and green
            // otherwise.
            helper.setText(R.id.item_top_title_tv_data, "标题：" + item.getTitle())//标题
                    .setText(R.id.publish_tv, "考核年份：" + item.getYears() + "(" + item.getYearMonths() + ")")
                    .setText(R.id.type_tv, "填报周期：" + item.getCheckCycleText())
                    .setText(R.id.item_top_title_tv_right, "被考核人：" + item.getBcheckEmplName())
                    .setText(R.id.item_top_one_title_tv_right, "考核时间：" + item.getCheckStartTime() + "~" + item.getCheckEndTime())
                    .setText(R.id.item_top_two_title_tv_right, spannableStringBuilder)
                    .setText(R.id.item_top_fore_title_tv_right, "考核部门：" + item.getBcheckDepartName())
                    .setText(R.id.item_top_five_title_tv_right, "考核岗位：" + item.getBcheckPositionName())
                    .setText(R.id.item_apply_title_tv, "考核类型：")
                    .setText(R.id.item_apply_title_tv_data, item.getCheckTypeText())
                    .setTextColor(R.id.item_apply_title_tv_data, item.getCheckType().equals("1") ? mContext.getResources().getColor(R.color.orange_text) : mContext.getResources().getColor(R.color.green_text))

                    .setText(R.id.item_bottom_left_tv, item.getBcheckCompanyName());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_approve;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> data = parseList(response.getData());
                    if (null != data && data.size() > 0) {
                        // Page 1 has arrived, so the next load-more asks for page 2.
                        mPage = 2;
                        mAdapter.setNewData(data);
                    } else {
                        // An empty or missing list is replaced with a new empty list so that the
                        // adapter shows the empty view instead of old rows.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 clears every activity from ActivityCollector and opens the login
                    // screen; any other error code shows its message and closes the screen.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        //清空所有Activity
                        ActivityCollector.onDestroyAll();
                        //打开登录页面
                        startActivity(LoginActivity.class);
                        getActivity().finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        getActivity().finish();
                    }
                }
                break;
            case 2:
                // A load-more that started before the latest refresh is discarded, so its page
                // never mixes into the fresh list.
                if (mLoadMoreStale > 0) {
                    break;
                }
                if (response.getCode() == 200) {
                    List<?> data = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    // An empty page ends paging: loadMoreEnd shows the end footer and mPage stays
                    // the same. For example, after pages 1 and 2, mPage is 3; if page 3 comes back
                    // empty, no further page is asked for.
                    if (null != data && data.size() > 0) {
                        mAdapter.addData(data);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        //清空所有Activity
                        ActivityCollector.onDestroyAll();
                        //打开登录页面
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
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

    protected int getTotalPage(String data) {
        PerforCheckInfoBean fragmentHomeExceBean = GsonTools.changeGsonToBean(data, PerforCheckInfoBean.class);
        // Integer division of the total by two; for example, a total of 7 gives 3.
        return fragmentHomeExceBean.getTotal() / 2;
    }

    @Override
    public void onRefreshData() {
        // Reset before getUrl runs, so the refresh always requests page 1 with the current
        // filters.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) return;
        // Load-more stays off until onAfter for id 1, so a scroll during the refresh cannot
        // request a page of the old list.
        mAdapter.setEnableLoadMore(false);
        // Example: with one load-more in flight (running 1), a refresh sets stale to 1; that reply
        // is ignored in onResponse, and its onAfter brings both counters back to 0.
        mLoadMoreStale = mLoadMoreRunning;
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    @Override
    public void onLoadMoreRequested() {
        // On a rejected URL the footer is marked failed instead of being left in the loading
        // state.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is blocked while a page is loading and comes back in onAfter for id 2.
        mSwipeRefreshLayout.setEnabled(false);
        mLoadMoreRunning++;
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        String startTime = check_top_left_tv.getText().toString();
        // While a field still shows its label text, an empty value is sent for it.
        startTime = check_top_left_tv.getText().equals("开始时间") ? "" : startTime;
        String endTime = check_top_right_tv.getText().toString();
        endTime = check_top_right_tv.getText().equals("结束时间") ? "" : endTime;
        // All filters go in the query string and are concatenated as they are, in the fixed order
        // token, startTime, endTime, page, searchText.
        return HttpManager.getPerforMangerTryEmplCheckSelfWaitList + "?token=" + token + "&startTime=" + startTime + "&endTime=" + endTime + "&page=" + mPage + "&searchText=" + keyName;
    }

    protected String getParameter() {
        // No separate parameters are sent, since the URL already carries every filter.
        return null;
    }

    protected List<?> parseList(String response) {
        PerforScoreListBean checkListBean = GsonTools.changeGsonToBean(response, PerforScoreListBean.class);
        // Both the replacing and the appending paths in onResponse take their rows from the data
        // list of the parsed reply.
        return checkListBean.getData();
    }


    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // A failed load-more that still counts resets the footer so that scrolling can trigger it
        // again; stale failures are left alone.
        if (2 == id && mLoadMoreStale == 0) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner so that the refresh indicator does not stay on when there is no
        // network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Ends a page-1 request in either outcome by hiding the spinner and allowing
                // load-more again.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                mLoadMoreRunning--;
                // Each finished load-more uses up one stale slot, if any remain, so the counter
                // reaches zero once every pre-refresh request has finished.
                if (mLoadMoreStale > 0) {
                    mLoadMoreStale--;
                }
                // Re-enables the pull-to-refresh gesture that onLoadMoreRequested turned off.
                mSwipeRefreshLayout.setEnabled(true);
                break;
            default:
                break;
        }
    }
}
