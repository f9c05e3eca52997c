/*
 * Shows a paged, filterable list of student score calculation records, fetched from a server, and
 * opens a record's detail screen when it is tapped. Request id 1 (a full refresh from page 1) and
 * request id 2 (appending the next page) both build their URL from getUrl. That URL reads the date
 * pickers, the saved search keyword and mPage at call time. onResponse and onAfter then update the
 * adapter, the page counter and the refresh and load-more states. While a refresh runs, load-more
 * is disabled, and while a load-more runs, swipe-refresh is disabled, so only one kind of request
 * is in flight from the UI at a time.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.list;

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
import com.dalvoto.manage.ui.activity.hr.recruitment_new.plan.edit.PlanConfigApplyAddEdit;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.ScoreCalauateListBean;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.StudentScoreCalculateBran;
import com.dalvoto.manage.ui.activity.hr.staff.master.details.StudentScoreCalcilateApplyDetail;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class StudentScoreCalculateQueryList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    private PopMenuMoreUtil popupMenuWindow;
    /**
     * Next page number to request. onRefreshData resets it to 1, and each successful non-empty
     * response increments it. For example, refresh asks for page 1 and gets rows, so mPage becomes
     * 2. The next load-more asks for page 2, and so on. An empty page leaves it unchanged.
     */
    protected int mPage = 1;
    protected ImageView button_menu;
    /**
     * Holds the list most recently parsed from a refresh response, which is also handed to the
     * adapter as its new data.
     */
    private List<StudentScoreCalculateBran> getSendOrderListBeans;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    //返回的数据判断
    private int totalPage = 0;

    //顶部布局
    private TextView title_tv;
    private LinearLayout left_bar_ll, right_bar_ll;
    private TextView right_tv;
    //底部布局
    private LinearLayout bottom_bar_ll;      //底部大的布局
    //选择开始结束时间
    private LinearLayout check_top_left_ll, check_top_right_ll, check_bottom_ll;  //底部选择时间的两个布局
    private TextView check_top_left_tv, check_top_right_tv;                            //底部选择时上面左右的开始结束时间
    //输入
    private EditText keyName_et;
    private TextView search_keyname_tv;
    /**
     * Filter values sent as query parameters. starttime and endtime are re-read from the date text
     * views inside getUrl. keyName changes only when the search button is pressed, so typing
     * without pressing search does not affect requests.
     */
    private String starttime = "", endtime = "", keyName = "";

    @Override
    protected void initView() {
        //顶部布局
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("学员成绩核算查询");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        //底部布局
        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        //选择开始结束时间
        //两个布局,两个结果
        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);
        //显示
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");

        //输入
        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        // Date pickers and the search button share this activity's onClick, which dispatches on
        // the clicked view id.
        keyName_et.setHint("员工姓名/员工编号/部门名称/序列号");

        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        //加载无内容界面
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // With a preload size of 1, the adapter asks for the next page when the list is scrolled
        // to within one item of its end, which calls onLoadMoreRequested.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                StudentScoreCalculateQueryList.this.onItemClickListener(adapter, view, position);
            }
        });

        // isRefreshEveryTime returns false here, so the first page is requested as soon as the
        // views are set up.
        if (!isRefreshEveryTime())
            onRefreshData();
    }

    /**
     * Casts the tapped row back to its bean, using the adapter's current data at that position,
     * and opens its detail screen.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        StudentScoreCalculateBran wf_waitApprovals = (StudentScoreCalculateBran) adapter.getData().get(position);
        startApplyDetailActivity(wf_waitApprovals);
    }

    /**
     * 跳入申请详情界面
     */
    private void startApplyDetailActivity(StudentScoreCalculateBran wf_waitApprovals) {
        // The detail screen receives a fixed type "6" plus the record's apply state, form id and
        // workflow instance id. It is started with request code 1001, which matches requestCode,
        // so a RESULT_OK return triggers onRefreshData.
        Bundle bundle = new Bundle();
        bundle.putString("type", "6");
        bundle.putString("ApplyState", wf_waitApprovals.getApplyState());
        bundle.putString("id", wf_waitApprovals.getApplyFormID());
        bundle.putString("workflowid", wf_waitApprovals.getInsWorkFlowID());
        startActivityForResult(StudentScoreCalcilateApplyDetail.class, 1001, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * Shared by the detail screen and the add screen so that onActivityResult can refresh the list
     * after either one returns successfully.
     */
    private static final int requestCode = 1001;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                //点击查询做数据的初始化
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                //滑动顶部显示数据
                TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                // The replacement layout manager runs the default smooth scroll and then starts
                // the top-snapping scroller for the same target. The second scroll supersedes the
                // first, so the target row ends flush with the top of the list.
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                        scroller.setTargetPosition(position);
                        startSmoothScroll(scroller);
                    }
                };
                // Setting this manager replaces whichever one setRecyclerViewManager installed,
                // and from then on the list uses a plain vertical LinearLayoutManager.
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.smoothScrollToPosition(0);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                //新增
                startActivityForResult(new Intent(this, PlanConfigApplyAddEdit.class), requestCode);
                break;
            default:
                break;
        }
    }

    /**
     * 获取审批状态列表
     */
    private List<DiaLogBean> getDiaLog() {
        // Builds six key/value entries from indices 1 to 6 of arrStr. Index 1 gets an empty key,
        // meaning no filter, and each later index uses its own number as the key. For example, i =
        // 3 gives key "3" with arrStr[3].
        List<DiaLogBean> beans = new ArrayList<>();
        String[] arrStr = new String[]{"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean bean = new DiaLogBean();
            if (i == 1) {
                bean.setKey("");
            } else {
                bean.setKey(i + "");
            }
            bean.setValue(arrStr[i]);
            beans.add(bean);
        }
        return beans;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            // Response to a full refresh. A non-empty page replaces the adapter data and advances
            // mPage. An empty or null list clears the adapter, so the empty view is shown.
            case 1:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    getSendOrderListBeans = (List<StudentScoreCalculateBran>) list;
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(getSendOrderListBeans);
                        //滑动顶部显示数据
                        TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                scroller.setTargetPosition(position);
                                startSmoothScroll(scroller);
                            }
                        };
                        // The list is scrolled back to the first row after new data arrives, using
                        // the same top-snapping layout manager as the search button.
                        mRecyclerView.setLayoutManager(layoutManager);
                        mRecyclerView.smoothScrollToPosition(0);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 is treated as an expired login. Every activity tracked by
                    // ActivityCollector is closed, the login screen is opened, and this activity
                    // finishes.
                    if (response.getCode() == 103) {
                        //身份过期
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            // Response to a load-more request. Rows are appended and the footer is reset for the
            // next page. An empty page calls loadMoreEnd, so the adapter stops asking for more.
            case 2:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    // getTotalPage halves the total count read from the response with integer
                    // division. For example, a total of 7 gives 3. The value is stored in
                    // totalPage but does not decide when loading stops, which the empty-page check
                    // does.
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed so the user can retry loading the same page.
                    // mPage is not advanced on failure.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        //身份过期
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
            default:
                break;
        }

    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a failed load-more needs its footer reset here. A failed refresh is handled by
        // onAfter, which stops the spinner.
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner when there is no network, so it does not keep spinning after a
        // request that never started.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            // Runs after a refresh finishes, whatever its result. It stops the spinner and
            // re-enables load-more, which onRefreshData had disabled.
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            // Runs after a load-more finishes and re-enables swipe-refresh, which
            // onLoadMoreRequested had disabled.
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Compares against the static constant because the parameter of the same name shadows it.
        // Only code 1001 with RESULT_OK reloads the list.
        if (StudentScoreCalculateQueryList.requestCode == requestCode) {//刷新数据
            if (resultCode == RESULT_OK) {
                onRefreshData();
            }
        }
    }

    @Override
    public void onRefreshData() {
        // The page must be reset before getUrl is called, because getUrl reads mPage into the page
        // parameter. For example, after three loaded pages mPage is 4, and without the reset a
        // refresh would ask for page 4.
        mPage = 1;
        // If netHelper rejects the URL, nothing is requested and the spinner and load-more state
        // stay unchanged.
        if (!netHelper.checkUrl(getUrl()))
            return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        // Builds a GET URL with the saved token and all filters. With no dates, no keyword and
        // mPage = 1, the query part is "?token=<token>&startTime=&page=1&endTime=&searchText=".
        // The date values come from whatever text the pickers last wrote into the two text views.
        String token = SPUtils.getString("token", "");
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        return HttpManager.searchtStudentScoreCalcList + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage + "&endTime=" + endtime + "&searchText=" + keyName;
    }

    protected List<?> parseList(String data) {
        // Deserializes the response body into a list wrapper and returns its inner data list. The
        // caller treats a null or empty result as "no rows".
        ScoreCalauateListBean getSendOrderList = GsonTools.changeGsonToBean(data, ScoreCalauateListBean.class);
        return getSendOrderList.getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // An unusable URL marks the footer as failed, so the list does not wait on a request that
        // was never sent.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Swipe-refresh is disabled while a page is being appended, so a refresh cannot reset
        // mPage mid-request. onAfter(2) re-enables it.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String data) {
        // Reads the total from the response using the VoteBean shape and divides it by 2.
        return GsonTools.changeGsonToBean(data, VoteBean.class).getTotal() / 2;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Binds one score record to a generic list-item layout by showing the sections this list uses
     * and hiding the right-hand data views it does not.
     */
    private class TargetListAdapter extends BaseQuickAdapter<StudentScoreCalculateBran, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, StudentScoreCalculateBran item) {
            //布局
            helper.setGone(R.id.item_top_two_bottom_ll, true);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_top_one_bottom_ll, true);
            helper.setGone(R.id.item_top_fore_bottom_ll, true);
            helper.setGone(R.id.item_apply_ll, true);
            helper.setGone(R.id.item_center_ll, true);
            helper.setGone(R.id.item_bottom_ll, true);

            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_top_one_title_tv_right_data, false);
            helper.setGone(R.id.item_top_two_title_tv_right_data, false);
            helper.setGone(R.id.item_top_three_title_tv_right_data, false);
            helper.setGone(R.id.item_top_fore_title_tv_right_data, false);

            //上部Begin================================================================
            int roleColor = ContextCompat.getColor(mContext, R.color.blue_main_color);
            String roleName = item.getEvalLevelText();
            // An evaluation level of "1" is drawn green, and "0" or any other value keeps the main
            // blue. The colour span covers the whole level text.
            if (item.getEvalLevel().equals("1")) {
                roleColor = ContextCompat.getColor(mContext, R.color.green_text);
            } else if (item.getEvalLevel().equals("0")) {
                roleColor = ContextCompat.getColor(mContext, R.color.blue_main_color);
            }
            SpannableString role = new SpannableString(roleName);
            role.setSpan(new ForegroundColorSpan(roleColor), 0, role.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder spannableStrings = new SpannableStringBuilder();
            spannableStrings.append("考核评级：").append(role);

            int score_Color = ContextCompat.getColor(mContext, R.color.blue_main_color);
            String score_State = "";
            // Maps the apply state code to a label and colour: 3 green, 4 orange, 5 red, 2 yellow,
            // and 6 or 0 blue. Any other code leaves the label empty, so the status field shows
            // blank.
            if (item.getApplyState().equals("3")) {
                score_Color = ContextCompat.getColor(mContext, R.color.green_text);
                score_State = "通过";
            } else if (item.getApplyState().equals("4")) {
                score_Color = ContextCompat.getColor(mContext, R.color.orange_text);
                score_State = "退回";
            } else if (item.getApplyState().equals("5")) {
                score_Color = ContextCompat.getColor(mContext, R.color.read_ff);
                score_State = "拒绝";
            } else if (item.getApplyState().equals("2")) {
                score_Color = ContextCompat.getColor(mContext, R.color.yellow_text);
                score_State = "审批中";
            } else if (item.getApplyState().equals("6")) {
                score_Color = ContextCompat.getColor(mContext, R.color.blue_main_color);
                score_State = "已撤销";
            } else if (item.getApplyState().equals("0")) {
                score_Color = ContextCompat.getColor(mContext, R.color.blue_main_color);
                score_State = "未提交";
            }
            SpannableString level = new SpannableString(score_State);
            level.setSpan(new ForegroundColorSpan(score_Color), 0, level.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder spannableStringt = new SpannableStringBuilder();
            spannableStringt.append(level);

            //上部End================================================================

            helper.setText(R.id.item_top_title_tv_data, "员工姓名：" + item.getStudentEmplName())
                    .setText(R.id.item_top_title_tv_right, "部门：" + item.getDepartName())
                    .setText(R.id.item_top_one_title_tv_right, "岗位：" + item.getPositionName())
                    .setText(R.id.item_top_two_title_tv_right, "综合成绩：" + item.getTotalScore())
                    .setText(R.id.item_top_fore_title_tv_right, spannableStrings)

                    .setText(R.id.item_apply_title_tv, "审批状态：")
                    .setText(R.id.item_apply_title_tv_data, spannableStringt)
                    .setTextColor(R.id.item_apply_title_tv_data, item.getEvalLevel().equals('4')
                            ? getResources().getColor(R.color.green_text) : getResources().getColor(R.color.orange_text))

                    .setText(R.id.item_center_title_tv, "序列号: ")
                    .setText(R.id.item_center_title_tv_data, item.getSerialNum())
                    .setText(R.id.item_bottom_left_tv, item.getApplyEmplName() + "  ")
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime())
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));
        }
    }


    /**
     * A smooth scroller that ends with the target item aligned to the top edge of the list, rather
     * than scrolling only until the item becomes visible.
     */
    public class TopLinearSmoothScroller extends LinearSmoothScroller {
        public TopLinearSmoothScroller(Context contex) {
            super(contex);
        }

        @Override
        public int getVerticalSnapPreference() {
            // SNAP_TO_START makes the scroll stop when the target's top matches the list's top, so
            // position 0 is fully shown at the top.
            return LinearSmoothScroller.SNAP_TO_START;// 具体见源码注释
        }
    }

}
