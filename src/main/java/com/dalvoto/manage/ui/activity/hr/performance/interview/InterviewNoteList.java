/*
 * Shows a paged list of interview reminders fetched over HTTP, filtered by a start time, an end
 * time and a keyword. A refresh (request id 1) resets the page to 1 and replaces the adapter data,
 * while load-more (request id 2) appends the next page; both build their URL with getUrl from the
 * same shared state. onResponse handles results by request id, and onAfter re-enables whichever
 * gesture the other request disabled, so a refresh and a load-more do not run together. mPage
 * moves forward after each non-empty page. Tapping a row opens InterviewInfoDetail for that row's
 * id.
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

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.VoteBean;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.performance.bean.InterviewInfo;
import com.dalvoto.manage.ui.activity.hr.performance.bean.InterviewInfoListBean;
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

public class InterviewNoteList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    private LinearLayout left_bar_ll;
    private TextView title_tv;
    private LinearLayout bottom_bar_ll;
    private LinearLayout check_top_left_ll;
    private TextView check_top_left_tv;
    private LinearLayout check_top_right_ll;
    private TextView check_top_right_tv;
    private LinearLayout check_bottom_ll;
    private EditText keyName_et;
    private TextView search_keyname_tv;
    /**
     * The same code starts SingleTrainApplyAddEdit and is matched in onActivityResult, so that a
     * RESULT_OK from that screen triggers a refresh.
     */
    private static final int requestCode = 1001;

    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty, button_menu;
    private PopMenuMoreUtil popupMenuWindow;
    /**
     * Holds the list parsed from the latest successful refresh; load-more pages are appended to
     * the adapter only, not to this list.
     */
    private List<InterviewInfo> getSendOrderListBeans;
    /**
     * The next page to request; getUrl reads it, onRefreshData resets it to 1, and each non-empty
     * response adds one.
     */
    protected int mPage = 1;
    private int totalPage = 0;
    /**
     * starttime and endtime are re-read from the two date text views on every getUrl call, while
     * keyName changes only when the search button is tapped.
     */
    private String starttime="";
    private String endtime="";
    private String keyName="";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }


    @Override
    protected void initView() {
        // Reuses a generic list layout, so each id below is fetched and then given this screen's
        // title, hints and listeners.
        title_tv=(TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("面谈提醒");
        left_bar_ll=(LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll=(LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll=(LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_bottom_ll=(LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv=(TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");
        keyName_et=(EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv=(TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("标题/被考核员工姓名/被考核员工等级...");

        // The adapter must exist before the load-more listener, empty view and load-more style are
        // attached to it below.
        mAdapter = new TargetListAdapter();

        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();//打开加载动画
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        //设置加载更多的样式
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        //滑动到最后1个item时自动加载下一页的数据
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A swipe gesture runs the same path as a search or the first load: page 1, then the data
        // is replaced.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            onRefreshData();
        });
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // The touch listener only forwards to onItemClickListener, which holds the behaviour for a
        // tap on a row.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                InterviewNoteList.this.onItemClickListener(adapter, view, position);
            }
        });
        //通过http请求数据
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Looks up the tapped row in the adapter's data by position and passes its id, together with a
     * fixed type of "2", to the detail screen.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id", ((InterviewInfo) (adapter.getData().get(position))).getId());
        bundle.putString("type", "2");
        startActivity(InterviewInfoDetail.class, bundle);
    }


    /**
     * A separate hook so that the layout manager setup happens before the adapter is attached.
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:
                // Both date rows open the same picker, which writes into the given text view;
                // getUrl later reads that text as the filter.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only entry clears the keyword, so the next request sends
                // an empty searchText.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                // Swaps in a layout manager whose smooth scroll uses TopLinearSmoothScroller, so
                // that scrolling to position 0 brings the first row's top edge to the top of the
                // list.
                TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                LinearLayoutManager layoutManager = new LinearLayoutManager(InterviewNoteList.this.getActivity()) {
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
            case R.id.right_bar_ll:
                Intent intent=new Intent(this, SingleTrainApplyAddEdit.class);
                startActivityForResult(intent, requestCode);
                break;
        }
    }
    /**
     * Fixes the vertical snap to SNAP_TO_START, so a target row is aligned with the list's top
     * edge rather than scrolled only until it is visible.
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
     * Builds filter options from the string array starting at index 1, so index 0 is never used.
     * The first option ("全部") gets an empty key; the others get their index as the key, for
     * example "已下达" gets key "2" and "审核不通过" gets "6".
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> FindFunctionSqueryList = new ArrayList<>();
        String[] test = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过",};
        for (int i = 1; i < 7; i++) {
            DiaLogBean findFunctionSqueryBean = new DiaLogBean();
            if (i == 1) {
                findFunctionSqueryBean.setKey("");
            } else {
                findFunctionSqueryBean.setKey(i + "");
            }

            findFunctionSqueryBean.setValue(test[i]);
            FindFunctionSqueryList.add(findFunctionSqueryBean);
        }
        return FindFunctionSqueryList;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The id is the one passed to getOrPostRequest: 1 for a refresh, 2 for load-more.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // The unchecked cast relies on parseList always returning the InterviewInfo
                    // list taken from InterviewInfoListBean.
                    List<?> list = parseList(response.getData());
                    getSendOrderListBeans = (List<InterviewInfo>) list;
                    if (list != null && list.size() > 0) {
                        // After a non-empty first page, mPage goes from 1 to 2, so the next
                        // load-more asks for page 2.
                        mPage++;
                        mAdapter.setNewData(getSendOrderListBeans);
                        TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                        // Scrolls back to the top after new data replaces the old, using the same
                        // start-snapping layout manager as the search button.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(InterviewNoteList.this.getActivity()) {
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
                        // An empty or missing page is replaced by an empty list, which lets the
                        // adapter show the empty view set in initView.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every collected activity and opens the login screen; this
                    // branch shows the server's message, while the load-more branch below shows a
                    // fixed text.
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
                    List<?> list = parseList(response.getData());
                    // Read from the same response body as the list; the value is stored in
                    // totalPage.
                    totalPage = getTotalPage(response.getData());
                    // An empty page calls loadMoreEnd, so the adapter stops asking for more; a
                    // non-empty page completes the footer and moves mPage forward.
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // loadMoreFail puts the footer into its failed state, so the user can retry
                    // the same page, since mPage was not moved forward.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // On a load-more error the footer is reset to complete, leaving mPage unchanged so the
        // next scroll to the end asks for the same page again.
        if (id == 2)
            mAdapter.loadMoreComplete();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a refresh spinner that onRefreshData may have started, so it does not keep
        // spinning when no request runs.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes what each request turned off before it started: a refresh disabled load-more, and
        // a load-more disabled the swipe gesture.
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
        // The parameter hides the static field of the same name, so the field is reached through
        // the class name.
        if (InterviewNoteList.requestCode == requestCode) {
            if (resultCode == RESULT_OK) {
                onRefreshData();
            }
        }
    }

    @Override
    public void onRefreshData() {
        // mPage has to be reset before getUrl runs, because getUrl puts the current mPage into the
        // query.
        mPage = 1;
        // When the URL check fails, the method returns before load-more is disabled or the spinner
        // starts, so the screen stays as it was.
        if (!netHelper.checkUrl(getUrl()))
            return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1,getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        String url = "";
        String token = SPUtils.getString("token", "");
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        // Values are joined into the query as raw text; with no filters on page 1 the query ends
        // in "&startTime=&page=1&interviewState=0&endTime=&searchText=".
        url = HttpManager.getAssessInterviewList + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage + "&interviewState=0"+"&endTime="+endtime
                +"&searchText="+keyName;

        return url;
    }

    /**
     * Returning null leaves all data in the URL query built by getUrl.
     */
    protected String getParameter() {
        return null;
    }

    protected List<?> parseList(String json) {
        // The JSON is parsed into InterviewInfoListBean and its data list is returned; onResponse
        // then checks that list for null or empty.
        InterviewInfoListBean interviewInfoListBean = GsonTools.changeGsonToBean(json, InterviewInfoListBean.class);
        List<InterviewInfo> interviewInfos = interviewInfoListBean.getData();
        return interviewInfos;
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        // Unlike a refresh, a failed URL check here must set the footer to failed, otherwise it
        // would stay in its loading state.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // The swipe gesture is disabled while the page loads, and onAfter enables it again for id
        // 2.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2,getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String response) {
            // Parses the response as VoteBean and divides its total by two with integer division,
            // so a total of 7 gives 3.
            VoteBean voteBean = GsonTools.changeGsonToBean(response, VoteBean.class);
            int totalCount = voteBean.getTotal();
            return totalCount / 2;

    }


    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }
    /**
     * Binds each InterviewInfo to a shared item layout, showing some of its rows and filling them
     * with labelled fields.
     */
    private class TargetListAdapter extends BaseQuickAdapter<InterviewInfo, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, InterviewInfo item) {
            // The flag passed to setGone picks which rows of the shared layout this list uses: the
            // apply row and the right-hand data cells get false, the others true.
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
            // The state text is coloured by interviewState: "3" green, "4" orange, "5" read_ff,
            // "2" yellow; "0", "6" and any other value keep the default blue_main_color.
            int color = ContextCompat.getColor(mContext, R.color.blue_main_color);
            String  state = item.getInterviewStateText();
            if (item.getInterviewState().equals("3")){
                color = ContextCompat.getColor(mContext, R.color.green_text);
            }else if (item.getInterviewState().equals("4")){
                color = ContextCompat.getColor(mContext, R.color.orange_text);
            }else  if (item.getInterviewState().equals("5")){
                color = ContextCompat.getColor(mContext, R.color.read_ff);
            }else  if (item.getInterviewState().equals("2")){
                color = ContextCompat.getColor(mContext, R.color.yellow_text);
            }else if (item.getInterviewState().equals("6")){
                color = ContextCompat.getColor(mContext, R.color.blue_main_color);
            }else if (item.getInterviewState().equals("0")){
                color = ContextCompat.getColor(mContext, R.color.blue_main_color);
            }
            SpannableString span = new SpannableString(state);
            // The colour span covers the whole state text, so the entire label takes the chosen
            // colour.
            span.setSpan(new ForegroundColorSpan(color), 0, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder stateBuilder = new SpannableStringBuilder();
            stateBuilder.append(span);
            helper.setText(R.id.item_top_title_tv_data, "面谈类型：" + item.getInterviewTypeText())
                    .setText(R.id.publish_tv, "标题：" + item.getTitle())
                    .setText(R.id.type_tv, "被考核员工姓名：" + item.getBevaluationEmplName())
                    .setText(R.id.item_top_title_tv_right, "被考核员工岗位：" + item.getBevaluationPositionName())
                    .setText(R.id.item_top_one_title_tv_right, "被考核人成绩：" + item.getB_Score())
                    .setText(R.id.item_top_two_title_tv_right, "被考核人等级：" + item.getB_CheckLevelText())
                    .setText(R.id.item_top_three_title_tv_right, "考评员工姓名：" + item.getEvaluationEmplName())
                    .setText(R.id.item_top_fore_title_tv_right, "考评员工岗位：" + item.getEvaluationPositionName())
                    .setText(R.id.item_top_five_title_tv_right, "考评周期："+item.getEvaluationCycleText())
                    .setText(R.id.item_apply_title_tv, "考评部门：")
                    .setText(R.id.item_apply_title_tv_data,item.getEvaluationDepartName())
                    .setText(R.id.item_center_title_tv, "面谈时间: ")
                    .setText(R.id.item_center_title_tv_data, item.getInterviewTime())
                    .setText(R.id.item_bottom_left_tv, "考评状态：")
                    .setText(R.id.item_bottom_right_tv, stateBuilder);
        }
    }
}
