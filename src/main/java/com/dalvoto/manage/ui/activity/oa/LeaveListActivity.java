/*
 * Shows a paged, pull-to-refresh list of leave records filtered by a start and an end date, lets
 * the user tick at most one record, and on confirm posts that record on the default EventBus and
 * closes. onRefreshData sends request id 1 for page 1, and onLoadMoreRequested sends id 2 for the
 * current mPage, both to the URL from getUrl. Replies return through onResponse and onError keyed
 * by that id, and onAfter then restores the swipe or load-more state the request switched off. The
 * selection is held both in each item's select flag and in copied string fields that
 * selectedTarget reads.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.LeaveListBean;
import com.dalvoto.manage.model.bean.OA.meeting.MeetingAllographUserListBean;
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

public class LeaveListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    LinearLayout left_bar_ll;
    TextView title_tv;
    LinearLayout right_bar_ll;
    TextView bar_right_tv;
    LinearLayout start_ll;
    LinearLayout end_ll;
    TextView start_tv;
    TextView end_tv;
    TextView seartch_tv;
    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    /**
     * Page number put into the next URL: onRefreshData resets it to 1, and it advances after each
     * non-empty page, so after a refresh it names the page that the next load-more asks for.
     */
    protected int mPage = 1;
    /**
     * token and emplId are read from shared preferences once, when the activity is constructed,
     * and go into every list URL.
     */
    private String token = SPUtils.getString("token", "");
    private String emplId = SPUtils.getString("emplId", "");
    /**
     * Holds the items of the latest refreshed page; only this list is scanned when unticking other
     * selections.
     */
    private List<LeaveListBean.DataBean> leaveInfo = new ArrayList<>();
    private LeaveListBean.DataBean leaveInfoList;
    private String title = "";
    /**
     * These fields are copied from the ticked item in onItemClickListener and emptied when it is
     * unticked; an empty leaveId means nothing is selected, which is what selectedTarget checks.
     */
    private String leaveId = "";
    private String leaveCancelType = "";
    private String startTime = "";
    private String endTime = "";
    private String leaveTimeLen = "";
    private String serialNum = "";
    private int totalPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("选择请假信息");
        left_bar_ll.setOnClickListener(this);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("确定");
        start_ll.setOnClickListener(this);
        end_ll.setOnClickListener(this);
        seartch_tv.setOnClickListener(this);
        // Prefills both date fields before the first request, because getUrl reads their text for
        // the startTime and endTime parameters.
        UIUtils.getDateRang(start_tv, end_tv, 2, 1);
        mAdapter = new LeaveListActivity.TargetListAdapter();
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Load more is tied to mRecyclerView; together with setAutoLoadMoreSize(1) below,
        // onLoadMoreRequested fires once the list is scrolled to within one item of its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        //empty view
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> LeaveListActivity.this.onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                int id = view.getId();
                // Only the details text, registered in convert with addOnClickListener, opens a
                // detail screen. Leave type "0" goes to ApproveFormLeaveDetial and any other type
                // to ApproveFormLeaderLeaveDetail, both with type "3" and the record ID. This tap
                // does not change the selection.
                if (id == R.id.item_share_phone_tv) {
                    leaveInfoList = (LeaveListBean.DataBean) adapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "3");
                    bundle.putString("id", leaveInfoList.getID());
                    bundle.putString("workflowid", "");
                    if (leaveInfoList.getLeaveType().equals("0")) {
                        startActivity(ApproveFormLeaveDetial.class, bundle);
                    } else {
                        startActivity(ApproveFormLeaderLeaveDetail.class, bundle);
                    }
                }

            }
        });
        // While isRefreshEveryTime returns false, the list loads once here; if it returns true,
        // onResume does the loading instead, so the list is not fetched twice on start.
        if (!isRefreshEveryTime())
            onRefreshData();
    }

    /**
     * Single-choice toggle: ticked items in leaveInfo with another ID are unticked, then the
     * tapped item flips. For example, with A ticked, tapping B unticks A and copies B's fields;
     * tapping B again empties every field, so selectedTarget refuses to confirm.
     * notifyDataSetChanged redraws all rows so convert shows the new tick images.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        TextView select_cheat = (TextView) view.findViewById(R.id.item_top_title_tv_data);
        leaveInfoList = (LeaveListBean.DataBean) adapter.getData().get(position);
        for (int i = 0; i < leaveInfo.size(); i++) {
            if (leaveInfo.get(i).isSelect() && !leaveInfo.get(i).getID().equals(leaveInfoList.getID())) {
                leaveInfo.get(i).setSelect(false);
            }
        }
        if (leaveInfoList.isSelect()) {
            leaveId = "";
            leaveCancelType = "";
            serialNum = "";
            startTime = "";
            endTime = "";
            leaveTimeLen = "";
            leaveInfoList.setSelect(false);
        } else {
            // leaveId is taken from the detail ID, not the record ID, and selectedTarget later
            // posts it as the bean's ID.
            leaveId = leaveInfoList.getLeaveDetailID();
            leaveCancelType = leaveInfoList.getLeaveType();
            serialNum = leaveInfoList.getSerialNum();
            startTime = leaveInfoList.getStartTime();
            endTime = leaveInfoList.getEndTime();
            leaveTimeLen = leaveInfoList.getLeaveTimeLen();
            leaveInfoList.setSelect(true);
        }
        mAdapter.notifyDataSetChanged();
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime())
            onRefreshData();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            default:
                return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.seartch_tv:
                onRefreshData();
                break;
            case R.id.right_bar_ll:
                selectedTarget();
                break;
            case R.id.start_ll:
                UIUtils.showShiftSelect(this, start_tv);
                break;
            case R.id.end_ll:
                UIUtils.showShiftSelect(this, end_tv);
                break;
        }
    }

    /**
     * Builds a new DataBean from the copied fields instead of posting the list item itself, posts
     * it to the default EventBus for any subscriber of DataBean, then closes. With nothing
     * selected it only shows a toast.
     */
    private void selectedTarget() {
        if (!leaveId.equals("")) {
            LeaveListBean.DataBean bean = new LeaveListBean.DataBean();
            bean.setID(leaveId);
            bean.setLeaveType(leaveCancelType);
            bean.setSerialNum(serialNum);
            bean.setStartTime(startTime);
            bean.setEndTime(endTime);
            bean.setLeaveTimeLen(leaveTimeLen);
            EventBus.getDefault().post(bean);
            finish();
        } else {
            UIUtils.showToast("请选择一条请假信息");
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    Object data = response.getData();
                    String beanJson = response.getData();
                    List<LeaveListBean.DataBean> messageReceiveB_index = (List<LeaveListBean.DataBean>) parseList(beanJson);
                    // The refreshed page replaces leaveInfo, so selections made before the refresh
                    // are no longer scanned. For example, a refresh returning 5 items moves mPage
                    // from 1 to 2, while an empty one shows the empty view and leaves mPage at 1.
                    leaveInfo = messageReceiveB_index;
                    if (messageReceiveB_index != null && messageReceiveB_index.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(messageReceiveB_index);
                    } else {
                        mAdapter.setNewData(new ArrayList<LeaveListBean.DataBean>());
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    String beanJson = response.getData();
                    List<?> bean = parseList(beanJson);
                    totalPage = getTotalPage(response.getData());
                    // A non-empty page is appended, the footer completes, and mPage advances; an
                    // empty page calls loadMoreEnd to mark the list fully loaded.
                    if (null != bean && bean.size() > 0) {
                        mAdapter.addData(bean);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Puts the load-more footer into its failed state so it does not stay loading.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    onRefreshData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
        }
    }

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

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner that onRefreshData started when there is no network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }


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
        mPage = 1;
        // mPage is reset before the URL check so page 1 is requested; if checkUrl rejects the URL,
        // nothing else changes and no spinner is shown.
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        // Built anew on every call from the current date texts and mPage; for example, mPage 1
        // puts page=1 at the end, and both dates go in exactly as shown in the fields.
        String url = String.format(HttpManager.getLeaveList + "?token=%s&startTime=%s&endTime=%s&emplID=%s&page=%s", token, start_tv.getText(), end_tv.getText(), emplId, mPage + "");
        return url;
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    protected List<?> parseList(String data) {
        // Parses the whole response data as a LeaveListBean and returns its data list; both reply
        // cases build their pages from this.
        LeaveListBean bean = GsonTools.changeGsonToBean(data, LeaveListBean.class);
        return bean.getData();
    }


    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * get total page from the total number in the response
     *
     * @param data json
     * @return return the page number
     */
    protected int getTotalPage(String data) {
        // Parses the same data as a MeetingAllographUserListBean and halves its total with integer
        // division; for example, a total of 7 gives 3.
        return GsonTools.changeGsonToBean(data, MeetingAllographUserListBean.class).getTotalNum() / 2;
    }

    /**
     * Each row shows the serial number, the period, the leave length and a blue details link; the
     * tick image reflects the item's select flag, which onItemClickListener changes before
     * redrawing.
     */
    public class TargetListAdapter extends BaseQuickAdapter<LeaveListBean.DataBean, AutoBaseViewHolder> {


        public TargetListAdapter() {
            super(R.layout.item_share_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, LeaveListBean.DataBean item) {
            helper.setText(R.id.item_share_name_tv, item.getSerialNum())
                    .setText(R.id.item_share_phone_tv, "详情")
                    .setTextColor(R.id.item_share_phone_tv, LeaveListActivity.this.getResources().getColor(R.color.blue_main_color))
                    .setGone(R.id.item_share_right_iv, false)
                    .setGone(R.id.item_share_dept_tv, true)
                    .setText(R.id.item_share_dept_tv, "周期:" + item.getStartTime() + "~" + item.getEndTime())
                    .setGone(R.id.item_three_tv, true)
                    .setText(R.id.item_three_tv, "请假时长:" + item.getLeaveTimeLen());
            // Registers the details text so its taps reach onItemChildClick instead of the row
            // click.
            helper.addOnClickListener(R.id.item_share_phone_tv);
            if (item.isSelect()) {
                helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_checked);
            } else {
                helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_pre_icon);
            }

        }
    }
}
