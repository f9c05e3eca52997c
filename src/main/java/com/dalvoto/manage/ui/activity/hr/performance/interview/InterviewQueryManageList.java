/*
 * Shows a paged list of performance interview records, filtered by start and end time, interview
 * state and a search keyword. initView wires the header controls, the adapter, the empty view and
 * pull-to-refresh. onRefreshData sends request id 1 for page 1, and onLoadMoreRequested sends id 2
 * for the current mPage; both use the URL that getUrl builds from the filter views. onResponse,
 * onError and onAfter branch on that id: 1 replaces the list and 2 appends to it. A refresh turns
 * off load-more until onAfter(1), and a load-more turns off swipe-refresh until onAfter(2).
 * Tapping a row opens a detail screen for a result, and a RESULT_OK reply reloads the list.
 */
package com.dalvoto.manage.ui.activity.hr.performance.interview;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.VoteBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.performance.bean.InterviewInfo;
import com.dalvoto.manage.ui.activity.hr.performance.bean.InterviewInfoListBean;
import com.dalvoto.manage.ui.activity.hr.staff.master.edit.MasterApplyEdit;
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

public class InterviewQueryManageList extends BaseActivity implements

        BaseQuickAdapter.RequestLoadMoreListener,

        View.OnClickListener {

    /**
     * One request code serves every startActivityForResult here, and onActivityResult checks it
     * before reloading.
     */
    private static final int requestCode = 1001;


    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    @BindView(R.id.common_double_top_left_ll)
    LinearLayout common_double_top_left_ll;
    @BindView(R.id.common_double_top_center_ll)
    LinearLayout common_double_top_center_ll;
    @BindView(R.id.common_double_top_right_ll)
    LinearLayout common_double_top_right_ll;
    @BindView(R.id.common_double_top_left_tv)
    TextView common_double_top_left_tv;
    @BindView(R.id.common_double_top_center_tv)
    TextView common_double_top_center_tv;
    @BindView(R.id.common_double_top_right_tv)
    TextView common_double_top_right_tv;
    @BindView(R.id.common_double_bottom_key_et)
    EditText common_double_bottom_key_et;
    @BindView(R.id.common_double_bottom_search_tv)
    TextView common_double_bottom_search_tv;
    protected BaseQuickAdapter mAdapter;
    /**
     * Next page to ask the server for: onRefreshData resets it to 1, and each non-empty response
     * increases it by one.
     */
    protected int mPage = 1;
    protected View emptyView;

    private PopMenuMoreUtil popupMenuWindow;
    private LinearLayout left_bar_ll, right_bar_ll;
    private LinearLayout bottom_bar_ll;
    protected ImageView button_menu;
    private TextView right_tv;


    /**
     * Holds the most recent first-page list taken from a refresh response.
     */
    private List<InterviewInfo> masterDtBeanList;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    private TextView title_tv;
    /**
     * Written from each successful load-more response by getTotalPage.
     */
    private int totalPage = 0;

    private String applyState = "";
    /**
     * getUrl rewrites tlaState, starttime and endtime on every call from the header views, while
     * keyName changes only when the search button is tapped.
     */
    private String tlaState = "";
    private String keyName = "";
    private String starttime = "";
    private String endtime = "";

    @Override
    protected void initView() {
        // Must run before any common_double_* field is used, since it fills them through the
        // generated ViewBinder.
        ButterKnife.bind(this);
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("面谈查询");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        left_bar_ll.setOnClickListener(this);

        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);

        //获取所有顶部类控件
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);

        // The date picks written into these two TextViews are read back by getUrl as startTime and
        // endTime.
        common_double_top_left_tv.setHint(R.string.start_time);
        common_double_top_center_tv.setHint(R.string.end_time);
        common_double_top_right_tv.setHint("考评状态");
        common_double_bottom_key_et.setHint("标题/被考核员工姓名/被考核员工等级...");
        common_double_bottom_search_tv.setOnClickListener(this);

        //获取recyclerview及下拉刷新等控件
        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        // Scrolling near the end of the list then calls onLoadMoreRequested on this activity.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        emptyView = this.getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);

        // The adapter shows this view when setNewData gives it an empty list.
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Preload threshold of one item, so the next page is asked for when the user reaches about
        // the last row.
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh reloads from page 1 with the current filters.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }

        });
        // isRefreshEveryTime returns false here, so the first load starts from initView; an
        // override returning true skips it.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }

    }

    /**
     * Sends the row's id to a detail screen chosen by interview state: "2" opens the feedback
     * details and "0" or "1" opens the interview info. Any other state opens nothing.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        InterviewInfo info = (InterviewInfo) adapter.getData().get(position);
        bundle.putString("id", info.getId());
        if (info.getInterviewState().equals("2")) {
            startActivityForResult(InterviewFeedBackDetails.class, requestCode, bundle);
        } else if (info.getInterviewState().equals("0") || info.getInterviewState().equals("1")) {
            startActivityForResult(InterviewInfoDetail.class, requestCode, bundle);
        }

    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    @Override
    public void onClick(View v) {
        // Dispatches taps on the header, the filter controls and the search button by view id.
        switch (v.getId()) {
            case R.id.right_bar_ll:
                Intent intent = new Intent(this, MasterApplyEdit.class);
                startActivityForResult(intent, requestCode);
                break;
            case R.id.common_double_top_left_ll:
                // Shows a picker that writes the chosen value into the start-time TextView;
                // nothing reloads until a search or refresh.
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, common_double_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:
                // These option texts are exactly the strings that getUrl maps to interviewState
                // values.
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"全部", "发起面谈", "完成面谈", "反馈完成"}), common_double_top_right_tv);
                break;

            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_bottom_search_tv:

                // A keyword that is blank after trimming becomes "", which sends an empty
                // searchText.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // Called after keyName is set, because getUrl reads keyName when it builds the
                // request.
                onRefreshData();
                TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                // A new manager whose smoothScrollToPosition runs TopLinearSmoothScroller, so the
                // target row lines up with the top of the list.
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                        scroller.setTargetPosition(position);
                        startSmoothScroll(scroller);
                    }
                };
                mRecyclerView.setLayoutManager(layoutManager);
                // The request is still in flight, so this scrolls the list as it stands now back
                // to its first row.
                mRecyclerView.smoothScrollToPosition(0);
                break;
        }
    }

    /**
     * Snaps the target item's top edge to the top of the RecyclerView, not to the nearest edge.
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

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Id 1 is a refresh that replaces the data; id 2 is a load-more that appends.
        switch (id) {

            case 1:
                if (response.getCode() == 200) {
                    List<InterviewInfo> list =
                            (List<InterviewInfo>) parseList(response.getData());
                    masterDtBeanList = list;
                    if (list != null && list.size() > 0) {
                        // After page 1 arrives mPage becomes 2, so the next load-more asks for
                        // page 2.
                        mPage++;
                        mAdapter.setNewData(masterDtBeanList);
                        // Builds the same top-snapping manager as the search branch and scrolls to
                        // row 0, so fresh results show from the top.
                        TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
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
                        // An empty or missing list clears the rows, and the adapter shows the
                        // empty view.
                        mAdapter.setNewData(new ArrayList<>());

                    }

                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every activity through ActivityCollector and opens the login
                    // screen.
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
                    List<InterviewInfo> list =
                            (List<InterviewInfo>) parseList(response.getData());
                    // Parsed from the same data string as the list, but read through VoteBean.
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        // loadMoreComplete lets the adapter ask for the next page; loadMoreEnd,
                        // used when a page comes back empty, stops further load-more calls.
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed; the 103 check below then sends the user to
                    // login.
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
        // For id 2, loadMoreComplete puts the footer back into a state where scrolling can ask for
        // the page again.
        switch (id) {
            case 1:
                break;
            case 2:
                mAdapter.loadMoreComplete();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner when there is no network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

    }

    /**
     * Fills the shared item_comment_list_luo row from an InterviewInfo. In setGone the second
     * argument true shows a section and false hides it, so each row shows only the sections this
     * list uses.
     */
    private class TargetListAdapter extends BaseQuickAdapter<InterviewInfo, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, InterviewInfo item) {
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_type_ll, true);
            helper.setGone(R.id.item_top_two_bottom_ll, true);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_top_one_bottom_ll, true);
            helper.setGone(R.id.item_top_three_bottom_ll, true);
            helper.setGone(R.id.item_top_fore_bottom_ll, true);
            helper.setGone(R.id.item_top_five_bottom_ll, true);
            helper.setGone(R.id.item_apply_ll, false);
            helper.setGone(R.id.item_center_ll, true);
            helper.setGone(R.id.item_bottom_ll, true);
            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_top_one_title_tv_right_data, false);
            helper.setGone(R.id.item_top_two_title_tv_right_data, false);
            helper.setGone(R.id.item_top_three_title_tv_right_data, false);
            helper.setGone(R.id.item_top_fore_title_tv_right_data, false);

            // Blue is the default colour and is kept for state "1" and for any state not listed
            // below, as well as for "0" and "6".
            int color = ContextCompat.getColor(mContext, R.color.blue_main_color);
            String mString = item.getInterviewStateText();
            if (item.getInterviewState().equals("3")) {
                color = ContextCompat.getColor(mContext, R.color.green_text);
            } else if (item.getInterviewState().equals("4")) {
                color = ContextCompat.getColor(mContext, R.color.orange_text);
            } else if (item.getInterviewState().equals("5")) {
                color = ContextCompat.getColor(mContext, R.color.read_ff);
            } else if (item.getInterviewState().equals("2")) {
                color = ContextCompat.getColor(mContext, R.color.yellow_text);
            } else if (item.getInterviewState().equals("6")) {
                color = ContextCompat.getColor(mContext, R.color.blue_main_color);
            } else if (item.getInterviewState().equals("0")) {
                color = ContextCompat.getColor(mContext, R.color.blue_main_color);
            }
            // The colour span covers the whole state text, from 0 to its length.
            SpannableString spannable = new SpannableString(mString);
            spannable.setSpan(new ForegroundColorSpan(color), 0, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(spannable);
            // Each label is built by joining a fixed caption and the field value, so a null getter
            // shows up as the text "null".
            helper.setText(R.id.item_top_title_tv_data, "面谈类型：" + item.getInterviewTypeText())
                    .setText(R.id.publish_tv, "标题：" + item.getTitle())
                    .setText(R.id.type_tv, "被考核员工姓名：" + item.getBevaluationEmplName())
                    .setText(R.id.item_top_title_tv_right, "被考核员工岗位：" + item.getBevaluationPositionName())
                    .setText(R.id.item_top_one_title_tv_right, "被考核人成绩：" + item.getB_Score())
                    .setText(R.id.item_top_two_title_tv_right, "被考核人等级：" + item.getB_CheckLevelText())
                    .setText(R.id.item_top_three_title_tv_right, "考评员工姓名：" + item.getEvaluationEmplName())
                    .setText(R.id.item_top_fore_title_tv_right, "考评员工岗位：" + item.getEvaluationPositionName())
                    .setText(R.id.item_top_five_title_tv_right, "考评周期：" + item.getEvaluationCycleText())
                    .setText(R.id.item_apply_title_tv, "考评部门：")
                    .setText(R.id.item_apply_title_tv_data, item.getEvaluationDepartName())
                    .setText(R.id.item_center_title_tv, "面谈时间: ")
                    .setText(R.id.item_center_title_tv_data, item.getInterviewTime())
                    .setText(R.id.item_bottom_left_tv, "考评状态：")
                    .setText(R.id.item_bottom_right_tv, builder);
        }
    }


    /**
     * 请求结束后恢复刷新与加载状态
     */
    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Runs when a request ends. Id 1 stops the spinner and turns load-more back on after
        // onRefreshData turned it off; id 2 turns swipe-refresh back on after onLoadMoreRequested
        // turned it off.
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
    protected int getLayoutId() {
        // The layout supplies the title bar, the common_double_* filter views and the performance
        // list and refresh views found in initView.
        return R.layout.activity_empl_welfare_list;
    }

    protected String getParameter() {
        // Returns null, so every filter goes to the server in the URL that getUrl builds.
        return null;
    }


    @Override
    public boolean isSupportSwipeBack() {
        // Turns off swipe-back for this screen.
        return false;
    }

    /**
     * 是否刷新
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * 返回Activity 刷新数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so only a detail screen opened here that reports success
        // reloads the list.
        if (InterviewQueryManageList.requestCode == requestCode && resultCode == -1) {
            onRefreshData();
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefreshData() {
        // The reset must come before getUrl, which puts mPage into the page parameter.
        mPage = 1;
        // If checkUrl rejects the URL, nothing is sent and the spinner and load-more states stay
        // as they were.
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * 获取地址
     */
    protected String getUrl() {
        // Called twice for each request, for checkUrl and for the request itself; it also writes
        // the filter fields as it reads the views.
        String token = SPUtils.getString("token", "");
        starttime = common_double_top_left_tv.getText().toString();
        endtime = common_double_top_center_tv.getText().toString();
        // Maps the state label to a code: "发起面谈" gives 0, "完成面谈" gives 1, "反馈完成" gives 2, and a
        // blank label or "全部" gives an empty interviewState.
        if (!common_double_top_right_tv.getText().toString().trim().equals("") && !common_double_top_right_tv.getText().toString().trim().equals("全部")) {
            if (common_double_top_right_tv.getText().toString().trim().equals("发起面谈")) {
                tlaState = "0";
            } else if (common_double_top_right_tv.getText().toString().trim().equals("完成面谈")) {
                tlaState = "1";
            } else if (common_double_top_right_tv.getText().toString().trim().equals("反馈完成")) {
                tlaState = "2";
            }
        } else {
            tlaState = "";
        }

        // With no filters, on page 1, this yields the endpoint followed by
        // ?token=T&startTime=&endTime=&page=1&interviewState=&searchText=.
        return HttpManager.getAssessInterviewList +
                "?token=" + token +
                "&startTime=" + starttime +
                "&endTime=" + endtime +
                "&page=" + mPage +
                "&interviewState=" + tlaState +
                "&searchText=" + keyName;
    }

    /**
     * 解析List
     */
    protected List<?> parseList(String data) {

        // Parses the response data as an InterviewInfoListBean and returns its inner data list.
        return GsonTools.changeGsonToBean(data, InterviewInfoListBean.class).getData();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // A rejected URL marks the footer as failed, so the adapter does not stay waiting for a
        // page.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Swipe-refresh stays off during the page load, so a refresh cannot reset mPage halfway
        // through; onAfter(2) turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String data) {
        // Integer division of the VoteBean total by 2; a total of 7 gives 3.
        return GsonTools.changeGsonToBean(data, VoteBean.class).getTotal() / 2;
    }
}
