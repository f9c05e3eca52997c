/*
 * Shows a paged, searchable list of seal records with date and type filters, and opens a detail
 * screen for a tapped record. getUrl builds the query from the current date texts, the type hint,
 * the keyword and mPage. onRefreshData and onLoadMoreRequested send that query through netHelper
 * with request ids 1 and 2, and the signet-type list is fetched with id 3. onResponse, onError and
 * onAfter branch on those ids to fill the adapter, advance mPage and restore the refresh and
 * load-more controls, and a 103 code on any of them sends the user back to login.
 */
package com.dalvoto.manage.ui.activity.oa.seal;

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
import com.dalvoto.manage.model.bean.OA.seal.GetSignetManageListBean;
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

public class GetSignetManageListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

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


    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected View emptyView;

    /**
     * Next page to request; onRefreshData resets it to 1, and it advances only after a non-empty
     * page arrives.
     */
    protected int mPage = 1;
    private String starttime = "";
    private String endtime = "";
    /**
     * Read once, when the activity object is created, and reused in every URL.
     */
    private String token = SPUtils.getString("token", "");
    private List<GetSignetManageListBean.ListBean> getSignetManageListBean;
    /**
     * Signet type filter sent as signetTypeID; it stays empty until the type view's hint differs
     * from its placeholder, and it keeps its last value after that.
     */
    private String state = "";
    private int totalPage;
    private String deptId = "";
    private String keyName = "";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_signet_manage_list;
    }

    @Override
    protected void initView() {
        // Views must be bound before any of the setup below touches them.
        ButterKnife.bind(this);
        title_tv.setText("印章管理明细列表");
        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_top_left_tv.setHint("开始日期");
        common_double_top_center_tv.setHint("结束日期");
        common_double_top_right_tv.setHint("印章类型");
        common_double_bottom_key_et.setHint("请输入印章名称...");
        common_double_bottom_search_tv.setOnClickListener(this);
        mAdapter = new SignetRecordListAdapter(this);
        mAdapter.openLoadAnimation();
        // Ties load-more to the recycler, so scrolling near the end of the list calls
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });


        // isRefreshEveryTime returns true here, so the first load comes from onResume rather than
        // from this call; a subclass that returns false would load once here instead.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }
    /**
     * Passes the tapped record's ID under the key ID; the cast relies on the adapter holding
     * ListBean items, which both list responses supply.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("ID", ((GetSignetManageListBean.ListBean) adapter.getData().get(position)).getID());
        startActivity(GetSignetDetailActivity.class, bundle);
    }
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * Returns null for every request; the filters travel in the query strings built by getUrl and
     * getSignetType.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:
                // The picker is given the text view itself, and getUrl reads that view's text as
                // the start date on the next request.
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, common_double_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:
                // Fetches the signet types under id 3; the reply opens a selection dialog tied to
                // the type view.
                netHelper.getOrPostRequest(3,getSignetType(),getParameter(),null);
                break;
            case R.id.common_double_bottom_search_tv:

                // Blank or whitespace-only input resets the keyword, so the request sends an empty
                // searchText; the list is then reloaded from page 1.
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
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                // A non-empty result replaces the list and moves mPage from 1 to 2. An empty or
                // null list clears the adapter, so the empty view shows.
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    getSignetManageListBean = (List<GetSignetManageListBean.ListBean>) list;
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(getSignetManageListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every tracked activity and opens the login screen.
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
                        // Worked example: after a refresh mPage is 2, so load-more asks for
                        // page=2. A non-empty reply appends the rows and moves mPage to 3, while
                        // an empty one calls loadMoreEnd and leaves mPage at 2.
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Non-200 replies mark this load-more attempt as failed before any login
                    // redirect.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 3:
                // Non-200 replies other than 103 show the server message and close this screen.
                if (response.getCode() == 200) {
                    showSelect(UIUtils.parseList(response.getData()));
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


    /**
     * Only a failed load-more (id 2) needs its footer reset here.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        switch (id) {
            case 2:
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Without this, the spinner started by onRefreshData would keep spinning when there is no
        // network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

    }


    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes the locking done when each request started: a refresh turned load-more off, and a
        // load-more turned swipe refresh off, so the two never run at the same time.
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
        // The page goes back to 1 before getUrl runs, so both the checked URL and the sent URL ask
        // for the first page.
        mPage = 1;
        // If checkUrl rejects the URL, the spinner and the load-more state are left as they were.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);

        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);


    }

    protected String getUrl() {
        // Filters are read fresh from the views on each call, so changes made since the last
        // request are picked up.
        starttime = common_double_top_left_tv.getText().toString();
        endtime = common_double_top_center_tv.getText().toString();
        if (!common_double_top_right_tv.getHint().toString().equals("印章类型")) {
            state = common_double_top_right_tv.getHint().toString();
        }
        // Example with keyword abc, no dates and no type chosen: the query ends in
        // searchText=abc&signetTypeID=&startTime=&endTime=&page=1.
        return HttpManager.getSignetManageList + "?token=" + token + "&searchText=" + keyName + "&signetTypeID=" + state + "&startTime=" + starttime + "&endTime=" + endtime + "&page=" + mPage;
    }

    public String getSignetType(){
        return HttpManager.getSignetType+"?token="+token;
    }
    @Override
    public void onLoadMoreRequested() {
        // A rejected URL marks load-more as failed at once, rather than leaving the footer in its
        // loading state.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);


        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);


    }

    /**
     * Fills one record per row of a shared item layout, and hides or shows that layout's optional
     * sections.
     */
    public class SignetRecordListAdapter extends BaseQuickAdapter<GetSignetManageListBean.ListBean, AutoBaseViewHolder> {

        private Context mContext;

        public SignetRecordListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, GetSignetManageListBean.ListBean item) {
            // setGone(id, false) hides item_two_bottom_ll, while the manager and bottom sections
            // are shown. The status code maps the values 0 through 3 to four labels, and any other
            // value shows an empty string.
            helper.setText(R.id.item_one_left_tv, "印章名称:" + item.getSignetName())
                    .setText(R.id.item_two_left_tv, "印章编号:" + item.getSignetNo())
                    .setText(R.id.item_three_left_tv, "印章类型:" + item.getTypeName())
                    .setText(R.id.item_four_left_tv, "印章保管人:" + item.getEmployeeName())
                    .setText(R.id.approve_state_title_tv, "部门:")
                    .setText(R.id.approve_state_tv, (item).getDepartName())
                    .setGone(R.id.item_two_bottom_ll, false).setText(R.id.item_eight_left_tv, "领取日期:" + item.getReceiveDate())
                    .setText(R.id.item_nine_left_tv, "启用日期:" + item.getEngraveDate())
                    .setGone(R.id.item_manager_ll, true).setText(R.id.item_ten_left_tv, "印章单位:" + item.getEngraveCompany())
                    .setGone(R.id.item_bottom_ll, true)
                    .setText(R.id.item_ten_tv, "状态:")
                    .setText(R.id.item_ten_data_tv, item.getSignetState().equals("0") ? "启用" : item.getSignetState().equals("1") ? "停用" : item.getSignetState().equals("2") ? "销毁" : item.getSignetState().equals("3") ? "重新启用" : "");
        }
    }

    /**
     * Serves both refresh and load-more replies; it returns the list inside the parsed bean, and
     * callers treat a null list like an empty page.
     */
    protected List<?> parseList(String data) {
        GetSignetManageListBean getSignetManageListBeanLead = GsonTools.changeGsonToBean(data, GetSignetManageListBean.class);
        return getSignetManageListBeanLead.getList();
    }


    /**
     * The dialog is tied to the type view, whose hint getUrl later reads as the chosen signet
     * type.
     */
    public void showSelect(List<?> mDataList) {
        UIUtils.showSelectDialog(this, UIUtils.getDiaLog(mDataList), common_double_top_right_tv);
    }



    /**
     * Reloads from page 1 each time the screen returns to the foreground, which also provides the
     * first load after initView.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected boolean isRefreshEveryTime() {
        return true;
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(DeptEvb evb) {
        // Only type 1 events are handled, and only by logging the department id.
        if (evb.getType().equals("1")) {
            Log.e("选择部门===", "选择部门"+evb.getDeptId());
        }

    }
}
