/*
 * Shows a paged, searchable list of interview records awaiting signature, filtered by start and
 * end date, sign state and employee name. onRefreshData resets to page 1 and sends request id 1,
 * and the adapter's load-more callback sends request id 2. onResponse and onAfter branch on that
 * id to either replace or append rows and to restore the controls disabled while the request ran.
 * mPage advances only after a non-empty page. Tapping a row opens the detail screen, and a
 * RESULT_OK return reloads the list from page 1.
 */
package com.dalvoto.manage.ui.activity.hr.performance.activity;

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

public class InterviewRecordSignListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    LinearLayout left_bar_ll;
    TextView title_tv;
    LinearLayout common_double_top_left_ll;
    LinearLayout common_double_top_center_ll;
    LinearLayout common_double_top_right_ll;
    TextView common_double_top_left_tv;
    TextView common_double_top_center_tv;
    TextView common_double_top_right_tv;
    EditText common_double_bottom_key_et;
    TextView common_double_bottom_search_tv;
    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Next page to request: reset to 1 by onRefreshData and incremented after each non-empty page,
     * e.g. a refresh with rows sets it to 2, so the first load-more sends page=2.
     */
    private int mPage = 1;
    private int totalPage;
    /**
     * Holds only the latest refresh result; load-more pages are appended to the adapter, not to
     * this list.
     */
    private List<InterviewRecordListBean.DataBean> dataBeans;
    private BaseQuickAdapter mAdapter;
    private View emptyView;
    private TextView tvEmpty;
    private ImageView ivEmpty;
    private String token = SPUtils.getString("token", "");
    /**
     * Updated only when the search button is tapped, so text typed without tapping does not affect
     * later refreshes or load-more requests.
     */
    private String keyName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interview_record_sign_list;
    }

    @Override
    protected void initView() {
        // Must run before any view field is touched, since the fields are null until the generated
        // binder fills them.
        ButterKnife.bind(this);
        title_tv.setText("面谈签字");
        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_top_left_tv.setHint("面谈开始");
        common_double_top_center_tv.setHint("面谈截止");
        common_double_top_right_tv.setHint("签字状态");
        common_double_bottom_key_et.setHint("请输入登记员工姓名...");
        common_double_bottom_search_tv.setOnClickListener(this);
        mAdapter = new RecordListAdapter(this, 1);
        mAdapter.openLoadAnimation();
        // Attaches the load-more trigger to the recycler; it calls onLoadMoreRequested, which
        // sends request id 2.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated against the refresh layout without attaching, so the adapter can own it as its
        // empty placeholder.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            onRefreshData();
        });
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                onItemClickListener(baseQuickAdapter, view, position);
            }
        });
        // When isRefreshEveryTime is true, onResume does the first load instead, so the list is
        // never requested twice on start.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    private void onItemClickListener(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Intent intent = new Intent(this, InterviewRecordDetailActivity.class);
        InterviewRecordListBean.DataBean dataBean =
                (InterviewRecordListBean.DataBean) baseQuickAdapter.getData().get(position);
        intent.putExtra("pageType", "1");
        intent.putExtra("interviewRecordID", dataBean.getInterviewRecordID());
        // Request code 200 is the one onActivityResult checks before reloading.
        startActivityForResult(intent, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or other results keep the current list and page.
        if (200 == requestCode && resultCode == RESULT_OK) {
            onRefreshData();
        }
    }

    /**
     * 设置LayoutManager
     */
    private void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, common_double_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showSelectDialog(this,
                        UIUtils.customDiaLog(new String[]{"未签字", "已签字"}), common_double_top_right_tv, "1");
                break;
            case R.id.common_double_bottom_search_tv:
                // Blank or whitespace-only input sets keyName to empty, so searching with an empty
                // box removes the name filter.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
        }
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                // Id 1 is a refresh: the new page replaces whatever rows were shown.
                if (response.getCode() == 200) {
                    response.getData();
                    List<?> result = parseList(response.getData());
                    dataBeans = (List<InterviewRecordListBean.DataBean>) result;
                    // A non-empty page moves mPage to 2; an empty result sets an empty list so the
                    // adapter shows emptyView.
                    if (result != null && result.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(dataBeans);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every tracked activity and sends the user to login after the
                    // base handling.
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                // Id 2 is load-more: rows are appended, and an empty page calls loadMoreEnd so the
                // footer stops asking for more.
                if (response.getCode() == 200) {
                    List<?> result = parseList(response.getData());
                    if (result != null && result.size() > 0) {
                        mAdapter.addData(result);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Any non-200 code marks the load-more footer as failed.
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
        // Only load-more needs its footer reset here; the refresh spinner is cleared in onAfter.
        if (id == 2) mAdapter.loadMoreFail();
    }


    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner so it does not keep turning with no request running.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes what the request disabled: after a refresh, the spinner is hidden and load-more
        // is enabled again; after a load-more, pull-to-refresh is enabled again. The two kinds of
        // request therefore do not run at the same time.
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
        // Must be reset before getList, which reads mPage into the page parameter.
        mPage = 1;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }

    private void getList(int ID) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("searchText", keyName);
        // Date filters are sent as the views' current text, which is empty when no date has been
        // picked.
        map.put("startTime", common_double_top_left_tv.getText().toString());
        map.put("endTime", common_double_top_center_tv.getText().toString());
        // While the hint still reads the placeholder, an empty state is sent; otherwise the hint
        // text itself is the value.
        map.put("state", common_double_top_right_tv.getHint().equals("签字状态") ?
                "" : common_double_top_right_tv.getHint().toString());
        map.put("page", String.valueOf(mPage));
        // The id comes back to onResponse, onError and onAfter to tell a refresh (1) from a
        // load-more (2).
        netHelper.getRequest(ID, HttpManager.getInterviewRecordSignList, map, null);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is locked until onAfter for id 2 runs.
        mSwipeRefreshLayout.setEnabled(false);
        getList(2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Returns false here, so the list loads once in initView rather than on every resume.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    protected List<?> parseList(String data) {
        // Parses the JSON body with Gson and returns the bean's data list; callers check it for
        // null and for zero size.
        InterviewRecordListBean listBean = GsonTools.changeGsonToBean(data, InterviewRecordListBean.class);
        return listBean.getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
