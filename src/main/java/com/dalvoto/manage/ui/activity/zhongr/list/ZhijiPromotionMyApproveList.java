/*
 * Shows a paged list of rank-promotion applications fetched from the server, filtered by a start
 * time, an end time and a title keyword. A pull-to-refresh or the search button resets to page 1
 * and sends request id 1, whose response replaces the list. The adapter's load-more callback sends
 * request id 2, whose response is appended. Both requests build their URL in getUrl from shared
 * fields (mPage, the two time labels, keyName and the stored token), so mPage must be set before
 * the URL is built. Rows open a detail screen for a result, and a RESULT_OK return triggers a
 * fresh reload.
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
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ZhijiPromotionMyApproveList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * Shared by the detail screens and the add screen, so a RESULT_OK from any of them passes the
     * check in onActivityResult and reloads the list.
     */
    private static final int requestCode = 1001;
    /**
     * Page number, starting at 1, that the next request puts in the URL. onRefreshData resets it
     * to 1, and each non-empty response increments it, so after the first page arrives it is 2 for
     * the next load-more.
     */
    protected int mPage = 1;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    private TextView title_tv, right_tv;
    protected View emptyView;
    private LinearLayout left_bar_ll, right_bar_ll, check_top_left_ll, check_top_right_ll, check_bottom_ll, bottom_bar_ll;
    private EditText keyName_et;
    private TextView check_top_right_tv, check_top_left_tv, search_keyname_tv;
    /**
     * Overwritten from every successful load-more response through getTotalPage.
     */
    private int totalPage = 0;
    /**
     * starttime and endtime are re-read from the picker labels on every getUrl call. keyName only
     * changes when the search button is tapped, so typed but unsubmitted text does not filter.
     */
    private String starttime = "", endtime = "", keyName = "";
    private PopMenuMoreUtil popupMenuWindow;
    protected ImageView button_menu, ivEmpty;
    protected TextView tvEmpty;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    @Override
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("职级调整申请查询");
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
        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Registers this activity as the load-more listener bound to the RecyclerView.
        // onLoadMoreRequested then fires as the user nears the end of the list.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        // The empty view is shown by the adapter whenever its data list is empty, such as after a
        // refresh that returns nothing.
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Sets the library's preload count to one item, so load-more is requested when the list is
        // within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // Row taps are caught by an item-touch listener on the RecyclerView and forwarded with the
        // adapter and the tapped position.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns false here, so the first page is requested once, at the end
        // of initView.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }


    /**
     * Picks the detail screen from the row's form type: 140 opens the promotion detail and any
     * other value opens the business detail. Integer.parseInt throws NumberFormatException if the
     * form type is null or not numeric.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        WF_WaitApproval wf_waitApproval = (WF_WaitApproval) adapter.getData().get(position);
        if (Integer.parseInt(wf_waitApproval.getFormType()) == 140) {
            startApplyDetailActivity(ZhijiPromotionApplyDetail.class, wf_waitApproval);
        } else {
            startApplyDetailActivity(BusinessDetails.class, wf_waitApproval);
        }
    }

    /**
     * Copies the row's workflow identifiers into string extras and opens the screen for a result
     * under requestCode. The "type" extra is always "4".
     */
    private void startApplyDetailActivity(Class clazz, WF_WaitApproval wf_WaitApproval) {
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
                // The add screen uses the same request code, so saving there with RESULT_OK
                // refreshes this list.
                Intent attntionMainIntent = new Intent(this, ZhijiPromotionAddEdit.class);
                startActivityForResult(attntionMainIntent, requestCode);
                break;
            case R.id.common_double_top_right_ll:
                // The picker writes the chosen value into the label, and getUrl reads that label's
                // text as the filter.
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only input clears the keyword, so the URL still carries an
                // empty "&title=" parameter.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // The refresh sends page 1 with the new keyword. Then a layout manager using the
                // top-snapping scroller replaces the current one, so scrolling to position 0 lines
                // the first row up with the top.
                onRefreshData();
                final TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                // The super call starts the default smooth scroll. Starting the top-snapping
                // scroller right after replaces it, because a layout manager runs only one smooth
                // scroller at a time.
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
        }
    }

    /**
     * 初始化临时数据
     */
    private List<DiaLogBean> getDiaLog() {
        String[] typeReason = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        List<DiaLogBean> list = new ArrayList<>();
        DiaLogBean bean;
        for (int i = 1; i < typeReason.length; i++) {
            bean = new DiaLogBean();
            if (i == 1) {
                bean.setKey("");
            } else {
                bean.setKey("" + i);
            }
            bean.setValue(typeReason[i]);
            list.add(bean);
        }
        return list;
    }

    /**
     * 请求成功
     */
    @Override
    protected void onResponse(BaseResponse baseResponse, int id) {
        // The id is the request id: 1 for a refresh (replace the data) and 2 for load-more
        // (append).
        switch (id) {
            case 1:
                if (baseResponse.getCode() == 200) {
                    List<?> listBean = parseList(baseResponse.getData());
                    if (listBean != null && listBean.size() > 0) {
                        // After page 1 arrives, mPage becomes 2, so the next load-more asks for
                        // page 2.
                        mPage++;
                        // Replaces the whole data set instead of appending, which drops the rows
                        // of any earlier filter.
                        mAdapter.setNewData(listBean);
                        final TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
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
                        // An empty or missing list clears the adapter so the empty view shows.
                        // mPage stays at 1.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(baseResponse);
                    // Code 103 closes every activity tracked by ActivityCollector and sends the
                    // user to login, showing the server's own message.
                    if (baseResponse.getCode() == 103) {
                        UIUtils.showToast(baseResponse.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 2:
                if (baseResponse.getCode() == 200) {
                    List<?> listBean = parseList(baseResponse.getData());
                    // Read before the list is checked, so totalPage is updated even when the page
                    // is empty.
                    totalPage = getTotalPage(baseResponse.getData());
                    if (listBean != null && listBean.size() > 0) {
                        mAdapter.addData(listBean);
                        // loadMoreComplete lets the adapter ask for the next page. mPage is then
                        // advanced, for example from 2 to 3.
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page calls loadMoreEnd, which shows the end footer and stops
                        // further load-more requests.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(baseResponse);
                    // loadMoreFail shows the retry footer. A later load-more retries the same
                    // mPage, because mPage was not advanced.
                    mAdapter.loadMoreFail();
                    if (baseResponse.getCode() == 103) {
                        // This branch shows a fixed expired-session message, while the refresh
                        // branch shows the server's description.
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
        // Only the load-more request resets its footer here. The refresh spinner is handled in
        // onAfter and noNetWork.
        switch (id) {
            case 2:
                mAdapter.loadMoreComplete();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner set in onRefreshData when no network is available.
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Each case undoes what its request start disabled. Case 1 re-enables load-more, which
        // onRefreshData turned off. Case 2 re-enables the swipe layout, which onLoadMoreRequested
        // turned off. This keeps a refresh and a load-more from running at the same time.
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
     * Binds each WF_WaitApproval to a shared list-item layout, showing some of its sections and
     * hiding others.
     */
    private class TargetListAdapter extends BaseQuickAdapter<WF_WaitApproval, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, WF_WaitApproval item) {
            String text = "";
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_three_ll, true);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_top_one_bottom_ll, true);
            helper.setGone(R.id.item_apply_ll, true);

            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_top_one_title_tv_right_data, false);
            // The serial-number row's visibility depends on whether the serial number is empty.
            helper.setGone(R.id.item_center_ll, !TextUtils.isEmpty(item.getSerialNum()));
            // Maps the apply state to a status label and color: "3" is approved, "4" returned, "5"
            // rejected, "2" in progress and "6" withdrawn. Any other state leaves the label text
            // empty.
            if (item.getApplyState().equals("3")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.green_text));
                text = "通过";
            } else if (item.getApplyState().equals("4")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.orange_text));
                text = "退回";
            } else if (item.getApplyState().equals("5")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.read_ff));
                text = "拒绝";
            }
            else if (item.getApplyState().equals("2")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.yellow_text));
                text = "审批中";
            }
            else if (item.getApplyState().equals("6")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.blue_main_color));
                text = "已撤销";
            }
            // Rank fields are shown as rank name plus grade in brackets. For example, rank "P3"
            // with grade "2" becomes "P3[2]".
            helper.setText(R.id.item_top_title_tv_data, "晋升员工：" + item.getFormName())
                    .setText(R.id.publish_tv, "部门：" + item.getDepartName())
                    .setText(R.id.item_three_left_tv, "岗位：" + item.getPositionName())
                    .setText(R.id.item_top_title_tv_right, "晋升前职级职等：" + item.getPromotionBeforPosRankName()
                    + "[" + item.getPromotionBeforPosGradeName() + "]")
                    .setText(R.id.item_top_one_title_tv_right, "晋升后职级职等：" + item.getPromotionAfterPosRankName() +
                            "[" + item.getPromotionAfterPosGradeName() + "]")
                    .setText(R.id.item_apply_title_tv, "审批状态：")
                    .setText(R.id.item_apply_title_tv_data, text)
                    .setText(R.id.item_center_title_tv, "序列号: ").setText(R.id.item_center_title_tv_data, item.getSerialNum())
                    .setText(R.id.item_bottom_left_tv, item.getEmployeeName() + "  ")
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_bottom_right_tv, item.getApplyTime())
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The class-qualified field is compared because the parameter hides the static
        // requestCode. Cancelled results (not RESULT_OK) leave the list unchanged.
        if ((ZhijiPromotionMyApproveList.requestCode == requestCode) && (resultCode == RESULT_OK)) {
            onRefreshData();
        }
    }

    /**
     * Returns no parameters, so every filter travels in the query string built by getUrl.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    public void onRefreshData() {
        // mPage is reset before checkUrl and getOrPostRequest build the URL, so a refresh always
        // asks for page 1.
        mPage = 1;
        // If netHelper rejects the URL, nothing changes: the spinner is not started and load-more
        // stays enabled.
        if (!netHelper.checkUrl(getUrl())) return;
        // Load-more is off while the refresh runs and comes back on in onAfter for id 1.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Reads the token and both time labels fresh on each call. For example, token "abc", page
        // 3 and empty filters give "?token=abc&startTime=&page=3&endTime=&title=" after the base
        // URL.
        String token = SPUtils.getString("token", "");
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        return HttpManager.getDutyRankList
                + "?token=" + token
                + "&startTime=" + starttime
                + "&page=" + mPage
                + "&endTime=" + endtime
                + "&title=" + keyName;

    }

    protected List<?> parseList(String result) {
        // Parses the whole data string as a ProposeApprovalBean and returns its list. Both
        // onResponse branches treat a null result as an empty page.
        ProposeApprovalBean proposeApprovalBean = GsonTools.changeGsonToBean(result, ProposeApprovalBean.class);
        return proposeApprovalBean.getList();
    }

    @Override
    public void onLoadMoreRequested() {
        // A rejected URL reports the load as failed, so the footer shows retry instead of
        // spinning.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Uses the current mPage, already advanced by the previous success. Swipe-refresh is
        // locked until onAfter for id 2.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Returning false makes initView load the first page itself.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    protected int getTotalPage(String result) {
        // Parses the data string as a VoteBean and halves its total using integer division. For
        // example, a total of 7 gives 3.
        VoteBean resultBean = GsonTools.changeGsonToBean(result, VoteBean.class);
        return resultBean.getTotal() / 2;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Snaps the smooth-scroll target so its top edge aligns with the list's top, instead of
     * scrolling only until it is visible. Both layout managers built in this class use it to put
     * row 0 at the top.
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
