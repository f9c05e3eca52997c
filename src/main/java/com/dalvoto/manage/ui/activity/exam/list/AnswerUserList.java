/*
 * Lists the examinees of one exam, which comes from the "examinationBean" intent extra, with
 * paging, three picker filters and a keyword search. Pull-to-refresh, the search button and a
 * RESULT_OK return from a launched screen all go through onRefreshData. It resets mPage to 1 and
 * sends request id 1, while the adapter's load-more sends request id 2 with the current mPage.
 * Both requests use the URL from getUrl, and their outcomes return through onResponse, onError and
 * onAfter keyed by that id. A refresh turns off load-more and a load-more turns off swipe-refresh,
 * and onAfter turns each back on, so the two never overlap.
 */
package com.dalvoto.manage.ui.activity.exam.list;

import android.app.Activity;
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

import com.bigkoo.pickerview.OptionsPickerView;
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
import com.dalvoto.manage.util.KeyboardUtils;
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
 * Acts as its own click and load-more listener; the protected hooks getUrl, parseList,
 * getParameter, isRefreshEveryTime, setRecyclerViewManager and onItemClickListener are the steps a
 * subclass can override.
 */
public class AnswerUserList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    private LinearLayout bottom_bar_ll;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    private TextView bar_right_tv;
    private LinearLayout dept_ll;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private LinearLayout check_top_center_ll;
    private LinearLayout check_bottom_ll;
    private TextView check_top_left_tv;
    private TextView check_top_center_tv;
    private TextView check_top_right_tv;
    private EditText keyName_et;
    private TextView search_keyname_tv;
    private TextView title_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    private LinearLayout state_ll;
    protected ImageView button_menu;
    private PopMenuMoreUtil popupMenuWindow;

    /**
     * Next page to request: 1 while a refresh is built, 2 after a refresh that returned rows, then
     * one more for each non-empty load-more page.
     */
    protected int mPage = 1;
    private int totalPage = 0;

    private String starttime = "";
    /**
     * Filter values put into the URL; getUrl recomputes state, isPass and markingMethod only when
     * mPage is 1, and keyName changes only when the search button is tapped.
     */
    private String isPass = "";
    private String markingMethod = "";
    private String endtime = "";
    private String keyName = "";
    private String state = "";
    /**
     * One code for both the result screen and the demo screen, so a RESULT_OK from either reloads
     * the list.
     */
    private static final int requestCode = 1001;


    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_list;
    }

    @Override
    protected void initView() {

        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("考生列表");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        // Only the label is hidden; right_bar_ll keeps its click listener, so tapping that bar
        // area still opens the demo screen.
        right_tv.setVisibility(View.GONE);
        right_tv.setText("考试Demo");

        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);

        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_top_center_ll = viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);
        check_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_center_tv = viewHelper.getView(R.id.common_double_top_center_tv);
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);
        // The hints show while no option is picked, and getUrl treats that empty text as no
        // filter.
        check_top_left_tv.setHint("考试状态");
        check_top_right_tv.setHint("阅卷方式");
        check_top_center_tv.setHint("是否及格");

        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        keyName_et.setHint("请输入试卷名称...");
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();//设置默认动画
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Inflated against the refresh layout without attaching, so it gets that parent's layout
        // params but the adapter owns it as its empty view.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more fires once scrolling comes within one item of the end of the loaded rows.
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() ->
                onRefreshData()
        );
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // With the default false, the first page loads as soon as the views are set up.
        if (!isRefreshEveryTime())
            onRefreshData();
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        // The row bean is handed to the result screen, and a RESULT_OK back from it triggers
        // onActivityResult's reload.
        ExaminationBean examinationBean = (ExaminationBean) adapter.getItem(position);
        Intent detailIntent = new Intent(AnswerUserList.this, ExamAnswerResuleDescribe.class);
        detailIntent.putExtra("examinationBean",examinationBean);
        startActivityForResult(detailIntent,requestCode);
    }

    /**
     * 布局管理器
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * 点击事件设置
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only entry clears the keyword, and any other entry is
                // stored trimmed, before page 1 is requested again.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                // Installs a fresh layout manager whose smooth scroll uses
                // TopLinearSmoothScroller, so position 0 is pulled flush with the top of the list
                // rather than just into view.
                AnswerUserList.TopLinearSmoothScroller scroller = new AnswerUserList.TopLinearSmoothScroller(mRecyclerView.getContext());
                LinearLayoutManager layoutManager= new LinearLayoutManager(getActivity()){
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
            case R.id.common_double_top_left_ll://考试状态
                // The type code matches the one in showSelectDialog's doc: "1" exam state, "2"
                // pass, "3" marking method.
                showSelectDialog(AnswerUserList.this, getDiaLog(), check_top_left_tv, "1");
                break;
            case R.id.common_double_top_right_ll://阅卷方式
                showSelectDialog(AnswerUserList.this, getrDiaLog(), check_top_right_tv, "3");
                break;
            case R.id.common_double_top_center_ll://是否及格
                showSelectDialog(AnswerUserList.this, getcDiaLog(), check_top_center_tv, "2");
                break;
            case R.id.right_bar_ll://考试Demo
                Intent demeIntent = new Intent(AnswerUserList.this, OnlineAnswerDetails.class);
                startActivityForResult(demeIntent,requestCode);
                break;
            case R.id.left_bar_ll://返回
                finish();
                break;
        }
    }


    /**
     * 弹框，单选
     * type:1,考试状态 2,是否及格 3,阅卷方式
     */
    public void showSelectDialog(final Activity context, final List<DiaLogBean> diaLogBeans, final TextView tv, final String type) {
        KeyboardUtils.hideKeyboard(context);
        // Prepends a "全部" entry with an empty key to the list passed in. Each getXxDiaLog call
        // builds a new list, so repeated opens do not stack extra "全部" rows.
        DiaLogBean dee = new DiaLogBean();
        dee.setValue("全部");
        dee.setKey("");
        diaLogBeans.add(0, dee);
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, (options1, options2, options3, v) -> {
            // options1 indexes the list with "全部" at 0. The hint gets the key and the text gets
            // the label, and getUrl later reads only the text.
            tv.setHint(diaLogBeans.get(options1).getKey());
            tv.setText(diaLogBeans.get(options1).getValue());

            if (type.equals("1")) {
            } else if (type.equals("2")) {
            } else if (type.equals("3")) {
            }
        })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("")
                .build();
        // The picker shows labels only, in list order, so picker index and list index match.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < diaLogBeans.size(); i++) {
            list.add(diaLogBeans.get(i).getValue());
        }
        pvOptions.setPicker(list);
        if (pvOptions.isShowing()) {
        } else {
            pvOptions.show();
        }
    }


    /**
     * 考试状态
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> diaLogBeans = new ArrayList<>();
        String[] stateStrs = {"", "草稿", "已发布", "已完成"};
        // Builds three entries with keys "", "2", "3" for 草稿, 已发布, 已完成. After "全部" is prepended
        // the picker shows four rows.
        for (int i = 1; i < 4; i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            if (i == 1) {
                diaLogBean.setKey("");
            } else {
                diaLogBean.setKey(i + "");
            }
            diaLogBean.setValue(stateStrs[i]);
            diaLogBeans.add(diaLogBean);
        }

        return diaLogBeans;
    }

    /**
     * 及格状态
     */
    private List<DiaLogBean> getcDiaLog() {
        List<DiaLogBean> diaLogBeans = new ArrayList<>();
        String[] stateStrs = {"", "及格", "不及格"};
        // Builds two entries with keys "" and "2" for 及格 and 不及格.
        for (int i = 1; i < 3; i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            if (i == 1) {
                diaLogBean.setKey("");
            } else {
                diaLogBean.setKey(i + "");
            }
            diaLogBean.setValue(stateStrs[i]);
            diaLogBeans.add(diaLogBean);
        }

        return diaLogBeans;
    }

    /**
     * 阅卷方法
     */
    private List<DiaLogBean> getrDiaLog() {
        List<DiaLogBean> diaLogBeans = new ArrayList<>();
        String[] stateStrs = {"", "系统阅卷", "老师阅卷"};
        // Same pattern as getcDiaLog: keys "" and "2" for 系统阅卷 and 老师阅卷.
        for (int i = 1; i < 3; i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            if (i == 1) {
                diaLogBean.setKey("");
            } else {
                diaLogBean.setKey(i + "");
            }
            diaLogBean.setValue(stateStrs[i]);
            diaLogBeans.add(diaLogBean);
        }

        return diaLogBeans;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Id 1 is a refresh, which replaces the whole list; id 2 is load-more, which appends.
        if (id == 1) {
            if (response.getCode() == 200) {
                List data = parseList(response.getData());
                if (data != null && data.size() > 0) {
                    // Page 1 has arrived, so the next load-more asks for page 2.
                    mPage++;
                    mAdapter.setNewData(data);
                    // The layout manager is replaced again so the new first page scrolls to the
                    // top via the snap-to-start scroller.
                    AnswerUserList.TopLinearSmoothScroller scroller = new AnswerUserList.TopLinearSmoothScroller(mRecyclerView.getContext());
                    LinearLayoutManager layoutManager= new LinearLayoutManager(getActivity()){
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
                    // An empty result clears the old rows so the empty view shows, and mPage stays
                    // 1.
                    mAdapter.setNewData(new ArrayList<>());
                }
            } else {
                isNotTwohundred(response);
                // Code 103 closes every activity in ActivityCollector and opens the login screen,
                // showing the server's description text.
                if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }
            }
        } else if (id == 2) {
            if (response.getCode() == 200) {
                List data = parseList(response.getData());
                // Stored on every successful load-more response, whether or not rows came back.
                totalPage = getTotalPage(response.getData());
                if (data != null && data.size() > 0) {
                    mAdapter.addData(data);
                    // Rows arrived, so the footer returns to ready and mPage moves past the page
                    // just shown.
                    mAdapter.loadMoreComplete();
                    mPage++;
                } else {
                    // An empty page ends paging, and mPage is left unchanged.
                    mAdapter.loadMoreEnd();//隐藏加载更多
                }
            } else {
                isNotTwohundred(response);
                if (response.getCode() == 103) {
                    // Same logout path as the refresh branch, but with a fixed message instead of
                    // the server text.
                    UIUtils.showToast("身份过期，请重新登录");
                    ActivityCollector.onDestroyAll();
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                }
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        if (id == 2) {
            // Resets the load-more footer after a failed page request, so scrolling can trigger it
            // again.
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * 网络错误，关闭刷新
     */
    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner started by onRefreshData when there is no connection.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 请求结束后恢复刷新和加载更多状态
     */
    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        if (id == 1) {
            // Ends the refresh that onRefreshData started and turns load-more back on.
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
        } else if (id == 2) {
            // Turns swipe-refresh back on, which onLoadMoreRequested turned off.
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The requestCode parameter shadows the static field, so the class name is needed to
        // compare against 1001.
        if (AnswerUserList.requestCode == requestCode&&resultCode==RESULT_OK){
            onRefreshData();
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefreshData() {
        int previousPage = mPage;
        mPage = 1;
        // If the URL check fails, nothing is toggled, so load-more, the spinner and the page
        // load-more had reached keep their current state.
        if (!netHelper.checkUrl(getUrl())) {
            mPage = previousPage;
            return;
        }
        // Load-more stays off until onAfter for id 1, so a page-2 request cannot race the page-1
        // reload.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * 获取url
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        String urlStr = "";
        // Filter codes come from the shown text, not from the picker keys. Empty text or "全部"
        // clears the filter. Text matching no label leaves the previous value in place. They are
        // read only for page 1, so load-more keeps the filters of the list shown.
        if (mPage == 1) {
            // Example: text 已发布 gives state "1", 草稿 gives "0", 已完成 gives "2". The keys stored by
            // getDiaLog take no part.
            if ((check_top_left_tv.getText().equals("") || check_top_left_tv.getText().equals("全部"))) {
                state = "";
            } else if (!check_top_left_tv.getText().equals("") && check_top_left_tv.getText().equals("草稿")) {
                state = "0";
            } else if (!check_top_left_tv.getText().equals("") && check_top_left_tv.getText().equals("已发布")) {
                state = "1";
            } else if (!check_top_left_tv.getText().equals("") && check_top_left_tv.getText().equals("已完成")) {
                state = "2";
            }

            // 及格 maps to "0" and 不及格 to "1".
            if ((check_top_center_tv.getText().equals("") || check_top_center_tv.getText().equals("全部"))) {
                isPass = "";
            } else if (!check_top_center_tv.getText().equals("") && check_top_center_tv.getText().equals("及格")) {
                isPass = "0";
            } else if (!check_top_center_tv.getText().equals("") && check_top_center_tv.getText().equals("不及格")) {
                isPass = "1";
            }
            // 系统阅卷 maps to "0" and 老师阅卷 to "1".
            if (check_top_right_tv.getText().equals("") || check_top_right_tv.getText().equals("全部")) {
                markingMethod = "";
            } else if (!check_top_right_tv.getText().equals("") && check_top_right_tv.getText().equals("系统阅卷")) {
                markingMethod = "0";
            } else if (!check_top_right_tv.getText().equals("") && check_top_right_tv.getText().equals("老师阅卷")) {
                markingMethod = "1";
            }
        }
        // The activity must be started with an "examinationBean" extra, because its exam ID goes
        // into every request.
        ExaminationBean later = (ExaminationBean) getIntent().getSerializableExtra("examinationBean");
        // Example: after a refresh with only 已完成 chosen, the query carries examState=2, isPass=
        // empty, page=1, markingMethod= empty, and the current keyword as searchText.
        urlStr = HttpManager.selectOnLineExamEmpl + "?token=" + token + "&examID=" + (later.getExamID()) + "&examState=" + (state) + "&isPass=" + (isPass) + "&page=" + mPage + "&markingMethod=" + markingMethod + "&searchText=" + keyName;
        return urlStr;
    }

    /**
     * 解析Data
     */
    protected List<?> parseList(String response) {
        // Rows come from the data field of the response body, deserialised into
        // ExaminationListBean.
        ExaminationListBean listData = GsonTools.changeGsonToBean(response, ExaminationListBean.class);

        return listData.getData();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            // A URL that fails the check marks the footer as failed instead of sending a request.
            mAdapter.loadMoreFail();
            return;
        }
        // Swipe-refresh is off while a page loads, so a refresh cannot reset mPage mid-request.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * 获取TotalPage
     */
    protected int getTotalPage(String response) {
        VoteBean totalBean = GsonTools.changeGsonToBean(response, VoteBean.class);

        // Integer division of the total by 2 drops the remainder, so a total of 7 gives 3.
        return totalBean.getTotal() / 2;
    }


    /**
     * 调用Params
     */
    protected String getParameter() {
        // Returns null; the filters and the page travel only in the URL built by getUrl.
        return null;
    }


    /**
     * 每次进入都自动刷新
     *
     * @return
     */

    protected boolean isRefreshEveryTime() {
        // Returning true skips the first load in initView.
        return false;
    }

    /**
     * 考生列表适配器
     */
    private class TargetListAdapter extends BaseQuickAdapter<ExaminationBean, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ExaminationBean item) {

            // Every bind sets colours and visibility, so a recycled row keeps nothing from the row
            // it showed before.
            helper.setTextColor(R.id.item_top_title_tv_data, AnswerUserList.this.getResources().getColor(R.color.black));

            // The true group keeps those blocks of the row layout shown, and the four right-side
            // data views below get false.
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

            // Each label is joined to its bean value by plain concatenation, so a null value shows
            // up in the row as the text "null".
            helper.setText(R.id.item_top_title_tv_data, "试卷名称：" + (item.getExamName()))
                    .setText(R.id.publish_tv, "考生姓名：" + (item.getExamerName()))
                    .setText(R.id.type_tv, "考生类型：" + (item.getExamerTypeText()))
                    .setText(R.id.item_top_title_tv_right, "试卷总分：" + (item.getTotalScore()))
                    .setText(R.id.item_top_one_title_tv_right, "考生成绩：" + (item.getFinalScore()))
                    .setText(R.id.item_top_two_title_tv_right, "是否及格：" + (item.getIsPassText()))
                    .setText(R.id.item_top_three_title_tv_right, "考试时间：" + (item.getExamTime()))
                    .setText(R.id.item_apply_title_tv, "考试状态：")
                    .setText(R.id.item_apply_title_tv_data, item.getExamScoreStateText()).setTextColor(R.id.item_apply_title_tv_data, mContext.getResources().getColor(R.color.green_text))
                    .setText(R.id.item_center_title_tv, "答题用时: ").setText(R.id.item_center_title_tv_data, item.getExamTime())
                    .setText(R.id.item_bottom_left_tv, "阅卷方式：").setText(R.id.item_bottom_right_tv, item.getMarkingMethodText());


        }
    }


    public class TopLinearSmoothScroller extends LinearSmoothScroller {

        public TopLinearSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int getVerticalSnapPreference() {
            // SNAP_TO_START stops the smooth scroll with the target item's top aligned to the top
            // of the list.
            return LinearSmoothScroller.SNAP_TO_START;
        }
    }

}
