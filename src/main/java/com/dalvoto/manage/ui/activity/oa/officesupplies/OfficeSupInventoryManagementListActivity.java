/*
 * Shows a paged, searchable list of office-supply stock items and opens a detail screen for a
 * tapped item. initView binds the views, builds the inner adapter and starts the first load,
 * unless isRefreshEveryTime moves loading to onResume. onRefreshData and onLoadMoreRequested both
 * send a request whose URL getUrl builds from the token, the search text and mPage. They tag it 1
 * for refresh and 2 for load-more, and onResponse, onError and onAfter branch on that tag. While
 * one path is in flight the other is switched off, and onAfter switches it back on.
 */
package com.dalvoto.manage.ui.activity.oa.officesupplies;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupEarlyWarningListBean;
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
 * 库存管理 列表
 */
 public class OfficeSupInventoryManagementListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener  {

    LinearLayout left_bar_ll;//返回键

    LinearLayout right_bar_ll;
    LinearLayout common_double_top_ll;
    TextView bar_right_tv;//按钮

    TextView
            title_tv;//标题
    EditText  keyName_et;//搜索关键字
    TextView common_double_bottom_search_tv;// 查询

    RecyclerView mRecyclerView;
    //刷新视图
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    //列表
    protected BaseQuickAdapter mAdapter;
    //空视图
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected View emptyView;
    /**
     * 1-based number of the next page to fetch; a refresh resets it to 1, and it advances only
     * after a page comes back non-empty.
     */
    protected int mPage = 1;// 查询页数
    private int totalPage;//分页总数
    /**
     * Read once from shared preferences when the activity is created, then sent in every list URL.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Trimmed text from the search box, sent as searchText; a blank box sends an empty value.
     */
    private String title = "";// 搜索关键字
    private String text = "";
    private String value = "";
    /**
     * Holds the items of the latest refresh page; load-more pages go only into the adapter.
     */
    private List<OfficeSupEarlyWarningListBean.ListBean> officeSupEarlyWarningListBean=new ArrayList<>();

    @Override
    protected  int getLayoutId(){
        return R.layout.activity_office_sup_inventory_management_list;
    }

    @Override
    protected void initView() {

        // Fills the view fields through the generated view binder, so every view access below
        // depends on this running first.
        ButterKnife.bind(this);


        title_tv.setText("办公用品库存列表");
        getIntent();
        left_bar_ll.setOnClickListener(this);
        common_double_top_ll.setVisibility(View.GONE);
        keyName_et.setHint("请输入编号/名称/助记码...");
        common_double_bottom_search_tv.setOnClickListener(this);
        mAdapter = new OfficialDocumentListAdapter(this);
        mAdapter.openLoadAnimation();
        // Tying load-more to the RecyclerView lets scrolling near the end call
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated against the swipe layout without attaching it; the adapter then shows it when
        // the list has no items.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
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
        // With isRefreshEveryTime false, the first page loads once here; a true value leaves
        // loading to onResume.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter data, so the cast item is the row that was tapped; its
        // ID and type "1" go to the detail screen.
        OfficeSupEarlyWarningListBean.ListBean acceptBean = (OfficeSupEarlyWarningListBean.ListBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putString("ID", acceptBean.getOfficeSupID());
        bundle.putString("type", "1");
        startActivity(OfficeSupBaseInfoDetailActivity.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll://返回键
                finish();
                break;
            //查询
            case R.id.common_double_bottom_search_tv:
                // Blank or whitespace-only input clears the keyword, and every search restarts
                // from page 1 through onRefreshData.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    title = keyName_et.getText().toString().trim();
                } else {
                    title = "";
                }
                onRefreshData();

                break;
            default:
                break;
        }

    }

    @Override
    protected void onResponse(BaseResponse baseResponse, int i) {
        switch (i) {
            case 1:
                // Tag 1 is a refresh. A non-empty page replaces the list and moves mPage from 1 to
                // 2, while an empty page shows an empty list with the empty view.
                if (baseResponse.getCode() == 200) {
                    //刷新数据
                    baseResponse.getData();
                    List<?> datas;
                    datas = parseList(baseResponse.getData());
                    officeSupEarlyWarningListBean= (List<OfficeSupEarlyWarningListBean.ListBean>) datas;
                    if (datas != null && datas.size() > 0) {
                        mPage++;
                        mAdapter.setNewData( officeSupEarlyWarningListBean);

                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }

                } else {
                    isNotTwohundred(baseResponse);
                    // Code 103 closes all tracked activities and sends the user back to login.
                    if (baseResponse.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();

                    }
                }
                break;
            case 2:
                if (baseResponse.getCode() == 200) {
                    //加载更多数据
                    List<?> datas = parseList(baseResponse.getData());
                    // Tag 2 is load-more. Items are appended and mPage advances, so a filled page
                    // 2 makes the next scroll ask for page 3; an empty page marks the end of the
                    // list.
                    if (datas != null && datas.size() > 0) {
                        mAdapter.addData(datas);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }


                } else {
                    isNotTwohundred(baseResponse);
                    // Marks the load-more footer as failed so it stops showing a loading state.
                    mAdapter.loadMoreFail();
                    if (baseResponse.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                        finish();

                    }
                }
                break;
        }
    }


    @Override
    protected void onError(Call call, Exception e, int i) {
        super.onError(call, e, i);
        // Only a failed load-more request marks the footer as failed here.
        if (i == 2) {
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
    protected void onAfter(int i) {
        super.onAfter(i);
        switch (i) {
            case 1:
                // Ends a refresh: stops the spinner and turns back on the load-more that
                // onRefreshData switched off.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Ends a load-more: turns swipe refresh back on after onLoadMoreRequested disabled
                // it.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }


    @Override
    public void onRefreshData() {
        // The reset comes before the URL check, so both the URL and the later page count start
        // from page 1.
        mPage = 1;
        // When the URL check fails nothing is sent, and the spinner and load-more state stay as
        // they were.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Example: with search text "a b" on page 2 the query ends in searchText=a%20b&page=2;
        // Uri.encode keeps spaces and symbols from breaking the query.
        return HttpManager.get_BG_OfficeSup_InventoryManagementList + "?token=" + token + "&searchText=" + Uri.encode(title) + "&page=" + mPage;
    }

    protected String getParameter() {
        // No body parameters are sent; everything travels in the URL.
        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        // A failing URL check marks the footer as failed so load-more does not stay pending.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Swipe refresh is off while a page loads, so a refresh cannot reset mPage in the middle
        // of the request.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected List<?> parseList(String response) {
        // Parses the whole JSON data into the list bean and returns only its item list, which both
        // tags use.
        OfficeSupEarlyWarningListBean officeSupEarlyWarningListBean= GsonTools.changeGsonToBean(response, OfficeSupEarlyWarningListBean.class);
        return  officeSupEarlyWarningListBean.getList();
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, but only when isRefreshEveryTime returns true.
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


    //接收选择部门
    @Subscribe
    public void getEventBus(DeptEvb evb) {
        // Only events of type "1" are handled, and they are just logged with the department id.
        if (evb.getType().equals("1")) {
            Log.e("选择部门===", "选择部门" + evb.getDeptId());
        }
    }





    /**
     * 库存列表适配器
     */
    public class OfficialDocumentListAdapter extends BaseQuickAdapter<OfficeSupEarlyWarningListBean.ListBean, AutoBaseViewHolder> {
        private Context mContext;

        public OfficialDocumentListAdapter(Context context) {
            // Reuses the dispatch-car list item layout, and convert fills only some of its views.
            super(R.layout.item_dispatch_car_management_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, OfficeSupEarlyWarningListBean.ListBean notice) {
        // Each row shows the name, serial number and mnemonic code and hides three sections of the
        // shared layout. Stock is shown as the count followed by the unit name, so 12 and pcs give
        // 库存数量:12pcs.
        helper.setText(R.id.item_one_left_tv, "名称:" + notice.getName())
                    .setText(R.id.item_two_left_tv, "编号:" + notice.getSerialNumber())
                    .setText(R.id.item_three_left_tv, "助记码:" + notice.getMnemonicCode())
                    .setGone(R.id.item_top_bottom_ll, false)
                    .setGone(R.id.item_two_bottom_ll, false)
                    .setText(R.id.item_eight_left_tv, "库存数量:" + notice.getNumber() + notice.getMeasureUintName())
                    .setGone(R.id.item_bottom_two_ll, false);

        }
    }
}
