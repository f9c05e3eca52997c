/*
 * Shows a paged, filterable list of employee records fetched from the server and opens a detail
 * screen when a row is tapped. The filters are a start time, an end time, a department and a
 * keyword box, and getUrl reads them again for every request to build a GET query. Fresh loads use
 * request id 1 and load-more uses id 2. onResponse, onError and onAfter branch on those same ids
 * to replace or append adapter data and to switch the refresh and load-more states. The department
 * choice arrives through EventBus from a separate picker screen, so registering in initView and
 * unregistering in onDestroy must stay paired.
 */
package com.dalvoto.manage.ui.activity.hr.empl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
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
import com.dalvoto.manage.model.bean.hr.WorkPlanBean;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.model.bean.hr.empl.EmployeeBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.EmplDetial;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 类描述：人事档案查询详情
 */

public class EmployeeChartListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * Next page to request. onRefreshData resets it to 1 and each non-empty response advances it,
     * so after the first page arrives load-more asks for page 2.
     */
    protected int mPage = 1;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected TextView search_tv;
    private LinearLayout left_bar_ll, right_bar_ll;
    // 顶部时间筛选
    private TextView check_top_center_tv;
    private LinearLayout bg_bar_ll;
    private TextView check_top_left_tv;
    private LinearLayout check_top_left_ll,check_top_right_ll,check_top_center_ll,check_bottom_ll,state_ll,dept_ll;
    private TextView check_top_right_tv;
    private TextView bar_right_tv;
    private EditText key_et, keyName_et;
    private TextView search_keyname_tv;
    /**
     * Query values used by getUrl. starttime, endtime and deptId are re-read from the filter views
     * on every call, while keyName changes only when the bottom search button is tapped. They
     * start empty so the query carries blank parameters.
     */
    private String starttime = "", endtime = "", deptId = "", keyName = "";
    /**
     * Read once, when the activity object is constructed. Every URL built by this instance reuses
     * this value.
     */
    private String token = SPUtils.getString("token", "");

    /**
     * type, value, page and companyId are copied from the launching intent in initView. page picks
     * the endpoint in getUrl.
     */
    private String type = "";
    private String value = "";
    private String page = "";
    private String companyId = "";
    /**
     * Overwritten from each successful load-more response through getTotalPage.
     */
    private int totalPage;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_employee_chart_list;
    }

    @Override
    protected void initView() {


        // Lets getEventBus receive DeptEvb posts from the department picker. It must be matched by
        // the unregister call in onDestroy.
        EventBus.getDefault().register(this);//添加EventBus 注册者


        Intent intent = getIntent();
        // The launching intent must carry extras, and it must include "page", because getUrl calls
        // page.equals without a null check.
        type = intent.getExtras().getString("type");
        value = intent.getExtras().getString("value");
        page = intent.getExtras().getString("page");
        companyId = intent.getExtras().getString("companyId");


        TextView titleTV = viewHelper.getView(R.id.title_tv);
        titleTV.setText("人事档案查询");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);



        bg_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        bg_bar_ll.setVisibility(View.GONE);
        /* 条件筛选操作 */
        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll= viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_top_center_ll = viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);
        check_bottom_ll=viewHelper.getView(R.id.common_double_bottom_ll);
        // The bottom row holds the keyword box and its own search button.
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


        mAdapter = new EmployeeListAdapter(this);
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.employee_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.employee_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        // From here the adapter calls onLoadMoreRequested when the user scrolls near the end of
        // the list.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more triggers once the list is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull-to-refresh restarts the list from page 1 with the current filters.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // isRefreshEveryTime returns false here, so the first load happens once, in initView. An
        // override returning true moves loading to onResume instead.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * 设置Item的点击事件
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes the adapter's data list, which holds Employee items. The detail screen
        // receives the employee id and report "0".
        bundle.putString("ID", ((Employee) adapter.getData().get(position)).getId());
        bundle.putString("report","0");
        startActivity(EmplDetial.class, bundle);
    }


    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // 顶部筛选
            case R.id.common_double_top_center_ll:
                // Picking a time only fills this TextView. getUrl reads its text on the next
                // refresh or search.
                UIUtils.showShiftSelect(this, check_top_center_tv);
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                // The department is chosen on another screen. The result comes back through
                // getEventBus, not as an activity result.
                Bundle bundle = new Bundle();    //创建Bundle对象
                bundle.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.main_search_tv://搜索
                searchList();
                break;
            case R.id.common_double_bottom_search_tv://顶部搜索
                // The text is trimmed first, and blank input clears keyName so the name, phone or
                // number filter is dropped. The list then reloads from page 1.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.left_bar_ll:
                this.finish();
                break;


        }
    }

    /**
     * 搜索
     **/
    private void searchList() {
        // A search is simply a refresh, because getUrl already reads every filter.
        onRefreshData();
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // id tells a first-page load (1) apart from a load-more (2), matching the ids passed in
        // onRefreshData and onLoadMoreRequested.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        // mPage is still 1 from onRefreshData, so after this increment the next
                        // load-more requests page 2.
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        // An empty or missing list clears the rows so the empty view appears.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every collected activity and opens login. Any other non-200
                    // code shows the server message and closes this screen.
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        finish();
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    // totalPage is parsed from the same data string as the list.
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        // Rows are appended, and loadMoreComplete lets the adapter fire the next
                        // load-more.
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page ends paging, so no more load-more requests are triggered.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        finish();
                    }
                }

                break;
        }

    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        if (id == 2) {

            // Only the load-more footer needs resetting here so the user can retry. A failed id 1
            // request leaves the adapter alone.
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // No request will finish to clear the spinner, so it is stopped here.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // The refresh is done, so the spinner is hidden and the load-more disabled in
                // onRefreshData is turned back on.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Pull-to-refresh is turned back on after onLoadMoreRequested disabled it, so the
                // two loads never overlap.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }


    @Override
    public void onRefreshData() {
        // Reset before getUrl runs so that the query carries page=1.
        mPage = 1;
        // If netHelper rejects the URL, no request is sent and the spinner and load-more states
        // stay unchanged.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more is blocked during a refresh so that only one path moves mPage at a time.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);

        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        // Without a body, every parameter travels in the query string built by getUrl.
        return null;
    }

    protected String getUrl() {
        starttime = check_top_left_tv.getText().toString();
        endtime = check_top_center_tv.getText().toString();
        // getEventBus stores the department name as the text and its id as the hint. A hint still
        // equal to "部门" means nothing was picked. For example, after picking a department the text
        // holds its name and deptId becomes the id held in the hint.
        if (check_top_right_tv.getText().equals("") || check_top_right_tv.getHint().equals("部门")) {
            deptId = "";
        } else {
            deptId = check_top_right_tv.getHint().toString();
        }
        // When page is "1" the query goes to the list-by-type endpoint and includes companyId.
        // Otherwise it goes to the count-detail endpoint without companyId.
        if (page.equals("1")) {
            return HttpManager.getEmplListByType + "?token=" + token + "&page=" + mPage + "&companyId=" + companyId + "&nameOrNoOrPhone=" + keyName + "&value=" + value + "&type=" + type + "&deptId=" + deptId + "&startTime=" + starttime + "&endTime=" + endtime;
        } else {
            return HttpManager.EMPLCOUNTDETAIL_URL + "?token=" + token + "&page=" + mPage + "&nameOrNoOrPhone=" + keyName + "&value=" + value + "&type=" + type + "&deptId=" + deptId + "&startTime=" + starttime + "&endTime=" + endtime;
        }

    }

    /**
     * Hook that decides whether loading happens once in initView (false) or in every onResume
     * (true).
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        // A rejected URL marks load-more as failed, so the footer offers a retry instead of
        // spinning.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is disabled until onAfter handles id 2.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }


    protected List<?> parseList(String data) {
        EmployeeBean cpr = GsonTools.changeGsonToBean(data, EmployeeBean.class);
        // The response data is parsed as an EmployeeBean and its list is handed to the adapter
        // unchanged.
        return cpr.getList();
    }

    protected int getTotalPage(String data) {
        WorkPlanBean cpr = GsonTools.changeGsonToBean(data, WorkPlanBean.class);
        // The same data is parsed as a WorkPlanBean. Integer division halves the total, so a total
        // of 21 gives 10.
        return cpr.getTotal() / 2;
    }

    /**
     * Binds each Employee to the shared item_comment_list layout. mContext supplies the color
     * lookups and image loading.
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<Employee, AutoBaseViewHolder> {

        private Context mContext;

        public EmployeeListAdapter(Context context) {
            super(R.layout.item_comment_list);
            this.mContext = context;
        }


        @Override
        protected void convert(AutoBaseViewHolder helper, Employee item) {


            ImageView photo = (ImageView) helper.getView(R.id.item_left_img_iv);

            // These calls set which optional rows of the shared layout appear for an employee row.
            helper.setGone(R.id.item_audit_bottom_ll, true);
            helper.setGone(R.id.item_bottom_ll_one, true);
            helper.setGone(R.id.item_bottom_tv_right, false);

            // The three leading spaces put a gap between the phone number and the name shown
            // before it. The span then sizes the whole string.
            String mobilePhone = "   " + item.getMobilePhone();
            SpannableString ss = new SpannableString(mobilePhone);
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
            //设置字体大小（true表示单位是sp）
            ss.setSpan(ass, 0, mobilePhone.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder spanBuild = new SpannableStringBuilder();
            //添加字体
            spanBuild.append(ss);

            // The name is on top with the phone, then state, department path and company, and the
            // create time sits at the bottom right. The bottom-left text is deliberately blank.
            helper.setText(R.id.item_top_title_tv, item.getEmplName())
                    .setText(R.id.item_top_title_tv_data, spanBuild)
                    .setTextColor(R.id.item_top_title_tv_data, mContext.getResources().getColor(R.color.list_center_color))
                    .setText(R.id.item_bottom_left_tv, "")
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime())
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_center_title_tv, "员工状态：")
                    .setText(R.id.item_center_title_tv_data, item.getState())
                    .setTextColor(R.id.item_center_title_tv_data, getResources().getColor(R.color.text_feedback))
                    .setText(R.id.item_audit_tv_right, "部门：")
                    .setText(R.id.item_audit_title_tv_right_data, item.getDepartRootPath())
                    .setText(R.id.item_bottom_tv_lift, item.getCompanyName());
            // The photo is drawn as a circle, with the default head icon used both while loading
            // and on error.
            GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getPicturePath(), photo, R.mipmap.head_img_icon, R.mipmap.head_img_icon);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only when a token is stored and isRefreshEveryTime allows it, which never
        // happens in this class as written.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && isRefreshEveryTime()) {
            onRefreshData();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);//销毁EventBus 注销者
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only events of type "1" are applied. The name becomes the visible text and the id goes
        // into the hint for getUrl. Nothing reloads here; the next refresh or search uses the
        // choice.
        if (deptEvb.getType().equals("1")) {
                check_top_right_tv.setText(deptEvb.getDeptName());
                check_top_right_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===","选择部门"+deptEvb.getDeptId());
        }


    }

}
