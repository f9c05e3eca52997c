/*
 * Shows a paged, pull-to-refresh list of deduction loan records fetched over HTTP, filtered by
 * start time, end time, repayment state and a search keyword. getUrl reads the filters from the
 * header views each time it builds the query, so every refresh or load-more uses whatever those
 * views show at that moment. Requests go through netHelper with an id: 1 for a refresh that
 * replaces the list and 2 for a load-more that appends, and onResponse and onAfter branch on that
 * id. onRefreshData and onLoadMoreRequested each turn off the other gesture until onAfter turns it
 * back on.
 */
package com.dalvoto.manage.ui.activity.oa.loan;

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
import com.dalvoto.manage.model.bean.OA.loan.DeductionBorrowMoneyListBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveFormBorrowMoneyDetial;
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

public class DeductionBorrowMoneyListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    LinearLayout left_bar_ll;
    TextView title_tv;
    LinearLayout common_double_top_left_ll;
    LinearLayout common_double_top_center_ll;
    LinearLayout common_double_top_right_ll;
    TextView common_double_top_left_tv;
    TextView common_double_top_center_tv;
    TextView common_double_top_right_tv;
    EditText common_double_bottom_key_et;
    TextView common_double_bottom_search_tv;

    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;

    private List<DeductionBorrowMoneyListBean.ListBean> deductionBorrowMoneyListBean;
    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    protected ImageView ivEmpty;

    protected TextView tvEmpty;
    /**
     * Holds the page that the next request asks for: a refresh resets it to 1, and it goes up by
     * one only after a non-empty page arrives.
     */
    protected int mPage = 1;
    private int totalPage;

    private String starttime = "", endtime = "";
    /**
     * The token is read once when the instance is created, so every URL this activity builds
     * carries that same value.
     */
    private String token = SPUtils.getString("token", "");
    private String state = "";
    private String deptId = "";
    private String keyName = "";

    @Override
    protected void initView() {
        // Binding must come first, because every line below uses the bound views.
        ButterKnife.bind(this);
        title_tv.setText(R.string.deduction_borrow_money_title);
        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_top_left_tv.setHint(R.string.start_time);
        common_double_top_center_tv.setHint(R.string.end_time);
        common_double_top_right_tv.setHint(R.string.repayment_state);
        common_double_bottom_key_et.setHint(R.string.deduction_borrow_money_search);
        common_double_bottom_search_tv.setOnClickListener(this);

        mAdapter = new DeductionBorrowMoneyListAdapter(this);
        mAdapter.openLoadAnimation();
        // Load-more needs the RecyclerView so the adapter can detect scrolling near the end and
        // call onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Sets how close to the end of the list the user must scroll before a load-more starts.
        mAdapter.setAutoLoadMoreSize(1);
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

        // isRefreshEveryTime returns true here, so onResume does the first load and this branch is
        // skipped, which avoids a second request at startup.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The clicked position indexes the adapter's current data, which holds ListBean items from
        // both refresh and load-more.
        DeductionBorrowMoneyListBean.ListBean bean = (DeductionBorrowMoneyListBean.ListBean) adapter.getData().get(position);
        bundle.putString("loanType", "0");
        bundle.putString("borrowCount", bean.getBorrowCount());
        bundle.putString("id", bean.getId());
        startActivity(ApproveFormBorrowMoneyDetial.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_double_bottom_search_tv:
                // An empty or whitespace-only keyword clears keyName, so the search drops the text
                // filter instead of sending blanks.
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
                // The three labels shown are the same ones the adapter prints for payBackState 0,
                // 1 and other values.
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"未还款", "未结清", "已结清"}), common_double_top_right_tv, "1");
                break;
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                // Only code 200 is treated as success; any other code goes through
                // isNotTwohundred, and 103 also sends the user back to login.
                if (response.getCode() == 200) {
                    String json = response.getData();
                    List list = parseList(response.getData());
                    deductionBorrowMoneyListBean = list;

                    if (list != null && list.size() > 0) {
                        // After page 1 arrives, mPage becomes 2, so the next load-more asks for
                        // page 2.
                        mPage++;
                        mAdapter.setNewData(deductionBorrowMoneyListBean);
                    } else {
                        // An empty result still replaces the data, so old rows disappear and the
                        // empty view shows.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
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
                    List list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        // A non-empty page is appended and mPage advances; for example, page 2
                        // arriving moves mPage to 3.
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page ends paging, so the adapter stops asking for more.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // A failed load-more is marked as failed so the user can retry, and mPage
                    // stays the same, so the retry asks for the same page.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            // Id 3 parses a plain list and opens a selection dialog on the repayment-state view;
            // on any code other than 200 or 103 the screen closes.
            case 3:
                if (response.getCode() == 200) {
                    List list = UIUtils.parseList(response.getData());
                    showSelect(list);
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a load-more error needs the adapter reset; refresh cleanup happens in onAfter.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Without this, the refresh spinner would keep spinning when no request was sent.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Ends the refresh and turns load-more back on, which onRefreshData turned off.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Turns pull-to-refresh back on, which onLoadMoreRequested turned off.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // mPage is reset before getUrl runs, so both the URL check and the request use page 1.
        mPage = 1;
        // If the URL check fails, nothing is sent and load-more and the spinner are left
        // unchanged.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // getUrl also copies the current filter text into fields, so it changes state as well as
        // building the URL.
        starttime = common_double_top_left_tv.getText().toString();
        endtime = common_double_top_center_tv.getText().toString();
        // state is replaced only when the hint differs from that placeholder text; the method
        // never sets it back to empty.
        if (!common_double_top_right_tv.getHint().toString().equals("还款状态")) {
            state = common_double_top_right_tv.getHint().toString();
        }

        // The filters go in the query string as raw text, and getParameter supplies no body.
        return HttpManager.get_LC_DeductionBorrowMoneyList + "?token=" + token
                + "&searchText=" + keyName
                + "&state=" + state
                + "&startTime=" + starttime
                + "&endTime=" + endtime
                + "&page=" + mPage;
    }

    protected String getParameter() {

        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Turning off pull-to-refresh during a load-more stops a refresh from resetting mPage
        // while the append is in flight.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected List<?> parseList(String json) {
        // parseList depends on changeGsonToBean returning a bean for this JSON, because getList is
        // called on it straight away.
        DeductionBorrowMoneyListBean CBean = GsonTools.changeGsonToBean(json, DeductionBorrowMoneyListBean.class);
        List list = CBean.getList();
        return list;
    }

    public void showSelect(List<?> data) {
        UIUtils.showSelectDialog(this, UIUtils.getDiaLog(data), common_double_top_right_tv);
    }

    /**
     * The adapter reuses a generic list item layout and fills only the loan fields, hiding its
     * second bottom row.
     */
    public class DeductionBorrowMoneyListAdapter extends BaseQuickAdapter<DeductionBorrowMoneyListBean.ListBean, AutoBaseViewHolder> {
        private Context mContext;

        public DeductionBorrowMoneyListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, DeductionBorrowMoneyListBean.ListBean item) {
            helper.setText(R.id.item_one_left_tv, "借款编号:" + item.getSerialNum())
                    .setText(R.id.item_two_left_tv, "借款时间:" + item.getCreateTime())
                    .setText(R.id.item_three_left_tv, "部门:" + item.getDepartName())
                    .setText(R.id.item_four_left_tv, "借款人:" + item.getEmployeeName())
                    .setText(R.id.approve_state_title_tv, "还款状态:")
                    .setText(R.id.approve_state_tv, item.getPayBackState().equals("0") ? "未还款" :
                            (
                            item.getPayBackState().equals("1")
                                    ? "未结清" : "已结清"
                    ))
                    .setTextColor(R.id.approve_state_tv, item.getPayBackState().equals("0") ?
                            getResources().getColor(R.color.list_cell_keyword_red_color) :
                            (item.getPayBackState().equals("1") ? getResources().getColor(R.color.list_cell_keyword_orange_color) : getResources().getColor(R.color.list_cell_keyword_blue_color)))
                    .setText(R.id.item_eight_left_tv, "借款金额:" + item.getPrice())
                    .setText(R.id.item_nine_left_tv, "应还款金额:" + item.getPayBackPrice())
                    .setGone(R.id.item_two_bottom_ll, false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deduction_borrow_money_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this returns true, every return to the screen reloads page 1 with the current
        // filters.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the default EventBus after the base class has done its own teardown.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Subclasses can return false so that the data loads only once, from initView.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }
}
