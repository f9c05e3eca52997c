/*
 * Shows a paged, searchable list of talent-inventory statistic results for one inventory item
 * passed in by Intent, and opens a result detail for a tapped row. Pull-to-refresh and the search
 * button reset mPage to 1 and send request 1, which replaces the adapter's data; reaching the list
 * end sends request 2, which appends the next page. Both build their URL from the token, search
 * text, id, condition and the current mPage. onResponse, onError and onAfter dispatch on that
 * request number, and a response code of 103 closes all screens and opens login.
 */
package com.dalvoto.manage.ui.activity.hr.empl.inventory;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import com.dalvoto.manage.model.bean.hr.empl.inventory.TalentInventoryResultsSearchListBean;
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

/**
 * 人才盘点统计详情列表
 */
public class TalentInventoryStatisticDetailListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.common_double_top_ll)
    LinearLayout common_double_top_ll;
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
     * Page the next request asks for: reset to 1 on refresh and raised only after a non-empty page
     * arrives, so after a first page of rows load-more asks for page 2.
     */
    protected int mPage = 1;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    /**
     * Read once when the activity is created; getUrl uses this copy, while onResume checks the
     * stored value again.
     */
    private String token = SPUtils.getString("token", "");
    private String keyName = "";
    private String id = "";//详情跳转的id
    private String condition = "";//查询题目或选项

    /**
     * Holds only the latest first-page result; pages appended by load-more are not added here.
     */
    private List<TalentInventoryResultsSearchListBean.DataBean> talentInventoryResultsSearchListBean;//条件查询分页列表bean
    private int totalPage;//总页数

    @Override
    protected int getLayoutId() {
        return R.layout.activity_talent_inventory_statistic_detail_list;
    }

    @Override
    protected void initView() {
        // Binding must come first, since every following step uses the bound views.
        ButterKnife.bind(this);
        title_tv.setText("人才盘点统计详情");
        Intent intent = getIntent();
        // Both values come from the launching screen and are fixed for this activity's life; they
        // are sent with every page request.
        id = intent.getStringExtra("id");
        condition = intent.getStringExtra("condition");
        left_bar_ll.setOnClickListener(this);

        // Only the bottom search row of the shared double search bar is used here.
        common_double_top_ll.setVisibility(View.GONE);
        common_double_bottom_key_et.setHint("请输入员工姓名/部门名称...");
        common_double_bottom_search_tv.setOnClickListener(this);

        mAdapter = new TalentScratchableLatexDetailAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Asks for the next page once the list is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // Taps are routed through onItemClickListener so a subclass can change where a row leads.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // With isRefreshEveryTime false, as here, the first page loads only once, here; otherwise
        // onResume loads it.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        // 跳转详情界面
        Intent intent = new Intent(this, TalentInventoryResultsDetailActivity.class);
        // The row's own id goes as "id", while this screen's id is passed on as
        // "inventoryTitleID".
        TalentInventoryResultsSearchListBean.DataBean bean = (TalentInventoryResultsSearchListBean.DataBean) adapter.getData().get(position);
        intent.putExtra("page", "1");
        intent.putExtra("id", bean.getId());
        intent.putExtra("inventoryTitleID", id);
        startActivityForResult(intent, 200);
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
            case R.id.common_double_bottom_search_tv:
                // Blank or whitespace-only input clears the filter, so searching "  " lists
                // everything; in every case the list reloads from page 1.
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
        // Here id is the request number given to getOrPostRequest (1 = refresh, 2 = load more),
        // not the item id field.
        switch (id) {
            case 1:
                if (response.getCode() == 200) { // 正常
                    String data = response.getData();
                    List<?> mDatas = parseList(response.getData());
                    talentInventoryResultsSearchListBean = (List<TalentInventoryResultsSearchListBean.DataBean>) mDatas;
                    // A non-empty first page replaces the list and moves mPage from 1 to 2; an
                    // empty one sets an empty list so the empty view shows.
                    if (mDatas != null && mDatas.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(talentInventoryResultsSearchListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<TalentInventoryResultsSearchListBean.DataBean>());
                    }
                } else { // 异常状态
                    isNotTwohundred(response);
                    // Code 103 closes every open activity and sends the user to login.
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) { // 正常
                    List<?> mDatas = parseList(response.getData());
                    // Rows are appended and mPage advances; an empty page calls loadMoreEnd, which
                    // stops further load-more requests.
                    if (mDatas != null && mDatas.size() > 0) {
                        mAdapter.addData(mDatas);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else { // 异常状态
                    isNotTwohundred(response);
                    // Marks the footer failed so the user can retry the same page, since mPage was
                    // not raised.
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
        switch (id) {
            // Only load-more needs its footer reset here; refresh cleanup happens in onAfter.
            case 2:
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {//没网络了
        super.noNetWork();
        // Stops a spinner that would otherwise keep turning with no request in flight.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Load-more was switched off when the refresh started, so it is turned back on
                // only once page 1 has finished.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Pull-to-refresh was disabled while the next page loaded, so a refresh could not
                // race the append.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {//下拉刷新
        // Reset before the URL is built so the request asks for page 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // For example, with search text "Li" and mPage 3 the query ends
        // "...&searchText=Li&id=<id>&condition=<condition>&page=3"; the page number always comes
        // from the current mPage.
        return HttpManager.getTalentInventoryStatisticDetailList + "?token=" + token + "&searchText=" + keyName + "&id=" + id + "&condition=" + condition + "&page=" + mPage;
    }

    @Override
    public void onLoadMoreRequested() {//加载更多
        if (!netHelper.checkUrl(getUrl())) {
            // Marks the footer failed when the URL check rejects the request, so it does not stay
            // in the loading state.
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    //切换成对应的实体bean即可
    protected List<?> parseList(String response) {
        // Returns the data list of the parsed bean; onResponse treats a null or empty list as no
        // rows.
        return GsonTools.changeGsonToBean(response, TalentInventoryResultsSearchListBean.class).getData();
    }

    protected String getParameter() {
        // No body parameters; everything is carried in the query string from getUrl.
        return null;
    }

    /**
     * 是否在每次 onResume 时刷新列表
     */
    protected boolean isRefreshEveryTime() {
        // False here, so only initView loads the list.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes only when a token is stored and the screen opts in through isRefreshEveryTime.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Binds each result onto a shared item layout whose view IDs carry other names: the position
     * name goes into mobilePhone_tv, the score into evaluateEmplName_tv and the level name into
     * potentialType_tv.
     */
    public class TalentScratchableLatexDetailAdapter extends BaseQuickAdapter<TalentInventoryResultsSearchListBean.DataBean, AutoBaseViewHolder> {
        private Context mContext;

        public TalentScratchableLatexDetailAdapter(Context mContext) {
            super(R.layout.item_talent_scratchable_latex_detail);
            this.mContext = mContext;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, TalentInventoryResultsSearchListBean.DataBean bean) {
            helper.setText(R.id.employeeName_tv, bean.getEmployeeName())//员工姓名
                    .setText(R.id.employeeNO_tv, bean.getEmployeeNo())//员工工号
                    .setText(R.id.departName_tv, bean.getDepartName())//部门名称
                    .setText(R.id.item_one_left_tv, "岗位:")//部门职位
                    .setText(R.id.mobilePhone_tv, bean.getPositionName())//部门职位
                    .setGone(R.id.item_bottom_two_ll, false)
                    .setText(R.id.item_four_left_tv, "得分:")//得分
                    .setText(R.id.evaluateEmplName_tv, bean.getScore())//得分
                    .setText(R.id.approve_state_title_tv, "级别:")//级别
                    .setText(R.id.potentialType_tv, bean.getScoreLevelName())//级别名称
                    .setGone(R.id.item_bottom_four_ll, false)
            ;
        }
    }

}
