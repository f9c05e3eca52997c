/*
 * Shows a searchable, paged list of custom work-flow forms from the server, with pull-to-refresh
 * and load-more, and opens a web form screen for a tapped row. onRefreshData resets mPage to 1 and
 * sends request 1. onLoadMoreRequested sends request 2 for the current mPage, and both use the
 * same URL built from token, keyName and mPage. onResponse replaces the adapter data for request 1
 * and appends it for request 2, advancing mPage after each non-empty page. Refresh and load-more
 * are kept apart: each one disables the other, and onAfter turns it back on.
 */
package com.dalvoto.manage.ui.activity.oa.WorkFlow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.workForm.CustomWorkFlowApplyListBean;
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

public class CustomWorkFlowApplyListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * The next page to request. It restarts at 1 on every refresh and goes up by one after each
     * non-empty page.
     */
    protected int mPage = 1;
    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    LinearLayout left_bar_ll;
    LinearLayout common_double_top_ll;
    TextView title_tv;
    EditText common_double_bottom_key_et;
    TextView common_double_bottom_search_tv;
    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    private List<CustomWorkFlowApplyListBean.DataBean> customWorkFlowApplyListBean;
    /**
     * Read once when the activity is created, so a token saved later is not seen by this instance.
     */
    private String token = SPUtils.getString("token", "");
    private int totalPage;
    /**
     * The trimmed search text, where an empty string means no title filter. It is sent as
     * searchText on every request.
     */
    private String keyName = "";

    @Override
    protected void initView() {
        // Must run first, because every later line uses the bound view fields.
        ButterKnife.bind(this);
        title_tv.setText("自定义表单列表");
        left_bar_ll.setOnClickListener(this);
        common_double_top_ll.setVisibility(View.GONE);
        common_double_bottom_key_et.setHint("标题");
        common_double_bottom_search_tv.setOnClickListener(this);
        mAdapter = new EmployeeListAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Inflated against the swipe layout for its layout parameters but not attached; the
        // adapter shows it when the data list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Sets the load-more preload distance to one item.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                CustomWorkFlowApplyListActivity.this.onItemClickListener(adapter, view, position);
            }
        });

        // isRefreshEveryTime returns true in this class, so loading is left to onResume. An
        // override that returns false loads once here.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }

    }

    /**
     * Reads the DataBean at the tapped position and passes its form name, work-flow id and URL to
     * WebviewProcessAddActivity in a Bundle.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle=new Bundle();
        CustomWorkFlowApplyListBean.DataBean dataBean=(CustomWorkFlowApplyListBean.DataBean)adapter.getData().get(position);
        bundle.putString("customizeFormName",dataBean.getCustomizeFormName());
        bundle.putString("workFlowID",dataBean.getWorkFlowID());
        bundle.putString("url",dataBean.getURL());
        startActivity(WebviewProcessAddActivity.class,bundle);
    }

    /**
     * A protected hook so a subclass can choose another layout manager; the default delegates to
     * UIUtils.
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;

            // A search always restarts from page 1 through onRefreshData. Blank or whitespace-only
            // input clears the filter.
            case R.id.common_double_bottom_search_tv:
                //搜索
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
     * Each row shows the form name as its title and the creation time in list_bottom color below
     * it, with the row's bottom section hidden.
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<CustomWorkFlowApplyListBean.DataBean, AutoBaseViewHolder> {
        private Context mContext;

        public EmployeeListAdapter(Context context) {
            super(R.layout.item_comment_list_luo);
            mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, CustomWorkFlowApplyListBean.DataBean item) {
            helper.setText(R.id.item_top_title_tv_data, item.getCustomizeFormName())
                    .setText(R.id.item_center_title_tv,item.getCreateTime())
                    .setTextColor(R.id.item_center_title_tv,getResources().getColor(R.color.list_bottom))
                    .setGone(R.id.item_bottom_ll,false);
        }
    }

    /**
     * resultId 1 is a refresh and 2 is a load-more, matching the ids sent by onRefreshData and
     * onLoadMoreRequested.
     */
    @Override
    protected void onResponse(BaseResponse response, int resultId) {
        if (resultId == 1) {
            if (response.getCode() == 200) {
                String Json=response.getData();
                List<?> d = parseList(response.getData());
                customWorkFlowApplyListBean = (List<CustomWorkFlowApplyListBean.DataBean>) d;
                // Example: a refresh that returns 10 rows replaces the list and moves mPage from 1
                // to 2, so the next load-more asks for page 2. An empty result shows the empty
                // view and leaves mPage at 1.
                if (d!= null && d.size() > 0) {
                    mPage++;
                    mAdapter.setNewData(customWorkFlowApplyListBean);
                } else {
                    mAdapter.setNewData(new ArrayList<>());
                }
            } else {
                isNotTwohundred(response);
                //code 103身份过期
                if (response.getCode() == 103) {
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    UIUtils.showToast("身份过期，请重新登录");
                    finish();
                }
            }
        } else if (resultId == 2) {
            if (response.getCode() == 200) {
                List<?> d = parseList(response.getData());
                if (d != null && d.size() > 0) {
                    // Appends the page, ends the loading state, then advances mPage; after page 2
                    // arrives, mPage becomes 3.
                    mAdapter.addData(d);
                    mAdapter.loadMoreComplete();
                    mPage++;
                } else {
                    // An empty page marks load-more as ended, so no further pages are requested
                    // until the next refresh.
                    mAdapter.loadMoreEnd();
                }
            } else {
                isNotTwohundred(response);
                //code 103身份过期
                if (response.getCode() == 103) {
                    UIUtils.showToast("身份过期，请重新登录");
                    ActivityCollector.onDestroyAll();
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                }
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int resultId) {
        super.onError(call, e, resultId);
        if (resultId == 2) {
            // Only a failed load-more is marked on the adapter, so its load-more view can offer
            // another try.
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner so it does not keep spinning without a network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int resultId) {
        super.onAfter(resultId);
        // Undoes what each request turned off: a refresh stops the spinner and re-enables
        // load-more, and a load-more re-enables pull-to-refresh.
        if (resultId == 1) {
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
        } else if (resultId == 2) {
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    @Override
    public void onRefreshData() {
        // Reset before checkUrl because getUrl reads mPage, so even a rejected refresh leaves the
        // page at 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing((true));
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Example: with an empty keyName and mPage 1, the query reads
        // token=<token>&searchText=&startTime=&endTime=&page=1&system=Android.
        return HttpManager.getCustomWorkFlowApplyList + "?token=" + token + "&searchText=" + keyName + "&startTime=&endTime=&page=" + mPage + "&system=Android";
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the current mPage. A URL that checkUrl rejects marks load-more as failed instead of
        // sending a request.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected List<?> parseList(String response) {
        // Parses the whole response into CustomWorkFlowApplyListBean and returns only its data
        // list.
        return GsonTools.changeGsonToBean(response, CustomWorkFlowApplyListBean.class).getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //从后台返回前台重新加载
        if (isRefreshEveryTime()) {
            // Since isRefreshEveryTime returns true, each return to the foreground reloads from
            // page 1 and replaces the list.
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_work_flow_apply_list;
    }

    /**
     * 额外参数
     *
     * @return
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Chooses where loading happens: true reloads in every onResume, and false loads once in
     * initView.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }
}
