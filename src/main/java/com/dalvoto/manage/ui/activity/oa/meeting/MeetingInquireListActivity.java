/*
 * Shows a paged list of meetings that can be filtered by title, start time, end time and a state,
 * and opens a meeting's detail screen when a row is tapped. A pull-to-refresh or a search sends
 * request id 1 for page one and replaces the list. Scrolling to the end sends request id 2 for the
 * page in mPage and appends the results. Both requests use the URL that getUrl builds from the
 * filter widgets. The mPage counter and the filter fields are shared between those two paths. A
 * response code of 103 from either request closes every activity and returns to the login screen.
 */
package com.dalvoto.manage.ui.activity.oa.meeting;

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
import com.dalvoto.manage.model.bean.OA.meeting.MeetingManagementListBean;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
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

public class MeetingInquireListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener{

    private LinearLayout left_bar_ll, right_bar_ll, bg_bar_ll;//顶部
    private LinearLayout check_top_left_ll, check_top_center_ll, check_top_right_ll,check_bottom_ll;//双选择顶部
    private LinearLayout state_ll, dept_ll;

    private TextView check_top_left_tv, check_top_center_tv,check_top_right_tv;//双选择顶部
    protected TextView state_tv, dept_tv, search_tv;
    private TextView bar_right_tv,search_keyname_tv;
    private EditText key_et,keyName_et;
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Holds the next page to request: onRefreshData resets it to 1, and each non-empty response
     * advances it, so after a full first page the next load-more asks for page=2.
     */
    protected int mPage = 1;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * Refilled from the two time text views each time getUrl runs, so they always match what the
     * views currently show.
     */
    private String starttime = "",endtime="";
    private List<MeetingManagementListBean.ListBean> meetingManagment;
    /**
     * Read once when the activity object is built, so a token saved later is not seen by this
     * screen until it is recreated.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Stays empty until the status view's hint holds something other than its default text. After
     * that it keeps the last selected id, because getUrl never clears it.
     */
    private String state="";
    private String deptId="";
    private String keyName="";
    /**
     * Written on every successful response from getTotalPage.
     */
    private int totalPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meeting_inquire_list;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy, so getEventBus only receives events while this
        // screen exists.
        EventBus.getDefault().register(this);

        TextView title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("会议查询");

        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);//顶部左
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);//顶部右
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        bg_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);


        //双选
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
        check_top_center_tv.setHint("结束时间");
        check_top_right_tv.setHint("会议状态");

        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        keyName_et.setHint("请输入会议名称...");
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);

        // The adapter receives its data only through setNewData and addData in onResponse.
        mAdapter = new EmployeeListAdapter(this);
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Makes the adapter call onLoadMoreRequested when the RecyclerView nears its end;
        // setAutoLoadMoreSize(1) below sets that threshold to one item.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);

        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull gesture runs the same page-one reload as the search button.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                MeetingInquireListActivity.this.onItemClickListener(baseQuickAdapter, view, position);
            }
        });

        // isRefreshEveryTime returns true here, so no load happens at this point. onResume
        // performs the first load instead, and reloads every time the screen comes back into view.
        if (!isRefreshEveryTime())
            onRefreshData();
    }


    protected void onItemClickListener(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Bundle bundle = new Bundle();

        // Looks up the tapped row's bean by its adapter position and passes its ID to the detail
        // screen. meetingType "1" tags the detail screen as opened from this query list.
        bundle.putString("meetingID", ((MeetingManagementListBean.ListBean) ((List) baseQuickAdapter.getData()).get(position)).getID());
        bundle.putString("meetingType", "1");

        startActivity(MeetingDetailActivity.class, bundle);

    }


    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * When true, loading moves from initView to onResume, so returning from the detail screen
     * refreshes the list.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    /**
     * Passed as the request parameters for both requests. The filters travel only in the query
     * string from getUrl.
     */
    protected String getParameter() {

        return null;

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:

                UIUtils.showShiftSelect(this, check_top_left_tv);

                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this,check_top_center_tv);

                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showSelectDialog(this, getDiaLog(), check_top_right_tv, "1");

                break;

            // A blank or whitespace-only entry clears the title filter rather than keeping the old
            // one. Either way the list reloads from page one.
            case R.id.common_double_bottom_search_tv:

                if (!keyName_et.getText().toString().trim().equals("")){
                    keyName = keyName_et.getText().toString().trim();
                }else {
                    keyName="";
                }
                onRefreshData();
                break;
            case R.id.main_search_tv:
                searchList();
                break;

        }

    }

    /**
     * Builds the choices for the status dialog as keys "0" and "1", paired with the two labels in
     * m by index.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] m = {"开启", "关闭"};
        for (int i = 0; i < m.length; i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            diaLogBean.setKey("" + i);
            diaLogBean.setValue(m[i]);
            list.add(diaLogBean);

        }
        return list;
    }


    private void searchList() {

        onRefreshData();
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The id is the one given to getOrPostRequest: 1 is a page-one reload and 2 is a load-more
        // append.
        switch (id) {
            case 1:

                if (response.getCode() == 200) {
                    Object obj = response.getData();
                    // The cast is unchecked; parseList reads the list field of
                    // MeetingManagementListBean, so the rows are its ListBean items.
                    meetingManagment = (List<MeetingManagementListBean.ListBean>) parseList(response.getData());


                    totalPage = getTotalPage(response.getData());

                    if (meetingManagment != null && meetingManagment.size() > 0) {
                        // Advances only when rows arrived. An empty first page leaves mPage at 1
                        // and shows the empty view through the empty list set below.
                        mPage++;
                        mAdapter.setNewData(meetingManagment);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {

                    isNotTwohundred(response);

                    // Code 103 tears down every open activity before opening the login screen, so
                    // back navigation cannot return to stale screens.
                    if (response.getCode()==103){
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

                    // A non-empty page is appended and mPage advances, for example from 2 to 3. An
                    // empty page calls loadMoreEnd, which stops further load-more calls until the
                    // next reload re-enables them.
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();

                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the load-more as failed so the footer can offer a retry, instead of
                    // staying in its loading state.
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
        switch (id) {
            // Only the load-more request needs its footer reset here; the refresh spinner for id 1
            // is stopped in onAfter.
            case 2:
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner that onRefreshData started, since no response will arrive to stop it.
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            // Undoes the two changes onRefreshData made: it stops the spinner and lets load-more
            // run again.
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            // Re-enables the pull-to-refresh gesture that onLoadMoreRequested turned off, so a
            // reload and an append do not run at the same time.
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {

        // The page is reset before getUrl is called, so the URL asks for page=1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) return;
        // Load-more stays off while page one is loading, so an append cannot mix with the replaced
        // data.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);


    }

    protected String getUrl() {
        starttime = check_top_left_tv.getText().toString();
        endtime = check_top_center_tv.getText().toString();
        // The status filter is read from the hint, not the text: getEventBus stores the selected
        // id there and the display name in the text. The default hint means no status was chosen.
        if (!check_top_right_tv.getHint().toString().equals("会议状态")) {
            state = check_top_right_tv.getHint().toString();
        }

        // Values are joined into the query string as they are, with no encoding. Empty filters are
        // sent as empty parameters, for example "&title=&state=".
        return HttpManager.getMeetingSearchList + "?token=" + token + "&title=" + keyName + "&state=" + state + "&startTime=" + starttime + "&endTime=" + endtime + "&page=" + mPage;

    }


    @Override
    public void onLoadMoreRequested() {

        // A rejected URL fails the load-more immediately, so the footer does not wait for a
        // request that was never sent.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is blocked until onAfter case 2 turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Turns the response's data string into a MeetingManagementListBean and returns its list. Both
     * response paths call it.
     */
    protected List<?> parseList(String data) {
        MeetingManagementListBean meetingManagementListBean = GsonTools.changeGsonToBean(data, MeetingManagementListBean.class);
        List<?> list = meetingManagementListBean.getList();
        return list;
    }


    protected int getTotalPage(String data) {
        MeetingManagementListBean meetingManagementListBean = GsonTools.changeGsonToBean(data, MeetingManagementListBean.class);
        // Integer division halves the total count, so a total of 10 gives 5 and 7 gives 3.
        return meetingManagementListBean.getTotalNum() / 2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after initView, and resets the list to
        // page one each time.
        if (isRefreshEveryTime())
            onRefreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    //EventBus接收
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {

        // Only events of type "1" are handled, which is the type string this screen passes to
        // showSelectDialog for the status view.
        if (deptEvb.getType().equals("1")) {
            check_top_right_tv.setText(deptEvb.getDeptName());
            // Puts the selected id in the hint, where getUrl reads it as the state filter on the
            // next request.
            check_top_right_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());

        }
    }





    /**
     * Binds each ListBean to one row of item_meeting_management_list.
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<MeetingManagementListBean.ListBean, AutoBaseViewHolder> {

        private Context mContext;

        public EmployeeListAdapter(Context context) {
            super(R.layout.item_meeting_management_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, MeetingManagementListBean.ListBean item) {

            String approveState = "";
            // Maps approval codes "0" to "6" to a label and a color. Any other code leaves the
            // label empty and keeps whatever color the recycled view already had.
            if (item.getApprovalState().equals("0")) {
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.yellow_text));
                approveState = "未提交";
            } else if (item.getApprovalState().equals("1")) {
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.yellow_text));
                approveState = "提交";
            } else if (item.getApprovalState().equals("2")) {
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.yellow_text));
                approveState = "审批中";
            } else if (item.getApprovalState().equals("3")) {
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.green_text));
                approveState = "已审批";
            } else if (item.getApprovalState().equals("4")) {
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.orange_text));
                approveState = "退回";
            } else if (item.getApprovalState().equals("5")) {
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.read_ff));
                approveState = "拒绝";
            } else if (item.getApprovalState().equals("6")) {
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.blue_main_color));
                approveState = "已撤销";
            }

            // Only the meeting-state color depends on the code here. The label itself comes from
            // getMeetingStateText below.
            if (item.getMeetingState().equals("0")){
                helper.setTextColor(R.id.meeting_state_tv,getResources().getColor(R.color.read_ff));
            }else if (item.getMeetingState().equals("1")){
                helper.setTextColor(R.id.meeting_state_tv,getResources().getColor(R.color.blue_main_color));
            }

            // The summary-state block is hidden on every row of this list.
            helper.setGone(R.id.summary_state_ll,false);



            helper.setText(R.id.meeting_name_tv, item.getTitle())
                    .setText(R.id.meeting_type_tv,item.getMeetingTypeName())
                    .setText(R.id.host_tv,item.getSponsorEmplName())
                    .setText(R.id.approve_state_tv, approveState)
                    .setText(R.id.meeting_state_tv,item.getMeetingStateText())
                    .setText(R.id.start_time_tv, item.getStartTime())
                    .setText(R.id.end_time_tv, item.getEndTime())
                    .setText(R.id.meeting_location_tv,item.getMeetingRoomName());

        }

    }


}
