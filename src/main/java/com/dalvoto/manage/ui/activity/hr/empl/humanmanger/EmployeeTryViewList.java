/*
 * Shows one employee's review records and the approval actions on them. On creation it reads flow
 * ids and a type code from the launching intent, fetches the employee profile into the header and
 * the review list into a paged RecyclerView. Every network call goes through netHelper with a
 * numeric request id: 1 refreshes the list, 2 loads more, 3 fetches the profile, and 4 runs a
 * one-shot action such as supervise, revoke or delete. onResponse, onError and onAfter branch on
 * that same id. The type extra, and for type "4" the ApplyState extra, decide which buttons and
 * popup menu items appear and which action URL each one calls.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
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
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.model.bean.hr.empl.EmployeeReivew;
import com.dalvoto.manage.model.bean.hr.empl.EmployeeReivewBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 员工评审列表
 */
public class EmployeeTryViewList extends BaseActivity implements
        BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    private TextView title_tv;//标题

    private LinearLayout button_ll;

    protected BaseQuickAdapter mAdapter;

    protected RecyclerView mRecyclerView;

    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;

    private LinearLayout left_bar_ll;//返回

    private LinearLayout right_bar_ll;//更多

    private TextView right_tv;//更多

    protected ImageView button_menu;

    private TextView check_top_left_tv;//左时间

    private TextView check_top_right_tv;//右时间

    private TextView search_keyname_tv;//搜索

    private EditText keyName_et;//键盘搜索

    private LinearLayout item_perinfo_one_bottom_add_ll;

    private LinearLayout check_top_left_ll;

    private LinearLayout check_top_right_ll;

    private LinearLayout bottom_bar_ll;//整个

    private LinearLayout check_bottom_ll;

    private Button work_plan_feedback_btn;

    private Button work_look_evaluate_btn;

    /**
     * Holds the most recent confirmation dialog built by the popup menu buttons; it is replaced
     * each time one of them is tapped.
     */
    private UsualDialogger dialog2 = null;

    /**
     * Page counter: onRefreshData resets it to 1, and it is incremented after each list response
     * that returns at least one row.
     */
    protected int mPage = 1;

    /**
     * Recomputed by getTotalPage on every successful load-more response.
     */
    private int totalPage;

    private String starttime = "";

    private String endtime = "";

    /**
     * Instance id from the intent; sent as the id parameter by both the profile URL and the review
     * list URL.
     */
    private String ID = "";

    /**
     * Form id from the intent's mFormID extra; only the delete URL in getUrl3 sends it.
     */
    private String FormID = "";

    /**
     * Type code from the intent that selects visible controls and popup actions; the extras must
     * contain it, because equals is called on it directly.
     */
    private String type = "";

    private String keyName = "";

    private String isSignature = "";

    private String appuserid = "";

    private String insnodeid = "";

    private String workflowid = "";

    /**
     * Read from the extras only when type is "4"; for every other type it stays "", so all the
     * ApplyState checks below are false.
     */
    private String ApplyState = "";

    /**
     * Built on first use by initPopupWindow and set back to null when its content is touched, so
     * the next tap rebuilds it from the current type and ApplyState.
     */
    private PopupWindow popupWindow = null;

    /**
     * Read from preferences once, when the instance is created; getUrl1, getUrl2 and getUrl4 use
     * this copy, while getUrl and getUrl3 read the preference again.
     */
    private String token = SPUtils.getString("token", "");

    /**
     * Filled by response 3 and null until then; initData does nothing while it is null.
     */
    private Employee employee = null;

    protected ImageView head_iv;//头像

    protected TextView name_tv;//名字
    protected TextView dept_tv;//工号
    protected TextView reviewState_tv;//评审状态
    protected TextView company_tv;//分公司
    protected TextView sex_tv;//性别
    protected TextView depart_tv;//部门
    protected TextView position_tv;//职务
    protected TextView phone_tv;//手机号
    protected TextView state_tv;//在职状态

    protected ImageView ivEmpty;

    protected TextView tvEmpty;

    protected View emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approve_formemployeetry;
    }

    @Override
    protected void initView() {
        // Binds the views, applies the intent-driven button visibility, sets up the list adapter,
        // then starts the list and profile requests.
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("评审列表");
        button_ll = (LinearLayout) viewHelper.getView(R.id.button_ll);
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        item_perinfo_one_bottom_add_ll = (LinearLayout) viewHelper.getView(R.id.item_perinfo_one_bottom_add_ll);
        item_perinfo_one_bottom_add_ll.setVisibility(View.GONE);

        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);

        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        button_menu = (ImageView) viewHelper.getView(R.id.button_menu);
        work_plan_feedback_btn = (Button) viewHelper.getView(R.id.work_plan_feedback_btn);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn = (Button) viewHelper.getView(R.id.work_look_evaluate_btn);
        work_look_evaluate_btn.setOnClickListener(this);

        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        // getExtras() is dereferenced for every value, so this screen must be started with an
        // extras bundle.
        Intent intent = getIntent();
        FormID = intent.getExtras().getString("mFormID");
        // 接收流程实例id
        ID = intent.getExtras().getString("ID");
        // 接收类型
        type = intent.getExtras().getString("type");
        //接收人员id
        appuserid = intent.getExtras().getString("appuserid");
        //接收流程节点id
        insnodeid = intent.getExtras().getString("insnodeid");
        //接收流程id
        workflowid = intent.getExtras().getString("workflowid");

        // Visibility by type: "0" hides the whole button bar; "2" hides only the feedback button;
        // "3" and "6" hide it and show the menu icon. Type "4" depends on ApplyState. For example,
        // ApplyState "2" relabels the feedback button as supervise, so its click sends request 4
        // to getUrl4.
        if (type.equals("0")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        } else if (type.equals("4")) {
            ApplyState = intent.getExtras().getString("ApplyState");
            if (ApplyState.equals("2")) {
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
            } else if (ApplyState.equals("3")) {
                work_plan_feedback_btn.setVisibility(View.GONE);
            }
        } else if (type.equals("6")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }

        head_iv = (ImageView) viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        dept_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
        reviewState_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv_add_data);
        company_tv = (TextView) viewHelper.getView(R.id.item_perinfo_four_double_left_tv_data);
        sex_tv = (TextView) viewHelper.getView(R.id.item_perinfo_four_double_right_tv_data);
        depart_tv = (TextView) viewHelper.getView(R.id.item_perinfo_five_double_left_tv_data);
        position_tv = (TextView) viewHelper.getView(R.id.item_position_left_tv_data);
        phone_tv = (TextView) viewHelper.getView(R.id.item_perinfo_six_double_left_tv_data);
        state_tv = (TextView) viewHelper.getView(R.id.item_perinfo_six_double_right_tv_data);
        // The adapter's convert reads type, so type must be set before any rows are bound; it is
        // assigned above.
        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Sets the adapter's automatic load-more threshold to one item from the end of the list.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // Row taps are forwarded to onItemClickListener, which does nothing in this class.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // When isRefreshEveryTime is false the list loads once here; otherwise onResume loads it
        // on every resume.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
        // The profile request runs after the list request; both are dispatched by id in
        // onResponse.
        getData();
    }


    /***
     * 获取员工信息
     */
    public void getData() {
        // 使用父类BaseActivity里面的方法,判断sUrl是否为null
        if (!netHelper.checkUrl(getUrl1())) {
            // checkUrl belongs to the shared helper, so a rejected URL simply skips the profile
            // request.
            return;
        }
        // Request id 3: its response fills the header through initData, and a failure closes this
        // screen.
        netHelper.getOrPostRequest(3, getUrl1(), getParameter(), null);
    }

    /****
     * 员工信息接口
     *
     * @return
     */
    protected String getUrl1() {
        // Profile URL built from the token read at construction and the instance ID.
        return HttpManager.GETEMPL_URL + "?token=" + token + "&id=" + ID;
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Hook for row taps; empty here, so tapping a review row has no effect unless a subclass
     * overrides it.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onClick(View view) {
        // Shared bundle, filled only in the evaluate-button branch.
        Bundle bundle3 = new Bundle();
        switch (view.getId()) {
            case R.id.common_double_bottom_search_tv:
                // An input that is empty after trimming clears the keyword, and the list is
                // reloaded either way.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showDateSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showDateSelect(this, check_top_right_tv);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            // The menu opens only for type "6" or ApplyState "2", "4", "5" or "6", which are the
            // same cases that initPopupWindow configures.
            case R.id.right_bar_ll:
                // 弹出更多的窗口
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;
            case R.id.work_look_evaluate_btn:
                bundle3.putString("workflowid", workflowid);//流程id
                startActivity(ApproveDetial.class, bundle3);
                break;
            case R.id.work_plan_feedback_btn:
                if (type.equals("4")) {
                    // For type "4" the button sends the supervise action directly as request 4,
                    // and response 4 only shows the server message.
                    netHelper.getOrPostRequest(4, getUrl4(), getParameter(), null);
                } else {
                    Intent intent2 = new Intent(this, ApproveAdd.class);
                    intent2.putExtra("id", ID);
                    // 是否需要签章
                    intent2.putExtra("isSignature", isSignature);
                    //流程id
                    intent2.putExtra("workflowid", workflowid);
                    //流程节点id
                    intent2.putExtra("insnodeid", insnodeid);
                    //人员id
                    intent2.putExtra("appuserid", appuserid);
                    // Request code 210 is matched in onActivityResult.
                    startActivityForResult(intent2, 210);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful ApproveAdd result is passed on to this screen's caller as RESULT_OK, and
        // this screen then closes. Other results leave it open.
        if (210 == requestCode) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }
    }

    /**
     * Builds six filter entries for i from 1 to 6. Entry 1 has an empty key, and each other entry
     * uses its index as its key: for i = 3 the key is "3" and the value is ss[3]. ss[0] is never
     * read.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] ss = new String[]{"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            if (i == 1) {
                diaLogBean.setKey("");
            } else {
                diaLogBean.setKey(i + "");
            }
            diaLogBean.setValue(ss[i]);
            list.add(diaLogBean);
        }
        return list;
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The id is the request id passed to getOrPostRequest: 1 refresh, 2 load more, 3 profile,
        // 4 action.
        switch (id) {
            case 1:
                // 刷新方法
                if (response.getCode() == 200) {
                    // A refresh replaces the adapter data. When there are no rows, an empty list
                    // clears earlier results instead of leaving them on screen.
                    List mData = parseList(response.getData());
                    if (mData != null && mData.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(mData);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every activity tracked by ActivityCollector and opens the
                    // login screen.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 2:
                // 加载更多
                if (response.getCode() == 200) {
                    List mData = parseList(response.getData());
                    // The result of getTotalPage is stored here, but only the row count decides
                    // between completing and ending load-more below.
                    totalPage = getTotalPage(response.getData());
                    if (mData != null && mData.size() > 0) {
                        mAdapter.addData(mData);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page marks the end of the list, so the adapter stops asking for
                        // more.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // The failed state lets the adapter retry load-more.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 3:
                if (response.getCode() == 200) {
                    // Only the typed bean from getDataBean is kept; the raw data call's result is
                    // not used.
                    response.getData();
                    employee = response.getDataBean(Employee.class);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 4:
                if (response.getCode() == 200) {
                    // Supervise, revoke and delete all share id 4, so success just shows the
                    // server's message and the list is not refreshed.
                    UIUtils.showToast(response.getDes());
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

    public void initData() {
        if (employee != null) {
            name_tv.setText(employee.getEmplName());
            dept_tv.setText(employee.getEmplNo());
            // getReviewState must be non-null. "0", "1" and "2" map to in-review, passed and
            // failed, and any other value shows the pending label.
            if (employee.getReviewState().equals("0")) {
                reviewState_tv.setText("评审中");
            } else if (employee.getReviewState().equals("1")) {
                reviewState_tv.setText("评审通过");
            } else if (employee.getReviewState().equals("2")) {
                reviewState_tv.setText("不通过");
            } else {
                reviewState_tv.setText("待评审");
            }
            company_tv.setText(employee.getCompanyName());
            sex_tv.setText(employee.getSexText());
            depart_tv.setText(employee.getDepartName());
            position_tv.setText(employee.getDutyName());
            phone_tv.setText(employee.getMobilePhone());
            state_tv.setText(employee.getState());
            // The avatar is loaded only for a non-empty path; otherwise the view keeps whatever
            // image the layout set.
            if (employee.getPicturePath() != null && !employee.getPicturePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this, employee.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // 针对错误的处理
        switch (id) {
            // Completes the load-more footer after a load-more network error so it stops showing
            // progress.
            case 2:
                // 加载更多时出错
                mAdapter.loadMoreComplete();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner started by onRefreshData when there is no network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            // Undoes what onRefreshData set: the spinner stops and load-more is enabled again.
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Re-enables the swipe refresh that onLoadMoreRequested disabled, so the two never
                // overlap.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // The page is reset even when the URL check fails and nothing is sent.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more stays off until onAfter(1), so a load-more cannot start during this refresh.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        // Every request in this class passes this null parameter, so all values travel in the URL
        // query strings.
        return null;
    }


    /****
     * 评审列表接口
     *
     * @return
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // Re-reads the token from preferences on each call instead of using the field.
        return HttpManager.get_ReviewList + "?token=" + token + "&id=" + ID;
    }

    /****
     * 督办接口
     *
     * @return
     */
    protected String getUrl4() {
        // Supervise action keyed by workflowid; used by the type "4" feedback button.
        return HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    /****
     * 撤销接口
     *
     * @return
     */
    protected String getUrl2() {
        // Revoke action keyed by workflowid; used by the popup when ApplyState is "2".
        return HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    /****
     * 删除流程
     *
     * @return
     */
    protected String getUrl3() {
        String token = SPUtils.getString("token", "");
        // Delete action keyed by FormID; used by the popup for type "6" and for ApplyState "4",
        // "5" or "6".
        return HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + FormID;
    }

    protected List parseList(String data) {
        // Parses the response data with Gson into EmployeeReivewBean and returns its list of rows.
        EmployeeReivewBean employeeReivewBean = GsonTools.changeGsonToBean(data, EmployeeReivewBean.class);
        return employeeReivewBean.getList();
    }

    @Override
    public void onLoadMoreRequested() {
        // 判断url是否为null
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Disables the swipe refresh until onAfter(2), so a refresh cannot overlap this load.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String data) {
        EmployeeReivewBean employeeReviewBean = GsonTools.changeGsonToBean(data, EmployeeReivewBean.class);
        // Integer division of the reported total by two, for example a total of 5 gives 2.
        return employeeReviewBean.getTotal() / 2;
    }

    /**
     * 已登录且需要每次刷新时，刷新数据。
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes only when a token is stored and isRefreshEveryTime is true, which is false in
        // this class.
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if (isRefreshEveryTime()) {
                onRefreshData();
            }
        }
    }

    /**
     * Returning true moves the first list load from initView to every onResume.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * Binds each EmployeeReivew to item_target_list, with the review content as title and the
     * employee name and creation time on the bottom line.
     */
    public class TargetListAdapter extends BaseQuickAdapter<EmployeeReivew, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_target_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, EmployeeReivew item) {
            // type never changes after initView, so every row is treated the same way: for types
            // "0", "4" and "6" each row passes false to setGone for subordinate_image.
            if (type.equals("0") || type.equals("6") || type.equals("4")) {
                helper.setGone(R.id.subordinate_image, false);
            }
            // The title colour is set on every bind, so recycled rows all show the same colour.
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            helper.setText(R.id.item_top_title_tv_data, item.getReviewContent())
                    .setGone(R.id.item_center_ll, false)
                    .setText(R.id.item_bottom_left_tv, item.getEmplName() + "  ")
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime());
        }


    }

    /**
     * 显示更多弹出菜单，未创建时先创建
     */
    private  void getPopupWindow() {
        // The x offset lines up the right edges of the popup and the anchor: an anchor 200 px wide
        // with content 150 px wide gives an offset of 50.
        if (popupWindow != null) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(),0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }
    protected void initPopupWindow() {

        // Builds the menu from main_popup_task_detial. Only one button is left active for each
        // case, and its confirmed action is sent as request 4.
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // Any touch on the content dismisses the popup and drops the reference, so getPopupWindow
        // builds a fresh one next time. Returning false lets the touch continue on to the buttons.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });

        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 反馈提交
        Button button_feedback = (Button) popipWindow_view
                .findViewById(R.id.button_feedback);
        // 编辑
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        // 转办
        Button button_change = (Button) popipWindow_view
                .findViewById(R.id.button_change);
        // 发布
        Button button_publish = (Button) popipWindow_view
                .findViewById(R.id.button_publish);
        // 修改状态
        Button button_updateState = (Button) popipWindow_view
                .findViewById(R.id.button_updateState);
        // 任务详情
        Button button_detial = (Button) popipWindow_view
                .findViewById(R.id.button_detial);
        // 反馈详情
        Button button_feedbackdetail = (Button) popipWindow_view
                .findViewById(R.id.button_feedbackdetail);

        // type "6" is checked before ApplyState; ApplyState is "" for non-"4" types, so the second
        // and third branches apply only to type "4" screens.
        if (type.equals("6")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("2")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("撤销");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }

        // 删除或撤销流程
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the type check so button_edit matches its label: delete through getUrl3
                // for type "6", otherwise revoke through getUrl2.
                if (type.equals("6")) {

                    dialog2 = UsualDialogger.Builder(EmployeeTryViewList.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null))
                            .setOnCancelClickListener("取消", view -> {
                            }).build()
                            .shown();
                } else {
                    dialog2 = UsualDialogger.Builder(EmployeeTryViewList.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, getUrl2(), getParameter(), null))
                            .setOnCancelClickListener("取消", view -> {
                            }).build()
                            .shown();
                }
            }
        });

        // 删除流程
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // button_change is left visible only for ApplyState "4", "5" or "6", where it is
                // labelled delete and calls getUrl3.
                dialog2 = UsualDialogger.Builder(EmployeeTryViewList.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null))
                        .setOnCancelClickListener("取消", view -> {
                        }).build()
                        .shown();
            }
        });

        // Shows the popup right after it is first built, so the first tap opens it as well.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(),0, Gravity.START);
    }

}
