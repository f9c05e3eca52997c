/*
 * Shows one employee's paged list of 九宫格 records, with pull-to-refresh, load-more paging and
 * per-row deletion. initView binds views, wires the adapter and refresh callbacks, and loads page
 * 1 unless loading is deferred to onResume. Every request goes through netHelper with an id: 1 for
 * refresh, 2 for load-more and 3 for delete. onResponse, onError and onAfter branch on that same
 * id. The paging state is shared by these steps: mPage is built into the URL, refresh and
 * load-more lock each other out until onAfter, and mPosition carries the tapped row from the
 * delete dialog to the delete response.
 */
package com.dalvoto.manage.ui.activity.hr.empl.inventory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.empl.inventory.PotentialRecordListBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PotentialRecordListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    AutoSwipeRefreshLayout mSwipeRefreshLayout;

    LinearLayout left_bar_ll;

    TextView title_tv;

    RecyclerView mRecyclerView;

    private UsualDialogger dialog2 = null;

    /**
     * Read once when the activity object is created, and every URL here uses this copy; onResume
     * reads storage again, but only to decide whether to refresh.
     */
    private String token = SPUtils.getString("token", "");
    private String emplID = "";
    protected BaseQuickAdapter mAdapter;
    /**
     * The next page to request. It is reset to 1 by a refresh and raised by one after each
     * non-empty page.
     */
    protected int mPage = 1;
    protected View emptyView;


    /**
     * The first page's records, as handed to the adapter on refresh; a successful delete removes
     * the entry at mPosition from this list.
     */
    private List<PotentialRecordListBean.DataBean> potentialRecordListBean;
    private PotentialRecordListBean.DataBean dataBean;
    private int totalPage;

    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    /**
     * Row index of the last delete tap, kept so the delete response removes that same row.
     */
    protected int mPosition = 0;

    @Override
    protected void initView() {
        // Must run first, because every following line uses the bound views.
        ButterKnife.bind(this);
        title_tv.setText("九宫格记录");
        // Requires the launching intent to carry extras with emplID; the value goes into every
        // list URL.
        emplID = getIntent().getExtras().getString("emplID");
        left_bar_ll.setOnClickListener(this);

        mAdapter = new PotentialRecordListAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated against the refresh layout for its layout params but not attached to it; the
        // adapter shows it whenever its data is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull restarts the list from page 1.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Only delete_tv reaches this branch, because the adapter registers it as a child
                // click in convert.
                if (view.getId() == R.id.delete_tv) {
                    mPosition = position;
                    dataBean = (PotentialRecordListBean.DataBean) adapter.getData().get(position);
                    // Confirming sends request 3 with the record's id. Cancelling does nothing.
                    // The dialog is kept in dialog2 so a successful delete response can dismiss
                    // it.
                    dialog2 = UsualDialogger.Builder(PotentialRecordListActivity.this)
                            .setTitle("提示")
                            .setMessage("你确定要移除9宫格记录吗?")
                            .setOnConfirmClickListener("确定", v -> netHelper.getOrPostRequest(3, deletePotentialRecord(dataBean.getId()), getParameter(), null))
                            .setOnCancelClickListener("取消", v -> {
                            }).build().shown();
                }
            }
        });

        // With the default false, the list loads once here; returning true instead moves the load
        // to every onResume.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_bar_ll) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_potential_record_list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200 returning RESULT_OK triggers a reload from page 1.
        if (200 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                onRefreshData();
            }
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:/*刷新*/
                if (response.getCode() == 200) {
                    response.getData();
                    // A code-200 refresh replaces the whole adapter list with page 1.
                    potentialRecordListBean = (List<PotentialRecordListBean.DataBean>) parseList(response.getData());
                    if (potentialRecordListBean != null && potentialRecordListBean.size() > 0) {
                        // For example, a non-empty page 1 moves mPage to 2, so the next load-more
                        // asks for page=2.
                        mPage++;
                        mAdapter.setNewData((List) potentialRecordListBean);
                    } else {
                        // An empty page 1 still replaces the data, so old rows are cleared and the
                        // empty view shows.
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 means the session is gone: all activities are closed, the login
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
                if (response.getCode() == 200) {
                    List list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        // A non-empty page is appended and the footer reset for another request;
                        // an empty page calls loadMoreEnd, which stops further load-more calls.
                        mAdapter.addData((List) list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();//清空栈
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 3:
                if (response.getCode() == 200) {
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                    // mPosition is the index stored when delete was tapped, so the same row is
                    // removed from the list and the adapter is told to redraw.
                    potentialRecordListBean.remove(mPosition);
                    mAdapter.notifyItemRemoved(mPosition);
                    mAdapter.notifyDataSetChanged();
                } else {
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();//清空栈
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                    }
                }
                break;
        }
    }

    protected List<?> parseList(String response) {
        // The response JSON is parsed as PotentialRecordListBean, and its data list becomes the
        // page of records.
        return GsonTools.changeGsonToBean(response, PotentialRecordListBean.class).getData();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only load-more has a footer to put into the failed state; the refresh spinner is cleared
        // in onAfter.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }


    @Override
    public void noNetWork() {
        super.noNetWork();
        // Without network a pending refresh spinner would stay on, so it is stopped here.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes the locks set when each request started: a refresh showed the spinner and
        // disabled load-more, and a load-more disabled pull-to-refresh.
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
        // If the URL check fails, nothing is sent and the spinner never starts; mPage is still
        // reset to 1.
        if (!netHelper.checkUrl(getUrl())) return;
        // Load-more stays off until onAfter(1), so a second page cannot be requested while page 1
        // is loading.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // For example, token abc, emplID 12 and mPage 2 give the base URL followed by
        // ?token=abc&emplID=12&page=2.
        return HttpManager.getPotentialRecordList
                + "?token="
                + token
                + "&emplID="
                + emplID
                + "&page=" + mPage;
    }

    protected String deletePotentialRecord(String id) {
        return HttpManager.deletePotentialRecord
                + "?token="
                + token
                + "&id="
                + id;
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            // A failed URL check marks the footer as failed instead of leaving it loading.
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is disabled so it cannot reset mPage during a page load; onAfter(2)
        // turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }


    /**
     * Row taps do nothing unless a subclass overrides this hook.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {

    }


    /**
     * Every request here passes this null as its parameter argument.
     */
    protected String getParameter() {

        return null;
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A refresh on resume needs a stored token and isRefreshEveryTime returning true.
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if (isRefreshEveryTime()) {
                onRefreshData();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Inner adapter that renders each record row and exposes its delete button to the activity's
     * child-click handling.
     */
    public class PotentialRecordListAdapter extends BaseQuickAdapter<PotentialRecordListBean.DataBean, AutoBaseViewHolder> {

        private Context mContext;

        public PotentialRecordListAdapter(Context context) {
            super(R.layout.item_potential_record_list);
            mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, PotentialRecordListBean.DataBean item) {
            // Fills the row's four text views from the record: type text, evaluator name,
            // evaluation content and evaluation time.
            helper.setText(R.id.potentialTypeText_tv, item.getPotentialTypeText())
                    .setText(R.id.evaluateEmplName_tv, item.getEvaluateEmplName())
                    .setText(R.id.evaluateContent_tv, item.getEvaluateContent())
                    .setText(R.id.evaluateTime_tv, item.getEvaluateTime());
            // Registering delete_tv routes its taps to onItemChildClick in initView instead of the
            // row click.
            helper.addOnClickListener(R.id.delete_tv);
        }
    }

}
