/*
 * Shows a paged, pull-to-refresh list of employee records that can be filtered by start time, end
 * time, an employee-state code and a keyword, and opens an employee's details when a row is
 * tapped. Two request ids share one flow. onRefreshData sends id 1 for page 1, and
 * onLoadMoreRequested sends id 2 for the next page. Both build their GET URL from the current
 * filter views through getUrl1. onResponse replaces the rows for id 1 and appends them for id 2,
 * and onAfter and onError restore the refresh and load-more controls for the same id. The EventBus
 * registration made in initView is released in onDestroy.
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
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @simple:离职详细数据
 */

public class DepartDataListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /*列表*/
    protected RecyclerView mRecyclerView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected TextView state_tv;
    protected BaseQuickAdapter mAdapter;

    protected TextView dept_tv;

    private TextView bar_right_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private LinearLayout state_ll;
    private LinearLayout dept_ll;
    protected View emptyView;
    protected TextView search_tv;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private LinearLayout check_top_center_ll;
    private TextView check_top_left_tv;
    private TextView check_top_right_tv;
    private TextView check_top_center_tv;
    private TextView search_keyname_tv;
    private LinearLayout bg_bar_ll;
    private LinearLayout check_bottom_ll;
    private EditText keyName_et;

    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * The next page to request. It is reset to 1 on refresh and advanced only after a non-empty
     * page arrives, so a failed or empty load-more asks for the same page again.
     */
    protected int mPage = 1;
    /**
     * Set only when the search button is tapped, so typing in the box alone does not change the
     * query.
     */
    private String keyName = ""; //关键字
    private String starttime = "";
    private String endtime = "";
    /**
     * Read once, when the activity object is created, and then put into every URL built by
     * getUrl1.
     */
    private String token = SPUtils.getString("token", "");
    private String state = "";
    private String deptId = "";

    private int totalPage;
    private EditText key_et;


    protected int getLayoutId() {
        return R.layout.activity_employee_lists;
    }

    @Override
    protected void initView() {
        // Stores "0" under "humanBean" each time the screen is built.
        SPUtils.saveString("humanBean", "0");

        //eventBus注册
        EventBus.getDefault().register(this);

        ((TextView) viewHelper.getView(R.id.title_tv)).setText("离职详细数据");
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


        // These views start with empty text, and getUrl1 sends their text as is, so an unset date
        // goes out as an empty startTime or endTime.
        check_top_left_tv.setHint("开始时间");
        // Once this view has text, getUrl1 takes the state code from its hint, not from its text.
        check_top_right_tv.setHint("离职类型");
        check_top_center_tv.setHint("结束时间");

        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        keyName_et.setHint("姓名/电话/员工编号");
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);

        //列表
        mAdapter = new EmployeeListAdapter(this);
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.employee_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.employee_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated against the refresh layout for layout params but not attached to it; the
        // adapter shows it whenever the data list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Asks for the next page when the list is scrolled to within one item of its end.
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

        // isRefreshEveryTime is false here, so the first load happens once, in initView. If it
        // returned true, onResume would do the loading instead, and the screen would not be loaded
        // twice.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * item点击跳转
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The cast relies on the adapter holding Employee rows. The employee id goes to the detail
        // screen as "ID", along with "report" set to "1".
        bundle.putString("ID", ((Employee) adapter.getData().get(position)).getId());
        bundle.putString("report", "1");
        startActivity(EmplDetial.class, bundle);
    }

    /**
     * 设置布局管理器
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Acts only on type "1" events, and only when dept_tv has been set. The department name
        // becomes the view's text and the department id is kept as its hint.
        if (deptEvb.getType().equals("1") && dept_tv != null) {
            dept_tv.setText(deptEvb.getDeptName());
            dept_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }

    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();//返回上一级
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                // Hides the soft keyboard before the selection dialog opens, so the keyboard does
                // not cover it.
                KeyboardUtils.hideKeyboard(this);
                showSelect();
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, check_top_center_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // Blank or whitespace-only input clears the keyword; otherwise the trimmed text is
                // used. Either way the list reloads from page 1.
                if (keyName_et.getText().toString().trim().equals("")) {
                    keyName = "";
                } else {
                    keyName = keyName_et.getText().toString().trim();
                }
                onRefreshData();
                break;

            case R.id.main_search_tv:
                searchList();
                break;
            default:
                break;
        }
    }

    /*选择员工类型*/
    private void showSelect() {
        // Each option pairs a code (first argument) with its label. The codes skip some numbers,
        // so the code and not the list position identifies the choice.
        List<DiaLogBean> list = new ArrayList<>();
        list.add(new DiaLogBean("0", "正式员工"));
        list.add(new DiaLogBean("1", "试用期员工"));
        list.add(new DiaLogBean("2", "离职员工"));
        list.add(new DiaLogBean("3", "退休员工"));
        list.add(new DiaLogBean("4", "返聘员工"));
        list.add(new DiaLogBean("7", "辞职员工"));
        list.add(new DiaLogBean("8", "调动员工"));
        list.add(new DiaLogBean("13", "试岗员工"));
        list.add(new DiaLogBean("14", "临时工"));
        list.add(new DiaLogBean("15", "借调"));
        list.add(new DiaLogBean("16", "兼职"));
        list.add(new DiaLogBean("17", "实习员工"));
        list.add(new DiaLogBean("18", "海外员工"));
        list.add(new DiaLogBean("19", "外聘员工"));
        UIUtils.showSelectDialog(this, list, check_top_right_tv, "1");
    }

    /**
     * 请求网络返回数据处理
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        /*刷新列表*/
        if (id == 1) {
            if (response.getCode() == 200) {
                List<?> list = parseList(response.getData());
                totalPage = getTotalPage(response.getData());
                // After a refresh, mPage goes from 1 to 2, so the first load-more asks for page 2.
                // An empty result leaves mPage at 1.
                if (list != null && list.size() > 0) {
                    mPage += 1;
                    mAdapter.setNewData(list);
                } else {
                    // Clearing the data makes the adapter show emptyView.
                    mAdapter.setNewData(new ArrayList<>());
                }
            } else {
                isNotTwohundred(response);
                // Code 103 closes every tracked activity, opens the login screen and finishes this
                // one.
                if (response.getCode() == 103) {
                    ActivityCollector.onDestroyAll();
                    //跳转到登录页面
                    startActivity(LoginActivity.class);
                    UIUtils.showToast("身份过期，请重新登录");
                    finish();
                }
            }
        } else if (id == 2) {
            /*加载更多*/
            if (response.getCode() == 200) {
                //解析list数据
                List<?> list = parseList(response.getData());
                totalPage = getTotalPage(response.getData());
                if (list != null && list.size() > 0) {
                    // Each non-empty page is appended and advances mPage, e.g. page 2 arrives and
                    // mPage becomes 3.
                    mAdapter.addData(list);
                    mAdapter.loadMoreComplete();
                    mPage += 1;
                } else {
                    // An empty page marks the end, so no further load-more is requested until the
                    // next refresh turns load-more back on.
                    mAdapter.loadMoreEnd();
                }
            } else {
                isNotTwohundred(response);
                if (response.getCode() == 103) {
                    UIUtils.showToast("身份过期，请重新登录");
                    ActivityCollector.onDestroyAll();
                    //跳转到登录页面
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a load-more failure is shown in the list footer; the refresh spinner for id 1 is
        // turned off in onAfter.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner started by onRefreshData when no network is available.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Refresh and load-more are kept from running together. onRefreshData turns load-more off
        // until id 1 finishes, and onLoadMoreRequested turns swipe-to-refresh off until id 2
        // finishes.
        if (id == 1) {
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
        } else if (id == 2) {
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefreshData() {
        //网络请求
        mPage = 1;
        // mPage has already been reset to 1 even when this check fails and nothing is sent.
        if (!netHelper.checkUrl(getUrl1())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        // getParameter returns null, so every filter travels in the URL query.
        netHelper.getOrPostRequest(1, getUrl1(), getParameter(), null);
    }

    /**
     * 部门离职数据
     */
    protected String getUrl1() {

        // The filters are read on every call, so a load-more uses the values currently on screen,
        // even if they changed after the last refresh.
        starttime = check_top_left_tv.getText().toString();
        endtime = check_top_center_tv.getText().toString();

        // With no text on the state view, or with its hint equal to "员工状态", the request sends
        // emplState "10"; otherwise it sends the view's hint.
        if (check_top_right_tv.getText().equals("") || check_top_right_tv.getHint().equals("员工状态")) {
            state = "10";
        } else {
            state = check_top_right_tv.getHint().toString();
        }

        // For example, with mPage 2, keyword "abc" and no filters set, the query ends
        // "&page=2&searchText=abc&emplState=10&deptId=&startTime=&endTime=".
        String url = HttpManager.getCompanyEmplStatisticsList + "?token=" + token + "&page=" + mPage + "&searchText=" + keyName + "&emplState=" + state + "&deptId=" + deptId + "&startTime=" + starttime + "&endTime=" + endtime;
        return url;
    }

    /**
     * 获取参数
     */
    protected String getParameter() {
        return null;
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // When checkUrl rejects the URL, the footer is marked as failed instead of waiting for a
        // response.
        if (!netHelper.checkUrl(getUrl1())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Swipe-to-refresh is turned off while a page is loading and turned back on in onAfter for
        // id 2.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);
    }

    /**
     * 解析列表类对象
     */
    protected List<?> parseList(String response) {
        // Parses the response's data string as an EmployeeBean and returns its row list. A null or
        // empty list takes the empty branch in onResponse.
        return GsonTools.changeGsonToBean(response, EmployeeBean.class).getData();
    }

    protected int getTotalPage(String data) {
        // Integer division of the bean's total by 2, so a total of 7 gives 3.
        return GsonTools.changeGsonToBean(data, EmployeeBean.class).getTotal() / 2;
    }


    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on resume only when a non-empty token is stored and isRefreshEveryTime returns
        // true.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    //查询
    private void searchList() {
        onRefreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Adapter
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<Employee, AutoBaseViewHolder> {
        private Context mContext;

        public EmployeeListAdapter(Context context) {
            super(R.layout.item_comment_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, Employee item) {
            // Binds one Employee to a row. Here setGone(id, true) shows a view and setGone(id,
            // false) hides it, so the name title is hidden even though its text is set below.
            ImageView item_left_img_iv = (ImageView) helper.getView(R.id.item_left_img_iv);

            helper.setGone(R.id.item_top_title_tv, false);

            helper.setGone(R.id.item_audit_bottom_ll, true);
            helper.setGone(R.id.item_bottom_ll_one, true);
            helper.setGone(R.id.item_bottom_tv_right, false);


            // Three leading spaces put a gap before the phone number, which is sized at 14 dp
            // across its full length.
            String str1 = "   " + item.getMobilePhone();

            SpannableString spannableString = new SpannableString(str1);
            spannableString.setSpan(new AbsoluteSizeSpan(14, true), 0, str1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            SpannableStringBuilder builder1 = new SpannableStringBuilder();
            builder1.append(spannableString);

            helper.setText(R.id.item_top_title_tv, item.getEmployeeName())
                    .setText(R.id.item_top_title_tv_data, builder1)
                    .setTextColor(R.id.item_top_title_tv_data, mContext.getResources().getColor(R.color.list_center_color))
                    .setText(R.id.item_bottom_left_tv, "")
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime())
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_center_title_tv, "员工状态：")
                    .setText(R.id.item_center_title_tv_data, item.getEmployeeStateName())
                    .setTextColor(R.id.item_center_title_tv_data, getResources().getColor(R.color.text_feedback))
                    .setText(R.id.item_audit_tv_right, "部门：")
                    .setText(R.id.item_audit_title_tv_right_data, item.getDepartRootPath())
                    .setText(R.id.item_bottom_tv_lift, item.getCompanyName())
            ;
            // Loads the picture as a circle, using the same placeholder icon while loading and on
            // error.
            GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getPicturePath(), item_left_img_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);

        }
    }
}
