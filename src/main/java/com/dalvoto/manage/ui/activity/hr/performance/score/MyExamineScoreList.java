/*
 * Shows a paged list of score records fetched with the stored token, with pull-to-refresh,
 * load-more, a start/end date filter and a keyword search, and opens a detail screen when a row is
 * tapped. Every request URL comes from getUrl, which reads the token, both date views, keyName and
 * mPage. onRefreshData sends the URL with id 1 for page 1, and onLoadMoreRequested sends it with
 * id 2 for the current mPage. onResponse and onAfter branch on that id: a refresh replaces the
 * adapter data and moves mPage to 2, and each non-empty extra page appends rows and increments
 * mPage. A refresh disables load-more and a load-more disables the pull gesture until onAfter
 * re-enables them, which keeps the two gestures from overlapping.
 */
package com.dalvoto.manage.ui.activity.hr.performance.score;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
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

public class MyExamineScoreList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private List<SingleTrainList> getSendOrderListBeans;
    /**
     * Page number the next load-more will request. A refresh that returns rows leaves it at 2, and
     * each non-empty load-more page adds one, so it goes 2, 3, 4 as the user scrolls down.
     */
    protected int mPage = 1;
    private int totalPage = 0;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    private TextView title_tv;
    private LinearLayout left_bar_ll, right_bar_ll,bottom_bar_ll;
    private TextView right_tv;
    protected ImageView button_menu;
    private PopMenuMoreUtil popupMenuWindow;
    private LinearLayout check_top_left_ll, check_top_right_ll, check_bottom_ll;
    private TextView check_top_left_tv, check_top_right_tv;
    private EditText keyName_et;
    private TextView search_keyname_tv;
    /**
     * The dates are re-read from the two date views on every getUrl call, so a changed date is
     * used by the next refresh or load-more even without pressing search. keyName, by contrast,
     * changes only when search is tapped.
     */
    private String starttime = "";
    private String endtime = "";
    private String keyName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    @Override
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("我的考核成绩");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll=viewHelper.getView(R.id.title_radio_bg_ll);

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

        mAdapter = new MyExamineScoreList.TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Binds onLoadMoreRequested to scrolling of this RecyclerView, the same one the adapter is
        // attached to further down.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Inflated against the refresh layout only to resolve layout params, since attachToRoot is
        // false. The adapter shows it in place of rows whenever its data is empty, as after a
        // refresh that returns nothing.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        mAdapter.setLoadMoreView(customLoadMoreView);
        // With a threshold of 1, the load-more request fires only when the last row comes into
        // view.
        mAdapter.setAutoLoadMoreSize(1);


        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            onRefreshData();
        });
        // Sets the initial layout manager. A successful refresh or a search later swaps it for one
        // whose smooth scroll snaps to the top.
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        // Taps are routed through the protected onItemClickListener, which receives the adapter
        // position.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyExamineScoreList.this.onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns false here, so the first page is requested once while the
        // view is built.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }


    }

    /**
     * Reads the tapped row as an ExamineScoreBean, so the adapter must hold only that type or the
     * cast fails. Its EmplCheckID goes to the detail screen as checkId, together with a fixed type
     * of "1".
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        ExamineScoreBean examineScoreBean = (ExamineScoreBean) adapter.getData().get(position);
        bundle.putString("checkId", examineScoreBean.getEmplCheckID());
        bundle.putString("type","1");
        startActivity(PerforScoreDetailActivity.class, bundle);
    }


    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_top_left_ll:
                // getUrl reads the text from this view, so whatever the picker leaves in it
                // becomes the startTime parameter.
                UIUtils.showShiftSelect(MyExamineScoreList.this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(MyExamineScoreList.this, check_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only entry clears the keyword, so the search is sent with
                // an empty searchText.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                // The layout manager is swapped before the response arrives, so this scroll acts
                // on the rows currently shown. The response handler scrolls again once new rows
                // arrive.
                MyExamineScoreList.TopLinearSmoothScroller scroller = new MyExamineScoreList.TopLinearSmoothScroller(mRecyclerView.getContext());
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                        scroller.setTargetPosition(position);
                        startSmoothScroll(scroller);
                    }
                };
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.smoothScrollToPosition(0);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                Intent intent = new Intent(MyExamineScoreList.this, SingleTrainApplyAddEdit.class);
                startActivityForResult(intent, MyExamineScoreList.requestCode);
                break;
            default:
                break;
        }
    }

    /**
     * Referred to as MyExamineScoreList.requestCode in onActivityResult because that method's
     * parameter has the same name and would shadow it.
     */
    private static final int requestCode = 1001;

    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] strings = new String[]{"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean bean = new DiaLogBean();
            if (i == 1) {
                bean.setKey("");
            } else {
                bean.setKey(i + "");
            }
            bean.setValue(strings[i]);
            list.add(bean);
        }
        return list;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // mPage restarts at 1 and becomes 2 only when rows came back, so the first
                    // load-more asks for page 2. An empty refresh leaves it at 1.
                    mPage = 1;
                    List<SingleTrainList> getSendOrderListBeans = (List<SingleTrainList>) parseList(response.getData());

                    this.getSendOrderListBeans = getSendOrderListBeans;
                    if (getSendOrderListBeans != null && getSendOrderListBeans.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(this.getSendOrderListBeans);
                        // Each refresh that returns rows installs a new layout manager. Its
                        // smoothScrollToPosition runs the default scroll and then starts
                        // TopLinearSmoothScroller, which replaces the running one, so position 0
                        // ends at the very top rather than merely in view.
                        MyExamineScoreList.TopLinearSmoothScroller scroller = new MyExamineScoreList.TopLinearSmoothScroller(mRecyclerView.getContext());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                scroller.setTargetPosition(position);
                                startSmoothScroll(scroller);
                            }
                        };
                        mRecyclerView.setLayoutManager(layoutManager);
                        mRecyclerView.smoothScrollToPosition(0);
                    } else {
                        // An empty result clears the old rows, so the empty view shows instead of
                        // the previous list.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    // Every non-200 code goes to the shared handler first. Code 103 additionally
                    // shows the server's message, calls ActivityCollector.onDestroyAll, opens the
                    // login screen and finishes this one.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                        return;
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    // On an empty page mPage is kept and loadMoreEnd marks the list as ended. For
                    // example, with pages 2 and 3 holding rows and page 4 empty, mPage stops at 4.
                    List datas = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (datas != null && datas.size() > 0) {
                        mAdapter.addData(datas);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // The footer is put into its failed state before any logout, so for codes
                    // other than 103 the user can retry from the footer.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        // Unlike the refresh branch, this shows a fixed message rather than the
                        // server's text.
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
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Returning false makes initView load the first page itself; a subclass returning true skips
     * that initial call.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * Passed as the parameter argument of every request. It is null here, so all filters travel in
     * the URL built by getUrl.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes only for a result of this request code that came back with RESULT_OK.
        // Cancelled or other results leave the list unchanged.
        if (MyExamineScoreList.requestCode == requestCode && resultCode == RESULT_OK) {
            onRefreshData();//状态改变  刷新
        }
    }

    @Override
    public void onRefreshData() {
        // mPage must be reset before any getUrl call, because getUrl reads mPage into the page
        // parameter. If checkUrl rejects the URL, the page is kept and no spinner is shown.
        int shownPage = mPage;
        mPage = 1;
        String url = getUrl();
        mPage = shownPage;
        // Because mPage is restored before this check, a refresh leaves mPage unchanged until a
        // 200 response resets it; an error response keeps the old page.
        if (!netHelper.checkUrl(url)) {
            return;
        }
        // Load-more is off while the refresh runs, so a request for the next page does not race
        // the page-1 reload; onAfter turns it back on.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, url, getParameter(), null);
    }

    protected String getUrl() {
        String userId = (String) SPUtils.getString("token", "");
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        // Values are joined as they are. With mPage 2, no dates and keyword abc, the query is
        // ?token=<token>&startTime=&page=2&endTime=&searchText=abc.
        String url = HttpManager.getEmplCheckScoreList + "?token=" + userId+"&startTime=" + starttime + "&page=" + mPage + "&endTime=" + endtime + "&searchText=" + keyName;
        return url;
    }

    /**
     * Returns the list inside the response's data wrapper. Both response branches hand this result
     * straight to the adapter, so its elements must be ExamineScoreBean.
     */
    protected List<?> parseList(String data) {
        ZHScoreListBean zHScoreListBean = GsonTools.changeGsonToBean(data, ZHScoreListBean.class);
        return zHScoreListBean.getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // getUrl is built from the current mPage, so this asks for the page after the last one
        // received.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays off until onAfter for id 2, so a refresh cannot reset mPage while
        // this page is in flight.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String data) {
        VoteBean voteBean = GsonTools.changeGsonToBean(data, VoteBean.class);
        return voteBean.getTotal() / 2;
    }


    /**
     * Binds one score record per row into a shared item layout, showing only the blocks this
     * screen uses and filling their labels.
     */
    private class TargetListAdapter extends BaseQuickAdapter<ExamineScoreBean, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ExamineScoreBean item) {
            // With BaseViewHolder.setGone, true shows a view and false removes it from layout;
            // this set of calls fixes which blocks of the shared layout appear.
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
            // Appeal colour: "0" gives orange, "1" blue, and any other value keeps the blue
            // default.
            int color = ContextCompat.getColor(mContext, R.color.blue_main_color);
            String emplScoreAppealCountText = item.getEmplScoreAppealCountText();
            if (item.getEmplScoreAppealCount().equals("0")) {
                color = ContextCompat.getColor(mContext, R.color.orange_text);
            } else if (item.getEmplScoreAppealCount().equals("1")) {
                color = ContextCompat.getColor(mContext, R.color.blue_main_color);
            }
            SpannableString spannableString = new SpannableString(emplScoreAppealCountText);
            // The span covers only the appeal value, before the label is prepended, so the label
            // keeps its normal colour.
            spannableString.setSpan(new ForegroundColorSpan(color), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder AppealCountText = new SpannableStringBuilder();
            AppealCountText.append("成绩是否申诉：").append(spannableString);
            SpannableStringBuilder monthText = new SpannableStringBuilder();
            monthText.append(item.getYears() + "(");
            // Cycle "0" shows the month and "1" the quarter; with years Y and months 3 the text is
            // Y(3月) or Y(第3季度).
            if (!TextUtils.isEmpty(item.getCheckCycle()) && item.getCheckCycle().equals("0")) {
                monthText.append(item.getMonths() + "月)");
            }else  if (!TextUtils.isEmpty(item.getCheckCycle()) && item.getCheckCycle().equals("1")) {
                monthText.append("第"+item.getMonths() + "季度)");
            }  else  {
                monthText.append("");
            }
            // Check type "1" is shown in orange and every other value in green. The appeal line is
            // set from the spanned builder, so its colour is kept.
            helper.setText(R.id.item_top_title_tv_data, "标题：" + item.getTitle())
                    .setText(R.id.publish_tv, "考核年份：" + monthText)
                    .setText(R.id.item_top_title_tv_right, "被考核人：" + item.getCheckObjectName())
                   .setText(R.id.item_top_one_title_tv_right, "考核时间：" + item.getCheckStartTime()+"~"+item.getCheckEndTime())
                    .setText(R.id.item_top_fore_title_tv_right, "考核部门：" + item.getCheckObjectDepartName())
                    .setText(R.id.item_top_five_title_tv_right, "考核岗位：" + item.getCheckObjectPositionName())
                    .setText(R.id.item_apply_title_tv, "考核类型：")
                    .setText(R.id.item_apply_title_tv_data, item.getCheckTypeText())
                    .setTextColor(R.id.item_apply_title_tv_data, item.getCheckType().equals("1")? mContext.getResources().getColor(R.color.orange_text) : mContext.getResources().getColor(R.color.green_text))
                    .setText(R.id.item_center_title_tv, "考核成绩：")
                    .setText(R.id.item_center_title_tv_data, item.getScore())
                    .setText(R.id.item_bottom_left_tv, AppealCountText);

        }
    }

    /**
     * Smooth scroller whose snap preference aligns the target row's top edge with the top of the
     * list. The swapped-in layout managers use it to bring position 0 fully to the top.
     */
    public class TopLinearSmoothScroller extends LinearSmoothScroller {//item滑动到顶部
        public TopLinearSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int getVerticalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }
    }
}
