/*
 * Lets the user search a paged list of incentive projects, pick one and send it back to the
 * calling screen. initView wires the views and loads page 1. getList sends each request with a
 * numeric id, 1 for a fresh load and 2 for the next page. onResponse, onError and onAfter branch
 * on that id to replace or append rows and to unlock refresh and load-more. Taps toggle a single
 * selection on the loaded items, and the confirm button packs the selected items into the result
 * intent.
 */
package com.dalvoto.manage.ui.activity.oa.zr.bonus;

import android.content.Intent;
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
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.train.bean.TrainKcBean;
import com.dalvoto.manage.ui.activity.hr.train.details.TrainKCDetail;
import com.dalvoto.manage.ui.activity.oa.zr.bonus.bean.IncentiveProgramBean;
import com.dalvoto.manage.ui.activity.oa.zr.bonus.bean.IncentiveProgramList;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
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
 * Acts as its own load-more listener for the next page and as the click listener for both title
 * bar buttons and the search button.
 */
public class SelectJLXMListActivity extends BaseActivity implements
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
    @BindView(R.id.common_double_bottom_search_tv)
    TextView common_double_bottom_search_tv;
    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Page number to request next. onRefreshData resets it to 1, and it advances only after a page
     * arrives with at least one item, so retrying a failed page asks for the same number.
     */
    private int mPage = 1;//第几页
    /**
     * Read once when the activity instance is created and reused for every request it sends.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Sent as searchText; it stays empty until the user searches with non-blank text.
     */
    private String keyName = "";
    protected View emptyView;
    protected TextView tvEmpty;
    protected BaseQuickAdapter mAdapter;
    protected ImageView ivEmpty;
    private String departID;
    private String yearMonth;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_budget_depart_month_record_list;
    }

    protected String getParameter() {
        return null;
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    private String text = "";
    private String value = "";
    private IncentiveProgramBean dataBean;
    /**
     * Holds the items of the latest first-page load; both selection toggling and the confirm step
     * walk this list.
     */
    private List<IncentiveProgramBean> dataBeans = new ArrayList<>();
    /**
     * Filled by selectedTarget and sent back as the "selectData" extra.
     */
    private ArrayList<IncentiveProgramBean> selectDataBeans = new ArrayList<>();
    /**
     * Stays -1 unless the caller passed a position; it is echoed back in the result only when the
     * caller sent one.
     */
    private int position = -1;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("选择激励项目");
        right_bar_ll.setOnClickListener(this);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("确定");
        left_bar_ll.setOnClickListener(this);
        common_double_bottom_key_et.setHint("输入项目名称...");
        common_double_bottom_search_tv.setOnClickListener(this);
        if (getIntent().hasExtra("position")) {
            position = getIntent().getIntExtra("position", 0);
        }
        mAdapter = new SelectListAdapter();
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Next-page loading is driven by this activity's onLoadMoreRequested, tied to the recycler
        // view.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated against the swipe layout without attaching it; the adapter shows it whenever
        // its data list is empty, such as after a search with no matches.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        // A one-span grid lays the rows out as a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(SelectJLXMListActivity.this, 1));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row taps go to onItemClickListener, which toggles the selection.
                onItemClickListener(adapter, view, position);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                int id1 = view.getId();
                if (id1 == R.id.detail_tv) {
                    TrainKcBean bean = (TrainKcBean) adapter.getData().get(position);
                    Intent intent = new Intent(SelectJLXMListActivity.this, TrainKCDetail.class);
                    intent.putExtra("detailBean", bean);
                    startActivity(intent);
                }
            }
        });
        // isRefreshEveryTime returns false here, so the first page always loads during view setup.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Works as a single choice. Every other selected item in dataBeans whose value differs from
     * the tapped item's is cleared, then the tapped item is toggled. Example: with A selected,
     * tapping B clears A and selects B; tapping B again clears it and leaves nothing selected. The
     * whole list is redrawn because a cleared row can sit anywhere in it.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        dataBean = (IncentiveProgramBean) adapter.getData().get(position);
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                selectedTarget();
                break;
            // Blank or whitespace-only input resets keyName to empty. Either way the list restarts
            // from page 1 with the new searchText.
            case R.id.common_double_bottom_search_tv:
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;

        }
    }


    /**
     * Appends every selected item in dataBeans to selectDataBeans, returns them with RESULT_OK and
     * closes the screen. When nothing is selected, the screen stays open and shows a toast asking
     * for a project.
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
            if (getIntent().hasExtra("position")) {
                intent.putExtra("position", position);
            }
            setResult(RESULT_OK, intent);
            finish();
        } else {
            UIUtils.showToast("请选择激励项目");
        }
    }

    /**
     * Id 1 answers a fresh load and replaces the list; id 2 answers a load-more and appends to it.
     * Code 200 means success. Code 103 shows a message, closes every activity through
     * ActivityCollector and opens the login screen.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    List<?> list = parseList(response.getData());
                    // If parsing yields null or no items, the else branch swaps in a new empty
                    // list. The selection loops then never walk a null dataBeans, and the empty
                    // view appears.
                    dataBeans = (List<IncentiveProgramBean>) list;
                    if (list != null && list.size() > 0) {
                        // After a non-empty first page mPage becomes 2, so the first load-more
                        // asks for page 2.
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        dataBeans = new ArrayList<>();
                        mAdapter.setNewData(dataBeans);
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
            case 2:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    // An empty page ends paging through loadMoreEnd and leaves mPage unchanged. A
                    // non-200 reply marks the load-more footer as failed.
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
        // Only a load-more request has a footer that must be marked as failed.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing()) mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Runs after each request with its id and undoes the lock set before that request. A fresh
     * load stops the spinner and re-enables load-more; a load-more re-enables pull-to-refresh.
     */
    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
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
        // Load-more stays off until onAfter runs for id 1, so a next-page request cannot start
        // while page 1 is being replaced.
        mPage = 1;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }

    /**
     * Parses the JSON payload into IncentiveProgramList and returns its data list.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, IncentiveProgramList.class).getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh stays disabled until onAfter runs for id 2, so a refresh cannot reset
        // mPage while a next page is in flight.
        mSwipeRefreshLayout.setEnabled(false);
        getList(2);
    }

    /**
     * The argument is the request id that comes back to onResponse, onError and onAfter. The page
     * sent is the current mPage, so callers set or keep mPage before calling.
     */
    private void getList(int i) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("searchText", keyName);
        map.put("page", String.valueOf(mPage));
        netHelper.getRequest(i, HttpManager.getIncentiveProgramList, map, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reuses the budget record item layout and relabels its rows. It shows a fifth row, so the
     * five rows hold project name, department, expected total bonus, total paid and total
     * remaining.
     */
    public class SelectListAdapter extends BaseQuickAdapter<IncentiveProgramBean, AutoBaseViewHolder> {

        public SelectListAdapter() {
            super(R.layout.item_budget_depart_month_record_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, IncentiveProgramBean item) {
            TextViewDetailItemGroup yearMonthLayout = helper.getView(R.id.yearMonth_layout);
            TextViewDetailItemGroup departBudgetTypeNameLayout = helper.getView(R.id.departBudgetTypeName_layout);
            TextViewDetailItemGroup remainderPriceLayout = helper.getView(R.id.remainderPrice_layout);
            TextViewDetailItemGroup yearRemainderPriceLayout = helper.getView(R.id.yearRemainderPrice_layout);
            TextViewDetailItemGroup nameOneLayout = helper.getView(R.id.name_one_layout);
            nameOneLayout.setVisibility(View.VISIBLE);
            yearMonthLayout.setLeftText("项目名称：");
            yearMonthLayout.setRightText(item.getText());
            departBudgetTypeNameLayout.setLeftText("部门：");
            departBudgetTypeNameLayout.setRightText(item.getDepartName());
            remainderPriceLayout.setLeftText("预计奖金总金额：");
            remainderPriceLayout.setRightText(item.getTotalAwardPrice());
            yearRemainderPriceLayout.setLeftText("累计发放金额：");
            yearRemainderPriceLayout.setRightText(item.getTotalSendPrice());
            nameOneLayout.setLeftText("累计剩余金额：");
            nameOneLayout.setRightText(item.getTotalRemainderPrice());
            // Both the subordinate arrow and the detail text are hidden, so the rows offer no
            // detail link.
            helper.setGone(R.id.subordinate_image, false)
                    .setGone(R.id.detail_tv, false);
            // The icon is set in both branches so a recycled row does not keep a stale check mark.
            if (item.isSelect()) {
                helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_checked);
            } else {
                helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_pre_icon);
            }
        }
    }
}
