/*
 * Shows a paged, filterable list of scoring records loaded over HTTP. initView wires the title
 * bar, the date and state filters, the search box, pull-to-refresh and an adapter with load-more.
 * onRefreshData requests page 1 under request id 1, and onLoadMoreRequested requests mPage under
 * id 2. onResponse, onAfter and onError branch on these ids to replace or append rows and to
 * unlock whichever gesture was blocked. getUrl rebuilds the query from the filter views on every
 * call, and because isRefreshEveryTime returns true, onResume reloads the list each time the
 * screen returns.
 */
package com.dalvoto.manage.ui.activity.zhongr.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.sendorder.SendOrderAddActivity;
import com.dalvoto.manage.ui.activity.zhongr.bean.MakeGradeBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.MakeGradeListBean;
import com.dalvoto.manage.ui.activity.zhongr.detail.ExamineApplyDetail;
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

import org.greenrobot.eventbus.EventBus;

public class MakeGradeListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,View.OnClickListener{
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.bar_right_tv)
    TextView bar_right_tv;
    @BindView(R.id.common_double_top_left_ll)
    LinearLayout common_double_top_left_ll;
    @BindView(R.id.common_double_top_center_ll)
    LinearLayout common_double_top_center_ll;
    @BindView(R.id.common_double_top_right_ll)
    LinearLayout common_double_top_right_ll;
    @BindView(R.id.common_double_top_left_tv)
    TextView common_double_top_left_tv;
    @BindView(R.id.common_double_top_center_tv)
    TextView common_double_top_center_tv;
    @BindView(R.id.common_double_top_right_tv)
    TextView common_double_top_right_tv;
    @BindView(R.id.common_double_bottom_key_et)
    EditText common_double_bottom_key_et;
    @BindView(R.id.common_double_bottom_search_tv)
    TextView  common_double_bottom_search_tv;
    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    /**
     * Holds the most recent page-1 result, which is the list handed to the adapter by setNewData.
     */
    private List<MakeGradeBean> getSendOrderListBeans;
    protected View emptyView;
    protected TextView tvEmpty;
    /**
     * Next page to request: it is reset to 1 on refresh, set to 2 after a non-empty first page,
     * and advanced by one after each non-empty load-more page.
     */
    protected int mPage = 1;
    private int totalPage;
    private String starttime = "";//开始时间
    private String endtime = "";//结束时间
    private String keyName = "";//关键字
    /**
     * Once a state is picked it stays in the query until another pick replaces it, because getUrl
     * only assigns it when the hint is not the placeholder.
     */
    private String state = "";//考核状态
    private String deptId = "";//部门id
    protected ImageView ivEmpty;
    /**
     * Read once when the activity object is created, with an empty default, and then inserted into
     * every URL that getUrl builds.
     */
    private String token = SPUtils.getString("token", "");
    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_send_order_list;
    }
    @Override
    protected void initView() {
        // Must run before anything else here, because every line below dereferences a bound view.
        ButterKnife.bind(this);
        title_tv.setText("任职评分管理");
        left_bar_ll.setOnClickListener(this);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // The right bar stays visible and clickable while its text label is hidden.
        bar_right_tv.setVisibility(View.GONE);
        bar_right_tv.setText("新增");
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_top_left_tv.setHint("开始日期");
        common_double_top_center_tv.setHint("结束日期");
        common_double_top_right_tv.setHint("考核状态");
        common_double_bottom_key_et.setHint("请输入标题/晋升员工...");
        common_double_bottom_search_tv.setOnClickListener(this);
        mAdapter = new GetSendOrderListAdapter(this);
        mAdapter.openLoadAnimation();
        // Attaching to mRecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled toward its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(this.emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(this.emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            onRefreshData();
        });
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                MakeGradeListActivity.this.onItemClickListener(adapter, view, position);
            }
        });
        //初始化时才刷新数据，其他时候需要手动去刷新
        if (!isRefreshEveryTime()){
            // Since isRefreshEveryTime returns true, this branch is skipped and the first load
            // comes from onResume instead.
            onRefreshData();
        }
    }
    protected  void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
         // Reads the tapped record from the adapter's own data at that position and passes its id
         // with fixed type values. Request code 1001 is the one onActivityResult checks.
         Bundle bundle = new Bundle();
         MakeGradeBean orderListBean = (MakeGradeBean) adapter.getData().get(position);
         bundle.putString("sendOrderType","0");
         bundle.putString("type", "4");
         bundle.putString("id", orderListBean.getId());
         startActivityForResult(ExamineApplyDetail.class,1001, bundle);
    }
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the detail screen triggers a reload here; other results leave the
        // list as it is.
        if (1001 == requestCode && resultCode == RESULT_OK) {
            onRefreshData();
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // 新增
                startActivity(SendOrderAddActivity.class);
                break;
            case R.id.common_double_top_left_ll://开始日期
                // The date pickers write into these text views, and getUrl reads their text as
                // startTime and endTime.
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_center_ll://结束日期
                UIUtils.showShiftSelect(this, common_double_top_center_tv);
                break;
            case  R.id.common_double_top_right_ll://考核状态
                // getUrl reads this view's hint rather than its text, and takes any hint other
                // than the placeholder as the state value.
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"待评分", "评分完成"}), common_double_top_right_tv, "1");
                break;
            case R.id.common_double_bottom_search_tv://搜索
                // Blank or whitespace-only input clears the keyword; otherwise the trimmed text is
                // stored. The search also applies the current date and state filters, because
                // getUrl reads them again.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            default:
                break;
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
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                // A non-empty first page sets mPage to 2 so that the next load-more asks for page
                // 2. An empty or null page installs an empty list, which makes the adapter show
                // the empty view.
                if (response.getCode() == 200) {
                    List<MakeGradeBean> list = (List) parseList(response.getData());
                    getSendOrderListBeans = list;
                    if (list != null && list.size() > 0) {
                        mPage = 2;
                        mAdapter.setNewData(getSendOrderListBeans);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every collected activity, opens the login screen and
                    // finishes this one.
                    if (response.getCode() == 103){
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    List<MakeGradeBean> list = (List) parseList(response.getData());
                    // Example: after a refresh mPage is 2; if page 2 returns rows, they are
                    // appended and mPage becomes 3. An empty page ends load-more without advancing
                    // mPage.
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marking the load as failed lets the adapter offer a retry of the same page,
                    // since mPage was not advanced.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103){
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(MakeGradeListActivity.this,LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only load-more failures get extra handling here; a failed refresh gets nothing beyond
        // the superclass handling.
        switch (id) {
            case 2:
                mAdapter.loadMoreFail();
                break;
        }
    }
    @Override
    public void noNetWork() {
        super.noNetWork();
        // Clears a spinner left running by a refresh that could not reach the network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
    @Override
    public void onRefreshData() {
        // Reset before getUrl is called so that the URL asks for page 1.
        mPage = 1;

        // If the URL is rejected, the method returns before locking load-more or starting the
        // spinner, so nothing has to be undone.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // 防止在下拉刷新的时候还可以上拉加载
        mAdapter.setEnableLoadMore(false);
        // 防止下拉出现白色区域
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }
    protected String getUrl() {
        // Each call rereads the filter views, so the URL matches what is on screen. Example:
        // keyword "abc", no dates, no state and mPage 1 give
        // ...?token=…&searchText=abc&state=&startTime=&endTime=&page=1.
        starttime = common_double_top_left_tv.getText().toString();
        endtime = common_double_top_center_tv.getText().toString();
        if (!common_double_top_right_tv.getHint().toString().equals("考核状态")){
            state= common_double_top_right_tv.getHint().toString();
        }
        return HttpManager.getQualificationCheckList  +  "?" + "token=" + token +"&searchText="+keyName+"&state="+state+"&startTime="+starttime+"&endTime="+endtime+"&page=" + mPage;
    }
    @Override
    public void onLoadMoreRequested() {
        // getUrl is built twice here, and both calls read the same views; a rejected URL marks
        // load-more as failed so the footer does not stay in its loading state.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // 禁止在上拉加载更多的时候进行下拉刷新
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);

    }

    protected List<?> parseList(String data) {
        // Parses the whole data string as MakeGradeListBean and returns only its list; a null list
        // goes through the empty branch in onResponse.
        return GsonTools.changeGsonToBean(data, MakeGradeListBean.class).getList();
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }
    protected String getParameter() {
        return null;
    }
    protected boolean isRefreshEveryTime() {
        // Returning true moves the loading from initView to onResume, so the list is reloaded
        // every time the screen becomes visible.
        return true;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * A non-static inner class, so convert can call the activity's getResources for the status
     * colors.
     */
    public class GetSendOrderListAdapter extends BaseQuickAdapter<MakeGradeBean, AutoBaseViewHolder> {
        private Context mContext;
        public GetSendOrderListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, MakeGradeBean item) {
            // Fills the fixed labels and the record's values for each row, then sets which
            // sections are visible before the state checks below adjust them.
            helper.setText(R.id.item_one_left_tv, "标题:"+item.getTitle())
                    .setText(R.id.item_two_left_tv,"晋升员工:" + item.getBcheckEmplName())
                    .setText(R.id.item_three_left_tv,"部门:" + item.getDepartName())
                    .setGone(R.id.item_fact_repair_time_ll,true)
                    .setGone(R.id.item_indate_time_ll,true)
                    .setText(R.id.txt_item_fact_repair_time,"岗位:")
                    .setText(R.id.txt_item_indate_time,"考核时间:")
                    .setText(R.id.item_four_left_tv,"评分人:")
                    .setText(R.id.fact_repair_time_tv, item.getPositionName())
                    .setText(R.id.indate_time_tv, item.getCheckStartDate()+"~"+item.getCheckEndDate())
                    .setText(R.id.car_state_tv, item.getEvalEmplName())
                    .setText(R.id.approve_state_title_tv,"得分:")
                    .setText(R.id.approve_state_tv, item.getScore())
                    .setGone(R.id.item_two_bottom_ll,false)
                    .setGone(R.id.item_bottom_two_ll, false)
                    .setGone(R.id.item_ten_bottom_ll, true)
                    .setGone(R.id.item_top_bottom_ll, true)
                    .setGone(R.id.item_ten_state_ll, false)
                    .setText(R.id.item_eight_left_tv,"考核状态:")
                    .setText(R.id.item_ten_title_tv,"晋升状态:")
                    .setText(R.id.item_ten_driver_tv, item.getPromotionStateText())
                    .setText(R.id.item_ten_txt_left_tv, "晋升人:"+item.getPromotionCtrEmplName());
               //    考核状态：0 暂存，1 待评分，2 评分完成
            if (item.getCheckState().equals("0")) {
                // Check states 0, 1 and 2 set both the label and its color; any other value leaves
                // whatever a recycled row last showed.
                helper.setText(R.id.out_car_time_tv, "暂存");
                helper.setTextColor(R.id.out_car_time_tv, getResources().getColor(R.color.blue_main_color));
            } else if (item.getCheckState().equals("1")) {
                helper.setText(R.id.out_car_time_tv, "待评分");
                helper.setTextColor(R.id.out_car_time_tv, getResources().getColor(R.color.orange_text));
            } else if (item.getCheckState().equals("2")) {
                helper.setText(R.id.out_car_time_tv, "评分完成");
                helper.setTextColor(R.id.out_car_time_tv, getResources().getColor(R.color.green_text));
            }
            // Promotion states 0 and 1 color the promotion text and toggle the state row, while an
            // empty state hides both bottom sections that the chain above made visible.
            if (item.getPromotionState().equals("0")) {
                helper.setTextColor(R.id.item_ten_driver_tv, getResources().getColor(R.color.blue_main_color));
                helper.setGone(R.id.item_ten_state_ll, false);
            } else if (item.getPromotionState().equals("1")) {
                helper.setTextColor(R.id.item_ten_driver_tv, getResources().getColor(R.color.green_text));
                helper.setGone(R.id.item_ten_state_ll, true);
            }else  if (item.getPromotionState().equals("")) {
                helper.setGone(R.id.item_ten_bottom_ll, false);
                helper.setGone(R.id.item_top_bottom_ll, false);
            }
        }
    }
}
