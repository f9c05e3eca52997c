/*
 * Shows a paged, searchable list of employee pre-entry applications fetched from the server,
 * filtered by start and end time, a department picked in another screen, and a name or phone
 * keyword. initView wires the header, filter bar and adapter, and because isRefreshEveryTime
 * returns false it loads page one once. Pull-to-refresh, search and a successful return from a
 * child screen also restart at page one. Requests carry id 1 for a refresh and 2 for load-more,
 * and onResponse, onError and onAfter branch on that id, sharing mPage and switching refresh and
 * load-more so only one runs at a time. The chosen department arrives through EventBus.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.atapter.WillEntryListAdapter;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.bean.WillEntryApplyListBean;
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
 * dec:员工预入职
 */
public class NewEmployeeWillEntryListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {


    LinearLayout left_bar_ll;
    TextView title_tv;
    LinearLayout right_bar_ll;
    TextView bar_right_tv;


    LinearLayout common_double_top_left_ll;
    LinearLayout common_double_top_center_ll;
    LinearLayout common_double_top_right_ll;


    TextView common_double_top_left_tv;
    TextView common_double_top_center_tv;
    TextView common_double_top_right_tv;

    EditText common_double_bottom_key_et;
    TextView common_double_bottom_search_tv;

    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Next page to request: onRefreshData resets it to 1, and it advances only after a page
     * returns rows, so a refresh that yields rows leaves it at 2 for the first load-more.
     */
    private int mPage = 1;
    private int totalPage;

    /**
     * Read once when the activity is built, whereas getList reads the stored token afresh for each
     * request.
     */
    private String token = SPUtils.getString("token", "");
    private View emptyView;
    private TextView tvEmpty;
    private ImageView ivEmpty;
    private BaseQuickAdapter mAdapter;

    /**
     * Sent as nameOrNo and changed only when the search button is pressed, so typing without
     * searching leaves later refreshes and load-mores unchanged.
     */
    private String keyName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_employee_will_entry_list;
    }

    @Override
    protected void initView() {
        // Binding must come before any use of the view fields below, which stay null until then.
        ButterKnife.bind(this);
        // Registering here lets getEventBus receive the department chosen in
        // SelectDeptListActivity.
        EventBus.getDefault().register(this);

        title_tv.setText("预入职人员查询");
        left_bar_ll.setOnClickListener(this);

        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("发起申请");
        right_bar_ll.setOnClickListener(this);

        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);

        common_double_top_left_tv.setHint("开始时间");
        common_double_top_center_tv.setHint("结束时间");
        common_double_top_right_tv.setHint("部门");
        common_double_bottom_key_et.setHint("姓名/电话");
        common_double_bottom_search_tv.setOnClickListener(this);


        mAdapter = new WillEntryListAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated against the refresh layout without attaching it, so the adapter can show it as
        // its empty view, for example after a refresh returns no rows.
        emptyView = this.getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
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
                onItemClickListener(adapter, view, position);
            }
        });

        // With isRefreshEveryTime false this is the only automatic load, and onResume handles the
        // true case, so the list is not fetched twice on start.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    private void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, NewEmployeeWillEntryDetailActivity.class);
        // The position indexes the adapter's data, which holds the ListData items returned by
        // parseList; the cast fails for any other item type.
        WillEntryApplyListBean.ListData willEntryApplyListBean = (WillEntryApplyListBean.ListData) adapter.getData().get(position);
        intent.putExtra("type", "5");
        intent.putExtra("ApplyState", willEntryApplyListBean.getApplyState());
        intent.putExtra("ID", willEntryApplyListBean.getID());
        intent.putExtra("id", willEntryApplyListBean.getApplyFormID());
        intent.putExtra("workflowid", willEntryApplyListBean.getInsWorkFlowID());
        intent.putExtra("insnodeid", "");
        intent.putExtra("appuserid", "");
        // Request code 200 is shared with the apply-add screen, so onActivityResult reloads the
        // list after either one returns RESULT_OK.
        startActivityForResult(intent, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (200 == requestCode && resultCode == RESULT_OK) {
            onRefreshData();
        }
    }

    private void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_bar_ll:
                startActivityForResult(new Intent(this, NewEmployeeWillEntryApplyAddActivity.class),200);
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, common_double_top_center_tv);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_right_ll:
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                // The picked department comes back through EventBus to getEventBus, not as an
                // activity result.
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only entry clears the filter; otherwise the trimmed text
                // is kept, so "  Li " becomes "Li".
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // Restarts from page one so the new keyword applies to the whole list.
                onRefreshData();
                break;
        }
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                // A refresh replaces the whole list, and only a non-empty page advances mPage, so
                // an empty result keeps mPage at 1 and leaves the empty view showing.
                if (response.getCode() == 200) {
                    response.getData();
                    List<?> parseArray = parseList(response.getData());
                    if (parseArray != null && parseArray.size() > 0) {
                        mPage++;
                        mAdapter.setNewData((List) parseArray);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every activity tracked by ActivityCollector and returns to
                    // the login screen, after isNotTwohundred has handled the response.
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                // Load-more appends rows and advances mPage; an empty page ends loading until
                // onAfter re-enables it after the next refresh, and any other code marks the
                // footer as failed.
                if (response.getCode() == 200) {
                    List<?> parseLs = parseList(response.getData());
                    if (parseLs != null && parseLs.size() > 0) {
                        ((BaseQuickAdapter) mAdapter).addData(parseLs);
                        mAdapter.loadMoreComplete();
                        ++mPage;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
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
        super.onError(call, e, id);
        // Only load-more needs its footer reset here; the refresh state is restored in onAfter.
        if (id == 2)
            mAdapter.loadMoreFail();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a pending refresh spinner when no request can be made.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Refresh finished: hide the spinner and allow load-more again, undoing what
                // onRefreshData switched off.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Load-more finished: turn pull-to-refresh back on after onLoadMoreRequested
                // disabled it.
                mSwipeRefreshLayout.setEnabled(true);
                break;

        }
    }

    /**
     * 设置是否每次onResume都刷新
     *
     * @return 返回true时每次都刷新，否则不刷新
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    public void onRefreshData() {

        mPage = 1;
        // Load-more is blocked while page one loads, so the two requests cannot both change mPage.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }

    private void getList(int resultId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", SPUtils.getString("token", ""));
        hashMap.put("nameOrNo", keyName);
        hashMap.put("emplState", "0");
        // The dates are sent as whatever text the pickers wrote, which is an empty string when
        // none was chosen.
        hashMap.put("startTime", common_double_top_left_tv.getText().toString());
        hashMap.put("endTime", common_double_top_center_tv.getText().toString());
        // The department id is kept in the hint of the department view; while the hint is still
        // the placeholder 部门 deptId is sent empty, and after picking a department with id 12 it is
        // sent as "12".
        hashMap.put("deptId", !common_double_top_right_tv.getHint().equals("部门") ? common_double_top_right_tv.getHint().toString() : "");
        hashMap.put("page", String.valueOf(mPage));

        netHelper.getRequest(resultId, HttpManager.EmployeeWillEntryApplyList, hashMap,null);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is off during load-more so a refresh cannot reset mPage mid-request;
        // onAfter for id 2 turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        getList(2);
    }

    protected List<?> parseList(String result) {
        // Parses the response data string into WillEntryApplyListBean and returns its list, and
        // both response branches treat a null or empty result as no rows.
        WillEntryApplyListBean willEntryApplyListBean = GsonTools.changeGsonToBean(result, WillEntryApplyListBean.class);
        return willEntryApplyListBean.getList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // No refresh is attempted while no token is stored.
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if (isRefreshEveryTime()) {
                onRefreshData();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //接受eventbus
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // The name is shown as text while the id goes into the hint, where getList reads it back
        // as deptId.
        common_double_top_right_tv.setText(deptEvb.getDeptName());
        common_double_top_right_tv.setHint(deptEvb.getDeptId());

    }
}
