/*
 * Shows a paged, filterable list of employee work-performance entries and opens a detail screen
 * for a tapped entry. Each time a request is built, getUrl reads the filters into the request URL:
 * start and end time text, a name keyword, and a department id that arrives through an EventBus
 * event. Request id 1 is a refresh, which resets mPage to 1 and replaces the adapter data. Request
 * id 2 is load-more, which appends to the list, and onResponse, onError and onAfter all branch on
 * this id. mPage advances only after a page comes back non-empty, so it names the next page to
 * fetch. Refresh and load-more block each other: refresh turns off load-more, and load-more turns
 * off the swipe gesture, until onAfter turns them back on.
 */
package com.dalvoto.manage.ui.activity.hr.BigData;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.hr.Bigdata.BigDataModel;
import com.dalvoto.manage.model.bean.hr.Bigdata.BigDataModelBean;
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

public class BigDataWorkExpressList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    private LinearLayout startTime_ll, endTime_ll, dept_ll;
    private TextView startTime_tv, endTime_tv, dept_tv;
    private TextView search_tv;
    private EditText key_et;
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    private int totalPage;
    /**
     * Filter values are overwritten from the input views in getUrl, so they match the last request
     * built, not necessarily what is on screen; deptId is set only by getEventBus.
     */
    private String startTime = "", endTime = "", title = "", deptId = "";
    /**
     * Read once when the activity is created and put into every request URL.
     */
    private String token = SPUtils.getString("token", "");
    private LinearLayout left_bar_ll, right_bar_ll;
    /**
     * One-based number of the next page to request; it is reset to 1 on refresh and incremented
     * only after a non-empty page.
     */
    protected int mPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workplan_count;
    }

    @Override
    protected void initView() {
        // Registration pairs with the unregister in onDestroy; without it, getEventBus would never
        // get the department picked in SelectDeptListActivity.
        EventBus.getDefault().register(this);
        TextView titleTv = viewHelper.getView(R.id.title_tv);
        titleTv.setText("工作表现分析列表");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        key_et = viewHelper.getView(R.id.main_key_et);
        search_tv = viewHelper.getView(R.id.main_search_tv);
        search_tv.setOnClickListener(this);
        key_et.setHint("请输入员工姓名...");

        startTime_tv = viewHelper.getView(R.id.plan_count_starttime_tv);
        startTime_ll = viewHelper.getView(R.id.plan_count_starttime_ll);
        startTime_ll.setOnClickListener(this);
        endTime_tv = viewHelper.getView(R.id.plan_count_endtime_tv);
        endTime_ll = viewHelper.getView(R.id.plan_count_endtime_ll);
        endTime_ll.setOnClickListener(this);
        dept_tv = viewHelper.getView(R.id.plan_count_dept_tv);
        dept_ll = viewHelper.getView(R.id.plan_count_dept_ll);
        dept_ll.setOnClickListener(this);
        mAdapter = new WorkListAdapter();
        mRecyclerView = viewHelper.getView(R.id.work_plan_count_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.work_plan_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // The RecyclerView is passed so the adapter can call onLoadMoreRequested when the list
        // scrolls to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        //是否自动刷新
        if (!isRefreshEveryTime()) onRefreshData();
    }

    /**
     * Opens the detail screen for the tapped row, passing the dates held from the last request,
     * not the ones currently shown. Keys are case-sensitive as the detail screen reads them, such
     * as "EmplID" and "EndTime".
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        BigDataModel bigDataModel = (BigDataModel) adapter.getData().get(position);
        bundle.putString("EmplID", bigDataModel.getEmplId());
        bundle.putString("startTime", startTime);
        bundle.putString("EndTime", endTime);
        bundle.putString("score", bigDataModel.getTotalScore());

        startActivity(BigDataWorkExpressDetial.class, bundle);//查看报表详情
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    private void searchList() {
        onRefreshData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.main_search_tv://搜索
                searchList();
                break;
            case R.id.plan_count_starttime_ll:
                //开始时间
                UIUtils.showShiftSelect(this, startTime_tv);
                break;
            case R.id.plan_count_endtime_ll:
                //结束时间
                UIUtils.showShiftSelect(this, endTime_tv);
                break;
            case R.id.plan_count_dept_ll:
                Bundle bundle = new Bundle();
                // The chosen department comes back through getEventBus as a DeptEvb event, not as
                // an activity result.
                bundle.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle);
                //部门
                break;

        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            //刷新
            case 1:
                if (response.getCode() == 200) {
                    List list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 sends the user to login and closes this screen.
                    if (response.getCode() == 103) {
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            //加载更多
            case 2:
                if (response.getCode() == 200) {
                    List list = parseList(response.getData());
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
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        // Unlike the refresh branch, load-more expiry also closes every activity
                        // tracked by ActivityCollector before opening login.
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a load-more failure is reported to the adapter, so its footer can offer a retry;
        // refresh failures rely on onAfter to stop the spinner.
        if (2 == id) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner that onRefreshData may have started when no request can be made.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes the locks taken when each request started: id 1 re-enables load-more, which
        // onRefreshData had disabled, and id 2 re-enables the swipe, which onLoadMoreRequested had
        // disabled.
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
        // The page must be reset before the URL is built, because getUrl writes mPage into the
        // query.
        mPage = 1;
        // When checkUrl rejects the URL, nothing is sent and the load-more and spinner states stay
        // as they were.
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Reading the views here is a side effect that updates the fields used by
        // onItemClickListener.
        startTime = startTime_tv.getText().toString().trim();
        endTime = endTime_tv.getText().toString().trim();
        title = key_et.getText().toString().trim();
        // For example, on a refresh with no filters, the query ends
        // "&page=1&startTime=&endTime=&title=&deptId=", so empty filters are sent as empty values.
        return HttpManager.getBigDataWorkExpressList + "?token=" + token + "&page=" + mPage +
                "&startTime=" +
                startTime
                + "&endTime="
                + endTime
                + "&title="
                + title + "&deptId=" + deptId;
    }

    @Override
    public void onLoadMoreRequested() {
        // A rejected URL is reported as a load-more failure so the adapter footer does not stay in
        // its loading state.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Disabling the swipe stops a refresh from resetting mPage while this page is in flight.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(),
                getParameter(), null);
    }

    protected String getParameter() {
        return null;
    }

    /**
     * Takes the rows from the "list" of the response data parsed as BigDataModelBean; the result
     * may be null, which the callers check for.
     */
    protected List parseList(String data) {
        BigDataModelBean fmBean = GsonTools.changeGsonToBean(data, BigDataModelBean.class);
        return fmBean.getList();
    }

    protected int getTotalPage(String data) {
        BigDataModelBean fmBean = GsonTools.changeGsonToBean(data, BigDataModelBean.class);
        return fmBean.getTotal() / 2;
    }

    /**
     * Subclasses may override this to reload on every onResume instead of once in initView.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    public class WorkListAdapter extends BaseQuickAdapter<BigDataModel, AutoBaseViewHolder> {

        public WorkListAdapter() {
            super(R.layout.item_comment_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, BigDataModel item) {
            ImageView head_img_iv = helper.getView(R.id.item_left_img_iv);
            helper.setGone(R.id.number_ll, true);
            helper.setText(R.id.number_tv, helper.getLayoutPosition() + 1 + "")
                    .setText(R.id.item_top_title_tv, item.getEmplName())
                    .setText(R.id.item_center_title_tv, "表现: ")
                    .setText(R.id.item_center_title_tv_data, item.getExpression())
                    .setText(R.id.item_bottom_left_tv, item.getDeptName())
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom));
            if (item.getExpression().equals("一般")) {
                helper.setTextColor(R.id.item_center_title_tv_data, getResources().getColor(R.color.blue_main_color));
            } else if (item.getExpression().equals("良好")) {
                helper.setTextColor(R.id.item_center_title_tv_data, getResources().getColor(R.color.green_text));
            }
            // The same placeholder image is passed for both the loading and the error states of
            // the circular avatar.
            GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getPicturePath(), head_img_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) onRefreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only events of type "1" are handled; they set the department filter and reload from page
        // 1 at once.
        if (deptEvb.getType().equals("1")) {
            dept_tv.setText(deptEvb.getDeptName());
            deptId = deptEvb.getDeptId();
            onRefreshData();
        }
    }
}
