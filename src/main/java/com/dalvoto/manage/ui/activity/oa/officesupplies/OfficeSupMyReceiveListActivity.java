/*
 * Shows the current user's office-supply receive records as a paged, pull-to-refresh list with
 * date, status and keyword filters. initView binds the views, builds the adapter and starts the
 * first load. onRefreshData uses request code 1 and onLoadMoreRequested uses code 2; both build a
 * URL from the filter views and mPage and send it through netHelper. onResponse, onError and
 * onAfter then finish each request according to its code. mPage is shared by both paths: a refresh
 * resets it to 1, and each non-empty page of results advances it. Tapping a row opens the detail
 * screen for that record's ID.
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
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupReceiveListBean;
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

public class OfficeSupMyReceiveListActivity  extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.common_double_top_left_ll)
    LinearLayout common_double_top_left_ll;//开始日期
    @BindView(R.id.common_double_top_center_ll)
    LinearLayout common_double_top_center_ll;//结束日期
    @BindView(R.id.common_double_top_right_ll)
    LinearLayout common_double_top_right_ll;//状态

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
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected BaseQuickAdapter mAdapter;
    /**
     * Page number placed in the next request's URL. It starts at 1 and onRefreshData resets it to
     * 1 before building the URL.
     */
    protected int mPage = 1;
    private  int totalPage;
    private List<OfficeSupReceiveListBean.ListBean> officeSupReceiveListBean;
    private  String starttime="";
    private  String endtime="";
    /**
     * Read from SPUtils once, when the activity instance is created, and reused in every URL.
     */
    private  String token= SPUtils.getString("token","");
    /**
     * getUrl overwrites this only when the status view's hint no longer reads the placeholder, so
     * it stays empty until then and otherwise keeps its last value.
     */
    private  String  state="";
    private  String  deptId="";

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("我的领取列表");
        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);

        common_double_top_left_tv.setHint("开始日期");
        common_double_top_center_tv.setHint("结束日期");
        common_double_top_right_tv.setHint("状态");
        common_double_bottom_key_et.setHint("请输入领取事由...");
        common_double_bottom_search_tv.setOnClickListener(this);
        // Load-more is bound to mRecyclerView, so scrolling to the end calls onLoadMoreRequested.
        mAdapter = new OfficialDocumentListAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this,mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);//设置预加载  允许先加载之后的第1条数据
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);//顶部刷新的样式
        // Pull-to-refresh runs the same onRefreshData as the first load and the search button.
        mSwipeRefreshLayout.setOnRefreshListener(()-> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener()
        {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                OfficeSupMyReceiveListActivity.this.onItemClickListener(adapter,view,position);
            }
        });
        // isRefreshEveryTime returns false here, so the list loads once from initView and onResume
        // does not reload it.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter , View view, int position)
    {
        Bundle b = new Bundle();
        // position indexes the adapter's data list, which parseList fills with ListBean rows, so
        // the cast matches what was loaded.
        OfficeSupReceiveListBean.ListBean customerBean = (OfficeSupReceiveListBean.ListBean) adapter.getData().get(position);
        b.putString("officeSupReceiveType","1");//领取
        b.putString("ID",customerBean.getID());
        startActivity(OfficeSupReceiveDetailActivity.class,b);
    }

    protected void setRecyclerViewManager()
    {
        UIUtils.setRecyclerViewManager(this,mRecyclerView);
    }

    /**
     * Fills one row. A state of "0" shows 暂存 in blue and any other value shows 提交 in red. The call
     * chain hides several unused row sections with setGone(..., false) and shows item_manager_ll
     * for the operator name.
     */
    public class OfficialDocumentListAdapter extends BaseQuickAdapter<OfficeSupReceiveListBean.ListBean,AutoBaseViewHolder> {
        private Context mContext;

        public OfficialDocumentListAdapter(Context con) {
            super(R.layout.item_dispatch_car_management_list);
            mContext=con;

        }
        @Override
        protected void convert(AutoBaseViewHolder helper, OfficeSupReceiveListBean.ListBean item) {
            helper.setText(R.id.item_one_left_tv,"领取人:"+item.getEmployeeName())
                    .setText(R.id.item_two_left_tv,"领取时间:"+item.getReceiveTime())
                    .setGone(R.id.item_center_ll,false)
                    .setText(R.id.item_four_left_tv,"总领取数量:"+item.getOfficeSupCount())
                    .setText(R.id.approve_state_title_tv,"状态:")
                    .setText(R.id.approve_state_tv,item.getState().equals("0")?"暂存":"提交")
                    .setTextColor(R.id.approve_state_tv,item.getState().equals("0")?getResources().getColor(R.color.list_cell_keyword_blue_color):getResources().getColor(R.color.list_cell_keyword_red_color))
                    .setGone(R.id.item_two_bottom_ll,false)
                    .setGone(R.id.item_bottom_one_ll,false)

                    .setText(R.id.item_nine_left_tv,"领取事由:"+item.getPurpose())
                    .setGone(R.id.item_manager_ll,true)

                    .setText(R.id.item_ten_left_tv,"操作人:"+item.getCreateEmplName())

            ;
        }

    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_bottom_search_tv://搜索
                // Blank or whitespace-only input clears keyName, which drops the keyword filter.
                // Either way the list reloads from page 1.
                if(!common_double_bottom_key_et.getText().toString().trim().equals("")){
                    keyName=common_double_bottom_key_et.getText().toString().trim();

                }else{
                    keyName="";
                }
                onRefreshData();
                break;
            case R.id.common_double_top_left_ll://开始时间
                // The picked value lands in the text view, which getUrl reads as startTime on the
                // next request. Picking alone does not reload the list.
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_center_ll://结束时间
                UIUtils.showShiftSelect(this, common_double_top_center_tv);
                break;

            case R.id.common_double_top_right_ll://状态
                // Like the date pickers, the chosen status only takes effect on the next refresh
                // or search.
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"暂存", "借用", "归还待确认", "已归还", "拒绝归还"}),
                        common_double_top_right_tv,"1");
                break;

        }
    }
    /**
     * Code 1 answers a refresh of page 1 and code 2 answers a further page. A server code of 200
     * is success. A code of 103 is treated as an expired session: it closes the activities held by
     * ActivityCollector, opens LoginActivity and finishes this screen.
     */
    @Override
    protected void onResponse(BaseResponse baseResponse, int requestCode)
    {
        switch (requestCode)
        {
            case 1:
                if(baseResponse.getCode()==200){
                    baseResponse.getData();
                    List<?> datas = parseList(baseResponse.getData());
                    officeSupReceiveListBean = (List<OfficeSupReceiveListBean.ListBean>) datas;
                        // Worked case: a refresh sends page=1 and gets 10 rows, so mPage becomes 2
                        // and the next load-more asks for page=2. A null or empty page instead
                        // shows an empty list, so the empty view appears and mPage stays at 1.
                        if (datas != null&&datas.size()>0) {
                            mPage++;//由于第一步初始化了 所以当第一页有数据时候需要++
                            mAdapter.setNewData(officeSupReceiveListBean);
                        }else{
                            mAdapter.setNewData(new ArrayList<>());
                        }

                }else{
                    isNotTwohundred(baseResponse);
                    if(baseResponse.getCode()==103){
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);

                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;

            case 2:
                if(baseResponse.getCode()==200){
                    List<?> datas = parseList(baseResponse.getData());
                    if (datas != null&&datas.size()>0) {
                        // Rows are appended, and mPage advances only when the page had data. An
                        // empty page calls loadMoreEnd, which ends paging for this list.
                        mAdapter.addData(datas);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    }else{
                        mAdapter.loadMoreEnd();
                    }
                }else{
                    isNotTwohundred(baseResponse);
                    // Any code other than 200 marks this page load as failed, so the load-more
                    // footer leaves its loading state.
                    mAdapter.loadMoreFail();
                    if(baseResponse.getCode()==103){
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
     * Beyond the base handling, only a failed page load (code 2) needs its footer set to failed.
     */
    @Override
    protected void onError(Call call,Exception e,int requestCode)
    {
        super.onError(call,e,requestCode);
        if(requestCode == 2)
        {
            mAdapter.loadMoreFail();
        }
    }

    /**
     * Stops the refresh spinner when the base class reports no network, since no response will
     * arrive to stop it.
     */
    @Override
    public void noNetWork() {
        super.noNetWork();
        if(mSwipeRefreshLayout.isRefreshing())
        {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Undoes the lock each request set when it started. Code 1 stops the spinner and turns
     * load-more back on after onRefreshData switched it off. Code 2 turns pull-to-refresh back on
     * after onLoadMoreRequested disabled it. This keeps a refresh and a page load from running at
     * once.
     */
    @Override
    protected void onAfter(int requestCode)
    {
        super.onAfter(requestCode);
        switch (requestCode)
        {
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
    public void onRefreshData()
    {
        // The reset happens before getUrl, so both the check and the request carry page=1.
        mPage = 1;
        // When netHelper rejects the URL nothing is sent, the spinner is not started and load-more
        // stays as it was.
        if(!netHelper.checkUrl(getUrl()))
        {
            return;
        }
        // Load-more stays off until onAfter(1), so no page request runs while the list is being
        // replaced.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);

        netHelper.getOrPostRequest(1,getUrl(),getParameter(),null);
    }
    private  String keyName="";
    /**
     * Each call re-reads the filter views into starttime, endtime and state, so every request
     * reflects the current selections. With no filters on the first load, the query ends with
     * searchText=&state=&startTime=&endTime=&page=1.
     */
    protected String getUrl()//我的领取
    {
        starttime = common_double_top_left_tv.getText().toString();
        endtime = common_double_top_center_tv.getText().toString();
        if(!common_double_top_right_tv.getHint().toString().equals("状态")){//判断下状态
            state = common_double_top_right_tv.getHint().toString();
        }
        String url = HttpManager.get_BG_OfficeSup_MyReceiveList + "?token=" + token + "&searchText="+keyName+"&state="+state+"&startTime="+starttime+"&endTime="+endtime+"&page="+mPage;

        return url;
    }
    /**
     * All filters travel in the URL query, so no separate parameters are passed.
     */
    protected String getParameter()
    {
        return null;
    }
    @Override
    public void onLoadMoreRequested()
    {
        // A rejected URL fails the load at once, so the footer does not stay in its loading state.
        if(!netHelper.checkUrl(getUrl()))
        {
            mAdapter.loadMoreFail();
            return;
        }
        //加载更多期间禁用下拉刷新
        mSwipeRefreshLayout.setEnabled(false);
        // Sends the current mPage, which points at the page after the last one that returned rows.
        netHelper.getOrPostRequest(2,getUrl(),getParameter(),null);
    }
    /**
     * Parses the response data string as an OfficeSupReceiveListBean and returns its list. Both
     * response branches take their rows from here.
     */
    protected List<?> parseList(String data)
    {
        return GsonTools.changeGsonToBean(data,OfficeSupReceiveListBean.class).getList();
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_office_sup_my_receive_list;
    }
    /**
     * Returning true would move loading from initView to every onResume.
     */
    protected boolean isRefreshEveryTime()
    {
        //默认不刷新
        return false;
    }
    @Override
    protected void onResume()
    {
        super.onResume();
        if(isRefreshEveryTime())
        {
            onRefreshData();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the default EventBus when it is destroyed.
        EventBus.getDefault().unregister(this);
    }
    /**
     * Receives DeptEvb events. For type "1" it only logs the department id; any other type does
     * nothing.
     */
    @Subscribe
    public void getEventBus(DeptEvb dpet){
        if(dpet.getType().equals("1")){
            Log.e("选择部门===", "选择部门" + dpet.getDeptId());
        }
    }
}
