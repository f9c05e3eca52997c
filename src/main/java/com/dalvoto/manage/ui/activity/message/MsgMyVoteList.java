/*
 * Shows the current user's votes as a paged list with pull-to-refresh, load-more, a date range and
 * a title filter, and opens a vote's detail screen on tap. Three request ids share onResponse and
 * onAfter: 1 reloads the first page, 2 appends the next page, and 3 is sent from the row binder
 * for votes that are unvoted and flagged expired. mPage is the shared cursor: onRefreshData resets
 * it to 1, each non-empty page advances it, and getUrl reads it together with the date fields and
 * keyName whenever a URL is built. Refresh and load-more block each other by toggling load-more
 * and the swipe layout until onAfter.
 */
package com.dalvoto.manage.ui.activity.message;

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
import com.dalvoto.manage.model.bean.OA.VoteBean;
import com.dalvoto.manage.model.bean.OA.vote;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.activity_feed_vote_datail;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/*
我的投票页面
*/
public class MsgMyVoteList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;

    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    /**
     * Page number sent in the next request; after a refresh that returns rows it is already 2, so
     * the first load-more asks for page 2.
     */
    protected int mPage = 1;
    private int totalPage;
    private LinearLayout left_bar_ll, right_bar_ll, bottom_bar_ll;
    private TextView title_tv, right_tv;

    private TextView search_keyname_tv;
    private EditText keyName_et;
    //时间
    private LinearLayout check_top_left_ll, check_top_right_ll, check_bottom_ll;
    private TextView check_top_left_tv, check_top_right_tv;
    /**
     * Filters sent with every request; the two times are re-read from the picker text views in
     * getUrl, while keyName changes only when search is tapped.
     */
    private String starttime = "", endtime = "", keyName = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Returning true leaves the first load to onResume instead of initView, and reloads page 1
     * every time the screen comes back to the front.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }


    @Override
    protected void initView() {
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("投票");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = ((TextView) viewHelper.getView(R.id.bar_right_tv));
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        //时间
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
        // 查询关键字
        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("投票标题");

        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated against the swipe layout for its layout params without being attached; the
        // adapter shows it whenever its data list is empty, such as after a first page with no
        // rows.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more fires once the user scrolls to within one item of the end of the list.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            onRefreshData();
        });
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // With isRefreshEveryTime returning true this is skipped, and onResume performs the
        // initial load.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Passes the vote id, its state as type, and its isok flag to the detail screen; the tapped
     * row must still be in the adapter's data at that position.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
        vote vote = (vote) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putString("id", vote.getVoteID());
        bundle.putString("type", vote.getVoteState());
        bundle.putString("isOk", vote.getIsok());
        startActivity(activity_feed_vote_datail.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_bottom_search_tv:
                // Both branches store the trimmed text, so an all-space entry becomes empty; the
                // refresh then restarts from page 1 with the new title.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.common_double_top_left_ll:
                // The picker only writes into the text view; the chosen time takes effect the next
                // time a URL is built, for example on search or refresh.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
        }
    }

    /**
     * Builds six key-value entries from title indexes 1 to 6: the first gets an empty key and the
     * rest use their index, so i = 3 gives key 3 with title[3].
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> stringList = new ArrayList<>();
        String[] title = new String[]{"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            if (i == 1) {
                diaLogBean.setKey("");
            } else {
                diaLogBean.setKey(i + "");
            }
            diaLogBean.setValue(title[i]);
            stringList.add(diaLogBean);
        }
        return stringList;
    }


    /**
     * URL for request 3, carrying the vote id as FKID.
     */
    protected String getUrl2(String id) {
        String token = SPUtils.getString("token", "");
        return HttpManager.updateConsult + "?token=" + token + "&FKID=" + id;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                // A non-empty first page replaces the rows and advances mPage; an empty one clears
                // the rows so the empty view appears.
                if (response.getCode() == 200) {

                    String data = response.getData();
                    List list = parseList(response.getData());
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
                break;

            case 2:
                if (response.getCode() == 200) {
                    // Example: with mPage at 2, a page of rows is appended, the footer is reset
                    // and mPage becomes 3; an empty page marks the list as fully loaded.
                    List list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        ++mPage;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // A failure shows the footer's failed state; code 103 also sends the user to
                    // login, with a fixed message instead of the server's.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 3:
                // Success needs no action; any other code shows the server message and closes this
                // screen, and 103 also clears all activities and opens login.
                if (response.getCode() == 200) {
                } else {
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        this.finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // A failed load-more leaves mPage unchanged and resets the footer, so the next scroll to
        // the end requests the same page again.
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner that onRefreshData may have started when no network is available.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // After request 1 the spinner stops and load-more, which onRefreshData turned off,
                // is allowed again.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Re-enables pull-to-refresh, which onLoadMoreRequested disabled while the page
                // was loading.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }


    @Override
    public void onRefreshData() {
        // The page resets before checkUrl, so even a rejected URL leaves the cursor at 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more stays off until onAfter for request 1, so an append cannot be sent
        // mid-refresh.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // The picker text is read on every call; the start time is trimmed, and empty fields send
        // empty parameters.
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        return HttpManager.GET_Myvote_List + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage + "&endTime=" + endtime + "&title=" + keyName;
    }


    protected List parseList(String Data) {
        List List = GsonTools.changeGsonToBean(Data, VoteBean.class).getList();
        return List;
    }

    @Override
    public void onLoadMoreRequested() {
        // A rejected URL shows the footer's failed state instead of sending request 2.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is blocked until onAfter for request 2, so a refresh cannot reset mPage
        // while a page is loading.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }


    protected int getTotalPage(String Data) {
        int total = GsonTools.changeGsonToBean(Data, VoteBean.class).getTotal();
        // Integer division by 2, so a total of 7 gives 3.
        int TotalPage = total / 2;
        return TotalPage;
    }

    @Override
    protected void onResume() {
        super.onResume();
        String token = SPUtils.getString("token", "");
        // Refreshes only when a token is stored; without one no request is sent on resume.
        if (!TextUtils.isEmpty(token) && isRefreshEveryTime()) {
            onRefreshData();
        }
    }


    public class TargetListAdapter extends BaseQuickAdapter<vote, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, vote item) {
            // The centre block is hidden and the third row shown for every item.
            helper.setGone(R.id.item_center_ll, false);
            helper.setGone(R.id.item_three_ll, true);
            // State 0 with isok 0 is labelled in red and immediately sends request 3 for that
            // vote, once each time the row is bound, including rebinding after scrolling. Both
            // fields must be non-null because equals is called on them.
            if (item.getVoteState().equals("0")) {
                if (item.getIsok().equals("0")) {
                    helper.setText(R.id.item_three_right_tv, "未投[已过期]");
                    helper.setTextColor(R.id.item_three_right_tv, getResources().getColor(R.color.red_dark));
                    //已过期，继续请求
                    netHelper.getOrPostRequest(3, getUrl2(item.getVoteID()), getParameter(), null);
                } else {
                    helper.setText(R.id.item_three_right_tv, "未投");
                    helper.setTextColor(R.id.item_three_right_tv, getResources().getColor(R.color.brown_text));
                }
            } else {
                // Any state other than 0 is labelled as voted in the main blue.
                helper.setText(R.id.item_three_right_tv, "已投");
                helper.setTextColor(R.id.item_three_right_tv, getResources().getColor(R.color.blue_main_color));
            }
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            helper.setText(R.id.item_top_title_tv_data, item.getVoteTitle())
                    .setText(R.id.item_three_left_tv_data, item.getVoteTypeText())
                    .setText(R.id.item_bottom_left_tv, item.getEmployeeName() + "  ")
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_three_left_tv, "投票类型: ")
                    .setText(R.id.item_bottom_right_tv, item.getcreateTime())
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));
        }

    }
}
