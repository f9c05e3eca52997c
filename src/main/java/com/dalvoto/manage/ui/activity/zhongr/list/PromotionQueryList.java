/*
 * Shows a searchable, paged list of employee promotion records. On the first load and each search,
 * onRefreshData fetches page 1 under request id 1, and onLoadMoreRequested fetches later pages
 * under id 2. Both requests use a URL built from the token, the page number in mPage and the
 * search text in keyName. onResponse then either replaces the list or appends to it, and onAfter
 * undoes the lock each request set, so refresh and load-more cannot overlap. Tapping a row opens
 * the detail screen with that row's PromotionInfo.
 */
package com.dalvoto.manage.ui.activity.zhongr.list;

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

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.VoteBean;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.zhongr.bean.PromotionInfo;
import com.dalvoto.manage.ui.activity.zhongr.bean.PromotionInfoLsit;
import com.dalvoto.manage.ui.activity.zhongr.edit.ZhijiPromotionAddEdit;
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
 * 晋升查询
 */

public class PromotionQueryList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * Next page to request; onRefreshData resets it to 1 and each response that contains rows
     * moves it up by one.
     */
    protected int mPage = 1;
    private TextView title_tv;
    private TextView right_tv;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Written from every successful load-more response, but none of the shown paging logic reads
     * it.
     */
    private int totalPage = 0;
    protected ImageView button_menu;
    private LinearLayout bottom_bar_ll;


    private LinearLayout check_bottom_ll, check_top_left_ll, check_top_right_ll;
    private TextView check_top_left_tv, check_top_right_tv;
    private TextView search_keyname_tv;
    private EditText keyName_et;
    /**
     * keyName is appended to the request URL exactly as stored; it stays "" until a search is run
     * with non-blank text.
     */
    private String starttime = "", endtime = "", keyName = "";
    private LinearLayout left_bar_ll, right_bar_ll;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    private PopMenuMoreUtil popupMenuWindow;
    /**
     * Ties the add/edit screen's result back to this list in onActivityResult.
     */
    private static final int requestCode = 1001;


    /**
     * Installs the initial layout manager; a search or a non-empty refresh later replaces it with
     * one that scrolls items to the top.
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    //初始化界面
    @Override
    protected void initView() {

        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("晋升查询");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_tv = viewHelper.getView(R.id.bar_right_tv);

        // The right bar text is hidden and blank, but its container still opens the add/edit
        // screen when tapped.
        right_tv.setVisibility(View.GONE);

        right_tv.setText("");


        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);


        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        // The upper date row is hidden while the keyword search row below is shown, so the date
        // text views start hidden.
        viewHelper.getView(R.id.common_double_top_ll).setVisibility(View.GONE);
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


        keyName_et.setHint("员工姓名/部门...");


        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        // Binding the listener to mRecyclerView lets the adapter call onLoadMoreRequested itself
        // when the user scrolls near the end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);

        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // With a size of 1, loading more starts once the last row is within one item of coming
        // into view.
        mAdapter.setAutoLoadMoreSize(1);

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
        // isRefreshEveryTime returns false here, so the first page is fetched as soon as the views
        // are built.
        if (!isRefreshEveryTime()) onRefreshData();
    }

    /**
     * Rows are PromotionInfo objects, so the cast holds and the record is passed to the detail
     * screen whole under the "promotionInfo" key.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        PromotionInfo item = (PromotionInfo) adapter.getItem(position);
        Intent mIntent = new Intent(this, MyPromotionQuery.class);
        mIntent.putExtra("promotionInfo", item);
        startActivity(mIntent);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // Started for a result so that a RESULT_OK return triggers a full refresh of this
                // list.
                Intent mIntentChange = new Intent(this, ZhijiPromotionAddEdit.class);
                startActivityForResult(mIntentChange, requestCode);
                break;
            case R.id.common_double_top_left_ll:
                // Each date field opens a picker that writes into its text view; getUrl does not
                // send those values.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;

            case R.id.common_double_bottom_search_tv:
                // Blank or whitespace-only input clears the filter, so the search then requests
                // every record.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();

                // A fresh layout manager is installed whose smooth scroll uses the snap-to-start
                // scroller, so scrolling to row 0 brings the first row flush to the top rather
                // than just into view.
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

            default:
                break;
        }

    }

    /**
     * Builds six key/value pairs from the label array, skipping its empty index 0. The first pair
     * gets an empty key and the rest get keys "2" to "6", taken from the loop index.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] str = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            if (i == 1) {
                diaLogBean.setKey("");
            } else {
                diaLogBean.setKey(i + "");
            }
            diaLogBean.setValue(str[i]);
            list.add(diaLogBean);
        }
        return list;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Id 1 is a refresh: a non-empty page replaces the adapter's data and moves mPage on. For
        // example, page 1 with rows sets mPage to 2, so the next load-more asks for page 2.
        if (id == 1) {
            if (response.getCode() == 200) {
                List list = parseList(response.getData());
                if (list != null && list.size() > 0) {
                    mPage++;
                    //加载成功
                    mAdapter.setNewData(list);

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

                    // An empty result clears the list, so the adapter shows the empty view instead
                    // of stale rows.
                    mAdapter.setNewData(new ArrayList<Object>());
                }
            } else {
                isNotTwohundred(response);
                // Code 103 closes every tracked activity and opens the login screen; this branch
                // shows the server's own message.
                if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }
            }
        } else if (id == 2) {
            if (response.getCode() == 200) {
                List list = parseList(response.getData());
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

                if (response.getCode() == 103) {
                    // Unlike the refresh branch, this branch shows a fixed expiry message rather
                    // than the server's text.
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
        // A failed load-more is marked complete rather than failed, so the footer goes back to
        // idle and scrolling can request the same page again.
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a refresh spinner that would otherwise keep spinning when no request is sent.
        if (mSwipeRefreshLayout.isRefreshing()) mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Id 1 stops the spinner and turns load-more back on after onRefreshData disabled it. Id 2
        // turns swipe-refresh back on after onLoadMoreRequested disabled it.
        if (id == 1) {
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
        } else if (id == 2) {
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PromotionQueryList.requestCode:
                // A result of RESULT_OK from the add/edit screen reloads page 1 so new or changed
                // records appear.
                if (Activity.RESULT_OK == resultCode) {
                    onRefreshData();
                }
            default:
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // The page must be reset before getUrl runs, because the URL embeds mPage.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl()))
            return;

        // Load-more is off until onAfter(1), so a page-2 request cannot race this page-1 request.
        mAdapter.setEnableLoadMore(false);

        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    @Override
    public void onLoadMoreRequested() {

        // If the URL check fails, loadMoreFail leaves the footer in its failed state instead of a
        // spinner that never ends.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Swipe-refresh is off until onAfter(2), so a refresh cannot reset mPage while this page
        // is still loading.
        mSwipeRefreshLayout.setEnabled(false);

        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }


    /**
     * Returns null because every query value goes in the URL built by getUrl.
     */
    protected String getParameter() {

        //无参数，请求全部
        return null;

    }

    /**
     * Uses the stored token ("" if none), the current page and the search text. With page 2 and an
     * empty search, the URL ends in "&page=2&searchText=".
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.getPromotionNoticeEmplList + "?token=" + token + "&page=" + mPage + "&searchText=" + keyName;
    }


    /**
     * Deserializes the response body into a PromotionInfoLsit and returns its list. The callers
     * treat a null or empty list as "no rows".
     */
    protected List parseList(String data) {

        PromotionInfoLsit Photos = GsonTools.changeGsonToBean(data, PromotionInfoLsit.class);

        return Photos.getList();
    }

    /**
     * Reads the total from the same body through VoteBean and returns it integer-divided by 2, so
     * a total of 7 gives 3.
     */
    protected int getTotalPage(String data) {
        VoteBean Photos = GsonTools.changeGsonToBean(data, VoteBean.class);
        return Photos.getTotal() / 2;
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    protected BaseQuickAdapter mAdapter;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    // 平滑滚动时将目标项对齐到顶部
    public class TopLinearSmoothScroller extends LinearSmoothScroller {
        public TopLinearSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int getVerticalSnapPreference() {
            // SNAP_TO_START aligns the target row's top edge with the list's top edge.
            return LinearSmoothScroller.SNAP_TO_START;
        }
    }


    /**
     * Fills the shared item layout for one PromotionInfo record and hides the sections that this
     * screen does not use.
     */
    private class TargetListAdapter extends BaseQuickAdapter<PromotionInfo, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, PromotionInfo item) {
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_three_ll, true);
            helper.setGone(R.id.item_top_bottom_ll, true);

            helper.setGone(R.id.item_top_one_bottom_ll, true);
            helper.setGone(R.id.item_top_two_bottom_ll, true);
            helper.setGone(R.id.item_apply_ll, true);

            // Passing false here leaves the position row visible, while the earlier calls hide
            // their sections.
            helper.setGone(R.id.item_top_two_title_tv_right_data, false);

            // The stored flag picks the label for the star count: "1" gives one label, and any
            // other value, including a missing one, gives the other.
            String str = SPUtils.getString("zrStarNameType", "");
            String name;
            if (str.equals("1")){
                name = "中熔星";
            }else if (str.equals("2")){
                name = "企业荣誉";
            }else {
                name = "企业荣誉";
            }

            //员工编号：
            helper.setText(R.id.item_top_title_tv_data, "员工编号：" + item.getEmployeeNO())
                    //员工姓名：
                    .setText(R.id.publish_tv, "员工姓名：" + item.getEmployeeName())
                    //部门名称：
                    .setText(R.id.item_three_left_tv, "部门名称：" + item.getDepartName())
                    //当前积分：
                    .setText(R.id.item_top_title_tv_right, "当前积分：" + item.getCurrentIntegralScore())

                    //中熔星 / 企业荣誉：
                    .setText(R.id.item_top_title_tv_right_data, name +"：" + item.getZrStarNumber())
                    //合理化建议：
                    .setText(R.id.item_top_one_title_tv_right, "合理化建议：" + item.getProposeNumber())
                    //知识分享：
                    .setText(R.id.item_top_one_title_tv_right_data, "知识分享：" + item.getKnowledgeShareNumber())
                    //岗位：
                    .setText(R.id.item_top_two_title_tv_right, "岗位：" + item.getPositionName())

                    //当前职级职等：
                    .setText(R.id.item_apply_title_tv, "当前职级职等：")
                    //职级[职等]
                    .setText(R.id.item_apply_title_tv_data, item.getCurPosRankName() + "[" + item.getCurPosGradeName() + "]")
                    //晋升职级职等: 
                    .setText(R.id.item_center_title_tv, "晋升职级职等: ")
                    //职级[职等]
                    .setText(R.id.item_center_title_tv_data, item.getKjsPosRankName() + "[" + item.getKjsPosGradeName() + "]")
                    //晋升状态：
                    .setText(R.id.item_bottom_left_tv, "晋升状态：");
            // Both branches set the same status text, so the state value only affects the result
            // by having to be non-null for equals to be called.
            if (item.getPromotionState().equals("1")) {
                helper.setText(R.id.item_bottom_right_tv, "职等晋升");
            } else {
                helper.setText(R.id.item_bottom_right_tv, "职等晋升");
            }
            helper.setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.orange_text));

        }
    }


}
