/*
 * Shows a paginated list of résumés from the server, fetched from the getResumeMangeList URL with
 * the stored token, the current page, a title keyword and a fixed state of 1. A refresh (request
 * id 1) resets to page 1 and replaces the adapter data, while a load-more (request id 2) appends
 * the next page. onResponse, onError and onAfter branch on that id, and each one turns back on the
 * swipe or load-more control that the other kind of request turned off. Because isRefreshEveryTime
 * returns true, the first load comes from onResume and not from initView. Tapping a row opens
 * getResumeDetial with that row's fields, and DeptEvb events arriving through EventBus fill the
 * invite-state field.
 */
package com.dalvoto.manage.ui.activity.hr.Recruitment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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
import com.dalvoto.manage.model.bean.hr.Recruitment.Resum;
import com.dalvoto.manage.model.bean.hr.Recruitment.ResumBean;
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
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Request id 1 means a full refresh and id 2 means the next page; every network callback below
 * relies on this pairing.
 */
public class gettalentList extends BaseActivity implements
        BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    protected RecyclerView mRecyclerView;
    private TextView bar_right_tv;
    protected TextView dept_tv;
    private EditText key_et;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    /**
     * Page number placed in the URL. It is reset to 1 by a refresh and incremented only after a
     * non-empty page arrives, so after a successful fetch it names the next page to ask for.
     */
    protected int mPage = 1;
    protected TextView search_tv;
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;

    private LinearLayout dept_ll;
    private LinearLayout state_ll;
    protected TextView state_tv;

    private TextView check_top_left_tv;
    private TextView check_top_center_tv;

    private int totalPage;

    private LinearLayout common_double_top_ll;

    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private LinearLayout check_bottom_ll;
    private LinearLayout left_bar_ll, right_bar_ll, bg_bar_ll, check_top_center_ll;

    private TextView check_top_right_tv;

    private TextView search_keyname_tv;

    private String starttime = "";
    private String endtime = "";

    /**
     * Read once when the activity object is constructed, so a token saved later is not seen by
     * this instance.
     */
    private String token = SPUtils.getString("token", "");

    private EditText keyName_et;
    private String state = "";
    private String Invitestate = "";
    /**
     * Sent as the title query parameter; an empty string means no keyword filter.
     */
    private String keyName = "";

    @Override
    protected void initView() {
        SPUtils.saveString("humanBean", "0");
        // Must stay paired with the unregister in onDestroy; while registered, getEventBus
        // receives DeptEvb posts.
        EventBus.getDefault().register(this);
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("人才库列表");

        left_bar_ll = ((LinearLayout) viewHelper.getView(R.id.left_bar_ll));
        right_bar_ll = ((LinearLayout) viewHelper.getView(R.id.right_bar_ll));
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        bg_bar_ll = ((LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll));
        bar_right_tv = ((TextView) viewHelper.getView(R.id.bar_right_tv));
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("");
        bar_right_tv.setOnClickListener(this);


        common_double_top_ll = ((LinearLayout) viewHelper.getView(R.id.common_double_top_ll));
        common_double_top_ll.setVisibility(View.GONE);
        check_top_left_ll = ((LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll));
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = ((LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll));
        check_top_right_ll.setOnClickListener(this);
        check_top_center_ll = ((LinearLayout) viewHelper.getView(R.id.common_double_top_center_ll));
        check_top_center_ll.setOnClickListener(this);
        check_bottom_ll = ((LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll));
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = ((TextView) viewHelper.getView(R.id.common_double_top_left_tv));
        check_top_center_tv = ((TextView) viewHelper.getView(R.id.common_double_top_center_tv));
        check_top_right_tv = ((TextView) viewHelper.getView(R.id.common_double_top_right_tv));

        // Hints act as the labels of the date and invite-state pickers until a value is chosen.
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("邀请状态");
        check_top_center_tv.setHint("结束时间");

        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        keyName_et.setHint(R.string.interview_search);
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);

        mAdapter = new EmployeeListAdapter(this);
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Ties scrolling to the list end to onLoadMoreRequested, which fetches page mPage.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pulling down runs the same path as a search: back to page 1 with the current keyword.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime is true, so this branch is skipped and onResume performs the first
        // load, avoiding two page-1 requests.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * The cast assumes every adapter item is a Resum, which holds because only ResumBean lists are
     * parsed into it. type "1" and candidateSource "3" are fixed values passed with every row.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        Resum dispatch = (Resum) adapter.getData().get(position);
        bundle.putString("ID", dispatch.getID());
        bundle.putString("type", "1");
        bundle.putString("tjCount", dispatch.getTJCount());
        bundle.putString("tagState", dispatch.getTagState());
        bundle.putString("candidateSource", "3");
        startActivity(getResumeDetial.class, bundle);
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
            case R.id.common_double_top_left_ll:
                UIUtils.showDateSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                // Opens a choice dialog built from getDiaLog; the picked value is shown in the
                // top-right field.
                UIUtils.showSelectDialog(this, getDiaLog(), check_top_right_tv, "1");
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showDateSelect(this, check_top_center_tv);
                break;
            // A blank or whitespace-only box clears the keyword; either way the list reloads from
            // page 1 so results are not mixed with older pages.
            case R.id.common_double_bottom_search_tv:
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
     * Builds a new list on each call with three options in order: key 0 untreated, 1 accepted, 2
     * refused.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> mList = new ArrayList<>();
        DiaLogBean bean = new DiaLogBean();
        bean.setKey("0");
        bean.setValue("未处理");
        mList.add(bean);
        bean = new DiaLogBean();
        bean.setKey("1");
        bean.setValue("已接受");
        mList.add(bean);
        bean = new DiaLogBean();
        bean.setKey("2");
        bean.setValue("已拒绝");
        mList.add(bean);
        return mList;
    }

    private void searchList() {
        onRefreshData();
    }

    @Override
    protected void onResponse(BaseResponse response, int whichRequest) {
        // Code 200 on a refresh replaces the whole list; an empty or null list sets an empty list
        // so the empty view shows. For any other code the base handler runs first, and code 103
        // clears all activities, opens the login screen and finishes this one.
        switch (whichRequest) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        // Example: page 1 returns 10 rows, so mPage becomes 2 and the next
                        // load-more URL carries page=2.
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        ArrayList<Object> objects = new ArrayList<>();
                        mAdapter.setNewData(objects);
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            // A non-empty page is appended and the footer reset for another load. An empty page
            // calls loadMoreEnd, so no further pages are requested until the next refresh.
            case 2:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed so the user can tap to retry the same page; mPage
                    // was not advanced.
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
    protected void onError(Call call, Exception e, int whichRequest) {
        // Only load-more needs an explicit fail state here; the refresh spinner and load-more
        // switch are reset in onAfter.
        super.onError(call, e, whichRequest);
        switch (whichRequest) {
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
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int whichRequest) {
        super.onAfter(whichRequest);
        switch (whichRequest) {
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefreshData() {
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more is turned off during a refresh so a page-2 request cannot land while the list
        // is being replaced.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Rebuilt on every call from the current mPage and keyName. Example: mPage 2 with no keyword
     * gives "...?token=<token>&page=2&title=&state=1". keyName is inserted as typed, without URL
     * encoding.
     */
    protected String getUrl() {
        return HttpManager.getResumeMangeList + "?token=" + token + "&page=" + mPage + "&title=" + keyName
                + "&state=" + 1;
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(),
                getParameter(), null);
    }

    /**
     * All parameters travel in the query string built by getUrl, so no separate parameter string
     * is sent.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Parses the response data as a ResumBean and returns its list. getTotalPage parses the same
     * string again on its own.
     */
    protected List<?> parseList(String response) {
        return GsonTools.changeGsonToBean(response, ResumBean.class).getList();
    }

    /**
     * Integer division of the server total by 2; for example a total of 25 gives 12.
     */
    protected int getTotalPage(String response) {
        return GsonTools.changeGsonToBean(response, ResumBean.class).getTotal() / 2;
    }

    /**
     * Returning true makes every resume, including coming back from the detail screen, reload from
     * page 1.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

    /**
     * Binds each Resum into a list-item layout that has more sections than needed, hiding the
     * extra ones.
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<Resum, AutoBaseViewHolder> {

        private Context mContext;

        public EmployeeListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, Resum resum) {
            String state = "";
            String TagState = resum.getTagState();
            helper.setGone(R.id.item_center_ll, false)
                    .setText(R.id.item_one_left_tv, "应聘者:" + resum.getFullName())
                    .setText(R.id.item_two_left_tv, "应聘岗位:" + resum.getApplyPosition())
                    .setText(R.id.item_four_left_tv, "性别:" + resum.getSex())
                    .setText(R.id.approve_state_title_tv, "工作年限:" + resum.getWorkYears())
                    .setTextColor(R.id.driver_tv, resum.getTJCount().equals("0") ? getResources().getColor(R.color.list_cell_keyword_red_color) : getResources().getColor(R.color.list_cell_keyword_blue_color))
                    .setText(R.id.meeting_state_title_tv, "标签状态:")
                    .setText(R.id.driver_tv, TagState.equals("0") ? state : TagState.equals("1") ? "待定" :
                            TagState.equals("2") ? "初选合格" : TagState.equals("3") ? "淘汰" :
                                    TagState.equals("4") ? "邀约面试" : TagState.equals("5") ? "接受面试" : TagState.equals("6") ? "已拒面试" :
                                            TagState.equals("7") ? "面试通过" : TagState.equals("8") ? "已发offer" : TagState.equals("9") ? "接受offer" :
                                                    TagState.equals("10") ? "已拒offer" : TagState.equals("11") ? "已转预入职" : TagState.equals("12") ? "面试不通过" :
                                                            TagState.equals("13") ? "面试终止" : "")
                    .setGone(R.id.item_seven_left_tv, false)
                    .setGone(R.id.car_nature_tv, false)
                    .setGone(R.id.item_bottom_one_ll, false)
                    .setGone(R.id.item_bottom_two_ll, false);


        }
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        if (deptEvb.getType().equals("1")) {
            check_top_right_tv.setText(deptEvb.getDeptName());
            check_top_right_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
