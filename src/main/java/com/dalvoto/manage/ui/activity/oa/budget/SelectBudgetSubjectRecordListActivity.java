/*
 * Lets the user pick one or more budget subjects for a department and month from a paged,
 * searchable server list, and returns them to the caller. initView reads the intent extras, wires
 * the views and starts the first request. getList passes request ID 1 for a refresh and 2 for a
 * load-more, and onResponse, onError and onAfter branch on that ID. A refresh and a load-more each
 * switch the other off while running, and onAfter switches it back on. Taps toggle flags in
 * dataBeans, the select-all row flips every flag, and the confirm button returns the flagged
 * items.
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

public class SelectBudgetSubjectRecordListActivity extends BaseActivity implements
        BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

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
    @BindView(R.id.layoutAll)
    LinearLayout layoutAll;
    @BindView(R.id.item_share_select_iv)
    ImageView item_share_select_iv;
    @BindView(R.id.common_double_bottom_search_tv)
    TextView common_double_bottom_search_tv;

    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout  mSwipeRefreshLayout;

    protected BaseQuickAdapter mAdapter;
    /**
     * Next page to request. A refresh resets it to 1 and each non-empty page received adds one, so
     * after the first page loads it is 2.
     */
    private int mPage = 1;

    /**
     * True means the next tap on the select-all row selects everything; false means the next tap
     * clears everything. getSelecterCount keeps it in step with the actual flags.
     */
    private boolean isAll = true;

    private String token = SPUtils.getString("token", "");
    private String yearMonth;//时间年月
    private String departID;//部门ID
    /**
     * Sent as searchText; an empty string is sent when the search box is blank.
     */
    private String keyName = "";//搜索关键字
    private String text = "";
    private String value = "";
    private String position = "";
    private SelectBudgetDepartMonthRecordListBean.DataDTO dataBean;

    /**
     * Replaced by the parsed first page on each refresh. The select-all, count and confirm steps
     * all read selection flags from this list.
     */
    private List<SelectBudgetDepartMonthRecordListBean.DataDTO> dataBeans = new ArrayList<>();//所有的预算科目数据

    /**
     * Filled only when confirm is pressed, and sent back under the extra key selectData.
     */
    private ArrayList<SelectBudgetDepartMonthRecordListBean.DataDTO> selectDataBeans = new ArrayList<>();//所有选中的预算科目


    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        /* 控件初始化 */
        title_tv.setText("选择预算科目");
        // yearMonth and departID from the launching intent go into every list request.
        yearMonth = getIntent().getExtras().getString("yearMonth");
        departID = getIntent().getExtras().getString("departID");
        position = getIntent().getExtras().getString("position");

        right_bar_ll.setOnClickListener(this);
        bar_right_tv.setVisibility(View.VISIBLE);//确定按钮
        layoutAll.setVisibility(View.VISIBLE);//全选按钮
        bar_right_tv.setText("确定");
        left_bar_ll.setOnClickListener(this);
        layoutAll.setOnClickListener(this);

        common_double_bottom_key_et.setHint("输入预算科目...");
        common_double_bottom_search_tv.setOnClickListener(this);

        mAdapter = new SelectBudgetDepartMonthRecordListAdapter();

        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        //Adapter添加空View
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());

        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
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
                    case R.id.detail_tv:
                        /* 查看 */
                        PositionListBean.DataBean dataBean = (PositionListBean.DataBean) adapter.getData().get(position);
                        Bundle bundle = new Bundle();
                        bundle.putString("positionID", dataBean.getId());
                        startActivity(PositionDetailActivity.class, bundle);
                        break;
                }
            }
        });
        // isRefreshEveryTime returns false here, so the first page is requested as soon as the
        // views are set up.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Toggles the tapped item's flag both on the adapter's item and on the dataBeans entry at the
     * same index. It then redraws the list and recomputes the select-all icon. The index match
     * relies on both lists holding the same items in the same order.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        dataBean = (SelectBudgetDepartMonthRecordListBean.DataDTO) adapter.getData().get(position);
        if (dataBean.isSelect()) {
            dataBeans.get(position).setSelect(false);
            dataBean.setSelect(false);
        } else {
            dataBeans.get(position).setSelect(true);
            dataBean.setSelect(true);
        }
        mAdapter.notifyDataSetChanged();
        getSelecterCount();
    }

    /**
     * Counts flagged items and shows the checked icon only when every item is flagged. With 3 of 3
     * flagged it shows the icon and sets isAll false, so the next tap clears everything. With 2 of
     * 3 it shows the unchecked icon. An empty list also counts as all flagged, because 0 equals 0.
     */
    private void getSelecterCount() {
        int temp = 0;
        for (int i = 0; i < dataBeans.size(); i++) {
            if (dataBeans.get(i).isSelect()) {
                temp++;
            }
        }
        if (temp == dataBeans.size()) {
            item_share_select_iv.setImageResource(R.mipmap.select_checked);
            isAll = false;
        } else {
            item_share_select_iv.setImageResource(R.mipmap.select_pre_icon);
            isAll = true;
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_double_bottom_search_tv://搜索
                // Blank or whitespace-only input clears the filter, and any search restarts from
                // page 1.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.layoutAll:
                if (isAll) {
                    item_share_select_iv.setImageResource(R.mipmap.select_checked);
                    isAll = false;
                    selectedAll();
                } else {
                    item_share_select_iv.setImageResource(R.mipmap.select_pre_icon);
                    isAll = true;
                    emptyAll();
                }
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                selectedTarget();
                break;
        }
    }

    /**
     * Sets every flag in dataBeans; the caller has already updated the icon and isAll.
     */
    private void selectedAll() {
        for (int i = 0; i < dataBeans.size(); i++) {
            dataBeans.get(i).setSelect(true);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void emptyAll() {
        for (int i = 0; i < dataBeans.size(); i++) {
            dataBeans.get(i).setSelect(false);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Appends each non-null flagged item to selectDataBeans. If there is at least one, it returns
     * them under selectData with RESULT_OK and closes. Otherwise it only shows a toast and stays
     * open.
     */
    private void selectedTarget() {
        for (int i = 0; i < dataBeans.size(); i++) {
            if (dataBeans.get(i) != null && dataBeans.get(i).isSelect()) {
                selectDataBeans.add(dataBeans.get(i));
            }
        }
        if (selectDataBeans.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra("selectData", selectDataBeans);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            UIUtils.showToast("请选择预算科目");
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The case value is the request ID that getList passed: 1 is a refresh, 2 is a load-more.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    List<?> list = parseList(response.getData());
                    // The parsed page becomes dataBeans before its size is checked, so the list
                    // then holds only the new items.
                    dataBeans = (List<SelectBudgetDepartMonthRecordListBean.DataDTO>) list;
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        // A null or empty result is replaced by a new empty list, so later loops
                        // over dataBeans still work and the empty view is shown.
                        dataBeans = new ArrayList<>();
                        mAdapter.setNewData(dataBeans);
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 ends the session: every tracked activity is closed and the login
                    // screen is opened.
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
                    List<?> list = parseList(response.getData());
                    // With mPage at 2, a non-empty page 2 is appended and mPage becomes 3. An
                    // empty page marks the list as fully loaded.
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
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        switch (id) {
            // Only a failed load-more needs its loading footer reset here.
            case 2:
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner if it was showing when no network was found.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes the lockout set when each request started. After a refresh, load-more is allowed
        // again; after a load-more, pull-to-refresh is allowed again. This keeps the two from
        // overlapping.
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
        // Resets paging and blocks load-more until onAfter(1), so a page-2 request cannot overlap
        // the new page 1.
        mPage = 1;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }

    /**
     * Parses the JSON body into SelectBudgetDepartMonthRecordListBean and returns its data list,
     * which callers check for null or empty.
     */
    protected List<?> parseList(String o) {
        SelectBudgetDepartMonthRecordListBean list = GsonTools.changeGsonToBean(o, SelectBudgetDepartMonthRecordListBean.class);
        return list.getData();
    }


    @Override
    public void onLoadMoreRequested() {
        // Disables pull-to-refresh until onAfter(2), so a refresh cannot reset mPage in the middle
        // of this load.
        mSwipeRefreshLayout.setEnabled(false);
        getList(2);
    }

    /**
     * type becomes the request ID, which is how the response callbacks tell a refresh from a
     * load-more. The page sent is the current mPage.
     */
    private void getList(int type) {
        HashMap<String, String> parames = new HashMap<>();
        parames.put("token", token);
        parames.put("searchText", keyName);
        parames.put("yearMonth", yearMonth);
        parames.put("departID", departID);
        parames.put("page", String.valueOf(mPage));

        netHelper.getRequest(type, HttpManager.getBudgetDepartMonthRecordList, parames, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_budget_depart_month_record_list;
    }


    /**
     * Returning false makes initView request the first page itself.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    protected String getParameter() {
        return null;
    }

}
