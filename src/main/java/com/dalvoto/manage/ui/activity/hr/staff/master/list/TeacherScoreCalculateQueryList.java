/*
 * Shows a paged, pull-to-refresh list of tutor score calculation records, filtered by a start
 * time, an end time and a keyword, and opens a detail screen for a tapped record. initView wires
 * the views and adapter and starts the first load through onRefreshData. Refresh requests use id 1
 * and load-more requests use id 2, and onResponse, onAfter and onError branch on that id. Both
 * requests build their URL in getUrl, which reads the current filter texts and the shared mPage
 * counter. A detail screen that returns RESULT_OK causes a fresh refresh through onActivityResult.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.list;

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
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.TScoreCalauateListBean;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.TeacherScoreCalculateBean;
import com.dalvoto.manage.ui.activity.hr.staff.master.details.TeacherScoreCalcilateApplyDetail;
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

/**
 * Acts as its own click listener for the filter bar and as the adapter's load-more listener, so
 * both paths end in getOrPostRequest calls on the same netHelper.
 */
public class TeacherScoreCalculateQueryList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private TextView right_tv;
    protected ImageView button_menu;
    /**
     * Holds the rows from the latest refresh only; load-more pages go straight into the adapter
     * and are not added here.
     */
    private List<TeacherScoreCalculateBean> getSendOrderListBeans;
    protected BaseQuickAdapter mAdapter;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected RecyclerView mRecyclerView;
    /**
     * Next page to request: reset to 1 by onRefreshData and incremented after each non-empty
     * response. For example, a refresh that returns rows leaves it at 2, so the next load-more
     * asks for page=2.
     */
    protected int mPage = 1;                 // 列表的第几页
    /**
     * Set from getTotalPage on each successful load-more response.
     */
    private int totalPage = 0;
    private PopMenuMoreUtil popupMenuWindow;
    /**
     * Request code passed to every screen started for a result here; onActivityResult refreshes
     * only when the returned code matches it.
     */
    private static final int requestCode = 1001;
    private LinearLayout left_bar_ll, bottom_bar_ll, check_top_left_ll, check_top_right_ll, right_bar_ll, check_bottom_ll;
    private TextView title_tv, check_top_left_tv, check_top_right_tv, search_keyname_tv;
    private EditText keyName_et;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    @Override
    protected void initView() {
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("导师成绩核算查询");

        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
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
        // Only the text these views hold is sent as startTime and endTime; the hints are not part
        // of getText, so an unpicked date is sent as an empty value.
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");
        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("员工姓名/员工编号/部门名称/序列号");

        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Binding the listener to the RecyclerView lets the adapter call onLoadMoreRequested when
        // the list nears its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        // Shown by the adapter whenever its data is empty, for example after a refresh returns no
        // rows.
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more fires once the list is within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns false here, so the first load happens once, during initView.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * The position indexes the adapter's current data, which includes rows added by load-more, not
     * just getSendOrderListBeans.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        TeacherScoreCalculateBean wf_WaitApproval = (TeacherScoreCalculateBean) adapter.getData().get(position);
        startApplyDetailActivity(wf_WaitApproval);
    }


    /**
     * Passes the record's apply state, form id and workflow id, plus the fixed type "6" and
     * itemType "0", under the keys the detail screen reads. The result comes back to
     * onActivityResult under requestCode.
     */
    private void startApplyDetailActivity(TeacherScoreCalculateBean wf_WaitApproval) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "6");
        bundle.putString("ApplyState", wf_WaitApproval.getApplyState());
        bundle.putString("id", wf_WaitApproval.getApplyFormID());
        bundle.putString("workflowid", wf_WaitApproval.getInsWorkFlowID());
        bundle.putString("itemType", "0");
        startActivityForResult(TeacherScoreCalcilateApplyDetail.class, requestCode, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                startActivityForResult(new Intent(this, PlanConfigApplyAddEdit.class), requestCode);
                break;
            case R.id.common_double_top_left_ll:
                // The picker writes its choice into the TextView; nothing reloads until the next
                // refresh or search reads it through getUrl.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // A keyword that is blank or only whitespace becomes empty, so the search is then
                // not narrowed by keyword.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // The refresh goes out first; the layout manager is then swapped for one whose
                // smooth scroll uses TopLinearSmoothScroller, so scrolling to position 0 puts the
                // first row at the top.
                onRefreshData();
                TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                // The super call starts the default scroller, and startSmoothScroll then replaces
                // it with the snap-to-start one aimed at the same position.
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
        }
    }


    /**
     * Builds six status choices from s, skipping index 0. The first choice ("全部") gets an empty
     * key, and each other choice gets its index as the key; for example "驳回" at index 3 gets key
     * "3".
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> bi = new ArrayList<DiaLogBean>();
        String[] s = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean bean = new DiaLogBean();
            if (i == 1) {
                bean.setKey("");
            } else {
                bean.setKey(i + "");
            }
            bean.setValue(s[i]);
            bi.add(bean);
        }
        return bi;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<TeacherScoreCalculateBean> getSendOrderListBeans = (List<TeacherScoreCalculateBean>) parseList(response.getData());
                    this.getSendOrderListBeans = getSendOrderListBeans;
                    if (getSendOrderListBeans != null && getSendOrderListBeans.size() > 0) {
                        // The page counter advances only when rows arrived, so after an empty
                        // refresh mPage stays at 1.
                        mPage++;
                        // Replaces all adapter data, dropping any pages added earlier by
                        // load-more.
                        mAdapter.setNewData(this.getSendOrderListBeans);
                            TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                                @Override
                                public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                                    super.smoothScrollToPosition(recyclerView, state, position);
                                    scroller.setTargetPosition(position);
                                    startSmoothScroll(scroller);
                                }
                            };
                            // Same scroll-to-top swap as the search button, so a refreshed list
                            // starts at its first row.
                            mRecyclerView.setLayoutManager(layoutManager);
                            mRecyclerView.smoothScrollToPosition(0);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    // Besides the shared handling in isNotTwohundred, code 103 closes every
                    // collected activity and returns to the login screen.
                    isNotTwohundred(response);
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
                    List<TeacherScoreCalculateBean> getSendOrderListBeans = (List<TeacherScoreCalculateBean>) parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (getSendOrderListBeans != null && getSendOrderListBeans.size() > 0) {
                        // loadMoreComplete lets the footer accept the next load-more; mPage then
                        // moves on so the next call asks for the following page.
                        mAdapter.addData(getSendOrderListBeans);
                        mAdapter.loadMoreComplete();
                        mPage ++;
                    } else {
                        // An empty page ends load-more; only a refresh turns it back on, through
                        // onAfter.
                        mAdapter.loadMoreEnd(); // 没有更多数据
                    }
                } else {
                    isNotTwohundred(response);
                    // mPage is not advanced here, so a retry from the failed footer requests the
                    // same page again.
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

    /**
     * starttime and endtime are overwritten from the TextViews on every getUrl call, while keyName
     * changes only when the search button is tapped.
     */
    private String starttime = "", endtime = "", keyName = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The class name is needed because the requestCode parameter hides the static field of the
        // same name.
        if (com.dalvoto.manage.ui.activity.hr.staff.master.list.TeacherScoreCalculateQueryList.requestCode == requestCode) {
            if (resultCode == RESULT_OK) {
                onRefreshData();
            }
        }
    }


    @Override
    public void onRefreshData() {
        // Reset before checkUrl because getUrl reads mPage. If the check fails, the method returns
        // with mPage already at 1 and no request sent.
        mPage = 1;

        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more is disabled while a refresh runs, so a page-2 request cannot mix with the new
        // page-1 data.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Also refreshes starttime and endtime as a side effect. For example, token "abc", no dates,
     * mPage 2 and no keyword give "...?token=abc&startTime=&page=2&endTime=&searchText=".
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        return HttpManager.searchTeacherScoreCalcList + "?token=" + token + "&startTime=" + starttime +
                "&page=" + mPage + "&endTime=" + endtime + "&searchText=" + keyName;
    }

    /**
     * No body is passed; all filters travel in the URL query.
     */
    protected String getParameter() {
        return null;
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * Parses the response into TScoreCalauateListBean and returns its data list; the caller casts
     * it to TeacherScoreCalculateBean.
     */
    protected List<?> parseList(String result) {
        return GsonTools.changeGsonToBean(result, TScoreCalauateListBean.class).getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // On a failed URL check, loadMoreFail leaves the footer in its failed state instead of
        // waiting for a response that is never requested.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is disabled while the page loads; onAfter enables it again for id 2.
        mSwipeRefreshLayout.setEnabled(false);

        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Reads total from the data parsed as VoteBean and halves it with integer division; for
     * example, a total of 7 gives 3.
     */
    protected int getTotalPage(String result) {
        return GsonTools.changeGsonToBean(result, VoteBean.class).getTotal() / 2;
    }


    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Binds each TeacherScoreCalculateBean to the shared item layout, showing only the rows this
     * list uses.
     */
    private class TargetListAdapter extends BaseQuickAdapter<TeacherScoreCalculateBean, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, TeacherScoreCalculateBean item) {
            // The second argument of setGone means visible: true shows the row and false hides it,
            // so these lines show the used rows and hide every right-hand data view.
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
            // The rating text is blue by default, green for level "1", blue for "0", and blue for
            // any other level. Only the rating value is colored, not the "导师评级：" label.
            int color = ContextCompat.getColor(mContext, R.color.blue_main_color);
            String content = item.getTeacherEvalLevelText();
            if (item.getTeacherEvalLevel().equals("1")) {
                color = ContextCompat.getColor(mContext, R.color.green_text);
            } else if (item.getTeacherEvalLevel().equals("0")) {
                color = ContextCompat.getColor(mContext, R.color.blue_main_color);
            }
            SpannableString s = new SpannableString(content);
            // The span covers the whole rating string, from 0 to its length.
            s.setSpan(new ForegroundColorSpan(color), 0, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("导师评级：").append(s);

            // Maps apply state to label and color: "3" green, "4" orange, "5" read_ff, "2" yellow,
            // "6" and "0" blue. A null or unlisted state leaves the text empty.
            String content2 = "";
            int color2 = ContextCompat.getColor(mContext, R.color.blue_main_color);

            if (item.getApplyState() != null && item.getApplyState().equals("3")) {
                color2 = ContextCompat.getColor(mContext, R.color.green_text);
                content2 = "通过";
            } else if (item.getApplyState() != null && item.getApplyState().equals("4")) {
                color2 = ContextCompat.getColor(mContext, R.color.orange_text);
                content2 = "退回";
            } else if (item.getApplyState() != null && item.getApplyState().equals("5")) {
                color2 = ContextCompat.getColor(mContext, R.color.read_ff);
                content2 = "拒绝";
            } else if (item.getApplyState() != null && item.getApplyState().equals("2")) {
                color2 = ContextCompat.getColor(mContext, R.color.yellow_text);
                content2 = "审批中";
            } else if (item.getApplyState() != null && item.getApplyState().equals("6")) {
                color2 = ContextCompat.getColor(mContext, R.color.blue_main_color);
                content2 = "已撤销";
            } else if (item.getApplyState() != null && item.getApplyState().equals("0")) {
                color2 = ContextCompat.getColor(mContext, R.color.blue_main_color);
                content2 = "未提交";
            }
            SpannableString s2 = new SpannableString(content2);
            s2.setSpan(new ForegroundColorSpan(color2), 0, s2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder builder2 = new SpannableStringBuilder();
            builder2.append(s2);
            // Each setter returns the holder, so one chain fills name, department, position,
            // tutor, rating, status, serial number, applicant and creation time.
            helper.setText(R.id.item_top_title_tv_data, "员工姓名：" + item.getStudentEmplName()).
                    setText(R.id.item_top_title_tv_right, "部门：" + item.getDepartName()).
                    setText(R.id.item_top_one_title_tv_right, "岗位：" + item.getPositionName()).
                    setText(R.id.item_top_two_title_tv_right, "导师姓名：" + item.getTeacherEmplName()).
                    setText(R.id.item_top_fore_title_tv_right, builder).
                    setText(R.id.item_apply_title_tv, "审批状态：").setText(R.id.item_apply_title_tv_data, builder2).
                    setText(R.id.item_center_title_tv, "序列号: ").setText(R.id.item_center_title_tv_data, item.getSerialNum()).
                    setText(R.id.item_bottom_left_tv, item.getApplyEmplName() + "  ").setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom)).
                    setText(R.id.item_bottom_right_tv, item.getCreateTime()).setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));
        }
    }

    /**
     * SNAP_TO_START aligns the target row's top edge with the top of the list, instead of
     * scrolling only until the row becomes visible.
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

}
