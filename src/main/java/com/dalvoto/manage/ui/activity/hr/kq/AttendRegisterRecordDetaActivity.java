/*
 * Shows a paged list of attendance-registration records for a start and end month taken from the
 * launching intent, with pull-to-refresh, load-more and a tap-through to a detail screen. initView
 * binds the views, fills the date labels, builds the adapter and wires the listeners. Because
 * isRefreshEveryTime returns true, onResume starts each load. Requests go through netHelper with
 * id 1 for a refresh and id 2 for load-more, and onResponse, onError and onAfter all branch on
 * that same id. The page counter mPage is shared by every request: it is reset on refresh, raised
 * after each non-empty page and embedded in the URL by getUrl.
 */
package com.dalvoto.manage.ui.activity.hr.kq;

import android.content.Context;
import android.content.Intent;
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
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.kq.bean.AttendRegisterDataBean;
import com.dalvoto.manage.ui.activity.hr.kq.bean.AttendRegisterDataList;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * 考勤登记统计详情
 * <ul>
 * <li>列表型</li>
 * <li>下拉刷新</li>
 * <li>上拉加载更多</li>
 * </ul>
 */
@SuppressWarnings("deprecation")
public class AttendRegisterRecordDetaActivity extends BaseActivity implements  BaseQuickAdapter
        .RequestLoadMoreListener, View.OnClickListener{
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.bar_right_tv)
    TextView bar_right_tv;
    @BindView(R.id.state_ll)
    LinearLayout state_ll;
    @BindView(R.id.common_double_bottom_ll)
    LinearLayout common_double_bottom_ll;
    @BindView(R.id.common_double_bottom_key_et)
    EditText common_double_bottom_key_et;
    @BindView(R.id.common_double_bottom_search_tv)
    TextView common_double_bottom_search_tv;
    @BindView(R.id.info_layout)
    LinearLayout info_layout;
    @BindView(R.id.item_one_tv)
    TextView item_one_tv;
    @BindView(R.id.item_two_tv)
    TextView item_two_tv;
    @BindView(R.id.select_ll)
    LinearLayout select_ll;
    @BindView(R.id.start_ll)
    LinearLayout start_ll;
    @BindView(R.id.start_tv)
    TextView start_tv;
    @BindView(R.id.end_ll)
    LinearLayout end_ll;
    @BindView(R.id.end_tv)
    TextView end_tv;

    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected View emptyView;
    protected BaseQuickAdapter mAdapter;
    /**
     * One-based page number that getUrl sends; it points at the next page to fetch.
     */
    protected int mPage = 1;

    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    private int totalPage;
    private String lisomission = "";
    private String endtime = "";
    /**
     * The token is read from SPUtils once, when the activity is constructed, and getUrl appends it
     * to every request.
     */
    private String token = SPUtils.getString("token", "");
    //当前登录人部门名称
    private String departName = SPUtils.getString("departName", "");
    //当前登录人部门ID
    private String deptId = SPUtils.getString("departId", "");
    //搜索关键字
    private String keyName = "";

    private String nowDate="";

    @Override
    protected int getLayoutId() {
        // This list layout is shared with other screens, which is why initView hides several of
        // its sections.
        return R.layout.activity_attend_register_record_list;//基础布局
    }

    /**
     * Empty hook, called after every successful refresh in onResponse.
     */
    public void initData() {

    }

    @Override
    protected void initView() {
        // Binding must run before any field below is touched; until then every view field is null.
        ButterKnife.bind(this);
        left_bar_ll.setOnClickListener(this);
        right_bar_ll.setOnClickListener(this);
        bar_right_tv.setText("补录");
        title_tv.setText("考勤登记统计详情");
        // Hides the status, search-bar, info and selection sections, leaving the title bar and the
        // list.
        state_ll.setVisibility(View.GONE);
        common_double_bottom_ll.setVisibility(View.GONE);
        info_layout.setVisibility(View.GONE);
        select_ll.setVisibility(View.GONE);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        Date date = new Date(System.currentTimeMillis());
        // 获取当前日期前5月时
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -5);
        Date m = c.getTime();
        // getUrl reads these labels back, so whatever text they show is sent as startTime and
        // endTime; if an extra is missing, the label is empty and so is the parameter.
        start_tv.setText(getIntent().getStringExtra("startTime"));
        end_tv.setText(getIntent().getStringExtra("endTime"));

        common_double_bottom_search_tv.setOnClickListener(this);

        //设置recyclerView适配器
        mAdapter = new AttendRegisterDataBeanListAdapter(this);
        mAdapter.openLoadAnimation(); //加载动画
        // Scrolling near the end of mRecyclerView calls onLoadMoreRequested on this activity.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView); //加载更多听听器
        //设置无数据时显示的视图
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        //当数据预加载时加载第几条以后进行分页
        mAdapter.setAutoLoadMoreSize(1);

        //刷新组件颜色
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull gesture runs the same path as the first load, so it also resets mPage to 1.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        //RecyclerView组件配置
        setRecyclerViewManager();
        //给RecyclerView设置适配器
        mRecyclerView.setAdapter(mAdapter);
        //列表项点击事件监听器
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Forwarding to a protected method lets a subclass change what a tap does.
                onItemClickListener(adapter, view, position);
            }
        });
        //判断是否每次刷新
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }

    }


    /**
     * 列表项点击事件监听器
     *
     * @param adapter  BaseQuickAdapter
     * @param view     View 列表项的控件视图
     * @param position int 下标
     */
    protected void onItemClickListener(final BaseQuickAdapter adapter, final View view, final int position) {

        // The cast relies on the adapter holding AttendRegisterDataBean items. When the detail
        // screen closes, onResume reloads the list.
        AttendRegisterDataBean dataBean = (AttendRegisterDataBean) adapter.getItem(position);
        Intent intent = new Intent(this,AttendRegisterInfoActivity.class);
        intent.putExtra("attendRegisterDataBean",dataBean);
        startActivityForResult(intent,1001);
    }

    /**
     * 设置组件的布局管理器
     * <p>
     * 这里是普通的列表管理器
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner that onRefreshData started, since no response will arrive to stop it.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onError(Call call, Exception e,int id) {
        super.onError(call, e,id);
        switch (id) {
            case 1://刷新数据
                break;
            case 2://刷新更多
                // Puts the load-more footer into its failed state so the user can retry instead of
                // watching it spin.
                mAdapter.loadMoreFail();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_bottom_search_tv:
                // The trimmed text becomes keyName; blank input resets it to empty before the list
                // is reloaded.
                if(!common_double_bottom_key_et.getText().toString().trim().equals("")){
                    keyName =common_double_bottom_key_et.getText().toString().trim();
                }else{
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.start_ll:
                // The picker writes into start_tv, which the next request reads through getUrl.
                UIUtils.showYearMonthSelect(this,start_tv);
                break;
            case R.id.end_ll:
                UIUtils.showYearMonthSelect(this,end_tv);
                break;
        }
    }


    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Each case undoes what its request turned off: id 1 stops the spinner and re-enables the
        // load-more that onRefreshData disabled, and id 2 re-enables the pull-to-refresh that
        // onLoadMoreRequested disabled. This pairing keeps a refresh and a load-more from running
        // at once.
        switch (id){
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                //启用 SwipeRefreshLayout。
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }

    }
    @Override
    public void onRefreshData() {
        // The reset comes before getUrl, so the refresh request always asks for page 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        //刷新时禁用加载
        mAdapter.setEnableLoadMore(false);
        //刷新时显示刷新的控件
        mSwipeRefreshLayout.setRefreshing(true);
        // Id 1 routes the reply to the refresh case of onResponse, onError and onAfter.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Builds the query from the date labels, the token, the employee id and mPage. For example,
     * labels S and E, employee X and mPage 2 give
     * "...?token=<token>&startTime=S&endTime=E&emplID=X&page=2".
     */
    protected String getUrl() {
        String stime = start_tv.getText().toString();
        String etime = end_tv.getText().toString();
        String emplID = "";
        // The employee id comes only from a "calender" extra; without one, emplID is sent empty.
        // The same extra also decides which count the adapter shows.
        if(getIntent().hasExtra("calender")){
            AttendRegisterDataBean calendarBean =(AttendRegisterDataBean) getIntent().getSerializableExtra("calender");
            emplID = calendarBean.getEmplID();
        }
        return HttpManager.getDAttendRegisterSummaryDetail + "?token=" + token + "&startTime=" + stime + "&endTime=" + etime+"&emplID="+emplID+"&page=" +mPage;
    }

    protected String getParameter() {
        return null;
    }


    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            // Without this, the footer would stay in its loading state, because no request is
            // sent.
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays off until onAfter(2) runs, so a refresh cannot reset mPage in the
        // middle of a load-more.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                // Code 200 is treated as success. Code 103 means the session has expired: every
                // activity is closed and the login screen is opened.
                if (response.getCode() == 200) {
                    String msgDatas = response.getData();
                    List list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        // mPage advances only when a page has rows. For example, a refresh fetches
                        // page 1 and sets mPage to 2, so the next load-more asks for page 2.
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        // An empty result still replaces the old rows, so the empty view appears
                        // instead of stale data.
                        mAdapter.setNewData(new ArrayList());
                    }
                    initData();
                } else {
                    isNotTwohundred(response);
                    if(response.getCode()==103){
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    List list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        // Rows are appended, and loadMoreComplete lets the adapter ask again. An
                        // empty page is taken as the end of the data, and loadMoreEnd stops
                        // further requests.
                        mAdapter.addData(list);
                        //完成刷新更多
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        //结束刷新更多
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // The footer is marked failed before the session check, which may leave the
                    // screen.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this,LoginActivity.class));
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returning true makes every onResume reload the list, including the first start and the
     * return from the detail screen.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    /**
     * 结果集集合解析JSONObject对象为集合;
     *
     * @param response
     * @return 实体集合
     */
    protected List<?> parseList(String response) {
        // The response's data string is parsed by Gson into a wrapper, and its inner list becomes
        // the page's rows.
        AttendRegisterDataList list = GsonTools.changeGsonToBean(response, AttendRegisterDataList.class);
        return list.getData();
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
    }
    /**
     * This is a non-static inner class so that convert can read the activity's intent.
     */
    public class AttendRegisterDataBeanListAdapter extends BaseQuickAdapter<AttendRegisterDataBean,AutoBaseViewHolder> {

        private Context mContext;

        public AttendRegisterDataBeanListAdapter(Context context) {
            // The item layout is shared with another list; convert uses setGone to choose which
            // sections show.
            super(R.layout.item_dispatch_car_management_list);
            mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, AttendRegisterDataBean calendarBean) {
            // With a "calender" extra the row shows attendDays, otherwise sumAttendNum, both under
            // the same "出勤天数" label.
            String attendDays="";
            if(getIntent().hasExtra("calender")){
                attendDays = calendarBean.getAttendDays();
            }else{
                attendDays = calendarBean.getSumAttendNum();
            }
            // In setGone, false hides a section and true shows it, so the two top sections are
            // hidden and the three bottom sections stay visible.
            helper.setText(R.id.item_one_left_tv,"员工编号:"+calendarBean.getEmployeeNO())
                    .setText(R.id.item_two_left_tv,"员工姓名:"+calendarBean.getAttendEmplName())
                    .setText(R.id.item_three_left_tv,"部门:"+calendarBean.getDepartName())
                    .setText(R.id.item_eight_left_tv,"岗位:"+calendarBean.getPositionName())
                    .setText(R.id.item_nine_left_tv,"出勤天数:")
                    .setText(R.id.return_car_time_tv, attendDays)
                    .setTextColor(R.id.return_car_time_tv, mContext.getResources().getColor(R.color.blue_main_color))
                    .setText(R.id.item_ten_left_tv,"出勤日期:")
                    .setText(R.id.manager_tv, calendarBean.getAttendDate())
                    .setTextColor(R.id.manager_tv, mContext.getResources().getColor(R.color.blue_main_color))
                    .setText(R.id.item_ten_tv, calendarBean.getCompanyName())
                    .setGone(R.id.item_top_bottom_ll, false)
                    .setGone(R.id.item_two_bottom_ll, false)
                    .setGone(R.id.item_bottom_two_ll, true)
                    .setGone(R.id.item_manager_ll,true)
                    .setGone(R.id.item_bottom_ll, true)
            ;
        }
    }
}
