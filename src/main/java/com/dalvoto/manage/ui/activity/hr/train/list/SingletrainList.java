/*
 * Shows a paged, pull-to-refresh list of single training applications loaded from the server and
 * filtered by a start date, an end date and a lecturer keyword. A refresh resets mPage to 1 and
 * sends request id 1, whose response replaces the adapter data; reaching the end of the list sends
 * request id 2, whose response is appended. getUrl builds each request from mPage and the filter
 * fields, and every successful non-empty page increments mPage so the next load-more asks for the
 * following page. The detail and create screens are both started with requestCode, so a RESULT_OK
 * return reloads the list from page 1, while response code 103 sends the user to the login screen.
 */
package com.dalvoto.manage.ui.activity.hr.train.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.VoteBean;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.train.bean.SingleTrainList;
import com.dalvoto.manage.ui.activity.hr.train.bean.SingleTrainListBean;
import com.dalvoto.manage.ui.activity.hr.train.details.SingleTrainApplyDetailActivity;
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

public class SingletrainList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener{
    /**
     * Holds SingleTrainListBean rows; request id 1 replaces its data and request id 2 appends to
     * it.
     */
    protected BaseQuickAdapter mAdapter;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;
    /**
     * Page sent in the URL: onRefreshData sets it to 1 and each non-empty successful page adds
     * one, so after the first page loads it is 2 and the next load-more requests page 2.
     */
    protected int mPage = 1;
    /**
     * Set from every successful load-more response through getTotalPage.
     */
    private int totalPage = 0;
    /**
     * 基本参数
     **/
    private TextView    title_tv;//标题
    private LinearLayout  left_bar_ll;//左上角
    private LinearLayout  right_bar_ll;//右上角
    private TextView right_tv ;//发起申请

    protected RecyclerView mRecyclerView;
    protected ImageView button_menu;//菜单

    private LinearLayout  bottom_bar_ll;
    private LinearLayout  check_bottom_ll;
    private LinearLayout  check_top_left_ll;//选择开始时间
    private LinearLayout  check_top_right_ll;//选择结束时间
    private TextView    check_top_left_tv;//开始时间
    private TextView    check_top_right_tv;//结束时间
    private EditText keyName_et;
    private TextView search_keyname_tv;

    /**
     * Date filters sent in the URL; getUrl overwrites both from the two date text views whenever
     * mPage is 1.
     */
    private String starttime = "";
    private String endtime = "";
    /**
     * Sent as searchText and changed only by the search tap; an empty value leaves searchText=
     * with nothing after it.
     */
    private String keyName = "";
    /**
     * Shared by both startActivityForResult calls; onActivityResult compares against this static
     * field because its own parameter of the same name shadows it.
     */
    private static final int requestCode = 1001;
    private PopMenuMoreUtil popupMenuWindow;
    /**
     * Last refresh page, cast unchecked from the list parseList returns.
     */
    private List<SingleTrainList> getSendOrderListBeans;

    /**
     * Looks up the title bar, filter bar and list views, wires the click, refresh and load-more
     * listeners to this activity, and loads the first page unless isRefreshEveryTime returns true.
     */
    @Override
    protected void initView() {
        /**
         *基础数据
         */
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("单项培训申请");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("发起申请");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        /**
         *筛选数据
         */
        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        // Each date cell opens a picker that writes into its matching text view, and getUrl reads
        // those text views on the next page-1 request.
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
        /**
         * 底部数据
         */
        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("请输入培训讲师...");
        /**
         * 列表数据
         */
        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Registers this activity so the adapter calls onLoadMoreRequested when the list scrolls
        // near its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated against the refresh layout without attaching it, then handed to the adapter,
        // which shows it while the data list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more fires when one item is left before the end of the list.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull gesture reloads from page 1 with the current filters, the same path the search
        // tap and a RESULT_OK return use.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns false here, so the first page is requested once when the view
        // is built.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }
    /**
     * Passes the tapped row to the detail launcher; the cast holds because the adapter only stores
     * SingleTrainListBean rows.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        startApplyDetailActivity(SingleTrainApplyDetailActivity.class, (SingleTrainListBean) adapter.getData().get(position));


    }
    /**
     * Packs a fixed type "4" with the row's apply state, form id, workflow id and arranged state,
     * then starts the screen for a result so a RESULT_OK return reloads the list.
     */
    private void startApplyDetailActivity(Class clazz, SingleTrainListBean wf_WaitApproval) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "4");
        bundle.putString("ApplyState", wf_WaitApproval.getApplyState());
        bundle.putString("id", wf_WaitApproval.getApplyFormID());
        bundle.putString("workflowid", wf_WaitApproval.getInsWorkFlowID());
        bundle.putString("arrangedState", wf_WaitApproval.getArrangedState());
        startActivityForResult(clazz, requestCode, bundle);
    }
    /**
     * Hands the initial layout manager setup to UIUtils; the search tap and every non-empty
     * refresh later replace it with a top-snapping manager.
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the create screen for a result; onActivityResult reloads page 1 when it
            // returns RESULT_OK.
            case R.id.right_bar_ll://发起申请
                Intent intent = new Intent(this, SingleTrainApplyAddEdit.class);
                startActivityForResult(intent, requestCode);
                break;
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
                // The text is trimmed first, so input of only spaces clears the keyword instead of
                // searching for blanks.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // The refresh request runs asynchronously, so the layout manager swap and scroll
                // below happen before the new page arrives.
                onRefreshData();
                TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                // Each smoothScrollToPosition call also runs a TopLinearSmoothScroller to the same
                // position, so the target row ends aligned to the top edge rather than just
                // brought into view.
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView,
                                                       RecyclerView.State state, int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                        scroller.setTargetPosition(position);
                        startSmoothScroll(scroller);
                    }
                };
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.smoothScrollToPosition(0);
                break;
        }
    }
    /**
     * Smooth scroller that snaps to start, so a scroll finishes with the target view's top at the
     * top of the RecyclerView.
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
     * Builds six key/value pairs from indexes 1 to 6 of zwtwo, skipping index 0; the first pair
     * gets an empty key and the others use their index, e.g. i = 2 gives key "2" with zwtwo[2].
     */
    private List<DiaLogBean> getDiaLog(){
        List<DiaLogBean> list=new ArrayList<>();
        String[] zwtwo=new String[]{"","全部","已下达","驳回","反馈提交","评分提交","审核不通过"};
        for (int i=1;i<7;i++){
            DiaLogBean dialogBean=new DiaLogBean();
            if (i==1){
                dialogBean.setKey("");
            }else{
                dialogBean.setKey(i+"");
            }
            dialogBean.setValue(zwtwo[i]);
            list.add(dialogBean);
        }
        return list;
    }
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    getSendOrderListBeans = (List<SingleTrainList>)list;
                    // A non-empty first page raises mPage from 1 to 2 and replaces the rows; an
                    // empty or null result clears the rows so the empty view appears.
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(getSendOrderListBeans);
                        TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView,
                                                               RecyclerView.State state, int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                scroller.setTargetPosition(position);
                                startSmoothScroll(scroller);
                            }
                        };
                        // Installs the same top-snapping manager as the search tap and scrolls to
                        // the first row of the new data.
                        mRecyclerView.setLayoutManager(layoutManager);
                        mRecyclerView.smoothScrollToPosition(0);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    //其他错误
                    isNotTwohundred(response);
                    switch (response.getCode()) {
                        case 103://token过期

                            UIUtils.showToast(response.getDes());
                            // Clears the activity stack through ActivityCollector before opening
                            // the login screen, then finishes this screen.
                            ActivityCollector.onDestroyAll();
                            startActivity(LoginActivity.class);
                            finish();
                            break;
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    // Read from every successful load-more response, including an empty one.
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        // Appends the page, lets the adapter request another page, and raises
                        // mPage so the next call asks for the page after this one.
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page tells the adapter there is nothing more, so it stops
                        // requesting further pages.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    //其他错误
                    isNotTwohundred(response);
                    // Marks the load-more as failed in the adapter before the code 103 check.
                    mAdapter.loadMoreFail();
                    switch (response.getCode()) {
                        case 103://token过期
                            UIUtils.showToast("身份过期，请重新登录");
                            ActivityCollector.onDestroyAll();
                            startActivity(new Intent(this, LoginActivity.class));
                            finish();
                            break;
                    }
                }

                break;
        }
    }
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        if (id == 2) {
            mAdapter.loadMoreComplete();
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for results of screens started with this class's requestCode that ended
        // with RESULT_OK.
        if (SingletrainList.requestCode == requestCode && resultCode == RESULT_OK) {
            onRefreshData();
        }
    }
    @Override
    public void onRefreshData() {
        // Reset before checkUrl because getUrl reads mPage, and only on page 1 does it take fresh
        // dates from the filter views.
        mPage = 1;
        // When checkUrl rejects the URL nothing is sent and the spinner stays off.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }
    /**
     * The date filters are read from the text views for page 1 only, so a picked date applies to
     * the next refresh even without pressing search, and a load-more keeps the dates of the list
     * it adds to. The keyword only changes when search is tapped.
     */
    protected String getUrl() {
        // Token saved in SPUtils, defaulting to an empty string when none is stored.
        String token = SPUtils.getString("token", "");
        if (mPage == 1) {
            endtime = check_top_right_tv.getText().toString();
            starttime = check_top_left_tv.getText().toString().trim();
        }
        // With no filters, no token and mPage 1 this ends in
        // "?token=&startTime=&page=1&endTime=&searchText=", so every filter travels in the query
        // string.
        return HttpManager.getSingleTrainList + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage + "&endTime="
                + endtime + "&searchText=" + keyName;
    }
    protected List<?> parseList(String data) {
        // Used by both refresh and load-more to read the row list from the response JSON.
        return GsonTools.changeGsonToBean(data, SingleTrainList.class).getData();
    }
    /**
     * Returns null because every filter is already in the URL built by getUrl.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        // getUrl runs with the current mPage, which already points at the page after the last one
        // loaded; if the URL is rejected the adapter is told the load failed.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays disabled until onAfter(2) runs, so a refresh cannot reset mPage
        // while this page is in flight.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }
    protected int getTotalPage(String data) {
        VoteBean voteBean = GsonTools.changeGsonToBean(data, VoteBean.class);
        // Integer division by two, e.g. a total of 7 gives 3.
        return voteBean.getTotal() / 2;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }
    /**
     * Returning false makes initView load the first page; a subclass returning true skips that
     * initial call.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }
    /**
     * Binds each SingleTrainListBean to the shared item layout, showing only the rows this screen
     * fills.
     */
    private class TargetListAdapter extends BaseQuickAdapter<SingleTrainListBean, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }
        @Override
        protected void convert(AutoBaseViewHolder helper, SingleTrainListBean item) {
                // The boolean passed to setGone means visible: true shows the row and false hides
                // it with GONE.
                helper.setGone(R.id.item_two_ll, true);
                helper.setGone(R.id.item_top_two_bottom_ll, true);
                helper.setGone(R.id.item_top_bottom_ll, true);
                helper.setGone(R.id.item_top_one_bottom_ll, true);
                helper.setGone(R.id.item_top_three_bottom_ll, true);
                helper.setGone(R.id.item_top_fore_bottom_ll, true);
                helper.setGone(R.id.item_top_five_bottom_ll, true);
                helper.setGone(R.id.item_apply_ll, false);
                helper.setGone(R.id.item_center_ll, false);
                helper.setGone(R.id.item_top_title_tv_right_data, false);
                helper.setGone(R.id.item_top_one_title_tv_right_data, false);
                helper.setGone(R.id.item_top_two_title_tv_right_data, false);
                helper.setGone(R.id.item_top_fore_title_tv_right_data, false);
            // Approval codes 3, 4, 5, 2 and 6 each pick a color and label; any other code keeps
            // the blue color and an empty label, so only the prefix shows.
            int color = ContextCompat.getColor(mContext, R.color.blue_main_color);
            String text = "";
            if (item.getApplyState().equals("3")) {
                color = ContextCompat.getColor(mContext, R.color.green_text);
                text = "通过";
            } else if (item.getApplyState().equals("4")) {
                color = ContextCompat.getColor(mContext, R.color.orange_text);
                text = "退回";
            } else if (item.getApplyState().equals("5")) {
                color = ContextCompat.getColor(mContext, R.color.read_ff);
                text = "拒绝";
            } else if (item.getApplyState().equals("2")) {
                color = ContextCompat.getColor(mContext, R.color.yellow_text);
                text = "审批中";

            } else if (item.getApplyState().equals("6")) {
                color = ContextCompat.getColor(mContext, R.color.blue_main_color);
                text = "已撤销";
            }

            ForegroundColorSpan activitystate = new ForegroundColorSpan(color);
            SpannableString activitystate1 = new SpannableString(text);
            activitystate1.setSpan(activitystate, 0, activitystate1.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder format = new SpannableStringBuilder();
            format.append("审批状态：").append(activitystate1);
            //安排状态
            int color1 = ContextCompat.getColor(mContext, R.color.blue_main_color);
            String text1 = item.getArrangedStateText();
            if (item.getArrangedState() != null && item.getArrangedState().equals("0")) {
                color1 = ContextCompat.getColor(mContext, R.color.blue_main_color);
            } else if (item.getArrangedState() != null && item.getArrangedState().equals("1")) {
                color1 = ContextCompat.getColor(mContext, R.color.green_text);
            } else if (item.getArrangedState() == null || item.getArrangedState().equals("")) {
                color1 = ContextCompat.getColor(mContext, R.color.blue_main_color);
            }
            ForegroundColorSpan activitystate2 = new ForegroundColorSpan(color1);
            SpannableString activitystate3 = new SpannableString(text1);
            activitystate3.setSpan(activitystate2, 0, activitystate3.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder format1 = new SpannableStringBuilder();
            format1.append("安排状态：").append(activitystate3);

            // Fills the shown rows with prefixed bean values, putting the two colored state lines
            // in the fifth row and the applicant and creation time at the bottom.
            helper.setText(R.id.item_top_title_tv_data, "序列号："+item.getSerialNum())
                    .setText(R.id.publish_tv, "申请人：" + item.getEmployeeName())
                    .setText(R.id.item_top_title_tv_right, "申请部门：" + item.getDepartName())
                    .setText(R.id.item_top_one_title_tv_right, "培训开始时间：" + item.getTrainStartTime())
                    .setText(R.id.item_top_two_title_tv_right, "培训结束时间：" + item.getTrainEndTime())
                    .setText(R.id.item_top_three_title_tv_right, "培训类型：" + item.getTrainTypeText())
                    .setText(R.id.item_top_three_title_tv_right_data, "培训分类：" + item.getTrainClassifyText())
                    .setText(R.id.item_top_fore_title_tv_right, "培训讲师：" + item.getLecturerName())
                    .setText(R.id.item_top_five_title_tv_right, format)
                    .setText(R.id.item_top_five_title_tv_right_data,format1)
                    .setText(R.id.item_bottom_left_tv, item.getEmployeeName() + "  ")
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime())
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));
        }
    }
}
