/*
 * Shows a paged list of Performance360CheckPlan items fetched from a server, filtered by start and
 * end time, a title keyword and a list type taken from the fragment arguments. initView wires the
 * filter views, swipe-refresh layout and adapter, then sends request id 1. A refresh (on resume,
 * on swipe or on search) resets mPage to 1 and sends id 1 again, while load-more sends id 2 with
 * the current mPage. onResponse replaces the list for id 1 and appends to it for id 2, and
 * onAfter, onError and noNetWork restore the refresh and load-more state. getUrl rebuilds the
 * query from the filter views, stored token, mPage, keyName and ListType on every call, so these
 * fields are state shared by all request paths.
 */
package com.dalvoto.manage.ui.fragment;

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
import com.dalvoto.manage.model.bean.hr.performance360.Performance360CheckPlan;
import com.dalvoto.manage.model.bean.hr.performance360.Performance360CheckPlanBean;
import com.dalvoto.manage.model.bean.hr.targetCheck.TargetCheckBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.performance360.Perfromance360Detial;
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

public class Performance360Fragment extends BaseFragment implements
        BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    private boolean isPrepared;
    private boolean mHasLoadedOnce;

    /**
     * Only sets the loaded-once flag; fetching is started by initView and onResume, not here.
     */
    @Override
    public void lazyLoad() {
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        mHasLoadedOnce = true;
    }

    /**
     * Runs on every resume, including return from the detail activity, so the list is reloaded
     * from page 1 each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        onRefreshData();
    }

    private String typeName = "";
    private String ListType = "";
    private String starttime = "";
    private String endtime = "";
    /**
     * Title filter sent as the title query value; changed only when the search button is clicked.
     */
    private String keyName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_approve;
    }

    private LinearLayout common_double_top_ll, check_bottom_ll;
    private LinearLayout check_top_left_ll, check_top_right_ll;
    private TextView check_top_left_tv, check_top_right_tv;
    private EditText keyName_et;
    private TextView search_keyname_tv;
    private RecyclerView.OnItemTouchListener Linesr;


    /**
     * s1 is read back as ListType, the state filter, and must not be null because onRefreshData
     * and onLoadMoreRequested call equals on it.
     */
    public static Performance360Fragment newInstance(String param1, String s1) {
        Performance360Fragment fragment = new Performance360Fragment();
        Bundle args = new Bundle();
        args.putString("agrs1", param1);
        args.putString("type", s1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        bundle.getString("agrs1");
        ListType = bundle.getString("type");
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
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("考核名称");
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A swipe goes through onRefreshData, so it also resets mPage to 1.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        mAdapter = new TargetListAdapter();
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Asks for the next page once scrolling reaches within one item of the end of the list.
        mAdapter.setAutoLoadMoreSize(1);
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // Row taps go to onItemClickListener with the adapter position of the tapped row.
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // First page request; mPage is still 1 here.
        getData();
    }

    private class TargetListAdapter extends BaseQuickAdapter<Performance360CheckPlan, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        /**
         * setGone takes a visible flag, so item_top_bottom_ll is shown and
         * item_top_title_tv_right_data is hidden. The stage text colour comes from the grade
         * state, and the time range is shown as start~end.
         */
        @Override
        protected void convert(AutoBaseViewHolder helper, Performance360CheckPlan item) {
            helper.setTextColor(R.id.item_top_title_tv_data, getActivity().getResources().getColor(R.color.black));
            helper.setText(R.id.item_top_title_tv_data, "考核名称: " + item.getTitle())
                    .setTextColor(R.id.item_center_title_tv_data, UIUtils.getStateColor(getActivity(), item.getGradeState()))
                    .setGone(R.id.item_top_bottom_ll, true)
                    .setGone(R.id.item_top_title_tv_right_data, false)
                    .setText(R.id.item_bottom_left_tv, "")
                    .setText(R.id.item_top_title_tv_right, "考核时间:" + item.getStartDate() + "~" + item.getEndDate())
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime())
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));
            helper.setText(R.id.item_center_title_tv, "考核阶段:")
                    .setText(R.id.item_center_title_tv_data, item.getGradeStateName());
        }
    }

    /**
     * Passes the row's id and emplType plus this list's type to the detail screen; position
     * indexes the adapter's current data.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        Performance360CheckPlan employe = ((Performance360CheckPlan) adapter.getData().get(position));
        bundle.putString("id", employe.getId());
        bundle.putString("type", ListType);
        bundle.putString("emplType", employe.getEmplType());
        startActivity(Perfromance360Detial.class, bundle);
    }

    /**
     * No body parameters; every filter travels in the URL query built by getUrl.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Sends page mPage as id 1 without turning on the refresh indicator or disabling load-more.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * 设置RecyclerView管理器
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(getActivity(), mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                getActivity().finish();
                break;
            // The pickers write the chosen value into the text views, which getUrl reads on the
            // next request.
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(getActivity(), check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(getActivity(), check_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // Both branches store the trimmed text, so input made only of spaces becomes an
                // empty title filter.
                if (keyName_et.getText().toString().trim().equals("")) {
                    keyName = "";
                } else {
                    keyName = keyName_et.getText().toString().trim();
                }
                onRefreshData();
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                // Id 1 is a first-page load and replaces the data; id 2 is a load-more and appends
                // to it.
                if (response.getCode() == 200) {
                    List<?> lists = parseList(response.getData());
                    // Drops the first item decoration before the adapter and layout manager are
                    // set again below.
                    if (mRecyclerView.getItemDecorationCount() > 0) {
                        mRecyclerView.removeItemDecorationAt(0);
                    }
                    if (lists != null && lists.size() > 0) {
                        // After a non-empty first page the next load-more asks for page 2; for
                        // example, a later successful load-more then moves mPage to 3.
                        mPage = 2;
                        mAdapter.setNewData(lists);
                    } else {
                        // An empty or null list clears the rows so the empty view shows.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                    mRecyclerView.setAdapter(mAdapter);
                    setRecyclerViewManager();
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every tracked activity and opens login, using the server's
                    // message here and a fixed message for load-more.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        getActivity().finish();
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    List<?> lists = parseList(response.getData());
                    if (lists != null && lists.size() > 0) {
                        mAdapter.addData(lists);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page ends load-more so the footer stops asking for more.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed so the user can tap to retry the same mPage.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    }
                }
                break;
        }

    }

    @Override
    public void onRefreshData() {
        // Reset before checkUrl because getUrl reads mPage.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more stays off until onAfter handles id 1, so a page-2 request cannot overlap the
        // reload.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        // A request goes out only when ListType is "0" or "1"; both send the same id-1 request.
        if (ListType.equals("0")) {
            netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
        }
        if (ListType.equals("1")) {
            netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
        }


    }

    /**
     * For example, token t, mPage 2, no dates, no keyword and ListType "1" give
     * ...?token=t&page=2&startTime=&endTime=&title=&state=1; the values are appended unencoded.
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        String starttime = check_top_left_tv.getText().toString();
        // Text equal to the placeholder is sent as an empty start time; the end time below works
        // the same way.
        starttime = check_top_left_tv.getText().equals("开始时间") ? "" : starttime;
        String endtime = check_top_right_tv.getText().toString();
        endtime = check_top_right_tv.getText().equals("结束时间") ? "" : endtime;
        return HttpManager.get_Perfromance360WaitList + "?token="
                + token + "&page=" + mPage + "&startTime=" + starttime + "&endTime=" + endtime + "&title=" + keyName + "&state=" + ListType;
    }

    /**
     * Callers check the returned list for null and for size zero.
     */
    protected List<?> parseList(String json) {
        return GsonTools.changeGsonToBean(json, Performance360CheckPlanBean.class).getList();
    }

    /**
     * Integer division, so a total of 7 gives 3.
     */
    protected int getTotalPage(String json) {
        return GsonTools.changeGsonToBean(json, TargetCheckBean.class).getTotal() / 2;
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only load-more gets extra handling so its footer stops loading; id 1 relies on the base
        // class and onAfter.
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner that onRefreshData started when no request could be made.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Id 1 ends the spinner and re-enables load-more switched off in onRefreshData; id 2
        // re-enables the swipe switched off in onLoadMoreRequested.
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

    protected ImageView ivEmpty;

    protected TextView tvEmpty;


    /**
     * Page number that the next request sends: 1 for a refresh, then raised after each non-empty
     * page.
     */
    protected int mPage = 1;

    protected BaseQuickAdapter mAdapter;

    protected View emptyView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;

    /**
     * Swipe is disabled while a page loads, so a refresh cannot reset mPage in the middle of a
     * load-more. If checkUrl rejects the URL, the footer is marked failed instead.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        if (ListType.equals("0")) {
            netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
        }
        if (ListType.equals("1")) {
            netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
        }
    }


}
