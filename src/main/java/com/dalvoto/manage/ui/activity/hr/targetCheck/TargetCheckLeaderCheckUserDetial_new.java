/*
 * Displays a leader's scoring detail for one employee's target check: a header with year-month,
 * state, title, comment and total score, above a paged list of check items. initView reads the
 * check id, mode flag and employee id from the intent extras, wires the adapter, the empty view
 * and swipe-to-refresh, then starts the first load. Every request goes through netHelper with
 * request id 1 for a refresh and 2 for load-more, and onResponse, onError and onAfter branch on
 * that id. The refresh and load-more paths each disable the other's gesture until onAfter
 * re-enables it.
 */
package com.dalvoto.manage.ui.activity.hr.targetCheck;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.targetCheck.TargetCheck;
import com.dalvoto.manage.model.bean.hr.targetCheck.TargetCheckBean;
import com.dalvoto.manage.model.bean.hr.targetCheck.TargetCheckItem;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TargetCheckLeaderCheckUserDetial_new extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * Set back to 1 by onRefreshData and incremented after each non-empty page, whether it came
     * from a refresh or a load-more.
     */
    protected int mPage = 1;
    private String starttime = "";
    private String endtime = "";
    private String keyName = "";
    private LinearLayout item_perinfo_one_top_ll;
    protected TextView name_tv;
    protected TextView year_tv;
    protected TextView year_tv_data;
    protected TextView state_tv;
    protected TextView state_tv_data;
    protected TextView title_tv_data;
    protected TextView AB_text_tv_date;
    private TextView perfor_aim_tv_data;
    private LinearLayout common_double_bottom_ll;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private LinearLayout check_bottom_ll;
    private LinearLayout button_ll;
    private LinearLayout state_ll;
    protected Button sumit_button;
    protected TextView common_double_bottom_key_et;
    private EditText keyName_et;
    private TextView search_keyname_tv;
    private TargetCheck targetCheck;
    private String ID = "";
    private String emplID;
    private String isAddandUpdate = "";
    private TextView check_top_left_tv;
    private TextView check_top_right_tv;
    private String sumScore;
    private TextView title_tv;
    private TextView right_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private String isSearchSelf = "";
    /**
     * Stays 0 until a load-more response sets it through getTotalPage, and while it is 0
     * onLoadMoreRequested ends paging without sending a request.
     */
    private int totalPage;
    private LinearLayout bottom_bar_ll;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_targetcheck_leadercheck_userdetial;
    }

    @Override
    protected void initView() {
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("领导评分详情列表");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        Intent intent = getIntent();
        // getExtras() must be non-null here, and "isAddandUpdate" must be present because the
        // check below calls equals on it.
        ID = intent.getExtras().getString("id");
        isAddandUpdate = intent.getExtras().getString("isAddandUpdate");
        emplID = intent.getExtras().getString("emplID");
        // sumScore is read only in mode "0"; in any other mode it stays null when the total-score
        // text is built below.
        if (isAddandUpdate.equals("0")) {
            sumScore = intent.getExtras().getString("sumScore");
        }
        item_perinfo_one_top_ll = (LinearLayout) viewHelper.getView(R.id.item_perinfo_one_top_ll);
        // The header row with the name is hidden and the year/state row is relabelled, so the
        // layout is reused with different captions.
        item_perinfo_one_top_ll.setVisibility(View.GONE);
        name_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv);
        year_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        year_tv.setText("年月: ");
        year_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
        state_ll = (LinearLayout) viewHelper.getView(R.id.item_perinfo_one_bottom_add_ll);
        state_ll.setVisibility(View.VISIBLE);
        state_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_add_tv);
        state_tv.setText("状态: ");
        state_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv_add_data);
        title_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_title_tv);
        title_tv_data.setVisibility(View.VISIBLE);
        AB_text_tv_date = (TextView) viewHelper.getView(R.id.content_txt);
        perfor_aim_tv_data = (TextView) viewHelper.getView(R.id.target_item_tv);
        perfor_aim_tv_data.setText("评分总得分: " + sumScore + "分");
        common_double_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        common_double_bottom_ll.setVisibility(View.GONE);
        common_double_bottom_key_et = (TextView) viewHelper.getView(R.id.common_double_bottom_key_et);
        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Load-more is bound to mRecyclerView, which must be looked up before this call.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // With an auto-load size of 1, the adapter requests the next page as the list nears its
        // last item.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // If isRefreshEveryTime were true, onResume would do the first load instead, so the data
        // is not fetched twice on start.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.left_bar_ll) {
            finish();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int mIDRequest) {
        switch (mIDRequest) {
            case 1:
                // A refresh replaces the whole list, and an empty list is passed when no items
                // come back so the empty view shows instead of stale rows.
                if (response.getCode() == 200) {
                    targetCheck = response.getDataBean(TargetCheck.class);
                    if (targetCheck.getItemList() != null && targetCheck.getItemList().size() > 0) {
                        mPage = mPage + 1;
                        mAdapter.setNewData(targetCheck.getItemList());
                    } else {
                        List<TargetCheckItem> list = new ArrayList<>();
                        mAdapter.setNewData(list);
                    }
                    // The header is filled from the same TargetCheck on every code-200 refresh,
                    // even when the item list is empty.
                    initData();
                } else {
                    isNotTwohundred(response);
                    // Code 103 is treated as an expired login (the load-more branch shows that
                    // message): all activities are closed and the login screen is opened.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 2:
                // Unlike a refresh, a load-more response also sets totalPage and appends items
                // rather than replacing them.
                if (response.getCode() == 200) {
                    targetCheck = response.getDataBean(TargetCheck.class);
                    totalPage = getTotalPage(response.getData());
                    if (targetCheck.getItemList() != null && targetCheck.getItemList().size() > 0) {
                        mAdapter.addData(targetCheck.getItemList());
                        mAdapter.loadMoreComplete();
                        mPage = mPage + 1;
                    } else {
                        // An empty page tells the adapter there is no more data, which stops
                        // further load-more calls.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // A non-200 load-more marks it failed, so the footer can offer a retry.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
        }
    }

    public void initData() {
        // 月份数据
        if (targetCheck != null) {
            year_tv_data.setTextColor(getResources().getColor(R.color.blue_main_color));
            year_tv_data.setText(targetCheck.getYearMonth());
            state_tv_data.setText(targetCheck.getKhState());
            title_tv_data.setText(targetCheck.getTitle());
            // The comment text goes through UIUtils.setTextIndent rather than setText, which
            // formats it before display.
            UIUtils.setTextIndent(this, AB_text_tv_date, targetCheck.getComment());
        }
    }

    @Override
    protected void onError(Call call, Exception e, int mIDRequest) {
        super.onError(call, e, mIDRequest);
        // Only load-more needs extra handling on error; a failed refresh's spinner is stopped in
        // onAfter.
        switch (mIDRequest) {
            case 2:
                mAdapter.loadMoreComplete();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Clears a refresh spinner that would otherwise stay on when no request is made.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int mIDRequest) {
        super.onAfter(mIDRequest);
        switch (mIDRequest) {
            case 1:
                // Re-enables load-more, which onRefreshData turned off for the duration of the
                // refresh.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Re-enables swipe-to-refresh, which onLoadMoreRequested turned off, so a refresh
                // cannot start over an unfinished page load.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // The page counter is reset before the URL check, so it is reset even if the request is
        // then skipped.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // Every value is passed as a query parameter; for example ID "5" and emplID "9" give
        // ...?token=<saved token>&targetCheckID=5&WaitCheckEmplID=9. The token comes from SPUtils,
        // with "" when none is saved.
        return HttpManager.LeaderTargetCheck_Detial + "?token=" + token + "&targetCheckID=" + ID + "&WaitCheckEmplID=" + emplID;
    }

    protected List<?> parseList(String data) {
        // Parses the raw data JSON as a TargetCheckBean and returns its list.
        return GsonTools.changeGsonToBean(data, TargetCheckBean.class).getList();
    }

    @Override
    public void onLoadMoreRequested() {
        // A rejected URL marks load-more failed rather than ended, so the footer stays retryable.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        if (totalPage == 0) {
            mAdapter.loadMoreEnd(true);
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String data) {
        // Integer division halves the total: a total of 5 gives 2, and a total of 0 or 1 gives 0,
        // which makes the next onLoadMoreRequested end paging.
        return GsonTools.changeGsonToBean(data, TargetCheckBean.class).getTotal() / 2;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    protected boolean isRefreshEveryTime() {
        // Returning false means the list loads once from initView; returning true moves the load
        // into onResume so it reloads each time the screen is resumed.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected String getParameter() {
        // Returning null passes no request parameters beyond those already in the URL.
        return null;
    }

    /**
     * Binds each TargetCheckItem to one row of item_comment_list_mult_five, showing task, scores,
     * type, weight and date range.
     */
    public class TargetListAdapter extends BaseQuickAdapter<TargetCheckItem, AutoBaseViewHolder> {

        public String Mttitle;

        public String getMttitle() {
            return Mttitle;
        }

        public TargetListAdapter() {
            super(R.layout.item_comment_list_mult_five);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, TargetCheckItem item) {
            // The task text colour is set to black on every bind, so a recycled row never keeps a
            // colour from an earlier use.
            helper.setTextColor(R.id.item_one_tv_data, getResources().getColor(R.color.black));
            // Values are joined with their labels by string concatenation, so a null score appears
            // as the text "null".
            helper.setText(R.id.item_two_tv_data, "自评得分:" + item.getSelfScore());
            helper.setText(R.id.item_three_top_tv_data, "领导评分:" + item.getLeaderScore());
            // The bottom-left label is cleared and the bottom-right shows the period as start~end;
            // the weight gets a "%" suffix, so a weight of 30 shows as "30%".
            helper.setText(R.id.item_one_tv_data, "任务及目标:" + item.getTaskAndTarget()).setText(R.id.item_three_left_tv, "考核类型:").setText(R.id.item_three_left_tv_data, item.getCheckType()).setText(R.id.item_three_right_tv, "比重:").setText(R.id.item_three_right_tv_data, item.getWeight() + "%").setText(R.id.item_bottom_left_tv, "").setText(R.id.item_bottom_right_tv, item.getStartTime() + "~" + item.getEndTime());
        }
    }
}
