/*
 * Shows a paged, searchable list of examination records from the check-list endpoint, lets the
 * user tick entries, and returns the ticked ExaminInfo items to the caller with RESULT_OK under
 * the "selectData" extra. Requests carry id 1 for a fresh load (first open, pull-to-refresh,
 * search) and id 2 for load-more, and onResponse, onError and onAfter branch on that id. mPage is
 * shared between these paths: it is reset to 1 on refresh and advanced after each non-empty page.
 * Selection is kept as the isSelect flag on the ExaminInfo items themselves.
 */
package com.dalvoto.manage.ui.activity.hr.performance.interview;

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
import com.dalvoto.manage.ui.activity.hr.performance.interview.adapter.SelectExamListAdapter;
import com.dalvoto.manage.ui.activity.hr.performance.interview.bean.ExaminInfo;
import com.dalvoto.manage.ui.activity.hr.performance.interview.bean.ExamlListBean;
import com.dalvoto.manage.ui.activity.hr.performance.score.detail.StaffPerforScoreDetailActivity;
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

public class ExaminationSelecter extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {


    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    TextView bar_right_tv;

    TextView title_tv;

    ImageView item_share_select_iv;
    TextView common_double_bottom_search_tv;
    EditText common_double_bottom_key_et;


    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    LinearLayout layoutAll;

    private String yearMonth;
    protected BaseQuickAdapter mAdapter;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;

    protected View emptyView;
    private String departID;
    /**
     * Number of the next page to request; it starts at 1 and is reset by onRefreshData.
     */
    private int mPage = 1;
    /**
     * True means the next tap on layoutAll selects everything, and false means it clears
     * everything.
     */
    private boolean isAll = true;
    /**
     * Read once, when the activity object is constructed, and sent with every list request.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Sent as searchText; an empty string asks for the list without a filter.
     */
    private String keyName = "";
    private String text = "";
    private String value = "";
    private String position = "";
    private ExaminInfo dataBean;
    private List<ExaminInfo> dataBeans = new ArrayList<ExaminInfo>();
    /**
     * Filled by selectedTarget and returned to the caller.
     */
    private ArrayList<ExaminInfo> selectDataBeans = new ArrayList<ExaminInfo>();

    /**
     * Returning false makes initView start the first load itself.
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

    @Override
    protected void initView() {
        // Must run before any bound field is used; until it runs, all of them are null.
        ButterKnife.bind(this);
        title_tv.setText("选择考核信息");
        right_bar_ll.setOnClickListener(this);
        bar_right_tv.setVisibility(View.VISIBLE);
        layoutAll.setVisibility(View.GONE);
        bar_right_tv.setText("确定");
        left_bar_ll.setOnClickListener(this);
        layoutAll.setOnClickListener(this);
        common_double_bottom_key_et.setHint("输入标题/考核年份...");
        common_double_bottom_search_tv.setOnClickListener(this);
        mAdapter = new SelectExamListAdapter();

        // Replaces the refresh layout that binding stored with the one viewHelper finds under the
        // same id.
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Reaching the list end calls onLoadMoreRequested on this activity.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // The view is inflated against the refresh layout for its layout params but not attached;
        // the adapter shows it whenever its data is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);

        mAdapter.setEmptyView(emptyView);
        CustomLoadMoreView mCustomLoadMoreView = new CustomLoadMoreView();
        mAdapter.setLoadMoreView(mCustomLoadMoreView);
        // Starts load-more when the list is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.blue_main_color
        );

        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mAdapter);

        // The library's click listener is a touch listener, which is why it is added through
        // addOnItemTouchListener rather than set on the adapter.
        OnItemClickListener listener = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    // The detail button opens the score detail for that record, passing its id as
                    // "checkId", and leaves the selection unchanged.
                    case R.id.detail_tv:
                        ExaminInfo bean = (ExaminInfo) adapter.getData().get(position);
                        Intent intent = new Intent(ExaminationSelecter.this, StaffPerforScoreDetailActivity.class);
                        intent.putExtra("checkId", bean.getId());
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        };
        mRecyclerView.addOnItemTouchListener(listener);

        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Acts as a single-choice toggle. Example: with A selected, tapping B clears A and selects B;
     * tapping B again clears B. Other items whose value equals the tapped item's value are not
     * cleared.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {

        // dataBean 当前点击项
        dataBean = (ExaminInfo) adapter.getData().get(position);
        for (int i = 0; i < dataBeans.size(); i++) {
            if (dataBeans.get(i).isSelect()) {
                if (!dataBeans.get(i).getValue().equals(dataBean.getValue()))
                    dataBeans.get(i).setSelect(false);
            }
        }

        // The flag is set both on the adapter's item and on the entry at the same index in
        // dataBeans.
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
        int count = 0;
        for (int i = 0; i < dataBeans.size(); i++) {
            if (dataBeans.get(i).isSelect())
                count++;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_bottom_search_tv:
                // Empty or whitespace-only input clears the filter, so the refresh lists
                // everything.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // A search always restarts from page 1 through the refresh path.
                onRefreshData();
                break;
            case R.id.right_bar_ll:
                selectedTarget();
                break;
            case R.id.layoutAll:
                // Also updates the check icon so that it matches the new state.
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
     * Gathers every ticked, non-null item. With none ticked it only shows a toast and the screen
     * stays open.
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
            // An ArrayList goes through the Serializable overload of putExtra, so its elements
            // must be serializable when the intent is delivered.
            intent.putExtra("selectData", selectDataBeans);
            this.setResult(RESULT_OK, intent);
            finish();
        } else {
            UIUtils.showToast("请选择考核信息");
        }

    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            // Fresh load: the response replaces the adapter's data. After a non-empty first page
            // mPage becomes 2, so the next load-more asks for page 2.
            case 1:
                if (response.getCode() == 200) {
                    List list = parseList(((BaseResponse) response).getData());
                    dataBeans = list;
                    // A null or empty result is swapped for an empty list, so the adapter shows
                    // the empty view.
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        dataBeans = new ArrayList<>();
                        mAdapter.setNewData(dataBeans);
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every tracked activity and sends the user to the login
                    // screen.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            // Load-more: a non-empty page is appended and mPage advances; an empty page calls
            // loadMoreEnd, which stops further load-more requests.
            case 2:
                if (response.getCode() == 200) {
                    List list = parseList(((BaseResponse) response).getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Puts the load-more footer into its failed state before the expired-session
                    // case is handled.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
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
            case 1:

                break;
            case 2:
                // Only the load-more path has footer state to reset when a request errors.
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a pull-to-refresh spinner that would otherwise keep spinning without a network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes what each request start disabled: load-more after a refresh, and pull-to-refresh
        // after a load-more. This keeps the two requests from being started at the same time.
        switch (id) {
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // The page is reset and load-more is turned off before the request, so no page-2 request
        // starts while page 1 is loading.
        mPage = 1;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }

    protected List parseList(String data) {
        // Parses the JSON into an ExamlListBean and returns its inner data list.
        return GsonTools.changeGsonToBean(data, ExamlListBean.class).getData();

    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh stays disabled until onAfter for id 2 runs.
        mSwipeRefreshLayout.setEnabled(false);
        getList(2);
    }

    /**
     * The id is passed through to the network helper and comes back in the response callbacks; the
     * page value is whatever mPage holds at call time, and interviewType is always "0".
     */
    private void getList(int id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("searchText", keyName);
        params.put("interviewType", "0");
        params.put("page", String.valueOf(mPage));
        netHelper.getRequest(id, HttpManager.getCheckList, params, null);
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
