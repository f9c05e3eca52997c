/*
 * Shows the approval detail screen for an employee probation-period review. It reads the form,
 * employee and workflow ids from the launching intent and fires three requests: the employee
 * record (id 3), the paged list of review entries (ids 1 and 2) and the workflow approval record
 * (id 6). Every response comes back through onResponse, which dispatches on that numeric id. The
 * type and ApplyState extras decide which action buttons and popup menu entries appear. Supervise,
 * revoke and delete all post request id 4 and close the screen with RESULT_OK on success, while a
 * 103 response code clears the activity stack and returns to login. The isShow flag and fileList
 * are shared by update(), the approval response and the expand/collapse arrows to decide whether
 * the employee info section is expanded.
 */
package com.dalvoto.manage.ui.activity.oa.WorkFlow;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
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
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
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

import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the load-more listener for the review list and as the single click handler for the
 * toolbar, arrows and action buttons; onClick tells them apart by view id.
 */
public class ApproveFormEmployeeTryReview extends BaseActivity implements
        BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    protected TextView name_tv, dept_tv, company_tv, sex_tv, depart_tv, position_tv,
            phone_tv, state_tv, reviewState_tv;
    protected ImageView head_iv;
    private UsualDialogger dialog2 = null;

    /**
     * Reset to 1 by onRefreshData and advanced only after a response that actually contains items.
     */
    protected int mPage = 1;//表格页
    private String starttime = "", endtime = "";
    /**
     * ID selects the employee, both for the employee record URL and for the review list URL.
     */
    private String ID = "";
    /**
     * FormID is forwarded to ApproveAdd and is also the key in the delete URL.
     */
    private String FormID = "";
    /**
     * type holds the screen mode from the intent; initView, onClick and initPopupWindow branch on
     * its string value.
     */
    private String type = "";
    private String keyName = "";
    /**
     * Forwarded unchanged to ApproveAdd together with the workflow and node ids.
     */
    private String isSignature = "";//该流程是否已签章
    private String appuserid = "";//申请人ID
    private String insnodeid = "";//流程节点id
    /**
     * workflowid keys the approval record, supervise and revoke requests; approval refreshes are
     * skipped while it is empty.
     */
    private String workflowid = "";//流程id

    private Button work_plan_feedback_btn;  //审核按钮组
    private Button work_look_evaluate_btn;
    protected ImageView button_menu;  //弹出按钮
    private LinearLayout button_ll;//按钮
    private LinearLayout left_bar_ll;//关闭
    private LinearLayout bottom_bar_ll;
    private LinearLayout right_bar_ll;
    private PopupWindow popupWindow = null;
    /**
     * Read from the extras only when type is "4"; in every other mode it stays "", so the
     * ApplyState checks in onClick and initPopupWindow all fail.
     */
    private String ApplyState = "";
    private FileInfoView fileinfo_layout;
    private LinearLayout layout_details;
    private LinearLayout item_perinfo_one_bottom_add_ll;
    private ImageView image;
    private ApprovalInfoView approval_layout;
    private ImageView imgApprove;
    private LinearLayout layout_info;
    private ImageView upInImage;
    private ImageView downInImage;
    private EditText keyName_et;
    private TextView search_keyname_tv;

    private LinearLayout check_top_left_ll;
    private TextView check_top_left_tv;
    private LinearLayout check_top_right_ll;
    private TextView check_top_right_tv;
    private LinearLayout check_bottom_ll;

    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected View emptyView;

    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;


    private TextView title_tv, right_tv;

    private boolean isOpen;
    private int totalPage;
    /**
     * Read once when the activity is constructed; getUrl1, getUrl2 and getUrl4 use this cached
     * value, while getUrl, getUrl3 and getApprovalUrl read the token again on each call.
     */
    private String token = SPUtils.getString("token", "");
    private Employee employee = null;
    private String attachId = "";
    /**
     * Starts as an empty list so the size checks in onClick, update and the approval response work
     * before any attachments arrive.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    /**
     * Becomes true once an approval record arrives with no node records, and is never reset; from
     * then on update() keeps the info section expanded with both arrows hidden.
     */
    private boolean isShow = false;
    private LinearLayout isShowView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approve_formemployeetry;
    }


    @Override
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("试用期评审审核详情");
        button_ll = viewHelper.getView(R.id.button_ll);
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        item_perinfo_one_bottom_add_ll = viewHelper.getView(R.id.item_perinfo_one_bottom_add_ll);
        item_perinfo_one_bottom_add_ll.setVisibility(View.GONE);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        button_menu = viewHelper.getView(R.id.button_menu);
        work_plan_feedback_btn = viewHelper.getView(R.id.work_plan_feedback_btn);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn = viewHelper.getView(R.id.work_look_evaluate_btn);
        work_look_evaluate_btn.setOnClickListener(this);

        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        // The launching intent must carry extras and a non-null type, because getExtras() and
        // type.equals are used without checks.
        Intent intent = getIntent();
        FormID = intent.getExtras().getString("mFormID");
        ID = intent.getExtras().getString("ID");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // Mode table: "0" hides the button row; "2" also hides the feedback button; "3" and "6"
        // additionally show the menu icon; "4" depends on ApplyState; any other value keeps the
        // layout defaults.
        if (type.equals("0")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        } else if (type.equals("4")) {
            // For type "4" the ApplyState extra must be present, since it is compared directly.
            // Example: "2" relabels the feedback button to supervise and keeps it visible, while
            // "3" hides every action.
            ApplyState = intent.getExtras().getString("ApplyState");
            if (ApplyState.equals("2")) {//待审核
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (ApplyState.equals("3")) {//审核通过
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }
        } else if (type.equals("6")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }
        layout_info = viewHelper.getView(R.id.layout_info);
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = viewHelper.getView(R.id.approval_layout);
        imgApprove = viewHelper.getView(R.id.imgApprove);
        approval_layout.setMarginTop(true);
        upInImage = viewHelper.getView(R.id.upInImage);
        downInImage = viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);

        head_iv = viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv = viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        dept_tv = viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
        reviewState_tv = viewHelper.getView(R.id.item_perinfo_one_bottom_tv_add_data);
        company_tv = viewHelper.getView(R.id.item_perinfo_four_double_left_tv_data);
        sex_tv = viewHelper.getView(R.id.item_perinfo_four_double_right_tv_data);
        depart_tv = viewHelper.getView(R.id.item_perinfo_five_double_left_tv_data);
        position_tv = viewHelper.getView(R.id.item_position_left_tv_data);
        phone_tv = viewHelper.getView(R.id.item_perinfo_six_double_left_tv_data);
        state_tv = viewHelper.getView(R.id.item_perinfo_six_double_right_tv_data);


        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);


        mAdapter.openLoadAnimation(); //打开加载动画
        // Asks the adapter to request the next page when the list is within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);//刷新圈颜色
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        // Forwards row taps to the onItemClickListener hook, which does nothing here.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // isRefreshEveryTime is false here, so the first page is requested once during setup; a
        // subclass returning true moves that request to onResume instead.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
        // The approval record is requested here, again after the employee arrives (case 3) and
        // again in onResume, so it may load several times; each response simply rebinds the
        // approval views.
        getData();
        getApprovalData();

    }

    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        // Appends the token and workflow id as raw query values, with no URL encoding.
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    public void getApprovalData() {
        // checkUrl acts as a guard; when it fails, no request is made and the approval section
        // keeps its current state.
        if (!netHelper.checkUrl(getApprovalUrl())) return;
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    //解析审批列表
    protected ApprovalDetailsBean parseApproveList(String data) {
        return GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
    }

    public void getData() {
        if (!netHelper.checkUrl(getUrl1())) return;
        // Id 3 routes the response to the employee branch of onResponse, which binds the header
        // and then refreshes the approval record.
        netHelper.getOrPostRequest(3, getUrl1(), getParameter(), null);
    }

    protected String getUrl1() {
        return HttpManager.GETEMPL_URL + "?token=" + token + "&id=" + ID;
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_bottom_search_tv://搜索
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.common_double_top_left_ll://开始时间选择
                UIUtils.showDateSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll://结束
                UIUtils.showDateSelect(this, check_top_right_tv);
                break;
            // Expands the info section. The attachment view becomes visible only if attachments
            // have loaded, the arrows swap, and the approval view loses its top margin so it sits
            // directly under the info.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            // Opens the menu only for type "6" or for ApplyState "2", "4", "5" or "6"; approved
            // ("3") or empty states ignore the tap.
            case R.id.right_bar_ll:
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;
            // Collapses the info section and attachments unconditionally and restores the approval
            // view's top margin.
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.work_look_evaluate_btn://审批详情
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            // Type "4" posts the supervise request directly under id 4. Every other mode opens
            // ApproveAdd with request code 210 and the ids it needs to record an approval.
            case R.id.work_plan_feedback_btn://审核/督办
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(4, getUrl4(), getParameter(), null);
                } else {
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", FormID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }
                break;


        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When ApproveAdd reports success, this screen passes RESULT_OK to its own caller and
        // closes, so the caller sees one completed approval.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1://首页请求
                if (response.getCode() == 200) {
                    // An empty or unparsable page replaces the adapter data with an empty list
                    // rather than keeping stale rows. update() then re-evaluates the info section
                    // visibility.
                    List resultList = parseList(response.getData());
                    if (resultList != null && resultList.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(resultList);
                    } else {
                        List list = new ArrayList<>();
                        mAdapter.setNewData(list);
                    }
                    update();
                } else {
                    isNotTwohundred(response);
                    // Code 103 ends the session: every activity is closed, login opens, and this
                    // screen finishes.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 2://分页
                if (response.getCode() == 200) {
                    List resultList = parseList(response.getData());
                    // totalPage is stored from the response but is not used by the paging logic
                    // here.
                    totalPage = getTotalPage(response.getData());
                    if (resultList != null && resultList.size() > 0) {
                        mAdapter.addData(resultList);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page tells the adapter there is no more data, so it stops
                        // requesting pages.
                        mAdapter.loadMoreEnd();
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
            case 3:
                if (response.getCode() == 200) {
                    response.getData();
                    // Parses the employee from the payload; initData tolerates a null result by
                    // binding nothing.
                    employee = response.getDataBean(Employee.class);
                    initData();
                    getApprovalData();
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
                // Shared by supervise, revoke and delete; a 200 response shows the server message
                // and closes with RESULT_OK so the caller can refresh.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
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
            case 5://附件请求
                if (response.getCode() == 200) {
                    // Replaces fileList and the attachment view, then update() recomputes
                    // visibility. Failures other than 103 also close the screen.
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
                    ApprovalDetailsBean approvalDetailBean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty ApplyState is treated as 6, for example "" → 6 → the deleted stamp,
                    // and "3" → the approved stamp. A non-numeric value would throw
                    // NumberFormatException, and a number outside 2 to 6 leaves the previous
                    // image.
                    int approvestate = approvalDetailBean.getApplyState().equals("") ? 6 : Integer.parseInt(approvalDetailBean.getApplyState());
                    switch (approvestate) {
                        case 2:
                            imgApprove.setImageResource(R.mipmap.approve_2);//待审核
                            break;
                        case 3:
                            imgApprove.setImageResource(R.mipmap.approve_3);//审核通过
                            break;
                        case 4:
                            imgApprove.setImageResource(R.mipmap.approve_4);//审核不通过
                            break;
                        case 5:
                            imgApprove.setImageResource(R.mipmap.approve_5);//审核撤销
                            break;
                        case 6:
                            imgApprove.setImageResource(R.mipmap.approve_6);//审核删除
                            break;
                    }
                    approval_layout.setElapsedTime(approvalDetailBean.getElapsedTime());
                    approval_layout.setAdapter(approvalDetailBean.getNodeRecordlist());
                    // With no node records there is nothing to collapse, so isShow is set
                    // permanently, the info section is forced open and both arrows are hidden.
                    if (approvalDetailBean.getNodeRecordlist().size() == 0) {
                        isShow = true;
                        layout_info.setVisibility(View.VISIBLE);
                        if (fileList.size() > 0) {
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                        approval_layout.setMarginTop(false);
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

    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        // Any UpdateInfo event carrying true reloads the approval record, but only once a workflow
        // id is known.
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    /**
     * Reconciles the info section after list or attachment data changes. Example: isShow false, an
     * empty review list and no files → info shown, arrows hidden, top margin kept. If isShow is
     * false and either list has content, nothing changes here.
     */
    public void update() {
        if (isShow) {
            layout_info.setVisibility(View.VISIBLE);
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(false);
        } else {
            if (mAdapter.getItemCount() == 0 && fileList.size() == 0) {
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                    fileinfo_layout.setBackgorund();
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
            }
        }
    }

    public void initData() {
        if (employee != null) {
            // The second header line shows the employee number, not a department.
            name_tv.setText(employee.getEmplName());
            dept_tv.setText(employee.getEmplNo());
            // Maps review state codes "0" to "2" to their labels; any other value, including "",
            // reads as pending review. getReviewState must not return null.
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
            // Loads the photo as a circle only when a path exists; otherwise the head image keeps
            // its layout default.
            if (employee.getPicturePath() != null && !employee.getPicturePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this, employee.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Completing the load-more state after a failed page lets the footer accept another load
        // attempt.
        if (id == 2) {//分页加载失败
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a refresh spinner that would otherwise keep spinning when no request could be
        // sent.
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
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    //刷新
    @Override
    public void onRefreshData() {
        // The page counter is reset even if the URL check below fails.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // Neither the page number nor the search key is added to this URL, so the first page and
        // load-more requests share the same address.
        return HttpManager.get_ReviewList + "?token=" + token + "&id=" + ID;
    }


    //督办
    protected String getUrl4() {
        // Supervise request for this workflow instance, sent under id 4.
        return HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    protected String getUrl2() {
        // Revoke request for this workflow instance, sent under id 4 after confirmation.
        return HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    protected String getUrl3() {
        String token = SPUtils.getString("token", "");
        // Delete request keyed by the form id rather than the workflow id, sent under id 4 after
        // confirmation.
        return HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + FormID;
    }

    /**
     * Binds one review entry per row: the content in black as the title, the reviewer name and
     * creation time at the bottom, with the image and centre block hidden.
     */
    public class TargetListAdapter extends BaseQuickAdapter<EmployeeReivew, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_target_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, EmployeeReivew item) {
            helper.setGone(R.id.subordinate_image, false);
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            helper.setText(R.id.item_top_title_tv_data, item.getReviewContent())
                    .setGone(R.id.item_center_ll, false)
                    .setText(R.id.item_bottom_left_tv, item.getEmplName())
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime());
        }
    }

    //解析分页
    protected List<?> parseList(String data) {
        // Assumes the payload deserializes to EmployeeReivewBean; a null parse result would throw
        // here before the caller's null check on the list.
        return GsonTools.changeGsonToBean(data, EmployeeReivewBean.class).getList();
    }

    @Override
    public void onLoadMoreRequested() {
        // A failed URL check marks the load as failed so the footer offers a retry instead of
        // spinning.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Swipe refresh is disabled while a page loads and re-enabled in onAfter for id 2.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String data) {
        // Integer division of the total by 2, for example a total of 7 gives 3.
        return GsonTools.changeGsonToBean(data, EmployeeReivewBean.class).getTotal() / 2;
    }

    protected String getParameter() {
        // A null parameter means every request carries its data only in the URL query.
        return null;
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Besides the optional list refresh, the approval record is reloaded on every resume while
        // a token and a workflow id exist; this includes the first resume after initView.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    /**
     * Reuses the popup if one is held; otherwise initPopupWindow builds and shows it. A popup
     * dismissed by the touch listener is nulled, so the next tap rebuilds it.
     */
    private void getPopupWindow() {
        if (popupWindow != null) {
            // The x offset right-aligns the popup under the anchor, for example an anchor 120 wide
            // with content measured at 300 gives an offset of -180.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // Created focusable with wrap-content size, so it takes focus while it is shown.
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // A touch reaching the content view dismisses the popup and drops the reference; returning
        // false leaves the event unconsumed.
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
        // ColorDrawable(0) is fully transparent, so only the inflated layout is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // Type "6" leaves only button_edit, relabelled delete. ApplyState "2" leaves button_edit
        // as revoke, and "4" to "6" leave only button_change as delete; other states keep the
        // inflated defaults.
        if (type.equals("6")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else {
            if (ApplyState.equals("2")) {//待审核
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
        }
        // Asks for confirmation, then revokes (type other than "6") or deletes. Both requests use
        // id 4, so the result handling is identical.
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(ApproveFormEmployeeTryReview.this).setTitle("提示").setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view12 -> netHelper.getOrPostRequest(4, getUrl2(), getParameter(), null))
                            .setOnCancelClickListener("取消", view1 -> {

                            }).build();
                    dialog2.shown();
                } else {
                    dialog2 = UsualDialogger.Builder(ApproveFormEmployeeTryReview.this).setTitle("提示").setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view12 -> netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null))
                            .setOnCancelClickListener("取消", view1 -> {

                            }).build();
                    dialog2.shown();
                }
            }
        });
        // Always a delete by form id after confirmation, whatever the mode.
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2 = UsualDialogger.Builder(ApproveFormEmployeeTryReview.this).setTitle("提示").setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view12 -> netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null))
                        .setOnCancelClickListener("取消", view1 -> {

                        }).build();
                dialog2.shown();
            }
        });
        // Shows the newly built popup with the same right-aligned offset used when it is reused.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

}
