/*
 * Shows a paged list of employees who left, filtered by a leave reason or leave type taken from
 * the intent and by a tenure range picked in a dialog. onRefreshData sends request id 1 for page
 * one and replaces the list. onLoadMoreRequested sends id 2 for the current mPage and appends, and
 * onResponse, onError and onAfter branch on that same id. getUrl builds both requests from the
 * intent extras and the tenure text, and mPage advances only after a page arrives with rows.
 * Tapping a row opens that employee's leave detail, and company choices arrive through EventBus.
 */
package com.dalvoto.manage.ui.activity.hr.empl.report;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.model.bean.hr.empl.EmployeeBean;
import com.dalvoto.manage.model.bean.hr.targetCheck.TargetCheckBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.ReportManger.SelectCompanyListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.EmployeeQuitandLeaveDetial;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GlideUtils;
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
 *@Description 离职类型及原因分析 离职原因统计人员查看
 */
public class DepartReasonStatisticList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,View.OnClickListener{

    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected TextView company_tv;
    /**
     * Next page to request. It is reset to 1 by each refresh and incremented after every non-empty
     * page, so it always points one past the last page loaded.
     */
    protected int mPage = 1;
    private int totalPage;
    private LinearLayout check_top_left_ll,check_top_right_ll;
    private LinearLayout company_ll;
    private LinearLayout right_bar_ll;
    private LinearLayout left_bar_ll;
    private TextView right_tv;
    private LinearLayout bottom_bar_ll;
    private TextView title_tv;
    /**
     * Tenure code sent as the type query parameter. getUrl rewrites it from yearMonth_tv on each
     * call and leaves it unchanged when the text matches none of its cases.
     */
    private String type = "";
    /**
     * Leave reason sent as leaveReasons. It is filled from the intent, and in the leave-type
     * branch of getUrl it is overwritten with the leaveType extra.
     */
    private String textReason = "";
    private String keyName = "";

    private String companyID = SPUtils.getString("companyId", "");

    private LinearLayout check_bottom_ll;
    protected View common_double_top_view;

    private TextView check_top_left_tv;
    private TextView check_top_right_tv;
    private String transmitState = "";

    private EditText keyName_et;
    private TextView search_keyname_tv;

    // Bound by DepartReasonStatisticList$$ViewBinder
    LinearLayout search_layout;
    LinearLayout common_double_top_ll;
    LinearLayout yearMonth_ll;
    TextView yearMonth_tv;
    TextView seartch_tv;

    @Override
    protected void initView() {
        // Must run before seartch_tv, search_layout, common_double_top_ll, yearMonth_ll and
        // yearMonth_tv are used below, because those fields are null until bound.
        ButterKnife.bind(this);
        // Registration is paired with the unregister in onDestroy. Without that pair, DeptEvb
        // events could reach a destroyed activity.
        EventBus.getDefault().register(this);
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("离职原因人员统计");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        seartch_tv.setVisibility(View.VISIBLE);
        seartch_tv.setOnClickListener(this);
        search_layout.setVisibility(View.GONE);
        right_tv.setText("");
        // A missing extra leaves textReason as the empty string, so the reason filter is sent
        // empty.
        if (getIntent().hasExtra("textReason")) {
            textReason = getIntent().getStringExtra("textReason");
        }
        // A leaveType extra switches the screen to leave-type mode: the title changes here, and
        // getUrl switches to the leave-type endpoint.
        if(getIntent().hasExtra("leaveType")) {
            title_tv.setText("离职类型人员统计");
            textReason = getIntent().getStringExtra("textReason");
        }
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);

        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);

        check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);

        common_double_top_view = viewHelper.getView(R.id.common_double_top_view);
        common_double_top_view.setVisibility(View.VISIBLE);
        check_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);

        check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("考核年月");

        check_top_right_tv.setText(SPUtils.getString("companyName", ""));
        check_top_right_tv.setHint(SPUtils.getString("companyId", ""));
        common_double_top_ll.setVisibility(View.GONE);
        yearMonth_ll.setOnClickListener(this);
        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("");
        // "请选择" is the placeholder that getUrl treats like "全部", so the first load is sent with an
        // empty tenure type.
        yearMonth_tv.setText("请选择");

        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        // Load-more events call onLoadMoreRequested, which fetches the page held in mPage.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Asks the adapter to request the next page when one item remains before the end of the
        // list.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh restarts from page one and replaces the list instead of appending.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // With the default false, the list loads once here. A subclass returning true skips this
        // and reloads on every onResume instead.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The adapter holds Employee rows, so the cast matches what TargetListAdapter binds. The
        // record ID selects the detail, and "type" "2" and "report" "1" are passed unchanged to
        // EmployeeQuitandLeaveDetial.
        bundle.putString("ID", ((Employee)adapter.getData().get(position)).getRecordID());
        bundle.putString("type", "2");
        bundle.putString("report", "1");
        startActivity(EmployeeQuitandLeaveDetial.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.common_double_top_left_ll:
                UIUtils.showYearMonthSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                Bundle bundle = new Bundle();
                // The picker is opened with type "0", while getEventBus only applies events whose
                // type is "1".
                bundle.putString("type", "0");
                startActivity(SelectCompanyListActivity.class, bundle);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.seartch_tv:
                // A blank or whitespace-only entry keeps the previous keyName, and the list
                // reloads either way.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                }
                onRefreshData();
                break;
            case R.id.yearMonth_ll:
                // Opens a selection dialog over the tenure options. getUrl later reads the text
                // shown in yearMonth_tv, not the option keys.
                UIUtils.showSelectDialog(DepartReasonStatisticList.this, getDJDiaLog(),yearMonth_tv,"1");
                break;
        }
    }

    /**
     * Builds the six tenure options from s1[1] to s1[6]; s1[0] is never read. The first option
     * gets an empty key, and the rest get their loop index as key: "3-6月" gets "2" and "3年以上" gets
     * "6".
     */
    private List<DiaLogBean> getDJDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] s1 = {"", "0-3月", "3-6月", "0.5-1年", "1-2", "2-3年", "3年以上"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean bean = new DiaLogBean();
            if(i == 1){
                bean.setKey("");
            }else {
                bean.setKey(i + "");
            }
            bean.setValue(s1[i]);
            list.add(bean);
        }
        return list;
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List data = parseList(response.getData());
                    if (null != data && data.size() > 0) {
                        // Page one has arrived, so mPage becomes 2 and the next load-more asks for
                        // page 2.
                        mPage++;
                        mAdapter.setNewData(data);
                    } else {
                        // An empty or missing result clears the old rows, so the empty view is
                        // shown instead of stale data.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 ends the session: every tracked activity is destroyed and the login
                    // screen is opened.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    List data = parseList(response.getData());
                    // totalPage is derived from the response's total: a total of 10 gives 5.
                    totalPage = getTotalPage(response.getData());
                    if (null != data && data.size() > 0) {
                        // Rows are appended and the footer is reset to idle. Only then does mPage
                        // move on: for example, it goes from 2 to 3 after page 2 arrives.
                        mAdapter.addData(data);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page ends pagination, so the adapter stops asking for more.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed for any non-200 code, including the 103 session
                    // expiry handled next.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a failed load-more needs this. A failed refresh is finished by onAfter, which stops
        // the spinner.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Clears the spinner that onRefreshData started when no request can be made.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Case 1 undoes onRefreshData: it stops the spinner and re-enables load-more,
                // which was disabled so that paging could not overlap a refresh.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Case 2 re-enables pull-to-refresh, which onLoadMoreRequested disabled so that a
                // refresh could not overlap paging.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // The page is reset before getUrl runs, so the URL always asks for page 1.
        mPage = 1;
        // getUrl is called twice here, once to check and once to send. Both calls give the same
        // URL because the state they read is unchanged in between.
        if (!netHelper.checkUrl(getUrl()))
            return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Builds the request URL from the stored token, mPage, the intent filter and the tenure text.
     * For example, with "3-6月" shown and no leaveType extra, the URL ends with "&leaveReasons="
     * plus textReason plus "&type=1".
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // The displayed tenure label is mapped to a code from "0" to "5", and "请选择" or "全部" gives
        // an empty code.
        if (yearMonth_tv.getText().toString().equals("请选择") || yearMonth_tv.getText().toString().equals("全部")) {
            type = "";
        }else if(yearMonth_tv.getText().toString().equals("0-3月")){
            type = "0";
        }else if(yearMonth_tv.getText().toString().equals("3-6月")){
            type = "1";
        }else if(yearMonth_tv.getText().toString().equals("0.5-1年")){
            type = "2";
        }else if(yearMonth_tv.getText().toString().equals("1-2")){
            type = "3";
        }else if(yearMonth_tv.getText().toString().equals("2-3年")){
            type = "4";
        }else if(yearMonth_tv.getText().toString().equals("3年以上")){
            type = "5";
        }
        String url = "";
        if(getIntent().hasExtra("leaveType")) {
            url = HttpManager.getHRLeaveTypeReportDetail + "?token=" + token + "&page=" + mPage +  "&leaveType=" +getIntent().getStringExtra("leaveType") +  "&type=" + type;
            // Side effect: in leave-type mode, textReason is replaced by the leaveType extra on
            // every URL build.
            textReason = getIntent().getStringExtra("leaveType");
        }else {
            url = HttpManager.getHRLeaveReasonReportDetail + "?token=" + token + "&page=" + mPage +  "&leaveReasons=" +textReason +  "&type=" + type;
        }
        return url;
    }

    protected List parseList(String data) {

        // Parses the response as EmployeeBean and returns its row list, which onResponse tests for
        // null and empty.
        EmployeeBean bean = GsonTools.changeGsonToBean(data, EmployeeBean.class);
        return bean.getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // With no usable URL, the footer is marked failed instead of being left loading.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is disabled until onAfter(2) runs, so the two request types cannot
        // overlap.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String data) {
        // Reads the total count from a TargetCheckBean parse of the same response string.
        TargetCheckBean bean = GsonTools.changeGsonToBean(data, TargetCheckBean.class);
        return bean.getTotal() / 2;
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    protected String getParameter() {
        // No body is sent: every request carries its filters in the URL query.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_targetcheck;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime())
            onRefreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only events of type "1" update the company selector. The name is shown as text, and the
        // id is stored in the hint.
        if (deptEvb.getType().equals("1")) {
            check_top_right_tv.setText(deptEvb.getDeptName());
            check_top_right_tv.setHint(deptEvb.getDeptId());
            Log.e("选择公司===", "选择公司" + deptEvb.getDeptId());
        }
    }

    public class TargetListAdapter extends BaseQuickAdapter<Employee,AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, Employee item) {
            ImageView iv_icon = helper.getView(R.id.item_left_img_iv);
            helper.setText(R.id.item_top_title_tv,"员工姓名：")
                    .setText(R.id.item_top_title_tv_data,item.getEmployeeName())
                    .setGone(R.id.item_top_bottom_ll,true).setGone(R.id.item_top_one_bottom_ll,true).setGone(R.id.item_top_bottom_one_ll,true)
                    .setText(R.id.item_top_one_title_tv_right,"员工编号：")
                    .setText(R.id.item_top_one_title_tv_right_data,item.getEmployeeNo())
                    .setText(R.id.item_top_title_tv_right,"部门："+item.getDepartRootPath())
                    .setText(R.id.item_top_title_one_tv_right_data,"学历："+item.getEducationName())
                    .setGone(R.id.try_date_ll,true).setText(R.id.try_date_right,"移动电话: ").setText(R.id.try_date_right_data,item.getMobilePhone())
                    .setGone(R.id.item_center_ll,true).setText(R.id.item_center_title_tv,"入职日期: ").setText(R.id.item_center_title_tv_data,item.getEntryDate())
                    .setGone(R.id.item_audit_bottom_ll,true).setText(R.id.item_audit_tv_right,"离职类型: ").setText(R.id.item_audit_title_tv_right_data,item.getLeaveTypeText())
                    .setText(R.id.item_bottom_left_tv,"离职日期: ").setText(R.id.item_bottom_right_tv,item.getOperationDate());
            // Loads the employee picture as a circular image into the left icon, with
            // head_img_icon passed for both fallback arguments.
            GlideUtils.getInstance().LoadContextCircleBitmap(mContext,item.getPicturePath(),iv_icon,R.mipmap.head_img_icon,R.mipmap.head_img_icon);
        }
    }
}
