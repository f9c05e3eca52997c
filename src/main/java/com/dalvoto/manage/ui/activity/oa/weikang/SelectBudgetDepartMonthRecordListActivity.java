/*
 * Shows a paged, searchable list of budget items for the month and department given in the intent,
 * lets the user mark one, then posts the marked item on EventBus and closes. initView wires the
 * views and adapter and starts the first load. onRefreshData resets to page 1 and requests with id
 * 1, and the adapter's load-more callback requests with id 2. Both go through getList, which sends
 * the token, search text, yearMonth, departID and current page. onResponse and onAfter branch on
 * that id: id 1 replaces the list, id 2 appends. The selection flag lives on the item objects, and
 * dataBean holds the last item tapped.
 */
package com.dalvoto.manage.ui.activity.oa.weikang;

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
import com.dalvoto.manage.ui.activity.oa.weikang.adapter.SelectBudgetDepartMonthRecordListAdapter;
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

public class SelectBudgetDepartMonthRecordListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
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

    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected BaseQuickAdapter mAdapter;
    /**
     * Page number for the next request. onRefreshData resets it to 1, and onResponse increments it
     * only after a non-empty page, so a first page with items leaves it at 2 for the first
     * load-more.
     */
    private int mPage = 1;

    /**
     * Read once when the activity is created, with an empty default, and sent unchanged with every
     * list request.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Sent as searchText. It is set only when the search button is pressed, so typing alone does
     * not change the query.
     */
    private String keyName = "";
    private String text = "";
    private String value = "";
    /**
     * Comes from the intent and is copied onto the chosen item in selectedTarget before the item
     * is posted.
     */
    private String position = "";
    private String yearMonth;
    private String departID;
    /**
     * selectedTarget posts this item only if its flag is still set, so tapping the same item twice
     * leaves nothing to confirm.
     */
    private SelectBudgetDepartMonthRecordListBean.DataDTO dataBean;
    /**
     * Replaced with the parsed list on each page-1 response; onItemClickListener scans it to clear
     * other selections.
     */
    private List<SelectBudgetDepartMonthRecordListBean.DataDTO> dataBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_budget_depart_month_record_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("选择预算科目");
        // The launching intent must carry extras; yearMonth and departID read here are sent with
        // every list request.
        yearMonth = getIntent().getExtras().getString("yearMonth");
        departID = getIntent().getExtras().getString("departID");
        position = getIntent().getExtras().getString("position");
        right_bar_ll.setOnClickListener(this);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("确定");
        left_bar_ll.setOnClickListener(this);
        common_double_bottom_key_et.setHint("输入预算科目...");
        common_double_bottom_search_tv.setOnClickListener(this);
        mAdapter = new SelectBudgetDepartMonthRecordListAdapter();
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // This activity is the load-more listener; onLoadMoreRequested sends the next page with id
        // 2.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh uses the same onRefreshData path as the search button and the first
        // load.
        mSwipeRefreshLayout.setOnRefreshListener(()->onRefreshData());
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
                    case R.id.detail_tv:
                        PositionListBean.DataBean item = (PositionListBean.DataBean) adapter.getData().get(position);
                        Bundle bundle = new Bundle();
                        bundle.putString("positionID", item.getId());
                        startActivity(PositionDetailActivity.class, bundle);
                        break;
                }
            }
        });

        // isRefreshEveryTime returns false here, so initView loads the first page once.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Single-choice toggle. It clears the flag on each other selected item in dataBeans whose
     * value differs from the tapped one, then flips the tapped item's flag. Example: with A
     * selected, tapping B clears A and selects B; tapping B again clears B, leaving nothing
     * selected. Items are compared by getValue, so an item with the same value as the tapped one
     * keeps its flag.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        dataBean = (SelectBudgetDepartMonthRecordListBean.DataDTO) adapter.getData().get(position);
        for (int i = 0; i < dataBeans.size(); i++) {
            if (dataBeans.get(i).isSelect() && !dataBeans.get(i).getValue().equals(dataBean.getValue())) {
                dataBeans.get(i).setSelect(false);
            }
        }
        if (dataBean.isSelect()){
            dataBean.setSelect(false);
        }else {
            dataBean.setSelect(true);
        }
        // The whole list is redrawn because flags may have changed on more than one row.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_bottom_search_tv:
                // The input is trimmed, and blank input sets keyName to empty, so the reload sends
                // an empty searchText.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // A search always restarts from page 1.
                onRefreshData();
                break;
            case R.id.right_bar_ll:
                selectedTarget();
                break;
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    /**
     * 选中预算科目
     */
    private void selectedTarget() {
        // Covers both cases: nothing tapped yet, or the tapped item was toggled off again.
        if (dataBean == null || !dataBean.isSelect()){
            UIUtils.showToast("请选择预算科目");
            return;
        }
        dataBean.setPosition(position);
        // The item object goes on the default bus as is, for whatever subscribes to this type.
        EventBus.getDefault().post(dataBean);
        finish();
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                // Id 1 is the page-1 request from onRefreshData.
                if (response.getCode() == 200) {
                    response.getData();
                    List<SelectBudgetDepartMonthRecordListBean.DataDTO> dataDTOList = (List<SelectBudgetDepartMonthRecordListBean.DataDTO>) parseList(response.getData());
                    dataBeans = dataDTOList;
                    // A null or empty result empties the adapter so the empty view shows, and
                    // mPage stays at 1.
                    if (dataDTOList != null && dataDTOList.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(dataDTOList);
                    } else {
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(response);
                    // Every non-200 code goes to isNotTwohundred. Code 103 also closes all
                    // activities through ActivityCollector and opens the login screen.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    List<?> temp = (List<?>) parseList(response.getData());
                    // A non-empty page is appended, the footer finishes and mPage goes up. A null
                    // or empty page calls loadMoreEnd, which stops further load-more requests.
                    if (temp != null && temp.size() > 0) {
                        mAdapter.addData(temp);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Any non-200 code marks the load-more as failed before the 103 check.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(SelectBudgetDepartMonthRecordListActivity.this, LoginActivity.class));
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
        // Only load-more errors are reported to the adapter here; other ids are left to the
        // superclass.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner that onRefreshData may have started, since no response will come to
        // stop it.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Each case turns back on what its request turned off: a refresh turns load-more back on,
        // and a load-more turns pull-to-refresh back on, so the two kinds of request do not
        // overlap.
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

    protected String getParameter() {
        return null;
    }

    @Override
    public void onRefreshData() {
        // The page resets and load-more is disabled before the request, so a scroll can't trigger
        // a page-2 load while page 1 is loading.
        mPage = 1;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }

    /**
     * Parses the raw JSON into the bean and returns its data list; both the page-1 and load-more
     * branches use it.
     */
    protected List<?> parseList(String string) {
        SelectBudgetDepartMonthRecordListBean dataBean = GsonTools.changeGsonToBean(string, SelectBudgetDepartMonthRecordListBean.class);
        return dataBean.getData();
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is off while a page is appended; onAfter with id 2 turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        getList(2);
    }

    /**
     * i is the request id that onResponse and onAfter use to tell a replace (1) from an append
     * (2). The params take keyName and mPage as they are now. For example, after a non-empty first
     * page mPage is 2, so load-more sends page "2".
     */
    private void getList(int i) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("searchText", keyName);
        params.put("yearMonth", yearMonth);
        params.put("departID", departID);
        params.put("page", String.valueOf(mPage));
        netHelper.getRequest(i, HttpManager.getBudgetDepartMonthRecordList, params, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
