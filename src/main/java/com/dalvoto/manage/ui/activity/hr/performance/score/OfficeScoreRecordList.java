/*
 * Shows a paged, searchable list of office performance score records and opens a record's detail
 * screen when it is tapped. onRefreshData requests page 1 under request id 1, and
 * onLoadMoreRequested requests the current mPage under id 2; both go through netHelper. onResponse
 * and onAfter then update the adapter, the page counter and the refresh and load-more states.
 * getUrl reads the start and end date labels, the saved token and keyName at request time, so
 * whatever the date pickers or the search box last set is used on the next request.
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

public class OfficeScoreRecordList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private LinearLayout left_bar_ll, right_bar_ll;
    private TextView title_tv, right_tv;
    /**
     * Holds the raw list from the last successful refresh; its contents are the parsed
     * PerforScoreRecordBase items, whatever the declared element type says.
     */
    private List<SingleTrainList> getSendOrderListBeans;

    private LinearLayout bottom_bar_ll, check_top_left_ll, check_top_right_ll, check_bottom_ll;

    private EditText keyName_et;  //搜索框
    private TextView search_keyname_tv;
    private TextView check_top_left_tv, check_top_right_tv;  // 开始时间   结束时间
    protected ImageView button_menu;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;

    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    private PopMenuMoreUtil popupMenuWindow;

    /**
     * Next page to ask for on load-more: a successful non-empty refresh leaves it at 2, and each
     * non-empty load-more adds one.
     */
    protected int mPage = 1;
    /**
     * Set from getTotalPage on every successful load-more response.
     */
    private int totalPage = 0;

    /**
     * Overwritten from the date labels each time getUrl runs, so setting these fields directly has
     * no lasting effect.
     */
    private String starttime = "";
    private String endtime = "";
    private String keyName = "";   // 搜索框

    /**
     * Same value as the literal 1001 checked in onActivityResult; change both together.
     */
    private static final int requestCode = 1001;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    /**
     * Binds the header, date pickers and search box, then wires the adapter, empty view, load-more
     * footer and pull-to-refresh, and starts the first load.
     */
    @Override
    protected void initView() {

        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("办公室成绩查询");
        //返回按钮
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
        check_top_left_tv.setHint("开始时间");  // 子标题提示
        check_top_right_tv.setHint("结束时间");  // 子标题提示

        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("标题/考核年份/岗位/部门/被考核人");  //主标题提示

        mAdapter = new TargetListAdapter();

        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());  // 加载更多
        // Load-more fires once the list comes within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);

        // 设置下拉进度条颜色
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // 设置手动刷新
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        // The layout manager must be set before the adapter is attached. The search and refresh
        // paths later replace it with a top-snapping one.
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter,view,position);
            }
        });
        // isRefreshEveryTime returns false here, so this call always makes the first request when
        // the screen opens.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Reads the record at the tapped position from the adapter's own data and passes its
     * EmplCheckID to the detail screen under the key "checkId".
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        //跳转详情页
        Bundle bundle = new Bundle();
        bundle.putString("checkId", ((PerforScoreRecordBase) adapter.getData().get(position)).getEmplCheckID());
        //  考核id
        startActivity(PerforScoreDetailActivity.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * 置顶 RecyclerView
     */
    public class TopLinearSmoothScroller extends LinearSmoothScroller {

        public TopLinearSmoothScroller(Context context) {
            super(context);
        }

        //重写这个方法，并且让这个方法始终返回-1
        @Override
        public int getVerticalSnapPreference() {
            // SNAP_TO_START aligns the target item's top with the list's top, so scrolling to
            // position 0 ends flush at the top even if that item is already partly shown.
            return SNAP_TO_START;
        }
    }


    /**
     * Both date rows open the same picker, each writing into its own label, and getUrl reads those
     * labels on the next request.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // 开始时间   结束时间
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;

            // 开始时间   结束时间
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;

            // 返回按钮
            case R.id.left_bar_ll:
                finish();
                break;

            // 新增
            case R.id.right_bar_ll:
                Intent intent = new Intent(this, SingleTrainApplyAddEdit.class);
                // The editor's result comes back through onActivityResult, which reloads the list
                // on RESULT_OK.
                startActivityForResult(intent, requestCode);
                break;
            // 搜索
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only entry clears keyName, so searching with an empty box
                // drops the keyword filter.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                //  置顶方法
                final TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(
                        mRecyclerView.getContext());
                // Swaps in a layout manager whose smooth scroll runs TopLinearSmoothScroller, so
                // the scroll to 0 below snaps to the top of the list.
                LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity()) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView,
                                                       RecyclerView.State state, int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                        scroller.setTargetPosition(position);
                        startSmoothScroll(scroller);
                    }
                };

                mRecyclerView.setLayoutManager(layoutManager2);
                mRecyclerView.smoothScrollToPosition(0);
                break;

            default:
                break;
        }

    }


    /**
     * 获取一些分类
     *
     * @return
     */
    private List<DiaLogBean> getDiaLog() {
        // Builds six status filter entries from indexes 1 to 6 of s1. Index 1 gets an empty key,
        // and the rest use the index as the key: i=2 gives key "2" with "已下达", and i=6 gives key
        // "6" with "审核不通过".
        List<DiaLogBean> list = new ArrayList<>();
        String[] s1 = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean bean = new DiaLogBean();
            bean.setKey(i == 1 ? "" : i + "");
            bean.setValue(s1[i]);
            list.add(bean);
        }
        return list;
    }

    /**
     * Id 1 is a full refresh that replaces the adapter data. Id 2 is a load-more page that is
     * appended. Any code other than 200 goes to isNotTwohundred first, and code 103 also clears
     * every activity and goes to login.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // The page is reset here, not when the request is sent, so a failed refresh
                    // leaves the previous paging state intact.
                    mPage = 1;
                    List data = parseList(response.getData());
                    getSendOrderListBeans = data;
                    if (data != null && data.size() > 0) {
                        // After page 1 arrives, the next load-more asks for page 2.
                        mPage++;
                        mAdapter.setNewData(getSendOrderListBeans);
                        // 置顶方法
                        final TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView,
                                                               RecyclerView.State state, int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                scroller.setTargetPosition(position);
                                startSmoothScroll(scroller);
                            }
                        };
                        mRecyclerView.setLayoutManager(layoutManager2);
                        mRecyclerView.smoothScrollToPosition(0);
                    } else {
                        // Clearing to an empty list makes the adapter show emptyView.
                        mAdapter.setNewData(new ArrayList());
                    }

                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {  //IDAuthority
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
                    // Parsed before the empty check, so the value is refreshed even when this page
                    // has no rows.
                    totalPage = getTotalPage(response.getData());  //  判断页数
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page ends paging, and the footer stops requesting more until a
                        // refresh re-enables load-more.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {  //IDAuthority
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * A failed load-more only resets the footer to idle, so scrolling to the end can retry the
     * same mPage.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * Stops the pull-to-refresh spinner when there is no network, because onAfter may not run for
     * a request that was never sent.
     */
    @Override
    public void noNetWork() {
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Runs after each request of either id. A refresh re-enables load-more, which onRefreshData
     * turned off, and a load-more re-enables pull-to-refresh, which onLoadMoreRequested turned
     * off, so the two requests never overlap.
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
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Reloads only when the editor opened with request code 1001 returns RESULT_OK; a cancelled
     * edit keeps the current list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (1001 == requestCode) {
            if (resultCode == RESULT_OK) {
                onRefreshData();
            }
        }
    }

    /**
     * 此方法用于初始化数据。getUrl设置地址、getParameter设置参数、parseList解析列表数据
     */
    @Override
    public void onRefreshData() {
        // getUrl embeds mPage, so it is briefly set to 1 to build the page-1 URL and then
        // restored. mPage only changes when the response arrives.
        int shownPage = mPage;
        mPage = 1;
        String url = getUrl();
        mPage = shownPage;
        // An invalid URL returns before load-more is disabled or the spinner starts, so no state
        // is left half-set.
        if (!netHelper.checkUrl(url)) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, url, getParameter(), null);
    }

    /**
     * Builds a GET query string of the saved token, the start date, the current mPage, the end
     * date and keyName. Only the start date is trimmed, and the values are appended as they stand.
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        return HttpManager.getOfficeWorkerScoreSearch + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage + "&endTime=" + endtime + "&searchText=" + keyName;
    }

    /**
     * Expects a body that parses into PerforScoreRecordListBean and returns its data list; a body
     * that parses to null would fail on getData.
     */
    protected List<?> parseList(String body) {
        PerforScoreRecordListBean trainListBean = GsonTools.changeGsonToBean(body, PerforScoreRecordListBean.class);
        return trainListBean.getData();
    }

    /**
     * Requests mPage with the current filters. Pull-to-refresh is disabled until onAfter(2), so a
     * refresh cannot reset mPage while this page is in flight.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Integer division of the response's total, so an odd total rounds down: a total of 7 gives 3.
     */
    protected int getTotalPage(String body) {
        VoteBean voteBean = GsonTools.changeGsonToBean(body, VoteBean.class);
        int total = voteBean.getTotal();
        return total / 2;
    }


    /**
     * 设置加载更多的参数，若url带参数，那么请加&，不是的话就用？
     *
     * @return 参数设置
     */
    protected String getParameter() {
        // Null means every value travels in the URL from getUrl, with no separate parameters.
        return null;
    }

    /**
     * 此方法用于设置进去这个activity时是否刷新__RefreshData（）方法用于刷新
     *
     * @return 是否进入activity刷新，默认为false
     */
    protected boolean isRefreshEveryTime() {
        // Returning false makes initView load once on creation.
        return false;
    }

    /**
     * Fills the shared list-item layout with one score record per row.
     */
    private class TargetListAdapter extends BaseQuickAdapter<PerforScoreRecordBase, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }


        /**
         * Each setGone call shows its row when passed true and removes it when passed false,
         * following BaseQuickAdapter's view holder. This leaves visible the title, period,
         * assessee, time span, department, position, type, score and level rows, and hides the
         * right-hand data fields.
         */
        @Override
        protected void convert(AutoBaseViewHolder helper, PerforScoreRecordBase item) {
            // 设置隐藏或显示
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

            SpannableStringBuilder ss = new SpannableStringBuilder();
            ss.append(item.getYears() + "(");

            // Builds the period label from years and months: cycle "0" with months 3 gives "(3月)"
            // after the year, and cycle "1" with months 2 gives "(第2季度)". Any other cycle,
            // including empty, leaves only the year and the opening bracket.
            if (!TextUtils.isEmpty(item.getCheckCycle()) && item.getCheckCycle().equals("0")) {
                ss.append(item.getMonths() + "月" + ")");
            } else if (!TextUtils.isEmpty(item.getCheckCycle()) && item.getCheckCycle().equals("1")) {   // 季度
                ss.append("第" + item.getMonths() + "季度" + ")");
            } else {
                ss.append("");
            }

            // The type text is orange when checkType is "1" and green otherwise; checkType is
            // compared with equals on the item, so it must not be null.
            helper.setText(R.id.item_top_title_tv_data, "标题：" + item.getTitle())   //标题
                    .setText(R.id.publish_tv, "考核年份：" + ss)   //考核年份
                    .setText(R.id.item_top_title_tv_right, "被考核人：" + item.getCheckObjectName())   //被考核人
                    .setText(R.id.item_top_one_title_tv_right, "考核时间：" + item.getCheckStartTime() + "~" + item.getCheckEndTime()
                    ) //考核时间：
                    .setText(R.id.item_top_fore_title_tv_right, "考核部门：" + item.getCheckObjectDepartName())   //考核部门：
                    .setText(R.id.item_top_five_title_tv_right, "考核岗位：" + item.getCheckObjectPositionName())   //考核岗位：
                    .setText(R.id.item_apply_title_tv, "考核类型：") //考核类型：
                    .setText(R.id.item_apply_title_tv_data,
                            item.getCheckTypeText())   //考核类型：

                    .setTextColor(R.id.item_apply_title_tv_data, item.getCheckType().equals("1") ? mContext.getResources().getColor(R.color.orange_text) : mContext.getResources().getColor(R.color.green_text))
                    .setText(R.id.item_center_title_tv, "考核成绩：") //#成绩
                    .setText(R.id.item_center_title_tv_data, item.getScore())   //考核成绩

                    .setText(R.id.item_bottom_left_tv, "考核等级：" + item.getCheckLevelName());   //考核等级
        }
    }
}
