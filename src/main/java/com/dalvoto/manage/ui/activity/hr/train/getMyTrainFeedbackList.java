/*
 * Shows a paged list of training activities with each one's feedback state, filtered by start
 * time, end time, training type and a title keyword, and opens a detail screen for a tapped row. A
 * refresh resets mPage to 1 and sends request id 1, whose response replaces the list. Scrolling to
 * the end sends request id 2 for the next page, whose response is appended. Both requests build
 * their query in getUrl, which reads the filter boxes only for page 1, and each non-empty response
 * advances the shared page counter. While one kind of request runs the other is switched off, and
 * onAfter turns it back on; a response code of 103 closes every activity and opens the login
 * screen.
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

/**
 * 我培训的列表
 */
public class getMyTrainFeedbackList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,View.OnClickListener {

    private TextView title_tv;
    private TextView right_tv;

    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Page number the next request asks for: reset to 1 by every refresh and raised by one after
     * each response that brings rows, so after a non-empty first page a load-more asks for page 2.
     */
    protected int mPage = 1;
    /**
     * Set from each load-more response through getTotalPage.
     */
    private int totalPage;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    private LinearLayout check_top_left_ll;
    private TextView check_top_left_tv;

    private LinearLayout check_top_right_ll;
    private TextView check_top_right_tv;

    private LinearLayout check_top_center_ll;
    private TextView check_top_center_tv;

    private LinearLayout check_bottom_ll;
    private EditText keyName_et;
    private TextView search_keyname_tv;
    private LinearLayout  left_bar_ll;
    private LinearLayout  right_bar_ll;
    private LinearLayout item_two_ll;
    private LinearLayout bottom_bar_ll;

    /**
     * Filter values sent with every request; the three below are captured from the filter boxes
     * only when a page-1 URL is built, so later pages reuse them.
     */
    private String starttime = "";
    private String endtime =  "";
    private String state = "";
    /**
     * Changed only by the search button, never by typing alone.
     */
    private String keyName = "";

    /**
     * Looks up and wires the title bar, filter boxes, keyword search and the list with its empty
     * view, load-more footer and pull-to-refresh. While isRefreshEveryTime returns true the first
     * load is not sent here; onResume sends it.
     */
    @Override
    protected void initView() {
        
        title_tv = viewHelper.getView(R.id.title_tv);

        title_tv.setText("培训反馈列表");

        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);

        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);

        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        // The right bar is shown with empty text and gets this activity as listener, but onClick
        // has no case for it, so a tap falls to default.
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
        // The training-type box is hidden right after it gets a click listener, so the type picker
        // cannot be opened from this screen.
        viewHelper.getView(R.id.common_double_top_right_ll).setVisibility(View.GONE);

        check_top_left_tv.setHint("开始时间");
        // This hint text is also the marker getUrl compares against to tell whether a type was
        // picked.
        check_top_right_tv.setHint("培训类型");

        check_top_center_tv.setHint("结束时间");

        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        
        keyName_et.setHint("培训主题");

        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        // Ties load-more to this RecyclerView; the adapter then calls onLoadMoreRequested when the
        // end of the list is reached.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        // The adapter shows this view whenever its data is empty, for example after a refresh that
        // returns no rows.
        mAdapter.setEmptyView(emptyView);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pulling down runs the same page-1 reload as the search button.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            onRefreshData();
        });

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);


        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data, so the tapped TrainActivity is read
                // straight from it.
                getMyTrainFeedbackList.this.onItemClickListener(adapter, view, position);
            }
        });

        if (!isRefreshEveryTime()) {
            onRefreshData();
        }

    }
    /**
     * Opens the feedback detail screen for the tapped row, passing its id and fixed values for
     * type and isShowUser. The feedback count is reduced to a flag: "0" stays "0" and any other
     * string, for example "3", becomes "1".
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        TrainActivity tran = (TrainActivity) adapter.getData().get(position);
        bundle.putString("id",tran.getid());
        bundle.putString("type","0");
        if(tran.getFeedBackCount().equals("0")){
            bundle.putString("feedBackCount","0");
        }else{
            bundle.putString("feedBackCount","1");
        }
        bundle.putString("isShowUser","0");
        startActivity(TrainFeedBackAddDetial.class,bundle);
    }
    /**
     * The layout manager is set by UIUtils; subclasses can override this hook.
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.left_bar_ll:
                finish();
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
            case R.id.common_double_bottom_search_tv:
                // Input of only spaces is treated as no keyword: "  " trims to "" and clears the
                // title filter.
                if(!keyName_et.getText().toString().trim().equals("")){
                    keyName = keyName_et.getText().toString().trim();
                }else{
                    keyName ="";
                }
                onRefreshData();
                break;
           default:
               break;
        }
    }
    /**
     * Builds the options for the type picker with keys taken from the index, so 内部 has key "0" and
     * 外部 key "1".
     */
    private List<DiaLogBean> getDiaLog(){
        List<DiaLogBean> list = new ArrayList<DiaLogBean>();
        String[] type = {"内部", "外部"};
        for(int i =0;i<type.length;i++){
            DiaLogBean diaLogBean = new DiaLogBean();
            diaLogBean.setKey(""+i);
            diaLogBean.setValue(type[i]);
            list.add(diaLogBean);
        }
        return list;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1://刷新
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        // An empty first page clears the old rows so the empty view shows, and
                        // mPage stays at 1.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // isNotTwohundred runs for every non-200 code; 103 also shows the server
                    // message, closes all activities and finishes this one after starting login.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 2://加载更多
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page ends paging, so no further load-more requests are made
                        // until the next refresh turns load-more on again.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // mPage is not advanced on failure, so a retry asks for the same page.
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
        // A failed load-more only resets the footer; mPage is unchanged, so the next scroll to the
        // end requests the same page again.
        super.onError(call, e, id);
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner that onRefreshData started when no request can go out.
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

    public class TargetListAdapter extends BaseQuickAdapter<TrainActivity, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_mult_five);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, TrainActivity item) {

            helper.setText(R.id.item_one_tv_data, item.getTrainActivityName());
            helper.setText(R.id.item_two_tv_data, "开始时间: " + item.getTrainStartTime());

            helper.setText(R.id.item_three_top_tv_data, "结束时间: " + item.getTrainEndTime());

            helper.setText(R.id.item_three_left_tv, "培训类型: ");
            helper.setGone(R.id.item_three_left_layout, false);

            helper.setText(R.id.item_three_left_tv_data,item.getTrainTypeName());

            helper.setText(R.id.item_three_right_tv, "培训方式: ");
            helper.setText(R.id.item_three_right_tv_data, item.getTrainModelName());

            helper.setText(R.id.item_bottom_left_tv,item.getCreateTime())
                    .setText(R.id.item_bottom_right_tv, "")
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));

            helper.setGone(R.id.item_five_ll,true);

            // Same test as the click handler: only the string "0" reads as 未反馈 in the main blue;
            // any other count shows 已反馈 in dark red.
            if(item.getFeedBackCount().equals("0")){

                helper.setText(R.id.item_five_tv_data,"未反馈");
                helper.setTextColor(R.id.item_five_tv_data,getResources().getColor(R.color.blue_main_color));
            }else{
                helper.setText(R.id.item_five_tv_data,"已反馈");
                helper.setTextColor(R.id.item_five_tv_data,getResources().getColor(R.color.red_dark));
            }


        }
    }

    /**
     * Builds the GET URL with every filter in the query string and the saved token, or "" when
     * none is saved; with no filters set, page 1 ends in "&title=&trainType=".
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // Filters are read for page 1 only, so a load-more keeps the filters of the list it adds
        // to, even when other dates are shown but not yet searched.
        if (mPage == 1) {
            starttime = check_top_left_tv.getText().toString();
            endtime =  check_top_center_tv.getText().toString();
            // The type is read from the hint, not the text, and state is replaced only when that
            // hint no longer equals the default label; otherwise it keeps its earlier value, "" at
            // first.
            if(!check_top_right_tv.getHint().toString().equals("培训类型")){
                state = check_top_right_tv.getHint().toString();
            }
        }
        return HttpManager.getMyTrainFeedbackList + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage + "&endTime=" +
                endtime + "&title="+ keyName + "&trainType=" + state;
    }

    /**
     * Parses the response data as a TrainActivityBean and returns its row list.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, TrainActivityBean.class).getList();
    }

    /**
     * No separate parameters are sent; everything travels in the URL from getUrl.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    public void onRefreshData() {
        mPage = 1;
        // With mPage already 1, both getUrl calls here capture the filters and yield the same URL;
        // if the check fails nothing is turned off and no spinner shows.
        if (!netHelper.checkUrl(getUrl()))
            return;
        // Load-more is turned off before the request so no page can be appended while the list is
        // being replaced; onAfter(1) turns it back on.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is turned off so a refresh cannot reset mPage while this page is
        // pending; onAfter(2) turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String data) {
        // Integer division of the total by 2: a total of 7 gives 3.
        return GsonTools.changeGsonToBean(data, TrainActivityBean.class).getTotal() / 2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen returns to the foreground, including the first
        // start, so a feedback added on the detail screen shows when the user comes back.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected boolean isRefreshEveryTime() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }
}
