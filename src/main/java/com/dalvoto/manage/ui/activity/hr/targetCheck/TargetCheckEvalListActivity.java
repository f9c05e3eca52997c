/*
 * Shows a paged, pull-to-refresh list of the user's target-check scores, filtered by year-month
 * and title keyword. A refresh resets the page to 1, disables load-more and sends request id 1;
 * scrolling to the end sends request id 2 with swipe-refresh disabled. onResponse and onAfter
 * route results by that id and re-enable whichever control was switched off, so the two kinds of
 * request do not overlap. getUrl builds every request from the shared fields mPage and keyName
 * plus the year-month text, so a filter change takes effect on the next refresh. Tapping a row
 * opens the detail screen.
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
import com.dalvoto.manage.model.bean.hr.targetCheck.TargetCheckResultScore;
import com.dalvoto.manage.model.bean.hr.targetCheck.TargetCheckResultScoreBean;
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
 * Effect    : 个人成绩考核查询
 */
public class TargetCheckEvalListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,View.OnClickListener {
    private TextView title_tv;
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Next page to request. onRefreshData resets it to 1, and it only advances after a response
     * that returned rows.
     */
    protected int mPage = 1;
    /**
     * Filled only from load-more responses, via getTotalPage.
     */
    private int totalPage;//总页数
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    /**
     * Re-read from check_top_left_tv on each getUrl call, so a month picked in the dialog applies
     * on the next request.
     */
    private String yearMonth = "";
    private String state = "";
    /**
     * Set only by the search button. Text typed into keyName_et has no effect until that button is
     * pressed.
     */
    private String keyName = "";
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




    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfor_list;
    }

    @Override
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("目标个人成绩查询");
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
        check_top_right_ll.setVisibility(View.GONE);
        check_top_right_ll.setOnClickListener(this);
        check_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);

        check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("考核年月");
        check_top_right_tv.setHint("考核状态");

        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);

        keyName_et.setHint("请输入考核标题");



        // The adapter is configured before it is attached: load-more listener, empty view, footer
        // and preload threshold.
        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Inflated with the refresh layout as parent but not attached. The adapter shows it
        // whenever its data list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Starts load-more when the list is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(()->onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        // Item taps are detected by a touch listener on the RecyclerView, not on the adapter, and
        // are forwarded to onItemClickListener.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter,view,position);
            }
        });
        // The first load happens here unless isRefreshEveryTime is true, in which case onResume
        // does it instead. The two checks are mutually exclusive, so the first load never runs
        // twice.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        //设置页面跳转自动传值
        Bundle bundle = new Bundle();


        // Positions come from the adapter's own data list, so they match rows added by both
        // refresh and load-more.
        TargetCheckResultScore bean1 = (TargetCheckResultScore) adapter.getData().get(position);
        bundle.putString("id", bean1.getTargetCheckID());
        bundle.putString("waitCheckEmplID", bean1.getWaitCheckEmplID());
        // The detail screen receives the check id, the employee id, the fixed type "0" and the
        // self-score as text.
        bundle.putString("type", "0");

            bundle.putString("personScore",bean1.getPersonScore()+"");

        startActivity(TargetCheckEcalDetial_new.class, bundle);
    }


    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.common_double_bottom_search_tv:
                if(!keyName_et.getText().toString().trim().equals("")){
                    keyName = keyName_et.getText().toString().trim();
                }else{
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.common_double_top_left_ll:
                // Writes the chosen year-month into check_top_left_tv. getUrl reads it back from
                // there, and nothing here refreshes the list automatically.
                UIUtils.showYearMonthSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showSelectDialog(this,getDiaLog(),check_top_right_tv);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    /**
     * Builds three state options from entries 3 to 5 of stateS. Entry 3 gets an empty key and the
     * others their index, giving keys "", "4" and "5".
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> mData = new ArrayList<>();
        String[] stateS = {"暂存","待下达","已下达","全部","未评分","已完成"};
        for(int i=3;i<6;i++){

            DiaLogBean bean = new DiaLogBean();
            if(i==3){
                bean.setKey("");
            }else{
                bean.setKey(i+"");
            }

            bean.setValue(stateS[i]);
            mData.add(bean);
        }
        return mData;
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Id 2 is a load-more page and id 1 is a full refresh. Other ids are ignored.
        if(id==2){
            //加载更多
            if (response.getCode() == 200) {
                List<TargetCheckResultScore> list = (List<TargetCheckResultScore>) parseList(response.getData());
                totalPage = getTotalPage(response.getData());
                if (list != null && list.size() > 0) {
                    mAdapter.addData(list);
                    mAdapter.loadMoreComplete();
                    // The page advances only when rows arrived. An empty page calls loadMoreEnd,
                    // which stops further load-more requests.
                    mPage++;
                } else {
                    mAdapter.loadMoreEnd();
                }
            } else {
                isNotTwohundred(response);
                mAdapter.loadMoreFail();
                // Code 103 closes every tracked activity and opens the login screen. The same
                // handling appears in the refresh branch, but there the message comes from the
                // server.
                if (response.getCode() == 103) {
                    UIUtils.showToast("身份过期，请重新登录");
                    ActivityCollector.onDestroyAll();
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                }
            }
        }else if(id==1){
            if (response.getCode() == 200) {
                List<TargetCheckResultScore> list = (List<TargetCheckResultScore>) parseList(response.getData());
                if (list != null && list.size() > 0) {
                    // After a non-empty first page, mPage becomes 2, so the next load-more asks
                    // for page 2.
                    mPage++;
                    mAdapter.setNewData(list);
                } else {
                    // Replacing the data with an empty list clears rows from any earlier search
                    // and makes the empty view appear.
                    mAdapter.setNewData(new ArrayList<>());
                }
            } else {
                isNotTwohundred(response);
                if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only load-more needs explicit failure here, so the footer leaves its loading state.
        if(id==2){
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes what the two request starters switched off. Id 1 stops the spinner and re-enables
        // load-more; id 2 re-enables pull-to-refresh.
        if(id==1){
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
        }else if(id==2){
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    @Override
    public void onRefreshData() {
        // Reset before checkUrl, so even a refresh that sends nothing leaves mPage at 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl()))
            return;
        // Turned off so a scroll during the refresh cannot start a page-2 request while page 1 is
        // still loading.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        yearMonth = check_top_left_tv.getText().toString().trim();
        // Every filter travels in the query string. With mPage 2 and an empty keyName, the URL
        // ends in "&page=2&keyName=".
        return HttpManager.get_MyTargetCheckScoreList + "?token=" + token+"&yearMonth="+yearMonth
                +"&page="+mPage+"&keyName="+keyName;
    }


    protected String getParameter() {
        return null;
    }

    protected List<?> parseList(String data) {
        // The response data is parsed as TargetCheckResultScoreBean, and its list holds the rows.
        return GsonTools.changeGsonToBean(data, TargetCheckResultScoreBean.class).getList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Marking the load as failed lets the footer offer a retry instead of staying in its
        // loading state.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Disabled until onAfter(2), so a pull-to-refresh cannot reset mPage in the middle of a
        // page load.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);

    }

    /**
     * Integer division by 2, so a total of 7 gives 3.
     */
    protected int getTotalPage(String data) {
        return GsonTools.changeGsonToBean(data, TargetCheckResultScoreBean.class).getTotal() / 2;
    }

    //判断是否每次回到该页面都要刷新数据，默认不开启
    protected boolean isRefreshEveryTime() {
        // Returning true moves loading from initView to every onResume.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on each return to the screen, including the first show after initView.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Each row uses one shared multi-slot layout. convert hides the slots this screen does not use
     * and labels the rest.
     */
    public class TargetListAdapter extends BaseQuickAdapter<TargetCheckResultScore, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_mult_five);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, TargetCheckResultScore item) {
            // The self-score text is coloured by the record's state, through
            // UIUtils.getStateColor.
            helper.setTextColor(R.id.item_four_left_tv_data,UIUtils.getStateColor(TargetCheckEvalListActivity.this,item.getState()));
            // setGone(id, false) hides a view and setGone(id, true) shows it. Only the fourth row
            // of slots is shown here, and the second row, the top part of the third row and the
            // bottom-left text are hidden.
            helper.setGone(R.id.item_two_ll,false);
            helper.setGone(R.id.item_three_top_ll,false);
            helper.setGone(R.id.item_four_ll,true);
            helper.setGone(R.id.item_bottom_left_tv,false);
            helper.setText(R.id.item_one_tv_data,"标题:"+item.getTitle())
                    .setText(R.id.item_three_left_tv,"总得分:")
                    .setText(R.id.item_three_left_tv_data,item.getScore()+"分")
                    .setText(R.id.item_three_right_tv,"年月:")
                    .setText(R.id.item_three_right_tv_data,item.getYearMonth())
                    .setText(R.id.item_four_left_tv,"自评得分:")
                    .setText(R.id.item_four_left_tv_data,item.getPersonScore()+"分")
                    .setText(R.id.item_four_right_tv,"领导得分:")
                    .setText(R.id.item_four_right_tv_data,item.getLeaderScore()+"分")
                    .setText(R.id.item_bottom_right_tv,item.getCreateTime())
                    .setTextColor(R.id.item_bottom_right_tv,getResources().getColor(R.color.list_bottom));
        }
    }
}
