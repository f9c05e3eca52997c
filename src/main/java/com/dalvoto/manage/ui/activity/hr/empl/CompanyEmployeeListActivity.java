/*
 * A filterable, paged list of company employees, built from HTTP responses. A refresh (request id
 * 1) resets the page counter to 1 and replaces the list, and a load-more (request id 2) appends
 * the next page. Each request URL is rebuilt in getUrl1 from the current filter views and from the
 * mPage, keyName and token fields. onResponse, onError and onAfter switch on the same ids 1 and 2
 * that onRefreshData and onLoadMoreRequested pass to getOrPostRequest. Tapping a row opens the
 * employee detail screen, and a response code of 103 sends the user back to login.
 */
package com.dalvoto.manage.ui.activity.hr.empl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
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
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.model.bean.hr.empl.EmployeeBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.EmplDetial;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.KeyboardUtils;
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
 * Acts as its own load-more listener for the adapter and as the click handler for the title bar,
 * filter boxes and search button.
 */
public class CompanyEmployeeListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,View.OnClickListener {
   protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    private EditText keyName_et,  key_et;
    private TextView search_keyname_tv, bar_right_tv;
    private TextView check_top_left_tv, check_top_center_tv, check_top_right_tv;
    protected TextView dept_tv, state_tv, search_tv;
    private LinearLayout check_bottom_ll, left_bar_ll, right_bar_ll, check_top_right_ll,check_top_center_ll,dept_ll,  state_ll, check_top_left_ll;
    private LinearLayout bg_bar_ll;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    /**
     * Next page number to request. It is reset to 1 on refresh and incremented only after a
     * non-empty page arrives, so a refresh that loads page 1 leaves it at 2 for the first
     * load-more.
     */
    protected int mPage = 1;
    /**
     * keyName changes only when the search button is pressed; starttime and endtime are
     * overwritten by getUrl1 on every request.
     */
    private String keyName = "",  starttime = "", endtime = "";
    private int totalPage;
    /**
     * Read once when the activity object is created, so every URL built here uses this snapshot of
     * the stored token.
     */
    private String token = SPUtils.getString("token", "");
    private String state = "",deptId="";



    /**
     * Binds the views, wires the filter row and list adapter, and starts the first load unless
     * isRefreshEveryTime defers it to onResume.
     */
    protected void initView() {
        SPUtils.saveString("humanBean","0");
        // Paired with the unregister in onDestroy; registration is needed for getEventBus to
        // receive DeptEvb events.
        EventBus.getDefault().register(this);      // eventbus 注册
        ((TextView)viewHelper.getView(R.id.title_tv)).setText("公司职员查询");

        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);


        bg_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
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

        // getUrl1 compares the hint against this exact text to decide that no state was chosen, so
        // both strings must stay the same.
        check_top_right_tv.setHint("员工状态");
        check_top_center_tv.setHint("结束时间");


        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        keyName_et.setHint("姓名/电话/员工编号");

        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);

        mAdapter = new EmployeeListAdapter(this);
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.employee_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.employee_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // The load-more listener is attached with the RecyclerView so the adapter can call
        // onLoadMoreRequested as the list is scrolled.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        // Shown by the adapter whenever its data list is empty, including after a refresh that
        // returns no rows.
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh always restarts from page 1 with the current filters.
        mSwipeRefreshLayout.setOnRefreshListener(()->{
                    onRefreshData();
            }
        );
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                CompanyEmployeeListActivity.this.onItemClickListener(adapter, view, position);
            }
        });
        // This class returns false, so the list loads once here; a subclass returning true gets
        // its load from onResume instead.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }

    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The position indexes the adapter's own data list, which holds Employee items, so the
        // cast matches what the adapter was given.
        bundle.putString("ID", ((Employee)adapter.getData().get(position)).getId());
        bundle.putString("report","1");  //区分界面显示
        startActivity(EmplDetial.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            /**
             * 关闭当前界面
             */
            case R.id.left_bar_ll:
                finish();
                break;

            case R.id.common_double_top_left_ll: // 选择开始时间
                // getUrl1 sends the text of this view as startTime, so the picker is given this
                // view; the center view plays the same part for endTime.
                UIUtils.showShiftSelect(this,check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                // Hides the soft keyboard so it does not sit over the state dialog.
                KeyboardUtils.hideKeyboard(this);
                showSelect();
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this,check_top_center_tv);
                break;
            case R.id.common_double_bottom_search_tv:  // 搜索按钮
                // The text is trimmed before use, so input of only spaces clears the name filter
                // instead of searching for blanks.
                if (!keyName_et.getText().toString().trim().equals("")){
                    keyName = keyName_et.getText().toString().trim();
                }else {
                    keyName = "";
                }
                onRefreshData();   //员工界面搜索
                break;
            case R.id.main_search_tv:
                searchList();
                break;
        }
    }

    /**
     * 员工状态的数据字典
     */
    private void showSelect(){
        // Each entry pairs a state code with its label. getUrl1 reads the chosen code from the
        // hint of check_top_right_tv, not from its text.
        List<DiaLogBean> orders = new ArrayList<>();
        orders.add(new DiaLogBean("0", "正式员工"));
        orders.add(new DiaLogBean("1", "试用期员工"));
        orders.add(new DiaLogBean("2", "离职员工"));
        orders.add(new DiaLogBean("3", "退休员工"));
        orders.add(new DiaLogBean("4", "返聘员工"));
        orders.add(new DiaLogBean("7", "辞职员工"));
        orders.add(new DiaLogBean("8", "调动员工"));
        orders.add(new DiaLogBean("13", "试岗员工"));
        orders.add(new DiaLogBean("14", "临时工"));
        orders.add(new DiaLogBean("15", "借调"));
        orders.add(new DiaLogBean("16", "兼职"));
         orders.add(new DiaLogBean("17", "实习员工"));
         orders.add(new DiaLogBean("18", "海外员工"));
         orders.add(new DiaLogBean("19", "外聘员工"));
        UIUtils.showSelectDialog(this,orders,check_top_right_tv,"1");
    }

    private void searchList() {
        onRefreshData();
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only events of type "1" are handled, and the null check stops an event from failing when
        // dept_tv has not been bound; the department id is kept in the hint.
        if (deptEvb.getType().equals("1") && dept_tv != null){
            dept_tv.setText(deptEvb.getDeptName());
            dept_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===","选择部门"+deptEvb.getDeptId());
        }


    }

    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                // Refresh result: a non-empty page replaces the list and moves mPage on, and an
                // empty one sets an empty list so the empty view appears.
                if (response.getCode() == 200) {
                    List<?> lists = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (lists != null && lists.size() > 0) {
                        mPage++;
                        mAdapter.setNewData((List) lists);
                    } else {
                        //空视图
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    // Code 103 closes every collected activity and opens the login screen before
                    // this one finishes.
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
                // Load-more result: rows are appended and loading marked complete, while an empty
                // page calls loadMoreEnd so the adapter stops asking for more.
                if (response.getCode() == 200) {
                    List<?> lists = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (lists != null && lists.size() > 0) {
                        mAdapter.addData((List) lists);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the failed load so the adapter can let the user retry the same page,
                    // since mPage was not advanced.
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

    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only load-more has an adapter state to release here; the refresh spinner is cleared in
        // onAfter.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    public void noNetWork() {
        super.noNetWork();
        // Stops a refresh spinner that would otherwise keep turning when no request is sent.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Ends the refresh and turns load-more back on; onRefreshData turned it off so a
                // page-2 request cannot run alongside a refresh.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Re-enables pull-to-refresh, which onLoadMoreRequested turned off while a page
                // was loading.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    public void onRefreshData() {
        // Must be set before getUrl1 is called, because the URL embeds mPage.
        mPage = 1;
        // If the URL fails the check, the method returns before touching the spinner or load-more
        // state.
        if (!netHelper.checkUrl(getUrl1())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl1(), getParameter(), null);
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    protected String getUrl1() {
        starttime = check_top_left_tv.getText().toString();
        endtime = check_top_center_tv.getText().toString();
        // With no state chosen, the text is empty or the hint is still the placeholder, so state
        // becomes "10"; otherwise the chosen code is read from the hint.
        if (check_top_right_tv.getText().equals("") || check_top_right_tv.getHint().equals("员工状态")){
            state = "10";
        }else {
            state = check_top_right_tv.getHint().toString();

        }
        // All filters travel in the query string. With no filters on page 1 it reads
        // ...?token=<token>&page=1&searchText=&emplState=10&deptId=&startTime=&endTime=.
        return HttpManager.getCompanyEmplStatisticsList+"?token"+"="+token+"&"+"page"+"="+mPage+"&"+"searchText"+"="+keyName+"&"+"emplState"+ "="+state+"&"+ "deptId" +"="+deptId+"&"+"startTime"+ "="+starttime+"&"+ "endTime" +"="+endtime;
    }

    public void onLoadMoreRequested() {
        // Reports failure so the adapter does not stay stuck in its loading state when no request
        // goes out.
        if (!netHelper.checkUrl(getUrl1())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is turned off while a page loads so a refresh cannot reset mPage in the
        // middle; onAfter(2) turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);
    }



    /**
     * Returns null because every value is already in the URL built by getUrl1.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Parses the response body into an EmployeeBean and returns its row list.
     */
    protected List<?> parseList(String data) {
        EmployeeBean bean = GsonTools.changeGsonToBean(data, EmployeeBean.class);
        return bean.getData();
    }

    protected int getTotalPage(String data) {
        EmployeeBean bean = GsonTools.changeGsonToBean(data, EmployeeBean.class);
        // Parses the body again and halves the total using integer division, so a total of 25
        // gives 12.
        return bean.getTotal()/2;
    }

    protected int getLayoutId() {
        return R.layout.activity_employee_lists;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes only while a token is stored, so a logged-out user does not trigger a request
        // on resume.
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if (isRefreshEveryTime()) {
                onRefreshData();
            }
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);      // eventbus 注销
    }

    public class EmployeeListAdapter extends BaseQuickAdapter<Employee, AutoBaseViewHolder> {
        private Context mContext;

        public EmployeeListAdapter(Context context) {
            super(R.layout.item_comment_list);
            this.mContext = context;
        }

        /**
         * Fills one row: hides the top title and right bottom text, shows the audit and bottom
         * sections, and binds name, phone, state, department, company, creation time and avatar.
         */
        protected void convert(AutoBaseViewHolder helper, Employee item) {
            ImageView view = (ImageView) helper.getView(R.id.item_left_img_iv);
            helper.setGone(R.id.item_top_title_tv, false);
            helper.setGone(R.id.item_audit_bottom_ll, true);
            helper.setGone(R.id.item_bottom_ll_one, true);
            helper.setGone(R.id.item_bottom_tv_right, false);
            // Three leading spaces separate the phone number from the name shown beside it.
            String str1 = "   "+item.getMobilePhone();
            SpannableString spannableString = new SpannableString(str1);
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14,true);
            // AbsoluteSizeSpan with dip set to true renders the whole string, spaces included, at
            // 14 density-independent pixels.
            spannableString.setSpan(ass,0,str1.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(spannableString);


            helper.setText(R.id.item_top_title_tv, item.getEmployeeName())
                    .setText(R.id.item_top_title_tv_data,spannableStringBuilder)
                    .setTextColor(R.id.item_top_title_tv_data, mContext.getResources().getColor(R.color.list_center_color))
                    .setText(R.id.item_bottom_left_tv, "")
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime())
                    .setTextColor(R.id.item_bottom_left_tv, CompanyEmployeeListActivity.this.getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv, CompanyEmployeeListActivity.this.getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_center_title_tv, "员工状态：")
                    .setText(R.id.item_center_title_tv_data, item.getEmployeeStateName())  //  员工状态

                    .setTextColor(R.id.item_center_title_tv_data, CompanyEmployeeListActivity.this.getResources().getColor(R.color.text_feedback))
                    .setText(R.id.item_audit_tv_right, "部门：")
                    .setText(R.id.item_audit_title_tv_right_data, item.getDepartRootPath())  // 部门
                    .setText(R.id.item_bottom_tv_lift, item.getCompanyName())
            ;
            // Loads the picture as a circle, using the head icon both as the placeholder and for
            // failed loads.
            GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getPicturePath(), view, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
        }
    }
}
