/*
 * Shows a paged, searchable list of received-document reminders, filtered by start date, end date,
 * document type and keyword. initView binds the views and sets up the adapter, the empty view and
 * the refresh and load-more listeners. Because isRefreshEveryTime returns true, the first load and
 * every later reload come from onResume rather than initView. Requests go through netHelper under
 * ids 1 (refresh from page 1), 2 (next page) and 3 (type list), and onResponse, onError and
 * onAfter switch on those ids. mPage is shared: a refresh resets it to 1, and each non-empty page
 * result advances it, so the next load-more asks for the following page.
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

import butterknife.BindView;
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
 * 收文提醒列表
 */
public class ShouWenRemindListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.common_double_top_left_ll)
    LinearLayout common_double_top_left_ll;
    @BindView(R.id.common_double_top_center_ll)
    LinearLayout common_double_top_center_ll;
    @BindView(R.id.common_double_top_right_ll)
    LinearLayout common_double_top_right_ll;
    @BindView(R.id.common_double_top_left_tv)
    TextView common_double_top_left_tv;
    @BindView(R.id.common_double_top_center_tv)
    TextView common_double_top_center_tv;
    @BindView(R.id.common_double_top_right_tv)
    TextView common_double_top_right_tv;
    @BindView(R.id.common_double_bottom_key_et)
    EditText common_double_bottom_key_et;
    @BindView(R.id.common_double_bottom_search_tv)
    TextView common_double_bottom_search_tv;
    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Page number sent by getUrl. Example: a refresh loads page 1 and, if rows come back, sets
     * this to 2; the following load-more fetches page 2 and moves it to 3.
     */
    protected int mPage = 1;
    /**
     * getUrl re-reads these from the date views on every request, so an unset date is sent as an
     * empty parameter.
     */
    private String starttime = "",endtime = "";
    /**
     * Read once, when the activity object is constructed, so a token stored later is not seen by
     * this instance.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Holds the last chosen document type. getUrl overwrites it only when the type view's hint
     * differs from the placeholder.
     */
    private String state="";
    private String deptId = "";
    private String keyName = "";
    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * Replaced by the page-1 result on every successful refresh; load-more results go to the
     * adapter only.
     */
    private List<NiWenManagementListBean.ListBean> niWenManagementListBean;
    private int totalPage;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("收文提醒");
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
        // The swipe layout is passed only for layout params, without attaching. The adapter shows
        // this view whenever its data list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more fires once the last item is reached, which calls onLoadMoreRequested.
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
        // With isRefreshEveryTime true this is skipped and onResume performs the load instead; a
        // subclass returning false would load once here.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle b = new Bundle();
        // The position indexes the adapter's current data, which holds only ListBean items
        // produced by parseList. The detail screen receives a fixed documentType plus the clicked
        // item's id and rangeID.
        NiWenManagementListBean.ListBean needToDoListBean = (NiWenManagementListBean.ListBean) adapter.getData().get(position);
        b.putString("documentType","6");
        b.putString("sendDocID",needToDoListBean.getId());
        b.putString("rangeID",needToDoListBean.getRangeID());
        startActivity(OfficialDocumentsDetailActivity.class, b);
    }
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    protected int getLayoutId() {
        return R.layout.activity_shou_wen_remind_list;
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.left_bar_ll://返回
                finish();
                break;
            case R.id.common_double_top_left_ll://开始日期
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_center_ll://结束日期
                UIUtils.showShiftSelect(this, common_double_top_center_tv);
                break;
            case R.id.common_double_top_right_ll://公文类型
                // Fetches the type list under id 3. onResponse then opens a selection dialog that
                // writes into the type text view.
                netHelper.getOrPostRequest(3, getOfficeDocType(), getParameter(), null);
                break;
            case R.id.common_double_bottom_search_tv://搜索
                // A blank or whitespace-only keyword clears keyName, so an empty box removes the
                // keyword filter. Every search restarts from page 1 through onRefreshData.
                if (!common_double_bottom_key_et
                        .getText().toString().trim()
                        .equals("")) {
                    keyName = common_double_bottom_key_et
                            .getText().toString().trim();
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
                if (response.getCode()==200){
                    response.getData();
                    List<?> mData = parseList(response.getData());
                    niWenManagementListBean = (List<NiWenManagementListBean.ListBean>)mData;
                    // Only a non-empty page advances mPage. A null or empty result sets an empty
                    // list, which makes the adapter show the empty view, and mPage stays at 1.
                    if (mData != null && mData.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(niWenManagementListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                }else {
                    isNotTwohundred(response);
                    // Code 103 closes every collected activity, opens login and finishes this
                    // screen; other failure codes leave the current list as it is.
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
                    if (mData != null && mData.size() > 0) {
                        // Rows are appended, and the footer is reset for the next request before
                        // mPage moves to the following page.
                        mAdapter.addData(mData);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // No more rows: the footer switches to its end state and no further
                        // load-more requests are made.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // mPage is not advanced on failure, so a retry asks for the same page again.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent=new Intent(this,LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
            case 3://公文类型
                if (response.getCode()==200){
                    showSelect(UIUtils.parseList(response.getData()));
                }else if(response.getCode()==103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else{
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only load-more needs its footer reset here; the refresh state is restored in onAfter.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // This undoes the disable steps taken before each request. Id 1 stops the spinner and
        // re-enables load-more, which onRefreshData turned off. Id 2 re-enables pull-to-refresh,
        // which onLoadMoreRequested turned off. Together these keep a refresh and a page load from
        // running at the same time.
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
        // 下拉刷新
        mPage = 1;
        // If the URL check fails, the method returns before the spinner starts or load-more is
        // disabled, so the UI stays as it was.
        if (!netHelper.checkUrl(getUrl()))
            return;
        // Turning load-more off first stops a next-page request from mixing with the page-1
        // reload.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }
    protected String getUrl() {
        // Example: with keyword abc, no type chosen, empty dates and mPage 1, the query becomes
        // token=…&searchText=abc&state=&startTime=&endTime=&page=1. Values are appended as they
        // are, with nothing escaped.
        starttime = common_double_top_left_tv.getText().toString();
        endtime = common_double_top_center_tv.getText().toString();
        // While the hint is still the placeholder, state keeps whatever value it held before, so
        // it starts as an empty string.
        if(!common_double_top_right_tv.getHint().toString().equals("公文类型")){
            state = common_double_top_right_tv.getHint().toString();
        }
        return HttpManager.get_SW_ShouWenRemindList +
                "?token=" + token +
                "&searchText=" + keyName +
                "&state=" + state +
                "&startTime=" + starttime +
                "&endTime=" + endtime +
                "&page=" + mPage;
    }
    public String getOfficeDocType() {
        return HttpManager.getOfficeDocTypeList + "?token=" + token;
    }
    /**
     * Returns null, so requests carry no separate parameters and every filter travels in the URL.
     */
    protected String getParameter() {
        return null;
    }
    @Override
    public void onLoadMoreRequested() {
        // 加载更多
        if (!netHelper.checkUrl(getUrl())) {
            // A failed URL check marks the footer as failed so the user can trigger the load
            // again.
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays off until onAfter handles id 2, so page 1 cannot be reloaded in
        // the middle of a page load.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }
    protected List<?> parseList(String data) {
        // Parses the whole response body as NiWenManagementListBean and returns only its list,
        // used for both page 1 and later pages.
        return GsonTools.changeGsonToBean(data, NiWenManagementListBean.class).getList();
    }
    public void showSelect(List<?> list) {
        UIUtils.showSelectDialog(this, UIUtils.getDiaLog(list), common_double_top_right_tv);
    }
    protected boolean isRefreshEveryTime() {
        // Returning true makes onResume reload page 1 every time the screen returns, for example
        // from the detail screen, which resets the loaded pages and mPage.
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
    /**
     * 监听部门选择结果回调
     *
     * @param deptEvb
     */
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only type "1" events are acted on, and they are only logged; deptId is not changed.
        if (deptEvb.getType().equals("1")) {
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }

    //适配器
    public class OfficialDocumentListAdapter extends BaseQuickAdapter<NiWenManagementListBean.ListBean, AutoBaseViewHolder> {
        private Context mContext;
        public OfficialDocumentListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            this.mContext = context;
        }
        @Override
        protected void convert(AutoBaseViewHolder helper, NiWenManagementListBean.ListBean item) {
            // The supervise badge is visible only when isSupervise equals "1". A secretYears value
            // of "0" is shown as not secret, while any other value is printed as it is. The
            // bottom-two row is always hidden.
            helper.setGone(R.id.supervise_one_tv, (item.getIsSupervise()).equals("1"))//督办
                    .setText(R.id.item_one_left_tv,"公文标题:"+item.getTitle())//公文标题
                    .setText(R.id.item_two_left_tv,"公文主题词:"+item.getSubjectWordsName())//公文主题词
                    .setText(R.id.item_three_left_tv,"字号:"+item.getSendNumText())//字号
                    .setText(R.id.item_four_left_tv,"拟稿类型:"+item.getTypeName())//拟稿类型
                    .setText(R.id.approve_state_title_tv,"秘密等级:")//秘密等级
                    .setText(R.id.approve_state_tv,item.getSecretLevelName())
                    .setText(R.id.meeting_state_title_tv,"紧急程度:"+item.getUrgentName())//紧急程度
                    .setText(R.id.item_seven_left_tv,item.getSecretYears().equals("0")?"保密年限:不保密":"保密年限:"+item.getSecretYears())//保密年限
                    .setText(R.id.item_eight_left_tv,"发文日期:"+item.getSendDocDate())//发文日期
                    .setGone(R.id.item_bottom_two_ll, false);
        }
    }
}
