/*
 * Shows a paged list of interview records, filtered by start time, end time, summary state and
 * employee name. A refresh (request id 1) resets to page 1 and replaces the adapter data. A
 * load-more (request id 2) appends the next page. Both requests go through getList, and their
 * replies come back through onResponse, onError and onAfter, keyed by id. Refresh and load-more
 * turn each other off while in flight. A refresh counter, with a snapshot taken at each load-more,
 * drops load-more replies that arrive after a newer refresh. Tapping a row opens its detail
 * screen, and the list reloads when that screen returns RESULT_OK.
 */
package com.dalvoto.manage.ui.activity.hr.performance.activity;

import android.content.Intent;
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
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.performance.adapter.RecordListAdapter;
import com.dalvoto.manage.ui.activity.hr.performance.bean.InterviewRecordListBean;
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
 * The load-more listener drives paging, and the click listener handles the back button, the three
 * filter boxes and the search button.
 */
public class InterviewResultListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.common_double_top_left_ll)
    LinearLayout common_double_top_left_ll;
    @BindView(R.id.common_double_top_center_ll)
    LinearLayout common_double_top_center_ll;
    @BindView(R.id.common_double_top_right_ll)
    LinearLayout common_double_top_right_ll;
    @BindView(R.id.common_double_top_left_tv)
    TextView common_double_top_left_tv;
    @BindView(R.id.common_double_top_center_tv)
    TextView common_double_top_center_tv;
    @BindView(R.id.common_double_top_right_tv)
    TextView common_double_top_right_tv;
    @BindView(R.id.common_double_bottom_key_et)
    EditText common_double_bottom_key_et;
    @BindView(R.id.common_double_bottom_search_tv)
    TextView common_double_bottom_search_tv;
    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;

    private BaseQuickAdapter mAdapter;
    /**
     * Next page to request. Example: a refresh asks for page 1 and gets rows, so mPage becomes 2.
     * A load-more then sends page 2 and, if it gets rows, moves mPage to 3.
     */
    private int mPage = 1;
    /** Counts refreshes; a load-more reply whose request predates the latest refresh is dropped. */
    private int mRefreshCount;
    /**
     * Value of mRefreshCount when the current load-more was sent. It is compared in onResponse and
     * onError.
     */
    private int mLoadMoreRefreshCount;
    private int totalPage;
    private String token;
    /**
     * Name filter sent as searchText. It changes only when search is tapped, so typed text has no
     * effect until then.
     */
    private String keyName = "";
    /**
     * Rows from the latest successful refresh.
     */
    private List<InterviewRecordListBean.DataBean> dataBeans;
    private View emptyView;
    private TextView tvEmpty;
    private ImageView ivEmpty;

    {
        token = SPUtils.getString("token", "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interview_result_list;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void initView() {
        // Must run before any bound field is touched, because those fields are null until bind
        // fills them.
        ButterKnife.bind(this);
        title_tv.setText("面谈总结");
        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);

        common_double_top_left_tv.setHint("面谈开始");
        common_double_top_center_tv.setHint("面谈截止");
        common_double_top_right_tv.setHint("总结状态");
        common_double_bottom_key_et.setHint("请输入登记员工姓名...");
        common_double_bottom_search_tv.setOnClickListener(this);

        mAdapter = new RecordListAdapter(this, 2);
        mAdapter.openLoadAnimation();
        // Attaches paging to the list, so scrolling to the end calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);

        // The adapter shows this inflated view whenever its data list is empty.
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                onItemClickListener(baseQuickAdapter, view, position);
            }
        });

        // The first page loads here only when onResume is not set to refresh. This way only one of
        // the two paths fetches it.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * 跳转详情
     */
    private void onItemClickListener(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Sends pageType "2" and the row's record id, using request code 200, which
        // onActivityResult checks.
        Intent intent = new Intent(this, InterviewRecordDetailActivity.class);
        InterviewRecordListBean.DataBean dataBean = (InterviewRecordListBean.DataBean) baseQuickAdapter.getData().get(position);
        intent.putExtra("pageType", "2");
        intent.putExtra("interviewRecordID", dataBean.getInterviewRecordID());
        startActivityForResult(intent, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (200 == requestCode) {
            // -1 is Activity.RESULT_OK. Only then does the list reload from page 1.
            if (resultCode == -1) {
                onRefreshData();

            }
        }
    }

    private void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:
                // The picked value is written into the TextView, and getList later sends that text
                // as startTime or endTime.
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, common_double_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:
                // getList reads this box's hint, not its text, as the state filter.
                UIUtils.showSelectDialog(this, UIUtils.getCustomDiaLog(new String[]{"未总结", "已总结"}), common_double_top_right_tv, "1");
                break;
            case R.id.common_double_bottom_search_tv:
                // Trims the input, and a blank entry clears the name filter. Either way the list
                // reloads from page 1.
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
    protected void onResponse(BaseResponse response, int id) {
        // Id 1 is the refresh reply and id 2 is the load-more reply, matching the ids passed to
        // getList.
        switch (id) {
            case 1:
                // A refresh with rows replaces the data and moves mPage from 1 to 2. An empty
                // refresh replaces the data with an empty list, so the empty view shows and mPage
                // stays 1.
                if (response.getCode() == 200) {
                    response.getData();
                    List list = parseList(response.getData());
                    dataBeans = list;
                    if (list != null && list.size() > 0) {
                        mPage += 1;
                        mAdapter.setNewData(dataBeans);
                    } else {
                        mAdapter.setNewData(new ArrayList<InterviewRecordListBean.DataBean>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 means the session expired. All activities are closed, the login
                    // screen opens and this one finishes.
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                // Example: a load-more snapshots 3, then the user refreshes, making the count 4.
                // The old page's reply is ignored, so it is not appended to the new list.
                if (mLoadMoreRefreshCount != mRefreshCount) {
                    break;
                }
                if (response.getCode() == 200) {
                    List list = parseList(response.getData());
                    // An empty page ends paging, so no more load-more calls fire until the next
                    // refresh turns it back on.
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    // A failed load-more is marked so the adapter can retry, and code 103 is
                    // handled as it is for a refresh.
                    isNotTwohundred(response);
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
        switch (id) {
            case 2:
                // Marks the failure only for a current load-more, not for one a refresh has
                // superseded.
                if (mLoadMoreRefreshCount == mRefreshCount) {
                    mAdapter.loadMoreFail();
                }
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner when a request cannot go out.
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
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // The page is reset before getList so the request sends page 1. The counter bump makes any
        // in-flight load-more reply stale, and turning off load-more keeps a new one from starting
        // mid-refresh.
        mPage = 1;
        mRefreshCount++;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }

    private void getList(int id) {
        HashMap<String, String> params = new HashMap<>();
        // The token is read from preferences on every request.
        params.put("token", SPUtils.getString("token", ""));
        params.put("searchText", keyName);
        params.put("startTime", common_double_top_left_tv.getText().toString());
        params.put("endTime", common_double_top_center_tv.getText().toString());
        // Sends the hint unless it is still the placeholder "总结状态", in which case it sends an
        // empty string, meaning no state filter.
        params.put("state", !common_double_top_right_tv.getHint().equals("总结状态") ? common_double_top_right_tv.getHint().toString() : "");
        // A refresh always sends 1 here, while a load-more sends whatever mPage the last success
        // left.
        params.put("page", String.valueOf(mPage));
        netHelper.getRequest(id, HttpManager.getInterviewResultList, params, null);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is off until onAfter handles id 2, and the counter is snapshotted so a
        // later refresh can mark this reply stale.
        mSwipeRefreshLayout.setEnabled(false);
        mLoadMoreRefreshCount = mRefreshCount;
        getList(2);
    }

    /**
     * Parses the JSON into InterviewRecordListBean and returns its data rows for the adapter.
     */
    protected List parseList(String data) {
        InterviewRecordListBean dataBeanList = GsonTools.changeGsonToBean(data, InterviewRecordListBean.class);
        return dataBeanList.getData();
    }

    /**
     * Subclasses that return true reload on every onResume instead of once in initView.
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
