/*
 * Shows a paged list of talent-strategy records, filtered by keyword, strategy type and
 * department, with pull-to-refresh and load-more. initView binds the views, registers on EventBus,
 * sets up the adapter and loads the first page; the filters are read back from the two top
 * TextViews each time getUrl builds a request. Requests go through netHelper with id 1 for a fresh
 * first page, id 2 for the next page and id 3 for the strategy-type list, and onResponse, onError
 * and onAfter branch on that id. The department id arrives by an EventBus event and is stored in
 * the right TextView's hint, while mPage is shared between refresh and load-more to track the next
 * page to fetch.
 */
package com.dalvoto.manage.ui.activity.hr.empl.inventory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.CountBeanList;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.hr.empl.inventory.TalentScratchableLatexDetailBean;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TalentExcellentPersonsListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,View.OnClickListener  {
    /**
     * Fills one row per record from the item layout; the strategy-type label is a fixed string,
     * and its value comes from getCareTypeName.
     */
    public class TalentScratchableLatexDetailAdapter extends BaseQuickAdapter<TalentScratchableLatexDetailBean.DataBean, AutoBaseViewHolder> {
        private Context mContext;

        public TalentScratchableLatexDetailAdapter(Context context) {
            super(R.layout.item_talent_scratchable_latex_detail);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, TalentScratchableLatexDetailBean.DataBean item) {
            helper
                    .setText(R.id.employeeName_tv, item.getEmployeeName())
                    .setText(R.id.employeeNO_tv, item.getEmployeeNO())
                    .setText(R.id.departName_tv, item.getDepartName())
                    .setText(R.id.mobilePhone_tv, item.getMobilePhone())
                    .setText(R.id.evaluateContent_tv, item.getEvaluateContent())
                    .setText(R.id.evaluateEmplName_tv, item.getEvaluateEmplName())
                   .setText( R.id.approve_state_title_tv,"策略类型:")
                    .setText(R.id.potentialType_tv, item.getCareTypeName())
                    .setText(R.id.evaluateTime_tv, item.getEvaluateTime())
            ;
        }
    }

    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mRecyclerView;
    LinearLayout left_bar_ll;
    TextView title_tv;
    LinearLayout right_bar_ll;
    TextView bar_right_tv;
    LinearLayout common_double_top_left_ll;
    LinearLayout common_double_top_right_ll;
    TextView common_double_top_left_tv;
    TextView common_double_top_right_tv;
    EditText common_double_bottom_key_et;
    TextView common_double_bottom_search_tv;
    /**
     * Read once when the activity is constructed, so a token saved later is not seen by the URLs
     * built here.
     */
    private String token = SPUtils.getString("token", "");
    private String deptId = "";//部门id
    private String careTypeID = "";//策略类型
    private String keyName = "";
    /**
     * Holds the list from the latest first-page response; pages added by load-more go only into
     * the adapter.
     */
    private List<TalentScratchableLatexDetailBean.DataBean> talentScratchableLatexDetailBean;
    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * Page number sent in the next list request: reset to 1 by onRefreshData and raised only after
     * a non-empty page arrives.
     */
    protected int mPage = 1;
    private int totalPage;

    /*初始化数据*/
    @Override
    protected void initView() {
        // Must run before any of the view fields below are used, since the generated binder fills
        // them.
        ButterKnife.bind(this);
        //注册eventbus
        EventBus.getDefault().register(this);
        title_tv.setText("人才策略列表");
        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_top_left_tv.setHint("策略类型");
        common_double_bottom_key_et.setHint("请输入员工编号/姓名/联系电话...");
        common_double_bottom_search_tv.setOnClickListener(this);
        mAdapter = new TalentScratchableLatexDetailAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty,
                mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(TalentExcellentPersonsListActivity.this::onRefreshData);

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // With the default false, the first page is loaded once here; a subclass returning true
        // moves the load to onResume, which also repeats it on every return.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /*item点击事件*/
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, EmployeeDetialActivity.class);
        // The position indexes the adapter's own data, so rows added by load-more resolve to their
        // records too.
        TalentScratchableLatexDetailBean.DataBean item = (TalentScratchableLatexDetailBean.DataBean) adapter.getData().get(position);
        intent.putExtra("page", "1");
        intent.putExtra("id", item.getId());
        intent.putExtra("excellentPersonsID", item.getExcellentPersonsID());
        // Request code 200 is matched in onActivityResult to reload the list when the detail
        // screen returns RESULT_OK.
        startActivityForResult(intent, 200);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    /*点击事件*/
    @Override
    public void onClick(View view) {
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_bottom_search_tv://搜索
                // The keyword is trimmed, and a blank field clears the keyword filter; either way
                // the list restarts from page 1.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.common_double_top_left_ll:  //策略类型
                // Request id 3 fetches the strategy types; onResponse shows them in a dialog bound
                // to the left top TextView.
                netHelper.getOrPostRequest(3, getTalentCareTypeList(), getParameter(), null);
                break;
            case R.id.common_double_top_right_ll:  //部门
                bundle = new Bundle();
                bundle.putString("role", "all");
                // The chosen department does not come back through an activity result but through
                // the DeptEvb event handled in getEventBus.
                startActivity(SelectDeptListActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (200 == requestCode && resultCode == RESULT_OK) {
            onRefreshData();
        }
    }

    /*接口返回监听*/
    @Override
    protected void onResponse(BaseResponse response, int id) {
        List list;
        switch (id) {
            case 3:
                // Code 200 is success and 103 means the session expired: every activity is closed
                // and the login screen is opened.
                if (response.getCode() == 200) {
                    List list1 = parseList1(response.getData());
                    UIUtils.showSelectDialog(this, UIUtils.getDiaLog(list1), common_double_top_left_tv);
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    list = parseList(response.getData());
                    talentScratchableLatexDetailBean = list;
                    if (list != null && list.size() > 0) {
                        // After a non-empty first page mPage becomes 2, so the next load-more asks
                        // for page 2.
                        mPage++;
                        mAdapter.setNewData(talentScratchableLatexDetailBean);
                    } else {
                        // An empty or missing list replaces the data with an empty one, which lets
                        // the adapter show the empty view.
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        // Appends the page, ends the load-more spinner and advances mPage; an
                        // empty page instead calls loadMoreEnd, which stops further load-more.
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // A failed page leaves mPage unchanged, so the next load-more asks for the
                    // same page again.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(TalentExcellentPersonsListActivity.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a failed load-more needs marking here; spinner and load-more state for id 1 are
        // reset in onAfter.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a pull-to-refresh spinner that would otherwise stay on with no request sent.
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
        mPage = 1;
        String url = getUrl();
        // When the URL is rejected nothing is sent, and the spinner and load-more state are left
        // as they were.
        if (!netHelper.checkUrl(url)) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /*接口地址*/
    protected String getUrl() {
        String url;
        // The department id lives in the hint, not the text: with empty text or the default hint
        // no department filter is sent.
        if (common_double_top_right_tv.getText().equals("") || common_double_top_right_tv.getHint().equals("部门")) {
            deptId = "";
        } else {
            deptId = common_double_top_right_tv.getHint().toString();
        }
        // The type filter is taken from the left TextView's hint once it differs from the default;
        // otherwise careTypeID keeps its last value.
        if (!common_double_top_left_tv.getHint().toString().equals("策略类型")){
            careTypeID = common_double_top_left_tv.getHint().toString();
        }
        // Example: keyword "abc", no filters and mPage 2 give
        // "...?token=<token>&searchText=abc&departID=&careTypeID=&startTime=&endTime=&page=2"; the
        // time range is always sent empty.
        url = HttpManager.getTalentExcellentPersonsList+ "?token=" + token + "&searchText=" + keyName + "&departID=" + deptId + "&careTypeID=" + careTypeID + "&startTime=&endTime=&page=" + mPage;
        return url;
    }
    //获取策略类别
    public String getTalentCareTypeList(){
        String  url=  HttpManager.getTalentCareTypeList + "?token=" + token ;
        return url;
    }

    protected String getParameter() {
        // Returning null means every request carries its filters in the URL only.
        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        String url = getUrl();
        if (!netHelper.checkUrl(url)) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected List<?> parseList(String data) {
        // Both request ids 1 and 2 parse the response into the same bean type and return its data
        // list.
        TalentScratchableLatexDetailBean talentScratchableLatexDetailBean = GsonTools.changeGsonToBean(data, TalentScratchableLatexDetailBean.class);
        return talentScratchableLatexDetailBean.getData();
    }

    public static List<?> parseList1(String data) {
        CountBeanList countBeanList = GsonTools.changeGsonToBean(data, CountBeanList.class);
        return countBeanList.getData();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Skips the reload when no token is stored, so a logged-out screen sends no request.
        if (!TextUtils .isEmpty(SPUtils.getString("token", ""))) {
            if (isRefreshEveryTime()) {
                onRefreshData();
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消eventbus
        EventBus.getDefault().unregister(this);
    }
    //  接收eventbus
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only events of type "1" are taken: the name becomes the visible text and the id goes
        // into the hint, where getUrl reads it on the next request.
        if (deptEvb.getType().equals("1")) {
            common_double_top_right_tv.setText(deptEvb.getDeptName());
            common_double_top_right_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_talent_excellent_persons_list;
    }

}
