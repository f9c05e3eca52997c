/*
 * Shows a paged, pull-to-refresh list of applicant inbox entries fetched over HTTP and filtered by
 * a start date, an end date and a keyword. initView wires the title bar, filter row and adapter,
 * then onRefreshData requests the first page with request id 1. Scrolling near the end calls
 * onLoadMoreRequested with id 2. onResponse uses those ids to replace or append rows and advances
 * mPage after each non-empty page, while onAfter and onError restore the swipe and load-more
 * controls for that id. Department picks arrive as DeptEvb events, and returning from a row's
 * detail screen reloads the list.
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
import com.dalvoto.manage.model.bean.hr.Recruitment.acceptEmpl;
import com.dalvoto.manage.model.bean.hr.Recruitment.acceptEmplBean;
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

public class getApplieEmailList extends BaseActivity implements
        BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    protected View emptyView;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    private EditText key_et;
    protected TextView dept_tv;
    protected TextView state_tv;
    protected TextView search_tv;
    /**
     * Page number placed in the next request URL; onRefreshData resets it to 1 and each non-empty
     * response advances it, so once page 1 has loaded a load-more asks for page 2.
     */
    protected int mPage = 1;
    private LinearLayout dept_ll;
    private LinearLayout state_ll;
    private int totalPage;

    private EditText keyName_et;
    private TextView bar_right_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private LinearLayout bg_bar_ll;
    private TextView search_keyname_tv;


    private LinearLayout check_top_left_ll, check_top_right_ll, check_top_center_ll, check_bottom_ll;
    private TextView check_top_left_tv, check_top_right_tv, check_top_center_tv;
    /**
     * These filter strings are rebuilt from the filter cells by getUrl on every request; keyName
     * changes only when the search button is pressed.
     */
    private String starttime = "";
    private String endtime = "";
    /**
     * The token is read from SPUtils once, when the activity object is created, and defaults to an
     * empty string.
     */
    private String token = SPUtils.getString("token", "");
    private String state = "";
    private String deptId = "";
    private String keyName = "";

    @Override
    protected void initView() {
        SPUtils.saveString("humanBean", "0");
        // Registering here is what lets getEventBus receive department picks; onDestroy
        // unregisters to match.
        EventBus.getDefault().register(this);
        TextView tvTitle = viewHelper.getView(R.id.title_tv);
        tvTitle.setText("应聘者收件箱");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        bg_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        bar_right_tv = viewHelper.getView(R.id.bar_right_tv);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("");
        bar_right_tv.setOnClickListener(this);
        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        // The department cell gets a click listener but is hidden, so the department picker it
        // opens cannot be reached through it while it stays gone.
        check_top_right_ll.setVisibility(View.GONE);
        check_top_center_ll = viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);
        check_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);

        check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_center_tv = viewHelper.getView(R.id.common_double_top_center_tv);
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);
        // The right cell's hint "部门" also serves as a marker: getEventBus replaces it with a
        // department id, and getUrl compares against it to tell whether a department was picked.
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("部门");
        check_top_center_tv.setHint("结束时间");
        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        keyName_et.setHint("请输入应聘者姓名/应聘部门/应聘岗位...");
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);

        mAdapter = new EmployeeListAdapter(this);
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty,
                mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load more fires once the list is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);

        mSwipeRefreshLayout
                .setOnRefreshListener(this::onRefreshData);

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // Row taps go through the overridable onItemClickListener so the detail launch can be
        // changed in one place.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                getApplieEmailList.this.onItemClickListener(adapter, view, position);
            }
        });

        // With isRefreshEveryTime false the first load happens here once; if it returned true,
        // onResume would load instead, so the screen would not request twice on start.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }

    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The row's RCLID goes under "ID" and its ID under "id"; the two keys differ only by case,
        // so the detail screen must read each with the exact case.
        acceptEmpl empl = ((acceptEmpl) adapter.getData().get(position));
        bundle.putString("ID", empl.getRCLID());
        bundle.putString("id", empl.getID());
        bundle.putString("type", "0");
        bundle.putString("candidateState", empl.getCandidateState());
        bundle.putString("candidateSource", empl.getCandidateSource());
        bundle.putString("pushtype", empl.getResumelPushRecordCount());
        // Request code 1001 is the one onActivityResult checks before reloading.
        startActivityForResult(getApplieEmailDetial.class, 1001, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload the list after returning from the detail screen
        if (requestCode == 1001) {
            onRefreshData();
        }
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * No request body is sent; every filter travels in the query string built by getUrl.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_bottom_search_tv:
                // Input is trimmed, so "  Li " searches for "Li", and blank or whitespace-only
                // input clears the keyword; either way the list restarts from page 1.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.common_double_top_left_ll:
                // The picker writes the chosen value into the cell's text, which getUrl reads; no
                // request is sent until search is pressed.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, check_top_center_tv);
                break;
            case R.id.empl_list_dept_ll:
                Bundle bundle2 = new Bundle();
                bundle2.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle2);
                break;
            case R.id.common_double_top_right_ll:
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.main_search_tv:
                searchList();
                break;

        }
    }

    /**
     * Offers two choices, key "0" and key "1", and hands them to a selection dialog bound to
     * state_tv.
     */
    private void showSelect() {
        List<DiaLogBean> beanList = new ArrayList<>();
        DiaLogBean bean = new DiaLogBean();
        bean.setKey("0");
        bean.setValue("正式员工");
        beanList.add(bean);
        DiaLogBean bean1 = new DiaLogBean();
        bean1.setKey("1");
        bean1.setValue("试用期员工");
        beanList.add(bean1);
        UIUtils.showSelectDialog(this, beanList, state_tv);
    }

    private void searchList() {
        onRefreshData();
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> list = null;
                    list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    // An empty first page sets an empty list so the empty view shows, and mPage
                    // stays at 1.
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 means the session expired: every activity tracked by
                    // ActivityCollector is closed and the login screen is opened.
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
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        // Rows are appended before loadMoreComplete resets the footer; an empty
                        // page calls loadMoreEnd, which shows the end footer and stops further
                        // load-more calls.
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // The footer is marked failed first, so a retry is offered unless the
                    // expired-session branch below closes the screen.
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
        // Only load-more requests use id 2; a failed refresh relies on onAfter to stop the
        // spinner.
        if (id == 2) {
            // Marks the pending load-more as failed so the footer shows the failure state.
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Without a network the request may never reach onAfter, so the spinner is stopped here.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        switch (id) {
            case 1:
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // The page must be reset before getUrl runs, because getUrl reads mPage into the query.
        mPage = 1;
        // When the URL check fails the method returns before load-more is disabled or the spinner
        // shown, so the controls stay as they were.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout
                .setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(),
                getParameter(), null);
    }

    protected String getUrl() {
        // Dates are taken as displayed text; an unpicked cell gives an empty string, which is sent
        // as an empty parameter.
        starttime = check_top_left_tv.getText().toString();
        endtime = check_top_center_tv.getText().toString();
        // deptId changes only when the right cell has text and its hint is no longer the default
        // "部门", so it keeps its last value until another department is picked.
        if (!check_top_right_tv.getText().equals("") && !check_top_right_tv.getHint().equals("部门")) {
            deptId = check_top_right_tv.getHint().toString();
        }
        // With mPage 2, keyName "Li" and no dates, the query ends
        // ?token=…&page=2&title=Li&endTime=&startTime=, with values appended exactly as typed.
        return HttpManager.getApplicantInBoxList + "?token=" + token + "&page=" + mPage + "&title=" + keyName + "&endTime=" + endtime + "&startTime=" + starttime;

    }

    @Override
    public void onLoadMoreRequested() {
        // Marking the load as failed keeps the footer from spinning forever when no request is
        // sent.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // 为了防止重复加载，当加载数据的时候，设为不启用
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(),
                getParameter(), null);
    }

    /**
     * The data string is parsed into acceptEmplBean here and parsed again by getTotalPage, once
     * per call.
     */
    protected List<?> parseList(String response) {
        acceptEmplBean bean = GsonTools.changeGsonToBean(response, acceptEmplBean.class);
        return bean.getList();
    }

    protected int getTotalPage(String response) {
        acceptEmplBean bean = GsonTools.changeGsonToBean(response, acceptEmplBean.class);
        // Integer division, so a total of 7 gives 3 and a total of 1 gives 0.
        return bean.getTotal() / 2;
    }

    /**
     * Binds each acceptEmpl onto the item_comment_inbox_list row layout.
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<acceptEmpl, AutoBaseViewHolder> {
        private Context mContext;

        public EmployeeListAdapter(Context context) {
            super(R.layout.item_comment_inbox_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, acceptEmpl item) {
            // Codes are compared as strings. Candidate state "0", "1" and "2" show as unhandled,
            // accepted or rejected in blue, orange or red, and any other value shows blank in red.
            // Push count "0" or "1" shows not pushed in blue or pushed in green, and other counts
            // show blank in blue. Tag states "0" to "15" each map to one label, and any other
            // value shows blank.
            helper.setText(R.id.full_name_tv, item.getFullName())
                    .setText(R.id.school_tv, item.getSchoolName())
                    .setText(R.id.profession_tv, item.getProfession())
                    .setText(R.id.sex_tv, item.getSex())
                    .setText(R.id.work_years_tv, item.getWorkYears())
                    .setText(R.id.sex_one_tv, item.getRecruitChargePersonName())
                    .setText(R.id.sex_two_tv, item.getCandidateTime())
                    .setText(R.id.full_state_tv, item.getCandidateState().equals("0") ? "未处理" : item.getCandidateState().equals("1") ? "已接受" : item.getCandidateState().equals("2") ? "已拒绝" : "")
                    .setTextColor(R.id.full_state_tv, item.getCandidateState().equals("0") ? getResources().getColor(R.color.list_cell_keyword_blue_color) : item.getCandidateState().equals("1") ? getResources().getColor(R.color.list_cell_keyword_orange_color) : getResources().getColor(R.color.list_cell_keyword_red_color))
                    .setText(R.id.push_state_tv, item.getResumelPushRecordCount().equals("0") ? "未推送" : item.getResumelPushRecordCount().equals("1") ? "已推送" : "")
                    .setTextColor(R.id.push_state_tv, item.getResumelPushRecordCount().equals("0") ? getResources().getColor(R.color.list_cell_keyword_blue_color) :
                            item.getResumelPushRecordCount().equals("1") ? getResources().getColor(R.color.list_cell_keyword_green_color) : getResources().getColor(R.color.list_cell_keyword_blue_color))
                    .setText(R.id.lable_state_tv, item.getTagState().equals("0") ? "未邀请" : item.getTagState().equals("1") ? "待定" :
                            item.getTagState().equals("2") ? "初选合格" : item.getTagState().equals("3") ? "淘汰" : item.getTagState().equals("4") ? "邀约面试" :
                                    item.getTagState().equals("5") ? "接受面试" : item.getTagState().equals("6") ? "已拒面试" : item.getTagState().equals("7") ? "面试通过" :
                                            item.getTagState().equals("8") ? "已发offer" : item.getTagState().equals("9") ? "接受offer" :
                                                    item.getTagState().equals("10") ? "已拒offer" : item.getTagState().equals("11") ? "已转预入职" :
                                                            item.getTagState().equals("12") ? "复选待定" : item.getTagState().equals("13") ? "复选合格" : item.getTagState().equals("14") ? "面试不通过" : item.getTagState().equals("15") ? "面试终止" : "")
                    .setTextColor(R.id.lable_state_tv, getResources().getColor(R.color.list_cell_keyword_blue_color));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen only when isRefreshEveryTime is true; otherwise
        // initView has already done the single first load.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

    /**
     * Only events of type "1" are used: the department name becomes the cell text and the
     * department id is kept in its hint, which getUrl reads.
     */
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        if (deptEvb.getType().equals("1")) {

            check_top_right_tv.setText(deptEvb.getDeptName());
            check_top_right_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }
}
