/*
 * Shows a paged training-activity list from the server, filtered by start date, end date, training
 * type and a topic keyword. initView wires the filter controls, a pull-to-refresh layout and a
 * load-more adapter. onRefreshData sends request 1 for page 1 and onLoadMoreRequested sends
 * request 2 for the next page; onResponse replaces the rows for 1 and appends them for 2. mPage is
 * the shared state: refresh resets it to 1, each non-empty page raises it, and getUrl reads the
 * filter views only while it is 1. Refresh and load-more switch each other off until onAfter
 * switches them back on.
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

public class getTrainStatisticsList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private LinearLayout right_bar_ll,check_top_right_ll,check_top_center_ll,check_bottom_ll,item_two_ll,check_top_left_ll;
    private LinearLayout left_bar_ll,bottom_bar_ll;
    private TextView title_tv,right_tv,check_top_left_tv,check_top_center_tv,check_top_right_tv,search_keyname_tv;
    /**
     * Next page to request, where 1 means a fresh list; only a non-empty reply advances it, so an
     * empty page leaves it unchanged.
     */
    protected int mPage = 1;

    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    private int totalPage;
    private EditText keyName_et;

    /**
     * Filter values that getUrl captures on page 1 and reuses for later pages; an empty string is
     * sent as an empty query value.
     */
    private String starttime = "";
    private String endtime = "";
    private String state = "";
    private String keyName = "";

    @Override
    protected void initView() {
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("统计查询列表");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");

        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);

        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_top_center_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);
        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);

        check_top_left_tv = (TextView)viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_center_tv = (TextView) viewHelper.getView(R.id.common_double_top_center_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);
        // The training-type row is hidden right after its listener is set, so its click case in
        // onClick can't be reached by a tap while it stays hidden.
        viewHelper.getView(R.id.common_double_top_right_ll).setVisibility(View.GONE);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("培训类型");
        check_top_center_tv.setHint("结束时间");

        keyName_et = (EditText)viewHelper.getView(R.id.common_double_bottom_key_et);
        keyName_et.setHint("培训主题");

        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);


        mAdapter = new TargetListAdapter();

        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Asks the adapter to request the next page once the list scrolls to within one item of
        // its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter,view,position);
            }
        });

        // When isRefreshEveryTime is true, onResume does the first load instead, so the list isn't
        // fetched twice at startup.
        if (!isRefreshEveryTime())
            onRefreshData();

    }

    /**
     * Position indexes the adapter's data directly, and each row is cast to TrainActivity; the
     * detail screen gets trainType "3" plus the row's sign-in state and id.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position){
        Bundle bundle = new Bundle();
        TrainActivity bean = (TrainActivity) adapter.getData().get(position);
        bundle.putString("trainType", "3");
        bundle.putString("signInState", bean.getSignInState());
        bundle.putString("id", bean.getid());
        startActivity(TrainDetail.class, bundle);
    }



    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_double_top_left_ll:
                // The picker writes into this text view, and getUrl reads it on the next page-1
                // request.
                UIUtils.showShiftSelect(this,check_top_left_tv);
                break;

            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this,check_top_center_tv);
                break;

            case R.id.common_double_top_right_ll:
                UIUtils.showSelectDialog(this, getDiaLog(), check_top_right_tv,"1");
                break;

            case R.id.left_bar_ll:
                finish();
                break;

            // A blank or whitespace-only topic becomes ""; refreshing from page 1 also makes
            // getUrl re-read both date filters.
            case R.id.common_double_bottom_search_tv:
                if (!keyName_et.getText().toString().trim().equals("")){
                    keyName = keyName_et.getText().toString().trim();
                }else{
                    keyName = "";
                }
                onRefreshData();
                break;
        }
    }

    /**
     * Option keys are array indices as strings, "0" and "1" in array order, and the values are the
     * labels shown in the dialog.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String [] str = new String[]{"内部","外部"};
        for (int i = 0; i < str.length; i++) {
            DiaLogBean bean = new DiaLogBean();
            bean.setKey(i+"");
            bean.setValue(str[i]);
            list.add(bean);
        }
        return list;
    }

    @Override
    protected void onResponse(BaseResponse response, int requestId) {
        // Request ids match onRefreshData (1) and onLoadMoreRequested (2).
        switch (requestId) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> mList = parseList(response.getData());

                    // A non-empty first page replaces the rows and moves mPage to 2; an empty or
                    // null list clears the rows, so the empty view shows.
                    if (mList != null && mList.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(mList);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    // Any non-200 code goes to isNotTwohundred; 103 also shows the server's
                    // message, closes every collected activity and opens the login screen.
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
                    List<?> mList = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    // Rows are appended and loadMoreComplete lets the adapter ask again; an empty
                    // page calls loadMoreEnd, and mPage stays unchanged.
                    if (mList != null && mList.size() > 0) {
                        mAdapter.addData(mList);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Puts the load-more footer into its failed state before any re-login
                    // handling.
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
    protected void onError(Call call, Exception e, int requestId) {
        super.onError(call, e, requestId);
        // Only a failed load-more gets extra handling here: the footer is reset so the adapter can
        // request again.
        switch (requestId) {
            case 2:
                mAdapter.loadMoreComplete();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();

        // Stops the spinner if it is running, since a refresh that doesn't reach the network would
        // otherwise leave it spinning.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int requestId) {
        super.onAfter(requestId);
        // Undoes the lock set when each request starts: after request 1 the spinner stops and
        // load-more is re-enabled; after request 2 pull-to-refresh is re-enabled.
        switch (requestId) {
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefreshData() {
        // Resetting first makes getUrl re-read the filters; if checkUrl rejects the URL, nothing
        // is sent and no spinner is shown.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl()))
            return;
        // Load-more stays off during a refresh, so a later-page request can't land while the list
        // restarts from page 1.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Filters are read from the views for page 1 only, so a load-more keeps the filters of the
     * list it adds to. state keeps its last non-hint value and is never reset to "". Example: on
     * page 3 with empty dates and no topic, the query ends "&page=3&endTime=&title=&trainType=".
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        if (mPage == 1) {
            starttime = check_top_left_tv.getText().toString();
            endtime = check_top_center_tv.getText().toString();
            // The hint is compared with its default label, and only a changed hint is taken as the
            // type, so state keeps its last such value.
            if (!check_top_right_tv.getHint().toString().equals("培训类型")){
                state = check_top_right_tv.getHint().toString();
            }
        }
        String url = HttpManager.getTrainStatisticsList + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage + "&endTime=" + endtime +"&title="+keyName+"&trainType=" + state;
        return url;
    }

    /**
     * Both request 1 and request 2 parse their data through here.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, TrainActivityBean.class).getList();
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_task_list;
    }


    @Override
    public void onLoadMoreRequested() {
        // With mPage above 1, getUrl reuses the stored filters, so a load-more can't pick up
        // half-edited filter views; a rejected URL fails the footer instead of sending.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is disabled while a page loads and is re-enabled in onAfter for request
        // 2.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String data) {
        return GsonTools.changeGsonToBean(data, TrainActivityBean.class).getTotal() / 2;
    }

    /**
     * Null means nothing is sent beyond the query string that getUrl builds.
     */
    protected String getParameter() {
        return null;
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime())
            onRefreshData();
    }

    /**
     * With false, the only automatic load is the one in initView.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }


    /**
     * Binds one TrainActivity per row into the five-part item layout: fixed labels, with each
     * value taken from the bean.
     */
    public class TargetListAdapter extends BaseQuickAdapter<TrainActivity, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_mult_five);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, final TrainActivity bean) {
            helper.setText(R.id.item_one_tv_data,bean.getTrainActivityName());
            helper.setText(R.id.item_two_tv_data,"开始时间: "+bean.getTrainStartTime());
            helper.setText(R.id.item_three_top_tv_data,"结束时间: "+bean.getTrainEndTime());
            helper.setText(R.id.item_three_left_tv,"培训类型: ");
            helper.setGone(R.id.item_three_left_layout,false);
            helper.setText(R.id.item_three_left_tv_data,bean.getTrainTypeName());
            helper.setText(R.id.item_three_right_tv,"培训方式: ");
            helper.setText(R.id.item_three_right_tv_data,bean.getTrainModelName());
            helper.setText(R.id.item_bottom_left_tv,"活动状态: ");
            helper.setText(R.id.item_bottom_right_tv,bean.getActivityStateText());

        }
    }
}
