/*
 * Shows a paged list of per-position headcount rows (total, entries and leaves), filtered by a
 * start time, an end time, a department and a keyword. A refresh (request id 1) resets paging and
 * replaces the list, and a load-more (request id 2) appends the next page. onResponse and onAfter
 * branch on that id to update the adapter and restore the swipe and load-more controls. The
 * department comes back from SelectDeptListActivity through an EventBus DeptEvb, and its id is
 * parked in a hint that getUrl reads. Tapping a count in a row opens PostLeavaEntryDetails with
 * the row's positionID and the time range of the last refresh.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.model.bean.hr.empl.EmployeeBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GlideUtils;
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

/**
 * The activity is its own load-more listener and click listener, and the adapter's child-click
 * callback closes over starttime and endtime, so rows always open details with the range stored by
 * the last page-1 getUrl call.
 */
public class PostLeaveOrEntryDataList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private LinearLayout left_bar_ll, right_bar_ll;
    private LinearLayout bg_bar_ll;
    private TextView bar_right_tv;

    private LinearLayout state_ll;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private LinearLayout check_top_center_ll;
    private LinearLayout check_bottom_ll;
    private TextView check_top_left_tv;
    private TextView check_top_right_tv;
    private TextView check_top_center_tv;
    private EditText key_et;
    private TextView search_tv, state_tv;
    private LinearLayout dept_ll;

    private EditText keyName_et;
    private TextView search_keyname_tv;

    /**
     * 当前页
     */
    protected int mPage = 1;

    protected TextView dept_tv;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected View emptyView;
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Set from each successful response through getTotalPage, which halves the reported total.
     */
    private int totalPage;
    /**
     * Copied from the two time text views only when getUrl builds page 1, so load-more pages keep
     * the range of the refresh that started them.
     */
    private String starttime="",endtime="";
    /**
     * Read once, when the activity instance is created. onResume rereads the stored token only to
     * decide whether to refresh, while the URL keeps this captured value.
     */
    private String token=   SPUtils.getString("token", "");
    private String state="";
    /**
     * Filled by getUrl from the hint of check_top_right_tv, where getEventBus stores the chosen
     * department id.
     */
    private String deptId="";
    /**
     * Changes only when the bottom search button is tapped. Typing alone does not alter the query.
     */
    private String keyName="";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

    /**
     * Registers for EventBus before anything can post a DeptEvb, and onDestroy pairs it with the
     * unregister. It wires the filter views, then sets up the adapter with load-more, an empty
     * view and swipe refresh.
     */
    @Override
    protected void initView() {
        //记录切换最后一个人力界面
        SPUtils.saveString("humanBean", "0");
        // 为了接收Eventbus事件
        EventBus.getDefault().register(this);

        ((TextView) viewHelper.getView(R.id.title_tv)).setText("岗位离入职统计");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.INVISIBLE);

        left_bar_ll.setOnClickListener(this);
        bg_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);

        bar_right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        bar_right_tv.setVisibility(View.GONE);
        bar_right_tv.setText("新增");
        bar_right_tv.setOnClickListener(this);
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
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("部门");
        check_top_center_tv.setHint("结束时间");

        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        keyName_et.setHint("姓名/电话/员工编号");
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);

        // Each row binds an Employee record, and convert registers the three count views whose
        // taps reach the child-click listener below.
        mAdapter = new EmployeeListAdapter(this);
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        // Load-more fires onLoadMoreRequested on this activity, which issues request id 2.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);//主题颜色
        // A pull-to-refresh gesture goes through the same path as the search button and onResume.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // The three cases match the views registered with addOnClickListener in convert: total
        // count, entry count and leave count. All three open the same detail screen with the same
        // extras.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle=new Bundle();
                // The position indexes the adapter's current data, so it refers to rows from the
                // latest refresh plus any appended pages.
                Employee  emplOne=(Employee)adapter.getData().get(position);
                switch(view.getId()) {
                    case R.id.item_bottom_right_tv://离职

                        // An empty count string means there is nothing to list, so a toast is
                        // shown instead of opening details.
                        if(!emplOne.getQjLeaveNum().equals("")){
                            bundle.putString("positionID",emplOne.getPositionID());
                            bundle.putString("startTime", starttime);
                            bundle.putString("endTime", endtime);
                            startActivity(PostLeavaEntryDetails.class, bundle);
                        }else{
                            UIUtils.showToast("暂无离职人数");
                        }
                        break;
                    case R.id.item_center_title_tv_data:
                        if(!emplOne.getQjEntryNum().equals("")){
                            bundle.putString("positionID",emplOne.getPositionID());
                            bundle.putString("startTime", starttime);
                            bundle.putString("endTime", endtime);
                            startActivity(PostLeavaEntryDetails.class, bundle);
                        }else{
                            UIUtils.showToast("暂无入职人数");
                        }

                        break;
                    case R.id.item_top_title_tv_right:

                        if(!emplOne.getPositionNum().equals("")){
                            bundle.putString("positionID",emplOne.getPositionID());
                            bundle.putString("startTime", starttime);
                            bundle.putString("endTime", endtime);
                            startActivity(PostLeavaEntryDetails.class, bundle);
                        }else{
                            UIUtils.showToast("暂无在职人数");
                        }

                        break;
                }

            }
        });

        // isRefreshEveryTime returns true here, so this branch is skipped. The first load comes
        // from onResume, which runs right after creation whenever a token is stored.
        if (!isRefreshEveryTime())
            onRefreshData();
    }

    /**
     * Opens details for the tapped row, using the range stored by the last page-1 URL rather than
     * the current text in the time fields.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle=new Bundle();
        bundle.putString("positionID",((Employee) adapter.getData().get(position)).getPositionID());
        bundle.putString("startTime", starttime);
        bundle.putString("endTime", endtime);
        startActivity(PostLeavaEntryDetails.class, bundle);

    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * Only the back button, the three top filter cells and the bottom search button get this
     * listener in initView. The bar_right_tv case can only fire if that button is made visible,
     * since it starts hidden.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.empl_list_dept_ll:
                bundle = new Bundle();
                bundle.putString("role", "all");
                startActivity(SelectDeptListActivity.class,bundle);
                break;
            case R.id.main_search_tv:
                searchList();
                break;
            case R.id.bar_right_tv:
                startActivity(EmployeeTryAdd.class);
                break;
            case R.id.common_double_top_left_ll:
                // Picking a start time only changes the view. The new value reaches the query on
                // the next page-1 getUrl call.
                UIUtils.showShiftSelect(PostLeaveOrEntryDataList.this, check_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(PostLeaveOrEntryDataList.this, check_top_center_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // The trimmed keyword is stored, and a blank entry clears the filter. In both
                // cases the list restarts from page 1.
                if(!keyName_et.getText().toString().trim().equals("")){
                    keyName= keyName_et.getText().toString().trim();
                }else{
                    keyName="";
                }
                onRefreshData();
                break;
            // Opens department selection with role "all". The result returns asynchronously
            // through getEventBus, not through this call.
            case R.id.common_double_top_right_ll://部门
                 bundle = new Bundle();
                bundle.putString("role", "all");
                startActivity(SelectDeptListActivity.class,bundle);
                break;
        }
    }

    /**
     * Offers two status choices, keyed "0" and "1", in a selection dialog that targets state_tv.
     */
    private void showSelect() {
        List<DiaLogBean> datas = new ArrayList<>();
        DiaLogBean state0 = new DiaLogBean();
        state0.setKey("0");
        state0.setValue("正式员工");
        datas.add(state0);
        DiaLogBean state = new DiaLogBean();
        state.setKey("1");
        state.setValue("试用期员工");
        datas.add(state);
        UIUtils.showSelectDialog(PostLeaveOrEntryDataList.this, datas, state_tv);
    }

    private void searchList() {
        onRefreshData();
    }

    /**
     * Request id 1 is a refresh and id 2 is a load-more. Code 200 carries a JSON page, and code
     * 103 means the session expired, so every activity is closed and the login screen opens.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> datas = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (datas != null && datas.size() > 0) {
                        // After a page-1 response with rows, mPage becomes 2, so the next
                        // load-more asks for page 2.
                        mPage++;
                        mAdapter.setNewData((List<Employee>) datas);
                    } else {
                        // An empty first page replaces the old rows with an empty list, which lets
                        // the adapter show the empty view. mPage stays at 1.
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        this.finish();
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    List<?> datas = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (datas != null && datas.size() > 0) {
                        // A non-empty page is appended and then advances mPage. For example, page
                        // 2 with rows sets mPage to 3, while an empty page 2 calls loadMoreEnd and
                        // leaves mPage at 2.
                        mAdapter.addData(datas);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed before any logout, so the adapter leaves its
                    // loading state.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        this.finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Only a failed load-more gets extra handling here, so that its footer stops loading.
        super.onError(call, e, id);
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Turns off the spinner that onRefreshData switched on.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Undoes what each request disabled. A refresh re-enables load-more and stops the spinner, and
     * a load-more re-enables pull-to-refresh, so the two never run at the same time.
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
        // Resetting before getUrl is what makes getUrl recapture the time range for the new page
        // sequence.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl()))
            return;
        // Load-more stays off until onAfter(1), so a scroll cannot request page 2 while page 1 is
        // still loading.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    /**
     * 获取Api不同的
     *
     * @return
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Also copies the filter views into deptId and, for page 1, into starttime and endtime, so
     * detail screens opened from a row and later pages use the range of the last refresh, not
     * what is typed now. The department id is
     * kept in the hint of check_top_right_tv. Empty text or the untouched hint "部门" means no
     * department filter.
     */
    protected String getUrl() {
        if (mPage == 1) {
            starttime= check_top_left_tv.getText().toString();
            endtime=check_top_center_tv.getText().toString();
        }
        if(check_top_right_tv.getText().equals("")||check_top_right_tv.getHint().equals("部门")){
            deptId="";
        }else{
            deptId=check_top_right_tv.getHint().toString();
        }
        // Every filter is appended as plain text, even when empty, for example
        // "&deptId=&startTime=" when nothing is chosen.
        return HttpManager.getHRPositionEmplLeaveEntryReportList + "?token=" + token +
                "&page=" + mPage +
                "&searchText="+keyName+"&deptId="+deptId+
                "&startTime="+starttime+
                "&endTime="+endtime;
    }

    /**
     * Requests the page in mPage with the stored time range and the current department hint.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is blocked until onAfter(2), which keeps a refresh from resetting mPage
        // mid-load.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Parses the response body as an EmployeeBean and returns its row list, which onResponse casts
     * to a list of Employee.
     */
    protected List<?> parseList(String json) {
        EmployeeBean response = GsonTools.changeGsonToBean(json, EmployeeBean.class);
        return response.getData();
    }

    protected int getTotalPage(String json) {
        EmployeeBean response = GsonTools.changeGsonToBean(json, EmployeeBean.class);
        // Integer division, so a total of 7 gives 3.
        return response.getTotal() / 2;
    }

    /**
     * Returning true moves the automatic refresh from initView to every onResume.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    /**
     * Refreshes each time the screen returns to the foreground, including after department
     * selection or the detail screen closes, but only while a token is stored.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")))
            if (isRefreshEveryTime())
                onRefreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register in initView, so no DeptEvb reaches this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);// 反注册EventBus


    }

    @Subscribe
    public void getEventBus(DeptEvb responses) {
        // Only events of type "1" are handled. The name is shown as text and the id goes into the
        // hint, which getUrl reads as the department filter.
        if (responses.getType().equals("1")) {
            check_top_right_tv.setText(responses.getDeptName());
            check_top_right_tv.setHint(responses.getDeptId());
            Log.e("选择部门===", "选择部门" + responses.getDeptId());
        }
    }

    /**
     * Binds each Employee row to the shared list item layout, reusing its slots for department,
     * position, education and the three counts.
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<Employee, AutoBaseViewHolder> {
        private Context mContext;

        public EmployeeListAdapter(Context context) {
            super(R.layout.item_comment_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, Employee item) {
            ImageView head_iv = (ImageView) helper.getView(R.id.item_left_img_iv);//头像
            String mobileStr ="   "+item.getMobilePhone();
            SpannableString mobileSpan = new SpannableString(mobileStr);
            AbsoluteSizeSpan mobileSize = new AbsoluteSizeSpan(14,true);

            mobileSpan.setSpan(mobileSize, 0, mobileStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder mobileSpanBuild=new SpannableStringBuilder();
            mobileSpanBuild.append(mobileSpan);
            int color = ContextCompat.getColor(mContext, R.color.blue_main_color);
            // The total headcount is colored in the main blue and prefixed with a label, marking
            // it as tappable like the entry and leave counts.
            SpannableString spanString = new SpannableString(item.getPositionNum());
            ForegroundColorSpan span = new ForegroundColorSpan(color);
            spanString.setSpan(span, 0, spanString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            SpannableStringBuilder spanStringBuild=new SpannableStringBuilder();
            spanStringBuild.append("总人数：").append(spanString);
            helper.setText(R.id.item_top_title_tv, "部门："+item.getDepartRootPath())
                    .setText(R.id.item_top_title_tv_data, "")//数据
                    .setTextColor(R.id.item_top_title_tv_data,mContext.getResources().getColor(R.color.list_center_color))//颜色
                    .setGone(R.id.item_top_bottom_ll, true)
                    .setGone(R.id.item_top_one_bottom_ll, true)
                    .setText(R.id.item_top_one_title_tv_right, "岗位：")
                    .setText(R.id.item_top_one_title_tv_right_data, item.getPositionName())
                    .setText(R.id.item_top_title_tv_right, spanStringBuild)
                    .setText(R.id.item_top_title_one_tv_right_data, "学历："+item.getEducation())

                    .setText(R.id.item_center_title_tv, "入职人数: ")
                    .setText(R.id.item_center_title_tv_data, item.getQjEntryNum())//中间数据
                    .setTextColor(R.id.item_center_title_tv_data,getResources().getColor(R.color.blue_main_color))//颜色

                    .setText(R.id.item_bottom_left_tv, "离职人数：")
                    .setText(R.id.item_bottom_right_tv, item.getQjLeaveNum())
                    .setTextColor(R.id.item_bottom_left_tv,getResources().getColor(R.color.list_center_color))//颜色
                    .setTextColor(R.id.item_bottom_right_tv,getResources().getColor(R.color.blue_main_color));//颜色
         //头像
            GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getPicturePath(), head_iv,R.mipmap.head_img_icon,R.mipmap.head_img_icon);
            // These three registrations are what route taps to the onItemChildClick cases in
            // initView. Views not added here do not trigger that listener.
            helper.addOnClickListener(R.id.item_top_title_tv_right);
            helper.addOnClickListener(R.id.item_center_title_tv_data);
            helper.addOnClickListener(R.id.item_bottom_right_tv);

        }


    }

}
