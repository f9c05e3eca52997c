/*
 * Shows a paged, pull-to-refresh list of interview candidates waiting for an offer, filtered by
 * start date, end date and a name/department/position keyword. Every query goes through getUrl,
 * which reads the filter views at call time and adds the shared page counter mPage. A refresh
 * (request id 1) resets mPage to 1 and replaces the data, and a load-more (request id 2) appends
 * the next page; each successful non-empty page advances mPage by one. onAfter re-enables
 * whichever gesture was disabled while a request ran, so a refresh and a load-more never use mPage
 * at the same time. Tapping a row opens the detail screen for that interview's ID.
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

public class getInterviewMangeWaitOfferList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    private TextView bar_right_tv;
    protected TextView dept_tv;
    protected TextView state_tv;
    protected TextView search_tv;

    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private LinearLayout bg_bar_ll;
    private LinearLayout dept_ll;
    private LinearLayout state_ll;

    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;

    protected BaseQuickAdapter mAdapter;
    /**
     * Next page to request: 1 after a refresh, raised by one after each successful non-empty
     * response, so it always points one past the last page loaded.
     */
    protected int mPage = 1;
    /**
     * Set from getTotalPage on each refresh response; the paging here ends on an empty page
     * instead.
     */
    private int totalPage;

    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private LinearLayout check_top_center_ll;
    private LinearLayout check_bottom_ll;
    private TextView check_top_left_tv;
    private TextView check_top_center_tv;
    private TextView check_top_right_tv;

    private EditText keyName_et;
    private EditText key_et;
    private TextView search_keyname_tv;

    private String starttime = "";
    private String endtime = "";
    /**
     * Read once when the activity is built, so a token saved later is not picked up until the
     * screen is recreated.
     */
    private String token = SPUtils.getString("token", "");
    private String state = "";
    /**
     * Set only from the status view's hint in getUrl, after an event has replaced the placeholder
     * hint.
     */
    private String Invitestate = "";

    /**
     * Search keyword put in the URL's title parameter; it changes only when the search button is
     * tapped, not while typing.
     */
    private String keyName = "";

    @Override
    protected void initView() {
        SPUtils.saveString("humanBean", "0");
        // Registered here and unregistered in onDestroy so getEventBus receives selection events
        // only while this screen exists.
        EventBus.getDefault().register(this);
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("待发offer列表");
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
        // The invite-status filter is hidden, so its click case in onClick is not reached from
        // this layout.
        check_top_right_ll.setVisibility(View.GONE);
        check_top_center_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);
        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);

        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_center_tv = (TextView) viewHelper.getView(R.id.common_double_top_center_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);

        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("邀请状态");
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
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested as the list scrolls
        // toward its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);

        // Shown by the adapter whenever its data list is empty, including after a refresh that
        // returns no rows.
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Requests the next page when the list is one item away from its end.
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

        // Because isRefreshEveryTime returns true, the first load is skipped here and left to the
        // refresh in onResume, avoiding two identical requests.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }

    }

    /**
     * Sends the tapped item's ID with type "0" to the detail screen; position indexes the
     * adapter's current data, which grows as pages are appended.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("ID", ((InterView) adapter.getData().get(position)).getID());
        bundle.putString("type", "0");
        startActivity(getInterviewMangeWaitOfferDetial.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only entry clears keyName, so searching with an empty box
                // drops the keyword filter.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else keyName = "";
                // Always restarts from page 1 so a new keyword does not append to results from the
                // old one.
                onRefreshData();
                break;
            case R.id.common_double_top_left_ll:
                // The start and end date pickers write into these text views, which getUrl reads
                // on the next request.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showSelectDialog(this, getDiaLog(), check_top_right_tv, "1");
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, check_top_center_tv);
                break;
            case R.id.empl_list_dept_ll:
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle);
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
     * Builds the three invite-status options, with keys "0", "1" and "2" for not processed,
     * accepted and rejected, in that order.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> diaLogBeans = new ArrayList<>();
        DiaLogBean diaLogBean = new DiaLogBean();
        diaLogBean.setKey("0");
        diaLogBean.setValue("未处理");
        diaLogBeans.add(diaLogBean);
        diaLogBean = new DiaLogBean();
        diaLogBean.setKey("1");
        diaLogBean.setValue("已接受");
        diaLogBeans.add(diaLogBean);
        diaLogBean = new DiaLogBean();
        diaLogBean.setKey("2");
        diaLogBean.setValue("已拒绝");
        diaLogBeans.add(diaLogBean);
        return diaLogBeans;
    }

    private void searchList() {
        onRefreshData();
    }

    @Override
    protected void onResponse(BaseResponse baseResponse, int id) {

        switch (id) {
            case 1:
                if (baseResponse.getCode() == 200) {
                    // getData holds the JSON body; it is parsed again by getTotalPage below.
                    List<?> list = parseList(baseResponse.getData());
                    totalPage = getTotalPage(baseResponse.getData());
                    if (list != null && list.size() > 0) {
                        // Example: a refresh requests page 1 and, if it returns rows, mPage
                        // becomes 2 so the next load-more asks for page 2.
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        // Clears the old rows on an empty result so the empty view appears; mPage
                        // stays at 1.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(baseResponse);
                    // Code 103 means the login is no longer valid: all activities are closed and
                    // the login screen opened so the user must sign in again.
                    if (baseResponse.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                if (baseResponse.getCode() == 200) {
                    List<?> list = parseList(baseResponse.getData());
                    if (list != null && list.size() > 0) {
                        // Appends below the existing rows and clears the footer's loading state
                        // before mPage advances.
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page is taken as the end of the list, so the footer stops
                        // asking for more.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(baseResponse);
                    // Marks the footer as failed so it does not stay in the loading state after a
                    // non-200 reply.
                    mAdapter.loadMoreFail();
                    if (baseResponse.getCode() == 103) {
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

        switch (id) {
            case 2:
                // Only load-more needs extra handling on a failed call; the refresh spinner is
                // reset in onAfter.
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner that onRefreshData started, since no request will finish to clear it.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);

        switch (id) {
            case 1:
                // Ends the refresh started in onRefreshData and re-enables load-more, which was
                // turned off so it could not change mPage mid-refresh.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Re-enables pull-to-refresh, which onLoadMoreRequested disabled while the page
                // request was running.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    protected boolean isRefreshEveryTime() {
        // Returning true moves every load to onResume, so the list is refreshed each time the
        // screen returns from the detail view.
        return true;
    }

    @Override
    public void onRefreshData() {
        // Reset before getUrl is built so the request asks for page 1 whatever was loaded before.
        mPage = 1;
        // If the URL is rejected nothing is sent and the spinner is not started, so there is
        // nothing to reset.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Date filters are read from the views on every call, so whatever the pickers last wrote
        // is sent, including empty text.
        starttime = check_top_left_tv.getText().toString();
        endtime = check_top_center_tv.getText().toString();
        // Only when text is set and the hint is no longer the placeholder, meaning an event
        // supplied an id, is that hint copied into Invitestate.
        if (!(check_top_right_tv.getText().equals("")) &&
                !(check_top_right_tv.getHint().equals("邀请状态"))) {
            Invitestate = check_top_right_tv.getHint().toString();
        }
        // The keyword, dates and page are concatenated into the query string as is, and state is
        // fixed at 0.
        return HttpManager.getInterviewMangeWaitOfferList
                + "?token=" + token + "&page=" + mPage + "&title=" + keyName + "&startTime=" + starttime + "&endTime=" + endtime + "&state=0&offerState =";
    }

    @Override
    public void onLoadMoreRequested() {
        // A rejected URL fails the footer at once so the list does not wait forever for a page.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Blocks pull-to-refresh until onAfter(2), so a refresh cannot reset mPage while this page
        // is loading.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected List<?> parseList(String result) {
        // Parses the body into InterViewBaen and returns its list, which may be null or empty;
        // callers check both.
        return GsonTools.changeGsonToBean(result, InterViewBaen.class).getList();
    }

    protected int getTotalPage(String result) {
        // Integer division by 2, so a total of 7 gives 3.
        return GsonTools.changeGsonToBean(result, InterViewBaen.class).getTotal() / 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

    protected String getParameter() {
        // Null means getOrPostRequest receives no body parameters; all filters travel in the URL.
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen reloads from page 1, dropping any pages loaded by scrolling.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only type "1" events are handled; the display name goes into the text and the id into
        // the hint, where getUrl later reads it.
        if (deptEvb.getType().equals("1")) {
            check_top_right_tv.setText(deptEvb.getDeptName());
            check_top_right_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }

    /**
     * Binds each InterView to a row of item_comment_list, showing and hiding sections and turning
     * status codes into colored labels.
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<InterView, AutoBaseViewHolder> {
        private Context mContext;

        public EmployeeListAdapter(Context context) {
            super(R.layout.item_comment_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, InterView item) {
            // Visibility is set for every bind because rows are recycled and must not keep another
            // item's layout.
            helper.setGone(R.id.item_left_img_ll, false);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.one_ll, true);

            helper.setGone(R.id.three_ll, true);
            helper.setGone(R.id.three_top_ll, true);
            helper.setText(R.id.item_top_title_tv, "应聘者: ");
            helper.setText(R.id.item_top_title_tv_right, "得分: ");
            helper.setText(R.id.item_center_title_tv, "应聘岗位: ");
            helper.setText(R.id.item_bottom_left_tv, "应聘部门: ");
            helper.setText(R.id.item_one_bottom_left_tv, "发送时间: ");
            helper.setText(R.id.item_three_top_left_tv, "岗位确认审批状态: ");
            helper.setText(R.id.item_three_bottom_left_tv, "提议状态: ");
            String ConfirmApplyState = "";
            // Confirmation codes 0, 2, 3, 4, 5 and 6 each get a label and color; any other code
            // shows an empty label and keeps the row's existing text color.
            if (item.getConfirmApplyState().equals("3")) {
                helper.setTextColor(R.id.item_three_top_right_tv, getResources().getColor(R.color.green_text));
                ConfirmApplyState = "通过";
            } else if (item.getConfirmApplyState().equals("4")) {
                helper.setTextColor(R.id.item_three_top_right_tv, getResources().getColor(R.color.orange_text));
                ConfirmApplyState = "退回";
            } else if (item.getConfirmApplyState().equals("5")) {
                helper.setTextColor(R.id.item_three_top_right_tv, getResources().getColor(R.color.read_ff));
                ConfirmApplyState = "拒绝";
            } else if (item.getConfirmApplyState().equals("2")) {
                helper.setTextColor(R.id.item_three_top_right_tv, getResources().getColor(R.color.yellow_text));
                ConfirmApplyState = "审批中";
            } else if (item.getConfirmApplyState().equals("6")) {
                helper.setTextColor(R.id.item_three_top_right_tv, getResources().getColor(R.color.blue_main_color));
                ConfirmApplyState = "已撤销";
            } else if (item.getConfirmApplyState().equals("0")) {
                helper.setTextColor(R.id.item_three_top_right_tv, getResources().getColor(R.color.blue_main_color));
                ConfirmApplyState = "未提交";
            }
            helper.setText(R.id.item_three_top_right_tv, ConfirmApplyState);
            // Proposal state "0" is not proposed and "3" passed; every other value, any unknown
            // code included, is shown as not passed in red.
            if (item.getApplyState().equals("0")) {
                helper.setText(R.id.item_three_bottom_right_tv, "未提议");
                helper.setTextColor(R.id.item_three_bottom_right_tv, getResources().getColor(R.color.blued_text));
            } else if (item.getApplyState().equals("3")) {
                helper.setTextColor(R.id.item_three_bottom_right_tv, getResources().getColor(R.color.green_text));
                helper.setText(R.id.item_three_bottom_right_tv, "提议通过");
            } else {
                helper.setText(R.id.item_three_bottom_right_tv, "提议未通过");
                helper.setTextColor(R.id.item_three_bottom_right_tv, getResources().getColor(R.color.redd_text));
            }

            helper.setText(R.id.item_top_title_tv_data, item.getFullName());
            helper.setText(R.id.item_top_title_tv_right_data, item.getInterviewScore());
            helper.setText(R.id.item_center_title_tv_data, item.getPositionName());
            helper.setText(R.id.item_bottom_right_tv, item.getDepartName());
            helper.setText(R.id.item_one_bottom_right_tv, item.getCreateTime());
            // The department label and value are set to the main black color on every bind so they
            // match across recycled rows.
            helper.setTextColor(R.id.item_bottom_left_tv, mContext.getResources().getColor(R.color.black_main_color));
            helper.setTextColor(R.id.item_bottom_right_tv, mContext.getResources().getColor(R.color.black_main_color));

        }
    }
}
