/*
 * Shows a paged list of the user's promotion applications, fetched from the server and filtered by
 * a start time, an end time and a title keyword. A pull-to-refresh or a search sends request id 1,
 * which resets the page to 1 and replaces the list. Scrolling to the end sends request id 2, which
 * appends the next page. The base activity routes each reply to onResponse and onAfter by that id.
 * Both requests build their URL in getUrl from the shared page counter and filter fields, and a
 * detail or add screen that returns RESULT_OK triggers a fresh reload.
 */
package com.dalvoto.manage.ui.activity.zhongr.list;

import android.annotation.SuppressLint;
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
import com.dalvoto.manage.model.bean.OA.workForm.WF_WaitApproval;
import com.dalvoto.manage.model.bean.OA.zhongr.ProposeApprovalBean;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.business.BusinessDetails;
import com.dalvoto.manage.ui.activity.zhongr.detail.ZhijiPromotionApplyDetail;
import com.dalvoto.manage.ui.activity.zhongr.edit.ZhijiPromotionAddEdit;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * 功能：个人晋升申请列表
 */

public class UserPromotionList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected ImageView button_menu, ivEmpty;
    protected TextView tvEmpty;
    protected View emptyView;

    /**
     * Next page to request: onRefreshData resets it to 1 and each non-empty reply adds one, so a
     * refresh loads page 1 and leaves 2, and the following load-more asks for page 2 and leaves 3.
     */
    protected int mPage = 1;
    private int totalPage = 0;
    private TextView title_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private LinearLayout bottom_bar_ll;
    private TextView right_tv;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private LinearLayout check_bottom_ll;
    private TextView check_top_left_tv;
    private TextView search_keyname_tv;
    private EditText keyName_et;
    private TextView check_top_right_tv;
    /**
     * getUrl overwrites starttime and endtime from the picker text views on every call, while
     * keyName changes only when the search button is tapped, so typing a keyword without tapping
     * search does not change later requests.
     */
    private String starttime = "";
    private String endtime = "";
    private String keyName = "";
    private PopMenuMoreUtil popupMenuWindow;
    /**
     * The detail screens and the add/edit screen share this code, so onActivityResult handles a
     * return from any of them the same way.
     */
    private static final int requestCode = 1001;
    /**
     * Binds the title bar, the filter row and the list, and registers every listener before the
     * first load, so the first reply always finds the adapter attached.
     */
    @Override
    protected void initView() {
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("个人晋升");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        // The right bar's text is hidden and blanked, but the bar keeps its click listener, which
        // opens the add/edit screen.
        right_tv.setVisibility(View.GONE);
        right_tv.setText("");
        right_bar_ll.setOnClickListener(this);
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
        keyName_et.setHint("标题");
        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Binding to the RecyclerView lets the adapter call onLoadMoreRequested when the user
        // scrolls near the end of the list.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // The empty view is inflated against the refresh layout for its layout params but not
        // attached, because the adapter places it when the list has no items.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);

        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more fires when the list is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);/*加载更多*/
        // 设置SwipeRefreshLayout的颜色主题
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // 为SwipeRefreshLayout设置刷新监听器
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        // Kept as an overridable hook so a subclass can choose a different layout manager before
        // the adapter is attached.
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // Taps are forwarded to a protected method so a subclass can change where an item leads.
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserPromotionList.this.onItemClickListener(adapter, view, position);
            }
        });

        // isRefreshEveryTime returns false here, so the list loads once, when the view is built.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Form type 140 opens the promotion detail screen, and any other type opens the general
     * business detail screen. formType must be a numeric string, or Integer.parseInt throws.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        WF_WaitApproval wf_WaitApproval = (WF_WaitApproval)adapter.getData().get(position);
        if (Integer.parseInt(wf_WaitApproval.getFormType()) == 140) {
            startApplyDetailActivity(ZhijiPromotionApplyDetail.class, wf_WaitApproval);
        } else {
            startApplyDetailActivity(BusinessDetails.class, wf_WaitApproval);
        }
    }

    /**
     * Both detail screens receive the same bundle keys, with type fixed at "4". The screen is
     * started for a result so that a RESULT_OK return reloads the list.
     */
    private void startApplyDetailActivity(Class clazz, WF_WaitApproval data){
        Bundle bundle;
        bundle = new Bundle();
        bundle.putString("type", "4");
        bundle.putString("ApplyState", data.getApplyState());//传过去 做显示用
        bundle.putString("id", data.getApplyFormID());
        bundle.putString("workflowid", data.getInsWorkFlowID());
        bundle.putString("insnodeid", data.getInsNodeID());
        bundle.putString("appuserid", data.getNoticeUserID());
        bundle.putString("formname", data.getFormName());
        bundle.putString("formtype", data.getFormType());
        startActivityForResult(clazz, requestCode, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    @Override
    public void onClick(View view) {
        // The date rows open a picker that writes into the text views that getUrl reads later. The
        // right bar opens a new application, and the left bar closes the screen.
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                startActivityForResult(new Intent(this, ZhijiPromotionAddEdit.class), requestCode);
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // The keyword is trimmed, and blank input clears the title filter instead of
                // keeping the previous one.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // The reload starts first, and then a fresh layout manager whose smooth scroll
                // uses TopLinearSmoothScroller is installed, so scrolling to position 0 brings the
                // first row flush with the top.
                onRefreshData();
                final UserPromotionList.TopLinearSmoothScroller scroller = new UserPromotionList.TopLinearSmoothScroller(mRecyclerView.getContext());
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
     * Builds six key/value entries from indices 1 to 6, skipping slot 0 of the array. "全部" gets an
     * empty key, meaning no state filter, and every other entry's key is its index, so "驳回" gets
     * key "3".
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> data = new ArrayList<>();
        String[] strings = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            if (i == 1) {
                diaLogBean.setKey("");
            } else {
                diaLogBean.setKey(i + "");
            }
            diaLogBean.setValue(strings[i]);
            data.add(diaLogBean);
        }
        return data;
    }

    /**
     * Id 2 is a load-more reply and id 1 is a refresh reply, matching the ids passed to
     * getOrPostRequest.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 2:
                if (response.getCode() == 200) {
                    // A non-empty page is appended and advances mPage. An empty page ends
                    // load-more, so the footer stops asking for more.
                    List list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }else {
                    // Any non-200 reply marks the load as failed. Code 103 (identity expired)
                    // closes every activity and returns to the login screen.
                    isNotTwohundred(response);
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }

                }
                break;
            case 1:
                if (response.getCode() == 200) {
                    // A non-empty first page replaces the data, moves mPage from 1 to 2 and
                    // installs a layout manager that scrolls back to the top.
                    List list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(list);

                        UserPromotionList.TopLinearSmoothScroller scroller = new UserPromotionList.TopLinearSmoothScroller(mRecyclerView.getContext());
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

                    } else {
                        // An empty result clears the old rows so the empty view shows.
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * Only load-more needs extra handling here: the footer is reset so the next scroll can retry.
     * The refresh spinner is stopped in onAfter.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        switch (id) {
            case 2:
                mAdapter.loadMoreComplete();
                break;
        }
    }

    /**
     * Stops a refresh spinner that would otherwise keep turning when no request is sent.
     */
    @Override
    public void noNetWork() {
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Runs once a request has finished. Refresh and load-more each disable the other while
     * running, and this re-enables them: id 1 stops the spinner and turns load-more back on, and
     * id 2 turns pull-to-refresh back on.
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
     * Only returns from screens started with this activity's request code, and with RESULT_OK,
     * reload the list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case UserPromotionList.requestCode:
                if (resultCode == Activity.RESULT_OK) {
                    onRefreshData();
                }
                break;
        }
    }

    /**
     * mPage is reset before checkUrl because getUrl embeds the page. Load-more is disabled until
     * onAfter(1), so an append cannot interleave with the replacement.
     */
    @SuppressLint("NewApi")
    @Override
    public void onRefreshData() {
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }

        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);

    }

    /**
     * Concatenates the token and filters into the query string. With empty filters and mPage 2,
     * the result is the list URL followed by "?token=<token>&startTime=&page=2&endTime=&title=".
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        return HttpManager.getDutyRankList + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage + "&endTime=" + endtime + "&title=" + keyName;
    }


    /**
     * Reads the "list" array of a ProposeApprovalBean. Callers treat a null result like an empty
     * page.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, ProposeApprovalBean.class).getList();
    }

    /**
     * If the URL check fails, the footer is set to its failed state and nothing is sent. Otherwise
     * pull-to-refresh stays disabled until onAfter(2).
     */
    @SuppressLint("NewApi")
    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);

    }

    /**
     * Integer division of the reported total, so a total of 5 gives 2.
     */
    protected int getTotalPage(String data) {
        return GsonTools.changeGsonToBean(data, VoteBean.class).getTotal() / 2;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    /**
     * Returns null because every parameter travels in the URL that getUrl builds.
     */
    protected String getParameter() {

        return null;
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * SNAP_TO_START makes a smooth scroll stop with the target item's top edge at the top of the
     * list rather than the nearest edge.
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


    /**
     * Binds each WF_WaitApproval row into the shared list item layout, showing only the sections
     * this screen uses.
     */
    private class TargetListAdapter extends BaseQuickAdapter<WF_WaitApproval, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, WF_WaitApproval item) {
            // Collapses the sections this screen does not use and shows the two right-hand rows
            // that hold the rank before and after the promotion.
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_three_ll, true);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_top_one_bottom_ll, true);
            helper.setGone(R.id.item_apply_ll, true);
            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_top_one_title_tv_right_data, false);
            // The serial-number row is shown only when the item has a serial number.
            helper.setGone(R.id.item_center_ll, !TextUtils.isEmpty(item.getSerialNum()));//脏数据的兼容
            // Apply states map as follows: 2 in progress, 3 passed, 4 returned, 5 refused, 6
            // withdrawn. Each gets its own label and color, and any other value leaves the label
            // blank.
            String applyStatus = "";
            /*审批状态 2 审批中  3 审批通过  4 驳回  5 未通过  6 已撤销*/
            if (item.getApplyState().equals("3")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.green_text));
                applyStatus = "通过";
            } else if (item.getApplyState().equals("4")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.orange_text));
                applyStatus = "退回";
            } else if (item.getApplyState().equals("5")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.read_ff));
                applyStatus = "拒绝";
            } else if (item.getApplyState().equals("2")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.yellow_text));
                applyStatus = "审批中";
            } else if (item.getApplyState().equals("6")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.blue_main_color));
                applyStatus = "已撤销";
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-DD HH:mm");
            Date date = new Date(System.currentTimeMillis());

            // Each rank is written as its name followed by the grade in brackets, and the footer
            // shows the applicant and the apply time in the list's bottom color.
            helper

                    .setText(R.id.item_top_title_tv_data, "晋升员工：" + item.getFormName())
                    .setText(R.id.publish_tv, "部门：" + item.getDepartName())

                    .setText(R.id.item_three_left_tv, "岗位：" + item.getPositionName())
                    .setText(R.id.item_top_title_tv_right, "晋升前职级职等：" + item.getPromotionBeforPosRankName() + "【" + item.getPromotionBeforPosGradeName() + "】")
                    .setText(R.id.item_top_one_title_tv_right, "晋升后职级职等：" + item.getPromotionAfterPosRankName() + "【" + item.getPromotionAfterPosGradeName() + "】")
                    .setText(R.id.item_apply_title_tv, "审批状态：")
                    .setText(R.id.item_apply_title_tv_data, applyStatus)
                    .setText(R.id.item_center_title_tv, "序列号: ")
                    .setText(R.id.item_center_title_tv_data, item.getSerialNum())
                    .setText(R.id.item_bottom_left_tv, item.getEmployeeName() + "  ").setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_bottom_right_tv, item.getApplyTime()).setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));

        }
    }
}
