/*
 * Shows a paged, searchable list of responsibility book records and opens a detail screen for the
 * tapped one. onRefreshData fetches page 1 as request id 1; it runs on pull-to-refresh, on search,
 * and on return from detail with RESULT_OK. onLoadMoreRequested fetches the next page as id 2.
 * Both go through getList, which sends the shared mPage and keyName, and onResponse, onError and
 * onAfter route results by that id. The swipe layout stays disabled while a load-more runs, and
 * that state lets onRefreshData mark the older page as stale.
 */
package com.dalvoto.manage.ui.activity.hr.strategic_target;

import android.app.Activity;
import android.content.Intent;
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
import com.dalvoto.manage.ui.activity.hr.strategic_target.adapter.TargetRpsBookListAdapter;
import com.dalvoto.manage.ui.activity.hr.strategic_target.bean.TargetRpsBookListBean;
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
 * 目标责任书签订
 */
public class TargetRpsBookListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        View.OnClickListener {

    // Views are bound by TargetRpsBookListActivity$$ViewBinder
    LinearLayout left_bar_ll;
    TextView title_tv;
    EditText common_double_bottom_key_et;
    TextView common_double_bottom_search_tv;

    RecyclerView mRecyclerView;

    AutoSwipeRefreshLayout mSwipeRefreshLayout;

    private View emptyView;
    private TextView tvEmpty;
    private ImageView ivEmpty;

    /**
     * Next page to request. It is reset to 1 on refresh and advanced only when a response holds a
     * non-empty list. Example: refresh sends page 1 and gets 10 rows, so mPage becomes 2 and the
     * next load-more sends page 2.
     */
    private int mPage = 1;
    // Set when page 1 is requested while a next-page request is still in flight; that older page
    // is then ignored.
    private boolean mDropLoadMore = false;

    private String token = SPUtils.getString("token","");
    /**
     * emplId is read once, when the activity is created, and sent as signEmplID on every request;
     * getList reads the token afresh each time instead of using the field.
     */
    private String emplId = SPUtils.getString("emplId","");

    /**
     * Holds the last searched text, so refreshes and later pages keep the same filter until the
     * next search.
     */
    private String keyName = ""; // 模糊查询关键字

    private List<TargetRpsBookListBean.DataBean> dataBeans;
    private BaseQuickAdapter mAdapter;

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        title_tv.setText("战略目标责任书签订");
        left_bar_ll.setOnClickListener(this);
        common_double_bottom_key_et.setHint("请输入签名人进行搜索");
        common_double_bottom_search_tv.setOnClickListener(this);

        mAdapter = new TargetRpsBookListAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);// 设置加载更多

        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        //当前数据为空时显示
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more is requested as the list scrolls to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(final BaseQuickAdapter adapter, final View view,
                                          final int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // With the default false, the first load happens here once; when it returns true, onResume
        // does the loading instead, so only one path triggers it.
        if (!isRefreshEveryTime())
        {
            onRefreshData();
        }
    }

    private void onItemClickListener(final BaseQuickAdapter adapter, final View view,
                                     final int position) {
        // The position indexes the adapter's current data, and only the record id is passed on to
        // the detail screen.
        TargetRpsBookListBean.DataBean dataBean =  (TargetRpsBookListBean.DataBean) adapter.getData().get(position);
        //跳转到 详情
        Intent intent1 = new Intent(TargetRpsBookListActivity.this,TargetRpsBookListDetailActivity.class);
        intent1.putExtra("rpsBookType","0");
        intent1.putExtra("id",dataBean.getId());
        // Request code 200 is matched in onActivityResult to reload the list after the detail
        // screen reports RESULT_OK.
        startActivityForResult(intent1,200);
    }

    private void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_bottom_search_tv:
                // Whitespace-only input clears the filter; otherwise the trimmed text becomes
                // keyName, and the list reloads from page 1.
                if (!common_double_bottom_key_et.getText().toString().trim().equals(""))
                {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                }else{
                    keyName = "";
                }

                onRefreshData();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (200 == requestCode && resultCode == Activity.RESULT_OK){
            onRefreshData();
        }
    }

    @Override
    protected void onResponse(BaseResponse baseResponse, int id) {
        switch (id) {
            case 1:
                if (baseResponse.getCode() == 200){
                    baseResponse.getData();
                    List<?> dataBean  = parseList(baseResponse.getData());
                    dataBeans = (List<TargetRpsBookListBean.DataBean>) dataBean;

                    // A non-empty first page replaces the list and moves mPage to 2. A null or
                    // empty result installs an empty list so the empty view shows, and mPage stays
                    // at 1.
                    if (dataBeans != null && dataBeans.size() > 0) {
                        mPage ++;
                        mAdapter.setNewData(dataBeans);
                    } else {
                        mAdapter.setNewData(new ArrayList<TargetRpsBookListBean.DataBean>());
                    }
                }else{
                    isNotTwohundred(baseResponse);
                    // Code 103 is treated as an expired session: every collected activity is
                    // closed, login opens, and this screen finishes.
                    if (baseResponse.getCode() == 103){
                        ActivityCollector.onDestroyAll();
                        //跳转到登录界面
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        TargetRpsBookListActivity.this.finish();
                    }
                }


                break;
            case 2:
                // A load-more that was overtaken by a refresh is ignored, so its rows are not
                // appended to the new first page; onAfter still clears the flag and re-enables the
                // swipe layout.
                if (mDropLoadMore) {
                    break;
                }
                if (baseResponse.getCode() == 200){
                    List<?> dataBeans = parseList(baseResponse.getData());
                    // Empty data tells the adapter there are no more pages; otherwise the rows are
                    // appended and the next page number is prepared.
                    if (dataBeans != null && dataBeans.size() > 0) {
                        mAdapter.addData(dataBeans);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }else{
                    isNotTwohundred(baseResponse);
                    // Any non-200 code marks the load-more as failed, before the separate
                    // session-expiry check.
                    mAdapter.loadMoreFail();
                    if (baseResponse.getCode() == 103){
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        //跳转到登录界面
                        Intent intent1 = new Intent(TargetRpsBookListActivity.this, LoginActivity.class);
                        startActivity(intent1);
                        TargetRpsBookListActivity.this.finish();
                    }
                }

                break;

        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        switch (id)
        {
            case 2:
                // A stale load-more's error leaves the adapter alone, since the pending refresh
                // has already switched load-more off.
                if (!mDropLoadMore) {
                    mAdapter.loadMoreFail();
                }
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing()){
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Ends a refresh by stopping the spinner and allowing load-more again, which
                // onRefreshData had switched off.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Re-enables pull-to-refresh, which onLoadMoreRequested disabled, and clears any
                // stale mark for the finished load-more.
                mSwipeRefreshLayout.setEnabled(true);
                mDropLoadMore = false;
                break;

        }
    }

    @Override
    public void onRefreshData() {
        mPage = 1;
        // The swipe layout is disabled only between onLoadMoreRequested and onAfter for id 2.
        // Being disabled here means a load-more is still running, for example when search is
        // tapped mid-load.
        if (!mSwipeRefreshLayout.isEnabled()) {
            mDropLoadMore = true;
        }
        // Load-more stays off until page 1 returns, so no next-page request goes out while mPage
        // has just been reset.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }

    /**
     * @param resultId 1 刷新, 2 加载更多
     */
    private void getList(int resultId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("searchText", keyName);
        map.put("signEmplID",emplId);
        map.put("page", String.valueOf(mPage));
        netHelper.getRequest(resultId, HttpManager.getTargetRpsBookList, map,null);
    }

    @Override
    public void onLoadMoreRequested() {
        // Blocks pull-to-refresh during the load-more and signals to onRefreshData that a
        // next-page request is still running.
        mSwipeRefreshLayout.setEnabled(false);
        getList(2);
    }

    protected List<?> parseList(String content) {
        // The response body is parsed as a TargetRpsBookListBean, and only its data list is
        // returned to onResponse.
        TargetRpsBookListBean changeGsonToBean = GsonTools.changeGsonToBean(content, TargetRpsBookListBean.class);
        List<TargetRpsBookListBean.DataBean> data = changeGsonToBean.getData();
        return data;
    }

    protected String getParameter() {
        return null;
    }

    /**
     * 是否刷新每一次打开的页面
     */
    protected boolean isRefreshEveryTime() {
        // Returning true here reloads page 1 on every onResume, instead of once in initView.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (isRefreshEveryTime())
        {
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_target_rps_book_list;
    }


}
