/*
 * Shows a paged, pull-to-refresh list of interview notices that can be filtered by keyword, start
 * time, end time and notice state. Filters are picked from the views built in initView, and getUrl
 * reads those views to build each request. onRefreshData loads the first page and
 * onLoadMoreRequested appends later pages, while onResponse and onAfter finish the request by its
 * id (1 refresh, 2 load more). Load more is switched off during a refresh and swipe is switched
 * off during a load more, so the two never run at once. A DeptEvb event fills in the chosen state,
 * which the next request then uses.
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
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 面试通知列表
 */
public class getInterviewMangeNoticeList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * Next page to request: onRefreshData sets it to 1 and each successful, non-empty response
     * adds one. For example, a refresh fetches page 1 and leaves it at 2, so the next load more
     * asks for page 2.
     */
    protected int mPage = 1;
    protected TextView dept_tv;
    protected View emptyView;
    protected TextView search_tv, tvEmpty;
    protected TextView state_tv;
    protected ImageView ivEmpty;
    private LinearLayout left_bar_ll, right_bar_ll;
    private LinearLayout state_ll, dept_ll;
    private LinearLayout check_top_left_ll, check_top_right_ll, check_top_center_ll, check_bottom_ll;
    private TextView bar_right_tv, check_top_left_tv, check_top_right_tv, check_top_center_tv;
    private EditText key_et, keyName_et;
    private TextView search_keyname_tv;
    /**
     * The filters start empty, so the first request sends every filter parameter with no value.
     * Invitestate keeps its last value until the state view's hint changes again.
     */
    private String starttime = "", endtime = "", state = "", Invitestate = "", keyName = "";
    private LinearLayout bg_bar_ll;
    /**
     * Read once when the activity is created, so every request from this instance sends the same
     * token.
     */
    private String token = SPUtils.getString("token", "");
    protected BaseQuickAdapter mAdapter;
    private int totalPage;

    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

    @Override
    protected void initView() {
        SPUtils.saveString("humanBean", "0");
        // Registered here and unregistered in onDestroy, so getEventBus only receives events while
        // the activity is alive.
        EventBus.getDefault().register(this);
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("面试通知列表");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        bg_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        bar_right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("");
        bar_right_tv.setOnClickListener(this);
        //双一级列表
        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_top_center_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);
        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_center_tv = (TextView) viewHelper.getView(R.id.common_double_top_center_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("通知状态");
        check_top_center_tv.setHint("结束时间");
        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        keyName_et.setHint("请输入应聘者姓名/应聘部门/应聘岗位...");
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        // The adapter has to exist before the load-more listener, empty view and load-more view
        // below are attached to it.
        mAdapter = new EmployeeListAdapter(this);
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated with the refresh layout as parent only so its layout params resolve; the
        // adapter shows it whenever the data list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        //下拉刷新
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            onRefreshData();
        });
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns true, so the first load comes from onResume instead of here,
        // and the list is not fetched twice on start.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Item点击事件
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The position indexes the adapter's current data, so the click opens the detail screen
        // for that InterView's ID, with type "1".
        bundle.putString("ID", ((InterView) adapter.getData().get(position)).getID());
        bundle.putString("type", "1");
        startActivity(getInterviewMangeDetial.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.main_search_tv:
                searchList();
                break;
            case R.id.empl_list_dept_ll:
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.common_double_top_center_ll:
                // The center and left boxes both open a shift picker that writes into their text
                // views; getUrl later reads that text as endTime and startTime.
                UIUtils.showShiftSelect(getInterviewMangeNoticeList.this, check_top_center_tv);
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(getInterviewMangeNoticeList.this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                // The state box opens a selection dialog over getDiaLog's three choices, tagged
                // "1", which is the same type that getEventBus checks for.
                UIUtils.showSelectDialog(getInterviewMangeNoticeList.this, getDiaLog(), check_top_right_tv, "1");
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only entry clears the keyword, so pressing search with an
                // empty box drops the keyword filter and reloads from page 1.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            default:
                break;
        }
    }

    /**
     * Keys "0", "1" and "2" match the codes that the adapter's convert turns back into the same
     * three labels.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> temlist = new ArrayList<DiaLogBean>();
        DiaLogBean levelbean1 = new DiaLogBean();
        levelbean1.setKey("0");
        levelbean1.setValue("未处理");
        temlist.add(levelbean1);
        DiaLogBean levelbean2 = new DiaLogBean();
        levelbean2.setKey("1");
        levelbean2.setValue("已接受");
        temlist.add(levelbean2);
        DiaLogBean levelbean3 = new DiaLogBean();
        levelbean3.setKey("2");
        levelbean3.setValue("已拒绝");
        temlist.add(levelbean3);
        return temlist;
    }

    public class EmployeeListAdapter extends BaseQuickAdapter<InterView, AutoBaseViewHolder> {
        private Context mContext;

        public EmployeeListAdapter(Context mContext) {
            super(R.layout.item_comment_list);
            this.mContext = mContext;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, InterView item) {
            helper.setGone(R.id.item_left_img_ll, false);
            helper.setText(R.id.item_top_title_tv, "应聘者: ".toString())
                    .setText(R.id.item_center_title_tv, "应聘岗位: ".toString())
                    .setText(R.id.item_bottom_left_tv, "应聘部门: ".toString())
                    .setTextColor(R.id.item_bottom_left_tv, mContext.getResources().getColor(R.color.black_main_color))
                    .setText(R.id.item_top_title_tv_data, item.getFullName())
                    .setText(R.id.item_center_title_tv_data, item.getPositionName())
                    .setText(R.id.item_bottom_right_tv, item.getDepartName())
                    .setTextColor(R.id.item_bottom_right_tv, mContext.getResources().getColor(R.color.black_main_color))
                    .setGone(R.id.one_ll, true)
                    .setText(R.id.item_one_bottom_left_tv, "通知状态:".toString())
                    .setText(R.id.item_one_bottom_right_tv, (item.getInviteState().equals("0") ? "未处理" :
                            (item.getInviteState().equals("1") ? "已接受" :
                                    (item.getInviteState().equals("2") ? "已拒绝" : ""))))

                    .setTextColor(R.id.item_one_bottom_right_tv,
                            item.getInviteState().equals("0") ? getResources().getColor(R.color.list_cell_keyword_blue_color) :
                                    (item.getInviteState().equals("1") ? getResources().getColor(R.color.list_cell_keyword_orange_color) :
                                            getResources().getColor(R.color.list_cell_keyword_red_color)))
                    .setGone(R.id.two_ll, true)
                    .setText(R.id.item_two_bottom_left_tv, "邀请时间:" + item.getInterviewTime());

        }
    }

    //------------------------------------------------------------------------------------网络请求
    private void searchList() {
        onRefreshData();
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1://下拉刷新
                if (response.getCode() == 200) {
                    // On success the fresh page replaces the whole list. An empty result installs
                    // an empty list so the empty view shows, and mPage stays at 1.
                    List<?> temData = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (temData != null && temData.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(temData);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every tracked activity and sends the user to the login
                    // screen, after isNotTwohundred has already handled the non-200 response.
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2://加载更多
                if (response.getCode() == 200) {
                    List<?> temData = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    // Rows are appended and the page counter advances only when rows came back. An
                    // empty page calls loadMoreEnd, which stops further load-more requests until a
                    // refresh turns loading back on.
                    if (temData != null && temData.size() > 0) {
                        mAdapter.addData(temData);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // The load-more footer is marked failed before the 103 check, so even the
                    // expired-login path leaves the footer out of its loading state.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this,LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only load-more failures reset the footer here; for refresh failures, onAfter stops the
        // spinner.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner, since a refresh that never reaches the network would otherwise leave
        // it showing.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Id 1 undoes the refresh setup by stopping the spinner and turning load more back on. Id
        // 2 turns pull-to-refresh back on after onLoadMoreRequested disabled it.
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

    @Override
    public void onRefreshData() {
        // The page is reset before getUrl runs, so the checked URL and the sent URL both ask for
        // page 1.
        mPage = 1;
        // If the URL fails the check, nothing is sent and the spinner and load-more state are left
        // untouched.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        // Sent with id 1, so onResponse and onAfter handle it as a refresh.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        // Takes the date text straight from the pickers' views; an unpicked view gives an empty
        // startTime or endTime.
        starttime = check_top_left_tv.getText().toString();
        endtime = check_top_center_tv.getText().toString();
        // The hint only changes from its default text after getEventBus stores a selected id
        // there, so Invitestate takes a value only once a state has been chosen.
        if (!check_top_right_tv.getText().equals("") && !check_top_right_tv.getHint().equals("通知状态")) {
            Invitestate = check_top_right_tv.getHint().toString();
        }
        // With no filters on the first refresh, this yields the base URL followed by
        // ?token=…&page=1&title=&startTime=&endTime=&State=.
        return HttpManager.getInterviewMangeNoticeList + "?token=" + token
                + "&page=" + mPage
                + "&title=" + keyName
                + "&startTime=" + starttime
                + "&endTime=" + endtime
                + "&State=" + Invitestate;
    }

    @Override
    public void onLoadMoreRequested() {
        // A URL that fails the check marks the footer failed, so the list does not wait on a
        // request that was never sent.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is disabled until onAfter(2) runs, so a refresh cannot reset mPage while
        // a later page is on its way.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected boolean isRefreshEveryTime() {
        return true;
    }

    protected List<?> parseList(String response) {
        // Parses the response body as InterViewBaen and returns its list of InterView rows.
        return GsonTools.changeGsonToBean(response, InterViewBaen.class).getList();
    }

    protected int getTotalPage(String mResponse) {
        // Integer division by 2 of the parsed total; for example, a total of 5 gives 2.
        return GsonTools.changeGsonToBean(mResponse, InterViewBaen.class).getTotal() / 2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen comes back, for example after returning from
        // the detail screen.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void getEventBus(DeptEvb evb) {
        // Only type "1" events are handled. The name is shown as the visible text and the id is
        // stored as the hint, which getUrl reads as the State parameter.
        if (evb.getType().equals("1")) {
            check_top_right_tv.setText(evb.getDeptName());
            check_top_right_tv.setHint(evb.getDeptId());
            Log.e("选择部门===", "选择部门" + evb.getDeptId());
        }
    }
}
