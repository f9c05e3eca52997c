/*
 * Shows a paged, searchable list of mentor-apprentice assessment records. initView wires the
 * header views and adapter, then starts the first refresh. onRefreshData and onLoadMoreRequested
 * both build the query in getUrl from the token, the two date fields, the keyword and mPage, and
 * send it with ids 1 and 2, which onResponse, onError and onAfter use to tell the two requests
 * apart. mPage is shared by both paths: a successful refresh with rows sets it to 2, and each
 * non-empty page after that adds one. While one request type runs the other is disabled; a code
 * 103 reply sends the user back to login, and an OK result from an opened screen triggers a
 * refresh.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.list;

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
import com.dalvoto.manage.ui.activity.hr.recruitment_new.plan.edit.PlanConfigApplyAddEdit;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements the load-more and click callbacks itself, so the adapter and the header views report
 * back to this activity.
 */
public class ExamineList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * One request code serves both the detail screen and the add screen; onActivityResult
     * refreshes for either when it returns with RESULT_OK.
     */
    private static final int requestCode = 1001;
    private TextView title_tv;
    private LinearLayout left_bar_ll, bottom_bar_ll;
    private LinearLayout check_top_left_ll;
    private TextView check_top_left_tv;
    private LinearLayout check_top_right_ll;
    private TextView check_top_right_tv;
    private LinearLayout check_bottom_ll;
    private EditText keyName_et;
    private TextView search_keyname_tv;
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    private PopMenuMoreUtil popupMenuWindow;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    /**
     * Holds the list from the last successful refresh, which is handed to the adapter with
     * setNewData.
     */
    private List<MasterDtBean> getSendOrderListBeans;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * Page number the next request asks for: 1 before any data, 2 after a refresh that returned
     * rows, then one more for each non-empty load-more page.
     */
    protected int mPage = 1;              //第一页页数
    /**
     * Written from each successful load-more reply via getTotalPage; paging stops on an empty
     * page, not on this value.
     */
    private int totalPage = 0;            //总页数
    private String starttime = "";         //开始时间
    private String endtime = "";         //结束时间
    /**
     * Only changes when the search button is pressed, so text that was typed but not searched is
     * left out of refreshes and load-more pages.
     */
    private String keyName = "";         //关键词

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    /**
     * Request body passed with every call; null here, and protected so a subclass can supply one.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * When false, initView runs the first refresh itself; a subclass returning true has to start
     * loading some other way.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("师带徒考核管理");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);

        // The two date rows open a shift picker on tap; the keyword row is made visible because
        // this screen also filters by search text.
        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);//开始时间
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);//结束时间
        check_top_right_ll.setOnClickListener(this);
        check_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);//开始时间
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);//结束时间

        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");
        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("员工姓名/员工编号/部门名称/序列号");

        /***********************主体部分********************************/
        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Load-more is tied to the RecyclerView, so the adapter calls onLoadMoreRequested when the
        // list nears its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated against the refresh layout without attaching, so it takes that parent's layout
        // params but is only added by the adapter when the list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);

        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);       //空页
        mAdapter.setLoadMoreView(new CustomLoadMoreView());//加载样式
        // Sets how close to the end of the list, in items, the next page is requested.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh goes through the same onRefreshData path as the search button and the
        // first load.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Rows come from adapter.getData(), so position indexes the combined list of refresh and
        // load-more rows.
        MasterDtBean wf_waitApproval = (MasterDtBean) adapter.getData().get(position);
        startApplyDetailActivity(wf_waitApproval);
    }

    private void startApplyDetailActivity(MasterDtBean wf_WaitApproval) {
        Bundle bundle = new Bundle();
        // The detail screen gets a fixed type of "7" plus the row's apply state, form id and
        // workflow id; using requestCode means a RESULT_OK return refreshes this list.
        bundle.putString("type", "7");
        bundle.putString("ApplyState", wf_WaitApproval.getApplyState());
        bundle.putString("id", wf_WaitApproval.getApplyFormID());
        bundle.putString("workflowid", wf_WaitApproval.getInsWorkFlowID());
        startActivityForResult(MasterDtApplyDetail.class, requestCode, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;//屏蔽滑动返回
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll: //返回
                finish();
                break;
            case R.id.right_bar_ll: //添加
                startActivityForResult(new Intent(this, PlanConfigApplyAddEdit.class), requestCode);
                break;
            case R.id.common_double_bottom_search_tv: //查询
                // Whitespace-only input counts as empty, so searching with blanks clears the
                // keyword filter instead of searching for spaces.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                //初始化滚动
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
                break;
            case R.id.common_double_top_left_ll:
                // showShiftSelect is given the text view itself; getUrl reads the dates back from
                // these text views, so no date is stored at tap time.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
        }
    }

    //等级数据
    private List<DiaLogBean> getDiaLog() {
        // Builds six options starting at index 1, so slot 0 of the label array is never read:
        // index 1 gets an empty key, and indexes 2 to 6 use their own index as key, e.g. i = 3
        // gives key "3" with label 驳回.
        List<DiaLogBean> diaLogBeans = new ArrayList<>();
        String[] data = new String[]{"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            if (i == 1) {
                diaLogBean.setKey("");
            } else {
                diaLogBean.setKey(i + "");
            }
            diaLogBean.setValue(data[i]);
            diaLogBeans.add(diaLogBean);
        }
        return diaLogBeans;
    }


    /**
     * Handles both request ids: 1 replaces the list after a refresh and 2 appends a page. On code
     * 200 the data string goes through parseList; any other code goes to isNotTwohundred, and 103
     * also clears every activity and opens login.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        List<MasterDtBean> staffs;
        switch (id) {
            case 1://刷新
                if (response.getCode() == 200) {
                    // mPage is reset only here, on a successful refresh, then moved to 2 if rows
                    // came back; with an empty result it stays 1, so the next load-more asks for
                    // page 1 again.
                    mPage = 1;//开头页数
                    staffs = (List<MasterDtBean>) parseList(response.getData());
                    getSendOrderListBeans = staffs;
                    if (staffs != null && staffs.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(getSendOrderListBeans);
                        //初始化滚动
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
                        //清空原有数据
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {//失效时结束方法
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 2://加载更多
                if (response.getCode() == 200) {
                    staffs = (List<MasterDtBean>) parseList(response.getData());
                    // totalPage is read from a VoteBean view of the same data string.
                    totalPage = getTotalPage(response.getData());
                    if (staffs != null && staffs.size() > 0) {
                        mAdapter.addData(staffs);
                        mAdapter.loadMoreComplete();
                        // Advanced only after a non-empty page, so a failed or empty reply leaves
                        // the next request on the same page number.
                        mPage++;
                    } else {
                        //设置没有更多数据
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marking the footer failed lets the user retry; mPage is unchanged, so the
                    // retry asks for the same page.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {//失效时结束方法
                        // Unlike the refresh branch, a fixed expiry message is shown instead of
                        // response.getDes().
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
     * On a load-more error the footer is reset with loadMoreComplete so later loads can still
     * fire.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * Stops the refresh spinner when no network is reported, so the list isn't left showing a
     * running refresh.
     */
    @Override
    public void noNetWork() {
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * id 1 ends the spinner and re-enables load-more, which onRefreshData turned off; id 2
     * re-enables pull-to-refresh, which onLoadMoreRequested turned off. Together they keep a
     * refresh and a page load from overlapping.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The class constant is named explicitly because the parameter of the same name shadows
        // it.
        if ((ExamineList.requestCode == requestCode) && (resultCode == RESULT_OK)) {
            onRefreshData();
        }
    }

    @Override
    public void onRefreshData() {
        // The query is built with page 1, so a refresh always asks for page 1; mPage keeps its
        // value until the refresh succeeds.
        int oldPage = mPage;
        mPage = 1;//开头页数
        String url = getUrl();
        mPage = oldPage;
        // If the URL fails netHelper.checkUrl, nothing is sent and the spinner and load-more state
        // are left as they were.
        if (!netHelper.checkUrl(url)) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, url, getParameter(), null);
    }

    /**
     * Reads the date fields at call time into starttime and endtime, then joins token, dates,
     * mPage and keyName into the query string as they are; only the start time is trimmed.
     * Example: page 2, no dates, no keyword gives ?token=…&startTime=&page=2&endTime=&searchText=.
     */
    protected String getUrl() {
        String str = SPUtils.getString("token", "");
        endtime = check_top_right_tv.getText().toString();     //结束时间
        starttime = check_top_left_tv.getText().toString().trim();   //开始时间
        return HttpManager.getTeacherLeadsByMentorIDList + "?token=" + str + "&startTime=" + starttime + "&page=" + mPage + "&endTime=" + endtime + "&searchText=" + keyName;
    }

    /**
     * Parses the response data as MasterDTListBean and returns its inner list; both onResponse
     * branches cast the result to a MasterDtBean list.
     */
    protected List<?> parseList(String date) {
        return GsonTools.changeGsonToBean(date, MasterDTListBean.class).getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The URL uses the current mPage, so after a refresh with rows the first load-more asks
        // for page 2.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays off until onAfter sees id 2, so a refresh cannot reset mPage while
        // a page is loading.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Integer halving of the reported total: a total of 21 gives 10, and 20 also gives 10.
     */
    protected int getTotalPage(String data) {
        VoteBean voteBean = GsonTools.changeGsonToBean(data, VoteBean.class);
        return voteBean.getTotal() / 2;
    }

    /**
     * Binds each MasterDtBean into the shared item_comment_list_luo layout, which has more blocks
     * than this screen uses.
     */
    private class TargetListAdapter extends BaseQuickAdapter<MasterDtBean, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, MasterDtBean item) {

            // setGone takes a visibility flag, so true keeps a block shown and false removes it;
            // all the right-hand data views are removed below.
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_top_two_bottom_ll, true);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_top_one_bottom_ll, true);
            helper.setGone(R.id.item_top_three_bottom_ll, true);
            helper.setGone(R.id.item_top_fore_bottom_ll, true);
            helper.setGone(R.id.item_apply_ll, false);

            helper.setGone(R.id.item_center_ll, true);  //序列号
            helper.setGone(R.id.item_bottom_ll, false);

            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_top_one_title_tv_right_data, false);
            helper.setGone(R.id.item_top_two_title_tv_right_data, false);
            helper.setGone(R.id.item_top_three_title_tv_right_data, false);
            helper.setGone(R.id.item_top_fore_title_tv_right_data, false);

            // 按师带徒状态着色
            int color = ContextCompat.getColor(mContext, R.color.blue_main_color);
            String status = item.getTlaStateText();

            if (item.getTlaState().equals("0")) {
                color = ContextCompat.getColor(mContext, R.color.blue_main_color);

            } else if (item.getTlaState().equals("1")) {
                color = ContextCompat.getColor(mContext, R.color.orange_text);

            } else if (item.getTlaState().equals("2")) {
                color = ContextCompat.getColor(mContext, R.color.orange_text);

            } else if (item.getTlaState().equals("3")) {
                color = ContextCompat.getColor(mContext, R.color.orange_text);

            } else if (item.getTlaState().equals("4")) {
                color = ContextCompat.getColor(mContext, R.color.green_text);

            } else if (item.getTlaState().equals("5")) {
                color = ContextCompat.getColor(mContext, R.color.blue_main_color);
            }
            SpannableString spString = new SpannableString(status);
            // The span covers the whole status text, so only the value after the 师带徒状态： label is
            // coloured.
            spString.setSpan(new ForegroundColorSpan(color), 0, spString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("师带徒状态：").append(spString);

            // Each setText puts a label in front of the field; the applicant name and create time
            // in the bottom row are greyed with list_bottom.
            helper
                    .setText(R.id.item_top_title_tv_data, "被考核人：" + item.getEmployeeName())

                    .setText(R.id.publish_tv, "员工编号：" + item.getEmployeeNO())

                    .setText(R.id.item_top_title_tv_right, "所在部门：" + item.getDepartName())

                    .setText(R.id.item_top_one_title_tv_right, "岗位：" + item.getPositionName())

                    .setText(R.id.item_top_two_title_tv_right, "职级：" + item.getPosRankName())


                    .setText(R.id.item_top_three_title_tv_right, "职等：" + item.getPosGradeName())

                    .setText(R.id.item_top_fore_title_tv_right, spannableStringBuilder)

                    .setText(R.id.item_center_title_tv, "序列号: ") //序列号词

                    .setText(R.id.item_center_title_tv_data, item.getSerialNum())  //序列号数据

                    .setText(R.id.item_bottom_left_tv, item.getApplyEmplName() + "  ") //发布人
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))


                    .setText(R.id.item_bottom_right_tv, item.getCreateTime())
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));
        }
    }

    /**
     * Used by the replacement layout managers; SNAP_TO_START lines the target row up with the top
     * of the list instead of scrolling only as far as needed to show it.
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
}
