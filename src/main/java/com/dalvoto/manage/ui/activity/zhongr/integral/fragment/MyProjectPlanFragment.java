/*
 * Shows a paged, searchable list of the current user's project evaluation records for one
 * year-month. A refresh (on resume, swipe, search or return from the detail screen) requests page
 * 1 and replaces the list. Load-more requests the next page and appends it. Both requests go
 * through netHelper with ids 1 and 2, and onResponse, onError and onAfter branch on those ids.
 * Every request URL is rebuilt from shared state: the stored token, the month shown in state_tv,
 * mPage and keyName. Tapping a row opens the detail screen, and any activity result triggers
 * another refresh.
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 评价列表 我的考核
 */
public class MyProjectPlanFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private boolean isPrepared;
    private boolean mHasLoadedOnce;

    @Override
    public void lazyLoad() {
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        mHasLoadedOnce = true;
    }

    /**
     * Reloads from page 1 on every resume, so the list reflects changes made while the fragment
     * was hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        onRefreshData();
    }


    //组件
    private TextView condition_title_tv;
    private TextView search_keyname_tv;
    private RecyclerView mRecyclerView;
    private TextView state_tv;
    private LinearLayout state_ll;
    private EditText keyName_et;
    private RecyclerView.OnItemTouchListener Linesr;

    //参数
    private String typeName = "";
    /**
     * Filled from the "type" argument and forwarded unchanged to the detail screen as "listType".
     */
    private String ListType = "";
    private String starttime = "";
    private String endtime = "";
    /**
     * Trimmed search text sent as searchText; it changes only when the search button is tapped.
     */
    private String keyName = "";

    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * Next page to request, read by getUrl. A refresh sets it to 1, a filled first page sets it to
     * 2, and each filled load-more adds 1.
     */
    protected int mPage = 1;
    private int totalPage;
    protected BaseQuickAdapter mAdapter;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected View emptyView;

    /**
     * The arguments are read back in initView under the same keys, "agrs1" and "type".
     */
    public static MyProjectPlanFragment newInstance(String param1, String ListType) {
        MyProjectPlanFragment fragment = new MyProjectPlanFragment();
        Bundle args = new Bundle();
        args.putString("agrs1", param1);
        args.putString("type", ListType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_approve_project_plan;
    }

    @Override
    protected void initView() {
        // getArguments() is assumed non-null, so the fragment must be created through newInstance.
        Bundle bundle = getArguments();
        String type = bundle.getString("agrs1");
        ListType = bundle.getString("type");

        Intent intent = getActivity().getIntent();
        state_ll = (LinearLayout) viewHelper.getView(R.id.state_ll);
        state_tv = (TextView) viewHelper.getView(R.id.state_tv);
        state_tv.setTextColor(mContext.getResources().getColor(R.color.black_main_color));
        // The month text shown here is the yearMonth query value, so it must already be in the
        // form the server expects.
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
        // A swipe runs the same path as the search button: reset to page 1, then replace the list.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        mAdapter = new PerforListAdapter();
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // With a value of 1, load-more fires when the list scrolls to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // onSimpleItemClick forwards to onItemClickListener, which subclasses can override.
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // Issues the first page-1 request while the views are being set up; the results replace
        // the list in onResponse id 1.
        getData();
    }

    /**
     * The position indexes adapter.getData(), so items must be ProjectEvaluateInfoBean. Request
     * code 1001 matters little because onActivityResult refreshes for any code.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        ProjectEvaluateInfoBean data = (ProjectEvaluateInfoBean) adapter.getData().get(position);
        bundle.putString("checkId", data.getProjectPlanID());
        bundle.putString("projectStageID", data.getProjectStageID());
        bundle.putString("projectPlanStageID", data.getProjectPlanStageID());
        bundle.putString("listType", ListType);
        bundle.putString("type", "my");
        startActivityForResult(ProjectPlanCheckDetailActivity.class, 1001, bundle);
    }

    /**
     * Unlike onRefreshData, this neither resets mPage nor shows the spinner; it uses whatever page
     * getUrl currently builds.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    //设置列表样式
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
                // Blank or whitespace-only input clears the filter, so the search then returns all
                // records for the month.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.state_ll:
                // The picker gets state_tv, and getUrl reads its text as yearMonth on the next
                // refresh or load-more.
                UIUtils.showYearMonthSelect(getActivity(), state_tv);
                break;
        }
    }

    /**
     * Id 1 is a refresh and replaces the data; id 2 is load-more and appends. Any non-200 code
     * shows the server message and closes the host activity. Code 103 first destroys all
     * activities and opens the login screen.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> data = null;
                    data = parseList(response.getData());
                    if (data != null && data.size() > 0) {
                        // Page 1 has been consumed, so the next load-more asks for page 2.
                        mPage = 2;
                        mAdapter.setNewData((List) data);
                    } else {
                        // An empty page 1 sets an empty list, which makes the adapter show
                        // emptyView.
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(response);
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
                    List<?> data = null;
                    data = parseList(response.getData());
                    if (data != null && data.size() > 0) {
                        // Appends, marks the load finished, then advances the page. Example: after
                        // pages 1 and 2 load, mPage is 3.
                        mAdapter.addData((List) data);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page ends paging and mPage stays put, so further scrolling
                        // sends no more requests.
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
    public void onRefreshData() {
        // The page resets before the URL check, so an early return still leaves paging at page 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more stays off during a refresh so it can't run with a stale mPage. onAfter(1)
        // turns it back on.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    // get请求地址
    protected String getUrl() {
        // searchText is appended as raw text, and the page is whatever mPage holds when the call
        // is made.
        String token = SPUtils.getString("token", "");
        String yearMonth = state_tv.getText().toString();
        return HttpManager.getPointsMangerEmplCheckSelfWaitList + "?token=" + token + "&yearMonth=" + yearMonth + "&page=" + mPage + "&searchText=" + keyName;
    }

    /**
     * The response body must be JSON for ProjectEvaluateListBean; its data list becomes the
     * adapter items.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, ProjectEvaluateListBean.class).getData();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        switch (id) {
            case 2:
                mAdapter.loadMoreComplete();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner started by onRefreshData when no request went out.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Refreshes on any result from any started activity, including a cancelled detail screen.
        onRefreshData();
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Id 1 ends a refresh: hide the spinner and allow load-more again.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Id 2 ends a load-more: swipe-to-refresh was disabled in onLoadMoreRequested and
                // is restored here.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Swipe is disabled during load-more so a refresh can't reset mPage while an append is
        // still pending.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Halves the total in the response. Example: a total of 10 gives 5, and integer division turns
     * 7 into 3.
     */
    protected int getTotalPage(String response) {
        PerforCheckInfoBean bean = GsonTools.changeGsonToBean(response, PerforCheckInfoBean.class);
        return bean.getTotal() / 2;
    }

    /**
     * Returning null means nothing is added to the request beyond the query string built by
     * getUrl.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Binds each ProjectEvaluateInfoBean into the shared item_comment_list_luo row layout.
     */
    public class PerforListAdapter extends BaseQuickAdapter<ProjectEvaluateInfoBean, AutoBaseViewHolder> {

        public PerforListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ProjectEvaluateInfoBean item) {

            // Rows are recycled, so each bind sets every flag again: section containers get true
            // and the right-hand *_right_data views get false.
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

            // Each label is glued to its raw value, so a null value prints as "null". The status
            // text is orange when evaluateState equals "1" and green for any other value.
            helper.setText(R.id.item_top_title_tv_data, "项目名称：" + item.getProjectName())
                    .setText(R.id.publish_tv, "项目类型：" + item.getProjectTypeName())
                    .setText(R.id.type_tv, "阶段节点：" + item.getProjectStageName())
                    //被考核人
                    .setText(R.id.item_top_title_tv_right, "被考核人：" + item.getEmployeeName())
                    //基础分
                    .setText(R.id.item_top_one_title_tv_right, "基础分：" + item.getBaseScore())
                    //项目级别
                    .setText(R.id.item_top_two_title_tv_right, "项目级别：" + item.getLevel())
                    //测算得分
                    .setText(R.id.item_top_fore_title_tv_right, "测算得分：" + item.getMeasurementScore())
                    //考核月份
                    .setText(R.id.item_top_five_title_tv_right, "考核年月：" + item.getCheckYearMonth())
                    //人员占比
                    .setText(R.id.item_apply_title_tv, "人员占比：")
                    .setText(R.id.item_apply_title_tv_data, item.getEmlpRatioDesc())
                    //项目评价状态
                    .setText(R.id.item_center_title_tv, "项目评价状态：")
                    .setText(R.id.item_center_title_tv_data, item.getEvaluateStateText())
                    .setTextColor(R.id.item_center_title_tv_data, item.getEvaluateState().equals("1")?mContext.getResources().getColor(R.color.orange_text):mContext.getResources().getColor(R.color.green_text))
                    .setTextColor(R.id.item_bottom_left_tv, mContext.getResources().getColor(R.color.list_center_color))
                    .setText(R.id.item_bottom_left_tv, item.getCompanyName());
        }
    }
}
