/*
 * Shows the detail page of one approval-flow form and the actions the current user may take on it.
 * initView reads the form's identifiers, a "type" string and a numeric "formtype" from the
 * launching intent. It sets the title and button visibility from type and ApplyState, then puts
 * the fragment matching formtype into the R.id.fragment container. The top-right bar opens a popup
 * menu whose buttons edit, revoke or delete the flow; editing goes through toStartActivity, which
 * reads data back out of the detail fragments kept in fields for formtypes 1 to 11. Requests go
 * through netHelper with request codes 2, 3 and 4, and onResponse turns each result into a toast,
 * a finish, an activity result or a return to login.
 */
package com.dalvoto.manage.ui.activity.oa.business;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.workForm.WF_WaitApproval;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.oa.ApproveFormBorrowMoneyAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveFormCostAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveFormInvoiceAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveFormLeaveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveFormOverTimeAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveFormPurposeAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveFormSealAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveFormTravelAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveFormTravelCostAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveFormTurnPositiveAdd;
import com.dalvoto.manage.ui.activity.oa.business.fragment.ApplyRecruitActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.ApplyYearTrainbudgetDetails;
import com.dalvoto.manage.ui.activity.oa.business.fragment.ApproveCoustomReport;
import com.dalvoto.manage.ui.activity.oa.business.fragment.ApproveDetails;
import com.dalvoto.manage.ui.activity.oa.business.fragment.ApproveEmplCompanyTransfer;
import com.dalvoto.manage.ui.activity.oa.business.fragment.ApproveEmplWagesadjust;
import com.dalvoto.manage.ui.activity.oa.business.fragment.ApproveForm360;
import com.dalvoto.manage.ui.activity.oa.business.fragment.ApproveForm360Question;
import com.dalvoto.manage.ui.activity.oa.business.fragment.ApproveFormBorrowMoneyDetial;
import com.dalvoto.manage.ui.activity.oa.business.fragment.ApproveFormCostDetail;
import com.dalvoto.manage.ui.activity.oa.business.fragment.ApproveFormDismissDetial;
import com.dalvoto.manage.ui.activity.oa.business.fragment.ApproveFormEmployeeTryReview;
import com.dalvoto.manage.ui.activity.oa.business.fragment.ApproveFormInvoiceDetial;
import com.dalvoto.manage.ui.activity.oa.business.fragment.ApproveFormKpiDetail;
import com.dalvoto.manage.ui.activity.oa.business.fragment.ApproveFormKpiTemplateDetail;
import com.dalvoto.manage.ui.activity.oa.business.fragment.ApproveFormLeaderLeaveDetail;
import com.dalvoto.manage.ui.activity.oa.business.fragment.ApproveFormLeaveDetial;
import com.dalvoto.manage.ui.activity.oa.business.fragment.ApproveFormOtherDetial;
import com.dalvoto.manage.ui.activity.oa.business.fragment.ApproveFormOverTimeDetial;
import com.dalvoto.manage.ui.activity.oa.business.fragment.ApproveFormPatchCardDetial;
import com.dalvoto.manage.ui.activity.oa.business.fragment.ApproveFormPurposeDetial;
import com.dalvoto.manage.ui.activity.oa.business.fragment.ApproveFormQuitDeaial;
import com.dalvoto.manage.ui.activity.oa.business.fragment.ApproveFormSealDetail;
import com.dalvoto.manage.ui.activity.oa.business.fragment.ApproveFormTargetCheck;
import com.dalvoto.manage.ui.activity.oa.business.fragment.ApproveFormTrainDetial;
import com.dalvoto.manage.ui.activity.oa.business.fragment.ApproveFormTravelCostDetial;
import com.dalvoto.manage.ui.activity.oa.business.fragment.ApproveFormTravelDetial;
import com.dalvoto.manage.ui.activity.oa.business.fragment.ApproveFormTurnPositiveDetial;
import com.dalvoto.manage.ui.activity.oa.business.fragment.ApproveFormWages;
import com.dalvoto.manage.ui.activity.oa.business.fragment.BorrowApprovalApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.CompanyReceptionDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.ComplaintApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.ContractDraftyProcessApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.DevicesRepairApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.DevicesShopApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.DispatchCarDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.EmplShiftApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.EmplWelfareApplyDetail;
import com.dalvoto.manage.ui.activity.oa.business.fragment.EmployeeOverTimeDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.EntertainGoodsDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.EquipmentPurchaseApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.FixedAssetsAllotApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.FlowProgramApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.GetRecruitmentdemandMix;
import com.dalvoto.manage.ui.activity.oa.business.fragment.HardwareRequisitionApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.InvoiceSignApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.JobPromotionDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.MeetingDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.MemorandumApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.NewCustomerOpenAccountApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.NewEmployeeWillEntryDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.NewProductsApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.NewSupplierEvaluateApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.OfferApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.OfficeSupBorrowApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.OfficeSupReceiveApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.OfficialDocumentsDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.OutsourcingProcessApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.POrContractApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.PaymentApprovalApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.PaymentApprovalDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.PaymentApproveDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.PlanChangeApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.PositionSalaryStrategyApproveDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.ProductChangeApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.ProductStandard_CPApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.ProductStandard_PCApplDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.ProofTestReportApplyeDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.PropertyCheckAcceptApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.PurchasePriceDetail;
import com.dalvoto.manage.ui.activity.oa.business.fragment.ReimburseApprovalApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.SJPurchaseApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.SaleContractApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.SalesContractReviewApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.SampleApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.ScrapApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.SendOrderApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.SignetDestroyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.SignetDisableDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.SignetEngraveDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.SocialInsuranceApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.SpecimenApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.StayOutApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.TransferAccountApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.UnqualifiedDeaWithApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.business.fragment.UseSealApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.weikang.SubstituteLeaveApplyActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.CreateUserDialog;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

import java.io.Serializable;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 审批中心 -> 各种审批单的项目详情
 */
public class BusinessDetails extends BaseActivity implements OnClickListener {
    /**
     * Views bound by ButterKnife.bind at the start of initView; they are null until then, so
     * nothing may touch them earlier.
     */
    @Bind(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @Bind(R.id.bar_left_tv)
    TextView bar_left_tv;
    @Bind(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @Bind(R.id.title_tv)
    TextView title_tv;
    /**
     * The menu icon inside the right bar. initView and the public set... methods toggle it
     * separately from right_bar_ll, so the bar can be visible and clickable while the icon is
     * hidden, or the other way round.
     */
    @Bind(R.id.button_menu)
    ImageView button_menu;
    /**
     * The bottom button row. Type "3" hides it as a whole, while other types hide single buttons.
     * isMeetingProcessDetailPage shows it again.
     */
    @Bind(R.id.button_ll)
    LinearLayout button_ll;
    /**
     * The act button. For type "4" it posts request code 2 to HttpManager.getUrl1; for any other
     * type it opens ApproveAdd. initView relabels it for ApplyState "2" and hides it for types
     * "2", "6" and "8" and for ApplyState "3" to "6".
     */
    @Bind(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;
    /**
     * Opens ApproveDetial with only workflowid; initView hides it only for type "8".
     */
    @Bind(R.id.work_look_evaluate_btn)
    Button work_look_evaluate_btn;
    /**
     * Form record id from the "id" extra. Flow deletion is keyed by it through getUrl3, every
     * HashMap-based employee request sends it, and it is passed to ApproveAdd and to the prefilled
     * edit forms.
     */
    private String ID = "";
    /**
     * Caller-supplied mode string. Values the code reacts to: "1" also reads isSignature, "2"
     * hides the act button, "3" hides button_ll, "4" reads ApplyState and may post request code 2,
     * "5" adds employee actions in initPopupWindowOne, "6" gives a delete-only menu, and "8" hides
     * every action. Any other value keeps the layout defaults.
     */
    private String type = "";
    /**
     * Filled from the "ApplyState" extra only when type is "4". For every other type it stays "",
     * so no equals check on it matches. States "2", "4", "5" and "6" let the right bar open the
     * menu; "3" only hides the act button.
     */
    private String ApplyState = "";//是否提交的判断
    /**
     * Read only for type "1" and forwarded unchanged to ApproveAdd; it stays "" otherwise.
     */
    private String isSignature = "";
    /**
     * Forwarded to ApproveAdd and not otherwise read here, like insnodeid.
     */
    private String appuserid = "";
    private String insnodeid = "";
    /**
     * Flow instance id. The act request (getUrl1) and the revoke request (getUrl2) use it, and it
     * is passed to ApproveDetial and ApproveAdd. Deletion goes by ID instead.
     */
    private String workflowid = "";
    /**
     * Shown in the title with the detail suffix until a WF_WaitApproval extra or the formtype
     * switch replaces it. If the extra is absent, Java string concatenation puts "null" in front
     * of the suffix.
     */
    private String formname = "";
    /**
     * Read once, when the activity object is created, so a token stored later is not seen by the
     * getUrl1, getUrl2 and getUrl3 calls. The HashMap-based requests read SPUtils again on each
     * call.
     */
    private String token = SPUtils.getString("token", "");

    /**
     * One menu instance shared by getPopupWindow and both init methods. Null means "build on next
     * tap" and non-null means "show again". The touch listener and the trial and probation dialogs
     * dismiss it and set it back to null.
     */
    private PopupWindow popupWindow = null;

    /**
     * The fragments for formtypes 1 to 11 are kept in fields because toStartActivity later calls
     * getDataInfo() on them. initView assigns them, and each stays null unless formtype selected
     * it.
     */
    private ApproveFormTurnPositiveDetial approveFormTurnPositiveDetial;//转正申请详情
    private ApproveFormLeaveDetial approveFormLeaveDetial;//请假申请详情
    private ApproveFormPurposeDetial approveFormPurposeDetial;//采购申请详情
    private ApproveFormTravelCostDetial approveFormTravelCostDetial;//差旅费用报销申请详情
    private ApproveFormTravelDetial approveFormTravelDetial;//出差审批详情
    private ApproveFormBorrowMoneyDetial approveFormBorrowMoneyDetial;//借款申请详情
    private ApproveFormInvoiceDetial approveFormInvoiceDetial;//开票申请详情
    private ApproveFormCostDetail approveFormCostDetail;//费用报销申请详情
    private ApproveFormOverTimeDetial approveFormOverTimeDetial;//加班申请详情
    private ApproveFormSealDetail approveFormSealDetail;//用印申请详情
    private ApproveFormQuitDeaial approveFormQuitDeaial;//离职申请详情
    /**
     * Parsed from the string extra "formtype". It selects the detail fragment in initView and the
     * edit target in toStartActivity.
     */
    private int formtype;
    /**
     * Optional serialized record from the "WF_WaitApproval" extra; only its form name is used, for
     * the title.
     */
    private WF_WaitApproval wf_WaitApproval;
    /**
     * Holds the last confirmation dialog, so the trial-post and probation flows can dismiss it
     * when they move on to their date dialog.
     */
    private UsualDialogger dialog2 = null;
    /**
     * The date-range dialog of the trial-post and probation flows. It is kept in a field so the
     * lambdas can read its two time views and a new flow can dismiss the previous dialog.
     */
    private CreateUserDialog createUserDialog = null;

    @Override
    public void onClick(View v) {
        // Handles every view that registered this activity as its listener: the back bar, the
        // right bar and the two bottom buttons.
        switch (v.getId()) {
            // Back bar. It clears the six static page flags on BaseApplication before finishing so
            // they do not outlive this page. initView reads isMeetingProcessDetailPage, so a stale
            // true would show the bottom row and right bar on the next detail page opened.
            case R.id.left_bar_ll:
                BaseApplication.isApproveFormTravelCostDetialPage = false;
                BaseApplication.isBorrowMoneyProcessDetailPage = false;
                BaseApplication.isApproveFormCostDetailPage = false;
                BaseApplication.isMeetingProcessDetailPage = false;
                BaseApplication.isVehicleProcessDetailPage = false;
                BaseApplication.isReceiveDraftProcessDetailPage = false;
                finish();
                break;
            // Opens the attachment list with an empty Bundle, so that screen receives no id from
            // here.
            case R.id.plan_detail_attach_tv://查看附件
                lookAttach();
                break;
            // Type "6" always opens the menu; otherwise only ApplyState "2", "4", "5" or "6" does.
            // Example: type "4" with ApplyState "3" ignores the tap, and type "1" never opens it
            // because ApplyState stays "".
            case R.id.right_bar_ll://弹出popupwindow菜单
                if (type.equals("6")) {
                    getPopupWindow();
                } else {
                    if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                        getPopupWindow();
                    }
                }
                break;
            case R.id.work_look_evaluate_btn:
                // ApproveDetial receives only workflowid.
                Bundle mBundle = new Bundle();
                mBundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, mBundle);
                break;
            case R.id.work_plan_feedback_btn:
                // For type "4" the button sends request code 2 with the body from getParameter.
                // onResponse only toasts a success and keeps the page open.
                if (type.equals("4")) {
                    // getUrl1 is built from the construction-time token and workflowid.
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                } else {
                    // Other types open ApproveAdd, passing all five identifiers. isSignature is ""
                    // unless type was "1".
                    Intent intent1 = new Intent(this, ApproveAdd.class);
                    intent1.putExtra("id", ID);
                    intent1.putExtra("isSignature", isSignature);
                    intent1.putExtra("workflowid", workflowid);
                    intent1.putExtra("insnodeid", insnodeid);
                    intent1.putExtra("appuserid", appuserid);
                    // Started for a result under request code 210.
                    startActivityForResult(intent1, 210);//给审批
                }
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int requestCode) {
        super.onResponse(response, requestCode);
        BaseApplication.isApproveFormTravelCostDetialPage = false;
        BaseApplication.isBorrowMoneyProcessDetailPage = false;
        BaseApplication.isApproveFormCostDetailPage = false;
        BaseApplication.isMeetingProcessDetailPage = false;
        BaseApplication.isVehicleProcessDetailPage = false;
        BaseApplication.isReceiveDraftProcessDetailPage = false;
        switch (requestCode) {
            // Request 2, the act button for type "4". Success only toasts and keeps the page. Code
            // 103 closes every activity collected by ActivityCollector and opens LoginActivity.
            // Any other code toasts and finishes.
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    // All tracked activities are closed first, then login is started and this page
                    // finished, so the login screen ends up alone.
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 3:
                // Request 3, from initPopupWindowOne and the employee requests. Failures behave as
                // for request 2.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // setResult comes before finish so the launching screen receives RESULT_OK.
                    setResult(RESULT_OK, new Intent());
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
            case 4://撤销或删除流程
                // Request 4, delete or revoke from initPopupWindow. Success matches request 3.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else {
                    // isNotTwohundred from BaseActivity sees the failed response first. Then only
                    // 103 leaves for login, with a fixed message. Other failures keep the page
                    // open, unlike request 3.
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

    private void lookAttach() {
        startActivity(LookAttachListActivity.class, new Bundle());
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The right bar starts visible and clickable for every type; only type "8", setGoneMenu
        // and setGoneRight hide it.
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        // getExtras() is dereferenced for each key, so the intent must carry extras. A missing
        // "type" fails at the first type.equals check.
        Intent intent = getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        formname = intent.getExtras().getString("formname");
        // Example: extra "34" gives 34, which selects MeetingDetailActivity below. A non-numeric
        // or missing value makes Integer.valueOf throw NumberFormatException.
        formtype = Integer.valueOf(intent.getExtras().getString("formtype"));
        title_tv.setText(formname + "详情");
        // The record's form name replaces the formname-based title; the formtype switch may
        // replace it again.
        if (intent.hasExtra("WF_WaitApproval")) {
            wf_WaitApproval = (WF_WaitApproval) intent.getSerializableExtra("WF_WaitApproval");
            title_tv.setText(wf_WaitApproval.getFormName() + "详情");
        }
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Visibility by type. "2" and "6" hide the act button, "3" hides the whole bottom row, "8"
        // hides the right bar, menu icon and both buttons, and "4" depends on ApplyState.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            ApplyState = intent.getExtras().getString("ApplyState");
            // ApplyState "2" keeps the act button, relabelled, and shows the menu icon. "4", "5"
            // and "6" show the menu and hide the act button. "3" only hides the act button,
            // leaving the icon as the layout set it.
            if (ApplyState.equals("2")) {
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {//显示菜单，不显示审批按钮
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
            } else if (ApplyState.equals("3")) {
                work_plan_feedback_btn.setVisibility(View.GONE);
            }
        } else if (type.equals("6")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        } else if (type.equals("8")) {
            // INVISIBLE keeps the bar's space in the title layout while hiding it.
            right_bar_ll.setVisibility(View.INVISIBLE);
            button_menu.setVisibility(View.GONE);
            work_plan_feedback_btn.setVisibility(View.GONE);
            work_look_evaluate_btn.setVisibility(View.GONE);
        }
        // Static flag on BaseApplication. When true, it shows the bottom row and right bar again
        // and re-attaches the listeners, after the type checks. Single buttons hidden above stay
        // hidden, because only button_ll and right_bar_ll are made visible.
        if (BaseApplication.isMeetingProcessDetailPage) {
            button_ll.setVisibility(View.VISIBLE);
            right_bar_ll.setVisibility(View.VISIBLE);
            right_bar_ll.setOnClickListener(BusinessDetails.this);
            work_plan_feedback_btn.setOnClickListener(BusinessDetails.this);
            work_look_evaluate_btn.setOnClickListener(BusinessDetails.this);
        }
        // formtype picks the fragment. Cases 1 to 11 also keep it in a field for toStartActivity.
        // Cases that set no title (1, 16 to 18, 26 to 29, 81, 82 and default) keep the formname or
        // WF_WaitApproval title. Any unlisted value, such as 37 or 50, falls to the generic
        // ApproveDetails.
        switch (formtype) {
            case 1://请假申请详情
                approveFormLeaveDetial = new ApproveFormLeaveDetial();
                replaceFragment(approveFormLeaveDetial);
                break;
            case 2://转正申请详情
                title_tv.setText("转正申请详情");
                approveFormTurnPositiveDetial = new ApproveFormTurnPositiveDetial();
                replaceFragment(approveFormTurnPositiveDetial);
                break;
            case 3://采购申请详情
                title_tv.setText("采购申请详情");
                approveFormPurposeDetial = new ApproveFormPurposeDetial();
                replaceFragment(approveFormPurposeDetial);
                break;
            case 4://差旅费用报销申请详情
                title_tv.setText("差旅费用报销申请详情");
                approveFormTravelCostDetial = new ApproveFormTravelCostDetial();
                replaceFragment(approveFormTravelCostDetial);
                break;
            case 5://出差申请详情
                title_tv.setText("出差审批详情");
                approveFormTravelDetial = new ApproveFormTravelDetial();
                replaceFragment(approveFormTravelDetial);
                break;
            case 6://借款申请详情
                title_tv.setText("借款申请详情");
                approveFormBorrowMoneyDetial = new ApproveFormBorrowMoneyDetial();
                replaceFragment(approveFormBorrowMoneyDetial);
                break;
            case 7://开票申请详情
                title_tv.setText("开票申请详情");
                approveFormInvoiceDetial = new ApproveFormInvoiceDetial();
                replaceFragment(approveFormInvoiceDetial);
                break;
            case 8://费用报销申请详情
                title_tv.setText("费用报销申请详情");
                approveFormCostDetail = new ApproveFormCostDetail();
                replaceFragment(approveFormCostDetail);
                break;
            case 9://加班申请
                title_tv.setText("加班申请详情");
                approveFormOverTimeDetial = new ApproveFormOverTimeDetial();
                replaceFragment(approveFormOverTimeDetial);
                break;
            case 10://用印申请
                title_tv.setText("用印申请详情");
                approveFormSealDetail = new ApproveFormSealDetail();
                replaceFragment(approveFormSealDetail);
                break;
            case 11://离职申请
                title_tv.setText("离职申请详情");
                approveFormQuitDeaial = new ApproveFormQuitDeaial();
                replaceFragment(approveFormQuitDeaial);
                break;
            case 12://试用期评审审核详情
                title_tv.setText("试用期评审审核详情");
                replaceFragment(new ApproveFormEmployeeTryReview());
                break;
            case 13://工资详情
                title_tv.setText("工资详情");
                replaceFragment(new ApproveFormWages());
                break;
            case 14://KPI绩效模板
                title_tv.setText("KPI绩效模板审核详情");
                replaceFragment(new ApproveFormKpiTemplateDetail());
                break;
            case 15://KPI绩效
                title_tv.setText("KPI绩效审核详情");
                replaceFragment(new ApproveFormKpiDetail());
                break;
            // Three formtypes share one fragment class and title path; replaceFragment passes no
            // arguments that would tell them apart.
            case 16:
            case 17:
            case 18:
                replaceFragment(new ApproveFormTargetCheck());
                break;
            case 19://员工调薪流程
                title_tv.setText("员工调薪流程申请");
                replaceFragment(new ApproveEmplWagesadjust());
                break;
            case 20://补卡申请
                title_tv.setText("补卡申请详情");
                replaceFragment(new ApproveFormPatchCardDetial());
                break;
            case 21://跨公司员工调动
                title_tv.setText("跨公司员工调动申请详情");
                replaceFragment(new ApproveEmplCompanyTransfer());
                break;
            case 22://培训申请
                title_tv.setText("培训申请详情");
                replaceFragment(new ApproveFormTrainDetial());
                break;
            case 23://360考核调查问卷详情
                title_tv.setText("360考核问卷申请详情");
                replaceFragment(new ApproveForm360Question());
                break;
            // Cases 24 and 25 create the same fragment class with different titles.
            case 24://360员工考核审核详情
                title_tv.setText("360员工考核审核详情");
                replaceFragment(new ApproveForm360());
                break;
            case 25://360中层考核审核详情
                title_tv.setText("360中层考核审核详情");
                replaceFragment(new ApproveForm360());
                break;
            // Four formtypes share ApplyYearTrainbudgetDetails and keep the inherited title.
            case 26://年度培训预算
            case 27:
            case 28:
            case 29:
                replaceFragment(new ApplyYearTrainbudgetDetails());
                break;
            case 30://辞退申请
                title_tv.setText("辞退申请详情");
                replaceFragment(new ApproveFormDismissDetial());
                break;
            case 31://招聘活动申请详情
                title_tv.setText("招聘活动详情");
                replaceFragment(new ApplyRecruitActivity());
                break;
            case 32://招聘需求岗位列表
                title_tv.setText("招聘需求岗位列表");
                replaceFragment(new GetRecruitmentdemandMix());
                break;
            case 33://自定义报表
                title_tv.setText("自定义报表详情");
                replaceFragment(new ApproveCoustomReport());
                break;
            case 34://会议详情
                title_tv.setText("会议详情");
                replaceFragment(new MeetingDetailActivity());
                break;
            case 35://派车申请
                title_tv.setText("派车详情");
                replaceFragment(new DispatchCarDetailActivity());
                break;
            case 36://公文发文
                title_tv.setText("公文发文详情");
                replaceFragment(new OfficialDocumentsDetailActivity());
                break;
            case 38:
                title_tv.setText("员工福利申请详情");
                replaceFragment(new EmplWelfareApplyDetail());
                break;
            case 39://领导请假单
                title_tv.setText("领导请假申请详情");
                replaceFragment(new ApproveFormLeaderLeaveDetail());
                break;
            case 40:
                title_tv.setText("员工换班申请详情");
                replaceFragment(new EmplShiftApplyDetailActivity());
                break;
            case 41:
                title_tv.setText("工资详情");
                replaceFragment(new ApproveFormWages());
                break;
            // Cases 42 and 43 take their titles from string resources rather than literals.
            case 42:
                title_tv.setText(R.string.officeSup_borrow_apply_detail_title);
                replaceFragment(new OfficeSupBorrowApplyDetailActivity());
                break;
            case 43:
                title_tv.setText(R.string.officeSup_receive_apply_detail_title);
                replaceFragment(new OfficeSupReceiveApplyDetailActivity());
                break;
            case 44:
                title_tv.setText("印章停用申请详情");
                replaceFragment(new SignetEngraveDetailActivity());
                break;
            case 45:
                title_tv.setText("印章停用申请详情");
                replaceFragment(new SignetDisableDetailActivity());
                break;
            case 46:
                title_tv.setText("印章销毁申请详情");
                replaceFragment(new SignetDestroyDetailActivity());
                break;
            case 47:
                title_tv.setText("付款单申请详情");
                replaceFragment(new PaymentApproveDetailActivity());
                break;
            case 48:
                title_tv.setText("发票汇签申请详情");
                replaceFragment(new InvoiceSignApplyDetailActivity());
                break;
            case 49:
                title_tv.setText("不合格品处理单详情");
                replaceFragment(new UnqualifiedDeaWithApplyDetailActivity());
                break;
            case 52:
                title_tv.setText("资产验收单详情");
                replaceFragment(new PropertyCheckAcceptApplyDetailActivity());
                break;
            case 54:
                title_tv.setText("付款审批单详情");
                replaceFragment(new PaymentApprovalApplyDetailActivity());
                break;
            case 55:
                title_tv.setText("借款单详情");
                replaceFragment(new BorrowApprovalApplyDetailActivity());
                break;
            case 56:
                title_tv.setText("样品申请单详情");
                replaceFragment(new SpecimenApplyDetailActivity());
                break;
            case 57:
                title_tv.setText("用章审批单详情");
                replaceFragment(new UseSealApplyDetailActivity());
                break;
            case 58:
                title_tv.setText("投诉处理单详情");
                replaceFragment(new ComplaintApplyDetailActivity());
                break;
            case 59:
                title_tv.setText("固定资产调拨单详情");
                replaceFragment(new FixedAssetsAllotApplyDetailActivity());
                break;
            case 60:
                title_tv.setText("报销审批单详情");
                replaceFragment(new ReimburseApprovalApplyDetailActivity());
                break;
            case 61:
                title_tv.setText("住宿退宿申请单详情");
                replaceFragment(new StayOutApplyDetailActivity());
                break;
            case 62:
                title_tv.setText("报价审批单详情");
                replaceFragment(new OfferApplyDetailActivity());
                break;
            case 63:
                title_tv.setText("销售合同(订单)评审单详情");
                replaceFragment(new SalesContractReviewApplyDetailActivity());
                break;
            case 64:
                title_tv.setText("产品变更审批单详情");
                replaceFragment(new ProductChangeApplyDetailActivity());
                break;
            case 65:
                title_tv.setText("打样测试报告申请详情");
                replaceFragment(new ProofTestReportApplyeDetailActivity());
                break;
            case 66:
                title_tv.setText("备忘录详情");
                replaceFragment(new MemorandumApplyDetailActivity());
                break;
            case 67:
                title_tv.setText("产品标准(成品)申请详情");
                replaceFragment(new ProductStandard_CPApplyDetailActivity());
                break;
            case 68:
                title_tv.setText("产品标准(片材)申请详情");
                replaceFragment(new ProductStandard_PCApplDetailActivity());
                break;
            case 69:
                title_tv.setText("外委加工申请单详情");
                replaceFragment(new OutsourcingProcessApplyDetailActivity());
                break;
            case 70:
                title_tv.setText("社保缴纳申请单详情");
                replaceFragment(new SocialInsuranceApplyDetailActivity());
                break;
            case 71:
                title_tv.setText("报废申请单详情");
                replaceFragment(new ScrapApplyDetailActivity());
                break;
            case 72:
                title_tv.setText("设备(模具)采购申请单详情");
                replaceFragment(new EquipmentPurchaseApplyDetailActivity());
                break;
            case 73:
                title_tv.setText("新供应商评定单详情");
                replaceFragment(new NewSupplierEvaluateApplyDetailActivity());
                break;
            case 74:
                title_tv.setText("提现转账申请单详情");
                replaceFragment(new TransferAccountApplyDetailActivity());
                break;
            case 75:
                title_tv.setText("新客户开户及授信申请详情");
                replaceFragment(new NewCustomerOpenAccountApplyDetailActivity());
                break;
            case 76:
                title_tv.setText("计划变更申请单详情");
                replaceFragment(new PlanChangeApplyDetailActivity());
                break;
            case 77:
                title_tv.setText("流程审批单详情");
                replaceFragment(new FlowProgramApplyDetailActivity());
                break;
            case 78:
                title_tv.setText("采购申请单详情");
                replaceFragment(new SJPurchaseApplyDetailActivity());
                break;
            case 79:
                title_tv.setText("新品审批单详情");
                replaceFragment(new NewProductsApplyDetailActivity());
                break;
            case 80:
                title_tv.setText("试样申请单详情");
                replaceFragment(new SampleApplyDetailActivity());
                break;
            case 81:
            case 82:
                replaceFragment(new ContractDraftyProcessApplyDetailActivity());
                break;
            case 83:
                title_tv.setText("五金领用单详情");
                replaceFragment(new HardwareRequisitionApplyDetailActivity());
                break;
            case 84:
                title_tv.setText("劳务发起申请详情");
                replaceFragment(new SendOrderApplyDetailActivity());
                break;
            // Cases 85 and 86 use the same fragment class with different titles.
            case 85:
                title_tv.setText("员工加班申请详情");
                replaceFragment(new EmployeeOverTimeDetailActivity());
                break;
            case 86:
                title_tv.setText("销假申请详情");
                replaceFragment(new EmployeeOverTimeDetailActivity());
                break;
            case 87:
                title_tv.setText("公司内部接待审批单详情");
                replaceFragment(new CompanyReceptionDetailActivity());
                break;
            case 88:
                title_tv.setText("招待用品审批单详情");
                replaceFragment(new EntertainGoodsDetailActivity());
                break;
            case 89:
                title_tv.setText("付款申请单详情");
                replaceFragment(new PaymentApprovalDetailActivity());
                break;
            case 92:
                title_tv.setText("销售合同签订审批单详情");
                replaceFragment(new SaleContractApplyDetailActivity());
                break;
            case 93:
                title_tv.setText("采购及其他合同签订审批单详情");
                replaceFragment(new POrContractApplyDetailActivity());
                break;
            case 95:
                title_tv.setText("信息设备维修申请详情");
                replaceFragment(new DevicesRepairApplyDetailActivity());
                break;
            case 96:
                title_tv.setText("设备信息购置申请详情");
                replaceFragment(new DevicesShopApplyDetailActivity());
                break;
            case 97:
                title_tv.setText("物资采购价格申请详情");
                replaceFragment(new PurchasePriceDetail());
                break;
            case 100://其他申请
                title_tv.setText("其他申请详情");
                replaceFragment(new ApproveFormOtherDetial());
                break;
            // Case 119 repeats case 21's title and fragment.
            case 119:
                title_tv.setText("跨公司员工调动申请详情");
                replaceFragment(new ApproveEmplCompanyTransfer());
                break;
            case 121:
                title_tv.setText("岗位薪酬策略详情");
                replaceFragment(new PositionSalaryStrategyApproveDetailActivity());
                break;
            case 122:
                title_tv.setText("预入职人员详情");
                replaceFragment(new NewEmployeeWillEntryDetailActivity());
                break;
            case 123:
                title_tv.setText("岗位晋升申请详情");
                replaceFragment(new JobPromotionDetailActivity());
                break;
            // Any formtype without a case gets the generic detail fragment and the inherited
            // title.
            default:
                replaceFragment(new ApproveDetails());
                break;
        }
    }

    private void replaceFragment(Fragment f) {
        // Swaps the fragment in R.id.fragment and records the swap on the back stack, with no
        // name. commit() is asynchronous, so the fragment is not attached when this returns. The
        // fragment swaps in toStartActivity stack more entries on top of the first one.
        FragmentTransaction tt = getSupportFragmentManager().beginTransaction();
        tt.replace(R.id.fragment, f);
        tt.addToBackStack(null);
        tt.commit();
    }

    /**
     * 弹出editMenu
     */
    private void getPopupWindow() {
        // An existing menu is shown again. The x offset, the bar's width minus the popup's
        // measured width, lines up the popup's right edge with the bar's. Example: a bar 120 px
        // wide and a popup measured at 300 px give xoff -180, so the popup starts 180 px left of
        // the bar.
        if (null != popupWindow) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else if (!getIntent().hasExtra("apply")) {//未加载
            initPopupWindow();
        }
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every id bound above and the R.id.fragment container that
        // replaceFragment fills.
        return R.layout.activity_business_approve_detial;
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the default EventBus and clears five of the page flags, so they are
        // reset even when the page closes without the back bar.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BaseApplication.isApproveFormTravelCostDetialPage = false;
        BaseApplication.isBorrowMoneyProcessDetailPage = false;
        BaseApplication.isApproveFormCostDetailPage = false;
        BaseApplication.isMeetingProcessDetailPage = false;
        BaseApplication.isVehicleProcessDetailPage = false;
    }

    public void receiveDataFragment(String title) {
        // Replaces the title with the caller's text, overriding both the intent-based and
        // formtype-based titles.
        title_tv.setText(title);
    }

    public void setShowNenu() {//设置右上角按钮可见
        // Shows the right bar and menu icon and re-attaches this activity as listener. A tap still
        // passes onClick's type and ApplyState check before any menu appears.
        right_bar_ll.setVisibility(View.VISIBLE);
        button_menu.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        right_bar_ll.setEnabled(true);
    }

    public void setLeft_bar_ll(String left_bar) {
        // Changes only the back bar's text; the back click still clears the flags and finishes.
        bar_left_tv.setText(left_bar);
    }

    public void setGoneMenu() {
        // GONE removes the bar and icon from the layout. The listener is kept, so setShowNenu only
        // needs to change visibility to bring it back.
        right_bar_ll.setVisibility(View.GONE);
        button_menu.setVisibility(View.GONE);
        right_bar_ll.setOnClickListener(this);
        right_bar_ll.setEnabled(true);
    }

    public void setGoneRight() {
        // INVISIBLE keeps the bar's space but drops the listener. The bar does nothing until
        // setShowNenu attaches the listener again.
        right_bar_ll.setVisibility(View.INVISIBLE);
        right_bar_ll.setOnClickListener(null);
        button_menu.setVisibility(View.GONE);
        right_bar_ll.setEnabled(true);
    }

    @SuppressLint("WrongConstant")
    protected void initPopupWindow() {
        // Builds the edit menu for ordinary flows. It labels or hides the seven buttons by type
        // and ApplyState, wires the three action buttons and shows the menu under the right bar.
        // It is reached only through getPopupWindow with popupWindow null, and assigns that field
        // here.
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // The last argument makes the popup focusable, so a touch outside dismisses it. That path
        // leaves popupWindow set, and the next tap shows the same instance again.
        popupWindow = new PopupWindow(popipWindow_view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // A touch that reaches the content view while it is shown dismisses the menu and nulls the
        // field, so the next tap on the right bar builds a fresh one. Returning false leaves the
        // event unconsumed.
        popipWindow_view.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // A fully transparent ColorDrawable, so only the inflated layout shows.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // All seven buttons come from main_popup_task_detial. The branches below only relabel or
        // hide them, so a state not listed keeps the layout's defaults.
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

        // The branches cover what onClick lets through: type "6" first, then ApplyState "2", "4",
        // "5" and "6". Example: ApplyState "4" shows the first button as edit, the second as
        // revoke and the third as delete, and hides the other four.
        if (type.equals("6")) {//只显示删除按钮
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("2")) {//只显示撤销按钮
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("撤销");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("4")) {//编辑，撤销，删除按钮
            button_feedback.setText("编辑");
            button_edit.setText("撤销");
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else if (ApplyState.equals("5")) {//只显示删除按钮
            button_feedback.setVisibility(View.GONE);
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);

        } else if (ApplyState.equals("6")) {//编辑，删除按钮
            button_feedback.setText("编辑");
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }

        // The first button, labelled edit for ApplyState "4" and "6", calls toStartActivity to
        // reopen the form for editing.
        button_feedback.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toStartActivity();//跳转页面到提交时的详情
            }
        });
        // The second button follows the same type test as its label. For type "6" it deletes,
        // otherwise it revokes. Both fire only after confirmation and use request code 4 with the
        // body from getParameter.
        button_edit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("6")) {//删除
                    dialog2 = UsualDialogger.Builder(BusinessDetails.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", (View.OnClickListener) view -> {
                                // Deletion is keyed by the form ID through getUrl3.
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", (View.OnClickListener) view -> {
                            })
                            .build()
                            .shown();
                } else {//撤销
                    dialog2 = UsualDialogger.Builder(BusinessDetails.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", (View.OnClickListener) view -> {
                                // Revocation is keyed by workflowid through getUrl2.
                                netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", (View.OnClickListener) view -> {
                            })
                            .build()
                            .shown();
                }
            }
        });
        // The third button always deletes by ID, with the same confirmation and request code 4,
        // matching its delete label for ApplyState "4", "5" and "6".
        button_change.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(BusinessDetails.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", (View.OnClickListener) view -> {
                            netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                        })
                        .setOnCancelClickListener("取消", (View.OnClickListener) view -> {
                        })
                        .build()
                        .shown();
            }
        });
        PopupWindow mPopupWindow = popupWindow;
        // Shows the new menu with the same right-aligned offset as getPopupWindow (see the example
        // there).
        mPopupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

    /**
     * 跳转到提交时的详情
     */
    private void toStartActivity() {
        // Formtypes 1 to 10 open the matching add screen prefilled from the detail fragment's
        // getDataInfo(). The rest set a title and push a fresh detail fragment, as initView does.
        // A formtype with no case does nothing beyond setting the flag below.
        Intent intent = new Intent();
        // Set before the switch, so it is true for every formtype, including those that only swap
        // a fragment or match no case.
        BaseApplication.isEditData = true;
        Bundle mBundle;
        // Cases 1 to 10 dereference the fragment field and its getDataInfo() without null checks.
        // They rely on initView having created that fragment for the same formtype, and on its
        // data having loaded before the edit button is used.
        switch (formtype) {
            case 1://请假申请详情
                // Operation type "0" reopens the ordinary leave form with each field copied into
                // the Bundle beside ID. Any other value hands the whole data object to
                // SubstituteLeaveApplyActivity as the "editData" extra.
                if (approveFormLeaveDetial.getDataInfo().getLeaveOperatType().equals("0")) {//请假申请
                    mBundle = new Bundle();
                    mBundle.putString("ID", ID);
                    mBundle.putString("holidayRuleID", approveFormLeaveDetial.getDataInfo().getHolidayRuleID());//假期规则
                    mBundle.putString("holidayRuleName", approveFormLeaveDetial.getDataInfo().getHolidayRuleName());//假期规则
                    mBundle.putString("startTime", approveFormLeaveDetial.getDataInfo().getStartTime());//开始时间
                    mBundle.putString("endTime", approveFormLeaveDetial.getDataInfo().getEndTime());//结束时间
                    mBundle.putString("leaveTimeLen", approveFormLeaveDetial.getDataInfo().getLeaveTimeLen());//请假时长
                    mBundle.putString("reason", approveFormLeaveDetial.getDataInfo().getReason());//请假原因
                    mBundle.putString("attachId", approveFormLeaveDetial.getDataInfo().getAttachId());//附件ID
                    startActivity(ApproveFormLeaveAdd.class, mBundle);
                } else {
                    intent.setClass(this, SubstituteLeaveApplyActivity.class);
                    intent.putExtra("editData", approveFormLeaveDetial.getDataInfo());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;
            case 2://转正申请详情
                // Like cases 1, 3, 7, 9 and 10, this case passes the form field by field as
                // strings under fixed keys together with ID, rather than as one object.
                mBundle = new Bundle();
                mBundle.putString("ID", ID);
                mBundle.putString("mTurnPosDate", approveFormTurnPositiveDetial.getDataInfo().getTurnPosDate());//转正日期
                mBundle.putString("reason", approveFormTurnPositiveDetial.getDataInfo().getReason());
                mBundle.putString("attachId", approveFormTurnPositiveDetial.getDataInfo().getAttachId());//附件ID
                startActivity(ApproveFormTurnPositiveAdd.class, mBundle);
                break;
            case 3://采购申请详情
                mBundle = new Bundle();
                mBundle.putString("ID", ID);
                mBundle.putString("mName", approveFormPurposeDetial.getDataInfo().getName());//采购标题
                mBundle.putString("mUnitPrice", approveFormPurposeDetial.getDataInfo().getUnitPrice());//单价
                mBundle.putString("mAmount", approveFormPurposeDetial.getDataInfo().getAmount());//数量
                mBundle.putString("mTotalPrice", approveFormPurposeDetial.getDataInfo().getTotalPrice());//总价
                mBundle.putString("mAmountOfCapital", approveFormPurposeDetial.getDataInfo().getAmountOfCapital());//总价大写
                mBundle.putString("mPurpose", approveFormPurposeDetial.getDataInfo().getPurpose());//用途
                mBundle.putString("mRemark", approveFormPurposeDetial.getDataInfo().getRemark());//备注
                mBundle.putString("attachId", approveFormPurposeDetial.getDataInfo().getAttachId());//附件ID
                startActivity(ApproveFormPurposeAdd.class, mBundle);
                break;
            case 4://差旅费用报销申请详情
                // Passes both the whole record and its trip child list. The cast needs the list's
                // runtime class to implement Serializable, else it throws ClassCastException.
                intent.setClass(this, ApproveFormTravelCostAdd.class);
                intent.putExtra("travelCostEditData", approveFormTravelCostDetial.getDataInfo());
                intent.putExtra("mTravelCost", (Serializable) approveFormTravelCostDetial.getDataInfo().getTripChildList());
                // Cases 4, 5, 6 and 8 and the substitute-leave branch start an explicit Intent
                // with FLAG_ACTIVITY_NEW_TASK. The Bundle cases use BaseActivity's
                // startActivity(Class, Bundle).
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case 5://出差申请详情
                intent.setClass(this, ApproveFormTravelAdd.class);
                intent.putExtra("approveFormTravelEditData", approveFormTravelDetial.getDataInfo());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case 6://借款申请详情
                intent.setClass(this, ApproveFormBorrowMoneyAdd.class);
                intent.putExtra("borrowMoneyData", approveFormBorrowMoneyDetial.getDataInfo());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case 7://开票申请详情
                // Passes fourteen strings. The address goes under "address", while most other
                // field keys carry an "m" prefix.
                mBundle = new Bundle();
                mBundle.putString("ID", ID);
                mBundle.putString("mInvoiceTypeName", approveFormInvoiceDetial.getDataInfo().getInvoiceTypeName());//开票类型
                mBundle.putString("mInvoiceType", approveFormInvoiceDetial.getDataInfo().getInvoiceType());//开票类型
                mBundle.putString("mInvoicePrice", approveFormInvoiceDetial.getDataInfo().getInvoicePrice());//开票金额
                mBundle.putString("mAmountOfCapital", approveFormInvoiceDetial.getDataInfo().getAmountOfCapital());//开票金额 大写
                mBundle.putString("mPaymentPrice", approveFormInvoiceDetial.getDataInfo().getPaymentPrice());//收款金额
                mBundle.putString("mInvoiceName", approveFormInvoiceDetial.getDataInfo().getInvoiceName());//发票名称
                mBundle.putString("mTaxNum", approveFormInvoiceDetial.getDataInfo().getTaxNum());//税号
                mBundle.putString("mTel", approveFormInvoiceDetial.getDataInfo().getTel());//电话
                mBundle.putString("address", approveFormInvoiceDetial.getDataInfo().getAddr());//地址
                mBundle.putString("mBank",approveFormInvoiceDetial.getDataInfo().getBank());//开户银行
                mBundle.putString("mAccountNum",approveFormInvoiceDetial.getDataInfo().getAccountNum());//银行账号
                mBundle.putString("mInvoiceText", approveFormInvoiceDetial.getDataInfo().getInvoiceText());//发票备注
                mBundle.putString("attachId", approveFormInvoiceDetial.getDataInfo().getAttachId());//附件ID
                startActivity(ApproveFormInvoiceAdd.class, mBundle);
                break;
            case 8://费用报销申请详情
                intent.setClass(this, ApproveFormCostAdd.class);
                intent.putExtra("costEditData", approveFormCostDetail.getDataInfo());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case 9://加班申请
                mBundle = new Bundle();
                mBundle.putString("ID", ID);
                // The cost value below comes from getCostPrice() but is stored under "price".
                mBundle.putString("totalHours", approveFormOverTimeDetial.getDataInfo().getTotalHours());
                mBundle.putString("startTime", approveFormOverTimeDetial.getDataInfo().getStartTime());
                mBundle.putString("endTime", approveFormOverTimeDetial.getDataInfo().getEndTime());
                mBundle.putString("price", approveFormOverTimeDetial.getDataInfo().getCostPrice());
                mBundle.putString("amountOfCapital", approveFormOverTimeDetial.getDataInfo().getAmountOfCapital());
                mBundle.putString("reason", approveFormOverTimeDetial.getDataInfo().getReason());
                mBundle.putString("attachId", approveFormOverTimeDetial.getDataInfo().getAttachId());//附件ID
                startActivity(ApproveFormOverTimeAdd.class, mBundle);
                break;
            case 10://用印申请
                mBundle = new Bundle();
                mBundle.putString("ID", ID);
                mBundle.putString("mSealTypeName", approveFormSealDetail.getDataInfo().getSealTypeName());//用印类型名称
                mBundle.putString("mSealType", approveFormSealDetail.getDataInfo().getSealType());//用印类型
                mBundle.putString("mFileName", approveFormSealDetail.getDataInfo().getFileName());//文件名称
                mBundle.putString("mFileCount", approveFormSealDetail.getDataInfo().getFileCount());//文件数量
                mBundle.putString("reason", approveFormSealDetail.getDataInfo().getReason());//用印原因
                mBundle.putString("attachId", approveFormSealDetail.getDataInfo().getAttachId());//附件ID
                startActivity(ApproveFormSealAdd.class, mBundle);
                break;
            case 11://离职申请
                // From case 11 on, nothing opens an edit screen. Each case sets the title and
                // pushes a new detail fragment just as the same case in initView does, adding
                // another back-stack entry. A change to a case in one switch generally needs the
                // same change in the other.
                title_tv.setText("离职申请详情");
                replaceFragment(new ApproveFormQuitDeaial());
                break;
            case 12://试用期评审审核详情
                title_tv.setText("试用期评审审核详情");
                replaceFragment(new ApproveFormEmployeeTryReview());
                break;
            case 13://工资详情
                title_tv.setText("工资详情");
                replaceFragment(new ApproveFormWages());
                break;
            case 14://KPI绩效模板
                title_tv.setText("KPI绩效模板审核详情");
                replaceFragment(new ApproveFormKpiTemplateDetail());
                break;
            case 15://KPI绩效
                title_tv.setText("KPI绩效审核详情");
                replaceFragment(new ApproveFormKpiDetail());
                break;
            case 16:
            case 17:
            case 18:
                replaceFragment(new ApproveFormTargetCheck());
                break;
            case 19://员工调薪流程
                title_tv.setText("员工调薪流程申请");
                replaceFragment(new ApproveEmplWagesadjust());
                break;
            case 20://补卡申请
                title_tv.setText("补卡申请详情");
                replaceFragment(new ApproveFormPatchCardDetial());
                break;
            case 21://跨公司员工调动
                title_tv.setText("跨公司员工调动申请详情");
                replaceFragment(new ApproveEmplCompanyTransfer());
                break;
            case 22://培训申请
                title_tv.setText("培训申请详情");
                replaceFragment(new ApproveFormTrainDetial());
                break;
            case 23://360考核调查问卷详情
                title_tv.setText("360考核问卷申请详情");
                replaceFragment(new ApproveForm360Question());
                break;
            case 24://360员工考核审核详情
                title_tv.setText("360员工考核审核详情");
                replaceFragment(new ApproveForm360());
                break;
            case 25://360中层考核审核详情
                title_tv.setText("360中层考核审核详情");
                replaceFragment(new ApproveForm360());
                break;
            case 26://年度培训预算
            case 27:
            case 28:
            case 29:
                replaceFragment(new ApplyYearTrainbudgetDetails());
                break;
            case 30://辞退申请
                title_tv.setText("辞退申请详情");
                replaceFragment(new ApproveFormDismissDetial());
                break;
            case 31://招聘活动申请详情
                title_tv.setText("招聘活动详情");
                replaceFragment(new ApplyRecruitActivity());
                break;
            case 32://招聘需求岗位列表
                title_tv.setText("招聘需求岗位列表");
                replaceFragment(new GetRecruitmentdemandMix());
                break;
            case 33://自定义报表
                title_tv.setText("自定义报表详情");
                replaceFragment(new ApproveCoustomReport());
                break;
            case 34://会议详情
                title_tv.setText("会议详情");
                replaceFragment(new MeetingDetailActivity());
                break;
            case 35://派车申请
                title_tv.setText("派车详情");
                replaceFragment(new DispatchCarDetailActivity());
                break;
            case 36://公文发文
                title_tv.setText("公文发文详情");
                replaceFragment(new OfficialDocumentsDetailActivity());
                break;
            case 38://员工福利申请详情
                title_tv.setText("员工福利申请详情");
                replaceFragment(new EmplWelfareApplyDetail());
                break;
            case 39:// 领导请假单
                title_tv.setText("领导请假申请详情");
                replaceFragment(new ApproveFormLeaderLeaveDetail());
                break;
            case 40:
                title_tv.setText("员工换班申请详情");
                replaceFragment(new EmplShiftApplyDetailActivity());
                break;
            case 41:
                title_tv.setText("工资详情");
                replaceFragment(new ApproveFormWages());
                break;
            case 42:
                title_tv.setText(R.string.officeSup_borrow_apply_detail_title);
                replaceFragment(new OfficeSupBorrowApplyDetailActivity());
                break;
            case 43:
                title_tv.setText(R.string.officeSup_receive_apply_detail_title);
                replaceFragment(new OfficeSupReceiveApplyDetailActivity());
                break;
            case 44:
                title_tv.setText("印章停用申请详情");
                replaceFragment(new SignetEngraveDetailActivity());
                break;
            case 45:
                title_tv.setText("印章停用申请详情");
                replaceFragment(new SignetDisableDetailActivity());
                break;
            case 46:
                title_tv.setText("印章销毁申请详情");
                replaceFragment(new SignetDestroyDetailActivity());
                break;
            case 47:
                title_tv.setText("付款单申请详情");
                replaceFragment(new PaymentApproveDetailActivity());
                break;
            case 48:
                title_tv.setText("发票汇签申请详情");
                replaceFragment(new InvoiceSignApplyDetailActivity());
                break;
            case 49:
                title_tv.setText("不合格品处理单详情");
                replaceFragment(new UnqualifiedDeaWithApplyDetailActivity());
                break;
            case 52:
                title_tv.setText("资产验收单详情");
                replaceFragment(new PropertyCheckAcceptApplyDetailActivity());
                break;
            case 54:
                title_tv.setText("付款审批单详情");
                replaceFragment(new PaymentApprovalApplyDetailActivity());
                break;
            case 55:
                title_tv.setText("借款单详情");
                replaceFragment(new BorrowApprovalApplyDetailActivity());
                break;
            case 56:
                title_tv.setText("样品申请单详情");
                replaceFragment(new SpecimenApplyDetailActivity());
                break;
            case 57:
                title_tv.setText("用章审批单详情");
                replaceFragment(new UseSealApplyDetailActivity());
                break;
            case 58:
                title_tv.setText("投诉处理单详情");
                replaceFragment(new ComplaintApplyDetailActivity());
                break;
            case 59:
                title_tv.setText("固定资产调拨单详情");
                replaceFragment(new FixedAssetsAllotApplyDetailActivity());
                break;
            case 60:
                title_tv.setText("报销审批单详情");
                replaceFragment(new ReimburseApprovalApplyDetailActivity());
                break;
            case 61:
                title_tv.setText("住宿退宿申请单详情");
                replaceFragment(new StayOutApplyDetailActivity());
                break;
            case 62:
                title_tv.setText("报价审批单详情");
                replaceFragment(new OfferApplyDetailActivity());
                break;
            case 63:
                title_tv.setText("销售合同(订单)评审单详情");
                replaceFragment(new SalesContractReviewApplyDetailActivity());
                break;
            case 64:
                title_tv.setText("产品变更审批单详情");
                replaceFragment(new ProductChangeApplyDetailActivity());
                break;
            case 65:
                title_tv.setText("打样测试报告申请详情");
                replaceFragment(new ProofTestReportApplyeDetailActivity());
                break;
            case 66:
                title_tv.setText("备忘录详情");
                replaceFragment(new MemorandumApplyDetailActivity());
                break;
            case 67:
                title_tv.setText("产品标准(成品)申请详情");
                replaceFragment(new ProductStandard_CPApplyDetailActivity());
                break;
            case 68:
                title_tv.setText("产品标准(片材)申请详情");
                replaceFragment(new ProductStandard_PCApplDetailActivity());
                break;
            case 69:
                title_tv.setText("外委加工申请单详情");
                replaceFragment(new OutsourcingProcessApplyDetailActivity());
                break;
            case 70:
                title_tv.setText("社保缴纳申请单详情");
                replaceFragment(new SocialInsuranceApplyDetailActivity());
                break;
            case 71:
                title_tv.setText("报废申请单详情");
                replaceFragment(new ScrapApplyDetailActivity());
                break;
            case 72:
                title_tv.setText("设备(模具)采购申请单详情");
                replaceFragment(new EquipmentPurchaseApplyDetailActivity());
                break;
            case 73:
                title_tv.setText("新供应商评定单详情");
                replaceFragment(new NewSupplierEvaluateApplyDetailActivity());
                break;
            case 74:
                title_tv.setText("提现转账申请单详情");
                replaceFragment(new TransferAccountApplyDetailActivity());
                break;
            case 75:
                title_tv.setText("新客户开户及授信申请详情");
                replaceFragment(new NewCustomerOpenAccountApplyDetailActivity());
                break;
            case 76:
                title_tv.setText("计划变更申请单详情");
                replaceFragment(new PlanChangeApplyDetailActivity());
                break;
            case 77:
                title_tv.setText("流程审批单详情");
                replaceFragment(new FlowProgramApplyDetailActivity());
                break;
            case 78:
                title_tv.setText("采购申请单详情");
                replaceFragment(new SJPurchaseApplyDetailActivity());
                break;
            case 79:
                title_tv.setText("新品审批单详情");
                replaceFragment(new NewProductsApplyDetailActivity());
                break;
            case 80:
                title_tv.setText("试样申请单详情");
                replaceFragment(new SampleApplyDetailActivity());
                break;
            case 81:
            case 82:
                replaceFragment(new ContractDraftyProcessApplyDetailActivity());
                break;
            case 83:
                title_tv.setText("五金领用单详情");
                replaceFragment(new HardwareRequisitionApplyDetailActivity());
                break;
            case 84:
                title_tv.setText("劳务发起申请详情");
                replaceFragment(new SendOrderApplyDetailActivity());
                break;
            case 85:
                title_tv.setText("员工加班申请详情");
                replaceFragment(new EmployeeOverTimeDetailActivity());
                break;
            case 86:
                title_tv.setText("销假申请详情");
                replaceFragment(new EmployeeOverTimeDetailActivity());
                break;
            case 87:
                title_tv.setText("公司内部接待审批单详情");
                replaceFragment(new CompanyReceptionDetailActivity());
                break;
            case 88:
                title_tv.setText("招待用品审批单详情");
                replaceFragment(new EntertainGoodsDetailActivity());
                break;
            case 89:
                title_tv.setText("付款申请单详情");
                replaceFragment(new PaymentApprovalDetailActivity());
                break;
            case 92:
                title_tv.setText("销售合同签订审批单详情");
                replaceFragment(new SaleContractApplyDetailActivity());
                break;
            case 93:
                title_tv.setText("采购及其他合同签订审批单详情");
                replaceFragment(new POrContractApplyDetailActivity());
                break;
            case 95:
                title_tv.setText("信息设备维修申请详情");
                replaceFragment(new DevicesRepairApplyDetailActivity());
                break;
            case 96:
                title_tv.setText("设备信息购置申请详情");
                replaceFragment(new DevicesShopApplyDetailActivity());
                break;
            case 97:
                title_tv.setText("物资采购价格申请详情");
                replaceFragment(new PurchasePriceDetail());
                break;
            case 100://其他申请
                // Unlike initView, case 100 sets no title here, so the current title stays.
                replaceFragment(new ApproveFormOtherDetial());
                break;
            case 119:
                title_tv.setText("跨公司员工调动申请详情");
                replaceFragment(new ApproveEmplCompanyTransfer());
                break;
            case 121:
                title_tv.setText("岗位薪酬策略详情");
                replaceFragment(new PositionSalaryStrategyApproveDetailActivity());
                break;
            case 122:
                title_tv.setText("预入职人员详情");
                replaceFragment(new NewEmployeeWillEntryDetailActivity());
                break;
            case 123:
                title_tv.setText("岗位晋升申请详情");
                replaceFragment(new JobPromotionDetailActivity());
                break;
        }
    }

    /**
     * 预入职人员详情页面的editMenu
     */
    protected void initPopupWindowOne() {
        // Builds the menu for the pre-entry employee page, with the same layout, dismissal and
        // placement as initPopupWindow. Every button starts hidden and is shown case by case. Its
        // flow actions use request code 3, whose failures finish the page in onResponse, and type
        // "5" adds employee actions that call the HashMap-based requests below.
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        popipWindow_view.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        //先全部隐藏
        button_feedback.setVisibility(View.GONE);
        button_edit.setVisibility(View.GONE);
        button_change.setVisibility(View.GONE);
        button_publish.setVisibility(View.GONE);
        button_updateState.setVisibility(View.GONE);
        button_detial.setVisibility(View.GONE);
        button_feedbackdetail.setVisibility(View.GONE);
        //只显示删除按钮
        if (type.equals("6")) {
            // Type "6" wins over any ApplyState: only the delete entry shows.
            button_edit.setVisibility(View.VISIBLE);
            button_edit.setText("删除");
        } else {
            // For other types, the first matching ApplyState decides, and "3" counts only for type
            // "5". Example: type "5" with ApplyState "3" shows the two transfer entries plus the
            // blacklist entry, three buttons in all.
            if (ApplyState.equals("2")) {//显示撤销按钮
                button_edit.setVisibility(View.VISIBLE);
                button_edit.setText("撤销");
            } else if (type.equals("5") && ApplyState.equals("3")) {//显示转入试岗和转入试用期按钮
                button_publish.setVisibility(View.VISIBLE);
                button_publish.setText("转入试岗");
                button_updateState.setVisibility(View.VISIBLE);
                button_updateState.setText("转入试用期");
            } else if (ApplyState.equals("4")) {//编辑，撤销，删除按钮
                button_feedback.setVisibility(View.VISIBLE);
                button_feedback.setText("编辑");
                button_edit.setVisibility(View.VISIBLE);
                button_edit.setText("撤销");
                button_change.setVisibility(View.VISIBLE);
                button_change.setText("删除");
            } else if (ApplyState.equals("5")) {//显示删除按钮
                button_change.setVisibility(View.VISIBLE);
                button_change.setText("删除");
            } else if (ApplyState.equals("6")) {//显示删除编辑按钮
                button_feedback.setVisibility(View.VISIBLE);
                button_feedback.setText("编辑");
                button_change.setVisibility(View.VISIBLE);
                button_change.setText("删除");
            }
            // The blacklist entry is added for type "5" whatever ApplyState is, on top of the
            // buttons chosen above.
            if (type.equals("5")) {
                button_detial.setVisibility(View.VISIBLE);
                button_detial.setText("加入黑名单");
            }
        }
        button_feedback.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The same delete-or-revoke choice as initPopupWindow's second button, but under request
        // code 3 and with a null body passed directly.
        button_edit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("6")) {//删除
                    UsualDialogger.Builder(getApplicationContext())
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", (View.OnClickListener) view -> {
                                // Deletes by form ID through getUrl3.
                                netHelper.getOrPostRequest(3, HttpManager.getUrl3(token, ID), null, null);
                            })
                            .setOnCancelClickListener("取消", (View.OnClickListener) view -> {
                            })
                            .build()
                            .shown();
                } else {//撤销
                    UsualDialogger.Builder(getApplicationContext())
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", (View.OnClickListener) view -> {
                                // Revokes by workflowid through getUrl2.
                                netHelper.getOrPostRequest(3, HttpManager.getUrl2(token, workflowid), null, null);
                            })
                            .setOnCancelClickListener("取消", (View.OnClickListener) view -> {
                            })
                            .build()
                            .shown();
                }
            }
        });
        button_change.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // For type "5" the third button removes the pre-entry employee record through
                // deleteEmployeeWill; for other types it deletes the flow by ID.
                if (type.equals("5")) {
                    UsualDialogger.Builder(getApplicationContext())
                            .setTitle("提示")
                            .setMessage("确定要删除该员工吗?")
                            .setOnConfirmClickListener("确定", (View.OnClickListener) view -> {
                                deleteEmployeeWill();
                            })
                            .setOnCancelClickListener("取消", (View.OnClickListener) view -> {
                            })
                            .build()
                            .shown();
                } else {
                    UsualDialogger.Builder(getApplicationContext())
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", (View.OnClickListener) view -> {
                                // Same flow deletion as above, request code 3.
                                netHelper.getOrPostRequest(3, HttpManager.getUrl3(token, ID), null, null);
                            })
                            .setOnCancelClickListener("取消", (View.OnClickListener) view -> {
                            })
                            .build()
                            .shown();
                }
            }
        });
        button_publish.setOnClickListener(new OnClickListener() {//转试岗
            @Override
            public void onClick(View view) {
                // The trial-post transfer takes two steps: a yes/no dialog, then on yes a
                // start/end date dialog. Before building the date dialog it dismisses any previous
                // one. If the menu is still showing, it also dismisses the confirmation dialog and
                // the menu and nulls popupWindow, so the next tap on the right bar goes through
                // getPopupWindow's build path.
                dialog2 = UsualDialogger.Builder(getApplicationContext())
                        .setTitle("提示")
                        .setMessage("确定要将该员工转入试岗吗?")
                        .setOnConfirmClickListener("确定", (View.OnClickListener) view1 -> {
                            if (createUserDialog != null) {
                                createUserDialog.dismiss();
                            }
                            if (popupWindow != null && popupWindow.isShowing()) {
                                dialog2.dismiss();
                                popupWindow.dismiss();
                                popupWindow = null;
                            }
                            // The start and end fields are CreateUserDialog's factRepairTime and
                            // putInTime views. Each tap hands that view to
                            // UIUtils.showShiftSelect, and confirm reads its text back.
                            createUserDialog = CreateUserDialog.Builder(getApplicationContext())
                                    .setTitle("试岗时间选择")
                                    .setStartTime("试岗开始时间")
                                    .setEndTime("试岗结束时间")
                                    .setOnFactRepairTimeClickListener(v -> {
                                        UIUtils.showShiftSelect(BaseActivity.getActivity(), createUserDialog.factRepairTime);
                                    })
                                    .setOnPutInTimeClickListener(v -> {
                                        UIUtils.showShiftSelect(BaseActivity.getActivity(), createUserDialog.putInTime);
                                    })
                                    .setOnConfirmClickListener(getResources().getString(R.string.dialog_ok), v -> {
                                        // Both times must be non-empty. An empty start gives the
                                        // start-time toast; a filled start with an empty end gives
                                        // the end-time toast, and nothing is sent. With both set,
                                        // saveTryPostToProbationEmployee gets start then end.
                                        if (!createUserDialog.factRepairTime.getText().toString().equals("")) {
                                            if (!createUserDialog.putInTime.getText().toString().equals("")) {
                                                saveTryPostToProbationEmployee(createUserDialog.factRepairTime.getText().toString(), createUserDialog.putInTime.getText().toString());
                                            } else {
                                                UIUtils.showToast("请选择试岗结束时间");
                                                return;
                                            }
                                        } else {
                                            UIUtils.showToast("请选择试岗开始时间");
                                            return;
                                        }

                                    })
                                    .setOnCancelClickListener(getResources().getString(R.string.dialog_cancel), v -> {
                                        // Cancel only dismisses the date dialog. The menu, if
                                        // already dismissed, stays null.
                                        if (createUserDialog != null) {
                                            createUserDialog.dismiss();
                                        }
                                    })
                                    .build()//实例化对象
                                    .shown();
                        })
                        .setOnCancelClickListener("取消", (View.OnClickListener) v -> {
                        })
                        .build()
                        .shown();
            }
        });
        button_updateState.setOnClickListener(new OnClickListener() {//转试用期
            @Override
            public void onClick(View view) {
                // The probation transfer repeats the trial-post flow step for step, with its own
                // titles and toasts, and ends in turnIntoTry.
                dialog2 = UsualDialogger.Builder(getApplicationContext())
                        .setTitle("提示")
                        .setMessage("确定要将该员工转入试用期吗?")
                        .setOnConfirmClickListener("确定", (View.OnClickListener) v -> {
                            if (createUserDialog != null) {
                                createUserDialog.dismiss();
                            }
                            if (popupWindow != null && popupWindow.isShowing()) {
                                dialog2.dismiss();
                                popupWindow.dismiss();
                                popupWindow = null;
                            }
                            createUserDialog = CreateUserDialog.Builder(getApplicationContext())
                                    .setTitle("试用期时间选择")
                                    .setStartTime("试用期开始时间")
                                    .setEndTime("试用期结束时间")
                                    .setOnFactRepairTimeClickListener(v1 -> {
                                        UIUtils.showShiftSelect(BaseActivity.getActivity(), createUserDialog.factRepairTime);
                                    })
                                    .setOnPutInTimeClickListener(v1 -> {
                                        UIUtils.showShiftSelect(BaseActivity.getActivity(), createUserDialog.putInTime);
                                    })
                                    .setOnConfirmClickListener(getResources().getString(R.string.dialog_ok), v1 -> {
                                        // Validated in the same order as the trial-post dialog:
                                        // start time first, then end time.
                                        if (!createUserDialog.factRepairTime.getText().toString().equals("")) {
                                            if (!createUserDialog.putInTime.getText().toString().equals("")) {
                                                turnIntoTry(createUserDialog.factRepairTime.getText().toString(), createUserDialog.putInTime.getText().toString());
                                            } else {
                                                UIUtils.showToast("请选择试用期结束时间");
                                                return;
                                            }
                                        } else {
                                            UIUtils.showToast("请选择试用期开始时间");
                                            return;
                                        }
                                    })
                                    .setOnCancelClickListener(getResources().getString(R.string.dialog_cancel), v1 -> {
                                        if (createUserDialog != null) {
                                            createUserDialog.dismiss();
                                        }
                                    })
                                    .build()//实例化对象
                                    .shown();
                        })
                        .setOnCancelClickListener("取消", (View.OnClickListener) v -> {
                        })
                        .build()
                        .shown();
            }
        });
        button_detial.setOnClickListener(new OnClickListener() {//加入黑名单
            @Override
            public void onClick(View view) {
                // Blacklisting is a single confirmation followed by joinBlacklist.
                UsualDialogger.Builder(getApplicationContext())
                        .setTitle("提示")
                        .setMessage("确定要将该员工加入黑名单吗?")
                        .setOnConfirmClickListener("确定", (View.OnClickListener) v -> {
                            joinBlacklist();
                        })
                        .setOnCancelClickListener("取消", (View.OnClickListener) v -> {
                        })
                        .build()
                        .shown();
            }
        });
        PopupWindow mPopupWindow = popupWindow;
        // Shown with the same right-aligned offset as the other menu.
        mPopupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

    private void getDetailData(int requestCode) {
        // Fetches the pre-entry employee detail by ID with a freshly read token and reports under
        // the caller's request code. onResponse has branches only for 2, 3 and 4, so any other
        // code gets only the superclass handling and the flag reset.
        HashMap<String, String> entityMap = new HashMap<>();
        entityMap.put("token", SPUtils.getString("token", ""));
        entityMap.put("ID", ID);
        netHelper.getRequest(requestCode, HttpManager.get_EmployeeWill_Detial, entityMap, null);
    }

    /**
     * 加入黑名单
     */
    protected void joinBlacklist() {
        // Sends ID with the fixed emplState value "1" under request code 3. Success finishes with
        // RESULT_OK; a failure finishes, or returns to login on 103.
        HashMap<String, String> entityMap = new HashMap<>();
        entityMap.put("token", SPUtils.getString("token", ""));
        entityMap.put("ID", ID);
        entityMap.put("emplState", "1");
        netHelper.getRequest(3, HttpManager.update_EmployeeWill_blackList, entityMap, null);
    }

    /**
     * 转入试岗
     */
    protected void saveTryPostToProbationEmployee(String emplTryStartTime, String emplTryEndTime) {
        // The dates are the date dialog's text as is, under EmplTryStartTime and EmplTryEndTime,
        // answered through request code 3.
        HashMap<String, String> entityMap = new HashMap<>();
        entityMap.put("token", SPUtils.getString("token", ""));
        entityMap.put("ID", ID);
        entityMap.put("EmplTryStartTime", emplTryStartTime);
        entityMap.put("EmplTryEndTime", emplTryEndTime);
        netHelper.getRequest(3, HttpManager.saveIntoTryPostEmployee, entityMap, null);
    }

    /**
     * 转入试用期
     */
    protected void turnIntoTry(String emplTryStartTime, String emplTryEndTime) {
        // Same parameters as saveTryPostToProbationEmployee, sent to a different endpoint; both
        // answer through request code 3.
        HashMap<String, String> entityMap = new HashMap<>();
        entityMap.put("token", SPUtils.getString("token", ""));
        entityMap.put("ID", ID);
        entityMap.put("EmplTryStartTime", emplTryStartTime);
        entityMap.put("EmplTryEndTime", emplTryEndTime);
        netHelper.getRequest(3, HttpManager.EmployeeWill_turninto_try, entityMap, null);
    }

    /**
     * 删除员工
     */
    protected void deleteEmployeeWill() {
        // Deletes the employee record by ID alone through request code 3, as a HashMap request
        // rather than through getUrl3.
        HashMap<String, String> entityMap = new HashMap<>();
        entityMap.put("token", SPUtils.getString("token", ""));
        entityMap.put("ID", ID);
        netHelper.getRequest(3, HttpManager.Delete_EmployeeWill, entityMap, null);
    }

    /**
     * Supplies the body argument of every getOrPostRequest call in this class, and here it is
     * always null. Being protected, it can be overridden in a subclass.
     */
    protected String getParameter() {
        return null;
    }
}
