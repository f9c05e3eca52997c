/*
 * Drives the assessment score summary list. initView wires the month, department and keyword
 * filters, the swipe-refresh layout and a load-more adapter, then runs the first refresh unless
 * isRefreshEveryTime defers it to onResume. getUrl builds every request from the shared filter
 * fields and mPage, so refreshes and page loads always use the current filters. onResponse,
 * onError, onAfter and noNetWork settle the adapter and refresh states per request id. A
 * department picked on SelectDeptListActivity arrives through EventBus, and a tapped row opens
 * PerforSumScoreUserAnalysisDetailActivity.
 */
package com.dalvoto.manage.ui.activity.hr.performance;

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
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfo;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lists assessment score summaries filtered by month, department and keyword, with pull-to-refresh
 * and paged load-more. Request id 1 is a refresh and id 2 is the next page.
 */
public class PerforScoreAnalysisListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        View.OnClickListener{
    protected BaseQuickAdapter mAdapter;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    private LinearLayout check_top_left_ll,check_top_right_ll;
    private LinearLayout left_bar_ll,right_bar_ll,bottom_bar_ll;
    private TextView right_tv,check_top_left_tv,check_top_right_tv,search_tv;
    private EditText keyName_et;
    /**
     * Department filter sent as departID; "" means none, and it is changed only by getEventBus.
     */
    private String deptId = "";
    /**
     * Next page to request. It is reset to 1 by onRefreshData and increased after each non-empty
     * page, so after a first page of results a load-more asks for page 2.
     */
    protected int mPage = 1;
    private String startTime="",endTime="";
    /**
     * Set from each successful page response by getTotalPage; nothing in this class reads it.
     */
    private int totalPage;
    /**
     * Keyword sent as searchText; it is changed only by searchList.
     */
    private String keyName="";
    private List<PerforCheckInfo> perforList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfor_list;
    }

    @Override
    protected void initView() {
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("考核分析");
        // Registered so department picks from SelectDeptListActivity reach getEventBus; unregistered
        // in onDestroy.
        EventBus.getDefault().register(this);
        left_bar_ll = (LinearLayout)viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout)viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView)viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll = (LinearLayout)viewHelper.getView(R.id.title_radio_bg_ll);

        check_top_left_ll=(LinearLayout)viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll=(LinearLayout)viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_top_left_tv=(TextView)viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv=(TextView)viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("考核年月");
        check_top_right_tv.setHint("部门");
        keyName_et=(EditText)viewHelper.getView(R.id.common_double_bottom_key_et);
        search_tv=(TextView)viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_tv.setOnClickListener(this);
        keyName_et.setHint("请输入职员姓名/职称名称/得分级别...");

        mAdapter = new PerforListAdapter();
        mRecyclerView=(RecyclerView)viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout=(AutoSwipeRefreshLayout)viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // A threshold of 1 triggers the next page request as soon as the list end is about to
        // show.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(()->onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                PerforScoreAnalysisListActivity.this.onItemClickListener(adapter,view,position);
            }
        });
        // With the default false, the first load happens here; a true override moves loading to
        // onResume, which runs on every return to the screen.
        if(!isRefreshEveryTime()){
            onRefreshData();
        }
    }

    /**
     * Passes the row's check id, examination month and employee id to the per-user detail screen.
     * The position indexes the adapter's current data.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle=new Bundle();
        PerforCheckInfo perforCheckInfo=(PerforCheckInfo) adapter.getData().get(position);
        bundle.putString("checkId",perforCheckInfo.getCheckID());
        bundle.putString("examinationMonth",perforCheckInfo.getExaminationMonth());
        bundle.putString("waitCheckUserID",perforCheckInfo.getWaitCheckUserID());
        startActivity(PerforSumScoreUserAnalysisDetailActivity.class,bundle);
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

                // The picked year and month are written into check_top_left_tv, which getUrl reads
                // on the next request.
                UIUtils.showYearMonthSelect(PerforScoreAnalysisListActivity.this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                // The chosen department comes back through getEventBus, not as an activity result.
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.common_double_bottom_search_tv:
                searchList();
                break;
            default:
                break;
        }
    }

    /**
     * Non-blank input replaces keyName. A blank box keeps the previous keyword, so clearing the
     * box alone does not drop that filter. Either way, the list restarts from page 1.
     */
    private void searchList(){
        if(!keyName_et.getText().toString().trim().equals("")){
            keyName=keyName_et.getText().toString().trim();
        }
        onRefreshData();
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if(response.getCode()==200){
                    // A non-empty first page replaces the list and moves mPage to 2. An empty one
                    // sets an empty list so the empty view shows.
                    List<?> list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(list);
                    }else {
                        mAdapter.setNewData(new ArrayList<PerforCheckInfo>());
                    }
                }else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }else{
                        UIUtils.showToast(response.getDes());
                        finish();
                    }
                }
                break;
            case 2:
                // A non-empty page is appended and mPage advances. An empty page calls
                // loadMoreEnd, which stops further load-more requests until a refresh turns
                // loading back on.
                if (response.getCode() == 200) {
                    List<?> itemList = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (itemList != null && itemList.size() > 0) {
                        mAdapter.addData(itemList);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    mAdapter.loadMoreFail();
                    // Only code 103 leaves the screen on a failed page; other codes just mark the
                    // load as failed so it can be retried.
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
        switch (id) {
            case 2:
                mAdapter.loadMoreFail();
                break;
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

    /**
     * Refresh data from server.
     */
    @Override
    public void onRefreshData() {
        // mPage must be reset before getUrl is called, because the page number is built into the
        // URL.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        } else {
            mAdapter.setEnableLoadMore(false);
            mSwipeRefreshLayout.setRefreshing(true);
            netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
        }
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");


        // The month parameter is sent empty when the label still reads the placeholder text.
        String examinationmonth=check_top_left_tv.getText().toString();
        if (check_top_left_tv.getText().equals("考核年月")){
            examinationmonth="";
        }
        return HttpManager.GETPSCORESUMMARY_ANALYSIS_URL + "?token=" + token + "&" + "yearMonth=" + examinationmonth + "&page=" + mPage+"&departID="+deptId+"&searchText="+keyName;
    }

    protected String getParameter() {
        return null;
    }


    protected List<?> parseList(String data) {
        PerforCheckInfoBean checkInfoBean = GsonTools.changeGsonToBean(data, PerforCheckInfoBean.class);
        // Both request types return the same bean shape; the rows are its list.
        return checkInfoBean.getList();
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
        } else {
            // Swipe-refresh is turned off so a refresh cannot reset mPage while a page request is
            // in flight; onAfter turns it back on.
            mSwipeRefreshLayout.setEnabled(false);
            netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
        }
    }

    protected int getTotalPage(String data) {
        PerforCheckInfoBean checkInfoBean = GsonTools.changeGsonToBean(data, PerforCheckInfoBean.class);
        // The server total is halved with integer division; for example, a total of 7 gives 3.
        int totalPage = checkInfoBean.getTotal();
        return totalPage / 2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only type "1" events apply to this screen. The department takes effect on the next
        // refresh or search.
        if (deptEvb.getType().equals("1")) {
            check_top_right_tv.setText(deptEvb.getDeptName());
            deptId = deptEvb.getDeptId();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public class PerforListAdapter extends BaseQuickAdapter<PerforCheckInfo, AutoBaseViewHolder> {
        public PerforListAdapter() {
            super(R.layout.item_comment_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, PerforCheckInfo item) {
            // In this adapter, setGone(id, true) shows a view and false hides it. Each row shows
            // the top, audit and both score rows, and hides the left image and item_bottom_ll.
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_audit_bottom_ll, true);
            helper.setGone(R.id.item_left_img_ll, false);
            helper.setGone(R.id.item_bottom_ll, false);
            helper.setGone(R.id.item_bottom_ll_one, true);
            helper.setGone(R.id.item_bottom_ll_two, true);
            helper.setText(R.id.item_top_title_tv, "职员姓名:").setText(R.id.item_top_title_tv_data,item.getEmployeeName())
                    .setText(R.id.item_top_title_tv_right, "部门:").setText(R.id.item_top_title_tv_right_data,item.getDepartName())
                    .setText(R.id.item_center_title_tv, "岗位:").setText(R.id.item_center_title_tv_data,item.getPositionName())
                    .setText(R.id.item_audit_tv_right, "考核类型:").setText(R.id.item_audit_title_tv_right_data,item.getCheckTypeName())
                    .setText(R.id.item_bottom_tv_lift, "自评得分：" + item.getPersonScore())
                    .setText(R.id.item_bottom_tv_right, "领导得分：" + item.getLeaderScore())
                    .setText(R.id.item_bottom_two_tv_lift, "总得分：" + item.getScore())
                    .setText(R.id.item_bottom_two_tv_right, "得分级别：" + item.getGrade());;
        }
    }


}
