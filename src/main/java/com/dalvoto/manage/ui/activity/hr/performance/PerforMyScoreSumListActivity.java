/*
 * Lists the signed-in user's appraisal results, filtered by a start date, an end date and a name
 * keyword, with pull-to-refresh and paging. Two request ids share one handler: 1 is a refresh that
 * reloads page 1 and replaces the rows, and 2 is a load-more that fetches mPage and appends. The
 * swipe layout's enabled flag marks a pending load-more. onRefreshData turns that flag into
 * mDropLoadMore, so a stale page is not appended after a new search. onAfter re-enables whichever
 * control the finished request had switched off.
 */
package com.dalvoto.manage.ui.activity.hr.performance;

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
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfo;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoBean;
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
 * 我的成绩列表
 */
public class PerforMyScoreSumListActivity extends BaseActivity
        implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener{

    private LinearLayout left_bar_ll;

    private LinearLayout right_bar_ll;
    private TextView right_tv;

    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected View emptyView;
    /**
     * Next page to request: reset to 1 by each refresh and raised by one after every reply that
     * brings rows. Example: a refresh returns rows and mPage becomes 2; the next load-more asks
     * for page=2 and then moves it to 3.
     */
    protected int mPage = 1;
    /** True when a search started while a load-more was pending; that late page is dropped. */
    private boolean mDropLoadMore;

    private LinearLayout bottom_bar_ll;
    private LinearLayout check_top_left_ll;
    private TextView check_top_left_tv;
    private LinearLayout check_top_right_ll;
    private TextView check_top_right_tv;
    private EditText keyName_et;
    private TextView search_tv;

    private String startTime = "";
    private String endTime = "";
    /**
     * Keyword sent as keyName in every request; changed only by searchList.
     */
    private String keyName = "";

    private List<PerforCheckInfo> perforList;

    /**
     * Set from getTotalPage on each accepted load-more reply.
     */
    private int totalPage;

    @Override
    protected void initView() {
        TextView title = (TextView) viewHelper.getView(R.id.title_tv);
        title.setText("我的成绩");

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

        check_top_left_ll= (LinearLayout)viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll= (LinearLayout)viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_top_left_tv = (TextView)viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = (TextView)viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");
        keyName_et = (EditText)viewHelper.getView(R.id.common_double_bottom_key_et);
        search_tv = (TextView)viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_tv.setOnClickListener(this);
        keyName_et.setHint("考核名称");


        mAdapter = new PerforListAdapter();
        mRecyclerView = (RecyclerView)viewHelper.getView(R.id.performance_list_recycler);

        mSwipeRefreshLayout = (AutoSwipeRefreshLayout)viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Load-more is tied to mRecyclerView, and BaseQuickAdapter calls onLoadMoreRequested as
        // the list reaches its end; setAutoLoadMoreSize(1) sets how close to the last row that
        // trigger fires.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // The empty view is inflated against the swipe layout without attaching it. It is then
        // handed to the adapter, which shows it when the data list is empty, as after a refresh
        // that returns no rows.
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
                onItemClickListener( adapter, view, position);
            }
        });

        // isRefreshEveryTime returns false here, so the first load runs once from initView and
        // onResume does not reload.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Opens PerforScoreSumDetailByWaitIdActivity with pageType "1", the tapped row's checkId, and
     * the signed-in user's emplId from SPUtils as waitEmplId.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        PerforCheckInfo perforCheckInfo = (PerforCheckInfo)adapter.getData().get(position);
        bundle.putString("pageType", "1");
        bundle.putString("checkId", perforCheckInfo.getCheckId());
        bundle.putString("waitEmplId", SPUtils.getString("emplId",""));
        startActivity(PerforScoreSumDetailByWaitIdActivity.class,bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_bottom_search_tv:
                searchList();
                break;
            case R.id.common_double_top_left_ll:
                // The picker is given the label view; getUrl reads the dates back from these
                // labels each time a request is built.
                UIUtils.showShiftSelect(this,check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this,check_top_right_tv);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    /**
     * A blank or whitespace-only box leaves keyName unchanged, so an earlier keyword keeps
     * filtering; otherwise the trimmed text is stored. Either way the list reloads from page 1.
     */
    private void searchList() {
        if(!keyName_et.getText().toString().trim().equals("")){
            keyName = keyName_et.getText().toString().trim();
        }
        onRefreshData();
    }
    @Override
    protected void onResponse(BaseResponse response, int id) {
        if (id == 1) {
            // A refresh reply replaces every row; with no rows the adapter gets an empty list,
            // which brings up the empty view. mPage moves to 2 only when rows arrive. Code 103
            // clears all activities and opens LoginActivity. Other non-200 codes only reach
            // isNotTwohundred, and the screen stays open.
            if (response.getCode() == 200) {
                List<?> list = parseList(response.getData());
                if (list != null && list.size() > 0) {
                    mPage++;
                    mAdapter.setNewData(list);
                } else {
                    mAdapter.setNewData(new ArrayList<>());
                }
            } else {
                isNotTwohundred(response);
                if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }
            }
        } else if (id == 2 && !mDropLoadMore) {
            if (response.getCode() == 200) {
                List<?> list = parseList(response.getData());
                totalPage = getTotalPage(response.getData());
                if (list != null && list.size() > 0) {
                    mAdapter.addData(list);
                    mAdapter.loadMoreComplete();
                    mPage++;
                } else {
                    mAdapter.loadMoreEnd();
                }
            } else {
                isNotTwohundred(response);
                if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // A failed load-more is reported to the adapter so its footer leaves the loading state,
        // unless that page was already marked stale.
        if (id == 2 && !mDropLoadMore)
            mAdapter.loadMoreFail();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Runs for both ids and undoes what the request switched off. After a refresh it stops the
     * spinner and re-enables load-more. After a load-more it re-enables pull-to-refresh and clears
     * mDropLoadMore, ending the drop window.
     */
    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        if (id == 1) {
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
        } else if (id == 2) {
            mSwipeRefreshLayout.setEnabled(true);
            mDropLoadMore = false;
        }
    }

    @Override
    public void onRefreshData() {
        // mPage is reset before the URL check, so even a rejected URL leaves paging at page 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Swipe is off only while a load-more is pending: its page belongs to the old query.
        mDropLoadMore = !mSwipeRefreshLayout.isEnabled();
        // Load-more stays off until onAfter(1), so no page 2 request can start while page 1 is
        // being replaced.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * Builds the query from the current screen state: both date labels (placeholder words become
     * empty strings), the current mPage, a fixed state=1 and keyName. Example: mPage 3, no dates
     * and keyword "Q1" give "?token=…&startTime=&endTime=&page=3&state=1&keyName=Q1".
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");

        String startTime = check_top_left_tv.getText().toString();
        if(check_top_left_tv.getText().equals("开始时间")){
            startTime = "";
        }

        String endTime = check_top_right_tv.getText().toString();
        if(check_top_right_tv.getText().equals("结束时间")){
            endTime = "";
        }
        String url = HttpManager.GETPSCORESUMMARY_URL + "?token=" + token
                + "&startTime=" + startTime
                + "&endTime=" + endTime
                + "&page=" + mPage
                + "&state=1"
                + "&keyName=" + keyName;

        return url;
    }

    protected List<?> parseList(String data) {
        PerforCheckInfoBean perforCheckInfoBean = GsonTools.changeGsonToBean(data, PerforCheckInfoBean.class);
        return perforCheckInfoBean.getList();
    }

    @Override
    public void onLoadMoreRequested() {
        // When the URL is rejected, the adapter is told the load failed at once, so the footer
        // does not stay in the loading state.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Disabling pull-to-refresh marks this load-more as pending; onRefreshData reads that flag
        // and onAfter(2) turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Parses the same data string a second time and halves its total with integer division, so a
     * total of 7 gives 3.
     */
    protected int getTotalPage(String data) {
        PerforCheckInfoBean perforCheckInfoBean = GsonTools.changeGsonToBean(data, PerforCheckInfoBean.class);
        int total = perforCheckInfoBean.getTotal()/2;
        return total;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on resume only when isRefreshEveryTime is true, which it is not here.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfor_list;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * 列表
     */
    public class PerforListAdapter extends BaseQuickAdapter<PerforCheckInfo, AutoBaseViewHolder> {

        public PerforListAdapter() {
            super(R.layout.item_comment_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, PerforCheckInfo item) {
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_audit_bottom_ll, true);
            helper.setGone(R.id.item_left_img_ll, false);
            helper.setText(R.id.item_top_title_tv, "考核名称:")
                    .setText(R.id.item_top_title_tv_data, item.getCheckName())
                    .setText(R.id.item_top_title_tv_right, "考核时间:")
                    .setText(R.id.item_top_title_tv_right_data, item.getStartTime() + "~" + item.getEndTime())
                    .setText(R.id.item_center_title_tv,  "考核阶段:")
                    .setText(R.id.item_center_title_tv_data, item.getkHState())
                    .setText(R.id.item_audit_tv_right,  "考核年月:")
                    .setText(R.id.item_audit_title_tv_right_data, item.getExaminationMonth())
                    .setText(R.id.item_bottom_left_tv, item.getFqR() + "  ")
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime())
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));

        }
    }

}
