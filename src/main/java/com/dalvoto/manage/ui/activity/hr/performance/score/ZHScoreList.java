/*
 * Shows a paged, pull-to-refresh list of composite assessment scores that can be filtered by a
 * start time, an end time and a search keyword. Both request kinds use the same URL from getUrl:
 * id 1 is a full refresh and id 2 appends the next page, and their results come back through
 * onResponse, onError and onAfter. The fields mPage, discardLoadMore and the swipe layout's
 * enabled flag keep the two request kinds from mixing. A refresh started while a load-more is in
 * flight marks that load-more's reply to be dropped. Tapping a row opens the score detail screen
 * for that row's check id.
 */
package com.dalvoto.manage.ui.activity.hr.performance.score;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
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
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.performance.bean.ExamineScoreBean;
import com.dalvoto.manage.ui.activity.hr.performance.bean.ZHScoreListBean;
import com.dalvoto.manage.ui.activity.hr.performance.score.detail.PerforScoreDetailActivity;
import com.dalvoto.manage.ui.activity.hr.train.bean.SingleTrainList;
import com.dalvoto.manage.ui.activity.hr.train.edit.SingleTrainApplyAddEdit;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ZHScoreList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * Request code for the add/edit screen; onActivityResult compares against it and refreshes the
     * list only when that screen returns RESULT_OK.
     */
    private static final int requestCode = 1001;//新增  刷新

    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter; //这里是指自定义的 ListAdapter
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout; //核心类，实现下拉刷新
    /**
     * Next page to request, not the last page shown: a successful refresh leaves it at 2, and each
     * non-empty load-more adds one.
     */
    protected int mPage = 1; //页数#

    private List<SingleTrainList> getSendOrderListBeans;
    private int totalPage = 0;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected View emptyView;
    private TextView title_tv;

    private TextView right_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    protected ImageView button_menu;
    private PopMenuMoreUtil popupMenuWindow;

    private TextView check_top_left_tv;
    private TextView check_top_right_tv;
    private TextView search_keyname_tv;

    private String starttime = "";
    private String endtime = "";
    private String keyName = "";
    /**
     * Set by onRefreshData when a load-more is still running, which it detects because the swipe
     * layout is disabled. The id 2 reply is then ignored so stale rows are not appended to the
     * fresh list, and onAfter(2) clears it again.
     */
    private boolean discardLoadMore = false;

    private EditText keyName_et;

    private LinearLayout bottom_bar_ll;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private LinearLayout check_bottom_ll;

    @Override
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("综合成绩");

        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);

        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);

        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);

        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll.setOnClickListener(this);

        check_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);

        check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");

        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);

        keyName_et.setHint("标题/考核年份/岗位/部门/被考核人");

        //----------------------------------------
        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation(); //打开加载动画
        //----核心------------------------------------------------------------------------------------------
        mAdapter.setOnLoadMoreListener(this, mRecyclerView); //RecyclerView监听到达底部的接口
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        //--------------------------------------------------------------------------------------------
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
//------核心---------------------------------------------------------------------------------------------
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter1, View view, int position) {
                ZHScoreList.this.onItemClickListener(adapter1, view, position);
            }
        });
        // Because isRefreshEveryTime returns false here, the first page is fetched once as soon as
        // the views are wired up.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * 判断是否每次都刷新
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * 列表项点击监听
     *
     * @param adapter
     * @param view
     * @param position
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        // The row's getEmplCheckID value is passed under the key "checkId", which the detail
        // screen uses to load that record.
        Bundle bundle = new Bundle();
        bundle.putString("checkId", ((ExamineScoreBean) adapter.getData().get(position)).getEmplCheckID());
        //点击后查看详情
        startActivity(PerforScoreDetailActivity.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    /**
     * Builds six key/value status entries from strDo, skipping its empty slot 0. "全部" gets an
     * empty key meaning no filter, and every other entry's key is its array index. For example, i
     * = 3 gives key "3" and value "驳回".
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> dataList = new ArrayList<>();
        String[] strDo = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean mData = new DiaLogBean();
            if (i == 1) {
                mData.setKey("");
            } else {
                mData.setKey("" + i);
            }
            mData.setValue(strDo[i]);
            dataList.add(mData);
        }
        return dataList;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(ZHScoreList.this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(ZHScoreList.this, check_top_right_tv);
                break;
            // The trimmed keyword is stored in keyName, and getUrl reads it when onRefreshData
            // builds the request. An empty or blank box clears the filter.
            case R.id.common_double_bottom_search_tv:
                if (keyName_et.getText().toString().trim().equals("")) {
                    keyName = "";
                } else {
                    keyName = keyName_et.getText().toString().trim();
                }
                onRefreshData();

                /*************************** 解决固定停留位置 ***************************************/
                TopLinearSmoothScroller  scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                // Installs a layout manager whose smooth scroll uses TopLinearSmoothScroller, so
                // scrolling to position 0 ends with the first row aligned to the top edge.
                LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                        scroller.setTargetPosition(position);
                        startSmoothScroll(scroller);
                    }
                };
                mRecyclerView.setLayoutManager(manager);
                mRecyclerView.smoothScrollToPosition(0);
                /*************************** 解决固定停留位置 ***************************************/
                break;

            case R.id.right_bar_ll:
                Intent intent = new Intent(this, SingleTrainApplyAddEdit.class);
                startActivityForResult(intent, requestCode);
                break;
        }
    }

    /**
     * A LinearSmoothScroller that always snaps vertically to the start. The target row's top lines
     * up with the list's top, instead of the row stopping wherever it first becomes fully visible.
     */
    public class TopLinearSmoothScroller extends LinearSmoothScroller {

        public TopLinearSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int getVerticalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }
    }

    /**
     * Request id 1 (refresh) replaces the whole list. Request id 2 (load-more) appends rows. Code
     * 103 in either case closes every tracked activity and sends the user to the login screen.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // Pages are counted again from 1 on a refresh. A non-empty result then moves
                    // mPage to 2, so the next load-more asks for page 2.
                    mPage = 1;
                    getSendOrderListBeans = (List<SingleTrainList>) parseList(response.getData());
                    if (getSendOrderListBeans != null && getSendOrderListBeans.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(getSendOrderListBeans);

                        /*************************** 解决固定停留位置 ***************************************/
                        TopLinearSmoothScroller  scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                        // As in the search branch, this swaps in a top-snapping layout manager and
                        // scrolls to position 0, so fresh results are shown from their first row.
                        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                scroller.setTargetPosition(position);
                                startSmoothScroll(scroller);
                            }
                        };
                        mRecyclerView.setLayoutManager(manager);
                        mRecyclerView.smoothScrollToPosition(0);
                        /*************************** 解决固定停留位置 ***************************************/
                    } else {
                        // An empty result still resets the adapter, so old rows disappear and the
                        // empty view appears.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        //身份过期
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 2:
                // This is the stale page requested before a refresh started; adding it would mix
                // old rows into the refreshed list.
                if (discardLoadMore) {
                    break;
                }
                if (response.getCode() == 200) {
                    List<?> datas = parseList(response.getData());
                    // Integer division, for example total 7 gives 3.
                    totalPage = getTotalPage(response.getData());
                    if (datas != null && datas.size() > 0) {
                        mAdapter.addData(datas);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page tells the adapter there is nothing more to load, so it
                        // stops asking.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    mAdapter.loadMoreFail();
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        //身份过期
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
        switch (id) {
            case 2:
                // On a failed load-more request the adapter's loading footer is closed, so the
                // list does not stay stuck in the loading state.
                mAdapter.loadMoreComplete(); //服务错误
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Without a network no reply arrives for the refresh, so the spinner is stopped here.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            // Undoes what onRefreshData set up: it hides the spinner and allows load-more again,
            // whether the refresh succeeded or failed.
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            // Undoes what onLoadMoreRequested set up: pull-to-refresh works again, and any pending
            // discard is cleared for the next load-more.
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                discardLoadMore = false;
                break;
        }
    }

    /**
     * Binds each ExamineScoreBean to the shared item layout. The setGone calls choose which of the
     * layout's generic sections this screen shows, and the remaining calls fill their labels.
     */
    private class TargetListAdapter extends BaseQuickAdapter<ExamineScoreBean, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ExamineScoreBean item) {
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_type_ll, false);
            helper.setGone(R.id.item_top_two_bottom_ll, false);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_top_one_bottom_ll, true);
            helper.setGone(R.id.item_top_fore_bottom_ll, true);
            helper.setGone(R.id.item_top_five_bottom_ll, true);
            helper.setGone(R.id.item_apply_ll, true);
            helper.setGone(R.id.item_center_ll, false);

            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_top_one_title_tv_right_data, false);
            helper.setGone(R.id.item_top_two_title_tv_right_data, false);
            helper.setGone(R.id.item_top_fore_title_tv_right_data, false);
            helper.setGone(R.id.item_top_five_title_tv_right_data, false);

            SpannableStringBuilder builder = new SpannableStringBuilder();
            // Builds the assessment period after the year. Cycle "0" appends the month in
            // brackets, for example months 5 gives "(5月)". Cycle "1" reads months as a quarter,
            // for example 2 gives "(第2季度)".
            builder.append(item.getYears() + "(");
            if (!TextUtils.isEmpty(item.getCheckCycle()) && (item.getCheckCycle().equals("0"))) {
                builder.append(item.getMonths() + "月" + ")");
            } else if (!TextUtils.isEmpty(item.getCheckCycle()) && (item.getCheckCycle().equals("1"))) {
                builder.append("第" + item.getMonths() + "季度" + ")");
            } else {
                builder.append("");
            }
            // The check type text turns orange when getCheckType is "1" and green for any other
            // value.
            helper.setText(R.id.item_top_title_tv_data, "标题：" + item.getTitle())
                    .setText(R.id.publish_tv, "考核年份：" + builder)
                    .setText(R.id.item_top_title_tv_right, "被考核人：" + item.getCheckObjectName())
                    .setText(R.id.item_top_one_title_tv_right, "考核时间：" + item.getCheckStartTime() + "~" + item.getCheckEndTime())
                    .setText(R.id.item_top_fore_title_tv_right, "考核部门：" + item.getCheckObjectDepartName())
                    .setText(R.id.item_top_five_title_tv_right, "考核岗位：" + item.getCheckObjectPositionName())
                    .setText(R.id.item_apply_title_tv, "考核类型：")
                    .setText(R.id.item_apply_title_tv_data, item.getCheckTypeText())
                    .setTextColor(R.id.item_apply_title_tv_data, item.getCheckType().equals("1") ? mContext.getResources().getColor(R.color.orange_text) : mContext.getResources().getColor(R.color.green_text))
                    .setText(R.id.item_bottom_left_tv, "考核成绩：" + item.getScore());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (ZHScoreList.requestCode == requestCode && resultCode == RESULT_OK) {
            onRefreshData();
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Builds the URL with page 1, then puts mPage back to its old value. mPage is only reset to 1
     * when the refresh actually succeeds.
     */
    @Override
    public void onRefreshData() {
        int shownPage = mPage;
        mPage = 1;
        String url = getUrl();
        mPage = shownPage;
        // A disabled swipe layout here means onLoadMoreRequested is waiting on a reply.
        if (!mSwipeRefreshLayout.isEnabled()) {
            discardLoadMore = true;
        }
        // If the URL is rejected, the method stops before changing the adapter or the spinner.
        if (!netHelper.checkUrl(url)) {
            return;
        }
        // Load-more is switched off while the refresh runs, so the two requests cannot both change
        // the list. onAfter(1) switches it back on.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, url, getParameter(), null);
    }

    /**
     * Reads the current date texts into starttime and endtime on every call, so each request uses
     * what the date views show at that moment. The keyword and page number are appended as query
     * values.
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        return HttpManager.getCompanyCheckScoreList + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage + "&endTime=" + endtime + "&searchText=" + keyName;
    }

    protected String getParameter() {
        return null;
    }

    /**
     * Parses the reply's data string as ZHScoreListBean and returns its row list, which both
     * refresh and load-more pass to the adapter.
     */
    protected List<?> parseList(String datas) {
        return GsonTools.changeGsonToBean(datas, ZHScoreListBean.class).getData();
    }

    /**
     * Requests page mPage. The URL is rebuilt for the request itself after being validated.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is disabled until onAfter(2). That disabled state is also what
        // onRefreshData reads to know a load-more is pending.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String datas) {
        // Reads the total from the data string parsed as VoteBean and halves it with integer
        // division.
        return GsonTools.changeGsonToBean(datas, VoteBean.class).getTotal() / 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }
}
