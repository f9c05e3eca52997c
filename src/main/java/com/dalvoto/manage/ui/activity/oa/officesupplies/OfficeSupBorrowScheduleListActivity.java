/*
 * Shows a paged, filterable list of office-supply borrow records with pull-to-refresh and
 * load-more. initView binds the views, registers with EventBus and wires the adapter.
 * onRefreshData and onLoadMoreRequested both build the request URL through getUrl from the filter
 * widgets and mPage, tagging requests 1 and 2, and onResponse and onAfter use those tags to
 * replace or append rows and to restore the controls. A chosen department arrives through
 * getEventBus, which stores its id in the department TextView's hint, where getUrl reads it back.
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

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupBorrowScheduleListBean;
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

public class OfficeSupBorrowScheduleListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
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
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected BaseQuickAdapter mAdapter;
    /**
     * Next page to request; it resets to 1 on refresh and advances only after a response that
     * carries rows.
     */
    protected int mPage = 1;

    private List<OfficeSupBorrowScheduleListBean.ListBean> officeSupBorrowScheduleListBean;

    private String starttime = "";
    private String endtime = "";
    /**
     * Read once when the activity object is created, so a token saved later is not seen by this
     * screen's URLs.
     */
    private String token = SPUtils.getString("token", "");
    private String state = "";
    private int totalPage;
    private String deptId = "";
    private String keyName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_office_sup_borrow_schedule_list;
    }

    @Override
    protected void initView() {
        // Binding has to happen before any of the fields below are used, since they are null until
        // then.
        ButterKnife.bind(this);
        // Registering here is what lets getEventBus receive the department picked in
        // SelectDeptListActivity; onDestroy undoes it.
        EventBus.getDefault().register(this);
        title_tv.setText("人员借用明细表");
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
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more is requested once the list scrolls to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            onRefreshData();
        });
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // With isRefreshEveryTime false the first load happens here; if a subclass returns true,
        // onResume loads instead, so only one of the two paths loads.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * Empty hook, so item taps do nothing unless a subclass overrides it.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onClick(View v) {
        Bundle bl;
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            // The date pickers write straight into these TextViews, and getUrl reads them as the
            // start and end filters.
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, common_double_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:
                // Opens department selection; the result comes back through getEventBus, not
                // through an activity result.
                bl = new Bundle();
                bl.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bl);
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only entry clears the name filter, and either way the list
                // reloads from page 1.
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
            // Load-more appends the returned rows and advances mPage; an empty page calls
            // loadMoreEnd instead.
            case 2://加载更多
                if (response.getCode() == 200) {
                    List list = parseList(response.getData());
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
                    // Code 103 closes all activities and sends the user back to the login screen.
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(OfficeSupBorrowScheduleListActivity.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 1://刷新
                // Refresh replaces the rows. Example: a refresh asks for page=1; if it returns
                // rows, mPage becomes 2 and the next load-more asks for page=2. If it returns
                // none, the adapter gets an empty list, the empty view shows and mPage stays 1.
                if (response.getCode() == 200) {
                    response.getData();
                    List list = parseList(response.getData());
                    officeSupBorrowScheduleListBean = list;
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(officeSupBorrowScheduleListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList());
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
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only load-more requests mark the adapter's load-more as failed; refresh errors are left
        // to the base class.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner started by onRefreshData when the request cannot be sent.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes the lock each request type set: refresh turned off load-more and load-more turned
        // off pull-to-refresh, which keeps the two from running together.
        switch (id) {
            case 1://刷新
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2://加载更多
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // The page resets before getUrl is called, so the refresh URL asks for page 1.
        mPage = 1;
        // When the URL check fails, nothing is sent and the spinner and load-more are left as they
        // were.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more stays off while the first page loads, and onAfter turns it back on.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        // A rejected URL marks load-more as failed instead of leaving it pending.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is blocked during load-more so a refresh cannot reset mPage in the
        // middle of the request.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Returns null, so every filter travels in the query string built by getUrl.
     */
    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        // Empty date TextViews give empty strings, so an unfiltered request sends startTime= and
        // endTime= with no values.
        starttime = common_double_top_left_tv.getText().toString();
        endtime = common_double_top_center_tv.getText().toString();
        // The department TextView's hint doubles as storage for the chosen id: while it still
        // holds the placeholder set in initView, departId is empty; otherwise the hint is sent as
        // the id.
        if (common_double_top_right_tv.getText().equals("") || common_double_top_right_tv.getHint().equals("部门")) {
            deptId = "";
        } else {
            deptId = common_double_top_right_tv.getHint().toString();
        }
        // Example: with a name filter, no dates, no department and mPage 2, the URL ends in
        // searchText=<name>&departId=&startTime=&endTime=&page=2.
        return HttpManager.get_BG_OfficeSup_Borrow_Schedule_List + "?token=" + token + "&searchText=" + keyName + "&departId=" + deptId + "&startTime=" + starttime + "&endTime=" + endtime + "&page=" + mPage;
    }

    protected List<?> parseList(String data) {
        // The response data is parsed with Gson into the bean, and only its list is returned.
        OfficeSupBorrowScheduleListBean dataBean = GsonTools.changeGsonToBean(data, OfficeSupBorrowScheduleListBean.class);
        return dataBean.getList();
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

    /**
     * Only events of type "1" are handled; the name becomes the visible text and the id goes into
     * the hint, where getUrl reads it.
     */
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        //触发部门选择
        if (deptEvb.getType().equals("1")) {
            common_double_top_right_tv.setText(deptEvb.getDeptName());
            common_double_top_right_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }

    /**
     * Fills each row of the item layout with borrow fields and hides the sections this list does
     * not use.
     */
    public class OfficialDocumentListAdapter extends BaseQuickAdapter<OfficeSupBorrowScheduleListBean.ListBean, AutoBaseViewHolder> {

        private Context mContext;

        public OfficialDocumentListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, OfficeSupBorrowScheduleListBean.ListBean item) {
            // Quantity and unit name are joined without a separator; setGone with false hides the
            // second bottom row, the bottom bar and the image.
            helper.setText(R.id.item_one_left_tv, "员工姓名:" + item.getEmployeeName())
                    .setText(R.id.item_two_left_tv, "名称:" + item.getName())
                    .setText(R.id.item_three_left_tv, "借用时间:" + item.getBorrowTime())
                    .setText(R.id.item_four_left_tv, "借用数量:" + item.getOfficeSupCount() + item.getUnitName())
                    .setText(R.id.approve_state_title_tv, "部门:" + item.getDepartName())
                    .setGone(R.id.item_two_bottom_ll, false)
                    .setText(R.id.item_eight_left_tv, "操作人:" + item.getCreateEmplName())
                    .setGone(R.id.item_bottom_two_ll, false)
                    .setGone(R.id.subordinate_image, false);
        }
    }
}
