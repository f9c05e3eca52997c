/*
 * Shows a paged, filterable list of office-supply scrap records for a time range taken from the
 * launching intent's extras. The department picker sends its choice back through EventBus, the
 * status dialog fills a TextView, and the search button reads the name field. Each of these leads
 * to onRefreshData, which resets mPage to 1 and sends request 1, while the adapter's load-more
 * callback sends request 2 for the current mPage. onResponse replaces the list for id 1 and
 * appends for id 2, and advances mPage after every non-empty page. Each request turns off the
 * other's trigger, and onAfter turns it back on.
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
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupScrapListBean;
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

public class OfficeSupScrapDetailListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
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

    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected BaseQuickAdapter mAdapter;
    /**
     * The next page to request. It starts at 1, and a non-empty first page moves it to 2, which is
     * the page the first load-more then asks for.
     */
    protected int mPage = 1;
    private List<OfficeSupScrapListBean.ListBean> officeSupScrapListBean;
    /**
     * Read once, when the instance is created, and put into every request URL.
     */
    private String token = SPUtils.getString("token", "");
    private int totalPage;
    /**
     * Filter values are concatenated into the query string as they are, so an empty string becomes
     * an empty parameter.
     */
    private String state = "";
    private String departId = "";
    private String startTime = "";
    private String endTime = "";
    private String keyName = "";

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        // getExtras() is dereferenced directly, so the launching intent must carry extras.
        startTime = intent.getExtras().getString("startTime");
        endTime = intent.getExtras().getString("endTime");
        title_tv.setText("报废详情");
        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        // These hints double as storage: getUrl treats a hint still equal to these exact
        // placeholder strings as "nothing chosen", and otherwise reads the hint as the chosen
        // value.
        common_double_top_left_tv.setHint("部门");
        common_double_top_right_tv.setHint("状态");
        common_double_bottom_key_et.setHint("请输入员工姓名...");
        common_double_bottom_search_tv.setOnClickListener(this);

        mAdapter = new OfficialDocumentListAdapter(this);//自定义每子项数据
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more fires only when the list is scrolled to within one item of its end.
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
        // The first load happens here unless onResume is set to refresh every time, which avoids
        // two requests when the screen first opens.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }

    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The position indexes the adapter's data directly, and the record's ID is passed to the
        // detail screen along with type "1".
        OfficeSupScrapListBean.ListBean listBean = ((OfficeSupScrapListBean.ListBean) adapter.getData().get(position));
        bundle.putString("officeSupScrapType", "1");
        bundle.putString("ID", listBean.getID());
        startActivity(OfficeSupScrapDetailActivity.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    @Override
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:
                bundle = new Bundle();
                // The selected department comes back through getEventBus, not as an activity
                // result.
                bundle.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.common_double_top_right_ll:
                // getUrl later reads the chosen status back from this TextView's hint.
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"暂存", "提交"}), common_double_top_right_tv, "1");
                break;
            case R.id.common_double_bottom_search_tv:
                // A keyword of only whitespace clears keyName. The keyword is applied only when
                // search is tapped, not while typing.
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
                if (response.getCode() == 200) {
                    String teamSta = response.getData();
                    List<?> entityList = parseList(response.getData());

                    officeSupScrapListBean = (List<OfficeSupScrapListBean.ListBean>) entityList;
                    // For a non-empty first page, mPage goes from 1 to 2. For an empty one, the
                    // list is cleared so the empty view shows, and mPage stays at 1.
                    if (entityList != null && entityList.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(officeSupScrapListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every activity and opens the login screen, on top of the
                    // shared handling for codes other than 200.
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
                    List<?> entityList = parseList(response.getData());
                    // Appending keeps the earlier pages. An empty page calls loadMoreEnd, which
                    // stops further load-more requests, and mPage is not advanced.
                    if (entityList != null && entityList.size() > 0) {
                        mAdapter.addData(entityList);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marking the footer as failed lets the user retry the same page, because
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
        // Only the load-more request has a footer state to reset.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }


    @Override
    public void noNetWork() {
        super.noNetWork();
        // This clears the spinner started by onRefreshData, since no response will arrive to stop
        // it.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // This turns back on the load-more that onRefreshData turned off before sending
                // request 1.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // This turns back on the swipe refresh that onLoadMoreRequested turned off, so a
                // pull cannot start while a page is being appended.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // mPage must be reset before getUrl runs, because getUrl refreshes the filters only on
        // page 1. If checkUrl rejects the URL, nothing is sent and no spinner is shown.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        // getUrl runs a second time here with mPage still at 1, so it rebuilds the same URL that
        // was just checked.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Filters are only read for page 1, so later pages keep the filters of that first page.
        if (mPage == 1) {
            // The department hint holds the ID and the text holds the name, both set by
            // getEventBus. A blank name or the placeholder hint sends an empty departId.
            if (!common_double_top_left_tv.getText().equals("") && !common_double_top_left_tv.getHint().equals("部门")) {
                departId = common_double_top_left_tv.getHint().toString();
            } else {
                departId = "";
            }
            // The status is overwritten only when the hint differs from the placeholder. Otherwise
            // the previous value of state is kept.
            if (!common_double_top_right_tv.getHint().toString().equals("状态")) {
                state = common_double_top_right_tv.getHint().toString();
            }
        }
        // Every filter goes in the query string, and getParameter returns null.
        return HttpManager.get_BG_OfficeSup_Scrap_DetailList + "?token=" + token + "&searchText=" + keyName + "&startTime=" + startTime + "&endTime=" + endTime + "&departId=" + departId + "&state=" + state + "&page=" + mPage;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        // mPage is normally above 1 here, so the URL reuses the filters read at the last refresh.
        // If the URL is rejected, the footer is marked as failed and the list is left as it is.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Returning false makes initView do the single initial load, and onResume does not reload.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * The response's data string is parsed as an OfficeSupScrapListBean, and its list is what both
     * branches of onResponse read.
     */
    protected List<?> parseList(String bodyStr) {
        return GsonTools.changeGsonToBean(bodyStr, OfficeSupScrapListBean.class).getList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_office_sup_scrap_detail_list;
    }


    /**
     * Fills the shared list item layout for each record, hiding the rows this screen does not use.
     */
    public class OfficialDocumentListAdapter extends BaseQuickAdapter<OfficeSupScrapListBean.ListBean, AutoBaseViewHolder> {
        private Context mContext;

        public OfficialDocumentListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            this.mContext = context;
        }


        @Override
        protected void convert(AutoBaseViewHolder helper, OfficeSupScrapListBean.ListBean item) {
            // A state of "0" shows the first status label in blue. Any other value shows the
            // second label in red.
            helper.setGone(R.id.item_three_ll, false)
                    .setText(R.id.item_two_left_tv, "报废时间:" + item.getScrapTime())
                    .setGone(R.id.item_center_ll, false)
                    .setText(R.id.item_four_left_tv, "总报废数量:" + item.getOfficeSupCount())
                    .setText(R.id.approve_state_title_tv, "状态:")
                    .setText(R.id.approve_state_tv, item.getState().equals("0") ? "暂存" : "提交")
                    .setTextColor(R.id.approve_state_tv, item.getState().equals("0") ? getResources().getColor(R.color.list_cell_keyword_blue_color) : getResources().getColor(R.color.list_cell_keyword_red_color))

                    .setGone(R.id.item_two_bottom_ll, false)
                    .setGone(R.id.item_bottom_one_ll, false)
                    .setGone(R.id.item_bottom_two_ll, false)
                    .setText(R.id.item_nine_left_tv, "报废说明:" + item.getExplain())
                    .setGone(R.id.item_manager_ll, true)
                    .setText(R.id.item_ten_left_tv, "操作人:" + item.getCreateEmplName());
        }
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
        // This pairs with the register call in initView, so the bus stops delivering department
        // events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only events of type "1" are applied: the name goes into the text for display, and the ID
        // goes into the hint, where getUrl reads it.
        if (deptEvb.getType().equals("1")) {
            common_double_top_left_tv.setText(deptEvb.getDeptName());
            common_double_top_left_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }
}
