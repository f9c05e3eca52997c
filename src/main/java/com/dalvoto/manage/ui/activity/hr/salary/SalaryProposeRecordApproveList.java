/*
 * Shows a paged, searchable list of salary proposal applications loaded from the server, and opens
 * a detail screen when an entry is tapped. Request id 1 is a refresh: it asks for page 1 and
 * replaces the list. Request id 2 is a load-more: it asks for the current mPage and appends the
 * results. Both requests build their URL through getUrl, which reads the two date views and
 * keyName at call time. mPage moves forward only after a non-empty page arrives. When the detail
 * screen returns RESULT_OK, the list is refreshed.
 */
package com.dalvoto.manage.ui.activity.hr.salary;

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
import com.dalvoto.manage.ui.activity.hr.salary.bean.SalaryProposaBean;
import com.dalvoto.manage.ui.activity.hr.salary.bean.SalaryProposaListBean;
import com.dalvoto.manage.ui.activity.zhongr.detail.ProposeApplyDetail;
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
 * 薪资提议申请--查询
 */
public class SalaryProposeRecordApproveList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * Passed to startActivityForResult for the detail screen; onActivityResult compares against it
     * to decide whether to reload.
     */
    private static final int requestCode = 1001;

    private LinearLayout left_bar_ll;//返回

    private LinearLayout right_bar_ll;

    private TextView right_tv;

    private PopMenuMoreUtil popupMenuWindow;

    private LinearLayout bottom_bar_ll;


    private LinearLayout check_top_left_ll;

    private LinearLayout check_top_right_ll;
    private TextView check_top_left_tv;

    private TextView check_top_right_tv;

    private EditText keyName_et;

    private TextView search_keyname_tv;

    private LinearLayout check_bottom_ll;

    protected RecyclerView mRecyclerView;
    private TextView title_tv;//标题
    protected ImageView button_menu;

    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;//列表

    protected BaseQuickAdapter mAdapter;
    /**
     * Next page to request. onRefreshData resets it to 1 and each non-empty response adds one, so
     * a refresh fetches page 1 and leaves 2, and the next load-more asks for page 2 and leaves 3.
     */
    protected int mPage = 1;//当前页

    /**
     * Overwritten from every successful load-more response through getTotalPage.
     */
    private int totalPage = 0;

    protected View emptyView;//空数据
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * starttime and endtime are re-read from the date views inside getUrl, so they always match
     * what the views show when a request is built.
     */
    private String starttime = "";
    private String endtime = "";
    /**
     * Changes only when the search button is tapped, so text typed without tapping search is not
     * sent.
     */
    private String keyName = "";


    @Override
    protected void initView() {

        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("薪资提议申请(非一线)查询");

        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);


        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);

        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);

        // Shows the bottom row that holds the keyword field and the search button.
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
        // Registering with mRecyclerView lets the adapter call onLoadMoreRequested when scrolling
        // nears the end of the list.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);

        // While the adapter's data is empty, this view is displayed in place of rows.
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Triggers load-more when binding comes within one item of the end of the data.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull gesture goes through the same refresh path, which resets the list to page 1.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // Taps are caught as item touches on the RecyclerView and passed on with the adapter
        // position.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);

            }
        });

        // isRefreshEveryTime returns false here, so the first page is requested once, at the end
        // of view setup.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        ;//跳转到详情
        Bundle bundle = new Bundle();
        // The cast holds because parseList fills the adapter with SalaryProposaBean items.
        startApplyDetailActivity(ProposeApplyDetail.class, (SalaryProposaBean) adapter.getData().get(position));

    }

    /**
     * Copies the state, form id, workflow id, form name and form type of the tapped entry into
     * extras, with type fixed to "4" and insnodeid and appuserid sent as empty strings. It starts
     * the screen for a result so that onActivityResult can refresh afterwards.
     */
    private void startApplyDetailActivity(Class clas, SalaryProposaBean wf_waitApproval) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "4");
        bundle.putString("ApplyState", wf_waitApproval.getApplyState());
        bundle.putString("id", wf_waitApproval.getApplyFormID());
        bundle.putString("workflowid", wf_waitApproval.getInsWorkFlowID());
        bundle.putString("insnodeid", "");
        bundle.putString("appuserid", "");
        bundle.putString("formname", wf_waitApproval.getFormName());
        bundle.putString("formtype", wf_waitApproval.getFormType());
        startActivityForResult(clas, requestCode, bundle);
    }


    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.left_bar_ll://返回事件；
                finish();
                break;
            case R.id.right_bar_ll:
                popupMenuWindow.show(v, 450);
                break;
            case R.id.common_double_top_left_ll:
                // The selector writes the chosen value into the text view. Nothing reloads until a
                // search or refresh builds a new URL from it.
                UIUtils.showShiftSelect(SalaryProposeRecordApproveList.this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(SalaryProposeRecordApproveList.this, check_top_right_tv);

                break;
            case R.id.common_double_bottom_search_tv:
                //刷新列表
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }

                // Starts the page-1 request, then installs a layout manager whose smooth scroll
                // uses TopLinearSmoothScroller. Scrolling to 0 then brings the first row flush
                // with the top. onResponse repeats this once the data arrives.
                onRefreshData();
                TopLinearSmoothScroller linearSmoothScroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                        linearSmoothScroller.setTargetPosition(position);
                        startSmoothScroll(linearSmoothScroller);
                    }
                };
                mRecyclerView.setLayoutManager(linearLayoutManager);
                mRecyclerView.smoothScrollToPosition(0);
                break;
            default:
                break;
        }
    }

    /**
     * Builds six key/value options from slots 1 to 6 of the array, skipping slot 0. The first
     * option gets key "" and each later one gets its own index as its key. For example, i=3 gives
     * key "3" with value type[3].
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> diaLogBeans = new ArrayList<>();
        String[] type = new String[]{"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            if (i == 1) {
                diaLogBean.setKey("");
            } else {
                diaLogBean.setKey(i + "");
            }
            diaLogBean.setValue(type[i]);
            diaLogBeans.add(diaLogBean);
        }
        return diaLogBeans;
    }

    /**
     * Binds each SalaryProposaBean into the shared item_comment_list_luo row layout, choosing
     * which sections are visible and filling their texts.
     */
    private class TargetListAdapter extends BaseQuickAdapter<SalaryProposaBean, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, SalaryProposaBean item) {

            // In this adapter library's view holder, setGone(id, true) makes a view visible and
            // false makes it GONE. The calls below show the main sections and hide the right-hand
            // data columns.
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_type_ll, true);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_top_one_bottom_ll, true);
            helper.setGone(R.id.item_top_two_bottom_ll, true);
            helper.setGone(R.id.item_top_three_bottom_ll, true);
            helper.setGone(R.id.item_top_fore_bottom_ll, true);
            helper.setGone(R.id.item_top_five_bottom_ll,true);
            helper.setGone(R.id.item_apply_ll, true);
            helper.setGone(R.id.item_center_ll,true);
            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_top_one_title_tv_right_data, false);
            helper.setGone(R.id.item_top_two_title_tv_right_data, false);
            helper.setGone(R.id.item_top_three_title_tv_right_data, false);
            helper.setGone(R.id.item_top_fore_title_tv_right_data, false);
            helper.setGone(R.id.item_top_five_title_tv_right_data, false);


            helper.setGone(R.id.item_apply_ll, true);

            String apply_state = "";


            // The center row holding the serial number was just made visible. It is hidden again
            // only when the serial number is empty.
            if (TextUtils.isEmpty(item.getSerialNum())) {
                helper.setGone(R.id.item_center_ll, false);

            }
            // Maps the state code to a label and colour: "3", "4", "5", "2" and "6" each get their
            // own. Any other code leaves the label empty, and the status view keeps whatever
            // colour it had from its last binding.
            if (item.getApplyState().equals("3")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.green_text));

                apply_state = "通过";
            } else if (item.getApplyState().equals("4")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.orange_text));

                apply_state = "退回";
            } else if (item.getApplyState().equals("5")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.read_ff));

                apply_state = "拒绝";
            } else if (item.getApplyState().equals("2")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.yellow_text));

                apply_state = "审批中";
            } else if (item.getApplyState().equals("6")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.blue_main_color));

                apply_state = "已撤销";
            }

            // Each label is joined with the bean's value by string concatenation, so a null field
            // shows as the text "null".
            helper.setText(R.id.item_top_title_tv_data, "员工姓名：" + item.getEmplName())
                    .setText(R.id.publish_tv, "应聘岗位：" + item.getPositionName())

                    .setText(R.id.type_tv, "应聘部门：" + item.getEmplDepartName())
                    .setText(R.id.item_top_title_tv_right, "入职日期：" + item.getEntryDate())
                    .setText(R.id.item_top_one_title_tv_right, "学历：" + item.getEducation())
                    .setText(R.id.item_top_two_title_tv_right, "年龄：" + item.getAge() )
                    .setText(R.id.item_top_three_title_tv_right, "职级：" + item.getPosRankName())
                   .setText(R.id.item_top_fore_title_tv_right, "职等：" + item.getPosGradeName())
                    .setText(R.id.item_top_five_title_tv_right, "毕业院校：" + item.getGraduateSchool())
                    .setText(R.id.item_apply_title_tv, "审批状态：")
                    .setText(R.id.item_apply_title_tv_data, apply_state)

                   .setText(R.id.item_center_title_tv,"序列号: ")
                    .setText(R.id.item_center_title_tv_data,item.getSerialNum())

                    .setText(R.id.item_bottom_left_tv, item.getEmplName() + "  ")
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_bottom_right_tv, item.getApplyTime())
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));
        }
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Results are told apart by the id that was given to getOrPostRequest: 1 for a refresh, 2
        // for a load-more.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // A non-empty page increments mPage, replaces the data and scrolls to the top.
                    // An empty or null result sets an empty list, which brings up emptyView.
                    final List list = parseList(response.getData());

                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(list);
                        TopLinearSmoothScroller linearSmoothScroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                linearSmoothScroller.setTargetPosition(position);
                                startSmoothScroll(linearSmoothScroller);
                            }
                        };
                        mRecyclerView.setLayoutManager(linearLayoutManager);
                        mRecyclerView.smoothScrollToPosition(0);

                    } else {
                        mAdapter.setNewData(new ArrayList<>());

                    }

                } else {
                    // Code 103 shows the server's message, closes every collected activity and
                    // opens the login screen.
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
                    List list = parseList(response.getData());

                    // The total is parsed before the list check, so it is updated even when the
                    // page comes back empty.
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);

                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page ends paging: the adapter stops asking for more until
                        // load-more is enabled again after a refresh.
                        mAdapter.loadMoreEnd();
                    }

                } else{
                    isNotTwohundred(response);
                    // Puts the footer into its failed state before the 103 check may leave the
                    // screen.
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
            case 1:

                break;
            case 2:
                // Ends the loading footer after a failed load-more. A failed refresh gets no
                // special handling here beyond the base class.
                mAdapter.loadMoreComplete();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner when the base class reports there is no network.
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The class name is needed because the parameter named requestCode hides the static field.
        if (SalaryProposeRecordApproveList.requestCode == requestCode && resultCode == RESULT_OK) {
            onRefreshData();
        }
    }

    /**
     * Hook that decides whether initView triggers the first load. It is fixed to false in this
     * class.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    public void onRefreshData() {
        // mPage must be reset before getUrl runs, since the URL includes the page number. If
        // checkUrl rejects the URL, nothing is sent and load-more stays as it was.
        mPage = 1;
        if (!netHelper.checkUrl(this.getUrl())) {
            return;
        }
        this.mAdapter.setEnableLoadMore(false);
        this.mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, this.getUrl(), this.getParameter(), null);
    }

    /**
     * No body parameters are sent. All filters travel in the query string.
     */
    protected String getParameter() {
        return null;
    }


    protected String getUrl() {

        // The token comes from shared preferences, with an empty default.
        String token = SPUtils.getString("token", "");

        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        // With mPage 2 and keyName "abc", the query ends with "&page=2&endTime=" followed by the
        // end-date text, then "&searchText=abc".
        return HttpManager.getRecruitSalaryProposalList + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage +
                "&endTime=" + endtime + "&searchText=" + keyName;
    }


    protected List<?> parseList(String data) {

        // The response data is parsed with Gson into SalaryProposaListBean, and its inner data
        // list is returned. Callers check that list for null before using it.
        SalaryProposaListBean salaryProposaListBean = GsonTools.changeGsonToBean(data, SalaryProposaListBean.class);
        List<SalaryProposaBean> salaryProposaListBeans = salaryProposaListBean.getData();

        return salaryProposaListBeans;
    }

    @Override
    public void onLoadMoreRequested() {
        // If the URL is rejected, the footer shows the failed state. Otherwise pull-to-refresh is
        // disabled until onAfter(2) runs, and the current mPage is requested.
        if (!netHelper.checkUrl(this.getUrl())) {
            this.mAdapter.loadMoreFail();
        } else {
            this.mSwipeRefreshLayout.setEnabled(false);
            netHelper.getOrPostRequest(2, this.getUrl(), this.getParameter(), null);
        }
    }

    protected int getTotalPage(String data) {

        // The same response data is parsed as a VoteBean, and its total is integer-divided by 2.
        // For example, a total of 7 yields 3.
        VoteBean voteBean = GsonTools.changeGsonToBean(data, VoteBean.class);

        return voteBean.getTotal() / 2;
    }

    @Override
    protected int getLayoutId() {
        // Supplies the layout, which must contain every view id looked up in initView.
        return R.layout.activity_msg_notice_list;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * SNAP_TO_START makes the smooth scroll stop with the target item's top edge aligned to the
     * top of the list, instead of scrolling only until the item is visible.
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
