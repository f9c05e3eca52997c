/*
 * Shows a paged, searchable list of employees on trial posts and lets the user open one, add one,
 * or narrow the list. The filters are start time, end time, department and a name/phone/number
 * keyword. Every load goes through getList, which reads the current filters and mPage and sends a
 * GET. The reply arrives in onResponse under id 1 for a fresh first page or id 2 for the next
 * page, and onAfter then restores the swipe and load-more controls. mPage, keyName and deptId are
 * shared state that onClick, getEventBus and the responses update before the next request. Child
 * screens started with request code 200 trigger a refresh when they return RESULT_OK.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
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
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.hr.empl.ExperiencePostListBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMoreDeptListActivity;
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
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 类名称：试岗员工
 */
public class ExperiencePostListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.bar_right_tv)
    TextView bar_right_tv;
    @BindView(R.id.plan_count_starttime_ll)
    LinearLayout plan_count_starttime_ll;
    @BindView(R.id.plan_count_endtime_ll)
    LinearLayout plan_count_endtime_ll;
    @BindView(R.id.plan_count_dept_ll)
    LinearLayout plan_count_dept_ll;
    @BindView(R.id.plan_count_starttime_tv)
    TextView plan_count_starttime_tv;
    @BindView(R.id.plan_count_endtime_tv)
    TextView plan_count_endtime_tv;
    @BindView(R.id.plan_count_dept_tv)
    TextView plan_count_dept_tv;
    @BindView(R.id.main_key_et)
    EditText main_key_et;
    @BindView(R.id.main_search_tv)
    TextView main_search_tv;
    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;

    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    private int totalPage;
    /**
     * This is the next page to request. It starts at 1, onRefreshData resets it to 1, and it
     * advances only after a page comes back non-empty, so an empty or failed load asks for the
     * same page again.
     */
    protected int mPage = 1;

    /**
     * deptId and keyName are changed only by getEventBus and the search button, not by typing, so
     * a new filter takes effect on the next request.
     */
    private String deptId="";
    private String keyName="";
    /**
     * Holds the list from the most recent first-page reply; load-more pages are added to the
     * adapter but not to this field.
     */
    private List<ExperiencePostListBean.ListBean> listBean;
    @Override
    protected void initView() {
        // Binding must come first because every line below uses the bound views; onDestroy undoes
        // the EventBus registration.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        title_tv.setText("试岗员工查询");
        left_bar_ll.setOnClickListener(this);
        right_bar_ll.setOnClickListener(this);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("新增");
        plan_count_starttime_ll.setOnClickListener(this);
        plan_count_endtime_ll.setOnClickListener(this);
        plan_count_dept_ll.setOnClickListener(this);
        main_key_et.setHint("姓名/电话/员工编号...");
        main_search_tv.setOnClickListener(this);
        mAdapter = new ExperiencePostListActivity.EmployeeListAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The value 1 sets how near the end of the list the adapter comes before it calls
        // onLoadMoreRequested.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull-to-refresh always restarts from page 1 through onRefreshData.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns false here, so initView loads the first page once.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Opens the detail screen for the tapped row, passing its id and a tryPostType of "0". Request
     * code 200 lets onActivityResult refresh the list if that screen reports RESULT_OK.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, ExperiencePostEmplDetailActivity.class);
        ExperiencePostListBean.ListBean bean = (ExperiencePostListBean.ListBean) adapter.getData().get(position);
        intent.putExtra("tryPostType", "0");
        intent.putExtra("id", bean.getId());
        startActivityForResult(intent,200);
    }
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_experience_post_list;
    }

    protected String getParameter() {
        return null;
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.plan_count_starttime_ll:
                // The start and end pickers write straight into the text views, and getList later
                // reads those texts as startTime and endTime. A picked time therefore takes effect
                // on the next refresh or search, not at once.
                UIUtils.showShiftSelect(this, plan_count_starttime_tv);
                break;
            case R.id.plan_count_endtime_ll:
                UIUtils.showShiftSelect(this, plan_count_endtime_tv);
                break;
            case R.id.plan_count_dept_ll:
                // A chosen department is applied only through getEventBus, which accepts events
                // whose number is "0", the same value sent here as NUMBER.
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                bundle.putString("NUMBER", "0");
                startActivity(SelectMoreDeptListActivity.class, bundle);
                break;
            case R.id.right_bar_ll:
                Intent intent = new Intent(this, ExperiencePostEmplAddActivity.class);
                startActivityForResult(intent,200);
                break;
            case R.id.main_search_tv:
                // A blank or whitespace-only keyword clears the name filter; either way the search
                // reloads from page 1.
                if (!main_key_et.getText().toString().trim().equals("")) {
                    keyName = main_key_et.getText().toString().trim();
                } else keyName = "";
                onRefreshData();
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //子界面返回成功时刷新列表
        if (200 == requestCode && resultCode == RESULT_OK) {
            onRefreshData();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:  //下拉刷新
                // On success, a non-empty list replaces the adapter data and moves mPage from 1 to
                // 2, so the next load-more asks for page 2. An empty list swaps in an empty one so
                // the empty view shows, and mPage stays 1.
                if (response.getCode() == 200) {
                    response.getData();
                    List<?> list = parseList(response.getData());
                    listBean = (List<ExperiencePostListBean.ListBean>) list;
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(listBean);
                    } else {
                        mAdapter.setNewData(new ArrayList());

                    }
                } else {
                    isNotTwohundred(response);
                    // Every non-200 code goes through isNotTwohundred first. Code 103 is then
                    // treated as an expired login: every tracked activity is closed, the login
                    // screen opens and this screen finishes.
                    if (response.getCode()==103){
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:  //上拉加载更多
                // A non-empty page is appended and mPage advances, for example from 2 to 3. An
                // empty page ends loading, and load-more stays off until the next refresh's
                // onAfter enables it again.
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // loadMoreFail leaves mPage unchanged, so a retry asks for the same page
                    // again.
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

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // A failed first-page request needs nothing extra in this switch. A failed next page marks
        // the footer as failed so that page can be retried.
        switch (id) {
            case 1:
                break;
            case 2:
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Turns off a refresh spinner that onRefreshData may have started.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // These undo what the two request paths switched off. A refresh disables load-more in
        // onRefreshData, and a load-more disables pull-to-refresh in onLoadMoreRequested, so the
        // two never overlap.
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
        // Resetting to page 1 and disabling load-more first keeps a pending load-more from
        // appending to the list this refresh is about to replace.
        mPage = 1;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }
    //试岗员工，就是  12
    protected void getList(int resultId) {
        // Every filter is read from the current UI state at call time. resultId only labels the
        // reply, so onResponse, onError and onAfter can tell a refresh (1) from a next page (2).
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        params.put("nameOrNo", keyName);
        params.put("startTime", plan_count_starttime_tv.getText().toString());
        params.put("endTime", plan_count_endtime_tv.getText().toString());
        params.put("emplState", "12");
        params.put("deptId", deptId);
        params.put("page", String.valueOf(mPage));
        netHelper.getRequest(resultId, HttpManager.getExperiencePostList, params, null);
    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        getList(2);
    }

    protected List<?> parseList(String data) {
        // Expects data to be JSON for ExperiencePostListBean and returns its list, which both
        // callers test for null or empty.
        ExperiencePostListBean bean = GsonTools.changeGsonToBean(data, ExperiencePostListBean.class);
        return bean.getList();
    }

    //试岗员工 列表
    public class EmployeeListAdapter extends BaseQuickAdapter<ExperiencePostListBean.ListBean, AutoBaseViewHolder> {
        private Context mContext;

        /**
         * Every row uses item_comment_list, so convert shows or hides that layout's sections for
         * this screen.
         */
        public EmployeeListAdapter(Context mContext) {
            super(R.layout.item_comment_list);
            this.mContext = mContext;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ExperiencePostListBean.ListBean item) {
            AutoBaseViewHolder rHelper = helper;
            ImageView right = helper.getView(R.id.item_left_img_iv);

            // The phone number gets three leading spaces and a 14 dp size over its whole length,
            // so it keeps that size whatever the view's own text size is.
            String UserPhoneNum = "   " + item.getMobilePhone();
            SpannableString ssPhoneNum = new SpannableString(UserPhoneNum);
            AbsoluteSizeSpan size = new AbsoluteSizeSpan(14, true);
            ssPhoneNum.setSpan(size, 0, UserPhoneNum.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder ssBuilder = new SpannableStringBuilder();
            ssBuilder.append(ssPhoneNum);
            // In this adapter, setGone(id, true) makes a section visible and false hides it, so
            // the center block is the only section turned off. An empty state shows "试岗员工" in
            // blue; any other state shows its own text in red. isAudit "0" shows as pending and
            // any other value as approved, and duration gets 月 appended.
            rHelper.setText(R.id.item_top_title_tv, item.getEmplName())
                    .setText(R.id.item_top_title_tv_data, ssBuilder)
                    .setTextColor(R.id.item_top_title_tv_data, mContext.getResources().getColor(R.color.list_center_color))
                    .setGone(R.id.item_top_bottom_ll, true)             //第一行下布局
                    .setGone(R.id.item_top_one_bottom_ll, true)
                    .setGone(R.id.item_top_bottom_one_ll, true)
                    .setText(R.id.item_top_one_title_tv_right, "员工状态：")
                    .setTextColor(R.id.item_top_one_title_tv_right_data, item.getState().equals("") ? getResources().getColor(R.color.list_cell_keyword_blue_color) : getResources().getColor(R.color.list_cell_keyword_red_color))
                    .setText(R.id.item_top_one_title_tv_right_data, item.getState().equals("") ? "试岗员工" : item.getState())
                    .setText(R.id.item_top_title_tv_right, "部门：" + item.getDepartRootPath())
                    .setText(R.id.item_top_title_one_tv_right_data, item.getCompanyName())
                    //试岗时长
                    .setGone(R.id.try_date_ll,true)
                    .setText(R.id.try_date_right,"试岗时长: ")
                    .setText(R.id.try_date_right_data,item.getDuration()+"月")

                    .setGone(R.id.item_center_ll, false)
                    //试岗审核状态显示
                    .setGone(R.id.item_audit_bottom_ll,true)
                    .setText(R.id.item_audit_tv_right,"员工审核状态: ")
                    .setText(R.id.item_audit_title_tv_right_data, item.getIsAudit().equals("0")?"待审核" : "审核通过")

                    .setText(R.id.item_bottom_left_tv, "")
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime())
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));

            // Loads the photo as a circle and passes the default head icon for both of the
            // helper's drawable arguments.
            GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getPicturePath(), right, R.mipmap.head_img_icon, R.mipmap.head_img_icon);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the destroyed screen stops receiving
        // department events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only type "1" events with number "0" are applied, matching the NUMBER the department
        // button sends. This method does not reload the list, so the new deptId is used on the
        // next refresh or search.
        if (deptEvb.getType().equals("1")) {
            if (deptEvb.getNumber().equals("0")) {
                plan_count_dept_tv.setText(deptEvb.getDeptName());
                deptId = deptEvb.getDeptId();
            }
        }
    }
}
