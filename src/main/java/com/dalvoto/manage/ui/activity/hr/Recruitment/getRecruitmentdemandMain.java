/*
 * Shows a paged, pull-to-refresh list of recruitment demand applications loaded from the server,
 * filtered by an applicant keyword and a department. onRefreshData and onLoadMoreRequested both
 * build the request URL from the shared filter fields and mPage, and tag the request 1 for a
 * reload or 2 for the next page. onResponse and onAfter branch on that tag to replace or append
 * adapter rows, advance mPage and restore the refresh and load-more controls. Department choices
 * arrive as DeptEvb events and are stored in the department view until the next request reads
 * them. Tapping a row opens getRecruitmentdemandMix with that row's fields.
 */
package com.dalvoto.manage.ui.activity.hr.Recruitment;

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
import com.dalvoto.manage.model.bean.hr.Recruitment.RequireApply;
import com.dalvoto.manage.model.bean.hr.Recruitment.RequireApplyBean;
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

public class getRecruitmentdemandMain extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener
       {
    /**
     * Number of the next page to request; reset to 1 by onRefreshData and raised by one after each
     * non-empty page, so after the first page loads it is already 2 for load-more.
     */
    protected int mPage = 1;
    protected BaseQuickAdapter mAdapter;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;
    protected TextView search_tv;
    protected TextView state_tv;
    protected TextView dept_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private LinearLayout bg_bar_ll;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_center_ll;
    private LinearLayout check_top_right_ll;
    private LinearLayout check_bottom_ll;
    private TextView check_top_left_tv;
    private TextView check_top_center_tv;
    private TextView check_top_right_tv;
    private EditText keyName_et;
    private TextView search_keyname_tv;
    private TextView bar_right_tv;
    private String starttime = "";
    private String endtime = "";
    private int totalPage;
    /**
     * Read once when the activity object is created, so a token saved later is not seen by this
     * screen until it is recreated.
     */
    private String token = SPUtils.getString("token", "");
    private String state = "";
    private String deptId = "";
    /**
     * Trimmed search text sent as the title query parameter; an empty string sends the parameter
     * with no value.
     */
    private String keyName = "";
    private LinearLayout state_ll;
    private LinearLayout dept_ll;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }


    @Override

    protected void initView() {
        // The string "0" is stored under "humanBean" each time the view is built.
        SPUtils.saveString("humanBean", "0");

        // Registered here and unregistered in onDestroy, so getEventBus only receives department
        // events while this activity exists.
        EventBus.getDefault().register(this);
        TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("招聘需求申请(非一线)");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);

        bg_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        bar_right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("");
        bar_right_tv.setOnClickListener(this);

        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        // The start-date filter view is hidden, as is the end-date view below, so their click
        // cases in onClick only run if these views are made visible.
        check_top_left_ll.setVisibility(View.GONE);

        check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);

        check_top_center_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);
        check_top_center_ll.setVisibility(View.GONE);
        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);

        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_center_tv = (TextView) viewHelper.getView(R.id.common_double_top_center_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);


        check_top_left_tv.setHint("开始时间");
        // The hint is more than placeholder text: getEventBus overwrites it with the chosen
        // department id, and getUrl tells "no department chosen" apart by comparing it with this
        // literal.
        check_top_right_tv.setHint("部门");

        check_top_center_tv.setHint("结束时间");

        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        keyName_et.setHint("请输入申请人名称...");

        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        mAdapter = new EmployeeListAdapter(this);

        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        // Load-more is tied to the RecyclerView so the adapter calls onLoadMoreRequested when the
        // user scrolls to the end of the list.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        //获取空布局
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);

        //自定义loadmoreview
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Asks for the next page once the list is within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);

        //设置下拉刷新监听事件
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        //设置RecyclerView的OnItemClick
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns true here, so the first load does not happen in this method
        // but in onResume, which runs right after creation; calling both would send page 1 twice.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }


    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The position indexes the adapter's current data, which holds RequireApply items because
        // only parseList results are ever set or added.
        RequireApply data = (RequireApply) adapter.getData().get(position);
        bundle.putString("ID", data.getID());
        bundle.putString("type", "5");
        bundle.putString("SerialNum", data.getSerialNum());
        bundle.putString("Depart", data.getDepartName());
        bundle.putString("Employee", data.getEmployeeName());
        bundle.putString("Remark", data.getRemark());
        bundle.putString("int_type", "0");
        startActivity(getRecruitmentdemandMix.class, bundle);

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
                UIUtils.showDateSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showDateSelect(this, check_top_center_tv);
                break;
            // Both department cases open the same picker with role "all"; the chosen department
            // comes back through getEventBus rather than an activity result.
            case R.id.empl_list_dept_ll: {
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            }

            case R.id.common_double_top_right_ll: {
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            }
            case R.id.main_search_tv:
                searchList();
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only entry clears the keyword, so searching with an empty
                // box reloads the unfiltered list from page 1.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
        }
    }



    /**
     * Builds a two-entry dialog whose keys "0" and "1" map to staff states and shows it against
     * state_tv.
     */
    private void showSelect() {
        List<DiaLogBean> dialogData = new ArrayList<>();
        DiaLogBean bean = new DiaLogBean();
        bean.setKey("0");
        bean.setValue("正式员工");
        dialogData.add(bean);
        DiaLogBean bean2 = new DiaLogBean();
        bean2.setKey("1");
        bean2.setValue("试用期员工");
        dialogData.add(bean2);
        UIUtils.showSelectDialog(this, dialogData, state_tv);
    }

    private void searchList() {
        onRefreshData();
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                // Tag 1 is a full reload: the returned page replaces all rows, and an empty page
                // clears the list so the empty view appears.
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        // Moves to page 2 so the first load-more asks for the page after the one
                        // just shown.
                        mPage = mPage + 1;
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 sends every open activity away and returns to login; other failure
                    // codes are only passed to isNotTwohundred.
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                // Tag 2 appends a page; an empty page calls loadMoreEnd, so no further load-more
                // requests fire until a refresh turns load-more back on.
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        // mPage advances only after a non-empty page, so a failed or empty load
                        // retries the same page number.
                        mPage = mPage + 1;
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
        // Only a load-more failure needs extra handling here; the refresh spinner for tag 1 is
        // cleared in onAfter.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner that onRefreshData started, since no request ran to clear it through
        // onAfter.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Each case undoes what its request start disabled: a reload turns off load-more, a
        // load-more turns off pull-to-refresh, so both can never run at the same time and race on
        // mPage.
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
        // mPage is reset before the URL check, so even when the check fails the next load-more
        // starts from page 1.
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        starttime = check_top_left_tv.getText().toString();
        endtime = check_top_center_tv.getText().toString();
        // The department id is read from the hint only when a name is shown and the hint is no
        // longer the "部门" placeholder; after one department has been picked, deptId keeps it until
        // another replaces it.
        if (!check_top_right_tv.getText().equals("")) {
            if (!check_top_right_tv.getHint().equals("部门")) {
                deptId = check_top_right_tv.getHint().toString();
            }
        }

        // All filters go in the query string, for example page 2 with no keyword and no department
        // gives "?token=<token>&page=2&title=&deptId=".
        return HttpManager.getRecruitmentdemandMain + "?token" + "=" + token + "&page" + "=" + mPage + "&title" + "=" + keyName + "&deptId" + "=" + deptId;
    }


    @Override
    public void onLoadMoreRequested() {
        // A URL that fails the check marks the load as failed so the footer can offer a retry
        // instead of waiting forever.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays off until onAfter(2), so a reload cannot reset mPage while a page
        // is still loading.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }


    /**
     * 解析数据
     */
    protected List<?> parseList(String json) {
        // The response data string is read as a RequireApplyBean, and its list becomes the page's
        // rows.
        return GsonTools.changeGsonToBean(json, RequireApplyBean.class).getList();

    }


    /**
     * 获取总页数
     */
    protected int getTotalPage(String json) {
        // Divides the reported total by a fixed 2 using integer division, so a total of 5 gives 2.
        int total = GsonTools.changeGsonToBean(json, RequireApplyBean.class).getTotal();
        int count = 2;
        return total / count;
    }

    protected boolean isRefreshEveryTime() {
        // Returning true makes onResume reload page 1 each time the screen comes back, including
        // after returning from the detail screen, and makes initView skip its own load.
        return true;
    }

    /**
     * 设置网络请求参数
     */
    protected String getParameter() {
        // No body parameters are given, so every filter travels in the URL from getUrl.
        return null;
    }

    public class EmployeeListAdapter extends BaseQuickAdapter<RequireApply, AutoBaseViewHolder> {
        private Context mContext;

        public EmployeeListAdapter(Context context) {
            super(R.layout.item_comment_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, RequireApply item) {

            helper.setGone(R.id.item_left_img_ll, false);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setText(R.id.item_top_title_tv, "申请部门: ");
            helper.setText(R.id.item_top_title_tv_right, "审批状态: ");
            helper.setText(R.id.item_center_title_tv, "申请人: ");
            helper.setText(R.id.item_bottom_left_tv, "申请时间: ");
            helper.setText(R.id.item_top_title_tv_data, item.getDepartName());
            helper.setText(R.id.item_top_title_tv_right_data, UIUtils.setRecruitmentApplyState(item.getApplyState()));
            helper.setTextColor(R.id.item_top_title_tv_right_data, UIUtils.setApplyStateColor(item.getApplyState(), getRecruitmentdemandMain.this));
            helper.setText(R.id.item_center_title_tv_data, item.getEmployeeName());
            helper.setText(R.id.item_bottom_right_tv, item.getCreateTime());
        }

    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only events of type "1" are taken; the name is shown as text and the id is stored in the
        // hint, where getUrl reads it on the next request.
        if (deptEvb.getType().equals("1")) {
            check_top_right_tv.setText(deptEvb.getDeptName());
            check_top_right_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so scrolled-in pages are dropped and the list
        // starts at its top page again.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
