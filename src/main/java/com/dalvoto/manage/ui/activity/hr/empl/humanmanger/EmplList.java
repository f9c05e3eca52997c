/*
 * Shows a paged, filterable list of employees fetched from the server, with pull-to-refresh,
 * load-more paging and a tap-through to a detail screen. initView wires the views, adapter and
 * listeners and registers for department-selection events. onRefreshData (request id 1) and
 * onLoadMoreRequested (request id 2) both build their URL through getUrl, which reads the filter
 * fields and the shared page counter mPage. onResponse, onError and onAfter then branch on that id
 * to replace or append rows and to restore the refresh and load-more controls. The inner adapter
 * maps each Employee onto a shared list-item layout.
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
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EmplList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;

    protected BaseQuickAdapter mAdapter;
    /**
     * Page number sent with the next request; onRefreshData resets it to 1 and each non-empty
     * successful response increments it, so after the first page loads the next load-more asks for
     * page 2.
     */
    protected int mPage = 1;
    protected TextView tvEmpty, state_tv, dept_tv, search_tv;
    protected ImageView ivEmpty;
    protected View emptyView;
    private LinearLayout left_bar_ll, right_bar_ll, bg_bar_ll;
    private TextView bar_right_tv;
    private LinearLayout check_top_left_ll, check_top_right_ll, check_top_center_ll, check_bottom_ll, dept_ll, state_ll;
    private TextView check_top_left_tv, check_top_right_tv, check_top_center_tv,search_keyname_tv;
    private EditText key_et,keyName_et;
    private int totalPage;
    /**
     * The token is read once when the activity object is created, so every URL built later uses
     * that value. Filters are cached here so that load-more pages reuse the dates captured for
     * page 1.
     */
    private String starttime = "", endtime = "", token = SPUtils.getString("token", ""), state = "", deptId = "",keyName="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

    @Override
    protected void initView() {
        // Stores "0" under the "humanBean" key each time this screen is set up.
        SPUtils.saveString("humanBean", "0");
        // Registration must be paired with the unregister in onDestroy; it lets getEventBus
        // receive the department chosen on the selection screen.
        EventBus.getDefault().register(this);
        TextView title = viewHelper.getView(R.id.title_tv);
        title.setText("正式员工查询");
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
        check_top_center_ll = viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);
        check_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_center_tv = viewHelper.getView(R.id.common_double_top_center_tv);

        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("部门");
        check_top_center_tv.setHint("结束时间");


        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);//姓名
        keyName_et.setHint("姓名/电话/员工编号");
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);


        mAdapter = new EmployeeListAdapter(EmplList.this);// 构造适配器
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);// 获取列表
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Scrolling happens inside the swipe-refresh layout, so nested scrolling is turned off and
        // only three off-screen item views are kept.
        mRecyclerView.setItemViewCacheSize(3);// 缓存的个数

        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);// 获取下拉刷新布局

        mAdapter.openLoadAnimation(); // 设置加载动画
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView); // 设置空布局
        mAdapter.setLoadMoreView(new CustomLoadMoreView()); // 设置加载更多布局
        // With a value of 1, the adapter asks for more data when the last item comes into view,
        // which calls onLoadMoreRequested.
        mAdapter.setAutoLoadMoreSize(1); // 设置自动加载更多
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);// 设置下拉刷新箭头颜色
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData()); // 下拉刷新
        setRecyclerViewManager();// 设置rv布局管理器
        mRecyclerView.setAdapter(mAdapter); // 设置适配器
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                EmplList.this.onItemClickListener(adapter, view, position);
            }
        });
        // The default isRefreshEveryTime returns true, so the first load normally happens in
        // onResume, which runs after setup; loading here only when it is false keeps a subclass
        // that returns false from never loading.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Opens the detail screen for the tapped row, passing its id and a "report" flag of "0".
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("ID", ((Employee) adapter.getData().get(position)).getId());
        bundle.putString("report", "0");
        startActivity(EmplDetial.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.empl_list_dept_ll:
                Bundle bundle0 = new Bundle();
                bundle0.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle0);
                break;
            // The start and end date boxes open a picker that writes the chosen value into the
            // text view; getUrl reads it on the next page-1 request.
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, check_top_center_tv);
                break;
            // The department picker replies through an EventBus DeptEvb, handled in getEventBus,
            // rather than through an activity result.
            case R.id.common_double_top_right_ll:
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            // The keyword only takes effect when this button is pressed; editing the box alone
            // does not change keyName. Whitespace-only input clears the filter.
            case R.id.common_double_bottom_search_tv:
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                }else {
                    keyName="";
                }
                onRefreshData();
                break;
            case R.id.main_search_tv:
                searchList();
                break;
        }
    }

    private void showSelect() {
        List<DiaLogBean> list = new ArrayList<DiaLogBean>();
        DiaLogBean dialogBean = new DiaLogBean();
        dialogBean.setKey("0");
        dialogBean.setValue("正式员工");
        list.add(dialogBean);
        DiaLogBean dialogBean1 = new DiaLogBean();
        dialogBean1.setKey("1");
        dialogBean1.setValue("试用期员工");
        list.add(dialogBean1);
        UIUtils.showSelectDialog(EmplList.this, list, state_tv);
    }

    private void searchList() {
        onRefreshData();
    }

    @Override
    protected void onResponse(BaseResponse baseResponse, int id) {
        // Id 1 is a full refresh and id 2 is a load-more request, matching the ids passed to
        // getOrPostRequest.
        switch (id) {
            case 1:
                if (baseResponse.getCode() == 200) {
                    List list = parseList(baseResponse.getData());
                    totalPage = getTotalPage(baseResponse.getData());
                    if (list != null && list.size() > 0) {
                        mPage++;
                        // Replacing the data resets the list to page 1. An empty result sets an
                        // empty list, so the empty view appears and mPage stays 1.
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(baseResponse);
                    // On code 103, every open activity is closed and the login screen is started
                    // before this one finishes.
                    if (baseResponse.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                if (baseResponse.getCode() == 200) {
                    List list = parseList(baseResponse.getData());
                    totalPage = getTotalPage(baseResponse.getData());
                    if (list != null && list.size() > 0) {
                        // Rows are appended and mPage advances only when rows came back. An empty
                        // page calls loadMoreEnd, which stops further automatic load-more
                        // requests.
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(baseResponse);
                    // Any non-200 reply marks the load-more footer as failed before the 103 check
                    // runs.
                    mAdapter.loadMoreFail();
                    if (baseResponse.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent mIntent = new Intent(EmplList.this, LoginActivity.class);
                        startActivity(mIntent);
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        switch (id) {
            // Only load-more failures need handling here, because the adapter footer must leave
            // its loading state; for refresh, onAfter already clears the spinner.
            case 2:
                mAdapter.loadMoreFail();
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

    /**
     * Restores what the matching request disabled: a refresh turns load-more off, and a load-more
     * turns the swipe gesture off. This keeps the two kinds of request from overlapping.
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
        // Reset before getUrl runs, so the date filters are re-read from the text views and the
        // request fetches page 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Returns null, so no separate parameters are sent; every filter travels in the query string
     * built by getUrl.
     */
    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        // Dates are captured only on page-1 requests, so a dataset keeps the dates it started with
        // while more pages load, even if the boxes are edited in between.
        if (mPage == 1) {
            starttime = check_top_left_tv.getText().toString();
            endtime = check_top_center_tv.getText().toString();
        }
        // The department id is kept in the hint of the department text view, set by getEventBus.
        // While the hint is still the placeholder "部门", no department filter is sent.
        if (!check_top_right_tv.getText().equals("") && !check_top_right_tv.getHint().equals("部门")) {
            deptId = check_top_right_tv.getHint().toString();
        } else {
            deptId = "";
        }
        // Values are joined into the URL exactly as stored, and emplState is always 0. For
        // example, page 2 with no filters gives
        // "...?token=<t>&page=2&nameOrNo=&emplState=0&deptId=&startTime=&endTime=".
        return HttpManager.GETEMPLEELIST_URL + "?token=" + token + "&page=" + mPage + "&nameOrNo=" + keyName + "&emplState=0"+ "&deptId=" + deptId + "&startTime=" + starttime + "&endTime=" + endtime;
    }

    @Override
    public void onLoadMoreRequested() {
        // If the URL check fails, the footer is marked failed so the adapter does not stay in its
        // loading state.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // The swipe gesture is turned off for the whole load-more request, and onAfter for id 2
        // turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected List parseList(String result) {
        // Both this and getTotalPage parse the raw JSON into an EmployeeBean, so each response is
        // deserialized twice.
        return GsonTools.changeGsonToBean(result, EmployeeBean.class).getList();
    }

    protected int getTotalPage(String result) {
        return GsonTools.changeGsonToBean(result, EmployeeBean.class).getTotal() / 2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, but only while a non-empty token is saved, so
        // nothing is requested after the saved token has been cleared.
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            // 判断当前账号是否要刷新数据
            if (isRefreshEveryTime()) {
                onRefreshData();
            }
        }
    }

    /**
     * A subclass can return false to load only once in initView instead of on every resume.
     */
    protected boolean isRefreshEveryTime() {
        // 默认刷新
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only type "1" events are handled here. The department name becomes the visible text, and
        // its id is stored in the hint for getUrl to read.
        if (deptEvb.getType().equals("1")) {
            check_top_right_tv.setText(deptEvb.getDeptName());
            check_top_right_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }

    /**
     * Binds one Employee to the shared item layout: it shows the top rows and the centre row and
     * hides the others.
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<Employee, AutoBaseViewHolder> {

        private Context mContext;

        public EmployeeListAdapter(Context context) {
            super(R.layout.item_comment_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, Employee item) {
            ImageView item_left_img_iv = helper.getView(R.id.item_left_img_iv);

            helper.setGone(R.id.item_top_bottom_ll, true).setGone(R.id.item_center_ll, false)
                    .setGone(R.id.item_top_one_bottom_ll, true).setGone(R.id.item_top_bottom_one_ll, true)
                    .setText(R.id.item_top_one_title_tv_right, "员工状态：")
                    .setTextColor(R.id.item_top_one_title_tv_right_data,EmplList.this.getResources().getColor(R.color.blue_main_color))
                    .setText(R.id.item_top_one_title_tv_right_data, item.getState().equals("") ? "试岗员工" : item.getState())
                    .setText(R.id.item_top_title_tv_right, "部门：" + item.getDepartRootPath())
                    .setText(R.id.item_top_title_one_tv_right_data, item.getCompanyName())//公司
            ;
            // Three leading spaces separate the number from the name. The span sets a 14dp size
            // across the whole string, since the second constructor argument makes the size
            // device-independent.
            String mobilePhone = "   " + item.getMobilePhone();
            SpannableString optTel = new SpannableString(mobilePhone);
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
            optTel.setSpan(ass, 0, mobilePhone.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(optTel);
            helper.setText(R.id.item_top_title_tv, item.getEmplName())//姓名
                    .setText(R.id.item_top_title_tv_data, ssb)//电话
                    .setTextColor(R.id.item_top_title_tv_data, mContext.getResources().getColor(R.color.list_center_color))
                    .setText(R.id.item_bottom_left_tv, "")
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime())
                    .setTextColor(R.id.item_bottom_left_tv, EmplList.this.getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv, EmplList.this.getResources().getColor(R.color.list_bottom))

                    .setText(R.id.item_center_title_tv, "审批状态: ")
                    .setText(R.id.item_center_title_tv_data, item.getReviewState().equals("") ? "待评审" : item.getReviewState().equals("0") ? "审核中" : item.getReviewState().equals("1") ? "评审通过" : item.getReviewState().equals("2") ? "评审不通过" : "")
                    .setTextColor(R.id.item_center_title_tv_data, EmplList.this.getResources().getColor(R.color.black));
            // The photo is loaded as a circle, with the same head icon used both as the
            // placeholder and when loading fails.
            GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getPicturePath(), item_left_img_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
        }
    }
}
