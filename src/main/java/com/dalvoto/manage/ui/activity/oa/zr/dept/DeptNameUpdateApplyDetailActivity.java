/*
 * Shows one department-name-change application and runs its approval actions. initView reads the
 * intent extras and sets which buttons and menu are visible, then getData sends request 1.
 * onResponse routes each reply by request id. When the detail arrives, initData fills the form,
 * asks for attachments (5) and approval history (6), and builds the popup menu. Menu and button
 * actions send supervise (2) or delete/revoke (4) requests, or open the approval and edit screens
 * under request code 210. Later replies and clicks read shared fields set by earlier replies:
 * deptNameUpdateInfp, fileList, attachId and isShow.
 */
package com.dalvoto.manage.ui.activity.oa.zr.dept;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.oa.transfer.bean.ReasonItemBean;
import com.dalvoto.manage.ui.activity.oa.transfer.bean.StaffTransferItem;
import com.dalvoto.manage.ui.activity.oa.zr.dept.bean.DeptNameUpdateInfp;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TitleLabelTextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * A single onClick handles every view registered in initView and picks its branch by view id.
 */
public class DeptNameUpdateApplyDetailActivity extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.apply_people_layout)
    TextViewDetailItemGroup apply_people_layout;
    @BindView(R.id.job_title)
    TextViewDetailItemGroup job_title;
    @BindView(R.id.dept_title)
    TextViewDetailItemGroup dept_title;
    @BindView(R.id.cdept_layout)
    TextViewDetailItemGroup cdept_layout;
    @BindView(R.id.etime_layout)
    TextViewDetailItemGroup etime_layout;
    @BindView(R.id.create_time)
    TextViewDetailItemGroup create_time;
    @BindView(R.id.txt_name_remark)
    TextViewContentDetailItemGroup txt_name_remark;
    /**
     * 底部操作按钮
     */
    @BindView(R.id.button_ll)
    LinearLayout button_ll;
    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;
    @BindView(R.id.work_look_evaluate_btn)
    Button work_look_evaluate_btn;
    /**
     * 审批
     */
    private ApprovalInfoView approval_layout;
    /**
     * Like the other plain view fields below, these are found through viewHelper in initView
     * rather than bound by ButterKnife.
     */
    private ImageView image;
    private ImageView imgApprove;
    private ImageView upInImage;
    private ImageView downInImage;
    private FileInfoView fileinfo_layout;
    private LinearLayout layout_details;
    private LinearLayout isShowView;
    private LinearLayout layout_info;
    private BaseQuickAdapter mAdapter;
    private BaseQuickAdapter reasonAdapter;
    private int index = 1;
    /**
     * Record id from the "id" extra. The detail URL, the delete URL and the ApproveAdd extras use
     * it.
     */
    private String ID = "";
    /**
     * Screen mode from the "type" extra. It must be present because initView calls equals on it.
     * "1" also reads isSignature; "2", "3", "4" and "6" change which buttons show.
     */
    private String type = "";
    /**
     * Read from the intent only when type is "4". Otherwise it stays "", so initMenu adds no items
     * and the right bar shows no menu unless type is "6".
     */
    private String ApplyState = "";
    private String isSignature = "";
    /**
     * appuserid and insnodeid are only forwarded to ApproveAdd as extras.
     */
    private String appuserid = "";
    private String insnodeid = "";
    /**
     * Workflow key used for approval history, supervise and revoke. When it is empty, approval
     * history is never requested.
     */
    private String workflowid = "";
    private boolean isOpen;
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Null until initData runs after the detail loads. The right-bar click checks for that.
     */
    private PopMenuMoreUtil popupMenuWindow;


    /**
     * Detail parsed from the request-1 reply. initData does nothing while it is null, and the edit
     * screen receives it as "editData".
     */
    private DeptNameUpdateInfp deptNameUpdateInfp = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dept_name_update_apply_detail;
    }

    @Override
    protected void initView() {
        // Must run before the bound fields below are used. Otherwise they are still null.
        ButterKnife.bind(this);
        title_tv.setText("部门名称变更审批详情");
        title_tv.setTextSize(18f);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // 底部操作按钮
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        Intent intent = getIntent();
        // getExtras must not be null. A missing key yields null for that field.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1")) {
            // For other types isSignature stays "" when it is passed to ApproveAdd.
            isSignature = intent.getExtras().getString("isSignature");
        }
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {

            ApplyState = intent.getExtras().getString("ApplyState");
            // When type is "4", ApplyState must be present, since equals is called on it here.
            // States "1" and any others leave the defaults untouched.
            if (ApplyState.equals("0")) {
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("2")) {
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
        } else if (type.equals("6")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
            button_ll.setVisibility(View.GONE);
        }
        // These views are looked up before getData is called, so the response handlers find them
        // assigned.
        layout_info = viewHelper.getView(R.id.layout_info);
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = viewHelper.getView(R.id.approval_layout);
        // true is the value the collapse branch of onClick uses. Expanding sets false.
        approval_layout.setMarginTop(true);
        imgApprove = viewHelper.getView(R.id.imgApprove);
        upInImage = viewHelper.getView(R.id.upInImage);
        downInImage = viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // Starts the request chain: detail, then attachments and approval history from initData.
        getData();
    }

    /**
     * Runs once per request-1 success. Attachments are fetched only when attachId is non-empty,
     * and approval history only when a token and a workflowid exist. initMenu comes last so the
     * menu is built from the final ApplyState.
     */
    private void initData() {
        if (deptNameUpdateInfp != null) {
            head_view_layout.setHeadImageView(this, deptNameUpdateInfp.getPicturePath());
            if (!deptNameUpdateInfp.getAttachId().equals("")) {
                // Stored in the field because getAttachUrl reads it from there, not from a
                // parameter.
                attachId = deptNameUpdateInfp.getAttachId();
                getAttachData();
            }
            // onResume makes the same check, so history can be requested more than once. Each
            // case-6 reply replaces what is shown.
            if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            head_view_layout.setNameText(deptNameUpdateInfp.getApplyEmplName());
            head_view_layout.setDeptText(deptNameUpdateInfp.getApplyDepartName());
            serial_number_layout.setRightText(deptNameUpdateInfp.getSerialNum());
            apply_date_layout.setRightText(deptNameUpdateInfp.getCreateTime());
            job_title.setRightText(deptNameUpdateInfp.getPositionName());
            dept_title.setRightText(deptNameUpdateInfp.getBeforeDepartName());
            cdept_layout.setRightText(deptNameUpdateInfp.getAfterDepartName());
            create_time.setRightText(deptNameUpdateInfp.getPutInTime());
            etime_layout.setRightText(deptNameUpdateInfp.getStartChangeTime());
            txt_name_remark.setContentText(this, deptNameUpdateInfp.getChangeReason());
            initMenu();
        }
    }

    /**
     * checkUrl decides whether the request is sent at all. Id 5 sends the reply to case 5 of
     * onResponse.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * Reads the token from SPUtils on each call rather than using the token field. Example: token
     * T and workflowid W give approveDetial + "?token=T&workFlowId=W". Values are appended without
     * encoding.
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        StringBuffer sb = new StringBuffer();
        sb.append(HttpManager.approveDetial + "?token=");
        sb.append(token);
        sb.append("&workFlowId=");
        sb.append(workflowid);
        return sb.toString();
    }

    /**
     * Id 6 sends the reply to case 6, which draws the approval status and node history.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    /**
     * attachId is "" until initData copies it from the detail, and this method is only reached
     * after that copy.
     */
    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    /**
     * Every request in this class passes this null as its parameter argument.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                // The file list is shown only after case 5 has filled fileList with at least one
                // file. fileList starts empty, so an early tap shows none.
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                // Opens ApproveDetial keyed by workflowid only. Nothing comes back from it.
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.work_plan_feedback_btn:
                // In type "4" this button was relabelled to supervise, so it sends request 2 with
                // the token field. In other modes it opens ApproveAdd, and an OK result under code
                // 210 closes this screen.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {
                    intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // The menu exists only once the detail has loaded; until then the tap is ignored.
                if (popupMenuWindow == null) {
                    break;
                }
                // Type "6" always opens the menu. Other types open it only in states that initMenu
                // gives items to; states "1" and "3" get no menu.
                if (type.equals("6")) {
                    popupMenuWindow.show(v, 300);
                } else if (ApplyState.equals("0") || ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    popupMenuWindow.show(v, 300);
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * Request id 1 routes the reply to case 1, which parses the detail and calls initData.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Uses the token field, read when this object was created, and ID from the intent.
     */
    protected String getUrl() {
        return HttpManager.getDepartNameChangeDetail + "?token=" + token + "&id=" + ID;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // A null result is possible here; initData checks for it and does nothing.
                    deptNameUpdateInfp = response.getJsonToEntityClass(DeptNameUpdateInfp.class, response);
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
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // After a successful supervise request, the approval history is fetched again
                    // so the view reflects the action.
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
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // RESULT_OK lets the screen that opened this one know the action succeeded.
                    setResult(RESULT_OK);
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
            // Replies to delete, revoke, updateState and deleteState all arrive here. Success
            // closes the screen with RESULT_OK. For 103 a fixed session-expired message is shown
            // instead of the server text.
            case 4://删除或者撤销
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
            case 5:
                if (response.getCode() == 200) {
                    // Stored in fileList so the expand click and case 6 can check whether any
                    // files exist.
                    List<FileMsg> list = (List<FileMsg>) parseList(response.getData());
                    fileList = list;
                    fileinfo_layout.setAdapter(list);
                    // Covers the order where case 6 arrived first with an empty history: isShow is
                    // already true, so the file list is revealed now.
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
                    ApprovalDetailsBean data = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty state counts as 6. Examples: "" gives 6 and approve_6; "3" gives
                    // approve_3. A value outside 2–6 makes imgApprove visible but does not change
                    // its image.
                    int status = data.getApplyState().equals("") ? 6 : Integer.parseInt(data.getApplyState());
                    switch (status) {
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
                    }
                    approval_layout.setElapsedTime(data.getElapsedTime());
                    approval_layout.setAdapter(data.getNodeRecordlist());
                    // With no node records there is nothing to fold, so the details are forced
                    // open and both arrows hidden. isShow is set so a later case-5 reply can open
                    // the file list the same way.
                    if (data.getNodeRecordlist().size() == 0) {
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
        if (updateInfo.isUpdate()) {
            //更新
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    /**
     * 判断是否有审批详情，没有就放在一起
     */
    private boolean isShow = false;

    /**
     * Repeats the empty-history layout of case 6. It runs after attachments load, so the files
     * appear whichever of replies 5 and 6 arrives first.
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
        }
    }

    /**
     * Parses the JSON into FIleMsgBean and returns its filelist. Case 5 casts the result back to
     * List<FileMsg>.
     */
    protected List<?> parseList(String jsonData) {
        List<FileMsg> List = GsonTools.changeGsonToBean(jsonData, FIleMsgBean.class).getFilelist();
        return List;
    }

    /**
     * Parses the reply into ApprovalDetailsBean, which supplies the state, elapsed time and node
     * records used by case 6.
     */
    protected ApprovalDetailsBean parseApproveList(String jsonData) {
        ApprovalDetailsBean data = GsonTools.changeGsonToBean(jsonData, ApprovalDetailsBean.class);
        return data;
    }

    private void lookAttach() {
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * Read from SPUtils when the activity object is constructed. A token saved later is not seen
     * here, unlike the URLs that read SPUtils on each call.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";
    /**
     * Starts as an empty list, not null, so size checks before case 5 arrives return 0.
     */
    private List<FileMsg> fileList = new ArrayList<>();

    /**
     * 更新状态为 1
     */
    public void updateState(String token, String id) {
        HashMap map = new HashMap<>();
        map.put("token", token);
        map.put("id", id);
        map.put("state", "1");
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(4, HttpManager.updatePlanConfigStateByID, map, null);
    }

    /**
     * 删除
     */
    public void deleteState(String token, String id) {
        HashMap map = new HashMap<>();
        map.put("token", token);
        map.put("id", id);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(4, HttpManager.deletePlanConfigByID, map, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    /**
     * Fills item_transfer_user_info rows from StaffTransferItem. The department title row shows
     * only for a non-empty department name. The receiver row is hidden when state is 1.
     */
    public class TransferInfoAdapter extends BaseQuickAdapter<StaffTransferItem, AutoBaseViewHolder> {
        public TransferInfoAdapter() {
            super(R.layout.item_transfer_user_info);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, StaffTransferItem item) {
            TitleLabelTextViewDetailItemGroup title_layout = helper.getView(R.id.title_layout);
            LinearLayout title_bg = helper.getView(R.id.title_bg);
            LinearLayout user_bg = helper.getView(R.id.user_bg);
            if (item.getDepartName() != null && !item.getDepartName().equals("")) {
                title_bg.setVisibility(View.VISIBLE);
                title_layout.setTitleText(item.getDepartName());
            } else {
                title_bg.setVisibility(View.GONE);
            }
            title_layout.setTitleColor(mContext.getResources().getColor(R.color.blue_main_color));
            title_layout.setTitleText(item.getDepartName());
            TextViewDetailItemGroup item_name_layout = helper.getView(R.id.item_name_layout);
            TextViewDetailItemGroup item_time_layout = helper.getView(R.id.item_time_layout);
            TextViewDetailItemGroup reamrk_info = helper.getView(R.id.reamrk_info);
            TextViewDetailItemGroup user_name_layaout = helper.getView(R.id.user_name_layout);
            if (item.getItemSort().equals("")) {
                item_name_layout.setRightText(item.getItemMatter());
            } else {
                item_name_layout.setRightText(item.getItemMatter());
            }
            item_time_layout.setRightText(item.getReceiveTiem());
            reamrk_info.setRightText(item.getRemark());
            // Only items with a state other than 1 show a receiver name.
            if (item.getState() == 1) {
                user_bg.setVisibility(View.GONE);
            } else {
                user_bg.setVisibility(View.VISIBLE);
                user_name_layaout.setRightText(item.getReceiveUserName());
            }
        }
    }

    /**
     * Chooses menu labels by type, then ApplyState. Example: type "4" with ApplyState "4" gives
     * 编辑, 撤销 and 删除, while type "6" gives only 删除. If no rule matches, the list is empty. Clicks
     * are routed by comparing the label text, so a label must match the string literal in its
     * branch exactly.
     */
    private void initMenu() {
        List<String> menuItemData = new ArrayList<String>();
        if (type.equals("6")) {
            menuItemData.add("删除");
        } else if (ApplyState.equals("0")) {
            menuItemData.add("编辑");
            menuItemData.add("提交");
            menuItemData.add("删除");
        } else if (ApplyState.equals("2")) {
            menuItemData.add("撤销");
        } else if (ApplyState.equals("4")) {
            menuItemData.add("编辑");
            menuItemData.add("撤销");
            menuItemData.add("删除");
        } else if (ApplyState.equals("5")) {
            menuItemData.add("删除");
        } else if (ApplyState.equals("6")) {
            menuItemData.add("编辑");
            menuItemData.add("删除");
        }
        popupMenuWindow = new PopMenuMoreUtil(this, menuItemData);
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup is dismissed before any branch runs, so it is closed whether or not
                // the label has a branch.
                popupMenuWindow.dismiss();
                if (parent.getItemAtPosition(position).equals("编辑")) {
                    // A global flag is set before the edit screen opens. The screen gets the
                    // loaded detail as "editData", and its OK result under 210 closes this screen.
                    BaseApplication.isEditData = true;
                    //跳转编辑
                    Intent intent = new Intent(DeptNameUpdateApplyDetailActivity.this, DeptNameUpdateApplyAddEdit.class);
                    intent.putExtra("editData", deptNameUpdateInfp);
                    startActivityForResult(intent, 210);
                } else if (parent.getItemAtPosition(position).equals("删除")) {
                    // Delete is confirmed first, then sent as request 4 via getUrl3 with the
                    // record ID. Revoke below uses getUrl2 with workflowid. Both replies are
                    // handled in case 4.
                    dialog2 = UsualDialogger.Builder(DeptNameUpdateApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", dialog -> {
                                //删除
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", dialog -> {

                            })
                            .build().shown();
                } else if (parent.getItemAtPosition(position).equals("撤销")) {
                    dialog2 = UsualDialogger.Builder(DeptNameUpdateApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", dialog -> {
                                //撤销
                                netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", dialog -> {

                            })
                            .build().shown();
                }
            }
        });
    }

    /**
     * Fills item_selecter_rreason rows from ReasonItemBean. The check icon follows isSelect. For
     * itemType 0 the extra-content area never shows; for other types it shows, with the saved
     * text, only while the item is selected.
     */
    public class ReasonAdapter extends BaseQuickAdapter<ReasonItemBean, AutoBaseViewHolder> {
        public boolean isMulitSelect;

        public ReasonAdapter() {
            super(R.layout.item_selecter_rreason);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ReasonItemBean item) {
            View line = helper.getView(R.id.line);
            ImageView item_select_iv = helper.getView(R.id.item_select_iv);
            TextView item_name_tv = helper.getView(R.id.item_name_tv);
            EditText editContent = helper.getView(R.id.editContent);
            LinearLayout item_selecter_ll = helper.getView(R.id.item_selecter_ll);
            LinearLayout add_content_ll = helper.getView(R.id.add_content_ll);
            item_name_tv.setText(item.getItemName());
            if (item.isSelect()) {
                helper.setImageResource(R.id.item_select_iv, R.mipmap.select_checked);
            } else {
                helper.setImageResource(R.id.item_select_iv, R.mipmap.select_pre_icon);
            }
            if (item.getItemType() == 0) {
                add_content_ll.setVisibility(View.GONE);
            } else {
                if (item.isSelect()) {
                    line.setVisibility(View.VISIBLE);
                    add_content_ll.setVisibility(View.VISIBLE);
                } else {
                    line.setVisibility(View.GONE);
                    add_content_ll.setVisibility(View.GONE);
                }
                // Disabled so the stored content is shown but cannot be edited in this detail
                // view.
                editContent.setEnabled(false);
                editContent.setText(item.getItemContent());
            }
        }
    }
}
