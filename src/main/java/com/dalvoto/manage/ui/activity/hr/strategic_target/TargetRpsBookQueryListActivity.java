/*
 * Shows a searchable, paged list of strategic target responsibility books and opens a detail
 * screen for a tapped row. The first load, pull-to-refresh and the search button all go through
 * onRefreshData, which resets mPage to 1 and sends request id 1. The adapter's load-more callback
 * sends id 2 for the current mPage. Replies come back through onResponse, onError and onAfter
 * keyed by that id: id 1 replaces the adapter data, id 2 appends to it, and mPage advances only
 * when a page returns rows. The swipe layout's enabled flag doubles as a marker for a pending
 * load-more, which onRefreshData uses to decide whether that page's reply must be dropped.
 */
package com.dalvoto.manage.ui.activity.hr.strategic_target;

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

public class TargetRpsBookQueryListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    private int totalPage;

    private List<TargetRpsBookListBean.DataBean> dataBeans;
    protected String getParameter() {
        return null;
    }
    /**
     * Next page to request: 1 until a first page returns rows, then one past the last page that
     * returned rows.
     */
    private int mPage = 1;
    // Set when page 1 is requested while a next-page request is still in flight; that older page
    // is then ignored.
    private boolean mDropLoadMore = false;
    /**
     * Read once when the activity object is created; getList reads the token again for each
     * request instead of using this field.
     */
    private String token = SPUtils.getString("token", "");//token

    private String emplId = SPUtils.getString("emplId", "");//emplId
    /**
     * Search text sent as searchText, empty meaning no filter; it changes only when the search
     * button is pressed, so typing alone does not affect later pages.
     */
    private String keyName = "";
    LinearLayout left_bar_ll;
    TextView title_tv;
    EditText common_double_bottom_key_et;
    TextView common_double_bottom_search_tv;//查询
    RecyclerView mRecyclerView;
    private BaseQuickAdapter mAdapter;
    private View emptyView;
    private ImageView ivEmpty;
    private TextView tvEmpty;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected void initView() {
        // Must run first: it fills the view fields through
        // TargetRpsBookQueryListActivity$$ViewBinder, and every line below uses them.
        ButterKnife.bind(this);
        title_tv.setText("战略目标责任书查询");
        left_bar_ll.setOnClickListener(this);

        common_double_bottom_key_et.setHint("请输入签名人进行搜索");
        common_double_bottom_search_tv.setOnClickListener(this);

        //设置mAdapter属性
        mAdapter = new TargetRpsBookListAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Inflated against the swipe layout only to get its layout params; with attachToRoot
        // false, the adapter decides when it is shown, which is when its data list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // With a preload count of 1, the next page is requested as the list nears its last item.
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
        //不需要每次刷新时，只在这里加载一次
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }
    private void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter data directly; the detail screen receives the row's id and
        // rpsBookType "1", and is started with request code 200.
        TargetRpsBookListBean.DataBean dataBean = (TargetRpsBookListBean.DataBean) adapter.getData().get(position);
        Intent intent = new Intent(this, TargetRpsBookListDetailActivity.class);
        intent.putExtra("rpsBookType","1");
        intent.putExtra("id",dataBean.getId());
        startActivityForResult(intent,200);
    }
    private void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_target_rps_book_query_list;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;

            case R.id.common_double_bottom_search_tv:
                // Whitespace is trimmed, so a box holding only spaces clears the filter; either
                // way the list restarts from page 1.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            default:
                break;
        }
    }



    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                // On code 200, rows replace the adapter data, and a non-empty page moves mPage
                // from 1 to 2, so the next load-more asks for page 2; an empty page shows the
                // empty view and leaves mPage at 1.
                if (response.getCode() == 200) {
                    response.getData();
                    dataBeans = (List<TargetRpsBookListBean.DataBean>) parseList(response.getData());

                    if (dataBeans != null && dataBeans.size() > 0) {

                        mPage++;

                        mAdapter.setNewData(dataBeans);

                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }

                } else {
                    isNotTwohundred(response);
                    // Code 103 ends the session: all activities are closed and the login screen is
                    // opened.
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                if (mDropLoadMore) {
                    break;
                }
                if (response.getCode() == 200) {
                    List data = parseList(response.getData());

                    // A page with rows is appended and mPage advances; an empty page ends loading.
                    // Example: pages 1 and 2 return rows, so mPage is 3; an empty page 3 shows the
                    // end view and leaves mPage at 3.
                    if (data != null && data.size() > 0) {
                        mAdapter.addData(data);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103){
                        UIUtils.showToast("身份过期，请重新登录");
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
        switch (id) {
            case 2:
                // A dropped load-more must not mark the freshly refreshed list as failed.
                if (!mDropLoadMore) {
                    mAdapter.loadMoreFail();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner that onRefreshData started; load-more state is left as it is.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // After the first page, stop the spinner and allow load-more again, which
                // onRefreshData switched off so that no next-page request runs alongside page 1.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Re-enables the pull-to-refresh that onLoadMoreRequested disabled, and clears
                // mDropLoadMore so only the one stale reply was skipped.
                mSwipeRefreshLayout.setEnabled(true);
                mDropLoadMore = false;
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefreshData() {

        mPage = 1;
        // The layout is disabled only between onLoadMoreRequested and its onAfter, so a disabled
        // layout means a next-page request is still in flight.
        if (!mSwipeRefreshLayout.isEnabled()) {
            mDropLoadMore = true;
        }
        // Blocks load-more until page 1 has returned; onAfter for id 1 re-enables it.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);

        getList(1);

    }



    /**
     * what is the request id handed back to onResponse, onError and onAfter: 1 for a first page, 2
     * for a next page. page is read from mPage at call time, and signEmplID is always sent empty.
     */
    private void getList(int what) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", SPUtils.getString("token", ""));
        paramsMap.put("searchText", keyName);
        paramsMap.put("signEmplID", "");
        paramsMap.put("page", String.valueOf(mPage));
        netHelper.getRequest(what, HttpManager.getTargetRpsBookList, paramsMap,null);
    }



    @Override
    public void onLoadMoreRequested() {
        // Disabling pull-to-refresh marks this load-more as pending; onRefreshData reads that
        // state, and onAfter for id 2 restores it.
        mSwipeRefreshLayout.setEnabled(false);
        getList(2);
    }

    /**
     * The response data string is parsed into TargetRpsBookListBean, and only its data list is
     * returned.
     */
    protected List<?> parseList(String data) {

        TargetRpsBookListBean changeGsonToBean = GsonTools.changeGsonToBean(data,TargetRpsBookListBean.class);
        List<TargetRpsBookListBean.DataBean> data2 = changeGsonToBean.getData();
        return data2;
    }


    /**
     * Returns false, so the list loads once from initView; returning true would move loading to
     * every onResume instead.
     */
    protected boolean isRefreshEveryTime() {
        return false;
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
