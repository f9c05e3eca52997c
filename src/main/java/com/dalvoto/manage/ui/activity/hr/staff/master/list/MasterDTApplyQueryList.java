/*
 * Shows a paged list of applications, filtered by start date, end date, status and a keyword typed
 * into the header views, and opens a detail screen for a tapped row. getUrl reads those filters
 * and the current page into one query string. onRefreshData sends it under request id 1 for page
 * 1, and onLoadMoreRequested sends it under id 2 for the next page. The base activity's
 * onResponse, onError and onAfter callbacks branch on those ids. They replace or extend the
 * adapter data, advance mPage, and switch the refresh and load-more controls back on.
 * TargetListAdapter renders each MasterDtBean as a card with colored state text.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.VoteBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.EmployeeTryDetial;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.MasterDTListBean;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.MasterDtBean;
import com.dalvoto.manage.ui.activity.hr.staff.master.details.MasterDtApplyDetail;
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

public class MasterDTApplyQueryList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    LinearLayout common_double_top_left_ll;

    LinearLayout common_double_top_center_ll;

    LinearLayout common_double_top_right_ll;

    TextView common_double_top_left_tv;

    TextView common_double_top_center_tv;

    TextView common_double_top_right_tv;

    EditText common_double_bottom_key_et;

    TextView common_double_bottom_search_tv;

    /**
     * Page number placed in the next request URL. onRefreshData resets it to 1, and it advances
     * only after a response that returned rows, so the first load-more after a non-empty refresh
     * asks for page 2.
     */
    protected int mPage = 1;
    private int totalPage = 0;

    private TextView title_tv;

    private String applyState = "";
    /**
     * Status code sent as tlaState, recomputed by getUrl from the status label on every call; an
     * empty string sends no status filter.
     */
    private String tlaState = "";
    /**
     * Trimmed keyword, changed only when the search button is tapped, so text typed but not yet
     * searched does not affect refresh or paging requests.
     */
    private String keyName = "";
    private PopMenuMoreUtil popupMenuWindow;
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected View emptyView;
    protected ImageView button_menu;
    private List<MasterDtBean> masterDtBeanList;
    /**
     * Overwritten by getUrl from the two date views each time a URL is built.
     */
    private String starttime = "";
    private String endtime = "";
    /**
     * Both detail screens are started with this code, so onActivityResult treats a result from
     * either one the same way.
     */
    private static final int requestCode = 1001;
    private LinearLayout left_bar_ll, right_bar_ll, bottom_bar_ll;
    private TextView right_tv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_welfare_list;
    }

    @Override
    protected void initView() {
        // Must run before the listener calls below, because the generated view binder fills the
        // common_double_* fields; without it those fields stay null.
        ButterKnife.bind(this);
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("师带徒申请查询");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_top_left_tv.setHint(R.string.start_time);
        common_double_top_center_tv.setHint(R.string.end_time);
        common_double_top_right_tv.setHint("师带徒状态");
        common_double_bottom_key_et.setHint("员工姓名/员工编号/部门名称");
        common_double_bottom_search_tv.setOnClickListener(this);
        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Registers this activity as the adapter's load-more source; onLoadMoreRequested fires
        // when the list scrolls near its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());//调用自定义加载view方法
        // Preload threshold of one item: the next page is requested when the list is one row from
        // its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh goes through the same path as the search button, starting again from
        // page 1.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                MasterDTApplyQueryList.this.onItemClickListener(adapter, view, position);
            }

        });
        // isRefreshEveryTime returns false here, so the first page is requested once during setup;
        // returning true would skip this initial load.
        if (!isRefreshEveryTime())
            onRefreshData();
    }

    /**
     * Takes the tapped row's bean from the adapter data by position and passes it to
     * startApplyDetailActivity.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        startApplyDetailActivity((MasterDtBean) adapter.getData().get(position));

    }


    /**
     * Routes by apply state. For "0" (未提交) it opens the employee detail screen keyed by employee
     * ID with review and audit flags. Any other state opens the application detail screen keyed by
     * the apply form ID and workflow ID.
     */
    private void startApplyDetailActivity(MasterDtBean masterDtBean) {
        Bundle bundle = new Bundle();
        if (!masterDtBean.getApplyState().equals("0")) {
            bundle.putString("type", "5");
            bundle.putString("ApplyState", masterDtBean.getApplyState());
            bundle.putString("id", masterDtBean.getApplyFormID());
            bundle.putString("workflowid", masterDtBean.getInsWorkFlowID());
            startActivityForResult(MasterDtApplyDetail.class, requestCode, bundle);
        } else {
            bundle.putString("ID", masterDtBean.getEmplID());
            bundle.putString("type", "0");
            bundle.putString("state", masterDtBean.getReviewState());
            bundle.putString("isAudit", masterDtBean.getIsAudit());
            bundle.putString("pageType", "1");
            startActivityForResult(EmployeeTryDetial.class, requestCode, bundle);
        }
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    /**
     * Handles the back bar, the three filter pickers and the search button. Picking a value only
     * fills a header view; the list reloads only on search, refresh or a returning detail screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, common_double_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:
                // These labels must match the ones getUrl maps to tlaState codes. 全部 maps to no
                // filter, and a label outside this list would leave the previous code in place.
                String[] wantdate = new String[]{"全部", "未考核", "正在考核", "考核完成", "正在评价", "评价完成", "归档"};
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(wantdate), common_double_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only field clears the keyword filter; otherwise the
                // trimmed text is stored for getUrl.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
        }
    }

    /**
     * Id 1 is a refresh response, which replaces the list, and id 2 is a load-more response, which
     * appends to it. Code 200 is success. Code 103 shows a message, closes every activity through
     * ActivityCollector and opens the login screen.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    masterDtBeanList = (List<MasterDtBean>) list;
                    if (masterDtBeanList != null && masterDtBeanList.size() > 0) {
                        // Advancing only when rows arrived means an empty refresh leaves mPage at
                        // 1.
                        mPage++;
                        mAdapter.setNewData(masterDtBeanList);
                        // A new LinearLayoutManager is installed on each non-empty refresh. Its
                        // smoothScrollToPosition runs TopLinearSmoothScroller, so scrolling to row
                        // 0 aligns that row with the top edge instead of stopping once it is
                        // merely visible.
                        TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView,
                                                               RecyclerView.State state, int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                scroller.setTargetPosition(position);
                                startSmoothScroll(scroller);
                            }
                        };
                        mRecyclerView.setLayoutManager(linearLayoutManager);
                        mRecyclerView.smoothScrollToPosition(0);
                    } else {
                        // Setting an empty list, rather than keeping stale rows, lets the adapter
                        // show emptyView.
                        mAdapter.setNewData(new ArrayList<MasterDtBean>());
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
            case 2:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    // A page with rows is appended and mPage moves on; for example, after page 2
                    // arrives with rows, the next request asks for page 3.
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page tells the adapter no more data exists, which stops further
                        // load-more requests.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // The load-more footer is put in its failed state before the session check, so
                    // it is reset even when the screen then closes for login.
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
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        switch (id) {
            case 2:
                mAdapter.loadMoreComplete();
                break;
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
            case 1: {
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            }
            case 2: {
                mSwipeRefreshLayout.setEnabled(true);
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (MasterDTApplyQueryList.requestCode == requestCode) {
            if (resultCode == RESULT_OK) {
                onRefreshData();
            }
        }
    }

    @Override
    public void onRefreshData() {
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more stays off until onAfter(1) turns it back on, so a next-page request cannot
        // overlap the refresh.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Builds the GET URL from the saved token, the two date texts as shown, the page, a fixed type
     * of 1, the mapped status code and keyName. It also updates starttime, endtime and tlaState as
     * side effects.
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        starttime = common_double_top_left_tv.getText().toString();
        endtime = common_double_top_center_tv.getText().toString();
        // Status labels map to codes: 未考核→0, 正在考核→1, 考核完成→2, 正在评价→3, 评价完成→4, 归档→5; a blank label
        // or 全部 gives an empty code.
        if (!common_double_top_right_tv.getText().toString().trim().equals("") && !common_double_top_right_tv.getText().toString().trim().equals("全部")) {
            if (common_double_top_right_tv.getText().toString().trim().equals("未考核")) {
                tlaState = "0";
            } else if (common_double_top_right_tv.getText().toString().trim().equals("正在考核")) {
                tlaState = "1";
            } else if (common_double_top_right_tv.getText().toString().trim().equals("考核完成")) {
                tlaState = "2";
            } else if (common_double_top_right_tv.getText().toString().trim().equals("正在评价")) {
                tlaState = "3";
            } else if (common_double_top_right_tv.getText().toString().trim().equals("评价完成")) {
                tlaState = "4";
            } else if (common_double_top_right_tv.getText().toString().trim().equals("归档")) {
                tlaState = "5";
            }
        } else {
            tlaState = "";
        }
        // For example, page 2 with status 考核完成 and keyword 张三 ends in
        // "&page=2&type=1&tlaState=2&searchText=张三".
        return HttpManager.getTeacherLeadsApprenticeList + "?token=" + token + "&startTime=" + starttime + "&endTime=" + endtime + "&page=" + mPage + "&type=" + "1" + "&tlaState=" + tlaState + "&searchText=" + keyName;
    }

    /**
     * Deserializes the response data into MasterDTListBean with Gson and returns its row list,
     * which onResponse adds to the adapter as MasterDtBean items.
     */
    protected List<?> parseList(String data) {
        MasterDTListBean mctBean = GsonTools.changeGsonToBean(data, MasterDTListBean.class);
        return mctBean.getData();
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is blocked until onAfter(2) re-enables it, so a refresh cannot reset
        // mPage in the middle of a page load.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Returns no separate parameters; every filter travels in the query string built by getUrl.
     */
    protected String getParameter() {
        return null;
    }

    protected int getTotalPage(String data) {
        VoteBean bean = GsonTools.changeGsonToBean(data, VoteBean.class);
        return bean.getTotal() / 2;
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * SNAP_TO_START makes a smooth scroll end with the target row's top aligned to the top of the
     * RecyclerView.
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
     * Binds one MasterDtBean into the shared item_comment_list_luo card layout, filling the
     * applicant, position and mentor fields and two colored state labels.
     */
    private class TargetListAdapter extends BaseQuickAdapter<MasterDtBean, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, MasterDtBean bean) {
            // Rows are recycled, so each bind sets the visibility flag of every section again.
            // Only the apply-state "0" branch below flips three of them, and without this reset
            // those flips would carry over to other rows.
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_top_two_bottom_ll, true);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_top_one_bottom_ll, true);
            helper.setGone(R.id.item_top_three_bottom_ll, true);
            helper.setGone(R.id.item_top_fore_bottom_ll, true);
            helper.setGone(R.id.item_top_five_bottom_ll, true);
            helper.setGone(R.id.item_apply_ll, true);
            helper.setGone(R.id.item_center_ll, true);
            helper.setGone(R.id.item_bottom_ll, true);
            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_top_one_title_tv_right_data, false);
            helper.setGone(R.id.item_top_two_title_tv_right_data, false);
            helper.setGone(R.id.item_top_three_title_tv_right_data, false);
            helper.setGone(R.id.item_top_fore_title_tv_right_data, false);
            helper.setGone(R.id.item_top_five_title_tv_right_data, false);


            String applyState = "";
            int applyColor = ContextCompat.getColor(mContext, R.color.blue_main_color);

            // Apply state codes map to labels and colors: 3 通过 green, 4 退回 orange, 5 拒绝 read_ff, 2
            // 审批中 yellow, 6 已撤销 blue, 0 未提交 blue. Any other code leaves the label empty in blue.
            if (bean.getApplyState().equals("3")) {
                applyState = "通过";
                applyColor = ContextCompat.getColor(mContext, R.color.green_text);
            } else if (bean.getApplyState().equals("4")) {
                applyState = "退回";
                applyColor = ContextCompat.getColor(mContext, R.color.orange_text);
            } else if (bean.getApplyState().equals("5")) {
                applyState = "拒绝";
                applyColor = ContextCompat.getColor(mContext, R.color.read_ff);
            } else if (bean.getApplyState().equals("2")) {
                applyState = "审批中";
                applyColor = ContextCompat.getColor(mContext, R.color.yellow_text);
            } else if (bean.getApplyState().equals("6")) {
                applyState = "已撤销";
                applyColor = ContextCompat.getColor(mContext, R.color.blue_main_color);
            } else if (bean.getApplyState().equals("0")) {
                applyState = "未提交";
                applyColor = ContextCompat.getColor(mContext, R.color.blue_main_color);
                // Only unsubmitted rows flip the apply, serial-number and bottom sections to the
                // opposite flag from the reset above.
                helper.setGone(R.id.item_apply_ll, false);
                helper.setGone(R.id.item_center_ll, false);
                helper.setGone(R.id.item_bottom_ll, false);
            }
            SpannableString applyState_spannableString = new SpannableString(applyState);
            // The color span covers the whole label, from 0 to its length.
            applyState_spannableString.setSpan(new ForegroundColorSpan(applyColor), 0, applyState_spannableString.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder applyState_ssb = new SpannableStringBuilder();
            applyState_ssb.append("审批状态：").append(applyState_spannableString);

            // The status text is shown as the server sends it in tlaStateText; only its color
            // comes from the code. 0 and 5 are blue, 1 to 3 orange, 4 green, and other codes keep
            // the default blue.
            int tlaStateColor = ContextCompat.getColor(mContext, R.color.blue_main_color);
            String tlaStateText = bean.getTlaStateText();
            if (bean.getTlaState().equals("0")) {
                tlaStateColor = ContextCompat.getColor(mContext, R.color.blue_main_color);
            } else if (bean.getTlaState().equals("1")) {
                tlaStateColor = ContextCompat.getColor(mContext, R.color.orange_text);
            } else if (bean.getTlaState().equals("2")) {
                tlaStateColor = ContextCompat.getColor(mContext, R.color.orange_text);
            } else if (bean.getTlaState().equals("3")) {
                tlaStateColor = ContextCompat.getColor(mContext, R.color.orange_text);
            } else if (bean.getTlaState().equals("4")) {
                tlaStateColor = ContextCompat.getColor(mContext, R.color.green_text);
            } else if (bean.getTlaState().equals("5")) {
                tlaStateColor = ContextCompat.getColor(mContext, R.color.blue_main_color);
            }

            SpannableString tlaStateText_spannableString = new SpannableString(tlaStateText);
            tlaStateText_spannableString.setSpan(new ForegroundColorSpan(tlaStateColor), 0, tlaStateText_spannableString.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder tlaStateText_ssb = new SpannableStringBuilder();
            tlaStateText_ssb.append("师带徒状态：").append(tlaStateText_spannableString);

            // Each label is a fixed caption plus a bean field. The mentoring status uses the
            // colored builder, while the apply-state row gets only the colored word because its
            // caption is set separately.
            helper.setText(R.id.item_top_title_tv_data, "被考核人：" + bean.getEmployeeName())
                    .setText(R.id.publish_tv, "员工编号：" + bean.getEmployeeNO())
                    .setText(R.id.item_top_title_tv_right, "所在部门：" + bean.getDepartName())
                    .setText(R.id.item_top_one_title_tv_right, "岗位：" + bean.getPositionName())
                    .setText(R.id.item_top_two_title_tv_right, "职级：" + bean.getPosRankName())
                    .setText(R.id.item_top_three_title_tv_right, "职等：" + bean.getPosGradeName())
                    .setText(R.id.item_top_fore_title_tv_right, "导师：" + bean.getMentorEmplName())
                    .setText(R.id.item_top_five_title_tv_right, tlaStateText_ssb)
                    //审批状态
                    .setText(R.id.item_apply_title_tv, "审批状态：")
                    .setText(R.id.item_apply_title_tv_data, applyState_spannableString)
                    .setText(R.id.item_center_title_tv, "序列号: ")
                    .setText(R.id.item_center_title_tv_data, bean.getSerialNum())
                    //底部名字，时间
                    .setText(R.id.item_bottom_left_tv, bean.getApplyEmplName() + "  ")
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_bottom_right_tv, bean.getCreateTime())
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));
        }
    }
}
