/*
 * Shows a paged, filterable list of interview records and opens one record's detail screen on tap.
 * Start date, end date, interview state and a keyword come from the filter bar; getUrl reads them
 * into the query string together with the session token and the current page. Pull-to-refresh and
 * onResume send request id 1, which replaces the list from page 1; scrolling near the end sends
 * request id 2, which appends the next page. onResponse, onError and onAfter branch on those ids
 * to update the adapter, the spinner and the load-more footer. mPage moves forward only after a
 * page returns rows.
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
import com.dalvoto.manage.model.bean.hr.Recruitment.InterView;
import com.dalvoto.manage.model.bean.hr.Recruitment.InterViewBaen;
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
 * Refresh and load-more never run together: each one disables the other's trigger when it starts,
 * and onAfter turns it back on when the request ends.
 */
public class getInterviewMangeMonitoringList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * Number of the next page to request; onRefreshData resets it to 1.
     */
    protected int mPage = 1;
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    private TextView bar_right_tv;

    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_center_ll;
    private LinearLayout check_top_right_ll;

    private LinearLayout check_bottom_ll;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private LinearLayout bg_bar_ll;

    private TextView check_top_left_tv;
    private TextView check_top_center_tv;
    private TextView check_top_right_tv;
    private TextView search_keyname_tv;
    private EditText keyName_et;

    /**
     * Filled from the two date labels each time getUrl runs, so they only mirror the UI.
     */
    private String starttime = "";
    private String endtime = "";
    private int totalPage;
    /**
     * Read once when the activity object is built, so a token saved later is not seen until the
     * activity is created again.
     */
    private String token = SPUtils.getString("token", "");
    private String state = "";
    /**
     * Sent as the State query parameter; getUrl only overwrites it when the state label has text,
     * otherwise it keeps its previous value.
     */
    private String Invitestate = "";

    protected TextView search_tv;
    protected TextView state_tv;
    protected TextView dept_tv;

    private LinearLayout state_ll;
    private LinearLayout dept_ll;

    /**
     * Search keyword sent as the title parameter; it changes only when the search button is
     * tapped.
     */
    private String keyName = "";
    private EditText key_et;

    /**
     * Builds the screen. Because isRefreshEveryTime returns true, the first load comes from
     * onResume and not from this method.
     */
    @Override
    protected void initView() {
        SPUtils.saveString("humanBean", "0");
        // Registered here and unregistered in onDestroy, so getEventBus receives department picks
        // only while the activity exists.
        EventBus.getDefault().register(this);
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("面试监控列表");

        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);

        bg_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);

        bar_right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("");
        bar_right_tv.setOnClickListener(this);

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

        // The hints stand in as labels until a value is picked; getUrl reads the state hint as the
        // selected key.
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("面试状态");
        check_top_center_tv.setHint("结束时间");
        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        keyName_et.setHint("请输入应聘者姓名/应聘部门/应聘岗位...");
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        // The adapter must exist before the load-more listener, empty view and footer are attached
        // to it below.
        mAdapter = new EmployeeListAdapter(this);


        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Inflated against the refresh layout so it gets that parent's layout params, but not
        // attached, because the adapter shows it when the data is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout,
                false);

        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);

        mAdapter.setEmptyView(emptyView);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Requests the next page once the list is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();

        mRecyclerView.setAdapter(mAdapter);

        // Taps are handled by a touch listener on the RecyclerView, not by the adapter's own click
        // listener; the tapped position indexes adapter.getData().
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // Skipped because isRefreshEveryTime returns true, so it would only double the onResume
        // request.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Sends the tapped record's candidate ID, name, department, position and stage to the detail
     * screen as string extras.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        InterView interView = (InterView) adapter.getData().get(position);
        bundle.putString("ID", interView.getCandidateID());
        bundle.putString("name",interView.getFullName());
        bundle.putString("departName",interView.getDepartName());
        bundle.putString("positionName",interView.getPositionName());
        bundle.putString("stageName",interView.getStageName());
        startActivity(getInterviewMangeMonitoring.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * The search button trims the keyword, so input that is only spaces clears the filter. Each
     * search restarts from page 1.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.main_search_tv:
                searchList();
                break;
            // Opens the department picker; the chosen department returns through getEventBus, not
            // through an activity result.
            case R.id.empl_list_dept_ll:
                bundle = new Bundle();
                bundle.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                // Offers the five interview states from getDiaLog; the chosen key is stored in the
                // label's hint, which getUrl reads.
                UIUtils.showSelectDialog(this, getDiaLog(), check_top_right_tv, "1");
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, check_top_center_tv);
                break;

            case R.id.common_double_bottom_search_tv:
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
     * Keys "0" to "4" are the same InterviewState codes that the adapter maps to labels and
     * colours, so the filter and the list use one code set.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> mlist = new ArrayList<>();
        DiaLogBean bean = new DiaLogBean();
        bean.setKey("0");
        bean.setValue("正在面试");
        mlist.add(bean);
        bean = new DiaLogBean();
        bean.setKey("1");
        bean.setValue("面试通过");
        mlist.add(bean);
        bean = new DiaLogBean();
        bean.setKey("2");
        bean.setValue("面试不通过");
        mlist.add(bean);
        bean = new DiaLogBean();
        bean.setKey("3");
        bean.setValue("终止面试");
        mlist.add(bean);
        bean = new DiaLogBean();
        bean.setKey("4");
        bean.setValue("已转预入职");
        mlist.add(bean);
        return mlist;
    }

    private void searchList() {
        onRefreshData();
    }

    /**
     * Handles a response by request id: 1 is a refresh that replaces all rows, 2 is a load-more
     * that appends rows. Code 200 is success; code 103 means the session expired and sends the
     * user to login.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    String response_str = response.getData();
                    List<?> list = parseList(response_str);
                    totalPage = getTotalPage(response_str);
                    if (list != null && list.size() > 0) {
                        // mPage advances only when rows arrive. Example: page 1 returns rows, so
                        // mPage becomes 2 and the next load-more asks for page=2.
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        // An empty result still replaces the list, so rows from earlier filters
                        // are cleared and the empty view shows.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Every other activity is closed before login opens, so Back cannot return to
                    // screens that need the expired token.
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            // Load-more keeps mPage when a page comes back empty, so loadMoreEnd shows the end
            // footer and the page number stays where it was.
            case 2:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());

                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed so the user can retry; mPage is unchanged and the
                    // retry asks for the same page.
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

    /**
     * Only a failed load-more needs extra work here; on a failed refresh, onAfter still stops the
     * spinner.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        switch (id) {
            case 1:
                break;
            case 2:
                mAdapter.loadMoreFail();
                break;
        }
    }

    /**
     * Without this the refresh spinner keeps turning when no request could be sent.
     */
    @Override
    public void noNetWork() {
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Runs after each request ends, whatever the result, and undoes the locks set when it started.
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
                // Turns pull-to-refresh back on after onLoadMoreRequested turned it off.
                mSwipeRefreshLayout.setEnabled(true);
                break;

        }
    }

    /**
     * Resets to page 1 before building the URL, because getUrl puts mPage into the query.
     */
    @Override
    public void onRefreshData() {
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more is disabled while a refresh runs, so an append cannot slip in between the page
        // reset and the new first page.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Reads the filters on every call, so a request always reflects the current labels and the
     * keyword saved by the last search.
     */
    protected String getUrl() {
        starttime = check_top_left_tv.getText().toString();
        endtime = check_top_center_tv.getText().toString();
        // the selected state's key is stored in the hint
        if (!check_top_right_tv.getText().equals("") && !check_top_right_tv.getHint().equals("邀请状态")) {
            Invitestate = check_top_right_tv.getHint().toString();
        }

        // With no filters and mPage 1 the query ends "&page=1&title=&startTime=&endTime=&State=",
        // giving every parameter as an empty string.
        return HttpManager.getInterviewMangeMonitoringList + "?token=" + token
                + "&page=" + mPage +"&title="+keyName+"&startTime="+starttime+"&endTime="+endtime+"&State="+Invitestate;
    }


    /**
     * Sends request id 2 for page mPage. If the URL check fails, the footer shows a failure right
     * away and no request is sent.
     */
    @Override
    public void onLoadMoreRequested() {

        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is turned off while a page is being appended; onAfter id 2 turns it back
        // on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }


    /**
     * Both the row list and the total come from the same InterViewBaen JSON, which is parsed once
     * by each method.
     */
    protected List<?> parseList(String response) {
        return GsonTools.changeGsonToBean(response, InterViewBaen.class).getList();
    }

    /**
     * Integer division by two. Example: a total of 7 gives 3, and a total of 1 gives 0.
     */
    protected int getTotalPage(String response) {
        return GsonTools.changeGsonToBean(response, InterViewBaen.class).getTotal() / 2;
    }

    /**
     * Returning true moves every load to onResume, so the list reloads from page 1 each time the
     * screen returns, for example after the detail screen closes.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Requests send no body parameters; all filters travel in the query string built by getUrl.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }


    /**
     * Unregisters from the bus to match the register call in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Only events of type "1" are handled. The department name and id go into the same label and
     * hint that the state filter uses, so getUrl sends that id as State.
     */
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {

        //1为选择部门
        if (deptEvb.getType().equals("1")) {
            check_top_right_tv.setText(deptEvb.getDeptName());
            check_top_right_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }


    }

    /**
     * Binds one interview record to the shared list-item layout, filling its labelled rows and
     * colouring the state.
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<InterView, AutoBaseViewHolder> {
        private Context mContext;

        public EmployeeListAdapter(Context mContext) {
            super(R.layout.item_comment_list);
            this.mContext = mContext;
        }

        /**
         * Each InterviewState code "0" to "3" has its own label and colour. Any other value,
         * including "4", shows "已转预入职" in red.
         */
        @Override
        protected void convert(AutoBaseViewHolder helper, InterView item) {

            // The left image is hidden and the three extra rows are shown, because this layout is
            // shared and needs these settings on every bind.
            helper.setGone(R.id.item_left_img_ll, false)

                    .setGone(R.id.one_ll, true)
                    .setGone(R.id.two_ll, true)
                    .setGone(R.id.three_ll, true)
                    .setText(R.id.item_one_bottom_left_tv, "面试阶段:" + item.getStageName())
                    .setText(R.id.item_three_bottom_left_tv, "面试状态:")
                    .setText(R.id.item_three_bottom_right_tv,    (item.getInterviewState().equals("0") ? "正在面试" :
                            item.getInterviewState().equals("1") ? "面试通过" :
                                    item.getInterviewState().equals("2") ? "面试不通过" :
                                            item.getInterviewState().equals("3") ? "终止面试" : "已转预入职"))
                    .setText(R.id.item_two_bottom_left_tv, "面试日期:" + item.getCreateTime())
                    .setTextColor(R.id.item_three_bottom_right_tv,
                            item.getInterviewState().equals("0") ? getResources().getColor(R.color.list_cell_keyword_blue_color) :
                                    item.getInterviewState().equals("1") ? getResources().getColor(R.color.list_cell_keyword_green_color) :
                                            item.getInterviewState().equals("2") ? getResources().getColor(R.color.list_cell_keyword_orange_color) :
                                                    item.getInterviewState().equals("3") ? getResources().getColor(R.color.list_cell_keyword_brown_color) : getResources().getColor(R.color.list_cell_keyword_red_color));


            helper.setText(R.id.item_top_title_tv, "应聘者:");
            helper.setText(R.id.item_center_title_tv, "应聘岗位:");
            helper.setText(R.id.item_bottom_left_tv, "应聘部门:");

            helper.setText(R.id.item_top_title_tv_data, item.getFullName());
            helper.setText(R.id.item_center_title_tv_data, item.getPositionName());
            helper.setText(R.id.item_bottom_right_tv, item.getDepartName());

            // Both department texts are set to black on each bind so they never keep a colour from
            // another use of the shared layout.
            helper.setTextColor(R.id.item_bottom_left_tv, mContext.getResources().getColor(R.color.black_main_color));
            helper.setTextColor(R.id.item_bottom_right_tv, mContext.getResources().getColor(R.color.black_main_color));


        }
    }


}
