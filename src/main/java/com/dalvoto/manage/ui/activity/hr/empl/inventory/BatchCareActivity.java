/*
 * Shows a pageable, searchable list of employees fetched for one potentialType and lets the user
 * tick any number of them, one by one or all at once. It then hands their comma-joined ids and
 * names to TalentBatchStaffCareAddActivity. Request id 1 is a full refresh that replaces the list
 * and clears every selection. Request id 2 is a load-more that appends a page. onAfter re-enables
 * whichever control the request disabled, so a refresh and a load-more do not overlap. mPage is
 * reset by a refresh and advanced by every non-empty result, and getUrl reads it at call time.
 * When the next screen returns RESULT_OK, this screen passes that result back and closes.
 */
package com.dalvoto.manage.ui.activity.hr.empl.inventory;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.meeting.MeetingAllographUserListBean;
import com.dalvoto.manage.model.bean.hr.empl.inventory.TalentScratchableLatexDetailBean;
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

public class BatchCareActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    LinearLayout common_double_top_ll;
    TextView bar_right_tv;
    TextView title_tv;
    EditText keyName_et;
    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    TextView common_double_bottom_search_tv;
    LinearLayout select_all_ll;
    ImageView item_select_all_iv;

    /**
     * Rows are TalentScratchableLatexDetailBean.DataBean items, and their select flag carries the
     * checkbox state that convert draws.
     */
    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    /**
     * This is the page the next request asks for. After a refresh that returns rows it is 2, so
     * the first load-more requests page 2, and a non-empty answer makes it 3.
     */
    protected int mPage = 1;
    private int totalPage;
    /**
     * The token and emplId are read once, when the activity is constructed, not on each request.
     */
    private String token = SPUtils.getString("token", "");

    private String emplId = SPUtils.getString("emplId", "");
    private String searchText = "";
    private TalentScratchableLatexDetailBean.DataBean talentScratchableLatexList;
    private String potentialType = "";
    /**
     * This flag mirrors the select-all icon. It is recomputed after each single-row toggle and
     * reset to false on every refresh.
     */
    private boolean isSelectAll = false;

    /**
     * These are the rows that the select-all toggle, the membership check and the id/name joins
     * walk. A refresh replaces this list and never appends to it.
     */
    private List<TalentScratchableLatexDetailBean.DataBean> talentScratchableLatex = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_batch_care;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("员工批量策略设置");
        Bundle bundle = getIntent().getExtras();
        // The activity must be launched with extras, because getExtras is dereferenced directly.
        // The potentialType read here becomes part of every query URL.
        potentialType = bundle.getString("potentialType");

        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("批量策略设置");
        left_bar_ll.setOnClickListener(this);

        common_double_top_ll.setVisibility(View.GONE);

        keyName_et.setHint("姓名");
        common_double_bottom_search_tv.setOnClickListener(this);

        mAdapter = new TargetListAdapter();
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // A load-more is triggered once the list is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        //添加item点击事件
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // isRefreshEveryTime returns true in this class, so the first load comes from onResume,
        // not from here.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {

        TextView title_tv = view.findViewById(R.id.item_top_title_tv_data);

        // Toggles the tapped row's selection in place. Reading it through adapter.getData ties the
        // row to the adapter's list.
        talentScratchableLatexList = (TalentScratchableLatexDetailBean.DataBean) adapter.getData().get(position);


        if (talentScratchableLatexList.isSelect()) {
            talentScratchableLatexList.setSelect(false);
        } else {
            talentScratchableLatexList.setSelect(true);
        }

        // If any row in talentScratchableLatex is still unticked, select-all shows as off. If
        // every row is ticked, it shows as on.
        List<Boolean> list = new ArrayList<>();
        for (int i = 0; i < talentScratchableLatex.size(); i++) {
            list.add(talentScratchableLatex.get(i).isSelect());
        }
        if (list.contains(false)) {
            item_select_all_iv.setImageResource(R.mipmap.select_pre_icon);
            isSelectAll = false;
        } else {
            item_select_all_iv.setImageResource(R.mipmap.select_checked);
            isSelectAll = true;
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a comma-separated list of selected ids by prefixing each with a comma and then
     * dropping the first character. For example, if rows with ids 5 and 9 are ticked, ",5,9"
     * becomes "5,9". With nothing ticked, or an empty list, it returns "".
     */
    public String btnOperateList() {
        String btnCode = "";
        if (talentScratchableLatex.size() > 0) {
            String btnCodeList = "";
            for (int i = 0; i < talentScratchableLatex.size(); i++) {
                if (talentScratchableLatex.get(i).isSelect()) {
                    btnCodeList = btnCodeList + "," + talentScratchableLatex.get(i).getId();
                }
            }
            if (!btnCodeList.equals(",") && !btnCodeList.equals("")) {
                btnCode = btnCodeList.substring(1, btnCodeList.length());
            }
        }
        return btnCode;
    }

    /**
     * Uses the same joining rule as btnOperateList, but over employee names. The two strings
     * follow the same row order, so the ids and names line up position by position.
     */
    public String emplNameList() {
        String btnCode = "";
        if (talentScratchableLatex.size() > 0) {
            String btnCodeList = "";
            for (int i = 0; i < talentScratchableLatex.size(); i++) {
                if (talentScratchableLatex.get(i).isSelect()) {
                    btnCodeList = btnCodeList + "," + talentScratchableLatex.get(i).getEmployeeName();
                }
            }
            if (!btnCodeList.equals(",") && !btnCodeList.equals("")) {
                btnCode = btnCodeList.substring(1, btnCodeList.length());
            }
        }
        return btnCode;
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(BatchCareActivity.this, mRecyclerView);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                selectedTarget();
                break;
            case R.id.common_double_bottom_search_tv:
                // The trimmed input becomes the name filter, and blank input clears it. The
                // refresh that follows restarts from page 1 with the new filter.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    searchText = keyName_et.getText().toString().trim();
                } else {
                    searchText = "";
                }
                onRefreshData();
                break;
            case R.id.select_all_ll:
                // Ticks or unticks every row in talentScratchableLatex, depending on the current
                // flag, and flips the icon and flag to match.
                if (isSelectAll == false) {
                    for (int i = 0; i < talentScratchableLatex.size(); i++) {
                        talentScratchableLatex.get(i).setSelect(true);
                    }
                    item_select_all_iv.setImageResource(R.mipmap.select_checked);
                    isSelectAll = true;
                } else {
                    for (int i = 0; i < talentScratchableLatex.size(); i++) {
                        talentScratchableLatex.get(i).setSelect(false);
                    }
                    item_select_all_iv.setImageResource(R.mipmap.select_pre_icon);
                    isSelectAll = false;
                }
                mAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 210 matches the one used in selectedTarget. Only a RESULT_OK from that
        // screen is passed back and closes this one.
        if (requestCode == 210 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    private void selectedTarget() {
        // Shows a toast and stops when nothing is selected. Otherwise it sends the joined ids and
        // names to the batch-setting screen.
        if (btnOperateList().equals("") || btnOperateList().equals(",")) {
            UIUtils.showToast("请选择策略设置人员");
        } else {
            Intent intent = new Intent(BatchCareActivity.this, TalentBatchStaffCareAddActivity.class);
            String okHome = btnOperateList();//逗号隔开的员工ID字符串
            intent.putExtra("emplID", btnOperateList());
            intent.putExtra("emplName", emplNameList());
            startActivityForResult(intent, 210);

        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            // This case handles the result of the refresh request started in onRefreshData.
            case 1:
                if (response.getCode() == 200) {
                    String data = response.getData();
                    // The select-all row only starts reacting once a refresh has succeeded, so
                    // before that it has no effect.
                    select_all_ll.setOnClickListener(this);

                    List<TalentScratchableLatexDetailBean.DataBean> allBuild = (List) parseList(response.getData());
                    // parseList may return null. In that case an empty list is kept, so the
                    // selection loops and joins see no rows instead of failing.
                    talentScratchableLatex = allBuild != null ? allBuild : new ArrayList<>();

                    if (allBuild != null && allBuild.size() > 0) {
                        // mPage only advances when rows arrived. An empty refresh leaves it at 1.
                        mPage++;
                        mAdapter.setNewData(allBuild);
                    } else {
                        mAdapter.setNewData(new ArrayList());
                    }

                    for (int i = 0; i < talentScratchableLatex.size(); i++) {
                        talentScratchableLatex.get(i).setSelect(false);
                    }
                    item_select_all_iv.setImageResource(R.mipmap.select_pre_icon);
                    isSelectAll = false;
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every collected activity and sends the user to the login
                    // screen.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            // This case handles the result of a load-more request started in onLoadMoreRequested.
            case 2:
                if (response.getCode() == 200) {
                    List data = this.parseList(response.getData());
                    // The total is parsed with a different bean type and stored in totalPage.
                    totalPage = getTotalPage(response.getData());
                    if (data != null && data.size() > 0) {
                        mAdapter.addData(data);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page marks the end of the list, so no further load-more is
                        // requested.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(BatchCareActivity.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // A failed load-more switches the footer to its failure state. A failed refresh is left to
        // the base class and onAfter.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner so it does not keep spinning when no request is sent.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Undoes the two steps taken in onRefreshData: the spinner stops and load-more is
                // allowed again.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Re-enables pull-to-refresh, which onLoadMoreRequested switched off while the
                // page was loading.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // Resets mPage before the URL check so that getUrl builds its query for page 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more stays off until onAfter(1), so no page-2 request can start during a refresh.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Builds a GET query from the stored token, the current search text, potentialType and
        // mPage. No separate parameter body is sent, because getParameter returns null.
        return HttpManager.getTalentScratchableLatexDetail + "?token=" + token
                + "&searchText=" + searchText + "&potentialType=" + potentialType + "&page=" + mPage;
    }

    protected List<?> parseList(String response) {
        TalentScratchableLatexDetailBean bean = GsonTools.changeGsonToBean(response, TalentScratchableLatexDetailBean.class);
        // This returns the bean's data list, which the response handlers check for null before
        // using.
        return bean.getData();
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is blocked while a page loads and is released in onAfter(2).
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String httpResult) {
        MeetingAllographUserListBean bean = GsonTools.changeGsonToBean(httpResult, MeetingAllographUserListBean.class);
        // This is integer division, so a totalNum of 7 gives 3.
        return bean.getTotalNum() / 2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, but only while a token is stored. Selections
        // therefore reset whenever the user returns to this screen.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected boolean isRefreshEveryTime() {
        // This returning true moves the initial load from initView to onResume.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    protected String getParameter() {
        // Returning null leaves all request data in the query string that getUrl builds.
        return null;
    }

    /**
     * Draws each row with the employee and position names and a checkbox icon taken from the row's
     * select flag. notifyDataSetChanged redraws these icons after a toggle.
     */
    public class TargetListAdapter extends BaseQuickAdapter<TalentScratchableLatexDetailBean.DataBean, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_share_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, TalentScratchableLatexDetailBean.DataBean item) {
            helper.setText(R.id.item_share_name_tv, item.getEmployeeName())
                    .setText(R.id.item_share_phone_tv, item.getPositionName());
            // The row's right-hand arrow is hidden on this screen.
            helper.setGone(R.id.item_share_right_iv, false);
            if (item.isSelect()) {
                helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_checked);
            } else {
                helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_pre_icon);
            }
        }
    }
}
