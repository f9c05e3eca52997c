/*
 * Shows the employees waiting for a leader's 360 performance score under one check plan, loads
 * them from the server and opens a scoring screen when a row is tapped. initView reads the plan id
 * and flags from the Intent extras, wires up the adapter, swipe refresh and load-more, then starts
 * the first refresh. A refresh is sent as request id 1 and load-more as request id 2. onResponse,
 * onError and onAfter branch on that id to replace or append rows and to turn the refresh and
 * load-more controls back on. The Intent values, together with the tapped row's fields, are passed
 * on to Performance360CheckAdd.
 */
package com.dalvoto.manage.ui.activity.hr.performance360;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.performance360.Performance360SelfScore;
import com.dalvoto.manage.model.bean.hr.performance360.Performance360SelfScoreBean;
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
 * Serves as the adapter's load-more listener and as the click listener for the title bar
 * containers.
 */
public class Performance360LeaderSelectUserList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * Reset to 1 by onRefreshData and incremented after each non-empty result in onResponse.
     */
    protected int mPage = 1;
    private TextView title_tv, right_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    /**
     * Filled from Intent extras in initView and forwarded when a row is tapped; each stays an
     * empty string until then.
     */
    private String starttime = "", endtime = "", keyName = "", ID = "", isSearchSelf = "", isAddandUpdate = "", emplType = "", checkType = "", gradeState = "";
    private EditText keyName_et;
    protected TextView common_double_bottom_key_et;
    private TextView search_keyname_tv;
    private LinearLayout common_double_bottom_ll;
    /**
     * Set only from request 2 responses; while it is 0, onLoadMoreRequested ends load-more without
     * sending a request.
     */
    private int totalPage;
    private LinearLayout check_top_left_ll, check_top_right_ll, check_bottom_ll;
    private TextView check_top_left_tv, check_top_right_tv;
    private LinearLayout bottom_bar_ll;
    /**
     * Read from shared preferences when the activity is constructed, then forwarded unchanged to
     * the scoring screen.
     */
    private String checkemplID = SPUtils.getString("emplId", "");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_feedback_list;
    }

    @Override
    protected void initView() {

        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("评分列表");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");

        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        Intent intent = getIntent();
        // getExtras() returns null when the starting Intent carries no extras, so callers must
        // always supply a Bundle or these reads throw.
        ID = intent.getExtras().getString("id");
        isSearchSelf = intent.getExtras().getString("isSearchSelf");
        isAddandUpdate = intent.getExtras().getString("isAddandUpdate");
        checkType = intent.getExtras().getString("checkType");
        gradeState = intent.getExtras().getString("gradeState");//评分状态
        emplType = intent.getExtras().getString("emplType");

        common_double_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        common_double_bottom_ll.setVisibility(View.GONE);
        common_double_bottom_key_et = (TextView) viewHelper.getView(R.id.common_double_bottom_key_et);

        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);


        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);

        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Sets the adapter's preload count to 1, which controls how close to the list end
        // load-more fires.
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull-to-refresh gesture restarts loading from page 1 through onRefreshData.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // With isRefreshEveryTime false, the first load happens once here; when it is true,
        // onResume does the loading instead, so the list is not loaded twice.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The cast relies on the adapter holding only Performance360SelfScore rows, which
        // parseList supplies.
        Performance360SelfScore item = (Performance360SelfScore) adapter.getData().get(position);
        bundle.putString("id", ID);
        bundle.putString("isAddandUpdate", isAddandUpdate);
        bundle.putString("emplID", item.getWaitCheckEmplID());
        bundle.putString("checkType", checkType);
        bundle.putString("checkemplID", checkemplID);
        bundle.putString("gradeState", gradeState);
        // The row's own state and type go forward alongside the plan-level gradeState and
        // checkType from the Intent.
        bundle.putString("state", item.getState());//评分状态
        bundle.putString("emplType", item.getEmplType());
        bundle.putString("groupID", item.getGroupID());
        startActivity(Performance360CheckAdd.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View view) {
        // Only the left bar finishes the activity; right-bar clicks reach this switch but match no
        // case.
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    /**
     * Builds six entries for indices 1 to 6. Index 1 gets an empty key, and every other index uses
     * the index itself as its key, so i = 3 gives key "3". The value comes from listStr at the
     * same index, and element 0 is skipped.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] listStr = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean dialogbean = new DiaLogBean();
            if (i == 1) {
                dialogbean.setKey("");
            } else {
                dialogbean.setKey(i + "");
            }
            dialogbean.setValue(listStr[i]);//赋值名字
            list.add(dialogbean);
        }
        return list;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                // A 200 code replaces the whole list with the parsed rows.
                if (response.getCode() == 200) {
                    List list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        // An empty or null result clears the list, so the empty view set in
                        // initView shows.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every collected activity and sends the user to LoginActivity
                    // after the shared error handling.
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
                    List list = parseList(response.getData());
                    // totalPage is recomputed from each load-more response before the rows are
                    // appended.
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // No new rows marks load-more as finished, so the footer stops requesting.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // A failed load-more is marked as failed so the footer can offer another try.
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
        // A network error during load-more resets the footer instead of leaving it spinning.
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The refresh spinner would otherwise stay visible when no request is sent.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Finishing a refresh re-enables load-more, which onRefreshData turned off, so the
                // two never run at the same time.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Re-enables pull-to-refresh, which onLoadMoreRequested turned off while the page
                // was loading.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        mPage = 1;
        // If the URL fails the check, the method returns before the spinner starts or load-more is
        // disabled.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        String token = String.valueOf(SPUtils.getString("token", ""));
        // The token and the plan id go into the query string; for example, token abc and ID 7 give
        // the list endpoint followed by ?token=abc&checkPlanID=7.
        return HttpManager.get_Perfromance360WaitCheckUserList + "?token=" + token + "&checkPlanID=" + ID;
    }

    protected List parseList(String data) {
        // Parses the response data into Performance360SelfScoreBean and returns its list. Bad JSON
        // surfaces through GsonTools.
        return GsonTools.changeGsonToBean(data, Performance360SelfScoreBean.class).getList();
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        if (totalPage == 0) {
            mAdapter.loadMoreEnd(true);
            return;
        }
        // Pull-to-refresh is blocked until onAfter handles request 2.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        // The request carries no body parameters, so all inputs travel in the URL from getUrl.
        return null;
    }

    protected int getTotalPage(String data) {
        // Uses integer division of the bean's total by 2, so a total of 5 gives 2 and a total of 1
        // gives 0, which ends load-more.
        return GsonTools.changeGsonToBean(data, Performance360SelfScoreBean.class).getTotal() / 2;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only reloads on resume when a subclass returns true from isRefreshEveryTime.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Binds each Performance360SelfScore to item_comment_list_luo, showing the name with the
     * department, a status or score line, and the phone number.
     */
    public class TargetListAdapter extends BaseQuickAdapter<Performance360SelfScore, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        public String Mttitle;
        public String getMttitle() {
            return Mttitle;
        }
        @Override
        protected void convert(AutoBaseViewHolder helper, Performance360SelfScore item) {
            // A state of "0" shows the pending label; any other state shows the leader score.
            // getState() must be non-null, since equals is called on it.
            helper
                    .setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black))
                    .setText(R.id.item_center_title_tv,item.getState().equals("0") ? "待评分" : ("得分:" + item.getLeaderScore()))
                    .setText(R.id.item_top_title_tv_data, item.getEmployeeName() + "【" + item.getDeptName() + "】")
                    .setText(R.id.item_center_title_tv_data, "")
                    .setText(R.id.item_bottom_left_tv, "电话:")
                    .setText(R.id.item_bottom_right_tv, item.getMobilePhone())
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));
        }
    }
}
