/*
 * Shows a paged list of proposal approval records fetched from the server, filtered by a start
 * time, an end time and a keyword, and opens a detail or add screen from it. A pull-to-refresh
 * (request id 1) resets mPage to 1 and replaces the list, while scrolling to the end (request id
 * 2) appends the next page. Both kinds of request build their URL in getUrl from the shared mPage,
 * the two date text views and keyName. onResponse and onAfter route results by that id. A
 * RESULT_OK return from any screen opened with requestCode triggers a fresh refresh.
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
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.business.BusinessDetails;
import com.dalvoto.manage.ui.activity.zhongr.detail.RationalizeMyApplyDetailActivity;
import com.dalvoto.manage.ui.activity.zhongr.edit.RationalizeMyApplyAddEdit;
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
* 合理化申请列表
*/
public class RationalizeMyApproveList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * One request code is used for both the add screen and the detail screens, so onActivityResult
     * refreshes after either of them returns RESULT_OK.
     */
    private static final int requestCode = 1001;
    protected BaseQuickAdapter mAdapter;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    /**
     * Next page to request, read by getUrl. onRefreshData sets it to 1, and a non-empty first page
     * raises it to 2, so the first load-more asks for page 2.
     */
    protected int mPage = 1;
    private int totalPage = 0;
    private TextView title_tv, right_tv;
    private LinearLayout left_bar_ll, right_bar_ll;
    protected ImageView ivEmpty, button_menu;
    private PopMenuMoreUtil popupMenuWindow;
    protected TextView tvEmpty;
    private LinearLayout bottom_bar_ll;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private LinearLayout check_bottom_ll;
    private TextView check_top_left_tv;
    private TextView check_top_right_tv;
    /**
     * The start and end times are re-read from the two date text views every time getUrl runs, so
     * an empty view sends an empty parameter.
     */
    private String starttime = "";
    private String endtime = "";


    /**
     * Changes only when the search button is tapped, so text typed but not yet searched does not
     * affect refreshes or load-more. It is sent as the title parameter.
     */
    private String keyName = "";
    private EditText keyName_et;
    private TextView search_keyname_tv;

    protected View emptyView;

    /**
     * Binds each WF_WaitApproval record into one row of the shared list item layout.
     */
    private class TargetListAdapter extends BaseQuickAdapter<WF_WaitApproval, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }


        @Override
        protected void convert(AutoBaseViewHolder helper, WF_WaitApproval item) {
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            // With BaseQuickAdapter, setGone(id, true) makes the view VISIBLE and false makes it
            // GONE, so these two rows are always shown.
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_apply_ll, true);

            // The serial-number row appears only when the record has a non-empty serial number.
            helper.setGone(R.id.item_center_ll, !TextUtils.isEmpty(item.getSerialNum()));

            String status = "";
            // Maps the apply-state code to a label and a colour: 3 passed, 4 returned, 5 rejected,
            // 2 in approval, 6 revoked. Any other code leaves the label empty.
            if (item.getApplyState().equals("3")){
                status = "通过";
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.green_text));
            } else if (item.getApplyState().equals("4")){
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.orange_text));
                status = "退回";
            } else if (item.getApplyState().equals("5")){
                status = "拒绝";
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.read_ff));
            } else if (item.getApplyState().equals("2")){
                status = "审批中";
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.yellow_text));
            } else if (item.getApplyState().equals("6")){
                status = "已撤销";
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.blue_main_color));
            }

            // Each field gets a fixed prefix through string concatenation, so a null field is
            // shown as the text "null" after its prefix.
            helper
                    .setText(R.id.item_top_title_tv_data, "提议内容：" + item.getProposeContent())
                    .setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.list_center_color))
                    .setText(R.id.publish_tv,  "改善方案：" + item.getImprovementPlan())


                    .setText(R.id.item_apply_title_tv,  "审批状态：")
                    .setText(R.id.item_apply_title_tv_data,  status)


                    .setText(R.id.item_center_title_tv, "序列号: ")
                    .setText(R.id.item_center_title_tv_data, item.getSerialNum())

                    .setText(R.id.item_bottom_left_tv, item.getEmployeeName() + "  ")
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))

                    .setText(R.id.item_bottom_right_tv, item.getApplyTime())
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Wires up the title bar, the two date pickers, the keyword search and the RecyclerView with
     * load-more and an empty view. It then starts the first load unless isRefreshEveryTime says
     * otherwise.
     */
    @Override
    protected void initView() {
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("合理化建议申请查询");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("建议申请");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        bottom_bar_ll   = viewHelper.getView(R.id.title_radio_bg_ll);

        check_top_left_ll   = viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll  = viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_bottom_ll  = viewHelper.getView(R.id.common_double_bottom_ll);
        // The bottom row holds the keyword box and search button; it must be visible for searching
        // to work.
        check_bottom_ll.setVisibility(View.VISIBLE);

        check_top_left_tv  = viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv  = viewHelper.getView(R.id.common_double_top_right_tv);

        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");

        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);

        keyName_et.setHint("提议内容/序列号");


        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // The empty view is inflated against the refresh layout without being attached; the
        // adapter shows it whenever its data list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more is requested once the last item comes within one position of the end of the
        // list.
        mAdapter.setAutoLoadMoreSize(1);


        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        // The layout manager is set before the adapter through this overridable hook; a search or
        // a successful refresh later replaces it.
        setRecyclerViewManager();

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns false here, so the first page is loaded once during view
        // setup.
        if (!isRefreshEveryTime())
            onRefreshData();
    }

    /**
     * A formType of 141 opens the proposal detail screen, and any other number opens the generic
     * business detail screen. A non-numeric formType throws NumberFormatException from parseInt.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {

        Bundle bundle = new Bundle();
        WF_WaitApproval bean = (WF_WaitApproval) adapter.getData().get(position);
        if (Integer.parseInt(bean.getFormType()) != 141)
            startApplyDetailActivity(BusinessDetails.class, bean);
        else
            startApplyDetailActivity(RationalizeMyApplyDetailActivity.class, bean);
    }

    /**
     * Passes the record's identifiers to the target screen under fixed keys, with type fixed at
     * "4", and waits for a result under requestCode.
     */
    private void startApplyDetailActivity(Class aClass, WF_WaitApproval bean) {

        Bundle bundle = new Bundle();
        bundle.putString("type","4");
        bundle.putString("ApplyState",bean.getApplyState());
        bundle.putString("id",bean.getApplyFormID());
        bundle.putString("workflowid",bean.getInsWorkFlowID());
        bundle.putString("insnodeid",bean.getInsNodeID());
        bundle.putString("appuserid",bean.getNoticeUserID());
        bundle.putString("formname",bean.getFormName());
        bundle.putString("formtype",bean.getFormType());
        startActivityForResult(aClass,requestCode,bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.right_bar_ll:

                startActivityForResult(new Intent(this,RationalizeMyApplyAddEdit.class),requestCode);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:
                // The picker gets the text view itself; getUrl later reads that text as the start
                // time, and the right-hand picker does the same for the end time.
                UIUtils.showShiftSelect(this,check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this,check_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:

                // Blank or whitespace-only input clears the keyword, so the search returns
                // unfiltered results.
                if (!keyName_et.getText().toString().trim().equals(""))
                    keyName = keyName_et.getText().toString().trim();
                else
                    keyName = "";

                // Refreshes, then swaps in a layout manager whose smooth scroll uses
                // TopLinearSmoothScroller, so position 0 lands flush with the top of the list.
                onRefreshData();

                // The scroller is created first because the anonymous layout manager captures it
                // and reuses it for every smoothScrollToPosition call.
                TopLinearSmoothScroller topLinearSmoothScroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()){
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                        topLinearSmoothScroller.setTargetPosition(position);
                        startSmoothScroll(topLinearSmoothScroller);
                    }
                };
                mRecyclerView.setLayoutManager(linearLayoutManager);
                mRecyclerView.smoothScrollToPosition(0);
                break;
        }
    }

    /**
     * Request id 1 is a refresh that replaces the list, and id 2 is a load-more that appends to
     * it.
     */
    @Override
    protected void onResponse(BaseResponse mResponse, int id) {
        switch (id) {
            case 1:
                if (mResponse.getCode() == 200) {
                    // A non-empty page replaces the data and moves mPage to 2. An empty or null
                    // result sets an empty list, which shows the empty view.
                    List pageBeen = parseList(mResponse.getData());
                    if (pageBeen != null && pageBeen.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(pageBeen);
                        // The same layout-manager swap as in search, so a refreshed list starts at
                        // its first item.
                        TopLinearSmoothScroller topLinearSmoothScroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()){
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                topLinearSmoothScroller.setTargetPosition(position);
                                startSmoothScroll(topLinearSmoothScroller);
                            }
                        };
                        mRecyclerView.setLayoutManager(linearLayoutManager);
                        mRecyclerView.smoothScrollToPosition(0);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(mResponse);
                    // Code 103 shows the server's message, destroys every activity tracked by
                    // ActivityCollector and sends the user to login.
                    if (mResponse.getCode() == 103) {
                        UIUtils.showToast(mResponse.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 2:
                if (mResponse.getCode() == 200) {
                    List pageBeen = parseList(mResponse.getData());
                    // getTotalPage parses the same response a second time.
                    totalPage = getTotalPage(mResponse.getData());
                    // An empty page calls loadMoreEnd, which stops further load-more until onAfter
                    // for a refresh re-enables it.
                    if (pageBeen != null && pageBeen.size() > 0) {
                        mAdapter.addData(pageBeen);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(mResponse);
                    // Marks the footer as failed so that the load-more can be retried.
                    mAdapter.loadMoreFail();
                    if (mResponse.getCode() == 103) {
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
     * For a load-more error, the footer is taken out of its loading state. The refresh spinner for
     * id 1 is cleared in onAfter.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        if (id == 2)
            mAdapter.loadMoreComplete();
    }

    /**
     * Stops the refresh spinner when there is no network, since onRefreshData may already have
     * started it.
     */
    @Override
    public void noNetWork() {
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Undoes what each request disabled. After a refresh (id 1), load-more is switched back on,
     * since onRefreshData turned it off. After a load-more (id 2), pull-to-refresh is enabled
     * again, since onLoadMoreRequested turned it off. This keeps the two requests from
     * overlapping.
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

    @Override
    protected void onActivityResult(int requestCodes, int resultCode, Intent data) {
        super.onActivityResult(requestCodes, resultCode, data);
        // The parameter requestCodes is the incoming code, and requestCode is the class constant.
        if (requestCode == requestCodes && resultCode == RESULT_OK)
            onRefreshData();
    }

    /**
     * mPage is reset before the URL check because getUrl embeds the page. When the check fails,
     * nothing is sent and the spinner is not started.
     */
    @Override
    public void onRefreshData() {
        mPage = 1;
        if (!netHelper.checkUrl(getUrl()))
            return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);

    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * The start time is trimmed and the end time is not. With empty filters on the first page, the
     * query holds the token, an empty startTime, page=1, an empty endTime and an empty title.
     */
    protected String getUrl() {

        String token = SPUtils.getString("token", "");
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();

        String url = HttpManager.getProposeApproveList + "?token=" + token + "&startTime=" + starttime
                +"&page="+mPage+ "&endTime=" + endtime+"&title="+keyName;

        return url;
    }

    /**
     * Returns the raw list from ProposeApprovalBean. The adapter and the click handler treat its
     * elements as WF_WaitApproval.
     */
    protected List parseList(String mResponse) {
        return GsonTools.changeGsonToBean(mResponse, ProposeApprovalBean.class).getList();
    }

    /**
     * If the URL check fails, the footer is marked failed instead of staying in its loading state.
     * Pull-to-refresh stays disabled until onAfter for id 2.
     */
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
     * Returns null, which is passed to every request; subclasses can override it to supply
     * parameters.
     */
    protected String getParameter() {
        return null;

    }

    /**
     * Integer division of the total by 2; for example, a total of 7 gives 3.
     */
    protected int getTotalPage(String response) {
        return GsonTools.changeGsonToBean(response, VoteBean.class).getTotal()/2;
    }


    /**
     * A smooth scroller used by the replaced layout managers, so a scroll to a position aligns
     * that item's top with the list's top.
     */
    public class TopLinearSmoothScroller extends LinearSmoothScroller {

        public TopLinearSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int getVerticalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;// 即可保证第一个可见条目为目标条目
        }
    }
}
