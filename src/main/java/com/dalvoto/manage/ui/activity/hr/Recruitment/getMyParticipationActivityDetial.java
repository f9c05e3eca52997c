/*
 * Shows a paged list of recruitment requirements for the one record whose "ID" arrives in the
 * launching intent, with one card per requirement. initView wires views, the adapter and
 * listeners. Loads start in onResume through onRefreshData, which resets mPage to 1 and sends
 * request 1; scrolling to the end calls onLoadMoreRequested, which sends request 2 for the current
 * mPage. Replies come back to onResponse and then onAfter, keyed by that request id. mPage and
 * totalPage are shared by all of these: getUrl reads mPage, and successful non-empty replies
 * advance it. A department picked on another screen comes back over EventBus into getEventBus.
 */
package com.dalvoto.manage.ui.activity.hr.Recruitment;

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

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.Recruitment.RecruitActivityRequire;
import com.dalvoto.manage.model.bean.hr.Recruitment.RecruitActivityRequireBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class getMyParticipationActivityDetial extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    protected BaseQuickAdapter mAdapter;
    protected TextView search_tv;
    protected TextView state_tv;
    protected TextView dept_tv;
    /**
     * Always names the next page to fetch: set to 1 by onRefreshData and incremented after each
     * non-empty successful reply, so after the first page it is 2.
     */
    protected int mPage = 1;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected View emptyView;
    /**
     * Stays 0 until the first successful reply, so a load-more request before then ends the list
     * at once.
     */
    private int totalPage;
    private LinearLayout left_bar_ll,right_bar_ll;
    private TextView bar_right_tv;
    /**
     * Read once when the activity object is built and never reassigned, so every URL this screen
     * builds uses that same token.
     */
    private String starttime="",endtime="",token= SPUtils.getString("token", "");

    private LinearLayout common_double_top_ll;
    private LinearLayout check_top_left_ll,check_top_center_ll,check_top_right_ll;
    private TextView check_top_left_tv,check_top_center_tv,check_top_right_tv;
    private EditText keyName_et;
    private LinearLayout check_bottom_ll;
    private LinearLayout common_double_bottom_ll;
    private TextView search_keyname_tv;    //  搜索按钮

    private String state="",deptId="",keyName="";
    private String ID;

    @Override
    protected void initView() {

        SPUtils.saveString("humanBean","0");
        //注册事件总线
        EventBus.getDefault().register(this);
        TextView title_tv= (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("招聘活动需求列表");
        left_bar_ll= (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll= (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        bar_right_tv= (TextView) viewHelper.getView(R.id.bar_right_tv);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("");
        bar_right_tv.setOnClickListener(this);
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry an extras bundle, because getExtras returns null when
        // there is none. A missing "ID" key leaves ID null, which getUrl then writes into the
        // query as the text "null".
        ID = bundle.getString("ID");
        // The whole filter bar is hidden. Its click listeners are still attached, but they can
        // only fire if the views are made visible again.
        common_double_top_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_ll);
        common_double_top_ll.setVisibility(View.GONE);
        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_left_ll.setVisibility(View.GONE);
        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_top_right_ll.setVisibility(View.GONE);

        check_top_center_ll  = (LinearLayout) viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);
        check_top_center_ll.setVisibility(View.GONE);
        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.GONE);

        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_center_tv = (TextView) viewHelper.getView(R.id.common_double_top_center_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);

        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("部门");
        check_top_center_tv.setHint("结束时间");

        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        common_double_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        common_double_bottom_ll.setVisibility(View.GONE);
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);


        // The adapter is created before the RecyclerView is looked up, but the load-more listener
        // is registered with that view before the adapter is attached to it.
        mAdapter = new EmployeeListAdapter(this);
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout)viewHelper.getView( R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // A size of 1 makes the adapter ask for more data only when the view gets to the final
        // item.
        mAdapter.setAutoLoadMoreSize(1);
        // 设置刷新色调
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        //刷新监听
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // isRefreshEveryTime returns true, so this branch is skipped and the load is left to
        // onResume.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }

    }

    protected String getParameter() {
        // No request parameters are sent; everything the server needs is in the query string that
        // getUrl builds.
        return null;
    }
    protected boolean isRefreshEveryTime() {
        return true;
    }
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }
    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.common_double_bottom_search_tv:
                // Stores the trimmed keyword, or clears it when the box is blank, then reloads
                // from page 1 in both cases.
                if(!keyName_et.getText().toString().trim().equals(""))keyName =keyName_et.getText().toString().trim();else keyName="";onRefreshData();
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showDateSelect(this,check_top_center_tv);
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showDateSelect(this,check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                // The picker is opened with role "all". Its choice does not come back as an
                // activity result but as a DeptEvb event handled in getEventBus.
                Bundle bundle2 = new Bundle();
                bundle2.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle2);
                break;
            case R.id.empl_list_dept_ll:
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.main_search_tv:
                searchList();
                break;
            default:
                break;
        }
    }
    /**
     * Builds a two-entry option list with keys "0" and "1" and passes it to a selection dialog
     * that writes into state_tv.
     */
    private void showSelect() {
        List<DiaLogBean> list=new ArrayList<>();
        DiaLogBean diaLogBean=new DiaLogBean();
        diaLogBean.setKey("0");
        diaLogBean.setValue("正式员工");
        list.add(diaLogBean);
        DiaLogBean diaLogBean1=new DiaLogBean();
        diaLogBean1.setKey("1");
        diaLogBean1.setValue("试用期员工");
        list.add(diaLogBean1);
        UIUtils.showSelectDialog(this,list,state_tv);
    }

    private void searchList() {
        onRefreshData();
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Request id 1 is a full refresh from onRefreshData and id 2 is a next-page load from
        // onLoadMoreRequested; these ids must match the ones passed to getOrPostRequest.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // parseList and getTotalPage each parse the same JSON string separately into a
                    // RecruitActivityRequireBean.
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        // Replaces the whole list and moves mPage from 1 to 2. An empty reply
                        // leaves mPage at 1 and sets an empty list, which makes the adapter show
                        // emptyView.
                        mAdapter.setNewData(list);
                        mPage++;
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 is handled as an expired login: every activity tracked by
                    // ActivityCollector is closed, the login screen is opened, and this one
                    // finishes.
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
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        // New rows are appended, and loadMoreComplete lets the adapter ask again.
                        // An empty page instead calls loadMoreEnd(true), which stops further
                        // requests and hides the footer.
                        mAdapter.addData(list);
                        mPage++;
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd(true);
                    }
                } else {
                    isNotTwohundred(response);
                    if(response.getCode()==103){
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
        }
    }

    protected List<?> parseList(String data) {
        RecruitActivityRequireBean bean = GsonTools.changeGsonToBean(data,RecruitActivityRequireBean.class);
        return bean.getList();
    }

    protected int getTotalPage(String data) {
        RecruitActivityRequireBean bean = GsonTools.changeGsonToBean(data, RecruitActivityRequireBean.class);
        // Integer division by two. For example, total 7 gives 3, so pages 2 and 3 are fetched by
        // load-more and the list ends when mPage reaches 4; total 1 gives 0, so the list ends
        // right after the first page.
        return bean.getTotal()/2;
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e,id);
    }



    @Override
    public void noNetWork() {
        super.noNetWork();
        // Turns off the spinner that onRefreshData switched on, so it does not keep spinning after
        // this failure.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Each branch undoes what its request switched off: id 1 re-enables the load-more that
        // onRefreshData disabled, and id 2 re-enables the swipe-refresh that onLoadMoreRequested
        // disabled. Because of this pairing, a refresh and a next-page load cannot run at once.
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
        // The reset has to come before getUrl is called, so the request asks for page 1. If the
        // URL check fails below, mPage still stays at 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {// 检查url
            return;
        }
        // Load-more is turned off while the refresh runs, so a page-2 reply cannot be appended to
        // a list that is about to be replaced.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(),getParameter(), null);
    }
    protected String getUrl() {
        // Built fresh on every call from the token, ID and the current mPage. The values are
        // joined as they are, with no URL encoding.
        return HttpManager.getApplyRecruitActivityRequireList + "?token=" + token + "&id=" + ID + "&page=" + mPage;
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {// 检查url
            mAdapter.loadMoreFail();
            return;
        }
        // Once the last page has been loaded (or totalPage is 0), the list is marked finished and no request is sent.
        if (mPage > totalPage) {
            mAdapter.loadMoreEnd(true);
            return;
        }
        // Swipe-refresh is blocked until onAfter(2), so a pull cannot reset mPage while this page
        // is still loading.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(),getParameter(), null);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so coming back from the department picker or any
        // other screen reloads from page 1 and drops the pages loaded before.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }


    /**
     * Binds one RecruitActivityRequire to an item_comment_list_luo card, filling each text view
     * with a label and the matching field from the item.
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<RecruitActivityRequire, AutoBaseViewHolder> {
        private Context mContext;

        public EmployeeListAdapter(Context context) {
            super(R.layout.item_comment_list_luo);
            mContext=context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, RecruitActivityRequire item) {
            // In BaseViewHolder.setGone the boolean means "visible". Here it shows the
            // three-column row and the bottom block and hides subordinate_image.
            helper.setGone(R.id.item_three_ll,true);
            helper.setGone(R.id.subordinate_image,false);
            helper.setGone(R.id.item_top_bottom_ll,true);//底部招聘要求
            helper.setText(R.id.item_top_title_tv_data,"招聘岗位: "+ item.getPositionName());
            helper.setText(R.id.item_three_left_tv, "性别要求: ");
            helper.setText(R.id.item_three_right_tv, "年龄要求: ");
            helper.setText(R.id.item_three_left_tv_data, item.getSexDemandName());
            helper.setText(R.id.item_three_right_tv_data, item.getAgeDemandName());
            helper.setText(R.id.item_top_title_tv_right,"学历要求: "+ item.getEduDemandName());
            helper.setText(R.id.item_top_title_tv_right_data,"工作年限: "+item.getWorkYearDemandName());
            helper.setText(R.id.item_center_title_tv, "招聘人数: ");
            helper.setText(R.id.item_center_title_tv_data, item.getPersonCount());
            helper.setText(R.id.item_bottom_left_tv, "岗位要求: ");
            helper.setText(R.id.item_bottom_right_tv, item.getPositionDemand());
            
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView. Without it the bus would keep delivering DeptEvb
        // events to this finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 事件总线部门
     */
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only events whose type is "1" are applied. The department name becomes the visible text,
        // and the department id is stored as that view's hint.
        if (deptEvb.getType().equals("1")){
            check_top_right_tv.setText(deptEvb.getDeptName());
            check_top_right_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门"+deptEvb.getDeptId());

        }
    }

}
