/*
 * Shows a pull-to-refresh, paged list of employee records from the separation and retirement list
 * endpoint, with emplState fixed to 7 and filtered by a start time, an end time and a
 * name-or-phone keyword. onRefreshData sends request id 1 for page 1, and onLoadMoreRequested
 * sends request id 2 for the page held in mPage. Both build their URL through getUrl, which reads
 * the filter views at the moment it is called. onResponse replaces or appends the adapter data
 * depending on the id, advances mPage after each non-empty page and sends the user to the login
 * screen on code 103. onAfter then clears the refresh spinner and re-enables loading more, and
 * tapping a row opens the detail screen for that record's ID.
 */
package com.dalvoto.manage.ui.activity.hr.empl.retiredmanagement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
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
import com.dalvoto.manage.model.bean.hr.empl.EmployeeOperationRecord;
import com.dalvoto.manage.model.bean.hr.empl.EmployeeOperationRecordBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.EmployeeQuitandLeaveDetial;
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
 * The activity is its own click listener and its adapter's load-more listener, so every tap and
 * every end-of-list event comes back through the methods below.
 */
public class DismissEmplManagementActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    protected TextView search_tv;
    /**
     * Next page to request. It is 1 after a refresh and is raised by one only when a response
     * brings a non-empty list, so an empty or failed load repeats the same page.
     */
    protected int mPage = 1;
    private LinearLayout check_top_left_ll, check_top_center_ll, check_top_right_ll;
    private LinearLayout left_bar_ll, right_bar_ll, bg_bar_ll, check_bottom_ll, state_ll, dept_ll;
    private TextView check_top_left_tv, check_top_center_tv, check_top_right_tv, bar_right_tv, search_keyname_tv;
    protected TextView dept_tv, state_tv;
    /**
     * Overwritten from the two date views on every getUrl call; the empty defaults matter only
     * before the first call.
     */
    private String starttime = "", endtime = "";
    /**
     * Read once when the activity object is created, so a token saved later is not used by getUrl
     * in this instance; onResume reads the stored token afresh only to decide whether to reload.
     */
    private String token = SPUtils.getString("token", (""));
    private EditText key_et, keyName_et;
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    private String state = "", deptId = "", keyName = "";
    private int totalPage;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

    @Override
    protected void initView() {
        SPUtils.saveString("humanBean", "0");
        // Registered here and unregistered in onDestroy, so getEventBus receives DeptEvb posts
        // only while this screen exists.
        EventBus.getDefault().register(this);
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("辞退员工管理");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        bg_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        bar_right_tv = viewHelper.getView(R.id.bar_right_tv);
        bar_right_tv.setText("");
        bar_right_tv.setOnClickListener(this);

        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_top_right_ll.setVisibility(View.GONE);
        check_top_center_ll = viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);
        check_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_center_tv = viewHelper.getView(R.id.common_double_top_center_tv);
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);

        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("员工状态");
        check_top_center_tv.setHint("结束时间");
        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        keyName_et.setHint("姓名/电话");
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        // The adapter gets its load-more listener, empty view and footer before it is attached to
        // the RecyclerView further down.
        mAdapter = new EmployeeListAdapter(this);
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Binding the listener to mRecyclerView lets the adapter call onLoadMoreRequested as the
        // list is scrolled toward its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Sets how close to the end of the list the adapter fires onLoadMoreRequested; here it is
        // one item.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull gesture always restarts from page 1 through onRefreshData.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // Taps are caught by a touch listener on the RecyclerView and forwarded to
        // onItemClickListener with the adapter position.
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }

        });
        // isRefreshEveryTime is false here, so the first load happens once at this point and
        // onResume does not repeat it; a subclass returning true moves every load to onResume
        // instead.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Reads the record at the tapped position from the adapter's current data, so the position
     * must index the list most recently set or appended.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("ID", ((EmployeeOperationRecord) adapter.getData().get(position)).getId());
        // The detail screen receives type 7, the same value getUrl sends as emplState, with the
        // report and exit flags both set to 0.
        bundle.putString("type", "7");
        bundle.putString("report", "0");
        bundle.putString("exit", "0");

        startActivity(EmployeeQuitandLeaveDetial.class, bundle);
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
            case R.id.main_search_tv:
                searchList();
                break;
            case R.id.common_double_top_left_ll:
                // The picker is handed the text view itself, and getUrl later reads that view's
                // text as startTime; the centre view below supplies endTime the same way.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                KeyboardUtils.hideKeyboard(this);
                showSelect();
                break;

            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, check_top_center_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank keyword is sent as an empty nameOrNo, and any other input is sent
                // trimmed, e.g. ' 138 ' becomes '138'.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // Searching restarts from page 1 so the new keyword's results are not mixed with
                // pages already loaded.
                onRefreshData();
                break;


        }

    }

    /**
     * Builds three fixed choices with keys 2, 3 and 7 and hands them to UIUtils.showSelectDialog
     * along with the status view and the tag "1".
     */
    private void showSelect() {
        List<DiaLogBean> list = new ArrayList<>();
        DiaLogBean bean1 = new DiaLogBean();
        bean1.setKey("2");
        bean1.setValue("离职");
        list.add(bean1);

        DiaLogBean bean3 = new DiaLogBean();
        bean3.setKey("3");
        bean3.setValue("退休");
        list.add(bean3);

        DiaLogBean bean4 = new DiaLogBean();
        bean4.setKey("7");
        bean4.setValue("辞退");
        list.add(bean4);
        UIUtils.showSelectDialog(this, list, check_top_right_tv, "1");


    }


    private void searchList() {

        onRefreshData();
    }


    /**
     * Id 1 answers a refresh and replaces the list; id 2 answers a load-more and appends to it.
     */
    @Override
    protected void onResponse(final BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<EmployeeOperationRecord> userEntities = (List<EmployeeOperationRecord>) parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (userEntities != null && userEntities.size() > 0) {
                        // On a non-empty first page mPage goes from 1 to 2, so the next load-more
                        // asks for page 2.
                        mPage = mPage + 1;
                        mAdapter.setNewData(userEntities);
                    } else {
                        // An empty first page clears the old rows and shows the empty view,
                        // leaving mPage at 1.
                        mAdapter.setNewData(new ArrayList<EmployeeOperationRecord>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every tracked activity and opens the login screen, after
                    // isNotTwohundred has already handled the response.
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
                    List<EmployeeOperationRecord> userEntities = (List<EmployeeOperationRecord>) parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (userEntities != null && userEntities.size() > 0) {
                        mAdapter.addData(userEntities);
                        //如果有成功回调 调用此方法，否则会显示加载失败
                        //如果调用 setEnableLoadMore(true);方法之后，必须调用一次此方法
                        mAdapter.loadMoreComplete();
                        //成功后页码+1
                        mPage = mPage + 1;
                    } else {
                        // An empty page marks the end, so the adapter stops asking for more until
                        // the next refresh's onAfter turns loading more back on.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // The adapter's fail state lets the footer retry, and the retry requests the
                    // same page because mPage was not advanced.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(DismissEmplManagementActivity.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        if (id == 2) {
            // A failed load-more is marked on the adapter so its footer does not stay in the
            // loading state.
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Runs after each request. For id 1 it ends the refresh spinner and re-enables the load-more
     * that onRefreshData turned off; for id 2 it re-enables the swipe layout.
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
        }
    }

    @Override
    public void onRefreshData() {
        // The page is reset before checkUrl, so even a rejected refresh leaves the next request at
        // page 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more is switched off while page 1 loads so the two requests cannot overlap; onAfter
        // switches it back on.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Always null here; every filter travels in the URL that getUrl builds.
     */
    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        starttime = check_top_left_tv.getText().toString();
        endtime = check_top_center_tv.getText().toString();
        if (check_top_right_tv.getText().equals("") || check_top_right_tv.getHint().equals("员工状态")) {
            deptId = "";
        } else {
            deptId = check_top_right_tv.getHint().toString();
        }
        // Rebuilt on every call from the current view text, keyName and mPage, e.g. page 2 with
        // keyword 138 gives ...&page=2&nameOrNo=138&emplState=7&value=&startTime=... with an empty
        // value parameter.
        return HttpManager.getSeparationRetirementList + "?token=" + token + "&page=" + mPage + "&nameOrNo=" + keyName + "&emplState=7" + "&value=" + "&startTime=" + starttime + "&endTime=" + endtime;
    }

    @Override
    public void onLoadMoreRequested() {
        // The URL is built once for the check and again for the request; both builds read the same
        // mPage, which only onResponse changes.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Returns the list inside an EmployeeOperationRecordBean parsed from the response data; the
     * casts in onResponse rely on it holding EmployeeOperationRecord items.
     */
    protected List<?> parseList(String data) {
        EmployeeOperationRecordBean employeeOperationRecordBean = GsonTools.changeGsonToBean(data, EmployeeOperationRecordBean.class);
        return employeeOperationRecordBean.getList();
    }


    /**
     * Halves the total field with integer division, e.g. total 7 gives 3 and total 1 gives 0.
     */
    protected int getTotalPage(String data) {
        EmployeeOperationRecordBean employeeOperationRecordBean = GsonTools.changeGsonToBean(data, EmployeeOperationRecordBean.class);
        int total = employeeOperationRecordBean.getTotal();
        return total / 2;
    }





    /**
     * As a non-static inner class, convert can call the activity's getResources as well as using
     * the passed Context.
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<EmployeeOperationRecord, AutoBaseViewHolder> {
        private Context mContext;

        public EmployeeListAdapter(Context context) {
            super(R.layout.item_comment_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, EmployeeOperationRecord item) {
            ImageView imageView = helper.getView(R.id.item_left_img_iv);
            // Three leading spaces separate the phone from the name; Java string concatenation
            // turns a null phone into the text "null".
            String s = "   " + item.getMobilePhone();
            SpannableString spannableString = new SpannableString(s);
            // The second argument true makes 14 a dip size, so the phone text scales with screen
            // density.
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(14, true);
            spannableString.setSpan(absoluteSizeSpan, 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(spannableString);

            // Toggles which item sections show and fills them. The state colour is blue for "0",
            // red for "1", green for "2" and red for "3"; any other value is orange, e.g. "7"
            // fails the first three tests and then passes the not-"3" test.
            helper.setText(R.id.item_top_title_tv, item.getEmplName())
                    .setText(R.id.item_top_title_tv_data, spannableStringBuilder)
                    .setTextColor(R.id.item_top_title_tv_data, mContext.getResources().getColor(R.color.list_center_color))
                    .setText(R.id.item_bottom_left_tv, "")
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime())
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_center_title_tv, "当前状态:")
                    .setText(R.id.item_center_title_tv_data, item.getEmployeeStateName())
                    .setGone(R.id.item_top_one_bottom_ll, true)
                    .setGone(R.id.item_top_bottom_one_ll, true)
                    .setGone(R.id.item_top_bottom_ll, true)
                    .setGone(R.id.item_center_ll, false)
                    .setText(R.id.item_top_one_title_tv_right, "当前状态：")
                    .setText(R.id.item_top_one_title_tv_right_data, item.getEmployeeStateName())
                    .setText(R.id.item_top_title_tv_right, "部门：" + item.getDepartRootPath())
                    .setText(R.id.item_top_title_one_tv_right_data, item.getCompanyName())

                    .setTextColor(R.id.item_top_one_title_tv_right_data, item.getEmployeeState().equals("0") ? getResources().getColor(R.color.blue_main_color) :
                            (item.getEmployeeState().equals("1") ? getResources().getColor(R.color.redd_text) :
                                    (item.getEmployeeState().equals("2") ? getResources().getColor(R.color.green_text) :
                                            (!item.getEmployeeState().equals("3") ? getResources().getColor(R.color.orange_text) :
                                                    getResources().getColor(R.color.redd_text))
                                    )));
            GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getPicturePath(), imageView, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
        }

    }

    /**
     * Subclasses override this to move loading from initView to every onResume.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only while a token is stored, so resuming after logout does not send a request.
        if (!TextUtils.isEmpty(SPUtils.getString("token", ("")))) {
            if (isRefreshEveryTime()) {
                onRefreshData();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; without it the bus would keep a reference to
        // the finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only events of type "1" are taken; the department name becomes the view's text and the
        // id goes into its hint, where getUrl reads it back.
        if (deptEvb.getType().equals("1")) {
            check_top_right_tv.setText(deptEvb.getDeptName());
            check_top_right_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }

    }
}
