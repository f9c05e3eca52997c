/*
 * Shows a paged list of training sign-in statistics and opens a detail screen when a row is
 * tapped. A pull-to-refresh or search sends request id 1 for page 1, and a scroll to the end sends
 * request id 2 for the next page. Replies come back through onResponse and onAfter keyed by those
 * ids: id 1 replaces the list and id 2 appends to it. The shared field mPage, together with the
 * date labels and keyName, builds each query URL in getUrl. The two request kinds turn each other
 * off so that only one runs at a time.
 */
package com.dalvoto.manage.ui.activity.hr.train;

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
import com.dalvoto.manage.model.bean.hr.train.TrainActivity;
import com.dalvoto.manage.model.bean.hr.train.TrainActivityBean;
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

public class getSignStatisticsList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    protected BaseQuickAdapter mAdapter;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * Next page to ask the server for. onRefreshData resets it to 1, and it goes up by one after
     * each reply that has rows, so a refresh that returns rows leaves it at 2 for the first
     * load-more.
     */
    protected int mPage = 1;
    private int totalPage;
    private TextView title_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private LinearLayout bottom_bar_ll;
    private TextView right_tv;

    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private TextView check_top_left_tv;
    private TextView check_top_right_tv;
    private LinearLayout check_bottom_ll;
    /**
     * The three filters start empty, so the first request sends startTime=, endTime= and title=
     * with no values.
     */
    private String starttime = "";
    private String endtime = "";
    private String keyName = "";
    private TextView search_keyname_tv;
    private EditText keyName_et;

    /**
     * Passes the tapped row's id under the key "id". The cast holds because TargetListAdapter only
     * holds TrainActivity items.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle mBundle = new Bundle();
        mBundle.putString("id", ((TrainActivity) adapter.getData().get(position)).getid());
        startActivity(getSignTrainActivityDetial.class, mBundle);
    }

    @Override
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("培训签到统计列表");

        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);

        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);

        right_tv.setText("");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);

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
        keyName_et.setHint("培训主题");

        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);

        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Starts load-more when the list is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefreshData);
        setRecyclerViewManager();

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // With isRefreshEveryTime returning false, the first load happens here. Otherwise onResume
        // does it, so the list is never requested twice at startup.
        if (!isRefreshEveryTime()) {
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
            case R.id.common_double_top_left_ll:
                // The picker only fills in the label text and does not reload the list.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // Trims the entry, so "  fire drill " becomes "fire drill" and input that is only
                // spaces clears the filter. The new keyword is used by the refresh that follows.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
        }
    }

    /**
     * Builds six key/value pairs from strInt, starting at index 1. Index 1 gets an empty key.
     * Every later index uses its own number as the key, so i = 3 gives key "3" with strInt[3] as
     * its value.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] strInt = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            if (i == 1) {
                diaLogBean.setKey("");
            } else {
                diaLogBean.setKey(i + "");
            }
            diaLogBean.setValue(strInt[i]);
            list.add(diaLogBean);
        }
        return list;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1: {
                // A refresh replaces all rows. A non-empty page moves mPage from 1 to 2, and an
                // empty reply sets an empty list so that the empty view shows.
                if (response.getCode() == 200) {
                    List<TrainActivity> trainActivityList = (List<TrainActivity>) parseList(response.getData());
                    if (trainActivityList != null && trainActivityList.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(trainActivityList);
                    } else {
                        mAdapter.setNewData(new ArrayList<TrainActivity>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every activity in ActivityCollector and opens the login
                    // screen, after the general handling in isNotTwohundred.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            }

            case 2:
                // Load-more appends rows and moves mPage forward only when rows arrive. An empty
                // page calls loadMoreEnd, which stops further load-more calls until a refresh
                // turns loading back on.
                if (response.getCode() == 200) {
                    List<TrainActivity> commentListBeans = (List<TrainActivity>) parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (commentListBeans != null && commentListBeans.size() > 0) {
                        mAdapter.addData(commentListBeans);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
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
        // On a failed load-more request, resets the load-more footer so another scroll can ask
        // again.
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the pull spinner if it is running when there is no network.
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

    @Override
    public void onRefreshData() {
        // mPage is reset before getUrl runs, so the URL asks for page 1 and reads the date labels
        // again.
        mPage = 1;
        // If checkUrl rejects the URL, the method returns before the spinner starts or loading is
        // turned off.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Returns null as the request parameters, so all filter values travel in the URL query.
     */
    protected String getParameter() {
        return null;
    }

    protected String getUrl() {

        String token = SPUtils.getString("token", "");
        // Both dates are read from the labels for page 1 only, so a changed date takes effect at
        // the next refresh, not at a page load. keyName only changes when search is tapped.
        if (mPage == 1) {
            endtime = check_top_right_tv.getText().toString();
            starttime = check_top_left_tv.getText().toString().trim();
        }

        // The values are joined as they stand. With mPage 2 and keyName "safety", the URL ends in
        // "&page=2&endTime=<end label>&title=safety", where the end label is the date last read at
        // page 1.
        String url = HttpManager.getSignStatisticsList + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage + "&endTime=" + endtime + "&title=" + keyName;
        return url;
    }


    /**
     * Reads the data string into a TrainActivityBean and returns its list. onResponse casts this
     * list to List<TrainActivity>.
     */
    protected List<?> parseList(String data) {
        TrainActivityBean packListBean = GsonTools.changeGsonToBean(data, TrainActivityBean.class);
        return packListBean.getList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Marks load-more as failed when the URL is rejected, so the footer shows a failure
        // instead of loading forever.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Turns off pull-to-refresh while a page is loading, so a refresh can't reset mPage
        // partway through. onAfter case 2 turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }


    /**
     * Halves the bean's total with integer division, so a total of 10 gives 5 and a total of 7
     * gives 3.
     */
    protected int getTotalPage(String data) {
        TrainActivityBean packListBean = GsonTools.changeGsonToBean(data, TrainActivityBean.class);
        return packListBean.getTotal() / 2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume only when isRefreshEveryTime returns true. Otherwise initView
        // does the single first load.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    /**
     * Binds each TrainActivity to one item_comment_list_mult_five row: the name, the start and end
     * times, and the expected and actual attendance counts.
     */
    public class TargetListAdapter extends BaseQuickAdapter<TrainActivity, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_mult_five);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, TrainActivity item) {

            // Hides the bottom section of the shared row layout, which this list doesn't use.
            helper.setGone(R.id.item_bottom_ll, false);

            helper.setText(R.id.item_one_tv_data, item.getTrainActivityName());
            helper.setText(R.id.item_two_tv_data, "开始时间: " + item.getTrainStartTime());
            helper.setText(R.id.item_three_top_tv_data, "结束时间: " + item.getTrainEndTime());
            helper.setText(R.id.item_three_left_tv, "应到人数: ");
            // The counts are passed to setText exactly as the getters return them.
            helper.setText(R.id.item_three_left_tv_data, item.getShouldEmplCount());
            helper.setText(R.id.item_three_right_tv, "实到人数: ");
            helper.setText(R.id.item_three_right_tv_data, item.getArrivedEmplCount());

        }
    }

}
