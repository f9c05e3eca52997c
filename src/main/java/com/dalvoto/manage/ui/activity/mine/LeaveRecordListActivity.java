/*
 * Shows a paged list of one employee's leave and go-out records for a date, from a URL built from
 * the stored token and the intent extras. initView wires the adapter, empty view, pull-to-refresh
 * and load-more hooks, then starts the first refresh. Requests go through the base class's
 * netHelper tagged 1 for refresh or 2 for load more, and that tag routes each result through
 * onResponse, onError and onAfter. A refresh turns load more off and a load more turns
 * pull-to-refresh off; onAfter turns each back on. Tapping a row opens a detail screen chosen by
 * the record's form type.
 */
package com.dalvoto.manage.ui.activity.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.mine.LeaveRecordListBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveFormLeaderLeaveDetail;
import com.dalvoto.manage.ui.activity.oa.ApproveFormLeaveDetial;
import com.dalvoto.manage.ui.activity.oa.zr.goout.EmplGoOutApplyDetailActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class LeaveRecordListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    LinearLayout left_bar_ll;//左上角返回
    TextView title_tv;//标题
    RecyclerView mRecyclerView;//列表
    AutoSwipeRefreshLayout mSwipeRefreshLayout;

    protected BaseQuickAdapter mAdapter;

    /**
     * Next page counter. Each refresh resets it to 1, and it goes up by one after each non-empty
     * result.
     */
    protected int mPage = 1;
    /**
     * Load more ends at once while this is 0 or mPage is past it.
     */
    private int totalPage = 0;
    protected int mPosition = 0;

    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    private UsualDialogger dialog2 = null;
    /**
     * Read once, when the activity object is created, so a token saved later is not seen by this
     * instance.
     */
    private String token = SPUtils.getString("token", "");

    private String emplID = "";
    private String date = "";

    @Override
    protected void initView() {
        // Must run before any bound field is used, because it fills them through the generated
        // ViewBinder.
        ButterKnife.bind(this);

        title_tv.setText("请假/外出记录");

        Intent intent = getIntent();
        // The intent must carry extras; getExtras() returning null would throw here.
        emplID = intent.getExtras().getString("emplID");
        date = intent.getExtras().getString("date");

        left_bar_ll.setOnClickListener(this);

        mAdapter = new LeaveRecordListAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Inflated with the refresh layout as parent only for layout params (attachToRoot false);
        // the adapter shows it whenever its data is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());


        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // Forwards simple item taps to onItemClickListener, so subclasses can change the tap
        // behaviour by overriding that one method.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // When isRefreshEveryTime is false, as here, data loads once at creation; when true,
        // onResume does it instead, so the list is never requested twice on start.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Casts the tapped item to DataBean and passes its id with type "3" and an empty workflowid.
     * Form type "1" opens the leave detail, "39" the leader leave detail and "165" the go-out
     * detail; any other type does nothing. A null form type would throw in the switch.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        LeaveRecordListBean.DataBean eventBean = (LeaveRecordListBean.DataBean) adapter.getData().get(position);

        Bundle bundle = new Bundle();
        bundle.putString("type", "3");
        bundle.putString("id", eventBean.getId());
        bundle.putString("workflowid", "");

        switch (eventBean.getFormType()) {
            case "1"://请假
                startActivity(ApproveFormLeaveDetial.class, bundle);
                break;
            case "39":
                startActivity(ApproveFormLeaderLeaveDetail.class, bundle);
                break;
            case "165":
                startActivity(EmplGoOutApplyDetailActivity.class, bundle);
                break;

            default:
                break;
        }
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
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads from page 1 only when request 200 comes back with RESULT_OK.
        if (200 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                onRefreshData();
            }
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {

        switch (id) {
            case 1: //刷新
                if (response.getCode() == 200) {
                    String data = response.getData();
                    List<?> mOrder = parseList(response.getData());
                    // Keeps the refreshed page as typed DataBean objects; the cast is unchecked.
                    leaveRecordListBean = (List<LeaveRecordListBean.DataBean>) mOrder;
                    if (mOrder != null && mOrder.size() > 0) {
                        // The page counter moves on only when data arrived, so after one non-empty
                        // refresh mPage is 2.
                        mPage++;
                        mAdapter.setNewData((List) leaveRecordListBean);
                    } else {
                        // An empty list makes the adapter show emptyView instead of stale rows.
                        mAdapter.setNewData(new ArrayList<LeaveRecordListBean.DataBean>());
                    }

                } else {
                    isNotTwohundred(response);
                    // Code 103 means the identity has expired (as the toast says): every activity
                    // is closed, the login screen opens and this one finishes.
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }

                break;
            case 2: //加载更多
                if (response.getCode() == 200) {
                    List<?> mOrder = parseList(response.getData());
                    if (mOrder != null && mOrder.size() > 0) {
                        mAdapter.addData(mOrder);
                        // Completing lets the adapter fire load more again at the list end.
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // No rows means no further pages, so the footer switches to its end state.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // The footer is marked failed before the 103 check, so it shows failure even
                    // when the screen is about to leave.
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

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // A refresh error adds nothing here beyond the base handling; a load-more error marks the
        // footer failed so the user can retry.
        switch (id) {
            case 1:

                break;
            case 2:{
                mAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Without a network the spinner is stopped here, so it does not keep turning.
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);

        switch (id) {
            case 1:
                // Undoes what onRefreshData set: stops the spinner and turns load more back on.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true); //刷新完成后，开启加载更多
                break;
            case 2:
                // Undoes what onLoadMoreRequested set by turning pull-to-refresh back on.
                mSwipeRefreshLayout.setEnabled(true); //加载更多完成后将下拉刷新启用
                break;
        }
    }


    @Override
    public void onRefreshData() {
        // The page is reset before the URL check, so even a refresh that is dropped resets paging.
        mPage = 1;

        // An invalid URL returns before any UI state changes, so no spinner starts and load more
        // stays on.
        if (!netHelper.checkUrl(getUrl())) return;

        mAdapter.setEnableLoadMore(false); //刷新的时候，禁用上拉加载更多
        mSwipeRefreshLayout.setRefreshing(true);

        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    protected String getUrl() {
        // Appends the three values as they are; for example token abc and emplID 12 give
        // "?token=abc&emplID=12&date=" plus the date.
        return HttpManager.getLeaveRecordList + "?token=" + token + "&emplID=" + emplID + "&date=" + date;
    }

    /**
     * No request parameters beyond the query string in getUrl.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Hook: returning true moves loading from creation to every onResume.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) { //上拉加载更多出错
            mAdapter.loadMoreFail(); //上拉加载失败
            return;
        }
        // Passing true to loadMoreEnd hides the load-more footer.
        if (totalPage == 0 || mPage > totalPage) { //上拉加载更多完成
            mAdapter.loadMoreEnd(true);
            return;
        }
        // Pull-to-refresh stays off until onAfter case 2, so a refresh cannot start while a load
        // more is running.
        mSwipeRefreshLayout.setEnabled(false); //加载更多期间禁用下拉刷新
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Inner adapter that binds each DataBean to one item_leave_record_list row; the last field
     * shows the employee name, two spaces, then the creation time.
     */
    public class LeaveRecordListAdapter extends BaseQuickAdapter<LeaveRecordListBean.DataBean, AutoBaseViewHolder> {
        private Context mContext;

        public LeaveRecordListAdapter(Context mContext) {
            super(R.layout.item_leave_record_list);
            this.mContext = mContext;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, LeaveRecordListBean.DataBean item) {
            helper.setText(R.id.serial_number_tv, item.getSerialNum())
                    .setText(R.id.start_time_tv, item.getStartTime())
                    .setText(R.id.end_time_tv, item.getEndTime())
                    .setText(R.id.leave_time_tv, item.getLeaveTimeLen())
                    .setText(R.id.depart_tv,item.getDepartName())
                    .setText(R.id.empl_tv,item.getEmplName() + "  "+item.getCreateTime());
        }

    }

    /**
     * Parses the JSON with Gson into LeaveRecordListBean and returns only its data list.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, LeaveRecordListBean.class).getData();
    }
    private List<LeaveRecordListBean.DataBean> leaveRecordListBean;

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads on every resume only when the hook asks for it.
        if (isRefreshEveryTime()) onRefreshData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave_record_list;
    }
}
