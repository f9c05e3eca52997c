/*
 * Shows one equipment (mould) purchase application and, depending on how the screen was opened,
 * lets the user approve, supervise, edit, revoke or delete it. initView reads the launch extras,
 * shows or hides the bottom buttons and the menu icon by type and ApplyState, and sends request 1.
 * onResponse routes every reply by the request id chosen at send time. A successful detail reply
 * fills the fields in initData, which then asks for attachments (id 5) and workflow records (id
 * 6). Those two replies can arrive in either order, so both paths check the shared isShow flag and
 * fileList before expanding the info block. The approve and edit screens are started with request
 * code 210, and an OK result there closes this screen with OK as well.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.doublebond.EquipmentPurchaseApplyDetailBean;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * 描述：设备（模具）采购申请单详情
 */

public class EquipmentPurchaseApplyDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are assigned directly by the companion binder during ButterKnife.bind in
     * initView, so they are package-private and stay null until then.
     */
    TextView title_tv;
    LinearLayout right_bar_ll;
    ImageView button_menu;
    LinearLayout left_bar_ll;
    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup serial_number_layout;
    TextViewDetailItemGroup apply_date_layout;
    TextViewDetailItemGroup subscribe_unit_layout;
    TextViewDetailItemGroup place_addr_layout;
    TextViewDetailItemGroup equipment_name_layout;
    TextViewDetailItemGroup subscribe_num_layout;
    TextViewDetailItemGroup budget_price_layout;
    TextViewDetailItemGroup entry_depart_id_layout;
    TextViewContentDetailItemGroup purchase_reason_layout;
    TextViewContentDetailItemGroup technical_para_layout;
    TextViewContentDetailItemGroup review_opinion_layout;
    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;
    /*审批及督办底部*/
    LinearLayout button_ll;
    Button work_plan_feedback_btn;
    Button work_look_evaluate_btn;

    /**
     * ID keys the detail request and every delete; workflowid keys the workflow, revoke and
     * supervise requests; both come from the launch Intent.
     */
    private String ID = "";
    /**
     * Selects the bottom-button layout in initView and the menu contents in initPopupWindow; "1"
     * also reads isSignature and "4" also reads ApplyState.
     */
    private String type = "";
    /**
     * Stays empty unless type is "4", so the ApplyState checks in onClick and initPopupWindow
     * never match for other types.
     */
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    /**
     * Created on the first menu tap and reset to null when its content is touched, so the next tap
     * builds a fresh one.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /*设备（模具）采购申请单详情实体*/
    private EquipmentPurchaseApplyDetailBean equipmentPurchaseApplyDetailBean = null;

    /**
     * Read once when the activity is created; getUrl and the supervise, revoke and delete requests
     * use this copy, while getApprovalUrl and getAttachUrl read the preference again on each call.
     */
    private String token = SPUtils.getString("token", "");
    /*附件*/
    private String attachId = "";
    /**
     * Starts empty so the size checks in onClick, case 6 and update work before the attachment
     * reply arrives; a successful id 5 reply replaces it with the parsed list.
     */
    private List<FileMsg> fileList = new ArrayList<FileMsg>();

    private LinearLayout layout_info;
    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;
    private LinearLayout layout_details;
    private LinearLayout isShowView;
    private boolean isOpen;
    private ImageView imgApprove;
    private ImageView upInImage, downInImage, image;
    /**
     * Set when the workflow reply has no node records; update() reads it after the attachment
     * reply, so the expanded view also appears when attachments arrive second.
     */
    private boolean isShow = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equipment_purchase_apply_detail;
    }

    @Override
    protected void initView() {
        // Binding must come first, because every setText and listener below uses fields that are
        // null until bind assigns them.
        ButterKnife.bind(this);

        title_tv.setText("设备(模具)采购申请单详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // The menu stays disabled until initData has a detail bean, so the popup's edit action
        // can't start before the bean exists.
        right_bar_ll.setEnabled(false);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);

        Intent intent = getIntent();
        // type must be non-null because it is compared with equals below; ID and workflowid are
        // copied into request URLs.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");

        // isSignature is read only for type "1"; for other types it stays empty, and that empty
        // value is what the approve screen receives.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // "2" hides both the action button and the bar, "3" hides only the bar, "4" depends on
        // ApplyState, and "6" hides both and shows the menu icon; any other value, such as "1",
        // keeps everything visible.
        if (type.equals("2")) {
            //隐藏审批、督办布局
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            //隐藏督办布局
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            ApplyState = intent.getExtras().getString("ApplyState");
            // With ApplyState "2" the action button is relabelled so onClick sends the supervise
            // request, and the menu icon shows; "4", "5" and "6" show the menu icon and hide the
            // bar; "3" hides the bar with no menu icon.
            if (ApplyState.equals("2")) {
                //有督办
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {
                button_menu.setVisibility(View.VISIBLE);
                //隐藏督办布局
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (ApplyState.equals("3")) {
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }
        } else if (type.equals("6")) {
            //没有审批督办
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }

        // These views are not bound by ButterKnife and are fetched through viewHelper;
        // approval_layout starts with its top margin on, the same state that collapsing sets.
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);

        // Only the detail request is sent here; the attachment and workflow requests follow from
        // initData once the detail arrives.
        getData();
    }

    /**
     * Called from a successful id 1 reply; with a null bean nothing changes and the menu stays
     * disabled.
     */
    private void initData() {
        if (equipmentPurchaseApplyDetailBean != null) {
            head_view_layout.setHeadImageView(this, equipmentPurchaseApplyDetailBean.getPicturePath());
            // An empty attachId means no id 5 request is sent and fileList stays empty; the bean's
            // attachId must be non-null for this equals call.
            if (!equipmentPurchaseApplyDetailBean.getAttachId().equals("")) {
                //有附件
                attachId = equipmentPurchaseApplyDetailBean.getAttachId();
                // attachId is stored in the field first because getAttachUrl builds the URL from
                // the field, not from the bean.
                getAttachData();
            }
            // The workflow request is also sent from onResume and from the UpdateInfo event, so
            // case 6 must cope with repeated replies.
            if (!TextUtils.isEmpty(workflowid)) {
                //获取工作流信息
                getApprovalData();
            }
            /*员工姓名*/
            head_view_layout.setNameText(equipmentPurchaseApplyDetailBean.getEmplName());
            /*部门名称*/
            head_view_layout.setDeptText(equipmentPurchaseApplyDetailBean.getDepartName());
            /*流水号*/
            serial_number_layout.setRightText(equipmentPurchaseApplyDetailBean.getSerialNum());
            /*(创建)申请日期*/
            apply_date_layout.setRightText(equipmentPurchaseApplyDetailBean.getCreateTime());
            /*立项单位*/
            subscribe_unit_layout.setRightText(equipmentPurchaseApplyDetailBean.getSubscribeUnit());
            /*地点及位置*/
            place_addr_layout.setRightText(equipmentPurchaseApplyDetailBean.getPlaceAddr());
            /*设备名称*/
            equipment_name_layout.setRightText(equipmentPurchaseApplyDetailBean.getEquipmentName());
            /*申请数量*/
            subscribe_num_layout.setRightText(equipmentPurchaseApplyDetailBean.getSubscribeNum() + "台");
            /*预算价格*/
            budget_price_layout.setRightText(equipmentPurchaseApplyDetailBean.getBudgetPrice());
            /*录入部门*/
            entry_depart_id_layout.setRightText(equipmentPurchaseApplyDetailBean.getEntryDepartName());
            /*采购原因*/
            purchase_reason_layout.setContentText(this, equipmentPurchaseApplyDetailBean.getPurchaseReason());
            /*技术参数*/
            technical_para_layout.setContentText(this, equipmentPurchaseApplyDetailBean.getTechnicalPara());
            /*评审意见*/
            review_opinion_layout.setContentText(this, equipmentPurchaseApplyDetailBean.getReviewOpinion());
            /*右上角按钮*/
            right_bar_ll.setEnabled(true);
        }
    }

    /*获取附件*/
    public void getAttachData() {
        // If checkUrl rejects the URL, nothing is sent and fileList stays empty.
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        // Id 5 routes the reply to the attachment branch of onResponse; the token and attachId
        // travel in the URL.
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /*获取审批流程的URL*/
    protected String getApprovalUrl() {
        String tokenValue = SPUtils.getString("token", "");
        // The token is re-read at call time, so a token saved after this screen opened is used
        // here, unlike getUrl.
        String url = HttpManager.approveDetial + "?token=" + tokenValue + "&workFlowId=" + workflowid;
        return url;
    }

    /*获取工作流信息*/
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        // Id 6 routes the reply to the workflow branch, which redraws the approval list and stamp
        // image each time.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    /*获取附件的url*/
    protected String getAttachUrl() {
        String tokenValue = SPUtils.getString("token", "");
        // Uses the attachId field, which stays empty until initData copies it from the bean.
        String url = HttpManager.LOOKATTACH_URL + "?token=" + tokenValue + "&attachId=" + attachId;
        return url;
    }

    /*解析附件*/
    protected List<?> parseList(String data) {
        // Deserialises the attachment reply and returns only its file list; the caller in case 5
        // casts the List<?> to List<FileMsg>.
        FIleMsgBean fIleMsgBean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return fIleMsgBean.getFilelist();
    }

    /*解析审批流程*/
    protected ApprovalDetailsBean parseApproveList(String data) {
        // Maps the workflow reply with Gson; case 6 reads the state, elapsed time and node records
        // from the result.
        ApprovalDetailsBean approvalDetailsBean = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return approvalDetailsBean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        Bundle bundle = null;
        switch (v.getId()) {
            case R.id.left_bar_ll:
                this.finish();
                break;
            case R.id.plan_detail_attach_tv:// 附件列表
                lookAttach();
                break;
            // Expanding shows the info block, shows the attachment list only if attachments were
            // loaded, swaps the arrow icons and removes the approval list's top margin; upInImage
            // reverses each step.
            case R.id.downInImage:
                //点击下拉
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.upInImage:
                //点击上拉
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            // The menu opens for type "6", or on type "4" screens when ApplyState is 2, 4, 5 or 6;
            // state 3 and other types do nothing.
            case R.id.right_bar_ll:
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5")
                        || ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;
            case R.id.work_look_evaluate_btn:// 查看流程
                bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.work_plan_feedback_btn:// 反馈
                // For type "4" the button sends the supervise request (id 2) directly; other types
                // open the approve screen with request code 210 and pass the identifiers read in
                // initView.
                if (type.equals("4")) {
                    //督办
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {
                    //审批
                    intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }
                break;
            default:
                break;
        }
    }

    //上一个页面的反馈成功后，finish本页面
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 210 is used by both the approve screen and the menu's edit screen; when
        // either returns OK, this detail closes and reports OK to its own caller.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK,new Intent());
            finish();
        }
    }

    /*查看附件*/
    private void lookAttach() {
        // The bean is null until the detail reply arrives, so a tap before then does nothing.
        if (equipmentPurchaseApplyDetailBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The attachment screen loads by the bean's attachId and shows the equipment name as its
        // labelled content.
        bundle.putString("attachId", equipmentPurchaseApplyDetailBean.getAttachId());
        bundle.putString("title", "设备名称");
        bundle.putString("content", equipmentPurchaseApplyDetailBean.getEquipmentName());
        startActivity(LookAttachListActivity.class, bundle);
    }

    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Id 1 routes the reply to the detail branch, which fills the screen through initData.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        String url = HttpManager.getEquipmentPurchaseApplyDetail + "?token=" + token + "&id=" + ID;
        return url;
    }

    protected String getParameter() {
        // Returns null for every request sent from this screen; the ids, token and workflow id are
        // carried in the URLs instead.
        return null;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base handler runs first, and then the request id picks the branch.
        super.onResponse(response, id);
        switch (id) {
            // On 200 the bean is parsed and the screen filled; on 103 every activity is cleared
            // and login opens; any other code shows the message and closes the screen, which has
            // nothing to display.
            case 1:
                //设备(模具)采购申请单详情
                if (response.getCode() == 200) {
                    response.getData();
                    equipmentPurchaseApplyDetailBean = response.getJsonToEntityClass(EquipmentPurchaseApplyDetailBean.class, response);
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
            // On a successful supervise reply the workflow is fetched again, so the approval list
            // shows the new record; failures close the screen as in case 1.
            case 2:
                if (response.getCode() == 200) {
                    //一切状态OK
                    UIUtils.showToast(response.getDes());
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
                // On 200 the screen closes with RESULT_OK for its caller; other codes follow the
                // same pattern as case 1.
                if (response.getCode() == 200) {
                    //一切状态OK
                    UIUtils.showToast(response.getDes());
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
            case 4:
                // Revoke and delete replies: on 200 the screen closes with RESULT_OK. Otherwise
                // isNotTwohundred handles the code first, and only 103 also clears the stack and
                // opens login, so other failures leave the screen open.
                if (response.getCode() == 200) {
                    //一切状态OK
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
            // The parsed list replaces fileList and feeds the attachment view, and update()
            // expands it if the workflow reply already asked for that; a non-200 reply closes the
            // screen.
            case 5:
                //附件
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
            // Shows the approval list and a stamp image chosen from the apply state; an empty
            // state is drawn as state 6, and a number outside 2 to 6 leaves the image unset.
            case 6:
                //工作流审批
                if (response.getCode() == 200) {
                    ApprovalDetailsBean bean = parseApproveList(response.getData());//解析json数据
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    int applyType;
                    // Example: "" becomes 6 and picks approve_6, while "3" parses to 3 and picks
                    // approve_3.
                    if (bean.getApplyState().equals("")) {
                        applyType = 6;
                    } else {
                        applyType = Integer.parseInt(bean.getApplyState());
                    }
                    switch (applyType) {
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
                            break;
                    }
                    approval_layout.setElapsedTime(bean.getElapsedTime());
                    approval_layout.setAdapter(bean.getNodeRecordlist());
                    // With no node records there is nothing to fold, so isShow is set and the info
                    // block opens with both arrows hidden; attachments show only if already
                    // loaded, otherwise update() shows them later.
                    if (bean.getNodeRecordlist().size() == 0) {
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
                    // Unlike the detail branch, a failure here leaves the screen open unless the
                    // code is 103.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }

    /*刷新页面消息*/
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        // Refetches workflow records only when the event flags an update and this screen has a
        // workflow id.
        if (updateInfo.isUpdate()) {
            //更新消息
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    /**
     * Re-applies the expanded layout from case 6 once isShow is set; if the workflow reply is
     * still pending, case 6 does the same work when it arrives.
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


    @Override
    protected void onResume() {
        super.onResume();
        String token = SPUtils.getString("token", "");
        // Refreshing on each resume updates the approval list after returning from other screens;
        // it is skipped when there is no stored token or no workflow id.
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();//获取流程信息
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Only delegates to the base error handling; no request id gets extra handling here.
        super.onError(call, e, id);
    }

    /*popuWindow*/
    private void getPopupWindow() {
        // Reuses a live popup; otherwise initPopupWindow builds one and shows it itself.
        if (null != popupWindow) {
            // The x offset is the anchor width minus the content's measured width, which aligns
            // the two right edges; for example, a 200 px anchor and 150 px content give an offset
            // of 50.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {
        // A fresh layout is inflated each time after a touch dismissal, so the buttons follow the
        // current type and ApplyState.
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        //初始化popuWindow
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                //布局显示时触摸则关闭popupWindow
                if (null != popipWindow_view && popipWindow_view.isShown()) {
                    // Clearing the field forces getPopupWindow to rebuild the popup next time;
                    // returning false leaves the event unconsumed.
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The menu layout has seven buttons; the branches below hide the unused ones and relabel
        // the rest.
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

        //不一样的状态，右上角就对应不一样的按钮
        if (type.equals("6")) {
            // Type "6" keeps only button_edit, relabelled delete; ApplyState "4" keeps edit,
            // revoke and delete, "5" keeps only delete, and other states keep the layout's own
            // buttons.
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
        } else if (ApplyState.equals("4")) {
            button_feedback.setText("编辑");
            button_edit.setText("撤销");
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("5")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("6")) {
            button_feedback.setText("编辑");
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared isEditData flag is set before the add screen opens with this bean as
                // an extra, so the bean must be Serializable or Parcelable; code 210 lets a
                // successful edit close this detail too.
                BaseApplication.isEditData = true;
                Intent intent = new Intent(EquipmentPurchaseApplyDetailActivity.this, EquipmentPurchaseApplyAddActivity.class);
                //将对象传到过去
                intent.putExtra("equipmentPurchaseEditData", equipmentPurchaseApplyDetailBean);
                startActivityForResult(intent, 210);
            }
        });

        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For type "6" this button deletes by ID, otherwise it revokes by workflowid; both
                // replies arrive as id 4.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(EquipmentPurchaseApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", v -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                            }).setOnCancelClickListener("取消", v -> {
                            }).build().shown();
                } else {
                    dialog2 = UsualDialogger.Builder(EquipmentPurchaseApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", v -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                            }).setOnCancelClickListener("取消", v -> {
                            }).build().shown();
                }
            }
        });

        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Always deletes by ID after confirmation, and the reply is handled as id 4 like
                // the other menu actions.
                dialog2 = UsualDialogger.Builder(EquipmentPurchaseApplyDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", v -> {
                            netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                        }).setOnCancelClickListener("取消", v -> {
                        }).build().shown();
            }
        });
        //在anchor正下方显示  或者 xoff水平方向偏移
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }
}
