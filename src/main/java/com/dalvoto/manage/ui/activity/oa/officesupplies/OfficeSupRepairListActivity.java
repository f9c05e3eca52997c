/*
 * Shows a paged list of office-supply repair records, filtered by start date, end date, state and
 * an employee-name keyword, and opens a record's detail or the add screen on tap. Every fetch
 * builds a GET url from the filter views through getUrl. Request id 1 is a refresh that replaces
 * the list from page 1, and id 2 appends the next page. onResponse, onError and onAfter are called
 * back with those ids; they update the adapter and re-enable whichever gesture was disabled when
 * the request started. mPage is shared by both paths and is advanced only after a page arrives
 * with items.
 */
package com.dalvoto.manage.ui.activity.oa.officesupplies;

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
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupRepairListBean;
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

//办公用品 维修 列表界面
public class OfficeSupRepairListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * Bound by the generated ViewBinder when initView calls ButterKnife.bind, and nulled again by
     * its unbind.
     */
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;

    @BindView(R.id.bar_right_tv)
    TextView bar_right_tv;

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
     * Empty-state views, inflated once in initView and handed to the adapter, which shows them
     * when the list has no items.
     */
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;
    protected BaseQuickAdapter mAdapter;
    /**
     * Next page to request. Each refresh resets it to 1, and each non-empty page raises it by one,
     * so after a refresh that returns items, load-more asks for page 2.
     */
    protected int mPage = 1;

    /**
     * Filter values that getUrl copies into the query; an empty value sends the parameter with
     * nothing after the equals sign.
     */
    private String starttime="";
    private String endtime="";
    /**
     * Read once when the activity object is created and never reassigned here, so every request
     * from this instance uses that value.
     */
    private String token= SPUtils.getString("token","");
    private String state="";
    private String deptId="";
    private String keyName="";
    private int totalPage;
    /**
     * Holds only the items of the last refresh; load-more pages are appended to the adapter, not
     * here.
     */
    private List<OfficeSupRepairListBean.ListBean> officeSupRepairListBean;

    /**
     * Sets up the title bar, filter row and list. ButterKnife.bind must run first, because every
     * later step uses the bound fields.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);

        title_tv.setText("办公用品维修列表");


        left_bar_ll.setOnClickListener(this);

        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);

        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("新增");



        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_top_left_tv.setHint("开始日期");
        common_double_top_center_tv.setHint("结束日期");
        common_double_top_right_tv.setHint("状态");
        common_double_bottom_key_et.setHint("请输入员工姓名...");
        common_double_bottom_search_tv.setOnClickListener(this);


        // The adapter must exist before setOnLoadMoreListener and setAdapter, which both use it;
        // setOnLoadMoreListener also ties load-more to mRecyclerView's scrolling.
        mAdapter = new OfficialDocumentListAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        //设置空布局
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        //加载更多的View
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        //列表距离底部距离满足时就开始加载下一页
        mAdapter.setAutoLoadMoreSize(1);

        //刷新颜色
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull gesture goes through the same onRefreshData as the search button, so it keeps the
        // current filter values.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        //设置RecycleView的显示效果
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        //ItemClick事件
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Item taps are routed to the overridable onItemClickListener, with the position
                // into the adapter's data.
                onItemClickListener(adapter, view, position);
            }
        });

        // Because isRefreshEveryTime returns true, this fetch is skipped and the first load is
        // left to onResume.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Opens the detail screen for the tapped record, passing its ID and an officeSupRepairType of
     * "0" in the bundle.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        OfficeSupRepairListBean.ListBean bean = (OfficeSupRepairListBean.ListBean) adapter.getData().get(position);
        bundle.putString("officeSupRepairType","0");
        bundle.putString("ID",bean.getID());
        startActivity(OfficeSupRepairDetailActivity.class,bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_office_sup_repair_list;
    }

    /**
     * Handles every click registered in initView. The date and state cells hand their text view to
     * a UIUtils picker and fetch nothing, so changed filters take effect only on the next search,
     * pull or resume.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_bottom_search_tv:
                // A keyword made only of spaces trims to empty and clears the name filter instead
                // of searching for blanks.
                if(!common_double_bottom_key_et.getText().toString().trim().equals("")){
                    keyName=common_double_bottom_key_et.getText().toString().trim();
                }else{
                    keyName="";
                }

                onRefreshData();
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(OfficeSupRepairListActivity.this, common_double_top_center_tv);
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(OfficeSupRepairListActivity.this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showSelectDialog(OfficeSupRepairListActivity.this,
                        UIUtils.customDiaLog(new String[]{"暂存","提交","入库"}), common_double_top_right_tv,"1");

                break;
            case R.id.left_bar_ll:
                finish();
                break;
            // Opens the add screen; the default case that follows is empty, so falling into it
            // changes nothing.
            case R.id.right_bar_ll:
                startActivity(OfficeSupRepairAddActivity.class);
            default:
                break;
        }
    }


    /**
     * Handles request 1 (refresh) and request 2 (load more) and ignores any other id. Code 200 is
     * success; code 103 closes every tracked activity and returns to the login screen.
     */
    @Override
    protected void onResponse(BaseResponse code, int id) {
        switch (id) {
            case 1:

                if (code.getCode() == 200) {
                    String data=code.getData();

                    List<OfficeSupRepairListBean.ListBean> listBean = (List<OfficeSupRepairListBean.ListBean>) parseList(code.getData());//解析数据
                    officeSupRepairListBean  =  listBean;
                    // A first page with items replaces the adapter's data and advances mPage from
                    // 1 to 2. An empty or null page sets an empty list, so the empty view shows.
                    if ((listBean != null) && listBean.size() > 0) { //取得到数据
                        mPage++;
                        mAdapter.setNewData(officeSupRepairListBean); //添加到列表
                    } else { //数据已经取完
                        mAdapter.setNewData(new ArrayList()); //显示无数据情况
                    }
                } else {
                    // Non-200 codes go to the base handler first; only 103 also ends the session.
                    isNotTwohundred(code);
                    if (code.getCode() == 103){
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:

                if (code.getCode() == 200) {
                    List<?> result = parseList(code.getData());//解析数据
                    if ((result != null) && result.size() > 0) { //取得到数据
                        // A non-empty page is appended, and loadMoreComplete lets the adapter
                        // trigger the next page. mPage then moves on, for example from 2 to 3.
                        mAdapter.addData(result); //添加到列表
                        mAdapter.loadMoreComplete(); //结束这次请求，可以开始下一页自动回调
                        mPage++;
                    } else { //数据已经取完
                        // An empty page marks the end, so the adapter stops asking for more.
                        mAdapter.loadMoreEnd(); //显示没有更多情况
                    }
                } else {
                    isNotTwohundred(code);
                    // mPage has not advanced, so a retry asks for the same page again.
                    mAdapter.loadMoreFail();
                    if (code.getCode() == 103){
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
     * For a load-more (id 2), the adapter is put in its failed state so the same page can be
     * retried; other ids get only the base handling.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops any refresh spinner still running when the base class reports no network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Undoes what each request disabled at its start. A refresh turned off load-more and a
     * load-more turned off pull-to-refresh, so each gesture is available again once its request
     * ends.
     */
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
        // Reset before getUrl runs, so the url asks for page 1.
        mPage = 1;
        // If checkUrl rejects the url, nothing is sent, and the spinner and load-more state are
        // left untouched.
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false); //这里的作用是防止下拉刷新的时候还可以上拉加载
        mSwipeRefreshLayout.setRefreshing(true);
        // Id 1 marks this request as a refresh for onResponse and onAfter. getParameter returns
        // null, so every filter travels in the url.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(),null);
    }

    /**
     * Reads the filter views on every call. For example, with no filters set right after a
     * refresh, the query ends in searchText=&state=&startTime=&endTime=&page=1.
     */
    protected String getUrl() {
        starttime = common_double_top_left_tv.getText().toString();
        endtime = common_double_top_center_tv.getText().toString();
        // state is taken from the state cell's hint, and only when that hint is no longer the
        // placeholder "状态"; otherwise the earlier value stays.
        if(!common_double_top_right_tv.getHint().toString().equals("状态")){
            state=common_double_top_right_tv.getHint().toString();
        }

        return HttpManager.get_BG_OfficeSup_RepairList + "?token=" + token + "&searchText=" + keyName + "&state=" + state + "&startTime=" + starttime + "&endTime=" + endtime + "&page=" + mPage  ;
    }

    protected String getParameter() {
        return null;
    }

    /**
     * Called by the adapter as the list nears its end, with the auto-load distance set to 1 in
     * initView. A rejected url marks the load as failed so the adapter leaves its loading state.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false); //这里的作用是防止上拉加载的时候还可以下拉刷新
        // Id 2 routes the reply to the append branch. mPage was already advanced by the previous
        // page, so this fetches the following one.
        netHelper.getOrPostRequest(2, getUrl(), getParameter(),null);
    }

    //解析list
    protected List<?> parseList(String data) {
        // Converts the response data string into the bean and returns its list. Both callers treat
        // a null or empty list as having no items.
        OfficeSupRepairListBean bean = GsonTools.changeGsonToBean(data, OfficeSupRepairListBean.class);
        return bean.getList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every resume, for example after returning from the detail or add screen,
        // which resets the list to page 1.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    //是否需要每次都请求数据
    protected boolean isRefreshEveryTime() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 部门选择事件
     * @param deptEvb deptEvb
     */
    @Subscribe
    public void getEventBus(DeptEvb deptEvb){
        // Only logs the chosen department id, and only for events of type "1"; deptId and the
        // other filters are left unchanged.
        if(deptEvb.getType().equals("1")){
            Log.e("选择部门===","选择部门"+deptEvb.getDeptId());
        }
    }

    /**
     * Binds one repair record per row; as an inner class it reads colours from the enclosing
     * activity's resources.
     */
    public class OfficialDocumentListAdapter extends BaseQuickAdapter<OfficeSupRepairListBean.ListBean, AutoBaseViewHolder> {
       private Context mContext;
       public  OfficialDocumentListAdapter(Context context){
           super(R.layout.item_dispatch_car_management_list);
           mContext = context;
       }
       @Override
       protected void convert(AutoBaseViewHolder helper, OfficeSupRepairListBean.ListBean item) {

           // State codes map to labels: "0" gives 暂存, "1" gives 提交, "2" gives 入库, and any other
           // code an empty label. Colours cover "0" to "4", so "3" and "4" get green and dark blue
           // with no label, and unknown codes fall back to the blue used for "0".
           helper.setText(R.id.item_one_left_tv, "维修人:" + item.getEmployeeName())
                   .setText(R.id.item_two_left_tv, "维修时间:" + item.getRepairTime())
                   .setText(R.id.item_three_left_tv, "预计维修完成时间:" + item.getComplateRepairTime())
                   .setGone(R.id.item_fact_repair_time_ll, true)
                   .setText(R.id.fact_repair_time_tv, item.getFactRepairTime())
                   .setGone(R.id.item_indate_time_ll, true)
                   .setText(R.id.indate_time_tv, item.getIndateTime())
                   .setText(R.id.item_four_left_tv, "总维修数量:" + item.getOfficeSupCount())
                   .setText(R.id.approve_state_title_tv,"状态:")
                   .setText(R.id.approve_state_tv,item.getState().equals("0")? "暂存" : item.getState().equals("1")? "提交" : item.getState().equals("2")? "入库" : "")
                   .setTextColor(R.id.approve_state_tv,item.getState().equals("0") ? getResources().getColor(R.color.list_cell_keyword_blue_color) : item.getState().equals("1") ? getResources().getColor(R.color.list_cell_keyword_red_color) : (item.getState().equals("2") ? getResources().getColor(R.color.list_cell_keyword_orange_color) : (item.getState().equals("3") ? getResources().getColor(R.color.list_cell_keyword_green_color) : (item.getState().equals("4")? getResources().getColor(R.color.list_cell_keyword_darkBlue_color) :getResources().getColor(R.color.list_cell_keyword_blue_color)))))
                   .setGone(R.id.item_two_bottom_ll,false)
                   .setGone(R.id.item_bottom_one_ll,false)
                   .setText(R.id.item_eight_left_tv,"维修原因:" + item.getRepairReason())
                   .setText(R.id.item_nine_left_tv, "操作人:" + item.getCreateEmplName());
       }
    }
}
