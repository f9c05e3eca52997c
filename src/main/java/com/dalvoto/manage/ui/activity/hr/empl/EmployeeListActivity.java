/*
 * Shows a paged, pull-to-refresh list of employee records filtered by start time, end time,
 * employee state and a keyword, and opens a detail screen when a row is tapped. getUrl1 reads the
 * filter values from the header views each time it builds a request URL. A refresh (request id 1)
 * replaces the list and a load-more (request id 2) appends to it, and both use the shared mPage
 * counter. onResponse parses the returned JSON into Employee items, advances mPage after a
 * non-empty page, and sends the user to login on code 103. onAfter and onError restore the refresh
 * and load-more states, and the activity is on EventBus from initView until onDestroy.
 */
package com.dalvoto.manage.ui.activity.hr.empl;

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
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.IDCardValidate;
import com.dalvoto.manage.util.KeyboardUtils;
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
 * As the adapter's RequestLoadMoreListener, onLoadMoreRequested is called when the list is
 * scrolled near its end; the swipe layout drives onRefreshData.
 */
public class EmployeeListActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {


    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    /**
     * Page number to request next; onRefreshData resets it to 1, and it is incremented only after
     * a response that carries at least one item.
     */
    protected int mPage = 1;

    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;

    private LinearLayout left_bar_ll;
    private EditText key_et;
    private LinearLayout dept_ll;
    protected TextView dept_tv;
    protected TextView state_tv;
    protected TextView search_tv;
    private TextView bar_right_tv;
    private LinearLayout state_ll;
    private LinearLayout right_bar_ll;
    private int totalPage;//总页数
    /**
     * Set only when the bottom search button is tapped, so text typed into the box takes effect on
     * that tap, not while typing.
     */
    private String keyName = "";
    private String starttime = "";
    private String endtime = "";
    /**
     * Read once when the activity object is created; every URL built afterwards uses this copy.
     */
    private String token = SPUtils.getString("token", "");
    private String state = "";//人员状态
    private String deptId = "";//部门ID
    private LinearLayout bg_bar_ll;//筛选标题布局
    private LinearLayout check_top_left_ll, check_top_right_ll, check_top_center_ll;//左边布局，右边布局，中间布局
    private TextView check_top_left_tv, check_top_right_tv, check_top_center_tv;//左边title，右边title，中间title
    private LinearLayout check_bottom_ll;//下边布局
    private EditText keyName_et;//key框
    private TextView search_keyname_tv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_employee_lists;

    }

    @Override
    protected void initView() {
        SPUtils.saveString("humanBean", "0");
        // Paired with the unregister in onDestroy so the bus does not keep delivering events to a
        // finished activity.
        EventBus.getDefault().register(EmployeeListActivity.this);//订阅
        TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("人事档案查询");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        //动态设置顶部卡片
        bg_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);

        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        //右边
        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        //中间
        check_top_center_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);
        //下边
        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);

        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_center_tv = (TextView) viewHelper.getView(R.id.common_double_top_center_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        // getUrl1 compares the state view's hint against this exact text to tell whether a state
        // was chosen, so the two strings must change together.
        check_top_right_tv.setHint("员工状态");
        check_top_center_tv.setHint("结束时间");
        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        keyName_et.setHint("姓名/电话/员工编号");
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);


        mAdapter = new EmployeeListAdapter(EmployeeListActivity.this);
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.employee_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.employee_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Binds load-more to this RecyclerView so scrolling it to the end calls
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        //空布局
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);

        // Shown whenever the adapter holds no data, for example after a refresh that returns an
        // empty page.
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Starts load-more when the list is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-down goes through onRefreshData, which restarts from page 1.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();

        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });


        // Because isRefreshEveryTime returns false here, the first load happens in initView; a
        // subclass returning true loads in onResume instead, so the list is not fetched twice on
        // start.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }


    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        // position indexes adapter.getData() directly, which holds because the adapter has no
        // header rows.
        Bundle bundle = new Bundle();
        bundle.putString("id", ((Employee) adapter.getData().get(position)).getId());
        bundle.putString("isFile", "0");
        // The detail screen receives the employee id and an isFile flag of "0".
        startActivity(EmplInfoDetailActivity.class, bundle);
    }

    /**
     * Protected so a subclass can install a different layout manager.
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(EmployeeListActivity.this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.main_search_tv:
                searchList();
                break;
            case R.id.common_double_top_right_ll://选择员工状态
                KeyboardUtils.hideKeyboard(this);
                showSelect();
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only entry clears keyName so no keyword is sent; for
                // example "  张三 " becomes "张三".
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.common_double_top_left_ll://选择时间
                // The text view is passed to the picker; getUrl1 reads the text of the left and
                // center views as startTime and endTime.
                UIUtils.showShiftSelect(EmployeeListActivity.this, check_top_left_tv);
                break;
            case R.id.common_double_top_center_ll://选择时间
                UIUtils.showShiftSelect(EmployeeListActivity.this, check_top_center_tv);
                break;
            default:
                break;
        }
    }

    /**
     * 弹出框选择员工状态
     */
    private void showSelect() {
        // State codes are fixed and not contiguous (5, 6 and 9 to 12 are absent); the dialog is
        // handed check_top_right_tv, whose hint getUrl1 later sends as emplState.
        List<DiaLogBean> list = new ArrayList<>();
        list.add(new DiaLogBean("0", "正式员工"));
        list.add(new DiaLogBean("1", "试用期员工"));
        list.add(new DiaLogBean("2", "离职员工"));
        list.add(new DiaLogBean("3", "退休员工"));
        list.add(new DiaLogBean("4", "返聘员工"));
        list.add(new DiaLogBean("7", "辞职员工"));
        list.add(new DiaLogBean("8", "调动员工"));
        list.add(new DiaLogBean("13", "试岗员工"));
        list.add(new DiaLogBean("14", "临时工"));
        list.add(new DiaLogBean("15", "借调"));
        list.add(new DiaLogBean("16", "兼职"));
        list.add(new DiaLogBean("17", "实习员工"));
        list.add(new DiaLogBean("18", "海外员工"));
        list.add(new DiaLogBean("19", "外聘员工"));
        UIUtils.showSelectDialog(EmployeeListActivity.this, list, check_top_right_tv, "1");
    }

    private void searchList() {
        // Adds nothing beyond a refresh from page 1.
        onRefreshData();

    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Ids match those passed to getOrPostRequest: 1 is a refresh, 2 is a load-more.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> content = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    // An empty first page clears the list so the empty view shows, and mPage stays
                    // at 1.
                    if (content == null || content.size() <= 0) {
                        mAdapter.setNewData(new ArrayList<>());
                    } else {
                        // Incremented before the data is shown; a refresh that requested page=1
                        // and got 10 rows moves mPage to 2, so the next load-more asks for page 2.
                        mPage++;
                        mAdapter.setNewData(content);

                    }
                } else {
                    // Every non-200 code goes through isNotTwohundred; code 103 also closes all
                    // tracked activities and opens the login screen.
                    isNotTwohundred(response);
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
                    List<?> content = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (content == null || content.size() <= 0) {
                        // An empty page ends load-more for this list, and mPage is not advanced.
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.addData(content);
                        // Ends the loading footer so the adapter can request the next page later.
                        mAdapter.loadMoreComplete();
                        mPage++;

                    }
                } else {
                    isNotTwohundred(response);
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

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a failed load-more gets the retry footer; a failed refresh gets no adapter call
        // here.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner that onRefreshData started, since no response will arrive for that
        // request.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Ends a refresh: stops the spinner and re-enables the load-more that
                // onRefreshData turned off.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Re-enables the pull-to-refresh that onLoadMoreRequested turned off.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() { //监听刷新
        // Reset before the URL is built so the request asks for page 1.
        mPage = 1;

        // getUrl1 runs again in the request call below and re-reads every filter view; on a failed
        // check no spinner is started.
        if (!netHelper.checkUrl(getUrl1())) {
            return;
        }
        // Keeps a load-more request from running while page 1 is being reloaded.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl1(), getParameter(), null);
    }

    protected String getUrl1() {


        // Taken as displayed, so they are empty strings when no date has been picked.
        starttime = check_top_left_tv.getText().toString();
        endtime = check_top_center_tv.getText().toString();


        // The hint holds the chosen state only when the text is non-empty and the hint is no
        // longer the placeholder; otherwise "10" is sent, for example when nothing was chosen and
        // the text is "".
        if (!check_top_right_tv.getText().equals("") && !check_top_right_tv.getHint().equals("员工状态")) {
            state = check_top_right_tv.getHint().toString();
        } else {
            state = "10";
        }
        // A numeric keyword is sent as phone and anything else as nameOrNo; "13800000000" gives
        // nameOrNo=&phone=13800000000, while "张三" gives nameOrNo=张三&phone=.
        if (!keyName.equals("") && IDCardValidate.isNumeric(keyName)) {
            return HttpManager.GETEMPLEELIST_URL + "?token=" + token + "&page=" + mPage + "&nameOrNo=&phone=" + keyName + "&emplState="
                    + state + "&deptId=" + deptId + "&startTime=" + starttime + "&endTime=" + endtime;
        } else {
            return HttpManager.GETEMPLEELIST_URL + "?token=" + token + "&page=" + mPage + "&nameOrNo=" + keyName + "&phone=&emplState="
                    + state + "&deptId=" + deptId + "&startTime=" + starttime + "&endTime=" + endtime;
        }
    }

    protected String getParameter() {

        // null means no body parameters; every filter travels in the query string built by
        // getUrl1.
        return null;
    }

    @Override
    public void onLoadMoreRequested() {

        if (!netHelper.checkUrl(getUrl1())) {
            // Switches the footer to its retry state instead of leaving it loading.
            mAdapter.loadMoreFail();
            return;
        }

        // Turns off pull-to-refresh while a page is being appended; onAfter turns it back on for
        // id 2.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);
    }


    protected List<?> parseList(String response) {
        // Parses the response data as an EmployeeBean and returns its list of rows.
        return GsonTools.changeGsonToBean(response, EmployeeBean.class).getList();
    }

    protected int getTotalPage(String response) {
        // Integer division by 2 of the reported total, so a total of 25 gives 12.
        return GsonTools.changeGsonToBean(response, EmployeeBean.class).getTotal() / 2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only reloads when a token is stored and a subclass opts in through isRefreshEveryTime.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }


    /**
     * Binds each Employee into the shared item_comment_list row layout.
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<Employee, AutoBaseViewHolder> {
        private Context mContext;

        public EmployeeListAdapter(Context context) {
            super(R.layout.item_comment_list);
            mContext = context;

        }

        @Override
        protected void convert(AutoBaseViewHolder helper, Employee item) {
            ImageView imageView = (ImageView) helper.getView(R.id.item_left_img_iv);
            // Sets which of the shared layout's rows take part in this list's rows.
            helper.setGone(R.id.item_audit_bottom_ll, true);
            helper.setGone(R.id.item_bottom_ll_one, true);
            helper.setGone(R.id.item_bottom_tv_right, false);
            // The three leading spaces pad the phone from the name; a null phone shows as "
            // null" because string concatenation turns null into "null".
            String str = "   " + item.getMobilePhone();
            SpannableString spannableString = new SpannableString(str);

            // The 14-unit size with dip set to true is applied over the whole padded string.
            spannableString.setSpan(new AbsoluteSizeSpan(14, true),
                    0,
                    str.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            SpannableStringBuilder style = new SpannableStringBuilder();
            style.append(spannableString);
            helper.setText(R.id.item_top_title_tv, item.getEmplName())
                    .setText(R.id.item_top_title_tv_data, style)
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

            // Loads the photo as a circle, with head_img_icon passed for both fallback images.
            GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getPicturePath(), imageView, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(DeptEvb event) {
        // Only type "1" events are handled; dept_tv is checked for null because initView does not
        // assign it, and on a match the name goes into the text and the id into the hint.
        if (event.getType().equals("1") && dept_tv != null) {//选择部门返回
            dept_tv.setText(event.getDeptName());
            dept_tv.setHint(event.getDeptId());
            Log.e("选择部门===", "选择部门" + event.getDeptId());

        }

    }

}
