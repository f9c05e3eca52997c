/*
 * Shows a paged, searchable list of examination notices and opens a detail screen for the tapped
 * one. initView wires up the date and keyword filters, plus a RecyclerView with a quick adapter,
 * then loads page one. The first load uses request id 1 and load-more uses id 2. Both build their
 * URL in getUrl from the date labels, the notice-type label, the keyword and mPage. onResponse
 * either replaces the rows or appends to them and advances mPage. onAfter then restores the
 * swipe-refresh and load-more controls. A detail screen that returns RESULT_OK triggers a full
 * reload.
 */
package com.dalvoto.manage.ui.activity.hr.performance.appeal;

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

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.VoteBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.performance.bean.ExamineNoteBean;
import com.dalvoto.manage.ui.activity.hr.performance.bean.ExamineNoteListBean;
import com.dalvoto.manage.ui.activity.hr.performance.score.detail.CompanyPerforScoreDetailActivity;
import com.dalvoto.manage.ui.activity.hr.performance.score.detail.DeptPerforScoreDetailActivity;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.MasterDtBean;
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

/**
 * 目标考核通知
 */

public class EmplExamineNoteApplyManageList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    protected View emptyView;
    private TextView title_tv;
    private LinearLayout bottom_bar_ll;
    LinearLayout common_double_top_left_ll;
    LinearLayout common_double_top_center_ll;
    LinearLayout common_double_top_right_ll;
    TextView common_double_top_left_tv;
    TextView common_double_top_center_tv;
    TextView common_double_top_right_tv;
    EditText common_double_bottom_key_et;
    TextView common_double_bottom_search_tv;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected ImageView button_menu;
    protected BaseQuickAdapter mAdapter;
    /**
     * The page the next request will ask for. onRefreshData resets it to 1, and it advances only
     * after a non-empty response, so a page that comes back empty or fails is requested again.
     */
    protected int mPage = 1;
    private int totalPage = 0;
    private String applyState = "";
    /**
     * The notice-type code sent as noticeType. It is recomputed on every getUrl call from the
     * right filter label.
     */
    private String tlaState = "";
    private List<MasterDtBean> masterDtBeanList;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    private PopMenuMoreUtil popupMenuWindow;
    /**
     * Sent as searchText. It changes only when the search button is pressed, so text typed but not
     * searched does not affect load-more requests.
     */
    private String keyName = "";
    /**
     * This and endtime are copied from the date labels each time getUrl runs, so a newly picked
     * date also applies to the next load-more page, not only to a fresh load.
     */
    private String starttime = "";
    private String endtime = "";
    View common_double_top_view;
    /**
     * The same code is used for both detail screens and the edit screen, so onActivityResult
     * reloads after any of them returns.
     */
    private static final int requestCode = 1001;

    @Override
    protected void initView() {
        // Must run before any common_double_* field is used below, because binding assigns those
        // fields here.
        ButterKnife.bind(this);
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("目标考核通知");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        bottom_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);

        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        // With the notice-type row and its divider hidden, the right label keeps only its hint.
        // getText then returns an empty string, so getUrl sends an empty noticeType.
        common_double_top_right_ll.setVisibility(View.GONE);
        common_double_top_view.setVisibility(View.GONE);
        common_double_top_right_ll.setVisibility(View.GONE);
        common_double_top_right_ll.setOnClickListener(this);
        // These are hints, not text. Until a date is picked, getUrl sends empty startTime and
        // endTime values.
        common_double_top_left_tv.setHint(R.string.start_time);
        common_double_top_center_tv.setHint(R.string.end_time);
        common_double_top_right_tv.setHint("通知类型");

        common_double_bottom_key_et.setHint("标题/考核年份/岗位");
        common_double_bottom_search_tv.setOnClickListener(this);

        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Scrolling near the end of this RecyclerView calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more fires once the list is within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull-to-refresh restarts from page 1 through onRefreshData.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // This listener is attached as a touch listener. It turns taps on rows into
        // onSimpleItemClick calls with the adapter position.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // With the default of false here, the first page is loaded once, during setup.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Passes the tapped notice's ids, state and type to a detail screen, using the row's bean from
     * the adapter data at that position. For example, noticeType "0" opens
     * CompanyPerforScoreDetailActivity, while "1" or any other value opens
     * DeptPerforScoreDetailActivity. Both are started with requestCode, so a RESULT_OK on return
     * reloads the list.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        ExamineNoteBean data = (ExamineNoteBean) adapter.getData().get(position);
        bundle.putString("checkId", data.getFkID());
        bundle.putString("emplCheckNoticeID", data.getEmplCheckNoticeID());
        bundle.putString("noticeState", data.getNoticeState());
        bundle.putString("noticeType", data.getNoticeType());
        if (data.getNoticeType().equals("0")) {
            startActivityForResult(CompanyPerforScoreDetailActivity.class, requestCode, bundle);
        } else {
            startActivityForResult(DeptPerforScoreDetailActivity.class, requestCode, bundle);
        }
    }


    /**
     * Overridable hook that lets UIUtils choose the initial layout manager. Searching and each
     * fresh load later replace it with a top-snapping LinearLayoutManager.
     */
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
                startActivityForResult(new Intent(this, MasterApplyEdit.class), requestCode);
                break;
            case R.id.common_double_top_left_ll:
                // Opens a picker tied to the start label. getUrl reads that label's text on the
                // next request.
                UIUtils.showShiftSelect(EmplExamineNoteApplyManageList.this, common_double_top_left_tv);

                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(EmplExamineNoteApplyManageList.this, common_double_top_center_tv);

                break;
            case R.id.common_double_top_right_ll:

                // These labels must match the strings getUrl compares against. "全部" gives an empty
                // noticeType, "公司下达" gives "0" and "部门下达" gives "1".
                String[] texts = new String[]{"全部", "公司下达", "部门下达"};
                UIUtils.showSelectDialog(EmplExamineNoteApplyManageList.this, UIUtils.customDiaLog(texts), common_double_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:


                // A blank or whitespace-only entry clears the keyword, so the search then covers
                // all notices within the current date filters.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();

                } else {
                    keyName = "";
                }
                // Starts a fresh page-1 request with the new keyword before the scroll below runs.
                onRefreshData();

                // This manager routes smoothScrollToPosition through TopLinearSmoothScroller, so
                // row 0 lines up with the top edge instead of just coming into view.
                TopLinearSmoothScroller topLinearSmoothScroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView,
                                                       RecyclerView.State state, int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                        topLinearSmoothScroller.setTargetPosition(position);
                        startSmoothScroll(topLinearSmoothScroller);
                    }
                };
                mRecyclerView.setLayoutManager(linearLayoutManager);
                mRecyclerView.smoothScrollToPosition(0);
                break;
            default:
                break;
        }
    }

    /**
     * SNAP_TO_START aligns the target item's top with the list's top, whichever direction the
     * scroll comes from.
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

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Id 1 is a fresh load from onRefreshData and id 2 is a load-more page. These match the
        // ids passed to getOrPostRequest.
        switch (id) {
            case 1:
                if (response.getCode() != 200) {
                    isNotTwohundred(response);
                    // Code 103 closes every activity and opens the login screen; the shared
                    // non-200 handling above has already run.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                } else {
                    // An empty or null result clears the adapter, which shows the empty view, and
                    // leaves mPage at 1.
                    List<MasterDtBean> dt = (List<MasterDtBean>) parseList(response.getData());
                    masterDtBeanList = dt;
                    if (dt != null && !dt.isEmpty() && dt.size() > 0) {
                        // After page 1 arrives, mPage becomes 2, which is the page load-more asks
                        // for next.
                        mPage++;
                        mAdapter.setNewData(masterDtBeanList);

                        // After each fresh load, the list is scrolled back to the first row with a
                        // snap-to-top scroller, the same way a search does.
                        TopLinearSmoothScroller topLinearSmoothScroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView,
                                                               RecyclerView.State state, int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                topLinearSmoothScroller.setTargetPosition(position);
                                startSmoothScroll(topLinearSmoothScroller);
                            }
                        };
                        mRecyclerView.setLayoutManager(linearLayoutManager);
                        mRecyclerView.smoothScrollToPosition(0);

                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }

                }
                break;
            case 2:
                if (response.getCode() != 200) {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } else {//加载更多
                    // Example: with mPage at 2, a non-empty page is appended, loadMoreComplete
                    // re-arms the footer, and mPage moves to 3. An empty page calls loadMoreEnd
                    // instead, which stops further load-more requests until a fresh load turns
                    // load-more back on.
                    List<MasterDtBean> dt = (List<MasterDtBean>) parseList(response.getData());
                    // Parsed again from the same response body, as a VoteBean.
                    totalPage = getTotalPage(response.getData());
                    if (dt != null && !dt.isEmpty() && dt.size() > 0) {
                        mAdapter.addData(dt);
                        mAdapter.loadMoreComplete();
                        this.mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only load-more needs cleanup here. loadMoreComplete resets the footer, and because mPage
        // was not advanced, the next attempt asks for the same page.
        switch (id) {
            case 2:
                this.mAdapter.loadMoreComplete();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner that onRefreshData started when no response will arrive.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Runs after each request with its id. A fresh load stops the spinner and turns load-more
        // back on after onRefreshData turned it off. A load-more turns swipe refresh back on after
        // onLoadMoreRequested turned it off. Together these keep the two kinds of request from
        // overlapping.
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
     * Returns false here, so initView performs the first load. A subclass returning true skips
     * that call.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case EmplExamineNoteApplyManageList.requestCode:
                // -1 is Activity.RESULT_OK. Any other result, such as RESULT_CANCELED from a back
                // press, leaves the list as it is.
                if (resultCode == -1) {
                    onRefreshData();
                }
        }
    }

    @Override
    public void onRefreshData() {
        // Reset before the URL is built, so getUrl asks for page 1.
        mPage = 1;
        // If checkUrl rejects the URL, the method returns without showing the spinner or disabling
        // load-more, though mPage is already back at 1.
        if (!super.netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more stays off until onAfter handles id 1, so a page-2 request cannot overlap the
        // fresh load.
        this.mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        super.netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // The token is read from preferences on every call, so each page request uses the current
        // one.
        String token = SPUtils.getString("token", "");

        starttime = common_double_top_left_tv.getText().toString();
        endtime = common_double_top_center_tv.getText().toString();

        // A label matching neither string in the inner branch leaves tlaState at its value from
        // the previous call.
        if (!common_double_top_right_tv.getText().toString().trim().equals("") && !common_double_top_right_tv.getText().toString().trim().equals("全部")) {

            if (common_double_top_right_tv.getText().toString().trim().equals("公司下达")) {
                tlaState = "0";
            } else if (common_double_top_right_tv.getText().toString().trim().equals("部门下达")) {
                tlaState = "1";
            }
        } else {
            tlaState = "";
        }

        // Example: the type field shows "部门下达", mPage is 2 and the keyword is empty, giving
        // "...&type=1&page=2&noticeType=1&searchText=".
        return HttpManager.getEmplCheckNoticeList
                + "?token=" + token
                + "&startTime=" + starttime
                + "&endTime=" + endtime
                + "&type=1"
                + "&page=" + mPage
                + "&noticeType=" + tlaState//通知类型全部为空，公司是0，部门是1
                + "&searchText=" + keyName;
    }

    /**
     * Uses Gson to turn the whole response body into an ExamineNoteListBean and returns its data
     * list. Both the fresh load and load-more rows come from here.
     */
    protected List<?> parseList(String response) {
        ExamineNoteListBean masterBean = GsonTools.changeGsonToBean(response, ExamineNoteListBean.class);
        return masterBean.getData();
    }

    /**
     * Returns null, so every filter travels in the URL that getUrl builds.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // A rejected URL marks load-more as failed so the footer offers a retry. Otherwise swipe
        // refresh is disabled until onAfter handles id 2.
        if (!super.netHelper.checkUrl(this.getUrl())) {
            this.mAdapter.loadMoreFail();
        } else {
            this.mSwipeRefreshLayout.setEnabled(false);
            super.netHelper.getOrPostRequest(2, getUrl(), this.getParameter(), null);
        }
    }

    protected int getTotalPage(String response) {
        // Halves the parsed total with integer division; for example, a total of 7 gives 3.
        VoteBean vb = (VoteBean) GsonTools.changeGsonToBean(response, VoteBean.class);
        return vb.getTotal() / 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_welfare_list;
    }

    /**
     * Renders one notice per row in a shared item layout, showing only the sections this screen
     * fills from ExamineNoteBean.
     */
    private class TargetListAdapter extends BaseQuickAdapter<ExamineNoteBean, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ExamineNoteBean item) {
            // setGone's flag means "visible": true shows the view and false hides it. These rows
            // are therefore shown, while the right-hand data views below are hidden.
            helper.setGone(R.id.item_two_ll, true);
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
            helper.setGone(R.id.item_top_five_title_tv_right_data, false);

            // state colour, blue by default
            int color = ContextCompat.getColor(mContext, R.color.blue_main_color);
            String noticeStateText = item.getNoticeStateText();
            // States "0" and "6" use the same blue as the default, so an unlisted state is also
            // shown in blue.
            if (item.getNoticeState().equals("3")) {
                color = ContextCompat.getColor(mContext, R.color.green_text);
            } else if (item.getNoticeState().equals("4")) {
                color = ContextCompat.getColor(mContext, R.color.orange_text);
            } else if (item.getNoticeState().equals("5")) {
                color = ContextCompat.getColor(mContext, R.color.read_ff);
            } else if (item.getNoticeState().equals("2")) {
                color = ContextCompat.getColor(mContext, R.color.yellow_text);
            } else if (item.getNoticeState().equals("6")) {
                color = ContextCompat.getColor(mContext, R.color.blue_main_color);
            } else if (item.getNoticeState().equals("0")) {
                color = ContextCompat.getColor(mContext, R.color.blue_main_color);
            }

            // A single span colours the whole state text. ss is used twice: after the "通知状态："
            // prefix, and on its own as the approval-state value.
            SpannableString ss = new SpannableString(noticeStateText);
            ss.setSpan(new ForegroundColorSpan(color), 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("通知状态：").append(ss);

            // Example: with years Y, cycle "1" and months 2, the text is "Y(第2季度)". Cycle "0"
            // gives "Y(2月)", and any other or empty cycle leaves "Y(".
            SpannableStringBuilder nf = new SpannableStringBuilder();
            nf.append(item.getYears() + "(");
            if (!TextUtils.isEmpty(item.getCheckCycle()) && item.getCheckCycle().equals("0")) {
                nf.append(item.getMonths() + "月)");
            } else if (!TextUtils.isEmpty(item.getCheckCycle()) && item.getCheckCycle().equals("1")) {
                nf.append("第" + item.getMonths() + "季度)");
            } else {
                nf.append("");
            }

            // Each setText returns the holder, so the calls chain. publish_tv receives the
            // year-and-cycle text assembled above.
            helper.setText(R.id.item_top_title_tv_data, "标题：" + item.getTitle())
                    .setText(R.id.publish_tv, "考核年份：" + nf)
                    .setText(R.id.item_top_title_tv_right, "考核周期：" + item.getCheckCycleText())
                    .setText(R.id.item_top_one_title_tv_right, "考核时间：" + item.getCheckStartTime() + "~" + item.getCheckEndTime())
                    .setText(R.id.item_top_two_title_tv_right, "考核部门：" + item.getCheckDepartName())
                    .setText(R.id.item_top_three_title_tv_right, "考核岗位：" + item.getCheckPositionName())
                    .setText(R.id.item_top_fore_title_tv_right, spannableStringBuilder)
                    .setText(R.id.item_top_five_title_tv_right, "通知时间：" + item.getSendNoticeTime())

                    .setText(R.id.item_apply_title_tv, "审批状态：")
                    .setText(R.id.item_apply_title_tv_data, ss)

                    .setText(R.id.item_center_title_tv, "下达人: ")
                    .setText(R.id.item_center_title_tv_data, item.getSendNoticeEmplName())

                    .setText(R.id.item_bottom_left_tv, "下达人部门：")
                    .setText(R.id.item_bottom_right_tv, item.getSendNoticeDepartName());


        }
    }

}
