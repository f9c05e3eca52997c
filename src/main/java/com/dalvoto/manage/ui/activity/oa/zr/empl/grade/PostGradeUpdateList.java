/*
 * Shows a paged, searchable list of position grade adjustment applications, and opens either an
 * application's details or a new application form. initView wires the views and triggers the first
 * load. onRefreshData fetches page 1 under request id 1, and onLoadMoreRequested fetches the
 * current mPage under id 2. Both build their URL with getUrl, which puts the token, date range,
 * page and search text into the query string. onResponse, onError and onAfter branch on that id:
 * id 1 replaces the adapter data, id 2 appends to it, and each re-enables what the other disabled.
 * Coming back with RESULT_OK from any screen started with requestCode reloads from page 1.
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

/**
 * Implements the adapter's load-more callback, plus one click listener that serves every clickable
 * header and filter view, dispatched by view id in onClick.
 */
public class PostGradeUpdateList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private TextView title_tv;
    private TextView right_tv;//右侧TextView
    private TextView check_top_left_tv;//开始时间
    private TextView check_top_right_tv;//结束时间
    private TextView search_keyname_tv;//关键字查询
    private EditText keyName_et;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private LinearLayout bottom_bar_ll;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private LinearLayout check_bottom_ll;
    protected ImageView button_menu;

    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;
    protected BaseQuickAdapter mAdapter;
    /**
     * Next page number to request. It starts at 1, onRefreshData resets it to 1, and only a
     * non-empty page raises it, so load-more asks for the page after the last one shown.
     */
    protected int mPage = 1;
    private int totalPage = 0;
    private String starttime = "";
    private String endtime = "";
    private PopMenuMoreUtil popupMenuWindow;//右上角菜单
    /**
     * Last search text submitted with the search button. Typing in keyName_et alone does not
     * change the query until that button is pressed.
     */
    private String keyName = "";

    /**
     * Shared by the add form and both detail screens, so onActivityResult reloads after returning
     * from any of them.
     */
    private static final   int requestCode = 1001;

    @Override
    protected void initView() {
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("岗位等级调整查询");

        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("发起申请");
        right_bar_ll.setVisibility(View.VISIBLE);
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
        keyName_et.setHint("员工姓名/部门/岗位/序列号");
        //初始化控件
        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        // Ties load-more to this RecyclerView; onLoadMoreRequested is called when the user scrolls
        // near the end of the current data.
        mAdapter.setOnLoadMoreListener(this,mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);

        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Starts loading the next page when only one item remains below the visible area, instead
        // of waiting for the last row.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh goes through the same path as the search button and activity results, so
        // the page always restarts at 1.
        mSwipeRefreshLayout.setOnRefreshListener(()->onRefreshData());
        setRecyclerViewManager();

        mRecyclerView.setAdapter(mAdapter);
        // Item taps are caught with a touch listener on the RecyclerView and forwarded to the
        // overridable onItemClickListener.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter,view,position);
            }
        });
        // isRefreshEveryTime returns false here, so the first page is loaded once, when the views
        // are built.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }


    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position){

        Bundle bundle = new Bundle();
        // The cast holds because parseList fills the adapter with WF_WaitApproval elements.
        WF_WaitApproval wf_waitApproval = (WF_WaitApproval) adapter.getData().get(position);
        // formType must be numeric text, or parseInt throws. Form type 178 opens the grade
        // adjustment detail screen, and any other value opens the generic business detail screen
        // with the same extras.
        if (Integer.parseInt(wf_waitApproval.getFormType()) != 178){
            startApplyDetailActivity(BusinessDetails.class,wf_waitApproval);
            return;
        }
        startApplyDetailActivity(PostGradeUpdateApplyDetail.class,wf_waitApproval);
    }

    private void startApplyDetailActivity(Class c, WF_WaitApproval wf_WaitApproval) {

        Bundle bundle = new Bundle();
        bundle.putString("type", "4"); //查询的类型 查询自己:定值 4
        bundle.putString("ApplyState", wf_WaitApproval.getApplyState());
        bundle.putString("salarytype", "0");
        bundle.putString("id", wf_WaitApproval.getApplyFormID());
        bundle.putString("workflowid", wf_WaitApproval.getInsWorkFlowID());
        bundle.putString("insnodeid", wf_WaitApproval.getInsNodeID());
        bundle.putString("appuserid", wf_WaitApproval.getNoticeUserID());
        bundle.putString("formname", wf_WaitApproval.getFormName());
        bundle.putString("formtype", wf_WaitApproval.getFormType());
        // Started for a result, so a detail screen that finishes with RESULT_OK makes this list
        // reload.
        startActivityForResult(c,requestCode, bundle);
    }

    /**
     * Protected so a subclass can supply its own layout manager. Note that onClick and onResponse
     * later replace the manager with a top-aligning one.
     */
    protected void setRecyclerViewManager(){
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.common_double_bottom_search_tv) {//搜索框的查询按钮

            // Whitespace-only input counts as empty, which clears the filter instead of searching
            // for spaces.
            if (!keyName_et.getText().toString().trim().equals("")) {
                keyName = keyName_et.getText().toString().trim();
            } else {
                keyName = "";
            }
            onRefreshData();
            // Builds a layout manager whose smooth scroll uses TopLinearSmoothScroller. Scrolling
            // to position 0 then lines up the first row with the list's top edge, not just
            // bringing it into view.
            final TopLinearSmoothScroller  scroller = new TopLinearSmoothScroller (mRecyclerView.getContext());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()){
                /**
                 * 平滑滚动到指定位置，并使其对齐到顶部
                 */
                @Override
                public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                    super.smoothScrollToPosition(recyclerView, state, position);
                    scroller.setTargetPosition(position);
                    startSmoothScroll(scroller);
                }
            };
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.smoothScrollToPosition(0);

        } else if (i == R.id.common_double_top_left_ll) {//开始时间框
            // Opens the picker that writes the chosen start date into check_top_left_tv. getUrl
            // reads that text on the next request, so no separate field needs updating here.
            UIUtils.showShiftSelect(this, check_top_left_tv);

        } else if (i == R.id.common_double_top_right_ll) {//结束时间框
            UIUtils.showShiftSelect(this, check_top_right_tv);

        } else if (i == R.id.left_bar_ll) {
            finish();

        } else if (i == R.id.right_bar_ll) {
            // Opens an empty application form. A RESULT_OK on return triggers onRefreshData.
            startActivityForResult(new Intent(this, PostGradeUpdateAddEdit.class),requestCode);

        }
    }

    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        int i;
        String key[] = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (i = 1; i < key.length; i++) {
            DiaLogBean mLeaveTypeBean = new DiaLogBean();
            if (i == 1) {
                mLeaveTypeBean.setKey("");
            } else {
                mLeaveTypeBean.setKey("" + (i));
            }
            mLeaveTypeBean.setValue(key[i]);
            list.add(mLeaveTypeBean);
        }
        return list;
    }

    /**
     * 网络请求成功响应，请求是否成功根据项目业务需求而定
     *
     * @param response
     * @param id
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The id is the first argument given to getOrPostRequest: 1 for a refresh, 2 for
        // load-more.
        switch (id) {
            case 0:
                break;
            case 1:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        // After page 1 loads, mPage becomes 2, which is the page the next
                        // load-more request asks for.
                        mPage++;
                        mAdapter.setNewData(list);
                        // 刷新后滚动回顶部
                        final TopLinearSmoothScroller scroller = new TopLinearSmoothScroller (mRecyclerView.getContext());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()){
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
                        // An empty first page clears the old rows so the empty view appears. mPage
                        // stays at 1.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 ends the session: every tracked activity is closed and the login
                    // screen is started with the server's message.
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
                    // totalPage is taken from the same response data as the list.
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        // Appends the page and puts the footer back to idle so scrolling can
                        // trigger another load. For example, with mPage at 2, success moves it to
                        // 3.
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page means no more data; the footer shows its end state and
                        // stops asking for more.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed so the user can retry from it. A code 103 then
                    // also sends the user back to login.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent mIntent = new Intent(this, LoginActivity.class);
                        startActivity(mIntent);
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call,e,id);
        switch (id) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                // Resets the load-more footer after a network failure so a later scroll can try
                // again. A refresh error needs nothing here because onAfter stops the spinner.
                mAdapter.loadMoreComplete();
                break;
            default:
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Without this, a refresh started before the network check would leave the spinner
        // turning, since no response arrives.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * SNAP_TO_START aligns the target item's top with the list's top when a smooth scroll ends.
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

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 0:
                break;
            case 1:
                // Undoes what onRefreshData did, hiding the spinner and allowing load-more again,
                // whether the refresh succeeded or failed.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Re-enables pull-to-refresh, which onLoadMoreRequested turned off so a refresh
                // could not overlap a page load.
                mSwipeRefreshLayout.setEnabled(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCodeNow, int resultCode, Intent data) {
        super.onActivityResult(requestCodeNow, resultCode, data);

        // Both conditions must hold: a cancelled or failed form leaves the list as it is.
        if (requestCode == requestCodeNow && resultCode == RESULT_OK)
            onRefreshData();
    }

    @Override
    public void onRefreshData() {
        // The page is reset before checkUrl runs, so even a rejected URL leaves mPage at 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more is switched off while the first page loads, so two requests cannot both change
        // mPage. onAfter id 1 switches it back on.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Dates are read from the picker views on every call, so a refresh and a load-more share
        // the same filter. For example, with search text "sales" on page 2 the query ends with
        // "&page=2&endTime=...&searchText=sales".
        String token = SPUtils.getString("token", "");
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        String url = HttpManager.getPositionLevelAdjustList + "?token=" + token + "&startTime=" + starttime + "&page=" +
                mPage + "&endTime=" + endtime +
                "&searchText=" + keyName;
        return url;
    }

    protected List<?> parseList(String data) {
        // The response data is parsed as ProposeApprovalBean, and only its list is returned to the
        // adapter.
        return GsonTools.changeGsonToBean(data, ProposeApprovalBean.class).getList();
    }


    @Override
    public void onLoadMoreRequested() {
        // If checkUrl rejects the URL, the footer is marked as failed instead of waiting for a
        // response that never comes.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays off until onAfter id 2 so that it cannot reset mPage while this
        // page is loading.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String data) {
        return GsonTools.changeGsonToBean(data, VoteBean.class).getTotal() / 2;
    }

    @Override
    protected int getLayoutId() {
        // The layout supplies the title bar, the date and keyword filter bars, the swipe layout
        // and the RecyclerView looked up in initView.
        return R.layout.activity_msg_notice_list;
    }

    protected String getParameter() {
        // Returns null, so every filter travels in the query string built by getUrl.
        return null;
    }

    protected boolean isRefreshEveryTime() {
        // Returning true would skip the load in initView.
        return false;
    }


    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Binds each WF_WaitApproval to the shared list row: name, position, department, approval
     * state, optional serial number, applicant and apply time.
     */
    private class TargetListAdapter extends BaseQuickAdapter<WF_WaitApproval, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, WF_WaitApproval item) {
            helper.setTextColor(R.id.item_top_title_tv_data,getResources().getColor(R.color.black));

            // With this adapter's setGone, true makes the view visible, so these rows are always
            // shown.
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_type_ll, true);
            helper.setGone(R.id.item_apply_ll, true);// 审批状态的布局
            // The serial number row is hidden when the value is null or empty, so no empty "序列号"
            // label appears.
            if (TextUtils.isEmpty(item.getSerialNum())) {
                helper.setGone(R.id.item_center_ll, false);//序列号的布局
            } else {
                helper.setGone(R.id.item_center_ll, true);
            }

            // Maps the state code to a label and color: "2" in approval, "3" approved, "4"
            // returned, "5" rejected and "6" withdrawn. getApplyState must not be null, because
            // equals is called on it.
            String applyState="";
            if (item.getApplyState().equals("3")){
                applyState="通过";
                helper.setTextColor(R.id.item_apply_title_tv_data,getResources().getColor(R.color.green_text));
            }else if (item.getApplyState().equals("4")){
                applyState="退回";
                helper.setTextColor(R.id.item_apply_title_tv_data,getResources().getColor(R.color.orange_text));
            }else if (item.getApplyState().equals("5")){
                applyState="拒绝";
                helper.setTextColor(R.id.item_apply_title_tv_data,getResources().getColor(R.color.read_ff));
            }else if (item.getApplyState().equals("2")){
                applyState="审批中";
                helper.setTextColor(R.id.item_apply_title_tv_data,getResources().getColor(R.color.yellow_text));
            }else if (item.getApplyState().equals("6")){
                helper.setTextColor(R.id.item_apply_title_tv_data,getResources().getColor(R.color.blue_main_color));
                applyState="已撤销";
            }
            helper.setText(R.id.item_top_title_tv_data, "姓名：" + item.getEmplName())
                    .setText(R.id.publish_tv, "岗位："+item.getEmplPositionName())
                    .setText(R.id.type_tv, "部门：" + item.getEmplDepartName())
                    .setText(R.id.item_apply_title_tv, "审批状态：")
                    .setText(R.id.item_apply_title_tv_data, applyState)

                    .setText(R.id.item_center_title_tv, "序列号: ")
                    .setText(R.id.item_center_title_tv_data, item.getSerialNum())

                    .setText(R.id.item_bottom_left_tv, item.getApplyEmplName() + "  ")
                    .setTextColor(R.id.item_bottom_left_tv,getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_bottom_right_tv, item.getApplyTime())
                    .setTextColor(R.id.item_bottom_right_tv,getResources().getColor(R.color.list_bottom));

        }

    }

}
