/*
 * Shows a paged, filterable list of payment records for one contract, whose id and details come
 * from the launching intent's extras. initView wires the header, filter bar, adapter and swipe
 * refresh. onRefreshData sends request 1 for page 1 and onLoadMoreRequested sends request 2 for
 * the next page; getUrl builds both URLs from the shared fields keyName, state, modeType and
 * mPage. onResponse replaces or appends adapter data by request id and advances mPage only when a
 * page has items. onAfter and onError then restore the refresh and load-more controls.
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
import com.dalvoto.manage.model.bean.OA.contract.ContractPaymentRecordsListBean;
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

/**
 * description：合同收付款记录
 */

public class ContractPaymentRecordsListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    // Views are bound by ContractPaymentRecordsListActivity$$ViewBinder
    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    /**
     * Next page to request: onRefreshData resets it to 1, and each non-empty response adds one, so
     * a refresh that returns items leaves it at 2.
     */
    protected int mPage = 1;
    LinearLayout left_bar_ll;
    TextView title_tv;
    LinearLayout right_bar_ll;
    TextView bar_right_tv;

    LinearLayout common_double_top_left_ll;
    LinearLayout common_double_top_right_ll;
    TextView common_double_top_left_tv;
    TextView common_double_top_right_tv;

    EditText common_double_bottom_key_et;
    TextView common_double_bottom_search_tv;

    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;

    /**
     * Read once when the activity is constructed and sent as the token query parameter on every
     * request.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Holds the last page-1 result; load-more pages are appended to the adapter but not stored
     * here.
     */
    private List<ContractPaymentRecordsListBean.DataBean> contractPaymentRecordsListBean;
    private int totalPage;

    private String starttime = "";
    private String endtime = "";
    /**
     * Filter values sent by getUrl; state takes the right-hand dropdown's value and modeType the
     * left-hand one, and each stays "" until a choice is made.
     */
    private String state = "";
    private String modeType = "";

    /**
     * Contract details from the intent; id filters the list and all four are forwarded to the add
     * screen.
     */
    private String id = "";
    private String serialNum = "";
    private String contractTitle = "";
    private String contractPrice = "";

    /**
     * Search text, updated only when the search button is tapped, not as the user types.
     */
    private String keyName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_payment_records_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Requires the intent to carry extras; a key absent from the bundle leaves the field null.
        id = intent.getExtras().getString("id");  //合同ID
        serialNum = intent.getExtras().getString("serialNum"); //合同编号
        contractTitle = intent.getExtras().getString("contractTitle"); //合同名称
        contractPrice = intent.getExtras().getString("contractPrice"); //合同收付款金额

        title_tv.setText("合同收付款记录");
        left_bar_ll.setOnClickListener(this);
        // The right bar becomes the "新增" (add) button, which opens the add screen in onClick.
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("新增");

        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        // getUrl reads these hints back as filter values, so the placeholder text itself stands
        // for no filter.
        common_double_top_left_tv.setHint("支付类型");
        common_double_top_right_tv.setHint("支付方式");

        common_double_bottom_key_et.setHint("合同编号/合同名称/客户名称/经办人...");
        common_double_bottom_search_tv.setOnClickListener(this);


        mAdapter = new ContractDraftyApplyListAdapter(this);
        mAdapter.openLoadAnimation();
        // Load-more callbacks arrive in onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Inflated against the refresh layout for layout params but not attached to it; the
        // adapter shows it when its data is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.blue_main_color);
        // Pull-to-refresh runs the same page-1 reload as the search button.
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefreshData);
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns true here, so this is skipped and the first load comes from
        // onResume; a subclass returning false loads once here instead.
        if (!isRefreshEveryTime())
            onRefreshData();
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Adapter data holds DataBean items, so the cast is needed to read the record id passed to
        // the detail screen.
        bundle.putString("id", ((ContractPaymentRecordsListBean.DataBean) adapter.getData().get(position)).getId());
        startActivity(ContractPaymentRecordsDetailActivity.class, bundle);
    }

    /**
     * Overridable hook; the default delegates layout-manager setup to UIUtils.
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            // Forwards the same four contract extras this screen received.
            case R.id.right_bar_ll:
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("serialNum", serialNum);
                bundle.putString("contractTitle", contractTitle);
                bundle.putString("contractPrice", contractPrice);
                startActivity(ContractPaymentRecordsAddActivity.class, bundle);
                break;
            case R.id.common_double_top_left_ll:
                // Choice dialog with 收款 / 付款 (receive / pay) that targets the left filter text
                // view; getUrl later reads its hint as modeType.
                UIUtils.showSelectDialog(ContractPaymentRecordsListActivity.this, UIUtils.customDiaLog(new String[]{"收款", "付款"}), common_double_top_left_tv, "1");
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showSelectDialog(ContractPaymentRecordsListActivity.this, UIUtils.customDiaLog(new String[]{"银行转账", "现金"}), common_double_top_right_tv, "1");
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only entry clears keyName, so the next request searches
                // without text.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // Searching always restarts from page 1 with the current filters.
                onRefreshData();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onResponse(BaseResponse response, int id) {

        // Here id is the request id (1 = refresh, 2 = load more), and it shadows the contract id
        // field.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    String data = response.getData();

                    // parseList returns the data list of the ContractPaymentRecordsListBean parsed
                    // from the JSON in data.
                    List list = parseList(data);
                    contractPaymentRecordsListBean = list;
                    if (list != null && list.size() > 0) {
                        // Page 1 had items, so mPage becomes 2 for the first load-more.
                        mPage += 1;
                        mAdapter.setNewData(contractPaymentRecordsListBean);
                    } else {
                        // An empty list makes the adapter show emptyView.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 clears every activity via ActivityCollector and opens the login
                    // screen, in addition to the generic handling in isNotTwohundred.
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
                    String data = response.getData();

                    List list = parseList(data);
                    if (list != null && list.size() > 0) {
                        // Appends the page and reports completion so the adapter can ask for the
                        // next one.
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage += 1;
                    } else {
                        // An empty page ends paging and mPage stays unchanged.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    // Marks this load-more attempt failed before the generic error handling runs.
                    mAdapter.loadMoreFail();
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(ContractPaymentRecordsListActivity.this, LoginActivity.class));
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
        // Only a failed load-more needs its adapter state reset here; request 1 is left to the
        // base handling.
        switch (id) {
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
        // Stops the spinner that onRefreshData started when no request could be sent.
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Undoes onRefreshData: stops the spinner and re-enables load-more, which was
                // disabled for the refresh.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Undoes onLoadMoreRequested, which disabled pull-to-refresh so the two requests
                // never run together.
                mSwipeRefreshLayout.setEnabled(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // Reset before getUrl so the URL asks for page 1 and re-reads the filter hints.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            // Returns before touching the spinner or load-more when netHelper.checkUrl rejects the
            // URL.
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected boolean isRefreshEveryTime() {
        // True makes onResume reload the list each time the screen returns, for example after
        // adding a record.
        return true;
    }

    protected String getParameter() {
        // No request body parameters; everything goes in the query string.
        return null;
    }

    protected String getUrl() {
        // Filters are read for page 1 only; load-more keeps them. A filter applies only once its
        // text view's hint differs from the placeholder set in initView. Until then the parameter
        // keeps its previous value, "" at first.
        if (mPage == 1) {
            if (!common_double_top_left_tv.getHint().toString().equals("支付类型")) {
                modeType = common_double_top_left_tv.getHint().toString();
            }

            if (!common_double_top_right_tv.getHint().toString().equals("支付方式")) {
                state = common_double_top_right_tv.getHint().toString();
            }
        }

        // Example: after a refresh that returned items, a load-more URL ends with &page=2 and
        // reuses the state and modeType captured on page 1.
        return HttpManager.getContractPaymentRecordsList + "?token=" + token +
                "&id=" + id +
                "&searchText=" + keyName +
                "&state=" + state +
                "&modeType=" + modeType +
                "&page=" + mPage;
    }

    @Override
    public void onLoadMoreRequested() {
        // When checkUrl rejects the URL the adapter is told the load failed, so it does not stay
        // in its loading state.
        if (!netHelper.checkUrl(getUrl()))
            mAdapter.loadMoreFail();
        else {
            // Disabled until onAfter runs for request 2.
            mSwipeRefreshLayout.setEnabled(false);
            netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
        }
    }

    protected List<?> parseList(String data) {
        // Shared by both response paths; a page is treated as empty when the returned list is null
        // or has no items.
        return GsonTools.changeGsonToBean(data, ContractPaymentRecordsListBean.class).getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) onRefreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Binds one DataBean to each row of the shared item layout, hiding the rows it does not use.
     */
    public class ContractDraftyApplyListAdapter extends BaseQuickAdapter<ContractPaymentRecordsListBean.DataBean, AutoBaseViewHolder> {
        private Context mContext;

        public ContractDraftyApplyListAdapter(Context context) {
            super(R.layout.item_contract_drafty_apply_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ContractPaymentRecordsListBean.DataBean item) {
            // The payment type and payment way texts are colored by UIUtils.setApplyStateColor
            // from their raw codes, while the visible text comes from the matching *Text getters.
            helper.setText(R.id.item_one_right_tv, item.getSerialNum())
                    .setText(R.id.item_two_right_tv, item.getContractName())
                    .setGone(R.id.item_three_ll, false)

                    .setText(R.id.item_five_left_tv, "支付类型:")
                    .setText(R.id.item_five_right_tv, item.getPaymentTypeText())
                    .setTextColor(R.id.item_five_right_tv, UIUtils.setApplyStateColor(item.getPaymentType(), ContractPaymentRecordsListActivity.this))
                    .setText(R.id.item_six_left_tv, "支付方式:")
                    .setText(R.id.item_six_right_tv, item.getPaymentWayText())
                    .setTextColor(R.id.item_six_right_tv, UIUtils.setApplyStateColor(item.getPaymentWay(), ContractPaymentRecordsListActivity.this))
                    .setText(R.id.item_seven_left_tv, "金额:")
                    .setText(R.id.item_seven_right_tv, item.getPaymentRecords())
                    .setText(R.id.item_eight_left_tv, "合同经办人:")
                    .setText(R.id.item_eight_right_tv, item.getAgentEmplName())
                    .setGone(R.id.item_nine_ll, false)
                    .setText(R.id.item_eleven_left_tv, "收付款时间:" + item.getPaymentDateTime());
        }
    }

}
