/*
 * Shows a paged, pull-to-refresh list of personal target checks, filtered by assessment
 * year-month, assessment state and a title keyword. A refresh (request type 1) resets mPage to 1
 * and replaces the adapter data. Scrolling to the end sends a load-more request (type 2) that
 * appends rows. Both requests use the URL from getUrl and are answered in onResponse, after which
 * onAfter re-enables the control that the request switched off. Filters are read from the header
 * views each time a URL is built, so the search button, pickers and page counter share state
 * through those views and the mPage, keyName, state and yearMonth fields.
 */
package com.dalvoto.manage.ui.activity.hr.targetCheck;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.targetCheck.TargetCheck;
import com.dalvoto.manage.model.bean.hr.targetCheck.TargetCheckBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/** 个人目标考核查询 */
public class TargetCheckListActivity extends BaseActivity
        implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private LinearLayout left_bar_ll;
    private TextView title_tv;
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;

    protected View emptyView;
    protected TextView tvEmpty;

    protected ImageView ivEmpty;
    /** 当前页码 */
    protected int mPage = 1;
    /**
     * Set only by load-more responses through getTotalPage; refresh responses leave it unchanged.
     */
    private int totalPage;
    private TextView right_tv;
    private LinearLayout right_bar_ll;
    private TextView check_top_left_tv;
    private TextView check_top_right_tv;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private LinearLayout bottom_bar_ll;
    private TextView search_keyname_tv;
    private EditText search_keyname_et;
    /**
     * yearMonth and state are overwritten from the header views on every getUrl call, while
     * keyName changes only when the search button is pressed, so typed text with no search does
     * not affect later refreshes.
     */
    private String yearMonth = "";
    private String state = "";
    private String keyName = "";
    private LinearLayout check_bottom_ll;
    /**
     * Bound to the same view id as search_keyname_et, so both fields refer to the one keyword
     * input; onClick reads the text through this reference.
     */
    private EditText keyName_et;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfor_list;
    }

    @Override
    protected void initView() {
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("个人目标查询");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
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
        check_top_left_tv.setHint("考核年月");
        check_top_right_tv.setHint("考核状态");
        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        // Same view as keyName_et; only the hint is set through this reference.
        search_keyname_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_et.setHint("请输入考核标题");

        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // 空数据
        emptyView =
                getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        // Shown when the adapter holds no rows, for example after a refresh that returns an empty
        // list and sets an empty ArrayList.
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        // RecyclerView Item Click
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // 每次跳转页面是否刷新数据
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Passes the record id and an "isupdateOrdelete" flag that is "1" only when transmitState is
     * "0" and state is "1" or "2". For example, transmitState "0" with state "3" gives "0". The
     * comparisons call equals on the record's own values, so those values must not be null.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        TargetCheck targetCheck = (TargetCheck) adapter.getData().get(position);
        bundle.putString("id", targetCheck.getId());
        if (targetCheck.getTransmitState().equals("0")
                && (targetCheck.getState().equals("1") || targetCheck.getState().equals("2"))) {
            bundle.putString("isupdateOrdelete", "1");
        } else {
            bundle.putString("isupdateOrdelete", "0");
        }
        startActivity(TargetCheckTargetDetial_new.class, bundle);
    }

    /**
     * Returning true means initView does not load anything, and onResume does the first load and
     * every later reload.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Fills the shared list row layout from each TargetCheck. The title is drawn in black and the
     * approval state name is coloured from the approval state by UIUtils.getStateColor. The row
     * also shows year-month, assessed person, create time, assessment state and document state.
     */
    public class TargetListAdapter
            extends BaseQuickAdapter<TargetCheck, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, TargetCheck item) {
            helper.setTextColor(R.id.item_top_title_tv_data,
                    getResources().getColor(R.color.black));
            helper.setText(R.id.item_top_title_tv_data, "标题: " + item.getTitle());
            helper.setTextColor(R.id.item_three_left_tv_data, UIUtils
                    .getStateColor(TargetCheckListActivity.this, item.getApprovalState()));
            helper.setText(R.id.item_center_title_tv, "公司名称: ")
                    .setGone(R.id.item_three_ll, true).setGone(R.id.item_top_bottom_ll, true)
                    .setText(R.id.item_three_left_tv, "审批状态:")
                    .setText(R.id.item_three_left_tv_data, item.getApprovalStateName())
                    .setText(R.id.item_three_right_tv, "年月:")
                    .setText(R.id.item_three_right_tv_data, item.getYearMonth())
                    .setText(R.id.item_bottom_left_tv,
                            item.getAssessedPersonName() + "  ")
                    .setText(R.id.item_top_title_tv_right, "考核状态:" + item.getKhState())
                    .setText(R.id.item_top_title_tv_right_data,
                            "单据状态:" + item.getTransmitStateName())
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime())
                    .setTextColor(R.id.item_bottom_left_tv,
                            getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv,
                            getResources().getColor(R.color.list_bottom));
            helper.setGone(R.id.item_center_ll, false);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_bottom_search_tv:
                // The keyword is trimmed, and whitespace-only input becomes an empty keyword;
                // either way the list is then reloaded from page 1.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.common_double_top_right_ll:
                // The options come from getDiaLog; getUrl later reads the chosen state from the
                // hint of check_top_right_tv, not from its text.
                UIUtils.showSelectDialog(this, getDiaLog(), check_top_right_tv, "1");
                break;
            case R.id.common_double_top_left_ll:
                // The year-month ends up in the text of check_top_left_tv, which getUrl reads
                // trimmed.
                UIUtils.showYearMonthSelect(this, check_top_left_tv);
                break;
            case R.id.right_bar_ll:
                // Opens the add form with type "0" and isupdata "0".
                Bundle bundle = new Bundle();
                bundle.putString("type", "0");
                bundle.putString("isupdata", "0");
                startActivity(TargetApproveFormTargetCheckAdd.class, bundle);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    /**
     * Loops i from 1 to 6 over mTypeNames, so index 0 is never read. "全部" gets key "", which
     * getUrl sends as an empty state. Every other option gets its index as a string, so "已下达" maps
     * to "2" and "审核不通过" to "6".
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> typeBeans = new ArrayList<DiaLogBean>();
        String[] mTypeNames =
                {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean typeBean = new DiaLogBean();
            if (i == 1) {
                typeBean.setKey("");
            } else {
                typeBean.setKey(i + "");
            }
            typeBean.setValue(mTypeNames[i]);
            typeBeans.add(typeBean);
        }
        return typeBeans;
    }

    @Override
    protected void onResponse(BaseResponse baseResponse, int netWorkType) {
        // 1: 刷新, 2: 加载更多
        if (netWorkType == 1) {
            // A non-empty first page moves mPage from 1 to 2, so the next load-more asks for page
            // 2. An empty result sets an empty list, which shows the empty view and leaves mPage
            // at 1.
            if (baseResponse.getCode() == 200) {
                List<?> listData = parseList(baseResponse.getData());
                if (listData != null && listData.size() > 0) {
                    mPage++;
                    mAdapter.setNewData(listData);
                } else {
                    mAdapter.setNewData(new ArrayList<>());
                }
            } else {
                isNotTwohundred(baseResponse);
                // Code 103 shows the server message, closes every activity held by
                // ActivityCollector and opens the login screen.
                if (baseResponse.getCode() == 103) {
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }
            }
        } else if (netWorkType == 2) {
            // Each non-empty page is appended and advances mPage; after pages 1 and 2 have loaded,
            // mPage is 3. An empty page calls loadMoreEnd, which ends paging for this list.
            if (baseResponse.getCode() == 200) {
                List<?> listData = parseList(baseResponse.getData());
                totalPage = getTotalPage(baseResponse.getData());
                if (listData != null && listData.size() > 0) {
                    mAdapter.addData(listData);
                    mAdapter.loadMoreComplete();
                    mPage++;
                } else {
                    mAdapter.loadMoreEnd();
                }
            } else {
                isNotTwohundred(baseResponse);
                if (baseResponse.getCode() == 103) {
                    // Unlike the refresh branch, this path shows a fixed message instead of the
                    // server's text.
                    UIUtils.showToast("身份过期，请重新登录");
                    ActivityCollector.onDestroyAll();
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                }
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int netWorkType) {
        super.onError(call, e, netWorkType);
        if (netWorkType == 2) {
            // Puts the load-more footer in its failed state instead of leaving it loading.
            mAdapter.loadMoreFail();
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
    protected void onAfter(int netWorkType) {
        super.onAfter(netWorkType);
        // Type 1 re-enables load-more, which onRefreshData turned off, and type 2 re-enables
        // pull-to-refresh, which onLoadMoreRequested turned off. This keeps a refresh and a
        // load-more from being started together by the user's gestures.
        switch (netWorkType) {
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
    public void onRefreshData() {
        // Reset before getUrl so that the URL asks for page 1. If checkUrl rejects the URL, no
        // request is sent and mPage stays 1.
        mPage = 1;
        boolean isOpenUrl = netHelper.checkUrl(getUrl());
        if (!isOpenUrl)
            return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Called twice per request, once for checkUrl and once for the request, and each call reads
     * the header views again. The token is read from SPUtils and is empty if missing; checkType is
     * fixed at 0 and transmitState is left empty. With token "t", no year-month, page 1 and no
     * filters, this gives
     * "...?token=t&checkType=0&yearMonth=&page=1&state=&keyName=&transmitState=".
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // The state comes from the hint, not the text; the placeholder hint set in initView means
        // that no state has been chosen, so it is sent as empty.
        state = check_top_right_tv.getHint().toString();
        if (state.equals("考核状态")) {
            state = "";
        }
        yearMonth = check_top_left_tv.getText().toString().trim();
        String url = HttpManager.GETTARGETCHECKLISTBYTOKEN_URL + "?token=" + token
                + "&checkType=0&yearMonth=" + yearMonth + "&page=" + mPage + "&state="
                + state + "&keyName=" + keyName + "&transmitState=";
        return url;
    }

    protected String getParameter() {
        return null;
    }

    /**
     * Parses the whole data string into TargetCheckBean and returns its list; callers check the
     * result for null or empty before using it.
     */
    protected List<?> parseList(String json) {
        TargetCheckBean welfareBean =
                GsonTools.changeGsonToBean(json, TargetCheckBean.class);
        List<TargetCheck> list = welfareBean.getList();
        return list;
    }

    @Override
    public void onLoadMoreRequested() {
        boolean isOpenUrl = netHelper.checkUrl(getUrl());
        if (!isOpenUrl) {
            // Marks the load as failed so the footer does not stay in its loading state when no
            // request is sent.
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays disabled until onAfter handles type 2.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String json) {
        TargetCheckBean welfareBean =
                GsonTools.changeGsonToBean(json, TargetCheckBean.class);
        // The total is halved with integer division, so a total of 9 gives 4 and a total of 1
        // gives 0.
        int totalPage = welfareBean.getTotal();
        return totalPage / 2;
    }

    @Override
    protected void onResume() {
        // Because isRefreshEveryTime returns true, every resume reloads page 1 with the current
        // filters. This covers the first display and each return from the detail or add screen.
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }
}
