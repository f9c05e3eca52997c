/*
 * Shows a paged, pull-to-refresh list of recommendation applications fetched from a server, and
 * opens a detail screen for a tapped row. initView wires the views, adapter and filters.
 * onRefreshData then requests page 1 as request id 1, and onLoadMoreRequested fetches later pages
 * as id 2. Both replies come back through onResponse, and onAfter and onError release the spinner
 * and load-more locks each path set. getUrl rebuilds the query on every call from the stored
 * token, the two date fields, mPage and keyName. Screens started with requestCode trigger a fresh
 * load when they return RESULT_OK.
 */
package com.dalvoto.manage.ui.activity.oa.zr.frontline;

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

public class PostManageRecommendList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected ImageView button_menu;
    /**
     * Page number the next request asks for. onRefreshData resets it to 1 and each non-empty reply
     * advances it, so after the first load it reads 2 and the first load-more asks for page 2.
     */
    protected int mPage = 1;
    /**
     * Shared by the create screen and the detail screens so onActivityResult can pick out their
     * results.
     */
    private static final int requestCode = 0x3E9;
    private TextView title_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    private LinearLayout bottom_bar_ll;
    private PopMenuMoreUtil popupMenuWindow;
    private int totalPage = 0;

    private String starttime = "";
    private String endtime = "";
    /**
     * Sent as searchText. It changes only when the search button is tapped, unlike the date
     * fields, which getUrl reads on every request.
     */
    private String keyName = "";
    private LinearLayout check_top_left_ll;
    private TextView check_top_left_tv;

    private LinearLayout check_top_right_ll;
    private TextView check_top_right_tv;

    private LinearLayout check_bottom_ll;
    private EditText keyName_et;
    private TextView search_keyname_tv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }


    @Override
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("一线管理岗位推荐");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("发起申请");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);


        //时间框筛选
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


        // Rows are WF_WaitApproval items rendered by TargetListAdapter; load-more and the empty
        // view are configured on it before it is attached.
        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // The swipe layout is passed only for layout params; the adapter shows this view whenever
        // its data list is empty, such as after a refresh that returns no rows.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more fires once the list is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // isRefreshEveryTime returns false here, so the first page loads as soon as the views are
        // ready.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The cast relies on the adapter holding WF_WaitApproval items, as TargetListAdapter does.
        WF_WaitApproval wf_WaitApproval = (WF_WaitApproval) adapter.getData().get(position);
        // formType must be an integer string, because parseInt throws otherwise. The value 160
        // opens PostManageDetailActivity and every other value opens BusinessDetails.
        if (Integer.parseInt(wf_WaitApproval.getFormType()) != 160) {
            startApplyDetailActivity(BusinessDetails.class, wf_WaitApproval);

        } else {
            startApplyDetailActivity(PostManageDetailActivity.class, wf_WaitApproval);
        }


    }



    //    申请表状态  申请表id  流程id  审批节点  审批人   formType
    private void startApplyDetailActivity(Class clazz, WF_WaitApproval wf_WaitApproval) {
        // Packs the row's state and ids under the keys the detail screens read, with type fixed at
        // "4". The screen is started for a result so a RESULT_OK return reloads this list.
        Bundle bundle = new Bundle();
        bundle.putString("type", "4");
        bundle.putString("ApplyState", wf_WaitApproval.getApplyState());
        bundle.putString("id", wf_WaitApproval.getApplyFormID());
        bundle.putString("workflowid", wf_WaitApproval.getInsWorkFlowID());
        bundle.putString("insnodeid", wf_WaitApproval.getInsNodeID());
        bundle.putString("appuserid", wf_WaitApproval.getNoticeUserID());
        bundle.putString("formname", wf_WaitApproval.getFormName());
        bundle.putString("formtype", wf_WaitApproval.getFormType());
        startActivityForResult(clazz, requestCode, bundle);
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
            case R.id.right_bar_ll:
                // Uses the same requestCode, so a RESULT_OK return from the create screen also
                // reloads the list.
                startActivityForResult(new Intent(this, PostManageRecommendApplyAddEdit.class), requestCode);
                break;


            case R.id.common_double_top_left_ll:
                // The picker writes its choice into the text view, which getUrl reads as startTime
                // on the next request; picking a date alone does not reload.
                UIUtils.showShiftSelect(this, check_top_left_tv);

                break;

            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);

                break;

            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only box clears the filter instead of sending spaces.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();

                // The refresh above is asynchronous, so this scroll acts on the rows already
                // shown; onResponse repeats the same setup when the new page arrives.
                TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                        // super starts the default scroller, and startSmoothScroll then replaces
                        // it with the top-snapping one, so the target row ends at the top rather
                        // than just inside the viewport.
                        super.smoothScrollToPosition(recyclerView, state, position);
                        scroller.setTargetPosition(position);
                        startSmoothScroll(scroller);
                    }
                };

                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.smoothScrollToPosition(0);

                break;


            default:
                break;
        }
    }


    // Smooth scroller that aligns the target item with the top of the list
    public class TopLinearSmoothScroller extends LinearSmoothScroller {

        public TopLinearSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }


    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> diaLogBeanList = new ArrayList<>();
        String[] strings = new String[]{"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            if (i == 1) {
                diaLogBean.setKey("");
            } else {
                diaLogBean.setKey(i + "");

            }
            diaLogBean.setValue(strings[i]);
            diaLogBeanList.add(diaLogBean);
        }
        return diaLogBeanList;
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            // Reply to a refresh from onRefreshData.
            case 1:
                if (response.getCode() == 200) {
                    List<?> newData = parseList(response.getData());
                    if (null != newData && newData.size() > 0) {
                        // Page 1 is now on screen, so the next load-more asks for page 2.
                        mPage = mPage + 1;
                        // Replaces the rows rather than appending, since a refresh starts the list
                        // over.
                        mAdapter.setNewData(newData);
                        TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                scroller.setTargetPosition(position);
                                startSmoothScroll(scroller);
                            }
                        };

                        // A new layout manager is installed on each successful refresh so
                        // smoothScrollToPosition(0) goes through the top-snapping scroller.
                        mRecyclerView.setLayoutManager(layoutManager);
                        mRecyclerView.smoothScrollToPosition(0);
                    } else {
                        // Clearing the rows lets the adapter show the empty view.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // A 103 code signs the user out: the server's message is shown, every tracked
                    // activity is closed and the login screen opens.
                    if (response.getCode() == 103) {

                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }

                break;
            // Reply to a page request from onLoadMoreRequested.
            case 2:
                if (response.getCode() == 200) {
                    List<?> newData = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (null != newData && newData.size() > 0) {
                        // Appends the page and re-arms load-more. mPage moves on only after rows
                        // arrive, so an empty or failed page is asked for again rather than
                        // skipped.
                        mAdapter.addData(newData);
                        mAdapter.loadMoreComplete();
                        mPage = mPage + 1;
                    } else {
                        // An empty page means there is no more data and stops further load-more
                        // calls.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the footer failed so it leaves the loading state after a non-200
                    // reply.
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
        // Resets the load-more footer so a failed page request does not leave it showing the
        // loading state.
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Clears the spinner that onRefreshData turned on, since no reply will come to stop it.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            // Undoes the locks onRefreshData set: the spinner stops and load-more is allowed
            // again.
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Re-enables the pull-to-refresh gesture that onLoadMoreRequested turned off, so a
                // refresh and a page load never run together.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The class name qualifies requestCode because the parameter of the same name hides the
        // constant.
        if (PostManageRecommendList.requestCode == requestCode && Activity.RESULT_OK == resultCode) {
            onRefreshData();
        }
    }

    @Override
    public void onRefreshData() {
        // Reset before getUrl runs so a refresh always requests page 1. If checkUrl rejects the
        // address, nothing is locked or sent and mPage stays 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more is turned off while page 1 loads so the two requests cannot race; onAfter
        // turns it back on.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    protected String getUrl() {
        final String token = SPUtils.getString("token", "");
        // The dates are read from the two text views on each call; the start date is trimmed, the
        // end date is sent as shown. With token t, no dates, mPage 1 and no search, the query ends
        // "?token=t&startTime=&page=1&endTime=&searchText=".
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        return HttpManager.getOnLinePositionRecommendList + "?token=" + token +
                "&startTime=" + starttime +
                "&page=" + mPage +
                "&endTime=" + endtime +
                "&searchText=" + keyName;
    }

    protected String getParameter() {
        return null;
    }

    protected List<?> parseList(String response) {
        // Expects the data string to parse as ProposeApprovalBean and returns its list, which the
        // adapter treats as WF_WaitApproval rows.
        return GsonTools.changeGsonToBean(response, ProposeApprovalBean.class).getList();
    }


    @Override
    public void onLoadMoreRequested() {
        // A rejected address marks load-more failed so the footer does not stay stuck loading.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }

        // Pull-to-refresh is blocked while a page loads; onAfter for id 2 turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String result) {

        VoteBean changeGsonToBean = GsonTools.changeGsonToBean(result, VoteBean.class);
        return changeGsonToBean.getTotal() / 2;

    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Binds one application per row, showing department, approval state, serial number, employee
     * and apply time.
     */
    private class TargetListAdapter extends BaseQuickAdapter<WF_WaitApproval, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);

        }

        @Override
        protected void convert(AutoBaseViewHolder helper, WF_WaitApproval item) {
            String String_Apply = "";

            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            helper.setGone(R.id.item_apply_ll, true);
            // The serial-number row is shown only when the item has one, since setGone's second
            // argument is the visibility: true keeps the row shown.
            helper.setGone(R.id.item_center_ll, !TextUtils.isEmpty(item.getSerialNum()));

            // Each known ApplyState code picks a colour and a label: 2, 3, 4, 5 and 6 each have
            // one. Any other code leaves the label empty.
            if (item.getApplyState().equals("3")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.green_text));
                String_Apply = "通过";
            } else if (item.getApplyState().equals("4")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.orange_text));
                String_Apply = "退回";
            } else if (item.getApplyState().equals("5")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.read_ff));
                String_Apply = "拒绝";
            } else if (item.getApplyState().equals("2")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.yellow_text));
                String_Apply = "审批中";
            } else if (item.getApplyState().equals("6")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.blue_main_color));
                String_Apply = "已撤销";
            }


            // Fills every text field in one chained call. The employee name is followed by two
            // spaces before the apply time on the bottom line.
            helper.setText(R.id.item_top_title_tv_data, "申请部门：" + item.getDepartName())
                    .setText(R.id.item_apply_title_tv, "审批状态：")
                    .setText(R.id.item_apply_title_tv_data, String_Apply)
                    .setText(R.id.item_center_title_tv, "序列号: ")
                    .setText(R.id.item_center_title_tv_data, item.getSerialNum()



                    ).setText(R.id.item_bottom_left_tv, item.getEmployeeName() + "  ")
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_bottom_right_tv, item.getApplyTime()
                    )
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));
        }
    }


}
