/*
 * Shows a paged list of training courseware statistics fetched from the server, with a keyword
 * search and a tap-through to a per-file detail screen. `onRefreshData` and `onLoadMoreRequested`
 * send requests with ids 1 and 2 through `netHelper`, and the base activity's `onResponse`,
 * `onError` and `onAfter` callbacks handle the results by that id. Both request paths use
 * `getUrl`, which builds the query from the stored token, `mPage` and `keyName`. While one kind of
 * request runs, the other is disabled, and `onAfter` turns it back on.
 */
package com.dalvoto.manage.ui.activity.hr.train;

import android.content.Intent;
import android.net.Uri;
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
import com.dalvoto.manage.model.bean.hr.train.TrainFile;
import com.dalvoto.manage.model.bean.hr.train.TrainFileBean;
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

/**
 * Acts as its own load-more listener for the adapter and as the click listener for the title bar
 * and search controls.
 */
public class getFileStatisticsList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,View.OnClickListener{
    protected BaseQuickAdapter mAdapter;
    /**
     * Page number sent on the next request. A refresh resets it to 1 and each non-empty page adds
     * 1, so after the first page loads it is 2 and the next load-more asks for page 2.
     */
    protected int mPage = 1;
    private int totalPage;
    private TextView title_tv;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected View emptyView;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout common_double_top_ll;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private TextView check_top_left_tv;
    private TextView check_top_right_tv;
    private LinearLayout bottom_bar_ll;
    private LinearLayout check_bottom_ll;
    private TextView search_keyname_tv;
    private EditText keyName_et;
    private String starttime = "";
    private String endtime = "";
    /**
     * Changes only when the search button is pressed, so typing without pressing search does not
     * change what a load-more fetches.
     */
    private String keyName = "";

    @Override
    protected void initView() {
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("课件统计列表");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView)viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        bottom_bar_ll = (LinearLayout)viewHelper.getView(R.id.title_radio_bg_ll);
        common_double_top_ll = (LinearLayout)viewHelper.getView(R.id.common_double_top_ll);
        // The top row of the shared double-filter header is hidden and only the bottom keyword row
        // is shown, even though click listeners are still attached to the top cells below.
        common_double_top_ll.setVisibility(View.GONE);
        check_top_left_ll = (LinearLayout)viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = (LinearLayout)viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_bottom_ll = (LinearLayout)viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = (TextView)viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = (TextView)viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");
        keyName_et = (EditText)viewHelper.getView(R.id.common_double_bottom_key_et);
        keyName_et.setHint("资源名称");

        search_keyname_tv = (TextView)viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);

        mAdapter =new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this,mRecyclerView);

        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        // The empty view appears whenever the adapter holds no items, for example after a refresh
        // that returns an empty list.
        mAdapter.setEmptyView(emptyView);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // With a size of 1, the adapter asks for the next page only once the list has scrolled to
        // its last item.
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // `isRefreshEveryTime` returns false here, so the first load happens once in `initView`
        // rather than on every `onResume`.
        if (!isRefreshEveryTime()) onRefreshData();

    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        TrainFile bean = (TrainFile)adapter.getData().get(position);
        // Only the exact text "0" blocks the detail screen. Any other count, including an empty
        // string, opens it.
        if(bean.getFileCount().equals("0")){
            UIUtils.showToast("此培训暂无查看时长，无法查看详情");
        }else {
            // The detail activity receives the file id under the key "id".
            bundle.putString("id",bean.getid());
            startActivity(getFileStatisticsInforDetail.class,bundle);
        }
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

        @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_bottom_search_tv:
                // A search is not started while a refresh or a load-more is still running.
                if (mSwipeRefreshLayout.isRefreshing() || !mSwipeRefreshLayout.isEnabled()) break;
                // A blank or whitespace-only entry resets `keyName` to "", which drops the title
                // filter from the next query.
                if(!keyName_et.getText().toString().trim().equals("")){
                    keyName = keyName_et.getText().toString().trim();
                }else {
                    keyName = "";
                }
                // The search restarts from page 1 and replaces the list rather than appending to
                // it.
                onRefreshData();
                break;
            case R.id.common_double_top_left_ll:
                // The chosen date is written straight into the text view, and `getUrl` reads it
                // back from there.
                UIUtils.showDateSelect(this,check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showDateSelect(this,check_top_right_tv);
                break;
        }
    }

    /**
     * Builds six key/value options from `vals`, starting at index 1 so `vals[0]` is never used.
     * The first option gets an empty key and the rest use their index as the key, so i=3 gives key
     * "3" with value `vals[3]`.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> data = new ArrayList<>();
        String[] vals = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean bean = new DiaLogBean();
            if (i == 1) {
                bean.setKey("");
            } else {
                bean.setKey("" + i);
            }
            bean.setValue(vals[i]);
            data.add(bean);
        }
        return data;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume only when `isRefreshEveryTime` returns true; in this class the
        // initial load comes from `initView` instead.
        if (isRefreshEveryTime()) onRefreshData();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // A failed load-more (id 2) is marked complete so the footer stops showing progress.
        if (id == 2) mAdapter.loadMoreComplete();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Without this, the pull-to-refresh spinner started by `onRefreshData` would keep spinning
        // when there is no network.
        if (mSwipeRefreshLayout.isRefreshing()) mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes the lock each request set up: id 1 re-enables load-more, which `onRefreshData`
        // turned off, and id 2 re-enables pull-to-refresh, which `onLoadMoreRequested` turned off.
        // This keeps a refresh and a page load from overlapping.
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



    protected boolean isRefreshEveryTime() {
        return false;
    }

    protected String getParameter() {
        // With no parameters, every filter travels in the URL query that `getUrl` builds.
        return null;
    }

    @Override
    public void onRefreshData() {
        mPage = 1;
        // If the URL check fails, the method returns before load-more is disabled or the spinner
        // is shown, so the UI stays unchanged.
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // Reads both date fields into `starttime` and `endtime` on each call; the returned URL
        // carries only the token, page and encoded title.
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        // `Uri.encode` escapes the keyword so spaces or non-ASCII characters survive in the query
        // string.
        return HttpManager.getFileStatisticsList+"?token=" + token + "&page="+mPage+
         "&title="+ Uri.encode(keyName);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List beanList = parseList(response.getData());
                    // A non-empty first page replaces the list and moves `mPage` on to 2. An empty
                    // one installs an empty list, which brings up the empty view.
                    if (beanList != null && beanList.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(beanList);
                    } else mAdapter.setNewData(new ArrayList());
                } else {
                    isNotTwohundred(response);
                    // Code 103 ends the session: after the toast, all tracked activities are
                    // closed and the login screen is opened.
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
                    List beanList = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    // Each non-empty page is appended and `mPage` advances. An empty page calls
                    // `loadMoreEnd`, which stops further load-more requests.
                    if (beanList != null && beanList.size() > 0) {
                        mAdapter.addData(beanList);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else mAdapter.loadMoreEnd();
                } else {
                    isNotTwohundred(response);
                    // `loadMoreFail` puts the footer into its failed state, so the same page can
                    // be requested again.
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

    protected List parseList(String data) {
        // Parses the response data as a `TrainFileBean` and returns its list of `TrainFile` items
        // for the adapter.
        return GsonTools.changeGsonToBean(data, TrainFileBean.class).getList();
    }

    @Override
    public void onLoadMoreRequested() {
        // On a rejected URL the footer is set to failed, so it does not keep waiting for a request
        // that was never sent.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays disabled until `onAfter` receives id 2.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String data) {

        // Uses integer division, so a total of 7 gives 3.
        return GsonTools.changeGsonToBean(data, TrainFileBean.class).getTotal()/2;

    }

    /**
     * Binds each `TrainFile` to `item_list_train_file`, showing its name, introduction, view count
     * and total viewing time in minutes.
     */
    public class TargetListAdapter extends BaseQuickAdapter<TrainFile, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_list_train_file);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, TrainFile item) {
            helper.setText(R.id.item_top_title_tv_data, "课件名称: " + item.getFileName());
                    helper.setText(R.id.item_two_title_tv_data,"课件介绍: " + item.getFileIntroduction());
            helper.setText(R.id.item_three_title_tv_data, "资源浏览数: " + item.getFileCount() );
            helper.setText(R.id.item_four_title_tv_data, "浏览总时长: " + item.getZTimeLen() + "分钟");
        }
    }
}
