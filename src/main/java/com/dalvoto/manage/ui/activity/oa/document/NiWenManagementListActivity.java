/*
 * Shows a paged, filterable list of documents with pull-to-refresh and load-more. The filters are
 * two date text views, a type text view filled from a picker, and a search box. getUrl reads them
 * on every call and builds a GET URL that includes the current page. Requests are told apart by
 * id: 1 reloads page one, 2 appends the next page, and 3 fetches the type list for the picker.
 * onResponse, onError and onAfter branch on the same ids. Tapping a row opens the detail screen
 * with that row's ID.
 */
package com.dalvoto.manage.ui.activity.oa.document;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.document.NiWenManagementListBean;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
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

/**
 * 功能:拟文列表
 */

public class NiWenManagementListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    LinearLayout left_bar_ll;
    TextView title_tv;
    LinearLayout common_double_top_left_ll;
    LinearLayout common_double_top_center_ll;
    LinearLayout common_double_top_right_ll;
    TextView common_double_top_left_tv;
    TextView common_double_top_center_tv;
    TextView common_double_top_right_tv;
    EditText common_double_bottom_key_et;
    TextView common_double_bottom_search_tv;

    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Created in initView and shared by refresh and load-more. Its data list also backs the
     * row-click handler.
     */
    protected BaseQuickAdapter mAdapter;
    /**
     * The next page to request. getUrl embeds it, so it must be updated before the URL is built.
     */
    protected int mPage = 1;

    private String starttime = "";
    private String endtime = "";
    /**
     * Read once when the activity object is constructed, so a token stored later is not seen by
     * this screen.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Set by getUrl from the type view's hint once that hint is no longer the placeholder text.
     */
    private String state = "";
    private String deptId = "";
    private String keyName = "";
    private int totalPage;

    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    /**
     * Holds the last page-one result only. Load-more pages are added to the adapter and not to
     * this list.
     */
    private List<NiWenManagementListBean.ListBean> niWenManagementListBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ni_wen_management_list;
    }

    @Override
    protected void initView() {
        // Binding has to come first, because every following line uses a bound view field.
        ButterKnife.bind(this);
        title_tv.setText("拟文管理");
        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_top_left_tv.setHint("开始日期");
        common_double_top_center_tv.setHint("结束日期");
        common_double_top_right_tv.setHint("公文类型");
        common_double_bottom_key_et.setHint("请输入公文标题/发文字号...");
        common_double_bottom_search_tv.setOnClickListener(this);
        mAdapter = new OfficialDocumentListAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated against the refresh layout for its layout params but not attached to it. The
        // adapter shows it when its data is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Asks the adapter to request the next page only when the final row is reached.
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
        // isRefreshEveryTime returns true here, so the first load comes from onResume. A subclass
        // that returns false loads once here instead.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The cast relies on the adapter holding only ListBean rows.
        NiWenManagementListBean.ListBean bean = (NiWenManagementListBean.ListBean) adapter.getData().get(position);
        //发文草稿详情默认给0
        bundle.putString("documentType", "0");
        bundle.putString("sendDocID", bean.getID());
        startActivity(OfficialDocumentsDetailActivity.class, bundle);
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
            case R.id.common_double_top_left_ll:
                // Both date views are filled by a picker, and getUrl later sends their text as
                // startTime and endTime.
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, common_double_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:
                // Fetches the type list under id 3. The reply opens the picker for
                // common_double_top_right_tv.
                netHelper.getOrPostRequest(3, getOfficeDocType(), getParameter(), null);
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only box clears the keyword, so searching with it drops
                // the text filter. Either way the list restarts at page one.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                // A page-one reply replaces the whole list. An empty or null list shows the empty
                // view and leaves mPage at 1. Otherwise mPage moves from 1 to 2, so the next
                // load-more asks for page 2.
                if (response.getCode() == 200) {
                    Object data = response.getData();
                    List lists = parseList(response.getData());
                    niWenManagementListBean = lists;
                    if (lists == null || lists.size() <= 0) {
                        mAdapter.setNewData(new ArrayList());
                        return;
                    }
                    mPage++;
                    mAdapter.setNewData(niWenManagementListBean);
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every tracked activity and returns to the login screen.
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
                    List data = parseList(response.getData());
                    // An empty page calls loadMoreEnd, which tells the adapter there is nothing
                    // more to load. A non-empty page is appended and mPage advances by one.
                    if (data != null && data.size() > 0) {
                        mAdapter.addData(data);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // mPage is not advanced here, so another load-more asks for the same page
                    // again.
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
                    // Unlike the two list replies, any code other than 200 or 103 shows the
                    // message and closes this screen.
                    showSelect(UIUtils.parseList(response.getData()));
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
        // Only the load-more request has a footer that must be put into the failed state here.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes the lock set before each request. A refresh turns load-more off and a load-more
        // turns pull-to-refresh off, so the two do not overlap.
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

    protected boolean isRefreshEveryTime() {
        return true;
    }

    @Override
    public void onRefreshData() {
        // mPage is reset before getUrl runs, so the request asks for page 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more stays off until onAfter for id 1 turns it back on.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        // Sends no body, because every filter travels in the URL query.
        return null;
    }

    protected String getUrl() {
        // The filter views are read on each call, so a changed filter takes effect on the next
        // refresh or load-more.
        starttime = common_double_top_left_tv.getText().toString();
        endtime = common_double_top_center_tv.getText().toString();
        // The type is taken from the hint. While the hint still shows the placeholder, the
        // previous state value is kept.
        if (!common_double_top_right_tv.getHint().toString().equals("公文类型")) {
            state = common_double_top_right_tv.getHint().toString();
        }
        // Uri.encode is applied to the keyword alone. For example, with no filters on the first
        // page the query ends in searchText=&state=&startTime=&endTime=&page=1.
        return HttpManager.get_FaWen_OfficeDoc_NiWenManageList + "?token=" + token + "&searchText=" + Uri.encode(keyName) + "&state=" + state + "&startTime=" + starttime + "&endTime=" + endtime + "&page=" + mPage;
    }

    public String getOfficeDocType() {
        return HttpManager.getOfficeDocTypeList + "?token=" + token;
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            // A rejected URL marks load-more as failed so the footer does not keep spinning.
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is disabled so a refresh cannot reset mPage while a page is loading.
        // onAfter for id 2 turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected List parseList(String data) {
        // Returns the list inside the page JSON. onResponse treats a null result the same as an
        // empty page.
        return GsonTools.changeGsonToBean(data, NiWenManagementListBean.class).getList();
    }

    public void showSelect(List list) {
        // Passes common_double_top_right_tv as the view the dialog works on, and getUrl later
        // reads that view's hint as the state filter.
        UIUtils.showSelectDialog(this, UIUtils.getDiaLog(list), common_double_top_right_tv);
    }

    /**
     * Binds each ListBean to a row of item_dispatch_car_management_list.
     */
    public class OfficialDocumentListAdapter extends BaseQuickAdapter<NiWenManagementListBean.ListBean, AutoBaseViewHolder> {

        private Context mContext;

        public OfficialDocumentListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, NiWenManagementListBean.ListBean item) {
            String approveStateName = "";
            // Maps applyState codes 0 to 6 to a label and a colour. Any other code leaves the
            // label empty and keeps whatever colour the recycled row already had.
            if (item.getApplyState().equals("0")) {
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.blue_main_color));
                approveStateName = "--";
            } else if (item.getApplyState().equals("1")) {
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.yellow_text));
                approveStateName = "提交";
            } else if (item.getApplyState().equals("2")) {
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.yellow_text));
                approveStateName = "审批中";
            } else if (item.getApplyState().equals("3")) {
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.green_text));
                approveStateName = "已审批";
            } else if (item.getApplyState().equals("4")) {
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.orange_text));
                approveStateName = "退回";
            } else if (item.getApplyState().equals("5")) {
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.read_ff));
                approveStateName = "拒绝";
            } else if (item.getApplyState().equals("6")) {
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.blue_main_color));
                approveStateName = "已撤销";
            }
            // setGone with false hides item_bottom_two_ll on every row.
            helper.setText(R.id.item_one_left_tv, "公文发文标题:" + item.getTitle())
                    .setText(R.id.item_two_left_tv, "字号:" + item.getSendNumText())
                    .setText(R.id.item_three_left_tv, "公文发文类型:" + item.getSubjectWordsName())
                    .setText(R.id.item_four_left_tv, "拟稿类型:" + item.getTypeName())
                    .setText(R.id.approve_state_title_tv, "审批状态:")
                    .setText(R.id.approve_state_tv, approveStateName)
                    .setText(R.id.meeting_state_title_tv, "拟稿部门:" + item.getDepartName())
                    .setText(R.id.item_seven_left_tv, "拟稿人:" + item.getEmployeeName())
                    .setText(R.id.item_eight_left_tv, "拟文日期:" + item.getSendDocDate())
                    .setGone(R.id.item_bottom_two_ll, false);
        }
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // For type 1 events this only logs the department id and changes no filter.
        if (deptEvb.getType().equals("1")) {
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page one every time the screen comes back to the foreground, which replaces
        // any pages loaded earlier.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops DeptEvb events from reaching this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
