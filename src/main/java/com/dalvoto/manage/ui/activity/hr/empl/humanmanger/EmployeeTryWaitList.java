/*
 * Lists employees waiting for a probation review, loaded page by page from the server and filtered
 * by a start time, an end time, a department and a name/phone/number keyword. Pull-to-refresh and
 * the search button call onRefreshData, which resets to page 1 and sends request id 1. Scrolling
 * to the end calls onLoadMoreRequested, which sends id 2. onResponse, onError and onAfter branch
 * on that id to replace or append rows. mPage is the shared paging state. The chosen department
 * comes back as an EventBus DeptEvb event, so the activity registers on the bus in initView and
 * unregisters in onDestroy.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EmployeeTryWaitList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private LinearLayout left_bar_ll, right_bar_ll, dept_ll, state_ll;
    private LinearLayout check_top_left_ll, check_top_center_ll, check_top_right_ll, check_bottom_ll;
    private LinearLayout bg_bar_ll;
    private TextView bar_right_tv, check_top_left_tv, check_top_right_tv, check_top_center_tv,
            search_keyname_tv;
    protected TextView dept_tv, state_tv, search_tv;
    private EditText key_et, keyName_et;
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    /**
     * Holds the next page to request, not the page on screen: it is set to 1 by a refresh and
     * rises by one only after a page with rows arrives.
     */
    protected int mPage = 1;
    /**
     * Written from every successful response via getTotalPage.
     */
    private int totalPage;
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Cached copies of the time filter texts, refreshed only when a page-1 URL is built.
     */
    private String starttime = "", endtime = "";
    /**
     * Read once when the activity object is created, so a token saved later is not picked up by
     * this instance.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Query filters. keyName changes only when the search button is pressed, and deptId is rebuilt
     * from the department view on every URL build.
     */
    private String state = "", deptId = "", keyName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

    @Override
    protected void initView() {
        // Resets the stored "humanBean" preference to "0" each time this screen is built.
        SPUtils.saveString("humanBean","0");
        // Needed so getEventBus receives the department picked in SelectDeptListActivity. The
        // matching unregister is in onDestroy; without it the bus would keep a reference to a
        // finished activity.
        EventBus.getDefault().register(this);//需要调用acitvity去注册接收者
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("待试用期评审员工查询");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        bg_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        bar_right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        //右边x新增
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
        // The hints double as placeholders; the shift-select dialogs write the chosen values into
        // these text views, and getUrl reads them back as the time range.
        check_top_left_tv.setHint("开始时间");
        // This hint text is also a sentinel: getUrl treats a hint still equal to "部门" as no
        // department chosen.
        check_top_right_tv.setHint("部门");
        check_top_center_tv.setHint("结束时间");

        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        keyName_et.setHint("姓名/电话/员工编号");
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);

        mAdapter = new EmployeeListAdapter(this);
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        // Ties scroll-to-bottom detection on mRecyclerView to onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        // Shown whenever the adapter holds no rows, e.g. after a refresh that returns an empty
        // list.
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);//1表示显示最后一个条item时，就提前加载更多

        //设置刷新蓝色
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        //下拉刷新数据
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        //配置recyclerview的管理器
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        //事件
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        /**
         * 首次加载数据
         * 如果不是打开一个新页面时，就进来就触发，如果需要进入页面就要要新的数据，就在派生类重写isRefreshEveryTime返回false
        */
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * 如果每次都需要数据更新，就重写这个方法
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    /**
     * 条目点击，可用于子类重写
     *
     * @param adapter
     * @param view
     * @param position
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        // Passes the employee id, a fixed type "1" and the employee's review state to the detail
        // screen; position indexes the adapter's current data list.
        Bundle bundle = new Bundle();
        Employee employee = (Employee) adapter.getData().get(position);
        bundle.putString("ID", employee.getId());
        bundle.putString("type","1");
        bundle.putString("state",employee.getReviewState());
        startActivity(EmployeeTryDetial.class, bundle);
    }

    /**
     * 可用于个性化设置RecyclerView
     */
    protected void setRecyclerViewManager() {
        //设置列表样式
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll://左上角
                finish();
                break;
            case R.id.common_double_top_left_ll://左上角
                // The shift-select dialog writes the chosen start time into check_top_left_tv; it
                // takes effect on the next refresh or search.
                UIUtils.showShiftSelect(this,check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll://右上角
                Bundle bundle = new Bundle();
                // The department picker replies through EventBus rather than an activity result;
                // see getEventBus.
                bundle.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.empl_list_dept_ll: {
                Bundle deptBundle = new Bundle();
                deptBundle.putString("role", "all");
                startActivity(SelectDeptListActivity.class, deptBundle);
                break;
            }
            case R.id.common_double_top_center_ll://上方中间
                UIUtils.showShiftSelect(this,check_top_center_tv);
                break;
            case R.id.common_double_bottom_search_tv://搜索
                // A blank or all-space entry clears the keyword filter instead of searching for
                // spaces.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // A new keyword always restarts from page 1 so old and new results are not mixed.
                onRefreshData();
                break;
            case R.id.main_search_tv:
                searchList();
                break;
            case R.id.bar_right_tv://新增
                startActivity(EmployeeTryAdd.class);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a two-choice dialog, key "0" for permanent staff and key "1" for probation staff,
     * whose chosen value is written into state_tv.
     */
    private void showSelect() {
        List<DiaLogBean> list = new ArrayList<>();
        DiaLogBean bean = new DiaLogBean();
        bean.setKey("0");
        bean.setValue("正式员工");
        list.add(bean);

        DiaLogBean bean1 = new DiaLogBean();
        bean1.setKey("1");
        bean1.setValue("试用期员工");
        list.add(bean1);
        UIUtils.showSelectDialog(this, list, state_tv);
    }

    private void searchList() {
        onRefreshData();
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            /*下拉刷新*/
            case 1:
                // 200 means success. A non-empty first page replaces the list and moves mPage from
                // 1 to 2, so the next scroll asks for page 2. An empty page replaces the list with
                // an empty one, which shows the empty view.
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // 103 means the login has expired: every open activity is closed and the login
                    // screen is opened.
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();//清空剩下的栈里面的
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            /*加载更多*/
            case 2:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        // Rows are appended and the footer reset before mPage advances. For
                        // example, after pages 1 and 2 arrive mPage is 3. An empty page ends
                        // paging with loadMoreEnd instead.
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed so the user can retry; mPage is left unchanged,
                    // so the retry asks for the same page.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();//清空剩下的栈里面的
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        switch (id) {
            case 1:
                break;
            case 2:
                // Only a failed load-more needs its footer reset here; the refresh spinner for id
                // 1 is stopped in onAfter.
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Without this the pull-to-refresh spinner started by onRefreshData would keep spinning
        // when no request is sent.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Refresh and load-more are kept mutually exclusive: a refresh disables load-more
                // until it finishes, and a load-more disables swipe refresh until this branch
                // re-enables it.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);//下拉刷新之后，所有的标记都取消，就是可以上拉翻页了
                break;
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
            default:
                break;
        }
    }

    /**
     * onRefresh刷新数据
     */
    @Override
    public void onRefreshData() {
        // Must be set before checkUrl calls getUrl, so the URL is built for page 1 and rereads the
        // time range.
        mPage = 1;//总是从第一页加载数据
        //校验上拉下载的参数
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        // getUrl runs again here and builds the same page-1 URL.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * 获取下拉刷新的url
     */
    protected String getUrl() {
        // deptId is read fresh on every call, starttime and endtime only for page 1, so later
        // pages keep the range of the last refresh.
        if (mPage == 1) {
            starttime = check_top_left_tv.getText().toString();
            endtime = check_top_center_tv.getText().toString();
        }
        // After a department event the view's text is the department name and its hint is the
        // department id. For example, an event with id "12" makes deptId "12"; the untouched
        // placeholder hint "部门" or an empty text gives an empty deptId, meaning all departments.
        if (check_top_right_tv.getText().equals("") || check_top_right_tv.getHint().equals("部门")) {
            deptId = "";
        } else {
            deptId = check_top_right_tv.getHint().toString();
        }
        // Every filter travels in the query string; empty filters are sent as empty values such as
        // "&deptId=".
        return HttpManager.get_ProbationNeedReviewList + "?token=" + token + "&page=" + mPage
                + "&nameOrNo=" + keyName + "&deptId=" + deptId
                + "&startTime=" + starttime + "&endTime=" + endtime;
    }

    /**
     * 上拉加载数据
     */
    @Override
    public void onLoadMoreRequested() {
        //校验上拉下载的参数
        if (!netHelper.checkUrl(getUrl())) {
            // Marks the footer failed instead of leaving it spinning when the URL does not pass
            // checkUrl.
            mAdapter.loadMoreFail();
            return;
        }
        // Blocks pull-to-refresh during a page load so a refresh cannot reset mPage while this
        // request is in flight; onAfter id 2 re-enables it.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * 获取下拉刷新和上拉加载的参数
     */
    protected String getParameter() {
        // All filters are already in the query string from getUrl, so no separate parameters are
        // supplied.
        return null;
    }


    /**
     * 解析列表
     */
    protected List<?> parseList(String json) {
        // The response data is parsed as an EmployeeBean and only its row list is returned.
        return GsonTools.changeGsonToBean(json, EmployeeBean.class).getList();
    }

    protected int getTotalPage(String json) {
        // The bean's total is divided by two with integer division, e.g. a total of 7 gives 3.
        int total = GsonTools.changeGsonToBean(json, EmployeeBean.class).getTotal();
        return total / 2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        /**
         * 当返回的时候，就更新
         */
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && isRefreshEveryTime()) {
            onRefreshData();
        }
    }


    /**
     * Binds one Employee to the shared item_comment_list row layout, hiding the three sub-rows it
     * does not use.
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<Employee, AutoBaseViewHolder> {

        private Context mContext;
        public EmployeeListAdapter(Context context) {
            super(R.layout.item_comment_list);
            mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, Employee item) {
            ImageView imageView = helper.getView(R.id.item_left_img_iv);
            helper.setGone(R.id.item_top_bottom_ll, true)
                    .setGone(R.id.item_top_one_bottom_ll, true)
                    .setGone(R.id.item_top_bottom_one_ll, true)
                    .setText(R.id.item_top_one_title_tv_right, "员工状态：");

            helper.setTextColor(R.id.item_top_one_title_tv_right_data,
                    EmployeeTryWaitList.this.getResources().getColor(R.color.blue_main_color))
                    .setText(R.id.item_top_one_title_tv_right_data, item.getState().equals("") ? "试岗员工" : item.getState())
                    .setText(R.id.item_top_title_tv_right, "部门：" + item.getDepartRootPath())
                    .setText(R.id.item_top_title_one_tv_right_data, item.getCompanyName());
            // Three leading spaces separate the phone number from the name. The whole string gets
            // a 14dip size through a span that covers it from index 0 to its full length.
            String compHumanString = "   " + item.getMobilePhone();
            SpannableString captionString = new SpannableString(compHumanString);
            AbsoluteSizeSpan captionLengthSpan = new AbsoluteSizeSpan(14, true);
            captionString.setSpan(captionLengthSpan, 0, compHumanString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            spannableString.append(captionString);
            helper.setText(R.id.item_top_title_tv, item.getEmplName())
                    .setText(R.id.item_top_title_tv_data, spannableString)
                    .setTextColor(R.id.item_top_title_tv_data, mContext.getResources().getColor(R.color.list_center_color))
                    .setText(R.id.item_bottom_left_tv, "")
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime())
                    .setTextColor(R.id.item_bottom_left_tv, EmployeeTryWaitList.this.getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv, EmployeeTryWaitList.this.getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_center_title_tv, "评审状态: ");
            String string = "";
            // A review count of "0" reads as not reviewed and "1" as reviewed; any other value
            // leaves the status text empty.
            if (item.getMyReviewCount().equals("0")) {
                string = "未评审";
            } else if (item.getMyReviewCount().equals("1")) {
                string = "已评审";
            }
            helper.setText(R.id.item_center_title_tv_data, string)
                    .setTextColor(R.id.item_center_title_tv_data, EmployeeTryWaitList.this.getResources().getColor(R.color.black));
            // Loads the avatar as a circle, using the default head icon both as the placeholder
            // and on failure.
            GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getPicturePath(), imageView, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);//解除注册
    }

    @Subscribe
    public void getEventBus(DeptEvb s) {
        // Only events of type "1" set this list's department. The name goes into the text and the
        // id into the hint, where getUrl reads it; the filter applies on the next refresh or
        // search.
        if(s.getType().equals("1")){
            check_top_right_tv.setText(s.getDeptName());
            check_top_right_tv.setHint(s.getDeptId());
            Log.e("选择部门===","选择部门"+s.getDeptId());
        }
    }
}
