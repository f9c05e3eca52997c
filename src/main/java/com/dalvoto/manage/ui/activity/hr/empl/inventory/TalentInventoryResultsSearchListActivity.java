/*
 * Shows a paged, searchable list of employee inventory results, filtered by inventory title,
 * department and keyword. initView binds views, registers with EventBus, sets up the adapter and
 * first requests the title list (id 3). When the titles arrive, the first one fills the left
 * selector and a first-page request (id 1) follows. Refreshes reset mPage to 1 and replace the
 * adapter data, while load-more requests (id 2) append the next page; both build their URL from
 * the selector hints, the keyword and mPage. The department comes from a DeptEvb event, and a
 * detail screen returning OK triggers a refresh.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.CountBean;
import com.dalvoto.manage.model.bean.evenbusBean.CountBeanList;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.hr.empl.inventory.TalentInventoryResultsSearchListBean;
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

public class TalentInventoryResultsSearchListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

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
     * Set only by refresh responses (id 1); load-more pages go straight to the adapter.
     */
    private List<TalentInventoryResultsSearchListBean.DataBean> dataBeanList;

    protected BaseQuickAdapter mAdapter;
    /**
     * Page number for the next request: reset to 1 on refresh and raised by one after each
     * non-empty page, so once page 1 loads it is 2 and load-more asks for page 2.
     */
    protected int mPage = 1;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    /**
     * Read once when the activity is created; every URL built here uses this copy rather than a
     * fresh read.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * deptId and inventoryTitleID are recomputed from the selector hints on each getUrl call,
     * while keyName changes only when search is pressed.
     */
    private String deptId = "";
    private String inventoryTitleID = "";
    private String keyName = "";

    private int totalPage;


    /**
     * Inventory titles from the id 3 response; it stays empty until that response arrives, which
     * keeps the title picker from opening.
     */
    private List<CountBean> list = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_talent_inventory_results_search_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        title_tv.setText("盘点结果查询");
        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_bottom_key_et.setHint("请输入员工编号/姓名...");
        common_double_bottom_search_tv.setOnClickListener(this);

        mAdapter = new TalentScratchableLatexDetailAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // A size of 1 asks for the next page when the last item is reached.
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                TalentInventoryResultsSearchListActivity.this.onItemClickListener(adapter, view, position);
            }
        });
        // load the inventory titles first; the list itself is refreshed once they arrive
        netHelper.getOrPostRequest(3, getInventoryTitleList(), getParameter(), null);
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, TalentInventoryResultsDetailActivity.class);
        // The position indexes the adapter's current data, which includes rows appended by
        // load-more.
        TalentInventoryResultsSearchListBean.DataBean scratchableLatexBean = (TalentInventoryResultsSearchListBean.DataBean) adapter.getData().get(position);
        intent.putExtra("page", "0");
        intent.putExtra("id", scratchableLatexBean.getId());
        // Passes the selected title id, which case 3 of onResponse stored as the selector's hint.
        intent.putExtra("inventoryTitleID", common_double_top_left_tv.getHint());
        // Request code 200 is matched in onActivityResult, which refreshes the list when the
        // detail screen returns RESULT_OK.
        startActivityForResult(intent, 200);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;

            case R.id.common_double_top_left_ll:
                if (list.size() > 0) {
                    // The picker opens only after titles have loaded; before case 3 succeeds, or
                    // when it returns none, tapping does nothing.
                    UIUtils.showSelectDialog(this, UIUtils.getDiaLog(list), common_double_top_left_tv);
                }
                break;

            case R.id.common_double_top_right_ll:
                bundle = new Bundle();
                bundle.putString("role", "all");
                // The chosen department comes back through getEventBus rather than as an activity
                // result.
                startActivity(SelectDeptListActivity.class, bundle);
                break;

            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only entry clears the keyword, so the request is sent with
                // an empty searchText.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (200 == requestCode &&
                resultCode == RESULT_OK) {
            onRefreshData();
        }

    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Ids 1, 2 and 3 match the ids that onRefreshData, onLoadMoreRequested and initView pass
        // to getOrPostRequest.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    String data = response.getData();
                    // parseList returns the data list of a TalentInventoryResultsSearchListBean
                    // parsed from the response data.
                    List<TalentInventoryResultsSearchListBean.DataBean> newData = (List<TalentInventoryResultsSearchListBean.DataBean>) parseList(data);
                    dataBeanList = newData;
                    // An empty or missing first page still replaces the adapter data with an empty
                    // list, so old rows disappear and the empty view shows; mPage stays at 1.
                    if (newData != null && newData.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(dataBeanList);
                    } else {
                        List<TalentInventoryResultsSearchListBean.DataBean> data1 = new ArrayList<>();
                        mAdapter.setNewData(data1);
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every activity and returns to login; other codes are handled
                    // only by isNotTwohundred.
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
                    List data = parseList(response.getData());
                    if (data != null && data.size() > 0) {
                        mAdapter.addData(data);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page ends paging, and the footer stops requesting more until a
                        // refresh turns load-more back on in onAfter.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed so the user can retry that same page, since mPage
                    // was not raised.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;

            case 3:
                if (response.getCode() == 200) {
                    String data = response.getData();
                    list = parseList1(data);
                    // When no titles come back, the list is reset to empty and no list request is
                    // made, so the screen stays empty and the picker stays closed.
                    if (list == null || list.isEmpty()) {
                        list = new ArrayList<>();
                        break;
                    }
                    common_double_top_left_tv.setText(list.get(0).getText());
                    common_double_top_left_tv.setHint(list.get(0).getValue());
                    // isRefreshEveryTime returns false here, so the first list load happens now;
                    // an override returning true leaves loading to onResume instead.
                    if (!isRefreshEveryTime())
                        onRefreshData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only load-more failures mark the footer as failed here.
        if (id == 2)
            mAdapter.loadMoreFail();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Refresh and load-more lock each other out: onRefreshData disables load-more and
     * onLoadMoreRequested disables the swipe layout. These cases lift each lock once the matching
     * request finishes.
     */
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
            default:
        }
    }

    @Override
    public void onRefreshData() {
        // mPage is reset before the check so getUrl builds page 1. If the URL fails the check,
        // nothing is sent and the load-more state is left unchanged.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    /**
     * Overwrites deptId and inventoryTitleID on every call. For example, with department hint 12,
     * title hint 5, an empty keyword and mPage 2, the query ends in
     * searchText=&departID=12&inventoryTitleID=5&startTime=&endTime=&page=2.
     */
    protected String getUrl() {

        // the hints of the two selectors hold the selected department id and inventory title id
        if (common_double_top_right_tv.getText().equals("") || common_double_top_right_tv.getHint().equals("部门")) {
            // No selector text, or the placeholder hint, means no department filter, which is sent
            // as an empty departID.
            deptId = "";
        } else {
            deptId = common_double_top_right_tv.getHint().toString();
        }

        inventoryTitleID = common_double_top_left_tv.getHint().toString();

        return HttpManager.getTalentInventoryResultsSearchList + "?token=" + token + "&searchText=" + keyName + "&departID=" + deptId + "&inventoryTitleID=" + inventoryTitleID + "&startTime=&endTime=" + "&page=" + mPage;
    }


    public String getInventoryTitleList() {
        return HttpManager.getInventoryTitleList + "?token=" + token;
    }


    @Override
    public void onLoadMoreRequested() {
        // When the URL fails the check, the footer is marked failed instead of being left waiting.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        // Null for every request made here; subclasses can override it.
        return null;
    }

    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, TalentInventoryResultsSearchListBean.class).getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on resume only when a token is stored and isRefreshEveryTime returns true.
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if (isRefreshEveryTime())
                onRefreshData();
        }

    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fills each row from one result: name, number, department, position, score and score level.
     * It reuses a shared row layout, overwrites its labels and hides two of its bottom rows.
     */
    public class TalentScratchableLatexDetailAdapter extends BaseQuickAdapter<TalentInventoryResultsSearchListBean.DataBean, AutoBaseViewHolder> {

        private Context mContext;

        public TalentScratchableLatexDetailAdapter(Context context) {
            super(R.layout.item_talent_scratchable_latex_detail);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, TalentInventoryResultsSearchListBean.DataBean item) {
            helper.setText(R.id.employeeName_tv, item.getEmployeeName())
                    .setText(R.id.employeeNO_tv, item.getEmployeeNo())
                    .setText(R.id.departName_tv, item.getDepartName())
                    .setText(R.id.item_one_left_tv, "岗位:")
                    .setText(R.id.mobilePhone_tv, item.getPositionName())
                    .setGone(R.id.item_bottom_two_ll, false)
                    .setText(R.id.item_four_left_tv, "得分:")
                    .setText(R.id.evaluateEmplName_tv, item.getScore())
                    .setText(R.id.approve_state_title_tv, "级别:")
                    .setText(R.id.potentialType_tv, item.getScoreLevelName())
                    .setGone(R.id.item_bottom_four_ll, false);
        }
    }

    /**
     * Parses the title list; each CountBean's text is shown and its value is kept as the selector
     * hint.
     */
    public static List<CountBean> parseList1(String data) {
        return GsonTools.changeGsonToBean(data, CountBeanList.class).getData();
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only type "1" events are handled; the department id goes into the hint, which getUrl
        // reads as departID.
        if (deptEvb.getType().equals("1")) {
            common_double_top_right_tv.setText(deptEvb.getDeptName());
            common_double_top_right_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }

}
