/*
 * Shows a paged, pull-to-refresh list of probation-period employees, filtered by start date, end
 * date, department and a name/phone/number keyword. getUrl reads every filter back out of the
 * on-screen views and builds a query string. onRefreshData sends it as request 1 and
 * onLoadMoreRequested as request 2, and the base activity routes replies to onResponse, onError
 * and onAfter by that id. mPage is the shared page cursor: a refresh resets it to 1, and it
 * advances only when a page returns rows. The department arrives through an EventBus event, so the
 * registration in initView must be matched by the unregistration in onDestroy.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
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
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.model.bean.hr.empl.EmployeeBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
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
 * Serves as its own load-more and click listener. Subclasses can change the query, parsing and
 * refresh policy through the protected hooks.
 */
public class EmplTryList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    protected BaseQuickAdapter mAdapter;

    protected RecyclerView mRecyclerView;

    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Next page to request. After a refresh that returns rows it is 2, so the first load-more asks
     * for page 2.
     */
    protected int mPage = 1;


    protected TextView dept_tv;

    protected TextView state_tv;

    protected TextView search_tv;
    private LinearLayout dept_ll;
    private LinearLayout state_ll;

    private EditText key_et;

    private String starttime = "";
    private String endtime = "";
    /**
     * Read once when the activity object is created. A token saved later is not used by getUrl,
     * although onResume checks the stored value.
     */
    private String token = SPUtils.getString("token", "");
    private String state = "";
    /**
     * Department id taken from the department view's hint, or empty when no department has been
     * chosen.
     */
    private String deptId = "";
    /**
     * Set only when the bottom search button is pressed, always trimmed.
     */
    private String keyName = "";


    /**
     * 无数据 View
     */
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    private int totalPage;
    private TextView bar_right_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private LinearLayout bg_bar_ll;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private LinearLayout check_top_center_ll;
    private LinearLayout check_bottom_ll;
    private TextView check_top_left_tv;
    private TextView check_top_right_tv;
    private TextView check_top_center_tv;
    private TextView search_keyname_tv;
    private EditText keyName_et;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

    @Override
    protected void initView() {
        SPUtils.saveString("humanBean","0");
        // Must happen before the department picker is opened so getEventBus receives its DeptEvb.
        EventBus.getDefault().register(this);
        TextView textView = (TextView) viewHelper.getView(R.id.title_tv);
        textView.setText("试用期员工查询");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        bg_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        bar_right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("新增");

        bar_right_tv.setOnClickListener(this);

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
        // The hint doubles as a marker: getEventBus replaces it with the chosen department id, and
        // getUrl treats the text "部门" as no department chosen.
        check_top_right_tv.setHint("部门");
        check_top_center_tv.setHint("结束时间");

        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        keyName_et.setHint("姓名/电话/员工编号");

        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);

        mAdapter = new EmployeeListAdapter(this);

        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        //代表滑动到最后一个Item的回调，即上拉加载
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        //没有数据
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        //加载更多
        mAdapter.setAutoLoadMoreSize(1);
        //刷新
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-down uses the same path as the search button, restarting at page 1.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();

        mRecyclerView.setAdapter(mAdapter);

        //点击事件
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });


        // isRefreshEveryTime returns true here, so the first load is left to onResume. A subclass
        // returning false loads once here instead.
        if (!isRefreshEveryTime())
            onRefreshData();
    }

    /**
     * Opens the detail screen for the tapped row, passing its id, its review state under "state"
     * and its audit flag. type is always "0" from this list.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        Employee bean = (Employee) adapter.getData().get(position);
        bundle.putString("ID", bean.getId());
        bundle.putString("type", "0");
        bundle.putString("state", bean.getReviewState());
        bundle.putString("isAudit", bean.getIsAudit());
        startActivity(EmployeeTryDetial.class, bundle);
    }

    /**
     * Supplies no body parameters; every filter travels in the URL built by getUrl.
     */
    protected String getParameter() {
        return null;
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_search_tv://查询
                searchList();
                break;
            case R.id.empl_list_dept_ll://部门单选
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle);

                break;

            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.bar_right_tv:
                //新增
                startActivity(EmployeeTryAdd.class);
                break;
            case R.id.common_double_top_left_ll:
                // Opens a picker bound to this text view, whose text getUrl later reads as the
                // start time.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, check_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:
                //部门单选
                Bundle bundle1 = new Bundle();
                bundle1.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle1);
                break;
            case R.id.common_double_bottom_search_tv:
                // Whitespace-only input clears the keyword, so a blank search sends an empty
                // nameOrNo.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // The keyword takes effect only through this refresh; typing without pressing
                // search changes no request.
                onRefreshData();
                break;
            default:
                break;
        }
    }

    /**
     * 在职状态选择
     */
    private void showSelect() {
        List<DiaLogBean> list = new ArrayList<>();
        DiaLogBean diaLogBean3 = new DiaLogBean();
        diaLogBean3.setKey("0");
        diaLogBean3.setValue("正式员工");
        list.add(diaLogBean3);
        DiaLogBean diaLogBean4 = new DiaLogBean();
        diaLogBean4.setKey("1");
        diaLogBean4.setValue("试用期员工");
        list.add(diaLogBean4);

        UIUtils.showSelectDialog(EmplTryList.this, list, state_tv);
    }

    private void searchList() {
        onRefreshData();
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> lists = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (lists != null && lists.size() > 0) {
                        // Advances only when rows came back, so an empty result leaves the cursor
                        // where it was.
                        mPage++;
                        mAdapter.setNewData(lists);
                    } else {
                        // Setting an empty list makes the adapter show the empty view installed in
                        // initView.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // After isNotTwohundred handles the generic non-200 reaction, code 103 closes
                    // every tracked activity and opens login.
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
                    List<?> lists = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());

                    if (lists != null && lists.size() > 0) {
                        mAdapter.addData(lists);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // No rows means the last page was reached, so the footer shows its end
                        // state instead of asking for further pages.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // mPage was not advanced, so the next attempt asks for the same page again.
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
        // Only a load-more failure resets the footer here, leaving a failed page retryable with
        // the unchanged mPage.
        if (id == 2)
            mAdapter.loadMoreFail();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner that onRefreshData may have started when the request cannot go out.
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Re-enables what the matching request disabled: load-more after a refresh,
        // pull-to-refresh after a load-more. This keeps the two from running at once.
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
        mPage = 1;
        // When checkUrl rejects the URL, the method returns before disabling load-more or showing
        // the spinner.
        if (!netHelper.checkUrl(getUrl()))
            return;
        // Load-more is switched off while page 1 loads so an old page cannot be appended to the
        // new list; onAfter case 1 turns it back on.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // The department is re-read from the views on every call, the dates only for page 1, so
        // later pages keep the range of the last refresh. keyName changes only when the search
        // button is pressed.
        if (mPage == 1) {
            starttime = check_top_left_tv.getText().toString();
            endtime = check_top_center_tv.getText().toString();
        }
        if (!check_top_right_tv.getText().equals("") && !check_top_right_tv.getHint().equals("部门"))
            deptId = check_top_right_tv.getHint().toString();
        else
            deptId = "";
        // emplState is fixed at 12 for this screen. Example: with mPage 2, keyword 张, no
        // department and empty dates, the URL ends
        // "?token=…&page=2&nameOrNo=张&emplState=12&deptId=&startTime=&endTime=".
        return HttpManager.GETEMPLEELIST_URL + "?token=" + token + "&page=" + mPage + "&nameOrNo=" + keyName + "&emplState=12&deptId=" + deptId + "&startTime=" + starttime + "&endTime=" + endtime;
    }

    @Override
    public void onLoadMoreRequested() {
        //没有网络隐藏上拉加载控件
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is locked while a page loads and unlocked in onAfter case 2.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }


    /**
     * Used for both request ids. A subclass can return a different element type from the same
     * response string.
     */
    protected List<?> parseList(String response) {
        EmployeeBean employeeBean = GsonTools.changeGsonToBean(response, EmployeeBean.class);
        return employeeBean.getList();
    }

    protected int getTotalPage(String response) {
        EmployeeBean employeeBean = GsonTools.changeGsonToBean(response, EmployeeBean.class);
        // Integer division by 2, so a total of 7 gives 3.
        return employeeBean.getTotal() / 2;
    }

    /**
     * Binds each Employee to the shared list-cell layout, relabelling its generic slots for
     * probation data.
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<Employee, AutoBaseViewHolder> {
        private Context mContext;

        public EmployeeListAdapter(Context mContext) {
            super(R.layout.item_comment_list);
            this.mContext = mContext;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, Employee item) {
            ImageView img = helper.getView(R.id.item_left_img_iv);
            // Three leading spaces separate the phone from the name. The span sets the whole
            // string to 14, and the true flag makes that size in dp.
            String emplPhone = "   " + item.getMobilePhone();
            SpannableString phoneSpan = new SpannableString(emplPhone);
            phoneSpan.setSpan(new AbsoluteSizeSpan(14, true), 0, emplPhone.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(phoneSpan);
            // An empty state is shown as "试岗员工" in blue, and any other state verbatim in red.
            // Review state "0", "1" and "2" map to 审批中, 审批通过 and 不通过; any other value, an empty
            // one included, reads 待评审. isAudit "0" reads 待审核, and every other value reads 审核通过.
            // The duration is suffixed with 月.
            helper.setText(R.id.item_top_title_tv, item.getEmplName())
                    .setText(R.id.item_top_title_tv_data, builder)
                    .setTextColor(R.id.item_top_title_tv_data, mContext.getResources().getColor(R.color.list_center_color))
                    .setGone(R.id.item_top_bottom_ll, true)
                    .setGone(R.id.item_top_one_bottom_ll, true)
                    .setGone(R.id.item_top_bottom_one_ll, true)
                    .setText(R.id.item_top_one_title_tv_right, "员工状态：")
                    .setTextColor(R.id.item_top_one_title_tv_right_data, item.getState().equals("") ? getResources().getColor(R.color.list_cell_keyword_blue_color) : getResources().getColor(R.color.list_cell_keyword_red_color))
                    .setText(R.id.item_top_one_title_tv_right_data, item.getState().equals("") ? "试岗员工" : item.getState())
                    .setText(R.id.item_top_title_tv_right, "部门：" + item.getDepartRootPath()) //部门
                    .setText(R.id.item_top_title_one_tv_right_data, item.getCompanyName())
                    .setGone(R.id.try_date_ll, true)
                    .setText(R.id.try_date_right, "试用期时长: ") //试用期时长
                    .setText(R.id.try_date_right_data, item.getDuration() + "月") //试用期时长数据
                    .setGone(R.id.item_audit_bottom_ll, true)
                    .setText(R.id.item_center_title_tv, "评审审核状态: ") //评审审核状态
                    .setText(R.id.item_center_title_tv_data, item.getReviewState().equals("0") ? "审批中" : item.getReviewState().equals("1") ? "审批通过" : item.getReviewState().equals("2") ? "不通过" : "待评审") //评审审核状态 数据
                    .setText(R.id.item_audit_tv_right, "员工审核状态: ") //员工审核状态:
                    .setText(R.id.item_audit_title_tv_right_data, item.getIsAudit().equals("0") ? "待审核" : "审核通过") //员工审核状态 数据
                    .setText(R.id.item_bottom_left_tv, "")
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime())
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));

            // Loads the photo as a circle, falling back to head_img_icon.
            GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getPicturePath(), img, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every return to the screen, which picks up a newly added employee or a
        // department chosen in SelectDeptListActivity. It is skipped while no token is stored.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && isRefreshEveryTime())
            onRefreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only type "1" events are applied. The name is shown as text and the id is kept in the
        // hint, where getUrl reads it.
        if (deptEvb.getType().equals("1")) {
            check_top_right_tv.setText(deptEvb.getDeptName());
            check_top_right_tv.setHint(deptEvb.getDeptId());

            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }

    /**
     * Hook: true reloads in onResume each time the screen resumes, and false loads once from
     * initView.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }
}
