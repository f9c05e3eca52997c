/*
 * Shows the signed-in user's exams as a paged list with pull-to-refresh, a start/end date filter
 * and a paper-name search. Two request ids share one pipeline: id 1 is a refresh that resets mPage
 * to 1 and replaces the list, and id 2 is a load-more that appends the page mPage points at.
 * getUrl builds both requests from mPage, the cached dates and keyName. onResponse, onError and
 * onAfter then branch on the id. Tapping an item, or the right title-bar area, opens a detail
 * screen for a result, and RESULT_OK from either screen triggers a fresh refresh.
 */
package com.dalvoto.manage.ui.activity.exam.list;

import android.content.Context;
import android.content.Intent;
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
import com.dalvoto.manage.ui.activity.exam.OnlineAnswerDetails;
import com.dalvoto.manage.ui.activity.exam.bean.ExaminationBean;
import com.dalvoto.manage.ui.activity.exam.bean.ExaminationListBean;
import com.dalvoto.manage.ui.activity.exam.details.OnlineAnswerDescribe;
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
 * The activity is its own load-more listener and click listener, so onLoadMoreRequested and
 * onClick below are called by the adapter and by the views wired in initView.
 */
public class MyAnswerPaperList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,View.OnClickListener {

    protected BaseQuickAdapter mAdapter;
    private TextView title_tv;
    private LinearLayout  bottom_bar_ll;
    private TextView  right_tv;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * Next page to request: refresh sets it to 1, and each non-empty response raises it by one, so
     * after a refresh that returns data the first load-more asks for page 2.
     */
    protected int mPage = 1;
    private int totalPage = 0;
    /**
     * Filled from the date text views only when a page-1 URL is built, so later pages reuse the
     * dates of the refresh that started the list.
     */
    private String starttime="";
    private String endtime="";
    protected ImageView button_menu;
    private PopMenuMoreUtil popupMenuWindow;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }


    @Override
    protected void initView() {
        title_tv= (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("我的考试");
        left_bar_ll= (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll= (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);

        right_tv= (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.GONE);
        right_tv.setText("考试Demo");

        right_bar_ll.setOnClickListener(this);

        left_bar_ll.setOnClickListener(this);

        bottom_bar_ll= (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        check_top_left_ll= (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll= (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_bottom_ll= (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);

        check_top_left_tv= (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv= (TextView) viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");

        keyName_et= (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv= (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(MyAnswerPaperList.this);
        keyName_et.setHint("请输入试卷名称...");

        mAdapter = new MyAnswerPaperList.TargetListAdapter();

        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Registers this activity as the load-more callback, and the preload distance below is set
        // to one item.
        mAdapter.setOnLoadMoreListener(this,mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        // Shown by the adapter whenever its data is empty, for example after a refresh returns no
        // rows and setNewData gets an empty list.
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> MyAnswerPaperList.this.onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyAnswerPaperList.this.onItemClickListener(adapter, view, position);
            }
        });


        if (!isRefreshEveryTime()) {
            onRefreshData();
        }

    }

    /**
     * Items are ExaminationBean, so the cast matches the adapter type. listType "1" goes to
     * OnlineAnswerDescribe with the bean, and requestCode routes the result back to
     * onActivityResult.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position){
        ExaminationBean quesbean=(ExaminationBean) adapter.getItem(position);
        Intent itsend=new Intent(MyAnswerPaperList.this,OnlineAnswerDescribe.class);
        itsend.putExtra("examinationBean",quesbean);
        itsend.putExtra("listType","1");
        startActivityForResult(itsend,requestCode);
    }


    /**
     * Shared by both screens this activity starts, so RESULT_OK from either of them reloads the
     * list.
     */
    private static final  int requestCode=1001;

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(MyAnswerPaperList.this, mRecyclerView);
    }

    private  String keyName="";
    private  EditText keyName_et;
    private  TextView  search_keyname_tv;
    @Override
    public void onClick(View v) {
        // Branches on the clicked view id; each case matches one listener set in initView.
        switch (v.getId()) {
            case R.id.left_bar_ll:

                finish();
                break;
            case R.id.common_double_bottom_search_tv:{

                // A blank or whitespace-only entry clears the filter, so the URL carries an empty
                // searchText instead of spaces.
                if (!keyName_et.getText().toString().trim().equals("")){
                    keyName= keyName_et.getText().toString().trim();
                }else {
                    keyName="";
                }
                // Starts the filtered page-1 request, then swaps in a layout manager whose smooth
                // scroll uses the top-snapping scroller, so the list returns to its first row.
                onRefreshData();


                final TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {//滚动时让目标项对齐到列表顶部
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                        // The default smooth scroll starts first, and startSmoothScroll then
                        // replaces it with the SNAP_TO_START scroller for the same position.
                        super.smoothScrollToPosition(recyclerView, state, position);
                        scroller.setTargetPosition(position);
                        startSmoothScroll(scroller);
                    }
                };
                mRecyclerView.setLayoutManager(linearLayoutManager);
                mRecyclerView.smoothScrollToPosition(0);

                break;
            }
            case R.id.common_double_top_left_ll:{
                // The picker writes its choice into the text view. The value reaches the server
                // only on the next page-1 request, from search, pull-to-refresh or a returning
                // RESULT_OK.
                UIUtils.showShiftSelect(MyAnswerPaperList.this,check_top_left_tv);
                break;
            }
            case R.id.common_double_top_right_ll:{
                UIUtils.showShiftSelect(MyAnswerPaperList.this,check_top_right_tv);
                break;
            }
            case R.id.right_bar_ll:{

                // Opens OnlineAnswerDetails under the same request code, so finishing it with
                // RESULT_OK refreshes this list.
                Intent itsend=new Intent(MyAnswerPaperList.this, OnlineAnswerDetails.class);
                startActivityForResult(itsend,requestCode);

                break;
            }
        }
    }


    private LinearLayout check_bottom_ll;
    private TextView check_top_left_tv,check_top_right_tv;
    private LinearLayout check_top_left_ll,check_top_right_ll;


    /**
     * Builds six key/value entries for i = 1..6. Entry 1 gets an empty key, and each other entry
     * uses its index as the key, e.g. i = 4 gives key "4" with titls[4]. Index 0 of the array is
     * never read.
     */
    private List<DiaLogBean> getDiaLog(){

        List<DiaLogBean> list=new ArrayList<>();
        String[]titls={"","全部","已下达","驳回","反馈提交","评分提交","审核不通过"};
        for (int i = 1; i <7 ; i++) {
            DiaLogBean baan=new DiaLogBean();
            if (i==1){
                baan.setKey("");
            }else {
                baan.setKey(i+"");
            }
            baan.setValue(titls[i]);
            list.add(baan);
        }

        return  list;
    }



    @Override
    protected void onResponse(BaseResponse bm, int id) {
        switch (id) {

            case 2: {
                if (bm.getCode() == 200) {
                    List list = parseList(bm.getData());
                    totalPage = getTotalPage(bm.getData());
                    if (list != null && list.size() > 0) {
                        // A non-empty page is appended and mPage advances, e.g. page 2 with rows
                        // sets mPage to 3. An empty page calls loadMoreEnd and leaves mPage
                        // unchanged.
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else  {
                    // Any code other than 200 goes to the base handler and marks the load-more as
                    // failed. Code 103 also closes every collected activity and opens
                    // LoginActivity with a fixed message.
                    isNotTwohundred(bm);
                    mAdapter.loadMoreFail();
                    if (bm.getCode() ==103){
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent =new Intent(MyAnswerPaperList.this,LoginActivity.class);
                        startActivity(intent);
                        MyAnswerPaperList.this.finish();
                    }
                }
                break;
            }
            case 1: {
                if (bm.getCode() == 200) {

                    List list = parseList(bm.getData());
                    if (list != null && list.size() > 0) {
                        // mPage goes from 1 to 2, the rows replace the old list, and a fresh
                        // top-snapping layout manager scrolls back to row 0.
                        mPage++;
                        mAdapter.setNewData(list);

                        final TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {//滚动时让目标项对齐到列表顶部
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                scroller.setTargetPosition(position);
                                startSmoothScroll(scroller);
                            }
                        };
                        mRecyclerView.setLayoutManager(linearLayoutManager);
                        mRecyclerView.smoothScrollToPosition(0);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }


                } else  {
                    isNotTwohundred(bm);
                    if (bm.getCode() ==103){
                        // Unlike the load-more branch, the session-expiry toast here shows the
                        // server's description text.
                        UIUtils.showToast(bm.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        MyAnswerPaperList.this.finish();
                    }
                }

                break;
            }
        }
    }

    /**
     * Scrolls so the target row lines up with the top edge of the list, instead of the least
     * movement that makes it visible.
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
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        switch (id){
            case 2:
                mAdapter.loadMoreComplete();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a running refresh spinner when there is no network.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter shadows the static field, so the class-qualified name is needed to compare
        // against 1001.
        if (MyAnswerPaperList.requestCode ==requestCode&& resultCode==RESULT_OK){
            onRefreshData();
        }
    }

    @Override
    public void onRefreshData() {
        int previousPage = mPage;
        mPage = 1;
        String url = getUrl();
        // If the URL is rejected, the spinner is never shown, load-more stays enabled and mPage
        // goes back to the page load-more had reached.
        if (!netHelper.checkUrl(url)) {
            mPage = previousPage;
            return;
        }

        // Load-more stays off until onAfter(1), so a scroll during refresh cannot send a page-2
        // request against the old mPage.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, url, getParameter(), null);
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    protected String getUrl() {

        // Token comes from shared preferences and defaults to an empty string.
        String token = SPUtils.getString("token", "");

        // The dates are read only for page 1, so load-more keeps the filters of the list shown.
        if (mPage == 1) {
            endtime= check_top_right_tv.getText().toString();
            starttime= check_top_left_tv.getText().toString().trim();
        }

       // With mPage 2 and keyName "abc" this gives getMyExamList +
       // "?token=…&startTime=…&page=2&endTime=…&searchText=abc", using the dates cached from page
       // 1.
       return HttpManager.getMyExamList+"?token=" + token+"&startTime="+starttime+"&page=" + mPage+"&endTime="+endtime
               +"&searchText="+keyName;
    }

    protected String getParameter() {
        // Returns null, so every filter travels in the query string that getUrl builds.
        return null;
    }

    protected int getTotalPage(String json) {
        // Reads total from the response as a VoteBean and halves it with integer division, e.g.
        // total 7 gives 3.
        VoteBean voteBean = GsonTools.changeGsonToBean(json, VoteBean.class);
        return voteBean.getTotal()/2;
    }

    protected List<?> parseList(String json) {
        // The list rows are the data field of the ExaminationListBean parsed from the response.
        ExaminationListBean baaan = GsonTools.changeGsonToBean(json, ExaminationListBean.class);
        return baaan.getData();
    }


    @Override
    public void onLoadMoreRequested() {
        // Uses the current mPage as it stands after the last successful page. If checkUrl rejects
        // the URL, the footer shows a failure right away and no request is sent.
        String url = getUrl();
        if (!netHelper.checkUrl(url)) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is disabled until onAfter(2), so a refresh cannot reset mPage while a
        // page is in flight.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, url, getParameter(), null);
    }

    /**
     * Binds each ExaminationBean into the shared item layout, hiding the rows this list does not
     * use.
     */
    private class TargetListAdapter extends BaseQuickAdapter<ExaminationBean, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }
        @Override
        protected void convert(AutoBaseViewHolder helper, ExaminationBean item) {

            // Rows are recycled, so each bind sets every visibility again. With this adapter's
            // setGone, true shows a view and false hides it.
            helper.setTextColor(R.id.item_top_title_tv_data,getResources().getColor(R.color.black));
            helper.setGone(R.id.item_two_ll,true);
            helper.setGone(R.id.item_top_bottom_ll,true);
            helper.setGone(R.id.item_top_one_bottom_ll,true);
            helper.setGone(R.id.item_top_two_bottom_ll,true);
            helper.setGone(R.id.item_apply_ll,true);
            helper.setGone(R.id.item_top_title_tv_right_data,false);
            helper.setGone(R.id.item_top_one_title_tv_right_data,false);
            helper.setGone(R.id.item_top_two_title_tv_right_data,false);
            // Type "0" keeps the start-time and end-time rows visible. Type "1" hides both. Any
            // other value keeps the visibility set just above.
            if (item.getExpirationDateType().equals("0")){
                helper.setGone(R.id.item_top_two_bottom_ll,true);
                helper.setGone(R.id.item_apply_ll,true);
            }else  if (item.getExpirationDateType().equals("1")){
                helper.setGone(R.id.item_top_two_bottom_ll,false);
                helper.setGone(R.id.item_apply_ll,false);
            }


            // Status text is blue when the score state is "-1" and orange otherwise. The pass line
            // is shown as the raw percentage followed by "%".
            helper
                    .setText(R.id.item_top_title_tv_data, "试卷名称："+item.getExamName())
                    .setText(R.id.publish_tv, "试卷类型："+item.getExamTypeText())
                    .setText(R.id.item_top_title_tv_right, "试卷分类："+item.getCategoryName())
                    .setText(R.id.item_top_one_title_tv_right, "有效期类型："+item.getExpirationDateTypeText())
                    .setText(R.id.item_top_two_title_tv_right, "开始时间："+item.getExamStartTime())
                    .setText(R.id.item_apply_title_tv, "结束时间：")
                    .setText(R.id.item_apply_title_tv_data, item.getExamEndTime())
                    .setText(R.id.item_center_title_tv, "考试状态: ")
                    .setTextColor(R.id.item_center_title_tv_data,(item.getExamScoreState().equals("-1")?mContext.getResources().getColor(R.color.blue_main_color):mContext.getResources().getColor(R.color.orange_text)))
                    .setText(R.id.item_center_title_tv_data, item.getExamScoreStateText())
                    .setText(R.id.item_bottom_left_tv, "及格线：")
                    .setText(R.id.item_bottom_right_tv, item.getTotalScorePercen()+"%")
            ;
        }

    }


}
