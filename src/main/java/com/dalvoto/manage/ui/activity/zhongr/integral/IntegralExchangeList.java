/*
 * Shows a searchable, paged list of integral exchange records with four filters: year-month, grade
 * level, exchange state and a name/department keyword. initView wires the views and adapter, then
 * calls onRefreshData, which resets mPage to 1 and sends request id 1. The response for id 1
 * replaces the list. When the adapter reaches the end of the list it calls onLoadMoreRequested,
 * which sends request id 2, and that response appends rows. Both requests build their URL through
 * getUrl, which reads the current filter texts and mPage each time. onAfter undoes the refresh and
 * load-more locks that each request sets.
 */
package com.dalvoto.manage.ui.activity.zhongr.integral;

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
import com.dalvoto.manage.ui.activity.zhongr.bean.IntengraExchange;
import com.dalvoto.manage.ui.activity.zhongr.bean.IntengraExchangeList;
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class IntegralExchangeList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        View.OnClickListener {


    /**
     * Typed raw here but always a TargetListAdapter, so rows are IntengraExchange items.
     */
    protected BaseQuickAdapter mAdapter;
    /**
     * Request code checked in onActivityResult; a RESULT_OK coming back with it reloads page 1.
     */
    private static final int requestCode = 1001;
    private LinearLayout left_bar_ll, right_bar_ll, dept_ll, state_ll;
    private TextView right_tv, check_top_left_tv, search_keyname_tv, check_top_right_tv,
            title_tv,  check_top_center_tv, bar_right_tv;
    protected ImageView button_menu, ivEmpty;
    private EditText keyName_et;

    /**
     * Next page number to request: onRefreshData sets it to 1, and each non-empty response
     * advances it.
     */
    protected int mPage = 1;
    /**
     * Written only by the load-more response path (id 2), from getTotalPage.
     */
    private int totalPage = 0;

    /**
     * Filter values rebuilt from the selector texts on every getUrl call, so they always match
     * what the screen shows.
     */
    private String starttime = "";
    private String state = "";
    private String level = "";
    /**
     * Set only when the search button is pressed, so typing without pressing search doesn't change
     * the query.
     */
    private String keyName = "";
    protected TextView tvEmpty;

    protected View emptyView;

    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    private PopMenuMoreUtil popupMenuWindow;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private LinearLayout check_top_center_ll;
    private LinearLayout check_bottom_ll;
    private LinearLayout bottom_bar_ll;

    @Override
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("积分兑换查询");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.GONE);
        right_tv.setText("");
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

        // Hints only; the text itself stays empty until a selection is made, and getUrl reads the
        // text, not the hint.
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
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Inflated with the refresh layout as parent but not attached, so its layout params are
        // resolved while the adapter decides where it shows.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // With a preload size of 1, the next page is requested when the list scrolls to its last
        // item rather than several items earlier.
        mAdapter.setAutoLoadMoreSize(1);


        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.blue_main_color);
        //设置下拉刷新监听
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        //设置RecyclerView样式和适配器
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        //isRefreshEveryTime()返回TRUE时，由子类自行刷新数据
        if (!isRefreshEveryTime()) {
            // First load happens here because isRefreshEveryTime returns false in this class.
            onRefreshData();
        }

    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    @Override
    public void onClick(View v) {
        // The three filter selectors only write their choice into the matching text view; nothing
        // reloads until the search button is pressed.
        switch (v.getId()) {
            case R.id.common_double_top_left_ll:
                UIUtils.showYearMonthSelect(this, check_top_left_tv);
                break;

            case R.id.common_double_top_center_ll:
                UIUtils.showSelectDialog(this, getDJDiaLog(), check_top_center_tv, "1");
                break;

            case R.id.common_double_top_right_ll:
                UIUtils.showSelectDialog(this, getDiaLog(), check_top_right_tv, "1");
                break;

            case R.id.left_bar_ll:
                finish();
                break;

            case R.id.common_double_bottom_search_tv:
                // Blank or whitespace-only input clears the keyword, so the search returns
                // unfiltered names.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                // Swaps in a layout manager whose smooth scroll uses TopLinearSmoothScroller, so
                // position 0 is aligned to the top of the list instead of just being scrolled into
                // view.
                TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                        scroller.setTargetPosition(position);
                        startSmoothScroll(scroller);
                    }
                };
                mRecyclerView.setLayoutManager(linearLayoutManager);
                mRecyclerView.smoothScrollToPosition(0);
                break;

        }
    }


    /**
     * Builds the grade options A–D. A gets key "" and B, C, D get keys "2", "3", "4" (the loop
     * index). getUrl ignores these keys and sends the displayed letter as level.
     */
    private List<DiaLogBean> getDJDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] sex={ "","A", "B", "C", "D"};
        for (int i=1;i<sex.length;i++){
            DiaLogBean diaLogBean=new DiaLogBean();
            if(i==1){
                diaLogBean.setKey("");
            }else {
                diaLogBean.setKey(i+"");
            }
            diaLogBean.setValue(sex[i]);
            list.add(diaLogBean);
        }


        return list;
    }


    /**
     * Builds the state options. 未兑换 gets key "" and 已兑换 gets key "2". getUrl maps the displayed
     * text to "0"/"1" itself.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] sex={"","未兑换", "已兑换"};
        for (int i=1;i<sex.length;i++){
            DiaLogBean diaLogBean=new DiaLogBean();
            if(i==1){
                diaLogBean.setKey("");
            }else {
                diaLogBean.setKey(i+"");
            }
            diaLogBean.setValue(sex[i]);
            list.add(diaLogBean);
        }

        return list;
    }

    /**
     * 判断是否一进来就刷新数据
     * 如果返回TRUE的话，就需要自己手动刷新数据
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_integra_exchange_list;
    }


    /**
     * id 1 is the page-1 load from onRefreshData; id 2 is a load-more page from
     * onLoadMoreRequested.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                //Data是返回的json对象,getCode是相应码
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    // After a first page arrives, mPage goes from 1 to 2, so the next load-more
                    // asks for page 2.
                    if (list != null && list.size() > 0) {
                        mPage += 1;
                        mAdapter.setNewData(list);
                        TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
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
                        //当获取的数据为空时
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 ends the session: every tracked activity is closed and the login
                    // screen is opened.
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
                    List<?> moreList = parseList(response.getData());
                    // Parsed from the same data string with VoteBean and stored; the rows
                    // themselves come from parseList.
                    totalPage = getTotalPage(response.getData());
                    if (moreList != null && moreList.size() > 0) {
                        // Rows are appended, and loadMoreComplete lets the adapter ask again
                        // later. Example: page 2 arrives, mPage becomes 3 for the next request.
                        mAdapter.addData(moreList);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        //MoreList为空时
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed on a non-200 code, so the adapter shows its retry
                    // state instead of loading forever.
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

    /**
     * 传入参数
     */
    protected String getParameter() {
        return null;
    }

    /**
     * 获取总页数
     * Json  data
     */
    protected int getTotalPage(String data) {

        // Reads total from the response JSON as a VoteBean and returns it halved by integer
        // division, e.g. total 7 gives 3.
        return GsonTools.changeGsonToBean(data, VoteBean.class).getTotal() / 2;
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        switch (id) {
            case 2:
                // A network error on a load-more clears the footer's loading state; page-1 errors
                // rely on onAfter to stop the spinner.
                mAdapter.loadMoreComplete();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner when there is no network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Runs after a request finishes, whatever the result. It re-enables whichever gesture was
     * locked when the request started.
     */
    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The class name is needed because the parameter shadows the static field of the same
        // name.
        if (IntegralExchangeList.requestCode == requestCode) {
            if (resultCode == RESULT_OK) {
                onRefreshData();
            }
        }
    }


    @Override
    public void onRefreshData() {
        mPage = 1;
        // If netHelper.checkUrl rejects the URL, nothing is sent and no spinner or lock is set.
        // mPage is still reset to 1.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Disabling load-more while page 1 loads keeps an id 2 request from racing the refresh;
        // onAfter(1) turns it back on.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);

        // getParameter returns null, so every filter travels in the query string built by getUrl.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);

    }

    @Override
    public boolean isSupportSwipeBack() {
        //左右滑动返回上一页面
        return false;
    }



    /**
     * 积分兑换列表适配器
     */
    private class TargetListAdapter extends BaseQuickAdapter<IntengraExchange, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        /**
         * 绑定item数据
         */
        @Override
        protected void convert(AutoBaseViewHolder helper, IntengraExchange item) {
            // Rows reuse a shared item layout, so each bind sets the title colour and which
            // sections are shown or removed. The second argument of setGone picks visible (true)
            // or gone (false).
            helper.setTextColor(R.id.item_top_title_tv_data, IntegralExchangeList.this.getResources().getColor(R.color.black));
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_three_ll, true);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_apply_ll, true);

            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.subordinate_image, false);
            helper.setGone(R.id.item_top_one_title_tv_right_data, false);

            helper.setText(R.id.item_top_title_tv_data, "员工编号：" + item.getEmployeeNO())
                    .setText(R.id.publish_tv, "员工姓名："+item.getWaitCheckEmplName())
                    //部门名称
                    .setText(R.id.item_three_left_tv, "部门名称："+ item.getDepartName())
                    .setText(R.id.item_top_title_tv_right, "考核周期：" + item.getYearMonth())
                    .setText(R.id.item_apply_title_tv, "成绩等级：")
                    .setText(R.id.item_apply_title_tv_data,item.getIntegralLevelName())
                    .setText(R.id.item_center_title_tv, "可兑换积分: ")
                    .setText(R.id.item_center_title_tv_data, item.getIntegralScore())

                    .setText(R.id.item_bottom_left_tv,  "兑换状态：")
                    .setTextColor(R.id.item_bottom_right_tv,item.getIntegralState().equals("1") ? mContext.getResources().getColor(R.color.redd_text) : mContext.getResources().getColor(R.color.orange_text))
                    .setText(R.id.item_bottom_right_tv, item.getIntegralStateText());





        }
    }

    /**
     * Reads the session token stored under "token", defaulting to "". It maps the selector texts
     * to query values and appends mPage, so onRefreshData must set mPage before calling this.
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // The placeholder text or "全部" sends an empty state. Text matching no branch, such as the
        // empty initial text, leaves state at its last value, which starts as "".
        if (check_top_right_tv.getText().toString().equals("兑换状态") ||
                check_top_right_tv.getText().toString().equals("全部")) {
            state = "";
        } else if (check_top_right_tv.getText().toString().equals("未兑换")) {
            state = "0";
        } else if (check_top_right_tv.getText().toString().equals("已兑换")) {
            state = "1";
        }

        // Any other text, including empty, is sent as the level unchanged; for example, choosing B
        // gives level=B.
        if (check_top_center_tv.getText().toString().equals("成绩等级") ||
                check_top_center_tv.getText().toString().equals("全部")) {
            level = "";
        } else {
            level = check_top_center_tv.getText().toString();
        }
        starttime = check_top_left_tv.getText().toString().trim();
        //搜索关键字需编码后再拼入URL
        String searchText;
        try {
            // Only the keyword is encoded, so names with non-ASCII characters or spaces become
            // valid query text; a space turns into "+".
            searchText = URLEncoder.encode(keyName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            searchText = keyName;
        }
        String url = HttpManager.getEveryOneExchangeIntegrateList + "?token=" + token + "&yearMonth=" + starttime + "&page=" + mPage + "&state=" + state + "&level=" + level + "&searchText=" + searchText;

        return url;
    }


    // 滚动到指定位置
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
     * Data is the response JSON string; rows are taken from the list inside the
     * IntengraExchangeList wrapper.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, IntengraExchangeList.class).getList();

    }

    @Override
    public void onLoadMoreRequested() {
        // A rejected URL marks the footer as failed so the adapter doesn't wait for a response
        // that will never come.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays disabled while a page is loading so a refresh can't reset mPage
        // mid-request; onAfter(2) re-enables it.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);


    }

}
