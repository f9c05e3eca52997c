/*
 * Shows a paged, filterable list of recruitment meetings and lets the user open, add or filter
 * them. initView binds the views, wires the click handlers and the adapter, then starts a refresh.
 * A refresh sends request id 1 and a load-more sends id 2; getList builds both from the current
 * filter fields, and onResponse, onError and onAfter handle the results. mPage is shared by all of
 * these: a refresh resets it to 1 and each response with rows moves it forward by one.
 * Pull-to-refresh and load-more switch each other off while a request runs, and onAfter switches
 * them back on.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new;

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
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.adapter.RecruitMeetingListAdapter;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.bean.RecruitMeetingListBean;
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
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The activity is its own click listener and load-more listener, so onClick dispatches on view id
 * and onLoadMoreRequested fetches the next page.
 */
public class RecruitMeetingListActivity extends BaseActivity implements
        BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.bar_right_tv)
    TextView bar_right_tv;
    @BindView(R.id.common_three_top_left_ll)
    LinearLayout common_three_top_left_ll;
    @BindView(R.id.common_three_top_center_ll)
    LinearLayout common_three_top_center_ll;
    @BindView(R.id.common_three_top_right_ll)
    LinearLayout common_three_top_right_ll;
    @BindView(R.id.common_three_top_left_tv)
    TextView common_three_top_left_tv;
    @BindView(R.id.common_three_top_center_tv)
    TextView common_three_top_center_tv;
    @BindView(R.id.common_three_top_right_tv)
    TextView common_three_top_right_tv;
    @BindView(R.id.common_double_bottom_key_et)
    EditText common_double_bottom_key_et;
    @BindView(R.id.common_double_bottom_search_tv)
    TextView common_double_bottom_search_tv;
    @BindView(R.id.common_double_top_left_ll)
    LinearLayout common_double_top_left_ll;
    @BindView(R.id.common_double_top_right_ll)
    LinearLayout common_double_top_right_ll;
    @BindView(R.id.common_double_top_left_tv)
    TextView common_double_top_left_tv;
    @BindView(R.id.common_double_top_right_tv)
    TextView common_double_top_right_tv;
    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    private BaseQuickAdapter mAdapter;
    /**
     * Page number for the next request. Example: a refresh asks for page 1 and gets rows, so mPage
     * becomes 2; the next load-more asks for page 2 and, if it gets rows, sets mPage to 3.
     */
    private int mPage = 1;
    private int totalPage;
    private String token = SPUtils.getString("token", "");
    private View emptyView;
    private TextView tvEmpty;
    private ImageView ivEmpty;
    /**
     * Sent as searchText. It changes only when the search button is pressed, not while the user
     * types.
     */
    private String keyName = "";
    private List<RecruitMeetingListBean.DataBean> dataBeans;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recruit_meeting_list;
    }

    protected String getParameter() {
        return null;
    }

    /**
     * Returning false means the list loads once in initView; a subclass returning true instead
     * reloads on every onResume.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    protected void initView() {
        // ButterKnife.bind must run before any bound field is touched, and EventBus registration
        // must happen before a DeptEvb can reach getEventBus.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        title_tv.setText("会议管理列表");
        left_bar_ll.setOnClickListener(this);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText(R.string.add_text);
        right_bar_ll.setOnClickListener(this);
        common_three_top_left_ll.setOnClickListener(this);
        common_three_top_center_ll.setOnClickListener(this);
        common_three_top_right_ll.setOnClickListener(this);
        common_three_top_left_tv.setHint("竞聘开始时间");
        common_three_top_center_tv.setHint("竞聘结束时间");
        // The department, result and notice hints also act as "nothing chosen" markers: getList
        // sends an empty value while a hint still equals the default text set here, and
        // getEventBus replaces the department hint with the chosen id.
        common_three_top_right_tv.setHint("部门");
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_top_left_tv.setHint("竞聘结果");
        common_double_top_right_tv.setHint("竞聘通知");
        common_double_bottom_key_et.setHint("请输入员工姓名/岗位名称...");
        common_double_bottom_search_tv.setOnClickListener(this);
        // 设置适配器
        mAdapter = new RecruitMeetingListAdapter(this);
        // 设置添加或渲染动画
        mAdapter.openLoadAnimation();
        // 设置监听加载更多
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // 设置空布局
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        // 使用自定义加载更多视图
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // 设置在剩余多少个元素时即请求更多数据
        mAdapter.setAutoLoadMoreSize(1);
        // 设置刷新控件主题色
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(()->{onRefreshData();});
        // 设置布局管理器、适配器
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // 添加监听
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // 如果不是每次都刷新，就在这里主动加载
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }
    /**
     * Opens the detail screen for the tapped row with pageType "0" and that row's meeting id;
     * request code 200 makes a successful return refresh the list.
     */
    private void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent( RecruitMeetingListActivity.this, RecruitMeetingDetailActivity.class);
        RecruitMeetingListBean.DataBean dataBean = (RecruitMeetingListBean.DataBean) adapter.getData().get(position);
        intent.putExtra("pageType","0");
        intent.putExtra("recruitMeetingID",dataBean.getRecruitMeetingID());
        startActivityForResult(intent, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail and add screens are both started with 200, so a RESULT_OK from either reloads
        // from page 1; any other result leaves the list as it is.
        if (200 == requestCode && resultCode == RESULT_OK) {
            onRefreshData();
        }
    }

    private void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        // Only the department case puts anything into this bundle.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                Intent intent = new Intent( RecruitMeetingListActivity.this, RecruitMeetingAddActivity.class);
                startActivityForResult(intent,200);
                break;
            case R.id.common_three_top_left_ll:
                // getList reads the text of these two views as startTime and endTime, so whatever
                // text they hold is sent unchanged.
                UIUtils.showShiftSelect(this,common_three_top_left_tv);
                break;
            case R.id.common_three_top_center_ll:
                UIUtils.showShiftSelect(this,common_three_top_center_tv);
                break;
            case R.id.common_three_top_right_ll://选部门
                bundle.putString("role","manage");
                // No result is read back here; the department view changes only when getEventBus
                // receives a DeptEvb.
                startActivity(SelectDeptListActivity.class,bundle);
                break;

            case R.id.common_double_top_left_ll:
                List<DiaLogBean> itemList = UIUtils.customDiaLog(new String[]{"待定","淘汰","通过"});
                UIUtils.showSelectDialog(this,itemList,common_double_top_left_tv,"1");
                break;
            case R.id.common_double_top_right_ll:
                List<DiaLogBean> itemList1 = UIUtils.customDiaLog(new String[]{"未发","已发"});
                UIUtils.showSelectDialog(this,itemList1,common_double_top_right_tv,"1");
                break;

            case R.id.common_double_bottom_search_tv:
                // Blank or whitespace-only input clears the keyword. In either case the search
                // restarts from page 1 with all current filters.
                if(!common_double_bottom_key_et.getText().toString().trim().equals("")){
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                }else{
                    keyName ="";
                }
                onRefreshData();
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Id 1 answers a refresh and replaces the list; id 2 answers a load-more and appends to
        // it.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List list = parseList(response.getData());
                    dataBeans = list;
                    // Only a first page with rows advances mPage, so the next load-more asks for
                    // page 2.
                    if (null != list && list.size() > 0) {
                        mPage++;//页数加一
                        mAdapter.setNewData(dataBeans);
                    } else {
                        // An empty or null page replaces the rows with an empty list, so the empty
                        // view appears instead of stale rows.
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every activity tracked by ActivityCollector and opens the
                    // login screen; other non-200 codes go only through isNotTwohundred.
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        this.finish();
                    }

                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    List list = parseList(response.getData());
                    if (null != list && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;//页数加一
                    } else {
                        // An empty page marks the end of the list, so the adapter stops asking for
                        // more until a refresh turns load-more back on.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // mPage was not advanced, so retrying from the failed footer asks for the same
                    // page again.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        this.finish();
                    }

                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only the load-more id is handled here; its footer switches to the failed state so the
        // user can retry.
        switch (id) {
            case 2:// 加载更多失败
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The spinner is touched only if it is running, so a call during a load-more leaves the
        // layout unchanged.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes the lock each request set: a refresh turned load-more off, and a load-more turned
        // pull-to-refresh off.
        switch (id) {
            case 1:// 刷新
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);//下拉刷新完成后开启上拉加载
                break;
            case 2:// 分页
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // Resetting mPage first makes getList ask for page 1 no matter how much was loaded before.
        mPage = 1;
        mAdapter.setEnableLoadMore(false); // 这里的作用是防止下拉刷新的时候还可以上拉加载
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }

    /**
     * Filter values are read from the views at call time, so a load-more uses whatever the fields
     * show then, even if they changed after the last refresh. resultId is the id that onResponse,
     * onError and onAfter switch on.
     */
    private void getList(int resultId) {
        HashMap<String, String> param = new HashMap<>();
        // The token is read again from SPUtils on every call; the token field is not used here.
        param.put("token", SPUtils.getString("token", ""));
        param.put("searchText", keyName);
        param.put("startTime", common_three_top_left_tv.getText().toString());
        param.put("endTime", common_three_top_center_tv.getText().toString());
        // Example: with no department chosen the hint is still the default, so departID is sent as
        // an empty string; once getEventBus has put an id into the hint, that id is sent.
        param.put("departID", common_three_top_right_tv.getHint().equals("部门") ? "" : common_three_top_right_tv.getHint().toString());
        param.put("competityResult", common_double_top_left_tv.getHint().equals("竞聘结果") ? "" : common_double_top_left_tv.getHint().toString());
        param.put("isSendCompetityNotice", common_double_top_right_tv.getHint().equals("竞聘通知") ? "" : common_double_top_right_tv.getHint().toString());
        param.put("page", String.valueOf(mPage));
        netHelper.getRequest(resultId, HttpManager.getRecruitMeetingList, param, null);
    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false); // 加载更多时禁止下拉刷新
        getList(2);
    }

    /**
     * Parses the whole response body as RecruitMeetingListBean and returns its data list;
     * onResponse treats a null result the same as an empty page.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, RecruitMeetingListBean.class).getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the bus stops delivering events to the
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the department name as the text and stores its id in the hint, which getList sends as
     * departID.
     */
    @Subscribe
    public void getEventBus(DeptEvb deptEvb){
        common_three_top_right_tv.setText(deptEvb.getDeptName());
        common_three_top_right_tv.setHint(deptEvb.getDeptId());

    }
}
