/*
 * Shows a paged, pull-to-refresh list of target assessment score records. The list is filtered by
 * a year-month picked into the top-left field and by a title keyword typed into the search box.
 * onRefreshData and onLoadMoreRequested both build their query through getUrl and send it with
 * request id 1 (fresh first page) or 2 (next page). onResponse, onError and onAfter then branch on
 * that id. The two flows share mPage: a non-empty first page leaves it at 2, and each non-empty
 * extra page advances it by one, while tapping a row opens the detail screen for that record's id.
 */
package com.dalvoto.manage.ui.activity.hr.targetCheck;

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
import com.dalvoto.manage.model.bean.hr.targetCheck.TargetCheck;
import com.dalvoto.manage.model.bean.hr.targetCheck.TargetCheckBean;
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

public class TargetCheckCountListActivity extends BaseActivity
        implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * Always a TargetListAdapter, created in initView; the raw type lets onResponse pass the
     * untyped lists from parseList straight in.
     */
    protected BaseQuickAdapter mAdapter;
    /**
     * 当前请求的页码
     */
    protected int mPage = 1;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected View emptyView;
    protected RecyclerView mRecyclerView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    private TextView title_tv;

    private LinearLayout bottom_bar_ll;

    protected View common_double_top_view;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private TextView check_top_left_tv;
    private TextView check_top_right_tv;

    /*条件搜索布局*/
    private LinearLayout check_bottom_ll;
    private EditText keyName_et;
    private TextView search_keyname_tv;

    /*年月*/
    private String yearMonth = "";
    private String state = "";
    private String keyName = "";
    private String transmitState = "";

    /**
     * Set from each successful load-more response as the server total divided by two; see
     * getTotalPage.
     */
    private int totalPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfor_list;

    }

    /**
     * Wires the title bar, the filter header and the list. Of the filters, only the top-left
     * year-month picker and the keyword search are shown; the top-right state picker stays hidden.
     */
    @Override
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("目标考核成绩查询");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");

        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setVisibility(View.GONE);
        check_top_right_ll.setOnClickListener(this);
        common_double_top_view = viewHelper.getView(R.id.common_double_top_view);
        common_double_top_view.setVisibility(View.VISIBLE);
        check_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("考核年月");
        check_top_right_tv.setHint("考核状态");

        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("请输入考核标题");

        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Load-more callbacks go to onLoadMoreRequested, which this activity implements.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // The refresh layout is passed only for layout params; attachToRoot is false so the view
        // can be handed to the adapter as its empty view.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        //加载更多的条数
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        //item点击，点击item的子布局设置点击事件请用OnItemChildClickListener。
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        //初始化数据
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Reads the TargetCheck at the tapped position from the adapter's data and opens
     * TargetCheckCountDetial_new with its id and a checkType of "1".
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id", ((TargetCheck) adapter.getData().get(position)).getId());
        bundle.putString("checkType", "1");
        startActivity(TargetCheckCountDetial_new.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_bottom_search_tv:
                // The search replaces keyName with the box text, and a blank box clears it. onRefreshData
                // then starts again from page 1.
                if (!(keyName_et.getText().toString()).trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.common_double_top_left_ll:
                // The picker is given check_top_left_tv; getUrl reads that view's text at request
                // time, so the choice takes effect on the next refresh or search.
                UIUtils.showYearMonthSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                // The top-right entry is set GONE in initView, so this branch runs only if that
                // view is made visible again.
                UIUtils.showSelectDialog(TargetCheckCountListActivity.this, getDiaLog(), check_top_right_tv);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    /**
     * Builds the two state choices keyed by their index as a string: "0" for 个人创建 and "1" for
     * 领导下达.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] str = new String[]{"个人创建", "领导下达"};
        for (int i = 0; i < str.length; i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            diaLogBean.setKey(i + "");
            diaLogBean.setValue(str[i]);
            list.add(diaLogBean);
        }
        return list;
    }

    /**
     * Id 1 replaces the whole list, id 2 appends to it.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    String data = response.getData();
                    List list = parseList(data);
                    if (list != null && list.size() > 0) {
                        // Moves mPage from 1 to 2, so the first load-more asks for the page after
                        // the one just shown.
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        // An empty list clears rows left from an earlier filter and lets the
                        // adapter show emptyView.
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 ends the session: every tracked activity is closed and the login
                    // screen opened. This branch shows the server's own message, while the
                    // load-more branch below shows a fixed one.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 2:
                //上拉加载更多
                if (response.getCode() == 200) {
                    List list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        // Advanced only after rows arrive, so a retry after loadMoreFail asks for
                        // the same page number again.
                        mPage++;
                    } else {
                        // An empty page is treated as the end of the data and the footer shows its
                        // end state.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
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
        // Only the load-more request needs extra handling here: marking it failed takes the footer
        // out of its loading state.
        super.onError(call, e, id);
        switch (id) {
            case 1:
                break;
            case 2:
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Clears a spinner that onRefreshData may have started before the missing network was
        // reported.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Called with the finished request's id, it undoes what the sender switched off: a refresh had
     * disabled load-more and started the spinner, and a load-more had disabled pull-to-refresh.
     * Keeping the two gestures apart stops a refresh and a next-page request from both changing
     * mPage at once.
     */
    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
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
    public void onRefreshData() {
        // Reset before the URL is built so the request asks for page 1 and later load-mores count
        // on from there.
        mPage = 1;
        // If checkUrl rejects the URL, the method returns before touching the spinner or
        // load-more, so neither is left switched off.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Reads the token and the year-month text on every call, so each request carries the current
     * filter and page. For example, with mPage 3 and keyName empty the query ends
     * "&page=3&keyName=", and an empty yearMonth is sent as an empty value rather than left out.
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        yearMonth = check_top_left_tv.getText().toString().trim();
        return HttpManager.get_TargetCheckScoreList + "?token=" + token + "&yearMonth=" + yearMonth + "&page=" + mPage + "&keyName=" + keyName;
    }

    protected List parseList(String data) {
        // Expects data to parse into a TargetCheckBean; onResponse checks the list inside it for
        // null or empty.
        return GsonTools.changeGsonToBean(data, TargetCheckBean.class).getList();
    }

    protected String getParameter() {
        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        // On a rejected URL the footer is marked failed at once, since no request is sent that
        // could reach onError.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays off until onAfter for id 2 turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String data) {
        // Integer division of the server's total by two, so a total of 7 gives 3.
        return GsonTools.changeGsonToBean(data, TargetCheckBean.class).getTotal() / 2;
    }

    /**
     * 是否每次在onResume时都刷新
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * Only screens that return true from isRefreshEveryTime reload here, each time the screen
     * returns to the front; for those, the load in initView is skipped.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Binds each TargetCheck to the shared five-row item layout, hiding the rows this screen does
     * not use and colouring the status text by the record's state.
     */
    public class TargetListAdapter extends BaseQuickAdapter<TargetCheck, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_mult_five);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, TargetCheck item) {
            helper.setTextColor(R.id.item_four_left_tv_data, UIUtils.getStateColor(TargetCheckCountListActivity.this, item.getState()));
            helper.setGone(R.id.item_two_ll, false);
            helper.setGone(R.id.item_three_top_ll, false);
            // Row five is made visible again on every bind because a recycled view may still have
            // it hidden from an earlier item whose transmitState was not "1".
            helper.setGone(R.id.item_five_ll, true);
            helper.setText(R.id.item_one_tv_data, "标题:" + item.getTitle())
                    .setText(R.id.item_three_left_tv, "单据状态:")
                    .setText(R.id.item_three_left_tv_data, item.getTransmitStateName())
                    .setText(R.id.item_three_right_tv, "年月:")
                    .setText(R.id.item_three_right_tv_data, item.getYearMonth())
                    .setText(R.id.item_bottom_left_tv, item.getAssessedPersonName())
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime())
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));
            // Only records with transmitState "1" show who issued them; any other value hides the
            // row.
            if (item.getTransmitState().equals("1")) {
                helper.setText(R.id.item_five_tv_data, "下达人: " + item.getIssuedtor());
            } else {
                helper.setGone(R.id.item_five_ll, false);
            }
        }
    }
}
