/*
 * Shows a paged list of training notice records fetched from the server, filtered by start date,
 * end date, title keyword and an optional training activity id taken from the launching Intent. A
 * pull-to-refresh or a search sends request id 1, which resets the page counter and replaces the
 * list; scrolling to the end sends request id 2, which appends the next page. The base activity
 * dispatches onResponse, onError and onAfter by that id, and those callbacks re-enable whichever
 * gesture the request start had disabled, so a refresh and a load-more are not started together.
 * The shared counter mPage feeds getUrl, and tapping a row opens its detail screen.
 */
package com.dalvoto.manage.ui.activity.hr.train.list;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.VoteBean;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.train.TrainActivity;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.train.bean.NoticeInfo;
import com.dalvoto.manage.ui.activity.hr.train.bean.NoticeInfoListBean;
import com.dalvoto.manage.ui.activity.hr.train.details.TrainNoticeDetail;
import com.dalvoto.manage.ui.activity.zhongr.edit.ZhongrXApplyAddEdit;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements the adapter's load-more listener and the click listener; both are registered in
 * initView.
 */
public class NoticeInfoList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    private PopMenuMoreUtil popupMenuWindow;

    /**
     * Number of the next page to request: onRefreshData sets it to 1, and each non-empty page
     * response increments it, so after a refresh that returns rows the next load-more asks for
     * page=2.
     */
    protected int mPage = 1;
    /**
     * Assigned from every successful load-more response by getTotalPage.
     */
    private int totalPage = 0;
    private TextView title_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    private LinearLayout bottom_bar_ll;
    private LinearLayout check_top_left_ll;

    private TextView check_top_left_tv;
    private LinearLayout check_top_right_ll;
    private TextView check_top_right_tv;
    private LinearLayout check_bottom_ll;
    private EditText keyName_et;
    private TextView search_keyname_tv;
    /**
     * starttime, endtime and keyName are sent as query values; an empty string sends the parameter
     * with no value.
     */
    private String starttime = "";
    private String endtime = "";
    private String keyName = "";


    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    /**
     * Tags the edit-screen launch so onActivityResult can recognise its result.
     */
    private static final int requestCode = 1001;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    @Override
    protected void initView() {
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("培训通知明细");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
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
        // The picker opened in onClick fills these two TextViews, and getUrl reads their text when
        // building page 1.
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");

        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("标题");

        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Binds onLoadMoreRequested to the RecyclerView's scrolling.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);// 默认第一页无数据显示
        mAdapter.setLoadMoreView(new CustomLoadMoreView());// 自定义加载数据页面
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull gesture runs the same first-page reload as a search.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns false here, so the first page is requested once, as the view
        // is built.
        if (!isRefreshEveryTime())
            onRefreshData();
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        // The row's NoticeInfo is passed whole under the key "detailBean", so it must be
        // Serializable or Parcelable for putExtra to accept it.
        NoticeInfo item = (NoticeInfo) adapter.getItem(position);

        Intent intent = new Intent(NoticeInfoList.this, TrainNoticeDetail.class);
        intent.putExtra("detailBean", item);
        startActivity(intent);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by the id of the clicked view; ids not listed are ignored.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // A keyword of only spaces trims to empty and clears the filter instead of
                // searching for blanks.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }

                // Reloads page 1 with the new filters, then swaps in a layout manager whose smooth
                // scroll uses TopLinearSmoothScroller, so item 0 settles with its top at the
                // list's top.
                onRefreshData();
                final TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                        scroller.setTargetPosition(position);
                        startSmoothScroll(scroller);
                    }
                };
                mRecyclerView.setLayoutManager(linearLayoutManager);
                mRecyclerView.smoothScrollToPosition(0);
                break;
            case R.id.right_bar_ll:
                // A RESULT_OK return from the edit screen reloads the list through
                // onActivityResult.
                startActivityForResult(new Intent(NoticeInfoList.this, ZhongrXApplyAddEdit.class), requestCode);
                break;
        }
    }

    /**
     * SNAP_TO_START makes a smooth scroll stop when the target item's top edge meets the top of
     * the RecyclerView.
     */
    public class TopLinearSmoothScroller extends LinearSmoothScroller {

        public TopLinearSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }

    /**
     * Builds status options with index 0 of the array skipped: i=1 gives key "" for "全部", and
     * i=2..6 give keys "2".."6", so i=3 yields key "3" with value s[3].
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> listbean = new ArrayList<>();
        String[] s = new String[]{"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            if (i == 1) {
                diaLogBean.setKey("");
            } else {
                diaLogBean.setKey("" + i);
            }
            diaLogBean.setValue(s[i]);
            listbean.add(diaLogBean);
        }
        return listbean;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Id 1 is the first-page request.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List list = parseList(response.getData());
                    // Only a non-empty page advances mPage, and setNewData replaces rather than
                    // appends, so a refresh never keeps stale rows.
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(list);
                        // 滚动到头部
                        final TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                scroller.setTargetPosition(position);
                                startSmoothScroll(scroller);
                            }
                        };
                        mRecyclerView.setLayoutManager(linearLayoutManager);
                        mRecyclerView.smoothScrollToPosition(0);
                    } else {
                        // 数据为空的页面
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    // After the base handling of a non-200 code, code 103 shows the server
                    // message, closes every tracked activity and opens the login screen.
                    isNotTwohundred(response);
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
                    // The total is read only on a 200 response, before the list is checked.
                    totalPage = getTotalPage(response.getData());
                    // An empty page ends load-more without advancing mPage; a non-empty one
                    // appends and completes it.
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed so the user can retry the same page, since mPage
                    // was not advanced.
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
        // Only a failed load-more resets its footer here; a failed refresh is left to the base
        // class and to onAfter.
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner when there is no network, since no request will finish to stop
        // it.
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes what each request start disabled: the refresh re-enables load-more turned off in
        // onRefreshData, and the load-more re-enables the swipe turned off in onLoadMoreRequested.
        switch (id) {
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                // 允许上拉加载更多
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter shadows the static field, so the class name is needed to compare against
        // 1001.
        if ((NoticeInfoList.requestCode == requestCode) && (resultCode == RESULT_OK)) {
            onRefreshData();
        }
    }

    @Override
    public void onRefreshData() {
        // Reset before getUrl runs, because getUrl re-reads the date fields only when mPage is 1;
        // if checkUrl rejects the URL, the method returns before showing a spinner.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        // Sends request id 1 with the null body from getParameter, so all filters travel in the
        // URL.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Reads the date fields for page 1 only. keyName only changes when the search button is
        // tapped, so typed text has no effect until then.
        String token = SPUtils.getString("token", "");
        if (mPage == 1) {
            endtime = check_top_right_tv.getText().toString();
            starttime = check_top_left_tv.getText().toString().trim();
        }
        String id="";
        // The id is the TrainActivity's id when the launching Intent carries one, and empty
        // otherwise.
        if(getIntent().hasExtra("trainActivity")){
            TrainActivity trainActivity = (TrainActivity) getIntent().getSerializableExtra("trainActivity");
            id = trainActivity.getId();
        }
        // For example, with no filters and mPage 2 this ends in
        // "&id=&startTime=&page=2&endTime=&searchText=".
        return HttpManager.getNoticeRecordList + "?token=" + token + "&id=" + id+ "&startTime=" + starttime + "&page=" + mPage + "&endTime=" + endtime + "&searchText=" + keyName;
    }

    protected List parseList(String response) {
        // Gson maps the response data string to NoticeInfoListBean, whose getData list becomes the
        // adapter rows.
        NoticeInfoListBean noticeInfoListBean = GsonTools.changeGsonToBean(response, NoticeInfoListBean.class);
        return noticeInfoListBean.getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the current mPage; the dates are not re-read for pages past 1, so later pages share
        // the filters of the last refresh.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Blocks pull-to-refresh while a page is appended; onAfter case 2 turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String response) {
        VoteBean voteBean = GsonTools.changeGsonToBean(response, VoteBean.class);
        // Integer division halves the total and drops any remainder, so a total of 7 gives 3.
        return voteBean.getTotal() / 2;
    }

    protected String getParameter() {
        // Returning null leaves the request without a body.
        return null;
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-back navigation is turned off for this screen.
        return false;
    }

    /**
     * Binds each NoticeInfo to the shared row layout item_comment_list_luo, fixing the labels in
     * Chinese and taking the values from the item.
     */
    private class TargetListAdapter extends BaseQuickAdapter<NoticeInfo, AutoBaseViewHolder> {


        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, NoticeInfo item) {
            // Passes true for the top title and the second row and false for the bottom row, which
            // set that row's visibility before any text is bound.
            helper.setGone(R.id.item_top_title_tv_data, true);
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_bottom_ll, false);

            helper.setText(R.id.item_top_title_tv_data, "接收人：" + item.getNoticeEmplName())
                    .setText(R.id.publish_tv,"通知时间："+item.getNoticeTime())


                    .setText(R.id.item_apply_title_tv, "发送人：")
                    .setText(R.id.item_apply_title_tv_data, item.getSendNoticeEmplName())
                    .setText(R.id.item_center_title_tv, "通知内容: ")
                    .setText(R.id.item_center_title_tv_data, item.getNoticeContent())
                    .setText(R.id.item_bottom_left_tv, "按时参加！  ");

        }
    }

}
