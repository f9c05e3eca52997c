/*
 * A paged list screen for grade and rank proposal applications, filtered by a start date, an end
 * date and a search keyword. getUrl puts the token, dates, keyword and mPage into one query
 * string. onRefreshData sends it as request 1, whose response replaces the adapter data, and
 * onLoadMoreRequested sends it as request 2, whose response is appended. mPage is shared by both
 * paths and goes up after each non-empty page. onAfter turns load-more and swipe-refresh back on
 * so the two requests never run at once. Tapping a row opens a detail screen chosen by form type,
 * and a RESULT_OK return reloads from page 1.
 */
package com.dalvoto.manage.ui.activity.oa.zr.empl.grade;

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
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.business.BusinessDetails;
import com.dalvoto.manage.ui.activity.oa.zr.empl.grade.bean.NewPostGradeUpdateBean;
import com.dalvoto.manage.ui.activity.oa.zr.empl.grade.bean.NewPostGradeUpdateListBean;
import com.dalvoto.manage.ui.activity.oa.zr.frontline.PostManageRecommendApplyAddEdit;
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
 * The activity is its own load-more listener and its own click listener for the header, date
 * pickers and search button.
 */
public class NewPostGradeUpdateList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,View.OnClickListener {
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Holds the next page to request. onRefreshData resets it to 1, and it goes up by one after
     * each non-empty response, so after the first page arrives the next load-more sends page=2.
     */
    protected int mPage = 1;
    private TextView title_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private LinearLayout check_bottom_ll;
    private EditText keyName_et;
    private TextView search_keyname_tv;
    private TextView check_top_left_tv;
    private TextView check_top_right_tv;
    private LinearLayout bottom_bar_ll;
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    private int totalPage = 0;
    /**
     * Both dates are read again from the two date text views each time getUrl builds a URL, so
     * these fields only cache the latest values.
     */
    private String starttime = "";
    private String endtime = "";
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    protected ImageView button_menu;
    /**
     * Changes only when the search button is tapped, so text typed without tapping search does not
     * affect later refreshes or load-more requests. An empty string is sent as an empty
     * searchText.
     */
    private String keyName = "";
    private PopMenuMoreUtil popupMenuWindow;

    /**
     * The same code is used to launch detail screens and to check results in onActivityResult.
     */
    private static final int requestCode = 1001;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    @Override
    protected void initView() {
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("职级职等提议申请查询");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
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
        keyName_et.setHint("员工姓名/应聘部门/应聘岗位/序列号");
        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Links load-more to this RecyclerView, so reaching the list end calls
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated against the refresh layout for its layout params but not attached. The adapter
        // shows it while its data is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        mAdapter.setLoadMoreView(customLoadMoreView);
        // Asks for the next page once the list is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A swipe gesture restarts the list from page 1, with the current dates and keyword.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // Item taps go through a touch listener to the overridable onItemClickListener.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // Here this always triggers the first load. A subclass that returns true from
        // isRefreshEveryTime would skip this initial request.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * formType must be a numeric string, since parseInt throws otherwise. Type 177 opens the
     * dedicated grade-update detail screen, and every other type opens the generic BusinessDetails
     * screen.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        NewPostGradeUpdateBean wf_WaitApproval = (NewPostGradeUpdateBean) adapter.getData().get(position);
        if(Integer.parseInt(wf_WaitApproval.getFormType())!=177){
            startApplyDetailActivity(BusinessDetails.class,wf_WaitApproval);
        }else{
            startApplyDetailActivity(NewPostGradeUpdateApplyDetail.class,wf_WaitApproval);
        }
    }

    /**
     * Packs the row's state, form ids, workflow id, applicant id and form name/type under the keys
     * both detail screens receive, with "type" fixed to "4". Starting for a result lets a
     * RESULT_OK return refresh this list.
     */
    private void startApplyDetailActivity(Class clazz,NewPostGradeUpdateBean wf_WaitApproval) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "4");
        bundle.putString("ApplyState", wf_WaitApproval.getApplyState());
        bundle.putString("id", wf_WaitApproval.getApplyFormID());
        bundle.putString("workflowid", wf_WaitApproval.getInsWorkFlowID());
        bundle.putString("appuserid", wf_WaitApproval.getUserID());
        bundle.putString("formname", wf_WaitApproval.getFormName());
        bundle.putString("formtype", wf_WaitApproval.getFormType());
        startActivityForResult(clazz, requestCode, bundle);
    }

    /**
     * 可组织自己的需求，子类自己实现
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * Makes a smooth scroll stop with the target item at the top of the viewport instead of
     * scrolling the least distance needed to show it.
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
     * 可自行定义需要的参数
     */
    protected String getParameter() {
        return null;
    }

    /**
     * 是不是每次进入该页面都刷新数据
     *
     * @return true  是, false 否
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // Input that is only whitespace trims to "", which clears the keyword filter.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // Starts the page-1 reload and then scrolls to the top. The new layout manager
                // replaces the one from setRecyclerViewManager, and its smoothScrollToPosition
                // also runs the top-snapping scroller.
                onRefreshData();
                TopLinearSmoothScroller topSmoothScroller;
                topSmoothScroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                        topSmoothScroller.setTargetPosition(position);
                        startSmoothScroll(topSmoothScroller);
                    }
                };
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.smoothScrollToPosition(0);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:

                Intent module1 = new Intent(this, PostManageRecommendApplyAddEdit.class);
                startActivityForResult(module1, requestCode);
                break;
        }
    }

    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> mListBean = new ArrayList<>();
        DiaLogBean mBean;
        String[] v = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            mBean = new DiaLogBean();
            if (i == 1) {
                mBean.setKey("");
            } else {
                mBean.setKey(i + "");
            }
            mBean.setValue(v[i]);
            mListBean.add(mBean);
        }
        return mListBean;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Id 1 is the refresh request from onRefreshData and id 2 is the load-more request from
        // onLoadMoreRequested.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    // A non-empty first page moves mPage from 1 to 2 and replaces all rows. An
                    // empty or null list sets an empty list so the empty view shows, and mPage
                    // stays 1.
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(list);
                        TopLinearSmoothScroller topSmoothScroller;
                        topSmoothScroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                topSmoothScroller.setTargetPosition(position);
                                startSmoothScroll(topSmoothScroller);
                            }
                        };
                        // Swaps in a top-snapping layout manager after new data, so the list
                        // returns to its first row.
                        mRecyclerView.setLayoutManager(layoutManager);
                        mRecyclerView.smoothScrollToPosition(0);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes the activity stack through ActivityCollector and opens
                    // LoginActivity. This branch shows the server's description, while the
                    // load-more branch shows a fixed message.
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
                    // Example: pages 1 and 2 have rows and page 3 is empty. mPage goes 1→2→3, and
                    // the page-3 response calls loadMoreEnd, which stops further load-more calls
                    // until the next refresh re-enables them.
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        // Marks this load finished so the adapter can fire onLoadMoreRequested
                        // again for the next page.
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // mPage was not advanced, so a retry from the failed footer asks for the same
                    // page again.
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
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Compares with the static field because the parameter of the same name shadows it. -1 is
        // Activity.RESULT_OK, so a detail screen that finishes with OK reloads the list.
        if (NewPostGradeUpdateList.requestCode == requestCode && resultCode == -1) {
            onRefreshData();
        }
    }


    @Override
    public void onRefreshData() {
        // The reset comes before getUrl so the URL carries page=1. If the URL check fails, the
        // method returns with mPage already 1 and sends nothing.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more stays off during a refresh so a page-2 request cannot land before page 1
        // resets the data. onAfter turns it back on.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Values are appended as they are, with the start date trimmed and the end date not. Example:
     * token T, no dates, empty keyword, mPage 2 gives
     * "?token=T&startTime=&page=2&endTime=&searchText=". The token comes from SPUtils and defaults
     * to "".
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        return HttpManager.getPositionLevelConfirmList + "?token=" + token
                + "&startTime=" + starttime + "&page=" + mPage
                + "&endTime=" + endtime
                + "&searchText=" + keyName;

    }


    /**
     * Parses the response JSON into the list wrapper bean and returns its rows, which the adapter
     * treats as NewPostGradeUpdateBean items.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, NewPostGradeUpdateListBean.class).getList();
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String data) {
        return GsonTools.changeGsonToBean(data, VoteBean.class).getTotal() / 2;
    }


    /**
     * Binds each application into the shared list-item layout. Each bind sets visibility, colours
     * and texts, because RecyclerView reuses holders that keep values from earlier items.
     */
    private class TargetListAdapter extends BaseQuickAdapter<NewPostGradeUpdateBean, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, NewPostGradeUpdateBean item) {
            String title = "";
            helper.setTextColor(R.id.item_top_title_tv_data, getResources()
                    .getColor(R.color.black));
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_type_ll, true);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_top_one_bottom_ll, true);
            helper.setGone(R.id.item_top_two_bottom_ll, true);
            helper.setGone(R.id.item_top_three_bottom_ll, true);
            helper.setGone(R.id.item_top_fore_bottom_ll, true);
            helper.setGone(R.id.item_apply_ll, true);
            // The serial-number row gets false when the bean has no serial number and true
            // otherwise, so its visibility follows each item rather than a reused holder.
            if(TextUtils.isEmpty(item.getSerialNum())){
                helper.setGone(R.id.item_center_ll, false);
            } else {
                helper.setGone(R.id.item_center_ll, true);
            }
            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_top_one_title_tv_right_data, false);
            helper.setGone(R.id.item_top_two_title_tv_right_data, false);
            helper.setGone(R.id.item_top_three_title_tv_right_data, false);
            helper.setGone(R.id.item_top_fore_title_tv_right_data, false);
            // applyState must be non-null, since equals is called on it. Codes 2, 3, 4, 5 and 6
            // each get their own label and colour. Any other code leaves the label empty and keeps
            // whatever colour the reused holder last had.
            if (item.getApplyState().equals("3")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources()
                        .getColor(R.color.green_text));
                title = "通过";
            } else if (item.getApplyState().equals("4")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources()
                        .getColor(R.color.orange_text));
                title = "退回";
            } else if (item.getApplyState().equals("5")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources()
                        .getColor(R.color.read_ff));
                title = "拒绝";
            } else if (item.getApplyState().equals("2")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources()
                        .getColor(R.color.yellow_text));
                title = "审批中";
            } else if (item.getApplyState().equals("6")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources()
                        .getColor(R.color.blue_main_color));
                title = "已撤销";
            }


            // Each field is prefixed with its own label. A null field shows as the text "null",
            // because Java string concatenation turns null into that word.
            helper.setText(R.id.item_top_title_tv_data,  "员工姓名：" +item.getFullName())
                    .setText(R.id.publish_tv,  "招聘岗位：" +item.getCandidatePositionName())
                    .setText(R.id.type_tv,  "招聘部门：" +item.getCandidateDepartName())
                    .setText(R.id.item_top_title_tv_right,  "入职日期：" +item.getEntryDate())
                    .setText(R.id.item_top_one_title_tv_right,  "岗位序列：" +item.getNewPosSequenceName())
                    .setText(R.id.item_top_two_title_tv_right,  "职类：" +item.getNewPosTypeName())
                    .setText(R.id.item_top_three_title_tv_right,  "职级：" +item.getNewPosRankName())
                    .setText(R.id.item_top_fore_title_tv_right,  "职等：" +item.getNewPosGradeName())
                    .setText(R.id.item_apply_title_tv, "审批状态：")
                    .setText(R.id.item_apply_title_tv_data, title)
                    .setText(R.id.item_center_title_tv, "序列号: ")
                    .setText(R.id.item_center_title_tv_data, item.getSerialNum())
                    .setText(R.id.item_bottom_left_tv, item.getApplyEmplName() + "  ")
                    .setTextColor(R.id.item_bottom_left_tv, getResources()
                            .getColor(R.color.list_bottom))
                    .setText(R.id.item_bottom_right_tv, item.getApplyTime())
                    .setTextColor(R.id.item_bottom_right_tv, getResources()
                            .getColor(R.color.list_bottom));
        }
    }
}
