/*
 * Shows the current user's competition notices as a paged list that can be filtered by keyword and
 * a start and end value, and opens a detail screen when a row is tapped. initView binds the views,
 * sets up the adapter and listeners, and starts the first refresh. onRefreshData and
 * onLoadMoreRequested both call getList, which sends the filters and mPage with request id 1 for a
 * refresh or 2 for a further page. Results come back in onResponse, onError and onAfter with that
 * id, where the list is replaced or extended and the refresh and load-more controls are restored.
 * mPage is the page counter they share: a refresh resets it to 1 and each non-empty page moves it
 * forward by one.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new;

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
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.adapter.CompetityNoticeListAdapter;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.bean.CompetityNoticeListBean;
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
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class MyMeetingCompetityNoticeListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    LinearLayout left_bar_ll;
    TextView title_tv;
    LinearLayout common_double_top_left_ll;
    LinearLayout common_double_top_right_ll;
    TextView common_double_top_left_tv;
    TextView common_double_top_right_tv;
    EditText common_double_bottom_key_et;
    TextView common_double_bottom_search_tv;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mRecyclerView;

    private BaseQuickAdapter mAdapter;
    /**
     * Holds the next page to request. A refresh asks for page 1 and moves this to 2 once rows
     * arrive, so the first load-more asks for page 2.
     */
    private int mPage = 1;
    private int totalPage;
    private TextView tvEmpty;
    private ImageView ivEmpty;
    private String token = SPUtils.getString("token", "");
    private String keyName = "";
    private List<CompetityNoticeListBean.DataBean> dataBeans;
    private View emptyView;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("我的竞聘通知");
        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_top_left_tv.setHint("通知开始");
        common_double_top_right_tv.setHint("通知截止");
        common_double_bottom_key_et.setHint("请输入岗位名称...");
        common_double_bottom_search_tv.setOnClickListener(this);

        mAdapter = new CompetityNoticeListAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // The view is inflated against the swipe layout so its layout params resolve there, but
        // attachToRoot is false, so it is not added to that layout and the adapter shows it only
        // while the list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Sets how close to the end of the list the scroll must come before onLoadMoreRequested
        // fires.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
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
        // With the default false the list loads once, here. A subclass that returns true skips
        // this call, because onResume then refreshes on every return, including the first.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }


    /**
     * 正常列表点击事件
     */
    private void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, which is the refreshed list plus any
        // appended pages.
        CompetityNoticeListBean.DataBean dataBean = (CompetityNoticeListBean.DataBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putString("pageType", "1");
        bundle.putSerializable("detailBean", dataBean);
        startActivity(CompetityNoticeDetailActivity.class, bundle);
    }

    /**
     * 设置RecyclerView布局管理器
     */
    private void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.left_bar_ll:
                finish();
                break;
            //开始时间筛选
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            //结束时间
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, common_double_top_right_tv);
                break;
            //搜索
            case R.id.common_double_bottom_search_tv:
                // Both branches end with keyName as the trimmed input, so whitespace-only input
                // searches with an empty keyword; the search always restarts from page 1.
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
     * 请求返回，解析列表数据并进行渲染
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            //刷新
            case 1:
                if (response.getCode() == 200) {
                    Object data = response.getData();
                    // A non-empty page replaces the adapter data and moves mPage from 1 to 2. An
                    // empty result sets an empty list, so the empty view shows and mPage stays at
                    // 1.
                    List<CompetityNoticeListBean.DataBean> viewModels = (List<CompetityNoticeListBean.DataBean>) parseList(response.getData());
                    dataBeans = viewModels;
                    if (null != viewModels && viewModels.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(dataBeans);
                    } else {
                        // 设置空新数据
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 ends the session: ActivityCollector.onDestroyAll closes the open
                    // screens, the login screen starts, and this activity finishes.
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }

                break;
            // 加载更多
            case 2:
                if (response.getCode() == 200) {
                    List<CompetityNoticeListBean.DataBean> viewModels = (List<CompetityNoticeListBean.DataBean>) parseList(response.getData());
                    if (null != viewModels && viewModels.size() > 0) {
                        // Each non-empty page is appended and moves mPage on, for example from 2
                        // to 3, so the next scroll asks for the following page. An empty page
                        // calls loadMoreEnd, so no further page is requested.
                        mAdapter.addData(viewModels);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // A non-200 reply marks the load-more as failed before any login redirect, so
                    // the footer leaves its loading state.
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

    /**
     * 请求列表失败
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        switch (id) {
            // Only a failed load-more needs handling here. The refresh spinner for id 1 is stopped
            // in onAfter.
            case 2:
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // When there is no network the refresh spinner is stopped here, because this path does not
        // go through onAfter.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 请求列表后的回调
     */
    @Override
    protected void onAfter(int id) {
        super.onAfter(id);

        switch (id) {
            case 1:
                // Load-more was switched off while the refresh ran, so a scroll to the bottom
                // could not request page 2 before page 1 had reset the list. It is turned back on
                // here.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Pull-to-refresh was switched off during the load-more, so a refresh could not
                // reset mPage in the middle of a page request. It is turned back on here.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    /**
     * 刷新列表
     */
    @Override
    public void onRefreshData() {
        // The page counter is reset before the request, because getList reads mPage when it builds
        // the parameters.
        mPage = 1;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }

    /**
     * 请求列表数据
     */
    private void getList(int resultID) {

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", SPUtils.getString("token", ""));
        params.put("searchText",keyName);
        // getText returns only entered text, never the hint, so an unset date filter is sent as an
        // empty string.
        params.put("startTime", common_double_top_left_tv.getText().toString());
        params.put("endTime", common_double_top_right_tv.getText().toString());
        params.put("page", String.valueOf(mPage));
        netHelper.getRequest(resultID, HttpManager.getMyMeetingCompetityNoticeList, params, null);
    }


    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        // Uses the current mPage, which the last successful response has already moved past the
        // rows on screen.
        getList(2);
    }

    protected String getParameter() {
        return null;
    }

    /**
     * 解析List数据
     */
    protected List<?> parseList(String data) {
        // The JSON is read as CompetityNoticeListBean and only its data list is returned. A null
        // bean from the parser would fail when getData is called on it.
        Object object = GsonTools.changeGsonToBean(data, CompetityNoticeListBean.class);
        List<CompetityNoticeListBean.DataBean> listBeans = ((CompetityNoticeListBean) object).getData();
        return listBeans;
    }


    /**
     * 是否每次进入页面都刷新列表
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    /****************************生命周期***********************************/
    @Override
    protected void onResume() {
        super.onResume();
        // Together with the check in initView, this makes the first load happen in exactly one of
        // the two places.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_meeting_competity_notice_list;
    }
}
