/*
 * Shows a paged, pull-to-refresh list of performance-check records and opens the detail screen for
 * a tapped record. Every request goes to one GET URL built by getUrl from the stored token, the
 * picked start and end dates, the current page, the list type and the search keyword. Request id 1
 * replaces the list from page 1 and id 2 appends the next page. onResponse handles the results,
 * and onAfter re-enables whichever gesture the request had turned off. Pull-to-refresh and
 * load-more are kept from running at the same time.
 */
package com.dalvoto.manage.ui.activity.zhongr.integral.fragment;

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
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfo;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.performance.PerforMyDetailActivity;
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
 * Serves as its own load-more listener for the adapter and as the click listener for the date
 * pickers and the search button.
 */
public class TbUserScoreListFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private boolean isPrepared;
    private boolean mHasLoadedOnce;
    private LinearLayout common_double_top_ll;
    private LinearLayout check_top_left_ll, check_top_right_ll, check_bottom_ll;
    private TextView check_top_left_tv, check_top_right_tv, search_keyname_tv;
    private EditText keyName_et;
    /**
     * ListType is sent as the state query parameter and is also passed on to the detail screen,
     * while keyName holds the last submitted search text.
     */
    private String typeName = "", ListType = "",starttime="",endtime="",keyName="";
    private RecyclerView.OnItemTouchListener Linesr;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * Only the "type" argument is read back later, in initView, where it becomes ListType.
     */
    public static TbUserScoreListFragment newInstance(String param1, String type) {
        TbUserScoreListFragment fragment = new TbUserScoreListFragment();
        Bundle args = new Bundle();
        args.putString("agrs1", param1);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Sets mHasLoadedOnce only when the fragment is prepared, visible and not yet loaded, and
     * fetches nothing itself.
     */
    @Override
    public void lazyLoad() {
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        mHasLoadedOnce = true;
    }

    /**
     * Reloads page 1 every time the fragment resumes, so returning from the detail screen shows
     * current data.
     */
    @Override
    public void onResume() {
        super.onResume();
        onRefreshData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_approve;
    }

    private RecyclerView   mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter       mAdapter;
    /**
     * Holds the page number that getUrl puts in the next request: 1 for a refresh, then whatever
     * onResponse has advanced it to.
     */
    protected int                    mPage = 1; // 页码
    private   int                    totalPage;
    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        String typeone = bundle.getString("agrs1");
        Intent intent = getActivity().getIntent();
        // The "type" argument must be present, because it feeds the state filter in every URL.
        ListType = bundle.getString("type");
        common_double_top_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_ll);
        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);
        keyName_et = (EditText)viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll.setOnClickListener(this);
        // Shows the keyword search row and sets the hints; getUrl later checks the date labels
        // against the same placeholder text.
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("请输入项目名称/节点名称...");


        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);

        mSwipeRefreshLayout = (AutoSwipeRefreshLayout)viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A manual pull takes the same path as onResume and the search button.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        mAdapter = new PerforListAdapter();
        mAdapter.openLoadAnimation();
        // Binds load-more to this fragment, so scrolling near the end calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Asks the adapter to start loading the next page when only one item remains before the
        // end.
        mAdapter.setAutoLoadMoreSize(1);
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // Forwards taps to onItemClickListener with the adapter and the tapped position.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // Issues the first page request, using mPage as it stands, which is initially 1.
        getData();
    }

    /**
     * item的点击事件
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Reads the checkId from the tapped item; the list type and the fixed "my" summary go
        // along in the bundle to the detail activity.
        bundle.putString("checkId", ((PerforCheckInfo)adapter.getData().get(position)).getCheckId());
        bundle.putString("listType", ListType);
        bundle.putString("summary", "my");
        startActivity(PerforMyDetailActivity.class,bundle);
    }

    public void getData() {
        // Sends nothing when netHelper rejects the built URL.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }

        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        // Supplies no extra parameters, because every filter is carried in the query string.
        return null;
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(getActivity(), mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_bar_ll:
                getActivity().finish();
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(getActivity(), check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(getActivity(), check_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only entry clears the keyword, and any search restarts
                // from page 1.
                if (keyName_et.getText().toString().trim().equals("") == false) {
                    keyName =  keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
        }
    }
    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Id 1 is a refresh or first load that replaces the list, and id 2 is a load-more that
        // appends to it.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> lists = parseList(response.getData());
                    // A non-empty first page sets mPage to 2, so the next load-more asks for page
                    // 2. An empty result clears the list, so the empty view appears.
                    if (lists != null && lists.size() > 0) {
                        mPage = 2;
                        mAdapter.setNewData(lists);
                    } else {
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every activity and returns to the login screen, and any
                    // other failure shows the server message and closes the host activity.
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
                if (response.getCode() == 200) {
                    List<?> lists = parseList(response.getData());
                    // The page total is stored, but the end of paging is detected only from an
                    // empty page.
                    totalPage = getTotalPage(response.getData());
                    if (lists != null && lists.size() > 0) {
                        mAdapter.addData(lists);
                        mAdapter.loadMoreComplete();
                        // Appending page 2 moves mPage to 3. A later empty page calls loadMoreEnd
                        // instead, which stops further load-more calls.
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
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

        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Clears the refresh indicator that onRefreshData switched on, since no response will
        // arrive to clear it.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Ends the spinner and turns load-more back on after it was switched off in
                // onRefreshData.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Turns pull-to-refresh back on after onLoadMoreRequested switched it off.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }

    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefreshData() {
        // The page is reset before getUrl runs, so the request URL carries page=1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more stays off until onAfter(1), so a page-2 request cannot overlap the refresh.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        if (id == 2) {
            // Resets the load-more footer after a failed page request, so the user can scroll
            // again to retry.
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoadMoreRequested() {

        if (!netHelper.checkUrl(getUrl())) {
            // Marks the load as failed instead of leaving the footer in the loading state.
            mAdapter.loadMoreFail();
            return;
        }

        // Pull-to-refresh stays off until onAfter(2), so a refresh cannot interleave with the page
        // fetch.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }
    protected String getUrl() {
        // The token is read from shared preferences on each call, with an empty string if none is
        // stored.
        String token = SPUtils.getString("token", "");
        String starttime = check_top_left_tv.getText().toString();
        // When a date label still shows its placeholder text, an empty value is sent for that
        // date.
        if (check_top_left_tv.getText().equals("开始时间")) {
            starttime = "";
        }
        String endtime = check_top_right_tv.getText().toString();
        if (check_top_right_tv.getText().equals("结束时间")) {
            endtime = "";
        }
        // For example, with page 1, type "1" and keyword "abc", this ends with
        // "&page=1&state=1&keyName=abc". The values are appended as given, without encoding.
        return HttpManager.PERFORLIST_URL
                + "?token=" + token+"&startTime=" + starttime + "&endTime=" + endtime + "&page="+mPage+"&state=" +ListType +  "&keyName=" + this.keyName;
    }
    /**
     * Inner class, so it can call the fragment's getResources for the footer colors.
     */
    public class PerforListAdapter extends BaseQuickAdapter<PerforCheckInfo, AutoBaseViewHolder> {

        public PerforListAdapter() {
            super(R.layout.item_comment_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, PerforCheckInfo itemList) {

            // Sets which item sections are visible for this list before any text is filled in.
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_audit_bottom_ll, true);
            helper.setGone(R.id.item_bottom_ll_two, true);
            helper.setGone(R.id.item_bottom_two_tv_right, false);
            helper.setGone(R.id.item_left_img_ll, false);
            // Shows the check name, the start and end times joined by "~", the stage, the year and
            // month, the company, the initiator and the creation time.
            helper.setText(R.id.item_top_title_tv, "考核名称:").setText(R.id.item_top_title_tv_data, itemList.getCheckName())
                    .setText(R.id.item_top_title_tv_right, "考核时间:").setText(R.id.item_top_title_tv_right_data, itemList.getStartTime() + "~" + itemList.getEndTime())
                    .setText(R.id.item_center_title_tv, "考核阶段:").setText(R.id.item_center_title_tv_data, itemList.getkHState())
                    .setText(R.id.item_audit_tv_right, "考核年月:").setText(R.id.item_audit_title_tv_right_data,itemList.getExaminationMonth())
                    .setText(R.id.item_bottom_two_tv_lift, itemList.getCompanyName())
                    .setText(R.id.item_bottom_left_tv, (itemList.getFqR()) + "  ").setText(R.id.item_bottom_right_tv, itemList.getCreateTime())
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));
        }
    }

    protected List<?> parseList(String response) {
        // Turns the response data JSON into a PerforCheckInfoBean and returns its list of records.
        return GsonTools.changeGsonToBean(response, PerforCheckInfoBean.class).getList();
    }

    protected int getTotalPage(String response) {
        // Uses integer division on the parsed total, so a total of 7 gives 3.
        return GsonTools.changeGsonToBean(response, PerforCheckInfoBean.class).getTotal() / 2;
    }

}
