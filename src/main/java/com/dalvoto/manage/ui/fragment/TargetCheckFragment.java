/*
 * Shows a paged, pull-to-refresh list of assessment (考核) records for the list type passed in
 * through the fragment arguments, and opens a record's detail on tap. getUrl builds each request
 * URL from the session token, the current page, the two filter hints, the search keyword and
 * ListType. Request id 1 loads page one and replaces the list; id 2 appends the next page. mPage
 * is the page the next request will ask for. While a refresh runs, load-more is disabled, and
 * while load-more runs, swipe refresh is disabled; onAfter turns each back on.
 */
package com.dalvoto.manage.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.dalvoto.manage.ui.activity.hr.targetCheck.TargetCheckDetailActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseFragment;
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

public class TargetCheckFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    private String typeName = "";
    private String ListType = "";
    private String starttime = "", endtime = "";
    private String keyName = "";

    //筛选框布局
    private LinearLayout common_double_top_ll, check_top_left_ll, check_top_right_ll, check_bottom_ll;
    private TextView check_top_left_tv, check_top_right_tv, search_keyname_tv;
    private EditText keyName_et;

    private RecyclerView.OnItemTouchListener Linesr;

    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    protected int mPage = 1;
    private RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    private boolean isPrepared;
    private boolean mHasLoadedOnce;

    @Override
    public void lazyLoad() {
        // Marks the first visible, prepared pass as done. It loads nothing itself; loading happens
        // in initView and onResume.
        if (!(isPrepared && isVisible && !mHasLoadedOnce)){
            return;
        }else {
            mHasLoadedOnce = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, but only while a token is stored; with no token no request
        // goes out.
        String token = SPUtils.getString("token", "");
        if (!TextUtils.isEmpty(token)) {
            onRefreshData();
        }
    }

    /**
     * agrs2 is stored under "type" and becomes ListType. Only "0", "1" or "4" make the requests below
     * go out; it is handed on to the detail as its checkType ("4": the leader scores).
     */
    public static TargetCheckFragment newInstance(String agrs1, String agrs2) {
        TargetCheckFragment myFragment = new TargetCheckFragment();
        Bundle bundle = new Bundle();
        bundle.putString("agrs1", agrs1);
        bundle.putString("type", agrs2);
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Override
    protected void initView() {
        // getArguments must hold the Bundle from newInstance, or this line throws on null;
        // ListType is read here before any request is built.
        Bundle bundle = getArguments();
        String title = bundle.getString("agrs1");
        ListType = bundle.getString("type");
        Intent intent = getActivity().getIntent();
        common_double_top_ll = viewHelper.getView(R.id.common_double_top_ll);
        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);
        check_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);
        check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);
        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);

        // Only the two filter boxes and the search button get this fragment as their click
        // listener.
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll.setOnClickListener(this);

        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv.setHint("考核类型");
        check_top_right_tv.setHint("考核状态");

        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("请输入考核标题");

        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull-down resets mPage to 1 and reloads the list with request id 1.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        mAdapter = new TargetListAdapter();
        mAdapter.openLoadAnimation();
        // Load-more is tied to mRecyclerView so the adapter can call onLoadMoreRequested as the
        // user scrolls near the end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        //空View
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        //自定义加载更多
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Asks for the next page once the last item in the adapter comes into view.
        mAdapter.setAutoLoadMoreSize(1);
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // Loads the first page as soon as the views are bound, using mPage = 1.
        getData();
    }

    /**
     * item的点击事件
     */
    protected void onItemClickListener(final BaseQuickAdapter adapter, final View view, int position) {
        final Bundle bundle = new Bundle();
        // The adapter holds TargetCheck items, so the cast holds for every position; only the
        // record id and ListType go to the detail screen.
        bundle.putString("id", ((TargetCheck) adapter.getData().get(position)).getId());
        bundle.putString("checkType", ListType);
        startActivity(TargetCheckDetailActivity.class, bundle);
    }

    public void getData() {
        if (!netHelper.checkUrl(getUrl())) return;
        // Any ListType other than "0", "1" or "4" (a leader's checks to score) sends nothing.
        if (ListType.equals("0")) {
            // Request id 1, so onResponse replaces the whole list with the result.
            netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
        }
        if (ListType.equals("1") || ListType.equals("4")) {
            netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
        }
    }

    /**
     * 设置RecyclerView的布局方式
     */
    protected void setRecyclerViewManager() {
        // The layout manager is set in UIUtils; onResponse calls this again after each first-page
        // load.
        UIUtils.setRecyclerViewManager(getActivity(), mRecyclerView);
    }

    @Override
    public void onRefreshData() {
        // Resetting to page 1 must happen before getUrl, which puts mPage into the query string.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) return;
        // Load-more stays off until onAfter(1) ends this request, so a page-2 load cannot run
        // alongside the refresh.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        if (ListType.equals("0")) {
            netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
        }
        if (ListType.equals("1") || ListType.equals("4")) {
            netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_top_left_ll:
                // The chosen option lands on check_top_left_tv, and getUrl reads that view's hint
                // as the checkType filter.
                UIUtils.showSelectDialog(getActivity(), UIUtils.customDiaLog("个人目标", "部门目标"), check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                // The chosen option lands on check_top_right_tv, and getUrl reads that view's hint
                // as the state filter.
                UIUtils.showSelectDialog(getActivity(), UIUtils.customDiaLog("待评分","自评阶段","领导评分","发布阶段","发布完成"), check_top_right_tv);
                break;
            case R.id.left_bar_ll:
                getActivity().finish();
                break;
            case R.id.common_double_bottom_search_tv:
                // Spaces are trimmed off the keyword, and a blank box clears keyName. The refresh
                // then goes back to page 1 with the new keyword and the current filters.
                String name = keyName_et.getText().toString().trim();
                if (!name.equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;

        }
    }

    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> diaLogBeans = new ArrayList<>();
        String[] name = {"待评分","自评阶段","领导评分","发布阶段","发布完成"};
        for (int i = 1; i < 5; i++) {
            DiaLogBean bean = new DiaLogBean();
            bean.setKey(i + "");
            bean.setValue(name[i]);
            diaLogBeans.add(bean);
        }
        return diaLogBeans;
    }
    private List<DiaLogBean> getDiaLog1() {
        List<DiaLogBean> diaLogBeans = new ArrayList<>();
        String[] name = {"个人目标","部门目标"};
        for (int i = 0; i < 2; i++) {
            DiaLogBean bean = new DiaLogBean();
            bean.setKey(i + "");
            bean.setValue(name[i]);
            diaLogBeans.add(bean);
        }
        return diaLogBeans;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                // Codes other than 200 go to isNotTwohundred. Code 103 also shows the server's
                // message, closes every activity and opens LoginActivity.
                if (response.getCode() == 200) {
                    List<?> results = parseList(response.getData());
                    // Drops the first item decoration, if there is one, before the adapter and
                    // layout manager are set again below.
                    if (mRecyclerView.getItemDecorationCount() > 0) {
                        mRecyclerView.removeItemDecorationAt(0);
                    }
                    if (results != null && results.size() > 0) {
                        // Page 1 has just been loaded, so the next load-more asks for page 2.
                        mPage = 2;
                        mAdapter.setNewData(results);

                    } else {
                        // An empty or null result clears the list, so the empty view shows.
                        mAdapter.setNewData(new ArrayList<>());
                    }

                    mRecyclerView.setAdapter(mAdapter);
                    setRecyclerViewManager();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        getActivity().finish();
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    List<?> results = parseList(response.getData());
                    if (results != null && results.size() > 0) {
                        // Example: page 2 arrives with rows, they are appended, and mPage becomes
                        // 3 for the next scroll. An empty page calls loadMoreEnd instead, which
                        // stops further load-more requests.
                        mAdapter.addData(results);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // The footer switches to its failed state, and code 103 also sends the user
                    // back to login with a fixed message.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    }
                }
                break;
        }
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        String checkType = "", checkState = "";
        // While a hint still reads its placeholder label, that filter is sent empty. Otherwise the
        // hint text itself becomes the value.
        if (!check_top_left_tv.getHint().equals("考核类型")) {
            checkType = check_top_left_tv.getHint().toString();
        }
        if (!check_top_right_tv.getHint().equals("考核状态")) {
            checkState = check_top_right_tv.getHint().toString();
        }

        // With no filters, no keyword and ListType "1", the URL ends
        // "&page=1&state=&checkType=&keyName=&type=1". The values go in as they are, with no URL
        // encoding.
        return HttpManager.target_wait_list + "?token=" + token
                + "&page=" + mPage
                + "&state=" + checkState
                + "&checkType=" + checkType
                + "&keyName=" + keyName
                + "&type=" + ListType;

    }

    protected String getUrl2(String ID) {
        String token = SPUtils.getString("token", "");
        return HttpManager.updateConsult
                + "?token=" + token
                + "&FKID=" + ID;
    }

    protected String getParameter() {
        // Returns null, so every parameter reaches the server only through the query string built
        // in getUrl.
        return null;
    }

    protected List<?> parseList(String data) {
        // Parses the response data as a TargetCheckBean and returns its list of TargetCheck rows.
        return GsonTools.changeGsonToBean(data, TargetCheckBean.class).getList();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        switch (id) {
            case 2:
                // After a failed page load the footer is reset with loadMoreComplete, so it does
                // not stay in its loading state.
                mAdapter.loadMoreComplete();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner, because with no network no response or onAfter call will
        // clear it.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Ends the refresh spinner and turns load-more back on, which onRefreshData had
                // turned off.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Turns swipe refresh back on, which onLoadMoreRequested had turned off for the
                // page load.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // If the URL fails the check, the footer shows failure and no request is sent.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Swipe refresh stays off until onAfter(2), so a refresh cannot reset mPage while a page
        // is loading.
        mSwipeRefreshLayout.setEnabled(false);
        if (ListType.equals("0")) {
            // Request id 2 appends the result, and mPage is already the page after the last one
            // loaded.
            netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
        }
        if (ListType.equals("1") || ListType.equals("4")) {
            netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
        }

    }

    protected int getTotalPage(String data) {
        TargetCheckBean bean = GsonTools.changeGsonToBean(data, TargetCheckBean.class);
        return bean.getTotal() / 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_approve;
    }

    private class TargetListAdapter extends BaseQuickAdapter<TargetCheck, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }
        @Override
        protected void convert(AutoBaseViewHolder helper, TargetCheck item) {
            // The title is reset to black for each row, since rows are reused from the recycled
            // view holders.
            helper.setTextColor(R.id.item_top_title_tv_data, TargetCheckFragment.this.getActivity().getResources().getColor(R.color.black));

                // Row text comes from the item's fields, and the approval-state colour comes from
                // UIUtils.getStateColor(item.getState()). With BaseQuickAdapter's setGone, true
                // shows the three-column and top-bottom rows.
                helper.setText(R.id.item_top_title_tv_data, "标题: " + item.getTitle())//title
                        .setTextColor(R.id.item_three_left_tv_data, UIUtils.getStateColor(TargetCheckFragment.this.getActivity(), item.getState()))
                        .setText(R.id.item_center_title_tv, "公司名称: ")
                        .setGone(R.id.item_three_ll, true)
                        .setGone(R.id.item_top_bottom_ll, true)
                        .setText(R.id.item_three_left_tv, "审批状态:")
                        .setText(R.id.item_three_left_tv_data,item.getApprovalStateName() )
                        .setText(R.id.item_three_right_tv, "  年月:")
                        .setText(R.id.item_three_right_tv_data, item.getYearMonth())
                        .setText(R.id.item_bottom_left_tv, "")
                        .setText(R.id.item_top_title_tv_right, "考核状态:" +item.getKhState())
                        .setText(R.id.item_top_title_tv_right_data,"单据状态:" + item.getTransmitStateName())
                        .setText(R.id.item_bottom_right_tv, item.getCreateTime())
                        .setTextColor(R.id.item_bottom_right_tv, TargetCheckFragment.this.getResources().getColor(R.color.list_bottom));
                // The centre row is hidden on every item, so the "公司名称" label set above never
                // appears.
                helper.setGone(R.id.item_center_ll, false);
        }
    }
}
