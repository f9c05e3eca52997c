/*
 * Shows a paged, filterable list of employee points-exchange records. Each filter (year-month
 * picker, grade picker, exchange-state picker, keyword search) ends by calling onRefreshData,
 * which resets to page 1 and sends request id 1. Scrolling near the end sends request id 2 through
 * onLoadMoreRequested. getUrl re-reads the filter views before every request, so what is on screen
 * is what gets sent. onResponse replaces or appends adapter data by request id, and onAfter
 * re-enables the control that each request kind turned off, so a refresh and a load-more are not
 * started from the UI at the same time.
 */
package com.dalvoto.manage.ui.activity.zhongr.integral;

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
import com.dalvoto.manage.ui.activity.zhongr.bean.IntengraExchange;
import com.dalvoto.manage.ui.activity.zhongr.bean.IntengraExchangeList;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.KeyboardUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.TimePickerView;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * 积分兑换记录
 */
public class IntegralExchangeNoteList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * Code checked in onActivityResult; a RESULT_OK result for it reloads the list from page 1.
     */
    private static final int requestCode = 1001;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    /**
     * Next page to request: onRefreshData sets it to 1 and each nonempty response adds one, so
     * after the first page arrives the first load-more asks for page 2.
     */
    protected int mPage = 1;
    /**
     * Refreshed from getTotalPage on each successful load-more response.
     */
    private int totalPage = 0;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected ImageView button_menu;
    protected View emptyView;
    private TextView title_tv;
    private TextView bar_right_tv;
    private TextView right_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private PopMenuMoreUtil popupMenuWindow;

    private TextView check_top_left_tv;
    private TextView check_top_right_tv;

    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;

    private LinearLayout check_bottom_ll;


    private LinearLayout check_top_center_ll;
    private TextView check_top_center_tv;

    private EditText keyName_et;
    private LinearLayout dept_ll;
    private LinearLayout state_ll;

    private TextView search_keyname_tv;

    private LinearLayout bottom_bar_ll;

    /**
     * Year-month filter; getUrl overwrites it from the left filter text before every request.
     */
    private String starttime = "";

    /**
     * Exchange-state filter as sent: "0" not exchanged, "1" exchanged, empty for all.
     */
    private String state = "";
    /**
     * Grade-level filter as sent: the grade letter, or empty for all.
     */
    private String level = "";
    /**
     * Search keyword; only the search button changes it, so typing in the field has no effect
     * until that button is tapped.
     */
    private String keyName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integra_exchange_list;
    }

    @Override
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("积分兑换记录");

        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.GONE);
        right_tv.setText("");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        //筛选UI
        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);


        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);

        check_top_center_ll = viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);

        check_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.GONE);//隐藏下层预留输入搜索布局


        check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_center_tv = viewHelper.getView(R.id.common_double_top_center_tv);
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("年月");
        check_top_right_tv.setHint("兑换状态");
        check_top_center_tv.setHint("成绩等级");


        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        keyName_et.setHint("员工姓名/部门...");
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);


        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Registering with the RecyclerView lets the adapter call onLoadMoreRequested when the
        // user scrolls near the end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        View view = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        emptyView = view;
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        // Shown by the adapter whenever its data is empty, for example after a refresh that
        // returns no rows.
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more is triggered once only one item remains below the visible area.
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh goes through the same onRefreshData path as the filters, so it keeps the
        // current filter values.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // isRefreshEveryTime returns false here, so the first page is requested as soon as the
        // views are wired.
        if (!isRefreshEveryTime())
            onRefreshData();
    }

    protected void setRecyclerViewManager() {

        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Item taps from the touch listener land here; the body is empty, so tapping a record does
     * nothing.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * 搜索点击事件等
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.left_bar_ll://返回
                finish();
                break;
            case R.id.common_double_top_left_ll://年月
                showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_center_ll://成绩等级
                showSelectDialog(this, getDJDiaLog(), check_top_center_tv, "1");
                break;
            case R.id.common_double_top_right_ll://状态兑换
                showSelectDialog(this, getDiaLog(), check_top_right_tv, "2");
                break;
            case R.id.common_double_bottom_search_tv://搜索
                // Blank or whitespace-only input clears the keyword; for example, "  " becomes ""
                // and searchText goes out empty.
                if (keyName_et.getText().toString().trim().equals("")) {
                    keyName = "";
                } else {
                    keyName = keyName_et.getText().toString().trim();
                }
                onRefreshData();/*相当于手动刷新*/
                // After the refresh starts, a new LinearLayoutManager is installed whose
                // smoothScrollToPosition drives a TopLinearSmoothScroller, so scrolling to 0
                // brings the first row flush with the top.
                TopLinearSmoothScroller linearSmoothScroller =
                        new TopLinearSmoothScroller(mRecyclerView.getContext());
                LinearLayoutManager layoutManager = new LinearLayoutManager(IntegralExchangeNoteList.this.getActivity()) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                        linearSmoothScroller.setTargetPosition(position);
                        startSmoothScroll(linearSmoothScroller);
                    }
                };
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.smoothScrollToPosition(0);
                break;
        }
    }

    /**
     * Smooth scroller that lines the target item's top edge up with the list's top instead of
     * scrolling only as far as needed to show it.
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

    /**
     * 筛选弹框视图
     *
     * @param context
     * @param mTextView
     */
    //年月
    public void showShiftSelect(final Activity context, final TextView mTextView) {
        // Hides the soft keyboard first so it does not cover the picker.
        KeyboardUtils.hideKeyboard(context);
        TimePickerView pvTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Shows the picked month as year-month text; getUrl reads this text back, so the
                // field assignment below is replaced by the same value on the next request.
                mTextView.setText(UIUtils.getYearMonth(date));
                starttime = UIUtils.getYearMonth(date);
                onRefreshData();
            }

            @Override
            public void onTimeEmpty(String tag, View v) {
                // Clearing only empties the text and does not reload; the next request sends an
                // empty yearMonth.
                mTextView.setText("");
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("清空")
                .setSubmitText("确定")
                .setContentSize(18)
                .setOutSideCancelable(true)
                .isCenterLabel(false)
                .build();
        pvTime.show();
    }

    /**
     * Builds exchange-state choices: i=1 gives key "" with "未兑换", i=2 gives key "2" with "已兑换",
     * and keys[0] is never read. The selection handler maps by value text, not by these keys.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] keys = new String[]{"", "未兑换", "已兑换"};
        for (int i = 1; i < 3; i++) {
            DiaLogBean bean = new DiaLogBean();
            if (i == 1) {
                bean.setKey("");
            } else {
                bean.setKey(i + "");
            }
            bean.setValue(keys[i]);
            list.add(bean);
        }
        return list;
    }

    /**
     * Builds grade choices: i=1 gives "A" with key "", then "B", "C", "D" with keys "2", "3", "4".
     * Only the value text reaches the request.
     */
    private List<DiaLogBean> getDJDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] keys = new String[]{"", "A", "B", "C", "D"};
        for (int i = 1; i < 5; i++) {
            DiaLogBean bean = new DiaLogBean();
            if (i == 1) {
                bean.setKey("");
            } else {
                bean.setKey(i + "");
            }
            bean.setValue(keys[i]);
            list.add(bean);
        }
        return list;
    }

    /**
     * Inserts an "全部" entry at index 0 of the list it receives, so each call needs a fresh list;
     * getDiaLog and getDJDiaLog build a new one each time.
     */
    public void showSelectDialog(final Activity activity, final List<DiaLogBean> list, final TextView mTextView, final String mTag) {
        KeyboardUtils.hideKeyboard(activity);
        DiaLogBean bean = new DiaLogBean();
        bean.setValue("全部");
        bean.setKey("");
        list.add(0, bean);
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(activity, (options1, option2, options3, v) -> {
            // The key goes into the hint and the value into the text. Because getUrl compares the
            // center hint with "成绩等级", the grade level comes from the text after any pick.
            mTextView.setHint(list.get(options1).getKey());
            mTextView.setText(list.get(options1).getValue());
            if (mTag.equals("2")) {//状态
                // "全部" maps to "", "未兑换" to "0", and any other value to "1".
                state = list.get(options1).getValue().equals("全部") ? "" : list.get(options1).getValue().equals("未兑换") ? "0" : "1";
            } else if (mTag.equals("1")) {//成绩等级
                level = list.get(options1).getValue().equals("全部") ? "" : list.get(options1).getValue();
            }
            onRefreshData();
        })
                .setCancelText("取消")
                .setSubmitText("确定").setTitleText("").build();

        // Picker labels follow the list order, so options1 indexes the list directly, with 0 being
        // "全部".
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            items.add(list.get(i).getValue());
        }
        pvOptions.setPicker(items);
        if (!pvOptions.isShowing()) {

            pvOptions.show();

        }
    }

    /**********
     * view
     **********/

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner when the request is not sent, so the refresh indicator does not stay
        // on.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Id 1 is a refresh and id 2 is a load-more; each case turns back on the control that
        // onRefreshData or onLoadMoreRequested turned off.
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
        // Class-qualified because the parameter hides the field of the same name.
        if (IntegralExchangeNoteList.requestCode == requestCode) {

            if (resultCode == Activity.RESULT_OK) {
                onRefreshData();
            }
        }
    }

    /**********
     * list
     **********/

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:

                // On success with rows, the data is replaced and the page advanced. A null or
                // empty list clears the adapter so the empty view appears.
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(list);
                        // Same top-snapping layout manager as the search path, so the new first
                        // page is shown from its first row.
                        TopLinearSmoothScroller linearSmoothScroller =
                                new TopLinearSmoothScroller(mRecyclerView.getContext());
                        final LinearLayoutManager layoutManager = new LinearLayoutManager(IntegralExchangeNoteList.this.getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                linearSmoothScroller.setTargetPosition(position);
                                startSmoothScroll(linearSmoothScroller);
                            }
                        };

                        mRecyclerView.setLayoutManager(layoutManager);
                        mRecyclerView.smoothScrollToPosition(0);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every activity through ActivityCollector, opens the login
                    // screen and shows the server's message.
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
                        // Appends the rows and clears the loading footer; an empty page ends
                        // load-more so no further page is requested.
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;

                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed before the 103 check, so that state is set even
                    // when the user is sent to login.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        // Same 103 handling as the refresh case, but with a fixed message instead
                        // of the server's text.
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(IntegralExchangeNoteList.this, LoginActivity.class));
                        finish();

                    }
                }
                break;
        }

    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // A failed load-more resets the footer to complete, so a later scroll can trigger the
        // request again.
        if (id == 2)
            mAdapter.loadMoreComplete();


    }

    public void onRefreshData() {
        // Reset before the URL is built because getUrl embeds mPage, so both the check and the
        // request use page 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl()))
            return;
        // Load-more is off while the refresh is in flight; onAfter id 1 turns it back on.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    @Override
    public void onLoadMoreRequested() {
        // If the URL check fails, the footer is marked failed instead of being left loading.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Swipe refresh is off during load-more; onAfter id 2 turns it back on.
        mSwipeRefreshLayout.setEnabled(false);

        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }


    /**
     * Builds the full GET URL on each call, with every filter in the query string and the token
     * stored under "token" (empty if absent). getParameter returns null, so nothing else is sent.
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // Placeholder text or "全部" gives "", "未兑换" gives "0", and "已兑换" gives "1". Any other text,
        // including the initial empty text, keeps the current field.
        state = (check_top_right_tv.getText().toString().equals("兑换状态") || check_top_right_tv.getText().toString().equals("全部")) ? "" : check_top_right_tv.getText().toString().equals("未兑换") ? "0" : check_top_right_tv.getText().toString().equals("已兑换") ? "1" : state;
        // Empty while the center hint is still its placeholder or when the text is "全部"; otherwise
        // it is the shown letter, for example "C".
        level = (check_top_center_tv.getHint().toString().equals("成绩等级") || check_top_center_tv.getText().toString().equals("全部")) ? "" : check_top_center_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        return HttpManager.getExchangeIntegrateList + "?token=" + token + "&yearMonth=" + starttime + "&page=" + mPage + "&state=" + state + "&level=" + level + "&searchText=" + keyName;
    }

    protected String getParameter() {

        return null;
    }

    /**
     * Reads total from the response as a VoteBean and halves it by integer division; for example,
     * 45 gives 22.
     */
    protected int getTotalPage(String response) {
        VoteBean resultsBean;//取出总数相除读取
        resultsBean = GsonTools.changeGsonToBean(response, VoteBean.class);
        return (resultsBean.getTotal() / 2);
    }

    /**
     * Parses the response as IntengraExchangeList and returns its rows; refresh and load-more both
     * use it.
     */
    protected List<?> parseList(String response) {
        IntengraExchangeList resultsBean;
        resultsBean = GsonTools.changeGsonToBean(response, IntengraExchangeList.class);
        return resultsBean.getList();
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }


    /**********
     * adapter
     **********/
    private class TargetListAdapter extends BaseQuickAdapter<IntengraExchange, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder holder, IntengraExchange item) {

            // Trims the shared row layout by hiding several sections, then fills the remaining
            // views with labelled record fields.
            holder.setTextColor(R.id.item_top_title_tv_data, mContext.getResources().getColor(R.color.black));
            holder.setGone(R.id.item_two_ll, true);
            holder.setGone(R.id.item_three_ll, true);
            holder.setGone(R.id.item_top_bottom_ll, true);
            holder.setGone(R.id.item_apply_ll, true);
            holder.setGone(R.id.item_top_title_tv_right_data, false);
            holder.setGone(R.id.subordinate_image, false);

            holder.setGone(R.id.item_top_one_title_tv_right_data, false);
            // The status text comes from integralStateText and is red when integralState is "1",
            // orange otherwise.
            holder.setText(R.id.item_top_title_tv_data, "员工编号：" + item.getEmployeeNO()).
                    setText(R.id.publish_tv, "员工姓名：" + item.getWaitCheckEmplName()).
                    setText(R.id.item_three_left_tv, "部门名称：" + item.getDepartName()).
                    setText(R.id.item_top_title_tv_right, "考核周期：" + item.getYearMonth()).
                    setText(R.id.item_apply_title_tv, "成绩等级：").
                    setText(R.id.item_apply_title_tv_data, item.getIntegralLevelName()).
                    setText(R.id.item_center_title_tv, "可兑换积分: ").
                    setText(R.id.item_center_title_tv_data, item.getIntegralScore()).
                    setText(R.id.item_bottom_left_tv, "兑换状态：").
                    setTextColor(R.id.item_bottom_right_tv, item.getIntegralState().equals("1") ? mContext.getResources().getColor(R.color.redd_text) : mContext.getResources().getColor(R.color.orange_text)).
                    setText(R.id.item_bottom_right_tv, item.getIntegralStateText());

        }
    }
}
