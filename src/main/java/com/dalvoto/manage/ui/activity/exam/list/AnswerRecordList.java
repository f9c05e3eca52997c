/*
 * Shows a paged list of exam records filtered by a start date, an end date and a title, loaded
 * from the exam-list URL with the stored token. A reload is request id 1: it resets mPage to 1,
 * reads the date pickers, disables load-more and bumps reloadCount. Load-more is request id 2: it
 * records reloadCount first, so a page reply that arrives after a newer reload is dropped.
 * onResponse parses rows through parseList, then replaces or appends the adapter data and advances
 * mPage. onAfter re-enables whichever control the request had disabled. Tapping a row opens a
 * detail screen for a result, and RESULT_OK from it triggers a reload.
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

public class AnswerRecordList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * One request code serves both the row detail screen and the demo screen, so any RESULT_OK
     * from either reloads the list.
     */
    private static final int requestCode = 1001;
    private TextView right_tv;
    private PopMenuMoreUtil popupMenuWindow;
    private LinearLayout left_bar_ll,  bottom_bar_ll,check_top_left_ll,check_top_right_ll,check_bottom_ll;
    private LinearLayout right_bar_ll;
    private TextView title_tv,check_top_left_tv,check_top_right_tv,search_keyname_tv;
    private EditText keyName_et;

    @Override
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("考试记录");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.GONE);
        right_tv.setText("考试Demo");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);


        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);

        //条件2 左边
        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        //条件3 右边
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
        keyName_et.setHint("标题");
        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // With BaseQuickAdapter, this asks for the next page once a row within one position of the
        // end is bound, not only when the very last row appears.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh goes through the same onRefreshData path as search and activity results,
        // so it also resets paging and the stale-reply counter.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                AnswerRecordList.this.onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns false here, so the first page is requested once, during
        // initView.
        if (!isRefreshEveryTime())
            onRefreshData();

    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        // Rows are ExaminationBean because TargetListAdapter is typed that way. Passing the bean
        // through putExtra requires it to be Serializable or Parcelable.
        ExaminationBean item = (ExaminationBean) adapter.getItem(position);
        Intent intent = new Intent(this, OnlineAnswerDescribe.class);
        intent.putExtra("examinationBean", item);
        startActivityForResult(intent, requestCode);



    }


    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    /**
     * The next page to request. The value 1 marks a reload, and getUrl only re-reads the date
     * pickers in that case.
     */
    protected int mPage = 1;

    private int totalPage = 0;
    // Counts reloads; a page reply whose request predates the latest reload is not appended.
    private int reloadCount = 0;
    /**
     * Holds the reloadCount value at the moment the last load-more was sent. onResponse case 2
     * compares it with the current count.
     */
    private int loadMoreReloadCount = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;

    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;


    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected ImageView button_menu;
    /**
     * These filter values keep the query of the list on screen. Empty strings send empty
     * parameters in the URL.
     */
    private String starttime = "";
    private String endtime = "";
    private String keyName = "";
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_bar_ll:
                //考试Demo
                Intent intent = new Intent(AnswerRecordList.this, OnlineAnswerDetails.class);
                startActivityForResult(intent, requestCode);
                break;
            case R.id.left_bar_ll:
                //返回事件
                finish();
                break;
            case R.id.common_double_top_left_ll:
                //条件2左边
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                //条件3右边
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                //搜索标题
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                // A fresh LinearLayoutManager replaces the one set by setRecyclerViewManager. It
                // routes smoothScrollToPosition through TopLinearSmoothScroller so row 0 lands at
                // the top edge. The reload is asynchronous, so this scroll runs over the rows
                // currently shown.
                TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                                       int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                        scroller.setTargetPosition(position);
                        startSmoothScroll(scroller);
                    }
                };

                //刷新数据后还原回顶部
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.smoothScrollToPosition(0);
                break;
            default:
                break;
        }
    }

    //还原顶部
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
     * Builds six entries for i from 1 to 6, so index 0 of item_names is never read. The first
     * entry gets an empty key, and the rest get keys "2" to "6". For example, i = 3 gives key "3"
     * with item_names[3].
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> diaLogBeans = new ArrayList<>();
        String[] item_names = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean diaLogBean = new DiaLogBean();

            if (i == 1) {
                diaLogBean.setKey("");
            } else {
                diaLogBean.setKey(i + "");
            }
            diaLogBean.setValue(item_names[i]);
            diaLogBeans.add(diaLogBean);

        }
        return diaLogBeans;

    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {

            // On success with rows, mPage goes from 1 to 2, so the next load-more asks for page 2.
            // The new data replaces the old, and the list is scrolled back to the top. An empty or
            // null list clears the adapter so the empty view shows, and mPage stays 1.
            case 1://第一次加载数据
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        mPage++;

                        mAdapter.setNewData((List) list);
                        TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                                               int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                scroller.setTargetPosition(position);
                                startSmoothScroll(scroller);
                            }
                        };

                        //刷新数据后还原回顶部
                        mRecyclerView.setLayoutManager(layoutManager);
                        mRecyclerView.smoothScrollToPosition(0);

                    } else {
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    // Code 103 shows the server message, calls ActivityCollector.onDestroyAll,
                    // opens LoginActivity and finishes this screen. Other non-200 codes are
                    // handled only by isNotTwohundred.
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
                if (loadMoreReloadCount != reloadCount) {
                    // A reload started after this page was requested, so its rows belong to the
                    // previous query.
                    mAdapter.loadMoreComplete();
                    break;
                }
                // totalPage is refreshed on every successful page. A non-empty page is appended
                // and advances mPage. An empty page calls loadMoreEnd, which stops further
                // load-more requests.
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData((List) list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // loadMoreFail shows the footer's failure state so the page can be retried.
                    // Code 103 then goes to login with a fixed message.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(AnswerRecordList.this, LoginActivity.class));
                        finish();

                    }

                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only the load-more footer is reset here. For a reload (id 1), the spinner and load-more
        // switch are left to onAfter.
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }

    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Without this, a reload attempted while offline would leave the refresh spinner running.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            // Re-enables the load-more that onRefreshData turned off. Case 2 re-enables
            // pull-to-refresh that onLoadMoreRequested turned off, so the UI never starts both
            // kinds of request at once.
            case 1://第一次加载数据
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    //返回结果成功后重新刷新清单

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The parameter shadows the static field, so the class name is needed to compare against
        // the screen's own request code.
        if (AnswerRecordList.requestCode == requestCode) {
            if (resultCode == RESULT_OK) {
                onRefreshData();
            }
        }
    }

    @Override
    public void onRefreshData() {

        // mPage is set to 1 before checkUrl so the checked URL is the page-1 query with fresh
        // picker dates. If the check fails, the old page is restored so load-more continues where
        // it was. starttime and endtime have already been overwritten from the pickers at that
        // point.
        int previousPage = mPage;
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            mPage = previousPage;
            return;
        }
        mAdapter.setEnableLoadMore(false);
        // Incremented before sending, so any load-more reply still in flight now fails the
        // reloadCount comparison in onResponse.
        reloadCount++;
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(),null);
    }

    /**
     * 考试列表
     *
     * @return
     */
    protected String getUrl() {
        // The token is read from preferences on every call, and an empty string is used when none
        // is stored.
        String token = SPUtils.getString("token", "");
        // The dates are read from the pickers only for page 1, so load-more keeps the filters of
        // the list shown. The end date is not trimmed, unlike the start date.
        if (mPage == 1) {
            endtime = check_top_right_tv.getText().toString();
            starttime = check_top_left_tv.getText().toString().trim();
        }
        //用请求地址 问号后面接 token值 空字符串  page值
        return HttpManager.getOnLineExamList + "?token=" + token + "&state=&startTime=" + starttime + "&page=" + mPage + "&endTime=" + endtime + "&title=" + keyName;
    }

    protected String getParameter() {
        return null;
    }


    /**
     * The whole data string is parsed as ExaminationListBean and its inner list is returned. A
     * null list is treated as empty by both response branches.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, ExaminationListBean.class).getData();

    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    public void onLoadMoreRequested() {

        // A rejected URL shows the failure footer instead of leaving the footer in its loading
        // state.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        // The counter is recorded before sending, so the reply can later be matched against any
        // reload started in between.
        loadMoreReloadCount = reloadCount;
        netHelper.getOrPostRequest(2, getUrl(), getParameter(),null);

    }

    protected int getTotalPage(String data) {
        // Parses the same data as VoteBean and halves its total with integer division, so a total
        // of 7 gives 3.
        return GsonTools.changeGsonToBean(data, VoteBean.class).getTotal() / 2;
    }


    /**
     * Binds each ExaminationBean into a shared list item layout. Views in that layout that this
     * list has no use for are shown or hidden per row.
     */
    private class TargetListAdapter extends BaseQuickAdapter<ExaminationBean, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ExaminationBean item) {
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));

            //控件显示与隐藏
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_top_bottom_ll, true);//时间
            helper.setGone(R.id.item_top_one_bottom_ll, true);//有效期类型
            helper.setGone(R.id.item_top_two_bottom_ll, true);//开始时间
            helper.setGone(R.id.item_apply_ll, true);//结束时间
            helper.setGone(R.id.item_top_title_tv_right_data, false);//试卷分类
            helper.setGone(R.id.item_top_one_title_tv_right_data, false);//有效期类型
            helper.setGone(R.id.item_top_two_title_tv_right_data, false);//开始时间

            //在线考试返回 有效期类型
            if(item.getExpirationDateType().equals("0")){
                helper.setGone(R.id.item_top_two_bottom_ll, true);//开始时间显示
                helper.setGone(R.id.item_apply_ll, true);//结束时间显示
            }else if(item.getExpirationDateType().equals("1")){
                helper.setGone(R.id.item_top_two_bottom_ll, false);//开始时间隐藏
                helper.setGone(R.id.item_apply_ll, false);//结束时间隐藏
            }


            helper.setText(R.id.item_top_title_tv_data, "试卷名称：" +item.getExamName())//标题
            .setText(R.id.publish_tv, "试卷类型：" + item.getExamTypeText())
            .setText(R.id.item_top_title_tv_right, "试卷分类：" + item.getCategoryName())
            .setText(R.id.item_top_one_title_tv_right, "有效期类型：" +item.getExpirationDateTypeText())
            .setText(R.id.item_top_two_title_tv_right, "开始时间：" +item.getExamStartTime())
            .setText(R.id.item_apply_title_tv, "结束时间：")
            .setText(R.id.item_apply_title_tv_data,item.getExamEndTime())
            .setText(R.id.item_center_title_tv, "考试状态: ")
            .setText(R.id.item_center_title_tv_data, item.getExamStateText())
            .setText(R.id.item_bottom_left_tv, "及格线：")
            .setText(R.id.item_bottom_right_tv, item.getTotalScorePercen() + "%");//考试成绩及格线

        }

    }

}
