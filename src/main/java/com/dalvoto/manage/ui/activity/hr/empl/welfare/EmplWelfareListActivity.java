/*
 * Shows a paged, filterable list of employee welfare records and routes to add and detail screens.
 * initView wires the toolbar, the filter row and a BaseQuickAdapter. onRefreshData then asks
 * netHelper for page 1 under request id 1, and scrolling to the end asks for the next page under
 * id 2; onResponse and onAfter handle both by id. mPage is shared by both paths: it names the page
 * getUrl requests and is bumped after each non-empty result. A refresh turns load-more off and a
 * load-more turns swipe-refresh off until onAfter restores them, so the two requests do not
 * overlap.
 */
package com.dalvoto.manage.ui.activity.hr.empl.welfare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.hr.empl.welfare.EmplWelfareListBean;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Funtion : 员工福利列表
 */
public class EmplWelfareListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.bar_right_tv)
    TextView bar_right_tv;
    @BindView(R.id.common_double_top_left_ll)
    LinearLayout common_double_top_left_ll;
    @BindView(R.id.common_double_top_center_ll)
    LinearLayout common_double_top_center_ll;
    @BindView(R.id.common_double_top_right_ll)
    LinearLayout common_double_top_right_ll;
    @BindView(R.id.common_double_top_left_tv)
    TextView common_double_top_left_tv;
    @BindView(R.id.common_double_top_center_tv)
    TextView common_double_top_center_tv;
    @BindView(R.id.common_double_top_right_tv)
    TextView common_double_top_right_tv;
    @BindView(R.id.common_double_bottom_key_et)
    EditText common_double_bottom_key_et;
    @BindView(R.id.common_double_bottom_search_tv)
    TextView common_double_bottom_search_tv;
    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;

    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    /**
     * Next page to request, reset to 1 on every refresh. Example: a refresh returns rows, so mPage
     * becomes 2; the next load-more requests page=2 and, if it returns rows, mPage becomes 3.
     */
    protected int mPage = 1;
    /**
     * Holds the rows of the last page-1 response, replaced on each successful refresh.
     */
    private List<EmplWelfareListBean.ListBean> emplWelfareListBean;
    private int totalPage;
    private String starttime = "", endtime = "";
    /**
     * Read once when the activity object is created, so a token saved later is not picked up by
     * this screen's URLs.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Query filters fed into getUrl; an empty string sends the parameter with no value.
     */
    private String state = "", deptId = "", keyName = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_welfare_list;
    }

    @Override
    protected void initView() {
        // Fills the @BindView fields; every view used below depends on this running first.
        ButterKnife.bind(this);
        title_tv.setText(R.string.empl_welfare_list_title);
        left_bar_ll.setOnClickListener(this);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText(R.string.add_text);
        bar_right_tv.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_top_left_tv.setHint(R.string.start_time);
        common_double_top_center_tv.setHint(R.string.end_time);
        common_double_top_right_tv.setHint(R.string.verify_state);
        common_double_bottom_key_et.setHint(R.string.empl_welfare_list_search);
        common_double_bottom_search_tv.setOnClickListener(this);
        mAdapter = new EmplWelfareListAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated against the refresh layout only for layout params and not attached, because the
        // adapter shows it itself when its data is empty.
        emptyView = this.getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Starts load-more as the list comes within one item of its end.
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
        // isRefreshEveryTime decides which path loads first: false, as here, loads once now, while
        // true leaves the first load to onResume.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(EmplWelfareListActivity.this, EmplWelfareDetailActivity.class);
        // position indexes the adapter's data list directly, which holds the ListBean rows set by
        // onResponse.
        EmplWelfareListBean.ListBean bean = (EmplWelfareListBean.ListBean) (adapter.getData().get(position));
        intent.putExtra("welfareType", "0");
        intent.putExtra("ID", bean.getID());
        // Request code 200 is shared with the add screen, so onActivityResult refreshes after
        // either one returns RESULT_OK.
        startActivityForResult(intent, 200);
    }

    /**
     * 接收列表item详情页面返回的刷新
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or a cancelled result leaves the list as it is.
        if (200 == requestCode&&Activity.RESULT_OK==resultCode){
            onRefreshData();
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
            case R.id.bar_right_tv:
                startActivityForResult(new Intent(this, EmplWelfareAddActivity.class), 200);
                break;
            case R.id.common_double_top_left_ll:
                // The picker writes the chosen date into the text view; getUrl later reads it back
                // as startTime, and the center one as endTime.
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, common_double_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:

                // The selection goes into the right text view; getUrl reads that view's hint, not
                // its text, as applyState.
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[] {"待审核", "已审核"}), common_double_top_right_tv, "1");

                break;
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only entry clears the keyword so the search drops the text
                // filter; either way the list restarts at page 1.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
        }

    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                // Page-1 result: non-empty data replaces the list and moves mPage to 2, while an
                // empty list clears the rows so the empty view shows and mPage stays 1.
                if (response.getCode() == 200) {
                    String data = response.getData();
                    List<?> responseList = parseList(response.getData());
                    emplWelfareListBean = (List<EmplWelfareListBean.ListBean>) responseList;
                    if (responseList != null && responseList.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(emplWelfareListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());

                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every tracked activity and opens login before closing this
                    // one.
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                // Next-page result: rows are appended and the footer reset for more, while an
                // empty page marks the end so no further load-more fires.
                if (response.getCode() == 200) {
                    List<?> responseList = parseList(response.getData());
                    if (responseList != null && responseList.size() > 0) {
                        mAdapter.addData(responseList);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // mPage is left unchanged on failure, so retrying from the footer asks for the
                    // same page again.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(EmplWelfareListActivity.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 3:
                if (response.getCode() == 200) {
                    // Request id 3 carries a choice list for the right filter; any failure, not
                    // only code 103, closes this screen.
                    showSelect(UIUtils.parseList(response.getData()));
                } else {
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        finish();
                    }
                }
                break;
        }

    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        if (id == 2) {
            // Only the load-more footer needs resetting here; the page-1 spinner is turned off in
            // onAfter.
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner started by onRefreshData when no network is available.
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Runs after a page-1 request ends, success or not, undoing what onRefreshData set
                // before sending.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Re-enables the pull-to-refresh that onLoadMoreRequested switched off.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        mPage = 1;
        // mPage is reset before the URL is built, so getUrl embeds page=1; if checkUrl rejects the
        // URL, nothing is sent and the spinner and load-more states stay as they were.
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }
    protected String getParameter() {
        // No body parameters; every filter travels in the query string built by getUrl.
        return null;
    }
    protected String getUrl() {
        // Filters are read from the views at call time, so changed dates apply on the next refresh
        // or load-more.
        starttime = common_double_top_left_tv.getText().toString();
        endtime = common_double_top_center_tv.getText().toString();
        // state changes only when the hint differs from the default label; otherwise it keeps its
        // last value, starting from empty.
        if (!common_double_top_right_tv.getHint().toString().equals("审核状态")) {
            state = common_double_top_right_tv.getHint().toString();
        }
        // Values are appended exactly as held: with empty filters and mPage 2 the query ends in
        // searchText=&applyState=&startTime=&endTime=&page=2.
        return HttpManager.getEmplWelfareList + "?token=" + token + "&searchText=" + keyName + "&applyState=" + state + "&startTime=" + starttime + "&endTime=" + endtime +"&page="+
                mPage;
    }
    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            // Marking the load as failed ends the footer's loading state instead of leaving it
            // spinning.
            mAdapter.loadMoreFail();
            return;
        }
        // Swipe-refresh stays off until onAfter for id 2, so a refresh cannot reset mPage while
        // this page is in flight.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }
    protected List<?> parseList(String response) {

        // Deserializes the data string into EmplWelfareListBean and returns its list; onResponse
        // treats a null list like an empty page.
        EmplWelfareListBean emplWelfareListBean = GsonTools.changeGsonToBean(response, EmplWelfareListBean.class);
        List<?> modelList1 = emplWelfareListBean.getList();
        return modelList1;
    }
    /**
     * Subclass hook: returning true moves loading from initView to every onResume that finds a
     * saved token.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }
    public void showSelect(List<?> responseList) {



        // Builds a dialog from the response list and writes the chosen entry into the right filter
        // view.
        UIUtils.showSelectDialog(this, UIUtils.getDiaLog(responseList), common_double_top_right_tv);


    }


    /**
     * Row adapter that reuses a generic list item layout, filling it with one welfare record's
     * fields per row.
     */
    public class EmplWelfareListAdapter extends BaseQuickAdapter<EmplWelfareListBean.ListBean, AutoBaseViewHolder> {


        private Context mContext;

        public EmplWelfareListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, EmplWelfareListBean.ListBean item) {

            // An audit state of "0" shows the pending label in blue, and any other value shows the
            // reviewed label in green; the bottom block of the shared layout is hidden.
            helper.setText(R.id.item_one_left_tv, "员工姓名:" + item.getEmployeeName())
                    .setText(R.id.item_two_left_tv, "福利类型:" + item.getWelfareTypeName())
                    .setText(R.id.item_three_left_tv, "发放方式:" + item.getSendModeText())
                    .setText(R.id.item_four_left_tv, "现金:" + item.getAmountMoney())
                    .setText(R.id.approve_state_title_tv, "实物金额:" + item.getEntityMoney())
                    .setText(R.id.meeting_state_title_tv, "合计金额:" + item.getTotalMoney())
                    .setText(R.id.item_seven_left_tv, "审批状态:")
                    .setText(R.id.car_nature_tv, item.getAuditState().equals("0")?"待审核":"已审核")
                    .setTextColor(R.id.car_nature_tv, item.getAuditState().equals("0") ? getResources().getColor(R.color.list_cell_keyword_blue_color) : getResources().getColor(R.color.list_cell_keyword_green_color))
                    .setText(R.id.item_eight_left_tv, "发放日期:" + item.getSendDate())
                    .setGone(R.id.item_bottom_two_ll, false);



        }

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Skipped without a saved token; with isRefreshEveryTime returning false, as here,
        // resuming never refreshes.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && isRefreshEveryTime())
            onRefreshData();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //接受EventBus
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only events of type "1" are handled, and they are only logged.
        if (deptEvb.getType().equals("1")) {

            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }

    }
}
