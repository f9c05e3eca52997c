/*
 * Shows a paged, filterable list of training activities for supplementary sign-in and opens the
 * detail screen for a tapped row. initView wires the filter bar, the swipe-to-refresh layout and
 * the adapter. onRefreshData sends request id 1 for page 1 and onLoadMoreRequested sends id 2 for
 * the next page, both through getUrl. The shared mPage counter and the filter fields cached in
 * getUrl link the two requests. onResponse, onError and onAfter dispatch on that id to replace or
 * append rows and to restore the refresh and load-more controls.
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
 * 类:培训补录签到列表
 */

public class TrainBSginList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    private LinearLayout check_top_right_ll;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_center_ll;
    private LinearLayout check_bottom_ll;
    private TextView check_top_right_tv;
    private TextView check_top_left_tv;
    private TextView check_top_center_tv;
    private EditText keyName_et;
    private TextView search_keyname_tv;
    private TextView title_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    private int totalPage;
    private LinearLayout bottom_bar_ll;
    private LinearLayout item_two_ll;
    /**
     * Next page to request: reset to 1 by onRefreshData and advanced after each response that
     * returns rows, so after a refresh that returned rows it is 2.
     */
    protected int mPage = 1;
    /**
     * Filter values captured by getUrl only while mPage is 1, then reused unchanged for every
     * load-more page.
     */
    private String starttime = "", endtime = "", state = "";
    private String keyName = "";
    @Override
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("培训代签列表");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = viewHelper.<TextView>getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);

        check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);

        check_top_center_ll = viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);

        check_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);

        check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_center_tv = viewHelper.getView(R.id.common_double_top_center_tv);
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);
        // The training-type selector row is hidden, so its click case in onClick cannot fire and
        // its hint keeps the default, which leaves state empty.
        viewHelper.getView(R.id.common_double_top_right_ll).setVisibility(View.GONE);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("培训类型");
        check_top_center_tv.setHint("结束时间");

        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("培训主题/培训方式...");
        // The empty view, custom load-more footer and load-more listener below all belong to this
        // one adapter instance, which the request callbacks later fill.
        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated against the refresh layout for its layout params but not attached, because the
        // adapter itself displays it when the list has no rows.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more is requested once the last item comes into view, with no earlier preloading.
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

        // When isRefreshEveryTime is true, onResume does the loading, so skipping it here avoids
        // sending the same page-1 request twice.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The adapter is typed on TrainActivity, so every row at position is one of these.
        TrainActivity data = (TrainActivity) adapter.getData().get(position);
        bundle.putString("trainType",data.getTrainType());
        // bSingType is always sent as "0" from this list; trainType, signInState and id are copied
        // from the tapped row.
        bundle.putString("bSingType","0");
        bundle.putString("signInState",data.getSignInState());
        bundle.putString("id",data.getid());
        startActivity(TrainDetail.class, bundle);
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
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showSelectDialog(this, getDiaLog(), check_top_right_tv, "1");
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, check_top_center_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // A keyword made only of spaces trims to empty and clears the search, so the
                // refresh then runs without a search term.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // Searching always restarts from page 1 with the current date and type filters as
                // well.
                onRefreshData();

                break;
            default:
                break;
        }
    }

    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> mList = new ArrayList<>();
        DiaLogBean mData;
        String[] names = {"内部", "外部"};
        // Builds two options, key "0" for 内部 and key "1" for 外部, in that order for the selection
        // dialog.
        for (int i = 0; i < 2; i++) {
            mData = new DiaLogBean();
            mData.setKey(i + "");
            mData.setValue(names[i]);
            mList.add(mData);
        }
        return mList;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Id 1 is a full refresh from onRefreshData and id 2 is a load-more page from
        // onLoadMoreRequested.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List data = parseList(response.getData());
                    // Rows replace the whole list, and an empty result sets an empty list so the
                    // adapter shows emptyView instead of stale rows.
                    if (data != null && data.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(data);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 clears every open activity and goes back to login with the server's
                    // message; other failures are handled only by isNotTwohundred.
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
                    List data = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (data != null && data.size() > 0) {
                        // Rows are appended and the footer is reset so scrolling can ask for the
                        // next page, while an empty page ends paging for good until the next
                        // refresh.
                        mAdapter.addData(data);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed so the user can retry; the 103 case shows a fixed
                    // message instead of the server's.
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

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        switch (id) {
            case 1:
                break;
            case 2:
                // Only load-more needs resetting here; a failed refresh is left to onAfter to stop
                // the spinner.
                mAdapter.loadMoreComplete();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner started by onRefreshData so the screen is not left stuck refreshing.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Refresh and load-more are kept apart: each disables the other while it runs, and
                // this callback re-enables it for either outcome.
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
        // The URL is built twice with mPage already 1, so both builds read the same filters and
        // give the same URL.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Disables load-more so a scroll cannot request page 2 against the list that is about to
        // be replaced.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // Filters are read from the views for page 1 only, so a load-more sends the filters of the
        // refresh it follows, differing only in page.
        if (mPage == 1) {
            starttime = check_top_left_tv.getText().toString();
            endtime = check_top_center_tv.getText().toString();
            // The type comes from the hint, not the text, and is used only when the hint differs
            // from the default 培训类型 label.
            if (!check_top_right_tv.getHint().toString().equals("培训类型")) {
                state = check_top_right_tv.getHint().toString();
            }
        }
        // Every filter is sent even when empty, for example
        // startTime=&page=1&endTime=&searchText=&trainType= with nothing selected; values are
        // concatenated without URL encoding.
        String parameter = "?token=" + token + "&startTime=" + starttime + "&page=" + mPage + "&endTime=" + endtime + "&searchText=" + keyName + "&trainType=" + state;
        return HttpManager.getActivitySignInList + parameter;
    }

    /**
     * 解析数据
     */
    protected List parseList(String data) {
        // The response data is a JSON object whose data list holds the rows; that list is handed
        // back as is, so an empty list falls into the empty-result branches.
        return GsonTools.changeGsonToBean(data, TrainActivityBean.class).getData();
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Disables pull-to-refresh so a refresh cannot reset mPage while this page is in flight;
        // onAfter with id 2 turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String data) {
        // Integer division, so a total of 7 gives 3 and a total of 1 gives 0.
        return GsonTools.changeGsonToBean(data, TrainActivityBean.class).getTotal() / 2;
    }

    public class TargetListAdapter extends BaseQuickAdapter<TrainActivity, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_mult_five);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, TrainActivity item) {
            // setGone's flag chooses visible for true and gone for false, so review_ll and
            // item_weight_ll are shown and item_three_ll and item_five_ll are hidden.
            helper.setGone(R.id.review_ll,true);
            helper.setGone(R.id.item_three_ll,false);
            helper.setGone(R.id.item_five_ll,false);
            helper.setGone(R.id.item_weight_ll,true);
            helper.setText(R.id.item_one_tv_data,"培训主题："+item.getTrainActivityName());
            helper.setText(R.id.item_two_tv_data,"培训方式："+item.getTrainModelText());
            helper.setText(R.id.item_three_top_tv_data,"培训开始时间："+item.getTrainStartTime());
            // The end-time label carries an empty value and the actual end time goes into the
            // separate review_one_tv view.
            helper.setText(R.id.review_one_tv_data,"培训结束时间："+"");
            helper.setText(R.id.review_one_tv,item.getTrainEndTime());

            helper.setText(R.id.item_five_left_tv,"培训类型：");
            helper.setText(R.id.item_five_tv_data,item.getTrainTypeText());
            helper.setText(R.id.item_weight_left_tv,"活动来源：");
            helper.setText(R.id.item_weight_right_tv,item.getActivityTypeText());

            helper.setTextColor(R.id.item_bottom_left_tv,mContext.getResources().getColor(R.color.black_main_color));
            helper.setText(R.id.item_bottom_left_tv,"活动状态：");
            // State "1" is colored green and "0" orange; the status text is set whatever the state
            // is.
            if (!item.getActivityState().equals("") && item.getActivityState().equals("1")){
                helper.setTextColor(R.id.item_bottom_right_tv,mContext.getResources().getColor(R.color.green_text));
            }else if (!item.getActivityState().equals("") && item.getActivityState().equals("0")){
                helper.setTextColor(R.id.item_bottom_right_tv,mContext.getResources().getColor(R.color.orange_text));
            }
            helper.setText(R.id.item_bottom_right_tv,item.getActivityStateText());

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With isRefreshEveryTime true, the list is fetched from page 1 each time the screen
        // resumes, including after returning from TrainDetail.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

    /**
     * 请求的参数
     *
     */
    protected String getParameter() {
        // Null parameters make getOrPostRequest rely only on the query string built by getUrl.
        return null;
    }

    /**
     *刷新
     *
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

}
