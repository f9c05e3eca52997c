/*
 * Shows a paged, searchable list of grade-adjustment applications loaded from
 * HttpManager.getDutyGradeList, filtered by start time, end time and title keyword. onRefreshData
 * resets to page 1 and sends request id 1, and onLoadMoreRequested sends id 2 for the current
 * mPage. onResponse, onError, onAfter and noNetWork branch on those ids; refresh turns off
 * load-more and load-more turns off swipe, and onAfter turns each back on. Tapping a row opens a
 * detail screen and the title-bar button opens the add screen, both with request code 1001, so a
 * RESULT_OK return reloads the list.
 */
package com.dalvoto.manage.ui.activity.zhongr.list;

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
import com.dalvoto.manage.ui.activity.oa.WorkFlow.DutyGradeDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.BusinessDetails;
import com.dalvoto.manage.ui.activity.zhongr.edit.ZhiDengPromotionAddEdit;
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
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * 类说明   职等变动
 */

public class ZhiDengPromotionMyApproveList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * Request code used for the detail and add screens; onActivityResult compares against this
     * static field, because its own parameter of the same name shadows it.
     */
    private static final int requestCode = 1001;
    //列表
    protected RecyclerView mRecyclerView;
    //刷新
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    //适配器
    protected BaseQuickAdapter mAdapter;

    //当前页
    protected int mPage = 1;
    /**
     * Set from each load-more reply by getTotalPage, but paging decisions here rely on empty
     * replies rather than on this value.
     */
    private int totalPage = 0;
    /**
     * Filter values are re-read from the views inside getUrl on every request, so these only hold
     * the last values sent.
     */
    private String starttime = "";
    private String endtime = "";

    /**
     * Title keyword; updated only when the search button is pressed, so typing alone does not
     * change the query.
     */
    private String keyName = "";
    //空布局
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected ImageView button_menu;

    private EditText keyName_et;
    private TextView title_tv;
    private TextView search_keyname_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    private LinearLayout bottom_bar_ll;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private LinearLayout check_bottom_ll;
    private TextView check_top_left_tv;
    private TextView check_top_right_tv;
    private PopMenuMoreUtil popupMenuWindow;


    @Override
    protected void initView() {
        // The views come from the shared activity_msg_notice_list layout, so titles, hints and
        // visibility are set here to fit this screen.
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("职等调整申请查询");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);

        left_bar_ll.setVisibility(View.VISIBLE);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("晋升申请");

        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");

        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("标题");

        // The adapter must exist before the load-more listener, empty view and load-more view are
        // attached to it below.
        mAdapter = new TargetListAdapter();
        //列表
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        //刷新
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        //加动画
        mAdapter.openLoadAnimation();
        //当列表滑动到倒数第N个Item的时候(默认是1)回调onLoadMoreRequested方法
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        //添加空View
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        //上拉加载更多View
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Asks the adapter to request the next page when one item remains before the end of the
        // list.
        mAdapter.setAutoLoadMoreSize(1);
        //刷新颜色
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        //刷新监听
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            //刷新监听
            onRefreshData();
        });

        // The default layout manager comes from UIUtils; search and a successful refresh later
        // replace it with one that scrolls to the top using TopLinearSmoothScroller.
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns false here, so the first page is always loaded as soon as the
        // view is built.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    //每条条目的点击事件
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        WF_WaitApproval myApproveListBean = (WF_WaitApproval) adapter.getData().get(position);
        // The form type arrives as a string and is parsed to int; type 127 opens
        // DutyGradeDetailActivity and every other type opens BusinessDetails. A non-numeric value
        // would throw NumberFormatException.
        if (Integer.parseInt(myApproveListBean.getFormType()) != 127) {
            startApplyDetailActivity(BusinessDetails.class, myApproveListBean);
        } else {
            startApplyDetailActivity(DutyGradeDetailActivity.class, myApproveListBean);
        }


    }

    private void startApplyDetailActivity(Class clazz, WF_WaitApproval rb) {
        // Packs the row's workflow ids and state under the keys the detail screens read; "type" is
        // always "4" from this list.
        Bundle bundle = new Bundle();
        bundle.putString("type", "4");
        bundle.putString("ApplyState", rb.getApplyState());
        bundle.putString("id", rb.getApplyFormID());
        bundle.putString("workflowid", rb.getInsWorkFlowID());
        bundle.putString("insnodeid", rb.getInsNodeID());
        bundle.putString("appuserid", rb.getNoticeUserID());
        bundle.putString("formname", rb.getFormName());
        bundle.putString("formtype", rb.getFormType());
        // Uses request code 1001 so that a RESULT_OK from the detail screen triggers onRefreshData
        // in onActivityResult.
        startActivityForResult(clazz, 1001, bundle);
    }

    //设置列表样式以及分隔样式
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_bottom_search_tv://查询
                // An empty or whitespace-only field clears the keyword, so the search falls back
                // to an unfiltered title query.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // Refresh runs before the layout manager swap; the request is asynchronous, so the
                // scroll to position 0 happens on the current data.
                onRefreshData();
                final LinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                // The overridden smoothScrollToPosition drives TopLinearSmoothScroller so the
                // target item is aligned with the top edge instead of the nearest edge.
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

                break;
            case R.id.common_double_top_left_ll://开始时间
                // Opens a picker bound to this text view; getUrl reads the start time back from
                // that view on the next request.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll://结束时间
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
            case R.id.left_bar_ll://返回
                finish();
                break;
            case R.id.right_bar_ll://晋升申请
                // Same request code as the detail screens, so saving a new application and
                // returning RESULT_OK reloads the list.
                startActivityForResult(new Intent(this, ZhiDengPromotionAddEdit.class), 1001);
                break;
            default:
                break;
        }
    }

    /**
     * 获得审批状态的类型
     **/
    private List<DiaLogBean> getDiaLog() {
        // Builds the status choices from index 1 onward, skipping the empty first slot. "全部" gets
        // an empty key and every other entry gets its array index as the key, e.g. "驳回" at index 3
        // gets key "3", giving six entries in all.
        List<DiaLogBean> list = new ArrayList<DiaLogBean>();
        String[] diaLog = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过",};
        for (int i = 1; i < diaLog.length; i++) {
            DiaLogBean dialogbean = new DiaLogBean();
            if (i == 1) {
                dialogbean.setKey("");
            } else {
                dialogbean.setKey(i + "");
            }
            dialogbean.setValue(diaLog[i]);
            list.add(dialogbean);
        }
        return list;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1://刷新
                //获取列表
                if (response.getCode() == 200) {
                    // A reply with no rows shows the empty view and leaves mPage at 1; a non-empty
                    // reply moves mPage to 2 so the next load-more asks for page 2.
                    List myApproveList = parseList(response.getData());
                    if (myApproveList == null || myApproveList.size() <= 0) {
                        mAdapter.setNewData(new ArrayList());
                    } else {
                        mPage++;
                        mAdapter.setNewData(myApproveList);
                        final LinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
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
                    }
                } else {
                    // Code 103 is treated as an expired session: the message is shown, every
                    // activity tracked by ActivityCollector is closed and the login screen is
                    // opened.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 2://加载更多
                if (response.getCode() == 200) {
                    // The reply data is parsed twice, once for the rows and once for the total
                    // used by getTotalPage.
                    List myApproveList = parseList(response.getData());
                    //计算总页数
                    totalPage = getTotalPage(response.getData());
                    // An empty page ends paging through loadMoreEnd; otherwise rows are appended
                    // and mPage advances, e.g. from 2 to 3 after the second page arrives.
                    if (myApproveList != null && myApproveList.size() > 0) {
                        mAdapter.addData(myApproveList);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the load-more footer as failed so the user can retry, then handles
                    // code 103 the same way as on refresh but with a fixed message.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(ZhiDengPromotionMyApproveList.this, LoginActivity.class));
                        finish();
                    }

                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // For a failed load-more the footer is reset with loadMoreComplete, so the next scroll to
        // the end can request the same page again; mPage is unchanged.
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner started by onRefreshData when the request cannot be sent.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            // Refresh finished: the spinner stops and load-more, disabled in onRefreshData, is
            // allowed again.
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Load-more finished: pull-to-refresh, disabled in onLoadMoreRequested, is allowed
                // again, so the two requests do not overlap.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from screens started with code 1001 and ending with RESULT_OK reload the
        // list; cancelled returns keep the current rows.
        if (ZhiDengPromotionMyApproveList.requestCode == requestCode && resultCode == RESULT_OK) {
            onRefreshData();
        }
    }

    //刷新
    @Override
    public void onRefreshData() {
        // mPage must be reset before getUrl is called, because the page number is built into the
        // URL string.
        mPage = 1;
        // If the URL check fails nothing is sent and the spinner and load-more state stay as they
        // were.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");

        // The end time is used as shown, while the start time is trimmed; both are empty strings
        // when no date has been picked.
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        // All filters go in the query string of a GET-style URL, e.g. page=1 with empty dates and
        // keyword on the first load; getParameter supplies no body parameters.
        return HttpManager.getDutyGradeList + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage + "&endTime=" + endtime + "&title=" + keyName;
    }

    //获取列表数据的方法
    protected List parseList(String data) {
        // The JSON reply is mapped onto ProposeApprovalBean and its list is returned as the rows
        // for the adapter.
        ProposeApprovalBean list = GsonTools.changeGsonToBean(data, ProposeApprovalBean.class);
        return list.getList();
    }

    @Override
    public void onLoadMoreRequested() {
        // A failed URL check marks the footer as failed instead of leaving it spinning.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is disabled while a page loads; onAfter with id 2 enables it again.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String data) {
        VoteBean total = GsonTools.changeGsonToBean(data, VoteBean.class);
        // Reads the total from the reply through VoteBean and halves it with integer truncation,
        // e.g. a total of 7 gives 3.
        return (int) (total.getTotal() / 2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    protected String getParameter() {
        // No body parameters are sent; every filter travels in the URL built by getUrl.
        return null;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * 是否每次进界面定位刷新
     **/
    protected boolean isRefreshEveryTime() {
        // Returning false makes initView load the first page itself.
        return false;
    }

    private class TargetListAdapter extends BaseQuickAdapter<WF_WaitApproval, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, WF_WaitApproval item) {
            // Each bind sets visibility for the optional rows, so a recycled row does not keep the
            // layout of the item it showed before.
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_three_ll, true);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_top_one_bottom_ll, true);
            helper.setGone(R.id.item_top_two_bottom_ll, true);

            helper.setGone(R.id.item_apply_ll, true);
            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_top_two_title_tv_right_data, false);
            // The serial-number row depends on whether this item has a non-empty serial number.
            helper.setGone(R.id.item_center_ll, !TextUtils.isEmpty(item.getSerialNum()));

            String sta = "";

            // Maps the apply state to a label and colour: "3" passed, "4" returned, "5" rejected,
            // "2" in approval, "6" withdrawn. Any other value leaves the label empty.
            if (item.getApplyState().equals("3")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.green_text));
                sta = "通过";
            } else if (item.getApplyState().equals("4")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.orange_text));
                sta = "退回";
            } else if (item.getApplyState().equals("5")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.read_ff));
                sta = "拒绝";
            } else if (item.getApplyState().equals("2")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.yellow_text));
                sta = "审批中";
            } else if (item.getApplyState().equals("6")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.blue_main_color));
                sta = "已撤销";
            }
            Date nowDate = new Date(System.currentTimeMillis());

            // Fills each text view with a fixed label followed by the item's field, e.g. the
            // employee, department, position, rank, grades before and after, and assessment date.
            helper.setText(R.id.item_top_title_tv_data, "晋升员工：" + item.getFormName());
            helper.setText(R.id.publish_tv, "部门：" + item.getDepartName());
            helper.setText(R.id.item_three_left_tv, "岗位：" + item.getPositionName());
            helper.setText(R.id.item_top_title_tv_right, "职级：" + item.getPromotionBeforPosRankName());
            helper.setText(R.id.item_top_one_title_tv_right, "晋升前职等：" + item.getPromotionBeforPosGradeName());
            helper.setText(R.id.item_top_one_title_tv_right_data, "晋升后职等：" + item.getPromotionAfterPosGradeName());
            helper.setText(R.id.item_top_two_title_tv_right, "考核日期：" + item.getPromotionDate());

            helper.setText(R.id.item_apply_title_tv, "审批状态：");
            helper.setText(R.id.item_apply_title_tv_data, sta);

            //序列号
            helper.setText(R.id.item_center_title_tv, "序列号: ");
            helper.setText(R.id.item_center_title_tv_data, item.getSerialNum());


            // The footer shows the applicant's name and the apply time in the list-bottom colour.
            helper.setText(R.id.item_bottom_left_tv, item.getEmployeeName() + "  ");
            helper.setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom));
            helper.setText(R.id.item_bottom_right_tv, item.getApplyTime());
            helper.setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));

        }
    }

    //平滑滚动
    public class TopLinearSmoothScroller extends LinearSmoothScroller {
        public TopLinearSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int getVerticalSnapPreference() {
            // SNAP_TO_START aligns the target item's top with the top of the list, which is how
            // the search and refresh scrolls show the first row.
            return LinearSmoothScroller.SNAP_TO_START;
        }
    }

}
