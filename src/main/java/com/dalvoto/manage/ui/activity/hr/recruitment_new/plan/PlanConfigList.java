/*
 * Shows a paged, pull-to-refresh list of recruitment plan configuration applications, filtered by
 * a start date, an end date and a keyword, and opens a detail screen or a new-application screen.
 * Refresh (request id 1) and load-more (request id 2) both build their GET URL in getUrl, which
 * reads the current filter views and mPage, and both send it through netHelper. onResponse parses
 * the body into RecruitPlanBean items and either replaces or appends the adapter data. mPage is
 * the shared page cursor: a refresh resets it to 1 and each non-empty page advances it by one.
 * onAfter turns load-more back on after a refresh and pull-to-refresh back on after a load-more,
 * which keeps the two gestures apart.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new.plan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.VoteBean;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.plan.bean.RecruitPlanBean;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.plan.bean.RecruitPlanListBean;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.plan.detail.PlanConfigApplyDetailActivity;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.plan.edit.PlanConfigApplyAddEdit;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Acts as its own load-more listener and as the click listener for the top bar and the filter bar.
 */
public class PlanConfigList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * One request code serves both the detail screen and the add screen, so onActivityResult
     * cannot tell which one returned; a RESULT_OK from either one refreshes the list.
     */
    private final static int requestCode = 0x03E9;
    private EditText keyName_et;
    private LinearLayout left_bar_ll, right_bar_ll, bottom_bar_ll, check_bottom_ll, check_top_left_ll, check_top_right_ll;
    private TextView right_tv, search_keyname_tv;
    private TextView check_top_left_tv, check_top_right_tv;
    private PopMenuMoreUtil popupMenuWindow;
    /**
     * Both values are re-read from the two date text views on every getUrl call; blank views are
     * sent as empty query values.
     */
    private String starttime = "", endtime = "";//开始/结束日期
    private TextView title_tv;
    /**
     * Holds only the most recently refreshed first page; pages from load-more go into the adapter
     * and are not added here.
     */
    private List<RecruitPlanBean> getSendOrderListBeans;
    //刷新控件
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    //数据为空的提示
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected ImageView button_menu;
    /**
     * Next page to request: a refresh resets it to 1, and after a non-empty first page it is 2
     * when load-more fires.
     */
    protected int mPage = 1;
    /**
     * Set from every successful load-more response through getTotalPage.
     */
    private int totalPage = 0;
    /**
     * Keyword sent as searchText; it changes only when the search button is tapped, so text typed
     * but not searched is not used by a pull-to-refresh.
     */
    private String keyName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    @Override
    protected void initView() {
        // Builds the screen in three parts: the top bar, the date and keyword filter bar, and the
        // paged list.
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("招聘计划配置申请");

          /*顶部条*/
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("发起申请");
        // The right bar starts the new-application screen and the left bar finishes this screen;
        // both are handled in onClick.
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
   /*双栏的隐藏栏*/
        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);

        // The two top cells open UIUtils.showShiftSelect, which writes into the matching text
        // view; getUrl later reads those texts as the start and end of the date range.
        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);

        check_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");
        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("标题/序列号");

        //配置列表
        mAdapter = new TargetListAdapter();
        // The adapter is configured before it is attached to the RecyclerView at the end of this
        // block.
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Registering against mRecyclerView is what lets the adapter call onLoadMoreRequested when
        // the user scrolls near the end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);       // 设置上拉加载更多
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        //自定义加载更多
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more fires only once the list is within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        // 设置下拉刷新
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {onRefreshData();});
        // Installs the initial layout manager; search and a successful refresh later replace it
        // with one that snaps to the top.
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter,view,position);
            }
        });

        // isRefreshEveryTime returns false here, so the first page loads once at creation; an
        // override that returns true skips this initial load.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }
    protected boolean isRefreshEveryTime() {
        return false;
    }
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    protected void onItemClickListener(BaseQuickAdapter adapter,View view,int position){
        Bundle model = new Bundle();
        // The adapter only ever holds RecruitPlanBean items, so the cast of the clicked row's data
        // holds.
        RecruitPlanBean wf_WaitApproval= (RecruitPlanBean)adapter.getData().get(position);
        startApplyDetailActivity(PlanConfigApplyDetailActivity.class,wf_WaitApproval);
    }

    /**
     * 跳转到详情
     * @param className
     * @param wf_WaitApproval
     */
    private void startApplyDetailActivity(Class className,RecruitPlanBean wf_WaitApproval) {
        // Passes the fixed type "4" plus the item's apply state, id and workflow id as string
        // extras; starting for a result with requestCode means a RESULT_OK return refreshes this
        // list.
        Bundle bundle = new Bundle();
        bundle.putString("type","4");
        bundle.putString("ApplyState",wf_WaitApproval.getApplyState());
        bundle.putString("id",wf_WaitApproval.getId());
        bundle.putString("workflowid",wf_WaitApproval.getInsWorkFlowID());

        startActivityForResult(className, requestCode, bundle);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_bottom_search_tv:
                // Blank or whitespace-only input clears the keyword; otherwise the trimmed text is
                // kept, so "  abc " becomes "abc".
                if(!keyName_et.getText().toString().trim().equals("")){
                    keyName=keyName_et.getText().toString().trim();
                }else{
                    keyName="";
                }
                // keyName must be assigned before this call, because onRefreshData builds its URL
                // through getUrl, which reads keyName.
                onRefreshData();
                // Installs a new LinearLayoutManager whose smoothScrollToPosition runs
                // TopLinearSmoothScroller, so scrolling to 0 puts the first item flush with the
                // top edge instead of merely into view.
                PlanConfigList.TopLinearSmoothScroller scroller = new PlanConfigList.TopLinearSmoothScroller(mRecyclerView.getContext());
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                        scroller.setTargetPosition(position);
                        startSmoothScroll(scroller);
                    }
                };
                mRecyclerView.setLayoutManager(layoutManager);//重新设置布局管理器
                mRecyclerView.smoothScrollToPosition(0);
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;

            case R.id.left_bar_ll://返回
                finish();
                break;
            case R.id.right_bar_ll://发起申请
                // Uses the same requestCode as the detail screen, so a RESULT_OK from the add
                // screen also reloads from page 1.
                startActivityForResult(new Intent(this, PlanConfigApplyAddEdit.class), requestCode);
                break;
        }
    }

    /**
     * SNAP_TO_START aligns the target item's top with the top of the list at the end of a smooth
     * scroll.
     */
    public class TopLinearSmoothScroller extends LinearSmoothScroller {
        public TopLinearSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int getVerticalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }
    }

    //其他条件筛选 展示字段 和 向接口传递的字段
    private List<DiaLogBean> getDiaLog() {
        // Builds six key/value options from valueArr indexes 1 to 6, skipping index 0. The first
        // option gets an empty key and each of the others gets its index as text, so the option at
        // i = 3 has key "3".
        List<DiaLogBean> list = new ArrayList<>();
        String[] valueArr = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean procBean = new DiaLogBean();
            if (i == 1) {
                procBean.setKey("");
            } else {
                procBean.setKey("" + i);
            }
            procBean.setValue(valueArr[i]);
            list.add(procBean);
        }
        return list;
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefreshData() {
        // mPage is reset before getUrl runs, so the URL always asks for page 1. If checkUrl
        // rejects the URL, the method returns without showing the spinner.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more stays off while the refresh is in flight; onAfter(1) turns it back on once the
        // request finishes.
        mAdapter.setEnableLoadMore(false);// 收起加载更多
        mSwipeRefreshLayout.setRefreshing(true);// 显示正在刷新

        // Request id 1 routes the reply to the replace branch of onResponse and to the refresh
        // branch of onAfter.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        // The null is handed to getOrPostRequest as its parameter argument; all filters travel in
        // the query string built by getUrl.
        return null;
    }

    protected String getUrl() {
            // The token is read from SPUtils under "token" and defaults to an empty string.
            String tt = SPUtils.getString("token", "");
            endtime = check_top_right_tv.getText().toString();
            starttime = check_top_left_tv.getText().toString().trim();
            // Only keyName is URL-encoded, so a keyword of "ab c" is sent as searchText=ab%20c;
            // the token and the date texts are inserted as they are. mPage is read at call time,
            // so the same method serves both refresh and load-more.
            return HttpManager.getPlanConfigList+ "?token=" + tt
                        + "&startTime=" + starttime  //开始时间
                        + "&page=" + mPage
                        + "&endTime=" + endtime  //结束时间
                        + "&searchText=" + Uri.encode(keyName); //关键字
    }

    protected List<?> parseList(String data){
        // Deserializes the whole data string as a RecruitPlanListBean and returns its item list.
        RecruitPlanListBean recruitPlanListBean=GsonTools.changeGsonToBean(data, RecruitPlanListBean.class);
        return recruitPlanListBean.getData();
    };

    @Override
    protected void onResponse(BaseResponse response, int id) {
        List<?> list;
        switch (id) {
            case 1:// 刷新数据,把原有的数据清空
                if (response.getCode() == 200) {
                    list = parseList(response.getData());
                    // Keeps the unchecked cast of the parsed list for later use; the adapter
                    // receives the same list object.
                    getSendOrderListBeans = (List<RecruitPlanBean>) list;
                    // For a non-empty first page, mPage moves to 2, the adapter data is replaced,
                    // and the list scrolls to the top with the same snap-to-start layout manager
                    // used by search. A null or empty result is replaced with an empty list, so
                    // the empty view shows.
                    if (null != list && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(getSendOrderListBeans);

                        PlanConfigList.TopLinearSmoothScroller scroller = new PlanConfigList.TopLinearSmoothScroller(mRecyclerView.getContext());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                scroller.setTargetPosition(position);
                                startSmoothScroll(scroller);
                            }
                        };
                        mRecyclerView.setLayoutManager(layoutManager);
                        mRecyclerView.smoothScrollToPosition(0);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    // isNotTwohundred handles any non-200 code first; code 103 also closes every
                    // activity through ActivityCollector and opens LoginActivity before this
                    // screen finishes.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {// token超时
                        UIUtils.showToast(response.getDes());//身份过期
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            // Each non-empty page is appended and mPage advances; an empty page calls loadMoreEnd,
            // which stops further load-more requests until a refresh turns load-more back on.
            case 2:// 加载更多数据
                if (response.getCode() == 200) {

                    list = parseList(response.getData());

                    // 设置总页码
                    totalPage = getTotalPage(response.getData());

                    if (null != list && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {// 没有数据的时候
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the load-more as failed before any 103 handling, so the footer leaves
                    // its loading state even when the session has expired.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {// token超时
                        UIUtils.showToast("身份过期，请重新登录");//身份过期
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * Binds one RecruitPlanBean into the shared list item layout; convert runs for every row the
     * adapter displays.
     */
    private class TargetListAdapter extends BaseQuickAdapter<RecruitPlanBean, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, RecruitPlanBean item) {
            // The item layout is shared with other lists, so these calls choose which of its rows
            // appear for a plan item.
            helper.setGone(R.id.item_two_ll,true) ;
            helper.setGone(R.id.item_top_two_bottom_ll,true);
            helper.setGone(R.id.item_top_bottom_ll,true);
            helper.setGone(R.id.item_top_one_bottom_ll,true);
            helper.setGone(R.id.item_apply_ll,true);//显示 申请状态
            helper.setGone(R.id.item_center_ll,true);//序列号

            helper.setGone(R.id.item_top_title_tv_right_data,false);
            helper.setGone(R.id.item_top_one_title_tv_right_data,false);
            helper.setGone(R.id.item_top_two_title_tv_right_data,false);

            // Maps the apply state to a colour and a label for "3", "4", "5", "2", "6" and "0".
            // Any other value keeps the blue colour and an empty label; for example, "4" gives the
            // orange label.
            int stateColor= ContextCompat.getColor(mContext, R.color.blue_main_color);
            String stateText="";
            if(item.getApplyState().equals("3")){
                stateColor=ContextCompat.getColor(mContext, R.color.green_text);
                stateText="通过";
            }else if(item.getApplyState().equals("4")){
                stateColor=ContextCompat.getColor(mContext, R.color.orange_text);
                stateText="退回";
            } else if(item.getApplyState().equals("5")){
                stateColor=ContextCompat.getColor(mContext, R.color.read_ff);
                stateText="拒绝";
            }else if(item.getApplyState().equals("2")){
                stateColor=ContextCompat.getColor(mContext, R.color.yellow_text);
                stateText="审批中";
            }else if(item.getApplyState().equals("6")){
                stateColor=ContextCompat.getColor(mContext, R.color.blue_main_color);
                stateText="已撤销";
            }else if(item.getApplyState().equals("0")){
                stateColor=ContextCompat.getColor(mContext, R.color.blue_main_color);
                stateText="未提交";
            }

            SpannableString spannableString = new SpannableString(stateText);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(stateColor);
            // The colour span covers the whole label; with an empty label it covers zero
            // characters.
            spannableString.setSpan(colorSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // 创建一个SpannableStringBuilder对象来合并两个字符串
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("审批状态：");
            builder.append(spannableString);

            // The plan status label comes straight from getStateText; only its colour depends on
            // the state, orange for "1" and blue otherwise.
            int stateColor2= ContextCompat.getColor(mContext, R.color.blue_main_color);
            String stateText2=item.getStateText();
            if(item.getState().equals("0")){
                stateColor2=ContextCompat.getColor(mContext, R.color.blue_main_color);
            }else if(item.getState().equals("1")){
                stateColor2=ContextCompat.getColor(mContext, R.color.orange_text);
            }
            SpannableString spannableString2 = new SpannableString(stateText2);
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(stateColor2);
            spannableString2.setSpan(colorSpan2, 0, spannableString2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // 创建一个SpannableStringBuilder对象来合并两个字符串
            SpannableStringBuilder builder2 = new SpannableStringBuilder();
            // builder2 puts the plain prefix before the coloured status and is shown in
            // item_top_two_title_tv_right.
            builder2.append("计划状态：");
            builder2.append(spannableString2);

            // Title, planner, department, date, status, serial number, employee name and creation
            // time are written in one chained call on the holder.
            helper.setText(R.id.item_top_title_tv_data,"标题："+item.getPlanTitle())
                    .setText(R.id.publish_tv,"计划配置人："+item.getPlanEmplName())
                    .setText(R.id.item_top_title_tv_right,"计划配置部门："+item.getDepartName())
                    .setText(R.id.item_top_one_title_tv_right,"计划日期："+item.getPlanDate())
                    .setText(R.id.item_top_two_title_tv_right,builder2)
                    .setText(R.id.item_apply_title_tv,"审批状态：")
                    .setText(R.id.item_apply_title_tv_data,spannableString)
                    .setText(R.id.item_center_title_tv,"序列号: ")
                    .setText(R.id.item_center_title_tv_data,item.getSerialNum())
                    .setText(R.id.item_bottom_left_tv, item.getEmployeeName()+"  ")
                    .setTextColor(R.id.item_bottom_left_tv,getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime())//创建时间
                    .setTextColor(R.id.item_bottom_right_tv,getResources().getColor(R.color.list_bottom));
        }

    }

    protected int getTotalPage(String data) {
        // Parses the same response data again as VoteBean and returns its total divided by 2 with
        // integer division; for example, a total of 7 gives 3.
        VoteBean voteBean = GsonTools.changeGsonToBean(data, VoteBean.class);
        return voteBean.getTotal() / 2;
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // After a failed load-more, loadMoreComplete resets the footer so a later scroll can
        // request the same page again; mPage does not change on failure.
        super.onError(call, e, id);
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * 无网络
     */
    @Override
    public void noNetWork() {
        super.noNetWork();
        // Only the refresh spinner is stopped here; the load-more footer is left as it is.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 请求完成后的处理
     *
     * @param id
     */
    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Id 1 hides the spinner and turns load-more back on, and id 2 turns pull-to-refresh back
        // on. Each branch undoes what its request method switched off.
        switch (id) {
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true); // 启用加载更多
                break;
            case 2:
                mSwipeRefreshLayout.setEnabled(true); // 恢复下拉刷新
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on the class constant because a local parameter of the same name shadows it
        // inside this method.
        if (PlanConfigList.requestCode == requestCode) {
            if (Activity.RESULT_OK == resultCode) {//需不需要刷新数据
                onRefreshData();
            }
        }
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // getUrl uses the current mPage, which the last non-empty response has already advanced,
        // so after the first page this asks for page 2. If checkUrl rejects the URL, the load is
        // marked as failed at once.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }

        // Pull-to-refresh stays off until onAfter(2) runs, so a refresh cannot reset mPage while a
        // page request is pending.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }
}
