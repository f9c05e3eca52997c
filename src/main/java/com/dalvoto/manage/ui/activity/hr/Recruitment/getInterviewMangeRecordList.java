/*
 * Shows a paged, pull-to-refresh list of interview records fetched from the server, filtered by
 * applicant name and interview status. A refresh resets the page to 1 and sends request id 1,
 * while scrolling near the end sends request id 2 for the next page. Both responses return through
 * onResponse, which replaces or appends adapter data and advances mPage only when a non-empty page
 * arrives. onAfter then re-enables whichever gesture the request had disabled, so pull-to-refresh
 * and load-more never run at the same time. The status filter reaches the query through a DeptEvb
 * event that writes the chosen label and key into the status text view.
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
import com.dalvoto.manage.model.bean.hr.Recruitment.InterView;
import com.dalvoto.manage.model.bean.hr.Recruitment.InterViewBaen;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 招聘模块:面试记录列表
 */

public class getInterviewMangeRecordList extends BaseActivity  implements BaseQuickAdapter.RequestLoadMoreListener ,View.OnClickListener{
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    /**
     * Next page to request; starts at 1, is reset to 1 by each refresh, and is incremented only
     * after a page with at least one item has been shown.
     */
    protected int mPage = 1;
    protected TextView dept_tv,state_tv,search_tv;
    private TextView check_top_left_tv,check_top_center_tv,check_top_right_tv;
    private EditText keyName_et,key_et;
    private TextView search_keyname_tv;
    private LinearLayout dept_ll,state_ll;
    private LinearLayout check_top_left_ll,check_top_right_ll,check_top_center_ll;
    private LinearLayout  check_bottom_ll;
    private String starttime="",endtime="";
    private TextView bar_right_tv;
    /**
     * The token is read from preferences once, when the activity instance is created, so every
     * request from this screen reuses that value.
     */
    private String token=SPUtils.getString("token",""),state="",Invitestate="";
    private String keyName="";
    private LinearLayout bg_bar_ll , left_bar_ll ,right_bar_ll;
    private int totalPage;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Holds EmployeeListAdapter items; the casts in onItemClickListener rely on its data being
     * InterView objects.
     */
    protected BaseQuickAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

    @Override
    protected void initView() {
        SPUtils.saveString("humanBean", "0");
        EventBus.getDefault().register(this);
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("面试记录列表");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        bg_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        bar_right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        bar_right_tv.setVisibility(View.VISIBLE);
        // The right title-bar label is shown with empty text but still routes clicks to onClick,
        // where no case handles it.
        bar_right_tv.setText("");
        bar_right_tv.setOnClickListener(this) ;
        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        // Start-date and end-date pickers are hidden, so only the status selector and the name
        // search box are visible filters.
        check_top_left_ll.setVisibility(View.GONE);
        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_top_center_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);
        check_top_center_ll.setVisibility(View.GONE);
        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_center_tv = (TextView) viewHelper.getView(R.id.common_double_top_center_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("面试状态");
        check_top_center_tv.setHint("结束时间");
        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        keyName_et.setHint("请输入应聘者名称...");
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv) ;
        search_keyname_tv.setOnClickListener(this);
        mAdapter = new EmployeeListAdapter(this);
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this,mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // With a threshold of 1, the adapter asks for the next page once the list is scrolled to
        // within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        //  设置下拉刷新
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // Item clicks are passed to the protected onItemClickListener so a subclass can override
        // the click handling.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                getInterviewMangeRecordList.this.onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime() returns true here, so the first load comes from onResume and this
        // call is skipped; a subclass returning false would load once here instead.
        if(!isRefreshEveryTime()){
            onRefreshData();
        }
    }
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Passes the record's ID to the detail screen under the key "ID".
        bundle.putString("ID", ((InterView) adapter.getData().get(position)).getID());
        startActivity(getInterviewMangeRecordDetial.class, bundle);
    }

    protected void setRecyclerViewManager(){
        UIUtils.setRecyclerViewManager(this,mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_bar_ll :
                finish();
                break;
            case R.id.common_double_top_left_ll :
                UIUtils.showDateSelect(this,check_top_left_tv);
                break;
            case R.id.common_double_top_center_ll :
                UIUtils.showDateSelect(this,check_top_center_tv);
                break;
            case R.id.common_double_bottom_search_tv :
                // The name is trimmed, so "  Li " searches for "Li", and an all-blank entry clears
                // the filter instead of searching for spaces.
                if (!keyName_et.getText().toString().trim().equals("")){
                    keyName = keyName_et.getText().toString().trim() ;
                }else{
                    keyName = "" ;
                }
                // A new search always starts again from page 1 through onRefreshData.
                onRefreshData();
                break;
            case R.id.common_double_top_right_ll :
                // Offers the three statuses from getDiaLog for the status text view.
                UIUtils.showSelectDialog(this,getDiaLog(),check_top_right_tv,"1");
                break;
            case R.id.main_search_tv :
                searchList();
                break;
            case R.id.empl_list_dept_ll :
                //部门搜索跳转的地方
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle);
                break ;
        }
    }

    /**
     * The keys "1", "2" and "3" are the same result codes that convert maps to "passed", "not
     * passed" and "terminated" labels.
     */
    private List<DiaLogBean> getDiaLog(){
        List<DiaLogBean> list = new ArrayList<>();
        DiaLogBean diaLogBean = new DiaLogBean();
        diaLogBean.setKey("1");
        diaLogBean.setValue("面试通过");
        list.add(diaLogBean);
        DiaLogBean diaLogBean01 = new DiaLogBean();
        diaLogBean01.setKey("2");
        diaLogBean01.setValue("面试不通过");
        list.add(diaLogBean01);
        DiaLogBean diaLogBean02 = new DiaLogBean();
        diaLogBean02.setKey("3");
        diaLogBean02.setValue("终止面试");
        list.add(diaLogBean02);
        return list ;
    }

    private void searchList() {
        onRefreshData();
    }

    protected boolean isRefreshEveryTime(){
        return true;
    }
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id){
            case 1:
                // A refresh replaces the whole list; an empty page clears it so the empty view
                // appears and mPage stays at 1.
                if (response.getCode() == 200){
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if(list!=null&&list.size()>0){
                        // After the first page succeeds, mPage becomes 2, so the next load-more
                        // request asks for page 2.
                        mPage++;
                        mAdapter.setNewData(list);
                    }else {
                        // 数据为空
                        mAdapter.setNewData(new ArrayList<>());
                    }
                }else {
                    isNotTwohundred(response);
                    // Code 103 means the session has expired: every tracked activity is closed and
                    // the login screen is opened.
                    if(response.getCode()==103){
                        //身份过期，请重新登录
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                if(response.getCode()==200){
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    // A non-empty page is appended and mPage advances; an empty page calls
                    // loadMoreEnd, which stops any further load-more requests.
                    if(list!=null&&list.size()>0){
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Any non-200 result marks load-more as failed, so the footer can offer a
                    // retry before the code-103 check runs.
                    mAdapter.loadMoreFail();
                    if(response.getCode()==103){
                        //身份过期，请重新登录
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a failed load-more (id 2) needs its footer reset; the spinner for a failed refresh
        // is cleared in onAfter.
        if(id==2){
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a refresh spinner left running when the request is rejected for lack of network.
        if(mSwipeRefreshLayout.isRefreshing()){
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Ends the refresh spinner and turns load-more back on; onRefreshData turned it
                // off so a load-more could not overlap the refresh.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Re-enables the pull-to-refresh gesture that onLoadMoreRequested turned off for
                // the length of the page request.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // The page is reset before getUrl builds the address, so a refresh always requests page 1
        // even if earlier pages were loaded.
        mPage=1;
        // When the URL check fails, nothing is sent and the spinner is never started.
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1,getUrl(), getParameter(), null);
    }

    /**
     * Returns no body parameters, because every filter is carried in the query string built by
     * getUrl.
     */
    protected String getParameter() {
        return null;
    }
    protected String getUrl(){
        // Both dates are read from their text views but are not added to the query string.
        starttime = check_top_left_tv.getText().toString() ;
        endtime = check_top_center_tv.getText().toString() ;
        // The selected status key is stored in the text view's hint. It is copied into Invitestate
        // only when a label is shown and the hint is no longer the "面试状态" placeholder.
        if (!check_top_right_tv.getText().equals("") && !check_top_right_tv.getHint().equals("面试状态")){
            Invitestate = check_top_right_tv.getHint().toString() ;
        }
        // Builds the query from the token, current page, trimmed name filter and status key. For
        // example, page 2 with no filters ends in "&page=2&title=&State=".
        return HttpManager.getInterviewMangeRecordList+"?token="+token+"&page="+mPage+"&title="+keyName+"&State="+Invitestate;
    }

    @Override
    public void onLoadMoreRequested() {
        // A failed URL check marks load-more as failed, so the footer is not left in its loading
        // state.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2,getUrl(), getParameter(), null);
    }

    protected List<?> parseList(String data) {
        // Expects the response data to be JSON matching InterViewBaen, whose list holds the page's
        // InterView rows.
        InterViewBaen leaveBean = GsonTools.changeGsonToBean(data, InterViewBaen.class);
        return leaveBean.getList() ;
    }

    protected int getTotalPage(String data) {
        // The total field from the response, divided by 2 with integer division; for example, 7
        // gives 3.
        return GsonTools.changeGsonToBean(data, InterViewBaen.class).getTotal()/2 ;
    }

    public class EmployeeListAdapter extends BaseQuickAdapter<InterView, AutoBaseViewHolder> {
        private Context mContext;

        public EmployeeListAdapter(Context context) {
            super(R.layout.item_comment_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, InterView item) {
            // Hides the left image area and shows the extra rows that this list layout needs for
            // the status and score-time lines.
            helper.setGone(R.id.item_left_img_ll,false);
            LinearLayout linearLayout = helper.getView(R.id.item_top_bottom_ll);
            linearLayout.setVisibility(View.VISIBLE);
            LinearLayout line01 = helper.getView(R.id.one_ll);
            line01.setVisibility(View.VISIBLE);
            LinearLayout line02 = helper.getView(R.id.two_ll);
            line02.setVisibility(View.VISIBLE);
            helper.setText(R.id.item_top_title_tv,"应聘者: ");
            helper.setText(R.id.item_top_title_tv_right,"得分: ") ;
            helper.setText(R.id.item_center_title_tv,"应聘岗位: ");
            helper.setText(R.id.item_bottom_left_tv,"面试阶段: ");
            helper.setText(R.id.item_one_bottom_left_tv,"面试状态: ");
            helper.setText(R.id.item_two_bottom_left_tv,"评分时间: "+ item.getCreateTime());
            helper.setText(R.id.item_top_title_tv_data,item.getFullName()) ;
            helper.setText(R.id.item_top_title_tv_right_data,item.getInterviewScore());
            helper.setText(R.id.item_center_title_tv_data,item.getPositionName());
            helper.setText(R.id.item_bottom_right_tv,item.getStageName());
            // Result "1" is shown as passed, "2" as not passed, and any other value falls through
            // to terminated.
            helper.setText(R.id.item_one_bottom_right_tv, item.getInterviewResult().equals("1")?"面试通过": item.getInterviewResult().equals("2")?"面试不通过":"终止面试");
            // The color follows the same three-way choice: green for "1", orange for "2", red for
            // everything else.
            helper.setTextColor(R.id.item_one_bottom_right_tv, item.getInterviewResult().equals("1")? getResources().getColor(R.color.list_cell_keyword_green_color): item.getInterviewResult().equals("2")? getResources().getColor(R.color.list_cell_keyword_orange_color): getResources().getColor(R.color.list_cell_keyword_red_color));
            helper.setTextColor(R.id.item_bottom_left_tv, mContext.getResources().getColor(R.color.black_main_color));
            helper.setTextColor(R.id.item_bottom_right_tv, mContext.getResources().getColor(R.color.black_main_color));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes from page 1 each time the screen comes back into view, which also performs the
        // first load.
        if(isRefreshEveryTime()){
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the EventBus registered in initView, so the event subscriber is not
        // called after this activity is destroyed.
        EventBus.getDefault().unregister(this);
    }
    //通过eventBus接收选中事件
    @Subscribe
    public void getEventBus(DeptEvb tag) {
        // Only events with type "1" are applied. The label goes into the text and the key goes
        // into the hint, where getUrl picks it up as the State filter on the next request.
        if (tag.getType().equals("1")){
            check_top_right_tv.setText(tag.getDeptName());
            check_top_right_tv.setHint(tag.getDeptId());
            Log.e("选择部门===","选择部门"+tag.getDeptId());
        }
    }
}
