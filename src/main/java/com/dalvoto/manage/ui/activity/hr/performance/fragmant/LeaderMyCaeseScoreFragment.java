/*
 * Shows a paged, filterable list of performance-check records for a leader, and opens a record's
 * detail screen when it is tapped. The date labels and the committed keyword feed getUrl, which
 * builds a URL with query parameters for the token, dates, page and search text. Requests go
 * through netHelper with id 1 for a full reload and id 2 for the next page, and onResponse,
 * onError and onAfter branch on that id. mPage, mLoadMoreRunning and mLoadMoreStale are shared
 * across these callbacks, so a reload resets paging and any load-more reply sent before it is
 * ignored. PerforListAdapter draws each record as a card with a colour-coded status.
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

public class LeaderMyCaeseScoreFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {


    private RecyclerView.OnItemTouchListener Linesr;

    private String typeName = "";

    private LinearLayout common_double_top_ll;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private LinearLayout check_bottom_ll;

    private TextView check_top_left_tv;
    private TextView check_top_right_tv;

    private EditText keyName_et;
    private TextView search_keyname_tv;

    private String ListType = "";

    private String starttime ="";
    private String endtime ="";
    /**
     * Keyword last committed by the search button, not the live text of keyName_et; getUrl sends
     * it as searchText.
     */
    private String keyName ="";

    private RecyclerView mRecyclerView;

    private boolean isPrepared;
    private boolean mHasLoadedOnce;


    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    /**
     * Next page number that getUrl puts in the URL: reset to 1 for a reload, set to 2 when that
     * reload returns rows, and raised by one after each non-empty load-more page.
     */
    protected int mPage = 1;
    private int totalPage;
    /**
     * Count of id 2 requests sent and not yet finished; raised in onLoadMoreRequested and lowered
     * in onAfter.
     */
    private int mLoadMoreRunning;
    /**
     * How many of the running id 2 requests were started before the latest reload; while it is
     * above zero, their replies and errors are ignored so they cannot append old pages to the
     * fresh list.
     */
    private int mLoadMoreStale;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;


    @Override
    public void lazyLoad() {
        // Passes only once the fragment is prepared and visible and has not passed before; its
        // only effect here is to set mHasLoadedOnce.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }

        mHasLoadedOnce = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 every time the fragment resumes, so the list reflects the current
        // filters when the user returns from the detail screen.
        onRefreshData();
    }

    /**
     * The type value is read back in initView as ListType and later forwarded to the detail
     * screen.
     */
    public static LeaderMyCaeseScoreFragment newInstance(String param1, String type) {
        LeaderMyCaeseScoreFragment fragment = new LeaderMyCaeseScoreFragment();
        Bundle args = new Bundle();
        args.putString("agrs1", param1);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {

        Bundle arg = getArguments();
        arg.getString("agrs1");
        // ListType does not affect the request; it only travels to PerforScoreDetailActivity as
        // listType.
        ListType = arg.getString("type");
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


        check_bottom_ll.setVisibility(View.VISIBLE);
        // getUrl compares the label text with these same strings and sends an empty value when
        // they match.
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");

        search_keyname_tv.setOnClickListener(this);

        keyName_et.setHint("标题/考核年份");

        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);

        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh goes through onRefreshData, which resets the page to 1.
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefreshData);

        mAdapter = new PerforListAdapter();
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // With an auto load-more size of 1, BaseQuickAdapter asks for the next page when the list
        // is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // Taps are routed through a touch listener to onItemClickListener, which subclasses can
        // override.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                LeaderMyCaeseScoreFragment.this.onItemClickListener(adapter, view, position);
            }
        });
        // First load; unlike onRefreshData, it neither resets mPage nor shows the spinner or
        // disables load-more.
        getData();
    }

    /**
     * 点击事件
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {

        Bundle bundle = new Bundle();

        // Items are cast to PerforScoreFinishBean, the adapter's item type, and a fixed type of
        // "leader" is passed with the record id.
        bundle.putString("checkId", ((PerforScoreFinishBean) adapter.getData().get(position)).getCheckID());
        bundle.putString("listType", ListType);
        bundle.putString("type", "leader");
        startActivity(PerforScoreDetailActivity.class, bundle);


    }

    /**
     * 加载数据
     */
    public void getData() {

        // Sends nothing if netHelper rejects the URL.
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

        // Each date box opens UIUtils.showShiftSelect with its own label. The search button stores
        // the trimmed keyword, or an empty one, and reloads.
        switch (view.getId()) {
            case R.id.left_bar_ll:
                getActivity().finish();
                break;
            case R.id.common_double_top_left_ll: {

                UIUtils.showShiftSelect(getActivity(), check_top_left_tv);
            }
            break;
            case R.id.common_double_top_right_ll: {
                UIUtils.showShiftSelect(getActivity(), check_top_right_tv);

            }
            break;
            case R.id.common_double_bottom_search_tv: {

                //是否有输入的条件文本框的值
                if (!keyName_et.getText().toString().trim().equals("")) {

                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();

            }
            break;
            default:

                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {


        // Id 1 is a full reload and id 2 is a next-page request; for either kind, any non-200 code
        // ends with the host activity finishing.
        switch (id) {
            case 1: {
                // After a successful reload page 1 is on screen, so mPage jumps to 2 for the next
                // load-more. An empty or null list replaces the old rows with an empty list, so
                // the empty view appears.
                if (response.getCode() == 200) {
                    List list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        mPage = 2;
                        mAdapter.setNewData(list);
                    } else {

                        mAdapter.setNewData(new ArrayList<>());
                    }

                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every collected activity and opens LoginActivity before
                    // finishing this one. Other codes show the server message and finish only the
                    // host activity.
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
            }
            break;

            case 2: {
                // Skips replies to load-more requests sent before the latest reload; onAfter then
                // lowers mLoadMoreStale. For example, with a stale count of 2, the next two id 2
                // replies are dropped.
                if (mLoadMoreStale > 0) {
                    break;
                }
                if (response.getCode() == 200) {
                    List list = parseList(response.getData());
                    // The total page count is derived from the same response data by getTotalPage.
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        // mPage advances only after a non-empty page: once pages 1 and 2 are
                        // shown, mPage is 3. An empty page ends load-more and leaves mPage
                        // unchanged.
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
            }
            break;
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefreshData() {
        // Reset to page 1 first, because getUrl reads mPage. Load-more is switched off while the
        // list is replaced, and id 2 requests still running are dropped when they return; onAfter
        // turns load-more back on for id 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {

            return;
        }
        mAdapter.setEnableLoadMore(false);
        // With two load-more requests in flight, the stale count becomes 2.
        mLoadMoreStale = mLoadMoreRunning;
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    /**
     * 构造参数
     */
    protected String getParameter() {

        // No separate parameters are sent; all filters travel in the URL built by getUrl.
        return null;
    }

    /**
     * 获取请求接口
     */
    protected String getUrl() {
        // The token comes from shared preferences, or is empty if none is saved.
        String token = SPUtils.getString("token", "");
        String startTime = check_top_left_tv.getText().toString();
        // A label that still shows the literal placeholder sends an empty startTime; otherwise the
        // shown text is sent as it is. The end label works the same way.
        String beginTimes = (check_top_left_tv.getText().equals("开始时间") ? "" : startTime);

        String endTime = check_top_right_tv.getText().toString();
        String endTimes = (check_top_right_tv.getText().equals("结束时间") ? "" : endTime);

        // For example, page 3 with no filters ends in startTime=&endTime=&page=3&searchText=.
        String url = HttpManager.getPerforMangerEmplCheckLeaderAlreadyList + "?token=" + token + "&startTime=" + beginTimes + "&endTime=" + endTimes + "&page=" + mPage+"&searchText="+ keyName;


        return url;
    }

    /**
     * 解析数据
     */
    protected List<?> parseList(String data) {

        // Parses the whole response data with Gson as PerforScoreListBean and returns its data
        // list.
        return ((PerforScoreListBean) GsonTools.changeGsonToBean(data, PerforScoreListBean.class)).getData();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only load-more failures get extra handling here; id 1 falls through to the base handler.
        switch (id) {

            case 2:
                // Resets the load-more footer only when no stale requests remain, so an old
                // request's failure does not touch the footer of the reloaded list.
                if (mLoadMoreStale == 0) {
                    mAdapter.loadMoreComplete();
                }
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();

        // Stops the pull-to-refresh spinner when there is no network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            // After a reload, stops the spinner and turns back on the load-more that onRefreshData
            // switched off.
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Each finished load-more lowers the running count, and lowers the stale count
                // while it is positive. Swipe refresh, disabled in onLoadMoreRequested, is enabled
                // again.
                mLoadMoreRunning--;
                if (mLoadMoreStale > 0) {
                    mLoadMoreStale--;
                }
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {

        // A rejected URL marks the load-more as failed, so the footer shows failure instead of
        // spinning.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();


            return;
        }

        // Pull-to-refresh is blocked while a page loads and is turned back on in onAfter for id 2.
        mSwipeRefreshLayout.setEnabled(false);
        mLoadMoreRunning++;
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }


    protected int getTotalPage(String data) {
        // Reads total from the data as PerforCheckInfoBean and halves it by integer division; for
        // example, a total of 7 gives 3.
        return (GsonTools.changeGsonToBean(data, PerforCheckInfoBean.class).getTotal()) / 2;
    }


    /**
     * @return 当前布局
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_approve;
    }

    /**
     * Binds PerforScoreFinishBean records into the shared item_comment_list_luo card layout,
     * showing only the rows this list needs.
     */
    public class PerforListAdapter extends BaseQuickAdapter<PerforScoreFinishBean, AutoBaseViewHolder> {

        public PerforListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, PerforScoreFinishBean item) {


            // In BaseQuickAdapter's holder, true makes a view visible and false sets it to GONE.
            // The card layout serves several lists, so every row is set explicitly on each bind.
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

            int approval_color = ContextCompat.getColor(mContext, R.color.blue_main_color);

            // The check state code picks the status colour: 3 is green, 4 orange, 5 read_ff and 2
            // yellow, while 0, 1 and any other code are blue.
            String string = item.getCheckStateText();

            // 按考核状态着色
            if (item.getCheckState().equals("3"))
                approval_color = ContextCompat.getColor(mContext, R.color.green_text);
            else if (item.getCheckState().equals("4"))
                approval_color = ContextCompat.getColor(mContext, R.color.orange_text);
            else if (item.getCheckState().equals("5"))
                approval_color = ContextCompat.getColor(mContext, R.color.read_ff);
            else if (item.getCheckState().equals("2"))
                approval_color = ContextCompat.getColor(mContext, R.color.yellow_text);
            else if (item.getCheckState().equals("1"))
                approval_color = ContextCompat.getColor(mContext, R.color.blue_main_color);
            else if (item.getCheckState().equals("0"))
                approval_color = ContextCompat.getColor(mContext, R.color.blue_main_color);

            SpannableString span2 = new SpannableString(string);
            // The colour covers only the status text, which is appended after the plain "考核状态："
            // prefix.
            span2.setSpan(new ForegroundColorSpan(approval_color), 0, span2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("考核状态：");
            builder.append(span2);

            helper.setText(R.id.item_top_title_tv_data, "标题：" + item.getTitle());
            helper.setText(R.id.publish_tv, "考核年份：" + item.getYears() + "(" + item.getYearMonths() + ")");

            helper.setText(R.id.type_tv, "填报周期：" + item.getCheckCycleText());
            helper.setText(R.id.item_top_title_tv_right, "被考核人：" + item.getBcheckEmplName());

            helper.setText(R.id.item_top_one_title_tv_right, "考核时间：" + item.getCheckStartTime() + "~" + item.getCheckEndTime());
            helper.setText(R.id.item_top_two_title_tv_right, builder);

            helper.setText(R.id.item_top_fore_title_tv_right, "考核部门：" + item.getBcheckDepartName());
            helper.setText(R.id.item_top_five_title_tv_right, "考核岗位：" + item.getBcheckPositionName());

            helper.setText(R.id.item_apply_title_tv, "考核类型：");
            helper.setText(R.id.item_apply_title_tv_data, item.getCheckTypeText());
            // Check type "1" is shown in orange and every other type in green.
            helper.setTextColor(R.id.item_apply_title_tv_data, item.getCheckType().equals("1") ? mContext.getResources().getColor(R.color.orange_text) : mContext.getResources().getColor(R.color.green_text));

            helper.setText(R.id.item_bottom_left_tv, item.getBcheckCompanyName());

        }
    }
}
