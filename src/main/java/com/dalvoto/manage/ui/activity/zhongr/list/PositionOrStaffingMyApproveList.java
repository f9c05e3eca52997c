/*
 * Shows a paged, searchable list of approval records fetched from the server, filtered by start
 * time, end time and a title keyword. Tapping a record opens a detail screen chosen by the
 * record's form type. initView wires the views, adapter, pull-to-refresh and load-more, then
 * onRefreshData requests page one with request id 1; reaching the list end calls
 * onLoadMoreRequested with id 2, and onResponse and onAfter tell the two apart by that id. mPage
 * is the shared state: it is reset to 1 on refresh and advanced after each non-empty page. Screens
 * started from the menu or an item use requestCode, and a RESULT_OK return reloads from page one.
 */
package com.dalvoto.manage.ui.activity.zhongr.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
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
import com.dalvoto.manage.ui.activity.oa.WorkFlow.WebviewProcessDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.BusinessDetails;
import com.dalvoto.manage.ui.activity.zhongr.detail.FixedDingbianApplyDetail;
import com.dalvoto.manage.ui.activity.zhongr.detail.FixedPostApplyDetail;
import com.dalvoto.manage.ui.activity.zhongr.detail.ProposeApplyDetail;
import com.dalvoto.manage.ui.activity.zhongr.edit.FinalizeApplyAddEdit;
import com.dalvoto.manage.ui.activity.zhongr.edit.FixedPostApplyAddEdit;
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

/**
 * Implements the adapter's load-more listener so scrolling to the end calls onLoadMoreRequested,
 * and the click listener for the bar, the two date fields and the search button.
 */
public class PositionOrStaffingMyApproveList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected ImageView button_menu;
    private LinearLayout left_bar_ll, right_bar_ll, bottom_bar_ll, check_top_left_ll, check_top_right_ll,
            check_bottom_ll;
    private TextView title_tv, right_tv;


    /**
     * Page number placed in the next request URL; it starts at 1 and rises only after a response
     * with items, so an empty or failed load requests the same page again.
     */
    protected int mPage = 1;
    /**
     * Set from the data of each successful load-more response through getTotalPage.
     */
    private int totalPage = 0;


    /**
     * starttime and endtime are overwritten from the date text views on every getUrl call, while
     * keyName changes only when the search button is pressed, so typed text has no effect until
     * then.
     */
    private String starttime = "";
    private String endtime = "";
    private String keyName = "";
    private PopMenuMoreUtil popupMenuWindow;
    /**
     * One code for every screen this list starts, so onActivityResult reloads after any of them
     * returns RESULT_OK.
     */
    private static final int requestCode = 1001;

    private TextView check_top_left_tv, check_top_right_tv;
    private EditText keyName_et;
    private TextView search_keyname_tv;

    @Override
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("岗位变更申请");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        button_menu = viewHelper.getView(R.id.button_menu);
        button_menu.setVisibility(View.VISIBLE);
        right_tv.setText("");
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


        // setOnLoadMoreListener is given the RecyclerView so the adapter can watch it;
        // setAutoLoadMoreSize(1) makes load-more fire when the item one position from the end is
        // bound.
        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated with the refresh layout as parent but not attached, so it gets matching layout
        // params; the adapter shows it whenever its data list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // Item taps go through the protected onItemClickListener, which a subclass can override to
        // change where records open.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                PositionOrStaffingMyApproveList.this.onItemClickListener(adapter, view, position);
            }
        });


        // isRefreshEveryTime returns false here, so the first load starts from initView; a
        // subclass returning true gets no load at this point.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
        initMenu();
    }

    private void initMenu() {
        List<String> menuName = new ArrayList<>();
        menuName.add("岗位新增");
        menuName.add("编制变更");
        // Position 0 opens FixedPostApplyAddEdit and position 1 opens FinalizeApplyAddEdit, both
        // started with requestCode so a RESULT_OK return refreshes this list.
        popupMenuWindow = new PopMenuMoreUtil(this, menuName);
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long itemId) {
                popupMenuWindow.dismiss();
                Intent intent = new Intent();
                switch (position) {
                    case 0:
                        intent.setClass(PositionOrStaffingMyApproveList.this, FixedPostApplyAddEdit.class);
                        break;
                    case 1:
                        intent.setClass(PositionOrStaffingMyApproveList.this, FinalizeApplyAddEdit.class);
                        break;
                }
                startActivityForResult(intent, requestCode);
            }
        });


    }


    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {

        // This bundle is filled only by the 200 case; the other cases build their own bundle in
        // startApplyDetailActivity.
        Bundle bundle = new Bundle();
        WF_WaitApproval wf = (WF_WaitApproval) adapter.getData().get(position);
        // The form type string is parsed as an int, so a non-numeric value throws
        // NumberFormatException. For example "137" opens FixedDingbianApplyDetail, "200" opens the
        // web view screen with an extra pageTitle, and any other number such as "12" opens
        // BusinessDetails.
        switch (Integer.parseInt(wf.getFormType())) {
            case 136:
                startApplyDetailActivity(FixedPostApplyDetail.class, wf);
                break;
            case 137:
                startApplyDetailActivity(FixedDingbianApplyDetail.class, wf);
                break;
            case 138:
                startApplyDetailActivity(ProposeApplyDetail.class, wf);
                break;

            case 200:
                bundle.putString("pageTitle", wf.getFormName());
                bundle.putString("type", "4");
                bundle.putString("ApplyState", wf.getApplyState());
                bundle.putString("id", wf.getApplyFormID());
                bundle.putString("workflowid", wf.getInsWorkFlowID());
                bundle.putString("insnodeid", wf.getInsNodeID());
                bundle.putString("appuserid", wf.getNoticeUserID());
                bundle.putString("formname", wf.getFormName());
                bundle.putString("formtype", wf.getFormType());
                startActivityForResult(WebviewProcessDetailActivity.class, requestCode, bundle);
                break;
            default:
                startApplyDetailActivity(BusinessDetails.class, wf);
                break;
        }

    }

    /**
     * Packs the same keys and values as the 200 case except pageTitle, with type fixed at "4", so
     * every path hands the started screen the same record fields, and starts it with requestCode.
     */
    private void startApplyDetailActivity(Class clazz, WF_WaitApproval wf) {

        Bundle bundle = new Bundle();
        bundle.putString("type", "4");
        bundle.putString("ApplyState", wf.getApplyState());
        bundle.putString("id", wf.getApplyFormID());
        bundle.putString("workflowid", wf.getInsWorkFlowID());
        bundle.putString("insnodeid", wf.getInsNodeID());
        bundle.putString("appuserid", wf.getNoticeUserID());
        bundle.putString("formname", wf.getFormName());
        bundle.putString("formtype", wf.getFormType());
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

            // The picker only writes the chosen time into the text view; no request is made until
            // a refresh or search, when getUrl reads it.
            case R.id.common_double_top_left_ll:


                //通过dialog选择时间
                UIUtils.showShiftSelect(PositionOrStaffingMyApproveList.this, check_top_left_tv);


                break;

            case R.id.common_double_top_right_ll:

                UIUtils.showShiftSelect(PositionOrStaffingMyApproveList.this, check_top_right_tv);


                break;

            case R.id.common_double_bottom_search_tv:
                // The keyword is trimmed, so input of only spaces clears the title filter to ""
                // before the list is reloaded from page one.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                // Swaps in a layout manager whose smoothScrollToPosition starts a
                // TopLinearSmoothScroller after the default call, replacing the default scroll so
                // position 0 ends aligned with the top of the list.
                TopLinearSmoothScroller linearSmoothScroller = new TopLinearSmoothScroller(
                        mRecyclerView.getContext());
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                                       int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                        linearSmoothScroller.setTargetPosition(position);
                        startSmoothScroll(linearSmoothScroller);
                    }
                };
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.smoothScrollToPosition(0);
                break;
            case R.id.right_bar_ll:

                // Shows the two-entry create menu built by initMenu, anchored on the right bar.
                popupMenuWindow.show(right_bar_ll, 450);


                break;
            default:
                break;
        }


    }

    /**
     * Builds six key/value entries for i from 1 to 6: i = 1 gets an empty key, every other i gets
     * its own number as key, for example i = 3 gives key "3"; each value is the label at index i
     * of the array, whose index 0 is never read.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> positionDiaLog = new ArrayList<>();
        for (int i = 1; i < 7; i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            String[] positionStrArr = new String[]{"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
            if (i == 1) {
                diaLogBean.setKey("");
            } else {
                diaLogBean.setKey(i + "");
            }
            diaLogBean.setValue(positionStrArr[i]);
            positionDiaLog.add(diaLogBean);
        }
        return positionDiaLog;
    }


    /**
     * Request id 1 is a refresh from page one, id 2 is a load-more of the next page; each branch
     * handles its own paging and footer state.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:

                // On a non-empty first page mPage goes from 1 to 2 and the list is replaced, so
                // the next load-more asks for page 2; an empty page clears the list so the empty
                // view shows, and mPage stays 1.
                if (response.getCode() == 200) {
                    List<?> items = parseList(response.getData());
                    if (items != null && items.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(items);
                        // Same top-aligned scroll back to the first item as the search button
                        // uses, so a fresh result list starts at its top.
                        TopLinearSmoothScroller linearSmoothScroller = new TopLinearSmoothScroller(
                                mRecyclerView.getContext());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                                               int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                linearSmoothScroller.setTargetPosition(position);
                                startSmoothScroll(linearSmoothScroller);
                            }
                        };
                        mRecyclerView.setLayoutManager(layoutManager);
                        mRecyclerView.smoothScrollToPosition(0);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {


                    // Any non-200 code goes to the base handler; code 103 also shows the server's
                    // message, closes every activity through ActivityCollector, opens the login
                    // screen and finishes this one.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {


                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }


                }

                break;

            //上拉加载时的应答
            case 2:

                // Appended items end the footer's loading state with loadMoreComplete so another
                // page can be requested, then mPage advances; an empty page calls loadMoreEnd,
                // which stops further load-more calls until the next refresh.
                if (response.getCode() == 200) {
                    List<?> items = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (items != null && items.size() > 0) {
                        mAdapter.addData(items);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {


                    isNotTwohundred(response);
                    // Marks the footer as failed so the user can tap it to retry the same page,
                    // since mPage was not advanced; code 103 then shows a fixed expired-login
                    // message and returns to login as in the refresh branch.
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

    /**
     * For a failed load-more the footer is reset with loadMoreComplete so loading can be tried
     * again; refresh failures are left to the base class and onAfter.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * Stops the pull-to-refresh spinner when no network is found, since no response will arrive to
     * stop it.
     */
    @Override
    public void noNetWork() {
        super.noNetWork();
        //隐藏菊花
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

    }

    /**
     * Undoes what each request start disabled: after id 1 the spinner stops and load-more, turned
     * off in onRefreshData, is re-enabled; after id 2 pull-to-refresh, turned off in
     * onLoadMoreRequested, is re-enabled, so a refresh and a load-more never run at once.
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
     * The parameter hides the static field of the same name, so the field is reached through the
     * class name.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (PositionOrStaffingMyApproveList.requestCode == requestCode && resultCode == Activity.RESULT_OK) {
            onRefreshData();
        }
    }

    /**
     * mPage is reset before getUrl so the URL asks for page 1; if checkUrl rejects the URL the
     * method returns before touching the spinner or load-more state.
     */
    @Override
    public void onRefreshData() {
        mPage = 1;
        String url = getUrl();
        if (!netHelper.checkUrl(url)) {
            return;
        }
        // Load-more is turned off while page one loads, so the adapter cannot append an old page
        // into the new result; onAfter turns it back on.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, url, getParameter(), null);
    }


    /**
     * Reads the current date texts and joins the filters into the query string without encoding;
     * for example with no dates, mPage 3 and keyName "abc" the tail is
     * "&startTime=&page=3&endTime=&title=abc".
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();

        String getList_url = HttpManager.getFixPositionAndFixAuthorList + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage + "&endTime=" + endtime + "&title=" + keyName;
        return getList_url;
    }

    /**
     * Parses the response data as ProposeApprovalBean and returns its list, whose items the
     * adapter binds as WF_WaitApproval rows.
     */
    protected List<?> parseList(String data) {
        List<?> result = GsonTools.changeGsonToBean(data, ProposeApprovalBean.class).getList();
        return result;
    }

    /**
     * Uses mPage as already advanced by the last successful load, so it requests the next page; a
     * rejected URL marks the footer failed instead of sending a request.
     */
    @Override
    public void onLoadMoreRequested() {
        String url = getUrl();
        if (!netHelper.checkUrl(url)) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, url, getParameter(), null);

    }

    /**
     * Reads total from the data parsed as VoteBean and halves it with integer division, so a total
     * of 7 gives 3.
     */
    protected int getTotalPage(String data) {
        VoteBean voteBean = GsonTools.changeGsonToBean(data, VoteBean.class);
        int total = voteBean.getTotal();
        return total / 2;
    }

    /**
     * Returning false turns off the base activity's swipe-back gesture for this screen.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    /**
     * Returns null, so the request carries no parameters beyond the query string built by getUrl.
     */
    protected String getParameter() {
        return null;
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * Binds each WF_WaitApproval record to the shared list-item layout: form name on top, approval
     * state in the middle row, serial number, and applicant with apply time at the bottom.
     */
    private class TargetListAdapter extends BaseQuickAdapter<WF_WaitApproval, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, com.dalvoto.manage.model.bean.OA.workForm.WF_WaitApproval item) {
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            // The approval-state row is always shown, while the serial-number row is shown only
            // when the record has a non-empty serial number.
            helper.setGone(R.id.item_apply_ll, true);
            helper.setGone(R.id.item_center_ll, !TextUtils.isEmpty(item.getSerialNum()));
            String applyState = "";
            // States "2" to "6" each set a label and its own text color; any other state leaves
            // the label empty and the color unchanged.
            if(item.getApplyState().equals("3")){
                applyState = "通过";
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.green_text));
            }
            else if (item.getApplyState().equals("4")){
                applyState = "退回";
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.orange_text));
            }else if (item.getApplyState().equals("5")){
                applyState = "拒绝";
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.read_ff));
            }else if (item.getApplyState().equals("2")){
                applyState="审批中";
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.yellow_text));
            }else if (item.getApplyState().equals("6")){
                applyState="已撤销";
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.blue_main_color));
            }

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-DD HH:mm");
            Date date = new Date(System.currentTimeMillis());

            // The applicant name is followed by two spaces as a gap before the apply time, which
            // is shown as the server sent it.
            helper.setText(R.id.item_top_title_tv_data, item.getFormName())
                    .setText(R.id.item_apply_title_tv,"审批状态：")
                    .setText(R.id.item_apply_title_tv_data,applyState)
                    .setText(R.id.item_center_title_tv, "序列号: ")
                    .setText(R.id.item_center_title_tv_data, item.getSerialNum())
                    .setText(R.id.item_bottom_left_tv, item.getEmployeeName() + "  ").setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_bottom_right_tv, item.getApplyTime()).setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));
        }
    }

    /**
     * SNAP_TO_START makes a smooth scroll align the target item's top edge with the top of the
     * list instead of stopping as soon as the item becomes visible.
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
}
