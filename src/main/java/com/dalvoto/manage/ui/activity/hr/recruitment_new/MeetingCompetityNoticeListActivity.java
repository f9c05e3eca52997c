/*
 * Shows a paged, searchable list of competition notices, filtered by start time, end time,
 * department and keyword. initView wires up the header controls, the adapter, swipe refresh and
 * load-more. onRefreshData resets to page 1 and calls getList with request id 1, while
 * onLoadMoreRequested uses id 2 for the next page. onResponse either replaces or appends rows
 * depending on the id and advances mPage, and onAfter turns the refresh and load-more switches
 * back on. A department picked on another screen arrives through EventBus, and its id is kept in a
 * hint that getList reads back.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new;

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
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.adapter.CompetityNoticeListAdapter;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.bean.CompetityNoticeListBean;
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
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MeetingCompetityNoticeListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,View.OnClickListener{

    LinearLayout left_bar_ll;
    TextView title_tv;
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

    private List<CompetityNoticeListBean.DataBean> dataBeans;
    private View emptyView;
    /**
     * Page the next request asks for: reset to 1 on refresh and raised after each non-empty page,
     * so once page 1 loads a load-more fetches page 2.
     */
    private int mPage = 1;
    private int totalPage;
    private String token = SPUtils.getString("token", "");
    /**
     * Updated only when the search button is pressed, so text typed without pressing search does
     * not change the filter.
     */
    private String keyName = "";
    private TextView tvEmpty;
    private ImageView ivEmpty;
    private BaseQuickAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meeting_competity_notice_list;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void initView() {
        // Views must be bound before the lines below use them; this registration is undone in
        // onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        title_tv.setText("已发竞聘通知");
        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_top_left_tv.setHint("通知开始");
        common_double_top_center_tv.setHint("通知截止");
        common_double_top_right_tv.setHint("部门");
        common_double_bottom_key_et.setHint("请输入员工姓名/岗位名称...");
        common_double_bottom_search_tv.setOnClickListener(this);

        mAdapter = new CompetityNoticeListAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated with the refresh layout as parent for layout params but not attached; the
        // adapter shows it when its data is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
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
                    MeetingCompetityNoticeListActivity.this.onItemClickListener(adapter, view, position);
            }
        });

        // Only one of this call and the one in onResume runs, depending on isRefreshEveryTime.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }

    }


    private void onItemClickListener(BaseQuickAdapter adapter, View
            view, int position){
        Intent intent = new Intent(this, CompetityNoticeDetailActivity.class);
        // The cast holds because the adapter only receives DataBean lists, from setNewData and
        // from parseList in addData.
        CompetityNoticeListBean.DataBean dataBean = (CompetityNoticeListBean.DataBean) adapter.getData().get(position);
        intent.putExtra("pageType","0");
        intent.putExtra("detailBean",dataBean);
        // Request code 200 is matched in onActivityResult, where RESULT_OK reloads the list from
        // page 1.
        startActivityForResult(intent,200);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 200:
                if (RESULT_OK ==resultCode){
                    onRefreshData();
                }
                break;
        }
    }


    private void setRecyclerViewManager() {
            UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only entry clears the keyword instead of searching for
                // spaces.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")){
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                }else {
                    keyName = "";
                }
                // Every search press restarts from page 1, and the current time and department
                // filters are sent along with it.
                onRefreshData();
                break;
            case R.id.common_double_top_left_ll://开始
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_center_ll://截止
                UIUtils.showShiftSelect(this, common_double_top_center_tv);
                break;
            case R.id.common_double_top_right_ll://部门
                // The chosen department comes back through the DeptEvb subscriber, not as an
                // activity result.
                Bundle bundle = new Bundle();
                bundle.putString("role", "manage");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id){
            // Id 1 is a refresh: results replace the list, and an empty or missing page sets an
            // empty list so the empty view shows.
            case 1:
                if (response.getCode()==200){
                    String data = response.getData();
                    List<CompetityNoticeListBean.DataBean> beans = (List<CompetityNoticeListBean.DataBean>) parseList(data);
                    dataBeans = beans;
                    if (beans!=null&& beans.size()>0){
                        // After a successful first page mPage goes from 1 to 2, so the next
                        // load-more requests page 2.
                        mPage++;
                        mAdapter.setNewData(dataBeans);
                    }else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                }else {
                    isNotTwohundred(response);
                    // Code 103 closes all collected activities and opens the login screen.
                    if (response.getCode()==103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            // Id 2 is a load-more: rows are appended, and an empty page ends load-more until a
            // refresh turns it back on in onAfter.
            case 2:
                if (response.getCode()==200){
                    List beans = parseList(response.getData());
                    if (beans!=null&&beans.size()>0){
                        mAdapter.addData(beans);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    }else {
                        mAdapter.loadMoreEnd();
                    }
                }else {
                    isNotTwohundred(response);
                    // Leaves the footer's loading state so it does not stay spinning after a
                    // failed page.
                    mAdapter.loadMoreFail();
                    if (response.getCode()==103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        this.finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only load-more failures touch the footer; id 1 has no footer state to reset.
        if (id==2){
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Without a network the spinner started by onRefreshData is stopped here.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Load-more was turned off in onRefreshData so that it cannot overlap a refresh;
                // it is turned back on here.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Swipe refresh was turned off in onLoadMoreRequested for the same reason and is
                // turned back on once the page request ends.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // Must come before getList, which reads mPage into the request.
        mPage = 1;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }

    private void getList(int resultType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("searchText", keyName);
        // Times are sent as the text views show them; with nothing picked the text is empty, so an
        // empty string is sent.
        map.put("startTime", common_double_top_left_tv.getText().toString());
        map.put("endTime", common_double_top_center_tv.getText().toString());
        // getEventBus stores the department id in the hint. While the hint is still the default
        // set in initView, no department has been chosen and departID is sent empty.
        map.put("departID", !common_double_top_right_tv.getHint().equals("部门") ?
                common_double_top_right_tv.getHint().toString(): "");
        map.put("page", String.valueOf(mPage));
        // resultType is the request id; 1 and 2 are the values that onResponse, onError and
        // onAfter switch on.
        netHelper.getRequest(resultType, HttpManager.getMeetingCompetityNoticeList, map, null);
    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        getList(2);
    }


    protected List<?> parseList(String data) {
        // The whole response data is parsed into CompetityNoticeListBean and only its inner list
        // is returned, which may be null; both callers check for null and for empty.
        CompetityNoticeListBean changeBean = GsonTools.changeGsonToBean(data, CompetityNoticeListBean.class);
        List<CompetityNoticeListBean.DataBean> data1 = changeBean.getData();
        return data1;
    }

    /**
     * Returning true would move the list load from initView to every onResume.
     */
    protected boolean isRefreshEveryTime() {
        return false;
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
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb){
        common_double_top_right_tv.setText(deptEvb.getDeptName());
        common_double_top_right_tv.setHint(deptEvb.getDeptId());
    }

}
