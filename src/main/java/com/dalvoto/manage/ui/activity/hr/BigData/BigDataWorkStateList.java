/*
 * Shows a paged, searchable list of employee work-state scores, filtered by a start time, an end
 * time, a name keyword and a department picked on another screen. A refresh (request id 1) resets
 * mPage to 1 and replaces the adapter data. A load-more (request id 2) asks for the current mPage
 * and appends the result. Each filter is read from its view whenever getUrl builds the query, and
 * the department arrives through an EventBus event. Swipe refresh and load-more each disable the
 * other until onAfter runs. Tapping a row opens a detail screen with the employee id, the time
 * range and the score.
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
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BigDataWorkStateList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        View.OnClickListener {

    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * The next page to request. It starts at 1, is reset by onRefreshData and is incremented only
     * when a response brings a non-empty list.
     */
    protected int mPage = 1;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;
    private EditText key_et;
    private TextView search_tv;
    private LinearLayout left_bar_ll, right_bar_ll;
    private LinearLayout startTime_ll, endTime_ll, dept_ll;
    private TextView startTime_tv, endTime_tv, dept_tv;
    /**
     * startTime, endTime and title are overwritten from the views on every getUrl call. deptId
     * changes only through the department event, and an empty value is still sent as an empty
     * query parameter.
     */
    private String startTime = "", endTime = "", title = "", deptId = "";
    /**
     * Read once when the instance is created, so a token stored later is not seen by this
     * activity.
     */
    private String token = SPUtils.getString("token", "");
    private int totalPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workplan_count;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; without it getEventBus never receives the
        // department choice.
        EventBus.getDefault().register(this);
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("工作状态分析列表");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);

        key_et = (EditText) viewHelper.getView(R.id.main_key_et);
        search_tv = (TextView) viewHelper.getView(R.id.main_search_tv);
        search_tv.setOnClickListener(this);
        key_et.setHint("请输入员工姓名...");
        startTime_tv = (TextView) viewHelper.getView(R.id.plan_count_starttime_tv);
        startTime_ll = (LinearLayout) viewHelper.getView(R.id.plan_count_starttime_ll);
        startTime_ll.setOnClickListener(this);

        endTime_tv = (TextView) viewHelper.getView(R.id.plan_count_endtime_tv);
        endTime_ll = (LinearLayout) viewHelper.getView(R.id.plan_count_endtime_ll);
        endTime_ll.setOnClickListener(this);

        dept_tv = (TextView) viewHelper.getView(R.id.plan_count_dept_tv);
        dept_ll = (LinearLayout) viewHelper.getView(R.id.plan_count_dept_ll);
        dept_ll.setOnClickListener(this);

        mAdapter = new WorkListAdapter();

        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.work_plan_count_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.work_plan_mSwipeRefreshLayout);

        //打开加载动画
        mAdapter.openLoadAnimation();
        //打开加载更多
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Passing the refresh layout as parent gives correct layout params without attaching the
        // view (false); the adapter shows it only while its data is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);


        mAdapter.setEmptyView(emptyView);//设置空布局
        mAdapter.setLoadMoreView(new CustomLoadMoreView());//设置默认加载更多布局
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh uses the same path as search and department change, so every filter is
        // re-read.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            onRefreshData();
        });

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        // Delegates to a protected method so subclasses can change what a tap does.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                BigDataWorkStateList.this.onItemClickListener(adapter, view, position);
            }
        });

        // When isRefreshEveryTime is true the first load happens in onResume instead, which avoids
        // two requests on start.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The cast holds because parseList fills the adapter with BigDataModel items. Note the key
        // casing: "EmplID" and "EndTime" versus "startTime"; the detail screen must read these
        // exact keys.
        BigDataModel bigDataModel = (BigDataModel) adapter.getData().get(position);
        bundle.putString("EmplID", bigDataModel.getEmplId());
        // These are the values captured by the last getUrl call, not necessarily what the time
        // views show now.
        bundle.putString("startTime", startTime);
        bundle.putString("EndTime", endTime);
        bundle.putString("score", bigDataModel.getTotalScore());
        startActivity(BigDataWorkStateDetial.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    private void searchList() {
        onRefreshData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.main_search_tv://搜索
                searchList();
                break;
            case R.id.plan_count_starttime_ll://开始时间
                // The picker only writes into the text view; the new time takes effect on the next
                // request, because getUrl reads it from there.
                UIUtils.showShiftSelect(this, startTime_tv);
                break;
            case R.id.plan_count_endtime_ll://结束时间
                UIUtils.showShiftSelect(this, endTime_tv);
                break;
            case R.id.plan_count_dept_ll://组织部门
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                // The chosen department comes back as a DeptEvb event, handled in getEventBus, not
                // as an activity result.
                startActivity(SelectDeptListActivity.class, bundle);
                break;
        }
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The id is the one passed to getOrPostRequest: 1 for refresh, 2 for load more.
        switch (id) {
            case 1://刷新
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        // After page 1 arrives, mPage becomes 2, so the next load-more asks for
                        // the second page. An empty refresh leaves mPage at 1 and shows the empty
                        // view.
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 is handled as an expired session: open login and close this screen.
                    if (response.getCode() == 103) {
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2://加载更多
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page ends loading, and the adapter stops asking for more until
                        // a refresh re-enables it in onAfter.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        // Unlike the refresh branch, this one closes every collected activity
                        // before opening login.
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
        // Only load-more needs its footer failed here; the refresh spinner is cleared in onAfter.
        if (id == 2) mAdapter.loadMoreFail();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Undoes the setEnableLoadMore(false) made in onRefreshData.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Undoes the setEnabled(false) made in onLoadMoreRequested.
                mSwipeRefreshLayout.setEnabled(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefreshData() {
        mPage = 1;
        // mPage is already reset to 1 even when this check fails and no request or spinner starts.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        startTime = startTime_tv.getText().toString().trim();
        endTime = endTime_tv.getText().toString().trim();
        title = key_et.getText().toString().trim();
        // Also refreshes the startTime, endTime and title fields as a side effect. For example,
        // page 2 with no filters sends startTime, endTime, title and deptId as keys with empty
        // values.
        return HttpManager.getBigDataWorkStateList + "?" + "token=" + token + "&page=" + mPage
                + "&startTime=" + startTime + "&endTime=" + endTime +
                "&title=" + title + "&deptId=" + deptId;
    }

    @Override
    public void onLoadMoreRequested() {
        // Failing the footer here lets the user tap it to retry instead of leaving it spinning.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }


    protected String getParameter() {
        // Everything travels in the URL query, so no body parameters are passed.
        return null;
    }

    protected List<?> parseList(String data) {
        // The response data string is parsed as BigDataModelBean, and its list holds the rows of
        // one page.
        return GsonTools.changeGsonToBean(data, BigDataModelBean.class).getList();
    }

    protected int getTotalPage(String data) {
        // Integer division by 2: a reported total of 10 gives 5 and a total of 7 gives 3.
        return GsonTools.changeGsonToBean(data, BigDataModelBean.class).getTotal() / 2;
    }

    protected boolean isRefreshEveryTime() {
        // Subclasses return true to reload on every resume instead of once in initView.
        return false;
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
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only events of type "1" are handled, and each one triggers an immediate refresh with the
        // new deptId.
        if (deptEvb.getType().equals("1")) {
            dept_tv.setText(deptEvb.getDeptName());
            deptId = deptEvb.getDeptId();
            onRefreshData();
        }
    }


    /**
     * Binds one BigDataModel per row: rank, name, score, department and a circular avatar.
     */
    public class WorkListAdapter extends BaseQuickAdapter<BigDataModel, AutoBaseViewHolder> {

        public WorkListAdapter() {
            super(R.layout.item_comment_one_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, BigDataModel item) {
            ImageView imageView = (ImageView) helper.getView(R.id.item_left_img_iv);
            // setGone with true makes the rank row visible.
            helper.setGone(R.id.number_ll, true);
            // The rank is the layout position plus 1, so the first row shows 1.
            helper.setText(R.id.number_tv, String.valueOf(helper.getLayoutPosition() + 1))
                    .setText(R.id.item_top_title_tv, item.getEmplName())
                    .setText(R.id.item_center_title_tv, "得分: ")
                    .setText(R.id.item_center_title_tv_data, item.getTotalScore() + "分")
                    .setText(R.id.item_bottom_left_tv, item.getDeptName())
                    .setTextColor(R.id.item_bottom_left_tv,
                            BigDataWorkStateList.this.getResources().getColor(R.color.list_bottom));

            // The head icon serves as both the placeholder and the error image when the avatar
            // path fails to load.
            GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getPicturePath(),
                    imageView, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
        }
    }
}
