/*
 * Shows a searchable, paged list of HR position lookup items and returns the one the user ticks to
 * the screen that started it. The intent extra itemType, 1 to 5, selects the title, search hint,
 * row labels, request endpoint, parent-id parameter and response parser, while typeId supplies
 * that parent id. Paging state lives in mPage: a refresh (task id 1) resets it to 1 and replaces
 * the list, a load-more (task id 2) appends, and each success that returns rows advances it. Row
 * taps toggle a single selection on the shared item objects, and the confirm button collects the
 * selected items into the result intent together with the echoed position and itemType.
 */
package com.dalvoto.manage.ui.activity.hr.rzzg.list;

import android.app.Activity;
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
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.bean.PoliticalTypeListBean;
import com.dalvoto.manage.ui.activity.hr.rzzg.adapter.SelectItemListAdapter;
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

public class SelectItemListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    TextView bar_right_tv;
    TextView title_tv;
    EditText common_double_bottom_key_et;
    TextView common_double_bottom_search_tv;
    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;


    /**
     * Next page to request; starts at 1 and grows by one after each non-empty page. For example, a
     * refresh sends page=1 and leaves 2, then a load-more sends page=2 and leaves 3.
     */
    private int mPage = 1;

    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected SelectItemListAdapter mAdapter;

    /**
     * The token is read once when the activity is created, so a token changed later is not picked
     * up by this screen.
     */
    private String token = SPUtils.getString("token", "");

    private String keyName = "";
    private String text = "";
    private String value = "";
    //单选
    private PoliticalTypeListBean.ListData dataBean;
    /**
     * Items from the last refresh; both the row toggle and the confirm button scan this list.
     */
    private List<PoliticalTypeListBean.ListData> dataBeans = new ArrayList<>();
    //多选
    private ArrayList<PoliticalTypeListBean.ListData> selectDataBeans = new ArrayList<>();

    private String departID;
    private String yearMonth;
    /**
     * Caller's position extra; -1 when absent. It is echoed back only if the caller sent it.
     */
    private int position = -1;
    /**
     * Parent id sent with item types 2 to 5 under a type-specific key; empty when the caller gives
     * none.
     */
    private String typeId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_budget_depart_month_record_list;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void initView() {
        // Binding must come before any use of the view fields below, which stay null until then.
        ButterKnife.bind(this);
        right_bar_ll.setOnClickListener(this);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("确定");
        left_bar_ll.setOnClickListener(this);

        common_double_bottom_search_tv.setOnClickListener(this);

        if (getIntent().hasExtra("position")) {
            position = getIntent().getIntExtra("position", 0);
        }
        if (getIntent().hasExtra("typeId")) {
            typeId = getIntent().getStringExtra("typeId");
        }

        mAdapter = new SelectItemListAdapter();
        // Each branch checks hasExtra first; with no itemType or a value outside 1 to 5, the
        // adapter keeps type 0 and the title and hint are left unset.
        if (getIntent().hasExtra("itemType") && getIntent().getStringExtra("itemType").equals("1")) {
            title_tv.setText("选择序列");
            mAdapter.setItemType(1);
            common_double_bottom_key_et.setHint("输入序列名称...");
        } else if (getIntent().hasExtra("itemType") && getIntent().getStringExtra("itemType").equals("2")) {
            title_tv.setText("选择职类");
            mAdapter.setItemType(2);
            common_double_bottom_key_et.setHint("输入职类名称...");
        } else if (getIntent().hasExtra("itemType") && getIntent().getStringExtra("itemType").equals("3")) {
            title_tv.setText("选择职级");
            mAdapter.setItemType(3);
            common_double_bottom_key_et.setHint("输入职级名称...");
        } else if (getIntent().hasExtra("itemType") && getIntent().getStringExtra("itemType").equals("4")) {
            title_tv.setText("选择职等");
            mAdapter.setItemType(4);
            common_double_bottom_key_et.setHint("输入职等名称...");
        }else if (getIntent().hasExtra("itemType") && getIntent().getStringExtra("itemType").equals("5")) {
            title_tv.setText("选择系数类别");
            mAdapter.setItemType(5);
            common_double_bottom_key_et.setHint("输入等级...");
        }

        // Looks up the same refresh layout again by id through the base class's view helper.
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();

        // Load-more is tied to this RecyclerView; scrolling near the end calls
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more fires when the list is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull-to-refresh starts the same reload as the search button, restarting from page 1
        // with the current keyword.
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
            }
        });

        // Since isRefreshEveryTime returns false here, the first page is requested as soon as the
        // views are set up.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Single-select toggle: every other selected item with a different value is cleared, then the
     * tapped item flips. For example, with A selected, tapping B leaves only B selected, and
     * tapping B again leaves nothing selected; the whole list is redrawn because up to two rows
     * change.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        dataBean = (PoliticalTypeListBean.ListData) adapter.getData().get(position);
        for (int i = 0; i < dataBeans.size(); i++) {
            if (dataBeans.get(i).isSelect() && !dataBeans.get(i).getValue().equals(dataBean.getValue())) {
                dataBeans.get(i).setSelect(false);
            }
        }
        if (dataBean.isSelect()) {
            dataBean.setSelect(false);
        } else {
            dataBean.setSelect(true);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                selectedTarget();
                break;
            case R.id.common_double_bottom_search_tv:
                // Blank or whitespace-only input clears the keyword, so the search then lists
                // everything again.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            default:
                break;
        }
    }

    /**
     * Collects every selected item from the current list, which holds at most one after a row tap.
     * With none selected it only shows a toast and the screen stays open.
     */
    private void selectedTarget() {
        for (int i = 0; i < dataBeans.size(); i++) {
            if (dataBeans.get(i) != null && dataBeans.get(i).isSelect()) {
                selectDataBeans.add(dataBeans.get(i));
            }
        }
        if (selectDataBeans.size() > 0) {
            Intent it = new Intent();
            // itemType is passed back so a caller that opens this picker for several fields can
            // tell which one answered.
            it.putExtra("selectData", selectDataBeans);
            if (getIntent().hasExtra("position")) {
                it.putExtra("position", position);
            }
            if (getIntent().hasExtra("itemType")) {
                it.putExtra("itemType", getIntent().getStringExtra("itemType"));
            }
            setResult(Activity.RESULT_OK, it);
            finish();
        } else {
            UIUtils.showToast("请选择一条数据");
        }
    }

    /**
     * Controls whether initView starts the first load itself; false means it does.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    protected void onResponse(BaseResponse bean, int id) {
        switch (id) {
            case 1:
                if (bean.getCode() == 200) {
                    bean.getData();
//                    返回数组
                    List<PoliticalTypeListBean.ListData> listR;
                    // The coefficient list (type 5) sits under a different response field than the
                    // other four, so each is parsed separately.
                    if (getIntent().hasExtra("itemType") && getIntent().getStringExtra("itemType").equals("5")) {
                        listR = parseListDate(bean.getData());
                    } else {
                        listR = parseList(bean.getData());
                    }
                    // A null parse result becomes an empty list, so the later loops over dataBeans
                    // never see null.
                    dataBeans = listR != null ? listR : new ArrayList<PoliticalTypeListBean.ListData>();
                    if (listR != null && listR.size() > 0) {
                        mPage++;
                        // mPage advances only when rows arrive, so an empty refresh leaves it at 1
                        // and shows the empty view.
                        mAdapter.setNewData(listR);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(bean);
                    // Code 103 means the session has ended: all open activities are closed and the
                    // user is sent to the login screen.
                    if (bean.getCode() == 103) {
                        UIUtils.showToast(bean.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 2:
                if (bean.getCode() == 200) {
//                    返回数组
                    List<PoliticalTypeListBean.ListData> listR;
                    if (getIntent().hasExtra("itemType") && getIntent().getStringExtra("itemType").equals("5")) {
                        listR = parseListDate(bean.getData());
                    } else {
                        listR = parseList(bean.getData());
                    }
                    if (listR != null && listR.size() > 0) {
                        mAdapter.addData(listR);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page marks the end of the list, so no further load-more
                        // requests are made.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(bean);
                    // A failed page leaves mPage unchanged, so retrying asks for the same page
                    // again.
                    mAdapter.loadMoreFail();
                    if (bean.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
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
        switch (id) {
            // Only load-more failures need a reset here; the refresh spinner is stopped in
            // onAfter.
            case 2:
                mAdapter.loadMoreFail();
                break;
            default:
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinning refresh when there is no network, since the request that would end it
        // is not made.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            // Load-more was disabled when the refresh began, so the two never overlap; it is
            // turned back on once the refresh finishes, whether it succeeded or not.
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Pull-to-refresh was disabled when the load-more began, so a refresh cannot reset
                // mPage while a page is being fetched; it is turned back on here.
                mSwipeRefreshLayout.setEnabled(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // Resetting to page 1 makes the task 1 response replace the list rather than add to it.
        mPage = 1;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }

    /**
     * 解析数据
     */
    protected List<PoliticalTypeListBean.ListData> parseList(String data) {
        // Rows for types 1 to 4 are read from the list field of the parsed bean.
        PoliticalTypeListBean mb = GsonTools.changeGsonToBean(data, PoliticalTypeListBean.class);
        return mb.getList();
    }

    /**
     * 解析数据
     */
    protected List<PoliticalTypeListBean.ListData> parseListDate(String data) {
        // Coefficient rows (type 5) are read from the data field of the parsed bean.
        PoliticalTypeListBean mb = GsonTools.changeGsonToBean(data, PoliticalTypeListBean.class);
        return mb.getData();
    }


    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        getList(2);
    }

    private void getList(int taskId) {
        // Every request carries the token, keyword, a fixed type of "0" and the current page; the
        // itemType branch then adds the parent id and picks the endpoint.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("searchText", keyName);
        map.put("type", "0");
        map.put("page", String.valueOf(mPage));
        if (getIntent().hasExtra("itemType") && getIntent().getStringExtra("itemType").equals("1")) {
            // The sequence list (type 1) is top level and takes no parent id.
            netHelper.getRequest(taskId, HttpManager.getSelectPositionTypeData, map, null);
        } else if (getIntent().hasExtra("itemType") && getIntent().getStringExtra("itemType").equals("2")) {
            // Job categories are filtered by the chosen sequence's id.
            map.put("posSequenceID", typeId);
            netHelper.getRequest(taskId, HttpManager.getPositionTypeList, map, null);
        } else if (getIntent().hasExtra("itemType") && getIntent().getStringExtra("itemType").equals("3")) {
            map.put("posTypeID", typeId);
            // Job ranks are filtered by the chosen category's id, passed as typeId.
            netHelper.getRequest(taskId, HttpManager.getPositionRankList, map, null);
        } else if (getIntent().hasExtra("itemType") && getIntent().getStringExtra("itemType").equals("4")) {
            map.put("posRankID", typeId);
            // Job grades are filtered by the chosen rank's id, passed as typeId.
            netHelper.getRequest(taskId, HttpManager.getPositionGradeList, map, null);
        } else if (getIntent().hasExtra("itemType") && getIntent().getStringExtra("itemType").equals("5")) {
            map.put("factorTypeID", typeId);
            // Coefficient levels are filtered by the factor type id. When itemType is absent or
            // outside 1 to 5, no request is sent at all.
            netHelper.getRequest(taskId, HttpManager.getPointsManageFactorRuleList, map, null);
        }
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
