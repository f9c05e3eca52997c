/*
 * Lists teacher score calculation records in a pull-to-refresh, load-more RecyclerView, filtered
 * by a start/end time pair and a search keyword. onRefreshData (request id 1) and
 * onLoadMoreRequested (request id 2) both build their URL in getUrl from the current filters and
 * the page counter mPage. onResponse replaces or appends the adapter data, and onAfter re-enables
 * whichever gesture was blocked while that request ran. Tapping a row opens one of two detail
 * screens, chosen by the row's teacher apply state. A RESULT_OK coming back for requestCode
 * reloads from page 1.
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
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.TScoreCalauateListBean;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.TeacherScoreCalculateBean;
import com.dalvoto.manage.ui.activity.hr.staff.master.details.MasterDtApplyDetail;
import com.dalvoto.manage.ui.activity.hr.staff.master.details.TeacherScoreCalcilateApplyDetail;
import com.dalvoto.manage.ui.activity.hr.staff.master.edit.TeacherScoreHSApplyAddEdit;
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
 * Activity that owns the list, the filter bar and the paging state; it listens both for adapter
 * load-more requests and for clicks on the filter and title views.
 */
public class TeacherScoreCalculateList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    protected BaseQuickAdapter mAdapter;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    /**
     * Next page number to request: set to 1 by every refresh and increased after each response
     * page that holds at least one row.
     */
    protected int mPage = 1;
    private EditText keyName_et;
    protected ImageView button_menu;
    private TextView title_tv;
    private TextView right_tv;
    private LinearLayout right_bar_ll;
    private LinearLayout left_bar_ll;
    private LinearLayout bottom_bar_ll;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private LinearLayout check_bottom_ll;
    private TextView check_top_left_tv;
    private TextView check_top_right_tv;
    private TextView search_keyname_tv;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * Shared by the detail screens and the add/edit screen, so onActivityResult can treat a
     * RESULT_OK from any of them as a reason to reload.
     */
    private static final int requestCode = 1001;

    //PopMenu弹出
    private PopMenuMoreUtil popupMenuWindow;
    private int totalPage = 0;

    /**
     * Refilled from the two time text views on every getUrl call, so they always match what the
     * views show when the request is built.
     */
    private String starttime = "";
    private String endtime = "";
    /**
     * Unlike the time fields, this only changes when the search button is pressed, so text typed
     * without pressing search does not reach a refresh or load-more URL.
     */
    private String keyName = "";


    /**
     * Binds the title bar, the two time pickers and the keyword box, wires the adapter with empty
     * and load-more views, sets the layout manager before attaching the adapter, and starts the
     * first load unless isRefreshEveryTime says otherwise.
     */
    @Override
    protected void initView() {
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("导师评分核算管理");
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
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");
        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("员工姓名/员工编号/部门名称/序列号");

        // The adapter must exist before the load-more listener, empty view and load-more view are
        // set on it below.
        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);


        mAdapter.openLoadAnimation();
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested as the list is
        // scrolled toward its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Inflated against the refresh layout without attaching it, so the adapter can show it
        // whenever its data list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);

        mAdapter.setEmptyView(emptyView);


        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull gesture runs the same reload as the search button and a RESULT_OK return.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());


        setRecyclerViewManager();


        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // With the false returned here, initView itself requests page 1 as soon as the views are
        // ready.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * The tapped position indexes straight into the adapter's current data, so the cast relies on
     * the list holding only TeacherScoreCalculateBean rows.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle b = new Bundle();
        TeacherScoreCalculateBean wf_waitApproval = (TeacherScoreCalculateBean) adapter.getData().get(position);

        startApplyDetailActivity(wf_waitApproval);
    }

    /**
     * Chooses the detail screen from the teacher apply state, which must be non-null because
     * equals is called on it; each branch sends that screen's own type, state, form id and
     * workflow id.
     */
    private void startApplyDetailActivity(TeacherScoreCalculateBean wf_WaitApproval) {
        Bundle bundle = new Bundle();

        // Any state other than "0" opens TeacherScoreCalcilateApplyDetail with the teacher-apply
        // fields, type "4" and itemType "0".
        if (!wf_WaitApproval.getTeacherApplyState().equals("0")) {
            bundle.putString("type", "4");
            bundle.putString("ApplyState", wf_WaitApproval.getTeacherApplyState());
            bundle.putString("id", wf_WaitApproval.getTeacherApplyFormID());
            bundle.putString("workflowid", wf_WaitApproval.getTeacherInsWorkFlowID());
            bundle.putString("itemType", "0");
            startActivityForResult(TeacherScoreCalcilateApplyDetail.class, requestCode, bundle);
        } else {
            // State "0" is labelled "未提交" in the adapter; here the base apply fields, type "5" and
            // itemType "1" go to MasterDtApplyDetail instead.
            bundle.putString("type", "5");
            bundle.putString("ApplyState", wf_WaitApproval.getApplyState());
            bundle.putString("id", wf_WaitApproval.getApplyFormID());
            bundle.putString("workflowid", wf_WaitApproval.getInsWorkFlowID());
            bundle.putString("itemType", "1");
            startActivityForResult(MasterDtApplyDetail.class, requestCode, bundle);
        }

    }

    /**
     * Sets the initial layout manager only; a search, or a refresh that returns rows, later
     * replaces it with a LinearLayoutManager that scrolls to the top.
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * Hook read once in initView; returning true would make initView skip its own first load.
     */
    protected boolean isRefreshEveryTime() {

        return false;
    }


    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Dispatches clicks by view id: back closes the screen, the two time rows open pickers, and
     * search applies the keyword and reloads.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {


            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                Intent intent = new Intent(this, TeacherScoreHSApplyAddEdit.class);
                startActivityForResult(intent, requestCode);
                break;
            // Hands the start-time text view to UIUtils.showShiftSelect; getUrl later sends
            // whatever text that view holds as startTime.
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
            // An all-blank entry is stored as "", so the URL then carries an empty searchText.
            case R.id.common_double_bottom_search_tv:
                if (!keyName_et.getText().toString().trim().equals(""))
                    keyName = keyName_et.getText().toString().trim();
                else
                    keyName = "";
                // Page 1 is requested with the new keyword before the list is scrolled back to the
                // top below.
                onRefreshData();
                //make a smoothscroller and set target pos, skips the scroll gradually
                final TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());

                // The overridden smoothScrollToPosition calls super and then starts
                // TopLinearSmoothScroller at the same position, so the target row ends aligned
                // with the top edge.
                final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                        scroller.setTargetPosition(position);
                        startSmoothScroll(scroller);
                    }
                };

                // Installing a new layout manager drops the previous scroll state, so the smooth
                // scroll to row 0 starts from a fresh layout.
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.smoothScrollToPosition(0);

                break;
        }
    }

    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] name = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {

            DiaLogBean d = new DiaLogBean();
            if (i == 1)
                d.setKey("");
            else
                d.setKey(i + "");
            d.setValue(name[i]);
            list.add(d);
        }
        return list;

    }

    /**
     * Id 1 is a full reload that replaces the rows, and id 2 is a load-more that appends them; in
     * both, code 200 means success and 103 sends the user back to login.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {

        switch (id) {
            case 1:

                if (response.getCode() == 200) {
                    // The same parsed list is also stored in getSendOrderListBeans, which must
                    // then be typed as TeacherScoreCalculateBean rows.
                    List<?> dates = parseList(response.getData());
                    getSendOrderListBeans = ((List<TeacherScoreCalculateBean>) dates);

                    if (dates != null && dates.size() > 0) {
                        // After a non-empty first page mPage becomes 2, so the next load-more asks
                        // for page 2.
                        mPage++;
                        mAdapter.setNewData(getSendOrderListBeans);

                        //make a smoothscroller and set target pos, skips the scroll gradually
                        final TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());

                        // Same top-snapping scroll as the search button, so freshly loaded data is
                        // always shown from its first row.
                        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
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
                        // An empty or null result still clears the old rows, which lets the
                        // adapter show the empty view.
                        mAdapter.setNewData(new ArrayList<TeacherScoreCalculateBean>());
                    }
                } else {
                    isNotTwohundred(response);
                    // 103 clears every activity tracked by ActivityCollector and opens
                    // LoginActivity, showing the server's own message.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }


                break;
            // Load-more success appends the rows and marks the load done, or calls loadMoreEnd
            // when the page came back empty.
            case 2:
                if (response.getCode() == 200) {
                    List<?> dates = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (dates != null && dates.size() > 0) {
                        // mPage only grows when rows arrive; an empty page leaves it unchanged,
                        // and loadMoreEnd ends further load-more calls.
                        mAdapter.addData(dates);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // loadMoreFail runs for every non-200 code, and 103 then also logs out with a
                    // fixed message.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(TeacherScoreCalculateList.this, com.dalvoto.manage.ui.activity.LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }

                break;
        }
    }

    /**
     * For a failed load-more the footer is reset with loadMoreComplete, so the load-more view is
     * reset after the failure.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * Stops the pull-to-refresh spinner that onRefreshData turned on, since no response will
     * arrive to clear it.
     */
    @Override
    public void noNetWork() {
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Runs after either request ends: id 1 hides the spinner and re-enables load-more, and id 2
     * re-enables pull-to-refresh, undoing what each request switched off.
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

    /**
     * Holds the rows from the latest full reload; load-more pages are appended to the adapter
     * only.
     */
    private List<TeacherScoreCalculateBean> getSendOrderListBeans;

    /**
     * Only this activity's requestCode with RESULT_OK triggers a reload; a cancelled return leaves
     * the list as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (TeacherScoreCalculateList.requestCode == requestCode && resultCode == RESULT_OK) {

            onRefreshData();

        }
    }

    /**
     * Starts request id 1 for page 1 with the current filters.
     */
    @Override
    public void onRefreshData() {
        // The page resets even when checkUrl rejects the URL and no request is sent.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {

            return;
        }
        // Load-more is disabled while the reload runs so the two requests do not overlap; onAfter
        // turns it back on.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Builds the GET URL from the stored token, both time texts, mPage and keyName. For example,
     * with mPage 2 and an empty keyword, the query ends with "&page=2&endTime=<right
     * text>&searchText=".
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");

        // The end time is used untrimmed, while the start time is trimmed.
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        return HttpManager.getTeacherScoreCalcList + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage + "&endTime=" + endtime + "&searchText=" + keyName;
    }

    /**
     * Every filter travels in the query string built by getUrl, so no separate parameters are
     * passed.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Deserializes the whole response data into TScoreCalauateListBean and returns only its data
     * list.
     */
    protected List<?> parseList(String data) {

        return GsonTools.changeGsonToBean(data, TScoreCalauateListBean.class).getData();
    }

    /**
     * Sends request id 2 for page mPage; if checkUrl rejects the URL, the footer is set to failed
     * instead of waiting.
     */
    @Override
    public void onLoadMoreRequested() {


        if (!netHelper.checkUrl(getUrl())) {

            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is disabled until onAfter(2), so a reload cannot reset mPage while a
        // load-more is in flight.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String data) {
        return (GsonTools.changeGsonToBean(data, VoteBean.class)).getTotal() / 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }


    /**
     * SNAP_TO_START makes a smooth scroll stop with the target row's top at the list's top edge,
     * not just barely in view.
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
     * Binds each TeacherScoreCalculateBean to the shared row layout, showing names, department,
     * position, mentor, a colored evaluation level and an approval status.
     */
    private class TargetListAdapter extends BaseQuickAdapter<TeacherScoreCalculateBean, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        /**
         * Every bind first resets which blocks are visible, so a recycled row does not keep the
         * extra blocks a state "0" row showed.
         */
        @Override
        protected void convert(AutoBaseViewHolder helper, TeacherScoreCalculateBean item) {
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

            // Evaluation-level color by teacher apply state: "3" green, "4" orange, "5" read_ff,
            // "2" yellow, "6" and "0" blue; any other value keeps the default blue.
            int color;
            color = ContextCompat.getColor(mContext, R.color.blue_main_color);
            String result;

            result = item.getTeacherEvalLevelText();

            if (item.getTeacherApplyState().equals("3"))
                color = ContextCompat.getColor(mContext, R.color.green_text);
            else if (item.getTeacherApplyState().equals("4"))
                color = ContextCompat.getColor(mContext, R.color.orange_text);
            else if (item.getTeacherApplyState().equals("5"))
                color = ContextCompat.getColor(mContext, R.color.read_ff);
            else if (item.getTeacherApplyState().equals("2"))
                color = ContextCompat.getColor(mContext, R.color.yellow_text);
            else if (item.getTeacherApplyState().equals("6"))
                color = ContextCompat.getColor(mContext, R.color.blue_main_color);
            else if (item.getTeacherApplyState().equals("0")) {
                color = ContextCompat.getColor(mContext, R.color.blue_main_color);
                helper.setGone(R.id.item_apply_ll, false);
                helper.setGone(R.id.item_center_ll, false);

                helper.setGone(R.id.item_bottom_left_tv, false);
            }
            // The span covers the whole level text, so only the part after the "导师评级：" prefix is
            // colored.
            SpannableString msp = new SpannableString(result);
            //设置颜色
            msp.setSpan(new ForegroundColorSpan(color), 0, msp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder stringBuilder0 = new SpannableStringBuilder();
            stringBuilder0.append("导师评级：").append(msp);

            // Status label and color follow the same state mapping, so "2" gives "审批中" in yellow;
            // an unknown state gives an empty label.
            int color0;
            color0 = ContextCompat.getColor(mContext, R.color.blue_main_color);
            String result0 = "";
            if (item.getTeacherApplyState().equals("3")) {
                color0 = ContextCompat.getColor(mContext, R.color.green_text);
                result0 = "通过";
            } else if (item.getTeacherApplyState().equals("4")) {
                color0 = ContextCompat.getColor(mContext, R.color.orange_text);
                result0 = "退回";
            } else if (item.getTeacherApplyState().equals("5")) {
                color0 = ContextCompat.getColor(mContext, R.color.read_ff);
                result0 = "拒绝";
            } else if (item.getTeacherApplyState().equals("2")) {
                color0 = ContextCompat.getColor(mContext, R.color.yellow_text);
                result0 = "审批中";
            } else if (item.getTeacherApplyState().equals("6")) {
                color0 = ContextCompat.getColor(mContext, R.color.blue_main_color);
                result0 = "已撤销";
            } else if (item.getTeacherApplyState().equals("0")) {
                color0 = ContextCompat.getColor(mContext, R.color.blue_main_color);
                result0 = "未提交";
            }
            SpannableString msp0 = new SpannableString(result0);
            //设置颜色
            msp0.setSpan(new ForegroundColorSpan(color0), 0, msp0.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder stringBuilder1 = new SpannableStringBuilder();
            stringBuilder1.append(msp0);

            // The approval and serial-number blocks were hidden above for every state but "0", so
            // only unsubmitted rows show this status text and serial number.
            helper.setText(R.id.item_top_title_tv_data, "员工姓名：" + item.getEmplName())
                    .setText(R.id.item_top_title_tv_right, "部门：" + item.getDepartName())
                    .setText(R.id.item_top_one_title_tv_right, "岗位：" + item.getPositionName())
                    .setText(R.id.item_top_two_title_tv_right, "导师姓名：" + item.getMentorEmplName())
                    .setText(R.id.item_top_fore_title_tv_right, stringBuilder0)

                    .setText(R.id.item_apply_title_tv, "审批状态：")
                    .setText(R.id.item_apply_title_tv_data, stringBuilder1)
                    .setTextColor(R.id.item_apply_title_tv_data, item.getTlaState().equals('4') ? getResources().getColor(R.color.green_text) : getResources().getColor(R.color.orange_text))
                    .setText(R.id.item_center_title_tv, "序列号: ")
                    .setText(R.id.item_center_title_tv_data, item.getSerialNum())

                    .setText(R.id.item_bottom_left_tv, item.getApplyEmplName() + "  ")
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))

                    .setText(R.id.item_bottom_right_tv, item.getApplyTime())
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));

        }
    }


}
