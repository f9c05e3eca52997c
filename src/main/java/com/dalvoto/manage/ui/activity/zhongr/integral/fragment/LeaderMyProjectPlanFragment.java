/*
 * Shows a leader a paged list of project-plan evaluation records, filtered by the assessment
 * year-month and a keyword, and opens a detail screen when a row is tapped. The first page is
 * fetched as a mode 1 request (on init, on resume, on pull-to-refresh and on search) and replaces
 * the list; further pages are fetched as mode 2 requests and appended. mPage is shared state:
 * getUrl embeds it, the refresh path resets it to 1, and onResponse moves it forward.
 * Pull-to-refresh and load-more switch each other off while a request runs and switch back on in
 * onAfter.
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
 * @Description: 我的项目计划
 */
public class LeaderMyProjectPlanFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    private String typeName = "";
    /**
     * Read from the "type" argument in initView and passed on unchanged as "listType" to the
     * detail screen.
     */
    private String ListType = "";
    private String starttime = "";//开始时间
    private String endtime = "";//结束时间
    /**
     * Changes only when the search button is tapped, so typing alone does not filter the list.
     */
    private String keyName = "";//关键字
    private TextView search_keyname_tv;//关键字搜索
    private EditText keyName_et;//关键字
    private TextView condition_title_tv;
    private LinearLayout state_ll;//考核年月
    /**
     * Its displayed text is also the value sent as yearMonth in getUrl.
     */
    private TextView state_tv;//考核年月
    private RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    /**
     * Page number that getUrl sends next: 1 for a refresh, 2 after a non-empty first page, then
     * one more after each non-empty appended page.
     */
    protected int mPage = 1;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    private int totalPage;
    private boolean isPrepared;
    private boolean mHasLoadedOnce;
    private RecyclerView.OnItemTouchListener Linesr;

    /**
     * When the view is prepared and visible, it only marks the first load as done and returns
     * early on later calls; the list itself is loaded by initView and onResume.
     */
    @Override
    public void lazyLoad() {
        //这里进行双重标记判断,必须确保控件实例化才会进行加载
        if (isPrepared && isVisible) {
            if (mHasLoadedOnce) {
                return;
            }
            mHasLoadedOnce = true;
        }
    }

    /**
     * Reloads page 1 each time the fragment resumes, so returning from the detail screen shows
     * current data.
     */
    @Override
    public void onResume() {
        super.onResume();
        onRefreshData();
    }

    /**
     * Stores both values as arguments under "agrs1" and "type"; initView keeps only "type".
     */
    public static LeaderMyProjectPlanFragment newInstance(String agrs1, String ListType) {

        LeaderMyProjectPlanFragment demoFragment = new LeaderMyProjectPlanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("agrs1", agrs1);
        bundle.putString("type", ListType);
        demoFragment.setArguments(bundle);
        return demoFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_approve_project_plan;
    }

    /**
     * Binds the filter bar, swipe layout and list, sets the year-month label to the current date
     * from UIUtils.getCurDate(3), wires the adapter's empty view and load-more footer, then
     * fetches page 1.
     */
    @Override
    protected void initView() {
        Bundle mBundle = getArguments();
        mBundle.getString("agrs1");
        ListType = mBundle.getString("type");
        getActivity().getIntent();

        state_ll = viewHelper.getView(R.id.state_ll);
        state_tv = viewHelper.getView(R.id.state_tv);
        state_tv.setTextColor(mContext.getResources().getColor(R.color.black_main_color));
        state_tv.setText(UIUtils.getCurDate(3));
        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        condition_title_tv = viewHelper.getView(R.id.condition_title_tv);
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        condition_title_tv.setText("考核年月:");
        state_ll.setOnClickListener(this);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("请输入项目名称/节点名称...");
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        mAdapter = new PerforListAdapter();
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                LeaderMyProjectPlanFragment.this.onItemClickListener(adapter, view, position);
            }
        });

        // Sent as mode 1, like onRefreshData, so its response replaces the adapter data.
        getData();
    }

    /**
     * Expects every adapter item to be a ProjectEvaluateInfoBean, and sends its plan, stage and
     * plan-stage IDs with the list type and the fixed role "leader" to the detail screen under
     * request code 1001.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {

        Bundle bundle = new Bundle();
        ProjectEvaluateInfoBean bean = (ProjectEvaluateInfoBean) adapter.getData().get(position);
        bundle.putString("checkId", bean.getProjectPlanID());
        bundle.putString("projectStageID", bean.getProjectStageID());
        bundle.putString("projectPlanStageID", bean.getProjectPlanStageID());
        bundle.putString("listType", ListType);
        bundle.putString("type", "leader");
        startActivityForResult(ProjectPlanCheckDetailActivity.class, 1001, bundle);
    }



    /*
     * 第一次初始化数据
     * */
    public void getData() {
        if (!netHelper.checkUrl(getUrl()))
            return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(getActivity(), mRecyclerView);
    }

    /**
     * The year-month picker only writes into state_tv; the list is reloaded with the new month on
     * the next search, refresh or resume.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                getActivity().finish();
                break;
            case R.id.state_ll://考核年月
                UIUtils.showYearMonthSelect(getActivity(), state_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only keyword becomes "", so the request is sent with
                // searchText empty.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
        }
    }

    /**
     * Mode 1 answers a first-page request and mode 2 a load-more request; both share the same
     * error handling.
     */
    @Override
    protected void onResponse(BaseResponse response, int mode) {
        if (mode == 1) {
            if (response.getCode() == 200)
            {
                List list = parseList(response.getData());
                if (list != null && list.size() > 0) {
                    // The next load-more must ask for page 2, since page 1 is now shown.
                    mPage = 2;
                    mAdapter.setNewData(list);
                } else {
                    // An empty list makes the adapter show the empty view set up in initView.
                    mAdapter.setNewData(new ArrayList<>());
                }
            }
            else
            {
                isNotTwohundred(response);
                // Code 103 clears every tracked activity and opens the login screen; any other
                // non-200 code shows the message and closes the host activity.
                if (response.getCode() == 103)
                {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                }
                else
                {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
            }
        } else if (mode == 2) {
            if (response.getCode() == 200)
            {
                List list = parseList(response.getData());
                if (list != null && list.size() > 0) {
                    mAdapter.addData(list);
                    mAdapter.loadMoreComplete();
                    // For example, after a refresh mPage is 2; a successful page-2 load raises it
                    // to 3.
                    mPage++;
                } else {
                    // An empty page ends load-more, so the footer stops asking for more pages.
                    mAdapter.loadMoreEnd();
                }
            }
            else
            {
                isNotTwohundred(response);
                if (response.getCode() == 103)
                {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                    getActivity().finish();
                }
                else
                {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
            }
        }
    }

    /**
     * mPage is reset before the URL check because getUrl builds its page parameter from it.
     * Load-more is turned off so an append cannot overlap the reload; onAfter turns it back on.
     */
    @Override
    public void onRefreshData() {
        mPage = 1;
        if (!netHelper.checkUrl(getUrl()))
            return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Returning null means nothing is sent besides the query string that getUrl builds.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Builds the list address from the saved token, the year-month text, mPage and keyName; with
     * mPage 2 and no keyword it ends in "page=2&searchText=".
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        String checkTime = state_tv.getText().toString();
        StringBuilder sb = new StringBuilder();
        sb.append(HttpManager.getPointsMangerCheckLeaderWaitList).append("?");
        sb.append("token=").append(token).append("&");
        sb.append("yearMonth=").append(checkTime).append("&");
        sb.append("page=").append(mPage).append("&");
        sb.append("searchText=").append(keyName);
        return sb.toString();
    }

    /**
     * Parses the whole response into a ProjectEvaluateListBean and returns its data list, which
     * onResponse checks for null or empty.
     */
    protected List<?> parseList(String json) {
        List<ProjectEvaluateInfoBean> list = GsonTools.changeGsonToBean(json, ProjectEvaluateListBean.class).getData();
        return list;
    }

    protected int getTotalPage(String json) {
        // Integer division: a total of 7 gives 3.
        return GsonTools.changeGsonToBean(json, PerforCheckInfoBean.class).getTotal() / 2;
    }

    @Override
    protected void onError(Call call, Exception e, int mode) {
        super.onError(call, e, mode);
        // Resets the load-more footer after a failed page fetch so that loading more can be tried
        // again.
        if (mode == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Clears any refresh spinner left showing when there is no network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int mode) {
        super.onAfter(mode);
        // Mode 1 stops the spinner and re-enables load-more disabled in onRefreshData; mode 2
        // re-enables the pull-to-refresh that onLoadMoreRequested turned off.
        if (mode == 1) {
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
        } else if (mode == 2) {
            mSwipeRefreshLayout.setEnabled(true);

        }
    }

    @Override
    public void onLoadMoreRequested() {
        // If the URL check fails, the footer is put into its failed state rather than left
        // loading.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // 加载更多期间禁止下拉刷新
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Fills the shared item layout with one evaluation record per row.
     */
    public class PerforListAdapter extends BaseQuickAdapter<ProjectEvaluateInfoBean, AutoBaseViewHolder> {

        public PerforListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ProjectEvaluateInfoBean item) {
            // The nine section containers are passed true and the five right-hand data views
            // false; setGone takes the same arguments for every row.
            helper.setGone(R.id.item_two_ll,true);
            helper.setGone(R.id.item_type_ll,true);
            helper.setGone(R.id.item_top_two_bottom_ll,true);
            helper.setGone(R.id.item_top_bottom_ll,true);
            helper.setGone(R.id.item_top_one_bottom_ll,true);
            helper.setGone(R.id.item_top_fore_bottom_ll,true);
            helper.setGone(R.id.item_top_five_bottom_ll,true);
            helper.setGone(R.id.item_apply_ll,true);
            helper.setGone(R.id.item_center_ll,true);
            helper.setGone(R.id.item_top_title_tv_right_data,false);
            helper.setGone(R.id.item_top_one_title_tv_right_data,false);
            helper.setGone(R.id.item_top_two_title_tv_right_data,false);
            helper.setGone(R.id.item_top_fore_title_tv_right_data,false);
            helper.setGone(R.id.item_top_five_title_tv_right_data,false);
            // Each label is a fixed caption followed by the bean's value. Evaluation state "1" is
            // shown in orange and any other value in green.
            helper.setText(R.id.item_top_title_tv_data,"项目名称："+item.getProjectName())
                    .setText(R.id.publish_tv,"项目类型："+item.getProjectTypeName())
                    .setText(R.id.type_tv,"阶段节点："+item.getProjectStageName())
                    .setText(R.id.item_top_title_tv_right,"被考核人："+item.getEmployeeName())
                    .setText(R.id.item_top_one_title_tv_right,"基础分："+item.getBaseScore())
                    .setText(R.id.item_top_two_title_tv_right,"项目级别："+item.getLevel())
                    .setText(R.id.item_top_fore_title_tv_right,"测算得分："+item.getMeasurementScore())
                    .setText(R.id.item_top_five_title_tv_right,"考核年月："+item.getCheckYearMonth())
                    .setText(R.id.item_apply_title_tv,"人员占比：")
                    .setText(R.id.item_apply_title_tv_data,item.getEmlpRatioDesc())
                    .setText(R.id.item_center_title_tv,"项目评价状态：")
                    .setText(R.id.item_center_title_tv_data,item.getEvaluateStateText())
                    .setTextColor(R.id.item_center_title_tv_data,item.getEvaluateState().equals("1")?mContext.getResources().getColor(R.color.orange_text):mContext.getResources().getColor(R.color.green_text))
                    .setTextColor(R.id.item_bottom_left_tv,mContext.getResources().getColor(R.color.list_center_color))
                    .setText(R.id.item_bottom_left_tv,item.getCompanyName())
            ;
        }
    }


}
