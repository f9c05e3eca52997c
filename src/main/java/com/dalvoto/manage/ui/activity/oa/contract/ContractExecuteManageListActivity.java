/*
 * Shows a paged, filterable list of contracts and opens a detail screen for a tapped row. initView
 * wires the header, the filter row and a BaseQuickAdapter-backed RecyclerView. onRefreshData and
 * onLoadMoreRequested build the request URL through getUrl and send it with a request code: 1 for
 * refresh, 2 for the next page and 3 for contract categories. The inherited callbacks onResponse,
 * onError and onAfter branch on that code. mPage is the shared paging cursor: refresh resets it to
 * 1, each non-empty page advances it, and the filter views are read only while it is 1.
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

import butterknife.BindView;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ContractExecuteManageListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {


    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.common_double_top_left_ll)
    LinearLayout common_double_top_left_ll;
    @BindView(R.id.common_double_top_center_ll)
    LinearLayout common_double_top_center_ll;
    @BindView(R.id.common_double_top_right_ll)
    LinearLayout common_double_top_right_ll;
    @BindView(R.id.common_double_top_left_tv)
    TextView common_double_top_left_tv;
    @BindView(R.id.common_double_top_center_tv)
    TextView common_double_top_center_tv;
    @BindView(R.id.common_double_top_right_tv)
    TextView common_double_top_right_tv;

    @BindView(R.id.common_double_bottom_key_et)
    EditText common_double_bottom_key_et;
    @BindView(R.id.common_double_bottom_search_tv)
    TextView common_double_bottom_search_tv;

    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;

    protected BaseQuickAdapter mAdapter;
    /**
     * Next page to request. Example: a refresh sends page=1; if that page has items it becomes 2,
     * and the next load-more sends page=2.
     */
    protected int mPage = 1;

    private int totalPage;
    /**
     * Filter values that getUrl copies from the views on page 1; later pages reuse them, so
     * load-more keeps the filters the refresh used.
     */
    private String starttime = "";
    private String endtime = "";

    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    /**
     * Read once when the activity object is created and never reassigned here, so every URL this
     * instance builds carries that value.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Stays empty until the type selector's hint no longer equals the hint set in initView; getUrl
     * then copies that hint here.
     */
    private String state = "";
    private String deptId = "";

    /**
     * Changed only when the search button is tapped, so text typed without tapping search is not
     * sent.
     */
    private String keyName = "";

    @Override
    protected void initView() {
        // Must run before any bound field is touched; it fills every @BindView field through the
        // ViewBinder.
        ButterKnife.bind(this);
        title_tv.setText("合同执行管理列表");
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
        // Registers this activity as the load-more listener, so reaching the list end calls
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated against the swipe layout with attachToRoot false, so its layout params resolve
        // but it is not added there; the adapter shows it whenever its data is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh takes the same path as the search button and onResume.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // Taps are routed through onItemClickListener, which holds the navigation logic.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // With the default isRefreshEveryTime of true this is skipped, and the first load comes
        // from onResume instead.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Last list received for a refresh (request code 1), stored even when it is null.
     */
    private List<ContractBaseInfoListBean.DataBean> contractBaseInfoListBean;

    /**
     * position indexes the adapter's current data, which holds pages appended by load-more as
     * well. The detail screen receives a detail type of "1" plus the tapped contract's id.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        ContractBaseInfoListBean.DataBean dataBean = (ContractBaseInfoListBean.DataBean) adapter.getData().get(position);
        bundle.putString("contractDetailType","1");
        bundle.putString("id", dataBean.getId());
        startActivity(ContractDetailActivity.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        // The two date rows open a picker that writes into their text views, and the type row
        // starts request 3, whose response fills the type selector. Only the search button
        // actually reloads the list.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, common_double_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:
                netHelper.getOrPostRequest(3, getContractCategoryList(), getParameter(), null);
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only keyword clears keyName. The refresh then resets mPage
                // to 1, so getUrl re-reads every filter view.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse data, int what) {
        switch (what) {
            case 1:
                if (data.getCode() == 200) {
                    data.getData();
                    List<ContractBaseInfoListBean.DataBean> items = (List<ContractBaseInfoListBean.DataBean>) parseList(data.getData());
                    contractBaseInfoListBean = items;
                    if (null != items) {
                        if (items.size() > 0) {
                            // The page advances only when items arrived. An empty or null list
                            // replaces the data with an empty list, which shows emptyView.
                            mPage++;
                            mAdapter.setNewData(contractBaseInfoListBean);
                        } else {
                            mAdapter.setNewData(new ArrayList<>());
                        }
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    // The inherited handler runs first for any non-200 code; only 103 additionally
                    // forces a new login.
                    isNotTwohundred(data);
                    if (data.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }

                break;
            case 2:
                if (data.getCode() == 200) {
                    List items = parseList(data.getData());
                    // Load-more appends the page, marks the footer complete and advances mPage. An
                    // empty or null page calls loadMoreEnd, which ends paging until the next
                    // refresh re-enables it.
                    if (null != items && items.size() > 0) {
                        mAdapter.addData(items);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(data);
                    // Marks the footer failed; mPage is not advanced, so the next load-more asks
                    // for the same page again.
                    mAdapter.loadMoreFail();


                    if (data.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }

                }


                break;
            case 3:
                if (data.getCode() == 200) {
                    // Parsed as a CountBeanList; the dialog built from it writes the chosen type
                    // into the right-hand selector's view.
                    List items = parseList1(data.getData());
                    UIUtils.showSelectDialog(this, UIUtils.getDiaLog(items), common_double_top_right_tv);
                } else {
                    if (data.getCode() == 103) {
                        UIUtils.showToast(data.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        // Any failure other than 103 shows the server message and also closes this
                        // screen.
                        UIUtils.showToast(data.getDes());
                        finish();
                    }

                }
                break;

        }
    }

    public class ContractDraftyApplyListAdapter extends BaseQuickAdapter<ContractBaseInfoListBean.DataBean, AutoBaseViewHolder> {


        private Context mContext;

        /**
         * Every row uses item_contract_drafty_apply_list; convert fills and toggles that layout's
         * rows.
         */
        public ContractDraftyApplyListAdapter(Context context) {
            super(R.layout.item_contract_drafty_apply_list);
            this.mContext = context;
        }

        /**
         * Maps one contract onto a row. The archive label is chosen by comparing the archive count
         * with "0", and its color comes from the same value. The income/expense text is colored
         * from the raw mode value, not from the display text. The price row's ninth line is
         * hidden, while the twelfth, thirteenth and fourteenth lines are shown.
         */
        @Override
        protected void convert(AutoBaseViewHolder helper, ContractBaseInfoListBean.DataBean dataBean) {

            //合同编号:
            helper.setText(R.id.item_one_right_tv, dataBean.getSerialNum());
            //合同名称
            helper.setText(R.id.item_two_right_tv, dataBean.getContractName());
            //合同客户
            helper.setText(R.id.item_three_right_tv, dataBean.getCustomerName());

            //合同有效期
            if (dataBean.getTimeLimitMode().equals("0")) {
                // The validity range is written only for time-limit mode "0", which is also the
                // only case passing true to setGone.
                helper.setGone(R.id.item_four_ll, true)
                        .setText(R.id.item_four_right_tv, dataBean.getStartDate() + "~" + dataBean.getEndDate());
            } else {
                // Every other mode passes false and leaves the range text as it was.
                helper.setGone(R.id.item_four_ll, false);
            }

            //合同负责人
            helper.setText(R.id.item_five_right_tv, dataBean.getDirectorEmplName());
            //收支模式
            helper.setText(R.id.item_six_right_tv, dataBean.getIncomeExpensesModeText())
                    .setTextColor(R.id.item_six_right_tv, UIUtils.setApplyStateColor(dataBean.getIncomeExpensesMode(), ContractExecuteManageListActivity.this));
            //合同类型
            helper.setText(R.id.item_seven_right_tv, dataBean.getCategoryName());
            //合同价格
            helper.setText(R.id.item_eight_right_tv, dataBean.getContractPrice())
                    .setGone(R.id.item_nine_ll, false);
            //合同签订日期
            helper.setText(R.id.item_eleven_left_tv, "合同签订日期:" + dataBean.getSignDate());
            //是否归档
            helper.setGone(R.id.item_fourteen_ll, true)
                    .setText(R.id.item_fourteen_left_tv, "是否归档:")
                    .setText(R.id.item_fourteen_right_tv, dataBean.getArchiveCount().equals("0") ? "未归档" : "已归档")
                    .setTextColor(R.id.item_fourteen_right_tv, UIUtils.setApplyStateColor(dataBean.getArchiveCount(), ContractExecuteManageListActivity.this));


            //经办人、经办时间
            helper.setGone(R.id.item_twelve_ll, true)

                    .setText(R.id.item_twelve_left_tv, "经办人:" + dataBean.getOperatorEmplName())
                    .setGone(R.id.item_thirteen_ll, true)
                    .setText(R.id.item_thirteen_left_tv, "经办时间:" + dataBean.getOperatorTime());


        }
    }


    /**
     * Only a failed load-more needs adapter cleanup here; the footer is marked failed and mPage
     * stays where it was.
     */
    @Override
    protected void onError(Call call, Exception e, int what) {
        super.onError(call, e, what);
        if (what == 2) {
            mAdapter.loadMoreFail();
        }
    }

    /**
     * Stops a refresh spinner that a request without a network would otherwise leave showing.
     */
    @Override
    public void noNetWork() {
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

    }

    /**
     * Reverses what the request start changed. Code 1 stops the spinner and re-enables the
     * load-more that onRefreshData turned off, and code 2 re-enables the pull-to-refresh that
     * onLoadMoreRequested turned off. This keeps refresh and load-more from overlapping.
     */
    @Override
    protected void onAfter(int what) {
        super.onAfter(what);

        switch (what) {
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
        // Reset before getUrl runs, so the filter views are read afresh. If checkUrl rejects the
        // URL, nothing is sent and no spinner starts.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more stays off until onAfter(1), so the old list's footer cannot fire during a
        // refresh.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Rebuilds the list URL. The filter views are read for page 1 only; load-more keeps them.
     */
    protected String getUrl() {
        if (mPage == 1) {
            starttime = common_double_top_left_tv.getText().toString();
            endtime = common_double_top_center_tv.getText().toString();
            // The value is taken from the hint, not the text, and only once the hint differs from
            // the one set in initView; until then state keeps its previous value, which starts
            // empty.
            if (!common_double_top_right_tv.getHint().toString().equals("合同类型")) {
                state = common_double_top_right_tv.getHint().toString();
            }
        }


        // Example: with every filter empty, page 1 ends with
        // "&searchText=&state=&startTime=&endTime=&type=1&page=1", and the values are joined in as
        // plain strings.
        return HttpManager.getContract_BaseInfoListWithType + "?token=" + token + "&searchText=" + keyName + "&state=" + state + "&startTime=" + starttime + "&endTime=" + endtime + "&type=1" + "&page=" + mPage;
    }

    public String getContractCategoryList() {
        // Request 3 uses this URL; its response is parsed by parseList1.
        return HttpManager.getContractCategoryList + "?token=" + token;
    }

    @Override
    public void onLoadMoreRequested() {
        // A rejected URL marks the footer failed at once so it does not stay in the loading state.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is off until onAfter(2) re-enables it.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Parses the JSON into ContractBaseInfoListBean and returns its data list; onResponse handles
     * a null list as empty.
     */
    protected List<?> parseList(String json) {
        ContractBaseInfoListBean beanList = GsonTools.changeGsonToBean(json, ContractBaseInfoListBean.class);
        List items = beanList.getData();

        return items;
    }

    protected String getParameter() {
        // Every request in this class sends null parameters, so all filtering travels in the URL.
        return null;
    }

    protected boolean isRefreshEveryTime() {
        // With true, each onResume reloads from page 1, for example after returning from the
        // detail screen. With false, initView would do a single first load instead.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) onRefreshData();
    }

    public static List<?> parseList1(String json) {
        // Static parser for the category response; its list feeds the type selection dialog.
        CountBeanList beanList = GsonTools.changeGsonToBean(json, CountBeanList.class);
        List items = beanList.getData();
        return items;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_execute_manage_list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
