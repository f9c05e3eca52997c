/*
 * Shows one new-supplier evaluation request in read-only form and offers the approval actions
 * allowed for the way the screen was opened. initView reads the launch extras (id, type,
 * ApplyState and workflow ids), sets which buttons are visible, and sends request 1 for the
 * detail. onResponse routes every network reply by its request id. A successful detail reply fills
 * the views in initData, which then sends the attachment request (5) and the approval-history
 * request (6). The toolbar menu and the bottom buttons send supervise (2) or withdraw/delete (4)
 * requests, or open the approval-opinion and edit screens with request code 210.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

import android.content.Intent;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.doublebond.NewSupplierEvaluateApplyDetailBean;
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
 * 新供应商评定单明细
 */

public class NewSupplierEvaluateApplyDetailActivity extends BaseActivity implements View.OnClickListener {


    /**
     * The view fields from here to work_look_evaluate_btn are null until ButterKnife.bind runs at
     * the start of initView.
     */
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
    TextViewDetailItemGroup serial_number_layout;//流水号
    @BindView(R.id.apply_date_layout)
    TextViewDetailItemGroup apply_date_layout;//申请日期
    @BindView(R.id.apply_people_layout)
    TextViewDetailItemGroup apply_people_layout;//申请人
    @BindView(R.id.supplier_name_layout)
    TextViewDetailItemGroup supplier_name_layout;//名称
    @BindView(R.id.legal_represent_layout)
    TextViewDetailItemGroup legal_represent_layout;//法人代表
    @BindView(R.id.supplier_addr_layout)
    TextViewDetailItemGroup supplier_addr_layout;//地址
    @BindView(R.id.link_man_layout)
    TextViewDetailItemGroup link_man_layout;//联系人
    @BindView(R.id.supply_product_type_layout)
    TextViewDetailItemGroup supply_product_type_layout;//供应产品类型
    @BindView(R.id.tel_fax_layout)
    TextViewDetailItemGroup tel_fax_layout;//电话传真
    @BindView(R.id.supplier_simple_introd_layout)
    TextViewDetailItemGroup supplier_simple_introd_layout;//供应商简介
    /**
     * This and the other *_empl_id_layout rows show the matching ...EmplName value in initData,
     * each paired with the text row above it.
     */
    @BindView(R.id.supplier_empl_id_layout)
    TextViewDetailItemGroup supplier_empl_id_layout;
    @BindView(R.id.manage_idea_layout)
    TextViewDetailItemGroup manage_idea_layout;//供应商概况:   简述供应商企业性质，固定资产，人员素质，供货情况，内部管理制度，技术能力，质量管理体系等方面)
    @BindView(R.id.manage_idea_empl_id_layout)
    TextViewDetailItemGroup manage_idea_empl_id_layout;
    @BindView(R.id.quality_layout)
    TextViewDetailItemGroup quality_layout;//质量情况叙述：简述质量体系认证，质量能力，环保节能等方面
    @BindView(R.id.quality_empl_id_layout)
    TextViewDetailItemGroup quality_empl_id_layout;
    @BindView(R.id.quality_system_layout)
    TextViewDetailItemGroup quality_system_layout;//质量体系:   ISO9002      质量社区、绿色产品    新产品认证    高速公路配套产品认证
    @BindView(R.id.quality_system_empl_id_layout)
    TextViewDetailItemGroup quality_system_empl_id_layout;
    @BindView(R.id.professional_layout)
    TextViewDetailItemGroup professional_layout;//供应商专业生产类别
    @BindView(R.id.professional_empl_id_layout)
    TextViewDetailItemGroup professional_empl_id_layout;
    /**
     * Filled through setContentText with this activity as context, unlike the setRightText rows.
     */
    @BindView(R.id.conclusion_layout)
    TextViewContentDetailItemGroup conclusion_layout;//评估结论
    @BindView(R.id.plan_detail_attach_ll)//查看附件View
            LinearLayout plan_detail_attach_ll;
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;
    /**
     * Holds the bottom buttons. It is hidden for type "2", "3" and "6", and for type "4" when
     * ApplyState is "3", "4", "5" or "6".
     */
    @BindView(R.id.button_ll)
    LinearLayout button_ll;
    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn; // 审批等按钮
    @BindView(R.id.work_look_evaluate_btn)
    Button work_look_evaluate_btn; // 查看审批详情按钮


    /**
     * All of these start as "" and are filled from the launch extras in initView. ApplyState is
     * read only when type is "4", and isSignature only when type is "1". For every other type they
     * stay "" and match none of the state checks in onClick or initPopupWindow.
     */
    private String ID = "", type = "", ApplyState = "", isSignature = "",
            appuserid = "", insnodeid = "", workflowid = "";

    /**
     * Cached menu. The touch listener sets it back to null, so the next tap on the toolbar builds
     * a new one.
     */
    private PopupWindow popupWindow = null;
    /**
     * Holds the latest confirmation dialog built by the withdraw and delete menu buttons.
     */
    private UsualDialogger dialog2 = null;

    /**
     * Stays null until request 1 succeeds. initData and lookAttach both return early while it is
     * null.
     */
    private NewSupplierEvaluateApplyDetailBean newSupplierEvaluateApplyDetailBean = null;

    /**
     * Read once when the activity is constructed and used for the detail, supervise, withdraw and
     * delete URLs. getApprovalUrl and getAttachUrl read the token again each time instead.
     */
    private String token = SPUtils.getString("token", "");

    /**
     * These widgets are found through viewHelper in initView, not by ButterKnife.
     */
    private ApprovalInfoView approval_layout;
    private FileInfoView fileinfo_layout;
    private LinearLayout layout_info,layout_details;
    private ImageView imgApprove,downInImage,upInImage;
    /**
     * Set in initData only when the detail carries a non-empty attachment id, and then appended to
     * the attachment URL.
     */
    private String attachId = "";
    /**
     * Starts empty and is replaced by the result of request 5. Its size decides whether
     * fileinfo_layout may be shown.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    /**
     * Set to true when the approval history comes back with no node records. update() checks it,
     * so the info section stays expanded whichever of requests 5 and 6 answers first.
     */
    private boolean isShow = false;
    private boolean isOpen;
    private LinearLayout isShowView;
    private ImageView image;
    /**
     * Layout that BaseActivity inflates for this screen. It must contain every id bound by
     * ButterKnife and viewHelper below.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_supplier_evaluate_apply_detail;
    }


    /**
     * Must run ButterKnife.bind before any bound field is used. It reads the extras next, because
     * the visibility rules depend on type and ApplyState, and it requests the detail last, once
     * every view it fills has been found.
     */
    protected void initView() {
        ButterKnife.bind(this);

        title_tv.setText("新供应商评定单详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Disabled until initData enables it, so the menu, and with it the edit action that passes
        // the detail bean, cannot open before the detail has loaded.
        right_bar_ll.setEnabled(false);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);

        // 传递流程的初始数据标识
        Intent intent = getIntent();
        // ID goes into the detail URL and into the delete URL. workflowid gates and addresses
        // every approval-history request.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid"); // 传递过来的审批人员Id
        insnodeid = intent.getExtras().getString("insnodeid"); // 节点Id
        workflowid = intent.getExtras().getString("workflowid"); // 流程Id

        // 通过从审批页面传过来判断显示此页面的状态  从而显示相应的按钮功能
        if (type.equals("1")) {
            // For any type other than "1", isSignature stays "" but is still forwarded to
            // ApproveAdd.
            isSignature = intent.getExtras().getString("isSignature"); // 是否有签字
        }

        // Type "2" hides both the feedback button and its row, while type "3" hides only the row.
        // Type "4" depends on ApplyState, and type "6" shows the menu icon instead. Types that
        // match no branch, such as "1", keep both buttons visible.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            ApplyState = intent.getExtras().getString("ApplyState");
            // With type "4" and ApplyState "2", the relabelled button sends the supervise request
            // (2) in onClick instead of opening ApproveAdd.
            if (ApplyState.equals("2")) {// 审核中
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {// 驳回或者撤销、草稿
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (ApplyState.equals("3")) {// 已通过
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }

        } else if (type.equals("6")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }

        // Starts collapsed: approval_layout keeps its top margin until downInImage expands the
        // info section.
        layout_info = viewHelper.getView(R.id.layout_info);
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = viewHelper.getView(R.id.approval_layout);
        approval_layout.setMarginTop(true);
        imgApprove = viewHelper.getView(R.id.imgApprove);
        upInImage = viewHelper.getView(R.id.upInImage);
        downInImage = viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        getData();
    }

    /**
     * Only the detail reply from request 1 calls this. The attachment request runs only when the
     * detail has a non-empty attachment id, and the approval request only when the screen was
     * opened with a workflow id. Both are sent before the rows are filled.
     */
    private void initData() {
        if (newSupplierEvaluateApplyDetailBean != null) {

            head_view_layout.setHeadImageView(this, newSupplierEvaluateApplyDetailBean.getPicturePath()); //头像
            if (!newSupplierEvaluateApplyDetailBean.getAttachId().equals("")) {
                attachId = newSupplierEvaluateApplyDetailBean.getAttachId();
                getAttachData();
            }
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            head_view_layout.setNameText(newSupplierEvaluateApplyDetailBean.getEmplName()); //名字
            head_view_layout.setDeptText(newSupplierEvaluateApplyDetailBean.getDepartName());    //部门
            serial_number_layout.setRightText(newSupplierEvaluateApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(newSupplierEvaluateApplyDetailBean.getCreateTime());
            apply_people_layout.setRightText(newSupplierEvaluateApplyDetailBean.getEmplName());
            supplier_name_layout.setRightText(newSupplierEvaluateApplyDetailBean.getSupplierName());
            legal_represent_layout.setRightText(newSupplierEvaluateApplyDetailBean.getLegalRepresent());
            supplier_addr_layout.setRightText(newSupplierEvaluateApplyDetailBean.getSupplierAddr());
            link_man_layout.setRightText(newSupplierEvaluateApplyDetailBean.getLinkMan());
            supply_product_type_layout.setRightText(newSupplierEvaluateApplyDetailBean.getSupplyProductType());
            tel_fax_layout.setRightText(newSupplierEvaluateApplyDetailBean.getTelFax());
            supplier_simple_introd_layout.setRightText(newSupplierEvaluateApplyDetailBean.getSupplierSimpleIntrod());
            supplier_empl_id_layout.setRightText(newSupplierEvaluateApplyDetailBean.getSupplierEmplName());
            manage_idea_layout.setRightText(newSupplierEvaluateApplyDetailBean.getManageIdea());
            manage_idea_empl_id_layout.setRightText(newSupplierEvaluateApplyDetailBean.getManageIdeaEmplName());
            quality_layout.setRightText(newSupplierEvaluateApplyDetailBean.getQuality());
            quality_empl_id_layout.setRightText(newSupplierEvaluateApplyDetailBean.getQualityEmplName());
            quality_system_layout.setRightText(newSupplierEvaluateApplyDetailBean.getQualitySystem());
            quality_system_empl_id_layout.setRightText(newSupplierEvaluateApplyDetailBean.getQualitySystemEmplName());
            professional_layout.setRightText(newSupplierEvaluateApplyDetailBean.getProfessional());
            professional_empl_id_layout.setRightText(newSupplierEvaluateApplyDetailBean.getProfessionalEmplName());
            conclusion_layout.setContentText(this, newSupplierEvaluateApplyDetailBean.getConclusion());

            // Enabling happens last, so the menu only opens once every row has been filled from
            // the bean.
            right_bar_ll.setEnabled(true);
        }
    }

    // 获取申请附件的数据
    public void getAttachData() {
        // Request id 5 is what routes the reply to the attachment branch of onResponse.
        if (!netHelper.checkUrl(getAttachUrl()))
            return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    // 获取审批的URL接口
    protected String getApprovalUrl() {
        // Reads the stored token again each time. For example, token "abc" and workflowid "12"
        // give approveDetial + "?token=abc&workFlowId=12", with both values appended as they are.
        String token = SPUtils.getString("token", "");
        StringBuilder url = new StringBuilder(HttpManager.approveDetial);
        url.append("?token=").append(token);
        url.append("&workFlowId=").append(workflowid);
        return url.toString();
    }

    // 获取网络请求的数据【申请审批详情】
    public void getApprovalData() {
        // Request id 6 is what routes the reply to the approval-history branch of onResponse.
        if (!netHelper.checkUrl(getApprovalUrl()))
            return;
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    // 获取流程附件的地址
    protected String getAttachUrl() {
        // Uses the attachId saved in initData, so it is only meaningful after the detail has
        // loaded.
        String token = SPUtils.getString("token", "");
        StringBuilder url = new StringBuilder(HttpManager.LOOKATTACH_URL);
        url.append("?token=").append(token);
        url.append("&attachId=").append(attachId);
        return url.toString();
    }

    // 解析返回的附件List集合数据
    protected List<?> parseList(String data) {
        // Returns the filelist of the parsed FIleMsgBean. The attachment branch of onResponse
        // casts it to List<FileMsg>.
        return GsonTools.changeGsonToBean(data, FIleMsgBean.class).getFilelist();
    }

    // 解析返回的审批详情数据
    protected ApprovalDetailsBean parseApproveList(String data) {
        // Parses the whole reply data into the approval bean used by the approval-history branch
        // of onResponse.
        ApprovalDetailsBean responseBean = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return responseBean;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.left_bar_ll:
                finish();
                break;
            // Type "6" always opens the menu. Otherwise the menu opens only for ApplyState "2",
            // "4", "5" or "6", so "3" or an unset "" does nothing.
            case R.id.right_bar_ll:
                if (type.equals("6")) {
                    getPopupWindow();
                } else {

                    if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                        getPopupWindow();
                    }
                }
                break;
            case R.id.work_plan_feedback_btn: // 督办 或者审批（通过或者驳回)
                // Type "4" supervises directly through request 2. Every other type opens
                // ApproveAdd with request code 210, whose OK result closes this screen in
                // onActivityResult.
                if (type.equals("4")) {
                    // 直接督办
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null); //  督办
                } else {
                    // 跳转到添加审批意见的界面
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid); // 流程Id
                    intent.putExtra("insnodeid", insnodeid); // 流程节点
                    intent.putExtra("appuserid", appuserid); // 审批人Id
                    startActivityForResult(intent, 210);
                }
                break;
            // Opens the full approval detail screen, keyed only by the workflow id.
            case R.id.work_look_evaluate_btn: // 查看 审批详情
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            // Expands the info section. The file list is shown only when request 5 returned at
            // least one file, and the approval view drops its top margin.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            // Collapses everything downInImage opened and restores the approval view's top margin.
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
        }
    }

    // 回调事件
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 210 is shared by ApproveAdd and the edit screen. Only RESULT_OK is acted
        // on: it is passed on to whoever started this screen, with an empty intent, and then this
        // screen closes. Any other result leaves the screen open.
        super.onActivityResult(requestCode, resultCode, data);
        if (210 == requestCode) {
            // 返回结果并销毁当前界面
            if (resultCode == RESULT_OK) {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish(); // 销毁当前界面
            }
        }
    }


    /**
     * Does nothing until the detail has loaded. Otherwise it opens the attachment list with the
     * attachment id and the supplier name as its labelled header.
     */
    private void lookAttach() {
        if (newSupplierEvaluateApplyDetailBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("attachId", newSupplierEvaluateApplyDetailBean.getAttachId());
        bundle.putString("title", "供方名称");
        bundle.putString("content", newSupplierEvaluateApplyDetailBean.getSupplierName());
        startActivity(LookAttachListActivity.class, bundle);

    }

    // 获取网络请求的数据
    public void getData() {
        // Request id 1 marks the detail reply, and the whole screen is filled from it.
        if (!netHelper.checkUrl(getUrl()))
            return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    // 获取评定单详情的URL接口
    protected String getUrl() {
        // For example, token "abc" and ID "7" give getNewSupplierEvaluateApplyDetail +
        // "?token=abc&id=7".
        return new StringBuilder(HttpManager.getNewSupplierEvaluateApplyDetail).append("?token=").append(token).append("&id=").append(ID).toString();
    }


    /**
     * Every request in this class passes this null as its parameter argument.
     */
    protected String getParameter() {
        return null;
    }


    /**
     * Dispatches on the id given to getOrPostRequest: 1 detail, 2 supervise, 4 withdraw or delete,
     * 5 attachments, 6 approval history. Code 200 is success, and code 103 clears all activities
     * through ActivityCollector and opens LoginActivity.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            // Any other failure closes the screen, because there is nothing to show without the
            // detail.
            case 1:
                if (response.getCode() == 200) {

                    response.getData();
                    newSupplierEvaluateApplyDetailBean = response.getJsonToEntityClass(NewSupplierEvaluateApplyDetailBean.class, response);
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
            // After a successful supervise the approval history is fetched again, so the new node
            // appears. A failure closes the screen.
            case 2: // 在详情页面直接督办
                if (response.getCode() == 200) {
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
            // On success it reports RESULT_OK to the caller and closes. On failure it toasts and
            // closes as well.
            case 3:
                if (response.getCode() == 200) {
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
            // isNotTwohundred runs first for any non-200 code. Only 103 adds the fixed
            // expired-login toast and the return to login. Other failures leave the screen open.
            case 4: // 撤销或删除的返回结果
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
            // fileList is replaced before update() runs, so update can show the file list when the
            // approval history has already come back empty. Any other failure closes the screen.
            case 5: // 查看附件返回的数据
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
            // An empty applyState defaults to 6, giving the approve_6 stamp. Values outside 2 to 6
            // leave the stamp image as it is, and a non-numeric value makes Integer.parseInt throw
            // NumberFormatException.
            case 6: //获取审批数据
                if (response.getCode() == 200) {
                    ApprovalDetailsBean responseBean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    int applyState = 6 ;
                    if (!responseBean.getApplyState().equals("")){
                        applyState = Integer.parseInt(responseBean.getApplyState());
                    }
                    switch (applyState) {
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
                    approval_layout.setElapsedTime(responseBean.getElapsedTime());
                    approval_layout.setAdapter(responseBean.getNodeRecordlist());
                    // With no node records there is nothing to collapse against, so the info
                    // section is opened for good, both arrows are hidden and isShow is set for
                    // update().
                    if (responseBean.getNodeRecordlist().size() == 0){
                        isShow = true;
                        layout_info.setVisibility(View.VISIBLE);
                        if (fileList.size() > 0){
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
            default:
                break;
        }
    }

    // EventBus接收消息
    @Subscribe
    public void getEventBus(final UpdateInfo updateInfo) {

        // Reacts only to updates flagged true, and only when a workflow id exists. It refetches
        // the approval history through request 6.
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    /**
     * Re-applies the fully expanded state from the empty-history branch of request 6 once the
     * attachments have arrived. It does nothing while isShow is false.
     */
    public void update(){
        if (isShow){
            layout_info.setVisibility(View.VISIBLE);
            if (fileList.size() > 0){
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(false);
        }
    }

    /**
     * Runs on every return to this screen, including coming back from ApproveAdd or ApproveDetial.
     * It refetches the history only when both a stored token and a workflow id exist.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    /**
     * Errors are left to BaseActivity with no extra handling here.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * The x offset lines the menu's right edge up with the toolbar button's. For example, a 120px
     * button and a 300px menu give 120 - 300 = -180. The first tap builds the menu, and
     * initPopupWindow shows it itself.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * Builds the focusable menu and assigns its buttons by case. button is edit, button1 is
     * withdraw (or delete for type "6"), and button2 is delete. Each branch hides button3 to
     * button6.
     */
    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置弹出动画
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the shown menu dismisses it and drops the cached instance, so
                // getPopupWindow rebuilds it next time.
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // A fully transparent background drawable is set on the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        Button button = popipWindow_view.findViewById(R.id.button_feedback);
        Button button1 = popipWindow_view.findViewById(R.id.button_edit);
        Button button2 = popipWindow_view.findViewById(R.id.button_change);
        Button button3 = popipWindow_view.findViewById(R.id.button_publish);
        Button button4 = popipWindow_view.findViewById(R.id.button_updateState);
        Button button5 = popipWindow_view.findViewById(R.id.button_detial);
        Button button6 = popipWindow_view.findViewById(R.id.button_feedbackdetail);

        if (type.equals("6")) {
            button.setVisibility(View.GONE);
            button1.setText("删除");
            button2.setVisibility(View.GONE);
            button3.setVisibility(View.GONE);
            button4.setVisibility(View.GONE);
            button5.setVisibility(View.GONE);
            button6.setVisibility(View.GONE);
        } else {
            if (ApplyState.equals("2")) { // 审核中
                button.setVisibility(View.GONE);
                button1.setText("撤销");
                button2.setVisibility(View.GONE);
                button3.setVisibility(View.GONE);
                button4.setVisibility(View.GONE);
                button5.setVisibility(View.GONE);
                button6.setVisibility(View.GONE);
            } else if (ApplyState.equals("4")) { // 驳回
                button.setText("编辑");
                button1.setText("撤销");
                button2.setText("删除");
                button3.setVisibility(View.GONE);
                button4.setVisibility(View.GONE);
                button5.setVisibility(View.GONE);
                button6.setVisibility(View.GONE);
            } else if (ApplyState.equals("5")) { // 撤销
                button.setVisibility(View.GONE);
                button1.setVisibility(View.GONE);
                button2.setText("删除");
                button3.setVisibility(View.GONE);
                button4.setVisibility(View.GONE);
                button5.setVisibility(View.GONE);
                button6.setVisibility(View.GONE);
            } else if (ApplyState.equals("6")) { // 草稿
                button.setText("编辑");
                button1.setVisibility(View.GONE);
                button2.setText("删除");
                button3.setVisibility(View.GONE);
                button4.setVisibility(View.GONE);
                button5.setVisibility(View.GONE);
                button6.setVisibility(View.GONE);
            }
        }
        // isEditData is set before the edit screen opens. Request code 210 makes a saved edit
        // close this screen through onActivityResult.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击编辑跳转到编辑的录入页面
                BaseApplication.isEditData = true;
                Intent intent = new Intent(NewSupplierEvaluateApplyDetailActivity.this, NewSupplierEvaluateApplyAddActivity.class);
                intent.putExtra("newSupplierEvaluateEditData", newSupplierEvaluateApplyDetailBean);
                startActivityForResult(intent, 210); // 跳转到新增页面

            }
        });
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 撤销
                if (type.equals("6")) { // 删除操作
                    // Deleting uses the request ID, while withdrawing uses the workflow id. Both
                    // reply under id 4.
                    dialog2 = UsualDialogger.Builder(NewSupplierEvaluateApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", v1 -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                            .setOnCancelClickListener("取消", v12 -> {
                            }).build().shown();
                } else { // 撤销
                    dialog2 = UsualDialogger.Builder(NewSupplierEvaluateApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", v13 -> netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null))
                            .setOnCancelClickListener("取消", v14 -> {

                            }).build().shown();
                }

            }
        });

        // Delete request keyed by the request ID, confirmed first and answered under id 4.
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 删除
                dialog2 = UsualDialogger.Builder(NewSupplierEvaluateApplyDetailActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", v15 -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                        .setOnCancelClickListener("取消", v16 -> {
                        }).build().shown();
            }
        });
        // Shown here only on first build. Later taps go through the cached branch of
        // getPopupWindow.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

}
