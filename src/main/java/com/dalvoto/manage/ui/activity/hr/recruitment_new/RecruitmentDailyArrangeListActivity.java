/*
 * Shows a searchable, paged list of daily recruitment arrangements fetched from the server, with
 * pull-to-refresh and scroll-to-load-more. initView wires the views and adapter and runs the first
 * refresh. onRefreshData resets mPage to 1 and sends request id 1, while onLoadMoreRequested sends
 * id 2 for the current mPage. Responses come back through the base class's onResponse, onError and
 * onAfter, keyed by that id, which replace or append adapter data, advance mPage and restore the
 * refresh and load-more controls. Tapping a row opens a detail screen, and a successful return
 * from it reloads the list.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new;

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
import com.dalvoto.manage.ui.activity.hr.recruitment_new.adapter.RecruitmentDailyArrangeListAdapter;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.bean.RecruitmentDailyArrangeListBean;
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

public class RecruitmentDailyArrangeListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    LinearLayout left_bar_ll;

    RecyclerView mRecyclerView;//列表数据
    AutoSwipeRefreshLayout mSwipeRefreshLayout;//刷新

    private View emptyView;//空视图
    private ImageView ivEmpty;
    private TextView tvEmpty;

    /**
     * Next page to request: 1 after a refresh and incremented after each non-empty page, so once
     * the first page loads it holds 2.
     */
    private int mPage = 1;
    private BaseQuickAdapter mAdapter;//列表数据适配器
    private int totalPage;

    private String token = SPUtils.getString("token", "");
    private String emplId = SPUtils.getString("emplId", "");

    TextView title_tv;
    EditText common_double_bottom_key_et;
    TextView common_double_bottom_search_tv;
    private List<RecruitmentDailyArrangeListBean.DataBean> dataBeans;
    private String keyName="";

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("竞聘日常安排");
        left_bar_ll.setOnClickListener(this);
        common_double_bottom_key_et.setHint("输入岗位名称...");
        common_double_bottom_search_tv.setOnClickListener(this);

        mAdapter = new RecruitmentDailyArrangeListAdapter(RecruitmentDailyArrangeListActivity.this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        //设置列表空视图
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load more fires when the list scrolls to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        //设置刷新
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);//顶部刷新控件颜色
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // With isRefreshEveryTime false, the first load happens here once; otherwise onResume
        // would load on every return to the screen.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    //列表条目点击事件
    private void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        RecruitmentDailyArrangeListBean.DataBean dataBean = (RecruitmentDailyArrangeListBean.DataBean) adapter.getData().get(position);
        Intent intent = new Intent(this, PositionPublishDetailActivity.class);
        intent.putExtra("arrangeState", dataBean.getArrangeState());
        intent.putExtra("positionPublishID", dataBean.getPositionPublishID());
        // Request code 200 is the one onActivityResult checks before reloading.
        startActivityForResult(intent, 200);

    }

    //设置recyclerView 的 manger
    private void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recruitment_daily_arrange_list;
    }

    protected String getParameter() {
        return null;
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_bottom_search_tv://搜索
                // Trimmed input becomes the search text; blank input resets keyName to empty, and
                // either way the list reloads from page 1.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes only when the detail screen reports RESULT_OK for request 200; a cancelled
        // detail screen keeps the current list.
        if (200 == requestCode && resultCode == RESULT_OK) {
            onRefreshData();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {

        switch (id) {
            case 1:  //数据刷新
                if (response.getCode() == 200) {
                    response.getData();
                    List<?> list = parseList(response.getData());
                    dataBeans = (List<RecruitmentDailyArrangeListBean.DataBean>) list;
                    // Only a non-empty first page advances mPage; an empty result replaces the
                    // list with an empty one so the empty view shows.
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(dataBeans);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every collected activity and sends the user to the login
                    // screen.
                    if (response.getCode()==103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2: //加载更多
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());

                    // Example: after page 1 loaded, mPage is 2; a non-empty page 2 is appended and
                    // mPage becomes 3, while an empty page ends loading more until the next
                    // refresh re-enables it in onAfter.
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    mAdapter.loadMoreFail();
                    if (response.getCode()==103) {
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
            case 2: //加载更多
                // Only load-more failures are handled here, marking the footer as failed so the
                // user can retry.
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Without network, any running refresh spinner is stopped so it does not keep spinning.
        if (mSwipeRefreshLayout.isRefreshing()) mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Each request type re-enables the control the other one's start disabled: a refresh turns
        // off load more, and a load more turns off pull-to-refresh, so a refresh and a load more
        // do not run together.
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
        // Load more stays off until onAfter for id 1, so a page-2 request cannot race the page-1
        // reload.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }

    /**
     * resultId tags the request so the response is routed to the refresh (1) or load-more (2)
     * branch; the token is read fresh from preferences on each call.
     */
    private void getList(int resultId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token",""));
        map.put("searchText", keyName);
        map.put("page", String.valueOf(mPage));
        netHelper.getRequest(resultId, HttpManager.getRecruitmentDailyArrangeList, map, null);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled until this page's onAfter, so a refresh cannot reset mPage
        // in the middle of a load.
        mSwipeRefreshLayout.setEnabled(false);
        getList(2);
    }

    protected List<?> parseList(String data) {
        // Parses the JSON data string into the list bean and returns its item list, which the
        // callers check for null or empty.
        List<RecruitmentDailyArrangeListBean.DataBean> data1 = GsonTools.changeGsonToBean(data, RecruitmentDailyArrangeListBean.class).getData();
        return data1;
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
