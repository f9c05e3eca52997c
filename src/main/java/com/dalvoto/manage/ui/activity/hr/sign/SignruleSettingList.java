/*
 * Shows a paged list of GroupInfo records loaded from the group-info list endpoint, with
 * pull-to-refresh and loading of further pages on scroll. Refreshes go out as request id 1 and
 * page loads as id 2 through netHelper. The base class's onResponse, onError and onAfter callbacks
 * branch on that id to replace or append adapter data. The shared mPage counter is reset to 1 by a
 * refresh, put into every URL by getUrl, and advanced only after a non-empty page arrives. Tapping
 * a row opens SignruleSettingAdd with that row's ID.
 */
package com.dalvoto.manage.ui.activity.hr.sign;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.sign.GroupInfo;
import com.dalvoto.manage.model.bean.hr.sign.GroupInfoBean;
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

public class SignruleSettingList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    /**
     * Next page to request; starts at 1 and is read by getUrl each time a request URL is built.
     */
    protected int mPage = 1;
    private int totalPage;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    private TextView title_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private LinearLayout common_double_bottom_ll;//上面筛选时间那ll
    protected TextView common_double_bottom_key_et;
    private EditText keyName_et;
    private TextView right_tv;
    private TextView search_keyname_tv;
    private String starttime = "", endtime = "";
    private String keyName = "";
    /**
     * Sent as the masterTaskID query value in getUrl.
     */
    private String ID = "";
    private LinearLayout bottom_bar_ll;

    private LinearLayout check_bottom_ll;

    private LinearLayout check_top_left_ll;

    private TextView check_top_left_tv;


    private LinearLayout check_top_right_ll;
    private TextView check_top_right_tv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_feedback_list;
    }

    @Override
    protected void initView() {

        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("考勤组列表");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);


        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        common_double_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);
        common_double_bottom_ll.setVisibility(View.GONE);
        common_double_bottom_key_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Registers this activity's onLoadMoreRequested as the callback the adapter fires when the
        // user scrolls near the end of mRecyclerView.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // The refresh layout is passed as parent only for layout params (attach is false); the
        // adapter shows this view whenever its data list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // With a preload size of 1, the next page is requested once the list scrolls to within one
        // item of its end.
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

        if (!isRefreshEveryTime()) {
            onRefreshData();
        }

    }

    /**
     * Reads the GroupInfo at the tapped position and passes its ID under the key "id" to the
     * opened screen.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id", ((GroupInfo) adapter.getData().get(position)).getID());

        startActivity(SignruleSettingAdd.class, bundle);
    }


    /**
     * Overridable hook; the default delegates to UIUtils to give mRecyclerView its layout manager.
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    @Override
    public void onClick(View v) {
        // Only the back bar is handled; clicks on the right bar also arrive here but match no
        // case.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();

                break;


        }


    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Builds six key/value pairs from the label array, skipping its empty slot 0. The first entry
     * gets an empty key and each later one its own index as text, so i = 3 yields key "3" with
     * diaLog[3] as value.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] diaLog = new String[]{"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean bean = new DiaLogBean();
            if (i == 1) {
                bean.setKey("");
            } else {
                bean.setKey("" + i);
            }
            bean.setValue(diaLog[i]);
            list.add(bean);
        }
        return list;
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a failed page load needs work here: loadMoreComplete stops the footer's spinner.
        // The refresh spinner is stopped in onAfter.
        switch (id) {
            case 1:
                break;
            case 2:
                mAdapter.loadMoreComplete();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a running refresh spinner when the base class reports that there is no network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Runs after either request finishes. Id 1 stops the spinner and re-enables the load-more
        // that onRefreshData turned off. Id 2 re-enables the pull-to-refresh that
        // onLoadMoreRequested turned off, so the two kinds of request never run at once.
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
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                // Code 200 means success; the data string holds JSON that parseList turns into
                // GroupInfo items.
                if (response.getCode() == 200) {
                    String jsonString = response.getData();
                    List newsList = parseList(response.getData());
                    // A non-empty first page replaces the list and moves mPage from 1 to 2. A null
                    // or empty result sets an empty list so the empty view appears.
                    if (newsList != null && newsList.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(newsList);
                    } else {
                        mAdapter.setNewData(new ArrayList());
                    }

                } else {
                    isNotTwohundred(response);
                    // After the shared non-200 handling, code 103 closes every activity, opens the
                    // login screen and finishes this one.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }

                }


                break;
            case 2:
                if (response.getCode() == 200) {
                    List newsList = parseList(response.getData());
                    // Each non-empty page is appended and mPage advances; for example, after pages
                    // 1 and 2 it is 3. An empty page calls loadMoreEnd so the footer stops asking
                    // for more.
                    if (newsList != null && newsList.size() > 0) {
                        mAdapter.addData(newsList);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }

                } else {
                    isNotTwohundred(response);
                    // A failed page leaves mPage unchanged, so a retry from the footer requests
                    // the same page again.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                } break;

        }


    }

    @Override
    public void onRefreshData() {
        // Reset before checkUrl so getUrl builds the page-1 URL; if the URL is rejected, nothing
        // is sent.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more stays off during a refresh and is turned back on in onAfter for id 1.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        return null;
    }

    /**
     * Builds the request URL from the stored token, ID and the current mPage; for example, mPage 2
     * gives "&page=2". It must therefore run after mPage is updated.
     */
    protected String getUrl() {
        String encodeToString = SPUtils.getString("token", "");
        return HttpManager.getGroupInfoList + "?token=" + encodeToString + "&masterTaskID=" + ID + "&page=" + mPage;

    }

    /**
     * Converts the JSON data into a GroupInfoBean and returns its list of items.
     */
    protected List parseList(String data) {
        return GsonTools.changeGsonToBean(data, GroupInfoBean.class).getList();
    }

    protected int getTotalPage(String data) {
        return GsonTools.changeGsonToBean(data, GroupInfoBean.class).getTotal() / 2;
    }

    @Override
    public void onLoadMoreRequested() {
        // A rejected URL marks the load as failed, so the footer offers a retry instead of
        // spinning.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays off while a page loads and is re-enabled in onAfter for id 2.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);

    }

    @Override
    protected void onResume() {
        super.onResume();
        String token = SPUtils.getString("token", "");
        // Reloads on every resume only when a token is stored and isRefreshEveryTime returns true.
        if (!TextUtils.isEmpty(token) && isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }


    /**
     * Declared as an inner class so convert can reach the activity's getResources for the bottom
     * text colours.
     */
    public class TargetListAdapter extends BaseQuickAdapter<GroupInfo, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, GroupInfo item) {
            helper.setText(R.id.item_top_title_tv_data, "考勤组名称: " + item.getAGName())
                    .setText(R.id.item_center_title_tv, item.getAGAttendanceTypeText())
                    .setText(R.id.item_bottom_left_tv, item.getEmployeeName() + "  ")
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime())
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));
        }
    }
}
