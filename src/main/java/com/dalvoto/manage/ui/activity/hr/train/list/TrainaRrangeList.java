/*
 * Shows a paged list of training arrangements that can be filtered by start time, end time,
 * training type and a keyword. A pull-to-refresh or search goes through onRefreshData as request
 * 1, which replaces the list with page 1. Scrolling to the end goes through onLoadMoreRequested as
 * request 2, which appends the next page. Both share mPage and the filter fields, and the
 * onResponse, onError and onAfter callbacks are matched to a request by that id. A tapped item
 * opens its detail screen; the bar's right button opens the editor for a new arrangement.
 */
package com.dalvoto.manage.ui.activity.hr.train.list;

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
import com.dalvoto.manage.ui.activity.hr.train.TrainDetail;
import com.dalvoto.manage.ui.activity.hr.train.edit.TrainArrangeEdit;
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

public class TrainaRrangeList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;

    private TextView title_tv;
    private TextView right_tv;

    private LinearLayout item_two_ll;
    private LinearLayout bottom_bar_ll;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private LinearLayout check_top_center_ll;
    private LinearLayout check_bottom_ll;
    private TextView check_top_left_tv;
    private TextView check_top_center_tv;
    private TextView check_top_right_tv;

    private EditText keyName_et;
    private TextView search_keyname_tv;

    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected BaseQuickAdapter mAdapter;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    /**
     * Page number for the next request: it is reset to 1 by a refresh and goes up by one after
     * each page that returns at least one item.
     */
    protected int mPage = 1;
    private int totalPage;
    protected View emptyView;
    /**
     * Filter values actually sent with each request; getUrl refreshes them from the views only
     * when building a page-1 request.
     */
    private String starttime = "";
    private String endtime = "";
    private String state = "";
    private String keyName = "";

    @Override
    protected void initView() {
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("培训安排列表");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("新增");

        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        bottom_bar_ll = (LinearLayout)viewHelper.getView(R.id.title_radio_bg_ll);

        check_top_left_ll = (LinearLayout) viewHelper
                .getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);

        check_top_right_ll = (LinearLayout) viewHelper
                .getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);

        check_top_center_ll = (LinearLayout) viewHelper
                .getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);

        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);

        check_top_left_tv = (TextView)viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_center_tv = (TextView)viewHelper.getView(R.id.common_double_top_center_tv);
        check_top_right_tv = (TextView)viewHelper.getView(R.id.common_double_top_right_tv);
        // The training-type box is hidden here, so its click case in onClick cannot be reached
        // while it stays gone.
        viewHelper.getView(R.id.common_double_top_right_ll).setVisibility(View.GONE);

        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("培训类型");
        check_top_center_tv.setHint("结束时间");


        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = (TextView) viewHelper
                .getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("培训主题/培训方式...");


        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated with the refresh layout as parent but not attached, so it gets that parent's
        // layout params; the adapter shows it whenever its data list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more fires once the list is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);


        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Both a manual pull and a search go through onRefreshData, so either one starts again
        // from page 1.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());


        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns true here, so the first load comes from onResume instead;
        // skipping it here avoids sending the same page-1 request twice on start.
        if (!isRefreshEveryTime())
            onRefreshData();
    }


    /**
     * 子类继承的方法，实现recycleView的ItemClick监听
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The adapter's data holds only TrainActivity items (see TargetListAdapter), so the cast
        // holds for any tapped position.
        TrainActivity trainActivity = (TrainActivity) adapter.getData().get(position);
        bundle.putString("trainType", trainActivity.getTrainType());
        bundle.putString("type", "0");
        bundle.putString("signInState",trainActivity.getSignInState());
        bundle.putString("id",trainActivity.getid());
        // No result handling is shown, but onResume reloads page 1 when this screen returns, so
        // changes made in the detail screen show up.
        startActivityForResult(TrainDetail.class,1001, bundle);
    }


    /**
     * 子类继承的方法，设置Adapter布局管理
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.common_double_bottom_search_tv:
                // A keyword of only spaces is sent as an empty search rather than as the spaces.
                if (!keyName_et.getText().toString().trim().equals(""))
                    keyName = keyName_et.getText().toString().trim();
                else
                    keyName = "";
                // The keyword is read only here, so typing alone does not change the list until
                // the search button is pressed.
                onRefreshData();

                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this,check_top_left_tv);
                break;

            case R.id.common_double_top_right_ll:
                UIUtils.showSelectDialog(this,getDiaLog(),check_top_right_tv,"1");
                break;

            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this,check_top_center_tv);
                break;

            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                startActivityForResult(new Intent(this, TrainArrangeEdit.class), 1001);
                break;
            default:
                break;
        }

    }
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> diaLogBeans = new ArrayList<>();
        // Builds the two type choices with keys "0" and "1" in this array's order.
        String [] strs = {"内部","外部"};
        for (int i =0;i< 2;i++){
            DiaLogBean diaLogBean = new DiaLogBean();
            diaLogBean.setKey(i+"");
            diaLogBean.setValue(strs[i]);
            diaLogBeans.add(diaLogBean);
        }
        return diaLogBeans;
    }
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {

                    // Refresh result: a non-empty page replaces the list and moves mPage to 2, so
                    // the next load-more asks for page 2. An empty page shows the empty view and
                    // leaves mPage at 1.
                    List<?> list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }

                } else {
                    isNotTwohundred(response);
                    // Code 103 clears every activity in ActivityCollector and sends the user back
                    // to login.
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

                    List<?> list = parseList(response.getData());
                    // Stored in totalPage; for example a total of 7 gives 3 through integer
                    // division.
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        // Load-more result: items are appended and mPage advances only when the
                        // page has data; an empty page tells the adapter there is nothing more,
                        // which stops further load-more calls.
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }

                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed so the user can retry the same page; mPage is
                    // unchanged, so the retry asks for the same page number.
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
            // Ends the load-more state so the footer does not keep spinning after a failed
            // request.
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner when there is no network.
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Request 1 is done: hides the spinner and turns load-more back on, which
                // onRefreshData had turned off so a page-2 request could not run during a refresh.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Request 2 is done: re-enables pull-to-refresh, which onLoadMoreRequested had
                // turned off while the next page was loading.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }


    @Override
    public void onRefreshData() {
        // Must run before getUrl so the URL asks for page 1 and the current filter views are
        // copied into the request fields.
        mPage = 1;
        // If the URL check fails, nothing is sent and the spinner is never shown.
        if (!netHelper.checkUrl(getUrl()))
            return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    /**
     * Besides building the URL, this copies the current filter views into starttime, endtime and
     * state, for page 1 only. So a load-more keeps the filters of the list it adds to.
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        if (mPage == 1) {
            starttime = check_top_left_tv.getText().toString();
            endtime = check_top_center_tv.getText().toString();
            // The type is read from the hint, not the text; while the hint is still the
            // placeholder, state keeps whatever value it had before.
            if (!check_top_right_tv.getHint().toString().equals("培训类型")) {
                state = check_top_right_tv.getHint().toString();
            }
        }
        return HttpManager.getTrainActivityList + "?token=" + token +"&startTime=" + starttime + "&page=" + mPage + "&endTime=" + endtime +
                "&searchText=" + keyName + "&trainType=" + state;
    }

    protected List<?> parseList(String json) {

        List<?> list = GsonTools.changeGsonToBean(json, TrainActivityBean.class).getData();

        return list;
    }

    @Override
    public void onLoadMoreRequested() {
        // getUrl is built twice, once for the check and once for the request. With mPage above 1
        // neither call reads the views. If the last refresh came back empty, mPage is still 1, and
        // this call picks up the filter views again.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }

        mSwipeRefreshLayout.setEnabled(false);
        // Turns pull-to-refresh off so a page-1 reload cannot overlap this append; onAfter(2)
        // turns it back on.
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }


    protected int getTotalPage(String data) {
        return GsonTools.changeGsonToBean(data, TrainActivityBean.class).getTotal() / 2;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this screen, for example after the detail or edit screen, reloads the list
        // from page 1 with the current filters.
        if (isRefreshEveryTime())
            onRefreshData();

    }


    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }


    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    protected String getParameter() {
        // A null parameter is passed with every request; all filters travel in the URL from
        // getUrl.
        return null;
    }

    protected boolean isRefreshEveryTime() {
        return true;
    }

    /**
     * Binds one TrainActivity to the shared five-row item layout. It chooses which rows show,
     * fills them with labelled fields and colours the status by its code.
     */
    public class TargetListAdapter extends BaseQuickAdapter<TrainActivity, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_mult_five);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, TrainActivity tars) {
            // Several rows are shown or hidden on every bind, so a recycled view never keeps
            // another item's layout; item_five_ll is set twice, and the later call decides its
            // final state.
            helper.setGone(R.id.review_ll,true);
            helper.setGone(R.id.item_three_ll, false);
            helper.setGone(R.id.item_five_ll, false);
            helper.setGone(R.id.item_weight_ll, true);
            helper.setGone(R.id.item_five_ll, true);

            helper.setText(R.id.item_one_tv_data, "培训主题："+tars.getTrainActivityName());
            helper.setText(R.id.item_two_tv_data, "培训方式："+tars.getTrainModelText());
            helper.setText(R.id.item_three_top_tv_data, "培训开始时间: "+tars.getTrainStartTime());
            helper.setText(R.id.review_one_tv_data, "培训结束时间: ");
            helper.setText(R.id.review_one_tv, tars.getTrainEndTime());
            helper.setText(R.id.item_five_left_tv, "培训类型: ");
            helper.setText(R.id.item_five_tv_data, tars.getTrainTypeText());
            helper.setGone(R.id.item_three_left_layout, false);

            helper.setText(R.id.item_weight_left_tv, "活动来源: ");
            helper.setText(R.id.item_weight_right_tv, tars.getActivityTypeText());

            helper.setText(R.id.item_bottom_left_tv, "活动状态: ");
            helper.setTextColor(R.id.item_bottom_left_tv,mContext.getResources().getColor(R.color.black_main_color));

            // State "1" is coloured green and "0" orange; any other value leaves the text colour
            // as it was before this bind.
            if(!tars.getActivityState().equals("") && tars.getActivityState().equals("1")){
                helper.setTextColor(R.id.item_bottom_right_tv,mContext.getResources().getColor(R.color.green_text));

            }else if(!tars.getActivityState().equals("") && tars.getActivityState().equals("0")){
                helper.setTextColor(R.id.item_bottom_right_tv,mContext.getResources().getColor(R.color.orange_text));

            }
            // The status text comes from getActivityStateText, while the colour above comes from
            // the separate state code.
            helper.setText(R.id.item_bottom_right_tv, tars.getActivityStateText());
        }
    }

}
