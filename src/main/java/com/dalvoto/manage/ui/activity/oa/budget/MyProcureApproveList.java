/*
 * Shows purchase applications fetched with the stored token in a paged, pull-to-refresh list,
 * filtered by start time, end time, approval state and title. Each request's URL is rebuilt from
 * the filter views and the current page. Results return through onResponse with id 1 for a fresh
 * first page that replaces the list, and id 2 for a further page that is appended. The two kinds
 * of request lock each other out: a refresh turns load-more off until its onAfter, and load-more
 * turns swipe refresh off until its own onAfter. Tapping a row opens a detail screen and the
 * header button opens the add screen; a RESULT_OK from either, or an "update_list" event, reloads
 * from page one.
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
import com.dalvoto.manage.ui.activity.oa.doublebond.SJPurchaseApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.doublebond.SjPurchaseApplyAddActivity;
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
 * Serves as its own load-more listener and as the click listener for the header buttons, filter
 * cells and search button.
 */
public class MyProcureApproveList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * Both the detail screens and the add screen are started with this code, so onActivityResult
     * handles a return from any of them in the same way.
     */
    private static final int requestCode = 1001;
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;

    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    /**
     * Holds the next page to request. A refresh resets it to 1, and each non-empty response raises
     * it by one. For example: a refresh asks for page 1, success sets it to 2, the next load-more
     * asks for page 2, and success sets it to 3.
     */
    protected int mPage = 1;
    /**
     * Set from each load-more response by getTotalPage.
     */
    private int totalPage = 0;
    private TextView title_tv;
    private TextView right_tv;
    protected ImageView button_menu;

    private LinearLayout bottom_bar_ll;

    private LinearLayout check_top_left_ll;
    private TextView check_top_left_tv;
    private LinearLayout check_top_right_ll;
    private TextView check_top_right_tv;
    private LinearLayout check_top_center_ll;
    private TextView check_top_center_tv;
    private LinearLayout check_bottom_ll;
    private EditText keyName_et;
    private TextView search_keyname_tv;
    private PopMenuMoreUtil popupMenuWindow;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    /**
     * These four filter values are overwritten in getUrl from the filter views on every request,
     * except keyName, which only changes when the search button is tapped.
     */
    private String starttime = "";
    private String endtime = "";//  结束时间
    private String keyName = "";//标题
    private String applyState = "";//    审批状态

    @Override
    protected int getLayoutId() {
        return R.layout.activity_products_list;
    }

    @Override
    protected void initView() {
        // Registering here pairs with the unregister in onDestroy. Without it, getEventBus would
        // never receive "update_list".
        EventBus.getDefault().register(this);
        title_tv = ((TextView) viewHelper.getView(R.id.title_tv));
        title_tv.setText("我的采购申请单查询");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("发起申请");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        // bottom_bar_ll is looked up here but not used anywhere else in this class.
        bottom_bar_ll = ((LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll));
        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_top_center_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);

        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        // The filter row is hidden in the shared layout by default, so it must be made visible
        // here. The hints set below also act as the "nothing picked" labels that getUrl checks
        // for.
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_center_tv = (TextView) viewHelper.getView(R.id.common_double_top_center_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);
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
        // Binding load-more to the RecyclerView makes the adapter call onLoadMoreRequested when
        // the list nears its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // With a size of 1, load-more fires once the last item is within one position of coming
        // into view.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);

        // A pull gesture takes the same path as a search or a result refresh: it resets to page 1
        // and replaces the list.
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefreshData);
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns false in this class, so the first page is always requested
        // once the views are ready.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(String update) {
        // Any other string posted on the bus is ignored. Only the exact text "update_list" reloads
        // the list.
        if (!TextUtils.isEmpty(update) && update.equals("update_list")) {
            onRefreshData();
        }
    }

    //item的点击事件
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        WF_WaitApproval data = (WF_WaitApproval) adapter.getData().get(position);
        // formType must hold an integer string, because Integer.parseInt throws otherwise. Form
        // type 78 opens the purchase-specific detail screen, and every other type opens the
        // generic business detail screen.
        if (Integer.parseInt(data.getFormType()) != 78) {
            startApplyDetailActivity(BusinessDetails.class, data);
        } else {
            startApplyDetailActivity(SJPurchaseApplyDetailActivity.class, data);
        }

    }

    //跳转申请详情
    private void startApplyDetailActivity(Class clazz, WF_WaitApproval data) {
        // The detail screens read these keys. "type" is always sent as "4" from this list, and the
        // remaining values are copied from the tapped row.
        Bundle bundle = new Bundle();
        bundle.putString("type", "4");
        bundle.putString("ApplyState", data.getApplyState());
        bundle.putString("id", data.getApplyFormID());
        bundle.putString("workflowid", data.getInsWorkFlowID());
        bundle.putString("insnodeid", data.getInsNodeID());
        bundle.putString("appuserid", data.getNoticeUserID());
        bundle.putString("formname", data.getFormName());
        bundle.putString("formtype", data.getFormType());
        // The result comes back to onActivityResult under requestCode, which refreshes the list
        // when the detail screen reports RESULT_OK.
        startActivityForResult(clazz, requestCode, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * SNAP_TO_START makes a smooth scroll finish with the target row aligned to the top edge,
     * instead of stopping as soon as the row becomes visible.
     */
    public class TopLinearSmoothScroller extends LinearSmoothScroller {
        /**
         * Constructor.
         *
         * @param context Current context, most likely your Activity.
         */
        public TopLinearSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_double_top_left_ll:
                // The start-time and end-time cells both write the picked value into their
                // TextView's text. getUrl reads that text back on the next request.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, check_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showSelectDialog(this, getDiaLog(), check_top_right_tv, "1");
                break;
            case R.id.common_double_bottom_search_tv:
                // An all-blank entry clears the title filter rather than searching for spaces.
                // Either way, the list reloads from page 1.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                TopLinearSmoothScroller topLinearSmoothScroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                // The layout manager is replaced so that smoothScrollToPosition runs the
                // top-snapping scroller. The list then returns to row 0 with that row at the top.
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                        topLinearSmoothScroller.setTargetPosition(position);
                        startSmoothScroll(topLinearSmoothScroller);
                    }
                };
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.smoothScrollToPosition(0);
                break;
            case R.id.right_bar_ll:
                Intent intent2 = new Intent(this, SjPurchaseApplyAddActivity.class);
                // This uses the same requestCode as the detail screens, so a RESULT_OK from the
                // add screen also reloads the list.
                startActivityForResult(intent2, requestCode);
                break;
            case R.id.left_bar_ll:
                finish();
                break;

        }
    }

    /**
     * 审批状态选项
     */
    private List<DiaLogBean> getDiaLog() {
        // The options map to keys by index. Index 0 gets an empty key, and each other option gets
        // its index as a string, from "1" to "6". For example, the fourth option at index 3 gets
        // key "3", which is the value convert shows in green. getUrl sends the chosen key as
        // applyState.
        List<DiaLogBean> dlist = new ArrayList<>();
        String[] sArr = {"暂存", "待审批", "审批中", "通过", "退回", "拒绝", "已撤销"};
        for (int i = 0; i < sArr.length; i++) {
            DiaLogBean dialogbean = new DiaLogBean();
            if (i == 0) {
                dialogbean.setKey("");
            } else {
                dialogbean.setKey(i + "");
            }
            dialogbean.setValue(sArr[i]);
            dlist.add(dialogbean);
        }
        return dlist;
    }

    //数据请求返回
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                // This is the first-page path, started by onRefreshData. A non-empty page replaces
                // the data and raises mPage to 2. An empty or null list clears the adapter, so the
                // empty view is shown.
                if (response.getCode() == 200) {
                    List<?> lists = parseList(response.getData());
                    if (lists != null && lists.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(lists);
                        // The top-snapping layout manager is installed again on every successful
                        // refresh, so the new first page is scrolled back to row 0.
                        TopLinearSmoothScroller topLinearSmoothScroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                topLinearSmoothScroller.setTargetPosition(position);
                                startSmoothScroll(topLinearSmoothScroller);
                            }
                        };
                        mRecyclerView.setLayoutManager(layoutManager);
                        mRecyclerView.smoothScrollToPosition(0);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 ends the session. Every activity is closed, the login screen is
                    // started, and this screen finishes, so no further result handling runs here.
                    if (response.getCode() == 103) {

                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);

                        finish();
                    }
                }
                break;
            case 2:
                // This is the load-more path. A non-empty page is appended, the footer is reset
                // for the next trigger, and mPage is raised. An empty page calls loadMoreEnd,
                // which stops further load-more calls until a refresh turns load-more back on.
                if (response.getCode() == 200) {
                    //成功
                    List<?> more = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (more != null && more.size() > 0) {
                        mAdapter.addData(more);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    //失败
                    isNotTwohundred(response);
                    // This matches the id 1 branch, but shows a fixed message instead of the
                    // server's description.
                    if (response.getCode() == 103) {
                        //登录过期
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();//在此基类中的activity可直接调用finish()
                    }
                }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // On a failed load-more, the footer is reset so that scrolling can trigger it again. Swipe
        // refresh is re-enabled in onAfter.
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The spinner is stopped here because no request will reach onAfter to stop it.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            // This undoes what onRefreshData set: it stops the spinner and lets load-more run
            // again. Case 2 re-enables swipe refresh, which onLoadMoreRequested turned off.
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
        // The class constant is named explicitly because the parameter with the same name shadows
        // it. Returns without RESULT_OK leave the list as it is.
        if (MyProcureApproveList.requestCode == requestCode && resultCode == RESULT_OK) {
            onRefreshData();
        }
    }

    @Override
    public void onRefreshData() {
        // The page is reset before getUrl is called, so the URL always asks for page 1. getUrl is
        // called twice, and both calls read the same filter views.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more stays off until onAfter(1), so a scroll-triggered page 2 cannot race a refresh
        // that is still loading.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Each call re-reads the token and every filter view, so date or status changes apply to
        // the next request even if search was not tapped.
        String token = SPUtils.getString("token", "");
        endtime = check_top_center_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        // The status picker puts the picked key in the hint; the label hint means no pick.
        applyState = check_top_right_tv.getHint().toString();
        if (applyState.equals("审批状态")) {
            applyState = "";
        }
        // All filters travel as query parameters, which is why getParameter returns null. Empty
        // filters are still sent as empty values.
        String url = HttpManager.getSJPurchaseList + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage + "&type=0" + "&endTime=" + endtime + "&title=" + keyName + "&applyState=" + applyState;
        return url;
    }

    protected List<?> parseList(String data) {
        // The response data is deserialized into ProductApprovalBean and its list is returned. The
        // callers treat a null list the same as an empty one.
        ProductApprovalBean changeGsonToBean = GsonTools.changeGsonToBean(data, ProductApprovalBean.class);
        List<?> list = changeGsonToBean.getList();
        return list;
    }

    @Override
    public void onLoadMoreRequested() {
        // If the URL check fails, the footer shows the failure state and swipe refresh is left
        // enabled.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }

        // Swipe refresh is disabled until onAfter(2), so a pull cannot reset mPage while an
        // appended page is still loading.
        mSwipeRefreshLayout.setEnabled(false);

        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        return null;
    }

    /**
     * The total is read from the response through VoteBean and divided by 2 with integer division.
     * For example, a total of 7 gives 3, and a total of 1 gives 0.
     */
    protected int getTotalPage(String result) {
        VoteBean voteBean = GsonTools.changeGsonToBean(result, VoteBean.class);
        int total = voteBean.getTotal();
        int page = total / 2;
        return page;
    }

    private class TargetListAdapter extends BaseQuickAdapter<WF_WaitApproval, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo1);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, WF_WaitApproval item) {
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            // setGone shows the view when the flag is true and hides it when false. The
            // serial-number row below appears only when the item has a serial number.
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_three_ll, false);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_apply_ll, true);
            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_bottom_one_ll, true);
            helper.setGone(R.id.item_center_ll, !TextUtils.isEmpty(item.getSerialNum()));
            String taskstatus = "";
            // States 2 to 6 each set a label and a colour, matching the options in getDiaLog. Any
            // other state, such as "1", leaves the label empty and does not set the colour.
            if (item.getApplyState().equals("3")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.green_text));
                taskstatus = "通过";
            } else if (item.getApplyState().equals("4")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.orange_text));
                taskstatus = "退回";
            } else if (item.getApplyState().equals("5")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.read_ff));
                taskstatus = "拒绝";
            } else if (item.getApplyState().equals("2")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.yellow_text));
                taskstatus = "审批中";
            } else if (item.getApplyState().equals("6")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.blue_main_color));
                taskstatus = "已撤销";
            }
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-DD HH:mm");
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            // Besides the status, each row shows the purchase category, the total amount, the
            // purchase reason, the department, and the applicant with the apply time.
            helper.setText(R.id.item_top_title_tv_data, "采购类别：" + item.getPurchaseTypeText())
                    .setText(R.id.publish_tv, "总金额：" + item.getAppliedAmount())
                    .setText(R.id.item_top_title_tv_right, "采购原因：" + item.getBuyReason())
                    .setText(R.id.item_apply_title_tv, "审批状态：")
                    .setText(R.id.item_apply_title_tv_data, taskstatus)
                    .setText(R.id.item_center_title_tv, "序列号: ")
                    .setText(R.id.item_center_title_tv_data, item.getSerialNum())
                    .setText(R.id.item_bottom_one_title_tv, "申请部门: ")
                    .setText(R.id.item_bottom_one_title_tv_data, item.getDepartName())
                    .setText(R.id.item_bottom_left_tv, item.getEmployeeName() + "  ")
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_bottom_right_tv, item.getApplyTime())
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));

        }
    }

    /**
     * Subclasses can return true to skip the initial load in initView.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }
}
