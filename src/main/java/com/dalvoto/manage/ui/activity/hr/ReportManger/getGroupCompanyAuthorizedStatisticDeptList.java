/*
 * Lists the departments of one company as pages of rows with authorized headcount, people on post
 * and the difference between them. The company ID comes from the launch extras under "ID" and goes
 * into every request, together with the token, the current page and a name keyword. onRefreshData
 * resets to page 1 and sends request 1, which replaces the list; scrolling near the end calls
 * onLoadMoreRequested, which sends request 2 and appends. mPage moves forward only after a page
 * that is not empty, so each next request asks for the following page. Tapping a row opens the
 * employee list for that department. Because isRefreshEveryTime returns true, data loads in
 * onResume rather than in initView.
 */
package com.dalvoto.manage.ui.activity.hr.ReportManger;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.ReportManger.BzCoubt;
import com.dalvoto.manage.model.bean.hr.ReportManger.BzCountBeanList;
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

/**
 * 集团编制统计部门列表
 */

public class getGroupCompanyAuthorizedStatisticDeptList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {


    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected View emptyView;

    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    private LinearLayout left_bar_ll, right_bar_ll;


    /**
     * Next page to ask for: starts at 1, is reset by onRefreshData and rises by one after each 200
     * result that has rows.
     */
    protected int mPage = 1;

    private String starttime = "";
    private String endtime = "";

    /**
     * Read once when the activity object is created, so a token saved later is not seen by this
     * screen.
     */
    private String token = SPUtils.getString("token", "");
    private int totalPage;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected TextView state_tv;
    private LinearLayout state_ll;
    private TextView bar_right_tv;
    protected TextView dept_tv;
    private LinearLayout check_top_left_ll, check_top_right_ll, check_top_center_ll, check_bottom_ll;
    private TextView check_top_left_tv, check_top_center_tv, check_top_right_tv;
    private EditText key_et;
    private String state = "";
    private String deptId = "";
    private String keyName = "";
    private EditText keyName_et;

    private LinearLayout dept_ll;
    private TextView search_keyname_tv;
    protected TextView search_tv;

    private LinearLayout common_double_top_ll;
    private LinearLayout bg_bar_ll;



    @Override
    protected void initView() {

        SPUtils.saveString("humanBean", "0");
        // Registration lets getEventBus receive DeptEvb events; it is paired with the unregister
        // in onDestroy and both must stay.
        EventBus.getDefault().register(this);

        TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("部门列表");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);

        bar_right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("");
        bar_right_tv.setOnClickListener(this);

        // The launching screen must pass extras with an "ID" string, because getExtras() is read
        // with no null check.
        ID=getIntent().getExtras().getString("ID");

        // Hides the common_double_top_ll row inside searcg_view, while the keyword row below is
        // made visible.
        common_double_top_ll = (LinearLayout) findViewById(R.id.searcg_view).findViewById(R.id.common_double_top_ll);
        common_double_top_ll.setVisibility(View.GONE);

        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_top_center_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);

        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);

        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_center_tv = (TextView) viewHelper.getView(R.id.common_double_top_center_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);

        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("部门");
        check_top_center_tv.setHint("结束时间");

        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        keyName_et.setHint("请输入部门名称...");
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);

        mAdapter =new EmployeeListAdapter(this);
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);


        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        //加载更多
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more fires when the list scrolls to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh goes through onRefreshData so it always restarts from page 1.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());


        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // With isRefreshEveryTime returning true this is skipped, because onResume loads right
        // after, so the first showing sends only one request.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle=new Bundle();
        // The row position indexes straight into the adapter data, whose items are BzCoubt, and
        // passes the department ID together with the company ID.
        bundle.putString("ID", ((BzCoubt) adapter.getData().get(position)).getID());
        bundle.putString("companyID",ID);
        startActivity(getGroupCompanyAuthorizedStatisticEmplList.class,bundle);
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
            case R.id.empl_list_dept_ll:
                Bundle bundle2 = new Bundle();
                bundle2.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle2);
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showDateSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                Bundle bundle3 = new Bundle();
                bundle3.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle3);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showDateSelect(this, check_top_center_tv);
                break;
            case R.id.main_search_tv:
                searchList();
                break;
            case R.id.common_double_bottom_search_tv:
                // A keyword that is blank after trimming clears the filter; either way the list
                // reloads from page 1 with the new title value.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
        }
    }

    private void showSelect() {
        List<DiaLogBean> list = new ArrayList<>();
        DiaLogBean dependencystatus = new DiaLogBean();
        dependencystatus.setKey("0");
        dependencystatus.setValue("正式员工");
        list.add(dependencystatus);

        DiaLogBean dependencystatus2 = new DiaLogBean();
        dependencystatus2.setKey("1");
        dependencystatus2.setValue("试用期员工");
        list.add(dependencystatus2);

        UIUtils.showSelectDialog(this, list, state_tv);
    }

    private void searchList() {

        onRefreshData();
    }

    /**
     * 返回是否每次均刷新数据，默认为true
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                // Request 1 replaces all rows; a page with rows moves mPage to 2 so the first
                // load-more asks for the next page, and an empty result sets an empty list so the
                // empty view shows.
                if (response.getCode() == 200) {
                    List<?> results = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (results != null && results.size() > 0) {
                        mPage++;
                        mAdapter.setNewData((List) results);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // After isNotTwohundred handles the response, a 103 code closes all tracked
                    // activities and returns to login.
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            // Request 2 appends rows and ends the footer spinner; an empty page calls loadMoreEnd,
            // which stops further load-more requests.
            case 2:
                if (response.getCode() == 200) {
                    List<?> results = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (results != null && results.size() > 0) {
                        mAdapter.addData((List) results);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // A failed page is marked so the footer lets the user retry, and mPage stays
                    // the same so the retry asks for that page again.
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

        // Only request 2 needs its adapter state reset here; for request 1 the spinner and the
        // load-more flag are restored in onAfter.
        switch (id) {

            case 2:
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Without a network the request is never sent, so the refresh spinner is stopped here.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            // These steps undo the locks taken before each request: a refresh turns off load-more,
            // and a load-more turns off swipe refresh, so the two never run at once.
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
        // The page is reset before getUrl is called, because the URL carries mPage.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_groupemplyoee;
    }

    protected String getUrl() {
        // Page 1 with no keyword gives "&page=1&title=&companyId=" followed by the company ID; the
        // values are joined as raw text.
        return HttpManager.getGroupCompanyAuthorizedStatisticDeptList + "?token=" + token + "&page=" + mPage + "&title=" + keyName + "&companyId=" + ID;
    }

    protected String getParameter() {

        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        // If the URL is rejected, the footer is marked failed so it does not keep spinning.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }


    protected List<?> parseList(String url) {
        return GsonTools.changeGsonToBean(url, BzCountBeanList.class).getList();
    }

    /**
     * Set from the launch extras in initView and sent as companyId on every request.
     */
    private String ID = "";

    protected int getTotalPage(String url) {
        // Integer division, so a total of 7 gives 3.
        return GsonTools.changeGsonToBean(url, BzCountBeanList.class).getTotal()/2;
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads page 1, including the return from the employee list, which drops
        // any pages already appended.
        if (isRefreshEveryTime()) {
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
        // Only events of type "1" are used; the department name is shown as text and its ID is
        // kept in the hint.
        if (deptEvb.getType().equals("1")) {
            check_top_right_tv.setText(deptEvb.getDeptName());
            check_top_right_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }

    /**
     * Fills each item_comment_list row from a BzCoubt: title text, authorized count, count on post
     * and vacancy count, each with a "人" suffix.
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<BzCoubt, AutoBaseViewHolder> {

        private Context mContext;

        public EmployeeListAdapter(Context context) {
            super(R.layout.item_comment_list);
            mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, final BzCoubt item) {

            // In setGone a false value hides the view and true shows it, so the left image is
            // hidden and the top-bottom block is shown.
            helper.setGone(R.id.item_left_img_ll, false);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setText(R.id.item_top_title_tv, item.getText());
            helper.setText(R.id.item_top_title_tv_right,"编制人数:");
            helper.setText(R.id.item_top_title_tv_right_data,item.getAuthorCount() +"人");
            helper.setText(R.id.item_center_title_tv,"到岗人数:" );
            helper.setText(R.id.item_center_title_tv_data, item.getEmplCount()+"人");
            helper.setText(R.id.item_bottom_left_tv,"编制差异:" ).setText(R.id.item_bottom_right_tv,item.getVacancyCount() +"人");
        }
    }

}
