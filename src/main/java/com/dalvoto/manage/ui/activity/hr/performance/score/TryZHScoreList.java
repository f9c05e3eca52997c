/*
 * Shows a paged, searchable list of overall performance scores and opens a score's detail screen
 * when a row is tapped. A pull-to-refresh or a search tap sends request 1 for page 1, and reaching
 * the list end sends request 2 for the page held in mPage. Both requests build their URL from the
 * start and end time labels and the last submitted keyword. The base class's response, error and
 * after hooks route results by that id into the adapter and into the swipe and load-more states.
 * While one kind of request runs, the other kind is switched off until onAfter turns it back on.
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
import com.dalvoto.manage.ui.activity.hr.performance.score.detail.TryPerforScoreDetailActivity;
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
 * List screen whose click handling, paging callbacks and response hooks all work on the shared
 * mAdapter, mPage and search fields below.
 */
public class TryZHScoreList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * 启动页面使用
     */
    private static final int requestCode = 1001;
    private EditText keyName_et;
    private TextView title_tv, right_tv, check_top_left_tv, check_top_right_tv, search_keyname_tv;
    private LinearLayout left_bar_ll, check_top_left_ll, check_top_right_ll, check_bottom_ll, bottom_bar_ll, right_bar_ll;
    private List<SingleTrainList> getSendOrderListBeans;

    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected ImageView button_menu;
    //列表
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    /**
     * Page number the next load-more request sends; a successful non-empty refresh sets it to 2,
     * and each non-empty load-more page adds one.
     */
    protected int mPage = 1;
    private int totalPage = 0;
    private PopMenuMoreUtil popupMenuWindow;
    /**
     * Filter values sent with every request; the two times are re-read from the labels each time a
     * URL is built, but keyName changes only when the search button is tapped.
     */
    private String starttime = "", endtime = "", keyName = "";

    /***本身方法***/
    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void initView() {
        //设置界面基础属性
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("综合成绩");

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

        // The adapter must exist before the load-more listener, empty view and load-more view are
        // attached to it below.
        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        //设置适配器
        mAdapter.openLoadAnimation();
        // Registers this activity's onLoadMoreRequested as the callback when the list scrolls near
        // its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Inflated against the swipe layout without attaching it; the adapter shows it whenever
        // its data list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);

        mAdapter.setEmptyView(emptyView);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Asks for the next page once the list is within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);

        // A pull gesture runs the same request as the search button, always for page 1.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();

        //添加item点击
        mRecyclerView.setAdapter(mAdapter);
        // Passes taps on a row to onItemClickListener, which subclasses may override.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // isRefreshEveryTime returns false here, so the first page always loads once during
        // initView.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Reads the tapped row as an ExamineScoreBean and passes its try-employee check id under the
     * key "checkId" to the detail activity.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        //跳转到绩效成绩页面
        Bundle bundle = new Bundle();
        bundle.putString("checkId", ((ExamineScoreBean) adapter.getData().get(position)).getTryEmplCheckID());
        startActivity(TryPerforScoreDetailActivity.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View view) {
        // Views are told apart by resource id; the two time rows open a picker that writes into
        // their labels, which getUrl reads on the next request.
        switch (view.getId()) {
            case R.id.left_bar_ll://返回
                finish();
                break;

            case R.id.common_double_top_left_ll:
                //开始时间
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                //结束时间
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;

            case R.id.common_double_bottom_search_tv:
                //搜索
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();

                // Installs a layout manager whose smooth scroll uses the snap-to-start scroller,
                // so scrolling to position 0 brings the first row flush to the top.
                TopLinearSmoothScroller smoothScroller1 = new TopLinearSmoothScroller(mRecyclerView.getContext());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                        smoothScroller1.setTargetPosition(position);
                        startSmoothScroll(smoothScroller1);
                    }
                };

                mRecyclerView.setLayoutManager(linearLayoutManager);
                mRecyclerView.smoothScrollToPosition(0);
                break;
            // Opens the add screen with requestCode 1001; onActivityResult refreshes the list when
            // it returns RESULT_OK.
            case R.id.right_bar_ll://新增
                Intent intent = new Intent(this, SingleTrainApplyAddEdit.class);
                startActivityForResult(intent, requestCode);
                break;

        }

    }

    /**
     * Builds six key/value choices from entries 1 to 6 of the array. Entry 1 ("全部", all) gets an
     * empty key, and each other entry gets its index as a string, so "驳回" gets key "3".
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<DiaLogBean>();

        String[] strings = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};

        for (int i = 1; i < 7; i++) {
            DiaLogBean bean = new DiaLogBean();

            if (i == 1) {
                bean.setKey("");
            } else {
                bean.setKey("" + i);
            }

            bean.setValue(strings[i]);
            list.add(bean);
        }
        return list;
    }

    @Override
    protected void onResponse(BaseResponse baseResponse, int id) {
        List<?> list;
        switch (id) {
            case 1://刷新
                if (baseResponse.getCode() == 200) {
                    // Resets paging before parsing; with a non-empty result mPage becomes 2, so
                    // the next load-more asks for page 2.
                    mPage = 1;
                    list = parseList(baseResponse.getData());
                    getSendOrderListBeans = (List<SingleTrainList>) list;
                    if (list != null && list.size() > 0) {

                        mPage++;
                        mAdapter.setNewData(getSendOrderListBeans);

                        TopLinearSmoothScroller smoothScroller1 = new TopLinearSmoothScroller(mRecyclerView.getContext());
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                smoothScroller1.setTargetPosition(position);
                                startSmoothScroll(smoothScroller1);
                            }
                        };

                        // Swaps in a fresh snap-to-start layout manager and scrolls to row 0, so
                        // new results are shown from the top.
                        mRecyclerView.setLayoutManager(linearLayoutManager);
                        mRecyclerView.smoothScrollToPosition(0);

                    } else {
                        // An empty result clears the old rows, which makes the adapter show the
                        // empty view.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(baseResponse);
                    if (baseResponse.getCode() == 103) {
                        UIUtils.showToast(baseResponse.getDes());
                        // Closes every open activity before opening the login screen and finishing
                        // this one.
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }

                }

                break;
            case 2://加载更多
                if (baseResponse.getCode() == 200) {
                    // A non-empty page is appended and marked complete so the next page can be
                    // requested. An empty page ends loading, and the footer stops asking for more.
                    list = parseList(baseResponse.getData());
                    totalPage = getTotalPage(baseResponse.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    // Marks the footer as failed first, so that on code 103 the footer state is
                    // set before the screen is torn down.
                    mAdapter.loadMoreFail();
                    isNotTwohundred(baseResponse);
                    if (baseResponse.getCode() == 103) {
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
        // For a failed load-more call the footer is reset to complete rather than left loading.
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner when there is no network, since no reply will arrive to clear
        // it.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Runs after either request ends. After a refresh it hides the spinner and turns load-more
        // back on; after a load-more it turns pull-to-refresh back on.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Compares against the class constant 1001, since the parameter of the same name hides it.
        if (TryZHScoreList.requestCode == requestCode) {
            if (resultCode == RESULT_OK) {
                onRefreshData();// 刷新数据

            }
        }

    }

    /**
     * #刷新类型判断
     */
    protected boolean isRefreshEveryTime() {
        // Hook for subclasses. Returning false makes initView load the first page itself.
        return false;
    }

    @Override
    public void onRefreshData() {
        // Builds the URL with page=1 but puts the old page number back. If the request is rejected
        // or fails, load-more keeps its place, and only a successful reply resets mPage.
        int shownPage = mPage;
        mPage = 1;
        String url = getUrl();
        mPage = shownPage;
        if (!netHelper.checkUrl(url)) {
            return;
        }
        // Turns load-more off while refreshing, so the two requests cannot overlap; onAfter for id
        // 1 turns it back on.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, url, getParameter(), null);
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");

        // The times are taken from the picker labels on each call, so a changed date applies to
        // the next request even without tapping search.
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        // With empty filters and mPage 3 this gives the list endpoint followed by "?token=<saved
        // token>&startTime=&page=3&endTime=&searchText=". The values are appended without URL
        // encoding.
        return HttpManager.getGeneralManagerScoreList + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage + "&endTime=" + endtime + "&searchText=" + keyName;
    }

    /**
     * No body is sent; subclasses may return one.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Parses the reply into ZHScoreListBean and returns its data list, which the adapter reads as
     * ExamineScoreBean rows.
     */
    protected List<?> parseList(String json) {
        ZHScoreListBean zhScoreListBean = GsonTools.changeGsonToBean(json, ZHScoreListBean.class);
        return zhScoreListBean.getData();
    }

    protected int getTotalPage(String json) {
        // Reads the total from the reply as a VoteBean and divides it by two with integer
        // division, so a total of 7 gives 3.
        return GsonTools.changeGsonToBean(json, VoteBean.class).getTotal() / 2;
    }

    @Override
    public void onLoadMoreRequested() {
        // A rejected URL marks the footer as failed, so the user can tap to retry instead of
        // seeing a spinner that never stops.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays off until onAfter for id 2 turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Binds each ExamineScoreBean into a shared multi-section item layout, showing only the
     * sections this list uses.
     */
    private class TargetListAdapter extends BaseQuickAdapter<ExamineScoreBean, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ExamineScoreBean bean) {

            // In these setGone calls, true keeps a section visible and false hides it.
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

            // Builds the year text. Cycle "0" adds the month, so years Y with months 3 gives
            // "Y(3月)". Cycle "1" gives "Y(第3季度)". Any other value leaves just "Y(".
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(bean.getYears() + "(");
            if (!TextUtils.isEmpty(bean.getCheckCycle()) && bean.getCheckCycle().equals("0")) {
                spannableStringBuilder.append(bean.getMonths() + "月)");
            } else if (!TextUtils.isEmpty(bean.getCheckCycle()) && bean.getCheckCycle().equals("1")) {
                spannableStringBuilder.append("第" + bean.getMonths() + "季度)");
            } else {
                spannableStringBuilder.append("");
            }

            // Fills the visible fields in one chain. The skill-type value is shown in orange when
            // it equals "1" and in green for any other value.
            helper.setText(R.id.item_top_title_tv_data, "标题：" + bean.getTitle())
                    .setText(R.id.publish_tv, "考核年份：" + spannableStringBuilder)
                    .setText(R.id.item_top_title_tv_right, "被考核人：" + bean.getBcheckEmplName())
                    .setText(R.id.item_top_one_title_tv_right, "考核时间：" + bean.getCheckStartTime() + "~" + bean.getCheckEndTime())
                    .setText(R.id.item_top_fore_title_tv_right, "考核部门：" + bean.getBcheckDepartName())
                    .setText(R.id.item_top_five_title_tv_right, "考核岗位：" + bean.getBcheckEPositionName())

                    .setText(R.id.item_apply_title_tv, "技能类型：")
                    .setText(R.id.item_apply_title_tv_data, bean.getSkillTypeText())
                    .setTextColor(R.id.item_apply_title_tv_data, bean.getSkillType().equals("1") ? mContext.getResources().getColor(R.color.orange_text) : mContext.getResources().getColor(R.color.green_text))

                    .setText(R.id.item_bottom_left_tv, "考核成绩：" + bean.getScore());
        }
    }

    /**
     * Smooth scroller that aligns the target row with the top edge of the list instead of
     * scrolling only until the row is visible.
     */
    public class TopLinearSmoothScroller extends LinearSmoothScroller {
        public TopLinearSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int getVerticalSnapPreference() {
            // SNAP_TO_START puts the target row's top at the list's top, whichever way the list
            // scrolls.
            return SNAP_TO_START;
        }
    }
}
