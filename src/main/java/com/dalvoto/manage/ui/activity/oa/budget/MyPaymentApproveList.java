/*
 * Shows payment requests fetched with the stored token as a paged, filterable list, and opens
 * either a detail screen or a new-request screen from it. initView wires the title bar, three
 * filter pickers, the keyword box and the adapter, then loads page one. getUrl reads the filter
 * views on every call, so refresh (request id 1) and load-more (request id 2) always query with
 * the current filters. Replies return through onResponse and onAfter by request id and share the
 * mPage counter: refresh resets it to 1, and each non-empty page advances it. Refresh and
 * load-more lock each other out while in flight, and a RESULT_OK from a child screen or an
 * update_list EventBus message reloads from page one.
 */
package com.dalvoto.manage.ui.activity.oa.budget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.VoteBean;
import com.dalvoto.manage.model.bean.OA.budget.ProductApprovalBean;
import com.dalvoto.manage.model.bean.OA.workForm.WF_WaitApproval;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.business.BusinessDetails;
import com.dalvoto.manage.ui.activity.oa.hanzhong.PaymentApprovalAddActivity;
import com.dalvoto.manage.ui.activity.oa.weikang.PaymentApproval_WK_ApplyDetailActivity;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the adapter's load-more callback and one click listener shared by every tappable
 * header view; onClick tells the views apart by id.
 */
public class MyPaymentApproveList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    protected ImageView button_menu;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    private TextView right_tv;
    private TextView title_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private LinearLayout bottom_bar_ll;

    /**
     * Shared by the new-request screen and both detail screens, so onActivityResult treats a
     * RESULT_OK from any of them the same way.
     */
    private static final int requestCode = 1001;
    protected BaseQuickAdapter mAdapter;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Next page to ask the server for. Refresh sets it to 1 and a non-empty first page moves it to
     * 2, so the first load-more asks for page 2; empty or failed replies leave it unchanged.
     */
    protected int mPage = 1;
    /**
     * Filled from each successful load-more reply by getTotalPage.
     */
    private int totalPage = 0;

    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private LinearLayout check_top_center_ll;
    private LinearLayout check_bottom_ll;
    private TextView check_top_left_tv;
    private TextView check_top_center_tv;
    private TextView check_top_right_tv;
    protected RecyclerView mRecyclerView;


    /**
     * starttime, endtime and applyState are overwritten by getUrl from the filter views on every
     * call, so they only hold the values of the last URL built.
     */
    private String starttime = "";
    private String endtime = "";

    protected View emptyView;
    private PopMenuMoreUtil popupMenuWindow;
    private EditText keyName_et;
    /**
     * Sent as the title parameter. It changes only when the search button is tapped, so text typed
     * but not submitted is ignored by refresh and load-more.
     */
    private String keyName = "";
    private String applyState = "";

    private TextView search_keyname_tv;


    @Override
    protected void initView() {
        // Paired with the unregister call in onDestroy; getEventBus is the subscriber that
        // receives the posted strings.
        EventBus.getDefault().register(this);
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("我的付款申请单查询");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("发起申请");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_top_center_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);

        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        // The bottom row holds the keyword box and the search button.
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_center_tv = (TextView) viewHelper.getView(R.id.common_double_top_center_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);
        // The hints also mark the unset state: getUrl treats the status hint 审批状态 as no status
        // filter.
        check_top_center_tv.setHint("结束时间");
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("审批状态");
        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("标题");
        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Load-more is bound to this RecyclerView; onRefreshData turns it off while a refresh is
        // in flight and onAfter turns it back on.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated against the refresh layout for its layout params but not attached, because the
        // adapter shows it itself when its data is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Asks for the next page when the list is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // 设置下拉刷新监听
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefreshData);

        setRecyclerViewManager();

        mRecyclerView.setAdapter(mAdapter);
        // 设置点击侦听
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns false here, so page one loads once when the view is built; a
        // subclass returning true skips this load.
        if (!isRefreshEveryTime())
            onRefreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus stops delivering events to an
        // activity that has been destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(String string) {
        // Only the exact string update_list reloads the list; empty strings and other strings are
        // ignored.
        if (!TextUtils.isEmpty(string)) {
            if (string.equals("update_list")) {
                onRefreshData();
            }
        }
    }


    /**
     * List条目的点击侦听,查看详情
     *
     * @param adapter  RecyclerView的适配器
     * @param view     单击选中的view
     * @param position 选中条目的位置
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle extras = new Bundle();
        WF_WaitApproval newsBean = (WF_WaitApproval) adapter.getData().get(position);

        // getFormType must be a numeric string, or parseInt throws NumberFormatException. Form
        // type 130 opens PaymentApproval_WK_ApplyDetailActivity; any other number, for example
        // 120, opens BusinessDetails.
        if (Integer.parseInt(newsBean.getFormType()) != 130 ) {
            startApplyDetailActivity(BusinessDetails.class, newsBean);
        } else {
            startApplyDetailActivity(PaymentApproval_WK_ApplyDetailActivity.class, newsBean);
        }
    }

    /**
     * Both detail screens receive the same keys: type fixed at 4, plus the row's state, form,
     * workflow, node and notice-user ids, and its form name and type. They start under
     * requestCode, so a RESULT_OK reply reloads the list.
     */
    private void startApplyDetailActivity(Class clazz, WF_WaitApproval wf_WaitApproval) {
        Bundle maps = new Bundle();
        maps.putString("type", "4");
        maps.putString("ApplyState", wf_WaitApproval.getApplyState());
        maps.putString("id", wf_WaitApproval.getApplyFormID());
        maps.putString("workflowid", wf_WaitApproval.getInsWorkFlowID());
        maps.putString("insnodeid", wf_WaitApproval.getInsNodeID());
        maps.putString("appuserid", wf_WaitApproval.getNoticeUserID());
        maps.putString("formname", wf_WaitApproval.getFormName());
        maps.putString("formtype", wf_WaitApproval.getFormType());
        startActivityForResult(clazz, requestCode, maps);

    }

    /**
     * Protected so a subclass can install another layout manager. The search tap and each
     * successful refresh replace it anyway with one that snaps to the top.
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    /**
     * 条目的具体布局
     */
    private class TargetListAdapter extends BaseQuickAdapter<WF_WaitApproval, AutoBaseViewHolder> {

        /**
         * Every row uses item_comment_list_luo1; convert decides which of its sections are shown.
         */
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo1);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, WF_WaitApproval item) {
            // convert runs for every bound row, recycled ones included, so visibility and text are
            // set here each time rather than left to the layout defaults.
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));

            // Passing true to setGone makes the view visible and false hides it, so among these
            // calls only the right-hand title data view is hidden.
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_three_ll, true);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_top_bottom_one_ll, true);
            helper.setGone(R.id.item_top_bottom_two_ll, true);
            helper.setGone(R.id.item_apply_ll, true);
            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_bottom_one_ll, true);

            // The serial number section is shown only when the row has a non-empty serial number.
            helper.setGone(R.id.item_center_ll, !TextUtils.isEmpty(item.getSerialNum()));

            String shenpi = "";
            // applyState must be non-null because equals is called on it. The keys match the
            // status picker: 2 审批中, 3 通过, 4 退回, 5 拒绝, 6 已撤销. Any other value, such as 1, leaves
            // the label empty and does not change its colour.
            if (item.getApplyState().equals("3")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.green_text));
                shenpi = "通过";
            } else if (item.getApplyState().equals("4")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.orange_text));
                shenpi = "退回";
            } else if (item.getApplyState().equals("5")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.read_ff));
                shenpi = "拒绝";
            } else if (item.getApplyState().equals("2")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.yellow_text));
                shenpi = "审批中";
            } else if (item.getApplyState().equals("6")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.blue_main_color));
                shenpi = "已撤销";
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-DD HH:mm");
            Date date1 = new Date(System.currentTimeMillis());
            // Each value is joined to its label with string concatenation, so a null field appears
            // as the text null after the label.
            helper.setText(R.id.item_top_title_tv_data, "户名：" +
                    item.getAccountName())
                    .setText(R.id.publish_tv, "开户行：" + item.getDepositBank())
                    .setText(R.id.item_three_left_tv, "账号：" + item.getAccount())
                    .setText(R.id.item_top_title_tv_right, "付款日期：" + item.getPaymentDate())
                    .setText(R.id.item_top_title_tv_two_right, "预算科目：" + item.getDepartBudgetTypeName())
                    .setText(R.id.item_top_title_tv_one_right, "付款金额：" + item.getPaymentPrice())
                    .setText(R.id.item_apply_title_tv, "审批状态：")//回显审批进度
                    .setText(R.id.item_apply_title_tv_data, shenpi)//回显审批进度
                    .setText(R.id.item_center_title_tv, "序列号: ")
                    .setText(R.id.item_center_title_tv_data, item.getSerialNum())
                    .setText(R.id.item_bottom_one_title_tv, "申请部门: ").setText(R.id.item_bottom_one_title_tv_data, item.getDepartName())

                    .setText(R.id.item_bottom_left_tv, item.getEmployeeName() + "  ").setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_bottom_right_tv, item.getApplyTime())
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));
        }
    }


    @Override
    public void onClick(View v) {
        // Each header view registered in initView arrives here by id; any other id falls to
        // default and does nothing.
        switch (v.getId()) {
            case R.id.right_bar_ll:
                // Started under the same requestCode as the detail screens, so returning RESULT_OK
                // after saving a new request reloads the list.
                startActivityForResult(new Intent(this, PaymentApprovalAddActivity.class), requestCode);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:
                // Both date pickers write into their TextViews, which getUrl later reads as
                // startTime and endTime.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, check_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:
                List<DiaLogBean> diaLogBeans = getDiaLog();
                // The status choices come from getDiaLog; as the note in getUrl says, the chosen
                // key ends up in the status view's hint.
                UIUtils.showSelectDialog(this, diaLogBeans, check_top_right_tv, "1");
                break;
            case R.id.common_double_bottom_search_tv:
                // Blank or whitespace-only input clears the keyword, so searching with an empty
                // box removes the title filter.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // The refresh request goes out before the scroll. When the reply arrives,
                // onResponse replaces the rows and scrolls to the top again.
                onRefreshData();
                final TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                // A fresh layout manager whose smoothScrollToPosition starts the SNAP_TO_START
                // scroller after calling super. Starting the second scroller stops the default one
                // that super began, so position 0 ends up flush with the top of the list.
                LinearLayoutManager o = new LinearLayoutManager(getActivity()) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int
                            position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                        scroller.setTargetPosition(position);
                        startSmoothScroll(scroller);
                    }
                };
                mRecyclerView.setLayoutManager(o);
                mRecyclerView.smoothScrollToPosition(0);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the seven status choices in display order. Each key is its index as a string, except
     * index 0, whose key is empty: 暂存 gets the empty key, 待审批 gets 1, 审批中 gets 2, and so on up to
     * 已撤销 with 6.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> diaLogBeans = new ArrayList<>();
        String[] strings = {"暂存", "待审批", "审批中", "通过", "退回", "拒绝", "已撤销"};
        // The bound 7 must equal the length of strings; changing one requires changing the other.
        for (int i = 0; i < 7; i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            if (i == 0) {
                diaLogBean.setKey("");
            } else {
                diaLogBean.setKey(i + "");
            }
            diaLogBean.setValue(strings[i]);
            diaLogBeans.add(diaLogBean);
        }
        return diaLogBeans;
    }


    /**
     * 页面布局
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_products_list;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Replies are told apart by the id passed to getOrPostRequest: 1 for refresh and 2 for
        // load-more.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // A refresh that returns rows replaces the adapter data and advances mPage, so
                    // the next load-more asks for page 2.
                    List<?> beans = parseList(response.getData());
                    if (beans != null && beans.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(beans);
                        // Same snap-to-top layout manager as the search tap, so every successful
                        // refresh shows the first row at the top.
                        final TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                        LinearLayoutManager o = new LinearLayoutManager(getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int
                                    position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                scroller.setTargetPosition(position);
                                startSmoothScroll(scroller);
                            }
                        };
                        mRecyclerView.setLayoutManager(o);
                        mRecyclerView.smoothScrollToPosition(0);
                    } else {
                        // An empty list makes the adapter show emptyView, and mPage stays at 1.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    // isNotTwohundred handles the failed reply first. Code 103 then also shows the
                    // server's des text, closes every activity in ActivityCollector and opens the
                    // login screen.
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
                    List<?> beans = parseList(response.getData());
                    // totalPage is read from the same JSON before the rows are checked.
                    totalPage = getTotalPage(response.getData());
                    if (beans != null && beans.size() > 0) {
                        // A non-empty page is appended, the footer is reset and mPage moves on; an
                        // empty page calls loadMoreEnd, which shows the end-of-list footer
                        // instead.
                        mAdapter.addData(beans);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    // On failure the footer shows the load-more failure state; code 103 also sends
                    // the user to login with a fixed message.
                    isNotTwohundred(response);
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
        // A network error during load-more clears the loading footer with loadMoreComplete;
        // refresh errors are left to the base class.
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Turns off a refresh spinner that is still showing when the base class reports that there
        // is no network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Called with the finished request's id. Id 1 stops the spinner and turns load-more back
        // on after onRefreshData turned it off; id 2 turns pull-to-refresh back on after
        // onLoadMoreRequested turned it off.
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
        // Only this screen's requestCode combined with RESULT_OK reloads the list; a cancelled
        // child screen leaves it as it is.
        if (MyPaymentApproveList.requestCode == requestCode) {
            if (resultCode == RESULT_OK) {
                onRefreshData();
            }
        }
    }

    /**
     * 是否每次都刷新
     *
     * @return true:每次都刷新
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefreshData() {
        // mPage is reset before checkUrl runs, so it is 1 even when the URL check fails and no
        // request goes out.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl()))
            return;
        // Load-more stays off and the spinner on until onAfter receives id 1, so a page 2 request
        // cannot run against a list that is being replaced.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * 刷新的url
     */

    protected String getUrl() {
        // Called for every refresh and load-more, so each request uses the filter views as they
        // are at that moment.
        String token = SPUtils.getString("token", "");
        endtime = check_top_center_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        // The status picker puts the picked key in the hint; the label hint means no pick.
        applyState = check_top_right_tv.getHint().toString();
        if (applyState.equals("审批状态")) {
            applyState = "";
        }
        // Example: page 2, no dates, no keyword and status key 3 give the query token, empty
        // startTime, page=2, type=0, empty endTime, empty title and applyState=3. The type value
        // is always 0.
        return HttpManager.getPaymentApprovalWKList + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage + "&type=" + "0"
         + "&endTime=" + endtime
         + "&title=" + keyName
         + "&applyState="+ applyState;
    }
    /**
     * 解析条目
     */
    protected List<?> parseList(String json) {
        // Parses the reply data as ProductApprovalBean and returns its list; the click handler
        // casts these rows to WF_WaitApproval.
        return GsonTools.changeGsonToBean(json, ProductApprovalBean.class).getList();
    }


    /**
     * Its SNAP_TO_START preference aligns the target item's top edge with the top of the list,
     * rather than scrolling the item just far enough into view.
     */
    public class TopLinearSmoothScroller extends LinearSmoothScroller {
        public TopLinearSmoothScroller(Context contxt) {
            super(contxt);
        }

        @Override
        public int getVerticalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // When the URL check fails, the footer shows failure and pull-to-refresh stays enabled.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays off until onAfter receives id 2, so a refresh cannot reset mPage
        // while this request is running.
        mSwipeRefreshLayout.setEnabled(false);
        // Uses the mPage left by the last successful page: 2 after the first refresh, 3 after one
        // appended page.
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String json) {
        VoteBean voteBean = GsonTools.changeGsonToBean(json, VoteBean.class);
        // Parses the JSON as VoteBean and halves its total with integer division; for example, a
        // total of 7 gives 3.
        return voteBean.getTotal() / 2;
    }

    protected String getParameter() {
        // Returns null, so every filter is carried in the query string that getUrl builds.
        return null;
    }

    /**
     * @return true:支持侧滑，false:不支持
     */
    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-back is turned off for this screen.
        return false;
    }
}
