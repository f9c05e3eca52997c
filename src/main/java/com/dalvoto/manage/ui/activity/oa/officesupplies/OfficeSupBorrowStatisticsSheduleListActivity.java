/*
 * Shows a paged list of borrow records for one ID within a start and end time, with
 * pull-to-refresh and load-more. initView reads ID, startTime and endTime from the intent, builds
 * the adapter and runs the first refresh. Refresh resets mPage to 1 and sends request id 1;
 * load-more sends request id 2. Both use getUrl, which puts the current mPage into the URL.
 * onResponse, onError and onAfter branch on that id: id 1 replaces the rows, id 2 appends them or
 * ends paging, and each non-empty page advances mPage. Each kind of request disables the other
 * gesture until onAfter re-enables it.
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
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupBorrowScheduleListBean;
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

public class OfficeSupBorrowStatisticsSheduleListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    // Bound by OfficeSupBorrowStatisticsSheduleListActivity$$ViewBinder
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    TextView title_tv;
    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    /**
     * Page number for the next request. It starts at 1 and is reset to 1 on refresh, so after the
     * first non-empty page it holds 2 for the first load-more.
     */
    protected int mPage = 1;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;
    /**
     * Read once when the activity is created, with "" as the default; later changes to the stored
     * token are not seen.
     */
    private String token = SPUtils.getString("token", "");
    private String ID = "";

    private String startTime = "";
    private String endTime = "";
    private int totalPage;
    private List<OfficeSupBorrowScheduleListBean.ListBean> officeSupBorrowScheduleListBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_office_sup_borrow_statistics_shedule_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("借用明细");
        Intent intent = getIntent();
        // Expects the launching intent to carry extras, and the three values are placed unchanged
        // into every request URL.
        ID = intent.getExtras().getString("ID");
        startTime = intent.getExtras().getString("startTime");
        endTime = intent.getExtras().getString("endTime");

        left_bar_ll.setOnClickListener(this);

        mAdapter = new OfficialDocumentListAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Asks for load-more once the list is within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        // isRefreshEveryTime is false here, so the first load runs once from initView and onResume
        // does not reload.
        if (!isRefreshEveryTime())
            onRefreshData();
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
        }
    }
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                switch (response.getCode()) {
                    case 200://OK
                        String data = response.getData();
                        // The cast holds because parseList decodes into
                        // OfficeSupBorrowScheduleListBean, whose getList supplies these elements.
                        List<OfficeSupBorrowScheduleListBean.ListBean> list = (List<OfficeSupBorrowScheduleListBean.ListBean>) parseList(response.getData());
                        officeSupBorrowScheduleListBean = list;
                        // On a null or empty page, an empty list is set so the empty view shows,
                        // and mPage stays at 1.
                        if (list != null && list.size() > 0) {
                            mPage++;
                            mAdapter.setNewData(officeSupBorrowScheduleListBean);
                        }else{
                            mAdapter.setNewData(new ArrayList<>());
                        }
                        break;
                    default:
                        isNotTwohundred(response);
                        // After the shared non-200 handling, code 103 closes every collected
                        // activity, opens login and finishes this one.
                        switch (response.getCode()) {
                            case 103: //身份过期
                                ActivityCollector.onDestroyAll();
                                startActivity(LoginActivity.class);
                                UIUtils.showToast("身份过期，请重新登录");
                                finish();
                                break;
                        }
                        break;
                }
                break;
            case 2:
                switch (response.getCode()) {
                    case 200:
                        List<?> list = parseList(response.getData());
                        // A non-empty page is appended and moves mPage on; an empty page calls
                        // loadMoreEnd, which marks the end of the data.
                        if (list != null && list.size() > 0) {
                            mAdapter.addData(list);
                            mAdapter.loadMoreComplete();
                            mPage++;
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                        break;
                    default:
                        isNotTwohundred(response);
                        // Marks the load-more footer failed for any non-200 code, including 103,
                        // before the code is checked further.
                        mAdapter.loadMoreFail();
                        switch (response.getCode()) {
                            case 103: //身份过期
                                UIUtils.showToast("身份过期，请重新登录");
                                ActivityCollector.onDestroyAll();
                                startActivity(new Intent(this, LoginActivity.class));
                                finish();
                                break;
                        }
                        break;
                }
                break;
        }
    }

    @Override
    protected void onError(okhttp3.Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only load-more errors need the footer reset here; for refresh, only the base handling
        // runs in this method.
        switch (id) {
            case 2:
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner that a refresh started, since that request was not sent.
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes what each request disabled: refresh turned off load-more, and load-more turned
        // off the swipe gesture.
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
        // Reset before the URL check so that getUrl builds the page 1 URL for both the check and
        // the request.
        mPage = 1;
        // If the check fails, the method returns before load-more is disabled or the spinner
        // starts.
        if (!netHelper.checkUrl(getUrl()))
            return;

        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);

        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Parameters are joined unencoded; with mPage 2 the URL ends with "&page=2".
        return HttpManager.get_BG_OfficeSup_Borrow_Statistics_shedule_List + "?token=" + token + "&ID=" + ID+"&startTime="+startTime+"&endTime="+endTime + "&page=" + mPage;
    }

    @Override
    public void onLoadMoreRequested() {
        // Marks the footer failed so a URL that fails the check does not leave load-more pending.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }

        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        return null;
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * Decodes the whole response body with Gson and returns only its list field.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, OfficeSupBorrowScheduleListBean.class).getList();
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
    public void getEventBus(DeptEvb event) {
        DeptEvb msg = event;
        if (msg.getType().equals("1")) {
            Log.e("选择部门===","选择部门"+msg.getDeptId());

        }


    }

    /**
     * 单个板块内容
     */
    public class OfficialDocumentListAdapter extends BaseQuickAdapter<OfficeSupBorrowScheduleListBean.ListBean, AutoBaseViewHolder> {
        private Context mContext;

        public OfficialDocumentListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            mContext = context;
        }

        /**
         * Fills one row from a record, and uses setGone to hide the second bottom block and the
         * subordinate image and to show the manager block.
         */
        @Override
        protected void convert(AutoBaseViewHolder helper, OfficeSupBorrowScheduleListBean.ListBean item) {
            helper.setText(R.id.item_one_left_tv,"员工姓名:"+ item.getEmployeeName())
                    .setText(R.id.item_two_left_tv, "名称:" + item.getName())
                    .setText(R.id.item_three_left_tv, "借用时间:" +item.getBorrowTime());
            // Count and unit are joined with no separator, so a count of 3 with unit "box" shows
            // "借用数量:3box".
            helper.setText(R.id.item_four_left_tv,"借用数量:"+item.getOfficeSupCount()+item.getUnitName());

            helper.setText(R.id.approve_state_title_tv, "部门:" + item.getDepartName());
            helper.setGone(R.id.item_two_bottom_ll,false);
            helper.setText(R.id.item_eight_left_tv, "预计归还日期:" + item.getGiveBackTime());
            helper.setText(R.id.item_nine_left_tv, "实际归还日期:" + item.getConfirmTime());
            helper.setGone(R.id.item_manager_ll, true);
            helper.setText(R.id.item_ten_left_tv, "操作人:" + item.getCreateEmplName());
            helper.setGone(R.id.subordinate_image, false);
        }
    }
}
