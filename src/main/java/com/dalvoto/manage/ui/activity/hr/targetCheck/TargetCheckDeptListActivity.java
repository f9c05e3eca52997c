/*
 * Shows a paged, filterable list of department target checks and opens a detail or add screen from
 * it. initView binds the header, filter bar and RecyclerView. onRefreshData (request id 1) and
 * onLoadMoreRequested (request id 2) both build a query through getUrl, which reads the current
 * filters and the shared mPage counter. onResponse, onError and onAfter then route each result by
 * that id. A full refresh runs on every onResume, so returning from the detail or add screen
 * reloads page 1.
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

public class TargetCheckDeptListActivity extends BaseActivity implements
        BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Next page number to request; reset to 1 by onRefreshData and advanced only after a non-empty
     * successful response.
     */
    protected int mPage = 1;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;
    private TextView title_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private LinearLayout bottom_bar_ll;
    private TextView right_tv;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private LinearLayout check_bottom_ll;
    private TextView check_top_left_tv;
    private TextView check_top_right_tv;
    private EditText keyName_et;
    private TextView search_keyname_tv;
    private EditText search_keyname_et;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfor_list;
    }

    @Override
    protected void initView() {

        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("部门目标查询");
        //标题左右两按钮
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);

        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("新增");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        //设置搜索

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

        search_keyname_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_et.setHint("请输入考核标题");

        // The adapter must exist before the load-more listener, empty view and load-more footer
        // are attached to it below.
        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();

        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Inflated against the swipe layout without attaching it, so the empty view gets that
        // parent's layout params while the adapter decides when to show it.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);

        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // A value of 1 asks for the next page when only one item remains below the visible area.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // Because isRefreshEveryTime returns true, the first load happens in onResume instead,
        // which avoids sending the page-1 request twice at startup.
        if (!isRefreshEveryTime())
            onRefreshData();
    }

    /**
     * item点击
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        // The bundle passes the clicked row's id and an editable flag. The flag is "1" only when
        // transmitState is "0" and state is "1" or "2". For example, transmitState "0" with state
        // "2" gives "1", while transmitState "1" with any state gives "0".
        Bundle bundle = new Bundle();
        TargetCheck postion = ((TargetCheck) adapter.getData().get(position));
        //目标编号
        bundle.putString("id", postion.getId());
        //是否为可修改状态
        if (postion.getTransmitState().equals("0") && (postion.getState().equals("1") || postion.getState().equals("2"))) {
            bundle.putString("isupdateOrdelete", "1");
        } else {
            bundle.putString("isupdateOrdelete", "0");
        }
        startActivity(TargetCheckTargetDetial_new.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_double_bottom_search_tv:
                // An empty or whitespace-only entry clears the keyword filter. The refresh then
                // resets mPage to 1, so the search always starts from the first page.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }

                onRefreshData();

                break;
            case R.id.common_double_top_left_ll:
                // The year-month picker writes into check_top_left_tv, whose text getUrl later
                // reads as the yearMonth filter.
                UIUtils.showYearMonthSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showSelectDialog(this, getDiaLog(), check_top_right_tv, "1");
                break;
            case R.id.left_bar_ll:
                finish();

                break;
            case R.id.right_bar_ll://新增
                Bundle bundle = new Bundle();
                // Opens the add form with type "1" and isupdata "0", as opposed to editing an
                // existing record.
                bundle.putString("type", "1");
                bundle.putString("isupdata", "0");
                startActivity(TargetApproveFormTargetCheckAdd.class, bundle);
                break;
        }
    }

    /**
     * Builds the six options for the status filter. The loop starts at index 1, so arr[0] is never
     * used. "全部" gets an empty key, meaning no status filter. Each other option uses its array
     * index as its key, so "已下达" is "2", "驳回" is "3", and so on up to "审核不通过" as "6".
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] arr = new String[]{"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过",};

        for (int i = 1; i < arr.length; i++) {
            DiaLogBean bean = new DiaLogBean();
            if (i == 1) {
                bean.setKey("");
            } else {
                bean.setKey(i + "");
            }
            bean.setValue(arr[i]);
            list.add(bean);
        }
        return list;
    }

    public class TargetListAdapter extends BaseQuickAdapter<TargetCheck, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, TargetCheck item) {
            // The title colour is set on every bind because rows are recycled and may carry
            // colours from an earlier item.
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            helper.setText(R.id.item_top_title_tv_data, "标题: " + item.getTitle());
            // Colours the approval-state text according to item.getApprovalState(), using
            // UIUtils.getStateColor.
            helper.setTextColor(R.id.item_three_left_tv_data, UIUtils.getStateColor(TargetCheckDeptListActivity.this, item.getApprovalState()));
            helper.setText(R.id.item_center_title_tv, "公司名称: ")
                    .setGone(R.id.item_three_ll, true)
                    .setGone(R.id.item_top_bottom_ll, true)
                    .setText(R.id.item_three_left_tv, "审批状态:")
                    .setText(R.id.item_three_left_tv_data, item.getApprovalStateName())
                    .setText(R.id.item_three_right_tv, "  年月:")
                    .setText(R.id.item_three_right_tv_data, item.getYearMonth())
                    .setText(R.id.item_bottom_left_tv, item.getAssessedPersonName() + "  ")
                    .setText(R.id.item_top_title_tv_right, "考核状态:" + item.getKhState())
                    .setText(R.id.item_top_title_tv_right_data, "单据状态:" + item.getTransmitStateName())
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime())
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));
            // Passing false to setGone keeps the center row shown while the lines above hide
            // nothing else; only the labelled fields set here vary per item.
            helper.setGone(R.id.item_center_ll, false);
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                // Refresh result: a non-empty page replaces the list and moves mPage to 2 so the
                // next load-more fetches page 2. An empty page replaces the list with an empty one
                // so the empty view appears.
                if (response.getCode() == 200) {
                    List<TargetCheck> posList = (List<TargetCheck>) parseList(response.getData());
                    if (posList != null && posList.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(posList);
                    } else {
                        mAdapter.setNewData(new ArrayList<TargetCheck>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 sends the user to the login screen after closing every activity
                    // held by ActivityCollector.
                    if (response.getCode() == 103) {
                        //跳转到登录页
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    List<TargetCheck> posList = (List<TargetCheck>) parseList(response.getData());
                    // totalPage is derived from the same payload but is not used to decide when
                    // loading ends; an empty page does that through loadMoreEnd.
                    totalPage = getTotalPage(response.getData());
                    if (posList != null && posList.size() > 0) {
                        mAdapter.addData(posList);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        //没有更多数据了
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed so the user can retry; code 103 additionally
                    // forces a new login.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        //跳转到登录页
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
        switch (id) {
            case 1:
                break;
            case 2:
                // Only the load-more footer needs resetting here; the refresh spinner is cleared
                // in onAfter for id 1.
                mAdapter.loadMoreFail();
                break;

        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner so it does not stay spinning when no request is sent.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Ends the refresh state and turns load-more back on, since onRefreshData disables
                // it to keep both requests from running together.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Re-enables pull-to-refresh, which onLoadMoreRequested turns off while a page is
                // loading.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    // SWIPE_REFRESH_FIRST
    @Override
    public void onRefreshData() {
        // The page must be reset before getUrl runs, because the URL embeds mPage.
        mPage = 1;
        String url = getUrl();
        // If the URL fails the check, nothing is sent and the spinner and load-more state are left
        // unchanged.
        if (!netHelper.checkUrl(url))
            return;

        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, url, getParameter(), null);
    }

    /**
     * These filters are overwritten by getUrl on each request (yearMonth, state) or set by the
     * search button (keyName).
     */
    private String yearMonth = "";
    private String state = "";
    private String keyName = "";

    // 接口地址
    protected String getUrl() {
        String token = SPUtils.getString("token", "");


        // The status filter is read from the hint, not the text, of the right-hand field. While
        // the hint is still the placeholder "考核状态", no state filter is sent.
        state = check_top_right_tv.getHint().toString();
        if (state.equals("考核状态")) {
            state = "";
        }

        yearMonth = check_top_left_tv.getText().toString().trim();

        // The query always sends checkType=1 and an empty transmitState, together with the token
        // stored under "token" and the current filters and page.
        return HttpManager.GETTARGETCHECKLISTBYTOKEN_URL
                + "?token=" + token + "&checkType=1&yearMonth=" + yearMonth
                + "&page=" + mPage
                + "&state=" + state
                + "&keyName=" + keyName
                + "&transmitState=";
    }

    protected String getParameter() {
        // No separate parameters accompany the request; everything travels in the URL query.
        return null;
    }

    // 解析数据
    protected List<?> parseList(String data) {
        // The data string is parsed into TargetCheckBean and its list of TargetCheck items is
        // returned.
        TargetCheckBean targetCheckBean = GsonTools.changeGsonToBean(data, TargetCheckBean.class);
        List<TargetCheck> dataList = targetCheckBean.getList();
        return dataList;
    }

    private int totalPage;

    // LOAD_MORE
    @Override
    public void onLoadMoreRequested() {
        String url = getUrl();
        if (!netHelper.checkUrl(url)) {
            // The footer is set to failed on an invalid URL so load-more does not stay in its
            // loading state.
            mAdapter.loadMoreFail();
            return;
        }

        // Pull-to-refresh is disabled until onAfter handles id 2, so a refresh cannot reset mPage
        // while a page is still being appended.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, url, getParameter(), null);
    }

    protected int getTotalPage(String data) {
        TargetCheckBean targetCheckBean = GsonTools.changeGsonToBean(data, TargetCheckBean.class);
        // Integer division of the total by 2; for example, a total of 7 gives 3.
        return targetCheckBean.getTotal() / 2;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs a full refresh each time the screen becomes visible, including the first time, as
        // long as isRefreshEveryTime returns true.
        if (isRefreshEveryTime())
            onRefreshData();
    }

    protected boolean isRefreshEveryTime() {
        // Returning true moves the initial load from initView to onResume.
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Opts this screen out of the base activity's swipe-back support.
        return false;
    }
}
