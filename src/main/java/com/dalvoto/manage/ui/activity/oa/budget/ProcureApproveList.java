/*
 * Shows a paged, filterable list of purchase application forms and opens each one's detail screen
 * for approval. Request id 1 reloads from the first page and replaces the list, and request id 2
 * appends the next page. `mPage` is advanced only after a non-empty page arrives, and `getUrl`
 * builds every query from it. The start date, end date, status and title filters are read from the
 * header views at request time. A list refresh is triggered by pull-to-refresh, the search button,
 * an "update_list" event, or an OK result from a screen this list launched.
 */
package com.dalvoto.manage.ui.activity.oa.budget;

import android.app.Activity;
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
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the adapter's load-more listener and the click handler for the header bar and filter
 * views.
 */
public class ProcureApproveList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * Shared by the detail and add screens, so `onActivityResult` can recognise a return from
     * either one.
     */
    private static final int requestCode = 1001;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * One-based number of the next page to request. For example, a refresh resets it to 1, a
     * non-empty first page moves it to 2, and the next load-more then asks for page 2.
     */
    protected int mPage = 1;
    protected ImageView button_menu;
    private int totalPage = 0;
    private TextView title_tv, right_tv, search_keyname_tv;
    private EditText keyName_et;
    private TextView check_top_left_tv, check_top_center_tv, check_top_right_tv;
    private LinearLayout left_bar_ll, right_bar_ll, bottom_bar_ll;
    private LinearLayout check_top_left_ll, check_top_right_ll, check_top_center_ll, check_bottom_ll;
    /**
     * Query filters sent by `getUrl`. All except `keyName` are read again from the header views on
     * every request, while `keyName` changes only when search is pressed.
     */
    private String starttime = "", endtime = "", keyName = "", applyState = "";
    private PopMenuMoreUtil popupMenuWindow;

    @Override
    protected void initView() {
        // Paired with the unregister in `onDestroy`, so `getEventBus` receives posts only while
        // this screen is alive.
        EventBus.getDefault().register(this);
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("采购申请单查询");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.GONE);
        right_tv.setText("发起申请");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_top_center_ll = viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);
        check_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_center_tv = viewHelper.getView(R.id.common_double_top_center_tv);
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_center_tv.setHint("结束时间");
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("审批状态");
        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("标题");
        // 布局
        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        // 初始化adapter
        mAdapter.openLoadAnimation();
        // Registers this activity for load-more callbacks, which arrive in `onLoadMoreRequested`.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated against the refresh layout without attaching it, so the adapter shows it in
        // place of rows whenever its data is empty.
        emptyView = this.getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        // 将空View加到adapter里
        mAdapter.setEmptyView(emptyView);

        // 设置上拉加载更多样式
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more fires when the list is one item from its end.
        mAdapter.setAutoLoadMoreSize(1);

        // 下拉刷新,设置主题颜色
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull-to-refresh always restarts from page 1 with the current filters.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        // 布局管理器
        setRecyclerViewManager();

        // 设置adapter
        mRecyclerView.setAdapter(mAdapter);

        // 列表点击事件,点击事件处理
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // `isRefreshEveryTime` returns false here, so the first page is loaded once, at view
        // setup.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Any other posted string, or an empty one, is ignored. Only "update_list" reloads the list.
     */
    @Subscribe
    public void getEventBus(String string) {
        if (!TextUtils.isEmpty(string) && string.equals("update_list")) {
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Uses the form type to pick the detail screen. The type must be numeric text, because
     * `Integer.parseInt` throws on anything else. Type 78 opens the dedicated purchase detail
     * screen, and every other type opens the generic business detail.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        WF_WaitApproval wait = (WF_WaitApproval) adapter.getData().get(position);
        if (Integer.parseInt(wait.getFormType()) != 78) {
            startApplyDetailActivity(BusinessDetails.class, wait);
        } else {
            startApplyDetailActivity(SJPurchaseApplyDetailActivity.class, wait);
        }
    }

    /**
     * Passes the approval row's IDs and state under the keys the detail screens read. The "type"
     * value "2" marks the screen as opened for approval.
     */
    private void startApplyDetailActivity(Class clazz, WF_WaitApproval wf_waitApproval) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "2"); // 审批
        bundle.putString("ApplyState", wf_waitApproval.getApplyState()); // 状态
        bundle.putString("id", wf_waitApproval.getApplyFormID());
        bundle.putString("workflowid", wf_waitApproval.getInsWorkFlowID());
        bundle.putString("insnodeid", wf_waitApproval.getInsNodeID());
        bundle.putString("appuserid", wf_waitApproval.getNoticeUserID());
        bundle.putString("formname", wf_waitApproval.getFormName());
        bundle.putString("formtype", wf_waitApproval.getFormType());
        // Started for a result, so an OK result on return triggers a reload in `onActivityResult`.
        startActivityForResult(clazz, requestCode, bundle);

    }


    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_double_top_left_ll:
                // The date picker writes the chosen start date into the text view, and `getUrl`
                // reads it from there on the next request.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, check_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:
                // Offers the seven status choices from `getDiaLog`, which `getUrl` later reads
                // back from this view's hint.
                UIUtils.showSelectDialog(this, getDiaLog(), check_top_right_tv, "1");
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only title clears the title filter instead of sending
                // spaces.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // The reload starts before the scroll setup below, and its response later scrolls
                // to the top again if it has rows.
                onRefreshData();
                // Installs a fresh layout manager whose smooth scroll uses the top-snapping
                // scroller. This replaces the one set by `setRecyclerViewManager`, so scrolling to
                // position 0 brings the first row flush to the top.
                TopLinearSmoothScroller topLinearSmoothScroller = new TopLinearSmoothScroller(
                        mRecyclerView.getContext());
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                                       int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                        // 设置终点position
                        topLinearSmoothScroller.setTargetPosition(position);
                        startSmoothScroll(topLinearSmoothScroller);

                    }
                };
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.smoothScrollToPosition(0);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                startActivityForResult(new Intent(this, SjPurchaseApplyAddActivity.class), requestCode);
                break;
        }
    }

    /**
     * Builds the status filter options. The first entry gets an empty key and each later entry
     * gets its index as the key. For example, "审批中" at index 2 gets key "2", which matches the
     * state code the adapter colours as in-progress.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> mlist = new ArrayList<>();
        String[] strings = new String[]{"暂存", "待审批", "审批中", "通过", "退回", "拒绝", "已撤销"};
        for (int i = 0; i < 7; i++) {
            DiaLogBean types = new DiaLogBean();
            if (i == 0) {
                types.setKey("");
            } else {
                types.setKey(i + "");
            }
            types.setValue(strings[i]);
            mlist.add(types);
        }
        return mlist;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_products_list;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // A non-empty first page advances `mPage` so the next load-more asks for the
                    // following page. It replaces all rows and scrolls back to the top.
                    List mlist = parseList(response.getData());
                    if (mlist != null && mlist.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(mlist);
                        TopLinearSmoothScroller topLinearSmoothScroller = new TopLinearSmoothScroller(
                                mRecyclerView.getContext());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                                               int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                // 设置终点position
                                topLinearSmoothScroller.setTargetPosition(position);
                                startSmoothScroll(topLinearSmoothScroller);

                            }
                        };
                        mRecyclerView.setLayoutManager(layoutManager);
                        mRecyclerView.smoothScrollToPosition(0);
                    } else {
                        // An empty result clears the old rows, so the empty view shows instead of
                        // stale data.
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every tracked activity and sends the user to the login
                    // screen. The toast text is taken from the server's message.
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
                    // 添加新数据
                    List intergrals = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (intergrals != null && intergrals.size() > 0) {
                        mAdapter.addData(intergrals);
                        // 加载完毕
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // 全部加载完毕
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Shows the footer's failed state, so the user can retry loading the page.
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
                // 关闭刷新箭头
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
        // Reloads only when a screen started with this activity's request code returns
        // `RESULT_OK`. Cancels and other codes leave the list unchanged.
        if (ProcureApproveList.requestCode == requestCode && resultCode == Activity.RESULT_OK) {
            onRefreshData();
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void onRefreshData() {
        // 第一次进入刷新的时候,重置分页信息
        mPage = 1;

        // 没有网络不需要显示刷新动画
        if (!netHelper.checkUrl(getUrl())) return;

        // Load-more stays off until `onAfter(1)`, so a page append cannot race the list
        // replacement.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * 获取请求参数
     */
    protected String getParameter() {
        // Returns null, so no request body or extra parameters are sent. The query travels in the
        // URL built by `getUrl`.
        return null;
    }

    protected String getUrl() {
        // The stored login token, or an empty string if none is saved, is sent with every list
        // request.
        String token = SPUtils.getString("token", "");
        endtime = check_top_center_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        // The status picker puts the picked key in the hint; the label hint means no pick.
        applyState = check_top_right_tv.getHint().toString();
        // The status hint still holding its initial label means no status was picked, so the
        // filter is sent empty.
        if (applyState.equals("审批状态")) {
            applyState = "";
        }
        // The values are appended as plain text. For example, page 2 with no filters yields
        // `...?token=T&startTime=&page=2&type=1&endTime=&title=&applyState=`.
        return HttpManager.getSJPurchaseList + "?token=" + token +
                "&startTime=" + starttime + "&page=" + mPage
                + "&type=1&endTime=" + endtime + "&title=" + keyName + "&applyState=" + applyState;
    }


    /**
     * 获取要显示的列表数据
     */
    protected List parseList(String data) {
        // Parses the response data as a purchase approval bean and returns its row list for the
        // adapter.
        return GsonTools.changeGsonToBean(data, ProductApprovalBean.class).getList();
    }

    /**
     * 是否每次都要刷新数据
     */
    protected boolean isRefreshEveryTime() {
        // Returning true would skip the initial load in `initView`.
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        // When the URL check fails, the footer shows the failed state instead of staying in
        // loading.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }

        // Pull-to-refresh is blocked until `onAfter(2)`, so a refresh cannot replace the list
        // mid-append.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String data) {
        // Reads the response's `total` and integer-divides it by 2. For example, a total of 7
        // gives 3.
        return GsonTools.changeGsonToBean(data, VoteBean.class).getTotal() / 2;
    }

    /**
     * Binds each approval row into a shared list-item layout, showing the fields this screen needs
     * and hiding the rest.
     */
    private class TargetListAdapter extends BaseQuickAdapter<WF_WaitApproval, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo1);
        }

        @Override
        protected void convert(final AutoBaseViewHolder helper, WF_WaitApproval item) {
            // `setGone` takes a visibility flag: true shows the view and false hides it. The
            // center row below appears only when the row has a serial number.
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_three_ll, false);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_apply_ll, true);
            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_bottom_one_ll, true);
            // State codes 2 to 6 get a label and a colour. Any other code, such as 1, leaves the
            // status label empty.
            String statename = "";
            helper.setGone(R.id.item_center_ll, !TextUtils.isEmpty(item.getSerialNum()));
            // 审批状态,2审批中、3通过、4退回、5拒绝、6已撤销
            if (item.getApplyState().equals("3")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.green_text));
                statename = "通过";
            } else if (item.getApplyState().equals("4")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.orange_text));
                statename = "退回";
            } else if (item.getApplyState().equals("5")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.read_ff));
                statename = "拒绝";
            } else if (item.getApplyState().equals("2")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.yellow_text));
                statename = "审批中";
            } else if (item.getApplyState().equals("6")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.blue_main_color));
                statename = "已撤销";
            }
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-DD HH:mm");
            // Each setter returns the holder, so all the row's labels and values are set in one
            // chain. The apply time is shown as the raw string from the item.
            helper.setText(R.id.item_top_title_tv_data, "采购类别：" + item.getPurchaseTypeText())
                    .setText(R.id.publish_tv, "总金额：" + item.getAppliedAmount())
                    .setText(R.id.item_top_title_tv_right, "采购原因：" + item.getBuyReason())
                    .setText(R.id.item_apply_title_tv, "审批状态：")
                    .setText(R.id.item_apply_title_tv_data, statename)
                    .setText(R.id.item_center_title_tv, "序列号: ")
                    .setText(R.id.item_center_title_tv_data, item.getSerialNum())
                    .setText(R.id.item_bottom_one_title_tv, "申请部门: ")
                    .setText(R.id.item_bottom_one_title_tv_data, item.getDepartName())
                    .setText(R.id.item_bottom_left_tv, item.getEmployeeName() + "  ")
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_bottom_right_tv, item.getApplyTime())
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom))
            ;
        }
    }

    /**
     * A smooth scroller that aligns the target item's top edge with the list's top, used by the
     * layout managers installed on search and on refresh.
     */
    public class TopLinearSmoothScroller extends LinearSmoothScroller {

        public TopLinearSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int getVerticalSnapPreference() {
            // `SNAP_TO_START` aligns the child's top with the parent's top instead of scrolling
            // the least distance that makes it visible.
            return SNAP_TO_START;
        }
    }

}
