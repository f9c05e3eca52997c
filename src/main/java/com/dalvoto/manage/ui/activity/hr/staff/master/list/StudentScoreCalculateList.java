/*
 * Shows a paged, pull-to-refresh list of student score accounting records, filtered by a start
 * time, an end time and a search keyword, and opens a detail screen for a tapped row. A refresh
 * sends request id 1 through netHelper and a load-more sends id 2; onResponse, onError and onAfter
 * switch on those same ids to fill the adapter and reset the spinner and footer. The page counter
 * mPage and the search text keyName are shared by getUrl, onRefreshData and onLoadMoreRequested,
 * so the URL always reflects the page and filters at the moment of sending. Returning from a
 * detail or add screen with RESULT_OK triggers a fresh reload.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.dalvoto.manage.ui.activity.hr.staff.master.details.MasterDtApplyDetail;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class StudentScoreCalculateList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    /**
     * Next page to request: reset to 1 on refresh and bumped after every response that returns
     * rows, so after a non-empty refresh the first load-more asks for page 2.
     */
    protected int mPage = 1;
    /**
     * Assigned from getTotalPage on every successful load-more response.
     */
    private int totalPage = 0;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    private TextView title_tv;
    protected ImageView button_menu;
    private LinearLayout bottom_bar_ll, left_bar_ll, right_bar_ll;
    /**
     * Overwritten from the two date text views each time getUrl runs, so these only mirror the
     * on-screen dates.
     */
    private String starttime = "", endtime = "";
    private TextView right_tv;
    private EditText keyName_et;
    private TextView search_keyname_tv;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private TextView check_top_left_tv;
    private TextView check_top_right_tv;
    private LinearLayout check_bottom_ll;
    /**
     * Holds the rows from the most recent successful refresh; load-more pages are appended to the
     * adapter, not to this list.
     */
    private List<StudentScoreCalculateBran> getSendOrderListBeans;
    private PopMenuMoreUtil popupMenuWindow;

    /**
     * Binds the title, date filters, search box and list, configures the adapter's empty view and
     * load-more footer, and then performs the first load, because isRefreshEveryTime returns
     * false.
     */
    @Override
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("学员成绩核算管理");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);
        // The bottom filter row with the keyword box is shown explicitly; the date pickers and
        // search button inside it are wired just below.
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");
        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("员工姓名/员工编号/部门名称/序列号");
        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        //加载动画
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // With a preload size of 1 the adapter asks for the next page once the last row is bound
        // rather than several rows earlier.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh reuses the same path as the search button, so it also restarts from page
        // 1.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        // The layout manager is set before the adapter is attached; search and refresh later
        // replace it with one that snaps to the top.
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        if (!isRefreshEveryTime()) onRefreshData();
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Casts the tapped row back to the bean type the adapter holds, then delegates the routing
        // decision.
        StudentScoreCalculateBran itemPosition = (StudentScoreCalculateBran) (adapter.getData().get(position));
        startApplyDetailActivity(itemPosition);
    }

    /**
     * Routes on the student apply state: "0" opens MasterDtApplyDetail with the base form's id,
     * workflow id and state under type "5"; any other state opens StudentScoreCalcilateApplyDetail
     * with the student form's fields under type "4". The state must not be null, since equals is
     * called on it.
     */
    private void startApplyDetailActivity(StudentScoreCalculateBran bean) {
        Bundle bundle = new Bundle();
        if (bean.getStudentApplyState().equals("0")) {
            bundle.putString("type", "5");
            bundle.putString("ApplyState", bean.getApplyState());
            bundle.putString("id", bean.getApplyFormID());
            bundle.putString("workflowid", bean.getInsWorkFlowID());
            bundle.putString("itemType", "0");
            // Using the shared requestCode lets onActivityResult recognise the return and reload
            // the list.
            startActivityForResult(MasterDtApplyDetail.class, requestCode, bundle);
        } else {
            bundle.putString("type", "4");
            bundle.putString("ApplyState", bean.getStudentApplyState());
            bundle.putString("id", bean.getStudentApplyFormID());
            bundle.putString("workflowid", bean.getStudentInsWorkFlowID());
            bundle.putString("itemType", "0");
            startActivityForResult(StudentScoreCalcilateApplyDetail.class, requestCode, bundle);
        }

    }

    /**
     * Shared by both detail screens and the add screen; onActivityResult refreshes only when the
     * returning request carries this code.
     */
    private static final int requestCode = 1001;


    /**
     * 设置 RecyclerView 的布局
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    /**
     * Dispatches taps on the search button, back bar and the two date pickers by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only entry clears the keyword, so an empty search drops
                // the keyword filter instead of sending spaces.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                //搜索
                onRefreshData();
                // A new layout manager whose smooth scroll uses TopLinearSmoothScroller is
                // installed, so scrolling to position 0 aligns the first row with the top of the
                // list.
                TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                                       int position) {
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
                startActivityForResult(new Intent(this, PlanConfigApplyAddEdit.class), requestCode);
                break;
            // The picker writes the chosen value into the text view; it takes effect only on the
            // next refresh or search, when getUrl reads it.
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;

            default:
                break;
        }
    }

    /**
     * Builds six key/value entries for i from 1 to 6: i=1 gets an empty key labelled 全部, and every
     * other i uses its own number as the key, e.g. i=3 gives key "3" with label 驳回. Slot 0 of the
     * label array is a placeholder so labels line up with i.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] ss = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean dbean = new DiaLogBean();
            if (i == 1) {
                dbean.setKey("");
            } else {
                dbean.setKey(i + "");
            }
            dbean.setValue((String) (ss[i]));
            list.add(dbean);
        }
        return list;
    }

    /**
     * Smooth scroller that lines the target row up with the list's top edge instead of scrolling
     * the minimum distance to make it visible.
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
     * Handles server replies for both request kinds; code 200 means success and code 103 sends the
     * user back to the login screen after closing every tracked activity.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1: //刷新
                if (response.getCode() == 200) {
                    // The raw list is cast to the bean type without a check; its elements come
                    // from ScoreCalauateListBean's data.
                    List<?> list = parseList(response.getData());
                    getSendOrderListBeans = (List<StudentScoreCalculateBran>) list;
                    if (list != null && list.size() > 0) {
                        // mPage moves past page 1 only when rows arrive, so a refresh that returns
                        // nothing leaves the next load-more still asking for page 1.
                        mPage++;
                        mAdapter.setNewData(getSendOrderListBeans);
                        TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                                               int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                scroller.setTargetPosition(position);
                                startSmoothScroll(scroller);
                            }
                        };
                        // The same top-snapping layout manager as the search path is installed so
                        // the new first page is shown from its first row.
                        mRecyclerView.setLayoutManager(layoutManager);
                        mRecyclerView.smoothScrollToPosition(0);
                    } else {
                        //刷新后的数据，将列表数据及页面清空
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        // Every tracked activity is closed before the login screen starts, and
                        // this one finishes too, so back navigation cannot return here.
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 2: // loadmore
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    // Example: a reply whose total is 15 sets totalPage to 7 via getTotalPage.
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        // Appends the new page and clears the loading footer; mPage advances only
                        // now, so a failed page is requested again with the same number.
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {//[]
                        // An empty page ends paging: the footer shows the end state and no further
                        // load-more is requested.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed so the user can tap it to retry the same page.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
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
     * Only a failed load-more resets the footer here; a failed refresh relies on the base handling
     * and on onAfter to stop the spinner.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        switch (id) {// 加载更多失败的话，不必重新设置adapter
            case 2:
                mAdapter.loadMoreComplete();
                break;
        }
    }

    /**
     * Without this the refresh spinner started in onRefreshData would keep spinning when no
     * network is available.
     */
    @Override
    public void noNetWork() {
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Undoes the locks set before each request: a refresh disables load-more and a load-more
     * disables pull-to-refresh, so the two never overlap, and this re-enables whichever was
     * locked.
     */
    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1://刷新
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2://loadmore
                mSwipeRefreshLayout.setEnabled(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match; a cancelled detail screen leaves the
        // list untouched.
        if (StudentScoreCalculateList.requestCode == requestCode && resultCode == Activity.RESULT_OK) {
            onRefreshData();
        }
    }

    /**
     * Restarts paging: mPage is reset before getUrl is built, so the URL carries page=1. If
     * checkUrl rejects the URL nothing is sent, though mPage has already been reset.
     */
    @Override
    public void onRefreshData() {
        //刷新
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Builds the request URL from the stored token, the two date texts, the current page and
     * keyName. Example: page 2 with no dates and no keyword yields startTime, endTime and
     * searchText all empty and page=2. The start date is trimmed while the end date is used as
     * shown.
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        return HttpManager.getStudentScoreCalcList + "?token=" + token + "&startTime=" + starttime +
                "&page=" + mPage + "&endTime=" + endtime + "&searchText=" + keyName;
    }

    /**
     * No body parameters are supplied; all filters travel in the URL query built by getUrl.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Deserialises the reply into ScoreCalauateListBean and returns its data list, which may be
     * empty.
     */
    protected List<?> parseList(String data) {
        ScoreCalauateListBean getSendCommitOrderListBeans = GsonTools.changeGsonToBean(data, ScoreCalauateListBean.class);
        return getSendCommitOrderListBeans.getData();
    }

    @Override
    public void onLoadMoreRequested() {
        //加载数据
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Returning false makes initView perform the initial load itself.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * Reads total from the reply as a VoteBean and halves it with integer division, so a total of
     * 15 gives 7 and a total of 1 gives 0.
     */
    protected int getTotalPage(String data) {
        VoteBean getSendCommitOrderListBeans = GsonTools.changeGsonToBean(data, VoteBean.class);
        int s = getSendCommitOrderListBeans.getTotal() / 2;
        return s;
    }

    /**
     * Binds each StudentScoreCalculateBran to the shared list item layout, using only the sections
     * this screen needs.
     */
    private class TargetListAdapter extends BaseQuickAdapter<StudentScoreCalculateBran, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);

        }

        /**
         * First makes the shared sections visible and hides the right-hand data views, then
         * colours the rating and approval status by student apply state. State "0" additionally
         * hides the approval and serial-number rows and the applicant name.
         */
        @Override
        protected void convert(AutoBaseViewHolder helper, StudentScoreCalculateBran item) {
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

            // Rating colour chain: "3" green, "4" orange, "5" the red resource, "2" yellow, "1"
            // and "0" blue; any other state, including "6", keeps the default blue.
            int color = ContextCompat.getColor(mContext, R.color.blue_main_color);
            String evalLevelText = item.getEvalLevelText();
            if (item.getStudentApplyState().equals("3")) {
                color = ContextCompat.getColor(mContext, R.color.green_text);
            } else if (item.getStudentApplyState().equals("4")) {
                color = ContextCompat.getColor(mContext, R.color.orange_text);
            } else if (item.getStudentApplyState().equals("5")) {
                color = ContextCompat.getColor(mContext, R.color.read_ff);
            } else if (item.getStudentApplyState().equals("2")) {
                color = ContextCompat.getColor(mContext, R.color.yellow_text);
            } else if (item.getStudentApplyState().equals("1")) {
                color = ContextCompat.getColor(mContext, R.color.blue_main_color);
            } else if (item.getStudentApplyState().equals("0")) {
                color = ContextCompat.getColor(mContext, R.color.blue_main_color);
                helper.setGone(R.id.item_apply_ll, false);
                helper.setGone(R.id.item_center_ll, false);
                helper.setGone(R.id.item_bottom_left_tv, false);
            }

            SpannableString spstring = new SpannableString(evalLevelText);
            // The colour span covers only the rating text, so the 考核评级 prefix appended before it
            // keeps the view's normal colour.
            spstring.setSpan(new ForegroundColorSpan(color), 0, spstring.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder r = new SpannableStringBuilder();
            r.append("考核评级：");
            r.append(spstring);

            // Status label chain: "3" 通过, "4" 退回, "5" 拒绝, "2" 审批中, "6" 已撤销, "0" 未提交; any other
            // state, including "1", shows an empty label in blue.
            int color_one = ContextCompat.getColor(mContext, R.color.blue_main_color);
            String evalLevelText_one = "";
            if (item.getStudentApplyState().equals("3")) {
                color_one = ContextCompat.getColor(mContext, R.color.green_text);
                evalLevelText_one = "通过";
            } else if (item.getStudentApplyState().equals("4")) {
                color_one = ContextCompat.getColor(mContext, R.color.orange_text);
                evalLevelText_one = "退回";
            } else if (item.getStudentApplyState().equals("5")) {
                color_one = ContextCompat.getColor(mContext, R.color.read_ff);
                evalLevelText_one = "拒绝";
            } else if (item.getStudentApplyState().equals("2")) {
                color_one = ContextCompat.getColor(mContext, R.color.yellow_text);
                evalLevelText_one = "审批中";
            } else if (item.getStudentApplyState().equals("6")) {
                color_one = ContextCompat.getColor(mContext, R.color.blue_main_color);
                evalLevelText_one = "已撤销";
            } else if (item.getStudentApplyState().equals("0")) {
                color_one = ContextCompat.getColor(mContext, R.color.blue_main_color);
                evalLevelText_one = "未提交";
            }

            SpannableString spstring_one = new SpannableString(evalLevelText_one);
            spstring_one.setSpan(new ForegroundColorSpan(color_one), 0, spstring_one.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder r_one = new SpannableStringBuilder();
            r_one.append(spstring_one);


            helper.setText(R.id.item_top_title_tv_data, "员工姓名：" + item.getEmplName())
                    .setText(R.id.item_top_title_tv_right, "部门：" + item.getDepartName())
                    .setText(R.id.item_top_one_title_tv_right, "岗位：" + item.getPositionName())
                    .setText(R.id.item_top_two_title_tv_right, "综合成绩：" + item.getTotalScore())
                    .setText(R.id.item_top_fore_title_tv_right, r)
                    .setText(R.id.item_apply_title_tv, "审批状态：")
                    .setText(R.id.item_apply_title_tv_data, r_one).
                            setTextColor(R.id.item_apply_title_tv_data, item.getTlaState().equals('4') ? getResources().getColor(R.color.green_text) : getResources().getColor(R.color.orange_text))
                    .setText(R.id.item_center_title_tv, "序列号: ")
                    .setText(R.id.item_center_title_tv_data, item.getSerialNum())
                    .setText(R.id.item_bottom_left_tv, item.getApplyEmplName() + "  ")
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_bottom_right_tv, item.getApplyTime())
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));

        }
    }

    /**
     * Search keyword used by getUrl; it changes only when the search button is tapped, so text
     * typed but not submitted does not affect refresh or load-more.
     */
    private String keyName = "";


    /**
     * Returning false opts this screen out of swipe-back.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }
}
