/*
 * Shows a paged, filterable list of transferred official documents, driven by three request ids
 * that onResponse handles. Id 1 reloads page one, id 2 appends the next page, and id 3 fetches
 * document types for the type picker. initView wires the views, adapter, pull-to-refresh and
 * load-more. Because isRefreshEveryTime returns true, onResume triggers each load, including the
 * first. getUrl rebuilds the query on every request from the date and type views, the search
 * keyword and mPage. onAfter re-enables whichever of refresh or load-more the finished request had
 * switched off, so the two never run together.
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
import com.dalvoto.manage.model.bean.OA.document.OfficeTransferListBean;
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

public class OfficeTransferListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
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
     * Next page to request. It is reset to 1 on refresh and incremented after each non-empty page,
     * so once page 1 loads, the next load-more asks for page=2.
     */
    protected int mPage = 1;
    private int totalPage;
    /**
     * These filter values are concatenated into the list URL by getUrl. An empty string leaves
     * that query parameter blank.
     */
    private String starttime="";
    private String endtime="";
    /**
     * Read once, when the activity is constructed.
     */
    private String token= SPUtils.getString("token","");
    private String state="";
    private String deptId="";
    private String keyName="";
    /**
     * Holds the last page-one result from request 1; later pages go only into the adapter.
     */
    private List<OfficeTransferListBean.ListBean> officeTransferListBean;
    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_office_transfer_list;
    }

    @Override
    protected void initView() {
        // Fills the @BindView fields through the generated binder, so it must run before any field
        // below is touched.
        ButterKnife.bind(this);
        title_tv.setText("我的传送");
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
        emptyView = this.getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Sets a threshold of one item for the adapter's automatic load-more trigger.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh always restarts at page one.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                OfficeTransferListActivity.this.onItemClickListener(adapter, view, position);
            }
        });

        // isRefreshEveryTime returns true, so this branch is skipped and onResume does the first
        // load instead of loading twice.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Opens the detail screen for the tapped row and passes documentType "5" and that row's
     * sendDocID. position indexes the adapter's current data.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        OfficeTransferListBean.ListBean listBean = (OfficeTransferListBean.ListBean) adapter.getData().get(position);
        bundle.putString("documentType", "5");
        bundle.putString("sendDocID", listBean.getSendDocID());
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
              UIUtils.showShiftSelect(this,common_double_top_left_tv);
              break;
          case R.id.common_double_top_center_ll:
              UIUtils.showShiftSelect(this,common_double_top_center_tv);
              break;
          case R.id.common_double_bottom_search_tv:
              // The keyword is trimmed, and a blank keyword clears the search. keyName changes
              // only here, so typed text has no effect on requests until search is tapped.
              if (!common_double_bottom_key_et.getText().toString().trim().equals("")){
                  keyName=common_double_bottom_key_et.getText().toString().trim();
              }else {
                  keyName="";
              }
              onRefreshData();
              break;
          case R.id.common_double_top_right_ll:
              // Request 3 fetches the document-type list, and its response opens the selection
              // dialog.
              netHelper.getOrPostRequest(3, getOfficeDocType(), getParameter(),null);
              break;
      }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                // The page-one result replaces the adapter data. A null or empty result shows the
                // empty view and leaves mPage at 1.
                if (response.getCode() == 200) {
                    response.getData();
                    List<?> officeDocumentList = parseList(response.getData());
                    officeTransferListBean = (List<OfficeTransferListBean.ListBean>) officeDocumentList;
                    if (officeDocumentList != null && officeDocumentList.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(officeTransferListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }

                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every activity through ActivityCollector, opens login and
                    // ends this screen.
                    if (response.getCode()==103){
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                // Non-empty pages are appended. An empty page calls loadMoreEnd so the adapter
                // stops asking for more.
                if (response.getCode() == 200) {
                    List<?> moreData = parseList(response.getData());
                    if (moreData != null && moreData.size() > 0) {
                        mAdapter.addData(moreData);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    mAdapter.loadMoreFail();
                    if (response.getCode()==103){
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 3:
                if (response.getCode() == 200) {
                    // The type list is parsed with UIUtils.parseList, not this class's parseList,
                    // which expects an OfficeTransferListBean payload.
                    List<?> list = UIUtils.parseList(response.getData());
                    showSelect(list);
                } else if (response.getCode()==103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;

        }
    }
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a failed load-more needs the adapter footer switched to its failed state; the
        // refresh spinner is handled in onAfter.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a running spinner when there is no network, since no request will end it.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Request 1 had disabled load-more and request 2 had disabled swipe refresh; each is
        // switched back on once its request ends.
        if (id == 1) {
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
        } else if (id == 2) {
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    @Override
    public void onRefreshData() {
        // mPage must be reset before getUrl, because the URL embeds the page. If checkUrl rejects
        // the URL, nothing starts and the spinner never shows.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(),null);
    }

    /**
     * Returns null, so every filter travels in the URL query built by getUrl.
     */
    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        // The dates are read from the views on every call, unlike keyName. The type comes from the
        // right view's hint, and state is replaced only when that hint differs from the
        // placeholder "公文类型"; otherwise it keeps its previous value.
        starttime=common_double_top_left_tv.getText().toString();
        endtime=common_double_top_center_tv.getText().toString();
        if (!common_double_top_right_tv.getHint().toString().equals("公文类型")){
            state= common_double_top_right_tv.getHint().toString();
        }
        return HttpManager.get_FaWen_OfficeTransferList+"?token="+token+"&searchText="+keyName+"&state="+state+"&startTime="+starttime+"&endTime="+endtime+"&page="+mPage;
    }

    //获取不同的公文类型
    public  String getOfficeDocType() {
        return  HttpManager.getOfficeDocTypeList+"?token="+token;
    }

    @Override
    public void onLoadMoreRequested() {
        // A rejected URL marks the load-more as failed so the footer does not stay in its loading
        // state.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays off while a page loads; onAfter re-enables it for id 2.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest( 2, getUrl(), getParameter(),null);
    }

    protected List<?> parseList(String result) {
        // Deserializes the payload with Gson and returns the bean's list, which callers check for
        // null and emptiness.
        OfficeTransferListBean groupDataIne = GsonTools.changeGsonToBean(result, OfficeTransferListBean.class);
        List<?> list = groupDataIne.getList();
        return list;
    }
    public void showSelect(List<?> list){
            // The dialog is given common_double_top_right_tv, whose hint getUrl reads as the state
            // filter.
            UIUtils.showSelectDialog(this,UIUtils.getDiaLog(list),common_double_top_right_tv);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page one on every resume, so returning from the detail screen shows fresh data.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }
    protected boolean isRefreshEveryTime() {
        return true;
    }
    /**
     * Renders one transferred document per row in the item_dispatch_car_management_list layout.
     */
    public class OfficialDocumentListAdapter extends BaseQuickAdapter<OfficeTransferListBean.ListBean, AutoBaseViewHolder> {
        private Context mContext;
        public OfficialDocumentListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            mContext = context;
        }
        @Override
        protected void convert(AutoBaseViewHolder helper, OfficeTransferListBean.ListBean item) {
            // Passing false to setGone hides item_three_ll and item_bottom_two_ll. sendDocType "0"
            // shows 主送 in read_ff; any other value shows 抄送 in blue_main_color.
            helper.setGone(R.id.item_three_ll, false)
                    .setText(R.id.item_two_left_tv, "公文发文标题:" + item.getTitle())
                    .setText(R.id.item_three_left_tv, "公文发文类型:" + item.getSubjectWordsName())
                    .setText(R.id.item_four_left_tv, "拟稿类型:" + item.getTypeName())
                    .setText(R.id.approve_state_title_tv,"类型:")
                    .setText(R.id.approve_state_tv,item.getSendDocType().equals("0")?"主送":"抄送")
                    .setTextColor(R.id.approve_state_tv, item.getSendDocType().equals("0")? getResources().getColor(R.color.read_ff):getResources().getColor(R.color.blue_main_color))

                    .setText(R.id.meeting_state_title_tv,"拟稿部门:" + item.getDepartName())
                    .setText(R.id.item_seven_left_tv,"拟稿人:" + item.getEmployeeName())
                    .setText(R.id.item_eight_left_tv, "拟文日期:" + item.getSendDocDate())
                    .setGone(R.id.item_bottom_two_ll, false);
        }
    }
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only logs the department id, and only for events of type "1".
        if (deptEvb.getType().equals("1")) {
            Log.e("选择部门===", "选择部门"+deptEvb.getDeptId());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregisters this activity from the default EventBus when it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
