/*
 * Shows a paged list of interview records that can be filtered by department, interview state and
 * a name keyword. A pull-to-refresh or a search resets mPage to 1 and sends request id 1;
 * scrolling to the end sends id 2. The base class routes replies to onResponse, onError and
 * onAfter, which branch on that id. The department filter arrives over EventBus and is stored in a
 * TextView hint, which getList reads back. Coming back with RESULT_OK from the detail or add
 * screen reloads the list.
 */
package com.dalvoto.manage.ui.activity.hr.performance.activity;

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
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.performance.adapter.RecordListAdapter;
import com.dalvoto.manage.ui.activity.hr.performance.bean.InterviewRecordListBean;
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

public class InterviewRecordListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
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
    @BindView(R.id.common_double_top_right_ll)
    LinearLayout common_double_top_right_ll;
    @BindView(R.id.common_double_top_left_tv)
    TextView common_double_top_left_tv;
    @BindView(R.id.common_double_top_right_tv)
    TextView common_double_top_right_tv;
    @BindView(R.id.common_double_bottom_key_et)
    EditText common_double_bottom_key_et;
    @BindView(R.id.common_double_bottom_search_tv)
    TextView common_double_bottom_search_tv;
    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Page number for the next request. onRefreshData resets it to 1, and it goes up by one after
     * each non-empty page.
     */
    private int mPage = 1;
    private int totalPage;
    private String token = SPUtils.getString("token", "");
    private String keyName = ""; //搜索关键字
    private View emptyView;          //空布局
    private TextView tvEmpty;
    private ImageView ivEmpty;
    /**
     * Holds only the most recent refresh result; pages added by load-more go straight into the
     * adapter.
     */
    private List<InterviewRecordListBean.DataBean> dataBeans;
    private BaseQuickAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interview_record_list;
    }

    /**
     * Returning false means the first load runs once in initView, not on every onResume.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void initView() {
        // Views must be bound before any field use below. EventBus registration lets getEventBus
        // receive department picks; onDestroy unregisters it.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        title_tv.setText("面谈记录");
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText(R.string.add_text);
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        // These hints also act as the "no filter" markers: getList sends an empty filter while a
        // hint still equals these default strings.
        common_double_top_left_tv.setHint("部门");
        common_double_top_right_tv.setHint("面谈状态");
        common_double_bottom_key_et.setHint("请输入员工姓名...");
        common_double_bottom_search_tv.setOnClickListener(this);
        mAdapter = new RecordListAdapter(this,0);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Sets the adapter's auto-load-more threshold to one item, so onLoadMoreRequested fires as
        // the list nears its end.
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
        if (!isRefreshEveryTime()) { //如果onResume不会刷新数据的话，在这里请求服务端
            onRefreshData();
        }
    }

    private void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, InterviewRecordDetailActivity.class);
        // position indexes the adapter's current data, which holds DataBean items from both
        // refresh and load-more.
        InterviewRecordListBean.DataBean dataBean = (InterviewRecordListBean.DataBean) adapter.getData().get(position);
        intent.putExtra("pageType","0");
        intent.putExtra("interviewRecordID", dataBean.getInterviewRecordID());
        // Request code 200 is shared with the add screen, so onActivityResult reloads after either
        // one.
        startActivityForResult(intent, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Here 200 is the request code, not an HTTP status. Only a RESULT_OK return triggers a
        // reload from page 1.
        if (200 == requestCode && resultCode == RESULT_OK)
            onRefreshData();
    }

    private void setRecyclerViewManager() {
        //默认的线性布局
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_bottom_search_tv:
                // Whitespace is trimmed, and blank input clears the keyword. Either way the search
                // restarts from page 1.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";

                }
                //搜索
                onRefreshData();
                break;
            case R.id.common_double_top_left_ll:     //部门筛选
                Bundle bundle=new Bundle();
                bundle.putString("role","all");
                // The chosen department comes back through EventBus (getEventBus), not through an
                // activity result.
                startActivity(SelectDeptListActivity.class,bundle);
                break;
            case R.id.common_double_top_right_ll:    //状态

                // getList sends this view's hint as the state filter, so a choice made here
                // reaches requests through the hint it leaves on the view.
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"未签字","未总结","已完成"}), common_double_top_right_tv,"1");
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:     //添加新面谈
                startActivityForResult(new Intent(this, InterviewRecordAddActivity.class), 200);

                break;
            default:
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The id is the resultId passed to getList: 1 for a refresh, 2 for a load-more.
        switch (id) {
            case 1:     //下拉刷新
                if (response.getCode() == 200) {
                    response.getData();
                    List<InterviewRecordListBean.DataBean> lists = (List<InterviewRecordListBean.DataBean>) parseList(response.getData());
                    dataBeans = lists;
                    // mPage goes up only when the page has items. For example, a refresh sets
                    // mPage to 1, 10 rows arrive, and mPage becomes 2, so the next load-more asks
                    // for page 2. An empty reply shows the empty view.
                    if (lists != null && lists.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(dataBeans);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 means the session has expired: all activities are closed and the
                    // login screen opens.
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:     //上拉加载
                if (response.getCode() == 200) {
                    List<InterviewRecordListBean.DataBean> lists = (List<InterviewRecordListBean.DataBean>) parseList(response.getData());
                    // An empty page ends load-more and leaves mPage unchanged.
                    if (lists != null && lists.size() > 0) {
                        mAdapter.addData(lists);  //加载添加到adapter
                        mAdapter.loadMoreComplete();  //隐藏进度条
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();   //加载结束
                    }
                } else {
                    isNotTwohundred(response);
                    // A failed load-more leaves mPage as it was, so a retry asks for the same
                    // page.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        switch (id) {
            case 1:     //下拉刷新

                break;
            case 2:     //上拉加载
                mAdapter.loadMoreFail();
                break;
            default:
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing()) {  //如果是下拉刷新没有网络的话 加载框消失
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:     //下拉刷新

                // Refresh done: the spinner stops and load-more, switched off in onRefreshData, is
                // turned back on.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:     //上拉加载
                // Re-enables the pull-to-refresh that onLoadMoreRequested switched off, so the two
                // kinds of request never overlap.
                mSwipeRefreshLayout.setEnabled(true);

                break;
            default:
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // The page must be reset before getList, because getList sends mPage as it stands.
        mPage = 1;
        mAdapter.setEnableLoadMore(false);  //防止下拉刷新的时还可以上拉加载
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }

    private void getList(int resultId) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("searchText", keyName);
        // After a department event the hint holds the department id. While it still shows the
        // default "部门", an empty departID is sent.
        map.put("departID",common_double_top_left_tv.getHint().equals("部门")?"":common_double_top_left_tv.getHint().toString());
        map.put("state",common_double_top_right_tv.getHint().equals("面谈状态")?"":common_double_top_right_tv.getHint().toString());
        map.put("page", String.valueOf(mPage));
        // resultId comes back as the id in onResponse, onError and onAfter, which is how replies
        // are told apart.
        netHelper.getRequest(resultId, HttpManager.getInterviewRecordList, map, null);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is switched off while a load-more is in flight. onAfter with id 2
        // switches it back on.
        mSwipeRefreshLayout.setEnabled(false);
        getList(2);
    }

    protected List<?> parseList(String data) {
        // The whole response data string is parsed into the bean, and its inner list is returned.
        // That list may be null, which both callers check.
        InterviewRecordListBean evaluationListBean = GsonTools.changeGsonToBean(data, InterviewRecordListBean.class);
        List<InterviewRecordListBean.DataBean> list = evaluationListBean.getData();
        return list;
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
        EventBus.getDefault().unregister(this);
    }
    /**
     * Only events of type "1" are used. The name goes into the text for display, and the id goes
     * into the hint, where getList reads it as departID.
     */
    @Subscribe
    public void getEventBus(DeptEvb event){
        if(event.getType().equals("1")){
            common_double_top_left_tv.setText(event.getDeptName());
            common_double_top_left_tv.setHint(event.getDeptId());
        }
    }
}
