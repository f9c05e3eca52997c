/*
 * Shows a paged list of office supply receipts per employee, filtered by start date, end date,
 * department and a name keyword. Refresh and load-more both build a GET URL from the filter views
 * through getUrl and send it with request id 1 or 2. The onResponse, onError and onAfter callbacks
 * branch on that id to replace or append rows and to turn the swipe and load-more controls back
 * on. A department chosen on another screen comes back as a DeptEvb event, which puts the name in
 * the view's text and the id in its hint. The shared mPage is reset to 1 on refresh and advanced
 * after every non-empty page.
 */
package com.dalvoto.manage.ui.activity.oa.officesupplies;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupReceiveScheduleListBean;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 功能描述：人员领取明细表
 **/
public class OfficeSupReceiveScheduleListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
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
    protected View emptyView;
    protected ImageView ivEmpty;
    protected BaseQuickAdapter mAdapter;
    protected TextView tvEmpty;
    private int totalPage;
    /**
     * Page number the next request will ask for; it starts at 1 and only moves forward after a
     * page that returned rows.
     */
    protected int mPage = 1;
    private String starttime = "";
    private String endtime = "";
    /**
     * Read once when the activity is constructed, so a token changed later in SPUtils is not
     * picked up by this screen.
     */
    private String token = SPUtils.getString("token", "");
    private String state = "";
    private String deptId = "";
    private String keyName = "";
    /**
     * Keeps the rows of the latest refresh only; pages appended by load-more go into the adapter
     * but not here.
     */
    private List<OfficeSupReceiveScheduleListBean.ListBean> officeSupReceiveScheduleListBean;

    @Override
    protected void initView() {
        // Binding must run before any @BindView field is touched below, otherwise they are still
        // null.
        ButterKnife.bind(this);
        // Registration is undone in onDestroy; without it the department events from the selection
        // screen would never arrive.
        EventBus.getDefault().register(this);
        title_tv.setText("人员领取明细表");
        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_top_left_tv.setHint("开始日期");
        common_double_top_center_tv.setHint("结束日期");
        common_double_top_right_tv.setHint("部门");
        common_double_bottom_key_et.setHint("请输入员工姓名...");
        common_double_bottom_search_tv.setOnClickListener(this);
        mAdapter = new OfficialDocumentListAdapter(this);
        mAdapter.openLoadAnimation();
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the user scrolls
        // to the end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Asks for the next page once the list is within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // Here isRefreshEveryTime is false, so the first load happens once at setup rather than on
        // every onResume.
        if (!isRefreshEveryTime()) {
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
            case R.id.common_double_top_left_ll:
                // The picker writes the chosen date into this text view, and getUrl reads it back
                // from there at request time.
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, common_double_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:
                // No result is read here; the chosen department comes back through getEventBus.
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only entry clears the filter, and any other text is sent
                // trimmed; a new search always restarts at page 1.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            default:
                break;

        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                // Example: a first page with 10 rows replaces the list and moves mPage from 1 to
                // 2, so the next load-more requests page 2.
                if (response.getCode() == 200) {
                    Object data = response.getData();
                    List<?> list = parseList(response.getData());
                    officeSupReceiveScheduleListBean = (List<OfficeSupReceiveScheduleListBean.ListBean>) list;
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(officeSupReceiveScheduleListBean);
                    } else {
                        // An empty first page replaces the old rows with an empty list, which
                        // shows the empty view.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every tracked activity and sends the user to login.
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
                    List<?> list = parseList(response.getData());
                    // A non-empty page is appended and the load-more footer reset; an empty page
                    // marks the end, so no further pages are requested.
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed so the user can retry the same page, because
                    // mPage was not advanced.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
        }

    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only load-more needs a failure signal here; the refresh spinner is stopped in onAfter
        // for id 1.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner started by onRefreshData that would otherwise keep spinning with no
        // request to end it.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes the mutual lock: refresh (id 1) re-enables load-more, and load-more (id 2)
        // re-enables pull-to-refresh.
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
        // The reset must come before getUrl is built so the request asks for page 1.
        mPage = 1;
        // If the URL check fails nothing is sent, and load-more stays enabled.
        if (!netHelper.checkUrl(getUrl())) return;
        // Load-more is switched off so it cannot run alongside a refresh; onAfter turns it back
        // on.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(),
                getParameter(), null);
    }

    /**
     * Requests carry no body; all filters travel in the URL query string.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Besides building the URL, this copies the current filter views into starttime, endtime and
     * deptId.
     */
    protected String getUrl() {
        starttime = common_double_top_left_tv.getText().toString();
        endtime = common_double_top_center_tv.getText().toString();
        // the selected department id is kept in the hint of the department view
        if (common_double_top_right_tv.getText().equals("") || common_double_top_right_tv.getHint().equals("部门")) {
            deptId = "";
        } else {
            deptId = common_double_top_right_tv.getHint().toString();

        }
        // Example: with nothing picked and no keyword on page 1 this gives
        // ...?token=<token>&searchText=&departId=&startTime=&endTime=&page=1.
        String url = HttpManager.get_BG_OfficeSup_Receive_Schedule_List
                + "?token=" + token + "&searchText=" + keyName + "&departId="
                + deptId + "&startTime=" + starttime + "&endTime=" + endtime + "&page="
                + mPage;
        return url;
    }

    @Override
    public void onLoadMoreRequested() {
        // A URL that fails the check is shown as a failed load so the footer offers a retry.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is disabled during load-more so the two requests cannot overlap; onAfter
        // re-enables it for id 2.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(),
                getParameter(), null);
    }
    /**
     * Parses the response data as OfficeSupReceiveScheduleListBean and returns its list of rows.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, OfficeSupReceiveScheduleListBean.class).getList();
    }
    /**
     * Returning true would move the load from initView to every onResume.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_office_sup_receive_schedule_list;
    }

    /**
     * Row clicks are routed here from the touch listener set in initView, and this screen does
     * nothing with them.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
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
        // Only events of type "1" update the department filter; the id is kept in the hint for
        // getUrl to read.
        if (deptEvb.getType().equals("1")) {
            common_double_top_right_tv.setText(deptEvb.getDeptName());
            common_double_top_right_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }
    /**
     * Fills each row of the shared list item layout from one receipt entry.
     */
    public class OfficialDocumentListAdapter extends BaseQuickAdapter<OfficeSupReceiveScheduleListBean.ListBean, AutoBaseViewHolder> {
        private Context mContext;

        public OfficialDocumentListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, OfficeSupReceiveScheduleListBean.ListBean item) {

            // Each label is joined with its value, and the quantity is followed directly by the
            // unit name, as in "领取数量:5" plus the unit; the three setGone calls hide parts of the
            // layout this screen does not use.
            helper.setText(R.id.item_one_left_tv, "员工姓名:" + item.getEmployeeName())
                    .setText(R.id.item_two_left_tv, "名称:" + item.getName())
                    .setText(R.id.item_three_left_tv, "领取日期:" + item.getReceiveTime())
                    .setText(R.id.item_four_left_tv, "领取数量:" + item.getOfficeSupCount() + item.getUnitName())

                    .setText(R.id.approve_state_title_tv, "部门:" + item.getDepartName())
                    .setGone(R.id.item_two_bottom_ll, false)
                    .setText(R.id.item_eight_left_tv, "操作人:" + item.getCreateEmplName())
                    .setGone(R.id.item_bottom_two_ll, false)
                    .setGone(R.id.subordinate_image, false);
        }
    }
}
