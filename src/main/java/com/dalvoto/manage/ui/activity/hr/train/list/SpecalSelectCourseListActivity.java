/*
 * Shows a paged, searchable list of training schemes and returns the ones the user picks to the
 * calling screen. initView wires up the views and the adapter, then loads page 1. Refresh and
 * load-more both go through getList, with request id 1 or 2. onResponse, onError and onAfter use
 * that id to either replace or append rows and to reset the refresh and load-more controls.
 * Selection is a flag on each SpecialTrainListBean in dataBeans, and the confirm button copies the
 * flagged rows into the result Intent.
 */
package com.dalvoto.manage.ui.activity.hr.train.list;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.train.adapter.SelecSpfaListAdapter;
import com.dalvoto.manage.ui.activity.hr.train.bean.SpecialTrainList;
import com.dalvoto.manage.ui.activity.hr.train.bean.SpecialTrainListBean;
import com.dalvoto.manage.ui.activity.hr.train.details.SpecialTrainFaDetail;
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

public class SpecalSelectCourseListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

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
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Next page to request. A refresh resets it to 1, a non-empty first page sets it to 2, and
     * each non-empty extra page raises it by one.
     */
    private int mPage = 1;
    private SpecialTrainListBean dataBean;

    /**
     * True means the next tap on layoutAll selects every row; false means the next tap clears
     * them.
     */
    private boolean isAll = true;

    /**
     * Read once when the activity object is created, then sent with every list request.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Trimmed search text sent as searchText. It is an empty string when the search box was blank.
     */
    private String keyName = "";
    private String text = "";
    private String value = "";
    private String position = "";


    /**
     * Rows from the latest first-page response; selection loops and the confirm step read the
     * selection flags from here.
     */
    private List<SpecialTrainListBean> dataBeans = new ArrayList<>();
    /**
     * Filled by selectedTarget with the flagged rows and sent back under the extra "selectData".
     */
    private ArrayList<SpecialTrainListBean> selectDataBeans = new ArrayList<>();
    private String departID;
    protected View emptyView;


    protected BaseQuickAdapter mAdapter;
    private String yearMonth;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_budget_depart_month_record_list;
    }

    @Override
    protected void initView() {
        // Must come before any of the bound fields below is used.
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


        mAdapter = new SelecSpfaListAdapter();
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Ties scrolling in mRecyclerView to onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // The refresh layout is passed only as the parent for layout params; attachToRoot is
        // false, so the adapter owns the view.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        //设置下拉刷新的进度颜色
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        //设置下拉刷新事件
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        //设置列表展示方式
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mAdapter);
        // Plain taps on a row go to onItemClickListener and change the selection. Taps on a row's
        // detail_tv open SpecialTrainFaDetail with that row's id and leave the selection
        // unchanged.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                SpecalSelectCourseListActivity.this.onItemClickListener(adapter, view, position);


            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.detail_tv:
                        SpecialTrainListBean dataBean = (SpecialTrainListBean) adapter.getData().get(position);
                        Intent intent = new Intent(SpecalSelectCourseListActivity.this, SpecialTrainFaDetail.class);
                        intent.putExtra("id", dataBean.getId());
                        SpecalSelectCourseListActivity.this.startActivity(intent);

                        break;
                    default:
                        break;
                }

            }


        });
        // isRefreshEveryTime returns false here, so the first page is requested as soon as setup
        // ends.
        if (!isRefreshEveryTime()) {
            onRefreshData();

        }
    }


    /**
     * Toggles the tapped row and clears every other selected row whose value differs. Example: A
     * is selected and B is not; tapping B clears A and selects B, and tapping B again clears B.
     * The same position is used to index both the adapter data and dataBeans.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        dataBean = (SpecialTrainListBean) adapter.getData().get(position);
        for (int i = 0; i < dataBeans.size(); i++) {
            if (dataBeans.get(i).isSelect() && !dataBeans.get(i).getValue().equals(dataBean.getValue())) {
                dataBeans.get(i).setSelect(false);
            }
        }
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                selectedTarget();
                break;
            case R.id.common_double_bottom_search_tv:
                // Search keeps the trimmed text, or an empty string for a blank box, then reloads
                // from page 1.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.layoutAll:
                // The row is hidden in initView. When it is tapped, its icon and isAll are flipped
                // before every row is selected or cleared.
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
            default:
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
     * Only non-null rows whose flag is set are added to selectDataBeans.
     */
    private void selectedTarget() {
        for (int i = 0; i < dataBeans.size(); i++) {
            if (dataBeans.get(i) != null && dataBeans.get(i).isSelect()) {
                selectDataBeans.add(dataBeans.get(i));
            }
        }
        // With nothing selected the screen stays open and only shows a message.
        if (selectDataBeans.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra("selectData", selectDataBeans);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            UIUtils.showToast("请选择培训方案");
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Id 1 is a page-1 response from refresh or search; id 2 is a load-more response.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // The raw data string is parsed into SpecialTrainList and its list is taken,
                    // which becomes the new dataBeans.
                    List<?> dataBeans = parseList(response.getData());
                    this.dataBeans = (List<SpecialTrainListBean>) dataBeans;
                    if (dataBeans != null && dataBeans.size() > 0) {
                        // Page 1 has just been shown, so the next load-more asks for page 2.
                        mPage = 2;
                        mAdapter.setNewData(dataBeans);
                    } else {
                        // A null or empty result is swapped for a fresh empty list, so later loops
                        // see no rows and the adapter shows its empty view.
                        this.dataBeans = new ArrayList<>();
                        mAdapter.setNewData(this.dataBeans);
                    }
                } else {
                    isNotTwohundred(response);
                    // On code 103 the screen shows the response message, calls
                    // ActivityCollector.onDestroyAll, opens LoginActivity and finishes.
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
                    List<?> dataBean = parseList(response.getData());
                    // A non-empty page is appended and mPage advances. Example: mPage 2 is
                    // requested and returns rows, then mPage becomes 3.
                    if (dataBean != null && dataBean.size() > 0) {
                        mAdapter.addData(dataBean);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page ends loading more and leaves mPage unchanged.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // The footer is marked as failed before the code-103 check, so it is set even
                    // when the screen then moves to login.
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
        // Only load-more failures touch the footer. Page-1 failures are left to the base class and
        // to onAfter.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner started by onRefreshData when no request can be sent.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Id 1 stops the spinner and re-enables load-more, which onRefreshData turned off. Id 2
        // re-enables pull-to-refresh, which onLoadMoreRequested turned off.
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


    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    public void onRefreshData() {
        // Load-more is disabled while page 1 loads, so a page-2 request cannot start alongside it.
        mPage = 1;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }


    protected List<?> parseList(String data) {
        // Both page responses go through this, so page 1 and later pages share one JSON shape.
        return GsonTools.changeGsonToBean(data, SpecialTrainList.class).getData();
    }

    protected String getParameter() {
        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh stays disabled until onAfter sees id 2, so a refresh cannot start
        // mid-page.
        mSwipeRefreshLayout.setEnabled(false);
        getList(2);
    }

    /**
     * The id passed to getRequest comes back in onResponse, onError and onAfter, where it selects
     * replace or append handling. The page number is whatever mPage holds at call time.
     */
    private void getList(int id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("searchText", keyName);
        params.put("page", String.valueOf(mPage));
        netHelper.getRequest(id, HttpManager.getSpecialTrainSchemeList, params, null);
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
