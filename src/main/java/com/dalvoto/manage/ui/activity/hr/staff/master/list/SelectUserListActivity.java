/*
 * Shows a searchable list of probation employees, loaded page by page from the server, and returns
 * the chosen one to the calling screen. initView binds the views, sets up the adapter with an
 * empty view and load-more, and starts the first refresh. A refresh uses request id 1 and a
 * load-more uses id 2, and both go through getList, which sends the token, the search keyword and
 * mPage. onResponse, onError and onAfter branch on that same id to replace or append rows and to
 * reset the spinner and the load-more state. A row tap toggles its select flag and clears the flag
 * on every other item in dataBeans, and the confirm button returns the selected items with
 * RESULT_OK.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.EmployeeTryDetial;
import com.dalvoto.manage.ui.activity.hr.staff.master.adapter.SelectUserListAdapter;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.MasterDTListBean;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.MasterDtBean;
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

public class SelectUserListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {


    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    TextView bar_right_tv;
    TextView title_tv;

    EditText common_double_bottom_key_et;//关键词
    TextView common_double_bottom_search_tv;//搜索
    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;

    /**
     * The next page to request: onRefreshData resets it to 1, and each non-empty successful
     * response adds 1, so refresh → page 1, success → 2, scroll → page 2, success → 3.
     */
    private int mPage = 1;

    /**
     * Read once from preferences when the activity is created, with "" if none is stored, and then
     * sent unchanged with every list request.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Sent as searchText; the search button sets it to the trimmed input, or "" when the box is
     * blank.
     */
    private String keyName = "";
    private String text = "";
    private String value = "";
    private String departID;
    /**
     * Replaced with the parsed list on each successful refresh; the tap and confirm logic scan
     * this list for select flags.
     */
    private List<MasterDtBean> dataBeans = new ArrayList<>(); //原始list
    private MasterDtBean dataBean;
    private ArrayList<MasterDtBean> selectDataBeans = new ArrayList<>();
    /**
     * Stays -1 unless the caller passed a "position" extra; that value is sent back unchanged in
     * the result so the caller knows which slot the pick belongs to.
     */
    private int position = -1;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("选择试用期员工");
        right_bar_ll.setOnClickListener(this);//确定
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("确定");
        left_bar_ll.setOnClickListener(this);
        common_double_bottom_key_et.setHint("请输入用户名称...");
        common_double_bottom_search_tv.setOnClickListener(this);
        if (getIntent().hasExtra("position")) {
            position = getIntent().getIntExtra("position", 0);
        }
        mAdapter = new SelectUserListAdapter();

        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();//打开加载动画
        // Registers this activity as the load-more listener, so scrolling near the end calls
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);

        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // A value of 1 makes the adapter ask for the next page when the list comes within one item
        // of its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh and the search button both go through onRefreshData, which restarts at
        // page 1.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Only taps on the detail_tv child open a screen; other child views are ignored.
                MasterDtBean dataBean = (MasterDtBean) adapter.getItem(position);
                if (view.getId() == R.id.detail_tv) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ID", dataBean.getId());
                    bundle.putString("menuType", "0");
                    bundle.putString("type", "0");
                    bundle.putString("state", "");
                    bundle.putString("pageType", "0");
                    bundle.putString("isAudit", dataBean.getIsAudit());

                    // Opens the probation detail screen for this employee with request code 210,
                    // passing its ID and isAudit along with fixed "0" flags and an empty state.
                    startActivityForResult(EmployeeTryDetial.class, 210, bundle);
                }
            }
        });
        // isRefreshEveryTime is false here, so the first page is always requested right after
        // setup.
        if (!isRefreshEveryTime()) {
            onRefreshData();//刷新数据，请求网络
        }
    }


    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {

        // Reads the row from the adapter's data, while the loop below clears the other flags only
        // in dataBeans.
        dataBean = (MasterDtBean) adapter.getData().get(position);
        for (int i = 0; i < dataBeans.size(); i++) {
            if (dataBeans.get(i).isSelect()) {
                // Items are matched by id, not by object, so the tapped item keeps its flag and is
                // then toggled below: a second tap on the same row deselects it.
                if (!dataBeans.get(i).getId().equals(dataBean.getId())) {
                    dataBeans.get(i).setSelect(false);
                }
            }
        }
        if (dataBean.isSelect()) {
            dataBean.setSelect(false);
        } else {
            dataBean.setSelect(true);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_budget_depart_month_record_list;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                selectedTarget();
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only input clears the filter instead of searching for
                // spaces.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {

                    keyName = "";
                }
                onRefreshData();
                break;
        }
    }

    private void selectedTarget() {

        // Gathers every non-null item in dataBeans whose select flag is set and adds it to
        // selectDataBeans.
        for (int i = 0; i < dataBeans.size(); i++) {
            if (dataBeans.get(i) != null) {
                if (dataBeans.get(i).isSelect()) {
                    selectDataBeans.add(dataBeans.get(i));
                }
            }
        }
        // Returns only when at least one item is selected; otherwise the user stays on the screen
        // and sees a toast.
        if (selectDataBeans.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra("selectData", selectDataBeans);
            // Echoes the caller's position only if the caller sent one, so callers that passed
            // none get no position extra.
            if (getIntent().hasExtra("position")) {
                intent.putExtra("position", position);
            }
            setResult(RESULT_OK, intent);
            finish();
        } else
            UIUtils.showToast("请选择培训课程");
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {

        switch (id) {
            // Id 1 is a refresh: the adapter's rows are replaced, and the empty view shows when
            // the list is empty or null.
            case 1:
                if (response.getCode() == 200) {
                    Object data = response.getData();
                    List<?> dataList = parseList(response.getData());
                    // A null parse result becomes an empty list, so the later loops over dataBeans
                    // never meet null.
                    dataBeans = dataList != null ? (List<MasterDtBean>) dataList : new ArrayList<MasterDtBean>();
                    if (dataList != null && dataList.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(dataList);
                    } else {
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every open activity and sends the user to the login screen
                    // after the generic non-200 handling.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;

            // Id 2 is a load-more: rows are appended, and an empty page ends paging with
            // loadMoreEnd so no further requests are made.
            case 2:
                if (response.getCode() == 200) {
                    List<?> dataList = parseList(response.getData());
                    if (dataList != null && dataList.size() > 0) {
                        mAdapter.addData(dataList);
                        mAdapter.loadMoreComplete();//加载完成
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the load-more as failed so the footer can offer a retry before the
                    // session check runs.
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
        switch (id) {
            case 2:
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the pull spinner if no request could be sent.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Ends the refresh spinner and re-enables the load-more that onRefreshData turned
                // off.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Re-enables pull-to-refresh, which onLoadMoreRequested disabled so that a refresh
                // and a page load don't run at once.
                mSwipeRefreshLayout.setEnabled(true);
                break;

        }
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefreshData() {
        mPage = 1;
        // Load-more stays off during a refresh so a scroll cannot ask for page 2 before page 1 has
        // come back.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }

    /**
     * Parses the response JSON as a MasterDTListBean and returns its data list, or null when that
     * list is absent.
     */
    protected List<?> parseList(String result) {
        return GsonTools.changeGsonToBean(result, MasterDTListBean.class).getData();
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    protected String getParameter() {
        return null;
    }


    @Override
    public void onLoadMoreRequested() {
        // Blocks pull-to-refresh until onAfter(2) runs, so that a refresh cannot reset mPage while
        // this page is loading.
        mSwipeRefreshLayout.setEnabled(false);
        getList(2);
    }

    /**
     * The requestCode is passed back as the id in onResponse, onError and onAfter: 1 means refresh
     * and 2 means load-more.
     */
    private void getList(int requestCode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("searchText", keyName);
        map.put("page", String.valueOf(mPage));
        // Sends token, searchText and page as the request's parameters to the probation-employee
        // list endpoint.
        netHelper.getRequest(requestCode, HttpManager.selectProbationEmplList, map, null);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

}
