/*
 * Shows a paged, filterable list of contracts fetched with type=3, and opens a detail screen for a
 * tapped row. onRefreshData and onLoadMoreRequested build the query with getUrl and send requests
 * with ids 1 and 2. onResponse, onError and onAfter then route results by that id, while id 3
 * loads contract categories for the type filter. mPage is shared state: refresh resets it to 1 and
 * each successful non-empty page advances it. Refresh and load-more each disable the other until
 * onAfter re-enables it, and a 103 response code closes all activities and opens LoginActivity.
 */
package com.dalvoto.manage.ui.activity.oa.contract;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.contract.ContractBaseInfoListBean;
import com.dalvoto.manage.model.bean.evenbusBean.CountBeanList;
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 类 名：合同终止管理列表
 */
public class ContractTerminationManageListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * Created in initView; its data, load-more footer and empty view are driven from onResponse,
     * onError and onAfter.
     */
    protected BaseQuickAdapter mAdapter;
    LinearLayout left_bar_ll;
    TextView title_tv;
    LinearLayout common_double_top_left_ll;
    LinearLayout common_double_top_center_ll;
    LinearLayout common_double_top_right_ll;
    TextView common_double_top_left_tv;
    TextView common_double_top_center_tv;
    TextView common_double_top_right_tv;
    EditText common_double_bottom_key_et;
    TextView common_double_bottom_search_tv;

    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;

    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;

    /**
     * Holds the latest first-page result from onResponse id 1; later pages are appended only to
     * the adapter.
     */
    private List<ContractBaseInfoListBean.DataBean> contractBaseInfoListBean;
    private int totalPage;
    /**
     * Page number sent in the query. Example: refresh sends page=1, a non-empty reply sets it to
     * 2, and the next load-more sends page=2.
     */
    protected int mPage = 1;
    //开始时间
    private String starttime = "";
    //结束时间
    private String endtime = "";
    /**
     * Read once when the activity object is created, so a token saved later is not seen by this
     * instance.
     */
    private String token = SPUtils.getString("token", "");
    //合同状态
    private String state = "";
    private String deptId = "";
    /**
     * Changed only by the search button, so typing without pressing search does not change the
     * query.
     */
    private String keyName = "";//关键字
    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_termination_manage_list;
    }

    @Override
    protected void initView() {
        // Binding must run first, since every following line uses the bound view fields.
        ButterKnife.bind(this);
        title_tv.setText("合同终止管理列表");
        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_top_left_tv.setHint("开始日期");
        common_double_top_center_tv.setHint("结束日期");
        common_double_top_right_tv.setHint("合同类型");
        common_double_bottom_key_et.setHint("合同编号/合同名称/客户名称/负责人...");
        common_double_bottom_search_tv.setOnClickListener(this);
        mAdapter = new ContractDraftyApplyListAdapter(this);
        mAdapter.openLoadAnimation();
        // Attaching load-more to mRecyclerView makes scrolling near the end call
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated against the refresh layout without attaching it; the adapter shows it while its
        // data list is empty, for example after an empty first page.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        /**
         * Swiperefreshlayout刷新控件设置
         */
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh uses the same onRefreshData path as the search button and onResume.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        /**
         *管理器
         */
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        /**
         * 判断每次onResume的时候，是否刷新一次数据，默认每次都刷新
         */
        if (!isRefreshEveryTime()) {
            // Reached only when isRefreshEveryTime returns false; here it returns true, so the
            // first load comes from onResume instead.
            onRefreshData();
        }
    }

    /**
     * position indexes the adapter's current DataBean list; the detail screen receives
     * contractDetailType "2" and that row's id.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        ContractBaseInfoListBean.DataBean contractBaseInfoListBean = (ContractBaseInfoListBean.DataBean) adapter.getData().get(position);
        bundle.putString("contractDetailType", "2");
        bundle.putString("id", contractBaseInfoListBean.getId());
        startActivity(ContractDetailActivity.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            // The date pickers only fill the start and end views; getUrl reads them on the next
            // page-1 request, and picking a date triggers no reload.
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, common_double_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:

                // The type filter first fetches the category list as request 3; the selection
                // dialog opens only when that reply reaches onResponse.
                netHelper.getOrPostRequest(3, getContractCategoryList(), getParameter(),null);
                break;
            case R.id.common_double_bottom_search_tv:
                // Blank or whitespace-only input clears keyName, otherwise the trimmed text is
                // stored; either way the list reloads from page 1.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();

                } else {
                    keyName="";
                }
                onRefreshData();
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    List<?> parseList = parseList(response.getData());
                    contractBaseInfoListBean = (List<ContractBaseInfoListBean.DataBean>) parseList;
                    // A non-empty first page replaces the adapter data and moves mPage to 2; a
                    // null or empty result installs an empty list, which shows the empty view.
                    if (parseList != null && parseList.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(contractBaseInfoListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }

                } else {
                    // Non-200 codes go to isNotTwohundred first; code 103 also closes every
                    // activity, opens the login screen and shows an expired-identity toast.
                    isNotTwohundred(response);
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
                    List<?> parseList = parseList(response.getData());
                    // A non-empty page is appended and the footer reset for more; an empty page
                    // marks the end so no further load-more is requested.
                    if (parseList != null && parseList.size() > 0) {
                        mAdapter.addData(parseList);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    // The footer is marked failed before the shared non-200 handling, so it leaves
                    // its loading state.
                    mAdapter.loadMoreFail();
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 3:
                if (response.getCode() == 200) {
                    //合同类型
                    List<?> parseList2 = parseList1(response.getData());
                    UIUtils.showSelectDialog(this, UIUtils.getDiaLog(parseList2), common_double_top_right_tv);
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
        }
    }


    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only load-more needs extra handling here, so that its footer leaves the loading state.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner started by onRefreshData when no network is available.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes the lock each request set: id 1 stops the spinner and re-enables the load-more
        // that onRefreshData turned off, and id 2 re-enables the pull-to-refresh that
        // onLoadMoreRequested turned off.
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
        // The reset must come before getUrl, which re-reads the filter views only when mPage is 1
        // and puts mPage into the query.
        mPage = 1;
        // If checkUrl rejects the URL, nothing is sent and neither the spinner nor the load-more
        // lock is touched.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more is off while the first page loads so the two requests cannot overlap.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(),null);
    }

    /**
     * Returns null for the parameter argument of every request; all filters travel in the query
     * string from getUrl.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        // A rejected URL marks the footer failed so it leaves its loading state.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is disabled during load-more so a refresh cannot reset mPage while a
        // page is pending.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(),null);
    }

    /**
     * Builds the list query from the token, encoded keyword, state, start and end time, a fixed
     * type=3 and the current page.
     */
    protected String getUrl() {
        // Filters are read from the views for page 1 only; load-more keeps them.
        if (mPage == 1) {
            starttime = common_double_top_left_tv.getText().toString();
            endtime = common_double_top_center_tv.getText().toString();
            // state is taken from the type view's hint only once it differs from the initial
            // "合同类型" hint; until then it keeps its previous value, initially empty.
            if (!common_double_top_right_tv.getHint().toString().equals("合同类型")) {
                state = common_double_top_right_tv.getHint().toString();
            }
        }
        //关键字需编码，避免 & 等字符破坏查询参数
        String searchText;
        try {
            // Example: keyName "A&B 1" becomes "A%26B+1".
            searchText = URLEncoder.encode(keyName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is supported on every Java platform, so this branch exists only because the
            // checked exception must be caught.
            searchText = keyName;
        }
        return HttpManager.getContract_BaseInfoListWithType + "?token=" + token + "&searchText=" + searchText + "&state="
                + state + "&startTime=" + starttime + "&endTime=" + endtime + "&type=3&page=" + mPage;
    }
    //合同类型查询
    public String getContractCategoryList() {
        // The category request needs only the token.
        return HttpManager.getContractCategoryList + "?token=" + token;
    }

    protected List<?> parseList(String result) {
        // Deserializes the list envelope and returns its data list; callers treat null or empty as
        // no rows.
        ContractBaseInfoListBean contractBaseInfoListBean = GsonTools.changeGsonToBean(result, ContractBaseInfoListBean.class);
        return contractBaseInfoListBean.getData();
    }
    public static List<?> parseList1(String result) {
        // Same unwrapping for the category reply; it is static because it reads no activity state.
        CountBeanList countBeanList = GsonTools.changeGsonToBean(result, CountBeanList.class);
        return countBeanList.getData();
    }

    /**
     * Returning true makes onResume reload page 1 on every return to this screen, discarding pages
     * loaded so far.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Renders each DataBean into an item_contract_drafty_apply_list row; created by initView and
     * bound to mRecyclerView there.
     */
    public class ContractDraftyApplyListAdapter extends BaseQuickAdapter<ContractBaseInfoListBean.DataBean, AutoBaseViewHolder> {
        private Context mContext;

        public ContractDraftyApplyListAdapter(Context context) {
            super(R.layout.item_contract_drafty_apply_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ContractBaseInfoListBean.DataBean item) {
            helper.setText(R.id.item_one_right_tv, item.getSerialNum())//合同编号
                    .setText(R.id.item_two_right_tv, item.getContractName())//合同名称
                    .setText(R.id.item_three_right_tv, item.getCustomerName());//客户名称
            // Only timeLimitMode "0" passes true for the date row and fills it with "start~end";
            // any other mode passes false.
            if (item.getTimeLimitMode().equals("0")) {
                helper.setGone(R.id.item_four_ll, true)
                        .setText(R.id.item_four_right_tv, item.getStartDate() + "~" + item.getEndDate());//起止日期
            } else {
                helper.setGone(R.id.item_four_ll, false);
            }
            // The income/expense text color comes from setApplyStateColor on the mode code; rows
            // nine and eleven get false, rows twelve and thirteen get true with labelled operator
            // name and time.
            helper.setText(R.id.item_five_right_tv, item.getDirectorEmplName())//负责人
                    .setText(R.id.item_six_right_tv, item.getIncomeExpensesModeText())//收支方式
                    .setTextColor(R.id.item_six_right_tv, UIUtils.setApplyStateColor(item.getIncomeExpensesMode(), ContractTerminationManageListActivity.this))
                    .setText(R.id.item_seven_right_tv, item.getCategoryName())//合同类型
                    .setText(R.id.item_eight_right_tv, item.getContractPrice())//合同总额
                    .setGone(R.id.item_nine_ll, false)//履行状态
                    .setGone(R.id.item_eleven_ll, false)//合同签收
                    .setGone(R.id.item_twelve_ll, true)
                    .setText(R.id.item_twelve_left_tv, "经办人:" + item.getOperatorEmplName())
                    .setGone(R.id.item_thirteen_ll, true)
                    .setText(R.id.item_thirteen_left_tv, "经办时间:" + item.getOperatorTime());
        }

    }
}
