/*
 * Shows a searchable, paged list of contract categories with their counts and opens a detail list
 * when a row is tapped. onRefreshData sends request id 1 and onLoadMoreRequested sends id 2
 * through netHelper, and onResponse, onError and onAfter branch on that id. Both requests read the
 * shared mPage and keyName through getUrl: a refresh resets mPage to 1 and each non-empty page
 * advances it. A refresh disables load-more, and a load-more disables the swipe gesture, until
 * onAfter re-enables it.
 */
package com.dalvoto.manage.ui.activity.oa.contract;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.dalvoto.manage.model.bean.OA.contract.ContractCategoryStatisticListBean;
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

public class ContractCategoryStatisticListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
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
     * Read once, when the activity instance is created.
     */
    private String token = SPUtils.getString("token", "");
    private String keyName = "";
    private List<ContractCategoryStatisticListBean.DataBean> contractCategoryStatisticListBean;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;
    /**
     * 当前页， 初始为1
     */
    protected int mPage = 1;
    private int totalPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_category_statistic_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("合同类型统计");
        left_bar_ll.setOnClickListener(this);
        common_double_top_ll.setVisibility(View.GONE);
        common_double_bottom_key_et.setHint("请输入合同类型...");
        common_double_bottom_search_tv.setOnClickListener(this);
        mAdapter = new ContractCategoryStatisticListActivity.EmployeeListAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // The refresh layout is given only so the view gets layout params, since attachToRoot is
        // false; the adapter shows it while its data is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        //刷新
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                onItemClickListener(baseQuickAdapter, view, position);
            }
        });
        // isRefreshEveryTime returns true here, so the first load comes from onResume instead; a
        // subclass returning false loads once here.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * The tapped row's contract type ID goes to the detail list under the key "state"; position
     * indexes the adapter data, which holds the refresh page plus all appended pages.
     */
    protected void onItemClickListener(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("state", ((ContractCategoryStatisticListBean.DataBean) baseQuickAdapter.getData().get(position)).getContractTypeID());
        startActivity(ContractCategoryStatisticDetailListActivity.class, bundle);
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
            case R.id.common_double_bottom_search_tv:
                // Blank input clears the filter, any other text is trimmed into keyName, and the
                // search always restarts from page 1 through onRefreshData.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
        }
    }


    /**
     * Ids 1 and 2 match the ids passed to getOrPostRequest by onRefreshData and
     * onLoadMoreRequested.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            //刷新
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    List<ContractCategoryStatisticListBean.DataBean> list = (List<ContractCategoryStatisticListBean.DataBean>) parseList(response.getData());
                    contractCategoryStatisticListBean = list;
                    if (list != null && list.size() > 0) {
                        // After page 1 arrives mPage becomes 2, so the next load-more asks for
                        // page=2.
                        mPage++;
                        mAdapter.setNewData(contractCategoryStatisticListBean);
                    } else {
                        // A missing or empty list replaces the rows with an empty list, so the
                        // empty view shows.
                        mAdapter.setNewData(new ArrayList<ContractCategoryStatisticListBean.DataBean>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 ends every activity tracked by ActivityCollector and returns to the
                    // login screen.
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            //加载更多
            case 2:
                if (response.getCode() == 200) {
                    List<ContractCategoryStatisticListBean.DataBean> list = (List<ContractCategoryStatisticListBean.DataBean>) parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        // mPage advances only after a non-empty page, so a failed load-more
                        // retries the same page.
                        mPage++;
                    } else {
                        // An empty page tells the adapter there is no more data, so it stops
                        // requesting further pages.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    mAdapter.loadMoreFail();
                    isNotTwohundred(response);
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
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Undoes the lock set before each request: id 1 hides the spinner and re-enables load-more, id
     * 2 re-enables the swipe gesture.
     */
    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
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
        mPage = 1;
        // mPage is reset before the check, so both the check and the request use page 1; if the
        // check fails, nothing is sent and the spinner never starts.
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // All query values come from fields; with keyName empty and mPage 2, the query ends in
        // searchText=&page=2.
        return HttpManager.getContractCategoryStatisticList + "?token=" + token + "&searchText=" + keyName + "&page=" + mPage;
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Disabling the swipe gesture keeps a refresh from resetting mPage while this page is
        // pending; onAfter(2) turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected List<?> parseList(String data) {
        // The whole body is parsed as ContractCategoryStatisticListBean and only its data list is
        // returned; onResponse casts it back to the item type.
        List<ContractCategoryStatisticListBean.DataBean> data1 = GsonTools.changeGsonToBean(data, ContractCategoryStatisticListBean.class).getData();
        return data1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With the default true, every return to the screen reloads from page 1 using the current
        // search text.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Every request parameter is already in the URL built by getUrl.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected boolean isRefreshEveryTime() {
        return true;
    }

    /**
     * Binds each category row: the category name, a fixed count label and the count, with the item
     * layout's bottom row hidden.
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<ContractCategoryStatisticListBean.DataBean, AutoBaseViewHolder> {
        private Context mContext;

        public EmployeeListAdapter(Context context) {
            super(R.layout.item_comment_list_luo);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ContractCategoryStatisticListBean.DataBean item) {
            helper.setText(R.id.item_top_title_tv_data, "合同类型:" + item.getCategoryName())
                    .setText(R.id.item_center_title_tv, "合同总数:")
                    .setText(R.id.item_center_title_tv_data, item.getNumber())
                    .setGone(R.id.item_bottom_ll, false);
        }
    }
}
