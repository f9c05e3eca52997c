/*
 * Shows a paged, filterable list of office-supply scrap records, with a title bar to go back or
 * add a record, two date pickers, a state picker and a keyword search. getUrl rebuilds the query
 * string from the filter views each time it runs, so a refresh (request id 1, page reset to 1) and
 * a load-more (request id 2, current page) both send whatever the views currently show. The
 * inherited network callbacks onResponse, onError and onAfter branch on that id: id 1 replaces the
 * adapter data, and id 2 appends rows and updates the load-more footer. mPage is shared by both
 * paths and advances only after a non-empty page. Because isRefreshEveryTime returns true, loading
 * is left to onResume rather than initView.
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
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupScrapListBean;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 办公用品报废列表
 */
public class OfficeSupScrapListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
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
    /**
     * Next page to request: a refresh resets it to 1, so a non-empty first page leaves it at 2 for
     * the first load-more.
     */
    protected int mPage = 1;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;
    /**
     * Copied from the date pickers' text each time getUrl runs; a picker with no text sends an
     * empty value.
     */
    private String starttime = "";
    private String endtime = "";
    //请求token
    private String token = SPUtils.getString("token", "");
    //状态
    private String state = "";
    //选择机构id
    private String deptId = "";
    //输入查询关键字
    private String keyName = "";
    private int totalPage;
    /**
     * Holds the rows from the latest id 1 response, and the same list is handed to the adapter as
     * its data.
     */
    private List<OfficeSupScrapListBean.ListBean> officeSupScrapListBean;

    @Override
    protected void initView() {
        // Binding has to come first because every following line uses a bound view.
        ButterKnife.bind(this);
        title_tv.setText("办公用品报废列表");
        left_bar_ll.setOnClickListener(this);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("新增");
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);

        common_double_top_left_tv.setHint("开始日期");
        common_double_top_center_tv.setHint("结束日期");
        common_double_top_right_tv.setHint("状态");
        common_double_bottom_key_et.setHint("请输入员工姓名...");
        common_double_bottom_search_tv.setOnClickListener(this);

        // The load-more listener is tied to mRecyclerView, so onLoadMoreRequested runs as the list
        // scrolls near its end; the auto-load size of 1 sets how close to the end that happens.
        mAdapter = new OfficialDocumentListAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        /**空布局**/
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull-to-refresh reloads page 1 with the current filters.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // With isRefreshEveryTime true this load is skipped and the first load is left to
        // onResume; a subclass returning false would load once here instead.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Opens the detail screen for the tapped row, passing its ID and an officeSupScrapType of "0";
     * position indexes straight into the adapter's data list.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        OfficeSupScrapListBean.ListBean listBeans = (OfficeSupScrapListBean.ListBean) adapter.getData().get(position);
        bundle.putString("officeSupScrapType", "0");
        bundle.putString("ID", listBeans.getID());
        startActivity(OfficeSupScrapDetailActivity.class, bundle);
    }

    protected void setRecyclerViewManager() {
        //recycleView排布方式
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            /**返回**/
            case R.id.left_bar_ll:
                finish();
                break;
            /**新增**/
            case R.id.right_bar_ll:
                startActivity(OfficeSupScrapAddActivity.class);
                break;
            /**开始时间选择**/
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            /**结束时间选择**/
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, common_double_top_center_tv);
                break;
            /**状态选择**/
            case R.id.common_double_top_right_ll:
                // getUrl reads this view's hint, not its text, so the state filter is sent only
                // once the hint differs from the placeholder "状态".
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"暂存", "提交"}), common_double_top_right_tv, "1");
                break;
            /**搜索**/
            case R.id.common_double_bottom_search_tv:
                // Blank or whitespace-only input clears the keyword, otherwise the trimmed text is
                // used, and a refresh runs in both cases so results restart at page 1.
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
    protected void onResponse(BaseResponse baseResponse, int id) {
        // Id 1 is a refresh that replaces the whole list; id 2 is a load-more that appends to it.
        switch (id) {
            case 1:
                if (baseResponse.getCode() == 200) {
                    String reData = baseResponse.getData();
                    List<?> list = parseList(baseResponse.getData());
                    officeSupScrapListBean = (List<OfficeSupScrapListBean.ListBean>) list;
                    // A null or empty first page installs a new empty list so the empty view
                    // shows, and mPage stays at 1.
                    if (list != null && list.size() > 0) {
                        mPage++;//当数据不为空时，页数自增
                        mAdapter.setNewData(officeSupScrapListBean);
                    } else {
                        List<OfficeSupScrapListBean.ListBean> mList = new ArrayList<>();
                        mAdapter.setNewData(mList);
                    }
                } else {
                    isNotTwohundred(baseResponse);
                    // Any non-200 code goes through isNotTwohundred first; code 103 also closes
                    // every collected activity, opens login and finishes this screen.
                    if (baseResponse.getCode() == 103) {//如果返回的Code是103 则说明身份过期 重新登录 销毁所有页面
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                if (baseResponse.getCode() == 200) {
                    List<?> list1 = parseList(baseResponse.getData());
                    // For example, if page 2 returns 10 rows, they are appended, the footer is
                    // reset for the next load and mPage becomes 3; an empty page instead marks the
                    // end of the list.
                    if (list1 != null && list1.size() > 0) {
                        mAdapter.addData(list1);
                        mAdapter.loadMoreComplete();
                        mPage++;//当数据不为空时，页数自增
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(baseResponse);
                    // The footer is set to failed before the 103 check, so it is updated even if
                    // the screen then closes.
                    mAdapter.loadMoreFail();
                    if (baseResponse.getCode() == 103) {//如果返回的Code是103 则说明身份过期 重新登录 销毁所有页面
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
        // A refresh error gets nothing beyond the base handling, while a load-more error sets the
        // footer to failed.
        switch (id) {
            case 1:
                break;
            case 2:
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the pull-to-refresh indicator so it does not keep spinning when there is no
        // network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Each case undoes the guard set when its request started: id 1 stops the spinner and
        // allows load-more again, and id 2 re-enables pull-to-refresh, so the UI never runs the
        // two requests at the same time.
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
        // The page is reset before getUrl runs so the URL asks for page 1.
        mPage = 1;
        // getUrl is built twice, once for this check and once for the request; both read the same
        // views, so both calls give the same URL.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Dates are re-read from the views on each call, but state is assigned only when the hint
        // differs from the placeholder, so otherwise it keeps its previous value.
        starttime = common_double_top_left_tv.getText().toString();
        endtime = common_double_top_center_tv.getText().toString();
        if (!common_double_top_right_tv.getHint().toString().equals("状态")) {
            state = common_double_top_right_tv.getHint().toString();
        }
        // For example, with no keyword, no filters and mPage 1, the URL ends in
        // searchText=&state=&startTime=&endTime=&page=1.
        String url = HttpManager.get_BG_OfficeSup_ScrapList + "?token=" + token +
                "&searchText=" + keyName + "&state=" + state + "&startTime=" + starttime + "&endTime=" + endtime + "&page=" + mPage;
        return url;
    }

    /**
     * A null parameter means the request carries only what getUrl puts in the URL.
     */
    protected String getParameter() {
        return null;
    }

    /*上拉加载数据*/
    @Override
    public void onLoadMoreRequested() {
        // If the URL check fails, the footer is set to failed and pull-to-refresh is left enabled.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is disabled while more rows load, so a refresh cannot reset mPage during
        // the request; onAfter for id 2 enables it again.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected List<?> parseList(String response) {
        // Parses the whole data string as one OfficeSupScrapListBean and returns its list, which
        // onResponse treats the same whether it is null or empty.
        OfficeSupScrapListBean officeSupScrapListBean = GsonTools.changeGsonToBean(response, OfficeSupScrapListBean.class);
        return officeSupScrapListBean.getList();
    }

    /**
     * Returning true makes onResume reload page 1 every time the screen comes back into view, such
     * as after adding a record or viewing one.
     */
    protected boolean isRefreshEveryTime() {
        return true;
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
        // Only events of type "1" (department selection) are handled, and the chosen department id
        // is only logged.
        if (deptEvb.getType().equals("1")) {//选择部门
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_office_sup_scrap_list;
    }

    /**
     * Fills the shared list-item layout for one scrap record: setGone with false hides the rows
     * this record does not use, true keeps the manager row visible, and the remaining rows get the
     * scrap time, total count, state, explanation and operator name.
     */
    public class OfficialDocumentListAdapter extends BaseQuickAdapter<OfficeSupScrapListBean.ListBean, AutoBaseViewHolder> {
        private Context mContext;

        public OfficialDocumentListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, OfficeSupScrapListBean.ListBean item) {
            helper.setGone(R.id.item_three_ll, false)
                    .setText(R.id.item_two_left_tv, "报废时间:" + item.getScrapTime())
                    .setGone(R.id.item_center_ll, false)
                    .setText(R.id.item_four_left_tv, "总报废数量:" + item.getOfficeSupCount())
                    .setText(R.id.approve_state_title_tv, "状态:")
                    .setText(R.id.approve_state_tv, item.getState().equals("0") ? "暂存" : "提交")
                    .setTextColor(R.id.approve_state_tv, item.getState().equals("0") ? getResources().getColor(R.color.list_cell_keyword_blue_color) : getResources().getColor(R.color.list_cell_keyword_red_color))
                    .setGone(R.id.item_two_bottom_ll, false)
                    .setGone(R.id.item_bottom_one_ll, false)
                    .setText(R.id.item_nine_left_tv, "报废说明:" + item.getExplain())
                    .setGone(R.id.item_bottom_two_ll, false)
                    .setGone(R.id.item_manager_ll, true)
                    .setText(R.id.item_ten_left_tv, "操作人:" + item.getCreateEmplName());
        }
    }
}
