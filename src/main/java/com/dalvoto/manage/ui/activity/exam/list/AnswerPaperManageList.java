/*
 * Shows a paged, filterable list of exam papers and opens a paper's summary when a row is tapped.
 * Pull-to-refresh, the search button and a RESULT_OK from a started screen all go through
 * onRefreshData, which resets mPage to 1 and sends request id 1; scrolling near the end calls
 * onLoadMoreRequested, which sends request id 2 with the current mPage. Both requests build their
 * query in getUrl, which reads the filter views only for page 1, so later pages reuse the cached
 * filters. onResponse replaces or appends rows by request id and advances mPage after each
 * non-empty page, while onAfter re-enables whichever gesture was switched off while a request ran.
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
import com.dalvoto.manage.ui.activity.exam.details.OnlineAnswerSummary;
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
 * Serves as its own load-more listener and as the click listener for the title bar, the three
 * filter cells and the search button.
 */
public class AnswerPaperManageList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Used for both screens this list starts; onActivityResult reloads the list only when this
     * code comes back with RESULT_OK.
     */
    private static final int requestCode = 1001;//请求码
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * 当前页码
     */
    protected int mPage = 1;
    /**
     * Set from each successful load-more response by getTotalPage.
     */
    private int totalPage = 0;
    /**
     * Filter values cached by getUrl on page-1 requests; keyName is written only by the search
     * button, so text typed into the box but not searched is never sent.
     */
    private String starttime = "";
    private String endtime = "";
    private String keyName = "";
    private String state = "";
    private TextView title_tv;
    private TextView right_tv;
    private EditText keyName_et;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private LinearLayout check_top_center_ll;
    private TextView check_top_right_tv;
    private TextView check_top_center_tv;
    private TextView check_top_left_tv;

    private TextView search_keyname_tv;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    private LinearLayout dept_ll;
    private LinearLayout bottom_bar_ll;
    private LinearLayout right_bar_ll;
    private LinearLayout check_bottom_ll;
    protected ImageView button_menu;
    private PopMenuMoreUtil popupMenuWindow;
    private LinearLayout left_bar_ll;
    private LinearLayout state_ll;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_list;
    }

    @Override
    protected void initView() {
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("试卷管理");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.GONE);
        right_tv.setText("考试Demo");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_top_center_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);
        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_center_tv = (TextView) viewHelper.getView(R.id.common_double_top_center_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("考试状态");
        check_top_center_tv.setHint("结束时间");
        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        keyName_et.setHint("请输入试卷名称...");
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        // The adapter must exist before the load-more listener, empty view and load-more footer
        // are attached to it below.
        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        //上拉加载
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        //空数据View
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);     // 注意这里和ListView不一样，必须给定parent，不然会导致:
//宽高设置无效！
        // 左右的间距无效！
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty); // 空数据描述
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty); // 空数据图片
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // With 1, the adapter asks for the next page only when the list is scrolled to within its
        // last item.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh always restarts from page 1 through onRefreshData.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // Taps are forwarded to the overridable onItemClickListener rather than handled inline.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                AnswerPaperManageList.this.onItemClickListener(adapter, view, position);
            }
        });
        // With the default false, the first page is requested once here; a true result skips this
        // initial request.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        //在线考试详情
        ExaminationBean bean = (ExaminationBean) adapter.getItem(position);
        Intent intent = new Intent(AnswerPaperManageList.this, OnlineAnswerSummary.class);
        intent.putExtra("examinationBean", bean);
        intent.putExtra("type", "0");
        // Started for a result so that a RESULT_OK from the summary reloads page 1 through
        // onActivityResult.
        startActivityForResult(intent, requestCode);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(AnswerPaperManageList.this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                AnswerPaperManageList.this.finish();
                break;
            case R.id.right_bar_ll:
                // The right bar stays clickable although its label is hidden, and opens
                // OnlineAnswerDetails under the same request code.
                Intent intent = new Intent(AnswerPaperManageList.this, OnlineAnswerDetails.class);
                startActivityForResult(intent, requestCode);
                break;
            case R.id.common_double_top_left_ll:
                // The picked time is written into the text view, and getUrl reads it on the next
                // page-1 request; nothing is reloaded here.
                UIUtils.showShiftSelect(AnswerPaperManageList.this, check_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(AnswerPaperManageList.this, check_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:
                // The chosen status text lands in check_top_right_tv; getUrl maps that text, not
                // the entry keys, to the state parameter.
                UIUtils.showSelectDialog(AnswerPaperManageList.this, getDiaLog(), check_top_right_tv, "1");
                break;
            case R.id.common_double_bottom_search_tv:
                // Blank or whitespace-only input clears the keyword, so searching with an empty
                // box drops the keyword filter.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // The reload is sent before the scroll below, so the scroll acts on the rows still
                // shown until the response arrives.
                onRefreshData();
                // A new layout manager is installed whose smoothScrollToPosition also runs a
                // TopLinearSmoothScroller; the second start replaces the default scroll, so
                // position 0 ends flush with the top edge.
                TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                        scroller.setTargetPosition(position);
                        startSmoothScroll(scroller);
                    }
                };

                mRecyclerView.setLayoutManager(manager);
                mRecyclerView.smoothScrollToPosition(0);
                break;
            default:
                break;
        }


    }

    //获取筛选数据
    private List<DiaLogBean> getDiaLog() {
        // Builds three entries from indexes 1 to 3, leaving index 0 unused: index 1 gets key ""
        // and value "草稿", index 2 gets key "2" and value "已发布", and index 3 gets key "3" and value
        // "已完成".
        List<DiaLogBean> list = new ArrayList<>();
        String[] strDataArray = new String[]{"", "草稿", "已发布", "已完成"};
        for (int i = 1; i < 4; i++) {
            DiaLogBean bean = new DiaLogBean();
            if (i == 1) {
                bean.setKey("");
            } else {
                bean.setKey(i + "");
            }
            bean.setValue(strDataArray[i]);
            list.add(bean);
        }
        return list;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Request ids match those sent by onRefreshData (1) and onLoadMoreRequested (2).
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> objs = parseList(response.getData());
                    if (objs != null && objs.size() > 0) {
                        // A non-empty first page moves mPage from 1 to 2, so the next load more
                        // asks for page 2.
                        mPage++;
                        mAdapter.setNewData(objs);
                        //滚动到顶部
                        TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                        // The same top-snapping layout manager as the search button uses, so fresh
                        // results always start at the first row.
                        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {

                                super.smoothScrollToPosition(recyclerView, state, position);
                                scroller.setTargetPosition(position);
                                startSmoothScroll(scroller);
                            }
                        };

                        mRecyclerView.setLayoutManager(manager);
                        mRecyclerView.smoothScrollToPosition(0);

                    } else {
                        // An empty first page clears the old rows so the empty view shows, and
                        // mPage stays at 1.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 tears down every activity and returns to login, after
                    // isNotTwohundred has already handled the response.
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
                    List<?> objs = parseList(response.getData());
                    // totalPage is stored before the row check, so even an empty page updates it.
                    totalPage = getTotalPage(response.getData());
                    if (objs != null && objs.size() > 0) {
                        mAdapter.addData(objs);
                        mAdapter.loadMoreComplete();
                        // mPage advances only after rows were added, so a failed or empty page is
                        // retried with the same number.
                        mPage++;

                    } else {
                        // An empty page marks the end of the list, and the footer stops asking for
                        // more.
                        mAdapter.loadMoreEnd();
                    }

                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed so the user can retry the same page.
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
        // Only load-more failures reset the footer here; refresh failures are left to the base
        // class and onAfter.
        switch (id) {
            case 2:
                mAdapter.loadMoreComplete();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Without a network the request never completes, so the spinner is stopped here instead of
        // in onAfter.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes what each request switched off: a refresh disabled load more, and a load more
        // disabled pull-to-refresh.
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
        // The parameter shadows the field, so the class-qualified constant is needed for the
        // comparison.
        if (requestCode == AnswerPaperManageList.requestCode && (resultCode == RESULT_OK)) {
            onRefreshData();
        }
    }

    @Override
    public void onRefreshData() {
        // mPage is set to 1 first because getUrl reads the filter views only for page 1.
        int previousPage = mPage;
        mPage = 1;
        // If the URL is rejected, neither the spinner nor load more is touched, and the previous
        // page counter is kept.
        if (!netHelper.checkUrl(getUrl())) {
            mPage = previousPage;
            return;
        }
        // Load more stays off until onAfter(1), so a page-2 request cannot overlap the reload of
        // page 1.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // The saved login token travels in the query string of every list request.
        String token = SPUtils.getString("token", "");
        // The filter fields are re-read from the views only when page 1 is requested, so load more
        // keeps the filters of the list already shown.
        if (mPage == 1) {
            endtime = check_top_center_tv.getText().toString();
            starttime = check_top_left_tv.getText().toString().trim();
            // Maps the status text to a code: "草稿" gives 0, "已发布" gives 1, "已完成" gives 2, empty or
            // "全部" gives an empty state, and any other text keeps the previous state.
            if (check_top_right_tv.getText().equals("") || check_top_right_tv.getText().equals("全部")) {
                state = "";
            } else if (!check_top_right_tv.getText().equals("") && check_top_right_tv.getText().equals("草稿")) {
                state = "0";
            } else if (!check_top_right_tv.getText().equals("") && check_top_right_tv.getText().equals("已发布")) {
                state = "1";
            } else if (!check_top_right_tv.getText().equals("") && check_top_right_tv.getText().equals("已完成")) {
                state = "2";
            }
        }
        // All filters and the page number go in the query; for example page 2 after a search keeps
        // the state, times and keyword cached during the page-1 request.
        String url = HttpManager.getOnLineExamList + "?token=" + token + "&state=" + state + "&startTime=" + starttime + "&page=" + mPage + "&endTime=" + endtime + "&searchText=" + keyName;
        return url;
    }

    protected String getParameter() {
        // No separate parameters are sent, because everything is already in the URL.
        return null;
    }

    protected List<?> parseList(String data) {
        // Parses the response as ExaminationListBean and returns its data list of rows.
        return GsonTools.changeGsonToBean(data, ExaminationListBean.class).getData();
    }

    protected boolean isRefreshEveryTime() {
        // Subclasses can return true to skip the initial request in initView.
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        // A rejected URL marks the footer as failed rather than leaving it loading.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is blocked until onAfter(2), so a page-1 reload cannot interleave with
        // this page.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String data) {
        // Reads the total from the same JSON through VoteBean and halves it with integer division;
        // a total of 9 gives 4.
        return (GsonTools.changeGsonToBean(data, VoteBean.class)).getTotal() / 2;
    }

    private class TargetListAdapter extends BaseQuickAdapter<ExaminationBean, AutoBaseViewHolder> {

        public TargetListAdapter() {
            // Each row uses a shared item layout, and convert hides the parts this list does not
            // use.
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ExaminationBean item) {
            // Visibility is reset on every bind because view holders are reused, so a row never
            // inherits the state of a previous paper.
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_top_one_bottom_ll, true);
            helper.setGone(R.id.item_top_two_bottom_ll, true);
            helper.setGone(R.id.item_apply_ll, true);
            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_top_one_title_tv_right_data, false);
            helper.setGone(R.id.item_top_two_title_tv_right_data, false);
            // Type "0" keeps the start-time and end-time rows hidden, "1" shows them, and any
            // other value leaves the hidden defaults set above.
            if (item.getExpirationDateType().equals("0")) {
                helper.setGone(R.id.item_top_two_bottom_ll, true);
                helper.setGone(R.id.item_apply_ll, true);
            } else if (item.getExpirationDateType().equals("1")) {
                helper.setGone(R.id.item_top_two_bottom_ll, false);
                helper.setGone(R.id.item_apply_ll, false);
            }
            helper.setText(R.id.item_top_title_tv_data, "试卷名称：" + item.getExamName())
                    .setText(R.id.publish_tv, "试卷类型：" + item.getExamTypeText())
                    .setText(R.id.item_top_title_tv_right, "试卷分类：" + item.getCategoryName())
                    .setText(R.id.item_top_one_title_tv_right, "有效期类型：" + item.getExpirationDateTypeText())
                    .setText(R.id.item_top_two_title_tv_right, "开始时间：" + item.getExamStartTime())
                    .setText(R.id.item_apply_title_tv, "结束时间：")
                    .setText(R.id.item_apply_title_tv_data, item.getExamEndTime())
                    .setText(R.id.item_center_title_tv, "考试状态: ")
                    .setText(R.id.item_center_title_tv_data, item.getExamStateText());
            // State "1" is shown in orange; every other state, including unknown ones, is shown in
            // green.
            if (item.getExamState().equals("1")) {
                helper.setTextColor(R.id.item_center_title_tv_data, mContext.getResources().getColor(R.color.orange_text));
            } else {
                helper.setTextColor(R.id.item_center_title_tv_data, mContext.getResources().getColor(R.color.green_text));
            }

            helper.setText(R.id.item_bottom_left_tv, "及格线：")
                    .setText(R.id.item_bottom_right_tv, item.getTotalScorePercen() + "%");
        }
    }

    /**
     * Used by the layout managers installed after a search and after a fresh first page.
     */
    public class TopLinearSmoothScroller extends LinearSmoothScroller {

        public TopLinearSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int getVerticalSnapPreference() {
            // SNAP_TO_START aligns the target item with the top of the list instead of scrolling
            // only until it is visible.
            return LinearSmoothScroller.SNAP_TO_START;
        }
    }
}
