/*
 * Shows a paged, pull-to-refresh list of 360 performance check plans, filtered by a start and end
 * time, a title keyword and a company id. initView wires the views, starts the first page load
 * (request id 1) and an employee request (id 3). onResponse and onAfter dispatch on that id: 1
 * replaces the list, 2 appends a load-more page, and 3 stores the employee. mPage is shared by
 * refresh and load-more. The company comes back from another screen through EventBus and is kept
 * in company_tv's hint, which getUrl reads for every request.
 */
package com.dalvoto.manage.ui.activity.hr.ReportManger;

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
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.model.bean.hr.performance360.Performance360CheckPlan;
import com.dalvoto.manage.model.bean.hr.performance360.Performance360CheckPlanBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.performance360.Performance360DeptDetial;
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
 * Serves as its own load-more listener and click handler, so one onClick switch routes every
 * tappable bar, date field and search button.
 */
public class getPerforman360ceStatisticList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    protected BaseQuickAdapter mAdapter;
    protected com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected android.widget.ImageView ivEmpty;
    protected TextView tvEmpty;
    protected android.view.View emptyView;
    /**
     * Next page to request: onRefreshData resets it to 1, and each non-empty response increments
     * it, so after a refresh the first load-more asks for page 2.
     */
    protected int mPage = 1;
    private String starttime = "";
    private String endtime = "";
    private TextView title_tv;
    private LinearLayout right_bar_ll;
    private LinearLayout left_bar_ll;
    private TextView right_tv;
    private LinearLayout company_ll;
    protected TextView company_tv;

    private LinearLayout bottom_bar_ll;
    private LinearLayout check_top_right_ll;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_bottom_ll;
    private TextView check_top_left_tv;
    private EditText keyName_et;
    private TextView search_keyname_tv;
    private TextView check_top_right_tv;
    private String keyName = "";
    private Employee employee = null;
    /**
     * Starts from the stored company id, and getUrl overwrites it from company_tv's hint unless
     * the hint is the "请选择公司" placeholder.
     */
    private String companyID = SPUtils.getString("companyId", "");
    private int totalPage;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_performance360;
    }

    @Override
    protected void initView() {
        // Registration here is paired with the unregister in onDestroy, so getEventBus receives
        // company selections only while this screen exists.
        EventBus.getDefault().register(this);
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("综合成绩");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        company_ll = viewHelper.getView(R.id.company_ll);
        company_ll.setOnClickListener(this);
        company_tv = viewHelper.getView(R.id.company_tv);
        company_tv.setText(SPUtils.getString("companyName", ""));
        company_tv.setHint(SPUtils.getString("companyId", ""));

        //时间 顶部双切换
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
        keyName_et.setHint("考核名称");
        // The adapter's data list is what onItemClickListener indexes into, so positions must
        // match the list it displays.
        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Inflated against the refresh layout with attachToRoot false, so it takes the parent's
        // layout params without being added to it; the adapter shows it whenever its data is
        // empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The load-more callback fires as the list nears its last item, not only at the very end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            onRefreshData();
        });
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // When isRefreshEveryTime is true, onResume does the loading instead, and skipping it here
        // avoids a second request on first start.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
        // Request id 3; its response is handled by case 3 of onResponse.
        getEmplDetailData();
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The tapped plan's id is passed to the detail screen under the key "id".
        bundle.putString("id", ((Performance360CheckPlan) adapter.getData().get(position)).getId());
        startActivity(Performance360DeptDetial.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only entry clears the keyword, so the refresh returns
                // results for every title.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;

            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:
                // Each time field gets its own picker, and getUrl later reads the chosen text
                // straight from these TextViews.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
            case R.id.company_ll:
                Bundle bundle = new Bundle();
                bundle.putString("type", "0");
                // The selection screen reports back through EventBus, handled in getEventBus, not
                // through an activity result.
                startActivity(SelectCompanyListActivity.class, bundle);
                break;
        }

    }

    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();

        // Index 0 is never read because the loop starts at 1, so the list holds six entries.
        String[] ss = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过",};
        for (int i = 1; i <= 6; i++) {
            DiaLogBean bean = new DiaLogBean();
            // Only the first entry ("全部") gets an empty key. The others use their index, e.g. i =
            // 3 gives key "3" with value "驳回".
            if (i == 1) {
                bean.setKey("");
            } else {
                bean.setKey(i + "");
            }
            bean.setValue(ss[i]);
            list.add(bean);
        }
        return list;
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            // Refresh result: the list is replaced wholesale, and an empty page still installs an
            // empty list so the empty view appears.
            case 1:
                if (response.getCode() == 200) {

                    //获取数据
                    List<?> list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        // Advancing only on a non-empty page means the next load-more asks for
                        // page 2; after an empty refresh it asks for page 1 again.
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 clears every open activity and returns to login; other failures are
                    // reported only through isNotTwohundred.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            // Load-more result: rows are appended, and an empty page ends paging with loadMoreEnd,
            // so no further requests fire.
            case 2:
                if (response.getCode() == 200) {
                    //获取数据
                    List<?> list = parseList(response.getData());
                    //获取总页
                    this.totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed so the user can retry the same page; mPage is not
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
            case 3:
                if (response.getCode() == 200) {
                    // The employee is parsed from the response data before initEmplData runs.
                    employee = response.getDataBean(Employee.class);
                    initEmplData();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                    } else {
                        UIUtils.showToast("网络错误");
                    }
                }
                break;

        }
    }

    private void initEmplData() {

    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        if (id == 2) {
            // Clears the loading footer after a failed load-more request; refresh errors are left
            // to the base class.
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner left running by onRefreshData when there is no network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Refresh finished, so load-more is re-enabled; onRefreshData turned it off to
                // keep the two requests from overlapping.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Load-more finished, so pull-to-refresh is usable again after onLoadMoreRequested
                // disabled it.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void onRefreshData() {
        mPage = 1;
        // The page reset happens before the URL check, so even a rejected URL leaves mPage at 1.
        if (!netHelper.checkUrl(getUrl())) return;
        // Load-more stays off until onAfter(1) runs, so a page append cannot land while the list
        // is being replaced.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        // The hint, not the visible text, carries the company id; initView and getEventBus both
        // write ids into it.
        if (!company_tv.getHint().equals("请选择公司")) {
            companyID = company_tv.getHint().toString();
        }
        // Every filter is concatenated raw, so empty fields are sent as empty values, e.g.
        // "&startTime=&endTime=".
        return HttpManager.getPerforman360ceStatisticList + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage + "&endTime=" + endtime + "&title=" + keyName + "&companyId=" + companyID;
    }



    protected String getEmplDetailUrl() {
        String token = SPUtils.getString("token", "");
        Log.e("id===========", SPUtils.getString("userId", ""));
        return HttpManager.GETEMPL_URL + "?token=" + token + "&id=";
    }

    public void getEmplDetailData() {
        if (!netHelper.checkUrl(getEmplDetailUrl())) return;
        // getParameter returns null here, so the URL query carries all the data for this request.
        netHelper.getOrPostRequest(3, getEmplDetailUrl(), getParameter(), null);
    }

    protected String getParameter() {
        return null;
    }

    protected List<?> parseList(String data) {
        // Both refresh and load-more parse the same bean type and take its list.
        return GsonTools.changeGsonToBean(data, Performance360CheckPlanBean.class).getList();
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String data) {
        // Takes the parsed total and divides it by two with integer division, e.g. 5 gives 2.
        return GsonTools.changeGsonToBean(data, Performance360CheckPlanBean.class).getTotal() / 2;
    }

    public class TargetListAdapter extends BaseQuickAdapter<Performance360CheckPlan, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_360_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, Performance360CheckPlan item) {
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            // The fourth row and the right-hand cells of the third row are hidden or blanked on
            // every bind, so a recycled row keeps no earlier content.
            helper.setGone(R.id.item_four_ll, false);
            helper.setText(R.id.item_top_title_tv_data, "考核名称:" + item.getTitle())
                    .setText(R.id.item_three_left_tv, "考核类型: ")
                    .setText(R.id.item_three_left_tv_data, item.getCheckTypeName())
                    .setText(R.id.item_three_right_tv, "")
                    .setText(R.id.item_three_right_tv_data, "")
                    .setText(R.id.item_top_title_tv_right, "考核时间: ")
                    .setText(R.id.item_top_title_tv_right_data, item.getStartDate() + "~" + item.getEndDate());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subclasses that return true from isRefreshEveryTime reload the first page each time the
        // screen returns to the foreground.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected boolean isRefreshEveryTime() {
        // With false, data loads once from initView and is refreshed only by pull, search or
        // load-more.
        return false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this); //反注册EventBus
    }


    //公司选择
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only events of type "1" update the company; getUrl picks up the new id on the next
        // refresh, since nothing reloads here.
        if (deptEvb.getType().equals("1")) {
            company_tv.setText(deptEvb.getDeptName());
            company_tv.setHint(deptEvb.getDeptId());
            Log.e("选择公司===", "选择公司" + deptEvb.getDeptId());
        }
    }

}
