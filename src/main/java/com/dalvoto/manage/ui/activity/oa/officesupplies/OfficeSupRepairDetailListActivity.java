/*
 * Shows a paged, filterable list of office-supply repair records for a date range passed in by the
 * launching intent. initView binds the views, registers for department events and builds the
 * adapter, then onRefreshData fetches page 1 tagged with id 1, while the adapter's load-more
 * callback fetches the following pages tagged with id 2. onResponse, onError and onAfter branch on
 * that id to replace or append rows and to switch the swipe spinner and load-more footer back on.
 * Filters come from a department picked in SelectDeptListActivity and delivered through
 * getEventBus, a state picker and an employee-name keyword. getUrl builds every request from these
 * filters and the shared page counter mPage.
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
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupRepairListBean;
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
 * 办公用品维修单据
 */
public class OfficeSupRepairDetailListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * Filled by ButterKnife.bind(this) at the start of initView; using any of these before that
     * call hits null.
     */
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.common_double_top_left_ll)
    LinearLayout common_double_top_left_ll;
    @BindView(R.id.common_double_top_right_ll)
    LinearLayout common_double_top_right_ll;
    @BindView(R.id.common_double_top_left_tv)
    TextView common_double_top_left_tv;
    @BindView(R.id.common_double_top_right_tv)
    TextView common_double_top_right_tv;
    @BindView(R.id.common_double_bottom_key_et)
    EditText common_double_bottom_key_et;
    @BindView(R.id.common_double_bottom_search_tv)
    TextView common_double_bottom_search_tv;
    /**
     * Next page to request: reset to 1 by onRefreshData and incremented after each non-empty page,
     * so after a refresh that returns rows the first load-more asks for page 2.
     */
    protected int mPage = 1;
    private List<OfficeSupRepairListBean.ListBean> officeSupRepairListBean;
    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * Read once when the activity object is created, so a token saved later is not picked up by
     * this screen.
     */
    private String token = SPUtils.getString("token", "");
    private int totalPage;
    /**
     * Filter values placed straight into the query string; an empty string sends an empty
     * parameter.
     */
    private String state = "";
    private String departId = "";
    private String startTime = "";
    private String endTime = "";
    private String keyName = "";

    @Override
    protected void initView() {
        // Binding must come before any view access below, and registering must come before a
        // department choice can be posted.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        // Requires the launching intent to carry extras; the date range then stays fixed for the
        // life of the screen.
        startTime = intent.getExtras().getString("startTime");
        endTime = intent.getExtras().getString("endTime");
        title_tv.setText("维修详情");
        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        // These hint texts are the placeholders getUrl compares against to decide whether a filter
        // was chosen, so changing them here means changing getUrl too.
        common_double_top_left_tv.setHint("部门");
        common_double_top_right_tv.setHint("状态");
        common_double_bottom_key_et.setHint("请输入员工姓名...");
        common_double_bottom_search_tv.setOnClickListener(this);
        // init RecyclerViewAdapter
        mAdapter = new OfficialDocumentListAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated with the swipe layout as parent for layout params but not attached, because the
        // adapter shows it only when the data is empty.
        emptyView = this.getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.blue_main_color);
        // Pull-to-refresh takes the same path as the search button: back to page 1 with the
        // filters read again.
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefreshData);
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // With isRefreshEveryTime false the first load happens once here; a subclass returning
        // true loads in onResume instead.
        if (!isRefreshEveryTime())
            onRefreshData();
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Position indexes the adapter's current data, which holds ListBean rows from
        // setNewData/addData.
        OfficeSupRepairListBean.ListBean bean = (OfficeSupRepairListBean.ListBean) adapter.getData().get(position);
        bundle.putString("officeSupRepairType", "1");
        bundle.putString("ID", bean.getID());
        startActivity(OfficeSupRepairDetailActivity.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:
                Bundle b = new Bundle();
                b.putString("role", "all");
                startActivity(SelectDeptListActivity.class, b);
                break;
            case R.id.common_double_top_right_ll:
                // Offers three state choices for the right text view; getUrl later reads that
                // view's hint as the state value.
                UIUtils.showSelectDialog(OfficeSupRepairDetailListActivity.this, UIUtils.customDiaLog(new String[]{"暂存", "提交", "入库"}), common_double_top_right_tv, "1");
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only keyword clears the name filter; otherwise the trimmed
                // text is used, and either way the list restarts at page 1.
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
                // Page-1 result: an empty or missing list becomes an empty list so the empty view
                // shows, and mPage advances only when rows arrived.
                if (response.getCode() == 200) {
                    response.getData();
                    List<?> objects = parseList(response.getData());
                    officeSupRepairListBean = (List<OfficeSupRepairListBean.ListBean>) objects;
                    if (objects != null && objects.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(officeSupRepairListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<OfficeSupRepairListBean.ListBean>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 is handled as an expired session: close every tracked activity and
                    // go to the login screen.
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
                    List<?> objects = parseList(response.getData());
                    if (objects != null && objects.size() > 0) {
                        // Appends the rows, clears the loading footer, then advances mPage so the
                        // next request asks for the following page.
                        mAdapter.addData(objects);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page marks the end of the list in the footer.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed for any non-200 code, before the 103 login
                    // redirect is checked.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(OfficeSupRepairDetailListActivity.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only load-more failures need the footer reset here; refresh state is restored in
        // onAfter.
        switch (id) {
            case 2:
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Without a network no request is made, so the spinner started by onRefreshData is stopped
        // here.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Each case undoes what its request disabled: a refresh switches load-more off and a
        // load-more switches swipe off, so the two never run together.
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
        // Must come before getUrl, because filters are re-read only when mPage is 1.
        mPage = 1;
        String url = getUrl();
        // On an invalid URL it returns before touching the spinner or load-more state.
        if (!netHelper.checkUrl(url))
            return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, url, getParameter(), null);
    }

    protected String getUrl() {
        // getEventBus keeps the department name in the text and its id in the hint; the filter
        // applies only when the text is set and the hint is no longer the placeholder.
        // Filters are only read for page 1, so later pages keep the filters of that first page.
        if (mPage == 1) {
            if (!(common_double_top_left_tv.getText().equals("")) && !(common_double_top_left_tv.getHint().equals("部门"))) {
                departId = common_double_top_left_tv.getHint().toString();
            } else {
                departId = "";
            }
            // Unlike departId, state is not reset when the hint is back at its placeholder, so an
            // earlier choice is kept.
            if (!common_double_top_right_tv.getHint().toString().equals("状态")) {
                state = common_double_top_right_tv.getHint().toString();
            }
        }
        // Values are concatenated as typed; with empty filters and mPage 2 the query ends in
        // "&departId=&state=&page=2".
        return HttpManager.get_BG_OfficeSup_Repair_DetailList + "?token=" + token + "&searchText=" + keyName + "&startTime=" + startTime + "&endTime=" + endTime + "&departId=" + departId +
                "&state=" + state + "&page=" + mPage;
    }

    protected String getParameter() {
        // No body parameters; every filter travels in the URL built by getUrl.
        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        // mPage already points at the next page, so filters are not re-read and the ones from page
        // 1 stay in use.
        String url = getUrl();
        if (!netHelper.checkUrl(url)) {
            mAdapter.loadMoreFail();
            return;
        }
        // Blocks pull-to-refresh while a page is loading; onAfter with id 2 turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, url, getParameter(), null);
    }

    protected List<?> parseList(String json) {
        // Parses the JSON into OfficeSupRepairListBean and returns only its list of rows.
        List<OfficeSupRepairListBean.ListBean> list = (List<OfficeSupRepairListBean.ListBean>) GsonTools.changeGsonToBean(json, OfficeSupRepairListBean.class).getList();
        return list;
    }


    /**
     * Hook that decides whether the list loads once in initView (false) or on every onResume
     * (true).
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_office_sup_repair_detail_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime())
            onRefreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
        /*---------------订阅,事件处理------------------*/

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only type "1" events are taken: the department name goes into the text and its id into
        // the hint, which getUrl reads as departId.
        if (deptEvb.getType().equals("1")) {
            common_double_top_left_tv.setText(deptEvb.getDeptName());
            common_double_top_left_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }

    /**
     * Renders one repair record per row in a shared list-item layout, choosing the row's label and
     * colour from its state code.
     */
    public class OfficialDocumentListAdapter extends BaseQuickAdapter<OfficeSupRepairListBean.ListBean, AutoBaseViewHolder> {
        private Context mContext;

        public OfficialDocumentListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, OfficeSupRepairListBean.ListBean item) {
            // The state label covers codes 0 to 2 while the colour covers 0 to 4; for example
            // state "3" shows an empty label in green, and an unknown code shows an empty label in
            // blue.
            helper.setText(R.id.item_one_left_tv, "维修人:" + item.getEmployeeName())
                    .setText(R.id.item_two_left_tv, "维修时间:" + item.getRepairTime())
                    .setText(R.id.item_three_left_tv, "预计维修完成时间:" + item.getComplateRepairTime())
                    .setGone(R.id.item_fact_repair_time_ll, true).setText(R.id.fact_repair_time_tv, item.getFactRepairTime())
                    .setGone(R.id.item_indate_time_ll, true).setText(R.id.indate_time_tv, item.getIndateTime())
                    .setText(R.id.item_four_left_tv, "总维修数量:" + item.getOfficeSupCount())
                    .setText(R.id.approve_state_title_tv, "状态:")
                    .setText(R.id.approve_state_tv, item.getState().equals("0") ? "暂存" : item.getState().equals("1") ? "提交" : item.getState().equals("2") ? "入库" : "")
                    .setTextColor(R.id.approve_state_tv, item.getState().equals("0") ? getResources().getColor(R.color.list_cell_keyword_blue_color) :
                            item.getState().equals("1") ? getResources().getColor(R.color.list_cell_keyword_red_color) :
                                    item.getState().equals("2") ? getResources().getColor(R.color.list_cell_keyword_orange_color) :
                                            item.getState().equals("3") ? getResources().getColor(R.color.list_cell_keyword_green_color) :
                                                    item.getState().equals("4") ? getResources().getColor(R.color.list_cell_keyword_darkBlue_color) : getResources()
                                                            .getColor(R.color.list_cell_keyword_blue_color))
                    .setGone(R.id.item_two_bottom_ll, false)
                    .setGone(R.id.item_bottom_one_ll, false)
                    .setText(R.id.item_eight_left_tv, "维修原因:" + item.getRepairReason())
                    .setText(R.id.item_nine_left_tv, "操作人:" + item.getCreateEmplName());
        }
    }


}
