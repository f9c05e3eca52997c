/*
 * Shows a paged list of mentor evaluation records fetched from the server, filtered by a start
 * time, an end time and a search keyword. Two request ids share one response path: id 1 reloads
 * from page 1 and replaces the list, and id 2 appends the next page when the list nears its end.
 * Both read mPage and the filters through getUrl. The dropLoadMore flag and the swipe layout's
 * enabled state stop a refresh and a load-more from both writing to the adapter. Tapping a row
 * opens its detail screen, and an OK result from it reloads the list.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 导师考评管理
 */
public class TeacherEvaluationList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * Number of the next page to request. A refresh resets it to 1, and each non-empty page that
     * arrives advances it by one.
     */
    protected int mPage = 1;
    protected BaseQuickAdapter mAdapter;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    private LinearLayout left_bar_ll;
    private TextView title_tv;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    private EditText keyName_et;
    private TextView search_keyname_tv;
    private PopMenuMoreUtil popupMenuWindow;
    /**
     * Set from the response's total on each load-more and not read anywhere else in this class.
     */
    private int totalPage = 0;
    /**
     * True when a refresh starts while a load-more is still running, so the late load-more reply
     * is thrown away instead of appended to the fresh list.
     */
    private boolean dropLoadMore;

    private LinearLayout bottom_bar_ll;

    private LinearLayout check_top_left_ll, check_top_right_ll;
    private LinearLayout check_bottom_ll;
    private TextView check_top_left_tv, check_top_right_tv;

    protected ImageView button_menu;

    /**
     * Holds the list from the latest successful refresh.
     */
    private List<MasterDtBean> getSendOrderListBeans;
    /**
     * Read from the two time text views each time getUrl builds a request.
     */
    private String starttime = "", endtime = "";
    /**
     * Search text taken from the keyword box when the search button is pressed, or "" when the box
     * is blank.
     */
    private String keyName = "";
    /**
     * Shared by the detail screen and the add/edit screen, so an OK result from either one
     * triggers a refresh.
     */
    private static final int requestCode = 1001;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    @Override
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("导师考评管理");

        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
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

        //修改动态的hint
        keyName_et.setHint("员工姓名/员工编号/部门名称/序列号");

        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        //添加动画
        mAdapter.openLoadAnimation();
        //添加加载监听
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        //设置空布局
        mAdapter.setEmptyView(emptyView);
        //设置自定义加载布局
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Asks for the next page once the user is one item from the end of the list.
        mAdapter.setAutoLoadMoreSize(1);
        //下拉刷新
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            onRefreshData();
        });
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });


        // isRefreshEveryTime returns false here, so the first page is requested as soon as the
        // views are set up.
        if (!isRefreshEveryTime())
            onRefreshData();

    }


    /**
     * Reads the tapped row from the adapter's data and passes it to startApplyDetailActivity. The
     * Bundle made here is never filled.
     */
    protected void onItemClickListener(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Bundle bundle = new Bundle();
        MasterDtBean wf_waitApproval = (MasterDtBean) baseQuickAdapter.getData().get(i);
        startApplyDetailActivity(wf_waitApproval);
    }


    /**
     * 去详情界面
     *
     * @param wf_waitApproval
     */
    private void startApplyDetailActivity(MasterDtBean wf_waitApproval) {
        // Passes a fixed type, the row's apply state, its apply form id and its workflow id. The
        // result comes back to onActivityResult under requestCode.
        Bundle bundle = new Bundle();
        // 单据类型
        bundle.putString("type", "9");
        //申请状态
        bundle.putString("ApplyState", wf_waitApproval.getApplyState());
        // applyFormID	String	申请编号
        bundle.putString("id", wf_waitApproval.getApplyFormID());
        // insWorkFlowID	String	流程ID
        bundle.putString("workflowid", wf_waitApproval.getInsWorkFlowID());
        startActivityForResult(MasterDtApplyDetail.class, requestCode, bundle);

    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        // The two time rows open a picker that writes into their text view. The new value takes
        // effect only on the next request, when getUrl reads the text views again.
        switch (v.getId()) {
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, check_top_left_tv);

                break;


            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_bottom_search_tv:
                // A keyword of only spaces becomes "", so the request runs with an empty
                // searchText.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();

                // After the search starts, the layout manager is swapped for one whose smooth
                // scroll uses TopLinearSmoothScroller. The list then scrolls back to item 0 with
                // its top at the top of the view.
                TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());

                // 重写layoutManager的smoothScrollToPosition方法
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView,
                                                       RecyclerView.State state, int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                        scroller.setTargetPosition(position);
                        startSmoothScroll(scroller);
                    }

                };

                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.smoothScrollToPosition(0);
                break;

            case R.id.right_bar_ll:

                startActivityForResult(new Intent(this, PlanConfigApplyAddEdit.class), requestCode);

                break;
            default:
                break;
        }
    }

    /**
     * Smooth scroller that puts the target item's top edge at the top of the list, instead of
     * scrolling only until the item is visible.
     */
    public class TopLinearSmoothScroller extends LinearSmoothScroller
    {
        public TopLinearSmoothScroller(Context context)
        {
            super(context);
        }

        @Override
        public int getVerticalSnapPreference()
        {
            return LinearSmoothScroller.SNAP_TO_START;
        }
    }

    /**
     * 状态筛选项
     *
     * @return
     */
    private List<DiaLogBean> getDiaLog() {
        // Builds six status options from strArr, starting at index 1. Index 1 gets the empty key
        // with the value "全部", and each later index i gets the key String.valueOf(i). For example,
        // i=3 gives key "3" and value "驳回".
        List<DiaLogBean> diaLogBeans = new ArrayList<>();
        String[] strArr = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            if (i == 1) {
                diaLogBean.setKey("");
            } else {
                diaLogBean.setKey(i + "");
            }
            diaLogBean.setValue(strArr[i]);
            diaLogBeans.add(diaLogBean);
        }
        return diaLogBeans;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Request id 1 is a full refresh and id 2 is the next page. Code 103 on either one closes
        // every activity through ActivityCollector and opens the login screen.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    getSendOrderListBeans = (List<MasterDtBean>) list;
                    if (list != null && list.size() > 0) {
                        // Page 1 has arrived, so mPage becomes 2 and the first load-more asks for
                        // page 2.
                        mPage++;
                        //设置列表数据
                        mAdapter.setNewData(getSendOrderListBeans);

                        // As in the search action, the layout manager is replaced so that the
                        // reload scrolls smoothly back to the first item, aligned to the top.
                        TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());

                        // 重写layoutManager的smoothScrollToPosition方法
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView,
                                                               RecyclerView.State state, int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                scroller.setTargetPosition(position);
                                startSmoothScroll(scroller);
                            }

                        };

                        mRecyclerView.setLayoutManager(layoutManager);
                        mRecyclerView.smoothScrollToPosition(0);
                    } else {
                        //给一个默认空数据的集合,用于显示默认页面
                        mAdapter.setNewData(new ArrayList());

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
                // A refresh began while this page was in flight, so its rows are dropped. onAfter
                // still resets the flags.
                if (dropLoadMore)
                    break;
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    // getTotalPage halves the server's total. For example, a total of 10 gives 5.
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        // Rows are appended after the ones already shown, and the footer returns
                        // to its idle state so the next page can be asked for. An empty page
                        // instead shows the end-of-list footer.
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // The footer switches to its failed state, from which the adapter can retry
                    // the load.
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
        // A failed page request must clear the load-more footer, or no further page would be
        // requested.
        super.onError(call, e, id);
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner when there is no network, because no response will arrive to
        // stop it.
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Id 1 hides the spinner and turns load-more back on only if the swipe layout is enabled.
        // It stays off while a load-more has the swipe disabled. Id 2 turns load-more back on when
        // a refresh dropped this page and has already finished. It then clears dropLoadMore and
        // re-enables pull-to-refresh.
        switch (id) {
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(mSwipeRefreshLayout.isEnabled());
                break;
            case 2:
                if (dropLoadMore && !mSwipeRefreshLayout.isRefreshing())
                    mAdapter.setEnableLoadMore(true);
                dropLoadMore = false;
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    protected void onActivityResult(int _requestCode, int resultCode, Intent data) {
        super.onActivityResult(_requestCode, resultCode, data);
        // The request code is compared against the field, so results from any other screen are
        // ignored.
        if (requestCode == _requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                //返回成功后刷新列表
                onRefreshData();
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // An invalid URL marks the load as failed without sending anything.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is turned off while a page loads. onRefreshData uses this disabled state
        // to tell that a load-more is running, and onAfter for id 2 turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }


    protected String getParameter() {

        // Returns no parameters, because every filter travels in the query string built by getUrl.
        return null;
    }


    protected boolean isRefreshEveryTime() {
        return false;
    }


    @Override
    public void onRefreshData() {
        // The page is reset before the URL is built, so the request always asks for page 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // A disabled swipe layout means a load-more is in flight. Marking it dropped keeps its
        // rows out of the new list.
        dropLoadMore = !mSwipeRefreshLayout.isEnabled();
        // Load-more stays off until onAfter for id 1, so the footer cannot request page 2 while
        // page 1 is loading.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);

    }


    protected String getUrl() {
        // The token and both time strings are read fresh on every call. For example, with empty
        // filters on the first page the query reads
        // ?token=…&startTime=&page=1&endTime=&searchText=.
        String token = SPUtils.getString("token", "");
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        // endTime	String	查询结束时间
        // startTime	String	查询开始时间
        return HttpManager.getTeacherLeadApprenticeMentorEvaluateList + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage + "&endTime=" + endtime + "&searchText=" + keyName;
    }

    protected List<?> parseList(String json) {

        // Parses the response body as MasterDTListBean and returns its data list, which onResponse
        // treats as MasterDtBean rows.
        MasterDTListBean masterDTListBean = GsonTools.changeGsonToBean(json, MasterDTListBean.class);
        return masterDTListBean.getData();
    }

    protected int getTotalPage(String json) {
        VoteBean responseList = GsonTools.changeGsonToBean(json, VoteBean.class);
        // Integer division, so an odd total rounds down. For example, a total of 7 gives 3.
        return responseList.getTotal() / 2;
    }

    private class TargetListAdapter extends BaseQuickAdapter<MasterDtBean, AutoBaseViewHolder> {
        public TargetListAdapter() {
            // Uses a general item layout with many optional rows, so convert sets the visibility
            // of each row on every bind.
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, MasterDtBean item) {
            // Rows are recycled, so every optional section gets an explicit visibility here rather
            // than keeping the state of the item shown before.
            helper.setGone(R.id.item_two_ll,true);
            helper.setGone(R.id.item_top_two_bottom_ll,true);

            helper.setGone(R.id.item_top_bottom_ll,true);
            helper.setGone(R.id.item_top_one_bottom_ll,true);
            helper.setGone(R.id.item_top_three_bottom_ll,true);
            helper.setGone(R.id.item_top_fore_bottom_ll,true);
            helper.setGone(R.id.item_apply_ll,true);
            helper.setGone(R.id.item_center_ll,true);
            helper.setGone(R.id.item_bottom_ll,false);

            helper.setGone(R.id.item_top_title_tv_right_data,false);
            helper.setGone(R.id.item_top_one_title_tv_right_data,false);
            helper.setGone(R.id.item_top_two_title_tv_right_data,false);
            helper.setGone(R.id.item_top_three_title_tv_right_data,false);
            helper.setGone(R.id.item_top_fore_title_tv_right_data,false);



            // tlaState	String	状态
            //tlaStateText	String	带徒状态 字符串
            int stateColor = ContextCompat.getColor(mContext, R.color.blue_main_color);
            int stateColor2 = ContextCompat.getColor(mContext, R.color.blue_main_color);

            String applyState = item.getTlaStateText();
            // Picks the colour of the apprentice status text from tlaState: "0" is blue, "1" to
            // "3" are orange, "4" is green, and "5" or any other value is blue. For example, "2"
            // shows the status text in orange.
            if (item.getTlaState().equals("0")) {
                stateColor = ContextCompat.getColor(mContext, R.color.blue_main_color);
            } else if (item.getTlaState().equals("1")) {
                stateColor = ContextCompat.getColor(mContext, R.color.orange_text);
            } else if (item.getTlaState().equals("2")) {
                stateColor = ContextCompat.getColor(mContext, R.color.orange_text);
            } else if (item.getTlaState().equals("3")) {
                stateColor = ContextCompat.getColor(mContext, R.color.orange_text);
            } else if (item.getTlaState().equals("4")) {
                stateColor = ContextCompat.getColor(mContext, R.color.green_text);
            } else if (item.getTlaState().equals("5")) {
                stateColor = ContextCompat.getColor(mContext, R.color.blue_main_color);
            } else {
                stateColor = ContextCompat.getColor(mContext, R.color.blue_main_color);
            }
            // The colour is applied as a span on the status text alone, so the "师带徒状态：" prefix
            // added later keeps the view's default colour.
            SpannableString ss = new SpannableString(applyState);
            ss.setSpan(new ForegroundColorSpan(stateColor), 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);



            //evalStateText	String	带徒考评状态 字符串
            String evalStateText = item.getEvalStateText();
            // Maps tlaState to colours the same way as above. The result is not used for the
            // evaluation text, whose colour is set further down.
            if (item.getTlaState().equals("0")) {
                stateColor2 = ContextCompat.getColor(mContext, R.color.blue_main_color);
            } else if (item.getTlaState().equals("1")) {
                stateColor2 = ContextCompat.getColor(mContext, R.color.orange_text);
            } else if (item.getTlaState().equals("2")) {
                stateColor2 = ContextCompat.getColor(mContext, R.color.orange_text);
            } else if (item.getTlaState().equals("3")) {
                stateColor2 = ContextCompat.getColor(mContext, R.color.orange_text);
            } else if (item.getTlaState().equals("4")) {
                stateColor2 = ContextCompat.getColor(mContext, R.color.green_text);
            } else if (item.getTlaState().equals("5")) {
                stateColor2 = ContextCompat.getColor(mContext, R.color.blue_main_color);
            } else {
                stateColor2 = ContextCompat.getColor(mContext, R.color.blue_main_color);
            }
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append("师带徒状态：");
            ssb.append(ss);

            // The status line takes the spanned builder, so only the status word is coloured. The
            // evaluation state text is green when tlaState is "4" and orange otherwise.
            helper.setText(R.id.item_top_title_tv_data, "被考核人："+item.getEmployeeName())
                    .setText(R.id.publish_tv, "员工编号："+item.getEmployeeNO())
                    .setText(R.id.item_top_title_tv_right, "所在部门：" + item.getDepartName())
                    .setText(R.id.item_top_one_title_tv_right, "岗位：" + item.getPositionName())
                    .setText(R.id.item_top_two_title_tv_right,  "职级："+item.getPosRankName())
                    .setText(R.id.item_top_three_title_tv_right, "职等："+item.getPosGradeName())
                    .setText(R.id.item_top_fore_title_tv_right, ssb)

                    .setText(R.id.item_apply_title_tv,"评价状态：")


                    .setText(R.id.item_apply_title_tv_data, evalStateText)
                    .setTextColor(R.id.item_apply_title_tv_data, item.getTlaState().equals("4") ? getResources().getColor(R.color.green_text) : getResources().getColor(R.color.orange_text))

                    .setText(R.id.item_center_title_tv, "序列号: ")
                    .setText(R.id.item_center_title_tv_data, item.getSerialNum())

                    .setText(R.id.item_bottom_left_tv, item.getApplyEmplName() + "  ")
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime())
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));

        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-back is turned off for this screen.
        return false;
    }

}
