/*
 * Shows a paged, searchable list of agreement records and lets the user open one or add a new one.
 * The list URL is rebuilt on every request from the saved token, the two date text views, the
 * current page and the keyword. Request id 1 reloads page one and replaces the list, while id 2
 * appends the next page when the user scrolls to the end. onRefreshData disables load-more and
 * onLoadMoreRequested disables pull-to-refresh, and onAfter turns each back on, so the two kinds
 * of request do not overlap. Returning from the detail or add screen with RESULT_OK triggers a
 * fresh reload.
 */
package com.dalvoto.manage.ui.activity.zhongr.list;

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
import com.dalvoto.manage.model.bean.OA.VoteBean;
import com.dalvoto.manage.model.bean.OA.zhongr.CompetAgreeBean;
import com.dalvoto.manage.model.bean.OA.zhongr.CompetAgreeListBean;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.zhongr.detail.CompetAgreementDetails;
import com.dalvoto.manage.ui.activity.zhongr.edit.CompetAgreementAddEdit;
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

//竞业协议查询
public class CompetAgreementList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,View.OnClickListener {

    private TextView title_tv;
    private TextView right_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private LinearLayout check_top_left_ll;
    private TextView check_top_left_tv;
    private LinearLayout check_top_right_ll;
    private TextView check_top_right_tv;
    private LinearLayout check_bottom_ll;
    private EditText keyName_et;
    private TextView search_keyname_tv;


    /**
     * The adapter, pull-to-refresh layout and empty view are wired together in initView; the
     * response handlers below feed data into mAdapter.
     */
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * Page number for the next request. It is reset to 1 on refresh and advanced only after a page
     * comes back non-empty: refresh gets page 1 and moves it to 2, the first load-more gets page 2
     * and moves it to 3.
     */
    protected int mPage = 1;
    private int totalPage =0;
    private LinearLayout bottom_bar_ll;

    /**
     * The two date filters are re-read from the date text views inside getUrl on every request, so
     * a changed date applies even without tapping search.
     */
    private String starttime = "";
    private String endtime = "";
    /**
     * Keyword filter, changed only when the search button is tapped; text typed but not searched
     * is not sent.
     */
    private String keyName = "";

    @Override
    protected void initView() {
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("竞业协议查询");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("新增");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);


        // The shared two-row filter header: the top row holds the start and end date pickers, and
        // the bottom row holds the keyword field and search button.
        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("发放开始时间");
        check_top_right_tv.setHint("发放结束时间");
        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("请输入员工姓名/协议名称...");

        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        // Load-more is wired to this activity's onLoadMoreRequested; an auto load-more size of 1
        // asks for the next page when the list is scrolled to within one item of the end.
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Inflated without attaching so the adapter can show it in place of rows whenever the data
        // list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull-down gesture runs the same page-one reload as the search button.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        // Row taps are caught through a touch listener on the RecyclerView and forwarded to
        // onItemClickListener with the adapter position.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // With the default false, the first load happens once here; if it were true, onResume
        // would do the loading instead, so the data would not be fetched twice.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Opens the detail screen for the tapped record, passing its id plus a fixed type value of
     * "6". Request code 1001 is shared with the add screen so that either one can trigger a
     * reload.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {

        CompetAgreeBean competAgreeBean = (CompetAgreeBean) adapter.getItem(position);
        Intent intent = new Intent(CompetAgreementList.this, CompetAgreementDetails.class);
        Bundle bundle = new Bundle();
        intent.putExtra("type", "6");
        intent.putExtra("id", competAgreeBean.getId());
        startActivityForResult(intent, 1001, bundle);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result of RESULT_OK for request 1001 reloads; backing out without a change leaves
        // the list as it is.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            onRefreshData();
        }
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

            // Each picker writes the chosen value straight into its text view, which getUrl reads
            // on the next request.
            case R.id.common_double_top_left_ll://发放开始时间
                UIUtils.showShiftSelect(CompetAgreementList.this, check_top_left_tv);
                break;

            case R.id.common_double_top_right_ll://发放结束时间
                UIUtils.showShiftSelect(CompetAgreementList.this, check_top_right_tv);
                break;

            case R.id.common_double_bottom_search_tv://查询

                // A blank or whitespace-only field sets keyName to empty, which clears an earlier
                // keyword filter rather than keeping it.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // Search always restarts from page one, so rows from an earlier filter are
                // replaced rather than appended.
                onRefreshData();
                break;

            case R.id.right_bar_ll:
                startActivityForResult(new Intent(this, CompetAgreementAddEdit.class), 1001);
                break;

        }
    }

    /**
     * Binds each record into a row layout shared with other lists. In BaseQuickAdapter's setGone
     * the flag means visible, so true shows a section and false hides it.
     */
    private class TargetListAdapter extends BaseQuickAdapter<CompetAgreeBean, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, CompetAgreeBean item) {
            helper.setTextColor(R.id.item_top_title_tv_data, getApplicationContext().getResources().getColor(R.color.black));
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_three_ll, false);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_top_one_bottom_ll, true);
            helper.setGone(R.id.item_top_one_title_tv_right_data, false);
            helper.setGone(R.id.item_apply_ll, true);

            // The labels are fixed prefixes and the values come from the record; the start and end
            // dates are shown as returned, with no formatting.
            helper.setText(R.id.item_top_title_tv_data, "员工姓名：" + item.getEmplName())
                    .setText(R.id.publish_tv, "部门：" + item.getDepartName())                                 //部门名称
                    .setText(R.id.item_top_title_tv_right, "岗位：" + item.getDutyName())                     //岗位名称
                    .setText(R.id.item_top_one_title_tv_right, "协议编号：" + item.getAgreementNo())        //编号
                    .setText(R.id.item_apply_title_tv, "协议名称：")
                    .setText(R.id.item_apply_title_tv_data, item.getAgreementName())
                    .setText(R.id.item_center_title_tv,"补偿金额发放时间：")
                    .setText(R.id.item_center_title_tv_data, item.getAgreementStartDate())
                    .setText(R.id.item_bottom_left_tv, "补偿金额停止时间：")
                    .setText(R.id.item_bottom_right_tv, item.getAgreementEndDate());
        }
    }

    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> mList = new ArrayList<>();

        String str[] = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean bean = new DiaLogBean();
            if (i == 1) {
                bean.setKey("");
            } else {
                bean.setKey(i + "");
            }
            bean.setValue(str[i]);
            mList.add(bean);
        }

        return mList;
    }

    /**
     * Id 1 is the page-one reload and id 2 is a load-more; both treat code 200 as success, and
     * code 103 clears all activities and sends the user to login.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> mLists = parseList(response.getData());
                    if (mLists != null && mLists.size() > 0) {
                        // The page advances only when rows arrive; an empty first page leaves
                        // mPage at 1 and sets an empty list, which brings up the empty view.
                        mPage++;
                        mAdapter.setNewData(mLists);
                    } else {
                        mAdapter.setNewData(new ArrayList<Object>());
                    }

                } else {
                    // Shared handling for non-200 codes runs first; after that, code 103 also ends
                    // the session.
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
                    List<?> mLists = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (mLists != null && mLists.size() > 0) {
                        // Appends the rows, marks the load as complete so it can fire again, and
                        // then advances the page. An empty page calls loadMoreEnd, which stops
                        // further load-more calls until a refresh turns it back on.
                        mAdapter.addData(mLists);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed so the user can retry; mPage is unchanged, so the
                    // retry asks for the same page.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(CompetAgreementList.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }

                }
                break;
        }
    }

    /**
     * For a failed load-more the footer is reset to its complete state so the next scroll can try
     * again.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        switch (id) {
            case 2:
                mAdapter.loadMoreComplete();
                break;
        }
    }

    /**
     * Stops the refresh spinner so it does not keep spinning when there is no network.
     */
    @Override
    public void noNetWork() {
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Runs after each request finishes. It undoes the matching lock: for id 1 it stops the spinner
     * and re-enables load-more, and for id 2 it re-enables pull-to-refresh.
     */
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
    public void onRefreshData() {
        mPage = 1;
        // If the URL check fails, nothing is sent, the spinner is not started, and load-more stays
        // as it was.
        if (netHelper.checkUrl(getUrl())) {
            mAdapter.setEnableLoadMore(false);
            mSwipeRefreshLayout.setRefreshing(true);
            netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
        }
    }

    protected int getTotalPage(String data) {
        return GsonTools.changeGsonToBean(data, VoteBean.class).getTotal() / 2;
    }

    /**
     * Builds a GET URL with every filter as a query parameter. An unset filter is sent as an empty
     * value, for example startTime= , and title carries the searched keyword.
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();

        return HttpManager.zhongr_getCompetitionAgreementList + "?token=" + token
                + "&startTime=" + starttime
                + "&page=" + mPage
                + "&endTime=" + endtime
                + "&title=" + keyName;
    }

    /**
     * Parses the response body as a CompetAgreeListBean and returns its data list; the null check
     * in onResponse covers a missing list.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, CompetAgreeListBean.class).getData();
    }

    /**
     * Returns null, so requests carry no body parameters and all filters travel in the URL from
     * getUrl.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * The page sent is the current mPage, which was already advanced by the last successful
     * response. Pull-to-refresh is turned off until onAfter(2), so a reload cannot reset mPage
     * while this request is still running.
     */
    @Override
    public void onLoadMoreRequested() {
        if (netHelper.checkUrl(getUrl())) {
            mSwipeRefreshLayout.setEnabled(false);
            netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
        } else {
            // 加载失败
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }


    /**
     * Reloads on every resume only when isRefreshEveryTime is true; with the default false, the
     * reload after returning from another screen comes only through onActivityResult.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Decides whether the data loads in initView or in onResume; see those two methods.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * The layout must contain every view id looked up in initView, including the title bar, the
     * two-row filter header, the swipe layout and the recycler.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }
}
