/*
 * Shows a paged, searchable list of office supply receipt records and opens their detail or add
 * screens. initView wires the views and the adapter. onRefreshData (request id 1) and
 * onLoadMoreRequested (id 2) both request the URL from getUrl, whose query carries the filters and
 * the page counter mPage, and the shared callbacks onResponse, onError and onAfter route each
 * result by that id. A refresh replaces the rows and restarts at page 1, load more appends, and
 * mPage advances only after a non-empty page. Each of the two switches the other's trigger off
 * while it runs.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupReceiveListBean;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @className : OfficeSupReceiveListActivity
 * @description ：办公用品领取管理列表
 */
public class OfficeSupReceiveListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.bar_right_tv)
    TextView bar_right_tv;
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
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    /**
     * Next page to request, reset to 1 by each refresh. Example: a refresh sends page=1 and a
     * non-empty reply makes it 2; load more then sends page=2 and, if rows come back, 3; an empty
     * page ends loading and leaves it unchanged.
     */
    protected int mPage = 1;
    /**
     * Holds the last refresh result only; rows added by load more are not stored here.
     */
    private List<OfficeSupReceiveListBean.ListBean> officeSupReceiveListBean;
    private int totalPage;

    /**
     * Filter values that getUrl copies into the query; an empty string sends the parameter with no
     * value.
     */
    private String starttime = "";
    private String endtime = "";
    /**
     * Read once when the activity object is constructed, so a token stored later is not seen by
     * this screen.
     */
    private String token = SPUtils.getString("token", "");
    private String state = "";
    private String deptId = "";
    private String keyName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_office_sup_receive_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("办公用品领取列表");
        left_bar_ll.setOnClickListener(this);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("新增");

        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);

        common_double_top_left_tv.setHint("开始日期");
        common_double_top_center_tv.setHint("结束日期");
        common_double_top_right_tv.setHint("状态");
        common_double_bottom_key_et.setHint("请输入员工姓名...");
        common_double_bottom_search_tv.setOnClickListener(this);


        // Rows come from the inner adapter; load more is attached to this RecyclerView and calls
        // onLoadMoreRequested.
        mAdapter = new OfficialDocumentListAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Inflated against the refresh layout for its layout params but not attached (false); the
        // adapter shows it when the data is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);//设置空布局
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // With a size of 1, loading the next page starts as the list nears its last row.
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh uses the same reload path as search and resume.
        mSwipeRefreshLayout.setOnRefreshListener(()->{onRefreshData();});
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        // Taps are routed to onItemClickListener, which subclasses can override.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                OfficeSupReceiveListActivity.this.onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns true here, so initView skips the first load and onResume
        // performs it. onResume also reloads on each return from the detail or add screens.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
      Bundle bundle = new Bundle();
        // position indexes the adapter's current data, so the tapped row is the record sent. The
        // detail screen receives officeSupReceiveType 0 and the record ID.
        OfficeSupReceiveListBean.ListBean listBean = (OfficeSupReceiveListBean.ListBean) adapter.getData().get(position);
        bundle.putString("officeSupReceiveType", "0");
        bundle.putString("ID", listBean.getID());
        startActivity(OfficeSupReceiveDetailActivity.class,bundle);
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
            case R.id.right_bar_ll:
                startActivity(OfficeSupReceiveAddActivity.class);

                break;
            case R.id.common_double_top_left_ll:
                // getUrl reads this text view's text as startTime, and the centre one as endTime.
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, common_double_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:
                // Offers the two state labels; getUrl takes state from this view's hint, not its
                // text.
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"暂存", "提交"}), common_double_top_right_tv, "1");
                break;
            case R.id.common_double_bottom_search_tv:
                // Blank or whitespace-only input clears the keyword; otherwise the trimmed text is
                // searched. Either way the list restarts from page 1.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName="";
                }
                onRefreshData();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                // Refresh result: a non-empty list replaces the rows and moves mPage from 1 to 2;
                // an empty or null list clears them so the empty view appears.
                if (response.getCode() == 200) {
                    response.getData();
                    List<OfficeSupReceiveListBean.ListBean> mList = (List<OfficeSupReceiveListBean.ListBean>) parseList(response.getData());
                    officeSupReceiveListBean = mList;
                    if (mList != null && mList.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(officeSupReceiveListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(response);
                    // On code 103, after the generic handling, every collected activity is closed
                    // and the login screen is opened.
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;

            case 2:
                // Load-more result: rows are appended and the page advances. An empty page calls
                // loadMoreEnd so the footer stops requesting more, while a non-200 code marks the
                // load as failed so it can be retried.
                if (response.getCode() == 200) {
                    List<OfficeSupReceiveListBean.ListBean> mList = (List<OfficeSupReceiveListBean.ListBean>) parseList(response.getData());
                    if (mList != null && mList.size() > 0) {
                        mAdapter.addData(mList);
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
        switch (id) {
            // Only load-more errors need the footer reset here; cleanup after a refresh is left to
            // the superclass and onAfter.
            case 2:
                mAdapter.loadMoreFail();
                break;

        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner that onRefreshData started when there is no network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            // After a refresh, the spinner stops and load more is switched back on, undoing
            // onRefreshData.
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            // After a load more, pull-to-refresh is enabled again, undoing onLoadMoreRequested.
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // The page is reset before the URL check, so even a rejected refresh leaves mPage at 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Null parameters leave every filter in the query string that getUrl builds.
     */
    protected String getParameter() {
        return null;
    }

    @NonNull
    protected String getUrl() {
        starttime = common_double_top_left_tv.getText().toString();
        endtime = common_double_top_center_tv.getText().toString();
        // While the hint still reads the placeholder, state keeps its previous value, which starts
        // empty; otherwise the hint text becomes the state filter.
        if (!common_double_top_right_tv.getHint().toString().equals("状态")) {
            state = common_double_top_right_tv.getHint().toString();
        }
        // Example: keyword A, no dates, no state and page 2 give the base URL followed by
        // ?token=…&searchText=A&state=&startTime=&endTime=&page=2.
        return HttpManager.get_BG_OfficeSup_ReceiveList + "?token=" + token + "&searchText=" + keyName + "&state=" + state + "&startTime=" + starttime + "&endTime=" + endtime + "&page=" + mPage;

    }

    @Override
    public void onLoadMoreRequested() {
        // A rejected URL marks the load as failed at once, so the footer leaves its loading state.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays off until onAfter runs for id 2, so a refresh cannot reset mPage
        // in the middle of a load.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected List<?> parseList(String data) {
        // Parses the whole response data as OfficeSupReceiveListBean and returns its list, which
        // may be null; both callers check for null and size.
        List list = GsonTools.changeGsonToBean(data, OfficeSupReceiveListBean.class).getList();
        return list;
    }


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
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(DeptEvb event) {
        // Only events of type 1 are handled, and they are only logged; the department ID is not
        // applied to the filters.
        if (event.getType().equals("1")) {
            Log.e("选择部门===", "选择部门" + event.getDeptId());
        }

    }

    /***
     * 列表item适配
     */
    public class OfficialDocumentListAdapter extends BaseQuickAdapter<OfficeSupReceiveListBean.ListBean, AutoBaseViewHolder> {
        private Context mContext;

        public OfficialDocumentListAdapter(Context context) {
            // Reuses a shared item layout and hides its unused sections in convert.
            super(R.layout.item_dispatch_car_management_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, OfficeSupReceiveListBean.ListBean item) {


            // State 0 shows as 暂存 in blue and any other value as 提交 in red. The other fields are
            // concatenated as they are, so a null value prints as null.
            helper.setText(R.id.item_one_left_tv, "领取人:" + item.getEmployeeName())
                    .setText(R.id.item_two_left_tv, "领取时间:" + item.getReceiveTime())
                    .setGone(R.id.item_center_ll, false)
                    .setText(R.id.item_four_left_tv, "总领取数量:" + item.getOfficeSupCount())
                    .setText(R.id.approve_state_title_tv,  "状态:")
                    .setText(R.id.approve_state_tv,item.getState().equals("0") ? "暂存" : "提交")
                    .setTextColor(R.id.approve_state_tv, item.getState().equals("0") ? getResources().getColor(R.color.list_cell_keyword_blue_color) : getResources().getColor(R.color.list_cell_keyword_red_color))
                    .setGone(R.id.item_two_bottom_ll, false)

                    .setGone(R.id.item_bottom_one_ll, false)
                    .setText(R.id.item_nine_left_tv, "用途:" + item.getPurpose())
                    .setGone(R.id.item_bottom_two_ll, false)
                    .setGone(R.id.item_manager_ll, true)
                    .setText(R.id.item_ten_left_tv, "操作人:" + item.getCreateEmplName());
        }


    }
}
