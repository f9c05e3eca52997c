/*
 * Shows a paged, pull-to-refresh list of resumes fetched from HttpManager.getResumeMangeList with
 * the saved token, the current page, the URL-encoded keyword and state=2. Each request is tagged
 * with an id: 1 is a refresh that replaces the adapter data, and 2 is a load-more that appends to
 * it. The two flows share mPage, which onRefreshData resets to 1 and each non-empty page advances,
 * so getUrl always asks for the next unread page. Tapping a row opens getResumeDetial with that
 * resume's fields. A DeptEvb event posted on EventBus can fill the right-hand filter label.
 */
package com.dalvoto.manage.ui.activity.hr.Recruitment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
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
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//黑名单列表
public class getblackList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    private RecyclerView mRecyclerView;
    private LinearLayout left_bar_ll, right_bar_ll;
    private LinearLayout bg_bar_ll;
    private TextView bar_right_tv;
    private LinearLayout dept_ll;
    protected TextView dept_tv;
    protected TextView state_tv;
    protected TextView search_tv;
    private LinearLayout state_ll;
    private LinearLayout common_double_top_ll, check_top_left_ll, check_top_right_ll, check_top_center_ll, check_bottom_ll;
    private TextView check_top_left_tv, check_top_right_tv, check_top_center_tv;
    private EditText key_et, keyName_et;
    private TextView search_keyname_tv;

    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    protected int mPage = 1;//初始化页码
    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    private int totalPage;
    private String starttime = "";
    private String endtime = "";
    /**
     * Read once when the activity object is created, so a token saved later is not seen by this
     * instance.
     */
    private String token = SPUtils.getString("token", "");
    private String state = "";
    /**
     * Request-time filter values; keyName is the one placed in the URL and is set only by the
     * search button.
     */
    private String Invitestate="";
    private String keyName = "";


    @Override
    protected void initView() {
        SPUtils.saveString("humanBean", "0");
        // Paired with the unregister in onDestroy; the DeptEvb subscriber below receives events
        // only while registered.
        EventBus.getDefault().register(this);
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("黑名单列表");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        bg_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        bar_right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("");
        bar_right_tv.setOnClickListener(this);

        common_double_top_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_ll);
        common_double_top_ll.setVisibility(View.GONE);
        //时间选择器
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
        check_top_right_tv.setHint("邀请状态");
        check_top_center_tv.setHint("结束时间");


        // The bottom keyword box and its search button are the only filter input fed into the
        // request URL.
        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        keyName_et.setHint(R.string.interview_search);
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);


        // The adapter must exist before the load-more listener, empty view and footer are attached
        // to it below.
        mAdapter = new EmployeeListAdapter(this);
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated with the refresh layout as parent but not attached, so its layout params
        // resolve while the adapter decides when to show it.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The next page is requested once the last item comes into view.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                getblackList.this.onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns true here, so the first load comes from onResume; loading
        // here as well would send the page-1 request twice.
        if (!isRefreshEveryTime())
            onRefreshData();
    }

    /**
     * recyclerView 的 item点击事件
     *
     * @param adapter
     * @param view
     * @param position
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes the adapter's data list directly, and every item in that list is a
        // Resum built by parseList.
        Resum resumBean = (Resum) adapter.getData().get(position);
        bundle.putString("ID", resumBean.getID());
        // type "2" and candidateSource "3" are fixed for every row opened from this list.
        bundle.putString("type", "2");
        bundle.putString("tjCount", resumBean.getTJCount());
        bundle.putString("tagState", resumBean.getTagState());
        bundle.putString("candidateSource", "3");
        startActivity(getResumeDetial.class, bundle);
    }

    /**
     * 子类需修改  设置布局管理器
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    @Override
    public void onClick(View v) {
        Bundle bundle;
        // Several ids here belong to views that initView does not wire to this listener, so only
        // the ones registered there reach this switch.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.empl_list_dept_ll:
                bundle = new Bundle();
                bundle.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.common_double_top_left_ll://开始时间
                UIUtils.showDateSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_center_ll://结束时间
                UIUtils.showDateSelect(this, check_top_center_tv);
                break;
            case R.id.common_double_top_right_ll://邀请状态
                UIUtils.showSelectDialog(this, getDiaLog(), check_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv://查询按钮
                // A blank or whitespace-only entry clears the keyword, so the search then lists
                // everything with state=2; either way paging restarts at page 1.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.main_search_tv:
                searchList();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the three options for the invite-state picker; each key is the string kept with the
     * choice and the value is the label shown.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> dialogBeans = new ArrayList<>();
        DiaLogBean dilogBean = new DiaLogBean();
        dilogBean.setKey("0");
        dilogBean.setValue("未处理");
        dialogBeans.add(dilogBean);
        dilogBean = new DiaLogBean();
        dilogBean.setKey("1");
        dilogBean.setValue("已接受");
        dialogBeans.add(dilogBean);
        dilogBean = new DiaLogBean();
        dilogBean.setKey("2");
        dilogBean.setValue("已拒绝");
        dialogBeans.add(dilogBean);
        return dialogBeans;
    }


    /**
     * 点击搜索按钮
     */
    private void searchList() {
        onRefreshData();
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        // id matches the first argument to getOrPostRequest: 1 from onRefreshData, 2 from
        // onLoadMoreRequested.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        // Advanced only when the page had items. After page 1 loads, mPage is 2,
                        // so the first load-more asks for page 2.
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        // An empty result still replaces the old rows, so the empty view appears
                        // instead of stale data from an earlier search.
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    // Every non-200 code goes through the shared handler first; code 103
                    // additionally closes all activities and sends the user back to the login
                    // screen.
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
                    List list = parseList(response.getData());
                    // Integer division inside getTotalPage; this value is stored but not used to
                    // stop paging. Paging stops when a page comes back empty.
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page marks the end, and the adapter stops asking for more until
                        // load-more is enabled again by a refresh.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Failing the footer lets the user retry the same mPage, because mPage was not
                    // advanced.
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

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        switch (id) {
            case 1:
                break;
            case 2:
                // Only the load-more flow needs its footer reset here; refresh cleanup is done in
                // onAfter.
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Without this, a refresh started while offline would leave the spinner running.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Undoes onRefreshData: hides the spinner and allows load-more again, which was
                // blocked so it could not run while page 1 reloads.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Undoes onLoadMoreRequested, which disabled pull-to-refresh so a refresh could
                // not reset mPage mid-append.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefreshData() {
        // Set before getUrl is built, so the refresh always requests page 1 even after several
        // pages were appended.
        mPage = 1;
        // If the URL check fails, the method returns before load-more is disabled or the spinner
        // is shown, leaving the UI state unchanged.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * 获取请求链接
     *
     * @return
     */
    protected String getUrl() {
        // Uri.encode escapes spaces and non-ASCII characters in the keyword. An empty keyword
        // gives "&title=", and state=2 is sent on every request.
        return HttpManager.getResumeMangeList + "?token=" + token + "&page=" + mPage + "&title=" + Uri.encode(keyName)+"&state=2";
    }


    /**
     * 请求更多
     */
    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays disabled until onAfter(2) runs for this request.
        mSwipeRefreshLayout.setEnabled(false);
        // getParameter returns null, so no body parameters are passed; every value travels in the
        // URL.
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * 子类可覆写 解析数据
     *
     * @param result
     */
    protected List parseList(String result) {
        ResumBean bean = GsonTools.changeGsonToBean(result, ResumBean.class);
        // The JSON is parsed into a ResumBean here and parsed again in getTotalPage for the same
        // response.
        return bean.getList();
    }

    protected int getTotalPage(String result) {
        ResumBean bean = GsonTools.changeGsonToBean(result, ResumBean.class);
        // Integer division: a total of 7 yields 3.
        return bean.getTotal() / 2;
    }

    /**
     * 子类可覆写 判断每次进入页面的时候是否刷新
     * 若子类有多个activity 则建议在该值内不写逻辑 在onResume中修改
     *
     * @return
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 every time the screen returns to the foreground, for example after
        // coming back from the detail page, so any appended pages are dropped.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

    /**
     * 此处可返回post请求的参数
     *
     * @return
     */
    protected String getParameter() {
        return null;
    }

    public class EmployeeListAdapter extends BaseQuickAdapter<Resum, AutoBaseViewHolder> {

        /**
         * Only stored here; convert reads colours through the outer activity's getResources.
         */
        private Context mContext;

        public EmployeeListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            mContext = context;
        }


        @Override
        protected void convert(AutoBaseViewHolder helper, Resum item) {
            // Codes "1" to "13" map to fixed labels; "0" and any code not listed leave tagState
            // empty, so the status text is blank.
            String state = item.getTagState();
            String tagState = "";
            if (!state.equals("0")) {
                if (state.equals("1")) {
                    tagState = "待定";
                } else if (state.equals("2")) {
                    tagState = "初选合格";
                } else if (state.equals("3")) {
                    tagState = "淘汰";
                } else if (state.equals("4")) {
                    tagState = "邀约面试";
                } else if (state.equals("5")) {
                    tagState = "接受面试";
                } else if (state.equals("6")) {
                    tagState = "已拒面试";
                } else if (state.equals("7")) {
                    tagState = "面试通过";
                } else if (state.equals("8")) {
                    tagState = "已发offer";
                } else if (state.equals("9")) {
                    tagState = "接受offer";
                } else if (state.equals("10")) {
                    tagState = "已拒offer";
                } else if (state.equals("11")) {
                    tagState = "已转预入职";
                } else if (state.equals("12")) {
                    tagState = "面试不通过";
                } else if (state.equals("13")) {
                    tagState = "面试终止";
                }
            }
            // Hides the centre and bottom sections of the shared item layout and reuses its
            // remaining text views for the applicant's name, position, sex, work years and tag
            // label.
            helper.setGone(R.id.item_center_ll, false)
                    .setText(R.id.item_one_left_tv, "应聘者:" + item.getFullName())
                    .setText(R.id.item_two_left_tv, "应聘岗位:" + item.getApplyPosition())
                    .setText(R.id.item_four_left_tv, "性别:" + item.getSex())
                    .setText(R.id.approve_state_title_tv, "工作年限:" + item.getWorkYears())
                    .setGone(R.id.item_two_bottom_ll, false)
                    .setGone(R.id.item_two_bottom_ll, false)
                    .setText(R.id.item_eight_left_tv, "标签状态:")
                    .setText(R.id.out_car_time_tv, tagState)
                    .setTextColor(R.id.out_car_time_tv, item.getTJCount().equals("0") ? getResources().getColor(R.color.list_cell_keyword_red_color) : getResources().getColor(R.color.list_cell_keyword_blue_color))
                    .setGone(R.id.item_bottom_two_ll, false);
        }
    }


    @Subscribe
    public void getEventBus(DeptEvb bus) {
        String type = bus.getType();
        // Only type "1" events are handled; the selected department's name becomes the label text,
        // and its id is stored as the hint.
        if (type.equals("1")) {
            check_top_right_tv.setText(bus.getDeptName());
            check_top_right_tv.setHint(bus.getDeptId());
            Log.e("选择部门===", "选择部门" + bus.getDeptId());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
