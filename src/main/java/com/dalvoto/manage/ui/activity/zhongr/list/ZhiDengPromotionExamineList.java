/*
 * Shows a paged list of duty-grade promotion assessment records loaded from the server, filtered
 * by a keyword and a start and end date. onRefreshData resets mPage to 1 and sends request id 1,
 * and onLoadMoreRequested sends request id 2 for the current mPage; both build their query through
 * getUrl. onResponse routes by that id: id 1 replaces the adapter data and scrolls to the top,
 * while id 2 appends rows. Each non-empty page advances mPage, and onAfter re-enables the swipe or
 * load-more control that the request method switched off. Tapping a row opens a detail screen with
 * request code 1001, and a RESULT_OK return triggers a fresh refresh.
 */
package com.dalvoto.manage.ui.activity.zhongr.list;

import android.app.Activity;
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
import com.dalvoto.manage.ui.activity.oa.WorkFlow.DutyGradeDetailActivity;
import com.dalvoto.manage.ui.activity.zhongr.bean.ZhiDengExaminLsit;
import com.dalvoto.manage.ui.activity.zhongr.bean.ZhiDengExamineBean;
import com.dalvoto.manage.ui.activity.zhongr.edit.RationalizeMyApplyAddEdit;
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
 * Implements the adapter's load-more callback and the click listener, so the list footer and the
 * header and search views all call back into this activity.
 */
public class ZhiDengPromotionExamineList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener{
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;

    protected RecyclerView mRecyclerView;

    /**
     * Next page number to request. A refresh resets it to 1, and each non-empty response adds one,
     * so the following getUrl call asks for the next page.
     */
    protected int mPage=1;
    protected BaseQuickAdapter mAdapter;

    protected ImageView button_menu;
    private TextView title_tv;
    private LinearLayout right_bar_ll,left_bar_ll;
    private LinearLayout bottom_bar_ll;
    private PopMenuMoreUtil popupMenuWindow;
    private LinearLayout check_top_left_ll,check_top_right_ll;//查询条件的上下
    private LinearLayout check_bottom_ll;//查询条件的下方布局
    private TextView check_top_left_tv,check_top_right_tv;//查询条件日期
    /**
     * Same value as the literal 1001 passed to startActivityForResult and matched in
     * onActivityResult.
     */
    private static final int requestCode = 1001;
    private EditText keyName_et;
    private TextView search_keyname_tv;
    private TextView right_tv;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    private int totalPage=0;//总页数
    /**
     * Re-read from the date text views on every getUrl call. Empty text sends empty startTime and
     * endTime parameters.
     */
    private String starttime="",endtime="";
    /**
     * Changed only by the search button. It holds the trimmed text of the search box, or an empty
     * string when the box is blank.
     */
    private String keyName="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }
    @Override
    protected void initView() {
        title_tv=viewHelper.getView(R.id.title_tv);
        title_tv.setText("职等晋升考核");
        left_bar_ll=viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll=viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_tv=(TextView)viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.GONE);
        right_tv.setText("");


        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        bottom_bar_ll=viewHelper.getView(R.id.title_radio_bg_ll);
        // Hiding the top row also hides the two date selectors, whose text getUrl still reads.
        viewHelper.getView(R.id.common_double_top_ll).setVisibility(View.GONE);
        check_top_left_ll=viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setVisibility(View.GONE);
        check_top_right_ll=viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_bottom_ll=viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        //查询条件信息
        check_top_left_tv=viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv=viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");
        //查询
        keyName_et=viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv=viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("员工姓名/部门...");//搜索框提示文字

        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        // Load-more is bound to the RecyclerView so the adapter can call onLoadMoreRequested when
        // the user scrolls near the end of the list.
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflating with the refresh layout as parent but attachToRoot false gives the empty view
        // correct layout params without adding it to that layout.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // An auto-load-more size of 1 starts the next page request when the list is within one
        // item of its end.
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // isRefreshEveryTime returns false here, so the first page is requested once, when the
        // views are set up.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * The cast holds because TargetListAdapter only holds ZhiDengExamineBean items. The Bundle
     * made here is not passed on; startApplyDetailActivity builds its own.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle=new Bundle();
        startApplyDetailActivity(DutyGradeDetailActivity.class,(ZhiDengExamineBean) adapter.getData().get(position));
    }

    /**
     * Type "8" is sent when the check text is "未考核" (not assessed), and "7" otherwise. The check
     * text and the other fields are read directly, so the item's check text must not be null.
     */
    private void startApplyDetailActivity(Class clazz, ZhiDengExamineBean wf_WaitApproval){
        Bundle bundle=new Bundle();
        if(wf_WaitApproval.getDutyGradPromotionCheckText().equals("未考核")){
            bundle.putString("type","8");
        }else{
            bundle.putString("type","7");
        }
        bundle.putString("ApplyState",wf_WaitApproval.getApplyState());
        bundle.putString("id",wf_WaitApproval.getApplyFormID());
        bundle.putString("GradPromotionId",wf_WaitApproval.getDutyGradPromotionCheckID());//晋升考核Id编号
        bundle.putString("gradPromotionUserId",wf_WaitApproval.getEmplID());//晋升人员Id
        bundle.putString("promotionState", wf_WaitApproval.getPromotionState());//晋升状态（0：未晋升；1：已晋升）
        // Request code 1001 ties the return to onActivityResult, which refreshes the list on
        // RESULT_OK.
        startActivityForResult(clazz,1001,bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The refresh is asynchronous, so the scroll below acts on the rows already shown. The
            // new layout manager routes smoothScrollToPosition through TopLinearSmoothScroller, so
            // row 0 snaps to the top edge.
            case R.id.common_double_bottom_search_tv://查询
                // Whitespace-only input counts as blank and clears the keyword filter.
                if(!keyName_et.getText().toString().trim().equals("")){
                    keyName=keyName_et.getText().toString().trim();
                }else{
                    keyName="";
                }
                onRefreshData();
                //置顶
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
            case R.id.common_double_top_left_ll://上左
                UIUtils.showShiftSelect(this,check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll://上右
                UIUtils.showShiftSelect(this,check_top_right_tv);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            // The add screen also returns to request code 1001, so saving there with RESULT_OK
            // reloads the list.
            case R.id.right_bar_ll:
                Intent intent1=new Intent(this, RationalizeMyApplyAddEdit.class);
                startActivityForResult(intent1,1001);
                break;
            default:
                break;
        }
    }


    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] array = {"","全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean b = new DiaLogBean();
            if (i == 1) b.setKey("");
            else b.setKey(i + "");
            b.setValue(array[i]);
            list.add(b);
        }
        return list;
    }

    private List<ZhiDengExamineBean> getSendOrderListBeans;
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1000:
                break;
            case 1:
                // After a successful refresh with rows, mPage goes from 1 to 2, so the first
                // load-more asks for page 2. An empty list sets empty data, which makes the
                // adapter show emptyView.
                if (response.getCode() == 200) {
                    List l = parseList(response.getData());
                    getSendOrderListBeans = l;
                    if (l != null && l.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(getSendOrderListBeans);

                        //置顶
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
                        mAdapter.setNewData(new ArrayList());
                    }
                }else{
                    // Code 103 shows the server message, closes every activity tracked by
                    // ActivityCollector and opens the login screen. Any other non-200 code goes
                    // only to isNotTwohundred.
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
                // Example: after a refresh, mPage is 2. Load-more requests page 2, and if that
                // page has rows they are appended and mPage becomes 3. An empty page calls
                // loadMoreEnd, which stops further load-more until a refresh re-enables it.
                if (response.getCode() == 200) {
                    List l = parseList(response.getData());

                    totalPage=getTotalPage(response.getData());

                    if (l != null && l.size() > 0) {
                        mAdapter.addData(l);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // loadMoreFail leaves the footer in a failed state, so the user can retry the
                    // same page, because mPage was not advanced.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent=new Intent(this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * Used by the top-scroll layout managers so the target row aligns with the top of the list,
     * not just scrolled into view.
     */
    public class TopLinearSmoothScroller extends LinearSmoothScroller {

        public TopLinearSmoothScroller(Context context) {
            super(context);
        }

        //滚动时让目标条目对齐到顶部
        @Override
        public int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        switch (id){//1,刷新页面，2加载更多页面
            case 1:
                break;
            case 2:
                mAdapter.loadMoreComplete();//加载失败
                break;
            case 3:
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
        switch (id) {//1，刷新页面，2加载更多页面
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
            case 3:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1001:
                if (Activity.RESULT_OK == resultCode) {
                    onRefreshData();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefreshData() {
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /* 拼接列表请求地址 */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        endtime=check_top_right_tv.getText().toString();
        starttime=check_top_left_tv.getText().toString().trim();
        return HttpManager.getDutyGradPromotionCheckList+"?token=" + token + "&startTime=" + starttime + "&page=" + mPage + "&endTime=" + endtime + "&title=" + keyName;
    }

    /* 解析列表数据 */
    protected List<?> parseList(String json) {
        ZhiDengExaminLsit voteBean = GsonTools.changeGsonToBean(json, ZhiDengExaminLsit.class);//voteBean是模型
        return voteBean.getList();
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

    /**
     * Integer division of the total from the VoteBean mapping by 2, so a total of 5 gives 2.
     */
    protected int getTotalPage(String json) {
        VoteBean voteBean = GsonTools.changeGsonToBean(json, VoteBean.class);
        return (voteBean.getTotal()) / 2;
    }

    /**
     * No request body is sent, so every filter travels in the URL query built by getUrl.
     */
    protected String getParameter() {
        return null;
    }



    /**
     * Returning false makes initView load the first page itself.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }



    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }


    /*自定义状态页的item布局文件*/
    private class TargetListAdapter extends BaseQuickAdapter<ZhiDengExamineBean, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ZhiDengExamineBean item) {
            // In setGone, true makes a view visible and false sets it GONE.
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_top_bottom_ll, true);

            helper.setGone(R.id.item_top_one_bottom_ll, true);

            helper.setGone(R.id.item_top_two_bottom_ll, true);

            helper.setGone(R.id.item_top_three_bottom_ll, true);

            helper.setGone(R.id.item_top_fore_bottom_ll, true);

            helper.setGone(R.id.item_apply_ll, false);
            helper.setGone(R.id.item_center_ll, false);

            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_top_two_title_tv_right_data,false);

            //未考核时隐藏第四行
            if(item.getDutyGradPromotionCheckText().equals("未考核")){
                helper.setGone(R.id.item_top_fore_bottom_ll, false);
            }else if(item.getPromotionState().equals("已考核")){
                helper.setGone(R.id.item_top_fore_bottom_ll, true);
            }

            //晋升状态
            if(item.getPromotionState().equals("0")){
                //0：未晋升；1：已晋升
                helper.setGone(R.id.item_top_fore_title_tv_right_data,false);

            }else if(item.getPromotionState().equals("1")){
                helper.setGone(R.id.item_top_fore_title_tv_right_data,true);
            }

            // Colors are resolved from resources on each bind, for the status spans below.
            int BlueId = ContextCompat.getColor(mContext, R.color.blue_main_color);//蓝色文字
            int RedId = ContextCompat.getColor(mContext, R.color.read_ff);//红色文字
            int GreenId = ContextCompat.getColor(mContext, R.color.green_text);//绿色文字
            int OrangeId = ContextCompat.getColor(mContext, R.color.orange_text);//橘黄色文字
            /*
             * 是否考核（已考核；未考核）
             */
            SpannableString spannableString0 = new SpannableString(item.getDutyGradPromotionCheckText());
            if (item.getDutyGradPromotionCheckText().equals("未考核")) {
                spannableString0.setSpan(new ForegroundColorSpan(OrangeId), 0, spannableString0.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            else if (item.getDutyGradPromotionCheckText().equals("已考核")) {
                spannableString0.setSpan(new ForegroundColorSpan(GreenId), 0, spannableString0.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            SpannableStringBuilder stringBuilder0 = new SpannableStringBuilder();
            stringBuilder0.append("是否考核：").append(spannableString0);

            /*
             * 考核状态（待考核，通过，不通过）
             */
            SpannableString spannableString1 = new SpannableString(item.getStateText());
            if (item.getStateText().equals("待考核")) {
                spannableString1.setSpan(new ForegroundColorSpan(BlueId), 0, spannableString1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            else if (item.getStateText().equals("通过")) {
                spannableString1.setSpan(new ForegroundColorSpan(GreenId), 0, spannableString1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }else if (item.getStateText().equals("不通过")) {
                spannableString1.setSpan(new ForegroundColorSpan(RedId), 0, spannableString1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            stringBuilder.append("考核状态：").append(spannableString1);

            /*
             * 晋升状态（未晋升；已晋升）
             */
            SpannableString spannableString5 = new SpannableString(item.getPromotionStateText());
            if (item.getPromotionStateText().equals("未晋升")) {
                spannableString5.setSpan(new ForegroundColorSpan(BlueId), 0, spannableString5.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            else if (item.getPromotionStateText().equals("已晋升")) {
                spannableString5.setSpan(new ForegroundColorSpan(GreenId), 0, spannableString5.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            SpannableStringBuilder stringBuilder4 = new SpannableStringBuilder();
            stringBuilder4.append("晋升状态：").append(spannableString5);

            // Plain fields are prefixed with their labels, while the three status lines use the
            // colored builders above. The serial number has its label and value in separate views.
            helper.setText(R.id.item_top_title_tv_data, "晋升员工：" + item.getEmployeeName())//晋升员工
                    .setText(R.id.publish_tv,"部门："+item.getDepartName())//部门
                    .setText(R.id.item_top_title_tv_right,"职级："+item.getPromotionBeforPosRankName())//职级
                    .setText(R.id.item_top_one_title_tv_right,"晋升前职等："+item.getPromotionBeforPosGradeName())//晋升前职等
                    .setText(R.id.item_top_one_title_tv_right_data,"晋升后职等："+item.getPromotionAfterPosGradeName())//晋升后职等
                    .setText(R.id.item_top_two_title_tv_right,"考核日期："+item.getPromotionDate())//考核日期
                    .setText(R.id.item_top_three_title_tv_right,stringBuilder0)//是否考核
                    .setText(R.id.item_top_three_title_tv_right_data,stringBuilder)//考核状态
                    .setText(R.id.item_top_fore_title_tv_right,stringBuilder4)//晋升状态
                    .setText(R.id.item_top_fore_title_tv_right_data,"晋升人："+item.getPromotionCtrEmplName())
                    .setText(R.id.item_bottom_left_tv,"序列号: ")
                    .setText(R.id.item_bottom_right_tv,item.getSerialNum());

        }
    }


}
