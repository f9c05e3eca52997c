/*
 * Shows a paged, filterable list of group employee archive records, with pull-to-refresh and
 * load-more. initView wires the filter bar, adapter and swipe layout, then triggers the first
 * load. onRefreshData (request id 1) resets to page 1 and replaces the list, while
 * onLoadMoreRequested (request id 2) appends the page held in mPage; onResponse advances mPage
 * after each non-empty page. Both requests build their query in getUrl1 from the start and end
 * time texts, the state hint, keyName, deptId and the token. onAfter restores the controls each
 * request switched off, and the EventBus registration made in initView is released in onDestroy.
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
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.IDCardValidate;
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
 * 集团档案查询
 */

public class GroupEmployeeListActivity extends BaseActivity implements
        BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * 当前页
     */
    protected int mPage = 1;
    /**
     * Overwritten on every successful response by getTotalPage; the end of paging is signalled by
     * an empty page, which calls loadMoreEnd.
     */
    private int totalPage;
    /**
     * RecyclerView适配器
     */
    protected BaseQuickAdapter mAdapter;
    /**
     * 列表
     */
    protected RecyclerView mRecyclerView;
    /**
     * 刷新控件
     */
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * 搜索框
     */
    private EditText keyName_et;
    private EditText key_et;
    /**
     * 搜索条件
     */
    private String keyName = "", starttime = "", endtime = "",
            token = SPUtils.getString("token", ""), state = "", deptId = "";
    /**
     * 选择列表的统计
     */
    private LinearLayout check_top_center_ll, check_top_right_ll, check_top_left_ll,
            check_bottom_ll, dept_ll, state_ll;
    /**
     * 头部切换控件
     */
    private LinearLayout bg_bar_ll, left_bar_ll, right_bar_ll;

    private TextView check_top_center_tv, check_top_right_tv, check_top_left_tv,
            search_keyname_tv, bar_right_tv;
    protected TextView state_tv, dept_tv, search_tv;
    /**
     * 空数据提示
     */
    protected TextView tvEmpty;
    /**
     * 空数据视图
     */
    protected ImageView ivEmpty;

    /**
     * Inflated in initView against the swipe layout without attaching, then handed to the adapter,
     * which shows it while the list has no rows.
     */
    protected View emptyView;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_employee_lists;
    }

    /**
     * Must run before any request, because getUrl1 reads the filter TextViews assigned here and
     * onRefreshData uses mAdapter and mSwipeRefreshLayout.
     */
    protected void initView() {
        //判断是否请求数据或刷新数据
        SPUtils.saveString("humanBean", "0");
        // 注册事件
        EventBus.getDefault().register(this);

        ((TextView)viewHelper.getView(R.id.title_tv)).setText("集团档案查询");
        //默认头部切换
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);

        // Both header bars are made visible, but only the left one gets a click handler, and that
        // handler finishes the activity.
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);

        left_bar_ll.setOnClickListener(this);

        bg_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);

        check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);

        check_top_center_ll = viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);

        check_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);

        check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_center_tv = viewHelper.getView(R.id.common_double_top_center_tv);
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);

        //默认数据
        check_top_left_tv.setHint("开始时间");
        // These hints matter beyond display: getUrl1 treats the right view's hint 员工状态 as no state
        // chosen and otherwise sends the hint itself as the state code.
        check_top_right_tv.setHint("员工状态");
        check_top_center_tv.setHint("结束时间");

        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        keyName_et.setHint("姓名/电话/员工编号");

        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);

        mAdapter = new EmployeeListAdapter(this);

        mRecyclerView = viewHelper.getView(R.id.employee_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.employee_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout,
                false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more fires once the list is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull gesture restarts from page 1 through onRefreshData, which also rereads every
        // filter.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }

        });

        // With the default isRefreshEveryTime of false, the first page is requested once here; a
        // subclass returning true leaves loading to onResume instead.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * 列表点击回调
     *
     * @param adapter
     * @param view
     * @param position
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view,
                                       int position) {
        // Passes the clicked employee's id, its state under the key type, and isFile "0" to the
        // detail screen; position indexes the adapter data, which holds every page loaded so far.
        Bundle bundle = new Bundle();
        Employee employee = (Employee) adapter.getData().get(position);
        bundle.putString("id", employee.getId());
        bundle.putString("type", employee.getState());
        bundle.putString("isFile", "0");
        startActivity(EmplInfoDetailActivity.class, bundle);
    }


    /**
     * 设置RecyclerView布局管理器
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * 列表Adapter
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<Employee, AutoBaseViewHolder> {
        private Context mContext;

        public EmployeeListAdapter(Context context) {
            super(R.layout.item_comment_list);
            mContext = context;
        }


        /**
         * Binds one row: name, phone, creation time, state, department root path and company name.
         * The bottom-left text is set to an empty string on every bind, so a reused row keeps no
         * earlier text there.
         */
        @Override
        protected void convert(AutoBaseViewHolder helper, Employee item) {
            ImageView employeePhoto_iv = helper.getView(R.id.item_left_img_iv);
            helper.setGone(R.id.item_audit_bottom_ll, true);
            helper.setGone(R.id.item_bottom_ll_one, true);
            helper.setGone(R.id.item_bottom_tv_right, false);

            // The phone is prefixed with three spaces and drawn at 14dp, since the span's second
            // argument marks the size as dip; a null phone becomes the text "   null" through
            // string concatenation.
            String num1 = "   " + item.getMobilePhone();
            SpannableString str1 = new SpannableString(num1);
            str1.setSpan(new AbsoluteSizeSpan(14, true), 0, num1.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder s1 = new SpannableStringBuilder();

            s1.append(str1);
            helper.setText(R.id.item_top_title_tv, item.getEmplName())
                    .setText(R.id.item_top_title_tv_data, s1)//电话
                    .setTextColor(R.id.item_top_title_tv_data, mContext.getResources()
                            .getColor(R.color.list_center_color))
                    .setText(R.id.item_bottom_left_tv, "")
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime())//时间
                    .setTextColor(R.id.item_bottom_left_tv, getResources()
                            .getColor(R.color
                                    .list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv, getResources()
                            .getColor(R.color
                                    .list_bottom)) .setText(R.id.item_center_title_tv, "员工状态：")
                    .setText(R.id.item_center_title_tv_data, item.getState())
                    .setTextColor(R.id.item_center_title_tv_data, getResources()
                            .getColor(R.color
                                    .text_feedback))//状态
                    .setText(R.id.item_audit_tv_right, "部门：")
                    .setText(R.id.item_audit_title_tv_right_data, item.getDepartRootPath())

                    .setText(R.id.item_bottom_tv_lift, item.getCompanyName());//公司
            // 设置头像
            GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getPicturePath(),
                    employeePhoto_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
        }
    }


    @Override
    public void onClick(View view) {
        // Start and end time pickers write straight into their TextViews; getUrl1 reads them back
        // when the next request is built.
        switch (view.getId()) {
            case R.id.common_double_top_left_ll:
                //开始时间
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                //结束时间
                UIUtils.showShiftSelect(this, check_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:
                //状态
                KeyboardUtils.hideKeyboard(GroupEmployeeListActivity.this);
                showSelect();
                break;
            case R.id.common_double_bottom_search_tv:
                // The trimmed keyword is copied into keyName only when search is tapped, so typing
                // alone does not change the query; an all-blank entry clears the keyword.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.main_search_tv:
                searchList();
                break;

        }
    }

    /**
     * Offers ten states, each DiaLogBean pairing a code with its label. The codes are not
     * contiguous (5, 6 and 9 to 12 are absent), and the 10 that getUrl1 sends when nothing is
     * chosen is not among them.
     */
    private void showSelect() {
        List<DiaLogBean> states = new ArrayList<>();
        states.add(new DiaLogBean("0", "正式员工"));
        states.add(new DiaLogBean("1", "试用期员工"));
        states.add(new DiaLogBean("2", "离职员工"));
        states.add(new DiaLogBean("3", "退休员工"));
        states.add(new DiaLogBean("4", "返聘员工"));
        states.add(new DiaLogBean("7", "辞职员工"));
        states.add(new DiaLogBean("8", "调动员工"));
        states.add(new DiaLogBean("13", "试岗员工"));
        states.add(new DiaLogBean("14", "临时工"));
        states.add(new DiaLogBean("15", "借调"));
        UIUtils.showSelectDialog(this, states, check_top_right_tv, "1");

    }

    /**
     * 模糊查询
     */
    private void searchList() {
        onRefreshData();
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        /**
         * 根据请求码进行相应解析
         */
        switch (id) {
            case 1:
                // Code 200 means success; any other code goes to isNotTwohundred first, and code
                // 103 additionally closes every activity tracked by ActivityCollector and opens
                // the login screen.
                if (response.getCode() == 200) {
                    // 成功则解析对象
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    // Example: a first page of 20 rows moves mPage from 1 to 2, so the next
                    // load-more asks for page 2; an empty first page installs an empty list,
                    // leaving mPage at 1 and showing the empty view.
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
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
                // 加载更多数据
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    // Example: after pages 1 and 2 have been appended, mPage is 3, which is the
                    // page the next scroll to the end will request.
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page ends paging: the footer switches to its end state and
                        // mPage is left unchanged.
                        mAdapter.loadMoreEnd();
                    }

                } else {
                    isNotTwohundred(response);
                    // Marking the footer failed on a non-200 code keeps it from staying in the
                    // loading state.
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
        // A load-more error sets the footer to failed so another load can be attempted; a refresh
        // error gets no handling beyond the base class.
        super.onError(call, e, id);
        switch (id) {
            case 1:

                break;
            case 2:
                mAdapter.loadMoreFail();
                break;

        }
    }


    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner left running by onRefreshData when there is no network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        // Pairs with the request starters: id 1 undoes the spinner and disabled load-more set in
        // onRefreshData, id 2 re-enables the pull-to-refresh that onLoadMoreRequested turned off,
        // so a refresh and a load-more do not overlap.
        super.onAfter(id);
        switch (id) {
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
            case 3:
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // mPage is reset before getUrl1 runs, so the request asks for page 1; if checkUrl rejects
        // the URL, the list and controls are left as they were.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl1())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl1(), getParameter(), null);
    }

    /**
     * Builds the GET URL and, as a side effect, refreshes starttime, endtime and state from the
     * filter views; the token is the value SPUtils held when the activity object was created.
     * Example: keyName 12345 passes isNumeric and goes out as phone=12345 with nameOrNo empty,
     * while keyName 王 goes out as nameOrNo=王 with phone empty.
     */
    protected String getUrl1() {
        starttime = check_top_left_tv.getText().toString();
        endtime = check_top_center_tv.getText().toString();
        // No state chosen (empty text, or the default hint still present) sends emplState=10;
        // otherwise the hint is sent, so a state choice has to leave its code in the hint.
        if (check_top_right_tv.getText().equals("") || check_top_right_tv.getHint().equals("员工状态")) {
            state = "10";
        } else {
            state = check_top_right_tv.getHint().toString();
        }
        if (!keyName.equals("")) {
            boolean isNum = IDCardValidate.isNumeric(keyName);
            if (isNum) {
                return HttpManager.getGroupEmplArchivesSearchList + "?token=" + token + "&page="
                        + mPage + "&nameOrNo=" + "&phone=" + keyName + "&emplState=" + state
                        + "&deptId=" + deptId + "&startTime=" + starttime + "&endTime=" + endtime;
            } else {
                return HttpManager.getGroupEmplArchivesSearchList + "?token=" + token + "&page="
                        + mPage + "&nameOrNo=" + keyName + "&phone=" + "&emplState=" + state
                        + "&deptId=" + deptId + "&startTime=" + starttime + "&endTime=" + endtime;

            }
        }

        // Reached only with an empty keyName, so nameOrNo and phone both go out empty.
        return HttpManager.getGroupEmplArchivesSearchList + "?token=" + token + "&page=" + mPage +
                "&nameOrNo=" + keyName + "&phone=" + "&emplState=" + state + "&deptId=" + deptId +
                "&startTime=" + starttime + "&endTime=" + endtime;
    }


    @Override
    public void onLoadMoreRequested() {
        // Uses the current mPage, already advanced past the last loaded page by onResponse; a
        // rejected URL sets the footer to failed so it does not spin indefinitely.
        if (!netHelper.checkUrl(getUrl1())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);
    }

    /**
     * Both response branches accept a null or empty result from here as "no rows".
     */
    protected List<?> parseList(String data) {

        return GsonTools.changeGsonToBean(data, EmployeeBean.class).getList();
    }

    protected int getTotalPage(String data) {

        // Example: a reported total of 45 yields 22, because the division is integer division.
        return GsonTools.changeGsonToBean(data, EmployeeBean.class).getTotal() / 2;
    }

    /**
     * 子类可以根据需要选择是否重写
     *
     * @return
     */
    protected String getParameter() {
        // The null return is passed as the parameter argument of both the refresh and the
        // load-more request.
        return null;
    }

    /**
     * 子类可以根据需要选择是否重写
     */
    protected boolean isRefreshEveryTime() {
        // Decides whether the list loads once in initView (false) or on every onResume (true).
        return false;
    }


    @Override
    protected void onResume() {
        super.onResume();
        //判断是否请求数据或刷新数据
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            // With the default false this does nothing, and without a stored token no reload
            // happens even when a subclass returns true.
            if (isRefreshEveryTime()) {
                onRefreshData();
            }
        }

    }


    protected void onDestroy() {
        // Unregistering here balances the register call in initView, so events stop reaching a
        // destroyed activity.
        super.onDestroy();
        //注销事件
        EventBus.getDefault().unregister(this);
    }


    /**
     * 选择部门
     *
     * @param deptEvb
     */
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only events of type "1" are applied, and only while dept_tv exists; the name becomes its
        // text and the department id is kept in its hint.
        if (deptEvb.getType().equals("1") && dept_tv != null) {
            dept_tv.setText(deptEvb.getDeptName());
            dept_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }

}
