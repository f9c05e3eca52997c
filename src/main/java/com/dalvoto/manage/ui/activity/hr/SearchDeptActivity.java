/*
 * Shows a paged, pull-to-refresh list of employee records parsed as EmployeeWillEnterBean and
 * opens BlackListDetial when a row is tapped. Every request goes through netHelper with an id: 1
 * for a first-page refresh that replaces the list, 2 for a load-more that appends to it, and
 * onResponse, onError and onAfter branch on that id. mPage, totalPage, keyName and the filter text
 * views are shared between the URL builder and the response handlers. The activity listens on
 * EventBus for DeptEvb between initView and onDestroy. A type "1" event stores a department whose
 * id then goes into the next URL.
 */
package com.dalvoto.manage.ui.activity.hr;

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

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.hr.empl.EmployeeWillEnter;
import com.dalvoto.manage.model.bean.hr.empl.EmployeeWillEnterBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.BlackListDetial;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GlideUtils;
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

public class SearchDeptActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * Page number placed into the URL. onRefreshData resets it to 1, and each non-empty page moves
     * it forward by one, so it always names the next page to fetch.
     */
    protected int mPage = 1;

    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected TextView search_tv;

    protected TextView dept_tv;
    private LinearLayout left_bar_ll, right_bar_ll, state_ll, dept_ll;
    private LinearLayout common_double_top_ll, check_bottom_ll, check_top_left_ll, check_top_center_ll, check_top_right_ll;
    private TextView bar_right_tv, search_keyname_tv;
    private EditText keyName_et, key_et;
    private LinearLayout bg_bar_ll;
    private TextView check_top_left_tv, check_top_center_tv, check_top_right_tv;
    private String starttime = "", endtime = "";
    /**
     * Read once when the activity is created, and getUrl always uses this copy. onResume reads a
     * fresh token only to decide whether to refresh.
     */
    private String token = SPUtils.getString("token", "");
    private String state = "", deptId = "", keyName = "";
    private String id = "", deptName = "", role = "";
    /**
     * Set from every successful response by getTotalPage. onLoadMoreRequested stops paging when it
     * is 0.
     */
    private int totalPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

    @Override
    protected void initView() {
        SPUtils.saveString("humanBean", "0");
        // Pairs with the unregister in onDestroy so that getEventBus receives DeptEvb posts only
        // while the activity exists.
        EventBus.getDefault().register(this);

        TextView title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("部门列表");

        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        bg_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        bar_right_tv = viewHelper.getView(R.id.bar_right_tv);
        bar_right_tv.setVisibility(View.GONE);
        bar_right_tv.setText("确认");
        bar_right_tv.setOnClickListener(this);

        //查询
        common_double_top_ll = viewHelper.getView(R.id.common_double_top_ll);
        // The filter row is hidden, but getUrl still reads its three text views on every request,
        // so their current text and hint go into the query.
        common_double_top_ll.setVisibility(View.GONE);
        check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_center_tv = viewHelper.getView(R.id.common_double_top_center_tv);
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);
        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);

        // Load-more is bound to mRecyclerView. The empty view is inflated against the swipe layout
        // without being attached and is shown by the adapter when the data list is empty.
        mAdapter = new EmployeeListAdapter(this);
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns true here, so the first load is left to onResume, which runs
        // after initView. Returning false would load once here instead.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * item的监听器
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The cast relies on the adapter holding EmployeeWillEnter items. The row's ID is passed
        // under "ID" and a fixed "111" under "id".
        bundle.putString("ID", ((EmployeeWillEnter) adapter.getData().get(position)).getID());
        bundle.putString("id", "111");
        startActivity(BlackListDetial.class, bundle);
    }

    /**
     * 设置recyclerview的布局管理器
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        // In initView only the back bar and the keyword search button get this listener. The other
        // cases run only for views that are registered with it.
        switch (v.getId()) {
            case R.id.empl_list_dept_ll:
                Bundle bundle7 = new Bundle();
                bundle7.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle7);
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only keyword becomes "", so the query sends nameOrNo with
                // no value and the keyword filter is cleared.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // A new search always starts again from page 1 and replaces the list.
                onRefreshData();
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.main_search_tv:
                searchList();
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(SearchDeptActivity.this, check_top_center_tv);
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(SearchDeptActivity.this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.right_bar_ll:
                selectedDept();
                break;
        }
    }

    private void selectedDept() {
        // Nothing is posted until deptName is non-empty. The role picks type "1", "2" or "3", and
        // any other role leaves the type unset. This activity is registered too, so it receives
        // its own post, but getEventBus acts only on type "1".
        if (!deptName.equals("")) {
            DeptEvb deptEvb = new DeptEvb();
            deptEvb.setDeptId(id);
            deptEvb.setDeptName(deptName);
            if (role.equals("all")) {
                deptEvb.setType("1");
            }
            if (role.equals("manage")) {
                deptEvb.setType("2");
            }
            if (role.equals("all1")) {
                deptEvb.setType("3");
            }
            EventBus.getDefault().post(deptEvb);
        } else {
            UIUtils.showToast("请选择至少一个部门");
        }
    }

    private void searchList() {
        onRefreshData();
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> datalist = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    // An empty first page clears the list so the empty view shows, and mPage stays
                    // 1. A non-empty page makes mPage 2, so the next load-more asks for page 2.
                    if (datalist == null || datalist.size() <= 0) {
                        mAdapter.setNewData(new ArrayList<>());
                    } else {
                        mPage++;
                        mAdapter.setNewData(datalist);
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes all activities through ActivityCollector and opens the login
                    // screen.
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
                    List<?> datalist = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (datalist == null || datalist.size() <= 0) {
                        // Paging ends when the server returns an empty page; totalPage is not
                        // compared with mPage here.
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.addData(datalist);
                        mPage++;
                        mAdapter.loadMoreComplete();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marking the load as failed lets the footer offer a retry instead of staying
                    // in the loading state.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(SearchDeptActivity.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only load-more errors touch the adapter. The refresh spinner is turned off in onAfter.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Without this, the spinner started by onRefreshData would keep turning when no request is
        // sent.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // After a refresh the spinner stops and load-more is turned back on, having been turned
        // off in onRefreshData so that both loads never run at once. After a load-more, the swipe
        // layout is enabled again.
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
        // The page is reset before getUrl runs, so the URL carries page=1.
        mPage = 1;
        // If the URL is rejected, nothing changes: the spinner is not shown and load-more stays
        // on.
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        // getParameter returns null, so every filter travels in the query string built by getUrl.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * 获取Url
     */
    protected String getUrl() {
        // The filters are read again on every call. For example, with token T, mPage 2, keyName
        // "li" and all filters empty, the URL ends in
        // ?token=T&page=2&nameOrNo=li&emplState=1&deptId=&startTime=&endTime=.
        starttime = check_top_left_tv.getText().toString();
        endtime = check_top_center_tv.getText().toString();
        // getEventBus stores the department id in the hint. It is used only when the view has text
        // and the hint is no longer the placeholder "部门".
        if (!check_top_right_tv.getText().equals("") && !check_top_right_tv.getHint().equals("部门")) {
            deptId = check_top_right_tv.getHint().toString();
        } else {
            deptId = "";
        }
        return HttpManager.get_EmployeeWill_list + "?token=" + token + "&page=" + mPage + "&nameOrNo=" + keyName + "&emplState=1&deptId=" + deptId + "&startTime=" + starttime + "&endTime=" + endtime;
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // loadMoreEnd(true) finishes paging without showing the end footer. Otherwise the page in
        // mPage is requested under id 2.
        if (totalPage == 0) {
            mAdapter.loadMoreEnd(true);
        } else {
            netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
        }
    }

    /**
     * 获取请求参数
     */
    protected String getParameter() {
        return null;
    }

    /**
     * 从BaseResponse的data中解析出List
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, EmployeeWillEnterBean.class).getList();
    }

    /**
     * 获取总页数
     */
    protected int getTotalPage(String data) {
        // Integer division: a total of 5 gives 2 and a total of 1 gives 0, so a total of 0 or 1
        // turns load-more off.
        return GsonTools.changeGsonToBean(data, EmployeeWillEnterBean.class).getTotal() / 2;
    }

    /**
     * 是否每次显示界面时候都需要刷新(默认为true)
     *
     * @return true 是 false 否
     */
    protected boolean isRefreshEveryTime() {
        // Returning true makes onResume reload page 1 every time the screen comes back to the
        // front.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        String token = SPUtils.getString("token", "");
        // With no stored token the list is left as it is and no request is made.
        if (!TextUtils.isEmpty(token) && isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only type "1" events are applied. The name is shown as text and the id is kept in the
        // hint for getUrl. The list is not reloaded here, so the filter takes effect on the next
        // refresh or resume.
        if (deptEvb.getType().equals("1")) {
            check_top_right_tv.setText(deptEvb.getDeptName());
            check_top_right_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }

    /**
     * Binds each EmployeeWillEnter to the item_comment_list row: phone, name, creation time, state
     * and department, with the colours set on each bind.
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<EmployeeWillEnter, AutoBaseViewHolder> {
        private Context mContext;

        public EmployeeListAdapter(Context context) {
            super(R.layout.item_comment_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, EmployeeWillEnter item) {
            ImageView iv = helper.getView(R.id.item_left_img_iv);
            helper.setText(R.id.item_top_title_tv, "电话: ")
                    .setText(R.id.item_top_title_tv_data, item.getMobilePhone())
                    .setText(R.id.item_bottom_left_tv, item.getEmplName())
                    .setText(R.id.item_bottom_right_tv, item.getcreateTime())
                    .setText(R.id.item_center_title_tv, item.getState())
                    .setTextColor(R.id.item_center_title_tv, getResources().getColor(R.color.text_feedback))
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_center_color))
                    .setText(R.id.item_center_title_tv_data, "部门:" + item.getDepartName())
                    .setTextColor(R.id.item_center_title_tv_data, getResources().getColor(R.color.list_center_color));
            // The avatar is loaded as a circle into the row's left image, with head_img_icon used
            // as both the placeholder and the error image.
            GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getPicturePath(), iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
        }
    }
}
