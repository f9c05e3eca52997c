/*
 * Shows a paged, filterable list of office-supply borrow records and opens a record's detail
 * screen on tap. initView binds the views, builds the adapter with an empty view and a load-more
 * footer, and loads page one. A refresh sends request id 1 and a load-more sends request id 2,
 * both with a URL that getUrl builds from the filter views, keyName, state and mPage. onResponse,
 * onError and onAfter then branch on that id. The two request kinds block each other: a refresh
 * turns load-more off until onAfter(1), and a load-more turns pull-to-refresh off until
 * onAfter(2).
 */
package com.dalvoto.manage.ui.activity.oa.officesupplies;

import android.content.Context;
import android.content.Intent;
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
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupBorrowListBean;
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

import com.dalvoto.manage.model.bean.hr.DiaLogBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/***************************
 *办公用品 -- 我的借用列表
 ****************************/
public class OfficeSupMyBorrowListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.left_bar_ll)//关闭
            LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)//标题
            TextView title_tv;
    @BindView(R.id.common_double_top_left_ll)//左布局
            LinearLayout common_double_top_left_ll;
    @BindView(R.id.common_double_top_center_ll)//中布局
            LinearLayout common_double_top_center_ll;
    @BindView(R.id.common_double_top_right_ll)//右布局
            LinearLayout common_double_top_right_ll;

    @BindView(R.id.common_double_top_left_tv)//左Text
            TextView common_double_top_left_tv;
    @BindView(R.id.common_double_top_center_tv)//中Text
            TextView common_double_top_center_tv;
    @BindView(R.id.common_double_top_right_tv)//右Text
            TextView common_double_top_right_tv;
    @BindView(R.id.common_double_bottom_key_et)//请输入关键字
            EditText common_double_bottom_key_et;
    @BindView(R.id.common_double_bottom_search_tv)//搜索按钮
            TextView common_double_bottom_search_tv;
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView  tvEmpty;
    protected BaseQuickAdapter mAdapter;
    /**
     * Next page to request. It is reset to 1 on refresh and advanced only after a non-empty page
     * arrives, so a refresh asks for page 1 and the first load-more asks for page 2.
     */
    protected int mPage = 1;
    private String starttime="",endtime="";
    private int totalPage;
    /**
     * The token is read once when the activity is constructed and is reused in every URL built
     * afterwards.
     */
    private String token= SPUtils.getString("token","");
    private String state="";
    private String deptId="";
    /**
     * The search text last confirmed with the search button, not the live contents of the
     * EditText.
     */
    private String keyName="";
    private List<OfficeSupBorrowListBean.ListBean> officeSupBorrowListBean;
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("我的借用列表");
        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_top_left_tv.setHint("开始日期");
        common_double_top_center_tv.setHint("结束日期");
        common_double_top_right_tv.setHint("状态");
        common_double_bottom_key_et.setHint("请输入借用事由...");
        common_double_bottom_search_tv.setOnClickListener(this);

        // The adapter must exist before the load-more listener, empty view and footer are attached
        // to it below.
        mAdapter = new OfficialDocumentListAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // The empty view is inflated against the refresh layout, without attaching it, so it gets
        // proper layout params. The adapter shows it whenever its data list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Sets the load-more trigger distance to one item from the end of the list.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, final View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // Loads once here when the screen does not refresh on every onResume, which avoids a
        // duplicate first request.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }

    }

    /**
     * Opens the detail screen with a fixed type "2" and the tapped record's ID. Request code 200
     * lets onActivityResult reload the list when the detail screen reports RESULT_OK.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, final View view, int position) {
        Intent intent=new Intent(this, OfficeSupBorrowDetailActivity.class);
        OfficeSupBorrowListBean.ListBean listBean= (OfficeSupBorrowListBean.ListBean) adapter.getData().get(position);
        intent.putExtra("officeSupType","2");
        intent.putExtra("ID",listBean.getID());
        startActivityForResult(intent,200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the detail screen triggers a reload; cancelling leaves the
        // current list and page number as they are.
        if (200 == requestCode && RESULT_OK == resultCode) {
            onRefreshData();
        }
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this,mRecyclerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_office_sup_my_borrow_list;
    }

    @Override
    public void onClick(View v) {
        List<DiaLogBean> listStr;
        switch (v.getId()) {
            case R.id.left_bar_ll://关闭
                finish();
                break;
            case R.id.common_double_top_left_ll://开始日期
                // The date pickers write into the filter TextViews, and getUrl reads their text on
                // the next request.
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_center_ll://结束日期
                UIUtils.showShiftSelect(this, common_double_top_center_tv);
                break;
            case R.id.common_double_top_right_ll://状态
                // The five status labels are listed in the same order as the state codes 0–4 that
                // the adapter displays.
                listStr= UIUtils.customDiaLog(new String[]{"暂存" , "借用", "归还待确认","已归还","拒绝归还"});
                UIUtils.showSelectDialog(this,listStr,common_double_top_right_tv,"1");
                break;
            case R.id.common_double_bottom_search_tv://搜索
                // A blank or whitespace-only key clears the search term rather than sending
                // spaces; the list is then reloaded from page one.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")){
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                }else{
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
                // Code 200 replaces the whole list. A non-empty result also advances mPage, and an
                // empty result sets an empty list so that the empty view appears.
                if (response.getCode() == 200) {
                    Object obj=response.getData();
                    List<OfficeSupBorrowListBean.ListBean> datas = (List<OfficeSupBorrowListBean.ListBean>) parseList(response.getData());
                    officeSupBorrowListBean=datas;
                    if (datas != null && datas.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(officeSupBorrowListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 clears every open activity and sends the user back to the login
                    // screen.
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
                    List<OfficeSupBorrowListBean.ListBean> datas = (List<OfficeSupBorrowListBean.ListBean>) parseList(response.getData());
                    // For a load-more, an empty page ends paging with loadMoreEnd, so no further
                    // load-more is requested. A non-empty page is appended and mPage advances.
                    if (datas != null && datas.size() > 0) {
                        mAdapter.addData(datas);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // A failed load-more switches the footer to its retry state, and mPage stays
                    // the same so the retry asks for the same page.
                    mAdapter.loadMoreFail();
                    if (response.getCode()==103){
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
        }

    }
    /**
     * Returning true would move the initial load from initView to every onResume.
     */
    protected boolean isRefreshEveryTime() {//每次都需要刷新
        return false;
    }
    /**
     * A null parameter leaves all query values in the URL built by getUrl.
     */
    protected String getParameter() {
        return null;
    }
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        if (id == 2) {
            // Only load-more needs explicit failure handling here; the footer would otherwise stay
            // in its loading state.
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner when there is no network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // A finished refresh stops the spinner and re-enables the load-more that
                // onRefreshData disabled.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Re-enables the pull-to-refresh that onLoadMoreRequested disabled.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    public void onRefreshData() {
        mPage = 1;
        // If the URL is rejected, nothing changes: no spinner is shown and load-more stays
        // enabled.
        if (!netHelper.checkUrl(getUrl())) return;

        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);

        netHelper.getOrPostRequest(1,getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // The date filters come from the TextViews' text, so they stay empty until a date is
        // picked.
        starttime=common_double_top_left_tv.getText().toString();
        endtime=common_double_top_center_tv.getText().toString();
        // The status filter is read from the hint, not the text. While the hint is still the 状态
        // label set in initView, state keeps its current value, which is empty at start.
        if (!common_double_top_right_tv.getHint().toString().equals("状态")){
            state= common_double_top_right_tv.getHint().toString();
        }

        // mPage is read at call time, so the value depends on whether a refresh has just reset it
        // to 1.
        return HttpManager.get_BG_OfficeSup_MyBorrowList+"?token="+token+"&searchText="+keyName+"&state="+state+"&startTime="+starttime+"&endTime="+endtime+"&page="+mPage;
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {

            // Marking the load as failed keeps the footer retryable instead of leaving it
            // spinning.
            mAdapter.loadMoreFail();
            return;
        }
        // Disabling pull-to-refresh prevents a refresh from resetting mPage while this page
        // request is in flight.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2,getUrl(), getParameter(), null);
    }

    protected List<?> parseList(String response) {
        // Parses the response JSON into the list wrapper and returns only its records.
        OfficeSupBorrowListBean datas=GsonTools.changeGsonToBean(response, OfficeSupBorrowListBean.class);
        return datas.getList();
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }
    /**
     * 办公用品列表 适配器
     */
    public class OfficialDocumentListAdapter extends BaseQuickAdapter<OfficeSupBorrowListBean.ListBean, AutoBaseViewHolder> {
        private Context mContext;
        public OfficialDocumentListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, OfficeSupBorrowListBean.ListBean item) {
            helper.setText(R.id.item_one_left_tv,"借用人:"+item.getEmployeeName())//借用人
                    .setText(R.id.item_two_left_tv,"借用时间:"+item.getBorrowTime())//借用时间
                    .setText(R.id.item_three_left_tv,"预计归还时间:"+item.getGiveBackTime())//预计归还时间
                    .setText(R.id.item_four_left_tv,"总借用数量:"+item.getOfficeSupCount())//总借用数量：
                    .setText(R.id.approve_state_title_tv,"状态:")//状态:
                    .setText(R.id.approve_state_tv,item.getState().equals("0")?"暂存":
                                    item.getState().equals("1")?"借用":
                                            item.getState().equals("2")?"归还待确认":
                                                    item.getState().equals("3")?"已归还":
                                                            item.getState().equals("4")?"拒绝归还":"")//状态
                    .setTextColor(R.id.approve_state_tv,item.getState().equals("0")?mContext.getResources().getColor(R.color.list_cell_keyword_blue_color) :
                            item.getState().equals("1")?mContext.getResources().getColor(R.color.list_cell_keyword_red_color):
                                    item.getState().equals("2")?mContext.getResources().getColor(R.color.list_cell_keyword_orange_color):
                                            item.getState().equals("3")?mContext.getResources().getColor(R.color.list_cell_keyword_green_color):
                                                    item.getState().equals("4")?mContext.getResources().getColor(R.color.list_cell_keyword_darkBlue_color):mContext.getResources().getColor(R.color.list_cell_keyword_blue_color))
                    .setGone(R.id.item_two_bottom_ll,false)//两个按钮

                    .setText(R.id.item_eight_left_tv,"实际归还日期:"+item.getConfirmTime())//实际归还日期
                    .setText(R.id.item_nine_left_tv,"借用事由:"+item.getPurpose())//借用事由
                    .setGone(R.id.item_manager_ll,true)//当前处理人
                    .setText(R.id.item_ten_left_tv,"操作人:"+item.getCreateEmplName())//操作人

            ;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from the default EventBus when the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public  void getEventBus(DeptEvb deptEvb){
        // Only type "1" events are handled, and they just log the chosen department id.
        if (deptEvb.getType().equals("1")){
            Log.e("选择部门===","选择部门"+deptEvb.getDeptId());
        }
    }
}
