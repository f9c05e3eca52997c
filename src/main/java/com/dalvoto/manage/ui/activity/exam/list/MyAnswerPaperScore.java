/*
 * Shows the user's own online exam scores as a paged, pull-to-refresh list, filtered by a start
 * date, an end date and a paper-name keyword. Requests go through netHelper with id 1 for a fresh
 * first page and id 2 for the next page. onResponse, onAfter and onError branch on that id to
 * replace or append rows, and they switch the load-more footer and the swipe refresh so the two
 * never overlap. mPage is the shared cursor: onRefreshData resets it to 1, each non-empty response
 * advances it, and getUrl puts it in the query string. Tapping a row opens its paper description,
 * and an OK result from that screen reloads the list.
 */
package com.dalvoto.manage.ui.activity.exam.list;

import android.content.Context;
import android.content.Intent;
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
import com.dalvoto.manage.ui.activity.exam.OnlineAnswerDetails;
import com.dalvoto.manage.ui.activity.exam.bean.ExaminationBean;
import com.dalvoto.manage.ui.activity.exam.bean.ExaminationListBean;
import com.dalvoto.manage.ui.activity.exam.details.ExamAnswerResuleDescribe;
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
 * 个人考试成绩查询
 */
public class MyAnswerPaperScore extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    /**
     * Created in initView as a TargetListAdapter; it holds the rows, the empty view and the
     * load-more footer state.
     */
    protected BaseQuickAdapter mAdapter;
    /**
     * Next page to request. onRefreshData resets it to 1 and each non-empty response advances it,
     * so once a first page has arrived it holds 2.
     */
    protected int mPage = 1;
    protected ImageView button_menu;
    private TextView title_tv;
    private EditText keyName_et;
    private LinearLayout left_bar_ll,right_bar_ll,bottom_bar_ll,check_bottom_ll,check_top_left_ll, check_top_right_ll;
    private TextView search_keyname_tv,right_tv,check_top_left_tv, check_top_right_tv;

    //筛选控件
    private PopMenuMoreUtil popupMenuWindow;
    //data
    private int totalPage = 0;
    private String starttime = "";
    private String endtime = "";
    private String keyName = ""; //关键字搜索名称
    /**
     * Both startActivityForResult calls use this code, so a RESULT_OK from either the description
     * screen or the demo screen triggers a reload.
     */
    private static final int requestCode = 1001;


    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Inflated against the swipe layout without being attached, then given to the adapter, which
     * shows it when there are no rows, for example after a page-1 response with an empty list.
     */
    protected View emptyView;


    @Override
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("个人考试成绩查询");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.GONE);
        right_tv.setText("考试Demo");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        bottom_bar_ll=viewHelper.getView(R.id.title_radio_bg_ll);
        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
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

        keyName_et.setHint("请输入试卷名称...");

        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());//自定义加载更多布局
        // Sets how close to the last row the list must scroll before onLoadMoreRequested is
        // called.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        // Installs the default layout manager from UIUtils; a search tap and each non-empty page-1
        // response later replace it with one that snaps to the top.
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, final View view, int position) {
                onItemClickListener(adapter, view, position);
            }


        });
        if (!isRefreshEveryTime()) onRefreshData();
    }


    /**
     * itme 点击事件
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, final View view, int position) {
        // Rows are ExaminationBean instances, so the cast holds for any position the adapter
        // reports; the bean is passed to the description screen under the key examinationBean.
        ExaminationBean bean = (ExaminationBean) adapter.getItem(position);
        //跳转试卷描述
        Intent intent = new Intent(this, ExamAnswerResuleDescribe.class);
        intent.putExtra("examinationBean", bean);
        startActivityForResult(intent, requestCode);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // Opens the online answer screen with the shared request code, so an OK result
                // from it also reloads the list.
                startActivityForResult(new Intent(MyAnswerPaperScore.this, OnlineAnswerDetails.class), requestCode);
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only entry clears the keyword so the next request covers
                // all papers; otherwise the trimmed text is kept until the next tap.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                // The replacement layout manager overrides smoothScrollToPosition to start a
                // TopLinearSmoothScroller after the default scroll, which replaces it, so
                // scrolling to 0 ends with the first row flush at the top.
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
                // getUrl reads the text of these two fields as startTime and endTime only when it
                // builds a page-1 URL, so a new date takes effect on the next refresh or search.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
        }
    }


    /**
     * Builds six status options: index 0 of nameArray is skipped, the first option (全部) gets an
     * empty key, and the rest get keys 2 to 6; for example 驳回 has key "3".
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> array = new ArrayList<DiaLogBean>();
        String nameArray[] = new String[]{"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean bean = new DiaLogBean();
            if (i == 1) {
                bean.setKey("");
            } else {
                bean.setKey(i + "");
            }
            bean.setValue(nameArray[i]);
            array.add(bean);
        }
        return array;
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        // mPage advances only on a non-empty first page, so the next load-more
                        // asks for page 2; an empty result leaves mPage at 1 and shows the empty
                        // view.
                        mPage++;
                        mAdapter.setNewData(list);
                        // Uses the same top-snapping scroll as the search tap, so a refreshed list
                        // opens at its first row.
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
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed before the 103 check, which may then leave the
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The static field is qualified because the parameter of the same name shadows it.
        if (MyAnswerPaperScore.requestCode == requestCode && resultCode == RESULT_OK) {
            onRefreshData();
        }
    }

    @Override
    public void onRefreshData() {
        int previousPage = mPage;
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            mPage = previousPage;
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * The token is read from shared preferences on every call and defaults to an empty string.
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        if (mPage == 1) {
            endtime = check_top_right_tv.getText().toString();
            starttime = check_top_left_tv.getText().toString().trim();
        }
        // The URL is rebuilt on every call, so the page number is read from mPage at request time
        // and the dates are read fresh from the two pickers for page 1 only (load-more keeps the
        // filters of the list shown), while keyName changes only when search is tapped. Empty
        // fields are still sent, e.g. "&startTime=&endTime=".
        return HttpManager.selectOnLineExamScoreByEmplID + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage + "&endTime=" + endtime + "&searchText=" + keyName;
    }

    /**
     * No body parameters are supplied; all filters travel in the query string built by getUrl.
     */
    protected String getParameter() {
        return null;
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    protected int getTotalPage(String allData) {
        VoteBean bean = GsonTools.changeGsonToBean(allData, VoteBean.class);
        return bean.getTotal() / 2;
    }

    protected List<?> parseList(String allData) {
        // Takes the rows from the data field of ExaminationListBean; the result may be null, and
        // both onResponse branches check for that.
        ExaminationListBean bean = GsonTools.changeGsonToBean(allData, ExaminationListBean.class);
        return bean.getData();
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    /**
     * Binds each ExaminationBean into the shared item_comment_list_luo row layout, switching its
     * optional blocks on or off for this screen.
     */
    private class TargetListAdapter extends BaseQuickAdapter<ExaminationBean, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ExaminationBean item) {
            // setGone takes a visible flag: true shows these blocks, and the false calls below
            // hide the right-side data labels.
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_type_ll, true);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_top_one_bottom_ll, true);
            helper.setGone(R.id.item_top_two_bottom_ll, true);
            helper.setGone(R.id.item_top_three_bottom_ll, true);
            helper.setGone(R.id.item_apply_ll, true);

            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_top_one_title_tv_right_data, false);
            helper.setGone(R.id.item_top_two_title_tv_right_data, false);
            helper.setGone(R.id.item_top_three_title_tv_right_data, false);


            int auditing = ContextCompat.getColor(mContext, R.color.blue_main_color);//审核中
            int adopt = ContextCompat.getColor(mContext, R.color.read_ff);//失败
            int Apply = ContextCompat.getColor(mContext, R.color.green_text);//成功

            // Pass status "0" is coloured green and "1" red; any other value leaves the text
            // uncoloured. The span covers the whole status text and is appended after the fixed
            // 是否及格 label, so only the status is coloured.
            SpannableString spanString = new SpannableString(item.getIsPassText());
            if (item.getIsPass().equals("0")) {
                spanString.setSpan(new ForegroundColorSpan(Apply), 0, spanString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (item.getIsPass().equals("1")) {
                spanString.setSpan(new ForegroundColorSpan(adopt), 0, spanString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
            spanBuilder.append("是否及格：").append(spanString);




            // One chained call fills every label, and the exam status text is drawn green whatever
            // its value.
            helper.setText(R.id.item_top_title_tv_data, "试卷名称：" + item.getExamName()).setText(R.id.publish_tv, "考生姓名：" + item.getExamerName()).setText(R.id.type_tv, "考生类型：" + item.getExamerTypeText()).setText(R.id.item_top_title_tv_right, "试卷总分：" + item.getTotalScore()).setText(R.id.item_top_one_title_tv_right, "考生成绩：" + item.getFinalScore()).setText(R.id.item_top_two_title_tv_right, spanBuilder).setText(R.id.item_top_three_title_tv_right, "考试时间：" + item.getExamTime()).setText(R.id.item_apply_title_tv, "考试状态：").setText(R.id.item_apply_title_tv_data, item.getExamScoreStateText()).setTextColor(R.id.item_apply_title_tv_data, mContext.getResources().getColor(R.color.green_text)).setText(R.id.item_center_title_tv, "答题用时: ").setText(R.id.item_center_title_tv_data, item.getExamTime()).setText(R.id.item_bottom_left_tv, "阅卷方式：").setText(R.id.item_bottom_right_tv, item.getMarkingMethodText());

        }
    }


    /**
     * 解决RecyclerView无法自动吸附顶部问题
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
