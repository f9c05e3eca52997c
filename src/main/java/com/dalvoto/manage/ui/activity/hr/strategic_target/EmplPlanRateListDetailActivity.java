/*
 * Lists the breakdown tasks of one action-plan entry passed in the intent, and opens an edit
 * screen for a tapped task. initView reads completionRateType and the parent entry from the
 * intent, then onRefreshData loads the list under request id 1; onResponse and onAfter react
 * according to that id. completionRateType chooses between a personal endpoint and a task
 * endpoint, and it is passed on to the edit screen. When that screen returns RESULT_OK for request
 * 200, the list reloads.
 */
package com.dalvoto.manage.ui.activity.hr.strategic_target;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.strategic_target.adapter.ActionTaskListDetailAdapter;
import com.dalvoto.manage.ui.activity.hr.strategic_target.bean.ActionTaskListBean;
import com.dalvoto.manage.ui.activity.hr.strategic_target.bean.ActionTaskListDetailBean;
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

/*
 *个人汇报任务分解列表 */

public class EmplPlanRateListDetailActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    protected int mPage = 1;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;

    RecyclerView mRecyclerView;
    LinearLayout left_bar_ll;
    TextView title_tv;
    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;

    private int totalPage;
    private String id;
    private String departID;
    /**
     * Parent entry from the intent. Its id, and in the non-personal view its departID, are the
     * query keys.
     */
    private ActionTaskListBean.DataBean actionTaskListBean;
    private List<ActionTaskListDetailBean.DataBean> dataBeans;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_plan_rate_list_detail;
    }

    /**
     * "0" for the personal view, as sent by EmplPlanRateListActivity; any other value selects the
     * task endpoint and keeps the department filter.
     */
    private String completionRateType = "";

    @Override
    protected void initView() {

        ButterKnife.bind(this);

        title_tv.setText("行动任务分解");
        left_bar_ll.setOnClickListener(this);
        // Both extras must be present, because getList calls equals on completionRateType and
        // reads the entry's fields.
        completionRateType = getIntent().getStringExtra("completionRateType");
        actionTaskListBean = (ActionTaskListBean.DataBean) getIntent().getSerializableExtra("actionTaskListBean");

        mAdapter = new ActionTaskListDetailAdapter(this, 1);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Inflated against the refresh layout without being attached; the adapter shows it while
        // its data is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);

        mAdapter.setEmptyView(emptyView);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adpater, View view, int position) {
                onItemClickListener(adpater, view, position);
            }
        });
        // With the default false, the list loads once here rather than on every resume.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Forwards the tapped task, the parent entry and the rate type (under the key
     * completionRatePage), and uses request code 200 so that onActivityResult can reload.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        ActionTaskListDetailBean.DataBean dataBean = (ActionTaskListDetailBean.DataBean) adapter.getData().get(position);

        Intent itent = new Intent(this, EmplPlanRateSetActivity.class);
        itent.putExtra("completionRatePage", completionRateType);
        itent.putExtra("dataBean", dataBean);
        itent.putExtra("actionTaskListBean", actionTaskListBean);
        startActivityForResult(itent, 200);

    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {//判断view唯一的id
            case R.id.left_bar_ll:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from that edit screen reloads the list; a cancel leaves it as it
        // is.
        if (200 == requestCode && resultCode == RESULT_OK) {
            onRefreshData();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    String str = response.getData();
                    // A null or empty result clears the list instead of keeping stale rows.
                    List<ActionTaskListDetailBean.DataBean> countBean = (List<ActionTaskListDetailBean.DataBean>) parseList(response.getData());
                    dataBeans = countBean;
                    if (countBean != null && countBean.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(dataBeans);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 means the session expired: every activity is closed and the login
                    // screen is opened.
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    List<ActionTaskListDetailBean.DataBean> countBean2 = (List<ActionTaskListDetailBean.DataBean>) parseList(response.getData());
                    if (countBean2 != null && countBean2.size() > 0) {
                        // Rows are appended and the footer is reset; an empty page ends paging
                        // through loadMoreEnd.
                        mAdapter.addData(countBean2);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // A failed page shows the retry footer.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(EmplPlanRateListDetailActivity.this, LoginActivity.class));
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
        // Only load-more errors need local handling: the footer switches to its retry state.
        switch (id) {
            case 2:
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner started by onRefreshData when no request can go out.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Id 1 stops the spinner and re-allows load-more; id 2 re-allows pull-to-refresh.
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
        // Load-more stays off until the first page finishes, so the two requests cannot overlap.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }

    protected void getList(int i) {
        HashMap<String, String> param = new HashMap<>();
        param.put("token", SPUtils.getString("token", ""));
        // Example: for completionRateType "0", the request goes to getEmplPlanRateListDetail with
        // the entry's id and an empty departID; for any other value it goes to
        // getTaskPlanRateListDetail with the entry's own departID.
        param.put("id", actionTaskListBean.getId());
        param.put("departID", completionRateType.equals("0") ? "" : actionTaskListBean.getDepartID());
        netHelper.getRequest(i, completionRateType.equals("0") ? HttpManager.getEmplPlanRateListDetail : HttpManager.getTaskPlanRateListDetail, param, null);
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        mAdapter.setEnableLoadMore(false);
    }

    /**
     * Parses the response body into task rows; the callers' null checks cover a missing data list.
     */
    protected List<?> parseList(String str) {
        return GsonTools.changeGsonToBean(str, ActionTaskListDetailBean.class).getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
