/*
 * Shows a paged, pull-to-refresh list of interview-score records loaded from the server, filtered
 * by an interview-state choice and a keyword. initView wires the views, adapter and listeners.
 * Because isRefreshEveryTime returns true, the first load and every reload come from onResume.
 * Refresh sends request id 1 and load-more sends id 2, and onResponse, onError and onAfter branch
 * on that id. The shared fields mPage, keyName and Invitestate are read by getUrl on every
 * request. EventBus registration in initView is paired with unregistration in onDestroy.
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 面试成绩列表
 */
public class getInterviewMangeScoreList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    /**
     * Next page number to request. It is reset to 1 on refresh and incremented only after a page
     * that returns rows.
     */
    protected int mPage = 1;

    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    protected TextView dept_tv, state_tv, search_tv;

    protected LinearLayout dept_ll, state_ll;
    private LinearLayout left_bar_ll, right_bar_ll, check_bottom_ll;
    private LinearLayout bg_bar_ll, check_top_left_ll, check_top_right_ll, check_top_center_ll;
    private TextView bar_right_tv;
    private TextView check_top_left_tv, check_top_right_tv, check_top_center_tv;
    private TextView search_keyname_tv;
    private EditText keyName_et,key_et;
    private int totalPage;
    private String starttime = "";
    private String endtime = "";
    /**
     * Read once when the activity object is built, so a token saved later is not seen by this
     * instance.
     */
    private String token = SPUtils.getString("token", "");

    private String state = "";
    /**
     * Interview-state key sent as the State parameter. It starts empty and is set in getUrl from
     * the state view's hint.
     */
    private String Invitestate = "";
    /**
     * Trimmed search text sent as the title parameter. It is empty when the search box is blank.
     */
    private String keyName = "";


    @Override
    protected void initView() {
        SPUtils.saveString("humanBean", "0");
        // Needed so getEventBus receives DeptEvb events. It is paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("面试成绩列表");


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
        // Both date pickers (left here, center below) are hidden, so only the state filter and
        // keyword search are reachable, although onClick still handles them.
        check_top_left_ll.setVisibility(View.GONE);

        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_top_center_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);
        check_top_center_ll.setVisibility(View.GONE);

        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_center_tv = (TextView) viewHelper.getView(R.id.common_double_top_center_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("面试状态");
        check_top_center_tv.setHint("结束时间");

        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        keyName_et.setHint("请输入应聘者姓名/应聘部门/应聘岗位...");
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);


        mAdapter = new getInterviewMangeScoreList.EmployeeListAdapter(this);
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        // Binding load-more to this RecyclerView makes the adapter call onLoadMoreRequested when
        // the list end is reached.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);

        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Asks for the next page when the list is within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh always restarts from page 1 through onRefreshData.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // Subclasses that return false load once here; this class returns true and loads in
        // onResume instead.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }

    }

    /**
     * Opens the detail screen with the tapped record's ID under the key "ID".
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("ID", ((InterView) adapter.getData().get(position)).getID());
        startActivity(getInterviewMangeScoreDetial.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_top_left_ll:
                UIUtils.showDateSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showSelectDialog(this, getDiaLog(), check_top_right_tv, "1");
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showDateSelect(this, check_top_center_tv);
                break;
            // A blank or whitespace-only entry clears keyName, so the next request goes out with
            // an empty title.
            case R.id.common_double_bottom_search_tv://根据姓名或部门即岗位查找
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.empl_list_dept_ll:
                Bundle bundle2 = new Bundle();
                bundle2.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle2);
                break;
            case R.id.main_search_tv:
                searchList();
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Keys "1" to "4" match the state codes the adapter turns into labels. The in-progress code
     * "0" is not offered as a filter.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        DiaLogBean bean = new DiaLogBean();
        bean.setKey("1");
        bean.setValue("面试通过");
        list.add(bean);
        bean = new DiaLogBean();
        bean.setKey("2");
        bean.setValue("面试不通过");
        list.add(bean);
        bean = new DiaLogBean();
        bean.setKey("3");
        bean.setValue("终止面试");
        list.add(bean);
        bean = new DiaLogBean();
        bean.setKey("4");
        bean.setValue("已转预入职");
        list.add(bean);

        return list;
    }


    private void searchList() {
        onRefreshData();
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Id 1 is the refresh request from onRefreshData; id 2 is the load-more request from
        // onLoadMoreRequested.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> mData = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (mData == null || mData.size() <= 0) {
                        // An empty first page clears the list so the empty view shows, and mPage
                        // stays at 1.
                        mAdapter.setNewData(new ArrayList<>());
                    } else {
                        // Example: refresh requests page=1; on success mPage becomes 2, so the
                        // next load-more requests page=2.
                        mPage++;
                        mAdapter.setNewData(mData);
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 means the session expired: every activity is closed and the login
                    // screen is opened.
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
                    List<?> mData = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (mData == null || mData.size() <= 0) {
                        // An empty page marks the end, so the footer stops asking for more.
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.addData(mData);
                        // mPage is advanced only after rows are appended, so a failed page is
                        // requested again on retry.
                        mAdapter.loadMoreComplete();
                        mPage++;
                    }
                } else {
                    isNotTwohundred(response);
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
        // Only a failed load-more needs its footer switched to the retry state.
        if (id == 2)
            mAdapter.loadMoreFail();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Without network, the refresh spinner would otherwise keep spinning.
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Refresh and load-more are kept from overlapping. Refresh turns off load-more in
        // onRefreshData and it is turned back on here. Load-more turns off swipe in
        // onLoadMoreRequested and swipe is turned back on in case 2.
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
        // Must be reset before getUrl builds the query, so the request carries page=1.
        mPage = 1;
        // When netHelper.checkUrl rejects the URL, no request is sent and neither the spinner nor
        // the load-more state is changed.
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Reads the filter views on every call, so refresh and load-more both use what is on screen
     * now. Example: token t, page 2, keyword abc, state 1 gives ?token=t&page=2&title=abc&State=1.
     * Values are joined as-is, without URL encoding.
     */
    protected String getUrl() {
        starttime = check_top_left_tv.getText().toString();
        endtime = check_top_center_tv.getText().toString();
        // The state view's hint holds the chosen key; while the hint is still the placeholder
        // 面试状态, no choice has been made. Invitestate is not cleared here, so it keeps the last key
        // read.
        if (!check_top_right_tv.getText().equals("") && !check_top_right_tv.getHint().equals("面试状态")) {
            Invitestate = check_top_right_tv.getHint().toString();
        }
        return HttpManager.getInterviewMangeScoreList + "?token=" + token + "&page=" + mPage + "&title=" + keyName + "&State=" + Invitestate;
    }

    @Override
    public void onLoadMoreRequested() {
        // A rejected URL puts the footer into its failed state, so the user can tap to retry.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Swipe is disabled so a refresh cannot reset mPage while this page is in flight.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        // Null means no request body; all parameters travel in the query string built by getUrl.
        return null;
    }

    protected List<?> parseList(String data) {
        // The response data is parsed as InterViewBaen JSON and only its list of InterView rows is
        // kept.
        return GsonTools.changeGsonToBean(data, InterViewBaen.class).getList();
    }

    protected int getTotalPage(String data) {
        // Integer division by 2, so a total of 7 gives 3. The result is stored in totalPage.
        return GsonTools.changeGsonToBean(data, InterViewBaen.class).getTotal() / 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen comes back to the front, for example after
        // returning from the detail screen.
        if (isRefreshEveryTime()) onRefreshData();
    }

    protected boolean isRefreshEveryTime() {
        return true;
    }

    /**
     * Binds InterView records into rows of the item_comment_list layout, using labels for
     * candidate, score, position, department and state.
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<InterView, AutoBaseViewHolder> {
        private Context mContext;

        public EmployeeListAdapter(Context context) {
            super(R.layout.item_comment_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, InterView item) {
            // Visibility and labels are set on every bind because row views are recycled between
            // records.
            helper.setGone(R.id.item_left_img_ll, false).setGone(R.id.item_top_bottom_ll, true)
                    .setGone(R.id.one_ll, true)
                    .setText(R.id.item_top_title_tv, "应聘者: ")
                    .setText(R.id.item_top_title_tv_right, "得分: ")
                    .setText(R.id.item_center_title_tv, "应聘岗位: ")
                    .setText(R.id.item_bottom_left_tv, "应聘部门: ")
                    .setText(R.id.item_one_bottom_left_tv, "面试状态: ");

            // State "0" to "3" map to in progress, passed, failed and terminated. Any other value,
            // including "4", shows as moved to pre-onboarding in red. The text color follows the
            // same order.
            helper.setText(R.id.item_top_title_tv_data, item.getFullName())
                    .setText(R.id.item_top_title_tv_right_data, item.getInterviewScore())
                    .setText(R.id.item_center_title_tv_data, item.getPositionName())
                    .setText(R.id.item_bottom_right_tv, item.getDepartName())
                    .setText(R.id.item_one_bottom_right_tv,
                            item.getInterviewState().equals("0") ?
                                    "正在面试" : (item.getInterviewState().equals("1") ?
                                    "面试通过" : (item.getInterviewState().equals("2") ?
                                    "面试不通过" : (item.getInterviewState().equals("3") ?
                                    "终止面试" : "已转预入职"))))
                    .setTextColor(R.id.item_one_bottom_right_tv,
                            item.getInterviewState().equals("0") ?
                                    getResources().getColor(R.color.list_cell_keyword_blue_color)
                                    : (item.getInterviewState().equals("1") ?
                                    getResources().getColor(R.color.list_cell_keyword_green_color) : (item.getInterviewState().equals("2") ?
                                    getResources().getColor(R.color.list_cell_keyword_orange_color)
                                    : (item.getInterviewState().equals("3") ?
                                    getResources().getColor(R.color.list_cell_keyword_brown_color)
                                    : getResources().getColor(R.color.list_cell_keyword_red_color)))));
            // The department colors are reset on every bind so a recycled row does not keep
            // another color.
            helper.setTextColor(R.id.item_bottom_left_tv, mContext.getResources().getColor(R.color.black_main_color));
            helper.setTextColor(R.id.item_bottom_right_tv, mContext.getResources().getColor(R.color.black_main_color));

        }
    }

    /**
     * Only type "1" events are applied: the name becomes the state view's text and the id becomes
     * its hint. getUrl then sends that hint as State on the next request.
     */
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        if (deptEvb.getType().equals("1")) {
            check_top_right_tv.setText(deptEvb.getDeptName());
            check_top_right_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscription made in initView so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }
}
