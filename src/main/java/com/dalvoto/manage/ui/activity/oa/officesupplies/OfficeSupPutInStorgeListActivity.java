/*
 * Shows a paged list of office-supply stock-in records for the ID passed in the launching intent.
 * initView binds the views, builds the adapter with an empty view and a load-more footer, and
 * triggers the first refresh. onRefreshData resets mPage to 1 and sends request 1;
 * onLoadMoreRequested sends request 2 for the current mPage, and getUrl builds both URLs.
 * onResponse replaces or appends rows by request id and advances mPage after each non-empty page,
 * while onAfter and onError restore the refresh and load-more controls. Each request type disables
 * the other control while it runs, so a refresh and a load-more do not overlap.
 */
package com.dalvoto.manage.ui.activity.oa.officesupplies;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupPutInStorgeListBean;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 管理OA：办公用品入库详情
 */
public class OfficeSupPutInStorgeListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {


    /**
     * Next page to request; starts at 1 and grows after each non-empty page, e.g. a refresh that
     * returns rows leaves it at 2, so the first load-more asks for page=2.
     */
    protected int mPage = 1;
    private int totalPage;   // 分页总页数

    /**
     * Read once when the activity instance is created, then reused in every request URL.
     */
    private String token = SPUtils.getString("token", "");
    private String ID = "";
    private List<OfficeSupPutInStorgeListBean.ListBean> officeSupPutInStorgeListBean=new ArrayList<>();


    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;

    //列表数据适配器
    protected BaseQuickAdapter mAdapter;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected View emptyView;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("办公用品入库详情");
        // The launching intent must carry extras holding an "ID" string; it is sent as the ID
        // query parameter.
        ID = getIntent().getExtras().getString("ID");
        left_bar_ll.setOnClickListener(this);

        mAdapter = new OfficialDocumentListAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Sets how close to the end of the list the adapter requests the next page.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // With the default false, the first load happens here; when a subclass returns true,
        // onResume loads instead, so only one of them loads.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this,mRecyclerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_office_sup_put_in_storge_list;
    }

    protected String getParameter(){
        return null;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.left_bar_ll){
            finish();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Id 1 is the refresh request and id 2 the load-more request, matching the ids passed in
        // onRefreshData and onLoadMoreRequested.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    Object data = response.getData();
                    /*****************************************
                     * 入库列表数据
                     ****************************************/
                    List<?> listData = parseList(response.getData());
                    officeSupPutInStorgeListBean = (List<OfficeSupPutInStorgeListBean.ListBean>) listData;
                    // A non-empty first page replaces the rows and moves mPage to 2; an empty or
                    // null list gives an empty adapter, which shows the empty view.
                    if (listData != null && listData.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(officeSupPutInStorgeListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 means the login expired: every activity is closed through
                    // ActivityCollector and the login screen is opened.
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast( "身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    /*****************************************
                     * 加载更多列表数据
                     ****************************************/
                    List<?> list = parseList(response.getData());
                    // A non-empty page is appended and advances mPage; an empty one ends load-more
                    // so the footer stops asking for pages.
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marking the load as failed leaves mPage unchanged, so a retry asks for the
                    // same page.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast( "身份过期，请重新登录");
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
        // Only load-more needs extra handling on error; the refresh spinner is reset in onAfter
        // for id 1.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a running refresh spinner when there is no network.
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
                // Restores the load-more that onRefreshData disabled.
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Re-enables the swipe refresh that onLoadMoreRequested disabled.
                mSwipeRefreshLayout.setEnabled(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // The page resets before the URL check, so even a rejected refresh leaves mPage at 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more stays off while the first page loads, so the two requests cannot run against
        // the same mPage at once.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(),null);
    }
    /**
     * 获取List集合地址
     */
    protected String getUrl() {
        // Carries the token, the record ID and the current mPage, so mPage must already hold the
        // wanted page when this is called.
        String mUrl = HttpManager.get_BG_OfficeSup_PutInStorgeList + "?token=" + token + "&ID="+ID +"&page=" + mPage;
        return mUrl;
    }

    @Override
    public void onLoadMoreRequested() {


        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Disables pull-to-refresh while a page is loading; onAfter turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(),null);
    }

    /**
     * Hook for subclasses: returning true moves the first load into onResume and reloads on every
     * resume.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    protected List<?> parseList(String data) {
        // Parses the response JSON into the list bean and returns its rows.
        return GsonTools.changeGsonToBean(data, OfficeSupPutInStorgeListBean.class).getList();
    }

    public class OfficialDocumentListAdapter extends BaseQuickAdapter<OfficeSupPutInStorgeListBean.ListBean, AutoBaseViewHolder> {

        private Context mContext;

        public OfficialDocumentListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, OfficeSupPutInStorgeListBean.ListBean item) {
            // Each row shows one record with labelled fields. The unit name is appended directly
            // after the quantity. setGone with true shows the price row, and with false hides the
            // bottom rows and the image.
            helper.setText(R.id.item_one_left_tv, "名称:" + item.getName())
                    .setText(R.id.item_two_left_tv, "编号:" + item.getSerialNumber())
                    .setText(R.id.item_three_left_tv, "助记码:" + item.getMnemonicCode())
                    .setText(R.id.item_four_left_tv, "规格:" + item.getSpecification())
                    .setText(R.id.approve_state_title_tv, "入库时间:")
                    .setText(R.id.approve_state_tv, item.getPutInStorageTime())
                    .setText(R.id.meeting_state_title_tv, "入库数量:" + item.getNumber() + item.getMeasureUintName())
                    .setText(R.id.item_seven_left_tv, "操作人:" + item.getEmployeeName())
                    .setGone(R.id.item_sw_top_ll,true)
                    .setText(R.id.item_sw_one_left_tv,"单价:"+item.getUnitPrice())
                    .setText(R.id.item_sw_one_right_tv,"总金额:"+item.getTotalPrice())
                    .setGone(R.id.item_bottom_one_ll, false)
                    .setGone(R.id.item_bottom_two_ll, false)
                    .setGone(R.id.subordinate_image,false);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only runs when the hook is on; otherwise the single load happens in initView.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the default EventBus when it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only department events of type "1" are handled, and they are just logged.
        if (deptEvb.getType().equals("1")) {
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());

        }
    }
}
