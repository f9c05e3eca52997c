/*
 * Shows a paged, pull-to-refresh list of employee appeal records loaded from the server, filtered
 * by a start time, an end time and a search keyword. onRefreshData resets the page to 1 and sends
 * request 1, whose reply replaces the list. Scrolling to the end calls onLoadMoreRequested, which
 * sends request 2 for the current mPage and appends its reply. onAfter undoes the UI locks each
 * request set: load-more is disabled during a refresh, and pull-to-refresh during a load-more.
 * Tapping a row opens its detail screen for a result, and an RESULT_OK return refreshes the list.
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
import com.dalvoto.manage.ui.activity.hr.performance.appeal.detail.CompanyEmplAppealApplyDetail;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 员工申诉管理
 */
public class CompanyEmplAppealManageList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * Request code for screens launched for a result; onActivityResult refreshes only when a
     * result comes back with this code and RESULT_OK.
     */
    private static final int requestCode = 1001;
    private PopMenuMoreUtil popupMenuWindow;
    protected ImageView button_menu;
    private LinearLayout left_bar_ll;
    private TextView title_tv;

    private LinearLayout bottom_bar_ll;

    private TextView right_tv;
    private LinearLayout right_bar_ll;
    /**
     * Overwritten from the filter TextViews on every getUrl call, so it always matches the text
     * shown when a request is built.
     */
    private String starttime = "";//开始时间
    private String endtime = "";//结束时间

    private LinearLayout check_top_left_ll;//筛选条件上左
    private LinearLayout check_top_right_ll;//筛选条件上右
    private LinearLayout check_bottom_ll;//筛选条件下中
    private TextView check_top_left_tv;//筛选条件上左提示标题
    private TextView check_top_right_tv;//筛选条件上右提示标题
    private EditText keyName_et;//筛选条件名称编辑框
    private TextView search_keyname_tv;//搜索框


    private List<AppealBean> masterDtBeanList;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    protected View emptyView;//空控件的view
    /**
     * Page number sent in the next request. Refresh resets it to 1 and each non-empty reply
     * advances it: a refresh loads page 1 and leaves 2, then a load-more asks for page 2 and
     * leaves 3.
     */
    protected int mPage = 1;
    private int totalPage = 0;
    private String applyState = "";


    private String tlaState = "";

    /**
     * Changes only when the search button is pressed, not while typing, and is sent as the
     * searchText parameter.
     */
    private String keyName = "";//搜索关键词

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    @Override
    protected void initView() {
        // Binds the title and filter views, then builds the adapter, empty view, load-more and
        // refresh wiring before the first load.
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("员工申诉管理");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);

        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);

        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);
        // Shows the keyword row beside the two date pickers.
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");
        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("标题/考核年份/岗位");

        // The adapter is created before the RecyclerView is looked up. setOnLoadMoreListener below
        // needs both, because it takes the RecyclerView it watches.
        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);// 加载更多监听

        //空控件
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        //替换空控件时，需要设置
        mAdapter.setEmptyView(emptyView);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());//设置自定义加载更多样式
        // Load-more fires once the user is within one item of the end.
        mAdapter.setAutoLoadMoreSize(1);//预加载数量为1

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);// 设置小圆圈颜色
        // The pull gesture runs the same refresh as search and activity results.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());// 刷新监听。

        // Sets the first layout manager before the adapter is attached. A keyword search later
        // replaces it with one that scrolls to the top.
        setRecyclerViewManager();// 可针对不同的recyclerView布局进行修改

        mRecyclerView.setAdapter(mAdapter);
        // The library's click listener is attached as an item touch listener. It forwards to
        // onItemClickListener so subclasses can change the action.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {//条目点击事件
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // This class returns false, so the first page always loads here.
        if (!isRefreshEveryTime()) {
            onRefreshData();// 自动刷新
        }

    }

    /**
     * 条目点击事件，用于子类重写设置不同的操作
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {

        Bundle bundle = new Bundle();
        // Reads the bean from the adapter's current data at the tapped position, so the row and
        // the bean match after appends.
        AppealBean messageListBean = (AppealBean) adapter.getData().get(position);
        startApplyDetailActivity(messageListBean);
    }

    /**
     * 跳转到详情页面
     */
    private void startApplyDetailActivity(AppealBean appealBean) {

        // Packs the fields the detail screen is opened with: a type of "2", the approval state,
        // the form id and the workflow id. It launches for a result with requestCode, so a
        // RESULT_OK return reloads this list.
        Bundle bundle = new Bundle();
        bundle.putString("type", "2");
        bundle.putString("ApplyState", appealBean.getApplyState());//审批状态
        bundle.putString("id", appealBean.getApplyFormID());
        bundle.putString("workflowid", appealBean.getInsWorkFlowID());
        startActivityForResult(CompanyEmplAppealApplyDetail.class, requestCode, bundle);
    }

    /**
     * 根据不同的recyclerView布局进行修改
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the clicked view; each handled case returns at once.
        switch (v.getId()) {
            case R.id.left_bar_ll: {
                finish();//返回键
                return;
            }
            case R.id.right_bar_ll: {
                startActivityForResult(new Intent(this, PlanConfigApplyAddEdit.class), requestCode);

                return;
            }
            case R.id.common_double_top_left_ll: {//开始时间
                // Hands over the TextView that getUrl later reads as the start time.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                return;
            }
            case R.id.common_double_top_right_ll: {//结束时间
                UIUtils.showShiftSelect(this, check_top_right_tv);
                return;
            }
            case R.id.common_double_bottom_search_tv: {//搜索
                // The input is trimmed, and blank input clears the keyword, so a search with an
                // empty box drops the filter.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // Reloads from page 1, then installs a layout manager whose smooth scroll uses
                // TopLinearSmoothScroller. The second startSmoothScroll takes over from the scroll
                // super started, so position 0 lands flush with the top.
                onRefreshData();
                TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                        scroller.setTargetPosition(position);
                        startSmoothScroll(scroller);
                    }
                };
                mRecyclerView.setLayoutManager(manager);
                mRecyclerView.smoothScrollToPosition(0);
                return;
            }
            default: {

            }
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int requestId) {

        // Request 1 is the refresh/first-page request sent by onRefreshData.
        if (requestId == 1) {//第一次请求
            if (response.getCode() == 200) {
                // The cast is unchecked; parseList returns the data list of an AppealListBean.
                List<AppealBean> beans = (List<AppealBean>) parseList(response.getData());
                masterDtBeanList = beans;
                if (masterDtBeanList != null && masterDtBeanList.size() > 0) {

                    // Advances only when the first page had rows, so the next load-more asks for
                    // page 2.
                    this.mPage++;
                    // 设置数据
                    mAdapter.setNewData(masterDtBeanList);
                    //滚动到顶部
                    TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                    LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
                        @Override
                        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                            super.smoothScrollToPosition(recyclerView, state, position);
                            scroller.setTargetPosition(position);
                            startSmoothScroll(scroller);
                        }
                    };
                    mRecyclerView.setLayoutManager(manager);
                    mRecyclerView.smoothScrollToPosition(0);
                } else {
                    // An empty result clears any stale rows, which lets the empty view appear.
                    mAdapter.setNewData(new ArrayList<>());
                }
            } else {
                isNotTwohundred(response);
                // Code 103 is treated as an expired identity: show the server message, close every
                // activity tracked by ActivityCollector, open login and finish this screen.
                if (response.getCode() == 103) {//身份过期
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }
            }
        } else if (requestId == 2) {//加载更多
            // Request 2 is the load-more sent by onLoadMoreRequested with the current mPage.
            if (response.getCode() == 200) {
                List<AppealBean> beans = (List<AppealBean>) parseList(response.getData());
                totalPage = getTotalPage(response.getData());
                // A non-empty page is appended and the page counter advances. An empty page calls
                // loadMoreEnd, so the footer stops asking for more.
                if (beans != null && beans.size() > 0) {
                    mAdapter.addData(beans);
                    mAdapter.loadMoreComplete();//本次加载完成
                    this.mPage++;
                } else {
                    mAdapter.loadMoreEnd();//全部加载完毕
                }
            } else {
                isNotTwohundred(response);
                if (response.getCode() == 103) {//身份过期
                    // Unlike the first-page branch, this shows fixed text instead of the server's
                    // description.
                    UIUtils.showToast("身份过期，请重新登录");
                    ActivityCollector.onDestroyAll();
                    startActivity(new Intent(CompanyEmplAppealManageList.this, LoginActivity.class));
                    finish();
                }
            }

        }
    }

    @Override
    protected void onError(Call call, Exception e, int requestId) {
        // A failed load-more resets the footer. mPage was not advanced, so the next scroll to the
        // end retries the same page.
        super.onError(call, e, requestId);
        if (requestId == 2) {
            mAdapter.loadMoreComplete();//本次加载完成
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner that onRefreshData may have started.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int requestId) {
        super.onAfter(requestId);
        // Pairs with the sending methods. Request 1 stops the spinner and re-enables load-more,
        // which onRefreshData turned off. Request 2 re-enables pull-to-refresh, which
        // onLoadMoreRequested turned off.
        if (requestId == 1) {
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
        } else if (requestId == 2) {
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Qualified with the class name because the parameter of the same name shadows the field.
        if ((CompanyEmplAppealManageList.requestCode == requestCode) && (resultCode == RESULT_OK)) {
            onRefreshData();
        }
    }

    @Override
    public void onRefreshData() {
        // Set before getUrl runs, because the URL embeds mPage.
        this.mPage = 1;

        // If the URL is rejected, nothing is sent and the spinner and load-more state are left as
        // they were.
        if (!netHelper.checkUrl(getUrl()))
            return;

        // Keeps a load-more from running during a refresh; onAfter(1) turns it back on.
        mAdapter.setEnableLoadMore(false);// 进行刷新，关闭加载更多
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // The URL is rebuilt on each call from the token, the current filter texts, mPage and
        // keyName. For page 3 and keyword abc it ends with "&page=3&searchText=abc".
        String token = SPUtils.getString("token", "");
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();

        return HttpManager.getCompanyEmplAppealList + "?token=" + token +
                "&startTime=" + starttime + "&endTime=" + endtime + "&page=" + mPage + "&searchText=" + keyName;
    }

    protected String getParameter() {
        // No extra parameter is passed, so the query string carries every filter.
        return null;
    }

    protected List<?> parseList(String data) {
        // Parses the JSON as an AppealListBean and returns its data list.
        return GsonTools.changeGsonToBean(data, AppealListBean.class).getData();
    }

    protected boolean isRefreshEveryTime() {
        // Returning false makes initView start the first load itself.
        return false;
    }


    @Override
    public void onLoadMoreRequested() {
        // A rejected URL shows the failed-load footer instead of sending a request.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();// 加载失败
            return;
        }
        // Blocks pull-to-refresh while a page is appended; onAfter(2) re-enables it.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String data) {
        // Parses the reply as a VoteBean and integer-divides its total by 2 (a total of 7 gives
        // 3). The result is only stored in totalPage.
        return GsonTools.changeGsonToBean(data, VoteBean.class).getTotal() / 2;
    }

    /**
     * Smooth scroller that aligns the target item's top edge with the top of the RecyclerView,
     * instead of stopping as soon as the item is visible.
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
    public boolean isSupportSwipeBack() {
        return false;//不支持滑动返回
    }

    /**
     * Binds each AppealBean into an item_comment_list_luo row with coloured approval and appeal
     * states, the assessment period and the applicant fields.
     */
    private class TargetListAdapter extends BaseQuickAdapter<AppealBean, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, AppealBean item) {


            //控制哪些地方显示
            helper.setGone(R.id.item_two_ll, true);
            // Here setGone(id, true) shows a view and false hides it. Every section is shown first
            // because holders are recycled, and a row of an unsubmitted form hides some of them
            // below.
            helper.setGone(R.id.item_top_two_bottom_ll, true);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_top_one_bottom_ll, true);
            helper.setGone(R.id.item_top_three_bottom_ll, true);
            helper.setGone(R.id.item_top_fore_bottom_ll, true);
            helper.setGone(R.id.item_top_five_bottom_ll, true);
            helper.setGone(R.id.item_apply_ll, true);//审批状态

            helper.setGone(R.id.item_center_ll, true);//中间标题
            helper.setGone(R.id.item_bottom_ll, true);//底部

            // The right-hand data views are hidden in every row; only the label views carry text.
            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_top_one_title_tv_right_data, false);
            helper.setGone(R.id.item_top_two_title_tv_right_data, false);
            helper.setGone(R.id.item_top_three_title_tv_right_data, false);
            helper.setGone(R.id.item_top_fore_title_tv_right_data, false);


            // Blue is the default colour, kept for state 6 and for any unlisted code. For example
            // "4" gives 退回 in orange and "3" gives 通过 in green.
            int titleColor = ContextCompat.getColor(mContext, R.color.blue_main_color);//审批状态颜色
            String applyState = "";//申请状态 0  未提交   2 审批中 3  通过 4 退回 5 拒绝 6 已撤销
            // The local applyState shadows the field of the same name; only the local label is
            // used here.
            if (item.getApplyState().equals("3")) {//审核状态
                applyState = "通过";
                titleColor = ContextCompat.getColor(mContext, R.color.green_text);
            } else if (item.getApplyState().equals("4")) {
                applyState = "退回";
                titleColor = ContextCompat.getColor(mContext, R.color.orange_text);
            } else if (item.getApplyState().equals("5")) {
                applyState = "拒绝";
                titleColor = ContextCompat.getColor(mContext, R.color.read_ff);
            } else if (item.getApplyState().equals("2")) {
                applyState = "审批中";
                titleColor = ContextCompat.getColor(mContext, R.color.yellow_text);
            } else if (item.getApplyState().equals("6")) {
                applyState = "已撤销";
                titleColor = ContextCompat.getColor(mContext, R.color.blue_main_color);
            } else if (item.getApplyState().equals("0")) {
                applyState = "未提交";
                helper.setGone(R.id.item_apply_ll, false);//隐藏审批状态
                helper.setGone(R.id.item_center_ll, false);//隐藏序列号
                helper.setGone(R.id.item_bottom_ll, false);//隐藏底部
            }

            // The colour span covers the whole label; for an unlisted code the label is empty and
            // the span has zero length.
            SpannableString applyStateSpan = new SpannableString(applyState);
            applyStateSpan.setSpan(new ForegroundColorSpan(titleColor), 0, applyStateSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);// 设置前景色

            SpannableStringBuilder applyStateSpan2 = new SpannableStringBuilder();
            applyStateSpan2.append("审批状态：").append(applyStateSpan);


            // The label comes from the server, and only its colour depends on the code: 1 to 3 are
            // orange, 4 is green, and 0, 5 or any other code is blue.
            String appealStateText = item.getAppealStateText();
            int appealStateColor = ContextCompat.getColor(mContext, R.color.blue_main_color);//处理状态颜色
            if (item.getAppealState().equals("0")) {
                appealStateColor = ContextCompat.getColor(mContext, R.color.blue_main_color);
            } else if (item.getAppealState().equals("1")) {
                appealStateColor = ContextCompat.getColor(mContext, R.color.orange_text);
            } else if (item.getAppealState().equals("2")) {
                appealStateColor = ContextCompat.getColor(mContext, R.color.orange_text);
            } else if (item.getAppealState().equals("3")) {
                appealStateColor = ContextCompat.getColor(mContext, R.color.orange_text);
            } else if (item.getAppealState().equals("4")) {
                appealStateColor = ContextCompat.getColor(mContext, R.color.green_text);
            } else if (item.getAppealState().equals("5")) {
                appealStateColor = ContextCompat.getColor(mContext, R.color.blue_main_color);
            }
            SpannableString appealStateSpan = new SpannableString(appealStateText);
            appealStateSpan.setSpan(new ForegroundColorSpan(appealStateColor), 0, appealStateSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);// 设置前景色
            SpannableStringBuilder appealStateSpan2 = new SpannableStringBuilder();
            appealStateSpan2.append("处理状态：").append(appealStateSpan);

            // Builds the year text from the cycle code. With years Y and months 3, cycle "0" gives
            // "Y(3月)" and "1" gives "Y(第3季度)". Any other or empty cycle leaves the year and the
            // opening bracket.
            SpannableStringBuilder publish = new SpannableStringBuilder();
            publish.append(item.getYears() + "(");
            if (!TextUtils.isEmpty(item.getCheckCycle()) && item.getCheckCycle().equals("0")) {
                publish.append(item.getMonths() + "月)");
            } else if (!TextUtils.isEmpty(item.getCheckCycle()) && item.getCheckCycle().equals("1")) {
                publish.append("第" + item.getMonths() + "季度)");
            } else {
                publish.append("");
            }


            //标题 tv
            helper.setText(R.id.item_top_title_tv_data, "标题：" + item.getTitle())
                    .setText(R.id.publish_tv, "考核年份：" + publish)
                    .setText(R.id.item_top_title_tv_right, "考核周期：" + item.getCheckCycleText())
                    .setText(R.id.item_top_one_title_tv_right, "考核时间：" + item.getCheckStartTime() + "~" + item.getCheckEndTime())
                    .setText(R.id.item_top_two_title_tv_right, "考核部门：" + item.getCheckDepartName())
                    .setText(R.id.item_top_three_title_tv_right, "考核岗位：" + item.getCheckPositionName())
                    //处理状态
                    .setText(R.id.item_top_fore_title_tv_right, appealStateSpan2)
                    .setText(R.id.item_top_five_title_tv_right, "申诉人：" + item.getAppealEmplName())

                    .setText(R.id.item_apply_title_tv, "审批状态：")//审批状态:
                    .setText(R.id.item_apply_title_tv_data, applyStateSpan)

                    .setText(R.id.item_center_title_tv, "序列号: ")
                    .setText(R.id.item_center_title_tv_data, item.getSerialNum())

                    //申请人 :
                    .setText(R.id.item_bottom_left_tv, item.getApplyEmplName() + "  ")
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    //申请时间：
                    .setText(R.id.item_bottom_right_tv, item.getApplyTime())
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));

        }
    }


}
