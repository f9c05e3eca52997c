/*
 * Shows a paged, pull-to-refresh list of company employees from a statistics endpoint, filtered by
 * a keyword, start and end times and an employee state picked from a dialog. onRefreshData and
 * onLoadMoreRequested both build the query through getUrl1, which reads the current filter views
 * and the shared mPage counter. They send request id 1 (refresh) or id 2 (load more), and
 * onResponse, onError and onAfter branch on that id. Id 1 replaces the adapter data and re-enables
 * load-more, while id 2 appends rows or ends paging and re-enables the swipe layout. A response
 * code of 103 sends the user to the login screen, and tapping a row opens the employee detail
 * screen with that row's id.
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
 * 公司职员查询
 */

public class PostEntryEmployeeListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {


    //多种状态布局
    protected BaseQuickAdapter mAdapter;
    /**
     * Shown by the adapter whenever its data list is empty; it is inflated against
     * mSwipeRefreshLayout for layout params but not attached to it (false).
     */
    protected View emptyView;
    protected TextView tvEmpty, search_tv;
    protected ImageView ivEmpty;
    /**
     * Page number embedded in the next URL: onRefreshData resets it to 1, and every successful
     * non-empty response adds 1, so after a refresh with data the next load-more asks for page 2.
     */
    protected int mPage = 1;//分页，默认从1开始
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    private EditText keyName_et;
    /**
     * Set on every successful response to the server total divided by 2 with integer division,
     * e.g. a total of 7 gives 3.
     */
    private int totalPage;
    private LinearLayout state_ll, dept_ll;
    /**
     * getEventBus writes to dept_tv only while it is non-null.
     */
    protected TextView state_tv, dept_tv;
    //标题栏
    private LinearLayout left_bar_ll, right_bar_ll;
    private TextView bar_right_tv,search_keyname_tv;//标题栏
    //搜索框
    private LinearLayout bg_bar_ll, check_top_left_ll, check_top_right_ll, check_top_center_ll; //搜索栏总布局
    private LinearLayout check_bottom_ll;//单按钮
    private EditText key_et;
    private TextView check_top_left_tv, check_top_right_tv, check_top_center_tv;//日期,条件选择
    /**
     * keyName changes only when the search button is tapped, so typed but unsubmitted text is not
     * sent; starttime and endtime are re-read from the views on every getUrl1 call.
     */
    private String keyName = "", starttime = "", endtime = "";
    /**
     * Read once when the activity object is created and then reused in every request URL.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Sent as emplState: "10" when no state is chosen, otherwise the right-hand selector's hint
     * (see getUrl1).
     */
    private String state = "";
    /**
     * Sent as the deptId query parameter; nothing in this class reassigns it, so requests carry an
     * empty deptId.
     */
    private String deptId = "";
    @Override
    protected void initView() {
        SPUtils.saveString("humanBean", "0");
        // Needed for getEventBus to receive DeptEvb events; balanced by the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("公司职员查询");
        //初始化标题栏
        left_bar_ll = ((LinearLayout) viewHelper.getView(R.id.left_bar_ll));
        right_bar_ll = ((LinearLayout) viewHelper.getView(R.id.right_bar_ll));
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        //搜索条件
        bg_bar_ll = ((LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll));
        //初始化上方搜索条件
        check_top_left_ll = ((LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll));
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = ((LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll));
        check_top_right_ll.setOnClickListener(this);

        check_top_center_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);

        check_bottom_ll = ((LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll));
        //搜索布局
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = ((TextView) viewHelper.getView(R.id.common_double_top_left_tv));
        check_top_center_tv = (TextView) viewHelper.getView(R.id.common_double_top_center_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("部门");
        check_top_center_tv.setHint("结束时间");

        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        keyName_et.setHint("姓名/电话/员工编号");
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);

        mAdapter = new EmployeeListAdapter(this);
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.employee_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.employee_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Ties footer loading to onLoadMoreRequested; with setAutoLoadMoreSize(1) below, it fires
        // when the list is scrolled to within one item of its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        //多种状态布局
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull gesture follows the same page-1 reload path as the search button.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // Item taps are routed to the protected onItemClickListener so a subclass can change what
        // a tap opens.
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime is false here, so the first load happens now; a subclass returning
        // true loads in onResume instead, which avoids loading twice.
        if (!isRefreshEveryTime())
            onRefreshData();
    }
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle=new Bundle();
        // position indexes the adapter's data, so the cast relies on the list holding Employee
        // rows; "report" = "1" is passed along to the detail screen.
        bundle.putString("ID",((Employee)adapter.getData().get(position)).getId());
        bundle.putString("report","1");
        startActivity(EmplDetial.class,bundle);
    }
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_employee_lists;
    }
    /**
     * All filters travel in the URL query string, so the request body parameter is null.
     */
    protected String getParameter() {
        return null;
    }
    protected boolean isRefreshEveryTime() {
        return false;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
               finish();
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(PostEntryEmployeeListActivity.this, check_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(PostEntryEmployeeListActivity.this, check_top_center_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // Whitespace-only input counts as empty and clears the keyword; either way the
                // list reloads from page 1.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.common_double_top_right_ll:
                // Hides the soft keyboard before the state dialog opens so the keyboard does not
                // cover it.
                KeyboardUtils.hideKeyboard(this);
                showSelect();
                break;
            case R.id.main_search_tv:
                searchList();
                break;
        }
    }
    /**
     * Each DiaLogBean pairs the state code sent to the server with its label; the codes are not
     * contiguous (5, 6 and 9 to 12 are absent).
     */
    private void showSelect() {
        final List<DiaLogBean> list = new ArrayList<>();
        list.add(new DiaLogBean("0","正式员工"));
        list.add(new DiaLogBean("1","试用期员工"));
        list.add(new DiaLogBean("2","离职员工"));
        list.add(new DiaLogBean("3","退休员工"));
        list.add(new DiaLogBean("4","返聘员工"));
        list.add(new DiaLogBean("7","辞职员工"));
        list.add(new DiaLogBean("8","调动员工"));
        list.add(new DiaLogBean("13","试岗员工"));
        list.add(new DiaLogBean("14","临时工"));
        list.add(new DiaLogBean("15","借调"));
        list.add(new DiaLogBean("16","兼职"));
        list.add(new DiaLogBean("17","实习员工"));
        list.add(new DiaLogBean("18","海外员工"));
        list.add(new DiaLogBean("19","外聘员工"));
        UIUtils.showSelectDialog(PostEntryEmployeeListActivity.this, list, check_top_right_tv, "1");
    }
    private void searchList() {
        onRefreshData();
    }
    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Id 1 is a refresh: a non-empty page replaces the data and moves mPage to 2, while an
        // empty page clears the list so the empty view shows and mPage stays 1.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> user = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (user != null && user.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(user);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                // Code 103 ends the session: ActivityCollector.onDestroyAll is called, the login
                // screen is started, and this screen finishes.
                if (response.getCode() == 103) {
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    UIUtils.showToast("身份过期，请重新登录");
                    finish();
                }
                }
                break;
            case 2:
                // Id 2 is a load-more: a non-empty page is appended and mPage advances, while an
                // empty page calls loadMoreEnd so the footer stops requesting more.
                if (response.getCode() == 200) {
                    List<?> user = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (user != null && user.size() > 0) {
                        mAdapter.addData(user);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Puts the footer in its failed state so the user can retry instead of the
                    // footer spinning forever.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent it = new Intent(PostEntryEmployeeListActivity.this, LoginActivity.class);
                        startActivity(it);
                        finish();
                    }
                }
                break;
        }
    }
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // A failed load-more has to reset the footer here; otherwise it keeps showing its loading
        // state.
        if (id == 2)//加载更多
        {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a pull-to-refresh spinner that has no request left to end it.
        if (mSwipeRefreshLayout.isRefreshing())//如果下拉刷新的话
            mSwipeRefreshLayout.setRefreshing(false);

    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Each mode undoes the lock its request set up: refresh disabled load-more, and load-more
        // disabled swiping, so the two requests never run at once.
        switch (id) {
            case 1://刷新数据模式
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2://加载更多模式
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }
    @Override
    public void onRefreshData() {
        // Must come before getUrl1 runs, because the URL embeds mPage.
        mPage = 1;
        // If the URL check fails, the method returns before the spinner or the load-more lock is
        // touched, so the UI stays as it was.
        if (!netHelper.checkUrl(getUrl1()))
            return;
        // Blocks load-more while a refresh is in flight, since a concurrent load-more would fetch
        // with mPage just reset to 1.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl1(), getParameter(), null);
    }
    protected String getUrl1() {
        // The filters are read on every call, so a filter changed between pages also changes the
        // pages fetched next.
        starttime = check_top_left_tv.getText().toString();
        endtime = check_top_center_tv.getText().toString();
        // The hint is used as the state code only when the selector shows text and its hint is not
        // the "员工状态" label. For example, text "离职员工" with hint "2" gives emplState=2, and empty
        // text gives 10.
        if(!check_top_right_tv.getText().equals("")&&!check_top_right_tv.getHint().equals("员工状态")){
            state=check_top_right_tv.getHint().toString();
        }else{
            state="10";
        }
        // With token t, page 1 and no filters this yields
        // "...?token=t&page=1&searchText=&emplState=10&deptId=&startTime=&endTime=".
        return HttpManager.getCompanyEmplStatisticsList+"?"+"token="+token+"&page="+mPage+"&searchText="+keyName+"&emplState="+state+"&deptId="+deptId+"&startTime="+starttime+"&endTime="+endtime;
    }

    //加载更多
    @Override
    public void onLoadMoreRequested() {
        // The footer is marked failed here so it does not wait for a request that was never sent.
        if (!netHelper.checkUrl(getUrl1())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Swiping is disabled during load-more; onAfter re-enables it for id 2.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);
    }

    protected List<?> parseList(String response) {
        // Deserializes the whole response into EmployeeBean and returns its data list;
        // getTotalPage parses the same string again separately.
        return GsonTools.changeGsonToBean(response, EmployeeBean.class).getData();
    }
    protected int getTotalPage(String response) {
        // Integer division: a total of 9 gives 4.
        return GsonTools.changeGsonToBean(response, EmployeeBean.class).getTotal()/2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on resume only when a non-empty token is stored and isRefreshEveryTime returns
        // true.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")))
            if (isRefreshEveryTime())
                onRefreshData();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe
    public void getEventBus(DeptEvb evb) {
        if (evb.getType().equals("1") && dept_tv != null) {
            dept_tv.setText(evb.getDeptName());
            dept_tv.setHint(evb.getDeptId());
            Log.e("选择部门===", "选择部门" + evb.getDeptId());
        }

    }
    /**
     * Inner, non-static class, so convert can call the activity's getResources directly.
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<Employee,AutoBaseViewHolder> {
        private Context mContext;
        public EmployeeListAdapter(Context context) {
            super(R.layout.item_comment_list);
            mContext = context;

        }
        @Override
        protected void convert(AutoBaseViewHolder helper, Employee item) {
            ImageView img_head = (ImageView) helper.getView(R.id.item_left_img_iv);
            // setGone takes a visibility flag: false hides the view and true shows it, so the top
            // title and right-hand bottom text are hidden and the audit and bottom rows are shown.
            helper.setGone(R.id.item_top_title_tv, false);
            helper.setGone(R.id.item_audit_bottom_ll, true);
            helper.setGone(R.id.item_bottom_ll_one, true);
            helper.setGone(R.id.item_bottom_tv_right,false);

            //全部数据
            String pay = "   "+item.getMobilePhone();
            SpannableString ss = new SpannableString(pay);//定义需要添加新属性的内容
            ss.setSpan(new AbsoluteSizeSpan(14, true), 0, pay.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);// 设置指定文字大小
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(ss);
            helper.setText(R.id.item_top_title_tv, item.getEmployeeName())
                    .setText(R.id.item_top_title_tv_data, ssb)
                    .setTextColor(R.id.item_top_title_tv_data, mContext.getResources().getColor(R.color.list_center_color))
                    .setText(R.id.item_bottom_left_tv,"")
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime())
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_center_title_tv, "员工状态：")
                    .setText(R.id.item_center_title_tv_data, item.getEmployeeStateName())
                    .setTextColor(R.id.item_center_title_tv_data, getResources().getColor(R.color.text_feedback))
                    .setText(R.id.item_audit_tv_right, "部门：")
                    .setText(R.id.item_audit_title_tv_right_data, item.getDepartRootPath())
                    .setText(R.id.item_bottom_tv_lift,item.getCompanyName());
            // Loads the head picture cropped to a circle, using the same head icon both while
            // loading and on failure.
            GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getPicturePath(), img_head, R.mipmap.head_img_icon, R.mipmap.head_img_icon);

        }
    }

}
