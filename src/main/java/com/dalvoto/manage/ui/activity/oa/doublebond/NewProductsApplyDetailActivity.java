/*
 * Shows one new-product approval request and lets the user act on it. initView reads the record
 * id, list type, workflow ids and, for type 4, the apply state from the intent extras, and shows
 * or hides the buttons and menu from those. It then starts request 1 for the detail. The reply
 * fills the rows in initData, which also starts request 5 for attachments and request 6 for the
 * approval history. onResponse routes every reply by request id, and in each branch code 103
 * closes all collected activities and opens LoginActivity. A lazily built PopupWindow menu offers
 * revoke or delete, both sent as request 4, while the bottom button either sends supervise request
 * 2 or opens ApproveAdd.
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

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.doublebond.NewProductsApplyDetailBean;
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
 * 新品审批单详情
 */
public class NewProductsApplyDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Record id from the intent. Used for the detail URL, the delete request and the ApproveAdd
     * extras.
     */
    private String ID = "";
    /**
     * List type from the intent. "1" also reads isSignature, "2" hides both the submit button and
     * its bar, "3" hides the bar, "4" defers to ApplyState, and "6" hides the bar and shows the
     * menu; any other value keeps the layout's defaults.
     */
    private String type = "";
    /**
     * Only filled for type 4; otherwise it stays empty, so the state checks in onClick and
     * initPopupWindow match nothing for types other than 4 and 6.
     */
    private String ApplyState = "";
    /**
     * Read only for type 1 and passed on to ApproveAdd.
     */
    private String isSignature = "";
    private String appuserid = ""; // 流程节点操作人
    private String insnodeid = ""; // 流程当前节点Id
    /**
     * When empty, the approval history is never requested, whether from initData, onResume or the
     * update event.
     */
    private String workflowid = ""; // 工作流Id

    /**
     * Created lazily by initPopupWindow, and set back to null when its content is touched so that
     * the next menu tap builds it again.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;

    /**
     * Null until request 1 succeeds. initData and lookAttach do nothing while it is null.
     */
    private NewProductsApplyDetailBean newProductsApplyDetailBean = null;
    /**
     * Read once when the activity is created. getUrl and the supervise, revoke and delete requests
     * use this copy, while getApprovalUrl and getAttachUrl read the stored token again each time.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Set from the detail bean in initData before getAttachUrl builds its query from it.
     */
    private String attachId = "";
    private ImageView image;

    /**
     * Starts empty and is replaced by request 5. Its size decides whether the attachment panel
     * appears when the details are expanded.
     */
    private List<FileMsg> fileList = new ArrayList<>();

    /**
     * Set once request 6 returns no approval nodes. update() then keeps the details expanded when
     * attachments arrive afterwards.
     */
    private boolean isShow = false ; // 是否展开
    private boolean isOpen;

    // 标题
    TextView title_tv;
    LinearLayout left_bar_ll; // 返回
    LinearLayout right_bar_ll; // 右上角菜单
    ImageView button_menu; // 菜单按钮

    // 头像
    ImageViewDetailItemGroup head_view_layout;
    // 基本信息
    TextViewDetailItemGroup serial_number_layout;
    TextViewDetailItemGroup apply_date_layout;
    TextViewDetailItemGroup apply_people_layout;
    TextViewDetailItemGroup customerName_layout;
    TextViewDetailItemGroup supplyDate_layout;
    TextViewDetailItemGroup applyNo_layout;
    TextViewDetailItemGroup productName_layout;
    TextViewDetailItemGroup materielCode_layout;
    TextViewDetailItemGroup customerNominate_layout;
    TextViewDetailItemGroup isAllowName_layout;
    TextViewDetailItemGroup addTypeName_layout;
    TextViewDetailItemGroup materialQualityName_layout;
    TextViewDetailItemGroup productProcessName_layout;
    TextViewDetailItemGroup weight_layout;
    TextViewDetailItemGroup height_layout;
    TextViewDetailItemGroup caliberRadius_layout;
    TextViewDetailItemGroup calliperRadius_layout;
    TextViewDetailItemGroup cupwallThick_layout;
    TextViewDetailItemGroup overflowVolume_layout;
    TextViewDetailItemGroup cupOutside_layout;
    TextViewDetailItemGroup cooperateName_layout;
    TextViewDetailItemGroup sheetSpecs_layout;
    TextViewDetailItemGroup color_layout;
    TextViewDetailItemGroup environmentName_layout;
    TextViewDetailItemGroup temperature_layout;
    TextViewDetailItemGroup packingNum_layout;
    TextViewDetailItemGroup cartonNo_layout;
    TextViewDetailItemGroup isPasteName_layout;
    TextViewDetailItemGroup cartonTypeName_layout;
    TextViewDetailItemGroup sealingBoxName_layout;
    TextViewDetailItemGroup adhesiveTypeName_layout;
    TextViewDetailItemGroup certificateName_layout;
    TextViewDetailItemGroup baggingPlan_layout;
    TextViewDetailItemGroup perBagNum_layout;
    TextViewDetailItemGroup liningFilmSpecs_layout;
    TextViewDetailItemGroup liningFilmRequireName_layout;
    TextViewDetailItemGroup otherDesc_layout;
    TextViewDetailItemGroup benefitAssess_layout;
    TextViewDetailItemGroup isDieSinkingName_layout;
    TextViewDetailItemGroup selfMadeName_layout;
    TextViewDetailItemGroup mouldCost_layout;
    TextViewDetailItemGroup mouldComplateTime_layout;
    TextViewDetailItemGroup otherExplain_layout;
    TextViewDetailItemGroup designName_layout;
    TextViewDetailItemGroup equipmentName_layout;
    TextViewDetailItemGroup capacityName_layout;
    TextViewDetailItemGroup technologyName_layout;
    TextViewDetailItemGroup materialName_layout;
    TextViewDetailItemGroup skillComplateTime_layout;
    TextViewDetailItemGroup syntheticalOpinion_layout;

    // 查看附件
    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;

    // 按钮
    LinearLayout button_ll;
    Button work_plan_feedback_btn; // 提交审批 / 督办
    Button work_look_evaluate_btn; // 审批列表


    /**
     * These three views are fetched in initView through viewHelper rather than bound by
     * ButterKnife.
     */
    private ApprovalInfoView approval_layout; // 审批意见

    private FileInfoView fileinfo_layout; // 附件列表
    private ImageView imgApprove; // 审批结果

    /**
     * The layout must contain every id that the ViewBinder and initView look up.
     */
    @Override
    protected int getLayoutId() {

        return R.layout.activity_new_products_apply_detail;
    }

    /**
     * The order matters here. Views are bound first, the intent is read next so the visibility
     * rules can test type and ApplyState, and getData runs last because getUrl needs ID.
     */
    @Override
    protected void initView() {

        // Fills all package-private view fields through the ViewBinder. A missing id in the layout
        // fails here.
        ButterKnife.bind(this);

        title_tv.setText("新品审批单详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Stays disabled until initData enables it, so the menu cannot open before the detail has
        // loaded.
        right_bar_ll.setEnabled(false);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);

        // Every extra is read through getExtras(), so the intent must carry a bundle. type is
        // compared with equals below, so it must be present.
        Intent intent = getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }

        // Example: type "2" hides the submit button and its bar, leaving the details and menu
        // area, while type "1" keeps both buttons visible.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            // In type 4, state "2" relabels the submit button 督办 and shows the menu icon. States 4
            // to 6 show the menu and hide the bar. State "3" hides the bar without showing a menu.
            ApplyState = intent.getExtras().getString("ApplyState");
            if (ApplyState.equals("2") ) {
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
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }

        // These fields are declared at the end of the class and are fetched only after binding.
        isShowView = viewHelper.getView(R.id.isShowView);
        layout_info = viewHelper.getView(R.id.layout_info);
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = viewHelper.getView(R.id.approval_layout);
        // Starts with the top margin. Both expanding and collapsing switch it off.
        approval_layout.setMarginTop(true);
        imgApprove = viewHelper.getView(R.id.imgApprove);

        // The down arrow expands the detail section and the up arrow collapses it (see onClick).
        upInImage = viewHelper.getView(R.id.upInImage);
        downInImage = viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);

        getData();

    }

    /**
     * Called only when request 1 succeeds. It fills the header and every detail row, starts the
     * follow-up requests, and enables the menu.
     */
    private void initData() {

        if (newProductsApplyDetailBean != null) {
            // The head image is loaded only for a non-empty picture path; otherwise the header is
            // left as it is.
            if (newProductsApplyDetailBean.getPicturePath() != null && !newProductsApplyDetailBean.getPicturePath().equals("")) {
                head_view_layout.setHeadImageView(NewProductsApplyDetailActivity.this, newProductsApplyDetailBean.getPicturePath());
            }

            // Attachments are requested only when the bean has an attach id. Without one, fileList
            // stays empty and the attachment panel is never shown.
            if (!newProductsApplyDetailBean.getAttachId().equals("")) {

                attachId = newProductsApplyDetailBean.getAttachId();
                getAttachData();

            }

            // The approval history needs a workflow id. onResume may already have asked for it, in
            // which case each answer redraws the same views.
            if (!TextUtils.isEmpty(workflowid)) {

                getApprovalData();

            }

            // The applicant's name appears both in the header and in the applicant row.
            head_view_layout.setNameText(newProductsApplyDetailBean.getEmplName());
            head_view_layout.setDeptText(newProductsApplyDetailBean.getDepartName());
            serial_number_layout.setRightText(newProductsApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(newProductsApplyDetailBean.getCreateTime());
            apply_people_layout.setRightText(newProductsApplyDetailBean.getEmplName());
            customerName_layout.setRightText(newProductsApplyDetailBean.getCustomerName());
            supplyDate_layout.setRightText(newProductsApplyDetailBean.getSupplyDate());
            applyNo_layout.setRightText(newProductsApplyDetailBean.getApplyNo());
            productName_layout.setRightText(newProductsApplyDetailBean.getProductName());
            materielCode_layout.setRightText(newProductsApplyDetailBean.getMaterielCode());
            customerNominate_layout.setRightText(newProductsApplyDetailBean.getCustomerNominate());
            isAllowName_layout.setRightText(newProductsApplyDetailBean.getIsAllowName());
            addTypeName_layout.setRightText(newProductsApplyDetailBean.getAddTypeName());
            materialQualityName_layout.setRightText(newProductsApplyDetailBean.getMaterialQualityName());
            productProcessName_layout.setRightText(newProductsApplyDetailBean.getProductProcessName());
            weight_layout.setRightText(newProductsApplyDetailBean.getWeight());
            height_layout.setRightText(newProductsApplyDetailBean.getHeight());
            caliberRadius_layout.setRightText(newProductsApplyDetailBean.getCaliberRadius());
            calliperRadius_layout.setRightText(newProductsApplyDetailBean.getCalliperRadius());
            cupwallThick_layout.setRightText(newProductsApplyDetailBean.getCupwallThick());
            overflowVolume_layout.setRightText(newProductsApplyDetailBean.getOverflowVolume());
            cupOutside_layout.setRightText(newProductsApplyDetailBean.getCupOutside());
            cooperateName_layout.setRightText(newProductsApplyDetailBean.getCooperateName());
            sheetSpecs_layout.setRightText(newProductsApplyDetailBean.getSheetSpecs());
            color_layout.setRightText(newProductsApplyDetailBean.getColor());
            environmentName_layout.setRightText(newProductsApplyDetailBean.getEnvironmentName());
            temperature_layout.setRightText(newProductsApplyDetailBean.getTemperature());
            packingNum_layout.setRightText(newProductsApplyDetailBean.getPackingNum());
            cartonNo_layout.setRightText(newProductsApplyDetailBean.getCartonNo());
            isPasteName_layout.setRightText(newProductsApplyDetailBean.getIsPasteName());
            cartonTypeName_layout.setRightText(newProductsApplyDetailBean.getCartonTypeName());
            sealingBoxName_layout.setRightText(newProductsApplyDetailBean.getSealingBoxName());
            adhesiveTypeName_layout.setRightText(newProductsApplyDetailBean.getAdhesiveTypeName());
            certificateName_layout.setRightText(newProductsApplyDetailBean.getCertificateName());
            baggingPlan_layout.setRightText(newProductsApplyDetailBean.getBaggingPlan());
            perBagNum_layout.setRightText(newProductsApplyDetailBean.getPerBagNum());
            liningFilmSpecs_layout.setRightText(newProductsApplyDetailBean.getLiningFilmSpecs());
            liningFilmRequireName_layout.setRightText(newProductsApplyDetailBean.getLiningFilmRequireName());
            otherDesc_layout.setRightText(newProductsApplyDetailBean.getOtherDesc());
            benefitAssess_layout.setRightText(newProductsApplyDetailBean.getBenefitAssess());
            isDieSinkingName_layout.setRightText(newProductsApplyDetailBean.getIsDieSinkingName());
            selfMadeName_layout.setRightText(newProductsApplyDetailBean.getSelfMadeName());
            mouldCost_layout.setRightText(newProductsApplyDetailBean.getMouldCost());
            mouldComplateTime_layout.setRightText(newProductsApplyDetailBean.getMouldComplateTime());
            otherExplain_layout.setRightText(newProductsApplyDetailBean.getOtherExplain());
            designName_layout.setRightText(newProductsApplyDetailBean.getDesignName());
            equipmentName_layout.setRightText(newProductsApplyDetailBean.getEquipmentName());
            capacityName_layout.setRightText(newProductsApplyDetailBean.getCapacityName());
            technologyName_layout.setRightText(newProductsApplyDetailBean.getTechnologyName());
            materialName_layout.setRightText(newProductsApplyDetailBean.getMaterialName());
            skillComplateTime_layout.setRightText(newProductsApplyDetailBean.getSkillComplateTime());
            syntheticalOpinion_layout.setRightText(newProductsApplyDetailBean.getSyntheticalOpinion());

            // Enables the menu only once the detail bean is shown.
            right_bar_ll.setEnabled(true);
        }

    }

    /**
     * 附件列表
     */
    public void getAttachData() {
        // When netHelper.checkUrl rejects the URL, the request is skipped without any message.
        // Every request in this class is gated the same way.
        if (!netHelper.checkUrl(getAttachUrl()))
            return;

        // Id 5 sends the answer to the attachment branch of onResponse.
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * 请求审批意见url
     */
    protected String getApprovalUrl() {
        String strurl = HttpManager.approveDetial;
        String token = SPUtils.getString("token", "");
        // Example: token T and workflow id W give approveDetial?token=T&workFlowId=W.
        String url = strurl + "?token=" + token + "&workFlowId=" + workflowid;
        return url;
    }

    /**
     * 审批列表数据
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl()))
            return;

        // Id 6 sends the answer to the approval-history branch of onResponse.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    // 请求参数
    protected String getParameter() {

        // Every request in this class passes this value, so none carries parameters beyond those
        // in its URL.
        return null;
    }

    /**
     * 附件的URL
     */
    protected String getAttachUrl() {
        String strurl = HttpManager.LOOKATTACH_URL;
        String token = SPUtils.getString("token", "");
        // attachId must already be set by initData. Called earlier, the query would end with an
        // empty attachId=.
        String url = strurl + "?token=" + token + "&attachId=" + attachId ;

        return url;
    }

    /**
     * 附件解析
     */
    protected List<?> parseList(String response) {

        // The response data is the JSON text of a FIleMsgBean. Only its file list is returned, and
        // the caller casts it to List<FileMsg>.
        FIleMsgBean bean = GsonTools.changeGsonToBean(response, FIleMsgBean.class);

        return bean.getFilelist();
    }

    /**
     * 审批解析
     */
    protected ApprovalDetailsBean parseApproveList(String response) {
        // The parsed bean's apply state, elapsed time and node records drive the approval panel in
        // onResponse.
        ApprovalDetailsBean approvalDetailsBean = GsonTools.changeGsonToBean(response, ApprovalDetailsBean.class);
        return approvalDetailsBean;
    }

    protected String getUrl(){
        // Built from the token read at creation and the intent's record id.
        String url = HttpManager.getNewProductsApplyDetail + "?token=" + token + "&id=" + ID;
        return url;
    }

    /**
     * One handler serves every view registered in initView. Ids without a case are ignored.
     */
    @Override
    public void onClick(View v) {
        Bundle b = null;
        switch (v.getId()) {
            case R.id.left_bar_ll: //返回
                finish();
                break;
            case R.id.work_plan_feedback_btn: // 提交审批 / 督办
                // For type 4 the button only shows in state 2 (as 督办), and a tap sends supervise
                // request 2 through getUrl1. Every other type opens ApproveAdd with the node, user
                // and signature data.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {
                    Intent intent = new Intent(NewProductsApplyDetailActivity.this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    // Request code 210 is matched in onActivityResult.
                    startActivityForResult(intent, 210);
                }

                break;
            case R.id.work_look_evaluate_btn: // 查看审批列表
                b = new Bundle();
                b.putString("workflowid", workflowid);
                // ApproveDetial receives only the workflow id.
                startActivity(ApproveDetial.class, b);
                break;
            case R.id.plan_detail_attach_tv: // 查看附件

                lookAttach();
                break;
            case R.id.right_bar_ll: // 右上角菜单
                // Type 6 always opens the menu. Otherwise only apply states 2, 4, 5 and 6 do, and
                // since ApplyState is read only for type 4, a tap on a type 1, 2 or 3 screen does
                // nothing.
                if ( type.equals("6")){
                    getPopupWindow();
                } else {
                    if ( ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                        getPopupWindow();
                    }
                }

                break;
            case R.id.downInImage:
                // Expanding shows the attachment panel only if request 5 returned at least one
                // file.
                layout_info.setVisibility(View.VISIBLE);
                isShowView.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.upInImage:
                // Collapsing hides the attachment panel whatever it contains.
                isShowView.setVisibility(View.GONE);
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                upInImage.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from ApproveAdd closes this screen, and it passes RESULT_OK on to the
        // screen that started this one. A cancel leaves it open.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * Does nothing until request 1 has set the detail bean.
     */
    private void lookAttach() {
        if (newProductsApplyDetailBean == null) {
            return;
        }
        // The viewer receives the attach id, a fixed title label and the product name as its
        // content.
        Bundle b = new Bundle();
        b.putString("attachId", newProductsApplyDetailBean.getAttachId());
        b.putString("title", "客户名称");
        b.putString("content", newProductsApplyDetailBean.getProductName());
        startActivity(LookAttachListActivity.class, b);
    }

    /**
     * Starts request 1; it is called once, at the end of initView.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl()))
            return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Dispatches on the request id: 1 is the detail, 2 is supervise, 3 and 4 are actions that
     * close the screen on success, 5 is attachments and 6 is the approval history. The base
     * handler runs first for every response.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1: // 详情
                if (response.getCode() == 200) {
                    response.getData();
                    // The bean is parsed from the whole response, and initData runs only for code
                    // 200. Any code other than 200 or 103 shows the message and closes the screen.
                    newProductsApplyDetailBean = (NewProductsApplyDetailBean) response.getJsonToEntityClass(NewProductsApplyDetailBean.class, response);
                    initData();
                } else if (response.getCode() == 103) {//身份过期，重新登陆
                    // Code 103 shows the server message, closes every activity ActivityCollector
                    // tracks and opens the login screen. The other branches repeat this handling.
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 2: // 督办
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // After a successful supervise, the approval history is requested again.
                    getApprovalData();
                } else if (response.getCode() == 103) {//身份过期，重新登陆
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            // Code 200 shows the message, sets RESULT_OK and closes the screen.
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else if (response.getCode() == 103) {//身份过期，重新登陆
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            // Result of revoke or delete from the menu dialogs. Success returns RESULT_OK, while a
            // failure other than 103 only goes to isNotTwohundred and the screen stays open.
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(NewProductsApplyDetailActivity.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5:
                if (response.getCode() == 200) {
                    // Replacing the list lets the expand handler and update() see the new size.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    // Re-applies the expanded state in case request 6 already found no approval
                    // nodes before these files arrived; the two requests may answer in either
                    // order.
                    update();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        // Any other failure of the attachment request closes the whole screen.
                        UIUtils.showToast(response.getDes());
                        finish();
                    }
                }
                break;
            case 6: // 审批列表
                if (response.getCode() == 200) {
                    ApprovalDetailsBean bean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty state counts as 6. Example: "" gives 6 and image approve_6, "3"
                    // gives approve_3, and a value outside 2 to 6 leaves the image as it was.
                    int state = bean.getApplyState().equals("") ? 6 : Integer.parseInt(bean.getApplyState());
                    switch (state) {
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
                    // With no approval nodes, the details are forced open and both arrows are
                    // hidden, so the user cannot collapse them. isShow records this for update().
                    if (bean.getNodeRecordlist().size() == 0) {
                        isShow = true ;
                        isShowView.setVisibility(View.VISIBLE);
                        layout_info.setVisibility(View.VISIBLE);
                        if(fileList.size() > 0){
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                        approval_layout.setMarginTop(false);
                    }
                } else {
                    // Failures other than 103 only go to isNotTwohundred, and the screen stays
                    // open.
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

    // 收到更新事件后刷新审批信息
    @Subscribe
    public void getEventBus(UpdateInfo resultEvent) {
        // Reloads the approval history only when the event carries isUpdate true and a workflow id
        // is known.
        if (resultEvent.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    /**
     * Called after attachments load. It does nothing unless request 6 has already set isShow.
     */
    public void update() {
        if (isShow) {
            isShowView.setVisibility(View.VISIBLE);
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
        // Runs on every resume, including the first, so coming back from another screen reloads
        // the approval history. It is skipped when no token is stored.
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    /**
     * Errors get only the base handling; there is no per-request recovery here.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * Reuses the existing popup if there is one; otherwise initPopupWindow builds and shows it, so
     * one tap opens the menu either way.
     */
    private void getPopupWindow() {

        if (null != popupWindow) {
            // The x offset is the anchor width minus the popup width, so the popup's right edge
            // lines up with the anchor's. Example: an anchor of 120 px and a popup of 300 px give
            // -180.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(),
                    0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    /**
     * Inflates the menu, hides every item the current type and state do not use, and connects the
     * two remaining items to confirm dialogs.
     */
    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // Focusable, so together with the background drawable set below it closes when the user
        // touches outside it; in that case popupWindow stays non-null and is reused.
        popupWindow = new PopupWindow(popipWindow_view,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);

        // A touch that reaches the content view dismisses the popup and drops it, so the next menu
        // tap rebuilds it. Returning false leaves the touch unconsumed.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });

        // 设置Popup以外区域背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        // Of these seven items, only button_edit and button_change get click handlers; the rest
        // are only hidden.
        Button button_feedback, button_edit, button_change, button_publish, button_updateState, button_detial, button_feedbackdetail;

        button_feedback = popipWindow_view.findViewById(R.id.button_feedback);
        button_edit = popipWindow_view.findViewById(R.id.button_edit);
        button_change = popipWindow_view.findViewById(R.id.button_change);
        button_publish = popipWindow_view.findViewById(R.id.button_publish);
        button_updateState = popipWindow_view.findViewById(R.id.button_updateState);
        button_detial = popipWindow_view.findViewById(R.id.button_detial);
        button_feedbackdetail = popipWindow_view.findViewById(R.id.button_feedbackdetail);

        // Menu by case: type 6 shows only button_edit, labelled 删除. State 2 shows only
        // button_edit, labelled 撤销. State 4 shows button_edit as 撤销 and button_change as 删除.
        // States 5 and 6 show only button_change, labelled 删除.
        if ( type.equals("6")) {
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
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("撤销");
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("5") || ApplyState.equals("6")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }
        // For type 6, button_edit deletes by record id through getUrl3; otherwise it revokes by
        // workflow id through getUrl2. Both ask for confirmation first, and both answer as request
        // 4.
        button_edit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if ( type.equals("6") ){
                    dialog2 = UsualDialogger.Builder(NewProductsApplyDetailActivity.this)
                            .setTitle("提示").setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                            .setOnCancelClickListener("取消", view -> {
                            }).build().shown();
                } else {
                    dialog2 = UsualDialogger.Builder(NewProductsApplyDetailActivity.this)
                            .setTitle("提示").setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null))
                            .setOnCancelClickListener("取消", view -> {
                            }).build().shown();
                }

            }
        });
        // button_change always deletes by record id after confirmation.
        button_change.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(NewProductsApplyDetailActivity.this)
                        .setTitle("提示").setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null))
                        .setOnCancelClickListener("取消", view -> {
                        }).build().shown();
            }
        });


        // Shown right after building, so the first menu tap opens it without a second tap.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(),
                0, Gravity.START);
    }

    /**
     * The expand and collapse arrows, toggled in onClick, in request 6's empty-node case and in
     * update().
     */
    private ImageView upInImage,  downInImage;
    /**
     * isShowView and layout_info are always shown and hidden together as the detail section.
     */
    private LinearLayout isShowView;
    private LinearLayout layout_info;
    private LinearLayout layout_details;

}
