/*
 * Shows a paged, filterable list of vehicle-use records loaded from a server, reloaded from page
 * one on pull-down, on search and on every resume, with further pages appended as the list is
 * scrolled. The filters (start time, end time, dispatch state and keyword) are read from the views
 * each time getUrl builds the request. Requests are tagged id 1 for a refresh and id 2 for a
 * load-more, and onResponse, onError and onAfter switch on that id to replace or append adapter
 * data and to undo the UI locks set when the request began. An EventBus subscriber writes a
 * department pick into the status view, so register in initView and unregister in onDestroy must
 * stay paired.
 */
package com.dalvoto.manage.ui.activity.oa.vehicle;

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

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.vehicle.DispatchCarManagementListBean;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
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
 * Serves as its own load-more and click listener; rows are bound by the inner
 * DispatchCarListAdapter.
 */
public class UseCarInquireActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private LinearLayout left_bar_ll, right_bar_ll, state_ll, dept_ll, bg_bar_ll, check_bottom_ll,
            check_top_left_ll, check_top_center_ll, check_top_right_ll;
    private EditText key_et, keyName_et;
    private TextView bar_right_tv, check_top_left_tv, check_top_center_tv, check_top_right_tv, search_keyname_tv;
    /**
     * Both are overwritten from the time text views on every getUrl call, so their initial values
     * only matter before the first request.
     */
    private String starttime = "", endtime = "";
    private int totalPage;
    /**
     * Read once when the activity instance is created; a token stored later is not seen by this
     * instance.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Set in getUrl only when the status hint differs from its default, so it keeps the last
     * chosen code rather than returning to "".
     */
    private String state = "";//状态
    private String deptId = "";//部门
    //设置初始页数
    protected int mPage = 1;
    protected TextView tvEmpty, dept_tv, search_tv, state_tv;
    protected ImageView ivEmpty;
    protected View emptyView;
    private String keyName = "";

    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Holds only the most recent refresh result; pages appended by load-more are not added here.
     */
    private List<DispatchCarManagementListBean.ListBean> dispatchCarManagementListBeans;

    @Override
    protected void initView() {
        // Must be balanced by the unregister in onDestroy, or the event bus keeps a reference to
        // this finished activity.
        EventBus.getDefault().register(this);
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("用车查询");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);

        left_bar_ll.setOnClickListener(this);
        bg_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_top_center_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);

        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_center_tv = (TextView) viewHelper.getView(R.id.common_double_top_center_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        check_top_center_tv.setHint("结束时间");
        check_top_right_tv.setHint("派车状态");


        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        keyName_et.setHint("请输入标题/用车人/车牌号...");
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);

        mAdapter = new DispatchCarListAdapter(this);
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        //第一步开启
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        //自定义的空
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        //切换为自定义的空
        mAdapter.setEmptyView(emptyView);
        //第二步自定义loadmoreview
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        //设置为1后滑到最后一个item可见时才回调loadmore
        mAdapter.setAutoLoadMoreSize(1);
        // 下拉刷新
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull-down goes through the same onRefreshData path as search, resetting to page one.
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefreshData);
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // Taps are forwarded to an overridable method so a subclass can open a different screen.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns true here, so this is skipped and the first load comes from
        // onResume, which runs after creation.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * position indexes the adapter's full data, including appended pages, so taps on rows from
     * later pages resolve correctly.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("vehicleID", ((DispatchCarManagementListBean.ListBean) adapter.getData().get(position)).getID());
        bundle.putString("vehicleType", "1");
        startActivity(DispatchCarDetailActivity.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_use_car_inquire;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll://返回
                finish();
                break;
            case R.id.main_search_tv://搜索
                searchList();
                break;
            case R.id.common_double_top_left_ll:
                // The picked time is written into the view, where getUrl reads it as startTime;
                // nothing is sent until a refresh.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, check_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:
                // getUrl takes the state code from this view's hint, not its displayed text.
                UIUtils.showSelectDialog(UseCarInquireActivity.this, getDiaLog(), check_top_right_tv, "1");
                break;
            case R.id.common_double_bottom_search_tv:
                // Whitespace-only input clears the keyword, so searching with a blank box lists
                // everything with the other filters still applied.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            default:
                break;
        }
    }

    /**
     * Keys equal list positions, so "已派车" gets key "1" and "已还车" gets key "2".
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> diaLogBeen = new ArrayList<>();
        String[] values = {"未派车", "已派车", "已还车"};
        for (int index = 0; index < 3; index++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            diaLogBean.setKey(index + "");
            diaLogBean.setValue(values[index]);
            diaLogBeen.add(diaLogBean);
        }
        return diaLogBeen;
    }

    private void searchList() {
        onRefreshData();
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // id 1 is a refresh that replaces the list; id 2 is a load-more that appends.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    final List<?> list = parseList(response.getData());
                    dispatchCarManagementListBeans = (List<DispatchCarManagementListBean.ListBean>) list;
                    // An empty or null page clears the list so the custom empty view shows, and
                    // mPage stays at 1.
                    if (list == null || list.size() <= 0) {
                        mAdapter.setNewData(new ArrayList<Object>());
                    } else {
                        // Advanced before the data is shown so the next load-more requests the
                        // following page.
                        mPage++;
                        mAdapter.setNewData((List<DispatchCarManagementListBean.ListBean>) list);
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 means the session expired: every tracked activity is closed, login
                    // is opened and this screen finishes.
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
                    final List<?> list = parseList(response.getData());
                    if (list == null || list.size() <= 0) {
                        // An empty page puts the footer in its end state, so no further load-more
                        // requests are made.
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    }
                } else {
                    isNotTwohundred(response);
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
        // Only a failed load-more is marked on the adapter; a failed refresh is left to the
        // superclass.
        switch (id) {
            case 2:
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner that onRefreshData may already have started.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes the locks each request set when it started: a refresh showed the spinner and
        // disabled load-more, and a load-more disabled swipe.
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
        // Reset before getUrl runs, because the URL embeds the page number.
        mPage = 1;
        // If the URL is rejected, this returns before the spinner or load-more state is touched,
        // so nothing is left locked.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Disabling load-more stops a page-two request from racing the page-one reload.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);

        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Binds one record per row, mapping status codes to labels and text colours.
     */
    public class DispatchCarListAdapter extends BaseQuickAdapter<DispatchCarManagementListBean.ListBean, AutoBaseViewHolder> {
        private Context mContext;

        public DispatchCarListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, DispatchCarManagementListBean.ListBean item) {
            //审批状态
            String approveState = "";
            // Codes "0" to "6" map to a label and colour. Any other code leaves the label empty
            // and keeps whatever colour the recycled view had.
            if (item.getApprovalState().equals("0")) {
                approveState = "未提交";
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.yellow_text));
            } else if (item.getApprovalState().equals("1")) {
                approveState = "已提交";
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.yellow_text));
            } else if (item.getApprovalState().equals("2")) {
                approveState = "审批中";
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.yellow_text));
            } else if (item.getApprovalState().equals("3")) {
                approveState = "已审批";
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.green_text));
            } else if (item.getApprovalState().equals("4")) {
                approveState = "退回";
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.orange_text));
            } else if (item.getApprovalState().equals("5")) {
                approveState = "拒绝";
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.read_ff));
            } else if (item.getApprovalState().equals("6")) {
                approveState = "已撤销";
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.blue_main_color));
            }
            //派车状态颜色
            if (item.getIsSendCars().equals("0")) {
                // "0" gets read_ff, and "1" and "2" share blue_main_color. Any other code keeps
                // the recycled view's previous colour.
                helper.setTextColor(R.id.car_state_tv, getResources().getColor(R.color.read_ff));
            } else if (item.getIsSendCars().equals("1") || item.getIsSendCars().equals("2")) {
                helper.setTextColor(R.id.car_state_tv, getResources().getColor(R.color.blue_main_color));
            }
            //用车性质颜色
            if (item.getUseCarType().equals("0")) {
                // Uses the same colour scheme as the dispatch state above, keyed on the use-car
                // type code.
                helper.setTextColor(R.id.car_nature_tv, getResources().getColor(R.color.read_ff));
            } else if (item.getUseCarType().equals("1") || item.getUseCarType().equals("2")) {
                helper.setTextColor(R.id.car_nature_tv, getResources().getColor(R.color.blue_main_color));
            }

            // The return time shows only when the approval code is "3" and the dispatch code is
            // "2"; an approved record with dispatch "1" shows a blank return time.
            helper.setText(R.id.title_tv, item.getTitle())
                    .setText(R.id.number_plate_tv, item.getCarNumber())
                    .setText(R.id.car_user_tv, item.getEmployeeName())
                    .setText(R.id.car_state_tv, item.getIsSendCarsText())
                    .setText(R.id.approve_state_title_tv, "审批状态")
                    .setText(R.id.approve_state_tv, approveState)
                    .setText(R.id.driver_tv, item.getCarDriverName())
                    .setText(R.id.car_nature_tv, item.getUseCarDescribe())
                    .setText(R.id.out_car_time_tv, item.getLeaveTime())
                    .setText(R.id.return_car_time_tv, item.getApprovalState().equals("3") && item.getIsSendCars().equals("2") ? item.getBackTime() : "");
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Marking the load as failed keeps the footer from spinning when no request will be sent.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Swipe stays disabled until onAfter for id 2 re-enables it, so a pull-down cannot start
        // during an append.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        // Returns null, so every filter travels in the URL query built by getUrl.
        return null;
    }

    protected List<?> parseList(String data) {
        // Parses the response data as a DispatchCarManagementListBean and returns its list.
        return GsonTools.changeGsonToBean(data, DispatchCarManagementListBean.class).getList();
    }

    protected String getUrl() {
        // Each call re-reads the views. For example, keyword "A", state "1" and page 2 produce
        // "?token=…&title=A&state=1&startTime=…&endTime=…&page=2".
        starttime = check_top_left_tv.getText().toString();
        endtime = check_top_center_tv.getText().toString();
        // The default hint "派车状态" means no state was picked, so state keeps its previous value.
        if (!check_top_right_tv.getHint().toString().equals("派车状态")) {
            state = check_top_right_tv.getHint().toString();
        }
        return HttpManager.getUseVehicleList + "?token=" + token + "&title=" + keyName + "&state=" + state + "&startTime=" + starttime + "&endTime=" + endtime + "&page=" + mPage;
    }

    protected boolean isRefreshEveryTime() {
        // Returning true makes every resume, including coming back from the detail screen, reload
        // from page one.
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
        // Unregistering here matches the register in initView, so no events arrive after
        // destruction.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only type "1" events apply. The name is shown as text and the id is stored in the hint,
        // which getUrl then sends as state.
        if (deptEvb.getType().equals("1")) {
            check_top_right_tv.setText(deptEvb.getDeptName());
            check_top_right_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }
}
