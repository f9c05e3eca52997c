/*
 * Shows a paged, searchable list of sent official documents, with date and type filters, in a
 * quick adapter inside a swipe-to-refresh layout. Every request goes through netHelper with an
 * integer id. Id 1 reloads from page 1, id 2 appends the next page and id 3 fetches document types
 * for the filter dialog, and onResponse, onError and onAfter branch on that id. getUrl rebuilds
 * the query on each call from the filter views, keyName and mPage. Refresh and load-more block
 * each other: each disables the other's control, and onAfter turns it back on.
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
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class YiFaOfficeListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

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
     * Next page to request. onRefreshData resets it to 1 and each non-empty page increments it.
     * For example, refresh asks for page 1 and success makes it 2, so the next load-more asks for
     * page 2.
     */
    protected int mPage = 1;
    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    /**
     * Holds only the latest page-1 result, because appended pages go straight into the adapter.
     */
    private List<NiWenManagementListBean.ListBean> niWenManagementListBean;
    private int totalPage;
    private String starttime = "";
    private String endtime = "";
    /**
     * Read once when the activity object is created, so this instance uses that value for every
     * URL.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Query filters, where an empty string sends the parameter with no value.
     */
    private String state = "";
    private String deptId = "";
    private String keyName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yi_fa_office_list;
    }

    @Override
    protected void initView() {
        // Fills the view fields before any of them is used below.
        ButterKnife.bind(this);
        title_tv.setText("已发公文");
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
        // Ties load-more to mRecyclerView, so the adapter calls onLoadMoreRequested as the list
        // nears its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        emptyView = getLayoutInflater().inflate(R.layout.view_empty,
                mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        // Shown while the adapter data is empty, which includes a page-1 reply with no rows.
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);

        //swipe refresh colors
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh takes the same path as the search button.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        //initial recycle view
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Delegates to a protected method so a subclass can change what a tap does.
                onItemClickListener(adapter, view, position);
            }
        });

        // isRefreshEveryTime returns true here, so this initial load is skipped and onResume loads
        // the list instead.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {

        Bundle bundle = new Bundle();
        // The cast relies on the adapter holding only ListBean rows, which both list branches of
        // onResponse supply through parseList.
        NiWenManagementListBean.ListBean newsBean = (NiWenManagementListBean.ListBean)
                adapter.getData().get(position);
        // documentType "2" and the row id under sendDocID are the extras handed to the detail
        // screen for this row.
        bundle.putString("documentType", "2");
        bundle.putString("sendDocID", newsBean.getId());

        startActivity(OfficialDocumentsDetailActivity.class, bundle);

    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * Every request passes this null, so all filters travel in the URL built by getUrl.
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
                // Passes the start-date TextView to UIUtils.showShiftSelect, and getUrl reads that
                // view's text as startTime.
                UIUtils.showShiftSelect(this, common_double_top_left_tv);

                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, common_double_top_center_tv);

                break;
            case R.id.common_double_top_right_ll:
                // Id 3 fetches the document-type list, and its response opens a selection dialog
                // tied to the right-hand TextView.
                netHelper.getOrPostRequest(3, getOfficeDocType(), getParameter(), null);

                break;
            case R.id.common_double_bottom_search_tv:
                // keyName ends up as the trimmed input either way. For example, "  abc " becomes
                // "abc" and blank input becomes "". The refresh then restarts at page 1 with that
                // value.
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
                // On success the page-1 rows replace the adapter data and mPage advances. A null
                // or empty list clears the data so the empty view shows, and mPage stays 1.
                if (response.getCode() == 200) {

                    response.getData();
                    List<NiWenManagementListBean.ListBean> list = (List<NiWenManagementListBean.ListBean>) parseList(response.getData());
                    niWenManagementListBean = list;
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(niWenManagementListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every activity through ActivityCollector, opens login and
                    // then finishes this one.
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();//销毁所有Activity
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    // An empty page marks load-more as ended and leaves mPage unchanged, so no
                    // later page is requested.
                    List<?> list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }

                } else {
                    isNotTwohundred(response);
                    // The footer is marked failed before the 103 check, so its state is set even
                    // when the screen then closes.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {

                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();//销毁所有Activity
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }

                break;
            case 3:

                if (response.getCode() == 200) {
                    // Type rows are parsed with UIUtils.parseList, not this class's parseList,
                    // which expects the document page shape.
                    List<?> list = UIUtils.parseList(response.getData());
                    showSelect(list);
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();//销毁所有Activity
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    // Any other failure code closes this screen after showing the message.
                    UIUtils.showToast(response.getDes());
                    finish();
                }

                break;

            default:
                break;
        }
    }


    public class OfficialDocumentListAdapter extends BaseQuickAdapter<NiWenManagementListBean.ListBean, AutoBaseViewHolder> {
        private Context mContext;

        public OfficialDocumentListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, NiWenManagementListBean.ListBean item) {
            // setGone with false hides item_three_ll and item_bottom_two_ll, so the shared row
            // layout shows only the fields used here.
            helper.setGone(R.id.item_three_ll, false)
                    .setText(R.id.item_two_left_tv, "公文发文标题:" + item.getTitle())
                    .setText(R.id.item_three_left_tv, "公文发文类型:" + item.getSubjectWordsName())
                    .setText(R.id.item_four_left_tv, "拟稿类型:" + item.getTypeName())
                    .setText(R.id.approve_state_title_tv, "归档状态:")
                    .setTextColor(R.id.approve_state_tv, getResources().getColor(item.getIsPlaceFile()
                            .equals("0") ? R.color.read_ff : R.color.blue_main_color))
                    .setText(R.id.approve_state_tv, item.getIsPlaceFileText())
                    .setText(R.id.meeting_state_title_tv, "拟稿部门:" + item.getDepartName())
                    .setText(R.id.item_seven_left_tv, "拟稿人:" + item.getEmployeeName())
                    .setText(R.id.item_eight_left_tv, "拟文日期:" + item.getSendDocDate())
                    .setGone(R.id.item_bottom_two_ll, false);
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a failed load-more (id 2) marks its footer failed here.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a running refresh spinner when the network is unavailable.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Re-enables load-more, which onRefreshData disabled so that a next-page request
                // cannot overlap the reload.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Restores pull-to-refresh, which onLoadMoreRequested disabled while its page
                // loaded.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // Reset before getUrl so that both the check and the request ask for page 1.
        mPage = 1;
        // If netHelper rejects the URL, nothing else changes: load-more stays enabled and no
        // spinner starts.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Reads the filters fresh on every call, so the check and the request both use the current
        // values.
        starttime = common_double_top_left_tv.getText().toString();
        endtime = common_double_top_center_tv.getText().toString();
        // state comes from the type TextView's hint, not its text. It is replaced only while that
        // hint differs from the 公文类型 placeholder, and otherwise keeps its previous value.
        if (!common_double_top_right_tv.getHint().toString().equals("公文类型")) {
            state = common_double_top_right_tv.getHint().toString();
        }
        // For example, keyName "abc", empty date views, empty state and page 1 give
        // ?token=<token>&searchText=abc&state=&startTime=&endTime=&page=1.
        return HttpManager.get_FaWen_YiFaOfficeList + "?token=" + token +
                "&searchText=" + keyName +
                "&state=" + state +
                "&startTime=" + starttime +
                "&endTime=" + endtime +
                "&page=" + mPage;

    }

    public String getOfficeDocType() {
        return HttpManager.getOfficeDocTypeList + "?token=" + token;
    }

    @Override
    public void onLoadMoreRequested() {
        // A rejected URL marks the footer failed at once, so the adapter is not left waiting for a
        // reply.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Blocks pull-to-refresh until onAfter for id 2 re-enables it, so a reload cannot reset
        // mPage while a page is loading.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Returning true moves loading from initView to onResume, so the list reloads from page 1 each
     * time the screen resumes.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    protected List<?> parseList(String data) {

        // Page replies are parsed as NiWenManagementListBean, and only its list of rows is
        // returned.
        NiWenManagementListBean changeGsonToBean = GsonTools.changeGsonToBean(data, NiWenManagementListBean.class);
        return changeGsonToBean.getList();
    }

    public void showSelect(List<?> list) {
        // The dialog is built from the type rows and attached to the right-hand TextView, which
        // getUrl reads for state.
        UIUtils.showSelectDialog(this, UIUtils.getDiaLog(list), common_double_top_right_tv);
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
        // Unregisters from the default EventBus, so getEventBus stops receiving DeptEvb events.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        //选择部门
        if (deptEvb.getType().equals("1")) {

            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());

        }
    }
}
