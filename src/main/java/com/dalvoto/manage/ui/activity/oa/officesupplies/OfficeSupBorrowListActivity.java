/*
 * Shows a paged list of office-supply borrow records, filtered by start date, end date, state and
 * employee name, and opens the detail or add screen. getUrl reads each filter from its view while
 * it builds the GET query, so every refresh or load-more sends the filters visible at that moment
 * together with the current mPage. Requests go out through netHelper with id 1 for a refresh and
 * id 2 for load-more. onResponse, onError and onAfter branch on that id to replace or append rows
 * and to restore the swipe and load-more controls. Because isRefreshEveryTime returns true, the
 * list reloads from page 1 on each onResume rather than in initView.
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述：用品借用列表界面
 **/

public class OfficeSupBorrowListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    TextView title_tv;
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    TextView bar_right_tv;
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
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected BaseQuickAdapter mAdapter;
    /**
     * Next page to request. It is reset to 1 on refresh and only goes up after a response carries
     * at least one row. For example, a refresh that loads page 1 leaves it at 2, so the first
     * load-more asks for page 2.
     */
    protected int mPage = 1;
    /**
     * Holds the rows of the last refresh response only; load-more rows go to the adapter but not
     * into this list.
     */
    private List<OfficeSupBorrowListBean.ListBean> officeSupBorrowListBean;
    private String starttime = "";
    private  String endtime = "";
    /**
     * Read once when the activity object is created, so a token saved after that is not seen by
     * this instance.
     */
    private String token = SPUtils.getString("token","");
    /**
     * Starts empty. getUrl replaces it only when the state view's hint is no longer the default,
     * so a chosen state stays in every later query.
     */
    private  String state = "";
    private  String deptId = "";
    private String keyName = "";
    private int totalPage;

    /**
     * 初始化一些控件
     */
    @Override
    protected void initView() {
        // Must run before any field is used below, since every bound field is null until then.
        ButterKnife.bind(this);
        title_tv.setText("办公用品借用列表");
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

        // The adapter's rows are drawn by the inner adapter class below, one
        // OfficeSupBorrowListBean.ListBean per row.
        mAdapter = new OfficialDocumentListAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated against the refresh layout without being attached to it; the adapter shows it
        // whenever its data is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Asks for the next page once the list scrolls to one item from its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh uses the same onRefreshData as the search button and onResume.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // Skipped while isRefreshEveryTime returns true; in that case onResume starts the first
        // load instead.
        if (!isRefreshEveryTime())
            onRefreshData();
    }

    /**
     * RecyclerView的布局方法
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //开始日期
            case R.id.common_double_top_left_ll:
                // The text view is handed to the picker, and getUrl later reads its text as
                // startTime.
                UIUtils.showShiftSelect(OfficeSupBorrowListActivity.this, common_double_top_left_tv);
                break;

            //结束日期
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(OfficeSupBorrowListActivity.this, common_double_top_center_tv);
                break;
            //状态
            case R.id.common_double_top_right_ll:
                // The five labels are in the same order as the state codes 0 to 4 that the adapter
                // maps. getUrl takes the state from this view's hint, not from its text.
                UIUtils.showSelectDialog(OfficeSupBorrowListActivity.this, UIUtils.customDiaLog(new String[]{"暂存", "借用", "归还待确认", "已归还", "拒绝归还"}), common_double_top_right_tv, "1");

                break;
            //搜索
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only entry clears the name filter; otherwise the trimmed
                // text is kept. The refresh that follows restarts from page 1.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                }else {
                    keyName = "";
                }
                onRefreshData();
                break;
            default:
                break;
            //返回
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // Opens the add screen; on return, onResume reloads the list.
                startActivity(OfficeSupBorrowAddActivity.class);
                break;
        }
    }



    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes the adapter's current data, so this is the same record that convert
        // drew for the tapped row.
        OfficeSupBorrowListBean.ListBean borrowListBean = (OfficeSupBorrowListBean.ListBean) adapter.getData().get(position);
        // The detail screen receives the record ID and the type flag "0", both as strings.
        bundle.putString("officeSupType","0");
        bundle.putString("ID", borrowListBean.getID());
        startActivity(OfficeSupBorrowDetailActivity.class,bundle);
    }


    /**
     * 请求结果返回的处理
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {

        // id is the request id given to getOrPostRequest: 1 comes from onRefreshData and 2 from
        // onLoadMoreRequested.
        switch (id) {
            case 1:

                if (response.getCode() == 200) {
                    Object answer = response.getData();
                    List<?> mRawData = parseList(response.getData());
                    officeSupBorrowListBean = (List<OfficeSupBorrowListBean.ListBean>) mRawData;
                    if (mRawData != null && mRawData.size() > 0) {
                        // mPage advances only on a non-empty page, so after an empty refresh the
                        // next request asks for page 1 again.
                        mPage++;
                        mAdapter.setNewData(officeSupBorrowListBean);
                    } else {
                        // An empty or null page is replaced with a fresh empty list, which makes
                        // the adapter show the empty view.
                        mAdapter.setNewData(new ArrayList<OfficeSupBorrowListBean.ListBean>());
                   }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every tracked activity, opens the login screen and shows an
                    // expired-session toast.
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
                    List<?> mRawData = parseList(response.getData());
                    if (mRawData != null && mRawData.size() > 0) {
                        // A non-empty page is appended and mPage advances. An empty page calls
                        // loadMoreEnd, which stops further load-more calls until paging is enabled
                        // again.
                        mAdapter.addData(mRawData);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // A non-200 code marks the load-more as failed so the footer can be retried.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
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
     * 当请求失败后执行
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only load-more failures change the footer here; refresh failures are left to
        // super.onError.
        if (id == 2)
            mAdapter.loadMoreFail();
    }

    /**
     * 当无网络连接的时候执行
     */
    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner that onRefreshData may have started.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes what each request turned off: a load-more disabled pull-to-refresh, and a refresh
        // disabled load-more and started the spinner.
        switch (id) {
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
        }
    }

    /**
     * 下拉刷新执行
     */
    @Override
    public void onRefreshData() {
        mPage = 1;
        // The URL is checked before any UI state changes, so a rejected URL leaves load-more and
        // the spinner as they were, although mPage has already been reset to 1.
        if (!netHelper.checkUrl(getUrl()))
            return;
        // Load-more stays off until onAfter(1), so the adapter cannot start a load-more while this
        // refresh is pending.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * 请求网络链接
     */
    protected String getUrl() {
       // Filters are read at call time. A date view with no text yet gives an empty value, so that
       // parameter is sent blank.
       starttime = common_double_top_left_tv.getText().toString();
       endtime = common_double_top_center_tv.getText().toString();
       if(!common_double_top_right_tv.getHint().toString().equals("状态")){
            state = common_double_top_right_tv.getHint().toString();
       }
       // The values are joined as they are. For example, keyName "abc", no state or dates and
       // mPage 2 give ?token=…&searchText=abc&state=&startTime=&endTime=&page=2.
       return HttpManager.get_BG_OfficeSup_BorrowList + "?" +  "token="+ token + "&searchText="+keyName + "&state="+ state + "&startTime=" + starttime + "&endTime=" + endtime + "&page=" + mPage;
    }

    /**
     * 加载更多的执行
     */
    @Override
    public void onLoadMoreRequested() {
        // The URL is rebuilt here, so filters changed since the last refresh also apply to this
        // page.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays off until onAfter(2), so a refresh cannot reset mPage while this
        // load-more is pending.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * 请求网络要传的参数
     */
    protected String getParameter() {
        // No request parameters are sent; every filter travels in the query string that getUrl
        // builds.
        return null;
    }

    /**
     * 解析JSON得到列表数据
     */
    protected List<?> parseList(String data) {
        // The whole response data string is mapped onto OfficeSupBorrowListBean, and only its list
        // is returned.
        OfficeSupBorrowListBean borrowListBean = GsonTools.changeGsonToBean(data, OfficeSupBorrowListBean.class);
        return borrowListBean.getList();
    }

    /**
     * 这个方法返回TRUE 那么每次都会执行刷新
     */
    protected boolean isRefreshEveryTime() {
        // Returning true moves the first load from initView to onResume and reloads the list on
        // each return to this screen.
        return true;
    }

    /**
     * 如果是每次都刷新  那么重新启动刷新
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * 当activity销毁的时候，取消EventBus注册
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only type "1" events are handled, and they are only logged; nothing here changes deptId
        // or reloads the list.
        if (deptEvb.getType().equals("1")) {//事件筛选的判断
            Log.e("选择部门===","选择部门" + deptEvb.getDeptId());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_office_sup_borrow_list;
    }

    /**
     * A non-static inner class, so convert can call the activity's getResources for the state
     * colors; mContext holds the same activity.
     */
    public class OfficialDocumentListAdapter extends BaseQuickAdapter<OfficeSupBorrowListBean.ListBean, AutoBaseViewHolder> {
        private Context mContext;
        public OfficialDocumentListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, OfficeSupBorrowListBean.ListBean item) {
            // State codes "0" to "4" map to the five dialog labels and their colors, so "3" shows
            // 已归还 in green. Any other code shows a blank state in the blue used for "0". The
            // setGone calls passing false hide those two sections, and the one passing true shows
            // the manager row.
            helper.setText(R.id.item_one_left_tv,"借用人:" + item.getEmployeeName())
                    .setText(R.id.item_two_left_tv,"借用时间:" + item.getBorrowTime())
                    .setText(R.id.item_three_left_tv,"预计归还时间:" + item.getGiveBackTime())
                    .setText(R.id.item_four_left_tv,"总借用数量:" + item.getOfficeSupCount())
                    .setText(R.id.approve_state_title_tv,"状态:")
                    .setText(R.id.approve_state_tv,item.getState().equals("0") ? "暂存" : item.getState().equals("1") ? "借用" :
                        item.getState().equals("2") ? "归还待确认" : item.getState().equals("3") ? "已归还" : item.getState().equals("4") ? "拒绝归还" : "")
                    .setTextColor(R.id.approve_state_tv,item.getState().equals("0") ? getResources().getColor(R.color.list_cell_keyword_blue_color) :
                    item.getState().equals("1") ? getResources().getColor(R.color.list_cell_keyword_red_color) : item.getState().equals("2") ? getResources().getColor(R.color.list_cell_keyword_orange_color) :
                            item.getState().equals("3") ? getResources().getColor(R.color.list_cell_keyword_green_color) : item.getState().equals("4") ? getResources().getColor(R.color.list_cell_keyword_darkBlue_color) : getResources().getColor(R.color.list_cell_keyword_blue_color))
                    .setGone(R.id.item_two_bottom_ll, false)
                    .setText(R.id.item_eight_left_tv, "实际归还日期:" + item.getConfirmTime())
                    .setText(R.id.item_nine_left_tv, "用途:" + item.getPurpose())
                    .setGone(R.id.item_bottom_two_ll, false)
                    .setGone(R.id.item_manager_ll, true)
                    .setText(R.id.item_ten_left_tv,"操作人:" + item.getCreateEmplName());
        }
    }
}
