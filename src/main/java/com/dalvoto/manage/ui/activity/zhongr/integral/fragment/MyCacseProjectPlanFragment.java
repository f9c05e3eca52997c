/*
 * Shows the signed-in employee's own project plan evaluation list for a chosen year and month,
 * fetched page by page and optionally filtered by a keyword. Every request is a query URL built by
 * getUrl from the stored token, the month in state_tv, the shared mPage counter and keyName.
 * Request id 1 replaces the list and id 2 appends the next page; onResponse, onError and onAfter
 * branch on that id to update the adapter and the refresh spinner. While one kind of request runs,
 * the other is switched off, so mPage only moves by one request at a time.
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
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.zhongr.integral.bean.ProjectEvaluateInfoBean;
import com.dalvoto.manage.ui.activity.zhongr.integral.bean.ProjectEvaluateListBean;
import com.dalvoto.manage.ui.activity.zhongr.integral.details.ProjectPlanCheckDetailActivity;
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
 * Loads data from initView, onResume, pull-to-refresh and the search button, and pages further
 * items through the adapter's load-more callback.
 */
public class MyCacseProjectPlanFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    private boolean isPrepared;
    private boolean mHasLoadedOnce;
    private TextView state_tv;
    private LinearLayout state_ll;
    private EditText keyName_et;
    private TextView condition_title_tv, search_keyname_tv;
    private String typeName = "";
    private String ListType = "";
    private String starttime = "";
    private String endtime = "";
    private String keyName = "";

    /**
     * Returns early unless the fragment is prepared and visible, and only marks it as loaded once;
     * the list itself is fetched from initView and onResume, not from here.
     */
    @Override
    public void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        if (!mHasLoadedOnce) {
            mHasLoadedOnce = true;
        }
    }

    /**
     * Here id 1 is a first-page load and id 2 is a next-page load. mPage always holds the next
     * page to ask for: a refresh that returns page 1 sets it to 2, and each non-empty load-more
     * raises it, so page 2 then leads to 3.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List list = parseList(response.getData());
                    // An empty first page clears the list so the empty view shows, and leaves
                    // mPage at 1.
                    if (list == null || list.size() <= 0) {
                        // 加载-数据为空
                        mAdapter.setNewData(new ArrayList());
                        return;
                    }
                    mPage = 2;
                    mAdapter.setNewData(list);
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every open activity through ActivityCollector and opens the
                    // login screen; any other non-200 code shows its message and closes only the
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
                break;
            case 2:
                if (response.getCode() == 200) {
                    List list = parseList(response.getData());
                    // An empty next page ends paging, and the footer then shows no more data until
                    // the next refresh.
                    if (list == null || list.size() <= 0) {
                        // 加载-数据为空
                        mAdapter.loadMoreEnd();
                        return;
                    }
                    mAdapter.addData(list);
                    mAdapter.loadMoreComplete();
                    mPage++;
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


    /**
     * Resets paging to the first page and blocks load-more while it runs; onAfter with id 1 stops
     * the spinner and turns load-more back on.
     */
    @Override
    public void onRefreshData() {
        mPage = 1;

        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Stops the spinner, since onAfter may not run for a request that was never sent.
     */
    @Override
    public void noNetWork() {
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Reloads on every resume, so the list is current again after returning from the detail
     * screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        onRefreshData();
    }


    /**
     * The "type" argument becomes ListType, which initView reads and each item click passes on to
     * the detail screen.
     */
    public static MyCacseProjectPlanFragment newInstance(String param1, String param2) {
        MyCacseProjectPlanFragment fragment = new MyCacseProjectPlanFragment();
        Bundle args = new Bundle();
        args.putString("agrs1", param1);
        args.putString("type", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_approve_project_plan;
    }

    /**
     * Reads its arguments and wires up the filter bar, list, refresh layout and empty view before
     * the first request. The month shown in state_tv is sent as yearMonth on every request, so it
     * must be set before getUrl is called.
     */
    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        arguments.getString("agrs1");
        ListType = arguments.getString("type");

        getActivity().getIntent();
        state_ll = (LinearLayout) viewHelper.getView(R.id.state_ll);
        state_tv = (TextView) viewHelper.getView(R.id.state_tv);
        state_tv.setTextColor(mContext.getResources().getColor(R.color.black_main_color));
        state_tv.setText(UIUtils.getCurDate(3));
        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        condition_title_tv = (TextView) viewHelper.getView(R.id.condition_title_tv);
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        condition_title_tv.setText("考核年月:");
        state_ll.setOnClickListener(this);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("请输入项目名称/节点名称...");
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh goes through onRefreshData, so it also resets mPage to 1.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        mAdapter = new PerforListAdapter();
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        View inflate = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        emptyView = inflate;
        tvEmpty = (TextView) UIUtils.getView(inflate, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more fires once only one unseen item remains at the end of the list.
        mAdapter.setAutoLoadMoreSize(1);
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // 列表项-点击事件
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyCacseProjectPlanFragment.this.onItemClickListener(adapter, view, position);
            }
        });
        // Sends request id 1 without resetting mPage or showing the spinner; onAfter still turns
        // load-more on once it finishes.
        getData();
    }


    /**
     * Opens the detail screen for the tapped item with request code 1001. It sends the item's
     * plan, stage and plan-stage IDs, the list type from the arguments, and the fixed type "my".
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The position indexes the adapter's own data, which holds only ProjectEvaluateInfoBean
        // rows.
        ProjectEvaluateInfoBean item = (ProjectEvaluateInfoBean) adapter.getData().get(position);
        bundle.putString("checkId", item.getProjectPlanID());
        bundle.putString("projectStageID", item.getProjectStageID());
        bundle.putString("projectPlanStageID", item.getProjectPlanStageID());
        bundle.putString("listType", ListType);
        bundle.putString("type", "my");
        startActivityForResult(ProjectPlanCheckDetailActivity.class, 1001, bundle);

    }

    /**
     * Fetches the first page at the current mPage value.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(getActivity(), mRecyclerView);
    }

    /**
     * A failed next-page request resets the footer so the user can scroll to try again; onAfter
     * re-enables pull-to-refresh.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * Runs after each request, success or failure, and undoes the locks set before it was sent:
     * the spinner and load-more lock for id 1, and the swipe lock for id 2.
     */
    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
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

    /**
     * No body parameters are sent; all filters travel in the URL built by getUrl.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Disables pull-to-refresh while a page is loading so a refresh cannot reset mPage
     * mid-request. If the URL check fails, the footer shows a load failure instead.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            // 加载-失败
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);

    }

    /**
     * The search button stores the trimmed keyword, or an empty string when only spaces were
     * typed, and restarts from page 1. Picking a month only changes state_tv; the new month is
     * used on the next refresh.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_bottom_search_tv:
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
            case R.id.state_ll:
                UIUtils.showYearMonthSelect(getActivity(), state_tv);
                break;

        }


    }

    /**
     * Rebuilt on each call, so it always carries the latest token, month, page and keyword. For
     * example, with the month field showing a value and mPage 2, it asks for page=2 of that month
     * with the current searchText.
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        String yearMon = state_tv.getText().toString();
        return HttpManager.getPointsMangerEmplCheckSelfAlreadyList + "?token=" + token + "&yearMonth=" + yearMon + "&page=" + mPage + "&searchText=" + keyName;
    }

    /**
     * Deserialises the response body into ProjectEvaluateListBean and returns its inner data list,
     * which onResponse treats as empty when it is null or has no items.
     */
    protected List parseList(String data) {
        return GsonTools.changeGsonToBean(data, ProjectEvaluateListBean.class).getData();

    }

    /**
     * Halves the reported total with integer division, so a total of 7 gives 3.
     */
    protected int getTotalPage(String data) {
        return GsonTools.changeGsonToBean(data, PerforCheckInfoBean.class).getTotal() / 2;

    }

    protected View emptyView;

    protected TextView tvEmpty;
    private RecyclerView.OnItemTouchListener Linesr;

    protected ImageView ivEmpty;

    private int totalPage;

    /**
     * Starts at 1, the first page; onRefreshData resets it and onResponse advances it.
     */
    protected int mPage = 1;
    private RecyclerView mRecyclerView;

    /**
     * Binds each evaluation item into a shared list-row layout, filling only the rows this list
     * uses.
     */
    public class PerforListAdapter extends BaseQuickAdapter<ProjectEvaluateInfoBean, AutoBaseViewHolder> {


        public PerforListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ProjectEvaluateInfoBean item) {
            // setGone with true keeps a row visible and with false removes it; here the row
            // containers stay and their right-side data views are hidden, because each label text
            // already holds its value.
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_type_ll, true);
            helper.setGone(R.id.item_top_two_bottom_ll, true);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_top_one_bottom_ll, true);
            helper.setGone(R.id.item_top_fore_bottom_ll, true);
            helper.setGone(R.id.item_top_five_bottom_ll, true);
            helper.setGone(R.id.item_apply_ll, true);
            helper.setGone(R.id.item_center_ll, true);
            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_top_one_title_tv_right_data, false);
            helper.setGone(R.id.item_top_two_title_tv_right_data, false);
            helper.setGone(R.id.item_top_fore_title_tv_right_data, false);
            helper.setGone(R.id.item_top_five_title_tv_right_data, false);
            helper.setText(R.id.item_top_title_tv_data, "项目名称：" + item.getProjectName());
            helper.setText(R.id.publish_tv, "项目类型：" + item.getProjectTypeName());
            helper.setText(R.id.type_tv, "阶段节点：" + item.getProjectStageName());
            helper.setText(R.id.item_top_title_tv_right, "被考核人：" + item.getEmployeeName());
            helper.setText(R.id.item_top_one_title_tv_right, "基础分：" + item.getBaseScore());
            helper.setText(R.id.item_top_two_title_tv_right, "项目级别：" + item.getLevel());
            helper.setText(R.id.item_top_fore_title_tv_right, "测算得分：" + item.getMeasurementScore());
            helper.setText(R.id.item_top_five_title_tv_right, "考核年月：" + item.getCheckYearMonth());

            helper.setText(R.id.item_apply_title_tv, "人员占比：");
            helper.setText(R.id.item_apply_title_tv_data, item.getEmlpRatioDesc());
            helper.setText(R.id.item_center_title_tv, "项目评价状态：");
            helper.setText(R.id.item_center_title_tv_data, item.getEvaluateStateText());
            // Evaluate state "1" is shown in orange and every other state in green.
            if (item.getEvaluateState().equals("1")) {
                helper.setTextColor(R.id.item_center_title_tv_data, mContext.getResources().getColor(R.color.orange_text));
            } else {
                helper.setTextColor(R.id.item_center_title_tv_data, mContext.getResources().getColor(R.color.green_text));

            }
            helper.setTextColor(R.id.item_bottom_left_tv, mContext.getResources().getColor(R.color.list_center_color)).setText(R.id.item_bottom_left_tv, item.getCompanyName());
        }

    }
}
