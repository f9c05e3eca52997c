/*
 * Shows a paged, filterable list of contracts fetched over HTTP and opens a detail screen for a
 * tapped row. Every filter travels in the URL that getUrl builds from the date, type and keyword
 * views. onRefreshData asks for page 1 as request id 1, onLoadMoreRequested asks for the next page
 * as id 2, and request id 3 fetches the contract categories for the type picker. All answers
 * arrive in onResponse, where mPage advances only when a page returns rows. onAfter then
 * re-enables whichever gesture the request switched off, so pull-to-refresh and load-more are not
 * both enabled while one of them runs.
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

public class ContractRelieveManageListActivity extends BaseActivity
        implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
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

    /**
     * Holds a ContractDraftyApplyListAdapter, which is created in initView; all paging state
     * changes go through it.
     */
    protected BaseQuickAdapter mAdapter;

    protected View emptyView;

    /**
     * Number of the next page to request; 1 means the next request restarts the list and rereads
     * the filter views.
     */
    protected int mPage = 1;

    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * Rows from the last page-1 response; the same list is handed to the adapter.
     */
    private List<ContractBaseInfoListBean.DataBean> contractBaseInfoListBean;
    /**
     * Together with endtime and state, this is a snapshot taken by getUrl on page 1, so later
     * pages reuse it even if the views change.
     */
    private String starttime = "";
    private String endtime = "";
    /**
     * Read once when the activity is created and appended to every request URL.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Stays "" until the type view's hint differs from the default hint; after that it keeps the
     * last such hint.
     */
    private String state = "";
    private int totalPage;
    private String deptId = "";
    private String keyName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_relieve_manage_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("合同解除管理列表");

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
        // Load-more is tied to mRecyclerView, and the adapter calls onLoadMoreRequested when the
        // list nears its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // The view is inflated against mSwipeRefreshLayout without attaching it, so it gets that
        // parent's layout params but is shown only by the adapter when it has no data.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Preload threshold of one item: load-more fires when the list is within one row of its
        // end.
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefreshData);

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // Here isRefreshEveryTime returns true, so the first load comes from onResume instead,
        // which avoids sending two page-1 requests at start.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes the adapter's data list, whose rows are of this bean type.
        ContractBaseInfoListBean.DataBean bean = (ContractBaseInfoListBean.DataBean) adapter.getData().get(position);
        // The detail screen receives the fixed detail type "2" and the row's id.
        bundle.putString("contractDetailType", "2");
        bundle.putString("id", bean.getId());
        startActivity(ContractDetailActivity.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this,common_double_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this,common_double_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:
                // Request id 3 carries only the token; its response fills the type picker dialog.
                netHelper.getOrPostRequest(3,getContractCategoryList(),getParameter(),null);
                break;
            case R.id.common_double_bottom_search_tv:
                // The keyword is trimmed; a blank entry becomes "", so searchText is sent empty.
                // The search always restarts from page 1.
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
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                // On success page 1 replaces the whole list. With rows, mPage goes from 1 to 2, so
                // the next load-more asks for page 2. With no rows, an empty list is set and mPage
                // stays 1.
                if (response.getCode() == 200) {
                    response.getData();
                    List<?> data = parseList(response.getData());
                    contractBaseInfoListBean = (List<ContractBaseInfoListBean.DataBean>) data;
                    if (null != data && data.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(contractBaseInfoListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every tracked activity, opens the login screen and ends this
                    // one.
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
                    List<?> data = parseList(response.getData());
                    if (null != data && data.size() > 0) {
                        // Rows are appended, and mPage is raised only after a non-empty page. For
                        // example, after pages 1 and 2 it is 3.
                        mAdapter.addData(data);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page ends load-more for this list until the next refresh, which
                        // enables it again in onAfter.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    mAdapter.loadMoreFail();
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(ContractRelieveManageListActivity.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 3:
                if (response.getCode()==200){
                    // Opens a picker built from the category list and bound to the type view;
                    // getUrl later reads the chosen type from that view's hint.
                    UIUtils.showSelectDialog(this, UIUtils.getDiaLog(parseList1(response.getData())), common_double_top_right_tv);
                }else if (response.getCode()==103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else {
                    UIUtils.showToast(response.getDes());
                    // Any other code shows the server message and closes this screen.
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        switch (id) {
            case 2:
                // Only a failed load-more needs local handling: the footer is marked as failed.
                // Other ids are left to the base class.
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner that onRefreshData may have started.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // After a page-1 request, successful or not, the spinner stops and load-more is
                // enabled again, since onRefreshData disabled it.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Re-enables pull-to-refresh, which onLoadMoreRequested switched off.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // Resetting to 1 before getUrl makes it reread the filter views.
        mPage = 1;
        // If the URL fails the check, nothing changes: load-more stays enabled and no spinner is
        // shown.
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }
    /**
     * Builds the URL from the filter views (read on page 1 only) and mPage. Type 4 is fixed for
     * this list. The dates are the raw text of the date views.
     */
    protected String getUrl() {
        if (mPage == 1) {
            starttime = common_double_top_left_tv.getText().toString();
            endtime = common_double_top_center_tv.getText().toString();
            // The type filter comes from the hint, not the text. While the hint still equals the
            // default "合同类型", state keeps its previous value, which starts as "".
            if (!common_double_top_right_tv.getHint().toString().equals("合同类型")) {
                state = common_double_top_right_tv.getHint().toString();
            }
        }
        // Values are appended as they are. With no filters, an empty keyword and page 1, the query
        // reads ?token=…&searchText=&state=&startTime=&endTime=&type=4&page=1.
        return HttpManager.getContract_BaseInfoListWithType + "?token=" + token
                + "&searchText=" + keyName
                + "&state=" + state
                + "&startTime=" + starttime
                + "&endTime=" + endtime
                + "&type=4" + "&page=" + mPage;
    }
    public String getContractCategoryList() {
        return HttpManager.getContractCategoryList + "?token=" + token;
    }
    @Override
    public void onLoadMoreRequested() {
        String url = getUrl();
        if (!netHelper.checkUrl(url)) {
            // A rejected URL marks load-more as failed, so the footer does not keep waiting for an
            // answer.
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays off until onAfter for id 2, so a refresh cannot reset mPage while
        // this page is loading.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, url, getParameter(), null);
    }

    protected List<?> parseList(String data) {
        // The response body is parsed with Gson as a ContractBaseInfoListBean, and its data list
        // becomes the page of rows.
        ContractBaseInfoListBean baseBean = GsonTools.changeGsonToBean(data, ContractBaseInfoListBean.class);
        return baseBean.getData();
    }
    public static List<?> parseList1(String data) {
        // Static and separate from parseList because the category response has a different shape,
        // read as a CountBeanList.
        CountBeanList baseBean = GsonTools.changeGsonToBean(data, CountBeanList.class);
        return baseBean.getData();
    }

    protected String getParameter() {
        // Null, so requests 1 to 3 send every value through the URL query.
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen is shown, including the first time, so rows changed
        // on the detail screen appear on return.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Decides whether loading happens on every resume (true) or once in initView (false).
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public class ContractDraftyApplyListAdapter extends BaseQuickAdapter<ContractBaseInfoListBean.DataBean, AutoBaseViewHolder> {
        private Context mContext;

        public ContractDraftyApplyListAdapter(Context context) {
            super(R.layout.item_contract_drafty_apply_list);
            mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ContractBaseInfoListBean.DataBean item) {
            helper.setText(R.id.item_one_right_tv, item.getSerialNum())
                    .setText(R.id.item_two_right_tv, item.getContractName())
                    .setText(R.id.item_three_right_tv, item.getCustomerName());
            // setGone receives true only when the time limit mode is "0", and only then is the row
            // filled with startDate~endDate.
            if (item.getTimeLimitMode().equals("0")) {
                helper.setGone(R.id.item_four_ll, true)
                        .setText(R.id.item_four_right_tv, item.getStartDate() + "~" + item.getEndDate());
            } else {
                helper.setGone(R.id.item_four_ll, false);
            }
            helper.setText(R.id.item_five_right_tv, item.getDirectorEmplName())
                    .setText(R.id.item_six_right_tv, item.getIncomeExpensesModeText())
                    .setTextColor(R.id.item_six_right_tv, UIUtils.setApplyStateColor(item.getIncomeExpensesMode(),ContractRelieveManageListActivity.this))
                    .setText(R.id.item_seven_right_tv, item.getCategoryName())
                    .setText(R.id.item_eight_right_tv, item.getContractPrice())
                    .setGone(R.id.item_nine_ll, false)
                    .setGone(R.id.item_eleven_ll, false)
                    .setGone(R.id.item_twelve_ll, true)
                    .setText(R.id.item_twelve_left_tv, "经办人:" + item.getOperatorEmplName())
                    .setGone(R.id.item_thirteen_ll, true)
                    .setText(R.id.item_thirteen_left_tv, "经办时间:" + item.getOperatorTime());
        }
    }
}
