/*
 * Shows the user's own internal recommendations as a paged list, filtered by a start and end date
 * and a name keyword, with pull-to-refresh and load-more. onRefreshData resets mPage to 1 and
 * sends request id 1, and onLoadMoreRequested sends request id 2 for the current mPage. onResponse
 * then either replaces or appends the adapter data and advances mPage, and onAfter turns back on
 * whichever gesture was switched off while the request ran. The filters are read from the views
 * each time getUrl builds the request. When the detail or add screen returns RESULT_OK under
 * request code 1001, the list is reloaded.
 */
package com.dalvoto.manage.ui.activity.hr.recruit;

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
import com.dalvoto.manage.ui.activity.hr.recruit.bean.RecommendInfo;
import com.dalvoto.manage.ui.activity.hr.recruit.bean.RecommerndInfoList;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class InternalRecommendList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * Pull-to-refresh is disabled while a load-more request runs and enabled again in onAfter for
     * id 2, so a refresh and a page append never overlap.
     */
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;

    protected ImageView button_menu;
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;

    /**
     * Next page number to ask for. onRefreshData sets it to 1, and each non-empty response adds
     * one, so after the first page is shown a load-more asks for page 2.
     */
    protected int mPage = 1;
    /**
     * Recomputed from every successful load-more response by getTotalPage.
     */
    private int totalPage = 0;

    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    private PopMenuMoreUtil popupMenuWindow;
    private TextView title_tv;
    private LinearLayout left_bar_ll;

    private TextView right_tv;

    private LinearLayout right_bar_ll;
    private LinearLayout bottom_bar_ll;
    private LinearLayout check_top_left_ll;
    private TextView check_top_left_tv;
    private LinearLayout check_top_right_ll;
    private TextView check_top_right_tv;
    private LinearLayout check_bottom_ll;
    private EditText keyName_et;
    private TextView search_keyname_tv;

    /**
     * starttime and endtime are overwritten from the date views every time getUrl runs.
     */
    private String starttime = "";
    private String endtime = "";

    /**
     * Changed only by the search button, so text typed into the field but not yet searched does
     * not affect refresh or load-more.
     */
    private String keyName = "";

    @Override
    protected void initView() {
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("我的内荐列表");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("新增");

        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        bottom_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");
        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("请输入姓名...");

        // The adapter gets its load-more listener, empty view and load-more view before it is
        // attached to the RecyclerView.
        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Sets the adapter's auto load-more size to 1.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns false here, so the first page is always loaded as the view is
        // set up.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }

    }

    /**
     * Looks the tapped item up by position in the adapter's data, which holds RecommendInfo
     * objects built by parseList.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        startApplyDetailActivity(RecommendDetailActivity.class, (RecommendInfo) adapter.getData().get(position));
    }

    /**
     * Opens the detail screen with type "4" and the item's ID under requestCode, so a RESULT_OK
     * return triggers a reload in onActivityResult.
     */
    private void startApplyDetailActivity(Class clazz, RecommendInfo item) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "4");
        bundle.putString("ID", item.getId());
        startActivityForResult(clazz, requestCode, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * Shared by the detail screen and the add screen; onActivityResult handles a return from
     * either in the same way.
     */
    private static final int requestCode = 1001;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_double_bottom_search_tv:
                // The keyword is trimmed (for example "  abc " becomes "abc"), and a blank field
                // clears the name filter.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // The refresh request goes out first. The list is then scrolled to the top so that
                // the new results start at the first row.
                onRefreshData();
                // Each search click installs a new LinearLayoutManager whose
                // smoothScrollToPosition hands the target to this scroller, so the target row
                // lines up with the top edge.
                TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                // LayoutManager that smooth-scrolls with the top-snapping scroller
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
            case R.id.common_double_top_left_ll:
                // The picked value lands in the text view, where getUrl reads it as the start
                // date.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // The add screen uses the same request code, so saving a new recommendation with
                // RESULT_OK reloads the list.
                Intent intent = new Intent(this, RecommendEdit.class);
                startActivityForResult(intent, requestCode);
                break;
        }
    }

    /**
     * SNAP_TO_START aligns the target child's top with the RecyclerView's top, instead of the
     * smallest scroll that only brings it into view.
     */
    public class TopLinearSmoothScroller extends LinearSmoothScroller {
        public TopLinearSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int getVerticalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }
    }

    /**
     * Builds six entries from indices 1 to 6 and skips strs[0]. Index 1 gets an empty key and the
     * rest get their index as the key, for example i = 3 gives key "3" with value strs[3].
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> beans = new ArrayList<>();
        String[] strs = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean bean = new DiaLogBean();
            if (i == 1) {
                bean.setKey("");
            } else {
                bean.setKey("" + i);
            }
            bean.setValue(strs[i]);
            beans.add(bean);
        }
        return beans;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List tempList = parseList(response.getData());
                    // Keeps a reference to the freshly parsed first page.
                    getSendOrderListBeans = tempList;
                    // An empty or null first page shows the empty view and leaves mPage at 1.
                    if (tempList == null || tempList.size() <= 0) {
                        mAdapter.setNewData(new ArrayList<>());
                    } else {
                        // After page 1 arrives, mPage becomes 2, which the next load-more puts
                        // into its URL.
                        mPage++;
                        mAdapter.setNewData(getSendOrderListBeans);
                        // Scroller that smoothly scrolls the list back to the top
                        TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                        // LayoutManager that smooth-scrolls with the top-snapping scroller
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
                    }
                } else {
                    // isNotTwohundred handles every non-200 code. Code 103 also closes all
                    // collected activities and opens the login screen.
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
                    List tempList = parseList(response.getData());
                    // totalPage is computed before the list is checked, so it is updated even when
                    // the page is empty.
                    totalPage = getTotalPage(response.getData());
                    // An empty page calls loadMoreEnd, which ends paging. A non-empty page is
                    // appended and mPage moves on to the following page.
                    if (tempList == null || tempList.size() <= 0) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.addData(tempList);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    }
                } else {
                    isNotTwohundred(response);
                    // On a failed page, mPage is left unchanged, so the retry asks for the same
                    // page again.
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
        // Without a network the refresh spinner would otherwise keep spinning, because no request
        // completes.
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

    private List<RecommendInfo> getSendOrderListBeans;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case InternalRecommendList.requestCode:
                if (resultCode == RESULT_OK) {
                    onRefreshData();
                }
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


    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    /**
     * 请设置单独的url
     *
     * @return
     */
    protected String getUrl() {
        // Builds a GET URL from the stored token, the two date texts, mPage, keyName and a fixed
        // type of 0, each appended as plain text. For example, with no filters on page 2 the query
        // has startTime empty, page=2, endTime empty, title empty and type=0.
        String token = SPUtils.getString("token", "");
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        return HttpManager.getInternalRecomEmployeeList + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage + "&endTime=" + endtime + "&title=" + keyName + "&type=" + 0;
    }


    /**
     * 请设置传参,没有传null
     *
     * @return
     */
    protected String getParameter() {
        // Returns null, so the request carries all its values in the query string that getUrl
        // builds.
        return null;
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * 请设置解析的类
     *
     * @param data
     * @return
     */
    protected List<?> parseList(String data) {
        // Parses the whole response data as RecommerndInfoList and returns its inner list, which
        // onResponse treats as RecommendInfo rows.
        return GsonTools.changeGsonToBean(data, RecommerndInfoList.class).getData();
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
     * 指定总页数
     *
     * @return
     */
    protected int getTotalPage(String data) {
        // Reads total from the data parsed as VoteBean and halves it with integer division, so a
        // total of 7 gives 3.
        return GsonTools.changeGsonToBean(data, VoteBean.class).getTotal() / 2;
    }

    private class TargetListAdapter extends BaseQuickAdapter<RecommendInfo, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, RecommendInfo item) {

            // The shared row layout has many sections, and this list hides five of them, shows the
            // apply and center sections, and turns on the right-hand data texts.
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_type_ll, true);
            helper.setGone(R.id.item_top_two_bottom_ll, true);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_top_one_bottom_ll, true);
            helper.setGone(R.id.item_top_five_bottom_ll, true);
            helper.setGone(R.id.item_apply_ll, false);
            helper.setGone(R.id.item_center_ll, false);

            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_top_one_title_tv_right_data, false);
            helper.setGone(R.id.item_top_two_title_tv_right_data, false);
            helper.setGone(R.id.item_top_fore_title_tv_right_data, false);
            helper.setGone(R.id.item_top_five_title_tv_right_data, false);

            // An isPush value of "0" gives green "否" and "1" gives blue "是". Any other value
            // leaves empty text in the default blue.
            String strings = "";
            int color = ContextCompat.getColor(mContext, R.color.blue_main_color);
            if (item.getIsPush().equals("0")) {
                color = ContextCompat.getColor(mContext, R.color.green_text);
                strings = "否";
            } else if (item.getIsPush().equals("1")) {
                color = ContextCompat.getColor(mContext, R.color.blue_main_color);
                strings = "是";
            }
            SpannableString spannableString = new SpannableString(strings);
            // The color span covers the whole value, and only the value is colored, not the plain
            // label prefix appended before it.
            spannableString.setSpan(new ForegroundColorSpan(color), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            SpannableStringBuilder totalTemp = new SpannableStringBuilder();
            totalTemp.append("是否已推送：").append(spannableString);

            helper.setText(R.id.item_top_title_tv_data, "姓名：" + item.getEmployeeName())
                    .setText(R.id.publish_tv, "应聘岗位：" + item.getCandidatePositionName())
                    .setText(R.id.type_tv, "应聘岗位：" + item.getCandidateDepartName())
                    .setText(R.id.item_top_title_tv_right, "联系电话：" + item.getMobilePhone())
                    .setText(R.id.item_top_one_title_tv_right, "性别：" + item.getSexText())
                    .setText(R.id.item_top_two_title_tv_right, "学历：" + item.getEducation())
                    .setText(R.id.item_top_five_title_tv_right, totalTemp)
                    .setText(R.id.item_bottom_left_tv, "推荐日期：")
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime());
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }
}
