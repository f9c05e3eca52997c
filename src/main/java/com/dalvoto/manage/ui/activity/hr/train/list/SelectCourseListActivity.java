/*
 * Shows a searchable, paged list of training schemes from the server and lets the user pick one to
 * return to the calling screen. initView wires the views, adapter and listeners and, unless
 * isRefreshEveryTime says otherwise, starts the first load. Requests go through getList with id 1
 * for a refresh and id 2 for the next page. onResponse, onError and onAfter switch on those ids to
 * replace or extend the list, report failures and restore the refresh and load-more controls.
 * Selection state lives on the TrainSchemeBean items in dataBeans: item clicks toggle it, and the
 * confirm button reads it when it builds the result.
 */
package com.dalvoto.manage.ui.activity.hr.train.list;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.train.adapter.SelectCoursetListAdapter;
import com.dalvoto.manage.ui.activity.hr.train.bean.TrainSchemeBean;
import com.dalvoto.manage.ui.activity.hr.train.bean.TrainSchemeList;
import com.dalvoto.manage.ui.activity.hr.train.details.SingleFaTrainDetail;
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
 * 选择培训方案
 */
public class SelectCourseListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    TextView bar_right_tv;
    TextView title_tv;

    EditText common_double_bottom_key_et;
    LinearLayout layoutAll;
    ImageView item_share_select_iv;
    TextView common_double_bottom_search_tv;

    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;

    protected BaseQuickAdapter mAdapter;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;

    /**
     * Next page to request. A refresh sends 1 and moves this to 2 when rows come back; each
     * non-empty extra page adds one more.
     */
    private int mPage = 1;
    /**
     * True while the select-all control shows unchecked. Each tap flips it and either checks or
     * clears every loaded row.
     */
    private boolean isAll = true;
    /**
     * Read once when the activity instance is created, so a token stored later is not seen by this
     * screen.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Sent as searchText; an empty string means no filter.
     */
    private String keyName = "";
    private String text = "";
    private String value = "";
    private String position = "";
    private String yearMonth;
    private String departID;

    /**
     * Rows from the latest successful refresh, whose select flags drive both the checkmarks and
     * the returned result. It is replaced on every successful refresh.
     */
    private List<TrainSchemeBean> dataBeans = new ArrayList<>();
    /**
     * Chosen rows sent back to the caller as the selectData extra.
     */
    private ArrayList<TrainSchemeBean> selectDataBeans = new ArrayList<>();
    private TrainSchemeBean dataBean;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("选择培训方案");
        right_bar_ll.setOnClickListener(this);
        bar_right_tv.setVisibility(View.VISIBLE);
        layoutAll.setVisibility(View.GONE);
        bar_right_tv.setText("确定");
        left_bar_ll.setOnClickListener(this);


        layoutAll.setOnClickListener(this);
        common_double_bottom_key_et.setHint("输入课程名称...");
        common_double_bottom_search_tv.setOnClickListener(this);

        mAdapter = new SelectCoursetListAdapter();

        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // The empty view is inflated against the refresh layout for its layout parameters but not
        // attached, because the adapter shows it itself when there are no rows.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Sets how close to the end of the list the adapter starts its next load-more request.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        // A one-column grid, which lays the rows out like a plain vertical list.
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
                // The detail button opens the scheme detail screen with that row's bean instead of
                // changing the selection.
                if (view.getId() == R.id.detail_tv) {          //点击查看详情
                    TrainSchemeBean dataBean = (TrainSchemeBean) adapter.getData().get(position);
                    Intent intent = new Intent(SelectCourseListActivity.this, SingleFaTrainDetail.class);
                    intent.putExtra("detailBean", dataBean);
                    startActivity(intent);

                }

            }
        });
        // With the default false, this loads the first page as soon as the views are ready.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }

    }

    /**
     * Keeps the choice to one row: any other selected row with a different value is cleared, then
     * the tapped row toggles. For example, with row 0 selected, tapping row 2 clears row 0 and
     * selects row 2; tapping row 2 again leaves nothing selected. Rows are looked up in dataBeans
     * by adapter position, so the two lists must line up.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        dataBean = (TrainSchemeBean) adapter.getData().get(position);

        for (int i = 0; i < dataBeans.size(); i++) {
            if (dataBeans.get(i).isSelect()) {
                if (!dataBeans.get(i).getValue().equals(dataBean.getValue())) {
                    dataBeans.get(i).setSelect(false);
                }
            }

        }
        // Both the dataBeans entry and the adapter's bean are set, so the flag agrees whichever
        // list holds the object the adapter draws.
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

    private void getSelecterCount() {

        for (int i = 0; i < dataBeans.size(); i++) {
            dataBeans.get(i).isSelect();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_budget_depart_month_record_list;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_bottom_search_tv:
                // Input that is only whitespace counts as empty, so the search sends an empty
                // searchText. Either way, the list reloads from page 1.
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


        }

    }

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
     * Gathers every selected non-null row from dataBeans. With at least one, it returns them as
     * RESULT_OK with the selectData extra and closes; otherwise it shows a prompt and stays open.
     */
    private void selectedTarget() {
        for (int i = 0; i < dataBeans.size(); i++) {
            if (dataBeans.get(i) != null) {
                if (dataBeans.get(i).isSelect()) {
                    selectDataBeans.add(dataBeans.get(i));
                }
            }
        }
        if (selectDataBeans.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra("selectData", selectDataBeans);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            UIUtils.showToast("请选择培训方案");
        }


    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:     //刷新
                if (response.getCode() == 200) {
                    String data = response.getData();
                    List<?> list = parseList(response.getData());
                    // A null parse result becomes an empty list, so later loops over dataBeans
                    // still run.
                    dataBeans = list != null ? (List<TrainSchemeBean>) list : new ArrayList<TrainSchemeBean>();


                    if (list != null && list.size() > 0) {
                        // Page 1 is now loaded, so the next load-more request asks for page 2. For
                        // example, refresh gives 2, and a non-empty page 2 then gives 3.
                        mPage = 2;
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }


                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();

                    }
                }

                break;
            case 2:     //加载
                if (response.getCode() == 200) {

                    List<?> list = parseList(response.getData());

                    // An empty page marks the end, so the adapter stops asking for more.
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }

                } else {
                    isNotTwohundred(response);
                    // Marks the load-more attempt as failed, so the footer leaves its loading
                    // state.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(SelectCourseListActivity.this, LoginActivity.class));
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
            case 1:     //刷新
                break;
            case 2:     //加载
                mAdapter.loadMoreFail();
                break;
        }

    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:     //刷新
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:     //加载
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        mPage = 1;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);

    }

    /**
     * Reads the data string as a TrainSchemeList and returns its rows.
     */
    protected List<?> parseList(String data) {
        TrainSchemeList schemeList = GsonTools.changeGsonToBean(data, TrainSchemeList.class);

        return schemeList.getData();
    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        getList(2);
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * Sends the token, search text and current page. The request id decides which branch of
     * onResponse, onError and onAfter handles the reply.
     */
    private void getList(int requestId) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("token", token);
        map.put("searchText", keyName);
        map.put("page", String.valueOf(mPage));
        netHelper.getRequest(requestId, HttpManager.getTrainPlanList, map, null);
    }

    protected String getParameter() {
        return null;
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
