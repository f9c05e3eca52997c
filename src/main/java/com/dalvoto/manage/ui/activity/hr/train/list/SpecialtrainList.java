/*
 * Shows special training applications as a paged list that can be pulled to refresh, extended by
 * scrolling, and filtered by a start time, an end time and a search text. Every request URL comes
 * from getUrl, which reads the shared fields mPage, starttime, endtime and keyName. Request id 1
 * is a refresh that restarts at page 1 and replaces the list, and id 2 is a load-more that appends
 * the next page. onResponse and onAfter branch on that id and lift the lock that each request
 * method puts on the other gesture. Item details and the new-application screen are opened for
 * result, and an OK result triggers a refresh.
 */
package com.dalvoto.manage.ui.activity.hr.train.list;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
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

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.VoteBean;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.train.bean.SpecialTrainList;
import com.dalvoto.manage.ui.activity.hr.train.bean.SpecialTrainListBean;
import com.dalvoto.manage.ui.activity.hr.train.details.SpecialTrainApplyDetailActivity;
import com.dalvoto.manage.ui.activity.hr.train.edit.SpecialApplyAddEdit;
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
 * 描述：专项培训申请列表
 */
public class SpecialtrainList extends BaseActivity implements
        BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener
{
    /**
     * Item taps and the new-application button both use this code, so a RESULT_OK from either
     * screen refreshes the list in onActivityResult.
     */
    private static final int requestCode = 1001;
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    private TextView title_tv;
    private LinearLayout bottom_bar_ll;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private LinearLayout check_bottom_ll;
    private TextView check_top_left_tv;
    private TextView check_top_right_tv;
    private EditText keyName_et;
    private TextView search_keyname_tv;
    protected ImageView button_menu;
    /**
     * Page number for the next URL. onRefreshData sets it back to 1, and each page that returns
     * rows advances it by one, so after a refresh that returned rows the next load-more asks for
     * page 2.
     */
    protected int mPage = 1;
    private int totalPage = 0;
    /**
     * 开始时间截止时间、搜索关键字
     */
    private String starttime = "";
    private String endtime = "";
    private String keyName = "";
    /**
     * Holds the list from the latest non-empty refresh, which is handed to the adapter as its new
     * data.
     */
    private List<SpecialTrainListBean> getSendOrderListBeans;

    private PopMenuMoreUtil popupMenuWindow;
    @Override
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("培训申请");

        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);

        //按钮与点击事件
        left_bar_ll.setVisibility(View.VISIBLE);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("发起申请");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);

        //添加筛选条件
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
        keyName_et.setHint("请输入培训年份...");

        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        /**设置动画*/
        mAdapter.openLoadAnimation();
        // Registers this activity as the load-more listener, so scrolling near the end calls
        // onLoadMoreRequested, which sends request id 2.
        mAdapter.setOnLoadMoreListener(this,mRecyclerView);
        // The refresh layout is passed as parent only for layout parameters and the view is not
        // attached. The adapter shows it when its data is empty, for example after a refresh that
        // returns no rows.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty,
                mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        /**自定义加载更多视图*/
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more fires once the list is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        /**刷新监听*/
        mSwipeRefreshLayout
                .setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // Item taps are forwarded to the protected onItemClickListener, so a subclass can change
        // what a tap opens.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                SpecialtrainList.this.onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns false here, so the first page is requested once while the
        // views are being built.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position)
    {
        Bundle b = new Bundle();
        // Looks up the tapped row's bean by its adapter position and opens the detail screen for
        // it.
        startApplyDetailActivity(SpecialTrainApplyDetailActivity.class, (SpecialTrainListBean) adapter.getData().get(position));
    }

    private void startApplyDetailActivity(Class class_name, SpecialTrainListBean wf_WaitApproval)
    {
        // The detail screen gets a fixed type of "4" plus the row's approval state, form id and
        // workflow id. It is started for result with requestCode, so a RESULT_OK return reloads
        // the list.
        Bundle b = new Bundle();
        b.putString("type", "4");
        b.putString("ApplyState", wf_WaitApproval.getApplyState());
        b.putString("id", wf_WaitApproval.getApplyFormID());
        b.putString("workflowid", wf_WaitApproval.getInsWorkFlowID());
        startActivityForResult(class_name, requestCode,b);
    }

    protected void setRecyclerViewManager()
    {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId()){
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // Opens the new-application screen for result, so a RESULT_OK return refreshes
                // this list.
                startActivityForResult(new Intent(SpecialtrainList.this,SpecialApplyAddEdit.class),requestCode);
                break;
            case R.id.common_double_top_left_ll:
//                自定义条件选择框：开始日期
                UIUtils.showShiftSelect(this,check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
//                自定义条件选择框：结束日期
                UIUtils.showShiftSelect(this,check_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                //                确定按钮
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // A refresh restarts at page 1, so the new search text and the current date labels
                // both go into the request.
                onRefreshData();
                TopLinearSmoothScroller smoothScroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                // Swaps in a layout manager whose smooth scroll uses TopLinearSmoothScroller.
                // Scrolling to position 0 then lands the first row at the top of the list, not
                // merely somewhere in view.
                LinearLayoutManager o = new LinearLayoutManager(getActivity()) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                                       int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                        smoothScroller.setTargetPosition(position);
                        startSmoothScroll(smoothScroller);
                    }
                };
                mRecyclerView.setLayoutManager(o);
                mRecyclerView.smoothScrollToPosition(0);
                break;
            default:
                break;
        }
    }

    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> diaLogs = new ArrayList<>();
        String[] personNames = new String[]{"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < personNames.length; i++) {
            DiaLogBean bean = new DiaLogBean();
            if (i == 1) {
                bean.setKey("");
            } else {
                bean.setKey("" + (i));
            }
            bean.setValue(personNames[i]);
            diaLogs.add(bean);
        }
        return diaLogs;
    }

    /**
     * Binds each SpecialTrainListBean into a row of an item layout that has more rows than this
     * screen fills.
     */
    private class TargetListAdapter extends
            BaseQuickAdapter<SpecialTrainListBean, AutoBaseViewHolder>
    {
        public TargetListAdapter()
        {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, SpecialTrainListBean item) {
            // This group and the following group of setGone calls choose which of the layout's
            // rows appear for this list.
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_type_ll, true);
            helper.setGone(R.id.item_top_two_bottom_ll, true);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_top_one_bottom_ll, true);
            helper.setGone(R.id.item_top_fore_bottom_ll, true);
            helper.setGone(R.id.item_top_five_bottom_ll, true);

            helper.setGone(R.id.item_apply_ll, false);
            helper.setGone(R.id.item_center_ll, false);
            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_top_one_title_tv_right_data, false);
            helper.setGone(R.id.item_top_two_title_tv_right_data, false);
            helper.setGone(R.id.item_top_fore_title_tv_right_data, false);
            helper.setGone(R.id.item_top_five_title_tv_right_data, false);

            // Maps the approval state code to a label and a color; for example, "4" gives "退回" in
            // orange. Any code other than 2 to 6 leaves the label empty and keeps the default
            // blue.
            String stateStr = "";
            int color = ContextCompat.getColor(mContext,R.color.blue_main_color);
            if (item.getApplyState().equals("3")) {
                //通过
                stateStr = "通过";
                color = ContextCompat.getColor(mContext,R.color.green_text);
            } else if (item.getApplyState().equals("4")) {
                //退回
                stateStr = "退回";
                color = ContextCompat.getColor(mContext,R.color.orange_text);
            } else if (item.getApplyState().equals("5")) {
                //拒绝
                stateStr = "拒绝";
                color = ContextCompat.getColor(mContext,R.color.read_ff);
            } else if (item.getApplyState().equals("2")) {
                //审批中
                stateStr = "审批中";
                color = ContextCompat.getColor(mContext,R.color.yellow_text);
            } else if (item.getApplyState().equals("6")) {
                //已撤销
                stateStr = "已撤销";
                color = ContextCompat.getColor(mContext,R.color.blue_main_color);
            }
            SpannableString spantString =  new SpannableString(stateStr);
            // Only the state label is colored. The "审批状态：" prefix appended before it keeps the
            // default text color.
            spantString.setSpan(new ForegroundColorSpan(color),0,spantString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("审批状态：").append(spantString);
            // Each line joins its caption and field with string concatenation, so a null field
            // shows as the text "null".
            helper.setText(R.id.item_top_title_tv_data,"序列号："+item.getSerialNum())
                    .setText(R.id.publish_tv, "申请人：" + item.getEmployeeName())
                    .setText(R.id.type_tv, "申请部门：" + item.getDepartName())//申请部门

                    .setText(R.id.item_top_title_tv_right, "培训方案年份："+item.getSpecialTrainYear())
                    .setText(R.id.item_top_one_title_tv_right, "培训开始时间："+item.getSpecialTrainStartTime())

                    .setText(R.id.item_top_two_title_tv_right, "培训结束时间："+item.getSpecialTrainEndTime())
                    .setText(R.id.item_top_fore_title_tv_right, "培训目的："+item.getPurpose())

                    .setText(R.id.item_top_five_title_tv_right, builder)

                    .setText(R.id.item_bottom_left_tv, item.getEmployeeName() + "  ")
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime())
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Id 1 is a refresh sent by onRefreshData, and id 2 is a load-more sent by
        // onLoadMoreRequested.
        switch (id){
            case 1:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    getSendOrderListBeans = (List<SpecialTrainListBean>) list;
                    if (list != null && list.size() > 0) {
                        // Advances past page 1 only when it returned rows. The new list then
                        // replaces the adapter's data, and the list scrolls back to its first row.
                        mPage++;
                        mAdapter.setNewData(getSendOrderListBeans);
                        TopLinearSmoothScroller smoothScroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                        LinearLayoutManager o = new LinearLayoutManager(getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                                               int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                smoothScroller.setTargetPosition(position);
                                startSmoothScroll(smoothScroller);
                            }
                        };
                        mRecyclerView.setLayoutManager(o);
                        mRecyclerView.smoothScrollToPosition(0);
                    } else {
                        // An empty or missing page 1 clears the adapter, which then shows
                        // emptyView.
                        mAdapter.setNewData(new ArrayList<SpecialTrainListBean>());
                    }
                } else {
                    isNotTwohundred(response);
                    // For code 103 this shows the server's description, calls
                    // ActivityCollector.onDestroyAll, opens LoginActivity and finishes this
                    // screen.
                    if (response.getCode()==103){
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
                        // Appends the page and marks the footer done, and mPage advances only when
                        // rows arrive. For example, after a refresh, pages 2 and 3 with rows leave
                        // mPage at 4; an empty page 4 then calls loadMoreEnd and leaves mPage at
                        // 4.
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // A non-200 load-more marks the footer as failed. For code 103 it then goes to
                    // login with a fixed message in place of the server's description.
                    mAdapter.loadMoreFail();
                    if (response.getCode()==103){
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(SpecialtrainList.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only load-more requests get extra handling here: the footer leaves its loading state.
        if(id==2){
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a running pull-to-refresh spinner so it does not keep spinning without a
        // connection.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Lifts the lock set before each request. After a refresh the spinner stops and load-more
        // is enabled again, and after a load-more pull-to-refresh is enabled again.
        switch (id){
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
     * Protected so a subclass can change whether initView requests the first page.
     */
    protected boolean isRefreshEveryTime()
    {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    /**
     * Smooth scroller that aligns the target row's top with the list's top (SNAP_TO_START),
     * instead of stopping as soon as the row is visible.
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

    protected String getParameter()
    {
        // All filters travel in the query string built by getUrl, so this passes no separate
        // parameters.
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The static requestCode is qualified with the class name because the parameter of the
        // same name hides it.
        if (SpecialtrainList.requestCode == requestCode && resultCode == RESULT_OK) {
            onRefreshData();
        }
    }

    @Override
    public void onRefreshData()
    {
        // Reset before checkUrl so that both getUrl calls below run with page 1 and reread the
        // date labels.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl()))
        {
            return;
        }
        // Load-more is disabled while a refresh is in flight, and onAfter for id 1 turns it back
        // on.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl()))
        {
            // A failed URL check marks the footer as failed, so it does not stay in its loading
            // state.
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is turned off during a load-more so the two cannot overlap, and onAfter
        // for id 2 turns it back on. The URL reuses the dates captured at the last page-1 request
        // together with the current mPage.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * 获取URL
     */
    protected String getUrl() {
        // The saved token, or an empty string when none is stored, goes into the query.
        String token = SPUtils.getString("token","");
        // Both dates are read from the picker labels for page 1 only. A date picked without
        // pressing search still applies to the next refresh, not to a load-more. Only keyName waits
        // for the search button, and only it is URL-encoded.
        if (mPage == 1) {
            endtime = check_top_right_tv.getText().toString();
            starttime = check_top_left_tv.getText().toString().trim();
        }
        // For example, with mPage 3 and search text "a b", the query ends with "&page=3&endTime="
        // followed by the saved end time and then "&searchText=a%20b".
        return HttpManager.getSpecialTrainList + "?token=" + token + "&startTime="
                + starttime+"&page="+mPage+"&endTime="+endtime+"&searchText="+Uri.encode(keyName);
    }

    /**
     * 获取分页后 每页的数据
     */
    protected List<?> parseList(String str) {
        // Deserializes the response data into a SpecialTrainList and returns its data list, whose
        // elements the adapter binds as SpecialTrainListBean.
        return GsonTools.changeGsonToBean(str, SpecialTrainList.class).getData();
    }

    /**
     * 获取分页后 总页数
     */
    protected int getTotalPage(String str) {
        return GsonTools.changeGsonToBean(str, VoteBean.class).getTotal() / 2;
    }
}
