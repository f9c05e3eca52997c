/*
 * Shows a paged, searchable list of supervision records for one document, whose sendDocID arrives
 * in the intent extras. onRefreshData resets the page to 1 and sends request id 1, while the
 * adapter's load-more callback sends request id 2; both use the URL getUrl builds from the token,
 * search text, sendDocID and current mPage. The base activity's callbacks route results back by
 * that id: onResponse replaces or appends rows and advances mPage, and onAfter and onError restore
 * the spinner and load-more state. Since isRefreshEveryTime returns true, the list reloads from
 * page 1 on every onResume, and tapping a row opens the document detail screen.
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
import com.dalvoto.manage.model.bean.OA.document.OfficeDocSuperviseListBean;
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
 * 功能：公文督办信息列表 (督办公文列表)
 */
public class OfficeDocSuperviseListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * Page to request next: reset to 1 by onRefreshData and incremented only after a non-empty
     * page arrives, so a failed or empty load does not skip a page.
     */
    protected int mPage = 1;
    private String sendDocID = "";
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;

    @BindView(R.id.title_tv)
    TextView title_tv;

    //顶部搜索条件的显示和隐藏
    @BindView(R.id.common_double_top_ll)
    LinearLayout common_double_top_ll;
    //搜索框
    @BindView(R.id.common_double_bottom_key_et)
    EditText common_double_bottom_key_et;
    //搜索
    @BindView(R.id.common_double_bottom_search_tv)
    TextView common_double_bottom_search_tv;

    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;

    protected BaseQuickAdapter mAdapter;

    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    private int totalPage;

    /**
     * Read once when the activity object is created, so every URL uses the token stored at that
     * moment.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Changed only by the search button; it is put into the query string as typed, after trimming.
     */
    private String keyName = "";
    private List<OfficeDocSuperviseListBean.ListBean> officeDocSuperviseListBean;


    @Override
    protected int getLayoutId() {

        return R.layout.activity_office_doc_supervise_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        Bundle mBundle = getIntent().getExtras();
        // getExtras is used without a null check, so the launching intent must carry a bundle; if
        // the key is absent the field becomes null and string concatenation in getUrl writes it as
        // "null".
        sendDocID = mBundle.getString("sendDocID");
        title_tv.setText("公文督办信息列表");
        left_bar_ll.setOnClickListener(this);

        common_double_top_ll.setVisibility(View.GONE);
        common_double_bottom_key_et.setHint("请输入公文标题...");
        common_double_bottom_search_tv.setOnClickListener(this);


        mAdapter = new OfficialDocumentListAdapter(OfficeDocSuperviseListActivity.this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh goes through onRefreshData, the same path as the search button and
        // onResume.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // With isRefreshEveryTime returning true, the first load comes from onResume instead, so
        // startup sends one request, not two.
        if (!isRefreshEveryTime())//不是每次都刷新时，在此刷新一次
            onRefreshData();//刷新数据
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle mBundleS = new Bundle();
        //点击列表，跳转到公文详情
        OfficeDocSuperviseListBean.ListBean mBean = (OfficeDocSuperviseListBean.ListBean) adapter.getData().get(position);
        mBundleS.putString("documentType", "3");
        mBundleS.putString("sendDocID", mBean.getSendDocID());//点击列表的公文ID
        mBundleS.putString("sendDoc_rangeID", mBean.getId());//点击列表的sendDoc与Range关系ID
        mBundleS.putString("isSupervise", mBean.getIsSupervise());
        startActivity(OfficialDocumentsDetailActivity.class, mBundleS);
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
            case R.id.common_double_bottom_search_tv:
                // Example: "  abc " becomes "abc", while an all-space entry clears the filter;
                // either way the list restarts from page 1 through onRefreshData.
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
                if (response.getCode() == 200) {
                    response.getData();
                    List<OfficeDocSuperviseListBean.ListBean> data = (List<OfficeDocSuperviseListBean.ListBean>) parseList(response.getData());
                    officeDocSuperviseListBean = data;

                    // A refresh replaces the whole list: rows set mPage to 2, while an empty
                    // result installs an empty list so the empty view appears and mPage stays 1.
                    if (data != null && data.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(officeDocSuperviseListBean);

                    } else {
                        mAdapter.setNewData(new ArrayList<OfficeDocSuperviseListBean.ListBean>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 is treated as an expired session: all activities are closed, login
                    // is opened and this screen finishes.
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
                    List<?> data = parseList(response.getData());
                    // Load-more appends the page and advances mPage; an empty page calls
                    // loadMoreEnd, which marks the list as finished instead of advancing.
                    if (data != null && data.size() > 0) {
                        mAdapter.addData((List) data);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // A failed page leaves mPage unchanged, so the next load-more asks for the
                    // same page again.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(OfficeDocSuperviseListActivity.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only the load-more footer needs resetting here; the refresh spinner for id 1 is stopped
        // in onAfter.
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
        // Id 1 re-enables load-more, which onRefreshData switched off, and id 2 re-enables
        // pull-to-refresh, which onLoadMoreRequested switched off, so the two gestures cannot
        // start overlapping requests.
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
        // If checkUrl rejects the URL, nothing is sent and the spinner is not started, but mPage
        // has already been reset to 1.
        if (!netHelper.checkUrl(getUrl()))
            return;


        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Example: with mPage 2 and an empty search, the query ends in "searchText=&sendDocID="
        // followed by the ID and "&page=2".
        return HttpManager.get_FaWen_OfficeDocSuperviseList + "?token=" + token + "&searchText=" + keyName + "&sendDocID=" + sendDocID + "&page=" + mPage;
    }

    protected String getParameter() {
        // Null request body: every parameter travels in the query string built by getUrl.
        return null;
    }

    public String getOfficeDocType() {
        // Builds the document-type list URL, carrying only the token.
        return HttpManager.getOfficeDocTypeList + "?token=" + token;
    }

    @Override
    public void onLoadMoreRequested() {

        // Reporting a failure takes the footer out of its loading state when the URL is rejected.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays disabled until onAfter(2) turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected List<?> parseList(String s) {
        return GsonTools.changeGsonToBean(s, OfficeDocSuperviseListBean.class).getList();
    }

    protected boolean isRefreshEveryTime() {
        // true moves the load from initView to onResume; a subclass returning false loads once in
        // initView and not on resume.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime())//每次都刷新
            onRefreshData();//刷新数据
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);   //反注册EventBus
    }
    //接收部门选择事件
    @Subscribe
    public void getEventBus(DeptEvb deptEvb){
        // Only type "1" events are handled, and those are only logged; a null type would throw in
        // equals.
        if (deptEvb.getType().equals("1")){
            Log.e("选择部门===","选择部门"+deptEvb.getDeptId());
        }

    }

    /**
     * Binds each ListBean to a row of the shared item layout, reading only fields of the item
     * passed to convert.
     */
    public class OfficialDocumentListAdapter extends BaseQuickAdapter<OfficeDocSuperviseListBean.ListBean, AutoBaseViewHolder> {
        private Context mContext;

        public OfficialDocumentListAdapter(Context mContext) {
            super(R.layout.item_dispatch_car_management_list);
            this.mContext = mContext;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, OfficeDocSuperviseListBean.ListBean item) {
            // The supervise label's setGone flag is true only when isSupervise is "1", and the
            // status text colour follows signState: "0" blue, "1" orange, "2" green, any other
            // value red. isSupervise and signState must be non-null or equals throws.
            helper.setGone(R.id.supervise_one_tv, item.getIsSupervise().equals("1") ? true : false)
                    .setText(R.id.item_one_left_tv, "公文标题:" + item.getTitle())
                    .setText(R.id.item_two_left_tv, "收文部门:" + item.getText())
                    .setText(R.id.item_three_left_tv, "办理状态:")
                    .setText(R.id.car_user_tv, item.getSignStateText())
                    .setTextColor(R.id.car_user_tv, item.getSignState().equals("0") ? getResources().getColor(R.color.blue_main_color) :
                            item.getSignState().equals("1") ? getResources().getColor(R.color.orange_text) :
                                    item.getSignState().equals("2") ? getResources().getColor(R.color.green_text) : getResources().getColor(R.color.redd_text)
                    )
                    .setText(R.id.item_eight_left_tv, "签收时间:" + item.getSignTime())
                    .setGone(R.id.item_top_bottom_ll, false)
                    .setGone(R.id.item_two_bottom_ll, false)
                    .setText(R.id.item_nine_left_tv, "签收人:" + item.getSignEmplName());
        }
    }

}
