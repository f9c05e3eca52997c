/*
 * Shows a leader's paged list of project-plan evaluation records, filtered by a year-month picker
 * and a keyword search box. Every list request goes through getUrl, which builds the query from
 * the saved token, the year-month text, the mPage counter and keyName. Request id 1 loads the
 * first page and replaces the adapter data. Request id 2 appends the next page. onResponse and
 * onAfter use that id to decide whether to replace or append and which refresh or load-more
 * control to re-enable. Tapping a row opens the evaluation detail screen, and onResume reloads the
 * list from page one.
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

public class LeaderMyCacseProjectPlanFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener,View.OnClickListener {
    private int totalPage;
    private String typeName = "";//列表类型
    private String ListType = "";//列表类型
    private String starttime = "";//开始时间
    private String endtime = "";//结束时间

    /**
     * 懒加载
     */
    private boolean isPrepared;

    /**
     * 是否加载过一次
     */
    private boolean mHasLoadedOnce;

    /**
     * 加载
     */
    @Override
    public void lazyLoad() {
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }

        mHasLoadedOnce = true;
    }


    @Override
    public void onResume() {
        super.onResume();
        onRefreshData();
    }

    /**
     * The list type is stored under "type" and read back into ListType by initView. The same value
     * is later forwarded to the detail screen, so callers should create the fragment through this
     * method rather than the bare constructor.
     */
    public static LeaderMyCacseProjectPlanFragment newInstance(String param1,String ListType) {
        LeaderMyCacseProjectPlanFragment fragment = new LeaderMyCacseProjectPlanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("agrs1", param1);
        bundle.putString("type", ListType);
        fragment.setArguments(bundle);
        return fragment;
    }

    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter  mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * 空数据图
     */
    protected View emptyView;
    protected ImageView ivEmpty; //空数据图标
    protected TextView tvEmpty; //空数据文字


    @Override
    protected void initView() {
        // getArguments is only filled when the fragment was created by newInstance; without that
        // the getString calls below have no Bundle to read from.
        Bundle bundle = getArguments();//从activity传过来的Bundle
        String param1 = bundle.getString("agrs1");
        ListType = bundle.getString("type");

        Intent intent = getActivity().getIntent();

        state_ll = (LinearLayout) viewHelper.getView(R.id.state_ll);
        state_tv = (TextView) viewHelper.getView(R.id.state_tv);
        state_tv.setTextColor(mContext.getResources().getColor(R.color.black_main_color));
        // state_tv acts as the year-month filter: its text goes straight into the yearMonth query
        // parameter in getUrl, and the picker opened from state_ll writes the chosen month back
        // into it.
        state_tv.setText(UIUtils.getCurDate(3));

        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        condition_title_tv = (TextView) viewHelper.getView(R.id.condition_title_tv);
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        condition_title_tv.setText("考核年月:");

        state_ll.setOnClickListener(this);
        search_keyname_tv.setOnClickListener(this);

        keyName_et.setHint("请输入项目名称/节点名称...");

        mRecyclerView = (RecyclerView) viewHelper.getView( R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout)viewHelper.getView( R.id.performance_mSwipeRefreshLayout);

        //下拉刷新颜色设置
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull-down gesture runs onRefreshData, which resets mPage to 1 before requesting.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        mAdapter = new PerforListAdapter();
        mAdapter.openLoadAnimation();

        // Load-more runs against mRecyclerView and ends in onLoadMoreRequested, which sends
        // request id 2 for the page mPage currently points at.
        mAdapter.setOnLoadMoreListener(this,mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView)UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty =  (ImageView)UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        //setAutoLoadMoreSize()方法是用来设置可以展示多少个条目时自动加载下一页
        //例如：你一页条目为10，然后你调用setAutoLoadMoreSize(1)，则剩下一条可见条目时，自动加载下一页
        mAdapter.setAutoLoadMoreSize(1);
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        //用来处理点击事件。
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {


            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter,view,position);
            }
        });

        // This first load uses request id 1 without resetting mPage, which still holds its
        // starting value of 1 at this point.
        getData();
    }

    private RecyclerView.OnItemTouchListener Linesr;

    /**
     * The clicked row's bean supplies the plan, stage and plan-stage IDs. The plan ID is sent
     * under the key "checkId", and the fixed value "leader" under "type", so the detail screen
     * knows which role opened it. Request code 1001 marks the result.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        ProjectEvaluateInfoBean contentBean = (ProjectEvaluateInfoBean) adapter.getData().get(position);
        bundle.putString("checkId", contentBean.getProjectPlanID());
        bundle.putString("projectStageID", contentBean.getProjectStageID());
        bundle.putString("projectPlanStageID", contentBean.getProjectPlanStageID());
        bundle.putString("listType",ListType);
        bundle.putString("type", "leader");

        startActivityForResult(ProjectPlanCheckDetailActivity.class, 1001, bundle);
    }

    /**
     * checkUrl gates the request, and getUrl is built twice, so any change to the URL inputs
     * between the two calls would change what is sent.
     */
    public void getData() {
        if(!netHelper.checkUrl(getUrl())){
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected void setRecyclerViewManager(){
        UIUtils.setRecyclerViewManager(getActivity(), mRecyclerView);
    }
    private LinearLayout state_ll;
    private TextView state_tv;
    private EditText keyName_et;
    private TextView condition_title_tv;
    private TextView search_keyname_tv;
    @Override
    public void onClick(View v) {
        // Only state_ll and the search text view have this fragment as their click listener in
        // initView.
        switch (v.getId()){
            case R.id.left_bar_ll:
                getActivity().finish();
                break;
            case R.id.state_ll:
                UIUtils.showYearMonthSelect(getActivity(), state_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // Trimming means a box holding only spaces clears the search. For example, "  abc
                // " searches for "abc", while "   " gives an empty keyName, which removes the
                // keyword filter.
                if(!keyName_et.getText().toString().trim().equals("")){
                    keyName = keyName_et.getText().toString().trim();
                }else {
                    keyName = "";
                }
                onRefreshData();
                break;
        }
    }

    //当前页码
    protected int mPage = 1;


    /**
     * The id says which request answered: 1 is a first-page load or refresh, 2 is a load-more.
     * Non-200 codes close the host activity in both cases.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<ProjectEvaluateInfoBean> updateListBeen = (List<ProjectEvaluateInfoBean>) parseList(response.getData());
                    // An empty or missing first page shows the empty view. mPage stays at 1, so a
                    // later load-more would ask for page 1 again.
                    if (updateListBeen == null || updateListBeen.size() <= 0) {
                        mAdapter.setNewData(new ArrayList<>());
                    } else {
                        // After page 1 arrives, the next page to ask for is 2. For example,
                        // refresh sends page=1, then load-more sends page=2, and a non-empty page
                        // 2 moves mPage to 3.
                        mPage = 2;
                        mAdapter.setNewData(updateListBeen);
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 leads back to login: every tracked activity is destroyed before
                    // LoginActivity starts, so the user cannot navigate back into the list.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        //清除所有Activity
                        ActivityCollector. onDestroyAll();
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
                    List<ProjectEvaluateInfoBean> updateListBeen = (List<ProjectEvaluateInfoBean>) parseList(response.getData());
                    // An empty next page marks the end of the list, and mPage is not advanced. A
                    // non-empty page is appended and then counted.
                    if (updateListBeen == null || updateListBeen.size() <= 0) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.addData(updateListBeen);
                        mAdapter.loadMoreComplete();
                        mPage +=1;
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        //退出当前所有activity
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
    protected int getLayoutId() {
        return R.layout.fragment_approve_project_plan;
    }

    /**
     * Binds each ProjectEvaluateInfoBean onto a shared multi-section item layout, choosing which
     * sections show and filling them with labelled values.
     */
    public class PerforListAdapter extends BaseQuickAdapter<ProjectEvaluateInfoBean, AutoBaseViewHolder> {

        public PerforListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ProjectEvaluateInfoBean item) {
            // With the library's setGone, true makes a view visible and false makes it gone. These
            // calls open the sections this list uses and hide the separate right-hand value views,
            // because each right-hand label below already carries its own value.
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_type_ll, true);
            helper.setGone(R.id.item_top_two_bottom_ll, true);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_top_one_bottom_ll, true);
            helper.setGone(R.id.item_top_fore_bottom_ll, true);
            helper.setGone(R.id.item_top_five_bottom_ll, true);
            helper.setGone(R.id.item_apply_ll, true);
            helper.setGone(R.id.item_center_ll, true);

            helper.setGone(R.id.item_top_title_tv_right_data,false);
            helper.setGone(R.id.item_top_one_title_tv_right_data,false);
            helper.setGone(R.id.item_top_two_title_tv_right_data,false);
            helper.setGone(R.id.item_top_fore_title_tv_right_data,false);
            helper.setGone(R.id.item_top_five_title_tv_right_data,false);

            // The evaluation-state text is orange when getEvaluateState is "1" and green for any
            // other value.
            helper.setText(R.id.item_top_title_tv_data,"项目名称：" + item.getProjectName())
                    .setText(R.id.publish_tv,"项目类型："+item.getProjectTypeName())
                    .setText(R.id.type_tv,"阶段节点："+item.getProjectStageName())
                    .setText(R.id.item_top_title_tv_right,"被考核人：" + item.getEmployeeName())
                    .setText(R.id.item_top_one_title_tv_right,"基础分：" + item.getBaseScore())
                    .setText(R.id.item_top_two_title_tv_right,"项目级别：" + item.getLevel())
                    .setText(R.id.item_top_fore_title_tv_right,"测算得分：" + item.getMeasurementScore())
                    .setText(R.id.item_top_five_title_tv_right,"考核年月：" + item.getCheckYearMonth())
                    .setText(R.id.item_apply_title_tv,"人员占比：")
                    .setText(R.id.item_apply_title_tv_data,item.getEmlpRatioDesc())
                    .setText(R.id.item_center_title_tv,"项目评价状态：")
                    .setText(R.id.item_center_title_tv_data,item.getEvaluateStateText())
                    .setTextColor(R.id.item_center_title_tv_data,item.getEvaluateState().equals("1")?mContext.getResources().getColor(R.color.orange_text):mContext.getResources().getColor(R.color.green_text))
                    .setTextColor(R.id.item_bottom_left_tv,mContext.getResources().getColor(R.color.list_center_color))
                    .setText(R.id.item_bottom_left_tv,item.getCompanyName());


        }
    }

    /**
     * keyName changes only when the search button is pressed, so text typed but not submitted is
     * not sent by refresh or load-more.
     */
    private String keyName="";

    /**
     * Load-more is switched off while the refresh is in flight, so a page-2 request cannot mix
     * with the page-1 reload. onAfter(1) switches it back on.
     */
    @Override
    public void onRefreshData() {
        mPage = 1;
        if(!netHelper.checkUrl(getUrl())){
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * 请求参数，默认为空
     * @return
     */
    protected String getParameter() {
        // All filters travel in the query string built by getUrl; no separate parameter text is
        // supplied.
        return null;
    }

    /**
     * 列表请求地址
     * @return
     */
    protected String getUrl() {
        // This reads state_tv, so it depends on initView having assigned that view first. An empty
        // keyName still sends an empty searchText parameter.
        String token = SPUtils.getString("token", "");
        String yearMonth = state_tv.getText().toString();
        return HttpManager.getPointsMangerCheckLeaderAlreadyList +"?token="+token+"&yearMonth="+yearMonth+"&page="+ mPage +"&searchText="+keyName;
    }

    //解析
    protected List<?> parseList(String data) {
        // The response data is parsed as a ProjectEvaluateListBean, and its data list is returned
        // for onResponse to cast to ProjectEvaluateInfoBean items.
        ProjectEvaluateListBean projectListBean = GsonTools.changeGsonToBean(data,ProjectEvaluateListBean.class);
        ProjectEvaluateListBean noticcBossBean = projectListBean;
        List<ProjectEvaluateInfoBean> updateListBeen = noticcBossBean.getData();
        return updateListBeen;
    }

    /**
     * A failed load-more resets the footer, so scrolling to the end can try again. mPage is
     * unchanged, so the retry asks for the same page.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        if (id == 2)
        {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * Stops the pull-to-refresh spinner when no network is available, since onRefreshData turned
     * it on before sending.
     */
    @Override
    public void noNetWork() {
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Runs after either request finishes. For id 1 it ends the spinner and re-enables load-more;
     * for id 2 it re-enables the pull-to-refresh that onLoadMoreRequested turned off.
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
     * When the URL check fails, loadMoreFail shows the retry footer instead of leaving the loading
     * footer spinning.
     */
    @Override
    public void onLoadMoreRequested() {
        if(!netHelper.checkUrl(getUrl())){
            //网络错误，显示尝试加载按钮
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is blocked during load-more, because a refresh would reset mPage and
        // replace the data while the page-2 response is still due to be appended.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    //获取总页数
    protected int getTotalPage(String data) {
        PerforCheckInfoBean approveProjectBean = GsonTools.changeGsonToBean(data, PerforCheckInfoBean.class);
        int totalPage = approveProjectBean.getTotal() == 0 ? 0 : approveProjectBean.getTotal() / 2;
        return totalPage;
    }
}
