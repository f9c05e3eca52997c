/*
 * Lists the employees who left one company within a date range, paging through a server endpoint
 * and opening a detail screen for a tapped row. The company ID and the start and end times come
 * from the launching intent, and the name/phone search box sets keyName; getUrl joins these with
 * the token and mPage into one query string. onRefreshData sends request 1, which replaces the
 * list, and the adapter's load-more callback sends request 2, which appends; onResponse and
 * onAfter branch on that id, and mPage advances only after a non-empty page arrives. Because
 * isRefreshEveryTime returns true, the first load and every later reload run from onResume rather
 * than initView. Department choices arrive as EventBus events, so the activity registers in
 * initView and unregisters in onDestroy.
 */
package com.dalvoto.manage.ui.activity.hr.ReportManger;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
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

/**
 * Serves as the adapter's load-more listener and as the single click listener for the title bar,
 * the filter cells and the search button, all routed through onClick.
 */
public class getGroupQuitEmplList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private LinearLayout left_bar_ll, right_bar_ll;
    private LinearLayout bg_bar_ll;
    private TextView bar_right_tv;
    private LinearLayout common_double_top_ll, check_bottom_ll;

    private LinearLayout check_top_left_ll, check_top_right_ll, check_top_center_ll;
    private TextView check_top_left_tv, check_top_right_tv, check_top_center_tv;
    /**
     * Set only from the intent extras in initView and sent unchanged as startTime and endTime in
     * every request URL.
     */
    private String starttime = "", endtime = "";
    private EditText key_et, keyName_et;
    private TextView search_tv, search_keyname_tv;

    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected TextView tvEmpty;
    protected View emptyView;
    protected ImageView ivEmpty;
    /**
     * One-based page number for the next request: onRefreshData resets it to 1, and it grows only
     * after a non-empty page arrives, so a refresh reads page 1 and the first load-more reads page
     * 2.
     */
    protected int mPage = 1;
    private int totalPage;
    /**
     * Company ID from the intent, sent as the companyId query parameter.
     */
    private String ID = "";

    /**
     * Read once when the activity object is constructed and reused in every URL this instance
     * builds.
     */
    private String token = SPUtils.getString("token", "");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

    @Override
    protected void initView() {
        // Resets the shared-preference entry humanBean to "0" each time this screen is built.
        SPUtils.saveString("humanBean", "0");
        // Paired with the unregister in onDestroy; getEventBus receives DeptEvb events only while
        // this registration holds.
        EventBus.getDefault().register(getGroupQuitEmplList.this);
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("公司离职人员");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        bg_bar_ll = ((LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll));
        bar_right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        bar_right_tv.setText("");
        bar_right_tv.setOnClickListener(this);
        // getExtras() must be non-null, so the launcher has to pass a bundle; a missing key leaves
        // its field null, and string concatenation in getUrl then writes the text null into the
        // query.
        Intent intent1 = getIntent();
        starttime = intent1.getExtras().getString("startTime");
        endtime = intent1.getExtras().getString("endTime");
        ID = intent1.getExtras().getString("ID");

        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_top_center_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);


        // The top filter row with the dates and status is hidden, leaving only the bottom
        // name/phone search row visible, although the top cells still get click listeners above.
        common_double_top_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_ll);
        common_double_top_ll.setVisibility(View.GONE);

        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_center_tv = (TextView) viewHelper.getView(R.id.common_double_top_center_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);

        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("员工状态");
        check_top_center_tv.setHint("结束时间");

        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("姓名/电话");

        // The adapter is an inner class, so it can read the activity's resources for the status
        // colours.
        mAdapter = new EmployeeListAdapter(getGroupQuitEmplList.this);;
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // With a threshold of 1, load-more fires once the list is scrolled to within one item of
        // its end.
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh restarts from page 1 through onRefreshData.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                getGroupQuitEmplList.this.onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns true, so this branch is skipped and the first load comes from
        // onResume, which runs right after creation.
        if (!isRefreshEveryTime())
            onRefreshData();
    }

    /**
     * Sends the tapped record's id plus fixed report and type flags to the detail screen; the cast
     * expects each adapter item to be an EmployeeOperationRecord.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle mBundle = new Bundle();
        mBundle.putString("ID", ((EmployeeOperationRecord) adapter.getData().get(position)).getId()); //离职一条详情
        mBundle.putString("report", "1");
        mBundle.putString("type","2");
        startActivity(EmployeeQuitandLeaveDetial.class, mBundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        // Each case matches a view id that initView gave this activity as click listener.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.main_search_tv: //点击了列表的搜索
                searchList();
                break;
            case R.id.common_double_top_left_ll://选择开始时间
                UIUtils.showDateSelect(getGroupQuitEmplList.this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll: //隐藏键盘
                KeyboardUtils.hideKeyboard(getGroupQuitEmplList.this);
                showSelect();
                break;
            case R.id.common_double_top_center_ll: //选择结束时间
                UIUtils.showDateSelect(getGroupQuitEmplList.this, check_top_center_tv);
                break;
            // Stores the trimmed name/phone text as keyName, or an empty string when blank, then
            // reloads from page 1 so the new filter applies to the whole list.
            case R.id.common_double_bottom_search_tv: //点击了查询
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
     * Builds the three status options for the chooser, key 2 quit, 3 retired and 7 dismissed, each
     * with an empty count, and passes check_top_right_tv so the dialog has a view to show the
     * choice.
     */
    private void showSelect() {
        List<DiaLogBean> List1 = new ArrayList<>();
        DiaLogBean data1 = new DiaLogBean();
        data1.setKey("2");
        data1.setValue("离职");
        data1.setCount("");
        List1.add(data1);

        DiaLogBean data2 = new DiaLogBean();
        data2.setKey("3");
        data2.setValue("退休");
        data2.setCount("");
        List1.add(data2);

        DiaLogBean data = new DiaLogBean();
        data.setKey("7");
        data.setValue("辞退");
        data.setCount("");
        List1.add(data);

        UIUtils.showSelectDialog(getGroupQuitEmplList.this, List1, check_top_right_tv);
    }


    /**
     * keyName is sent as the title query parameter and changes only when the search button is
     * pressed.
     */
    private String keyName = "", state = "", deptId = "";

    private void searchList() {
        onRefreshData();
    }

    /**
     * Request id 1 is a refresh and replaces the whole list; id 2 is a load-more and appends to
     * it.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // On success, a null or empty first page sets an empty list, which shows the
                    // empty view and keeps mPage at 1.
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        // mPage moves from 1 to 2 here, so the next load-more asks for page 2.
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 comes with a session-expired message: every collected activity is
                    // closed and the login screen opened.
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
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    // A non-empty page is appended, the footer is marked done and mPage advances,
                    // for example from 2 to 3; an empty page ends paging with loadMoreEnd and
                    // leaves mPage unchanged.
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // The footer is marked failed and mPage was not advanced, so another load-more
                    // asks for the same page again.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(getGroupQuitEmplList.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Clears the spinner that onRefreshData switched on when the network is unavailable.
        if (mSwipeRefreshLayout.isRefreshing()) mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onAfter(int id) {
        // Runs after either request finishes: after a refresh it stops the spinner and re-enables
        // load-more, undoing what onRefreshData switched off; after a load-more it re-enables the
        // swipe layout.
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
        // Paging is reset before checkUrl so the URL is built for page 1, and load-more stays off
        // during the refresh so a load-more request cannot run alongside it and mix pages.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);

        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected boolean isRefreshEveryTime() {
        return true;
    }

    /**
     * No body is supplied; every filter travels in the query string built by getUrl.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Rebuilt on each call from the current fields; for example, with mPage 2 and an empty search
     * the query carries page=2&title= followed by the company and date values.
     */
    protected String getUrl() {
        return HttpManager.getGroupQuitEmplList + "?token=" + token + "&page=" + mPage + "&title=" + keyName + "&companyId=" + ID + "&startTime=" + starttime + "&endTime=" + endtime; //返回url地址
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }

        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Parses the response data into the record bean and returns its list, which may be null;
     * onResponse treats null like an empty page.
     */
    protected List<?> parseList(String data) {
        EmployeeOperationRecordBean list = GsonTools.changeGsonToBean(data, EmployeeOperationRecordBean.class);
        return list.getList();
    }

    /**
     * Integer division of the bean's total by 2, so a total of 5 gives 2.
     */
    protected int getTotalPage(String data) {
        return GsonTools.changeGsonToBean(data, EmployeeOperationRecordBean.class).getTotal() / 2;
    }

    @Override
    protected void onResume() {
        // Since isRefreshEveryTime is true, each return to this screen, such as back from the
        // detail view, reloads page 1 and drops any further pages already loaded.
        super.onResume();
        if (isRefreshEveryTime()) onRefreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(getGroupQuitEmplList.this);
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        if (deptEvb.getType().equals("1")) {
            check_top_right_tv.setText(deptEvb.getDeptName());
            check_top_right_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }

    /**
     * Binds one EmployeeOperationRecord to each row of item_comment_list; mContext is the activity
     * passed in from initView.
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<EmployeeOperationRecord, AutoBaseViewHolder> {
        private Context mContext;

        public EmployeeListAdapter(Context context) {
            super(R.layout.item_comment_list);
            mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, EmployeeOperationRecord item) {
            ImageView imageView = (ImageView) helper.getView(R.id.item_left_img_iv);
            String ROUORNO = "";
            // A key-position flag of "1" shows yes, and any other value shows no.
            if (item.getIsKeyPositions().equals("1")) {
                ROUORNO = "是";
            } else {
                ROUORNO = "否";
            }
            helper.setGone(R.id.item_top_bottom_ll, true);
            // The phone number gets three leading spaces to separate it from the name and is drawn
            // at 14dp by an absolute size span covering the whole string.
            String tv_data1 = "   " + item.getMobilePhone();
            SpannableString spannableString2 = new SpannableString(tv_data1);
            spannableString2.setSpan(new AbsoluteSizeSpan(14, true), 0, tv_data1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(spannableString2);
            // Status text colour follows the employee state code: 0 blue, 1 and 3 red, 2 green,
            // anything else orange.
            helper.setText(R.id.item_top_title_tv, item.getEmplName()) //姓名
                    .setText(R.id.item_top_title_tv_data, spannableStringBuilder) //电话
                    .setTextColor(R.id.item_top_title_tv_data, mContext.getResources().getColor(R.color.list_center_color))
                    .setText(R.id.item_center_title_tv, "当前状态:")  ///状态
                    .setText(R.id.item_center_title_tv_data, item.getEmployeeStateName())//状态
                    .setTextColor(R.id.item_center_title_tv, getResources().getColor(R.color.text_feedback))
                    .setTextColor(R.id.item_center_title_tv_data, item.getEmployeeState().equals("0") ? getResources()
                            .getColor(R.color.blue_main_color) : item.getEmployeeState().equals("1") ? getResources()
                            .getColor(R.color.redd_text) : item.getEmployeeState().equals("2") ? getResources().getColor
                            (R.color.green_text) : item.getEmployeeState().equals("3") ? getResources().getColor(R.color
                            .redd_text) : getResources().getColor(R.color.orange_text))//状态
                    .setText(R.id.item_top_title_tv_right, "是否关键岗位:")  //是否关键岗位:
                    .setText(R.id.item_top_title_tv_right_data, ROUORNO) ///是否关键岗位:
                    .setText(R.id.item_bottom_left_tv, "")
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime());
            // Loads the avatar as a circle, passing the default head icon for both fallback image
            // arguments.
            GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getPicturePath(), imageView, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
        }
    }
}
