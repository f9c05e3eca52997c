/*
 * Shows a paged, pull-to-refresh list of attendance register rows in one of two modes, chosen by
 * whether the launching intent carries a "calender" extra. With the extra it lists one day for one
 * attendance group; without it, it shows a summary over a start and end month range. initView sets
 * up the mode-specific header and the adapter. onRefreshData and onLoadMoreRequested build a query
 * URL from the mode, search key and mPage and send it with request id 1 or 2, and onResponse,
 * onError and onAfter route the result by that id. Refresh resets mPage to 1 and each non-empty
 * page advances it, while isupdate makes back navigation return RESULT_OK once a child screen
 * reported a change.
 */
package com.dalvoto.manage.ui.activity.hr.kq;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.kq.bean.AttendRegisterDataBean;
import com.dalvoto.manage.ui.activity.hr.kq.bean.AttendRegisterDataList;
import com.dalvoto.manage.ui.activity.hr.kq.bean.AttendRegisterInfo;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * 考勤登记记录列表
 */

public class AttendRegisterRecordListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    LinearLayout left_bar_ll;
    TextView title_tv;
    LinearLayout right_bar_ll;
    TextView bar_right_tv;
    LinearLayout state_ll;

    EditText common_double_bottom_key_et;
    TextView common_double_bottom_search_tv;

    LinearLayout info_layout;
    TextView item_one_tv;
    TextView item_two_tv;

    LinearLayout select_ll;
    LinearLayout start_ll;
    TextView start_tv;
    LinearLayout end_ll;
    TextView end_tv;

    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;



    /**
     * Holds the inner adapter; a refresh response replaces its rows and a load-more response
     * appends to them.
     */
    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    private int totalPage;
    /**
     * Next page to request. It is 1 after a refresh is sent, then one past the last page that
     * returned rows: a refresh that returns rows leaves it at 2, so the first load-more asks for
     * page=2.
     */
    protected int mPage = 1;
    private String lisomission = "";
    private String endtime = "";
    /**
     * Read from shared preferences when the activity object is constructed, and sent as the token
     * parameter of every request URL.
     */
    private String token = SPUtils.getString("token", "");
    private String departName = SPUtils.getString("departName", "");
    private String deptId = SPUtils.getString("departId", "");
    /**
     * Search text sent as searchText. It changes only when the search button is pressed, so typing
     * alone has no effect on a refresh.
     */
    private String keyName = "";
    /**
     * Day shown in the info strip and passed to detail screens; it stays empty in summary mode.
     */
    private String nowDate = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_attend_register_record_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        left_bar_ll.setOnClickListener(this);
        right_bar_ll.setOnClickListener(this);
        bar_right_tv.setText("补录");
        state_ll.setVisibility(View.GONE);

        start_ll.setOnClickListener(this);
        end_ll.setOnClickListener(this);

        String strGoDate = "";
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
        Date beginDate = new Date(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -5);
        calendar.getTime();
        // Both month labels start at the current month in yyyy-MM form, which getUrl sends as
        // startTime and endTime in summary mode.
        strGoDate = dateFormat.format(beginDate);
        start_tv.setText(strGoDate);
        end_tv.setText(strGoDate);

        // 判断是考勤登记查询还是汇总查询页面
        if (getIntent().hasExtra("calender")) {
            // In per-day mode the extra must be an AttendRegisterInfo whose message is set, since
            // the manager name is read from it directly; the day itself comes from the separate
            // nowDate extra.
            AttendRegisterInfo info = (AttendRegisterInfo) getIntent().getSerializableExtra("calender");
            nowDate = getIntent().getStringExtra("nowDate");
            title_tv.setText("考勤登记查询");
            right_bar_ll.setVisibility(View.VISIBLE);
            bar_right_tv.setVisibility(View.VISIBLE);
            info_layout.setVisibility(View.VISIBLE);
            // Per-day mode shows the add-entry bar and info strip and hides the month selectors;
            // the summary branch hides the strip and shows the selectors.
            select_ll.setVisibility(View.GONE);

            item_one_tv.setText("考勤组负责人：" + info.getMessage().getAttendManagerEmplName());
            item_two_tv.setText("考勤日期：" + nowDate);
            common_double_bottom_key_et.setHint("请输入员工姓名...");
        } else {
            title_tv.setText("考勤登记汇总查询");
            common_double_bottom_key_et.setHint("员工编号/姓名/部门/岗位");
            info_layout.setVisibility(View.GONE);
            select_ll.setVisibility(View.VISIBLE);
        }

        common_double_bottom_search_tv.setOnClickListener(this);

        mAdapter = new AttendRegisterDataBeanListAdapter(this);
        //开启列表项加载动画
        mAdapter.openLoadAnimation();
        //设置可加载更多
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        //没有数据时显示的视图
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        //自定义的加载中视图
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more fires once the list is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // The pull gesture reloads from page 1 through onRefreshData.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        //添加点击事件
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });


        // isRefreshEveryTime returns true here, so this first load is skipped and onResume
        // performs it instead.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Opens a detail screen for the tapped row with request code 1001, so a RESULT_OK from it
     * reaches onActivityResult. Per-day mode opens AttendRegisterInfoActivity with the row and
     * type "1". Summary mode opens AttendRegisterRecordDetaActivity with the row under "calender"
     * plus the selected month range.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        AttendRegisterDataBean bean = (AttendRegisterDataBean) adapter.getItem(position);
        Intent intent = new Intent();
        if (getIntent().hasExtra("calender")) {
            intent.setClass(this, AttendRegisterInfoActivity.class);
            intent.putExtra("attendRegisterDataBean", bean);
            intent.putExtra("type", "1");
        } else {
            intent.setClass(this, AttendRegisterRecordDetaActivity.class);
            intent.putExtra("calender", bean);
            intent.putExtra("startTime", start_tv.getText().toString());
            intent.putExtra("endTime", end_tv.getText().toString());
        }
        intent.putExtra("nowDate", nowDate);
        startActivityForResult(intent, 1001);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // Returns RESULT_OK to the caller if a child screen reported a change while this
                // screen was open; onBackPressed does the same.
                if (isupdate){
                    setResult(RESULT_OK);
                }
                finish();
                break;
            case R.id.right_bar_ll:
                // Uses request code 1001, as row taps do, so a saved entry also sets isupdate.
                startActivityForResult(AttendRegisterAddEdit.class, 1001, new Bundle());
                break;
            case R.id.start_ll:
                UIUtils.showYearMonthSelect(this, start_tv);
                break;
            case R.id.end_ll:
                UIUtils.showYearMonthSelect(this, end_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank box clears the filter. Either way the list reloads from page 1 with the
                // new key.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (isupdate){
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        // id matches the request id passed to getOrPostRequest: 1 for refresh, 2 for load-more.
        switch (id) {
            case 1://下拉刷新
                if (response.getCode() == 200) {
                    response.getData();
                    List<?> data = parseList(response.getData());
                    if (data != null && data.size() > 0) {
                        // mPage advances only when rows arrived, so an empty first page leaves it
                        // at 1.
                        mPage++;
                        mAdapter.setNewData(data);
                    } else {
                        mAdapter.setNewData(new ArrayList());
                    }
                    initData();
                } else {
                    isNotTwohundred(response);
                    // Code 103 is shown to the user as an expired session: every tracked activity
                    // is closed and the login screen opens.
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
                    List<?> data = parseList(response.getData());
                    if (data != null && data.size() > 0) {
                        mAdapter.addData(data);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page ends paging, so the footer stops asking for more.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // The failure footer lets the user retry the same page, since mPage was not
                    // advanced.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Set when any screen started with request code 1001 returns RESULT_OK. It is never reset, and
     * both back paths read it.
     */
    private boolean isupdate = false;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (1001 == requestCode && resultCode == RESULT_OK) {
            // With isRefreshEveryTime true this refresh is skipped, because onResume runs after
            // the return and reloads anyway.
            if (!isRefreshEveryTime()) {
                onRefreshData();
            }
            isupdate = true;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        switch (id) {
            case 2://加载更多
                // Only the load-more request switches its footer to the failure state here.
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
    protected void onAfter(int id) {
        super.onAfter(id);
        // Request 1 disabled load-more and started the spinner, and request 2 disabled the swipe
        // layout. Each is undone here, so pull loading and scroll loading never overlap.
        switch (id) {
            case 1://下拉刷新
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2://加载更多
                mSwipeRefreshLayout.setEnabled(true);
                break;
            default:
                break;
        }
    }

    protected String getParameter() {
        // All filters travel in the URL query string, so no separate parameters are sent.
        return null;
    }

    public void initData() {
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefreshData() {
        // The page is reset before getUrl reads it, so a refresh always requests page=1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more stays off until onAfter handles request 1, so scrolling cannot fetch a page
        // while the list is being replaced.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    /**
     * Builds the query by mode: per-day mode sends date from the nowDate extra, and summary mode
     * sends the two month labels. Both add token, searchText and the current mPage, so a summary
     * query with an empty key and mPage 2 ends in &searchText=&page=2.
     */
    protected String getUrl() {
        String selectStartTime = start_tv.getText().toString();
        String selectendTime = end_tv.getText().toString();
        // 判断是考勤登记查询还是汇总查询页面

        if (getIntent().hasExtra("calender")) {
            String nowDate = getIntent().getStringExtra("nowDate");
            return HttpManager.getDAttendRegisterList + "?token=" + token + "&date=" + nowDate + "&searchText=" + keyName + "&page=" + mPage;
        } else {
            return HttpManager.getDAttendRegisterSummaryList + "?token=" + token + "&startTime=" + selectStartTime + "&endTime=" + selectendTime + "&searchText=" + keyName + "&page=" + mPage;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is disabled while a page loads, so a refresh cannot reset mPage
        // mid-request; onAfter turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected List<?> parseList(String json) {
        // The response data string is parsed as an object whose data field holds the rows.
        AttendRegisterDataList dataList = GsonTools.changeGsonToBean(json, AttendRegisterDataList.class);
        List<?> data = dataList.getData();
        return data;
    }

    protected boolean isRefreshEveryTime() {
        // Returning true makes onResume the one place that reloads, both on first show and after
        // every return from another screen.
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
    protected void onDestroy() {
        super.onDestroy();
    }

    //适配器
    public class AttendRegisterDataBeanListAdapter extends BaseQuickAdapter<AttendRegisterDataBean, AutoBaseViewHolder> {
        private Context mContext = null;

        public AttendRegisterDataBeanListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, AttendRegisterDataBean item) {
            String empName = "";
            String positionName = "";
            String attendDays = "";

            // Per-day rows use attendEmplName and attendDays, while summary rows use employeeName
            // and sumAttendNum; both modes share the other fields.
            if (getIntent().hasExtra("calender")){
                empName = item.getAttendEmplName();
                positionName = item.getPositionName();
                attendDays = item.getAttendDays();
            } else {
                empName = item.getEmployeeName();
                positionName = item.getPositionName();
                attendDays = item.getSumAttendNum();
            }

            // Fills a shared item layout with six labelled lines. setGone hides item_top_bottom_ll
            // and item_two_bottom_ll and shows item_bottom_two_ll and item_manager_ll.
            helper.setText(R.id.item_one_left_tv, "员工编号:" + item.getEmployeeNO())
                    .setText(R.id.item_two_left_tv, "员工姓名:" + empName)
                    .setText(R.id.item_three_left_tv, "部门:" + item.getDepartName())
                    .setText(R.id.item_eight_left_tv, "岗位:" + positionName)
                    .setText(R.id.item_nine_left_tv, "出勤天数:" + attendDays)
                    .setText(R.id.item_ten_left_tv, item.getCompanyName())
                    .setGone(R.id.item_top_bottom_ll, false)
                    .setGone(R.id.item_two_bottom_ll, false)
                    .setGone(R.id.item_bottom_two_ll, true)
                    .setGone(R.id.item_manager_ll, true);
        }
    }
}
