/*
 * Shows a paged list of training sign-in records that can be filtered by start date, end date and
 * title. initView wires the views, adapter, swipe refresh and load-more footer. onRefreshData
 * sends request id 1 for page 1 and replaces the list, while onLoadMoreRequested sends id 2 for
 * the next page and appends. onResponse, onError and onAfter branch on that id. mPage is shared
 * state: getUrl reads it and each non-empty page advances it. Because isRefreshEveryTime returns
 * true, the first load happens in onResume, and only when a stored token is non-empty.
 */
package com.dalvoto.manage.ui.activity.hr.train;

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
import com.dalvoto.manage.model.bean.hr.train.TrainActivity;
import com.dalvoto.manage.model.bean.hr.train.TrainActivityBean;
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TrainSignList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private TextView title_tv, right_tv;
    private LinearLayout right_bar_ll, left_bar_ll, bottom_bar_ll,
            check_top_left_ll, check_top_right_ll, check_bottom_ll, check_top_center_ll, item_two_ll;
    private TextView check_top_left_tv, check_top_center_tv, check_top_right_tv;
    private int totalPage;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;
    private EditText keyName_et;
    private TextView search_keyname_tv;
    /**
     * Next page to request: starts at 1, is reset to 1 by onRefreshData and goes up by one after
     * each non-empty page, so after a refresh returns rows the next load-more asks for page=2.
     */
    protected int mPage = 1;
    /**
     * Date filters captured from the pickers when page 1 is built, and reused for every later page
     * of the same list.
     */
    private String
            starttime = "",
            endtime = "";
    private String state = "";
    /**
     * Title filter, changed only when the search button is tapped, not while the user types.
     */
    private String keyName = "";

    @Override
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("培训签到列表");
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
        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        // The status picker is hidden, so the status dialog cannot be opened from this screen.
        check_top_right_ll.setVisibility(View.GONE);
        check_top_center_ll = viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);
        check_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_center_tv = viewHelper.getView(R.id.common_double_top_center_tv);
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("任务状态");
        check_top_center_tv.setHint("结束时间");
        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("培训主题");
        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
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
                onItemClickListener(adapter, view, position);

            }
        });
        // isRefreshEveryTime is true here, so this is skipped and onResume does the first load,
        // which avoids sending the same request twice when the screen opens.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Opens TrainDetail for the tapped row; the sign-in state goes under both "signInState" and
     * "itemType", while trainType and isShowUser are fixed to "0".
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The cast holds because parseList fills the adapter with TrainActivity items.
        TrainActivity train_bean = (TrainActivity) adapter.getData().get(position);
        bundle.putString("trainType", "0");
        bundle.putString("signInState", train_bean.getSignInState());
        bundle.putString("itemType", train_bean.getSignInState());
        bundle.putString("id", train_bean.getid());
        bundle.putString("isShowUser", "0");
        startActivity(TrainDetail.class,bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, check_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showSelectDialog(this, getDiaLog(), check_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank or all-space entry clears the filter; the refresh then restarts at page
                // 1, so the new title applies from the first page.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the status options with keys "0" to "3" matching the array index, e.g. "已完成" gets key
     * "2".
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> lists = new ArrayList<>();
        String[] type = new String[]{"未开始", "进行中", "已完成", "已终止"};
        for (int i = 0; i < type.length; i++) {
            DiaLogBean bean = new DiaLogBean();
            bean.setKey(i + "");
            bean.setValue(type[i]);
            lists.add(bean);
        }
        return lists;
    }

    /**
     * id 1 is the page-1 refresh and id 2 is a load-more, as set in onRefreshData and
     * onLoadMoreRequested.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List listBeans = parseList(response.getData());
                    if (listBeans != null && listBeans.size() > 0) {
                        // Only a non-empty page advances mPage; an empty result sets an empty list
                        // so the adapter shows emptyView.
                        mPage += 1;
                        mAdapter.setNewData(listBeans);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    // Code 103 is handled as an expired login: every activity is closed and the
                    // login screen is opened.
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
                    List listBeans = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (listBeans != null && listBeans.size() > 0) {
                        mAdapter.addData(listBeans);
                        mAdapter.loadMoreComplete();
                        mPage += 1;
                    } else {
                        // An empty page ends loading; mPage is not advanced and the footer shows
                        // its end state.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // mPage stays unchanged on failure, so a retry from the footer asks for the
                    // same page again.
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


    /**
     * For a load-more error the footer is reset to its normal state.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        switch (id) {
            case 1:
                break;
            case 2:
                mAdapter.loadMoreComplete();
                break;

        }
    }

    /**
     * Stops the refresh spinner if it is showing.
     */
    @Override
    public void noNetWork() {
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing()) mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Re-enables what the request turned off: a refresh disables load-more and a load-more
     * disables swipe refresh, so the two never run at the same time.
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
        mPage = 1;
        // mPage is reset before the check, so even when the URL is rejected the next request
        // starts from page 1; the spinner and load-more state stay untouched in that case.
        if (!netHelper.checkUrl(getUrl())) return;

        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        // getUrl is built again here with mPage = 1, so the current picker values are read.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // The date filters are read from the pickers for page 1 only, so a load-more keeps those of
        // the list it adds to. An unpicked field gives "" because a hint is not part of the text,
        // so an empty parameter is sent.
        if (mPage == 1) {
            starttime = check_top_left_tv.getText().toString();
            endtime = check_top_center_tv.getText().toString();
        }
        // the search text is typed by the user, so it is encoded before going into the query
        String title;
        try {
            title = URLEncoder.encode(keyName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported in Java, so this fallback to the raw text is not expected
            // to run.
            title = keyName;
        }
        // The token and dates go in unencoded and trainType is always empty; for example, keyName
        // "a b" on the second page gives "...&page=2&endTime=...&title=a+b&trainType=".
        return HttpManager.getTrainSignList + "?token=" + token
                + "&startTime=" + starttime + "&page=" + mPage + "&endTime=" + endtime
                + "&title=" + title + "&trainType=";
    }

    /**
     * Parses the response JSON into TrainActivityBean and returns its list; it can be overridden
     * to read another bean.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, TrainActivityBean.class).getList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Marking the load as failed lets the footer offer a retry instead of staying in the
        // loading state.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Swipe refresh is turned off while a page is loading so a refresh cannot reset mPage
        // mid-request; onAfter for id 2 turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * No body parameters are sent; every filter goes in the query string from getUrl.
     */
    protected String getParameter() {
        return null;
    }

    protected int getTotalPage(String data) {
        return GsonTools.changeGsonToBean(data, TrainActivityBean.class).getTotal() / 2;
    }

    protected boolean isRefreshEveryTime() {
        return true;
    }

    /**
     * Reloads on every return to the screen, e.g. after TrainDetail, so changed sign-in states
     * show; without a stored token nothing is requested.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String token = SPUtils.getString("token", "");
        if (!TextUtils.isEmpty(token) && isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }


    /**
     * Binds each TrainActivity to a row: name, start and end time, sign-in state, employee and
     * creation time.
     */
    public class TargetListAdapter extends BaseQuickAdapter<TrainActivity, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_mult_five);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, TrainActivity item) {
            // The status block of the shared row layout is hidden.
            helper.setGone(R.id.item_status_ll, false);
            helper.setText(R.id.item_one_tv_data, item.getTrainActivityName());
            helper.setText(R.id.item_two_tv_data, "开始时间: " + item.getTrainStartTime());
            helper.setText(R.id.item_three_top_tv_data, "结束时间: " + item.getTrainEndTime());
            helper.setText(R.id.item_three_left_tv, "签到状态: ");
            // Only "1" counts as signed in (green); any other value, including "0", shows not
            // signed (orange).
            if (item.getSignInState().equals("1")) {
                helper.setText(R.id.item_three_left_tv_data, "已签到");
                helper.setTextColor(R.id.item_three_left_tv_data,getResources().getColor(R.color.green_text));
            } else {
                helper.setText(R.id.item_three_left_tv_data, "未签到");
                helper.setTextColor(R.id.item_three_left_tv_data,getResources().getColor(R.color.orange_text));
            }

            helper.setText(R.id.item_bottom_left_tv, item.getEmployeeName() + "  ");
            helper.setText(R.id.item_bottom_right_tv, item.getCreateTime())
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));
        }
    }

    /**
     * Swipe-back is turned off for this screen.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }
}
