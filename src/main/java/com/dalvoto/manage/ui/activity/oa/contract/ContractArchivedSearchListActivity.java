/*
 * Shows a paged, filterable list of archived contracts fetched over HTTP and opens a detail screen
 * when a row is tapped. initView wires the views, adapter and listeners; onRefreshData sends
 * request id 1 for the first page, onLoadMoreRequested sends id 2 for the next page, and the
 * contract-type button sends id 3 for the category list. Replies arrive in onResponse, onError and
 * onAfter under the same id, which replace the list, append to it, or open a type picker. mPage is
 * the shared state: it is reset to 1 on refresh, raised after each non-empty page, and decides
 * whether getUrl rereads the filter widgets.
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 合同模块 -- (合同归档查询)
 */

public class ContractArchivedSearchListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    TextView title_tv; //标题
    LinearLayout left_bar_ll; //返回按钮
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
    protected View emptyView;
    /**
     * Number of the next page to request. It starts at 1 and onRefreshData resets it to 1.
     */
    protected int mPage = 1;
    protected BaseQuickAdapter mAdapter;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * Holds only the latest first-page result; pages added by load-more are appended to the
     * adapter, not to this list.
     */
    private List<ContractBaseInfoListBean.DataBean> contractBaseInfoListBean;
    private int totalPage;
    /**
     * Filter values from the widgets; empty strings are still sent, as empty query parameters.
     */
    private String starttime = "";
    private String endtime = "";
    /**
     * Read once, when the activity object is created, and reused for every request URL this screen
     * builds.
     */
    private String token = SPUtils.getString("token", "");
    private String state = "";//合同类型
    private String deptId = "";
    private String keyName = "";

    @Override
    protected void initView() {
        // Must run before every other line here, because all the fields used below are filled by
        // the ViewBinder.
        ButterKnife.bind(this);
        title_tv.setText("合同归档查询");
        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
//        hint
        common_double_top_left_tv.setHint("开始日期");
        common_double_top_center_tv.setHint("结束日期");
        common_double_top_right_tv.setHint("合同类型");
        common_double_bottom_key_et.setHint("合同编号/合同名称/客户名称/负责人...");
        common_double_bottom_search_tv.setOnClickListener(this);
        mAdapter = new ContractDraftyApplyListAdapter(this);
        mAdapter.openLoadAnimation();
        // Makes the adapter call onLoadMoreRequested when the list is scrolled near its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh goes through the same path as the search button, so it restarts at page
        // 1.
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefreshData);
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
//        条目点击
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns true here, so this branch is skipped and onResume issues the
        // load.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Takes the tapped bean from the adapter's data list and passes its id, with
     * contractDetailType "2", to ContractDetailActivity.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        ContractBaseInfoListBean.DataBean bean = (ContractBaseInfoListBean.DataBean) adapter.getData().get(position);
        bundle.putString("contractDetailType", "2");
        bundle.putString("id", bean.getId());
        startActivity(ContractDetailActivity.class,bundle);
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
            case R.id.common_double_bottom_search_tv:
                // Trimming makes whitespace-only input count as empty: "  " gives keyName "" and
                // so no search text.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }

                // The new keyword takes effect only through this refresh; getUrl reads keyName for
                // every page.
                onRefreshData();
                break;
            case R.id.common_double_top_left_ll:
                // The value chosen here is read back from this view's text by getUrl on the next
                // page-1 request.
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, common_double_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:
                // Request id 3 loads the contract categories; the picker is shown from onResponse
                // case 3.
                netHelper.getOrPostRequest(3,
                        getContractCategoryList(),
                        getParameter(),
                        null);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onResponse(BaseResponse response, int returnCode) {
        // returnCode is the id given to getOrPostRequest: 1 for a refresh, 2 for load-more, 3 for
        // categories.
        switch (returnCode) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    List<?> list = parseList(response.getData());
                    contractBaseInfoListBean = (List<ContractBaseInfoListBean.DataBean>) list;

                    if (list != null && list.size() > 0) {
                        // Example: a refresh sets mPage to 1; a non-empty reply raises it to 2, so
                        // the next load-more asks for page=2. An empty reply clears the list and
                        // leaves mPage at 1.
                        mPage++;
                        mAdapter.setNewData(contractBaseInfoListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    // Code 103 closes every activity that ActivityCollector tracks and opens the
                    // login screen.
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
                    List<?> list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        // A non-empty page is appended and mPage advances; an empty page calls
                        // loadMoreEnd, which stops further load-more until a refresh turns it back
                        // on.
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    // Marks the footer as failed so load-more can be retried. The page number is
                    // not advanced.
                    mAdapter.loadMoreFail();
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(ContractArchivedSearchListActivity.this, LoginActivity.class));
                        finish();
                    }

                }
                break;
            case 3:
                if (response.getCode() == 200) {
                    String data = response.getData();
                    List<?> list = parseList1(data);
                    // The chosen type ends up in common_double_top_right_tv, whose hint getUrl
                    // reads as the state filter.
                    UIUtils.showSelectDialog(ContractArchivedSearchListActivity.this, UIUtils.getDiaLog(list),common_double_top_right_tv);
                } else if (response.getCode() == 103) {//未登录时
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    //        没数据或失败时
                    UIUtils.showToast(response.getDes());
                    // Any other non-200 category reply closes this screen, not just the picker.
                    finish();
                }

                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int returnCode) {
        super.onError(call, e, returnCode);
        // Only load-more needs a footer reset on error; a failed refresh is handled by the base
        // class and by onAfter.
        if (returnCode == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner that onRefreshData may have started before the request could go out.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // These undo what the request methods switched off. Id 1 stops the spinner and re-enables
        // the load-more that onRefreshData disabled. Id 2 re-enables the pull-to-refresh that
        // onLoadMoreRequested disabled, so the two requests do not overlap.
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
       /*刷新类执行内容*/
    public void onRefreshData() {
        // Reset before getUrl runs, so the filters are reread from the widgets for this request.
        mPage = 1;
        // If the URL fails the check, nothing is sent and neither the spinner nor the load-more
        // state is changed.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1,
                getUrl(),
                getParameter(),
                null);
    }

    protected String getUrl() {
        // The filters are read from the widgets for page 1 only, so load-more pages keep the
        // filters of the list they extend.
        if (mPage == 1) {
            starttime = common_double_top_left_tv.getText().toString();
            endtime = common_double_top_center_tv.getText().toString();
            // The type filter comes from the hint, not the text, and state is overwritten only
            // while the hint differs from the placeholder "合同类型".
            if (!common_double_top_right_tv.getHint().toString().equals("合同类型")){
                state = common_double_top_right_tv.getHint().toString();
            }
        }
        // Values are appended as they are. Example: keyName "A1", no other filters, mPage 2 gives
        // ?token=…&searchText=A1&state=&startTime=&endTime=&page=2.
        return HttpManager.getContractArchivedSearchList + "?token=" + token
                + "&searchText=" + keyName
                + "&state=" + state
                + "&startTime=" + starttime
                + "&endTime=" + endtime
                + "&page=" + mPage;
    }

    /**
     * The category list needs only the token; it ignores the screen's filters.
     */
    public String getContractCategoryList(){
        return  HttpManager.getContractCategoryList +"?token=" + token;
    }


    /**
     * Returns null, so every request built here carries its data in the URL query string alone.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * true: 默认每次重新获取数据，false：没有数据时去调取接口获取
     * @return result
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }


    @Override
    public void onLoadMoreRequested() {
        // getUrl is called with mPage above 1 here, so the filters from the last refresh are
        // reused.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is disabled while a page is loading; onAfter id 2 turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2,
                getUrl(),
                getParameter(), null);
    }

    /**
     * Parses the reply JSON into ContractBaseInfoListBean and returns its data list; onResponse
     * treats null or empty the same way.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, ContractBaseInfoListBean.class).getData();
    }

    /**
     * Static and parses into CountBeanList; onResponse case 3 hands the list to UIUtils.getDiaLog
     * to build the type picker.
     */
    public static List<?> parseList1(String data) {
        return GsonTools.changeGsonToBean(data, CountBeanList.class).getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because isRefreshEveryTime is true, each return to this screen, for example from a
        // contract detail, reloads page 1 and drops the pages already appended.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * An inner, non-static class so convert can pass the activity to UIUtils.setApplyStateColor.
     */
    public class ContractDraftyApplyListAdapter extends BaseQuickAdapter<ContractBaseInfoListBean.DataBean, AutoBaseViewHolder> {
        private Context mContext;

        public ContractDraftyApplyListAdapter(Context context) {
            super(R.layout.item_contract_drafty_apply_list);
            this.mContext = context;

        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ContractBaseInfoListBean.DataBean item) {
            // The first three rows show the serial number, the contract name and the customer
            // name, in that order.
            helper.setText(R.id.item_one_right_tv, item.getSerialNum())
                    .setText(R.id.item_two_right_tv, item.getContractName())
                    .setText(R.id.item_three_right_tv, item.getCustomerName())
                ;
            // getTimeLimitMode() must not be null. The date range row is filled and shown only for
            // mode "0"; other modes hide it.
            if(item.getTimeLimitMode().equals("0")){
                helper.setGone(R.id.item_four_ll,true)
                .setText(R.id.item_four_right_tv, item.getStartDate() +"~"+ item.getEndDate());
            } else {
                helper.setGone(R.id.item_four_ll, false);
            }
            // The income/expense text is colored by its mode value. Row ten is always hidden,
            // while rows fourteen, twelve and thirteen are always shown with archive, operator and
            // operator-time labels.
            helper.setText(R.id.item_five_right_tv , item.getDirectorEmplName())
                    .setText(R.id.item_six_right_tv , item.getIncomeExpensesModeText())
                    .setTextColor(R.id.item_six_right_tv, UIUtils.setApplyStateColor(item.getIncomeExpensesMode(),ContractArchivedSearchListActivity.this))
                    .setText(R.id.item_seven_right_tv , item.getCategoryName())
                    .setText(R.id.item_eight_right_tv , item.getContractPrice())
                    .setText(R.id.item_nine_left_tv , "签订人"+ ":" + item.getSignEmplName())
                    .setGone(R.id.item_ten_ll, false)
                    .setText(R.id.item_eleven_left_tv , "签订日期"+ ":" + item.getSignDate())
                    .setGone(R.id.item_fourteen_ll, true)
                    .setText(R.id.item_fourteen_left_tv , "归档日期"+ ":" + item.getArchiveTime())
                    .setGone(R.id.item_twelve_ll, true)
                    .setText(R.id.item_twelve_left_tv , "经办人"+ ":" + item.getOperatorEmplName())
                    .setGone(R.id.item_thirteen_ll, true)
                    .setText(R.id.item_thirteen_left_tv , "经办时间"+ ":" + item.getOperatorTime())

            ;
        }

    }

    @Override
    protected int getLayoutId() {
        // The layout set here must contain every id that the ViewBinder looks up, or binding
        // fails.
        return R.layout.activity_contract_archived_search_list;
    }
}
