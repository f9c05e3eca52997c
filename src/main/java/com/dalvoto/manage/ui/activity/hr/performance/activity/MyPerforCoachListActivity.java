/*
 * Shows a paged, searchable list of coaching records with pull-to-refresh and load-more, and opens
 * a detail screen for a tapped row. onRefreshData and onLoadMoreRequested both go through getList,
 * tagging the request 1 or 2, and the network callbacks onResponse, onError and onAfter switch on
 * that tag to replace or extend the adapter's data. mPage is the shared page cursor: a refresh
 * resets it to 1, and each non-empty page moves it on. keyName carries the last search text into
 * every request. Refresh and load-more lock each other out until the matching onAfter re-enables
 * the other.
 */
package com.dalvoto.manage.ui.activity.hr.performance.activity;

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
import com.dalvoto.manage.ui.activity.hr.performance.adapter.PerforCoachListAdapter;
import com.dalvoto.manage.ui.activity.hr.performance.bean.PerforCoachListBean;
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

/**
 * describe: 我的辅导
 */
public class MyPerforCoachListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener{
    /**
     * Page number the next request asks for. It only advances after a response with at least one
     * row; e.g. a refresh with rows sets it to 2, so the first load-more requests page 2.
     */
    private int mPage = 1;
    LinearLayout left_bar_ll;
    TextView title_tv;
    EditText common_double_bottom_key_et;
    TextView common_double_bottom_search_tv;
    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    private View emptyView;
    private ImageView ivEmpty;
    private TextView tvEmpty;
    private BaseQuickAdapter mAdapter;
    private String token = SPUtils.getString("token","");
    private String emplId = SPUtils.getString("emplId", "");
    private int totalPage;
    private List<PerforCoachListBean.DataBean> dataBeans;
    /**
     * Search text sent as searchText, where an empty string means no filter; it changes only when
     * the search button is pressed, not as the user types.
     */
    private String keyName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_perfor_coach_list;
    }

    @Override
    protected void initView(){
        // Fills the package-private view fields that every later line here uses, so this bind must
        // come first.
        ButterKnife.bind(this);
        title_tv.setText("我的辅导");
        left_bar_ll.setOnClickListener(this);
        common_double_bottom_key_et.setHint("请输入标题");
        //搜索
        common_double_bottom_search_tv.setOnClickListener(this);
        mAdapter = new PerforCoachListAdapter(this);
        //上拉加载
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this,mRecyclerView);
        //空布局及设置
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout,false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Preload distance of one: load-more waits until the last position is bound rather than
        // starting earlier.
        mAdapter.setAutoLoadMoreSize(1);

        //实现下来刷新
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        //列表设置
        setRecyclerViewManager();
        //加载适配器
        mRecyclerView.setAdapter(mAdapter);
        //RecyclerView设置条目的点击事件
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // With the default false, the first page loads here once; a subclass returning true
        // reloads in onResume instead, so the list is not fetched twice on start.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    private void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's data list, whose rows all come from parseList through
        // setNewData or addData.
        PerforCoachListBean.DataBean bean = (PerforCoachListBean.DataBean)adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putString("perforCoachID", bean.getPerforCoachID());
        startActivity(PerforCoachDetailActivity.class, bundle);
    }

    /**
     * 设置列表 排列方式
     */
    private void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    protected String getParameter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_bottom_search_tv:
                // Whitespace-only input counts as empty; either way the new search restarts from
                // page 1 through onRefreshData.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                }else {
                    keyName = "";
                }
                onRefreshData();
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // id is the tag passed to getList: 1 answers a refresh, 2 answers a load-more.
        switch (id) {
            case 1://刷新
                if (response.getCode() == 200) {
                    response.getData();
                    List<?> dataBeans = parseList(response.getData());
                    this.dataBeans = (List<PerforCoachListBean.DataBean>) dataBeans;
                    // The first page replaces the whole list. An empty result still calls
                    // setNewData with an empty list, so the empty view shows and mPage stays at 1.
                    if (dataBeans != null && dataBeans.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(this.dataBeans);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 ends the session: all activities are closed, the login screen is
                    // opened and this one finishes.
                    if (response.getCode() == 103){
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2://加载
                if (response.getCode() == 200) {
                    List<?> dataBeans = parseList(response.getData());
                    // Rows are appended and the cursor moves on; an empty page calls loadMoreEnd
                    // so the footer stops asking for more pages.
                    if (dataBeans != null && dataBeans.size() > 0) {
                        mAdapter.addData(dataBeans);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the load as failed without advancing mPage, so a retry asks for the
                    // same page again.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103){
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this,LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a failed load-more needs its footer reset here; refresh cleanup is left to onAfter.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Clears the spinner that onRefreshData switched on.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes the lock each request set: case 1 hides the spinner and allows load-more again,
        // and case 2 turns pull-to-refresh back on after onLoadMoreRequested disabled it.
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
        mPage = 1;//刷新就是第一页
        // Load-more stays off while the first page is fetched, so a footer load cannot run against
        // the old page count.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }

    private void getList(int resultId) {
        HashMap<String, String> map = new HashMap<>();
        // The token is read from preferences on every request, not taken from the field captured
        // when the activity was constructed.
        map.put("token",SPUtils.getString("token", ""));
        map.put("searchText", keyName);
        map.put("departID", "");
        // mPage is sent as decimal text, e.g. "2" after a first page that had rows.
        map.put("page", String.valueOf(mPage));
        netHelper.getRequest(resultId, HttpManager.getMyPerforCoachList, map, null);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while a page loads, so a refresh cannot reset mPage
        // underneath it.
        mSwipeRefreshLayout.setEnabled(false);
        getList(2);
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    protected List<?> parseList(String data) {
        // Parses the raw data string into PerforCoachListBean and returns its row list; callers
        // treat null or empty as no rows.
        PerforCoachListBean entity = GsonTools.changeGsonToBean(data, PerforCoachListBean.class);
        return entity.getData();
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
    }

}
