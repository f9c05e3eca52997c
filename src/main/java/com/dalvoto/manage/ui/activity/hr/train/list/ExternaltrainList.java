/*
 * Shows a paged list of external training applications fetched from the server, filtered by a
 * start date, an end date and a trainer keyword. A refresh resets mPage and sends request id 1,
 * which replaces the list. Scrolling to the end sends request id 2, which appends rows. onResponse
 * and onAfter tell the two apart by that id and switch the swipe-to-refresh spinner and load-more
 * on and off so the two requests do not overlap. Tapping a row opens the detail screen and the bar
 * button opens the add screen; both use one request code, and a RESULT_OK from either reloads page
 * 1.
 */
package com.dalvoto.manage.ui.activity.hr.train.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.dalvoto.manage.ui.activity.hr.train.bean.SingleTrainList;
import com.dalvoto.manage.ui.activity.hr.train.bean.SingleTrainListBean;
import com.dalvoto.manage.ui.activity.hr.train.details.ExarnalTrainApplyDetailActivity;
import com.dalvoto.manage.ui.activity.hr.train.edit.ExarnalTrainApplyAddEdit;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Works as the load-more listener for the adapter and as the click listener for the bar, date and
 * search views; initView sets all of these up.
 */
public class ExternaltrainList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * Shared by the detail launch and the add launch, so onActivityResult cannot tell which screen
     * returned and refreshes for both.
     */
    private static final int requestCode = 1001;
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Next page to ask the server for: a non-empty first page moves it to 2, and each non-empty
     * load-more page adds one.
     */
    protected int mPage = 1;  //页数默认是1
    protected ImageView button_menu;
    protected android.view.View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    private TextView title_tv;
    private LinearLayout left_bar_ll;//左
    private LinearLayout right_bar_ll;//右侧
    private TextView right_tv;
    private LinearLayout bottom_bar_ll;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private LinearLayout check_bottom_ll;
    private TextView check_top_left_tv;
    private TextView check_top_right_tv;

    private TextView search_keyname_tv;//关键字搜索
    private EditText keyName_et;//关键字输入

    private PopMenuMoreUtil popupMenuWindow;
    /**
     * Holds the rows of the last page-1 response, which is the same list object handed to
     * setNewData.
     */
    private List<SingleTrainList> getSendOrderListBeans;
    private int totalPage = 0;
    /**
     * Filters are stored in fields so load-more requests reuse them; getUrl only reloads the dates
     * while mPage is 1.
     */
    private String starttime = "";
    private String endtime = "";
    private String keyName = "";

    /**
     * Wires the views and the adapter, then starts the first load unless isRefreshEveryTime says
     * otherwise.
     */
    @Override
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("外部培训申请");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("发起申请");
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
        //输入框
        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("请输入培训讲师...");
        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Load-more is triggered by scrolling this RecyclerView near its end;
        // setAutoLoadMoreSize(1) asks for the next page when one item is left before the end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        //空布局设置
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());//加载更多的底部
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);//刷新的颜色
        // A pull-down always restarts from page 1, through the same path as search and activity
        // results.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // The base returns false, so the list loads once here; a subclass returning true would
        // skip this load.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * The row object is cast to SingleTrainListBean, the type the adapter binds, and its ids are
     * passed on; the Bundle made here is not used.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        SingleTrainListBean wf_WaitApproval = (SingleTrainListBean) adapter.getData().get(position);
        startApplyDetailActivity(ExarnalTrainApplyDetailActivity.class, wf_WaitApproval);
    }

    /**
     * Puts the ids and states the detail screen needs into a Bundle; "type" is always "4" from
     * this list.
     */
    private void startApplyDetailActivity(Class clazz, SingleTrainListBean wf_WaitApproval) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "4");
        bundle.putString("ApplyState", wf_WaitApproval.getApplyState());
        bundle.putString("id", wf_WaitApproval.getApplyFormID());
        bundle.putString("workflowid", wf_WaitApproval.getInsWorkFlowID());
        bundle.putString("arrangedState", wf_WaitApproval.getArrangedState());
        // Uses requestCode so a RESULT_OK from the detail screen reloads the list.
        startActivityForResult(clazz, requestCode, bundle);
    }

    protected void setRecyclerViewManager() {
        //线性布局管理器
        UIUtils.setRecyclerViewManager(ExternaltrainList.this, mRecyclerView);
    }

    /**
     * Smooth scroller that stops with the target item at the top of the list, not just barely on
     * screen.
     */
    public class TopLinearSmoothScroller extends LinearSmoothScroller {
        public TopLinearSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int getVerticalSnapPreference() {
            // 滚动到目标项时将其对齐到顶部
            return LinearSmoothScroller.SNAP_TO_START;
        }
    }

    /**
     * Handles the five clickable views; the date pickers only fill the text views, and the chosen
     * dates apply on the next page-1 request.
     */
    @Override
    public void onClick(View v) {
        TopLinearSmoothScroller scroller;

        switch (v.getId()) {
            case R.id.common_double_top_left_ll://开始时间
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll://结束时间
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            //点击右上方创建请求
            case R.id.right_bar_ll:
                // Opens the empty form; a RESULT_OK from it comes back through onActivityResult
                // and reloads the list.
                Intent mIntent = new Intent(ExternaltrainList.this, ExarnalTrainApplyAddEdit.class);
                startActivityForResult(mIntent, requestCode);
                break;
            //关键字搜索
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only field clears the keyword, so the search returns all
                // trainers; otherwise the trimmed text is used.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // Sends the page-1 request, which also picks up the current date text.
                onRefreshData();
                // A new layout manager is installed so smoothScrollToPosition(0) runs through
                // TopLinearSmoothScroller; the scroll acts on the rows shown now, since the
                // request above has not answered yet.
                scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());

                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                        scroller.setTargetPosition(position);
                        startSmoothScroll(scroller);
                    }
                };
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.smoothScrollToPosition(0);

                break;
        }
    }

    /**
     * Builds six status options for a dialog: index 1 gets key "" with the "all" label, and
     * indexes 2 to 6 get their own number as the key, e.g. i = 3 gives key "3" with label bts[3].
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] bts = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean bean = new DiaLogBean();
            //初始化
            if (i == 1) {
                bean.setKey("");
            } else {
                bean.setKey(i + "");
            }
            bean.setValue(bts[i]);
            list.add(bean);
        }
        return list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    /**
     * Id 1 is the page-1 load and id 2 is load-more. On code 200 the data string is parsed by
     * parseList; code 103 clears every activity and sends the user to login.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<SingleTrainList> wfDataFace = (List<SingleTrainList>) parseList(response.getData());
                    getSendOrderListBeans = wfDataFace;
                    // A non-empty first page moves mPage from 1 to 2, so the next load-more asks
                    // for page 2. An empty page leaves mPage at 1 and shows the empty view through
                    // an empty list.
                    if (wfDataFace != null && wfDataFace.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(getSendOrderListBeans);
                        // Same top-aligned scroll as after a search, so the newly loaded list
                        // starts at its first row.
                        TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());

                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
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
                        mAdapter.setNewData(new ArrayList<>());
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
                    // totalPage is worked out from the same data, e.g. a total of 10 gives 5, but
                    // the paging below depends only on whether the page came back empty.
                    List<?> bugFixCommunicationBeens = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    // A non-empty page is appended and mPage moves on. An empty page calls
                    // loadMoreEnd, which stops further load-more until the next refresh turns it
                    // on again.
                    if (bugFixCommunicationBeens != null && bugFixCommunicationBeens.size() > 0) {
                        mAdapter.addData(bugFixCommunicationBeens);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks this load-more as failed so the footer leaves the list free to ask for
                    // the page again; mPage is not changed.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(ExternaltrainList.this, LoginActivity.class));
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
            //请求失败
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();

        //关闭下拉刷新动画
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Runs after each request ends; it undoes the locks set before sending. After id 1 the spinner
     * stops and load-more is allowed again; after id 2 pull-to-refresh is allowed again.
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
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the detail and the add screens reply under requestCode; any other code or result is
        // ignored.
        if (requestCode == ExternaltrainList.requestCode && resultCode == RESULT_OK) {
            onRefreshData();
        }
    }

    @Override
    public void onRefreshData() {
        // Reset first, because getUrl reloads the dates and builds the page number from mPage.
        mPage = 1;
        // If netHelper rejects the URL, nothing is sent and the spinner and load-more are left as
        // they were.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more is switched off while page 1 loads, so an append cannot land on the old list;
        // onAfter id 1 switches it back on.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * No separate parameters are sent; every filter travels in the query string from getUrl.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Built fresh on every call from the dates, keyName and mPage. The date views are read for
     * page 1 only, so load more keeps the dates and keyword of the list it adds to.
     * With mPage 3 the query carries "&page=3".
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        if (mPage == 1) {
            endtime = check_top_right_tv.getText().toString();
            starttime = check_top_left_tv.getText().toString().trim();
        }
        return HttpManager.getTrainOutList + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage + "&endTime=" + endtime + "&searchText=" + keyName;
    }

    /**
     * Deserializes the whole data string as a SingleTrainList and returns its data list; the
     * adapter treats its items as SingleTrainListBean.
     */
    protected List<?> parseList(String data) {
        return (List<?>) GsonTools.changeGsonToBean(data, SingleTrainList.class).getData();
    }

    /**
     * Asks for page mPage with the stored filters, and on success onResponse id 2 appends it.
     */
    @Override
    public void onLoadMoreRequested() {
        // A rejected URL fails this load-more at once so the footer does not stay loading.
        if (!netHelper.checkUrl(getUrl())) {
            //加载更多失败
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is locked while a page is being appended; onAfter id 2 unlocks it.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Reads total from the data parsed as VoteBean and halves it with integer division, e.g. 7
     * gives 3.
     */
    protected int getTotalPage(String data) {
        return GsonTools.changeGsonToBean(data, VoteBean.class).getTotal() / 2;
    }

    /**
     * 列表适配器
     */
    private class TargetListAdapter extends BaseQuickAdapter<SingleTrainListBean, AutoBaseViewHolder> {

        /**
         * Every row uses the item_comment_list_luo layout and binds its data in convert.
         */
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, SingleTrainListBean item) {
            // Each section's visibility is set on every bind, since rows are recycled and must not
            // keep another item's settings.
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_top_two_bottom_ll, true);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_top_one_bottom_ll, true);
            helper.setGone(R.id.item_top_fore_bottom_ll, true);
            helper.setGone(R.id.item_top_five_bottom_ll, true);
            //是否显示申请
            helper.setGone(R.id.item_apply_ll, false);
            helper.setGone(R.id.item_center_ll, false);
            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_top_one_title_tv_right_data, false);
            helper.setGone(R.id.item_top_two_title_tv_right_data, false);
            helper.setGone(R.id.item_top_fore_title_tv_right_data, false);

            // Blue is the default, so a state not listed below shows as empty blue text after the
            // label.
            int color = ContextCompat.getColor(mContext, R.color.blue_main_color);//蓝色
            String s = "";
            // Approval states 3, 4, 5, 2 and 6 each get their own word and color; for example "4"
            // gives the returned label in orange.
            if (item.getApplyState().equals("3")) {
                s = "通过";
                color = ContextCompat.getColor(mContext, R.color.green_text);//绿色
            } else if (item.getApplyState().equals("4")) {
                s = "退回";
                color = ContextCompat.getColor(mContext, R.color.orange_text);// 橘黄色
            } else if (item.getApplyState().equals("5")) {
                s = "拒绝";
                color = ContextCompat.getColor(mContext, R.color.read_ff);//红色
            } else if (item.getApplyState().equals("2")) {
                s = "审批中";
                color = ContextCompat.getColor(mContext, R.color.yellow_text);// 黄色
            } else if (item.getApplyState().equals("6")) {
                s = "已撤销";
                color = ContextCompat.getColor(mContext, R.color.blue_main_color);//蓝色
            }
            //审批状态
            SpannableString myMatcherSum = new SpannableString(s);
            // The span covers only the status word, so the "审批状态：" label added next keeps the
            // view's normal color.
            myMatcherSum.setSpan(new ForegroundColorSpan(color), 0, myMatcherSum.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("审批状态：").append(myMatcherSum);

            //安排状态
            int color1 = ContextCompat.getColor(mContext, R.color.blue_main_color);//蓝色
            // The arranged text comes from the server as is; only its color depends on the
            // arranged state code.
            String arrangedStateText = item.getArrangedStateText();
            int color2;
            // The null checks make a missing state fall to the blue branch, so only "1" turns
            // green and every other value stays blue.
            if (item.getArrangedState() != null && item.getArrangedState().equals("0")) {
                color2 = ContextCompat.getColor(mContext, R.color.blue_main_color);//蓝色
            } else if (item.getArrangedState() != null && item.getArrangedState().equals("1")) {
                color2 = ContextCompat.getColor(mContext, R.color.green_text);//绿色
            } else {
                color2 = ContextCompat.getColor(mContext, R.color.blue_main_color);//蓝色
            }

            SpannableString arrangedStateMyMatcherSum = new SpannableString(arrangedStateText);
            arrangedStateMyMatcherSum.setSpan(new ForegroundColorSpan(color2), 0, arrangedStateMyMatcherSum.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder arrangedStateBuilder = new SpannableStringBuilder();
            arrangedStateBuilder.append("安排状态：").append(arrangedStateMyMatcherSum);
            // Fills every text view of the row, with the two colored status builders going into
            // the fifth line.
            helper.setText(R.id.item_top_title_tv_data, "序列号：" + item.getSerialNum())//序列号
                    .setText(R.id.publish_tv, "申请人：" + item.getEmployeeName())//申请人
                    .setText(R.id.item_top_title_tv_right, "申请部门：" + item.getDepartName())//申请部门
                    .setText(R.id.item_top_one_title_tv_right, "培训开始时间：" + item.getTrainStartTime())//培训开始时间
                    .setText(R.id.item_top_two_title_tv_right, "培训结束时间：" + item.getTrainEndTime())//培训结束时间
                    .setText(R.id.item_top_three_title_tv_right, "培训类型：" + item.getTrainTypeText())//培训类型
                    .setText(R.id.item_top_three_title_tv_right_data, "培训分类：" + item.getTrainClassifyText())//培训分类
                    .setText(R.id.item_top_fore_title_tv_right, "培训讲师：" + item.getLecturerName())//培训讲师
                    .setText(R.id.item_top_five_title_tv_right, builder)//审批状态
                    .setText(R.id.item_top_five_title_tv_right_data, arrangedStateBuilder)//安排状态

                    .setText(R.id.item_bottom_left_tv, item.getEmployeeName() + "  ")//申请人
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime())//创建时间
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));
        }
    }

}
