/*
 * Shows a paged, searchable list of customers fetched from the server, lets the user pick entries,
 * and returns the picked ones to the caller as an Intent result under "selectData". initView wires
 * the views, adapter, pull-to-refresh and clicks, then loads page 1. onRefreshData and
 * onLoadMoreRequested both go through getList, tagging the request with id 1 for a fresh first
 * page or 2 for the next page, and onResponse, onError and onAfter branch on that id. mPage is
 * shared state: it is reset to 1 on refresh and raised after each non-empty page. Selection lives
 * in the isSelect flag of each item in dataBeans.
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

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.weikang.CustomListBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.PositionDetailActivity;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.bean.PositionListBean;
import com.dalvoto.manage.ui.activity.oa.budget.adapter.SelectCustomeListAdapter;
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

public class SelectCustomsListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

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

    protected BaseQuickAdapter mAdapter;

    /**
     * Page number sent with the next request; it starts at 1 and is advanced only after a page
     * that returned items.
     */
    private int mPage = 1;
    /**
     * True means the next tap on the select-all row selects everything; false means the next tap
     * clears everything.
     */
    private boolean isAll = true;
    private String yearMonth;

    /**
     * Read once when the activity object is created, so every request from this screen sends the
     * same value.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Sent as searchText; it stays an empty string while the search box is blank.
     */
    private String keyName = "";
    private String text = "";
    private String value = "";
    private String departID;
    private String position = "";

    /**
     * Items whose isSelect flags hold the selection; the list is replaced by the parsed list on
     * each page-1 response.
     */
    private List<CustomListBean.DataDTO> dataBeans = new ArrayList<>();
    /**
     * Declared as an ArrayList so it can be passed straight to putExtra when returning the result.
     */
    private ArrayList<CustomListBean.DataDTO> selectDataBeans = new ArrayList<>();
    private CustomListBean.DataDTO dataBean;

    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    @Override
    protected void initView() {
        // Binding must come before any use of the view fields below.
        ButterKnife.bind(SelectCustomsListActivity.this);
        title_tv.setText("选择客户");

        // getExtras() is null when the caller put no extras, so the launching Intent must carry a
        // Bundle.
        position = (getIntent().getExtras().getString("position"));

        right_bar_ll.setOnClickListener(this);
        bar_right_tv.setVisibility(View.VISIBLE);
        // The select-all row starts hidden, so its click handling runs only if something shows it.
        layoutAll.setVisibility(View.GONE);

        bar_right_tv.setText("确定");
        left_bar_ll.setOnClickListener(this);

        layoutAll.setOnClickListener(this);
        common_double_bottom_key_et.setHint("输入客户名称...");
        common_double_bottom_search_tv.setOnClickListener(this);

        mAdapter = new SelectCustomeListAdapter();
        // This replaces the ButterKnife-bound swipe layout with the view viewHelper finds for the
        // same id.
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        //空布局
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The next page is requested once the list scrolls to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);

        /**
         * 下拉刷新
         */
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        /**
         * 静态配置
         */
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mAdapter);
        /**
         * 条目点击
         */
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row taps go to onItemClickListener, which toggles the row's selection.
                onItemClickListener(adapter, view, position);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // A tap on a row's detail_tv opens PositionDetailActivity, passing the row's id
                // under "positionID".
                switch (view.getId()) {
                    case R.id.detail_tv:
                        PositionListBean.DataBean dataBean = (PositionListBean.DataBean) adapter.getData().get(position);
                        Bundle bundle = new Bundle();
                        bundle.putString("positionID", dataBean.getId());
                        startActivity(PositionDetailActivity.class, bundle);
                        break;
                }
            }
        });

        // This class returns false here, so the first page loads once during setup; a subclass
        // returning true skips this load.
        if (!isRefreshEveryTime())
            onRefreshData();
    }

    /**
     * Acts as a single-choice toggle. It first clears every other selected item whose value
     * differs from the tapped one, then flips the tapped item. For example, with A selected and B
     * not, tapping B leaves only B selected, and tapping B again leaves nothing selected. Items
     * that share the tapped item's value keep their flag. The adapter position must index the same
     * item in dataBeans.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        dataBean = (CustomListBean.DataDTO) adapter.getData().get(position);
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
        // Refreshes the select-all icon after the selection changes.
        getSelecterCount();
    }

    /**
     * 获取数量
     */
    private void getSelecterCount() {
        int count = 0;
        for (int i = 0; i < dataBeans.size(); i++) {
            if (dataBeans.get(i).isSelect()) {
                count++;
            }
        }
        if (count == dataBeans.size()) {
            item_share_select_iv.setImageResource(R.mipmap.select_checked);
            isAll = false;
        } else {
            item_share_select_iv.setImageResource(R.mipmap.select_pre_icon);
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
            case R.id.common_double_bottom_search_tv:
                // The text is trimmed, so input made only of spaces searches with an empty
                // searchText, and the search then reloads from page 1.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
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
     * Appends each non-null selected item to selectDataBeans, which keeps anything it already
     * held. If the list is non-empty, it returns it with RESULT_OK and closes; otherwise it shows
     * a toast and the screen stays open.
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
            UIUtils.showToast("请选择客户");
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            // Id 1 is a first-page load. On code 200 the parsed list replaces dataBeans; a
            // non-empty page advances mPage from 1 to 2, and a null or empty page installs an
            // empty list so the empty view shows. Any other code goes to isNotTwohundred, and code
            // 103 also closes all activities and opens LoginActivity.
            case 1:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    // dataBeans is assigned before the null check, and the null case is replaced
                    // with a new list below.
                    dataBeans = (List<CustomListBean.DataDTO>) list;
                    if (list != null && list.size() > 0) {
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
            // Id 2 is a load-more. For example, after page 1 mPage is 2; a non-empty page 2 is
            // appended and mPage becomes 3, while an empty page 3 calls loadMoreEnd and leaves
            // mPage at 3. A non-200 code marks the footer as failed.
            case 2:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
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
                        startActivity(new Intent(SelectCustomsListActivity.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a load-more error marks the footer as failed; a refresh error is left to the base
        // class.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner if it is showing, so pull-to-refresh does not stay stuck in
        // its loading state.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Each case undoes what its request disabled. Id 1 stops the spinner and re-enables
        // load-more, which onRefreshData turned off, and id 2 re-enables pull-to-refresh, which
        // onLoadMoreRequested turned off. This keeps a refresh and a load-more from running
        // together.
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
        // Resetting to page 1 and disabling load-more until onAfter(1) keeps a load-more from
        // requesting a page counted from the old list.
        mPage = 1;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }

    /**
     * Parses the response's data string into CustomListBean and returns its item list, whose
     * elements onResponse treats as CustomListBean.DataDTO.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, CustomListBean.class).getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh stays off until onAfter(2), so a refresh cannot reset mPage while this
        // page is loading.
        mSwipeRefreshLayout.setEnabled(false);
        getList(2);
    }

    /**
     * The id passed here is handed back to the callbacks, which is how they tell a first-page load
     * from a load-more; the page sent is the current mPage.
     */
    private void getList(int id) {
        HashMap<String, String> param = new HashMap<>();
        param.put("token", token);
        param.put("searchText", keyName);
        param.put("page", String.valueOf(mPage));
        param.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(id, HttpManager.getCustomerInfoList, param, null);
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
     * A hook read only in initView: false makes initView load the first page itself.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_budget_depart_month_record_list;
    }
}
