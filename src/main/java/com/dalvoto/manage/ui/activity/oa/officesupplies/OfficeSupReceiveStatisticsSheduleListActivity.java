/*
 * Shows a paged list of office-supply receive records for one ID and date range, both taken from
 * the launching intent. initView binds views, builds the adapter and starts the first load.
 * onRefreshData requests page 1 under request id 1, and onLoadMoreRequested requests the next page
 * under id 2. Both requests read mPage through getUrl, and onResponse advances mPage only when a
 * page brings rows. Swipe refresh and load more each disable the other while running, and onAfter
 * re-enables whichever one was turned off.
 */
package com.dalvoto.manage.ui.activity.oa.officesupplies;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupReceiveScheduleListBean;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 领取明细
 */
public class OfficeSupReceiveStatisticsSheduleListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    LinearLayout left_bar_ll, right_bar_ll;
    TextView title_tv;
    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    /**
     * Next page to request: reset to 1 on refresh and incremented only after a non-empty page, so
     * a refresh loads page 1 and sets this to 2, and the next load more asks for page 2.
     */
    protected int mPage = 1;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;
    /**
     * Read once when the activity is created, so getUrl does not see later changes to the stored
     * token.
     */
    private String token = SPUtils.getString("token", "");
    private int totalPage;
    private List<OfficeSupReceiveScheduleListBean.ListBean> officeSupReceiveScheduleListBean;
    private String ID = "";
    private String startTime = "";
    private String endTime = "";

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("领取明细");
        Intent DispatchActivaty = getIntent();
        // The three extras feed getUrl's query string, so they must be set before the first
        // request below.
        ID = DispatchActivaty.getExtras().getString("ID");
        startTime = DispatchActivaty.getExtras().getString("startTime");
        endTime = DispatchActivaty.getExtras().getString("endTime");
        left_bar_ll.setOnClickListener(this);
        //创建适配器
        mAdapter = new OfficialDocumentListAdapter(this);
        mAdapter.openLoadAnimation();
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
        // When isRefreshEveryTime returns true, onResume does the first load instead, so the list
        // is not fetched twice at start.
        if (!isRefreshEveryTime())
            onRefreshData();
    }

    /* 设置布局管理器 */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_bar_ll) {
            finish();

        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                // A refresh result replaces the whole list; an empty or missing list shows the
                // empty view and leaves mPage at 1.
                if (response.getCode() == 200) {//200成功
                    String data = response.getData();
                    officeSupReceiveScheduleListBean = (List<OfficeSupReceiveScheduleListBean.ListBean>) parseList(response.getData());
                    if (officeSupReceiveScheduleListBean != null && officeSupReceiveScheduleListBean.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(officeSupReceiveScheduleListBean);
                    } else
                        mAdapter.setNewData(new ArrayList<>());
                } else {
                    isNotTwohundred(response);
                    // Code 103 is treated as an expired login: every collected activity is closed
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
                if (response.getCode() == 200) {//200成功
                    List<OfficeSupReceiveScheduleListBean.ListBean> datas = (List<OfficeSupReceiveScheduleListBean.ListBean>) parseList(response.getData());
                    // A non-empty page is appended and moves mPage forward; an empty page ends
                    // paging through loadMoreEnd without advancing mPage.
                    if (datas != null && datas.size() > 0) {
                        mAdapter.addData(datas);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // A failed load more shows the failure state; mPage is unchanged, so a retry
                    // asks for the same page.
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
            // Only load-more errors are handled here, by showing the load-more failure state.
            case 2:
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Ends a refresh by hiding the spinner and allowing load more again, which
                // onRefreshData turned off.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Re-enables pull-to-refresh, which onLoadMoreRequested turned off so the two
                // requests do not overlap.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // mPage is reset before getUrl is built, so the request asks for page 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl()))
            return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Puts the token, ID, dates and current mPage into the query string; for example, mPage 2
        // gives a URL ending in &page=2.
        return HttpManager.get_BG_OfficeSup_Receive_Statistics_shedule_List + "?token=" + token + "&ID=" + ID + "&startTime=" + startTime + "&endTime=" + endTime + "&page=" + mPage;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        // A rejected URL is reported as a load-more failure instead of sending a request.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * 解析数据，根据自己的数据结构重写
     */
    protected List<?> parseList(String resultData) {
        // Parses the response data as OfficeSupReceiveScheduleListBean and returns its list of
        // rows, which both response cases cast to ListBean.
        return GsonTools.changeGsonToBean(resultData, OfficeSupReceiveScheduleListBean.class).getList();
    }

    /* 重写后，onResume时会重新刷新列表数据 */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime())
            onRefreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only type "1" events are acted on, and only by logging the department ID.
        if (deptEvb.getType().equals("1")) {
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }

    }

    //创建适配器
    public class OfficialDocumentListAdapter extends BaseQuickAdapter<OfficeSupReceiveScheduleListBean.ListBean, AutoBaseViewHolder> {
        private Context mContext;

        public OfficialDocumentListAdapter(Context context) {
            // Every row uses the item_dispatch_car_management_list layout, which convert fills in.
            super(R.layout.item_dispatch_car_management_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, OfficeSupReceiveScheduleListBean.ListBean item) {
            // Fills the row's labels from one record, joining quantity and unit name with no
            // space, so count 5 and unit pcs give 5pcs; three sections of the shared layout are
            // hidden.
            helper.setText(R.id.item_one_left_tv, "员工姓名:" + item.getEmployeeName())
                    .setText(R.id.item_two_left_tv, "名称:" + item.getName())
                    .setText(R.id.item_three_left_tv, "领取日期:" + item.getReceiveTime())
                    .setText(R.id.item_four_left_tv, "领取数量:" + item.getOfficeSupCount() + ((item.getUnitName())))
                    .setText(R.id.approve_state_title_tv, "部门:" + item.getDepartName())
                    .setGone(R.id.item_two_bottom_ll, false)
                    .setText(R.id.item_eight_left_tv, "操作人:" + item.getCreateEmplName())
                    .setGone(R.id.item_bottom_two_ll, false)
                    .setGone(R.id.subordinate_image, false);
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout that supplies the view ids bound in initView.
        return R.layout.activity_office_sup_receive_statistics_shedule_list;
    }
}
