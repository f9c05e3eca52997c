/*
 * Shows a paged, pull-to-refresh list of performance score records filtered by start time, end
 * time and keyword, and opens a detail screen for a tapped record. Every list request URL comes
 * from getUrl, which reads the two date text views, the keyword captured at search time, the
 * stored token and the shared page counter mPage. onRefreshData sends request id 1 for page 1 and
 * onLoadMoreRequested sends id 2 for page mPage, and onResponse, onError and onAfter branch on
 * that id. A refresh switches load-more off and a load-more switches swipe refresh off, and
 * onAfter turns each back on for its id.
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
import com.dalvoto.manage.ui.activity.hr.performance.bean.PerforScoreRecordBase;
import com.dalvoto.manage.ui.activity.hr.performance.bean.PerforScoreRecordListBean;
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

/**
 * Serves as both the adapter's load-more callback and the click handler for the back button, the
 * two date fields and the search button.
 */
public class LineStaffScoreRecordList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Page number the next load-more asks for: a refresh that returns rows leaves it at 2, and
     * each non-empty load-more page adds one.
     */
    protected int mPage = 1;
    private LinearLayout right_bar_ll;
    private LinearLayout left_bar_ll;
    private PopMenuMoreUtil popupMenuWindow;
    private TextView right_tv;
    private LinearLayout bottom_bar_ll;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private LinearLayout check_bottom_ll;
    private TextView check_top_left_tv;
    private TextView check_top_right_tv;
    private List<SingleTrainList> getSendOrderListBeans;
    /**
     * Last value computed by getTotalPage from a load-more response.
     */
    private int totalPage = 0;
    private TextView title_tv;
    private String starttime = "";
    private String endtime = "";
    /**
     * Keyword sent as searchText; it changes only when the search button is tapped, so typing
     * alone does not alter the next request.
     */
    private String keyName = "";
    private EditText keyName_et;
    private TextView search_keyname_tv;
    protected ImageView button_menu;
    /**
     * Request code for the add/edit screen; onActivityResult compares against the literal 1001,
     * which must stay equal to this value.
     */
    private static final int requestCode = 1001;

    @Override
    protected void initView() {

        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("一线员工成绩");

        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);

        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);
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
        // 设置Adapter
        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        // 设置加载动画
        mAdapter.openLoadAnimation();
        // Binds load-more to the RecyclerView so onLoadMoreRequested is called as the list nears
        // its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // With a preload size of 1 the next page is requested once the list is scrolled to within
        // one item of its end.
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);

        // A pull gesture goes through the same refresh path as the search button and the initial
        // load.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, final View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns false here, so the first page is loaded as soon as the views
        // are set up.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Passes the tapped record's EmplCheckID under the key checkId; the cast holds because
     * TargetListAdapter binds PerforScoreRecordBase rows.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, final View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("checkId", ((PerforScoreRecordBase) adapter.getData().get(position)).getEmplCheckID());
        startActivity(PerforScoreDetailActivity.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_top_left_ll:
                // getUrl reads this text view's content as startTime, so whatever it shows after
                // the picker becomes the filter on the next request.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // Blank or whitespace-only input clears the keyword, so searchText is sent empty.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // The refresh request is sent before the scroll; its response scrolls to the top
                // again if it returns rows.
                onRefreshData();

                // 回到顶部
                TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                // The replacement layout manager runs TopLinearSmoothScroller after the default
                // scroll, so scrolling to position 0 ends with the first row aligned to the top
                // edge.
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
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // The result comes back to onActivityResult, which reloads the list on RESULT_OK.
                startActivityForResult(new Intent(this, SingleTrainApplyAddEdit.class), requestCode);
                break;

        }
    }

    /**
     * Smooth scroller that ends with the target item's top aligned to the list's top
     * (SNAP_TO_START) rather than the default minimal scroll.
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
     * Builds six options from datas, skipping index 0: the first has an empty key and the rest use
     * their index as key, e.g. i = 3 gives key "3" with value 驳回.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] datas = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean dialog = new DiaLogBean();
            if (i == 1) {
                dialog.setKey("");
            } else {
                dialog.setKey(i + "");
            }
            dialog.setValue(datas[i]);
            list.add(dialog);
        }

        return list;
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        List<SingleTrainList> list = null;
        switch (id) {
            case 1:// 刷新数据
                if (response.getCode() == 200) {
                    // A successful refresh always restarts paging; a non-empty first page then
                    // moves mPage to 2 so the next load-more asks for page 2.
                    mPage = 1;
                    list = (List<SingleTrainList>) parseList(response.getData());
                    getSendOrderListBeans = list;
                    if (list != null && list.size() > 0) {
                        mPage++;
                        // Replacing the layout manager below drops the previous scroll position,
                        // and the smooth scroll then brings the fresh first page to the top.
                        mAdapter.setNewData(getSendOrderListBeans);
                        // 回到顶部
                        TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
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
                        // An empty or missing list clears the old rows so the empty view shows,
                        // and mPage stays at 1.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 ends the session: every activity is closed and the login screen is
                    // opened with the server's message as a toast.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;

            case 2:// 加载更多
                if (response.getCode() == 200) {
                    list = (List<SingleTrainList>) parseList(response.getData());
                    // Divides the response's total by 2 through getTotalPage.
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        // loadMoreComplete resets the footer so later pages can load; an empty
                        // page calls loadMoreEnd instead, which stops further load-more calls.
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed and leaves mPage unchanged, so a retry asks for
                    // the same page; code 103 additionally forces a new login with a fixed
                    // message.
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
        // A failed load-more request only resets the footer; mPage is untouched, so the next
        // attempt repeats the same page.
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }

    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner when there is no network, since no response will arrive to
        // stop it.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Ends the refresh: the spinner stops and load-more, switched off in
                // onRefreshData, is allowed again.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Re-enables pull-to-refresh, which onLoadMoreRequested switched off for the
                // duration of the load-more.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Uses the literal 1001 because the requestCode parameter shadows the constant of the same
        // name; a successful add/edit reloads from page 1.
        if (1001 == requestCode && resultCode == RESULT_OK) {
            onRefreshData();
        }
    }

    @Override
    public void onRefreshData() {
        // getUrl embeds mPage, so it is set to 1 only while the refresh URL is built and then
        // restored; e.g. after two load-mores mPage is 4, the URL carries page=1, and mPage stays
        // 4 until a 200 response resets it to 1 and then 2.
        int shownPage = mPage;
        mPage = 1;
        String url = getUrl();
        mPage = shownPage;
        // An invalid URL returns before the spinner starts or load-more is switched off, so no UI
        // state is left pending.
        if (!netHelper.checkUrl(url)) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, url, getParameter(), null);
    }

    @Override
    public void onLoadMoreRequested() {
        // Both getUrl calls see the same mPage, so the URL that is checked is the one requested.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is switched off so a refresh cannot reset mPage mid-load; onAfter(2)
        // turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }


    /**
     * 获取列表数据
     *
     * @param data
     * @return 列表集合
     */
    protected List<?> parseList(String data) {
        // Takes the data array from the response JSON parsed as PerforScoreRecordListBean.
        return GsonTools.changeGsonToBean(data, PerforScoreRecordListBean.class).getData();
    }

    /**
     * 由总条数计算页数
     *
     * @param data
     * @return 页数
     */
    protected int getTotalPage(String data) {
        // Integer division of the response's total by 2, e.g. a total of 7 gives 3.
        return GsonTools.changeGsonToBean(data, VoteBean.class).getTotal() / 2;
    }

    /**
     * 获取列表接口
     *
     * @return url
     */
    protected String getUrl() {
        // Filter values are read from the views on every call and also stored in the starttime and
        // endtime fields; only the start time is trimmed.
        String token = SPUtils.getString("token", "");
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(HttpManager.getPerformanceCheckScoreSearch)
                .append("?token=").append(token)
                .append("&startTime=").append(starttime)
                .append("&page=").append(mPage)
                .append("&type=3")
                .append("&endTime=").append(endtime)
                .append("&searchText=").append(keyName);

        return urlBuilder.toString();
    }


    // 获取参数
    protected String getParameter() {
        // Returns null, so the filters travel only in the query string built by getUrl.
        return null;
    }

    // 是否每次都刷新数据
    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * 自定义列表布局
     */
    private class TargetListAdapter extends BaseQuickAdapter<PerforScoreRecordBase, AutoBaseViewHolder> {

        /**
         * Uses a shared item layout whose sections are shown or hidden in convert.
         */
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, PerforScoreRecordBase item) {
            // In this adapter setGone(id, true) makes a view visible and false hides it, so these
            // lines choose which rows of the shared layout this list uses.
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_type_ll, false);
            helper.setGone(R.id.item_top_two_bottom_ll, false);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_top_one_bottom_ll, true);
            helper.setGone(R.id.item_top_fore_bottom_ll, true);
            helper.setGone(R.id.item_top_five_bottom_ll, true);
            helper.setGone(R.id.item_apply_ll, true);
            helper.setGone(R.id.item_center_ll, true);
            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_top_one_title_tv_right_data, false);
            helper.setGone(R.id.item_top_two_title_tv_right_data, false);
            helper.setGone(R.id.item_top_fore_title_tv_right_data, false);
            helper.setGone(R.id.item_top_five_title_tv_right_data, false);


            //考核年份
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // The year line gets a suffix from checkCycle: "0" with months 3 gives "(3月)", "1"
            // gives "(第3季度)", and an empty or other cycle leaves only the opening bracket.
            spannableStringBuilder.append(item.getYears() + "(");//考核年份
            if (!TextUtils.isEmpty(item.getCheckCycle()) && item.getCheckCycle().equals("0")) {
                spannableStringBuilder.append(item.getMonths() + "月)");//考核月份
            } else if (!TextUtils.isEmpty(item.getCheckCycle()) && item.getCheckCycle().equals("1")) {
                spannableStringBuilder.append("第" + item.getMonths() + "季度)");//考核季度
            } else {
                spannableStringBuilder.append("");
            }
            helper.setText(R.id.item_top_title_tv_data, "标题：" + item.getTitle())//标题

                    .setText(R.id.publish_tv, "考核年份：" + spannableStringBuilder)//考核年份

                    .setText(R.id.item_top_title_tv_right, "被考核人：" + item.getCheckObjectName())//被考核人
                    .setText(R.id.item_top_one_title_tv_right, "考核时间：" + item.getCheckStartTime() + "~" + item.getCheckEndTime())//考核时间

                    .setText(R.id.item_top_fore_title_tv_right, "考核部门：" + item.getCheckObjectDepartName())//考核部门
                    .setText(R.id.item_top_five_title_tv_right, "考核岗位：" + item.getCheckObjectPositionName())//考核岗位


                    .setText(R.id.item_apply_title_tv, "考核类型：")//考核类型
                    .setText(R.id.item_apply_title_tv_data, item.getCheckTypeText())//考核类型
                    .setTextColor(R.id.item_apply_title_tv_data, item.getCheckType().equals("1") ? mContext.getResources().getColor(R.color.orange_text) : mContext.getResources().getColor(R.color.green_text))
                    .setText(R.id.item_center_title_tv, "考核成绩：")//考核成绩
                    .setText(R.id.item_center_title_tv_data, item.getScore())//考核成绩
                    .setText(R.id.item_bottom_left_tv, "考核等级：" + item.getCheckLevelName());//考核等级

        }
    }

}
