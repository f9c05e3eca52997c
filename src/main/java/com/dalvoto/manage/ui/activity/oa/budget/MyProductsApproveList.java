/*
 * Shows a paged, filterable list of the user's product application forms, and opens a detail
 * screen or a new-application screen from it. initView wires the title bar, the filter bar, the
 * search field and the list, then onRefreshData sends request id 1 for page one, while
 * onLoadMoreRequested sends request id 2 for the next page. onResponse, onError and onAfter tell
 * the two requests apart by that id. Both requests build their query in getUrl from the current
 * filter views, keyName and mPage, and each page that comes back with rows advances mPage. The
 * list reloads after a search, after a launched screen returns RESULT_OK, and when an
 * "update_list" string arrives on EventBus.
 */
package com.dalvoto.manage.ui.activity.oa.budget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.VoteBean;
import com.dalvoto.manage.model.bean.OA.budget.ProductApprovalBean;
import com.dalvoto.manage.model.bean.OA.workForm.WF_WaitApproval;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.business.BusinessDetails;
import com.dalvoto.manage.ui.activity.oa.doublebond.ProductsApplyAddActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的产品申请单页面
 */
public class MyProductsApproveList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,View.OnClickListener {
    //搜索框
    private EditText keyName_et;
    private TextView search_keyname_tv;
    private TextView title_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    protected ImageView button_menu;
    private PopMenuMoreUtil popupMenuWindow;
    private LinearLayout bottom_bar_ll;
    private TextView right_tv;
    private LinearLayout check_top_left_ll;
    private TextView check_top_left_tv;
    private LinearLayout check_top_right_ll;
    private TextView check_top_right_tv;
    private LinearLayout check_top_center_ll;
    private TextView check_top_center_tv;
    private LinearLayout check_bottom_ll;


    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;

    /**
     * Number of the next page to request. onRefreshData resets it to 1, and each successful page
     * with rows increments it, so after the first page loads the next load-more asks for page 2.
     */
    protected int mPage = 1;
    /**
     * Written on every successful load-more response and not read anywhere in this class.
     */
    private int totalPage = 0;
    private String starttime = "";
    private String endtime = "";
    /**
     * Title filter sent by getUrl. Only the search button updates it, so text typed but not
     * submitted is not used by refreshes or load-more.
     */
    private String keyName="";
    /**
     * Recomputed from the status view's hint on every getUrl call. An empty string sends no status
     * filter.
     */
    private String applyState="";


    /*空列表*/
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    
    /**
     * Shared by the detail launch and the new-application launch, so onActivityResult reloads
     * after either one returns RESULT_OK.
     */
    private static final int requestCode=1001;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_products_list;
    }

    /**
     * Passed as the parameter argument of both list requests. All filters travel in the query
     * string that getUrl builds.
     */
    protected String getParameter() {
        return null;
    }


    /**
     * Returning false makes initView load page one right away, once the adapter and list are wired
     * up.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    protected void initView() {
        // Must be paired with the unregister in onDestroy, or EventBus keeps a reference to this
        // finished activity.
        EventBus.getDefault().register(this);
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("我的产品申请单查询");
        /*标题栏*/
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("发起申请");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        bottom_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_top_center_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);
        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_center_tv = (TextView) viewHelper.getView(R.id.common_double_top_center_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_center_tv.setHint("结束时间");
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("审批状态");
        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("标题");
        // Rows are WF_WaitApproval items. onItemClickListener casts adapter data back to that
        // type, so parseList must yield items of that type.
        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        //开启加载动画
        mAdapter.openLoadAnimation();
        //注册加载更多监听事件
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        /*初始化空列表布局*/
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        //自定义LoadMoreView
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Asks the adapter to fire onLoadMoreRequested when the list comes within one item of its
        // end.
        mAdapter.setAutoLoadMoreSize(1);
        /*设置加载动画颜色*/
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull-to-refresh goes through the same path as the initial load, resetting mPage to 1.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();

        mRecyclerView.setAdapter(mAdapter);

        // Item taps are caught by a touch listener on the list, not by the adapter, and are
        // forwarded with the adapter position.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        /*系统判断是否主动刷新数据*/
        if (!isRefreshEveryTime())
            onRefreshData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy so no event reaches this activity once it is gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(String update) {
        // Any other posted string is ignored. Only the exact text "update_list" reloads page one.
        if (!TextUtils.isEmpty(update) && update.equals("update_list"))
            onRefreshData();
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes the adapter's current data, which onResponse replaces on refresh and
        // extends on load-more.
        WF_WaitApproval data = (WF_WaitApproval) adapter.getData().get(position);

        // Integer.parseInt throws NumberFormatException if the form type is null or not numeric.
        // Form type 144 opens ProductsDetail and every other number opens BusinessDetails.
        int formType = Integer.parseInt(data.getFormType());
        if (formType!=144)
            startApplyDetailActivity(BusinessDetails.class, data);
        else
            startApplyDetailActivity(ProductsDetail.class, data);
    }


    private void startApplyDetailActivity(Class cls,WF_WaitApproval bean) {
        Bundle bundle = new Bundle();
        // Every key written here is read by the detail screen. Both detail classes receive the
        // same set of keys, so a new key must be handled by both.
        bundle.putString("type", "4");
        bundle.putString("ApplyState", bean.getApplyState());
        bundle.putString("id", bean.getApplyFormID());
        bundle.putString("workflowid", bean.getInsWorkFlowID());
        bundle.putString("insnodeid", bean.getInsNodeID());
        bundle.putString("appuserid", bean.getNoticeUserID());
        bundle.putString("formname", bean.getFormName());
        bundle.putString("formtype", bean.getFormType());
        // Launched for a result so that onActivityResult can reload the list when the detail
        // screen returns RESULT_OK.
        startActivityForResult(cls,requestCode,bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_top_left_ll:
                // The start and end date pickers write their result into these TextViews, and
                // getUrl reads the text back when it builds the query.
                UIUtils.showShiftSelect(this,check_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this,check_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:
                String s = "1";
                UIUtils.showSelectDialog(this, getDiaLog(), check_top_right_tv, s);
                break;
            case R.id.common_double_bottom_search_tv:
                // Whitespace-only input counts as empty and clears the title filter. Otherwise the
                // trimmed text becomes keyName.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();

                //平滑滚动
                TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                // Replaces the layout manager on every search. The override starts the
                // top-snapping scroller after the default one, so the target row ends up aligned
                // with the top edge.
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(MyProductsApproveList.this.getActivity()){
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                        scroller.setTargetPosition(position);
                        startSmoothScroll(scroller);
                    }
                };
                mRecyclerView.setLayoutManager(layoutManager);
                // Scrolls back to the first row, because the refresh just started will replace the
                // whole list.
                mRecyclerView.smoothScrollToPosition(0);
                break;
            /*左侧标题*/
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // The new application screen shares requestCode with the detail screens, so saving
                // a new application with RESULT_OK reloads this list.
                Intent intent = new Intent(MyProductsApproveList.this,ProductsApplyAddActivity.class);
                startActivityForResult(intent,requestCode);
                break;
        }
    }

    /**
     * Builds the status choices shown by the status picker. Index 0 gets an empty key, meaning no
     * filter, and each later index i gets the key "i". For example, "审批中" at index 2 gets key "2",
     * and convert() shows that state in yellow.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] strings = {"暂存", "待审批", "审批中", "通过", "退回", "拒绝","已撤销",};
        for (int i = 0; i < strings.length; i++) {
            DiaLogBean bean = new DiaLogBean();
            if (i == 0)
                bean.setKey("");
            else
                bean.setKey(""+ i);
            bean.setValue(strings[i]);
            list.add(bean);
        }
        return list;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {

        // Id 1 is the page-one request from onRefreshData and id 2 is the next-page request from
        // onLoadMoreRequested.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        // The next load-more then asks for page 2. When the result has no rows,
                        // mPage stays at 1 and the list is cleared.
                        mPage++;
                        mAdapter.setNewData(list);
                        //平滑滚动
                        TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(MyProductsApproveList.this.getActivity()){
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                scroller.setTargetPosition(position);
                                startSmoothScroll(scroller);
                            }
                        };
                        mRecyclerView.setLayoutManager(layoutManager);
                        mRecyclerView.smoothScrollToPosition(0);
                    } else
                        mAdapter.setNewData(new ArrayList());

                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every tracked activity and sends the user to the login
                    // screen. Any other non-200 code is handled only by isNotTwohundred.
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
                    List list = parseList(response.getData());
                    // Read before the row check, so it is written even when the page is empty.
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page tells the adapter there is no more data, so it stops
                        // calling onLoadMoreRequested until onRefreshData turns load-more back on.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Reset before the 103 check, so the footer shows the failed state even when
                    // the user is sent to login.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this,LoginActivity.class));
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
            case 2:
                // Clears the footer's loading state after a failed load-more. mPage is unchanged,
                // so the next attempt asks for the same page again.
                mAdapter.loadMoreComplete();
                break;

        }
    }
    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner that a refresh may have started before it found there was no network.
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Ends a page-one request and turns load-more back on, because onRefreshData turns
                // it off. This prevents a next-page request while the first page is still loading.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Turns pull-to-refresh back on, because onLoadMoreRequested turns it off. A
                // refresh therefore cannot start while a next-page request is running.
                mSwipeRefreshLayout.setEnabled(true);
                break;

            default:
                break;
        }
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // The filters are read from the views on every call. A date picked but not yet searched
        // still applies to the next refresh or load-more.
        endtime =check_top_center_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        // The status picker puts the picked key in the hint; the label hint means no pick.
        applyState = check_top_right_tv.getHint().toString();
        if (applyState.equals("审批状态")) {
            applyState = "";
        }
        // With no filters on page 3, for example, the query is
        // "?token=…&startTime=&page=3&type=0&endTime=&title=&applyState=", and empty values are
        // sent as empty parameters.
        return HttpManager.getWKSpecimenList + "?token=" + token +
                "&startTime="+ starttime +
                "&page=" + mPage +
                "&type="+"0" +
                "&endTime="+ endtime +
                "&title="+ keyName +
                "&applyState="+ applyState
                ;
    }

    protected List<?> parseList(String data) {
        // Both request ids use this method to parse the response data into rows.
        return GsonTools.changeGsonToBean(data, ProductApprovalBean.class).getList();
    }

    protected int getTotalPage(String data) {
        return GsonTools.changeGsonToBean(data, VoteBean.class).getTotal() / 2;
    }

    @Override
    public void onLoadMoreRequested() {
        // A URL rejected by checkUrl ends the load-more in the failed state and sends no request.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays off until onAfter(2), so a refresh cannot reset mPage while a
        // next-page request is running.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only on RESULT_OK. A screen closed with Back leaves the current list and page as
        // they are.
        if (1001 == requestCode && resultCode == RESULT_OK)
            onRefreshData();
    }

    @Override
    public void onRefreshData() {
        // Reset before the URL is built, so getUrl always asks for page 1 here.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl()))
            return;

        // Load-more stays off until onAfter(1) turns it back on, so the empty-list state cannot
        // trigger a next-page request during a refresh.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /*适配item*/
    private class TargetListAdapter extends BaseQuickAdapter<WF_WaitApproval, AutoBaseViewHolder> {
        public TargetListAdapter() {
            // Every row uses one shared item layout. convert shows and hides its sections to fit
            // this list.
            super(R.layout.item_comment_list_luo1);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, WF_WaitApproval item) {
            /*设置标题字体为黑色*/
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            helper.setGone(R.id.item_two_ll, true);
              helper.setGone(R.id.item_three_ll,true);
            helper.setGone(R.id.item_top_bottom_ll, true);
            /*审批状态*/
            helper.setGone(R.id.item_apply_ll, true);
            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_bottom_one_ll, true);
            // The serial number row is shown only when the item has a serial number.
            helper.setGone(R.id.item_center_ll, !TextUtils.isEmpty(item.getSerialNum()));
            /*根据申请单状态修改颜色和文字*/
            String s = "";
            // Maps state keys 2 to 6 to the same labels as getDiaLog. Any other state, including
            // "1", leaves the status label empty.
            if (item.getApplyState().equals("3")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.green_text));
                s = "通过";
            }  else if (item.getApplyState().equals("4")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.orange_text));
                s = "退回";
            } else if (item.getApplyState().equals("5")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.read_ff));
                s = "拒绝";
            }else if (item.getApplyState().equals("2")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.yellow_text));
                s = "审批中";
            } else if (item.getApplyState().equals("6")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.blue_main_color));
                s = "已撤销";
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-DD HH:mm");
            Date date = new Date(System.currentTimeMillis());
              // Fills the visible rows. The employee name gets two trailing spaces to keep it
              // apart from the apply time on the same bottom line.
              helper.setText(R.id.item_top_title_tv_data, "客户名称：" + item.getCustomerName())
                      .setText(R.id.publish_tv,"客户联系人：" + item.getLinkMan())
                      .setText(R.id.item_three_left_tv, "联系电话：" + item.getTel())
                      .setText(R.id.item_top_title_tv_right, "送达地址：" + item.getServiceAddr())
                      .setText(R.id.item_apply_title_tv, "审批状态：" )
                      .setText(R.id.item_apply_title_tv_data,s)
                      .setText(R.id.item_center_title_tv, "序列号: ")
                      .setText(R.id.item_center_title_tv_data, item.getSerialNum())
                      .setText(R.id.item_bottom_one_title_tv, "申请部门: ")
                      .setText(R.id.item_bottom_one_title_tv_data, item.getDepartName())
                      .setText(R.id.item_bottom_left_tv, item.getEmployeeName() + "  ")
                      .setTextColor(R.id.item_bottom_left_tv, getResources().getColor( R.color.list_bottom))
                      .setText(R.id.item_bottom_right_tv, item.getApplyTime())
                      .setTextColor(R.id.item_bottom_right_tv, getResources().getColor( R.color.list_bottom))
            ;


        }
    }

    public class TopLinearSmoothScroller extends LinearSmoothScroller {
        public TopLinearSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int getVerticalSnapPreference() {
            //将列表滚动置顶
            return SNAP_TO_START;
        }
    }

}
