/*
 * Shows a paged, searchable list of votes and opens a vote's detail screen when a row is tapped.
 * Pulling to refresh or tapping search calls onRefreshData, which resets to page 1 and sends
 * request id 1. Scrolling near the end calls onLoadMoreRequested, which sends request id 2 for the
 * current mPage. Both build their GET URL in getUrl from the saved token, the two date views,
 * keyName and mPage. onResponse and onAfter branch on the same ids to replace or append rows and
 * to restore the controls, and while one kind of request runs the other is switched off.
 */
package com.dalvoto.manage.ui.activity.oa;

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
import com.dalvoto.manage.model.bean.OA.VoteBean;
import com.dalvoto.manage.model.bean.OA.vote;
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

/**
 * OA投票查询
 */
public class VoteAllListActivityOA extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private LinearLayout check_top_left_ll, left_bar_ll, right_bar_ll, check_top_right_ll, check_bottom_ll;
    private TextView check_top_left_tv, check_top_right_tv, right_tv, title_tv;
    private EditText keyName_et;
    private TextView search_keyname_tv;
    /**
     * Set from each successful load-more response by getTotalPage.
     */
    private int totalPage;//总页码
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    private LinearLayout bottom_bar_ll;
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Next page to request. onRefreshData resets it to 1, and it advances only when a response
     * returns at least one row, so after a non-empty refresh the first load-more asks for page 2.
     */
    protected int mPage = 1;
    private String starttime = "";
    private String endtime = "";
    /**
     * Title filter sent as the title parameter. It changes only when the search button is tapped,
     * so text typed into keyName_et has no effect until then.
     */
    private String keyName = "";

    @Override
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);//标题
        title_tv.setText("投票查询");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);//左返回
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);//右边
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);//右标题
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);//底部布局

        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);//开始时间
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);//结束时间
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");
        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);//关键字or表单名称
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);//搜索
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("投票标题");

        mAdapter = new VoteAllListActivityOA.TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        emptyView = getLayoutInflater()
                .inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Asks for the next page once the list is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // Item taps are caught by a touch listener and forwarded to onItemClickListener, which
        // subclasses can override.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // With isRefreshEveryTime false the first page is loaded once here; when it returns true
        // onResume does the loading instead, so the list is not requested twice on start.
        if (!isRefreshEveryTime()) onRefreshData();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;  //填充布局
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;//设置滑动返回的开关；
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle b = new Bundle();
        // Adapter rows are vote beans produced by parseList. The vote ID is passed under the key
        // "id", which VoteDetialActivityOA reads to fetch the detail.
        b.putString("id", ((vote) adapter.getData().get(position)).getVoteID());//主键
        startActivity(VoteDetialActivityOA.class, b);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_top_left_ll:
                //开始时间
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                //结束时间
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv://搜索
                // Input that is blank after trimming clears the filter to an empty string instead
                // of sending spaces.
                if (!(keyName_et.getText().toString().trim()).equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.left_bar_ll://返回
                finish();
                break;
        }
    }

    /**
     * Builds six status options for a selection dialog. Index 1 gets an empty key and the label
     * 全部, and indexes 2 to 6 use their own number as the key; for example, i = 3 gives key "3"
     * with label 驳回. The loop starts at 1, so key_[0] is never read.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> listdata = new ArrayList<>();
        String[] key_ = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean item = new DiaLogBean();
            if (i == 1) {
                item.setKey("");
            } else {
                item.setKey(i + "");
            }
            item.setValue(key_[i]);
            listdata.add(item);
        }
        return listdata;
    }

    @Override
    protected void onResponse(final BaseResponse response, final int id) {
        switch (id) {
            case 1://刷新
                // A refresh replaces all rows. An empty page installs an empty list so the empty
                // view shows, and mPage stays at 1.
                if (response.getCode() == 200) {
                    final List<?> data = parseList(response.getData());
                    if (data != null && data.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(data);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // After isNotTwohundred has handled the response, code 103 closes every
                    // tracked activity and goes back to the login screen.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 2://加载更多
                if (response.getCode() == 200) {
                    final List<?> datas = parseList(response.getData());
                    // Parses the same JSON a second time, only to read the total.
                    totalPage = getTotalPage(response.getData());
                    if (datas != null && datas.size() > 0) {
                        mAdapter.addData(datas);
                        // loadMoreComplete readies the footer for another page, while loadMoreEnd
                        // shows the end-of-list state.
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed before any login redirect for code 103.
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
    protected void onError(final Call call, final Exception e, final int id) {
        super.onError(call, e, id);
        switch (id) {
            case 2:
                // A failed load-more request still resets the footer so it is not left in its
                // loading state.
                mAdapter.loadMoreComplete();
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
    protected void onAfter(final int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Refresh finished: the spinner stops, and load-more, which onRefreshData switched
                // off, is allowed again.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Load-more finished: swipe refresh, which onLoadMoreRequested disabled, is
                // allowed again.
                mSwipeRefreshLayout.setEnabled(true);
                break;

        }

    }

    @Override
    public void onRefreshData() {
        mPage = 1;
        // When checkUrl rejects the URL, no request is sent and the spinner and load-more state
        // are left as they were.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more is switched off during a refresh so an appended page cannot land on a list
        // that is being replaced.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /***
     * 获取请求路径
     **/
    protected String getUrl() {
        // Example: token T, empty dates, empty keyName and mPage 2 give GET_Vote_List followed by
        // ?token=T&startTime=&page=2&endTime=&title=&state=1.
        String token = SPUtils.getString("token", "");
        // The dates are read again from the views on every call, so the request sends whatever the
        // views show when the URL is built.
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        return HttpManager.GET_Vote_List + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage + "&endTime=" + endtime + "&title="+keyName+"&state=1";
    }

    /***
     * 获取请求条件
     **/
    protected String getParameter() {
        return null;
    }

    /***
     * 解析
     **/
    protected List<?> parseList(final String data) {
        VoteBean object = GsonTools.changeGsonToBean(data, VoteBean.class);
        List<vote> list = object.getList();
        return list;
    }

    protected int getTotalPage(final String data) {
        VoteBean object1 = GsonTools.changeGsonToBean(data, VoteBean.class);
        // Integer division halves the total; for example, a total of 7 gives 3.
        int totalPage = object1.getTotal() / 2;

        return totalPage;
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Swipe refresh stays disabled until onAfter(2), so a refresh cannot reset mPage partway
        // through an append.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Binds each vote row: the title in black, the type label and type text in the center, and the
     * poster's name and creation time at the bottom in the list_bottom color.
     */
    public class TargetListAdapter extends BaseQuickAdapter<vote, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(final AutoBaseViewHolder helper, final vote item) {
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            helper.setText(R.id.item_top_title_tv_data, item.getVoteTitle()).setText(R.id.item_center_title_tv, "投票类型: ")
                    .setText(R.id.item_center_title_tv_data, item.getVoteTypeText()).setText(R.id.item_bottom_left_tv, item.getEmployeeName() + "  ")
                    .setText(R.id.item_bottom_right_tv, item.getcreateTime())
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) onRefreshData();
    }

    /**
     * A subclass can return true to reload page 1 on every onResume instead of once in initView.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }
}
