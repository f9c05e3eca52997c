/*
 * Shows a paged, pull-to-refresh list of candidates for the recruitment activity whose ID arrives
 * in the launching intent, and opens a candidate's resume detail on tap. Each fetch goes to the
 * URL built by getUrl from the stored token, that ID and mPage. Request id 1 is a refresh that
 * replaces the rows, and id 2 is a load-more that appends to them. onResponse parses the JSON into
 * Resum rows and a page count, onAfter restores the refresh and load-more controls, and onError
 * and noNetWork stop the loading indicators. mPage and totalPage are the state these callbacks
 * share, and every refresh resets mPage to 1 before it requests.
 */
package com.dalvoto.manage.ui.activity.oa.WorkFlow;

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
import com.dalvoto.manage.model.bean.hr.Recruitment.Resum;
import com.dalvoto.manage.model.bean.hr.Recruitment.ResumBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.Recruitment.getResumeDetial;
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
 * 活动应聘者明细列表
 */
public class ApproveRecruitActivityCandidateList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    protected RecyclerView mRecyclerView;//主体RecyclerView
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;//下拉刷新
    protected BaseQuickAdapter mAdapter;
    protected View emptyView;//空布局
    protected ImageView ivEmpty;
    protected TextView tvEmpty;

    private LinearLayout left_bar_ll, right_bar_ll, dept_ll;
    private LinearLayout check_top_left_ll, check_top_center_ll, check_top_right_ll, check_bottom_ll;
    private TextView check_top_left_tv, check_top_center_tv, check_top_right_tv, bar_right_tv;
    private LinearLayout common_double_top_ll, common_double_bottom_ll, bg_bar_ll, state_ll;
    private TextView search_keyname_tv;
    private EditText keyName_et;

    private EditText key_et;
    protected TextView search_tv, state_tv, dept_tv;

    /**
     * Next page to request. It starts at 1, is reset by each refresh, and advances only after a
     * response that carries at least one row.
     */
    protected int mPage = 1;
    /**
     * Set from each 200 response by getTotalPage and 0 until then; while it is 0,
     * onLoadMoreRequested ends loading without sending a request.
     */
    private int totalPage;
    private String starttime = "";
    private String endtime = "";
    /**
     * Activity ID taken from the intent extras and sent as the id query value.
     */
    private String ID;

    /**
     * Read once when the activity object is created, so a token saved afterwards is not picked up
     * until the activity is recreated.
     */
    private String token = SPUtils.getString("token", "");
    private String state = "";
    private String deptId = "";
    private String keyName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

    @Override
    protected void initView() {
        SPUtils.saveString("humanBean", "0");
        // Registered here and unregistered in onDestroy, so getEventBus receives DeptEvb events
        // only for the lifetime of this activity.
        EventBus.getDefault().register(this);
        TextView title_bar_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_bar_tv.setText("活动应聘者明细列表");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        bar_right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("");
        bar_right_tv.setOnClickListener(this);
        Bundle bundle = getIntent().getExtras();
        // getExtras must not be null here, so the launching intent has to carry extras with an ID
        // string.
        ID = bundle.getString("ID");

        //双筛选框+布局
        common_double_top_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_ll);
        // The filter header and the bottom keyword row are both set GONE, so the date, department
        // and keyword click cases in onClick only fire if these views are shown again.
        common_double_top_ll.setVisibility(View.GONE);
        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_left_ll.setVisibility(View.GONE);
        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_top_right_ll.setVisibility(View.GONE);
        check_top_center_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_center_ll);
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

        mAdapter = new EmployeeListAdapter(this);
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = ((TextView) UIUtils.getView(emptyView, R.id.tvEmpty));
        ivEmpty = ((ImageView) UIUtils.getView(emptyView, R.id.ivEmpty));
        // Shown when the adapter's data is empty, for example after a refresh whose list was null
        // or empty.
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(()->onRefreshData());
        //设置主体recyclerView的layoutManager
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        //单个子项点击事件
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        //非异步加载，进入页面默认请求数据
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * position indexes the adapter's data, which holds only Resum rows because setNewData and
     * addData receive Resum lists. type and candidateSource are fixed strings, and tjCount is
     * copied from the tapped row.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        Resum resum = (Resum) adapter.getData().get(position);
        bundle.putString("ID", resum.getID());
        bundle.putString("type", "4");
        bundle.putString("tjCount", resum.getTJCount());
        bundle.putString("candidateSource", "3");
        startActivity(getResumeDetial.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    protected boolean isRefreshEveryTime() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the department picker with role "all" without waiting for a result; the header
            // text changes only when a DeptEvb of type "1" reaches getEventBus.
            case R.id.common_double_top_right_ll:
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll://开始时间
                UIUtils.showDateSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_center_ll://结束时间
                UIUtils.showDateSelect(this, check_top_center_tv);
                break;
            case R.id.main_search_tv:
                searchList();
                break;
            case R.id.empl_list_dept_ll:
                Bundle bundle1 = new Bundle();
                bundle1.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle1);
                break;
            case R.id.common_double_bottom_search_tv:
                //判断输入内容是否为空
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
        }
    }

    private void showSelect() {
        List<DiaLogBean> list = new ArrayList<>();
        DiaLogBean diaLogBean = new DiaLogBean();
        diaLogBean.setKey("0");
        diaLogBean.setValue("正式员工");
        list.add(diaLogBean);
        DiaLogBean diaLogBean1 = new DiaLogBean();
        diaLogBean1.setKey("1");
        diaLogBean1.setValue("试用期员工");
        list.add(diaLogBean1);
        UIUtils.showSelectDialog(this, list, state_tv);
    }

    private void searchList() {
        onRefreshData();
    }

    /**
     * Binds each Resum into the shared item layout, using separate label and value views for most
     * fields.
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<Resum, AutoBaseViewHolder> {

        private Context mContext;

        public EmployeeListAdapter(Context context) {
            super(R.layout.item_comment_list_luo);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, Resum item) {

            // In this adapter library setGone with true makes the view visible, so both sub-rows
            // are shown for every item.
            helper.setGone(R.id.item_three_ll, true);
            helper.setGone(R.id.item_top_bottom_ll, true);


            helper.setText(R.id.item_top_title_tv_data, "姓名: " + item.getFullName());//姓名

            helper.setText(R.id.item_three_left_tv, "性别: ");
            helper.setText(R.id.item_three_right_tv, "工作年限: ");
            helper.setText(R.id.item_three_left_tv_data, item.getSex());//性别
            helper.setText(R.id.item_three_right_tv_data, item.getWorkYears());//工作年限

            // Age and education carry their labels inside the same string, unlike sex and work
            // years, which use separate label views.
            helper.setText(R.id.item_top_title_tv_right, "年龄: " + item.getAge());//年龄
            helper.setText(R.id.item_top_title_tv_right_data, "学历: " + item.getEducation());//学历

            helper.setText(R.id.item_center_title_tv, "应聘岗位: ");
            helper.setText(R.id.item_center_title_tv_data, item.getApplyPosition());//应聘岗位

            helper.setText(R.id.item_bottom_left_tv, "期望月薪: ");
            helper.setText(R.id.item_bottom_right_tv, item.getExpectedSalary());//期望月薪
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // A URL that fails checkUrl marks load-more as failed, so the footer offers a retry
        // instead of spinning.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // totalPage is also 0 after a response whose total is 0 or 1, because getTotalPage halves
        // it; loadMoreEnd(true) hides the footer.
        if (totalPage == 0) {//没有加载过数据
            mAdapter.loadMoreEnd(true);
            return;
        }
        // Pull-to-refresh is turned off while a page loads, so a refresh cannot reset mPage during
        // the request; onAfter for id 2 turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    @Override
    public void onRefreshData() {
        // Reset before getUrl runs so the refresh requests page 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more is paused during a refresh and enabled again in onAfter for id 1.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Every query value goes into the URL string, because getParameter returns null. For
        // example, a second page ends in "&page=2".
        return HttpManager.getApplyRecruitActivityCandidateList + "?token=" + token + "&id=" + ID + "&page=" + mPage;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // A non-empty first page replaces the rows and moves mPage to 2; a null or
                    // empty list clears the rows so the empty view appears.
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData((List<Resum>)list);
                    } else {//没有数据
                        mAdapter.setNewData(new ArrayList<Resum>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 is checked after the generic non-200 handling: every activity
                    // tracked by ActivityCollector is closed, login is opened and this screen
                    // finishes.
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
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        // Rows are appended before the page advances. On a failed page, mPage
                        // stays the same, so the next load-more asks for that page again.
                        mAdapter.addData((List<Resum>)list);
                        mPage++;
                        mAdapter.loadMoreComplete();
                    } else {
                        // An empty page puts the footer into its end state instead of advancing
                        // mPage.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    // A non-200 load-more gets the generic handling, and then the footer is marked
                    // failed; code 103 also sends the user to login.
                    isNotTwohundred(response);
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

    protected List<?> parseList(String data) {
        // Parses the data string into a ResumBean and returns its list, which is null or empty
        // when the page has no rows.
        return GsonTools.changeGsonToBean(data, ResumBean.class).getList();
    }

    protected int getTotalPage(String data) {
        // Parses the same data again and integer-divides total by 2. A total of 7 gives 3, and a
        // total of 1 gives 0, which makes the next load-more end at once.
        return GsonTools.changeGsonToBean(data, ResumBean.class).getTotal() / 2;
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a failed load-more (id 2) marks the footer failed, so tapping it asks again for the
        // same mPage.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a refresh spinner that no response will now end.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Ends a refresh whatever its outcome and allows load-more again.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because isRefreshEveryTime is true, the first start and every return to this screen
        // reload from page 1, and any appended pages are replaced.
        if (isRefreshEveryTime()) {//需要每次返回刷新数据
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only type "1" events are applied. The department name becomes the visible text, and its
        // ID is kept in the hint of the same view.
        if (deptEvb.getType().equals("1")) {
            check_top_right_tv.setText(deptEvb.getDeptName());
            check_top_right_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }
}
