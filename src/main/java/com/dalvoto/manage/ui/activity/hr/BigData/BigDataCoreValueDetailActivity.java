/*
 * Lists employees counted as core talent for one value given by the caller, with paging,
 * pull-to-refresh and filters for start time, end time, department and a search key. The intent
 * extras param, value and type are read once in initView. Every request rebuilds its GET URL in
 * getUrl from the filter views and mPage. Request id 1 is a refresh that replaces the list and id
 * 2 is a load-more that appends; onResponse, onError and onAfter all branch on these ids. A chosen
 * department arrives as a DeptEvb event, and getEventBus stores it in the right-hand filter view.
 */
package com.dalvoto.manage.ui.activity.hr.BigData;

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

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.hr.empl.coreperson.BigDataCoreValueDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.EmplDetial;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GlideUtils;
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
 * Describe:核心人才明细
 *
 */

public class BigDataCoreValueDetailActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    LinearLayout left_bar_ll;
    TextView title_tv;
    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;
    protected BaseQuickAdapter mAdapter;
    /**
     * Page to ask for next; onRefreshData resets it to 1 and each non-empty page adds one, so
     * after a refresh that returned rows it already points at page 2 for load-more.
     */
    protected int mPage = 1;
    /**
     * Holds only the last refresh result; load-more pages are added to the adapter, not to this
     * list.
     */
    private List<BigDataCoreValueDetailBean.ListBean> bigDataCoreValueDetailBean;
    private int totalPage;
    LinearLayout common_double_top_left_ll;
    LinearLayout common_double_top_center_ll;
    LinearLayout common_double_top_right_ll;
    TextView common_double_top_left_tv;
    TextView common_double_top_center_tv;
    TextView common_double_top_right_tv;
    EditText common_double_bottom_key_et;
    TextView common_double_bottom_search_tv;
    private String starttime = "";
    private String endtime = "";
    private String coreValue = "";
    private String type = "";
    private String param = "";
    /**
     * Read once when the activity object is created, so a token stored later is not picked up by
     * this screen.
     */
    private String token = SPUtils.getString("token", "");
    private String state = "";
    private String deptId = "";
    /**
     * Changes only when the search button is tapped, so text typed but not yet searched is not
     * sent by pull-to-refresh or load-more.
     */
    private String keyName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_big_data_core_value_detail;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        // Expects the starting intent to carry extras; if getExtras() returned null this would
        // throw. A missing key leaves the field null, which the string concatenation in getUrl
        // writes out as the text null.
        param = intent.getExtras().getString("param");
        coreValue = intent.getExtras().getString("value");
        type = intent.getExtras().getString("type");
        title_tv.setText(R.string.bigData_core_value_detail_title);
        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);

        // Only hints are set, and getUrl reads getText, so the time filters stay empty until a
        // time is picked.
        common_double_top_left_tv.setHint(R.string.start_time);
        common_double_top_center_tv.setHint(R.string.end_time);
        common_double_bottom_key_et.setHint(R.string.core_talent_inquire_search);
        common_double_bottom_search_tv.setOnClickListener(this);
        mAdapter = new CoreTalentListAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // The refresh layout is passed only for layout parameters; false keeps the view unattached
        // so the adapter can own it as its empty view.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);

        //加载更多 样式
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        //设置自动加载的预加载数量
        mAdapter.setAutoLoadMoreSize(1);
        //设置刷新样式 与布局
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
        // With isRefreshEveryTime false the first load happens here, once. An override returning
        // true loads in onResume instead, which avoids two requests on start.
        if (!isRefreshEveryTime()) onRefreshData();
    }

    /**
     * position indexes the adapter's data list directly, and the tapped row's ID is passed on to
     * the detail screen.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("ID", ((BigDataCoreValueDetailBean.ListBean) adapter.getData().get(position)).getID());
        bundle.putString("report", "1");     //值 1 从大数据过来的
        startActivity(EmplDetial.class, bundle);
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
                // The picked time is written into the text view, and getUrl reads it from there on
                // the next request.
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, common_double_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                // The chosen department returns through getEventBus rather than an activity
                // result.
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.common_double_bottom_search_tv:
                // Trims the input; blank or whitespace-only input clears the search, so "  abc "
                // is sent as "abc".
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
        // id 1 is the refresh started in onRefreshData; id 2 is the load-more from
        // onLoadMoreRequested.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    List<BigDataCoreValueDetailBean.ListBean> bigData = (List<BigDataCoreValueDetailBean.ListBean>)
                            parseList(response.getData());
                    bigDataCoreValueDetailBean = bigData;
                    // Ten rows back from page 1 move mPage to 2 and replace the list; an empty or
                    // null result sets an empty list so the empty view shows.
                    if (bigData != null && bigData.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(bigDataCoreValueDetailBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every activity, opens login and finishes this one; other
                    // non-200 codes only go through isNotTwohundred.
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
                    List<BigDataCoreValueDetailBean.ListBean> bigData = (List<BigDataCoreValueDetailBean.ListBean>)
                            parseList(response.getData());
                    // A non-empty page is appended and mPage advances; an empty page ends
                    // load-more so the footer stops asking.
                    if (bigData != null && bigData.size() > 0) {
                        mAdapter.addData(bigData);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // mPage is not advanced on failure, so a retry asks for the same page again.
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
        // Only a failed load-more needs its footer set to the failed state here.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner so a refresh cannot stay stuck while there is no network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Ends the refresh: stops the spinner and turns load-more back on, which
                // onRefreshData switched off.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Turns pull-to-refresh back on after onLoadMoreRequested switched it off, so the
                // two request kinds never run together.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // Reset before the URL is built so the refresh asks for page 1; if checkUrl rejects the
        // URL, mPage still stays 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Rebuilds the URL from the current views on each call and, as a side effect, updates the time
     * and department fields.
     */
    protected String getUrl() {
        starttime = common_double_top_left_tv.getText().toString();
        endtime = common_double_top_center_tv.getText().toString();
        // The department id is kept in the view's hint by getEventBus; it is used only when the
        // view has text and the hint is not the placeholder "部门".
        if (!common_double_top_right_tv.getText().equals("") && !common_double_top_right_tv.getHint().equals("部门")) {
            deptId = common_double_top_right_tv.getHint().toString();
        } else {
            deptId = "";
        }
        // Values are joined as they are; with keyName "abc" and mPage 2 the query holds
        // "searchText=abc" and ends with "&page=2".
        return HttpManager.getCoreTalentDetails + "?token=" + token + "&searchText=" + keyName + "&deptID=" + deptId + "&param=" + param +
                "&" + "coreValue=" + coreValue + "&type=" + type + "&startTime=" + starttime + "&endTime=" + endtime + "&page=" + mPage;
    }

    @Override
    public void onLoadMoreRequested() {
        // When the URL is rejected, the footer is set to failed and no request is sent.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is off during load-more and is turned back on in onAfter for id 2.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        // No body parameters; every filter travels in the query string from getUrl.
        return null;
    }

    /**
     * Parses the whole data string into the wrapper bean and returns only its list, which
     * onResponse casts to the row type.
     */
    protected List<?> parseList(String jsonStr) {
        BigDataCoreValueDetailBean totalBean = GsonTools.changeGsonToBean(jsonStr, BigDataCoreValueDetailBean.class);
        return totalBean.getList();
    }

    /**
     * Hook that picks between one load in initView and a load on every onResume.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) onRefreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so a destroyed activity no longer receives department events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(DeptEvb info) {
        // Only events whose type is "1" are used; the name becomes the visible text and the id
        // goes into the hint that getUrl reads.
        if (info.getType().equals("1")) {
            common_double_top_right_tv.setText(info.getDeptName());
            common_double_top_right_tv.setHint(info.getDeptId());
            Log.e("选择部门===", "选择部门" + info.getDeptId());
        }
    }


    /**
     * Inner class, so it can reach the activity's getResources for the text color.
     */
    public class CoreTalentListAdapter extends BaseQuickAdapter<BigDataCoreValueDetailBean.ListBean, AutoBaseViewHolder> {
        private Context mContext;

        public CoreTalentListAdapter(Context context) {
            super(R.layout.item_comment_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, BigDataCoreValueDetailBean.ListBean homeBean) {
            // Each row shows the name, department, total core value with its explanation and the
            // phone number; setGone with true keeps the core_ll row visible.
            helper.setText(R.id.item_top_title_tv, homeBean.getEmployeeName())
                    .setGone(R.id.core_ll, true)
                    .setText(R.id.core_left_tv, homeBean.getDepartName())
                    .setText(R.id.core_right_tv, homeBean.getTotalCoreValue())
                    .setText(R.id.item_center_title_tv, "核心人才说明:")
                    .setText(R.id.item_center_title_tv_data, homeBean.getTotalCoreText())
                    .setText(R.id.item_bottom_left_tv, homeBean.getMobilePhone())
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom));
            GlideUtils.getInstance().LoadContextCircleBitmap(mContext, homeBean.getPicturePath(), (ImageView) helper.getView(R.id.item_left_img_iv), R.mipmap.head_img_icon, R.mipmap.head_img_icon);
        }
    }

}
