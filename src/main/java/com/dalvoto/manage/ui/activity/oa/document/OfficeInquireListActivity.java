/*
 * Shows a paged, searchable list of documents and opens a detail screen for a tapped entry.
 * initView binds views and builds the inner adapter with an empty view and load-more support.
 * onRefreshData runs from onResume, the swipe gesture and the search button; it resets mPage to 1
 * and sends request id 1, while onLoadMoreRequested sends id 2 for the next page. Both requests
 * build their query through getUrl, which rereads the filter text views, keyName and mPage each
 * time. The shared callbacks onResponse, onAfter and onError branch on these ids to replace or
 * append adapter data and to restore refresh and load-more states; id 3 fetches document types for
 * a selection dialog.
 */
package com.dalvoto.manage.ui.activity.oa.document;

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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Raw BaseQuickAdapter and untyped parsed lists are used throughout, hence the suppressed
 * warnings; view fields stay package-visible so the generated ViewBinder can assign them.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class OfficeInquireListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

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
    // Holds only the latest first-page result; pages appended by load-more go into the adapter but
    // not into this list.
    private List<NiWenManagementListBean.ListBean> niWenManagementListBean;

    protected BaseQuickAdapter mAdapter;
    // Next page to request: reset to 1 by every refresh and incremented only after a page with at
    // least one item arrives, so a failed page is requested again on retry.
    protected int mPage = 1;
    private int totalPage;

    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_office_inquire_list;
    }

    private String starttime = "";
    private String endtime = "";
    // Read once when the activity object is created, so a token stored later is not picked up by
    // this instance.
    private String token = SPUtils.getString("token", "");
    // Stays empty until getUrl finds the right-hand text view's hint changed from the placeholder
    // set in initView; after that it keeps the last such hint.
    private String state = "";
    private String deptId = "";
    private String keyName = "";

    @Override
    protected void initView() {
        // Views must be bound before anything else here, since every following call uses the bound
        // fields.
        ButterKnife.bind(this);
        title_tv.setText("公文查询");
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
        // The refresh layout is passed only for layout parameters, without attaching; the adapter
        // displays this view while its data list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView,R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A swipe-down gesture reloads from page 1 through the same path as the search button.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns true in this class, so the first load comes from onResume
        // instead; a subclass returning false loads once here.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle cc = new Bundle();
        // The tapped row is taken from the adapter data by position; its id is passed as
        // sendDocID, and documentType is fixed to "4" for this screen.
        NiWenManagementListBean.ListBean item = (NiWenManagementListBean.ListBean) (adapter.getData().get(position));
        cc.putString("documentType", "4");
        cc.putString("sendDocID", item.getId());
        startActivity(OfficialDocumentsDetailActivity.class, cc);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        // Date boxes open a picker that writes into their text views, which getUrl reads on the
        // next request; the type box requests the type list as id 3; search stores the keyword and
        // reloads page 1.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                this.finish();
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, common_double_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:
                netHelper.getOrPostRequest(3, getOfficeDocType(), getParameter(), null);
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only entry clears the keyword, so the search returns
                // unfiltered results.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                // Request 1 is a first page: its rows replace all adapter data, and an empty list
                // is set when nothing matched, which shows the empty view. mPage moves to 2 only
                // when rows arrived.
                if (response.getCode() == 200) {
                    String jsonStr = response.getData();
                    List l = parseList(response.getData());
                    niWenManagementListBean = (List<NiWenManagementListBean.ListBean>) l;
                    if (l != null && l.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(niWenManagementListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<NiWenManagementListBean.ListBean>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 is handled as an expired login: all collected activities are
                    // closed, the login screen starts and this one finishes.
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
                    // Request 2 appends each non-empty page and resets the load-more footer; an
                    // empty page calls loadMoreEnd, which marks the end of the list.
                    List l = parseList(response.getData());
                    if (l != null && l.size() > 0) {
                        mAdapter.addData(l);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // The footer switches to its retry state; mPage was not advanced, so a retry
                    // asks for the same page.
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
                    // Request 3 fills the type selection dialog; unlike requests 1 and 2, any
                    // other failing code closes this screen after showing the message.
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

            default:
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        switch (id) {
            case 2:
                // A failure on load-more puts the footer into its retry state; other request ids
                // get only the base handling.
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Without a network no response arrives for a started refresh, so the spinner is stopped
        // here.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes what the matching request start changed: request 1 disabled load-more and showed
        // the spinner; request 2 disabled the swipe gesture so a refresh cannot run during a
        // load-more.
        switch (id) {
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;

            default:
                break;
        }
    }

    @Override
    public void onRefreshData() {
        mPage = 1;
        // mPage is already reset when checkUrl rejects the URL; in that case nothing is sent and
        // the spinner and load-more state stay unchanged.
        if (!netHelper.checkUrl(getUrl())) return;
        // Load-more stays off until onAfter for request 1, so a request for page 2 cannot start
        // before page 1 has returned.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Reads the filters on every call, so a date picked after the last search is applied to
        // the next refresh or page.
        starttime = common_double_top_left_tv.getText().toString();
        endtime = common_double_top_center_tv.getText().toString();
        if (!common_double_top_right_tv.getHint().toString().equals("公文类型")) {
            state = common_double_top_right_tv.getHint().toString();
        }
        // Built by plain concatenation, e.g. keyword "abc" on page 2 with no filters gives the
        // base URL followed by ?token=…&searchText=abc&state=&startTime=&endTime=&page=2.
        return HttpManager.get_FaWen_OfficeSearchList + "?token=" + token + "&searchText=" + keyName + "&state=" + state +
                "&startTime=" + starttime + "&endTime=" + endtime + "&page=" + mPage;
    }

    protected String getParameter() {
        return null;
    }

    public String getOfficeDocType() {
        return HttpManager.getOfficeDocTypeList + "?token=" + token;
    }

    // Returning true makes onResume reload page 1 each time the screen comes back to the front,
    // such as after returning from the detail screen.
    protected boolean isRefreshEveryTime() {
        return true;
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // A rejected URL fails the footer at once, so the adapter does not wait for a response
        // that was never requested.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        //下拉刷新暂时停用
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected List<?> parseList(String response) {
        // Parses the data string as one NiWenManagementListBean and returns its list; subclasses
        // can override this to parse a different item type.
        return GsonTools.changeGsonToBean(response, NiWenManagementListBean.class).getList();
    }

    public void showSelect(List<?> datas) {
        // Converts the fetched types into dialog entries; the choice is shown through the
        // right-hand text view, whose hint getUrl later reads as the state filter.
        List diaLog = UIUtils.getDiaLog(datas);
        UIUtils.showSelectDialog(this, diaLog, common_double_top_right_tv);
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
        // Only events of type "1" are acted on, and then only logged.
        if (deptEvb.getType().equals("1")) {
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }

    // An inner class, so convert can call the activity's getResources for status colours.
    public class OfficialDocumentListAdapter extends BaseQuickAdapter<NiWenManagementListBean.ListBean, AutoBaseViewHolder> {
        private Context mContext;

        public OfficialDocumentListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, NiWenManagementListBean.ListBean item) {
            String status;
            // applyState codes "0" to "6" each map to a label and colour; any other value shows an
            // empty label and leaves whatever colour the recycled row view already had.
            if (item.getApplyState().equals("0")) {
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.yellow_text));
                status = "未提交";
            } else if (item.getApplyState().equals("1")) {
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.yellow_text));
                status = "提交";
            } else if (item.getApplyState().equals("2")) {
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.yellow_text));
                status = "审批中";
            } else if (item.getApplyState().equals("3")) {
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.green_text));
                status = "已审批";
            } else if (item.getApplyState().equals("4")) {
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.orange_text));
                status = "退回";
            } else if (item.getApplyState().equals("5")) {
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.read_ff));
                status = "拒绝";
            } else if (item.getApplyState().equals("6")) {
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.blue_main_color));
                status = "已撤销";
            } else {
                status = "";
            }
            // setGone with false hides item_three_ll and item_bottom_two_ll, layout rows this list
            // does not fill.
            helper.setGone(R.id.item_three_ll, false)
                    .setText(R.id.item_two_left_tv, "公文发文标题:" + item.getTitle())
                    .setText(R.id.item_three_left_tv, "公文发文类型:" + item.getSubjectWordsName())
                    .setText(R.id.item_four_left_tv, "拟稿类型:" + item.getTypeName())
                    .setText(R.id.approve_state_title_tv, "审批状态:")
                    .setText(R.id.approve_state_tv, status)
                    .setText(R.id.meeting_state_title_tv, "拟稿部门:" + item.getDepartName())
                    .setText(R.id.item_seven_left_tv, "拟稿人:" + item.getEmployeeName())
                    .setText(R.id.item_eight_left_tv, "拟文日期:" + item.getSendDocDate())
                    .setGone(R.id.item_bottom_two_ll, false);
        }
    }

}
