/*
 * Shows a paged list of notices that can be filtered by start time, end time and title keyword,
 * and opens a notice's detail screen when a row is tapped. A refresh sets mPage back to 1 and
 * sends request id 1, which replaces the list. Load-more sends request id 2 with the current
 * mPage, and its rows are appended. onResponse, onError and onAfter dispatch on that id. Each
 * successful non-empty page increments mPage. The filter values are read from their views every
 * time getUrl builds the request URL.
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
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.message.NoticeMessage;
import com.dalvoto.manage.model.bean.hr.message.NoticeMessageBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.message.MessageNoticeDetial;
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

public class MsgNoticeListActivityOA extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * Both are overwritten from the date text views on every getUrl call, so their starting values
     * only matter before the first request.
     */
    private String starttime = "", endtime = "";
    /**
     * Changes only when the search button is tapped, and is sent as the title query parameter;
     * typing without tapping search has no effect.
     */
    private String keyName = "";
    protected BaseQuickAdapter mAdapter;
    /**
     * Holds the next page to request. For example, a refresh asks for page 1 and a non-empty reply
     * makes it 2; a load-more then asks for page 2 and leaves it at 3.
     */
    protected int mPage = 1;
    protected RecyclerView mRecyclerView;
    /**
     * Assigned from getTotalPage on each successful load-more reply.
     */
    private int totalPage;
    private LinearLayout bottom_bar_ll;
    private TextView title_tv;
    private TextView right_tv;
    private LinearLayout left_bar_ll, right_bar_ll;
    private LinearLayout check_bottom_ll;
    private LinearLayout check_top_left_ll, check_top_right_ll;
    private TextView check_top_left_tv, check_top_right_tv;
    private EditText keyName_et;
    private TextView search_keyname_tv;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    @Override
    protected void initView() {
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("公告查询");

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
        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");
        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("公告标题");

        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        //加载动画
        mAdapter.openLoadAnimation();
        // Binding to the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled near its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        //添加空布局
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        // Shown whenever the adapter holds no rows, for example after a refresh that returns an
        // empty list.
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Asks for the next page once scrolling comes within one item of the list's end.
        mAdapter.setAutoLoadMoreSize(1);


        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh goes through the same path as the search button, restarting from page 1.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // When isRefreshEveryTime is true, onResume does the first load instead, so the list is
        // not requested twice on start.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }


    }

    /**
     * Passes the tapped notice's ID and a fixed "page" value of "0" to the detail screen; the
     * position indexes the adapter's current data.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        NoticeMessage data = (NoticeMessage) adapter.getData().get(position);
        bundle.putString("id", data.getNoticeID());
        bundle.putString("page", "0");
        startActivity(MessageNoticeDetial.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(MsgNoticeListActivityOA.this, mRecyclerView);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_double_bottom_search_tv:
                // Trims the typed keyword, and whitespace-only input becomes the empty string, so
                // no title filter is sent.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // The date text views are read in getUrl, so any dates picked earlier also apply
                // to this search.
                onRefreshData();
                break;
            case R.id.common_double_top_left_ll:
                // getUrl reads this TextView's text as startTime, so a picked value takes effect
                // on the next refresh or search.
                UIUtils.showShiftSelect(MsgNoticeListActivityOA.this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(MsgNoticeListActivityOA.this, check_top_right_tv);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Builds six key/value entries: "全部" gets key "" and the others get keys "2" to "6". For
     * example, i = 3 gives key "3" with value names[3]. The loop starts at 1, so names[0] is never
     * read.
     */
    private List<DiaLogBean> getDiaLog() {
        String[] names = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        List<DiaLogBean> mlist = new ArrayList<>();
        for (int i = 1; i < 7; i++) {
            DiaLogBean bean = new DiaLogBean();
            if (i == 1) {
                bean.setKey("");
            } else {
                bean.setKey(i + "");
            }

            bean.setValue(names[i]);
            mlist.add(bean);
        }
        return mlist;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Id 1 is the refresh request and id 2 is the load-more request, matching the ids passed
        // to getOrPostRequest.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        // Only a non-empty page advances mPage, so an empty refresh leaves it at
                        // 1.
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        //数据为空
                        mAdapter.setNewData(new ArrayList<>());
                    }

                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every activity tracked by ActivityCollector and returns to
                    // the login screen, after the generic non-200 handling.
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
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        // Appends the page and clears the loading footer so that later scrolling
                        // can request the next page.
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;

                    } else {
                        //数据为空
                        mAdapter.loadMoreEnd();

                    }

                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed so that the user can retry the same page, because
                    // mPage was not advanced.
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
        // Only the load-more request needs its footer cleared here; for the refresh request, the
        // spinner is reset in onAfter.
        switch (id) {
            case 2:
                mAdapter.loadMoreComplete();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Without this, a refresh started just before the network check would leave the spinner
        // running.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    //请求结束后的处理
    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Load-more was disabled in onRefreshData so that both requests never run
                // together; it is enabled again once the refresh ends, whatever the result.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);


                break;
            case 2:
                // Pull-to-refresh was disabled in onLoadMoreRequested, and is enabled again once
                // that request ends.
                mSwipeRefreshLayout.setEnabled(true);

                break;

        }
    }

    @Override
    public void onRefreshData() {
        // The reset comes before getUrl so that the URL carries page=1; it stays 1 even if the URL
        // check fails and nothing is sent.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        //设置SwipeRefreshLayout为刷新状态
        mSwipeRefreshLayout.setRefreshing(true);
        // The filters and page all travel in the URL from getUrl, so getParameter supplies
        // nothing.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {

        // Values are concatenated directly. For example, with mPage 2, no dates and keyName "x",
        // the URL ends "&startTime=&page=2&endTime=&title=x".
        String token = SPUtils.getString("token", "");
        String desc = check_top_right_tv.getText().toString();
        endtime = desc;
        String asc = check_top_left_tv.getText().toString().trim();
        starttime = asc;
        String reString = HttpManager.GET_Notice_LIST + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage + "&endTime=" + endtime + "&title=" + keyName;
        return reString;
    }

    protected String getParameter() {
        return null;
    }

    /**
     * Parses the response data into NoticeMessageBean and returns its list; callers treat a null
     * or empty list as no more rows.
     */
    protected List<?> parseList(String data) {
        NoticeMessageBean bean = GsonTools.changeGsonToBean(data, NoticeMessageBean.class);
        return bean.getList();
    }

    @Override
    public void onLoadMoreRequested() {

        // Failing the footer here, rather than returning silently, keeps the adapter from staying
        // stuck in its loading state.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Blocks pull-to-refresh while a page is loading, so that mPage is not reset to 1 during a
        // load-more request.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String data) {
        NoticeMessageBean bean = GsonTools.changeGsonToBean(data, NoticeMessageBean.class);
        // Uses integer division, so a total of 7 gives 3.
        return bean.getTotal() / 2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With isRefreshEveryTime true, returning to this screen always reloads from page 1.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Subclasses can return true to move the load from initView to every onResume.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * Binds each NoticeMessage to the shared list-item layout, using the activity's resources for
     * colours.
     */
    public class TargetListAdapter extends BaseQuickAdapter<NoticeMessage, AutoBaseViewHolder> {


        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, NoticeMessage item) {

            // Shows the title, publisher, both state texts and creation time. In
            // BaseQuickAdapter's setGone, true makes a view visible, so the second and third rows
            // show and the centre row is hidden. Each notice state maps to the same green colour.
            helper
                    .setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black))
                    .setText(R.id.item_top_title_tv_data, item.getNoticeTitle())

                    .setGone(R.id.item_two_ll, true)
                    .setText(R.id.publish_tv, "发布人:" + item.getEmployeeName())

                    .setGone(R.id.item_three_ll, true)
                    .setText(R.id.item_three_left_tv, "公告状态:")
                    .setText(R.id.item_three_left_tv_data, item.getNewsStateText())
                    .setText(R.id.item_three_right_tv, "发布状态:")
                    .setText(R.id.item_three_right_tv_data, item.getNoticeStateText())
                    .setTextColor(R.id.item_three_right_tv_data, item.getNoticeState().equals("0")
                            ? getResources().getColor(R.color.list_cell_keyword_green_color) : item.getNoticeState().equals("1")
                            ? getResources().getColor(R.color.list_cell_keyword_green_color) : getResources().getColor(R.color.list_cell_keyword_green_color))

                    .setGone(R.id.item_center_ll, false)

                    .setText(R.id.item_bottom_left_tv, "发布时间:")
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime());
        }
    }
}
