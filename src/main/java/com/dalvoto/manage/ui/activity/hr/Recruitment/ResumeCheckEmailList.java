/*
 * Shows a paged, pull-to-refresh list of resume-check records, filtered by start time, end time
 * and a name/department/post keyword, and opens a detail screen for a tapped row. A refresh sends
 * request id 1 and a load-more sends request id 2, both to the URL built by getUrl from the
 * current filter views and mPage. onResponse then replaces or appends rows by that id, and onAfter
 * re-enables whichever control was switched off when the request started. Department choices
 * arrive through EventBus into the hidden top-right text view, and EmployeeListAdapter turns each
 * record's state codes into labels and colours.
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
 * 简历复选列表
 */
public class ResumeCheckEmailList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * mPage is the page number the next request asks for: it is reset to 1 on refresh and advanced
     * only after a non-empty page arrives.
     */
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    protected int mPage = 1;

    protected ImageView ivEmpty;
    protected TextView tvEmpty;

    private EditText key_et, keyName_et;
    protected TextView state_tv, dept_tv, search_tv;
    private TextView bar_right_tv, search_keyname_tv;
    private LinearLayout dept_ll, left_bar_ll, state_ll, right_bar_ll,
            check_top_left_ll, check_top_center_ll, check_top_right_ll, check_bottom_ll;
    private LinearLayout bg_bar_ll;

    private TextView check_top_left_tv, check_top_right_tv, check_top_center_tv; //开始时间、部门、结束时间

    private String starttime = "", endtime = "";
    private String token = SPUtils.getString("token", "");
    private String state = "";
    private String deptId = ""; //部门id，用于判断
    private String keyName = ""; //查询关键字

    private int totalPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

    @Override
    protected void initView() {
        SPUtils.saveString("humanBean", "0");
        // Registered here and unregistered in onDestroy, so getEventBus receives department events
        // only while this screen exists.
        EventBus.getDefault().register(this);

        TextView titleTv = (TextView) viewHelper.getView(R.id.title_tv);
        titleTv.setText("简历复选");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        bg_bar_ll=(LinearLayout)viewHelper.getView(R.id.title_radio_bg_ll);

        bar_right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("");
        bar_right_tv.setOnClickListener(this);

        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        // The department filter box stays hidden, so the right-hand slot in the top bar is never
        // tapped on this screen.
        check_top_right_ll.setVisibility(View.GONE);
        check_top_center_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);
        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);


        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_center_tv = (TextView) viewHelper.getView(R.id.common_double_top_center_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("部门");
        check_top_center_tv.setHint("结束时间");
        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        keyName_et.setHint("请输入应聘者姓名/应聘部门/应聘岗位...");
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);

        mAdapter = new EmployeeListAdapter(this);
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        //列表无数据时显示的空视图
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);


        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The adapter asks for the next page via onLoadMoreRequested as the list is scrolled near
        // its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();

        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // With isRefreshEveryTime false, the first load happens here once; if it returned true,
        // onResume would load instead, so the list is not fetched twice on start.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Passes the tapped record's ID, candidate state, source and push count to the detail screen,
     * with type fixed at "1".
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        acceptEmpl bean = (acceptEmpl) adapter.getData().get(position);
        bundle.putString("ID", bean.getRCLID());
        bundle.putString("type", "1");
        bundle.putString("candidateState", bean.getCandidateState());//应聘者状态
        bundle.putString("candidateSource", bean.getCandidateSource());//候选者来源
        bundle.putString("pushtype", bean.getResumelPushRecordCount());//简历推送状态
        startActivity(getApplieEmailDetial.class, bundle);
    }


    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View view) {
        // Both department cases open the same picker with role "all", and its reply comes back
        // through getEventBus; the main search case only refreshes.
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, check_top_center_tv);
                break;
            case R.id.common_double_bottom_search_tv: //通过EidtText 输入需要查询Keyname,值需要trim()
                // The trimmed text is used, so a box holding only spaces clears the keyword filter
                // instead of searching for blanks.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // The search restarts from page 1 so the new keyword replaces, rather than
                // extends, the rows already shown.
                onRefreshData();
                break;
            case R.id.common_double_top_right_ll:
                Bundle deptBundle = new Bundle();
                deptBundle.putString("role", "all");
                startActivity(SelectDeptListActivity.class, deptBundle);
                break;
            case R.id.empl_list_dept_ll:
                Bundle dept_Bundle = new Bundle();
                dept_Bundle.putString("role", "all");
                startActivity(SelectDeptListActivity.class, dept_Bundle);
                break;
            case R.id.main_search_tv:
                searchList();
                break;
        }
    }

    /**
     * Offers two choices, key "0" and key "1", to UIUtils.showSelectDialog, which writes the
     * picked value into state_tv.
     */
    private void showSelect() {
        List<DiaLogBean> dialogs = new ArrayList<>();
        DiaLogBean diaLogBean = new DiaLogBean();
        diaLogBean.setKey("0");
        diaLogBean.setValue("正式员工");
        dialogs.add(diaLogBean);
        diaLogBean = new DiaLogBean();
        diaLogBean.setKey("1");
        diaLogBean.setValue("试用期员工");
        dialogs.add(diaLogBean);
        UIUtils.showSelectDialog(this, dialogs, this.state_tv);
    }

    private void searchList() {
        onRefreshData();
    }

    @Override
    protected void onResponse(BaseResponse baseResponse, int id) {
        List<?> showList;
        switch (id) {
            // Refresh result: a non-empty page replaces all rows and advances mPage, so the next
            // load-more asks for page 2; an empty page clears the list so the empty view appears.
            case 1:
                if (baseResponse.getCode() == 200) {
                    showList = parseList(baseResponse.getData());
                    totalPage = getTotalPage(baseResponse.getData());
                    if (showList != null && showList.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(showList);
                    } else {
                        //无数据时清空列表
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(baseResponse);
                    // Code 103 closes every activity through ActivityCollector and sends the user
                    // to the login screen.
                    if (baseResponse.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(com.dalvoto.manage.ui.activity.LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            // Load-more result, traced: after a refresh mPage is 2, so page 2 is appended and
            // mPage becomes 3; if page 3 comes back empty, loadMoreEnd stops further requests and
            // mPage stays 3.
            case 2:
                if (baseResponse.getCode() == 200) {
                    showList = parseList(baseResponse.getData());
                    totalPage = getTotalPage(baseResponse.getData());
                    if (showList != null && showList.size() > 0) {
                        mAdapter.addData(showList);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(baseResponse);
                    // Any non-200 code marks the footer as failed so the user can retry loading
                    // more.
                    mAdapter.loadMoreFail();
                    if (baseResponse.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, com.dalvoto.manage.ui.activity.LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        if (id == 2) {
            // Marks the pending load-more as failed so the footer shows the failure state.
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The spinner may already be showing from onRefreshData, and with no network onAfter might
        // not stop it, so it is stopped here.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Runs after either request; the spinner stops, and the control switched off at request start
     * is switched back on.
     */
    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        switch (id) {
            case 1:
                // onRefreshData switches load-more off for the duration of a refresh, so a page-2
                // request cannot race a page-1 reload.
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // onLoadMoreRequested switches pull-to-refresh off while a page loads, so a
                // refresh cannot reset mPage under a pending append.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // The page is reset before getUrl is called, so the request asks for page 1 with the
        // filters currently shown.
        mPage = 1;
        // If the URL check fails, nothing is switched off and no spinner is shown, so no onAfter
        // call is needed to undo them.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Returns null, so every filter travels in the query string built by getUrl.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Each call rereads the start and end times from the top text views, so a change in the
     * pickers takes effect on the next refresh or load-more.
     */
    protected String getUrl() {

        //获取时间
        starttime = check_top_left_tv.getText().toString();
        endtime = check_top_center_tv.getText().toString();

        // getEventBus stores the chosen department id in the hint, so a hint other than the "部门"
        // placeholder is copied into deptId.
        if (!check_top_right_tv.getText().equals("") && !check_top_right_tv.getHint().equals("部门")) {
            deptId = check_top_right_tv.getHint().toString();
        }
        // The query carries token, page, the keyword as title, then endTime and startTime, in that
        // order; an unset time is sent as the empty text of its view.
        return HttpManager.getResumeCheckList + "?token=" + token + "&page=" + mPage + "&title=" + keyName + "&endTime=" + endtime + "&startTime=" + starttime;
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        // On a failed URL check the footer is marked failed at once, since no request will arrive
        // to finish the pending load-more.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Reads the response into acceptEmplBean and returns its list, which onResponse checks for
     * null or empty before showing it.
     */
    protected List<?> parseList(String response) {
        acceptEmplBean bean = GsonTools.changeGsonToBean(response, acceptEmplBean.class);
        return bean.getList();
    }

    /**
     * Parses the response a second time and halves the total with integer division, e.g. a total
     * of 7 gives 3.
     */
    protected int getTotalPage(String response) {
        acceptEmplBean bean = GsonTools.changeGsonToBean(response, acceptEmplBean.class);
        return bean.getTotal() / 2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only reloads on resume when a subclass returns true from isRefreshEveryTime; otherwise
        // initView did the single initial load.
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
        // Only events of type "1" are taken: the department name goes into the text and the id
        // into the hint, where getUrl reads it.
        if (evb.getType().equals("1")) {
            check_top_right_tv.setText(evb.getDeptName());
            check_top_right_tv.setHint(evb.getDeptId());
            Log.e("选择部门===", "选择部门" + evb.getDeptId());
        }
    }

    /**
     * Binds each record to item_comment_inbox_list, mapping its string state codes to labels and
     * colours.
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<acceptEmpl, AutoBaseViewHolder> {

        private Context mContext;

        public EmployeeListAdapter(Context context) {
            super(R.layout.item_comment_inbox_list);
            mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, acceptEmpl item) {
            // Candidate state "0", "1" and "2" become untreated, accepted and refused, and any
            // other code gives empty text. The colour is blue for "0", orange for "1" and red for
            // all else.
            helper.setText(R.id.full_name_tv, item.getFullName())
                    .setText(R.id.school_tv, item.getSchoolName())
                    .setText(R.id.profession_tv, item.getProfession())
                    .setText(R.id.sex_tv, item.getSex())
                    .setText(R.id.work_years_tv, item.getWorkYears())
                    .setText(R.id.full_state_tv, item.getCandidateState().equals("0") ? "未处理" : item.getCandidateState().equals("1") ? "已接受" : item.getCandidateState().equals("2") ? "已拒绝" : "")
                    .setTextColor(R.id.full_state_tv, item.getCandidateState().equals("0") ? getResources().getColor(R.color.list_cell_keyword_blue_color) : item.getCandidateState().equals("1") ? getResources().getColor(R.color.list_cell_keyword_orange_color) : getResources().getColor(R.color.list_cell_keyword_red_color))
                    //复选推荐状态
                    .setText(R.id.push_state_tv, item.getResumelPushRecordCount().equals("0") ? "未推送" : item.getResumelPushRecordCount().equals("1") ? "已推送" : "未复选")
                    .setTextColor(R.id.push_state_tv, item.getResumelPushRecordCount().equals("0") ? getResources().getColor(R.color.list_cell_keyword_blue_color) : item.getResumelPushRecordCount().equals("1") ? getResources().getColor(R.color.list_cell_keyword_green_color) : getResources().getColor(R.color.list_cell_keyword_blue_color))
                    //应聘状态
                    .setText(R.id.meeting_state_push_tv, "复选状态：")
                    .setText(R.id.lable_state_tv, item.getTagState().equals("0") ? "未邀请" : item.getTagState().equals("1") ? "待定" : item.getTagState().equals("2") ? "初选合格" : item.getTagState().equals("3") ? "淘汰" : item.getTagState().equals("4") ? "邀约面试" : item.getTagState().equals("5") ? "接受面试" : item.getTagState().equals("6") ? "已拒面试" : item.getTagState().equals("7") ? "面试通过" : item.getTagState().equals("8") ? "已发offer" : item.getTagState().equals("9") ? "接受offer" : item.getTagState().equals("10") ? "已拒offer" : item.getTagState().equals("11") ? "已转预入职" : item.getTagState().equals("12") ? "复选待定" : item.getTagState().equals("13") ? "复选合格" : item.getTagState().equals("14") ? "面试不通过" : item.getTagState().equals("15") ? "面试终止" : "")
                    .setTextColor(R.id.lable_state_tv, getResources().getColor(R.color.list_cell_keyword_blue_color));


        }
    }
}
