/*
 * Shows a paged list of office-supply borrow records for return review, with pull-to-refresh,
 * load-more and filters for start date, end date, state and employee name. getUrl reads the
 * filters from the header views and puts them into the query string. onRefreshData sends request
 * id 1 for page 1, and onLoadMoreRequested sends id 2 for the next page. onResponse parses the
 * JSON with parseList, then replaces or appends the adapter data and advances mPage. onAfter
 * restores the refresh and load-more controls that were switched off when each request was sent.
 * Tapping a row opens the detail screen with that row's ID.
 */
package com.dalvoto.manage.ui.activity.oa.officesupplies;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupBorrowListBean;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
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

import com.dalvoto.manage.model.bean.hr.DiaLogBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OfficeSupReturnAuditListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * Page the next request asks for. It is reset to 1 on refresh and raised after each non-empty
     * page: a refresh loads page 1 and sets it to 2, so the first load-more asks for page 2.
     */
    protected int mPage = 1;
    private List<OfficeSupBorrowListBean.ListBean> officeSupBorrowListBean;
    /**
     * Filter values sent as query parameters, all empty at first; token is read once from SPUtils
     * when the activity object is created.
     */
    private String starttime = "",endtime = "",token = SPUtils.getString("token", ""),state = "",deptId = "",keyName = "";

    @BindView(R.id.left_bar_ll)               LinearLayout left_bar_ll;     //返回键
    @BindView(R.id.title_tv)                  TextView title_tv;            //标题头
    @BindView(R.id.common_double_top_left_ll) LinearLayout common_double_top_left_ll;
    @BindView(R.id.common_double_top_center_ll) LinearLayout common_double_top_center_ll;
    @BindView(R.id.common_double_top_right_ll) LinearLayout common_double_top_right_ll;
    @BindView(R.id.common_double_top_left_tv) TextView common_double_top_left_tv;
    @BindView(R.id.common_double_top_center_tv) TextView common_double_top_center_tv;
    @BindView(R.id.common_double_top_right_tv) TextView common_double_top_right_tv;

    @BindView(R.id.common_double_bottom_key_et) EditText common_double_bottom_key_et;
    @BindView(R.id.common_double_bottom_search_tv) TextView common_double_bottom_search_tv;

    @BindView(R.id.performance_list_recycler) RecyclerView mRecyclerView; //列表
    @BindView(R.id.performance_mSwipeRefreshLayout) AutoSwipeRefreshLayout mSwipeRefreshLayout;

    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected BaseQuickAdapter mAdapter;
    protected View emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_office_sup_return_audit_list;
    }

    @Override
    protected void initView() {
        // All the view fields below are null until this binding runs, so it must come first.
        ButterKnife.bind(this);
        title_tv.setText("归还审核列表");
        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);

        common_double_top_left_tv.setHint("开始日期");
        common_double_top_center_tv.setHint("结束日期");
        common_double_top_right_tv.setHint("状态");
        common_double_bottom_key_et.setHint("请输入员工姓名...");
        common_double_bottom_search_tv.setOnClickListener(this);

        mAdapter = new OfficialDocumentListAdapter(this);
        mAdapter.openLoadAnimation();
        // Tying the listener to the recycler lets scrolling near the end call onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pulling down runs the same path as the search button, so the current filters apply.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter,view,position);
            }
        });
        // With the default false the list loads once here; a subclass returning true loads in
        // onResume instead, which avoids two requests at start.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The clicked row's bean is taken from the adapter's data at that position; the detail
        // screen receives the flag "1" under officeSupType and the record ID.
        OfficeSupBorrowListBean.ListBean listBean = (OfficeSupBorrowListBean.ListBean) adapter.getData().get(position);
        bundle.putString("officeSupType","1");
        bundle.putString("ID",listBean.getID());
        startActivity(OfficeSupBorrowDetailActivity.class, bundle);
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
            case R.id.common_double_top_left_ll:
                // The chosen dates end up in these text views, and getUrl reads them on the next
                // request.
                UIUtils.showShiftSelect(this,common_double_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this,common_double_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:
                // getUrl reads this view's hint, not its text, as the state filter, so the
                // dialog's choice only takes effect if it lands in the hint.
                final List<DiaLogBean> customView = UIUtils.customDiaLog(new String[]{"暂存","借用","归还待确认","已归还","拒绝归还"});
                UIUtils.showSelectDialog(this,customView, common_double_top_right_tv,"1");
                break;
            case R.id.common_double_bottom_search_tv:
                // Empty or whitespace-only input clears the name filter; otherwise the trimmed
                // text is used, and the search restarts from page 1.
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

    @Override
    protected void onResponse(BaseResponse baseResponse, int id) {
        switch (id) {
            case 1:
                // A refresh replaces the whole list; if the list is empty or missing, an empty
                // list is set so the empty view shows, and mPage stays at 1.
                if (baseResponse.getCode() == 200) {
                    String jsonData = baseResponse.getData();
                    List<?> linkedTreeMaps = parseList(jsonData);
                    officeSupBorrowListBean = (List<OfficeSupBorrowListBean.ListBean>) linkedTreeMaps;
                    if (officeSupBorrowListBean != null && officeSupBorrowListBean.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(officeSupBorrowListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(baseResponse);
                    // Code 103 is treated as an expired login: all activities are closed and the
                    // login screen is opened.
                    if (baseResponse.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                if (baseResponse.getCode() == 200) {
                    String jsonData = baseResponse.getData();
                    List<?> linkedTreeMaps = parseList(jsonData);
                    // A non-empty page is appended and advances mPage; an empty page ends
                    // load-more so no further pages are requested.
                    if (linkedTreeMaps != null && linkedTreeMaps.size() > 0) {
                        mAdapter.addData(linkedTreeMaps);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(baseResponse);
                    // Marking the load as failed lets the user retry the same page, since mPage
                    // was not advanced.
                    mAdapter.loadMoreFail();
                    if (baseResponse.getCode() == 103) {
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
        // Only load-more needs a failure state here; the refresh spinner is cleared in onAfter.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner that would otherwise keep running when there is no network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes what was changed when the request was sent: after a refresh, load-more is enabled
        // again; after a load-more, pull-to-refresh is enabled again, so the two requests do not
        // overlap.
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

    /**
     * 刷新数据的时候
     */
    @Override
    public void onRefreshData() {
        // The page resets before checkUrl, so even a rejected URL leaves mPage at 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more stays off while the refresh is in flight, so an old next page cannot be
        // appended to the new list.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        //1.请求接口
        netHelper.getOrPostRequest(1,getUrl(),getParameter(),null);
    }

    protected String getUrl() {
        // Each call also stores the current filters in the fields. For example, with keyName "Li",
        // no dates, no state chosen and mPage 2, the query ends
        // "&searchText=Li&state=&startTime=&endTime=&page=2".
        starttime = common_double_top_left_tv.getText().toString();
        endtime = common_double_top_center_tv.getText().toString();
        // state changes only when the hint differs from the "状态" placeholder; otherwise it keeps
        // its previous value, which starts empty.
        if (!common_double_top_right_tv.getHint().toString().equals("状态")) {
            state = common_double_top_right_tv.getHint().toString();
        }
        return HttpManager.get_BG_OfficeSup_ReturnAuditList + "?token=" + token + "&searchText=" + keyName + "&state=" + state + "&startTime=" + starttime + "&endTime=" + endtime + "&page=" + mPage;
    }

    /**
     * All parameters already travel in the URL, so null is passed as the request parameter.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * 下一页的时候
     */
    @Override
    public void onLoadMoreRequested() {
        // Unlike refresh, a rejected URL here must still call loadMoreFail so the adapter leaves
        // its loading state.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays off until onAfter(2), so a refresh cannot reset mPage while the
        // next page is loading.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2,getUrl(),getParameter(),null);
    }

    /**
     * 有分页就重写这个方法，获得分页List
     */
    protected List<?> parseList(String result) {
        // Converts the response data to OfficeSupBorrowListBean and returns its list, which
        // callers check for null and emptiness.
        OfficeSupBorrowListBean trendsResultBea = GsonTools.changeGsonToBean(result, OfficeSupBorrowListBean.class);
        List<?> trendsBeanList = trendsResultBea.getList();
        return trendsBeanList;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume only when a subclass returns true from isRefreshEveryTime.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only logs the department id for events of type "1"; it does not change deptId or any
        // filter.
        if (deptEvb.getType().equals("1")) {
            Log.e("选择部门===","选择部门" + deptEvb.getDeptId());
        }
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    public class OfficialDocumentListAdapter extends BaseQuickAdapter<OfficeSupBorrowListBean.ListBean,AutoBaseViewHolder> {

        private Context mContext;

        public OfficialDocumentListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, OfficeSupBorrowListBean.ListBean item) {
            // Each row shows the borrower, borrow time, expected return time, total count, actual
            // return date and purpose. State codes 0 to 4 map to the five labels and their
            // colours, and any other code shows an empty label in the same blue as code 0. Passing
            // false to setGone hides the two bottom sections.
            helper.setText(R.id.item_one_left_tv,"借用人:" + item.getEmployeeName())
                    .setText(R.id.item_two_left_tv,"借用时间:" + item.getBorrowTime())
                    .setText(R.id.item_three_left_tv,"预计归还时间:" + item.getGiveBackTime())
                    .setText(R.id.item_four_left_tv,"总借用数量:" + item.getOfficeSupCount())

                    .setText(R.id.approve_state_title_tv,"状态:")
                    .setText(R.id.approve_state_tv,item.getState().equals("0") ? "暂存" : (item.getState().equals("1") ? "借用" : (item.getState().equals("2") ? "归还待确认" : (item.getState().equals("3") ? "已归还" : (item.getState().equals("4") ? "拒绝归还" : "")))))
                    .setTextColor(R.id.approve_state_tv,item.getState().equals("0") ? getResources().getColor(R.color.list_cell_keyword_blue_color) : (item.getState().equals("1") ? getResources().getColor(R.color.list_cell_keyword_red_color) : (item.getState().equals("2") ? getResources().getColor(R.color.list_cell_keyword_orange_color) : (item.getState().equals("3") ? getResources().getColor(R.color.list_cell_keyword_green_color) : (item.getState().equals("4") ? getResources().getColor(R.color.list_cell_keyword_darkBlue_color) : getResources().getColor(R.color.list_cell_keyword_blue_color))))))
                    .setGone(R.id.item_two_bottom_ll,false)

                    .setText(R.id.item_eight_left_tv,"实际归还日期:" + item.getConfirmTime())
                    .setText(R.id.item_nine_left_tv,"用途:" + item.getPurpose())
                    .setGone(R.id.item_bottom_two_ll,false)
            ;
        }
    }
}
