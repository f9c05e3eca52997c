/*
 * Shows a paged list of talent-inventory statistic rows, each a level name and a person count, for
 * the record id passed in the Intent. onRefreshData resets mPage to 1 and sends request 1, and
 * onLoadMoreRequested sends request 2. Both build their URL with getUrl, which reads the current
 * mPage. Results come back through onResponse, onError and onAfter with that same request id. A
 * refresh turns load-more off and a load-more turns swipe off, and onAfter turns each back on.
 * Tapping a row whose count is not "0" opens the detail list, and an OK result from it reloads
 * from page 1.
 */
package com.dalvoto.manage.ui.activity.hr.empl.inventory;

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
import com.dalvoto.manage.model.bean.hr.empl.inventory.TalentInventoryStatisticListBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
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
import java.util.List;

import okhttp3.Call;

/**
 * 人才盘点统计列表
 *
 */
public class TalentInventoryStatisticListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * 页数，加载的第几页数据
     */
    protected int mPage = 1;

    /**
     * 空页面
     */
    protected View emptyView;

    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    /**
     * Holds the rows shown in the list. A refresh response replaces its data and a load-more
     * response appends to it.
     */
    protected BaseQuickAdapter mAdapter;
    /**
     * 总页数
     */
    private int totalPage = 0;

    /**
     * token
     */
    private String token = SPUtils.getString("token", "");

    /**
     * Read from the launching Intent in initView and sent in every request URL. It is also
     * forwarded to the detail screen together with the row's condition.
     */
    private String id = "";

    /**
     * Holds the latest page-1 result. It is set only by the refresh branch of onResponse, never by
     * load-more.
     */
    private List<TalentInventoryStatisticListBean.DataBean> talentInventoryStatisticListBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_talent_inventory_statistic_list;
    }

    @Override
    protected void initView() {

        // Binding must happen before any of the view fields below are used, or they are still
        // null.
        ButterKnife.bind(TalentInventoryStatisticListActivity.this);

        title_tv.setText("人才盘点统计");

        left_bar_ll.setOnClickListener(this);

        id = getIntent().getStringExtra("id");

        mAdapter = new TalentScratchableLatexDetailAdapter(TalentInventoryStatisticListActivity.this);
        mAdapter.openLoadAnimation();
        // The adapter calls back onLoadMoreRequested when the list scrolls near its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // The empty view is inflated against the refresh layout for layout params but not
        // attached. The adapter shows it whenever its data list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more is requested once the list is within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefreshData);

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns false here, so the first load happens in initView and
        // onResume does not reload. If it is overridden to true, loading moves to onResume
        // instead.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {

        Intent mIntent = new Intent(TalentInventoryStatisticListActivity.this, TalentInventoryStatisticDetailListActivity.class);
        // The cast relies on the adapter holding only DataBean rows, which the adapter's type
        // parameter ensures.
        TalentInventoryStatisticListBean.DataBean beanInfo = (TalentInventoryStatisticListBean.DataBean) adapter.getData().get(position);
        // The count is compared as a string, so only a row whose count is exactly "0" ignores the
        // tap.
        if (!beanInfo.getPersonCount().equals("0")){
            mIntent.putExtra("id", id);
            mIntent.putExtra("condition", beanInfo.getCondition());
            // Request code 200 must match the check in onActivityResult for the return to trigger
            // a reload.
            startActivityForResult(mIntent, 200);
        }

    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(TalentInventoryStatisticListActivity.this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK from the detail screen reloads the list. A cancelled return leaves the
        // list unchanged.
        if (200 == requestCode && resultCode == RESULT_OK) {
            onRefreshData();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    String responseData = response.getData();
                    List<?> dataList = parseList(response.getData());
                    talentInventoryStatisticListBean = (List<TalentInventoryStatisticListBean.DataBean>) dataList;
                    // After a non-empty refresh, mPage goes from 1 to 2, so the next load-more
                    // asks for page 2. An empty or null result sets an empty list, which brings up
                    // the empty view.
                    if (dataList != null && dataList.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(talentInventoryStatisticListBean);
                    }else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every activity tracked by ActivityCollector and sends the
                    // user to the login screen with an expiry toast.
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
                    List<?> moredata = parseList(response.getData());
                    // Each non-empty page is appended and advances mPage, for example from 2 to 3.
                    // An empty page ends load-more.
                    if (moredata != null && moredata.size() > 0) {
                        mAdapter.addData(moredata);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // A non-200 load-more response marks the footer as failed, then also handles
                    // the 103 login redirect.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(TalentInventoryStatisticListActivity.this, LoginActivity.class));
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
            case 1:
                break;
            case 2:
                // Only the load-more request has a footer to mark as failed here.
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // With no network, any running refresh spinner is stopped.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // This pairs with onRefreshData, which turned load-more off and started the
                // spinner.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // This pairs with onLoadMoreRequested, which disabled swipe-to-refresh while the
                // page loads.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // mPage must be reset before getUrl runs, so the refresh request asks for page 1.
        mPage = 1;

        // If checkUrl rejects the URL, no request is sent and load-more and the spinner stay as
        // they were.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }

        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        return null;
    }

    protected String getUrl() {

        // For example, token "t", id "5" and mPage 2 give getTalentInventoryStatisticList +
        // "?token=t&id=5&page=2". The values are concatenated without encoding.
        return HttpManager.getTalentInventoryStatisticList + "?token=" + token + "&id=" + id+"&page=" + mPage;
    }

    @Override
    public void onLoadMoreRequested() {

        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // With totalPage at 0, load-more ends with its footer hidden and no request is sent.
        if (totalPage == 0) {
            mAdapter.loadMoreEnd(true);
            return;
        }
        // Swipe is disabled so a refresh cannot start while a page is loading. onAfter case 2
        // enables it again.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected List<?> parseList(String response) {
        // Parses the whole data string into TalentInventoryStatisticListBean and returns its data
        // list. Callers check that list for null or empty.
        TalentInventoryStatisticListBean talentInventoryStatisticListBean = GsonTools.changeGsonToBean(response,TalentInventoryStatisticListBean.class);
        return talentInventoryStatisticListBean.getData();
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the token from SPUtils at each resume, while getUrl uses the token captured when
        // the activity was created.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public class TalentScratchableLatexDetailAdapter extends BaseQuickAdapter<TalentInventoryStatisticListBean.DataBean, AutoBaseViewHolder> {

        private Context mContext;

        public TalentScratchableLatexDetailAdapter(Context mContext) {
            super(R.layout.item_talent_scratchable_latex_detail);
            this.mContext = mContext;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, TalentInventoryStatisticListBean.DataBean item) {
            // Reuses a shared item layout: the level name goes into employeeName_tv and the count
            // into mobilePhone_tv. The four unused rows are hidden with setGone(..., false).
            helper.setText(R.id.item_two_left_tv, "级别：")
                    .setText(R.id.employeeName_tv, item.getScoreLevelName())
                    .setGone(R.id.item_top_bottom_ll, false)
                    .setText(R.id.item_one_left_tv, "人数：")
                    .setText(R.id.mobilePhone_tv, item.getPersonCount())
                    .setGone(R.id.item_bottom_two_ll, false)
                    .setGone(R.id.item_bottom_three_ll, false)
                    .setGone(R.id.item_bottom_four_ll, false)
            ;

        }

    }
}
