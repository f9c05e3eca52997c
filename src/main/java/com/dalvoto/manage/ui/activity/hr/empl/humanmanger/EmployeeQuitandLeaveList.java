/*
 * Shows a paged, pull-to-refresh list of employee records whose request always sends emplState=2,
 * filtered by a name/phone keyword and a start and end date, and opens a detail screen when a row
 * is tapped. onRefreshData resets mPage to 1 and sends request 1, and the adapter's load-more
 * callback sends request 2 for the current mPage. getUrl builds both URLs from the filter views
 * and fields. onResponse replaces the rows for request 1 and appends them for request 2, advancing
 * mPage only when rows came back, while onAfter and onError reset the refresh and load-more
 * states. A DeptEvb event of type "1" writes a picked status into check_top_right_tv, keeping its
 * key in the view's hint.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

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

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.empl.EmployeeOperationRecord;
import com.dalvoto.manage.model.bean.hr.empl.EmployeeOperationRecordBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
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

//离职员工管理

public class EmployeeQuitandLeaveList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * Holds the next page to request. onRefreshData resets it to 1, and it is incremented only
     * after a response that carries at least one row, so an empty or failed response asks for the
     * same page again.
     */
    protected int mPage = 1;
    protected BaseQuickAdapter mAdapter;
    protected TextView search_tv;
    protected TextView dept_tv;
    protected TextView state_tv;
    private EditText key_et;
    private EditText keyName_et;
    private TextView search_keyname_tv;
    private LinearLayout dept_ll;
    private LinearLayout state_ll;
    private LinearLayout left_bar_ll;
    private LinearLayout bg_bar_ll;
    private TextView bar_right_tv;
    private LinearLayout right_bar_ll;
    private LinearLayout check_bottom_ll;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private LinearLayout check_top_center_ll;
    private TextView check_top_left_tv;//开始时间
    private TextView check_top_right_tv;
    private TextView check_top_center_tv;//结束时间
    /**
     * Copied from the two date views only while mPage is 1, so later pages keep the date range of
     * the refresh that started them even if the user changes the dates in between.
     */
    private String starttime = "", endtime = "";
    private int totalPage;
    /**
     * Read once when the activity object is created and used in every URL. onResume rereads the
     * stored token only to decide whether to refresh.
     */
    private String token = SPUtils.getString("token", "");
    private String state = "";
    private String deptId = "";
    /**
     * Updated only when the search button is pressed, so text typed without pressing search does
     * not reach refresh or load-more requests.
     */
    private String keyName = "";
    /**
     * Both stay empty unless BaseApplication.isResignEmployeePage is set and the intent extras
     * supply them. value is sent in every list URL, and report is forwarded to the detail screen.
     */
    private String value = "";
    private String report = "";

    @Override
    protected void initView() {

        // Writes "0" under the stored humanBean key each time this screen is built.
        SPUtils.saveString("humanBean", "0");
        // Paired with the unregister in onDestroy. getEventBus receives the status chosen in the
        // select dialog.
        EventBus.getDefault().register(this);
        // The launching intent's extras are read only when this flag is set.
        if (BaseApplication.isResignEmployeePage) {
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            value = bundle.getString("value");
            report = bundle.getString("report");
        }
        TextView main_back_tv = (TextView) viewHelper.getView(R.id.title_tv);
        main_back_tv.setText("离职员工管理");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        bg_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        bar_right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        bar_right_tv.setText("");
        bar_right_tv.setOnClickListener(this);

        //选择日期
        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_top_right_ll.setVisibility(View.GONE);
        check_top_center_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);
        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_center_tv = (TextView) viewHelper.getView(R.id.common_double_top_center_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("员工状态");
        check_top_center_tv.setHint("结束时间");
        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        keyName_et.setHint("姓名/电话");
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);

        // Binds EmployeeOperationRecord rows; onItemClickListener and parseList rely on that
        // element type.
        mAdapter = new EmployeeListAdapter(this);
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Sets to 1 the number of remaining rows at which the adapter calls onLoadMoreRequested,
        // so the next page is requested near the end of the list.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // Row taps are caught by a touch listener and forwarded to the overridable
        // onItemClickListener.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                EmployeeQuitandLeaveList.this.onItemClickListener(adapter, view, position);
            }
        });

        // isRefreshEveryTime returns true here, so the first load comes from onResume instead. A
        // subclass returning false would load once here and never reload on resume.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes the adapter's current data directly. The record's id, employee status
        // and the report extra are passed to EmployeeQuitandLeaveDetial.
        EmployeeOperationRecord data = (EmployeeOperationRecord) adapter.getData().get(position);
        bundle.putString("ID", data.getId());
        bundle.putString("type", data.getEmployeeStatus());
        bundle.putString("report", report);
        startActivity(EmployeeQuitandLeaveDetial.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * When true, onResume reloads page 1 every time the screen comes back to the front, provided a
     * token is stored.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll://返回
                finish();
                break;
            case R.id.common_double_bottom_search_tv://查询
                // A blank or whitespace-only entry clears the keyword, so the next refresh sends
                // an empty nameOrNo.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.common_double_top_left_ll:
                //开始时间
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                //结束时间
                UIUtils.showShiftSelect(this, check_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:
                //员工状态
                KeyboardUtils.hideKeyboard(this);
                showSelect();
                break;
            case R.id.main_search_tv:
                searchList();
                break;
        }
    }

    private void showSelect() {
        // Each option pairs a status key with its label; the key travels back through the dialog,
        // and getEventBus only handles DeptEvb events whose type is "1".
        List<DiaLogBean> lists = new ArrayList<>();
        DiaLogBean bean = new DiaLogBean();
        bean.setKey("2");
        bean.setValue("离职");
        lists.add(bean);
        DiaLogBean bean2 = new DiaLogBean();
        bean2.setKey("3");
        bean2.setValue("退休");
        lists.add(bean2);
        DiaLogBean bean3 = new DiaLogBean();
        bean3.setKey("7");
        bean3.setValue("辞退");
        lists.add(bean3);
        UIUtils.showSelectDialog(this, lists, check_top_right_tv, "1");
    }

    private void searchList() {
        onRefreshData();
    }

    @Override
    protected void onResponse(BaseResponse response, int method) {
        // The method ids match those passed to getOrPostRequest: 1 for a refresh from page 1, 2
        // for a load-more request.
        switch (method) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> data = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (data != null && data.size() > 0) {
                        // For example, a refresh requests page 1; if rows come back, mPage becomes
                        // 2, so the next load-more asks for page 2.
                        mPage++;
                        mAdapter.setNewData(data);
                    } else {
                        // An empty first page clears the old rows so the adapter shows the empty
                        // view.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every activity in ActivityCollector and opens the login
                    // screen. A refresh with any other non-200 code leaves the current rows in
                    // place.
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
                    List<?> data = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (data != null && data.size() > 0) {
                        // Appending and then calling loadMoreComplete lets the adapter ask for
                        // another page. An empty page calls loadMoreEnd instead, which stops
                        // further requests until a refresh turns load-more back on.
                        mAdapter.addData(data);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed so the user can retry; mPage is not advanced, so
                    // a retry asks for the same page.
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
    protected void onError(Call call, Exception e, int method) {
        super.onError(call, e, method);
        // Only the load-more footer is reset here. Refresh failures get no extra handling in this
        // method.
        if (method == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner that onRefreshData may have started when no request can be made.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int method) {
        super.onAfter(method);
        switch (method) {
            case 1:
                // A refresh has finished, so the spinner stops and load-more, which onRefreshData
                // turned off, is turned back on.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Enables pull-to-refresh again after a load-more request.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // Must precede getUrl, because getUrl rereads the date views only when mPage is 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more is off while page 1 loads, so a page-2 request cannot run alongside the
        // refresh. onAfter turns it back on.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        // getParameter returns null here, so every filter travels in the query string built by
        // getUrl.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        if (mPage == 1) {
            starttime = check_top_left_tv.getText().toString();
            endtime = check_top_center_tv.getText().toString();
        }
        // The status key lives in the view's hint only after a pick. If the view shows text and
        // the hint is no longer the "员工状态" placeholder set in initView, the hint is copied into
        // deptId; otherwise deptId is cleared.
        if (!check_top_right_tv.getText().equals("") && !(check_top_right_tv.getHint().equals("员工状态"))) {
            deptId = check_top_right_tv.getHint().toString();
        } else {
            deptId = "";
        }
        // With empty filters on the first page, the URL ends
        // "&page=1&nameOrNo=&emplState=2&value=&startTime=&endTime=", and the token is placed
        // first.
        return HttpManager.getSeparationRetirementList + "?token=" + token + "&page=" + mPage + "&nameOrNo=" + keyName + "&emplState=2" + "&value=" + value + "&startTime=" + starttime + "&endTime=" + endtime;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        // If the URL check fails, the footer is marked as failed instead of being left in its
        // loading state.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected List<?> parseList(String data) {
        // Parses the response data as JSON into EmployeeOperationRecordBean and returns its list.
        // getTotalPage parses the same string a second time.
        return GsonTools.changeGsonToBean(data, EmployeeOperationRecordBean.class).getList();
    }

    protected int getTotalPage(String data) {
        EmployeeOperationRecordBean recordBean = GsonTools.changeGsonToBean(data, EmployeeOperationRecordBean.class);
        // Integer division by 2; for example, a total of 9 gives 4 and a total of 1 gives 0.
        int state = (recordBean.getTotal() / 2);
        return state;
    }

    /**
     * An inner class, so its getResources calls go to the enclosing activity, while mContext is
     * the context passed in.
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<EmployeeOperationRecord, AutoBaseViewHolder> {
        private Context mContext;

        public EmployeeListAdapter(Context context) {
            super(R.layout.item_comment_list);
            mContext = context;
        }
        @Override
        protected void convert(AutoBaseViewHolder helper, EmployeeOperationRecord item) {

            ImageView rightIv = (ImageView) helper.getView(R.id.item_left_img_iv);
            // The three leading spaces separate the phone number from the name. The span sets the
            // whole string to 14, measured in dip because its second argument is true.
            String mData = "   " + item.getMobilePhone();
            SpannableString strSpan = new SpannableString(mData);
            strSpan.setSpan(new AbsoluteSizeSpan(14, true), 0, mData.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            stringBuilder.append(strSpan);
            // In this adapter's holder, setGone(id, true) shows a view and false hides it, so the
            // three top rows are shown and the centre row is hidden. The bottom-left text is
            // cleared and the bottom-right one shows the creation time.
            helper.setText(R.id.item_top_title_tv, item.getEmplName())
                    .setText(R.id.item_top_title_tv_data, stringBuilder)
                    .setTextColor(R.id.item_top_title_tv_data, mContext.getResources().getColor(R.color.list_center_color))
                    .setText(R.id.item_bottom_left_tv, "")
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime())//时间
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_center_title_tv, "当前状态:")
                    .setText(R.id.item_center_title_tv_data, item.getEmployeeStateName())
                    .setGone(R.id.item_top_one_bottom_ll, true)
                    .setGone(R.id.item_top_bottom_one_ll, true)
                    .setGone(R.id.item_top_bottom_ll, true)
                    .setGone(R.id.item_center_ll, false);
            // The status text colour then depends on the employee state code: "0" is blue, "1" and
            // "3" are red, "2" is green and any other value is orange.
            helper.setText(R.id.item_top_one_title_tv_right, "当前状态：")
                    .setText(R.id.item_top_one_title_tv_right_data, item.getEmployeeStateName())
                    .setText(R.id.item_top_title_tv_right, "部门：" + item.getDepartRootPath())
                    .setText(R.id.item_top_title_one_tv_right_data, item.getCompanyName());

            // state colour
            if (item.getEmployeeState().equals("0")) {
                helper.setTextColor(R.id.item_top_one_title_tv_right_data, getResources().getColor(R.color.blue_main_color));
            } else if (item.getEmployeeState().equals("1")) {
                helper.setTextColor(R.id.item_top_one_title_tv_right_data, getResources().getColor(R.color.redd_text));
            } else if (item.getEmployeeState().equals("2")) {//离职
                helper.setTextColor(R.id.item_top_one_title_tv_right_data, getResources().getColor(R.color.green_text));
            } else if (item.getEmployeeState().equals("3")) {//退休
                helper.setTextColor(R.id.item_top_one_title_tv_right_data, getResources().getColor(R.color.redd_text));
            } else {
                helper.setTextColor(R.id.item_top_one_title_tv_right_data, getResources().getColor(R.color.orange_text));
            }
            //加载图片
            GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getPicturePath(), rightIv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on every resume while a token is stored, which also covers the first
        // display after initView.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // For type "1" events, the display name becomes the view's text and the key goes into its
        // hint, where getUrl reads it on the next request.
        if (deptEvb.getType().equals("1")) {//状态
            check_top_right_tv.setText(deptEvb.getDeptName());
            check_top_right_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }
}
