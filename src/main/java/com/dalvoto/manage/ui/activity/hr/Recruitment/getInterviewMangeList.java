/*
 * Shows a paged, searchable list of interview invitations and opens an invitation's detail screen
 * on tap. The filter text views (start time, end time, invite status) and the keyword field feed
 * getUrl, which builds a GET query for the current page. onRefreshData sends it as request 1 and
 * onLoadMoreRequested sends it as request 2. onResponse replaces or appends the adapter data and
 * advances mPage, while onAfter restores the spinner and load-more switches that each request
 * turns off. The status id arrives through an EventBus subscription, so registration in initView
 * is paired with unregistration in onDestroy.
 */
package com.dalvoto.manage.ui.activity.hr.Recruitment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
 * Activity that also serves as the adapter's load-more listener and as the click handler for the
 * header and filter views it wires up.
 */
public class getInterviewMangeList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private LinearLayout left_bar_ll, right_bar_ll, state_ll, dept_ll;/** 部门选择ll*/
    private LinearLayout  check_top_left_ll, check_top_right_ll,
            check_top_center_ll;// 顶部三个选项卡ll
    private TextView bar_right_tv,/** 右侧iconTV*/
            check_top_left_tv, check_top_center_tv, check_top_right_tv;// 顶部三个选项卡tv
    protected TextView dept_tv;/** 部门选择TV*/
    protected TextView state_tv;
    private LinearLayout check_bottom_ll;/** 底部View*/
    private EditText key_et;// 查询条件搜索
    protected TextView search_tv;// 查询按钮
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Next page to request: reset to 1 on refresh and raised by one after each response that
     * returns items, so after pages 1 and 2 load it holds 3.
     */
    protected int mPage = 1;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * Server total divided by two, rewritten on every successful response.
     */
    private int totalPage;
    private TextView search_keyname_tv;
    private EditText keyName_et;
    private LinearLayout bg_bar_ll;

    /**
     * Filter values read back from the header text views each time getUrl runs; keyName changes
     * only when the search button is pressed.
     */
    private String starttime = "";
    private String endtime = "";
    /**
     * Read once when the activity is constructed, so every URL built here carries that token even
     * if the stored one changes later.
     */
    private String token = SPUtils.getString("token","");
    private String state = "";
    /**
     * Set from the status view's hint only when that hint is no longer the placeholder; it keeps
     * its last value until a new status replaces it.
     */
    private String Invitestate = "";
    private String keyName = "";

    /**
     * Because isRefreshEveryTime returns true, the first request comes from onResume rather than
     * from the end of this method.
     */
    @Override
    protected void initView() {
        SPUtils.saveString("humanBean","0");
        // Registered before any event can arrive; onDestroy undoes it.
        EventBus.getDefault().register(this);
        ((TextView)viewHelper.getView(R.id.title_tv)).setText("面试邀请列表");
        /** 头部view 右上角icon 以及返回按钮显示*/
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

		/** 查询条件 */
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
        check_top_right_tv.setHint("邀请状态");
        check_top_center_tv.setHint("结束时间");
        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        keyName_et.setHint("请输入应聘者姓名/应聘部门/应聘岗位...");
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        // The adapter must exist before the load-more listener, empty view and load-more view are
        // attached below.
        mAdapter = new EmployeeListAdapter(this);
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated against the refresh layout without attaching, so it gets that parent's layout
        // params while the adapter decides when to show it.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load more fires once the list is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull-down always restarts from page 1 through onRefreshData.
        mSwipeRefreshLayout.setOnRefreshListener(()-> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        if (!isRefreshEveryTime())
            onRefreshData();
    }
    /**
     * Passes the tapped invitation's ID and a type of "0" to the detail screen.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("ID",((InterView) adapter.getData().get(position)).getID());
        bundle.putString("type","0");
        startActivity(com.dalvoto.manage.ui.activity.hr.Recruitment.getInterviewMangeDetial.class,bundle);
    }
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }
    /**
     * The date cells open a picker that writes into their own text view; those views are read back
     * only when the next request is built, so choosing a date alone does not reload the list.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:/** 开始时间*/
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:/** 结束时间*/
                UIUtils.showShiftSelect(this, check_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:/** 邀请状态*/
                // Offers the three status choices from getDiaLog and writes the result into the
                // status text view.
                UIUtils.showSelectDialog(this, getDiaLog(), check_top_right_tv, "1");

                break;
            case R.id.main_search_tv:
                searchList();
                break;
            // An empty or whitespace-only keyword clears the title filter; in either case the list
            // then reloads from page 1.
            case R.id.common_double_bottom_search_tv:/** 应聘者姓名/部门/岗位查询*/
                if (!keyName_et.getText().toString().trim().equals("")){
                    keyName = keyName_et.getText().toString().trim();
                }else {
                    keyName = "";
                }
                onRefreshData();
                break;
            // Opens department selection with the role set to all.
            case R.id.empl_list_dept_ll:
                Bundle bundle = new Bundle();
                bundle.putString("role","all");
                startActivity(SelectDeptListActivity.class,bundle);
                break;
        }
    }

    /**
     * Keys 0, 1 and 2 match the invite-state codes that the adapter turns back into the same
     * labels.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        DiaLogBean diaLogBean = new DiaLogBean();
        diaLogBean.setKey("0");
        diaLogBean.setValue("未处理");
        list.add(diaLogBean);
        DiaLogBean diaLogBean2 = new DiaLogBean();
        diaLogBean2.setKey("1");
        diaLogBean2.setValue("已接受");
        list.add(diaLogBean2);
        DiaLogBean diaLogBean3 = new DiaLogBean();
        diaLogBean3.setKey("2");
        diaLogBean3.setValue("已拒绝");
        list.add(diaLogBean3);
        return list;
    }

    /**
     * 根据条件查询列表
     */
    private void searchList() {
        onRefreshData();
    }

    /**
     * SuccessHandle
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Request 1 is a refresh and replaces the whole list; request 2 is a page load and appends
        // to it.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData() );
                    totalPage = getTotalPage(response.getData() );
                    // Only a non-empty first page advances mPage, e.g. from 1 to 2, so the next
                    // load-more asks for page 2; an empty result clears the list and leaves mPage
                    // at 1 so the empty view shows.
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every tracked activity and returns to the login screen.
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData() );
                    totalPage = getTotalPage(response.getData() );
                    // Items are appended and mPage moves on, e.g. from 2 to 3; an empty page ends
                    // load more, so no further page is requested.
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage=mPage+1;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // The user can retry the same page, because mPage was not advanced on failure.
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
        // Only a failed page load needs the footer reset; a failed refresh is left to the base
        // class and onAfter.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    /**
     * Stops a spinner that onRefreshData may already have started.
     */
    @Override
    public void noNetWork() {
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);

    }

    /**
     * Runs after either request finishes: a refresh turns load more back on, and a page load
     * re-enables pull-to-refresh, so the two do not overlap.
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


    @Override
    public void onRefreshData() {
        // Reset before the URL is built, so this request asks for page 1.
        mPage = 1;
        // If checkUrl rejects the URL, the method returns before touching the spinner or load
        // more.
        if (!netHelper.checkUrl(getUrl())) return;
        // Load more stays off until onAfter for request 1 turns it back on.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Reads the current filters from the views on every call; for example, page 2 with keyword
     * "abc", no dates and no status yields "?token=…&page=2&title=abc&startTime=&endTime=&State=".
     */
    protected String getUrl() {
        starttime = check_top_left_tv.getText().toString();
        endtime = check_top_center_tv.getText().toString();
        // The status id is kept in the view's hint, set by getEventBus; the placeholder hint means
        // no status has been chosen.
        if (!check_top_right_tv.getText().equals("") && !check_top_right_tv.getHint().equals("邀请状态")){
            Invitestate = check_top_right_tv.getHint().toString();
        }
        return HttpManager.getInterviewMangeList + "?token=" + token + "&page=" + mPage + "&title=" + keyName +  "&startTime=" + starttime + "&endTime=" + endtime+ "&State=" + Invitestate;
    }


    /**
     * Returns null, so both requests carry every parameter in the URL itself.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Fails the footer at once if the URL is rejected, and disables pull-to-refresh while the page
     * loads, until onAfter re-enables it.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Parses the response data into an InterViewBaen and returns its item list, which onResponse
     * uses to replace or append rows.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, InterViewBaen.class).getList();
    }

    /**
     * Parses the data a second time; integer division means a total of 7 gives 3.
     */
    protected int getTotalPage(String data) {
        return GsonTools.changeGsonToBean(data, InterViewBaen.class).getTotal() / 2;
    }

    /**
     * Reloads page 1 on each return to the screen, but only while a token is stored.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(!TextUtils.isEmpty(SPUtils.getString("token","")))
        if (isRefreshEveryTime())
            onRefreshData();
    }
    /**
     * 是否每次都刷新数据
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

    /**
     * Renders one invitation as applicant, position and department rows, plus a status row and an
     * invite-time row.
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<InterView, AutoBaseViewHolder> {
        private Context mContext;

        public EmployeeListAdapter(Context mContext) {
            super(R.layout.item_comment_list);
            this.mContext = mContext;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, InterView item) {
            helper.setGone(R.id.item_left_img_ll, false);// 不显示头像
            helper.setText(R.id.item_top_title_tv,"应聘者: ");
            helper.setText(R.id.item_center_title_tv,"应聘岗位: ");
            helper.setText(R.id.item_bottom_left_tv,"应聘部门: ");
            helper.setTextColor(R.id.item_bottom_left_tv,mContext.getResources().getColor(R.color.black_main_color));
            helper.setText(R.id.item_top_title_tv_data, item.getFullName());// 应聘者
            helper.setText(R.id.item_center_title_tv_data, item.getPositionName());// 应聘岗位
            helper.setText(R.id.item_bottom_right_tv, item.getDepartName());// 应聘部门
            helper.setTextColor(R.id.item_bottom_right_tv,mContext.getResources().getColor(R.color.black_main_color));
            helper.setGone(R.id.one_ll, true);
            helper.setText(R.id.item_one_bottom_left_tv,"邀请状态:");
            // Codes 0, 1 and 2 become the same labels as getDiaLog; any other code shows empty
            // text.
            helper.setText(R.id.item_one_bottom_right_tv, item.getInviteState().equals("0")?"未处理":item.getInviteState().equals("1")?"已接受":item.getInviteState().equals("2")?"已拒绝":"");
            // The colour follows the code: 0 is blue, 1 is orange, and everything else, including
            // unknown codes, is red.
            helper.setTextColor(R.id.item_one_bottom_right_tv, item.getInviteState().equals("0")?getResources().getColor(R.color.list_cell_keyword_blue_color):item.getInviteState().equals("1")?getResources().getColor(R.color.list_cell_keyword_orange_color):getResources().getColor(R.color.list_cell_keyword_red_color));
            helper.setGone(R.id.two_ll, true);
            helper.setText(R.id.item_two_bottom_left_tv,"邀请时间:" + item.getInterviewTime());
            helper.setTextColor(R.id.item_two_bottom_left_tv,mContext.getResources().getColor(R.color.black_main_color));
        }
    }

    /**
     * Only events of type "1" are used: the name becomes the status view's text and the id becomes
     * its hint, which getUrl sends as State on the next request.
     */
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        if (deptEvb.getType().equals("1")) {
            check_top_right_tv.setText(deptEvb.getDeptName());
            check_top_right_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===","选择部门" + deptEvb.getDeptId());
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
