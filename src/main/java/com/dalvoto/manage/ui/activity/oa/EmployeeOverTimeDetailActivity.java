/*
 * Shows one employee overtime application: header, overtime rows, attachments and the approval
 * flow, plus actions that depend on how the screen was opened. initView reads the extras, sets
 * button visibility from type and ApplyState, and calls getData. Every network call goes through
 * netHelper with an integer id, and onResponse dispatches on that id (1 detail, 2 supervise, 4
 * delete or revoke, 5 attachments, 6 approval). The detail response fills the adapter and calls
 * initData, which only then fires the attachment and approval requests. The overtime list starts
 * collapsed to its first row, and layout_info, fileinfo_layout and upInImage are shown and hidden
 * together with it.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.EmployeeOverTimeDetailBean;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * Description:加班申请--详情界面
 */
public class EmployeeOverTimeDetailActivity extends BaseActivity implements View.OnClickListener {

    //costomLayout部分
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;
    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;
    @BindView(R.id.serial_number_layout)
    TextViewDetailItemGroup serial_number_layout;
    @BindView(R.id.apply_date_layout)
    TextViewDetailItemGroup apply_date_layout;
    @BindView(R.id.rule_layout)
    TextViewDetailItemGroup rule_layout;
    @BindView(R.id.reason_layout)
    TextViewContentDetailItemGroup reason_layout;
    @BindView(R.id.remark_layout)
    TextViewContentDetailItemGroup remark_layout;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;



    @BindView(R.id.button_ll)
    LinearLayout button_ll;
    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;
    @BindView(R.id.work_look_evaluate_btn)
    Button work_look_evaluate_btn;


    /**
     * These views come from viewHelper rather than ButterKnife. They are toggled together with the
     * adapter's collapse state.
     */
    private LinearLayout layout_info;
    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;
    private ImageView imgApprove,upInImage;


    private EmployeeOverTimeDetailAdapter mAdapter;
    /**
     * Added to a row's layout position so rows are numbered from 1.
     */
    private int index = 1;

    /**
     * Filled from the intent extras in initView. ApplyState keeps its empty string unless type is
     * "4", and isSignature keeps it unless type is "1".
     */
    private String ID = "";
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";

    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private EmployeeOverTimeDetailBean employeeOverTimeDetailBean = null;
    /**
     * Read once when the activity object is created. getUrl and the menu actions use this copy,
     * while getAttachUrl and getApprovalUrl read the stored token again on each call.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";
    /**
     * Starts empty, so size checks made before the attachment response see zero and keep
     * fileinfo_layout hidden.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    /**
     * Set only when the approval response has no records. update() then forces the expanded view
     * and hides the collapse arrow.
     */
    private boolean isShow = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_employee_over_time_detail;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        //标题部分
        title_tv.setText("员工加班申请详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Stays disabled until initData runs with a loaded bean. The popup's edit action passes
        // employeeOverTimeDetailBean on, so the menu must not open before the bean exists.
        right_bar_ll.setEnabled(false);
        mAdapter = new EmployeeOverTimeDetailAdapter();
        // With nested scrolling off, the list moves with the surrounding page instead of scrolling
        // on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Tapping the expand arrow in a row shows all rows, the info block, the attachment block
        // when files exist, and the collapse arrow. It also undoes the collapsed top margin that
        // initView set on the approval view.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.downInImage) {
                    mAdapter.setShowOnlyItem(false);
                    layout_info.setVisibility(View.VISIBLE);
                    if(fileList.size() > 0){
                        fileinfo_layout.setVisibility(View.VISIBLE);
                    }
                    upInImage.setVisibility(View.VISIBLE);
                    approval_layout.setMarginTop(false);
                }
            }
        });
                //意见反馈
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);

        Intent intent = getIntent();
        // getExtras() must be non-null, and type must be present, because type.equals is called on
        // it below.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // type picks the button layout. "2" and "3" hide the bottom buttons, and "6" hides them
        // but shows the menu icon. For "4", ApplyState "2" relabels the feedback button as
        // supervise and shows the menu; "4", "5" or "6" show the menu and hide the buttons; "3"
        // hides the buttons.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            ApplyState = intent.getExtras().getString("ApplyState");
            if (ApplyState.equals("2")) {
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {

                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }else if (ApplyState.equals("3")){
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }
        }else if (type.equals("6")){
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }

        // These views are looked up here, and they must exist before any response arrives, because
        // the response handlers toggle them.
        layout_info = viewHelper.getView(R.id.layout_info);
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = viewHelper.getView(R.id.approval_layout);
        imgApprove = viewHelper.getView(R.id.imgApprove);
        upInImage = viewHelper.getView(R.id.upInImage);

        // Starts in the collapsed layout. The row expand handler switches the margin off again
        // with setMarginTop(false).
        approval_layout.setMarginTop(true);
        upInImage.setOnClickListener(this);


        // Starts the load chain: the detail response (id 1) calls initData, which then requests
        // attachments and approval.
        getData();
    }

    /**
     * 初始化加班详情数据
     */
    private void initData() {
        // Runs after the detail bean is parsed. A null bean leaves the fields empty and the menu
        // disabled.
        if (employeeOverTimeDetailBean != null) {
            head_view_layout.setHeadImageView(this, employeeOverTimeDetailBean.getPicturePath());
            // An empty attachId means no files, so request 5 is skipped and fileList stays empty.
            // The id is copied into the field first because getAttachUrl builds its query from
            // that field.
            if (!employeeOverTimeDetailBean.getAttachId().equals("")) {
                attachId = employeeOverTimeDetailBean.getAttachId();
                getAttachData();
            }
            // Approval data needs a workflow id. Without one, the approval view is never filled
            // from here.
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            head_view_layout.setNameText(employeeOverTimeDetailBean.getEmplName());
            head_view_layout.setDeptText(employeeOverTimeDetailBean.getDeptName());
            serial_number_layout.setRightText(employeeOverTimeDetailBean.getSerialNum());
            apply_date_layout.setRightText(employeeOverTimeDetailBean.getCreateTime());
            rule_layout.setRightText(employeeOverTimeDetailBean.getPaidLeaveOROvertimePayText());
            reason_layout.setContentText(this, employeeOverTimeDetailBean.getReason());
            remark_layout.setContentText(this, employeeOverTimeDetailBean.getRemark());
            // Enabled last, so the right-bar menu becomes usable only once the bean exists.
            right_bar_ll.setEnabled(true);
        }
    }

    /**
     * Sends request id 5. The result is handled in onResponse case 5, which fills fileList.
     */
    public void getAttachData() {
        //检查网络和参数 方法体内进行异常处理
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    protected String getApprovalUrl() {
        String tokenValue = SPUtils.getString("token", "");
        // Query string for request 6: the current stored token and the workflow id from the
        // extras.
        return HttpManager.approveDetial + "?token=" + tokenValue + "&workFlowId=" + workflowid;
    }

    public void getApprovalData() {
        //检查网络和参数 方法体内进行异常处理
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        // Sends request id 6. onResume, the event bus callback and a successful supervise all call
        // this again to refresh the approval view.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected String getAttachUrl() {
        String tokenValue = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + tokenValue + "&attachId=" + attachId;
    }

    /**
     * Returns the file list out of a FIleMsgBean. Case 5 casts the result to List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean gb = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return gb.getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        ApprovalDetailsBean gb = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return gb;
    }


    @Override
    public void onClick(View v) {
        Bundle bundle = null;
        switch (v.getId()) {
            case R.id.left_bar_ll: {
                finish();
                break;
            }
            // Collapses the screen: the adapter shows only its first row, and the info block, the
            // attachment block and the collapse arrow are hidden.
            case R.id.upInImage: {
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                mAdapter.setShowOnlyItem(true);
                upInImage.setVisibility(View.GONE);
                break;
            }
            case R.id.downInImage: {
                // Expands the info block, the attachments if any, and the collapse arrow. Unlike
                // the row handler in initView, it leaves the adapter and the approval margin
                // unchanged.
                layout_info.setVisibility(View.VISIBLE);
                if(fileList.size() > 0){
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                upInImage.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.plan_detail_attach_tv: {
                //附件
                lookAttach();
                break;
            }
            case R.id.work_plan_feedback_btn: {
                //意见反馈
                if (type.equals("4")) {//督办
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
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
            }
            case R.id.work_look_evaluate_btn: {
                //批注
                bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                // Opens the approval annotations for this workflow id.
                startActivity(ApproveDetial.class, bundle);
                break;
            }
            case R.id.right_bar_ll: {
                // type "6" always gets the menu. Other types get it only when ApplyState is "2",
                // "4", "5" or "6", and initView sets ApplyState only for type "4".
                if (type.equals("6")) {
                    getPopupWindow();
                } else {
                    if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                        getPopupWindow();
                    }
                }
            }
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 210 is used both by ApproveAdd and by the edit screen. On success this screen
        // passes RESULT_OK to its own caller and closes.
        if (210 == requestCode && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * 跳转附件查看
     */
    private void lookAttach() {
        // Does nothing until the detail has loaded. Otherwise it passes the attachment id and the
        // overtime reason to the attachment list.
        if (employeeOverTimeDetailBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("attachId", employeeOverTimeDetailBean.getAttachId());
        bundle.putString("title", "加班原因");
        bundle.putString("content", employeeOverTimeDetailBean.getReason());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * Every request here passes this null value, and all arguments travel in the URL query
     * instead.
     */
    protected String getParameter() {
        return null;
    }

    public void getData() {
        //检查网络和参数 方法体内进行异常处理
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Query for request 1: the token captured at creation and the application id from the
        // extras.
        return HttpManager.getFormEmployeeOverTimeDetailByID + "?token=" + token + "&id=" + ID;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // id is the number given to getOrPostRequest. Most cases treat code 200 as success and 103
        // as an expired session, which closes every activity and returns to login.
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // Parses the response into the bean, loads its overtime rows and collapses the
                    // list to one row. initData then fills the header and starts the follow-up
                    // requests.
                    employeeOverTimeDetailBean = response.getJsonToEntityClass(EmployeeOverTimeDetailBean.class, response);
                    mAdapter.setNewData(employeeOverTimeDetailBean.getOvertimeChildList());
                    mAdapter.setShowOnlyItem(true);
                    initData();
                } else if (response.getCode() == 103) {//身份过期，重新登录
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {//请求失败，提示
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // After a successful supervise, the approval view is reloaded so it shows the
                    // new state.
                    getApprovalData();
                } else if (response.getCode() == 103) {//身份过期，重新登录
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {//请求失败，提示
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(Activity.RESULT_OK);
                    finish();
                } else if (response.getCode() == 103) {//身份过期，重新登录
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {//请求失败，提示
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            // Result of delete or revoke from the popup. Success reports RESULT_OK and closes. On
            // failure isNotTwohundred runs first, only 103 leads to login, and any other code
            // leaves the screen open.
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {//请求失败后续处理，认为登录失效
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5:
                if (response.getCode() == 200) {
                    // Stores the files so later size checks reveal fileinfo_layout. update() then
                    // re-applies the pinned expanded view if the approval response already set
                    // isShow.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {//请求失败后续处理，认为登录失效
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {//请求失败，提示
                        UIUtils.showToast(response.getDes());
                        finish();
                    }
                }
                break;
            case 6:
                if (response.getCode() == 200) {
                    ApprovalDetailsBean bean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty state counts as 6. For example, "" picks approve_6 and "3" picks
                    // approve_3, while a number outside 2 to 6 sets no new image.
                    int applyState = bean.getApplyState().equals("") ? 6 : Integer.parseInt(bean.getApplyState());
                    switch (applyState) {
                        case 6:
                            imgApprove.setImageResource(R.mipmap.approve_6);
                            break;
                        case 5:
                            imgApprove.setImageResource(R.mipmap.approve_5);
                            break;
                        case 4:
                            imgApprove.setImageResource(R.mipmap.approve_4);
                            break;
                        case 3:
                            imgApprove.setImageResource(R.mipmap.approve_3);
                            break;
                        case 2:
                            imgApprove.setImageResource(R.mipmap.approve_2);
                            break;
                    }
                    approval_layout.setElapsedTime(bean.getElapsedTime());
                    approval_layout.setAdapter(bean.getNodeRecordlist());
                    // With no approval records there is nothing to collapse toward. isShow pins
                    // the fully expanded view with the collapse arrow hidden; update() applies it
                    // now and again when attachments arrive later.
                    if(bean.getNodeRecordlist().size() == 0){
                        isShow = true;
                        update();
                    }
                } else {
                    // For failures other than 103, the screen stays open and the approval view is
                    // not updated.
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
     * Event bus callback. An UpdateInfo with isUpdate true reloads approval data when a workflow
     * id exists.
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        if (updateInfo.isUpdate()) {
            if(!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }
        }
    }

    /**
     * Applies the no-records state: all rows, the info block and, when files exist, the
     * attachments are shown, and the collapse arrow is hidden so the view cannot collapse again.
     * The approval and attachment responses both call this because either can arrive first.
     */
    public void update(){
        if(isShow){
            mAdapter.setShowOnlyItem(false);
            layout_info.setVisibility(View.VISIBLE);
            if(fileList.size() > 0){
                fileinfo_layout.setVisibility(View.VISIBLE);
            }
            upInImage.setVisibility(View.GONE);
        }
    }

    /**
     * resumed判断
     */
    @Override
    protected void onResume() {
        // Also runs on first start, so approval data may be requested both here and from initData.
        // It runs only when a token is stored and a workflow id exists.
        super.onResume();
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if(!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);

    }

    /**
     * 出现 popupWindow
     */
    private void getPopupWindow() {
        // Reuses an existing popup, otherwise builds and shows one. The x offset is the anchor
        // width minus the content's measured width, which lines up the right edges; for example, a
        // 200px bar and 150px content give an offset of 50.
        if (popupWindow != null) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, GravityCompat.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * 初始化 popupWindow
     */
    protected void initPopupWindow() {
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the content dismisses the popup and discards it, so the next menu
                // tap rebuilds it from the current state. Returning false lets the touch still
                // reach the tapped button.
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        Button feedbackBtn = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button editBtn = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button changeBtn = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button publishBtn = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button updateStateBtn = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button detialBtn = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button feedbackDetailBtn = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // Menu by state: type "6" leaves only delete, and ApplyState "2" only revoke. "4" leaves
        // edit, revoke and delete; "5" only delete; "6" edit and delete. A button's role comes
        // from its label and listener below, not from its id.
        if (type.equals("6")) {
            feedbackBtn.setVisibility(View.GONE);
            editBtn.setText("删除");
            changeBtn.setVisibility(View.GONE);
            publishBtn.setVisibility(View.GONE);
            updateStateBtn.setVisibility(View.GONE);
            detialBtn.setVisibility(View.GONE);
            feedbackDetailBtn.setVisibility(View.GONE);
        } else {
            if (ApplyState.equals("2")) {
                feedbackBtn.setVisibility(View.GONE);
                editBtn.setText("撤销");
                changeBtn.setVisibility(View.GONE);
                publishBtn.setVisibility(View.GONE);
                updateStateBtn.setVisibility(View.GONE);
                detialBtn.setVisibility(View.GONE);
                feedbackDetailBtn.setVisibility(View.GONE);
            } else if (ApplyState.equals("4")) {
                feedbackBtn.setText("编辑");
                editBtn.setText("撤销");
                changeBtn.setText("删除");
                publishBtn.setVisibility(View.GONE);
                updateStateBtn.setVisibility(View.GONE);
                detialBtn.setVisibility(View.GONE);
                feedbackDetailBtn.setVisibility(View.GONE);
            } else if (ApplyState.equals("5")) {
                feedbackBtn.setVisibility(View.GONE);
                editBtn.setVisibility(View.GONE);
                changeBtn.setText("删除");
                publishBtn.setVisibility(View.GONE);
                updateStateBtn.setVisibility(View.GONE);
                detialBtn.setVisibility(View.GONE);
                feedbackDetailBtn.setVisibility(View.GONE);
            } else if (ApplyState.equals("6")) {
                feedbackBtn.setText("编辑");
                editBtn.setVisibility(View.GONE);
                changeBtn.setText("删除");
                publishBtn.setVisibility(View.GONE);
                updateStateBtn.setVisibility(View.GONE);
                detialBtn.setVisibility(View.GONE);
                feedbackDetailBtn.setVisibility(View.GONE);
            }
        }

        feedbackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the global edit flag before opening the save screen with the loaded bean.
                // Request 210 makes a RESULT_OK from that screen close this one.
                BaseApplication.isEditData = true;
                Intent intent = new Intent(EmployeeOverTimeDetailActivity.this, EmployeeOverTimeSaveActivity.class);
                intent.putExtra("overTimeDetailEditData", employeeOverTimeDetailBean);
                startActivityForResult(intent, 210);
            }
        });
        editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For type "6" this button deletes the application through getUrl3 and the id.
                // Otherwise it revokes the workflow through getUrl2. Both send request 4 only
                // after the dialog is confirmed.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(EmployeeOverTimeDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {

                            })
                            .build()
                            .shown();
                } else {
                    dialog2 = UsualDialogger.Builder(EmployeeOverTimeDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", view -> {

                            })
                            .build()
                            .shown();
                }
            }
        });
        changeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirmed deletion sends request 4, the same call as the type "6" branch above.
                dialog2 = UsualDialogger.Builder(EmployeeOverTimeDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> {
                            netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                        })
                        .setOnCancelClickListener("取消", view -> {

                        })
                        .build()
                        .shown();
            }
        });

        // A newly built popup is shown at once with the same offset rule as getPopupWindow.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, GravityCompat.START);
    }

    /**
     * Holds the overtime rows of the application and can cap how many are displayed. Row numbering
     * reads index from the enclosing activity.
     */
    public class EmployeeOverTimeDetailAdapter extends BaseQuickAdapter<EmployeeOverTimeDetailBean.OvertimeChildListBean, AutoBaseViewHolder> {

        /**
         * When true, getItemCount is capped at mCount. Every caller shown uses a cap of 1.
         */
        private boolean mIsShowOnlyCount;
        private int mCount;

        public EmployeeOverTimeDetailAdapter() {
            super(R.layout.item_employee_over_time_detail);
            mCount = 1;
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void convert(AutoBaseViewHolder helper, EmployeeOverTimeDetailBean.OvertimeChildListBean item) {
            TextViewItemGroup title_tv = helper.getView(R.id.title_tv);
            // Numbers rows from index. For example, with index 1 the row at position 0 gets number
            // 1 and the next row number 2.
            title_tv.setTitleText("加班明细(" + (index + Integer.valueOf(helper.getLayoutPosition()).intValue()) + "):");
            title_tv.setTitleSize(17);
            TextViewDetailItemGroup start_time_layout = helper.getView(R.id.start_time_layout);
            TextViewDetailItemGroup end_time_layout = helper.getView(R.id.end_time_layout);
            TextViewDetailItemGroup over_time_layout = helper.getView(R.id.over_time_layout);
            TextViewDetailItemGroup wage_multiple_layout = helper.getView(R.id.wage_multiple_layout);
            // Routes taps on downInImage to the item-child listener set in initView.
            helper.addOnClickListener(R.id.downInImage);
            start_time_layout.setRightText(item.getStartTime());
            end_time_layout.setRightText(item.getEndTime());
            over_time_layout.setRightText(item.getTotalHours() + "(小时)");
            wage_multiple_layout.setRightText(item.getFewTimesSalary());
            // The arrow's visibility follows the collapse flag, so every row redraws it whenever
            // setShowOnlyCount changes the mode.
            if (mIsShowOnlyCount) {
                helper.setGone(R.id.downInImage, true);
            } else {
                helper.setGone(R.id.downInImage, false);
            }
        }

        public void setShowOnlyItem(boolean isShowOnlyThree) {
            // A cap of one row: true collapses the list and false shows every row.
            setShowOnlyCount(isShowOnlyThree, 1);
        }

        public void setShowOnlyCount(boolean isShowOnlyCount, int count) {
            this.mIsShowOnlyCount = isShowOnlyCount;
            this.mCount = count;
            // A full refresh updates both the row count and each row's arrow.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // For example, with three rows and the cap on, 1 is returned. With the cap off, or
            // with zero or one row, the real count is returned.
            if (mIsShowOnlyCount) {
                if (super.getItemCount() > mCount) {
                    return mCount;
                }
            }
            return super.getItemCount();
        }
    }
}
