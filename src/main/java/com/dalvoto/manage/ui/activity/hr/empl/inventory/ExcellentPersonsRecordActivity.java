/*
 * Shows a paged list of strategy records for one employee, loaded from the server, with
 * pull-to-refresh, load-more and deletion of single records. Each request carries an id: 1 reloads
 * from the first page, 2 appends the next page and 3 deletes one record, and onResponse, onError
 * and onAfter branch on that same id. mPage is shared state: onRefreshData resets it to 1, each
 * non-empty page increments it, and getUrl puts it into the query. Refresh and load-more switch
 * each other off while one is running, and several protected methods return defaults that
 * subclasses can override.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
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

public class ExcellentPersonsRecordActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Holds the server records; the delete handler reads items back from its data by position.
     */
    protected BaseQuickAdapter mAdapter;
    protected int mPage = 1;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    /**
     * Position and item of the record whose delete button was tapped, kept until the delete
     * response arrives.
     */
    protected int mPosition = 0;
    private int totalPage;
    private UsualDialogger dialog2 = null;
    /**
     * Read once when the activity object is created, so every URL built later uses this value.
     */
    private String token = SPUtils.getString("token", "");
    private String emplID = "";
    private List<PotentialRecordListBean.DataBean> potentialRecordListBean;
    private PotentialRecordListBean.DataBean dataBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_excellent_persons_record;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("策略记录");
        // The starting Intent must carry extras with an "emplID" string; getExtras() returning
        // null here would throw.
        emplID = getIntent().getExtras().getString("emplID");
        left_bar_ll.setOnClickListener(this);
        mAdapter = new PotentialRecordListAdapter(this);
        mAdapter.openLoadAnimation();
        // Routes the adapter's load-more trigger for this RecyclerView to onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more is requested once the list scrolls to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);       //设置刷新颜色
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefreshData);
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
                // Only taps on the delete button, registered per row in convert, open the
                // confirmation dialog.
                if (view.getId() == R.id.delete_tv) {
                    mPosition = position;
                    dataBean = (PotentialRecordListBean.DataBean) adapter.getData().get(position);
                    dialog2 = UsualDialogger.Builder(ExcellentPersonsRecordActivity.this)
                            .setTitle("提示")
                            .setMessage("你确定要移除策略记录吗?")
                            .setOnConfirmClickListener("确定", v -> {
                                // The delete request uses id 3, so the row is removed only in
                                // onResponse after the server answers with 200.
                                netHelper.getOrPostRequest(3, deleteExcellentPersonsRecord(dataBean.getId()), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", v -> {
                            })
                            .build()
                            .shown();
                }
            }
        });
        // When every resume refreshes, onResume performs the first load, so loading here as well
        // would request page 1 twice.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    //RecyclerView条目点击事件，子类实现。
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 200 with RESULT_OK reloads the list from page 1.
        if (200 == requestCode && Activity.RESULT_OK == resultCode) {
            onRefreshData();
        }
    }

    //处理请求结果，解析数据
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    String data = response.getData();
                    List<?> list = parseList(response.getData());
                    // Keeps the first page's list so a later delete can remove its item by
                    // position.
                    potentialRecordListBean = (List<PotentialRecordListBean.DataBean>) list;
                    if (list != null && list.size() > 0) {
                        // After page 1 succeeds mPage becomes 2, so the first load-more asks for
                        // page 2.
                        mPage++;
                        mAdapter.setNewData(potentialRecordListBean);
                    } else {
                        // An empty or missing page installs an empty list, which shows the empty
                        // view.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 means the login has expired: every activity is closed and the login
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
                    List<?> data = parseList(response.getData());
                    if (data != null && data.size() > 0) {
                        // For example, with pages 1 and 2 loaded mPage is 3; a non-empty page 3 is
                        // appended and mPage becomes 4.
                        mAdapter.addData(data);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page ends paging, and the adapter stops asking for more.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the load as failed so the user can retry it from the footer.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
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
                    // mPosition was set when the delete button was tapped, and the dialog is
                    // dismissed first so it does not stay over the updated list.
                    potentialRecordListBean.remove(mPosition);
                    mAdapter.notifyItemRemoved(mPosition);
                    mAdapter.notifyDataSetChanged();

                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        switch (id) {
            case 1:
                break;
            case 2:
                // Only a failed load-more needs its footer reset; refresh state is restored in
                // onAfter.
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {        //为没网络情况下提供一个方法隐藏进度条
        super.noNetWork();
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
                // Load-more was switched off in onRefreshData so a page request cannot run while
                // page 1 is reloading.
                mAdapter.setEnableLoadMore(true);       //请求完数据后,再设置可以响应加载事件操作.
                break;
            case 2:
                // Pull-to-refresh was switched off in onLoadMoreRequested; turning it back on here
                // ends that lock.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    //是否每次显示都刷新界面，子类重写。
    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * Extra request parameters; null here, so requests carry only the query string from getUrl.
     */
    protected String getParameter() {
        // 子类去重写
        return null;
    }

    @Override
    public void onRefreshData() {
        // Resetting to 1 before getUrl makes a refresh always fetch the first page, however far
        // the list had scrolled.
        mPage = 1;
        String url = getUrl();
        // An invalid URL returns before load-more is switched off, so no lock is left in place.
        if (!netHelper.checkUrl(url)) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Puts the current mPage into the query, so the value depends on how many pages have
        // already loaded.
        return HttpManager.getExcellentPersonsRecord + "?token=" + token + "&emplID=" + emplID + "&page=" + mPage;
    }

    protected String deleteExcellentPersonsRecord(String id) {
        return HttpManager.deleteExcellentPersonsRecord + "?token=" + token + "&id=" + id;
    }

    @Override
    public void onLoadMoreRequested() {
        String url = getUrl();
        if (!netHelper.checkUrl(url)) {
            mAdapter.loadMoreFail();
            return;
        }
        // Blocks pull-to-refresh while this page loads so mPage is not reset mid-request.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected List<?> parseList(String resp) {
        // The response data string is parsed as a PotentialRecordListBean, and its data list is
        // the page.
        PotentialRecordListBean allType = GsonTools.changeGsonToBean(resp, PotentialRecordListBean.class);
        List<PotentialRecordListBean.DataBean> emplList = allType.getData();
        return emplList;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no stored token, resuming does not reload the list.
        if (TextUtils.isEmpty(SPUtils.getString("token", "")))
            return;
        if (isRefreshEveryTime()) onRefreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fills each row with one record's strategy type, evaluator, content and time.
     */
    public class PotentialRecordListAdapter extends BaseQuickAdapter<PotentialRecordListBean.DataBean, AutoBaseViewHolder> {
        private Context mContext;

        public PotentialRecordListAdapter(Context context) {
            super(R.layout.item_potential_record_list);
            mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, PotentialRecordListBean.DataBean item) {
            helper.setText(R.id.item_left_tv, "策略类型:").setText(R.id.potentialTypeText_tv, item.getCareTypeName())
                    .setText(R.id.evaluateEmplName_tv, item.getEvaluateEmplName())
                    .setText(R.id.evaluateContent_tv, item.getEvaluateContent())
                    .setText(R.id.evaluateTime_tv, item.getEvaluateTime());
            // Registers the delete button for child clicks so the touch listener's
            // onItemChildClick receives it with the row position.
            helper.addOnClickListener(R.id.delete_tv);
        }
    }
}
