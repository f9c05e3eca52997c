/*
 * Shows a paged, pull-to-refresh list of retired employees, filtered by a start time, an end time
 * and a name-or-phone keyword, and opens a detail screen when a row is tapped. onRefreshData
 * resets mPage to 1 and sends request id 1, while onLoadMoreRequested sends request id 2 for the
 * current mPage; both build their URL through getUrl, which reads the filters from the header
 * views each time. onResponse and onAfter branch on that id: id 1 replaces the adapter data and id
 * 2 appends to it, and each non-empty page advances mPage. A response code of 103 closes every
 * activity and opens the login screen. An EventBus subscription writes a chosen name and id into
 * the status cell.
 */
package com.dalvoto.manage.ui.activity.hr.empl.retiredmanagement;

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
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RetirementEmplManagementActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {


    /**
     * Read once when the activity is created, so a token saved later is not used by getUrl until a
     * new instance is made.
     */
    private String token = SPUtils.getString("token", "");
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty, search_tv, dept_tv, state_tv;
    /**
     * Page number sent with the next request; reset to 1 by onRefreshData and increased by one
     * after each non-empty page.
     */
    protected int mPage = 1;
    private int totalPage;
    private TextView check_top_left_tv, check_top_center_tv, check_top_right_tv;
    private LinearLayout check_top_left_ll, check_top_right_ll, check_top_center_ll, dept_ll, state_ll, check_bottom_ll;
    private EditText key_et, keyName_et;
    private TextView bar_right_tv, search_keyname_tv;
    private LinearLayout left_bar_ll, right_bar_ll, bg_bar_ll;

    private String starttime = "";
    private String endtime = "";
    private String state = "";
    /**
     * Recomputed from the status cell's hint each time getUrl runs.
     */
    private String deptId = "";//select deptId
    /**
     * Set only when the search button is pressed, so text typed into the field but not searched is
     * ignored by pull-to-refresh and load-more.
     */
    private String keyName = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

    @Override
    protected void initView() {

        // Stores "0" under this key each time the screen is built.
        SPUtils.saveString("humanBean", "0");


        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);

        TextView title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("退休员工管理");
        //左边
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        bg_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        //右边
        bar_right_tv = viewHelper.getView(R.id.bar_right_tv);
        // Left empty, so the right bar shows no text although it has a click listener.
        bar_right_tv.setText("");
        bar_right_tv.setOnClickListener(this);
        //按钮
        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        // The status cell is hidden, so the branch in onClick that opens showSelect runs only if
        // the cell is made visible.
        check_top_right_ll.setVisibility(View.GONE);
        check_top_center_ll = viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);

        check_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);

        check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_center_tv = viewHelper.getView(R.id.common_double_top_center_tv);
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);
        // Hints, not text, so getText returns an empty string until a value is picked, and getUrl
        // then sends empty start and end times.
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("员工状态");
        check_top_center_tv.setHint("结束时间");

        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        keyName_et.setHint("姓名/电话");
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);


        mAdapter = new EmployeeListAdapter(this);
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        // Load-more is tied to mRecyclerView here, before the adapter is attached a few steps
        // later.
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Asks for the next page once the list is scrolled to within one item of its end.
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


        // The first load happens here unless a subclass refreshes on every resume, in which case
        // onResume does it instead.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Passes the tapped record's id and employee status, with the report flag fixed at "0", to the
     * detail screen.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        EmployeeOperationRecord homeWordListBean = (EmployeeOperationRecord) adapter.getData().get(position);
        bundle.putString("ID", homeWordListBean.getId());
        bundle.putString("type", homeWordListBean.getEmployeeStatus());
        bundle.putString("report", "0");
        startActivity(EmployeeQuitandLeaveDetial.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * A hook for subclasses; returning true moves loading from initView to onResume.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.main_search_tv:
                searchList();
                break;
            case R.id.common_double_top_left_ll:
                // The start and end cells share the same picker, which writes the chosen value
                // into the given TextView for getUrl to read.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                KeyboardUtils.hideKeyboard(RetirementEmplManagementActivity.this);

                showSelect();
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, check_top_center_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only entry clears the keyword, so the next request matches
                // all names.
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
     * Builds three choices, each a key with a label, for the status dialog; the "1" passed to the
     * dialog is the same type value getEventBus accepts.
     */
    private void showSelect() {
        List<DiaLogBean> list = new ArrayList<>();

        DiaLogBean diaLogBean2 = new DiaLogBean();
        diaLogBean2.setKey("2");
        diaLogBean2.setValue("离职");
        list.add(diaLogBean2);

        DiaLogBean diaLogBean3 = new DiaLogBean();
        diaLogBean3.setKey("3");
        diaLogBean3.setValue("退休");
        list.add(diaLogBean3);

        DiaLogBean diaLogBean4 = new DiaLogBean();
        diaLogBean4.setKey("7");
        diaLogBean4.setValue("辞退");
        list.add(diaLogBean4);

        UIUtils.showSelectDialog(this, list, check_top_right_tv, "1");
    }

    /*触发搜索*/
    private void searchList() {
        onRefreshData();
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {

        // The id is the one given to getOrPostRequest: 1 for a refresh and 2 for a load-more.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        // mPage moves past the page just shown; after a refresh that returns rows,
                        // mPage goes from 1 to 2, so the next load-more asks for page 2.
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        // An empty list makes the adapter show the empty view set in initView.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 clears the whole activity stack and sends the user back to log in.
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
                    List list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        // Rows are appended, and mPage is raised only after a page that had rows,
                        // so a failed or empty page is not skipped over.
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page ends paging; the footer shows its end state and no further
                        // load-more is requested.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // The footer enters its failed state so that the page can be asked for again.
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
        // Only a failed load-more needs its footer reset here; the refresh spinner for id 1 is
        // cleared in onAfter.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Without this the spinner would keep turning when no request was sent.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Load-more was turned off in onRefreshData so that it could not run with a stale
                // mPage during a refresh; it is turned back on once the refresh ends.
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
        // The reset has to come before getUrl, because getUrl puts mPage into the query string.
        mPage = 1;
        // If the URL check fails, nothing is sent and the spinner and load-more state are left as
        // they were.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {

        // getUrl also copies the current filter views into starttime, endtime and deptId, so each
        // call reflects what the header shows at that moment.
        starttime = check_top_left_tv.getText().toString();
        endtime = check_top_center_tv.getText().toString();
        // A status is treated as chosen only when the cell has text and its hint has been
        // replaced, which getEventBus does by setting the hint to an id.
        if (check_top_right_tv.getText().equals("") || check_top_right_tv.getHint().equals("员工状态")) {
            deptId = "";
        } else {
            deptId = check_top_right_tv.getHint().toString();
        }

        // The query fixes emplState to 3 and value to empty, so only the page, keyword and time
        // range change between requests.
        return HttpManager.getSeparationRetirementList + "?token=" + token + "&page=" + mPage + "&nameOrNo=" + keyName + "&emplState=" + 3 + "&value=" + "" + "&startTime=" + starttime + "&endTime=" + endtime;
    }

    @Override
    public void onLoadMoreRequested() {
        // A URL that fails the check puts the footer into its failed state instead of leaving it
        // loading.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Returning null tells getOrPostRequest that there is no body; subclasses can override this
     * hook.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * @param data result
     * @return 返回解析处理的数据
     */
    protected List<?> parseList(String data) {
        // Parses the response data as an EmployeeOperationRecordBean and returns only its list of
        // records.
        return GsonTools.changeGsonToBean(data, EmployeeOperationRecordBean.class).getList();
    }

    protected int getTotalPage(String data) {
        // Integer division of the total count, so a total of 21 gives 10.
        return GsonTools.changeGsonToBean(data, EmployeeOperationRecordBean.class).getTotal() / 2;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes only while a token is stored, and only when isRefreshEveryTime is overridden
        // to return true.
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if (isRefreshEveryTime()) {
                onRefreshData();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only events of type "1" are handled; the name is shown as the cell's text and the id is
        // kept in its hint for getUrl to read.
        if (deptEvb.getType().equals("1")) {
            check_top_right_tv.setText(deptEvb.getDeptName());
            check_top_right_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }


    /**
     * Binds one EmployeeOperationRecord into each row of the shared item_comment_list layout,
     * showing or hiding sections of it for this screen.
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<EmployeeOperationRecord, AutoBaseViewHolder> {
        private Context mContext;

        public EmployeeListAdapter(Context context) {
            super(R.layout.item_comment_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, EmployeeOperationRecord data) {
            ImageView imageView = helper.getView(R.id.item_left_img_iv);
            //绑定控件
            String spannableStr = "   " + data.getMobilePhone();
            // The phone number is prefixed with three spaces, and the whole string is set to 14 dp
            // because the second argument marks the size as density-independent.
            SpannableString spannableString = new SpannableString(spannableStr);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(14, true);
            spannableString.setSpan(sizeSpan, 0, spannableStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder
                    .append(spannableString);
            // Each setGone call makes its view visible when the flag is true, so the three top
            // rows are shown and the center row is hidden.
            helper
                    .setText(R.id.item_top_title_tv, data.getEmplName())//员工名字
                    .setText(R.id.item_top_title_tv_data, spannableStringBuilder)//员工电话
                    .setTextColor(R.id.item_top_title_tv_data, mContext.getResources().getColor(R.color.list_center_color))
                    .setText(R.id.item_bottom_left_tv, "")
                    .setText(R.id.item_bottom_right_tv, data.getCreateTime())
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_center_title_tv, "当前状态:")
                    .setText(R.id.item_center_title_tv_data, data.getEmployeeStateName())

                    .setGone(R.id.item_top_one_bottom_ll, true)
                    .setGone(R.id.item_top_bottom_one_ll, true)
                    .setGone(R.id.item_top_bottom_ll, true)
                    .setGone(R.id.item_center_ll, false)

                    .setText(R.id.item_top_one_title_tv_right, "当前状态：")
                    .setText(R.id.item_top_one_title_tv_right_data, data.getEmployeeStateName())
                    .setText(R.id.item_top_title_tv_right, "部门：" + data.getDepartRootPath())
                    .setText(R.id.item_top_title_one_tv_right_data, data.getCompanyName())
            ;
            // status text color depends on the employee state code
            helper.setTextColor(R.id.item_top_one_title_tv_right_data,
                    data.getEmployeeState().equals("0") ? getResources().getColor(R.color.blue_main_color) :
                            data.getEmployeeState().equals("1") ? getResources().getColor(R.color.redd_text) :
                                    data.getEmployeeState().equals("2") ? getResources().getColor(R.color.green_text) :
                                            data.getEmployeeState().equals("3") ? getResources().getColor(R.color.redd_text) :
                                                    getResources().getColor(R.color.orange_text));
            // Loads the employee photo cropped to a circle, with the default head icon used both
            // while loading and when loading fails.
            GlideUtils.getInstance().LoadContextCircleBitmap(mContext,
                    data.getPicturePath(),
                    imageView,
                    R.mipmap.head_img_icon,
                    R.mipmap.head_img_icon
            );
        }
    }
}
