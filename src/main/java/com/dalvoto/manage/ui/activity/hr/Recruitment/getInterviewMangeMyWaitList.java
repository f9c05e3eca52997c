/*
 * Shows a paged list of interviews waiting for the current user, with pull-to-refresh, load-more
 * and filters for keyword, start time and end time. onRefreshData sends request id 1 for page 1,
 * and onLoadMoreRequested sends id 2 for the next page. Both build their URL through getUrl from
 * the current filter fields. The shared mPage counter and the id decide how onResponse, onError
 * and onAfter handle the result: replace the list or append to it. Tapping a row opens the detail
 * screen, and a successful return from it reloads the list; an EventBus subscription can write a
 * department choice into the status field.
 */
package com.dalvoto.manage.ui.activity.hr.Recruitment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.Recruitment.InterView;
import com.dalvoto.manage.model.bean.hr.Recruitment.InterViewBaen;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 待我面试列表页面
 */
public class getInterviewMangeMyWaitList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected View emptyView;
    protected ImageView ivEmpty;//无数据时的图标
    protected TextView tvEmpty;//无数据时的文字
    //状态view
    private LinearLayout bg_bar_ll;//背景
    //左边ll
    private LinearLayout left_bar_ll;
    //右边ll
    private LinearLayout right_bar_ll;
    private TextView bar_right_tv;
    /**
     * Next page to request: reset to 1 by every refresh and advanced only after a non-empty page
     * arrives, so after a refresh that returns rows a load-more asks for page 2.
     */
    protected int mPage = 1;
    //三个点击按钮
    private LinearLayout check_top_left_ll, check_top_center_ll, check_top_right_ll;
    private TextView check_top_left_tv, check_top_center_tv, check_top_right_tv;
    //底部搜索
    private LinearLayout check_bottom_ll;
    private EditText keyName_et;
    private TextView search_keyname_tv;
    /**
     * Overwritten from the start- and end-time text views on every getUrl call, so they always
     * match what is on screen.
     */
    private String starttime = "";
    private String endtime = "";
    /**
     * Read once when the activity is created; a token saved later is not picked up until the
     * activity is recreated.
     */
    private String token = SPUtils.getString("token", "");
    //搜索
    private TextView search_tv;
    //状态
    private String state = "";
    /**
     * Filled in getUrl from the status text view's hint once that hint no longer holds the
     * placeholder, which happens after getEventBus writes an id into it.
     */
    private String Invitestate = "";
    /**
     * Changes only when the search button is tapped, so text typed without tapping search has no
     * effect on refreshes or paging.
     */
    private String keyName = "";
    private int totalPage;

    //获取布局
    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

    @Override
    protected void initView() {
        SPUtils.saveString("humanBean", "0");
        //注册全局广播
        EventBus.getDefault().register(this);
        TextView titleCommonTitleTvTv = viewHelper.getView(R.id.title_tv);
        titleCommonTitleTvTv.setText("待我面试列表");
        //设置左侧返回按钮
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        //标题栏底部背景状态
        bg_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        bar_right_tv = viewHelper.getView(R.id.bar_right_tv);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("");
        bar_right_tv.setOnClickListener(this);
        //获取三个点击按钮的id
        //开始时间
        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        //邀请状态
        check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        // The status picker keeps its click listener but is hidden, so users cannot open the
        // status dialog from this screen.
        check_top_right_ll.setVisibility(View.GONE);
        //结束时间
        check_top_center_ll = viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);
        //底部
        check_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        //获取三个点击按钮的文本框id
        //开始时间
        check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);
        //结束时间
        check_top_center_tv = viewHelper.getView(R.id.common_double_top_center_tv);
        //邀请状态
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("邀请状态");
        check_top_center_tv.setHint("结束时间");
        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        keyName_et.setHint("请输入应聘者姓名/应聘部门/应聘岗位...");
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        mAdapter = new EmployeeListAdapter(this);
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Paging is driven by this listener, which calls onLoadMoreRequested when the list nears
        // its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        //空视图=======================================================================
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        // The adapter shows this view instead of rows whenever its data list is empty, for example
        // after a refresh returns no items.
        mAdapter.setEmptyView(emptyView);
        //加载更多
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Asks the adapter to start loading more when the list is one item from its end, rather
        // than waiting for the last row.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        //设置下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        //Recycle
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        //条目点击
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns true, so the first load comes from onResume instead of here,
        // and it is not requested twice.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    //条目点击事件
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        // The cast holds because the adapter only ever receives InterView lists from parseList.
        InterView item = (InterView) adapter.getData().get(position);
        Bundle mBundle = new Bundle();
        mBundle.putString("ID", item.getID());
        // Request code 1001 must match the check in onActivityResult, or the list is not reloaded
        // after the detail screen returns.
        startActivityForResult(getInterviewMangeMyWaitDetial.class, 1001, mBundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the detail screen triggers this reload; onResume also
        // refreshes afterwards.
        if (1001 == requestCode && resultCode == RESULT_OK) {
            onRefreshData();
        }

    }


    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    //点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回上一页
            case R.id.left_bar_ll:
                //关闭当前页
                finish();
                break;
            //搜索
            case R.id.common_double_bottom_search_tv:
                //获取名字
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // The search restarts from page 1 so new results replace the old list instead of
                // being appended to it.
                onRefreshData();
                break;
            //开始时间
            case R.id.common_double_top_left_ll:
                // The pickers write the chosen time into the text views, and getUrl reads it from
                // there on the next request.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            //结束时间
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, check_top_center_tv);
                break;
            //选择邀请状态
            case R.id.common_double_top_right_ll:
                // The dialog offers the three entries from getDiaLog, whose keys 0, 1 and 2 match
                // the states the adapter recognises.
                UIUtils.showSelectDialog(this, getDiaLog(), check_top_right_tv, "1");
                break;
            //查询按钮
            case R.id.main_search_tv:
                //查询事件
                searchList();
                break;
            case R.id.empl_list_dept_ll:
                Bundle bDepart = new Bundle();
                bDepart.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bDepart);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the status choices fresh on each call: key 0 unprocessed, 1 accepted, 2 refused.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> diaLogBeanList = new ArrayList<>();
        DiaLogBean diaLogBean = new DiaLogBean();
        diaLogBean.setKey("0");
        diaLogBean.setValue("未处理");
        diaLogBeanList.add(diaLogBean);

        DiaLogBean diaLogBean1 = new DiaLogBean();
        diaLogBean1.setKey("1");
        diaLogBean1.setValue("已接受");
        diaLogBeanList.add(diaLogBean1);

        DiaLogBean diaLogBean2 = new DiaLogBean();
        diaLogBean2.setKey("2");
        diaLogBean2.setValue("已拒绝");
        diaLogBeanList.add(diaLogBean2);
        return diaLogBeanList;
    }

    /**
     * 搜索列表请求
     */
    private void searchList() {
        onRefreshData();
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The id tells which request answered: 1 is a refresh from page 1, 2 is a load-more page.
        switch (id) {
            case 1://刷新
                if (response.getCode() == 200) {
                    List<InterView> list = (List<InterView>) parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        // The counter advances only after rows arrive; with a refresh returning 10
                        // rows, mPage goes from 1 to 2.
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        // Clearing with an empty list makes the adapter show emptyView instead of
                        // stale rows.
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 means the session expired: every open activity is closed and the
                    // login screen is opened.
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {//加载更多
                    List<InterView> list = (List<InterView>) parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        // Tells the adapter this page finished, so it can ask for the next one
                        // when the user scrolls to the end again.
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page ends paging: the adapter shows its end state and stops
                        // calling onLoadMoreRequested.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the page failed so the user can retry it; mPage was not advanced, so
                    // the retry asks for the same page.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only load-more failures need extra handling here; the refresh spinner is stopped in
        // onAfter.
        switch (id) {
            case 2:
                mAdapter.loadMoreFail();
                break;
            default:
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Without this the refresh spinner would keep turning when no request could be sent.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Each request disables the other gesture while it runs. A refresh turns off load-more and
        // a load-more turns off pull-to-refresh, and this method turns them back on.
        switch (id) {
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
            default:
                break;
        }

    }


    /**
     * 通过EventBus订阅消息选择部门
     * */
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only events with type "1" are handled: the department name becomes the status field's
        // text and its id the hint, which getUrl later reads.
        if (deptEvb.getType().equals("1")) {
            check_top_right_tv.setText(deptEvb.getDeptName());
            check_top_right_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }

    //刷新数据事件
    @Override
    public void onRefreshData() {
        // Paging restarts at 1 before the URL is built, because getUrl embeds mPage.
        mPage = 1;
        // If the URL fails the check, nothing is sent and the spinner and load-more state are left
        // unchanged.
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Reads the filters at call time, so a time picked after the last search still applies to
        // the next refresh or page.
        starttime = check_top_left_tv.getText().toString();
        endtime = check_top_center_tv.getText().toString();
        // The status is taken from the hint, not the text, only after a selection has replaced the
        // placeholder hint.
        if (!check_top_right_tv.getText().equals("") && !check_top_right_tv.getHint().equals("邀请状态")) {
            Invitestate = check_top_right_tv.getHint().toString();
        }
        // Values are joined into the query as they are, in this order: token, page, keyword, start
        // time, end time, state; for page 2 with no filters it ends in
        // page=2&title=&startTime=&endTime=&State=.
        return HttpManager.getInterviewMangeMyWaitList + "?" +
                "token=" + token +
                "&page=" + mPage +
                "&title=" + keyName +
                "&startTime=" + starttime +
                "&endTime=" + endtime +
                "&State=";
    }

    @Override
    public void onLoadMoreRequested() {
        // A URL that fails the check marks the load failed, so the adapter shows its retry state
        // instead of hanging.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays disabled until onAfter handles id 2, so a refresh cannot reset
        // mPage while a page is loading.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }


    /**
     * 解析列表数据
     */
    protected List<?> parseList(String data) {
        // The response data string is parsed with Gson into InterViewBaen, and its list is
        // returned as-is.
        InterViewBaen getInterped = GsonTools.changeGsonToBean(data, InterViewBaen.class);
        List<InterView> interViewList = getInterped.getList();
        return interViewList;
    }

    /**
     * 获取一共几页
     */
    protected int getTotalPage(String data) {
        InterViewBaen getInterped = GsonTools.changeGsonToBean(data, InterViewBaen.class);
        // Integer division by 2 drops any remainder, so a total of 5 gives 2 and a total of 1
        // gives 0.
        int totelPage = getInterped.getTotal() / 2;
        return totelPage;
    }

    /**
     * every time is need to   refresh data
     */
    protected boolean isRefreshEveryTime() {
        // Returning true makes onResume reload the list every time the screen comes back to the
        // foreground.
        return true;
    }

    protected String getParameter() {
        return null;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and after returning from any screen, so the list always starts
        // again from page 1.
        if (isRefreshEveryTime())
            onRefreshData();
    }

    //注销全局广播
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in initView so the bus holds no reference to the finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 面试适配器
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<InterView, AutoBaseViewHolder> {
        /**
         * Kept for resolving colour resources in convert.
         */
        private Context mContext;

        public EmployeeListAdapter(Context context) {
            super(R.layout.item_comment_list);
            this.mContext = context;
        }

        @Override
        protected void convert(final AutoBaseViewHolder helper, InterView item) {
            // Hides the left image block and fills fixed labels with the candidate's name,
            // position and department.
            helper.setGone(R.id.item_left_img_ll, false);
            helper.setText(R.id.item_top_title_tv, "应聘者: ");
            helper.setText(R.id.item_center_title_tv, "应聘岗位: ");
            helper.setText(R.id.item_bottom_left_tv, "应聘部门: ");
            helper.setText(R.id.item_top_title_tv_data, item.getFullName());
            helper.setText(R.id.item_center_title_tv_data, item.getPositionName());
            helper.setText(R.id.item_bottom_right_tv, item.getDepartName());

            helper.setTextColor(R.id.item_bottom_left_tv, mContext.getResources().getColor(R.color.black_main_color));
            helper.setTextColor(R.id.item_bottom_right_tv, mContext.getResources().getColor(R.color.black_main_color));
            // Invite state 0 shows "unprocessed" in blue, 1 "accepted" in orange and 2 "refused"
            // in red. Any other value is labelled "unprocessed" but, failing both checks, is
            // coloured red; "3", for example, shows red "unprocessed".
            helper.setGone(R.id.one_ll, true)
                    .setText(R.id.item_one_bottom_left_tv, "通知状态:")
                    .setText(R.id.item_one_bottom_right_tv, item.getInviteState().equals("0") ? "未处理" : item.getInviteState().equals("1") ? "已接受" : item.getInviteState().equals("2") ? "已拒绝" : "未处理")
                    .setTextColor(R.id.item_one_bottom_right_tv, item.getInviteState().equals("0") ? getResources().getColor(R.color.list_cell_keyword_blue_color) : item.getInviteState().equals("1") ? getResources().getColor(R.color.list_cell_keyword_orange_color) : getResources().getColor(R.color.list_cell_keyword_red_color))
                    .setGone(R.id.two_ll, true).setText(R.id.item_two_bottom_left_tv, "通知时间:" + item.getNoticeTime());
        }
    }
}
