/*
 * Shows a paged, searchable list of dispatch-order applications, fetched from one URL whose query
 * string carries the token, keyword, feedback state, date range and page number. initView wires
 * the bound views and a BaseQuickAdapter. onRefreshData then sends request id 1 for page 1, and
 * onLoadMoreRequested sends request id 2 for the current mPage. onResponse, onError and onAfter
 * branch on that id to replace or append rows and to restore the swipe and load-more controls.
 * mPage is the shared cursor: it is reset to 1 on refresh and advanced only after a response that
 * brings rows, and tapping a row opens the detail screen with that row's ids.
 */
package com.dalvoto.manage.ui.activity.oa.sendorder;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.sendorder.GetSendOrderListBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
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

//派单申请查询列表
public class SendOrderInquireListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;
    /**
     * Next page to request. Refresh resets it to 1 and each non-empty page advances it, so after
     * one refresh that returns rows, the next load-more asks for page 2.
     */
    protected int mPage = 1;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    private List<GetSendOrderListBean.DataBean> getSendOrderListBeans;
    protected BaseQuickAdapter mAdapter;
    TextView title_tv;
    RecyclerView mRecyclerView;
    LinearLayout left_bar_ll;
    LinearLayout common_double_top_left_ll, common_double_top_center_ll, common_double_top_right_ll;
    TextView common_double_top_left_tv, common_double_top_center_tv, common_double_top_right_tv;
    EditText common_double_bottom_key_et;
    TextView common_double_bottom_search_tv;
    private int totalPage;
    private String starttime = "";
    private String endtime = "";
    /**
     * Read once when the activity is created and reused in every URL built afterwards.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Stays empty until a status has been chosen; once set, it is kept for all later requests.
     */
    private String state = "";
    private String deptId = "";
    private String keyName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_order_inquire_list;
    }

    @Override
    protected void initView() {
        // Must run first: every listener and hint below uses a field that this call fills in.
        ButterKnife.bind(this);
        title_tv.setText("劳务发起申请查询");
        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_top_left_tv.setHint("开始日期");
        common_double_top_center_tv.setHint("结束日期");
        common_double_top_right_tv.setHint("反馈状态");
        common_double_bottom_key_et.setHint("请输入标题...");
        common_double_bottom_search_tv.setOnClickListener(this);
        mAdapter = new SendOrderInquireListAdapter(this);
        mAdapter.openLoadAnimation();
        // Scrolling to the end calls onLoadMoreRequested, which asks for the page held in mPage.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        // The adapter shows this whenever its data list is empty, including after a refresh that
        // returned no rows.
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull-to-refresh reloads from page 1 with the current filters.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, final View view, final int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // With the default false, the first load happens once, here at setup. A subclass returning
        // true skips this and loads in onResume instead, on every return to the screen.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes the adapter's current data list, which holds the rows shown in the
        // list.
        GetSendOrderListBean.DataBean bean = (GetSendOrderListBean.DataBean) adapter.getData().get(position);
        bundle.putString("sendOrderType", "2");
        bundle.putString("type","4");
        bundle.putString("ApplyState", bean.getApplyState());
        bundle.putString("id", bean.getId());
        bundle.putString("workflowid", bean.getInsWorkFlowID());
        // The detail screen receives the row's apply state, id and workflow id, along with the
        // fixed sendOrderType and type values.
        startActivity(SendOrderApplyManageDetailActivity.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only entry clears the keyword, so the search lists all
                // titles again; in both cases the list reloads from page 1.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, common_double_top_center_tv);
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                // Offers the two feedback states, with common_double_top_right_tv as the dialog's
                // target; getUrl later reads that view's hint as the state filter.
                List<DiaLogBean> strings = UIUtils.customDiaLog(new String[]{"未反馈", "已反馈"});
                UIUtils.showSelectDialog(this, strings, common_double_top_right_tv, "1");
                break;
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // id is the request id passed to getOrPostRequest: 1 for a refresh, 2 for loading more.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    String json = response.getData();
                    List<GetSendOrderListBean.DataBean> beanList = (List<GetSendOrderListBean.DataBean>) parseList(response.getData());
                    getSendOrderListBeans = beanList;
                    // A non-empty first page advances mPage from 1 to 2. An empty or missing list
                    // installs an empty list, so the empty view appears instead of stale rows.
                    if (beanList != null && beanList.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(getSendOrderListBeans);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    switch (response.getCode()) {
                        // Code 103 closes every activity tracked by ActivityCollector, opens login
                        // and shows an expired-session toast.
                        case 103:
                            ActivityCollector.onDestroyAll();
                            startActivity(LoginActivity.class);
                            UIUtils.showToast("身份过期，请重新登录");
                            finish();
                            break;
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    List<GetSendOrderListBean.DataBean> list = (List<GetSendOrderListBean.DataBean>) parseList(response.getData());
                    // Rows are appended and the footer is reset for another load. An empty page
                    // calls loadMoreEnd, which stops further load-more until a refresh turns it
                    // back on in onAfter.
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // The footer is marked failed for any non-200 code, before the 103 check runs.
                    mAdapter.loadMoreFail();
                    switch (response.getCode()) {
                        case 103:
                            UIUtils.showToast("身份过期，请重新登录");
                            ActivityCollector.onDestroyAll();
                            startActivity(new Intent(SendOrderInquireListActivity.this, LoginActivity.class));
                            finish();
                            break;
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only the load-more request has a footer state to reset here; the refresh request is left
        // to the base class.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops any refresh spinner left running by onRefreshData.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes what the matching request turned off when it started. A refresh disabled
        // load-more and a load-more disabled pull-to-refresh, so the two requests never overlap.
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
        String url = getUrl();
        // An invalid URL returns before load-more is disabled or the spinner starts, so there is
        // nothing left to restore.
        if (!netHelper.checkUrl(url)) { //验证URL地址是否有错
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Reads the date and state filters from the views on each call, so any change made since the
     * last request applies to the next one. With mPage 3 and all filters empty, the query ends in
     * searchText=&state=&startTime=&endTime=&page=3&type=0.
     */
    protected String getUrl() {
        starttime = common_double_top_left_tv.getText().toString();
        endtime = common_double_top_center_tv.getText().toString();
        if (!common_double_top_right_tv.getHint().toString().equals("反馈状态")) {
            state = common_double_top_right_tv.getHint().toString();
        }
        return HttpManager.getSendOrderList
                + "?token=" + token
                + "&searchText=" + keyName
                + "&state=" + state
                + "&startTime=" + starttime
                + "&endTime=" + endtime
                + "&page=" + mPage
                + "&type=0";
    }

    @Override
    public void onLoadMoreRequested() {
        String url = getUrl();
        // The footer is marked failed here because no response will arrive to do it.
        if (!netHelper.checkUrl(url)) { //验证URL地址是否有错
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, url, getParameter(), null);
    }

    protected List<?> parseList(String json) {
        // Parses the whole response body as GetSendOrderListBean and returns only its data list,
        // which onResponse casts back to rows.
        List<GetSendOrderListBean.DataBean> list = GsonTools.changeGsonToBean(json, GetSendOrderListBean.class).getData();
        return list;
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

    protected String getParameter() {
        // Returns null by default; this value is passed as the third argument of every request,
        // and a subclass may override it.
        return null;
    }

    /**
     * Decides whether the first load happens in initView (false) or on each onResume (true).
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * An inner class, so convert can use the activity's resources and pass the activity to UIUtils
     * for the approval-state color.
     */
    public class SendOrderInquireListAdapter extends BaseQuickAdapter<GetSendOrderListBean.DataBean, AutoBaseViewHolder> {
        private Context mContext;

        public SendOrderInquireListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, GetSendOrderListBean.DataBean item) {
            // A feedback state of "0" is drawn in the blue keyword color and any other value in
            // red. setGone with false hides the two bottom rows, and the last text line joins the
            // employee name and the creation time.
            helper.setText(R.id.item_one_left_tv, "标题:" + item.getSendOrderTitle())
                    .setText(R.id.item_two_left_tv, "开始时间:" + item.getStartTime())
                    .setText(R.id.item_three_left_tv, "结束时间:" + item.getEndTime())
                    .setText(R.id.item_four_left_tv, "反馈状态:")
                    .setText(R.id.car_state_tv, item.getFeedbackStateText())
                    .setTextColor(R.id.car_state_tv, item.getFeedbackState().equals("0") ? getResources().getColor(R.color.list_cell_keyword_blue_color) : getResources().getColor(R.color.list_cell_keyword_red_color))
                    .setText(R.id.approve_state_title_tv, "审批状态:")
                    .setText(R.id.approve_state_tv, UIUtils.setApplyState(item.getApplyState()))
                    .setTextColor(R.id.approve_state_tv, UIUtils.setApplyStateColor(item.getApplyState(), SendOrderInquireListActivity.this))
                    .setGone(R.id.item_two_bottom_ll, false)
                    .setText(R.id.item_eight_left_tv, item.getEmplName() + "  " + item.getCreateTime())
                    .setTextColor(R.id.item_eight_left_tv, getResources().getColor(R.color.list_bottom))
                    .setGone(R.id.item_bottom_two_ll, false);
        }
    }
}
