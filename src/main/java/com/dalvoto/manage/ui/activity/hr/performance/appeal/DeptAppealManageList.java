/*
 * Shows a pull-to-refresh, paged list of department performance appeals fetched from the
 * department appeal list endpoint, and opens a record's detail screen when it is tapped.
 * onRefreshData sends request 0x001 for page 1, and onLoadMoreRequested sends 0x002 for the
 * current mPage. Both build their URL through getUrl, which reads the token, the two date text
 * views and the committed keyword. onResponse replaces the adapter data for 0x001 and appends it
 * for 0x002, advancing mPage after each non-empty page. onAfter and onError undo the refresh and
 * load-more locks that each path sets, and a RESULT_OK return from a screen started with
 * requestCode reloads from page 1.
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

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.VoteBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.performance.appeal.detail.CompanyDeptAppealApplyDetail;
import com.dalvoto.manage.ui.activity.hr.performance.bean.AppealBean;
import com.dalvoto.manage.ui.activity.hr.performance.bean.AppealListBean;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.plan.edit.PlanConfigApplyAddEdit;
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

public class DeptAppealManageList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * Request code shared by the detail screen and the add screen; onActivityResult refreshes only
     * when a result arrives under this value.
     */
    private static final int requestCode = 1001;

    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    private LinearLayout left_bar_ll, right_bar_ll, check_top_left_ll, check_top_right_ll, check_bottom_ll;
    private LinearLayout bottom_bar_ll;
    private TextView title_tv, right_tv, check_top_left_tv, check_top_right_tv, search_keyname_tv;
    private EditText keyName_et;
    /**
     * Holds the page returned by the last non-empty or empty refresh; load-more pages go into the
     * adapter only, not into this list.
     */
    private List<AppealBean> masterDtBeanList;
    protected ImageView button_menu;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;
    private PopMenuMoreUtil popupMenuWindow;
    /**
     * Overwritten from the date text views every time getUrl runs, so a newly picked date takes
     * effect on the next request of either kind.
     */
    private String starttime = "", endtime = "";
    /**
     * Next page to request. A refresh resets it to 1 and each non-empty page increments it, so a
     * refresh that returns rows leaves it at 2 for the first load-more, which then moves it to 3.
     */
    protected int mPage = 1;
    /**
     * Set from each successful load-more response by getTotalPage.
     */
    private int totalPage = 0;
    private String applyState = "", tlaState = "";
    /**
     * Keyword sent as searchText. Only the search button updates it, so text typed but not
     * searched is not sent by a pull refresh or a load-more.
     */
    private String keyName = "";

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
        // Binds the header, filter row and list; the date text views bound here must exist before
        // onRefreshData at the end of this method, because getUrl reads them.
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("部门申诉管理");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);

        bottom_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        // Shows the keyword row so the search box and button can be used.
        check_bottom_ll.setVisibility(View.VISIBLE);

        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");

        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("标题/考核年份/岗位");

        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Registers this activity as the load-more listener, so reaching the end of the list calls
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        // The adapter shows this view whenever it holds no rows, including after a refresh that
        // returns an empty page.
        mAdapter.setEmptyView(emptyView);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // With a size of 1, the adapter asks for the next page once the last row is bound.
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pulling the list down reloads from page 1 with the current filters.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // Loads the first page here by default; a subclass returning true is left to trigger
        // loading itself.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Reads from the adapter's current data, which includes appended load-more pages, so the
        // position maps straight to the tapped record.
        AppealBean appealBean = ((AppealBean) adapter.getData().get(position));
        startApplyDetailActivity(appealBean);
    }

    private void startApplyDetailActivity(AppealBean appealBean) {
        Bundle bundle = new Bundle();
        // Passes type "2" plus the record's apply state, form id and workflow id; starting for a
        // result lets a RESULT_OK return reload the list.
        bundle.putString("type", "2");
        bundle.putString("ApplyState", appealBean.getApplyState());
        bundle.putString("id", appealBean.getApplyFormID());
        bundle.putString("workflowid", appealBean.getInsWorkFlowID());
        startActivityForResult(CompanyDeptAppealApplyDetail.class, requestCode, bundle);
    }

    protected boolean isRefreshEveryTime() {
        // Checked once by initView; false means the first page is fetched while the view is set
        // up.
        return false;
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
            case R.id.right_bar_ll:  //申请
                // Started under the same request code, so a RESULT_OK return from the add screen
                // also reloads the list.
                startActivityForResult(new Intent(this, PlanConfigApplyAddEdit.class), requestCode);
                break;
            case R.id.common_double_top_left_ll:    //开始时间
                // Opens the picker that fills the start text view; nothing is requested until the
                // next refresh or search reads it in getUrl.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:    //结束时间
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:  //根据标题/考核年份/岗位查询
                // Blank or whitespace-only input clears the keyword, so the search then returns
                // results filtered only by the date range.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // The request is sent before the scroll, so the scroll below moves over the old
                // rows until the 0x001 response replaces them.
                onRefreshData();
                //使查询到的数据置顶
                TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                // A fresh layout manager whose smoothScrollToPosition hands the target to
                // TopLinearSmoothScroller, so position 0 ends aligned to the top edge instead of
                // only being brought into view.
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

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Handles both request kinds by id; 0x0001 and 0x001 are the same value, the refresh id.
        if (id == 0x0001) {
            if (response.getCode() == 200) {
                // parseList reads the data list from an AppealListBean built from the payload.
                List<?> t = parseList(response.getData());
                masterDtBeanList = (List<AppealBean>) t;
                if (t != null && t.size() > 0) {
                    // Advances only when rows came back. With no rows, mPage stays 1, so the next
                    // load-more asks for page 1 again.
                    mPage++;
                    mAdapter.setNewData(masterDtBeanList);
                    //使查询到的数据置顶
                    TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                        @Override
                        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                            super.smoothScrollToPosition(recyclerView, state, position);
                            scroller.setTargetPosition(position);
                            startSmoothScroll(scroller);
                        }
                    };
                    // Swapping in this layout manager on every non-empty refresh makes the
                    // following scroll to 0 snap the first row to the top of the list.
                    mRecyclerView.setLayoutManager(layoutManager);
                    mRecyclerView.smoothScrollToPosition(0);
                } else {
                    // An empty list lets the adapter show emptyView.
                    mAdapter.setNewData(new ArrayList());
                }
            } else {
                isNotTwohundred(response);
                // Code 103 ends the session: every activity tracked by ActivityCollector is
                // destroyed, the login screen opens and this screen finishes.
                if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }
            }
        } else if (id == 0x002) {
            if (response.getCode() == 200) {
                List<?> t = parseList(response.getData());
                // Parsed from the same payload as a VoteBean; see getTotalPage.
                totalPage = getTotalPage(response.getData());
                if (t != null && t.size() > 0) {
                    mAdapter.addData(t);
                    // Clears the adapter's loading state so it can ask for the next page.
                    mAdapter.loadMoreComplete();
                    mPage++;
                } else {
                    // An empty page tells the adapter there is nothing more, and it stops asking
                    // until a refresh replaces the data.
                    mAdapter.loadMoreEnd();
                }
            } else {
                isNotTwohundred(response);
                if (response.getCode() == 103) {
                    // Same session-expired handling as the refresh path, but with a fixed message
                    // instead of the server's description.
                    UIUtils.showToast("身份过期，请重新登录");
                    ActivityCollector.onDestroyAll();
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                }
            }
        }
    }

    /**
     * 网络请求失败时调用此函数
     *
     * @param call
     * @param e
     * @param id
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // A failed load-more only clears the adapter's loading state so another attempt can start;
        // failures of other requests are left to the base handling.
        if (id == 0x002) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner so a refresh attempted without network does not keep spinning.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // The refresh path re-enables load-more, which onRefreshData disabled, and the load-more
        // path re-enables the pull gesture, which onLoadMoreRequested disabled, so a pull and a
        // load-more do not overlap.
        if (id == 0x001) {
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
        } else if (id == 0x002) {
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK under this screen's request code reloads; a cancelled return leaves the
        // list as it is.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == DeptAppealManageList.requestCode) {
                    onRefreshData();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // Reset before getUrl runs, so the URL asks for page 1.
        mPage = 1;
        // If the URL is rejected, nothing is sent and the spinner and load-more state stay
        // unchanged.
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        // No body parameters; the filters travel in the query string built by getUrl.
        netHelper.getOrPostRequest(0x001, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // The token comes from shared preferences. For example, with no dates picked, mPage 2 and
        // no keyword, the query ends "&startTime=&endTime=&page=2&searchText=".
        String token = SPUtils.getString("token", "");
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        return HttpManager.getDepartAppealList
                + "?token=" + token
                + "&startTime=" + starttime
                + "&endTime=" + endtime
                + "&page=" + mPage
                + "&searchText=" + keyName;
    }

    protected String getParameter() {
        // Passed as the body for both request kinds; returning null sends only the query string.
        return null;
    }


    protected List<?> parseList(String data) {
        // Returns the list nested inside the response's data object, typed as AppealBean by
        // AppealListBean.
        return GsonTools.changeGsonToBean(data, AppealListBean.class).getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the current mPage, already advanced past the last non-empty page. A rejected URL
        // marks load-more as failed so the adapter shows its failed state instead of waiting.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays disabled until onAfter sees id 0x002.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(0x002, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String data) {
        // Integer division of the reported total, so a total of 7 gives 3.
        return GsonTools.changeGsonToBean(data, VoteBean.class).getTotal() / 2;
    }

    private class TargetListAdapter extends BaseQuickAdapter<AppealBean, AutoBaseViewHolder> {
        public TargetListAdapter() {
            // Binds each AppealBean into the shared item layout, switching rows on or off and
            // colouring the two state texts.
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, AppealBean item) {
            //设置布局的显示与隐藏
            helper.setGone(R.id.item_two_ll, true);
            // setGone(id, true) shows a view and false hides it. Every row is shown first because
            // holders are recycled, and a holder reused after a state "0" item would otherwise
            // keep that item's hidden rows.
            helper.setGone(R.id.item_top_two_bottom_ll, true);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_top_one_bottom_ll, true);
            helper.setGone(R.id.item_top_three_bottom_ll, true);
            helper.setGone(R.id.item_top_fore_bottom_ll, true);
            helper.setGone(R.id.item_top_five_bottom_ll, true);
            helper.setGone(R.id.item_apply_ll, true);
            helper.setGone(R.id.item_center_ll, true);
            helper.setGone(R.id.item_bottom_ll, true);
            //右侧数据不需要显示，因此设置为false
            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_top_one_title_tv_right_data, false);
            helper.setGone(R.id.item_top_two_title_tv_right_data, false);
            helper.setGone(R.id.item_top_three_title_tv_right_data, false);
            helper.setGone(R.id.item_top_fore_title_tv_right_data, false);
            //申述状态
            int grayColor = ContextCompat.getColor(mContext, R.color.blue_main_color);
            String appealstateStr = "";
            // Apply states map as follows: "3" passed in green, "4" returned in orange, "5"
            // rejected, "2" under approval in yellow, "6" revoked and "0" not submitted, the last
            // two in the main blue.
            if (item.getApplyState().equals("3")) {
                grayColor = ContextCompat.getColor(mContext, R.color.green_text);
                appealstateStr = "通过";
            } else if (item.getApplyState().equals("4")) {
                grayColor = ContextCompat.getColor(mContext, R.color.orange_text);
                appealstateStr = "退回";
            } else if (item.getApplyState().equals("5")) {
                grayColor = ContextCompat.getColor(mContext, R.color.read_ff);
                appealstateStr = "拒绝";
            } else if (item.getApplyState().equals("2")) {
                grayColor = ContextCompat.getColor(mContext, R.color.yellow_text);
                appealstateStr = "审批中";
            } else if (item.getApplyState().equals("6")) {
                grayColor = ContextCompat.getColor(mContext, R.color.blue_main_color);
                appealstateStr = "已撤销";
            } else if (item.getApplyState().equals("0")) {
                grayColor = ContextCompat.getColor(mContext, R.color.blue_main_color);
                // An unsubmitted record hides the approval, serial number and applicant rows that
                // were shown above.
                helper.setGone(R.id.item_apply_ll, false);  //隐藏
                helper.setGone(R.id.item_center_ll, false);
                helper.setGone(R.id.item_bottom_ll, false);
                appealstateStr = "未提交";
            }
            SpannableString appealStateSpan = new SpannableString(appealstateStr);
            // The colour span covers the whole state text; with empty text it has zero length and
            // nothing is coloured.
            appealStateSpan.setSpan(new ForegroundColorSpan(grayColor), 0, appealStateSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder ssb3 = new SpannableStringBuilder();
            ssb3.append("审批状态：").append(appealStateSpan);
            //处理状态
            int processStateColor = ContextCompat.getColor(mContext, R.color.blue_main_color);
            // The text comes from the server; only the colour is chosen here: "1" to "3" orange,
            // "4" green, and "0", "5" or any other value main blue.
            String processStateStr = item.getAppealStateText();
            if (item.getAppealState().equals("0")) {
                processStateColor = ContextCompat.getColor(mContext, R.color.blue_main_color);
            } else if (item.getAppealState().equals("1")) {
                processStateColor = ContextCompat.getColor(mContext, R.color.orange_text);
            } else if (item.getAppealState().equals("2")) {
                processStateColor = ContextCompat.getColor(mContext, R.color.orange_text);
            } else if (item.getAppealState().equals("3")) {
                processStateColor = ContextCompat.getColor(mContext, R.color.orange_text);
            } else if (item.getAppealState().equals("4")) {
                processStateColor = ContextCompat.getColor(mContext, R.color.green_text);
            } else if (item.getAppealState().equals("5")) {
                processStateColor = ContextCompat.getColor(mContext, R.color.blue_main_color);
            }
            SpannableString processStateSpan = new SpannableString(processStateStr);
            processStateSpan.setSpan(new ForegroundColorSpan(processStateColor), 0, processStateSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder ssb2 = new SpannableStringBuilder();
            ssb2.append("处理状态：").append(processStateSpan);
            //考核年份、月份拼接
            SpannableStringBuilder ssb4 = new SpannableStringBuilder();
            //拼接年份
            ssb4.append(item.getYears() + "(");
            //拼接月份-判断考核周期  == 1"第" 0"月"
            if (!TextUtils.isEmpty(item.getCheckCycle()) && item.getCheckCycle().equals("0")) {
                //如果考核周期为月度，则拼接\"月)\"
                ssb4.append(item.getMonths() + "月)");
            } else if (!TextUtils.isEmpty(item.getCheckCycle()) && item.getCheckCycle().equals("1")) {
                //如果考核周期为季度，则拼接\"季度)\"
                ssb4.append("第" + item.getMonths() + "季度)");
            } else {
                //如果没有季度/月度,不拼接任何内容
                ssb4.append("");
            }
            // The year text built above reads Y(M月) for cycle "0" and Y(第M季度) for cycle "1", where
            // Y is the year and M the month or quarter; any other or empty cycle leaves only Y
            // followed by an opening parenthesis.
            helper.setText(R.id.item_top_title_tv_data, "标题：" + item.getTitle());//标题
            helper.setText(R.id.publish_tv, "考核年份：" + ssb4);   //考核年份
            helper.setText(R.id.item_top_title_tv_right, "考核周期：" + item.getCheckCycleText());  //考核周期
            helper.setText(R.id.item_top_one_title_tv_right, "考核时间：" + item.getCheckStartTime() + "~" + item.getCheckEndTime());  //考核时间
            helper.setText(R.id.item_top_two_title_tv_right, "考核部门：" + item.getCheckDepartName());   //考核部门
            helper.setText(R.id.item_top_three_title_tv_right, "考核岗位：" + item.getCheckPositionName());    //考核岗位
            // Uses ssb2, so the label keeps its default colour and only the processing state is
            // coloured.
            helper.setText(R.id.item_top_fore_title_tv_right, ssb2);    //处理状态
            helper.setText(R.id.item_top_five_title_tv_right, "申诉人：" + item.getAppealEmplName());   //申诉人
            helper.setText(R.id.item_apply_title_tv, "审批状态：");
            // Reuses the coloured apply-state span, so the approval row matches the state colour
            // chosen above.
            helper.setText(R.id.item_apply_title_tv_data, appealStateSpan);
            helper.setText(R.id.item_center_title_tv, "序列号: ");
            helper.setText(R.id.item_center_title_tv_data, item.getSerialNum());   //序列号

            // The applicant name is padded with two trailing spaces and drawn in the list_bottom
            // colour, like the apply time beside it.
            helper.setText(R.id.item_bottom_left_tv, item.getApplyEmplName() + "  ")//申请人
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom));

            helper.setText(R.id.item_bottom_right_tv, item.getApplyTime())//申请时间
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));
        }
    }

    /**
     * RecyclerView定位到顶部
     */
    public class TopLinearSmoothScroller extends LinearSmoothScroller {

        /**
         * A new instance is created for each scroll with the list's context; the overriding layout
         * manager sets its target position before starting it.
         */
        public TopLinearSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int getVerticalSnapPreference() {
            // SNAP_TO_START aligns the target row's top with the list's top, so a scroll to
            // position 0 leaves the first row flush with the top edge.
            return SNAP_TO_START;
        }
    }
}
