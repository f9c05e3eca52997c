/*
 * Shows one recruitment-demand application: a header with its serial number, department, applicant
 * and remark, and below it a swipe-refreshable list of the application's detail rows. initView
 * reads the application and workflow ids from the host activity's intent and sets up the mostly
 * hidden filter bar and the list adapter. onResume then calls onRefreshData, which fetches with
 * request id 1; onResponse fills the header and replaces the list. onLoadMoreRequested may fetch
 * again with id 2 to append rows, and mPage and totalPage, shared by both paths, decide whether
 * that second request is sent. A response code of 103 closes every collected activity and opens
 * the login screen.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.hr.Recruitment.RequireApply;
import com.dalvoto.manage.model.bean.hr.Recruitment.RequireApplyDetial;
import com.dalvoto.manage.model.bean.hr.Recruitment.RequireApplyDetialBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Network results come back through the BaseFragment callbacks onResponse, onError and onAfter,
 * keyed by the integer request id passed to netHelper; ids 1 and 2 are the refresh and load-more
 * fetches of the detail screen.
 */
public class GetRecruitmentdemandMix extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected BaseQuickAdapter mAdapter;
    protected TextView serialnum_tv; //编号
    protected TextView depart_tv; //部门
    protected TextView human_tv; //申请人
    protected TextView remark_tv; //备注
    protected TextView search_tv;
    protected ImageView button_menu;
    /**
     * Page counter: onRefreshData resets it to 1, and each response that delivers at least one row
     * adds one. Once it exceeds 1, onLoadMoreRequested stops paging.
     */
    protected int mPage = 1;
    private String starttime = "";
    private String endtime = "";
    /**
     * Read once when the fragment object is created, so a token saved later is not seen by getUrl,
     * getUrl1 or getUrl2; getUrl3 reads it again on each call.
     */
    private String token = SPUtils.getString("token", "");
    private String state = "";  //状态
    /**
     * Taken by getUrl from the right filter view's hint, where getEventBus stores the chosen
     * department id.
     */
    private String deptId = "";  //部门id
    private String keyName = "";//    模糊搜索

    private LinearLayout state_ll;          //  -- 状态
    protected TextView state_tv;


    protected TextView position_tv;        //  --职位 -- 岗位

    protected TextView dept_tv;           //  -- 部门
    private LinearLayout dept_ll;
    private String SerialNum = "";
    private String Depart = "";
    private String Employee = "";
    private String remark = "";
    private LinearLayout bg_bar_ll;
    private Button work_look_evaluate_btn;
    private Button work_plan_feedback_btn;
    private String type = "";
    private String isSignature = "";

    private PopupWindow popupWindow = null;

    private UsualDialogger dialog2 = null;
    private TextView bar_right_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView search_keyname_tv;
    private LinearLayout common_double_top_ll;
    private LinearLayout check_bottom_ll;
    private TextView check_top_center_tv;
    private LinearLayout check_top_center_ll;
    private TextView check_top_left_tv;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private TextView check_top_right_tv;
    private LinearLayout common_double_bottom_ll;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    private EditText keyName_et;
    private EditText key_et;
    /**
     * Id of the application being shown; it goes into the detail URL and the delete URL.
     */
    private String ID;
    private String appuserid = "";
    private String insnodeid = "";
    /**
     * Workflow instance id, sent as insworkflowID by getUrl1 and getUrl2.
     */
    private String workflowid = "";
    private String ApplyState = "";
    private RequireApply requireApply;
    /**
     * Derived from the response by getTotalPage; a value of 0 makes onLoadMoreRequested end paging
     * without a request.
     */
    private int totalPage;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recruitment_list;
    }

    @Override
    protected void initView() {
        // Resets the stored "humanBean" preference to "0" each time the view is built.
        SPUtils.saveString("humanBean", "0");
        // Registration is needed for getEventBus to receive the DeptEvb posted after a department
        // is chosen.
        EventBus.getDefault().register(this);
        bg_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        Intent intent = getActivity().getIntent();
        // getExtras() must be non-null here, and "type" must be present, because type.equals("1")
        // below is called on it.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        // The start-date, end-date and keyword rows are hidden, so only the department selector of
        // the filter bar shows; their listeners stay wired.
        check_top_left_ll.setVisibility(View.GONE);
        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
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

        mAdapter = new GetRecruitmentdemandMix.EmployeeListAdapter(getContext());

        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);

        // Shown by the adapter whenever its data list is empty, such as after a successful
        // response with no detail rows.
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        human_tv = (TextView) viewHelper.getView(R.id.human_tv);
        serialnum_tv = (TextView) viewHelper.getView(R.id.serialnum_tv);
        depart_tv = (TextView) viewHelper.getView(R.id.depart_tv);
        remark_tv = (TextView) viewHelper.getView(R.id.remark_tv);

        // All four header fields are still empty at this point; initData overwrites them after the
        // first successful response.
        serialnum_tv.setText(SerialNum);
        depart_tv.setText("申请部门: " + Depart);
        human_tv.setText("申请人: " + Employee);
        remark_tv.setText("备注: " + remark);
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Because isRefreshEveryTime returns true here, the first load comes from onResume, and
        // this call would only run in a subclass that returns false; this avoids fetching twice on
        // start.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * 设置RecyclerViewManger
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(getActivity(), mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A blank or whitespace-only keyword is stored as an empty string, and the list is
            // then reloaded from page 1.
            case R.id.common_double_bottom_search_tv: {
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();

            }
            break;
            case R.id.common_double_top_left_ll:
                UIUtils.showDateSelect(getActivity(), check_top_left_tv);
                break;
            // The chosen department does not come back as an activity result.
            // SelectDeptListActivity's choice arrives as a DeptEvb through getEventBus.
            case R.id.common_double_top_right_ll: {
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle);
            }
            break;
            case R.id.common_double_top_center_ll:
                UIUtils.showDateSelect(getActivity(), check_top_center_tv);
                break;
            case R.id.empl_list_dept_ll: {
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle);
            }
            break;
            case R.id.main_search_tv: {
                searchList();
            }
            break;
        }
    }

    /**
     * Call only once requireApply is non-null; onResponse checks this before calling.
     */
    public void initData() {
        serialnum_tv.setText(requireApply.getSerialNum());
        depart_tv.setText("申请部门: " + requireApply.getDepartName());
        human_tv.setText("申请人: " + requireApply.getEmployeeName());
        remark_tv.setText("备注: " + requireApply.getRemark());
    }

    private void searchList() {
        onRefreshData();
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            // Refresh result. On code 200 with a parsed body, the header is filled and the rows
            // replace the list. Example: 3 rows give mPage 2, so the next load-more request ends
            // paging at once. 0 rows leave mPage at 1 and the empty view shows. A 200 whose body
            // parses to null leaves the header and list unchanged.
            case 1: {
                if (response.getCode() == 200) {
                    requireApply = response.getDataBean(RequireApply.class);
                    if (requireApply != null) {
                        //招聘需求头部
                        initData();
                        //招聘需求明细列表
                        List<RequireApplyDetial> detialList = requireApply.getDetialList();
                        totalPage = getTotalPage(response.getData());
                        if (detialList != null && detialList.size() > 0) {
                            mPage++;
                            mAdapter.setNewData(detialList);
                        } else {
                            mAdapter.setNewData(new ArrayList());
                        }
                    }
                } else {
                    // Handles the general non-200 reporting; code 103 additionally tears down all
                    // collected activities and opens LoginActivity.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        getActivity().finish();
                    }
                }
            }
            break;
            // Load-more result: rows are appended to those already shown. A missing body or a
            // non-200 code puts the footer in its failed state so the user can retry.
            case 2: {
                if (response.getCode() == 200) {
                    requireApply = response.getDataBean(RequireApply.class);
                    if (requireApply == null) {
                        mAdapter.loadMoreFail();
                        break;
                    }
                    List<RequireApplyDetial> detialList = requireApply.getDetialList();
                    totalPage = getTotalPage(response.getData());
                    // Empty pages neither add rows nor advance mPage; paging then ends until the
                    // next refresh.
                    if (detialList != null && detialList.size() > 0) {
                        mAdapter.addData(detialList);
                        mPage++;
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    }
                }
            }
            break;
            // Result of request id 3: on every code the server's description is toasted and the
            // host activity is closed; code 103 also routes to login first.
            case 3: {
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
            }
            break;
            // Result of request id 4: success toasts the server's description and closes the host
            // activity; failures are reported and, for code 103, lead to login.
            case 4: {
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    }
                }
            }
            break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only the paging request needs its footer reset here; the refresh spinner is stopped in
        // onAfter.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the pull-to-refresh spinner that onRefreshData started when there is no network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                // Paging was disabled while the refresh ran; it is turned back on here.
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Pull-to-refresh was disabled by onLoadMoreRequested to keep the two fetches from
                // overlapping.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // The page is reset before the URL check, so a refresh that is rejected still restarts
        // paging from page 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Paging is blocked while the refresh runs; onAfter for id 1 turns it back on.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Builds the detail URL from the token and application ID only. As a side step it copies the
     * date texts into starttime and endtime, and copies the department id held in the right view's
     * hint into deptId.
     */
    protected String getUrl() {
        starttime = check_top_left_tv.getText().toString();
        endtime = check_top_center_tv.getText().toString();
        // The hint equals the "部门" placeholder until getEventBus replaces it with a real
        // department id.
        if (!check_top_right_tv.getText().equals("") && !check_top_right_tv.getHint().equals("部门")) {
            deptId = check_top_right_tv.getHint().toString();
        }
        String url = HttpManager.getRecruitmentdemandMix + "?token=" + token + "&ID=" + ID;
        return url;
    }

    protected String getUrl1() {

        // Builds a superViseAdd URL for the workflow instance in workflowid.
        String url1 = HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + workflowid;
        return url1;
    }

    protected String getUrl2() {
        // Builds a Revocation URL for the same workflow instance as getUrl1.
        String url2 = HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;
        return url2;
    }

    protected String getUrl3() {
        String token = SPUtils.getString("token", "");
        // Uses the application ID as applyFormID and a freshly read token rather than the field.
        String url3 = HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + ID;

        return url3;
    }


    /**
     * No parameters are sent with the fetches of ids 1 and 2; all inputs travel in the URL query.
     */
    protected String getParameter() {
        return null;
    }


    @Override
    public void onLoadMoreRequested() {
        // A rejected URL marks the footer as failed, so the user can retry by scrolling.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // A page count of 0 ends paging without a request; true asks the adapter to hide the
        // no-more footer. The URL carries no page number, so once the first load has filled the
        // list, paging also ends.
        if (totalPage == 0 || mPage > 1) {
            mAdapter.loadMoreEnd(true);
            return;
        }
        // Pull-to-refresh stays off until onAfter for id 2 re-enables it.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }


    /**
     * 招聘需求明细
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<RequireApplyDetial, AutoBaseViewHolder> {
        private Context mContext;

        public EmployeeListAdapter(Context context) {
            super(R.layout.item_target_list);
            mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, RequireApplyDetial item) {
            // The boolean passed to setGone shows the view when true and hides it when false. This
            // makes the three-column row and the top/bottom row visible.
            helper.setGone(R.id.item_three_ll, true);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setText(R.id.item_top_title_tv_data, "招聘岗位: " + item.getPositionName());
            helper.setText(R.id.item_three_left_tv, "性别要求: ");
            helper.setText(R.id.item_three_right_tv, "年龄要求: ");
            helper.setText(R.id.item_three_left_tv_data, item.getSexDemandName());
            helper.setText(R.id.item_three_right_tv_data, item.getAgeDemandName());
            helper.setText(R.id.item_top_title_tv_right, "学历要求: " + item.getEduDemandName());
            helper.setText(R.id.item_top_title_tv_right_data, "工作年限: " + item.getWorkYearDemandName());
            helper.setText(R.id.item_center_title_tv, "招聘人数: ");
            helper.setText(R.id.item_center_title_tv_data,  item.getPersonCount());
            helper.setText(R.id.item_bottom_left_tv, "任职要求: ");
            helper.setText(R.id.item_bottom_right_tv,  item.getPositionDemand());
            // The chained calls hide the subordinate image, show the remark row and fill it from
            // the item.
            helper.setGone(R.id.subordinate_image, false).setGone(R.id.item_remark_ll, true).setText(R.id.item_remark_tv,item.getRemark());
        }
    }


    /**
     * Parses the response data as RequireApplyDetialBean and halves its total with integer
     * division. Example: total 5 gives 2, and total 1 gives 0, which stops paging.
     */
    protected int getTotalPage(String s) {
        return GsonTools.changeGsonToBean(s, RequireApplyDetialBean.class).getTotal() / 2;
    }

    /**
     * Returns the list field of the same RequireApplyDetialBean parse that getTotalPage uses.
     */
    protected List<?> parseList(String s) {
        return GsonTools.changeGsonToBean(s, RequireApplyDetialBean.class).getList();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected boolean isRefreshEveryTime() {
        return true;
    }

    @Override
    public void lazyLoad() {
    }

    /**
     * Receives the department chosen in SelectDeptListActivity. Only events of type "1" are
     * handled: the name is shown as text, and the id is kept in the hint, where getUrl reads it
     * back.
     */
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        if ((deptEvb.getType()).equals("1")) {
            check_top_right_tv.setText(deptEvb.getDeptName());
            check_top_right_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }
}
