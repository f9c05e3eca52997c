/*
 * Shows a paged, pull-to-refresh list of approval records, filtered by a start time, an end time
 * and a title keyword, all taken from a URL built in getUrl. A refresh (request id 1) resets mPage
 * to 1 and replaces the adapter data, while a load-more (request id 2) asks for the current mPage
 * and appends to it. Both requests share mPage, the filter fields and the request ids, and
 * onResponse, onError and onAfter use those ids to route each result. mPage is advanced only after
 * a non-empty page arrives, so it names the next page to fetch. The title-bar button opens
 * OnlineAnswerDetails for a result, and a RESULT_OK return refreshes the list.
 */
package com.dalvoto.manage.ui.activity.exam.list;

import android.content.Context;
import android.content.Intent;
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
import com.dalvoto.manage.ui.activity.exam.OnlineAnswerDetails;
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
 * Acts as its own click listener for the bar and filter controls, and as the adapter's load-more
 * listener, so onLoadMoreRequested is called back by mAdapter.
 */
public class OnlineAnswerList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    private TextView title_tv;
    private LinearLayout check_bottom_ll;
    private EditText keyName_et;
    private TextView search_keyname_tv;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private TextView check_top_left_tv;
    private TextView check_top_right_tv;
    // 结束年月日
    private String endtime = "";
    /**
     * Start-time filter, captured from check_top_left_tv only when getUrl builds a page-1 URL.
     */
    private String starttime = "";
    /**
     * Title filter sent as the title parameter; it changes only when the search button is pressed,
     * and an empty string means no title filter.
     */
    private String keyName = "";
    /**
     * Next page to request: onRefreshData sets it to 1, and each non-empty response adds one.
     */
    protected int mPage = 1;

    protected BaseQuickAdapter mAdapter;

    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;

    protected RecyclerView mRecyclerView;

    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected ImageView button_menu;

    private LinearLayout right_bar_ll;
    private LinearLayout left_bar_ll;
    private LinearLayout bottom_bar_ll;
    private TextView right_tv;

    private PopMenuMoreUtil popupMenuWindow;


    /**
     * Filled from each successful load-more response through getTotalPage.
     */
    private int totalPage = 0;

    @Override
    protected void initView() {
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("在线考试");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("考试Demo");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");
        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("标题");
        // The adapter must exist before the load-more listener, the empty view and the load-more
        // view below are attached to it.
        mAdapter = new TargetListAdapter();

        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        // Registering with mRecyclerView lets the adapter detect the end of the list and call
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Inflated with mSwipeRefreshLayout as parent only for layout params (attach is false);
        // the adapter shows it when there are no rows.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());

        // Starts a load-more when the list is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull gesture runs the same onRefreshData path as a search or a returned result.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // Item taps are forwarded to the protected onItemClickListener hook, so a subclass can
        // handle them without touching this wiring.
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                OnlineAnswerList.this.onItemClickListener(adapter, view, position);
            }
        });
        isRefreshEveryTime();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }


    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                //跳转考试页面
                startActivityForResult(new Intent(this, OnlineAnswerDetails.class), requestCode);
                break;
            case R.id.common_double_top_left_ll:
                // getUrl reads this text view as startTime when it next builds a page-1 URL; a
                // pick alone does not reload the list.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only entry clears the title filter; any other entry is
                // stored trimmed.
                if (keyName_et.getText().toString().trim().equals("")) {
                    keyName = "";
                } else {
                    keyName = keyName_et.getText().toString().trim();
                }
                // The request is sent before the layout manager is swapped below, and its rows
                // arrive later through onResponse case 1.
                onRefreshData();
                // The new manager overrides smoothScrollToPosition so that the scroll runs through
                // TopLinearSmoothScroller, which brings row 0 to the top edge of the list.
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
                break;
        }
    }

    /**
     * A smooth scroller that stops with the target row aligned to the top of the RecyclerView, not
     * just scrolled into view.
     */
    public class TopLinearSmoothScroller extends LinearSmoothScroller {

        public TopLinearSmoothScroller(Context context) {
            super(context);
        }

        @Override//具体的位置取决于返回结果（-1,0,1）
        public int getVerticalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }


    /**
     * 状态
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] categoryName = new String[]{"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean bean = new DiaLogBean();
            if (i == 1) {
                bean.setKey("");
            } else {
                bean.setKey(i + "");
            }
            bean.setValue(categoryName[i]);
            list.add(bean);
        }
        return list;
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1://刷新
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        // After page 1 is shown, mPage moves from 1 to 2, so the next load-more
                        // asks for page 2.
                        mPage++;
                        mAdapter.setNewData(list);
                        // Swaps in a top-snapping layout manager and scrolls to position 0, so the
                        // new results are shown from their first row.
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
                    } else
                        mAdapter.setNewData(new ArrayList<>());
                } else {
                    isNotTwohundred(response);
                    // Code 103 shows the server's message, destroys every collected activity and
                    // opens the login screen.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 2://加载
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    // Page count taken from the same response data.
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        // Appends the page, clears the footer's loading state, and only then
                        // advances mPage for the next request.
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();//非首页
                        mPage++;
                    } else {
                        // An empty page is treated as the end of the data, and the footer shows
                        // its end state.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Puts the footer into its failed state; mPage is not advanced, so a retry
                    // asks for the same page.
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
        switch (id) {
            case 2:
                mAdapter.loadMoreComplete();//非首页
                break;
        }
    }

    @Override
    public void noNetWork() {//无网络
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1://刷新
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2://加载
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    /**
     * 1001 is shared by startActivityForResult and onActivityResult; the onActivityResult
     * parameter has the same name, so the check there uses the qualified name.
     */
    private final static int requestCode = 1001;  //请求码


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (OnlineAnswerList.requestCode == requestCode && resultCode == RESULT_OK) {  //判断回传过来的数据是否是指定的请求码，是否是指定的返回码
            onRefreshData();
        }
    }

    @Override
    public void onRefreshData() {//刷新
        int previousPage = mPage;
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            mPage = previousPage;
            return;
        }
        // Load-more is disabled while the refresh runs, so a page-2 request cannot interleave with
        // page 1; onAfter case 1 turns it back on.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Returns null, so no parameter string is passed with either request; a subclass can override
     * it.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Builds the list URL from the stored token (an empty string if none is saved), the two dates,
     * mPage and keyName. For example, on page 3 the URL has page=3 and the dates captured at the
     * last page-1 request.
     */
    protected String getUrl() {//刷新和加载地址需要重写
        String token = SPUtils.getString("token", "");
        // The dates are read only for page 1, so load-more keeps the filters of the list shown.
        if (mPage == 1) {
            endtime = check_top_right_tv.getText().toString();
            starttime = check_top_left_tv.getText().toString().trim();
        }
        return HttpManager.getZhongrXApproveList
                + "?token=" + token +
                "&startTime=" + starttime +
                "&page=" + mPage +
                "&endTime=" + endtime +
                "&title=" + keyName;
    }

    /**
     * Reads the response into a ProposeApprovalBean and returns its list; the result is used as
     * the rows of both refresh and load-more.
     */
    protected List<?> parseList(String result) {//数据解析需要重写
        return GsonTools.changeGsonToBean(result, ProposeApprovalBean.class).getList();
    }

    @Override
    public void onLoadMoreRequested() {//加载
        // If the URL is rejected, the footer is marked failed right away and no request is sent.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is disabled during a load-more, so a refresh cannot reset mPage while
        // the page is in flight; onAfter case 2 turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String result) {//获取总页数
        // Integer division by 2 of the total read through VoteBean: a total of 10 gives 5, and a
        // total of 7 gives 3.
        return GsonTools.changeGsonToBean(result, VoteBean.class).getTotal() / 2;
    }


    // 查看
    private class TargetListAdapter extends BaseQuickAdapter<WF_WaitApproval, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, WF_WaitApproval item) {
            String state = "";
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));//列表中的换换色
            // The apply-status row is set visible on every binding.
            helper.setGone(R.id.item_apply_ll, true);
            // The serial-number row is shown only when the item has a non-empty serial number.
            if (TextUtils.isEmpty(item.getSerialNum())) {
                helper.setGone(R.id.item_center_ll, false);
            } else {
                helper.setGone(R.id.item_center_ll, true);
            }
            //申请状态
            if (item.getApplyState().equals("3")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.green_text));
                state = "通过";
            } else if (item.getApplyState().equals("4")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.orange_text));
                state = "退回";
            } else if (item.getApplyState().equals("5")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.read_ff));
                state = "拒绝";
            } else if (item.getApplyState().equals("2")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.yellow_text));
                state = "审批中";
            } else if (item.getApplyState().equals("6")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.blue_main_color));
                state = "已撤销";
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-DD HH:mm");
            Date date = new Date(System.currentTimeMillis());
            // Fills all of the row's texts in one chain; two spaces are appended to the employee
            // name to set it apart from the apply time.
            helper.setText(R.id.item_top_title_tv_data, item.getFormName())
                    .setText(R.id.item_apply_title_tv, "审批状态：")
                    .setText(R.id.item_apply_title_tv_data, state)
                    .setText(R.id.item_center_title_tv, "序列号: ")
                    .setText(R.id.item_center_title_tv_data, item.getSerialNum())
                    .setText(R.id.item_bottom_left_tv, item.getEmployeeName() + "  ")
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_bottom_right_tv, item.getApplyTime())
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));

        }
    }

}
