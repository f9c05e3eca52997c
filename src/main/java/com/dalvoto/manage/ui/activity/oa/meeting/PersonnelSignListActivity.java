/*
 * Pages through a meeting's attendee list with pull-to-refresh and load-more. initView reads the
 * title, meeting and type extras, wires the adapter and calls onRefreshData. Refresh sends request
 * 1 for page 1, and load-more sends request 2 for the current mPage; getUrl builds both URLs.
 * onResponse replaces the list for request 1 and appends for request 2, advancing mPage after each
 * non-empty page. Each kind of request turns off the other control while it runs, and onAfter
 * turns it back on.
 */
package com.dalvoto.manage.ui.activity.oa.meeting;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.meeting.MeetingAllographUserListBean;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 会议统计 -- 参会人员 (from a meeting's detail in the statistics: pageTitle names the page, type "0"
 * 应到人员, "1" 实到人员, "2" 未到人员, meetingID the meeting); lists the people through
 * getMeetingStatisticsPersonnelList.
 */
public class PersonnelSignListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    LinearLayout left_bar_ll;
    TextView title_tv;
    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    /**
     * Next page to ask for, counted from 1; after a non-empty refresh it is 2, so the first
     * load-more sends page=2.
     */
    protected int mPage = 1;
    private String token = SPUtils.getString("token", "");
    private String meetingID = "";
    private String type = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personnel_sign_list;
    }

    @Override
    protected void initView() {
        left_bar_ll = findViewById(R.id.left_bar_ll);
        title_tv = findViewById(R.id.title_tv);
        mRecyclerView = findViewById(R.id.performance_list_recycler);
        mSwipeRefreshLayout = findViewById(R.id.performance_mSwipeRefreshLayout);
        title_tv.setText(getIntent().getExtras().getString("pageTitle"));
        meetingID = getIntent().getExtras().getString("meetingID");
        type = getIntent().getExtras().getString("type");
        left_bar_ll.setOnClickListener(this);
        mAdapter = new PersonnelListAdapter(this);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // The adapter shows this view whenever its list is empty, including after a refresh that
        // returns no rows.
        View emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        onRefreshData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_bar_ll) {
            finish();
        }
    }

    @Override
    public void onRefreshData() {
        // Reset before getUrl is called so the refresh always asks for page=1, however far
        // load-more had gone.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more stays off while a refresh runs; onAfter(1) turns it back on.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), null, null);
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            // With no valid URL, the footer is marked as failed instead of waiting forever.
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays off while a page is appended; onAfter(2) turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), null, null);
    }

    protected String getUrl() {
        return HttpManager.getMeetingStatisticsPersonnelList + "?token=" + token + "&meetingID=" + meetingID
                + "&type=" + type + "&page=" + mPage;
    }

    /**
     * The list returned here may be null; onResponse handles that for both request ids.
     */
    protected List<MeetingAllographUserListBean.ListBean> parseList(String data) {
        return GsonTools.changeGsonToBean(data, MeetingAllographUserListBean.class).getList();
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        if (response.getCode() == 200) {
            List<MeetingAllographUserListBean.ListBean> list = parseList(response.getData());
            if (id == 1) {
                // A null list becomes an empty one, so the empty view shows and the old rows are
                // dropped.
                mAdapter.setNewData(list == null ? new ArrayList<>() : list);
                if (list != null && list.size() > 0) {
                    // mPage moves on only when rows came back; an empty first page leaves it at 1.
                    mPage++;
                }
            } else if (list != null && list.size() > 0) {
                // Example: with mPage 2, a non-empty reply is appended and mPage becomes 3 for the
                // next load-more.
                mAdapter.addData(list);
                mAdapter.loadMoreComplete();
                mPage++;
            } else {
                // An empty or null page ends paging, so the footer stops asking for more.
                mAdapter.loadMoreEnd();
            }
        } else {
            // Every non-200 code goes through isNotTwohundred; code 103 also closes all activities
            // and opens login.
            isNotTwohundred(response);
            if (response.getCode() == 103) {
                UIUtils.showToast("身份过期，请重新登录");
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a failed load-more marks the footer; after a failed refresh the spinner is stopped
        // in onAfter.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    protected void onAfter(int id) {
        // Restores whichever control the matching request turned off when it started.
        super.onAfter(id);
        if (id == 1) {
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
        } else if (id == 2) {
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    public class PersonnelListAdapter extends BaseQuickAdapter<MeetingAllographUserListBean.ListBean, AutoBaseViewHolder> {

        public PersonnelListAdapter(Context context) {
            super(R.layout.item_personnel_sign_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, MeetingAllographUserListBean.ListBean item) {
            // Each row shows only the item's text.
            helper.setText(R.id.name_tv, item.getText());
        }
    }
}
