/*
 * Shows a paged, pull-to-refresh list of résumés fetched from the server, with a keyword search
 * box, and opens a detail screen for a tapped row. initView wires the views, the adapter and the
 * listeners. onRefreshData sends request id 1, which starts again at page 1 and replaces the list,
 * and onLoadMoreRequested sends request id 2, which appends the current mPage. The results come
 * back through onResponse, onError and onAfter, keyed by those ids. Refreshing switches load-more
 * off and loading more switches pull-to-refresh off, and onAfter turns each back on, so the two
 * requests do not overlap. A server code of 103 sends the user back to the login screen.
 */
package com.dalvoto.manage.ui.activity.hr.Recruitment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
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
import com.dalvoto.manage.model.bean.hr.Recruitment.Resum;
import com.dalvoto.manage.model.bean.hr.Recruitment.ResumBean;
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
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class getResumeList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    /**
     * Holds the next page to request. Each refresh resets it to 1, and only a successful,
     * non-empty page moves it forward.
     */
    protected int mPage = 1;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    private LinearLayout left_bar_ll, right_bar_ll;
    private LinearLayout bg_bar_ll;
    private TextView bar_right_tv;
    /**
     * 顶部时间
     */
    private LinearLayout common_double_top_ll;
    private LinearLayout check_top_left_ll, check_top_right_ll, check_top_center_ll;
    private TextView check_top_left_tv, check_top_right_tv, check_top_center_tv;

    /**
     * 搜索框
     */
    private LinearLayout check_bottom_ll;
    private EditText keyName_et;
    private EditText key_et;
    private TextView search_keyname_tv;
    protected TextView search_tv;

    private LinearLayout state_ll;
    protected TextView dept_tv, state_tv;
    private LinearLayout dept_ll;
    private String starttime = "", endtime = "";


    /**
     * Read once, when the activity object is created, so getUrl uses the token that was stored at
     * that moment.
     */
    private String token = SPUtils.getString("token", "");
    private String state = "";
    private String Invitestate = "";
    private String keyName = "";
    private int totalPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

    @Override
    protected void initView() {
        //传递参数用的
        SPUtils.saveString("humanBean", "0");
        // Lets getEventBus receive DeptEvb events. onDestroy unregisters it again.
        EventBus.getDefault().register(this);
        TextView textView = viewHelper.getView(R.id.title_tv);
        textView.setText("简历库列表");

        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        //标题栏切换
        bg_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);

        bar_right_tv = viewHelper.getView(R.id.bar_right_tv);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("");
        bar_right_tv.setOnClickListener(this);
        //双选时间设置
        common_double_top_ll = viewHelper.getView(R.id.common_double_top_ll);
        common_double_top_ll.setVisibility(View.GONE);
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
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("邀请状态");
        check_top_center_tv.setHint("结束时间");
        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        keyName_et.setHint(R.string.interview_search);
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);

        // emptyView is inflated against mSwipeRefreshLayout without being attached to it, so it
        // gets suitable layout params and the adapter alone decides when to show it.
        mAdapter = new EmployeeListAdapter(this);
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        //刷新设置
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        //列表设置
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());//设置上拉加载更多的样式
        // Load-more fires once the list is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);//设置预加载阈值
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);//设置下拉刷新的样式

        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        // Item taps are routed through onItemClickListener, so a subclass can override what a tap
        // does.
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // With isRefreshEveryTime returning true, the load is left to onResume, which refreshes on
        // every return to this screen.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }



    /**
     * The position indexes the adapter's current data, whose items are Resum objects. The detail
     * screen receives the row's ID and tag state, plus fixed type "0" and candidateSource "3".
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        Resum resum = (Resum) adapter.getData().get(position);
        bundle.putString("ID", resum.getID());//ID
        bundle.putString("type", "0");
        bundle.putString("tjCount", resum.getTJCount());//是否发送过面试
        bundle.putString("tagState", resum.getTagState());
        //招聘需要的一个
        bundle.putString("candidateSource", "3");
        startActivity(getResumeDetial.class, bundle);
    }


    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        // A click is dispatched by the view id. The two date fields open a date picker, and the
        // invite-state field opens a choice dialog.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showDateSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                // getDiaLog supplies the options, and the dialog writes the chosen one into
                // check_top_right_tv.
                UIUtils.showSelectDialog(this, getDiaLog(), check_top_right_tv, "1");
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showDateSelect(this, check_top_center_tv);
                break;
            case R.id.empl_list_dept_ll:
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                // 选择部门
                startActivity(SelectDeptListActivity.class, bundle);

                break;
            case R.id.common_double_bottom_search_tv:
                // Stores the trimmed keyword, with a blank entry becoming "". The list then
                // refreshes from page 1, so search results replace the old rows rather than being
                // appended.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;

            case R.id.main_search_tv:
                searchList();
                break;
        }
    }

    /**
     * Builds a new three-option list on each call, with keys "0", "1" and "2" paired with their
     * display labels.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> diaLogBeans = new ArrayList<>();
        DiaLogBean bean = new DiaLogBean();
        bean.setKey("0");
        bean.setValue("未处理");
        diaLogBeans.add(bean);
        bean = new DiaLogBean();
        bean.setKey("1");
        bean.setValue("已接受");
        diaLogBeans.add(bean);
        bean = new DiaLogBean();
        bean.setKey("2");
        bean.setValue("已拒绝");
        diaLogBeans.add(bean);
        return diaLogBeans;
    }

    private void searchList() {
        onRefreshData();
    }

    /**
     * id 1 is the answer to a refresh and id 2 the answer to a load-more. An empty refresh sets an
     * empty list, so the empty view shows and mPage stays 1. Trace: a refresh with data sets mPage
     * to 2, the next load-more asks for page 2, and a non-empty answer makes it 3.
     */
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> resultList = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (resultList != null && resultList.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(resultList);
                    } else {
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    // For any code other than 200, isNotTwohundred handles the response first.
                    // Code 103 then also closes every open activity and opens the login screen.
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

                if (response.getCode() == 200) {
                    List<?> resultList = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    // An empty page ends paging through loadMoreEnd and leaves mPage unchanged.
                    if (resultList != null && resultList.size() > 0) {
                        mAdapter.addData(resultList);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks load-more as failed, so the footer can offer another try.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent login = new Intent(this, LoginActivity.class);
                        startActivity(login);
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a failed load-more has to reset the footer, since a failed refresh has no footer
        // state to clear.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the pull-to-refresh spinner if a refresh was showing when no network was detected.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes the locks set when each request was sent: after a refresh, the spinner hides and
        // load-more is enabled again, and after a load-more, pull-to-refresh is enabled again.
        switch (id) {
            case 1:
                // 隐藏下拉
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    //访问接口的地址
    protected String getUrl() {
        // Reads mPage at call time, so it must be called after mPage is set. Uri.encode escapes
        // the keyword, so "a b" is sent as "a%20b". The state is fixed at 0.
        return HttpManager.getResumeMangeList + "?" + "token=" + token + "&page=" + mPage + "&title=" + Uri.encode(keyName) + "&state=0";
    }

    protected String getParameter() {
        // Returns no body parameters, because every input is already in the query string.
        return null;
    }

    @Override
    public void onRefreshData() {
        // mPage is reset before getUrl is built, so the request asks for page 1.
        mPage = 1;
        //判断连接地址是否为null
        if (!netHelper.checkUrl(getUrl())) return;
        // Load-more stays off until onAfter for id 1 turns it back on. This keeps a page request
        // from running during a refresh.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    @Override
    public void onLoadMoreRequested() {
        //判断连接地址是否为null
        if (!netHelper.checkUrl(getUrl())) {
            // An invalid URL is reported as a failure, so the footer does not stay in its loading
            // state.
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is disabled until onAfter for id 2 runs.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected List<?> parseList(String json) {
        // Parses the data JSON as a ResumBean and returns its list of Resum items.
        List<Resum> voList = GsonTools.changeGsonToBean(json, ResumBean.class).getList();
        return voList;
    }

    protected int getTotalPage(String json) {
        // Uses integer division of the total by 2, so a total of 7 gives 3.
        return GsonTools.changeGsonToBean(json, ResumBean.class).getTotal() / 2;
    }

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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only events of type "1" are handled. The department name is shown in check_top_right_tv,
        // and its id is kept in that view's hint.
        if (deptEvb.getType().equals("1")) {
            check_top_right_tv.setText(deptEvb.getDeptName());
            check_top_right_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }

    /**
     * Binds each Resum to a shared list-item layout and hides the sections of that layout this
     * list does not use.
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<Resum, AutoBaseViewHolder> {
        private Context mContext;

        public EmployeeListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, Resum item) {
            String tagState = item.getTagState();
            // meeting_state_title_tv and driver_tv are each set twice in this chain, and the later
            // calls win. The row ends up showing the tag-state title with the tagState label,
            // while the red or blue text color chosen from TJCount ("0" is red) remains. A
            // tagState of "0", or a value outside "1" to "13", shows an empty label.
            helper.setGone(R.id.item_center_ll, false)
                    .setText(R.id.item_one_left_tv, "应聘者:"+item.getFullName())
                    .setText(R.id.item_two_left_tv, "应聘岗位:"+item.getApplyPosition())
                    .setText(R.id.item_four_left_tv, "性别:"+item.getSex())
                    .setText(R.id.approve_state_title_tv, "工作年限:"+item.getWorkYears())
                    .setText(R.id.meeting_state_title_tv, "邀请状态:")
                    .setText(R.id.driver_tv, item.getTJCount().equals("0") ? "未邀请" : "已邀请")
                    .setTextColor(R.id.driver_tv, item.getTJCount().equals("0") ? getResources().getColor(R.color.list_cell_keyword_red_color) : getResources().getColor(R.color.list_cell_keyword_blue_color))
                    .setText(R.id.meeting_state_title_tv, "标签状态:")
                    .setText(R.id.driver_tv,
                            tagState.equals("0") ? "" :
                                    tagState.equals("1") ? "待定" : tagState.equals("2") ? "初选合格" :
                                            tagState.equals("3") ? "淘汰" : tagState.equals("4") ? "邀约面试" :
                                                    tagState.equals("5") ? "接受面试" : tagState.equals("6") ? "已拒面试" :
                                                            tagState.equals("7") ? "面试通过" : tagState.equals("8") ? "已发offer" :
                                                                    tagState.equals("9") ? "接受offer" : tagState.equals("10") ? "已拒offer" :
                                                                            tagState.equals("11") ? "已转预入职" : tagState.equals("12") ? "面试不通过" : tagState.equals("13") ? "面试终止" : "")
                    .setGone(R.id.item_seven_left_tv, false)
                    .setGone(R.id.car_nature_tv, false)
                    .setGone(R.id.item_bottom_one_ll, false)
                    .setGone(R.id.item_bottom_two_ll, false);

        }
    }
}
