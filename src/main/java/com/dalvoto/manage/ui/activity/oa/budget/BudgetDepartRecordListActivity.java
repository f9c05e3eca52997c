/*
 * Lists a department's budget subjects for one month in a paged, searchable list, lets the user
 * select one, and posts that item on EventBus when the right title-bar button is pressed. initView
 * reads the yearMonth, departID and position extras, wires the views and starts the first load
 * through onRefreshData, which resets mPage and sends request 1. Reaching the list end sends
 * request 2 with the same parameters. onResponse replaces or appends adapter data by request id
 * and advances mPage after each non-empty page, while onAfter restores the refresh and load-more
 * controls.
 */
package com.dalvoto.manage.ui.activity.oa.budget;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.weikang.SelectBudgetDepartMonthRecordListBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.PositionDetailActivity;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.bean.PositionListBean;
import com.dalvoto.manage.ui.activity.oa.budget.adapter.DepartBudgetSubjectListAdapter;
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

import org.greenrobot.eventbus.EventBus;

/**
 * @description: 预算科目的选择
 **/
public class BudgetDepartRecordListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * Page number sent with the next request. It is reset to 1 on every refresh and incremented
     * after each non-empty page, so once a first page loads, the load-more request asks for page
     * 2.
     */
    private int mPage = 1;
    /**
     * Read once when the activity object is created and sent as the token parameter with every
     * request.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Search text sent as searchText; it stays empty until the search button is pressed with a
     * non-blank entry.
     */
    private String keyName = "";
    private String text = "";
    private String value = "";
    private String yearMonth;
    private String departID;
    /**
     * Taken from the launching intent and copied onto the chosen item before it is posted, so the
     * receiver gets it back together with the selection.
     */
    private String position = "";

    /**
     * Set to the first-page list in onResponse; onItemClickListener walks it to clear other
     * selections.
     */
    private List<SelectBudgetDepartMonthRecordListBean.DataDTO> dataBeans = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_budget_depart_month_record_list;
    }


    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;

    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;

    @BindView(R.id.bar_right_tv)
    TextView bar_right_tv;

    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.common_double_bottom_key_et)
    EditText common_double_bottom_key_et;

    @BindView(R.id.common_double_bottom_search_tv)
    TextView common_double_bottom_search_tv;


    /**
     * Last tapped item; the confirm button posts it only while its select flag is set.
     */
    private SelectBudgetDepartMonthRecordListBean.DataDTO dataBean;

    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;

    protected BaseQuickAdapter mAdapter;

    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        title_tv.setText("选择预算科目类型");
        // The launching intent must carry extras, because getExtras is dereferenced directly;
        // yearMonth and departID go into every list request.
        yearMonth = this.getIntent().getExtras().getString("yearMonth");
        departID = this.getIntent().getExtras().getString("departID");
        position = this.getIntent().getExtras().getString("position");


        // The right bar acts as the confirm button and the left bar closes the screen, both routed
        // through onClick.
        right_bar_ll.setOnClickListener(this);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("确定");


        left_bar_ll.setOnClickListener(this);

        common_double_bottom_key_et.setHint("输入预算科目...");
        common_double_bottom_search_tv.setOnClickListener(this);


        mAdapter = new DepartBudgetSubjectListAdapter();
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // The empty view is inflated against the refresh layout without being attached, and the
        // adapter shows it whenever its data is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh restarts from page 1 with the current search text.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.detail_tv://查看详情

                        PositionListBean.DataBean dataBean = (PositionListBean.DataBean) adapter.getData().get(position);
                        Bundle bundle = new Bundle();
                        bundle.putString("positionID", dataBean.getId());
                        startActivity(PositionDetailActivity.class, bundle);
                        break;
                }
            }
        });
        // isRefreshEveryTime returns false here, so the first load starts at the end of initView.
        if (!isRefreshEveryTime())
            onRefreshData();
    }

    /**
     * 条目点击
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        // The tapped item becomes dataBean whether it ends up selected or not.
        this.dataBean = ((SelectBudgetDepartMonthRecordListBean.DataDTO) adapter.getData().get(position));

        // Clears every other selected item in dataBeans, comparing by getValue, so at most one
        // value stays selected; items sharing the tapped value are left as they are.
        for (int i = 0; i < dataBeans.size(); i++) {
            if (dataBeans.get(i).isSelect() && !dataBeans.get(i).getValue().equals(dataBean.getValue())) {
                dataBeans.get(i).setSelect(false);
            }
        }

        // Toggles the tapped item. With A selected, tapping B deselects A and selects B, and
        // tapping B again leaves nothing selected, so confirm then shows the prompt toast.
        if (dataBean.isSelect()) {
            dataBean.setSelect(false);
        } else {
            dataBean.setSelect(true);
        }
        mAdapter.notifyDataSetChanged();

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_bottom_search_tv:
                // The trimmed entry becomes the search text and a blank box clears the filter;
                // either way the list reloads from page 1.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.right_bar_ll:
                selectedTarget();
                break;
        }
    }

    private void selectedTarget() {
        if (dataBean == null || !dataBean.isSelect()) {
            UIUtils.showToast("请选择预算科目");
        } else {

            // The selected item itself is posted, carrying the position extra, and the screen
            // closes.
            dataBean.setPosition(position);
            EventBus.getDefault().post(dataBean);
            finish();
        }
    }


    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    protected void onResponse(BaseResponse response, int requestId) {
        switch (requestId) {
            case 1:
                // Request 1 is the first page. A non-empty result replaces the adapter data and
                // moves mPage from 1 to 2, while an empty or null one installs an empty list so
                // the empty view appears.
                if (response.getCode() == 200) {
                    response.getData();
                    List list = parseList(response.getData());
                    dataBeans = list;
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 ends the session: every activity collected by ActivityCollector is
                    // closed and the login screen is opened.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 2:
                // Request 2 appends a page. An empty page calls loadMoreEnd to mark the list as
                // fully loaded, and mPage only advances when rows arrived.
                if (response.getCode() == 200) {
                    List list = parseList(response.getData());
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
    protected void onError(Call call, Exception e, int requestId) {
        super.onError(call, e, requestId);
        // Only request 2 marks the adapter's load-more as failed on error.
        if (requestId == 2) {
            mAdapter.loadMoreFail();
        }
    }


    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner when there is no network, so it does not keep spinning.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int requestId) {
        super.onAfter(requestId);
        // Undoes the lockouts set before each request, keeping a refresh and a load-more from
        // overlapping. Request 1 re-enables the load-more disabled in onRefreshData, and request 2
        // re-enables the pull-to-refresh disabled in onLoadMoreRequested.
        switch (requestId) {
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
        // Load-more stays disabled while page 1 loads, until onAfter turns it back on.
        mPage = 1;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }

    protected List parseList(String result) {
        // Parses the body into SelectBudgetDepartMonthRecordListBean and returns its data list;
        // onResponse treats a null list like an empty one.
        SelectBudgetDepartMonthRecordListBean selectBudgetDepartMonthBean = GsonTools.changeGsonToBean(result, SelectBudgetDepartMonthRecordListBean.class);
        return selectBudgetDepartMonthBean.getData();
    }


    @Override
    public void onLoadMoreRequested() {
        // Disables pull-to-refresh while the next page loads; onAfter re-enables it.
        mSwipeRefreshLayout.setEnabled(false);
        getList(2);
    }

    private void getList(int requestId) {
        // Both request ids use the same endpoint and parameters. Only the id, passed back to
        // onResponse, decides whether the page replaces or extends the list.
        HashMap<String, String> map = new HashMap();
        map.put("token", token);
        map.put("searchText", keyName);
        map.put("yearMonth", yearMonth);
        map.put("departID", departID);
        map.put("page", String.valueOf(mPage));

        netHelper.getRequest(requestId, HttpManager.getDeptBudgetSubjectList, map, null);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    protected String getParameter() {
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


}
