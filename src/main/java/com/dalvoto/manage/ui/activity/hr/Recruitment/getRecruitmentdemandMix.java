/*
 * Shows one recruitment-demand application: a header with serial number, department and applicant,
 * a list of requested positions, attached files and the approval trail, plus actions that depend
 * on how the screen was launched. The intent extras fix those modes in initView. onRefreshData,
 * onLoadMoreRequested, getApprovalData, the main button and the popup actions send numbered
 * requests, and onResponse branches on that number: 1 load, 2 load-more, 3 superViseAdd or
 * Revocation, 4 delete, 5 files, 6 approval trail. The inner adapter shows either only the first
 * position with details hidden, or all positions expanded; the item's down arrow and the page's up
 * arrow switch between the two. Department picks and approval updates arrive through EventBus,
 * registered in initView and released in onDestroy.
 */
package com.dalvoto.manage.ui.activity.hr.Recruitment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.Recruitment.RequireApply;
import com.dalvoto.manage.model.bean.hr.Recruitment.RequireApplyDetial;
import com.dalvoto.manage.model.bean.hr.Recruitment.RequireApplyDetialBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.oa.zr.post.PostDescDetailActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.RecyclerViewSpacesItemDecoration;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the adapter's load-more listener and as one click handler shared by the title bar,
 * filter row, bottom buttons and up arrow; adapter items and popup buttons use their own
 * listeners.
 */
public class getRecruitmentdemandMix extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private LinearLayout left_bar_ll, right_bar_ll, state_ll, common_double_bottom_ll, check_top_left_ll, check_bottom_ll, check_top_center_ll, check_top_right_ll, dept_ll, button_ll;
    private LinearLayout common_double_top_ll, bg_bar_ll;
    private TextView check_top_left_tv, check_top_center_tv, check_top_right_tv, search_keyname_tv;
    private EditText key_et, keyName_et;
    private Button work_plan_feedback_btn, work_look_evaluate_btn;
    private TextView bar_right_tv;
    private LinearLayout layout_info, layout_details, isShowView;
    /**
     * Application ID from the launch intent: sent as ID when loading, as applyFormID when
     * deleting, and passed to ApproveAdd as id.
     */
    private String ID;
    /**
     * Set from getTotalPage on each load response; 0 makes onLoadMoreRequested end load-more at
     * once.
     */
    private int totalPage;
    /**
     * Reset to 1 by onRefreshData and raised after each non-empty page; any value above 1 stops
     * further load-more requests.
     */
    protected int mPage = 1;
    private String starttime = "", endtime = "";
    /**
     * Read once when the activity object is created; getUrl, getUrl1 and getUrl2 use this copy,
     * while getApprovalUrl and getUrl3 read the stored token again at call time.
     */
    private String token = SPUtils.getString("token", "");
    private String state = "", deptId = "", keyName = "";
    protected ImageView button_menu;

    protected TextView serialnum_tv, depart_tv, human_tv, remark_tv, authorPersons_tv, vPersons_tv;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected EmployeeListAdapter mAdapter;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected View emptyView;
    protected TextView search_tv;

    protected TextView position_tv, state_tv, dept_tv;

    /**
     * type, and for type 4 also ApplyState, come from the intent and choose the visible buttons
     * and popup actions. ApplyState is only assigned in the type 4 branch of initView and stays
     * empty otherwise, so the ApplyState checks in onClick and initPopupWindow can only match when
     * type is 4.
     */
    private String SerialNum = "", Depart = "", Employee = "", remark = "", type = "", isSignature = "", appuserid = "", insnodeid = "", workflowid = "", ApplyState = "";

    private ApprovalInfoView approval_layout;//审批信息
    private ImageView imgApprove, image, upInImage, downInImage;
    private boolean isOpen;
    private RequireApply requireApply;
    /**
     * Built lazily by initPopupWindow and set back to null when its content is touched, so the
     * next title-bar tap builds a fresh one.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;

    private String attachId = "";
    /**
     * Starts empty and is replaced by the parsed list in response 5; file info is only made
     * visible while it has entries.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    private FileInfoView fileinfo_layout;
    /**
     * Set when response 6 reports no approval nodes; update() then keeps the list expanded once
     * the file list arrives.
     */
    private boolean isShow = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recruitment_list;
    }

    @Override
    protected void initView() {
        SPUtils.saveString("humanBean", "0");
        // Needed for both @Subscribe handlers; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        TextView title = viewHelper.getView(R.id.title_tv);
        title.setText("招聘需求岗位列表");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        bg_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);

        work_plan_feedback_btn = viewHelper.getView(R.id.work_plan_feedback_btn);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn = viewHelper.getView(R.id.work_look_evaluate_btn);
        work_look_evaluate_btn.setOnClickListener(this);

        button_menu = viewHelper.getView(R.id.button_menu);
        bar_right_tv = viewHelper.getView(R.id.bar_right_tv);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("");
        bar_right_tv.setOnClickListener(this);

        // The launch intent must carry extras with at least ID and type: a missing bundle fails on
        // getString here, and a null type fails at the type.equals checks below.
        Intent intent = getIntent();
        ID = intent.getExtras().getString("ID");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        // The start-date, end-date and keyword rows are hidden, so only the department picker of
        // the filter bar stays visible.
        check_top_left_ll.setVisibility(View.GONE);
        check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_top_center_ll = viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);
        check_top_center_ll.setVisibility(View.GONE);
        check_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.GONE);
        check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_center_tv = viewHelper.getView(R.id.common_double_top_center_tv);
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("部门");
        check_top_center_tv.setHint("结束时间");
        //关键字
        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        common_double_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);
        common_double_bottom_ll.setVisibility(View.GONE);
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        //关键字查找onClick
        search_keyname_tv.setOnClickListener(this);

        button_ll = viewHelper.getView(R.id.button_ll);

        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = viewHelper.getView(R.id.approval_layout);
        // true goes with the collapsed one-item mode and false with the expanded mode everywhere
        // in this class; the screen starts collapsed.
        approval_layout.setMarginTop(true);
        imgApprove = viewHelper.getView(R.id.imgApprove);
        upInImage = viewHelper.getView(R.id.upInImage);
        upInImage.setOnClickListener(this);

        mAdapter = new EmployeeListAdapter(this);
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Children registered with addOnClickListener in convert arrive here: the down arrow
        // expands the list and reveals the page's up arrow, and the position title opens that
        // position's detail screen with its position ID.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.downInImage:
                        mAdapter.setShowOnlyItem(false);
                        upInImage.setVisibility(View.VISIBLE);
                        approval_layout.setMarginTop(false);
                        break;

                    case R.id.item_top_title_tv_data:
                        RequireApplyDetial requireApplyDetial = (RequireApplyDetial) adapter.getItem(position);
                        Intent intent = new Intent();
                        intent.setClass(getRecruitmentdemandMix.this, PostDescDetailActivity.class);
                        intent.putExtra("ID", requireApplyDetial.getPositionID());
                        startActivity(intent);
                        break;
                }


            }
        });
        // A size of 1 makes load-more trigger only when the end of the list is reached.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh restarts from page 1 through onRefreshData.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        human_tv = viewHelper.getView(R.id.human_tv);
        serialnum_tv = viewHelper.getView(R.id.serialnum_tv);
        depart_tv = viewHelper.getView(R.id.depart_tv);
        remark_tv = viewHelper.getView(R.id.remark_tv);
        authorPersons_tv = viewHelper.getView(R.id.authorPersons_tv);
        vPersons_tv = viewHelper.getView(R.id.vPersons_tv);

        // Fills the header with the still-empty fields so the labels show before data arrives;
        // initData overwrites them with loaded values.
        serialnum_tv.setText(SerialNum);
        depart_tv.setText("申请部门: " + Depart);
        human_tv.setText("申请人: " + Employee);
        remark_tv.setText("备注: " + remark);
        authorPersons_tv.setText("部门编制人数: " + remark);
        vPersons_tv.setText("部门现有人数: " + remark);

        // Only type 1 reads isSignature, which the main button later forwards to ApproveAdd.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Each launch type shows a different set of buttons, and type 4 also branches on
        // ApplyState. Example: type 4 with ApplyState 2 relabels the main button 督办, which onClick
        // turns into request 3 against getUrl1, and shows the menu icon; ApplyState 3 hides the
        // main button and the button row.
        if (type.equals("2")) {
            button_ll.setVisibility(View.GONE);
            work_plan_feedback_btn.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        } else if (type.equals("4")) {
            ApplyState = intent.getExtras().getString("ApplyState");
            if (ApplyState.equals("2")) {
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (ApplyState.equals("3")) {
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }
        } else if (type.equals("5")) {
            right_bar_ll.setVisibility(View.INVISIBLE);
            button_menu.setVisibility(View.GONE);
            work_plan_feedback_btn.setVisibility(View.GONE);
            work_look_evaluate_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("6")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }


        getIntent().hasExtra("int_type");
        // isRefreshEveryTime returns true here, so this branch is skipped and the first load comes
        // from onResume; an override returning false would load once here instead.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void setRecyclerViewManager() {
        // Adds spacing entries set to zero and turns off nested scrolling before attaching the
        // layout manager; initView calls this before setting the adapter.
        HashMap<String, Integer> hashMap = new HashMap<>();
        hashMap.put("top_decoration", 0);
        hashMap.put("bottom_decoration", 0);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(hashMap));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
    }

    /**
     * Called from response 1 once a non-null RequireApply is parsed; refreshes the header and,
     * when a workflow ID exists, requests the approval trail as request 6.
     */
    public void initData() {
        serialnum_tv.setText(requireApply.getSerialNum());
        depart_tv.setText("申请部门: " + requireApply.getDepartName());
        human_tv.setText("申请人: " + requireApply.getEmployeeName());
        remark_tv.setText("备注: " + requireApply.getRemark());
        authorPersons_tv.setText("部门编制人数: " + requireApply.getAuthorPersons());
        vPersons_tv.setText("部门现有人数: " + requireApply.getExistingPersons());
        if (!TextUtils.isEmpty(workflowid))
            getApprovalData();
    }

    //审批过程
    protected String getApprovalUrl() {
        // Builds the approval-detail URL from the stored token at call time and the workflowid
        // from the intent.
        String token = SPUtils.getString("token", "");
        String url = HttpManager.approveDetial + "?" + "token=" + token + "&workFlowId=" + workflowid;
        return url;
    }

    public void getApprovalData() {
        // When checkUrl rejects the URL nothing is sent and no response 6 follows.
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    //审批过程

    protected ApprovalDetailsBean parseApproveList(String json) {
        // Parses the response data JSON into the approval detail that response 6 draws.
        return GsonTools.changeGsonToBean(json, ApprovalDetailsBean.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Collapses back to the first position: hides file info, shows one item, restores the
            // collapsed margin and hides this arrow until the down arrow is tapped again.
            case R.id.upInImage:
                fileinfo_layout.setVisibility(View.GONE);
                mAdapter.setShowOnlyItem(true);
                approval_layout.setMarginTop(true);
                upInImage.setVisibility(View.GONE);
                break;
            // The popup opens only for type 6 or ApplyState 2, 4, 5 or 6; for example type 4 with
            // ApplyState 3 ignores the tap.
            case R.id.right_bar_ll:
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;
            case R.id.downInImage:
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                upInImage.setVisibility(View.VISIBLE);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            // The date pickers write into the text views that getUrl reads into starttime and
            // endtime.
            case R.id.common_double_top_left_ll:
                UIUtils.showDateSelect(this, check_top_left_tv);
                break;
            // The chosen department comes back through the DeptEvb subscriber, not through an
            // activity result.
            case R.id.common_double_top_right_ll:
                Bundle bundle2 = new Bundle();
                bundle2.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle2);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showDateSelect(this, check_top_center_tv);
                break;
            case R.id.empl_list_dept_ll:
                Bundle bundle22 = new Bundle();
                bundle22.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle22);
                break;
            case R.id.main_search_tv:
                searchList();
                break;
            // Blank or whitespace-only input clears keyName; either way the list reloads from page
            // 1.
            case R.id.common_double_bottom_search_tv:
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;

            // Type 4 posts request 3 to getUrl1 directly; every other type opens ApproveAdd for
            // result 210 with the form, workflow, node and user IDs taken from the launch intent.
            case R.id.work_plan_feedback_btn:
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(3, getUrl1(), getParameter(), null);

                } else {
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }
                break;

            // Opens the approval detail screen for the same workflowid.
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            default:
        }
    }

    /**
     * When ApproveAdd reports RESULT_OK for request 210, this screen passes RESULT_OK on to its
     * own caller and closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (210 == requestCode && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void showSelect() {
        List<DiaLogBean> list = new ArrayList<>();
        DiaLogBean diaLogBean = new DiaLogBean();
        diaLogBean.setKey("0");
        diaLogBean.setValue("正式员工");
        list.add(diaLogBean);
        diaLogBean = new DiaLogBean();
        diaLogBean.setKey("1");
        diaLogBean.setValue("试用期员工");
        list.add(diaLogBean);
        UIUtils.showSelectDialog(this, list, state_tv);
    }

    private void searchList() {
        onRefreshData();

    }

    /**
     * Branches on the request number given to getOrPostRequest. In every branch, code 103 clears
     * the activity stack through ActivityCollector and opens the login screen.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // A null bean leaves the list and header as they were.
                    requireApply = response.getDataBean(RequireApply.class);
                    if (null != requireApply) {
                        initData();
                        List<RequireApplyDetial> detialList = requireApply.getDetialList();
                        totalPage = getTotalPage(response.getData());
                        // A non-empty first page replaces the list, moves mPage to 2 and collapses
                        // to one item; an empty one clears the list.
                        if (detialList != null && detialList.size() > 0) {
                            mPage++;
                            mAdapter.setNewData(detialList);
                            mAdapter.setShowOnlyItem(true);
                            upInImage.setVisibility(View.GONE);
                        } else {
                            mAdapter.setNewData(new ArrayList<>());
                        }
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            // On a null bean or a non-200 code the footer is marked failed; an empty detail list
            // ends load-more instead.
            case 2:
                //加载更多
                if (response.getCode() == 200) {
                    requireApply = response.getDataBean(RequireApply.class);
                    if (requireApply == null) {
                        mAdapter.loadMoreFail();
                        break;
                    }
                    List<RequireApplyDetial> detialList = requireApply.getDetialList();
                    totalPage = getTotalPage(response.getData());
                    if (detialList != null && detialList.size() > 0) {
                        mAdapter.addData(detialList);
                        mAdapter.setShowOnlyItem(true);
                        upInImage.setVisibility(View.GONE);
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
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            // Whatever the code, the screen closes after the message; only 200 also returns
            // RESULT_OK to the caller.
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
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
            // Delete result: 200 returns RESULT_OK and closes; other codes except 103 only go
            // through isNotTwohundred and the screen stays open.
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK, new Intent());
                    finish();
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
            // The file list is parsed through RequireApplyDetialBean's getList and handed to the
            // file view; update() then applies the expanded layout if response 6 already found no
            // nodes. Any non-200 code closes the screen, and 103 also opens login.
            case 5:
                if (response.getCode() == 200) {
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        finish();
                    }
                }
                break;
            case 6:
                if (response.getCode() == 200) {
                    ApprovalDetailsBean approvalDetailsBean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty apply state is treated as 6. Example: "3" selects approve_3, while
                    // a number outside 2 to 6 leaves the image as it was.
                    int i = approvalDetailsBean.getApplyState().equals("") ? 6 : Integer.parseInt(approvalDetailsBean.getApplyState());
                    switch (i) {
                        case 2:
                            imgApprove.setImageResource(R.mipmap.approve_2);
                            break;
                        case 3:
                            imgApprove.setImageResource(R.mipmap.approve_3);
                            break;
                        case 4:
                            imgApprove.setImageResource(R.mipmap.approve_4);
                            break;
                        case 5:
                            imgApprove.setImageResource(R.mipmap.approve_5);
                            break;
                        case 6:
                            imgApprove.setImageResource(R.mipmap.approve_6);
                            break;
                        default:
                    }
                    approval_layout.setElapsedTime(approvalDetailsBean.getElapsedTime());
                    approval_layout.setAdapter(approvalDetailsBean.getNodeRecordlist());
                    // With no approval nodes the list stays expanded, file info shows if files
                    // exist and the up arrow stays hidden; isShow records this so update() can
                    // repeat it when files arrive later.
                    if (approvalDetailsBean.getNodeRecordlist().size() == 0) {
                        isShow = true;
                        if (fileList.size() > 0) {
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        mAdapter.setShowOnlyItem(false);
                        upInImage.setVisibility(View.GONE);
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * An UpdateInfo with isUpdate true reloads the approval trail, provided a workflow ID exists.
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid))
                getApprovalData();
        }
    }

    /**
     * Repeats the no-node branch of response 6, so the layout ends the same whichever of responses
     * 5 and 6 arrives first.
     */
    public void update() {
        if (isShow) {
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            mAdapter.setShowOnlyItem(false);
            upInImage.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onError(Call call, Exception exception, int id) {
        super.onError(call, exception, id);

    }

    /**
     * Stops the refresh spinner if it is running when the network is unavailable.
     */
    @Override
    public void noNetWork() {
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

    }

    /**
     * Request 1 stops the spinner and re-enables load-more, which onRefreshData switched off;
     * request 2 re-enables pull-to-refresh, which onLoadMoreRequested switched off.
     */
    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:   //刷新
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:   //加载更多
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }

    }

    /**
     * mPage is reset before the URL check, so it returns to 1 even when checkUrl rejects the URL
     * and nothing is sent; otherwise load-more stays off and the spinner on until onAfter(1).
     */
    @Override
    public void onRefreshData() {
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Copies the date filters into starttime and endtime, and takes deptId from the hint, where
     * the DeptEvb handler stores the ID, only when the hint is no longer the 部门 placeholder; the
     * returned URL holds only token and ID.
     */
    protected String getUrl() {
        starttime = check_top_left_tv.getText().toString();
        endtime = check_top_center_tv.getText().toString();
        if (!check_top_right_tv.getText().equals("") && !check_top_right_tv.getHint().equals("部门")) {
            deptId = check_top_right_tv.getHint().toString();
        }
        String url = HttpManager.getRecruitmentdemandMix + "?" + "token=" + token + "&ID=" + ID;
        return url;
    }

    protected String getUrl1() {
        // Used by request 3 from the main button when type is 4.
        String url = HttpManager.superViseAdd + "?" + "token=" + token + "&insworkflowID=" + workflowid;
        return url;
    }

    protected String getUrl2() {
        // Used by request 3 from the popup's 撤销 action.
        String url = HttpManager.Revocation + "?" + "token=" + token + "&insworkflowID=" + workflowid;
        return url;
    }

    protected String getUrl3() {
        // Used by request 4 from either popup delete action, with applyFormID set to ID.
        String token = SPUtils.getString("token", "");
        String url = HttpManager.deleteApprove + "?" + "token=" + token + "&applyFormID=" + ID;
        return url;
    }

    /**
     * A rejected URL marks load-more failed without sending anything.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // totalPage 0 ends load-more at once and shows no further loading footer. The URL carries
        // no page number, so once the first load has filled the list, load-more also ends.
        if (totalPage == 0 || mPage > 1) {
            mAdapter.loadMoreEnd(true);
        } else {
            // Pull-to-refresh is disabled while the request runs and re-enabled in onAfter(2).
            mSwipeRefreshLayout.setEnabled(false);
            netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
        }
    }

    protected List<?> parseList(String json) {
        // Used by response 5 to read the file list out of the data JSON.
        return GsonTools.changeGsonToBean(json, RequireApplyDetialBean.class).getList();
    }

    protected int getTotalPage(String json) {
        // Integer division halves the total, so a total of 5 gives 2 and a total of 1 gives 0,
        // which ends load-more at once.
        return GsonTools.changeGsonToBean(json, RequireApplyDetialBean.class).getTotal() / 2;
    }

    /**
     * With isRefreshEveryTime true the list reloads on every resume, including the first. The
     * approval trail is also fetched whenever a token and workflow ID exist, so after a successful
     * load initData can request it a second time; each response redraws the same views.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Keeps the full list but reports at most mCount items while mIsShowOnlyCount is set, so
     * collapsing hides later positions without dropping their data.
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<RequireApplyDetial, AutoBaseViewHolder> {
        private Context mContext;
        private boolean mIsShowOnlyCount;
        /**
         * setShowOnlyItem always passes 1, so collapsed mode shows just the first position.
         */
        private int mCount = 1;


        public EmployeeListAdapter(Context context) {
            super(R.layout.item_target_list);
            mContext = context;
        }

        /**
         * In this holder, setGone(id, true) makes a view visible and false hides it. Every row
         * shows the position title in blue, the requirement fields and the remark; the blocks
         * below switch with the mode.
         */
        @Override
        protected void convert(AutoBaseViewHolder helper, RequireApplyDetial item) {
            helper.setGone(R.id.item_three_ll, true);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_top_count_ll, true);
            helper.setGone(R.id.item_date_ll, true);

            int blueColor = ContextCompat.getColor(mContext, R.color.blue_main_color);
            SpannableString spannableString = new SpannableString(item.getPositionName());
            spannableString.setSpan(new ForegroundColorSpan(blueColor), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("招聘岗位: ").append(spannableString);
            helper.setText(R.id.item_top_title_tv_data, spannableStringBuilder);
            helper.setText(R.id.item_three_left_tv, "性别要求: ");
            helper.setText(R.id.item_three_right_tv, "年龄要求: ");
            helper.setText(R.id.item_three_left_tv_data, item.getSexDemandName());
            helper.setText(R.id.item_three_right_tv_data, item.getAgeDemandName());

            helper.setText(R.id.item_top_title_tv_right, "学历要求: " + item.getEduDemandName());
            helper.setText(R.id.item_top_title_tv_right_data, "工作年限: " + item.getWorkYearDemandName());
            helper.setText(R.id.item_top_count_tv_right, "编制差异: " + item.getExistingPersons());
            helper.setText(R.id.item_top_count_tv_right_data, "招聘人数: " + item.getPersonCount());

            helper.setText(R.id.item_date_title_tv, "到岗日期: ");
            helper.setText(R.id.item_date_title_tv_data, item.getOnDutyDate());

            helper.setText(R.id.item_center_title_tv, "岗位职责: ");
            helper.setText(R.id.item_center_title_tv_data, item.getPositionDemand());

            helper.setText(R.id.item_bottom_left_tv, "任职要求: ").setTextColor(R.id.item_bottom_left_tv, mContext.getResources().getColor(R.color.list_center_color));
            helper.setText(R.id.item_bottom_right_tv, item.getPositionExplain()).setTextColor(R.id.item_bottom_right_tv, mContext.getResources().getColor(R.color.list_center_color));

            helper.setGone(R.id.subordinate_image, false).setGone(R.id.item_remark_ll, true).setText(R.id.item_remark_tv, item.getRemark()).setTextColor(R.id.item_remark, mContext.getResources().getColor(R.color.list_center_color)).setTextColor(R.id.item_remark_tv, mContext.getResources().getColor(R.color.list_center_color));


            // An int_type extra on the launch intent always shows full details and hides the down
            // arrow; otherwise collapsed mode shows the arrow and hides date, duties, requirements
            // and remark, and expanded mode does the reverse.
            if (getIntent().hasExtra("int_type")) {
                helper.setGone(R.id.downInImage, false);
                helper.setGone(R.id.item_bottom_ll, true);
                helper.setGone(R.id.item_remark_ll, true);
            } else {
                if (mIsShowOnlyCount) {
                    helper.setGone(R.id.downInImage, true);
                    helper.setGone(R.id.item_date_ll, false);
                    helper.setGone(R.id.item_center_ll, false);
                    helper.setGone(R.id.item_bottom_ll, false);
                    helper.setGone(R.id.item_remark_ll, false);
                } else {
                    helper.setGone(R.id.downInImage, false);
                    helper.setGone(R.id.item_date_ll, true);
                    helper.setGone(R.id.item_center_ll, true);
                    helper.setGone(R.id.item_bottom_ll, true);
                    helper.setGone(R.id.item_remark_ll, true);
                }
            }
            // Registers both children so their taps reach the item child click listener set in
            // initView.
            helper.addOnClickListener(R.id.item_top_title_tv_data);
            helper.addOnClickListener(R.id.downInImage);

        }

        /**
         * Both expand and collapse go through here with a count of 1, and every change redraws all
         * rows.
         */
        public void setShowOnlyItem(boolean isShowOnly) {
            setShowOnlyCount(isShowOnly, 1);
        }

        public void setShowOnlyCount(boolean isShowOnlyCount, int count) {
            mIsShowOnlyCount = isShowOnlyCount;
            mCount = count;
            notifyDataSetChanged();
        }


        @Override
        public int getItemCount() {
            // Example: collapsed with 4 positions reports 1; collapsed with 0 reports 0, so an
            // empty list stays empty.
            if (mIsShowOnlyCount && super.getItemCount() > mCount) {
                return mCount;
            }
            return super.getItemCount();
        }
    }

    /**
     * Only events of type 1 are applied: the name becomes the text and the department ID is kept
     * as the hint, which getUrl later reads back.
     */
    @Subscribe
    public void getEventBus(DeptEvb event) {
        if (event.getType().equals("1")) {
            check_top_right_tv.setText(event.getDeptName());
            check_top_right_tv.setHint(event.getDeptId());
            Log.e("选择部门===", "选择部门" + event.getDeptId());
        }
    }

    private void getPopupWindow() {
        // Reuses an existing popup; the first tap, or any tap after the popup content was touched,
        // builds a new one, which initPopupWindow also shows.
        if (null != popupWindow) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {
        // Inflates the action menu, hides or relabels its seven buttons by type and ApplyState,
        // wires the two action buttons and shows it under the title-bar button.
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // 创建PopupWindow实例
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置动画效果
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // Any touch on the content view dismisses the popup and sets the field to null; returning
        // false leaves the event unconsumed here.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (null != popipWindow_view && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });

        // ColorDrawable 可以为弹窗描绘任何颜色
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

        // Example: type 6 leaves only button_edit, relabelled 删除; ApplyState 2 leaves only 撤销;
        // ApplyState 4 shows 撤销 and 删除 on button_change; ApplyState 5 or 6 shows only 删除 on
        // button_change. In any other case the buttons keep their layout defaults.
        if (type.equals("6")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else {
            if (ApplyState.equals("2")) {
                button_feedback.setVisibility(View.GONE);
                button_edit.setText("撤销");
                button_change.setVisibility(View.GONE);
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_detial.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            } else if (ApplyState.equals("4")) {
                button_feedback.setVisibility(View.GONE);
                button_edit.setText("撤销");
                button_change.setText("删除");
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_detial.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            }  else if (ApplyState.equals("5") || ApplyState.equals("6")) {
                button_feedback.setVisibility(View.GONE);
                button_edit.setVisibility(View.GONE);
                button_change.setText("删除");
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_detial.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            }
        }
        // Asks for confirmation first: for type 6 it deletes through request 4, otherwise it
        // revokes through request 3.
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(getRecruitmentdemandMix.this).setTitle("提示").setMessage("确定要删除该流程吗?").setOnConfirmClickListener("确定", view2 -> {

                        netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);
                    }).setOnCancelClickListener("取消", view2 -> {
                    }).build().shown();
                } else {
                    dialog2 = UsualDialogger.Builder(getRecruitmentdemandMix.this).setTitle("提示").setMessage("确定要撤销该流程吗?").setOnConfirmClickListener("确定", view2 -> {

                        netHelper.getOrPostRequest(3, getUrl2(), getParameter(), null);
                    }).setOnCancelClickListener("取消", view2 -> {
                    }).build().shown();
                }
            }
        });
        // Always deletes through request 4 after confirmation.
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2 = UsualDialogger.Builder(getRecruitmentdemandMix.this).setTitle("提示").setMessage("确定要删除该流程吗?").setOnConfirmClickListener("确定", view2 -> {
                    netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);
                }).setOnCancelClickListener("取消", view2 -> {
                }).build().shown();
            }
        });
        // 显示PopupWindow
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

    /**
     * Every request in this class passes this null as its parameter argument.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Decides whether onResume reloads the list; initView loads only when this returns false.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

}
