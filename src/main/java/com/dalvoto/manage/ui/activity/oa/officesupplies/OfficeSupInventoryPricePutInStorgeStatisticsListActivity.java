/*
 * Shows a paged, pull-to-refresh list of put-in-storage records for one item and year, both read
 * from the launching intent's "ID" and "year" extras. initView wires the bound views, adapter,
 * empty view and listeners, then starts the first load. Every request goes through netHelper with
 * id 1 for a full refresh or id 2 for the next page, and onResponse, onError and onAfter branch on
 * that id. mPage is shared by both paths: getUrl embeds its current value, and each non-empty page
 * increments it. While one kind of request runs, the other trigger is switched off, and onAfter
 * turns it back on.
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

public class OfficeSupInventoryPricePutInStorgeStatisticsListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,View.OnClickListener {
    protected BaseQuickAdapter mAdapter;
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    TextView title_tv;
    RecyclerView mRecyclerView;

    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected int mPage = 1;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;
    /**
     * The token is read once when the activity object is created, so every URL built here uses
     * that value for the life of the screen.
     */
    private String token = SPUtils.getString("token", "");
    private int totalPage;
    /**
     * ID and year start empty and are overwritten in initView from the extras; getUrl concatenates
     * them as they are into the query string.
     */
    private String ID = "";
    private String year = "";
    private List<OfficeSupPutInStorgeListBean.ListBean> officeSupPutInStorgeListBean = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_office_sup_inventory_price_put_in_storge_statistics_list;
    }

    @Override
    protected void initView() {
        // Binding must come first, because the lines below dereference title_tv, left_bar_ll,
        // mRecyclerView and mSwipeRefreshLayout, which only the generated binder sets.
        ButterKnife.bind(this);
        title_tv.setText("办公用品入库详情");
        Intent intent = getIntent();
        // The screen must be started with extras holding ID and year; the statistics list passes
        // both from a tapped row.
        ID = intent.getExtras().getString("ID");
        year = intent.getExtras().getString("year");
        left_bar_ll.setOnClickListener(this);

        mAdapter = new OfficialDocumentListAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // The empty view is inflated against the refresh layout for its layout params but is not
        // attached; the adapter shows it when its data is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Sets how near the end of the list the adapter asks for the next page through
        // onLoadMoreRequested.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // With the default false, the first load happens here once; a subclass returning true
        // skips it and reloads in every onResume instead.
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
            case R.id.left_bar_ll: //返回
                finish();
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            // A full refresh replaces the list. With rows, mPage goes from 1 to 2, so the next
            // load-more asks for page 2; with none, an empty list is set so the empty view shows,
            // and mPage stays at 1.
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    List<OfficeSupPutInStorgeListBean.ListBean> data = (List<OfficeSupPutInStorgeListBean.ListBean>) parseList(response.getData());
                    officeSupPutInStorgeListBean = data;
                    if (data != null && data.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(officeSupPutInStorgeListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<OfficeSupPutInStorgeListBean.ListBean>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes all tracked activities, opens the login screen, shows a
                    // login-expired toast and finishes this screen, after the generic handling
                    // above.
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            // For the next page, a non-empty result is appended and advances mPage (from 2 to 3
            // after the second page); an empty result calls loadMoreEnd, which stops further
            // load-more requests for this list.
            case 2:
                if (response.getCode() == 200) {
                    List<OfficeSupPutInStorgeListBean.ListBean> data = (List<OfficeSupPutInStorgeListBean.ListBean>) parseList(response.getData());
                    if (data != null && data.size() > 0) {
                        mAdapter.addData(data);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // A failure leaves mPage unchanged, so a retry from the load-more footer asks
                    // for the same page again.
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
        // Only the load-more request marks its footer as failed here, so the user can retry it.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Clears the refresh spinner if it was showing.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes the mutual lock between the two requests. A finished refresh hides the spinner
        // and re-enables load-more, which onRefreshData turned off. A finished page load
        // re-enables pull-to-refresh, which onLoadMoreRequested turned off.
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
        // mPage is reset before checkUrl because getUrl reads it; a refresh always asks for page
        // 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more stays off during a refresh, so a page request cannot interleave with the
        // reload of page 1.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Builds the query from the token, ID, year and current page, for example page=1 after a
        // refresh or page=2 for the first load-more.
        return HttpManager.get_BG_OfficeSup_InventoryPrice_putInStorge_Statistics_List + "?token=" + token+"&ID="+ID+"&year="+year+"&page="+mPage;
    }

    protected String getParameter() {
        // No body is sent; every parameter travels in the URL.
        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        // If the URL check fails, the footer is marked failed so load-more can be tried again.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is off while a page loads; onAfter with id 2 enables it again.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected List<?> parseList(String data) {
        // Parses the payload as the list bean and returns only its list; onResponse casts that to
        // the row type.
        return GsonTools.changeGsonToBean(data, OfficeSupPutInStorgeListBean.class).getList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }


    protected boolean isRefreshEveryTime() {
        return false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only events whose type is "1" are handled, and those are just logged with their department
     * id.
     */
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        if (deptEvb.getType().equals("1")) {
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }
    /**
     * Renders one put-in-storage record into a shared list-item layout. It fills in the name,
     * serial number, mnemonic code, spec, time, quantity with its unit, operator, unit price and
     * total price, and sets the visibility of the item's extra sections.
     */
    public class OfficialDocumentListAdapter extends BaseQuickAdapter<OfficeSupPutInStorgeListBean.ListBean, AutoBaseViewHolder> {
        private Context mContext;

        public OfficialDocumentListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, OfficeSupPutInStorgeListBean.ListBean item) {
            helper.setText(R.id.item_one_left_tv, "名称:" + item.getName())
                    .setText(R.id.item_two_left_tv, "编号:" + item.getSerialNumber())
                    .setText(R.id.item_three_left_tv, "助记码:" + item.getMnemonicCode())
                    .setText(R.id.item_four_left_tv, "规格:" + item.getSpecification())
                    .setText(R.id.approve_state_title_tv, "入库时间:")
                    .setText(R.id.approve_state_tv, item.getPutInStorageTime())
                    .setText(R.id.meeting_state_title_tv, "入库数量:" + item.getNumber() + item.getMeasureUintName())
                    .setText(R.id.item_seven_left_tv, "操作人:" + item.getEmployeeName())
                    .setGone(R.id.item_sw_top_ll,true)
                    .setText(R.id.item_sw_one_left_tv, "单价:" + item.getUnitPrice())
                    .setText(R.id.item_sw_one_right_tv, "总金额:" + item.getTotalPrice())
                    .setGone(R.id.item_bottom_one_ll,false)
                    .setGone(R.id.item_bottom_two_ll,false)
                    .setGone(R.id.subordinate_image,false);
        }
    }
}
