/*
 * Shows a paged, pull-to-refresh list of office-supply borrow records for a date range passed in
 * by the launching screen. The list can be filtered by department, state and an employee-name
 * keyword. Filters and the page number are put into a GET URL by getUrl. Request id 1 reloads page
 * 1 and replaces the list, and request id 2 appends the next page; onResponse and onAfter pick the
 * branch by that id. Department choices arrive through EventBus from a selection screen and are
 * stored in the left filter view's text and hint, where getUrl reads them back.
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
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupBorrowListBean;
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

public class OfficeSupBorrowDetailListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    LinearLayout left_bar_ll;
    TextView title_tv;
    LinearLayout right_bar_ll;
    LinearLayout common_double_top_left_ll;
    LinearLayout common_double_top_right_ll;
    TextView common_double_top_left_tv;
    TextView common_double_top_right_tv;
    EditText common_double_bottom_key_et;
    TextView common_double_bottom_search_tv;
    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Holds the next page to request: refresh resets it to 1, and it only advances after a page
     * comes back non-empty.
     */
    protected int mPage = 1;
    /**
     * Holds the list from the latest successful page-1 load; appended pages are not added to it.
     */
    private List<OfficeSupBorrowListBean.ListBean> officeSupBorrowListBean;
    private int totalPage;
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected BaseQuickAdapter mAdapter;
    /**
     * Read once, when the activity object is created, so a token saved later is not seen by this
     * instance.
     */
    private String token = SPUtils.getString("token", "");
    private String state = "";
    private String departId = "";
    private String startTime = "";
    private String endTime = "";
    /**
     * Each filter string starts empty, so the first request sends empty values for these
     * parameters.
     */
    private String keyName = "";

    @Override
    protected void initView() {
        // Views must be bound before any listener or hint below touches them.
        ButterKnife.bind(this);
        // Registration here is paired with unregistering in onDestroy, so department events reach
        // only a live screen.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        // The date range comes from the launching intent's extras and stays fixed for the life of
        // this screen; the intent must carry extras or getExtras returns nothing to read from.
        startTime = intent.getExtras().getString("startTime");
        endTime = intent.getExtras().getString("endTime");
        title_tv.setText("借用详情");
        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_top_left_tv.setHint("部门");
        common_double_top_right_tv.setHint("状态");
        common_double_bottom_key_et.setHint("请输入员工姓名...");
        common_double_bottom_search_tv.setOnClickListener(this);

        mAdapter = new OfficialDocumentListAdapter(this);

        //设置动画

        mAdapter.openLoadAnimation();

        // Load-more requests call back into onLoadMoreRequested on this activity.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // The empty view is inflated against the refresh layout for layout params, without being
        // attached, so the adapter can own it.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        //自定义加载更多View
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);

        // A pull gesture takes the same path as the first load and the search button: page 1 with
        // the current filters.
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
        // Screens that refresh every time load in onResume instead, so each screen loads once on
        // first start, not twice.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }

    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The adapter's data is read here, so position must point into what the adapter currently
        // holds.
        OfficeSupBorrowListBean.ListBean bean = (OfficeSupBorrowListBean.ListBean) adapter.getData().get(position);
        bundle.putString("officeSupType", "3");
        bundle.putString("ID", bean.getID());
        startActivity(OfficeSupBorrowDetailActivity.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only entry clears the keyword, so searching with an empty
                // box drops the name filter.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:
                // The department picker is opened with role all; its choice comes back as a
                // DeptEvb event handled in getEventBus.
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.common_double_top_right_ll:
                // The five labels match, in order, the labels the adapter shows for states 0 to 4.
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"暂存", "借用", "归还待确认", "已归还", "拒绝归还"}), common_double_top_right_tv, "1");
                break;

            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_office_sup_borrow_detail_list;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                // Only a 200 code is treated as success; any other code goes to the shared handler
                // first.
                if (response.getCode() == 200) {
                    List<OfficeSupBorrowListBean.ListBean> mData;
                    mData = (List<OfficeSupBorrowListBean.ListBean>) parseList(response.getData());
                    officeSupBorrowListBean = mData;

                    if (mData != null && mData.size() > 0) {
                        // After page 1 has data the counter becomes 2, so the next load-more asks
                        // for page 2.
                        mPage++;
                        mAdapter.setNewData(officeSupBorrowListBean);
                    } else {
                        // An empty result still replaces the old rows, so stale records vanish and
                        // the empty view shows.
                        mAdapter.setNewData(new ArrayList<OfficeSupBorrowListBean.ListBean>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every collected activity and returns to login, on both the
                    // refresh and the load-more paths.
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
                    List<OfficeSupBorrowListBean.ListBean> mData = (List<OfficeSupBorrowListBean.ListBean>) parseList(response.getData());
                    if (mData != null && mData.size() > 0) {
                        // Example: page 2 returns 10 rows, so they are appended, the footer resets
                        // and mPage moves to 3; an empty page instead ends loading and leaves
                        // mPage as it is.
                        mAdapter.addData(mData);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marking load-more as failed lets the footer offer a retry instead of staying
                    // in its loading state.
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
        // Only load-more errors touch the footer here; the refresh spinner is stopped in onAfter.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();

        // Stops a pull-to-refresh spinner left running when no request could be sent.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                // Load-more is turned off when a refresh starts; it is turned back on here once
                // page 1 has finished.
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Pull-to-refresh is turned off during load-more; this turns it back on, so the
                // two requests never overlap from the user's side.
                mSwipeRefreshLayout.setEnabled(true);
                break;
            default:
                break;
        }

    }

    @Override
    public void onRefreshData() {
        // The page is reset before getUrl runs, so getUrl re-reads the filters for a fresh first
        // page.
        mPage = 1;
        // If checkUrl rejects the URL, nothing is sent and the spinner is never started.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Once a department is picked, the hint holds its id and the text holds its name. If the
        // hint is still the placeholder, or the text is empty, there is no department filter.
        // Filters are only read for page 1, so later pages keep the filters of that first page.
        if (mPage == 1) {
            if (!common_double_top_left_tv.getText().equals("") && !common_double_top_left_tv.getHint().equals("部门")) {
                departId = common_double_top_left_tv.getHint().toString();
            } else {
                departId = "";
            }
            if (!common_double_top_right_tv.getHint().toString().equals("状态")) {
                state = common_double_top_right_tv.getHint().toString();
            }
        }
        // The URL is rebuilt on every call with the current keyword and page number; parameters
        // are joined as given, with no encoding.
        return HttpManager.get_BG_OfficeSup_Borrow_DetailList +
                "?token=" + token + "&searchText=" + keyName + "&startTime=" + startTime + "&endTime=" + endTime
                + "&departId=" + departId
                + "&state=" + state
                + "&page=" + mPage;
    }

    @Override
    public void onLoadMoreRequested() {
        // getUrl keeps the department and state filters of the first page, so load-more pages
        // continue the same list.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Disabling pull-to-refresh keeps a refresh from resetting mPage while this page is
        // loading.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Subclasses return true to reload each time the screen resumes instead of once in initView.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * Returning null sends no body with getOrPostRequest; every parameter travels in the URL.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * The response data is parsed as a JSON OfficeSupBorrowListBean, and only its list is handed
     * back to onResponse.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, OfficeSupBorrowListBean.class).getList();
    }

    public class OfficialDocumentListAdapter extends BaseQuickAdapter<OfficeSupBorrowListBean.ListBean, AutoBaseViewHolder> {
        private Context mContext;

        public OfficialDocumentListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, OfficeSupBorrowListBean.ListBean item) {

            // State codes 0 to 4 map to five labels and colors in the same order; any other code
            // gets an empty label and the color used for 0.
            helper.setText(R.id.item_one_left_tv, "借用人:" + item.getEmployeeName()).
                    setText(R.id.item_two_left_tv, "借用时间:" + item.getBorrowTime()).
                    setText(R.id.item_three_left_tv, "预计归还时间:" + item.getGiveBackTime()).
                    setText(R.id.item_four_left_tv, "总借用数量:" + item.getOfficeSupCount()).
                            setText(R.id.approve_state_title_tv, "状态:").
                            setText(R.id.approve_state_tv, item.getState().equals("0") ? "暂存" : item.getState().equals("1") ? "借用" : item.getState().equals
                            ("2") ? "归还待确认" : item.getState().equals("3") ? "已归还" : item.getState().equals("4") ? "拒绝归还" : "").
                            setTextColor(R.id.approve_state_tv, item.getState().equals("0") ? getResources().
                                    getColor
                                            (R.color.list_cell_keyword_blue_color) : item.getState().equals("1") ? getResources().getColor
                                    (R.color.list_cell_keyword_red_color) : item.getState().equals("2") ? getResources().getColor
                                    (R.color.list_cell_keyword_orange_color) : item.getState().equals("3") ? getResources().getColor
                                    (R.color.list_cell_keyword_green_color) : item.getState().equals("4") ? getResources().getColor
                                    (R.color.list_cell_keyword_darkBlue_color) : getResources().getColor
                                    (R.color.list_cell_keyword_blue_color)).

                            setGone(R.id.item_two_bottom_ll, false).
                            setText(R.id.item_eight_left_tv, "实际归还日期:" + item.getConfirmTime()).
                            setText(R.id.item_nine_left_tv, "用途:" + item.getPurpose()).setGone(R.id.item_bottom_two_ll, false).
                            setGone(R.id.item_manager_ll, true).
                            setText(R.id.item_ten_left_tv, "操作人:" + item.getCreateEmplName());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the check in initView, so a screen that refreshes every time loads on each
        // resume.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering ends department events for this instance, which registered in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only type 1 events change the filter: the name goes into the text and the id into the
        // hint, which getUrl reads when it builds the next page 1.
        if (deptEvb.getType().equals("1")) {
            common_double_top_left_tv.setText(deptEvb.getDeptName());
            common_double_top_left_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }
}
