/*
 * Shows a paged list of performance-result appeal records loaded from the server, filtered by a
 * start date, an end date and a serial-number keyword. A refresh (request id 1) resets mPage to 1
 * and replaces the adapter data. A load-more (request id 2) appends the next page. mPage is shared
 * by getUrl and onResponse: it is reset on refresh and advanced after each non-empty page. While
 * one kind of request runs, the other gesture is switched off, and onAfter switches it back on.
 * Tapping a row opens a detail screen picked by form type, and coming back with RESULT_OK reloads
 * the first page.
 */
package com.dalvoto.manage.ui.activity.oa.zr.perfor;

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
 * The activity is itself the adapter's load-more listener and the click listener for the title
 * bar, the date pickers and the search button.
 */
public class EvaluateAppealsList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    private LinearLayout left_bar_ll;
    protected ImageView button_menu;
    private TextView title_tv;
    private PopMenuMoreUtil popupMenuWindow;
    /**
     * Page number that getUrl puts into the next request. It is set to 1 by onRefreshData and
     * incremented only after a page that returns at least one item.
     */
    protected int mPage = 1;
    /**
     * Overwritten from the date text views on every getUrl call, so any value stored here
     * beforehand is discarded.
     */
    private String starttime = "";
    private String endtime = "";
    /**
     * Changes only when the search button is tapped, so typing in the keyword box alone does not
     * filter the list.
     */
    private String keyName = "";
    private LinearLayout bottom_bar_ll;
    private LinearLayout check_top_left_ll;
    private TextView check_top_right_tv;
    private TextView check_top_left_tv;
    private LinearLayout check_top_right_ll;
    private LinearLayout check_bottom_ll;
    private EditText keyName_et;
    private TextView search_keyname_tv;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    /**
     * One code is used for both the detail screens and the add screen, so onActivityResult reloads
     * after returning from either of them.
     */
    private static final int requestCode = 1001;



    @Override
    protected void initView() {

        title_tv = viewHelper.getView(R.id.title_tv);//标题设置
        title_tv.setText("绩效结果申诉管理");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);//返回
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);//右边内容
        left_bar_ll.setVisibility(View.VISIBLE);

        // The right-hand title action opens the form for filing a new appeal.
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("发起申请");
        right_bar_ll.setVisibility(View.VISIBLE);


        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);//双选标题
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
        keyName_et.setHint("序列号");

        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();//设置默认动画
        // Binding the listener to the RecyclerView lets the adapter call onLoadMoreRequested when
        // the list is scrolled near its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);//空白页面
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Asks for the next page once the list is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        // This first layout manager is later replaced by a top-snapping one after a search or a
        // non-empty refresh.
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        // Item taps are routed through the protected onItemClickListener so subclasses can change
        // what a tap does.
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                EvaluateAppealsList.this.onItemClickListener(adapter, view, position);
            }
        });

        // isRefreshEveryTime returns false here, so the first page is requested once, while the
        // views are set up.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Adapter items are WF_WaitApproval rows. Integer.parseInt throws if the form type is null
        // or not numeric.
        WF_WaitApproval wf_waitApproval = (WF_WaitApproval) adapter.getData().get(position);
        // Form type 181 opens the appeal detail screen; any other value, for example 180, opens
        // the business detail screen.
        if (Integer.parseInt(wf_waitApproval.getFormType()) != 181) {
            startApplyDetailActivity(BusinessDetails.class, wf_waitApproval);
        } else {
            startApplyDetailActivity(EvaluateAppealsDetailActivity.class, wf_waitApproval);
        }

    }

    /**
     * Passes the row's workflow identifiers to the detail screen as strings, with type fixed to
     * "4". The screen is started for a result so that its changes can trigger a reload.
     */
    private void startApplyDetailActivity(Class c, WF_WaitApproval wf_waitApproval) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "4");
        bundle.putString("ApplyState", wf_waitApproval.getApplyState());
        bundle.putString("id", wf_waitApproval.getApplyFormID());
        bundle.putString("workflowid", wf_waitApproval.getInsWorkFlowID());
        bundle.putString("insnodeid", wf_waitApproval.getInsNodeID());
        bundle.putString("appuserid", wf_waitApproval.getNoticeUserID());
        bundle.putString("formname", wf_waitApproval.getFormName());
        bundle.putString("formtype", wf_waitApproval.getFormType());
        startActivityForResult(c, requestCode, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only entry clears the keyword, so searchText goes out
                // empty and the list is not filtered by serial number.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // The refresh resets mPage to 1 and sends the new keyword. The scroll below then
                // brings the first row to the top.
                onRefreshData();
                TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                // The replacement manager's smoothScrollToPosition uses TopLinearSmoothScroller,
                // so the target row ends up aligned with the top edge rather than just scrolled
                // into view.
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
            case R.id.common_double_top_left_ll:
                // The picker only writes into the text view. The date takes effect on the next
                // getUrl call, for example after a search or a pull-to-refresh.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
            case R.id.left_bar_ll://返回
                finish();
                break;
            case R.id.right_bar_ll://发起申请
                startActivityForResult(new Intent(this, EvaluateAppealsAddEdit.class), requestCode);
                break;
        }
    }

    /**
     * Builds six key/value options from array indexes 1 to 6. Index 1 gets an empty key, and each
     * later index uses its own number as the key, so index 3 gets key "3".
     */
    private List<DiaLogBean> getDiaLog() {
        String[] s = new String[]{"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        List<DiaLogBean> list = new ArrayList<>();
        for (int i = 1; i < 7; i++) {
            DiaLogBean bean = new DiaLogBean();
            if (i == 1) {
                bean.setKey("");
            } else {
                bean.setKey(i + "");
            }
            bean.setValue(s[i]);
            list.add(bean);
        }
        return list;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The id is the one passed to getOrPostRequest: 1 for the first page, 2 for a following
        // page.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    // After a non-empty first page mPage becomes 2, so the next load-more asks for
                    // page 2.
                    if (list != null && list.size() > 0) {
                        mPage += 1;
                        mAdapter.setNewData(list);
                        TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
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
                        // Giving the adapter an empty list makes it show emptyView.
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    // Code 103 means the login has expired. All activities are closed and the
                    // login screen is opened.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {//登录过期
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        // Appends the rows, then loadMoreComplete lets the adapter ask for another
                        // page. mPage advances only in this non-empty case.
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage += 1;
                    } else {
                        // An empty page tells the adapter there is nothing more, so it stops
                        // calling onLoadMoreRequested.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Puts the footer into its failed state. This is done before the expired-login
                    // check, so it also happens for code 103.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {//登录过期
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
        // After a load-more error, loadMoreComplete resets the footer so that scrolling can
        // trigger the request again.
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner that onRefreshData may already have started.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Undoes the setup from onRefreshData: it hides the spinner and turns load-more
                // back on.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Turns pull-to-refresh back on after onLoadMoreRequested switched it off.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The static field is qualified because the requestCode parameter hides it.
        if (EvaluateAppealsList.requestCode == requestCode && resultCode == RESULT_OK) {
            onRefreshData();
        }
    }

    /**
     * 第一页数据
     */
    @Override
    public void onRefreshData() {//第一页数据
        // mPage is reset before the URL check, so it is 1 even when the request is not sent.
        mPage = 1;
        // If the URL is rejected, the method returns before touching the spinner or the load-more
        // state.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more is switched off so that a page-2 request cannot run while page 1 is being
        // reloaded. onAfter case 1 switches it back on.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    /**
     * Reads both date views on every call and builds the query with type fixed to "0". For
     * example, with mPage 2 the query contains page=2.
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");

        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();

        return HttpManager.getEstimateAppealList + "?token=" + token + "&startTime=" + starttime + "&type=" + "0" + "&page=" + mPage +
                "&endTime=" + endtime + "&searchText=" + keyName;

    }

    /**
     * Parses the response data JSON into ProposeApprovalBean and returns its list. Both callers
     * treat a null or empty list as "no rows".
     */
    protected List<?> parseList(String result) {
        ProposeApprovalBean voteBean = GsonTools.changeGsonToBean(result, ProposeApprovalBean.class);
        return voteBean.getList();
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            // If the URL is rejected, the footer is marked failed instead of staying in its
            // loading state.
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is switched off so that a refresh cannot reset mPage while the next page
        // is being loaded.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    private int totalPage = 0;

    protected int getTotalPage(String result) {
        VoteBean voteBean = GsonTools.changeGsonToBean(result, VoteBean.class);
        // Integer division: a total of 9 gives 4.
        return voteBean.getTotal() / 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    protected String getParameter() {
        // Returning null means the request carries no body, only the query string from getUrl.
        return null;
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * SNAP_TO_START aligns the target row's top edge with the list's top edge when the smooth
     * scroll ends.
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
        return false;
    }

    /**
     * Binds each WF_WaitApproval row to the shared list-item layout, showing the appraised
     * person's and the appraiser's details along with the approval state.
     */
    private class TargetListAdapter extends BaseQuickAdapter<WF_WaitApproval, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, WF_WaitApproval item) {
            helper.setTextColor(R.id.item_top_title_tv_data,getResources().getColor(R.color.black));
            // setGone(id, true) makes a view visible and false hides it. So the item shows the
            // two, type, bottom, apply and subtitle rows and hides the three right-hand data
            // views.
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_type_ll, true);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_top_one_bottom_ll, true);
            helper.setGone(R.id.item_top_two_bottom_ll, true);
            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_top_one_title_tv_right_data, false);
            helper.setGone(R.id.item_top_two_title_tv_right_data, false);
            helper.setGone(R.id.item_apply_ll, true);
            // The serial-number row is shown only when the item has a non-empty serial number.
            helper.setGone(R.id.item_center_ll, !TextUtils.isEmpty(item.getSerialNum()));
            // States 2 to 6 each set a label and a colour. For any other state, such as "1", the
            // label stays empty and no status colour is set in this call.
            String status = "";
            if (item.getApplyState().equals("3")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.green_text));
                status = "通过";
            } else if (item.getApplyState().equals("4")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.orange_text));
                status = "退回";
            } else if (item.getApplyState().equals("5")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.read_ff));
                status = "拒绝";
            } else if (item.getApplyState().equals("2")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.yellow_text));
                status = "审批中";
            } else if (item.getApplyState().equals("6")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.blue_main_color));
                status = "已撤销";
            }


            // The status label and colour chosen above are applied here. The footer shows the
            // applicant's name and the application time in the list-bottom colour.
            helper.setText(R.id.item_top_title_tv_data, "被考评人姓名：" + item.getBevaluationEmplName())
                    .setText(R.id.publish_tv, "被考评人部门：" + item.getBevaluationDepartName())
                    .setText(R.id.type_tv,  "被考评人岗位：" + item.getBevaluationPositionName())
                    .setText(R.id.item_top_title_tv_right, "被考评人联系电话：" + item.getMobilePhone())
                    .setText(R.id.item_top_one_title_tv_right, "考评人姓名：" + item.getEvaluationEmplName())
                    .setText(R.id.item_top_two_title_tv_right, "考评人岗位：" + item.getEvaluationPositionName())
                    .setText(R.id.item_apply_title_tv, "审批状态：")
                    .setText(R.id.item_apply_title_tv_data, status)
                    .setText(R.id.item_center_title_tv,  "序列号: ")
                    .setText(R.id.item_center_title_tv_data, item.getSerialNum())
                    .setText(R.id.item_bottom_left_tv, item.getApplyEmplName() + "  ")
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_bottom_right_tv, item.getApplyTime())
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));
        }
    }

}
